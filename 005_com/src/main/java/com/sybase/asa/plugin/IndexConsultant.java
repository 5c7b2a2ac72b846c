package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.indexConsultant.IxtAnalysis;
import com.sybase.indexConsultant.IxtAnalysisSet;
import com.sybase.indexConsultant.IxtDB;
import com.sybase.indexConsultant.IxtDBVersion10;
import com.sybase.indexConsultant.IxtDBVersion9;
import com.sybase.indexConsultant.IxtDriver;
import com.sybase.indexConsultant.IxtFeedback;
import com.sybase.indexConsultant.IxtIndex;
import com.sybase.indexConsultant.IxtQuery;
import com.sybase.indexConsultant.Workload;
import com.sybase.indexConsultant.WorkloadSet;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableModel;
import com.sybase.util.Platform;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

class IndexConsultant extends SQLAnyBaseWizardDialogController
{
	private int							INTRO_PAGE;
	private int							START_PAGE;
	private int							WORKLOAD_PAGE;
	private int							OPTIONS_PAGE1;
	private int							OPTIONS_PAGE2;
	private int							ANALYSIS_PAGE;
	private int							SCRIPT_PAGE;
	private IxtDB						_ixtDB;
	private Database					_database;
	private int							_version;
	private int							_maximumPages;
	private boolean						_recommendClustered;
	private boolean						_keepExisting;
	private boolean						_loadedAnalysis;
	private WorkloadSet					_workloads;
	private IxtAnalysisSet				_analyses;
	private IxtDriver					_driver;
	private Workload					_workload;
	private IxtAnalysis					_analysis;
	private SQLAnyBaseWizardPageController	_analysisController;
	private SQLAnyBaseWizardPageController	_scriptController;
	private long						_loggingSessionID;

	IndexConsultant(SCDialogSupport dialogSupport, Database database, long sessionID, boolean showIntro) throws SQLAnyException
	{
		// The array length must match the number of pages created below: 7 with the intro page and
		// 6 without. Adding or removing a page means changing both counts and the index
		// assignments.
		super(dialogSupport, new SCPageController[showIntro ? 7 : 6]);
		_database = database;
		_version = _database.getServer().getMajorVersionNumber();
		_workloads = WorkloadSet.getWorkloads(_database.getConnection(), _version);
		// Major version 9 gets the v9 access class; any other version gets the v10 one. The same
		// test decides the page routing in the start page.
		if (_version == 9)
		{
			_ixtDB = new IxtDBVersion9();
		}
		else
		{
			_ixtDB = new IxtDBVersion10();
		}
		_analyses = IxtAnalysisSet.getIxtAnalyses(_database.getConnection(), _version);
		_loadedAnalysis = false;

		// The intro page is optional, so the page indexes are assigned as the pages are created
		int pageIdx = 0;
		if (showIntro)
		{
			INTRO_PAGE = pageIdx++;
			_pageControllers[INTRO_PAGE] = new IndexConsultantIntroPage(dialogSupport, new IndexConsultantIntroPageGO());
		}
		START_PAGE = pageIdx++;
		_pageControllers[START_PAGE] = new IndexConsultantStartPage(dialogSupport, new IndexConsultantStartPageGO());
		WORKLOAD_PAGE = pageIdx++;
		_pageControllers[WORKLOAD_PAGE] = new IndexConsultantWorkloadPage(dialogSupport, new IndexConsultantWorkloadPageGO());
		OPTIONS_PAGE1 = pageIdx++;
		_pageControllers[OPTIONS_PAGE1] = new IndexConsultantOptionsPage1(dialogSupport, new IndexConsultantOptionsPage1GO());
		OPTIONS_PAGE2 = pageIdx++;
		_pageControllers[OPTIONS_PAGE2] = new IndexConsultantOptionsPage2(dialogSupport, new IndexConsultantOptionsPage2GO());
		ANALYSIS_PAGE = pageIdx++;
		_analysisController = new IndexConsultantAnalysisViewerPage(dialogSupport, new IndexConsultantAnalysisViewerPageGO());
		_pageControllers[ANALYSIS_PAGE] = _analysisController;
		SCRIPT_PAGE = pageIdx++;
		_scriptController = new IndexConsultantScriptPage(dialogSupport, new IndexConsultantScriptPageGO());
		_pageControllers[SCRIPT_PAGE] = _scriptController;
	}

	static boolean showDialog(Window parent, TableSetBO tableSetBO)
	{
		// Opened from a table set, no session is given, so 0 is passed.
		return showDialog(parent, tableSetBO.getDatabaseBO().getDatabase(), 0L);
	}

	static boolean showDialog(Window parent, Database database, long sessionID)
	{
		SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

		// The Index Consultant tables must exist in the database
		try
		{
			IxtDB ixtDB;
			if (database.getServer().getMajorVersionNumber() == 9)
			{
				ixtDB = new IxtDBVersion9();
			}
			else
			{
				ixtDB = new IxtDBVersion10();
			}
			if (!ixtDB.runIndexConsultantTablesCheck(database.getConnection()))
			{
				Support.showError(parent, Support.getString("INDEX_CONSULTANT_ERRM_MUST_UPGRADE_DB"));
				return false;
			}
		}
		catch (SQLException sqle)
		{
			Support.showSQLException(parent, sqle, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_CHECK_TABLES"));
			return false;
		}

		try
		{
			IndexConsultant consultant = new IndexConsultant(dialogSupport, database, sessionID,
					Support.getBooleanPreference(Support.getProfile(), "ShowIndexConsultantWizIntro", true));
			System.out.println("IXC");
			System.out.println(consultant);
			dialogSupport.setDialogController(consultant);
		}
		catch (SQLAnyException sae)
		{
			Support.handleSQLAnyException(parent, sae);
			return false;
		}
		dialogSupport.setTitle(Support.getString("INDEX_CONSULTANT_WINT"));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(false);
		return dialogSupport.render();
	}

	public boolean deploy()
	{
		return true;
	}

	private void _adjustTableColumnWidths(SQLAnyTable table)
	{
		_adjustTableColumnWidths(table, -1);
	}

	//////////////////////////////////////////////////////////////////
	// Fits every column except skipColumn to its contents and removes
	// the limit on its maximum width.
	//////////////////////////////////////////////////////////////////
	private void _adjustTableColumnWidths(SQLAnyTable table, int skipColumn)
	{
		int columnCount = table.getColumnCount();
		TableColumnModel colmod = table.getColumnModel();
		for (int col = 0; col < columnCount; col++)
		{
			if (col != skipColumn)
			{
				table.setColumnWidthToFit(col);
				colmod.getColumn(col).setMaxWidth(Integer.MAX_VALUE);
			}
		}
	}

	//////////////////////////////////////////////////////////////////
	// Deletes any workload or analysis that has not been saved.
	//////////////////////////////////////////////////////////////////
	public void releaseResources()
	{
		if (_workload != null && !_workload.isSaved())
		{
			try
			{
				_workload.delete();
			}
			catch (SQLException sqle)
			{
			}
			_workload = null;
		}
		if (_analysis != null && !_analysis.isSaved())
		{
			try
			{
				_analysis.delete();
			}
			catch (SQLException sqle)
			{
			}
			_analysis = null;
		}
		_database = null;
		super.releaseResources();  // This should always be the last line
	}

	static class IndexConsultantIntroPage extends SQLAnyBaseWizardPageController	
	{
		private IndexConsultantIntroPageGO	_go;
	
		IndexConsultantIntroPage(SCDialogSupport dialogSupport, IndexConsultantIntroPageGO go)
		{
			super(dialogSupport, go);
			_go = go;
		}
	
		public boolean deploy()
		{			
			// The preference is the inverse of the checkbox, so checking it hides the intro next
			// time.
			Support.setBooleanPreference(Support.getProfile(), "ShowIndexConsultantWizIntro", !_go.doNotShowAgainCheckBox.isSelected());
			return true;
		}
	
		public void releaseResources()
		{	
			_go	= null;
			super.releaseResources();  // This should always be the last line
		}
	}	

	class IndexConsultantStartPage extends SQLAnyBaseWizardPageController 
												implements	DocumentListener, 
															ItemListener, 
															ListSelectionListener, 
															ActionListener

	{
		private IndexConsultantStartPageGO	_go;		
		private boolean _dbLoaded;

		IndexConsultantStartPage(SCDialogSupport dialogSupport, IndexConsultantStartPageGO go) throws SQLAnyException
		{
			super(dialogSupport, go);			
			_go = go;      
			_init();
		}	
	
		private void _init() throws SQLAnyException
		{	
			try 
			{
				IxtAnalysis	ia;
				_analyses.open();
				while (_analyses.hasMoreElements())
				{
					ia = (IxtAnalysis)_analyses.nextElement();
					// Column 0 holds the IxtAnalysis object itself. onWizardNext and
					// _deleteSelectedAnalysis read it back from there, so the column order must
					// stay as it is.
					_go.oldRunsTable.addRow(new Object[] {ia, ia.getTimestamp()});
				}
				_analyses.close();
			}
			catch (SQLException sqle)
			{
				// There was a problem obtaining the results of the analyses
				throw new SQLAnyException (Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_GET_ANALYSES"), sqle);
			}
	
			// Find workload
			if (_version == 10)
			{
				try 
				{
					_workloads.open();
					while (_workloads.hasMoreElements())
					{
						_workload = (Workload)_workloads.nextElement();
						if (Long.decode(_workload.getName()).longValue() == _loggingSessionID)
						{		
							break;
						}
					}
					_workloads.close();
				}
				catch (SQLException sqle)
				{
					// There was a problem obtaining the results of the workloads
					throw new SQLAnyException (Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_GET_WORKLOADS"), sqle);
				}
			}
		
			// If there are no old runs, disable that option and take focus away from it			
			if (_go.oldRunsTable.getRowCount() == 0)
			{
				_go.oldRunButton.setEnabled(false);
				_go.masterNameField.requestFocus();				
			}
			
			// Enable and disable buttons
			_go.newRunButton.addItemListener(this);
			_go.oldRunButton.addItemListener(this);
			_go.oldRunsTable.addListSelectionListener(this);
			_go.oldRunsTable.autoResizeColumns();
			
			// Add action listener for delete analysis button
			_go.deleteAnalysisButton.addActionListener(this);
			
			// Add the listener for the fields that need to be error-checked
			_go.masterNameField.getDocument().addDocumentListener(this);
		}
	
		//////////////////////////////////////////////////////////////////
		// Enable and disable components on the page and enable or disable buttons
		//////////////////////////////////////////////////////////////////
		public void enableComponents()
		{
			// Next is allowed for a new run with a non-blank name, or for an old run with a
			// selected row.
			setProceedButtonsEnabled
			(
				( _go.newRunButton.isSelected() && _go.masterNameField.getText().trim().length() > 0 ) ||
				(_go.oldRunButton.isSelected() && _go.oldRunsTable.getSelectedRow() != -1)
			);
		
			// Only enable the table if the object UseExistingRun button is pressed.
			_go.oldRunsTable.setEnabled(_go.oldRunButton.isSelected() ? true : false);
			_go.deleteAnalysisButton.setEnabled(_go.oldRunButton.isSelected() && _go.oldRunsTable.getSelectedRow() != -1);
			
			// Only enable the name field if the object NewRun button is pressed.
			_go.masterNameField.setEnabled(_go.newRunButton.isSelected() ? true : false);
		}
	
		//////////////////////////////////////////////////////////////////
		// Contents of page verified OK
		//////////////////////////////////////////////////////////////////
		public boolean verify()
		{
			return true;
		}	
	
		//////////////////////////////////////////////////////////////////
		// Called when Finish is pressed. Whatever needs to be done is done.
		//////////////////////////////////////////////////////////////////
		public boolean deploy()
		{
			return true;
		}
		
		//////////////////////////////////////////////////////////////////
		// Called from the wizard dialog support to determine what page to 
		// go to if Next is pressed. This method handles this determination
		// and returns the index in the list of pages for that page.
		//////////////////////////////////////////////////////////////////
		public int onWizardNext()
		{
			// A new run starts an unsaved analysis under the trimmed name, so the top-level
			// releaseResources deletes it unless a later step marks it saved.
			if (_go.newRunButton.isSelected())
			{
				_analysis = new IxtAnalysis(_database.getConnection(), _go.masterNameField.getText().trim(), 0L, null, _version);	
				_loadedAnalysis = false;
			}
			else
			{
				_analysis = (IxtAnalysis)_go.oldRunsTable.getValueAt(_go.oldRunsTable.getSelectedRow(), 0);
				// A stored run is marked saved so that closing the wizard never deletes it.
				// _loadedAnalysis then enables Back on the analysis viewer.
				_analysis.setSaved(true);
				_loadedAnalysis = true;
				
				// Load the database information of the analysis, if not done yet
				if (!_dbLoaded)
				{
					try
					{
						// The shared statement on IxtDB is set from the current connection before
						// loadDB is called.
						IxtDB.setStatement(_database.getConnection().createStatement());
						_analysis.loadDB();
						_dbLoaded = true;
					}
					catch (SQLException sqle)
					{
						Support.showError(getJDialog(), sqle.getMessage());
					}
				}					
			}
							
			// Must refresh the page with the script and set up the analysis viewer page
			// before processing from this page begins.
			_analysisController.setRefresh();
			_scriptController.setRefresh();						
			
			// Each target is returned as a page index plus one, the form every onWizardNext in
			// this wizard uses. The indexes are fields set in the constructor, so the result stays
			// correct whether or not the intro page exists. A stored run goes straight to the
			// analysis viewer; v10 skips workload selection because the workload was found by
			// session in _init.
			if (_go.oldRunButton.isSelected())
			{
				// Using an old run, so go to the page after the Analysis Viewer page
				return (ANALYSIS_PAGE + 1);
			}
			else if (_version == 9)
			{
				// In v9, go to the workload page
				return (WORKLOAD_PAGE + 1);
			}
			else
			{
				// In v10, go to options page 1
				return (OPTIONS_PAGE1 + 1);
			}
		}
			
		//////////////////////////////////////////////////////////////////
		// Called when the page is moved away from. Any cleanup must be done here.
		//////////////////////////////////////////////////////////////////
		public void releaseResources()
		{
			_go.newRunButton.removeItemListener(this);
			_go.oldRunButton.removeItemListener(this);
			_go.oldRunsTable.removeListSelectionListener(this);
			_go.oldRunsTable.destroy();
			_go.deleteAnalysisButton.removeActionListener(this);
			_go.masterNameField.getDocument().removeDocumentListener(this);
			_go = null;
			super.releaseResources();  // This should always be the last line
		}
		
		//////////////////////////////////////////////////////////////////
		// Handles changing text in the text field. When it does, it 
		// enables and disables the components that need to be enabled or 
		// disabled as this happens.
		//////////////////////////////////////////////////////////////////
		public void changedUpdate(DocumentEvent dce)	{ enableComponents();	}
		public void insertUpdate(DocumentEvent dce)		{ enableComponents();	}
		public void removeUpdate(DocumentEvent dce)		{ enableComponents();	}
	
		//////////////////////////////////////////////////////////////////
		// Handles the listing of choices when a radio button 
		// is pressed
		//////////////////////////////////////////////////////////////////
		public void itemStateChanged(ItemEvent ie)
		{
			enableComponents();
		}
	
		//////////////////////////////////////////////////////////////////
		// Handles the listing of choices when the selection in the 
		// table of previous runs changes
		//////////////////////////////////////////////////////////////////
		public void valueChanged(ListSelectionEvent lse)
		{		
			enableComponents();
		}
		
		//////////////////////////////////////////////////////////////////
		// Handles the deletion of an analysis from the SYS table when the
		// Delete button is pressed.
		//////////////////////////////////////////////////////////////////
		private void _deleteSelectedAnalysis(int selectionIdx)
		{
			IxtAnalysis ia = (IxtAnalysis)_go.oldRunsTable.getValueAt(selectionIdx, 0);
			try
			{			
				// The row is removed from the table only after the database delete succeeds. On
				// failure the table is left as it was.
				ia.delete();
				_go.oldRunsTable.clearSelection();			
				_go.oldRunsTable.removeRow(selectionIdx);				
				int rowCount = _go.oldRunsTable.getRowCount();
				// The selection stays at the same position. When the last row was deleted it moves
				// up one: deleting row 2 of 3 selects row 1, and deleting row 0 of 3 selects the
				// former row 1, now at 0. When the table becomes empty, the page switches to a new
				// run.
				if (rowCount > selectionIdx)
				{
					_go.oldRunsTable.selectRow(selectionIdx);
				}
				else
				{
					if (rowCount > 0)
					{
						_go.oldRunsTable.selectRow(selectionIdx-1);
					}
					else
					{
						_go.oldRunButton.setEnabled(false);
						_go.newRunButton.setSelected(true);					
						_go.masterNameField.requestFocus();
					}
				}
			}
			catch (SQLException sqle)
			{
				Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_ANALYSIS"));		
			}
			ia = null;
		}
		
		//////////////////////////////////////////////////////////////////
		// Handles the delete button
		//////////////////////////////////////////////////////////////////
		public void actionPerformed(ActionEvent ae)
		{
			Object source 	   = ae.getSource();
			int selectionIdx   = _go.oldRunsTable.getSelectedRow();
			
			// Deletion requires both a selected row and old-run mode. Otherwise the button is
			// ignored, even though it is normally disabled in those cases.
			if (selectionIdx != -1 && _go.oldRunButton.isSelected())
			{
				if (source == _go.deleteAnalysisButton)
					_deleteSelectedAnalysis(selectionIdx);
			}
		}
	}
	
	class IndexConsultantWorkloadPage extends SQLAnyBaseWizardPageController 
													implements 	ListSelectionListener, 
																ItemListener, 
																ActionListener
	{
		private IndexConsultantWorkloadPageGO	_go;
	
		IndexConsultantWorkloadPage(SCDialogSupport dialogSupport, IndexConsultantWorkloadPageGO go) throws SQLAnyException
		{
			super(dialogSupport, go);
	
			_go = go;		
			_init();
		}
	
		private void _init() throws SQLAnyException
		{						
			try 
			{
				_workloads.open();
				while (_workloads.hasMoreElements())
				{
					Workload workload = (Workload)_workloads.nextElement();
					// Column 0 holds the Workload object that onWizardNext and
					// _deleteSelectedWorkload read back. The other columns are the query count,
					// last timestamp and last user.
					_go.workloadTable.addRow(new Object[] { workload, new Integer(workload.getNumberOfQueries()), workload.getTimestampOfLastQuery(), workload.getUserOfLastRecordedQuery() });
				}
				_workloads.close();
			}
			catch (SQLException sqle)
			{
				// There was a problem obtaining the results of the workloads
				throw new SQLAnyException (Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_GET_WORKLOADS"), sqle);
			}
	
			// If there are no old workloads, disable that option
			if (_go.workloadTable.getRowCount() == 0)
			{
				_go.oldWorkloadRadioButton.setEnabled(false);			
			}
	    
			// The widths may change when the model is changed so adjust them.
			_adjustTableColumnWidths(_go.workloadTable);	
					
			// Enable and disable buttons
			_go.workloadTable.addListSelectionListener(this);
			_go.workloadTable.autoResizeColumns();
			_go.newWorkloadRadioButton.addItemListener(this);
			_go.oldWorkloadRadioButton.addItemListener(this);
			
			// Add action listener for delete workload button
			_go.deleteWorkloadButton.addActionListener(this);			
			
			// Add item listener for add to old workload checkbox
			_go.addToCurrentWorkload.addItemListener(this);
		}
	
		//////////////////////////////////////////////////////////////////
		// Enable and disable components on the page and enable or disable buttons
		//////////////////////////////////////////////////////////////////
		public void enableComponents()
		{
			// Next is always allowed for a new workload, which is captured on Next. An existing
			// workload needs a selected row.
			setProceedButtonsEnabled
			(
				(_go.oldWorkloadRadioButton.isSelected() && _go.workloadTable.getSelectedRow() != -1) ||
				_go.newWorkloadRadioButton.isSelected()
			);
			
			_go.deleteWorkloadButton.setEnabled(_go.oldWorkloadRadioButton.isSelected() && _go.workloadTable.getSelectedRow() != -1);
			_go.addToCurrentWorkload.setEnabled(_go.oldWorkloadRadioButton.isSelected() && _go.workloadTable.getSelectedRow() != -1);
					
			// Only enable the table if the object UseExistingRun button is pressed.
			_go.workloadTable.setEnabled(_go.oldWorkloadRadioButton.isSelected() ? true : false);
		}
		
		//////////////////////////////////////////////////////////////////
		// Contents of page verified OK
		//////////////////////////////////////////////////////////////////
		public boolean verify()
		{
			return true;
		}	
	
		//////////////////////////////////////////////////////////////////
		// Called when Finish is pressed. Whatever needs to be done is done.
		//////////////////////////////////////////////////////////////////
		public boolean deploy()
		{
			return true;
		}
	
		//////////////////////////////////////////////////////////////////
		// Called from the wizard dialog support to determine what page to 
		// go to if Next is pressed. This method handles this determination
		// and returns the index in the list of pages for that page.
		//////////////////////////////////////////////////////////////////
		public int onWizardNext()
		{		
			if (_go.oldWorkloadRadioButton.isSelected())
			{				
				_workload = (Workload)_go.workloadTable.getValueAt(_go.workloadTable.getSelectedRow(), 0);
				if (_go.addToCurrentWorkload.isSelected())
				{
					// A new Workload is built under the selected workload's name, so the capture
					// adds to that workload. The table row is then replaced so that it shows the
					// new count.
					_workload = new Workload(_database.getConnection(), _workload.getName(), _version, 0);
					IndexConsultantCapturingDialog.showDialog(getJDialog(), _workload);
					// A workload that failed to start keeps the wizard on this page.
					if (_workload.getError() == Workload.WORKLOAD_START_ERROR)
					{
						return (WORKLOAD_PAGE + 1);
					}
					int selectionIdx = _go.workloadTable.getSelectedRow();
					_go.workloadTable.clearSelection();			
					_go.workloadTable.removeRow(selectionIdx);
					
					try
					{
						_go.workloadTable.addRow(new Object[] { _workload, new Integer(_workload.getNumberOfQueries()), _workload.getTimestampOfLastQuery(), _workload.getUserOfLastRecordedQuery() });
					}
					catch (SQLException sqle)
					{			
						if (!_workload.wasError())
						{
							Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_ADD_WORKLOAD"));
						}
						return (WORKLOAD_PAGE + 1);
					}
				}
				// An existing workload is marked saved so that closing the wizard does not delete
				// it.
				_workload.setSaved(true);
			}
			else if (_go.newWorkloadRadioButton.isSelected())
			{																			
				// If the connection id cannot be read, the workload is named "0".
				long connID = 0L;
				
				try 
				{
					connID = IxtDB.getConnectionId(_database.getConnection());
				}
				catch (SQLException sqle)
				{}

				_workload = new Workload(_database.getConnection(), Long.toString(connID), _version, 0);
				IndexConsultantCapturingDialog.showDialog(getJDialog(), _workload);

				// yesNo stays 0 when there was no capture error, so the save dialog always opens
				// after a clean capture. After an error it opens only when the answer was 0.
				int yesNo = 0;
				int numQueries = 0;														
				try
				{
					numQueries = _workload.getNumberOfQueries();
				}
				catch (SQLException sqle)
				{			
					if (!_workload.wasError())
					{
						Support.showError(getJDialog(), sqle.getMessage());
					}
					return (WORKLOAD_PAGE + 1);
				}

				// After a capture error: a start error stays on the page, and an empty workload is
				// reported and stays. Otherwise the user is asked whether to keep what was
				// captured.
				if (_workload.wasError())
				{						
					if (_workload.getError() == Workload.WORKLOAD_START_ERROR)
					{
						return (WORKLOAD_PAGE + 1);
					}
					
					if (numQueries <= 0)
					{
						Support.showError(getJDialog(), Support.getString("INDEX_CONSULTANT_ERRM_WORKLOAD_EMPTY"));
						return (WORKLOAD_PAGE + 1);
					}
					
					yesNo = Support.showQuestionYesNo(Support.getString("INDEX_CONSULTANT_QUES_SAVE_WORKLOAD"));
				}									
								
				// Reaching this point means that a workload has been created and it is possible
				// that if there is an error, the user has decided to keep the workload so long as
				// some queries have been captured.
				if (numQueries == 0)
				{
					Support.showInfo(Support.getString("INDEX_CONSULTANT_SENT_WORKLOAD_EMPTY"));
					return(WORKLOAD_PAGE + 1);
				}				
				
				if (yesNo == 0)
				{						
					IndexConsultantWorkloadSaveDialog.showDialog(getJDialog(), _workload);				
				}
								
				// If the workload has been saved, need to update the table of workloads				
				if (_workload.isSaved())
				{
					// Find out if this workload exists in the table
					boolean exists = false;
					int len = _go.workloadTable.getRowCount();
					int delIdx = -1;
					for (int idx = 0; idx < len; ++idx)
					{
						Workload work = (Workload)_go.workloadTable.getValueAt(idx, 0);
						if (work.toString().equals(_workload.toString()))					
						{
							exists = true;
							delIdx = idx;
							break;
						}
					}
					
					if (exists)
					{
						_go.workloadTable.clearSelection();			
						_go.workloadTable.removeRow(delIdx);						
					}				
					try
					{
						_go.workloadTable.addRow(new Object[] { _workload, new Integer(_workload.getNumberOfQueries()), _workload.getTimestampOfLastQuery(), _workload.getUserOfLastRecordedQuery() });
					}
					catch (SQLException sqle)
					{
						Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_ADD_WORKLOAD"));
					}
				}
			}
			
			// After any workload error the user may restart the capture. An answer of 1 stays on
			// the workload page; any other answer goes on to the options.
			if (_workload.wasError())
			{
				if (Support.showQuestionYesNo(Support.getString("INDEX_CONSULTANT_QUES_RESTART_WORKLOAD")) == 1)
				{
					return (WORKLOAD_PAGE + 1);
				}
			}
			return (OPTIONS_PAGE1 + 1);
		}
		
		//////////////////////////////////////////////////////////////////
		// Called when the page is moved away from. Any cleanup must be done here.
		//////////////////////////////////////////////////////////////////
		public void releaseResources()
		{		
			_go.workloadTable.removeListSelectionListener(this);
			_go.workloadTable.destroy();
			_go.oldWorkloadRadioButton.removeItemListener(this);
			_go.newWorkloadRadioButton.removeItemListener(this);
			_go.deleteWorkloadButton.removeActionListener(this);
			_go.addToCurrentWorkload.removeItemListener(this);
			_go = null;
			super.releaseResources();  // This should always be the last line
		}

		//////////////////////////////////////////////////////////////////
		// Handles the listing of choices when the selection in the 
		// table of previous workloads changes
		//////////////////////////////////////////////////////////////////
		public void valueChanged(ListSelectionEvent lse)
		{		
			enableComponents();
		}
		
		//////////////////////////////////////////////////////////////////
		// Handles the listing of choices when a radio button is pressed
		//////////////////////////////////////////////////////////////////
		public void itemStateChanged(ItemEvent ie)
		{
			enableComponents();
		}
		
		//////////////////////////////////////////////////////////////////
		// Handles the deletion of a workload from the SYS table when the
		// Delete button is pressed.
		//////////////////////////////////////////////////////////////////
		private void _deleteSelectedWorkload(int selectionIdx)
		{
			Workload work = (Workload)_go.workloadTable.getValueAt(selectionIdx, 0);
			try
			{
				// The row is removed only after the database delete succeeds. Reselection follows
				// the same rule as for analyses on the start page.
				work.delete();										
				_go.workloadTable.clearSelection();			
				_go.workloadTable.removeRow(selectionIdx);				
				int rowCount = _go.workloadTable.getRowCount();				
				if (rowCount > selectionIdx)
				{
					_go.workloadTable.selectRow(selectionIdx);
				}
				else
				{
					if (rowCount > 0)
					{
						_go.workloadTable.selectRow(selectionIdx-1);
					}
					else
					{
						_go.oldWorkloadRadioButton.setEnabled(false);
						_go.newWorkloadRadioButton.setSelected(true);					
					}
				}
			}
			catch (SQLException sqle)
			{
				Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_WORKLOAD"));		
			}
			work = null;
		}
		
		//////////////////////////////////////////////////////////////////
		// Handles delete button
		//////////////////////////////////////////////////////////////////
		public void actionPerformed(ActionEvent ae)		
		{
			Object source 	   = ae.getSource();
			int selectionIdx = _go.workloadTable.getSelectedRow();		
			
			if (selectionIdx != -1 && _go.oldWorkloadRadioButton.isSelected())
			{
				if (source == _go.deleteWorkloadButton)
					_deleteSelectedWorkload(selectionIdx);
			}
		}	
	}
	
	class IndexConsultantOptionsPage1 extends SQLAnyBaseWizardPageController
	{	
		private IndexConsultantOptionsPage1GO	_go;
	
		IndexConsultantOptionsPage1(SCDialogSupport dialogSupport, IndexConsultantOptionsPage1GO go)
		{
			super(dialogSupport, go);
	
			_go = go;
			_init();
		}
	
		private void _init()
		{    
			_go.clusteredCheckBox.setSelected(true);
			_go.keepExistingCheckBox.setSelected(true);
		}
		
		//////////////////////////////////////////////////////////////////
		// Called when Finish is pressed. Whatever needs to be done is done.
		//////////////////////////////////////////////////////////////////
		public boolean deploy()
		{
			return true;
		}
		
		//////////////////////////////////////////////////////////////////
		// Called from the wizard dialog support to determine what page to 
		// go to if Next is pressed. This method handles this determination
		// and returns the index in the list of pages for that page.
		//////////////////////////////////////////////////////////////////
		public int onWizardNext()
		{
			// These are stored in the wizard for later pages. The driver created on options page 2
			// uses both, and the script page passes _keepExisting when it generates the script.
			_recommendClustered	 = _go.clusteredCheckBox.isSelected();
			_keepExisting		 = _go.keepExistingCheckBox.isSelected();
			return (OPTIONS_PAGE2 + 1);
		}
	
		//////////////////////////////////////////////////////////////////
		// Called when the page is moved away from. Any cleanup must be done here.
		//////////////////////////////////////////////////////////////////
		public void releaseResources()
		{
			_go = null;
			super.releaseResources();  // This should always be the last line
		}
	}

	class IndexConsultantOptionsPage2 extends SQLAnyBaseWizardPageController implements ItemListener
	{
		private IndexConsultantOptionsPage2GO	_go;
	
		IndexConsultantOptionsPage2(SCDialogSupport dialogSupport, IndexConsultantOptionsPage2GO go)
		{
			super(dialogSupport, go);
	
			_go = go;
			_init();
		}
	
		private void _init()
		{    
			_go.limitSizeCheckBox.addItemListener(this);
			_go.maximumSizeRadioButton.addItemListener(this);
			_go.maximumPercentRadioButton.addItemListener(this);
			// The listeners are added first so that these default selections fire itemStateChanged
			// and set the enabled state. The default limit is 100 percent of the table pages.
			_go.limitSizeCheckBox.setSelected(true);
			_go.maximumPercentRadioButton.setSelected(true);
			_go.maximumPercentIntegerTextField.setText("100");
		}
		
		public void enableComponents()
		{
			boolean limitIndexSize = _go.limitSizeCheckBox.isSelected();			
			_go.maximumSizeRadioButton.setEnabled(limitIndexSize);
			_go.maximumSizeIntegerTextField.setEnabled(limitIndexSize && _go.maximumSizeRadioButton.isSelected());
			_go.maximumPercentRadioButton.setEnabled(limitIndexSize);
			_go.maximumPercentIntegerTextField.setEnabled(limitIndexSize && _go.maximumPercentRadioButton.isSelected());
		}
		
		public void refresh()
		{
			int numIndexPages = 0;
			try
			{
				numIndexPages = IxtDB.getNumberPhysicalIndexPages(_database.getConnection());
				if (numIndexPages < 0)
					numIndexPages = 0;
			}
			catch (SQLException sqle)
			{
				Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_GET_NUM_INDEX_PAGES"));
			}
			
			// Convert the number of index pages to megabytes using the database page size
			_go.megabytesLabel.setText(Integer.toString((numIndexPages * _database.getPageSize()) / 1000000) + ' ' + Support.getString("INDEX_CONSULTANT_LABL_MEGABYTES"));
			// The percentage stays at 0 when there are no table pages or the count fails, which
			// also avoids dividing by zero.
			_go.percentLabel.setText("0 " + Support.getString("INDEX_CONSULTANT_LABL_PERCENT_CURRENT"));
			
			try
			{
				int tablePages = IxtDB.getNumberTablePages(_database.getConnection());
				if (tablePages > 0)
					_go.percentLabel.setText(String.valueOf(100 * numIndexPages/(IxtDB.getNumberTablePages(_database.getConnection()))) + ' ' + Support.getString("INDEX_CONSULTANT_LABL_PERCENT_CURRENT"));
			}
			catch (SQLException sqle)
			{	
				Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_GET_NUM_TABLE_PAGES"));
			}
		}
		
		//////////////////////////////////////////////////////////////////
		// Called when Finish is pressed. Whatever needs to be done is done.
		//////////////////////////////////////////////////////////////////
		public boolean deploy()
		{
			return true;
		}
		
		//////////////////////////////////////////////////////////////////
		// Called from the wizard dialog support to determine what page to 
		// go to if Next is pressed. This method handles this determination
		// and returns the index in the list of pages for that page.
		//////////////////////////////////////////////////////////////////
		public int onWizardNext()
		{
			if (_go.limitSizeCheckBox.isSelected())
			{
				if (_go.maximumSizeRadioButton.isSelected())
				{
					// Convert megabytes to pages
					_maximumPages = (_go.maximumSizeIntegerTextField.getValue() * 1000000) / _database.getPageSize();
				}
				else
				{	
					// Convert percent to pages
					try
					{
						// A percentage of the current table pages, truncated. For example, 100
						// percent of 400 pages is 400. If this fails, _maximumPages keeps the
						// value it held before.
						_maximumPages = _go.maximumPercentIntegerTextField.getValue() * IxtDB.getNumberTablePages(_database.getConnection()) / 100;
					}
					catch(Exception sqle)
					{
						Support.showDetailsError(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_GET_NUM_TABLE_PAGES"));					
					}
				}		
			}
			else
			{
				// With no size limit, the cap is set to 1,000,000 pages.
				_maximumPages = 1000000;
			}
						
			try
			{
				// The driver gets the options from page 1, the page cap above and the current
				// analysis.
				_driver = new IxtDriver(_recommendClustered, _keepExisting, _maximumPages, _analysis, _database.getConnection());
			}
			catch (SQLException sqle)
			{
				Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_INIT_DRIVER"));
			}
			
			IndexConsultantRunningDialog.showDialog(getJDialog(), _driver, _workload, _analysis, _database);
			
			int phases = 0;			
			try
			{
				phases = _analysis.getNumPhasesCompleted();
			}
			catch (SQLException sqle)
			{		
				Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_GET_NUM_PHASES"));
				return (ANALYSIS_PAGE + 1);
			}
			
			// The viewer needs at least one completed phase. With none, an unsaved analysis is
			// deleted and the wizard stays on this page so the user can change the options and run
			// again.
			if (phases < 1)
			{				
				Support.showError(getJDialog(), Support.getString("INDEX_CONSULTANT_ERRM_NO_PHASE_COMPLETED"));
				
				// Analysis viewer can be viewed if a phase has been completed.
				// No phase has been completed, so get rid of analysis so that the user can
				// try something better next time.
				if (_analysis != null && !_analysis.isSaved())	
				{
					try
					{
						_analysis.delete();
					}
					catch (SQLException sqle) {};
				}
				// User can retry.
				return (OPTIONS_PAGE2 + 1);
			}
			return (ANALYSIS_PAGE + 1);
		}
	
		//////////////////////////////////////////////////////////////////
		// Called when the page is moved away from. Any cleanup must be done here.
		//////////////////////////////////////////////////////////////////
		public void releaseResources()
		{		
			_go.limitSizeCheckBox.removeItemListener(this);
			_go.maximumSizeRadioButton.removeItemListener(this);
			_go.maximumPercentRadioButton.removeItemListener(this);
			_go = null;
			super.releaseResources();  // This should always be the last line
		}
		
		//////////////////////////////////////////////////////////////////
		// Handles the listing of choices when a radio button 
		// is pressed
		//////////////////////////////////////////////////////////////////
		public void itemStateChanged(ItemEvent ie)
		{
			enableComponents();
		}
	}
	
	class IndexConsultantAnalysisViewerPage extends SQLAnyBaseWizardPageController implements ListSelectionListener
	{
		private IndexConsultantAnalysisViewerPageGO	_go;
				
		IndexConsultantAnalysisViewerPage(SCDialogSupport dialogSupport, IndexConsultantAnalysisViewerPageGO go)
		{
			super(dialogSupport, go);
	
			_go = go;

			// Detail panels shown below each of the queries, indexes and affected tables
			_queryInfoHandler = new IndexConsultantQueryInfoHandler(new IndexConsultantQueryDialogPageGO());
			_go.querySplitPane.setBottomComponent(_queryInfoHandler);
			_go.querySplitPane.setDividerLocation(110);
			_indexInfoHandler = new IndexConsultantIndexInfoHandler(new IndexConsultantIndexDialogPageGO());
			_go.indexSplitPane.setBottomComponent(_indexInfoHandler);
			_go.indexSplitPane.setDividerLocation(110);
			_affectedInfoHandler = new IndexConsultantQueryInfoHandler(new IndexConsultantQueryDialogPageGO());
			_go.affectedSplitPane.setBottomComponent(_affectedInfoHandler);
			_go.affectedSplitPane.setDividerLocation(110);
			_init();
		}
		
		private void _init()
		{
			_go.queries.getSelectionModel().addListSelectionListener(this);
			_go.indexes.getSelectionModel().addListSelectionListener(this);
			_go.affected.getSelectionModel().addListSelectionListener(this);
		}
		
		private IndexConsultantQueryInfoHandler		_queryInfoHandler;
		private IndexConsultantIndexInfoHandler		_indexInfoHandler;
		private IndexConsultantQueryInfoHandler		_affectedInfoHandler;				
		
		/**
		 * Puts a 1-based row number in front of every non-null row and an ID header in front of
		 * the header. For 3 rows the numbers are 1, 2 and 3. Every column index used on these
		 * tables afterwards is shifted by one because of this. A null row gets no number, but it
		 * still uses up its position.
		 */
		private void addID(Vector<Vector<Object>> data, Vector<String> header)
		{
			int numRows = data.size();
			for(int i = 0; i < numRows; i++)
			{
				Vector<Object> row = data.get(i);
				if (row != null)
				{
					row.add(0, new Integer(i+1));
				}
			}
			header.add(0, Support.getString("INDEX_CONSULTANT_TBLH_ID"));
		}
	
		private void adjustIDWidth(SQLAnyTable ct)
		{		
			// For all widths and sizes, setting them separately three different times
			// did not seem to work. It seems that the last one set is actually set.
			// It always used the last one, so just set it with the last call. 
			ct.setColumnWidthToFit(0);
			TableColumnModel colmod = ct.getColumnModel();
			// The ID column is capped at 10 pixels over its fitted minimum, and that cap is also
			// its preferred width.
			colmod.getColumn(0).setMaxWidth(colmod.getColumn(0).getMinWidth() + 10);		
			colmod.getColumn(0).setPreferredWidth(colmod.getColumn(0).getMaxWidth());
		}
	
		private void generateSummaryData() throws SQLException
		{
			final String NUMBER_INDEXES = Support.getString("INDEX_CONSULTANT_TBLC_NUM_INDEXES");
			final String SPACE_REQ = Support.getString("INDEX_CONSULTANT_TBLC_SPACE_REQ");
			final String UPDATE_COST = Support.getString("INDEX_CONSULTANT_TBLC_UPDATE_COST");
			final String TOTAL_BENEFIT = Support.getString("INDEX_CONSULTANT_TBLC_TOTAL_BENEFIT");
			final String NUMBER_QRIES = Support.getString("INDEX_CONSULTANT_TBLC_NUM_QUERIES");
			final String AVG_BENEFIT = Support.getString("INDEX_CONSULTANT_TBLC_AVG_BENEFIT");
	
			int numRecIDXs = 0;
			int pages = 0;
			double upCost = 0.0;
			double totBene = 0.0;
			double avgBene = 0.0;
	
			Vector<String>	headers;
	        Vector<Object>	row;
			headers = new Vector<String>();
			headers.add(Support.getString("INDEX_CONSULTANT_TBLH_ATTRIBUTE"));
			headers.add(Support.getString("INDEX_CONSULTANT_TBLH_VALUE"));
			_go.summary.setModel(new SQLAnyTableModel(headers, 0));
	
			// If there are no index results, the summary keeps only its two headers and nothing
			// else is added.
			Vector<IxtIndex>	 inRes = _analysis.getIndexResults();
			if (inRes == null)
			{
				Support.showError(getJDialog(), Support.getString("INDEX_CONSULTANT_ERRM_NO_RESULTS"));
				return;
			}
			
			int size = inRes.size();
			numRecIDXs = size;
			IxtIndex icr;
			// The space required is the sum of the recommended index sizes in pages. The update
			// cost is the sum of their DUI penalties.
			for (int i = 0; i < size; ++i)
			{
				icr = (IxtIndex)inRes.get(i);
				pages += icr.getSize();
				upCost += icr.getDUIPenalty();
			}
	
			double queryTotalBenefit;
			for (Iterator<IxtQuery> i = _analysis.getQueryResults().iterator(); i.hasNext(); )
			{
	            IxtQuery qrr = (IxtQuery)i.next();
				queryTotalBenefit	= qrr.getTotalBenefit();
				// Only positive query benefits count toward the total. For benefits 5, -2 and 3
				// the total is 8.
				if (queryTotalBenefit > 0) { totBene += queryTotalBenefit; }
			}
			
			int queries = _analysis.getNumberOfAnalyzedQueries();
			Vector v = _analysis.getDiscardedQueryResults();
			if (v.size() > 0)
			{			
				Support.showError(getJDialog(), Support.getString("INDEX_CONSULTANT_ERRM_QUERIES_DISCARDED"));
			}
			// The average is taken over the number of analyzed queries, not the number of queries
			// summed. A total of 8 over 4 analyzed queries gives 2. It stays 0.0 when no query was
			// analyzed.
			if (queries != 0)
			{
				avgBene = (totBene/queries);
			}
	
			row = new Vector<Object>();
			row.add(NUMBER_INDEXES);
			row.add(new Integer(numRecIDXs));
			_go.summary.addRow(row);
	
			row = new Vector<Object>();
			row.add(SPACE_REQ);
			row.add(new Integer(pages));
			_go.summary.addRow(row);
	
			row = new Vector<Object>();
			row.add(UPDATE_COST);
			row.add(new IxtFeedback.IxtDecimal(upCost));
			_go.summary.addRow(row);
	
			row = new Vector<Object>();
			row.add(TOTAL_BENEFIT);
			row.add(new IxtFeedback.IxtDecimal(totBene));
			_go.summary.addRow(row);
	
			row = new Vector<Object>();
			row.add(NUMBER_QRIES);
			row.add(new Integer(queries));
			_go.summary.addRow(row);
	
			row = new Vector<Object>();
			row.add(AVG_BENEFIT);
			row.add(new IxtFeedback.IxtDecimal(avgBene));
			_go.summary.addRow(row);
		}
		
		private void addDiscardedQueryInfo(Vector<Vector<Object>> data, Vector<String> header)
		{
			int colNo 	= header.size();
			header.add(colNo, Support.getString("INDEX_CONSULTANT_TBLH_NOTES"));
			int numRows = data.size();
			Vector<IxtQuery>	results;
	
			for (int i = 0; i < numRows; i++)
			{
				Vector<Object> row   = data.get(i);				
				if (row != null)
				{
					// Column 4 is the Diff column of the five query headers. A negative difference
					// marks the query as disregarded. Every other row gets an empty note, so all
					// rows keep the same width.
					IxtFeedback.IxtDecimal tmp = (IxtFeedback.IxtDecimal)row.get(4);
					double id = tmp.doubleValue();
					String note = "";			
					if (id < 0)
					{
						note = Support.getString("INDEX_CONSULTANT_TBLC_QUERY_DISREGARDED");
					}			
					row.add(colNo, note);
				}
			}
			
			results = null;
	
			try
			{
				results = _analysis.getDiscardedQueryResults();
			}
			catch (SQLException sqle)
			{
			}
	
			Vector<Vector<Object>> content = new Vector<Vector<Object>>();
			for (Iterator<IxtQuery> i = results.iterator(); i.hasNext(); )
			{
				content.add(((IxtQuery)i.next()).convertToDiscardedQryVector());
			}		
			
			// Go through all vectors and add the 4 columns that are missing that correspond to
			// columns 1-4 of the regular Queries table.  Also, put in the message about the query being discarded.
			numRows = content.size();
			// Each discarded row gets a count of 1, zeros for before, after and difference, and
			// the discarded note. These rows are appended after the analyzed queries, so they get
			// the highest IDs.
			for (int i = 0; i < numRows; i++)
			{
				Vector<Object> row = content.get(i);
				row.add(new Integer(1));
				row.add(new Integer(0));
				row.add(new Integer(0));
				row.add(new Integer(0));
				row.add(Support.getString("INDEX_CONSULTANT_TBLC_QUERY_DISCARDED"));
				
				data.add(row);
			}				
		}
		
		public void _putLogTimestampToString(Vector<Vector<Object>> data)
		{
			int length = data.size();
			for (int j = 0; j < length; ++j)
			{
				Vector<Object> table_row = data.get(j);
				table_row.setElementAt(table_row.get(0), 0);
			}
		}
		
		/**
		 * Copies only one level: the outer vector and each row vector are new, but the objects in
		 * the rows are the same.
		 */
		public Vector<Vector<Object>> cloneVectorOfVectors(Vector<Vector<Object>> data)
		{
			Vector<Vector<Object>> next = new Vector<Vector<Object>>();
			for (Iterator<Vector<Object>> i = data.iterator(); i.hasNext(); )
			{
				next.add(new Vector<Object>(i.next()));
			}
			return next;
		}		
	
		//////////////////////////////////////////////////////////////////
		// Any page preparation if any. When pressing Next from the first page
		// and continuing, this page will come up. Any preparation should be done here.
		//////////////////////////////////////////////////////////////////
		public void refresh()
		{
			try
			{
				// Queries must be loaded before the summary and the tables below are built from
				// the analysis. An SQLException stops the refresh at that point. Tables already
				// rebuilt keep their new models, and the rest keep what they showed before.
				_analysis.loadQueries();
				generateSummaryData();
				_go.summary.autoResizeColumns();
				_adjustTableColumnWidths(_go.summary);
	
				// Populate recommended indexes table
	            Vector<String> 	 tblHeader = new Vector<String>();
				Vector<Vector<Object>> v;

				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_CREATOR"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_TABLE"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_COLUMNS"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_CLUSTERED"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_INDEX_TYPE"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_PAGES"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_RELATIVE_BENEFIT"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_TOTAL_BENEFIT"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_UPDATE_COST"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_TOTAL_COST_BENEFIT"));

				v = new Vector<Vector<Object>>();
				for (Iterator<IxtIndex> i = _analysis.getIndexResults().iterator(); i.hasNext(); )
				{
					v.add(((IxtIndex)i.next()).convertToFullIDXVector());
				}
				
				IxtAnalysis.TableDescriptor	indices = new IxtAnalysis.TableDescriptor(tblHeader, v);
				addID(indices.getData(), indices.getHeader());
				_go.indexes.setModel(new SQLAnyTableModel(indices.getData(), indices.getHeader()));
	
				// Change the headings to have tool tips
				String[] toolTips = new String[]{null, null, null, null, null,
						Support.getString("INDEX_CONSULTANT_TTIP_INDEX_TYPE"),
						null, null, null, null, null};
				_go.indexes.setColumnToolTips(toolTips);
				_go.indexes.autoResizeColumns();
				_adjustTableColumnWidths(_go.indexes);
				adjustIDWidth(_go.indexes);
	
				// Populate queries table
				tblHeader = new Vector<String>();
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_TEXT"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_COUNT"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_BEFORE"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_AFTER"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_DIFF"));
				
				v = new Vector<Vector<Object>>();
				for (Iterator<IxtQuery> i = _analysis.getQueryResults().iterator(); i.hasNext(); )
				{
					v.add(((IxtQuery)i.next()).convertToQueryResultVector());
				}
				IxtAnalysis.TableDescriptor	queries = new IxtAnalysis.TableDescriptor(tblHeader, v);
				// This must run before addID. addDiscardedQueryInfo reads column 4 (the
				// difference) and appends the Notes column by position, so both assume there is no
				// ID column yet.
				addDiscardedQueryInfo(queries.getData(), queries.getHeader());		
				addID(queries.getData(), queries.getHeader());
	
				_go.queries.setModel(new SQLAnyTableModel(queries.getData(), queries.getHeader()));
				_go.queries.autoResizeColumns();
				// Column 1 is the query text. It is left out of fit-to-contents so that long
				// statements do not stretch the table, and it is then given a minimum width of
				// 150.
				_adjustTableColumnWidths(_go.queries, 1);
				// Make the query text column at least 150 wide
				int minColWidth = _go.queries.getColumnModel().getColumn(1).getMinWidth();
				_go.queries.getColumnModel().getColumn(1).setMinWidth( (minColWidth > 150) ? minColWidth : 150 );
				adjustIDWidth(_go.queries);
	
				// Populate Affected Queries table
				tblHeader = new Vector<String>();
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_QUERY_TYPE"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_ESTIMATED_ROWS"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_TEXT"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_TABLES"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_COLUMNS"));
				
				v = new Vector<Vector<Object>>();
				for (Iterator<IxtQuery> i = _analysis.getAffectedResults().iterator(); i.hasNext(); )
				{
					v.add(((IxtQuery)i.next()).convertToAffectedResultsVector());
				}
				IxtAnalysis.TableDescriptor	affected = new IxtAnalysis.TableDescriptor(tblHeader, v);
				addID(affected.getData(), affected.getHeader());
	
				_go.affected.setModel(new SQLAnyTableModel(affected.getData(), affected.getHeader()));
				_go.affected.autoResizeColumns();	
				// Column 3 is the query text in the affected table. It gets the same treatment as
				// the queries table.
				_adjustTableColumnWidths(_go.affected, 3);
				// Make the query text column at least 150 wide
				minColWidth = _go.affected.getColumnModel().getColumn(3).getMinWidth();
				_go.affected.getColumnModel().getColumn(3).setMinWidth(	(minColWidth > 150) ? minColWidth : 150);
				adjustIDWidth(_go.affected);
	
				// Get Physical Index results
				tblHeader = new Vector<String>();
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_TABLE"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_SCNDRY_INDEX"));
				
				v = new Vector<Vector<Object>>();
				for (Iterator<IxtIndex> i = _analysis.getPhysicalResults().iterator(); i.hasNext(); )
				{
					v.add(((IxtIndex)i.next()).convertToUselessIDXVector());
				}
				IxtAnalysis.TableDescriptor	data = new IxtAnalysis.TableDescriptor(tblHeader, v);
				addID(data.getData(), data.getHeader());			
				_go.physical.setModel(new SQLAnyTableModel(data.getData(), data.getHeader()));				
				_go.physical.autoResizeColumns();		
				_adjustTableColumnWidths(_go.physical);
				adjustIDWidth(_go.physical);
				
				// Populate log area
				tblHeader = new Vector<String>();
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_TIME"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_MESSAGE_TYPE"));
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_WORKLOAD_ID"));			
				tblHeader.add(Support.getString("INDEX_CONSULTANT_TBLH_MESSAGE"));	            
				
				// The row vectors are copied so that _putLogTimestampToString edits copies rather
				// than the vectors returned by getLogResults. The row elements themselves are
				// still shared.
				Vector<Vector<Object>> dictionary = _analysis.getLogResults(false);
				dictionary = cloneVectorOfVectors(dictionary);
				IxtAnalysis.TableDescriptor		times = new IxtAnalysis.TableDescriptor(tblHeader, dictionary);
				_putLogTimestampToString(times.getData());
				_go.log.setModel(new SQLAnyTableModel(times.getData(), times.getHeader()));
				_go.log.autoResizeColumns();
				_adjustTableColumnWidths(_go.log);
			}
			catch (SQLException sqle)
			{
				// There was an error showing the analysis
				Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_VIEW_ANALYSIS"));
			}
		}
		
		//////////////////////////////////////////////////////////////////
		// Override onWizardNext so that it sets the analysis to be saved 
		// before going to the next page.
		//////////////////////////////////////////////////////////////////
		public int onWizardNext()
		{		
			// By moving to the script page, the analysis is marked as saved.
			_analysis.setSaved(true);
			return(super.onWizardNext());
		}
		
		//////////////////////////////////////////////////////////////////
		// Enable and disable components required
		//////////////////////////////////////////////////////////////////
		public void enableComponents()
		{
			// The back button (id 16) should not be enabled if no analysis was loaded from the SYS tables
			_dialogSupport.getStandardButtonById(16).setEnabled(_loadedAnalysis);
		}
		
		//////////////////////////////////////////////////////////////////
		// Contents of page verified OK
		//////////////////////////////////////////////////////////////////
		public boolean deploy()
		{
			return true;
		}
		
		//////////////////////////////////////////////////////////////////
		// Called when the page is moved away from. Any cleanup must be done here.
		//////////////////////////////////////////////////////////////////
		public void releaseResources()
		{
			_go.queries.getSelectionModel().removeListSelectionListener(this);
			_go.indexes.getSelectionModel().removeListSelectionListener(this);
			_go.affected.getSelectionModel().removeListSelectionListener(this);
			_go.indexes.destroy();
			_go.queries.destroy();
			_go.affected.destroy();
			_go.physical.destroy();
			_go.log.destroy();
			_go.summary.destroy();
			_go = null;
			_queryInfoHandler.releaseResources();
			_queryInfoHandler = null;
			_indexInfoHandler.releaseResources();
			_indexInfoHandler = null;
			_affectedInfoHandler.releaseResources();
			_affectedInfoHandler = null;
			super.releaseResources();
		}
		
		//////////////////////////////////////////////////////////////////
		// Listens for any changes in the selected row or rows (if the table
		// were so designed) and updates the panel containing information
		// on the select row(s).
		//////////////////////////////////////////////////////////////////
		public void valueChanged(ListSelectionEvent lse)
		{
			Object source = lse.getSource();
			Object obj;
			// The listeners are registered on each table's selection model, so the source is
			// compared with those models and not with the tables. Clearing the selection clears
			// the matching detail panel.
			if (source == _go.queries.getSelectionModel())
			{	
				// Handles the update for the specific query that has been selected
				if (_go.queries.getSelectedRow() == -1)
				{
					_queryInfoHandler.clearInfo();
					return;
				}
				int selectionIdx = _go.queries.getSelectedRow();
				// Column 1 is the query text once addID has put the ID in column 0.
				obj = _go.queries.getValueAt(selectionIdx, 1);
				_queryInfoHandler.update(obj.toString());
			}
			else if (source == _go.indexes.getSelectionModel())
			{
				// Handles the update for the specific index that has been selected
				if (_go.indexes.getSelectedRow() == -1)
				{
					_indexInfoHandler.clearInfo();
					return;
				}
				int selectionIdx = _go.indexes.getSelectedRow();
				// Once addID has shifted the columns, column 2 holds the table and column 3 the
				// columns of the recommended index. The info handler stores them as its table name
				// and column name.
				Object owner = _go.indexes.getValueAt(selectionIdx, 2);
				Object table = _go.indexes.getValueAt(selectionIdx, 3);
				_indexInfoHandler.update(owner.toString(), table.toString());
			}
			else if (source == _go.affected.getSelectionModel())
			{
				// Handles the update for the specific query that has been selected in the list
				// of affected queries
				if (_go.affected.getSelectedRow() == -1)
				{
					_affectedInfoHandler.clearInfo();
					return;
				}
	
				int selectionIdx = _go.affected.getSelectedRow();
				// In the affected table, column 3 is the query text: ID, query type, estimated
				// rows, then text.
				obj = _go.affected.getValueAt(selectionIdx, 3);
				_affectedInfoHandler.update(obj.toString());
			}
		}
	
		//////////////////////////////////////////////////////////////////
		// Inner class that handles the details of a specific query
		//////////////////////////////////////////////////////////////////
		class IndexConsultantQueryInfoHandler extends JScrollPane implements ActionListener, ListSelectionListener
		{
			private IndexConsultantQueryDialogPageGO _queryGo;
			private Vector<String>				  _isClustered;
			private String						  _queryText;
	
			IndexConsultantQueryInfoHandler(IndexConsultantQueryDialogPageGO go)
			{
				super(go,
                      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	
				// On Mac OS, always show both scroll bars
				if (Platform.isMacOS())
				{
					setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
					setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
				}
				_queryGo = go;
				// The page that belongs in a separate dialog is embedded here, so its own Close
				// button is removed.
				_queryGo.removeCloseButton();		// The embedded page does not need its own Close button
				_queryGo.descriptionMultiLineLabel.setText(Support.getString("INDEX_CONSULTANT_LABC_QUERY_DETAILS"));
				_isClustered  = null;
				_queryText = "";
				_init();
			}
	
			private void _init()
			{
				_queryGo.viewPlanWithButton.addActionListener(this);
				_queryGo.viewPlanWithoutButton.addActionListener(this);
				_queryGo.viewIndexDetailsButton.addActionListener(this);
				_queryGo.indexesUsed.setModel(new SQLAnyTableModel(new String[] {Support.getString("INDEX_CONSULTANT_TBLH_ID"), 
														Support.getString("INDEX_CONSULTANT_TBLH_INDEX_CREATOR"), 
														Support.getString("INDEX_CONSULTANT_TBLH_INDEX_TABLE"), 
														Support.getString("INDEX_CONSULTANT_TBLH_INDEX_COLUMN"), 
														Support.getString("INDEX_CONSULTANT_TBLH_INDEX_TYPE")}, 0));			
				_queryGo.indexesUsed.addListSelectionListener(this);
				enableComponents();
			}
	
			//////////////////////////////////////////////////////////////////
			// Clears all information from the query section
			//////////////////////////////////////////////////////////////////
			public void clearInfo()
			{
				_queryText = "";
				_queryGo.indexesUsed.clear();
				_queryGo.queryDetails.setText("");
				enableComponents();
			}
			
			//////////////////////////////////////////////////////////////////
			// Takes the text of the query and finds all the indexes that it uses. 
			// It then updates the lists of indexes that is for this query.
			//////////////////////////////////////////////////////////////////
			public void update(String query)
			{
				// Repeated selection events for the same query are ignored, so the details and the
				// index lookup are not rebuilt each time.
				if (_queryText.equals(query))
				{
					return;
				}
				clearInfo();
				_queryText = query;
				_queryGo.queryDetails.setText(_queryText);
	
				// Handles the update for what indexes are used per query. First it gets the indexes
				// for this query and updates the info panel at hand.
				Vector<Object> indices = null;
	            
				Vector<IxtIndex> icrs 	= getIndexesVector();
				_isClustered 		= new Vector<String>();	            
	
				if (icrs != null)
				{
					int end = icrs.size();
					for(int i = 0; i < end; i++)
					{
						indices = ((IxtIndex)icrs.get(i)).convertToIndexesUsedVector();
						// Element 3 of each index vector is moved into _isClustered before the ID
						// is inserted. The row shown is then ID, creator, table, column and type,
						// which matches the five headers of indexesUsed.
						_isClustered.add((String)indices.get(3));
						indices.removeElementAt(3);
						indices.add(0, new Integer(i+1));
						_queryGo.indexesUsed.addRow(indices);
					}
				}
				_queryGo.indexesUsed.autoResizeColumns();
	
				enableComponents();
			}		
			
			//////////////////////////////////////////////////////////////////
			// Helper method which updates the status of enabled and disabled 
			// components based on the content of the table representing
			// the list of indexes used by this query.
			//////////////////////////////////////////////////////////////////
			public void enableComponents()
			{
	            int end = _queryGo.indexesUsed.getRowCount();
				boolean virtual = false;
				for(int ii = 0; ii < end; ++ii)
				{
					Vector<Object> row = _queryGo.indexesUsed.getRow(ii);
					if (row != null && row.get(4) != null)
					{
						// Column 4 is the index type once the clustered flag has been removed and
						// the ID added. One VIRTUAL index is enough to enable viewing the plan
						// with the recommended indexes.
						if (row.get(4).toString().equals("VIRTUAL"))
						{
							virtual = true;
							break;
						}
					}
				}
							
				_queryGo.viewPlanWithButton.setEnabled(virtual);
				// Viewing the plan without the recommendations needs only some query text.
				_queryGo.viewPlanWithoutButton.setEnabled(_queryGo.queryDetails.getText().trim().length() > 0);
				// Index details need a selected row in indexesUsed.
				_queryGo.viewIndexDetailsButton.setEnabled(_queryGo.indexesUsed.getRowCount() > 0 && _queryGo.indexesUsed.getSelectedRow() >= 0);		
			}
			
			private Vector<IxtIndex> getIndexesVector()
			{
				Vector<IxtIndex> v = new Vector<IxtIndex>();
				IxtIndex idx = null;
				Vector<IxtIndex> indices = null;
				try
				{
					// On failure an empty list is returned after the message, so the table shows
					// no indexes and the plan buttons follow from that.
					indices = _analysis.getIndexesUsed(_queryText);
				}
				catch (SQLException sqle)
				{
					Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_GET_INDEXES"));
					idx = null;
					return v;
				}
	            
				for (Iterator<IxtIndex> i = indices.iterator(); i.hasNext(); )
				{
					idx = i.next();
					if (idx.isVirtual())
						v.add(idx);
				}								
				return v;
			}
			
			//////////////////////////////////////////////////////////////////
			// Handles the View plan Buttons
			//////////////////////////////////////////////////////////////////
			private void _viewPlanDialog(boolean virtual)
			{
				// Only virtual indexes are passed, fetched again for the current query text.
				// _isClustered was filled in update from the same query text, so the two lists
				// line up by position only while both lookups return the same list.
				IndexConsultantPlanViewer.showDialog(getJDialog(), _queryText, 0, 0L, _analysis, getIndexesVector(), _isClustered, virtual);
			}
			
			//////////////////////////////////////////////////////////////////
			// Called when the page is moved away from. Any cleanup must be done here.
			//////////////////////////////////////////////////////////////////
			public void releaseResources()
			{
				_queryGo.viewPlanWithButton.removeActionListener(this);
				_queryGo.viewPlanWithoutButton.removeActionListener(this);
				_queryGo.viewIndexDetailsButton.removeActionListener(this);
				_queryGo.indexesUsed.removeListSelectionListener(this);
				_queryGo = null;
			}
			
			//////////////////////////////////////////////////////////////////
			// Handles the View Details button
			//////////////////////////////////////////////////////////////////
			private void _showIndexDetails()
			{
				if (_queryGo.indexesUsed.getSelectedRow() == -1 || _queryGo.indexesUsed.getModel() == null)
					return;
				int selectionIdx = _queryGo.indexesUsed.getSelectedRow();
				// Once the ID has been added, column 2 is the table and column 3 the column of the
				// selected index.
				Object owner = _queryGo.indexesUsed.getValueAt(selectionIdx, 2);
				Object table = _queryGo.indexesUsed.getValueAt(selectionIdx, 3);
				IndexConsultantIndexDialog.showDialog(getJDialog(), owner.toString(), table.toString(), _analysis);
			}
	
			//////////////////////////////////////////////////////////////////
			// Handles view plan and view details button
			//////////////////////////////////////////////////////////////////
			public void actionPerformed(ActionEvent ae)
			{
				Object source = ae.getSource();
				
				if (source == _queryGo.viewPlanWithButton)
				{
					_viewPlanDialog(true);
				}
				else if (source == _queryGo.viewPlanWithoutButton)
				{
					_viewPlanDialog(false);
					
				}
				else if (source == _queryGo.viewIndexDetailsButton)
				{
					_showIndexDetails();				
				}
			}
	
			//////////////////////////////////////////////////////////////////
			// Listens for any changes in the selected row or rows (if the table
			// were so designed) and updates the panel containing information
			// on the select row(s).
			//////////////////////////////////////////////////////////////////
			public void valueChanged(ListSelectionEvent lse)
			{			
				enableComponents();
			}			
		}
	
		//////////////////////////////////////////////////////////////////
		// Inner class that handles the details of a specific index
		//////////////////////////////////////////////////////////////////
		class IndexConsultantIndexInfoHandler extends JScrollPane implements ActionListener, ListSelectionListener
		{
			private IndexConsultantIndexDialogPageGO _indexGo;		
			private String							_tableName;		
			private String							_columnName;
	
			IndexConsultantIndexInfoHandler(IndexConsultantIndexDialogPageGO go)
			{
				super(go,
                      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				
				// On Mac OS, always show both scroll bars
				if (Platform.isMacOS())
				{
					setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
					setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
				}
				_indexGo = go;
				_indexGo.removeCloseButton();  // The embedded page does not need its own Close button
				_indexGo.descriptionMultiLineLabel.setText(Support.getString("INDEX_CONSULTANT_LABC_INDEX_DETAILS"));		
				_tableName = "";
				_columnName = "";
				_init();
			}
	
			private void _init()
			{			
				_indexGo.affectedQueries.setModel(new SQLAnyTableModel(new String[] {Support.getString("INDEX_CONSULTANT_TBLH_QUERY_TEXT"), 
																		Support.getString("INDEX_CONSULTANT_TBLH_BEFORE"), 
																		Support.getString("INDEX_CONSULTANT_TBLH_AFTER")}, 0));
				_indexGo.affectedQueries.addListSelectionListener(this);
				_indexGo.viewQueryDetailsButton.addActionListener(this);
				enableComponents();
			}
	
			//////////////////////////////////////////////////////////////////
			// Clears all information from the index section
			//////////////////////////////////////////////////////////////////
			public void clearInfo()
			{
				_tableName = "";
				_columnName = "";
				_indexGo.affectedQueries.clear();
				_indexGo.indexTable.setText("");
				_indexGo.indexColumn.setText("");
				enableComponents();
			}
			
			//////////////////////////////////////////////////////////////////
			// Takes the name of the table and a column name and finds information
			// pertaining to where they are used together.
			//////////////////////////////////////////////////////////////////
			public void update(String owner, String table)
			{
				// The details are only rebuilt when the table/column pair changes.
				if (_tableName.equals(owner) && _columnName.equals(table))
				{
					return;
				}
				clearInfo();
				_tableName 	= owner;
				_columnName = table;		
	
				_indexGo.indexTable.setText(_tableName);
				_indexGo.indexColumn.setText(_columnName);
	
				Vector<IxtQuery> affected = null;
				try
				{
					// If the lookup fails, the labels still show the new names but the
					// affected-queries table stays empty.
					affected = _analysis.getAffectedQueries(_tableName, _columnName);
				}
				catch(SQLException sqle)
				{
					Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_GET_QUERIES"));
					affected = null;;
				}
	
				if (affected != null)
				{
					int end = affected.size();            
					for(int j = 0; j < end; j++)
					{
						_indexGo.affectedQueries.addRow(((IxtQuery)affected.get(j)).convertToAffectedVector());
					}
				}		
				_indexGo.affectedQueries.autoResizeColumns();
	
				enableComponents();
			}
			
			//////////////////////////////////////////////////////////////////
			// Helper method which updates the status of enabled and disabled 
			// components based on the content of the table representing
			// the list of queries affected by this index
			//////////////////////////////////////////////////////////////////
			public void enableComponents()
			{
				_indexGo.viewQueryDetailsButton.setEnabled(_indexGo.affectedQueries.getRowCount() > 0 && _indexGo.affectedQueries.getSelectedRow() >= 0);
			}
			
			//////////////////////////////////////////////////////////////////
			// Handles the View details button
			//////////////////////////////////////////////////////////////////
			private void _showQueryDetails()
			{
				if (_indexGo.affectedQueries.getSelectedRow() == -1 || _indexGo.affectedQueries.getModel() == null)
					return;
	
				int selectionIdx = _indexGo.affectedQueries.getSelectedRow();
				Object query = _indexGo.affectedQueries.getValueAt(selectionIdx, 0);			
				IndexConsultantQueryDialog.showDialog(getJDialog(), query.toString(), _analysis);			
			}
	
			//////////////////////////////////////////////////////////////////
			// Called when the page is moved away from. Any cleanup must be done here.
			//////////////////////////////////////////////////////////////////
			public void releaseResources()
			{
				_indexGo.affectedQueries.removeListSelectionListener(this);
				_indexGo.viewQueryDetailsButton.removeActionListener(this);
				_indexGo = null;
			}
	
			//////////////////////////////////////////////////////////////////
			// Handles view details button
			//////////////////////////////////////////////////////////////////
			public void actionPerformed(ActionEvent ae)
			{
				Object source = ae.getSource();
				if (source == _indexGo.viewQueryDetailsButton)
				{
					_showQueryDetails();
				}
			}
			
			//////////////////////////////////////////////////////////////////
			// Listens for any changes in the selected row or rows (if the table
			// were so designed) and updates the panel containing information
			// on the selected row(s).
			//////////////////////////////////////////////////////////////////
			public void valueChanged(ListSelectionEvent lse)
			{
				enableComponents();
			}		
		}
	}
	
	class IndexConsultantScriptPage extends SQLAnyBaseWizardPageController implements ActionListener
	{
		private IndexConsultantScriptPageGO	_go;
	 	private boolean _hasRunBefore;
	 
		IndexConsultantScriptPage(SCDialogSupport dialogSupport, IndexConsultantScriptPageGO go)
		{		
			super(dialogSupport, go, 16777280);
	
			_go = go;
	 		_hasRunBefore = false;         
			_init();
		}
	
		private void _init()
		{
		  	_go.runButton.setEnabled(false);      // Assume that the script will be empty to start with
			_go.saveButton.addActionListener(this);
			_go.runButton.addActionListener(this);
		}
		
		//////////////////////////////////////////////////////////////////
		// Enable and disable components
		//////////////////////////////////////////////////////////////////
		public void enableComponents()
		{								
		}
	
		//////////////////////////////////////////////////////////////////
		// Called when Finish is pressed. Whatever needs to be done is done.
		//////////////////////////////////////////////////////////////////
		public boolean deploy()
		{
			return true;
		}
	
		//////////////////////////////////////////////////////////////////
		// Any page preparation if any. Fills the editor with the script
		// and enables the Run button if the script has statements.
		//////////////////////////////////////////////////////////////////
		public void refresh()
		{		
			try
			{
				_go.editor.setText(_analysis.getUserScript(_keepExisting));
				// A plain, case-sensitive substring test: Run is enabled only when the generated
				// script contains CREATE or DROP somewhere.
				boolean hasStatements = (_go.editor.getText().indexOf("CREATE") != -1 || _go.editor.getText().indexOf("DROP") != -1);				
	        	_go.runButton.setEnabled(hasStatements);
			}
			catch (SQLException sqle)
			{
				// There was an error generating the script for the user
				Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_MAKE_SCRIPT"));
			}
		}
	
		//////////////////////////////////////////////////////////////////
		// Called when Finish is pressed.
		//////////////////////////////////////////////////////////////////
		public boolean onWizardFinish()
		{
			// Nothing to clean up
			return true;
		}

		//////////////////////////////////////////////////////////////////
		// Called when the page is moved away from. Any cleanup must be done here.
		//////////////////////////////////////////////////////////////////
		public void releaseResources()
		{
			_go.saveButton.removeActionListener(this);
			_go.runButton.removeActionListener(this);
			_go = null;
			super.releaseResources();
		}
	      
		//////////////////////////////////////////////////////////////////
		// Handles save button and Run button
		//////////////////////////////////////////////////////////////////
		public void actionPerformed(ActionEvent ae)
		{
		    Object source = ae.getSource();                
		  
			if (source == _go.saveButton)
		 	{
		 		handleSaveScript();
		 	}
		 	else if (source == _go.runButton)
		 	{            
		 		// After any earlier run, the user must confirm before running again. For a first
		 		// run, confirmation is asked only when the unedited script contains CREATE.
		 		if (_hasRunBefore)
		 		{
		 			if (Support.showQuestionYesNo(Support.getString("INDEX_CONSULTANT_QUES_SCRIPT_RAN")) == 1)
		 			{
		 				return;
		 			}
		 		}
		 		else if (!_go.editor.isChanged() && _go.editor.getText().indexOf("CREATE") >= 0)
		 		{
		 			// The result script is not empty, but the editor has not been changed, 
		 			// so ask before running the script
		 			if (Support.showQuestionYesNo(Support.getString("INDEX_CONSULTANT_QUES_SCRIPT_UNCHANGED")) == 1)
		 				return;
		 		}
		 		
		 		// The flag is set before running, so a run that fails still counts as having run.
		 		_hasRunBefore = true;           
		 		runScript();                
		 	}
		}
	    
		private void runScript()
		{
			try
		 	{
		 		// Runs the editor text as currently edited, trimmed, not the generated script.
		 		IxtDB.runScript(_database.getConnection(), _go.editor.getText().trim());
		 		Support.showInfo(Support.getString("INDEX_CONSULTANT_SENT_RUN_SUCCESS"));
		 	}
		 	catch (SQLException sqle)
		 	{
		 		Support.showSQLException(getJDialog(), sqle, Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_RUN_SCRIPT"));
		 	}                
		}
	
		//////////////////////////////////////////////////////////////////
		// User chose to save the script. Shows a file chooser and saves
		// the script to the selected file.
		//////////////////////////////////////////////////////////////////
		private boolean handleSaveScript()
		{
			boolean result = false;
			
			// Offers .sql and all-files filters, and .sql is added when the user gives no
			// extension.
			SybFileChooser sfc = new SybFileChooser(18);
			SybFileFilter ffilter = new SybFileFilter("sql", Support.getString("INDEX_CONSULTANT_LABL_SQL_FILE_DESC"), null);
			SybFileFilter[] afilter = new SybFileFilter[]{ffilter, SybFileFilter.getAllFilesFilter()};
			sfc.setFilters(afilter, 0);
			sfc.setDefaultExtension("sql");
			
			if (sfc.showDialog(getJDialog(), null, null))
			{
				
				// The script should be saved to just what the user inputted
				saveScriptToFile(sfc.getSelectedFile());
				result = true;				
			}
			return result;		
		}
			
		//////////////////////////////////////////////////////////////////
		// Actually performs the saving of the script to a file
		//////////////////////////////////////////////////////////////////
		private void saveScriptToFile(File file)
		{
			try                
			{                            
				// Get the text
				String text = _go.editor.getText();
				
				// Set up the file parse objects                                
				StringReader strRead = new StringReader(text);
				BufferedReader bRead = new BufferedReader(strRead);
				FileOutputStream fos = new FileOutputStream(file);
				// The writer uses the platform default character encoding.
				OutputStreamWriter osw = new OutputStreamWriter(fos);
				
				// Get line separator
				String fileSep = System.getProperty("line.separator");
				
				// Handle each individual line. File-based programs such as notepad.exe will parse
				// it as one line if only '\n' is present. To ensure that the file is not one big
				// line, add the line.separator character for the platform the script is run on
				String s = null;
				// readLine splits on \n, \r or \r\n, and every line, including the last, is
				// written with the platform separator. "A\nB" becomes A, separator, B, separator.
				do
				{
					s = bRead.readLine();
					if (s != null)
					{
						osw.write(s);
						osw.write(fileSep);
					}
					else
					{
						break;
					}
				}
				while (true);

				bRead.close();	bRead = null;
				strRead.close();	strRead = null;
				osw.flush();	osw.close();	osw = null;				
			}
			catch (IOException ioe)
			{                    
				// There was an error saving the script
				String error = MessageText.format(Support.getString("INDEX_CONSULTANT_ERRM_COULD_NOT_SAVE"), new Object[] {ioe.getMessage()});
				Support.showError(getJDialog(), error);
			}
		}		
	}
}
