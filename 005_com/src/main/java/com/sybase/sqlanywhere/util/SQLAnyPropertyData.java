package com.sybase.sqlanywhere.util;

import java.awt.Color;

/**
 * The value of a cell of a SQLAnyPropertyTable and how it is edited. The
 * type picks the editor of SQLAnyPropertyDataTableCellEditor: 0 not
 * editable, 1 check box (a Boolean value), 2 text, 3 integer text,
 * 4 choice from the options, 5 editable choice.
 */
public class SQLAnyPropertyData {

  /** The type of a text value. */
  private static final int TYPE_TEXT = 2;

  /** How the value is edited. */
  public int type;
  /** The value. */
  public Object value;
  /** The choices of types 4 and 5. */
  public Object[] options;
  /** The colour the value is drawn in, or null for the table's. */
  public Color color;

  /**
   * A text value.
   */
  public SQLAnyPropertyData(String value) {
    this(TYPE_TEXT, value, null);
  }

  public SQLAnyPropertyData(int type, Object value) {
    this(type, value, null);
  }

  public SQLAnyPropertyData(int type, Object value, Object[] options) {
    this.type = type;
    this.value = value;
    this.options = options;
  }

  /**
   * Returns the text of the value, which is what the table shows.
   */
  public String toString() {
    return value == null ? "" : value.toString();
  }
}
