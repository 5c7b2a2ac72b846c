/*
 * Represents one MobiLink user as a node in the SQL Anywhere plug-in tree, wrapping a MobiLinkUser
 * under its parent MobiLinkUserSetBO. A subscription set BO is created on first request by
 * getSubscriptionSetBO and shared by the details tab, the task lists, paste and the creation
 * wizards, then discarded in close. getSCTaskLists and getContextMenu build what the viewer shows,
 * and onCommand dispatches the ids those lists and menus carry. Local ids open wizards, dialogs or
 * help pages, while ids in the 3100, 3150 and 3153-and-up ranges are forwarded to the database BO,
 * the provider BO or a connected database picked by its position. releaseResources drops every
 * reference this object holds before the base class releases its own.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.MobiLinkUser;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

//-------------------------------------------------------------------------------
//MobiLinkUserBO.java   - Business object for Mobilink Users.
//This class handles the following:
//Selection of MobiLinkUserSetBO
//Management of contents panel 
//Management of setting of detail tab data to be displayed
//Creation of TaskLists
//Command Handling
//
//--------------------------------------------------------------------------------

class MobiLinkUserBO extends SQLAnyBaseContainer {

    //Task list ids for "new" wizards.

    static final int NEW_ML_SUB = 3001;
    /**
     * Task ids 3001 to 3008 are all below the 3100, 3150 and 3153-and-up ranges that onCommand
     * forwards elsewhere, so any new local id must stay out of those ranges or it would never
     * reach its own case.
     */
    static final int NEW_PUB = 3002;

    //"See-also" task list ids
    static final int HELP_ON_ML_USERS = 3003;
    static final int HELP_ON_ML_SUBS = 3004;
    static final int HELP_ON_PUBS = 3005;
    static final int HELP_ON_PUB_SUBS = 3006;

    //"Work-with" task list ids
    static final int WORK_WITH_ANOTHER_ML_USER = 3007;
    static final int WORK_WITH_DB = 3008;

    // Images and icons.
    static final ImageIcon ICON_MLUSER = SQLAnyImageLoader.getImageIcon("mluser", 1001);
    /**
     * Both icons are loaded once, when the class is initialised, and are shared by every instance.
     */
    static final ImageIcon ICON_MLUSER_L = SQLAnyImageLoader.getImageIcon("mluser", 1002);

    // Pastable class names.
    static final String[] PASTABLE_CLASS_NAMES =
        new String[] { "com.sybase.asa.plugin.PublicationBO" };

    /**
     * Holds the subscription set only after getSubscriptionSetBO has built it; close and
     * releaseResources set it back to null, so code must go through the getter rather than read
     * the field.
     */
    private MobiLinkSubscriptionSetBO _subscriptionSetBO;
    /**
     * The parent set; it is also the route to the DatabaseBO used for task lists, work-with
     * commands and forwarded command ids.
     */
    private MobiLinkUserSetBO _mobiLinkUserSetBO;
    /**
     * The wrapped user whose name, id, connection settings and options fill the display columns,
     * and which delete and duplicate act on.
     */
    private MobiLinkUser _mobiLinkUser;

    /* Menu item for "Paste". */
    private SQLAnyMenuItem _pasteMenuItem;

    //--------------------------------
    // Constructor
    //--------------------------------

    MobiLinkUserBO(MobiLinkUserSetBO mobiLinkUserSetBO,
        MobiLinkUser mobiLinkUser) {

        // The label handed to the base container is the name read at construction time, and the
        // scripting support wraps the same MobiLinkUser instance.
        super(mobiLinkUser.getName(),
            false, // required
            mobiLinkUserSetBO,
            new ASAScriptable(mobiLinkUser));

        _mobiLinkUserSetBO = mobiLinkUserSetBO;
        _mobiLinkUser = mobiLinkUser;
    }

    //--------------------------------
    // Public Methods
    //--------------------------------

    /** 
     * Returns the MobiLinkUserSetBO that owns this BO. 
     */
    MobiLinkUserSetBO getMobiLinkUserSetBO() {
        return _mobiLinkUserSetBO;
    }

    /** 
     * Returns the MobiLinkUser associated to this BO. 
     */
    MobiLinkUser getMobiLinkUser() {
        return _mobiLinkUser;
    }

    /** 
     * Gets the MobiLinkSubscriptionSetBO for this BO.
     * This will create the BO if it has not already 
     * been created 
     */
    MobiLinkSubscriptionSetBO getSubscriptionSetBO() {
        // Returns the cached set when one exists, so repeated calls from the details tab, the task
        // lists and the commands share one instance.
        if (_subscriptionSetBO != null) {
            return _subscriptionSetBO;
        }

        // Passing this gives the new set its owning user; after close has cleared the field, the
        // next call builds a fresh set here.
        _subscriptionSetBO = new MobiLinkSubscriptionSetBO(this);

        return _subscriptionSetBO;
    }

    /** Deletes the given mobilink users, asking for confirmation first if requested. */
    public void deleteItems(JFrame mainWindow, ArrayList items, boolean confirm) {
        // With confirm false the dialog is skipped; with confirm true a false result from the
        // dialog aborts before anything is deleted.
        if (confirm && !DeleteObjectsDialog.showDialog(mainWindow, items)) {
            return;
        }

        try {
            // Items are processed in list order, and each element is cast to MobiLinkUserBO.
            int size = items.size( );
            for (int i = 0; i < size; i++) {
                MobiLinkUserBO userBO = (MobiLinkUserBO)items.get(i);
                // Each user is deleted in the database before its node is removed; if delete
                // throws, the loop stops there, so users earlier in the list stay deleted and the
                // failing user and later ones are left in place.
                userBO.getMobiLinkUser( ).delete( );
                userBO.remove( );
            }
        } catch (SAException exc) {
            // A single message covers the whole batch, whichever item failed.
            Support.handleSAException(mainWindow, exc, Support.getString("MLUSER_ERRM_DELETE_FAILED"));
        }
    }

    /** Pastes a publication onto this mobilink user. */
    public boolean pasteItem(JFrame mainWindow, Object item, ObjectRef newItem) {
        // PASTABLE_CLASS_NAMES lists only PublicationBO, which is why the item is cast to it; the
        // publication does the paste and receives this user's subscription set, created here if it
        // did not exist yet.
        return ((PublicationBO)item).pasteMobiLinkUser(mainWindow, this, getSubscriptionSetBO( ), newItem);
    }

    //--------------------------------
    // SCCompositeBO-implemented methods
    //--------------------------------

    public boolean open() {
        // Opening always succeeds because there is nothing to load first.
        return true;
    }

    /**
     * No child nodes are added; this user's subscriptions are shown through the details tab built
     * from the subscription set instead.
     */
    public void populate()
        throws SQLAnyException {
    }

    /** Overrides the default behaviour to return the 
    	static SCProfile obtained from Support. */
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    //--------------------------------
    // Overriding methods (SCBasicBO) 
    //--------------------------------

    public void close() {
        // The subscription set is released only if it was ever created, then cleared so that a
        // later getSubscriptionSetBO call builds a new one.
        if (_subscriptionSetBO != null) {
            _subscriptionSetBO.releaseResources();
            _subscriptionSetBO = null;
        }

        super.close();
    }

    /** Overridden so that the "Synchronization SubscriptionBOs" tab 
        can be added to the details page. */
    public Object[ ] getDetailsPanels(JFrame mainWindow) {

        // The panel array lives in the inherited _detailsPanels field and is built only once,
        // holding a single list panel over the subscription set.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        //Create a panel for synchronization subscriptions
        _detailsPanels =
            new Object[ ] { Support.createDetailsListPanel(Support.getString("TABP_SYNCHRONIZATION_SUBSCRIPTIONS"),
            getSubscriptionSetBO( ))}; // BO
        return _detailsPanels;
    }

    /** Overridden so that specific "Design", "See Also" and "Work With" task 
    lists can be added to the SC details panel. */

    public SCTaskList[ ] getSCTaskLists() {

        DefaultSCTaskList designTskList = null;
        SCTaskList[ ] sctl = null;

        // In debugging or profiling mode the database's mode task list replaces the design list,
        // whatever the subscription set type.
        if (ModeManager.isDebugging( ) || ModeManager.isProfiling( )) {

            designTskList = DatabaseBO.getDebugOrProfileModeTaskList(_mobiLinkUserSetBO.getDatabaseBO( ).getDatabase( ),
                getTaskListExpansionState(0));

        } else {

            //Create the design task list. The individual task list
            //is dependent on the type of object contained in the BOs
            //vector.

            switch (getSubscriptionSetBO( ).getType( )) {

                // Type 0 offers creating a publication (NEW_PUB) and type 1 offers creating a
                // subscription (NEW_ML_SUB); any other type leaves designTskList null.
                case 0 :
                    {
                        //"Design publications"
                        SCTaskItem[ ] designTaskItems =
                            new SCTaskItem[ ] {
                                new DefaultSCTaskItem(NEW_PUB,
                                    Support.getString("TASK_CREATE_PUB"),
                                    SQLAnyImageLoader.getImageIcon("newpublication",
                                        1001),
                                    null)};

                        designTskList =
                            new DefaultSCTaskList(Support.getString("TSKL_PUB_DESIGN"),
                                designTaskItems,
                                null,
                                getTaskListExpansionState(0));
                        break;
                    }

                case 1 :
                    {
                        //"Design ML Users"
                        SCTaskItem[ ] designTaskItems =
                            new SCTaskItem[ ] {
                                new DefaultSCTaskItem(NEW_ML_SUB,
                                    Support.getString("TASK_CREATE_MLSUB"),
                                    SQLAnyImageLoader.getImageIcon("newmlsub",
                                        1001),
                                    null)};

                        designTskList =
                            new DefaultSCTaskList(Support.getString("TSKL_MLUSER_DESIGN"),
                                designTaskItems,
                                null,
                                getTaskListExpansionState(0));
                        break;
                    }
            } //end switch
        } //end if

        // Each list's expansion-state index matches its slot in the returned array: without a
        // design list the two remaining lists use states 0 and 1, and with one they shift to 1 and
        // 2 behind the design list at 0.
        if (designTskList == null) {

            //If there is no Design Task List, then don't show the design
            //task list. A task list must have at least one task in it.

            DefaultSCTaskList adctl =
                ProviderBO.getAllConnectedDatabasesTaskList(
                    _mobiLinkUserSetBO.getDatabaseBO( ).getDatabase( ),
                    getTaskListExpansionState(0));

            DefaultSCTaskList owntl = null;
            //depends on item level. See also: task list
            switch (getSubscriptionSetBO( ).getType( )) {

                case 0 :
                    {
                        // For type 0 the see-also list holds three items: work with the database,
                        // then help on publication subscriptions and help on publications.
                        DefaultSCTaskItem tasks[ ] = new DefaultSCTaskItem[ 3];

                        // The label is formatted with the database name, so it names the specific
                        // database that WORK_WITH_DB selects in onCommand.
                        tasks[0] =
                            new DefaultSCTaskItem(WORK_WITH_DB,
                                MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                    new Object[ ] {_mobiLinkUserSetBO.getDatabaseBO( ).getDatabase( ).getName( )}),
                                _mobiLinkUserSetBO.getDatabaseBO( ).getImage(true),
                                null);

                        tasks[1] =
                            new DefaultSCTaskItem(HELP_ON_PUB_SUBS,
                                Support.getString("TASK_HELP_ON_PUB_SUBS"),
                                SQLAnyImageLoader.getImageIcon("help16.png",
                                    1006),
                                null);

                        tasks[2] =
                            new DefaultSCTaskItem(HELP_ON_PUBS,
                                Support.getString("TASK_HELP_ON_PUBS"),
                                SQLAnyImageLoader.getImageIcon("help16.png",
                                    1006),
                                null);

                        owntl =
                            ProviderBO.getOtherTaskList(tasks, getTaskListExpansionState(1));
                        break;
                    }

                case 1 :
                    {
                        // For type 1 the list has four items, starting with a link back to the
                        // user set (WORK_WITH_ANOTHER_ML_USER) ahead of the database and two help
                        // entries.
                        DefaultSCTaskItem tasks[ ] = new DefaultSCTaskItem[ 4];

                        tasks[0] =
                            new DefaultSCTaskItem(WORK_WITH_ANOTHER_ML_USER,
                                Support.getString("TASK_WORK_WITH_ML_USER"),
                                _mobiLinkUserSetBO.getImage(true),
                                null);

                        tasks[1] =
                            new DefaultSCTaskItem(WORK_WITH_DB,
                                MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                    new Object[ ] {_mobiLinkUserSetBO.getDatabaseBO( ).getDatabase( ).getName( )}),
                                _mobiLinkUserSetBO.getDatabaseBO( ).getImage(true),
                                null);

                        tasks[2] =
                            new DefaultSCTaskItem(HELP_ON_ML_SUBS,
                                Support.getString("TASK_HELP_ON_ML_SUBS"),
                                SQLAnyImageLoader.getImageIcon("help16.png",
                                    1006),
                                null);

                        tasks[3] =
                            new DefaultSCTaskItem(HELP_ON_ML_USERS,
                                Support.getString("TASK_HELP_ON_ML_USERS"),
                                SQLAnyImageLoader.getImageIcon("help16.png",
                                    1006),
                                null);

                        owntl =
                            ProviderBO.getOtherTaskList(tasks, getTaskListExpansionState(1));
                        break;
                    }
            } //end switch

            // Two lists only: connected databases first, then this object's see-also list.
            sctl = new SCTaskList[ ] {adctl, owntl};
        } else {

            //With a Design task list present, it's now time to calculate the
            //dependent tasks. Every database has a "See-also" task list, and
            //the SCTaskList[] is constructed here based on the calculated
            //TaskLists.

            //All Connected Databases Task list ("See-also")
            DefaultSCTaskList adctl =
                ProviderBO.getAllConnectedDatabasesTaskList(
                    _mobiLinkUserSetBO.getDatabaseBO( ).getDatabase( ),
                    getTaskListExpansionState(1));

            DefaultSCTaskList owntl = null;
            //depends on item level. See also: task list
            switch (getSubscriptionSetBO( ).getType( )) {
                // Same items as in the branch without a design list; only the expansion-state
                // index of each list differs.
                case 0 :
                    {
                        DefaultSCTaskItem tasks[ ] = new DefaultSCTaskItem[ 3];

                        tasks[0] =
                            new DefaultSCTaskItem(WORK_WITH_DB,
                                MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                    new Object[ ] {_mobiLinkUserSetBO.getDatabaseBO( ).getDatabase( ).getName( )}),
                                _mobiLinkUserSetBO.getDatabaseBO( ).getImage(true),
                                null);

                        tasks[1] =
                            new DefaultSCTaskItem(HELP_ON_PUB_SUBS,
                                Support.getString("TASK_HELP_ON_PUB_SUBS"),
                                SQLAnyImageLoader.getImageIcon("help16.png",
                                    1006),
                                null);

                        tasks[2] =
                            new DefaultSCTaskItem(HELP_ON_PUBS,
                                Support.getString("TASK_HELP_ON_PUBS"),
                                SQLAnyImageLoader.getImageIcon("help16.png",
                                    1006),
                                null);

                        owntl =
                            ProviderBO.getOtherTaskList(tasks, getTaskListExpansionState(2));
                        break;
                    }

                case 1 :
                    {
                        DefaultSCTaskItem tasks[ ] = new DefaultSCTaskItem[ 4];

                        tasks[0] =
                            new DefaultSCTaskItem(WORK_WITH_ANOTHER_ML_USER,
                                Support.getString("TASK_WORK_WITH_ML_USER"),
                                _mobiLinkUserSetBO.getImage(true),
                                null);

                        tasks[1] =
                            new DefaultSCTaskItem(WORK_WITH_DB,
                                MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                    new Object[ ] {_mobiLinkUserSetBO.getDatabaseBO( ).getDatabase( ).getName( )}),
                                _mobiLinkUserSetBO.getDatabaseBO( ).getImage(true),
                                null);

                        tasks[2] =
                            new DefaultSCTaskItem(HELP_ON_ML_SUBS,
                                Support.getString("TASK_HELP_ON_ML_SUBS"),
                                SQLAnyImageLoader.getImageIcon("help16.png",
                                    1006),
                                null);

                        tasks[3] =
                            new DefaultSCTaskItem(HELP_ON_ML_USERS,
                                Support.getString("TASK_HELP_ON_ML_USERS"),
                                SQLAnyImageLoader.getImageIcon("help16.png",
                                    1006),
                                null);

                        owntl =
                            ProviderBO.getOtherTaskList(tasks, getTaskListExpansionState(2));
                        break;
                    }
            } //end switch
            // The design list comes first, so its expansion state is index 0.
            SCTaskList[ ] stl = new SCTaskList[ ] {designTskList, adctl, owntl};
            sctl = stl;
        } //end if (designTskList == null)

        return sctl;

    } //end getSCTaskLists( )

    //--------------------------------
    // Overriding methods (SCBasicBO) 
    //--------------------------------

    /** Overriden to return the mobilink user  image. */
    public Icon getImage(boolean largeImage) {
        // The same small icon is returned for either argument; the large icon is supplied by
        // getLargeImage.
        return ICON_MLUSER;
    }

    /** Overriden to return the mobilink user large image. */
    public Icon getLargeImage() {
        return ICON_MLUSER_L;
    }

    /** Gets the item of displayName "name" for "columnNumber". */
    public String getDisplayName(int columnNumber) {
        // Columns 0 and 1 both show the name; for example column 2 shows the numeric id as text,
        // and any column above 5 or below 0 yields an empty string.
        switch (columnNumber) {
            case 0 :
            case 1 :
                return _mobiLinkUser.getName( );

            case 2 :
                return String.valueOf(_mobiLinkUser.getId( ));

            case 3 :
                // The stored server connection type is turned into display text by the
                // subscription BO's helper, so users and subscriptions show it the same way.
                return MobiLinkSubscriptionBO.getDisplayServerConnType(_mobiLinkUser.getServerConnType( ));

            case 4 :
                return _mobiLinkUser.getServerConnect( );

            case 5 :
                return _mobiLinkUser.getOptions( );

            default :
                return "";
        }
    }

    //--------------------------------
    // Overriding methods (SCCompositeBO) 
    //--------------------------------

    /** Overridden to add cut, copy, delete, paste and properties. */
    public SCMenu getContextMenu(boolean inContentsPane,
        Enumeration selectedBOs) {
        // The menu is built once and cached in the inherited _contextMenu field; its item ids 101,
        // 102, 106, 103 and 107 are the ids onCommand handles for cut, copy, delete, paste and
        // properties.
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu( );
            _contextMenu.addItem(new SQLAnyMenuItem(101,
                Support.ICON_CUT,
                Support.getString("MLUSER_CTXT_MENU_CUT"),
                Support.getString("MHNT_CUT")));
            _contextMenu.addItem(new SQLAnyMenuItem(102,
                Support.ICON_COPY,
                Support.getString("MLUSER_CTXT_MENU_COPY"),
                Support.getString("MHNT_COPY")));
            _contextMenu.addItem(new SQLAnyMenuItem(106,
                Support.ICON_DELETE,
                Support.getString("MLUSER_CTXT_MENU_DELETE"),
                Support.getString("MHNT_DELETE")));
            _contextMenu.addItem(new SQLAnyMenuItem( ));
            // The paste item is kept in a field so its enabled state can be updated on every later
            // call without rebuilding the menu.
            _pasteMenuItem =
                new SQLAnyMenuItem(103,
                    Support.ICON_PASTE,
                    Support.getString("USER_CTXT_MENU_PASTE"),
                    Support.getString("MHNT_PASTE"));
            _contextMenu.addItem(_pasteMenuItem);
            _contextMenu.addItem(new SQLAnyMenuItem( ));
            _contextMenu.addItem(new SQLAnyMenuItem(107,
                Support.ICON_PROPERTIES,
                Support.getString("MLUSER_CTXT_MENU_PROPERTIES"),
                Support.getString("MHNT_PROPERTIES")));
        }

        // Paste is enabled only when the current selection passes arePastable against
        // PASTABLE_CLASS_NAMES, re-evaluated each time the menu is requested.
        _pasteMenuItem.setEnabled(arePastable(selectedBOs,
            PASTABLE_CLASS_NAMES));

        return _contextMenu;
    }

    /** Overriden to add any add'l buttons which should AUTO appear on
    contents panel toolbar. */
    public int getEnabledViewerToolBarButtons(Enumeration selectedBOs) {
        // The mask starts from 108, and addPasteToMask decides from the selection and the pastable
        // class names whether paste is added to it.
        return addPasteToMask(108,
            selectedBOs,
            PASTABLE_CLASS_NAMES);
    }

    /** Overridden to support cut, copy, paste, paste into, paste special,
    delete and properties. */
    public void onCommand(JFrame mainWindow,
        int commandID,
        Enumeration selectedBOs,
        int extra) {
        DatabaseBO dbBO;

        // Counts positions while walking the connected databases in the default branch.
        int i = 0;

        switch (commandID) {

            // Cut passes a warning message for objects that could not be copied.
            case 101 :
                cutItems(mainWindow,
                    selectedBOs,
                    Support.getString("MLUSER_WARN_OBJECTS_NOT_COPIED"));
                break;

            case 102 :
                copyItems(mainWindow, selectedBOs);
                break;

            // Id 103 comes from the paste menu item; 104 and 105 take the same path, and a
            // SQLAnyException from pasting is shown rather than propagated.
            case 103 :
            case 104 :
            case 105 :
                try {
                    pasteItems(mainWindow,
                        selectedBOs,
                        PASTABLE_CLASS_NAMES);
                } catch (SQLAnyException exc) {
                    Support.showSQLAnyException(mainWindow, exc);
                }

                break;
            case 106 :
                // Delete uses the inherited overload that takes the selection enumeration, not the
                // ArrayList version defined above.
                deleteItems(mainWindow, selectedBOs);
                break;
            case 107 :
                MobiLinkUserProperties.showDialog(mainWindow, this);
                break;

            case 210 :
            case 211 :
                // Task list expand and collapse ids carry their detail in extra.
                updateTaskListExpansionStates(commandID, extra);
                break;

            case NEW_ML_SUB :
                MobiLinkSubscriptionWizard.showDialog(mainWindow,
                    getSubscriptionSetBO( ));
                break;

            case NEW_PUB :
                // The publication wizard gets the publication set reached through the subscription
                // set, plus a byte argument of 1.
                PublicationWizard.showDialog(mainWindow,
                    getSubscriptionSetBO( ).getPublicationBO( ).getPublicationSetBO( ),
                    (byte) 1);
                break;

            case HELP_ON_ML_USERS :
                Support.showHelpIndex("HELP_SA_MLUSER_TASK", mainWindow, true);
                break;

            case HELP_ON_ML_SUBS :
                Support.showHelpIndex("HELP_SA_MLSUB_TASK", mainWindow, true);
                break;

            case HELP_ON_PUBS :
                Support.showHelpIndex("HELP_SA_PUB_TASK", mainWindow, true);
                break;

            case HELP_ON_PUB_SUBS :
                Support.showHelpIndex("HELP_SA_SRSUB_TASK", mainWindow, true);
                break;

            case WORK_WITH_ANOTHER_ML_USER :
                // Selecting the parent set moves the viewer back to the list of all MobiLink
                // users.
                _mobiLinkUserSetBO.select( );
                break;

            case WORK_WITH_DB :
                // The database node is selected first, and then its contents tab is brought
                // forward.
                _mobiLinkUserSetBO.getDatabaseBO( ).select( );
                Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
                break;

            case 3100 :
            case 3101 :
            case 3102 :
            case 3103 :
            case 3104 :
            case 3105 :
            case 3106 :
            case 3107 :
                // Ids 3100 to 3107 are handled entirely by the database BO with the same
                // arguments.
                dbBO = _mobiLinkUserSetBO.getDatabaseBO( );
                dbBO.onCommand(mainWindow, commandID, selectedBOs, extra);
                break;
            case 3150 :
            case 3151 :
            case 3152 :
                // Ids 3150 to 3152 go to the provider BO.
                Support.getProviderBO( ).onCommand(mainWindow,
                    commandID,
                    selectedBOs,
                    extra);
                break;

            default :
                //Ids from 3153 on belong to the drop-down list box of
                //connected databases, one id per database in list order.
                if (commandID >= 3153) {
                    // The offset from 3153 is matched against the loop position; for example id
                    // 3155 gives offset 2, so the third database in the list is picked, and the
                    // break stops i from advancing further.
                    for (Database d : SAConnection.getAllConnectedDatabasesForRegisteredConnections( )) {
                        if (i == (commandID - 3153)) {
                            DatabaseBO oldDbBO;
                            oldDbBO =
                                ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(d));
                            // If no BO is registered under the database's display name, nothing is
                            // selected.
                            if (oldDbBO != null) {
                                oldDbBO.select( );
                            }
                            break;
                        }

                        i++;
                    } //endfor
                }

                break;
        } // end switch     
    }

    /** Overridden to accept pastable objects. */
    public int queryDropItems(int actionID,
        DataFlavor[ ] dataFlavors,
        Enumeration selectedBOs) {
        // A non-zero value is returned when arePastable accepts the dragged selection, otherwise
        // 0.
        return arePastable(selectedBOs,
            PASTABLE_CLASS_NAMES) ? 1073741824 : 0;
    }

    /** Overridden to duplicate mobilink user. */
    public SCItem4 getDuplicateItem( ) {

        MobiLinkUser mobiLinkUserDup = null;

        try {
            // If duplication fails the error is reported and null is returned, so no item is
            // produced.
            mobiLinkUserDup = _mobiLinkUser.duplicate( );
        } catch (SAException exc) {
            Support.handleSAException(exc, Support.getString("ERRM_COPY_FAILED"));

            return null;
        }

        // The copy gets a new BO under the same parent set; it is not added to that set here.
        return new MobiLinkUserBO(_mobiLinkUserSetBO, mobiLinkUserDup);
    }

    /** 
     * Overriden to return a string representation of the type of item, 
     * displayed in the generalproperties panel 
     */
    public String getSCItemType( ) {
        return Support.getString("TBLC_MOBILINK_USER");
    }

    public void releaseResources( ) {
        // Every held reference is cleared before the base class releases its own resources.
        _subscriptionSetBO = null;
        _mobiLinkUserSetBO = null;
        _mobiLinkUser = null;
        _pasteMenuItem = null;
        super.releaseResources( );
    }

} // end MobiLinkUserBO
