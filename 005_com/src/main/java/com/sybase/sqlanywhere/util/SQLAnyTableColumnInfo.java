package com.sybase.sqlanywhere.util;

/**
 * Describes a column of a SQLAnyTable: its heading, the tool tip of the
 * heading and the class of its values (which picks the renderer and the
 * sort order).
 */
public class SQLAnyTableColumnInfo {

  /** The column heading, may be null. */
  public String name;
  /** The tool tip of the heading, may be null or empty. */
  public String toolTip;
  /** The class of the values in the column. */
  public Class columnClass;

  public SQLAnyTableColumnInfo(String name, String toolTip) {
    this(name, toolTip, Object.class);
  }

  public SQLAnyTableColumnInfo(String name, String toolTip, Class columnClass) {
    this.name = name;
    this.toolTip = toolTip;
    this.columnClass = columnClass == null ? Object.class : columnClass;
  }
}
