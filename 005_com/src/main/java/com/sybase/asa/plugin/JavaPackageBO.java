/*
 * Represents one level of Java package in the tree. Its contents come from the fully qualified
 * names of classes already held by the shared class folder, not from a query of its own. populate
 * walks those classes and adds a class node for each class directly in this package. It also adds
 * one child package node for each distinct next name segment, and that child does the same walk
 * one level deeper when it is opened. The node finds its JavaObjectSetBO ancestor at construction
 * and reaches the database and class folder through it. Its commands and task lists mirror that
 * folder's, but offer only Java class creation.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.JavaClass;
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
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Nested packages are themselves JavaPackageBO children created in populate, so a deep package is
 * reached through one node per name segment.
 */
class JavaPackageBO extends SQLAnyBaseContainer {

    // Command identifiers.
    static final int NEW_JAVA_CLASS = 3001;
    /**
     * Numbering starts at 3001 as in JavaObjectSetBO, but here 3002 and 3003 name different
     * commands.
     */
    static final int HELP_ON_JAVA_CLASSES = 3002;
    static final int WORK_WITH_DB  = 3003;

    // Icons.
    static final ImageIcon ICON_JAVAPACKAGE =
            SQLAnyImageLoader.getImageIcon("javapackage", 1001);
    static final ImageIcon ICON_JAVAPACKAGE_L =
            SQLAnyImageLoader.getImageIcon("javapackage", 1002);

    /**
     * Returns the last dotted segment, so "java.util.zip" gives "zip". A name with no dot is
     * returned whole, and a trailing dot, as in "a.", yields an empty string.
     */
    static String getDisplayName(String packageName) {
        int index = packageName.lastIndexOf('.');
        if(index != -1) {
            return packageName.substring(index + 1);
        }
        return packageName;
    }

    // Members.
    private JavaObjectSetBO _javaObjectSetBO;
    private String _packageName;
    private JavaClassSetBO _javaClassSetBO;

    /**
     * Needs a JavaObjectSetBO somewhere above parent, because the ancestor is dereferenced on the
     * next lines. The profile key prefix is the class folder's class name, so package nodes use
     * the same prefix as the class folder.
     */
    JavaPackageBO(SQLAnyBaseContainer parent, String packageName) {
        super(getDisplayName(packageName), true, parent);
        _javaObjectSetBO = (JavaObjectSetBO)getAncestor(JavaObjectSetBO.class);
        _packageName = packageName;
        _javaClassSetBO = _javaObjectSetBO.getJavaClassSetBO();
        setProfileKeyPrefix(_javaClassSetBO.getClass().getName());

        // Set the table headers.
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP"),
                    1,
                    300),
            new SQLAnyHeader(Support.getString("TBLH_ID"),
                    Support.getString("TBLH_ID_TTIP"),
                    2,
                    50, true),
            new SQLAnyHeader(Support.getString("TBLH_OBJECT_ID"),
                    Support.getString("TBLH_OBJECT_ID_TTIP"),
                    3,
                    55, true),
            new SQLAnyHeader(Support.getString("TBLH_CREATOR"),
                    Support.getString("TBLH_CREATOR_TTIP"),
                    4,
                    100),
            new SQLAnyHeader(Support.getString("TBLH_JAR_NAME"),
                    Support.getString("TBLH_JAR_NAME_TTIP"),
                    5,
                    100),
            new SQLAnyHeader(Support.getString("TBLH_JAR_CREATOR"),
                    Support.getString("TBLH_JAR_CREATOR_TTIP"),
                    6,
                    100),
            new SQLAnyHeader(Support.getString("TBLH_DATE_CREATED"),
                    Support.getString("TBLH_DATE_CREATED_TTIP"),
                    7,
                    150),
            new SQLAnyHeader(Support.getString("TBLH_DATE_MODIFIED"),
                    Support.getString("TBLH_DATE_MODIFIED_TTIP"),
                    8,
                    150),
            new SQLAnyHeader(Support.getString("TBLH_COMMENT"),
                    Support.getString("TBLH_COMMENT_TTIP"),
                    9,
                    150),
        }, new int[] { 1, 4, 8 }, 1);
    }

    /**
     * Gives child nodes and callers access to the folder that owns the database and the shared
     * class list.
     */
    JavaObjectSetBO getJavaObjectSetBO() {
        return _javaObjectSetBO;
    }

    String getPackageName() {
        return _packageName;
    }

    /**
     * Returns the large icon here, while getImage returns the small one whatever size it is asked
     * for.
     */
    public Icon getLargeImage() {
        return ICON_JAVAPACKAGE_L;
    }

    /**
     * Unlike JavaObjectSetBO, this reports a populate failure through the generic exception
     * handler before returning false.
     */
    public boolean open() {
        if(isOpened()) {
            return true;
        }
        try {
            populate();
        } catch(SQLAnyException ex) {
            Support.handleSQLAnyException(ex);
            return false;
        }
        return true;
    }

    public void populate() throws SQLAnyException {
        if(isOpened()) {
            return;
        }
        clearItems();

        // Sort through all the Java classes to find ones in this package.
        Iterator it = _javaObjectSetBO.getJavaClassSetBO().getItems(1);
        // The trailing dot keeps package "a.b" from matching classes in "a.bc".
        String packagePrefix = _packageName + '.';
        int prefixLength = packagePrefix.length();
        String previousSubPackage = null;
        while(it.hasNext()) {
            JavaClassBO javaClassBO = (JavaClassBO)it.next();
            JavaClass javaClass = javaClassBO.getJavaClass();
            String javaClassName = javaClass.getName();
            if(javaClassName.startsWith(packagePrefix)) {
                // For package "a.b", class "a.b.C" leaves rest "C" with no dot and becomes a
                // direct child. Class "a.b.c.D" leaves "c.D", which gives sub-package "c" and a
                // child package named "a.b.c".
                String rest = javaClassName.substring(prefixLength);
                int index;

                // If no dot, then has no sub-package.
                if((index = rest.indexOf('.')) == -1) {
                    // Wraps the same JavaClass in a new node with this package as its parent,
                    // instead of reusing the class folder's own node. Sorting types 20 and 10
                    // match those JavaObjectSetBO gives its class and package folders.
                    javaClassBO = new JavaClassBO(this, javaClass);
                    javaClassBO.setSortingType(20);
                    addItem(javaClassBO);
                }
                else {

                    // If previous sub-package is different, then create a new sub-package.
                    String subPackage = rest.substring(0, index);
                    if(!subPackage.equals(previousSubPackage)) {
                        // The child gets the full dotted name but is not populated here; it walks
                        // the class list itself when opened.
                        JavaPackageBO javaPackageBO = new JavaPackageBO(this, packagePrefix + subPackage);
                        javaPackageBO.setSortingType(10);
                        addItem(javaPackageBO);
                        previousSubPackage = subPackage;
                    }
                }
            }
        }
        // The node is marked opened only after the whole walk, so a failure partway leaves it
        // unopened.
        setOpened(true);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Notification 206 refreshes the JavaObjectSetBO ancestor rather than this node and returns
     * false. All other types go to the superclass.
     */
    public boolean onNotify(JFrame parent, int type, Enumeration enumeration,
            int sourceType) {
        switch(type) {
        case 206:
            _javaObjectSetBO.refresh();
            return false;
        default:
            return super.onNotify(parent, type, enumeration, sourceType);
        }
    }

    public SCMenu getCreationMenu() {
        if(_creationMenu != null) {
            return _creationMenu;
        }

        // Contains only the Java class item, reusing the icon and strings from JavaObjectSetBO.
        // Like the toolbar below, it is built once and cached.
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_JAVA_CLASS,
                JavaObjectSetBO.ICON_NEW_JAVACLASS,
                Support.getString("JAVAOBJ_TABP_CREA_MENE_JAVA_CLASS"), //$NON-NLS-1$
                Support.getString("CREA_MHNT_NEW_JAVA_CLASS"))); //$NON-NLS-1$
        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        if(_creationToolBar != null) {
            return _creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(NEW_JAVA_CLASS, JavaObjectSetBO.ICON_NEW_JAVACLASS,
                    Support.getString("CREA_TTIP_NEW_JAVA_CLASS")), //$NON-NLS-1$
        };

        return _creationToolBar;
    }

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
        // In debug or profile mode, DatabaseBO supplies the shared mode list. Otherwise the design
        // list offers only Java class creation.
        if(ModeManager.isDebugging() || ModeManager.isProfiling()) {
            debugOrProfileList = DatabaseBO.getDebugOrProfileModeTaskList (
                _javaObjectSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState(0));
        }
        else {
            debugOrProfileList = new DefaultSCTaskList (Support.getString("TSKL_JAVA_PACKAGE_DESIGN"), //$NON-NLS-1$
                new SCTaskItem[] {
                    new DefaultSCTaskItem(NEW_JAVA_CLASS,
                            Support.getString("TASK_CREATE_JAVA_CLASS"), //$NON-NLS-1$
                            SQLAnyImageLoader.getImageIcon("newjavaclass", 1001), null),
                }, null, getTaskListExpansionState(0));
        }

        // Only the mode list can be null. When it is null, the connected databases and other lists
        // move from expansion slots 1 and 2 down to 0 and 1, matching their positions in the
        // returned array.
        if (debugOrProfileList != null) {
            DefaultSCTaskList connectedDatabaseList = ProviderBO.getAllConnectedDatabasesTaskList(
                    _javaObjectSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState(1));
            DefaultSCTaskList otherList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(WORK_WITH_DB,
                            MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] {_javaObjectSetBO.getDatabaseBO().getDatabase().getName()}),
                            _javaObjectSetBO.getDatabaseBO().getImage(true), null),
                    new DefaultSCTaskItem(HELP_ON_JAVA_CLASSES, Support.getString("TASK_HELP_ON_JAVA_CLASSES"),
                            SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
            }, getTaskListExpansionState(2));
            return new DefaultSCTaskList[] {debugOrProfileList, connectedDatabaseList, otherList};
        }
        else {
            DefaultSCTaskList connectedDatabaseList = ProviderBO.getAllConnectedDatabasesTaskList(
                    _javaObjectSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState(0));
            DefaultSCTaskList otherList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                    new DefaultSCTaskItem(WORK_WITH_DB,
                            MessageText.format(Support.getString("TASK_WORK_WITH_DB"), new Object[] {_javaObjectSetBO.getDatabaseBO().getDatabase().getName()}),
                            _javaObjectSetBO.getDatabaseBO().getImage(true), null),
                    new DefaultSCTaskItem(HELP_ON_JAVA_CLASSES, Support.getString("TASK_HELP_ON_JAVA_CLASSES"),
                            SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
            }, getTaskListExpansionState(1));
            // The other list has no JAR help item, unlike the folder-level one.
            return new DefaultSCTaskList[] {connectedDatabaseList, otherList};
        }
    }

    public Icon getImage(boolean large) {
        return ICON_JAVAPACKAGE;
    }

    /**
     * Columns 0 and 1 show the last package segment, and every other column gets an empty string.
     */
    public String getDisplayName(int column) {
        switch(column) {
        case 0: return getDisplayName();
        case 1: return getDisplayName();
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
            updateTaskListExpansionStates(action, sourceType);
            break;
        case 3100:
        case 3101:
        case 3102:
        case 3103:
        case 3104:
        case 3105:
        case 3106:
        case 3107:
            // Database commands 3100 through 3107 are routed through the ancestor to the owning
            // database node.
            _javaObjectSetBO.getDatabaseBO().onCommand(parent, action, enumeration, sourceType);
            break;
        case NEW_JAVA_CLASS:
            // The wizard receives the JavaObjectSetBO ancestor, not this package, just as for the
            // folder-level command.
            JavaClassWizard.showDialog(parent, _javaObjectSetBO);
            break;
        case HELP_ON_JAVA_CLASSES:
            Support.showHelpIndex("HELP_SA_JAVACLASS_TASK", parent, true); //$NON-NLS-1$
            break;
        case WORK_WITH_DB:
            // Selects the database node and then shows its contents tab.
            _javaObjectSetBO.getDatabaseBO().select();
            Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
            break;
        case 3150:
        case 3151:
        case 3152:
            Support.getProviderBO().onCommand(parent, action, enumeration, sourceType);
            break;
        default:
            // Commands from 3153 on select the n-th connected database.
            if(action >= 3153) {
                for(Database db : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                    // Action 3153 selects the first database in iteration order, 3154 the second,
                    // and so on. Nothing happens if the index is out of range or no node matches
                    // the display name.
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
    
    public String getItemScript() {
        // Returns the full dotted package name, not the last segment shown as the display name.
        return _packageName;
    }
    
    public String getSCItemType() {
        return Support.getString("TBLC_JAVA_PACKAGE");
    }

    /*
    * Releases the references held by this object.
    */
    public void releaseResources() {
        // Afterwards, anything that goes through _javaObjectSetBO, such as onCommand,
        // getSCTaskLists or populate, must not run.
        _javaObjectSetBO = null;
        _packageName = null;
        _javaClassSetBO = null;
        super.releaseResources();
    }
}
