/*
 * Supplies CUBE as the keyword; everything else comes from ListGroupByModel.
 */
package com.sybase.asa.QueryEditor;

import java.util.List;

/**
 * A GROUP BY CUBE ( ... ) item.
 */
public class CubeGroupByModel extends ListGroupByModel
{
  public CubeGroupByModel(List<ColumnModel> columns)
  {
    super(columns);
  }

  String getKeyword()
  {
    return "CUBE";
  }
}
