package com.sybase.central;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * This is the default implementation of SCMenu.
 */
public class DefaultSCMenu2 extends DefaultSCMenuItem3 implements SCMenu {
	/**
	 * Holds the entries in the order added; the returned JMenu does not contain them.
	 */
	private Vector<SCMenuItem> _menuItems = new Vector<SCMenuItem>(30);

  /**
   *  Constructor
   *   @return DefaultSCMenu2
   */
  public DefaultSCMenu2() {
	_name = "";
  }


  /**
   *  Constructor
   *   @param an_name
   *   @return DefaultSCMenu2
   */
  public DefaultSCMenu2(String an_name) {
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
    SCMenuItem[] ary = new SCMenuItem[_menuItems.size()];
    // A copy is returned, so changes to it do not reach the menu.
    _menuItems.copyInto(ary);
    return ary;
  }

  /**
   *  get a JMenuItem (to be added) version of this item
   *   @return JMenuItem
   */
  @Override
  public JMenuItem getJMenuItem() {
    JMenu temp = new JMenu(_name);
    if (getMnemonic() != 0)
      temp.setMnemonic(getMnemonic());
    // A negative index leaves the displayed mnemonic index unset here.
    if (_mnemonicIndex > -1)
      temp.setDisplayedMnemonicIndex(_mnemonicIndex);
    return temp;
  }

}
