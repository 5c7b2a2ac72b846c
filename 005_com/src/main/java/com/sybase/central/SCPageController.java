package com.sybase.central;

import javax.swing.JPanel;

/**
 * Controls one page of a property sheet or wizard.
 */
public interface SCPageController {

    /**
     * Returns the title of the page; may be null.
     */
    String getPageTitle();

    JPanel getJPanel();

    /**
     * Returns the standard buttons enabled and shown for this page.
     */
    int getEnabledStandardButtons();

    boolean isModified();

    void onInitDialog();

    /**
     * Back is pressed; returns false to stay.
     */
    boolean onWizardBack();

    /**
     * Next is pressed; returns the number of the page to go to, or 0 for the next one.
     */
    int onWizardNext();

    boolean onWizardFinish();

    boolean onOk();

    boolean onCancel();

    void onHelp();

    /**
     * The page is about to be shown; returns false to keep it hidden.
     */
    boolean onSetActive();

    /**
     * The page is about to be left; returns false to stay.
     */
    boolean onKillActive();

    void releaseResources();
}
