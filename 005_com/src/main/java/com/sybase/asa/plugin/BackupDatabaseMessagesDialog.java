/*
 * Runs a database backup on a background worker inside a modal dialog and shows its progress and
 * result. showDialog builds the controller, and the controller's constructor creates the single
 * page. The page lays out its widgets, then starts the worker and a 100 ms timer that animates the
 * pulse label. When the worker finishes, the page records success or failure, relabels Cancel as
 * Close and may close the dialog itself; closing earlier cancels the running statement. The outer
 * fields _hasCompleted, _wasSuccessful and _wasCancelled are shared with the page to coordinate
 * these paths.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPulseLabel;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.DialogUtils;
import com.sybase.util.SwingWorker;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Owns the backup parameters and the completion flags; the inner page reads and writes them
 * directly.
 */
class BackupDatabaseMessagesDialog extends SQLAnyBaseDialogController {
    private Database _database;
    private boolean _toDisk;
    private String _archiveName;
    private boolean _isAttended;
    private String _comment;
    // true if task is complete (either successfully or not)
    private boolean _hasCompleted;
    // true if task was complete successfully
    private boolean _wasSuccessful;
    // true if user canceled task before it was completed
    private boolean _wasCancelled;
    /**
     * Needed by _closeDialog to cancel the worker and save the checkbox preference.
     */
    private BackupDatabaseMessagesDialogPage _page;

    /**
     * Returns whatever render returns; _closeDialog passes _wasSuccessful to closeDialog when the
     * dialog ends.
     */
    static boolean showDialog(Window parentWindow,
                              Database database,
                              boolean toDisk,
                              String archiveName,
                              boolean isAttended,
                              String comment) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parentWindow);
        dialogSupport.setDialogController(new BackupDatabaseMessagesDialog(dialogSupport, database, toDisk, archiveName, isAttended, comment));
        dialogSupport.setTitle(Support.getString("BACKUP_MESSAGES_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);    // controller has own Cancel/Close button
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    private BackupDatabaseMessagesDialog(SCDialogSupport dialogSupport,
                                         Database database,
                                         boolean toDisk,
                                         String archiveName,
                                         boolean isAttended,
                                         String comment) {
        // One empty slot, filled below with the only page.
        super(dialogSupport, new SCPageController[1]);

        _database = database;
        _toDisk = toDisk;
        _archiveName = archiveName;
        _isAttended = isAttended;
        _comment = comment;
        _hasCompleted = false;
        _wasSuccessful = false;
        _wasCancelled = false;

        // The backup parameters must be assigned before this line, because the page constructor
        // starts the worker that reads them.
        _pageControllers[0] = _page = new BackupDatabaseMessagesDialogPage(dialogSupport);
    }

    // closes the dialog, cancelling the backup if it has not completed
    public boolean cancel() {
        _closeDialog();
        return true;
    }

    /**
     * Reached from cancel, from the Cancel/Close button and from the worker's finished callback
     * when auto-close applies.
     */
    private void _closeDialog() {
        // Cancel the backup operation if it has not completed
        if (!_hasCompleted) {
            _page._cancel();
        }
        // The checkbox state is stored on every close path, so the next dialog opens with the same
        // choice.
        _page._saveProfileSetting();
        _dialogSupport.closeDialog(_wasSuccessful);
        _dialogSupport.releaseResources();
    }

    /**
     * Drops references so the dialog can be collected; a cancelled worker's finished callback
     * returns before touching any of these.
     */
    public void releaseResources() {
        _database = null;
        _archiveName = null;
        _comment = null;
        _page = null;

        super.releaseResources();
    }

    // The controller for this dialog's only panel
    private class BackupDatabaseMessagesDialogPage extends SQLAnyBasePageController implements ActionListener {
        private SwingWorker _worker;
        private Timer _timer;
        private SQLAnyTextArea messagesTextArea;
        private SybLabel statusLabel;
        private SQLAnyPulseLabel pulseLabel;
        private SybCheckBox closeWhenCompletedCheckBox;
        private SybButton cancelCloseButton;
        private SybLabel messagesTextLabel;
        private SybLabel statusTextLabel;

        private BackupDatabaseMessagesDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);
            messagesTextArea = new SQLAnyTextArea();
            messagesTextArea.setEditable(false);
            messagesTextArea.getScrollPane().setPreferredSize(new Dimension(350, 100));
            messagesTextLabel = new SybLabel(Support.getString("UTILITY_MESSAGES_DLG_LBCM_MESSAGES"));
            messagesTextLabel.setLabelFor(messagesTextArea);
            _panel.add(messagesTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(messagesTextArea.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            statusTextLabel = new SybLabel(Support.getString("LABC_STATUS"));
            statusLabel = new SybLabel();
            pulseLabel = new SQLAnyPulseLabel();
            _panel.add(statusTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(statusLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(pulseLabel, 2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            closeWhenCompletedCheckBox = new SybCheckBox(Support.getString("UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED"));
            _panel.add(closeWhenCompletedCheckBox, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            cancelCloseButton = new SybButton(Support.getString("BTTN_CANCEL"));
            // The Close button exists only so both labels get a shared width, letting
            // cancelCloseButton keep its size when relabelled; it is never added to the panel.
            SybButton buttons [] = { cancelCloseButton, new SybButton(Support.getString("BTTN_CLOSE")) };
            DialogUtils.makeComponentsSameWidth(buttons);
            _panel.add(cancelCloseButton, 0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Listener wiring and preference loading happen before the worker starts, so the
            // button works as soon as the backup begins.
            _init();
            _startWorker();
        }

        private void _init() {
            // Stored under the key CloseWizMessagesWindow, defaulting to unchecked when absent.
            closeWhenCompletedCheckBox.setSelected(Support.getBooleanPreference(Support.getProfile(),
                                                                                "CloseWizMessagesWindow",
                                                                                false));
            cancelCloseButton.addActionListener(this);
        }

        private void _startWorker() {
            // Captured as a final local so the anonymous worker can reach the dialog's root pane.
            final SCDialogSupport dialogSupport = _dialogSupport;
            statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENE_WORKING"));

            _worker = new SwingWorker(1, false) {
                    public Object construct() {
                        try {
                            // Message logging is turned off for the duration of the backup and
                            // restored in the finally block, whether the backup succeeds or
                            // throws.
                            Support.enableDBMessageLogging(false);
                            _database.backup(_toDisk, _archiveName, _isAttended, _comment);
                        } catch (Throwable th) {
                            // A failure is returned, not thrown, so finished can read it through
                            // get(); null means success.
                            return th;
                        } finally {
                            Support.enableDBMessageLogging(true);
                        }
                        return null;
                    }

                    public void finished() {
                        // After a cancel the status, buttons and messages are left untouched;
                        // _cancel has already stopped the timer.
                        if (_wasCancelled) {
                            return;
                        }

                        Throwable th = (Throwable)get();
                        _timer.stop();
                        pulseLabel.clear();
                        if (th == null) {
                            _wasSuccessful = true;
                            statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_COMPLETED"));
                        } else {
                            // show any error messages
                            String message = th.getMessage();
                            // Falls back to toString when the exception has no message, so a bare
                            // exception still prints its class name rather than nothing.
                            messagesTextArea.append(message != null ? message : th.toString());
                            // Adds a second line naming the database, built from the formatted
                            // resource string.
                            messagesTextArea.append('\n' + MessageText.format(Support.getString("BACKUP_MESSAGES_DLG_ERRM_BACKUP_FAILED"),
                                                                              new Object [] { _database.getName() }));
                            statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_FAILED"));
                        }
                        // Set only after the status is shown, so a later close no longer calls
                        // _cancel.
                        _hasCompleted = true;

                        // change cancel button to close button and make default
                        cancelCloseButton.setText(Support.getString("BTTN_CLOSE"));
                        // Making Close the default button lets Enter dismiss the finished dialog.
                        dialogSupport.getJDialog().getRootPane().setDefaultButton(cancelCloseButton);

                        // Only a successful run closes automatically; after a failure the dialog
                        // stays open so the error text can be read.
                        if (_wasSuccessful && closeWhenCompletedCheckBox.isSelected()) {
                            _closeDialog();
                        }
                    }
                };
            _worker.start();

            // The page itself is the timer's listener; actionPerformed tells ticks apart from
            // button clicks by the event source.
            _timer = new Timer(100, this);
            _timer.start();
        }

        /**
         * Advances the pulse animation one frame per timer tick; any exception is ignored so a
         * drawing problem cannot stop the timer.
         */
        private void _updatePulseLabel() {
            try {
                pulseLabel.nextImage();
            } catch (Throwable e) {
            }
        }

        /**
         * Writes the checkbox state back to the same preference key read in _init.
         */
        private void _saveProfileSetting() {
            Support.setBooleanPreference(Support.getProfile(),
                                         "CloseWizMessagesWindow",
                                         closeWhenCompletedCheckBox.isSelected());
        }

        /**
         * Stops the animation, asks the database to cancel the running statement, then sets the
         * flag that makes finished skip all its updates.
         */
        private synchronized void _cancel() {
            _timer.stop();
            _database.cancelCurrentStatement();
            _wasCancelled = true;
        }

        /**
         * Unhooks the button so it no longer calls back into this released page.
         */
        public void releaseResources() {
            cancelCloseButton.removeActionListener(this);
            _worker = null;
            super.releaseResources();
        }

        /**
         * Receives both timer ticks and button clicks; a click closes the dialog, cancelling the
         * backup first if it has not finished.
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if (source == _timer) {
                _updatePulseLabel();
            } else if (source == cancelCloseButton) {
                _closeDialog();
            }
        }
    }
}
