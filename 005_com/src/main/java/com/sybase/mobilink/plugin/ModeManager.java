package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyToolsToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.SybMenu;
import com.sybase.util.SybRadioButtonMenuItem;
import com.sybase.util.SybToolBarToggleButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

//
// This class functions as both a mode manager and a mode button/menu manager.
//
// For mode management, it provides the ability to query and change the current mode.
// For button/menu management, it creates and maintains the mode buttons and menus.
//

class ModeManager implements ActionListener, MouseListener {

	// The constants for the two modes.

	// The modelling mode.
	static final byte MODE_MODEL = 0;

	// The administration mode.
	static final byte MODE_ADMIN = 1;

	// The image icons for the mode buttons and menu items.
	private static final ImageIcon ICON_MODE_MODEL =		SQLAnyImageLoader.getImageIcon("modemodel", 1000);
	private static final ImageIcon ICON_MODE_ADMIN =		SQLAnyImageLoader.getImageIcon("modeadmin", 1000);

	// The top-level Mode menu.
	private SybMenu _modeMenu;

	// The radio button menu items.
	private SybRadioButtonMenuItem									_modelMenuItem;
	private SybRadioButtonMenuItem									_adminMenuItem;

	// The toolbar components.
	private JComponent[]												_toolBarComponents;

	// The tool mode button.
	private SQLAnyToolsToolBarButton								_toolsToolBarButton;

	// The mode tool bar buttons.
	private SybToolBarToggleButton									_modelToolBarButton;
	private SybToolBarToggleButton									_adminToolBarButton;

	// The mode.
	private byte _mode;

	// If the mode is in the process of switching.
	private boolean _isSwitching;

	// Constructor.
	ModeManager() {

		// Set up the mode menu.
		_setupModeMenu();

		// Set up the toolbar.
		_setupToolbar();

	} // ModeManager()

	/**
	 * Toolbar buttons keep their action listener. Every other method dereferences these fields, so
	 * nothing may be called after this.
	 */
	void releaseResources() {
		_modelMenuItem.removeActionListener(this);
		_modelMenuItem.removeMouseListener(this);
		_adminMenuItem.removeActionListener(this);
		_adminMenuItem.removeMouseListener(this);
		_toolsToolBarButton.destroy();
		_modeMenu = null;
		_modelMenuItem = null;
		_adminMenuItem = null;
		_toolBarComponents = null;
		_toolsToolBarButton = null;
		_modelToolBarButton = null;
		_adminToolBarButton = null;
	} // releaseResources()

	//
	// Mode management methods.
	//

	// Get the mode.
	byte getMode() { return _mode; }

	// Set (change) the mode.  Return true if the given mode is now current.
	boolean setMode(byte mode) {

		// Asking for the current mode does nothing: no editors are closed, no tree node is
		// selected and nothing is refreshed.
		if (mode == _mode) { return true; }

		// Switch out of the current mode.
		if (!_switchToMode(mode)) { return false; }

		// Reached only after _switchToMode succeeded, so the menu items and toolbar buttons
		// already show the new mode.
		Support.getProviderBO().select();

		_isSwitching = true;

		// Switch to the new mode.
		_mode = mode;
		// _mode is assigned before the refresh, so anything reading getMode() during the refresh
		// sees the new mode.
		Support.getProviderBO().refresh();

		_isSwitching = false;
		return true;

	} // setMode(byte)

	/**
	 * True only while the provider refreshes for a mode change, between the assignment of the new
	 * mode and the end of refresh().
	 */
	boolean isSwitching() {
		return _isSwitching;
	} // isSwitching()

	//
	// Button/menu management methods.
	//

	// Set up the mode menu.
	private void _setupModeMenu() {

		// Create the menu items.
		_modelMenuItem = new SybRadioButtonMenuItem(Support.getString("MODM_MENU_MODEL"));
		_modelMenuItem.setIcon(ICON_MODE_MODEL);
		_adminMenuItem = new SybRadioButtonMenuItem(Support.getString("MODM_MENU_ADMIN"));
		_adminMenuItem.setIcon(ICON_MODE_ADMIN);

		// Create a button group to manage the menu items.
		SQLAnyButtonGroup.createButtonGroup(new AbstractButton[] {
			_modelMenuItem, _adminMenuItem
		});

		// Create the top-level menu.
		_modeMenu = new SybMenu(Support.getString("MODM_MNAM_MODE"));
		_modeMenu.add(_modelMenuItem);
		_modeMenu.add(_adminMenuItem);

		// Publish it.
		Support.getViewerSupport().setTopLevelJMenus(new SybMenu[] { _modeMenu }, Support.getProvider());

		// Monitor user events.
		_modelMenuItem.addActionListener(this);
		_modelMenuItem.addMouseListener(this);
		_adminMenuItem.addActionListener(this);
		_adminMenuItem.addMouseListener(this);

	} // _setupModeMenu()

	// Set up the toolbar.
	private void _setupToolbar() {

		// Create the toolbar buttons.
		_toolsToolBarButton = SQLAnyToolsToolBarButton.createInstance(Support.getMLPlugin());
		_modelToolBarButton = new SybToolBarToggleButton(ICON_MODE_MODEL);
		_modelToolBarButton.setToolTipText(Support.getString("MODM_TTIP_MODEL"));
		_adminToolBarButton = new SybToolBarToggleButton(ICON_MODE_ADMIN);
		_adminToolBarButton.setToolTipText(Support.getString("MODM_TTIP_ADMIN"));

		// Create a button group to manage the buttons.
		SQLAnyButtonGroup.createButtonGroup(new AbstractButton[] {
			_modelToolBarButton, _adminToolBarButton
		});

		// Publish them.
		_toolBarComponents = new JComponent[] {
			_toolsToolBarButton, null, _modelToolBarButton, _adminToolBarButton
		};
		Support.getViewerSupport().setToolBarJComponents(_toolBarComponents, Support.getProvider());

		// Monitor user events.
		_modelToolBarButton.addActionListener(this);
		_adminToolBarButton.addActionListener(this);

	} // _setupToolbar()

	// Switch to the given mode, returning true if we can.  On failure, set
	// the selected button/menu item back to what they were.
	private boolean _switchToMode(byte mode) {
		// Model mode needs every editor closed, and admin mode needs the tree root selected.
		// Either one may decline, which leaves the mode unchanged.
		boolean switched = false;
		switch (mode) {
			case MODE_MODEL:
				if (Support.closeEditors(null)) { switched = true; }
				break;
			case MODE_ADMIN:
				switched = Support.getViewerSupport().selectTreeRootNode();
				break;
			// An unknown mode returns here, before any button or menu item is touched.
			default:
				return false;
		}
		// On failure the current mode's items are reselected, which undoes the radio item or
		// toggle the user just clicked. Menu and toolbar are set together so they never disagree.
		switch (switched ? mode : _mode) {
			case ModeManager.MODE_MODEL:
				_modelMenuItem.setSelected(true);
				_modelToolBarButton.setSelected(true);
				break;
			case ModeManager.MODE_ADMIN:
				_adminMenuItem.setSelected(true);
				_adminToolBarButton.setSelected(true);
				break;
		}
		return switched;

	} // _switchToMode(byte)

	//
	// MouseListener interface.
	//

	// Invoked when the mouse enters a source.
	public void mouseEntered(MouseEvent e) {
		// Only the menu items get a status bar hint. The toolbar buttons show tooltips and have no
		// mouse listener.
		Object source = e.getSource();
		if (source == _modelMenuItem) {

			Support.getViewerSupport().setStatusBarMessage(Support.getString("MODM_MHNT_MODEL"));
	
		} else if (source == _adminMenuItem) {
	
			Support.getViewerSupport().setStatusBarMessage(Support.getString("MODM_MHNT_ADMIN"));

		}
	} // mouseEntered(MouseEvent)

	// Invoked when the mouse exits a source.
	public void mouseExited(MouseEvent e) {
		Object source = e.getSource();
		if (source == _modelMenuItem || source == _adminMenuItem) {
			Support.getViewerSupport().setStatusBarMessage(null);
		}
	} // mouseExited(MouseEvent)

	// Invoked when the mouse clicks a source.
	public void mouseClicked(MouseEvent e) { }

	// Invoked when the mouse button has been pressed on a source.
	public void mousePressed(MouseEvent e) { }

	// Invoked when a mouse button has been released on a source.
	public void mouseReleased(MouseEvent e) { }

	//
	// ActionListener interface.
	//

	// Invoked when a user takes an action on a source.
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// A menu item and its toolbar button lead to the same mode. The result of setMode is
		// ignored because _switchToMode already restores the selection on failure.
		if ((source == _modelMenuItem
			|| source == _modelToolBarButton)) {

			setMode(MODE_MODEL);

		} else if ((source == _adminMenuItem
			|| source == _adminToolBarButton)) {

			setMode(MODE_ADMIN);

		}
	} // actionPerformed(ActionEvent)

} // ModeManager
