package com.sybase.central;

/**
 * A dialog service for quick wizards.
 */
public interface SCDialogSupport3 extends SCDialogSupport2 {

    /**
     * Builds the list of quick wizard pages again.
     */
    void refreshQuickWizardPageList();
}
