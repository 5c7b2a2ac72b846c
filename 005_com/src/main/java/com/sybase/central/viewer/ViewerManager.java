package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer3;
import com.sybase.central.SCContainer5;
import com.sybase.central.SCContainerListener;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsContainer2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCHeader;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem2;
import com.sybase.central.SCItem3;
import com.sybase.central.SCItem4;
import com.sybase.central.SCItemFlavor;
import com.sybase.central.SCLogEntry;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCMenuItem;
import com.sybase.central.SCMenuItem2;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProvider;
import com.sybase.central.SCProvider2;
import com.sybase.central.SCProvider4;
import com.sybase.central.SCViewerManager;
import com.sybase.central.SCWelcomeTaskDialog;
import com.sybase.util.ClipboardManager;
import com.sybase.util.Dbg;
import com.sybase.util.MacApplication;
import com.sybase.util.MacApplicationFactory;
import com.sybase.util.Platform;
import com.sybase.util.SybMenu;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * The <b>ViewerManager</b> class is the "wrapper" class for the Jfc viewer.
 * It manages the user interface as well as defines any functionality associated
 * with the user interface. This class makes use of many additional classes to
 * accomplish this.
 * 
 */
class ViewerManager implements SCViewerManager, IConstants, IMenuListener,
		ActionListener, SessionListener {
	private ScjSession _session;

	private MainPanel _mainPanel;

	private ScopePane _scopePane;

	private ContentPane _contentPane;

	private ScjViewerSupport _viewerSupport;

	private Vector<SCContainerListener> _containerListeners = new Vector<SCContainerListener>();

	private MenuManager _menuManager = null;

	private Viewer _viewer;

	private TreeItem _currentTreeItem = null;

	private SCItem[] _currentDetailsItems = null;

	private boolean _treeHasSelection = true;

	private static final String ALT_ENTER_KEY_RELEASE = "ALT_ENTER_KEY_RELEASE";

	private MouseAdapter _mouseAdapter = new MouseAdapter() {
	};

	private Hashtable<Integer, ProviderMenuItem> _providerHelpItems = new Hashtable<Integer, ProviderMenuItem>();

	private Hashtable<Integer, Integer> _providerCreateItems = new Hashtable<Integer, Integer>();

	private Hashtable<Integer, ProviderMenuItem> _providerContextExtensionItems = new Hashtable<Integer, ProviderMenuItem>();

	private Hashtable<Integer, ProviderMenuItem> _providerExtensionItems = new Hashtable<Integer, ProviderMenuItem>();

	private boolean _waitCursorOn = false;

	private ArrayList<String[]> _selectedPaths = new ArrayList<String[]>(50);

	private int _selectedPathsIndex = 0;

	// actions
	private Action _aboutAction = null;

	private Action _exitAction = null;

	private Action _optionsAction = null;

	// mac os x application
	private MacApplication m_macApplication;

	// caches whether or not we are currently updating the provider visual
	// elements
	private boolean _updatingVisualElements = false;

	ViewerManager(ScjSession session, ScjViewerSupport viewerSupport,
			Viewer viewer) {
		_session = session;
		_viewerSupport = viewerSupport;
		_viewer = viewer;
		_session.addSessionListener(this);
		_menuManager = new MenuManager(this, session, viewerSupport, _viewer.getFrame());
		_mainPanel = new MainPanel(_session, this, _viewer.getFrame());
		_viewer.getFrame().getContentPane().add(_mainPanel, BorderLayout.CENTER);
		_scopePane = _mainPanel.getScopePane();
		_contentPane = _mainPanel.getContentPane();
		// The scope and content panes are fetched before initialize, and all tool bar and
		// connection buttons start disabled with mask 0.
		_mainPanel.initialize();
		_mainPanel.registerKeyboardAction(this, ALT_ENTER_KEY_RELEASE,
				KeyStroke
						.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.ALT_MASK, true),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		_mainPanel.getToolBar().setEnabledToolBarButtons(0);
		_mainPanel.getToolBar().setEnabledConnectionButtons(0);
		_menuManager.enableConnectionsMenuItems(0);

        // Initialize actions
        _aboutAction = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                showAboutBox();
            }
        };
        _exitAction = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Exit goes through command 1000, so the Mac quit action gets the same container
                // veto.
                menuItemSelected(1000);
            }
        };
        _optionsAction = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                showOptions();
            }
        };

        // on Mac OS X hook the actions into the application menu
        if (Platform.isMacOS())
        {
            try
            {
                // The Mac classes may be missing at run time. Their absence only leaves the
                // application menu unhooked.
                m_macApplication = MacApplicationFactory.newInstance();
                m_macApplication.setAboutAction(_aboutAction);
                m_macApplication.setPreferencesAction(_optionsAction);
                m_macApplication.setQuitAction(_exitAction);
            }
            catch (NoClassDefFoundError e)
            {
                // Mac application support is not available
            }
        }
	}

	void setViewSettings() {
		_mainPanel.setViewSettings();
	}

	ContentPane getContentPane() {
		return _contentPane;
	}

	MainPanel getMainPanel() {
		return _mainPanel;
	}

	ScjViewerSupport getViewerSupport() {
		return _viewerSupport;
	}

	public void actionPerformed(ActionEvent e) {
		// Registered for the key release, so Alt+Enter runs command 107 once per press.
		if (e.getActionCommand().equals(ALT_ENTER_KEY_RELEASE)) {
			menuItemSelected(107);
		}
	}

	/**
	 * Called when an event occurs relating to how the viewer should be
	 * configured <br>
	 * 
	 * @param sessionEvent
	 *            the event information
	 */
	public void sessionChanged(SessionEvent sessionEvent) {
		if (sessionEvent.getEventId() == SessionEvent.OPTIONS_CHANGE_ID) {
			// apply the tab placement preference
			_contentPane.getPane().setTabPlacement(
					_session.getUserPrefRepositoryInfo().getTabPlacement());
		} else {
			if (sessionEvent.getEventId() == SessionEvent.CONNECTION_OPTIONS_CHANGE_ID) {
				updateConnectionOptions();
			} else {
				if (sessionEvent.getEventId() == SessionEvent.START_WAIT_ID) {
					startWait();
				} else {
					if (sessionEvent.getEventId() == SessionEvent.END_WAIT_ID) {
						endWait();
					}
				}
			}
		}
	}

	/**
	 * returns the frame associated with this viewer <br>
	 * 
	 * @return JFrame associated with this viewer
	 */
	public JFrame getViewerFrame() {
		return _viewer.getFrame();
	}

	/**
	 * Sets the currently selected item in the details view. If this is a
	 * top-level container this object will be the container represented by the
	 * treeItem, otherwise it is assumed that it is an SCItem from the
	 * container. The viewer will configure itself based on the type of item is
	 * passed in e.g. will enable or disable properties menu item based on
	 * whether this item has properties. <br>
	 * 
	 * @param scItems
	 *            array of SCItems representing what was just selected in the
	 *            details view
	 */
	public void setSelectedDetailsItems(SCItem[] scItems) {
		SCDetailsContainer detailContainer = null;
		Enumeration ee = null;

		// if there is no item selected and the tree item already has the
		// selection then there is nothing to reset
		if (scItems == null || scItems.length == 0) {
			// Nothing to do when there is still no details selection and the tree already has it.
			if (_currentDetailsItems == null && _treeHasSelection) {
				return;
			}
		}

		if (scItems == null || scItems.length == 0) {
			_currentDetailsItems = null;
			_treeHasSelection = true;
			// reset the selection in the scopePane too
			if (_currentTreeItem != null) {
				_scopePane.selectTreeItem(_currentTreeItem);
			}
			// An empty selection hands the selection back to the tree item and re-selects it
			// there.
			setSelectedTreeItem(_currentTreeItem);
		} else {
			_currentDetailsItems = scItems;
			_treeHasSelection = false;
			updateProviderVisualElements();
		}

		// notify the container that it's item(s) list selection has changed
		ee = getCurrentlySelectedItems().elements();
		// The selection change goes to the details container when it is an SCDetailsContainer2.
		// Otherwise it goes to the tree container when that is an SCContainer5.
		detailContainer = getContentPane().getDetailsContainerForActiveDetailsPanel();
		if (detailContainer != null
				&& detailContainer instanceof SCDetailsContainer2) {
			NewInterfaceVersionHelper.doOnNotify(
					detailContainer, _viewer.getFrame(),
					209, ee, 0);
		} else {
			if (_currentTreeItem != null
					&& _currentTreeItem.getContainer() instanceof SCContainer5) {
				NewInterfaceVersionHelper.doOnNotify(
						_currentTreeItem.getContainer(), _viewer
								.getFrame(),
						209, ee, 0);
			}
		}
		return;
	}

	/**
	 * Removes the popup menu associated with the details view
	 */
	public void removePopupMenu() {
		return;
	}

	/**
	 * These popups are not used by the Viewer.
	 */
	public void setPopupMenu(JPopupMenu menu) {
		return;
	}

	/**
	 * Will "drill down" into an item. This is equivalent (in details view) of
	 * double-clicking on an item that is a container. The parent is expanded
	 * in the tree view and the selected child is selected, followed by the
	 * first item of its details panel. <br>
	 * 
	 * @param parent
	 *            the SCContainer that the drill down will be performed on
	 * @param selectedChild
	 *            this will be the selected item within the parent.
	 */
	public void openDetailsContainer(SCContainer parent,
			SCContainer selectedChild) {
		TreeItem item = getTreeItemForContainer(parent);

		if (item == null) {
			return;
		}

		// The expand must come before the select, because a child of a collapsed item cannot be
		// selected. On failure the parent is collapsed again.
		_mainPanel.stopSearch();

		// Expand the parent item, so selectTreeItem() will work
		expandItem(item);

		// Select this container in the tree and the details panel if
		// selectTreeItem() returns false, it means that it could not
		// select the item in the tree-view. In this case, do not select the
		// details item.
		if (selectTreeItem(selectedChild) == false) {
			collapseItem(item);
			return;
		}

		_contentPane.selectFirstItemInDetailsPanel();
	}

	/**
	 * builds the context menu items for the current details or tree selection <br>
	 * 
	 * @return array of JMenuItems corresponding to the current details or
	 *         tree items
	 */
	public JMenuItem[] buildContextMenuItems() {
		// The tree selection adds the "New" menu, while a details selection gives only the item
		// menu and extensions.
		if (_treeHasSelection) {
			return buildContextMenu(true, true);
		} else {
			return buildContextMenu(true, false);
		}
	}

	/**
	 * Sets the wait cursor
	 */
	public void startWait() {
		// Repeated calls are ignored, so nested waits need no counting, and a single endWait ends
		// them all.
		if (_waitCursorOn) {
			return;
		}

		_viewer.getFrame().setCursor(
				Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// A visible glass pane with a mouse listener takes the mouse events, so clicks do not
		// reach the window while waiting. The listener itself does nothing.
		_viewer.getFrame().getGlassPane().setVisible(true);
		_viewer.getFrame().getGlassPane().setCursor(
				Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		_viewer.getFrame().getGlassPane().addMouseListener(_mouseAdapter);

		// Menus are disabled so no command can start while the wait cursor is shown.
		_menuManager.setEnabled(false);

		_waitCursorOn = true;
	}

	/**
	 * Resets the wait cursor
	 */
	public void endWait() {
		// During session startup the wait state is kept even when end is requested.
		if (_waitCursorOn && !(ScjSession.startup)) {
			_viewer.getFrame().setCursor(
					Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			_viewer.getFrame().getGlassPane().setCursor(
					Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			_viewer.getFrame().getGlassPane()
					.removeMouseListener(_mouseAdapter);

			_menuManager.setEnabled(true);

			_viewer.getFrame().getGlassPane().setVisible(false);

			_waitCursorOn = false;
		}
	}

	/**
	 * Whether or not we are currently waiting <br>
	 * 
	 * @return true if waiting
	 */
	boolean isWaiting() {
		return _waitCursorOn;
	}

	void enterKeyReleased() {
		// Enter drills into the first details item when it is a container. Otherwise it runs
		// command 100 on the selection.
		if (_currentDetailsItems == null
				|| (_currentDetailsItems != null && !(_currentDetailsItems[0] instanceof SCContainer))
				|| _currentTreeItem == null) {
			menuItemSelected(100);
		} else {
			openDetailsContainer(_currentTreeItem.getContainer(),
					(SCContainer) _currentDetailsItems[0]);
		}
		return;
	}

	/**
	 * builds the list of JMenuItems to display in a popup for the main panel <br>
	 * 
	 * @return Array of JMenuItems to display in a popup for the main panel
	 */
	JMenuItem[] buildTreeContextMenuItems() {
		return buildContextMenu(true, true);
	}

	/**
	 * builds the list of JMenuItems for the File menu <br>
	 * 
	 * @return Array of JMenuItems to display in the File menu
	 */
	JMenuItem[] buildFileMenuItems() {
		return buildContextMenu(false, false);
	}

	/**
	 * builds a list of JMenuItems from the context menus of the details item(s)
	 * 
	 * @param menuItemBasedOnItemSelected
	 *            build a context menu; when false the edit items are removed
	 * @param addNewMenu
	 *            add the "New" creation menu
	 * @return Array of JMenuItems to display
	 */
	private JMenuItem[] buildContextMenu(
			boolean menuItemBasedOnItemSelected,
			boolean addNewMenu) {
		SCItem[] selectedItems = null;
		SCMenu scMenu = null;
		SCMenu tmpScMenu = null;
		SCDetailsContainer tmpDetailsContainer = null;
		JMenuItem[] menuItems = null;
		JMenuItem[] separatorMenuItem = { null };
		JMenuItem[] tmpJMenuItems = null;
		boolean menuHasIcon = false; 

		// get the clipboard contents if there are any
		Enumeration clipboardTransferables = null;
		Transferable clipboard = getTransferableObjectFromClipboard();
		if (clipboard != null) {
			try {
				Vector items = (Vector)
						clipboard.getTransferData(TransferableItems.TransferableItemsFlavor);
				if (items != null)
					clipboardTransferables = items.elements();
			} catch (Exception e)
			{
			}
		}

		// get similar menu of selected containers
		// call getContextMenu of items and merge them if necessary
		if (_treeHasSelection) {
			// the tree has the selection, not the details
			tmpDetailsContainer = getContentPane()
					.getDetailsContainerForActiveDetailsPanel();
			if (tmpDetailsContainer != null) {
				// The flag is false only for the File menu, where neither a context menu nor the
				// "New" menu is wanted.
				scMenu = NewInterfaceVersionHelper.getContextMenu(tmpDetailsContainer,
						menuItemBasedOnItemSelected | addNewMenu,
						clipboardTransferables);
			} else {
				if (_currentTreeItem == null)
					return null;
				scMenu = NewInterfaceVersionHelper.getContextMenu(_currentTreeItem.getContainer(),
						menuItemBasedOnItemSelected | addNewMenu,
						clipboardTransferables);
			}
		} else {
			selectedItems = _currentDetailsItems;
			if (selectedItems != null && selectedItems.length > 0) {
				scMenu = NewInterfaceVersionHelper.getContextMenu(
						selectedItems[0],
						menuItemBasedOnItemSelected | addNewMenu,
						clipboardTransferables);

				// try to merge menus
				if (scMenu != null && selectedItems.length > 1) {
					// mergeMenus returns null when either side is null, so once one selected item
					// has no menu the merged menu stays null. The merged menu keeps only what all
					// selected items offer.
					for (int i = 1; i < selectedItems.length; i++) {
						tmpScMenu = NewInterfaceVersionHelper.getContextMenu(
								selectedItems[i],
								menuItemBasedOnItemSelected | addNewMenu,
								clipboardTransferables);

						scMenu = mergeMenus(scMenu, tmpScMenu);
					}
				}
			}
		}

		// remove edit items from the menu
		if (scMenu != null) {
			if (!menuItemBasedOnItemSelected)
				scMenu = removeEditItems(scMenu);
		}

		// create JMenuItems
		if (scMenu != null) {
			menuItems = bindMenuItems(scMenu.getMenuItems(), null, 0);
		}

		// add context extension menu items, preceded by a separator
		tmpJMenuItems = buildBoundContextExtensionMenu();
		if (tmpJMenuItems != null) {
			// The null slot becomes a separator between the item menu and the context extension
			// items.
			menuItems = combineJMenuItemArrays(menuItems, separatorMenuItem);
			menuItems = combineJMenuItemArrays(menuItems, tmpJMenuItems);
		}

		// If any item carries an icon, the "New" menu gets a blank icon so its text lines up with
		// the other items.
		if (addNewMenu) {
			menuHasIcon = false;
			if (menuItems != null) {
				for(int i = 0; i < menuItems.length; i++)
					if (menuItems[i] != null && menuItems[i].getIcon() != null) {
						menuHasIcon = true;
						break;
					}
			}

			// add "New" menu
			scMenu = getCreateMenu();

			if (scMenu != null) {
				// combine JMenuItems
				if (menuItems != null) {
					menuItems = combineJMenuItemArrays(menuItems,
							separatorMenuItem);
				}
				// The create table is cleared here so the "New" items are numbered from 1601 in
				// this menu.
				_providerCreateItems.clear();

				tmpJMenuItems = bindMenuItems(scMenu.getMenuItems(), null,
						1600);
				if ( menuHasIcon )
					tmpJMenuItems[0].setIcon(EMPTY_ICON);
				else
					tmpJMenuItems[0].setIcon(null);

				menuItems = combineJMenuItemArrays(menuItems, tmpJMenuItems);
			}
		}

		return menuItems;
	}

	/**
	 * Combines two arrays of JMenuItems
	 * 
	 * @param l1
	 *            first JMenuItem array to combine
	 * @param l2
	 *            second JMenuItem array to combine
	 */
	private JMenuItem[] combineJMenuItemArrays(JMenuItem[] l1, JMenuItem[] l2) {
		JMenuItem[] result;

		if (l1 == null || l1.length == 0)
			return l2;

		if (l2 == null || l2.length == 0)
			return l1;

		result = new JMenuItem[l1.length + l2.length];

		System.arraycopy(l1, 0, result, 0, l1.length);
		System.arraycopy(l2, 0, result, l1.length, l2.length);

		return result;
	}

	/**
	 * Builds the bound context menu extension JMenuItems of the providers <br>
	 * 
	 * @return bound JMenuItems's for the ids of the selected items
	 */
	private JMenuItem[] buildBoundContextExtensionMenu() {
		JMenuItem[] result = null;
		SCItem[] selectedItems = _currentDetailsItems;
		String[] ids = null;
		SCMenu scMenu = null;
		Enumeration ee = null;
		ProviderEntry pE = null;
		SCProvider tmpProvider = null;

		// Cleared on every build, so keys from an earlier popup no longer dispatch.
		_providerContextExtensionItems.clear();

		// get item ids
		if (selectedItems == null) {
			// there is no details selection
			if (_currentTreeItem == null) {
				return null;
			}

			// Without a details selection, the current tree container stands in as the single
			// selected item.
			selectedItems = new SCItem[1];
			selectedItems[0] = _currentTreeItem.getContainer();
			ids = new String[1];
		} else {
			ids = new String[_currentDetailsItems.length];
		}

		// Every selected item needs an SCItem2 id. If any id is missing, no provider is asked and
		// no extension menu is shown.
		for (int i = 0; i < selectedItems.length; i++) {
			if (selectedItems[i] instanceof SCItem2
					&& ((SCItem2) selectedItems[i]).getId() != null) {
				ids[i] = ((SCItem2) selectedItems[i]).getId();
			} else {
				// context menu extension cannot be assigned to selection
				return null;
			}
		}

		// get currently loaded providers from Jfc viewer providers
		ee = _viewerSupport.getProviders().getProviderExtensionList();

		while (ee.hasMoreElements()) {

			pE = (ProviderEntry) ee.nextElement();
			// if provider isn't loaded then skip it
			if (!pE.isLoaded()) {
				continue;
			}

			// get SCProvider object from entry
			tmpProvider = pE.getProvider();

			if (tmpProvider instanceof SCProvider2) {
				scMenu = ((SCProvider2) tmpProvider).getContextExtensionMenu(
						ids);
				if (scMenu != null) {
					// Each provider's menu becomes one submenu slot, so items from different
					// providers never mix.
					result = combineJMenuItemArrays(result, bindMenuItems(
							new SCMenuItem[] { scMenu }, pE,
							1800));
				}
			}
		}

		return result;
	}

	/**
	 * Gets the current create menu. <br>
	 * 
	 * @return Menu to be displayed in the viewer window menu
	 */
	JMenuItem[] getCreateMenuItems() {
		SCContainer scContainer;
		SCDetailsContainer scDetailsContainer = null;
		SCMenu scMenu = null;

		_providerCreateItems.clear();

		// use the creation menu of the active details container, otherwise
		// the one of the tree container of the active details panel
		scDetailsContainer = getContentPane()
				.getDetailsContainerForActiveDetailsPanel();
		if (scDetailsContainer != null) {
			scMenu = scDetailsContainer.getCreationMenu();
			if (scMenu != null) {
				return bindMenuItems(scMenu.getMenuItems(), null,
						1600);
			}
		} else {
			scContainer = getContentPane()
					.getTreeContainerForActiveDetailsPanel();
			if (scContainer != null) {
				scMenu = scContainer.getCreationMenu();
				if (scMenu != null) {
					return bindMenuItems(scMenu.getMenuItems(), null,
							1600);
				}
			}
		}

		return null;
	}

	/**
	 * Build the extended menu for the specified provider. <br>
	 * 
	 * @param pE
	 *            ProviderEntry representing provider who's extended menu is
	 *            needed
	 */
	JMenu buildExtendedMenu(ProviderEntry pE) {
		SCProvider newSCProvider = pE.getProvider();
		SCMenu extensionMenu = null;
		JMenuItem[] jMenuItems = null;
		JMenu result = null;

		if (newSCProvider != null
				&& newSCProvider instanceof SCMenuExtender) {
			extensionMenu = ((SCMenuExtender) newSCProvider).getTopLevelMenu();

			if (extensionMenu != null) {
				// bind this menu
				jMenuItems = bindMenuItems(extensionMenu.getMenuItems(), pE,
						1900);
				// Null slots from binding become separators in the provider's top-level menu.
				result = (JMenu) extensionMenu.getJMenuItem();
				// add subitems to menu
				for (int i = 0; i < jMenuItems.length; i++) {
					if (jMenuItems[i] == null) {
						// a separator
						result.add(new JSeparator());
					} else {
						// an item
						result.add(jMenuItems[i]);
					}
				}

				return result;
			}
		}

		return null;
	}

	/**
	 * Remove from the Hash table any entries that match for the specified
	 * ProviderEntry <br>
	 * 
	 * @param pE
	 *            ProviderEntry to match when deleting entries from the
	 *            collection
	 */
	void removeMenuExtensionEntries(ProviderEntry pE) {
		ProviderMenuItem sCMItem;
		Enumeration ee;
		Hashtable<Integer, ProviderMenuItem> tmpItems;
		Integer keys;

		// keep the items of the other providers
		tmpItems = new Hashtable<Integer, ProviderMenuItem>();
		// The remaining entries are copied into a new table instead of removed while enumerating,
		// and they keep their keys.
		ee = _providerExtensionItems.keys();
		while (ee.hasMoreElements()) {
			keys = (Integer) ee.nextElement();
			sCMItem = (ProviderMenuItem) _providerExtensionItems.get(keys);
			if (sCMItem.providerEntry != pE) {
				tmpItems.put(keys, sCMItem);
			}
		}
		_providerExtensionItems.clear();
		_providerExtensionItems = tmpItems;
	}

	/**
	 * Get the help menu items of the loaded providers. <br>
	 * 
	 * @return Menu to be displayed in the viewer window menu
	 */
	JMenuItem[] buildHelpMenuItems() {
		Enumeration ee;
		ProviderEntry pE;
		SCProvider tmpProvider;
		SCMenu scMenu = null;
		SCMenuItem[] scMenuItems = null;
		JMenuItem[] tmpMenuItems;
		JMenuItem[] helpMenuItems = null;

		// Help keys restart at 1501 on every build.
		_providerHelpItems.clear();
		// get list of providers
		ee = _viewerSupport.getProviders().getProviderList();
		while (ee.hasMoreElements()) {
			pE = (ProviderEntry) ee.nextElement();

			// if provider isn't loaded the skip it
			if (!pE.isLoaded()) {
				continue;
			}

			// get SCProvider object from entry
			tmpProvider = pE.getProvider();
			scMenu = tmpProvider.getHelpMenu();
			if (scMenu != null) {
				scMenuItems = scMenu.getMenuItems();
				if (scMenuItems != null) {
					tmpMenuItems = bindMenuItems(scMenuItems, pE,
							1500);
					if (helpMenuItems != null) {
						helpMenuItems = combineJMenuItemArrays(helpMenuItems,
								tmpMenuItems);
					} else {
						helpMenuItems = tmpMenuItems;
					}
				}
			}
		}

		return helpMenuItems;
	}

	/**
	 * Hide the menus recursively <br>
	 * 
	 * @param mm
	 *            JMenu
	 */
	private void hideMenu(JMenu mm) {
		MenuElement[] me = mm.getSubElements();
		int jj;

		// Submenus are hidden before their parent.
		for (jj = 0; jj < me.length; jj++) {
			if (me[jj] instanceof JMenu) {
				// sub-menu
				hideMenu((JMenu) me[jj]);
			}
		}

		mm.setVisible(false);
		mm.setPopupMenuVisible(false);
	}

	/**
	 * Add a new item to the container view
	 * 
	 * @param scContainer
	 *            The SCContainer object representing the item to be added
	 * @param treeItem
	 *            TreeItem representing the parent
	 */
	void addItem(SCItem scContainer, TreeItem treeItem) {
		if (scContainer instanceof SCContainer) {
			_scopePane.addTreeItem(((TreeItem) treeItem),
					((SCContainer) scContainer));
		}

		// The details list changes only when the parent is the current tree item. A false result
		// means the list could not take the change, so the whole view is rebuilt.
		if (treeItem == _currentTreeItem) {
			if (!_contentPane.addItem(scContainer)) {
				// Need to refresh the container because the list already exists
				// and contains a different set of information. Since the item
				// was added, force a full reevaluate of the tree item and
				// details list
				refreshDetailsView(treeItem.getContainer());
			}
		}
	}

	/**
	 * Removes an item from the container view
	 * 
	 * @param scContainer
	 *            The SCContainer object representing the item to be deleted
	 * @param treeItem
	 *            TreeItem representing the parent
	 */
	void deleteItem(SCItem scContainer, TreeItem treeItem) {
		TreeItem tmpTreeItem;
		boolean itemDeletedFromTree = false;

		// look up and delete item from the scopePane
		if (scContainer instanceof SCContainer) {
			tmpTreeItem = getTreeItemForContainer((SCContainer) scContainer);
			if (tmpTreeItem != null) {
				itemDeletedFromTree = _scopePane.deleteTreeItem(tmpTreeItem);
				_mainPanel.getTaskPane().updateTasks();
			}
		}

		if (!_contentPane.deleteItem(scContainer)) {
			// Need to refresh the container because the list already exists
			// and contains a different set of information. Since the item
			// was deleted, force a full reevaluate of the tree item and details
			// list
			refreshDetailsView(treeItem.getContainer());
		}

		if (!itemDeletedFromTree) {
			// The item in the Tree View was not found to remove directly.
			// Assume that the change notification was a full refresh and
			// force a change on the current selection => this will force
			// the current details panel tab to reevaluate its content. Pass
			// in a null item selection so that the details panel and tree
			// view do not attempt to change their current selections.
			setSelectedDetailsItems(null);
		}
	}

	/**
	 * Refreshes the details panel (and tree folder icon) based on the state of
	 * the container's children. <br>
	 * 
	 * @param item
	 *            SCItem to refresh in the tree view. If this is a container
	 *            item then the folder icon is refreshed.
	 * @return false if the user canceled refreshing the item
	 */
	boolean refreshItem(TreeItem item) {

		if (item == null) {
			return true;
		}

		if (item == _currentTreeItem
				|| item.getContainer() == _session.getRootContainer()) {
			// Before the current item or the root is refreshed, the current page may refuse to
			// give up its state. false tells the caller the user cancelled.
			if (!getContentPane().notifyCurrentPageOfOnKillActive()) {
				return false;
			}
		}

		// false means the tree did not find the item. For the current item this is treated as a
		// full refresh of the details panel.
		boolean itemRefreshed = _scopePane.refreshTreeItem(item);

		if (item == _currentTreeItem && !itemRefreshed) {
			// The item in the Tree View was not found. Assume that the change
			// notification was a full refresh and force a change on the
			// current selection => this will force the current details panel
			// tab to reevaluate its content. Pass in a null item selection
			// so that the details panel and tree view do not attempt to
			// change their current selections.
			refreshDetailsView(item.getContainer());
			setSelectedDetailsItems(null);
			updateToolBarsAndMenus();
		}

		_mainPanel.getTaskPane().updateTasks();

		return true;
	}

	/**
	 * Expands the specified item in the Tree View.
	 * 
	 * @param item
	 *            the item in the tree to expand
	 */
	void expandItem(TreeItem item) {
		_scopePane.expandTreeItem(item);
	}

	/**
	 * Collapses the specified item in the tree view
	 * 
	 * @param item
	 *            the item in the tree to collapse
	 */
	void collapseItem(TreeItem item) {
		_scopePane.collapseTreeItem(item);
	}

	/**
	 * Redisplays an item from the container view
	 * 
	 * @param scContainer
	 *            The SCContainer object to redisplay
	 * @param treeItem
	 *            TreeItem representing the parent
	 */
	void redisplayItem(SCItem scContainer, TreeItem treeItem) {
		TreeItem itemInTree;
		TreeItem oParent;

		if (scContainer instanceof SCContainer) {
			itemInTree = getTreeItemForContainer((SCContainer) scContainer);

			if (itemInTree != null) {
				// then item changed is in the tree
				_scopePane.redisplayTreeItem(itemInTree);
				_mainPanel.getTaskPane().updateTasks();

				// Try to change the item in the details view too
				if (!_contentPane.redisplayItem(scContainer)) {
					// The item in the Tree View was not found. Assume that the
					// change notification was a full refresh and force a call
					// to redisplay the details panel container on the parent
					// container.
					oParent = (TreeItem) itemInTree.getParent();
					if (oParent != null)
						refreshDetailsView(oParent.getContainer());
				}
			} else {
				// then item could be in the details panel

				// Try to change the item in the details view too
				if (!_contentPane.redisplayItem(scContainer)) {
					// The item in the Tree View was not found. Assume that the
					// change notification was a full refresh and force a call
					// to redisplay the details panel container on the parent
					// container.
					refreshDetailsView(treeItem.getContainer());
				}
			}
		} else {
			// the item is not a container, so it is an object in the details
			// view

			// Try to change the item in the details view.
			if (!_contentPane.redisplayItem(scContainer)) {
				// The item in the Tree View was not found. Assume that the
				// change notification was a full refresh and force a call
				// to redisplay the details panel container on the parent
				// container.
				refreshDetailsView(treeItem.getContainer());
			}
		}
	}

	/**
	 * Selects (highlights) the specified item in the tree view
	 * 
	 * @param container
	 *            the container item in the tree to select
	 * @return true if the item was selected or is not in the tree, otherwise
	 *         false
	 */
	boolean selectTreeItem(SCContainer container) {
		TreeItem item;

		item = getTreeItemForContainer(container);
		// A container that is not in the tree counts as selected. Callers treat only false as a
		// refusal.
		if (item == null) {
			return true;
		}

		return _scopePane.selectTreeItem(item);
	}

	/**
	 * Selects (highlights) the specified item in the details view
	 * 
	 * @param scItems
	 *            an array of the items to select
	 * @param container
	 */
	void selectListItems(SCItem[] scItems, SCContainer container) {
		DetailsList detailsList = null;

		if (getContentPane().getTreeContainerForActiveDetailsPanel() == container) {
			// only select items if the details container and the
			// the selected tree item match in the view

			detailsList = _contentPane.getDetailsListForActiveDetailsPanel();
			if (detailsList != null) {
				detailsList.selectItems(scItems);
			}
		}
	}

	/**
	 * Return a list of Containers
	 * 
	 * @return a vector containing all the containers in the Tree View.
	 */
	Vector<SCContainerListener> getContainerListeners() {
		return _containerListeners;
	}

	/**
	 * Match a TreeItem with a given container
	 * 
	 * @param container
	 *            SCContainer object to match
	 * @return a TreeItem to match the specified container
	 */
	TreeItem getTreeItemForContainer(SCContainer container) {
		ContainerListener listener;

		// The match is by identity, and every listener in the list must be a ContainerListener.
		for (int i = 0; i < _containerListeners.size(); i++) {
			listener = (ContainerListener) _containerListeners.elementAt(i);
			if (listener.getContainer() == container) {
				return listener.getTreeItem();
			}
		}

		return null;
	}

	/**
	 * Select an item in the Details Panel.
	 * 
	 * @param sItemToSelect
	 *            item to select by name
	 * @return True if the detail item selected successfully, False otherwise.
	 */
	boolean selectDetailsItemByName(String sItemToSelect) {
		return _contentPane.selectDetailsItemByName(sItemToSelect);
	}

	/**
	 * Select the tab in the Details Panel.
	 * 
	 * @param tabName
	 *            Name of tab to select
	 * @return True if the tab was selected successfully, False otherwise.
	 */
	boolean selectDetailsContainerTab(String tabName) {
		return _contentPane.setSelectedDetailsTabByName(tabName);
	}

	/**
	 * Remove uneeded references
	 */
	void releaseResources() {
		// Each listener releases its own references before the list is emptied.
		for (int i = 0; i < _containerListeners.size(); i++) {
			ContainerListener listener = (ContainerListener) _containerListeners
					.elementAt(i);
			listener.releaseResources();
		}
		_containerListeners.removeAllElements();
		// Fields are nulled after release, and updateToolBarsAndMenus returns early once the main
		// panel is gone.
		_containerListeners = null;

		_mainPanel.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                        KeyEvent.VK_ENTER, KeyEvent.ALT_MASK, true));
		_session.removeSessionListener(this);

		_mainPanel.releaseResources();
		_mainPanel = null;
		_menuManager.releaseResources();
		_menuManager = null;
		
		_scopePane = null;
		_contentPane = null;
		_session = null;
		_viewerSupport = null;
		_viewer = null;
		_currentTreeItem = null;
		_currentDetailsItems = null;
		_mouseAdapter = null;

		_providerHelpItems.clear();
		_providerHelpItems = null;

		_providerCreateItems.clear();
		_providerCreateItems = null;

		_providerContextExtensionItems.clear();
		_providerContextExtensionItems = null;

		_providerExtensionItems.clear();
		_providerExtensionItems = null;

		_selectedPaths.clear();
		_selectedPaths = null;
	}

	/**
	 * Displays the About Box
	 */
	void showAboutBox() {
		SCDialogSupport dialogSupport;
		SCPageController[] pages;
		DefaultSCDialogController controller;

		dialogSupport = _viewerSupport.getDialogSupport(
				_viewer.getFrame());
		pages = new SCPageController[1];
		pages[0] = new HelpAboutDlg(dialogSupport, _session, _viewerSupport);
        controller = new DefaultSCDialogController(dialogSupport, pages, 0);
		dialogSupport.setDialogController(controller);
		dialogSupport.setTitle(_session
				.getString("STR_ABOUT_TITLE"));
		dialogSupport.setStandardButtons(false);
		dialogSupport.setResizable(true);
		dialogSupport.setModal(true);
		dialogSupport.render();
	}

    /**
     * Displays the Plugin dialog
     */
    void showPluginDlg()
    {
        SCDialogSupport dialogSupport;
        SCPageController []pages;
        DefaultSCDialogController controller;

        dialogSupport = _viewerSupport.getDialogSupport(
                _viewer.getFrame());
        pages = new SCPageController[1];
        pages[0] = new PluginDlg(dialogSupport, _session, _viewerSupport);
        controller = new DefaultSCDialogController(dialogSupport, pages, 0);
        dialogSupport.setDialogController(controller);
        dialogSupport.setTitle(_session.getString("STR_PLUGIN_TITLE"));
        dialogSupport.setStandardButtons(false);
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);
        dialogSupport.render();
    }

	/**
	 * Sets the hint text to be displayed for a menu item
	 * 
	 * @param text
	 *            The hint text to display
	 */
	void setStatusMenuHint(String text) {
		_mainPanel.updateStatusBarText(text);
	}

	/**
	 * A menu item was selected
	 * 
	 * @param iXU_Command
	 *            The menu command
	 * @param column The column to sort by
	 */
	public void menuItemSelected(int iXU_Command, int column) {
		DetailsList detailsList = null;
		
		// close any loading bar popups
		_mainPanel.stopSearch();

		setStatusMenuHint(null);

		// only the column sort command uses the column, every other
		// command is passed on to menuItemSelected(int)
		switch (iXU_Command) {
		// Only the column sort command uses the column. Without an active details list the sort is
		// skipped.
		case 1026:
			detailsList = _contentPane
					.getDetailsListForActiveDetailsPanel();
			if (detailsList != null) {
				detailsList.getSortingModel().sortColumn(column);
			}
			break;
		default:
			menuItemSelected(iXU_Command);
		}
	}

	/**
	 * A menu item was selected
	 * 
	 * @param iXU_Command
	 *            The menu command
	 */
	public void menuItemSelected(int iXU_Command) {
		DetailsList detailsList = null;
		Vector objects = null;
		SCDetailsContainer tmpDetailsContainer = null;
		ProviderEntry tmpProviderEntry = null;
		ProviderMenuItem tmpProviderMenuItem = null;
		SCProvider tmpProvider = null;
		Enumeration enumeration = null;
		Enumeration containers = null;
		int counter = 0;
		ArrayList mru = null;
		ConnectionProfile tmpConnProf = null;
        StringBuffer clipboardString;
        TransferableItems clipboardTransferableItems;
        TransferableSCItem tsci;

		_mainPanel.stopSearch();

		// set the hint text to display
		setStatusMenuHint(null);

		switch( iXU_Command )
		{
			case 101:
			case 102:
				// Disabled edit commands are ignored, even when they arrive through a key stroke.
				if(!_menuManager.isEditMenuItemEnabled(iXU_Command))
					return;

				// The clipboard receives the SCItem4 duplicates where they exist, while the items'
				// onCommand below receives transferables of the selection itself.
				enumeration = getTransferableObjectsForClipboard().elements();
				if (enumeration.hasMoreElements()) {
					clipboardTransferableItems = new TransferableItems();
					clipboardString = new StringBuffer();

					while (enumeration.hasMoreElements()) {
						tsci = (TransferableSCItem) enumeration.nextElement();
						if ( tsci.getSCItem().getItemScript() != null)
							clipboardString.append(tsci.getSCItem().getItemScript());
						clipboardTransferableItems.addTransferable(tsci);
					}
	  				// Item scripts go to the system clipboard as text. A failure there is only
	  				// reported and does not stop the command.
	  				if (clipboardString.length() > 0 )  {

						if (ClipboardManager.setContents(Toolkit.getDefaultToolkit().getSystemClipboard(), 
							new StringSelection(clipboardString.toString()), _session) == false) {
    						_viewerSupport.messageBoxString( _viewer.getFrame(), 
								_session.getString("ERR_CLIPBOARD_INACCESSIBLE"), 
								0);
	    				}
	  				}

					// A failure on the session clipboard stops the command before any item's
					// onCommand runs, so a cut removes nothing.
					if( ClipboardManager.setContents(
	  							_session.getClipboard(),clipboardTransferableItems,_session) == false) {
    					_viewerSupport.messageBoxString( _viewer.getFrame(), 
								_session.getString("ERR_CLIPBOARD_INACCESSIBLE"),
								0);
	    				return;
					}
					callOnCommandForItems(getCurrentlySelectedItemsToNotify(),
							getTransferableObjectsForSelection(), iXU_Command);
				}
				updateToolBarsAndMenus();
				break;
			case 103:
				if(!_menuManager.isEditMenuItemEnabled(iXU_Command))
					return;
				callOnCommandForItems(getCurrentlySelectedItemsToNotify(),
						getTransferableObjectsFromClipboardToPaste(),iXU_Command);
				updateToolBarsAndMenus();
				break;
			case 106:
			case 107:
				callOnCommandForItems(getCurrentlySelectedItemsToNotify(),
						getCurrentlySelectedItems(),iXU_Command);
				break;
			case 1000:
				// The current container may veto exiting by returning false. The Mac quit action
				// also comes through here.
				if (!NewInterfaceVersionHelper.doOnNotify(
					_currentTreeItem.getContainer(),
					_viewer.getFrame(), 204, 0))
					return;

				_viewer.handleExit();
				break;
			case 1001:
				// show/hide the toolbar
				boolean isVisible = _mainPanel.getToolBar().isVisible();
				_mainPanel.getToolBar().setVisible(!isVisible);
				_mainPanel.getProviderToolBar().setVisible(!isVisible);
				_session.getUserPrefRepositoryInfo().setToolBarVisible(
						!isVisible);
				break;
			case 1002:
				boolean isLabelVisible = _mainPanel.getContextComboBoxPanel()
						.isVisible();
				_mainPanel.getContextComboBoxPanel().setVisible(!isLabelVisible);
				_session.getUserPrefRepositoryInfo().setContextComboBoxVisible(
						!isLabelVisible);
				break;
			case 1003:
				boolean isLabelVis = _contentPane.getContextLabel().isVisible();
				_contentPane.setContextLabelVisible(!isLabelVis);
				_session.getUserPrefRepositoryInfo().setContextLabelVisible(
						!isLabelVis);
				break;
			case 1004:
				_mainPanel.getStatusPanel().setVisible(
						!_mainPanel.getStatusPanel().isVisible());
				_session.getUserPrefRepositoryInfo().setStatusBarVisible(
						_mainPanel.getStatusPanel().isVisible());
				break;
			case 1005:
				_mainPanel.toggleBottomComponentVisible();
				break;
			case 1006:
				// A root refresh notifies every top-level container of each loaded provider. Any
				// other refresh asks only the current container, and only an SCContainer3
				// container can cancel it.
				if ( _currentTreeItem.getContainer() == _session.getRootContainer() ) {
					// if the root is refreshed, notify all top level containers
					for (enumeration = _viewerSupport.getProviders().getProviderList(); 
						enumeration.hasMoreElements();) {
						tmpProviderEntry = (ProviderEntry)enumeration.nextElement();
						if (tmpProviderEntry.isLoaded()) {
							for (containers = tmpProviderEntry.getTopLevelContainers(); 
								containers.hasMoreElements();) {
								NewInterfaceVersionHelper.doOnNotify(
								(SCContainer)containers.nextElement(), _viewer.getFrame(),
								212, 0);
							}
						}
					}
				} else {
					// only the active container is notified
					if (_currentTreeItem.getContainer() instanceof SCContainer3)
						if (!NewInterfaceVersionHelper.doOnNotify(
								_currentTreeItem.getContainer(), _viewer
								.getFrame(),
								206, 0))
						return;
				}

				// Every path from here calls endWait, including the one where the current page
				// refuses the refresh.
				startWait();

				// only refresh if the item was refreshed
				if (_currentTreeItem.getContainer() == _session.getRootContainer()) {
					_session.getRootContainer().notifyChangeListeners(
							_viewer.getFrame(),
							3,
							_session.getRootContainer());
				} else {
					// false means the current page would not give up its state, so nothing is
					// refreshed.
					if (!refreshItem(_currentTreeItem)) {
						endWait();
						break;
					}
				}

				_mainPanel.requestPaneFocus();
				endWait();
				break;
			case 1007:
				// Refreshing everything first lets the current container veto it.
				if (_currentTreeItem.getContainer() instanceof SCContainer3)
					if (!NewInterfaceVersionHelper.doOnNotify(
							_currentTreeItem.getContainer(), _viewer
									.getFrame(),
							204, 0))
						return;

				// notify all top level containers
				for (enumeration = _viewerSupport.getProviders().getProviderList(); 
					enumeration.hasMoreElements();) {
					tmpProviderEntry = (ProviderEntry)enumeration.nextElement();
					if (tmpProviderEntry.isLoaded()) {
						for (containers = tmpProviderEntry.getTopLevelContainers(); 
							containers.hasMoreElements();) {
							NewInterfaceVersionHelper.doOnNotify(
							(SCContainer)containers.nextElement(), _viewer.getFrame(),
							212, 0);
						}
					}
				}

				startWait();
				_session.getRootContainer().notifyChangeListeners(
						_viewer.getFrame(), 3,
						_session.getRootContainer());
				_mainPanel.requestPaneFocus();
				endWait();
				break;
			case 1008:
				// clone the viewer
				try {
					// The new window gets the provider extension menus only after the connection
					// options are updated. Failures are only logged.
					Viewer newViewer = _viewer.cloneMe();
					_session.updateConnectionOptions();
					// add the extended menus of the loaded providers
					newViewer.getViewerManager().getMenuManager().addMenuExtensions();
				} catch (Exception ex) {
					Dbg.printlnEx(ex, "Error opening new Viewer window");
				}
				break;
			case 1009:
				_viewerSupport.getLogViewer().setVisible(true);
				break;
			case 1010:
				_session.showOnlineBooks(_viewer.getFrame());
				break;
			case 1011:
				_aboutAction.actionPerformed(null);
				break;
			case 1012: {
				// Back steps the index first. A path that no longer resolves to a tree item is
				// dropped and neighbouring duplicates are compacted. If the tree refuses the
				// selection, the index is restored.
				if (_selectedPathsIndex > 0) {
					_selectedPathsIndex--;
					TreeItem tItem = _scopePane.getTreeItemForNavigationPath(
							(String[])_selectedPaths.get(_selectedPathsIndex));
					if (tItem == null) {
						_selectedPaths.remove(_selectedPathsIndex);
						compactNavigationPath();
						updateProviderVisualElements();
					} else {
						if (selectTreeItem(tItem.getContainer()) == false) {
							_selectedPathsIndex++;
						}
					}
				}
				break;
			}
			case 1013: {
				if (_selectedPathsIndex < (_selectedPaths.size() - 1)) {
					_selectedPathsIndex++;
					TreeItem tItem = _scopePane.getTreeItemForNavigationPath(
							(String[])_selectedPaths.get(_selectedPathsIndex));
					if (tItem == null) {
						// After removing the unresolved entry the index goes back one, so it again
						// points at the entry the user was on.
						_selectedPaths.remove(_selectedPathsIndex);
						_selectedPathsIndex--;
						compactNavigationPath();
						updateProviderVisualElements();
					} else {
						if (selectTreeItem(tItem.getContainer()) == false) {
							_selectedPathsIndex--;
						}
					}
				}
				break;
			}
			case 1014:
				_mainPanel.getContextComboBoxPanel().selectPreviousTreeItem();
				break;
			case 1015:
				_mainPanel.toggleSearchPaneVisible();
				break;
			case 1016:
				_mainPanel.toggleTaskPaneVisible();
				break;
			case 1017:
				_mainPanel.toggleFolderPaneVisible();
				break;
			case 1018:
				_optionsAction.actionPerformed(null);
				break;
			case 1020:
				_scopePane.setPendingTreeItemSelection(null);
				doDisconnect();
				break;
			case 1021:
				_viewerSupport.showConnectionProfileDlg(_viewer.getFrame());
				break;
			case 1022:
			    showPluginDlg();
			    break;
			case 1023:
				_contentPane.selectAllItemsInDetailsPanel();
				break;
			case 1024:
				_contentPane.invertSelectionInDetailsPanel();
				break;
			case 1025:
				detailsList = _contentPane.getDetailsListForActiveDetailsPanel();
				if (detailsList != null) {
					detailsList.showCustomizeDialog(_viewerSupport.getDialogSupport(
							_viewer.getFrame()));
				}
				break;
			case 1027:
				TipOfTheDayDlg.showDialog(_session, _viewerSupport, _viewer.getFrame(), true);
				break;
			default:
				// maybe this command was a connection profile
				// handle that now.
				if (iXU_Command >= 1300
						&& iXU_Command < 1305) {
					// Found a mru connection profile.
					// Get the next 2 entries, first is the profile name,
					// second is the provider name
					int index = iXU_Command
							- 1300;
					// Commands 1300 to 1304 pick one of up to five recent connection profiles. The
					// list stores pairs, profile name then provider name, so command 1302 gives
					// index 2, reads entries 4 and 5, and needs at least 6 entries.
					mru = _session
							.getConnectionProfileMRUList(_viewerSupport);

					if (mru.size() > index * 2 + 1) {
						String profileName = (String) mru.get(index * 2);
						String providerName = (String) mru
								.get(index * 2 + 1);
						tmpConnProf = _session
								.getConnectionProfilesKey()
								.getConnectionProfileByName(profileName);
						// verify there is still a provider available
						tmpProvider = _viewerSupport
								.getLoadedSCProviderByName(providerName);

						// Connect to the Connection Profile if a conn prof is found
						// and the provider loaded successfully
						if (tmpConnProf != null && tmpProvider != null) {
							// The connection is queued to run later on the event thread, so the
							// wait cursor is switched on before it starts.
							startWait();
							SwingUtilities.invokeLater(new ConnectThread(_viewer
									.getFrame(), _viewerSupport, null,
									tmpProvider, tmpConnProf, null));
						}
					}
				} else if (iXU_Command >= 1305
						&& iXU_Command < 1500) {

					// Commands 1305 to 1499 count loaded providers in list order, skipping
					// SCProvider4 providers that cannot connect; providers of other types always
					// count. Starting at -1 gives the first counted provider 0, so 1305 connects
					// the first one and 1307 the third.
					counter = -1;

					// find the matching provider
					for (enumeration = _viewerSupport.getProviders().getProviderList(); 
						enumeration.hasMoreElements();) {

						tmpProviderEntry = (ProviderEntry)enumeration.nextElement();
						if (!tmpProviderEntry.isLoaded()) {
							continue;
						}

						// only providers that support connecting are counted
						tmpProvider = tmpProviderEntry.getProvider();
						if (tmpProvider instanceof SCProvider4) {
							if (((SCProvider4) tmpProvider)
									.supportsConnecting() == false) {
								continue;
							} else {
								counter++;
							}
						} else {
							counter++;
						}

						// check command id
						if (counter == iXU_Command
								- 1305) {
							// connect to this provider
							tmpProvider.connect(_viewer.getFrame());
						}
					}

				} else if (iXU_Command >= 1500
						&& iXU_Command < 1600) {
					// delegate back to the SCProvider object
					tmpProviderMenuItem = (ProviderMenuItem) _providerHelpItems
							.get(new Integer(iXU_Command));

					// A key that is missing, for example because the table was cleared by a
					// refresh, is ignored.
					if (tmpProviderMenuItem != null) {
						tmpProviderMenuItem.providerEntry.getProvider().onHelpCommand(
								_viewer.getFrame(),
								tmpProviderMenuItem.providerMenuCmdId);
					}
					
				} else if (iXU_Command >= 1600
						&& iXU_Command < 1700) {
					// delegate back to the SCItem object
					Integer newCommand = (Integer) _providerCreateItems.get(
							new Integer(iXU_Command));

					// The table holds the creation menu's own command id, which goes to the active
					// details container or, when there is none, to the tree container of the
					// active details panel.
					if (newCommand != null) {
						objects = new Vector(1);
						tmpDetailsContainer = getContentPane()
								.getDetailsContainerForActiveDetailsPanel();
						if (tmpDetailsContainer != null) {

							objects.addElement(tmpDetailsContainer);
						} else {
							objects.addElement(getContentPane()
									.getTreeContainerForActiveDetailsPanel());
						}
						// call onCommand on the SCItems
						callOnCommandForItems(objects.elements(),
								getCurrentlySelectedItems(), newCommand.intValue());
					}
				} else if (iXU_Command >= 1700
						&& iXU_Command < 1800) {
					// map the command into the item command range starting at 3000
					objects = new Vector(1);
					// Commands 1700 to 1799 go to the same target but are shifted to start at
					// 3000, so 1705 becomes 3005.
					tmpDetailsContainer = getContentPane()
							.getDetailsContainerForActiveDetailsPanel();
					if (tmpDetailsContainer != null) {

						objects.addElement(tmpDetailsContainer);
					} else {
						objects.addElement(getContentPane()
								.getTreeContainerForActiveDetailsPanel());
					}
					// call onCommand on the SCItems
					callOnCommandForItems(objects.elements(),
							getCurrentlySelectedItems(), iXU_Command
									- 1700
									+ 3000);
				} else if (iXU_Command >= 1800
						&& iXU_Command < 1900) {
					tmpProviderMenuItem = (ProviderMenuItem) _providerContextExtensionItems
							.get(new Integer(iXU_Command));

					// Context extension commands go back to the provider that contributed them,
					// with the current selection. Only SCProvider2 providers receive them.
					if (tmpProviderMenuItem != null) {
						tmpProvider = tmpProviderMenuItem.providerEntry.getProvider();
						if (tmpProvider instanceof SCProvider2) {
							((SCProvider2) tmpProvider).onCommand(_viewer
											.getFrame(),
									tmpProviderMenuItem.providerMenuCmdId,
									getCurrentlySelectedItems().elements(),
									null);
						}
					}
				} else if (iXU_Command >= 1900
						&& iXU_Command < 3000) {
					tmpProviderMenuItem = (ProviderMenuItem) _providerExtensionItems
							.get(new Integer(iXU_Command));

					// Top-level extension commands carry no selection, and only an SCMenuExtender
					// provider receives them.
					if (tmpProviderMenuItem != null) {
						tmpProvider = tmpProviderMenuItem.providerEntry.getProvider();
						if (tmpProvider instanceof SCMenuExtender) {
							((SCMenuExtender) tmpProvider).onCommand(_viewer
									.getFrame(),
									tmpProviderMenuItem.providerMenuCmdId, null);
						}
					}
				} else {
					// Look for any context menu item that we can use.
					// has to be common between all items
					callOnCommandForItems(
							getCurrentlySelectedItemsToNotify(),
							getCurrentlySelectedItems(), iXU_Command);
				}
				break;
		}

		return;
	}

	/**
	 * The mouse entered a menu
	 * 
	 * @param hintText
	 *            The hint text to display
	 */
	public void mouseEnteredMenu(String hintText) {
		setStatusMenuHint(hintText);
	}

	/**
	 * The mouse exited a menu
	 */
	public void mouseExitedMenu() {
		setStatusMenuHint(null);
	}

	/**
	 * Iterates through the paths in _selectedPaths and eliminates duplicates
	 * Will adjust _selectedPathsIndex where needed.
	 */
	private void compactNavigationPath() {
		// Only adjacent equal paths are merged, and the index moves down when an entry at or
		// before it is removed. With [A,A,B] and index 2, entry 1 is removed, giving [A,B] and
		// index 1.
		String[] left = null;
		String[] right;
		int index = 1;

		if (_selectedPaths.size() > 1) {
			left = (String[])_selectedPaths.get(0);
			while (_selectedPaths.size() >= (index + 1)) {
				right = (String[])_selectedPaths.get(index);
				if (arePathsEqual(left, right)) {
					_selectedPaths.remove(index);
					if (_selectedPathsIndex >= index) {
						_selectedPathsIndex--;
					}
				} else {
					left = (String[])_selectedPaths.get(index);
					index++;
				}
			}
		}
	}

	/**
	 * Are the 2 arrays of paths equal <br>
	 * 
	 * @param left
	 *            first array of paths
	 * @param right
	 *            second array of paths
	 * @return true if both arrays are equal to each other
	 */
	boolean arePathsEqual(String[] left, String[] right) {
		// Paths match only when they have the same length and the same label at every level.
		if (left.length != right.length) {
			return false;
		}

		for (int i = 0; i < left.length; i++) {
			if (!left[i].equals(right[i])) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Get the Transferable object on the clipboard <br>
	 * 
	 * @return the clipboard contents, or null if the clipboard is inaccessible
	 */
	private Transferable getTransferableObjectFromClipboard() {

		ClipboardManager clipboardManager = ClipboardManager
				.getContents(_session.getClipboard());

		// An inaccessible clipboard is reported to the user each time it is read, which includes
		// every tool bar update.
		if (clipboardManager == null) {
			_viewerSupport.messageBoxString(_viewer.getFrame(),
					_session.getString("ERR_CLIPBOARD_INACCESSIBLE"),
					0);
			return null;
		}

		return clipboardManager.contents;
	}

	/**
	 * Get the tool bar button layout mask for this item
	 * 
	 * @param o
	 *            SCItem or SCDetailsContainer to get the layout for
	 * @return the tool bar button layout mask
	 */
	private int getViewerToolBarButtonLayoutForItem(SCItem o) {

		Vector clipboardTransferables = null;
		int mask = 0;

		Transferable clipboard = getTransferableObjectFromClipboard();
		if (clipboard != null) {
			try {
				clipboardTransferables = (Vector)clipboard
						.getTransferData(TransferableItems.TransferableItemsFlavor);
			} catch (Exception e)
			{
			}
			if (clipboardTransferables != null) {
				mask =  o.getEnabledViewerToolBarButtons(clipboardTransferables
						.elements());
			}
		}

		// When the clipboard cannot be read or holds no items, the item is asked with null,
		// meaning there is nothing to paste.
		if (clipboardTransferables == null)
			mask = o.getEnabledViewerToolBarButtons(null);

		return mask;
	}

	/**
	 * Returns a vector of TransferableSCItem's ready to be placed as-is in some
	 * Transferable object for viewer operations.
	 * 
	 * @return Vector of TransferableSCItem's
	 */
	private Vector getTransferableObjectsForSelection() {
		Vector result = new Vector<TransferableSCItem>(10);
		Enumeration objects = getCurrentlySelectedItems().elements();

		while (objects.hasMoreElements()) {
			SCItem scItem = (SCItem) objects.nextElement();
			result.addElement(new TransferableSCItem(scItem));
		}

		return result;
	}

	/**
	 * Returns a vector of TransferableSCItem's ready place as-is on the
	 * clipboard It attemps to duplicate any items that would have a dup command
	 * in the context menu
	 * 
	 * @return Vector of TransferableSCItem's
	 */
	private Vector getTransferableObjectsForClipboard() {
		Vector result = null;
		Enumeration objects = null;
		SCItem scItem = null;
		TransferableSCItem transferableSCItem = null;
		SCItem4 duplicateSCItem = null;

		result = new Vector<TransferableSCItem>(10);
		objects = getCurrentlySelectedItems().elements();

		while (objects.hasMoreElements()) {
			scItem = (SCItem) objects.nextElement();

			if (scItem instanceof SCItem4) {
				duplicateSCItem = ((SCItem4) scItem).getDuplicateItem();

				if (duplicateSCItem != null) {
					transferableSCItem = new TransferableSCItem(
							duplicateSCItem);

					result.addElement(transferableSCItem);
				} else {
					transferableSCItem = new TransferableSCItem(scItem);

					result.addElement(transferableSCItem);
				}
			} else {
				transferableSCItem = new TransferableSCItem(scItem);

				result.addElement(transferableSCItem);
			}
		}

		return result;
	}

	/**
	 * Get a vector of transferables to paste. When the clipboard offers an
	 * SCItemFlavor, every clipboard item is added, items of type SCItem4 as
	 * their duplicate. Otherwise the transferable items of the clipboard are
	 * returned as they are.
	 * 
	 * @return A vector of transferable items from the clipboard, or null.
	 */
	private Vector<Transferable> getTransferableObjectsFromClipboardToPaste() {
		Vector clipboardTransferables = new Vector();
		DataFlavor dataFlavor = null;
		int numberOfFlavors = 0;
		DataFlavor[] dataFlavors = null;

		// find an SCItemFlavor among the clipboard flavors
		Transferable clipboardTransferableObject = getTransferableObjectFromClipboard();
		if (clipboardTransferableObject != null) {
			dataFlavors = clipboardTransferableObject
					.getTransferDataFlavors();
			if (dataFlavors != null && dataFlavors.length > 0) {
				numberOfFlavors = dataFlavors.length;

				for (int dataFlavorIndex = 0; dataFlavorIndex < numberOfFlavors; dataFlavorIndex++) {
					dataFlavor = dataFlavors[dataFlavorIndex];
					if (dataFlavor instanceof SCItemFlavor) {
						break;
					}
				}
			}
		}

		Object compatableTransferableObject = null;
		if (dataFlavor != null) {
			try {
				Enumeration itemEnum = ((Vector)clipboardTransferableObject
						.getTransferData(TransferableItems.TransferableItemsFlavor))
						.elements();
				while (itemEnum.hasMoreElements()) 
				{
					// An item that cannot give the SCItemFlavor data is still pasted as it is. An
					// SCItem4 is replaced by its duplicate.
					clipboardTransferableObject = (Transferable) itemEnum.nextElement();
					try {

						compatableTransferableObject = null;
						compatableTransferableObject = clipboardTransferableObject
								.getTransferData(dataFlavor);
					} catch (UnsupportedFlavorException e) {
					} catch (IOException e) {
					}

					if (compatableTransferableObject != null
							&& compatableTransferableObject instanceof SCItem4) {
						SCItem4 duplicateSCItem = ((SCItem4) compatableTransferableObject)
								.getDuplicateItem();
						clipboardTransferables
								.add(new TransferableSCItem(duplicateSCItem));
						continue;
					}
					clipboardTransferables.add(clipboardTransferableObject);
				}

				return clipboardTransferables;
			} catch (Exception e) {
			}
		}

		// This fallback returns the clipboard items as stored, or null when they cannot be read.
		try {
			return (Vector)clipboardTransferableObject
				.getTransferData(TransferableItems.TransferableItemsFlavor);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * determine which items are currently selected <br>
	 * 
	 * @return Enumeration of the selected items
	 */
	Enumeration getCurrentlySelectedItemsToNotify() {
		// create vector using up to 20 selected elements
		Vector<Object> vSelectedItems = new Vector<Object>(20);

		// Priority is: details items, then a pending tree selection, then the current tree
		// container. The root container is never returned. This variant prefers the details
		// container of the active panel over the tree container.
		if (!_treeHasSelection && _currentDetailsItems != null) {
			for (int i = 0; i < _currentDetailsItems.length; i++) {
				vSelectedItems.addElement(_currentDetailsItems[i]);
			}
		} else {
			if (_scopePane.getPendingTreeItemSelection() != null) {
				vSelectedItems
						.addElement(_scopePane.getPendingTreeItemSelection()
								.getContainer());
			} else {
				if (_currentTreeItem != null
						&& _currentTreeItem.getContainer() != _session.getRootContainer()) {
					// prefer the details container of the active details panel,
					// otherwise use the container of the current tree item
					SCDetailsContainer dContainer = getContentPane()
							.getDetailsContainerForActiveDetailsPanel();
					if (dContainer != null) {
						vSelectedItems.addElement(dContainer);
					} else {
						vSelectedItems.addElement(_currentTreeItem.getContainer());
					}
				}
			}
		}

		return vSelectedItems.elements();
	}

	/**
	 * determine which items are currently selected <br>
	 * 
	 * @return Vector of the selected items
	 */
	private Vector getCurrentlySelectedItems() {
		// create vector using up to 20 selected elements
		Vector<Object> vSelectedItems = new Vector<Object>(20);

		if (!_treeHasSelection && _currentDetailsItems != null) 
		{
			for (int i = 0; i < _currentDetailsItems.length; i++) {
				vSelectedItems.addElement(_currentDetailsItems[i]);
			}

		} else if (_scopePane.getPendingTreeItemSelection() != null) 
		{
			vSelectedItems.addElement(_scopePane.getPendingTreeItemSelection()
						.getContainer());

		} else if (_currentTreeItem != null	&& _currentTreeItem.getContainer() != _session.getRootContainer()) 
		{
			vSelectedItems.addElement(_currentTreeItem.getContainer());
		}

		return vSelectedItems;
	}

	/**
	 * Calls onCommand for the selected items. An item that accepts the
	 * command as a batch handles it for the whole selection, so the loop
	 * stops there; a details container always ends the loop.
	 * 
	 * @param selectedItems - Enumeration of SCItems to test
	 * @param transferables - selected items
	 * @param commandID - current commandID
	 * 
	 */
	private void callOnCommandForItems(Enumeration selectedItems,
			Vector transferables, int commandID) {
		SCItem scItem;
		SCDetailsContainer scDetailsContainer;
		Enumeration transferableEnum = null;
		Object selected;

		for (; selectedItems.hasMoreElements();) {

			if (transferables != null) {
				// A fresh enumeration is taken for every item, because an Enumeration can be read
				// only once.
				transferableEnum = transferables.elements();
			}
			selected = selectedItems.nextElement();
			if (selected instanceof SCItem) {
				scItem = (SCItem) selected;
				boolean okToBatch = scItem
						.isOkToBatch(commandID);

				scItem.onCommand(_viewer.getFrame(), commandID, transferableEnum,
						0);

				// A batching item has handled the command for the whole selection, so the
				// remaining items are not called.
				if (okToBatch) {
					break;
				}
			} else if (selected instanceof SCDetailsContainer) {
				scDetailsContainer = (SCDetailsContainer) selected;
				scDetailsContainer.onCommand(_viewer.getFrame(), commandID,
						transferableEnum, 0);

				// A details container always stands for the whole selection, so it is the last
				// target.
				break;
			}
		}
	}

	/**
	 * Update the toolbars and menus (toolbars and menus in main panel)
	 */
	private void updateToolBarsAndMenus() {
		// The tool bar mask and the enabled provider command ids are both the intersection over
		// all selected details items: a button or command is enabled only when every selected item
		// allows it.
		ArrayList list = null;

		int selectedItemsIndex = 0;
		int foundIdx = -1;
		int[] cmdIDsArray = null;
		int updateBitMask = 0;
		SCDetailsContainer dContainer = null;

		if (_mainPanel == null) {
			return;
		}

		// determine which items are currently selected
		// Cut and Copy are tool bar buttons, and context menu's must be
		// evaluated for each item
		if (_treeHasSelection || _currentDetailsItems == null) {
			// Get the viewer specific toolbar buttons information
			if (_currentTreeItem != null) {
				updateBitMask = getViewerToolBarButtonLayoutForItem(_currentTreeItem
						.getContainer());

				dContainer = getContentPane()
						.getDetailsContainerForActiveDetailsPanel();
				if (dContainer != null) {
					cmdIDsArray = dContainer.getEnabledContextCmdIds();
				} else {
					if (_currentTreeItem.getContainer() instanceof SCItem3) 
					{
						// de-reference the container
						cmdIDsArray = ((SCItem3) _currentTreeItem.getContainer())
								.getEnabledContextCmdIds();
					}
				}
			}
		} else {
			// find the smallest supported set of indices 
			// from the selection of details items
			updateBitMask = getViewerToolBarButtonLayoutForItem(_currentDetailsItems[0]);
			// Masks are combined with AND, so item masks 0x0F and 0x05 give 0x05.
			for (selectedItemsIndex = 1; selectedItemsIndex < _currentDetailsItems.length; 
					selectedItemsIndex++) {
				updateBitMask &= getViewerToolBarButtonLayoutForItem(
					_currentDetailsItems[selectedItemsIndex]);
			}

			// This pass picks the shortest non-empty id list as the starting set and remembers its
			// index in foundIdx. A later list replaces it only when strictly shorter. If any item
			// is not SCItem3, or returns a null or empty list, cmdIDsArray becomes null and no
			// provider command is enabled.
			for (int sI=0; sI < _currentDetailsItems.length; sI++) {
				if (!(_currentDetailsItems[sI] instanceof SCItem3)) {
					// every selected item has to provide its command ids
					cmdIDsArray = null;
					break;
				}
				int[] sciarr = ((SCItem3)_currentDetailsItems[sI]).getEnabledContextCmdIds();
				if (foundIdx == -1 ||
			   		(foundIdx > -1 && cmdIDsArray != null)) {
					if (sciarr != null && sciarr.length> 0) {
						if (foundIdx>-1 ) {
							// keep the smallest list
							if (sciarr.length < cmdIDsArray.length) {
								cmdIDsArray=sciarr;
								foundIdx=sI;
							}
						} else {
							cmdIDsArray=sciarr;
							foundIdx=sI;
						}
					} else {
						cmdIDsArray = null;
						foundIdx = 0;
					}
				}
				if ( cmdIDsArray == null && foundIdx == 0) {
					break;
				}
			}
			if (cmdIDsArray != null) {
				// keep only the command ids enabled for every item
				list = new ArrayList();
				// Each remaining item narrows the starting set to the ids it also lists. Lists
				// {5,6,7} and {6,7,9} give {6,7}. The loop stops as soon as nothing is left in
				// common.
				for (int ii = 0, jj ; ii < _currentDetailsItems.length; ii++) {
					if (ii == foundIdx)
						continue;
					if (cmdIDsArray != null) {
						list.clear();
						int[] eCCIs = ((SCItem3)_currentDetailsItems[ii]).getEnabledContextCmdIds();
						
						for (jj = 0; jj<eCCIs.length; jj++) {
							
							for(int qq=0; qq < cmdIDsArray.length; qq++)
							{
								if( cmdIDsArray[qq] == eCCIs[jj])
								{
									list.add(new Integer(cmdIDsArray[qq]));
								}
							}
						}
						if (list.size() < cmdIDsArray.length) {
							if (list.size() > 0) {
								cmdIDsArray = new int[list.size()];
								for (int ee=0; ee<list.size(); ee++) {
									cmdIDsArray[ee] = ((Integer)list.get(ee)).intValue();
								}
							} else {
								cmdIDsArray = null;
							}
						}
					}
					if (cmdIDsArray == null) {
						break;
					}
				}
			}
		}

		// Cut and Copy enabled based on tool bar layout
		_mainPanel.getToolBar().setEnabledToolBarButtons(updateBitMask);

		// enable edit menu items
		_menuManager.updateEditMenu(updateBitMask);

		// Get the navigation toolbar buttons information

		int navUpdateMask = 0;

		// Navigation bits: 1 enables back, 2 enables forward and 4 enables up. Up needs a parent
		// of the current tree item.
		if (!_selectedPaths.isEmpty()) {
			if (_selectedPathsIndex > 0) {
				// back
				navUpdateMask |= 1;
			}

			if (_selectedPathsIndex < _selectedPaths.size() - 1) {
				// forward
				navUpdateMask |= 2;
			}
		}

		// Allow the user to navigate up if there is a parent container
		if (_currentTreeItem != null && _currentTreeItem.getParent() != null) {
			navUpdateMask |= 4;
		}

		// Adjust the UI with the settings
		_mainPanel.getToolBar().setEnabledNavigationButtons(navUpdateMask);
		_menuManager.updateViewGoToMenu(navUpdateMask);

		// update the provider toolbar and menus
		_mainPanel.enableProviderToolBarButtonsByCommandIdList(cmdIDsArray);

		// set all provider menu items with the specified command
		// id's enabled and all others disabled
		_menuManager.enableProviderMenusByCommandIdList(cmdIDsArray);

		// The File menu items and the create menu are rebuilt on every update. This clears and
		// renumbers the create command keys each time.
		_menuManager.updateFileMenu(buildFileMenuItems(),
				getCreateMenuItems());
	}

	/**
	 * Get the Details List headers for the active details container.
	 * 
	 * @return array of details list headings
	 */
	SCHeader[] getDetailsListHeaders() {
		SCHeader[] result;
		SCDetailsContainer dContainer = getContentPane().
				getDetailsContainerForActiveDetailsPanel();

		if (dContainer != null) {
			result = dContainer.getHeadingInfo();
		} else {
			result = (_currentTreeItem.getContainer()).getHeadingInfo();
		}

		return result;
	}

	/**
	 * Get the Details List visible columns (IDs) for the active 
	 * details container.
	 * 
	 * @return array of ids for columns that will be initially displayed if available, null otherwise
	 */
	int[] getDetailsListVisibleColumns() {
		int[] result = null;
		SCDetailsContainer dContainer = getContentPane().
				getDetailsContainerForActiveDetailsPanel();

		if (dContainer != null) {
			result = dContainer.getVisibleColumns();
		} else {
			// null lets the details list use its default columns.
			if (_currentTreeItem.getContainer() instanceof SCContainer3) {
				result = ((SCContainer3)_currentTreeItem.getContainer()).
					getVisibleColumns();
			}
		}

		return result;
	}

	/**
	 * Updates the enabling and disabling of the connection menu and toolbar items.
	 */
	void updateConnectionOptions() {
		int connectionUpdateMask = 0;
		Enumeration providerEnum = null;
		ProviderEntry providerEntry = null;
		SCProvider tmpProvider = null;
		Vector vec = null;

		// update connections available state
		providerEnum = _viewerSupport.getProviders().getProviderList();

		while (providerEnum.hasMoreElements()) {

			providerEntry = (ProviderEntry) providerEnum.nextElement();
			if (!providerEntry.isLoaded()) {
				continue;
			}

			tmpProvider = providerEntry.getProvider();
			// Connect is enabled by the first loaded provider that can connect. Only SCProvider4
			// providers can opt out.
			if (tmpProvider instanceof SCProvider4) {
				if (((SCProvider4) tmpProvider)
						.supportsConnecting() == false) {
					continue;
				} else {
					// enable connect
					connectionUpdateMask |= 0x80;
					break;
				}
			} else if (tmpProvider instanceof SCProvider2) {
				// enable connect
				connectionUpdateMask |= 0x80;
				break;
			} else {
				// enable connect
				connectionUpdateMask |= 0x80;
				break;
			}
		}

		// update disconnect enable state
		vec = _viewerSupport.getConnectionList();
		if (vec != null && vec.size() > 0) {
			// 0x80 enables connect and 0x40 enables disconnect. Disconnect needs at least one open
			// connection.
			connectionUpdateMask |= 0x40;
		}

		_mainPanel.getToolBar().setEnabledConnectionButtons(connectionUpdateMask);
		_menuManager.enableConnectionsMenuItems(connectionUpdateMask);
	}

	/**
	 * informs the viewer manager that a tree item has been selected from the Tree view
	 * 
	 * @param item SCtreeItem that was selected - null when nothing is selected
	 */
	void setSelectedTreeItem(TreeItem item) {
		if (item != null) {
			if (item != _currentTreeItem) {
				_contentPane.setContainer(item.getContainer());
				_currentTreeItem = item;
				_mainPanel.getContextComboBoxPanel().updateDropDown(
						item);
				_mainPanel.getSearchPane().updateSearchInDropDown(item);
			}

			_mainPanel.getTaskPane().updateTasks();

			// The history keeps at most one entry per move. Selecting a new item while in the
			// middle of the history inserts after the current position and drops everything after
			// it. With paths [A,B,C] and index 1, selecting D gives [A,B,D] and index 2.
			if (_selectedPaths.isEmpty()) {
				_selectedPaths.add(getNavigationPath(item));
			} else {
				TreeItem tItem = _scopePane.getTreeItemForNavigationPath(
						(String[])_selectedPaths.get(_selectedPathsIndex));
				// Back and forward move the index before selecting, so a selection that matches
				// the path at the current index adds no entry.
				if (tItem != item) {
					// add after the current position if different
					_selectedPathsIndex++;
					_selectedPaths.add(_selectedPathsIndex, getNavigationPath(item));

					// remove anything at the end that can no longer be
					// navigated
					for (int i = _selectedPaths.size() - 1; i > _selectedPathsIndex; --i) {
						_selectedPaths.remove(i);
					}
				}
			}

			_treeHasSelection = true;
		} else {
			_treeHasSelection = false;
		}

		updateProviderVisualElements();
	}

	/**
	 * Get the navigation path in tree item labels <br>
	 * 
	 * @param item TreeItem to get the navigation path for
	 * @return String array, containing the labels of
	 * items along the path from the root
	 */
	private String[] getNavigationPath(TreeItem item) {
		String[] stringArray = null;
		ArrayList list = new ArrayList();

		TreeItem[] pathItems = item.getPath();
		// The path is built from each tree item's toString, so it goes by displayed labels. An
		// item with no path yields null.
		if (pathItems != null && pathItems.length > 0) {
			for (int i = 0; i < pathItems.length; i++) {
				list.add(pathItems[i].toString());
			}

			// convert back to String[]
			stringArray = (String[]) list.toArray(new String[list.size()]);
		}

		return stringArray;
	}

	/**
	 * updates all of the provider visual elements to reflect
	 * the new selection.
	 */
	void updateProviderVisualElements() {
		// Several selection changes in one event cycle share a single queued update. The flag is
		// cleared only at the end of the queued run, and requests made before then are dropped.
		if (_updatingVisualElements) {
			return;
		}

		_updatingVisualElements = true;

		// invoke as a batch
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// find the provider of the current selection and
				// update its visual elements
				if (_currentTreeItem != null) {
					// The provider is looked up when the queued run executes, so it reflects the
					// latest tree selection rather than the one that queued the update.
					ProviderEntry pEntry = getProviderEntryForSelectedTreeItem();
	
					_mainPanel.updateProviderToolBar(pEntry, false);
	
					_menuManager.updateProviderMenus(pEntry, false);
	
					_mainPanel.updateProviderBottomJComponent(pEntry, false);
	
					_mainPanel.updateProviderStatusBarJComponent(pEntry, false);
				}
	
				// Enable/disable any toolbar/menu buttons
				updateToolBarsAndMenus();
	
				_updatingVisualElements = false;
			}
		});
	}

	/**
	 * This will get the provider entry for the current selected TreeItem
	 * 
	 * @return the ProviderEntry associated with the selected TreeItem
	 */
	ProviderEntry getProviderEntryForSelectedTreeItem() {
		ProviderEntry entry = null;
		ProviderEntry tmpEntry = null;
		Enumeration enumeration = null;
		TreeItem item = _currentTreeItem;
		TreeItem tmpItem = null;

		if (item != null && item.getContainer() != _session.getRootContainer()) {
			// walk up to the item right below the root
			tmpItem = (TreeItem)item.getParent();
			// Walks up to the ancestor just below the root, because provider ownership is tested
			// on that top-level container. The root itself and an empty selection yield null.
			while (tmpItem.getContainer() != _session.getRootContainer()) {
				item = tmpItem;
				tmpItem = (TreeItem)item.getParent();
			}

			// at this point tmpItem is the root item and item
			// is a proper item at the provider level
			for (enumeration = _viewerSupport.getProviders().getProviderList(); 
				entry == null && enumeration.hasMoreElements();) {
				tmpEntry = (ProviderEntry)enumeration.nextElement();
				if (!tmpEntry.isLoaded())
					continue;
				// The first loaded provider that owns the top-level container is used.
				if (tmpEntry.isContainerOwnedByProvider(item.getContainer()))
					entry = tmpEntry;
			}

			return entry;
		}

		return null;
	}

	/**
	 * returns the current selected TreeItem (Folder pane)
	 * 
	 * @return the current selected TreeItem or null if none is selected
	 */
	TreeItem getSelectedTreeItem() {
		return _currentTreeItem;
	}

	/**
	 * Refreshes the details panel if the container is the one of the
	 * selected tree item.
	 * 
	 * @param oContainer
	 *            SCContainer object to refresh
	 */
	void refreshDetailsView(SCContainer oContainer) {
		if (_currentTreeItem != null 
			&& oContainer == _currentTreeItem.getContainer()) {
			_contentPane.setContainer(oContainer);

			if (_currentDetailsItems != null) {
				setSelectedDetailsItems(null);
			}
		}

		// Refreshing clears the help, create and context extension tables, so ids from menus built
		// earlier no longer dispatch. The extension table is kept.
		_providerHelpItems.clear();
		_providerContextExtensionItems.clear();
		_providerCreateItems.clear();
	}

	/**
	 * Connect to the provider when exactly one provider is loaded
	 */
	private void doConnect() {
		Enumeration enumeration;
		ProviderEntry providerEntry;
		Providers providers = _viewerSupport.getProviders();
		int count = providers.getLoadedProviderCount();

		// A connection starts here only when exactly one provider is loaded.
		switch (count) {
			case 1:
				enumeration = providers
						.getProviderList();
				providerEntry = null;
				while (enumeration.hasMoreElements()) {
					providerEntry = (ProviderEntry) enumeration.nextElement();
					if (providerEntry.isLoaded()) {
						break;
					}
				}

				providerEntry.getProvider().connect(_viewer.getFrame());
				break;

			default:
				break;
		}
	}

	/**
	 * Disconnect to the provider
	 */
	private void doDisconnect() {
		Vector connectionList = _viewerSupport.getConnectionList();

		// With exactly one connection it is closed at once. With none or several, the user chooses
		// in the dialog.
		if (connectionList != null && connectionList.size() == 1) {
			// If a single connection exists, disconnect from it immediately
			ScjConnection conn = (ScjConnection) connectionList.firstElement();
			conn.provider.disconnect(_viewer.getFrame(), conn.data);
		} else {
			// Otherwise, allow the user to select a connection via a
			// disconnect dialog
			SCDialogSupport dlgSupport = _viewerSupport.getDialogSupport(
					_viewer.getFrame());
			SCPageController[] oPages = new SCPageController[1];
			oPages[0] = new DisconnectDlg(dlgSupport, _session, _viewerSupport);
            DefaultSCDialogController controller = new DefaultSCDialogController(
                    dlgSupport, oPages, 0);
			dlgSupport.setDialogController(controller);
			dlgSupport.setTitle(_session
					.getString("STR_DISCONN_DLG_TITLE"));
			dlgSupport.setResizable(true);
			dlgSupport.setModal(true);
			dlgSupport.render();
		}
	}

	/**
	 * shows the options dialog.
	 */
	private void showOptions() {
		OptionsPropertyDlg.displayPropertyDialog(_viewer.getFrame(), _session, 
			_viewerSupport, this);
	}

	/**
	 * Given an SCMenu, this method will remove all edit items, and all the empty
	 * separators, and empty submenus.
	 */
	private SCMenu removeEditItems(SCMenu oMenu) {
		if (oMenu == null) {
			return ((SCMenu)null);
		}

		int i;
		SCMenuItem[] menuItems = oMenu.getMenuItems();
		DefaultSCMenu dsm = null;
		SCMenu tempSCMenu;
		
		JMenu tmpJMenu = (JMenu)oMenu.getJMenuItem(); 
		
		// For a SybMenu the label is taken without its embedded mnemonic and the mnemonic is set
		// separately. The same rebuild is repeated in mergeMenus and cleanMenu.
		if (tmpJMenu instanceof SybMenu) {
			dsm = new DefaultSCMenu(((SybMenu)tmpJMenu).getEmbeddedMnemonic().getTextWithoutMnemonic());
			dsm.setMnemonic(((SybMenu)tmpJMenu).getEmbeddedMnemonic().getMnemonic());
		} else {
			dsm = new DefaultSCMenu(oMenu.getName());
			dsm.setMnemonic(tmpJMenu.getMnemonic());
		}

		dsm.setEnabled(tmpJMenu.isEnabled());

		for (i = 0; i < menuItems.length; i++) {
			if (menuItems[i] instanceof SCMenu) {
				tempSCMenu = removeEditItems(((SCMenu) menuItems[i]));
				if (tempSCMenu != null) {
					dsm.addItem(tempSCMenu);
				}
				continue;
			}
			// These command ids are removed when building the File menu (buildContextMenu with
			// menuItemBasedOnItemSelected false). Submenus are filtered recursively and dropped
			// when nothing is left.
			if (menuItems[i].getCommandId() == 109 ||
				menuItems[i].getCommandId() == 108 ||
				menuItems[i].getCommandId() == 101 ||
				menuItems[i].getCommandId() == 102 ||
				menuItems[i].getCommandId() == 103 ||
				menuItems[i].getCommandId() == 106) {
				continue;
			}
			dsm.addItem(menuItems[i]);
		}

		return ((SCMenu) (cleanMenu(dsm)));
	}

	/**
	 * This will look at the details panel to determine the create menu
	 * 
	 * @return scmenu scmenu for create menu
	 */
	private SCMenu getCreateMenu() {
		SCContainer scContainer;
		SCDetailsContainer scDetailsContainer = null;
		SCMenu scMenu = null;

		scDetailsContainer = getContentPane()
				.getDetailsContainerForActiveDetailsPanel();
		if (scDetailsContainer != null) {
			scMenu = scDetailsContainer.getCreationMenu();
		} else {
			scContainer = getContentPane()
					.getTreeContainerForActiveDetailsPanel();
			if (scContainer != null) {
				scMenu = scContainer.getCreationMenu();
			}
		}

		// re-create the submenu with the "New" name
		if (scMenu != null) {
			DefaultSCMenu scmenu = new DefaultSCMenu(_session
					.getString("STR_POPUP_NEW_ITEM"));
			scmenu.setMnemonic(_session
					.getMnemonic("STR_POPUP_NEW_ITEM_MNEMONIC"));
			SCMenuItem[] menuItems = scMenu.getMenuItems();
			for (int j = 0; j < menuItems.length; j++) {
				scmenu.addItem(menuItems[j]);
			}

			// The "New" submenu is wrapped in an outer menu that is never bound, because callers
			// bind only its items. As a result, binding yields a single slot holding the "New"
			// menu.
			DefaultSCMenu topLevelMenu = new DefaultSCMenu("cm");
			topLevelMenu.addItem(scmenu);

			return topLevelMenu;
		}

		return null;
	}

	/**
	 * merges in SCMenuItems (& SCMenus) from submenu to corresponding submenu in
	 * containing menu. Only items present in both menus are kept. The result is
	 * cleaned of surplus separators.
	 * 
	 * @param topMenu
	 * @param subMenu
	 * @return new SCMenu sub menu
	 */
	SCMenu mergeMenus(SCMenu topMenu, SCMenu subMenu) {
		// The result keeps only items present in both menus, matched by command id, and submenus
		// matched by name are merged recursively. A submenu missing from the other menu is
		// dropped. When either menu is null the result is null.
		if (topMenu == null || subMenu == null) {
			return ((SCMenu)null);
		}

		int i;
		int j;
		boolean addJMenuItem = false;
		SCMenuItem[] menuItems = topMenu.getMenuItems();
		DefaultSCMenu dsm = null;
		SCMenu tempSCMenu;
		
		JMenu tmpJMenu = (JMenu)topMenu.getJMenuItem();
		
		if (tmpJMenu instanceof SybMenu) {
			dsm = new DefaultSCMenu(((SybMenu)tmpJMenu).getEmbeddedMnemonic().getTextWithoutMnemonic());
			dsm.setMnemonic(((SybMenu)tmpJMenu).getEmbeddedMnemonic().getMnemonic());
		} else {
			dsm = new DefaultSCMenu(topMenu.getName());
			dsm.setMnemonic(tmpJMenu.getMnemonic());
		}
		dsm.setEnabled(tmpJMenu.isEnabled());
		for (i = 0; i < menuItems.length; i++) {
			if (menuItems[i] instanceof SCMenu) {
				// see if submenu has similar top level menu
				tempSCMenu = (SCMenu) findSubmenuInMenu(((SCMenu) menuItems[i]),
						subMenu);
				if (tempSCMenu != null) {
					// found matching menu
					// now, merge copies
					tempSCMenu = mergeMenus(((SCMenu) menuItems[i]),
							tempSCMenu);
					if (tempSCMenu != null) {
						dsm.addItem(tempSCMenu);
					}
				}
				continue;
			}
			// Items with a null name are separators. They are kept as they are and trimmed later
			// by cleanMenu.
			if (menuItems[i].getName() != null) {
				// not a separator
				// check if subMenu has an item with the same command id

				SCMenuItem[] subMenuItems = subMenu.getMenuItems();
				addJMenuItem = false;
				for (j = 0; j < subMenuItems.length; j++) {
					if (subMenuItems[j].getCommandId() == menuItems[i]
							.getCommandId()) {

						// A disabled match replaces the item, so the merged menu is disabled when
						// any selected item disables it.
						if (!subMenuItems[j].getJMenuItem().isEnabled()) {
							// adopt this items state
							menuItems[i] = subMenuItems[j];
						}
						// high level radio button checks
						if ((menuItems[i] instanceof SCMenuItem2)
    						&& menuItems[i].getJMenuItem() instanceof JRadioButtonMenuItem
							&& subMenuItems[j] instanceof SCMenuItem2
	    					&& subMenuItems[j].getJMenuItem() instanceof JRadioButtonMenuItem) {
							// test selection
							if (((JRadioButtonMenuItem) menuItems[i].getJMenuItem())
									.isSelected() != ((JRadioButtonMenuItem) subMenuItems[j]
									.getJMenuItem()).isSelected()) {
								((SCMenuItem2) menuItems[i]).setSelected(false);
							}
							// set the item to true so it gets added and break
							addJMenuItem = true;
							break;
						}
						// high level check boxes
						if ((menuItems[i] instanceof SCMenuItem2) 
							&& menuItems[i].getJMenuItem() instanceof JCheckBoxMenuItem
							&& subMenuItems[j] instanceof SCMenuItem2
							&& subMenuItems[j].getJMenuItem() instanceof JCheckBoxMenuItem) {
							// test selection
							if (((JCheckBoxMenuItem) menuItems[i].getJMenuItem())
								.isSelected() != ((JCheckBoxMenuItem) subMenuItems[j]
									.getJMenuItem()).isSelected()) {
								((SCMenuItem2) menuItems[i]).setSelected(false);
							}
							// set the item to true so it gets added and break
							addJMenuItem = true;
							break;
						}
						// items related to viewer
						if (menuItems[i].getJMenuItem() instanceof JRadioButtonMenuItem) {
							// the topMenu is a radio button
							// use topMenu's state
							// test if they are both radio button menu items
							if (!(subMenuItems[j].getJMenuItem() instanceof JRadioButtonMenuItem)) {
								// A radio item matches only another radio item with the same
								// selection. Otherwise the search continues with the next item
								// that has the same command id.
								continue;
							}

							// test selection
							if (((JRadioButtonMenuItem) menuItems[i].getJMenuItem())
								.isSelected() != ((JRadioButtonMenuItem) subMenuItems[j]
										.getJMenuItem()).isSelected()) {
								continue;
							}
							// set the item to true so it gets added and break
							addJMenuItem = true;
							break;
						} else {
							if (menuItems[i].getJMenuItem() instanceof JCheckBoxMenuItem) {
								// the topMenu is a check box
								// use topMenu's state
								// test if they are both checkbox menu items
								if (!(subMenuItems[j].getJMenuItem() 
									instanceof JCheckBoxMenuItem)) {
									continue;
								}

								// test selection
								if (((JCheckBoxMenuItem) menuItems[i].getJMenuItem())
									.isSelected() != ((JCheckBoxMenuItem) subMenuItems[j]
											.getJMenuItem()).isSelected()) {
									continue;
								}
								// set the item to true so it gets added and break
								addJMenuItem = true;
								break;
							}
						}
						
						// set the item to true so it gets added and break
						addJMenuItem = true;
						break;
					}
				}
				
				if (addJMenuItem) {
					dsm.addItem(menuItems[i]);
				}
			} else {
				dsm.addItem(menuItems[i]);
			}
		}

		return ((SCMenu) (cleanMenu(dsm)));
	}

	/**
	 * Rebuilds the menu without leading, trailing and repeated separators and
	 * without empty submenus.
	 * 
	 * @param oMenu
	 * @return the cleaned menu, or null if nothing but separators remains
	 */
	private SCMenu cleanMenu(SCMenu oMenu) {
		int i;
		int separatorItemsRemoved = 0;
		boolean previousSeparator = false;
		SCMenuItem[] menuItems;
		DefaultSCMenu dsm = null;
		SCMenu tempSCMenu;
		
		// Separators are items whose JMenuItem is null. Leading and trailing separators are
		// dropped and runs of separators collapse into one. A pending separator is written only
		// when a real item or a non-empty submenu follows it.
		if (oMenu.getMenuItems().length == 0) {
			return null;
		}
		menuItems = oMenu.getMenuItems();
		JMenu tmpJMenu = (JMenu)oMenu.getJMenuItem(); 
		
		if (tmpJMenu instanceof SybMenu) {
			dsm = new DefaultSCMenu(((SybMenu)tmpJMenu).getEmbeddedMnemonic().
				getTextWithoutMnemonic());
			dsm.setMnemonic(((SybMenu)tmpJMenu).getEmbeddedMnemonic().
				getMnemonic());
		} else {
			dsm = new DefaultSCMenu(oMenu.getName());
			dsm.setMnemonic(tmpJMenu.getMnemonic());
		}

		dsm.setEnabled(tmpJMenu.isEnabled());

		for (i = 0; i < menuItems.length; i++) {
			// recurse for the subMenu
			if (menuItems[i] instanceof SCMenu) {
				tempSCMenu = cleanMenu(((SCMenu) menuItems[i]));
				if (tempSCMenu != null) {
					// add separator if one is needed
					if (previousSeparator) {
						dsm.addItem(new BaseMenuItem());
						previousSeparator = false;
						separatorItemsRemoved++;
					}
					dsm.addItem(tempSCMenu);
				}
			} else // check endpoints for null separators
			if (i == 0 || i == (menuItems.length - 1)) {
				if (menuItems[i].getJMenuItem() != null) {
					// add separator if one is needed
					if (previousSeparator) {
						dsm.addItem(new BaseMenuItem());
						previousSeparator = false;
						separatorItemsRemoved++;
					}
					dsm.addItem(menuItems[i]);
				}
			} else // if part of middle then add separator if necessary
			if (i > 0 && i < (menuItems.length - 1)) {
				if (menuItems[i].getJMenuItem() == null) {
					// ignore double separators
					if (!previousSeparator) {
						// A separator in the middle counts only when something has already been
						// kept, so separators after dropped items do not produce a leading
						// separator.
						if (dsm.getMenuItems().length > 0) {
							previousSeparator = true;
						}
					}
				} else {
					// add separator if one is needed
					if (previousSeparator) {
						dsm.addItem(new BaseMenuItem());
						previousSeparator = false;
						separatorItemsRemoved++;
					}
					dsm.addItem(menuItems[i]);
				}
			}
		}

		// The counter holds the separators written. When it equals the item count, nothing real
		// was kept, and this also returns null for an empty result. A null result makes the caller
		// drop this submenu.
		if (separatorItemsRemoved == dsm.getMenuItems().length) {
			return null;
		}	

		return dsm;
	}

	/**
	 * finds same menu as sCMenu in otherMenu
	 * 
	 * @param sCMenu
	 * @param otherMenu
	 * @return SCMenu other submenu
	 */
	private SCMenu findSubmenuInMenu(SCMenu sCMenu, SCMenu otherMenu) {
		int i;

		if (sCMenu.getName() == null) {
			// separator, no match
			return null;
		}

		String sCMenuName = (String) sCMenu.getName();
		SCMenuItem[] menuItems = otherMenu.getMenuItems();

		for (i = 0; i < menuItems.length; i++) {
			if (menuItems[i] instanceof SCMenu) {
				if (menuItems[i].getName() != null) {
					if (menuItems[i].getName().equals(sCMenuName)) {
						return ((SCMenu) menuItems[i]);
					}
				}
			}
		}

		return null;
	}

   /**
   * Converts each SCMenuItem into a JMenuItem.  Also, any JMenu
   * and its subitems are loaded by this method.
   *
   * For the provider help, create, context extension and extension
   * base values the command is mapped to an internal number.
   *
   *
   * @param scMenuItems array of SCMenuItems to bind
   * @param pE ProviderEntry object related to this menu
   * @param menuDepth command base value the items are registered with
   *
   * @return JMenuItem[] contaiing the bound SCMenuItems
   */
	JMenuItem[] bindMenuItems(SCMenuItem[] scMenuItems, ProviderEntry pE, int menuDepth) {
		// Each slot of the result matches the SCMenuItem at the same index, and a slot whose item
		// has no JMenuItem stays null; callers turn a null slot into a separator. For the bases
		// 1500, 1600, 1800 and 1900 an item is given a viewer command of base + table size + 1, so
		// the first help item is 1501 and the second 1502, and the table maps that key back to the
		// provider's own command id. Any other base keeps the item's own command id.
		JMenuItem jMenuItems[] = new JMenuItem[scMenuItems.length];

    BaseMenuItem bMenuItem;
    Integer key;
    ProviderMenuItem sCMItem;

		for (int i = 0; i < scMenuItems.length; i++) {
			// get the JMenuItem
			jMenuItems[i] = (JMenuItem) scMenuItems[i].getJMenuItem();
			// if this is a menu load it
			if (scMenuItems[i] instanceof SCMenu) {
				// A submenu is bound with the same base, so its items continue the same key
				// sequence as the top level instead of starting their own.
				JMenuItem[] subMenu = bindMenuItems(
						((SCMenu) scMenuItems[i]).getMenuItems(), pE, menuDepth);

				// add subitems to menu
				for (int j = 0; j < subMenu.length; j++) {
					if (subMenu[j] == null) {
						// a separator
						((JMenu) jMenuItems[i]).add(new JSeparator());
					} else {
						// an item
						((JMenu) jMenuItems[i]).add(subMenu[j]);
					}
				}
			} else // sub-menu check
			{
				// so, we have a item to bind
				if (jMenuItems[i] != null) {
					// add listeners to indicate when this menu item
					// is selected and when selection leaves the
					// item
					if (menuDepth == 1500) {
						// init
						sCMItem = new ProviderMenuItem();

						// get key
						key = new Integer(1500
								+ _providerHelpItems.size() + 1);

						// store value in HashMap
						sCMItem.providerEntry = pE;
						sCMItem.providerMenuCmdId = scMenuItems[i].getCommandId();
						// The BaseMenuItem is given the mapped key, not the provider command.
						// menuItemSelected resolves keys from 1501 to 1599 through this table.
						_providerHelpItems.put(key, sCMItem);

						// new BaseMenuItem
						bMenuItem = new 
								BaseMenuItem( jMenuItems[i], null, 
											scMenuItems[i].getHintText(), 
												key.intValue(), this);

					}
					else if (menuDepth == 1600) {
						// key
						key = new Integer(1600
								+ _providerCreateItems.size() + 1);

						// store value in HashMap
						_providerCreateItems.put(key, new Integer(scMenuItems[i]
								.getCommandId()));

						// new BaseMenuItem
						bMenuItem = new BaseMenuItem(jMenuItems[i], null,
								scMenuItems[i].getHintText(), key
										.intValue(), this);
					}
					else if (menuDepth == 1800)
					{
						//init
						sCMItem = new ProviderMenuItem();		
						
						//key
						key = new Integer(1800+
											_providerContextExtensionItems.size()+1); 
			
						//store value in HashMap
						sCMItem.providerEntry = pE;
						sCMItem.providerMenuCmdId = scMenuItems[i].getCommandId();
						// Keys start again at 1801 only because buildBoundContextExtensionMenu
						// clears this table before every build.
						_providerContextExtensionItems.put( 
										key, sCMItem );
		
						//new BaseMenuItem
						bMenuItem = new BaseMenuItem( jMenuItems[i], null, scMenuItems[i].getHintText(), 
												key.intValue(), this);	
					}
					else if (menuDepth == 1900)
					{    	
						//init
						sCMItem = new ProviderMenuItem();		
						
						//key
						key = new Integer(1900+
											_providerExtensionItems.size()+1);
			
						//store value in HashMap
						sCMItem.providerEntry = pE;
						sCMItem.providerMenuCmdId = scMenuItems[i].getCommandId();
						// This table is not cleared before binding. Its entries leave only through
						// removeMenuExtensionEntries or releaseResources, so keys keep growing as
						// extension menus are built.
						_providerExtensionItems.put( 
										key, sCMItem );
		
						//new BaseMenuItem
						bMenuItem = new 
							BaseMenuItem( jMenuItems[i], null,
								 scMenuItems[i].getHintText(), 
										key.intValue(), this);	
					}
					else
					{
						//some other menu, keep the item's own command id
						bMenuItem = new BaseMenuItem( jMenuItems[i], null, scMenuItems[i].getHintText(), 
												scMenuItems[i].getCommandId(), this);
					}
				}
			} 
		} 

		return jMenuItems;
	}

    /**
     * Unbind all of the event listeners applied to this menu
     *
     * @param oMenu JMenu to unbind listeners from
     */
	static void unbindMenu(JMenu oMenu) {
		Component[] menuComponents;
		ActionListener actionListeners[];
		MouseListener mouseListeners[];

		menuComponents = oMenu.getMenuComponents();

		// for all menu components for this object
		for (int i = 0; i < menuComponents.length; i++) {
			// if this component is of type JMenuItem then it has items listeners
			if (menuComponents[i] instanceof JMenuItem) {
				// Every action and mouse listener is removed, whoever added it. The listener
				// arrays are copies, so removing inside the loop is allowed.
				actionListeners = ((JMenuItem) menuComponents[i])
						.getActionListeners();
				// unbind each listener of type actionlistener
				for (int j = 0; j < actionListeners.length; j++) {
					((JMenuItem) menuComponents[i])
							.removeActionListener(actionListeners[j]);
				}
				mouseListeners = ((JMenuItem) menuComponents[i])
						.getMouseListeners();
				// unbind of each listener of type mouselistener
				for (int j = 0; j < mouseListeners.length; j++) {
					((JMenuItem) menuComponents[i])
							.removeMouseListener(mouseListeners[j]);
				}
			}
			// if this component is of type JMenu, recurse
			if (menuComponents[i] instanceof JMenu) {
				unbindMenu(((JMenu) menuComponents[i]));
			}
		}

		return;
	}

	/**
	 * Call the viewer support to add the log entries
	 * 
	 * @param logEntry
	 *            object to write to the log
	 */
	public void addLogEntry(SCLogEntry logEntry) {
		_viewerSupport.addLogEntry(logEntry);
	}

	/**
	 * Get the MenuManager for this object
	 */
	MenuManager getMenuManager() {
		return _menuManager;
	}

	/**
	 * Notification provided by the Jfc viewer framework to signal that the
	 * startup tasks have completed <br>
	 * 
	 */
	void startupCompleted() {
		Providers providers;
		Enumeration enumeration;
		ProviderEntry tmpProviderEntry;
		SCProvider tmpProvider;

		// if startup failed the startup dialogs are not shown
		boolean startupFailed = false;
		boolean welcomeDlgOptionsFound = false;

		// initialize the provider toolbar
		_mainPanel.initProviderToolBar();

		// iterate through providers, give them a chance to peform any
		// post-startup actions
		providers = _viewerSupport.getProviders();
		// Every loaded provider gets startupCompleted, even after another has failed.
		for (enumeration = providers.getProviderList(); enumeration
				.hasMoreElements();) { 
			tmpProviderEntry = (ProviderEntry) enumeration.nextElement();

			if (!tmpProviderEntry.isLoaded()) {
				continue;
			}
			tmpProvider = tmpProviderEntry.getProvider();
			if ((tmpProvider instanceof SCProvider4) 
				&& (((SCProvider4) tmpProvider).startupCompleted(_session.getArgs())) 
				== false) {
				startupFailed = true;
			}
		}

		if (_mainPanel.isTaskPaneVisible()) {
			providers = _viewerSupport.getProviders();
			for (enumeration = providers.getProviderList(); enumeration.hasMoreElements();) {
				tmpProviderEntry = (ProviderEntry) enumeration.nextElement();
				if (!tmpProviderEntry.isLoaded()) {
					continue;
				}

				tmpProvider = tmpProviderEntry.getProvider();
				if (tmpProvider instanceof SCWelcomeTaskDialog) {
                    // only providers that are also SCProvider2 are checked
                    if (tmpProvider instanceof SCProvider2) {
                        if(((SCWelcomeTaskDialog)tmpProvider).getWelcomeTasks()
                            != null) {
                            welcomeDlgOptionsFound = true;
                            break;    
                        }
                    }
				}
			}
			
            // With the task pane shown but no provider offering welcome tasks, the folder pane is
            // toggled instead.
            if(welcomeDlgOptionsFound == false) {
			    // no welcome tasks found so toggle the folder pane
			    _mainPanel.toggleFolderPaneVisible();
			}
		}

		// The tip and welcome dialogs appear only after a successful startup, and the welcome
		// dialog only while the task pane is hidden.
		if (!startupFailed) {
			// show the tip of the day dialog
			TipOfTheDayDlg.showDialog(_session, _viewerSupport, _viewer
					.getFrame());

			if (!_mainPanel.isTaskPaneVisible()) {
				// show the welcome dialog
				WelcomeTaskDlg.showDialog(_session, _viewerSupport, this,
						_viewer.getFrame());
			}
		}
	}
}
