package com.sybase.asa.QueryEditor;

import java.util.EventObject;

/**
 * A change of the query: its type code and the event of the part that changed, if any.
 */
public class QueryModelEvent extends EventObject
{
  private int _type;
  private EventObject _originalEvent;

  public QueryModelEvent(Object source, int type, EventObject originalEvent)
  {
    super(source);
    _type = type;
    _originalEvent = originalEvent;
  }

  public int getType()
  {
    return _type;
  }

  public EventObject getBaseEvent()
  {
    return _originalEvent;
  }
}
