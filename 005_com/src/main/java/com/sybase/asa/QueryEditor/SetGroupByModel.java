package com.sybase.asa.QueryEditor;

import java.util.List;

/**
 * One set of GROUPING SETS, written as ( a, b ).
 */
public class SetGroupByModel extends ListGroupByModel
{
  public SetGroupByModel(List<ColumnModel> columns)
  {
    super(columns);
  }

  String getKeyword()
  {
    return "";
  }
}
