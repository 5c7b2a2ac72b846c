package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyCheckable;

/**
 * A class to hold the checked and enabled state of a table cell check box
 */
public class TableCellCheckData implements SQLAnyCheckable
{
  /**
   * The fields are public, so callers may change them directly as well as through the setters.
   * Neither setter checks the other flag, so a box whose check is disabled can still be marked
   * checked.
   */
  public boolean _isChecked;
  public boolean _isCheckEnabled;

  /**
   * Creates a new TableCellCheckData object.
   *
   * @param checked initial check state
   * @param checkEnabled initial enabled state
   */
  public TableCellCheckData(boolean checked, boolean checkEnabled)
  {
    _isChecked = checked;
    _isCheckEnabled = checkEnabled;
  }

  /**
   * the checkbox does not have a label
   */
  public String toString()
  {
     return "";
  }
  
  /**
   * returns the checked state of the check box
   */
  public boolean isChecked()
  {
    return _isChecked;
  }

  /**
   * sets the checked state of the check box
   */
  public void setChecked(boolean checked)
  {
    _isChecked = checked;
  }

  /**
   * returns the enabled state of the check box
   */
  public boolean isCheckEnabled()
  {
    return _isCheckEnabled;
  }

  /**
   * sets the enabled state of the check box
   */
  public void setCheckEnabled(boolean checkEnabled)
  {
    _isCheckEnabled = checkEnabled;
  }
}
