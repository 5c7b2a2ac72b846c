/*
 * Holds one column as a GROUP BY item; the column can be swapped through the setter.
 */
package com.sybase.asa.QueryEditor;

/**
 * A GROUP BY item that is one column.
 */
public class SimpleGroupByModel implements GroupByModel
{
  private ColumnModel _column;

  public SimpleGroupByModel(ColumnModel column)
  {
    _column = column;
  }

  public ColumnModel getColumnModel()
  {
    return _column;
  }

  public void setColumnModel(ColumnModel column)
  {
    _column = column;
  }

  public String getQuotedName()
  {
    // A computed column is written by its bare name, any other column by its quoted name.
    return _column.isComputed() ? _column.getName() : _column.getQuotedName();
  }

  public String toString()
  {
    return _column.getName();
  }
}
