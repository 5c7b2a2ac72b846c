package com.sybase.central;

import javax.swing.Icon;

/**
 * A page that can be shown in a quick wizard.
 */
public interface SCPageController2 extends SCPageController {

    String getQuickWizardPageName();

    String getQuickWizardPageDescription();

    Icon getQuickWizardPageIcon();

    String getQuickWizardPageTitleToolTip();

    boolean canQuickWizardPageBeShown();

    /**
     * Tells whether the page holds information that must be given.
     */
    boolean doesQuickWizardPageContainManditoryInformation();
}
