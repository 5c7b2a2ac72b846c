package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.Server;
import com.sybase.central.editor.SCEditor;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.Chart;
import com.sybase.util.CollapsiblePanel;
import com.sybase.util.HypertextButton;
import com.sybase.util.SybButton;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybSplitPane;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

/**
 * The details panel for profiling information.
 */
class ProfilingInformationDetails
        implements MouseListener, ActionListener, ChangeListener, ResultSetTableListener, ListSelectionListener,
        DocumentListener, ItemListener, FocusListener {

    /**
     * This is the root component returned by getJComponent. It is null after releaseResources.
     */
    private JTabbedPane _topTabbedPane = null;

    /** The status panel. */
    private JPanel _statusPanel = null;

    /** The "no profiling" panel. */
    private JPanel _noProfilingPanel = null;

    /** The "no profiling" label. */
    private SybLabel _noProfilingLabel = null;

    /** The create analysis button. */
    private HypertextButton _createAnalysisBtn = null;

    /** The open analysis button. */
    private HypertextButton _openAnalysisBtn = null;

    /** The procedure profiling databases table label. */
    private SybLabel _procProfDbTableLabel = null;

    /** The procedure profiling databases table. */
    private SQLAnyTable _procProfDbTable = null;

    /** The stop procedure profiling button. */
    private SybButton _stopProcProfBtn = null;

    /** The procedure profiling settings button. */
    private SybButton _procProfSettingsBtn = null;

    /** The analysis filename label. */
    private SybLabel _analysisFilenameLabel = null;

    /** The analysis last modified label. */
    private SybLabel _analysisModifiedLABC = null;

    /** The analysis last modified label. */
    private SybLabel _analysisModifiedLabel = null;

    /** The analysis description label. */
    private SybLabel _analysisDescriptionLABC = null;

    /** The analysis description label. */
    private SybMultiLineLabel _analysisDescriptionLabel = null;

    /** The analysis database label. */
    private SybLabel _analysisDatabaseLabel = null;

    // ////// Recommendations tab controls
    private SybLabel _dbAppLabel = null;
    private SybLabel _overallDbLabel = null;
    private SybLabel _tracingDatabaseFileLabel = null;
    private SybLabel _tracingDatabaseLabel = null;
    private SybLabel _tracingServerLabel = null;
    private SybLabel _logSessionStartLabel = null;
    private SybLabel _logSessionEndLabel = null;
    private SybLabel _numRequestsLabel = null;
    private SybComboBox _loggingSessionCombo = null;
    private SybButton _deleteTracingData = null;
    private SybButton _generateRecommendationsBtn = null;
    private JPanel _recommendationsPanel = null;
    private SQLAnyTable _recommendationsTable = null;
    private SybMenuItem _openRecMenuItem = null;
    private SybMenuItem _saveRecMenuItem = null;
    private SybMenuItem _deleteRecMenuItem = null;
    // End of recommendations tab controls ////////

    private RecommendationListSCItem _rlSCItem = new RecommendationListSCItem();

    private SQLAnyGridBagPanel _requestsPanel = null;

    private JTabbedPane _requestsTabbedPane = null;

    // Statistics components.
    private SQLAnyGridBagPanel _statisticsPanel = null;
    private Chart _statisticsChart = null;
    private SQLAnyTable _statisticsLegendTable = null;
    private SybButton _addStatisticBtn = null;
    private SybButton _removeStatisticBtn = null;
    private SybSplitPane _splitPane = null;
    private SybButton _zoomInBtn = null;
    private SybButton _zoomOutBtn = null;
    private SybButton _showDetailsAndBlocksBtn = null;
    private SeriesData _seriesData = null;
    /**
     * These lists are cleared and then nulled in releaseResources, so they must not be used after
     * release.
     */
    private ArrayList<ProfilingStatistic> _serverStats = new ArrayList<ProfilingStatistic>();
    private ArrayList<ProfilingStatistic> _databaseStats = new ArrayList<ProfilingStatistic>();
    private ArrayList<ProfilingConnection> _connections = new ArrayList<ProfilingConnection>();

    /**
     * Four result set tables, each paired with the collapsible panel at the same index in
     * _collapsiblePanels.
     */
    private ProfileResultSetTable[] _resultSetTables = new ProfileResultSetTable[4];

    /**
     * Seven panels. Entries 0 to 3 hold the result set tables, entry 4 shows the profiling
     * databases table, and entries 5 and 6 decide whether the "no profiling" panel appears.
     */
    private CollapsiblePanel[] _collapsiblePanels = new CollapsiblePanel[7];

    // Summary components.
    private JTextField _summaryStmtContTextF = null;
    private JSpinner _summaryStartJSpin = null;
    private JSpinner _summaryEndJSpin = null;
    private SybButton _applySummaryFilterBtn = null;
    private SybButton _resetSummaryFilterBtn = null;
    private SybMenuItem _showDetailsMenuItem = null;

    // Details components.
    private JTextField _detailsStmtContTextF = null;
    private SQLAnyIntegerTextField _signatureITextF = null;
    private JTextField _userNameTextF = null;
    private SQLAnyIntegerTextField _connNumberITextF = null;
    private SQLAnyIntegerTextField _durationITextF = null;
    private SybButton _applyDetailsFilterBtn = null;
    private SybButton _resetDetailsFilterBtn = null;
    private SybMenuItem _viewSQLDetailsMenuItem = null;
    private SybMenuItem _viewConnectionDetailsMenuItem = null;
    private SybMenuItem _showConnectionBlockedMenuItem = null;
    private SybMenuItem _showConnsBlockedByConnMenuItem = null;
    private SybMenuItem _showOptDataMenuItem = null;

    // Blocks components.
    private JTextField _blockStmtContTextF = null;
    private SQLAnyIntegerTextField _blockConnNumberITextF = null;
    private SQLAnyIntegerTextField _blockedByConnNumberITextF = null;
    private SybButton _applyBlocksFilterBtn = null;
    private SybButton _resetBlocksFilterBtn = null;
    private SybMenuItem _viewBlockSQLDetailsMenuItem = null;
    private SybMenuItem _viewBlockConnectionDetailsMenuItem = null;

    /** An array of panels for the filter panels. */
    private JPanel[] _filterPanelArray = null;

    /**
     * This may be null. The databases panel refresh checks it before reading the profiling flags.
     */
    private AnalysisParameters _analysisParams = null;
    private Database _tracingDb = null;

    // Rewrite tab controls.
    private SCEditor _rewriteTextOptSCE = null;
    private SCEditor _originalTextOptSCE = null;
    private SybButton _showRewriteBtn = null;
    private SybLabel _logSessionId = null;
    private SybLabel _queryIdOptLabel = null;
    private SybLabel _statementIdOptLabel = null;
    private SybLabel _connectionIdOptLabel = null;
    private SybLabel _userNameOptLabel = null;

    // refreshes the table of databases with procedure profiling enabled
    void refreshProcedureProfilingDatabasesTable() {

        Server server = null;
        String machineName = null;
        int previousRowCount = 0;
        Database databases[] = null;

        // The row count is taken before clear(), which is the only way to know whether the table
        // held rows before this refresh. It stays 0 for an empty table.
        if (_procProfDbTable.getRowCount() > 0) {
            previousRowCount = _procProfDbTable.getRowCount();
        }
        // The listener is detached before clearing so that emptying and refilling the table does
        // not send selection events to this object. It is attached again only after the rows are
        // added and the sort column is set.
        _procProfDbTable.removeListSelectionListener(this);
        _procProfDbTable.clear();

        // get all currently connected databases on this client
        databases = SAConnection.getAllConnectedDatabasesForRegisteredConnections();

        for (Database database : databases) {
            // Only databases with profiling enabled are listed. A blank or null machine name is
            // shown as the parenthesized "unknown" label, not as an empty cell.
            if (database.isProfilingEnabled()) {
                server = database.getServer();
                machineName = server.getMachineName();

                // populate the procedure profiling databases table
                _procProfDbTable
                        .addRow(new Object[] {
                                // index 0: database name and icon
                                new SQLAnyIconTextUserData(DatabaseBO.ICON_DATABASE, database.getName(), database),
                                // index 1: database user name
                                database.getCurrentUser(),
                                // index 2: server name
                                server.getName(),
                                // index 3: machine name
                                (machineName == null || machineName.length() == 0) ? Support
                                        .getString("LABL_UNKNOWN_PARENTHESIZED") : machineName });
            }
        }

        // set default sort column
        _procProfDbTable.setSortColumn(0);

        // restore listener
        _procProfDbTable.addListSelectionListener(this);

        if (_procProfDbTable.getRowCount() > 0) {
            // This runs after the listener is restored, so selecting the first row reaches this
            // object as an ordinary selection change. An empty table selects nothing.
            _procProfDbTable.selectRow(0);
        }

        // The "no profiling" panel shows only when collapsible panels 5 and 6 are hidden and no
        // connected database has profiling enabled.
        _noProfilingPanel.setVisible(!_collapsiblePanels[5].isVisible()
                && !_collapsiblePanels[6].isVisible()
                && _procProfDbTable.getRowCount() == 0);

        // The databases panel is hidden while no profiling database is listed.
        _collapsiblePanels[4].setVisible(
                (_procProfDbTable.getRowCount()) > 0);

        // The panel expands when the table had rows before this refresh or has rows now. It also
        // expands when analysis parameters exist but neither databaseApplicationProfiling nor
        // overallDatabaseProfiling is set. For example, 0 rows before and 2 now expands it, and 3
        // before and 0 now expands it too, though line 239 hides it.
        _collapsiblePanels[4].setExpanded((previousRowCount != 0)
                || (previousRowCount == 0 && _procProfDbTable.getRowCount() > 0)
                || (_analysisParams != null && !(_analysisParams.databaseApplicationProfiling || _analysisParams.overallDatabaseProfiling)));
    }

    /**
     * Gets the JComponent.
     * 
     * @return the JComponent
     */
    JComponent getJComponent() {
        // This returns null once releaseResources has run.
        return _topTabbedPane;
    }

    /**
     * Release the resources from this class.
     */
    void releaseResources() {
        InputMap im = null;
        ActionMap am = null;

        // ModeManager's menu items and buttons are reached through the class and outlive this
        // object. Listeners left on them would keep this panel reachable and still receiving
        // events. Each menu item pairs with a button: 0 with 6, 1 with 8, 2 with 9, 3 with 10, 5
        // with 11, 6 with 13 and 7 with 14. Items 4 and 8 have no button. This block is skipped
        // when testOnly is set, matching the other ModeManager access in this class.
        if (!testOnly) {
            ModeManager.profileMenuItems[0].removeMouseListener((MouseListener) this);
            ModeManager.profileMenuItems[0].removeActionListener((ActionListener) this);
            ModeManager.profileButtons[6].removeActionListener((ActionListener) this);

            ModeManager.profileMenuItems[1].removeMouseListener((MouseListener) this);
            ModeManager.profileMenuItems[1].removeActionListener((ActionListener) this);
            ModeManager.profileButtons[8].removeActionListener((ActionListener) this);

            ModeManager.profileMenuItems[2].removeMouseListener((MouseListener) this);
            ModeManager.profileMenuItems[2].removeActionListener((ActionListener) this);
            ModeManager.profileButtons[9].removeActionListener((ActionListener) this);

            ModeManager.profileMenuItems[3].removeMouseListener((MouseListener) this);
            ModeManager.profileMenuItems[3].removeActionListener((ActionListener) this);
            ModeManager.profileButtons[10].removeActionListener((ActionListener) this);

            ModeManager.profileMenuItems[4].removeMouseListener((MouseListener) this);
            ModeManager.profileMenuItems[4].removeActionListener((ActionListener) this);

            ModeManager.profileMenuItems[5].removeMouseListener((MouseListener) this);
            ModeManager.profileMenuItems[5].removeActionListener((ActionListener) this);
            ModeManager.profileButtons[11].removeActionListener((ActionListener) this);

            ModeManager.profileMenuItems[6].removeMouseListener((MouseListener) this);
            ModeManager.profileMenuItems[6].removeActionListener((ActionListener) this);
            ModeManager.profileButtons[13].removeActionListener((ActionListener) this);

            ModeManager.profileMenuItems[7].removeMouseListener((MouseListener) this);
            ModeManager.profileMenuItems[7].removeActionListener((ActionListener) this);
            ModeManager.profileButtons[14].removeActionListener((ActionListener) this);

            ModeManager.profileMenuItems[8].removeMouseListener((MouseListener) this);
            ModeManager.profileMenuItems[8].removeActionListener((ActionListener) this);
        }
        _stopProcProfBtn.removeActionListener((ActionListener) this);
        _procProfSettingsBtn.removeActionListener((ActionListener) this);
        _createAnalysisBtn.removeActionListener((ActionListener) this);
        _openAnalysisBtn.removeActionListener((ActionListener) this);
        _procProfDbTableLabel = null;

        // The selection listener is removed before destroy() so that tearing the table down cannot
        // call back into this object.
        _procProfDbTable.removeListSelectionListener((ListSelectionListener) this);
        _procProfDbTable.destroy();
        _procProfDbTable = null;

        _topTabbedPane.removeChangeListener((ChangeListener) this);
        _requestsTabbedPane.removeChangeListener((ChangeListener) this);

        _recommendationsTable.removeMouseListener((MouseListener) this);
        // The Enter keyboard action is unregistered along with the mouse and focus listeners of
        // the recommendations table.
        _recommendationsTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _recommendationsTable.removeFocusListener((FocusListener) this);
        _rlSCItem = null;

        // Panels 4 to 6 are released without a null check, so this method expects them to exist
        // and may be called only once.
        _collapsiblePanels[4].releaseResources();
        _collapsiblePanels[4] = null;
        _collapsiblePanels[5].releaseResources();
        _collapsiblePanels[5] = null;
        _collapsiblePanels[6].releaseResources();
        _collapsiblePanels[6] = null;

        // Result set tables 0 to 3 are torn down together with the collapsible panel of the same
        // index, but only when the table exists. Both array slots are nulled either way.
        if (_resultSetTables[0] != null) {
            _resultSetTables[0].removeResultSetTableListener((ResultSetTableListener) this);
            _resultSetTables[0].destroy();
            _collapsiblePanels[0].releaseResources();
        }
        _resultSetTables[0] = null;
        _collapsiblePanels[0] = null;

        if (_resultSetTables[1] != null) {
            _resultSetTables[1].removeResultSetTableListener((ResultSetTableListener) this);
            _resultSetTables[1].destroy();
            _collapsiblePanels[1].releaseResources();
        }
        _resultSetTables[1] = null;
        _collapsiblePanels[1] = null;

        if (_resultSetTables[2] != null) {
            _resultSetTables[2].removeResultSetTableListener((ResultSetTableListener) this);
            _resultSetTables[2].destroy();
            _collapsiblePanels[2].releaseResources();
        }
        _resultSetTables[2] = null;
        _collapsiblePanels[2] = null;

        if (_resultSetTables[3] != null) {
            _resultSetTables[3].removeResultSetTableListener((ResultSetTableListener) this);
            _resultSetTables[3].destroy();
            _collapsiblePanels[3].releaseResources();
        }
        _resultSetTables[3] = null;
        _collapsiblePanels[3] = null;

        _openRecMenuItem.removeMouseListener((MouseListener) this);
        _openRecMenuItem.removeActionListener((ActionListener) this);
        _openRecMenuItem = null;
        _saveRecMenuItem.removeMouseListener((MouseListener) this);
        _saveRecMenuItem.removeActionListener((ActionListener) this);

        _saveRecMenuItem = null;
        _deleteRecMenuItem.removeMouseListener((MouseListener) this);
        _deleteRecMenuItem.removeActionListener((ActionListener) this);
        _deleteRecMenuItem = null;

        _showDetailsMenuItem.removeActionListener((ActionListener) this);
        _showDetailsMenuItem = null;
        _showConnectionBlockedMenuItem.removeActionListener((ActionListener) this);
        _showConnectionBlockedMenuItem = null;
        _showConnsBlockedByConnMenuItem.removeActionListener((ActionListener) this);
        _showConnsBlockedByConnMenuItem = null;
        _showOptDataMenuItem.removeActionListener((ActionListener) this);
        _showOptDataMenuItem = null;
        _zoomInBtn.removeActionListener((ActionListener) this);
        _zoomInBtn = null;
        _zoomOutBtn.removeActionListener((ActionListener) this);
        _zoomOutBtn = null;
        _showDetailsAndBlocksBtn.removeActionListener((ActionListener) this);
        _showDetailsAndBlocksBtn = null;

        _splitPane = null;
        _topTabbedPane = null;
        _requestsTabbedPane = null;
        _analysisParams = null;
        _captureStartTime = null;
        _captureEndTime = null;
        _requestsPanel = null;
        _statisticsPanel = null;

        _deadlocksPanel = null;

        // Enter and Delete are remapped to "none" and their actions dropped, so the released
        // legend table no longer runs the changeColor or deleteStatistic actions.
        im = _statisticsLegendTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "none");
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "none");
        am = _statisticsLegendTable.getActionMap();
        am.remove("changeColor");
        am.remove("deleteStatistic");

        _statisticsLegendTable.removeListSelectionListener((ListSelectionListener) this);
        _statisticsLegendTable.removeMouseListener((MouseListener) this);
        _statisticsLegendTable.destroy();
        _statisticsLegendTable = null;

        _addStatisticBtn.removeActionListener((ActionListener) this);
        _removeStatisticBtn.removeActionListener((ActionListener) this);

        _summaryStmtContTextF.getDocument().removeDocumentListener((DocumentListener) this);
        _summaryStartJSpin.removeChangeListener((ChangeListener) this);
        _summaryEndJSpin.removeChangeListener((ChangeListener) this);
        _applySummaryFilterBtn.removeActionListener((ActionListener) this);
        _resetSummaryFilterBtn.removeActionListener((ActionListener) this);

        _detailsStmtContTextF.getDocument().removeDocumentListener((DocumentListener) this);
        _signatureITextF.getDocument().removeDocumentListener((DocumentListener) this);
        _userNameTextF.getDocument().removeDocumentListener((DocumentListener) this);
        _connNumberITextF.getDocument().removeDocumentListener((DocumentListener) this);
        _applyDetailsFilterBtn.removeActionListener((ActionListener) this);
        _resetDetailsFilterBtn.removeActionListener((ActionListener) this);
        _viewSQLDetailsMenuItem.removeActionListener((ActionListener) this);
        _viewConnectionDetailsMenuItem.removeActionListener((ActionListener) this);

        _applyBlocksFilterBtn.removeActionListener((ActionListener) this);
        _resetBlocksFilterBtn.removeActionListener((ActionListener) this);
        _blockStmtContTextF.getDocument().removeDocumentListener((DocumentListener) this);
        _blockConnNumberITextF.getDocument().removeDocumentListener((DocumentListener) this);
        _blockedByConnNumberITextF.getDocument().removeDocumentListener((DocumentListener) this);
        _viewBlockSQLDetailsMenuItem.removeActionListener((ActionListener) this);
        _viewBlockConnectionDetailsMenuItem.removeActionListener((ActionListener) this);
        _viewGraphicalPlanMenuItem.removeActionListener((ActionListener) this);

        _filterByJoinStrategyChkBox.removeItemListener((ItemListener) this);
        _filterByTableChkBox.removeItemListener((ItemListener) this);
        _filterByIndexUseChkBox.removeItemListener((ItemListener) this);
        _indexFilterTableComboBox.removeItemListener((ItemListener) this);
        _applyOptFilterBtn.removeActionListener((ActionListener) this);
        _resetOptFilterBtn.removeActionListener((ActionListener) this);
        _optBlockIdComboBox.removeItemListener((ItemListener) this);
        _filterByBlockChkBox.removeItemListener((ItemListener) this);
        _filterByBlockChkBox = null;
        _filterByJoinStrategyChkBox = null;
        _filterByTableChkBox = null;
        _filterByIndexUseChkBox = null;
        _indexFilterTableComboBox = null;
        _indexFilterIndexComboBox = null;
        _strategyFilterTypeComboBox = null;
        _strategyFilterTableComboBox = null;
        _applyOptFilterBtn = null;
        _resetOptFilterBtn = null;
        _optBlockIdComboBox = null;

        _addStatisticBtn = null;
        _removeStatisticBtn = null;

        _summaryStartJSpin = null;
        _summaryEndJSpin = null;
        _summaryStmtContTextF = null;
        _applySummaryFilterBtn = null;
        _resetSummaryFilterBtn = null;

        _detailsStmtContTextF = null;
        _signatureITextF = null;
        _userNameTextF = null;
        _connNumberITextF = null;
        _durationITextF = null;
        _applyDetailsFilterBtn = null;
        _resetDetailsFilterBtn = null;
        _viewSQLDetailsMenuItem = null;
        _viewConnectionDetailsMenuItem = null;

        _blockStmtContTextF = null;
        _blockConnNumberITextF = null;
        _blockedByConnNumberITextF = null;
        _applyBlocksFilterBtn = null;
        _resetBlocksFilterBtn = null;
        _viewBlockSQLDetailsMenuItem = null;
        _viewBlockConnectionDetailsMenuItem = null;
        _viewGraphicalPlanMenuItem = null;
        // Series data may never have been created, so it is released only when present. The field
        // is nulled either way.
        if (_seriesData != null) {
            _seriesData.releaseResources();
        }
        _seriesData = null;
        _statisticsChart.releaseResources();
        _statisticsChart = null;
        _serverStats.clear();
        _serverStats = null;
        _databaseStats.clear();
        _databaseStats = null;
        _connections.clear();
        _connections = null;

        _statusPanel = null;
        _recommendationsPanel = null;
        _recommendationsTable = null;

        _stopProcProfBtn = null;
        _procProfSettingsBtn = null;
        _noProfilingPanel = null;
        _noProfilingLabel = null;
        // The hypertext buttons have their own resources, which are released before the fields are
        // nulled.
        _createAnalysisBtn.releaseResources();
        _createAnalysisBtn = null;
        _openAnalysisBtn.releaseResources();
        _openAnalysisBtn = null;
        _analysisFilenameLabel = null;
        _analysisModifiedLABC = null;
        _analysisModifiedLabel = null;
        _analysisDescriptionLABC = null;
        _analysisDescriptionLabel = null;
        _analysisDatabaseLabel = null;

        _tracingDatabaseFileLabel = null;
        _tracingDatabaseLabel = null;
        _tracingServerLabel = null;
        _logSessionStartLabel = null;
        _logSessionEndLabel = null;
        _numRequestsLabel = null;

        // The item listener is removed before removeAllItems so that emptying the combo box does
        // not call back into this object.
        _loggingSessionCombo.removeItemListener((ItemListener) this);
        _loggingSessionCombo.removeAllItems();
        _loggingSessionCombo = null;
        _deleteTracingData.removeActionListener((ActionListener) this);
        _deleteTracingData = null;
        _generateRecommendationsBtn.removeActionListener((ActionListener) this);
        _generateRecommendationsBtn = null;

        _dbAppLabel = null;
        _overallDbLabel = null;

        _sqlStatementDialogs.clear();
        _sqlStatementDialogs = null;
        _graphicalPlanDialogs.clear();
        _graphicalPlanDialogs = null;
        _tracingDb = null;

        _rewriteTextOptSCE = null;
        _originalTextOptSCE = null;
        _showRewriteBtn.removeActionListener((ActionListener) this);
        _showRewriteBtn = null;
        _logSessionId = null;
        _queryIdOptLabel = null;
        _statementIdOptLabel = null;
        _userNameOptLabel = null;
        _connectionIdOptLabel = null;
        _startTimeOptLabel = null;
        _cacheSizeOptLabel = null;
        _filterPanelArray = null;
    }

    /**
     * The row is a view index into the statistics legend table.
     */
    private void showColorChooser(int row) {

        SQLAnyTextUserData textUserData = null;
        Color color = null;

        // Column 0 of the legend holds an SQLAnyTextUserData whose user data is the series Color.
        // That color seeds the chooser and is replaced on success.
        textUserData = (SQLAnyTextUserData) _statisticsLegendTable.getValueAt(row, 0);
        color = JColorChooser.showDialog(Support.getViewerSupport().getViewerFrame(),
                Support.getString("WINT_COLOR_CHANGE"), (Color) textUserData.getUserData());

        // JColorChooser.showDialog returns null when the dialog is cancelled, and in that case the
        // legend and chart keep their current color.
        if (color != null) {

            textUserData.setUserData(color);
            // The same cell object is written back after its color changes, so the table is told
            // the cell was updated.
            _statisticsLegendTable.setValueAt(textUserData, row, 0);
            // The row comes from the view, which may be sorted, while chart series are indexed by
            // model order. Passing the view index would recolor a different series once the legend
            // is sorted.
            _statisticsChart.setSeriesColor(_statisticsLegendTable.convertRowIndexToModel(row), color);
        }
    }

    /**
     * The analysis buttons and menus are toggled only when testOnly is not set. The recommendation
     * and request-log menus are re-evaluated on every call.
     */
    private void enableAnalysisContextButtonsAndMenus(boolean enabled) {
        if (!testOnly) {
            ModeManager.profileMenuItems[2].setEnabled(enabled);
            ModeManager.profileButtons[9].setEnabled(enabled);
            ModeManager.profileMenuItems[3].setEnabled(enabled);
            ModeManager.profileButtons[10].setEnabled(enabled);
            ModeManager.profileMenuItems[4].setEnabled(enabled);
            ModeManager.profileButtons[11].setEnabled(enabled);
        }
        enableRecommendationsContextMenus();
        enableRequestLogContextButtonsAndMenus();
    }

    /**
     * Saving is enabled only while the recommendations tab is selected and the table has at least
     * one row. In every other case it is disabled.
     */
    private void enableRecommendationsContextMenus() {

        boolean enableSave = false;
        if (_topTabbedPane.getSelectedComponent() == _recommendationsPanel) {

            enableSave = (_recommendationsTable.getRowCount() > 0);
        }
        if (!testOnly) {
            ModeManager.profileMenuItems[5].setEnabled(enableSave);
            ModeManager.profileMenuItems[5].setEnabled(enableSave);
        }
    }

}
