package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

/**
 * SQLAnyCheckIconTextUserData is a checkable and iconable item that can be put into
 * JCombox, JList and JTable.
 */
public class SQLAnyCheckIconTextUserData extends SQLAnyIconTextUserData
                                         implements SQLAnyCheckable {

  /**
   * Public and also reachable through isChecked()/setChecked(). The accessors only read and assign
   * this field, so both routes see the same state.
   */
  public boolean isChecked;
  /**
   * Only controls whether the check may be changed. It never alters isChecked, and the renderer
   * draws a disabled box that still shows the stored state.
   */
  public boolean isCheckEnabled;

  /**
   * Constructor
   * @param isChecked true if the item is checked
   * @param isCheckEnabled true if the check state is enabled
   * @param icon the icon
   * @param text the text
   * @param userData the user data
   */
  public SQLAnyCheckIconTextUserData(boolean isChecked, boolean isCheckEnabled,
                                     Icon icon, String text, Object userData) {
    super(icon, text, userData);
    this.isChecked = isChecked;
    this.isCheckEnabled = isCheckEnabled;
  }

  /**
   * Returns true if the item is checked
   */
  public boolean isChecked() {
    return isChecked;
  }

  /**
   * Sets the check state
   * @param isChecked true if the item is checked
   */
  public void setChecked(boolean isChecked) {
    this.isChecked = isChecked;
  }

  /**
   * Returns true if the check state is enabled
   */
  public boolean isCheckEnabled() {
    return isCheckEnabled;
  }

  /**
   * Sets the enabled state of the check state
   * @param isCheckEnabled true if the check state is enabled
   */
  public void setCheckEnabled(boolean isCheckEnabled) {
    this.isCheckEnabled = isCheckEnabled;
  }
}
