package com.sybase.asa;

import javax.swing.JPanel;

/**
 * A plain panel of the property and wizard pages.
 */
public class ASAPanel extends JPanel
{
    public ASAPanel()
    {
        super();
    }
}
