package com.sybase.asa.plugin;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.Chart;
import com.sybase.util.CollapsiblePanel;
import com.sybase.util.DialogUtils;
import com.sybase.util.HypertextButton;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.UIUtils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

/**
 * A single instance implements mouse, action, change, result-set table, list selection, document,
 * item and focus listeners, so its handlers may receive events from many of the components built
 * here.
 */
class ProfilingInformationDetails implements MouseListener, ActionListener, ChangeListener, ResultSetTableListener,
	ListSelectionListener, DocumentListener, ItemListener, FocusListener {

    private JPanel _statusPanel = null; // card based panel containing status information (contains a JScrollPane)
    private JPanel _noProfilingPanel = null; // reference to card for when user is not profiling yet
    private SybLabel _noProfilingLabel = null; // reference to label for when user is not profiling yet
    private HypertextButton _createAnalysisBtn = null; // reference to button for creating an analysis
    private HypertextButton _openAnalysisBtn = null; // reference to button for opening an analysis
    private SybLabel _procProfDbTableLabel = null; // reference to container label for procedure profiling db table
    private SQLAnyTable _procProfDbTable = null; // reference to table for procedure profiling db
    private SybButton _stopProcProfBtn = null; // reference to button used to stop profiling
    private SybButton _procProfSettingsBtn = null; // reference to button used to change settings of profiling
    private SybLabel _analysisFilenameLabel = null; // reference to label displaying the filename of the analysis
    private SybLabel _analysisModifiedLABC = null; // reference to container label of analysis modified label
    private SybLabel _analysisModifiedLabel = null; // reference to label displaying the time the analysis was modified
    private SybLabel _analysisDescriptionLABC = null; // reference to container label of analysis description label
    private SybMultiLineLabel _analysisDescriptionLabel = null; // reference to the label displaying the analysis
    // description
    private SybLabel _analysisDatabaseLabel = null; // reference to label displaying the database analyzed for the
    // analysis
    private SybLabel _dbAppLabel = null; // reference to label displaying whether the database/application data was
    // collected for the analysis
    private SybLabel _overallDbLabel = null; // reference to label displaying whether the overall database data was
    // collected for the analysis
    private SybLabel _tracingDatabaseFileLabel = null; // reference to label showing trace database file information
    private SybLabel _tracingDatabaseLabel = null; // label displaying the trace database
    private SybLabel _tracingServerLabel = null; // reference to label showing the server
    private SybLabel _logSessionStartLabel = null; // reference to label showing the time at which this log file was
    // generated
    private SybLabel _logSessionEndLabel = null; // reference to label showing the time at which this log file was
    // terminated
    private SybLabel _numRequestsLabel = null; // reference to label showing the number of requests contained by this
    // log file
    private long _numRequests = 0; // keeps track of how many requests this logging session contains
    private SybComboBox _loggingSessionCombo = null; // reference to combo box used to select a particular logging
    // session
    private SybButton _deleteTracingData = null; // reference to button used to delete trace data sent to the trace
    // database
    private SybButton _generateRecommendationsBtn = null; // reference to button to generate the recommendations
    private JPanel _recommendationsPanel = null; // reference to the card based panel containing recommendations
    private SQLAnyTable _recommendationsTable = null; // reference to the table listing the recommendations
    private SybMenuItem _openRecMenuItem = null, _saveRecMenuItem = null, _deleteRecMenuItem = null; // popup menu items
    // that allow user
    // to view, save, or
    // delete a
    // recommendation
    private SQLAnyGridBagPanel _requestsPanel = null; // reference to the panel containing the views of logged requests
    private JTabbedPane _requestsTabbedPane = null; // reference to tabbed pane containing different views of requests
    private SQLAnyGridBagPanel _statisticsPanel = null; // reference to panel containing statistics information such as
    // a chart and legend table
    private Chart _statisticsChart = null; // reference to chart that displays statistics information
    private SQLAnyTable _statisticsLegendTable = null; // reference to table legend for chart (shows additional
    // detailed statistic data)
    private SybButton _addStatisticBtn = null, // reference to button that will allow user to select another statistic
	// to view information for
	_removeStatisticBtn = null, // reference to button that will allow user remove a selected statistic from the
	// chart
	_zoomInBtn = null, // reference to button that will allow user to zoom in on chart
	_zoomOutBtn = null, // reference to button that will allow user to zoom out of chart
	_showDetailsAndBlocksBtn = null; // reference to button that will allow the user to view details and blocks
    // information for currently selected point(s) on the chart
    private CollapsiblePanel _collapsiblePanels[] = new CollapsiblePanel[7]; // collapsible panels that
    // organize controls logically
    // for request filtering
    private SybMenuItem _showDetailsMenuItem = null; // reference to menu item used to retrieve the details for a
    // selected summary request.
    private SybMenuItem _showConnectionBlockedMenuItem = null; // reference to menu item used to show the requests
    // blocked by selected request.
    private SybMenuItem _showConnsBlockedByConnMenuItem = null; // reference to menu item used to show the requests
    // that blocked the selected request.
    private SybMenuItem _viewSQLDetailsMenuItem = null; // reference to menu item used to view statement details in
    // details tab for selected details request.
    private SybMenuItem _viewConnectionDetailsMenuItem = null; // reference to menu item used to view connection
    // details in details tab for selected details request.
    private SybMenuItem _showOptDataMenuItem = null; // reference to menu item used to retrieve optimization data for
    // selected request.
    private SybMenuItem _viewBlockSQLDetailsMenuItem = null; // reference to menu item used to view statement details
    // for selected blocked request.
    private SybMenuItem _viewBlockConnectionDetailsMenuItem = null; // reference to menu item used to view connection
    // details in details tab for selected blocked request.
    private JTabbedPane _topTabbedPane = null; // reference to the top level tabbed pane for the profiling view
    /**
     * Slot n holds the table built with ProfileResultSetTable(n): 0 is summary, 1 details, 2
     * blocks and 3 optimization.
     */
    private ProfileResultSetTable _resultSetTables[] = new ProfileResultSetTable[4]; // containers for table components
    /**
     * These form one start and end pair per tab. All six use a SpinnerDateModel with the same
     * display pattern.
     */
    private JSpinner _summaryStartJSpin = null, // contains start date/time for summary request filter
	_summaryEndJSpin = null, // contains end date/time for summary request filter
	_detailsStartJSpin = null, // contains start date/time for details request filter
	_detailsEndJSpin = null, // contains end date/time for details request filter
	_blocksStartJSpin = null, // contains start date/time for blocked request filter
	_blocksEndJSpin = null; // contains end date/time for blocked request filter
    private JTextField _summaryStmtContTextF = null, // contains text for statement filter for summary tab
	_detailsStmtContTextF = null, // contains text for statement filter for details tab
	_userNameTextF = null, // contains text for user filter for details tab
	_blockStmtContTextF = null; // contains text for statement filter for blocks tab
    private SQLAnyIntegerTextField _signatureITextF = null, // contains text for statement signature filter for details
	// tab
	_connNumberITextF = null, // contains text for connection number filter for details tab
	_durationITextF = null, // contains text for duration filter for details tab
	_blockConnNumberITextF = null, // contains text for connection number filter for blocked tab
	_blockedByConnNumberITextF = null; // contains text for connection number that blocked out connection filter for
    // blocked tab
    private SybButton _applySummaryFilterBtn = null, // button that will apply the summary filtering
	_resetSummaryFilterBtn = null, // button that will reset the summary filtering to default values
	_applyDetailsFilterBtn = null, // button that will apply the details filtering
	_resetDetailsFilterBtn = null, // button that will reset the details filtering to default values
	_applyBlocksFilterBtn = null, // button that will apply the blocked filtering
	_resetBlocksFilterBtn = null, // button that will reset the blocked filtering to default values
	_showRewriteBtn = null; // button that will show the rewritten optimized sql
    private SCEditor _originalTextOptSCE = null, // contains a non-editable view of the original text of the sql
	// statement for the optimized request
	_rewriteTextOptSCE = null; // contains a non-editable view of the optimization rewritten sql statement
    private SybLabel _statementIdOptLabel = null, _queryIdOptLabel = null, _connectionIdOptLabel = null,
	_userNameOptLabel = null, _startTimeOptLabel = null, _cacheSizeOptLabel = null, _logSessionId = null; // labels
    // for
    // optimization
    // request
    // details
    private JPanel _filterPanelArray[] = null, _optimizationPanel = null; // collections of panels used to hold
    // filtering controls for optimization tab
    private CollapsiblePanel _optFilteringCollapsiblePanel = null; // reference to the collapsible panel that contains
    // filtering controls for optimization tab

    /**
     * Initially populates UI with empty tables and other UI components to track profiling progress.
     */
    private void _initializeUI() {
	// Every component field starts as null, so none of them may be used until this has run. Each
	// run builds new components and replaces whatever the fields held before.
	JPanel statusPanel;
	SybLabel label;
	SQLAnyGridBagPanel dbTablePanel, analysisPanel, tracingPanel, databasePanel, sessionPanel, idPanel;
	com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo columnsInfoArray[];
	JPanel viewport;
	SQLAnyGridBagPanel gridPanel;
	SQLAnyGridBagPanel panel;
	JScrollPane scrollPane;

	// _statusPanel is the CardLayout holder. The local statusPanel below is a different component
	// that ends up inside it, wrapped in a scroll pane.
	_statusPanel = new JPanel(new CardLayout());

	statusPanel = UIUtils.createExplorerBar();
	statusPanel.setLayout(new GridBagLayout());
	statusPanel.setBorder(EMPTY_BORDER);

	_noProfilingPanel = UIUtils.createExplorerBarGroup();
	_noProfilingPanel.setLayout(new GridBagLayout());
	_noProfilingPanel.setBorder(EMPTY_BORDER);

	_noProfilingLabel = new SybLabel(Support.getString("LABC_NO_PROFILING"));
	SQLAnyGridBagPanel.add(_noProfilingPanel, _noProfilingLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	_createAnalysisBtn = new HypertextButton(Support.getString("BTTN_CREATE_ANALYSIS"), null, SQLAnyImageLoader
		.getImageIcon("profilestartwizard", 1001));

	SQLAnyGridBagPanel.add(_noProfilingPanel, _createAnalysisBtn, 0, 1, 0, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	// Glue in column 1 with horizontal fill takes the spare width, keeping the label and links
	// pinned to the left.
	SQLAnyGridBagPanel.add(_noProfilingPanel, Box.createHorizontalGlue(), 1, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_openAnalysisBtn = new HypertextButton(Support.getString("BTTN_OPEN_ANALYSIS"), null, SQLAnyImageLoader
		.getImageIcon("open", 1001));

	SQLAnyGridBagPanel.add(_noProfilingPanel, _openAnalysisBtn, 0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	// This glue fills both ways and takes the remaining height, so the links stay at the top of
	// the group.
	SQLAnyGridBagPanel.add(_noProfilingPanel, Box.createHorizontalGlue(), 1, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	SQLAnyGridBagPanel.add(statusPanel, _noProfilingPanel, 0, 0, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	dbTablePanel = new SQLAnyGridBagPanel();
	dbTablePanel.setBorder(EMPTY_BORDER);
	dbTablePanel.setOpaque(false);

	_procProfDbTableLabel = new SybLabel(Support.getString("LABL_DATABASES_TABLE"));
	dbTablePanel.add(_procProfDbTableLabel, 0, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	// There are four columns in this order: name, user, server, computer. Each header has its own
	// tooltip string.
	columnsInfoArray = new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
		Support.getString("TBLH_NAME_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_USER"),
		Support.getString("TBLH_USER_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_SERVER"),
		Support.getString("TBLH_SERVER_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"),
		Support.getString("TBLH_COMPUTER_TTIP")) };

	_procProfDbTable = new SQLAnyTable(columnsInfoArray);

	_procProfDbTableLabel.setLabelFor(_procProfDbTable);

	// A fixed preferred size of 200 by 100 keeps the table from growing with its rows; the scroll
	// pane shows the rest.
	_procProfDbTable.getScrollPane().setPreferredSize(new Dimension(200, 100));

	dbTablePanel.add(_procProfDbTable.getScrollPane(), 0, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	_stopProcProfBtn = new SybButton(Support.getString("BTTN_STOP_PROF"));

	dbTablePanel.add(_stopProcProfBtn, 0, 2, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	_procProfSettingsBtn = new SybButton(Support.getString("BTTN_PROF_SETTINGS"));

	dbTablePanel.add(_procProfSettingsBtn, 1, 2, 0, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	// _initializeUI fixes the slots of _collapsiblePanels. Slots 0 to 2 hold the filter groups of
	// the summary, details and blocks tabs, slot 3 holds the optimization details, and slots 4 to
	// 6 hold the three groups of the status view.
	_collapsiblePanels[4] = new CollapsiblePanel(Support.getString("LABC_PROF_PROC_PANEL"), null);

	_collapsiblePanels[4].add(dbTablePanel);

	SQLAnyGridBagPanel.add(statusPanel, _collapsiblePanels[4], 0, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	analysisPanel = new SQLAnyGridBagPanel();
	analysisPanel.setBorder(EMPTY_BORDER);
	analysisPanel.setBackground(SystemColor.window);

	analysisPanel.add(new SybLabel(Support.getString("LABC_FOLLOWING_ANALYSIS")), 0, 0, 0, 1, 0, 0,
		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	idPanel = new SQLAnyGridBagPanel();
	idPanel.setBackground(SystemColor.window);

	idPanel.add(new SybLabel(Support.getString("LABC_ANALYSIS_NAME")), 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	_analysisFilenameLabel = new SybLabel();

	idPanel.add(_analysisFilenameLabel, 1, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_analysisModifiedLABC = new SybLabel(Support.getString("LABC_DATE_MODIFIED"));

	idPanel.add(_analysisModifiedLABC, 0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_analysisModifiedLabel = new SybLabel();

	idPanel.add(_analysisModifiedLabel, 1, 1, 0, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_analysisDescriptionLABC = new SybLabel(Support.getString("LABC_DESCRIPTION"));

	idPanel.add(_analysisDescriptionLABC, 0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_analysisDescriptionLabel = new SybMultiLineLabel();

	idPanel.add(_analysisDescriptionLabel, 1, 2, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	idPanel.add(new SybLabel(Support.getString("LABC_DATABASE_ANALYZED")), 0, 3, 1, 1, 0, 0,
		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	_analysisDatabaseLabel = new SybLabel();

	idPanel.add(_analysisDatabaseLabel, 1, 3, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	analysisPanel.add(idPanel, 0, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	analysisPanel.add(new SybLabel(Support.getString("LABL_ANALYSIS_CONTAINS")), 0, 2, 0, 1, 0, 0,
		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	_dbAppLabel = new SybLabel(Support.getString("LABL_ANALYSIS_DB_APP_LOW"));

	analysisPanel.add(_dbAppLabel, 0, 3, 0, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	_overallDbLabel = new SybLabel(Support.getString("LABL_ANALYSIS_OVERALL_DB"));

	analysisPanel.add(_overallDbLabel, 0, 4, 0, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	_collapsiblePanels[5] = new CollapsiblePanel(Support.getString("LABC_ANALYSIS_PANEL"), null);

	_collapsiblePanels[5].add(analysisPanel);

	SQLAnyGridBagPanel.add(statusPanel, _collapsiblePanels[5], 0, 2, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	tracingPanel = new SQLAnyGridBagPanel();
	tracingPanel.setBorder(EMPTY_BORDER);
	tracingPanel.setOpaque(false);

	label = new SybLabel(Support.getString("LABC_FOLLOWING_TRACE_DB"));

	tracingPanel.add(label, 0, 0, 0, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	databasePanel = new SQLAnyGridBagPanel();
	databasePanel.setOpaque(false);

	databasePanel.add(new SybLabel(Support.getString("LABC_TRACE_DATABASE_FILE")), 0, 0, 1, 1, 0, 0,
		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	_tracingDatabaseFileLabel = new SybLabel();

	databasePanel.add(_tracingDatabaseFileLabel, 1, 0, 0, 0, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	databasePanel.add(new SybLabel(Support.getString("LABC_TRACE_DATABASE")), 0, 1, 1, 1, 0, 0,
		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	_tracingDatabaseLabel = new SybLabel();

	databasePanel.add(_tracingDatabaseLabel, 1, 1, 0, 0, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	databasePanel.add(new SybLabel(Support.getString("LABC_SERVER")), 0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	_tracingServerLabel = new SybLabel();

	databasePanel.add(_tracingServerLabel, 1, 2, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel = new SQLAnyGridBagPanel();
	sessionPanel.setOpaque(false);
	sessionPanel.setBorder(new TitledBorder(Support.getString("PROF_LABL_LOGGING_SESSION")));

	label = new SybLabel(Support.getString("LABC_LOG_SESSION_ID"));

	sessionPanel.add(label, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_loggingSessionCombo = new SybComboBox();
	label.setLabelFor(_loggingSessionCombo);

	sessionPanel.add(_loggingSessionCombo, 1, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_deleteTracingData = new SybButton(Support.getString("BTTN_DELETE_TRACING_DATA"));

	sessionPanel.add(_deleteTracingData, 2, 0, 0, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	panel = new SQLAnyGridBagPanel();
	panel.setOpaque(false);

	panel.add(new SybLabel(Support.getString("LABC_LOG_SESSION_START_TIME")), 0, 1, 1, 1, 0, 0,
		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	_logSessionStartLabel = new SybLabel();

	panel.add(_logSessionStartLabel, 1, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	panel.add(new SybLabel(Support.getString("LABC_LOG_SESSION_END_TIME")), 0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	_logSessionEndLabel = new SybLabel();

	panel.add(_logSessionEndLabel, 1, 2, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	panel.add(new SybLabel(Support.getString("LABC_NUMBER_OF_REQUESTS")), 0, 3, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	_numRequestsLabel = new SybLabel();

	panel.add(_numRequestsLabel, 1, 3, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(panel, 0, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	databasePanel.add(sessionPanel, 0, 4, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		INSETS_BOTTOM, 0, 0);

	_generateRecommendationsBtn = new SybButton(Support.getString("BTTN_GENERATE_RECOMMENDATIONS"));

	databasePanel.add(_generateRecommendationsBtn, 0, 5, 0, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	tracingPanel.add(databasePanel, 0, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_collapsiblePanels[6] = new CollapsiblePanel(Support.getString("LABC_TRACING_DB_PANEL"), null);

	_collapsiblePanels[6].add(tracingPanel);

	SQLAnyGridBagPanel.add(statusPanel, _collapsiblePanels[6], 0, 3, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	// Glue in the last row takes the spare height, so the collapsible groups stay stacked at the
	// top instead of spreading down the view.
	SQLAnyGridBagPanel.add(statusPanel, Box.createGlue(), 0, 4, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	// The three status groups start hidden, so only the group with the create and open links shows
	// until something makes them visible.
	_collapsiblePanels[4].setVisible(false);
	_collapsiblePanels[5].setVisible(false);
	_collapsiblePanels[6].setVisible(false);

	scrollPane = new JScrollPane(statusPanel);

	// The scrolled status view is the only card added to _statusPanel here, under the name
	// "status". Any code that switches cards must use that same name.
	_statusPanel.add("status", scrollPane);

	_recommendationsPanel = new JPanel(new CardLayout());
	// The first column is declared with Integer as its class, so its cells are typed as numbers
	// rather than text. The second column has a one-space header and an empty tooltip.
	_recommendationsTable = new SQLAnyTable(new com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo[] {
		new com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo("#", "", Integer.class),
		new com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo(" ", ""),
		new com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo(Support.getString("TBLH_SUBJECT"), Support
			.getString("TBLH_SUBJECT_TTIP")) });

	// The card is the table's scroll pane, not the table itself, registered under the name "rt".
	// Code that shows this card must use the same name.
	_recommendationsPanel.add(_recommendationsTable.getScrollPane(), "rt");

	_openRecMenuItem = new SybMenuItem(Support.getString("CTXT_OPEN_RECOMMENDATION"));

	_saveRecMenuItem = new SybMenuItem(Support.getString("CTXT_SAVE_RECOMMENDATION"));

	_deleteRecMenuItem = new SybMenuItem(Support.getString("CTXT_DELETE_RECOMMENDATION"));

	_requestsPanel = new SQLAnyGridBagPanel();

	// The request views use tabs placed along the bottom edge, as does the top-level pane.
	_requestsTabbedPane = new JTabbedPane(SwingConstants.BOTTOM);

	sessionPanel = new SQLAnyGridBagPanel(); // now contains filtering components for summary tab
	sessionPanel.setOpaque(false);

	label = new SybLabel(Support.getString("PROF_LABC_FILTER_STATEMENTS"));

	sessionPanel.add(label, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_summaryStmtContTextF = new JTextField();
	label.setLabelFor(_summaryStmtContTextF);

	sessionPanel.add(_summaryStmtContTextF, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_applySummaryFilterBtn = new SybButton(Support.getString("PROF_BTTN_SUMMARY_APPLY_FILTER"));
	// Both summary filter buttons start disabled; nothing in this method enables them.
	_applySummaryFilterBtn.setEnabled(false);
	_resetSummaryFilterBtn = new SybButton(Support.getString("PROF_BTTN_SUMMARY_RESET_FILTER"));
	_resetSummaryFilterBtn.setEnabled(false);

	// The two buttons are made the same width before either is added, so the apply and reset
	// buttons stacked in column 2 line up.
	DialogUtils.makeComponentsSameWidth(new SybButton[] { _applySummaryFilterBtn, _resetSummaryFilterBtn });

	sessionPanel.add(_applySummaryFilterBtn, 2, 0, 0, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	label = new SybLabel(Support.getString("PROF_LABC_SUMMARY_FILTER_START"));

	sessionPanel.add(label, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	panel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE); // now contains filtering components for
	// summary tab
	panel.setOpaque(false);

	_summaryStartJSpin = new JSpinner(new SpinnerDateModel());
	// The pattern uses a single S for milliseconds, which SimpleDateFormat prints without zero
	// padding. So 5 ms shows as ".5" and 500 ms as ".500". All six date spinners use this same
	// pattern, so a change here belongs in all of them.
	_summaryStartJSpin.setEditor(new JSpinner.DateEditor(_summaryStartJSpin, "yyyy-MM-dd HH:mm:ss.S"));

	panel.add(_summaryStartJSpin, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 10, 0);

	// The start caption is bound to its spinner before the label variable is reused for the end
	// caption on the next line. Swapping these two lines would bind the end caption to the start
	// spinner and leave the start caption unbound.
	label.setLabelFor(_summaryStartJSpin);
	label = new SybLabel(Support.getString("PROF_LABC_SUMMARY_FILTER_END"));

	panel.add(label, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	_summaryEndJSpin = new JSpinner(new SpinnerDateModel());
	_summaryEndJSpin.setEditor(new JSpinner.DateEditor(_summaryEndJSpin, "yyyy-MM-dd HH:mm:ss.S"));
	// This must run after both spinners exist, because it needs both of them to pick a common
	// width.
	DialogUtils.makeComponentsSameWidth(new JSpinner[] { _summaryStartJSpin, _summaryEndJSpin });

	panel.add(_summaryEndJSpin, 2, 0, 1, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 10, 0);

	sessionPanel.add(panel, 1, 1, 1, 0, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	sessionPanel.add(_resetSummaryFilterBtn, 2, 1, 0, 0, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	// At this point label still refers to the end caption created above. This binding must stay
	// after that assignment and before label is reassigned for the details tab.
	label.setLabelFor(_summaryEndJSpin);

	_collapsiblePanels[0] = new CollapsiblePanel(Support.getString("PROF_LABL_FILTERING"), null);
	_collapsiblePanels[0].add(sessionPanel);

	// The constructor argument matches the slot index. The same five settings are repeated for all
	// four tables, so a change to one normally belongs in all four.
	_resultSetTables[0] = new ProfileResultSetTable(0);
	_resultSetTables[0].showHeaderToolTips(false);
	_resultSetTables[0].showRowHeader(true);
	_resultSetTables[0].setMaximumRows(-1);
	_resultSetTables[0].setEditable(false);
	_resultSetTables[0].setSortable(true);

	viewport = UIUtils.createExplorerBar();
	viewport.setLayout(new GridBagLayout());
	viewport.setBorder(EMPTY_BORDER);

	SQLAnyGridBagPanel.add(viewport, _collapsiblePanels[0], 0, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	SQLAnyGridBagPanel.add(viewport, _resultSetTables[0], 0, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, INSETS_HORIZONTAL_AND_BOTTOM, 0, 0);

	_requestsTabbedPane.add(Support.getString("TABP_SUMMARY"), viewport);

	_showDetailsMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_DETAILS"));

	sessionPanel = new SQLAnyGridBagPanel(); // now contains filtering components for details tab
	sessionPanel.setOpaque(false);

	label = new SybLabel(Support.getString("PROF_LABC_FILTER_STATEMENTS"));

	sessionPanel.add(label, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_detailsStmtContTextF = new JTextField();
	label.setLabelFor(_detailsStmtContTextF);

	sessionPanel.add(_detailsStmtContTextF, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_applyDetailsFilterBtn = new SybButton(Support.getString("PROF_BTTN_DETAILS_APPLY_FILTER"));
	_applyDetailsFilterBtn.setEnabled(false);
	_resetDetailsFilterBtn = new SybButton(Support.getString("PROF_BTTN_DETAILS_RESET_FILTER"));
	_resetDetailsFilterBtn.setEnabled(false);

	DialogUtils.makeComponentsSameWidth(new SybButton[] { _applyDetailsFilterBtn, _resetDetailsFilterBtn });

	sessionPanel.add(_applyDetailsFilterBtn, 2, 0, 0, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	label = new SybLabel(Support.getString("PROF_LABC_DETAILS_SIGNATURE"));

	sessionPanel.add(label, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_signatureITextF = new SQLAnyIntegerTextField();
	_signatureITextF.setHorizontalAlignment(JTextField.LEFT);
	label.setLabelFor(_signatureITextF);

	sessionPanel.add(_signatureITextF, 1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(_resetDetailsFilterBtn, 2, 1, 0, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	label = new SybLabel(Support.getString("PROF_LABC_DETAILS_USER_NAME"));

	sessionPanel.add(label, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_userNameTextF = new JTextField();
	label.setLabelFor(_userNameTextF);

	sessionPanel.add(_userNameTextF, 1, 2, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	label = new SybLabel(Support.getString("PROF_LABC_DETAILS_CONN_ID"));

	sessionPanel.add(label, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_connNumberITextF = new SQLAnyIntegerTextField();
	_connNumberITextF.setHorizontalAlignment(JTextField.LEFT);
	label.setLabelFor(_connNumberITextF);

	sessionPanel.add(_connNumberITextF, 1, 3, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(Box.createGlue(), 2, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	label = new SybLabel(Support.getString("PROF_LABC_DETAILS_FILTER_START"));

	sessionPanel.add(label, 0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	panel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

	panel.setOpaque(false);

	_detailsStartJSpin = new JSpinner(new SpinnerDateModel());
	_detailsStartJSpin.setEditor(new JSpinner.DateEditor(_detailsStartJSpin, "yyyy-MM-dd HH:mm:ss.S"));

	panel.add(_detailsStartJSpin, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 10, 0);

	label.setLabelFor(_detailsStartJSpin);
	label = new SybLabel(Support.getString("PROF_LABC_DETAILS_FILTER_END"));

	panel.add(label, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	_detailsEndJSpin = new JSpinner(new SpinnerDateModel());
	_detailsEndJSpin.setEditor(new JSpinner.DateEditor(_detailsEndJSpin, "yyyy-MM-dd HH:mm:ss.S"));
	DialogUtils.makeComponentsSameWidth(new JSpinner[] { _detailsStartJSpin, _detailsEndJSpin });

	panel.add(_detailsEndJSpin, 2, 0, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 10, 0);

	label.setLabelFor(_detailsEndJSpin);
	label = new SybLabel(Support.getString("PROF_LABC_DETAILS_FILTER_DURATION"));

	panel.add(label, 3, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	_durationITextF = new SQLAnyIntegerTextField();
	_durationITextF.setHorizontalAlignment(JTextField.LEFT);

	// This reads _numRequests as it stands when this method runs. The field starts at 0, so unless
	// it was set earlier the else branch runs and the duration field is left blank. The limit is
	// strict: 1000 requests leaves the field empty, while 1001 puts "50" in it.
	if (_numRequests > 1000) {
	    // with more than 1000 requests in the log file, the duration filter defaults to 50
	    _durationITextF.setText("50");
	} else {
	    _durationITextF.setText("");
	}

	label.setLabelFor(_durationITextF);

	panel.add(_durationITextF, 4, 0, 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(panel, 1, 4, 1, 0, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_collapsiblePanels[1] = new CollapsiblePanel(Support.getString("PROF_LABL_FILTERING"), null);
	_collapsiblePanels[1].add(sessionPanel);

	_resultSetTables[1] = new ProfileResultSetTable(1);
	_resultSetTables[1].showHeaderToolTips(false);
	_resultSetTables[1].showRowHeader(true);
	_resultSetTables[1].setMaximumRows(-1);
	_resultSetTables[1].setEditable(false);
	_resultSetTables[1].setSortable(true);

	viewport = UIUtils.createExplorerBar();
	viewport.setLayout(new GridBagLayout());
	viewport.setBorder(EMPTY_BORDER);

	SQLAnyGridBagPanel.add(viewport, _collapsiblePanels[1], 0, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	SQLAnyGridBagPanel.add(viewport, _resultSetTables[1], 0, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, INSETS_HORIZONTAL_AND_BOTTOM, 0, 0);

	_requestsTabbedPane.add(Support.getString("TABP_DETAILS"), viewport);

	_viewSQLDetailsMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_SQL_DETAILS"));

	_viewConnectionDetailsMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_CONN_DETAILS"));

	_showConnectionBlockedMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_CONN_BLOCKED"));

	_showConnsBlockedByConnMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_CONNS_BLOCKED_BY"));

	_showOptDataMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_OPT_DATA"));

	sessionPanel = new SQLAnyGridBagPanel(); // now contains filtering components for blocked tab
	sessionPanel.setBackground(SystemColor.window);

	label = new SybLabel(Support.getString("PROF_LABC_FILTER_STATEMENTS"));

	sessionPanel.add(label, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_blockStmtContTextF = new JTextField();
	label.setLabelFor(_blockStmtContTextF);

	sessionPanel.add(_blockStmtContTextF, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_applyBlocksFilterBtn = new SybButton(Support.getString("PROF_BTTN_BLOCKS_APPLY_FILTER"));
	_applyBlocksFilterBtn.setEnabled(false);
	_resetBlocksFilterBtn = new SybButton(Support.getString("PROF_BTTN_BLOCKS_RESET_FILTER"));
	_resetBlocksFilterBtn.setEnabled(false);

	DialogUtils.makeComponentsSameWidth(new SybButton[] { _applyBlocksFilterBtn, _resetBlocksFilterBtn });

	sessionPanel.add(_applyBlocksFilterBtn, 2, 0, 0, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	label = new SybLabel(Support.getString("PROF_LABC_BLOCKS_CONN_ID"));

	sessionPanel.add(label, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_blockConnNumberITextF = new SQLAnyIntegerTextField();
	_blockConnNumberITextF.setHorizontalAlignment(JTextField.LEFT);
	label.setLabelFor(_blockConnNumberITextF);

	sessionPanel.add(_blockConnNumberITextF, 1, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(_resetBlocksFilterBtn, 2, 1, 0, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	label = new SybLabel(Support.getString("PROF_LABC_BLOCKED_BY_CONN_ID"));

	sessionPanel.add(label, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_blockedByConnNumberITextF = new SQLAnyIntegerTextField();
	_blockedByConnNumberITextF.setHorizontalAlignment(JTextField.LEFT);
	label.setLabelFor(_blockedByConnNumberITextF);

	sessionPanel.add(_blockedByConnNumberITextF, 1, 2, 1, 1, 1, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	label = new SybLabel(Support.getString("PROF_LABC_BLOCKS_FILTER_START"));

	sessionPanel.add(label, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	panel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
	panel.setBackground(SystemColor.window);

	_blocksStartJSpin = new JSpinner(new SpinnerDateModel());
	_blocksStartJSpin.setEditor(new JSpinner.DateEditor(_blocksStartJSpin, "yyyy-MM-dd HH:mm:ss.S"));

	panel.add(_blocksStartJSpin, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 10, 0);

	label.setLabelFor(_blocksStartJSpin);
	label = new SybLabel(Support.getString("PROF_LABC_BLOCKS_FILTER_END"));

	panel.add(label, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	_blocksEndJSpin = new JSpinner(new SpinnerDateModel());
	_blocksEndJSpin.setEditor(new JSpinner.DateEditor(_blocksEndJSpin, "yyyy-MM-dd HH:mm:ss.S"));
	DialogUtils.makeComponentsSameWidth(new JSpinner[] { _blocksStartJSpin, _blocksEndJSpin });

	panel.add(_blocksEndJSpin, 2, 0, 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 10, 0);

	label.setLabelFor(_blocksEndJSpin);

	sessionPanel.add(panel, 1, 3, 1, 0, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_collapsiblePanels[2] = new CollapsiblePanel(Support.getString("PROF_LABL_FILTERING"), null);

	_collapsiblePanels[2].add(sessionPanel);

	_resultSetTables[2] = new ProfileResultSetTable(2);
	_resultSetTables[2].showHeaderToolTips(false);
	_resultSetTables[2].showRowHeader(true);
	_resultSetTables[2].setMaximumRows(-1);
	_resultSetTables[2].setEditable(false);
	_resultSetTables[2].setSortable(true);

	viewport = UIUtils.createExplorerBar();
	viewport.setLayout(new GridBagLayout());
	viewport.setBorder(EMPTY_BORDER);

	SQLAnyGridBagPanel.add(viewport, _collapsiblePanels[2], 0, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	SQLAnyGridBagPanel.add(viewport, _resultSetTables[2], 0, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, INSETS_HORIZONTAL_AND_BOTTOM, 0, 0);

	_requestsTabbedPane.add(Support.getString("TABP_BLOCKS"), viewport);

	_viewBlockSQLDetailsMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_SQL_DETAILS"));

	_viewBlockConnectionDetailsMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_BLOCK_DETAILS"));

	Dimension DEFAULT_COMPONENT_SIZE = new Dimension(300, 150); // used to set preferred size of components so they
	// aren't sized to fit
	// contents
	SybLabel originalLabel, rewriteLabel;
	SQLAnyGridBagPanel detailsPanel, originalTextPanel, rewritePanel;
	JSplitPane splitPane;
	JScrollPane scrollPane1;
	SybLabel emptyLabel;

	detailsPanel = new SQLAnyGridBagPanel();
	detailsPanel.setBackground(SystemColor.window);

	// This is a horizontal split with the original statement on the left and the rewritten
	// statement on the right.
	splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

	_showRewriteBtn = new SybButton(Support.getString("PROF_BTTN_SHOW_REWRITE_DETAILS"));
	_showRewriteBtn.setToolTipText(Support.getString("PROF_BTTN_SHOW_REWRITE_DETAILS_TTIP"));
	// The show rewrite button starts disabled; its preferred size is also reused to size the blank
	// label in the left header.
	_showRewriteBtn.setEnabled(false);

	originalTextPanel = new SQLAnyGridBagPanel();
	originalTextPanel.setBackground(SystemColor.window);

	originalLabel = new SybLabel(Support.getString("PROF_LABC_OPT_ORIGINAL_STMT_TEXT"));

	originalTextPanel.add(originalLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	// The blank label takes the fixed size of the show rewrite button, which sits in the header
	// row of the right-hand panel. Both header rows then have the same height, so the two editors
	// start at the same vertical position.
	emptyLabel = new SybLabel(""); // same size as the show rewrite button
	emptyLabel.setPreferredSize(_showRewriteBtn.getPreferredSize());
	emptyLabel.setMinimumSize(_showRewriteBtn.getPreferredSize());
	emptyLabel.setMaximumSize(_showRewriteBtn.getPreferredSize());

	originalTextPanel.add(emptyLabel, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_originalTextOptSCE = new SCEditor();
	originalLabel.setLabelFor(_originalTextOptSCE);

	// Both editors use the same parser instance for highlighting, are read-only, and wrap at word
	// boundaries.
	_originalTextOptSCE.setEditorType(WsqlParser.getInstance());
	_originalTextOptSCE.setEditable(false);
	_originalTextOptSCE.setLineWrap(true);
	_originalTextOptSCE.setWrapStyleWord(true);

	scrollPane1 = new JScrollPane();
	scrollPane1.getViewport().add(_originalTextOptSCE);
	scrollPane1.setPreferredSize(DEFAULT_COMPONENT_SIZE);

	originalTextPanel.add(scrollPane1, 0, 1, 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS, 0, 0);

	splitPane.setLeftComponent(originalTextPanel);

	rewritePanel = new SQLAnyGridBagPanel();
	rewritePanel.setBackground(SystemColor.window);

	rewriteLabel = new SybLabel(Support.getString("PROF_LABC_OPT_REWRITE"));

	rewritePanel.add(rewriteLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	rewritePanel.add(_showRewriteBtn, 1, 0, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_rewriteTextOptSCE = new SCEditor();
	rewriteLabel.setLabelFor(_rewriteTextOptSCE);

	_rewriteTextOptSCE.setEditorType(WsqlParser.getInstance());
	_rewriteTextOptSCE.setEditable(false);
	_rewriteTextOptSCE.setLineWrap(true);
	_rewriteTextOptSCE.setWrapStyleWord(true);

	scrollPane1 = new JScrollPane();
	scrollPane1.getViewport().add(_rewriteTextOptSCE);
	scrollPane1.setPreferredSize(DEFAULT_COMPONENT_SIZE);

	rewritePanel.add(scrollPane1, 0, 1, 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS, 0, 0);

	splitPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
	splitPane.setRightComponent(rewritePanel);
	splitPane.setOneTouchExpandable(true);
	// The divider starts 400 pixels from the left. Each editor's scroll pane asks for 300 by 150,
	// so the split has a starting size rather than one fitted to the text.
	splitPane.setDividerLocation(400);

	detailsPanel.add(splitPane, 0, 0, 1, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	// The seven captions are made the same width together, so the value column starts at the same
	// x on every row. The multi-line label added after them spans both columns instead.
	SybLabel labels[] = new SybLabel[7]; // captions of the optimization request details

	sessionPanel = new SQLAnyGridBagPanel();
	sessionPanel.setBackground(SystemColor.window);

	labels[0] = new SybLabel(Support.getString("PROF_LABC_OPT_LOGGING_SESSION_ID"));
	_logSessionId = new SybLabel("");

	labels[1] = new SybLabel(Support.getString("PROF_LABC_OPT_STATEMENT_ID"));
	_statementIdOptLabel = new SybLabel("");

	labels[2] = new SybLabel(Support.getString("PROF_LABC_OPT_QUERY_ID"));
	_queryIdOptLabel = new SybLabel("");

	labels[3] = new SybLabel(Support.getString("LABC_CONNECTION_ID"));
	_connectionIdOptLabel = new SybLabel("");

	labels[4] = new SybLabel(Support.getString("LABC_USER"));
	_userNameOptLabel = new SybLabel("");

	labels[5] = new SybLabel(Support.getString("PROF_LABC_OPT_START_TIME"));
	_startTimeOptLabel = new SybLabel("");

	labels[6] = new SybLabel(Support.getString("PROF_LABC_OPT_CACHE_SIZE"));
	_cacheSizeOptLabel = new SybLabel("");

	_cannotFindTablesOptLabel = new SybMultiLineLabel("");

	DialogUtils.makeComponentsSameWidth(labels);

	sessionPanel.add(labels[0], 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(_logSessionId, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(labels[1], 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(_statementIdOptLabel, 1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(labels[2], 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(_queryIdOptLabel, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(labels[3], 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(_connectionIdOptLabel, 1, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(labels[4], 0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(_userNameOptLabel, 1, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(labels[5], 0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(_startTimeOptLabel, 1, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(labels[6], 0, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	sessionPanel.add(_cacheSizeOptLabel, 1, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	// This spans the caption and value columns in row 7, below the seven caption and value pairs.
	sessionPanel.add(_cannotFindTablesOptLabel, 0, 7, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	detailsPanel.add(sessionPanel, 1, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	// add Details tab panels
	_collapsiblePanels[3] = new CollapsiblePanel(Support.getString("PROF_LABL_DETAILS"), null);

	_collapsiblePanels[3].add(detailsPanel);

	// add optimization filter panel
	_optFilteringCollapsiblePanel = new CollapsiblePanel(Support.getString("PROF_LABL_FILTERING"), null);

	// Index 0 holds the join panel, 1 the index panel and 2 the block panel, filled below in that
	// order.
	_filterPanelArray = new JPanel[3];

	gridPanel = new SQLAnyGridBagPanel(); // panel used to hold all filtering components
	gridPanel.setBackground(SystemColor.window);

	panel = new SQLAnyGridBagPanel(); // join filtering panel
	panel.setBackground(SystemColor.window);

	TitledBorder border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), Support
		.getString("PROF_TPNL_OPT_FILTER_BY_JOIN"));

	border.setTitleJustification(TitledBorder.LEFT);

	panel.setBorder(border);

	_filterByJoinStrategyChkBox = new SybCheckBox(Support.getString("PROF_CHKC_OPT_FILTER_BY_JOIN"));
	_filterByJoinStrategyChkBox.setBackground(SystemColor.window);

	panel.add(_filterByJoinStrategyChkBox, 0, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		INSETS_HORIZONTAL_AND_BOTTOM, 0, 0);

	_filterByTableChkBox = new SybCheckBox(Support.getString("PROF_LABC_OPT_INVOLVING_TABLE"));
	_filterByTableChkBox.setBackground(SystemColor.window);

	panel.add(_filterByTableChkBox, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		INSETS_HORIZONTAL, 0, 0);

	// Both join filter combos start disabled, as do the two index filter combos below.
	_strategyFilterTypeComboBox = new SQLAnyComboBox(JOIN_TYPES);
	_strategyFilterTypeComboBox.setEnabled(false);

	panel.add(_strategyFilterTypeComboBox, 0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		INSETS_HORIZONTAL, 0, 0);

	// A string of spaces gives the empty combo box a preferred width, because a combo box sizes
	// itself from its items. Without it the box would lay out almost zero wide until real entries
	// are put in.
	_strategyFilterTableComboBox = new SQLAnyComboBox(new String[] { "                                              " });
	_strategyFilterTableComboBox.setEnabled(false);

	panel.add(_strategyFilterTableComboBox, 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		INSETS_HORIZONTAL, 0, 0);

	gridPanel.add(panel, 0, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_filterPanelArray[0] = panel;

	panel = new SQLAnyGridBagPanel(); // index filtering panel
	panel.setBackground(SystemColor.window);
	border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), Support
		.getString("PROF_TPNL_OPT_FILTER_BY_INDEX"));

	border.setTitleJustification(TitledBorder.LEFT);

	panel.setBorder(border);

	_filterByIndexUseChkBox = new SybCheckBox(Support.getString("PROF_CHKC_OPT_FILTER_BY_INDEX"));
	_filterByIndexUseChkBox.setBackground(SystemColor.window);

	panel.add(_filterByIndexUseChkBox, 0, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		INSETS_HORIZONTAL_AND_BOTTOM, 0, 0);

	_indexFilterTableComboBox = new SQLAnyComboBox();
	// This borrows the preferred size of the join type combo, so the first column of the index
	// panel lines up with the join panel above it. It relies on _strategyFilterTypeComboBox having
	// been created first.
	_indexFilterTableComboBox.setPreferredSize(_strategyFilterTypeComboBox.getPreferredSize());
	_indexFilterTableComboBox.setEnabled(false);

	panel.add(_indexFilterTableComboBox, 0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		INSETS_HORIZONTAL, 0, 0);

	_indexFilterIndexComboBox = new SQLAnyComboBox(new String[] { "                                              " });
	_indexFilterIndexComboBox.setEnabled(false);

	panel.add(_indexFilterIndexComboBox, 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		INSETS_HORIZONTAL, 0, 0);

	gridPanel.add(panel, 0, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_filterPanelArray[1] = panel;

	panel = new SQLAnyGridBagPanel(); // block filtering panel
	panel.setBackground(SystemColor.window);

	border = BorderFactory
		.createTitledBorder(BorderFactory.createEtchedBorder(), Support.getString("PROF_TPNL_OPT_FILTER_BY_BLOCK"));

	border.setTitleJustification(TitledBorder.LEFT);

	panel.setBorder(border);

	_filterByBlockChkBox = new SybCheckBox(Support.getString("PROF_CHKC_OPT_FILTER_BY_BLOCK"));
	_filterByBlockChkBox.setBackground(SystemColor.window);

	// This placeholder is shorter than the ones in the other filter combos, so the block id box
	// starts narrower.
	_optBlockIdComboBox = new SQLAnyComboBox(new String[] { "                  " });
	_optBlockIdComboBox.setEnabled(false);
	// Setting the minimum size to the preferred size stops GridBagLayout from shrinking the block
	// combo below its placeholder width. The layout falls back to minimum sizes when the panel is
	// short of room.
	_optBlockIdComboBox.setMinimumSize(_optBlockIdComboBox.getPreferredSize());
	emptyLabel.setLabelFor(_optBlockIdComboBox);

	panel.add(_filterByBlockChkBox, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		INSETS_HORIZONTAL, 0, 0);

	panel.add(_optBlockIdComboBox, 1, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		INSETS_HORIZONTAL, 0, 0);

	panel.add(Box.createGlue(), 2, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	gridPanel.add(panel, 0, 2, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_filterPanelArray[2] = panel;

	panel = new SQLAnyGridBagPanel(); // button panel
	panel.setBackground(SystemColor.window);

	_applyOptFilterBtn = new SybButton(Support.getString("PROF_BTTN_OPT_APPLY_FILTER"));

	_resetOptFilterBtn = new SybButton(Support.getString("PROF_BTTN_OPT_RESET_FILTER"));

	DialogUtils.makeComponentsSameWidth(new SybButton[] { _applyOptFilterBtn, _resetOptFilterBtn });

	panel.add(_applyOptFilterBtn, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	panel.add(_resetOptFilterBtn, 0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	// The optimization apply and reset buttons are disabled only after being sized and added, and
	// they start out that way.
	_applyOptFilterBtn.setEnabled(false);
	_resetOptFilterBtn.setEnabled(false);

	gridPanel.add(panel, 2, 0, 1, 0, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_optFilteringCollapsiblePanel.add(gridPanel);
	// The optimization filters start collapsed; the other filter groups are left in their default
	// state.
	_optFilteringCollapsiblePanel.setExpanded(false);

	_resultSetTables[3] = new ProfileResultSetTable(3);
	_resultSetTables[3].showHeaderToolTips(false);
	_resultSetTables[3].showRowHeader(true);
	_resultSetTables[3].setMaximumRows(-1);
	_resultSetTables[3].setEditable(false);
	_resultSetTables[3].setSortable(true);

	viewport = UIUtils.createExplorerBar();
	viewport.setLayout(new GridBagLayout());
	viewport.setBorder(EMPTY_BORDER);

	SQLAnyGridBagPanel.add(viewport, _collapsiblePanels[3], 0, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	SQLAnyGridBagPanel.add(viewport, _optFilteringCollapsiblePanel, 0, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS_HORIZONTAL_AND_BOTTOM, 0, 0);

	SQLAnyGridBagPanel.add(viewport, _resultSetTables[3], 0, 2, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, INSETS_HORIZONTAL_AND_BOTTOM, 0, 0);

	// The optimization view is kept in a field rather than added to _requestsTabbedPane. In this
	// method that pane receives only the summary, details and blocks tabs.
	_optimizationPanel = viewport;

	_requestsPanel.add(_requestsTabbedPane, 0, 0, 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_viewGraphicalPlanMenuItem = new SybMenuItem(Support.getString("PROF_MENU_OPT_SHOW_GRAPHICAL_PLAN"));

	_statisticsPanel = new SQLAnyGridBagPanel();

	gridPanel = new SQLAnyGridBagPanel();
	gridPanel.setBackground(SystemColor.window);

	gridPanel.add(new SybMultiLineLabel(Support.getString("PROF_LABL_CHART")), 0, 0, 0, 1, 1, 0,
		GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS_BOTTOM, 0, 0);

	_statisticsChart = new Chart();

	// set up chart
	_statisticsChart.setXAxisText(Support.getString("PROF_CHART_TIME"));
	_statisticsChart.setLabelColor(Color.YELLOW);
	_statisticsChart.setXLabelsDrawn(true);
	_statisticsChart.setShowSlider(true);
	_statisticsChart.setStyle(1);
	_statisticsChart.setXSpacing(26);
	_statisticsChart.setXLabelDrawFrequency(5);

	_statisticsChart.setYAxisText(Support.getString("STATISTIC_FOLD_LABL_VALUE"));

	gridPanel.add(_statisticsChart, 0, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

	splitPane.setTopComponent(gridPanel);
	// The legend has six columns in this order: statistic, average, maximum, chart maximum time,
	// description, type. The width array below follows this order.
	_statisticsLegendTable = new SQLAnyTable(new String[] // set up table legend for chart
	{
	    Support.getString("TBLH_STATISTIC"), Support.getString("TBLH_AVERAGE"), Support.getString("TBLH_MAXIMUM"),
		    Support.getString("TBLH_CHART_MAXIMUM_TIME"), Support.getString("TBLH_DESCRIPTION"),
		    Support.getString("TBLH_TYPE") });

	// There is one width per column, in header order: 100 for the statistic name through 200 for
	// the type. Adding or removing a column means editing both arrays.
	_statisticsLegendTable.setColumnWidths(new int[] { 100, 55, 60, 160, 400, 200 });
	// Only the first column, the statistic name, gets the custom renderer.
	_statisticsLegendTable.getColumnModel().getColumn(0).setCellRenderer(new StatisticCellRenderer());
	// The small preferred height of 75 keeps the legend from claiming space. The split divider,
	// set to 300 below, decides how much the chart gets.
	_statisticsLegendTable.getScrollPane().setPreferredSize(new Dimension(100, 75));

	gridPanel = new SQLAnyGridBagPanel();

	gridPanel.setBackground(SystemColor.window);
	gridPanel.setBorder(EMPTY_BORDER);
	gridPanel.add(_statisticsLegendTable.getScrollPane(), 0, 0, 0, 1, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, INSETS_HORIZONTAL_AND_TOP, 0, 0);

	_addStatisticBtn = new SybButton(Support.getString("PROF_BTTE_ADD_STATISTIC"));

	_removeStatisticBtn = new SybButton(Support.getString("PROF_BTTN_REMOVE_STATISTIC"));
	// Only the add button starts enabled. Remove, both zoom buttons and the details-and-blocks
	// button start disabled.
	_removeStatisticBtn.setEnabled(false);

	_zoomInBtn = new SybButton(SQLAnyImageLoader.getImageIcon("zoomin", 1001));
	_zoomInBtn.setToolTipText(Support.getString("PROF_TTIP_ZOOM_IN"));
	_zoomInBtn.setEnabled(false);

	_zoomOutBtn = new SybButton(SQLAnyImageLoader.getImageIcon("zoomout", 1001));
	_zoomOutBtn.setToolTipText(Support.getString("PROF_TTIP_ZOOM_OUT"));
	_zoomOutBtn.setEnabled(false);

	_showDetailsAndBlocksBtn = new SybButton(Support.getString("PROF_BTTN_SHOW_DETAILS_AND_BLOCKS"));
	_showDetailsAndBlocksBtn.setToolTipText(Support.getString("PROF_BTTN_SHOW_DETAILS_AND_BLOCKS_TTIP"));
	_showDetailsAndBlocksBtn.setEnabled(false);

	gridPanel.add(_addStatisticBtn, 0, 1, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	gridPanel.add(_removeStatisticBtn, 1, 1, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	gridPanel.add(_zoomInBtn, 2, 1, 1, 0, 1, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	gridPanel.add(_zoomOutBtn, 3, 1, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	gridPanel.add(_showDetailsAndBlocksBtn, 4, 1, 0, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	splitPane.setBottomComponent(gridPanel);
	splitPane.setBorder(EMPTY_BORDER);
	splitPane.setOneTouchExpandable(true);
	// The chart gets the top 300 pixels. The one-touch buttons let the user collapse either side.
	splitPane.setDividerLocation(300);

	_statisticsPanel.add(splitPane, 0, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_deadlocksPanel = new SQLAnyGridBagPanel(); // panel containing the deadlocks panel.
	_deadlocksPanel.setBackground(SystemColor.window);
	_deadlocksPanel.setBorder(EMPTY_BORDER);

	// _dlPanel is wrapped in _deadlocksPanel and fills it in both directions.
	_dlPanel = new DeadlocksPanel();
	_deadlocksPanel.add(_dlPanel, 0, 0, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	// Only the status tab is added to the top-level pane here; the other views built above are
	// held in fields.
	_topTabbedPane = new JTabbedPane(SwingConstants.BOTTOM);
	_topTabbedPane.add(Support.getString("TABP_STATUS"), _statusPanel);
    }

}
