/*
 * Table model for property lists whose constructors pass straight to ASAMultiListTableModel; the
 * only override makes each cell's editability depend on the type of the ASAPropertyData it holds.
 */
package com.sybase.asa;

import java.util.Vector;

/** 
 * Property list model.  Cell values are represented by ASAPropertyData
 *
 */
public class ASAPropertyListTableModel extends ASAMultiListTableModel
{
  public ASAPropertyListTableModel()
  {
    super();
  }
  
  public ASAPropertyListTableModel(int columnCount, int rowCount)
  {
    super(columnCount, rowCount);
  }
  
  public ASAPropertyListTableModel(Vector columnNames, Vector rowData)
  {
    super(columnNames, rowData);
  }
  
  public ASAPropertyListTableModel(Object[][] rowData, Object[] columnNames)
  {
    super(rowData, columnNames);
  }
  
  public ASAPropertyListTableModel(Vector columnNames, int rowCount)
  {
    super(columnNames, rowCount);
  }
  
  public ASAPropertyListTableModel(Object[] columnNames, int rowCount)
  {
    super(columnNames, rowCount);
  }

  /**
   * Type 0, a null cell or any object that is not ASAPropertyData is read-only; any other type,
   * including the check-box type 1, is editable.
   */
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    // Property list editability controlled by ASAPropertyData type
    Object valueObject = getValueAt(rowIndex, columnIndex);
    boolean isEditable = (valueObject instanceof ASAPropertyData)
      &&
      (((ASAPropertyData)valueObject).type != 0);
    return isEditable;
  }
}
