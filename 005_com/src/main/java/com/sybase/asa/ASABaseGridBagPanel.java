package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;

import java.awt.Insets;

/**
 * A panel laid out by a grid bag, with a margin.
 */
public class ASABaseGridBagPanel extends SQLAnyGridBagPanel
{
    public ASABaseGridBagPanel()
    {
        super();
    }

    public ASABaseGridBagPanel(Insets margin)
    {
        super(margin);
    }
}
