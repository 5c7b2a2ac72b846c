/*
 * Runs a workload capture behind a modal dialog: onInitDialog starts capturing and a one-second
 * Swing timer, each tick reads the capture status to show the count and to notice when the server
 * stops, and the buttons pause, resume or end the capture. _isCapturing lets _stop send
 * stopCapturing at most once, whether it is reached from Done, cancel or a failed status read, and
 * _isPaused decides what the shared button does next. Failures of start, status, pause or resume
 * and stop are stored in the workload with setError; showDialog returns what render returns.
 */
package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.indexConsultant.Workload;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Timer;

/**
 * Modal dialog shown while the server captures the queries of a workload.
 * Capturing starts when the dialog opens and stops when the user presses
 * Done; Pause and Resume suspend it in between. A failure is recorded in the
 * workload's error so that the wizard can tell what happened.
 */
class IndexConsultantCapturingDialog extends SQLAnyBaseDialogController {

    /** how often, in milliseconds, the number of captured queries is read */
    private static final int POLL_INTERVAL = 1000;

    static boolean showDialog(Window owner, Workload workload) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

        dialogSupport.setDialogController(new IndexConsultantCapturingDialog(dialogSupport, workload));
        dialogSupport.setTitle(Support.getString("INDEX_CONSULTANT_WINT_CAPTURE"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        // Returns whatever render returns for this modal dialog.
        return dialogSupport.render();
    }

    private IndexConsultantCapturingDialog(SCDialogSupport dialogSupport, Workload workload) {
        // The one-slot page array is filled just after the super call.
        super(dialogSupport, new SCPageController[1]);
        _pageControllers[0] = new IndexConsultantCapturingDialogPage(dialogSupport,
                new IndexConsultantCapturingDialogPageGO(), workload);
    }

    private static class IndexConsultantCapturingDialogPage extends SQLAnyBasePageController
            implements ActionListener {

        private IndexConsultantCapturingDialogPageGO _go;
        private Workload _workload;
        private Timer _timer;
        private boolean _isCapturing;
        private boolean _isPaused;

        IndexConsultantCapturingDialogPage(SCDialogSupport dialogSupport,
                IndexConsultantCapturingDialogPageGO go, Workload workload) {
            super(dialogSupport, go);
            _go = go;
            _workload = workload;
            _go.pauseResumeButton.addActionListener(this);
            _go.doneButton.addActionListener(this);
            // One listener serves the timer and both buttons; the timer is created here but
            // started only once capturing has begun.
            _timer = new Timer(POLL_INTERVAL, this);
        }

        public void onInitDialog() {
            super.onInitDialog();
            // Done is the default button, so pressing Enter ends the capture.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(_go.doneButton);
            try {
                _workload.startCapturing();
                // The flag and the timer are set only after startCapturing succeeds, so after a
                // failed start _stop has nothing to stop.
                _isCapturing = true;
                _timer.start();
            } catch (SQLException e) {
                _workload.setError(Workload.WORKLOAD_START_ERROR);
                Support.showSQLException(getJDialog(), e,
                        Support.getString("INDEX_CONSULTANT_ERRM_BAD_CAPTURE"));
                _close();
            }
        }

        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            // The timer and the two buttons are told apart by the event source.
            if (source == _timer) {
                _showStatus();
            } else if (source == _go.pauseResumeButton) {
                _pauseOrResume();
            } else if (source == _go.doneButton) {
                // Capturing is stopped before the dialog closes.
                _stop();
                _close();
            }
        }

        // Shows the number of queries captured so far, and ends the capture
        // when the server reports that it stopped.
        private void _showStatus() {
            try {
                Vector status = _workload.statusCapturing();
                // Element 1 holds the count and a non-empty element 2 a stop message; a status of
                // [x, 12] shows the label text, a space and 12.
                if (status.size() > 1) {
                    _go.reportLabel.setText(Support.getString("INDEX_CONSULTANT_LABC_CAPTURED")
                            + ' ' + status.get(1));
                }
                // The count is still refreshed while paused; only the animation stops.
                if (!_isPaused) {
                    _go.reportLabel.nextImage();
                }
                if (status.size() > 2 && status.get(2) != null
                        && status.get(2).toString().length() > 0) {
                    // The flag is cleared because the server has already stopped, so a later _stop
                    // does not call stopCapturing.
                    _timer.stop();
                    _isCapturing = false;
                    _workload.setError(Workload.WORKLOAD_STATUS_ERROR);
                    Support.showError(getJDialog(),
                            Support.getString("INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED")
                            + '\n' + status.get(2));
                    _close();
                }
            } catch (SQLException e) {
                _timer.stop();
                _workload.setError(Workload.WORKLOAD_STATUS_ERROR);
                Support.showSQLException(getJDialog(), e,
                        Support.getString("INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED"));
                // A failed status read leaves _isCapturing set, so here _stop does call
                // stopCapturing before closing.
                _stop();
                _close();
            }
        }

        private void _pauseOrResume() {
            try {
                if (_isPaused) {
                    _workload.resumeCapturing();
                    _go.pauseResumeButton.setText(Support.getString("INDEX_CONSULTANT_BTTN_PAUSE"));
                    _go.pauseResumeButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_PAUSE"));
                } else {
                    _workload.pauseCapturing();
                    _go.pauseResumeButton.setText(Support.getString("INDEX_CONSULTANT_BTTN_RESUME"));
                    _go.pauseResumeButton.setToolTipText(Support.getString("INDEX_CONSULTANT_TTIP_RESUME"));
                }
                // The state flips only after the server call succeeds; on failure the button and
                // the flag stay as they were.
                _isPaused = !_isPaused;
            } catch (SQLException e) {
                _workload.setError(Workload.WORKLOAD_PAUSE_RESUME_ERROR);
                Support.showSQLException(getJDialog(), e,
                        Support.getString("INDEX_CONSULTANT_ERRM_BAD_CAPTURE"));
            }
        }

        private void _stop() {
            // The timer is stopped even when nothing is being captured.
            _timer.stop();
            // A second call returns here, so stopCapturing runs at most once.
            if (!_isCapturing) {
                return;
            }
            _isCapturing = false;
            try {
                _workload.stopCapturing();
            } catch (SQLException e) {
                _workload.setError(Workload.WORKLOAD_STOP_ERROR);
                Support.showSQLException(getJDialog(), e,
                        Support.getString("INDEX_CONSULTANT_ERRM_BAD_CAPTURE"));
            }
        }

        private void _close() {
            _dialogSupport.closeDialog(true);
        }

        public boolean onCancel() {
            // Cancelling stops the capture first, then leaves the rest to the base class.
            _stop();
            return super.onCancel();
        }

        public void releaseResources() {
            // Stopping the timer first keeps a late tick from using the fields cleared below.
            _timer.stop();
            _go.pauseResumeButton.removeActionListener(this);
            _go.doneButton.removeActionListener(this);
            _go = null;
            _workload = null;
            super.releaseResources();
        }
    }
}
