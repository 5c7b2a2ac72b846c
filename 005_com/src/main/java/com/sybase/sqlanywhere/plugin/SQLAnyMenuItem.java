package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenuItem2;
import com.sybase.util.Platform;
import com.sybase.util.SybCheckBoxMenuItem;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybRadioButtonMenuItem;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This class represents a menu item in the Syrport menu tree.
 */
public class SQLAnyMenuItem implements SCMenuItem2 {

	/**
	 * Represents a separator item.
	 */
	public static final int SEPARATOR_ITEM = 1;

	/**
	 * Represents a menu item.
	 */
	public static final int MENU_ITEM = 2;

	/**
	 * Represents a radio button.
	 */
	public static final int RADIOBUTTON_ITEM = 3;

	/**
	 * Represents a check box.
	 */
	public static final int CHECKBOX_ITEM = 4;

	/**
	 * The type of the item.
	 */
	protected int _type;

	/**
	 * The command ID that is returned by SCPlugin.invoke(int commandId).
	 */
	protected int _cmdId;

	/**
	 * The icon of the menu item.
	 */
	protected Icon _icon;

	/**
	 * The name of the menu item. This is what will show up on the menu.
	 */
	protected String _name;

	/**
	 * The help text of the menu item. This is what will show up in the status
	 * bar.
	 */
	protected String _hint;

	/**
	 * The accelerator (keyboard short-cut) of the item.
	 */
	protected KeyStroke _accelerator;

	/**
	 * Whether the item has already been selected or not.
	 */
	protected boolean _isSelected;

	/**
	 * Whether the item is enabled or not.
	 */
	protected boolean _isEnabled = true;

	/**
	 * Builds a separator with a blank icon and null name and hint. getJMenuItem returns null for
	 * it.
	 */
	public SQLAnyMenuItem() {
		this(SEPARATOR_ITEM, 0, SQLAnySupport.ICON_BLANK, null, null, null);
	}

	/**
	 * Creates a new menu item without an icon. This method is for convenience.
	 */
	public SQLAnyMenuItem(int cmdId, String name, String hint) {
		this(MENU_ITEM, cmdId, SQLAnySupport.ICON_BLANK, name, hint, null);
	}

	/**
	 * Creates a new menu item with an icon. This method is for convenience.
	 */
	public SQLAnyMenuItem(int cmdId, Icon icon, String name, String hint) {
		this(MENU_ITEM, cmdId, icon, name, hint, null);
	}

	/**
	 * Creates a new menu item with an accelerator but no icon. This method is
	 * for convenience.
	 */
	public SQLAnyMenuItem(int cmdId, String name, String hint, KeyStroke accelerator) {
		this(MENU_ITEM, cmdId, SQLAnySupport.ICON_BLANK, name, hint, accelerator);
	}

	/**
	 * Creates a new menu item with an accelerator and icon. This method is for
	 * convenience.
	 */
	public SQLAnyMenuItem(int cmdId, Icon icon, String name, String hint, KeyStroke accelerator) {
		this(MENU_ITEM, cmdId, icon, name, hint, accelerator);
	}

	/**
	 * Creates a new menu item without an icon. This method is for convenience.
	 */
	public SQLAnyMenuItem(int type, int cmdId, String name, String hint) {
		this(type, cmdId, SQLAnySupport.ICON_BLANK, name, hint, null);
	}

	/**
	 * Creates a new menu item with an icon. This method is for convenience.
	 */
	public SQLAnyMenuItem(int type, int cmdId, Icon icon, String name, String hint) {
		this(type, cmdId, icon, name, hint, null);
	}

	/**
	 * Creates a new menu item with an accelerator but no icon. This method is
	 * for convenience.
	 */
	public SQLAnyMenuItem(int type, int commandId, String name, String hint, KeyStroke accelerator) {
		this(type, commandId, SQLAnySupport.ICON_BLANK, name, hint, accelerator);
	}

	/**
	 * Creates a new menu item with an accelerator and icon.
	 *
	 * @param type
	 *            The type of the item.
	 * @param cmdId
	 *            The int that will be returned by SCPlugin.invoke(int cmdId).
	 * @param icon
	 *            The icon of the item.
	 * @param name
	 *            The name of the menu item. This is what will show up on the
	 *            menu.
	 * @param hint
	 *            The help text of the menu item. This is what will show up in
	 *            the status bar.
	 * @param accelerator
	 *            The accelerator of the item or null for no accelerator.
	 */
	public SQLAnyMenuItem(int type, int cmdId, Icon icon, String name, String hint, KeyStroke accelerator) {
		// type is stored unchecked. Any value other than MENU_ITEM, RADIOBUTTON_ITEM or
		// CHECKBOX_ITEM makes getJMenuItem return null.
		_type = type;
		_cmdId = cmdId;
		_icon = icon;
		_name = name;
		_hint = hint;
		_accelerator = accelerator;
	}

	/**
	 * Returns the type of the item.
	 */
	public int getType() {
		return _type;
	}

	/**
	 * Returns null if there is no icon, otherwise returns the item's icon.
	 */
	@Override
	public Icon getIcon() {
		return _icon;
	}

	/**
	 * Returns the keyboard accelerator for the item, or null if there is no
	 * accelerator.
	 */
	@Override
	public KeyStroke getAccelerator() {
		return _accelerator;
	}

	/**
	 * Returns whether the item has already been selected or not.
	 */
	@Override
	public boolean isSelected() {
		return _isSelected;
	}

	/**
	 * Returns whether the item is enabled or not.
	 */
	@Override
	public boolean isEnabled() {
		return _isEnabled;
	}

	/**
	 * Sets whether the item is enabled. Disabled items appear grayed out and
	 * cannot be invoked.
	 */
	public void setEnabled(boolean enabled) {
		// Takes effect only for JMenuItems built after this call. Items already returned keep
		// their state.
		_isEnabled = enabled;
	}

	/**
	 * Returns the name of the item. The value of this string shows up on the
	 * menu.
	 */
	@Override
	public String getName() {
		return _name;
	}

	/**
	 * Returns a JMenuItem representing the SCMenuItem2.
	 */
	@Override
	public JMenuItem getJMenuItem() {
		JMenuItem menuItem = null;
		// Separators and unknown types yield null, so callers must handle a null result.
		if (_type == MENU_ITEM) {
			menuItem = new SybMenuItem(_name);
		} else if (_type == RADIOBUTTON_ITEM) {
			menuItem = new SybRadioButtonMenuItem(_name);
		} else if (_type == CHECKBOX_ITEM) {
			menuItem = new SybCheckBoxMenuItem(_name);
		} else {
			return null;
		}
		// Icons are never set on macOS, even when _icon is non-null.
		if (!Platform.isMacOS()) {
			menuItem.setIcon(_icon);
		}
		// A null accelerator leaves the Swing default in place.
		if (_accelerator != null) {
			menuItem.setAccelerator(_accelerator);
		}
		// The current selected and enabled flags are copied into a fresh Swing item on each call.
		// Later setter calls do not reach items built earlier.
		menuItem.setSelected(_isSelected);
		menuItem.setEnabled(_isEnabled);

		return menuItem;
	}

	/**
	 * Returns the text to show up in the status bar.
	 */
	@Override
	public String getHintText() {
		return _hint;
	}

	/**
	 * Returns the command ID that is returned by SCPlugin.invoke(int cmdId).
	 */
	@Override
	public int getCommandId() {
		return _cmdId;
	}

	/**
	 * Sets whether the item is selected or not.
	 */
	public void setSelected(boolean isSelected) {
		_isSelected = isSelected;
	}

}
