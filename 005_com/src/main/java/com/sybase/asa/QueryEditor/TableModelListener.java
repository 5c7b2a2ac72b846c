package com.sybase.asa.QueryEditor;

import java.util.EventListener;

/**
 * Told when a table of the query changes (name, owner, alias).
 */
public interface TableModelListener extends EventListener
{
  public void tableChanged(TableModelEvent e);
}
