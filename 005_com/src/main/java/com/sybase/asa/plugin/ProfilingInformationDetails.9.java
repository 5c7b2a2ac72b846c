package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.DeadlockedConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.Chart;
import com.sybase.util.CollapsiblePanel;
import com.sybase.util.Profile;
import com.sybase.util.SybButton;
import com.sybase.util.SybComboBox;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

/*
 * Profiling results view: filters for details and blocks, zoom controls for the
 * statistics chart, and loading of the deadlocks panel.
 */
class ProfilingInformationDetails
        implements MouseListener, ActionListener, ChangeListener, ResultSetTableListener, ListSelectionListener,
                DocumentListener, ItemListener, FocusListener {

    // Members ----------------------------------------------------------------

    private JTabbedPane _topTabbedPane = null;
    // Request logs tabbed pane and chart.
    private long _numRequests = 0;
    private SybComboBox _loggingSessionCombo = null;
    private SQLAnyGridBagPanel _requestsPanel = null;
    private JTabbedPane _requestsTabbedPane = null;
    private Chart _statisticsChart = null;
    private SybButton _zoomInBtn = null;
    private SybButton _zoomOutBtn = null;
    private SeriesData _seriesData = null;
    // Response Time Optimization tabbed pane.
    private ProfileResultSetTable[] _resultSetTables = new ProfileResultSetTable[4];
    private SQLQuery[] _query = new SQLQuery[4];
    // Collapsible panel array
    private CollapsiblePanel[] _collapsiblePanels = new CollapsiblePanel[7];
    // Detail Panel filter UI components values.
    private JTextField _detailsStmtContTextF = null;
    private SQLAnyIntegerTextField _signatureITextF = null;
    private JTextField _userNameTextF = null;
    private SQLAnyIntegerTextField _connNumberITextF = null;
    private SQLAnyIntegerTextField _durationITextF = null;
    private JSpinner _detailsStartJSpin = null;
    private JSpinner _detailsEndJSpin = null;
    // Block Panel filter UI components values.
    private JTextField _blockStmtContTextF = null;
    private SQLAnyIntegerTextField _blockConnNumberITextF = null;
    private SQLAnyIntegerTextField _blockedByConnNumberITextF = null;
    private JSpinner _blocksStartJSpin = null;
    private JSpinner _blocksEndJSpin = null;
    private SybButton _applyBlocksFilterBtn = null;
    private SybButton _resetBlocksFilterBtn = null;
    // Deadlocks panel.
    private SQLAnyGridBagPanel _deadlocksPanel = null;
    private DeadlocksPanel _dlPanel = null;
    // Analysis parameters.
    private AnalysisParameters _analysisParams = null;
    // Database containing manually loaded trace request logs.
    private Database _tracingDb = null;
    // Trace start and end times
    private Timestamp _captureStartTime = null;
    private Timestamp _captureEndTime = null;

    /**
     * Update the UI to display the details page with the values appropriate
     * for the selected statement on the Summary page.
     */
    private void showDetailsForSummary() {
        // Set to details tab.
        _requestsTabbedPane.removeChangeListener(this);
        // Index 1 is the details tab. This object's change listener is detached around the switch
        // so that selecting the tab from code does not also run this object's own tab-change
        // handling.
        _requestsTabbedPane.setSelectedIndex(1);
        _requestsTabbedPane.addChangeListener(this);
        // Set statement contains
        _detailsStmtContTextF.getDocument().removeDocumentListener(this);
        _detailsStmtContTextF.setText("");
        _detailsStmtContTextF.getDocument().addDocumentListener(this);
        // Set signature
        _signatureITextF.getDocument().removeDocumentListener(this);
        // Column 5 of the summary table holds the statement signature as a Long, narrowed here to
        // int. A row must be selected, because the value is read from getSelectedRow().
        _signatureITextF.setValue(((Long) _resultSetTables[0].getValueAt(_resultSetTables[0].getSelectedRow(),
                5)).intValue());
        _signatureITextF.getDocument().addDocumentListener(this);
        // Clear user name and connection number.
        _userNameTextF.getDocument().removeDocumentListener(this);
        _connNumberITextF.getDocument().removeDocumentListener(this);
        _userNameTextF.setText("");
        _connNumberITextF.setText("");
        _userNameTextF.getDocument().addDocumentListener(this);
        _connNumberITextF.getDocument().addDocumentListener(this);
        // The date spinners are reset only when both capture times are known. Otherwise they keep
        // whatever range they already show.
        if (_captureStartTime != null && _captureEndTime != null) {
            _detailsStartJSpin.removeChangeListener(this);
            _detailsEndJSpin.removeChangeListener(this);
            _detailsStartJSpin.setValue(_captureStartTime);
            _detailsEndJSpin.setValue(_captureEndTime);
            _detailsStartJSpin.addChangeListener(this);
            _detailsEndJSpin.addChangeListener(this);
        }
        // The filter runs only after every field has been set and its listener reattached, so the
        // query sees all the new values at once.
        applyDetailsFilterButtonPressed();
        // Collapsible panel 1 belongs to the details tab and panel 2 to the blocks tab.
        _collapsiblePanels[1].setExpanded(true);
    }

    /**
     * Update the UI to display the blocks page filtered on the connection
     * selected in the blocks summary table.
     */
    private void showConnectionBlocked() {
        // Set to blocks details tab.
        _requestsTabbedPane.removeChangeListener(this);
        // Index 2 is the blocks tab. The listener is detached for the same reason as in
        // showDetailsForSummary.
        _requestsTabbedPane.setSelectedIndex(2);
        _requestsTabbedPane.addChangeListener(this);
        // Set statement contains
        _blockStmtContTextF.getDocument().removeDocumentListener(this);
        _blockStmtContTextF.setText("");
        _blockStmtContTextF.getDocument().addDocumentListener(this);
        // Set the waiter connection number.
        _blockConnNumberITextF.getDocument().removeDocumentListener(this);
        // Column 3 of the blocks summary table holds a connection number. It is used here as the
        // waiter, and blocked-by is cleared, so the filter matches only waits by this connection.
        _blockConnNumberITextF.setValue(((Long) _resultSetTables[1].getValueAt(_resultSetTables[1].getSelectedRow(),
                3)).intValue());
        _blockConnNumberITextF.getDocument().addDocumentListener(this);
        // Clear the blocked by connection number.
        _blockedByConnNumberITextF.getDocument().removeDocumentListener(this);
        _blockedByConnNumberITextF.setText("");
        _blockedByConnNumberITextF.getDocument().addDocumentListener(this);
        if (_captureStartTime != null && _captureEndTime != null) {
            _blocksStartJSpin.removeChangeListener(this);
            _blocksEndJSpin.removeChangeListener(this);
            _blocksStartJSpin.setValue(_captureStartTime);
            _blocksEndJSpin.setValue(_captureEndTime);
            _blocksStartJSpin.addChangeListener(this);
            _blocksEndJSpin.addChangeListener(this);
        }
        applyBlocksFilterButtonPressed();
        _collapsiblePanels[2].setExpanded(true);
    }

    /**
     * Update the UI to display the blocks page filtered on the connections
     * blocked by the connection selected in the blocks summary table.
     */
    private void showConnectionsBlockedByConnection() {
        // Set to blocks details tab.
        _requestsTabbedPane.removeChangeListener(this);
        _requestsTabbedPane.setSelectedIndex(2);
        _requestsTabbedPane.addChangeListener(this);
        // Clear statement contains
        _blockStmtContTextF.getDocument().removeDocumentListener(this);
        _blockStmtContTextF.setText("");
        _blockStmtContTextF.getDocument().addDocumentListener(this);
        // Clear the waiter connection number.
        _blockConnNumberITextF.getDocument().removeDocumentListener(this);
        _blockConnNumberITextF.setText("");
        _blockConnNumberITextF.getDocument().addDocumentListener(this);
        // Set the blocked by connection number.
        _blockedByConnNumberITextF.getDocument().removeDocumentListener(this);
        // The same column 3 value is used as the blocker here, and the waiter field is cleared, so
        // the filter lists the connections this one blocked.
        _blockedByConnNumberITextF.setValue(((Long) _resultSetTables[1].getValueAt(_resultSetTables[1].getSelectedRow(),
                3)).intValue());
        _blockedByConnNumberITextF.getDocument().addDocumentListener(this);
        if (_captureStartTime != null && _captureEndTime != null) {
            _blocksStartJSpin.removeChangeListener(this);
            _blocksEndJSpin.removeChangeListener(this);
            _blocksStartJSpin.setValue(_captureStartTime);
            _blocksEndJSpin.setValue(_captureEndTime);
            _blocksStartJSpin.addChangeListener(this);
            _blocksEndJSpin.addChangeListener(this);
        }
        applyBlocksFilterButtonPressed();
        _collapsiblePanels[2].setExpanded(true);
    }

    /**
     * This method handles zoomin and zoomout buttons pressed events.
     * It doubles or halves the chart's X spacing (limited to 26 and 1),
     * adjusts the X axis label drawing frequency and updates the Zoom In
     * and Zoom Out buttons.
     *
     * @param zoomin Is this "Zoom In" button pressed?
     */
    private void zoomButtonPressed(boolean zoomin) {
        // X spacing stays between 1 and 26. The label draw frequency is 135 / spacing, using
        // integer division.
        int x = _statisticsChart.getXSpacing();
        int fc = 0;

        if (zoomin) {
            x = x * 2;
            if (x <= 26) {
                _statisticsChart.setXSpacing(x);
                // For example, spacing 4 zooms in to 8, and the labels are drawn every 135 / 8 =
                // 16 points.
                fc = 135 / x;
                _statisticsChart.setXLabelDrawFrequency(fc);
                // May be able to continue zooming in.
                _zoomInBtn.setEnabled((x * 2 < 26));
                _zoomOutBtn.setEnabled(true);
            } else {
                // The doubled value went past the limit, for example 16 to 32, so the spacing is
                // clamped to 26.
                _statisticsChart.setXSpacing(26);
                // 5 equals 135 / 26 in integer division, which matches the non-clamped branch.
                _statisticsChart.setXLabelDrawFrequency(5);
                // No longer able to zoom in.
                _zoomOutBtn.setEnabled(true);
                _zoomInBtn.setEnabled(false);
            }
        } else {
            x = x / 2;
            if (x >= 1) {
                _statisticsChart.setXSpacing(x);
                // For example, spacing 2 zooms out to 1, and the labels are drawn every 135
                // points. Since 1 / 2 is not greater than 1, Zoom Out turns off.
                fc = 135 / x;
                _statisticsChart.setXLabelDrawFrequency(fc);
                // May be able to continue zooming out.
                _zoomInBtn.setEnabled(true);
                _zoomOutBtn.setEnabled((x / 2 > 1));
            } else {
                // This is reached only from spacing 1, where halving gives 0. The label frequency
                // is left unchanged.
                _statisticsChart.setXSpacing(1);
                // No longer able to zoom out.
                _zoomOutBtn.setEnabled(false);
                _zoomInBtn.setEnabled(true);
            }
        }
    }

    /**
     * Switches to the request logs tab and sets the details and blocks
     * filters to the time range currently plotted in the statistics chart.
     */
    private void showDetailsAndBlocksButtonPressed() {
        String startTimeStr = null;
        String endTimeStr = null;

        // Get the start and end values from the charts
        if (_seriesData.xSeries != null && _seriesData.xSeries.size() > 1) {
            int[] indexes = _statisticsChart.getXIndexRangeCurrentlyPlotted();
            if (indexes != null && indexes.length > 1) {
                // indexes[0] and indexes[1] are the first and last plotted positions. Their x
                // values are timestamp strings that are parsed below.
                startTimeStr = (String) _seriesData.xSeries.get(indexes[0]);
                endTimeStr = (String) _seriesData.xSeries.get(indexes[1]);
            } else {
                return;
            }
        } else {
            return;
        }
        // Set view to the request logs tab.
        _topTabbedPane.removeChangeListener(this);
        // The listener is detached so the programmatic tab switch is not handled as a user
        // selection.
        _topTabbedPane.setSelectedComponent(_requestsPanel);
        _topTabbedPane.addChangeListener(this);
        // Set to details tab.
        _requestsTabbedPane.removeChangeListener(this);
        _requestsTabbedPane.setSelectedIndex(1);
        _requestsTabbedPane.addChangeListener(this);
        // Clear details filter values.
        _detailsStmtContTextF.getDocument().removeDocumentListener(this);
        _detailsStmtContTextF.setText("");
        _detailsStmtContTextF.getDocument().addDocumentListener(this);
        // Clear signature value.
        _signatureITextF.getDocument().removeDocumentListener(this);
        _signatureITextF.setText("");
        _signatureITextF.getDocument().addDocumentListener(this);
        // Clear user name and connection number.
        _userNameTextF.getDocument().removeDocumentListener(this);
        _connNumberITextF.getDocument().removeDocumentListener(this);
        _durationITextF.getDocument().removeDocumentListener(this);
        _userNameTextF.setText("");
        _connNumberITextF.setText("");
        // Set the duration filter to 50 when there are more than 1000 requests.
        // This will cause the amount of details returned to be smaller.
        // Otherwise set to empty.
        if (_numRequests > 1000) {
            _durationITextF.setText("50");
        } else {
            _durationITextF.setText("");
        }
        _userNameTextF.getDocument().addDocumentListener(this);
        _connNumberITextF.getDocument().addDocumentListener(this);
        _durationITextF.getDocument().addDocumentListener(this);
        // Set the start and end times of the details trace analysis query.
        _detailsStartJSpin.removeChangeListener(this);
        _detailsEndJSpin.removeChangeListener(this);
        // Both values go through Timestamp.valueOf inside one try. If the start fails to parse,
        // neither spinner changes. If only the end fails, the start keeps its new value.
        try {
            _detailsStartJSpin.setValue(Timestamp.valueOf(startTimeStr));
            _detailsEndJSpin.setValue(Timestamp.valueOf(endTimeStr));
        } catch (IllegalArgumentException ex) {
            // Do nothing if the start/end times are not valid timestamps.
        }
        _detailsStartJSpin.addChangeListener(this);
        _detailsEndJSpin.addChangeListener(this);
        _collapsiblePanels[1].setExpanded(true);
        // Clear block details filter values.
        _blockStmtContTextF.getDocument().removeDocumentListener(this);
        _blockStmtContTextF.setText("");
        _blockStmtContTextF.getDocument().addDocumentListener(this);
        // Clear waiter connection number.
        _blockConnNumberITextF.getDocument().removeDocumentListener(this);
        _blockConnNumberITextF.setText("");
        _blockConnNumberITextF.getDocument().addDocumentListener(this);
        // Clear blocked by connection number.
        _blockedByConnNumberITextF.getDocument().removeDocumentListener(this);
        _blockedByConnNumberITextF.setText("");
        _blockedByConnNumberITextF.getDocument().addDocumentListener(this);
        // Set the start and end times of the blocks trace analysis query.
        _blocksStartJSpin.removeChangeListener(this);
        _blocksEndJSpin.removeChangeListener(this);
        try {
            _blocksStartJSpin.setValue(Timestamp.valueOf(startTimeStr));
            _blocksEndJSpin.setValue(Timestamp.valueOf(endTimeStr));
        } catch (IllegalArgumentException ex) {
            // Do nothing if the start/end times are not valid timestamps.
        }
        _blocksStartJSpin.addChangeListener(this);
        _blocksEndJSpin.addChangeListener(this);
        _collapsiblePanels[2].setExpanded(true);
        // Only the details query runs now. The blocks tab is left to be queried on demand.
        applyDetailsFilterButtonPressed();
        // Close the blocks details view, this will be queried 
        // when the "Apply Filter" button is pressed.
        if (_query[2] != null) {
            _query[2].close();
            _query[2] = null;
        }

        // Apply is disabled, since the filter fields already hold the new values.
        _applyBlocksFilterBtn.setEnabled(false);
        _resetBlocksFilterBtn.setEnabled(true);
    }

    /**
     * Process the initial Analysis Parameters
     * @param ap the analysis parameters
     */
    void processAnalysisParameters(AnalysisParameters ap) {
        Profile profile = new Profile();
        _analysisParams = ap;
        // Get analysis parameters and save to file.
        if (_analysisParams.databaseApplicationProfiling || _analysisParams.overallDatabaseProfiling) {
            try {
                // All keys are written under the "General" section of the analysis file.
                profile.open(_analysisParams.analysisFilename);
                profile.addValue("General", "Description", _analysisParams.description);
                profile.addValue("General", "AnalysisDatabaseFileName", _analysisParams.analysisDatabaseFilename);
                profile.addValue("General", "DatabaseName", _analysisParams.databaseBeingAnalyzed.getName());
                profile.addValue("General", "DatabaseApplicationProfiling",
                        Boolean.valueOf(_analysisParams.databaseApplicationProfiling).toString());
                // The profiling level is written only when application profiling is on.
                if (_analysisParams.databaseApplicationProfiling) {
                    profile.addValue("General", "DatabaseApplicationProfilingLevel",
                            String.valueOf(_analysisParams.databaseApplicationProfilingLevel));
                }
                profile.addValue("General", "OverallDatabaseProfiling",
                        Boolean.valueOf(_analysisParams.overallDatabaseProfiling).toString());
                profile.save();
            } catch (IOException ex) {
                // On a write error, the method returns here. This skips the procedure profiling
                // tab and the database table refresh. The finally block still closes the profile.
                Support.showError(Support.getString("ERRM_PROFILE_FILE_ERROR"));
                return;
            } finally {
                profile.close();
            }
            // Get the user's analysis recommendation selections.
            if ((_analysisParams.databaseApplicationProfiling || _analysisParams.overallDatabaseProfiling) && CreateAnalysisRecommendationsDialog
                    .showDialog(Support.getViewerSupport().getViewerFrame(), _analysisParams, null, null, null)) {
                // The recommendations panel is set up only when the dialog returns true.
                setupRecommendationsPanel(null);
            }
            // The time span and status tab are updated before the request log panel and chart are
            // built.
            setTimeSpan();
            updateStatusTab();
            if (_analysisParams.databaseApplicationProfiling) {
                setupRequestLogPanelAndChart();
                // The Deadlocks tab is added at most once, even if this runs again.
                if (_topTabbedPane.indexOfComponent(_deadlocksPanel) == -1) {
                    _topTabbedPane.add(Support.getString("TABP_DEADLOCKS"), _deadlocksPanel);
                }
            }
        }
        if (_analysisParams.procedureProfiling) {
            goToDatabaseProfilingTab(_analysisParams.databaseBeingAnalyzed);
            //If neither overall profiling nor database application profiling is
            //being performed, close the analysis and leave only Database
            //Profiling.
            if (!_analysisParams.databaseApplicationProfiling && !_analysisParams.overallDatabaseProfiling) {
                // The analysis is closed only when procedure profiling is the sole kind requested,
                // so only the Database Profiling results remain.
                closeAnalysis(false);
            }
        }
        // This runs on every path except the profile file error above.
        refreshProcedureProfilingDatabasesTable();
    }

    private void goToDatabaseProfilingTab(Database db) {
        ServerBO sbo = null;
        DatabaseBO dbo = null;

        // Go to the Database Profiling Tab.
        sbo = Support.getProviderBO().findServerBO(db.getServer().getName());
        // The server is found by name and the database by its display name. Both must already be
        // in the provider's tree.
        String sdb = DatabaseBO.getDisplayName(db);
        dbo = sbo.findDatabaseBO(sdb);
        sbo.selectTreeItem(dbo);
        Support.setSelectedDetailsTab(Support.getString("TABP_PROFILING_RESULTS"));
    }

    /**
     * Tell the dlPanel to load itself with deadlock info.
     */
    private void loadDeadlocksPanel() {
        // Deadlock connections query
        SQLQuery deadlocksQuery = null;
        SQLQuery rowQuery = null;

        Database db = null;
        String loggingSessionId = null;
        ArrayList<DeadlockedConnection> rows = null;

        // Temporary values
        String tableStr = null;
        String ownerStr = null;

        StringBuilder pkeyBuff = new StringBuilder();
        ResultSet pkeys = null;
        String pkeyCol = null;
        StringBuilder tableNameBuff = new StringBuilder();

        // Get the db to query.
        if (_analysisParams != null && _analysisParams.analysisDatabase != null) {
            // By default, deadlocks are read from the analysis database.
            db = _analysisParams.analysisDatabase;
        }
        if (_tracingDb != null) {
            // A manually loaded trace database takes precedence. Only in that case is the query
            // narrowed to the selected logging session.
            db = _tracingDb;
            loggingSessionId = ((SQLAnyTextUserData) _loggingSessionCombo.getSelectedItem()).toString();
        }
        // Build the deadlock query.
        StringBuilder queryStr = new StringBuilder(
                "SELECT d.snapshot_id, d.snapshot_at, " + "d.waiter, c.user_name, s.statement_text, " + // user connection 
                "d.original_table_object_id, d.rowid, d.owner, " + //connection where deadlock detected and victim 
                "IF ( r.sql_code IS NOT NULL AND r.sql_code IN (-306, -307) ) THEN CAST(1 AS bit) ELSE CAST(0 AS bit) ENDIF AS victim, " + "d.rollback_operation_count, " + // rollback table name
                "t.table_name, u.user_name " + "FROM dbo.sa_diagnostic_deadlock d " + "JOIN dbo.sa_diagnostic_connection c "
                        + "ON d.logging_session_id = c.logging_session_id " + "AND d.waiter = c.connection_number "
                        + "JOIN dbo.sa_diagnostic_request r " + "ON d.logging_session_id = r.logging_session_id "
                        + "AND d.request_id = r.request_id " + "JOIN dbo.sa_diagnostic_statement s "
                        + "ON r.logging_session_id = s.logging_session_id " + "AND r.statement_id = s.statement_id "
                        + "LEFT OUTER JOIN dbo.sa_diagnostic_auxiliary_catalog a "
                        + "ON d.original_table_object_id = a.original_object_id " + "LEFT OUTER JOIN SYS.SYSTAB t "
                        + "ON IF a.local_object_id IS NULL " + "THEN d.original_table_object_id " + "ELSE a.local_object_id ENDIF = t.object_id "
                        + "LEFT OUTER JOIN SYS.SYSUSER u " + "ON t.creator = u.user_id ");

        // Without a session id, deadlocks from all logging sessions in the database are listed.
        if (loggingSessionId != null) {
            // The session id is inserted into the WHERE clause as text.
            queryStr.append(MessageText.format("WHERE d.logging_session_id = {0} ", new Object[] { loggingSessionId }));
        }
        // Rows come back grouped by snapshot, in snapshot order.
        queryStr.append("ORDER BY d.snapshot_id");
        // Query and get the deadlock info.
        if (_dlPanel._dlc == null) {
            // The panel is loaded only once. When _dlPanel._dlc is already set, this method does
            // nothing.
            try {
                deadlocksQuery = db.createQuery();
                deadlocksQuery.open(queryStr.toString());
                rows = new ArrayList<>();
                while (deadlocksQuery.next()) {
                    // Both buffers are reused for every row, so they are cleared to keep the
                    // previous row's table and key from carrying over.
                    tableNameBuff.setLength(0);
                    pkeyBuff.setLength(0);
                    // The column positions follow the order of the select list above. Reordering
                    // the select list requires changing these indexes.
                    long snapshotId = deadlocksQuery.getLong(1);
                    String snapshotAt = deadlocksQuery.getString(2);
                    int victimConnNum = deadlocksQuery.getInt(3);
                    String user = deadlocksQuery.getString(4);
                    String stmt = deadlocksQuery.getString(5);
                    if (stmt != null) {
                        stmt = stmt.trim();
                    }
                    long tableOID = deadlocksQuery.getLong(6);
                    long rowID = deadlocksQuery.getLong(7);
                    int tableOwner = deadlocksQuery.getInt(8);
                    // The victim flag is computed in SQL from whether the request ended with one
                    // of the listed SQL codes.
                    boolean victim = deadlocksQuery.getBoolean(9);
                    int rollback_operation_count = deadlocksQuery.getInt(10);
                    tableStr = deadlocksQuery.getString(11);
                    ownerStr = deadlocksQuery.getString(12);
                    // When the table or owner name did not resolve, the table name and key text
                    // stay empty.
                    if (tableStr != null && ownerStr != null) {
                        these: {
                            // This produces a quoted name such as "DBA"."Orders", which is reused
                            // in the row query and shown in the panel.
                            tableNameBuff.append('\"').append(ownerStr).append('\"').append('.').append('\"')
                                    .append(tableStr).append('\"');
                            // If analysisParms not initialized yet, skip this.
                            if (_analysisParams == null) {
                                // Without analysis parameters, there is no database in which to
                                // look up the row, so the key is shown as unknown.
                                pkeyBuff.append(Support.getString("PROF_LABC_PKEY_UNKNOWN"));
                                break these;
                            }
                            try {
                                // Create a pkey string with the pkey name and value.
                                rowQuery = _analysisParams.databaseBeingAnalyzed.createQuery();
                                // The locked row is looked up by rowid in the database being
                                // analyzed, not in the database queried for the deadlocks.
                                rowQuery.open("SELECT * " + MessageText.format("from {0} a " + "WHERE rowid( a ) = ", new Object[] {
                                        tableNameBuff.toString()
                                })
                                        + rowID);
                                // Get the row data.
                                if (rowQuery.next()) {
                                    try {
                                        // getPrimaryKeys returns one row per key column, and JDBC
                                        // column 4 is COLUMN_NAME.
                                        pkeys = _analysisParams.databaseBeingAnalyzed.getConnection().getMetaData()
                                                .getPrimaryKeys(null, ownerStr, tableStr);
                                        // Append name='value'; for each primary key column.
                                        pkeyCol = null;
                                        while (pkeys.next()) {
                                            pkeyCol = pkeys.getString(4);
                                            pkeyBuff.append(pkeyCol)
                                                           .append('=')
                                                           .append('\'')
                                                           .append(rowQuery.getString(pkeyCol))
                                                           .append('\'')
                                                           .append(';');
                                        }
                                        // Strip off the last ';' if a pkey is set.
                                        if (pkeyCol != null) {
                                            // For keys id and region, this turns
                                            // "id='7';region='2';" into "id='7';region='2'". With
                                            // no key columns, the text stays empty.
                                            pkeyBuff.setLength(pkeyBuff.length() - 1);
                                        }
                                    } catch (SQLException ex1) {
                                        // Set the pkeystr to unknown since something went wrong.
                                        pkeyBuff.setLength(0);
                                        pkeyBuff.append(Support.getString("PROF_LABC_PKEY_UNKNOWN"));
                                        break these;
                                    } finally {
                                        try {
                                            // The key metadata result is closed on every path,
                                            // including after an SQLException.
                                            pkeys.close();
                                        } catch (SQLException ex) {
                                            // Do nothing since there is nothing we can do.
                                        }
                                    }
                                } else {
                                    // There was no rows returned, so the row that was locked
                                    // is now deleted. Therefore, just set the pkeystr to
                                    // deleted.
                                    pkeyBuff.append(Support.getString("PROF_LABC_ROW_DELETED"));
                                }
                            } finally {
                                // Each row's lookup query is closed before the next deadlock row
                                // is read.
                                rowQuery.close();
                            }
                        }
                    }
                    // A row is added for every deadlock, whether or not its table and key were
                    // resolved.
                    rows.add(new DeadlockedConnection(snapshotId, snapshotAt, victimConnNum, user, stmt, tableOID, rowID,
                            tableOwner, victim, tableNameBuff.toString(), pkeyBuff.toString(), rollback_operation_count));
                }
                // Load the deadlocks panel with the deadlocks found.
                _dlPanel.load((DeadlockedConnection[]) rows.toArray(new DeadlockedConnection[rows.size()]));
            } catch (SAException ex3) {
                // The message depends on the source: a live database error goes through
                // handleSAException, while a loaded trace file gets a read error.
                if (_tracingDb == null) {
                    Support.handleSAException(ex3, Support.getString("DEADLOCK_ERRM_INFO_FAILED"));
                } else {
                    Support.showError(Support.getString("ERRM_PROFILE_FILE_READ_ERROR"));
                }
            } finally {
                // The deadlock query is closed whether loading succeeded or failed.
                deadlocksQuery.close();
            }
        }
    }

}
