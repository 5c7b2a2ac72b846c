/*
 * Runs a database upgrade inside a modal progress dialog: it can take an image backup into a
 * directory first, then upgrades the database with the chosen jConnect and Java options, and can
 * then stop the database and disconnect. showDialog builds the controller. The controller's single
 * page lays out a message area, a status row and a Cancel/Close button, then starts a background
 * worker and a 100 ms timer that animates the pulse label. The worker and the dialog share the
 * step code and the cancelled, completed and successful flags, and the worker sends each label
 * change through SwingUtilities.invokeAndWait. Once the work ends, finished() reports the outcome,
 * turns the button into Close and may close the dialog by itself.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.logon.ASAConnect;
import com.sybase.asa.logon.ASAConnectionInfo;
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

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Dialog controller that holds the upgrade options and the outcome flags, which the page and its
 * worker read and write.
 */
class UpgradeDatabaseMessagesDialog extends SQLAnyBaseDialogController {
    private Database _database;

    private String _backupDirectory;

    private boolean _installJConnect;

    private boolean _installJava;

    /**
     * Passed unchanged to Database.upgrade together with the two install flags and the remove
     * flag.
     */
    private byte _jdkVersion;

    private boolean _removeJava;

    /**
     * When true, the worker stops the database with UNC=YES after the upgrade and then disconnects
     * from it.
     */
    private boolean _doStop;

    /**
     * Set by finished() once the outcome has been shown; while it is false, _closeDialog treats
     * the work as still running and cancels it.
     */
    private boolean _hasCompleted;

    /**
     * True only when the worker returned no error; closeDialog receives it as the dialog's result.
     */
    private boolean _wasSuccessful;

    /**
     * Set by _cancel; the worker checks it after the backup, and finished() returns at once when
     * it is set.
     */
    private boolean _wasCancelled;

    private UpgradeDatabaseMessagesDialogPage _page;

    /**
     * Step codes stored in _operation, so that a failure can be blamed on the step that was
     * running; STOP has no failure message of its own in finished().
     */
    private static final byte BACKUP = 0;

    private static final byte UPGRADE = 1;

    private static final byte STOP = 2;

    /**
     * Starts as 0, which is BACKUP, until the worker assigns it, so cancel() allows closing before
     * the upgrade step begins.
     */
    private byte _operation;

    /**
     * Appended to the native connection string that is used to stop the database.
     */
    private static final String STR_UNC_CONN_PARM = ";UNC=YES";

    /**
     * Creates the dialog support and installs a new controller. Standard buttons are turned off
     * because the page supplies its own Cancel/Close button. Returns whatever render() returns.
     */
    static boolean showDialog(Window owner, Database database,
            String backupDirectory, boolean installJConnect,
            boolean installJava, byte jdkVersion, boolean removeJava,
            boolean doStop) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

        dialogSupport
                .setDialogController(new UpgradeDatabaseMessagesDialog(
                        dialogSupport, database, backupDirectory,
                        installJConnect, installJava, jdkVersion, removeJava,
                        doStop));
        dialogSupport.setTitle(Support.getString("UPGRADE_MESSAGES_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    private UpgradeDatabaseMessagesDialog(SCDialogSupport dialogSupport,
            Database database, String backupDirectory, boolean installJConnect,
            boolean installJava, byte jdkVersion, boolean removeJava,
            boolean doStop) {
        // One page slot, filled below with the messages page.
        super(dialogSupport, new SCPageController[1]);

        // initialize class variables
        _database = database;
        _backupDirectory = backupDirectory;
        _installJConnect = installJConnect;
        _installJava = installJava;
        _jdkVersion = jdkVersion;
        _removeJava = removeJava;
        _doStop = doStop;
        _hasCompleted = false;
        _wasSuccessful = false;
        _wasCancelled = false;

        // Building the page starts the worker at once, and the worker reads the option fields, so
        // every field must be assigned before this line.
        _page = new UpgradeDatabaseMessagesDialogPage(dialogSupport);
        _pageControllers[0] = _page;
    }

    /**
     * Refuses to close while _operation is UPGRADE, so the dialog stays open. In any other step it
     * closes, and because _hasCompleted is still false the running statement is cancelled first.
     */
    public boolean cancel() {
        if (_operation == UPGRADE)
            return false;
        _closeDialog();
        return true;
    }

    /**
     * Shared by Cancel, Close and auto-close. It cancels unfinished work, stores the checkbox
     * preference, closes with the success flag and then releases resources.
     */
    private void _closeDialog() {
        if (!_hasCompleted)
            _page._cancel();

        _page._saveProfileSetting();
        _dialogSupport.closeDialog(_wasSuccessful);
        _dialogSupport.releaseResources();
    }

    /**
     * Drops references to the database, the directory and the page before the base class releases
     * its own resources.
     */
    public void releaseResources() {
        _database = null;
        _backupDirectory = null;
        _page = null;

        super.releaseResources();
    }

    /**
     * Page that shows progress and messages; it also listens to both the pulse timer and the
     * Cancel/Close button.
     */
    private class UpgradeDatabaseMessagesDialogPage extends
            SQLAnyBasePageController implements ActionListener {

        private SybLabel statusLabel;

        private SQLAnyPulseLabel pulseLabel;

        private com.sybase.util.SwingWorker _worker;

        /**
         * Fires every 100 ms to advance the pulse animation; it is stopped in finished() or in
         * _cancel().
         */
        private javax.swing.Timer _timer;

        private SybButton cancelCloseButton;

        private SybCheckBox closeWhenCompletedCheckBox;

        /**
         * Read-only area that collects error text from the worker and from finished().
         */
        private SQLAnyTextArea messagesTextArea = new SQLAnyTextArea();

        private SybLabel messagesTextLabel;

        private SybLabel statusTextLabel;

        private UpgradeDatabaseMessagesDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);

            messagesTextArea.setEditable(false);
            messagesTextArea.getScrollPane().setPreferredSize(
                    new Dimension(350, 100));

            // Grid rows are filled in order: 0 for the messages label, 1 for the text area, 2 for
            // the status label, status text and pulse, 3 for the checkbox and 4 for the button.
            int row = 0;
            messagesTextLabel = new SybLabel(Support.getString("UTILITY_MESSAGES_DLG_LBCM_MESSAGES"));
            messagesTextLabel.setLabelFor(messagesTextArea);
            _panel.add(messagesTextLabel, 0, row, GridBagConstraints.REMAINDER, 1,
                    0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            row++;
            // Weights of 1.0 and BOTH fill let only the text area grow when the dialog is resized.
            _panel.add(messagesTextArea.getScrollPane(), 0, row,
                    GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            ++row;
            statusTextLabel = new SybLabel((Support
                    .getString("LABC_STATUS")));
            statusLabel = new SybLabel();
            pulseLabel = new SQLAnyPulseLabel();
            _panel.add(statusTextLabel, 0, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(statusLabel, 1, row, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(pulseLabel, 2, row, GridBagConstraints.REMAINDER, 1,
                    0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            ++row;
            closeWhenCompletedCheckBox = new SybCheckBox(Support
                    .getString("UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED"));
            _panel.add(closeWhenCompletedCheckBox, 0, row,
                    GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            ++row;
            cancelCloseButton = new SybButton(Support
                    .getString("BTTN_CANCEL"));
            // Used only to size the Cancel button to the width of a Close button, so the button
            // keeps its width when its text later changes to Close.
            SybButton closeButton = new SybButton(Support
                    .getString("BTTN_CLOSE"));
            DialogUtils.makeComponentsSameWidth(new SybButton[] {
                    cancelCloseButton, closeButton });
            _panel.add(cancelCloseButton, 0, row, GridBagConstraints.REMAINDER,
                    1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // The checkbox and the button listener are set up before the worker starts, because
            // finished() reads the checkbox.
            _init();

            _startWorker();
        }

        private void _init() {
            // Restores the close-when-completed choice from the profile preference, which defaults
            // to false.
            closeWhenCompletedCheckBox.setSelected(Support
                    .getBooleanPreference(Support.getProfile(),
                            "CloseWizMessagesWindow",
                            false));
            cancelCloseButton.addActionListener(this);
        }

        private void _startWorker() {

            String panelHeader = Support.getString("UTILITY_MESSAGES_DLG_SENE_WORKING");
            final SCDialogSupport dialogSupport = _dialogSupport;

            statusLabel.setText(panelHeader);

            _worker = new com.sybase.util.SwingWorker(
                    Thread.MIN_PRIORITY, false) {
                public Object construct() {
                    Object retError = null;
                    try {
                        // Database message logging is off for the whole run; the finally block
                        // turns it back on even when a step throws.
                        Support.enableDBMessageLogging(false);
                        if (_backupDirectory != null) {
                            // Waits until the status text is updated before the long backup call
                            // begins.
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    statusLabel.setText(Support.getString("UPGRADE_MESSAGES_DLG_SENE_BACKING_UP"));
                                }
                            });

                            // The step code is set before each call so that an exception is blamed
                            // on the step that threw it.
                            _operation = BACKUP;
                            _database.imageBackup(_backupDirectory,
                                    (byte) 0, false,
                                    (byte) 0, false);
                            // A cancel during the backup ends the run here and returns null, so
                            // the upgrade is skipped.
                            if (_wasCancelled)
                                return retError;
                        }

                        // UPGRADE step
                        SwingUtilities.invokeAndWait(new Runnable() {
                            public void run() {
                                // The button is disabled for the upgrade, which matches cancel()
                                // refusing to close during UPGRADE.
                                cancelCloseButton.setEnabled(false);
                                statusLabel.setText(Support.getString("UPGRADE_MESSAGES_DLG_SENE_UPGRADING"));
                            }
                        });

                        _operation = UPGRADE;

                        _database.upgrade(_installJConnect, _installJava, _jdkVersion, _removeJava);

                        if (_doStop) {
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    statusLabel.setText(Support.getString("UPGRADE_MESSAGES_DLG_SENE_STOPPING_DATABASE"));
                                }
                            });
                            _operation = STOP;

                            ASAConnectionInfo info = Support.createNativeConnectionInfo(_database);
                            // Falls back to the database's own name when the connection info has
                            // none, so the stop and any failure message both name the database.
                            if (info.databaseName == null || info.databaseName.length() == 0)
                                info.databaseName = _database.getName();

                            // A false result from stopDatabase is only written to the message
                            // area, not raised as an error, so the disconnect below still runs and
                            // the run can count as successful.
                            if (!ASAConnect
                                    .stopDatabase(info.getConnectionString()
                                            + STR_UNC_CONN_PARM)) {
                                final String databaseName = info.databaseName;
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {                                        
                                        messagesTextArea
                                        .append(MessageText
                                                .format(Support.getString("UPGRADE_MESSAGES_DLG_ERRM_STOP_DATABASE_FAILED"),
                                                        new Object[] { databaseName }));
                                        messagesTextArea.append("\n");
                                    }
                                });
                            }

                            // The disconnect runs through invokeAndWait with the dialog window
                            // passed as its parent.
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    Support.disconnect(
                                            dialogSupport.getJDialog(),
                                            _database, true);
                                }

                            });                            
                        }
                    } catch (Throwable e) {
                        // Any Throwable becomes the worker's result instead of propagating;
                        // finished() fetches it with get().
                        retError = e;
                    } finally {
                        Support.enableDBMessageLogging(true);
                    }
                    return retError;
                }

                public void finished() {

                    // After a cancel the dialog is already closing, so nothing is reported.
                    if (_wasCancelled)
                        return; // do nothing

                    // Null means every step succeeded; any other value is the Throwable caught in
                    // construct().
                    Throwable retError = (Throwable) get();
                    _timer.stop();
                    pulseLabel.clear();

                    String tmpStr = null;
                    if (retError == null) {
                        _wasSuccessful = true;
                        tmpStr = Support.getString("UTILITY_MESSAGES_DLG_SENT_COMPLETED");
                        statusLabel.setText(tmpStr);
                    } else {
                        // Uses toString() when the exception has no message, so something is
                        // always printed.
                        tmpStr = retError.getMessage();
                        messagesTextArea.append((tmpStr != null) ? tmpStr
                                : retError.toString());
                        messagesTextArea.append("\n");

                        // A failure in STOP shows only the exception text, because no case matches
                        // it.
                        switch (_operation) {
                        case BACKUP:
                            tmpStr = MessageText.format(Support
                                            .getString("UPGRADE_MESSAGES_DLG_ERRM_BACKUP_FAILED"),
                                    new Object[] { _database
                                            .getName() });
                            messagesTextArea.append(tmpStr);
                            messagesTextArea.append("\n");

                            break;
                        case UPGRADE:
                            tmpStr = MessageText.format(Support
                                            .getString("UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED"),
                                    new Object[] { _database
                                            .getName() });
                            messagesTextArea.append(tmpStr);
                            messagesTextArea.append("\n");

                            break;
                        }

                        tmpStr = Support.getString("UTILITY_MESSAGES_DLG_SENT_FAILED");
                        statusLabel.setText(tmpStr);
                    }

                    // From this point _closeDialog no longer calls _cancel.
                    _hasCompleted = true;

                    cancelCloseButton.setEnabled(true);
                    // The same button now closes the dialog, and it becomes the default button so
                    // that Enter dismisses the dialog.
                    cancelCloseButton.setText(Support.getString("BTTN_CLOSE"));
                    dialogSupport.getJDialog().getRootPane().setDefaultButton(
                            cancelCloseButton);
                    // Auto-close happens only on success, so failure messages stay visible.
                    if (_wasSuccessful
                            && closeWhenCompletedCheckBox.isSelected()) {
                        _closeDialog();
                    }

                }
            };

            _worker.start();
            _timer = new javax.swing.Timer(100, this);
            _timer.start();

        }

        private void _updatePulseLabel() {
            try {
                // Any error from the animation is ignored so that a timer tick never breaks the
                // dialog.
                pulseLabel.nextImage();
            } catch (Throwable e) {
            }
        }

        private void _saveProfileSetting() {
            // Stores the checkbox state under the key that _init reads.
            Support.setBooleanPreference(Support.getProfile(),
                    "CloseWizMessagesWindow",
                    closeWhenCompletedCheckBox.isSelected());
        }

        public void releaseResources() {

            // Unhooks the button before the base class releases the page.
            cancelCloseButton.removeActionListener(this);
            _worker = null;

            super.releaseResources();
        }

        /**
         * One listener serves two sources: timer ticks advance the pulse, and a button press
         * closes the dialog, cancelling the work first if it is still running.
         */
        public void actionPerformed(ActionEvent e) {

            Object source = e.getSource();

            if (source == _timer) {
                _updatePulseLabel();
            } else if (source == cancelCloseButton) {
                _closeDialog();
            }
        }

        /**
         * Stops the animation and cancels the statement the database is running. The flag it sets
         * makes the worker return after the backup and makes finished() do nothing.
         */
        private synchronized void _cancel() {
            _timer.stop();
            _database.cancelCurrentStatement();
            _wasCancelled = true;
        }
    }
}
