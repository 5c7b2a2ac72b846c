package com.sybase.asa.QueryEditor;

import java.util.EventObject;

/**
 * A change of a table of the query; the type is one of the query event codes.
 */
public class TableModelEvent extends EventObject
{
  private int _type;

  public TableModelEvent(Object source, int type)
  {
    super(source);
    _type = type;
  }

  public int getType()
  {
    return _type;
  }
}
