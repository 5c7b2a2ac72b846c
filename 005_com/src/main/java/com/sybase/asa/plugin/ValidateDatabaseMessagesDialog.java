/*
 * Runs a database validation on a background worker and streams its messages and progress into a
 * read-only text area inside a modal dialog. showDialog builds the controller, and its single page
 * registers itself both as the message listener on the database connection and as the utility
 * listener passed to validate. The page then starts the worker and a 100 ms timer that animates
 * the pulse label. Worker callbacks post text and percentages to the event thread, and finished()
 * reports success or failure and turns Cancel into Close. Closing cancels an unfinished run, saves
 * the close-when-completed preference and releases the dialog.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAUtilityListener;
import com.sybase.asa.Database;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageEvent;
import com.sybase.sqlanywhere.util.MessageListener;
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

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

class ValidateDatabaseMessagesDialog extends SQLAnyBaseDialogController {

    static boolean showDialog(Window p_parent, Database p_database,
        byte p_pageValidationType, byte p_tableValidationType) {

        // create dialog from support
        SCDialogSupport l_support = Support.createDialogSupport(p_parent);

        // create dialog controller
        ValidateDatabaseMessagesDialog l_controller = new ValidateDatabaseMessagesDialog(l_support,
                p_database, p_pageValidationType, p_tableValidationType);

        // set dialog properties
        l_support.setDialogController(l_controller);
        l_support.setTitle(Support.getString("VALIDATE_MESSAGES_DLG_WINT"));
        l_support.setResizable(true);
        // Standard buttons are off because the page adds its own single Cancel/Close button.
        l_support.setStandardButtons(false);
        l_support.setModal(true);

        // show dialog
        return l_support.render();
    }

    /**
     * Appended after every message so that each message ends on its own line in the text area.
     */
    private static final String NEWLINE = "\n";
    
    private ValidateDatabaseMessagesDialog(SCDialogSupport p_dialogSupport,
        Database p_database, byte p_pageValidationType,
        byte p_tableValidationType) {

        // The one-slot array is filled at the end of the constructor, after the fields are set,
        // because the page constructor reads _database and both validation types at once when it
        // starts the worker.
        super(p_dialogSupport, new SCPageController[1]);

        _database = p_database;
        _pageValidationType = p_pageValidationType;
        _tableValidationType = p_tableValidationType;

        _hasCompleted = false;
        _wasSuccessful = false;
        _wasCancelled = false;

        // set page controllers
        _pageControllers[0] = _page = new ValidateDatabaseMessagesDialogPage(p_dialogSupport);
    }

    /**
     * Routes a dialog-level cancel through the same path as the button, so the preference is saved
     * and any running validation is cancelled.
     */
    public boolean cancel() {
        _closeDialog();
        return true;
    }

    /**
     * _cancel runs only while validation is unfinished. After finished() sets _hasCompleted, a
     * click on Close just saves the preference and closes with _wasSuccessful as the result.
     */
    private void _closeDialog() {
        if(!_hasCompleted) _page._cancel();
        _page._saveProfileSetting();
        _dialogSupport.closeDialog(_wasSuccessful);
        _dialogSupport.releaseResources();
    }

    public void releaseResources() {
        _database = null;
        _page = null;

        super.releaseResources();
    }

    private Database _database;
    private byte _pageValidationType;
    private byte _tableValidationType;
    /**
     * _hasCompleted is set by finished() on success and on failure, _wasSuccessful only when the
     * worker returned no exception, and _wasCancelled only by _cancel.
     */
    private boolean _hasCompleted;
    private boolean _wasSuccessful;
    private boolean _wasCancelled;
    private ValidateDatabaseMessagesDialogPage _page;

    private class ValidateDatabaseMessagesDialogPage extends SQLAnyBasePageController
        implements ASAUtilityListener, MessageListener, ActionListener {

        private ValidateDatabaseMessagesDialogPage(SCDialogSupport p_dialogSupport) {
            super(p_dialogSupport);

            messagesTextArea.setEditable(false);
            messagesTextArea.getScrollPane().setPreferredSize(new Dimension(350, 100));

            messagesTextLabel = new SybLabel(Support.getString("UTILITY_MESSAGES_DLG_LBCM_MESSAGES"));
            messagesTextLabel.setLabelFor(messagesTextArea);

            // GridBag layout: a gridwidth of 0 is GridBagConstraints.REMAINDER. Rows run label,
            // text area (weights 1.0, so it takes all extra space), progress bar, status row,
            // checkbox and button.
            _panel.add(messagesTextLabel, 0, 0, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(messagesTextArea.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);

            statusProgressBar = new JProgressBar();
            statusProgressBar.setStringPainted(true);
            statusTextLabel = new SybLabel(Support.getString("LABC_STATUS"));
            statusLabel = new SybLabel();
            pulseLabel = new SQLAnyPulseLabel();

            _panel.add(statusProgressBar, 0, 2, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(statusTextLabel, 0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(statusLabel, 1, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(pulseLabel, 2, 3, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            closeWhenCompletedCheckBox = new SybCheckBox(Support.getString("UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED"));

            _panel.add(closeWhenCompletedCheckBox, 0, 4, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            cancelCloseButton = new SybButton(Support.getString("BTTN_CANCEL"));
            // The second button is made only for this width matching and is never added to the
            // panel. Its text is the label the real button takes in finished().
            DialogUtils.makeComponentsSameWidth(new SybButton[] {
                cancelCloseButton,
                new SybButton(Support.getString("BTTN_CLOSE"))});

            _panel.add(cancelCloseButton, 0, 5, 0, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // The listener must be registered before the worker starts so that early server
            // messages are not lost.
            _init();
            _startWorker();
        }

        private void _init() {
            closeWhenCompletedCheckBox.setSelected(Support.getBooleanPreference(
                Support.getProfile(), "CloseWizMessagesWindow", false));

            cancelCloseButton.addActionListener(this);
            _database.getSAConnection().addMessageListener(this);
        }

        private void _startWorker() {
            // Copied into a final local so the anonymous worker's finished() can use it.
            final SCDialogSupport l_dialogSupport = _dialogSupport;

            statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENE_WORKING"));

            _worker = new SwingWorker(1, false) {
                public Object construct() {
                    try {

                        // Database message logging is off for the whole run and is turned back on
                        // in finally, even when validate throws.
                        Support.enableDBMessageLogging(false);
                        _database.validate(ValidateDatabaseMessagesDialogPage.this,
                            _pageValidationType, _tableValidationType);

                    } catch(Throwable p_exception) {
                        // The failure is returned rather than thrown, so finished() reads it
                        // through get(). A null result means success.
                        return p_exception;
                    } finally {
                        Support.enableDBMessageLogging(true);    
                    }

                    return null;
                }

                public void finished() {
                    // After a cancel, finished() returns at once and leaves the labels, the
                    // listener registration and _hasCompleted unchanged.
                    if(_wasCancelled) return;

                    _database.getSAConnection().removeMessageListener(ValidateDatabaseMessagesDialogPage.this);

                    Throwable l_throwable = (Throwable)get();

                    _timer.stop();
                    pulseLabel.clear();

                    if (l_throwable == null) {
                        _wasSuccessful = true;
                        statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_COMPLETED"));
                    } else {
                        String l_message = l_throwable.getMessage();

                        // Falls back to toString() when the exception carries no message text.
                        _addMessage((l_message != null) ? l_message : l_throwable.toString());
                        _addMessage(MessageText.format(Support.getString("VALIDATE_MESSAGES_DLG_ERRM_VALIDATE_FAILED"),
                            new Object[] {_database.getName()} ));
    
                        statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_FAILED"));
                    }

                    _hasCompleted = true;
                    cancelCloseButton.setText(Support.getString("BTTN_CLOSE"));

                    // Making Close the default button lets Enter close the finished dialog.
                    l_dialogSupport.getJDialog().getRootPane().setDefaultButton(
                        cancelCloseButton);

                    // The dialog closes by itself only after a successful run with the checkbox
                    // ticked. A failed run stays open so the error can be read.
                    if(_wasSuccessful && closeWhenCompletedCheckBox.isSelected())
                        _closeDialog();
                }
            };

            _worker.start();

            // The page is also the timer's listener. actionPerformed tells timer ticks from button
            // clicks by the event source.
            _timer = new Timer(100, this);
            _timer.start();
        }

        /**
         * Can be called from the worker thread, so the append is queued onto the Swing event
         * thread. Any exception there is swallowed, for instance after the dialog is gone.
         */
        private void _addMessage(final String p_message) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    try {
                        messagesTextArea.append(p_message);
                        messagesTextArea.append(NEWLINE);
                    } catch(Throwable p_exception) {
                    }
                }
            });
        }

        /**
         * The same event-thread hand-off as _addMessage. The bar value and its text both come from
         * p_percent, e.g. 40 sets value 40 and puts 40 into the percentage format.
         */
        private void _updateProgressBar(final int p_percent) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    try {
                        statusProgressBar.setValue(p_percent);
                        statusProgressBar.setString(MessageText.format(Support.getString("LABL_PERCENTAGE"),
                            new Object[] {String.valueOf(p_percent)}));
                    } catch(Throwable exception) {
                    }
                }
            });
        }

        private void _updatePulseLabel() {
            try {
                pulseLabel.nextImage();
            } catch(Throwable exception) {
            }
        }

        private void _saveProfileSetting() {
            Support.setBooleanPreference(Support.getProfile(), "CloseWizMessagesWindow",
                closeWhenCompletedCheckBox.isSelected());
        }

        /**
         * Stops the pulse animation, asks the database to cancel the running statement and raises
         * the flag that each later listener callback returns and that finished() checks.
         */
        private synchronized void _cancel() {
            _timer.stop();
            _database.cancelCurrentStatement();
            _wasCancelled = true;
        }

        public void releaseResources() {
            cancelCloseButton.removeActionListener(this);
            _worker = null;
            
            super.releaseResources();
        }

        /**
         * Types 0 and 1 show fixed phase texts, types 2 and 3 put p_message into a table or
         * materialized-view text, and any other type shows p_message unchanged. After a cancel it
         * returns true.
         */
        public boolean messageReceived(byte p_type, String p_message) {
            switch(p_type) {
            case 0:
                _addMessage(Support.getString("VALIDATE_MESSAGES_DLG_INFO_VALIDATING_DATABASE_PAGES"));
    	        break;
                
            case 1:
                _addMessage(Support.getString("VALIDATE_MESSAGES_DLG_INFO_VALIDATING_CHECKSUMS"));
    	        break;
                
            case 2:
                _addMessage(MessageText.format(Support.getString("VALIDATE_MESSAGES_DLG_INFO_VALIDATING_TABLE"),
                    new Object[] {p_message}));
    	        break;
                
            case 3:
                _addMessage(MessageText.format(Support.getString("VALIDATE_MESSAGES_DLG_INFO_VALIDATING_MATVIEW"),
                    new Object[] {p_message}));
    	        break;
                
            default:
                _addMessage(p_message);
    	        break;
            }

            return _wasCancelled;
        }

        /**
         * Each percentage is shown on the progress bar. The return value is the cancel flag, as in
         * messageReceived.
         */
        public boolean percentCompleted(int p_percent) {
            _updateProgressBar(p_percent);
            return _wasCancelled;
        }

        /**
         * Connection messages of any type except -1 are appended and reported as handled with
         * true. Type -1 is ignored and returns false.
         */
        public boolean messageReceived(MessageEvent p_messageEvent) {
            boolean l_result = false;

            if(p_messageEvent.getType() != -1) {
                _addMessage(p_messageEvent.getMessage());
                l_result = true;
            }

            return l_result;
        }

        /**
         * Timer ticks advance the pulse image. Clicks on the button close the dialog whether it
         * reads Cancel or Close.
         */
        public void actionPerformed(ActionEvent p_actionEvent) {
            Object l_source = p_actionEvent.getSource();

            if(l_source == _timer) _updatePulseLabel();
            else if(l_source == cancelCloseButton) _closeDialog();
        }

        /**
         * Created at declaration rather than in the constructor because the constructor body
         * configures it and lays it out first.
         */
        private SQLAnyTextArea messagesTextArea = new SQLAnyTextArea();
        private JProgressBar statusProgressBar;
        private SybLabel statusLabel;
        private SQLAnyPulseLabel pulseLabel;
        private SybCheckBox closeWhenCompletedCheckBox;
        private SybButton cancelCloseButton;
        private SybLabel messagesTextLabel;
        private SybLabel statusTextLabel;
        private SwingWorker _worker;
        private Timer _timer;
    }
}
