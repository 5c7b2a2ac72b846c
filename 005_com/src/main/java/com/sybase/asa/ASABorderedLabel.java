package com.sybase.asa;

import com.sybase.util.SybLabel;

import javax.swing.BorderFactory;

/**
 * A label framed like a read-only field.
 */
public class ASABorderedLabel extends SybLabel
{
    public ASABorderedLabel()
    {
        setBorder( BorderFactory.createCompoundBorder( BorderFactory.createEtchedBorder(),
            BorderFactory.createEmptyBorder( 1, 3, 1, 3 ) ) );
    }
}
