package com.sybase.central;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/**
 *  This is the default implementation of SCMenuItem.
 */
public class DefaultSCMenuItem implements SCMenuItem {
  public static final int SEPARATOR_ITEM = 1;
  public static final int MENU_ITEM = 2;
  public static final int RADIOBUTTON_ITEM = 3;
  public static final int CHECKBOX_ITEM = 4;

  /**
   * An item made with the no-argument constructor is a separator, and getJMenuItem returns null
   * for it.
   */
  private int _itemType = SEPARATOR_ITEM;
  /**
   * Package-private so the menu classes in this package can set it directly.
   */
  String _name = null;
  private String _hintText = null;
  private int _commandID = 0;
  private boolean _selected = false;
  protected boolean _enabled = true;
  protected int _mnemonic = 0;
  protected KeyStroke _accelerator = null;

  /**
   * Constructor
   *   @return DefaultSCMenuItem
   */
  public DefaultSCMenuItem () {
  }

  /**
   * Constructor.
   *   @param itemType
   *   @param name
   *   @param hintText
   *   @param commandID
   *   @return DefaultSCMenuItem
   */
  public DefaultSCMenuItem (int itemType, String name, String hintText, int commandID) {
    _itemType = itemType;
    // For a separator the name, hint and command id are ignored. For example, (SEPARATOR_ITEM,
    // "x", "h", 5) keeps a null name and command id 0.
    if (_itemType != SEPARATOR_ITEM) {
      _name = name;
      _hintText = hintText;
      _commandID = commandID;
    }
  }

  /**
   *
   *   @param itemType
   *   @param name
   *   @param hintText
   *   @param commandID
   *   @param selected
   *   @return DefaultSCMenuItem
   */
  public DefaultSCMenuItem (int itemType, String name, String hintText, int commandID, boolean selected) {
    _itemType = itemType;
    // Same rule as above; selected also stays false for a separator.
    if (_itemType != SEPARATOR_ITEM) {
      _name = name;
      _hintText = hintText;
      _commandID = commandID;
      _selected = selected;
    }
  }

  /**
   * setMnemonic - set the virtual key value which corresponds to the menuitem
   * mnemonic.
   *   @param virtualKey
   *   @return void
   */
  public void setMnemonic(int virtualKey) {
    // 0 means no mnemonic; getJMenuItem skips setMnemonic for it.
    _mnemonic = virtualKey;
  }


  /**
   * getMnemonic - get the virtual key value which corresponds to the menuitem
   * mnemonic.
   *   @return int
   */
  public int getMnemonic() {
    return _mnemonic;
  }


  /**
   * set the keystroke value for this menu item.
   *   @param accelerator
   *   @return void
   */
  public void setAccelerator(KeyStroke accelerator) {
    _accelerator = accelerator;
  }


  /**
   * get the keystroke value for this menu item.  REMEMBER, an accelerator key
   * is a key that you can press to do the menu operation.  An MNEMONIC key is a
   * key that you can press to select the item in the menu but NOT DO IT.
   * Both may show up in the menu select item.
   *   @return KeyStroke
   */
  public KeyStroke getAccelerator() {
    return _accelerator;
  }


  /**
   * set the default value for this menu item.  This is typically only used
   * if the item is a radiobutton or a checkbox AND if you want to set the
   * radiobutton to be a selected one at the time.
   *   @param selected
   *   @return void
   */
  public void setSelected(boolean selected) {
    _selected = selected;
  }

  /**
   *  set whether this menu item is enabled or disabled
   *   @param enabled
   *   @return void
   */
  public void setEnabled(boolean enabled) {
    _enabled = enabled;
  }


  /**
   *   @return String
   */
  public String getName() {
    return _name;
  }


  /**
   *   @return JMenuItem
   */
  public JMenuItem getJMenuItem() {

    JMenuItem menuItem = null;
    // Each call builds a new Swing item, so later changes here do not reach items already built.
    if (_itemType == MENU_ITEM) {
      menuItem = new JMenuItem(_name);
    }
    else
    if (_itemType == RADIOBUTTON_ITEM) {
      menuItem = new JRadioButtonMenuItem(_name);
    }
    else
    if (_itemType == CHECKBOX_ITEM) {
      menuItem = new JCheckBoxMenuItem(_name);
    }
    else {
      // Separators and any unrecognised type give null; callers must handle that.
      return null;
    }
    // Selection is applied to every kind, including a plain JMenuItem.
    menuItem.setSelected(_selected);
    menuItem.setEnabled(_enabled);
    if (_mnemonic != 0) {
      menuItem.setMnemonic(_mnemonic);
    }
    if (_accelerator != null) {
      menuItem.setAccelerator(_accelerator);
    }
    return menuItem;
  }

  /**
   *   @return String
   */
  public String getHintText() {
    return _hintText;
  }


  /**
   *   @return int
   */
  public int getCommandId() {
    return _commandID;
  }
}
