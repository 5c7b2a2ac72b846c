package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseGridBagPanel;

import java.awt.Insets;

/**
 * The grid bag panel that the plug-in's dialog and property pages lay out their
 * components on.
 */
class ASAGridBagPanel extends ASABaseGridBagPanel
{
    ASAGridBagPanel()
    {
        super();
    }

    ASAGridBagPanel(Insets margin)
    {
        super(margin);
    }
}
