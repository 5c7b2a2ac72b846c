package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;

/**
 * A grid bag panel framed by a titled border.
 */
public class ASABaseTitledGridBagPanel extends SQLAnyGroupBoxGridBagPanel
{
    public ASABaseTitledGridBagPanel(String title)
    {
        super(title);
    }
}
