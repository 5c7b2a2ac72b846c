package com.sybase.datechooser;

import java.util.Date;
import java.util.EventObject;

/**
 * Tells that the date of a date chooser has changed, and which input
 * event (mouse or key), if any, changed it.
 */
public class DateChangeEvent extends EventObject
{
    private Date _date;
    private EventObject _baseEvent;

    public DateChangeEvent(Object source, Date date, EventObject baseEvent)
    {
        super(source);
        _date = date;
        _baseEvent = baseEvent;
    }

    /** the new date */
    public Date getDate()
    {
        return _date;
    }

    /** the input event that changed the date, or null */
    public EventObject getBaseEvent()
    {
        return _baseEvent;
    }
}
