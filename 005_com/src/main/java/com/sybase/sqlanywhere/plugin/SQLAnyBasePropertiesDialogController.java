package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import javax.swing.JButton;

/**
 * The controller of a property sheet of the plug-ins. Its pages are
 * SQLAnyBasePropertiesPageControllers, which verify and deploy only what
 * was modified. When OK or Apply is pressed and a page was modified, after
 * the pages the controller's deploy() saves the object; it clears the
 * modified state once the save succeeded.
 */
public class SQLAnyBasePropertiesDialogController extends SQLAnyBaseDialogController {

    /** The id of the Apply button. */
    private static final int APPLY = 1 << 2;

    public SQLAnyBasePropertiesDialogController(SCDialogSupport dialogSupport,
            SCPageController[] pageControllers) {
        super(dialogSupport, pageControllers, PROPERTY_SHEET);
    }

    /**
     * Saves the changes the pages made. This implementation has nothing to
     * save and clears the modified state.
     *
     * @return false to keep the dialog open
     */
    public boolean deploy() {
        clearModified();
        return true;
    }

    /**
     * Returns true if a page was modified.
     */
    public boolean isModified() {
        if (_pageControllers == null) {
            return false;
        }
        for (int i = 0; i < _pageControllers.length; i++) {
            if (_pageControllers[i] != null && _pageControllers[i].isModified()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every page unmodified and disables the Apply button.
     */
    public void clearModified() {
        if (_pageControllers != null) {
            for (int i = 0; i < _pageControllers.length; i++) {
                if (_pageControllers[i] instanceof SQLAnyBasePropertiesPageController) {
                    ((SQLAnyBasePropertiesPageController)_pageControllers[i]).setModified(false);
                }
            }
        }
        if (_dialogSupport != null) {
            JButton apply = _dialogSupport.getStandardButtonById(APPLY);
            if (apply != null) {
                apply.setEnabled(false);
            }
        }
    }

    /**
     * Saves a modified object; the dialog closes only if that succeeded.
     */
    public boolean onOk() {
        if (isModified() && !deploy()) {
            return false;
        }
        return super.onOk();
    }

    /**
     * Saves a modified object and keeps the dialog open.
     */
    public void onApply() {
        if (isModified()) {
            deploy();
        }
    }
}
