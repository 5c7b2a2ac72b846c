package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuItem;
import com.sybase.util.Platform;
import com.sybase.util.SybMenu;

import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * This class represents a sub-menu in the Syrport menu tree. Typically it is
 * nested inside other menus or menu items.
 */
public class SQLAnyMenu extends SQLAnyMenuItem implements SCMenu {

	/**
	 * Initial capacity is 30. The Vector grows beyond that as needed.
	 */
	private Vector<SQLAnyMenuItem> _menuItems;

	/**
	 * For creating the "root" menu object.
	 */
	public SQLAnyMenu() {
		_menuItems = new Vector<SQLAnyMenuItem>(30);
	}

	/**
	 * For creating submenus that don't have an icon. For instance, the File
	 * menu in SQL Central.
	 */
	public SQLAnyMenu(String name) {
		// Submenus use type 0, which matches none of the item constants. That is why getJMenuItem
		// is overridden below; the inherited version would return null.
		super(0, SQLAnySupport.ICON_BLANK, name, null);
		_menuItems = new Vector<SQLAnyMenuItem>(30);
	}

	/**
	 * For creating submenus that have an icon.
	 */
	public SQLAnyMenu(Icon icon, String name) {
		super(0, icon, name, null);
		_menuItems = new Vector<SQLAnyMenuItem>(30);
	}

	public void addItem(SQLAnyMenuItem item) {
		_menuItems.add(item);
	}

	/**
	 * For adding the menu items of the subMenu, <b>NOT</b> the submenu itself.
	 */
	public void addItems(SCMenu subMenu) {
		SCMenuItem[] subMenuItems = subMenu.getMenuItems();
		for (int i = 0, n = subMenuItems.length; i < n; i++) {
			// Every item of subMenu must be a SQLAnyMenuItem, or this cast throws
			// ClassCastException.
			_menuItems.add((SQLAnyMenuItem) subMenuItems[i]);
		}
	}

	@Override
	public SCMenuItem[] getMenuItems() {
		// Returns a new array, so changes to it do not alter this menu.
		SCMenuItem[] itemArray = new SCMenuItem[_menuItems.size()];
		_menuItems.copyInto(itemArray);
		return itemArray;
	}

	@Override
	public JMenuItem getJMenuItem() {
		// The returned menu holds none of _menuItems and has no accelerator. Icons are skipped on
		// macOS.
		SybMenu menu = new SybMenu(_name);
		if (!Platform.isMacOS()) {
			menu.setIcon(_icon);
		}
		menu.setSelected(_isSelected);
		menu.setEnabled(_isEnabled);

		return menu;
	}

}
