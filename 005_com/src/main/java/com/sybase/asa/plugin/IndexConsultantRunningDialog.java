package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.indexConsultant.IxtAnalysis;
import com.sybase.indexConsultant.IxtDriver;
import com.sybase.indexConsultant.IxtFeedback;
import com.sybase.indexConsultant.Workload;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageEvent;
import com.sybase.sqlanywhere.util.MessageListener;
import com.sybase.util.SwingWorker;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * SCDialog controller for the dialog that lets the user know how the generation
 * of index consultant recommendations is progressing.
 */
class IndexConsultantRunningDialog extends SQLAnyBaseDialogController {

    /**
     * Shows the dialog.
     * 
     * @param owner The Window that is the parent of the new dialog.
     * @param driver The IxtDriver that does the index recommendation work.
     * @param workload The Workload that will be analyzed by the index
     *            consultant.
     * @param analysis The IxtAnalysis that is in effect for the database.
     * @param database The database on whose behalf the work is being done.
     * @return True if successful, false if cancelled.
     */
    static boolean showDialog(Window owner, IxtDriver driver,
            Workload workload, IxtAnalysis analysis, Database database) {

        // Created first because the controller below needs this SCDialogSupport to build its page.
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

        dialogSupport.setDialogController(new IndexConsultantRunningDialog(
                dialogSupport, driver, workload, analysis, database));
        dialogSupport.setTitle(
                Support.getString("INDEX_CONSULTANT_WINT_RUNNING_DIALOG"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * Creates the dialog.
     * 
     * @param dialogSupport The SCDialogSupport object for the dialog.
     * @param driver The IxtDriver that does the index recommendation work.
     * @param workload The Workload that will be analyzed by the index
     *            consultant.
     * @param analysis The IxtAnalysis that is in effect for the database.
     * @param database The database on whose behalf the work is being done.
     */
    private IndexConsultantRunningDialog(SCDialogSupport dialogSupport,
                    IxtDriver driver, Workload workload, IxtAnalysis analysis,
                    Database database) {

        // The one-slot page array is filled with the only page right after that page is built.
        super(dialogSupport, new SCPageController[1]);

        _driver = driver;
        _workload = workload;
        _database = database;
        _version = _database.getServer().getMajorVersionNumber();
        _analysis = analysis;
        _hasCompleted = false;
        _wasSuccessful = false;
        _wasCancelled = false;
        _phaseSummaryModel = null;

        // create the page
        IndexConsultantRunningDialogPageGO go =
        	new IndexConsultantRunningDialogPageGO();
        _progressBar = go.progressBar;

        // Building the page runs _init, which assigns _phaseSummaryModel, and also starts the
        // background worker. The IxtFeedback below must be created after this line, or it would
        // get the null model set above.
        _page = new IndexConsultantRunningDialogPage(dialogSupport, go);
        _pageControllers[0] = _page;

        if ((go != null) && (_driver != null)) {
            IxtFeedback IxtFeedback = new IxtFeedback(go.progressBar,
	        	go.statusLabel, go.substatusLabel, _phaseSummaryModel);
            // Progress, status and substatus feedback from the driver go to the same widgets this
            // dialog updates from server messages.
            _driver.setFeedbackControl(IxtFeedback);
        }

    }

    /**
     * Closing is refused, with an error, until the worker's finished() has set _hasCompleted. This
     * keeps the dialog open while tune() is still running. The dialog result is _wasSuccessful.
     */
    private boolean _closeDialog() {
        if (!_hasCompleted) {
            String msg = Support.getString("INDEX_CONSULTANT_ERRM_RUNDLG_CLOSE");
            Support.showError(msg);
            return false;
        }

        _dialogSupport.closeDialog(_wasSuccessful);
        _dialogSupport.releaseResources();
        return true;
    }

    /**
     * Performed when the "Cancel" button is chosen. Closes the dialog if the
     * analysis has completed.
     */
    public boolean onCancel() {
        // Returning false keeps the dialog open while the analysis is still running.
        if (!_closeDialog()) {
            return false;
        }

        return super.onCancel();
    }

    /**
     * Releases implementation-specific resources that were acquired during the
     * lifetime of this object. Specifically, this method is for releasing
     * listeners or resources that are external to this controller.
     */
    public void releaseResources() {
        // These are nulled after use. Anything running later, such as a queued _addMessage or the
        // Stop handler, must not rely on them.
        _driver = null;
        _page = null;
        _progressBar = null;
        super.releaseResources();
    }

    // members
    private IndexConsultantRunningDialogPage _page;
    private IxtDriver _driver;
    private boolean _hasCompleted;
    private boolean _wasSuccessful;
    private boolean _wasCancelled;
    private Database _database;
    private JProgressBar _progressBar;
    private int _version;
    private static final int _phaseNumberColumn = 0;
    private static final int _totalCostColumn = 1;
    private static final int _spaceRequirementColumn = 2;
    private static final int _averageImprovementColumn = 3;
    private NonEditableDefaultTableModel _phaseSummaryModel;
    private Workload _workload;
    private IxtAnalysis _analysis;

    /**
     * This is the controller for the only page in the dialog. This panel updates
     * the GUI when messages related to generating index recommendations are
     * sent.
     */
    private class IndexConsultantRunningDialogPage
    extends SQLAnyBasePageController
    implements MessageListener, ActionListener {

        /**
         * The constructor.
         */
        private IndexConsultantRunningDialogPage(SCDialogSupport dialogSupport,
        	IndexConsultantRunningDialogPageGO go) {
            super(dialogSupport, go);
            _go = go;
            _init();
            _startWorker();
        }

        /**
         * Sets width of the column in the JTable to the desired fixed value
         * @param table JTable to adjust.
         * @param columnId Column id/number which needs to be adjusted.
         * @param width Desired width of the column.
         */
        private void _setColumnWidth( final JTable table,
        	final int columnId, final int width ) {

            // Setting min, max and preferred to the same value pins the column to exactly this
            // width.
            TableColumn column = table.getColumnModel().getColumn( columnId );
            column.setMinWidth( width );
            column.setMaxWidth( width );
            column.setPreferredWidth( width );
        }

        /**
         * Sets Column width to fit its contents.
         * @param table JTable to adjust.
         * @param columnId Column id/number which needs to be adjusted.
         */
        private void _setColumnWidthToFit( final JTable table,
        	final int columnId ) {

            TableColumn column = table.getColumnModel().getColumn( columnId );

            TableCellRenderer headerRenderer = column.getHeaderRenderer();
            TableCellRenderer renderer = column.getCellRenderer();

            // If the column has no header renderer, the table header's default is used. A table
            // with no header leaves it null.
            if ( headerRenderer == null ) {
                 final JTableHeader header = table.getTableHeader();

                 if ( header != null ) {
                    headerRenderer = header.getDefaultRenderer();
                 }
            }

           // If the column has no cell renderer, the header renderer is used to measure cells as
           // well.
           if ( renderer == null ) {
                renderer = headerRenderer;
           }

           int maxWidth = 0;

           // The header text sets the starting width, so a column is never narrower than its
           // title. The header values set in _init are Strings, which the cast relies on.
           if ( headerRenderer != null ) {
                final Component component = headerRenderer
            	.getTableCellRendererComponent( table,
            	 (String) column.getHeaderValue(), false, false, -1, columnId );

            maxWidth = component.getPreferredSize().width;
           }

           final int rowCount = table.getRowCount();

           for ( int row = 0; row < rowCount; row++ ) {
               final Component component = renderer.getTableCellRendererComponent( table,
            	 table.getValueAt( row, columnId ), false, false, -1, columnId );
               maxWidth = Math.max( maxWidth,
            		   component.getPreferredSize().width );
           }

           // Intercell spacing is added so the widest value isn't clipped. Example: widest content
           // 80 px with spacing 1 gives 81 px.
           _setColumnWidth( table, columnId, maxWidth +
        		   table.getIntercellSpacing().width );
        }

        private void _adjustTableColumnWidths( JTable table ) {

            final int columns = table.getColumnCount();
            final TableColumnModel columnModel = table.getColumnModel();

            for ( int i = 0; i < columns; i++ ) {
                _setColumnWidthToFit(table, i);
                // After fitting, min and preferred stay at the fitted width, but the max is lifted
                // so the user can widen the column.
                columnModel.getColumn(i).setMaxWidth(Integer.MAX_VALUE);
            }
        }

        /**
         * The header is replaced, so this must run before widths are measured, which read
         * table.getTableHeader().
         */
        private void _addToolTipInfo(JTable table) {

	    // Set up tool tip for the table header cell.
	    table.setTableHeader(new JTableHeader(table.getColumnModel()) {

		public String getToolTipText(MouseEvent e) {
		    String tip = ""; //&& NLS Externalized String &&
		    Point p = new Point(e.getPoint());
		    int index = columnAtPoint(p);
		    // columnAtPoint gives -1 outside every column. Returning null then shows no tooltip.
		    if (index == -1) {
			return null;
		    }
		    // Cases 0 to 4 follow the order of the five headers built in _init. Reordering the
		    // headers means reordering these cases.
		    switch (index) {
			case 0:
			    tip = Support.getString(
				"INDEX_CONSULTANT_TTIP_PHASE"); // NON-NLS
			    break;
			case 1:
			    tip = Support.getString(
				"INDEX_CONSULTANT_TTIP_TOTAL_COST"); // NON-NLS
			    break;
			case 2:
			    tip = Support.getString(
				"INDEX_CONSULTANT_TTIP_SPACE_REQ"); // NON-NLS
			    break;
			case 3:
			    tip = Support.getString(
				"INDEX_CONSULTANT_TTIP_AVG_IMPROVE"); // NON-NLS
			    break;
			case 4:
			    tip = Support.getString(
				"INDEX_CONSULTANT_TTIP_TIMESTAMP"); // NON-NLS
			    break;
			default:
			    tip = super.getToolTipText(e);
			    break;
		    }
		    return tip;
		}
	    });
        }

        /**
         * Hooks up the buttons, creates the phase summary table model,
         * registers this page as a message listener on the connection and
         * sets up the phase summary table.
         */
        private void _init() {
            _go.closeButton.addActionListener(this);
            _go.stopButton.addActionListener(this);

            // Initialize the SummaryTable
            _phaseSummaryModel = new NonEditableDefaultTableModel(
        	new String[] { // NON-NLS Col headers are externalized below
		    Support.getString("INDEX_CONSULTANT_TBLH_PHASE"),
		    Support.getString("INDEX_CONSULTANT_TBLH_TOTAL_COST"),
		    Support.getString("INDEX_CONSULTANT_TBLH_SPACE_REQ"),
		    Support.getString("INDEX_CONSULTANT_TBLH_AVG_IMPROVE"),
		    Support.getString("INDEX_CONSULTANT_TBLH_TIMESTAMP")
		}, 0);
            // Registered here and removed in the worker's finished(), so messages arrive only
            // while the analysis runs.
            _database.getServer().getSAConnection().addMessageListener(this);
            _go.phaseSummary.setModel(_phaseSummaryModel);
            // Columns are created from the model before the header is replaced and widths are
            // fitted. Both steps read the column model.
            _go.phaseSummary.createDefaultColumnsFromModel();
	    _addToolTipInfo(_go.phaseSummary);
            _adjustTableColumnWidths(_go.phaseSummary);
        }

        /**
         * Runs the index consultant in a background SwingWorker and updates
         * the GUI in finished() once it is done. A timer drives the pulse
         * label while the work is in progress.
         */
        private void _startWorker() {
            final SCDialogSupport dialogSupport = _dialogSupport;
            _worker = new SwingWorker( 1, false ) {

                // NON-NLS
                public Object construct() {
                    try {
                        // The bar's maximum is the query count, and each IXTAQ message adds one
                        // step. A workload with zero queries leaves it at 0, and _addMessage then
                        // never advances it.
                        _progressBar.setMinimum(0);
                        _progressBar.setMaximum(
			    _workload.getNumberOfQueries());
                        _progressBar.setValue(0);
                        _progressBar.setString("0%");
                        _progressBar.setStringPainted(true);

                        // make sure we can't close now
                        _go.closeButton.setEnabled(false);
                        _go.stopButton.setEnabled(true);

                        // wait until the dialog has been created
                        while (dialogSupport.getJDialog() == null) {
                            Thread.sleep(500);
                        }

                        dialogSupport.getJDialog().getRootPane()
                            .setDefaultButton(_go.stopButton);

                        _go.statusLabel.setText(Support.getString(
			    "INDEX_CONSULTANT_LABL_LOADING_WORKLOAD"));
                        // The workload is applied to the analysis before tune() runs on it.
                        _workload.applyWorkload(_analysis);

			int exitCode = _driver.tune();
			// A non-zero exit code is turned into a message-less Throwable so that finished()
			// takes the failure path. Only 0 returns null, which means success.
			if (exitCode != 0) {
			    System.out.println(Support.getString(
				"INDEX_CONSULTANT_ERRM_GENERAL"));
			} else {
			    return null;
			}
			return new Throwable();
                    } catch (Throwable t) {
                        // Errors are returned, not thrown, so finished() always runs its cleanup
                        // and gets the cause from get().
                        return t;
                    }
                }

                public void finished() {
                    Throwable t = (Throwable) get();

                    // The listener is removed and the timer stopped before any UI update, so late
                    // messages and pulses stop here.
                    _database.getServer().getSAConnection().
			removeMessageListener(
			    IndexConsultantRunningDialogPage.this);
                    _timer.stop();

                    _go.statusLabel.clear();

                    if (t == null) {
                        _wasSuccessful = true;

                        // A stop still counts as success if tune() returned 0. Only the status
                        // text differs.
                        if (!_wasCancelled) {
                        	String msg = Support.getString(
				    "UTILITY_MESSAGES_DLG_SENT_COMPLETED");
                        	_go.statusLabel.setText(msg);
                        } else {
                            String msg = Support.getString(
				    "INDEX_CONSULTANT_SENT_RUNDLG_STOPPED");
                            _go.statusLabel.setText(msg);
                        }

                        _go.substatusLabel.setText("");
                    } else {
                        t.printStackTrace();
                        String msg = t.getMessage();
                        Support.showDetailsError(new Exception(t),
			    Support.getString("INDEX_CONSULTANT_ERRM_BAD_ANALYSIS"));
                        // A Throwable with no message falls back to toString().
                        _addMessage(msg != null ? msg : t.toString());
                        String err = Support.getString(
			    "UTILITY_MESSAGES_DLG_SENT_FAILED");
                        _go.statusLabel.setText(err);
                        _go.substatusLabel.setText("");

                        // Each finished phase has one summary row, so the partial phase is number
                        // rows + 1. For example, 2 rows removes phase 3. A SQLException here is
                        // ignored so the dialog can still be closed.
                        try {
                            _analysis.removePartialPhase(
				_go.phaseSummary.getRowCount() + 1);
                        } catch (SQLException ignored) {
                        }
                    }
                    // From here on Close works. Stop is disabled and becomes the default button's
                    // replacement: Close takes that role below.
                    _hasCompleted = true;
                    _go.progressBar.setIndeterminate(false);
                    _go.closeButton.setEnabled(true);
                    _go.stopButton.setEnabled(false);
                    _adjustTableColumnWidths( _go.phaseSummary );
                    dialogSupport.getJDialog().getRootPane()
			.setDefaultButton(_go.closeButton);
                    // This restores the title that _cancelCreate may have changed to the stopping
                    // text.
                    dialogSupport.setTitle(Support.getString(
			"INDEX_CONSULTANT_WINT_RUNNING_DIALOG"));                }
            };

            _worker.start();

            // Fires every 100 ms into actionPerformed, which tells it apart from the buttons by
            // its source.
            _timer = new Timer(100, this);
            _timer.start();
        }

        /**
         * Updates the substatus label and the progress bar based on the
         * message we received.
         * @param message  The message that was just sent
         */
        private void _addMessage(final String message) {
            // Posted to the event dispatch thread, so label and bar changes happen there whatever
            // thread delivers the message.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() { // NON-NLS
                    try {
                        // substring(5) drops the first five characters, the length of "IXTAQ". A
                        // message shorter than that throws, and the catch below swallows it, so no
                        // update happens.
                        _go.substatusLabel.setText(Support.getString(
			    "INDEX_CONSULTANT_LABL_ANALYZING_QUERY") +
				message.substring(5));
                        // Only messages starting with IXTAQ advance the bar. Others just set the
                        // substatus text.
                        if (message.indexOf("IXTAQ") == 0) {
			    System.out.println(message);
                            // The bar never passes its maximum. A zero maximum is skipped, which
                            // avoids dividing by zero below.
                            if (_progressBar != null &&
				_progressBar.getValue() < _progressBar.getMaximum() &&
				_progressBar.getMaximum() != 0) {
				_progressBar.setValue(
				    _progressBar.getValue() + 1);
				double val = _progressBar.getValue();
				double maxVal = _progressBar.getMaximum();
				// Truncated, not rounded. For example, 3 of 8 gives 37.5, which shows as 37%.
				int percentage = (int)((val/maxVal)*100);
				_progressBar.setString(percentage + "%");
			    }
                        }
                    } catch (Throwable ignore) {
                    }
                }
            });
        }

        private void _updatePulseLabel() {
            try {
                _go.statusLabel.nextImage();
            } catch (Throwable ignore) {
            }
        }

        /**
         * Only requests the stop. finished() still runs and reports it as stopped.
         */
        private void _cancelCreate() {
            _driver.cancel();
            _wasCancelled = true;
            _dialogSupport.setTitle(Support.getString(
		"INDEX_CONSULTANT_WINT_RUNDLG_STOPPING"));
        }

        /**
         * Releases resources associated with this object.
         */
        public void releaseResources() {
            _go.closeButton.removeActionListener(this);
            _go.stopButton.removeActionListener(this);
            _go = null;
            _worker = null;
            super.releaseResources();
        }

        private IndexConsultantRunningDialogPageGO _go;
        private SwingWorker _worker;
        private Timer _timer;

        /**
         * Called when a message event is received. Informational and error
         * messages are used to update the GUI.
         *
         * @param e the message event.
         * @return True if the event was handled by this listener; false
         * otherwise.
         */
        public boolean messageReceived(MessageEvent e) {
            // Only message types 128 and 130 are consumed. Every other type returns false as
            // unhandled.
            switch (e.getType()) {
                case 128:
                case 130:
                    break;
                default:
                    return false;
            }

            _addMessage(e.getMessage());
            return true;
        }

        public void actionPerformed(ActionEvent event) {
            Object source = event.getSource();

            if (source == _timer) {
                _updatePulseLabel();
            } else if (source == _go.closeButton) {
                _closeDialog();
            } else if (source == _go.stopButton) {
                // Disabled right away so a second click can't cancel twice. After completion the
                // click only disables the button.
                _go.stopButton.setEnabled(false);
                if (!_hasCompleted) {
                    _page._cancelCreate();
                }
            }
        }
    } // _Page class

    /**
     * Default Table Model - editing not permitted
     */
    static class NonEditableDefaultTableModel extends DefaultTableModel {

        public NonEditableDefaultTableModel(Object[] rows, int num) {
            super(rows, num);
        }

        /**
         * Every cell is read-only, whatever the row or column.
         */
        public boolean isCellEditable( int row, int col ) {
            return false;
        }
    }
} // _Dialog class
