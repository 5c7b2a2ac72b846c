/*
 * Runs one or more SQLAnyBaseTask jobs behind a dialog that shows a read-only message log, a
 * percentage progress bar, a status line with an animated pulse icon, and a "close when completed"
 * check box. The outer dialog hands the tasks to its base class and installs an inner page. That
 * page builds the layout, loads the check box state from the profile and starts a 100 ms Swing
 * timer that advances the pulse icon. Progress, status, task-name and message updates are posted
 * with SwingUtilities.invokeLater, so callers on task threads never touch the components directly.
 * The profile and key fields must be set before the page is built, because the page reads them,
 * and close() writes the check box state back under the same key.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPulseLabel;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class SQLAnyTaskMessagesDialog extends SQLAnyBaseTaskDialog {
    /**
     * Appended after every message and task name so each entry sits on its own line of the log.
     */
    private static final String NEWLINE = "\n";
    
    /**
     * The preference key and profile are read once in _init() and written back in close(); both
     * must be assigned before the page constructor runs.
     */
    private final String _closeDialogWhenCompleteProfileKeyName;
    private final SCProfile _profile;
    
    /**
     * The page is one ActionListener for two sources, the pulse timer and the cancel/close button,
     * so actionPerformed tells them apart by event source.
     */
    private class SQLAnyTaskMessagesDialogPage extends 
            SQLAnyBaseTaskDialogPage implements ActionListener {
        
        private Timer _timer;
        
        private SybButton cancelCloseButton;
        private SybCheckBox closeWhenCompletedCheckBox;
        private SQLAnyTextArea messagesTextArea;
        private SybLabel messagesTextLabel = new SybLabel(SQLAnySupport
                        .getString("TASKDIALOG_MESSAGES_DLG_LBCM_MESSAGES"));
        private SQLAnyPulseLabel pulseLabel;
        private SybLabel statusLabel;
        private JProgressBar statusProgressBar;
        private SybLabel statusTextLabel;
        private SybLabel taskLabel;
        private SybLabel taskTextLabel;

        private SQLAnyTaskMessagesDialogPage(SCDialogSupport dialogSupport) {
            
            super(dialogSupport);

            messagesTextArea = new SQLAnyTextArea();
            messagesTextLabel.setLabelFor(messagesTextArea);
            messagesTextArea.setEditable(false);
            // The size is set on the scroll pane rather than the text area so the log scrolls
            // inside a fixed 350x100 area and does not grow with its text.
            messagesTextArea.getScrollPane().setPreferredSize(new Dimension(350, 100));

            statusProgressBar = new JProgressBar();
            statusProgressBar.setStringPainted(true);

            // The task row exists only for several tasks; otherwise taskLabel and taskTextLabel
            // stay null, so each later use repeats the same numTasks() > 1 test.
            if (SQLAnyTaskMessagesDialog.this.numTasks() > 1) {
                taskTextLabel = new SybLabel(SQLAnySupport.getString("LABC_TASK"));
                taskLabel = new SybLabel();
            }

            statusTextLabel = new SybLabel(SQLAnySupport.getString("LABC_STATUS"));
            statusLabel = new SybLabel();
            pulseLabel = new SQLAnyPulseLabel();
            closeWhenCompletedCheckBox = new SybCheckBox(SQLAnySupport.getString(
                                "TASKDIALOG_MESSAGES_CHKB_CLOSE_WHEN_COMPLETED"));
            cancelCloseButton = new SybButton(SQLAnySupport.getString("BTTN_CANCEL"));

            // The Close button passed here is never added to the panel; it is only measured with
            // Cancel so the one real button can fit both labels that finish() switches between.
            DialogUtils.makeComponentsSameWidth(new JComponent[] { cancelCloseButton,
                            new SybButton(SQLAnySupport.getString("BTTN_CLOSE")) });

            _panel.add(messagesTextLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(messagesTextArea.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0,
                            GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS,
                            0, 0);
            _panel.add(statusProgressBar, 0, 2, 0, 1, 1.0, 0, GridBagConstraints.WEST,
                            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // With a single task, grid row 3 stays empty and the status row keeps row 4.
            if (SQLAnyTaskMessagesDialog.this.numTasks() > 1) {
                _panel.add(taskTextLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
                _panel.add(taskLabel, 1, 3, 0, 1, 1.0, 0, GridBagConstraints.WEST,
                                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            }

            _panel.add(statusTextLabel, 0, 4, 1, 1, 0, 0, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(statusLabel, 1, 4, 1, 1, 1.0, 0, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(pulseLabel, 2, 4, 0, 1, 0, 0, GridBagConstraints.EAST,
                            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(closeWhenCompletedCheckBox, 0, 5, 0, 1, 0, 0,
                            GridBagConstraints.WEST, GridBagConstraints.NONE,
                            SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(cancelCloseButton, 0, 6, 0, 1, 0, 0, GridBagConstraints.CENTER,
                            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            // _init() runs before start(), so the check box value and the button listener are in
            // place before the timer and the base start() run.
            _init();

            start();
        }

        public void actionPerformed(ActionEvent e) {

            Object source = e.getSource();
            // A timer tick only advances the pulse icon; the button closes the outer dialog
            // whether it currently reads Cancel or Close.
            if (source == _timer) {
                _tick();
            } else if (source == cancelCloseButton) {
                SQLAnyTaskMessagesDialog.this.close();
            }
        }

        public void addMessage(final String msg) {

            // The append is queued on the event thread; any failure is swallowed so logging can't
            // throw back into the caller.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {

                    try {
                        messagesTextArea.append(msg);
                        messagesTextArea.append(NEWLINE);
                    } catch (Throwable thr) {
                    }
                }
            });
        }

        /**
         * Only the button listener is removed here; the timer is stopped separately in close() and
         * finish().
         */
        public void releaseResources() {

            cancelCloseButton.removeActionListener(this);
            super.releaseResources();
        }

        public void setProgress(double progress) {

            // The value is the overall percentage across all tasks, taking progress as a fraction
            // of the current task: with 4 tasks, 1 completed and progress 0.5, the result is (1.5
            // * 100) / 4 = 37.5, which rounds to 38. It is computed on the calling thread, and
            // only the component update is deferred.
            final int progressValue = (int) Math.round(((progress + SQLAnyTaskMessagesDialog.this.numCompletedTasks()) * 100)
                            / SQLAnyTaskMessagesDialog.this.numTasks());

            SwingUtilities.invokeLater(new Runnable() {
                public void run() {

                    try {
                        statusProgressBar.setValue(progressValue);
                        statusProgressBar.setString(MessageText.format(SQLAnySupport
                                        .getString("SUBT_PERCENTAGE"),
                                        String.valueOf(progressValue)));
                    } catch (Throwable thr) {
                    }
                }
            });
        }

        public void setStatus(String status) {

            final String statusF = status;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {

                    try {
                        statusLabel.setText(statusF);
                    } catch (Throwable thr) {
                    }
                }
            });
        }

        public void setTaskName(String taskName) {

            // With a single task, the name is dropped; with several, it fills the task row and the
            // status line, and is written into the log as a heading for that task's messages.
            if (SQLAnyTaskMessagesDialog.this.numTasks() > 1) {
                final String taskNameF = taskName;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {

                        try {
                            taskLabel.setText(taskNameF);
                            statusLabel.setText(taskNameF);
                            messagesTextArea.append(taskNameF);
                            messagesTextArea.append(NEWLINE);
                        } catch (Throwable thr) {
                        }
                    }
                });
            }
        }

        /**
         * The base close runs first, then the pulse stops, then the check box value is saved so
         * the next dialog using this profile key starts with the same choice.
         */
        protected void close() {

            super.close();
            _timer.stop();

            // save closeWhenCompletedCheckBox to the plugin preferences
            // under _closeDialogWhenCompleteProfileKeyName
            SQLAnySupport.setBooleanPreference(_profile,
                            _closeDialogWhenCompleteProfileKeyName, closeWhenCompletedCheckBox
                                            .isSelected());
        }

        protected void finish() {

            _timer.stop();
            // Once the tasks end, the same button is relabeled so pressing it dismisses the dialog
            // instead of cancelling.
            cancelCloseButton.setText(SQLAnySupport.getString("BTTN_CLOSE"));

            // getRootPane() is null while the button is outside a window, so the failure is
            // ignored and the default button simply isn't set.
            try {
                
                // make the cancel/close button the default button in the dialog
                cancelCloseButton.getRootPane().setDefaultButton(cancelCloseButton);
            } catch (Throwable thr) {
            }

            super.finish();
        }

        protected void start() {

            // A new timer is created on each start, firing every 100 ms into actionPerformed.
            _timer = new Timer(100, this);
            _timer.start();

            super.start();
        }

        private void _init() {

            // retrieve value from _closeDialogWhenCompleteProfileKeyName
            boolean shouldAutomaticallyClose = SQLAnySupport.getBooleanPreference(_profile, 
                            _closeDialogWhenCompleteProfileKeyName, false);
            
            closeWhenCompletedCheckBox.setSelected(shouldAutomaticallyClose);

            cancelCloseButton.addActionListener(this);
        }

        private void _tick() {

            try {
                pulseLabel.nextImage();
            } catch (Throwable thr) {
            }
        }

        /**
         * The error text is first put into the visible log, then passed to the base handling.
         */
        public void handleError(Throwable thr, String msg) {
            
            addMessage(msg);
            super.handleError(thr, msg);
        }
    }

    /**
     * Constructor
     * 
     * @param profile
     *                Profile in which the setting for closing the dialog on completion is stored.
     * @param profileKeyName
     *                Key under which the setting for closing the dialog on completion is saved.
     * @param parent
     *                Parent window of the dialog.
     * @param title
     *                The title of the dialog.
     * @param tasks
     *                The variable-argument list of tasks that should be executed.
     */
    public SQLAnyTaskMessagesDialog(SCProfile profile, String profileKeyName, 
            Window parent, String title, SQLAnyBaseTask<?, ?>... tasks) {
        // The base constructor receives the tasks and must finish first; the page is created only
        // after both preference fields are set, because its constructor reads them.
        super(parent, title, tasks);

        _profile = profile;
        _closeDialogWhenCompleteProfileKeyName = profileKeyName;
        
        setPage(new SQLAnyTaskMessagesDialogPage(_dialogSupport));
    }

    public void display(int state) {

        super.display(state);

        SQLAnyTaskMessagesDialogPage page = (SQLAnyTaskMessagesDialogPage) getPage();

        // This calls the base shouldDisplay(), not the override below, so the check box plays no
        // part in this test; a NullPointerException from a missing root pane is ignored.
        if (!super.shouldDisplay()) {
            try {
                page.cancelCloseButton.getRootPane().setDefaultButton(
                        page.cancelCloseButton);
            } catch (NullPointerException ex) {
            }
        }
    }

    /**
     * The dialog is shown whenever the base class asks for it, or whenever "close when completed"
     * is cleared; with the box ticked, the base result alone decides.
     */
    @Override
    protected boolean shouldDisplay() {

        SQLAnyTaskMessagesDialogPage page = (SQLAnyTaskMessagesDialogPage) getPage();
        // if Close dialog when complete is not selected, show the dialog
        return super.shouldDisplay() || !page.closeWhenCompletedCheckBox.isSelected();
    }
}
