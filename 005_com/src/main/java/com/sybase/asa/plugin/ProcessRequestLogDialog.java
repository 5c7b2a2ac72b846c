/*
 * A modal progress dialog imports a request log file into a database, then copies the rows of four
 * profile tables into four caller-supplied table models. showDialog builds the dialog support,
 * installs a controller with a single page and renders it. The page constructor lays out a label,
 * a pulse label, a progress bar and a Cancel button, then starts a background worker and a 100 ms
 * timer that animates the pulse label. The worker checks a shared cancel flag between steps and
 * inside each row loop. When it ends, it stops the timer, reports any SAException with the file
 * name, and closes the dialog with true only on success.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPulseLabel;
import com.sybase.sqlanywhere.util.SQLAnyTableModel;
import com.sybase.util.SwingWorker;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JProgressBar;
import javax.swing.Timer;

class ProcessRequestLogDialog extends SQLAnyBaseDialogController {

    private ProcessRequestLogDialog(SCDialogSupport ds, Database _database,
            String _filename, SQLAnyTableModel _summaryModel,
            SQLAnyTableModel _detailsModel, SQLAnyTableModel _hostVarModel,
            SQLAnyTableModel _blocksModel) {
        // The controller has exactly one page, placed into the inherited array right after the
        // base constructor runs.
        super(ds, new SCPageController[1]);
        _pageControllers[0] = new ProcessRequestLogDialogPage(ds, _database,
                _filename, _summaryModel, _detailsModel, _hostVarModel,
                _blocksModel);
    }

    /**
     * Returns whatever render returns for the modal dialog. Standard buttons are off, so the
     * page's own Cancel button is the only button.
     */
    static boolean showDialog(Window parent, Database _database,
            String _filename, SQLAnyTableModel _summaryModel,
            SQLAnyTableModel _detailsModel, SQLAnyTableModel _hostvarModel,
            SQLAnyTableModel _blocksModel) {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        ds.setDialogController(new ProcessRequestLogDialog(ds, _database,
                _filename, _summaryModel, _detailsModel, _hostvarModel,
                _blocksModel));
        ds.setTitle(Support.getString("PROCESS_RLOG_DLG_WINT"));
        ds.setResizable(false);
        ds.setStandardButtons(false);
        ds.setModal(true);
        return ds.render();
    }

    public void releaseResources() {
        super.releaseResources();
    }

    /**
     * Listens for both timer ticks and Cancel clicks, telling them apart by event source in
     * actionPerformed.
     */
    class ProcessRequestLogDialogPage extends SQLAnyBasePageController implements
            ActionListener {

        private Database _database;
        private String _filename;
        private SwingWorker _worker;
        private Timer _timer;
        /**
         * Set on the UI side by _cancel and read by the worker before each step and each row.
         */
        private boolean _cancelled;
        private SQLAnyTableModel _summaryModel;
        private SQLAnyTableModel _detailsModel;
        private SQLAnyTableModel _hostVarModel;
        private SQLAnyTableModel _blocksModel;

        private SybLabel textLabel;
        private SQLAnyPulseLabel pulseLabel;
        private JProgressBar progressBar;
        private SybButton cancelButton;

        private ProcessRequestLogDialogPage(SCDialogSupport ds,
                Database _database, String _filename,
                SQLAnyTableModel _summaryModel,
                SQLAnyTableModel _detailsModel, SQLAnyTableModel _hostVarModel,
                SQLAnyTableModel _blocksModel) {
            super(ds);
            this._database = _database;
            this._filename = _filename;
            this._summaryModel = _summaryModel;
            this._detailsModel = _detailsModel;
            this._hostVarModel = _hostVarModel;
            this._blocksModel = _blocksModel;
            textLabel = new SybLabel(Support.getString("PROCESS_RLOG_DLG_SENE_PROCESS_REQUEST_LOG"));
            pulseLabel = new SQLAnyPulseLabel();
            // The range is 0 to 100, and the worker moves it in steps of 20, 40, 60, 80 and 100.
            progressBar = new JProgressBar(0, 100);
            _panel.add(textLabel, 0, 0, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(pulseLabel, 1, 0, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(progressBar, 0, 1, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            cancelButton = new SybButton(Support.getString("BTTN_CANCEL"));
            _panel.add(cancelButton, 0, 2, 0, 0, 0.0, 0.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // The button listener is attached before the worker starts, so Cancel works from the
            // first moment.
            _init();
            _startWorker();
        }

        private void _init() {
            progressBar.setStringPainted(true);
            cancelButton.addActionListener(this);
        }

        private void _startWorker() {
            // construct() clears _filename, so keep it for the error message
            final String filename = _filename;
            _worker = new SwingWorker(1, false) {
                public Object construct() {
                    Server _server = null;
                    SQLQuery _query = null;
                    try {
                        // Imports the log file; the queries that follow then read the
                        // dbo.satmp_request_* tables.
                        _database.importRequestLog(_filename);
                        if (!_cancelled) {
                            progressBar.setValue(20);
                            // The server is fetched once so that later steps can branch on its
                            // major version number.
                            _server = _database.getServer();
                            _query = _database.createQuery();
                            _query
                                    .open("SELECT * FROM dbo.satmp_request_profile");
                            while (_query.next() && !_cancelled) {
                                // Each summary row holds five integers and a string from columns 1
                                // to 6.
                                _summaryModel.addRow(new Object[] {
                                        new Integer(_query.getInt(1)),
                                        new Integer(_query.getInt(2)),
                                        new Integer(_query.getInt(3)),
                                        new Integer(_query.getInt(4)),
                                        new Integer(_query.getInt(5)),
                                        _query.getString(6) });
                            }
                            _query.close();
                        }
                        if (!_cancelled) {
                            progressBar.setValue(40);
                            _query.open("SELECT * FROM dbo.satmp_request_time");
                            while (_query.next() && !_cancelled) {
                                // Servers below version 10 give seven values per row. Version 10
                                // and later give sixteen values from columns 1–7 and 9–16; column
                                // 8 is not read.
                                if (_server.getMajorVersionNumber() < 10) {
                                    _detailsModel
                                            .addRow(new Object[] {
                                                    new Integer(_query.getInt(
                                                            1)),
                                                    new Integer(_query.getInt(
                                                            2)),
                                                    new Integer(_query.getInt(
                                                            3)),
                                                    new Integer(_query.getInt(
                                                            4)),
                                                    new Integer(_query.getInt(
                                                            5)),
                                                    new Integer(_query.getInt(
                                                            6)),
                                                    _query.getString(7) });
                                } else {
                                    _detailsModel
                                            .addRow(new Object[] {
                                                    new Integer(_query.getInt(
                                                            1)),
                                                    new Integer(_query.getInt(
                                                            2)),
                                                    new Integer(_query.getInt(
                                                            3)),
                                                    new Integer(_query.getInt(
                                                            4)),
                                                    new Integer(_query.getInt(
                                                            5)),
                                                    new Integer(_query.getInt(
                                                            6)),
                                                    _query.getString(7),
                                                    new Integer(_query.getInt(
                                                            9)),
                                                    new Long(_query.getLong(10)),
                                                    new Integer(_query.getInt(
                                                            11)),
                                                    _query.getString(12),
                                                    new Integer(_query.getInt(
                                                            13)),
                                                    _query.getString(14),
                                                    _query.getString(15),
                                                    _query.getString(16) });
                                }
                            }
                            _query.close();
                        }
                        if (!_cancelled) {
                            progressBar.setValue(60);
                            // A failure on the host variable table only closes the query, and the
                            // worker moves on to the next step without returning an error.
                            try {
                                _query
                                        .open("SELECT * FROM dbo.satmp_request_hostvar");
                                while (_query.next() && !_cancelled) {
                                    _hostVarModel
                                            .addRow(new Object[] {
                                                    new Integer(_query.getInt(
                                                            1)),
                                                    new Integer(_query.getInt(
                                                            2)),
                                                    _query.getString(3),
                                                    _query.getString(4) });
                                }
                                _query.close();
                            } catch (SAException sae) {
                                if (_query != null) {
                                    _query.close();
                                }
                            }
                        }
                        if (!_cancelled) {
                            progressBar.setValue(80);
                            // Blocks are read only from version 10 on; older servers leave the
                            // blocks model empty.
                            if (_server.getMajorVersionNumber() >= 10) {
                                try {
                                    _query
                                            .open("SELECT * FROM dbo.satmp_request_block");
                                    while (_query.next() && !_cancelled) {
                                        // Column 3 is shown as the "No" label when it is the
                                        // character '0', and as "Yes" for any other value.
                                        _blocksModel
                                                .addRow(new Object[] {
                                                        new Integer(_query
                                                                .getInt(1)),
                                                        new Integer(_query
                                                                .getInt(2)),
                                                        _query.isThisChar(3,
                                                                '0') ? Support
                                                                .getString("LABL_NO")
                                                                : Support
                                                                        .getString("LABL_YES"),
                                                        new Integer(_query
                                                                .getInt(4)),
                                                        new Long(_query
                                                                .getLong(5)),
                                                        _query.getString(6),
                                                        _query.getString(7) });
                                    }
                                    _query.close();
                                } catch (SAException sae) {
                                    if (_query != null) {
                                        _query.close();
                                    }
                                }
                            }
                            // 100 is reached only when no cancel happened before the final step.
                            progressBar.setValue(100);
                        }
                        return null;
                    } catch (SAException sae) {
                        // The error is returned rather than thrown, so finished can read it
                        // through get() and report it.
                        return sae;
                    } finally {
                        // The finally block runs on success, error and cancel alike, dropping the
                        // references to the database, file name and models.
                        _database = null;
                        _filename = null;
                        _summaryModel = null;
                        _detailsModel = null;
                        _hostVarModel = null;
                        _blocksModel = null;
                    }
                }

                public void finished() {
                    // A null result means success. Any non-null result is the SAException returned
                    // by construct.
                    SAException sae = (SAException) get();
                    _timer.stop();
                    if (sae == null) {
                        // Some time to take in the "full" progress bar
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                        }
                    } else {
                        Support.showDetailsError(getJDialog(), sae, MessageText
                                .format(Support.getString("ERRM_RLL_FORMAT_ERROR"),
                                        new Object[] { filename }));
                    }
                    // Passes true only when no error occurred; the short pause above lets the full
                    // bar show before closing.
                    _closeDialog(sae == null ? true : false);
                }
            };
            _worker.start();
            _timer = new Timer(100, this);
            _timer.start();
        }

        private void _updatePulseLabel() {
            pulseLabel.nextImage();
        }

        /**
         * The flag is set first so that worker loops stop at their next check. Then the timer
         * stops, the worker is interrupted, and the dialog closes with false.
         */
        private void _cancel() {
            _cancelled = true;
            _timer.stop();
            _interruptWorker();
            _closeDialog(false);
        }

        private void _interruptWorker() {
            try {
                // Interrupts only a live worker; a SecurityException from the attempt is ignored.
                if (_worker.isAlive()) {
                    _worker.interrupt();
                }
            } catch (SecurityException se) {
            }
        }

        private void _closeDialog(boolean closeStatus) {
            // The dialog is closed before its support resources are released.
            _dialogSupport.closeDialog(closeStatus);
            _dialogSupport.releaseResources();
        }

        public void onInitDialog() {
            super.onInitDialog();
            // Cancel is the default button, so pressing Enter cancels the import.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(
                    cancelButton);
        }

        /**
         * A dialog-level cancel goes through the same path as a click on the Cancel button.
         */
        public boolean onCancel() {
            _cancel();
            return super.onCancel();
        }

        public void releaseResources() {
            // Both listeners are removed so that the button and timer no longer call into this
            // released page.
            cancelButton.removeActionListener(this);
            _timer.removeActionListener(this);
            _database = null;
            _worker = null;
            _timer = null;
            _summaryModel = null;
            _detailsModel = null;
            _hostVarModel = null;
            _blocksModel = null;
            super.releaseResources();
        }

        public void actionPerformed(ActionEvent ae) {
            Object obj = ae.getSource();
            // Timer ticks advance the pulse animation, and Cancel clicks cancel; other sources are
            // ignored.
            if (obj == _timer) {
                _updatePulseLabel();
            } else if (obj == cancelButton) {
                _cancel();
            }
        }
    }
}
