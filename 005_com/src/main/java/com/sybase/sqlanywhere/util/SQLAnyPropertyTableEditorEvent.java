/*
 * Names the SQLAnyPropertyTable cell an editor worked on; the constructor fixes table, row and
 * column, and the getters only read them back.
 */
package com.sybase.sqlanywhere.util;

import java.util.EventObject;

/**
 * Tells which cell of a SQLAnyPropertyTable was being edited.
 */
public class SQLAnyPropertyTableEditorEvent extends EventObject {

  private int _row;
  private int _column;

  public SQLAnyPropertyTableEditorEvent(SQLAnyPropertyTable source, int row, int column) {
    super(source);
    _row = row;
    _column = column;
  }

  public int getRow() {
    return _row;
  }

  public int getColumn() {
    return _column;
  }
}
