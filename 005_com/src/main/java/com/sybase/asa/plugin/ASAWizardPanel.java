package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyWizardGridBagPanel;

import java.awt.Image;

/**
 * The grid bag panel of a wizard page of the plug-in: the wizard's picture
 * stands in column 0, the page's components start at column 1.
 */
class ASAWizardPanel extends SQLAnyWizardGridBagPanel
{
    ASAWizardPanel(Image image)
    {
        super(image);
    }
}
