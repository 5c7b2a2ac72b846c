package com.sybase.sqlanywhere.util;

import java.util.EventObject;

/**
 * Tells which row of a SQLAnyCheckTable was checked or unchecked; the row
 * index is -1 when all rows changed at once.
 */
public class SQLAnyTableCheckEvent extends EventObject {

  private int _rowIndex;
  private int _columnIndex;

  public SQLAnyTableCheckEvent(SQLAnyCheckTable source, int rowIndex, int columnIndex) {
    super(source);
    _rowIndex = rowIndex;
    _columnIndex = columnIndex;
  }

  public int getRowIndex() {
    return _rowIndex;
  }

  public int getColumnIndex() {
    return _columnIndex;
  }
}
