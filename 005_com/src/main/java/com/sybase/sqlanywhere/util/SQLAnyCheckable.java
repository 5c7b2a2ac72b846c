package com.sybase.sqlanywhere.util;

/**
 * An item that is drawn with a check box by SQLAnyCheckTableCellRenderer.
 */
public interface SQLAnyCheckable {

  /**
   * Returns true if the item is checked.
   */
  public boolean isChecked();

  /**
   * Sets the check state.
   */
  public void setChecked(boolean isChecked);

  /**
   * Returns true if the check state may be changed.
   */
  public boolean isCheckEnabled();
}
