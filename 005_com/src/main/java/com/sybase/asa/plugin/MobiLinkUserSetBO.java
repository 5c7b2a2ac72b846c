package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.MobiLinkUser;
import com.sybase.asa.MobiLinkUserSet;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Model of an opened MobiLink Users folder.
 */

class MobiLinkUserSetBO extends SQLAnyBaseContainer {

    // Column Numbers
    static final int COL_NAME                   = 1;
    /**
     * Column numbers start at 1. getDisplayName treats column 0 like COL_NAME.
     */
    static final int COL_ID                     = 2;
    static final int COL_SERVER_CONN_TYPE       = 3;
    static final int COL_SERVER_CONNECT         = 4;
    static final int COL_OPTIONS                = 5;

    // Context-sensitive menu and toolbar item IDs
    static final int NEW_MLUSER                 = 3001;
    static final int HELP_ON_ML_USERS           = 3002;
    static final int WORK_WITH_DB               = 3003;

    // New MobiLink User icon.
    static final ImageIcon ICON_NEW_MLUSER      = SQLAnyImageLoader.getImageIcon("newmluser", 1000);

    /**
     * Paste, drop and the paste toolbar state accept only items of this class.
     */
    static final String PASTABLE_CLASS_NAMES[] = {
        "com.sybase.asa.plugin.MobiLinkUserBO"
    };

    private DatabaseBO _databaseBO;                                 // DatabaseBO object
    private MobiLinkUserSet _mobiLinkUsers;                         // MobiLinkUserSet object
    private SQLAnyMenuItem _pasteMenuItem;                          // paste menu.


    /**
     * Constructs a new object.
     *
     * Column heading information is set up in this constructor.
     *
     * @param databaseBO     parent Database object.
     */
    MobiLinkUserSetBO(DatabaseBO databaseBO) {
        super(
            Support.getString("MLUSER_FOLD_FLDR_MOBILINK_USERS"),   // Display name
            true,
            databaseBO);                                            // Parent object

        _databaseBO = databaseBO;
        _mobiLinkUsers = _databaseBO.getDatabase().getMobiLinkUsers();

        // COL_ID is the only column left out of the second array, and the only header built with
        // the extra true argument.
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(
                   Support.getString("TBLH_NAME"),
                   Support.getString("TBLH_NAME_TTIP"),
                   COL_NAME, 150),
            new SQLAnyHeader(
                   Support.getString("TBLH_ID"),
                   Support.getString("TBLH_ID_TTIP"),
                   COL_ID, 50, true),
            new SQLAnyHeader(
                   Support.getString("TBLH_PROTOCOL"),
                   Support.getString("TBLH_PROTOCOL_TTIP"),
                   COL_SERVER_CONN_TYPE, 100),
            new SQLAnyHeader(
                   Support.getString("TBLH_CONNECTION_PARAMETERS"),
                   Support.getString("TBLH_CONNECTION_PARAMETERS_TTIP"),
                   COL_SERVER_CONNECT, 150),
            new SQLAnyHeader(
                   Support.getString("TBLH_EXTENDED_OPTIONS"),
                   Support.getString("TBLH_EXTENDED_OPTIONS_TTIP"),
                   COL_OPTIONS, 150),
        }, new int[] {
            COL_NAME, COL_SERVER_CONN_TYPE, COL_SERVER_CONNECT, COL_OPTIONS
        }, COL_NAME);
    }

    /**
     * Gets the associated DatabaseBO object.
     */
    DatabaseBO getDatabaseBO() {
      return _databaseBO;
    }


    /**
     * Gets the associated MobiLinkUserSet object.
     */
    MobiLinkUserSet getMobiLinkUsers() {
      return _mobiLinkUsers;
    }


    /**
     * Pastes the model objects into this container.
     * Called as a result of a cut & paste or drag & drop operation.
     *
     * @param  parentFrame  the parent frame from which this method was invoked.
     * @param  modelObject  Object to pasted.
     * @param  dupObject    Duplicated object to pasted.
     * @return boolean      true if the model object was successfully pasted, else false.
     */
    public boolean pasteItem(JFrame parentFrame, Object modelObject, ObjectRef dupObject) {
        // modelObject must be a MobiLinkUserBO, or the cast throws ClassCastException. The
        // duplicate dialog's result decides the return value.
        MobiLinkUserBO mobiLinkUserBO = (MobiLinkUserBO) modelObject;
        return MobiLinkUserDuplicateDialog.showDialog(parentFrame,
                                                                mobiLinkUserBO, _databaseBO, dupObject);
    }


    /**
     * Opens this container.
     * Called by our base class in response to the user opening this object.
     */
    public boolean open() {
        // Repeated opens do nothing. A load failure is reported here and returns false instead of
        // propagating.
        if (isOpened())
            return true;

        try {
            populate();
        } catch(SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }

        return true;
    }


    /**
     * Populates this container with models. MobiLinkUser are loaded.
     * Models already in this container don't get loaded again.
     */
    public void populate() throws SQLAnyException {
        // An opened folder is never reloaded by this method. Items are cleared before loading, so
        // a retried load does not add duplicates.
        if (isOpened()) {
            return;
        }

        clearItems();

        try {
            // setOpened runs only after every user has been read. After an SAException the folder
            // stays unopened, and the next call clears and reloads.
            _mobiLinkUsers.open();
            // Populate this container with MobilinkUserBO objects.
            while (_mobiLinkUsers.hasNext()) {
                MobiLinkUser mobiLinkUser = _mobiLinkUsers.next();
                addItem(new MobiLinkUserBO(this, mobiLinkUser));
            }

            _mobiLinkUsers.close();
        } catch(SAException e) {
            throw new SQLAnyException(Support.getString("MLUSER_ERRM_LOAD_SET_FAILED"), e);
        }

        setOpened(true);
    }


    /**
     * Gets the profile to which this object belongs.
     *
     */
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }


    /**
     * Returns the New menu item for this container.
     *
     * @return the object's malleable New menu.
     */
    public SCMenu getCreationMenu() {
        // The menu is built on the first call and cached; later calls return the same object. The
        // toolbar buttons and details panels follow the same rule.
        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new SQLAnyMenu();

            // New MobiLink User...
        _creationMenu.addItem(
                    new SQLAnyMenuItem(
                        NEW_MLUSER, ICON_NEW_MLUSER,
                        Support.getString("MLUSER_TABP_CREA_MENE_MOBILINK_USER"),
                        Support.getString("CREA_MHNT_NEW_MOBILINK_USER")));

        return (_creationMenu);
    }


    /**
     * Returns the toolbar buttons for this container.
     *
     * @return the object's Toolbar buttons.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        SQLAnyToolBarButton[] newToolBarButtons = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(
                NEW_MLUSER, ICON_NEW_MLUSER,
                Support.getString("CREA_TTIP_NEW_MOBILINK_USER")),
        };
        _creationToolBar = newToolBarButtons;

        return _creationToolBar;
    }


    /**
     * Gets the details panels that will appear in the details area when
     * this container is selected.
     *
     * @param  parentFrame  the parent frame from which this method was invoked.
     * @return array of details panels.
     */
    public Object[] getDetailsPanels(JFrame parentFrame) {
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] {
            Support.createDetailsListPanel(Support.getString("TABP_MOBILINK_USERS")),
        };

        return _detailsPanels;
    }


    /**
     * Gets the Task Lists for this container.
     */
    public SCTaskList[] getSCTaskLists() {
        SCTaskList[] taskLists;
        DefaultSCTaskList designTaskList;
        DefaultSCTaskList connectedDatabasesTaskList;
        DefaultSCTaskList otherTaskList;

        // In debug or profile mode, the design list comes from DatabaseBO instead of the New
        // MobiLink User task.
        if (ModeManager.isDebugging() || ModeManager.isProfiling()) {
            designTaskList =
                DatabaseBO.getDebugOrProfileModeTaskList(
                    _databaseBO.getDatabase(), getTaskListExpansionState(0));
        } else {
            // Design task list
            designTaskList = new DefaultSCTaskList(
                Support.getString("TSKL_MLUSER_DESIGN"),
                new SCTaskItem[] {
                    new DefaultSCTaskItem(
                        NEW_MLUSER,
                        Support.getString("TASK_CREATE_MLUSER"),
                        SQLAnyImageLoader.getImageIcon("newmluser", 1001),
                        null)
                },
                null, getTaskListExpansionState(0));
        }

        // Without a first task list, the remaining lists take its expansion state slot.
        int expansionIndex = (designTaskList == null) ? 0 : 1;

        // Get all connected databases task list
        connectedDatabasesTaskList =
            ProviderBO.getAllConnectedDatabasesTaskList(
                _databaseBO.getDatabase(), getTaskListExpansionState(expansionIndex));

        // Main task list
        otherTaskList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
            new DefaultSCTaskItem(
                     WORK_WITH_DB,
                     MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                                  new Object[] {_databaseBO.getDatabase().getName()}),
                     _databaseBO.getImage(true),
                     null),
            new DefaultSCTaskItem(
                     HELP_ON_ML_USERS,
                     Support.getString("TASK_HELP_ON_ML_USERS"),
                     SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                     null)},
            getTaskListExpansionState(expansionIndex + 1));

        // The order of the lists must match their expansion-state slots. With a design list they
        // use slots 0, 1 and 2; without one, 0 and 1.
        if (designTaskList == null) {
            taskLists = new DefaultSCTaskList[] {
                connectedDatabasesTaskList, otherTaskList
            };
        } else {
            taskLists = new DefaultSCTaskList[] {
                designTaskList, connectedDatabasesTaskList, otherTaskList
            };
        }

        return taskLists;
    }

    /**
     * Gets the iconic image for this container.
     */
    public Icon getImage(boolean isOpen) {
        return MobiLinkUserBO.ICON_MLUSER;
    }


    /**
     * Gets the display name for this container.
     * The name is shown for column 0 and the name column only.
     */
    public String getDisplayName(int colNum) {
        // Only columns 0 and COL_NAME return the name. Column 3, for example, yields "".
        return ((colNum == COL_NAME) || (colNum == 0)) ? getDisplayName() : "";
    }

    /**
     * Gets the malleable context-sensitive popup menu.
     *
     * @param isFromButton true if the menu is user via a button version.
     * @param selectedItems selected model objects enumeration
     * @return the object's malleable context-sensitive Popup menu.
     */
    public SCMenu getContextMenu(boolean isFromButton, Enumeration selectedItems) {
        // The menu is cached, but the paste item's enabled state below is recomputed on every call
        // because the selection changes.
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();
            // Action ID 103 is handled as a paste in onCommand.
            _pasteMenuItem = new SQLAnyMenuItem(
                                        103,
                                        Support.ICON_PASTE,
                                        Support.getString("MLUSER_FOLD_CTXT_MENU_PASTE"),
                                        Support.getString("MHNT_PASTE"));
            _contextMenu.addItem(_pasteMenuItem);
        }

        // Enable the paste menu
        _pasteMenuItem.setEnabled(arePastable(selectedItems, PASTABLE_CLASS_NAMES));

        return _contextMenu;
    }


    /**
     * Gets the enabled state of the toolbar buttons for the detail viewer
     */
    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        // The mask starts at 0, so paste is the only button this folder can enable.
        return addPasteToMask(0, selectedItems, PASTABLE_CLASS_NAMES);
    }


    /**
     * Called by the the framework when the user has
     * selected a menu item, toolbar button or task item for this object.
     *
     * @param parentFrame  the parent frame from which this method was invoked.
     * @param actionId  The id of the command.
     * @param selectedItems The selected database objects.
     * @param label   Additional command information.
     */
    public void onCommand(JFrame parentFrame, int actionId,
                          Enumeration selectedItems, int label) {

        // Used for shifting/list position calculations.
        int                 index   = 0;
        DatabaseBO          db      = null;

        switch (actionId) {
            // Context menu items
            case 103:
            case 104:
            case 105:
                // IDs 103 to 105 all paste. Failures are shown to the user, not thrown.
                try {
                    pasteItems(parentFrame, selectedItems, PASTABLE_CLASS_NAMES);
                } catch(SQLAnyException ex) {
                    Support.showSQLAnyException(parentFrame, ex);
                }
                break;

            // Task menus
            case 210:
            case 211:
                // IDs 210 and 211 record which task lists are expanded or collapsed.
                updateTaskListExpansionStates(actionId, label);
                break;

            // Design task items
            case NEW_MLUSER:
                MobiLinkUserWizard.showDialog(parentFrame, this, (byte) 2);
                break;

            // Other task items
            case WORK_WITH_DB:
                ((DatabaseBO) _databaseBO).select();
                // After the database is selected, its Contents tab is shown.
                Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
                break;

            case HELP_ON_ML_USERS:
                // Help on MobiLink User
                Support.showHelpIndex("HELP_SA_MLUSER_TASK", parentFrame, true);
                break;

            // Debug and profile tasks.
            case 3100:
            // IDs 3100 through 3107 are all passed to the DatabaseBO's onCommand.
            case 3101:
            case 3102:
            case 3103:
            case 3104:
            case 3105:
            case 3106:
            case 3107:
                ((DatabaseBO) _databaseBO).onCommand(parentFrame, actionId, selectedItems, label);
                break;

            // Provider tasks.
            case 3150:
            case 3151:
            case 3152:
                // IDs 3150 to 3152 are passed to the ProviderBO.
                Support.getProviderBO().onCommand(parentFrame, actionId, selectedItems, label);
                break;

            default:
                // Connected database items
                if (actionId >= 3153) {
                    // An ID of 3153 or more picks the connected database at position ID minus 3153
                    // in this iteration; for example, 3155 picks the third. If the ID is beyond
                    // the list or no DatabaseBO is found, nothing is selected.
                    for (Database db2 : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                        if (index == actionId - 3153) {
                            db = (DatabaseBO) ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db2));
                            if (db != null) {
                                db.select();
                            }
                            break;
                        }
                        index++;
                    }
                }
                break;
        }
    }


    /**
     * Queries if  model objects can be dropped.
     * Called as a result of a drag & drop operation.
     */
    public int queryDropItems(int action, DataFlavor[] dataFlavors, Enumeration selectedItems) {

        // Returns 1 when arePastable accepts the selection and 0 otherwise. The action and data
        // flavors are not consulted.
        if (arePastable(selectedItems, PASTABLE_CLASS_NAMES)) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * Unsupported functionality on this container.
     */
    public String getItemScript() { return null; }


    /**
     * Releases resources of this object.
     */
    public void releaseResources() {
        // Fields are nulled before the base class releases its own resources.
        _databaseBO     = null;
        _mobiLinkUsers  = null;
        _pasteMenuItem  = null;

        super.releaseResources();
    }

}
