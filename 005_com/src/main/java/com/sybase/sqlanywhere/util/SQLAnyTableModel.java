package com.sybase.sqlanywhere.util;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * The table model of SQLAnyTable: a DefaultTableModel whose cells are not
 * edited in place and which knows the class of each column.
 */
public class SQLAnyTableModel extends DefaultTableModel {

  private Class[] _columnClasses;

  public SQLAnyTableModel() {
    super();
  }

  public SQLAnyTableModel(Object[] columnNames, int rowCount) {
    super(columnNames, rowCount);
  }

  public SQLAnyTableModel(Vector columnNames, int rowCount) {
    super(columnNames, rowCount);
  }

  public SQLAnyTableModel(Vector data, Vector columnNames) {
    super(data, columnNames);
  }

  public SQLAnyTableModel(Object[][] data, Object[] columnNames) {
    super(data, columnNames);
  }

  /**
   * Sets the classes of the columns; a missing entry means Object.
   */
  public void setColumnClasses(Class[] columnClasses) {
    _columnClasses = columnClasses;
  }

  /**
   * Returns the heading the column was made with, which may be null.
   */
  public Object getColumnIdentifier(int column) {
    return column < columnIdentifiers.size() ? columnIdentifiers.elementAt(column) : null;
  }

  /**
   * A column made without a heading has an empty one.
   */
  public String getColumnName(int column) {
    Object id = getColumnIdentifier(column);
    return id == null ? "" : id.toString();
  }

  public Class getColumnClass(int column) {
    if (_columnClasses != null && column < _columnClasses.length &&
        _columnClasses[column] != null) {
      return _columnClasses[column];
    }
    return Object.class;
  }

  public boolean isCellEditable(int row, int column) {
    return false;
  }
}
