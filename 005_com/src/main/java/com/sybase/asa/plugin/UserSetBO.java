/*
 * Builds the container node that lists a database's users and groups. The constructor binds it to
 * its DatabaseBO and that database's UserSet and declares the table columns; populate then opens
 * the UserSet, wraps each User in a UserBO and marks the container opened so later open or
 * populate calls return early. Publisher and consolidated-user lookups scan the loaded UserBOs,
 * and the matching setters clear the flag on the previous holder before setting it on the new one
 * through beginModify/doModify. Filtered item lists can drop SYS, PUBLIC and the database's
 * excluded owners, and can be wrapped as icon-text entries. The rest builds cached menus, toolbar
 * buttons, panels and task lists, and onCommand routes command identifiers to wizards, help,
 * paste, the parent database or the provider.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.asa.UserSet;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * UserSetBO implements a container that contains users and groups
 */
class UserSetBO extends SQLAnyBaseContainer {

    //================================================================================
    // Final Static Fields
    //================================================================================

    //
    // column numbers
    //

    static final int COL_NAME        = 1;
    /**
     * Column identifiers run consecutively from COL_NAME at 1 to COL_COMMENT at 13; the
     * constructor pairs each one with a localized heading, tooltip and width.
     */
    static final int COL_ID          = 2;
    static final int COL_OBJECT_ID   = 3;
    static final int COL_TYPE        = 4;
    static final int COL_DBA         = 5;
    static final int COL_RESOURCE    = 6;
    static final int COL_REMOTE_DBA  = 7;
    static final int COL_BACKUP      = 8;
    static final int COL_VALIDATE    = 9;
    static final int COL_MESSAGE_TYPE= 10;
    static final int COL_ADDRESS     = 11;
    static final int COL_FREQUENCY   = 12;
    static final int COL_COMMENT     = 13;

    //
    // command identifiers
    //
    static final int NEW_USER      = 3001;
    /**
     * Command identifiers 3001 to 3005 are shared by the creation menu, toolbar buttons and task
     * items, so the same case in onCommand handles a request from any of them.
     */
    static final int NEW_GROUP     = 3002;
    static final int HELP_ON_USERS = 3003;
    static final int HELP_ON_GROUPS = 3004;
    static final int WORK_WITH_DB  = 3005;

    //
    // icons used by the plugin
    //
    static final ImageIcon ICON_NEW_USER     = SQLAnyImageLoader.getImageIcon("newuser",  1000);
    /**
     * Loaded once when the class initialises and shared by the creation menu and the toolbar; the
     * task list loads its own icons with a different second argument.
     */
    static final ImageIcon ICON_NEW_GROUP    = SQLAnyImageLoader.getImageIcon("newgroup", 1000);

    /** The classnames of objects that can be pasted into this container. */
    static final String[] PASTABLE_CLASS_NAMES = {
        "com.sybase.asa.plugin.UserBO",
    };

    //================================================================================
    // Member field definitions
    //================================================================================

    //
    // the parent db for this container
    //
    private DatabaseBO _databaseBO;

    //
    // the UserSet of the database
    //
    private UserSet _users;

    /**
     * Created together with the context menu on first request and kept so each later
     * getContextMenu call can re-enable or disable it for the current items; null before that and
     * after releaseResources.
     */
    private SQLAnyMenuItem _pasteMenuItem;

    /** Creates an UserSetBO with the given BO as its parent. */
    UserSetBO(DatabaseBO databaseBO)
    {
        // The folder title is a localized string, and the parent database is handed to the base
        // container.
        super(Support.getString("USER_FOLD_FLDR_USERS_AND_GROUPS"), true, databaseBO); //$NON-NLS-1$

        _databaseBO = databaseBO;
        // The UserSet is fetched once here and reused by every populate call.
        _users = databaseBO.getDatabase().getUsers((byte) 0);

        // The first array gives every column a heading, and the second array names eight of the
        // thirteen columns; COL_NAME is passed as the final argument.
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(
                Support.getString("TBLH_NAME"), //$NON-NLS-1$
                Support.getString("TBLH_NAME_TTIP"), //$NON-NLS-1$
                COL_NAME, 125
            ),
            new SQLAnyHeader(
                Support.getString("TBLH_ID"), //$NON-NLS-1$
                Support.getString("TBLH_ID_TTIP"), //$NON-NLS-1$
                COL_ID, 50, true
            ),
            new SQLAnyHeader(
                Support.getString("TBLH_OBJECT_ID"), //$NON-NLS-1$
                Support.getString("TBLH_OBJECT_ID_TTIP"), //$NON-NLS-1$
                COL_OBJECT_ID, 55, true
            ),
            new SQLAnyHeader(
                Support.getString("TBLH_TYPE"), //$NON-NLS-1$
                Support.getString("TBLH_TYPE_TTIP"), //$NON-NLS-1$
                COL_TYPE, 100
            ),
            new SQLAnyHeader(
                Support.getString("TBLH_DBA_AUTHORITY"), //$NON-NLS-1$
                Support.getString("TBLH_DBA_AUTHORITY_TTIP"), //$NON-NLS-1$
                COL_DBA, 50
            ),
            new SQLAnyHeader(
                Support.getString("TBLH_RESOURCE_AUTHORITY"), //$NON-NLS-1$
                Support.getString("TBLH_RESOURCE_AUTHORITY_TTIP"), //$NON-NLS-1$
                COL_RESOURCE, 50
            ),
            new SQLAnyHeader(
                Support.getString("TBLH_REMOTE_DBA_AUTHORITY"), //$NON-NLS-1$
                Support.getString("TBLH_REMOTE_DBA_AUTHORITY_TTIP"), //$NON-NLS-1$
                COL_REMOTE_DBA, 50
            ),
            new SQLAnyHeader(
                Support.getString("TBLH_BACKUP_AUTHORITY"), //$NON-NLS-1$
                Support.getString("TBLH_BACKUP_AUTHORITY_TTIP"), //$NON-NLS-1$
                COL_BACKUP, 50
            ),
            new SQLAnyHeader(
                Support.getString("TBLH_VALIDATE_AUTHORITY"), //$NON-NLS-1$
                Support.getString("TBLH_VALIDATE_AUTHORITY_TTIP"), //$NON-NLS-1$
                COL_VALIDATE, 50
            ),
            new SQLAnyHeader(
                Support.getString("TBLH_MESSAGE_TYPE"), //$NON-NLS-1$
                Support.getString("TBLH_MESSAGE_TYPE_TTIP"), //$NON-NLS-1$
                COL_MESSAGE_TYPE, 75
            ),
            new SQLAnyHeader(
                Support.getString("TBLH_ADDRESS"), //$NON-NLS-1$
                Support.getString("TBLH_ADDRESS_TTIP"), //$NON-NLS-1$
                COL_ADDRESS, 100
            ),
            new SQLAnyHeader(
                Support.getString("TBLH_SEND_FREQUENCY"), //$NON-NLS-1$
                Support.getString("TBLH_SEND_FREQUENCY_TTIP"), //$NON-NLS-1$
                COL_FREQUENCY, 150
            ),
            new SQLAnyHeader(
                Support.getString("TBLH_COMMENT"), //$NON-NLS-1$
                Support.getString("TBLH_COMMENT_TTIP"), //$NON-NLS-1$
                COL_COMMENT, 75
            ),
        },
        new int[] {
            COL_NAME, COL_TYPE, COL_DBA, COL_RESOURCE, COL_REMOTE_DBA,
            COL_BACKUP, COL_VALIDATE, COL_COMMENT,
        }, COL_NAME);
    }

    /** Returns the <CODE>DatabaseBO</CODE> for this <CODE>UserSetBO</CODE>. */
    DatabaseBO getDatabaseBO()
    {
        return _databaseBO;
    }

    /** Returns the <CODE>UserSet</CODE> for this <CODE>UserSetBO</CODE>. */
    UserSet getUsers()
    {
        return _users;
    }

    /** Returns the <CODE>UserBO</CODE> for the publisher in this <CODE>DatabaseBO</CODE>. */
    UserBO getPublisherBO() throws SQLAnyException
    {
        // Scans every loaded UserBO and returns the first whose User reports isPublisher, so only
        // the first flagged user in iteration order is ever seen.
        Iterator itr = getItems(-1);
        UserBO userBO = null;
        while (itr.hasNext()) {
            userBO = (UserBO) itr.next();
            if (userBO.getUser().isPublisher()) {
                return userBO;
            }
        }
        // Null means no loaded user is flagged; setPublisherBO relies on this to detect the
        // no-publisher case.
        return null;
    }

    /**
     * Same scan as getPublisherBO but tests isConsolidated; setConsolidatedUserBO uses the result
     * as the previous holder to clear.
     */
    UserBO getConsolidatedUserBO() throws SQLAnyException
    {
        Iterator itr = getItems(-1);
        UserBO userBO = null;
        while (itr.hasNext()) {
            userBO = (UserBO) itr.next();
            if (userBO.getUser().isConsolidated()) {
        return userBO;
            }
        }
        return null;
    }

    /**
     * Sets the publisher for the database. If 'bo' is <code>null</code>,
     * there will be no publisher.
     */
    void setPublisherBO(UserBO bo) throws SQLAnyException
    {
        // The current publisher is found from the flags on the loaded User objects, not by a
        // separate query.
        UserBO oldPublisherBO = getPublisherBO();
        // Returns without touching the database when both are null or both have the same display
        // name; identity is by name, not reference. Example: old publisher DBA and bo DBA return
        // at once.
        if((bo == null && oldPublisherBO == null)
           || (bo != null && oldPublisherBO != null
               && bo.getDisplayName().equals(oldPublisherBO.getDisplayName())))
        {
            return;
        }

        try {
            // The old holder is cleared first; if that throws, the new user is never flagged.
            if(oldPublisherBO != null) {
                User oldPuiblisher = oldPublisherBO.getUser();
                oldPuiblisher.beginModify();
                oldPuiblisher.setPublisher(false);
                // redisplay runs only when doModify returns true.
                if(oldPuiblisher.doModify()) {
                    oldPublisherBO.redisplay();
                }
            }
            // A null bo stops after the clearing step, leaving the database with no publisher.
            if(bo != null) {
            User newPublisher = bo.getUser();
            newPublisher.beginModify();
            newPublisher.setPublisher(true);
            if(newPublisher.doModify()) {
                    bo.redisplay();
                }
            }
         }
         catch (SAException ex) {
            // An SAException from either user surfaces as a SQLAnyException with a localized
            // message; a failure on the new user leaves the old one already cleared.
            throw new SQLAnyException(Support.getString("USER_ERRM_SET_PUBLISHER_FAILED"), ex);  //$NON-NLS-1$
         }
    }

    /**
     * Moves the consolidated flag to bo and writes its message type, address, send frequency and
     * send time in the same modify batch; a null bo only clears the current holder.
     */
    void setConsolidatedUserBO(UserBO bo, String messageType, String address, byte frequency, Time timeOfDay) throws SQLAnyException
    {
        DatabaseBO dbBO = _databaseBO;
        UserBO oldConsUserBO = getConsolidatedUserBO();
        // modified is false only when nothing changes hands (both null, or the same display name),
        // and then the old holder is not cleared. A non-null bo is still rewritten, so its message
        // settings can be updated even when it already is the consolidated user.
        boolean modified = (bo == null && oldConsUserBO == null)
        || (bo != null && oldConsUserBO != null
            && bo.getDisplayName().equals(oldConsUserBO.getDisplayName())) ? false : true;
        try {
            if(modified && oldConsUserBO != null ) {
                User oldConsUser = oldConsUserBO.getUser();
                oldConsUser.beginModify();
                oldConsUser.setConsolidated(false);
                modified |= oldConsUser.doModify();
            }
            if(bo != null) {
                User newConsUser = bo.getUser();
                newConsUser.beginModify();
                newConsUser.setConsolidated(true);
                newConsUser.setMessageType(messageType);
                newConsUser.setAddress(address);
                newConsUser.setSendFrequency(frequency);
                newConsUser.setSendTime(timeOfDay);
                modified |= newConsUser.doModify();
            }

        }
        catch (SAException ex) {
            throw new SQLAnyException(Support.getString("USER_ERRM_SET_CONSOLIDATED_FAILED"), ex);  //$NON-NLS-1$
        }
        // Both this container and the database's SQL Remote user set are refreshed after any
        // successful call, even when bo already was the consolidated user; an exception skips both
        // refreshes.
        refresh();
        dbBO.getSQLRemoteUserSetBO().refresh();
    }

    void clearConsolidatedUserBO() throws SQLAnyException
    {
        // A null bo takes the clear-only path, where the other arguments are never read.
        setConsolidatedUserBO(null, null, null, (byte)0, null);        
    }

    /**
     * This callback is called by SQLAnyBaseContainer when a new item is to be duplicated
     * after a paste action. It allows for plug-ins to present a dialog to customize or
     * abort the duplication.
     */
    public boolean pasteItem(JFrame aFrame, Object anItem, ObjectRef objRef)
    {
        // The pasted object is cast to UserBO; onCommand hands pasteItems PASTABLE_CLASS_NAMES,
        // which names only UserBO. The dialog's boolean result is returned to the base container.
        return UserDuplicateDialog.showDialog(aFrame, (UserBO) anItem, _databaseBO, objRef);
    }

    /**
     * Returns an iterator of <CODE>UserBO</CODE>s in this <CODE>UserSetBO</CODE>.
     * The UserBO Iterator can be filtered for system-specific users.
     */
    Iterator getItems(int sortOrder, boolean isPasteExempted, boolean includeSYS, boolean includePUBLIC,
                      boolean includeExcludedUsers)
    throws SQLAnyException
    {
        // The unfiltered iterator comes from the base class; when all three include flags are true
        // it is returned unchanged and the excluded-owner list is never loaded.
        Iterator itr = getItems(sortOrder, isPasteExempted);
        if(!(includeSYS && includePUBLIC && includeExcludedUsers)) {
            ArrayList filterList;
            try {
                // The excluded owners are loaded from the database on every filtered call, even
                // when includeExcludedUsers is true.
                filterList = _databaseBO.getDatabase().getExcludedOwners();
            }
            catch (SAException ex) {
                throw new SQLAnyException(Support.getString("DATABASE_ERRM_LOAD_FILTER_FAILED"), ex);  //$NON-NLS-1$
            }
            // Sized to the full item count, which bounds the filtered result.
            Vector items = new Vector(getItemCount());
            while(itr.hasNext()) {
                UserBO userBO = (UserBO) itr.next();
                String displayName = userBO.getDisplayName();
                // Names are compared exactly and case-sensitively. Example: includeSYS false with
                // the other two flags true drops only a user named exactly SYS; a user named sys
                // stays.
                if((includeSYS || !displayName.equals("SYS")) //$NON-NLS-1$
                   && (includePUBLIC || !displayName.equals("PUBLIC"))  //$NON-NLS-1$
                   && (includeExcludedUsers || !filterList.contains(displayName))) {
                    items.add(userBO);
                }
            }
            // The iterator walks a Vector built here, so later changes to the container do not
            // show up in it.
            return items.iterator();
        }
        return itr;
    }

    /**
     * Returns a Vector of SQLAnyIconTextUserData objects, representing the
     * contents of the UserSetBO, excluding SYS, PUBLIC and the excluded owners.
     *
     * @return A Vector of SQLAnyIconTextUserData objects, each of which encapsulate UserBO's.
     */
    Vector getIconTextUserDataItems() throws SQLAnyException
    {
        // UserBO is the SQLAnyIconTextUserData.getUserObject() value.
        return getIconTextUserDataItems(1, true, false, false, false);
    }

    /**
     * Returns a Vector of SQLAnyIconTextUserData objects, representing the
     * contents of the UserSetBO, after the application of the following criteria:
     *  1. Apply sort order.
     *  2. Apply filter account settings, where specified.
     *
     * @return A Vector of SQLAnyIconTextUserData objects, each of which encapsulate UserBO's.
     */
    Vector getIconTextUserDataItems(int sortOrder, boolean isPasteExempted, boolean includeSYS, boolean includePUBLIC,
                                    boolean includeExcludedUsers)
    throws SQLAnyException
    {
        // Each UserBO kept by the filter becomes one entry holding its image, display name and the
        // UserBO itself, in the filtered order.
        Iterator itr = getItems(sortOrder, isPasteExempted, includeSYS, includePUBLIC, includeExcludedUsers);
        Vector itrData = new Vector(getItemCount());
        while(itr.hasNext()) {
            UserBO userBO = (UserBO) itr.next();
            itrData.add(new SQLAnyIconTextUserData(userBO.getImage(), userBO.getDisplayName(), userBO));
        }
        return itrData;
    }

    //======================================================================
    // Implementation of SCContainer
    //======================================================================

    public boolean open()
    {
        // An already-populated container returns true without reloading; a load failure is
        // reported through Support and becomes false instead of propagating.
        if(isOpened()) {
            return true;
        }
        try {
            populate();
            return true;
        }
        catch (SQLAnyException ex) {
            Support.handleSQLAnyException(ex);
            return false;
        }
    }

    public void populate() throws SQLAnyException
    {
        // Because of this guard, populate does nothing on a container already marked opened.
        if(isOpened()) {
            return;
        }
        // Existing items are cleared first so a repeated load does not duplicate users.
        clearItems();
        try {
            // The UserSet is opened, iterated with hasNext/next and closed in this order, and each
            // User is wrapped with this container as its parent.
            _users.open();
            while(_users.hasNext()) {
                User user = _users.next();
                addItem(new UserBO(this, user));
            }
            // close and setOpened are reached only when iteration completes; an SAException skips
            // both, so the container stays unopened and a later open retries the load.
            _users.close();
        }
        catch (SAException ex) {
            throw new SQLAnyException(Support.getString("USER_ERRM_LOAD_SET_FAILED"), ex);  //$NON-NLS-1$
        }
        setOpened(true);
    }

    //======================================================================
    // Implementation of SCWithDetails
    //======================================================================

    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    public SCMenu getCreationMenu()
    {
        // The menu is built once and cached in the inherited field, so later calls return the same
        // object.
        if(_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_USER,     ICON_NEW_USER,     Support.getString("USER_TABP_CREA_MENE_USER"),     Support.getString("CREA_MHNT_NEW_USER"))); //$NON-NLS-1$ //$NON-NLS-2$
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_GROUP,    ICON_NEW_GROUP,    Support.getString("USER_TABP_CREA_MENE_GROUP"),    Support.getString("CREA_MHNT_NEW_GROUP"))); //$NON-NLS-1$ //$NON-NLS-2$

        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        // Cached like the creation menu; both toolbar buttons reuse the identifiers handled in
        // onCommand.
        if(_creationToolBar != null) {
            return _creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(NEW_USER,     ICON_NEW_USER,     Support.getString("CREA_TTIP_NEW_USER")),    //$NON-NLS-1$
            new SQLAnyToolBarButton(NEW_GROUP,    ICON_NEW_GROUP,    Support.getString("CREA_TTIP_NEW_GROUP")),    //$NON-NLS-1$
        };

        return _creationToolBar;
    }

    public Object[] getDetailsPanels(JFrame aFrame)
    {

        // A single list panel is built on first request and cached; aFrame is not used.
        if(_detailsPanels != null) {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] {
            Support.createDetailsListPanel(Support.getString("TABP_USERS_AND_GROUPS")), //$NON-NLS-1$
        };

        return _detailsPanels;
    }

    //======================================================================
    // Implementation of SCWithTasks
    //======================================================================

    public SCTaskList[] getSCTaskLists()
    {
        DefaultSCTaskList designTaskList, findObjectsTaskList, otherTaskList;

        // In debug or profile mode the design list comes from DatabaseBO and may be null;
        // otherwise a create-user and create-group list is always built.
        if(ModeManager.isDebugging() || ModeManager.isProfiling()) {
            designTaskList = DatabaseBO.getDebugOrProfileModeTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(0));
        }
        else {
            designTaskList = new DefaultSCTaskList(Support.getString("TSKL_USER_AND_GROUP_DESIGN"), new SCTaskItem[] { //$NON-NLS-1$
                new DefaultSCTaskItem(NEW_USER,  Support.getString("TASK_CREATE_USER"),  SQLAnyImageLoader.getImageIcon("newuser", 1001),  null), //$NON-NLS-1$
                new DefaultSCTaskItem(NEW_GROUP, Support.getString("TASK_CREATE_GROUP"), SQLAnyImageLoader.getImageIcon("newgroup", 1001),  null), //$NON-NLS-1$
            }, null, getTaskListExpansionState(0));
        }

        // Without a design list only two lists are returned, taking expansion slots 0 and 1; with
        // one, the three lists take slots 0, 1 and 2, so each list's slot matches its position.
        if(designTaskList == null) {
            findObjectsTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
													  getTaskListExpansionState(0));
            // The work-with-database label is the localized pattern with the database name
            // substituted.
            otherTaskList       = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] { _databaseBO.getDatabase().getName() }), _databaseBO.getImage(true), null), //$NON-NLS-1$
                new DefaultSCTaskItem(HELP_ON_USERS, Support.getString("TASK_HELP_ON_USERS"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null), //$NON-NLS-1$
                new DefaultSCTaskItem(HELP_ON_GROUPS, Support.getString("TASK_HELP_ON_GROUPS"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null), //$NON-NLS-1$
            }, getTaskListExpansionState(1));

            return new DefaultSCTaskList[] {
                findObjectsTaskList, otherTaskList
            };
        }

        findObjectsTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
                                      getTaskListExpansionState(1));
        otherTaskList       = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
            new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] { _databaseBO.getDatabase().getName() }), _databaseBO.getImage(true), null), //$NON-NLS-1$
            new DefaultSCTaskItem(HELP_ON_USERS, Support.getString("TASK_HELP_ON_USERS"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null), //$NON-NLS-1$
            new DefaultSCTaskItem(HELP_ON_GROUPS, Support.getString("TASK_HELP_ON_GROUPS"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null), //$NON-NLS-1$
        }, getTaskListExpansionState(2));

        return new DefaultSCTaskList[] {
            designTaskList, findObjectsTaskList, otherTaskList
        };
    }

    //======================================================================
    // Implementation of SCPresentation
    //======================================================================

    /**
     * Returns an image to use to represent this object visually.
     */
    @Override
    public Icon getImage(boolean forTree)
    {
        // The folder shows the user icon in both views; forTree is ignored.
        return UserBO.ICON_USER;
    }

    @Override
    public String getDisplayName(int context)
    {
        // Contexts 0 and 1 get the folder name; any other context gets an empty string.
        return (context == 0 || context == 1 ? getDisplayName() : ""); //$NON-NLS-1$
    }

    @Override
    public SCMenu getContextMenu(boolean forDetails, Enumeration items)
    {
        // The menu and its paste item are created together once; the item's identifier 103 is one
        // of those onCommand routes to pasteItems.
        if(_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();
            _pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE, Support.getString("USER_FOLD_CTXT_MENU_PASTE"), Support.getString("MHNT_PASTE")); //$NON-NLS-1$ //$NON-NLS-2$
            _contextMenu.addItem(_pasteMenuItem);
        }

        // The enabled state is recomputed on each call from the items passed in.
        _pasteMenuItem.setEnabled(arePastable(items, PASTABLE_CLASS_NAMES));

        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration items)
    {
        // Starts from an empty mask of 0 and lets the base class add the paste bit when the items
        // qualify.
        return addPasteToMask(0, items, PASTABLE_CLASS_NAMES);
    }

    //======================================================================
    // Implementation of SCCommandHandler
    //======================================================================

    @Override
    public void onCommand(JFrame aFrame, int commandID, Enumeration items, int context)
    {
        // Counts connected databases in the default branch.
        int index = 0;

        switch(commandID) {
            // These three identifiers all route to pasteItems; failures are shown on aFrame rather
            // than thrown.
            case 103:
            case 104:
            case 105:
                try {
                    pasteItems(aFrame, items, PASTABLE_CLASS_NAMES);
                }
                catch (SQLAnyException ex) {
                    Support.showSQLAnyException(aFrame, ex);
                }
                break;
            // Both identifiers are handed, with the context, to the base class's
            // updateTaskListExpansionStates.
            case 210:
            case 211:
                updateTaskListExpansionStates(commandID, context);
                break;

            case NEW_USER:
                // The wizard receives this container, a first byte of 0 for users or 1 for groups,
                // and a second byte of 2 in both cases.
                UserWizard.showDialog(aFrame, this, (byte) 0, (byte) 2);
                break;
            case NEW_GROUP:
                UserWizard.showDialog(aFrame, this, (byte) 1, (byte) 2);
                break;
            case HELP_ON_USERS:
                Support.showHelpIndex("HELP_SA_USER_TASK", aFrame, true); //$NON-NLS-1$
                break;
            case HELP_ON_GROUPS:
                Support.showHelpIndex("HELP_SA_GROUP_TASK", aFrame, true); //$NON-NLS-1$
                break;
            case WORK_WITH_DB:
                // Selects the parent database node and switches the details view to its contents
                // tab.
                _databaseBO.select();
                Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS")); //$NON-NLS-1$
                break;

            // database commands
            case 3100:
            case 3101:
            case 3102:
            case 3103:
            case 3104:
            case 3105:
            case 3106:
            case 3107:
                // Forwarded unchanged to the parent DatabaseBO.
                _databaseBO.onCommand(aFrame, commandID, items, context);
                break;

            // provider commands
            case 3150:
            case 3151:
            case 3152:
                // Forwarded unchanged to the shared provider BO.
                Support.getProviderBO().onCommand(aFrame, commandID, items, context);
                break;

            default:
                // commands from 3153 on select the n-th connected database
                if(commandID >= 3153) {
                    // Walks the databases connected through registered connections in iteration
                    // order. Example: 3155 gives 3155 - 3153 = 2, so the third database is
                    // selected when a DatabaseBO with its display name exists.
                    for(Iterator itr = SAConnection.getAllConnectedDatabasesForRegisteredConnections().iterator(); itr.hasNext();) {
                        Database db = (Database) itr.next();
                        if(index == commandID - 3153) {
                            DatabaseBO dbBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db));
                            // When no DatabaseBO matches, nothing is selected but the loop still
                            // stops; an identifier past the last database selects nothing.
                            if(dbBO != null) {
                                dbBO.select();
                            }
                            break;
                        }
                        index++;
                    }
                }
        }
    }

    public int queryDropItems(int action, DataFlavor[] flavors, Enumeration items)
    {
        // Returns 1 when the items are pastable here and 0 otherwise; action and flavors are not
        // consulted.
        return (arePastable(items, PASTABLE_CLASS_NAMES) ? 1 : 0);
    }

    //======================================================================
    // Implementation of SCScriptable
    //======================================================================

    public String getItemScript()
    {
        return null;
    }

    //======================================================================
    // Implementation of SQLAnyBaseContainer
    //======================================================================

    @Override
	public void releaseResources()
    {
        // This class's own references are dropped before the base class releases its state; after
        // this, populate and the getters would hit null fields.
        _databaseBO = null;
        _users = null;
        _pasteMenuItem = null;
        super.releaseResources();
    }

    /**
     * Returns the SCSearchOption objects that a user can choose from when
     * creating a new search window.
     */
    public SCSearchOption[] getSCSearchOptions()
    {
        // The search options come from the shared profile combined with the provider's dynamic
        // option set.
        return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderBO.SEARCH_OPTIONS_DYNAMIC);
    }
}
