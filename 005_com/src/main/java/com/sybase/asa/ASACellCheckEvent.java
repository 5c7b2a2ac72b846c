package com.sybase.asa;

import java.util.EventObject;

/**
 * Tells that a check box cell of a chooser is checked or cleared.
 */
public class ASACellCheckEvent extends EventObject
{
    public ASACellCheckEvent( Object source )
    {
        super( source );
    }
}
