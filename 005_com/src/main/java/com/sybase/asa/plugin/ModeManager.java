package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Server;
import com.sybase.asa.debugger.BreakInfo;
import com.sybase.asa.debugger.DBConnectionInfo;
import com.sybase.asa.debugger.DebugException;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolsToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.Platform;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybRadioButtonMenuItem;
import com.sybase.util.SybToolBarButton;
import com.sybase.util.SybToolBarToggleButton;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * A ModeManager object knows SQL Anywhere has three modes: Design,
 * Debug, and Profile. We can only be in one mode at a time.
 */
class ModeManager implements MouseListener, ActionListener, MenuListener
{

    /**
     * Keep track of all the databases that are available -- this is the list of all databases
     * that are loaded in the left-hand panel, whether they are connected or not.
     */
    private Hashtable _databases = null;
    
    /**
     * Keep track of all the DatabaseDebugger objects. There will be one per database you can
     * connect to right now. Hence, it's possible to have two sets of java debugging going on
     * at the same time.
     */
    private Hashtable _databaseDebuggers = null;
        
    /**
     * ModeChangeListeners are notified whenever our mode changes. Listeners can veto changing
     * modes if they need to. They get first dibs at it (via canModeChange).
     */
    private Vector _modeChangeListeners = null;
	
    /**
     * We need to keep track of information about debugging.
     * This data is stored in a DebuggerDetails object.
     */
     private DebuggerDetails _debuggerDetails = null;

    /**
     * We need to keep track of information about profiling. This is stored
     * in a ProfilingInformationDetails object.
     */
    private ProfilingInformationDetails _profilingInformationDetails = null;

    
    /**
     *	We also need to keep track of the Java source path ....
     */
    private String _javaSourcePath = "";

    /**
     * Possible states for the toolbar and menus enabling that is occurring to be in.  THE ORDER OF
     * THESE STATES IS IMPORTANT (at least between disabled and wait)
     * 
     * <dl>
     *    <dt>DISABLED_STATE
     *    </dt>
     *    <dd>No java debugging is occuring.  The go, step into, step over, step out and run to
     * cursor buttons/menu items should be disabled.  
     *    </dd>
     *    <dt>WAIT_STATE
     *    </dt>
     *    <dd>Somebody has connected to java in an external connection and may currently be at
     * a breakpoint.  The controls are enabled only while at a breakpoint.
     * </dd>
     *    <dt>RUNNING_STATE
     *    </dt>
     *    <dd>Somebody is running the java code at breakpoints and for during java calls.  During this
     * time the tools need to be disabled
     *    </dd>
     *    <dt>BREAKPOINT_STATE
     *    </dt>
     *    <dd>If someone hits into sql code then they become "attached" to the java code (via drop down
     * on the toolbar.  At this point they are free to move through the java code and and all the 
     * tools are available.
     *    </dd>
     * </dl> */
    static final int DISABLED_STATE = 0;
    static final int WAIT_STATE = 1;
    static final int RUNNING_STATE = 2;
    static final int BREAKPOINT_STATE = 3;

    /**
     * Are we currently debugging?
     */
    private static boolean currentlyDebugging = false;
    
    /**
     * Are we currently profiling?
     */
    private static boolean currentlyProfiling = false;

	/**
	 * Mode toolbar buttons. The tools button is a plain button, the
	 * design, debug and profile buttons are toggle buttons.
	 */
	static final int TOOLS_BTN = 0;
	static final int SEPARATOR_1 = 1;
	static final int DESIGN_BTN = 2;
	static final int DEBUG_BTN = 3;
	static final int PROFILE_BTN = 4;
	/**
	 * These arrays are static, so every instance shares them and each constructor call fills them
	 * again from scratch.
	 */
	static AbstractButton[] modeButtons = new AbstractButton[5];

	/**
	 * Buttons used when in Debugger mode
	 */
	static final int SEPARATOR_2 = 5;
	static final int GO_BTN = 6;
	static final int SEPARATOR_3 = 7;
	static final int INTO_BTN = 8;
	static final int OVER_BTN = 9;
	static final int OUT_BTN = 10;
	static final int TO_CURSOR_BTN = 11;
	static final int SEPARATOR_4 = 12;
	static final int EXECUTION_POINT_BTN = 13;
	static final int SEPARATOR_5 = 14;
	static final int ADD_WATCH = 15;
	static final int BREAKPOINTS = 16;

	/**
	 * Slots 0 to 4 hold the same components as modeButtons, and GO_BTN onward start at 6. This
	 * keeps the mode buttons in the same place when the toolbar is swapped.
	 */
	static AbstractButton[] debuggerButtons = new AbstractButton[17];
	
	/**
	 * Buttons used when in Profile mode
	 */
	 static final int PROF_WIZ_BTN = 6;
	 static final int SEPARATOR_6 = 7;
	 static final int PROF_OPEN_BTN = 8;
	 static final int PROF_SAVE_BTN = 9;
	 static final int PROF_CLOSE_BTN = 10;
	 static final int PROF_DELETE_BTN = 11;
	 static final int SEPARATOR_7 = 12;
	 static final int ISQL_BTN = 13;
	 static final int IC_BTN = 14;

	/**
	 * The PROF_* indices reuse the numbers 6 to 14 that the debugger constants also use. They are
	 * only meaningful in this array.
	 */
	static AbstractButton[] profileButtons = new AbstractButton[15];
	
	/**
     * We use menu items to implement a radio-button mechanism.  set up a menu, a set of menuItems, and a 
     * buttonGroup to tie the items together.
     * 
     * <dl>
     *    <dt>modeMenu
     *    </dt>
     *    <dd>The main mode menu
     *    </dd>
     *    <dt>debugMenu
     *    </dt>
     *    <dd>The menu option available in debug mode
     *    </dd>
     *    <dt>profileMenu
     *    </dt>
     *    <dd>The menu option available in profile mode
     * </dl>
     * 
     * and menuItems:
     * 
 	 * <dl>
 	 *    <dt>DESIGN_MENU
 	 *    </dt>
 	 *    <dd>The Plain Design Mode mode menuItem serves as a radio button option for the design mode.
 	 *    </dd>     
 	 *    <dt>DEBUG_MENU
 	 *    </dt>
 	 *    <dd>The Debugger mode mode menuItem serves as a radio button option for the debug
 	 * mode.
 	 *    </dd>
 	 *    <dt>PROFILE_MENU
 	 *    </dt>
 	 *    <dd>The Profiling mode mode menuItem serves as a radio button option for the
 	 * profiling method.
 	 *    </dd>
	 * <dl>
	 * 
	 * Each of these sets will contain the keys for their keyed arrays.
	 */
	static SybMenu[] modeMenus = new SybMenu[1];
	static SybMenu[] debugMenus = new SybMenu[2];
	/**
	 * PROFILE_MENU and DEBUG_MENU are both 1 because they index separate arrays. Slot 0 of each
	 * array holds the shared mode menu.
	 */
	static SybMenu[] profileMenus = new SybMenu[2];
	
	/**
	 * The three modes (menuItems) for mode choice.
	 */
	static final int MODE_MENU = 0;
	static final int DESIGN_MENUITEM = 0;
	static final int DEBUG_MENUITEM = 1;
	static final int PROFILE_MENUITEM = 2;
	static final int TOTAL_MODE_MENUITEMS = 3;
	static SybRadioButtonMenuItem[] modeMenuItems = new SybRadioButtonMenuItem[TOTAL_MODE_MENUITEMS];

	/**
	 * <p>The menuItems for the debug menu.
	 */
	static final int DEBUG_MENU = 1;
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
	static final int TOTAL_DEBUG_MENUITEMS = 10;
	static SybMenuItem[] debugMenuItems = new SybMenuItem[TOTAL_DEBUG_MENUITEMS];

	/**
	 * The menuItems for the Profile menu.
	 */
	static final int PROFILE_MENU = 1;
	static final int PROF_WIZ_MENUITEM = 0;
	static final int PROF_OPEN_MENUITEM = 1;
	static final int PROF_SAVE_MENUITEM = 2;
	static final int PROF_CLOSE_MENUITEM = 3;
	static final int PROF_DELETE_MENUITEM = 4;
	static final int PROF_SAVE_REC_MENUITEM = 5;
	static final int ISQL_MENUITEM = 6;
	static final int IC_MENUITEM = 7;
	static final int TRACE_IC_MENUITEM = 8;
	static final int TOTAL_PROFILE_MENUITEMS = 9;
	static SybMenuItem[] profileMenuItems = new SybMenuItem[TOTAL_PROFILE_MENUITEMS];
	
	/**
	 * Accelerator keys for the debug menu items.
	 */
	static final KeyStroke GO_KS = KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0);
	static final KeyStroke STEP_INTO_KS = KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0);
	static final KeyStroke STEP_OVER_KS = KeyStroke.getKeyStroke(KeyEvent.VK_F10, 0);
	static final KeyStroke STEP_OUT_KS = KeyStroke.getKeyStroke(KeyEvent.VK_F11, InputEvent.SHIFT_MASK);
	/**
	 * Step out is Shift+F11. Run to cursor is F10 with the platform menu-shortcut modifier, which
	 * is Ctrl on Windows and Command on macOS.
	 */
	static final KeyStroke RUN_TO_CURSOR_KS = KeyStroke.getKeyStroke(KeyEvent.VK_F10, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());

	/**
	 * Create one of these.
	 */
	ModeManager()
	{
        super();

        // This must run before anything reads the breakpoints. It replaces the static list,
        // including any list left by an earlier instance.
        getPersistedBreakpoints();

	    // All the toolbar buttons
		modeButtons[TOOLS_BTN] = SQLAnyToolsToolBarButton.createInstance(Support.getSAPlugin());
		// The SEPARATOR slots in all three button arrays are left null on purpose.
		modeButtons[SEPARATOR_1] = null;

		modeButtons[DESIGN_BTN] = new SybToolBarToggleButton(SQLAnyImageLoader.getImageIcon("modedesign", 1000));
		modeButtons[DESIGN_BTN].setToolTipText(Support.getString("TTIP_DESIGN"));
		modeButtons[DESIGN_BTN].setSelected(true);
		
		modeButtons[DEBUG_BTN] = new SybToolBarToggleButton(SQLAnyImageLoader.getImageIcon("modedebug", 1000));
		modeButtons[DEBUG_BTN].setToolTipText(Support.getString("TTIP_DEBUG"));

		modeButtons[PROFILE_BTN] = new SybToolBarToggleButton(SQLAnyImageLoader.getImageIcon("modeprofile", 1000));
		modeButtons[PROFILE_BTN].setToolTipText(Support.getString("TTIP_PROFILE"));
		
		ButtonGroup bg = new ButtonGroup();
		bg.add(modeButtons[DESIGN_BTN]);
		bg.add(modeButtons[DEBUG_BTN]);
		bg.add(modeButtons[PROFILE_BTN]);
		
		// The debug toolbar reuses the mode buttons themselves, not copies. Their selection state
		// therefore carries over when the toolbar is swapped.
		debuggerButtons[TOOLS_BTN] = modeButtons[TOOLS_BTN];
		debuggerButtons[SEPARATOR_1] = null;
		debuggerButtons[DESIGN_BTN] = modeButtons[DESIGN_BTN];
		debuggerButtons[DEBUG_BTN] = modeButtons[DEBUG_BTN];
		debuggerButtons[PROFILE_BTN] = modeButtons[PROFILE_BTN];
		debuggerButtons[SEPARATOR_2] = null;
		
		debuggerButtons[GO_BTN] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("go", 1000));
		debuggerButtons[GO_BTN].setToolTipText(Support.getString("TTIP_GO"));
		
		debuggerButtons[SEPARATOR_3] = null;

		debuggerButtons[INTO_BTN] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("into", 1000));
		debuggerButtons[INTO_BTN].setToolTipText(Support.getString("TTIP_STEP_INTO"));
		
		debuggerButtons[OVER_BTN] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("over", 1000));
		debuggerButtons[OVER_BTN].setToolTipText(Support.getString("TTIP_STEP_OVER"));
		
		debuggerButtons[OUT_BTN] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("out", 1000));
		debuggerButtons[OUT_BTN].setToolTipText(Support.getString("TTIP_STEP_OUT"));
		
		debuggerButtons[TO_CURSOR_BTN] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("runtocursor", 1000));
		debuggerButtons[TO_CURSOR_BTN].setToolTipText(Support.getString("TTIP_RUN_TO_CURSOR"));
				
		debuggerButtons[SEPARATOR_4] = null;

		debuggerButtons[EXECUTION_POINT_BTN] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("executionpoint", 1000));
		debuggerButtons[EXECUTION_POINT_BTN].setToolTipText(Support.getString("TTIP_SHOW_EXECUTION_POINT"));
		
		debuggerButtons[SEPARATOR_5] = null;

		debuggerButtons[ADD_WATCH] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("watch", 1000));
		debuggerButtons[ADD_WATCH].setToolTipText(Support.getString("TTIP_ADD_WATCH"));

		debuggerButtons[BREAKPOINTS] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("breakpointlist", 1000));
		debuggerButtons[BREAKPOINTS].setToolTipText(Support.getString("TTIP_BREAKPOINTS"));
				
		// Slot 5 (SEPARATOR_2) is never assigned here and stays null by default.
		profileButtons[TOOLS_BTN] = modeButtons[TOOLS_BTN];
		profileButtons[SEPARATOR_1] = null;
		profileButtons[DEBUG_BTN] = modeButtons[DEBUG_BTN];
		profileButtons[PROFILE_BTN] = modeButtons[PROFILE_BTN];
		profileButtons[DESIGN_BTN] = modeButtons[DESIGN_BTN];

		profileButtons[PROF_WIZ_BTN] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("profilestartwizard", 1000));
		profileButtons[PROF_WIZ_BTN].setToolTipText(Support.getString("TTIP_PROFILE_WIZARD"));

		profileButtons[SEPARATOR_6] = null;

		profileButtons[PROF_OPEN_BTN] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("open", 1000));
		profileButtons[PROF_OPEN_BTN].setToolTipText(Support.getString("TTIP_OPEN_ANALYSIS"));

		profileButtons[PROF_SAVE_BTN] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("save", 1000));
		profileButtons[PROF_SAVE_BTN].setToolTipText(Support.getString("TTIP_SAVE_ANALYSIS"));

		profileButtons[PROF_CLOSE_BTN] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("analysisclose", 1000));
		profileButtons[PROF_CLOSE_BTN].setToolTipText(Support.getString("TTIP_CLOSE_ANALYSIS"));

		profileButtons[PROF_DELETE_BTN] = new SybToolBarButton(SQLAnyImageLoader
			.getImageIcon("analysisdelete", 1000));
		profileButtons[PROF_DELETE_BTN].setToolTipText(Support.getString("TTIP_DELETE_ANALYSIS"));

		profileButtons[SEPARATOR_7] = null;
		
		profileButtons[ISQL_BTN] = new SybToolBarButton(SQLAnySupport.ICON_ISQL);		
		profileButtons[ISQL_BTN].setToolTipText(Support.getString("TTIP_ISQL"));

		profileButtons[IC_BTN] = new SybToolBarButton(SQLAnyImageLoader.getImageIcon("profileindexconsultant", 1000));		
		profileButtons[IC_BTN].setToolTipText(Support.getString("TTIP_INDEX_CONSULTANT"));

		// All the menu items
		modeMenus[MODE_MENU] = new SybMenu(Support.getString("MNAM_MODE"));
		modeMenus[MODE_MENU].addMenuListener(this);

		modeMenuItems[DESIGN_MENUITEM] = new SybRadioButtonMenuItem(Support.getString("MENU_DESIGN"));
		modeMenuItems[DESIGN_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("modedesign", 1004));
		modeMenuItems[DESIGN_MENUITEM].setSelected(true);
		modeMenus[MODE_MENU].add(modeMenuItems[DESIGN_MENUITEM]);

		modeMenuItems[DEBUG_MENUITEM] = new SybRadioButtonMenuItem(Support.getString("MENU_DEBUG"));
		modeMenuItems[DEBUG_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("modedebug", 1004));
		modeMenus[MODE_MENU].add(modeMenuItems[DEBUG_MENUITEM]);

		modeMenuItems[PROFILE_MENUITEM] = new SybRadioButtonMenuItem(Support.getString("MENU_PROFILE"));
		modeMenuItems[PROFILE_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("modeprofile", 1004));
		modeMenus[MODE_MENU].add(modeMenuItems[PROFILE_MENUITEM]);

		bg = new ButtonGroup();
		bg.add(modeMenuItems[DESIGN_MENUITEM]);
		bg.add(modeMenuItems[DEBUG_MENUITEM]);
		bg.add(modeMenuItems[PROFILE_MENUITEM]);

		// The debug and profile menu bars both start with the same mode menu object. The mode
		// radio items therefore appear in every mode.
		debugMenus[MODE_MENU] = modeMenus[MODE_MENU];
		debugMenus[DEBUG_MENU] = new SybMenu(Support.getString("MNAM_DEBUG"));
		debugMenus[DEBUG_MENU].addMenuListener(this);
		debugMenuItems[GO_MENUITEM] = new SybMenuItem(Support.getString("MENU_GO"));
		debugMenuItems[GO_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("go", 1004));
		debugMenuItems[GO_MENUITEM].setAccelerator(GO_KS);
		debugMenus[DEBUG_MENU].add(debugMenuItems[GO_MENUITEM]);
		debugMenus[DEBUG_MENU].addSeparator();

		debugMenuItems[STEP_INTO_MENUITEM] = new SybMenuItem(Support.getString("MENU_STEP_INTO"));
		debugMenuItems[STEP_INTO_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("into", 1004));
		// On macOS the step accelerators are not set. Go keeps F5 on every platform.
		if ( !Platform.isMacOS() ) {
			debugMenuItems[STEP_INTO_MENUITEM].setAccelerator(STEP_INTO_KS);
		}
		debugMenus[DEBUG_MENU].add(debugMenuItems[STEP_INTO_MENUITEM]);

		debugMenuItems[STEP_OVER_MENUITEM] = new SybMenuItem(Support.getString("MENU_STEP_OVER"));
		debugMenuItems[STEP_OVER_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("over", 1004));
		if ( !Platform.isMacOS() ) {
			debugMenuItems[STEP_OVER_MENUITEM].setAccelerator(STEP_OVER_KS);
		}
		debugMenus[DEBUG_MENU].add(debugMenuItems[STEP_OVER_MENUITEM]);

		debugMenuItems[STEP_OUT_MENUITEM] = new SybMenuItem(Support.getString("MENU_STEP_OUT"));
		debugMenuItems[STEP_OUT_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("out", 1004));
		if ( !Platform.isMacOS() ) {
			debugMenuItems[STEP_OUT_MENUITEM].setAccelerator(STEP_OUT_KS);
		}
		debugMenus[DEBUG_MENU].add(debugMenuItems[STEP_OUT_MENUITEM]);

		debugMenuItems[RUN_TO_CURSOR_MENUITEM] = new SybMenuItem(Support.getString("MENU_RUN_TO_CURSOR"));
		debugMenuItems[RUN_TO_CURSOR_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("runtocursor", 1004));
		if ( !Platform.isMacOS() ) {
			debugMenuItems[RUN_TO_CURSOR_MENUITEM].setAccelerator(RUN_TO_CURSOR_KS);
		}
		debugMenus[DEBUG_MENU].add(debugMenuItems[RUN_TO_CURSOR_MENUITEM]);
		debugMenus[DEBUG_MENU].addSeparator();
		
		debugMenuItems[EXECUTION_POINT_MENUITEM] = new SybMenuItem(Support.getString("MENU_SHOW_EXECUTION_POINT"));
		debugMenuItems[EXECUTION_POINT_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("executionpoint", 1004));
		debugMenus[DEBUG_MENU].add(debugMenuItems[EXECUTION_POINT_MENUITEM]);
		debugMenus[DEBUG_MENU].addSeparator();
		
		debugMenuItems[ADD_WATCH_MENUITEM] = new SybMenuItem(Support.getString("MENU_ADD_WATCH"));
		debugMenuItems[ADD_WATCH_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("watch", 1004));
		debugMenus[DEBUG_MENU].add(debugMenuItems[ADD_WATCH_MENUITEM]);

		debugMenuItems[BREAKPOINTS_MENUITEM] = new SybMenuItem(Support.getString("MENU_BREAKPOINTS"));
		debugMenuItems[BREAKPOINTS_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("breakpointlist", 1004));
		debugMenus[DEBUG_MENU].add(debugMenuItems[BREAKPOINTS_MENUITEM]);

		debugMenuItems[QUERY_WINDOW_MENUITEM] = new SybMenuItem(Support.getString("MENU_QUERY_WINDOW"));
		debugMenuItems[QUERY_WINDOW_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("blank", 1004));
		debugMenus[DEBUG_MENU].add(debugMenuItems[QUERY_WINDOW_MENUITEM]);
		debugMenus[DEBUG_MENU].addSeparator();	 
		
		debugMenuItems[SOURCE_PATH_MENUITEM] = new SybMenuItem(Support.getString("MENU_SOURCE_PATH_WINDOW"));
		debugMenuItems[SOURCE_PATH_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("blank", 1004));
		debugMenus[DEBUG_MENU].add(debugMenuItems[SOURCE_PATH_MENUITEM]);

		profileMenus[MODE_MENU] = modeMenus[MODE_MENU];
		profileMenus[PROFILE_MENU] = new SybMenu(Support.getString("MNAM_PROFILE"));
		profileMenus[PROFILE_MENU].addMenuListener(this);
		profileMenuItems[PROF_WIZ_MENUITEM] = new SybMenuItem(Support.getString("MENU_PROFILE_WIZARD"));
		profileMenuItems[PROF_WIZ_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("profilestartwizard", 1004));
		profileMenus[PROFILE_MENU].add(profileMenuItems[PROF_WIZ_MENUITEM]);
		profileMenus[PROFILE_MENU].addSeparator();
		
		profileMenuItems[PROF_OPEN_MENUITEM] = new SybMenuItem(Support.getString("MENU_OPEN_ANALYSIS"));
		profileMenuItems[PROF_OPEN_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("open", 1004));
		profileMenus[PROFILE_MENU].add(profileMenuItems[PROF_OPEN_MENUITEM]);

		profileMenuItems[PROF_SAVE_MENUITEM] = new SybMenuItem(Support.getString("MENU_SAVE_ANALYSIS"));
		profileMenuItems[PROF_SAVE_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("save", 1004));
		profileMenus[PROFILE_MENU].add(profileMenuItems[PROF_SAVE_MENUITEM]);

		profileMenuItems[PROF_CLOSE_MENUITEM] = new SybMenuItem(Support.getString("MENU_CLOSE_ANALYSIS"));
		profileMenuItems[PROF_CLOSE_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("analysisclose", 1004));
		profileMenus[PROFILE_MENU].add(profileMenuItems[PROF_CLOSE_MENUITEM]);

		profileMenuItems[PROF_DELETE_MENUITEM] = new SybMenuItem(Support.getString("MENU_DELETE_ANALYSIS"));
		profileMenuItems[PROF_DELETE_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("analysisdelete", 1004));
		profileMenus[PROFILE_MENU].add(profileMenuItems[PROF_DELETE_MENUITEM]);

		profileMenuItems[PROF_SAVE_REC_MENUITEM] = new SybMenuItem(Support.getString("MENU_SAVE_RECOMMENDATIONS"));
		profileMenuItems[PROF_SAVE_REC_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("blank", 1004));
		profileMenus[PROFILE_MENU].add(profileMenuItems[PROF_SAVE_REC_MENUITEM]);

		profileMenus[PROFILE_MENU].addSeparator();

		profileMenuItems[ISQL_MENUITEM] = new SybMenuItem(Support.getString("MENU_ISQL"));
		profileMenuItems[ISQL_MENUITEM].setIcon(SQLAnySupport.ICON_ISQL);
		profileMenus[PROFILE_MENU].add(profileMenuItems[ISQL_MENUITEM]);

		profileMenuItems[IC_MENUITEM] = new SybMenuItem(Support.getString("MENU_INDEX_CONSULTANT"));
		profileMenuItems[IC_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("profileindexconsultant", 1004));
		profileMenus[PROFILE_MENU].add(profileMenuItems[IC_MENUITEM]);

		profileMenus[PROFILE_MENU].addSeparator();

		profileMenuItems[TRACE_IC_MENUITEM] = new SybMenuItem(Support.getString("MENU_TRACE_INDEX_CONSULTANT"));
		profileMenuItems[TRACE_IC_MENUITEM].setIcon(SQLAnyImageLoader.getImageIcon("profileindexconsultant", 1004));
		profileMenus[PROFILE_MENU].add(profileMenuItems[TRACE_IC_MENUITEM]);

		// The debug menu items and buttons depend on the current mode. 
		enableDebuggerButtonsAndMenus(DISABLED_STATE);
		// The flag is static, so it is reset here. The call above reads it before this reset. At
		// first construction it is false, so that call disables every step control.
		currentlyDebugging = false;

		// The manager starts in design mode, matching the DESIGN button and menu item selected
		// above.
		Support.getViewerSupport().setToolBarJComponents(modeButtons, Support.getProvider());
		Support.getViewerSupport().setTopLevelJMenus(modeMenus, Support.getProvider());
		
		modeMenuItems[DESIGN_MENUITEM].addMouseListener(this);
		modeMenuItems[DEBUG_MENUITEM].addMouseListener(this);
		modeMenuItems[PROFILE_MENUITEM].addMouseListener(this);
		modeMenuItems[DESIGN_MENUITEM].addActionListener(this);
		modeMenuItems[DEBUG_MENUITEM].addActionListener(this);
		modeMenuItems[PROFILE_MENUITEM].addActionListener(this);
		modeButtons[DESIGN_BTN].addActionListener(this);
		modeButtons[DEBUG_BTN].addActionListener(this);
		modeButtons[PROFILE_BTN].addActionListener(this);
		
		// Only the source path item is handled here. The other debug items get their listeners
		// from listenToDebuggerComponents.
		debugMenuItems[SOURCE_PATH_MENUITEM].addMouseListener(this);
		debugMenuItems[SOURCE_PATH_MENUITEM].addActionListener(this);
		
		_databases = new Hashtable();
		_databaseDebuggers = new Hashtable();
		_modeChangeListeners = new Vector();	
		_debuggerDetails = new DebuggerDetails();
		_profilingInformationDetails = new ProfilingInformationDetails();
		
		// Get the options we saved last time
		String showDesignDetails = Support.getProfile().readString(SHOW_DESIGN_DETAILS);
		// Only the string "1" shows the panel. A missing value or any other value hides it, and
		// this matches the "1"/"0" written by releaseResources.
		_showDesignPanel = showDesignDetails != null && showDesignDetails.equals("1");

		// The saved setting is only used to decide whether the design
		// details panel is visible or not.

		String prjpath = Support.getProfile().readString(JAVA_SOURCE_PATH);
		// With no saved path the source path stays "". The tables exist by this point, so
		// setJavaSourcePath only loops over an empty debugger table.
		if(prjpath != null)
		{
			setJavaSourcePath(prjpath);
		}
		
		// This must follow the read of _showDesignPanel, which decides both the panel's visibility
		// and whether message logging is switched on.
		installDesignModeDetailsPanel();
	}
	
	/**
	 * @return ProfilingInformationDetails the profiling data
	 */
	ProfilingInformationDetails getProfilingInformationDetails()
	{
		return _profilingInformationDetails;
	}
	
//////////////////////////////// JAVA DEBUGGING  ////////////////////////////////
    /**
     * Set the java source path for all database debuggers.
     */
    synchronized void setJavaSourcePath(String path)
    {
        // The path is stored first so debuggers created later can pick it up, in
        // createDatabaseDebugger and in switchToDebugMode.
        _javaSourcePath = path;
        if (_databaseDebuggers != null)
		{
            Enumeration dbDebuggers = _databaseDebuggers.elements();
			while( dbDebuggers.hasMoreElements() )
			{
				DatabaseDebugger dbDebugger = (DatabaseDebugger)dbDebuggers.nextElement();
                try
				{
                    // A DebugException from one debugger is dropped so the remaining debuggers
                    // still receive the path.
                    dbDebugger.getDebugger().setJavaSourcePath(path);
                }
				catch(com.sybase.asa.debugger.DebugException ignored) {}
			}
            
            // need to dirty the nodes
            if(Support.getProviderBO() != null)
                Support.getProviderBO().refresh();
		}
    }        
    
    /**
     * Get the java source path shared by all database debuggers.
     */
    String getJavaSourcePath()
    {
        return _javaSourcePath;
    }


	/**
	 * Stop debugging on all database debuggers.
	 */
	synchronized void stopDebugging()
	{
		if (_databaseDebuggers != null)
		{
			Enumeration databaseDebuggers = _databaseDebuggers.elements();
			while( databaseDebuggers.hasMoreElements() )
			{
				DatabaseDebugger databaseDebugger = (DatabaseDebugger)databaseDebuggers.nextElement();
				// Every debugger also loses its current connection, so none stays attached after
				// debugging stops.
				databaseDebugger.stopDebugging();
				databaseDebugger.setCurrentConn(null);
			}
		}		
	}
	
	/**
	 * Release all the resources we have.
	 */
	void releaseResources()
	{
		// save the name of the current source path
		// save the options we chose last time if the view is visible
   		if( !isDebugging() && !isProfiling())
    		rememberDesignModeDetailsPanelVisibility();
    	// The panel visibility is read again only in design mode. In debug or profile mode the
    	// bottom component is a different panel, so the value remembered on leaving design mode is
    	// written instead.
    	Support.getProfile().writeString(SHOW_DESIGN_DETAILS, _showDesignPanel ? "1" : "0");
		Support.getProfile().writeString(JAVA_SOURCE_PATH, getJavaSourcePath());
		modeMenus[MODE_MENU].removeMenuListener(this);
		debugMenus[DEBUG_MENU].removeMenuListener(this);
		profileMenus[PROFILE_MENU].removeMenuListener(this);
		modeMenuItems[DESIGN_MENUITEM].removeMouseListener(this);
		modeMenuItems[DEBUG_MENUITEM].removeMouseListener(this);
		modeMenuItems[PROFILE_MENUITEM].removeMouseListener(this);
		modeMenuItems[DESIGN_MENUITEM].removeActionListener(this);
		modeMenuItems[DEBUG_MENUITEM].removeActionListener(this);
		modeMenuItems[PROFILE_MENUITEM].removeActionListener(this);
		((SQLAnyToolsToolBarButton)modeButtons[TOOLS_BTN]).destroy();
		modeButtons[DESIGN_BTN].removeActionListener(this);
		modeButtons[DEBUG_BTN].removeActionListener(this);
		modeButtons[PROFILE_BTN].removeActionListener(this);
		debugMenuItems[SOURCE_PATH_MENUITEM].removeMouseListener(this);
		debugMenuItems[SOURCE_PATH_MENUITEM].removeActionListener(this);
		Support.getViewerSupport().setToolBarJComponents(null, Support.getProvider());
		Support.getViewerSupport().setTopLevelJMenus(null, Support.getProvider());
		
		if (_databaseDebuggers != null)
		{
			Enumeration databaseDebuggers = _databaseDebuggers.elements();
			while( databaseDebuggers.hasMoreElements() )
			{
				DatabaseDebugger databaseDebugger = (DatabaseDebugger)databaseDebuggers.nextElement();
				// Each debugger releases its resources before the table is cleared. Once the table
				// is cleared, no reference to them remains here.
				databaseDebugger.releaseResources();
			}
			_databaseDebuggers.clear();
		}
		_databaseDebuggers = null;

		_modeChangeListeners.clear();
		_modeChangeListeners = null;
		
		_databases.clear();
		_databases = null;
		
		_debuggerDetails.releaseResources();
		_debuggerDetails = null;

		_profilingInformationDetails.releaseResources();
		_profilingInformationDetails = null;

		// The design details exist only if getDesignDetails was ever called, because they are
		// created lazily.
		if (_designDetails != null)
		{
			// We created it - we destroy it
			_designDetails.releaseResources();	
			_designDetails = null;
		}
		
		// Save the breakpoints and then clear 'em out of memory
		persistBreakpoints();		
		// persistBreakpoints must run before the list is cleared and nulled. The list is static,
		// so it stays null until the next constructor call.
		allBreakpoints.clear();
		allBreakpoints = null;
	}
	
	/**
	 * Register a database for use with the mode manager.
	 * @param db the database we want to register.
	 */
    synchronized void registerDatabase(DatabaseBO db)
    {
        DatabaseKey databaseKey = new DatabaseKey(db.getServer().getName(),
                                                 db.getDatabase().getName(),
                                                 db.getDatabase().getCurrentUser());
        // The key uses only the server and database names. Registering the same database again
        // replaces the entry, and the user name from the latest call is kept in the value.
        _databases.put(databaseKey.getKey(), databaseKey);
        
        // Outside debug mode only the key is kept. switchToDebugMode later creates debuggers for
        // every registered database.
        if (isDebugging())
            createDatabaseDebugger(db);
    }
    
    /**
     * Create a database debugger for this database.
     */
    private synchronized void createDatabaseDebugger(DatabaseBO db)
    {
        // This is the same server-plus-database key as in registerDatabase, so both tables agree
        // on identity.
        String key = DatabaseKey.createKey(db.getServer().getName(), db.getDatabase().getName());
        
        try
        {
            // A database that already has a debugger gets neither a second debugger nor a second
            // mode listener.
            if (_databaseDebuggers.get(key) == null)
            {
                DatabaseDebugger databaseDebugger = new DatabaseDebugger(Support.getViewerSupport().getViewerFrame(), db);
                _databaseDebuggers.put(key, databaseDebugger);
                databaseDebugger.getDebugger().setJavaSourcePath(getJavaSourcePath());
                addModeChangeListener(databaseDebugger);
            }
        }
        catch(DebugException ex)
        {
            Support.showDetailsError(ex, Support.getString("DATABASE_DEBUGGER_ERRM_CREATE_FAILED"));
        }
    }
	
	/**
	 * Destroy a DatabaseDebugger and unregister the database.
	 * Normally this occurs because the user has removed the database.
	 */
	synchronized void destroyDebuggerAndUnregisterDatabase(DatabaseDebugger databaseDebugger)
	{
		// Could have just been a registered, but unused database, in which
		// case it will have a null debugger.
		if (databaseDebugger != null)
		{	
			// Remove it from the debugger details
            getDebuggerDetails().removeDatabaseDebugger(databaseDebugger, true);
			// The debugger details are cleaned up before the registration and the debugger are
			// removed. A null argument leaves the database registered.
			_databases.remove(DatabaseKey.createKey(databaseDebugger.getServerName(), 
				 								    databaseDebugger.getDatabaseName()));
            destroyDatabaseDebugger(databaseDebugger);
		}
	}
    
    /**
     * Add a mode change listener to the notification list.
     */
    void addModeChangeListener(ModeChangeListener l)
    {
        _modeChangeListeners.add(l);
    }

    /**
     * Remove a mode change listener from the notification list.
     */
    void removeModeChangeListener(ModeChangeListener l)
    {
        _modeChangeListeners.remove(l);
    }
        
    /**
     * Destroy the database debugger.
     */
    private synchronized void destroyDatabaseDebugger(DatabaseDebugger databaseDebugger)
    {
        if (databaseDebugger != null)
        {          
            // The table is null after releaseResources, and the debugger is still released in that
            // case.
            if (_databaseDebuggers != null)
                _databaseDebuggers.remove(DatabaseKey.createKey(databaseDebugger.getServerName(), 
                                                                databaseDebugger.getDatabaseName()));
            
        	// The debugger is removed as a mode listener before it is released, so it is not
        	// notified afterwards.
        	removeModeChangeListener(databaseDebugger);
            databaseDebugger.releaseResources();
        }
    }
    
    /**
     * Get the database debugger for this database business object.
     */
    DatabaseDebugger getDatabaseDebugger(DatabaseBO db)
    {
        return getDatabaseDebugger(DatabaseKey.createKey(db.getServer().getName(), db.getDatabase().getName()));
    }

    /**
     * Get the database debugger for the specific database.
     */
    DatabaseDebugger getDatabaseDebugger(String servername, String databaseName)
    {
		return getDatabaseDebugger(DatabaseKey.createKey(servername, databaseName));
    }
    

    /**
     * Look up a database debugger in the table.
     */
    private DatabaseDebugger getDatabaseDebugger(String key)
    {
        // Returns null for a server and database pair that has no debugger, including every
        // database outside debug mode.
        return (DatabaseDebugger)_databaseDebuggers.get(key);
    }

//	 Breakpoint objects ---------------------------------------------------------------

	/**
	 * Keep track of the breakpoints set within the debugger. We serialize this information to the profile
	 * when breaking down.
	 */
	 private static ArrayList<BreakpointInfo> allBreakpoints = null;

	/**
	 * Get all the breakpoints we know about
	 * @return an ArrayList of all breakpoints
	 */
	synchronized ArrayList<BreakpointInfo> getAllBreakpoints()
	{
		return allBreakpoints;
	}
	
	/**
	 * Get all the breakpoints we know about for this database debugger
	 * @return an ArrayList of all breakpoints 
	 */
	synchronized ArrayList<BreakpointInfo> getBreakpoints(DatabaseDebugger dbDebugger)
	{	
		ArrayList<BreakpointInfo> breaks = new ArrayList<>();

		// Walking backwards returns the matches in reverse order. With breakpoints A, B and C on
		// this database, the result is C, B, A.
		for( int i = allBreakpoints.size() -1; i >= 0; i-- )
		{
			BreakpointInfo bi = (BreakpointInfo)allBreakpoints.get(i);
			if( bi.serverName.equals( dbDebugger.getServerName() )
				&& bi.databaseName.equals( dbDebugger.getDatabaseName() ) )
				breaks.add(bi);
		}

		return breaks;
	}
	
	synchronized void addBreakpoint(BreakpointInfo bi)
	{
		allBreakpoints.add(bi);
	}
	
	synchronized void removeBreakpoint(BreakpointInfo bb)
	{
		// Walking from the end means remove() cannot skip the element that shifts into the freed
		// slot, so every match is dropped. Breakpoints match on server, database, procedure key id
		// and line; condition, count and enabled are not compared.
		for( int i = allBreakpoints.size() -1; i >= 0; i-- )
		{
			BreakpointInfo bi = (BreakpointInfo)allBreakpoints.get(i);
			if( bi.serverName.equals( bb.serverName ) 
			&& bi.databaseName.equals( bb.databaseName )
			&& bi.bi.getProcedureKeyId() == bb.bi.getProcedureKeyId()
			&& bi.bi.getLine() == bb.bi.getLine() )
			{
				allBreakpoints.remove(bi);
			}
		}		
	}
	
	synchronized void updateBreakpoint(BreakpointInfo bb)
	{
		// Matches are changed in place and never removed, so a forward walk is enough here.
		for( int i = 0; i < allBreakpoints.size(); i++ )
		{
			BreakpointInfo bi = (BreakpointInfo)allBreakpoints.get(i);
			if( bi.serverName.equals( bb.serverName ) 
			&& bi.databaseName.equals( bb.databaseName )
			&& bi.bi.getProcedureKeyId() == bb.bi.getProcedureKeyId()
			&& bi.bi.getLine() == bb.bi.getLine() )
			{
				bi.update(bb);
			}
		}		
	}

	/**
	 * Update all the breakpoints. DatabaseDebuggers use this method to set their breakpoints prior
	 * to starting debugging on a connection.
	 * @param breakpoints a list of breakpoints we are going to store
	 * @throws DebugException thrown if the revised breakpoint cannot be stored.
	 */
	synchronized void updateAllBreakpoints(ArrayList<BreakpointInfo> breakpoints) throws DebugException
	{
		// The caller's list becomes the shared list itself; it is not copied. Later changes the
		// caller makes to it show up here.
		allBreakpoints = breakpoints;
			
		Hashtable dbDebugBreaks = new Hashtable();

		if (_databaseDebuggers != null)
		{
			// Make an array for each database
			Enumeration dbDebuggers = _databaseDebuggers.elements();
			// Every debugger gets an entry, so a debugger with no breakpoints is still reloaded,
			// with an empty list.
			while( dbDebuggers.hasMoreElements() )
			{
				DatabaseDebugger dbDebugger = (DatabaseDebugger)dbDebuggers.nextElement();
				ArrayList breaks = new ArrayList();
				dbDebugBreaks.put(dbDebugger, breaks);
			}

			// Now assign the break points
			for( int i = 0; i < allBreakpoints.size(); i++ )
			{
				BreakpointInfo bi = (BreakpointInfo)allBreakpoints.get(i);
				
				// Find the database debugger
				DatabaseDebugger dbDebugger = getDatabaseDebugger(bi.serverName, 
																	bi.databaseName);
				
				// A breakpoint for a server and database with no debugger right now stays in the
				// shared list and is still persisted. It is simply not loaded into any debugger.
				if( dbDebugger != null )
				{
					ArrayList breaksAry = (ArrayList)dbDebugBreaks.get(dbDebugger);
					breaksAry.add(bi);
				}
			}
			
			// Now load them into the Debugger
			Enumeration dbBreaks = dbDebugBreaks.keys();
			while( dbBreaks.hasMoreElements() )
			{
				DatabaseDebugger dbb = (DatabaseDebugger)dbBreaks.nextElement();
				ArrayList al = (ArrayList)dbDebugBreaks.get(dbb);
				dbb.updateBreakpoints(al);
			}
		}
	}
	
	private void getPersistedBreakpoints()
	{
		allBreakpoints = new ArrayList<>();
		
		// With no sub-profiles at all, the list stays empty rather than null.
		String[] profileIds = Support.getProfile().getSubProfileNames();
		if( profileIds == null )
			return;

		for( int subId = 0; subId < profileIds.length; subId++ )
		{
			String id = profileIds[subId];
			// Only sub-profiles whose names start with "Breakpoint_" hold breakpoints. The
			// profile's other sub-profiles are skipped.
			if(!id.startsWith(DEBUGGER_BREAKPOINT))
				continue;

			// These placeholder values are overwritten field by field. The breakpoint is added
			// only when every required field was found.
			BreakpointInfo bi = new BreakpointInfo("", "", "", "", 
											  new BreakInfo(0L, 0, "", 0, false));
			
			SCProfile breakpointProfile = Support.getProfile().openSubProfile(id);
			try {
				String str = breakpointProfile.readString(SERVER_NAME);
				// A missing server, database, user, procedure name, key id or line drops the whole
				// entry. The continue inside the try moves on to the next sub-profile.
				if( str == null )
					continue;
				bi.serverName = str;
					
				str = breakpointProfile.readString(DATABASE_NAME);
				if( str == null )
					continue;
				bi.databaseName = str;

				str = breakpointProfile.readString(USER_ID);
				if( str == null )
					continue;
				bi.userId = str;
					
				str = breakpointProfile.readString(PROC_NAME);
				if( str == null )
					continue;
				bi.procName = str;
				
				str = breakpointProfile.readString(PROC_KEY_ID);
				if( str == null )
					continue;
				// A non-numeric key id, line or count throws NumberFormatException. The empty
				// catch below then drops that entry without any message.
				bi.bi.setProcedureKeyId(Integer.parseInt(str));

				str = breakpointProfile.readString(LINE);
				if( str == null )
					continue;
				bi.bi.setLine(Integer.parseInt(str));
				
				// Condition, count and enabled are optional. When absent they default to "", 0 and
				// disabled.
				str = breakpointProfile.readString(CONDITION);
				if( str == null )
					str = "";
				bi.bi.setCondition(str);

				str = breakpointProfile.readString(COUNT);
				if( str == null )
					str = "0";
				bi.bi.setCount(Integer.parseInt(str));

				str = breakpointProfile.readString(ENABLED);
				if( str == null )
					bi.bi.setEnabled(false);
				else
					bi.bi.setEnabled(str.equals("1"));
				
				// Well, all has been successful
				allBreakpoints.add(bi);

			} catch( Exception ex ) { }
		}
	}
	
	private void persistBreakpoints()
	{
		// All old breakpoint sub-profiles are deleted first. Otherwise, after the number of
		// breakpoints shrinks, stale higher-numbered entries would be read back at the next start.
		String[] profileIds = Support.getProfile().getSubProfileNames();
		if( profileIds != null )
			for( int subId = 0; subId < profileIds.length; subId++ )
			{
				String id = profileIds[subId];
				if(!id.startsWith(DEBUGGER_BREAKPOINT))
					continue;
					
				Support.getProfile().deleteSubProfile(id);					
			}
		
		for( int i = 0; i < allBreakpoints.size(); i++ )
		{
			BreakpointInfo bi = (BreakpointInfo)allBreakpoints.get(i);
			// Breakpoints are numbered again from 0 on each save. Three breakpoints are written as
			// Breakpoint_0, Breakpoint_1 and Breakpoint_2, whatever names they were loaded from.
			String idName = DEBUGGER_BREAKPOINT + String.valueOf(i);
			SCProfile breakpointProfile = Support.getProfile().openSubProfile(idName);
			breakpointProfile.writeString(SERVER_NAME, bi.serverName);
			breakpointProfile.writeString(DATABASE_NAME, bi.databaseName);
			breakpointProfile.writeString(USER_ID, bi.userId);
			breakpointProfile.writeString(PROC_NAME, bi.procName);
			breakpointProfile.writeString(PROC_KEY_ID, String.valueOf(bi.bi.getProcedureKeyId()));
			breakpointProfile.writeString(LINE, String.valueOf(bi.bi.getLine()));
			breakpointProfile.writeString(CONDITION, bi.bi.getCondition());
			breakpointProfile.writeString(COUNT, String.valueOf(bi.bi.getCount()));
			breakpointProfile.writeString(ENABLED, bi.bi.isEnabled()?"1":"0");
		}
	}
	 
	/////////////////////////////////////////////////////////////////////////
	
	/**
	 * Get our database debugging details
	 * @return the debugger details for this object
	 */
	DebuggerDetails getDebuggerDetails()
	{
		return _debuggerDetails;
	}

	/**
	 * Enable or disable the debugging menus and buttons depending on
	 * the given state and the current mode (if not debugging - disable
	 * button or menu).
	 * @param state the debugger state to reflect
	 */
	synchronized void enableDebuggerButtonsAndMenus(int state)
	{
		// Outside debug mode the state argument is ignored and every step control is disabled. The
		// constructor relies on this.
		if( isDebugging() )
		{
			boolean enabled = false;
			// In this state the toolbar falls back to the mode buttons alone, hiding the step
			// buttons. The debug menu stays in place with its step items greyed out.
			if( state == DISABLED_STATE )
			{
				debuggerButtons[GO_BTN].setEnabled(enabled);
				debuggerButtons[INTO_BTN].setEnabled(enabled);
				debuggerButtons[OVER_BTN].setEnabled(enabled);
				debuggerButtons[OUT_BTN].setEnabled(enabled);
				debuggerButtons[TO_CURSOR_BTN].setEnabled(enabled);
				debuggerButtons[EXECUTION_POINT_BTN].setEnabled(enabled);

				// All debugger buttons are off.
				Support.getViewerSupport().setToolBarJComponents(modeButtons, Support.getProvider());
				debugMenuItems[GO_MENUITEM].setEnabled(enabled);
				debugMenuItems[STEP_INTO_MENUITEM].setEnabled(enabled);
				debugMenuItems[STEP_OVER_MENUITEM].setEnabled(enabled);
				debugMenuItems[STEP_OUT_MENUITEM].setEnabled(enabled);
				debugMenuItems[RUN_TO_CURSOR_MENUITEM].setEnabled(enabled);
				debugMenuItems[EXECUTION_POINT_MENUITEM].setEnabled(enabled);
			}
			else if( state == WAIT_STATE)
			{
				// The controls are only usable if we are stopped at a breakpoint.
				enabled = getDebuggerDetails().atBreakpoint();

				// Run to cursor stays off in this state even when stopped at a breakpoint.
				debuggerButtons[GO_BTN].setEnabled(enabled);
				debuggerButtons[INTO_BTN].setEnabled(enabled);
				debuggerButtons[OVER_BTN].setEnabled(enabled);
				debuggerButtons[OUT_BTN].setEnabled(enabled);
				// There is no current cursor position, so disable run to cursor.
				debuggerButtons[TO_CURSOR_BTN].setEnabled(false);
				debuggerButtons[EXECUTION_POINT_BTN].setEnabled(enabled);
				
				Support.getViewerSupport().setToolBarJComponents(debuggerButtons, Support.getProvider());
				debugMenuItems[GO_MENUITEM].setEnabled(enabled);
				debugMenuItems[STEP_INTO_MENUITEM].setEnabled(enabled);
				debugMenuItems[STEP_OVER_MENUITEM].setEnabled(enabled);
				debugMenuItems[STEP_OUT_MENUITEM].setEnabled(enabled);
				debugMenuItems[RUN_TO_CURSOR_MENUITEM].setEnabled(false);
				debugMenuItems[EXECUTION_POINT_MENUITEM].setEnabled(getDebuggerDetails().atBreakpoint());
				
				// We have something to do, lets get it
				installDebugModeDetailsPanel();
			}
			else if( state == RUNNING_STATE )
			{
				enabled = false;

				debuggerButtons[GO_BTN].setEnabled(enabled);
				debuggerButtons[INTO_BTN].setEnabled(enabled);
				debuggerButtons[OVER_BTN].setEnabled(enabled);
				debuggerButtons[OUT_BTN].setEnabled(enabled);
				debuggerButtons[TO_CURSOR_BTN].setEnabled(enabled);
				debuggerButtons[EXECUTION_POINT_BTN].setEnabled(enabled);
				
				Support.getViewerSupport().setToolBarJComponents(debuggerButtons, Support.getProvider());
				debugMenuItems[GO_MENUITEM].setEnabled(enabled);
				debugMenuItems[STEP_INTO_MENUITEM].setEnabled(enabled);
				debugMenuItems[STEP_OVER_MENUITEM].setEnabled(enabled);
				debugMenuItems[STEP_OUT_MENUITEM].setEnabled(enabled);
				debugMenuItems[RUN_TO_CURSOR_MENUITEM].setEnabled(enabled);
				debugMenuItems[EXECUTION_POINT_MENUITEM].setEnabled(enabled);
			}
			else if( state == BREAKPOINT_STATE )
			{
				enabled = true;

				debuggerButtons[GO_BTN].setEnabled(enabled);
				debuggerButtons[INTO_BTN].setEnabled(enabled);
				debuggerButtons[OVER_BTN].setEnabled(enabled);
				debuggerButtons[OUT_BTN].setEnabled(enabled);
				debuggerButtons[TO_CURSOR_BTN].setEnabled(enabled);
				debuggerButtons[EXECUTION_POINT_BTN].setEnabled(enabled);
				
				Support.getViewerSupport().setToolBarJComponents(debuggerButtons, Support.getProvider());
				debugMenuItems[GO_MENUITEM].setEnabled(enabled);
				debugMenuItems[STEP_INTO_MENUITEM].setEnabled(enabled);
				debugMenuItems[STEP_OVER_MENUITEM].setEnabled(enabled);
				debugMenuItems[STEP_OUT_MENUITEM].setEnabled(enabled);
				debugMenuItems[RUN_TO_CURSOR_MENUITEM].setEnabled(enabled);
				debugMenuItems[EXECUTION_POINT_MENUITEM].setEnabled(enabled);
			}

			// This is evaluated after whichever branch ran, so the query window item follows Go.
			// For a state value not listed above, Go keeps its previous setting and so does this
			// item.
			debugMenuItems[QUERY_WINDOW_MENUITEM].setEnabled(debugMenuItems[GO_MENUITEM].isEnabled());
			
		}
		else
		{
			// If we are not debugging, disable them all
			debuggerButtons[GO_BTN].setEnabled(false);
			debuggerButtons[INTO_BTN].setEnabled(false);
			debuggerButtons[OVER_BTN].setEnabled(false);
			debuggerButtons[OUT_BTN].setEnabled(false);
			debuggerButtons[TO_CURSOR_BTN].setEnabled(false);
			debuggerButtons[EXECUTION_POINT_BTN].setEnabled(false);

			debugMenuItems[GO_MENUITEM].setEnabled(false);
			debugMenuItems[STEP_INTO_MENUITEM].setEnabled(false);
			debugMenuItems[STEP_OVER_MENUITEM].setEnabled(false);
			debugMenuItems[STEP_OUT_MENUITEM].setEnabled(false);
			debugMenuItems[RUN_TO_CURSOR_MENUITEM].setEnabled(false);
			debugMenuItems[EXECUTION_POINT_MENUITEM].setEnabled(false);
		}
	}
	
	/**
	 * Add or remove menu listeners for debugger components.
	 * @param dd the debugger details we are switching off and on
	 * @param addListeners true if we want to add them, false if we want to remove them
	 */
	synchronized void listenToDebuggerComponents(DatabaseDebugger dd, boolean addListeners)
	{
		// Removing first means a repeated add has no extra effect. Swing keeps duplicate
		// listeners, which would otherwise deliver each click twice.
		if(addListeners)
		{
			// Clear all listeners 
			listenToDebuggerComponents(dd, false);
			
			// Now add the listeners:
			// Menu Items ...
			debugMenuItems[GO_MENUITEM].addMouseListener(dd);
			debugMenuItems[STEP_INTO_MENUITEM].addMouseListener(dd);
			debugMenuItems[STEP_OVER_MENUITEM].addMouseListener(dd);
			debugMenuItems[STEP_OUT_MENUITEM].addMouseListener(dd);
			debugMenuItems[RUN_TO_CURSOR_MENUITEM].addMouseListener(dd);
			debugMenuItems[EXECUTION_POINT_MENUITEM].addMouseListener(dd);
	
			debugMenuItems[GO_MENUITEM].addActionListener(dd);
			debugMenuItems[STEP_INTO_MENUITEM].addActionListener(dd);
			debugMenuItems[STEP_OVER_MENUITEM].addActionListener(dd);
			debugMenuItems[STEP_OUT_MENUITEM].addActionListener(dd);
			debugMenuItems[RUN_TO_CURSOR_MENUITEM].addActionListener(dd);
			debugMenuItems[EXECUTION_POINT_MENUITEM].addActionListener(dd);
	
			// Button Items ...
			debuggerButtons[GO_BTN].addActionListener(dd);
			debuggerButtons[INTO_BTN].addActionListener(dd);
			debuggerButtons[OVER_BTN].addActionListener(dd);
			debuggerButtons[OUT_BTN].addActionListener(dd);
			debuggerButtons[TO_CURSOR_BTN].addActionListener(dd);
			debuggerButtons[EXECUTION_POINT_BTN].addActionListener(dd);
		}
		else
		{
			// Remove them all
			debugMenuItems[GO_MENUITEM].removeMouseListener(dd);
			debugMenuItems[STEP_INTO_MENUITEM].removeMouseListener(dd);
			debugMenuItems[STEP_OVER_MENUITEM].removeMouseListener(dd);
			debugMenuItems[STEP_OUT_MENUITEM].removeMouseListener(dd);
			debugMenuItems[RUN_TO_CURSOR_MENUITEM].removeMouseListener(dd);
			debugMenuItems[EXECUTION_POINT_MENUITEM].removeMouseListener(dd);
	
			debugMenuItems[GO_MENUITEM].removeActionListener(dd);
			debugMenuItems[STEP_INTO_MENUITEM].removeActionListener(dd);
			debugMenuItems[STEP_OVER_MENUITEM].removeActionListener(dd);
			debugMenuItems[STEP_OUT_MENUITEM].removeActionListener(dd);
			debugMenuItems[RUN_TO_CURSOR_MENUITEM].removeActionListener(dd);
			debugMenuItems[EXECUTION_POINT_MENUITEM].removeActionListener(dd);
	
			debuggerButtons[GO_BTN].removeActionListener(dd);
			debuggerButtons[INTO_BTN].removeActionListener(dd);
			debuggerButtons[OVER_BTN].removeActionListener(dd);
			debuggerButtons[OUT_BTN].removeActionListener(dd);
			debuggerButtons[TO_CURSOR_BTN].removeActionListener(dd);
			debuggerButtons[EXECUTION_POINT_BTN].removeActionListener(dd);
		}
	}
	
	/**
	 * Poll all the listeners asking them if they can change mode
	 * @return true if the mode can be changed, false if it cannot
	 */
	private synchronized boolean canCurrentModeChange()
	{
		// The first veto ends the poll, so later listeners are not asked. With no listeners the
		// answer is true.
		Enumeration listeners = _modeChangeListeners.elements();
		while(listeners.hasMoreElements())
		{
			ModeChangeListener curListener = (ModeChangeListener)listeners.nextElement();
			if(!curListener.canModeChange())
				return false;			
		}
		return true;
	}
	
	/**
	 * Notifiy, one-by-one, all of the listeners we have changed mode.
	 */
	private synchronized void notifyOfModeChange(boolean changedFromDebug)
	{
		// Listeners are told in registration order, and each call completes before the next
		// starts.
		Enumeration listeners = _modeChangeListeners.elements();
		while(listeners.hasMoreElements())
		{
			ModeChangeListener curListener = (ModeChangeListener)listeners.nextElement();
			curListener.modeChanged(changedFromDebug);
		}
	}
		
	/**	
	 * Set this to be the database used to execute debugging for
	 * this registered connection. 
	 */
	void changeCurrentConn(DBConnectionInfo ci, String serverName, 
						  String databaseName, boolean enableDisableConnList)
	{
		// If we are currently connected to a java connection then switch these guys off now
		DatabaseDebugger oldCurDebugger = null;
		DatabaseDebugger newCurDebugger = null;
		if (_databaseDebuggers != null)
		{
			// Get the new current debugger
			newCurDebugger = (DatabaseDebugger) _databaseDebuggers.get(DatabaseKey.createKey(serverName, databaseName));

			// Get rid of the current debuggers all the way around
			Enumeration debuggers = _databaseDebuggers.elements();
			while(debuggers.hasMoreElements())
			{
				DatabaseDebugger curDebugger = (DatabaseDebugger)debuggers.nextElement();
				// All other debuggers are cleared before the new one is set, so at most one
				// debugger holds the connection.
				if (curDebugger != newCurDebugger)	
					curDebugger.setCurrentConn(null);
			}
			
			if (newCurDebugger != null)
				newCurDebugger.setCurrentConn(ci);
					
			// One DebugException ends this loop. Debuggers after the failing one keep their old
			// connection list.
			try
			{
				if (_databaseDebuggers != null)
				{
					// Since we are setting a new debugger refresh the debuggers dropdowns
					Enumeration dds = _databaseDebuggers.elements();
					while(dds.hasMoreElements())
					{
						DatabaseDebugger curDB = (DatabaseDebugger)dds.nextElement();
						curDB.updateConnectionList();
					}
				}
			}
			catch(DebugException de)
			{
				Support.showDetailsError(de, Support.getString("DATABASE_DEBUGGER_ERRM_UPDATE_CONN_FAILED"));
			}
		}
	}

	/**
	 * Are we currently in debug mode?
	 */
	static boolean isDebugging()
	{
		return currentlyDebugging;
	}
	
	/**
	 * Show or hide the design details panel, depending on what the user
	 * last chose
	 */
	private void installDesignModeDetailsPanel()
	{
		// Message logging is switched on only while the design panel is visible. The debug and
		// profile panels switch it off again.
		Support.getViewerSupport().setBottomJComponent(getDesignDetails(), 
			Support.getString("LABL_DESIGN_DETAILS"), Support.getString("MHNT_DESIGN_DETAILS"), 
			Support.getProvider(), _showDesignPanel);

  		// If installed and visible enable tracing
   		if( _showDesignPanel )
 			getDesignDetails().enableDBMessageLogging(true);
	}
	
	/**
	 * Swap it out for the debugger details panel 
	 */
	private void installDebugModeDetailsPanel()
	{
  		// If show debugger details, then disable tracing
   		if( _showDesignPanel )
 			getDesignDetails().enableDBMessageLogging(false);

		// Show debugger details
		Support.getViewerSupport().setBottomJComponent(getDebuggerDetails(), 
			Support.getString("LABL_DEBUGGER_DETAILS"), Support.getString("MHNT_DEBUGGER_DETAILS"), 
			Support.getProvider(), true);
	}
	
	/**
	 * Swap profile detail panel
	 */
	private void installProfileModeDetailsPanel()
	{
		// If show profile details, then disable tracing
		if( _showDesignPanel )
			getDesignDetails().enableDBMessageLogging(false);

		Support.getViewerSupport().setBottomJComponent(_profilingInformationDetails.getJComponent(), 
			Support.getString("LABL_PROFILE_DETAILS"), Support.getString("MHNT_PROFILE_DETAILS"), 
			Support.getProvider(), true);
	}

	private void rememberDesignModeDetailsPanelVisibility()
	{
		// This reads the visibility of whatever bottom component is installed. Call it only while
		// the design panel is in place, that is, before leaving design mode.
		_showDesignPanel = Support.getViewerSupport().isBottomJComponentVisible(Support.getProvider());
	}
	
	// Profile keys
    private static final String SHOW_DESIGN_DETAILS = "ShowDesignDetails";
	private final String JAVA_SOURCE_PATH = "JavaSourcePath";
	private final String DEBUGGER_BREAKPOINT = "Breakpoint_";
	private final String SERVER_NAME = "ServerName";
	private final String DATABASE_NAME = "DatabaseName";
	private final String USER_ID = "UserId";
	private final String PROC_NAME = "ProcName";
	private final String PROC_KEY_ID = "ProcedureKeyId";
	private final String LINE = "Line";
	private final String CONDITION = "Condition";
	private final String COUNT = "Count";
	private final String ENABLED = "Enabled";
	 
    /**
     * Allocated only when we need it.
     */
    private DesignDetails _designDetails = null;

    /**
     * Whether the design details panel should be visible.
     */
    private boolean _showDesignPanel = false;

    /**
     * Provide a getter in order to abstract the allocation cost from the user.
     */
    DesignDetails getDesignDetails()
    {
		// The panel is created on first use. releaseResources releases it only when it was
		// created.
		if (_designDetails == null)
	    	_designDetails = new DesignDetails();
	    
		return _designDetails;
    }

	/**
	 * Are we currently in profile mode?
	 */
	static boolean isProfiling()
	{
		return currentlyProfiling;
	}
	
//////////////////////////////////////////////////////////////////////
			
	/**
	 * Ensure that profiling is being correctly shut down (or not!). This method is called when
	 * leaving the profiling mode, either by switching to another mode or when disconnecting
	 * the currently connected db while in profiling mode.
	 * @param db the database we want to ensure is being closed down.  null if we are multiplexing
     * against all databases.
	 * @return true if all is well, false if you should not switch modes
	 */
    boolean askUserToSaveAnalysisAndStopDataCollectionIfNecessary(Database db)
    {
    	// At this point we need to ask the user to save the open analysis, if there is one. 
    	// We also need to ask the user to turn off procedure profiling and request level
    	// logging if they have it enabled.
    	
    	ServerBO serverBO = null;
    	boolean isProcProf = false;
    	boolean isReqLog = false;
    	int userResponseToSave = JOptionPane.CLOSED_OPTION;
    	Server server = null;
    	
    	// In profile mode the details object deals with the open analysis. With db null a false
    	// answer vetoes the switch; with a specific db its answer is ignored and the method still
    	// returns true.
    	if(isProfiling())
    	{
        	if(!_profilingInformationDetails.dealWithOpenAnalysisOrProcedureProfilingAndCloseItIfPossible(db==null) && db == null)
    		{
    			return false;
    		}
    	}
    	else
    	{
    		if(db == null)
    		{ // check all the databases
	    		// An SAException on one database is reported and the scan moves on. The loop stops
	    		// early once both settings have been seen.
	    		for (Database database : SAConnection.getAllConnectedDatabases(false))
				{
					server = database.getServer();
			    	try {
						if(database.isProfilingEnabled())
							isProcProf = true;
	    				// Request level logging is a server setting, and any non-zero value counts
	    				// as on.
	    				if(server.getRequestLevelLogging() != 0)
	    					isReqLog = true;
	    				if(isProcProf && isReqLog)
	    					break;
					} catch (SAException exSA) {
						Support.showSAException(exSA, Support.getString("SERVER_ERRM_LOAD_OPTIONS_FAILED"));
					}
	    		
				}
				
	    		
	    	}
	    	else
	    	{
				server = db.getServer();
		    	try {
					isProcProf = db.isProfilingEnabled();
    				isReqLog = server.getRequestLevelLogging()!=0;
				} catch (SAException exSA) {
					Support.showSAException(exSA, Support.getString("SERVER_ERRM_LOAD_OPTIONS_FAILED"));
				}
	    	}
	    	
    		// if procedure profiling or request level logging are turned on we need to ask about it
	    	if(isProcProf || isReqLog )
	    	{
	    		// Six messages cover the combinations of which setting is on and whether one
	    		// database or all of them are meant. The single-database forms insert the database
	    		// name.
	    		String msg;
	    		// We'll put out different messages for all the different cases here
	    		if(isProcProf && isReqLog)
	    		{
	    			if(db == null)
	    				msg = Support.getString("QUES_STOP_PROFILING_MODE_BOTH");
	    			else
	    				msg = MessageText.format(Support.getString("QUES_STOP_PROFILING_MODE_BOTH_DB"),
                                    new Object[] {db.getName()});
	    		}
	    		else
	    		{
	    			if (isProcProf)
	    			{
	    				if(db == null)
	    					msg = Support.getString("QUES_STOP_PROFILING_MODE_PROC_PROF");
	    				else
	    					msg = MessageText.format(Support.getString("QUES_STOP_PROFILING_MODE_PROC_PROF_DB"),
                                        new Object[] {db.getName()});
	    			}
	    			else
	    			{
	    				if(db == null)
	    					msg = Support.getString("QUES_STOP_PROFILING_MODE_REQ_LOG");
	    				else
	    					msg = MessageText.format(Support.getString("QUES_STOP_PROFILING_MODE_REQ_LOG_DB"),
                                        new Object[] {db.getName()});
	    			}
	    		}
	    		
	    		// Only the question about all databases offers Cancel. A single-database question
	    		// can only answer yes or no.
	    		if(db == null)
	    			userResponseToSave = Support.showQuestionYesNoCancel(msg);
	    		else
	    			userResponseToSave = Support.showQuestionYesNo(msg);
	    			
	    		// Any answer other than Cancel or Yes, such as No, lets the switch go on with the
	    		// settings left as they are.
	    		if(userResponseToSave == JOptionPane.CANCEL_OPTION)
	    		{
        			return false;
	    		}
	    	
	    		// Yes turns off both procedure profiling and request logging, whichever of them
	    		// was on. Each failure is reported separately and does not stop the rest.
	    		if(userResponseToSave == JOptionPane.YES_OPTION)
	    		{
	    			// turn off procedure profiling and request logging for all applicable databases
		    		if(db == null)
		    		{
			    		for (Database database : SAConnection.getAllConnectedDatabases(false))
			    		{
							try {
								database.setProfiling(false);
							} catch (SAException exSA) {
								Support.showSAException(exSA, Support.getString("DATABASE_ERRM_STOP_PROFILING_FAILED"));
							}
				    		server = database.getServer();
				    		try {
				    		    // This runs for each connected database, so a server hosting
				    		    // several databases receives the call once per database.
				    		    server.setRequestLevelLogging(0);
				    		}catch(SAException deX) {
    							Support.showSAException(deX, Support.getString("SERVER_ERRM_SAVE_OPTIONS_FAILED"));				    		    
				    		}
			    		}
			    		
		    		}else
		    		{
						try {
							db.setProfiling(false);
						} catch (SAException exSA) {
							Support.showSAException(exSA, Support.getString("DATABASE_ERRM_STOP_PROFILING_FAILED"));
						}
			    		server = db.getServer();
			    		try {
			    		    server.setRequestLevelLogging(0);
			    		}catch(SAException deX) {
							Support.showSAException(deX, Support.getString("SERVER_ERRM_SAVE_OPTIONS_FAILED"));				    		    
			    		}
		    		}
	    		}
	    	}
    	}

    	// Every path that returns true passes through here. Open statement and plan dialogs are
    	// always closed when leaving.
    	_profilingInformationDetails.closeOpenSQLStatementDialogs();
    	_profilingInformationDetails.closeOpenGraphicalPlanDialogs();

    	// fine, all done, we can change modes
    	return true;
    }

	/**
	 * switch to design mode
	 * @return true if the mode change has been implemented, false if it should be rolled back
	 */
	boolean switchToDesignMode()
	{
		// who knows if we can change modes ...
		if(isDebugging() || isProfiling() )
		{
			// Design mode is already current when neither flag is set, and then nothing changes.
			if(isDebugging())
			{
				// Are we ready to change modes?
				currentlyDebugging = false;
				if(!canCurrentModeChange())
				{
					// set button and menu items depending on the fact that we cannot 
					// change modes
					currentlyDebugging = true;
					// The button group has already moved the selection to the clicked control. A
					// veto therefore has to select the debug controls again.
					modeMenuItems[DEBUG_MENUITEM].setSelected(true);
					modeButtons[DEBUG_BTN].setSelected(true);
					return false;
				}
				 
				// currentlyDebugging is false here, so listeners receive false when debug mode is
				// left. switchToDebugMode passes true.
				notifyOfModeChange(currentlyDebugging);

				// All cool, old boy. Stop debugging and get into design mode.
				stopDebugging();
				// stopDebugging has already cleared every debugger's current connection by this
				// point.
				getDebuggerDetails().clearAll();
			}
			else
			{
				// Are we ready to change modes?
				if(	!canCurrentModeChange() 
					|| !askUserToSaveAnalysisAndStopDataCollectionIfNecessary(null)	)
				{
					// set button and menu items depending on the fact that we cannot 
					// change modes
					modeMenuItems[PROFILE_MENUITEM].setSelected(true);
					modeButtons[PROFILE_BTN].setSelected(true);
					return false;
				}
			}
			
			// go on
			currentlyProfiling = false;
			// currentlyDebugging is already false on both paths. The debug branch cleared it, and
			// the profile branch never set it.
			modeMenuItems[DESIGN_MENUITEM].setSelected(true);
			modeButtons[DESIGN_BTN].setSelected(true);
			Support.getViewerSupport().setTopLevelJMenus(modeMenus, Support.getProvider());
			Support.getViewerSupport().setToolBarJComponents(modeButtons, Support.getProvider());
			installDesignModeDetailsPanel();
			if(Support.getProviderBO() != null)
				Support.getProviderBO().refresh();
		}

		return true;
	}

	/**
	 * Switch to debug mode
	 * @return true if we can change mode, false if we cannot
	 */
	boolean switchToDebugMode()
	{
		DatabaseDebugger newCurDebugger = null;
		// In debug mode already, nothing happens and true is returned.
		if(!isDebugging())
		{
			// clean up profile mode, if necessary.
			if( isProfiling()  )
			{
				// Leaving profile mode asks the listeners first and then the user. A veto or a
				// Cancel selects the profile controls again.
				if(	!canCurrentModeChange() 
					|| !askUserToSaveAnalysisAndStopDataCollectionIfNecessary(null)	)
				{
					// set button and menu items depending on the fact that we cannot 
					// change modes
					modeMenuItems[PROFILE_MENUITEM].setSelected(true);
					modeButtons[PROFILE_BTN].setSelected(true);
					return false;
				}
			}
			else
			{
				// can't change modes
				if(!canCurrentModeChange())
				{
					// set button and menu items depending on the fact that we cannot 
					// change modes
					currentlyDebugging = false;
					// When coming from design mode, listeners are polled while currentlyDebugging
					// is still false.
					modeMenuItems[DESIGN_MENUITEM].setSelected(true);
					modeButtons[DESIGN_BTN].setSelected(true);
					return false;
				}

				// We don't do this switcheroo when switching from profiling to debug modes. 
				// This is because profiling installs a different panel.
				rememberDesignModeDetailsPanelVisibility();

			}
		
			// Both flags are set before the menus, toolbar and panel are swapped and before
			// listeners are notified. Listeners therefore see debug mode as on.
			currentlyProfiling = false;
			currentlyDebugging = true;
			modeMenuItems[DEBUG_MENUITEM].setSelected(true);
			modeButtons[DEBUG_BTN].setSelected(true);
			Support.getViewerSupport().setTopLevelJMenus(debugMenus, Support.getProvider());
			Support.getViewerSupport().setToolBarJComponents(debuggerButtons, Support.getProvider());
			
			currentlyProfiling = false;
			
			// Show the debugger details panel
			installDebugModeDetailsPanel();

			// All cool, daddy-o: 
			// Get into the gears and switch multiple database debuggers	
			notifyOfModeChange(currentlyDebugging);
			// One DebugException ends this loop. Debuggers after the failing one keep their old
			// connection list and source path.
			try
			{
				if (_databaseDebuggers != null)
				{
					// Since we are now debugging refresh the debuggers dropdowns
					Enumeration dds = _databaseDebuggers.elements();
					while(dds.hasMoreElements())
					{
						DatabaseDebugger curDB = (DatabaseDebugger)dds.nextElement();
						curDB.updateConnectionList();
						
						// Install the global java source path
						curDB.getDebugger().setJavaSourcePath(getJavaSourcePath());
					}
				}
			}
			catch(DebugException de)
			{
				Support.showDetailsError(de, Support.getString("DATABASE_DEBUGGER_ERRM_UPDATE_CONN_FAILED"));
			}		
			
			// Debuggers are created here for databases registered while not debugging, and
			// createDatabaseDebugger skips those that already have one. New debuggers join the
			// listener list after the notification above, so they do not receive this modeChanged
			// call.
			Enumeration databases = _databases.keys();
			while (databases.hasMoreElements())
			{
				String key = (String)databases.nextElement();
				Object o = _databases.get(key);
				if (o != null)
				{
					DatabaseKey databaseKey = (DatabaseKey)o;
					ServerBO serverBO = Support.getProviderBO().findServerBO(databaseKey.serverName);
					if (serverBO != null)
					{
						// The node is found by the display name built from the database and user
						// names. When the server or database node is gone, no debugger is created.
						DatabaseBO db = serverBO.findDatabaseBO(DatabaseBO.getDisplayName(databaseKey.databaseName, databaseKey.userName));
						if (db != null)
						{
							// OK, now we try to create the debugger
							createDatabaseDebugger(db);
						}
					}
				}
			}				
			
			// need to dirty the nodes
			if(Support.getProviderBO() != null)
				Support.getProviderBO().refresh();
		}
		return true;
	}

	/**
	 * switch to Profile mode
	 * @return true if the mode change has been implemented, false if it should be rolled back
	 */
	boolean switchToProfileMode()
	{
		if( !isProfiling() )
		{
			// Leaving design or debug mode for profile mode never asks about saving an analysis.
			// That question is asked only when profile mode is left.
			if(isDebugging())
			{
				// Are we ready to change modes?
				currentlyDebugging = false;
				if(!canCurrentModeChange())
				{
					// set button and menu items depending on the fact that we cannot 
					// change modes
					currentlyDebugging = true;
					modeMenuItems[DEBUG_MENUITEM].setSelected(true);
					modeButtons[DEBUG_BTN].setSelected(true);
					return false;
				}
				 
				notifyOfModeChange(currentlyDebugging);

				// All cool, old boy. Stop debugging and get into profile mode.
				stopDebugging();
				getDebuggerDetails().clearAll();
			}
			else
			{
				// Are we ready to change modes?
				if( !canCurrentModeChange() ) 
				{
					// set button and menu items depending on the fact that we cannot 
					// change modes
					modeMenuItems[DESIGN_MENUITEM].setSelected(true);
					modeButtons[DESIGN_BTN].setSelected(true);
					return false;
				}

				// We don't need 	to do this switch back and forth stuff from profiling to 
				// debugging and vice versa.
				rememberDesignModeDetailsPanelVisibility();
			}
			

			// go on
			currentlyProfiling = true;
			modeMenuItems[PROFILE_MENUITEM].setSelected(true);
			modeButtons[PROFILE_BTN].setSelected(true);
			Support.getViewerSupport().setTopLevelJMenus(profileMenus, Support.getProvider());
			Support.getViewerSupport().setToolBarJComponents(profileButtons, Support.getProvider());
			installProfileModeDetailsPanel();
			// The wizard opens only after the profile menus, toolbar and panel are in place, and
			// only when some database is connected.
			if(Support.getProviderBO() != null)
				Support.getProviderBO().refresh();

			// If we have at least one database available, show the profile wizard:
			if(!SAConnection.getAllConnectedDatabases(false).isEmpty())
				showProfileWizard(false);
		}

		return true;
	}
	
	void showProfileWizard(boolean advancedMode)
	{
		// Launch the profile wizard!
		AnalysisParameters params = null;
		params = new AnalysisParameters();

		// if we have chosen to proceed create the analysis
		if(ProfileWizard.showDialog(Support.getViewerSupport().getViewerFrame(), advancedMode, params))
		{
			_profilingInformationDetails.processAnalysisParameters(params);
		}
	}
	
	//////////////////////////////// Event Cycles
	
	/**
	 * They entered or left the component.
	 */
	public void mouseEntered(MouseEvent e)
	{
		// Only the three mode items and the source path item put a hint in the status bar.
		// mouseExited and mouseReleased clear it.
		if( e.getSource() == modeMenuItems[DESIGN_MENUITEM] )
			Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_DESIGN"));
		else if( e.getSource() == modeMenuItems[DEBUG_MENUITEM] )
			Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_DEBUG"));
		else if( e.getSource() == modeMenuItems[PROFILE_MENUITEM] )
			Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_PROFILE"));
		else if( e.getSource() == debugMenuItems[SOURCE_PATH_MENUITEM] )
			Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_SOURCE_PATH"));
	}
	
	public void mouseExited(MouseEvent e)				{ Support.getViewerSupport().setStatusBarMessage(null); }

	public void mousePressed(MouseEvent e)				{ }

	public void mouseClicked(MouseEvent e)				{ }

	/**
	 * Clear the status bar message when the mouse is released.
	 */
	public void mouseReleased(MouseEvent e)	
	{
		Support.getViewerSupport().setStatusBarMessage(null);
	}
	
	/**
	 * Handle an action performed for either a menu item or a button
	 */
	public void actionPerformed(ActionEvent e)
	{
		Support.getViewerSupport().setStatusBarMessage(null);
		
		// Return values are ignored because on a veto the switch methods select the previous
		// mode's controls again themselves.
		if(e.getSource() == modeMenuItems[DESIGN_MENUITEM] || e.getSource() == modeButtons[DESIGN_BTN])
			switchToDesignMode();
		else if(e.getSource() == modeMenuItems[DEBUG_MENUITEM] || e.getSource() == modeButtons[DEBUG_BTN])
			switchToDebugMode();
		else if(e.getSource() == modeMenuItems[PROFILE_MENUITEM] || e.getSource() == modeButtons[PROFILE_BTN])
			switchToProfileMode();
		else if(e.getSource() == debugMenuItems[SOURCE_PATH_MENUITEM] )
			DebuggerSourcePathDialog.open(Support.getViewerSupport().getViewerFrame(), this);
	}

	/**
	 * We have deselected a menu.
	 */
	public void menuDeselected(MenuEvent e)					{ Support.getViewerSupport().setStatusBarMessage(null); }

	/**
	 * We have canceled a menu.
	 */
	public void menuCanceled(MenuEvent e)					{ Support.getViewerSupport().setStatusBarMessage(null); }

	/**
	 * We have selected the menu, but haven't down anything with it yet.
	 */
	public void menuSelected(MenuEvent e)							{ }
	
	//////////////////////////////////////////////////////////////////

	/////////////////// Here is where we keep the database debuggers
	
	/**
	 * This class is used as a key into the database and debugger hashtables. 
	 */
	static class DatabaseKey
	{
		String serverName;
		String databaseName;
		String userName;
		
		DatabaseKey(String serverName, String databaseName, String userName)
		{
			this.serverName = serverName;
			this.databaseName = databaseName;
			this.userName = userName;
		}
		
		String getKey()
		{
			// The user name is not part of the key, so two users on the same database share one
			// entry and one debugger.
			return createKey(serverName, databaseName);
		}
		
        /**
         * We use this method to create a key string from a server name and database name.
         */
		static String createKey(String serverName, String databaseName)
		{
            // The names are joined without a separator. For example, server "srv" and database
            // "demo" give the key "srvdemo".
            return serverName + databaseName;
		}
	}
}
