/*
 * Builds the Java objects folder that sits under a database node. It is a container whose children
 * are the package, class and JAR file folders, together with the creation menu, toolbar, task
 * lists and command handling shown for it. The getters create the three child folders on first use
 * and cache them in fields, and populate adds them in a fixed order once, guarded by the opened
 * flag. close drops the cached children, and releaseResources also drops the database reference.
 * onCommand handles some commands here and forwards the rest to the owning DatabaseBO or to the
 * provider object.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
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
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * JavaPackageBO locates this node with getAncestor and reaches both the database and the shared
 * class folder through it.
 */
class JavaObjectSetBO extends SQLAnyBaseContainer {

    // SQLAnyHeader number.
    static final int COL_FOLDERS = 1;

    // Command identifiers.
    static final int NEW_JAVA_CLASS  = 3001;
    static final int NEW_JAR_FILE    = 3002;
    /**
     * These IDs only mean something to this node's onCommand: JavaPackageBO also numbers from
     * 3001, but 3002 and 3003 stand for different commands there, so the two classes cannot swap
     * IDs.
     */
    static final int HELP_ON_JAVA_CLASSES = 3003;
    static final int HELP_ON_JAR_FILES = 3004;
    static final int WORK_WITH_DB    = 3005;

    // Icons.
    static final ImageIcon ICON_NEW_JAVACLASS =
            SQLAnyImageLoader.getImageIcon("newjavaclass", 1000);
    static final ImageIcon ICON_NEW_JARFILE =
            SQLAnyImageLoader.getImageIcon("newjarfile", 1000);

    /**
     * The cached child folders are built on first request by their getters and reset to null by
     * both close and releaseResources.
     */
    private JavaPackageSetBO _javaPackageSetBO;
    private JavaClassSetBO _javaClassSetBO;
    private JarFileSetBO _jarFileSetBO;
    /**
     * The owning database node labels the task lists, receives forwarded database commands and is
     * selected by WORK_WITH_DB. Only releaseResources clears it.
     */
    private DatabaseBO _databaseBO;

    /**
     * The localized folder title and the database node go to the superclass, and then a single
     * Folders column (COL_FOLDERS, width 550) is installed.
     */
    JavaObjectSetBO(DatabaseBO databaseBO) {
        super(Support.getString("JAVAOBJ_FOLD_FLDR_JAVA_OBJECTS"),
                true, databaseBO); //$NON-NLS-1$
        _databaseBO = databaseBO;

        // Set the table headers.
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_FOLDERS"),
                    Support.getString("TBLH_FOLDERS_TTIP"),
                    COL_FOLDERS, 550),
            });
    }

    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    /**
     * Lazily creates the package folder with this node as its parent. The three folders get
     * sorting types 10, 20 and 30, in the same order that populate adds them.
     */
    JavaPackageSetBO getJavaPackageSetBO() {
        if(_javaPackageSetBO != null) {
            return _javaPackageSetBO;
        }
        _javaPackageSetBO = new JavaPackageSetBO(this);
        _javaPackageSetBO.setSortingType(10);
        return _javaPackageSetBO;
    }

    /**
     * Package nodes call this from their constructors, so every JavaPackageBO under this node
     * shares the single cached class folder created here.
     */
    JavaClassSetBO getJavaClassSetBO() {
        if(_javaClassSetBO != null) {
            return _javaClassSetBO;
        }
        _javaClassSetBO = new JavaClassSetBO(this);
        _javaClassSetBO.setSortingType(20);
        return _javaClassSetBO;
    }

    JarFileSetBO getJarFileSetBO() {
        if(_jarFileSetBO != null) {
            return _jarFileSetBO;
        }
        _jarFileSetBO = new JarFileSetBO(this);
        _jarFileSetBO.setSortingType(30);
        return _jarFileSetBO;
    }

    /**
     * Returns true at once when the node is already populated. If populate fails, it shows an
     * error dialog with the exception details and returns false.
     */
    public boolean open() {
        if(isOpened()) {
            return true;
        }
        try {
            populate();
        } catch(SQLAnyException ex) {
            Support.showDetailsError(ex, Support.getString("ERRM_UNKNOWN_ERROR"));
            return false;
        }
        return true;
    }

    /**
     * The opened check stops repeated calls from adding the folders twice. clearItems removes any
     * existing children before the three folders are added.
     */
    public void populate() throws SQLAnyException {
        if(isOpened()) {
            return;
        }
        clearItems();
        addItem(getJavaPackageSetBO());
        addItem(getJavaClassSetBO());
        addItem(getJarFileSetBO());
        // The node is marked opened only after all three adds have run.
        setOpened(true);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Nulling the cached folders makes the getters build new ones the next time they are called.
     * The database reference stays, unlike in releaseResources.
     */
    public void close() {
        _javaPackageSetBO = null;
        _javaClassSetBO = null;
        _jarFileSetBO = null;
        super.close();
    }

    /**
     * Builds the menu once and caches it in the inherited field. Its two items use the same
     * command IDs as the toolbar buttons and design task items, so onCommand treats all three
     * sources alike.
     */
    public SCMenu getCreationMenu() {
        if(_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_JAVA_CLASS,
                ICON_NEW_JAVACLASS,
                Support.getString("JAVAOBJ_TABP_CREA_MENE_JAVA_CLASS"), //$NON-NLS-1$
                Support.getString("CREA_MHNT_NEW_JAVA_CLASS"))); //$NON-NLS-1$
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_JAR_FILE,
                ICON_NEW_JARFILE,
                Support.getString("JAVAOBJ_TABP_CREA_MENE_JAR_FILE"), //$NON-NLS-1$
                Support.getString("CREA_MHNT_NEW_JAR_FILE"))); //$NON-NLS-1$

        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        if(_creationToolBar != null) {
            return _creationToolBar;
        }

        // Built once and cached in the same way as the creation menu.
        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(NEW_JAVA_CLASS, ICON_NEW_JAVACLASS,
                    Support.getString("CREA_TTIP_NEW_JAVA_CLASS")), //$NON-NLS-1$
            new SQLAnyToolBarButton(NEW_JAR_FILE, ICON_NEW_JARFILE,
                    Support.getString("CREA_TTIP_NEW_JAR_FILE")), //$NON-NLS-1$
        };

        return _creationToolBar;
    }

    /**
     * Holds one contents list panel, which is created once. The parent frame is not used.
     */
    public Object[] getDetailsPanels(JFrame parent) {
        if(_detailsPanels != null) {
            return _detailsPanels;
        }
        _detailsPanels = new Object[] {Support.createDetailsListPanel(Support.getString("TABP_CONTENTS"))};
        return _detailsPanels;
    }

    /*
    * Returns the design (or debug/profile mode) task list, when there is one,
    * followed by the connected databases and other task lists.
    */
    public SCTaskList[] getSCTaskLists() {
        DefaultSCTaskList debugOrProfileList = null;
        // In debug or profile mode, DatabaseBO supplies the shared mode list. Otherwise a design
        // list offers creation of a Java class or a JAR file.
        if(ModeManager.isDebugging() || ModeManager.isProfiling()) {
            debugOrProfileList = DatabaseBO.getDebugOrProfileModeTaskList (
                    _databaseBO.getDatabase(), getTaskListExpansionState(0));
        }
        else {
            debugOrProfileList = new DefaultSCTaskList (Support.getString("TSKL_JAVA_OBJECT_DESIGN"), //$NON-NLS-1$
                new SCTaskItem[] {
                    new DefaultSCTaskItem(NEW_JAVA_CLASS,
                            Support.getString("TASK_CREATE_JAVA_CLASS"), //$NON-NLS-1$
                            SQLAnyImageLoader.getImageIcon("newjavaclass", 1001), null),
                    new DefaultSCTaskItem(NEW_JAR_FILE,
                            Support.getString("TASK_CREATE_JAR_FILE"), //$NON-NLS-1$
                            SQLAnyImageLoader.getImageIcon("newjarfile", 1001), null),
                }, null, getTaskListExpansionState(0));
        }

        // Only the mode list from DatabaseBO can be null here, because the design list built above
        // never is. When a first list exists, the other two use expansion slots 1 and 2. Without
        // it they shift down to 0 and 1, so each slot matches the list's position in the returned
        // array.
        if (debugOrProfileList != null) {
            DefaultSCTaskList connectedDatabaseList = ProviderBO.getAllConnectedDatabasesTaskList(
                    _databaseBO.getDatabase(), getTaskListExpansionState(1));
            DefaultSCTaskList otherList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(WORK_WITH_DB,
                            MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] {_databaseBO.getDatabase().getName()}),
                            _databaseBO.getImage(true), null),
                    new DefaultSCTaskItem(HELP_ON_JAVA_CLASSES, Support.getString("TASK_HELP_ON_JAVA_CLASSES"),
                            SQLAnyImageLoader.getImageIcon("help16.png", 1006), null),
                    new DefaultSCTaskItem(HELP_ON_JAR_FILES, Support.getString("TASK_HELP_ON_JAR_FILES"),
                            SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
            }, getTaskListExpansionState(2));
            return new DefaultSCTaskList[] {debugOrProfileList, connectedDatabaseList, otherList};
        }
        else {
            DefaultSCTaskList connectedDatabaseList = ProviderBO.getAllConnectedDatabasesTaskList(
                    _databaseBO.getDatabase(), getTaskListExpansionState(0));
            DefaultSCTaskList otherList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(WORK_WITH_DB,
                            MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] {_databaseBO.getDatabase().getName()}),
                            _databaseBO.getImage(true), null),
                    new DefaultSCTaskItem(HELP_ON_JAVA_CLASSES, Support.getString("TASK_HELP_ON_JAVA_CLASSES"),
                            SQLAnyImageLoader.getImageIcon("help16.png", 1006), null),
                    new DefaultSCTaskItem(HELP_ON_JAR_FILES, Support.getString("TASK_HELP_ON_JAR_FILES"),
                            SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
            }, getTaskListExpansionState(1));
            return new DefaultSCTaskList[] {connectedDatabaseList, otherList};
        }
    }

    /**
     * Always returns the Java class icon, whatever size is requested.
     */
    public Icon getImage(boolean large) {
        return JavaClassBO.ICON_JAVACLASS;
    }

    /**
     * Columns 0 and COL_FOLDERS both show the folder title, and every other column gets an empty
     * string.
     */
    public String getDisplayName(int column) {
        switch(column) {
        case 0: return getDisplayName();
        case COL_FOLDERS: return getDisplayName();
        default: return ""; //$NON-NLS-1$
        }
    }

    public void onCommand(JFrame parent, int action, Enumeration enumeration,
            int sourceType) {
        DatabaseBO databaseBO = null;
        int connectionIndex = 0;
        switch(action) {
        case 210:
        case 211:
            // Handled by the inherited task-list expansion bookkeeping.
            updateTaskListExpansionStates(action, sourceType);
            break;
        // Commands 3100 through 3107 are passed unchanged to the owning database node.
        case 3100:
        case 3101:
        case 3102:
        case 3103:
        case 3104:
        case 3105:
        case 3106:
        case 3107:
            _databaseBO.onCommand(parent, action, enumeration, sourceType);
            break;
        case NEW_JAVA_CLASS:
            JavaClassWizard.showDialog(parent, this);
            break;
        case NEW_JAR_FILE:
            JarFileWizard.showDialog(parent, this, (byte) 2);
            break;
        case HELP_ON_JAVA_CLASSES:
            Support.showHelpIndex("HELP_SA_JAVACLASS_TASK", parent, true); //$NON-NLS-1$
            break;
        case HELP_ON_JAR_FILES:
            Support.showHelpIndex("HELP_SA_JARFILE_TASK", parent, true); //$NON-NLS-1$
            break;
        // Selects the database node and then switches the details pane to the same contents tab
        // name that getDetailsPanels uses.
        case WORK_WITH_DB:
            _databaseBO.select();
            Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
            break;
        // Commands 3150 through 3152 belong to the provider object.
        case 3150:
        case 3151:
        case 3152:
            Support.getProviderBO().onCommand(parent, action, enumeration, sourceType);
            break;
        default:
            // Commands from 3153 on select the n-th connected database.
            if(action >= 3153) {
                for(Database db : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                    // For example, action 3155 gives index 2, the third database in iteration
                    // order. The loop stops at the match. If the index runs past the end, or no
                    // node matches the database's display name, nothing is selected.
                    if(connectionIndex == (action - 3153)) {
                        DatabaseBO objBO = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db));
                        if(objBO != null) {
                            objBO.select();
                        }
                        break;
                    }
                    connectionIndex++;
                }
            }
        }
    }

    /**
     * This folder has no script. JavaPackageBO returns its package name here instead.
     */
    public String getItemScript() {
        return null;
    }

    /*
    * Releases the references held by this object.
    */
    public void releaseResources() {
        _javaPackageSetBO = null;
        _javaClassSetBO = null;
        _jarFileSetBO = null;
        // Unlike close, this also drops the database reference, so methods that read _databaseBO
        // must not run afterwards.
        _databaseBO = null;
        super.releaseResources();
    }
}
