package com.sybase.asa.plugin;

/**
 * A native helper used to update the progress bar.
 */
class CeCopyDialogNativeHelper {
    // ========================================================================
    // Instance Variables
    // ========================================================================

    /**
     * The controlling CeCopyDialog Dialog. Used to update the progress bar.
     */
    private CeCopyDialog _ceCopyDialog;

    // ========================================================================
    // Constructors
    // ========================================================================

    /**
     * Creates a new CeCopyDialogNativeHelper object to wrap the parent
     * CeCopyDialog.
     * 
     * @param ceCopyDialog
     *            the parent CeCopyDialog
     */
    CeCopyDialogNativeHelper(CeCopyDialog ceCopyDialog) {
        // The dialog is kept so progress can be forwarded. The dialog's releaseResources drops its
        // side of the link.
        _ceCopyDialog = ceCopyDialog;
    }

    // ========================================================================
    // Instance Methods
    // ========================================================================

    /**
     * Called from native code during the copy. Updates the progress bar with
     * the current percentage completed.
     * 
     * @see CeCopyDialog#updateProgressBar
     */
    public void update(int percentCompleted) {
        // Runs on the thread doing the native copy. updateProgressBar only posts the change to the
        // Swing event thread.
        _ceCopyDialog.updateProgressBar(percentCompleted);
    }
}
