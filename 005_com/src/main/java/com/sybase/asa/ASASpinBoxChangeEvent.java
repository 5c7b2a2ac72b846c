package com.sybase.asa;

import java.util.EventObject;

/**
 * Tells that the value of a spin box changes.
 */
public class ASASpinBoxChangeEvent extends EventObject
{
    public ASASpinBoxChangeEvent( Object source )
    {
        super( source );
    }
}
