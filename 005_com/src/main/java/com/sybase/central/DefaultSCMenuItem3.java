package com.sybase.central;

import javax.swing.JMenuItem;

/**
 *  A DefaultSCMenuItem that also says which letter of its name shows the mnemonic.
 */
public class DefaultSCMenuItem3 extends DefaultSCMenuItem {
  /**
   * Index of the underlined letter; -1 leaves the choice to Swing.
   */
  protected int _mnemonicIndex = -1;

  /**
   * Constructor
   *   @return DefaultSCMenuItem3
   */
  public DefaultSCMenuItem3 () {
  }

  /**
   * set the index in the name of the letter that shows the mnemonic.
   *   @param index
   *   @return void
   */
  public void setDisplayedMnemonicIndex(int index) {
    _mnemonicIndex = index;
  }

  /**
   *   @return JMenuItem
   */
  @Override
  public JMenuItem getJMenuItem() {
    JMenuItem menuItem = super.getJMenuItem();
    if (menuItem != null && _mnemonicIndex > -1)
      menuItem.setDisplayedMnemonicIndex(_mnemonicIndex);
    return menuItem;
  }
}
