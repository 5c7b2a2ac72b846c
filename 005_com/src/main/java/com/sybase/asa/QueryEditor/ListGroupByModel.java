/*
 * Renders a grouping item as the subclass keyword followed by its columns in parentheses,
 * separated by commas; getQuotedName and toString share one builder and differ only in how column
 * names are written.
 */
package com.sybase.asa.QueryEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * A GROUP BY item over a list of columns, written as KEYWORD ( a, b ).
 */
abstract class ListGroupByModel implements GroupByModel
{
  private List<ColumnModel> _columns;

  ListGroupByModel(List<ColumnModel> columns)
  {
    _columns = columns == null ? new ArrayList<ColumnModel>() : columns;
  }

  public List<ColumnModel> getColumns()
  {
    return _columns;
  }

  public void setColumns(List<ColumnModel> columns)
  {
    _columns = columns;
  }

  abstract String getKeyword();

  private String list(boolean quoted)
  {
    StringBuffer buf = new StringBuffer(getKeyword());
    // An empty keyword yields just the parenthesised list, e.g. (a, b), with no leading space.
    if (buf.length() > 0)
    {
      buf.append(" ");
    }
    buf.append("(");
    for (int i = 0; i < _columns.size(); i++)
    {
      ColumnModel cm = _columns.get(i);
      if (i > 0)
      {
        buf.append(", ");
      }
      // Computed columns print getName even in the quoted form; plain columns print getQuotedName
      // there.
      buf.append(!quoted || cm.isComputed() ? cm.getName() : cm.getQuotedName());
    }
    return buf.append(")").toString();
  }

  public String getQuotedName()
  {
    return list(true);
  }

  public String toString()
  {
    return list(false);
  }
}
