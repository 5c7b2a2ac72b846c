package com.sybase.asa;

import java.util.EventObject;

/**
 * Tells that a date of a calendar changes.
 */
public class ASACalendarChangeEvent extends EventObject
{
    public ASACalendarChangeEvent( Object source )
    {
        super( source );
    }
}
