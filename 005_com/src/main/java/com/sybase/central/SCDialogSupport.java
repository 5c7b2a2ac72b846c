package com.sybase.central;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * The viewer's dialog service: builds a property sheet or wizard around a plug-in's pages.
 */
public interface SCDialogSupport {

    void setDialogController(SCDialogController dialogController);

    void setTitle(String title);

    void setModal(boolean modal);

    void setResizable(boolean resizable);

    /**
     * Shows or hides the standard button bar.
     */
    void setStandardButtons(boolean showStandardButtons);

    void setHelpButton(boolean showHelpButton);

    /**
     * Builds and shows the dialog; returns whether it ended with OK or Finish.
     */
    boolean render();

    JDialog getJDialog();

    void closeDialog(boolean okButtonWasPressed);

    void setEnabledStandardButtons(int buttonsSet);

    void setDefaultButtonById(int id);

    JButton getStandardButtonById(int id);

    /**
     * Makes the Finish button act as Next.
     */
    void setFinishAsNext(boolean finishAsNext);

    /**
     * Tells whether a page of the dialog has been modified.
     */
    boolean isModified();

    /**
     * Returns the component held in the named field of the given page object.
     */
    Object getField(Object instance, String fieldName);

    void startWait();

    void endWait();

    void releaseResources();
}
