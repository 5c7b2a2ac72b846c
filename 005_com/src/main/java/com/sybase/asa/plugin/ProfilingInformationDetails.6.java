package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.resultSetTable.ResultSetTableListener;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.SybButton;
import com.sybase.util.SybComboBox;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

/**
 * Listener for the profiling views. The _query and _resultSetTables slots follow the requests tab
 * index: 0 summary, 1 details, 2 blocks, 3 optimization.
 */
class ProfilingInformationDetails
    implements MouseListener, ActionListener, ChangeListener, ResultSetTableListener, ListSelectionListener, DocumentListener, ItemListener, FocusListener // support for profile UI
{

    /**
     * The two request-log context actions apply only to a selected row of the loaded details tab.
     * Items 7 and 14 also need a non-empty value in column 12 of that row.
     */
    private void enableRequestLogContextButtonsAndMenus () {
	boolean b = false;
	Object testobj = null;

	if (_topTabbedPane.getSelectedComponent() == _requestsPanel &&
	    _requestsTabbedPane.getSelectedIndex() == 1 &&
	    _query[1] != null && _resultSetTables[1].getSelectedRow() > -1)
	    b = true;

	// When testOnly is set, the ModeManager menu items and buttons are not touched.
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
     * Each tab runs its query only the first time it is shown, while its _query slot is still
     * null. Later visits keep the existing result. A sort argument of 0 means "use the table's
     * current sort".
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
     * The button is enabled when any filter differs from its default. The default for the spinners
     * is the capture start and end time. A null capture time never equals the selected one, so it
     * counts as changed.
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
     * Builds the filter fragments, fills the {0} placeholder of SUMMARY_SQL with "WHERE ..." or an
     * empty string, then appends ORDER BY. Every fragment ends with a space so the next keyword
     * can follow directly.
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

	if (_analysisParams != null)
	    refDatabase = _analysisParams.analysisDatabase;

	// The tracing database wins when both sources are set, and only it adds a logging session
	// filter. One of the two sources must be set, or createQuery has nothing to run on.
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
	    if (filterText.length() > 0)
		filterText.append ("AND ");
	    // A request overlaps the range if it starts in it, finishes in it, or spans it. For a
	    // range of 10:00 to 10:05, a request from 9:59 to 10:06 matches only through the third
	    // test.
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
	    sql = new StringBuilder (MessageText.format (SUMMARY_SQL, new Object [] {"WHERE " + filterText.toString()}));
	} else {
	    sql = new StringBuilder (MessageText.format (SUMMARY_SQL, new Object [] {filterText.toString()}));
	} // if (filterText.length() > 0)

	// sortCol is a 1-based column number whose sign gives the direction: positive is ascending,
	// negative is descending. For example, -3 becomes "ORDER BY 3 DESC". The default of -2 sorts
	// column 2 descending.
	if (sortCol == 0)
	    sortCol = _resultSetTables[0].getSortedColumn ();
	
	// default
	if (sortCol == 0)
	    sortCol = -2;

	sql.append("ORDER BY ");
	sql.append (String.valueOf (Math.abs(sortCol)));
	if (sortCol < 0)
	    sql.append (" DESC");

	// The previous query is closed before the slot is reused, so its result set is released.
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
     * DETAILS_SQL is appended as is and each filter starts with "AND ", so DETAILS_SQL has to end
     * inside an open WHERE clause.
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

	sql.append (ProfilingInformationDetails.DETAILS_SQL);
	if (_detailsStmtContTextF.getText().length() > 0) {
	    sql.append ("AND ");
	    // This fragment names the column by the localized header text PROF_TBLH_STMT_TEXT. The
	    // details query must expose a column with exactly that alias.
	    sql.append (MessageText.format (ProfilingInformationDetails.DETAILS_STATEMENTS_CONTAINING_SQL, 
		    new Object [] {_detailsStmtContTextF.getText().replace ("'", "''")}));
	} // if (_detailsStmtContTextF.getText().length() > 0)

	if (_signatureITextF.getText().length() > 0) {
	    sql.append ("AND ");
	    // Signature, connection number and duration are inserted unquoted as numbers. Their text
	    // comes from SQLAnyIntegerTextField fields.
	    sql.append (MessageText.format ( "s.signature = {0} ", new Object [] {_signatureITextF.getText()}));
	} // if (_signatureITextF.getText().length() > 0)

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

	// The details tab defaults to column 1 ascending.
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
     * BLOCKS_SQL carries no WHERE, so each filter picks "WHERE" or "AND" by checking every filter
     * added before it. A new filter needs its own test added to all the checks that follow it.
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

	// Unlike the other tabs, the blocks tab has no default order. With no sort column, no ORDER BY
	// is added.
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
     * This does nothing until an optimization query has been built and a non-zero sort column is
     * given, and it works only against the tracing database.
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
	// The stored builder is copied so that repeated sorts do not stack ORDER BY clauses onto it.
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

    } // private void updateOptimizationResultSetTable(int sortCol)


    private JTabbedPane _topTabbedPane = null;
    private SybComboBox _loggingSessionCombo = null;
    private SQLAnyGridBagPanel _requestsPanel = null;
    private JTabbedPane _requestsTabbedPane = null;
    /**
     * Four slots, one per requests tab. Index i of both arrays belongs to the same tab.
     */
    private ProfileResultSetTable [] _resultSetTables = new ProfileResultSetTable [4];
    private SQLQuery [] _query = new SQLQuery[4];
    // filter fields for requests tabs
    // summary
    private JTextField _summaryStmtContTextF = null;
    private JSpinner _summaryStartJSpin = null;
    private JSpinner _summaryEndJSpin = null;
    private SybButton _applySummaryFilterBtn = null;
    // details
    private JTextField _detailsStmtContTextF = null;
    private SQLAnyIntegerTextField _signatureITextF = null;
    private JTextField _userNameTextF = null;
    private SQLAnyIntegerTextField _connNumberITextF = null;
    private SQLAnyIntegerTextField _durationITextF = null;
    private JSpinner _detailsStartJSpin = null;
    private JSpinner _detailsEndJSpin = null;
    private SybButton _applyDetailsFilterBtn = null;
    // blocks
    private JTextField _blockStmtContTextF = null;
    private SQLAnyIntegerTextField _blockConnNumberITextF = null;
    private SQLAnyIntegerTextField _blockedByConnNumberITextF = null;

    private JSpinner _blocksStartJSpin = null;
    private JSpinner _blocksEndJSpin = null;
    private SybButton _applyBlocksFilterBtn = null;

    // data obtained with analysis "engine"
    private AnalysisParameters _analysisParams = null;
    // data obtained from tracing database
    private Database _tracingDb = null;
    // capture info obtained from tracecapture view
    private Timestamp _captureStartTime = null;
    private Timestamp _captureEndTime = null;

    private StringBuilder _optDataQueryStringBuilder = null;

    /**
     * This is built once from the localized header string when the class is loaded, and {0} is
     * filled with the quote-doubled search text.
     */
    private static final String DETAILS_STATEMENTS_CONTAINING_SQL = 
			"\"" + Support.getString ("PROF_TBLH_STMT_TEXT") + "\" " +
			"LIKE '%{0}%' ";

    public static boolean testOnly = false;
}// class ProfilingInformationDetails
