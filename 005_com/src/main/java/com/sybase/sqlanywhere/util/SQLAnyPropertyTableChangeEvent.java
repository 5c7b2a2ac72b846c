/*
 * Records one cell change of a SQLAnyPropertyTable: the constructor fixes the table as the event
 * source with the row, column and new value, and the getters only read them back.
 */
package com.sybase.sqlanywhere.util;

import java.util.EventObject;

/**
 * Tells which cell of a SQLAnyPropertyTable changed and its new value.
 */
public class SQLAnyPropertyTableChangeEvent extends EventObject {

  private int _row;
  private int _column;
  private Object _value;

  public SQLAnyPropertyTableChangeEvent(SQLAnyPropertyTable source, int row, int column, Object value) {
    super(source);
    _row = row;
    _column = column;
    _value = value;
  }

  public int getRow() {
    return _row;
  }

  public int getColumn() {
    return _column;
  }

  public Object getValue() {
    return _value;
  }
}
