/*
 * Constants shared across the viewer, picked up unqualified by any class that implements this
 * interface, which also brings in the help IDs of IHelpConstants. Every field here is implicitly
 * public, static and final. The int and String literals are compile-time constants, so they are
 * copied into the classes that use them, and changing one means recompiling those classes. The
 * icon, keystroke and colour fields are not constants, so they are built when the interface is
 * first initialized, and that step calls SCImageLoader and the AWT Toolkit.
 */
package com.sybase.central.viewer;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

/**
 * Constants used by the JCS Viewer.
 */
interface IConstants extends IHelpConstants {

    // various literal values used by the viewer

    String EMPTY_STRING = ""; // no characters
    String SPACE_STRING = " "; // one blank space

    // column sorting types

    int COL_SORT_NUMERIC = 1; // sort column data based on numbers
    /**
     * The three sort types only need to be distinct values; callers compare against these names.
     */
    int COL_SORT_STRING = 2; // sort column data based on strings
    int COL_SORT_NONE = 3; // do not sort column data

    // command id's

    int CMD_FILE_EXIT = 1000;
    /**
     * The standard command ids run without gaps from 1000 to 1027, so the next free standard id is
     * 1028. That keeps them well below the provider ranges that start at 1300.
     */
    int CMD_VIEW_STANDARD_TOOLBARS = 1001;
    int CMD_VIEW_CONTEXT_COMBOBOX = 1002;
    int CMD_VIEW_CONTEXT_TITLE = 1003;
    int CMD_VIEW_STATUSBAR = 1004;
    int CMD_VIEW_BOTTOM_COMPONENT = 1005;
    int CMD_VIEW_REFRESH = 1006;
    int CMD_VIEW_REFRESH_ALL = 1007;
    int CMD_VIEW_NEW_WINDOW = 1008;
    int CMD_TOOLS_DEBUG_OUTPUT = 1009;
    int CMD_HELP_HELP = 1010;
    int CMD_HELP_ABOUT = 1011;
    int CMD_TOOLS_BACK = 1012;
    int CMD_TOOLS_FORWARD = 1013;
    int CMD_TOOLS_UP = 1014;
    int CMD_VIEW_SEARCH_PANE = 1015;
    int CMD_VIEW_TASK_PANE = 1016;
    int CMD_VIEW_FOLDER_PANE = 1017;
    int CMD_TOOLS_OPTIONS = 1018;
    int CMD_CONNECTIONS_CONNECT = 1019;
    int CMD_CONNECTIONS_DISCONNECT = 1020;
    int CMD_CONNECTIONS_CONNPROF = 1021;
    int CMD_TOOLS_PLUGIN = 1022;
    int CMD_SELECT_ALL = 1023;
    int CMD_INVERT_SELECTION = 1024;
    int CMD_CHOOSE_COLUMNS = 1025;
    int CMD_SORT = 1026;
    /**
     * The space between the MRU base of 1300 and the provider connection menu at 1305 is five ids,
     * which matches CONNECTION_PROFILE_MRU_MAX. Keep those values in step if either one changes.
     */
    int CMD_HELP_TIP_OF_THE_DAY = 1027;

    // most recently used connection profile connection commands
    int CMD_MRU_PROFILE_CONNECTION_MENU = 1300;

    // maximum number of connection profiles in the MRU list
    int CONNECTION_PROFILE_MRU_MAX = 5;

    // provider snap-in connection menu for connection profiles
    int CMD_PROVIDER_CONNECTION_MENU = 1305;

    // provider snap-in help menu item
    int CMD_PROVIDER_HELP_MENU = 1500;

    // provider snap-in create menus
    int CMD_PROVIDER_CREATE_MENU = 1600;

    // toolbar buttons for the snap-in providers
    int CMD_PROVIDER_CREATE_TOOLBAR_BUTTON = 1700;

    // context menu extension actions provided by snap-in providers
    int CMD_PROVIDER_CONTEXT_EXTENSION_MENU = 1800;

    // extension menu items provided by snap-in providers
    int CMD_PROVIDER_EXTENSION_MENU = 1900;

    // standard toolbar button id's

    int TOOLBAR_BACK_BUTTON 					= 0x1;
    /**
     * Each toolbar id is a distinct single bit, from 0x1 up to 0x200, so any set of buttons fits
     * in one int without overlap. For example, BACK | UP gives 0x5, and testing that value with &
     * UP gives a non-zero result. The next unused bit is 0x400.
     */
    int TOOLBAR_FORWARD_BUTTON 				= 0x2;
    int TOOLBAR_UP_BUTTON 					= 0x4;
    int TOOLBAR_SEARCH_PANE_BUTTON 		= 0x8;
    int TOOLBAR_FOLDER_PANE_BUTTON 		= 0x10;
    int TOOLBAR_TASK_PANE_BUTTON 			= 0x20;
    int TOOLBAR_DISCONNECT_BUTTON 			= 0x40;
    int TOOLBAR_CONNECT_BUTTON 				= 0x80;
    int TOOLBAR_REFRESH_BUTTON     			= 0x100;
    int TOOLBAR_CONNPROF_BUTTON    			= 0x200;

    // icon images for standard command toolbar buttons

    ImageIcon BACK_ICON = SCImageLoader.getImageIcon("back", 1000);
    /**
     * The image names loaded here with 1000 are loaded again further down with 1004 for the menu
     * variants. Adding a toolbar icon usually means adding the matching MENU_ entry as well.
     */
    ImageIcon FORWARD_ICON = SCImageLoader.getImageIcon("forward", 1000);
    ImageIcon UP_ICON = SCImageLoader.getImageIcon("up", 1000);
    ImageIcon SEARCH_ICON = SCImageLoader.getImageIcon("find", 1000);
    ImageIcon TASKS_ICON = SCImageLoader.getImageIcon("tasks", 1000);
    ImageIcon FOLDERS_ICON = SCImageLoader.getImageIcon("folders", 1000);
    ImageIcon CONNECT_ICON = SCImageLoader.getImageIcon("connect", 1000);
    ImageIcon DISCONNECT_ICON = SCImageLoader.getImageIcon("disconnect", 1000);
    ImageIcon CONN_PROFILE_ICON = SCImageLoader.getImageIcon("connprofile", 1000);
    ImageIcon REFRESH_FOLDER_ICON = SCImageLoader.getImageIcon("refreshfolder", 1000);

    ImageIcon CUT_ICON = SCImageLoader.getImageIcon("cut", 1000);
    ImageIcon COPY_ICON = SCImageLoader.getImageIcon("copy", 1000);
    ImageIcon PASTE_ICON = SCImageLoader.getImageIcon("paste", 1000);
    ImageIcon DELETE_ICON = SCImageLoader.getImageIcon("delete", 1000);
    ImageIcon UNDO_ICON = SCImageLoader.getImageIcon("undo", 1000);
    ImageIcon REDO_ICON = SCImageLoader.getImageIcon("redo", 1000);

    ImageIcon PROPERTIES_ICON = SCImageLoader.getImageIcon("properties", 1000);

    // menu icons for standard viewer menu items

    ImageIcon EMPTY_ICON = SCImageLoader.getImageIcon("blank", 1004);
    /**
     * Each MENU_ icon uses the same image name as its toolbar counterpart, and only the second
     * argument differs.
     */
    ImageIcon MENU_BACK_ICON = SCImageLoader.getImageIcon("back", 1004);
    ImageIcon MENU_FORWARD_ICON = SCImageLoader.getImageIcon("forward", 1004);
    ImageIcon MENU_UP_ICON = SCImageLoader.getImageIcon("up", 1004);
    ImageIcon MENU_SEARCH_ICON = SCImageLoader.getImageIcon("find", 1004);
    ImageIcon MENU_TASKS_ICON = SCImageLoader.getImageIcon("tasks", 1004);
    ImageIcon MENU_FOLDERS_ICON = SCImageLoader.getImageIcon("folders", 1004);
    ImageIcon MENU_CONNECT_ICON = SCImageLoader.getImageIcon("connect", 1004);
    ImageIcon MENU_DISCONNECT_ICON = SCImageLoader.getImageIcon("disconnect", 1004);
    ImageIcon MENU_CONN_PROFILE_ICON = SCImageLoader.getImageIcon("connprofile", 1004);
    ImageIcon MENU_REFRESH_FOLDER_ICON = SCImageLoader.getImageIcon("refreshfolder", 1004);

    ImageIcon MENU_CUT_ICON = SCImageLoader.getImageIcon("cut", 1004);
    ImageIcon MENU_COPY_ICON = SCImageLoader.getImageIcon("copy", 1004);
    ImageIcon MENU_PASTE_ICON = SCImageLoader.getImageIcon("paste", 1004);
    ImageIcon MENU_DELETE_ICON = SCImageLoader.getImageIcon("delete", 1004);
    ImageIcon MENU_UNDO_ICON = SCImageLoader.getImageIcon("undo", 1004);
    ImageIcon MENU_REDO_ICON = SCImageLoader.getImageIcon("redo", 1004);

    ImageIcon MENU_REFRESH_ALL_ICON = SCImageLoader.getImageIcon("refreshall", 1004);
    ImageIcon MENU_NEW_WINDOW_ICON = SCImageLoader.getImageIcon("newwindow", 1004);
    ImageIcon MENU_DEBUG_LOG_ICON = SCImageLoader.getImageIcon("debuglog", 1004);
    ImageIcon MENU_PLUGIN_ICON = SCImageLoader.getImageIcon("plugin", 1004);

    // component icons for the viewer

    ImageIcon JCOMP_CONNECTION_ICON = SCImageLoader.getImageIcon("connection16", 1006);
    /**
     * The "connprofile" image is loaded here with 1001, unlike the 1000 and 1004 loads of the same
     * name above.
     */
    ImageIcon JCOMP_CONN_PROFILE_ICON = SCImageLoader.getImageIcon("connprofile", 1001);

    // icon image for the quick wizard
    ImageIcon QUICK_WIZARD_ICON = SCImageLoader.getImageIcon("scj64", 1006);

    // accelerator keys

    KeyStroke F1 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false);
    /**
     * F1 fires when the key is pressed and F1_RELEASE fires when it is released, through the
     * onKeyRelease argument. The two-argument keystrokes below always mean a key press.
     */
    KeyStroke F1_RELEASE = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, true);
    KeyStroke F5 = KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0);
    KeyStroke F9 = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
    KeyStroke F11 = KeyStroke.getKeyStroke(KeyEvent.VK_F11, 0);
    KeyStroke F12 = KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0);
    KeyStroke DELETE = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
    /**
     * These use the older InputEvent.ALT_MASK modifier, so the keystroke matches only when Alt is
     * held with the arrow or digit key.
     */
    KeyStroke ALT_LEFT = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, InputEvent.ALT_MASK);
    KeyStroke ALT_RIGHT = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, InputEvent.ALT_MASK);
    KeyStroke ALT_UP = KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_MASK);
    KeyStroke ALT_1 = KeyStroke.getKeyStroke(KeyEvent.VK_1, InputEvent.ALT_MASK);

    /**
     * The menu shortcut mask depends on the platform, for example Ctrl on Windows and Command on
     * macOS. Under a headless AWT, Toolkit.getMenuShortcutKeyMask throws a HeadlessException,
     * which would make initializing this interface fail.
     */
    KeyStroke MENU_X = KeyStroke.getKeyStroke(KeyEvent.VK_X, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
    KeyStroke MENU_C = KeyStroke.getKeyStroke(KeyEvent.VK_C, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
    KeyStroke MENU_V = KeyStroke.getKeyStroke(KeyEvent.VK_V, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
    KeyStroke MENU_A = KeyStroke.getKeyStroke(KeyEvent.VK_A, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
    KeyStroke MENU_Z = KeyStroke.getKeyStroke(KeyEvent.VK_Z, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
    KeyStroke MENU_Y = KeyStroke.getKeyStroke(KeyEvent.VK_Y, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());

    // viewer search pane related background colours

    Color SEARCH_PANEL_BACKGROUND = new Color(0x79, 0x99, 0xE0);
    /**
     * Both search colours are opaque RGB values. The options background is a lighter blue than the
     * panel background, and the two colours are used together.
     */
    Color SEARCH_OPTIONS_BACKGROUND = new Color(0xD6, 0xDF, 0xF7);
}
