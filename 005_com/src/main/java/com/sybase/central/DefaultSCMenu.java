package com.sybase.central;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * This is the default implementation of SCMenu.  It is simply a convenience
 * for the user to subclass, instead of having to implement all the data
 * structures for himself.  If the user wishes to use this class, a user instance
 * of SCMenu should simply extend this one.
 */
public class DefaultSCMenu extends DefaultSCMenuItem implements SCMenu {
	/**
	 * Holds the submenu entries in the order added.
	 */
	private Vector<SCMenuItem> _menuItems = new Vector<SCMenuItem>(30);

  /**
   *  Constructor
   *   @return DefaultSCMenu
   */
  public DefaultSCMenu() {
	// _name is package-private in DefaultSCMenuItem, so it is set directly; the item type stays
	// SEPARATOR_ITEM.
	_name = "";
  }


  /**
   *  Constructor
   *   @param an_name
   *   @return DefaultSCMenu
   */
  public DefaultSCMenu(String an_name) {
    _name = an_name;
  }

  /**
   *  addItem - adds a new item to the menu
   *   @param menu_item
   *   @return void
   */
  public void addItem(SCMenuItem menu_item) {
	_menuItems.addElement(menu_item);
  }

  /**
   *  getMenuItems - returns the MenuItems of this menu
   *   @return SCMenuItem[]
   */
  public SCMenuItem[] getMenuItems() {
    // Returns a copy, so changes to the array do not reach the menu.
    SCMenuItem[] ary = new SCMenuItem[_menuItems.size()];
    _menuItems.copyInto(ary);
    return ary;
  }

  /**
   *  get a JMenu version of this menu
   *   @return JMenuItem
   */
  @Override
  public JMenuItem getJMenuItem() {
    // The JMenu holds none of _menuItems; they are reached only through getMenuItems.
    JMenu temp = new JMenu(_name);
    if (getMnemonic() != 0)
      temp.setMnemonic(getMnemonic());
    temp.setEnabled(_enabled);
    return temp;
  }

}
