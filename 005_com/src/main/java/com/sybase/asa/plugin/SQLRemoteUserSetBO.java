/*
 * Shows the SQL Remote users of one database as a tree container with a details table. The
 * constructor takes the user set from the parent DatabaseBO and defines the columns. open and
 * populate load each User into a UserBO child once. The creation menu, toolbar and details panels
 * are built on first request and cached. onCommand sends each command to the user wizard, help,
 * the parent database, the provider or another connected database. close and releaseResources drop
 * the lazily built message type container and the held references.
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
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class SQLRemoteUserSetBO extends SQLAnyBaseContainer {

    /**
     * Command ids shared by the creation menu, toolbar button and task items, and matched in
     * onCommand; they sit below the 3100 and 3150 ranges that onCommand forwards elsewhere.
     */
    static final int NEW_SRUSER = 3001;
    static final int HELP_ON_REMOTE_USERS = 3002;
    static final int WORK_WITH_DB = 3003;

    /**
     * One icon instance is used by both the creation menu item and the toolbar button.
     */
    static final ImageIcon ICON_NEW_SRUSER = SQLAnyImageLoader.getImageIcon("newsruser", 1000);

    /**
     * Built on demand by getMessageTypeSetBO and released in close, so it may be null at any time.
     */
    private MessageTypeSetBO _messageTypeSetBO;
    private DatabaseBO _databaseBO;
    /**
     * Iterated by populate, which opens it, walks it with hasNext/next and then closes it.
     */
    private UserSet _sqlRemoteUsers;

    SQLRemoteUserSetBO(DatabaseBO databaseBO) {
        super(Support.getString("SRUSER_FOLD_FLDR_SQL_REMOTE_USERS"), // name
                true, // has a details tab pane
                databaseBO); // parent

        _databaseBO = databaseBO;
        _sqlRemoteUsers = databaseBO.getDatabase().getSQLRemoteUsers();

        // Each header gets a label, a tooltip, a column number from 1 to 13 and a width. The int
        // array lists eight of those column numbers (Name, Type, the five authority columns and
        // Comment), leaving out ID, Object ID, message type, address and send frequency.
        setHeadingInfo(new SQLAnyHeader[] { new SQLAnyHeader(Support.getString("TBLH_NAME"),
                Support.getString("TBLH_NAME_TTIP"), 1, 125),
                new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), 2, 50, true),
                new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support.getString("TBLH_OBJECT_ID_TTIP"), 3, 55,
                        true), new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP"), 4,
                        100),
                new SQLAnyHeader(Support.getString("TBLH_DBA_AUTHORITY"), Support.getString("TBLH_DBA_AUTHORITY_TTIP"),
                        5, 50),
                new SQLAnyHeader(Support.getString("TBLH_RESOURCE_AUTHORITY"),
                        Support.getString("TBLH_RESOURCE_AUTHORITY_TTIP"), 6, 50),
                new SQLAnyHeader(Support.getString("TBLH_REMOTE_DBA_AUTHORITY"),
                        Support.getString("TBLH_REMOTE_DBA_AUTHORITY_TTIP"), 7, 50),
                new SQLAnyHeader(Support.getString("TBLH_BACKUP_AUTHORITY"),
                        Support.getString("TBLH_BACKUP_AUTHORITY_TTIP"), 8, 50),
                new SQLAnyHeader(Support.getString("TBLH_VALIDATE_AUTHORITY"),
                        Support.getString("TBLH_VALIDATE_AUTHORITY_TTIP"), 9, 50),
                new SQLAnyHeader(Support.getString("TBLH_MESSAGE_TYPE"), Support.getString("TBLH_MESSAGE_TYPE_TTIP"),
                        10, 75),
                new SQLAnyHeader(Support.getString("TBLH_ADDRESS"), Support.getString("TBLH_ADDRESS_TTIP"), 11, 100),
                new SQLAnyHeader(Support.getString("TBLH_SEND_FREQUENCY"),
                        Support.getString("TBLH_SEND_FREQUENCY_TTIP"), 12, 150),
                new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"), 13, 75) },
                new int[] { 1, // Name
                        4, // Type
                        5, // DBA Authority
                        6, // Resource Authority
                        7, // Remote DBA Authority
                        8, // Backup Authority
                        9, // Validate Authority
                        13 }, // Comment
                1);
    }

    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    UserSet getSQLRemoteUsers() {
        return _sqlRemoteUsers;
    }

    /**
     * Lazy creation: the first call builds the container and later calls return the same one.
     * After close clears the field, the next call builds a fresh instance.
     */
    MessageTypeSetBO getMessageTypeSetBO() {
        if (_messageTypeSetBO != null) {
            return _messageTypeSetBO;
        }
        _messageTypeSetBO = new MessageTypeSetBO(this);
        return _messageTypeSetBO;
    }

    /**
     * An already opened set returns true at once. Otherwise a load failure is reported through
     * Support.handleSQLAnyException and false is returned, so the caller knows the list did not
     * load.
     */
    public boolean open() {
        if (isOpened()) {
            return true;
        }
        try {
            populate();
        }
        catch (SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }
        return true;
    }

    /**
     * Load all the users of this set.
     */
    public void populate() throws SQLAnyException {
        // The guard stops repeated calls from reloading the users. Because setOpened(true) runs
        // only after the whole loop succeeds, a failed load leaves the set unopened and a later
        // open() tries again.
        if (isOpened()) {
            return;
        }
        // Items are cleared first so that a retry after a failed load does not add UserBO items on
        // top of the ones already added.
        clearItems();
        try {
            _sqlRemoteUsers.open();
            while (_sqlRemoteUsers.hasNext()) {
                User oneUser = _sqlRemoteUsers.next();
                addItem(new UserBO(this, oneUser));
            }
            _sqlRemoteUsers.close();
        }
        catch (SAException e) {
            // The database-layer SAException is wrapped in a SQLAnyException carrying a localized
            // message plus the original cause, which is the only exception type open() catches.
            throw new SQLAnyException(Support.getString("SRUSER_ERRM_LOAD_SET_FAILED"), e);
        }
        setOpened(true);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Built once and cached in the inherited field. It holds a single item whose id, NEW_SRUSER,
     * onCommand turns into the user wizard.
     */
    public SCMenu getCreationMenu() {
        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new SQLAnyMenu();

        // "SQL Remote User"
        _creationMenu
                .addItem(new SQLAnyMenuItem(NEW_SRUSER, ICON_NEW_SRUSER, Support.getString("SRUSER_TABP_CREA_MENE_SQL_REMOTE_USER"), // name
                        Support.getString("CREA_MHNT_NEW_SQL_REMOTE_USER"))); // hint

        return _creationMenu;
    }

    /**
     * Cached like the creation menu, with one button carrying the same NEW_SRUSER id, so the
     * button and the menu item run the same command.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        // "SQL Remote User"
        _creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(NEW_SRUSER, ICON_NEW_SRUSER, // icon
                Support.getString("CREA_TTIP_NEW_SQL_REMOTE_USER")) // tooltip
        };
        return _creationToolBar;
    }

    /**
     * The message type container is released before the superclass closes. Nulling the field makes
     * getMessageTypeSetBO build a new one if the panels are requested again.
     */
    public void close() {
        if (_messageTypeSetBO != null) {
            _messageTypeSetBO.releaseResources();
            _messageTypeSetBO = null;
        }
        super.close();
    }

    /**
     * Two tabs are created once and cached. Building the second tab calls getMessageTypeSetBO,
     * which creates the message type container if it does not exist yet.
     */
    public Object[] getDetailsPanels(JFrame frame) {

        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] {
                // SQL Remote users list panel
                Support.createDetailsListPanel(Support.getString("TABP_SQL_REMOTE_USERS")),
                Support.createDetailsListPanel(Support.getString("TABP_MESSAGE_TYPES"), getMessageTypeSetBO()) };

        return _detailsPanels;
    }

    /**
     * In debug or profile mode the first list comes from DatabaseBO.getDebugOrProfileModeTaskList
     * and may be null. In design mode it is a one-item list for creating a SQL Remote user.
     */
    public SCTaskList[] getSCTaskLists() {

        DefaultSCTaskList srUserTaskList = null;

        // add debug and profile tasks if applicable
        if (ModeManager.isDebugging() || ModeManager.isProfiling()) {
            srUserTaskList = DatabaseBO.getDebugOrProfileModeTaskList(_databaseBO.getDatabase(),
                    getTaskListExpansionState(0));
        }
        else {
            srUserTaskList = new DefaultSCTaskList(
                    Support.getString("TSKL_SRUSER_DESIGN"),
                    new SCTaskItem[] { new DefaultSCTaskItem(NEW_SRUSER, Support.getString("TASK_CREATE_SRUSER"),
                            SQLAnyImageLoader.getImageIcon("newsruser", 1001), null) }, null,
                    getTaskListExpansionState(0));
        }

        // The expansion-state index follows each list's position in the returned array. With no
        // first list, the all-databases list uses index 0 and the other tasks use 1. With three
        // lists they use 0, 1 and 2.
        if (srUserTaskList == null) {
            // Create "All Databases" task list
            DefaultSCTaskList allDbsTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
                    getTaskListExpansionState(0));

            // Create "Other Tasks" task list
            DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                            new Object[] { _databaseBO.getDatabase().getName() }), _databaseBO.getImage(true), null),
                    new DefaultSCTaskItem(HELP_ON_REMOTE_USERS, Support.getString("TASK_HELP_ON_REMOTE_USERS"),
                            SQLAnyImageLoader.getImageIcon("help16.png", 1006), null) }, getTaskListExpansionState(1));

            return new DefaultSCTaskList[] { allDbsTaskList, otherTaskList };
        }
        else {

            // Create "All Databases" task list
            DefaultSCTaskList allDbsTaskList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(),
                    getTaskListExpansionState(1));

            // Create "Other Tasks" task list
            DefaultSCTaskList otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                            new Object[] { _databaseBO.getDatabase().getName() }), _databaseBO.getImage(true), null),
                    new DefaultSCTaskItem(HELP_ON_REMOTE_USERS, Support.getString("TASK_HELP_ON_REMOTE_USERS"),
                            SQLAnyImageLoader.getImageIcon("help16.png", 1006), null) }, getTaskListExpansionState(2));

            return new DefaultSCTaskList[] { srUserTaskList, allDbsTaskList, otherTaskList };
        }
    }

    /**
     * The same user icon is returned whatever the small flag says.
     */
    public Icon getImage(boolean small) {
        return UserBO.ICON_SRUSER;
    }

    /**
     * Columns 0 and 1 both show the folder's display name. Every other column is blank for this
     * container.
     */
    public String getDisplayName(int columnIndex) {
        if (columnIndex == 0 || columnIndex == 1) {
            return getDisplayName();
        }
        return "";
    }

    public void onCommand(JFrame frame, int command, Enumeration selectedObjects, int tab) {
        ProviderBO providerBO;

        switch (command) {
        case 210:
        case 211:
            // Commands 210 and 211 only update the stored expansion states for the given tab.
            updateTaskListExpansionStates(command, tab);
            break;

        case NEW_SRUSER:
            // The wizard receives the database's general user set container rather than this one,
            // together with the two byte arguments as given.
            UserWizard.showDialog(frame, _databaseBO.getUserSetBO(), (byte) 3, (byte) 2);
            break;

        case HELP_ON_REMOTE_USERS:
            Support.showHelpIndex("HELP_SA_SRUSER_TASK", frame, true);
            break;

        case WORK_WITH_DB:
            // The database node is selected first, so that switching to the contents tab applies
            // to that database.
            _databaseBO.select();
            Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
            break;

        case 3100:
        case 3101:
        case 3102:
        case 3103:
        case 3104:
        case 3105:
        case 3106:
        case 3107:
            // Commands 3100 to 3107 belong to the parent database, and 3150 to 3152 to the
            // provider; this container only passes them on.
            _databaseBO.onCommand(frame, command, selectedObjects, tab);
            break;

        case 3150:
        case 3151:
        case 3152:
            providerBO = Support.getProviderBO();
            providerBO.onCommand(frame, command, selectedObjects, tab);
            break;

        default:
            // Commands from 3153 on select the n-th connected database
            if (command >= 3153) {
                // The offset from 3153 picks a database by its position in iteration order. For
                // example, command 3155 selects the third connected database (i reaches 2).
                // Commands past the last database, and databases whose DatabaseBO lookup by
                // display name returns null, select nothing.
                int i = 0;

                for (Database db : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                    if (i == (command - 3153)) {
                        DatabaseBO selectedDatabaseBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db));
                        if (selectedDatabaseBO != null) {
                            selectedDatabaseBO.select();
                        }
                        break;
                    }
                    i++;
                }
            }
            break;
        }
    }

    public String getItemScript() {
        return null;
    }

    /**
     * Unlike close, this only drops the message type container reference without releasing it,
     * then clears the database and user set references before the superclass releases its own.
     */
    public void releaseResources() {
        _messageTypeSetBO = null;
        _databaseBO = null;
        _sqlRemoteUsers = null;
        super.releaseResources();
    }

    /**
     * Search options are loaded from this plugin's profile together with the provider's dynamic
     * option set.
     */
    public SCSearchOption[] getSCSearchOptions() {
        return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderBO.SEARCH_OPTIONS_DYNAMIC);
    }
}
