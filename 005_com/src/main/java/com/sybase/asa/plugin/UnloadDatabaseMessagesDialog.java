/*
 * Shows a modal, resizable progress dialog that can first stop a database and then runs a full or
 * data-only unload on a background SwingWorker, streaming text messages into a read-only area.
 * showDialog builds the controller, and the controller's constructor builds its single page. The
 * page's constructor lays out the panel, loads the close-when-completed preference, and
 * immediately starts the worker and a Swing Timer. Messages from the native helper collect in a
 * shared StringBuilder and reach the text area on every second timer tick and when the worker
 * finishes. The flags _hasCompleted, _wasSuccessful, _wasCancelled and _operation are shared by
 * the worker, the timer and the close path, and decide whether closing cancels the unload and what
 * result the dialog closes with.
 */
package com.sybase.asa.plugin;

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
 * Owns the unload state. Its one page controller is created in the constructor and stored in slot
 * 0 of _pageControllers.
 */
class UnloadDatabaseMessagesDialog extends SQLAnyBaseDialogController {

    /**
     * The worker starts while the controller is being constructed, so the unload is already
     * running before render shows the dialog. Standard buttons are turned off because the page
     * supplies its own Cancel/Close button.
     */
    static boolean showDialog(Window owner, UnloadParameters unloadParameters, boolean dataOnly) {

        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        dialogSupport.setDialogController(new UnloadDatabaseMessagesDialog(dialogSupport, unloadParameters, dataOnly));
        dialogSupport.setTitle(Support.getString(dataOnly ?
                                                "UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATA" :
                                                "UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATABASE"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    private static final byte STOP   = 0;
    private static final byte UNLOAD = 1;

    private static final int PULSE_DELAY = 100; // 100 ms -> 10 pulses/s.
    private static final int PULSES_PER_MSG_FLUSH = 2; // Update message window every 2 pulses => 5 times/s.

    /**
     * Appended verbatim only to the connection string used for stopping the database, not to the
     * unload connection.
     */
    private static final String STR_UNC_CONN_PARM = ";UNC=YES";
    
    /**
     * Written by addMessage and emptied by _flushMessages, so the text area only shows text after
     * a flush.
     */
    private StringBuilder _messagesBuffer = new StringBuilder(65535); // Initial capacity of 64K
    /**
     * Counts timer ticks since the last flush and is reset to 0 when it reaches
     * PULSES_PER_MSG_FLUSH.
     */
    private int _messagesPulseCount;
    
    private UnloadParameters _unloadParameters;
    private boolean _dataOnly;
    private boolean _doStop;
    private UnloadDatabaseWizardNativeHelper _nativeHelper;
    private boolean _hasCompleted;
    private boolean _wasSuccessful;
    private boolean _wasCancelled;
    private UnloadDatabaseMessagesDialogPage _page;
    /**
     * Records which step the worker is in, so finished adds the unload-failure line only when the
     * Throwable came from the unload and not from the stop step.
     */
    private byte _operation;

    private UnloadDatabaseMessagesDialog(SCDialogSupport dialogSupport, UnloadParameters unloadParameters,
                                            boolean dataOnly) {
        super(dialogSupport, new SCPageController[1]);

    
        _unloadParameters = unloadParameters;
        _dataOnly = dataOnly;
        // A stop step is requested whenever a stopDatabase is supplied; the worker runs it before
        // the unload.
        _doStop = _unloadParameters.stopDatabase != null;
        // The helper keeps a reference to this dialog and forwards each native message to
        // addMessage.
        _nativeHelper = new UnloadDatabaseWizardNativeHelper(this, dataOnly);
        _hasCompleted = false;
        _wasSuccessful = false;
        _wasCancelled = false;
        
        // The page constructor starts the worker at once, so the fields the worker reads (_doStop,
        // _unloadParameters, _nativeHelper) must be assigned above this line.
        _pageControllers[0] = _page = new UnloadDatabaseMessagesDialogPage(dialogSupport);
    }
    
    /**
     * Appends one newline-terminated line to the buffer without touching the UI; the text appears
     * on the next flush. It is called by the native helper's messageReceived and by the worker's
     * failure paths.
     */
    void addMessage(String message) {

        _messagesBuffer.append(message);
        _messagesBuffer.append('\n');
    }

    /**
     * Cancels the unload only if the worker has not finished, then saves the checkbox preference,
     * closes with _wasSuccessful as the result and releases resources. It is reached from the
     * Cancel/Close button, from onCancel, and automatically after a successful run when the
     * checkbox is set.
     */
    private void _closeDialog() {
        
        if (!_hasCompleted) {
            _page._cancelUnload();
        }
        
        _page._saveProfileSetting();
        _dialogSupport.closeDialog(_wasSuccessful);
        _dialogSupport.releaseResources();
    }
    

    /**
     * Runs the same close path as the button before the base cancel handling, so closing the
     * window also cancels a running unload and saves the preference.
     */
    @Override
    public boolean onCancel() {
        
        _closeDialog();
        return super.onCancel();
    }

    /**
     * Clears this controller's references to the parameters, helper and page before the base class
     * releases the rest.
     */
    @Override
    public void releaseResources() {
        
        _unloadParameters = null;
        _nativeHelper = null;
        _page = null;
        super.releaseResources();
    }

    /**
     * The single page builds the layout, owns the worker and the pulse timer, and listens for both
     * timer ticks and the Cancel/Close button.
     */
    private class UnloadDatabaseMessagesDialogPage extends SQLAnyBasePageController implements ActionListener {

        private SQLAnyTextArea messagesTextArea = new SQLAnyTextArea();
        private SybLabel statusLabel;
        private SQLAnyPulseLabel pulseLabel;
        private SybCheckBox closeWhenCompletedCheckBox;
        private SybButton cancelCloseButton;
        
        private SwingWorker _worker;
        private Timer _timer;
        
        private SybLabel messagesTextLabel;
        private SybLabel statusTextLabel;
        
        private UnloadDatabaseMessagesDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);
            
            messagesTextArea.setEditable(false);
            messagesTextArea.getScrollPane().setPreferredSize(new Dimension(400, 150));

            messagesTextLabel = new SybLabel(Support.getString("UTILITY_MESSAGES_DLG_LBCM_MESSAGES"));
            messagesTextLabel.setLabelFor(messagesTextArea);
            
            _panel.add(messagesTextLabel,
                       0, 0, 0, 1, 0.0f, 0.0f, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(messagesTextArea.getScrollPane(),
                       0, 1, 0, 1, 1.0f, 1.0f, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
            
            statusTextLabel = new SybLabel(Support.getString("LABC_STATUS"));
            statusLabel = new SybLabel();
            pulseLabel = new SQLAnyPulseLabel();
            _panel.add(statusTextLabel,
                       0, 2, 1, 1, 0.0f, 0.0f, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(statusLabel,
                       1, 2, 1, 1, 0.0f, 0.0f, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(pulseLabel,
                       2, 2, 0, 1, 0.0f, 0.0f, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            closeWhenCompletedCheckBox = new SybCheckBox(Support.getString("UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED"));
            _panel.add(closeWhenCompletedCheckBox,
                       0, 3, 0, 1, 0.0f, 0.0f, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // The button starts as Cancel and is relabeled Close when the worker finishes. Sizing
            // it against a throwaway Close button keeps its width stable across the relabel.
            cancelCloseButton = new SybButton(Support.getString("BTTN_CANCEL"));
            DialogUtils.makeComponentsSameWidth(new SybButton[] {
                cancelCloseButton,
                new SybButton(Support.getString("BTTN_CLOSE"))});
            _panel.add(cancelCloseButton,
                       0, 4, 0, 1, 0.0f, 0.0f, GridBagConstraints.CENTER, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            
            // _init runs before _startWorker so the button listener and the saved checkbox state
            // are in place before the worker can finish and read the checkbox.
            _init();
            _startWorker();
        }

        private void _init() {
            
            // Defaults to false when the profile has no stored value.
            closeWhenCompletedCheckBox.setSelected(
                    Support.getBooleanPreference(Support.getProfile(), "CloseWizMessagesWindow", false));
            
            cancelCloseButton.addActionListener(this);
        }
        
        private void _startWorker() {
            
            // Captured as a final local so the anonymous worker and its runnables can use it.
            final SCDialogSupport dialogSupport = _dialogSupport;
            
            statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENE_WORKING"));
            
            // construct returns null on success or the caught Throwable. Each UI change inside it
            // goes through invokeAndWait, which runs the update on the Swing thread and blocks the
            // worker until it is done.
            _worker = new SwingWorker(Thread.NORM_PRIORITY, false) {
                public Object construct() {
                    
                    try {
                        // Stop step, taken only when a database to stop was given.
                        if (_doStop && _unloadParameters.stopDatabase != null) {
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    statusLabel.setText(Support.getString("UNLOAD_MESSAGES_DLG_SENE_STOPPING_DATABASE"));
                                }
                            });
                            
                            // Set before any stop work, so an exception here is reported without
                            // the unload-failure line.
                            _operation = STOP;
                            
                            ASAConnectionInfo connectionInfo = new ASAConnectionInfo();
                            connectionInfo.userid = _unloadParameters.userId;
                            connectionInfo.password = _unloadParameters.password;
                            connectionInfo.serverName = _unloadParameters.stopDatabase.getServer().getName();
                            connectionInfo.databaseName = _unloadParameters.stopDatabase.getName();
                            // An empty key is treated like no key and is left out of the
                            // connection info.
                            if (_unloadParameters.encryptionKey != null && _unloadParameters.encryptionKey.length() > 0) {
                                connectionInfo.databaseKey = _unloadParameters.encryptionKey;
                            }
                            final String connectionString = connectionInfo.getConnectionString() + STR_UNC_CONN_PARM;
                            // Read before the stop so the later UI update can choose between
                            // disconnecting and refreshing the server.
                            final boolean wasConnected = _unloadParameters.stopDatabase.isConnected();
                            // A false result only adds a message and flushes it; the worker still
                            // goes on to the unload.
                            if (!ASAConnect.stopDatabase(connectionString)) {
                                final String databaseName = connectionInfo.databaseName;
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {
                                        addMessage(MessageText.format(Support.getString("UNLOAD_MESSAGES_DLG_ERRM_STOP_DATABASE_FAILED"), new Object[] {databaseName}));
                                        _flushMessages();
                                    }
                                });
                            }
                            
                            // Update UI: disconnect if the user was previously connected, otherwise refresh the server.
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    if (wasConnected) {
                                        Support.disconnect(dialogSupport.getJDialog(), _unloadParameters.stopDatabase, true);
                                    }
                                    else {
                                        // The lookup can return null, in which case the refresh is
                                        // skipped.
                                        ServerBO serverBO = Support.getProviderBO().findServerBO(_unloadParameters.stopDatabase.getServer().getName());
                                        if (serverBO != null) {
                                        	serverBO.refresh();
                                        }
                                    }
                                }
                            });
                        }

                        SwingUtilities.invokeAndWait(new Runnable() {
                            public void run() {
                                statusLabel.setText(Support.getString("UNLOAD_MESSAGES_DLG_SENE_UNLOADING"));
                            }
                        });
                        
                        // From here on, a Throwable counts as an unload failure.
                        _operation = UNLOAD;
                        // Blocks this worker thread until the native unload returns; failures
                        // arrive as exceptions caught below.
                        _nativeHelper.unloadDatabase(_unloadParameters);

                        return null;
                    }
                    catch (Throwable t) {
                        // Any Throwable, including Errors, becomes the worker's result instead of
                        // propagating, so finished can report it.
                        return t;
                    }
                }

                // Called once construct has returned. A cancelled run returns at once, leaving the
                // timer, which _cancelUnload already stopped, and the Cancel label as they are.
                public void finished() {
                    
                    if (_wasCancelled) {
                        return;
                    }
                    
                    // get returns construct's value: null for success, or the Throwable.
                    Throwable t = (Throwable)get();

                    _timer.stop();
                    pulseLabel.clear();
                    if (t == null) {
                        _wasSuccessful = true;
                        _flushMessages();
                        statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_COMPLETED"));
                    }
                    else {

                        // Falls back to toString when the exception has no message text.
                        String msg = t.getMessage();
                        addMessage(msg != null ? msg : t.toString());

                        // For example, a failure while stopping leaves _operation at STOP, so only
                        // the exception text is shown. A failure in unloadDatabase adds a second
                        // line naming the database, or the database file for a file-based unload.
                        switch (_operation) {
                            case STOP:
                                break;
                            case UNLOAD:
                                addMessage(MessageText.format(Support.getString(_dataOnly ? "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATA_FAILED" :
                                                                                            "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED"),
                                            new Object[] {_unloadParameters.isConnectedDatabase ? _unloadParameters.database.getName() :
                                                                                    _unloadParameters.databaseFileName}));
                                break;
                        }

                        _flushMessages();
                        statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_FAILED"));
                    }

                    // Set after the result is shown, so a later close does not try to cancel an
                    // unload that has finished.
                    _hasCompleted = true;
                    
                    cancelCloseButton.setText(Support.getString("BTTN_CLOSE"));
                    // Makes Enter activate the Close button.
                    dialogSupport.getJDialog().getRootPane().setDefaultButton(cancelCloseButton);
                    
                    // The dialog closes automatically only on success; a failed run stays open so
                    // its messages can be read.
                    if (_wasSuccessful && closeWhenCompletedCheckBox.isSelected()) {
                        _closeDialog();
                    }
                }
            };

            _worker.start();

            // Started after the worker. It ticks every PULSE_DELAY ms and delivers each tick to
            // actionPerformed with the timer as source.
            _timer = new Timer(PULSE_DELAY, this);
            _timer.start();
        }
        
        /**
         * Advances the pulse image on each tick and flushes on every second tick: ticks 1 and 2
         * flush at 2 and reset the count to 0. Any exception from the update is swallowed.
         */
        private void _updateMessageDialog() {
            
            try {
                _messagesPulseCount++;
                
                pulseLabel.nextImage();
                
                if (_messagesPulseCount == PULSES_PER_MSG_FLUSH) {
                    _flushMessages();
                    _messagesPulseCount = 0;
                }
            }
            catch (Throwable t) {}
        }
        
        /**
         * Moves all buffered text into the area and empties the buffer, so no text is appended
         * twice.
         */
        private void _flushMessages() {
            messagesTextArea.append(_messagesBuffer.toString());
            _messagesBuffer.setLength(0);
        }
        
        /**
         * Stored under the same key that _init reads, so the choice carries over to the next time
         * the dialog opens.
         */
        private void _saveProfileSetting() {
            
            Support.setBooleanPreference(Support.getProfile(), "CloseWizMessagesWindow", closeWhenCompletedCheckBox.isSelected());
        }
        
        /**
         * Stops the timer and, for a connected database, drops the named connection the unload
         * uses. Setting _wasCancelled makes finished skip its updates.
         */
        private void _cancelUnload() {
            
            _timer.stop();
            if (_unloadParameters.isConnectedDatabase) {
                Support.dropNamedConnection(_unloadParameters.database, _unloadParameters.connectionName);
            }
            _wasCancelled = true;
        }
        
        @Override
        public void releaseResources() {
            
            cancelCloseButton.removeActionListener(this);
            _worker = null;
            super.releaseResources();
        }
        
        /**
         * One listener serves both the timer and the button, telling them apart by event source.
         */
        public void actionPerformed(ActionEvent e) {
            
            Object source = e.getSource();
            
            if (source == _timer) {
                _updateMessageDialog();
            } else if (source == cancelCloseButton) {
                _closeDialog();
            }
        }
    }
}
