package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SQLQuery;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.editor.SCEditor;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.util.Chart;
import com.sybase.util.CollapsiblePanel;
import com.sybase.util.HypertextButton;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMenuItem;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybSplitPane;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.Timestamp;
import java.util.ArrayList;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

class ProfilingInformationDetails
  implements MouseListener,
             ActionListener,
             ChangeListener,
             ResultSetTableListener,
             ListSelectionListener,
             DocumentListener,
             ItemListener,
             FocusListener {

  /**
   * A class to hold mapped data for chart lines
   */
  class SeriesData {

    ArrayList<Object> xSeries = new ArrayList<Object>();

    ArrayList<ArrayList<Object>> ySeries = new ArrayList<ArrayList<Object>>();

    ArrayList<ProfilingStatistic> statistics = new ArrayList<ProfilingStatistic>();

    ArrayList<Double> averages = new ArrayList<Double>();

    ArrayList<Double> maximums = new ArrayList<Double>();

    ArrayList<String> maxTimes = new ArrayList<String>();

    void releaseResources() {
      xSeries.clear();
      xSeries = null;

      ySeries.clear();
      ySeries = null;

      statistics.clear();
      statistics = null;

      averages.clear();
      averages = null;

      maximums.clear();
      maximums = null;

      maxTimes.clear();
      maxTimes = null;
    }

  }

  private JTabbedPane _topTabbedPane = null;

  private JPanel _statusPanel = null;

  // Shown when there is no profiling information.
  private JPanel _noProfilingPanel = null;

  // Contains the status information.
  private SybLabel _noProfilingLabel = null;

  // Contains a button to create an analysis.
  private HypertextButton _createAnalysisBtn = null;

  // Contains a button to open an existing analysis.
  private HypertextButton _openAnalysisBtn = null;

  // Contains the label that is a header for the procedure
  // profiling table.
  private SybLabel _procProfDbTableLabel = null;

  // Contains the procedure profiling table.
  private SQLAnyTable _procProfDbTable = null;

  // Stops procedure profiling.
  private SybButton _stopProcProfBtn = null;

  // Occurs when the Procedure Profiling Settings button is pressed.
  private SybButton _procProfSettingsBtn = null;

  // A label that holds the value of the analysis filename.
  private SybLabel _analysisFilenameLabel = null;

  // Labels for the analysis last modified date and time.
  private SybLabel _analysisModifiedLABC = null;

  private SybLabel _analysisModifiedLabel = null;

  // Labels for the analysis description.
  private SybLabel _analysisDescriptionLABC = null;

  private SybMultiLineLabel _analysisDescriptionLabel = null;

  // A label that holds the value of the database from which the analysis
  // was created.
  private SybLabel _analysisDatabaseLabel = null;

  // A label that holds the value of the database application profiling for
  // the logging session being viewed.
  private SybLabel _dbAppLabel = null;

  // A label that holds the value of the overall database profiling for the
  // logging session being viewed.
  private SybLabel _overallDbLabel = null;

  // A label that holds the value of the tracing database file.
  private SybLabel _tracingDatabaseFileLabel = null;

  // A label that holds the value of the tracing database name.
  private SybLabel _tracingDatabaseLabel = null;

  // A label that holds the value of the tracing server name.
  private SybLabel _tracingServerLabel = null;

  // A label that holds the value of the logging session start time.
  private SybLabel _logSessionStartLabel = null;

  // A label that holds the value of the logging session end time.
  private SybLabel _logSessionEndLabel = null;

  // A label that holds the value of the number of request.
  private SybLabel _numRequestsLabel = null;

  private long _numRequests = 0;

  // Encloses each of the logging sessions.
  private SybComboBox _loggingSessionCombo = null;

  // Occurs when the Delete Tracing Data button is pressed.
  private SybButton _deleteTracingData = null;

  // Contains the button that is used to generate recommendations.
  private SybButton _generateRecommendationsBtn = null;

  // Contains the recommendations.
  private JPanel _recommendationsPanel = null;

  // Contains the table of recommendations.
  private SQLAnyTable _recommendationsTable = null;

  // Contains a menu item to view the full recommendation details
  // for the selected rows.
  private SybMenuItem _openRecMenuItem = null;

  // Saves the currently selected recommendation.
  private SybMenuItem _saveRecMenuItem = null;

  // Deletes the currently selected recommendation.
  private SybMenuItem _deleteRecMenuItem = null;

  private boolean _recommendationModified = false;

  // The recommendation list item.
  private RecommendationListSCItem _rlSCItem = new RecommendationListSCItem();

  // Contains the Request items.
  private SQLAnyGridBagPanel _requestsPanel = null;

  private JTabbedPane _requestsTabbedPane = null;

  private SQLAnyGridBagPanel _statisticsPanel = null;

  private Chart _statisticsChart = null;

  private SQLAnyTable _statisticsLegendTable = null;

  private SybButton _addStatisticBtn = null;

  private SybButton _removeStatisticBtn = null;

  // Splits the Requests JPanel.
  private SybSplitPane _splitPane = null;

  // Zooms into the chart.
  private SybButton _zoomInBtn = null;

  // Zooms out of the chart.
  private SybButton _zoomOutBtn = null;

  //Shows the combination of the details and blocks.
  private SybButton _showDetailsAndBlocksBtn = null;

  // Holds the data used to populate the chart.
  private SeriesData _seriesData = null;

  // Holds all the server statistics.
  private ArrayList<ProfilingStatistic> _serverStats = new ArrayList<ProfilingStatistic>();

  // Holds all the database statistics.
  private ArrayList<ProfilingStatistic> _databaseStats = new ArrayList<ProfilingStatistic>();

  // Holds all the connections.
  private ArrayList<ProfilingConnection> _connections = new ArrayList<ProfilingConnection>();

  private ProfileResultSetTable[] _resultSetTables = new ProfileResultSetTable[4];

  private SQLQuery[] _query = new SQLQuery[4];

  private CollapsiblePanel[] _collapsiblePanels = new CollapsiblePanel[7];

  private JTextField _summaryStmtContTextF = null;

  private JSpinner _summaryStartJSpin = null;

  private JSpinner _summaryEndJSpin = null;

  private SybButton _applySummaryFilterBtn = null;

  private SybButton _resetSummaryFilterBtn = null;

  private SybMenuItem _showDetailsMenuItem = null;

  private JTextField _detailsStmtContTextF = null;

  private SQLAnyIntegerTextField _signatureITextF = null;

  private JTextField _userNameTextF = null;

  private SQLAnyIntegerTextField _connNumberITextF = null;

  private SQLAnyIntegerTextField _durationITextF = null;

  private JSpinner _detailsStartJSpin = null;

  private JSpinner _detailsEndJSpin = null;

  private SybButton _applyDetailsFilterBtn = null;

  private SybButton _resetDetailsFilterBtn = null;

  private SybMenuItem _viewSQLDetailsMenuItem = null;

  private SybMenuItem _viewConnectionDetailsMenuItem = null;

  private SybMenuItem _showConnectionBlockedMenuItem = null;

  private SybMenuItem _showConnsBlockedByConnMenuItem = null;

  private SybMenuItem _showOptDataMenuItem = null;

  private JTextField _blockStmtContTextF = null;

  private SQLAnyIntegerTextField _blockConnNumberITextF = null;

  private SQLAnyIntegerTextField _blockedByConnNumberITextF = null;

  private JSpinner _blocksStartJSpin = null;

  private JSpinner _blocksEndJSpin = null;

  private SybButton _applyBlocksFilterBtn = null;

  private SybButton _resetBlocksFilterBtn = null;

  private SybMenuItem _viewBlockSQLDetailsMenuItem = null;

  private SybMenuItem _viewBlockConnectionDetailsMenuItem = null;

  private JPanel _optimizationPanel = null;

  private CollapsiblePanel _optFilteringCollapsiblePanel = null;

  private JPanel[] _filterPanelArray = null;

  private SCEditor _rewriteTextOptSCE = null;

  private SCEditor _originalTextOptSCE = null;

  private SybButton _showRewriteBtn = null;

  private SybLabel _logSessionId = null;

  private SybLabel _queryIdOptLabel = null;

  private SybLabel _statementIdOptLabel = null;

  private SybLabel _connectionIdOptLabel = null;

  private SybLabel _userNameOptLabel = null;

  private SybLabel _startTimeOptLabel = null;

  private SybLabel _cacheSizeOptLabel = null;

  private SybMultiLineLabel _cannotFindTablesOptLabel = null;

  private SybCheckBox _filterByJoinStrategyChkBox = null;

  private SybCheckBox _filterByTableChkBox = null;

  private SybCheckBox _filterByIndexUseChkBox = null;

  private SybCheckBox _filterByBlockChkBox = null;

  private SQLAnyComboBox _indexFilterTableComboBox = null;

  private SQLAnyComboBox _indexFilterIndexComboBox = null;

  private SQLAnyComboBox _strategyFilterTypeComboBox = null;

  private SQLAnyComboBox _strategyFilterTableComboBox = null;

  private SybButton _applyOptFilterBtn = null;

  private SybButton _resetOptFilterBtn = null;

  private SQLAnyComboBox _optBlockIdComboBox = null;

  private SybMenuItem _viewGraphicalPlanMenuItem = null;

  private SQLAnyGridBagPanel _deadlocksPanel = null;

  private DeadlocksPanel _dlPanel = null;

  private AnalysisParameters _analysisParams = null;

  private Database _tracingDb = null;

  private boolean _mustRefreshStatisticsData = true;

  private Timestamp _captureStartTime = null;

  private Timestamp _captureEndTime = null;

  private ArrayList<SCDialogSupport> _sqlStatementDialogs = new ArrayList<SCDialogSupport>();

  private ArrayList<SCDialogSupport> _graphicalPlanDialogs = new ArrayList<SCDialogSupport>();

  private StringBuilder _optDataQueryStringBuilder = null;

  private boolean _hasOptData = false;

  static final int SAVE = 3001;

  private static final String STATUS = "status";

  // Indices to _query/_resultSetTable elements.
  private static final int SUMMARY = 0;

  private static final int DETAILS = 1;

  private static final int BLOCKS = 2;

  private static final int OPTIMIZATION = 3;

  // Index to _collapsiblePanels array elements.
  private static final int PROC_PROF = 4;

  private static final int ANALYSIS = 5;

  private static final int TRACE_DB = 6;

  // General
  final static String GENERAL = "General";

  final static String RECOMMENDATION = "Recommendation";

  final static String DESCRIPTION = "Description";

  final static String ANALYSIS_DATABASE_FILENAME = "AnalysisDatabaseFileName";

  final static String DATABASE_NAME = "DatabaseName";

  final static String DATABASE_APPLICATION_PROFILING = "DatabaseApplicationProfiling";

  final static String DATABASE_APPLICATION_PROFILING_LEVEL = "DatabaseApplicationProfilingLevel";

  final static String OVERALL_DATABASE_PROFILING = "OverallDatabaseProfiling";

  // Recommendation

  final static String RECOMMENDATION_TYPE = "RecommendationType";

  final static String RECOMMENDATION_SUBJECT = "RecommendationSubject";

  final static String RECOMMENDATION_DESCRIPTION = "RecommendationDescription";

  final static String RECOMMENDATION_SCRIPT = "RecommendationScript";

  final static String RECOMMENDATION_SCRIPT_TYPE = "RecommendationScriptType";

  static final ImageIcon ICON_INFORMATION = SQLAnyImageLoader.getImageIcon( "inform", 1001 );

  static final ImageIcon ICON_WARNING = SQLAnyImageLoader.getImageIcon( "warn", 1001 );

  // Defines the amount of space between each point on the x-axis.
  private static final int X_SPACING = 26;

  // Defines the number of points between each drawn x-axis label.
  private static final int X_LABEL_DRAW_FREQUENCY = 5;

  // Defines the distance apart the labels should be.
  private static final int X_LABEL_DISTANCE_APART = 135;

  private static Border EMPTY_BORDER = BorderFactory.createEmptyBorder( 0, 0, 0, 0 );

  private static final Insets INSETS_BOTTOM = new Insets( 0, 0, 5, 0 );

  private static final Insets INSETS_RIGHT = new Insets( 0, 0, 0, 5 );

  private static final Insets INSETS_DBL_RIGHT = new Insets( 0, 0, 0, 15 );

  private static final Insets INSETS_HORIZONTAL = new Insets( 0, 5, 0, 5 );

  private static final Insets INSETS_HORIZONTAL_AND_TOP = new Insets( 5, 5, 0, 5 );

  private static final Insets INSETS_HORIZONTAL_AND_BOTTOM = new Insets( 0, 5, 5, 5 );

  private static final String EMPTY_STRING = ""; //$NON-NLS-1$

  static final String SPACE_STRING = " ";

  private static final String ENTER_KEY_RELEASE = "ENTER_KEY_RELEASE";

  private static String LAST_DIRECTORY = null;

  private static final String SEPARATOR = "--------------------------------------------------------------------------------";

  private static final String DURATION_THRESHOLD = "50";

  private static final long DURATION_THRESHOLD_AT = 1000L;

  // The spacing between join type and descriptor.
  private static final String SPACING = " - ";

  // The join types and descriptors that appear in each combobox within the optimization panel.
  static final String[] JOIN_TYPES = { "JNL" + SPACING + Support.getString( "PROF_JOIN_TYPE_JNL" ),
      "JNB" + SPACING + Support.getString( "PROF_JOIN_TYPE_JNB" ),
      "JM" + SPACING + Support.getString( "PROF_JOIN_TYPE_JM" ),
      "JH" + SPACING + Support.getString( "PROF_JOIN_TYPE_JH" ),
      "JHP" + SPACING + Support.getString( "PROF_JOIN_TYPE_JHP" ),
      "JHE" + SPACING + Support.getString( "PROF_JOIN_TYPE_JHE" ),
      "JHEP" + SPACING + Support.getString( "PROF_JOIN_TYPE_JHEP" ),
      "JE" + SPACING + Support.getString( "PROF_JOIN_TYPE_JE" ),
      "JHNE" + SPACING + Support.getString( "PROF_JOIN_TYPE_JHNE" ),
      "JHNEP" + SPACING + Support.getString( "PROF_JOIN_TYPE_JHNEP" ),
      "JNE" + SPACING + Support.getString( "PROF_JOIN_TYPE_JNE" ),
      "JNLO" + SPACING + Support.getString( "PROF_JOIN_TYPE_JNLO" ),
      "JNBO" + SPACING + Support.getString( "PROF_JOIN_TYPE_JNBO" ),
      "JMO" + SPACING + Support.getString( "PROF_JOIN_TYPE_JMO" ),
      "JHO" + SPACING + Support.getString( "PROF_JOIN_TYPE_JHO" ),
      "JHPO" + SPACING + Support.getString( "PROF_JOIN_TYPE_JHPO" ),
      "JHRO" + SPACING + Support.getString( "PROF_JOIN_TYPE_JHRO" ),
      "JNFLO" + SPACING + Support.getString( "PROF_JOIN_TYPE_JNFLO" ),
      "JMFO" + SPACING + Support.getString( "PROF_JOIN_TYPE_JMFO" ) };

  // The join type indices that correspond to the JOIN_TYPES array.
  static final int[] JOIN_TYPE_INDEXES = { 1, 3, 5, 7, 8, 9, 10, 11, 13, 14, 15, 17, 19, 21, 23, 24, 25, 27, 29 };

  // Join type positions within the JOIN_TYPES array, counted from one.
  static final int JNL = 1;

  static final int JNB = 2;

  static final int JM = 3;

  static final int JHP = 5;

  static final int JHE = 6;

  static final int JHEP = 7;

  static final int JE = 8;

  static final int JHNE = 9;

  static final int JHNEP = 10;

  static final int JNE = 11;

  static final int JNLO = 12;

  static final int JNBO = 13;

  static final int JMO = 14;

  static final int JHO = 15;

  static final int JHPO = 16;

  static final int JHRO = 17;

  static final int JNLFO = 18;

  static final int JMFO = 19;

  // Values.
  private static final String SEQUENTIAL_SCAN_STRING = "Sequential scan";

  private static final String PRIMARY_KEY_STRING = "Primary key";

  // SQL statements.
  // SQL to delete the tracing data.
  private static final String DELETE_TRACING_DATA = "call sa_remove_tracing_data( {0} )";

  private static final String TIME_SPAN_SQL = "SELECT MIN( start_time ), MAX( finish_time ) FROM dbo.sa_diagnostic_request r ";

  private static final String SUMMARY_SQL = "SELECT COUNT(*) AS \"" 
      + Support.getString( "PROF_TBLH_NUM_OF_INV" ) + "\", "
      + "SUM( r.duration_ms + IF c.total_fetch_time_ms IS NOT NULL THEN total_fetch_time_ms ELSE 0 ENDIF ) AS \"" 
      + Support.getString( "PROF_TBLH_TOTAL_TIME" ) + "\", "
      + "MAX( r.duration_ms + IF c.total_fetch_time_ms IS NOT NULL THEN total_fetch_time_ms ELSE 0 ENDIF ) AS \"" 
      + Support.getString( "PROF_TBLH_MAX_TIME" ) + "\", "
      + "LIST( DISTINCT conn.user_name ) AS \"" 
      + Support.getString( "PROF_TBLH_ISSUED_BY" ) + "\", "
      + "MAX( s.statement_text ) AS \""
      + Support.getString( "PROF_TBLH_STMT_TEXT" ) + "\", "
      + "s.signature AS \"" 
      + Support.getString( "PROF_TBLH_SIGNATURE" ) + "\" " 
      + "FROM dbo.sa_diagnostic_statement s WITH (FASTFIRSTROW) "
      + "JOIN dbo.sa_diagnostic_request r ON s.logging_session_id = r.logging_session_id AND s.statement_id = r.statement_id "
      + "LEFT OUTER JOIN dbo.sa_diagnostic_cursor c ON r.logging_session_id = c.logging_session_id AND r.cursor_id = c.cursor_id "
      + "JOIN dbo.sa_diagnostic_connection conn ON r.logging_session_id = conn.logging_session_id AND " 
      + "r.connection_number = conn.connection_number "
      + "{0} " + "GROUP BY s.signature ";

  private static final String SUMMARY_STATEMENTS_CONTAINING_SQL = "( s.statement_text LIKE '%{0}%' ) ";

  private static final String DETAILS_SQL = "SELECT r.start_time AS \"" 
      + Support.getString( "PROF_TBLH_START_TIME" ) + "\", "
      + "IF r.cursor_id IS NULL THEN r.duration_ms ELSE r.duration_ms + c.total_fetch_time_ms ENDIF AS \"" 
      + Support.getString( "PROF_TBLH_DURATION" ) + "\", "
      + "(SELECT req.start_time FROM dbo.sa_diagnostic_request req WHERE req.logging_session_id = r.logging_session_id AND r.cursor_id = req.cursor_id AND req.request_type = 4 ) \"" 
      + Support.getString( "PROF_TBLH_CRSR_CLOSE_TIME" ) + "\", "
      + "r.connection_number AS \"" 
      + Support.getString( "PROF_TBLH_CONN_ID" ) + "\", "
      + "conn.user_name AS \""
      + Support.getString( "PROF_TBLH_CONN_USER" ) + "\", "
      + "IF r.sql_code IS NULL THEN 0 else r.sql_code ENDIF AS \"" 
      + Support.getString( "PROF_TBLH_SQL_CODE" ) + "\", "
      + "IF SYS.SYSPROCEDURE.proc_name IS NOT NULL THEN SYS.SYSPROCEDURE.proc_name ELSE IF SYS.SYSTRIGGER.trigger_name IS NOT NULL THEN SYS.SYSTRIGGER.trigger_name ELSE NULL ENDIF ENDIF AS \""
      + Support.getString( "PROF_TBLH_PROC_TRIG_NAME" ) + "\", "
      + "s.line_number AS \"" 
      + Support.getString( "PROF_TBLH_PROC_TRIG_LINE" ) + "\", "
      + "IF s.statement_text IS NOT NULL THEN s.statement_text ELSE qstatement.statement_text ENDIF AS \"" 
      + Support.getString( "PROF_TBLH_STMT_TEXT" ) + "\", "
      + "q.plan_explain AS \"" 
      + Support.getString( "PROF_TBLH_TEXT_PLAN" ) + "\", "
      + "r.request_id AS \"" 
      + Support.getString( "PROF_TBLH_REQ_ID" ) + "\", "
      + "c.cursor_id AS \"" 
      + Support.getString( "PROF_TBLH_CRSR_ID" ) + "\", "
      + "q.query_id AS \"" 
      + Support.getString( "PROF_TBLH_QUERY_ID" ) + "\", "
      + "s.statement_id AS \"" 
      + Support.getString( "PROF_TBLH_STMT_ID" ) + "\", "
      + "s.signature AS \"" 
      + Support.getString( "PROF_TBLH_SIGNATURE" ) + "\", "
      + "r.logging_session_id AS \"" 
      + Support.getString( "PROF_TBLH_LOG_SESS_ID" ) + "\", "
      + "s.database_object AS \"" 
      + Support.getString( "PROF_TBLH_DB_OBJ" ) + "\" "
      + "FROM dbo.sa_diagnostic_request r WITH (FASTFIRSTROW) "
      + "LEFT OUTER JOIN dbo.sa_diagnostic_connection conn ON conn.logging_session_id = r.logging_session_id AND conn.connection_number = r.connection_number "
      + "LEFT OUTER JOIN dbo.sa_diagnostic_statement s ON r.logging_session_id = s.logging_session_id AND r.statement_id = s.statement_id "
      + "LEFT OUTER JOIN SYS.SYSPROCEDURE ON SYS.SYSPROCEDURE.object_id = s.database_object "
      + "LEFT OUTER JOIN SYS.SYSTRIGGER ON SYS.SYSTRIGGER.object_id = s.database_object "
      + "LEFT OUTER JOIN dbo.sa_diagnostic_cursor c ON c.logging_session_id = r.logging_session_id AND c.cursor_id = r.cursor_id "
      + "LEFT OUTER JOIN dbo.sa_diagnostic_query q ON q.logging_session_id = r.logging_session_id AND r.query_id = q.query_id "
      + "LEFT OUTER JOIN dbo.sa_diagnostic_statement qstatement ON qstatement.logging_session_id = q.logging_session_id AND q.statement_id = qstatement.statement_id "
      + "WHERE r.request_type IN (2,3) ";

  private static final String DETAILS_STATEMENTS_CONTAINING_SQL = "\""
      + Support.getString( "PROF_TBLH_STMT_TEXT" ) + "\" " + "LIKE '%{0}%' ";

  private static final String DETAILS_SIGNATURE_FILTER_SQL = "s.signature = {0} ";

  private static final String DETAILS_CONN_USER_FILTER_SQL = "conn.user_name = '{0}' ";

  private static final String DETAILS_DURATION_FILTER_SQL = "duration_ms > {0} ";

}
