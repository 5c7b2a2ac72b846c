/*
 * Connects one debugger API instance, created from a database's connection, to the plugin's viewer
 * UI. The constructor records the server, database and user names, creates the debugger, registers
 * this object as its listener and loads the mode manager's stored breakpoints into it. Debugger
 * events come in through debuggerEventOccurred, which refreshes the cached connection list, moves
 * the editor's execution-line marker and updates the debugger details panel. Menu and toolbar
 * actions go through actionPerformed to go, step and run-to-cursor calls on the current
 * connection. Each breakpoint change is applied both to the debugger API and to the mode manager's
 * records.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.debugger.BreakInfo;
import com.sybase.asa.debugger.DBConnectionInfo;
import com.sybase.asa.debugger.DebugBreakpointConditionException;
import com.sybase.asa.debugger.DebugException;
import com.sybase.asa.debugger.DebugPositionInfo;
import com.sybase.asa.debugger.Debugger;
import com.sybase.asa.debugger.DebuggerFactory;
import com.sybase.asa.debugger.DebuggerListener;
import com.sybase.asa.debugger.ProcedureInfo;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.util.Dbg;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 *  This class represents the target debugger for a <code>DatabaseBO</code>.
 */
class DatabaseDebugger implements DebuggerListener,
MouseListener, ActionListener, ModeChangeListener {
    /**
     * Parent window for error boxes and do-not-show-again dialogs; releaseResources sets it to
     * null.
     */
    private JFrame _viewerFrame;
    /**
     * These three names are fixed at construction. They build BreakpointInfo records, locate the
     * database business object in showProcedure, and fill in dialog messages.
     */
    private String _serverName;
    private String _databaseName;
    private String _userId;
    /**
     * Set to null by releaseResources, which is why go, the step methods and runToCursor check it
     * before use.
     */
    private Debugger _api;

    /**
     *  Connection currently being debugged (used while stepping).
     */
    private DBConnectionInfo _currentDBConnectionInfo = null;

    /**
     *  List of current connections and their debug status, refreshed by
     *  updateConnectionList.
     */
    private DBConnectionInfo[] _dbConnInfo = null;

    /**
     *  The panel containing the editor contained in the currently-shown sub tab
     *  of the details tab; null, if no source sub tab is currently shown.
     */
    private CodeDetailsPanel _currentCodeDetailsPanel = null;

    static final String CLASS_NAME = "com.sybase.asa.plugin.DatabaseDebugger";

    //~ Constructors ................................................................

    /**
     *  Instantiates a new database debugger with resources appropriate to the
     *  given data base business object.
     */
    DatabaseDebugger(JFrame viewerFrame, DatabaseBO databaseBO) throws DebugException {
        _viewerFrame = viewerFrame;
        _databaseName = databaseBO.getDatabase().getName();
        _serverName = databaseBO.getServer().getName();
        _userId = databaseBO.getDatabase().getCurrentUser();

        // The debugger works over the database's own connection, so this instance debugs only
        // connections on that database.
        _api = DebuggerFactory.create(databaseBO.getDatabase().getConnection());
        _api.addDebuggerListener(this);
        // Loads the breakpoints the mode manager already holds for this debugger.
        // updateBreakpoints clears the API first, so the API ends up with exactly this list. No
        // code panel is set yet, so its editor refresh is skipped here.
        updateBreakpoints(getBreakpoints());
    }

    //~ Methods .....................................................................
    JFrame getViewerFrame() {
        return _viewerFrame;
    }

    /**
     *  Gets the name of the server with which this instance is associated.
     */
    String getServerName() {
        return _serverName;
    }

    /**
     *  Gets the name of the data base with which this instance is associated.
     */
    String getDatabaseName() {
        return _databaseName;
    }

    /**
     *  Gets the user id with which this instance is associated.
     */
    String getUserId() {
        return _userId;
    }

    /**
     * Looked up through Support on every call rather than stored in a field.
     */
    private ModeManager getModeManager() {
        return Support.getModeManager();
    }

    Debugger getDebugger() {
        return _api;
    }

    /**
     *  Based on the passed connection id, this method retrieves a DBConnectionInfo from
     *  the internal list.
     *@param connId connection id about which to retrieve the DBConnectionInfo
     *@return the matching connection info or null
     */
    private DBConnectionInfo getDBConnInfoforConnId(int connId) {
        // Linear search that returns the first entry whose id matches. It returns null when
        // updateConnectionList has not run yet or when the id is not in the last fetched list.
        DBConnectionInfo connInfo = null;
        if (_dbConnInfo != null) {
            for (int i = 0;  i < _dbConnInfo.length;  i++) {
                if (connId == _dbConnInfo[i].id) {
                    connInfo = _dbConnInfo[i];
                    break;
                }
            }
        }
        return connInfo;
    }

    // Current connection management.
    DBConnectionInfo getCurrentConn() {
        return _currentDBConnectionInfo;
    }

    /**
     * Sets the current connection and updates the debugger UI. Call on Swing thread.
     */
    synchronized void setCurrentConn(DBConnectionInfo val) {
        // The field is assigned before the checks below, so updateDebuggerDetails and
        // showProcedure already see the new connection.
        _currentDBConnectionInfo = val;
        try {
            // Only a connection stopped at a breakpoint gets the editor and details UI. A null
            // connection or a running one takes the else branch.
            if (_currentDBConnectionInfo != null && _api.atBreakpoint(_currentDBConnectionInfo.id)) {
                // updateDebuggerDetails returns true only when it opened the procedure itself. In
                // every other case the procedure at the debug position is shown here, so the
                // source tab follows the newly selected connection.
                if (!updateDebuggerDetails(_currentDBConnectionInfo.id, true)) 
                    showProcedure(_api.getDebugPosition(_currentDBConnectionInfo.id)
                                                        .getProcedureKeyId());
                // Attaches this instance to the debugger buttons and menus, so their events reach
                // actionPerformed and the mouse handlers.
                getModeManager().listenToDebuggerComponents(this, true);
            }
            else {
				// Clears the details panel and detaches this instance from the debugger controls,
				// so no step action is routed here while there is nothing to step.
				getModeManager().getDebuggerDetails().clear();
				getModeManager().listenToDebuggerComponents(this, false);
            }
        }
        catch (DebugException e) {
            // A failure in any debugger call above is reported in the details area instead of
            // being thrown to the caller.
            Support.showDetailsError(e, Support.getString(
                    "DATABASE_DEBUGGER_ERRM_SET_CONN_FAILED"));
        }
    }

    /**
     * Shows the procedure indicated by the detail map key id.
     * Call on the Swing thread.
     */
    boolean showProcedure(long detailMapKeyId) {
        // Try to obtain a procedure business object corresponding to the
        // detail map key id, selecting it, if we do.
        boolean success = false;
        // Display name of an object that was looked up but could not be selected. It stays null
        // when a lookup throws or the key id matches no object kind, which gives the generic error
        // message below.
        String firstProcNotFound = null;
        boolean isJava = false;
        DatabaseBO debugDatabaseBO = null;

        // Finds this debugger's database business object by server name and then by the display
        // name built from the database name and user id.
        debugDatabaseBO = Support.getProviderBO().findServerBO(_serverName).findDatabaseBO(DatabaseBO.getDisplayName(
                _databaseName, _userId));

        // Attempt to select a procedure.
        try {
            // Whether the position is Java code is taken from the current connection's debugger
            // state, not from the key id. This needs _currentDBConnectionInfo to be set.
            isJava = getDebugger().atJavaBreakpoint(_currentDBConnectionInfo.id);
            if (isJava) {
                // It's a Java object.
                long jvClassId = ProcedureInfo.getProcedureKeyIdForJavaClassId(detailMapKeyId);
                String javaClassName = getDebugger().getCurrentJavaClassName(_currentDBConnectionInfo.id);
                try {
                    // Java classes are selected by the class name the debugger reports. A null
                    // name leaves success false.
                    if (javaClassName != null) success = debugDatabaseBO.getJavaObjectSetBO().getJavaClassSetBO().selectJavaClassBO(javaClassName);
                    if (success) {
                        // After a successful selection the source tab is brought forward, so the
                        // code is visible.
                        Support.setSelectedDetailsTab(Support
                                .getString("TABP_SOURCE"));
                    }
                } catch (Exception e) {
                    // Any failure in the business-object lookup counts the class as not found.
                    success = false;
                }
                if (!success && dbgEnabled()) {
                    Dbg.println("!!! ERROR: Could not locate the Java class. server name: " + _serverName +
                            "  database name: " + _databaseName + "  userId: " +
                            _userId + "  java class id: " + jvClassId +
                            "  java class name: " + javaClassName);
                }
            }
        } catch (DebugException e) {
            if (dbgEnabled()) Dbg.println("!!! Error showing procedure: " + e);
        }

        // For SQL code the key id itself tells which kind of object it is: stored procedure,
        // trigger or event. A key of none of these kinds leaves success false.
        if (!isJava) {
            if (ProcedureInfo.isStoredProcedure(detailMapKeyId)) {  // It's a stored procedure
                // Starts at -1 so the diagnostic message shows -1 if the id extraction throws.
                long storedProcId = -1;
                try {
                    storedProcId = ProcedureInfo.getStoredProcedureIdForProcedureKeyId(detailMapKeyId);
                    success = debugDatabaseBO.getProcedureSetBO().selectProcedureBO(storedProcId);
                    // The lookup succeeded but the object could not be selected, so its display
                    // name is kept for the error message.
                    if (!success) 
                        firstProcNotFound = ProcedureBO.getDisplayName(debugDatabaseBO
                                .getDatabase(), storedProcId);
                } catch (Exception e) {
                    if (dbgEnabled()) {
                        Dbg.println("!!! ERROR: Could not locate the procedure. server name: " +
                                _serverName + "  database name: " +
                                _databaseName + "  userId: " + _userId +
                                "  stored procedure id: " + storedProcId);
                    }
                }
            }
            else if (ProcedureInfo.isTrigger(detailMapKeyId)) {  // It's a trigger
                // A trigger is identified by both its table id and its trigger id, and both are
                // taken from the key.
                long triggerId = -1;
                long tableId = -1;
                try {
                    triggerId = ProcedureInfo.getTriggerIdForProcedureKeyId(detailMapKeyId);
                    tableId = ProcedureInfo.getTableIdForProcedureKeyId(detailMapKeyId);
                    success = debugDatabaseBO.getTriggerSetBO().selectTriggerBO(tableId, triggerId);
                    if (!success) 
                        firstProcNotFound = TriggerBO.getDisplayName(debugDatabaseBO
                                .getDatabase(), tableId, triggerId);
                } catch (Exception e) {
                    if (dbgEnabled()) {
                        Dbg.println("!!! ERROR: Could not locate the trigger. server name: " +
                                _serverName + "  database name: " +
                                _databaseName + "  userId: " + _userId +
                                "  table id: " + tableId + "  trigger id: " +
                                triggerId);
                    }
                }
            }
            else if (ProcedureInfo.isEvent(detailMapKeyId)) { // It's an event
                // Events are selected by event id alone, in the same way as stored procedures.
                long eventId = -1;
                try {
                    eventId = ProcedureInfo.getEventIdForProcedureKeyId(detailMapKeyId);
                    success = debugDatabaseBO.getEventSetBO().selectEventBO(eventId);
                    if (!success) 
                        firstProcNotFound = EventBO.getDisplayName(debugDatabaseBO
                                .getDatabase(), eventId);
                }
                catch (Exception e) {
                    if (dbgEnabled()) 
                        Dbg.println("!!! ERROR: Could not locate the event. server name: " +
                                _serverName + "  database name: " +
                                _databaseName + "  userId: " + _userId +
                                "  event id: " + eventId);
                }
            }
        }

        // If we could not select it, complain.
        if (!success) {
            // Uses the named message when an object was identified but not selected, and the
            // generic one otherwise.
            if (firstProcNotFound != null) {
                Support.showError(_viewerFrame, MessageText.format(
                        Support.getString("ERRM_COULD_NOT_SHOW_PROC_NAME"),
                        new Object[] { firstProcNotFound }));
            }
            else Support.showError(_viewerFrame, Support.getString("ERRM_COULD_NOT_SHOW_PROC"));
            // After any failure the debugger buttons and menus are reset through the mode manager,
            // passing state 1.
            getModeManager().enableDebuggerButtonsAndMenus(1);
        }
        return success;
    }

    // Reflect the current CodeDetailsPanel.
    synchronized void setCurrentCodeDetailsPanel(CodeDetailsPanel codeDetailsPanel) {
        _currentCodeDetailsPanel = codeDetailsPanel;
    }

    synchronized CodeDetailsPanel getCurrentCodeDetailsPanel() {
        return _currentCodeDetailsPanel;
    }

    //~ Debugging API ...............................................................

    ArrayList getBreakpoints() {
        // Returns the mode manager's records for this debugger. updateBreakpoints casts each
        // element to BreakpointInfo.
        return getModeManager().getBreakpoints(this);
    }

    void setBreakpoint(String objectType, String objectName, BreakInfo breakInfo)
    throws DebugException {
        // The API is updated first. If it throws, the mode manager's records are left unchanged.
        _api.setBreakpoint(breakInfo);
        BreakpointInfo breakpointInfo = new BreakpointInfo(_serverName, 
                                                           objectType, 
                                                           _userId, 
                                                           objectName, 
                                                           breakInfo);
        // Removing before adding replaces any record that removeBreakpoint matches to this one,
        // instead of storing a second one.
        getModeManager().removeBreakpoint(breakpointInfo);
        getModeManager().addBreakpoint(breakpointInfo);
    }

    void clearBreakpoint(String objectType, BreakInfo breakInfo) throws DebugException {
        // The object name is left empty because this record is only used to find the stored record
        // to remove.
        BreakpointInfo breakpointInfo = new BreakpointInfo(_serverName, 
                                                           objectType, 
                                                           _userId, 
                                                           "",
                                                           breakInfo);
        // The API is cleared before the record is removed. If the API call throws, the mode
        // manager keeps its record.
        _api.clearBreakpoint(breakInfo);
        getModeManager().removeBreakpoint(breakpointInfo);
    }

    /**
     *  Re-sets the given breakpoint in the debugger and updates the mode
     *  manager's record of it.
     */
    void updateBreakpoint(BreakpointInfo breakpointInfo) throws DebugException {
        // Clearing and then setting again makes the API pick up whatever changed in the BreakInfo
        // before the mode manager's record is replaced.
        _api.clearBreakpoint(breakpointInfo.bi);
        _api.setBreakpoint(breakpointInfo.bi);
        getModeManager().updateBreakpoint(breakpointInfo);
    }

    /**
     * Replaces every breakpoint in the API with the given list of BreakpointInfo objects.
     */
    void updateBreakpoints(ArrayList breakpoints) throws DebugException {
        if (_api != null) _api.clearBreakpoints();
        for (int loop = 0;  loop < breakpoints.size();  loop++) {
            BreakpointInfo breakpointInfo = (BreakpointInfo) breakpoints.get(loop);
            _api.setBreakpoint(breakpointInfo.bi);
        }
        // The shown source is refreshed so it reflects the new breakpoints. The view rectangle is
        // captured first so the scroll position can be restored afterwards.
        CodeDetailsPanel currentCodeDetailsPanel = getCurrentCodeDetailsPanel();
        if (currentCodeDetailsPanel != null) {
            final Rectangle r = currentCodeDetailsPanel.getEditor().getScrollPane().getViewport().getViewRect();
            if (currentCodeDetailsPanel.getSQLAnyBaseContainer() != null)
                currentCodeDetailsPanel.getSQLAnyBaseContainer().refresh();
            // Read again after the refresh. The final local variable is needed by the anonymous
            // Runnable below.
            final CodeDetailsPanel ccdp2 = getCurrentCodeDetailsPanel();
            if (ccdp2 != null)
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        ccdp2.getEditor().getScrollPane().getViewport().scrollRectToVisible(
                            new Rectangle(r.x+r.width-1,r.y+r.height-1, 1, 1));                        
                    }
                });
        }
    }
    
    

    //~ Debugging ...................................................................

    private void go() throws DebugException {
        // go and the three step methods use the same guards: they return quietly when there is no
        // API or no current connection.
        if (_api == null) {
            if (dbgEnabled()) Dbg.println("!!! ERROR: GO called when debugger api was null.");
            return;
        }

        if (_currentDBConnectionInfo == null) {
            if (dbgEnabled()) {
                Dbg.println("!!! ERROR: GO called when _currentDBConnectionInfo is null.");
            }
            return;
        }

        // The execution-line marker is removed and the buttons are put into state 2 before
        // resuming, because the connection is no longer at the shown line. The next step or hit
        // event sets a new position.
        clearCurrentEditorLine();
        _api.go(_currentDBConnectionInfo.id);
        // Refreshes the cached list. If the current connection has gone from it, stepping mode
        // ends.
        updateConnectionList();
    }

    private void stepInto() throws DebugException {
        if (_api == null) {
            if (dbgEnabled()) {
                Dbg.println("!!! ERROR: STEP INTO called when debugger api was null.");
            }
            return;
        }
        else if (_currentDBConnectionInfo == null) {
            if (dbgEnabled()) {
                Dbg.println("!!! ERROR: STEP INTO called when _currentDBConnectionInfo is null.");
            }
            return;
        }
        // Same order as go: clear the marker, resume through the API, then refresh the connection
        // list.
        clearCurrentEditorLine();
        _api.stepInto(_currentDBConnectionInfo.id);
        updateConnectionList();
    }
    
    private void stepOver() throws DebugException {
        if (_api == null) {
            if (dbgEnabled()) {
                Dbg.println("!!! ERROR: STEP OVER called when debugger api was null.");
            }
            return;
        }
        else if (_currentDBConnectionInfo == null) {
            if (dbgEnabled()) {
                Dbg.println("!!! ERROR: STEP OVER called when _currentDBConnectionInfo is null.");
            }
            return;
        }
        // Same sequence as go, with the API's step-over call.
        clearCurrentEditorLine();
        _api.stepOver(_currentDBConnectionInfo.id);
        updateConnectionList();
    }
    
    private void stepOut() throws DebugException {
        if (_api == null) {
            if (dbgEnabled()) Dbg.println("!!! ERROR: STEP OUT called when debugger api was null.");
            return;
        }
        else if (_currentDBConnectionInfo == null) {
            if (dbgEnabled()) 
                Dbg.println("!!! ERROR: STEP OUT called when _currentDBConnectionInfo is null.");
            return;
        }
        // Same sequence as go, with the API's step-out call.
        clearCurrentEditorLine();
        _api.stepOut(_currentDBConnectionInfo.id);
        updateConnectionList();
    }

    /**
     * Runs to the caret line by setting a temporary breakpoint there, if the
     * caret is below the current execution line.
     */
    private void runToCursor() throws DebugException {
        CodeDetailsPanel currentCodeDetailsPanel = null;
        if (_api == null) {
            if (dbgEnabled()) Dbg.println("!!! ERROR: RUN TO CURSOR called when debugger api was null.");
            return;
        }
        else if (_currentDBConnectionInfo == null) {
            if (dbgEnabled()) {
                Dbg.println("!!! ERROR: RUN TO CURSOR called when _currentDBConnectionInfo is null.");
            }
            return;
        }
        // Run to cursor also needs an editor, because the target line is taken from its caret.
        currentCodeDetailsPanel = getCurrentCodeDetailsPanel();
        if (currentCodeDetailsPanel == null || currentCodeDetailsPanel.getEditor() == null) {
            if (dbgEnabled()) {
                Dbg.println("!!! ERROR: current editor was null during a RUN TO CURSOR call.");
            }
            return;
        }
        // The y component of the caret's line-and-column point is the caret's line.
        int lineNum = currentCodeDetailsPanel.getEditor().getCaretLineAndColumn().y;
        DebugPositionInfo debugPositionInfo = _api.getDebugPosition(_currentDBConnectionInfo.id);
        if (lineNum > debugPositionInfo.getLine()) {
            try {
                // The temporary breakpoint uses the procedure key of the current position, so it
                // is set in the procedure that is currently running.
                _api.setTemporaryBreakpoint(new DebugPositionInfo(_currentDBConnectionInfo.id, 
                                                                  debugPositionInfo.getProcedureKeyId(),
                                                                  lineNum));
            }
            catch (DebugException e) {
            }
            // Execution resumes even if setting the temporary breakpoint failed.
            clearCurrentEditorLine();
            _api.go(_currentDBConnectionInfo.id);
            updateConnectionList();
        }            
    }
    
    private void showExecutionPoint() throws DebugException {
        if (_api == null || _currentDBConnectionInfo == null)
            return;
        // The details panel is updated with the key id only when the procedure at the current
        // position could be shown.
        DebugPositionInfo debugPositionInfo = _api.getDebugPosition(_currentDBConnectionInfo.id);
        if (debugPositionInfo != null)
            if (showProcedure(debugPositionInfo.getProcedureKeyId()))
                getModeManager().getDebuggerDetails().update(
                        debugPositionInfo.getProcedureKeyId());
    }

    /**
     * Passing -1 to setCurrentLine removes the execution-line marker. The buttons and menus then
     * switch to state 2.
     */
    private void clearCurrentEditorLine() {
        CodeDetailsPanel currentCodeDetailsPanel = getCurrentCodeDetailsPanel();
        if (currentCodeDetailsPanel != null && currentCodeDetailsPanel.getEditor() != null)
            currentCodeDetailsPanel.getEditor().setCurrentLine(-1);
        getModeManager().enableDebuggerButtonsAndMenus(2);        
    }

    void updateConnectionList() throws DebugException {
        // Replaces the cached array that getDBConnInfoforConnId and the shutdown loops use.
        _dbConnInfo = _api.getDBConnectionInfo();
        // If the current connection is no longer in the list, leave
        // stepping mode.
        if (!getModeManager().getDebuggerDetails().updateConnections(this, _dbConnInfo)) {
            // setCurrentConn(null) already clears the details and detaches the debugger controls.
            // The explicit clear below repeats that step.
            setCurrentConn(null);
            getModeManager().getDebuggerDetails().clear();
        }
    }

    
    /**
     * Updates the UI to reflect the connection. If connId is the current 
     * connection, updates the editor line and the details panel; if the editor
     * shows other code and allowShowProcedure is set, shows the procedure at
     * the current debug position. Call on the AWT thread.
     */
	private boolean updateDebuggerDetails(int connId, boolean allowShowProcedure)
			throws DebugException {
		// Stays false unless showProcedure is called below and succeeds. setCurrentConn depends on
		// this to decide whether to show the procedure itself.
		boolean success = false;
        DebugPositionInfo debugPositionInfo = null;
		String javaName = null;
        // Debug asserts.
		if (dbgEnabled() && Thread.currentThread().getName().indexOf("AWT")<0) {
			Dbg.println("!!! ERROR: UpdateDebuggerDetails called from a thread other than the AWT thread.");
			return success;
		}

        // Events for connections other than the current one leave the UI unchanged and return
        // false.
        if (_currentDBConnectionInfo != null && _currentDBConnectionInfo.id == connId) {
            // Puts the debugger buttons and menus into state 3 while the current connection is
            // stopped.
            getModeManager().enableDebuggerButtonsAndMenus(3);
            debugPositionInfo = _api.getDebugPosition(connId);
            CodeDetailsPanel currentCodeDetailsPanel = getCurrentCodeDetailsPanel();
            if (currentCodeDetailsPanel != null && currentCodeDetailsPanel.getEditor() != null) {
                // javaName stays null when the connection is not at a Java breakpoint, so the name
                // comparison below can only match at a Java breakpoint.
                if (getDebugger().atJavaBreakpoint(_currentDBConnectionInfo.id))
                    javaName = getDebugger().getCurrentJavaClassName(_currentDBConnectionInfo.id);                
                // The editor already shows the stopped code when its container's display name
                // matches the Java class or its procedure key equals the position's key.
                if (currentCodeDetailsPanel.getSQLAnyBaseContainer().getDisplayName(0).equals(javaName) 
                    || debugPositionInfo.getProcedureKeyId() == currentCodeDetailsPanel.getProcedureKeyId()) {
                    // The returning position has no line of its own, so the marker is placed on
                    // the editor's last line instead.
                    if (debugPositionInfo.getLine() != DebugPositionInfo.RETURNING_LINE_POSITION) {                        
                        // Line number of the top visible line, found by mapping the viewport's
                        // view position to a document offset.
                        int lineNum = currentCodeDetailsPanel.getEditor().getCaretLineAndColumn(
                            currentCodeDetailsPanel.getEditor().viewToModel(currentCodeDetailsPanel.getEditor()
                                                                  .getScrollPane().getViewport().getViewPosition())).y;
                        currentCodeDetailsPanel.getEditor().setCurrentLine(debugPositionInfo.getLine());
                        if (lineNum < debugPositionInfo.getLine())
                            currentCodeDetailsPanel.getEditor().goTo(debugPositionInfo.getLine() + 3);                        
                        else currentCodeDetailsPanel.getEditor().goTo(debugPositionInfo.getLine());
                    }
                    else {
                        currentCodeDetailsPanel.getEditor().setCurrentLine(currentCodeDetailsPanel.getEditor().getLineCount());
                        currentCodeDetailsPanel.getEditor().goTo(currentCodeDetailsPanel.getEditor().getLineCount());
                    }                
                }
                else if (allowShowProcedure)
                    success = showProcedure(debugPositionInfo.getProcedureKeyId());
            }
            // Passes 0L as the key when the API returned no position.
            if (debugPositionInfo != null)
                getModeManager().getDebuggerDetails().update(this, 
                                                             _currentDBConnectionInfo.id, 
                                                             debugPositionInfo.getProcedureKeyId());
            else
                getModeManager().getDebuggerDetails().update(this, 
                                                             _currentDBConnectionInfo.id, 
                                                             0L);
        }
        return success;
    }

    /**
     * Clears the API's breakpoints but keeps the mode manager's records, so modeChanged can
     * restore them later through updateBreakpoints.
     */
    void stopDebugging() {
        try {
            if (_api != null)
                _api.clearBreakpoints();            
            // Release any connection that is stopped at a breakpoint.
	        if (_dbConnInfo != null) {
		        for (int loop = 0;  loop < _dbConnInfo.length;  loop++) {
			        // Resumes every connection still stopped at a breakpoint, so none stays
			        // suspended. The first DebugException ends the loop without a report.
			        if (_api.atBreakpoint(_dbConnInfo[loop].id))
				        _api.go(_dbConnInfo[loop].id);
		        }
	        }
        } catch (DebugException de) {
        }
        // The shown source is refreshed after the breakpoints are cleared.
        CodeDetailsPanel currentCodeDetailsPanel = getCurrentCodeDetailsPanel();
        if (currentCodeDetailsPanel != null) {
            if (currentCodeDetailsPanel.getSQLAnyBaseContainer() != null)
                 currentCodeDetailsPanel.getSQLAnyBaseContainer().refresh();
        }
    }

    void releaseResources() {
        // Detaches from the UI controls first, so no action reaches this instance while the API is
        // being torn down.
        getModeManager().listenToDebuggerComponents(this, false);
        try {
            _api.removeDebuggerListener(this);
			_api.destroy();
		} catch (DebugException e) {
			if (dbgEnabled())Dbg.println("!!! ERROR destroying debugger API: " + e);
		}
		// The references are set to null even when destroy fails.
		_api = null;
		_dbConnInfo = null;
		_currentCodeDetailsPanel = null;
		_viewerFrame = null;
		_currentDBConnectionInfo = null;
	}

    /**
     * Never refuses a mode change.
     */
    public boolean canModeChange() {
        return true;
    }

    public void modeChanged(boolean inDebugMode) {
        // Leaving debug mode does what stopDebugging does, without the source refresh. Entering it
        // reloads the mode manager's breakpoints into the API.
        if (!inDebugMode) {
			try {
				if (_api != null)
					_api.clearBreakpoints();
				// Make sure the go was hit on anyone at a break
				// point
				if (_dbConnInfo != null) {
					for (int loop = 0; loop < _dbConnInfo.length; loop++) {
						if (_api.atBreakpoint(_dbConnInfo[loop].id)) {
							_api.go(_dbConnInfo[loop].id);
						}
					}
				}
			} catch (DebugException de) {
			}
        }
        else {
         	try {
         		updateBreakpoints(getBreakpoints());
         	} catch (DebugException e) {
         		Support.showDetailsError(e, Support.getString(
         				"DATABASE_DEBUGGER_ERRM_RESTORE_BREAKS_FAILED"));
         	}
        }
    }

    //~ Implementation of DebuggerListener ..........................................

    /**
     *  Handles the firing of events from the debugging API.
     */
    public void debuggerEventOccurred(int eventType, int connId) {
        DebugBreakpointConditionException be = null;
        // Holds the InformOfBreakpointHit preference, which defaults to true. When it is false, a
        // failed breakpoint condition gives a plain error instead of a question.
        boolean toggleToRecord = true;
        // Set to false when the hit is on the current connection, because showExecutionPoint has
        // already opened its procedure.
        boolean showProcedureOnHit = true;
        try {
            DBConnectionInfo connInfo = null;
            switch(eventType) {
            case 193: // new connection
            case 194: // closed connection
                if (dbgEnabled()) Dbg.println("!!! DebuggerListener event NEW/CLOSE_CONNECTION from connection id: " +
                                            connId);
                // Current connection was terminated.
                if (eventType == 194 &&
                    _currentDBConnectionInfo != null && _currentDBConnectionInfo.id == connId)
                    clearCurrentEditorLine();
                updateConnectionList();
                break;
            case 195: // single step or break in JDK
            case 6:
                if (dbgEnabled()) Dbg.println("!!! DebuggerListener event SINGLE_STEP or BREAK_IN_JDK from connection id: " +
                                            connId);
                // Opens the procedure at the new position first, then updates the editor line
                // without allowing a second procedure to be opened.
                showExecutionPoint();
                updateDebuggerDetails(connId, false);
                break;
            case 192: // Java or SQL breakpoint hit
            case 1:
                if (dbgEnabled()) Dbg.println("!!! DebuggerListener event JAVA/BREAKPOINT_HIT from connection id: " +
                                            connId);
                // Refreshing first means the lookup below can find a connection that has only just
                // appeared.
                updateConnectionList(); // assure a stable connection list.
                String connName = getDBConnInfoforConnId(connId).name;
                // When the connection has no name, the current connection's id is used as text.
                if (connName == null && _currentDBConnectionInfo != null) connName = String
                        .valueOf(_currentDBConnectionInfo.id);
                if (_currentDBConnectionInfo != null && _currentDBConnectionInfo.id == connId) {
                    showExecutionPoint();
                    showProcedureOnHit = false;
                }
                else {
                    // Checks whether the hit came from a breakpoint condition the server failed to
                    // evaluate.
                    if (_api != null) be = _api.getDebugBreakpointConditionException();
                    
                    String npMessage = null; 
                    
                    if (be != null) {
                        // When prompting is on, the condition error is followed by the
                        // breakpoint-hit question. When it is off, only the error text is built.
                        toggleToRecord = Support.getBooleanPreference(Support.getProfile(), 
                                                  "InformOfBreakpointHit", true);
                        if (toggleToRecord) 
                            npMessage = MessageText.format(Support.getString(
                                "DEBUG_BAD_CONDITION"), 
                                new Object[] { be.getCondition(), 
                                               be.getServerError() }) +
                                "\n\n" + Support.getString("DEBUG_QUESTION_BREAKPOINT_HIT");
                        else npMessage = MessageText.format(Support.getString(
                                "DEBUG_BAD_CONDITION"), 
                                new Object[] { be.getCondition(), 
                                               be.getServerError() });
                    }
                    else npMessage = Support.getString(
                                "DEBUG_QUESTION_BREAKPOINT_HIT"); 
                    // The user turned the prompt off. The error is shown, and the last recorded
                    // answer decides whether to switch to the connection without asking.
                    if (be != null && !toggleToRecord) {
                        Support.showError(_viewerFrame, npMessage);
                        if (Support.getBooleanPreference(Support.getProfile(), 
                                "InformOfBreakpointHitLastResult", false)) {
                            // Selecting the connection in the details panel and making it current
                            // through the mode manager leads to setCurrentConn, so
                            // updateDebuggerDetails below then acts on it.
                            connInfo = getModeManager().getDebuggerDetails()
                                              .selectConnection(connId,
                                                                _serverName, _databaseName);
                            getModeManager().changeCurrentConn(connInfo, 
                                                               _serverName, 
                                                               _databaseName,
                                                               true);
                        }
                    }
                    else if (DoNotShowAgainDialog.showDialog(
                                    _viewerFrame,
                                    MessageText.format(npMessage,
                                    new Object[] { connName, _serverName }),
                                        Support.getProfile(), "InformOfBreakpointHit", true, false) ) {
                            connInfo = getModeManager().getDebuggerDetails()
                                              .selectConnection(connId,
                                                                _serverName, _databaseName);
                            getModeManager().changeCurrentConn(connInfo, 
                                                               _serverName, 
                                                               _databaseName,
                                                               true);
                    }                    
                }
                // Has no effect on the UI when the hit connection did not become the current one.
                updateDebuggerDetails(connId, showProcedureOnHit);
                break;

                case 199: // cancelled
                    // The name is read before updateConnectionList replaces the cached array.
                    String connectionName = getDBConnInfoforConnId(connId).name;
                    clearCurrentEditorLine();
                    updateConnectionList();
                    // Informational notice that defaults to being shown, unless the user has
                    // turned it off.
                    DoNotShowAgainDialog.showDialog(_viewerFrame,
                               MessageText.format(Support.getString(
                                   "DEBUG_INFORM_BREAKPOINT_CANCEL"),
                               new Object[] { connectionName, _serverName }),
                               Support.getProfile(),
                               "InformOfBreakpointCancel", false, false);
                    if (dbgEnabled())
                        Dbg.println("!!! DebuggerListener event EVENT_CANCELLED from connection id: " + connId);                    
                    break;
            } // end switch()
            
        } catch (DebugException e) {
            // Reports a DebugException from any event branch in the details area.
            Support.showDetailsError(e, Support.getString(
                    "DATABASE_DEBUGGER_ERRM_EVENT_FAILED"));
        }
    }

    //~ Implementation of MouseListener .............................................

    public void mouseEntered(MouseEvent e) {
        // Each entry in debugMenuItems, from index 0 to 5, gets its own status-bar hint. Sources
        // that match none of them leave the status bar unchanged.
        if (e.getSource() == ModeManager.debugMenuItems[0]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString(
                    "MHNT_GO"));
        }
        else if (e.getSource() == ModeManager.debugMenuItems[1]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString(
                    "MHNT_STEP_INTO"));
        }
        else if (e.getSource() == ModeManager.debugMenuItems[2]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString(
                    "MHNT_STEP_OVER"));
        }
        else if (e.getSource() == ModeManager.debugMenuItems[3]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString(
                    "MHNT_STEP_OUT"));
        }
        else if (e.getSource() == ModeManager.debugMenuItems[4]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString(
                    "MHNT_RUN_TO_CURSOR"));
        }
        else if (e.getSource() == ModeManager.debugMenuItems[5]) {
            Support.getViewerSupport().setStatusBarMessage(Support.getString(
                    "MHNT_SHOW_EXECUTION_POINT"));
        }
    }

    public void mouseExited(MouseEvent e) {
        // Clears whatever hint mouseEntered set.
        Support.getViewerSupport().setStatusBarMessage(null);
    }

    /**
     * The remaining MouseListener methods are required by the interface and do nothing.
     */
    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent e) {
    }

    //~ Implementation of ActionListener ............................................

    /**
     *  Process toolbar or menu item presses related to running in debug mode.
     */
    public void actionPerformed(ActionEvent e) {
        // Clears any hint left by mouseEntered before the action runs.
        Support.getViewerSupport().setStatusBarMessage(null);
        try {
            // Menu items 0 to 5 pair with debugger buttons 6, 8, 9, 10, 11 and 13. Either control
            // of a pair triggers the same action.
            if (e.getSource() == ModeManager.debugMenuItems[0] ||
                e.getSource() == ModeManager.debuggerButtons[6] ) {
                go();
            }
            else if (e.getSource() == ModeManager.debugMenuItems[1] ||
                     e.getSource() == ModeManager.debuggerButtons[8] ) {
                stepInto();
            }
            else if (e.getSource() == ModeManager.debugMenuItems[2] ||
                     e.getSource() == ModeManager.debuggerButtons[9] ) {
                stepOver();
            }
            else if (e.getSource() == ModeManager.debugMenuItems[3] ||
                     e.getSource() == ModeManager.debuggerButtons[10] ) {
                stepOut();
            }
            else if (e.getSource() == ModeManager.debugMenuItems[4] ||
                     e.getSource() == ModeManager.debuggerButtons[11] ) {
                runToCursor();
            }
            else if (e.getSource() == ModeManager.debugMenuItems[5] ||
                     e.getSource() == ModeManager.debuggerButtons[13] ) {
                showExecutionPoint();
            }
        }
        catch (DebugException ex) {
            // A failed debugger call from any action is reported in the details area.
            Support.showDetailsError(ex, Support.getString(
                    "DATABASE_DEBUGGER_ERRM_COMM_FAILED"));
        }
    }
    
    /**
     * Returns false, so every diagnostic print and the thread check guarded by it are skipped.
     */
    private boolean dbgEnabled() {
        return false;
    }
}
