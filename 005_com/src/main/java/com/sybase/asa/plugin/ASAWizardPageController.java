package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseWizardPageController;
import com.sybase.central.SCDialogSupport;

import javax.swing.JPanel;

/**
 * The controller of a page of a plug-in wizard (an ASAWizardDialogController).
 */
abstract class ASAWizardPageController extends ASABaseWizardPageController
{
    ASAWizardPageController(SCDialogSupport dialogSupport, JPanel panel)
    {
        super(dialogSupport, panel);
    }

    /**
     * @param proceedButtonMask the wizard buttons (standard button ids as bit
     *                          flags) that move on from this page
     */
    ASAWizardPageController(SCDialogSupport dialogSupport, JPanel panel, int proceedButtonMask)
    {
        super(dialogSupport, panel, proceedButtonMask);
    }
}
