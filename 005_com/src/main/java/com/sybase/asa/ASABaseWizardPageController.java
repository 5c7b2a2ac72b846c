/*
 * Gives this package's wizard page controllers three constructors that pass their arguments
 * unchanged to SQLAnyBaseWizardPageController. The class is abstract, so each page must subclass
 * it.
 */
package com.sybase.asa;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * The controller of a wizard page.
 */
public abstract class ASABaseWizardPageController extends SQLAnyBaseWizardPageController
{
    /**
     * Describes the page by its icon, name and description.
     */
    public ASABaseWizardPageController( SCDialogSupport dialogSupport, Icon pageIcon, String pageName,
                                        String pageDescription )
    {
        super( dialogSupport, pageIcon, pageName, pageDescription );
    }

    /**
     * Builds the page around a panel the caller has already made.
     */
    public ASABaseWizardPageController( SCDialogSupport dialogSupport, JPanel panel )
    {
        super( dialogSupport, panel );
    }

    /**
     * As above, with proceedButtonMask passed on as given.
     */
    public ASABaseWizardPageController( SCDialogSupport dialogSupport, JPanel panel, int proceedButtonMask )
    {
        super( dialogSupport, panel, proceedButtonMask );
    }
}
