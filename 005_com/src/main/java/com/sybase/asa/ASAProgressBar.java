package com.sybase.asa;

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
}
