/*
 * Manages the viewer's Design/Debug task switch. It builds one shared set of toolbar buttons and
 * menus, changes which of them the viewer shows, and enables the stepping controls according to a
 * debug state. Databases are registered by server and database name. A DatabaseDebugger is created
 * for a database only in debug mode, either when it is registered or when the user switches to
 * Debug, and each debugger is kept as a mode-change listener that can veto or follow a switch.
 * Breakpoints for all databases live in one shared list, loaded from the profile's Breakpoint_
 * sub-profiles at construction and written back in releaseResources together with the Java source
 * path and the design panel's visibility. The constructor must run before any other call, and
 * releaseResources must be the last, since it nulls the maps and panels the other methods use.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAToolBarButton;
import com.sybase.asa.ASAToolBarToggleButton;
import com.sybase.asa.debugger.BreakInfo;
import com.sybase.asa.debugger.DBConnectionInfo;
import com.sybase.asa.debugger.DebugException;
import com.sybase.asa.debugger.DebugPositionInfo;
import com.sybase.central.SCProfile;
import com.sybase.central.SCViewerSupport2;
import com.sybase.util.Platform;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybRadioButtonMenuItem;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.KeyStroke;

/**
 * Listens for actions and mouse events on the task controls and the Source Path item only; the
 * stepping controls are wired to individual DatabaseDebugger objects through
 * listenToDebuggerComponents. The button, menu and breakpoint fields are static, so all instances
 * share them and each construction replaces their contents.
 */
@SuppressWarnings("unchecked")
class DebuggerManager implements ASAResourceConstants, MouseListener, ActionListener {
    // the registered databases and their debugger objects
    private Hashtable _databases = null;
    /**
     * Uses the same server-plus-database key strings as _databases, which keeps every registration
     * whether or not debugging. This map holds the DatabaseDebugger for each such key, and entries
     * exist only after debug mode has been entered.
     */
    private Hashtable _databaseDebuggers = null;
    // a place to hold registered change listeners so they can get
    // notified when the debugger component manager changes modes from design to debug
    private Vector _debugModeChangeListeners = null;
    // state info
    private DebuggerDetails _debuggerDetails = null;
    // settings
    private String _javaSourcePath = ""; // the java source path to be used for debugging

    // Debug menu related stuff ...
    // sub menu state name defines
    static final int DISABLED_STATE   = 0; // not debugging, debug buttons/menu items disabled
    static final int WAIT_STATE       = 1; // debugging, buttons/menu items enabled only when at a breakpoint
    static final int RUNNING_STATE    = 2; // debugging, all sub menu items disabled
    static final int BREAKPOINT_STATE = 3; // debugging, at breakpoint, all sub menu items enabled
    // mode related fields
    private static boolean currentlyDebugging = false; // stores the current mode of the viewer (debugging or not)
    // task menu/button
    static final int DESIGN_BTN = 0;   // location of the design button
    static final int DEBUG_BTN = 1;    // location of the debug button
    /**
     * Holds the same two toggle buttons as toolBarButtons slots 0 and 1. This short array is the
     * toolbar shown in design mode; the full toolBarButtons array is shown in debug mode.
     */
    static AbstractButton[] taskButtons= new AbstractButton[2]; // the task (Design and Debug) buttons
    // debugger menu/button
    static final int GO_BTN = 3; // location of the go button
    static final int INTO_BTN = 5; // location of the step into button
    static final int OVER_BTN = 6; // location of the step over button
    static final int OUT_BTN = 7; // location of the step out button
    static final int TO_CURSOR_BTN = 8; // location of the run to cursor button
    static final int EXECUTION_POINT_BTN = 10; // location of the show execution point button
    static final int ADD_WATCH = 12;
    static final int BREAKPOINTS = 13;
    /**
     * Fourteen slots indexed by the constants above. Slots 2, 4, 9 and 11 stay null and act as
     * spacers when the array is handed to the viewer toolbar.
     */
    static AbstractButton[] toolBarButtons = new AbstractButton[14]; // the debugger toolbar buttons
    static final int TASK_MENU = 0; // location of the menu that holds the task radio buttons
    static final int DESIGN_MENUITEM = 0; // location of the design menu item in taskMenuItems
    static final int DEBUG_MENUITEM = 1; // location of the debug menu item in taskMenuItems
    static final int TOTAL_TASK_MENUITEMS = 2; // how many menu items there are in the task menu
    static SybRadioButtonMenuItem[] taskMenuItems = new SybRadioButtonMenuItem[TOTAL_TASK_MENUITEMS]; // the two menu items
    static final int DEBUG_MENU = 1; // location of the debug menu in menus
    /**
     * menus is installed in design mode and holds only the task menu. menusWithDebug is installed
     * in debug mode; it shares that same task menu object in slot 0 and adds the Debug menu in
     * slot DEBUG_MENU.
     */
    static SybMenu[] menus = new SybMenu[1]; // all menus if not debugging
    static SybMenu[] menusWithDebug = new SybMenu[2]; // the menus to show if debugging
    // debug menu items
    // there are menu items in the debug menu
    static final int GO_MENUITEM = 0;
    static final int STEP_INTO_MENUITEM = 1;
    static final int STEP_OVER_MENUITEM = 2;
    static final int STEP_OUT_MENUITEM = 3;
    static final int RUN_TO_CURSOR_MENUITEM = 4;
    static final int EXECUTION_POINT_MENUITEM = 5;
    static final int ADD_WATCH_MENUITEM = 6;
    static final int BREAKPOINTS_MENUITEM = 7;
    static final int QUERY_WINDOW_MENUITEM = 8;
    static final int SOURCE_PATH_MENUITEM = 9;
    static final int TOTAL_DEBUG_MENUITEMS = 10; // how many menu items there are in the debug menu
    /**
     * Slot order matches the constants 0 to 9. enableDebuggerButtonsAndMenus sets the first six,
     * and listenToDebuggerComponents wires them to debuggers. The query window item follows Go,
     * and the source path item is handled by actionPerformed in this class.
     */
    static SybMenuItem[] menuItems = new SybMenuItem[TOTAL_DEBUG_MENUITEMS]; // the debug menu items
    // accelerators
    static final KeyStroke GO_KS = KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0);
    static final KeyStroke STEP_INTO_KS = KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0);
    static final KeyStroke STEP_OVER_KS = KeyStroke.getKeyStroke(KeyEvent.VK_F10, 0);
    static final KeyStroke STEP_OUT_KS = KeyStroke.getKeyStroke(KeyEvent.VK_F11, KeyEvent.SHIFT_MASK);
    /**
     * Run to cursor is F10 with the toolkit's menu shortcut modifier (Ctrl on Windows, Command on
     * Mac OS), so it differs from step over, which is plain F10. In the same way step out is
     * Shift+F11, against plain F11 for step into.
     */
    static final KeyStroke RUN_TO_CURSOR_KS = KeyStroke.getKeyStroke(KeyEvent.VK_F10, Toolkit.getDefaultToolkit ().getMenuShortcutKeyMask ());
    // key for the source path settings
    private final String JAVA_SOURCE_PATH = "JavaSourcePath";
    // keys for the breakpoint settings
    private final String DEBUGGER_BREAKPOINT = "Breakpoint_";
    /**
     * Each persisted breakpoint is a sub-profile named DEBUGGER_BREAKPOINT plus its list index,
     * holding these value keys. The first six are required when loading; Condition, Count and
     * Enabled are optional.
     */
    private final String SERVER_NAME = "ServerName";
    private final String DATABASE_NAME = "DatabaseName";
    private final String USER_ID = "UserId";
    private final String PROC_NAME = "ProcName";
    private final String PROC_KEY_ID = "ProcedureKeyId";
    private final String LINE = "Line";
    private final String CONDITION = "Condition";
    private final String COUNT = "Count";
    private final String ENABLED = "Enabled";
    // designer detail panel
    private DesignDetails _designDetails = null;
    /**
     * True when the design details panel was visible in design mode. It is read from the
     * ShowDesignDetails profile value, where "1" means shown, refreshed from the viewer before
     * design mode is left, and written back on release.
     */
    private boolean _showDesignPanel;
    // breakpoints
    private static ArrayList allBreakpoints = null;
    // constants
    private static final String SHOW_DESIGN_DETAILS = "ShowDesignDetails";

    /**
     * Records a database registration. Only the server and database names form the lookup key, so
     * registrations by different user ids on the same server and database share one entry. The
     * user name is kept for finding the database node again by display name.
     */
    static class DatabaseKey {
        String serverName;
        String databaseName;
        String userName;

        DatabaseKey(String serverName,
                    String databaseName,
                    String userName) {
            this.serverName = serverName;
            this.databaseName = databaseName;
            this.userName = userName;
        }

        String getKey() {
            return createKey(serverName, databaseName);
        }

        /**
         * Builds the key by plain concatenation: server "srv" and database "demo" give "srvdemo".
         * String.valueOf turns a null server into "null", and StringBuffer.append also writes a
         * null database as "null".
         */
        static String createKey(String serverName, String databaseName) {
            StringBuffer buff = new StringBuffer(String.valueOf(serverName));
            buff.append(databaseName);
            return buff.toString();
        }
    }

    /**
     * Steps in order: load persisted breakpoints; build every button, menu and item; enter the
     * disabled design state; install the task toolbar and menu; register this object as listener;
     * create the empty registries; restore panel visibility and source path; install the design
     * panel. enableDebuggerButtonsAndMenus needs the buttons and items to exist already, and
     * setJavaSourcePath runs after _databaseDebuggers is created, when it is still empty.
     */
    DebuggerManager() {
        // load the persisted breakpoints
        getPersistedBreakpoints();

        // create debugger buttons
        // the first two handle the Task button/menus (design and debug buttons)
        toolBarButtons[DESIGN_BTN] = new ASAToolBarToggleButton(ASAPluginImageLoader.getImageIcon("design", 1000));
        toolBarButtons[DESIGN_BTN].setToolTipText(Support.getString( "TTIP_DESIGN" ));
        toolBarButtons[DESIGN_BTN].setSelected(true);
        // The Design toggle is both toolbar slot 0 and task button 0. It starts selected to match
        // the initial design mode.
        taskButtons[DESIGN_BTN] = toolBarButtons[DESIGN_BTN];
        toolBarButtons[DEBUG_BTN] = new ASAToolBarToggleButton(ASAPluginImageLoader.getImageIcon("debug", 1000));
        toolBarButtons[DEBUG_BTN].setToolTipText(Support.getString( "TTIP_DEBUG" ));
        taskButtons[DEBUG_BTN] = toolBarButtons[DEBUG_BTN];
        // group the task buttons so only one is selected at a time
        ButtonGroup toolBarGroup = new ButtonGroup();
        // The ButtonGroup makes the two toggles mutually exclusive, and a click moves the
        // selection at once. This is why actionPerformed reselects the other toggle when a mode
        // change is vetoed.
        toolBarGroup.add(toolBarButtons[DESIGN_BTN]);
        toolBarGroup.add(toolBarButtons[DEBUG_BTN]);

        toolBarButtons[2] = null; // a spacer

        // all the rest of the debugging buttons
        toolBarButtons[GO_BTN] = new ASAToolBarButton(ASAPluginImageLoader.getImageIcon("go", 1000));
        toolBarButtons[GO_BTN].setToolTipText(Support.getString( "TTIP_GO" ));
        toolBarButtons[4] = null; // a spacer
        toolBarButtons[INTO_BTN] = new ASAToolBarButton(ASAPluginImageLoader.getImageIcon("into", 1000));
        toolBarButtons[INTO_BTN].setToolTipText(Support.getString( "TTIP_STEP_INTO" ));
        toolBarButtons[OVER_BTN] = new ASAToolBarButton(ASAPluginImageLoader.getImageIcon("over", 1000));
        toolBarButtons[OVER_BTN].setToolTipText(Support.getString( "TTIP_STEP_OVER" ));
        toolBarButtons[OUT_BTN] = new ASAToolBarButton(ASAPluginImageLoader.getImageIcon("out", 1000));
        toolBarButtons[OUT_BTN].setToolTipText(Support.getString( "TTIP_STEP_OUT" ));
        toolBarButtons[TO_CURSOR_BTN] = new ASAToolBarButton(ASAPluginImageLoader.getImageIcon("runtocursor", 1000));
        toolBarButtons[TO_CURSOR_BTN].setToolTipText(Support.getString( "TTIP_RUN_TO_CURSOR" ));
        toolBarButtons[9] = null; // a spacer
        toolBarButtons[EXECUTION_POINT_BTN] = new ASAToolBarButton(ASAPluginImageLoader.getImageIcon("executionpoint", 1000));
        toolBarButtons[EXECUTION_POINT_BTN].setToolTipText(Support.getString( "TTIP_SHOW_EXECUTION_POINT" ));
        toolBarButtons[11] = null; // a spacer
        toolBarButtons[ADD_WATCH] = new ASAToolBarButton(ASAPluginImageLoader.getImageIcon("watch", 1000));
        toolBarButtons[ADD_WATCH].setToolTipText(Support.getString( "TTIP_ADD_WATCH" ));
        toolBarButtons[BREAKPOINTS] = new ASAToolBarButton(ASAPluginImageLoader.getImageIcon("breakpointlist", 1000));
        toolBarButtons[BREAKPOINTS].setToolTipText(Support.getString( "TTIP_BREAKPOINTS" ));

        // create menus
        // add the two radio buttons (Design and Debug) to the task menu
        menus[0] = new SybMenu(Support.getString( "MNAM_TASK" ));
        // menusWithDebug[0] is the same SybMenu object as menus[0], so both menu sets show one
        // shared task menu and one Design/Debug selection.
        menusWithDebug[0] = menus[0];
        taskMenuItems[DESIGN_MENUITEM] = new SybRadioButtonMenuItem(Support.getString( "MENU_DESIGN" ));
        taskMenuItems[DESIGN_MENUITEM].setIcon(ASAPluginImageLoader.getImageIcon("design", 1003));
        taskMenuItems[DESIGN_MENUITEM].setSelected(true);
        menus[0].add(taskMenuItems[DESIGN_MENUITEM]);
        menusWithDebug[0].add(taskMenuItems[DESIGN_MENUITEM]);
        taskMenuItems[DEBUG_MENUITEM] = new SybRadioButtonMenuItem(Support.getString( "MENU_DEBUG" ));
        taskMenuItems[DEBUG_MENUITEM].setIcon(ASAPluginImageLoader.getImageIcon("debug", 1003));
        menus[0].add(taskMenuItems[DEBUG_MENUITEM]);
        menusWithDebug[0].add(taskMenuItems[DEBUG_MENUITEM]);
        ButtonGroup menuGroup = new ButtonGroup();
        // This ButtonGroup keeps the two radio menu items exclusive. It is separate from the
        // toolbar group, so actionPerformed sets both the menu item and the toolbar button
        // explicitly.
        menuGroup.add(taskMenuItems[DESIGN_MENUITEM]);
        menuGroup.add(taskMenuItems[DEBUG_MENUITEM]);
        // add the stuff to the debug menu
        menusWithDebug[DEBUG_MENU] = new SybMenu(Support.getString( "MNAM_DEBUG" ));
        menuItems[GO_MENUITEM] = new SybMenuItem(Support.getString( "MENU_GO" ));
        menuItems[GO_MENUITEM].setIcon(ASAPluginImageLoader.getImageIcon("go", 1003));
        // Go keeps its F5 accelerator on every platform; only the step and run to cursor items
        // skip theirs on Mac OS below.
        menuItems[GO_MENUITEM].setAccelerator(GO_KS);
        menusWithDebug[DEBUG_MENU].add(menuItems[GO_MENUITEM]);
        menusWithDebug[DEBUG_MENU].addSeparator();
        menuItems[STEP_INTO_MENUITEM] = new SybMenuItem(Support.getString( "MENU_STEP_INTO" ));
        menuItems[STEP_INTO_MENUITEM].setIcon(ASAPluginImageLoader.getImageIcon("into", 1003));
        // no accelerator on Mac OS
        if (!Platform.isMacOS()) {
            menuItems[STEP_INTO_MENUITEM].setAccelerator(STEP_INTO_KS);
        }
        menusWithDebug[DEBUG_MENU].add(menuItems[STEP_INTO_MENUITEM]);
        menuItems[STEP_OVER_MENUITEM] = new SybMenuItem(Support.getString( "MENU_STEP_OVER" ));
        menuItems[STEP_OVER_MENUITEM].setIcon(ASAPluginImageLoader.getImageIcon("over", 1003));
        // no accelerator on Mac OS
        if (!Platform.isMacOS()) {
            menuItems[STEP_OVER_MENUITEM].setAccelerator(STEP_OVER_KS);
        }
        menusWithDebug[DEBUG_MENU].add(menuItems[STEP_OVER_MENUITEM]);
        menuItems[STEP_OUT_MENUITEM] = new SybMenuItem(Support.getString( "MENU_STEP_OUT" ));
        menuItems[STEP_OUT_MENUITEM].setIcon(ASAPluginImageLoader.getImageIcon("out", 1003));
        // no accelerator on Mac OS
        if (!Platform.isMacOS()) {
            menuItems[STEP_OUT_MENUITEM].setAccelerator(STEP_OUT_KS);
        }
        menusWithDebug[DEBUG_MENU].add(menuItems[STEP_OUT_MENUITEM]);
        menuItems[RUN_TO_CURSOR_MENUITEM] = new SybMenuItem(Support.getString( "MENU_RUN_TO_CURSOR" ));
        menuItems[RUN_TO_CURSOR_MENUITEM].setIcon(ASAPluginImageLoader.getImageIcon("runtocursor", 1003));
        // no accelerator on Mac OS
        if (!Platform.isMacOS()) {
            menuItems[RUN_TO_CURSOR_MENUITEM].setAccelerator(RUN_TO_CURSOR_KS);
        }
        menusWithDebug[DEBUG_MENU].add(menuItems[RUN_TO_CURSOR_MENUITEM]);
        menusWithDebug[DEBUG_MENU].addSeparator();
        menuItems[EXECUTION_POINT_MENUITEM] = new SybMenuItem(Support.getString( "MENU_SHOW_EXECUTION_POINT" ));
        menuItems[EXECUTION_POINT_MENUITEM].setIcon(ASAPluginImageLoader.getImageIcon("executionpoint", 1003));
        menusWithDebug[DEBUG_MENU].add(menuItems[EXECUTION_POINT_MENUITEM]);
        menusWithDebug[DEBUG_MENU].addSeparator();
        menuItems[ADD_WATCH_MENUITEM] = new SybMenuItem(Support.getString( "MENU_ADD_WATCH" ));
        menuItems[ADD_WATCH_MENUITEM].setIcon(ASAPluginImageLoader.getImageIcon("watch", 1003));
        menusWithDebug[DEBUG_MENU].add(menuItems[ADD_WATCH_MENUITEM]);
        menuItems[BREAKPOINTS_MENUITEM] = new SybMenuItem(Support.getString( "MENU_BREAKPOINTS" ));
        menuItems[BREAKPOINTS_MENUITEM].setIcon(ASAPluginImageLoader.getImageIcon("breakpointlist", 1003));
        menusWithDebug[DEBUG_MENU].add(menuItems[BREAKPOINTS_MENUITEM]);
        menuItems[QUERY_WINDOW_MENUITEM] = new SybMenuItem(Support.getString( "MENU_QUERY_WINDOW" ));
        menuItems[QUERY_WINDOW_MENUITEM].setIcon(ASAPluginImageLoader.getImageIcon("blank", 1003));
        menusWithDebug[DEBUG_MENU].add(menuItems[QUERY_WINDOW_MENUITEM]);
        menusWithDebug[DEBUG_MENU].addSeparator();
        menuItems[SOURCE_PATH_MENUITEM] = new SybMenuItem(Support.getString( "MENU_SOURCE_PATH_WINDOW" ));
        menuItems[SOURCE_PATH_MENUITEM].setIcon(ASAPluginImageLoader.getImageIcon("blank", 1003));
        menusWithDebug[DEBUG_MENU].add(menuItems[SOURCE_PATH_MENUITEM]);

        // disable the debug buttons and menus
        enableDebuggerButtonsAndMenus( DISABLED_STATE );
        // The constructor resets the static mode flag itself, so a new instance starts in design
        // mode whatever an earlier instance left.
        currentlyDebugging = false;

        // install the buttons and menus now
        Support.getViewerSupport().setToolBarJComponents(taskButtons, Support.getProvider());
        // Design mode shows only the two task buttons and the task menu; actionPerformed installs
        // the debug toolbar and menu later.
        Support.getViewerSupport().setTopLevelJMenus(menus, Support.getProvider());

        // hookup mouse listeners so the status bar can be used
        // and the actions
        ((Component)taskMenuItems[DESIGN_MENUITEM]).addMouseListener(this);
        ((Component)taskMenuItems[DEBUG_MENUITEM]).addMouseListener(this);
        taskMenuItems[DESIGN_MENUITEM].addActionListener(this);
        taskMenuItems[DEBUG_MENUITEM].addActionListener(this);
        toolBarButtons[DESIGN_BTN].addActionListener(this);
        toolBarButtons[DEBUG_BTN].addActionListener(this);
        ((Component)menuItems[SOURCE_PATH_MENUITEM]).addMouseListener(this);
        // Only the task controls and the Source Path item are wired to this object. Go, step, run
        // to cursor and execution point get DatabaseDebugger listeners through
        // listenToDebuggerComponents.
        menuItems[SOURCE_PATH_MENUITEM].addActionListener(this);

        // a hash table full of database keys for the viewer frame
        _databases = new Hashtable();
        // create the hashtable that will hold the DatabaseDebugger objects
        _databaseDebuggers = new Hashtable();
        // to be update the DatabaseDebugger objects listening to the debugger when
        // the viewer changes modes
        _debugModeChangeListeners = new Vector();

        // the debugger details panel
        _debuggerDetails = new DebuggerDetails();
        // recall if the design panel as visibile or not
        String state = Support.getProfile().readString( SHOW_DESIGN_DETAILS );
        // Any stored value other than "1", including no value, leaves the design panel hidden.
        _showDesignPanel = ((state != null) && state.equals("1")) ? (true) : (false);

        // restore source path
        String sourcePath = Support.getProfile().readString(JAVA_SOURCE_PATH);
        if(sourcePath != null) {
            // A missing JavaSourcePath entry keeps the initial empty string.
            setJavaSourcePath(sourcePath);
        }

        // get the details panel and install it (using the current visibilty)
        // this will be replaced with a debugger details panel when debugging is enabled
        installDesignModeDetailsPanel();
    }

    /**
     * Stores the path and pushes it to every existing debugger. A DebugException from one debugger
     * is ignored so the others still get the path. Debuggers created later receive the stored path
     * in createDatabaseDebugger, and again each time debug mode is entered.
     */
    synchronized void setJavaSourcePath(String path) {
        _javaSourcePath = path;
        if(_databaseDebuggers != null) {
            Enumeration elements = _databaseDebuggers.elements();
            while(elements.hasMoreElements()) {
                DatabaseDebugger db = (DatabaseDebugger)elements.nextElement();
                try {
                    db.getDebugger().setJavaSourcePath(path);
                } catch(DebugException ignored) {}
            }
        }
    }

    String getJavaSourcePath() {
        return _javaSourcePath;
    }

    /**
     * Ends the session of every debugger and clears each one's current connection; actionPerformed
     * calls it when switching back to design mode. The registered databases and the debugger
     * objects stay for the next switch to Debug.
     */
    synchronized void stopDebugging() {
        if(_databaseDebuggers != null) {
            Enumeration elements = _databaseDebuggers.elements();
            while(elements.hasMoreElements()) {
                DatabaseDebugger debugger = (DatabaseDebugger)elements.nextElement();
                debugger.stopDebugging();
                debugger.setCurrentConn(null);
            }
        }
    }

    /**
     * Tears down in this order: save panel visibility and source path to the profile, unhook this
     * object's listeners, remove the toolbar and menus, release and forget each debugger, clear
     * the registries and panels, and rewrite the persisted breakpoints. Afterwards the maps,
     * listener list, panels and breakpoint list are null, so no other method that uses them may
     * run on this object.
     */
    void releaseResources() {
        // While debugging, the bottom component is the debugger panel, so its visibility says
        // nothing about the design panel. In that case the value remembered on entering debug mode
        // is kept.
        if(!isDebugging()) {
            // if not debugging the set the visibility on the data panel
            rememberDesignModeDetailsPanelVisibility();
        }

        // store the visibility in the profile file
        Support.getProfile().writeString(SHOW_DESIGN_DETAILS, _showDesignPanel ? "1" : "0");
        Support.getProfile().writeString(JAVA_SOURCE_PATH, getJavaSourcePath());

        // uninstall mouse and action listeners
        ((Component)taskMenuItems[DESIGN_MENUITEM]).removeMouseListener(this);
        ((Component)taskMenuItems[DEBUG_MENUITEM]).removeMouseListener(this);
        taskMenuItems[DESIGN_MENUITEM].removeActionListener(this);
        taskMenuItems[DEBUG_MENUITEM].removeActionListener(this);
        toolBarButtons[DESIGN_BTN].removeActionListener(this);
        toolBarButtons[DEBUG_BTN].removeActionListener(this);
        ((Component)menuItems[SOURCE_PATH_MENUITEM]).removeMouseListener(this);
        menuItems[SOURCE_PATH_MENUITEM].removeActionListener(this);

        // un-install the buttons and menus
        Support.getViewerSupport().setToolBarJComponents(null, Support.getProvider());
        Support.getViewerSupport().setTopLevelJMenus(null, Support.getProvider());

        // release any resources used by the DatabaseDebugger objects
        if(_databaseDebuggers != null) {
            Enumeration elements = _databaseDebuggers.elements();
            while(elements.hasMoreElements()) {
                DatabaseDebugger debugger = (DatabaseDebugger)elements.nextElement();
                debugger.releaseResources();
            }
            _databaseDebuggers.clear();
        }
        _databaseDebuggers = null;
        _debugModeChangeListeners.clear(); _debugModeChangeListeners=null;
        _databases.clear(); _databases = null;
        // release the details panels
        _debuggerDetails.releaseResources(); _debuggerDetails = null;
        if(_designDetails != null) { _designDetails.releaseResources(); _designDetails = null; }
        // save breakpoints
        persistBreakpoints();
        // Breakpoints are written just above, before the list is emptied. Clearing the static list
        // also empties it for every caller that got it from getAllBreakpoints, since that method
        // returns this same list.
        allBreakpoints.clear();
        allBreakpoints = null;

    }

    /**
     * Stores the database under its server-plus-database key; a later registration with the same
     * names replaces the entry, so the last user id wins. In debug mode the debugger is created at
     * once; in design mode it is created when the user switches to Debug.
     */
    synchronized void registerDatabase( DatabaseBO bo ) {
        // store this bo
        DatabaseKey key = new DatabaseKey(bo.getServer().getName(),
                                          bo.getDatabase().getName(),
                                          bo.getDatabase().getUserId());
        _databases.put(key.getKey(), key);
        if(isDebugging()) {
            createDatabaseDebugger( bo );
        }
    }

    /**
     * Creates at most one DatabaseDebugger per server-plus-database key; if an entry exists,
     * nothing happens. The new debugger is stored, given the current Java source path and added as
     * a mode-change listener, so it is asked before and told after each switch. A DebugException
     * from construction or from setting the path is shown as an error; in the second case the
     * debugger is already stored.
     */
    private synchronized void createDatabaseDebugger( DatabaseBO bo ) {
        String key = DatabaseKey.createKey(bo.getServer().getName(),
                                           bo.getDatabase().getName());
        try {
            if(_databaseDebuggers.get(key) == null) { // only create it once
                DatabaseDebugger debugger = new DatabaseDebugger(((SCViewerSupport2)Support.getViewerSupport()).getViewerFrame(), bo);
                _databaseDebuggers.put(key, debugger);
                // set the java source path to use for debugging
                debugger.getDebugger().setJavaSourcePath( getJavaSourcePath());
                // register this debugger as a listener for a mode change
                addDebugModeChangeListener( debugger );
            }
        } catch( DebugException de ) {
            // the debugger object didn't get created
            Support.showDetailsError(de,Support.getString( "DATABASE_DEBUGGER_ERRM_CREATE_FAILED" ));
        }
    }

    /**
     * Removes the debugger from the details panel with the force flag set. It then drops the
     * database registration, so a later switch to Debug will not recreate it, and destroys the
     * debugger. A null argument does nothing.
     */
    synchronized void destroyDebuggerAndUnregisterDatabase( DatabaseDebugger debugger ) {
        if( debugger == null ) return;
        // force remove the debugger session
        getDebuggerDetails().removeDatabaseDebugger(debugger, true);
        // forget the database
        _databases.remove(DatabaseKey.createKey(debugger.getServerName(),
                                                debugger.getDatabaseName()));
        // destroy the debugger
        destroyDatabaseDebugger( debugger );
    }

    /**
     * Listeners are kept in registration order, which is the order in which they are asked and
     * then notified. The Vector accepts duplicates, so a listener added twice is called twice.
     */
    void addDebugModeChangeListener( ModeChangeListener listener ) {
        _debugModeChangeListeners.add( listener );
    }

    /**
     * Vector.remove drops only the first occurrence of the listener.
     */
    void removeDebugModeChangeListener( ModeChangeListener listener ) {
        _debugModeChangeListeners.remove( listener );
    }

    /**
     * Unlinks the debugger from the map, when the map still exists, and from mode-change
     * notifications before calling its releaseResources. After this, no later mode switch reaches
     * a released debugger.
     */
    private synchronized void destroyDatabaseDebugger( DatabaseDebugger debugger ) {
        if( debugger != null ) {
            if(_databaseDebuggers != null) {
                // forget this debugger
                _databaseDebuggers.remove(DatabaseKey.createKey(debugger.getServerName(),
                                                                debugger.getDatabaseName()));
            }
            // no more change in mode
            removeDebugModeChangeListener( debugger );
            // have the debugger release any resources it is holding on to
            debugger.releaseResources();
        }
    }

    /**
     * The three lookups resolve to the same server-plus-database key. They return null when no
     * debugger exists for it, which is always the case before debug mode has first been entered.
     */
    DatabaseDebugger getDatabaseDebugger( DatabaseBO bo ) {
        return getDatabaseDebugger(DatabaseKey.createKey(bo.getServer().getName(),
                                                         bo.getDatabase().getName()));
    }

    DatabaseDebugger getDatabaseDebugger( String serverName,
                                          String databaseName ) {
        return getDatabaseDebugger(DatabaseKey.createKey(serverName,databaseName));
    }

    private DatabaseDebugger getDatabaseDebugger( String key ) {
        return (DatabaseDebugger)_databaseDebuggers.get(key);
    }

    /**
     * Returns the shared list itself, not a copy. Changes made by callers are what
     * persistBreakpoints later writes.
     */
    synchronized ArrayList getAllBreakpoints() {
        return allBreakpoints;
    }

    // returns the breakpoints for this database
    synchronized ArrayList getBreakpoints( DatabaseDebugger debugger ) {
        // Collects the breakpoints whose server and database names match into a new list; the user
        // id is not compared. Walking backwards reverses their order: [A(db1), B(db2), C(db1)]
        // gives [C, A] for db1's debugger.
        ArrayList breakpoints = new ArrayList();

        for(int idx=allBreakpoints.size()-1; idx >= 0; idx--) {
            BreakpointInfo info = (BreakpointInfo)allBreakpoints.get(idx);
            if(info.serverName.equals(debugger.getServerName()) &&
               info.databaseName.equals(debugger.getDatabaseName())) {
                breakpoints.add( info );
            }
        }

        return breakpoints;
    }

    synchronized void addBreakpoint(BreakpointInfo bpInfo) {
        // Appends with no duplicate check. Later lookups match a breakpoint by server, database,
        // procedure key id and line.
        allBreakpoints.add(bpInfo);
    }

    synchronized void removeBreakpoint(BreakpointInfo bpInfo) {
        // A breakpoint matches when its server name, database name, procedure key id and line all
        // equal bpInfo's; condition, count, enabled flag and user id are ignored. Iterating from
        // the end lets a removal happen without skipping the element that slides into the current
        // index.
        for(int idx=allBreakpoints.size()-1; idx >= 0; idx--) {
            BreakpointInfo info = (BreakpointInfo)allBreakpoints.get(idx);
            if(info.serverName.equals(bpInfo.serverName) && info.databaseName.equals(bpInfo.databaseName)) {
                if(((DebugPositionInfo)info.bi).getProcedureKeyId() == ((DebugPositionInfo)bpInfo.bi).getProcedureKeyId() &&
                    ((DebugPositionInfo)info.bi).getLine() == ((DebugPositionInfo)bpInfo.bi).getLine()) {
                    allBreakpoints.remove(info);
                }
            }
        }
    }

    /**
     * Uses the same match rule as removeBreakpoint and copies bpInfo into every matching entry
     * through update. List order is unchanged, and if nothing matches, nothing changes.
     */
    synchronized void updateBreakpoint(BreakpointInfo bpInfo) {
        for(int idx=0; idx < allBreakpoints.size(); idx++) {
            BreakpointInfo info = (BreakpointInfo)allBreakpoints.get(idx);
            if(info.serverName.equals(bpInfo.serverName) && info.databaseName.equals(bpInfo.databaseName)) {
                if(((DebugPositionInfo)info.bi).getProcedureKeyId() == ((DebugPositionInfo)bpInfo.bi).getProcedureKeyId() &&
                    ((DebugPositionInfo)info.bi).getLine() == ((DebugPositionInfo)bpInfo.bi).getLine()) {
                    info.update(bpInfo);
                }
            }
        }
    }

    /**
     * Replaces the shared list with the given one, then gives each existing debugger its own
     * sublist. Every debugger gets an entry first, so a debugger with no breakpoints receives an
     * empty list. Breakpoints for databases without a debugger stay in the shared list but are
     * sent nowhere. Example: with debuggers for db1 and db2 and breakpoints [A(db1), B(db3)], db1
     * gets [A], db2 gets [], and B is only kept.
     */
    synchronized void updateAllBreakpoints(ArrayList breakpoints) throws DebugException {
        allBreakpoints = breakpoints;
        // sort breakpoints per database
        Hashtable sortedBreakpoints = new Hashtable();
        if(_databaseDebuggers != null) {
            for(Enumeration keys = _databaseDebuggers.elements(); keys.hasMoreElements();) {
                // The keys of this table are the debugger objects themselves, not key strings.
                sortedBreakpoints.put((DatabaseDebugger)keys.nextElement(),new ArrayList());
            }

            for(int idx=0; idx < allBreakpoints.size(); idx++) {
                BreakpointInfo bpi = (BreakpointInfo)allBreakpoints.get(idx);
                DatabaseDebugger debugger = getDatabaseDebugger(bpi.serverName, bpi.databaseName);
                if(debugger != null) {
                    ((ArrayList)sortedBreakpoints.get(debugger)).add(bpi);
                }
            }

            for(Enumeration keys = sortedBreakpoints.keys(); keys.hasMoreElements();) {
                DatabaseDebugger debugger = (DatabaseDebugger)keys.nextElement();
                // A DebugException from one debugger propagates. Debuggers not yet reached by the
                // enumeration then get no update, although allBreakpoints has already been
                // replaced.
                debugger.updateBreakpoints((ArrayList)sortedBreakpoints.get(debugger));
            }
        }
    }

    /**
     * Rebuilds the list from sub-profiles whose names start with Breakpoint_ and skips all others.
     * Because the checks are nested, a breakpoint is kept only if server, database, user id,
     * procedure name, procedure key id and line are all present. Any exception, such as a
     * non-numeric key id, line or count, drops just that breakpoint.
     */
    private void getPersistedBreakpoints() {
        allBreakpoints = new ArrayList();
        String[] breakpoints = Support.getProfile().getSubProfileNames();
        if( breakpoints != null ) {
            for( int idx = 0; idx < breakpoints.length; ++idx ) {
                if( !breakpoints[idx].startsWith(DEBUGGER_BREAKPOINT) ) continue;
                // The blank initial values do not survive, since the breakpoint is added only
                // after every required value has been read into it.
                BreakpointInfo brInfo = new BreakpointInfo("","","","",new BreakInfo(0L,0,"",0,false));
                SCProfile bpProf = Support.getProfile().openSubProfile(breakpoints[idx]);
                try {
                    String value;
                    if((value = bpProf.readString(SERVER_NAME)) != null) {
                        brInfo.serverName = value;
                        if((value = bpProf.readString(DATABASE_NAME)) != null) {
                            brInfo.databaseName = value;
                            if((value = bpProf.readString(USER_ID)) != null) {
                                brInfo.userId = value;
                                if((value = bpProf.readString(PROC_NAME)) != null) {
                                    brInfo.procName = value;
                                    if((value = bpProf.readString(PROC_KEY_ID)) != null) {
                                        ((DebugPositionInfo)brInfo.bi).setProcedureKeyId(Integer.parseInt(value));
                                        if((value = bpProf.readString(LINE)) != null) {
                                            ((DebugPositionInfo)brInfo.bi).setLine(Integer.parseInt(value));
                                            // optional parts
                                            if((value = bpProf.readString(CONDITION)) == null) {value = "";}
                                            brInfo.bi.setCondition(value);
                                            // Missing optional values default to an empty
                                            // condition and a count of 0. Enabled is true only
                                            // when stored as "1", so a missing or different value
                                            // loads the breakpoint disabled.
                                            if((value = bpProf.readString(COUNT)) == null) {value = "0";}
                                            brInfo.bi.setCount(Integer.parseInt(value));
                                            value = bpProf.readString(ENABLED);
                                            brInfo.bi.setEnabled((value != null && value.equals("1")));
                                            allBreakpoints.add(brInfo);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch(Exception e) { /* just drop the breakpoint */ }
             }
        }
    }

    /**
     * Deletes every existing Breakpoint_ sub-profile, then writes one per list entry named by its
     * index, so the profile mirrors the list exactly. Example: if five were saved before and three
     * exist now, Breakpoint_0 to Breakpoint_2 are written, and the old Breakpoint_3 and
     * Breakpoint_4 are gone instead of being loaded next time.
     */
    private void persistBreakpoints() {
        // first remove all of the profiles
        String[] breakpoints = Support.getProfile().getSubProfileNames();
        if( breakpoints != null ) {
            for(int idx=0; idx <breakpoints.length; ++idx) {
                if(breakpoints[idx].startsWith(DEBUGGER_BREAKPOINT)) {
                    Support.getProfile().deleteSubProfile(breakpoints[idx]);
                }
            }
        }
        // now add all the breakpoints as profiles
        for(int idx=0; idx < allBreakpoints.size(); ++idx) {
            BreakpointInfo brInfo = (BreakpointInfo)allBreakpoints.get(idx);
            String subProfileName = new StringBuffer(DEBUGGER_BREAKPOINT).append(String.valueOf(idx)).toString();
            SCProfile bpProf = Support.getProfile().openSubProfile(subProfileName);
            bpProf.writeString(SERVER_NAME, brInfo.serverName);
            bpProf.writeString(DATABASE_NAME, brInfo.databaseName);
            bpProf.writeString(USER_ID, brInfo.userId);
            bpProf.writeString(PROC_NAME, brInfo.procName);
            bpProf.writeString(PROC_KEY_ID, String.valueOf(((DebugPositionInfo)brInfo.bi).getProcedureKeyId()));
            bpProf.writeString(LINE, String.valueOf(((DebugPositionInfo)brInfo.bi).getLine()));
            bpProf.writeString(CONDITION, brInfo.bi.getCondition());
            bpProf.writeString(COUNT, String.valueOf(brInfo.bi.getCount()));
            bpProf.writeString(ENABLED, (brInfo.bi.isEnabled()) ? "1" : "0");
        }
    }

    DebuggerDetails getDebuggerDetails() { return _debuggerDetails; }
    /**
     * Sets the Go, step, run to cursor and execution point controls for one of the four state
     * constants and installs the matching toolbar: just the two task buttons for DISABLED_STATE,
     * the full array for the other three. Any other value changes only the query window item.
     */
    synchronized void enableDebuggerButtonsAndMenus( int state ) {
        // set the state of the debug buttons/menuitems
        if(state == DISABLED_STATE) {
            // disable all debug buttons/menus
            toolBarButtons[GO_BTN].setEnabled(false);
            toolBarButtons[INTO_BTN].setEnabled(false);
            toolBarButtons[OVER_BTN].setEnabled(false);
            toolBarButtons[OUT_BTN].setEnabled(false);
            toolBarButtons[TO_CURSOR_BTN].setEnabled(false);
            toolBarButtons[EXECUTION_POINT_BTN].setEnabled(false);
            Support.getViewerSupport().setToolBarJComponents(taskButtons, Support.getProvider());
            menuItems[GO_MENUITEM].setEnabled(false);
            menuItems[STEP_INTO_MENUITEM].setEnabled(false);
            menuItems[STEP_OVER_MENUITEM].setEnabled(false);
            menuItems[STEP_OUT_MENUITEM].setEnabled(false);
            menuItems[RUN_TO_CURSOR_MENUITEM].setEnabled(false);
            menuItems[EXECUTION_POINT_MENUITEM].setEnabled(false);
        } else if(state == WAIT_STATE) {
            // WAIT_STATE enables the controls only when the details panel reports a breakpoint,
            // and run to cursor stays off even then. Unlike the other states, this one also
            // installs the debugger details panel.
            boolean state2 = getDebuggerDetails().atBreakpoint();
            toolBarButtons[GO_BTN].setEnabled(state2);
            toolBarButtons[INTO_BTN].setEnabled(state2);
            toolBarButtons[OVER_BTN].setEnabled(state2);
            toolBarButtons[OUT_BTN].setEnabled(state2);
            toolBarButtons[TO_CURSOR_BTN].setEnabled(false);
            toolBarButtons[EXECUTION_POINT_BTN].setEnabled(state2);
            Support.getViewerSupport().setToolBarJComponents(toolBarButtons, Support.getProvider());
            menuItems[GO_MENUITEM].setEnabled(state2);
            menuItems[STEP_INTO_MENUITEM].setEnabled(state2);
            menuItems[STEP_OVER_MENUITEM].setEnabled(state2);
            menuItems[STEP_OUT_MENUITEM].setEnabled(state2);
            menuItems[RUN_TO_CURSOR_MENUITEM].setEnabled(false);
            menuItems[EXECUTION_POINT_MENUITEM].setEnabled(getDebuggerDetails().atBreakpoint());
            // install the debugger details panel
            installDebugModeDetailsPanel();
        } else if(state == RUNNING_STATE) {
            // disable all debug buttons/menus
            toolBarButtons[GO_BTN].setEnabled(false);
            toolBarButtons[INTO_BTN].setEnabled(false);
            toolBarButtons[OVER_BTN].setEnabled(false);
            toolBarButtons[OUT_BTN].setEnabled(false);
            toolBarButtons[TO_CURSOR_BTN].setEnabled(false);
            toolBarButtons[EXECUTION_POINT_BTN].setEnabled(false);
            // The full debug toolbar stays installed while running, even though all of its
            // stepping controls are disabled.
            Support.getViewerSupport().setToolBarJComponents(toolBarButtons, Support.getProvider());
            menuItems[GO_MENUITEM].setEnabled(false);
            menuItems[STEP_INTO_MENUITEM].setEnabled(false);
            menuItems[STEP_OVER_MENUITEM].setEnabled(false);
            menuItems[STEP_OUT_MENUITEM].setEnabled(false);
            menuItems[RUN_TO_CURSOR_MENUITEM].setEnabled(false);
            menuItems[EXECUTION_POINT_MENUITEM].setEnabled(false);
        }else if(state == BREAKPOINT_STATE) {
            // enable all debug buttons/menus
            toolBarButtons[GO_BTN].setEnabled(true);
            toolBarButtons[INTO_BTN].setEnabled(true);
            toolBarButtons[OVER_BTN].setEnabled(true);
            toolBarButtons[OUT_BTN].setEnabled(true);
            toolBarButtons[TO_CURSOR_BTN].setEnabled(true);
            toolBarButtons[EXECUTION_POINT_BTN].setEnabled(true);
            Support.getViewerSupport().setToolBarJComponents(toolBarButtons, Support.getProvider());
            menuItems[GO_MENUITEM].setEnabled(true);
            menuItems[STEP_INTO_MENUITEM].setEnabled(true);
            menuItems[STEP_OVER_MENUITEM].setEnabled(true);
            menuItems[STEP_OUT_MENUITEM].setEnabled(true);
            menuItems[RUN_TO_CURSOR_MENUITEM].setEnabled(true);
            menuItems[EXECUTION_POINT_MENUITEM].setEnabled(true);
        }
        // the query window follows the state of the go menu item
        menuItems[QUERY_WINDOW_MENUITEM].setEnabled(menuItems[GO_MENUITEM].isEnabled());
    }

    /**
     * With state true, the debugger becomes mouse and action listener of the six debug menu items
     * and action listener of the six matching toolbar buttons; false removes it from all of them.
     * Removing first means repeated true calls leave one registration per control, since Swing
     * delivers an event once for each add.
     */
    synchronized void listenToDebuggerComponents( DatabaseDebugger debugger, boolean state ) {
        if(state) {
            // remove this debugger's listeners first so they are not added twice
            listenToDebuggerComponents(debugger, false);
            // add the listeners
            menuItems[GO_MENUITEM].addMouseListener(debugger);
            menuItems[STEP_INTO_MENUITEM].addMouseListener(debugger);
            menuItems[STEP_OVER_MENUITEM].addMouseListener(debugger);
            menuItems[STEP_OUT_MENUITEM].addMouseListener(debugger);
            menuItems[RUN_TO_CURSOR_MENUITEM].addMouseListener(debugger);
            menuItems[EXECUTION_POINT_MENUITEM].addMouseListener(debugger);
            menuItems[GO_MENUITEM].addActionListener(debugger);
            menuItems[STEP_INTO_MENUITEM].addActionListener(debugger);
            menuItems[STEP_OVER_MENUITEM].addActionListener(debugger);
            menuItems[STEP_OUT_MENUITEM].addActionListener(debugger);
            menuItems[RUN_TO_CURSOR_MENUITEM].addActionListener(debugger);
            menuItems[EXECUTION_POINT_MENUITEM].addActionListener(debugger);
            // hookup the toolbar items
            toolBarButtons[GO_BTN].addActionListener(debugger);
            toolBarButtons[INTO_BTN].addActionListener(debugger);
            toolBarButtons[OVER_BTN].addActionListener(debugger);
            toolBarButtons[OUT_BTN].addActionListener(debugger);
            toolBarButtons[TO_CURSOR_BTN].addActionListener(debugger);
            toolBarButtons[EXECUTION_POINT_BTN].addActionListener(debugger);
        } else {
            // remove the debug related listeners
            menuItems[GO_MENUITEM].removeMouseListener(debugger);
            menuItems[STEP_INTO_MENUITEM].removeMouseListener(debugger);
            menuItems[STEP_OVER_MENUITEM].removeMouseListener(debugger);
            menuItems[STEP_OUT_MENUITEM].removeMouseListener(debugger);
            menuItems[RUN_TO_CURSOR_MENUITEM].removeMouseListener(debugger);
            menuItems[EXECUTION_POINT_MENUITEM].removeMouseListener(debugger);
            menuItems[GO_MENUITEM].removeActionListener(debugger);
            menuItems[STEP_INTO_MENUITEM].removeActionListener(debugger);
            menuItems[STEP_OVER_MENUITEM].removeActionListener(debugger);
            menuItems[STEP_OUT_MENUITEM].removeActionListener(debugger);
            menuItems[RUN_TO_CURSOR_MENUITEM].removeActionListener(debugger);
            menuItems[EXECUTION_POINT_MENUITEM].removeActionListener(debugger);
            // remove the listeners
            toolBarButtons[GO_BTN].removeActionListener(debugger);
            toolBarButtons[INTO_BTN].removeActionListener(debugger);
            toolBarButtons[OVER_BTN].removeActionListener(debugger);
            toolBarButtons[OUT_BTN].removeActionListener(debugger);
            toolBarButtons[TO_CURSOR_BTN].removeActionListener(debugger);
            toolBarButtons[EXECUTION_POINT_BTN].removeActionListener(debugger);
        }
    }

    /**
     * Asks each mode-change listener in order and stops at the first one that returns false. With
     * no listeners the change is allowed.
     */
    private synchronized boolean canDebuggingModeChange( boolean isDebugging ) {
        boolean state = true; // change allowed unless a listener objects
        // ask listeners if they want to prevent a change
        ModeChangeListener listener;
        Enumeration l = _debugModeChangeListeners.elements();
        while(l.hasMoreElements()) {
            listener = (ModeChangeListener)l.nextElement();
            boolean state2 = listener.canModeChange();
            if(state2 == false) { state  = false; break; }
        }

        return state;
    }

    /**
     * Tells every listener the new mode in registration order. actionPerformed calls it only after
     * canDebuggingModeChange agreed and the menus and toolbar were swapped.
     */
    private synchronized void notifyOfDebuggingModeChange( boolean isDebugging ) {
        // notify listeners of the change
        ModeChangeListener listener;
        Enumeration l = _debugModeChangeListeners.elements();
        while(l.hasMoreElements()) {
            listener = (ModeChangeListener)l.nextElement();
            listener.modeChanged(isDebugging);
        }
    }

    /**
     * Makes connInfo the current connection of the debugger for serverName and databaseName and
     * clears it on every other debugger, so at most one debugger holds a current connection
     * afterwards. If no debugger matches, all are cleared; if the registry is null, nothing
     * happens.
     */
    void changeCurrentConn( DBConnectionInfo connInfo,
                            String           serverName,
                            String           databaseName,
                            boolean          isConnected ) {
        Enumeration deb;
        DatabaseDebugger debugger;
        DatabaseDebugger currentDebugger = null;

        if(_databaseDebuggers != null) {
            // find debugger for this database
            currentDebugger = (DatabaseDebugger)_databaseDebuggers.get(DatabaseKey.createKey(serverName, databaseName));
            // get a list of all the debuggers and clear the current connection for those that aren't the current debugger
            deb = _databaseDebuggers.elements();
            while( deb.hasMoreElements()) {
                debugger = (DatabaseDebugger)deb.nextElement();
                if(debugger != currentDebugger) {
                    debugger.setCurrentConn(null);
                }
            }
            // let the current debugger know about its current connection info
            if(currentDebugger != null) {
                currentDebugger.setCurrentConn(connInfo);
            }
        }
    }

    /**
     * Reads the static flag, so it reports the mode shared by all instances.
     */
    static boolean isDebugging() {
        return currentlyDebugging;
    }

    /**
     * Turns off DB message logging in the design panel only when that panel was being shown. It
     * then installs the debugger details panel as visible, whatever the design panel's remembered
     * visibility.
     */
    private void installDebugModeDetailsPanel() {
        // turn off DB logging while debugging
        if(_showDesignPanel) {
            getDesignDetails().enableDBMessageLogging(false);
        }

        Support.getViewerSupport().setBottomJComponent(
            getDebuggerDetails(), Support.getString("LABL_DEBUGGER_DETAILS"),
            Support.getString("MHNT_DEBUGGER_DETAILS"), Support.getProvider(),
            true
        );
    }

    /**
     * Restores the design panel with the remembered visibility, creating the panel on first use.
     */
    private void installDesignModeDetailsPanel() {
        // get the provider and install details panel
        Support.getViewerSupport().setBottomJComponent(getDesignDetails(), Support.getString("LABL_DESIGN_DETAILS"),
                                                       Support.getString("MHNT_DESIGN_DETAILS"), Support.getProvider(),
                                                       _showDesignPanel );
    }

    /**
     * Must run while the design panel is the installed bottom component, because it reads the
     * visibility of whatever bottom component is installed.
     */
    private void rememberDesignModeDetailsPanelVisibility() {
        // store the visbility information
        _showDesignPanel = Support.getViewerSupport().isBottomJComponentVisible(Support.getProvider());
    }

    DesignDetails getDesignDetails() {
        // lazy creation of the design details panel
        if(_designDetails == null) {
            _designDetails = new DesignDetails ();
        }
        return _designDetails;
    }

    // methods for the MouseListener interface
    public void mouseEntered(MouseEvent event) {
        // Shows a status bar hint for the two task items and the Source Path item, and leaves the
        // bar unchanged for other sources. mouseExited clears the bar for any source.
        if(event.getSource() == taskMenuItems[DESIGN_MENUITEM]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_DESIGN"));
        } else if(event.getSource() == taskMenuItems[DEBUG_MENUITEM]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_DEBUG"));
        } else if(event.getSource() == menuItems[SOURCE_PATH_MENUITEM]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString( "MHNT_SOURCE_PATH" ));
        }
    }

    public void mouseExited(MouseEvent event) { Support.getViewerSupport().setStatusBarMessage(null); }
    public void mousePressed(MouseEvent event) {}
    public void mouseReleased(MouseEvent event) {}
    public void mouseClicked(MouseEvent event) {}

    // methods for the ActionListener interface
    public void actionPerformed(ActionEvent evt) {
        // Handles three sources: Design, Debug and Source Path. Choosing the mode that is already
        // active does nothing beyond clearing the status bar.
        Enumeration e;
        DatabaseKey key;
        String keyStg;

        // clear old messages
        Support.getViewerSupport().setStatusBarMessage(null);

        // handle:
        //    * user selecting a task (Design or Debug)
        //    * user click Source Path on the Debug menu
        if(evt.getSource() == taskMenuItems[DESIGN_MENUITEM] ||
           evt.getSource() == toolBarButtons[DESIGN_BTN]) {
            // The flag is flipped before listeners are asked, so a listener that calls
            // isDebugging() inside canModeChange already sees the requested mode.
            if(isDebugging()) {
                currentlyDebugging = false; // turn off debugging now

                // ask the listeners whether the mode may change
                if(canDebuggingModeChange( currentlyDebugging )) {
                    // Steps in order: swap to the design menus and the task-only toolbar, notify
                    // listeners, stop every session, clear the details panel, then reinstall the
                    // design panel with its remembered visibility.
                    taskMenuItems[DESIGN_MENUITEM].setSelected(true);
                    toolBarButtons[DESIGN_BTN].setSelected(true);
                    Support.getViewerSupport().setTopLevelJMenus(menus, Support.getProvider());
                    Support.getViewerSupport().setToolBarJComponents(taskButtons, Support.getProvider());
                    notifyOfDebuggingModeChange( currentlyDebugging );
                    // stop all debugging sessions
                    stopDebugging();
                    // clear any state data
                    getDebuggerDetails().clearAll();
                    // install the design mode details panel
                    installDesignModeDetailsPanel();
                } else {
                    // Vetoed: restore the flag and reselect Debug, because the button groups moved
                    // the selection to Design when the user clicked.
                    currentlyDebugging = true;
                    taskMenuItems[DEBUG_MENUITEM].setSelected(true);
                    toolBarButtons[DEBUG_BTN].setSelected(true);
                }
            }
        } else if(evt.getSource() == taskMenuItems[DEBUG_MENUITEM] ||
                  evt.getSource() == toolBarButtons[DEBUG_BTN]) {
            if(!isDebugging()) {
                currentlyDebugging = true; // turn on debugging now

                // ask the listeners whether the mode may change
                if(canDebuggingModeChange( currentlyDebugging )) {
                    taskMenuItems[DEBUG_MENUITEM].setSelected(true);
                    toolBarButtons[DEBUG_BTN].setSelected(true);
                    Support.getViewerSupport().setTopLevelJMenus(menusWithDebug, Support.getProvider());
                    // The design panel's visibility must be read before
                    // installDebugModeDetailsPanel replaces the bottom component.
                    rememberDesignModeDetailsPanelVisibility();
                    installDebugModeDetailsPanel();
                    Support.getViewerSupport().setToolBarJComponents(toolBarButtons, Support.getProvider());
                    notifyOfDebuggingModeChange( currentlyDebugging );
                    // Existing debuggers refresh their connection lists and source path. The first
                    // DebugException ends this loop and shows one error, but the debugger creation
                    // below still runs.
                    try {
                        if(_databaseDebuggers != null) {
                            e = _databaseDebuggers.elements();
                            while(e.hasMoreElements()) {
                                DatabaseDebugger db = (DatabaseDebugger)e.nextElement();
                                // update the connection list
                                db.updateConnectionList();
                                // set the java source path to use for debugging
                                db.getDebugger().setJavaSourcePath( getJavaSourcePath());
                            }
                        }
                    } catch( DebugException de ) {
                        // the connection list could not be updated
                        Support.showDetailsError(de,Support.getString( "DATABASE_DEBUGGER_ERRM_UPDATE_CONN_FAILED" ));
                    }
                    // now create debuggers for all registered databases
                    DatabaseBO dbo;
                    ServerBO sbo;
                    // Creates a debugger for each registered database that still has a server node
                    // and a database node. The server node is found by server name, and the
                    // database node by the display name built from the database and user names;
                    // entries whose nodes are gone are skipped. createDatabaseDebugger does
                    // nothing for databases that already have a debugger.
                    keys: for(e = _databases.keys(); e.hasMoreElements(); ) {
                        // get the database key to see if a debugger has already been created
                        keyStg = (String)e.nextElement();
                        Object object = _databases.get(keyStg);
                        if(object == null) continue keys;
                        key = (DatabaseKey)object;
                        // find the server
                        sbo = Support.getProviderBO().findServerBO(key.serverName);
                        if(sbo == null) continue keys;
                        dbo = sbo.findDatabaseBO(DatabaseBO.getDisplayName(key.databaseName, key.userName));
                        if(dbo == null) continue keys;
                        createDatabaseDebugger( dbo );
                        // refresh the database node
                        dbo.refresh();
                    }
                } else {
                    // Vetoed: restore the flag and reselect Design, since the groups had moved the
                    // selection to Debug.
                    currentlyDebugging = false;
                    taskMenuItems[DESIGN_MENUITEM].setSelected(true);
                    toolBarButtons[DESIGN_BTN].setSelected(true);
                }
            }
        } else if(evt.getSource() == menuItems[SOURCE_PATH_MENUITEM]) {
            // show source path dialog
            DebuggerSourcePathDialog.open(((SCViewerSupport2)Support.getViewerSupport()).getViewerFrame(), this);
        }
    }
}
