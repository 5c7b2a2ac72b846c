/*
 * Supplies ROLLUP as the keyword, so the inherited text reads ROLLUP (a, b).
 */
package com.sybase.asa.QueryEditor;

import java.util.List;

/**
 * A GROUP BY ROLLUP ( ... ) item.
 */
public class RollupGroupByModel extends ListGroupByModel
{
  public RollupGroupByModel(List<ColumnModel> columns)
  {
    super(columns);
  }

  String getKeyword()
  {
    return "ROLLUP";
  }
}
