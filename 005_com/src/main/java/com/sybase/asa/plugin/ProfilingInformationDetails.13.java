package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.central.SCItem;
import com.sybase.resultSetTable.ResultSetTableEvent;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.UIUtils;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * One instance listens to every component of the profiling view. Each handler dispatches by
 * comparing the event source with the fields and with ModeManager's shared menu items and buttons,
 * so a component not listed in a branch is ignored.
 */
class ProfilingInformationDetails
    implements MouseListener, ActionListener, ChangeListener, ResultSetTableListener,
        ListSelectionListener, DocumentListener, ItemListener, FocusListener {

    // General
    private javax.swing.JTabbedPane _topTabbedPane = null;

    // Create Analysis panel
    private com.sybase.util.HypertextButton _createAnalysisBtn = null,
                                            _openAnalysisBtn = null;

    private com.sybase.sqlanywhere.util.SQLAnyTable _procProfDbTable = null;
    private com.sybase.util.SybButton _stopProcProfBtn = null,
                                      _procProfSettingsBtn = null;

    private com.sybase.util.SybComboBox _loggingSessionCombo = null;

    private com.sybase.util.SybButton _deleteTracingData = null;

    // Recommendations panel
    private com.sybase.util.SybButton _generateRecommendationsBtn = null;
    private com.sybase.sqlanywhere.util.SQLAnyTable _recommendationsTable = null;
    private com.sybase.util.SybMenuItem _openRecMenuItem = null,
                                        _saveRecMenuItem = null,
                                        _deleteRecMenuItem = null;
    /**
     * One shared item stands for the recommendations selection in the details panel. Its content
     * is not tied to a particular row.
     */
    private RecommendationListSCItem _rlSCItem = new RecommendationListSCItem();

    // Request Log panel
    private com.sybase.sqlanywhere.util.SQLAnyGridBagPanel _requestsPanel = null;
    private javax.swing.JTabbedPane _requestsTabbedPane = null;

    // Statistics panel
    private com.sybase.sqlanywhere.util.SQLAnyGridBagPanel _statisticsPanel = null;
    private com.sybase.sqlanywhere.util.SQLAnyTable _statisticsLegendTable = null;
    private com.sybase.util.SybButton _addStatisticBtn = null,
                                        _removeStatisticBtn = null,
                                        _zoomInBtn = null,
                                        _zoomOutBtn = null,
                                        _showDetailsAndBlocksBtn = null;

    // Request Log - Summary
    private ProfileResultSetTable[] _resultSetTables = new ProfileResultSetTable[4];
    private javax.swing.JSpinner _summaryStartJSpin = null,
                                 _summaryEndJSpin = null;
    private com.sybase.util.SybButton _applySummaryFilterBtn = null,
                                      _resetSummaryFilterBtn = null;
    private com.sybase.util.SybMenuItem _showDetailsMenuItem = null;

    // Request Log - Details
    private javax.swing.JSpinner _detailsStartJSpin = null,
                                 _detailsEndJSpin = null;
    private com.sybase.util.SybButton _applyDetailsFilterBtn = null,
                                      _resetDetailsFilterBtn = null;
    private com.sybase.util.SybMenuItem _viewSQLDetailsMenuItem = null,
                                        _viewConnectionDetailsMenuItem = null,
                                        _showConnectionBlockedMenuItem = null,
                                        _showConnsBlockedByConnMenuItem = null,
                                        _showOptDataMenuItem = null;

    // Request Log - Blocks
    private javax.swing.JSpinner _blocksStartJSpin = null,
                                 _blocksEndJSpin = null;
    private com.sybase.util.SybButton _applyBlocksFilterBtn = null,
                                      _resetBlocksFilterBtn = null;
    private com.sybase.util.SybMenuItem _viewBlockSQLDetailsMenuItem = null,
                                        _viewBlockConnectionDetailsMenuItem = null;

    // Request Log - Optimization
    private com.sybase.util.SybButton _showRewriteBtn = null,
                                      _applyOptFilterBtn = null,
                                      _resetOptFilterBtn = null;
    private com.sybase.util.SybMenuItem _viewGraphicalPlanMenuItem = null;

    // Deadlocks panel
    private com.sybase.sqlanywhere.util.SQLAnyGridBagPanel _deadlocksPanel = null;

    // Current analysis parameters.
    private AnalysisParameters _analysisParams = null;

    // If non-null then tracing data is being viewed in this database rather than
    // in the analysis database
    private Database _tracingDb = null;

    // Whether the statistics data must be loaded the next time the Statistics tab is shown
    private boolean _mustRefreshStatisticsData = true;

    /**
     * Returns the SQL text with each internal variable recorded for this session and request
     * replaced by its quoted value. If the query fails with SAException, the text comes back with
     * only the replacements made so far, which is the unchanged input if none were made.
     */
    private String formatSQLWithPossibleServerHostVariables(String todayObjectNameAsSQLCode,
    		String requestId, String sessionId ) {
    	//Get variables and values
    	SQLQuery getVariablesAndValuesQuery = null;
    	String variableName = null, variableValue = null,
    		   sqlCodeToUseAsBackup = todayObjectNameAsSQLCode;

        StringBuilder variableNameReplace = new StringBuilder();
        StringBuilder variableValueReplace = new StringBuilder();

    	// The tracing database takes precedence over the analysis database
    	Database analysisDb = null;
    	if (_analysisParams != null && _analysisParams.analysisDatabase != null)
    		analysisDb = _analysisParams.analysisDatabase;
    	// This runs after the analysis database is chosen, so a tracing database, when set, always
    	// wins.
    	if (_tracingDb != null)
    		analysisDb = _tracingDb;

    	try {
        	// The session and request ids are inserted into the SQL text exactly as passed, so
        	// they must already be valid SQL literals.
        	String getVariablesAndValuesSQL =
                    MessageText.format(
    		"SELECT iv.variable_name, iv.variable_value " +
    		"FROM dbo.sa_diagnostic_request r " +
    		"JOIN dbo.sa_diagnostic_internalvariable iv " +
    		"ON r.logging_session_id = iv.logging_session_id AND r.request_id = iv.request_id " +
    		"WHERE r.logging_session_id = {0} AND r.request_id = {1} " ,
    		new Object[] { sessionId, requestId });

    		getVariablesAndValuesQuery = analysisDb.createQuery();
    		getVariablesAndValuesQuery.open(getVariablesAndValuesSQL);
	        while(getVariablesAndValuesQuery.next()) {
	        	// Both builders are reused, so they are cleared for each row to hold only this
	        	// variable's pattern and value.
	        	variableNameReplace.setLength(0);
	        	variableValueReplace.setLength(0);
	        	variableName  = getVariablesAndValuesQuery.getString(1);
	        	variableValue = getVariablesAndValuesQuery.getString(2);

	        	// Pattern.quote makes regex characters in the variable name match literally, and
	        	// the \b on each side keeps a name from matching inside a longer identifier. For
	        	// example, with a variable x, the text x + xy becomes '5' + xy.
	        	variableNameReplace.append("(\\b)").append(Pattern.quote(String.valueOf(variableName))).append("(\\b)"); // \b is regExp for word boundaries
	        	// The value is wrapped in single quotes but not otherwise altered. A null value
	        	// becomes the text 'null'.
	        	variableValueReplace.append('\'').append(variableValue).append('\'');
	        	// Matcher.quoteReplacement keeps any $ or \ in the value from being read as group
	        	// references. Every occurrence is replaced, and rows are applied in query order,
	        	// so a later name can also match text that an earlier value inserted.
	        	sqlCodeToUseAsBackup = sqlCodeToUseAsBackup.replaceAll(variableNameReplace.toString(),
	        			Matcher.quoteReplacement(variableValueReplace.toString()) );
	        }
	        getVariablesAndValuesQuery.close();
    	} catch(SAException sae) {
    		// The query may not have been created yet if the failure came before createQuery
    		// returned.
    		if (getVariablesAndValuesQuery != null)
    			getVariablesAndValuesQuery.close();
    	}
    	return sqlCodeToUseAsBackup;
    }

    // Popup menu
    private void showPopupMenu(MouseEvent event) {

        javax.swing.JPopupMenu popupMenu = null;

        if (event.getSource() == _recommendationsTable) {
            // See if the menu item is on a selected row.
            Point point = new Point(event.getX(), event.getY());

            int row = _recommendationsTable.rowAtPoint(point);

            // rowAtPoint returns -1 below the last row or outside the table, and then no menu is
            // shown.
            if (row > -1) {
                // Make sure that the right clicked row is selected.
                if (!_recommendationsTable.getSelectionModel().isSelectedIndex(row))
                    _recommendationsTable.setRowSelectionInterval(row, row);

                popupMenu = new javax.swing.JPopupMenu(null);
                popupMenu.add(_openRecMenuItem);
                popupMenu.add(_saveRecMenuItem);
                popupMenu.add(_deleteRecMenuItem);

                UIUtils.showJPopupMenu(popupMenu, _recommendationsTable,
                    new Point(event.getX(), event.getY()));
            }
        }
    }

    // Mouse Listener Methods - popup menu, status bar messages

    public void mouseEntered(MouseEvent event) {

        if (event.getSource() == ModeManager.profileMenuItems[0]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_PROFILE_WIZARD"));
        } else if (event.getSource() == ModeManager.profileMenuItems[1]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_OPEN_ANALYSIS"));
        } else if (event.getSource() == ModeManager.profileMenuItems[2]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_SAVE_ANALYSIS"));
        } else if (event.getSource() == ModeManager.profileMenuItems[3]) {
            // The close item's hint depends on whether tracing data or an analysis is open.
            if (_tracingDb == null)
                Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_CLOSE_ANALYSIS"));
            else
                Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_CLOSE_TRACING"));
        } else if (event.getSource() == ModeManager.profileMenuItems[4]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_DELETE_ANALYSIS"));
        } else if (event.getSource() == ModeManager.profileMenuItems[5]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_SAVE_RECOMMENDATIONS"));
        }  else if (event.getSource() == _openRecMenuItem) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_OPEN_RECOMMENDATION"));
        } else if (event.getSource() == _saveRecMenuItem) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_SAVE_RECOMMENDATION"));
        } else if (event.getSource() == _deleteRecMenuItem) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_DELETE_RECOMMENDATION"));
        } else if (event.getSource() == ModeManager.profileMenuItems[6]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_ISQL"));
        } else if (event.getSource() == ModeManager.profileMenuItems[7]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_INDEX_CONSULTANT"));
        } else if (event.getSource() == ModeManager.profileMenuItems[8]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_TRACE_INDEX_CONSULTANT"));
        }
    }

    public void mouseExited(MouseEvent event) {

        // Leaving any listened component clears the hint, whichever one set it.
        Support.getViewerSupport().setStatusBarMessage(null);
    }

    /**
     * Swing reports the popup trigger on press on some platforms and on release on others, so both
     * handlers check it.
     */
    public void mousePressed(MouseEvent event) {

        if (event.isPopupTrigger()) {
            if (event.getSource() == _recommendationsTable)
                showPopupMenu(event);
            }
        }

    public void mouseReleased(MouseEvent event) {
        if (event.isPopupTrigger()) {
                if (event.getSource() == _recommendationsTable)
                        showPopupMenu(event);
        }

        // Double click
        if (event.getClickCount() > 1) {
            if (event.getSource() == _recommendationsTable) {
                openRecommendation();
            } else if (event.getSource() == _statisticsLegendTable) {
                int row = _statisticsLegendTable.rowAtPoint(new Point(event.getX(), event.getY()));
                int col = _statisticsLegendTable.columnAtPoint(new Point(event.getX(), event.getY()));

                // Make sure its a legend column and not the selected column.
                if (row >= 0 && col == 0) {
                    showColorChooser(row);
                }
            }
        }
    }

    public void mouseClicked(MouseEvent event) { }

    public void focusGained(FocusEvent focusevent) {
        // Keeps the details view in step with the table. A selected row shows the single
        // recommendation item, and no selection clears it.
        if (focusevent.getSource() == _recommendationsTable) {
            if (_recommendationsTable.getSelectedRow() >= 0) {
                Support.getViewerSupport().getViewerManager().setSelectedDetailsItems(
                    new SCItem[] { _rlSCItem });
            } else { // Clear selection.
                Support.getViewerSupport().getViewerManager().setSelectedDetailsItems(null);
            }
        }
    }

    public void focusLost(FocusEvent focusevent) { }

    public void actionPerformed(ActionEvent event) {

        //Get rid of the status bar message
        Support.getViewerSupport().setStatusBarMessage(null);

        // Enter key in the recommendations table opens the recommendation.
        if (event.getActionCommand().equals("ENTER_KEY_RELEASE")) {
            if (event.getSource() == _recommendationsTable) {
                openRecommendation();
            }
        } else if (event.getSource() == ModeManager.profileMenuItems[0] ||
            event.getSource() == ModeManager.profileButtons[6] ||
            event.getSource() == _createAnalysisBtn) {
            profileWizardButtonPressed();
        } else if (event.getSource() == ModeManager.profileMenuItems[1] ||
            event.getSource() == ModeManager.profileButtons[8] ||
            event.getSource() == _openAnalysisBtn) {
            showOpenAnalysisDialog();
        } else if (event.getSource() == ModeManager.profileMenuItems[2] ||
            event.getSource() == ModeManager.profileButtons[9]) {
            saveAnalysis(false, true);
        } else if (event.getSource() == ModeManager.profileMenuItems[3] ||
            event.getSource() == ModeManager.profileButtons[10]) {
            closeAnalysis(true);
        } else if (event.getSource() == ModeManager.profileMenuItems[4] ||
            event.getSource() == ModeManager.profileButtons[11]) {
            deleteAnalysis();
        } else if (event.getSource() == ModeManager.profileMenuItems[5]) {
          saveRecommendationToFile(false);
        } else if (event.getSource() == _openRecMenuItem) {
            openRecommendation();
        } else if (event.getSource() == _saveRecMenuItem) {
            saveRecommendationToFile(true);
        } else if (event.getSource() == _deleteRecMenuItem) {
            deleteRecommendation();
        } else if (event.getSource() == _showDetailsMenuItem) {
            showDetailsForSummary();
        } else if (event.getSource() == _showConnectionBlockedMenuItem) {
            showConnectionBlocked();
        } else if (event.getSource() == _showConnsBlockedByConnMenuItem) {
            showConnectionsBlockedByConnection();
        } else if (event.getSource() == _showOptDataMenuItem) {
            showOptimizationDataForStatement(true);
        } else if (event.getSource() == _zoomInBtn) {
            zoomButtonPressed(true);
        } else if (event.getSource() == _zoomOutBtn) {
            zoomButtonPressed(false);
        } else if (event.getSource() == _showDetailsAndBlocksBtn) {
            showDetailsAndBlocksButtonPressed();
        } else if (event.getSource() == ModeManager.profileMenuItems[6] ||
            event.getSource() == ModeManager.profileButtons[13]) {
            isqlButtonPressed();
        } else if (event.getSource() == ModeManager.profileMenuItems[7] ||
            event.getSource() == ModeManager.profileButtons[14]) {
            indexConsultantButtonPressed();
        } else if (event.getSource() == ModeManager.profileMenuItems[8]) {
            traceIndexConsultantSelected();
        } else if (event.getSource() == _addStatisticBtn) {
            addStatisticButtonPressed();
        } else if (event.getSource() == _removeStatisticBtn) {
            removeStatisticButtonPressed();
        } else if (event.getSource() == _applySummaryFilterBtn) {
            applySummaryFilterButtonPressed();
        } else if (event.getSource() == _resetSummaryFilterBtn) {
            resetSummaryFilterButtonPressed();
        } else if (event.getSource() == _viewSQLDetailsMenuItem) {
        	Long loggingSessionId = null;
        	// When tracing data is viewed directly, the logging session comes from the combo box,
        	// whose item text must be a decimal number or parseLong throws NumberFormatException.
        	// Otherwise it is read from the selected row.
        	if (_tracingDb != null)
        		loggingSessionId = Long.parseLong(((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString());
        	else
        		loggingSessionId = (Long) _resultSetTables[1].getValueAt(
                        _resultSetTables[1].getSelectedRow(), 15);

            // The column indices and casts must match the details table's column order and types,
            // or the cast throws ClassCastException. A row must be selected, because
            // getSelectedRow returns -1 when none is.
            viewSQLDetails(
                (BigDecimal) _resultSetTables[1].getValueAt(
                _resultSetTables[1].getSelectedRow(), 10),
                loggingSessionId);
        } else if (event.getSource() == _viewConnectionDetailsMenuItem) {
            viewConnectionDetails(
                (Long) _resultSetTables[1].getValueAt(
                _resultSetTables[1].getSelectedRow(), 3));
        } else if (event.getSource() == _applyDetailsFilterBtn) {
            applyDetailsFilterButtonPressed();
        } else if (event.getSource() == _resetDetailsFilterBtn) {
            resetDetailsFilterButtonPressed();
        } else if (event.getSource() == _applyBlocksFilterBtn) {
            applyBlocksFilterButtonPressed();
        } else if (event.getSource() == _resetBlocksFilterBtn) {
            resetBlocksFilterButtonPressed();
        } else if (event.getSource() == _viewBlockSQLDetailsMenuItem) {
            Long loggingSessionId = null;
        	// Same rule as for the details table, using the blocks table's own column positions.
        	if (_tracingDb != null)
        		loggingSessionId = Long.parseLong(((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString());
        	else
        		loggingSessionId = (Long)_resultSetTables[2].getValueAt(_resultSetTables[2].getSelectedRow(), 8);
        	viewSQLDetails(
                (BigDecimal) _resultSetTables[2].getValueAt(_resultSetTables[2].
                getSelectedRow(), 9),
                loggingSessionId);
        } else if (event.getSource() == _viewBlockConnectionDetailsMenuItem) {
            viewConnectionDetails(
                (Long) _resultSetTables[2].getValueAt(_resultSetTables[2].
                getSelectedRow(), 0));
        } else if (event.getSource() == _generateRecommendationsBtn) {
            generateRecommendationsButtonPressed();
        } else if (event.getSource() == _deleteTracingData) {
        	deleteTracingDataForLoggingSession();
        } else if (event.getSource() == _stopProcProfBtn) {
            stopProcProfButtonPressed();
        } else if (event.getSource() == _procProfSettingsBtn) {
            procProfSettingsButtonPressed();
        } else if (event.getSource() == _viewGraphicalPlanMenuItem) {
            showGraphicalPlanDialog();
        } else if (event.getSource() == _showRewriteBtn) {
            showRewritesDialog();
        } else if (event.getSource() == _applyOptFilterBtn) {
            applyOptFilterButtonPressed();
        } else if (event.getSource() == _resetOptFilterBtn) {
            resetOptFilterButtonPressed();
        }
    }

    public void stateChanged(ChangeEvent event) {

        if (event.getSource() == _topTabbedPane) {
        	// Statistics are loaded only the first time the tab is shown after the flag is set.
        	// The flag is cleared only after getStatisticsData returns.
        	if (_topTabbedPane.getSelectedComponent() == _statisticsPanel && _mustRefreshStatisticsData) {
        		getStatisticsData();
        		_mustRefreshStatisticsData = false;
        	}
            if (_topTabbedPane.getSelectedComponent() == _requestsPanel) { // Request Log
                requestsTabbedPaneChanged();
            } else {
                if (_topTabbedPane.getSelectedComponent() == _deadlocksPanel) { // Deadlocks
                    loadDeadlocksPanel();
                }
            }

            // The enabled state of context menus and buttons depends on which tab is now visible,
            // so it is recomputed after every tab switch.
            enableRecommendationsContextMenus();
            enableRequestLogContextButtonsAndMenus();
        } else if (event.getSource() == _requestsTabbedPane) {
            requestsTabbedPaneChanged();
            enableRequestLogContextButtonsAndMenus();
        } else if (event.getSource() == _summaryStartJSpin ||
            event.getSource() == _summaryEndJSpin) {
            enableApplySummaryFilterButton();
        } else if (event.getSource() == _detailsStartJSpin ||
            event.getSource() == _detailsEndJSpin) {
            enableApplyDetailsFilterButton();
        } else if (event.getSource() == _blocksStartJSpin ||
            event.getSource() == _blocksEndJSpin) {
            enableApplyBlocksFilterButton();
        }
    }

    // ResultSetTableListener Methods

    public boolean sortColumn(ResultSetTableEvent event) {

        // The table array is indexed as 0 summary, 1 details, 2 blocks and 3 optimization. Each
        // sort reloads that table ordered by the chosen column.
        if (event.getSource() == _resultSetTables[0]) { // Summary
            updateSummaryResultSetTable(event.getColumn());
        } else if (event.getSource() == _resultSetTables[1]) { // Details
            updateDetailsResultSetTable(event.getColumn());
        } else if (event.getSource() == _resultSetTables[2]) { // Blocks
            updateBlocksResultSetTable(event.getColumn());
        } else if (event.getSource() == _resultSetTables[3]) { // Optimization
            updateOptimizationResultSetTable(event.getColumn());
        }

        return true;
    }

    public void selectionChanged(ListSelectionEvent event) {

        enableRequestLogContextButtonsAndMenus();
    }

    public boolean exception(ResultSetTableEvent event) {

        // The wait state begun by notification 8 is ended here too, so a failed fetch does not
        // leave the viewer waiting.
        Support.getViewerSupport().endWait();
        Support.showDetailsError(event.getException(),
            Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));

        return true;
    }

    public void notify(ResultSetTableEvent event) {

        // Notification 8 starts the wait state and 7 or 9 end it. Other ids leave it unchanged.
        if (event.getNotificationId() == 8) {
            Support.getViewerSupport().startWait();
        } else if (event.getNotificationId() == 9 ||
            event.getNotificationId() == 7) {
            Support.getViewerSupport().endWait();
        }
    }

    /**
     * These table callbacks accept the change without acting on it.
     */
    public boolean update(ResultSetTableEvent event) {
    	return true;
    }

    private boolean update2(final ResultSetTableEvent event) {
        return true;
    }

    public boolean insert(ResultSetTableEvent event) {

    	return true;
    }

    private void insert2(ResultSetTableEvent event) {

    }

    public boolean delete(ResultSetTableEvent event) {
    	return true;
    }

    public boolean cancel(ResultSetTableEvent event) {
    	return true;
    }

    // ListSelectionListener Methods
    public void valueChanged(ListSelectionEvent event) {

        // Sources are compared with the tables' selection models, not with the tables, because
        // these events come from the models.
        if (event.getSource() == _statisticsLegendTable.getSelectionModel()) {
            _removeStatisticBtn.setEnabled(_statisticsLegendTable.getSelectedRow() >= 0);
        } else if (event.getSource() == _procProfDbTable.getSelectionModel()) {
            // The stop and settings buttons are enabled only while a row is selected.
            _stopProcProfBtn.setEnabled(_procProfDbTable.getSelectedRow() >= 0);
            _procProfSettingsBtn.setEnabled(_procProfDbTable.getSelectedRow() >= 0);
        } else if (event.getSource() == _recommendationsTable.getSelectionModel()) {

            // Update the details panel.
            if (_recommendationsTable.getSelectedRow() >= 0) {
                Support.getViewerSupport().getViewerManager().setSelectedDetailsItems(
                    new SCItem[] { _rlSCItem });
            } else { // Clear selection.
                Support.getViewerSupport().getViewerManager().setSelectedDetailsItems(null);
            }
        }
    }

    /**
     * All three document events go to docChange.
     */
    public void changedUpdate(DocumentEvent documentevent) {
        docChange(documentevent);
    }

    public void insertUpdate(DocumentEvent documentevent) {
        docChange(documentevent);
    }

    public void removeUpdate(DocumentEvent documentevent) {
        docChange(documentevent);
    }
}
