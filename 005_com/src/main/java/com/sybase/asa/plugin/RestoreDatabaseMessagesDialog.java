/*
 * Runs a database restore from an archive on a background worker while a modal dialog shows
 * progress, then lets the user close the dialog or closes it automatically. The restore starts as
 * soon as the single page is constructed, so it is already running when showDialog renders the
 * dialog. The controller and its page share the flags _hasCompleted, _wasSuccessful and
 * _wasCancelled and the _statement marker. The worker sets _statement and the outcome, the cancel
 * path reads _statement and sets _wasCancelled, and _closeDialog checks _hasCompleted to decide
 * whether to cancel first. A 100 ms Swing timer animates a pulse label until the worker finishes
 * or the dialog is cancelled.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAUtils;
import com.sybase.asa.MessageText;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.util.SwingWorker;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Statement;

import javax.swing.Timer;

/**
 * Controller for a one-page modal dialog without the standard buttons; the nested page does the
 * restore work and all UI updates.
 */
class RestoreDatabaseMessagesDialog extends ASADialogController {

    // receives the server from the containing dialog
    Server _server;

    // receives the archive name from the containing dialog
    String _archiveName;

    // receives the database filename from the containing dialog
    String _databaseFileName;

    // state of the restore operation
    boolean _hasCompleted;
    /**
     * Set only in the worker's finished step when no throwable came back, and passed to
     * closeDialog when the dialog closes.
     */
    boolean _wasSuccessful;
    /**
     * Set by _cancel; once true, the worker's finished step returns without touching the UI.
     */
    boolean _wasCancelled;

    private RestoreDatabaseMessagesDialogPage _page;
    /**
     * Set by the worker before restoreDatabase and only tested for null here, as a sign that there
     * is a statement the server can cancel.
     */
    Statement _statement;

    /**
     * Builds the controller, which starts the restore, configures a resizable modal dialog and
     * returns the result of render().
     */
    static boolean showDialog(
        Window parent,
        Server server,
        String archiveName,
        String databaseFileName) {

        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        RestoreDatabaseMessagesDialog controller =
            new RestoreDatabaseMessagesDialog(
                dialogSupport,
                server,
                archiveName,
                databaseFileName);

        dialogSupport.setDialogController(controller);
        dialogSupport.setTitle(
            Support.getString("RESTORE_MESSAGES_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * Create this restore dialog controller
     */
    RestoreDatabaseMessagesDialog(
        SCDialogSupport dialogSupport,
        Server server,
        String archiveName,
        String databaseFileName) {

        // super constructor sets up dialog support class
        super(dialogSupport, new SCPageController[1]); // one page only

        // initialize member variables with passed information
        _server = server;
        _archiveName = archiveName;
        _databaseFileName = databaseFileName;

        _hasCompleted = false;
        _wasSuccessful = false;
        _wasCancelled = false;

        // add first page (only one page will be displayed)
        // create the dialog page too
        _pageControllers[0] = _page =
                                  new RestoreDatabaseMessagesDialogPage(
                this,
                dialogSupport,
                new RestoreDatabaseMessagesDialogPageGO());
    }

    /**
     * Cancels the dialog
     */
    public boolean cancel() {
        _closeDialog();
        return true;
    }

    /**
     * Shared close path for the Cancel/Close button, cancel() and auto-close. If the restore is
     * still running it is cancelled first, so the finished step will not update a closing dialog.
     * The close-when-completed preference is saved on every close, and the dialog closes with the
     * success flag before its resources are released.
     */
    final void _closeDialog() {
        if (!_hasCompleted) {
            _page._cancel();
        }

        _page._saveProfileSetting();
        _dialogSupport.closeDialog(_wasSuccessful);
        _dialogSupport.releaseResources();
    }

    /**
     * Release dialog resources
     */
    public void releaseResources() {
        _server = null;
        _archiveName = null;
        _databaseFileName = null;

        _page = null;
        _statement = null;

        super.releaseResources();
    }

    static class RestoreDatabaseMessagesDialogPage
            extends ASAPageController
            implements ActionListener {

        final RestoreDatabaseMessagesDialog dialog;

        RestoreDatabaseMessagesDialogPageGO _go;

        private SwingWorker _worker;
        Timer _timer;

        /**
         * Initializes the dialog page
         */
        RestoreDatabaseMessagesDialogPage(
            RestoreDatabaseMessagesDialog dialog,
            SCDialogSupport dialogSupport,
            RestoreDatabaseMessagesDialogPageGO go) {

            super(dialogSupport, go);
            this.dialog = dialog;

            _go = go;

            // Initialises the checkbox and button listener, then starts the restore at once; no
            // separate start call is needed after the dialog is shown.
            _init();
            _startWorker();
        }

        private void _init() {
            // The checkbox is unchecked when the preference is absent; the same key is written
            // back by _saveProfileSetting.
            _go.closeWhenCompletedCheckBox.setSelected(
                ASAUtils.getBooleanPreference(Support.getProfile(),
                    "CloseWizMessagesWindow", false));

            _go.cancelCloseButton.addActionListener(this);
        }

        private void _startWorker() {
            final SCDialogSupport dialogSupport = _dialogSupport;

            // initialize the GUI with general and not yet updated information
            _go.statusLabel.setText(
                Support.getString("UTILITY_MESSAGES_DLG_SENE_WORKING"));

            _worker = new SwingWorker(
                    1,
                false) {

                    public final Object construct() {
                        try {
                            try {
                                // DB message logging is off for the duration of the restore and is
                                // turned back on in the finally block, whether the restore
                                // succeeds or throws.
                                Support.enableDBMessageLogging(false);
                                // Recorded before the restore so _cancel can tell a statement is
                                // in progress.
                                dialog._statement =
                                    dialog._server.createStatement();

                                // perform the restore
                                dialog._server.restoreDatabase(
                                    dialog._archiveName, dialog._databaseFileName);
                            } catch (Throwable th) {
                                // Errors are returned rather than thrown, so finished() receives
                                // them through get(); a null result means success.
                                return th;
                            }
                        } finally {
                            Support.enableDBMessageLogging(true);
                        }

                        // success
                        return null;
                    }

                    public final void finished() {
                        // After a cancel the dialog is already closing, so the outcome is ignored.
                        if (dialog._wasCancelled) {
                            return;
                        }

                        // check for errors that may have occurred during
                        // the operation
                        Throwable th = (Throwable)get();

                        // stop pulse label
                        _timer.stop();
                        _go.pulseLabel.clear();

                        // operation completed without errors
                        if (th == null) {
                            dialog._wasSuccessful = true;
                            _go.statusLabel.setText(
                                Support.getString("UTILITY_MESSAGES_DLG_SENT_COMPLETED"));
                        }

                        // operation completed with errors
                        else {
                            // Uses the exception message, falling back to toString() when the
                            // message is null.
                            String errmsg = th.getMessage();

                            // at least display the error message first
                            _go.messagesTextArea.append(
                                errmsg != null ? errmsg : th.toString());

                            // display an additional message indicating
                            // that the restore of the archive failed
                            _go.messagesTextArea.append('\n' +
                                new MessageText(Support.getString("RESTORE_MESSAGES_DLG_ERRM_RESTORE_FAILED"),
                                    dialog._archiveName).toString());

                            _go.statusLabel.setText(
                                Support.getString("UTILITY_MESSAGES_DLG_SENT_FAILED"));
                        }

                        //
                        // update status and close controls to enable the user
                        // to force completion of the dialog
                        //
                        dialog._hasCompleted = true;
                        // Marking completion makes a later close skip _cancel; the button now
                        // reads Close and becomes the default button, so Enter closes the dialog.
                        _go.cancelCloseButton.setText(
                            Support.getString("BTTN_CLOSE"));
                        dialogSupport.getJDialog().getRootPane().setDefaultButton(
                            _go.cancelCloseButton);

                        //
                        // if the operation completed successfully and the
                        // close control has been checked, then
                        // close the dialog automatically
                        //
                        if (dialog._wasSuccessful &&
                            _go.closeWhenCompletedCheckBox.isSelected()) {
                            // Closes automatically only after success with the checkbox ticked; a
                            // failure keeps the dialog open so the error messages can be read.
                            dialog._closeDialog();
                        }
                    }
                };

            _worker.start();

            // The pulse timer fires every 100 ms into actionPerformed and is stopped in finished()
            // or _cancel().
            _timer = new Timer(100, this);
            _timer.start();
        }

        private void _updatePulseLabel() {
            try {
                // Any error from advancing the animation is swallowed so that a timer tick never
                // throws.
                _go.pulseLabel.nextImage();
            } catch (Throwable th) {
            }
        }

        final void _saveProfileSetting() {
            ASAUtils.setBooleanPreference(Support.getProfile(),
                "CloseWizMessagesWindow",
                _go.closeWhenCompletedCheckBox.isSelected());
        }

        /**
         * Stops the pulse, asks the server to cancel the running statement when one was created,
         * and flags the dialog as cancelled. A failing cancel request is ignored, and _statement
         * is cleared so a second call sends no second cancel.
         */
        final synchronized void _cancel() {
            _timer.stop();

            // only one statement is created
            if (dialog._statement != null) {
                try {
                    dialog._server.cancelCurrentStatement();
                } catch (Throwable ignoreCancel) {
                }

                dialog._statement = null;
            }

            dialog._wasCancelled = true;
        }

        /**
         * Release sub component resources
         */
        public void releaseResources() {
            // The listener is removed before _go is cleared, since _go is needed to reach the
            // button.
            _go.cancelCloseButton.removeActionListener(this);

            _go = null;
            _worker = null;

            super.releaseResources();
        }

        // === ActionListener Methods ======================================= //

        public void actionPerformed(ActionEvent event) {
            Object source = event.getSource();

            // One listener serves both the pulse timer and the Cancel/Close button, and the event
            // source decides which action runs.
            if (source == _timer) {
                _updatePulseLabel();
            } else if (source == _go.cancelCloseButton) {
                dialog._closeDialog();
            }
        }
    }
}
