package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

/**
 * An item that carries an icon for the list, combo box and table renderers.
 */
public interface SQLAnyIconable {

  /**
   * Returns the icon of the item, or null.
   */
  public Icon getIcon();

  /**
   * Sets the icon of the item.
   */
  public void setIcon(Icon icon);
}
