package com.sybase.asa.QueryEditor;

import java.util.EventListener;

/**
 * Told when the query changes.
 */
public interface QueryModelListener extends EventListener
{
  public void queryChanged(QueryModelEvent e);
}
