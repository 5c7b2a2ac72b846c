package com.sybase.asa;

import java.awt.Dimension;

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

    /**
     * Changes the preferred width and keeps the preferred height.
     */
    public void setPreferredWidth( int width )
    {
        setPreferredSize( new Dimension( width, getPreferredSize().height ) );
    }
}
