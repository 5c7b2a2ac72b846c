/*
 * Builds the profiling results view as a bottom-tabbed pane and keeps its tabs, filters and tables
 * in step with the source that is open: an analysis file (_analysisParams) or a tracing database
 * (_tracingDb). When both are set, _tracingDb wins and the logging-session combo supplies the
 * session id. Listener callbacks dispatch by event source to private handlers, which compose SQL
 * over the diagnostic tables and hand the result sets to four ProfileResultSetTable views, each
 * paired with a slot in _query. Opening a source runs setTimeSpan, which sets the capture times
 * the filters compare against, and then updateStatusTab. closeAnalysis undoes this, and
 * releaseResources must be the last call.
 */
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
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import javax.swing.Box;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import com.sybase.asa.SAConnection;
import com.sybase.asa.Server;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import javax.swing.JColorChooser;
import com.sybase.asa.SAException;
import com.sybase.sqlanywhere.util.MessageText;
import java.sql.ResultSet;
import java.util.Date;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import com.sybase.asa.DeadlockedConnection;
import com.sybase.util.Profile;
import java.sql.SQLException;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import java.text.DateFormat;
import java.text.ParseException;
import java.math.BigDecimal;
import java.util.Iterator;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import com.sybase.central.SCItem;
import com.sybase.resultSetTable.ResultSetTableEvent;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import com.sybase.central.SCMenu;
import com.sybase.resultSetTable.ResultSetTable;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import java.awt.event.ItemEvent;
import java.util.Enumeration;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

/**
 * Implements eight listener interfaces so that one instance can be registered on every control,
 * menu item and table it owns. Each callback tells its sources apart by comparing
 * event.getSource(), or the event's document, against the fields. A control that is replaced
 * without being registered again therefore stops reaching its handler.
 */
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

    /**
     * Time labels for the chart's x axis, held as strings. getSeriesData fills this list only
     * while it reads the first statistic's rows, so every series is plotted against that
     * statistic's timestamps.
     */
    ArrayList<Object> xSeries = new ArrayList<Object>();

    /**
     * One list of value strings per charted statistic. Index i here matches index i of statistics,
     * averages, maximums and maxTimes, because addToSeriesData always inserts into all five lists
     * at the same position.
     */
    ArrayList<ArrayList<Object>> ySeries = new ArrayList<ArrayList<Object>>();

    /**
     * Identity of the statistic behind each y series (counter id, type and connection number).
     * addToSeriesData uses it to find where a series belongs in the legend order.
     */
    ArrayList<ProfilingStatistic> statistics = new ArrayList<ProfilingStatistic>();

    /**
     * Mean of each series. getSeriesData computes it as the sum of the values divided by the row
     * count, and chartData formats it into legend column 1.
     */
    ArrayList<Double> averages = new ArrayList<Double>();

    /**
     * Largest value of each series. It is shown in legend column 2.
     */
    ArrayList<Double> maximums = new ArrayList<Double>();

    /**
     * Time of each series' maximum. getSeriesData replaces it only on a strictly greater value, so
     * for equal peaks the earliest row in ascending time order is kept.
     */
    ArrayList<String> maxTimes = new ArrayList<String>();

    /**
     * Empties each list and then sets it to null. The object cannot be used afterwards, because
     * any access to a list throws NullPointerException, so callers must drop the reference after
     * calling this.
     */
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

	/**
	 * Creates the six lists again, although the field initialisers have already created them.
	 * Either way, a new SeriesData starts with six empty lists.
	 */
	SeriesData() {
	    xSeries = new ArrayList<Object>();
	    ySeries = new ArrayList<ArrayList<Object>>();
	    statistics = new ArrayList<ProfilingStatistic>();
	    averages = new ArrayList<Double>();
	    maximums = new ArrayList<Double>();
	    maxTimes = new ArrayList<String>();
	}

  }

  /**
   * Root component handed out by getJComponent. The Status tab is added once in _initializeUI.
   * Recommendations, request log, statistics and deadlocks tabs are added and removed at runtime,
   * and stateChanged reacts to which of them is selected.
   */
  private JTabbedPane _topTabbedPane = null;

  /**
   * CardLayout holder whose only card, named "status", is the scroll pane around the status
   * explorer bar.
   */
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

  /**
   * Shows the analysis file's last-modified time. updateStatusTab formats it with the default
   * DateFormat, and only when the file exists on disk.
   */
  private SybLabel _analysisModifiedLabel = null;

  // Labels for the analysis description.
  private SybLabel _analysisDescriptionLABC = null;

  /**
   * Multi-line label so that a long analysis description wraps instead of widening the status
   * panel.
   */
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

  /**
   * Request count of the selected logging session. itemStateChanged parses it from the combo
   * item's user data. A value over 1000 pre-fills the details duration filter with 50 and expands
   * the details filter panel, so large sessions start with a narrower query.
   */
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

  /**
   * Set by deleteRecommendation and cleared after saveAnalysis saves successfully. saveAnalysis
   * offers to save only while this is true.
   */
  private boolean _recommendationModified = false;

  // The recommendation list item.
  private RecommendationListSCItem _rlSCItem = new RecommendationListSCItem();

  // Contains the Request items.
  private SQLAnyGridBagPanel _requestsPanel = null;

  /**
   * Request log sub-tabs, addressed by index elsewhere: 0 summary, 1 details, 2 blocks and, only
   * after showOptPanel(true), 3 optimization. Reordering the tabs would break
   * requestsTabbedPaneChanged, getSelectedDetailsSQL and the code that selects tabs by index.
   */
  private JTabbedPane _requestsTabbedPane = null;

  /**
   * Statistics tab content: a vertical split with the chart above and the legend table plus its
   * buttons below.
   */
  private SQLAnyGridBagPanel _statisticsPanel = null;

  /**
   * Line chart of the selected statistics over time. chartData feeds it series names, x labels and
   * y values, and its x spacing is changed by zoomButtonPressed.
   */
  private Chart _statisticsChart = null;

  /**
   * Chart legend. Column 0 holds an SQLAnyTextUserData whose user data is the series Color. The
   * last column holds an SQLAnyTextUserData whose user data is the ProfilingStatistic, which
   * chartData and addStatisticButtonPressed read back.
   */
  private SQLAnyTable _statisticsLegendTable = null;

  private SybButton _addStatisticBtn = null;

  /**
   * Enabled by valueChanged only while a legend row is selected.
   */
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

  /**
   * Result tables, indexed as SUMMARY, DETAILS, BLOCKS and OPTIMIZATION (0 to 3). Each is built
   * with its type so that its context menu offers the matching actions.
   */
  private ProfileResultSetTable[] _resultSetTables = new ProfileResultSetTable[4];

  /**
   * Open query behind each result table, at the same index. A null slot means the tab has no
   * current result: requestsTabbedPaneChanged then runs the query when the tab is selected. Each
   * update method closes the old query before it opens a new one.
   */
  private SQLQuery[] _query = new SQLQuery[4];

  /**
   * Collapsible panels. Slots 0 to 2 hold the summary, details and blocks filters, slot 3 holds
   * the optimization details, and slots 4 to 6 (PROC_PROF, ANALYSIS, TRACE_DB) hold the procedure
   * profiling, analysis and tracing database sections of the Status tab.
   */
  private CollapsiblePanel[] _collapsiblePanels = new CollapsiblePanel[7];

  /**
   * Summary "statements containing" text. It is placed inside a LIKE '%...%' pattern after single
   * quotes are doubled.
   */
  private JTextField _summaryStmtContTextF = null;

  /**
   * Summary time window start. Its value is compared with _captureStartTime: an unchanged window
   * adds no time clause to the query.
   */
  private JSpinner _summaryStartJSpin = null;

  private JSpinner _summaryEndJSpin = null;

  private SybButton _applySummaryFilterBtn = null;

  private SybButton _resetSummaryFilterBtn = null;

  private SybMenuItem _showDetailsMenuItem = null;

  /**
   * Details "statements containing" text, matched with LIKE against the localized statement-text
   * column alias.
   */
  private JTextField _detailsStmtContTextF = null;

  /**
   * Signature filter. The integer text is placed unquoted into "s.signature = {0}".
   */
  private SQLAnyIntegerTextField _signatureITextF = null;

  /**
   * User name filter, compared for equality after single quotes are doubled.
   */
  private JTextField _userNameTextF = null;

  private SQLAnyIntegerTextField _connNumberITextF = null;

  /**
   * Duration threshold in milliseconds, compared as "duration_ms > value". It is pre-filled with
   * 50 for sessions over 1000 requests.
   */
  private SQLAnyIntegerTextField _durationITextF = null;

  private JSpinner _detailsStartJSpin = null;

  private JSpinner _detailsEndJSpin = null;

  private SybButton _applyDetailsFilterBtn = null;

  private SybButton _resetDetailsFilterBtn = null;

  /**
   * Details context menu item that opens a modeless SQL statement details dialog for the selected
   * request.
   */
  private SybMenuItem _viewSQLDetailsMenuItem = null;

  private SybMenuItem _viewConnectionDetailsMenuItem = null;

  /**
   * Details context menu item that jumps to the blocks tab filtered on the selected row's
   * connection as the blocked one.
   */
  private SybMenuItem _showConnectionBlockedMenuItem = null;

  /**
   * Details context menu item that jumps to the blocks tab filtered on connections blocked by the
   * selected row's connection.
   */
  private SybMenuItem _showConnsBlockedByConnMenuItem = null;

  /**
   * Details context menu item that opens the optimization tab for the selected row.
   * ProfileResultSetTable offers it only when _hasOptData is true and the row has a query id.
   */
  private SybMenuItem _showOptDataMenuItem = null;

  private JTextField _blockStmtContTextF = null;

  /**
   * Waiting connection number filter for the blocks tab, matched against r.connection_number.
   */
  private SQLAnyIntegerTextField _blockConnNumberITextF = null;

  /**
   * Blocking connection number filter, matched against r.blocked_by.
   */
  private SQLAnyIntegerTextField _blockedByConnNumberITextF = null;

  private JSpinner _blocksStartJSpin = null;

  private JSpinner _blocksEndJSpin = null;

  private SybButton _applyBlocksFilterBtn = null;

  private SybButton _resetBlocksFilterBtn = null;

  private SybMenuItem _viewBlockSQLDetailsMenuItem = null;

  private SybMenuItem _viewBlockConnectionDetailsMenuItem = null;

  /**
   * Viewport holding the optimization details, filters and join strategy table. It is not a tab
   * until showOptPanel(true) adds it.
   */
  private JPanel _optimizationPanel = null;

  /**
   * Collapsed whenever a new statement is shown, so its filters start hidden.
   */
  private CollapsiblePanel _optFilteringCollapsiblePanel = null;

  /**
   * The three titled filter groups (join, index and block), resized to the same width after the
   * combos are repopulated.
   */
  private JPanel[] _filterPanelArray = null;

  /**
   * Read-only editor with the rewritten SQL from sa_diagnostic_query.sql_rewritten.
   */
  private SCEditor _rewriteTextOptSCE = null;

  /**
   * Read-only editor with the original statement text of the selected details row.
   */
  private SCEditor _originalTextOptSCE = null;

  /**
   * Enabled only after the query's start time, cache size and rewrite have been read.
   */
  private SybButton _showRewriteBtn = null;

  /**
   * Logging session id of the statement shown on the optimization tab. The filter buttons and the
   * dialogs read this label's text back, so it carries state as well as display.
   */
  private SybLabel _logSessionId = null;

  /**
   * Query id of the statement shown on the optimization tab, read back by the filters,
   * showRewritesDialog and showGraphicalPlanDialog.
   */
  private SybLabel _queryIdOptLabel = null;

  private SybLabel _statementIdOptLabel = null;

  private SybLabel _connectionIdOptLabel = null;

  private SybLabel _userNameOptLabel = null;

  private SybLabel _startTimeOptLabel = null;

  private SybLabel _cacheSizeOptLabel = null;

  /**
   * Shows a message when no tables of the query could be matched in the catalog, and is blank
   * otherwise.
   */
  private SybMultiLineLabel _cannotFindTablesOptLabel = null;

  /**
   * Enables the join type combo and the "involving table" checkbox when selected.
   */
  private SybCheckBox _filterByJoinStrategyChkBox = null;

  /**
   * Enabled only while the join strategy checkbox is selected, and then adds a table condition to
   * the join filter.
   */
  private SybCheckBox _filterByTableChkBox = null;

  /**
   * Enables the table and index combos of the index filter.
   */
  private SybCheckBox _filterByIndexUseChkBox = null;

  /**
   * Enables the block id combo and adds "js.block_id = id".
   */
  private SybCheckBox _filterByBlockChkBox = null;

  /**
   * Tables of the current query as OptComboBoxItem objects. Selecting one repopulates the index
   * combo through itemStateChanged.
   */
  private SQLAnyComboBox _indexFilterTableComboBox = null;

  /**
   * Index choices for the chosen table: sequential scan, primary key, foreign keys and user
   * indexes.
   */
  private SQLAnyComboBox _indexFilterIndexComboBox = null;

  /**
   * Join type choices from JOIN_TYPES. The selected position indexes JOIN_TYPE_INDEXES to get the
   * node_type value used in the filter SQL.
   */
  private SQLAnyComboBox _strategyFilterTypeComboBox = null;

  /**
   * Same table items as the index table combo, used to narrow the join filter to one table.
   */
  private SQLAnyComboBox _strategyFilterTableComboBox = null;

  private SybButton _applyOptFilterBtn = null;

  private SybButton _resetOptFilterBtn = null;

  /**
   * Block ids read as strings. The selected item is appended directly after "js.block_id = ".
   */
  private SQLAnyComboBox _optBlockIdComboBox = null;

  private SybMenuItem _viewGraphicalPlanMenuItem = null;

  private SQLAnyGridBagPanel _deadlocksPanel = null;

  private DeadlocksPanel _dlPanel = null;

  /**
   * Non-null while an analysis file is open. Its analysisDatabase is the query target unless a
   * tracing database is also set.
   */
  private AnalysisParameters _analysisParams = null;

  /**
   * Non-null while a tracing database is open. Every query method checks it last so that it
   * overrides the analysis database, and only then reads a logging session id from the combo.
   */
  private Database _tracingDb = null;

  /**
   * Set to true when the request log is set up or the logging session changes. stateChanged loads
   * the statistic lists the first time the statistics tab is shown afterwards, then clears it.
   */
  private boolean _mustRefreshStatisticsData = true;

  /**
   * Earliest request start, set by setTimeSpan. Filter reset actions restore the spinners to it,
   * and the query builders skip the time clause while the spinners still equal it.
   */
  private Timestamp _captureStartTime = null;

  /**
   * Latest request finish, set together with _captureStartTime.
   */
  private Timestamp _captureEndTime = null;

  /**
   * Modeless SQL statement dialogs, kept so that closeOpenSQLStatementDialogs can close them
   * together.
   */
  private ArrayList<SCDialogSupport> _sqlStatementDialogs = new ArrayList<SCDialogSupport>();

  /**
   * Modeless graphical plan dialogs, kept for closeOpenGraphicalPlanDialogs.
   */
  private ArrayList<SCDialogSupport> _graphicalPlanDialogs = new ArrayList<SCDialogSupport>();

  /**
   * SELECT and WHERE text of the join strategy query, without ORDER BY. Both filter buttons
   * rebuild it, and updateOptimizationResultSetTable appends the sort before running it.
   */
  private StringBuilder _optDataQueryStringBuilder = null;

  /**
   * True when sa_diagnostic_optblock has any rows in the tracing database. It gates the "show
   * optimization data" context menu item.
   */
  private boolean _hasOptData = false;

  /**
   * Command id shared by the recommendation context menu item and the matching case in
   * RecommendationListSCItem.onCommand.
   */
  static final int SAVE = 3001;

  /**
   * Card name under which the status scroll pane is added to _statusPanel.
   */
  private static final String STATUS = "status";

  // Indices to _query/_resultSetTable elements.
  private static final int SUMMARY = 0;

  /**
   * The class indexes _query and _resultSetTables with literal numbers that match these constants.
   */
  private static final int DETAILS = 1;

  private static final int BLOCKS = 2;

  private static final int OPTIMIZATION = 3;

  // Index to _collapsiblePanels array elements.
  private static final int PROC_PROF = 4;

  /**
   * Slot of the analysis section in _collapsiblePanels.
   */
  private static final int ANALYSIS = 5;

  /**
   * Slot of the tracing database section in _collapsiblePanels.
   */
  private static final int TRACE_DB = 6;

  // General
  final static String GENERAL = "General";

  /**
   * Section and key names of the analysis profile file. processAnalysisParameters writes the
   * General keys, and saveRecommendations writes one section per recommendation, named this prefix
   * followed by the recommendation index.
   */
  final static String RECOMMENDATION = "Recommendation";

  final static String DESCRIPTION = "Description";

  final static String ANALYSIS_DATABASE_FILENAME = "AnalysisDatabaseFileName";

  final static String DATABASE_NAME = "DatabaseName";

  final static String DATABASE_APPLICATION_PROFILING = "DatabaseApplicationProfiling";

  /**
   * Written only when database application profiling is on.
   */
  final static String DATABASE_APPLICATION_PROFILING_LEVEL = "DatabaseApplicationProfilingLevel";

  final static String OVERALL_DATABASE_PROFILING = "OverallDatabaseProfiling";

  // Recommendation

  final static String RECOMMENDATION_TYPE = "RecommendationType";

  /**
   * Subject line shown in the third column of the recommendations table.
   */
  final static String RECOMMENDATION_SUBJECT = "RecommendationSubject";

  final static String RECOMMENDATION_DESCRIPTION = "RecommendationDescription";

  /**
   * Script text, which can contain '~' separators that printlnSplit turns into line breaks.
   */
  final static String RECOMMENDATION_SCRIPT = "RecommendationScript";

  final static String RECOMMENDATION_SCRIPT_TYPE = "RecommendationScriptType";

  /**
   * Icon shown for recommendations whose type is "INFO".
   */
  static final ImageIcon ICON_INFORMATION = SQLAnyImageLoader.getImageIcon( "inform", 1001 );

  /**
   * Icon shown for recommendations of any type other than "INFO".
   */
  static final ImageIcon ICON_WARNING = SQLAnyImageLoader.getImageIcon( "warn", 1001 );

  // Defines the amount of space between each point on the x-axis.
  private static final int X_SPACING = 26;

  // Defines the number of points between each drawn x-axis label.
  private static final int X_LABEL_DRAW_FREQUENCY = 5;

  // Defines the distance apart the labels should be.
  private static final int X_LABEL_DISTANCE_APART = 135;

  /**
   * Zero-size border used on panels that sit directly inside explorer bars or split panes.
   */
  private static Border EMPTY_BORDER = BorderFactory.createEmptyBorder( 0, 0, 0, 0 );

  private static final Insets INSETS_BOTTOM = new Insets( 0, 0, 5, 0 );

  private static final Insets INSETS_RIGHT = new Insets( 0, 0, 0, 5 );

  private static final Insets INSETS_DBL_RIGHT = new Insets( 0, 0, 0, 15 );

  private static final Insets INSETS_HORIZONTAL = new Insets( 0, 5, 0, 5 );

  private static final Insets INSETS_HORIZONTAL_AND_TOP = new Insets( 5, 5, 0, 5 );

  private static final Insets INSETS_HORIZONTAL_AND_BOTTOM = new Insets( 0, 5, 5, 5 );

  private static final String EMPTY_STRING = ""; //$NON-NLS-1$

  static final String SPACE_STRING = " ";

  /**
   * Action command given to the Enter keystroke registered on the recommendations table.
   * actionPerformed matches it to open the selected recommendation.
   */
  private static final String ENTER_KEY_RELEASE = "ENTER_KEY_RELEASE";

  /**
   * Static, so the directory last used to save recommendations is shared by all instances. It is
   * updated each time the user picks a file name.
   */
  private static String LAST_DIRECTORY = null;

  /**
   * Divider line written between the sections of a saved recommendations file.
   */
  private static final String SEPARATOR = "--------------------------------------------------------------------------------";

  /**
   * Default text of the duration filter for sessions with more than DURATION_THRESHOLD_AT
   * requests.
   */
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

  /**
   * Positions count from one, so JOIN_TYPES[JNB - 1] is the "JNB" entry and JOIN_TYPE_INDEXES[JNB
   * - 1] is its node type.
   */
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

  /**
   * Display text of the primary key entry in the index filter combo.
   */
  private static final String PRIMARY_KEY_STRING = "Primary key";

  // SQL statements.
  // SQL to delete the tracing data.
  private static final String DELETE_TRACING_DATA = "call sa_remove_tracing_data( {0} )";

  /**
   * Span of the captured requests. The optional logging session clause is appended as a WHERE
   * clause.
   */
  private static final String TIME_SPAN_SQL = "SELECT MIN( start_time ), MAX( finish_time ) FROM dbo.sa_diagnostic_request r ";

  /**
   * Summary query, one row per statement signature. Each request's time is its duration plus the
   * cursor's fetch time when a cursor row is joined: two requests of 10 ms and 30 ms, where the
   * first has 5 ms of fetch time, give count 2, total 45 and maximum 30. {0} receives "WHERE ..."
   * or nothing, and the caller appends ORDER BY.
   */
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

  /**
   * LIKE pattern for the summary text filter. The caller doubles single quotes first, so O'Brien
   * becomes O''Brien and stays inside the literal.
   */
  private static final String SUMMARY_STATEMENTS_CONTAINING_SQL = "( s.statement_text LIKE '%{0}%' ) ";

  /**
   * Details query, ending in its own WHERE so that every filter is appended with "AND ".
   * Select-list order, counted from zero: 0 start, 1 duration, 2 cursor close time, 3 connection,
   * 4 user, 5 SQL code, 6 procedure or trigger, 7 line, 8 statement text, 9 plan, 10 request id,
   * 11 cursor id, 12 query id, 13 statement id, 14 signature, 15 logging session, 16 database
   * object. Code elsewhere reads the details table by these positions.
   */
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

  /**
   * Filters on the quoted, localized alias of the statement-text column rather than on
   * s.statement_text.
   */
  private static final String DETAILS_STATEMENTS_CONTAINING_SQL = "\""
      + Support.getString( "PROF_TBLH_STMT_TEXT" ) + "\" " + "LIKE '%{0}%' ";

  private static final String DETAILS_SIGNATURE_FILTER_SQL = "s.signature = {0} ";

  private static final String DETAILS_CONN_USER_FILTER_SQL = "conn.user_name = '{0}' ";

  private static final String DETAILS_DURATION_FILTER_SQL = "duration_ms > {0} ";
    /**
     * Connection number filter for details rows. The number is inserted unquoted.
     */
    private static final String DETAILS_CONNECTION_NUMBER_SQL =
        "r.connection_number = {0} ";
    
    /**
     * Logged client host variable values of one request, joined through the cursor id. {0} is the
     * logging session and {1} the request id.
     */
    private static final String CLIENT_HOST_VARIABLES_SQL = 
        "SELECT hv.hostvar_value " + 
        "FROM " +
        "dbo.sa_diagnostic_request r " +
        "JOIN " +
        "dbo.lsa_diagnostic_hostvariable hv " +
        "ON r.logging_session_id = " +
        "hv.logging_session_id AND " +
        "r.cursor_id = " +
        "hv.cursor_id " +
        "WHERE r.logging_session_id = {0}" +
        "AND r.request_id = {1}";
    
    /**
     * Name and value of each server-side variable logged for one request.
     * formatSQLWithPossibleServerHostVariables substitutes them into the statement text.
     */
    private static final String SERVER_HOST_VARIABLES_SQL = 
        "SELECT iv.variable_name, " +
        "iv.variable_value " +
        "FROM " +
        "dbo.sa_diagnostic_request r " +
        "JOIN " +
        "dbo.sa_diagnostic_internalvariable iv " +
        "ON r.logging_session_id = " +
        "iv.logging_session_id AND " +
        "r.request_id = " +
        "iv.request_id " +
        "WHERE r.logging_session_id = {0} " +
        "AND r.request_id = {1} ";

    /**
     * Derived table of blocking events. A blocking row is joined to requests once through
     * request_id and once through cursor_id, and UNION ALL keeps both results.
     */
    private static final String BLOCKS_DT_SQL = 
        // Blocks matched through the request
        "SELECT r.*, b.blocked_by, " +
        "b.block_time, " +
        "b.unblock_time, " +
        "b.original_table_object_id " +
        "FROM " +
        "sa_diagnostic_blocking b JOIN sa_diagnostic_request r ON " +
        "r.logging_session_id = b.logging_session_id and r.request_id = b.request_id" +
        // Blocks matched through the cursor
        " UNION ALL " +
        "SELECT r.*, b.blocked_by, " +
        "b.block_time, " +
        "b.unblock_time, " +
        "b.original_table_object_id " +
        "FROM " +
        "sa_diagnostic_blocking b JOIN sa_diagnostic_request r ON " +
        "r.logging_session_id = b.logging_session_id and r.cursor_id = b.cursor_id ";
    
    /**
     * Blocks query over BLOCKS_DT_SQL. It has no WHERE, so the first filter appended must start
     * with "WHERE ". Columns from zero: 0 connection, 1 user, 2 statement, 3 block time, 4 unblock
     * time, 5 duration in milliseconds, 6 blocker connection, 7 blocker user, 8 logging session, 9
     * request id. The left outer join to SYSTAB keeps blocks whose table is not in the catalog.
     */
    private static final String BLOCKS_SQL =
        "SELECT r.connection_number AS \"" + Support.getString("PROF_TBLH_CONN_ID") + "\", " +
        "conn.user_name AS \"" + Support.getString("PROF_TBLH_CONN_USER") + "\", " +
        "s.statement_text AS \"" + Support.getString("PROF_TBLH_STMT_TEXT") + "\", " +
        "r.block_time AS \"" + Support.getString("PROF_TBLH_BLOCK_TIME") + "\", " +
        "r.unblock_time AS \"" + Support.getString("PROF_TBLH_UNBLOCK_TIME") + "\", " +
        "datediff( millisecond, r.block_time, r.unblock_time ) AS \"" + Support.getString("PROF_TBLH_BLOCK_DURATION") + "\", " +
        "r.blocked_by AS \"" + Support.getString("PROF_TBLH_BLOCK_BY_CONN") + "\", " +
        "blocker.user_name AS \"" + Support.getString("PROF_TBLH_BLOCK_BY_USER") + "\", " +
        "r.logging_session_id AS \"" + Support.getString("PROF_TBLH_LOG_SESS_ID") + "\", " +
        "r.request_id AS \"" + Support.getString("PROF_TBLH_REQ_ID") + "\" " +
        "FROM ( " +
        BLOCKS_DT_SQL +
        ") r " +
        "JOIN dbo.sa_diagnostic_statement s ON " +
        "r.logging_session_id = s.logging_session_id AND " +
        "r.statement_id = s.statement_id " +
        // Left outer join connections table to lookup the connection user.
        "LEFT OUTER JOIN dbo.sa_diagnostic_connection conn ON " +
        "r.logging_session_id = conn.logging_session_id AND " +
        "r.connection_number = conn.connection_number " +
        // Left outer join connections table to lookup the blocking connection user.
        "LEFT OUTER JOIN dbo.sa_diagnostic_connection blocker ON " +
        "r.logging_session_id = blocker.logging_session_id AND " +
        "r.blocked_by = blocker.connection_number " +
        // Left outer join to systab so no rows are lost
        "LEFT OUTER JOIN SYS.SYSTAB T ON " +
        "T.object_id = r.original_table_object_id ";
    
    /**
     * Text filter for the blocks tab. It uses s.statement_text directly because BLOCKS_SQL does
     * not end in a WHERE.
     */
    private static final String BLOCK_STATEMENTS_CONTAINING_SQL =
        "s.statement_text LIKE '%{0}%' ";

    private static final String BLOCKED_SQL =
        "r.connection_number = {0} ";

    private static final String BLOCKER_SQL =
        "r.blocked_by = {0} ";

    /**
     * Overlap test between a block and the window {0}..{1}: the block starts inside it, ends
     * inside it, or spans it. For a window of 10:00 to 10:05, a block from 09:59 to 10:06 matches
     * only through the third branch.
     */
    private static final String BLOCKS_FILTER_TIME_BETWEEN_SQL =
        "( ( \"" + Support.getString("PROF_TBLH_BLOCK_TIME") + "\" " +
        "BETWEEN '{0}' AND '{1}' ) OR " +
        "( \"" + Support.getString("PROF_TBLH_UNBLOCK_TIME") + "\" " +
        "BETWEEN '{0}' AND '{1}' ) OR " +
        "( \"" + Support.getString("PROF_TBLH_BLOCK_TIME") + "\" " +
        "<= '{0}' AND \"" + Support.getString("PROF_TBLH_UNBLOCK_TIME") + "\" " +
        ">= '{1}' ) ) ";
    
    /**
     * The same three-way overlap test for request start and finish times.
     */
    private static final String TIME_BETWEEN_FILTER_SQL =
        "( ( r.start_time BETWEEN '{0}' AND '{1}' ) OR " +
        "  ( r.finish_time BETWEEN '{0}' AND '{1}' ) OR " +
        "  ( r.start_time <= '{0}' AND " +
                 "r.finish_time >= '{1}' ) ) ";
    
    private static final String REQUESTS_LOG_SESSION_ID_FILTER_SQL =
        "( r.logging_session_id = {0} ) ";

    /**
     * Start time, cache size and rewritten SQL of one optimized query.
     */
    private static final String QUERY_SQL =
        "SELECT q.start_time, " +
        "q.cache_size_bytes, " +
        "q.sql_rewritten " +
        "FROM dbo.sa_diagnostic_query q " +
        "WHERE q.logging_session_id = {0} " +
        "AND q.query_id = {1}";

    /**
     * Join strategy rows. Column 0 is the strategy id and column 1 the block id, which
     * showGraphicalPlanDialog reads. The total cost column is read plus write plus CPU cost. There
     * is no WHERE, so callers append "WHERE " and a condition.
     */
    private static final String JOIN_STRATEGY_SQL =
        "SELECT js.joinstrategy_id AS \"" + Support.getString("PROF_TBLH_OPT_JOIN_STRATEGY_ID") + "\", " +
        "js.block_id AS \"" + Support.getString("PROF_TBLH_OPT_BLOCK_ID") + "\", " +
        "CASE js.access_type " +
        "   WHEN 1 THEN 'NON_PARALLEL_SCAN' " +
        "   WHEN 2 THEN 'DEPENDENT_NONPARALLEL_SCAN' " +
        "   WHEN 3 THEN 'INDEPENDENT_NONPARALLEL_SCAN' " +
        "   WHEN 4 THEN 'DEPENDENT_PARALLEL_SCAN' " +
        "   WHEN 5 THEN 'INDEPENDENT_PARALLEL_SCAN' " +
        "   ELSE 'NONE'" +
        " END AS \"" + Support.getString("PROF_TBLH_OPT_ACCESS_TYPE") + "\", " +
        "js.read_cost + js.write_cost + js.cpu_cost AS \"" + Support.getString("PROF_TBLH_OPT_TOTAL_COST") + "\", " +
        "js.pruning_order AS \"" + Support.getString("PROF_TBLH_OPT_PRUNING_ORDER") + "\", " +
        "js.write_cost AS \"" + Support.getString("PROF_TBLH_OPT_WRITE_COST") + "\", " +
        "js.read_cost AS \"" + Support.getString("PROF_TBLH_OPT_READ_COST") + "\", " +
        "js.cpu_cost AS \"" + Support.getString("PROF_TBLH_OPT_CPU_COST") + "\", " +
        "js.num_reads AS \"" + Support.getString("PROF_TBLH_OPT_NUM_READS") + "\", " +
        "js.num_writes AS \"" + Support.getString("PROF_TBLH_OPT_NUM_WRITES") + "\" " +
        "FROM dbo.sa_diagnostic_optjoinstrategy AS js ";

    /**
     * Condition used in place of a real query id when the optimization view is cleared.
     */
    private static final String JOIN_STRATEGY_FILTER_EMPTY_SQL =
        "js.query_id = 0";

    /**
     * Restricts join strategies to one query of one logging session.
     */
    private static final String JOIN_STRATEGY_FOR_QUERY_FILTER_SQL =
        "js.query_id = {0} and " +
        "js.logging_session_id = {1} ";

    /**
     * Keeps strategies that access a given table through a given index. {2} is "IS NULL" for a
     * sequential scan or " = objectId " for an index.
     */
    private static final String JOIN_STRATEGY_INDEX_FILTER_SQL =
        " EXISTS ( " +
        "SELECT * " +
        "FROM dbo.sa_diagnostic_optorder ixo, dbo.sa_diagnostic_optquantifier ixq " +
        "WHERE ixo.quantifier_id = ixq.quantifier_id AND " +
        "   ixq.block_id = js.block_id AND " +
        "   ixo.joinstrategy_id = js.joinstrategy_id AND " +
        "   ixo.logging_session_id = {0} AND " +
        "   ixq.original_table_object_id = {1} AND " +
        "   ixo.index_id {2} " +
        ")";
    

    /**
     * Keeps strategies with a join node of type {0}. {2} and {3} are empty, or the table fragments
     * below when the filter also names a table.
     */
    private static final String JOIN_STRATEGY_TYPE_FILTER_SQL =
        " EXISTS ( " +
        "SELECT * " +
        "FROM dbo.sa_diagnostic_optorder jo1, dbo.sa_diagnostic_optorder jo2{2} " +
        "WHERE {3}jo1.parent_id = jo2.order_id AND " +
        "jo1.joinstrategy_id = js.joinstrategy_id AND " +
        "jo2.node_type = {0} AND " +
        "jo1.logging_session_id = jo2.logging_session_id AND " +
        "jo1.logging_session_id = {1} " +
        ") ";

    /**
     * Extra FROM item that lets the join-type filter also name a table.
     */
    private static final String JOIN_STRATEGY_TYPE_TABLE_FILTER_IN_FROM =
        ", dbo.sa_diagnostic_optquantifier jq ";

    /**
     * Extra WHERE text joining jo1 to that table. It ends in "AND " because it is placed before
     * jo1.parent_id.
     */
    private static final String JOIN_STRATEGY_TYPE_TABLE_FILTER_IN_WHERE =
        "jo1.quantifier_id = jq.quantifier_id AND " +
        "jq.original_table_object_id = {0} AND ";

    /**
     * The selected block id is appended after this by string concatenation.
     */
    private static final String JOIN_STRATEGY_BLOCK_FILTER_SQL =
        "js.block_id = ";

    /**
     * Row count of sa_diagnostic_optblock. Any rows make _hasOptData true.
     */
    private static final String GET_HAVE_OPT_DATA_SQL =
        "SELECT COUNT( * ) " +
        "FROM dbo.sa_diagnostic_optblock";

    /**
     * Distinct owner, name, object id and table id of every table used by one query.
     */
    private static final String OPT_TABLE_LIST_SQL =
        "SELECT DISTINCT " +
                "U.user_name, " +
                "T.table_name, " +
                "T.object_id, " +
                "T.table_id " +
        "FROM " +
        "( dbo.sa_diagnostic_optquantifier Q JOIN " +
                "SYS.SYSTABLE T ON " +
                "Q.original_table_object_id = T.object_id " +
        ") JOIN " +
        "SYS.SYSUSERPERMS U ON " +
        "U.user_id = T.creator " +
        "WHERE " +
        "Q.logging_session_id = {0} AND " +
        "Q.query_id ={1} ";

    /**
     * Block ids of one query, listed in the block filter combo.
     */
    private static final String OPT_BLOCK_ID_LIST_SQL =
        "SELECT OP.block_id " +
        "FROM dbo.sa_diagnostic_optblock OP " +
        "WHERE OP.logging_session_id = {0} AND " +
        "OP.query_id = {1}";

    /**
     * Primary key lookup, which relies on the primary key having index_id 0.
     */
    private static final String OPT_PRIMARY_KEY_SQL =
        "SELECT idx.object_id " +
        "FROM SYS.SYSIDX idx " +
        "WHERE idx.index_id = 0 AND " +
        "idx.table_id = {0}";

    /**
     * Ends in "= ", so the table id is concatenated on.
     */
    private static final String OPT_FOREIGN_KEY_SQL =
        "SELECT f.role, f.object_id " +
        "FROM SYS.SYSFOREIGNKEY f " +
        "WHERE f.foreign_table_id = ";

    /**
     * Ends in "= ", so the table id is concatenated on.
     */
    private static final String OPT_SECONDARY_INDEX =
        "SELECT ix.index_name, ix.object_id " +
        "FROM SYS.SYSINDEX ix " +
        "WHERE ix.table_id = ";

    /**
     * Numeric server properties numbered 0 to 500 that have a value. Each becomes a type "0"
     * ProfilingStatistic.
     */
    private static final String SERVER_STATISTICS_ID_SQL =
        "select row_num, property_name( row_num ) as prop, property_description( row_num )  " +
        "from  sa_rowgenerator(0,500)  " +
        "where property( row_num ) is not null  " +
        "and property_is_numeric( row_num ) = 1  " +
        "order by row_num";

    /**
     * Database properties in three branches: plain properties as type 1, three file-related
     * properties repeated per database file with the file id, and the same three for the temporary
     * file with a fixed connection_number of 15. The last two branches carry type 4.
     */
    private static final String DATABASE_STATISTICS_ID_SQL =
        "select row_num, property_name( row_num ) as prop, property_description( row_num ), NULL as connection_number, 1 as \"type\" " +
            "\t\t\t\t\t from  sa_rowgenerator(0,500)  " +
            "\t\t\t\t\t where db_property( row_num ) is not null  " +
            "\t\t\t\t\t and property_is_numeric( row_num ) = 1 " +
            "                     and row_num not in (property_number( 'FileSize' ), property_number( 'DBFileFragments' ), property_number( 'FreePages' )) " +
            "union all " +
            "select row_num, property_name( row_num ) || ' (' || F.file_name || ')'as prop, property_description( row_num ), F.file_id, 4 " +
            "\t\t\t\t\t from  sa_rowgenerator(0,500), " +
            "                     sys.sysfile F  " +
            "\t\t\t\t\t where db_property( row_num ) is not null  " +
            "\t\t\t\t\t and property_is_numeric( row_num ) = 1 " +
            "                     and row_num in (property_number( 'FileSize' ), property_number( 'DBFileFragments' ), property_number( 'FreePages' )) " +
            "union all " +
            "select row_num, property_name( row_num ) || ' (temporary file)' as prop, property_description( row_num ), 15, 4 " +
            "\t\t\t\t\t from  sa_rowgenerator(0,500), " +
            "                     sys.sysfile F  " +
            "\t\t\t\t\t where db_property( row_num ) is not null  " +
            "\t\t\t\t\t and property_is_numeric( row_num ) = 1 " +
            "                     and row_num in (property_number( 'FileSize' ), property_number( 'DBFileFragments' ), property_number( 'FreePages' )) " +
            "order by 1 ";

    /**
     * Connections that have statistic rows of type 2, with the first and last sample time of each.
     * {0} receives an "AND ..." logging session clause or nothing.
     */
    private static final String CONNECTIONS_SQL =
        "SELECT A.connection_number, B.connection_name, B.user_name, B.appinfo, MIN( A.\"time\" ), MAX( A.\"time\" ) " +
        "FROM dbo.sa_diagnostic_statistics A, dbo.sa_diagnostic_connection B " +
        "WHERE A.type = 2 AND " +
        "A.connection_number = B.connection_number AND " +
        "A.logging_session_id = B.logging_session_id {0} " +
        "GROUP BY A.connection_number, B.connection_name, B.user_name, B.appinfo ORDER BY A.connection_number ";

    /**
     * First part of the statistics batch. It declares the loop variables, a result table, a table
     * of requested statistics, a "standard" cursor over PacketsSent server samples used as the
     * reference timeline, and a per-statistic cursor "me". Both cursors read newest first, within
     * stime..etime and the optional logging session.
     */
    private static final String STATISTICS_VALUES_SQL_PREFIX =
        "begin " +
        "declare notfound exception for sqlstate '02000'; " + 
        "declare standard_time timestamp; " +
        "declare my_time timestamp; " +
        "declare my_value unsigned int; " +
        "declare my_id unsigned smallint; " +
        "declare my_type tinyint; " +
        "declare my_conn unsigned int; " +
        "declare lsid unsigned int; " +
        "declare stime timestamp; " +
        "declare etime timestamp; " +
        "declare local temporary table res( cid unsigned smallint, ctype tinyint, conn unsigned int, cvalue unsigned int, ctime timestamp ); " +
        "declare local temporary table stats( cid unsigned smallint, ctype tinyint, conn unsigned int ); " +
        "declare standard cursor for select \"time\" t from sa_diagnostic_statistics where counter_id = property_number( 'PacketsSent' ) " +
        " and \"type\" = 0 and ( logging_session_id = lsid or lsid = 0 or lsid is null ) " + 
        " and \"time\" <= etime and \"time\" >= stime order by t desc; " +
        "declare me cursor for select counter_id, \"type\", connection_number, counter_value, \"time\" from sa_diagnostic_statistics " +
        " where counter_id = my_id and \"type\" = my_type and connection_number = my_conn and ( logging_session_id = lsid or lsid = 0 or lsid is null ) " +  
        "and \"time\" <= etime and \"time\" >= stime order by \"time\" desc; " +
        "declare stats_cursor cursor for select cid, ctype, conn from stats; " +
        "set stime = '1900-1-1'; " +
        "set etime = '2200-1-1'; ";
    
    private static final String STATISTICS_VALUES_SET_LOG_SESSION_SQL =
        "set lsid = {0}; ";
    private static final String STATISTICS_TIME_BETWEEN_SQL =
        "set stime = '{0}'; set etime = '{1}'; ";

    private static final String STATISTICS_OF_INTEREST_SQL =
        "insert into stats values( {0}, {1}, {2} ); ";

    /**
     * For each requested statistic, the batch walks the reference times newest first. It fetches
     * the next older sample only when the reference time falls before the current sample time, and
     * once samples run out it repeats the last one. Example: reference times 10:03, 10:02 and
     * 10:01 with samples 10:03=5 and 10:01=7 produce three rows, 5, 7 and 7, so every series has
     * the same length.
     */
    private static final String STATISTICS_VALUES_SQL_SUFFIX =
        "open stats_cursor; " +
        "outer_loop: loop " +
        "    set my_time = '2200-1-1'; " + 
        "    fetch next stats_cursor into my_id, my_type, my_conn; " +
        "    if sqlstate = notfound then leave outer_loop end if; " +
        "    open standard; " +
        "    open me; " + 
        "    main_loop: " +
        "    loop " +
        "\tfetch next standard into standard_time; " +
        "\tif sqlstate = notfound then leave main_loop end if; " +
        "\tif standard_time < my_time then " +
        "\t    fetch next me into my_id, my_type, my_conn, my_value, my_time; " +
        "\t    if sqlstate = notfound then set my_time = standard_time end if; " +
        "\tend if; " +
        "\tinsert into res values( my_id, my_type, my_conn, my_value, my_time ); " +
        "    end loop main_loop; " +
        "    close standard; " +
        "    close me; " +
        "end loop outer_loop; " +
        "select * from res order by cid, ctype, conn, ctime asc; " +
        "end; ";

    /**
     * Identifies one statistic by counter id, type and connection number.
     */
    private static final String WHERE_STATISTIC_VALUES_SQL =
        "( counter_id = {0} AND \"type\" = {1} AND connection_number = {2} ) ";

    private static final String STATISTICS_LOG_SESSION_ID_FILTER_SQL =
        "( A.logging_session_id = {0} ) ";
    private static final String STATISTICS_VALUES_LOG_SESSION_ID_OUTER_FILTER_SQL =
        "( s.logging_session_id = {0} ) ";

    /**
     * Deadlock snapshots with the waiting connection's user and statement. victim is 1 when the
     * request's SQL code is -306 or -307. The locked table is looked up through the auxiliary
     * catalog mapping when one exists, and through the logged object id otherwise.
     */
    static final String DEADLOCKS_SQL =
        "SELECT d.snapshot_id, " +
        "d.snapshot_at, " +
        "d.waiter, " +
        "c.user_name, " +
        "s.statement_text, " +
        "d.original_table_object_id, " +
        "d.rowid, " +
        "d.owner, " +
        "IF ( r.sql_code IS NOT NULL AND r.sql_code IN (-306, -307) ) THEN CAST(1 AS bit) ELSE CAST(0 AS bit) ENDIF AS victim, " +
        "d.rollback_operation_count, " +
        "t.table_name, " +
        "u.user_name " +
        "FROM dbo.sa_diagnostic_deadlock d " +
        "JOIN dbo.sa_diagnostic_connection c ON " +
        "d.logging_session_id = c.logging_session_id AND " +
        "d.waiter = c.connection_number " +
        "JOIN dbo.sa_diagnostic_request r ON " +
        "d.logging_session_id = r.logging_session_id AND " +
        "d.request_id = r.request_id " +
        "JOIN dbo.sa_diagnostic_statement s ON " +
        "r.logging_session_id = s.logging_session_id AND " +
        "r.statement_id = s.statement_id " +
        "LEFT OUTER JOIN dbo.sa_diagnostic_auxiliary_catalog a ON " +
        "d.original_table_object_id = a.original_object_id " +
        "LEFT OUTER JOIN SYS.SYSTAB t ON " +
        "IF a.local_object_id IS NULL THEN " +
        "d.original_table_object_id " +
        "ELSE " +
        "a.local_object_id " +
        "ENDIF " +
        "= t.object_id " +
        "LEFT OUTER JOIN SYS.SYSUSER u ON " +
        "t.creator = u.user_id ";

    /**
     * Optional logging session filter placed between the deadlock query and its ORDER BY.
     */
    private static final String DEADLOCKS_LOG_SESSION_ID_FILTER_SQL =
        "WHERE d.logging_session_id = {0} ";

    private static final String DEADLOCKS_ORDER_BY_SQL = "ORDER BY d.snapshot_id";

    private static final String WHERE_SQL = "WHERE ";
    static final String AND_SQL = "AND ";
    private static final String OR_SQL = "OR ";
    private static final String ORDER_BY_SQL = "ORDER BY ";
    private static final String DESC_SQL = " DESC";

    // Switch the server between returning date and time values as strings and
    // returning them in their native types.
    private static final String RETURN_DATE_TIME_AS_STRING_SQL =
        "SET TEMPORARY OPTION \"Return_date_time_as_string\" = 'ON'";
    /**
     * Turns off the server's string formatting of date and time values, so that getTimestamp
     * returns real timestamps.
     */
    private static final String DO_NOT_RETURN_DATE_TIME_AS_STRING_SQL =
        "SET TEMPORARY OPTION \"Return_date_time_as_string\" = 'OFF'";

    // Test flag.
    public static boolean testOnly = false;

    /**
     * Builds every component first, because each registration below dereferences a field that
     * _initializeUI creates. The ModeManager menu items and toolbar buttons are shared application
     * controls and are skipped when testOnly is set. In actionPerformed, menu item 0 pairs with
     * button 6, 1 with 8, 2 with 9, 3 with 10, 4 with 11, 6 with 13 and 7 with 14.
     */
    ProfilingInformationDetails() {
        _initializeUI();
        if (!testOnly) {
            // Add listeners
            ModeManager.profileMenuItems[0].addMouseListener(this);
            ModeManager.profileMenuItems[0].addActionListener(this);
            ModeManager.profileButtons[6].addActionListener(this);
            ModeManager.profileMenuItems[1].addMouseListener(this);
            ModeManager.profileMenuItems[1].addActionListener(this);
            ModeManager.profileButtons[8].addActionListener(this);
            ModeManager.profileMenuItems[2].addMouseListener(this);
            ModeManager.profileMenuItems[2].addActionListener(this);
            ModeManager.profileButtons[9].addActionListener(this);
            ModeManager.profileMenuItems[3].addMouseListener(this);
            ModeManager.profileMenuItems[3].addActionListener(this);
            ModeManager.profileButtons[10].addActionListener(this);
            ModeManager.profileMenuItems[4].addMouseListener(this);
            ModeManager.profileMenuItems[4].addActionListener(this);
            ModeManager.profileMenuItems[5].addMouseListener(this);
            ModeManager.profileMenuItems[5].addActionListener(this);
            ModeManager.profileButtons[11].addActionListener(this);
            ModeManager.profileMenuItems[6].addMouseListener(this);
            ModeManager.profileMenuItems[6].addActionListener(this);
            ModeManager.profileButtons[13].addActionListener(this);
            ModeManager.profileMenuItems[7].addMouseListener(this);
            ModeManager.profileMenuItems[7].addActionListener(this);
            ModeManager.profileButtons[14].addActionListener(this);
            ModeManager.profileMenuItems[8].addMouseListener(this);
            ModeManager.profileMenuItems[8].addActionListener(this);

        }
        // Stop and settings buttons follow the selection of the procedure profiling table through
        // valueChanged.
        _procProfDbTable.addListSelectionListener(this);

        _stopProcProfBtn.addActionListener(this);
        _procProfSettingsBtn.addActionListener(this);
        _createAnalysisBtn.addActionListener(this);
        _openAnalysisBtn.addActionListener(this);

        // Tab changes on either pane drive lazy loading in stateChanged.
        _topTabbedPane.addChangeListener(this);
        _requestsTabbedPane.addChangeListener(this);

        // Header clicks come back through sortColumn, which runs the tab's query again with a new
        // ORDER BY.
        _resultSetTables[0].addResultSetTableListener(this);
        _resultSetTables[1].addResultSetTableListener(this);
        _resultSetTables[2].addResultSetTableListener(this);
        _resultSetTables[3].addResultSetTableListener(this);

        _openRecMenuItem.addMouseListener(this);
        _openRecMenuItem.addActionListener(this);
        _saveRecMenuItem.addMouseListener(this);
        _saveRecMenuItem.addActionListener(this);
        _deleteRecMenuItem.addMouseListener(this);
        _deleteRecMenuItem.addActionListener(this);
        _showDetailsMenuItem.addActionListener(this);
        
        // Details view of Block and Optimizations tab.
        _showConnectionBlockedMenuItem.addActionListener(this);
        _showConnsBlockedByConnMenuItem.addActionListener(this);
        _showOptDataMenuItem.addActionListener(this);

        _zoomInBtn.addActionListener(this);
        _zoomOutBtn.addActionListener(this);
        _showDetailsAndBlocksBtn.addActionListener(this);

        // Recommendations
        _recommendationsTable.addMouseListener(this);
        // Enter anywhere inside the recommendations table sends ENTER_KEY_RELEASE to
        // actionPerformed, which opens the selected recommendation.
        _recommendationsTable.registerKeyboardAction(this, "ENTER_KEY_RELEASE", KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        _recommendationsTable.addFocusListener(this);
        _recommendationsTable.addListSelectionListener(this);

        // Key bindings of statistic legend table.
        InputMap map = _statisticsLegendTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // Enter recolours the selected legend series and Delete removes the selected statistics,
        // whenever focus is inside the legend table.
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "changeColor");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "deleteStatistic");

        ActionMap actionMap = _statisticsLegendTable.getActionMap(); 
        // getSelectedRow is -1 when nothing is selected, hence the guard.
        actionMap.put("changeColor", new AbstractAction() {
            public void actionPerformed(ActionEvent evt) {
                int row = _statisticsLegendTable.getSelectedRow();
                if (row >= 0)
                    showColorChooser(row);
            }
        });
        actionMap.put("deleteStatistic", new AbstractAction() {
            public void actionPerformed(ActionEvent evt) {
                removeStatisticButtonPressed();
            }
        });

        _statisticsLegendTable.addListSelectionListener(this);
        _statisticsLegendTable.addMouseListener(this);

        _addStatisticBtn.addActionListener(this);
        _removeStatisticBtn.addActionListener(this);

        // Statements summary
        _applySummaryFilterBtn.addActionListener(this);
        _resetSummaryFilterBtn.addActionListener(this);

        // Statements details
        _viewSQLDetailsMenuItem.addActionListener(this);
        _viewConnectionDetailsMenuItem.addActionListener(this);
        _applyDetailsFilterBtn.addActionListener(this);
        _resetDetailsFilterBtn.addActionListener(this);

        // Every edit of a filter field calls docChange, which decides whether the matching Apply
        // button should be enabled.
        _summaryStmtContTextF.getDocument().addDocumentListener(this);
        // Spinner changes reach stateChanged, which decides whether the summary Apply button
        // should be enabled.
        _summaryStartJSpin.addChangeListener(this);
        _summaryEndJSpin.addChangeListener(this);

        _detailsStmtContTextF.getDocument().addDocumentListener(this);
        _signatureITextF.getDocument().addDocumentListener(this);
        _userNameTextF.getDocument().addDocumentListener(this);
        _connNumberITextF.getDocument().addDocumentListener(this);
        _durationITextF.getDocument().addDocumentListener(this);
        _detailsStartJSpin.addChangeListener(this);
        _detailsEndJSpin.addChangeListener(this);
        
        // Blocks and Blockers
        _blockStmtContTextF.getDocument().addDocumentListener(this);
        _applyBlocksFilterBtn.addActionListener(this);
        _resetBlocksFilterBtn.addActionListener(this);

        _blockConnNumberITextF.getDocument().addDocumentListener(this);
        _blockedByConnNumberITextF.getDocument().addDocumentListener(this);
        _blocksStartJSpin.addChangeListener(this);
        _blocksEndJSpin.addChangeListener(this);
        _viewBlockSQLDetailsMenuItem.addActionListener(this);
        _viewBlockConnectionDetailsMenuItem.addActionListener(this);

        // Optimization
        _viewGraphicalPlanMenuItem.addActionListener(this);
        // A new logging session selection resets the whole request log view in itemStateChanged.
        _loggingSessionCombo.addItemListener(this);
        _deleteTracingData.addActionListener(this);
        _generateRecommendationsBtn.addActionListener(this);
        _showRewriteBtn.addActionListener(this);
        _filterByJoinStrategyChkBox.addItemListener(this);
        _filterByTableChkBox.addItemListener(this);
        _filterByIndexUseChkBox.addItemListener(this);
        _indexFilterTableComboBox.addItemListener(this);
        _applyOptFilterBtn.addActionListener(this);
        _resetOptFilterBtn.addActionListener(this);
        _optBlockIdComboBox.addItemListener(this);
        _filterByBlockChkBox.addItemListener(this);

        // Starts with the analysis context controls disabled. updateStatusTab enables them once a
        // source is open.
        enableAnalysisContextButtonsAndMenus(false);
        if (!testOnly)
            ModeManager.profileMenuItems[8].setEnabled(false);
    } // reference to the collapsible panel that contains
    // filtering controls for optimization tab

    /**
     * Initially populates UI with empty tables and other UI components to track profiling progress.
     */
    private void _initializeUI() {
	// Builds the full component tree. It creates the Status tab, the recommendations card, four
	// request log tabs, the statistics split pane and the deadlocks panel, but adds only the
	// Status tab to _topTabbedPane; the other tabs are added later by the open and setup methods.
	JPanel statusPanel;
	SybLabel label;
	SQLAnyGridBagPanel dbTablePanel, analysisPanel, tracingPanel, databasePanel, sessionPanel, idPanel;
	com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo columnsInfoArray[];
	JPanel viewport;
	SQLAnyGridBagPanel gridPanel;
	SQLAnyGridBagPanel panel;
	JScrollPane scrollPane;

	// A CardLayout panel that holds the single status card.
	_statusPanel = new JPanel(new CardLayout());

	statusPanel = UIUtils.createExplorerBar();
	statusPanel.setLayout(new GridBagLayout());
	statusPanel.setBorder(EMPTY_BORDER);

	// Shown while nothing is being profiled. It offers the create and open actions as hypertext
	// buttons.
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

	SQLAnyGridBagPanel.add(_noProfilingPanel, Box.createHorizontalGlue(), 1, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_openAnalysisBtn = new HypertextButton(Support.getString("BTTN_OPEN_ANALYSIS"), null, SQLAnyImageLoader
		.getImageIcon("open", 1001));

	SQLAnyGridBagPanel.add(_noProfilingPanel, _openAnalysisBtn, 0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

	// Glue in the last cell absorbs the spare space so that the hypertext buttons stay at the top
	// left.
	SQLAnyGridBagPanel.add(_noProfilingPanel, Box.createHorizontalGlue(), 1, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	SQLAnyGridBagPanel.add(statusPanel, _noProfilingPanel, 0, 0, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	// Procedure profiling section: the table of databases with profiling enabled, plus its stop
	// and settings buttons.
	dbTablePanel = new SQLAnyGridBagPanel();
	dbTablePanel.setBorder(EMPTY_BORDER);
	dbTablePanel.setOpaque(false);

	_procProfDbTableLabel = new SybLabel(Support.getString("LABL_DATABASES_TABLE"));
	dbTablePanel.add(_procProfDbTableLabel, 0, 0, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	// Column order matters: refreshProcedureProfilingDatabasesTable adds cells in this order, and
	// the other methods read the Database from the user data of column 0.
	columnsInfoArray = new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
		Support.getString("TBLH_NAME_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_USER"),
		Support.getString("TBLH_USER_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_SERVER"),
		Support.getString("TBLH_SERVER_TTIP")), new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"),
		Support.getString("TBLH_COMPUTER_TTIP")) };

	_procProfDbTable = new SQLAnyTable(columnsInfoArray);

	_procProfDbTableLabel.setLabelFor(_procProfDbTable);

	_procProfDbTable.getScrollPane().setPreferredSize(new Dimension(200, 100));

	dbTablePanel.add(_procProfDbTable.getScrollPane(), 0, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	_stopProcProfBtn = new SybButton(Support.getString("BTTN_STOP_PROF"));

	dbTablePanel.add(_stopProcProfBtn, 0, 2, 1, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	_procProfSettingsBtn = new SybButton(Support.getString("BTTN_PROF_SETTINGS"));

	dbTablePanel.add(_procProfSettingsBtn, 1, 2, 0, 0, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	// Stored in slot PROC_PROF. It stays hidden until the table has rows.
	_collapsiblePanels[4] = new CollapsiblePanel(Support.getString("LABC_PROF_PROC_PANEL"), null);

	_collapsiblePanels[4].add(dbTablePanel);

	SQLAnyGridBagPanel.add(statusPanel, _collapsiblePanels[4], 0, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	// Analysis section, filled by updateStatusTab from _analysisParams.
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

	// Starts with the low-overhead text. updateStatusTab switches it to the high-overhead text
	// unless the profiling level is 1.
	_dbAppLabel = new SybLabel(Support.getString("LABL_ANALYSIS_DB_APP_LOW"));

	analysisPanel.add(_dbAppLabel, 0, 3, 0, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	_overallDbLabel = new SybLabel(Support.getString("LABL_ANALYSIS_OVERALL_DB"));

	analysisPanel.add(_overallDbLabel, 0, 4, 0, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	// Stored in slot ANALYSIS and shown only while an analysis file is open.
	_collapsiblePanels[5] = new CollapsiblePanel(Support.getString("LABC_ANALYSIS_PANEL"), null);

	_collapsiblePanels[5].add(analysisPanel);

	SQLAnyGridBagPanel.add(statusPanel, _collapsiblePanels[5], 0, 2, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	// Tracing database section: file, database and server names, the logging session controls and
	// the recommendations button.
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

	// Logging session group. It holds the session combo, the delete button and that session's
	// start, end and request count.
	sessionPanel = new SQLAnyGridBagPanel();
	sessionPanel.setOpaque(false);
	sessionPanel.setBorder(new TitledBorder(Support.getString("PROF_LABL_LOGGING_SESSION")));

	label = new SybLabel(Support.getString("LABC_LOG_SESSION_ID"));

	sessionPanel.add(label, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	// Each item is an SQLAnyTextUserData whose text is the logging session id and whose user data
	// is an ArrayList of start time, end time and request count, in that order. itemStateChanged
	// reads these by index.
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

	// Generates recommendations from the tracing data, so it is acted on only when _tracingDb is
	// set.
	_generateRecommendationsBtn = new SybButton(Support.getString("BTTN_GENERATE_RECOMMENDATIONS"));

	databasePanel.add(_generateRecommendationsBtn, 0, 5, 0, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	tracingPanel.add(databasePanel, 0, 1, 0, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	// Stored in slot TRACE_DB and shown only while a tracing database is open.
	_collapsiblePanels[6] = new CollapsiblePanel(Support.getString("LABC_TRACING_DB_PANEL"), null);

	_collapsiblePanels[6].add(tracingPanel);

	SQLAnyGridBagPanel.add(statusPanel, _collapsiblePanels[6], 0, 3, 0, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	SQLAnyGridBagPanel.add(statusPanel, Box.createGlue(), 0, 4, 0, 0, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	// All three sections start hidden. refreshProcedureProfilingDatabasesTable and updateStatusTab
	// decide what to show.
	_collapsiblePanels[4].setVisible(false);
	_collapsiblePanels[5].setVisible(false);
	_collapsiblePanels[6].setVisible(false);

	scrollPane = new JScrollPane(statusPanel);

	// The card name equals STATUS.
	_statusPanel.add("status", scrollPane);

	_recommendationsPanel = new JPanel(new CardLayout());
	// The "#" column is typed Integer so that it sorts by number. Column 1 carries the
	// ProfilingRecommendation as user data, which the save and file-writing code read with
	// getUserDataAt(row, 1).
	_recommendationsTable = new SQLAnyTable(new com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo[] {
		new com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo("#", "", Integer.class),
		new com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo(" ", ""),
		new com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo(Support.getString("TBLH_SUBJECT"), Support
			.getString("TBLH_SUBJECT_TTIP")) });

	_recommendationsPanel.add(_recommendationsTable.getScrollPane(), "rt");

	_openRecMenuItem = new SybMenuItem(Support.getString("CTXT_OPEN_RECOMMENDATION"));

	_saveRecMenuItem = new SybMenuItem(Support.getString("CTXT_SAVE_RECOMMENDATION"));

	_deleteRecMenuItem = new SybMenuItem(Support.getString("CTXT_DELETE_RECOMMENDATION"));

	_requestsPanel = new SQLAnyGridBagPanel();

	// Tabs sit at the bottom, as on the top pane.
	_requestsTabbedPane = new JTabbedPane(SwingConstants.BOTTOM);

	// The sessionPanel variable is reused to build the summary filter form.
	sessionPanel = new SQLAnyGridBagPanel(); // now contains filtering components for summary tab
	sessionPanel.setOpaque(false);

	label = new SybLabel(Support.getString("PROF_LABC_FILTER_STATEMENTS"));

	sessionPanel.add(label, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	_summaryStmtContTextF = new JTextField();
	label.setLabelFor(_summaryStmtContTextF);

	sessionPanel.add(_summaryStmtContTextF, 1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS, 0, 0);

	// Apply and reset start disabled. enableApplySummaryFilterButton and the filter handlers turn
	// them on.
	_applySummaryFilterBtn = new SybButton(Support.getString("PROF_BTTN_SUMMARY_APPLY_FILTER"));
	_applySummaryFilterBtn.setEnabled(false);
	_resetSummaryFilterBtn = new SybButton(Support.getString("PROF_BTTN_SUMMARY_RESET_FILTER"));
	_resetSummaryFilterBtn.setEnabled(false);

	DialogUtils.makeComponentsSameWidth(new SybButton[] { _applySummaryFilterBtn, _resetSummaryFilterBtn });

	sessionPanel.add(_applySummaryFilterBtn, 2, 0, 0, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	label = new SybLabel(Support.getString("PROF_LABC_SUMMARY_FILTER_START"));

	sessionPanel.add(label, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	panel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE); // now contains filtering components for
	// summary tab
	panel.setOpaque(false);

	// The date editor shows tenths of seconds. applySummaryFilterButtonPressed commits typed text
	// with commitEdit before using the value.
	_summaryStartJSpin = new JSpinner(new SpinnerDateModel());
	_summaryStartJSpin.setEditor(new JSpinner.DateEditor(_summaryStartJSpin, "yyyy-MM-dd HH:mm:ss.S"));

	panel.add(_summaryStartJSpin, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 10, 0);

	label.setLabelFor(_summaryStartJSpin);
	label = new SybLabel(Support.getString("PROF_LABC_SUMMARY_FILTER_END"));

	panel.add(label, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

	_summaryEndJSpin = new JSpinner(new SpinnerDateModel());
	_summaryEndJSpin.setEditor(new JSpinner.DateEditor(_summaryEndJSpin, "yyyy-MM-dd HH:mm:ss.S"));
	DialogUtils.makeComponentsSameWidth(new JSpinner[] { _summaryStartJSpin, _summaryEndJSpin });

	panel.add(_summaryEndJSpin, 2, 0, 1, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 10, 0);

	sessionPanel.add(panel, 1, 1, 1, 0, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	sessionPanel.add(_resetSummaryFilterBtn, 2, 1, 0, 0, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	label.setLabelFor(_summaryEndJSpin);

	// Slot 0 holds the summary filters.
	_collapsiblePanels[0] = new CollapsiblePanel(Support.getString("PROF_LABL_FILTERING"), null);
	_collapsiblePanels[0].add(sessionPanel);

	// Summary table. It is read-only and sortable, and sorting runs the query again through
	// sortColumn.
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

	// Becomes tab index 0 of the request log.
	_requestsTabbedPane.add(Support.getString("TABP_SUMMARY"), viewport);

	// Summary context menu item, offered only when the row has a signature in column 5.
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

	// Integer-only field for the statement signature, left-aligned like the text fields.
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

	// _numRequests is still 0 while the UI is built, so the field starts empty. itemStateChanged
	// and the reset actions apply the over-1000 rule later.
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

	// Slot 1 holds the details filters.
	_collapsiblePanels[1] = new CollapsiblePanel(Support.getString("PROF_LABL_FILTERING"), null);
	_collapsiblePanels[1].add(sessionPanel);

	// Details table (type 1). Its context menu offers SQL, connection, blocking and optimization
	// actions.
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

	// Becomes tab index 1 of the request log.
	_requestsTabbedPane.add(Support.getString("TABP_DETAILS"), viewport);

	_viewSQLDetailsMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_SQL_DETAILS"));

	_viewConnectionDetailsMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_CONN_DETAILS"));

	_showConnectionBlockedMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_CONN_BLOCKED"));

	_showConnsBlockedByConnMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_CONNS_BLOCKED_BY"));

	_showOptDataMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_OPT_DATA"));

	// The sessionPanel variable is reused to build the blocks filter form.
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

	// Slot 2 holds the blocks filters.
	_collapsiblePanels[2] = new CollapsiblePanel(Support.getString("PROF_LABL_FILTERING"), null);

	_collapsiblePanels[2].add(sessionPanel);

	// Blocks table (type 2). Its context menu offers the SQL and connection details items.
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

	// Becomes tab index 2 of the request log.
	_requestsTabbedPane.add(Support.getString("TABP_BLOCKS"), viewport);

	_viewBlockSQLDetailsMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_SQL_DETAILS"));

	_viewBlockConnectionDetailsMenuItem = new SybMenuItem(Support.getString("PROF_MENU_SHOW_BLOCK_DETAILS"));

	// Fixed preferred size for the two SQL editors' scroll panes, so that long statements do not
	// size the layout.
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

	// Original statement on the left and rewritten statement on the right.
	splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

	// Stays disabled until showOptimizationDataForStatement has read the rewrite for a query.
	_showRewriteBtn = new SybButton(Support.getString("PROF_BTTN_SHOW_REWRITE_DETAILS"));
	_showRewriteBtn.setToolTipText(Support.getString("PROF_BTTN_SHOW_REWRITE_DETAILS_TTIP"));
	_showRewriteBtn.setEnabled(false);

	originalTextPanel = new SQLAnyGridBagPanel();
	originalTextPanel.setBackground(SystemColor.window);

	originalLabel = new SybLabel(Support.getString("PROF_LABC_OPT_ORIGINAL_STMT_TEXT"));

	originalTextPanel.add(originalLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	// An empty label sized like the rewrite button, so that the two halves' headers are the same
	// height and the editors line up.
	emptyLabel = new SybLabel(""); // same size as the show rewrite button
	emptyLabel.setPreferredSize(_showRewriteBtn.getPreferredSize());
	emptyLabel.setMinimumSize(_showRewriteBtn.getPreferredSize());
	emptyLabel.setMaximumSize(_showRewriteBtn.getPreferredSize());

	originalTextPanel.add(emptyLabel, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	// Uses the SQL parser for highlighting. It is read-only and wraps at word boundaries.
	_originalTextOptSCE = new SCEditor();
	originalLabel.setLabelFor(_originalTextOptSCE);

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
	// Initial divider position, in pixels.
	splitPane.setDividerLocation(400);

	detailsPanel.add(splitPane, 0, 0, 1, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	// Captions of the seven request details, made the same width so that the values form a column.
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

	// Spans both columns below the details and stays blank unless no tables are found.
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

	sessionPanel.add(_cannotFindTablesOptLabel, 0, 7, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	detailsPanel.add(sessionPanel, 1, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	// add Details tab panels
	_collapsiblePanels[3] = new CollapsiblePanel(Support.getString("PROF_LABL_DETAILS"), null);

	_collapsiblePanels[3].add(detailsPanel);

	// add optimization filter panel
	_optFilteringCollapsiblePanel = new CollapsiblePanel(Support.getString("PROF_LABL_FILTERING"), null);

	// Three slots, filled below with the join, index and block filter groups.
	_filterPanelArray = new JPanel[3];

	gridPanel = new SQLAnyGridBagPanel(); // panel used to hold all filtering components
	gridPanel.setBackground(SystemColor.window);

	// Join filter group: checkboxes in the top row and combos in the row below.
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

	// Starts disabled. itemStateChanged enables it together with the join strategy checkbox.
	_strategyFilterTypeComboBox = new SQLAnyComboBox(JOIN_TYPES);
	_strategyFilterTypeComboBox.setEnabled(false);

	panel.add(_strategyFilterTypeComboBox, 0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		INSETS_HORIZONTAL, 0, 0);

	// A blank placeholder item makes the combo wide enough before real table names arrive.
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

	// Sized like the join type combo so that the two groups align.
	_indexFilterTableComboBox = new SQLAnyComboBox();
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

	// Block filter group: checkbox, block id combo and glue on one row.
	panel = new SQLAnyGridBagPanel(); // block filtering panel
	panel.setBackground(SystemColor.window);

	border = BorderFactory
		.createTitledBorder(BorderFactory.createEtchedBorder(), Support.getString("PROF_TPNL_OPT_FILTER_BY_BLOCK"));

	border.setTitleJustification(TitledBorder.LEFT);

	panel.setBorder(border);

	_filterByBlockChkBox = new SybCheckBox(Support.getString("PROF_CHKC_OPT_FILTER_BY_BLOCK"));
	_filterByBlockChkBox.setBackground(SystemColor.window);

	// A blank placeholder gives the combo width, and the minimum size keeps it from collapsing
	// when emptied.
	_optBlockIdComboBox = new SQLAnyComboBox(new String[] { "                  " });
	_optBlockIdComboBox.setEnabled(false);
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

	// Apply and reset column to the right of the filter groups.
	panel = new SQLAnyGridBagPanel(); // button panel
	panel.setBackground(SystemColor.window);

	_applyOptFilterBtn = new SybButton(Support.getString("PROF_BTTN_OPT_APPLY_FILTER"));

	_resetOptFilterBtn = new SybButton(Support.getString("PROF_BTTN_OPT_RESET_FILTER"));

	DialogUtils.makeComponentsSameWidth(new SybButton[] { _applyOptFilterBtn, _resetOptFilterBtn });

	panel.add(_applyOptFilterBtn, 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	panel.add(_resetOptFilterBtn, 0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS, 0, 0);

	// Both start disabled. Checkbox changes enable Apply, and applying enables Reset.
	_applyOptFilterBtn.setEnabled(false);
	_resetOptFilterBtn.setEnabled(false);

	gridPanel.add(panel, 2, 0, 1, 0, 0, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_optFilteringCollapsiblePanel.add(gridPanel);
	_optFilteringCollapsiblePanel.setExpanded(false);

	// Join strategy table (type 3). Its context menu offers the graphical plan.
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

	// Kept in a field so that showOptPanel can add it as tab 3 or remove it.
	_optimizationPanel = viewport;

	_requestsPanel.add(_requestsTabbedPane, 0, 0, 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	// Optimization context menu item that opens a graphical plan dialog for the selected join
	// strategy.
	_viewGraphicalPlanMenuItem = new SybMenuItem(Support.getString("PROF_MENU_OPT_SHOW_GRAPHICAL_PLAN"));

	_statisticsPanel = new SQLAnyGridBagPanel();

	gridPanel = new SQLAnyGridBagPanel();
	gridPanel.setBackground(SystemColor.window);

	gridPanel.add(new SybMultiLineLabel(Support.getString("PROF_LABL_CHART")), 0, 0, 0, 1, 1, 0,
		GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS_BOTTOM, 0, 0);

	_statisticsChart = new Chart();

	// set up chart
	_statisticsChart.setXAxisText(Support.getString("PROF_CHART_TIME"));
	// The chart starts at the widest x spacing (26 pixels per point, one label every 5 points).
	// updateStatusTab restores these values when no source is open.
	_statisticsChart.setLabelColor(Color.YELLOW);
	_statisticsChart.setXLabelsDrawn(true);
	_statisticsChart.setShowSlider(true);
	_statisticsChart.setStyle(1);
	_statisticsChart.setXSpacing(26);
	_statisticsChart.setXLabelDrawFrequency(5);

	_statisticsChart.setYAxisText(Support.getString("STATISTIC_FOLD_LABL_VALUE"));

	gridPanel.add(_statisticsChart, 0, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	// Chart above, legend and buttons below, with the divider at 300 pixels.
	splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

	splitPane.setTopComponent(gridPanel);
	// Legend columns: statistic, average, maximum, time of the maximum, description and type.
	// chartData fills columns 1 to 3.
	_statisticsLegendTable = new SQLAnyTable(new String[] // set up table legend for chart
	{
	    Support.getString("TBLH_STATISTIC"), Support.getString("TBLH_AVERAGE"), Support.getString("TBLH_MAXIMUM"),
		    Support.getString("TBLH_CHART_MAXIMUM_TIME"), Support.getString("TBLH_DESCRIPTION"),
		    Support.getString("TBLH_TYPE") });

	_statisticsLegendTable.setColumnWidths(new int[] { 100, 55, 60, 160, 400, 200 });
	// Column 0 uses StatisticCellRenderer, which draws the series with the colour held in the
	// cell's user data.
	_statisticsLegendTable.getColumnModel().getColumn(0).setCellRenderer(new StatisticCellRenderer());
	_statisticsLegendTable.getScrollPane().setPreferredSize(new Dimension(100, 75));

	gridPanel = new SQLAnyGridBagPanel();

	gridPanel.setBackground(SystemColor.window);
	gridPanel.setBorder(EMPTY_BORDER);
	gridPanel.add(_statisticsLegendTable.getScrollPane(), 0, 0, 0, 1, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, INSETS_HORIZONTAL_AND_TOP, 0, 0);

	_addStatisticBtn = new SybButton(Support.getString("PROF_BTTE_ADD_STATISTIC"));

	_removeStatisticBtn = new SybButton(Support.getString("PROF_BTTN_REMOVE_STATISTIC"));
	// Stays disabled until a legend row is selected.
	_removeStatisticBtn.setEnabled(false);

	// Zoom and "show details and blocks" stay disabled until chartData has plotted more than one x
	// value.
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
	splitPane.setDividerLocation(300);

	_statisticsPanel.add(splitPane, 0, 1, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	_deadlocksPanel = new SQLAnyGridBagPanel(); // panel containing the deadlocks panel.
	_deadlocksPanel.setBackground(SystemColor.window);
	_deadlocksPanel.setBorder(EMPTY_BORDER);

	// Deadlocks are loaded when the tab is first selected, through loadDeadlocksPanel.
	_dlPanel = new DeadlocksPanel();
	_deadlocksPanel.add(_dlPanel, 0, 0, 0, 0, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS_NONE, 0, 0);

	// Starts with only the Status tab.
	_topTabbedPane = new JTabbedPane(SwingConstants.BOTTOM);
	_topTabbedPane.add(Support.getString("TABP_STATUS"), _statusPanel);
    }

    // refreshes the table of databases with procedure profiling enabled
    void refreshProcedureProfilingDatabasesTable() {

        // Rebuilds the procedure profiling table from every connected database with profiling
        // enabled. It then sets which status sections are visible and whether the procedure
        // profiling section is expanded.
        Server server = null;
        String machineName = null;
        int previousRowCount = 0;
        Database databases[] = null;

        // The old row count decides the expansion below: a table that had rows stays expanded.
        if (_procProfDbTable.getRowCount() > 0) {
            previousRowCount = _procProfDbTable.getRowCount();
        }
        // Detached while the table is cleared and refilled, so that valueChanged does not react to
        // the intermediate selections.
        _procProfDbTable.removeListSelectionListener(this);
        _procProfDbTable.clear();

        // get all currently connected databases on this client
        databases = SAConnection.getAllConnectedDatabasesForRegisteredConnections().toArray(new Database[0]);

        for (Database database : databases) {
            // Only databases with profiling enabled are listed. The Database object is kept as the
            // user data of column 0, which the stop and settings handlers read.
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

        // Selected after the listener is restored, so valueChanged runs and enables the stop and
        // settings buttons for the first row.
        if (_procProfDbTable.getRowCount() > 0) {
            _procProfDbTable.selectRow(0);
        }

        // The "no profiling" panel shows only when neither the analysis nor the tracing section is
        // visible and the table is empty.
        _noProfilingPanel.setVisible(!_collapsiblePanels[5].isVisible()
                && !_collapsiblePanels[6].isVisible()
                && _procProfDbTable.getRowCount() == 0);

        _collapsiblePanels[4].setVisible(
                (_procProfDbTable.getRowCount()) > 0);

        // Expanded when the table had rows before, when it has rows now, or when the open analysis
        // has neither application nor overall profiling. For example, going from 0 rows to 2
        // expands it, and going from 0 to 0 with no analysis leaves it collapsed.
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
        // The top tabbed pane is the single component the host embeds.
        return _topTabbedPane;
    }

    /**
     * Release the resources from this class.
     */
    void releaseResources() {
        // Undoes the constructor's registrations, destroys the tables and sets almost every field
        // to null. Any later call into this object fails on a null field, so this must be the last
        // call.
        InputMap im = null;
        ActionMap am = null;

        // The same shared ModeManager controls that the constructor registered, skipped under
        // testOnly.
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

        // The listener is removed before destroy so that no selection event arrives during
        // teardown.
        _procProfDbTable.removeListSelectionListener((ListSelectionListener) this);
        _procProfDbTable.destroy();
        _procProfDbTable = null;

        _topTabbedPane.removeChangeListener((ChangeListener) this);
        _requestsTabbedPane.removeChangeListener((ChangeListener) this);

        _recommendationsTable.removeMouseListener((MouseListener) this);
        // Removes the Enter binding registered in the constructor.
        _recommendationsTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _recommendationsTable.removeFocusListener((FocusListener) this);
        _rlSCItem = null;

        // Slots 4 to 6 are always created in _initializeUI, so they are released unconditionally.
        _collapsiblePanels[4].releaseResources();
        _collapsiblePanels[4] = null;
        _collapsiblePanels[5].releaseResources();
        _collapsiblePanels[5] = null;
        _collapsiblePanels[6].releaseResources();
        _collapsiblePanels[6] = null;

        // Each result table is destroyed only if present. Its filter panel is released with it,
        // and both slots are cleared.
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

        // The keystrokes are remapped to "none" and the actions removed, so that Enter and Delete
        // on the legend no longer call back into this object.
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
        // _seriesData is null until the first chart is drawn.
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
        // The hypertext buttons need their own release call.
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

        // The listener is removed before removeAllItems so that itemStateChanged does not run
        // against an empty combo.
        _loggingSessionCombo.removeItemListener((ItemListener) this);
        _loggingSessionCombo.removeAllItems();
        _loggingSessionCombo = null;
        _deleteTracingData.removeActionListener((ActionListener) this);
        _deleteTracingData = null;
        _generateRecommendationsBtn.removeActionListener((ActionListener) this);
        _generateRecommendationsBtn = null;

        _dbAppLabel = null;
        _overallDbLabel = null;

        // Only the tracking lists are cleared here. Open dialogs are closed by
        // closeOpenSQLStatementDialogs and closeOpenGraphicalPlanDialogs.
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
     * Lets the user pick a new colour for one legend row. Cancelling returns null and leaves
     * everything unchanged. The chart series is addressed by model index, so sorting the legend
     * does not recolour the wrong line.
     */
    private void showColorChooser(int row) {

        SQLAnyTextUserData textUserData = null;
        Color color = null;

        textUserData = (SQLAnyTextUserData) _statisticsLegendTable.getValueAt(row, 0);
        color = JColorChooser.showDialog(Support.getViewerSupport().getViewerFrame(),
                Support.getString("WINT_COLOR_CHANGE"), (Color) textUserData.getUserData());

        if (color != null) {

            textUserData.setUserData(color);
            _statisticsLegendTable.setValueAt(textUserData, row, 0);
            _statisticsChart.setSeriesColor(_statisticsLegendTable.convertRowIndexToModel(row), color);
        }
    }

    /**
     * Sets the save, close and delete analysis menu items and buttons together, then re-evaluates
     * the recommendation and request log items, which have their own rules.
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
     * Save-recommendations is enabled only while the recommendations tab is selected and has at
     * least one row.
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

    /**
     * The SQL tool items (menu 6, button 13) need the details tab, an open details query and a
     * selected row. The index consultant items (menu 7, button 14) additionally need a non-empty
     * query id in details column 12.
     */
    private void enableRequestLogContextButtonsAndMenus () {
	boolean b = false;
	Object testobj = null;

	if (_topTabbedPane.getSelectedComponent() == _requestsPanel &&
	    _requestsTabbedPane.getSelectedIndex() == 1 &&
	    _query[1] != null && _resultSetTables[1].getSelectedRow() > -1)
	    b = true;

	if (!ProfilingInformationDetails.testOnly){
	    ModeManager.profileMenuItems[6].setEnabled (b);
	    ModeManager.profileButtons[13].setEnabled (b);
	} // if (!ProfilingInformationDetails.testOnly)

	if (b == true) {
	    testobj = _resultSetTables[1].getValueAt (_resultSetTables[1].getSelectedRow(), 12);
	} // if (b == true)

	if (!ProfilingInformationDetails.testOnly){
	    ModeManager.profileMenuItems[7].setEnabled (testobj != null && testobj.toString().length() > 0);
	    ModeManager.profileButtons[14].setEnabled (testobj != null && testobj.toString().length() > 0);
	} // if (!ProfilingInformationDetails.testOnly)
    } // private void enableRequestLogContextButtonsAndMenus()  


    /**
     * Loads a request log tab the first time it is shown after a reset, that is, while its _query
     * slot is null. Passing 0 makes the update use the table's current sort column. The
     * optimization tab is instead shown in its cleared state.
     */
    private void requestsTabbedPaneChanged (){

	int selInd = _requestsTabbedPane.getSelectedIndex();

	if (selInd == 0 && _query[0] == null) {
	    updateSummaryResultSetTable (0 );
	} else if (selInd == 1 && _query[1] == null){
	    updateDetailsResultSetTable (0 );
	} else if (selInd == 2 && _query[2] == null){
	    updateBlocksResultSetTable (0 );
	} else if (selInd == 3 && _query[3] == null){
	    showOptimizationDataForStatement (false);
	} // if (selInd == 0)
    }// private void requestsTabbedPaneChanged()


    /**
     * Enables Apply when there is text to filter on or when either spinner differs from the
     * capture time. If no capture times are set, the comparison with null is false, so Apply is
     * enabled.
     */
    private void enableApplySummaryFilterButton (){

	Timestamp defStart = null;
	Timestamp defEnd = null;
	Timestamp selStart = new Timestamp (((Date)_summaryStartJSpin.getValue()).getTime());
	Timestamp selEnd = new Timestamp (((Date)_summaryEndJSpin.getValue()).getTime());

	if (_summaryStmtContTextF.getText().length() > 0 ||
	    !selStart.equals(_captureStartTime) ||
	    !selEnd.equals(_captureEndTime)) {
	    _applySummaryFilterBtn.setEnabled (true);
	} else {
	    _applySummaryFilterBtn.setEnabled (false);
	}

    } // private void enableApplySummaryFilterButton ()


    /**
     * The same rule as the summary, over the five details fields and both spinners.
     */
    private void enableApplyDetailsFilterButton (){

	Timestamp defStart = null;
	Timestamp defEnd = null;
	Timestamp selStart = new Timestamp (((Date)_detailsStartJSpin.getValue()).getTime());
	Timestamp selEnd = new Timestamp (((Date)_detailsEndJSpin.getValue()).getTime());

	if (_detailsStmtContTextF.getText().length() > 0 ||
	    _signatureITextF.getText().length() > 0 ||
	    _userNameTextF.getText().length() > 0 ||
	    _connNumberITextF.getText().length() > 0 ||
	    _durationITextF.getText().length() > 0 ||
	    !selStart.equals(_captureStartTime) ||
	    !selEnd.equals(_captureEndTime)){
	    _applyDetailsFilterBtn.setEnabled (true);
	} else {
	    _applyDetailsFilterBtn.setEnabled (false);
	}
    } // private void enableApplyDetailsFilterButton ()


    /**
     * The same rule as the summary, over the three blocks fields and both spinners.
     */
    private void enableApplyBlocksFilterButton (){

	Timestamp defStart = null;
	Timestamp defEnd = null;
	Timestamp selStart = new Timestamp (((Date)_blocksStartJSpin.getValue()).getTime());
	Timestamp selEnd = new Timestamp (((Date)_blocksEndJSpin.getValue()).getTime());

	if (_blockStmtContTextF.getText().length() > 0 ||
	    _blockConnNumberITextF.getText().length() > 0 ||
	    _blockedByConnNumberITextF.getText().length() > 0 ||
	    !selStart.equals(_captureStartTime) ||
	    !selEnd.equals(_captureEndTime) ){
	    _applyBlocksFilterBtn.setEnabled (true);
	} else {
	    _applyBlocksFilterBtn.setEnabled (false);
	}
    } // private void enableApplyBlocksFilterButton ()


    /**
     * Runs the summary query against the current source. It composes a filter from the text, the
     * time window and the logging session. A positive sortCol sorts ascending by that 1-based
     * column and a negative one descending; 0 takes the table's sort column, and if that is also 0
     * the default is -2, "ORDER BY 2 DESC", which is total time.
     */
    private void updateSummaryResultSetTable (int sortCol){

	StringBuilder filterText = new StringBuilder ();
	StringBuilder sql = null;
	StringBuilder startTimeText = null;
	StringBuilder endTimeText = null;
	StringBuilder loggingIDText = null;
	Database refDatabase = null;
	String logSessionID = null;
	ResultSet rs = null;

	// The tracing database, when set, overrides the analysis database and adds a logging session
	// filter.
	if (_analysisParams != null)
	    refDatabase = _analysisParams.analysisDatabase;

	if (_tracingDb != null) {
	    refDatabase = _tracingDb;
	    logSessionID = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
	} // if (_tracingDb != null)

	if (_summaryStmtContTextF.getText().length() > 0) {
	    // single quotes are doubled so the text stays inside the SQL string literal
	    filterText.append (MessageText.format (
		    "( s.statement_text LIKE '%{0}%' ) ",
		    new Object [] {_summaryStmtContTextF.getText().replace ("'", "''")}));
	}

	Timestamp selStart = new Timestamp (((Date)_summaryStartJSpin.getValue()).getTime());
	Timestamp selEnd = new Timestamp (((Date)_summaryEndJSpin.getValue()).getTime());
	// only append time filters if selected dates are different than defaults

	if (!selStart.equals(_captureStartTime) ||
	    !selEnd.equals(_captureEndTime)) {
	    // Each later clause is joined with "AND " only if an earlier one exists, because
	    // SUMMARY_SQL receives a single WHERE from the caller.
	    if (filterText.length() > 0)
		filterText.append ("AND ");
	    filterText.append (MessageText.format ( "( ( r.start_time BETWEEN '{0}' AND '{1}' ) OR   ( r.finish_time BETWEEN '{0}' AND '{1}' ) OR   ( r.start_time <= '{0}' AND r.finish_time >= '{1}' ) ) ",
					 new Object [] {selStart.toString(), selEnd.toString()}));

	} // if (!selStart.equals(_captureStartTime) || !selEnd.equals(_captureEndTime))

	if (logSessionID != null) {
	    if (filterText.length() > 0)
		filterText.append ("AND ");
	    filterText.append (MessageText.format ( "( r.logging_session_id = {0} ) ",
		    new Object [] {logSessionID}));
	}

	// add WHERE clause to other filters
	if (filterText.length() > 0) {
	    // The filter text is wrapped in "WHERE " here. With no filters, the placeholder receives
	    // an empty string.
	    sql = new StringBuilder (MessageText.format (SUMMARY_SQL, new Object [] {"WHERE " + filterText.toString()}));
	} else {
	    sql = new StringBuilder (MessageText.format (SUMMARY_SQL, new Object [] {filterText.toString()}));
	} // if (filterText.length() > 0)

	if (sortCol == 0)
	    sortCol = _resultSetTables[0].getSortedColumn ();
	
	// default
	if (sortCol == 0)
	    sortCol = -2;

	// The sort goes by column position rather than name, because the column aliases are localized.
	sql.append("ORDER BY ");
	sql.append (String.valueOf (Math.abs(sortCol)));
	if (sortCol < 0)
	    sql.append (" DESC");

	// The previous query is closed before a new one replaces it in the slot.
	if (_query[0] != null) {
	    _query[0].close();
	    _query[0] = null;
	} // if (_query[0] != null)

	_query[0] = refDatabase.createQuery ();
	try {
	    rs = _query[0].open (sql.toString());
	    _resultSetTables[0].setResultSet (refDatabase.getConnection (), rs);
	} catch (SAException se){
	    Support.getViewerSupport ().endWait ();
	    Support.showSAException (se, Support.getString ("DATA_TABP_ERRM_CANNOT_GET_ROW"));
	} // catch (SAException se)
    } // private void updateSummaryResultSetTable (int sortCol)


    /**
     * Runs the details query. DETAILS_SQL ends in its own WHERE, so every filter is appended with
     * "AND ". With user bob and connection 5 the query ends "... AND conn.user_name = 'bob' AND
     * r.connection_number = 5 ORDER BY 1". The default sort is column 1, start time, ascending.
     */
    private void updateDetailsResultSetTable (int sortCol){

	StringBuilder sql = new StringBuilder ();		
	StringBuilder startTimeText = null;
	StringBuilder endTimeText = null;
	StringBuilder loggingIDText = null;
	Database refDatabase = null;
	String logSessionID = null;
	ResultSet rs = null;

	if (_analysisParams != null)
	    refDatabase = _analysisParams.analysisDatabase;

	if (_tracingDb != null) {	    
	    refDatabase = _tracingDb;
	    logSessionID = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
	} // if (_tracingDb != null)

	// Because the base text is appended first, sql.length() is above zero in the checks below, so
	// those clauses also begin with "AND ".
	sql.append (ProfilingInformationDetails.DETAILS_SQL);
	if (_detailsStmtContTextF.getText().length() > 0) {
	    sql.append ("AND ");
	    sql.append (MessageText.format (ProfilingInformationDetails.DETAILS_STATEMENTS_CONTAINING_SQL, 
		    new Object [] {_detailsStmtContTextF.getText().replace ("'", "''")}));
	} // if (_detailsStmtContTextF.getText().length() > 0)

	// Integer fields are inserted without quotes.
	if (_signatureITextF.getText().length() > 0) {
	    sql.append ("AND ");
	    sql.append (MessageText.format ( "s.signature = {0} ", new Object [] {_signatureITextF.getText()}));
	} // if (_signatureITextF.getText().length() > 0)

	// Single quotes in the user name are doubled, so the comparison stays inside one literal.
	if (_userNameTextF.getText().length() > 0) {
	    sql.append ("AND ");
	    sql.append (MessageText.format ( "conn.user_name = '{0}' ", new Object [] {_userNameTextF.getText().replace ("'", "''")}));
	}

	if (_connNumberITextF.getText().length() > 0) {
	    sql.append ("AND ");
	    sql.append (MessageText.format ( "r.connection_number = {0} ", new Object [] {_connNumberITextF.getText()}));
	}

	if (_durationITextF.getText().length() > 0) {
	    sql.append ("AND ");
	    sql.append (MessageText.format ( "duration_ms > {0} ", new Object [] {_durationITextF.getText()}));
	}

	Timestamp selStart = new Timestamp (((Date)_detailsStartJSpin.getValue()).getTime());
	Timestamp selEnd = new Timestamp (((Date)_detailsEndJSpin.getValue()).getTime());
	// only append time filters if selected dates are different than defaults
	if (!selStart.equals(_captureStartTime) ||
	    !selEnd.equals(_captureEndTime)) {
	    if (sql.length() > 0)
		sql.append ("AND ");
	    sql.append (MessageText.format ( "( ( r.start_time BETWEEN '{0}' AND '{1}' ) OR   ( r.finish_time BETWEEN '{0}' AND '{1}' ) OR   ( r.start_time <= '{0}' AND r.finish_time >= '{1}' ) ) ", 
					 new Object [] {selStart.toString(), selEnd.toString()}));
	} // if (!selStart.equals(_captureStartTime) || !selEnd.equals(_captureEndTime))

	if (logSessionID != null) {
	    if (sql.length() > 0)
		sql.append ("AND ");
	    sql.append (MessageText.format ( "( r.logging_session_id = {0} ) ",
		    new Object [] {logSessionID}));
	}

	//set default
	if (sortCol == 0)
	    sortCol = _resultSetTables[1].getSortedColumn ();

	if (sortCol == 0)
	    sortCol = 1 ;

	sql.append("ORDER BY ");
	sql.append (String.valueOf (Math.abs(sortCol)));
	if (sortCol < 0)
	    sql.append (" DESC");

	if (_query[1] != null){
	    _query[1].close();
	    _query[1] = null;
	} // if (_query[1] != null)

	_query[1] = refDatabase.createQuery ();
	try {
	    rs = _query[1].open (sql.toString());    
	    _resultSetTables[1].setResultSet (refDatabase.getConnection (), rs);
	} catch (SAException se){
	    Support.getViewerSupport ().endWait ();
	    Support.showSAException (se, Support.getString ("DATA_TABP_ERRM_CANNOT_GET_ROW"));
	} // catch (SAException se)

    } // private void updateDetailsResultSetTable(int sortCol)


    /**
     * Runs the blocks query. BLOCKS_SQL has no WHERE, so each filter checks whether an earlier one
     * was added and chooses "WHERE " or "AND ". Unlike the other tabs there is no default sort:
     * with 0 from both the caller and the table, no ORDER BY is added.
     */
    private void updateBlocksResultSetTable (int sortCol){

	ResultSet rs = null;
	StringBuilder sql = new StringBuilder (); 		
	StringBuilder startTimeText = null;
	StringBuilder endTimeText = null;
	StringBuilder loggingIDText = null;
	Database refDatabase = null;
	String logSessionID = null;

	if (_analysisParams != null)
	    refDatabase = _analysisParams.analysisDatabase;

	if (_tracingDb != null) {
	    refDatabase = _tracingDb;
	    logSessionID = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
	} // if (_tracingDb != null)

	// The query object is replaced before the SQL is built.
	if (_query[2] != null){
	    _query[2].close();
	    _query[2] = null;
	} // if (_query[2] != null)
	_query[2] = refDatabase.createQuery ();

	sql.append (BLOCKS_SQL);

	if (_blockStmtContTextF.getText().length() > 0) {
	    sql.append ("WHERE ");
	    sql.append (MessageText.format ("s.statement_text LIKE '%{0}%' ", new Object [] {_blockStmtContTextF.getText().replace ("'", "''")}));
	} // if (_blockStmtContTextF.getText().length() > 0)

	if (_blockConnNumberITextF.getText().length() > 0) {
	    if (_blockStmtContTextF.getText().length() > 0)
		sql.append ("AND ");
	    else
		sql.append ("WHERE ");
	    sql.append (MessageText.format ("r.connection_number = {0} ", new Object [] {_blockConnNumberITextF.getText()}));
	}

	if (_blockedByConnNumberITextF.getText().length() > 0) {
	    if (_blockStmtContTextF.getText().length() > 0 ||
		_blockConnNumberITextF.getText().length() > 0)
		sql.append ("AND ");
	    else
		sql.append ("WHERE ");
	    sql.append (MessageText.format ("r.blocked_by = {0} ", new Object [] {_blockedByConnNumberITextF.getText()}));
	}

	Timestamp selStart = new Timestamp (((Date)_blocksStartJSpin.getValue()).getTime());
	Timestamp selEnd = new Timestamp (((Date)_blocksEndJSpin.getValue()).getTime());
	// only append time filters if selected dates are different than defaults
	if (!selStart.equals(_captureStartTime) ||
	    !selEnd.equals(_captureEndTime)) {
	    if (_blockStmtContTextF.getText().length() > 0 ||
		_blockConnNumberITextF.getText().length() > 0 ||
		_blockedByConnNumberITextF.getText().length() > 0)
		sql.append ("AND ");
	    else
		sql.append ("WHERE ");
	    sql.append (MessageText.format (BLOCKS_FILTER_TIME_BETWEEN_SQL, 
					new Object [] {selStart.toString(), selEnd.toString()}));
	} // if (!selStart.equals(_captureStartTime) || !selEnd.equals(_captureEndTime))

	// The logging session clause must repeat every earlier condition in its WHERE/AND test, so any
	// new filter added above must be added here too.
	if (logSessionID != null) {
	    if (_blockStmtContTextF.getText().length() > 0 ||
		_blockConnNumberITextF.getText().length() > 0 ||
		_blockedByConnNumberITextF.getText().length() > 0 ||
		    !selStart.equals(_captureStartTime) ||
		    !selEnd.equals(_captureEndTime))
		sql.append ("AND ");
	    else
		sql.append ("WHERE ");
	    sql.append (MessageText.format ( "( r.logging_session_id = {0} ) ",
		    new Object [] {logSessionID}));
	}

	//set default
	if (sortCol == 0)
	    sortCol = _resultSetTables[2].getSortedColumn ();

	if (sortCol != 0){
	    sql.append("ORDER BY ");
	    sql.append (String.valueOf (Math.abs(sortCol)));
	    if (sortCol < 0)
		sql.append (" DESC");
	} // if (sortCol != 0)

	try {
	    rs = _query[2].open (sql.toString());    
	    _resultSetTables[2].setResultSet (refDatabase.getConnection (), rs);
	} catch (SAException se){
		 Support.getViewerSupport ().endWait ();
	    Support.showSAException (se, Support.getString ("DATA_TABP_ERRM_CANNOT_GET_ROW"));
	} // catch (SAException se)
    } // private void updateBlocksResultSetTable(int sortCol)


    /**
     * Re-sorts the join strategy table by running the stored query text with a new ORDER BY. It
     * does nothing until a statement has been shown, when sortCol is 0, or without a tracing
     * database.
     */
    private void updateOptimizationResultSetTable (int sortCol){

	ResultSet rs = null;

	if (_optDataQueryStringBuilder == null || sortCol == 0)
	    return;

	if (_tracingDb == null)
	    return;

	if (_query[3] != null){
	    _query[3].close();
	    _query[3] = null;
	} // if (_query[3] != null)

	_query[3] = _tracingDb.createQuery ();
	StringBuilder sql = new StringBuilder (_optDataQueryStringBuilder.toString ());
	sql.append(" ");
	sql.append("ORDER BY ");
	sql.append (String.valueOf (Math.abs(sortCol)));
	if (sortCol < 0)
	    sql.append (" DESC");
	 try {
	    rs = _query[3].open (sql.toString());    
	    _resultSetTables[3].setResultSet (_tracingDb.getConnection (), rs);
	} catch (SAException se){
	    Support.getViewerSupport ().endWait ();
	    Support.showSAException (se, Support.getString ("DATA_TABP_ERRM_CANNOT_GET_ROW"));
	} // catch (SAException se)

    }
    /**
     * Combo box item appended with an object id and table id
     */
    class OptComboBoxItem {

        /**
         * Display text returned by toString, which is what the combo shows.
         */
        private String _item;

        /**
         * For table items this is the table's object id. For index items it is the index object
         * id, and null for the sequential scan entry.
         */
        private String _objectID;

        /**
         * For table items this is the catalog table_id, which the index lookups filter on.
         * populateOptIndexComboBox passes the table's object id here for index items, and
         * applyOptFilterButtonPressed feeds it to ixq.original_table_object_id.
         */
        private String _tableID;

        OptComboBoxItem(String item, String objID, String tableID) {
            _item = item;
            _objectID = objID;
            _tableID = tableID;
        }

        public String getObjID() {
            return _objectID;
        }

        public String getTableID() {
            return _tableID;
        }

        public String toString() {
            return _item;
        }
    }


    /**
     * Shows the optimization data for the query selected in the Statement Cache table
     * @param show <code>false</code> clears the optimization data
     */
    private void showOptimizationDataForStatement(boolean show) {
        // Shows the selected details row on the optimization tab, or clears the tab when show is
        // false. Without a tracing database it only hides the tab. Otherwise it fills the request
        // details, reads the query's start time, cache size and rewrite, runs the join strategy
        // query, fills the filter combos, and selects tab 3 without triggering the lazy loader.
        String queryID = null;
        String startTime = null;
        String cacheSize = null;
        String rewriteStatement = null;
        String statementID = null;
        String optimLoggingSessionID = null;

        if (_tracingDb != null) {

            Database db = _tracingDb;

            String selectedLogSessionID =
                ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem())
                .toString();

            // Adds the optimization tab if missing, with the change listener detached.
            showOptPanel(true);

            if (_query[3] != null) {
                _query[3].close();
                _query[3] = null;
            }
            _query[3] = db.createQuery();


            // The filter checkboxes are reset with listeners attached. resetOptFilteringPanel
            // later sets the final enabled state of every filter control.
            _filterByJoinStrategyChkBox.setSelected(false);
            _filterByTableChkBox.setSelected(false);
            _filterByIndexUseChkBox.setSelected(false);
            _filterByBlockChkBox.setSelected(false);

            _applyOptFilterBtn.setEnabled(false);
            _resetOptFilterBtn.setEnabled(false);
            _showRewriteBtn.setEnabled(false);

            _optFilteringCollapsiblePanel.setExpanded(false);

            // The clear path runs the query with query id 0, empties every label and editor, and
            // returns before any statement lookup.
            if (!show) {
               _optDataQueryStringBuilder =
                       new StringBuilder(JOIN_STRATEGY_SQL);
               _optDataQueryStringBuilder.append("WHERE ");
               _optDataQueryStringBuilder.append(
                                                "js.query_id = 0");

               ResultSet resSet;
               try {
                   resSet = _query[3].open(_optDataQueryStringBuilder.toString());
                   _resultSetTables[3].setResultSet(db.getConnection(),
                                                        resSet);
                } catch (SAException e) {
                    Support.getViewerSupport().endWait();
                    Support.showSAException(e,
                                            Support.getString(
                    "DATA_TABP_ERRM_CANNOT_GET_ROW"));
                }

               _collapsiblePanels[3].setExpanded(false);
               _originalTextOptSCE.setText("");
               _statementIdOptLabel.setText("");
               _queryIdOptLabel.setText("");
               _logSessionId.setText("");
               _userNameOptLabel.setText("");
               _connectionIdOptLabel.setText("");
               _cannotFindTablesOptLabel.setText("");

               _startTimeOptLabel.setText("");
               _cacheSizeOptLabel.setText("");
               _rewriteTextOptSCE.setText("");

               resetOptFilteringPanel(true);

               return;
            } else {
                // Reads details columns 13 (statement id), 12 (query id), 8 (statement text), 4
                // (user) and 3 (connection) of the selected row.
                int selectedRow = _resultSetTables[1].getSelectedRow();

                statementID = _resultSetTables[1].getValueAt(selectedRow, 13).toString();
                queryID = _resultSetTables[1].getValueAt(selectedRow, 12).toString();
                optimLoggingSessionID = selectedLogSessionID;

                _originalTextOptSCE.setText(_resultSetTables[1].getValueAt(
                    selectedRow, 8).toString());

                _statementIdOptLabel.setText(statementID);

                _queryIdOptLabel.setText(queryID);
                _logSessionId.setText(optimLoggingSessionID);
                _userNameOptLabel.setText((String)_resultSetTables[1].getValueAt(
                    selectedRow, 4));

                _connectionIdOptLabel.setText(
                    _resultSetTables[1].getValueAt(selectedRow, 3).toString());
            }

            // A separate query object reads the one matching row of sa_diagnostic_query. Only its
            // first row is used.
            SQLQuery statementQuery = db.createQuery();

            StringBuilder queryString = new StringBuilder( MessageText.format(
                "SELECT q.start_time, q.cache_size_bytes, q.sql_rewritten " +
                "FROM dbo.sa_diagnostic_query q " +
                "WHERE q.logging_session_id = {0} AND " +
                "q.query_id = {1}", new Object[]{selectedLogSessionID, queryID} ));

            try {
                statementQuery.open(queryString.toString());
                statementQuery.next();

                startTime = statementQuery.getString(1);
                cacheSize = statementQuery.getString(2);
                rewriteStatement = statementQuery.getString(3);

                _startTimeOptLabel.setText(startTime);
                _cacheSizeOptLabel.setText(cacheSize);
                _rewriteTextOptSCE.setText(rewriteStatement);

                // Enable the rewrite SQL dialog button
                _showRewriteBtn.setEnabled(true);

            } catch (SAException e) {
                Support.getViewerSupport().endWait();
                Support.showSAException(e, Support.getString(
                    "DATA_TABP_ERRM_CANNOT_GET_ROW"));
            }

            // join strategy information for the selected query
            _optDataQueryStringBuilder =
                    new StringBuilder(JOIN_STRATEGY_SQL);
            // The stored text keeps only SELECT and WHERE. Filters and re-sorts build on it later.
            _optDataQueryStringBuilder.append("WHERE ");
            _optDataQueryStringBuilder.append(MessageText
                    .format("js.query_id = {0} and js.logging_session_id = {1} ",
                            new Object[]{queryID, optimLoggingSessionID}));

            ResultSet resSet;
            try {
                resSet = _query[3].open(_optDataQueryStringBuilder.toString());
                _resultSetTables[3].setResultSet(db.getConnection(),
                                                     resSet);
             } catch (SAException e) {
                 Support.getViewerSupport().endWait();
                 Support.showSAException(e,
                                         Support.getString(
                 "DATA_TABP_ERRM_CANNOT_GET_ROW"));
             }

            // Each helper gets its own new query object and closes it when done.
            boolean foundTable = populateOptTableComboBoxes(optimLoggingSessionID,
                                                            queryID,
                                                            db.createQuery());
            populateOptBlockComboBox(queryID, optimLoggingSessionID, db.createQuery());

            // If the table combo boxes are populated, populate the index combo box
            if (foundTable && (_indexFilterTableComboBox.getItemCount() > 0)) {
               // The index combo is filled for the first table because populateOptTableComboBoxes
               // detaches the listener that would otherwise do it.
               populateOptIndexComboBox((OptComboBoxItem)
                                        _indexFilterTableComboBox.
                                        getItemAt(0));
           } else {
               _indexFilterIndexComboBox.removeAllItems();
           }
           if (!foundTable) {
               _cannotFindTablesOptLabel.setText(
                   Support.getString("PROF_LABL_OPT_TABLES_NOT_FOUND"));
           } else {
               _cannotFindTablesOptLabel.setText("");
           }
           resetOptFilteringPanel(true);

           // The combos are made the same width after repopulation, because item text lengths
           // change per query.
           DialogUtils.makeComponentsSameWidth(new JComponent[] { _indexFilterTableComboBox,
                                                                  _strategyFilterTypeComboBox,
                                                                  _strategyFilterTableComboBox,
                                                                  _indexFilterIndexComboBox });

           DialogUtils.makeComponentsSameWidth(_filterPanelArray);
           _optFilteringCollapsiblePanel.revalidate();
           // Without detaching the listener, selecting tab 3 would go through stateChanged to
           // requestsTabbedPaneChanged.
           _requestsTabbedPane.removeChangeListener(this);

           // A change event is sent by the tabbed pane when changed,
           // but we already show the optimization view from this method,
           // so no need to refresh the content panel for this change
           _requestsTabbedPane.setSelectedIndex(3);
           _requestsTabbedPane.addChangeListener(this);

           // The details panel is expanded last, after the tab is showing.
           _collapsiblePanels[3].setExpanded(true);
        } else {
           _hasOptData = false;
           showOptPanel(false);
        }
    }


    /**
     * Resets the filtering pane back to its defaults
     */
    private void resetOptFilteringPanel(boolean hiding) {
         // Unchecks all four filter checkboxes with their listeners detached, so that no
         // itemStateChanged re-enables combos during the reset. Join and index filters are enabled
         // only when tables were found, the block filter is enabled unless the table is empty
         // while hiding, and every combo ends disabled.
         _filterByJoinStrategyChkBox.removeItemListener(this);
         _filterByJoinStrategyChkBox.setSelected(false);
         _filterByJoinStrategyChkBox.addItemListener(this);

         _filterByTableChkBox.removeItemListener(this);
         _filterByTableChkBox.setSelected(false);
         // The table checkbox stays disabled here. itemStateChanged enables it only when the join
         // strategy checkbox is ticked.
         _filterByTableChkBox.setEnabled(false);
         _filterByTableChkBox.addItemListener(this);

         _filterByIndexUseChkBox.removeItemListener(this);
         _filterByIndexUseChkBox.setSelected(false);
         _filterByIndexUseChkBox.addItemListener(this);

         _filterByBlockChkBox.removeItemListener(this);
         _filterByBlockChkBox.setSelected(false);
         _filterByBlockChkBox.addItemListener(this);

          // With hiding set and no join strategy rows, nothing can be filtered, so all three
          // filter checkboxes are disabled.
          if (_resultSetTables[3].getRowCount() <= 0 && hiding) {
            _filterByJoinStrategyChkBox.setEnabled(false);

            _filterByIndexUseChkBox.setEnabled(false);

            _filterByBlockChkBox.setEnabled(false);
          } else {
            if (_indexFilterTableComboBox.getItemCount() > 0) {
                _filterByJoinStrategyChkBox.setEnabled(true);

                _filterByIndexUseChkBox.setEnabled(true);
            }
            _filterByBlockChkBox.setEnabled(true);
         }

         _indexFilterTableComboBox.setEnabled(false);

         _strategyFilterTypeComboBox.setEnabled(false);

         _strategyFilterTableComboBox.setEnabled(false);

         _indexFilterIndexComboBox.setEnabled(false);

         _optBlockIdComboBox.setEnabled(false);
    }

    /**
     * Populate the tables used in the optimization combo boxes
     * @param logSessionID
     * @param queryID
     * @param query
     * @return <code>true</code> if any tables were found
     */
    private boolean populateOptTableComboBoxes(String logSessionID,
                                               String queryID,
                                               SQLQuery query) {
        // Want to avoid change events sent to the table index combo box
        _indexFilterTableComboBox.removeItemListener(this);

        // Fills both table combos from the query's quantifiers and returns whether any table was
        // found. The item text is "owner"."table". The same item objects go into both combos.
        OptComboBoxItem comboBoxItem;
        _indexFilterTableComboBox.removeAllItems();
        _strategyFilterTableComboBox.removeAllItems();

        // Retrieve all distinct table names used in this query
        try {
            query.open(MessageText
                    .format("SELECT DISTINCT U.user_name, T.table_name, T.object_id, T.table_id " +
                            "FROM ( dbo.sa_diagnostic_optquantifier Q "+
                            "JOIN SYS.SYSTABLE T "+
                            "ON Q.original_table_object_id = T.object_id ) "+
                            "JOIN SYS.SYSUSERPERMS U "+
                            "ON U.user_id = T.creator "+
                            "WHERE Q.logging_session_id = {0} "+
                            "AND Q.query_id ={1} ",
                            new Object[]{logSessionID, queryID}));

            // Each row gives owner, name, object id and table id. The object id later feeds the
            // filters, and the table id feeds the index lookups.
            while (query.next()) {
                comboBoxItem = new OptComboBoxItem("\"" + query.getString(1) +
                        "\".\"" + query.getString(2) + "\"",
                        query.getString(3),
                        query.getString(4));
                _indexFilterTableComboBox.addItem(comboBoxItem);
                _strategyFilterTableComboBox.addItem(comboBoxItem);
            }

        } catch (SAException e) {
            Support.getViewerSupport().endWait();
            Support.showSAException(e, Support.getString(
            "DATA_TABP_ERRM_CANNOT_GET_ROW"));
        } finally {
            // The query is closed in finally, so the caller's query object is finished after this
            // returns.
            query.close();
        }

        // Re-attached only after filling, so that the adds do not each trigger
        // populateOptIndexComboBox.
        _indexFilterTableComboBox.addItemListener(this);
        return (_indexFilterTableComboBox.getItemCount() > 0);
    }

    /**
     * Populates the block id combo box in the setup optimization panel.
     * @param queryId
     * @param logSessionId
     * @param query
     */
    private void populateOptBlockComboBox(String queryId,
                                          String logSessionId,
                                          SQLQuery query) {
        // Remove all block ids
        _optBlockIdComboBox.removeAllItems();
        // Lists the query's block ids as strings. Any previous ids were removed first, so the
        // combo reflects only this query.
        try {
            query.open(
                MessageText.format("SELECT OP.block_id " +
                                   "FROM dbo.sa_diagnostic_optblock OP " +
                                   "WHERE OP.logging_session_id = {0} " +
                                   "AND OP.query_id = {1}",
                                   new Object[] {logSessionId, queryId}));

            while (query.next()) {
               _optBlockIdComboBox.addItem(query.getString(1));
            }
        } catch (SAException e) {
           Support.getViewerSupport().endWait();
           Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        } finally {
           query.close();
        }
    }


    /**
     * Populates the index combo box with the indexes for the selected table in
     * the first filter combo box.
     * @param comboBoxItem the table selected in the combo box
     */
    private void populateOptIndexComboBox(OptComboBoxItem comboBoxItem) {
        // Builds the index choices for one table: a sequential scan entry with a null index id,
        // the primary key when found, one "FK - role" entry per foreign key and one entry per user
        // index. Each entry stores the table's object id as its table id, which the index filter
        // matches against.
        OptComboBoxItem indexItem;
        SQLQuery query = _tracingDb.createQuery();

        _indexFilterIndexComboBox.removeAllItems();

        // All tables can be scanned sequentially, add this to the combo box
         _indexFilterIndexComboBox.addItem(new OptComboBoxItem(
                 "Sequential scan", null, comboBoxItem.getObjID()));

         // The primary key is index_id 0
        try {
           // Each lookup runs on its own query object, which is closed in finally and replaced
           // before the next lookup.
           query.open(MessageText.format(
                "SELECT idx.object_id " +
                "FROM SYS.SYSIDX idx " +
                "WHERE idx.index_id = 0 " +
                "AND idx.table_id = {0}",
               new Object[] {comboBoxItem.getTableID()}));

            // Only the first row is used, because a table has at most one index_id 0.
            if (query.next()) {
                indexItem = new OptComboBoxItem("Primary key",
                                                query.getString(1),
                                                comboBoxItem.getObjID());
                _indexFilterIndexComboBox.addItem(indexItem);
            }
         } catch (SAException e) {
            Support.getViewerSupport().endWait();
            Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
         } finally {
            query.close();
             query = _tracingDb.createQuery();
         }

         // See if there are any foreign keys in this table
        try {
            query.open("SELECT f.role, f.object_id " +
                                "FROM SYS.SYSFOREIGNKEY f " +
                                "WHERE f.foreign_table_id = " +
                                comboBoxItem.getTableID());
            while (query.next()) {
               indexItem = new OptComboBoxItem("FK - " + query.getString(1),
                                                      query.getString(2),
                                                      comboBoxItem.getObjID());
               _indexFilterIndexComboBox.addItem(indexItem);
            }
         } catch (SAException e) {
            Support.getViewerSupport().endWait();
           Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        } finally {
           query.close();
            query = _tracingDb.createQuery();
         }

         // See if there are any user indexes in this table
         try {
             query.open("SELECT ix.index_name, ix.object_id " +
                                 "FROM SYS.SYSINDEX ix " +
                                 "WHERE ix.table_id = " +
                                 comboBoxItem.getTableID());
             while (query.next()) {
                indexItem = new OptComboBoxItem(query.getString(1),
                                                       query.getString(2),
                                                       comboBoxItem.getObjID());

                _indexFilterIndexComboBox.addItem(indexItem);
            }
         } catch (SAException e) {
            Support.getViewerSupport().endWait();
           Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        } finally {
           query.close();
         }
    }


    /**
     * Either shows or hides the Setup Optimization data panel tab
     * @param show
     */
    private void showOptPanel(boolean show) {
        // Adds or removes the optimization tab only when its presence differs from show, so
        // repeated calls change nothing. The change listener is detached so that the tab change is
        // not treated as a user selection.
        if ((_requestsTabbedPane.indexOfComponent(_optimizationPanel) != -1) && !show) {
            // This section removes the optimization tab pane
            _requestsTabbedPane.removeChangeListener(this);
            _requestsTabbedPane.remove(_optimizationPanel);
            _requestsTabbedPane.addChangeListener(this);
        } else if ((_requestsTabbedPane.indexOfComponent(_optimizationPanel)
                                                              == -1) && show) {

            // This section adds the optimization tab pane
            _requestsTabbedPane.removeChangeListener(this);
            _requestsTabbedPane.add(Support.getString("TABP_OPTIMIZATION"),
                                    _optimizationPanel);
            _requestsTabbedPane.addChangeListener(this);
        }
    }


    /**
     * Determines the existence of Setup Optimization data in the database
     */
    private void setupOptimizationPanel() {
        // Hides the optimization tab and records whether the tracing database holds optimizer
        // data. If the count fails, rowCount stays 0 and _hasOptData becomes false.
        int rowCount = 0;
        SQLQuery query = null;

        showOptPanel(false);

        if (_tracingDb == null) {
            return;
        }

        query = _tracingDb.createQuery();
        try {
            query.open("SELECT COUNT( * ) FROM dbo.sa_diagnostic_optblock");
            query.next();
            rowCount = query.getInt(1);
            query.close();
        } catch (SAException e) {
            Support.getViewerSupport().endWait();
            Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        }

        _hasOptData = (rowCount>0);
    }


    /**
     * Shows the Optimization rewrite dialog for the current query.
     */
    private void showRewritesDialog() {
        // Opens the rewrite list for the query and logging session shown in the labels. It needs a
        // tracing database.
        if (_tracingDb == null) {
                return;
            }
        OptRewriteListDialog.showDialog(
            Support.getViewerSupport().getViewerFrame(),
            _tracingDb,
            _queryIdOptLabel.getText().trim(),
            _logSessionId.getText().trim());
    }


    /**
     * Shows the Optimization graphical plan dialog. This method opens up a modeless dialog
     * for the join strategy selected in the optimization table.
     */
    private void showGraphicalPlanDialog() {
        // Opens a modeless graphical plan dialog for the selected join strategy. It reads the
        // strategy id from column 0 and the block id from column 1 as the description, takes the
        // query id and session from the labels, and records the dialog for
        // closeOpenGraphicalPlanDialogs.
        String queryID = null;
        String joinStrategyID = null;
        String description = null;

        if (_tracingDb == null) {
            return;
        }
        int selectedRow = _resultSetTables[3].getSelectedRow();
        joinStrategyID = _resultSetTables[3].getValueAt(selectedRow, 0).toString();

        queryID = _queryIdOptLabel.getText();

        description = _resultSetTables[3].getValueAt(selectedRow, 1).toString();

        SCDialogSupport dialogSupport = Support.createDialogSupport(
            Support.getViewerSupport().getViewerFrame());

        dialogSupport.setDialogController(
            new OptGraphicalPlanDialog(this, dialogSupport, _tracingDb,
                                      queryID, _logSessionId.getText().trim(),
                                      joinStrategyID, description));

        dialogSupport.setTitle(
                     MessageText.format(Support.getString("WINT_OPT_GRAPHICAL_PLAN"),
                                        new Object[] {joinStrategyID,
                                                      queryID }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(false);
        dialogSupport.render();

        _graphicalPlanDialogs.add(dialogSupport);
    }


    /**
     * Rebuilds the join strategy query from the ticked filters and runs it again. For example,
     * join type position 2 ("JM") maps through JOIN_TYPE_INDEXES to node_type 5, and ticking the
     * table filter adds the quantifier join. Ascending sort columns are kept; otherwise the result
     * is sorted on column 1.
     */
    private void applyOptFilterButtonPressed() {
        OptComboBoxItem indexComboBoxItem = null;
        OptComboBoxItem strategyComboBoxItem = null;
        String table = "";
        String tableStatement = "";

        _optDataQueryStringBuilder = new StringBuilder(JOIN_STRATEGY_SQL);
        _optDataQueryStringBuilder.append("WHERE ");
        _optDataQueryStringBuilder.append(
                                         MessageText
                                         .format("js.query_id = {0} and " +
                                                 "js.logging_session_id = {1} ",
                                                 new Object[] {_queryIdOptLabel.getText(),
                                                               _logSessionId.getText()}));

        if (_filterByIndexUseChkBox.isSelected()) {
            indexComboBoxItem = (OptComboBoxItem)_indexFilterIndexComboBox.getSelectedItem();
                 String objectID = null;

           // A null object id marks the sequential scan entry, which matches strategies that use
           // no index.
           if (indexComboBoxItem.getObjID() == null) {
               objectID = "IS NULL";
            } else {
               objectID = " = " + indexComboBoxItem.getObjID() + " ";
            }

          _optDataQueryStringBuilder.append("AND ");
          _optDataQueryStringBuilder.append(MessageText.format(" EXISTS " +
                                                              "( SELECT * " +
                                                              "FROM dbo.sa_diagnostic_optorder ixo, " +
                                                              "dbo.sa_diagnostic_optquantifier ixq " +
                                                              "WHERE ixo.quantifier_id = ixq.quantifier_id " +
                                                              "AND    ixq.block_id = js.block_id " +
                                                              "AND    ixo.joinstrategy_id = js.joinstrategy_id " +
                                                              "AND    ixo.logging_session_id = {0} " +
                                                              "AND    ixq.original_table_object_id = {1} " +
                                                              "AND    ixo.index_id {2} )",
                                                              new Object[] {
                                                                      _logSessionId.getText(),
                                                                              indexComboBoxItem.getTableID(),
                                                                              objectID}));
         }
         if (_filterByJoinStrategyChkBox.isSelected()) {
              int nodeID = JOIN_TYPE_INDEXES[_strategyFilterTypeComboBox.getSelectedIndex()];

            // The table condition applies only while the table checkbox is both enabled and
            // ticked. Otherwise {2} and {3} stay empty.
            if (_filterByTableChkBox.isEnabled() &&
                _filterByTableChkBox.isSelected()) {
                strategyComboBoxItem = (OptComboBoxItem)_strategyFilterTableComboBox.
                                       getSelectedItem();
               table =  ", dbo.sa_diagnostic_optquantifier jq ";
                 tableStatement =  MessageText.format("jo1.quantifier_id = jq.quantifier_id " +
                                   "AND jq.original_table_object_id = {0} " +
                                   "AND ",new Object[] { strategyComboBoxItem.getObjID()});
              }

              _optDataQueryStringBuilder.append("AND ");
              _optDataQueryStringBuilder.append(MessageText.format(" EXISTS " +
                                                                   "( SELECT * " +
                                                                   "FROM dbo.sa_diagnostic_optorder jo1, " +
                                                                   "dbo.sa_diagnostic_optorder jo2{2} " +
                                                                   "WHERE {3}jo1.parent_id = jo2.order_id " +
                                                                   "AND jo1.joinstrategy_id = js.joinstrategy_id " +
                                                                   "AND jo2.node_type = {0} " +
                                                                   "AND jo1.logging_session_id = jo2.logging_session_id " +
                                                                   "AND jo1.logging_session_id = {1} ) ",
                                                                   new Object[] { Integer.valueOf(nodeID) , _logSessionId.getText(), table,
                                                                                  tableStatement }));
         }

        if (_filterByBlockChkBox.isSelected()) {
             _optDataQueryStringBuilder.append("AND ");
             // The block id is appended as text, which relies on the combo holding numeric strings
             // from sa_diagnostic_optblock.
             _optDataQueryStringBuilder.append("js.block_id = " +
                                               _optBlockIdComboBox.getSelectedItem());
         }

        if (_resultSetTables[3].getSortedColumn()> 0) {
           updateOptimizationResultSetTable(_resultSetTables[
                                            3].getSortedColumn());
        } else {
           updateOptimizationResultSetTable(1);
        }
        // Once a filter is applied, Reset becomes available.
        _resetOptFilterBtn.setEnabled(true);
    }

	private void resetOptFilterButtonPressed() {

		// disable reset filter button
		_resetOptFilterBtn.setEnabled(false);

		// Restores the unfiltered query for the current query and session, and sorts it the same
		// way as Apply.
		_optDataQueryStringBuilder= new StringBuilder(JOIN_STRATEGY_SQL);
		_optDataQueryStringBuilder.append("WHERE ");
		_optDataQueryStringBuilder.append(
			MessageText.format(
				"js.query_id = {0} and js.logging_session_id = {1} " ,
				new Object[] {
					_queryIdOptLabel.getText(),	
					_logSessionId.getText()
					}));

		// table 3 is the join strategy table
		if(_resultSetTables[3].getSortedColumn() > 0)
			updateOptimizationResultSetTable(_resultSetTables[3].getSortedColumn());
		else
			updateOptimizationResultSetTable(1);

		// With hiding false, the checkboxes are enabled again even if the filtered table came back
		// empty.
		resetOptFilteringPanel(false);
	}


	/**
	 * If the tracing or analysis database is being disconnected, close
	 * the tracing or analysis.
	 */
	void databaseDisconnecting(Database db) {
		
		// If the database being analysed disconnects, the user is offered save and stop-profiling
		// without a cancel choice, then the analysis closes and any tracing connection is
		// disconnected. If only the tracing database disconnects, closeAnalysis(false) forgets it
		// without another disconnect call.
		if(_analysisParams != null && db == _analysisParams.databaseBeingAnalyzed) {
			dealWithOpenAnalysisOrProcedureProfiling(false);
			closeAnalysis(true);
		}
		else if(_tracingDb == db)
			closeAnalysis(false);
	}

	private void showOpenAnalysisDialog() {

		// Lets the user open an analysis file or a tracing database. The dialog fills params and
		// returns a tracing database through dbs[0]. A null dbs[0] means an analysis file, which
		// sets up recommendations, the request log and deadlocks according to its profiling flags.
		// Otherwise the logging session combo is filled from the tracing data. Both paths end with
		// setTimeSpan and updateStatusTab.
		Database[]			dbs= new Database[1];	// dbs[0] is set when a tracing database is opened
		AnalysisParameters	params= new AnalysisParameters();
		SQLQuery			query= null;
		String				loggingSessionId= null;
		ArrayList			timespans= null;

		// make sure a prior analysis or procedure profiling has been closed.
		if(dealWithOpenAnalysisOrProcedureProfilingAndCloseItIfPossible(true) == false)
			return;

		// A false result means the user cancelled, and nothing changes.
		if(OpenAnalysisDialog.showDialog(Support.getViewerSupport().getViewerFrame(), params, dbs) == false)
			return;

		_tracingDb= dbs[0];

		if(_tracingDb == null) {
			_analysisParams= params;

			if(testOnly == false) {
				// close analysis button and menu item
				ModeManager.profileButtons[10].setToolTipText(
						Support.getString("TTIP_CLOSE_ANALYSIS"));
				ModeManager.profileMenuItems[3].setText(
						Support.getString("MENU_CLOSE_ANALYSIS"));
			}

			// show recommendations tab
			if(_analysisParams.databaseApplicationProfiling || _analysisParams.overallDatabaseProfiling) {
				setupRecommendationsPanel(null);
			}

			// analyze statistics
			if(_analysisParams.databaseApplicationProfiling) {
				setupRequestLogPanelAndChart();

				// show deadlock tab
				if(_topTabbedPane.indexOfComponent(_deadlocksPanel) == -1)
					_topTabbedPane.add(Support.getString("TABP_DEADLOCKS"), _deadlocksPanel);
			}

			showOptPanel(false);
			_hasOptData= false;
			
			// Deleting tracing data needs a tracing database, so it is disabled for analysis
			// files.
			_deleteTracingData.setEnabled(false);
		}
		else if (_tracingDb != null) {

			// The listener is detached while the combo is refilled, so adding items does not run
			// the session-change reset.
			_loggingSessionCombo.removeItemListener(this);
			_loggingSessionCombo.removeAllItems();

			try {

				query= _tracingDb.createQuery();
				query.open(
						"SELECT MIN(start_time) AS session_start_time, MAX(start_time) AS session_end_time, COUNT(*) AS number_of_requests, " +
						"logging_session_id " +
						"FROM dbo.sa_diagnostic_request " +
						"GROUP BY logging_session_id " +
						"ORDER BY logging_session_id");

				// The first session's values go straight into the status labels, because the
				// selection change that would normally set them happens with the listener
				// detached.
				query.next();

				_logSessionStartLabel.setText(query.getString(1));
				_logSessionEndLabel.setText(query.getString(2));
				_numRequestsLabel.setText(query.getString(3));				
				
				if(_numRequests > 1000)
					_durationITextF.setText("50");
				else
					_durationITextF.setText("");
				
				loggingSessionId= query.getString(4);

				// Each combo item gets a fresh list of start, end and request count.
				// itemStateChanged reads positions 0 to 2.
				timespans= new ArrayList();
				_loggingSessionCombo.addItem(new SQLAnyTextUserData(loggingSessionId, timespans));

				timespans.add(_logSessionStartLabel.getText());	//add start_log info to array
				timespans.add(_logSessionEndLabel.getText());	//add end_log info to array
				timespans.add(_numRequestsLabel.getText());	//add number of requests to array

				while (query.next()) {

					timespans= new ArrayList();	//empty array list
					timespans.add(query.getString(1));	//get start_log info
					timespans.add(query.getString(2));	//get end_log info
					timespans.add(query.getString(3));	//get number of requests

					loggingSessionId= query.getString(4);					
					_loggingSessionCombo.addItem(new SQLAnyTextUserData(loggingSessionId, timespans));
				}

			
				if (_loggingSessionCombo.getItemCount() > 0)	{ 
					_deleteTracingData.setEnabled(true);
				}

			}
			catch(SAException saE) {
				Support.showSAException(saE, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
				_tracingDb= null;
			}
			finally {
				query.close();
			}

			// _tracingDb is set to null above when the query fails. The open is then abandoned
			// before any tabs are added.
			if(_tracingDb == null) {		// protect against exception case
				Support.disconnect(Support.getViewerSupport().getViewerFrame(), _tracingDb, false);
				return;
			}

			// Re-attached only after the combo is complete.
			_loggingSessionCombo.addItemListener(this);

			// analyze statistics
			setupRequestLogPanelAndChart();

			// show deadlock tab
			if(_topTabbedPane.indexOfComponent(_deadlocksPanel) == -1)
				_topTabbedPane.add(Support.getString("TABP_DEADLOCKS"), _deadlocksPanel);	
			
			
			//setup join strategy panel
			setupOptimizationPanel();

			if(testOnly == false) {
				ModeManager.profileButtons[10].setToolTipText(
						Support.getString("TTIP_CLOSE_TRACING"));
				ModeManager.profileMenuItems[3].setText(
						Support.getString("MENU_CLOSE_TRACING"));
			}
		}

		// create Time Span string from values.
		setTimeSpan();
		
		// update status tab
		updateStatusTab();
	}

	private void closeTracingDatabaseConnection() {
		
		if(_tracingDb != null) {
			Support.disconnect(Support.getViewerSupport().getViewerFrame(), _tracingDb, false);
			_tracingDb= null;
		}
	}
	
	/**
	 * Resets every request log view and disconnects or forgets the open source. It closes the
	 * summary, details and blocks queries, collapses the filter panels, disconnects the analysis
	 * database, clears the capture times, and removes the recommendations, request log, statistics
	 * and deadlocks tabs. closingOldStyleTracing true disconnects the tracing database; false only
	 * sets the field to null.
	 */
	private void closeAnalysis(boolean closingOldStyleTracing) {
		
		// The combo is emptied with its listener detached, so no session-change reset runs on a
		// closing view.
		_loggingSessionCombo.removeItemListener(this);
		_loggingSessionCombo.removeAllItems();
		_loggingSessionCombo.addItemListener(this);

		if(_query[0] != null) {
			_query[0].close();
			_query[0]= null;
		}
		if(_query[1] != null) {
			_query[1].close();
			_query[1]= null;
		}
		if(_query[2] != null) {
			_query[2].close();
			_query[2]= null;
		}
		_resultSetTables[0].clearSortIndicator();
		_resultSetTables[1].clearSortIndicator();
		_resultSetTables[2].clearSortIndicator();

		_collapsiblePanels[0].setExpanded(false);
		_collapsiblePanels[2].setExpanded(false);
		// The details filter panel is expanded when the last session had more than 1000 requests.
		if(_numRequests > 1000)
			_collapsiblePanels[1].setExpanded(true);
		else
			_collapsiblePanels[1].setExpanded(false);

		if(_analysisParams != null && _analysisParams.analysisDatabase != null)
			Support.disconnect(Support.getViewerSupport().getViewerFrame(), _analysisParams.analysisDatabase, false);
		_analysisParams= null;
		
		_captureStartTime= null;
		_captureEndTime= null;
		
		if(closingOldStyleTracing)
			closeTracingDatabaseConnection();
		else
			_tracingDb= null;
		
		if(testOnly == false) {
			ModeManager.profileButtons[10].setToolTipText(
					Support.getString("TTIP_CLOSE_ANALYSIS"));
			ModeManager.profileMenuItems[3].setText(
					Support.getString("MENU_CLOSE_ANALYSIS"));
		}

		// Both tab listeners are detached while tabs are removed, so that removing a selected tab
		// does not start lazy loading.
		_topTabbedPane.removeChangeListener(this);
		_requestsTabbedPane.removeChangeListener(this);

		_applySummaryFilterBtn.setEnabled(false);
		_resetSummaryFilterBtn.setEnabled(false);
		_applyDetailsFilterBtn.setEnabled(false);
		_resetDetailsFilterBtn.setEnabled(false);

		removeRecommendationsPanel();

		if(_topTabbedPane.indexOfComponent(_requestsPanel) != -1)
			_topTabbedPane.remove(_requestsPanel);

		if(_topTabbedPane.indexOfComponent(_statisticsPanel) != -1) {
			_topTabbedPane.remove(_statisticsPanel);
			_statisticsLegendTable.clear();
			_statisticsChart.clear();
		}

		// remove deadlocks tab
		if(_topTabbedPane.indexOfComponent(_deadlocksPanel) != -1) {
			_topTabbedPane.remove(_deadlocksPanel);
			_dlPanel.clear();
		}
		_topTabbedPane.addChangeListener(this);
		_requestsTabbedPane.addChangeListener(this);

		// update status tab
		updateStatusTab();
	}

	/**
	 * Removes the recommendations tab and empties its table when the tab is present. Listeners are
	 * detached while clearing so that the emptied selection does not update the details items, and
	 * are then attached again for the next load.
	 */
	private void removeRecommendationsPanel() {

		if(_topTabbedPane.indexOfComponent(_recommendationsPanel) != -1) {
			_topTabbedPane.remove(_recommendationsPanel);
			_recommendationsTable.removeMouseListener(this);
			_recommendationsTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
			_recommendationsTable.removeFocusListener(this);
			_recommendationsTable.removeListSelectionListener(this);
			_recommendationsTable.clear();
			_recommendationsTable.addMouseListener(this);
			_recommendationsTable.registerKeyboardAction(
					this, "ENTER_KEY_RELEASE", KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
					JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
			_recommendationsTable.addFocusListener(this);
			_recommendationsTable.addListSelectionListener(this);
		}
	}

	/**
	 * Saves modified recommendations, asking first if requested, and returns false only when the
	 * user cancels or a save fails while cancelling is allowed. For example, with askFirst true
	 * and includeCancel false, answering No skips the save, returns true and leaves
	 * _recommendationModified set.
	 */
	private boolean saveAnalysis(boolean askFirst, boolean includeCancel) {

		// With askFirst false, the save happens without a prompt.
		boolean	save= true;	// default when askFirst is false

		if(_recommendationModified) {

			if(askFirst) {
				int		button;

				if(includeCancel)
					button= Support.showQuestionYesNoCancel(Support.getString("PROF_QUES_SAVE_ANALYSIS"));
				else
					button= Support.showQuestionYesNo(Support.getString("PROF_QUES_SAVE_ANALYSIS"));

				// 0 = yes, 1 = no, 2 = cancel
				if(button == 0)
					save= true;
				else if(button == 1)
					save= false;
				else if(button == 2)
					return false;
			}

			if(save) {
				// A failed save without a cancel option still returns true, so the caller carries
				// on.
				if(saveRecommendations() == true)
					_recommendationModified= false;
				else if(includeCancel)
					return false;
			}
		}

		return true;
	}

	/**
	 * Deletes the analysis file and its database after confirmation. The file names and database
	 * are copied to locals first, because closeAnalysis sets _analysisParams to null.
	 */
	private void deleteAnalysis() {

		String					analysisFilename= _analysisParams.analysisFilename;
		Database				analysisDatabase= _analysisParams.analysisDatabase;
		String					analysisDatabaseFilename= _analysisParams.analysisDatabaseFilename;

		if(Support.showQuestionYesNo(Support.getString("PROF_QUES_DELETE_ANALYSIS")) == 0) {

			// close and delete analysis representation database
			closeAnalysis(true);
			new File(analysisFilename).delete();

			if(analysisDatabase != null) {
				Support.disconnect(Support.getViewerSupport().getViewerFrame(), analysisDatabase, false);
				new File(analysisDatabaseFilename).delete();
			}
		}
	}

	/**
	 * Writes all recommendations, or only the selected rows, to a UTF-8 text file chosen by the
	 * user, and returns false on cancel or write failure. The prompt repeats until the user picks
	 * a new file or confirms replacing an existing one. Answering No asks again and Cancel stops.
	 */
	boolean saveRecommendationToFile(boolean forSelectedRowsOnly) {
		
    	String				filename= null;
    	boolean				next= false;
    	File				file= null;
    	FileOutputStream	fOut= null;
    	PrintWriter         writer = null;
    	ProfilingRecommendation	data= null;
    	int[]				rows= null;
        int					index= -1;
        boolean				success = true;

       	// prompt for filename
    	while(next == false) {

    		filename= Support.browseForNewFile(Support.getViewerSupport().getViewerFrame(),
    				LAST_DIRECTORY, 16L);

    		// A null file name means the browse dialog was cancelled.
    		if(filename == null)
    			return false;
    		else
    			LAST_DIRECTORY= SQLAnyUtils.getDirectoryFromPath(filename);

    		if(new File(filename).exists()) {
    			index= Support.showQuestionYesNoCancel(
    					Support.getViewerSupport().getViewerFrame(),
    					MessageText.format(Support.getString("QUES_FILE_EXISTS_REPLACE"), new Object[] {filename}).toString(),
    					1);

    			// 0 = yes, 2 = cancel
    			if(index == 2)
    				return false;
    			else if(index == 0)
    				next = true;
    		}
    		else
    			next = true;
    	}

    	// create and overwrite old file (if it exists) with new file
    	file= new File(filename);
    	
    	// An existing file is deleted and created again before writing.
    	if(file.exists()) {
    		try {
    			file.delete();
    			file.createNewFile();
    		}
    		catch(IOException ioE) {
    			Support.showDetailsError(Support.getViewerSupport().getViewerFrame(), ioE, Support.getString("RECOMMENDATION_SAVE_ERRM"));
    			return false;
    		}
    	}

    	// write the file in UTF-8
        try{
        	fOut= new FileOutputStream(file);
        	writer= new PrintWriter(new OutputStreamWriter(fOut, "UTF-8"));
        	
        	if(forSelectedRowsOnly == false) {
        		
        		// print all recommendations
        		
				// print top header title of file contents
				writer.println("--------------------------------------------------------------------------------");
				// The singular header is used for zero or one row, the plural for more.
				if(_recommendationsTable.getRowCount() < 2)
					writer.println(Support.getString("PROF_LABC_ANALYSIS_REC"));
				else	
					writer.println(Support.getString("PROF_LABC_ANALYSIS_RECS"));
				writer.println("--------------------------------------------------------------------------------");
				
				// print connection information to identify recommendation
				if(_analysisParams != null) {
					writer.println(Support.getString("PROF_LABC_DB_NAME") + " " + _analysisParams.databaseBeingAnalyzed.getName());
					writer.println(Support.getString("PROF_LABC_DB_FILE_NAME") + " " + _analysisParams.databaseBeingAnalyzed.getFileName());
					writer.println("--------------------------------------------------------------------------------");
				}
				
	        	writer.println("");

	    		for(int i= 0; i < _recommendationsTable.getRowCount(); ++i) {
	    			
	    			data= (ProfilingRecommendation)_recommendationsTable.getUserDataAt(i, 1);

	    			writer.println(Support.getString("PROF_LABL_REC_NUM") + " " + data.index);
		        	writer.println("");

	    			// Any type other than "INFO" is written with the warning caption.
	    			if(data.type.equals("INFO"))
	    				writer.println(Support.getString("PROF_LABC_INFO") + " " + data.subject);
	    			else
	    				writer.println(Support.getString("PROF_LABC_WARN") + " " + data.subject);

		        	writer.println("");
	                // Newlines in the description become spaces, so the description stays on the
	                // lines that printlnSplit produces from its '~' separators.
	                printlnSplit(writer, data.description.replace('\n', ' '));
		        	writer.println("");

		        	writer.println("--------------------------------------------------------------------------------");
	                printlnSplit(writer, data.script);
		        	writer.println("");
		        	writer.println("--------------------------------------------------------------------------------");
		        	writer.println("");
	    		}
        		
        	}
        	else {
        		
        		rows= _recommendationsTable.getSelectedRows();
        		
	    		if(rows.length > 0) {
            		
					// print top header title of file contents
					writer.println("--------------------------------------------------------------------------------");
					writer.println(Support.getString("PROF_LABC_ANALYSIS_REC"));
					writer.println("--------------------------------------------------------------------------------");
					
					// print connection information to identify recommendation
					if(_analysisParams != null) {
						writer.println(Support.getString("PROF_LABC_DB_NAME") + " " + _analysisParams.databaseBeingAnalyzed.getName());
						writer.println(Support.getString("PROF_LABC_DB_FILE_NAME") + " " + _analysisParams.databaseBeingAnalyzed.getFileName());
						writer.println("--------------------------------------------------------------------------------");
					}
					
		        	writer.println("");
					
        			for(int i= 0; i < rows.length; ++i) {
	    	    			
    	    			data= (ProfilingRecommendation)_recommendationsTable.getUserDataAt(rows[i], 1);

    	    			writer.println(Support.getString("PROF_LABL_REC_NUM") + " " + data.index);
    		        	writer.println("");

    	    			if(data.type.equals("INFO"))
    	    				writer.println(Support.getString("PROF_LABC_INFO") + " " + data.subject);
    	    			else
    	    				writer.println(Support.getString("PROF_LABC_WARN") + " " + data.subject);

    		        	writer.println("");
    	                printlnSplit(writer, data.description.replace('\n', ' '));
    		        	writer.println("");

    		        	writer.println("--------------------------------------------------------------------------------");
    	                printlnSplit(writer, data.script);
    		        	writer.println("");
    		        	writer.println("--------------------------------------------------------------------------------");
    		        	writer.println("");
        			}
	    		}
        	}
        }
        catch(IOException e){
			Support.showDetailsError(Support.getViewerSupport().getViewerFrame(), e, Support.getString("RECOMMENDATION_SAVE_ERRM"));
			success= false;
        }
        finally {
        	// The writer is closed before the stream. A failure to close the stream does not
        	// change the result.
        	if(writer != null)
        		writer.close();
        	try {
        		if(fOut != null)
        			fOut.close();
			}
        	catch(IOException e) {
        		// ignore failure to close the file
        	}
        }

		return success;
	}
	
	/**
	 * Prints the given string by tokenizing on ~ and using println.
	 */
	private void printlnSplit(PrintWriter writer, String str) throws IOException {
		
		// Prints each '~'-separated part on its own line and flushes. For example, "CREATE INDEX
		// i~ON t(c)" prints two lines.
		String[]	strings;
		
        strings= str.split(String.valueOf('~'));
        		
        for(int i=0; i < strings.length; ++i)
        	writer.println(strings[i]);
        
        writer.flush();
	}

	private void openRecommendation() {
		
		// Opens the recommendation dialog on the table, but only when a row is selected.
		if(_recommendationsTable.getSelectedRow() >= 0)
			RecommendationDialog.showDialog(Support.getViewerSupport().getViewerFrame(), this, _recommendationsTable);
	}
	
	/**
	 * Selects and scrolls to one recommendation row with the mouse, focus, key and selection
	 * listeners detached, so that the programmatic selection does not update the viewer's selected
	 * items.
	 */
	void selectRecommendation(int row) {
		
		_recommendationsTable.removeMouseListener(this);
		_recommendationsTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
		_recommendationsTable.removeFocusListener(this);
		_recommendationsTable.removeListSelectionListener(this);
		_recommendationsTable.getSelectionModel().setSelectionInterval(row, row);
		_recommendationsTable.scrollRectToVisible(_recommendationsTable.getCellRect(row, 0, true));
		_recommendationsTable.addMouseListener(this);
		_recommendationsTable.registerKeyboardAction(
				this, "ENTER_KEY_RELEASE", KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		_recommendationsTable.addFocusListener(this);
		_recommendationsTable.addListSelectionListener(this);
	}
	
	/**
	 * Removes the selected recommendations, marks the analysis modified, and returns whether any
	 * rows remain. Rows are removed from the highest index down, so earlier indexes stay valid:
	 * for selected rows 1 and 3, row 3 goes first and then row 1.
	 */
	boolean deleteRecommendation() {
		
		int[]					rows= _recommendationsTable.getSelectedRows();
		int						i;
	
		if(rows.length > 0) {
				
			_recommendationsTable.removeMouseListener(this);
			_recommendationsTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
			_recommendationsTable.removeFocusListener(this);
			_recommendationsTable.removeListSelectionListener(this);
						
			for(i=rows.length-1; i >= 0; --i)
				_recommendationsTable.removeRow(rows[i]);
			
			if(_recommendationsTable.getRowCount() > 0) {
				
				// The first remaining row is selected so that the next action has a target.
				_recommendationsTable.setRowSelectionInterval(0, 0);
			}
			
			_recommendationModified= true;

			_recommendationsTable.addMouseListener(this);
			_recommendationsTable.registerKeyboardAction(
						this, "ENTER_KEY_RELEASE", KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
						JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
			_recommendationsTable.addFocusListener(this);
			_recommendationsTable.addListSelectionListener(this);
		}
		
		return (_recommendationsTable.getRowCount() > 0);
	}

    /**
     * Update the UI to display the details page with the values appropriate
     * for the selected statement on the Summary page.
     */
    private void showDetailsForSummary() {
        // Set to details tab.
        _requestsTabbedPane.removeChangeListener(this);
        // Opens the details tab filtered on the selected summary row's signature, read from
        // summary column 5 as a Long and narrowed to int. The other details fields are cleared and
        // the window is reset to the capture span, with listeners detached so that no Apply-state
        // updates run midway. applyDetailsFilterButtonPressed then runs the query.
        _requestsTabbedPane.setSelectedIndex(1);
        _requestsTabbedPane.addChangeListener(this);
        // Set statement contains
        _detailsStmtContTextF.getDocument().removeDocumentListener(this);
        _detailsStmtContTextF.setText("");
        _detailsStmtContTextF.getDocument().addDocumentListener(this);
        // Set signature
        _signatureITextF.getDocument().removeDocumentListener(this);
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
        if (_captureStartTime != null && _captureEndTime != null) {
            _detailsStartJSpin.removeChangeListener(this);
            _detailsEndJSpin.removeChangeListener(this);
            _detailsStartJSpin.setValue(_captureStartTime);
            _detailsEndJSpin.setValue(_captureEndTime);
            _detailsStartJSpin.addChangeListener(this);
            _detailsEndJSpin.addChangeListener(this);
        }
        applyDetailsFilterButtonPressed();
        _collapsiblePanels[1].setExpanded(true);
    }

    /**
     * Update the UI to display the blocks page filtered on the connection
     * selected in the blocks summary table.
     */
    private void showConnectionBlocked() {
        // Set to blocks details tab.
        _requestsTabbedPane.removeChangeListener(this);
        // Opens the blocks tab filtered on the selected details row's connection (details column
        // 3) as the waiting connection. The other block filters are cleared before the query runs.
        _requestsTabbedPane.setSelectedIndex(2);
        _requestsTabbedPane.addChangeListener(this);
        // Set statement contains
        _blockStmtContTextF.getDocument().removeDocumentListener(this);
        _blockStmtContTextF.setText("");
        _blockStmtContTextF.getDocument().addDocumentListener(this);
        // Set the waiter connection number.
        _blockConnNumberITextF.getDocument().removeDocumentListener(this);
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
        // Opens the blocks tab filtered on the selected details row's connection as the blocker.
        // Only the blocked-by filter is set before the query runs.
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
        // Zoom out halves the x spacing and zoom in doubles it, and the label frequency is 135
        // divided by the spacing. Example: from 26, zoom out gives 13 (frequency 10), then 6 (22),
        // then 3 (45), where Zoom Out disables because 3/2 is not above 1. Zoom in from 3 gives 6,
        // 12 and then 24, where Zoom In disables because 48 is not below 26.
        int x = _statisticsChart.getXSpacing();
        int fc = 0;

        if (zoomin) {
            x = x * 2;
            if (x <= 26) {
                _statisticsChart.setXSpacing(x);
                fc = 135 / x;
                _statisticsChart.setXLabelDrawFrequency(fc);
                // May be able to continue zooming in.
                _zoomInBtn.setEnabled((x * 2 < 26));
                _zoomOutBtn.setEnabled(true);
            } else {
                // Doubling past 26 clamps to the widest spacing and its default frequency of 5.
                _statisticsChart.setXSpacing(26);
                _statisticsChart.setXLabelDrawFrequency(5);
                // No longer able to zoom in.
                _zoomOutBtn.setEnabled(true);
                _zoomInBtn.setEnabled(false);
            }
        } else {
            x = x / 2;
            if (x >= 1) {
                _statisticsChart.setXSpacing(x);
                fc = 135 / x;
                _statisticsChart.setXLabelDrawFrequency(fc);
                // May be able to continue zooming out.
                _zoomInBtn.setEnabled(true);
                _zoomOutBtn.setEnabled((x / 2 > 1));
            } else {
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
        // Points the details and blocks filters at the time range currently visible in the chart
        // and runs the details query. The range comes from the chart's plotted x indexes, looked
        // up in xSeries. Times that Timestamp.valueOf cannot parse leave the spinners unchanged.
        String startTimeStr = null;
        String endTimeStr = null;

        // Get the start and end values from the charts
        if (_seriesData.xSeries != null && _seriesData.xSeries.size() > 1) {
            int[] indexes = _statisticsChart.getXIndexRangeCurrentlyPlotted();
            if (indexes != null && indexes.length > 1) {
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
        // Tab listeners are detached so that switching tabs here does not start the lazy loaders.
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
        applyDetailsFilterButtonPressed();
        // Close the blocks details view, this will be queried 
        // when the "Apply Filter" button is pressed.
        if (_query[2] != null) {
            _query[2].close();
            _query[2] = null;
        }

        _applyBlocksFilterBtn.setEnabled(false);
        _resetBlocksFilterBtn.setEnabled(true);
    }

    /**
     * Process the initial Analysis Parameters
     * @param ap the analysis parameters
     */
    void processAnalysisParameters(AnalysisParameters ap) {
        // Takes the wizard's parameters as the open analysis. For application or overall profiling
        // it writes the General section of the profile file, offers the recommendation choices and
        // sets up the tabs. For procedure profiling it selects that database's profiling results.
        // It ends by refreshing the procedure profiling table.
        Profile profile = new Profile();
        _analysisParams = ap;
        // Get analysis parameters and save to file.
        if (_analysisParams.databaseApplicationProfiling || _analysisParams.overallDatabaseProfiling) {
            try {
                profile.open(_analysisParams.analysisFilename);
                profile.addValue("General", "Description", _analysisParams.description);
                profile.addValue("General", "AnalysisDatabaseFileName", _analysisParams.analysisDatabaseFilename);
                profile.addValue("General", "DatabaseName", _analysisParams.databaseBeingAnalyzed.getName());
                profile.addValue("General", "DatabaseApplicationProfiling",
                        Boolean.valueOf(_analysisParams.databaseApplicationProfiling).toString());
                if (_analysisParams.databaseApplicationProfiling) {
                    profile.addValue("General", "DatabaseApplicationProfilingLevel",
                            String.valueOf(_analysisParams.databaseApplicationProfilingLevel));
                }
                profile.addValue("General", "OverallDatabaseProfiling",
                        Boolean.valueOf(_analysisParams.overallDatabaseProfiling).toString());
                // A profile write failure shows an error and returns before any tab is set up.
                profile.save();
            } catch (IOException ex) {
                Support.showError(Support.getString("ERRM_PROFILE_FILE_ERROR"));
                return;
            } finally {
                profile.close();
            }
            // Get the user's analysis recommendation selections.
            if ((_analysisParams.databaseApplicationProfiling || _analysisParams.overallDatabaseProfiling) && CreateAnalysisRecommendationsDialog
                    .showDialog(Support.getViewerSupport().getViewerFrame(), _analysisParams, null, null, null)) {
                setupRecommendationsPanel(null);
            }
            setTimeSpan();
            updateStatusTab();
            if (_analysisParams.databaseApplicationProfiling) {
                setupRequestLogPanelAndChart();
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
                // With only procedure profiling chosen there is nothing to analyse, so the
                // analysis closes and the profiling results stay.
                closeAnalysis(false);
            }
        }
        refreshProcedureProfilingDatabasesTable();
    }

    /**
     * Selects the database's tree node under its server and switches the details area to the
     * profiling results tab.
     */
    private void goToDatabaseProfilingTab(Database db) {
        ServerBO sbo = null;
        DatabaseBO dbo = null;

        // Go to the Database Profiling Tab.
        sbo = Support.getProviderBO().findServerBO(db.getServer().getName());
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
        // Loads deadlock snapshots into the deadlocks panel, once. The query runs only while
        // _dlPanel._dlc is null, so the result stays until the panel is cleared. For each row it
        // builds the locked table's "owner"."table" name and a primary key description such as
        // id='7';region='EU', read from the database being analysed.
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
            db = _analysisParams.analysisDatabase;
        }
        // With a tracing database, only the selected logging session's deadlocks are listed.
        if (_tracingDb != null) {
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

        if (loggingSessionId != null) {
            queryStr.append(MessageText.format("WHERE d.logging_session_id = {0} ", new Object[] { loggingSessionId }));
        }
        queryStr.append("ORDER BY d.snapshot_id");
        // Query and get the deadlock info.
        if (_dlPanel._dlc == null) {
            try {
                deadlocksQuery = db.createQuery();
                deadlocksQuery.open(queryStr.toString());
                rows = new ArrayList<>();
                while (deadlocksQuery.next()) {
                    tableNameBuff.setLength(0);
                    pkeyBuff.setLength(0);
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
                    boolean victim = deadlocksQuery.getBoolean(9);
                    int rollback_operation_count = deadlocksQuery.getInt(10);
                    tableStr = deadlocksQuery.getString(11);
                    ownerStr = deadlocksQuery.getString(12);
                    if (tableStr != null && ownerStr != null) {
                        // The labelled block lets the primary key lookup stop early while still
                        // adding the row below.
                        these: {
                            tableNameBuff.append('\"').append(ownerStr).append('\"').append('.').append('\"')
                                    .append(tableStr).append('\"');
                            // If analysisParms not initialized yet, skip this.
                            if (_analysisParams == null) {
                                pkeyBuff.append(Support.getString("PROF_LABC_PKEY_UNKNOWN"));
                                break these;
                            }
                            try {
                                // Create a pkey string with the pkey name and value.
                                rowQuery = _analysisParams.databaseBeingAnalyzed.createQuery();
                                // Reads the locked row by its rowid from the database being
                                // analysed, not from the tracing or analysis database.
                                rowQuery.open("SELECT * " + MessageText.format("from {0} a " + "WHERE rowid( a ) = ", new Object[] {
                                        tableNameBuff.toString()
                                })
                                        + rowID);
                                // Get the row data.
                                if (rowQuery.next()) {
                                    try {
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
                                            // The trailing ';' is dropped only when at least one
                                            // key column was appended.
                                            pkeyBuff.setLength(pkeyBuff.length() - 1);
                                        }
                                    } catch (SQLException ex1) {
                                        // Set the pkeystr to unknown since something went wrong.
                                        pkeyBuff.setLength(0);
                                        pkeyBuff.append(Support.getString("PROF_LABC_PKEY_UNKNOWN"));
                                        break these;
                                    } finally {
                                        try {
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
                                rowQuery.close();
                            }
                        }
                    }
                    rows.add(new DeadlockedConnection(snapshotId, snapshotAt, victimConnNum, user, stmt, tableOID, rowID,
                            tableOwner, victim, tableNameBuff.toString(), pkeyBuff.toString(), rollback_operation_count));
                }
                // Load the deadlocks panel with the deadlocks found.
                _dlPanel.load((DeadlockedConnection[]) rows.toArray(new DeadlockedConnection[rows.size()]));
            } catch (SAException ex3) {
                if (_tracingDb == null) {
                    Support.handleSAException(ex3, Support.getString("DEADLOCK_ERRM_INFO_FAILED"));
                } else {
                    Support.showError(Support.getString("ERRM_PROFILE_FILE_READ_ERROR"));
                }
            } finally {
                deadlocksQuery.close();
            }
        }
    }

	/**
	 * Resets the statistics cache flag, selects the summary sub-tab without firing the lazy
	 * loader, and adds the request log and statistics tabs if they are missing. Nothing is added
	 * when neither source has a database.
	 */
	private void setupRequestLogPanelAndChart()
    {
	    Database db = null;

	    _mustRefreshStatisticsData = true;
	    if ((_analysisParams != null) && (_analysisParams.analysisDatabase != null))
	    {
	        db = _analysisParams.analysisDatabase;
	    }
	    if (_tracingDb != null)
	        db = _tracingDb;
	    if (db != null)
	    {
	       _requestsTabbedPane.removeChangeListener(this);
	        _requestsTabbedPane.setSelectedIndex(0);
	        _requestsTabbedPane.addChangeListener(this);
	
	        if (_topTabbedPane.indexOfComponent(_requestsPanel) == -1)
	            _topTabbedPane.add(Support.getString("TABP_DATABASE_TRACING_DATA"), _requestsPanel);
		    
	        if (_topTabbedPane.indexOfComponent(_statisticsPanel) == -1)
	            _topTabbedPane.add(Support.getString("TABP_STATISTICS"), _statisticsPanel);
	    }
    }

    private void setTimeSpan()
	{
		// Reads the earliest start and latest finish of the captured requests into the capture
		// fields, then moves all six filter spinners to them with their listeners detached.
		// Date-as-string return is switched off around the query so getTimestamp returns
		// timestamps, and switched back on afterwards. Failures of either option change are
		// ignored.
		Database db = null;
		SQLQuery query = null;
		String lsId = null;
		StringBuilder buf = new StringBuilder();

	    if ((_analysisParams != null) && (_analysisParams.analysisDatabase != null))
	        db = _analysisParams.analysisDatabase;
	    if (_tracingDb != null)
	    {
	        db = _tracingDb;
	        lsId = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
	    }
	    if (db != null)
	    {
	        // fetch date/time values as timestamps instead of strings while querying
	        try
	        {
	            db.execute("SET TEMPORARY OPTION \"Return_date_time_as_string\" = 'OFF'");
	        }
	        catch(SAException e)
	        {
	        }
	
	        try
	        {
				query = db.createQuery();
				buf.append("SELECT MIN( start_time ), MAX( finish_time ) FROM dbo.sa_diagnostic_request r ");
				if (lsId != null)
					buf.append( MessageText.format("WHERE ( r.logging_session_id = {0} ) ", new Object[] {lsId}) );
				
	            query.open(buf.toString());
	            // The query returns one aggregate row. If it is empty, the capture times keep
	            // their previous values.
	            while (query.next())
	            {
                	_captureStartTime = query.getTimestamp(1);
                	_captureEndTime = query.getTimestamp(2);
	            }
	            query.close();
	        }
	        catch(SAException e)
	        {
	            Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
	        }
	        finally
	        {
	            query.close();
	        }
	
	        try
	        {
            	db.execute("SET TEMPORARY OPTION \"Return_date_time_as_string\" = 'ON'");
	        }
	        catch(SAException e)
	        {
	        }
	    }

	    // The spinners move only when both capture times are known.
	    if ((_captureStartTime != null) && (_captureEndTime != null))
	    {
	        // update the spinners without triggering their change handlers
	        _summaryStartJSpin.removeChangeListener(this);
	        _summaryEndJSpin.removeChangeListener(this);
	
	        _detailsStartJSpin.removeChangeListener(this);
	        _detailsEndJSpin.removeChangeListener(this);
	
	        _blocksStartJSpin.removeChangeListener(this);
	        _blocksEndJSpin.removeChangeListener(this);
	
	        _summaryStartJSpin.setValue(_captureStartTime);
	        _summaryEndJSpin.setValue(_captureEndTime);
	
	        _detailsStartJSpin.setValue(_captureStartTime);
	        _detailsEndJSpin.setValue(_captureEndTime);
	
	        _blocksStartJSpin.setValue(_captureStartTime);
	        _blocksEndJSpin.setValue(_captureEndTime);
	
	        _summaryStartJSpin.addChangeListener(this);
	        _summaryEndJSpin.addChangeListener(this);
	
	        _detailsStartJSpin.addChangeListener(this);
	        _detailsEndJSpin.addChangeListener(this);
	
	        _blocksStartJSpin.addChangeListener(this);
	        _blocksEndJSpin.addChangeListener(this);
	    }
    }

    private void getStatisticsData()
    {
        // Fills the server statistics, database statistics and connections lists that the
        // add-statistic dialog offers. It queries the current source with date-as-string switched
        // off and then back on. The three lists are cleared first, so a failed query leaves them
        // partly filled or empty.
        Database    db = null;
        SQLQuery    query = null;
        String      lsId = null;
        StringBuilder buf = new StringBuilder();

        if ((_analysisParams != null) && (_analysisParams.analysisDatabase != null))
            db = _analysisParams.analysisDatabase;
        if (_tracingDb != null)
        {
            db = _tracingDb;
            lsId = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
        }
        if (db != null)
        {
            // fetch date/time values as timestamps instead of strings while querying
            try
            {
                db.execute("SET TEMPORARY OPTION \"Return_date_time_as_string\" = 'OFF'");
            }
            catch(SAException e)
            {
            }
            _serverStats.clear();
            _databaseStats.clear();
            _connections.clear();
            Support.getViewerSupport().startWait();
            try
            {
                buf.setLength(0);
                if (lsId != null)
                {
                    buf.append("AND ");
                    buf.append( MessageText.format("( A.logging_session_id = {0} ) ", new Object[] {lsId}) );
                }
                query = db.createQuery();
                query.open( MessageText.format("select row_num, property_name( row_num ) as prop, property_description( row_num ) " +
                     " from " +
                     " sa_rowgenerator(0,500) " +
                     " where property( row_num ) is not null " +
                     " and property_is_numeric( row_num ) = 1 " +
                     " order by row_num"
                     , new Object[] { buf.toString() }));
                while (query.next())
                {
                    _serverStats.add(new ProfilingStatistic("0", query.getString(1), query.getString(2), query.getString(3)));
                }
                query.close();

                buf.setLength(0);
                if (lsId != null)
                {
                    buf.append("AND ");
                    buf.append( MessageText.format("( A.logging_session_id = {0} ) ", new Object[] {lsId}) );
                }
                query = db.createQuery();
                query.open( MessageText.format(
                     "select row_num, property_name( row_num ) as prop, property_description( row_num ), NULL as connection_number, 1 as \"type\" \t\t\t\t\t from  sa_rowgenerator(0,500)  \t\t\t\t\t where db_property( row_num ) is not null  \t\t\t\t\t and property_is_numeric( row_num ) = 1                      and row_num not in (property_number( 'FileSize' ), property_number( 'DBFileFragments' ), property_number( 'FreePages' )) " +
                     "union all " +
                     "select row_num, property_name( row_num ) || ' (' || F.file_name || ')'as prop, property_description( row_num ), F.file_id, 4 \t\t\t\t\t from  sa_rowgenerator(0,500),                      sys.sysfile F  \t\t\t\t\t where db_property( row_num ) is not null  \t\t\t\t\t and property_is_numeric( row_num ) = 1                      and row_num in (property_number( 'FileSize' ), property_number( 'DBFileFragments' ), property_number( 'FreePages' )) " +
                     "union all " +
                     "select row_num, property_name( row_num ) || ' (temporary file)' as prop, property_description( row_num ), 15, 4 \t\t\t\t\t from  sa_rowgenerator(0,500),                      sys.sysfile F  \t\t\t\t\t where db_property( row_num ) is not null  \t\t\t\t\t and property_is_numeric( row_num ) = 1                      and row_num in (property_number( 'FileSize' ), property_number( 'DBFileFragments' ), property_number( 'FreePages' )) " +
                     "order by 1 "
                     , new Object[] { buf.toString() }));
                while (query.next())
                {
                    // Type "1" rows are plain database properties. Other rows are per-file
                    // properties and also carry the file id or fixed number as their connection
                    // number.
                    if (query.getString(5).equals("1"))
                        _databaseStats.add(new ProfilingStatistic("1", query.getString(1), query.getString(2), query.getString(3)));
                    else
                        _databaseStats.add(new ProfilingStatistic("4", query.getString(1), query.getString(2), query.getString(3), query.getString(4)));
                }
                query.close();

                buf.setLength(0);
                if (lsId != null)
                {
                    buf.append("AND ");
                    buf.append( MessageText.format("( A.logging_session_id = {0} ) ", new Object[] {lsId}) );
                }
                query = db.createQuery();
                query.open( MessageText.format(
                        "SELECT A.connection_number, B.connection_name, B.user_name, B.appinfo, MIN( A.\"time\" ), MAX( A.\"time\" ) " +
                        "FROM dbo.sa_diagnostic_statistics A, dbo.sa_diagnostic_connection B " +
                        "WHERE A.type = 2 " +
                        "AND A.connection_number = B.connection_number " +
                        "AND A.logging_session_id = B.logging_session_id " +
                        "{0} " +
                        "GROUP BY A.connection_number, B.connection_name, B.user_name, B.appinfo " +
                        "ORDER BY A.connection_number "
                        , new Object[] { buf.toString() }));
                while (query.next())
                {
                	// Each connection keeps its first and last sample times. chartData later uses
                	// them to limit the chart window for connection statistics.
                	_connections.add(new ProfilingConnection(query.getString(1), query.getString(2), query.getString(3), query.getString(4), query.getString(5), query.getString(6)));
                }
                query.close();
            }
            catch(SAException e)
            {
                Support.getViewerSupport().endWait();
                Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
            }
            finally
            {
                query.close();
            }
            Support.getViewerSupport().endWait();
            try
            {
                db.execute("SET TEMPORARY OPTION \"Return_date_time_as_string\" = 'ON'");
            }
            catch(SAException e)
            {
            }
        }
    }

    private void chartData()
    {
        // Charts every statistic listed in the legend. It collects the statistics in row order
        // and, for the first non-server statistic, finds the matching connection whose time window
        // limits the query. It then fills the average, maximum and time-of-maximum columns, hands
        // the series to the chart and copies the chart's colours back into column 0.
        ProfilingConnection stat = null;
        ArrayList<ProfilingStatistic> stats = new ArrayList<ProfilingStatistic>();
        ArrayList<String> legends = new ArrayList<String>();
        SQLAnyTextUserData txt = null;

    	// then chart up the thing

        _statisticsChart.clear();
        int nrows = _statisticsLegendTable.getRowCount();
        for (int i = 0; i < nrows; i++)
        {
            txt = (SQLAnyTextUserData)_statisticsLegendTable.getValueAt( _statisticsLegendTable.convertRowIndexToModel(i), _statisticsLegendTable.getColumnCount() - 1);
            ProfilingStatistic temp = (ProfilingStatistic)txt.getUserData();
            stats.add(temp);
            legends.add(temp.statisticName);
            // Only the first statistic with a non-"0" connection number chooses the connection,
            // and the search stops at its match.
            if ((stat == null) && (!temp.connectionNumber.equals("0")))
            {
            	for (int z = 0; z < _connections.size(); z++)
            	{
            		stat = _connections.get(z);
            		if (stat.equals(temp))
            			break;
            	}
            }
        }

        if (stats.size() > 0)
        {
        	_seriesData = getSeriesData(stat, stats.toArray(new ProfilingStatistic[stats.size()]));
            // Series values are written to legend rows in order, which relies on getSeriesData
            // returning them in legend order through addToSeriesData.
            if (_seriesData.xSeries != null && _seriesData.ySeries.size() > 0)
            {
            	int rowIndex = 0;
            	for ( int i = 0; i < _seriesData.ySeries.size(); i++ )
            	{
           			_statisticsLegendTable.setValueAt( String.valueOf( ChartDetailsPanel.FORMATTER.format( _seriesData.averages.get(i).doubleValue() ) ), _statisticsLegendTable.convertRowIndexToView(rowIndex), 1 );
           			_statisticsLegendTable.setValueAt( String.valueOf( ChartDetailsPanel.FORMATTER.format( _seriesData.maximums.get(i).doubleValue() ) ), _statisticsLegendTable.convertRowIndexToView(rowIndex), 2 );
           			_statisticsLegendTable.setValueAt( _seriesData.maxTimes.get(i), _statisticsLegendTable.convertRowIndexToView(rowIndex), 3 );

            		rowIndex++;
            	}

                _statisticsChart.setSeriesNames(legends.toArray(new String[legends.size()]));
                _statisticsChart.setSeriesData(_seriesData.xSeries, _seriesData.ySeries);

                // now recolor the icons in the table
                for (int i = 0; i < nrows; i++)
                {
                    txt = (SQLAnyTextUserData)_statisticsLegendTable.getValueAt(i, 0);
                    txt.setUserData(_statisticsChart.getSeriesColor(_statisticsLegendTable.convertRowIndexToModel(i)));
                    _statisticsLegendTable.setValueAt(txt, i, 0);
                }
            }
        }

        // The zoom and "show details and blocks" buttons need at least two x values and a plotted
        // range.
        if ((_seriesData != null) && (_seriesData.xSeries != null) && (_seriesData.xSeries.size() > 1))
        {
        	int[] indexes = _statisticsChart.getXIndexRangeCurrentlyPlotted();

            if ((indexes != null) && (indexes.length > 1))
            {
	           _zoomInBtn.setEnabled(nrows > 0 && _statisticsChart.getXSpacing() < 26);
	           _zoomOutBtn.setEnabled(nrows > 0);
	           _showDetailsAndBlocksBtn.setEnabled(nrows > 0);
            }
        }
    }

    /**
     * Runs the statistics batch and groups its rows into series. A change of counter, type or
     * connection number closes the current series. The x labels come from the first series only.
     * For values 4, 6 and 8 the average is 18/3 = 6 and the maximum is 8, at that row's time.
     */
    private SeriesData getSeriesData(ProfilingConnection stat, ProfilingStatistic[] stats)
    {
        StringBuilder buffer = new StringBuilder();
        SQLQuery query = null;
        boolean firsttime = true;
        ProfilingStatistic currStat = null;
        ArrayList<Object> yseries = null;
        SeriesData data = new SeriesData();
		double average = 0, max = 0;
		String maxTime = null;
		int numRows = 0;


        Database db = null;
        String lsId = null;

        if ((_analysisParams != null) && (_analysisParams.analysisDatabase != null))
            db = _analysisParams.analysisDatabase;
        if (_tracingDb != null)
        {
            db = _tracingDb;
            lsId = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
        }
        try
        {
            buffer.append("begin " +
                "declare notfound exception for sqlstate '02000'; " +
    			"declare standard_time timestamp; "+
                "declare my_time timestamp; " +
                "declare my_value unsigned int; " +
                "declare my_id unsigned smallint; " +
                "declare my_type tinyint; " +
                "declare my_conn unsigned int; " +
    			"declare lsid unsigned int; "+
    			"declare stime timestamp; "+
    			"declare etime timestamp; "+
                "declare local temporary table res( cid unsigned smallint, ctype tinyint, conn unsigned int, cvalue unsigned int, ctime timestamp ); "+
                "declare local temporary table stats( cid unsigned smallint, ctype tinyint, conn unsigned int ); "+
    			"declare standard cursor for select \"time\" t from sa_diagnostic_statistics " +
    			"where counter_id = property_number( 'PacketsSent' ) " +
    			" and \"type\" = 0 and ( logging_session_id = lsid or lsid = 0 or lsid is null ) " +
    			" and \"time\" <= etime and \"time\" >= stime order by t desc; "+
                "declare me cursor for select counter_id, \"type\", connection_number, counter_value, \"time\" from sa_diagnostic_statistics " +
    			" where counter_id = my_id and \"type\" = my_type " +
    			"and connection_number = my_conn and ( logging_session_id = lsid or lsid = 0 or lsid is null ) " +
    			"and \"time\" <= etime and \"time\" >= stime order by \"time\" desc; "+
    			"declare stats_cursor cursor for select cid, ctype, conn from stats; "+
    			"set stime = '1900-1-1'; set etime = '2200-1-1'; "
            );
			
			// Without a logging session, lsid stays null and the batch's "lsid is null" branch
			// accepts every session.
			if ( lsId != null )
				buffer.append( MessageText.format("set lsid = {0}; ", new Object[]{lsId}) );
			
			// A connection's first and last sample times narrow the default 1900 to 2200 window.
			if ( stat != null )
				buffer.append( MessageText.format("set stime = '{0}'; set etime = '{1}'; ", new Object[]{stat.startTime, stat.endTime}) );
            
            for (int i = 0; i < stats.length; i++)
                buffer.append(MessageText.format("insert into stats values( {0}, {1}, {2} ); ",
                    new Object[] { stats[i].counterId, stats[i].type, stats[i].connectionNumber } ));
            buffer.append(
                "open stats_cursor; "+
    			"outer_loop: loop "+
    			"    set my_time = '2200-1-1'; "+
    			"    fetch next stats_cursor into my_id, my_type, my_conn; "+
    			"    if sqlstate = notfound then leave outer_loop end if; "+
    			"    open standard; "+
    			"    open me; "+
    			"    main_loop: "+
    			"    loop "+
          	    "\tfetch next standard into standard_time; " +
          	    "\tif sqlstate = notfound then leave main_loop end if; " +
          	    "\tif standard_time < my_time then " +
                "\t    fetch next me into my_id, my_type, my_conn, my_value, my_time; " +
                "\t    if sqlstate = notfound then set my_time = standard_time end if; " +
                "\tend if; " +
                "\tinsert into res values( my_id, my_type, my_conn, my_value, my_time ); " +
                "    end loop main_loop; " +
    			"    close standard; "+
    			"    close me; "+
    			"end loop outer_loop; "+
                "select * from res order by cid, ctype, conn, ctime asc; " +
                "end; "
            );
            query = db.createQuery();
            query.open(buffer.toString());

            yseries = new ArrayList<Object>();
            numRows = 0;
            average = 0;
            max = 0;
			maxTime = "";

            while (query.next())
            {
           		String counter = query.getString(1);
                String countertype = query.getString(2);
                String counterid = query.getString(3);
                double value = query.getDouble(4);
                String time = query.getString(5);

                // On a group change the finished series is stored and the counters are reset. The
                // new series starts with the current row's value.
                if ((currStat != null) && (!counter.equals(currStat.counterId) || !countertype.equals(currStat.type) || !counterid.equals(currStat.connectionNumber)))
                {
                	average = average / numRows;
                    addToSeriesData(stats, data, yseries, currStat, new Double(average), new Double(max), maxTime);
	                numRows = 0;
	                average = 0;
	    			maxTime = "";
	                max = 0;
                	yseries = new ArrayList<Object>();
                    yseries.add(String.valueOf(value));
                	numRows++;
                    average += value;
                    // the x axis times are taken from the first statistic only
                    firsttime = false;

                    if (value > max)
                    {
                    	max = value;
            			maxTime = time;
                    }
                }
                else
                {
	            	if (firsttime)
	            		data.xSeries.add(time);

                    yseries.add(String.valueOf(value));
                	numRows++;
                    average += value;
                    if (value > max)
                    {
                    	max = value;
            			maxTime = time;
                    }
                }
                // Records the identity of the row just read, so that the next row can be compared
                // against it.
                currStat = new ProfilingStatistic(countertype, counter, null, null, counterid, null, null, null);
            }
        }
        catch(SAException e)
        {
            Support.showSAException(e, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
        }
        finally
        {
            query.close();
        }

        // Stores the last series, which no group change closed.
        if ((currStat != null) && (yseries != null))
        {
        	average = average / numRows;
        	addToSeriesData(stats, data, yseries, currStat, new Double(average), new Double(max), maxTime);
        }
        return data;
    }

    /**
     * orders the data series by order specified in statistics param
     */
    private void addToSeriesData(ProfilingStatistic[] statistics, SeriesData data, ArrayList<Object> yseries,
    								ProfilingStatistic currStat, Double average, Double max, String maxTime)
    {
    	// Inserts a finished series, with its average, maximum and time, before the first stored
    	// series that comes later in the legend order. Example: with legend order [B, A] and rows
    	// arriving for A first, A is appended, then B is placed at index 0, giving [B, A].
    	boolean inserted = false;
    	int thiscount = getStatisticPosition(statistics, currStat);

        if (data.statistics.size() > 0)
        {
        	for (int i = 0; i < data.statistics.size(); i++)
        	{
            	if (thiscount < getStatisticPosition(statistics, data.statistics.get(i)))
            	{
                    data.ySeries.add(i, yseries);
                    data.statistics.add(i, currStat);
                    data.averages.add(i, new Double(average.doubleValue()));
                    data.maximums.add(i, new Double(max.doubleValue()));
                    data.maxTimes.add(i, maxTime);

            		inserted = true;
            		break;
            	}
        	}
        }
        if (!inserted)
        {
            data.ySeries.add(yseries);
            data.statistics.add(currStat);
            data.averages.add(new Double(average.doubleValue()));
            data.maximums.add(new Double(max.doubleValue()));
            data.maxTimes.add(maxTime);
        }
    }

    /**
     * Returns the statistic's index in the legend order, by equals. A statistic that is not found
     * gets 0, the same position as the first.
     */
    private int getStatisticPosition(ProfilingStatistic[] statistics, ProfilingStatistic stat)
    {
    	for (int z = 0; z < statistics.length; z++)
    		if ( statistics[z].equals(stat) )
    			return z;

    	return 0;
    }

    private void setupRecommendationsPanel(Profile p) {
	// Fills the recommendations table from the "Recommendation..." sections of a profile, opening
	// the analysis file when no profile is passed. A section's numeric suffix becomes its number,
	// otherwise the running count is used. Sections missing the type, description or script are
	// skipped. When at least one row was added, the tab is added if missing and selected.
	int index = 1;
	String type = null;
	String subject = null;
	String description = null;
	String script = null;
	String scriptType = null;

	// Listeners are detached while rows are added, so that the load does not count as user
	// selection.
	_recommendationsTable.removeMouseListener(this);
        _recommendationsTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
        _recommendationsTable.removeFocusListener(this);
        _recommendationsTable.removeListSelectionListener(this);

	Profile profile = p;
	try {
	    if (profile == null) {
		profile = new Profile();
		profile.open(_analysisParams.analysisFilename);
	    }

	    String[] sections = profile.getSections();
	    if (sections != null) {
		for (int i = 0; i < sections.length; i++) {

		    if (sections[i] != null && sections[i].startsWith("Recommendation")) {
			int stmtId;
			try {
			    stmtId = Integer.parseInt(sections[i].substring("Recommendation".length()));
			} catch (NumberFormatException nfe) {
			    // user-added section - index is not a number
			    // set it to the next available integer
			    stmtId = index;
			}
			type = profile.getValue(sections[i], "RecommendationType");
			subject = profile.getValue(sections[i], "RecommendationSubject");
			description = profile.getValue(sections[i], "RecommendationDescription");
			script = profile.getValue(sections[i], "RecommendationScript");
                        scriptType = profile.getValue(sections[i], "RecommendationScriptType");
			if (type == null || description == null || script == null) 
			    continue;

			// The icon column shows "" for INFO and " " for other types, and carries the full
			// ProfilingRecommendation.
			_recommendationsTable.addRow(new Object[] {new Integer(stmtId), 
								   new SQLAnyIconTextUserData((type.equals("INFO")) ? 
											      ICON_INFORMATION : 
											      ICON_WARNING, 
											      (type.equals("INFO")) ? 
											      "" : " ",
											      new ProfilingRecommendation(stmtId, type, 
															  subject, description, 
															  script, scriptType)),
								   subject});
			index++;
		    }
		}
	    }

	} catch (Throwable t) {
	    Support.showError(Support.getString("ERRM_PROFILE_FILE_READ_ERROR"));
	} finally {
	    try {
		profile.close();
	    } catch(Exception e) {
		// ignore
	    }
	}

	_recommendationsTable.addMouseListener(this);
        _recommendationsTable.registerKeyboardAction(this, "ENTER_KEY_RELEASE", KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        _recommendationsTable.addFocusListener(this);
        _recommendationsTable.addListSelectionListener(this);

	// index starts at 1 and counts added rows, so a value above 1 means at least one
	// recommendation was loaded.
	if (index > 1) {
	    if (_topTabbedPane.indexOfComponent(_recommendationsPanel) == -1) {
		_topTabbedPane.add(Support.getString("TABP_RECOMMENDATIONS"), _recommendationsPanel);

		_recommendationsTable.setColumnWidthToFit(0);
		_recommendationsTable.setColumnWidthToFit(1);
		_recommendationsTable.setColumnWidthToFit(2);
	    }

	    _topTabbedPane.setSelectedComponent(_recommendationsPanel);
	}
    }

    /**
     * Replaces every "Recommendation..." section of the analysis file with the table's current
     * rows, one section per row named by its number, and returns true when the save succeeds. Two
     * rows with the same number write into the same section.
     */
    private boolean saveRecommendations() {
	Profile profile = null;
	boolean status = false;
	try {
	    profile = new Profile();
	    profile.open(_analysisParams.analysisFilename);
	    
	    // delete any existing Recommendations
	    String[] sections = profile.getSections();
	    if (sections != null) {
		for (int i = 0; i < sections.length; i++) {
		    if (sections[i].startsWith("Recommendation")) {
			profile.removeSection(sections[i]);
		    }
		}
	    }

	    // add the current Recommendations
	    for (int row = 0; row < _recommendationsTable.getRowCount(); row++) {
		ProfilingRecommendation recommendation = (ProfilingRecommendation)_recommendationsTable.getUserDataAt(row, 
														     1);
		profile.addValue("Recommendation" + recommendation.index, "RecommendationType", recommendation.type);
		profile.addValue("Recommendation" + recommendation.index, "RecommendationSubject", recommendation.subject);
		profile.addValue("Recommendation" + recommendation.index, "RecommendationDescription", recommendation.description);
		profile.addValue("Recommendation" + recommendation.index, "RecommendationScript", recommendation.script);
		profile.addValue("Recommendation" + recommendation.index, "RecommendationScriptType", recommendation.scriptType);
	    }
	    profile.save();
	    status = true;
	} catch (Throwable t) {
	    Support.showError(Support.getString("ERRM_PROFILE_FILE_SAVE_ERROR"));
	} finally {
	    try {
		profile.close();
	    } catch(Exception e) {
		// ignore
	    }
	}

	return status;
    }


    /**
     * Shows the Status sections for the current state. An open analysis shows its file details and
     * enables the analysis controls. A tracing database shows its file, name and server. With
     * neither, the "no profiling" panel shows when nothing is being profiled and the chart spacing
     * is reset.
     */
    private void updateStatusTab() {
	
	if (_analysisParams != null) { // analysis is open
	    // make all of the text inside the panel visible
	    _analysisModifiedLABC.setVisible(true);
	    _analysisModifiedLabel.setVisible(true);
	    _analysisDescriptionLABC.setVisible(true);
	    _analysisDescriptionLabel.setVisible(true);

	    // Level 1 is shown as low overhead, and any other level as high.
	    if (_analysisParams.databaseApplicationProfilingLevel == 1) // low overhead only
		_dbAppLabel.setText(Support.getString("LABL_ANALYSIS_DB_APP_LOW"));
	    else  // high overhead
		_dbAppLabel.setText(Support.getString("LABL_ANALYSIS_DB_APP_HIGH"));

	    // initialize the profiling levels
	    _dbAppLabel.setVisible(_analysisParams.databaseApplicationProfiling);
	    _overallDbLabel.setVisible(_analysisParams.overallDatabaseProfiling);

	    // initialize the file information 
	    _analysisFilenameLabel.setText(_analysisParams.analysisFilename);
	    if (SQLAnyUtils.isExistingFile(_analysisParams.analysisFilename)) {
		_analysisModifiedLabel.setText(DateFormat.getDateTimeInstance().format(new Date((new File(_analysisParams.analysisFilename)).lastModified())));
	    }
	    _analysisDescriptionLabel.setText(_analysisParams.description);
	    _analysisDatabaseLabel.setText(_analysisParams.databaseBeingAnalyzed.getFileName());
	    	    
	    // display correct collapsible panels
	    _noProfilingPanel.setVisible(false);
	    // proc profiling collapsible panel can be shown or hidden
	    _collapsiblePanels[4].setVisible(_procProfDbTable.getRowCount() > 0);
	    // tracing collapsible panel
	    _collapsiblePanels[5].setVisible(true);
	    _collapsiblePanels[5].setExpanded(true);
	    // statistics collapsible panel
	    _collapsiblePanels[6].setVisible(false);

	    enableAnalysisContextButtonsAndMenus(true);

	    if (!testOnly) {
                // The trace index consultant item needs application profiling data.
                if (_analysisParams.databaseApplicationProfiling)
                    ModeManager.profileMenuItems[8].setEnabled(true);
                else
                    ModeManager.profileMenuItems[8].setEnabled(false);
            }

	} else if (_tracingDb != null) { // logging to a database
	    // initialize the text in the status panel
	    _tracingDatabaseFileLabel.setText(_tracingDb.getFileName());
	    _tracingDatabaseLabel.setText(_tracingDb.getName());
	    _tracingServerLabel.setText(_tracingDb.getServer().getName());

	    // display correct collapsible panels
	    _noProfilingPanel.setVisible(false);
	    // proc profiling collapsible panel can be shown or hidden
	    _collapsiblePanels[4].setVisible(_procProfDbTable.getRowCount() > 0);
	    // tracing collapsible panel
	    _collapsiblePanels[5].setVisible(false);
	    
	    _collapsiblePanels[6].setVisible(true);
	    _collapsiblePanels[6].setExpanded(true);
	    
	    if (!testOnly) {
		ModeManager.profileButtons[10].setEnabled(true);
		ModeManager.profileMenuItems[3].setEnabled(true);
		ModeManager.profileMenuItems[8].setEnabled(true);
	    }

	} else { // no analysis open and no tracing database
	    // display correct collapsible panels
	    _noProfilingPanel.setVisible(_procProfDbTable.getRowCount() == 0);
	    // proc profiling collapsible panel can be shown or hidden
	    _collapsiblePanels[4].setVisible(_procProfDbTable.getRowCount() > 0);
	    _collapsiblePanels[4].setExpanded(_procProfDbTable.getRowCount() > 0);
	    // tracing collapsible panel
	    _collapsiblePanels[5].setVisible(false);
	    // statistics collapsible panel
	    _collapsiblePanels[6].setVisible(false);
	    
	    enableAnalysisContextButtonsAndMenus(false);
	
	    if (!testOnly) {
		ModeManager.profileMenuItems[8].setEnabled(false);
	    }

	    // set the chart defaults
	    _statisticsChart.setXSpacing(26);
	    _statisticsChart.setXLabelDrawFrequency(5);
	}

    }

    /**
     * Opens the SQL tool on the database being analysed or on the tracing database, pre-filled
     * with the selected details statement with host variables substituted.
     */
    private void isqlButtonPressed() {
	// launch isql with the selected cell in the details result set table
	if (_analysisParams != null)
	    Support.openISQL(Support.getViewerFrame(), 
			     _analysisParams.databaseBeingAnalyzed.getConnectionInfo(), 
			     getSelectedDetailsSQL(), 
			     false, 
			     (byte)0);
	else if (_tracingDb != null) 
	    Support.openISQL(Support.getViewerFrame(), 
			     _tracingDb.getConnectionInfo(), 
			     getSelectedDetailsSQL(), 
			     false, 
			     (byte)0);

    }
    private void indexConsultantButtonPressed() {
	// Starts the index wizard for the selected details statement on the source's server. The
	// connection id argument is "0" for an analysis and the logging session id for tracing. The
	// statement id argument is read from details column 12.
	Database db = null;
	String connId = null;
 	StringBuilder inputPath = new StringBuilder(Support.getSQLAnyDirectory());
	if (!inputPath.equals(""))
	    inputPath.append(File.separator).append("java").append(File.separator);

	if (_analysisParams != null) {
	    db = _analysisParams.analysisDatabase;
	    connId = "0";
	} else if (_tracingDb != null) {
	    db = _tracingDb;
	    connId = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
	}
	
	String statementId = (_resultSetTables[1].getValueAt(_resultSetTables[1].getSelectedRow(), 12)).toString();

	 com.sybase.indexConsultant.IndexWizard.create(Support.getViewerSupport().getViewerFrame(), 
					   db.getServer().getConnection(),
					   getSelectedDetailsSQL(),
					   ';',
					   null,
					   SQLAnyHelpManager.getJavaPath(),
					   SQLAnyHelpManager.getHelpPrefix(),
					   SQLAnyHelpManager.getHelpSuffix(),
					   Integer.parseInt(connId),
					   Long.parseLong(statementId), db.getServer().getMajorVersionNumber());
   }

    private void traceIndexConsultantSelected() {
	// Opens the index consultant dialog for the whole source. It passes 0 for an analysis and the
	// logging session id for tracing.
	String connId = null;
	Database db = null;

	if (_analysisParams != null) {
	    db = _analysisParams.analysisDatabase;
	    connId = "0";
	} else if (_tracingDb != null) {
	    db = _tracingDb;
	    connId = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
	}
			

	IndexConsultant.showDialog(Support.getViewerSupport().getViewerFrame(), 
				   db, 
				   Integer.parseInt(connId));
    }
    private void addStatisticButtonPressed() {
	// Adds the statistics picked in the dialog to the legend and redraws the chart. A statistic
	// already listed is skipped: connection statistics (type "2") match on type, connection and
	// counter, others on type and counter. Titles read "Server", "Database" or "Connection 5 (name
	// - user)".
	ArrayList<ProfilingStatistic> statistics = new ArrayList<ProfilingStatistic>();
	ProfilingStatistic statistic = null;
	ProfilingConnection profConn = null;
	StringBuilder title = new StringBuilder();
	Database db = null;
	String connId = null;

	if (_analysisParams != null) { // analysing a profile
	    if (_analysisParams.analysisDatabase != null)
		db = _analysisParams.analysisDatabase;
	}
	if (_tracingDb != null) {
	    db = _tracingDb;
	    connId = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
	}

	// The wait cursor is started before the dialog opens and ended after the chart is drawn or the
	// dialog is cancelled.
	Support.getViewerSupport().startWait();

	// show the Add Statistic dialog
	if (AddStatisticDialog.showDialog(Support.getViewerSupport().getViewerFrame(), 
					  db, 
					  connId, 
					  _serverStats, 
					  _databaseStats, 
					  _connections, 
					  statistics)) {

	    // add the user selected statistic(s) to the legend
	    int rowCount = _statisticsLegendTable.getRowCount();
	    for (int i = 0; i < statistics.size(); i++) {
		statistic = (ProfilingStatistic)statistics.get(i);
		// The first non-server statistic picked decides which connection the legend keeps.
		if (profConn == null && !statistic.connectionNumber.equals("0")) 
		    profConn = new ProfilingConnection(statistic.connectionNumber, 
						       statistic.connectionName, 
						       statistic.userName, 
						       statistic.appInfo, "", "");
		boolean found = false;
		for (int k = 0; k < rowCount; k++) {
		    SQLAnyTextUserData userData = (SQLAnyTextUserData)_statisticsLegendTable.getValueAt(k, _statisticsLegendTable.getColumnCount()-1);
		    ProfilingStatistic stat = (ProfilingStatistic)userData.getUserData();
		    if ("2".equals(stat.type)) {
			if (stat.type.equals(statistic.type) && stat.connectionNumber.equals(statistic.connectionNumber)) {
			    if (stat.counterId.equals(statistic.counterId)) { // this statistic is already in this table
				found = true;
				break;
			    }
			}
		    } else {
			if (stat.type.equals(statistic.type)) {
			    if (stat.counterId.equals(statistic.counterId)) { // this statistic is already in this table
				found = true;
				break;
			    }
			}
		    }
		}

		if (!found) {
		    title.setLength(0);
		    if (statistic.type.equals("0"))
			title.append(Support.getString("LABL_SERVER"));
		    else if (statistic.type.equals("1"))
			title.append(Support.getString("LABL_DATABASE"));
		    else {
			title.append(Support.getString("LABL_CONNECTION"));
			title.append(" ").append(statistic.connectionNumber).append(" ");
			title.append('(').append(statistic.connectionName).append(" ");
			title.append('-').append(" ").append(statistic.userName).append(')');
		    }

		    _statisticsLegendTable.addRow(new Object[] { new SQLAnyTextUserData(statistic.statisticName,
											Color.white), 
								 "", "", "",
								 statistic.statisticDescription, 
								 new SQLAnyTextUserData(title.toString(), 
											statistic)});
		    
		}
	    }

	    // if the profConn isn't equal to null, then a new connection was added by the user
	    // remove any lines in the legend table that aren't for this connection
	    if (profConn != null) {
		// When a connection statistic is added, rows for other connections are removed, so that
		// the legend holds at most one connection. The loop covers only the rows that existed
		// before this call and runs from the bottom so that indexes stay valid.
		for (int k = rowCount - 1; k >= 0; k--) {
		    SQLAnyTextUserData userData = 
			(SQLAnyTextUserData)_statisticsLegendTable.getValueAt(k, _statisticsLegendTable.getColumnCount()-1);
		    ProfilingStatistic stat = (ProfilingStatistic)userData.getUserData();
		    if (!stat.connectionNumber.equals("0")) {
			if (!profConn.equals(stat)) {
			    _statisticsLegendTable.removeRow(k);
			    rowCount--;
			}
		    }
		}
	    }
	    chartData();
	}
	Support.getViewerSupport().endWait();
    }  
    
    private void removeStatisticButtonPressed() {
	// Removes the selected legend rows from the bottom up, so that earlier indexes stay valid,
	// then redraws.
	int[] rows = _statisticsLegendTable.getSelectedRows();

	// remove the selected statistic(s) from the legend 
	if (rows.length > 0) {
	    for (int i = rows.length-1; i >= 0 ; i--) {
		_statisticsLegendTable.removeRow(rows[i]);
	    }

	    chartData();
	}
    }

    private void applySummaryFilterButtonPressed() {
	// commitEdit parses any typed spinner text first. A bad date shows an error, focuses that
	// spinner and leaves the table as it was.
	try {
	    _summaryStartJSpin.commitEdit();
	} catch (ParseException pe) {
	    Support.showError(Support.getString("ERRM_PROFILE_BAD_START_DATE"));
	    _summaryStartJSpin.requestFocusInWindow();
	    return;
	}
	try {
	    _summaryEndJSpin.commitEdit();
	} catch (ParseException pe) {
	    Support.showError(Support.getString("ERRM_PROFILE_BAD_END_DATE"));
	    _summaryEndJSpin.requestFocusInWindow();
	    return;
	}

	// update the summary result set table
	updateSummaryResultSetTable(0);	
	
	// disable the Apply button and enable the Reset button
	_applySummaryFilterBtn.setEnabled(false);
	_resetSummaryFilterBtn.setEnabled(true);
    }
    private void resetSummaryFilterButtonPressed() {
	// Clears the text filter and restores the capture span with listeners detached, so that Apply
	// stays disabled, then runs the unfiltered summary query.
	_applySummaryFilterBtn.setEnabled(false);
	_resetSummaryFilterBtn.setEnabled(false);
	
	// update the filter fields
	_summaryStmtContTextF.getDocument().removeDocumentListener(this);
	_summaryStmtContTextF.setText("");
	_summaryStmtContTextF.getDocument().addDocumentListener(this);

	if (_captureStartTime != null && _captureEndTime != null) { 
	    _summaryStartJSpin.removeChangeListener(this);
	    _summaryEndJSpin.removeChangeListener(this);
	    
	    _summaryStartJSpin.setValue(_captureStartTime);
	    _summaryEndJSpin.setValue(_captureEndTime);
	    
	    _summaryStartJSpin.addChangeListener(this);
	    _summaryEndJSpin.addChangeListener(this);
	}

	updateSummaryResultSetTable(0);
    }
    private void applyDetailsFilterButtonPressed() {
	// Validates both spinners like the summary version, then runs the details query and swaps the
	// enabled state of the Apply and Reset buttons.
	try {
	    _detailsStartJSpin.commitEdit();
	} catch (ParseException pe) {
	    Support.showError(Support.getString("ERRM_PROFILE_BAD_START_DATE"));
	    _detailsStartJSpin.requestFocusInWindow();
	    return;
	}
	try {
	    _detailsEndJSpin.commitEdit();
	} catch (ParseException pe) {
	    Support.showError(Support.getString("ERRM_PROFILE_BAD_END_DATE"));
	    _detailsEndJSpin.requestFocusInWindow();
	    return;
	}

	// update the details result set table
	updateDetailsResultSetTable(0);	

	// disable the Apply button and enable the Reset button
	_applyDetailsFilterBtn.setEnabled(false);
	_resetDetailsFilterBtn.setEnabled(true);
    }

  // Called when the user presses the reset button in the Request Details
  // panel.
  private void resetDetailsFilterButtonPressed() {
  	// Disable both the apply and reset button.
  	_applyDetailsFilterBtn.setEnabled(false);
  	// Both are disabled first, because the reset itself leaves nothing to apply.
  	_resetDetailsFilterBtn.setEnabled(false);

  	// Clear all the filtering controls. Be careful that value changed events
  	// generated by these actions need to be temporarily disabled in order
  	// not to interpret them as a user action.
  	_detailsStmtContTextF.getDocument().removeDocumentListener(this);
  	_detailsStmtContTextF.setText("");
  	_detailsStmtContTextF.getDocument().addDocumentListener(this);

    _signatureITextF.getDocument().removeDocumentListener(this);
    _userNameTextF.getDocument().removeDocumentListener(this);
    _connNumberITextF.getDocument().removeDocumentListener(this);
    _durationITextF.getDocument().removeDocumentListener(this);

    _signatureITextF.setText("");
    _userNameTextF.setText("");
    _connNumberITextF.setText("");
    // The duration default repeats the over-1000 rule, so a reset large session still starts
    // filtered on durations above 50 ms.
    if (_numRequests > 1000)
      _durationITextF.setText("50");
    else
      _durationITextF.setText("");

    _signatureITextF.getDocument().addDocumentListener(this);
    _userNameTextF.getDocument().addDocumentListener(this);
    _connNumberITextF.getDocument().addDocumentListener(this);
    _durationITextF.getDocument().addDocumentListener(this);

    // Without capture times the spinners keep their values, because there is no span to restore.
    if ((_captureStartTime == null) || (_captureEndTime == null)) {
			// No proc prof or tracing in progress.
			// Do not reset start and end times.
		}
    else {
			_detailsStartJSpin.removeChangeListener(this);
			_detailsEndJSpin.removeChangeListener(this);

			_detailsStartJSpin.setValue(_captureStartTime);
			_detailsEndJSpin.setValue(_captureEndTime);

			_detailsStartJSpin.addChangeListener(this);
			_detailsEndJSpin.addChangeListener(this);
    }

  	// Update the content of the controls.
  	updateDetailsResultSetTable(0);
  }

  // Called when the user presses the apply button in the Block Details
  // panel.
  private void applyBlocksFilterButtonPressed() {
  	// Validate start and end time.
  	try {
			// Same validation as the other Apply handlers, then runs the blocks query.
			_blocksStartJSpin.commitEdit();
		}
		catch (ParseException e) {
			Support.showError(Support.getString("ERRM_PROFILE_BAD_START_DATE"));
			_blocksStartJSpin.requestFocusInWindow();
  		return;
		}

  	try {
			_blocksEndJSpin.commitEdit();
		}
		catch (ParseException e) {
			Support.showError(Support.getString("ERRM_PROFILE_BAD_END_DATE"));
			_blocksEndJSpin.requestFocusInWindow();
  		return;
		}

		// Update the content of the table.
		updateBlocksResultSetTable(0);

		// Disable the apply button.
  	_applyBlocksFilterBtn.setEnabled(false);
  	_resetBlocksFilterBtn.setEnabled(true);
  }

  // Called when the user presses the reset button in the Block Details
  // panel.
  private void resetBlocksFilterButtonPressed() {
  	// Disable both the apply and reset button.
  	_applyBlocksFilterBtn.setEnabled(false);
  	// Both are disabled first, because the reset itself leaves nothing to apply.
  	_resetBlocksFilterBtn.setEnabled(false);

  	// Clear all the filtering controls. Be careful that value changed events
  	// generated by these actions need to be temporarily disabled in order
  	// not to interpret them as a user action.
    _blockStmtContTextF.getDocument().removeDocumentListener(this);
  	_blockStmtContTextF.setText("");
  	_blockStmtContTextF.getDocument().addDocumentListener(this);

    _blockConnNumberITextF.getDocument().removeDocumentListener(this);
    _blockedByConnNumberITextF.getDocument().removeDocumentListener(this);
    _blockConnNumberITextF.setText("");
    _blockedByConnNumberITextF.setText("");
    _blockConnNumberITextF.getDocument().addDocumentListener(this);
    _blockedByConnNumberITextF.getDocument().addDocumentListener(this);

    // Without capture times the spinners keep their values, because there is no span to restore.
    if ((_captureStartTime == null) || (_captureEndTime == null)) {
  		// No proc prof or tracing in progress.
  		// Do not reset start and end times.
  	}
  	else {
			_blocksStartJSpin.removeChangeListener(this);
			_blocksEndJSpin.removeChangeListener(this);

    	_blocksStartJSpin.setValue(_captureStartTime);
    	_blocksEndJSpin.setValue(_captureEndTime);

			_blocksStartJSpin.addChangeListener(this);
			_blocksEndJSpin.addChangeListener(this);
    }

  	// Update the content of the controls.
  	updateBlocksResultSetTable(0);
  }

  private void viewSQLDetails(BigDecimal hash, Long requestId) {
    // Opens a modeless SQL statement details dialog on the current source and records it, so that
    // closeOpenSQLStatementDialogs can close it.
    Database connForDialog = null;
    SCDialogSupport dialogSupport = null;

    if ((_analysisParams != null) && (_analysisParams.analysisDatabase != null))
      connForDialog = _analysisParams.analysisDatabase;

    if (_tracingDb != null)
			connForDialog = _tracingDb;

		// Create the SQL Details dialog.
		dialogSupport = Support.createDialogSupport(
			   			 Support.getViewerSupport().getViewerFrame());
		dialogSupport.setDialogController(new SQLStatementDetailsDialog(
							  dialogSupport, connForDialog, requestId, hash));
		dialogSupport.setTitle(Support.getString("WINT_SQL_STMT_DETAILS"));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(false);
		dialogSupport.setModal(false);	// This dialog is always modeless.
		dialogSupport.render();

		// Remember we opened this one.
		_sqlStatementDialogs.add(dialogSupport);
  }

// Close all the SQL statement dialogs opened.
  void closeOpenSQLStatementDialogs() {
    // Closes every recorded SQL dialog that still has a window, then forgets all of them.
    JDialog dlg = null;
    SCDialogSupport dialogSupport = null;

  	// Close all remaining opened dialogs.
  	Iterator iter = _sqlStatementDialogs.iterator();
  	while (iter.hasNext()) {
  		dialogSupport = (SCDialogSupport)iter.next();
  		dlg = dialogSupport.getJDialog();
  		if (dlg != null)
  			dialogSupport.closeDialog(false);
  	}

  	_sqlStatementDialogs.clear();
  }

  // Close all the graphical plan dialogs opened.
  void closeOpenGraphicalPlanDialogs() {
    // Closes every recorded graphical plan dialog that still has a window, then forgets all of
    // them.
    JDialog dlg = null;
    SCDialogSupport dialogSupport = null;

  	// Close all remaining opened dialogs.
  	Iterator iter = _graphicalPlanDialogs.iterator();
  	while (iter.hasNext()) {
  		dialogSupport = (SCDialogSupport)iter.next();
  		dlg = dialogSupport.getJDialog();
  		if (dlg != null)
  			dialogSupport.closeDialog(false);
  	}

  	_graphicalPlanDialogs.clear();
  }

  private void viewConnectionDetails(Long connId) {
    // Opens the blocked connection details for one connection. It passes the logging session id
    // only when a tracing database is open.
    Database connForDialog = null;
    String loggingSessionId = null;
    if ((_analysisParams != null) && (_analysisParams.analysisDatabase != null))
      connForDialog = _analysisParams.analysisDatabase;

    if (_tracingDb != null) {
			connForDialog = _tracingDb;
			loggingSessionId = ((SQLAnyTextUserData)_loggingSessionCombo.
			  getSelectedItem()).toString();
		}

    BlockedConnectionDetailsDialog.showDialog(
		          Support.getViewerSupport().getViewerFrame(),
							connForDialog, connId, loggingSessionId);
  }

void testRecommendations() {
  // Test driver. It adds a fake logging session "1" with placeholder times and count, generates
  // recommendations into a fresh profile, and then runs the setup, the summary and details queries
  // with ascending and descending sorts, and the add-statistic path, printing each step.
  ArrayList argList = new ArrayList();
  argList.add("START");
  argList.add("STOPT");
  argList.add("123");
  _loggingSessionCombo.addItem(new SQLAnyTextUserData("1", argList));
  _loggingSessionCombo.setSelectedItem(0);

	Profile chosenProfile = new Profile();
	String loggingSessionId = ((SQLAnyTextUserData)_loggingSessionCombo.
                                             getSelectedItem()).toString();
  CreateAnalysisRecommendationsDialog.testRecommendations(
		new JDialog(), null, chosenProfile, _tracingDb,
    loggingSessionId);
  
  setupRecommendationsPanel(chosenProfile);
  System.out.println("Request log panel and chart");
  setupRequestLogPanelAndChart();
  System.out.println("Summary result set table");
  updateSummaryResultSetTable(2);
  System.out.println("Details result set table");
  updateDetailsResultSetTable(3);
  System.out.println("Summary result set table #2");
  updateSummaryResultSetTable(-4);
  System.out.println("Details result set table #2");
  updateDetailsResultSetTable(-2);
  System.out.println("AddStatistic button");
  addStatisticButtonPressed();
  System.out.println("Done");
}

  void setTracingDb(Database tracingDb) {
  	// Lets test code set the tracing database without opening it through the dialog.
  	_tracingDb = tracingDb;
	  return;
  }

  /**
   * Replaces the recommendations tab with recommendations generated for the selected logging
   * session. It needs a tracing database, and if the dialog is cancelled the old tab stays
   * removed.
   */
  private void generateRecommendationsButtonPressed() {
  	// Recommendations are only generated from tracing data.
  	if (_tracingDb != null) {
  		// Remove the previous Recommendations panel, if any.
  		removeRecommendationsPanel();

  		// Generate the recs.
  		Profile chosenProfile = new Profile();
  		String loggingSessionId = ((SQLAnyTextUserData)_loggingSessionCombo.
                                   getSelectedItem()).toString();
			if (CreateAnalysisRecommendationsDialog.showDialog(
			    Support.getViewerSupport().getViewerFrame(), null,
				  chosenProfile, _tracingDb, loggingSessionId)) {
  			// Add Recommendations panel.
  			setupRecommendationsPanel(chosenProfile);
      }
    }
  }

  // Called when the Delete Tracing Data button is clicked.
	private void deleteTracingDataForLoggingSession() {
    // Deletes the selected logging session's tracing data after confirmation. Deleting the last
    // session also closes the analysis, since no data remains.
    int answer = 0;
    String question = null;
    String loggingSessionId = null;
    boolean isLastSessionOfTracingData = false;

  	// Only possible with a tracing database.
    if (_tracingDb != null) {
      loggingSessionId = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
      isLastSessionOfTracingData = (_loggingSessionCombo.getItemCount() == 1) ? true : false;

      if (isLastSessionOfTracingData) {
        question = MessageText.format(Support.getString(
                     "PROF_QUES_DELETE_LAST_LOG_SESS_DATA"), new Object[] {
                         loggingSessionId } );
      } else {
        question = MessageText.format(Support.getString(
                     "PROF_QUES_DELETE_LOG_SESS_DATA"), new Object[] {
                         loggingSessionId } );
      }
		  answer = Support.showQuestionYesNo(question);
		  if (answer != JOptionPane.YES_OPTION) {
			  return;
      }
      try {
        _tracingDb.execute(MessageText.format("call sa_remove_tracing_data( {0} )",
                                              new Object[] { loggingSessionId } ));

        // The item listener is detached only when removing the last session, so that the
        // session-change reset does not run on an empty combo. Otherwise removing the item selects
        // another session and resets the views for it.
        if (isLastSessionOfTracingData) {
          // Temporarily remove the item listener while removing the last item.
          _loggingSessionCombo.removeItemListener(this);
          _loggingSessionCombo.removeItem(_loggingSessionCombo.getSelectedItem());
          _loggingSessionCombo.addItemListener(this);
        } else {
          _loggingSessionCombo.removeItem(_loggingSessionCombo.getSelectedItem());
        }

        // If this was the last Tracing session, close the analysis.
        if (isLastSessionOfTracingData) {
          closeAnalysis(true);
        }

      } catch (SAException e) {
         Support.showSAException(e, Support.getString(
          		  "DATABASE_ERRM_DELETE_TRACING_DATA_FAILED"));
         return;
      }
    }
    return;
  }

  void refreshLoggingSessionIdCombo() {
    // Reloads the logging sessions from the tracing database and selects the previously selected
    // one again. If that session no longer exists or the query fails, an error is shown and the
    // analysis is closed.
    SQLQuery sql = null;

  	// Only possible with a tracing database.
    if (_tracingDb != null) {
      boolean error = true;
      String loggingSessionId;
      String base = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
      SQLAnyTextUserData userData;
      ArrayList splitArguments = null;

      _loggingSessionCombo.removeItemListener(this);
      _loggingSessionCombo.removeAllItems();
      try {
        sql = _tracingDb.createQuery();
        // Retrieve start time, end time and request count of each logging session.
        sql.open("SELECT MIN(start_time) AS session_start_time, " +
          "MAX(start_time) AS session_end_time, COUNT(*) AS number_of_requests, " +
          "logging_session_id " +
        "FROM dbo.sa_diagnostic_request " +
        "GROUP BY logging_session_id ORDER BY logging_session_id");
        while (sql.next()) {
          splitArguments = new ArrayList();
          splitArguments.add(sql.getString(1));
          splitArguments.add(sql.getString(2));
          splitArguments.add(sql.getString(3));
          loggingSessionId = sql.getString(4);
          userData = new SQLAnyTextUserData(loggingSessionId, splitArguments);
          _loggingSessionCombo.addItem(userData);
          // Finding the old session clears the error flag. The listener is still detached, so
          // reselecting does not reset the views.
          if (loggingSessionId.equals(base)) {
            _loggingSessionCombo.setSelectedItem(userData);
            error = false;
          }
        }
        _loggingSessionCombo.addItemListener(this);
      } catch (SAException e) {
				 Support.showSAException(e, Support.getString(
          		  "DATA_TABP_ERRM_CANNOT_GET_ROW"));
         error = true;
      } finally {
				sql.close();
			}

      // If the previously selected logging session is gone, close the analysis.
      if (error) {
				 Support.showError(Support.getString(
          		  "DATABASE_ERRM_REFRESH_TRACING_DATA_FAILED"));
         closeAnalysis(true);
         return;
      }

    }
    return;
  }

  // The user just pressed the Stop procedure profiling button.
  private void stopProcProfButtonPressed() {
  	// Turns profiling off on each selected database, refreshes its tree node, and then rebuilds
  	// the table. A failure on one database is reported and the loop continues with the rest.
  	Database db = null;
  	DatabaseBO databaseBO = null;
  	String dbBOName = null;

  	// Stop procedure profiling on each selected database.
  	int selRows[] = _procProfDbTable.getSelectedRows();
  	if (selRows.length > 0) {
  		for (int i=selRows.length - 1; i >= 0; i--) {
  	  	try {
  	  		db = (Database)_procProfDbTable.getUserDataAt(selRows[i], 0);
  	  		db.setProfiling(false);
  	  		dbBOName = DatabaseBO.getDisplayName(db);
  	  		databaseBO = Support.getProviderBO().findServerBO(db.getServer().getName()).
  	  		 findDatabaseBO(dbBOName);
  	  		databaseBO.refresh();
  	  	}
  	  	catch (SAException e) {
  	  		Support.showSAException(e, Support.getString(
  	  			"DATABASE_ERRM_STOP_PROFILING_FAILED"));
  	  	}
  		}
  	}

  	refreshProcedureProfilingDatabasesTable();
  }

  // The user just pressed the procedure profiling settings button.
	private void procProfSettingsButtonPressed() {
    // Opens the properties dialog for each selected database and refreshes the database when the
    // dialog is confirmed. The table is rebuilt afterwards.
    int selRows[] = null;
    Database db = null;
    DatabaseBO databaseBO = null;
  	String dbBOName = null;

    selRows = _procProfDbTable.getSelectedRows();
    if (selRows.length > 0) {
    	for (int i=selRows.length - 1; i >= 0; i--) {
      	db = (Database)_procProfDbTable.getUserDataAt(selRows[i], 0);

  	  	dbBOName = DatabaseBO.getDisplayName(db);
  	  	databaseBO = Support.getProviderBO().findServerBO(db.getServer().getName()).
  	  		findDatabaseBO(dbBOName);
      	if (DatabaseProperties.showDialog(
      			Support.getViewerSupport().getViewerFrame(),
        			databaseBO,	4)) {
					databaseBO.refresh();
        }
   		}
  	}

  	refreshProcedureProfilingDatabasesTable();
	}

  // The user wants to start a new profiling analysis.
  private void profileWizardButtonPressed() {
  	// Starts the profile wizard. It requires at least one connected database and first closes any
  	// open analysis, which the user may cancel.
  	AnalysisParameters analysisParameters = null;

  	// The wizard needs at least one connected database.
  	if (SAConnection.getAllConnectedDatabases(false).iterator().hasNext() == false) {
			Support.showError(Support.getString("ERRM_PROF_WIZ_NO_CONN"));
  	}
  	else {

    	// Close & save an ongoing analysis, if any, if possible.
    	if (dealWithOpenAnalysisOrProcedureProfilingAndCloseItIfPossible(true) == false)
      	return;

    	// Display the profile wizard.
			analysisParameters = new AnalysisParameters();
    	if (ProfileWizard.showDialog(Support.getViewerSupport().getViewerFrame(), true, analysisParameters)) {
      	// Use the new analysis parameters.
      	processAnalysisParameters(analysisParameters);
    	}
  	}
  }

  // Deals with an ongoing analysis or procedure profiling session and, if
  // that succeeds, closes the current analysis. Returns false if the user
  // cancelled or an error occurred.
  boolean dealWithOpenAnalysisOrProcedureProfilingAndCloseItIfPossible(
      boolean allowFurtherCancel) {
    // Closes the current analysis only after the save and stop-profiling prompts did not cancel.
    if (dealWithOpenAnalysisOrProcedureProfiling(allowFurtherCancel) == false)
      return false;
    else {
      // Close the current analysis session, if any.
      closeAnalysis(true);
      return true;
    }
  }

  // Offers to save an open analysis and to stop procedure profiling on the
  // analyzed database. The parameter allowFurtherCancel selects whether the
  // user gets a Cancel choice. Returns false if the user cancelled or an
  // error occurred.
  private boolean dealWithOpenAnalysisOrProcedureProfiling(boolean allowFurtherCancel) {
    // Offers to save the open analysis, then to stop procedure profiling on the analysed database
    // if it is still on. It returns false on Cancel or when stopping fails, and true otherwise,
    // including when the user answers No.
    int answer = 0;

  	// If there is an analysis file, offer to save the analysis.
    if ((_analysisParams != null) && (_analysisParams.analysisFilename != null)) {
      if (saveAnalysis(true, allowFurtherCancel) == false)
        return false;
    }

  	// If there is procedure profiling being done, offer to stop it.
  	if ((_analysisParams != null) && (_analysisParams.databaseBeingAnalyzed != null)) {
  		if (_analysisParams.databaseBeingAnalyzed.isProfilingEnabled()) {
        if (allowFurtherCancel) {
  	  	  answer = Support.showQuestionYesNoCancel(
            MessageText.format(Support.getString(
  	  		  "QUES_STOP_PROFILING_MODE_PROC_PROF_DB"),
  	        new Object[] { _analysisParams.databaseBeingAnalyzed.getName() }));
        } else {
  	  	  answer = Support.showQuestionYesNo(
            MessageText.format(Support.getString(
  	  		  "QUES_STOP_PROFILING_MODE_PROC_PROF_DB"),
  	        new Object[] { _analysisParams.databaseBeingAnalyzed.getName() }));
        }
        if (answer == JOptionPane.CANCEL_OPTION)
   	  	  return false;
        else if (answer == JOptionPane.YES_OPTION) {
  	  	  try {
  	    		_analysisParams.databaseBeingAnalyzed.setProfiling(false);
  	  	  	refreshProcedureProfilingDatabasesTable();
  	      }
  	      catch (SAException e) {
  	  	    Support.showSAException(e, Support.getString(
  	  		    "DATABASE_ERRM_STOP_PROFILING_FAILED"));
  					return false;
        	}
        }
  		}
  	}

    return true;
  }

	// Releases the analysis parameters and deletes the analysis files.
  private void deleteAnalysisParameters() {
    // Releases the analysis parameters, disconnects the analysis database, and deletes both the
    // database file and the analysis file. The values are copied to locals before the parameters
    // are released.
    Database connForDialog = null;
    String connForDialogFilename = null;
    String analysisParamsFilename = null;

    // Clean resources in the AnalysisParameters.
    connForDialog = _analysisParams.analysisDatabase;
    connForDialogFilename = _analysisParams.analysisDatabaseFilename;
    analysisParamsFilename = _analysisParams.analysisFilename;

    _analysisParams.releaseResources();
    _analysisParams = null;

    // If there is a connection, disconnect it and delete the database file.
    if (connForDialog != null) {
      try {
        Support.disconnect(Support.getViewerSupport().getViewerFrame(),
                           connForDialog, false);

        // Delete the old database, best effort.
        new File(connForDialogFilename).delete();
      } catch (Exception e) {
        Support.showDetailsError(Support.getViewerSupport().getViewerFrame(), e,
          MessageText.format(Support.getString(
            "ERRM_PROFILE_FILE_DELETE_ERROR"), new Object[] {
    					connForDialogFilename }));
      }
    }

    // Delete the old analysis file, best effort.
    try {
      new File(analysisParamsFilename).delete();
    } catch (Exception e) {
      Support.showDetailsError(Support.getViewerSupport().getViewerFrame(), e,
        MessageText.format(Support.getString(
          "ERRM_PROFILE_FILE_DELETE_ERROR"), new Object[] {
        			analysisParamsFilename }));
    }
  }

	private String getSelectedDetailsSQL() {
		// Returns the selected details statement text with logged values substituted, or an empty
		// string when the details tab is not selected or nothing is selected. Text containing '?'
		// gets client host variable values. Otherwise, when details column 16 is non-null, server
		// variable names are replaced.
		String sql = "";
		Object cursorId = null;
		String requestId = null;
		String loggingSessionId = null;

		// This function is implemented only for the Details tab.
		if ((_requestsTabbedPane.getSelectedIndex() != 1) ||
				(_resultSetTables[1].getSelectedRow() <= -1))
			return sql;

		sql =
			(String)_resultSetTables[1].getValueAt(
								_resultSetTables[1].getSelectedRow(), 8);
		requestId = _resultSetTables[1].getValueAt(
					_resultSetTables[1].getSelectedRow(), 10).toString();
		loggingSessionId = _resultSetTables[1].getValueAt(
					_resultSetTables[1].getSelectedRow(), 15).toString();
		cursorId = _resultSetTables[1].getValueAt(
					_resultSetTables[1].getSelectedRow(), 16);

		// Question marks stand for client host variables.
		if (sql.indexOf('?') > -1){
			sql = formatSQLWithClientHostVariables(sql, requestId,
							loggingSessionId);
		} else {
			// Server host variables will be formatted here.
			if (cursorId != null) {
				sql = formatSQLWithPossibleServerHostVariables(sql, requestId,
								loggingSessionId);
			}
		}

		return sql;
	}

  // Replace the question marks in the SQL text with the logged client host
  // variable values.
	private String formatSQLWithClientHostVariables(String preprocessedSQL,
	                   String requestId, String loggingSessionId) {
		// Replaces each '?' in the statement with a logged client host variable value, in order.
		// It reads the values for the request, turns "a = ? and b = ?" into "a = '{0}' and b =
		// '{1}'", and lets MessageText.format fill the markers from the list. With no values, or
		// when the lookup fails, the text is returned unchanged.
		StringBuilder preprocessedSQLWithNumberedMarkersSB = new StringBuilder();
		int qmark = -1;
		int lastqmark = 0;
		SQLQuery sql = null;
		String sqlText = null;
		int arrayIndex = 0;
		ArrayList hostVarList = new ArrayList();
		String hostVar;
		Database connForDialog = null;

		if ((_analysisParams != null) && (_analysisParams.analysisDatabase != null))
			connForDialog = _analysisParams.analysisDatabase;

		if (_tracingDb != null)
			connForDialog = _tracingDb;

		qmark = preprocessedSQL.indexOf('?');
		// This really should not ever happen.
		if (qmark == -1)
			return preprocessedSQL;

		// Retrieve the host variable values from the logs.
		try {
			// The tracing database, when open, overrides the analysis database, as in the other
			// query methods.
			sql = connForDialog.createQuery();
			sqlText = MessageText.format(
				"SELECT hv.hostvar_value " +
					"FROM dbo.sa_diagnostic_request r JOIN " +
				  "dbo.lsa_diagnostic_hostvariable hv " +
				    "ON r.logging_session_id = hv.logging_session_id " +
					   "AND r.cursor_id = hv.cursor_id " +
					"WHERE r.logging_session_id = {0}" +
					   "AND r.request_id = {1}",
				new Object[] { loggingSessionId, requestId } );
			sql.open(sqlText);
			while (sql.next()) {
				hostVar = sql.getString(1);
				hostVarList.add(hostVar);
			}
			sql.close();
		} catch (SAException e) {
			if (sql != null)
				sql.close();
      sql = null;
		}

		if (hostVarList.size() > 0) {
			// Replace each question mark with a quoted, numbered marker so the
			// host variable values can be substituted in order.
			lastqmark = 0;
			qmark = 0;
			arrayIndex = 0;
			// lastqmark moves past each '?', so the text between markers is copied exactly once.
			while (qmark >= 0) {
				qmark = preprocessedSQL.indexOf('?', lastqmark);
				if (qmark < 0)
					break;
				preprocessedSQLWithNumberedMarkersSB.append(
					preprocessedSQL.substring(lastqmark, qmark));
				preprocessedSQLWithNumberedMarkersSB.append('\'');
				preprocessedSQLWithNumberedMarkersSB.append('{');
				preprocessedSQLWithNumberedMarkersSB.append(Integer.toString(arrayIndex));
				preprocessedSQLWithNumberedMarkersSB.append('}');
				preprocessedSQLWithNumberedMarkersSB.append('\'');
				arrayIndex++;
				lastqmark = qmark + 1;
			}
			preprocessedSQLWithNumberedMarkersSB.append(preprocessedSQL.
				substring(lastqmark, preprocessedSQL.length()));

			// Actually replace the host variable value in the
			// preprocessed SQL text.
			preprocessedSQL = MessageText.format(
				preprocessedSQLWithNumberedMarkersSB.toString(),
				(Object[])hostVarList.toArray(new Object[hostVarList.size()]) );
		}

		return preprocessedSQL;
	}

    /**
     * Replaces each logged server variable name with its quoted value, as a whole word. For
     * variable v1 with value 10, "c = v1" becomes "c = '10'", while "v10" is left alone because of
     * the word boundaries. Pattern.quote and Matcher.quoteReplacement keep regex characters in
     * names and values literal. If the lookup fails, the text is returned unchanged.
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
    	if (_tracingDb != null)
    		analysisDb = _tracingDb;

    	try {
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
	        	variableNameReplace.setLength(0);
	        	variableValueReplace.setLength(0);
	        	variableName  = getVariablesAndValuesQuery.getString(1);
	        	variableValue = getVariablesAndValuesQuery.getString(2);

	        	variableNameReplace.append("(\\b)").append(Pattern.quote(String.valueOf(variableName))).append("(\\b)"); // \b is regExp for word boundaries
	        	variableValueReplace.append('\'').append(variableValue).append('\'');
	        	sqlCodeToUseAsBackup = sqlCodeToUseAsBackup.replaceAll(variableNameReplace.toString(),
	        			Matcher.quoteReplacement(variableValueReplace.toString()) );
	        }
	        getVariablesAndValuesQuery.close();
    	} catch(SAException sae) {
    		if (getVariablesAndValuesQuery != null)
    			getVariablesAndValuesQuery.close();
    	}
    	return sqlCodeToUseAsBackup;
    }

    // Popup menu
    private void showPopupMenu(MouseEvent event) {

        // Shows the open, save and delete recommendation menu for a right click on a row. A click
        // on an unselected row selects that row first, so that the menu acts on it.
        javax.swing.JPopupMenu popupMenu = null;

        if (event.getSource() == _recommendationsTable) {
            // See if the menu item is on a selected row.
            Point point = new Point(event.getX(), event.getY());

            int row = _recommendationsTable.rowAtPoint(point);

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

        // Shows a status bar hint for the menu item under the pointer. The close item's hint
        // depends on whether a tracing database is open.
        if (event.getSource() == ModeManager.profileMenuItems[0]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_PROFILE_WIZARD"));
        } else if (event.getSource() == ModeManager.profileMenuItems[1]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_OPEN_ANALYSIS"));
        } else if (event.getSource() == ModeManager.profileMenuItems[2]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString("MHNT_SAVE_ANALYSIS"));
        } else if (event.getSource() == ModeManager.profileMenuItems[3]) {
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

        // Clears the hint when the pointer leaves any registered item.
        Support.getViewerSupport().setStatusBarMessage(null);
    }

    public void mousePressed(MouseEvent event) {

        // The popup trigger is checked on both press and release, because Swing raises it on press
        // on some platforms and on release on others.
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
        // Focus on the recommendations table makes the recommendation list item the viewer's
        // selected item while a row is selected, and clears it otherwise.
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

    /**
     * Routes every action to its handler by source. The status bar hint is cleared first, since a
     * menu choice ends the hover.
     */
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
            // Saves without asking, with cancel allowed.
            saveAnalysis(false, true);
        } else if (event.getSource() == ModeManager.profileMenuItems[3] ||
            event.getSource() == ModeManager.profileButtons[10]) {
            // Closing from the menu or toolbar also disconnects a tracing database.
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
        	// With a tracing database the session comes from the combo, otherwise from details
        	// column 15. viewSQLDetails receives details column 10 as its hash argument and this
        	// session id as its requestId argument.
        	Long loggingSessionId = null;
        	if (_tracingDb != null)
        		loggingSessionId = Long.parseLong(((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString());
        	else
        		loggingSessionId = (Long) _resultSetTables[1].getValueAt(
                        _resultSetTables[1].getSelectedRow(), 15);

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
            // Blocks rows carry the logging session in column 8 and the request id in column 9.
            Long loggingSessionId = null;
        	if (_tracingDb != null)
        		loggingSessionId = Long.parseLong(((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString());
        	else
        		loggingSessionId = (Long)_resultSetTables[2].getValueAt(_resultSetTables[2].getSelectedRow(), 8);
        	viewSQLDetails(
                (BigDecimal) _resultSetTables[2].getValueAt(_resultSetTables[2].
                getSelectedRow(), 9),
                loggingSessionId);
        } else if (event.getSource() == _viewBlockConnectionDetailsMenuItem) {
            // Blocks column 0 is the waiting connection's number.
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

    /**
     * On the top pane, the statistic lists load the first time the statistics tab is shown after a
     * reset, the request log tab runs its lazy loader, and the deadlocks tab loads its data. The
     * menu states are then re-evaluated. Spinner changes only re-evaluate the matching Apply
     * button.
     */
    public void stateChanged(ChangeEvent event) {

        if (event.getSource() == _topTabbedPane) {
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

        // Runs the tab's query again with the clicked column as the ORDER BY. Returning true
        // follows ResultSetTableListener.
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

        // A new row selection in a result table can enable or disable the SQL tool and index
        // consultant items.
        enableRequestLogContextButtonsAndMenus();
    }

    public boolean exception(ResultSetTableEvent event) {

        // Ends the wait cursor before showing the error, so that the cursor does not stay busy
        // behind the message.
        Support.getViewerSupport().endWait();
        Support.showDetailsError(event.getException(),
            Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));

        return true;
    }

    public void notify(ResultSetTableEvent event) {

        // Starts the wait cursor on notification 8 and ends it on 9 or 7.
        if (event.getNotificationId() == 8) {
            Support.getViewerSupport().startWait();
        } else if (event.getNotificationId() == 9 ||
            event.getNotificationId() == 7) {
            Support.getViewerSupport().endWait();
        }
    }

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

        // Each table's selection enables its own controls: remove-statistic for the legend, stop
        // and settings for procedure profiling, and the viewer's selected item for
        // recommendations.
        if (event.getSource() == _statisticsLegendTable.getSelectionModel()) {
            _removeStatisticBtn.setEnabled(_statisticsLegendTable.getSelectedRow() >= 0);
        } else if (event.getSource() == _procProfDbTable.getSelectionModel()) {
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

    public void changedUpdate(DocumentEvent documentevent) {
        docChange(documentevent);
    }

    public void insertUpdate(DocumentEvent documentevent) {
        docChange(documentevent);
    }

    public void removeUpdate(DocumentEvent documentevent) {
        docChange(documentevent);
    }

    //method to handle changes in the text of the Text Fields
    private void docChange(DocumentEvent e) {
	// Maps each document to its tab's Apply-state check. Edits in any of the five details fields
	// re-evaluate the details Apply button.
	if (e.getDocument() == _summaryStmtContTextF.getDocument()) {
	    enableApplySummaryFilterButton();
	} else if ((e.getDocument() == _detailsStmtContTextF.getDocument()) ||
		   (e.getDocument() == _signatureITextF.getDocument()) ||
		   (e.getDocument() == _userNameTextF.getDocument()) ||
		   (e.getDocument() == _connNumberITextF.getDocument()) ||
		   (e.getDocument() == _durationITextF.getDocument())) {
	    enableApplyDetailsFilterButton();
	} else if ((e.getDocument() == _blockStmtContTextF.getDocument()) ||
		   (e.getDocument() == _blockConnNumberITextF.getDocument()) ||
		   (e.getDocument() == _blockedByConnNumberITextF.getDocument())) {
	    enableApplyBlocksFilterButton();
	}
    }

    //method to handle changes in the state of the Combo Boxes and Check Boxes
    public void itemStateChanged(ItemEvent e) {
	// A new logging session resets everything tied to the old one. It refreshes the capture span
	// and the session labels, reapplies the over-1000 duration default, closes the three request
	// queries so that they run again when their tabs are selected, clears the chart, legend,
	// deadlocks and recommendations, and checks for optimizer data again.
	Object selectedItem = null;
	int maxRequests=0;
	ArrayList userData = null;

	if (e.getSource() == _loggingSessionCombo) {
	    setTimeSpan();

	    userData = (ArrayList)((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).getUserData();
	    _logSessionStartLabel.setText((String)userData.get(0));
	    _logSessionEndLabel.setText((String)userData.get(1));
	    _numRequestsLabel.setText((String)userData.get(2));
            // The request count is parsed with Long.parseLong, which requires the third user data
            // entry to be digits.
            _numRequests = Long.parseLong((String)userData.get(2));
            if (_numRequests > 1000) {
                _durationITextF.setText("50");
            } else {
                _durationITextF.setText("");
            }

	    if (_query[0] != null) {
		_query[0].close();
		_query[0] = null;
	    }
	    if (_query[1] != null) {
		_query[1].close();
		_query[1] = null;
	    }
	    if (_query[2] != null) {
		_query[2].close();
		_query[2] = null;
	    }

	    _resultSetTables[0].clearSortIndicator();
	    _resultSetTables[1].clearSortIndicator();
	    _resultSetTables[2].clearSortIndicator();

	    //Collapse panels on a new session change; panel 1 is expanded only for sessions with many requests
	    _collapsiblePanels[0].setExpanded(false);
	    _collapsiblePanels[2].setExpanded(false);
            if (_numRequests > 1000) {
                _collapsiblePanels[1].setExpanded(true);
            } else {
                _collapsiblePanels[1].setExpanded(false);
            }

	    _statisticsLegendTable.clear();
	    _statisticsChart.clear();
	    _mustRefreshStatisticsData = true;

	    _dlPanel.clear();

            removeRecommendationsPanel();

            // The optimization query is closed only when optimizer data existed.
            // setupOptimizationPanel then hides the tab until a statement is chosen.
            if (_hasOptData && _query[3] != null) {
		_query[3].close();
		_query[3] = null;
	    }

            setupOptimizationPanel();

        } else if (e.getSource() == _filterByJoinStrategyChkBox) {
	    // The join type combo and the table checkbox follow the join checkbox, and the table combo
	    // needs both checkboxes ticked. Apply is enabled while any of the three filters is ticked.
	    boolean selected = _filterByJoinStrategyChkBox.isSelected();
	    _strategyFilterTypeComboBox.setEnabled(selected);
	    _filterByTableChkBox.setEnabled(selected);
	    if (selected && _filterByTableChkBox.isSelected()) {
		_strategyFilterTableComboBox.setEnabled(true);
	    } else {
		_strategyFilterTableComboBox.setEnabled(false);
	    }

	    _applyOptFilterBtn.setEnabled(selected ||
					  _filterByIndexUseChkBox.isSelected() ||
					  _filterByBlockChkBox.isSelected());

	} else if (e.getSource() == _filterByTableChkBox) {
	    _strategyFilterTableComboBox.setEnabled(_filterByTableChkBox.isSelected());

	} else if (e.getSource() == _filterByIndexUseChkBox) {
	    boolean selected = _filterByIndexUseChkBox.isSelected();
	    _indexFilterTableComboBox.setEnabled(selected);
	    _indexFilterIndexComboBox.setEnabled(selected);

	    _applyOptFilterBtn.setEnabled(_filterByJoinStrategyChkBox.isSelected() ||
					  selected ||
					  _filterByBlockChkBox.isSelected());

	} else if (e.getSource() == _indexFilterTableComboBox) {
	    // The selected item can be null while the combo is being emptied, hence the guard.
	    if (_indexFilterTableComboBox.getSelectedItem() != null) {
		populateOptIndexComboBox((OptComboBoxItem)_indexFilterTableComboBox.getSelectedItem());
	    }

	} else if (e.getSource() == _filterByBlockChkBox) {
	    boolean selected = _filterByBlockChkBox.isSelected();
	    _optBlockIdComboBox.setEnabled(selected);
	    _applyOptFilterBtn.setEnabled(_filterByJoinStrategyChkBox.isSelected() ||
					  _filterByIndexUseChkBox.isSelected() ||
					  selected);
	}
    }

// Classes
    class RecommendationListSCItem extends SQLAnyBaseItem {

	/**
	 * Viewer item standing for the recommendations table. It has an empty name and no container,
	 * and carries the context menu and commands for the selected recommendations.
	 */
	RecommendationListSCItem() {
  	    super("", (SQLAnyBaseContainer)null);
        }

        /**
         * Maps viewer commands onto the table actions: 106 deletes, 100 opens, and 3001 (SAVE)
         * saves the selected rows to a file.
         */
        public void onCommand(JFrame frame, int command, Enumeration selectedItems, int numSelectedItems) {
	    switch(command) {
		case 106:
		    deleteRecommendation();
		    break;
		case 100:
		    openRecommendation();
		    break;
		case 3001:
		    saveRecommendationToFile(true);
		    break;
	    }
        }

        public int getEnabledViewerToolBarButtons(Enumeration e) {
	    return 32;
        }

	/**
	 * Offers open and save. The command ids match the cases in onCommand.
	 */
	public SCMenu getContextMenu(boolean atToolBar, Enumeration selectedItems) {
    	    SQLAnyMenu menu = new SQLAnyMenu();
	    menu.addItem(new SQLAnyMenuItem(100, Support.ICON_OPEN, Support.getString("CTXT_OPEN_RECOMMENDATION"), Support.getString("MHNT_OPEN_RECOMMENDATION")));
	    menu.addItem(new SQLAnyMenuItem(3001, Support.ICON_SAVE, Support.getString("CTXT_SAVE_RECOMMENDATION"), Support.getString("MHNT_SAVE_RECOMMENDATION")));

        return menu;
    }
    }

    //
    // Implements a ResultSetTable with a custom context menu.
    //
    class ProfileResultSetTable extends ResultSetTable {
	/**
	 * Which view this table is: 0 summary, 1 details, 2 blocks and 3 join strategies. It chooses
	 * the items that createContextMenu adds.
	 */
	private int _type;

	//type: 0=Summary table, 1=SQL details, 2=Blocking details, 3=Graphical plans.
	ProfileResultSetTable(int type) {
	    super();
	    _type = type;
	    // Single selection, because the handlers read one row through getSelectedRow.
	    setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
	}

        /**
         * Adds this view's items above the inherited menu, with a separator when an inherited menu
         * exists. Summary rows need a signature in column 5. Details rows add the optimization
         * item only when _hasOptData is true and column 12 has a query id.
         */
        protected JPopupMenu createContextMenu() {
	    JPopupMenu menu = null;
	    menu = super.createContextMenu();

	    if (_type == 0) {
		if (getSelectedRow() > -1 && getValueAt(getSelectedRow(), 5) != null) {
		    if (menu == null) {
			menu = new JPopupMenu();
		    } else {
			menu.insert(new JSeparator(), 0);
		    }
		    menu.insert(_showDetailsMenuItem, 0);
		}
	    } else if (_type == 1){
		if (getSelectedRow() > -1) {
		    if (menu == null) {
			menu = new JPopupMenu();
		    } else {
			menu.insert(new JSeparator(), 0);
		    }

		    menu.insert(_viewSQLDetailsMenuItem, 0);
		    menu.insert(_viewConnectionDetailsMenuItem, 1);
		    menu.insert(new JSeparator(), 2);
		    menu.insert(_showConnectionBlockedMenuItem, 3);
		    menu.insert(_showConnsBlockedByConnMenuItem, 4);

		    if (_hasOptData &&
			getValueAt(getSelectedRow(), 12) != null) {
			menu.insert(new JSeparator(), 5);
			menu.insert(_showOptDataMenuItem, 6);
		    }
		}
	    } else if (_type == 2) {
		if (getSelectedRow() > -1) {
		    if (menu == null) {
			menu = new JPopupMenu();
		    } else {
			menu.insert(new JSeparator(), 0);
		    }
		    menu.insert(_viewBlockSQLDetailsMenuItem, 0);
		    menu.insert(_viewBlockConnectionDetailsMenuItem, 1);
		}
	    }  else if (_type == 3) {
		if (getSelectedRow() > -1) {
		    if (menu == null) {
			menu = new JPopupMenu();
		    } else {
			menu.insert(new JSeparator(), 0);
		    }

		    menu.insert(_viewGraphicalPlanMenuItem, 0);
		}
	    }

	    return menu;
	}
    }

}
