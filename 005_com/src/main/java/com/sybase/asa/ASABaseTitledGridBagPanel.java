/*
 * Builds a grid bag panel whose margin comes from its border rather than from the insets passed to
 * the superclass.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;

import javax.swing.BorderFactory;

/**
 * A grid bag panel framed by a titled border.
 */
public class ASABaseTitledGridBagPanel extends ASABaseGridBagPanel
{
    public ASABaseTitledGridBagPanel(String title)
    {
        // INSETS_NONE goes to the superclass; the empty border below adds 4 pixels above, 8 at
        // each side and none below, inside the etched titled frame.
        super(SQLAnyPanelConstants.INSETS_NONE);
        setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), title),
            BorderFactory.createEmptyBorder(4, 8, 0, 8)));
    }
}
