/*
 * Runs one or more SQLAnyBaseTask jobs behind a compact dialog with a percentage progress bar, an
 * optional task row, a status line with an animated pulse icon and, when allowed, a Cancel button.
 * It has no message log and stores no preference. The inner page builds the layout and starts a
 * 100 ms Swing timer that advances the pulse icon. Updates from task threads are posted with
 * SwingUtilities.invokeLater. The cancelAllowed flag decides whether the button exists at all, so
 * every use of the button is guarded by it.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPulseLabel;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class SQLAnyTaskStatusDialog extends SQLAnyBaseTaskDialog {

    /**
     * The page listens to both its timer and, when present, the Cancel button, and dispatches on
     * the event source.
     */
    private class SQLAnyTaskStatusDialogPage extends SQLAnyBaseTaskDialogPage 
            implements ActionListener {
        
        private Timer _timer;
        
        private SybButton cancelCloseButton;
        private SQLAnyPulseLabel pulseLabel;
        private SybLabel statusLabel;
        private JProgressBar statusProgressBar;
        private SybLabel statusTextLabel;
        private SybLabel taskLabel;
        private SybLabel taskTextLabel;        
        
        /**
         * Fixed at construction; when false, cancelCloseButton stays null for the life of the
         * page.
         */
        private final boolean _cancelAllowed;

        private SQLAnyTaskStatusDialogPage(SCDialogSupport dialogSupport, boolean cancelAllowed) {

            super(dialogSupport);
            
            _cancelAllowed = cancelAllowed;

            statusProgressBar = new JProgressBar();
            statusProgressBar.setStringPainted(true);

            // Only the width is forced to 350; the bar's own preferred height is kept, so this bar
            // sets the dialog's width.
            Dimension progressSize = statusProgressBar.getPreferredSize();
            statusProgressBar.setPreferredSize(new Dimension(350, progressSize.height));

            // Task row labels are created only for several tasks, and every later use of them
            // repeats this test because they are null otherwise.
            if (SQLAnyTaskStatusDialog.this.numTasks() > 1) {
                taskTextLabel = new SybLabel(SQLAnySupport.getString("LABC_TASK"));
                taskLabel = new SybLabel();
            }

            statusTextLabel = new SybLabel(SQLAnySupport.getString("LABC_STATUS"));
            statusLabel = new SybLabel();
            pulseLabel = new SQLAnyPulseLabel();
            
            if (_cancelAllowed) {
                cancelCloseButton = new SybButton(SQLAnySupport.getString("BTTN_CANCEL"));
            }

            // Rows are the progress bar (0), the optional task row (1), status text, label and
            // pulse (2), and the optional button (3).
            _panel.add(statusProgressBar, 0, 0, 0, 1, 1.0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            if (SQLAnyTaskStatusDialog.this.numTasks() > 1) {
                _panel.add(taskTextLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
                _panel.add(taskLabel, 1, 1, 0, 1, 1.0, 0, GridBagConstraints.WEST, 
                        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            }

            _panel.add(statusTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(statusLabel, 1, 2, 1, 1, 1.0, 0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(pulseLabel, 2, 2, 0, 1, 0, 0, GridBagConstraints.EAST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            
            if (_cancelAllowed) {
                _panel.add(cancelCloseButton, 0, 3, 0, 1, 0, 0, GridBagConstraints.CENTER,
                        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            }

            _init();
            start();
        }

        public void actionPerformed(ActionEvent e) {

            Object source = e.getSource();
            if (source == _timer) {
                _tick();
            } else if (_cancelAllowed && source == cancelCloseButton) {
                SQLAnyTaskStatusDialog.this.close();
            }
        }

        /**
         * Messages are discarded, since this dialog has nowhere to show them.
         */
        public void addMessage(String msg) {

            // no messages
        }

        public void releaseResources() {

            // The guard is needed because there is no button, and no listener, when cancelling is
            // not allowed.
            if (_cancelAllowed) {
                cancelCloseButton.removeActionListener(this);
            }

            super.releaseResources();
        }

        public void setProgress(double progress) {

            // Same overall percentage as the messages dialog: 2 tasks, none completed, progress
            // 0.25 gives (0.25 * 100) / 2 = 12.5, rounded to 13.
            final int progressValue = (int) Math.round(((progress + SQLAnyTaskStatusDialog.this.numCompletedTasks()) * 100)
                    / SQLAnyTaskStatusDialog.this.numTasks());

            SwingUtilities.invokeLater(new Runnable() {
                public void run() {

                    try {
                        statusProgressBar.setValue(progressValue);
                        statusProgressBar.setString(MessageText.format(SQLAnySupport
                                .getString("SUBT_PERCENTAGE"), String.valueOf(progressValue)));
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

            // With one task nothing happens; with several, the name is shown both in the task row
            // and as the current status.
            if (SQLAnyTaskStatusDialog.this.numTasks() > 1) {
                final String taskNameF = taskName;

                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {

                        try {
                            taskLabel.setText(taskNameF);
                            statusLabel.setText(taskNameF);
                        } catch (Throwable thr) {
                        }
                    }
                });
            }
        }

        /**
         * The base close runs before the pulse timer stops.
         */
        protected void close() {

            super.close();
            _timer.stop();
        }

        /**
         * The pulse stops before the base finish runs; the button, if present, keeps its Cancel
         * label.
         */
        protected void finish() {

            _timer.stop();
            super.finish();
        }

        protected void start() {

            // A fresh 100 ms timer is made on each start, with the page as its listener.
            _timer = new Timer(100, this);
            _timer.start();

            super.start();
        }

        private void _init() {

            if (_cancelAllowed) {
                cancelCloseButton.addActionListener(this);
            }
        }

        private void _tick() {

            try {
                pulseLabel.nextImage();
            } catch (Throwable thr) {
            }
        }
    }

    /**
     * Constructor.
     * <br><br>
     * Cancel/close button is displayed on the dialog by default.
     * 
     * @param parent
     *                The parent window.
     * @param title
     *                The title of the dialog.
     * @param tasks
     *                The <code>SQLAnyBaseTask</code> to run.
     */
    public SQLAnyTaskStatusDialog(Window parent, String title, 
            SQLAnyBaseTask<?, ?>... tasks) {
        // Delegates with cancelAllowed set to true.
        this(parent, title, true, tasks);
    }
    
    /**
     * Constructor.
     * 
     * @param parent
     *                The parent window.
     * @param title
     *                The title of the dialog.
     * @param cancelAllowed
     *                Indicate whether the cancel button should appear on the dialog.
     * @param tasks
     *                The <code>SQLAnyBaseTask</code> to run.
     */
    public SQLAnyTaskStatusDialog(Window parent, String title,
            boolean cancelAllowed, SQLAnyBaseTask<?, ?>... tasks) {
        
        // The page is created after the base constructor so the task count it reads is already
        // known.
        super(parent, title, tasks);
        setPage(new SQLAnyTaskStatusDialogPage(_dialogSupport, cancelAllowed));
    }
}
