package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A page controller for property pages.
 * Values are verified and deployed only when the page has been modified.
 *
 *
 */
public abstract class SQLAnyBasePropertiesPageController extends
    SQLAnyBasePageController {


    //
    //             Fields
    //

    /** Whether the contents of this page have been modified. */
    private boolean  _isModified   = false;


    //
    //             Methods
    //

    /**
     * Constructs a SQLAnyBasePropertiesPageController with a new grid bag
     * panel.
     *
     * @param dialogSupport The reference to the SCDialogSupport object.
     * @param title         The title of the dialog.
     */
    public SQLAnyBasePropertiesPageController(
        final SCDialogSupport dialogSupport, final String title) {
        super (dialogSupport, new SQLAnyGridBagPanel(), title);
    }


    /**
     * Constructs a SQLAnyBasePropertiesPageController with the given panel.
     *
     * @param dialogSupport The reference to the SCDialogSupport object.
     * @param page          The panel to display in the Dialog.
     * @param title         The title of the dialog.
     */
    public SQLAnyBasePropertiesPageController(
        final SCDialogSupport dialogSupport, final JPanel page,
        final String title) {
        super(dialogSupport, page, title);
    }


    /**
     * Set the item to modified.
     *
     * @param isModified true if wish to set the item to modified.
     */
    public void setModified(boolean isModified){
        // Passing false clears the flag but leaves Apply enabled. A dialog without an Apply button
        // is tolerated.
        _isModified = isModified;

        if (isModified) {
            JButton applyButton =
                _dialogSupport.getStandardButtonById(APPLY);

            if (applyButton != null) {
                applyButton.setEnabled(true);
            }
        }
    }


    /**
     * Called to invoke the verify method.
     *
     */
    public boolean verify() {
        return true;
    }


    /**
     * Called when the page is deactivated; verifies modified values.
     *
     */
    public boolean onKillActive() {
        // An unmodified page can always be left, because verify is not called for it.
        if (isModified()) {
            boolean verifies = verify();
            return verifies;
        }

        return true;
    }


    /**
     * Called when the OK button on the dialog is pressed.
     *
     */
    @Override
    public boolean onOk() {
        boolean doDispose;

        // An unmodified page skips deploy and lets the dialog close.
        if (isModified()) {
            doDispose = deploy();
        } else {
            doDispose = true;
        }

        return doDispose;
    }


    /**
     * Return true if item has been modified. Otherwise, false.
     *
     * @return true if this item was modified. Otherwise, false.
     */
    public boolean isModified() {
        return _isModified;
    }

}
