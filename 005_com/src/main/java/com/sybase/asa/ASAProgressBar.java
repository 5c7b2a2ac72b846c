package com.sybase.asa;

import java.awt.Dimension;

import javax.swing.JProgressBar;

/**
 * A progress bar of the property and wizard pages.
 */
public class ASAProgressBar extends JProgressBar
{
    public ASAProgressBar()
    {
        super();
    }

    /**
     * Changes the preferred width and keeps the preferred height.
     */
    public void setPreferredWidth( int width )
    {
        setPreferredSize( new Dimension( width, getPreferredSize().height ) );
    }
}
