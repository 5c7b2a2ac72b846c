package com.sybase.asa.QueryEditor;

/**
 * One GROUP BY item, written into the query by getQuotedName.
 */
public interface GroupByModel
{
  public String getQuotedName();
}
