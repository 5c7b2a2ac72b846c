package com.sybase.asa.plugin;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.NativeSupport;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SwingWorker;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Implements the "Copy File" dialog that is shown while copying a file to or
 * from a "Windows CE" device.
 */
class CeCopyDialog extends SQLAnyBaseDialogController {
    // ========================================================================
    // Constants
    // ========================================================================

    // Basic status constants - shared with native code - DO NOT MODIFY!
    private static final int ERROR_COPY_SUCCESS = 0;
    /**
     * Each non-zero code selects its own message in the worker's finished(); any code outside 0 to
     * 7 gets the generic message.
     */
    private static final int ERROR_COPY_NO_SOURCE = 1;
    private static final int ERROR_COPY_DEST_EXISTS = 2;
    private static final int ERROR_COPY_READ = 3;
    private static final int ERROR_COPY_WRITE = 4;
    private static final int ERROR_COPY_GENERIC = 5;
    private static final int ERROR_COPY_CANCELLED = 6;
    private static final int ERROR_COPY_NO_SPACE = 7;

    // ========================================================================
    // Instance Variables
    // ========================================================================

    /**
     * Name of the source file to copy.
     */
    private String _sourceFileName;

    /**
     * Name of the destination file to copy to.
     */
    private String _destFileName;

    /**
     * The native helper object - needed so that the native side can report
     * the progress of the copy.
     */
    private CeCopyDialogNativeHelper _nativeHelper;

    /**
     * The progress bar used to show the status of the copy. Access via
     * updateProgressBar()
     */
    private JProgressBar _copyProgressBar;

    // ========================================================================
    // Constructors
    // ========================================================================

    /**
     * Creates a new CeCopyDialog controller for copying the given file.
     * 
     * @param dialogSupport
     *            the dialog support the page controllers use to communicate
     *            with the dialog window
     * @param sourceFileName
     *            name of file to copy
     * @param destFileName
     *            name of destination file to copy to
     */
    private CeCopyDialog(SCDialogSupport dialogSupport, String sourceFileName, String destFileName) {
        // One page only; the slot is filled last in this constructor.
        super(dialogSupport, new SCPageController[1]);

        _sourceFileName = sourceFileName;
        _destFileName = destFileName;
        // The helper keeps a reference back to this dialog, so progress reports from the native
        // copy reach updateProgressBar.
        _nativeHelper = new CeCopyDialogNativeHelper(this);
        // This must stay last. The page constructor reads the file names and the native helper,
        // then starts the copy at once, so those fields must already be set.
        _pageControllers[0] = new CeCopyDialogPage(dialogSupport);
    }

    // ========================================================================
    // Static methods
    // ========================================================================

    /**
     * Shows a "Copy File" dialog box and returns true if a method is called
     * that causes the dialog box to close with a "true" parameter.
     * 
     * @param owner
     *            the parent window of the dialog box
     * @param sourceFileName
     *            name of file to copy
     * @param destFileName
     *            name of destination file to copy to
     * @return false if the user cancelled or the copy failed, true if
     *         successful
     */
    static boolean showDialog(Window owner, String sourceFileName, String destFileName) {
        // create the page controllers and add them to the dialog controller
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        // Building the controller already starts the copy worker, before render is called.
        SCDialogController dialogController = new CeCopyDialog(dialogSupport, sourceFileName, destFileName);
        dialogSupport.setDialogController(dialogController);

        // show the dialog and return the result
        dialogSupport.setTitle(Support.getString("CE_COPY_DLG_WINT"));
        dialogSupport.setResizable(false);
        // No standard buttons. The page's own Cancel button is the only button, and it stops the
        // copy.
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);
        // Blocks until the dialog closes. The result is true only when the worker reports
        // ERROR_COPY_SUCCESS.
        return dialogSupport.render();
    }

    // ========================================================================
    // Instance Methods
    // ========================================================================

    /**
     * Called from native code through the native helper.
     * 
     * Updates the progress bar with the current percentage completed.
     */
    void updateProgressBar(final int value) {
        // This is reached from the native copy thread, so the component change is posted to the
        // Swing event thread. For example, 42 sets the bar to 42 and shows "42%".
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    // releaseResources sets _copyProgressBar to null, so an update queued before
                    // the close can find null here.
                    _copyProgressBar.setValue(value);
                    _copyProgressBar.setString(String.valueOf(value) + '%');
                } catch (NullPointerException npe) { // the dialog may already
                                                     // have been released; not
                                                     // much we can do.
                }
            }
        });
    }

    /**
     * Overrides releaseResources to get rid of references to the native helper
     * and other stuff that could cause leaks.
     */
    public void releaseResources() {
        // Drops the references to the helper and the bar. Progress posted after this point is
        // swallowed by the catch in updateProgressBar.
        _sourceFileName = null;
        _destFileName = null;
        _nativeHelper = null;
        _copyProgressBar = null;
        super.releaseResources();
    }

    // ========================================================================
    // Inner Classes
    // ========================================================================

    /**
     * A page controller for the Copy Files dialog.
     * <p>
     * Because the copy functions are synchronous (i.e. they do not return until
     * each file has been copied or an error has occurred) a SwingWorker is set
     * off to run the copy. When the worker finishes, the copy has finished,
     * regardless of success or failure.
     * <p>
     * The interface is made slightly better using the SwingWorker since the
     * progress bar gets updated at regular intervals.
     * 
     * @see com.sybase.util.SwingWorker
     */
    private class CeCopyDialogPage extends SQLAnyBasePageController implements ActionListener {

        // ================================================================
        // Instance Variables
        // ================================================================

        /**
         * SwingWorker for starting the copy function.
         */
        private SwingWorker _worker;

        // Labels for the copy dialog
        private SybLabel fromFileNameLabel;
        private SybLabel toFileNameLabel;
        private SybButton cancelButton;
        private SybLabel copyIconLabel = new SybLabel(SQLAnyImageLoader.getImageIcon("windowsce", 1002));
        private SybLabel fromTextLabel;
        private SybLabel toTextLabel;

        // ================================================================
        // Constructors
        // ================================================================

        private CeCopyDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);

            // Create the components
            _panel.add(copyIconLabel, 0, 0, 1, 2, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            fromTextLabel = new SybLabel(Support.getString("LABC_FROM"));
            fromFileNameLabel = new SybLabel();
            _panel.add(fromTextLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // A grid width of 0 equals GridBagConstraints.REMAINDER, so the file name takes the
            // rest of the row.
            _panel.add(fromFileNameLabel, 2, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            toTextLabel = new SybLabel(Support.getString("LABC_TO"));
            toFileNameLabel = new SybLabel();
            _panel.add(toTextLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(toFileNameLabel, 2, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // Set the width of the progress bar to 300 since that looks a
            // little better
            _copyProgressBar = new JProgressBar();
            _copyProgressBar.setStringPainted(true);
            // Only the width is fixed. The height is the panel's preferred height at this point,
            // which covers the icon and the two label rows added above.
            _copyProgressBar.setPreferredSize(new Dimension(300, _panel.getPreferredSize().height));
            // Weight 1.0 with HORIZONTAL fill makes the bar stretch across the whole dialog width.
            _panel.add(_copyProgressBar, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            cancelButton = new SybButton(Support.getString("BTTN_CANCEL"));
            _panel.add(cancelButton, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // initialize the page based on the initial values specified in the
            // constructor
            _init();

            // start the thread that does the actual copying
            _startWorker();
        }

        // ================================================================
        // Instance Methods
        // ================================================================

        /**
         * Initializes the contents of text fields, etc. For example, it fills
         * the text fields with the names of the copy files.
         */
        private void _init() {
            // static info
            fromFileNameLabel.setText(_sourceFileName);
            toFileNameLabel.setText(_destFileName);

            // for closing the dialog if cancel is pressed
            cancelButton.addActionListener(this);
        }

        /**
         * Start the Worker thread that contains the actual Copy function.
         */
        private void _startWorker() {
            // construct() blocks in native code for the whole copy. finished() then reports the
            // outcome and always closes the dialog, passing true only on ERROR_COPY_SUCCESS.
            _worker = new SwingWorker(1, false) {
                // Written by construct() and read by finished(). It is -1 only when the native
                // call threw, and that path never looks at it.
                int status;

                public Object construct() {
                    try {
                        // Blocks until the copy ends. Progress arrives meanwhile through
                        // _nativeHelper.
                        status = NativeSupport.ceCopyFile(_nativeHelper, _sourceFileName, _destFileName);
                    } catch (Throwable e) {
                        // JNI failed
                        status = -1;
                        // Returning the throwable makes get() non-null in finished(), which
                        // selects the details-error path.
                        return e;
                    }
                    return null; // ordinary status code will be returned as
                                 // "status", no error occurred
                }

                public void finished() {
                    // Null means the native call returned normally, whatever status it gave.
                    Throwable error = (Throwable) get();

                    if (error == null) {
                        // no exception was thrown. need to handle status code
                        if (status == ERROR_COPY_SUCCESS) { // success!
                            _closeDialog(true);
                        } else { // failed, get the error message based on the
                                 // status code
                            String errm;
                            // Each message names the file on the side that failed: the source for
                            // missing or read errors, the destination for exists, write or space
                            // errors. Generic and cancelled messages take no argument.
                            switch (status) {
                            case ERROR_COPY_NO_SOURCE:
                                errm = MessageText.format(Support.getString("CE_COPY_DLG_ERRM_NO_SOURCE"),
                                        new Object[] { _sourceFileName });
                                break;
                            case ERROR_COPY_DEST_EXISTS:
                                errm = MessageText.format(Support.getString("CE_COPY_DLG_ERRM_DEST_EXISTS"),
                                        new Object[] { _destFileName });
                                break;
                            case ERROR_COPY_READ:
                                errm = MessageText.format(Support.getString("CE_COPY_DLG_ERRM_READ"),
                                        new Object[] { _sourceFileName });
                                break;
                            case ERROR_COPY_WRITE:
                                errm = MessageText.format(Support.getString("CE_COPY_DLG_ERRM_WRITE"),
                                        new Object[] { _destFileName });
                                break;
                            case ERROR_COPY_GENERIC:
                                errm = Support.getString("CE_COPY_DLG_ERRM_GENERIC");
                                break;
                            case ERROR_COPY_CANCELLED:
                                errm = Support.getString("CE_COPY_DLG_ERRM_CANCELLED");
                                break;
                            case ERROR_COPY_NO_SPACE:
                                errm = MessageText.format(Support.getString("CE_COPY_DLG_ERRM_NO_SPACE"),
                                        new Object[] { _destFileName });
                                break;
                            default: // unknown error! warn with some text
                                errm = Support.getString("CE_COPY_DLG_ERRM_GENERIC");
                            }
                            // The error is shown, with this dialog as parent, before the dialog
                            // closes.
                            Support.showError(getJDialog(), errm);
                            _closeDialog(false);
                        }
                    } else {
                        // JNI failed.
                        Support.showDetailsError(getJDialog(), error, Support.getString("CE_COPY_DLG_ERRM_GENERIC"));
                        _closeDialog(false);
                    }
                }
            };

            _worker.start();
        }

        /**
         * When the cancel key is pressed, a cancel copy message is sent to the
         * Copy thread, and the dialog is closed. This may not cancel the copy
         * immediately.
         */
        private void _cancelCopy() {
            // Interrupting the worker does not stop the native call, so the copy is also cancelled
            // natively. As the page comment says, this may not take effect immediately.
            _interruptWorker();

            try {
                // An UnsatisfiedLinkError is ignored so the dialog still closes when the native
                // entry point is not available.
                NativeSupport.ceCancelCopyFile();
            } catch (UnsatisfiedLinkError ule) {
                // ignore
            }
            // Closes with false, so showDialog returns false.
            _closeDialog(false);
        }

        /**
         * If the dialog is closed, then interrupt the worker thread just in
         * case it hasn't already closed. If we have permission and a thread is
         * running, then stop it.
         */
        private void _interruptWorker() {
            try {
                // _worker is always set by the constructor, so no null check is needed. A
                // SecurityException from a refused interrupt is ignored.
                if (_worker.isAlive()) {
                    _worker.interrupt();
                }
            } catch (SecurityException se) {
                // ignore
            }
        }

        /**
         * Closes the dialog and releases its resources.
         * 
         * @param retVal
         *            whether or not copy succeeded
         */
        private void _closeDialog(boolean retVal) {
            // The result is handed to closeDialog before the dialog's resources are released.
            _dialogSupport.closeDialog(retVal);
            _dialogSupport.releaseResources();
        }

        // ================================================================
        // Overridden Methods
        // ================================================================

        /**
         * Sets the default button to the Cancel button.
         */
        public void onInitDialog() {
            super.onInitDialog();

            // With Cancel as the default button, pressing Enter cancels the copy.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(cancelButton);
        }

        /**
         * When the cancel key is pressed, a cancel copy message is sent to the
         * Copy thread, and the dialog is closed. This may not cancel the copy
         * immediately.
         */
        public boolean onCancel() {
            // A cancel from the dialog takes the same path as the Cancel button.
            _cancelCopy();
            return super.onCancel();
        }

        /**
         * Removes listeners prior to releasing resources.
         */
        public void releaseResources() {
            // The listener added in _init is removed before the superclass releases the page.
            cancelButton.removeActionListener(this);
            super.releaseResources();
        }

        // ================================================================
        // Interface Methods
        // ================================================================

        /**
         * Cancel button pressed
         */
        public void actionPerformed(ActionEvent ae) {
            // cancelButton is the only component this listener is added to.
            _cancelCopy();
        }
    }
}
