package com.sybase.asa;

import java.util.EventObject;

/**
 * Tells that a check box of a check list is checked or cleared.
 */
public class ASAListCheckEvent extends EventObject
{
    public ASAListCheckEvent( Object source )
    {
        super( source );
    }
}
