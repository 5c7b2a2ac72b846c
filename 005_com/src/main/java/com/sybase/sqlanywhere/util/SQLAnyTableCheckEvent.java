package com.sybase.sqlanywhere.util;

import java.util.EventObject;

/**
 * Tells which row of a SQLAnyCheckTable was checked or unchecked; the row
 * index is -1 when all rows changed at once.
 */
public class SQLAnyTableCheckEvent extends EventObject {

  private int _rowIndex;

  public SQLAnyTableCheckEvent(SQLAnyCheckTable source, int rowIndex) {
    super(source);
    _rowIndex = rowIndex;
  }

  public int getRowIndex() {
    return _rowIndex;
  }
}
