package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 * The controller of a wizard of the plug-ins; its pages are
 * SQLAnyBaseWizardPageControllers, which verify and deploy themselves when
 * the user moves on or finishes.
 */
public class SQLAnyBaseWizardDialogController extends SQLAnyBaseDialogController {

    public SQLAnyBaseWizardDialogController(SCDialogSupport dialogSupport,
            SCPageController[] pageControllers) {
        super(dialogSupport, pageControllers, WIZARD);
    }

    /**
     * Does the work of the wizard once every page has deployed itself.
     * This implementation has nothing to do.
     *
     * @return false to keep the wizard open
     */
    public boolean deploy() {
        return true;
    }

    public boolean onWizardFinish() {
        return deploy() && super.onWizardFinish();
    }
}
