package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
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

import javax.swing.JScrollPane;
import javax.swing.Timer;

/**
 * Modal dialog that translates a transaction log on a background worker and shows the messages of
 * the translation. It has a single page, and that page starts the work from its own constructor.
 */
class TranslateLogFileMessagesDialog extends SQLAnyBaseDialogController
{
    private class TranslateLogFileMessagesDialogPage extends SQLAnyBasePageController
                                                     implements ActionListener
    {
        public void
        releaseResources()
        {
            // Detaches the page so the button no longer reaches it after release.
            cancelCloseButton.removeActionListener(this);
            _worker = null;
            super.releaseResources();
        }

        public void
        actionPerformed(ActionEvent e)
        {
            Object        source = e.getSource();

            // The timer and the button both report here; events from any other source are ignored.
            if (source == _timer)
                _updateMessageDialog();
            else if (source == cancelCloseButton)
                _closeDialog();
        }

        private TranslateLogFileMessagesDialogPage(SCDialogSupport dga)
        {
            super(dga);

            messagesTextArea = new SQLAnyTextArea();
            messagesTextArea.setEditable(false);

            JScrollPane    scrollPane = messagesTextArea.getScrollPane();

            // Sizes the scroll pane rather than the text area, so long output scrolls.
            scrollPane.setPreferredSize(new Dimension(400, 150));
        
            messagesTextLabel = new SybLabel(Support.getString("UTILITY_MESSAGES_DLG_LBCM_MESSAGES"));
            messagesTextLabel.setLabelFor(messagesTextArea);

            _panel.add(messagesTextLabel, 0, 0, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);       
            _panel.add(messagesTextArea.getScrollPane(), 0, 1, 0, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            statusTextLabel = new SybLabel(Support.getString("LABC_STATUS"));
            statusLabel = new SybLabel();
            pulseLabel = new SQLAnyPulseLabel();

            _panel.add(statusTextLabel, 0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);       
            _panel.add(statusLabel, 1, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);       
            _panel.add(pulseLabel, 2, 2, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            closeWhenCompletedCheckBox = new SybCheckBox(Support.getString("UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED"));
            _panel.add(closeWhenCompletedCheckBox, 0, 3, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            cancelCloseButton = new SybButton(Support.getString("BTTN_CANCEL"));

            // The Close button here is never added to the panel. It only sizes cancelCloseButton
            // to fit either label, since finished() switches its text to Close.
            SybButton[] buttons = { 
                cancelCloseButton,
                new SybButton(Support.getString("BTTN_CLOSE"))
            };
            DialogUtils.makeComponentsSameWidth(buttons);

            _panel.add(cancelCloseButton, 0, 4, 0, 1, 0.0D, 0.0D, GridBagConstraints.CENTER, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
            _startWorker();
        }

        private void
        _init()
        {
            // Read before the worker starts, so finished() sees the stored checkbox state.
            boolean     closeWindow = Support.getBooleanPreference(Support.getProfile(), "CloseWizMessagesWindow", false);

            closeWhenCompletedCheckBox.setSelected(closeWindow);
            cancelCloseButton.addActionListener(this);
        }

        private void
        _startWorker()
        {
            final SCDialogSupport   dga = _dialogSupport;

            statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENE_WORKING"));
            // construct() runs the translation off the event thread. Any Throwable is returned instead
            // of thrown, so finished() reads null as success and anything else as failure.
            _worker = new SwingWorker(5, false)
            {
                public Object
                construct()
                {
                    Object        returnObject;

                    // do utility
                    try
                    {
                        _nativeHelper.translateLogFile(_translateParameters);
                        returnObject = null;
                    }
                    catch (Throwable e)
                    {
                        returnObject = e;
                    }

                    return returnObject;
                }
                
                public void
                finished()
                {   
                    // After a cancel the timer is already stopped and the dialog closed, so a late
                    // result must not touch either.
                    if (_wasCancelled)
                        return;
                
                    Object        result = get();
                    boolean        completed = result == null;

                    _timer.stop();
                    pulseLabel.clear();

                    if (completed)
                    {
                        _wasSuccessful = true;
                        _flushMessages();
                        statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_COMPLETED"));
                    }
                    else
                    {
                        // Something failed
                        Throwable     e = (Throwable)result;
                        String        message = e.getMessage();

                        // Some throwables carry no message; toString() still gives at least the
                        // class name.
                        if (message == null)
                            message = e.toString();

                        addMessage(message);
                        _flushMessages();
                        statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENT_FAILED"));
                    }

                    // Set before the possible _closeDialog below, so closing does not try to
                    // cancel a translation that has already ended.
                    _hasCompleted = true;
                    cancelCloseButton.setText(Support.getString("BTTN_CLOSE"));
                    dga.getJDialog().getRootPane().setDefaultButton(cancelCloseButton);

                    // Close the dialog if there were no errors
                    if (_wasSuccessful && closeWhenCompletedCheckBox.isSelected())
                        _closeDialog();
                }
            };
            _worker.start();

            //
            // Start a timer to update the status panel
            //
            _timer = new Timer(PULSE_DELAY, this);
            _timer.start();
        }

        /**
         * Update the status message
         */  
        private void
        _updateMessageDialog()
        {
            // A failure during a tick is discarded, and the timer keeps firing.
            try
            {
                // With PULSE_DELAY 100 and PULSES_PER_MSG_FLUSH 2, the pulse image advances every
                // 100 ms and buffered messages reach the text area about every 200 ms.
                _messagesPulseCount += 1;
                pulseLabel.nextImage();
                if (_messagesPulseCount == PULSES_PER_MSG_FLUSH)
                {
                    _flushMessages();
                    _messagesPulseCount = 0;
                }
            }
            catch (Throwable e)
            {
            }
        }

        private void
        _flushMessages()
        {
            // Moves the buffered text into the text area and empties the buffer.
            messagesTextArea.append(_messagesBuffer.toString());
            _messagesBuffer.setLength(0);
        }

        private void
        _saveProfileSetting()
        {
            // Stored under the same key _init reads, so the choice carries over to the next
            // translation.
            Support.setBooleanPreference(Support.getProfile(), "CloseWizMessagesWindow", closeWhenCompletedCheckBox.isSelected());
        }

        /**
         * The translation runs in the native library and cannot be interrupted, so cancelling
         * stops showing its progress and leaves its result unused.
         */
        private void
        _cancelTranslate()
        {
            _timer.stop();

            // Makes finished() return early when the worker's result arrives after a cancel.
            _wasCancelled = true;
        }

        private SQLAnyTextArea                        messagesTextArea;
        private SybLabel                        statusLabel;
        private SQLAnyPulseLabel                    pulseLabel;
        private SybCheckBox                    closeWhenCompletedCheckBox;
        private SybButton                    cancelCloseButton;
        private SybLabel                        messagesTextLabel;
        private SybLabel                        statusTextLabel;
        private SwingWorker                        _worker;
        private Timer                        _timer;
    }

    //
    // constructor
    //
    private TranslateLogFileMessagesDialog(SCDialogSupport dga, TranslateParameters translateParms)
    {
        // One page slot, filled with the page at the end of this constructor.
        super(dga, new SCPageController[1]);

        _translateParameters            = translateParms;
        _nativeHelper                = new TranslateLogFileWizardNativeHelper(this);
        // Starting capacity of 65535 characters; the builder grows past it if needed.
        _messagesBuffer                = new StringBuilder(65535);
        _hasCompleted                = false;
        _wasSuccessful                = false;
        _wasCancelled                = false;
        // Creating the page starts the translation. Every field the worker or finished() reads
        // (_nativeHelper, _translateParameters, buffer, flags) must be set before this line.
        _page                        = new TranslateLogFileMessagesDialogPage(dga);
        _pageControllers[0]            = _page;
    }

    /**
     * Render the message dialog
     */
    static boolean
    showDialog(Window w, TranslateParameters translateParms)
    {
        SCDialogSupport             dga;
        TranslateLogFileMessagesDialog        controller;

        // Create the dialog support
        dga = Support.createDialogSupport(w);

        // Configure it
        controller = new TranslateLogFileMessagesDialog(dga, translateParms);
        dga.setDialogController(controller);
        dga.setTitle(Support.getString("TRANSLATE_MESSAGES_DLG_WINT"));
        dga.setResizable(true);
        dga.setStandardButtons(false);
        dga.setModal(true);

        // Returns whatever render() yields; _closeDialog passes _wasSuccessful to closeDialog.
        return dga.render();
    }

    void
    addMessage(String message)
    {
        // Called for each message from the translation. The text waits in the buffer until the next
        // flush, with every message ending in a newline.
        _messagesBuffer.append(message);
        _messagesBuffer.append('\n');
    }

    /**
     * Close the dialog and release all resources
     */
    private void
    _closeDialog()
    {
        // A running translation is cancelled first. Once it has completed, closing only saves the
        // preference and closes.
        if (!_hasCompleted)
            _page._cancelTranslate();
        _page._saveProfileSetting();
        _dialogSupport.closeDialog(_wasSuccessful);
        _dialogSupport.releaseResources();
    }

    public boolean
    onCancel()
    {
        _closeDialog();

        // Closing the window also goes through _closeDialog, so closing mid-translation cancels it.
        return super.onCancel();
    }

    public void
    releaseResources()
    {
        _translateParameters            = null;
        _nativeHelper                = null;
        _page                        = null;
        super.releaseResources();
    }

    private TranslateParameters        _translateParameters;
    private TranslateLogFileWizardNativeHelper    _nativeHelper;
    private TranslateLogFileMessagesDialogPage    _page;
    private boolean                _hasCompleted;
    private boolean                _wasSuccessful;
    private boolean                _wasCancelled;
    private StringBuilder                _messagesBuffer;
    private int                _messagesPulseCount;

    // Pulse delay in milliseconds
    private static final int            PULSE_DELAY                    = 100;

    /**
     * Messages are flushed on every second timer tick.
     */
    private static final int            PULSES_PER_MSG_FLUSH            = 2;

}
