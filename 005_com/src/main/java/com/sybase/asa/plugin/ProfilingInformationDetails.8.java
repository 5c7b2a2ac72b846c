package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Chart;
import com.sybase.util.CollapsiblePanel;
import com.sybase.util.SybButton;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

class ProfilingInformationDetails
	implements	MouseListener, ActionListener, ChangeListener, ResultSetTableListener,
				ListSelectionListener, DocumentListener, ItemListener, FocusListener {

	private JTabbedPane				_topTabbedPane= null;			// requests, statistics, recommendations, and deadlocks
	private SybLabel				_logSessionStartLabel= null;
	private SybLabel				_logSessionEndLabel= null;
	private SybLabel				_numRequestsLabel= null;
	private long					_numRequests= 0;
	private SybComboBox				_loggingSessionCombo= null;
	private SybButton				_deleteTracingData= null;
	private JPanel					_recommendationsPanel= null;
	private SQLAnyTable				_recommendationsTable= null;
	private boolean					_recommendationModified= false;
	private SQLAnyGridBagPanel		_requestsPanel= null;
	private JTabbedPane				_requestsTabbedPane= null;
	private SQLAnyGridBagPanel		_statisticsPanel= null;
	private Chart					_statisticsChart= null;
	private SQLAnyTable				_statisticsLegendTable= null;
	/**
	 * Index 3 is the join strategy table.
	 */
	private ProfileResultSetTable[]	_resultSetTables= new ProfileResultSetTable[4];
	private SQLQuery[]				_query= new SQLQuery[4];
	private CollapsiblePanel[]		_collapsiblePanels= new CollapsiblePanel[7];
	private SybButton				_applySummaryFilterBtn= null;
	private SybButton				_resetSummaryFilterBtn= null;
	private SQLAnyIntegerTextField	_durationITextF= null;
	private SybButton				_applyDetailsFilterBtn= null;
	private SybButton				_resetDetailsFilterBtn= null;	
	private SybLabel				_logSessionId= null;
	private SybLabel				_queryIdOptLabel= null;
	private SybButton				_resetOptFilterBtn= null;
	private SQLAnyGridBagPanel		_deadlocksPanel= null;
	private DeadlocksPanel			_dlPanel= null;
	private AnalysisParameters		_analysisParams= null;		// not null only while analyzing a profile
	private Database				_tracingDb= null;
	private Timestamp				_captureStartTime= null;
	private Timestamp				_captureEndTime= null;
	private StringBuilder			_optDataQueryStringBuilder= null;	
	private boolean					_hasOptData= false;
	/**
	 * Shared by all instances so the next file browse starts in the last chosen directory.
	 */
	private static String	LAST_DIRECTORY= null;
	/**
	 * When true, the shared ModeManager buttons and menu items are left untouched.
	 */
	public static boolean testOnly= false;

	private void resetOptFilterButtonPressed() {

		// disable reset filter button
		_resetOptFilterBtn.setEnabled(false);

		// Rebuilds the join strategy query with only the query id and logging session conditions,
		// dropping any user filter. The current sort column is kept, or column 1 when none is set.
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

		resetOptFilteringPanel(false);
	}


	/**
	 * If the tracing or analysis database is being disconnected, close
	 * the tracing or analysis.
	 */
	void databaseDisconnecting(Database db) {
		
		// The analysis path closes any open analysis or procedure profiling first. The tracing
		// path passes false, so closeAnalysis only drops the reference and never disconnects the
		// database that is already going away.
		if(_analysisParams != null && db == _analysisParams.databaseBeingAnalyzed) {
			dealWithOpenAnalysisOrProcedureProfiling(false);
			closeAnalysis(true);
		}
		else if(_tracingDb == db)
			closeAnalysis(false);
	}

	private void showOpenAnalysisDialog() {

		// Out-parameter for the dialog. When dbs[0] is still null afterwards, an analysis was
		// opened instead of a tracing database, and params holds its settings.
		Database[]			dbs= new Database[1];	// dbs[0] is set when a tracing database is opened
		AnalysisParameters	params= new AnalysisParameters();
		SQLQuery			query= null;
		String				loggingSessionId= null;
		ArrayList			timespans= null;

		// make sure a prior analysis or procedure profiling has been closed.
		if(dealWithOpenAnalysisOrProcedureProfilingAndCloseItIfPossible(true) == false)
			return;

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

			// On the analysis path the optimization panel is hidden and tracing data cannot be
			// deleted.
			showOptPanel(false);
			_hasOptData= false;
			
			_deleteTracingData.setEnabled(false);
		}
		else if (_tracingDb != null) {

			// The listener is detached while the combo is emptied and refilled, so those changes
			// fire no item events. It is re-attached only once loading succeeds.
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

				query.next();

				_logSessionStartLabel.setText(query.getString(1));
				_logSessionEndLabel.setText(query.getString(2));
				_numRequestsLabel.setText(query.getString(3));				
				
				// More than 1000 requests prefills the duration filter with 50; otherwise it is
				// cleared.
				if(_numRequests > 1000)
					_durationITextF.setText("50");
				else
					_durationITextF.setText("");
				
				loggingSessionId= query.getString(4);

				// The first session's list goes into the combo before it is filled. This works
				// because the item holds this same list object. Entries are start time, end time
				// and request count, the same order the loop uses.
				timespans= new ArrayList();
				_loggingSessionCombo.addItem(new SQLAnyTextUserData(loggingSessionId, timespans));

				timespans.add(_logSessionStartLabel.getText());	//add start_log info to array
				timespans.add(_logSessionEndLabel.getText());	//add end_log info to array
				timespans.add(_numRequestsLabel.getText());	//add number of requests to array

				while (query.next()) {

					// A fresh list for each session so combo items never share timespan data.
					timespans= new ArrayList();	//empty array list
					timespans.add(query.getString(1));	//get start_log info
					timespans.add(query.getString(2));	//get end_log info
					timespans.add(query.getString(3));	//get number of requests

					loggingSessionId= query.getString(4);					
					_loggingSessionCombo.addItem(new SQLAnyTextUserData(loggingSessionId, timespans));
				}

			
				// Deleting tracing data is enabled only when at least one logging session was
				// loaded.
				if (_loggingSessionCombo.getItemCount() > 0)	{ 
					_deleteTracingData.setEnabled(true);
				}

			}
			catch(SAException saE) {
				Support.showSAException(saE, Support.getString("DATA_TABP_ERRM_CANNOT_GET_ROW"));
				// A null _tracingDb marks the failure for the check below.
				_tracingDb= null;
			}
			finally {
				query.close();
			}

			if(_tracingDb == null) {		// protect against exception case
				Support.disconnect(Support.getViewerSupport().getViewerFrame(), _tracingDb, false);
				return;
			}

			_loggingSessionCombo.addItemListener(this);

			// analyze statistics
			setupRequestLogPanelAndChart();

			// show deadlock tab
			if(_topTabbedPane.indexOfComponent(_deadlocksPanel) == -1)
				_topTabbedPane.add(Support.getString("TABP_DEADLOCKS"), _deadlocksPanel);	
			
			
			//setup join strategy panel
			setupOptimizationPanel();

			// Outside test runs, the shared close button and menu item are relabeled for tracing.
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

	/**
	 * Safe to call repeatedly; the field is cleared after disconnecting.
	 */
	private void closeTracingDatabaseConnection() {
		
		if(_tracingDb != null) {
			Support.disconnect(Support.getViewerSupport().getViewerFrame(), _tracingDb, false);
			_tracingDb= null;
		}
	}
	
	/**
	 * closingOldStyleTracing true disconnects the tracing database; false only forgets it. Only
	 * queries and sort indicators 0 to 2 are reset here; the join strategy table (3) is left as
	 * is.
	 */
	private void closeAnalysis(boolean closingOldStyleTracing) {
		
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
		// Uses the same 1000-request threshold that prefills the duration filter.
		if(_numRequests > 1000)
			_collapsiblePanels[1].setExpanded(true);
		else
			_collapsiblePanels[1].setExpanded(false);

		// Disconnect before _analysisParams is cleared, since it holds the only reference to the
		// analysis database here.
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

		// Change listeners are detached while tabs are removed so the removals fire no
		// stateChanged calls. They are re-attached after the last tab is removed.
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
	 * Listeners are detached while the table is cleared so clearing fires no mouse, focus or
	 * selection handlers. They are re-attached in the same form they had before. Does nothing when
	 * the tab is not shown.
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
	 * Returns false only when the user cancels, or when saving fails and a cancel choice was
	 * offered. Declining to save, having no changes, or a failed save without a cancel choice all
	 * return true.
	 */
	private boolean saveAnalysis(boolean askFirst, boolean includeCancel) {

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
				if(saveRecommendations() == true)
					_recommendationModified= false;
				else if(includeCancel)
					return false;
			}
		}

		return true;
	}

	/**
	 * The file names and database are read before closeAnalysis(true), because that call sets
	 * _analysisParams to null.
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
	 * Keeps prompting until the user picks a new file or agrees to replace one; answering no asks
	 * again. The chosen directory is remembered even if the save is later cancelled. Returns false
	 * on cancel or error.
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
    	
    	// An existing file is deleted and recreated empty before writing.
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
				// The singular header is used for zero or one row.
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
	    			
	    			// Column 1 holds the ProfilingRecommendation as user data.
	    			data= (ProfilingRecommendation)_recommendationsTable.getUserDataAt(i, 1);

	    			writer.println(Support.getString("PROF_LABL_REC_NUM") + " " + data.index);
		        	writer.println("");

	    			if(data.type.equals("INFO"))
	    				writer.println(Support.getString("PROF_LABC_INFO") + " " + data.subject);
	    			else
	    				writer.println(Support.getString("PROF_LABC_WARN") + " " + data.subject);

		        	writer.println("");
	                // Newlines in the description are flattened to spaces; the script keeps its
	                // ~-separated lines.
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
        		
        		// With no rows selected the file stays empty and the method still returns true.
        		// This path always prints the singular header.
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
        	// Closing the writer also closes fOut through the wrapping streams. The later fOut
        	// close only covers a writer that was never created, for example when the encoding
        	// setup throws.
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
		
		String[]	strings;
		
        // split takes a regex, but ~ is not a metacharacter, so it matches literally. Trailing
        // empty pieces are dropped: "a~b~" prints two lines, "a" and "b".
        strings= str.split(String.valueOf('~'));
        		
        for(int i=0; i < strings.length; ++i)
        	writer.println(strings[i]);
        
        writer.flush();
	}

	private void openRecommendation() {
		
		if(_recommendationsTable.getSelectedRow() >= 0)
			RecommendationDialog.showDialog(Support.getViewerSupport().getViewerFrame(), this, _recommendationsTable);
	}
	
	/**
	 * Listeners are detached so this programmatic selection and scroll do not run this class's
	 * selection or focus handlers.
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
	 * Rows are removed from the highest index down, so each removal leaves the lower indexes
	 * valid. With {1, 3} selected, row 3 goes first, then row 1; removing 1 first would shift old
	 * row 3 to 2. Returns whether any rows remain. When nothing is selected, nothing changes.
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
				
				_recommendationsTable.setRowSelectionInterval(0, 0);
			}
			
			// Marks the analysis as changed so saveAnalysis will offer to save it.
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

}
