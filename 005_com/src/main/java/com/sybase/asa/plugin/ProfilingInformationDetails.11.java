package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Chart;
import com.sybase.util.CollapsiblePanel;
import com.sybase.util.Profile;
import com.sybase.util.SybButton;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

class ProfilingInformationDetails
    implements MouseListener, ActionListener, ChangeListener, ResultSetTableListener,
               ListSelectionListener, DocumentListener, ItemListener, FocusListener {
    // Main UI components
    private JTabbedPane _topTabbedPane = null;
    private JPanel _noProfilingPanel = null;
    private SQLAnyTable _procProfDbTable = null;

    private SybLabel _analysisFilenameLabel = null;
    private SybLabel _analysisModifiedLABC = null;
    private SybLabel _analysisModifiedLabel = null;
    private SybLabel _analysisDescriptionLABC = null;
    private SybMultiLineLabel _analysisDescriptionLabel = null;
    private SybLabel _analysisDatabaseLabel = null;
    private SybLabel _dbAppLabel = null;
    private SybLabel _overallDbLabel = null;

    private SybLabel _tracingDatabaseFileLabel = null;
    private SybLabel _tracingDatabaseLabel = null;
    private SybLabel _tracingServerLabel = null;

    private SybComboBox _loggingSessionCombo = null;

    private JPanel _recommendationsPanel = null;
    private SQLAnyTable _recommendationsTable = null;

    private Chart _statisticsChart = null;
    private SQLAnyTable _statisticsLegendTable = null;

    private ArrayList<ProfilingStatistic> _serverStats = new ArrayList<ProfilingStatistic>();
    private ArrayList<ProfilingStatistic> _databaseStats = new ArrayList<ProfilingStatistic>();

    private ArrayList<ProfilingConnection> _connections = new ArrayList<ProfilingConnection>();

    private ProfileResultSetTable[] _resultSetTables = new ProfileResultSetTable[4];
    private CollapsiblePanel[] _collapsiblePanels = new CollapsiblePanel[7];

    // Summary panel objects
    private JTextField _summaryStmtContTextF = null;
    private JSpinner _summaryStartJSpin = null;
    private JSpinner _summaryEndJSpin = null;
    private SybButton _applySummaryFilterBtn = null;
    private SybButton _resetSummaryFilterBtn = null;

    // Details panel objects
    private JSpinner _detailsStartJSpin = null;
    private JSpinner _detailsEndJSpin = null;
    private SybButton _applyDetailsFilterBtn = null;
    private SybButton _resetDetailsFilterBtn = null;

    private AnalysisParameters _analysisParams = null;
    private Database _tracingDb = null;
    private Timestamp _captureStartTime = null;
    private Timestamp _captureEndTime = null;

    /**
     * The icons are loaded once, when the class initializes, and shared by every row.
     */
    static final ImageIcon ICON_INFORMATION = SQLAnyImageLoader.getImageIcon("inform",
									     1001);
    static final ImageIcon ICON_WARNING = SQLAnyImageLoader.getImageIcon("warn",
									 1001);

    public static boolean testOnly = false;

    private void setupRecommendationsPanel(Profile p) {
	int index = 1;
	String type = null;
	String subject = null;
	String description = null;
	String script = null;
	String scriptType = null;

	// Listeners are detached while rows are added and reattached after the load. Because every
	// call removes them before adding them, each stays registered once however often this runs.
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
			    // A section named "Recommendation12" gets id 12. A name whose suffix is not an
			    // integer gets the running row count plus one instead, so with two rows already
			    // added it gets 3.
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
			// Sections lacking a type, description or script are skipped and do not advance index.
			// Subject and script type may still be null.
			if (type == null || description == null || script == null) 
			    continue;

			// Type "INFO" gets the information icon with empty text. Every other type gets the
			// warning icon with a single space.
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
		// The profile is closed here even when the caller passed it in, so a caller must not use
		// its Profile after this method returns. If opening the file threw, any close failure is
		// swallowed.
		profile.close();
	    } catch(Exception e) {
		// ignore
	    }
	}

	_recommendationsTable.addMouseListener(this);
        _recommendationsTable.registerKeyboardAction(this, "ENTER_KEY_RELEASE", KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        _recommendationsTable.addFocusListener(this);
        _recommendationsTable.addListSelectionListener(this);

	// index above 1 means at least one row was added. The tab is added and its columns sized only
	// the first time; later loads just select it.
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
		    // Every Recommendation section is dropped before the table is written back, so rows
		    // removed from the table also disappear from the file.
		    if (sections[i].startsWith("Recommendation")) {
			profile.removeSection(sections[i]);
		    }
		}
	    }

	    // add the current Recommendations
	    for (int row = 0; row < _recommendationsTable.getRowCount(); row++) {
		// Column 1 holds the ProfilingRecommendation as built when the table was loaded.
		ProfilingRecommendation recommendation = (ProfilingRecommendation)_recommendationsTable.getUserDataAt(row, 
														     1);
		// Each row is written under "Recommendation" plus its index. A loaded row with a
		// non-numeric section name is therefore saved under its numeric fallback id.
		profile.addValue("Recommendation" + recommendation.index, "RecommendationType", recommendation.type);
		profile.addValue("Recommendation" + recommendation.index, "RecommendationSubject", recommendation.subject);
		profile.addValue("Recommendation" + recommendation.index, "RecommendationDescription", recommendation.description);
		profile.addValue("Recommendation" + recommendation.index, "RecommendationScript", recommendation.script);
		profile.addValue("Recommendation" + recommendation.index, "RecommendationScriptType", recommendation.scriptType);
	    }
	    profile.save();
	    // Stays false unless save() returned without throwing.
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


    private void updateStatusTab() {
	
	if (_analysisParams != null) { // analysis is open
	    // make all of the text inside the panel visible
	    _analysisModifiedLABC.setVisible(true);
	    _analysisModifiedLabel.setVisible(true);
	    _analysisDescriptionLABC.setVisible(true);
	    _analysisDescriptionLabel.setVisible(true);

	    // Level 1 means low overhead. Any other value is shown as high.
	    if (_analysisParams.databaseApplicationProfilingLevel == 1) // low overhead only
		_dbAppLabel.setText(Support.getString("LABL_ANALYSIS_DB_APP_LOW"));
	    else  // high overhead
		_dbAppLabel.setText(Support.getString("LABL_ANALYSIS_DB_APP_HIGH"));

	    // initialize the profiling levels
	    _dbAppLabel.setVisible(_analysisParams.databaseApplicationProfiling);
	    _overallDbLabel.setVisible(_analysisParams.overallDatabaseProfiling);

	    // initialize the file information 
	    _analysisFilenameLabel.setText(_analysisParams.analysisFilename);
	    // The modified time is set only when the file exists; otherwise the label keeps its
	    // previous text.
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

	    // ModeManager menus and buttons are touched only when testOnly is false.
	    if (!testOnly) {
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
	Database db = null;
	String connId = null;
 	StringBuilder inputPath = new StringBuilder(Support.getSQLAnyDirectory());
	if (!inputPath.equals(""))
	    inputPath.append(File.separator).append("java").append(File.separator);

	if (_analysisParams != null) {
	    db = _analysisParams.analysisDatabase;
	    // For an analysis file the connection id is "0". For a tracing database it is the selected
	    // session's text, which must parse as an int.
	    connId = "0";
	} else if (_tracingDb != null) {
	    db = _tracingDb;
	    connId = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
	}
	
	// Reads column 12 of the details table at the selected row, so a row must be selected. The
	// value must parse as a long.
	String statementId = (_resultSetTables[1].getValueAt(_resultSetTables[1].getSelectedRow(), 12)).toString();

	 // db is null unless an analysis or tracing database is open.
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
	// If a tracing database is set, it replaces the analysis database. In that case connId comes
	// from the selected logging session; otherwise it stays null.
	if (_tracingDb != null) {
	    db = _tracingDb;
	    connId = ((SQLAnyTextUserData)_loggingSessionCombo.getSelectedItem()).toString();
	}

	// endWait below is reached only if nothing in between throws.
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
		// The first statistic with a connection number other than "0" decides which connection the
		// legend keeps. A number of "0" marks a server or database statistic.
		if (profConn == null && !statistic.connectionNumber.equals("0")) 
		    profConn = new ProfilingConnection(statistic.connectionNumber, 
						       statistic.connectionName, 
						       statistic.userName, 
						       statistic.appInfo, "", "");
		boolean found = false;
		// Only the rows that were in the legend before this dialog are checked, up to rowCount.
		// Statistics added in this same pass are not compared with one another.
		for (int k = 0; k < rowCount; k++) {
		    // The last legend column carries the ProfilingStatistic as user data, as built in the
		    // addRow below.
		    SQLAnyTextUserData userData = (SQLAnyTextUserData)_statisticsLegendTable.getValueAt(k, _statisticsLegendTable.getColumnCount()-1);
		    ProfilingStatistic stat = (ProfilingStatistic)userData.getUserData();
		    // Connection statistics, type "2", count as duplicates only for the same connection
		    // and counter. Server and database statistics match on type and counter alone.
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
			// For example, this yields "Connection 5 (name - user)" with the localized label.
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
		// This walks backwards so each removal leaves the lower, unvisited indices in place. Rows
		// appended above start beyond rowCount and are never examined.
		for (int k = rowCount - 1; k >= 0; k--) {
		    SQLAnyTextUserData userData = 
			(SQLAnyTextUserData)_statisticsLegendTable.getValueAt(k, _statisticsLegendTable.getColumnCount()-1);
		    ProfilingStatistic stat = (ProfilingStatistic)userData.getUserData();
		    // Server and database rows are always kept. Only rows for another connection are
		    // removed.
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
	int[] rows = _statisticsLegendTable.getSelectedRows();

	// remove the selected statistic(s) from the legend 
	if (rows.length > 0) {
	    // Selected rows are removed from the highest index down, so earlier removals don't shift
	    // rows still to be removed.
	    for (int i = rows.length-1; i >= 0 ; i--) {
		_statisticsLegendTable.removeRow(rows[i]);
	    }

	    chartData();
	}
    }

    private void applySummaryFilterButtonPressed() {
	try {
	    // commitEdit moves the typed text into the spinner's value. On a parse error the filter is
	    // not applied and both buttons keep their state.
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
	_applySummaryFilterBtn.setEnabled(false);
	_resetSummaryFilterBtn.setEnabled(false);
	
	// update the filter fields
	_summaryStmtContTextF.getDocument().removeDocumentListener(this);
	_summaryStmtContTextF.setText("");
	_summaryStmtContTextF.getDocument().addDocumentListener(this);

	// The spinners are reset only when both capture times are known. The table is refreshed either
	// way.
	if (_captureStartTime != null && _captureEndTime != null) { 
	    // Change listeners are detached so that restoring the capture range doesn't fire change
	    // events.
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
}
