package com.sybase.sqlanywhere.plugin;

import com.sybase.central.DefaultSCDialogController2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import javax.swing.JDialog;

/**
 * The controller of a plain dialog of the plug-ins: it holds the pages the
 * dialog shows and whether the dialog is already on screen, which the pages
 * use to size and focus it only when it first appears.
 */
public class SQLAnyBaseDialogController extends DefaultSCDialogController2 {

    /** The dialog type of a plain dialog. */
    public static final int DIALOG = 0;

    /** The dialog type of a wizard. */
    public static final int WIZARD = 1;

    /** The dialog type of a property sheet. */
    public static final int PROPERTY_SHEET = 2;

    /** Whether the dialog has been shown. */
    private boolean _isShowing = false;

    /**
     * Constructs the controller of a plain dialog with the given pages; the
     * subclass fills the array.
     */
    public SQLAnyBaseDialogController(SCDialogSupport dialogSupport,
            SCPageController[] pageControllers) {
        this(dialogSupport, pageControllers, DIALOG);
    }

    /**
     * Constructs the controller of a dialog of the given type.
     */
    protected SQLAnyBaseDialogController(SCDialogSupport dialogSupport,
            SCPageController[] pageControllers, int dialogType) {
        super(dialogSupport, pageControllers, dialogType);
    }

    /**
     * Returns true once a page of the dialog has been activated on screen.
     */
    public boolean isShowing() {
        return _isShowing;
    }

    public void setShowing(boolean isShowing) {
        _isShowing = isShowing;
    }

    /**
     * Returns the dialog, or null after releaseResources.
     */
    public JDialog getJDialog() {
        return _dialogSupport == null ? null : _dialogSupport.getJDialog();
    }
}
