/*
 * Builds and maintains the viewer window's menu bar: six fixed top-level menus (File, Edit, View,
 * Tools, Connections, Help) built from tables of string keys, command ids, accelerators and icons,
 * plus menus that loaded providers contribute. The constructor builds everything once. Later, some
 * menus are rebuilt each time they open, through the MenuListener callbacks, and others when the
 * viewer calls the package-level update methods. Every default item routes its command id to the
 * shared ViewerManager. A table of default accelerators lets provider menus take over a keystroke
 * and hand it back when those menus leave the bar. Session provider-change events add or remove
 * per-provider extension submenus under Tools.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer3;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCHeader;
import com.sybase.central.SCHeader4;
import com.sybase.central.SCHeader5;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;
import com.sybase.central.SCProvider;
import com.sybase.central.SCProvider4;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.Platform;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Listens both to its own top-level menus, so some can be rebuilt just before they show and the
 * status hint can be cleared when they close, and to the session, so provider load and unload
 * changes reach the Tools and Help menus.
 */
class MenuManager
    implements ScjResourceConstants,
               IConstants,
               javax.swing.event.MenuListener,
               SessionListener
{
    /**
     * Receives every default item's command, because it is passed as the handler to each
     * BaseMenuItem. It also supplies the content pane, main panel and selection state that the
     * update methods read.
     */
    private ViewerManager _viewerManager = null;

    /**
     * Supplies localized strings through getString, user preferences and the connection-profile
     * MRU list; this object registers as its listener in the constructor and unregisters in
     * releaseResources.
     */
    private ScjSession _session = null;

    /**
     * Source of the provider enumeration, used for Connect items and menu extensions, and of the
     * open connection list that picks the Disconnect label.
     */
    private ScjViewerSupport _viewerSupport = null;

    /**
     * Created in the constructor and installed on the frame. Fixed menus are appended in initMenus
     * order, and provider menus are inserted before Help by updateProviderMenus.
     */
    private javax.swing.JMenuBar _menuBar;

    /**
     * Six entries indexed by FILE through HELP, all filled by initMenus. Most methods index it
     * without null checks, so it must stay populated until releaseResources clears it.
     */
    private BaseMenu[] _topMenu = null;

    /**
     * Used to deal with menu extensions.
     */
    private Hashtable<ProviderEntry, javax.swing.JMenu> _extendedMenus =
        new Hashtable<ProviderEntry, javax.swing.JMenu>();

    /**
     * Top-level menus of the provider currently shown on the bar, or null when none are shown.
     * updateProviderMenus compares it by reference with the entry's current array to decide
     * whether the bar must change.
     */
    private javax.swing.JMenu[] _providerTopLevelJMenus = null;

    /**
     * Wrappers around the menu-bar menus taken from the active details or tree container, or null
     * when none are shown. Compared by name in updateProviderMenus and walked by
     * enableProviderMenusByCommandIdList.
     */
    private BaseMenu[] _providerMenuBarBaseMenus = null;

    /**
     * Maps each default accelerator KeyStroke to the item that owns it. This lets
     * removeViewerAccelerator clear a conflicting key and replaceDefaultViewerAccelerators put
     * every key back. A second item with an equal KeyStroke would replace the first entry.
     */
    private Hashtable<Object, javax.swing.JMenuItem> _menuItemAccelerators = new Hashtable<Object, javax.swing.JMenuItem>();

    // top menus
    private static final int FILE = 0;

    /**
     * These indexes select a slot in _topMenu. Because initMenus calls the builders in this order
     * and each appends its menu, they also match the left-to-right order of the fixed menus on the
     * bar.
     */
    private static final int EDIT = 1;

    private static final int VIEW = 2;

    private static final int TOOLS = 3;

    private static final int CONNECTIONS = 4;

    private static final int HELP = 5;

    // elements for data arrays
    private static final int MENU_NAME = 0;

    /**
     * Column positions within a row of the menu data tables: name key, hint key, command id,
     * accelerator KeyStroke, icon. Empty rows stand for separators. The Help tables stop after the
     * accelerator, so the Help loop never reads MENU_ICON.
     */
    private static final int MENU_HINT = 1;

    private static final int MENU_COMMAND = 2;

    private static final int MENU_ACCELERATOR = 3;

    private static final int MENU_ICON = 4;

    // useful indexes for view menu
    private static final int VIEW_CHOOSE_COL_POS = 2;

    /**
     * Positions within the View menu follow the order initViewMenu adds items: 0 refresh, 1
     * refresh all, 2 choose columns, 3 Sort submenu, 4 Go To submenu, 5 separator, 6 Toolbars
     * submenu, 7 status bar, 8 separator, 9 tasks, 10 folders, 11 search. Changing that order
     * requires changing these constants.
     */
    private static final int VIEW_SORT_POS = 3;

    private static final int VIEW_GOTO_POS = 4;

    private static final int VIEW_TASKS_COMP_POS = 9;

    private static final int VIEW_FOLDERS_COMP_POS = 10;

    private static final int VIEW_SEARCH_COMP_POS = 11;

    /**
     * Slot 13 exists only after updateViewMenu(String, String, boolean) has appended its separator
     * at 12 and its check item at 13, making 14 items in all.
     */
    private static final int VIEW_BTM_COMP_POS = 13;

    /**
     * Used both as a prefix on the bottom-component item's text and as that item's mnemonic
     * string, so the prefixed character is what gets the mnemonic.
     */
    private static final String VIEW_BTM_COMP_ACC = "1 ";

    // constructor
    MenuManager(ViewerManager viewerManager,
                ScjSession session,
                ScjViewerSupport viewerSupport,
                javax.swing.JFrame viewerFrame)
    {
        // The fields must be assigned before initMenus runs, because every builder reads _session
        // for strings and passes _viewerManager to each item.
        _viewerManager = viewerManager;
        _session = session;
        _viewerSupport = viewerSupport;
        // Registered here and removed in releaseResources; from this point, provider load and
        // unload events update the Tools extensions and the Help menu.
        _session.addSessionListener(this);
        _menuBar = new javax.swing.JMenuBar();
        // The empty bar is installed on the frame first; the builders called next append their
        // menus to this same instance.
        viewerFrame.setJMenuBar(_menuBar);
        initMenus();
    }

    /**
     * Sets up the top level menus and their default content
     */
    protected void initMenus()
    {
        // Exactly one slot per top-level constant, FILE (0) through HELP (5).
        _topMenu = new BaseMenu[6];

        // The call order fixes the bar order, because each builder ends by appending its menu to
        // _menuBar.
        initFileMenu();
        initEditMenu();
        initViewMenu();
        initToolsMenu();
        initConnectionsMenu();
        initHelpMenu();
    }

    private void initFileMenu()
    {
        Object[][] fileMenuData;

        // On macOS the File menu gets only a placeholder row with command 0 and no hint. Other
        // platforms get the exit row with command 1000.
        if (Platform.isMacOS())
        {
            fileMenuData = new Object[][] { {"STR_FILE_NONE_ITEM", // name
                null, // hint
                new Integer(0) // command
                } };
        }
        else
        {
            fileMenuData = new Object[][] { {"STR_FILE_EXIT_ITEM", // name
                "STR_FILE_EXIT_HINT", // hint
                new Integer(1000) // command
                } };
        }

        _topMenu[FILE] = new BaseMenu(new SCJMenu(_session.getString("STR_FILE_MENU")), //$NON-NLS-1$
                                      null);

        // menuSelected never rebuilds File, but the listener still lets menuDeselected and
        // menuCanceled clear the status hint for it.
        _topMenu[FILE].getJMenu().addMenuListener(this);
        String hint;

        for (int i = 0; i < fileMenuData.length; i++)
        {
            // The macOS placeholder row has a null hint key, so the hint passed to the item is
            // null rather than a looked-up string.
            if (fileMenuData[i][1] != null)
            {
                hint = _session.getString((String)fileMenuData[i][1]);
            }
            else
            {
                hint = null;
            }

            BaseMenuItem menuItem = new BaseMenuItem(new SCJMenuItem(_session.getString((String)fileMenuData[i][0])), //$NON-NLS-1$
                                                     null,
                                                     hint,
                                                     ((Integer)fileMenuData[i][2]).intValue(),
                                                     _viewerManager);
            // This disabled placeholder is later shown by updateFileMenu only when nothing else
            // was added to the macOS File menu.
            if (Platform.isMacOS())
            {
                // for MacOS, the File menu item is never enabled
                menuItem.getJMenuItem().setEnabled(false);
            }

            _topMenu[FILE].addMenuItem(menuItem);
        }

        // At this point the File menu holds only its default row; updateFileMenu clears it and
        // re-adds that row after any component items.
        _menuBar.add(_topMenu[FILE].getJMenu());
    }

    private void initEditMenu()
    {
        // Row layout follows MENU_NAME through MENU_ICON; the two empty rows become separators.
        // updateEditMenu later enables rows 109, 108, 101, 102, 103 and 106 from flag bits, while
        // 1023 and 1024 are left as built.
        Object[][] editMenuData = new Object[][] { {
            "STR_EDIT_UNDO", // name //$NON-NLS-1$
            "STR_EDIT_UNDO_HINT", // hint //$NON-NLS-1$
            new Integer(109), // command
            IConstants.MENU_Z, // accelerator
            IConstants.MENU_UNDO_ICON
        // icon
        }, {
            "STR_EDIT_REDO", // name //$NON-NLS-1$
            "STR_EDIT_REDO_HINT", // hint //$NON-NLS-1$
            new Integer(108), // command
            IConstants.MENU_Y, // accelerator
            IConstants.MENU_REDO_ICON
        // icon
        }, new Object[0], {
            "STR_EDIT_CUT", // name //$NON-NLS-1$
            "STR_EDIT_CUT_HINT", // hint //$NON-NLS-1$
            new Integer(101), // command
            IConstants.MENU_X, // accelerator
            IConstants.MENU_CUT_ICON
        // icon
        }, {
            "STR_EDIT_COPY", // name //$NON-NLS-1$
            "STR_EDIT_COPY_HINT", // hint //$NON-NLS-1$
            new Integer(102), // command
            IConstants.MENU_C, // accelerator
            IConstants.MENU_COPY_ICON
        // icon
        }, {
            "STR_EDIT_PASTE", // name //$NON-NLS-1$
            "STR_EDIT_PASTE_HINT", // hint //$NON-NLS-1$
            new Integer(103), // command
            IConstants.MENU_V, // accelerator
            IConstants.MENU_PASTE_ICON
        // icon
        }, {
            "STR_EDIT_DELETE", // name //$NON-NLS-1$
            "STR_EDIT_DELETE_HINT", // hint //$NON-NLS-1$
            new Integer(106), // command
            IConstants.DELETE, // accelerator
            IConstants.MENU_DELETE_ICON
        // icon
        }, new Object[0], {
            "STR_EDIT_SELECT_ALL", // name //$NON-NLS-1$
            "STR_EDIT_SELECT_ALL_HINT", // hint //$NON-NLS-1$
            new Integer(1023), // command
            IConstants.MENU_A, // accelerator
            IConstants.EMPTY_ICON
        // icon
        }, {
            "STR_EDIT_INVERT_SEL", // name //$NON-NLS-1$
            "STR_EDIT_INVERT_SEL_HINT", // hint //$NON-NLS-1$
            new Integer(1024), // command
            null,
            // accelerator
            IConstants.EMPTY_ICON
        // icon
        } };

        SCJMenu menu = new SCJMenu(_session.getString("STR_EDIT_MENU"));
        _topMenu[EDIT] = new BaseMenu(menu, null); // $NON-NLS-1$
        _topMenu[EDIT].getJMenu().addMenuListener(this);

        for (int i = 0; i < editMenuData.length; i++)
        {
            BaseMenuItem menuItem;

            // A zero-length row has no name to look up, so a no-argument BaseMenuItem is added as
            // the separator.
            if (editMenuData[i].length == 0) // then it's a separator entry
            {
                menuItem = new BaseMenuItem();
            }
            else
            {
                menuItem = new BaseMenuItem(new SCJMenuItem(_session.getString((String)editMenuData[i][0])), //$NON-NLS-1$
                                            null,
                                            _session.getString((String)editMenuData[i][1]), //$NON-NLS-1$
                                            ((Integer)editMenuData[i][2]).intValue(),
                                            _viewerManager);
                // Only rows with a KeyStroke are recorded in _menuItemAccelerators, so only these
                // keys can later be taken by provider menus and restored.
                if (editMenuData[i][3] != null)
                {
                    menuItem.getJMenuItem().setAccelerator((javax.swing.KeyStroke)editMenuData[i][3]);
                    _menuItemAccelerators.put(editMenuData[i][3],
                                              menuItem.getJMenuItem());
                }
                menuItem.getJMenuItem().setIcon((javax.swing.Icon)editMenuData[i][4]);
            }

            _topMenu[EDIT].addMenuItem(menuItem);
        }

        _menuBar.add(menu);
    }

    private void initViewMenu()
    {
        // The first three View rows, positions 0 to 2. Position 2, command 1025, is the item
        // updateViewMenu enables or disables through VIEW_CHOOSE_COL_POS.
        Object[][] viewMenuData1 = new Object[][] { {
            "STR_VIEW_REFRESH", // name //$NON-NLS-1$
            "STR_VIEW_REFRESH_HINT", // hint //$NON-NLS-1$
            new Integer(1006), // command
            IConstants.F5, // accelerator
            IConstants.MENU_REFRESH_FOLDER_ICON
        // icon
        }, {
            "STR_VIEW_REFRESH_ALL", // name //$NON-NLS-1$
            "STR_VIEW_REFRESH_ALL_HINT", // hint //$NON-NLS-1$
            new Integer(1007), // command
            null,
            // accelerator
            IConstants.MENU_REFRESH_ALL_ICON
        // icon
        }, {
            "STR_VIEW_CHOOSE_COLUMNS", // name //$NON-NLS-1$
            "STR_VIEW_CHOOSE_COLUMNS_HINT", // hint //$NON-NLS-1$
            new Integer(1025), // command
            null,
            // accelerator
            IConstants.EMPTY_ICON
        // icon
        } };

        Object[][] viewMenuData2 = null;

        _topMenu[VIEW] = new BaseMenu(new SCJMenu(_session.getString("STR_VIEW_MENU")), null); //$NON-NLS-1$
        _topMenu[VIEW].getJMenu().addMenuListener(this);

        for (int i = 0; i < viewMenuData1.length; i++)
        {
            BaseMenuItem menuItem = new BaseMenuItem(
                new SCJMenuItem(_session.getString((String)viewMenuData1[i][0])), //$NON-NLS-1$
                null,
                _session.getString((String)viewMenuData1[i][1]), //$NON-NLS-1$
                ((Integer)viewMenuData1[i][2]).intValue(),
                _viewerManager);
            // Like the other tables, a non-null accelerator is both set on the item and stored so
            // it can be removed and restored later.
            if (viewMenuData1[i][3] != null)
            {
                menuItem.getJMenuItem().setAccelerator((javax.swing.KeyStroke)viewMenuData1[i][3]);
                _menuItemAccelerators.put(viewMenuData1[i][3],
                                          menuItem.getJMenuItem());
            }
            menuItem.getJMenuItem().setIcon((javax.swing.Icon)viewMenuData1[i][4]);
            _topMenu[VIEW].addMenuItem(menuItem);
        }

        _menuBar.add(_topMenu[VIEW].getJMenu());
        // The Sort submenu starts empty at position 3. updateViewSortMenu clears and refills it
        // each time View opens, using the active details list's columns.
        _topMenu[VIEW].addMenuItem(new BaseMenu(new SCJMenu(_session.getString("STR_VIEW_SORT_MENU")), // $NON-NLS-1$
                                                null,
                                                IConstants.EMPTY_ICON));
        _topMenu[VIEW].addMenuItem(initViewGoToMenu());
        // Separator at position 5, between the Go To submenu and the Toolbars submenu.
        _topMenu[VIEW].addMenuItem(new BaseMenuItem());
        _topMenu[VIEW].addMenuItem(initViewToolbarsMenu());

        // Position 7, command 1004. Its initial check state comes from the saved preference, not
        // from the live status bar.
        BaseMenuItem statusBarOption = new BaseMenuItem(new SCJCheckBoxMenuItem(_session.getString("STR_VIEW_STATUSBAR")), //$NON-NLS-1$
                                                        null,
                                                        _session.getString("STR_VIEW_STATUSBAR_HINT"), //$NON-NLS-1$
                                                        1004,
                                                        _viewerManager);
        _topMenu[VIEW].addMenuItem(statusBarOption);
        ((JCheckBoxMenuItem)statusBarOption.getJMenuItem()).setIcon(EMPTY_ICON);
        ((JCheckBoxMenuItem)statusBarOption.getJMenuItem()).setState(_session.getUserPrefRepositoryInfo().isStatusBarVisible());

        // Separator at position 8; the three pane check items that follow take positions 9 to 11.
        _topMenu[VIEW].addMenuItem(new BaseMenuItem());

        // The three pane items (tasks 1016, folders 1017, search 1015) start checked only when the
        // saved visible-pane string equals "tasks", "folders" or "search" respectively.
        // updateViewMenu later re-reads the live main panel state.
        BaseMenuItem tasksPane = new BaseMenuItem(new SCJCheckBoxMenuItem(_session.getString("STR_VIEW_TASK_PANE")), //$NON-NLS-1$
                                                  null,
                                                  _session.getString("STR_VIEW_TASK_PANE_HINT"), //$NON-NLS-1$
                                                  1016,
                                                  _viewerManager);
        _topMenu[VIEW].addMenuItem(tasksPane);
        ((JCheckBoxMenuItem)tasksPane.getJMenuItem()).setIcon(TASKS_ICON);
        ((JCheckBoxMenuItem)tasksPane.getJMenuItem()).setState(_session.getUserPrefRepositoryInfo().getVisiblePane().equals("tasks"));

        BaseMenuItem foldersPane = new BaseMenuItem(new SCJCheckBoxMenuItem(_session.getString("STR_VIEW_FOLDER_PANE")), //$NON-NLS-1$
                                                    null,
                                                    _session.getString("STR_VIEW_FOLDER_PANE_HINT"), //$NON-NLS-1$
                                                    1017,
                                                    _viewerManager);
        _topMenu[VIEW].addMenuItem(foldersPane);
        ((JCheckBoxMenuItem)foldersPane.getJMenuItem()).setIcon(FOLDERS_ICON);
        ((JCheckBoxMenuItem)foldersPane.getJMenuItem()).setState(_session.getUserPrefRepositoryInfo().getVisiblePane().equals("folders"));

        BaseMenuItem searchPane = new BaseMenuItem(new SCJCheckBoxMenuItem(_session.getString("STR_VIEW_SEARCH_PANE")), //$NON-NLS-1$
                                                   null,
                                                   _session.getString("STR_VIEW_SEARCH_PANE_HINT"), //$NON-NLS-1$
                                                   1015,
                                                   _viewerManager);
        _topMenu[VIEW].addMenuItem(searchPane);
        ((JCheckBoxMenuItem)searchPane.getJMenuItem()).setIcon(SEARCH_ICON);
        ((JCheckBoxMenuItem)searchPane.getJMenuItem()).setState(_session.getUserPrefRepositoryInfo().getVisiblePane().equals("search"));
    }

    /**
     * Builds the Go To submenu at View position 4 with back 1012, forward 1013 and up 1014.
     * updateViewGoToMenu later enables these three from bits 1, 2 and 4 of a flag word.
     */
    private BaseMenu initViewGoToMenu()
    {
        Object[][] viewMenuData2 = new Object[][] { {
            "STR_VIEW_GOTO_BACK", // name //$NON-NLS-1$
            "STR_VIEW_GOTO_BACK_HINT", // hint //$NON-NLS-1$
            new Integer(1012), // command
            IConstants.ALT_LEFT, // accelerator
            IConstants.MENU_BACK_ICON
        // icon
        }, {
            "STR_VIEW_GOTO_FORWARD", // name //$NON-NLS-1$
            "STR_VIEW_GOTO_FORWARD_HINT", // hint //$NON-NLS-1$
            new Integer(1013), // command
            IConstants.ALT_RIGHT, // accelerator
            IConstants.MENU_FORWARD_ICON
        // icon
        }, {
            "STR_VIEW_GOTO_UP", // name //$NON-NLS-1$
            "STR_VIEW_GOTO_UP_HINT", // hint //$NON-NLS-1$
            new Integer(1014), // command
            IConstants.ALT_UP, // accelerator
            IConstants.MENU_UP_ICON
        // icon
        } };

        SCJMenu menu = new SCJMenu(_session.getString("STR_VIEW_GOTO_MENU"));
        BaseMenu goToMenu = new BaseMenu(menu, null, EMPTY_ICON);

        for (int i = 0; i < viewMenuData2.length; i++)
        {
            BaseMenuItem menuItem = new BaseMenuItem(
                new SCJMenuItem(_session.getString((String)viewMenuData2[i][0])), //$NON-NLS-1$
                null,
                _session.getString((String)viewMenuData2[i][1]), //$NON-NLS-1$
                ((Integer)viewMenuData2[i][2]).intValue(),
                _viewerManager);
            // The three navigation keystrokes are stored so provider menus can take them over and
            // replaceDefaultViewerAccelerators can put them back.
            if (viewMenuData2[i][3] != null)
            {
                menuItem.getJMenuItem().setAccelerator((javax.swing.KeyStroke)viewMenuData2[i][3]);
                _menuItemAccelerators.put(viewMenuData2[i][3],
                                          menuItem.getJMenuItem());
            }
            menuItem.getJMenuItem().setIcon((javax.swing.Icon)viewMenuData2[i][4]);
            goToMenu.addMenuItem(menuItem);
        }

        return goToMenu;
    }

    /**
     * Builds the Toolbars submenu with three check items, commands 1001, 1002 and 1003. Each
     * initial check state is read from the matching user preference.
     */
    private BaseMenu initViewToolbarsMenu()
    {
        SCJMenu menu = new SCJMenu(_session.getString("STR_VIEW_TOOLBARS_MENU")); //$NON-NLS-1$
        BaseMenu toolbarsMenu = new BaseMenu(menu, null, EMPTY_ICON); // $NON-NLS-1$

        BaseMenuItem standardOption = new BaseMenuItem(new SCJCheckBoxMenuItem(_session.getString("STR_VIEW_STANDARD_TOOLBARS")), //$NON-NLS-1$
                                                       null,
                                                       _session.getString("STR_VIEW_STANDARD_TOOLBARS_HINT"), //$NON-NLS-1$
                                                       1001,
                                                       _viewerManager);
        toolbarsMenu.addMenuItem(standardOption);
        ((JCheckBoxMenuItem)standardOption.getJMenuItem()).setIcon(EMPTY_ICON);
        ((JCheckBoxMenuItem)standardOption.getJMenuItem()).setState(_session.getUserPrefRepositoryInfo().isToolBarVisible());

        BaseMenuItem contextOption = new BaseMenuItem(new SCJCheckBoxMenuItem(_session.getString("STR_VIEW_CONTEXT_COMBOBOX")), //$NON-NLS-1$
                                                      null,
                                                      _session.getString("STR_VIEW_CONTEXT_COMBOBOX_HINT"), //$NON-NLS-1$ 
                                                      1002,
                                                      _viewerManager);
        toolbarsMenu.addMenuItem(contextOption);
        ((JCheckBoxMenuItem)contextOption.getJMenuItem()).setIcon(EMPTY_ICON);
        ((JCheckBoxMenuItem)contextOption.getJMenuItem()).setState(_session.getUserPrefRepositoryInfo().isContextComboBoxVisible());

        BaseMenuItem contextTitle = new BaseMenuItem(new SCJCheckBoxMenuItem(_session.getString("STR_VIEW_CONTEXT_TITLE")), //$NON-NLS-1$
                                                     null,
                                                     _session.getString("STR_VIEW_CONTEXT_TITLE_HINT"), //$NON-NLS-1$ 
                                                     1003,
                                                     _viewerManager);
        toolbarsMenu.addMenuItem(contextTitle);
        ((JCheckBoxMenuItem)contextTitle.getJMenuItem()).setIcon(EMPTY_ICON);
        ((JCheckBoxMenuItem)contextTitle.getJMenuItem()).setState(_session.getUserPrefRepositoryInfo().isContextLabelVisible());

        return toolbarsMenu;
    }

    private void initToolsMenu()
    {
        Object[][] toolsMenuData;

        // The macOS table has the first two rows of the other table, without the options row
        // (command 1018). No Tools row carries an accelerator.
        if (Platform.isMacOS())
        {
            toolsMenuData = new Object[][] { {
                "STR_TOOLS_DEBUG_OUTPUT", // name //$NON-NLS-1$
                "STR_TOOLS_DEBUG_OUTPUT_HINT", // hint //$NON-NLS-1$
                new Integer(1009), // command
                null,
                // accelerator
                IConstants.MENU_DEBUG_LOG_ICON
            // icon
            }, {
                "STR_TOOLS_PLUGIN", // name //$NON-NLS-1$
                "STR_TOOLS_PLUGIN_HINT", // hint //$NON-NLS-1$
                new Integer(1022), // command
                null,
                // accelerator
                IConstants.MENU_PLUGIN_ICON
            // icon
            } };
        }
        else
        {
            toolsMenuData = new Object[][] { {
                "STR_TOOLS_DEBUG_OUTPUT", // name //$NON-NLS-1$
                "STR_TOOLS_DEBUG_OUTPUT_HINT", // hint //$NON-NLS-1$
                new Integer(1009), // command
                null,
                // accelerator
                IConstants.MENU_DEBUG_LOG_ICON
            // icon
            }, {
                "STR_TOOLS_PLUGIN", // name //$NON-NLS-1$
                "STR_TOOLS_PLUGIN_HINT", // hint //$NON-NLS-1$
                new Integer(1022), // command
                null,
                // accelerator
                IConstants.MENU_PLUGIN_ICON
            // icon
            }, {
                "STR_TOOLS_OPTIONS", // name //$NON-NLS-1$
                "STR_TOOLS_OPTIONS_HINT", // hint //$NON-NLS-1$
                new Integer(1018), // command
                null,
                // accelerator
                IConstants.EMPTY_ICON
            // icon
            } };
        }

        SCJMenu menu = new SCJMenu(_session.getString("STR_TOOLS_MENU"));
        _topMenu[TOOLS] = new BaseMenu(menu, null);

        // Tools is never rebuilt in menuSelected. Its only later changes are extension submenus
        // added or removed after a separator by addProviderMenuExtension and sessionChanged.
        _topMenu[TOOLS].getJMenu().addMenuListener(this);

        for (int i = 0; i < toolsMenuData.length; i++)
        {
            BaseMenuItem menuItem = new BaseMenuItem(new SCJMenuItem(_session.getString((String)toolsMenuData[i][0])), //$NON-NLS-1$
                                                     null,
                                                     _session.getString((String)toolsMenuData[i][1]), //$NON-NLS-1$
                                                     ((Integer)toolsMenuData[i][2]).intValue(),
                                                     _viewerManager);
            if (toolsMenuData[i][3] != null)
            {
                menuItem.getJMenuItem().setAccelerator((javax.swing.KeyStroke)toolsMenuData[i][3]);
                _menuItemAccelerators.put(toolsMenuData[i][3],
                                          menuItem.getJMenuItem());
            }
            menuItem.getJMenuItem().setIcon((javax.swing.Icon)toolsMenuData[i][4]);
            _topMenu[TOOLS].addMenuItem(menuItem);
        }

        _menuBar.add(menu);
    }

    private void initConnectionsMenu()
    {
        SCJMenu menu = new SCJMenu(_session.getString("STR_CONNECTIONS_MENU")); //$NON-NLS-1$
        _topMenu[CONNECTIONS] = new BaseMenu(menu, null); // $NON-NLS-1$

        Object[][] cManagerDataWithAccelerators = null;

        // Both tables keep the same shape: profiles row, separator, disconnect row. Only the
        // non-macOS table binds keystrokes, F9 and F12.
        if (Platform.isMacOS())
        {
            cManagerDataWithAccelerators = new Object[][] { {
                "STR_CONNECTIONS_CONNPROF", // name //$NON-NLS-1$
                "STR_CONNECTIONS_CONNPROF_HINT", // hint //$NON-NLS-1$
                new Integer(1021), // Command
                null,
                // accelerator
                IConstants.MENU_CONN_PROFILE_ICON
            // icon
            }, new Object[0], {
                "STR_CONNECTIONS_DISCONNECT", // name //$NON-NLS-1$
                "STR_CONNECTIONS_DISCONNECT_HINT", // hint //$NON-NLS-1$
                new Integer(1020), // Command
                null,
                // accelerator
                IConstants.MENU_DISCONNECT_ICON
            // icon
            } };
        }
        else
        {
            cManagerDataWithAccelerators = new Object[][] { {
                "STR_CONNECTIONS_CONNPROF", // name //$NON-NLS-1$
                "STR_CONNECTIONS_CONNPROF_HINT", // hint //$NON-NLS-1$
                new Integer(1021), // Command
                IConstants.F9, // accelerator
                IConstants.MENU_CONN_PROFILE_ICON
            // icon
            }, new Object[0], {
                "STR_CONNECTIONS_DISCONNECT", // name //$NON-NLS-1$
                "STR_CONNECTIONS_DISCONNECT_HINT", // hint //$NON-NLS-1$
                new Integer(1020), // Command
                IConstants.F12, // accelerator
                IConstants.MENU_DISCONNECT_ICON
            // icon
            } };
        }

        _topMenu[CONNECTIONS] = new BaseMenu(menu, null);
        _topMenu[CONNECTIONS].getJMenu().addMenuListener(this);

        // The resulting item order, 0 profiles, 1 separator, 2 disconnect, is relied on by
        // updateConnectionsMenu, which reads menuItems[0] and menuItems[2] by position.
        for (int i = 0; i < cManagerDataWithAccelerators.length; i++)
        {
            BaseMenuItem menuItem;

            if (cManagerDataWithAccelerators[i].length == 0) // then it's a
                // separator entry
            {
                menuItem = new BaseMenuItem();
            }
            else
            {
                menuItem = new BaseMenuItem(new SCJMenuItem(_session.getString((String)cManagerDataWithAccelerators[i][0])), //$NON-NLS-1$
                                            null,
                                            _session.getString((String)cManagerDataWithAccelerators[i][1]), //$NON-NLS-1$
                                            ((Integer)cManagerDataWithAccelerators[i][2]).intValue(),
                                            _viewerManager);
                if (cManagerDataWithAccelerators[i][3] != null)
                {
                    menuItem.getJMenuItem().setAccelerator((javax.swing.KeyStroke)cManagerDataWithAccelerators[i][3]);
                    _menuItemAccelerators.put(cManagerDataWithAccelerators[i][3],
                                              menuItem.getJMenuItem());
                }
                menuItem.getJMenuItem().setIcon((javax.swing.Icon)cManagerDataWithAccelerators[i][4]);
            }
            _topMenu[CONNECTIONS].addMenuItem(menuItem);
        }

        _menuBar.add(menu);
    }

    /**
     * Help rows have four columns, with no icon. The macOS table has no separator and no about row
     * (command 1011).
     */
    private void initHelpMenu()
    {
        Object[][] helpMenuData;

        if (Platform.isMacOS())
        {
            helpMenuData = new Object[][] { {
                "STR_SCJ_HELP_ITEM", // name //$NON-NLS-1$
                "STR_SCJ_HELP_HINT", // hint //$NON-NLS-1$
                new Integer(1010), // command
                IConstants.F1
            // accelerator
            }, {
                "STR_SCJ_HELP_TIP_OF_THE_DAY_ITEM", // name //$NON-NLS-1$
                "STR_SCJ_HELP_TIP_OF_THE_DAY_HINT", // hint //$NON-NLS-1$
                new Integer(1027), // command
                null
            // accelerator
            } };
        }
        else
        {
            helpMenuData = new Object[][] { {
                "STR_SCJ_HELP_ITEM", // name //$NON-NLS-1$
                "STR_SCJ_HELP_HINT", // hint //$NON-NLS-1$
                new Integer(1010), // command
                IConstants.F1
            // accelerator
            }, {
                "STR_SCJ_HELP_TIP_OF_THE_DAY_ITEM", // name //$NON-NLS-1$
                "STR_SCJ_HELP_TIP_OF_THE_DAY_HINT", // hint //$NON-NLS-1$
                new Integer(1027), // command
                null
            // accelerator
            }, new Object[0], {
                "STR_SCJ_HELP_ABOUT_ITEM", // name //$NON-NLS-1$
                "STR_SCJ_HELP_ABOUT_HINT", // hint //$NON-NLS-1$
                new Integer(1011), // command
                null
            // accelerator
            } };
        }

        _topMenu[HELP] = new BaseMenu(new SCJMenu(_session.getString("STR_HELP_MENU")), null); //$NON-NLS-1$
        _topMenu[HELP].getJMenu().addMenuListener(this);

        // When the configuration turns help off, no default rows are added and the Help menu
        // starts empty. updateHelpMenu can still fill it later with component items.
        if (_session.getConfiguration().isSybaseCentralHelpEnabled())
        {
            for (int i = 0; i < helpMenuData.length; i++)
            {
                BaseMenuItem menuItem;

                if (helpMenuData[i].length == 0) // then it's a separator entry
                {
                    menuItem = new BaseMenuItem();
                }
                else
                {
                    menuItem = new BaseMenuItem(new SCJMenuItem(_session.getString((String)helpMenuData[i][MENU_NAME])),
                                                null,
                                                _session.getString((String)helpMenuData[i][MENU_HINT]),
                                                ((Integer)helpMenuData[i][MENU_COMMAND]).intValue(),
                                                _viewerManager);
                    if (helpMenuData[i][MENU_ACCELERATOR] != null)
                    {
                        menuItem.getJMenuItem().setAccelerator((javax.swing.KeyStroke)helpMenuData[i][MENU_ACCELERATOR]);
                        _menuItemAccelerators.put(helpMenuData[i][MENU_ACCELERATOR],
                                                  menuItem.getJMenuItem());
                    }
                }

                _topMenu[HELP].addMenuItem(menuItem);
            }
        }

        // Help is appended last here, and updateProviderMenus removes and re-adds it so provider
        // menus always sit before it.
        _menuBar.add(_topMenu[HELP].getJMenu());
    }

    /**
     * Updates the FILE menu. This should be called dynamically each time the
     * File menu is activated.
     */
    void updateFileMenu(JMenuItem[] jcompMenuItems,
                                          JMenuItem[] jcompNewMenuItems)
    {
        // Rebuilds File from scratch: an optional New submenu, then component items, then a
        // separator, then the default rows. Items get either EMPTY_ICON or no icon, depending on
        // whether any component item in jcompMenuItems has an icon, so text lines up. Null entries
        // in either array mean separators.
        boolean useIcons = false;

        // Everything is removed first; the default rows survive only because the BaseMenu still
        // holds them and re-adds them at the end.
        _topMenu[FILE].getJMenuItem().removeAll(); // clear and update with all
        // menu items

        // first find out if any of the JComponent menu items have an icon
        if (jcompMenuItems != null)
        {
            // Only jcompMenuItems is scanned. Icons on the New items do not switch useIcons on,
            // though the New submenu's own icon follows useIcons.
            for (int i = 0; i < jcompMenuItems.length; i++)
            {
                if (jcompMenuItems[i] != null)
                {
                    if (jcompMenuItems[i].getIcon() != null)
                    {
                        useIcons = true;

                        break;
                    }
                }
            }
        }

        // List the "New" sub menu under the File menu:
        if (jcompNewMenuItems != null)
        {
            SCJMenu newSubMenu = new SCJMenu(_session.getString("STR_FILE_NEW_ITEM")); //$NON-NLS-1$
            if (useIcons)
            {
                newSubMenu.setIcon(EMPTY_ICON);
            }
            else
            {
                newSubMenu.setIcon(null);
            }

            // The New submenu is wrapped only so its JMenuItem can be added. Its entries are added
            // directly to the Swing menu, with no command binding from this class.
            BaseMenu baseSubMenu = new BaseMenu(newSubMenu, null);

            for (int i = 0; i < jcompNewMenuItems.length; i++)
            {
                if (jcompNewMenuItems[i] == null) // this is a separator
                {
                    newSubMenu.add(new javax.swing.JSeparator());
                }
                else
                {
                    newSubMenu.add(jcompNewMenuItems[i]);
                }
            }

            _topMenu[FILE].getJMenuItem().add(baseSubMenu.getJMenuItem());

            // A separator between New and the component items is added only when component items
            // follow.
            if (jcompMenuItems != null)
            {
                _topMenu[FILE].getJMenuItem().add(new javax.swing.JSeparator());
            }
        }

        if (jcompMenuItems != null)
        {
            // list the JComponent menu items
            for (int i = 0; i < jcompMenuItems.length; i++)
            {
                if (jcompMenuItems[i] == null) // then we need to draw a separator
                {
                    _topMenu[FILE].getJMenuItem().add(new javax.swing.JSeparator());
                }
                else
                {
                    // make sure the JComponents have an icon
                    if (jcompMenuItems[i].getIcon() == null
                        || jcompMenuItems[i].getIcon() == EMPTY_ICON)
                    {
                        // Only items with no icon or the shared EMPTY_ICON are touched. A real
                        // icon is never replaced, while a blank one is dropped when no component
                        // item has an icon.
                        if (useIcons)
                        {
                            jcompMenuItems[i].setIcon(EMPTY_ICON);
                        }
                        else
                        {
                            jcompMenuItems[i].setIcon(null);
                        }
                    }

                    // add space for icons in sub menus
                    if (jcompMenuItems[i] instanceof javax.swing.JMenu)
                    {
                        // Submenus among the component items get their own alignment pass, because
                        // their contents are not covered by the useIcons scan.
                        addEmptyIconsToMenuIfRequired((javax.swing.JMenu)jcompMenuItems[i]);
                    }

                    _topMenu[FILE].getJMenuItem().add(jcompMenuItems[i]);
                }
            }
        }

        // separator for the bottom items of file menu, only in the case
        // there are any of the previous items
        if (_topMenu[FILE].getJMenu().getItemCount() > 0)
        {
            // Because of the count check, an empty menu never starts with a separator. On macOS
            // with component items, this separator ends the menu, because the default row is then
            // skipped.
            _topMenu[FILE].getJMenuItem().add(new javax.swing.JSeparator());
        }

        // Non-macOS always appends the default rows. On macOS the disabled placeholder appears
        // only when the menu is still empty: with no arrays, the count is 0 and the placeholder is
        // added. With one component item, the count is 2 (item and separator) and it is skipped.
        if (!Platform.isMacOS()
            || (Platform.isMacOS() && _topMenu[FILE].getJMenu().getItemCount() == 0))
        {
            // List the default File menu:
            SCMenuItem[] menuItems = _topMenu[FILE].getMenuItems();
            for (int i = 0; (menuItems != null) && (i < menuItems.length); i++)
            {
                if (useIcons)
                {
                    menuItems[i].getJMenuItem().setIcon(EMPTY_ICON);
                }
                else
                {
                    menuItems[i].getJMenuItem().setIcon(null);
                }

                _topMenu[FILE].getJMenuItem().add(menuItems[i].getJMenuItem());
            }
        }
    }

    /**
     * Searches recursively for icons within a file menu hierarchy. If at least
     * one icon is found, then it adds EMPTY_ICONs to the other menus that don't
     * have icons, so that everything can be nicely aligned.
     */
    private void addEmptyIconsToMenuIfRequired(javax.swing.JMenu menu)
    {
        // Checks the menu's direct items for any icon. When one exists, each icon-less item gets
        // EMPTY_ICON, and an icon-less submenu is handled the same way recursively. A submenu that
        // already has an icon is not descended into.
        boolean findIcon = false;
        javax.swing.JMenu subMenu = null;

        // JMenu.getItem returns null for a separator, so a separator among the items would make
        // the getIcon calls below throw.
        int count = menu.getItemCount();
        for (int i = 0; i < count; i++)
        {
            if (menu.getItem(i).getIcon() != null)
            {
                findIcon = true;

                break;
            }
        }

        if (findIcon)
        // then we need to assign empty icons everywhere, for alignment reasons
        {
            for (int i = 0; i < count; i++)
            {
                // Only null icons are replaced, so existing real icons and EMPTY_ICON items keep
                // their icon and are not recursed into.
                if (menu.getItem(i).getIcon() == null)
                {
                    menu.getItem(i).setIcon(EMPTY_ICON);

                    if (menu.getItem(i) instanceof javax.swing.JMenu)
                    {
                        addEmptyIconsToMenuIfRequired((javax.swing.JMenu)menu.getItem(i));
                    }
                }
            }
        }
    }

    /**
     * Updates the EDIT menu. This should be called dynamically each time the
     * Edit menu is activated.
     */
    void updateEditMenu(int componentEditSupportFlags)
    {
        // Sets six Edit items from one flag word: 109 on bit 0x80, 108 on 0x100, 101 on 4, 102 on
        // 8, 103 on 0x10, 106 on 0x20. For example, flags 0x0C enable only 101 and 102. Items 1023
        // and 1024 and the separators are left unchanged.
        SCMenuItem[] menuItems = _topMenu[EDIT].getMenuItems();

        for (int i = 0; i < menuItems.length; i++)
        {
            if (menuItems[i].getCommandId() == 109)
            {
                menuItems[i].getJMenuItem().setEnabled((componentEditSupportFlags & 0x80) != 0);
            }
            else if (menuItems[i].getCommandId() == 108)
            {
                menuItems[i].getJMenuItem().setEnabled((componentEditSupportFlags & 0x100) != 0);
            }
            else if (menuItems[i].getCommandId() == 101)
            {
                menuItems[i].getJMenuItem().setEnabled((componentEditSupportFlags & 4) != 0);
            }
            else if (menuItems[i].getCommandId() == 102)
            {
                menuItems[i].getJMenuItem().setEnabled((componentEditSupportFlags & 8) != 0);
            }
            else if (menuItems[i].getCommandId() == 103)
            {
                menuItems[i].getJMenuItem().setEnabled((componentEditSupportFlags & 0x10) != 0);
            }
            else if (menuItems[i].getCommandId() == 106)
            {
                menuItems[i].getJMenuItem().setEnabled((componentEditSupportFlags & 0x20) != 0);
            }
        }
    }

    /**
     * Reports the current enabled state of the first Edit item with the given command id, or false
     * when no Edit item carries that id.
     */
    boolean isEditMenuItemEnabled(int command)
    {
        SCMenuItem[] menuItems = _topMenu[EDIT].getMenuItems();

        for (int i = 0; i < menuItems.length; i++)
        {
            if (menuItems[i].getCommandId() == command)
            {
                return menuItems[i].getJMenuItem().isEnabled();
            }
        }

        return false;
    }

    /**
     * Rebuilds the View|Sort menu from the columns of the active details list.
     */
    private void updateViewSortMenu()
    {
        SCHeader cHeaders[] = null;
        int visibleCols[] = null;
        SCHeader column = null;

        // Position 3 of the View BaseMenu's items is the Sort submenu. This relies on the item
        // order built in initViewMenu.
        SCMenuItem sortMenu = (SCMenu)_topMenu[VIEW].getMenuItems()[VIEW_SORT_POS]; // get
        // View|Sort menu
        sortMenu.getJMenuItem().removeAll(); // remove existing sort menu entries
        // Cleared and disabled first, so the submenu stays empty and disabled whenever no details
        // list is active.
        sortMenu.getJMenuItem().setEnabled(false);

        // null if no details panel is displayed
        if (_viewerManager.getContentPane().getDetailsListForActiveDetailsPanel() != null)
        {
            // The headers are indexed by column; visibleCols, when non-null, holds header indexes
            // in display order.
            cHeaders = _viewerManager.getDetailsListHeaders();
            visibleCols = _viewerManager.getDetailsListVisibleColumns(); // get
            // visible
            // columns
            // of
            // active
            // list

            // list all possible columns for this details view
            if (visibleCols == null)
            {
                // With no visible-column list, one radio item is made for each header, and the
                // item index i is passed as the last BaseMenuItem argument.
                for (int i = 0; i < cHeaders.length; i++)
                {
                    String menuItemName;
                    char mnemonic;
                    String hint;

                    // SCHeader5 supplies its own sort label, mnemonic and hint, and SCHeader4
                    // supplies a mnemonic and hint but keeps the header text. A plain SCHeader
                    // gets its text, a '\0' mnemonic and an empty hint.
                    if (cHeaders[i] instanceof SCHeader5)
                    {
                        SCHeader5 cHeader5 = (SCHeader5)cHeaders[i];
                        menuItemName = cHeader5.getSortMenuItemName();
                        mnemonic = cHeader5.getSortMenuItemMnemonic();
                        hint = cHeader5.getSortMenuItemHint();
                    }
                    else if (cHeaders[i] instanceof SCHeader4)
                    {
                        SCHeader4 cHeader4 = (SCHeader4)cHeaders[i];
                        menuItemName = cHeaders[i].getText();
                        mnemonic = cHeader4.getSortMenuItemMnemonic();
                        hint = cHeader4.getSortMenuItemHint();
                    }
                    else
                    {
                        menuItemName = cHeaders[i].getText();
                        mnemonic = '\0';
                        hint = "";
                    }

                    // DetailsList.sortedColumn is a one-based column number whose sign is ignored
                    // here. For example, -3 or 3 both select the radio item for header index 2.
                    BaseMenuItem menuItem = new BaseMenuItem(new SCJRadioButtonMenuItem(menuItemName,
                                                                                        (i == (Math.abs(DetailsList.sortedColumn) - 1))),
                                                             mnemonic,
                                                             hint,
                                                             1026,
                                                             _viewerManager,
                                                             i);

                    sortMenu.getJMenuItem().add(menuItem.getJMenuItem());
                }
            }
            else
            {
                // Only visible columns are listed. The radio selection compares the header index
                // visibleCols[i], but the value passed to the item is the position i within the
                // visible list.
                for (int i = 0; i < visibleCols.length; i++)
                {
                    String menuItemName;
                    char mnemonic;
                    String hint;

                    if (cHeaders[visibleCols[i]] instanceof SCHeader5)
                    {
                        SCHeader5 cHeader5 = (SCHeader5)cHeaders[visibleCols[i]];
                        menuItemName = cHeader5.getSortMenuItemName();
                        mnemonic = cHeader5.getSortMenuItemMnemonic();
                        hint = cHeader5.getSortMenuItemHint();
                    }
                    else if (cHeaders[visibleCols[i]] instanceof SCHeader4)
                    {
                        SCHeader4 cHeader4 = (SCHeader4)cHeaders[visibleCols[i]];
                        menuItemName = cHeaders[visibleCols[i]].getText();
                        mnemonic = cHeader4.getSortMenuItemMnemonic();
                        hint = cHeader4.getSortMenuItemHint();
                    }
                    else
                    {
                        menuItemName = cHeaders[visibleCols[i]].getText();
                        mnemonic = '\0';
                        hint = "";
                    }

                    BaseMenuItem menuItem = new BaseMenuItem(new SCJRadioButtonMenuItem(menuItemName,
                                                                                        (visibleCols[i] == (Math.abs(DetailsList.sortedColumn) - 1))),
                                                             mnemonic,
                                                             hint,
                                                             1026,
                                                             _viewerManager,
                                                             i);

                    sortMenu.getJMenuItem().add(menuItem.getJMenuItem());
                }
            }

            // Re-enabled only after the items have been rebuilt from a present details list.
            sortMenu.getJMenuItem().setEnabled(true);
        }
    }

    /**
     * Updates the VIEW_GOTO menu. This should be called dynamically each time
     * the View|GoTo menu is activated.
     */
    void updateViewGoToMenu(int historyNavigationFlags)
    {
        // Position 4 of the View items is the Go To submenu built by initViewGoToMenu.
        SCMenuItem[] menuItems = ((SCMenu)_topMenu[VIEW].getMenuItems()[VIEW_GOTO_POS]).getMenuItems();

        for (int i = 0; i < menuItems.length; i++)
        {
            if (menuItems[i].getCommandId() == 1012)
            {
                // Bit 1 drives back (1012), bit 2 forward (1013) and bit 4 up (1014). For example,
                // flags 5 enable back and up and disable forward.
                menuItems[i].getJMenuItem().setEnabled((historyNavigationFlags & 1) != 0);
            }
            else if (menuItems[i].getCommandId() == 1013)
            {
                menuItems[i].getJMenuItem().setEnabled((historyNavigationFlags & 2) != 0);
            }
            else if (menuItems[i].getCommandId() == 1014)
            {
                menuItems[i].getJMenuItem().setEnabled((historyNavigationFlags & 4) != 0);
            }
        }
    }

    void enableConnectionsMenuItems(int flags)
    {
        // Bit 0x40 drives the disconnect item (1020) and bit 0x80 drives any item with command
        // 1019. Other Connections items keep their state.
        SCMenuItem[] menuItems = _topMenu[CONNECTIONS].getMenuItems();

        for (int i = 0; (menuItems != null) && (i < menuItems.length); i++)
        {
            if (menuItems[i].getCommandId() == 1019)
            {
                menuItems[i].getJMenuItem().setEnabled((flags & 0x80) != 0);
            }
            else if (menuItems[i].getCommandId() == 1020)
            {
                menuItems[i].getJMenuItem().setEnabled((flags & 0x40) != 0);
            }
        }
    }

    /**
     * Updates the CONNECTIONS menu. This should be called dynamically each time
     * the Connections menu is activated.
     */
    private void updateConnectionsMenu()
    {
        ArrayList connectionProfileMRUList;
        JMenuItem menuItem;
        BaseMenuItem baseMenuItem;
        ProviderEntry pEntry;
        Enumeration pList;
        SCProvider provider = null;
        String providerDisplayName = null;
        SCMenuItem[] menuItems = null;
        SCMenuItem disconnectMenuItem = null;
        String cMenuText = null;
        int limit;
        boolean sepAdded = false;
        int index;
        int mrCount;
        int mrIndex;

        // The default items are captured from the BaseMenu before the Swing menu is cleared. They
        // stay in the BaseMenu's list and are re-added below by position.
        menuItems = _topMenu[CONNECTIONS].getMenuItems();

        // Clear and reset the connections menu
        ((SCJMenu)_topMenu[CONNECTIONS].getJMenuItem()).removeAll();

        // List the "Connect to.." sub-menu for each Provider that supports
        // connecting:
        int providerListIndex = -1;

        // Builds one "Connect to" item for each loaded provider that can connect, then the
        // profiles item, then up to five MRU profiles, then a separator and the Disconnect item.
        pList = _viewerSupport.getProviders().getProviderList();
        while (pList.hasMoreElements())
        {
            pEntry = (ProviderEntry)pList.nextElement();

            // check to see if provider is loaded
            if (!pEntry.isLoaded())
            {
                continue;
            }

            providerDisplayName = null;

            provider = pEntry.getProvider();

            // SCProvider4 or later and does this provider support connecting?
            if (!(provider instanceof SCProvider4)
                || ( (provider instanceof SCProvider4)
                    && ((SCProvider4)provider).supportsConnecting()) )
            {
                // Providers older than SCProvider4 always count as able to connect.
                // providerListIndex advances only for providers that get an item, so the command
                // ids stay consecutive.
                providerListIndex++;
            }
            else
            {
                continue;
            }
            
            // get provider display name
            if (provider instanceof SCProvider4)
            {
                // SCProvider4 supplies both a dedicated menu label and its own icon; older
                // providers use the display name and EMPTY_ICON.
                providerDisplayName = ((SCProvider4)provider).getProviderConnectionsMenuItemText();
            }
            else
            {
                providerDisplayName = provider.getDisplayName();
            }

            // The command is 1305 plus the item's position among connectable providers. For
            // example, if the second of three loaded providers declines connecting, the other two
            // get 1305 and 1306.
            baseMenuItem = new BaseMenuItem(new SCJMenuItem(Utilities.formatMessage(_session.getString("STR_CONNECTIONS_CONNECT_TO"), //$NON-NLS-1$
                                                                                    providerDisplayName)),
                                            null,
                                            null, // hint,
                                            1305 +
                                            providerListIndex,
                                            _viewerManager);
            menuItem = baseMenuItem.getJMenuItem();

            if (provider instanceof SCProvider4)
            {
                menuItem.setIcon(((SCProvider4)provider).getProviderIcon());
            }
            else
            {
                menuItem.setIcon(EMPTY_ICON);
            }

            ((SCJMenu)_topMenu[CONNECTIONS].getJMenuItem()).add(menuItem);
        }

        // List the Connection Profiles menu item:
        ((SCJMenu)_topMenu[CONNECTIONS].getJMenuItem()).add(menuItems[0].getJMenuItem()); // the
        // Connection
        // Profiles
        // menu
        // item

        // List the ConnectionProfile Most Recently Used list:
        connectionProfileMRUList = _session.getConnectionProfileMRUList(_viewerSupport);
        // The MRU list is read in pairs: the display text comes from even indexes 0, 2, 4 and so
        // on.
        if (connectionProfileMRUList.size() > 0)
        {
            index = 0;
            mrIndex = 0;
            mrCount = connectionProfileMRUList.size();
            // At most five MRU items are shown, so their commands run from 1300 to 1304 and never
            // reach the 1305 base used by the Connect items.
            limit = ((mrCount < 5) ? mrCount : 5);

            // The loop also requires a full pair. For example, mrCount 6 gives limit 5, but only i
            // = 0, 1, 2 pass (1, 3 and 5 are less than 6), so three items are built from indexes
            // 0, 2 and 4. With mrCount 1 nothing is shown and no separator is added.
            for (int i = 0; (i < limit) && (((i * 2) + 1) < mrCount); i++)
            {
                if (!sepAdded)
                {
                    ((SCJMenu)_topMenu[CONNECTIONS].getJMenuItem()).add(new javax.swing.JSeparator());
                    sepAdded = true;
                }

                // Each label is prefixed with its one-based number, and that same digit string is
                // the mnemonic, so the first entry reads "1 " plus the profile text.
                baseMenuItem = new BaseMenuItem(new SCJMenuItem(String.valueOf(mrIndex + 1) +
                                                                " " + //$NON-NLS-1$
                                                                connectionProfileMRUList.get(index)),
                                                String.valueOf(mrIndex + 1), // The
                                                // char
                                                // menu
                                                // mnemonic
                                                // (underline
                                                // letter)
                                                null, // hint,
                                                1300 +
                                                mrIndex,
                                                _viewerManager);

                mrIndex++;
                index += 2;

                menuItem = baseMenuItem.getJMenuItem();
                menuItem.setIcon(JCOMP_CONN_PROFILE_ICON);

                ((SCJMenu)_topMenu[CONNECTIONS].getJMenuItem()).add(menuItem);
            }
        }

        // Set appropriate Disconnect menu item text:
        ((SCJMenu)_topMenu[CONNECTIONS].getJMenuItem()).add(new javax.swing.JSeparator());

        // The plural label is used only when more than one connection is open; zero or one
        // connection gets the singular label.
        if (_viewerSupport.getConnectionList().size() > 1)
        {
            cMenuText = _session.getString("STR_CONNECTIONS_DISCONNECT_MANY"); //$NON-NLS-1$
        }
        else
        {
            cMenuText = _session.getString("STR_CONNECTIONS_DISCONNECT"); //$NON-NLS-1$
        }

        // Index 2 is the disconnect row, after the profiles row and the separator. Its text is
        // rewritten in place before it is re-added.
        disconnectMenuItem = menuItems[2];
        ((SCJMenuItem)disconnectMenuItem.getJMenuItem()).setText(cMenuText);
        ((SCJMenu)_topMenu[CONNECTIONS].getJMenuItem()).add(
                disconnectMenuItem.getJMenuItem());
    }

    /**
     * Updates the HELP menu. This should be called dynamically each time the
     * Help menu is activated.
     */
    private void updateHelpMenu(JMenuItem[] jcompMenuItems)
    {
        // Rebuilds Help with component items first and the default rows after them. Every item
        // gets EMPTY_ICON or no icon, depending on whether any component item has an icon. Null
        // component entries become separators.
        boolean useIcons = false;

        _topMenu[HELP].getJMenuItem().removeAll(); // clear and update with all
        // menu items

        if (jcompMenuItems != null)
        {

            for (int i = 0; i < jcompMenuItems.length; i++)
            {
                if (jcompMenuItems[i] != null)
                {
                    if (jcompMenuItems[i].getIcon() != null)
                    {
                        useIcons = true;

                        break;
                    }
                }
            }

            // As in File, only blank or missing icons are adjusted, and real icons are kept.
            for (int i = 0; i < jcompMenuItems.length; i++)
            {
                if (jcompMenuItems[i] == null) // then this is a separator
                {
                    _topMenu[HELP].getJMenuItem().add(new javax.swing.JSeparator());
                }
                else
                {
                    if (jcompMenuItems[i].getIcon() == null
                        || jcompMenuItems[i].getIcon() == EMPTY_ICON)
                    {
                        if (useIcons)
                        {
                            jcompMenuItems[i].setIcon(EMPTY_ICON);
                        }
                        else
                        {
                            jcompMenuItems[i].setIcon(null);
                        }
                    }

                    _topMenu[HELP].getJMenuItem().add(jcompMenuItems[i]);
                }
            }
        }

        // The default rows always follow the component items. When help is turned off in the
        // configuration, the list holds no rows to add.
        SCMenuItem menuItems[] = _topMenu[HELP].getMenuItems();
        if (menuItems != null)
        {
            for (int i = 0; i < menuItems.length; i++)
            {
                // Separator entries carry no JMenuItem, so a null one is drawn as a JSeparator
                // instead of being added.
                if (menuItems[i].getJMenuItem() == null) // then we need to
                // draw a separator
                {
                    _topMenu[HELP].getJMenuItem().add(new javax.swing.JSeparator());
                }
                else
                {
                    // Default rows never keep an icon of their own here; they are set to
                    // EMPTY_ICON or cleared, only to match the alignment of the component items.
                    if (useIcons)
                    {
                        menuItems[i].getJMenuItem().setIcon(EMPTY_ICON);
                    }
                    else
                    {
                        menuItems[i].getJMenuItem().setIcon(null);
                    }
                    _topMenu[HELP].getJMenuItem().add(menuItems[i].getJMenuItem());
                }
            }
        }
    }

    /**
     * Updates the View menu. This needs to be called dynamically during certain
     * hierarchical menu checks
     */
    private void updateViewMenu()
    {
        // Brings View in line with live state. Choose columns (position 2) is enabled only when
        // the active details view has more than one heading. The three pane checks are copied from
        // the main panel, and the bottom-component check is copied too when it exists.
        int availability = -1;
        boolean currentViewSupported = false;
        boolean currentViewMultipleHeadings = false;
        JMenu menu;

        // determine if view isn't details view but result in a multiple
        // heading operation (Configure Table|Group by)
        if (_viewerManager.getContentPane().getDetailsListForActiveDetailsPanel() != null)
        // details
        // view
        // is
        // active
        {
            // Newer details containers report headings directly. Otherwise the tree container is
            // consulted, and only an SCContainer3 is asked for heading info.
            if (_viewerManager.getContentPane().getDetailsContainerForActiveDetailsPanel() != null) // newer
            // details
            // container
            // handling
            {
                // Choose columns needs more than one heading: a single heading leaves it disabled.
                if (_viewerManager.getContentPane().getDetailsContainerForActiveDetailsPanel()
                    .getHeadingInfo().length > 1)
                {
                    currentViewMultipleHeadings = true;
                }
            }
            else
            // old details view container handling
            {
                if ( (_viewerManager.getContentPane().getTreeContainerForActiveDetailsPanel() instanceof SCContainer3)
                    && _viewerManager.getContentPane()
                    .getTreeContainerForActiveDetailsPanel().getHeadingInfo().length > 1)
                {
                    currentViewMultipleHeadings = true;
                }
            }

            ((JMenu)_topMenu[VIEW].getJMenuItem()).getItem(VIEW_CHOOSE_COL_POS).setEnabled(
                currentViewMultipleHeadings);
        }
        else
        {
            ((JMenu)_topMenu[VIEW].getJMenuItem()).getItem(VIEW_CHOOSE_COL_POS).setEnabled(
                false);
        }

        // Positions 9, 10 and 11 must be the check items built in initViewMenu, or these casts
        // fail.
        menu = (JMenu)((SCMenu)_topMenu[VIEW]).getJMenuItem();
        ((JCheckBoxMenuItem)menu.getItem(VIEW_TASKS_COMP_POS)).setState(_viewerManager.getMainPanel()
                                                                            .isTaskPaneVisible());
        ((JCheckBoxMenuItem)menu.getItem(VIEW_FOLDERS_COMP_POS)).setState(_viewerManager.getMainPanel()
                                                                             .isFolderPaneVisible());
        ((JCheckBoxMenuItem)menu.getItem(VIEW_SEARCH_COMP_POS)).setState(_viewerManager.getMainPanel()
                                                                            .isSearchPaneVisible());

        // Position 13 exists only after updateViewMenu(String, String, boolean) has added the
        // bottom-component check item.
        if (menu.getMenuComponentCount() > VIEW_BTM_COMP_POS)
        {
            ((JCheckBoxMenuItem)((JMenu)_topMenu[VIEW].getJMenuItem()).getItem(VIEW_BTM_COMP_POS)).setState(_viewerManager.getMainPanel()
                                                                                                               .isBottomJComponentVisible());
        }
    }

    void updateViewMenu(String mName, String mHint, boolean mState)
    {
        // Removes any previous bottom-component pair, then adds a new separator and check item
        // when mName is given. A null mName just removes the pair. Index 13 is removed before 12
        // so the separator's index is still valid when it is removed.
        if (((JMenu)_topMenu[VIEW].getJMenuItem()).getItemCount() == 14)
        {
            ((JMenu)_topMenu[VIEW].getJMenuItem()).remove(13); // remove dynamic
            // check item
            ((JMenu)_topMenu[VIEW].getJMenuItem()).remove(12); // remove dynamic
            // separator
        }

        if (mName != null)
        {
            _topMenu[VIEW].addMenuItem(new BaseMenuItem());

            // Command 1005. The text is "1 " followed by mName, and its mnemonic comes from
            // VIEW_BTM_COMP_ACC.
            BaseMenuItem menuItem = new BaseMenuItem(new JCheckBoxMenuItem(VIEW_BTM_COMP_ACC + mName),
                                                     VIEW_BTM_COMP_ACC,
                                                     mHint,
                                                     1005,
                                                     _viewerManager);
            // ALT_1 is not recorded in _menuItemAccelerators, so provider menus never strip or
            // restore it.
            menuItem.getJMenuItem().setAccelerator(ALT_1);
            ((JCheckBoxMenuItem)menuItem.getJMenuItem()).setIcon(EMPTY_ICON);
            ((JCheckBoxMenuItem)menuItem.getJMenuItem()).setState(mState);

            _topMenu[VIEW].addMenuItem(menuItem);
        }
    }

    // Restore menu item accelerators which may have been previously removed
    // in favour of provider menu accelerators
    private void replaceDefaultViewerAccelerators()
    {
        // Puts every recorded default keystroke back on its original item, undoing
        // removeViewerAccelerator. Items that still have their key are simply set again.
        Enumeration e = _menuItemAccelerators.keys();

        while (e.hasMoreElements())
        {
            KeyStroke accelerator = (KeyStroke)e.nextElement();

            (_menuItemAccelerators.get(accelerator)).setAccelerator(accelerator);
        }

        // re-register the F11 key on the toolbar, which may have been
        // removed by removeViewerAccelerator
        _viewerManager.getMainPanel().getToolBar().registerF11Key(true);
    }

    // Provider menus can end up replacing viewer menus. For menus which are
    // replaced, we want to remove any accelerators added by the viewer
    // menus which might end up interfering with the providers custom menus.
    private void removeViewerAccelerator(JMenuItem menuItem)
    {
        // Keystrokes are matched by key code and modifiers rather than by object identity. Only
        // the first matching default item loses its accelerator.
        KeyStroke accelerator = menuItem.getAccelerator();

        if (accelerator != null)
        {
            boolean found = false;

            Enumeration e = _menuItemAccelerators.keys();

            while (e.hasMoreElements())
            {
                KeyStroke acc = (KeyStroke)e.nextElement();

                if ( (accelerator.getKeyCode() == acc.getKeyCode())
                    && (accelerator.getModifiers() == acc.getModifiers()))
                {
                    (_menuItemAccelerators.get(acc)).setAccelerator(null);
                    found = true;

                    break;
                }
            }

            // special case for F11 which is not a menu item accelerator
            if (!found)
            {
                // F11 is checked only when no menu accelerator matched. A provider item bound to
                // F11 makes the toolbar drop its F11 registration.
                if ( (accelerator.getKeyCode() == F11.getKeyCode())
                    && (accelerator.getModifiers() == F11.getModifiers()))
                {
                    // remove F11 key from the toolbar
                    _viewerManager.getMainPanel().getToolBar().registerF11Key(false);
                }
            }
        }
    }

    private void removeViewerAccelerator(JMenu[] menus)
    {
        // Walks every item of each menu and recurses into submenus. Separators come back from
        // getItem as null and fail both instanceof tests, so they are skipped.
        for (int index = 0; index < menus.length; index++)
        {
            JMenu parentMenu = menus[index];

            for (int subIndex = 0; subIndex < parentMenu.getItemCount(); subIndex++)
            {
                JMenuItem item = parentMenu.getItem(subIndex);

                if (item instanceof JMenu)
                {
                    removeViewerAccelerator(new JMenu[] { (JMenu)item });
                }
                else if (item instanceof JMenuItem)
                {
                    removeViewerAccelerator((JMenuItem)item);
                }
            }
        }
    }

    /**
     * Takes ProviderEntry object and uses it (if appropriate) to update the
     * provider-specific menus.
     */
    void updateProviderMenus(ProviderEntry entry, boolean onlyIfSelectedItem)
    {
        // A null entry removes every provider menu from the bar, restores all default accelerators
        // and refreshes the bar; nothing else is done.
        if (entry == null)
        {
            // remove top-level JMenus
            if (_providerTopLevelJMenus != null)
            {
                // remove menu items
                for (int jj = 0; jj < _providerTopLevelJMenus.length; jj++)
                {
                    _menuBar.remove(_providerTopLevelJMenus[jj]);
                }

                _providerTopLevelJMenus = null;
            }

            if (_providerMenuBarBaseMenus != null)
            {
                // remove menu items
                for (int jj = 0; jj < _providerMenuBarBaseMenus.length; jj++)
                {
                    _menuBar.remove(_providerMenuBarBaseMenus[jj].getJMenuItem());
                }

                _providerMenuBarBaseMenus = null;
            }

            // restoring accelerators for menu items
            replaceDefaultViewerAccelerators();

            // refresh the _menuBar
            _menuBar.updateUI();

            return;
        }

        // With onlyIfSelectedItem set, a change is made only for the provider of the selected tree
        // item, so updates for other providers are ignored.
        if (!onlyIfSelectedItem
            || (onlyIfSelectedItem && (entry == _viewerManager.getProviderEntryForSelectedTreeItem())))
        {
            JMenu[] currentTopLevelJMenus = entry.getTopLevelJMenus();

            // When neither the entry nor the bar has top-level provider menus, the method returns
            // here, before the container's menu-bar menus are examined.
            if ( (currentTopLevelJMenus == null)
                && (_providerTopLevelJMenus == null))
            {
                // nothing to do
                return;
            }

            boolean updateMenus = false;

            // The bar is replaced when either side is null, the counts differ, or any position
            // holds a different JMenu object. Equal menus built as new objects still count as a
            // change.
            if ( (_providerTopLevelJMenus == null)
                || (currentTopLevelJMenus == null)
                || (currentTopLevelJMenus.length != _providerTopLevelJMenus.length))
            {
                updateMenus = true;
            }
            else
            {
                // compare JMenu components
                for (int jj = 0; jj < currentTopLevelJMenus.length; jj++)
                {
                    if (currentTopLevelJMenus[jj] != _providerTopLevelJMenus[jj])
                    {
                        updateMenus = true;

                        break;
                    }
                }
            }

            // get menubarmenus info if any
            SCMenu[] currentMenuBarMenus = null;

            // Menu-bar menus come from the active details container or, failing that, from a tree
            // container that is an SCContainer3; otherwise none are used.
            SCDetailsContainer detailsContainer = _viewerManager.getContentPane()
                .getDetailsContainerForActiveDetailsPanel();

            if (detailsContainer != null)
            {
                currentMenuBarMenus = detailsContainer.getContextMenuBarMenus();
            }
            else
            {
                SCContainer container = _viewerManager.getContentPane()
                    .getTreeContainerForActiveDetailsPanel();

                if (container instanceof SCContainer3)
                {
                    currentMenuBarMenus = ((SCContainer3)container).getContextMenuBarMenus();
                }
            }

            // add the menubarmenu items as necessary
            if (!updateMenus
                && ( (currentMenuBarMenus != null) || (_providerMenuBarBaseMenus != null)))
            {
                // Checked only when the top-level menus alone did not force an update. The
                // menu-bar menus are compared by count, then by getName at each position.
                if ( (_providerMenuBarBaseMenus == null) || (currentMenuBarMenus == null)
                    || (currentMenuBarMenus.length != _providerMenuBarBaseMenus.length))
                {
                    updateMenus = true;
                }
                else
                {
                    for (int jj = 0; jj < currentMenuBarMenus.length; jj++)
                    {
                        if (!currentMenuBarMenus[jj].getName().equals(_providerMenuBarBaseMenus[jj].getName()))
                        {
                            updateMenus = true;

                            break;
                        }
                    }
                }
            }

            if (updateMenus)
            {
                // remove current and add new top-level JMenus
                if (_providerTopLevelJMenus != null)
                {
                    // remove menu items
                    for (int jj = 0; jj < _providerTopLevelJMenus.length; jj++)
                    {
                        _menuBar.remove(_providerTopLevelJMenus[jj]);
                    }
                }

                // From here on, the field records the entry's menus, even when that array is null.
                _providerTopLevelJMenus = currentTopLevelJMenus;

                // remove menu items
                if (_providerMenuBarBaseMenus != null)
                {
                    for (int jj = 0; jj < _providerMenuBarBaseMenus.length; jj++)
                    {
                        _menuBar.remove(_providerMenuBarBaseMenus[jj].getJMenuItem());
                    }
                }

                _providerMenuBarBaseMenus = null;

                // Help is taken off so that everything added below lands before it; it is appended
                // again at the end.
                _menuBar.remove((JMenu)_topMenu[HELP].getJMenu()); // taking
                // help menu
                // out for
                // now

                // restoring accelerators for menu items
                replaceDefaultViewerAccelerators();

                if (_providerTopLevelJMenus != null)
                {
                    // removing any accelerator key that viewer menu which might
                    // interfere with provider menus.
                    removeViewerAccelerator(_providerTopLevelJMenus);

                    // add menu items
                    for (int jj = 0; jj < _providerTopLevelJMenus.length; jj++)
                    {
                        _menuBar.add(_providerTopLevelJMenus[jj]);
                    }
                }

                if (currentMenuBarMenus != null)
                {
                    // Each container menu is wrapped and its items are bound to the viewer
                    // manager. That lets enableProviderMenusByCommandIdList find them by command
                    // id later.
                    _providerMenuBarBaseMenus = new BaseMenu[currentMenuBarMenus.length];

                    for (int i = 0; i < currentMenuBarMenus.length; i++)
                    {
                        JMenu m = (JMenu)currentMenuBarMenus[i].getJMenuItem();
                        _providerMenuBarBaseMenus[i] = new BaseMenu(m, null);

                        BaseMenuItem[] mBaseItems = bindMenuItems(currentMenuBarMenus[i].getMenuItems());

                        for (int j = 0; j < mBaseItems.length; j++)
                        {
                            // The bound items are appended to the provider's own JMenu, so the
                            // caller's menu object is changed in place, and their keystrokes also
                            // take precedence over the viewer defaults.
                            m.add(mBaseItems[j].getJMenuItem());
                            _providerMenuBarBaseMenus[i].addMenuItem(mBaseItems[j]);

                            // removing any accelerator key that viewer menu
                            // which might interfere with provider menus.
                            removeViewerAccelerator(mBaseItems[j].getJMenuItem());
                        }

                        _menuBar.add(m);
                    }
                }

                // Re-adding Help last keeps it after the provider menus; updateUI then redraws the
                // changed bar.
                _menuBar.add((JMenu)_topMenu[HELP].getJMenu()); // adding
                // the
                // help
                // menu
                // back
                _menuBar.updateUI(); // refresh the _menuBar
            }
        }
    }

    BaseMenuItem[] bindMenuItems(SCMenuItem[] scMenuItems)
    {
        // Wraps each SCMenuItem in a BaseMenuItem bound to the viewer manager, recursing into
        // SCMenu entries. A null entry stays null in the result and, inside a submenu, becomes a
        // separator item.
        BaseMenuItem[] bmi = new BaseMenuItem[scMenuItems.length];

        for (int j = 0; j < scMenuItems.length; j++)
        {
            // Submenus are wrapped as BaseMenu around their existing JMenu, and their children are
            // bound by the recursive call.
            if (scMenuItems[j] instanceof SCMenu)
            {
                bmi[j] = new BaseMenu((JMenu)scMenuItems[j].getJMenuItem(), null);

                BaseMenuItem[] bmi2 = bindMenuItems(((SCMenu)scMenuItems[j]).getMenuItems());

                for (int k = 0; k < bmi2.length; k++)
                {
                    if (bmi2[k] == null) // then it's a separator
                    {
                        ((BaseMenu)bmi[j]).addMenuItem(new BaseMenuItem());
                    }
                    else
                    {
                        ((BaseMenu)bmi[j]).addMenuItem(bmi2[k]);
                    }
                }
            }
            else if (scMenuItems[j] != null)
            {
                // menu instanceof JMenuItem

                bmi[j] = new BaseMenuItem(scMenuItems[j].getJMenuItem(),
                                          null,
                                          scMenuItems[j].getHintText(),
                                          scMenuItems[j].getCommandId(),
                                          _viewerManager);
            }
        }

        return bmi;
    }

    /**
     * Sets enabled state of provider menu items for top level menus based on
     * command Id value in the list: if a matching command Id value is found,
     * then enable otherwise disable
     */
    void enableProviderMenusByCommandIdList(int[] commandIdList)
    {
        // Does nothing until updateProviderMenus has installed menu-bar menus. Top-level JMenus
        // taken straight from the provider are not visited.
        if (_providerMenuBarBaseMenus != null)
        {
            for (int i = 0; i < _providerMenuBarBaseMenus.length; i++)
            {
                enableProviderMenusByCommandIdList(commandIdList,
                                                   _providerMenuBarBaseMenus[i]);
            }
        }
    }

    /**
     * Helper method for enableProviderMenusByCommandIdList (int[] commandIdList)
     */
    private void enableProviderMenusByCommandIdList(int[] commandIdList,
                                                    BaseMenu baseMenu)
    {
        // Leaf items are enabled only when their command id is in commandIdList, and a null list
        // disables them all. Submenus are recursed into but keep their own state. For example,
        // list {5, 7} enables item 7 and disables item 6.
        boolean enable = false;
        SCMenuItem[] menuItems = baseMenu.getMenuItems();

        if (menuItems != null)
        {
            for (int i = 0; i < menuItems.length; i++)
            {
                if (menuItems[i] instanceof BaseMenu)
                {
                    // recursive
                    enableProviderMenusByCommandIdList(commandIdList,
                                                       (BaseMenu)menuItems[i]);
                }
                else
                {
                    // menu instanceof JMenuItem

                    enable = false;

                    if (commandIdList != null)
                    {
                        for (int j = 0; j < commandIdList.length; j++)
                        {
                            if (menuItems[i].getCommandId() == commandIdList[j])
                            {
                                enable = true;

                                break;
                            }
                        }
                        menuItems[i].getJMenuItem().setEnabled(enable);
                    }
                    else
                    {
                        menuItems[i].getJMenuItem().setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Sets the enabled state of all the menus to match the passed flag
     */
    void setEnabled(boolean status)
    {
        // Only the bar's own enabled flag is set; individual menus and items keep their state.
        _menuBar.setEnabled(status);
    }

    /**
     * Releases all resources held by this class
     */
    void releaseResources()
    {
        // remove the menubar from the viewer's frame
        _viewerManager.getViewerFrame().setJMenuBar(null);

        // Listeners are removed before _topMenu is cleared, because each removal needs the menu
        // reference. No other method may be called after this, since the fields they read are set
        // to null.
        _topMenu[FILE].getJMenu().removeMenuListener(this);
        _topMenu[EDIT].getJMenu().removeMenuListener(this);
        _topMenu[VIEW].getJMenu().removeMenuListener(this);
        _topMenu[TOOLS].getJMenu().removeMenuListener(this);
        _topMenu[CONNECTIONS].getJMenu().removeMenuListener(this);
        _topMenu[HELP].getJMenu().removeMenuListener(this);

        _session.removeSessionListener(this);

        _viewerManager = null;
        _session = null;

        _menuBar = null;
        _topMenu = null;
        _extendedMenus.clear();
        _extendedMenus = null;
        _menuItemAccelerators.clear();
        _menuItemAccelerators = null;
        _providerTopLevelJMenus = null;
        _providerMenuBarBaseMenus = null;
    }

    // ---------------------------------
    // Getting methods
    // ---------------------------------
    JMenu getHelpMenu()
    {
        // Returns the fixed Help menu built in initHelpMenu; its contents change whenever
        // updateHelpMenu runs.
        return _topMenu[HELP].getJMenu();
    }

    // ---------------------------------
    // Menu extension methods
    // ---------------------------------
    void addMenuExtensions()
    {
        ProviderEntry pEntry;

        // Adds an extension submenu under Tools for every provider already loaded. Providers that
        // load later are handled through sessionChanged.
        Enumeration pList = _viewerSupport.getProviders().getProviderList();
        while (pList.hasMoreElements())
        {
            pEntry = (ProviderEntry)pList.nextElement();

            if (pEntry.isLoaded())
            {
                addProviderMenuExtension(pEntry);
            }
        }
    }

    private void addProviderMenuExtension(ProviderEntry pEntry)
    {
        // At most one extension menu is kept per provider entry, so repeated calls for the same
        // entry do nothing.
        JMenu menu = _extendedMenus.get(pEntry);

        if (menu != null)
        {
            // this provider's extension menu has already been added
            return;
        }

        // The viewer manager may return null, and then nothing is added or recorded for this
        // provider.
        menu = _viewerManager.buildExtendedMenu(pEntry);

        if (menu != null)
        {
            // The separator goes in only before the first extension menu. That makes it the last
            // Tools item again once every extension has been removed.
            if (_extendedMenus.isEmpty())
            {
                _topMenu[TOOLS].getJMenuItem().add(new javax.swing.JSeparator());
            }

            _extendedMenus.put(pEntry, menu);

            // A menu without an icon gets EMPTY_ICON so its text lines up with the other Tools
            // items.
            if (menu.getIcon() == null)
            {
                menu.setIcon(EMPTY_ICON);
            }

            _topMenu[TOOLS].getJMenuItem().add(menu);
        }
    }

    // ---------------------------------
    // Interface javax.swing.event.MenuListener
    // ---------------------------------
    public void menuSelected(javax.swing.event.MenuEvent e)
    {
        // Help, View and Connections are rebuilt right before they open. File and Edit change only
        // when updateFileMenu or updateEditMenu is called from outside.
        if (e.getSource() == _topMenu[HELP].getJMenu())
        {
            updateHelpMenu(_viewerManager.buildHelpMenuItems());
        }
        else if (e.getSource() == _topMenu[VIEW].getJMenu())
        {
            updateViewMenu();

            updateViewSortMenu();
        }
        else if (e.getSource() == _topMenu[CONNECTIONS].getJMenu())
        {
            updateConnectionsMenu();
        }
    }

    public void menuDeselected(javax.swing.event.MenuEvent e)
    {
        // Clearing the status hint on close stops a menu item's hint from staying in the status
        // bar.
        _viewerManager.setStatusMenuHint(null);
    }

    public void menuCanceled(javax.swing.event.MenuEvent e)
    {
        _viewerManager.setStatusMenuHint(null);
    }

    // ---------------------------------
    // Event handling methods
    // ---------------------------------
    public void sessionChanged(SessionEvent event)
    {
        // Reacts only to provider changes. A loaded provider gets its Tools extension, and an
        // unloaded one has its extension removed and its extension entries released. Help is then
        // rebuilt in either case, since its component items can depend on the set of providers.
        if (event.getEventId() == SessionEvent.PROVIDER_CHANGE_ID)
        {
            ProviderEntry pEntry = (ProviderEntry)event.getSource();

            if (pEntry.isLoaded())
            {
                addProviderMenuExtension(pEntry);
            }
            else
            {
                JMenu mMenu = _extendedMenus.get(pEntry);

                if (mMenu != null)
                {
                    // remove this menu
                    _extendedMenus.remove(pEntry);
                    // The menu is removed by reference, so only that provider's submenu leaves
                    // Tools.
                    _topMenu[TOOLS].getJMenuItem().remove(mMenu);

                    if (_extendedMenus.isEmpty())
                    {
                        // remove the separator once no extension menus are left
                        int separatorIndex = _topMenu[TOOLS].getJMenu().getItemCount() - 1;
                        // The separator was added just before the first extension, so when none
                        // are left it is the last Tools item, at count minus one.
                        _topMenu[TOOLS].getJMenuItem().remove(separatorIndex);
                    }
                }
                // clean up any resources that were being used for extension
                // menus
                _viewerManager.removeMenuExtensionEntries(pEntry);
            }

            // update help menu
            updateHelpMenu(_viewerManager.buildHelpMenuItems());
        }
    }

}
