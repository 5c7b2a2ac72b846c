package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;

/**
 * The controller of a wizard of the plug-in; its pages are
 * ASAWizardPageControllers.
 */
class ASAWizardDialogController extends SQLAnyBaseWizardDialogController
    implements ASAResourceConstants
{
    ASAWizardDialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers)
    {
        super(dialogSupport, pageControllers);
    }
}
