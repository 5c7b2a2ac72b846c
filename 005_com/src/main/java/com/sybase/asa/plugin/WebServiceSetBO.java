/*
 * Shows a database's web services as a folder container. The constructor binds it to the
 * database's WebServiceSet and defines the table columns. populate() then reads every service from
 * that set into WebServiceBO children. The other methods supply the menus, toolbar button, task
 * lists and details panel for the folder, building most of them once and keeping them in inherited
 * fields. onCommand handles paste, task-list expansion, creation and help itself, forwards
 * database and provider commands, and treats ids from 3153 up as a choice of connected database.
 * Pasting or dropping a WebServiceBO opens the duplicate dialog, which creates the copy and adds
 * it back into this set.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.WebService;
import com.sybase.asa.WebServiceSet;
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
 * The set of real web services in the left-hand viewer appears below the database node.
 *
 */
class WebServiceSetBO extends SQLAnyBaseContainer {

    // --------------------
    // Table Columns
    // --------------------
    static final int COL_NAME = 1;
    /**
     * Column ids follow on consecutively from COL_NAME. Each id is given to exactly one
     * SQLAnyHeader in the constructor, and a subset is passed again as the second argument to
     * setHeadingInfo.
     */
    static final int COL_ID = 2;
    static final int COL_OBJECT_ID = 3;
    static final int COL_TYPE = 4;
    static final int COL_AUTH = 5;
    static final int COL_SECURE = 6;
    static final int COL_USER = 7;
    static final int COL_URL_PATH = 8;
    static final int COL_FORMAT = 9;
    static final int COL_DATATYPE = 10;
    static final int COL_SERVICE_NAME_PREFIX = 11;
    static final int COL_SQL_STMT = 12;
    static final int COL_COMMENT = 13;

    // --------------------
    // Commands
    // --------------------
    
    // Creation
    static final int NEW_WEBSERVICE                 =   3001;
    
    // Help tasks
    static final int WORK_WITH_DB                   =   3002;
    /**
     * These command ids share one switch in onCommand with 103–105, 210–211, 3100–3107 and 3150
     * upward, so their values must stay distinct from those case labels.
     */
    static final int HELP_ON_WEBSERVICES            =   3003;

    // --------------------
    // Other Constants
    // --------------------
    /** The icon to use for the "Create WebService" task. */
    static final ImageIcon ICON_NEW_WEBSERVICE = SQLAnyImageLoader.getImageIcon("newwebservice", 1000);

    /** State that, when pasting, only WebServiceBO objects are allowed to be pasted. */
    static final String[] PASTABLE_CLASS_NAMES = {
        "com.sybase.asa.plugin.WebServiceBO"
    };

    // --------------------
    // Data
    // --------------------
    private DatabaseBO _databaseBO;

    /** The web services of the database. */
    private WebServiceSet _webServices;

    /**
     * Created together with the context menu on its first request, then re-enabled or disabled on
     * every later request to match the current selection.
     */
    private SQLAnyMenuItem _pasteMenuItem;

    // --------------------
    // Methods
    // --------------------

    WebServiceSetBO(DatabaseBO databaseBO) {
        super(Support.getString("WEBSERVICE_FOLD_FLDR_WEB_SERVICES"), false, databaseBO);

        _databaseBO = databaseBO;

        // The service set is fetched once here and kept, so every later populate() reads from this
        // same WebServiceSet object.
        _webServices = databaseBO.getDatabase().getWebServices();

        // Initialize headers.
        SQLAnyHeader[] headers = new SQLAnyHeader[] {
                new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 100),
                new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true),
                new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"), Support.getString("TBLH_OBJECT_ID_TTIP"), COL_OBJECT_ID, 55, true),
                new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP"), COL_TYPE, 75),
                new SQLAnyHeader(Support.getString("TBLH_AUTHORIZATION"), Support.getString("TBLH_AUTHORIZATION_TTIP"), COL_AUTH, 50),
                new SQLAnyHeader(Support.getString("TBLH_SECURITY"), Support.getString("TBLH_SECURITY_TTIP"), COL_SECURE, 50),
                new SQLAnyHeader(Support.getString("TBLH_USER"), Support.getString("TBLH_USER_TTIP"), COL_USER, 100),
                new SQLAnyHeader(Support.getString("TBLH_URL_PATH"), Support.getString("TBLH_URL_PATH_TTIP"), COL_URL_PATH, 75),
                new SQLAnyHeader(Support.getString("TBLH_FORMAT"), Support.getString("TBLH_FORMAT_TTIP"), COL_FORMAT, 75),
                new SQLAnyHeader(Support.getString("TBLH_DATA_TYPE"), Support.getString("TBLH_DATA_TYPE_TTIP"), COL_DATATYPE, 75),
                new SQLAnyHeader(Support.getString("TBLH_SERVICE_NAME_PREFIX"), Support.getString("TBLH_SERVICE_NAME_PREFIX_TTIP"), COL_SERVICE_NAME_PREFIX, 100),
                new SQLAnyHeader(Support.getString("TBLH_SQL_STATEMENT"), Support.getString("TBLH_SQL_STATEMENT_TTIP"), COL_SQL_STMT, 100),
                new SQLAnyHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"), COL_COMMENT, 100)
        };

        // Set headers up.
        setHeadingInfo(headers, new int[] {
                COL_NAME,
                COL_TYPE, COL_AUTH, COL_SECURE, COL_USER, COL_URL_PATH, COL_SQL_STMT
        }, COL_NAME);
    }

    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    WebServiceSet getWebServices() {
        return _webServices;
    }

    /**
     * The value is cast to WebServiceBO, so any other type raises ClassCastException here. When
     * its deploy step succeeds, the dialog creates the copy in this database, adds it to this
     * container and stores it in newItem.
     */
    public boolean pasteItem(JFrame window, Object value, ObjectRef newItem) {
        return WebServiceDuplicateDialog.showDialog(window, (WebServiceBO)value, _databaseBO, newItem);
    }

    /**
     * Populates this container unless it is already opened.
     */
    public boolean open() {
        // After one successful load this returns true at once, without touching the database
        // again.
        if (isOpened())
            return true;

        try {
            // A load failure is reported to the user here and turned into false, so callers of
            // open() never see the exception.
            populate();
        }
        catch (SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }
        return true;
    }

    /**
     * Loads the Web Services of the database into this container.
     */
    public void populate() throws SQLAnyException {
        // Already opened.
        if (isOpened())
            return;

        // If an earlier populate() failed part way, setOpened was never reached and its partial
        // items are still present. Clearing them first keeps those services from being listed
        // twice on the retry.
        clearItems();

        try {
            // The set is walked with open, hasNext, next and close. Each service becomes a
            // WebServiceBO child whose parent container is this folder.
            _webServices.open();
            while (_webServices.hasNext()) {
                WebService webService = _webServices.next();
                addItem(new WebServiceBO(this, webService));
            }
            // Reached only when the loop finishes without an SAException.
            _webServices.close();
        }
        catch (SAException e) {
            // The low-level error is wrapped with a localized message. Because setOpened is
            // skipped, the next open() tries the whole load again.
            throw new SQLAnyException(Support.getString("WEBSERVICE_ERRM_LOAD_SET_FAILED"), e);
        }
    
        // From here on, both open() and populate() return immediately.
        setOpened(true);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Built on the first request and then returned from the inherited field. Its single entry
     * issues NEW_WEBSERVICE, the same command as the toolbar button and the create task.
     */
    public SCMenu getCreationMenu() {
        if (_creationMenu != null)
            return _creationMenu;

        _creationMenu = new SQLAnyMenu();

        _creationMenu.addItem(new SQLAnyMenuItem(NEW_WEBSERVICE, ICON_NEW_WEBSERVICE, 
                Support.getString("WEBSERVICE_TABP_CREA_MENE_WEB_SERVICE"), 
                Support.getString("CREA_MHNT_NEW_WEB_SERVICE")));

        return _creationMenu;
    }
    
    /**
     * Cached the same way as the creation menu, with one button carrying NEW_WEBSERVICE.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null)
            return _creationToolBar;

        _creationToolBar = new SQLAnyToolBarButton[] {
                new SQLAnyToolBarButton(NEW_WEBSERVICE, ICON_NEW_WEBSERVICE, 
                        Support.getString("CREA_TTIP_NEW_WEB_SERVICE")),
        };

        return _creationToolBar;
    }
    
    /**
     * One list panel, titled from a resource string, is created on the first call and reused
     * afterwards; the frame argument is not consulted.
     */
    public Object[] getDetailsPanels(JFrame frame) {
        if (_detailsPanels != null)
            return _detailsPanels;

        _detailsPanels = new Object[] {
                Support.createDetailsListPanel(
                        Support.getString("TABP_WEB_SERVICES"))
        };
        
        return _detailsPanels;
    }

    /**
     * Returns three lists when a runtime list exists and two otherwise. The expansion-state index
     * shifts to match, so each shown list keeps its own slot. With a runtime list, connected
     * databases use slot 1 and the help list slot 2; without one they use 0 and 1.
     */
    public SCTaskList[] getSCTaskLists() {
        DefaultSCTaskList runtimeTaskList;
        // Only this branch can leave runtimeTaskList null, since the else branch always constructs
        // one.
        if (ModeManager.isDebugging() || ModeManager.isProfiling()) {
            // Provide a limited set of tasks when in debug/profile mode.
            runtimeTaskList = DatabaseBO.getDebugOrProfileModeTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(0));
        }
        else {
            // In normal mode the design list holds just one task, creating a web service.
            runtimeTaskList = new DefaultSCTaskList(Support.getString("TSKL_WEBSERVICE_DESIGN"), new SCTaskItem[] {
                new DefaultSCTaskItem(NEW_WEBSERVICE, Support.getString("TASK_CREATE_WEBSERVICE"),
                        SQLAnyImageLoader.getImageIcon("newwebservice", 1001), null),

            }, null, getTaskListExpansionState(0));
        }

        if (runtimeTaskList == null) {
            // Still need to put out the help task list.
            DefaultSCTaskList connectedDBList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(0));
            // Both branches build the same two help tasks. One formats the database name into the
            // work-with-database label; the other opens web service help.
            DefaultSCTaskList webServiceList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] {_databaseBO.getDatabase().getName()}),
                            _databaseBO.getImage(true), null),
                    new DefaultSCTaskItem(HELP_ON_WEBSERVICES, Support.getString("TASK_HELP_ON_WEBSERVICES"),
                            SQLAnyImageLoader.getImageIcon("help16.png", 1006), null),
            }, getTaskListExpansionState(1));
            return new DefaultSCTaskList[] {
                connectedDBList,
                webServiceList,
            };
        }
        else {
            DefaultSCTaskList connectedDBList = ProviderBO.getAllConnectedDatabasesTaskList(_databaseBO.getDatabase(), getTaskListExpansionState(1));
            DefaultSCTaskList webServiceList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"), 
                            new Object[] {_databaseBO.getDatabase().getName()}),
                            _databaseBO.getImage(true), null),
                    new DefaultSCTaskItem(HELP_ON_WEBSERVICES, Support.getString("TASK_HELP_ON_WEBSERVICES"),
                            SQLAnyImageLoader.getImageIcon("help16.png", 1006), null),
            }, getTaskListExpansionState(2));
            return new DefaultSCTaskList[] {
                runtimeTaskList,
                connectedDBList,
                webServiceList
            };
        }
    }

    /**
     * The folder reuses the web service icon, whatever the retrieve flag is.
     */
    public Icon getImage(boolean retrieve) {
        return WebServiceBO.ICON_WEBSERVICE;
    }

    /**
     * Display types 0 and 1 both return the folder name. Any other type gets an empty string
     * rather than null.
     */
    public String getDisplayName(int type) {
        if (type == 0 || type == 1) {
            return getDisplayName();
        }
        return "";
    }

    public SCMenu getContextMenu(boolean contextInViewer, Enumeration selection) {
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();
            // Command 103 is also one of the paste ids that onCommand handles.
            _pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE, 
                    Support.getString("WEBSERVICE_FOLD_CTXT_MENU_PASTE"), Support.getString("MHNT_PASTE"));
            _contextMenu.addItem(_pasteMenuItem);
        }

        // The menu is cached but the selection changes, so the paste state is recomputed on every
        // request.
        _pasteMenuItem.setEnabled(arePastable(selection, PASTABLE_CLASS_NAMES));

        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        // Starts from a mask of 0, so any enabled bits here come from addPasteToMask, judged
        // against the selection.
        return addPasteToMask(0, selectedItems, PASTABLE_CLASS_NAMES);
    }

    public void onCommand(JFrame parent, int command, Enumeration selectedItems, int toolbarButtonPressed) {
        switch (command) {
            //-----------
            // Paste
            //-----------
            case 103:
            // Ids 103 to 105 all paste. Any failure is shown to the user instead of propagating
            // out of onCommand.
            case 104:
            case 105:
                try {
                    pasteItems(parent, selectedItems, PASTABLE_CLASS_NAMES);
                }
                catch (SQLAnyException e) {
                    Support.showSQLAnyException(parent, e);
                }
                break;

            //--------------------------------
            // Tasklist Expansion/Collapsing
            //--------------------------------
            case 210:
            case 211:
                // Both expansion commands pass the command and the pressed button through, so the
                // states read back in getSCTaskLists can change.
                updateTaskListExpansionStates(command, toolbarButtonPressed);
                break;

            //--------------------
            // Tasks
            //--------------------
            
            //-----------
            // Creation
            //-----------
            case NEW_WEBSERVICE: {
                // The wizard is given this container so it can work with this database's web
                // services.
                WebServiceWizard.showDialog(parent, this);
                break;
            }
            
            //-----------
            // Other
            //-----------
            case WORK_WITH_DB:
                // Selects the database node, then switches the details view to its Contents tab by
                // name.
                _databaseBO.select();
                Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
                break;
            case HELP_ON_WEBSERVICES:
                Support.showHelpIndex("HELP_SA_WEBSERVICE_TASK", parent, true);
                break;

            //---------------------------
            // Delegation to DatabaseBO.
            //---------------------------
            case 3100:
            case 3101:
            case 3102:
            case 3103:
            case 3104:
            case 3105:
            case 3106:
            case 3107:
                // Ids 3100 to 3107 are handed on unchanged to the owning database node.
                _databaseBO.onCommand(parent, command, selectedItems, toolbarButtonPressed);
                break;

            //------------------
            // ProviderBO
            //------------------
            case 3150:
            case 3151:
            case 3152:
                // Ids 3150 to 3152 go to the shared provider node.
                Support.getProviderBO().onCommand(parent, command, selectedItems, toolbarButtonPressed);
                break;
            // Any unmatched id below 3153 does nothing.
            default:
                // Commands from 3153 on select the n-th connected database.
                if (command >= 3153) {
                    // Example: command 3155 targets index 2, the third connected database. If
                    // fewer databases are connected, the loop ends without selecting anything. A
                    // database with no matching DatabaseBO is skipped without a message.
                    int count = 0;

                    for (Database analyzerDatabase : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                        if (count == command - 3153) {
                            DatabaseBO dbBO = ProviderBO.getDatabaseBO(
                                    DatabaseBO.getDisplayName(analyzerDatabase));
                            if (dbBO != null) {
                                dbBO.select();
                            }
                            break;
                        }
                        count++;
                    }
                }
                break;
        }
    }

    /**
     * Returns 1 to accept and 0 to refuse, judged only by the items; the action and flavors are
     * not consulted.
     */
    public int queryDropItems(int action, DataFlavor[] flavors, Enumeration items) {
        // We accept the drop IF the items dropped are all WebServiceBO objects.
        if (arePastable(items, PASTABLE_CLASS_NAMES))
            return 1;

        return 0;
    }

    public String getItemScript() {
        // No concept of alter script for WebServiceBO objects.
        return null;
    }

    /**
     * Drops this container's own references before the base class releases its resources.
     */
    public void releaseResources() {
        _databaseBO = null;
        _webServices = null;
        _pasteMenuItem = null;
        
        super.releaseResources();
    }
}
