package com.sybase.central;

/**
 * Controls a property sheet or wizard and its pages.
 */
public interface SCDialogController {

    SCPageController[] getPageControllers();

    /**
     * Returns the dialog type, which also says which standard buttons are shown.
     */
    int getDialogType();

    int getInitialPageNumber();

    /**
     * Cancel is pressed; returns false to keep the dialog open.
     */
    boolean onCancel();

    /**
     * OK is pressed; returns false to keep the dialog open.
     */
    boolean onOk();

    void onApply();

    /**
     * Finish is pressed; returns false to keep the wizard open.
     */
    boolean onWizardFinish();

    void releaseResources();
}
