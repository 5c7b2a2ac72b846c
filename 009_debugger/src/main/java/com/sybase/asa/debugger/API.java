package com.sybase.asa.debugger;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Debugger session for one server and database. The root instance (id 0, built from a
 * JDBCConnection) registers in _rootAPIs, captures new connections, and owns the shared breakpoint
 * list, connection map, listener list and last condition error. Each captured connection gets its
 * own instance and id and reaches those shared objects via getRootAPI(). Methods taking a
 * connectionId look up that instance with getAPI(), which throws for an unknown id, and forward
 * the call to it.
 */
public class API implements Debugger, IProcDebug {

    /**
     * One request buffer is reused by every request; see Request(int).
     */
    private DebugByteArrayOutputStream _outBuffer;
    private DataOutputStream _outStream;
    private ByteArrayInputStream _inBufferStream;
    private DataInputStream _inStream;
    private IDatabaseConnection _commLayer;
    private String _name;
    /**
     * Frame handles from CollectFrames, innermost first.
     */
    private IntegerVector _frames = new IntegerVector();
    private String _breakReason;
    private int _frameFlags;
    /**
     * Updated in place by setFrame; getDebugPosition hands out this same object.
     */
    private DebugPosition _where = new DebugPosition(this, 0, 0);
    private String _procName;
    private String _procBody[];
    /**
     * This flag gates the polling thread against the AWT thread. ProcEventThread hands over a stop
     * event only while it is true and clears it when it does; EventRemove sets it again. So at
     * most one stop event waits on the AWT queue, and no further event is taken until the current
     * one is removed.
     */
    private boolean _newEventNeeded = true;
    private int _stackPos;
    private int _id;
    /**
     * Holds the id of the event being handled, or 191 after EventRemove. inJava(), atBreakpoint(),
     * isRunning() and wasInterruptedToPlantBreakpoints() all read it.
     */
    private int _eventBeingProcessed;
    private IJavaDebug _japi = null;
    /**
     * This lock guards the shared request buffer and every server round trip. It is this API until
     * JavaStart, then _japi while Java debugging is attached, this again after JavaStop, and null
     * after destroy(). Once it is null, synchronizing on it throws NullPointerException and
     * processEvent returns early.
     */
    private Object _synchObject;
    private boolean _javaInterruptPending;
    private boolean _javaInterruptToPlantBreaks;
    private boolean _interruptToPlantBreaks;
    private boolean _loggingRequests;
    /**
     * Never null, because setJavaSourcePath maps null to empty. Entries are separated by ';'.
     */
    private String _javaClassSourcePath = EMPTY_STRING;

    private ConnectionCaptureThread _connectionCaptureThread = null;
    private ProcEventThread _procEventThread = null;
    private JavaEventThread _javaEventThread = null;

    private boolean _inJava = false;
    private String _serverAndDatabase;

    // exceptions to catch
    private Vector<String> _catching = new Vector<String>();

    // breakpoints
    private Vector<Break> _breaks = new Vector<Break>();

    private boolean _expectInitialJavaBreakpoint = false;

    /**
     * These collections and lastDebugBreakpointConditionException are used only on the root; other
     * instances reach the root's copies via getRootAPI(). destroy() on the root sets the
     * collections to null.
     */
    private IntegerHashtable connectionAPIs = new IntegerHashtable();
    Vector<BreakInfo> globalBreaks = new Vector<BreakInfo>();

    DebugBreakpointConditionException lastDebugBreakpointConditionException = null;

    Vector<DebuggerListener> debuggerListeners = new Vector<DebuggerListener>();

    /**
     * Keyed by server name followed by database name, giving one root per pair.
     */
    private static Hashtable<String, API> _rootAPIs = new Hashtable<String, API>();

    static final String EMPTY_STRING = "";
    static final String[] EMPTY_STRING_ARRAY = new String[0];
    static final DebugLocal[] EMPTY_DEBUG_LOCAL_ARRAY = new DebugLocal[0];
    /**
     * Built from the single char 1 and compared by content in ReceiveString.
     */
    static final String NULL_VALUE = new String(new char[] {1});

    API(JDBCConnection comm) throws DebugException {
        Util.initResources();
        _commLayer = comm;
        _id = 0;
        _name = _commLayer.getConnectionName(_id);

        _outBuffer = new DebugByteArrayOutputStream();
        _outStream = new DataOutputStream(_outBuffer);
        _synchObject = this;
        _serverAndDatabase = comm.getServerName() + comm.getDatabaseName();
        try {
            _rootAPIs.put(_serverAndDatabase, this);
        } catch (Exception e) {
            throw new DebugException(Util.rs("ErrorAlreadyDebugging"));
        }
        _connectionCaptureThread = new ConnectionCaptureThread();
        _connectionCaptureThread.start();
    }

    API(int id, IDatabaseConnection comm, String serverAndDatabase) throws DebugException {
        // This connection instance shares the root's comm layer and key and starts polling at
        // once. It joins the connection map only when addConnectionAPI runs.
        _id = id;
        _commLayer = comm;
        _serverAndDatabase = serverAndDatabase;
        _name = _commLayer.getConnectionName(id);

        _outBuffer = new DebugByteArrayOutputStream();
        _outStream = new DataOutputStream(_outBuffer);
        _synchObject = this;
        // creates the event polling thread for this API
        _procEventThread = new ProcEventThread();
        _procEventThread.start();
    }

    /**
     * Returns null once the root's destroy() removes the entry; the shared-collection getters then
     * throw NullPointerException.
     */
    private API getRootAPI() {
        return (API) _rootAPIs.get(_serverAndDatabase);
    }

    private Vector<BreakInfo> getGlobalBreaks() {
        return getRootAPI().globalBreaks;
    }

    private IntegerHashtable getConnectionAPIs() {
        return getRootAPI().connectionAPIs;
    }

    private Vector<DebuggerListener> getDebuggerListeners() {
        return getRootAPI().debuggerListeners;
    }

    /**
     * Handles all engine events for this API. All engine event threads make a call into this method. Since this
     * event does a lot of GUI work it MUST be run on the AWT thread.
     * 
     * @param event
     */
    void processEvent(int event) {
        if (_synchObject == null) {
            return;
        }
        // This only logs; processing continues on the wrong thread.
        if (Thread.currentThread().getName().indexOf("AWT") < 0) {
            Util.debugln("!!! ERROR: API.processEvent() called from a thread other than the AWT thread.");
        }
        try {
            // Must be set before inJava() is evaluated, because inJava() reads the event id.
            setEventIdBeingProcessed(event);
            _inJava = inJava();
            switch(event) {
            // engine interrupt
            case 198:
                Util.debugln("PDBEventInterrupt");
                // wasInterruptedToPlantBreakpoints() also clears its flag, so only the first
                // interrupt after a planting request is absorbed. go() plants breakpoints and
                // resumes, and listeners never see this stop.
                if (wasInterruptedToPlantBreakpoints()) {
                    go();
                    EventRemove();
                    return;
                }
                notifyDebuggerListeners(event);
                break;
            // java interrupt
            case 4:
                Util.debugln("PDBEventJavaInterrupt");
                // As in the engine case, the stop is absorbed. Here plantBreakpoints() covers both
                // the engine and the Java side before the Java side resumes.
                if (wasInterruptedToPlantBreakpoints()) {
                    plantBreakpoints();
                    _japi.go();
                    EventRemove();
                    return;
                }
                notifyDebuggerListeners(event);
                break;
            // initial connection event
            case 193:
                Util.debugln("PDBEventInitialBreakpoint");
                notifyDebuggerListeners(event);
                EventRemove();
                return;
            // java trace event
            case 6:
                Util.debugln("PDBEventJavaTrace");
                notifyDebuggerListeners(event);
                break;
            // java break write
            case 8:
                Util.debugln("PDBEventJavaBreakWrite");
                notifyDebuggerListeners(event);
                break;
            case 195:
                notifyDebuggerListeners(event);
                break;
            // java breakpoint or engine breakpoint
            case 1:
            case 192:
                Util.debugln("PDBEventJavaBreakpoint or PDBEventBreakPoint");
                // The first breakpoint event after a Java start is used only to plant breakpoints
                // and resume; it is never shown to listeners.
                if (_expectInitialJavaBreakpoint) {
                    _expectInitialJavaBreakpoint = false;
                    plantBreakpoints();
                    baseDebugGo();
                    return;
                }
                // The condition is checked first and the count second. The || short-circuits, so
                // the count is consumed only when the condition holds, while the global counter is
                // decremented on every hit. If the condition cannot be evaluated, the stop is
                // reported and the exception is kept for getDebugBreakpointConditionException().
                // Any other DebugException also falls through to reporting the stop.
                Break jBrk = GetBreakAt(getDebugPosition());
                if (jBrk != null) {
                    try {
                        if (!checkBreakpointCondition(jBrk) || !checkBreakCount(jBrk)) {
                            updateGlobalBreakpointCounter(jBrk);
                            baseDebugGo();
                            return;
                        }
                        updateGlobalBreakpointCounter(jBrk);
                        setLastDBCE(null);
                    } catch (DebugException dbe) {
                        if (dbe instanceof DebugBreakpointConditionException) {
                            setLastDBCE((DebugBreakpointConditionException) dbe);
                        }
                    }
                }
                notifyDebuggerListeners(event);
                break;
            // engine terminate event
            case 194:
                Util.debugln("PDBEventTerminate");
                if (_procEventThread != null) {
                    _procEventThread.stop();
                }
                removeConnectionAPI(this);
                notifyDebuggerListeners(event);
                destroy();
                return;
            // java start event
            case 196:
                Util.debugln("PDBEventJavaStart");
                // The thread object is created before startDebugging() but started only after it
                // returns. Setting the event id to 1 makes atBreakpoint() and inJava() treat the
                // connection as stopped in Java. _expectInitialJavaBreakpoint makes the next
                // breakpoint event plant breakpoints.
                _javaEventThread = new JavaEventThread();
                _japi.setJavaSourcePath(_javaClassSourcePath);
                setEventIdBeingProcessed(1);
                // This normally locks _japi, since ProcEventThread runs JavaStart before handing
                // the 196 event over.
                synchronized (SynchObject()) {
                    _japi.startDebugging();
                }
                _javaEventThread.start();
                _expectInitialJavaBreakpoint = true;
                EventRemove();
                notifyDebuggerListeners(event);
                return;
            // java terminate or stop event
            case 5:
            case 197:
                Util.debugln("PDBEventJavaTerminate or PDBEventJavaStop");
                if (_javaEventThread != null) {
                    _javaEventThread.stop();
                }
                EventRemove();
                notifyDebuggerListeners(event);
                break;
            // no event
            case 191:
                Util.debugln("PDBEventNone");
                EventRemove();
                return;
            // cancelled event
            case 199:
                Util.debugln("PDBEventCancelled");
                notifyDebuggerListeners(event);
                EventRemove();
                return;
            // unhandled event
            default:
                break;
            }
            // Reached only by events that break out of the switch, which are the stops shown to
            // listeners. It sends a non-planting interrupt to the engine (skipped for id 0) and to
            // the Java side. Without a Java debugger, interruptJava(false) clears
            // _javaInterruptPending instead.
            interrupt(false);
            interruptJava(false);
        } catch (DebugException e) {
            Util.debugln("API.processEvent() caused a DebugException");
        }
    }

    /**
     * Return the count of local variables at the current frame on the given connection. Return 0 if there are no
     * local variables or we aren't currently stopped at a breakpoint.
     */
    public int getLocalsCount(int connectionId) throws DebugException {
        return getAPI(connectionId).getLocalsCount();
    }

    /**
     * Return the text of the local variable at the given index for the given connection. An empty string is
     * returned if that local variable can't be found.
     */
    public String getLocalVariableName(int index, int connectionId) throws DebugException {
        return getAPI(connectionId).getLocalVariableName(index);
    }

    /**
     * Sets the text of the local variable at the given index for the given connection.
     */
    public boolean setLocalVariableValue(int index, String value, int connectionId) throws DebugException {
        return getAPI(connectionId).setLocalVariableValue(index, value);
    }

    /**
     * Return the type of the local variable at the given index for the given connection. An empty string is returned
     * if that local variable type can't be found.
     */
    public String getLocalVariableType(int index, int connectionId) throws DebugException {
        return getAPI(connectionId).getLocalVariableType(index);
    }

    /**
     * Return the value of the local variable at the given index for the given connection. An empty string is
     * returned if that local variable value can't be found.
     */
    public String getLocalVariableValue(int index, int connectionId) throws DebugException {
        return getAPI(connectionId).getLocalVariableValue(index);
    }

    /**
     * Return the JNI handle of the local variable at the given index for the given connection.
     */
    public int getLocalVariableJNIHandle(int index, int connectionId) throws DebugException {
        return getAPI(connectionId).getLocalVariableJNIHandle(index);
    }

    /**
     * Return the count of trigger rows at the current frame on the given connection. Return 0 if there are no trigger
     * rows or we aren't currently stopped at a breakpoint.
     */
    public int getTriggerRowVariableCount(int connectionId) throws DebugException {
        return getAPI(connectionId).getTriggerRowVariableCount();
    }

    /**
     * Return the text of the trigger row variable at the given index for the given connection. An empty string is
     * returned if that trigger row variable can't be found.
     */
    public String getTriggerRowVariableName(int index, int connectionId) throws DebugException {
        return getAPI(connectionId).getTriggerRowVariableName(index);
    }

    /**
     * Return the column name of the trigger row variable at the given index for the given connection. An empty
     * string is returned if that column name can't be found.
     */
    public String getTriggerRowVariableColumnName(int index, int column, int connectionId)
    throws DebugException {
        return getAPI(connectionId).getTriggerRowVariableColumnName(index, column);
    }

    /**
     * Sets the value of the trigger row variable at the given index for the given connection.
     */
    public boolean setTriggerRowVariableColumnValue(int index, int column, String value, int connectionId)
    throws DebugException {
        return getAPI(connectionId).setTriggerRowVariableColumnValue(index, column, value);
    }

    /**
     * Return the value of the trigger row variable at the given index for the given connection. An empty string is
     * returned if that trigger row variable value can't be found.
     */
    public String getTriggerRowVariableColumnValue(int index, int column, int connectionId)
    throws DebugException {
        return getAPI(connectionId).getTriggerRowVariableColumnValue(index, column);
    }

    /**
     * Return the all the java local variables in the current frame on the given connection. EMPTY_DEBUG_LOCAL array
     * is returned if that java local variables can't be found.
     */
    public DebugLocal[] getJavaDebugLocals(int connectionId) throws DebugException {
        return ((API) getAPI(connectionId)).getJavaDebugLocals();
    }

    /**
     * Returns true if the given java local variable is in scope on the given connection.
     */
    public boolean isJavaDebugLocalInScope(int connectionId, DebugLocal local) throws DebugException {
        return ((API) getAPI(connectionId)).isJavaDebugLocalInScope(local);
    }

    /**
     * Return the value of the given java local variable on the given connection.
     */
    public String getJavaDebugLocalValue(int connectionId, DebugLocal local) throws DebugException {
        return ((API) getAPI(connectionId)).getJavaDebugLocalValue(local);
    }

    /**
     * Return the type of the given java local variable on the given connection.
     */
    public String getJavaDebugLocalType(int connectionId, DebugLocal local) throws DebugException {
        return ((API) getAPI(connectionId)).getJavaDebugLocalType(local);
    }

    /**
     * returns the DebugValue of any java variable type - array, class, interface, string , char or primitive.
     * Returns null if the variable is not found
     */
    public DebugValue getJavaDebugValue(int connectionId, String expressionText) throws DebugException {
        return ((API) getAPI(connectionId)).getJavaDebugValue(expressionText);
    }

    /**
     * Return the type of the given class and object address pair.
     */
    public String getJavaFieldType(int connectionId, DebugClass dc, DebugAddress address) throws DebugException {
        return ((API) getAPI(connectionId)).getJavaFieldType(dc, address);
    }

    /**
     * Return the value of the given class and object address pair.
     */
    public String getJavaFieldValue(int connectionId, DebugClass dc, DebugAddress address) throws DebugException {
        return ((API) getAPI(connectionId)).getJavaFieldValue(dc, address);
    }

    /**
     * returns a DebugExpression for the expressionText in java.
     */
    public DebugExpression getJavaDebugExpression(int connectionId, String expressionText)
    throws DebugException {
        return ((API) getAPI(connectionId)).getJavaDebugExpression(expressionText);
    }

    /**
     * Returns the names of all the static variables as string names in java connection format.
     */
    public String[] getStaticVariableNames(int connectionId) throws DebugException {
        return ((API) getAPI(connectionId)).getStaticVariableNames();
    }

    /**
     * Return true if the connection is stopped at a breakpoint (could be in both java and SQL). Does not mean
     * it is in SQL, used with atJavaBreakpoint() to determine if that is true.
     */
    public boolean atBreakpoint(int connectionId) throws DebugException {
        return getAPI(connectionId).atBreakpoint();
    }

    /**
     * Return true if the connection is stopped in java.
     */
    public boolean atJavaBreakpoint(int connectionId) throws DebugException {
        return ((API) getAPI(connectionId)).atJavaBreakpoint();
    }

    /**
     * Returns the name of the java class we are stopped at.
     */
    public String getCurrentJavaClassName(int connectionId) throws DebugException {
        return ((API) getAPI(connectionId)).getCurrentJavaClassName();
    }

    /**
     * Sets a break on exception for the given exception.
     */
    public void breakOnException(boolean isAdd, String exceptionDisplayText, int connectionId)
    throws DebugException {
        getAPI(connectionId).breakOnException(isAdd, exceptionDisplayText);
    }

    /**
     * Returns the list of exceptions we're breaking on.
     */
    public String[] getBreakOnExceptions(int connectionId) throws DebugException {
        return getAPI(connectionId).getBreakOnExceptions();
    }

    /**
     * Tells the server to continue returning control to us when it is ready. This method returns immediately, to get
     * the status of the connection and check when it is done use the ProcEventThread and JavaEventThread threads.
     */
    public void go(int connectionId) throws DebugException {
        ((API) getAPI(connectionId)).baseDebugGo();
    }

    /**
     * Tells the server to step over the current statement and to return control to us when it is ready. This method
     * returns immediately, to get the status of the connection and check when it is done use the ProcEventThread
     * and JavaEventThread threads.
     */
    public void stepOver(int connectionId) throws DebugException {
        ((API) getAPI(connectionId)).baseDebugStepOver();
    }

    /**
     * Tells the server to step into the current statement and to return control to us when it is ready. This method
     * returns immediately, to get the status of the connection and check when it is done use the ProcEventThread
     * and JavaEventThread threads.
     */
    public void stepInto(int connectionId) throws DebugException {
        ((API) getAPI(connectionId)).baseDebugStepInto();
    }

    /**
     * Tells the server to step out of the current call and to return control to us when it is ready. This method
     * returns immediately, to get the status of the connection and check when it is done use the ProcEventThread
     * and JavaEventThread threads.
     */
    public void stepOut(int connectionId) throws DebugException {
        ((API) getAPI(connectionId)).baseDebugStepOut();
    }

    /**
     * Tells the connection to interrupt what it is doing immediately. This method returns immediately, to get the
     * status of the connection and check when it is done use the ProcEventThread and JavaEventThread threads.
     */
    public void interrupt(boolean toPlantBreakpoints, int connectionId) throws DebugException {
        getAPI(connectionId).interrupt(toPlantBreakpoints);
    }

    /**
     * Returns the current stop position of the given connection.
     */
    public DebugPositionInfo getDebugPosition(int connectionId) throws DebugException {
        return DebugPosition.createDebugPositionInfo(getAPI(connectionId).getDebugPosition());
    }

    /**
     * Returns the name of the procedure we are stopped at.
     */
    public String getCurrentProcedureName(int connectionId) throws DebugException {
        return getAPI(connectionId).getCurrentProcedureName();
    }

    /**
     * Sets a breakpoint at the given position. This method is connection independent, it sets a breakpoint on the
     * given procedures and lines for all current active connections.
     */
    public void setBreakpoint(BreakInfo breakInfo) throws DebugException {
        // The breakpoint is recorded globally first, so connections captured later receive it from
        // addConnectionAPI. An entry at the same procedure and line is replaced. Each existing
        // connection then gets its own copy.
        addGlobalBreakpoint(breakInfo);
        synchronized (ConnectionSynchObject()) {
            for (Enumeration en = getConnectionAPIs().elements(); en.hasMoreElements();) {
                IProcDebug api = (IProcDebug) en.nextElement();
                DebugPosition position = new DebugPosition(api, breakInfo.getProcedureKeyId(), breakInfo
                        .getLine());
                api.setBreakpoint(position, breakInfo.getCondition(), breakInfo.getCount(), breakInfo
                        .isEnabled());
            }
        }
    }

    /**
     * Returns all the current breakpoints, these are connection independent.
     */
    public BreakInfo[] getAllBreakpoints() throws DebugException {
        // Returns a snapshot; later changes to the list do not affect it.
        return (BreakInfo[]) getGlobalBreaks().toArray(new BreakInfo[getGlobalBreaks().size()]);
    }

    /**
     * Returns true if a breakpoint exists at the procedure and line of the given breakpoint.
     */
    public boolean hasBreakpointAt(BreakInfo testBreak) throws DebugException {
        // Matches by procedure and line only; condition, count and enabled state are ignored.
        for (Enumeration en = getGlobalBreaks().elements(); en.hasMoreElements();) {
            BreakInfo breakInfo = (BreakInfo) en.nextElement();
            if (breakInfo.getProcedureKeyId() == testBreak.getProcedureKeyId()
                    && breakInfo.getLine() == testBreak.getLine()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a temporary breakpoint on the given connection at the given position.
     */
    public void setTemporaryBreakpoint(DebugPositionInfo positionInfo) throws DebugException {
        IProcDebug api = getAPI(positionInfo.getConnectionId());
        api.setTemporaryBreakpoint(new DebugPosition(api, positionInfo.getProcedureKeyId(), positionInfo
                .getLine()));
    }

    /**
     * Clears the given breakpoint from all the current connections.
     */
    public void clearBreakpoint(BreakInfo breakInfo) throws DebugException {
        removeGlobalBreakpoint(breakInfo);
        synchronized (ConnectionSynchObject()) {
            for (Enumeration en = getConnectionAPIs().elements(); en.hasMoreElements();) {
                IProcDebug api = (IProcDebug) en.nextElement();
                DebugPosition position = new DebugPosition(api, breakInfo.getProcedureKeyId(), breakInfo
                        .getLine());
                api.clearBreakpoint(position);
            }
        }
    }

    /**
     * Clears all the current breakpoints on all the current connections.
     */
    public void clearBreakpoints() throws DebugException {
        synchronized (ConnectionSynchObject()) {
            for (Enumeration en = getConnectionAPIs().elements(); en.hasMoreElements();) {
                IProcDebug api = (IProcDebug) en.nextElement();
                api.clearAllBreakpoints();
            }
            globalBreaks.clear();
        }
    }

    /**
     * Returns the current stack size for the given connection.
     */
    public int getCurrentStackSize(int connectionId) throws DebugException {
        return getAPI(connectionId).getCurrentStackSize();
    }

    /**
     * Returns the current position on the stack for the given connection.
     */
    public int getCurrentStackPosition(int connectionId) throws DebugException {
        return getAPI(connectionId).getCurrentStackPosition();
    }

    /**
     * Sets the current position on the stack for the given connection.
     */
    public boolean setStackPosition(int pos, int connectionId) throws DebugException {
        return getAPI(connectionId).setStackPosition(pos);
    }

    /**
     * Gets the text for the current line on the given connection.
     */
    public String getCurrentLine(int connectionId) throws DebugException {
        return getAPI(connectionId).getCurrentLine();
    }

    /**
     * Returns the error text associated with the last error on the given connection.
     */
    public String getLastErrorForConnection(int connectionId) throws DebugException {
        return getAPI(connectionId).getLastErrorForConnection();
    }

    /**
     * Evaluate the expression supplied on the given connection and return the result.
     */
    public String evaluateExpression(String text, int connectionId) throws DebugException {
        return getAPI(connectionId).evaluateExpression(text);
    }

    /**
     * Evaluate the source expression supplied on the given connection and return the result, or null if the result
     * is empty.
     */
    public String evaluateSourceExpression(String text, int connectionId) throws DebugException {
        String value = getAPI(connectionId).evaluateSourceExpression(text);
        // Both an empty and a null value give null.
        if (value != null && value.length() > 0) {
            return value;
        }
        return null;
    }

    /**
     * Sets whether the debug requests are logged.
     */
    public void enableLoggingRequests(boolean logging) throws DebugException {
        _loggingRequests = logging;
    }

    /**
     * Return true if we are in logging requests mode, false otherwise.
     */
    public boolean isLoggingRequests() throws DebugException {
        return _loggingRequests;
    }

    /**
     * Return all the global variable names for the given connection.
     */
    public String[] getGlobalVariableNames(int connectionId) throws DebugException {
        return getAPI(connectionId).getGlobalVariableNames();
    }

    /**
     * Return the value of a global variable for the given connection.
     */
    public String getGlobalVariableValue(String text, int connectionId) throws DebugException {
        return getAPI(connectionId).getGlobalVariableValue(text);
    }

    /**
     * Return the value of a static variable for the given connection.
     */
    public String getStaticVariableValue(String text, int connectionId) throws DebugException {
        return ((API) getAPI(connectionId)).getStaticVariableValue(text);
    }

    /**
     * Returns an array of all the current connection ids and their names.
     */
    public DBConnectionInfo[] getDBConnectionInfo() throws DebugException {
        DBConnectionInfo connections[];
        synchronized (ConnectionSynchObject()) {
            // The array is sized and filled under the same lock, so the map cannot change in
            // between.
            connections = new DBConnectionInfo[getConnectionAPIs().size()];
            Enumeration en = getConnectionAPIs().elements();
            for (int i = 0; en.hasMoreElements(); i++) {
                IProcDebug api = (IProcDebug) en.nextElement();
                DBConnectionInfo rc = new DBConnectionInfo(api.getConnectionId(), api.getConnectionName());
                connections[i] = rc;
            }
        }
        return connections;
    }

    /**
     * Returns an array of information on the procedures on the current connection.
     */
    public ProcedureInfo[] getProcedureInfo() throws DebugException {
        return _commLayer.getProcedureInfo();
    }

    /**
     * Refresh that data on the procedures the debugger knows about.
     */
    public void refreshProcedureInfo() throws DebugException {
        _commLayer.refresh();
    }

    /**
     * Returns an array of information on the classes on the current connection.
     */
    public ClassInfo[] getClassInfo() throws DebugException {
        return _commLayer.getClassInfo();
    }

    /**
     * Returns the base debug object in use, if we are in java will return the IJavaDebug object, otherwise the
     * Debugger itself.
     */
    public IBaseDebug getBaseDebug() {
        // Uses the flag captured at the start of processEvent, so routing follows the last event
        // handled.
        return _inJava ? (IBaseDebug) _japi : this;
    }

    /**
     * Returns the name of the given procedure id, or an empty string for id 0.
     */
    public String getProcedureName(long procId) throws DebugException {
        // Id 0 gives an empty name without asking the comm layer.
        synchronized (SynchObject()) {
            if (procId == 0) {
                return EMPTY_STRING;
            }
            return _commLayer.getProcedureName(procId);
        }
    }

    public long getProcedureKeyId(String text) throws DebugException {
        return getProcedureId(text);
    }

    /**
     * Gets the id of a procedure from its name.
     * 
     * @param name
     *            of the procedure.
     * @return the procedure id, or 0 if not found.
     * @throws DebugException
     */
    public long getProcedureId(String name) throws DebugException {
        synchronized (SynchObject()) {
            long procKeyId = _commLayer.getProcedureId(name);
            if (procKeyId != 0) {
                return procKeyId;
            }
            return 0;
        }
    }

    /**
     * returns the source lines of the given procedure; for java ids the source is read from the java source path.
     */
    public String[] getSource(long procId) throws DebugException {
        // For a Java procedure, each ';'-separated source path entry is tried in order and the
        // first that opens wins. An entry ending in ".java" is cut at its first File.separator and
        // the leading part used as the directory; with "/" as separator, "src/Foo.java" searches
        // "src" and "Foo.java" searches "". A path with no entries is passed whole. If no file is
        // found, an empty array is returned. For SQL, request 141 is tried first and its whole
        // text returned as one element; an empty reply falls back to the comm layer's source.
        InputStream is = null;
        synchronized (SynchObject()) {
            if (procId == 0) {
                return EMPTY_STRING_ARRAY;
            }

            if (_commLayer.isJavaProcId(procId)) {
                String name = _commLayer.getProcedureName(procId);
                StringTokenizer tok = new StringTokenizer(getJavaSourcePath(), ";");
                if (tok.hasMoreTokens()) {
                    while (tok.hasMoreTokens()) {
                        String path = tok.nextToken();
                        // If directory name is supplied, open file with that
                        // name in that path.
                        // If file name is supplied, use that.
                        if (path.toLowerCase().endsWith(".java")) {
                            String findPath = path;
                            int index = path.indexOf(File.separator);
                            if (index == -1) {
                                findPath = "";
                            } else {
                                findPath = path.substring(0, index);
                            }
                            is = Util.OpenSourceFile(name, null, findPath);
                        } else {
                            is = Util.OpenSourceFile(name, null, path);
                        }
                        if (is != null) {
                            break;
                        }
                    }
                } else {
                    is = Util.OpenSourceFile(name, null, getJavaSourcePath());
                }
                if (is == null) {
                    return EMPTY_STRING_ARRAY;
                }
                return Util.ReadSourceLines(is);
            } else {

                Request(141, procId);
                String source = ReceiveString();
                if (source.length() == 0) {
                    return _commLayer.getProcedureSource(procId);
                }
                return new String[] {source};
            }
        }
    }

    /**
     * Sets the semicolon separated source path used to open java source files.
     */
    public void setJavaSourcePath(String path) throws DebugException {
        if (path != null) {
            _javaClassSourcePath = path;
        } else {
            _javaClassSourcePath = EMPTY_STRING;
        }
    }

    /**
     * Gets the java source path we are using to open java class files.
     */
    public String getJavaSourcePath() throws DebugException {
        return _javaClassSourcePath;
    }

    /**
     * Adds a DebuggerListener to the list of Objects that will receive debugger events from any connections.
     * 
     * @param listener
     */
    public void addDebuggerListener(DebuggerListener listener) {
        synchronized (getDebuggerListeners()) {
            getDebuggerListeners().add(listener);
        }
    }

    /**
     * Removes a DebuggerListener from the list of Objects that will receive debugger events from any connections.
     * 
     * @param listener
     */
    public void removeDebuggerListener(DebuggerListener listener) {
        synchronized (getDebuggerListeners()) {
            getDebuggerListeners().remove(listener);
        }
    }

    /**
     * returns an array of lines in the source code that have source code on them. This is a list of the actual
     * lines of executable code in the procedure in question, lines are returned in ascending order.
     */

    public int[] getProcedureLineNumbers(long procId) throws DebugException {
        // For Java ids the result is null when no Java debugger is attached. For SQL the lines are
        // sorted ascending in place, which actualLineAt relies on for line 0.
        int procLineNumbers[] = null;
        synchronized (SynchObject()) {
            if (_commLayer.isJavaProcId(procId)) {
                if (_japi != null) {
                    procLineNumbers = _japi.getProcedureLineNumbers(procId);
                }
                return procLineNumbers;
            } else {
                Request(116, procId);
                procLineNumbers = ReceiveIntArray();
                Arrays.sort(procLineNumbers);
                return procLineNumbers;
            }
        }
    }

    /**
     * returns a break position from the given address, address will be in the format procname:line
     */

    public DebugPosition parseAddress(String addressString) throws DebugException {

        // Splits at the first ':'. "proc:12" gives line 12 and "proc" alone gives line 0. A name
        // with no procedure id is handed to the Java debugger, or gives null without one. A
        // non-numeric line throws NumberFormatException.
        String procName;
        String lineNumber;
        int sep = addressString.indexOf(':');

        if (sep == -1) {
            procName = addressString;
            lineNumber = "0";
        } else {
            procName = addressString.substring(0, sep);
            lineNumber = addressString.substring(sep + 1);
        }

        long procId = getProcedureId(procName);
        if (procId == 0) {
            return _japi != null ? _japi.parseAddress(addressString) : null;
        }
        int line = Integer.parseInt(lineNumber);
        return new DebugPosition(this, procId, line);
    }

    /**
     * Instructs the server to run the query passed in on the given connection.
     */
    public boolean evaluateQuery(String query, int connectionId) throws DebugException {
        return getAPI(connectionId).evaluateQuery(query);
    }

    /**
     * Returns the error text for the last query.
     */
    public String getErrorForLastQuery(int connectionId) throws DebugException {
        return getAPI(connectionId).getErrorForLastQuery();
    }

    /**
     * Returns the number of columns available to be fetched from the last query.
     */
    public int getColumnCountForLastQuery(int connectionId) throws DebugException {
        return getAPI(connectionId).getColumnCountForLastQuery();
    }

    /**
     * Fetches one row from the last query, if row fetched successfully returns true, false otherwise.
     */
    public boolean fetchRowForLastQuery(int connectionId) throws DebugException {
        return getAPI(connectionId).fetchRowForLastQuery();
    }

    /**
     * Returns the name of a column in the last query.
     */
    public String getColumnNameForLastQuery(int index, int connectionId) throws DebugException {
        return getAPI(connectionId).getColumnNameForLastQuery(index);
    }

    /**
     * Returns the value of a column in the last query, EMPTY_STRING if not stopped at a breakpoint.
     */
    public String getColumnValueForLastQuery(int index, int connectionId) throws DebugException {
        return getAPI(connectionId).getColumnValueForLastQuery(index);
    }

    /**
     * Returns the long value of a column in the last query, EMPTY_STRING if not stopped at a breakpoint.
     */
    public String getColumnLongValueForLastQuery(int index, int connectionId) throws DebugException {
        return ((API) getAPI(connectionId)).getColumnLongValueForLastQuery(index);
    }

    /**
     * Returns the id of the last event being processed on the given connection.
     */
    public int getEventIdBeingProcessed(int connectionId) throws DebugException {
        return getAPI(connectionId).getEventIdBeingProcessed();
    }

    /**
     * Returns the DebugBreakpointConditionException if one exists, otherwise null.
     */
    public DebugBreakpointConditionException getDebugBreakpointConditionException() {
        return getRootAPI().lastDebugBreakpointConditionException;
    }

    /**
     * destroys the API and everything tied into this connection in the debugger UI.
     */
    public void destroy() {
        Util.debugln("destroy() called on connection id: " + _id);

        // The event threads are flagged to stop first so no new events are dispatched during
        // teardown. stop() only sets the flag, so a poll already running still finishes.
        pauseEventThreads(true);

        _procEventThread = null;
        _javaEventThread = null;

        // The root tears down every connection instance and the shared collections; connection
        // instances skip this.
        if (getRootAPI() == this) {
            _connectionCaptureThread.stop();
            _connectionCaptureThread = null;

            Enumeration en = connectionAPIs.elements();
            while (en.hasMoreElements()) {
                IProcDebug api = (IProcDebug) en.nextElement();
                api.destroy();
            }
            connectionAPIs.clear();
            connectionAPIs = null;

            debuggerListeners.clear();
            debuggerListeners = null;

            globalBreaks.clear();
            globalBreaks = null;
        }

        // on exit, this gets rid of stray breakpoints
        try {
            // Must run before the root leaves _rootAPIs, because clearing uses getRootAPI().
            if (_breaks != null) {
                clearAllBreakpoints();
                baseDebugGo();
            }
        } catch (DebugException dbe) {
        }
        ;
        _breaks = null;

        try {
            if (_outBuffer != null) {
                _outBuffer.flush();
                _outBuffer.close();
            }
        } catch (IOException ioe) {
        }
        ;
        _outBuffer = null;

        try {
            if (_outStream != null) {
                _outStream.flush();
                _outStream.close();
            }
        } catch (IOException ioe) {
        }
        ;
        _outStream = null;

        if (_inBufferStream != null) {
            try {
                _inBufferStream.close();
            } catch (IOException ioe) {
            }
            ;
            _inBufferStream = null;
        }
        if (_inStream != null) {
            try {
                _inStream.close();
            } catch (IOException ioe) {
            }
            ;
            _inStream = null;
        }

        _procBody = null;

        if (_frames != null) {
            _frames.clear();
        }
        _frames = null;
        if (_where != null) {
            _where.destroy();
        }
        _where = null;

        if (_japi != null) {
            _japi.destroy();
            _japi = null;
        }

        // Must stay the last root step, since after removal getRootAPI() no longer finds this
        // root.
        if (getRootAPI() == this) {
            _rootAPIs.remove(_serverAndDatabase);
            try {
                if (_commLayer != null) {
                    _commLayer.close();
                }
            } catch (DebugException dbe) {
            }
            _commLayer = null;
        }

        if (_catching != null) {
            _catching.clear();
        }
        _catching = null;

        // Cleared last. After this, processEvent returns at once and any
        // synchronized(SynchObject()) throws.
        _synchObject = null;
    }

    private void setLastDBCE(DebugBreakpointConditionException dbce) {
        getRootAPI().lastDebugBreakpointConditionException = dbce;
    }

    /**
     * Replaces any entry at the same procedure and line, so the list holds one entry per position.
     */
    private void addGlobalBreakpoint(BreakInfo breakInfo) throws DebugException {
        removeGlobalBreakpoint(breakInfo);
        getGlobalBreaks().addElement(breakInfo);
    }

    /**
     * Decrements only the first entry at that procedure and line.
     */
    private void updateGlobalBreakpointCounter(Break brk) {
        for (Enumeration en = getGlobalBreaks().elements(); en.hasMoreElements();) {
            BreakInfo breakInfo = (BreakInfo) en.nextElement();
            if (breakInfo.getProcedureKeyId() == brk.GetProcId() && breakInfo.getLine() == brk.GetLine()) {
                breakInfo.decrementCount();
                break;
            }
        }
    }

    private void removeGlobalBreakpoint(BreakInfo breakInfo) {
        for (Enumeration en = getGlobalBreaks().elements(); en.hasMoreElements();) {
            BreakInfo bi = (BreakInfo) en.nextElement();
            if (bi.getProcedureKeyId() == breakInfo.getProcedureKeyId()
                    && bi.getLine() == breakInfo.getLine()) {
                // Breaking right after the removal keeps the Enumeration from advancing over the
                // changed Vector.
                getGlobalBreaks().removeElement(bi);

                break;
            }
        }
    }

    private void removeGlobalBreakpoint(DebugPositionInfo position) {
        for (Enumeration en = getGlobalBreaks().elements(); en.hasMoreElements();) {
            BreakInfo breakInfo = (BreakInfo) en.nextElement();
            if (breakInfo.getProcedureKeyId() == position.getProcedureKeyId()
                    && breakInfo.getLine() == position.getLine()) {
                getGlobalBreaks().removeElement(breakInfo);
                break;
            }
        }
    }

    /**
     * EventRemove follows each resume so ProcEventThread accepts the next stop event.
     */
    private void baseDebugGo() throws DebugException {
        getBaseDebug().go();
        EventRemove();
    }

    private void baseDebugStepOver() throws DebugException {
        getBaseDebug().stepOver();
        EventRemove();
    }

    private void baseDebugStepInto() throws DebugException {
        getBaseDebug().stepInto();
        EventRemove();
    }

    private void baseDebugStepOut() throws DebugException {
        getBaseDebug().stepOut();
        EventRemove();
    }

    public IJavaDebug getIJavaDebug() throws DebugException {
        return _japi;
    }

    /**
     * Return true if the connection is stopped in java. Also takes into account starting java debugging.
     */
    public boolean inJava() {
        // Event ids below 100 are Java-side events, and 196 also counts as Java. Always false
        // while no Java debugger is attached.
        return _japi != null && (_eventBeingProcessed < 100 || _eventBeingProcessed == 196);
    }

    public void setEventIdBeingProcessed(int event) throws DebugException {
        _eventBeingProcessed = event;
    }

    /**
     * Returns the id of the last event being processed.
     */
    public int getEventIdBeingProcessed() throws DebugException {
        return _eventBeingProcessed;
    }

    /**
     * Returns the connection id tied to this connection object.
     */
    public int getConnectionId() throws DebugException {
        return _id;
    }

    /**
     * Returns the connection name tied to this connection object.
     */
    public String getConnectionName() throws DebugException {
        return _name;
    }

    public Object SynchObject() {
        return _synchObject;
    }

    /**
     * Every instance locks the root's connection map, so all connection-wide operations are
     * serialized on one object.
     */
    Object ConnectionSynchObject() {
        return getConnectionAPIs();
    }

    void addConnectionAPI(IProcDebug api) throws DebugException {
        // The connection is registered under the lock, then every global breakpoint is copied onto
        // it. Each copy requests an interrupt so it can be planted.
        synchronized (ConnectionSynchObject()) {
            getConnectionAPIs().put(api.getConnectionId(), api);
        }
        for (Enumeration en = getGlobalBreaks().elements(); en.hasMoreElements();) {
            BreakInfo breakInfo = (BreakInfo) en.nextElement();
            DebugPosition position = new DebugPosition(api, breakInfo.getProcedureKeyId(), breakInfo
                    .getLine());
            api.setBreakpoint(position, breakInfo.getCondition(), breakInfo.getCount(), breakInfo.isEnabled());
        }
    }

    void removeConnectionAPI(IProcDebug api) throws DebugException {
        synchronized (ConnectionSynchObject()) {
            getConnectionAPIs().remove(api.getConnectionId());
        }
    }

    private IProcDebug getAPI(int connectionId) throws DebugException {
        IProcDebug results;
        synchronized (ConnectionSynchObject()) {
            results = (IProcDebug) getConnectionAPIs().get(connectionId);
            if (results == null) {
                throw new DebugException(Util.Subst1(Util.rs("ErrorAPINotFound"), String.valueOf(connectionId)));
            }
        }
        return results;
    }

    /**
     * Sends request 126 with the first len bytes of request appended, under the same lock as all
     * other requests. The raw reply is returned directly instead of going through TurnAround, so
     * _inStream is left unchanged.
     */
    byte[] JavaCommand(byte request[], int len) throws DebugException {
        synchronized (SynchObject()) {
            Request(126);
            try {
                _outStream.write(request, 0, len);
            } catch (java.io.IOException ex) {
                throw new DebugException(ex);
            }
            return _commLayer.command(_outBuffer.GetBuff(), _outBuffer.GetCount());
        }
    }

    /**
     * Every request frame starts with one byte for the request code and a four-byte big-endian
     * connection id, followed by whatever arguments the overload appends. reset() discards the
     * previous frame, so a frame must be built and sent while holding SynchObject(); otherwise
     * another thread could start a new frame in between. writeByte keeps only the low 8 bits, so
     * request codes must stay within 0 to 255.
     */
    private void Request(int request) throws DebugException {
        _outBuffer.reset();
        try {
            _outStream.writeByte(request);
            _outStream.writeInt(_id);
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    private void Request(int request, int v1) throws DebugException {
        Request(request);
        try {
            _outStream.writeInt(v1);
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    private void Request(int request, long v1) throws DebugException {
        Request(request);
        try {
            _outStream.writeLong(v1);
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    private void Request(int request, int v1, int v2) throws DebugException {
        Request(request, v1);
        try {
            _outStream.writeInt(v2);
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    private void Request(int request, int v1, int v2, String v3) throws DebugException {
        Request(request, v1, v2);
        try {
            // writeUTF writes a 2-byte length followed by modified UTF-8. A value longer than
            // 65535 encoded bytes fails with an IOException, which is rethrown as a
            // DebugException. The same holds for every overload that appends a string.
            _outStream.writeUTF(v3);
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    private void Request(int request, String v1) throws DebugException {
        Request(request);
        try {
            _outStream.writeUTF(v1);
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    private void Request(int request, int v1, int v2, int v3) throws DebugException {
        Request(request, v1, v2);
        try {
            _outStream.writeInt(v3);
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    private void Request(int request, int v1, int v2, int v3, String v4) throws DebugException {
        Request(request, v1, v2, v3);
        try {
            _outStream.writeUTF(v4);
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    private void Request(int request, long procId, int line, String className, int bkptId)
    throws DebugException {
        Request(request, procId, line);
        try {
            _outStream.writeUTF(className);
            _outStream.writeInt(bkptId);
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    /**
     * After the header come an 8-byte procedure id and a 4-byte line. For example, Request(113,
     * procId, line) builds 1 + 4 + 8 + 4 = 17 bytes.
     */
    private void Request(int request, long procId, int line) throws DebugException {
        Request(request, procId);
        try {
            _outStream.writeInt(line);
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    /**
     * Each reply replaces the input streams, so a reply must be fully read before the next request
     * is sent. A null reply leaves both streams null. Only ReceiveVoid tolerates that; the other
     * Receive methods need a reply.
     */
    private void TurnAround() throws DebugException {
        byte results[] = _commLayer.command(_outBuffer.GetBuff(), _outBuffer.GetCount());
        if (results != null) {
            _inBufferStream = new ByteArrayInputStream(results);
            _inStream = new DataInputStream(_inBufferStream);
        } else {
            _inBufferStream = null;
            _inStream = null;
        }
    }

    private void ReceiveVoid() throws DebugException {
        TurnAround();
    }

    private int ReceiveInt() throws DebugException {
        TurnAround();
        try {
            return _inStream.readInt();
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    private long ReceiveLong() throws DebugException {
        TurnAround();
        try {
            return _inStream.readLong();
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    /**
     * The reply is a count followed by that many ints. A count of 0 gives an empty array; a
     * negative count throws NegativeArraySizeException.
     */
    private int[] ReceiveIntArray() throws DebugException {
        int len = ReceiveInt();
        int ret[] = new int[len];
        for (int i = 0; i < len; i++) {
            try {
                ret[i] = _inStream.readInt();
            } catch (IOException ex) {
                throw new DebugException(ex);
            }
        }
        return ret;
    }

    /**
     * A reply equal to NULL_VALUE stands for null, so callers must accept a null result.
     */
    private String ReceiveString() throws DebugException {
        TurnAround();
        try {
            String temp = _inStream.readUTF();
            if (temp.equals(NULL_VALUE)) {
                temp = null;
            }
            return temp;
        } catch (IOException ex) {
            throw new DebugException(ex);
        }
    }

    private void pauseEventThreads(boolean pause) {
        if (pause) {
            if (_procEventThread != null) {
                _procEventThread.stop();
            }
            if (_javaEventThread != null) {
                _javaEventThread.stop();
            }
        } else {
            if (_procEventThread != null) {
                _procEventThread.start();
            }
            if (_javaEventThread != null) {
                _javaEventThread.start();
            }
        }
    }

    /**
     * Breakpoints changed while stopped take effect here, before the resume.
     */
    public void go() throws DebugException {
        plantBreakpoints();
        synchronized (SynchObject()) {
            if (_inJava) {
                _japi.go();
                return;
            }
            Request(101);
            ReceiveVoid();
        }
    }

    public void stepOver() throws DebugException {
        synchronized (SynchObject()) {
            Request(110);
            ReceiveVoid();
        }
    }

    public void stepInto() throws DebugException {
        synchronized (SynchObject()) {
            Request(111);
            ReceiveVoid();
        }
    }

    public void stepOut() throws DebugException {
        synchronized (SynchObject()) {
            Request(112);
            ReceiveVoid();
        }
    }

    /**
     * These are the events that leave the connection stopped. isRunning() also treats 5, 193 and
     * 194 as not running, so a connection can be neither running nor at a breakpoint.
     */
    public boolean atBreakpoint() throws DebugException {
        synchronized (SynchObject()) {
            switch(_eventBeingProcessed) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 8:
            case 192:
            case 195:
            case 196:
            case 198:
                return true;
            default:
                return false;
            }
        }
    }

    public boolean atJavaBreakpoint() throws DebugException {
        // Reflects the flag set at the start of the last processEvent, not a fresh query.
        return _inJava;
    }

    public String getCurrentJavaClassName() throws DebugException {
        if (_inJava && _japi != null) {
            synchronized (SynchObject()) {
                SybaseVMAPI japi = (SybaseVMAPI) _japi;
                String temp = japi.getCurrentProcedureName();
                return temp;
            }
        }
        return null;
    }

    public boolean isRunning() throws DebugException {
        synchronized (SynchObject()) {
            switch(_eventBeingProcessed) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 192:
            case 193:
            case 194:
            case 195:
            case 196:
            case 198:
                return false;
            default:
                return true;
            }
        }
    }

    public void EventRemove() throws DebugException {
        synchronized (SynchObject()) {
            // Marks that no event is being handled and reopens the gate for ProcEventThread.
            setEventIdBeingProcessed(191);
            _newEventNeeded = true;
        }
    }

    public String getBreakReason() throws DebugException {
        return _breakReason;
    }

    /**
     * A null or empty condition always passes. The condition is evaluated on the server as SQL;
     * for example, "x > 5" is sent as "if x > 5 then 1 else 0 endif". Only the replies "1" and "0"
     * are accepted. Anything else, including null, throws DebugBreakpointConditionException
     * carrying the condition and the reply.
     */
    private boolean checkCondition(IConditional condition) throws DebugException {
        String cnd;

        if (condition == null) {
            return true;
        }
        cnd = condition.GetCondition();
        if (cnd == null || cnd.length() == 0) {
            return true;
        }
        Request(130, "if " + cnd + " then 1 else 0 endif");
        cnd = ReceiveString();
        if (cnd != null && cnd.equals("1")) {
            return true;
        }
        if (cnd != null && cnd.equals("0")) {
            return false;
        }
        throw new DebugBreakpointConditionException(condition.GetCondition(), cnd);
    }

    public boolean checkBreakpointCondition(DebugPosition where) throws DebugException {
        return checkCondition(GetBreakAt(where));
    }

    public boolean CheckWatchCondition(Watch w) throws DebugException {
        return true;
    }

    void JavaStart() throws DebugException {
        // Does nothing if a Java debugger is already attached. The Java debugger class is loaded
        // by name; if loading or creating it fails, a DebugException is thrown and _japi stays
        // null.
        if (_japi != null) {
            return;
        }
        try {
            _japi = (IJavaDebug) Class.forName("com.sybase.asa.debugger.SybaseVMAPI").newInstance();
        } catch (Exception ex) {
            throw new DebugException(ex);
        }
        ;
        _japi.setAPI(this);
        ;
        _japi.attachToVM(0);
        // From here on SynchObject() returns _japi. A thread already inside a block synchronized
        // on the previous object does not exclude threads that lock the new one.
        _synchObject = _japi;
    }

    void JavaStop() throws DebugException {
        if (_japi == null) {
            return;
        }
        // Detaching drops _japi and makes this instance the lock again.
        _japi.detachFromVM(0);
        _japi = null;
        _synchObject = this;
    }

    /**
     * Rebuilds the stack from the innermost frame outward. Request 103 gives the first frame and
     * each caller comes from FrameCaller until it returns 0, so index 0 is innermost. The position
     * is reset to 0 and _where is loaded from that frame. On an empty stack, setFrame(0) returns
     * false and _where is left unchanged.
     */
    void CollectFrames() throws DebugException {
        _stackPos = 0;
        try {
            synchronized (SynchObject()) {
                Request(103);
                int frame = ReceiveInt();
                _frames.removeAllElements();
                for(; frame != 0; frame = FrameCaller(frame)) {
                    _frames.add(frame);
                }
            }
            setFrame(0);
        } catch (DebugException de) {
            throw new DebugException(de);
        }
    }

    int FrameCaller(int i) throws DebugException {
        synchronized (SynchObject()) {
            Request(104, i);
            return ReceiveInt();
        }
    }

    int FrameFlags(int i) throws DebugException {
        synchronized (SynchObject()) {
            Request(132, i);
            return ReceiveInt();
        }
    }

    long FrameProc(int i) throws DebugException {
        synchronized (SynchObject()) {
            Request(105, i);
            return ReceiveLong();
        }
    }

    public String getCurrentProcedureName() throws DebugException {
        synchronized (SynchObject()) {
            if (_inJava && _japi != null) {
                if (!atJavaBreakpoint()) {
                    return null;
                }
                SybaseVMAPI japi = (SybaseVMAPI) _japi;
                String temp = japi.getCurrentProcedureName();
                return temp;
            } else {
                if (!atBreakpoint()) {
                    return null;
                }
                return _procName;
            }
        }
    }

    public String getLastErrorForConnection() throws DebugException {
        synchronized (SynchObject()) {
            Request(138);
            return ReceiveString();
        }
    }

    public String getCurrentLine() throws DebugException {
        synchronized (SynchObject()) {
            if (_inJava && _japi != null) {
                if (!atJavaBreakpoint()) {
                    return null;
                }
                SybaseVMAPI japi = (SybaseVMAPI) _japi;
                String temp = japi.getCurrentLine();
                return temp;
            } else {
                if (!atBreakpoint()) {
                    return EMPTY_STRING;
                }
                // A line of 2147483646 is never displayed; an empty string is returned instead.
                if (_where.GetLine() == 2147483646) {
                    return EMPTY_STRING;
                }
                return _where.GetLine() + EMPTY_STRING;
            }
        }
    }

    public String evaluateExpression(String exp) throws DebugException {
        synchronized (SynchObject()) {
            if (_inJava && _japi != null) {
                if (!atJavaBreakpoint()) {
                    return null;
                }
                SybaseVMAPI japi = (SybaseVMAPI) _japi;
                String temp = japi.evaluateExpression(exp);
                return temp;
            } else {
                if (!atBreakpoint()) {
                    return EMPTY_STRING;
                }
                Request(130, exp);
                return ReceiveString();
            }
        }
    }

    public String evaluateSourceExpression(String exp) throws DebugException {
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return EMPTY_STRING;
            }
            Request(131, exp);
            return ReceiveString();
        }
    }

    /**
     * Gives an empty string when the lowest bit of the current frame's flags is set, and null
     * otherwise. The flags come from the last setFrame.
     */
    public String calledByForeignFrameString() throws DebugException {
        synchronized (SynchObject()) {
            if ((_frameFlags & 1) != 0) {
                return EMPTY_STRING;
            }
            return null;
        }
    }

    public boolean setStackPosition(int pos) throws DebugException {
        synchronized (SynchObject()) {
            if (_inJava && _japi != null) {
                if (!atJavaBreakpoint()) {
                    return false;
                }
                SybaseVMAPI japi = (SybaseVMAPI) _japi;
                return japi.setStackPosition(pos);
            } else {
                if (!atBreakpoint()) {
                    return false;
                }
                return setFrame(pos);
            }
        }
    }

    public int getCurrentStackPosition() throws DebugException {
        if (_inJava && _japi != null) {
            if (!atJavaBreakpoint()) {
                return 0;
            }
            SybaseVMAPI japi = (SybaseVMAPI) _japi;
            int temp = japi.getCurrentStackPosition();
            return temp;
        } else {
            if (!atBreakpoint()) {
                return 0;
            }
            return _stackPos;
        }
    }

    public int getCurrentStackSize() throws DebugException {
        if (_inJava && _japi != null) {
            if (!atJavaBreakpoint()) {
                return 0;
            }
            SybaseVMAPI japi = (SybaseVMAPI) _japi;
            int temp = japi.getCurrentStackSize();
            return temp;
        } else {
            if (!atBreakpoint()) {
                return 0;
            }
            return _frames.size();
        }
    }

    public int getLocalsCount() throws DebugException {
        if (_inJava) {
            return 0;
        }
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return 0;
            }
            Request(107, currFrame());
            return ReceiveInt();
        }
    }

    public String getLocalVariableName(int i) throws DebugException {
        if (_inJava) {
            return EMPTY_STRING;
        }
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return EMPTY_STRING;
            }
            Request(108, currFrame(), i);
            return ReceiveString();
        }
    }

    public String getGlobalVariableName(int i) throws DebugException {
        if (_inJava) {
            return EMPTY_STRING;
        }
        synchronized (SynchObject()) {
            Request(139, i);
            return ReceiveString();
        }
    }

    /**
     * Return all the global variable names.
     */
    public String[] getGlobalVariableNames() throws DebugException {
        ArrayList<String> result = new ArrayList<String>();
        if (_inJava) {
            return EMPTY_STRING_ARRAY;
        }
        String name;
        // Indexes from 0 until the first empty name, so this relies on the server returning an
        // empty name past the last variable.
        for(int i = 0; true; i++) {
            name = getGlobalVariableName(i);
            if (name.length() == 0) {
                return (String[]) result.toArray(new String[result.size()]);
            }
            result.add(name);
        }
    }

    public String getGlobalVariableValue(String name) throws DebugException {
        if (_inJava) {
            return EMPTY_STRING;
        }
        return evaluateExpression(name);
    }

    public String getStaticVariableValue(String name) throws DebugException {
        if (_inJava && _japi != null) {
            synchronized (SynchObject()) {
                SybaseVMAPI japi = (SybaseVMAPI) _japi;
                String temp = japi.evaluateExpression(name);
                return temp;
            }
        } else {
            return EMPTY_STRING;
        }
    }

    public int getLocalVariableJNIHandle(int i) throws DebugException {
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return 0;
            }
            Request(129, currFrame(), i);
            return ReceiveInt();
        }
    }

    public String getLocalVariableValue(int i) throws DebugException {
        if (_inJava) {
            return EMPTY_STRING;
        }
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return EMPTY_STRING;
            }
            Request(109, currFrame(), i);
            return ReceiveString();
        }
    }

    public String getLocalVariableType(int i) throws DebugException {
        if (_inJava) {
            return EMPTY_STRING;
        }
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return EMPTY_STRING;
            }
            Request(128, currFrame(), i);
            return ReceiveString();
        }
    }

    /**
     * Returns true without sending anything when in Java or not stopped. Otherwise true means the
     * server replied with a nonzero value.
     */
    public boolean setLocalVariableValue(int i, String val) throws DebugException {
        if (_inJava) {
            return true;
        }
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return true;
            }
            Request(124, currFrame(), i, val);
            int ret = ReceiveInt();
            return ret != 0;
        }
    }

    public int getTriggerRowVariableCount() throws DebugException {
        if (_inJava) {
            return 0;
        }
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return 0;
            }
            Request(119, currFrame());
            return ReceiveInt();
        }
    }

    public String getTriggerRowVariableName(int i) throws DebugException {
        if (_inJava) {
            return EMPTY_STRING;
        }
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return EMPTY_STRING;
            }
            Request(120, currFrame(), i);
            return ReceiveString();
        }
    }

    public String getTriggerRowVariableColumnName(int triggerRow, int column) throws DebugException {
        if (_inJava) {
            return EMPTY_STRING;
        }
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return EMPTY_STRING;
            }
            Request(121, currFrame(), triggerRow, column);
            return ReceiveString();
        }
    }

    public String getTriggerRowVariableColumnValue(int triggerRow, int column) throws DebugException {
        if (_inJava) {
            return EMPTY_STRING;
        }
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return EMPTY_STRING;
            }
            Request(122, currFrame(), triggerRow, column);
            return ReceiveString();
        }
    }

    public boolean setTriggerRowVariableColumnValue(int triggerRow, int column, String value)
    throws DebugException {
        // Same contract as setLocalVariableValue.
        if (_inJava) {
            return true;
        }
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return true;
            }
            Request(125, currFrame(), triggerRow, column, value);
            int ret = ReceiveInt();
            return ret != 0;
        }
    }

    public DebugLocal[] getJavaDebugLocals() throws DebugException {
        if (_inJava && _japi != null) {
            synchronized (SynchObject()) {
                if (!atBreakpoint()) {
                    return EMPTY_DEBUG_LOCAL_ARRAY;
                }
                SybaseVMAPI japi = (SybaseVMAPI) _japi;
                if (japi.GetCurrMethod() == null) {
                    return EMPTY_DEBUG_LOCAL_ARRAY;
                }
                DebugLocal[] temp = japi.GetCurrMethod().GetLocals();
                return temp;
            }
        }
        return EMPTY_DEBUG_LOCAL_ARRAY;
    }

    public boolean isJavaDebugLocalInScope(DebugLocal dl) throws DebugException {
        if (_inJava && _japi != null) {
            synchronized (SynchObject()) {
                SybaseVMAPI japi = (SybaseVMAPI) _japi;
                boolean temp = japi.InScope(dl);
                return temp;
            }
        }
        return false;
    }

    public String getJavaDebugLocalType(DebugLocal dl) throws DebugException {
        if (_inJava && _japi != null) {
            synchronized (SynchObject()) {
                SybaseVMAPI japi = (SybaseVMAPI) _japi;
                String temp = japi.FieldType(dl.GetClass(japi.GetCurrFrame()), dl.GetAddress(japi
                        .GetCurrFrame()));
                return temp;
            }
        }
        return EMPTY_STRING;
    }

    public String getJavaDebugLocalValue(DebugLocal dl) throws DebugException {
        if (_inJava && _japi != null) {
            synchronized (SynchObject()) {
                SybaseVMAPI japi = (SybaseVMAPI) _japi;
                String temp = japi.FieldValue(dl.GetClass(japi.GetCurrFrame()), dl.GetAddress(japi
                        .GetCurrFrame()));
                return temp;
            }
        }
        return EMPTY_STRING;
    }

    /**
     * returns the DebugValue of any java variable type - array, class, interface, string , char or primitive.
     * Returns null if the variable is not found
     */
    public DebugValue getJavaDebugValue(String expressionText) throws DebugException {
        if (_inJava && _japi != null) {
            synchronized (SynchObject()) {
                DebugExpression dexp = new DebugExpression(_japi, expressionText);
                try {
                    return dexp.eval();
                } catch (DebugException dbe) {
                    return null;
                }
            }
        }
        return null;
    }

    public String getJavaFieldValue(DebugClass dc, DebugAddress da) throws DebugException {
        if (_inJava && _japi != null) {
            synchronized (SynchObject()) {
                SybaseVMAPI japi = (SybaseVMAPI) _japi;
                String temp = japi.FieldValue(dc, da);
                return temp;
            }
        }
        return null;
    }

    /**
     * returns a DebugExpression for the expressionText in java.
     */
    public DebugExpression getJavaDebugExpression(String expressionText) throws DebugException {
        if (_inJava && _japi != null) {
            synchronized (SynchObject()) {
                DebugExpression dexp = new DebugExpression(_japi, expressionText);
                return dexp;
            }
        }
        return null;
    }

    public String getJavaFieldType(DebugClass dc, DebugAddress da) throws DebugException {
        if (_inJava && _japi != null) {
            synchronized (SynchObject()) {
                SybaseVMAPI japi = (SybaseVMAPI) _japi;
                String temp = japi.FieldType(dc, da);
                return temp;
            }
        }
        return null;
    }

    /**
     * Returns the names of all the static variables as string names in java connection format.
     */

    public String[] getStaticVariableNames() throws DebugException {
        // Returns an empty array unless stopped with a Java debugger attached.
        if (!(_inJava && _japi != null) || !atBreakpoint()) {
            return EMPTY_STRING_ARRAY;
        }
        String temp[];
        synchronized (SynchObject()) {
            SybaseVMAPI sjapi = (SybaseVMAPI) _japi;
            DebugClass dc = sjapi.GetCurrClass();
            long procId = sjapi.getCurrProcId();
            Vector<DebugField> List = sjapi.getStaticVariableNames(procId);
            temp = new String[List.size()];
            int i = 0;
            for(Enumeration<DebugField> rc = List.elements(); rc.hasMoreElements();) {
                // Each name is the class display text and the field display text joined by a dot;
                // for example, class "Foo" and field "count" give "Foo.count".
                temp[i] = dc.getDisplayText() + "." + rc.nextElement().getDisplayText();
                i++;
            }
        }
        return temp;
    }

    int FrameLine(int i) throws DebugException {
        synchronized (SynchObject()) {
            Request(106, i);
            return ReceiveInt();
        }
    }

    /* **************************** Query Methods *** */

    /**
     * Instructs the server to run the query passed in on the current connection.
     */
    public boolean evaluateQuery(String query) throws DebugException {
        synchronized (SynchObject()) {
            Request(133, query);
            return ReceiveInt() != 0;
        }
    }

    /**
     * Instructs the server to fetch one row from the last query ran.
     */
    public boolean fetchRowForLastQuery() throws DebugException {
        synchronized (SynchObject()) {
            Request(134);
            return ReceiveInt() != 0;
        }
    }

    /**
     * Instructs the server to return the column count for the current query.
     */
    public int getColumnCountForLastQuery() throws DebugException {
        synchronized (SynchObject()) {
            Request(137);
            return ReceiveInt();
        }
    }

    /**
     * Returns the error text for the last query.
     */
    public String getErrorForLastQuery() throws DebugException {
        synchronized (SynchObject()) {
            Request(143);
            return ReceiveString();
        }
    }

    /**
     * Returns the name of a column in the current query, EMPTY_STRING if not stopped at a breakpoint.
     */
    public String getColumnNameForLastQuery(int index) throws DebugException {
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return EMPTY_STRING;
            }
            Request(135, index);
            return ReceiveString();
        }
    }

    /**
     * Returns the value of a column in the current query, EMPTY_STRING if not stopped at a breakpoint.
     */
    public String getColumnValueForLastQuery(int index) throws DebugException {
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return EMPTY_STRING;
            }
            Request(136, index);
            return ReceiveString();
        }
    }

    public String getColumnLongValueForLastQuery(int index) throws DebugException {
        synchronized (SynchObject()) {
            if (!atBreakpoint()) {
                return EMPTY_STRING;
            }
            Request(142, index);
            return ReceiveString();
        }
    }

    /**
     * Notifies all the listeners of an event that has occurred.
     */
    private void notifyDebuggerListeners(int event) {
        if (Thread.currentThread().getName().indexOf("AWT") < 0) {
            Util.debugln("!!! ERROR: API.notifyDebugListeners() called from a thread other than the AWT thread.");
        }
        // The listener lock is held during every callback. A listener's DebugException is dropped
        // so the remaining listeners still hear the event. The size is reread on each pass.
        synchronized (getDebuggerListeners()) {
            for(int i = 0; i < getDebuggerListeners().size(); i++) {
                DebuggerListener dl = (DebuggerListener) getDebuggerListeners().get(i);
                try {
                    // Listeners get this instance's connection id, so the root reports id 0.
                    dl.debuggerEventOccurred(event, getConnectionId());
                } catch (DebugException dbe) {
                }
            }
        }
    }

    /**
     * Adding a duplicate or removing an absent entry throws. The list reaches the Java debugger
     * only in plantBreakpoints, while stopped in Java.
     */
    public void breakOnException(boolean isAdd, String exceptionDisplayText) throws DebugException {
        if (isAdd) {
            if (_catching.contains(exceptionDisplayText)) {
                throw new DebugException(Util.Subst1(Util.rs("ErrorAlreadyCatching"), exceptionDisplayText));
            }
            _catching.addElement(exceptionDisplayText);
        } else {
            if (!_catching.contains(exceptionDisplayText)) {
                throw new DebugException(Util.Subst1(Util.rs("ErrorNotCatching"), exceptionDisplayText));
            }
            _catching.removeElement(exceptionDisplayText);
        }
    }

    public String[] getBreakOnExceptions() throws DebugException {
        return Util.enumerationToStringArray(_catching.elements());
    }

    private void breakSet(DebugPosition where, String condition, int count) throws DebugException {
        synchronized (SynchObject()) {
            int ent;
            Request(113, where.GetProcId(), where.GetLine());
            ent = ReceiveInt();
            // A zero reply means the server did not accept the breakpoint.
            if (ent == 0) {
                throw new DebugException(Util.rs("ErrorBreakNotSet"));
            }
            return;
        }
    }

    public void clearBreakpoint(DebugPosition pos) throws DebugException {
        clearEngineBreakpoint(pos);
        // Scans from the end and removes only the last matching entry. The engine breakpoint is
        // cleared even when nothing matches.
        for(int i = _breaks.size() - 1; i >= 0; i--) {
            DebugPosition position = (DebugPosition) _breaks.elementAt(i);
            if (position.equals(pos)) {
                _breaks.remove(i);
                break;
            }
        }
    }

    /**
     * Maps a requested line to an executable line. Line 0 gives the first listed line, an exact
     * match is kept, and anything else gives 0. With lines {3, 7, 12}: 0 gives 3, 7 gives 7, and 8
     * gives 0. A null list returns the line unchanged; an empty list gives 0.
     */
    int actualLineAt(DebugPosition pos) throws DebugException {
        int[] lines = pos.GetAPI().getProcedureLineNumbers(pos.GetProcId());
        if (lines == null) {
            return pos.GetLine();
        }
        for(int i = 0; i != lines.length; i++) {
            if (pos.GetLine() == 0) {
                return lines[i];
            }
            if (pos.GetLine() == lines[i]) {
                return pos.GetLine();
            }
        }
        return 0;
    }

    // Clears the breakpoint at the position given for the breakpoint on the
    // server side, does not remove it from this class
    public void clearEngineBreakpoint(DebugPosition pos) throws DebugException {
        synchronized (SynchObject()) {
            Request(114, pos.GetProcId(), pos.GetLine());
            ReceiveVoid();
        }
    }

    // Clears all breakpoints in the server in both the current and other frames
    private void clearAllEngineProcBreakpoints() throws DebugException {
        int i = 0;
        for(; i < _breaks.size(); i++) {
            DebugPosition pos = (DebugPosition) _breaks.elementAt(i);
            clearEngineBreakpoint(pos);
        }
        synchronized (SynchObject()) {
            if (getRootAPI() == this) {
                return;
            }
            Request(140, _loggingRequests ? 1 : 0);
            ReceiveVoid();
        }
    }

    // Clears all breakpoints in the server in both the current and other frames
    // and remove them from this class
    public void clearAllBreakpoints() throws DebugException {
        clearAllEngineProcBreakpoints();
        if (_japi != null) {
            _japi.clearAllBreakpoints();
        }
        // The Break objects are destroyed before the list is emptied.
        for(Enumeration<Break> en = _breaks.elements(); en.hasMoreElements();) {
            ((Break) en.nextElement()).destroy();
        }
        _breaks.removeAllElements();
    }

    public boolean hasBreakpointAt(DebugPosition pos) throws DebugException {
        for(Enumeration<Break> en = _breaks.elements(); en.hasMoreElements();) {
            if (((Break) en.nextElement()).equals(pos)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A count of -1 on the source breakpoint leaves the target's count unchanged.
     */
    private void updateConditional(IConditional conWhere, IConditional conWhat) {
        int i;

        if (conWhat == null) {
            return;
        }
        i = conWhat.GetCount();
        if (i != -1) {
            conWhere.SetCount(i);
        }
    }

    /**
     * The first Break equal to the position wins; null when none matches.
     */
    public Break GetBreakAt(DebugPosition where) {
        Break what = null;
        for(int i = 0; i < _breaks.size(); i++) {
            what = (Break) _breaks.elementAt(i);
            if (where.equals(what)) {
                return what;
            }
        }
        return null;
    }

    public void UpdateWatch(Watch where) {
    }

    public void updateBreak(Break where) throws DebugException {
        updateConditional(where, GetBreakAt(where));
    }

    /**
     * The breakpoint is recorded locally, and the connection is then interrupted so it can be
     * planted. There is no check for an existing entry at the same position.
     */
    public void setBreakpoint(DebugPosition pos, String condition, int count, boolean enabled)
    throws DebugException {
        Break brk = new Break(pos);
        brk.SetCondition(condition);
        brk.SetCount(count);
        brk.SetEnabled(enabled);
        _breaks.addElement(brk);
        interruptToPlantBreaks();
    }

    public DebugPosition[] getBreakpoints() throws DebugException {
        // Returns an empty array after destroy().
        if (_breaks != null) {
            return (DebugPosition[]) _breaks.toArray(new DebugPosition[_breaks.size()]);
        }
        return new DebugPosition[0];
    }

    public void setWatch(String exp, Object where, String conditionName, int count) throws DebugException {
        if (_inJava && _japi != null) {
            _japi.setWatch(exp, where, conditionName, count);
        }
    }

    /**
     * The passed position's line is overwritten with the result of actualLineAt(). A line that is
     * not executable throws. A Java procedure id returns without setting anything. A zero reply
     * from the server throws.
     */
    public void setTemporaryBreakpoint(DebugPosition where) throws DebugException {
        synchronized (SynchObject()) {
            if (_inJava && _japi != null) {
                _japi.setTemporaryBreakpoint(where);
                return;
            }
            int ret = 0;
            where.SetLine(actualLineAt(where));
            if (where.GetLine() == 0) {
                throw new DebugException(Util.rs("ErrorBreakNotSet"));
            }
            if (_commLayer.isJavaProcId(where.GetProcId())) {
                return;
            }
            Request(115, where.GetProcId(), where.GetLine());
            ret = ReceiveInt();
            if (ret == 0) {
                throw new DebugException(Util.rs("ErrorBreakNotSet"));
            }
        }
    }

    /**
     * Read-and-clear: each flag answers true once. Only the engine interrupt (198) and Java
     * interrupt (4) events consult a flag; all other events give false.
     */
    public boolean wasInterruptedToPlantBreakpoints() throws DebugException {
        boolean value = false;
        switch(_eventBeingProcessed) {
        case 198:
            value = _interruptToPlantBreaks;
            _interruptToPlantBreaks = false;
            break;
        case 4:
            value = _javaInterruptToPlantBreaks;
            _javaInterruptToPlantBreaks = false;
            break;
        default:
            break;
        }
        return value;
    }

    /**
     * The Java side is interrupted only when the connection is not stopped in Java but a Java
     * debugger is attached. The engine is interrupted when in Java or while running. When stopped
     * in SQL, planting waits for the next go(). The engine flag is set after interrupt(true)
     * because that call clears it first.
     */
    public void interruptToPlantBreaks() throws DebugException {
        synchronized (SynchObject()) {
            boolean inJava = inJava();
            if (!inJava && _japi != null) {
                _japi.interrupt(true);
                _javaInterruptToPlantBreaks = true;
            }
            if (inJava || !atBreakpoint()) {
                interrupt(true);
                _interruptToPlantBreaks = true;
            }
        }
    }

    /**
     * All engine breakpoints are cleared first and the enabled ones set again, so removed or
     * disabled breakpoints do not survive a resume. Java exception breaks and Java line
     * breakpoints are planted only while stopped in Java. A Java breakpoint is moved to the
     * closest line the Java debugger reports and rewritten as a Java breakpoint, so later hits
     * match it in GetBreakAt.
     */
    private void plantBreakpoints() throws DebugException {
        clearAllEngineProcBreakpoints();
        if (inJava()) {
            String[] breakonexceptions = getBreakOnExceptions();
            for(int i = 0; i < breakonexceptions.length; i++) {
                _japi.setBreakOnException(breakonexceptions[i]);
            }
        }
        for(int i = 0; i < _breaks.size(); i++) {
            Break brk = (Break) _breaks.elementAt(i);
            if (brk.GetEnabled()) {
                // Breakpoints with a negative procedure id are never sent to the engine.
                if (!brk.isInJava() && brk.GetProcId() >= 0) {
                    breakSet(brk, brk.GetCondition(), brk.GetCount());
                } else if (inJava()) {
                    DebugPosition position = _japi.findClosestLine(getProcedureName(brk.GetProcId()), brk
                            .GetLine());
                    if (position != null) {
                        _japi.setBreakpoint(position, brk.GetCondition(), brk.GetCount(), brk.GetEnabled());
                        brk.setPosition(position.GetProcId(), position.GetLine());
                        brk.setAPI(_japi);
                        brk.setInJava(true);
                    }
                }
            }
        }
    }

    /**
     * Without a Java debugger the request is only remembered in _javaInterruptPending, and a false
     * request clears it.
     */
    public void interruptJava(boolean toPlantBreakpoints) throws DebugException {
        synchronized (SynchObject()) {
            if (toPlantBreakpoints) {
                _javaInterruptToPlantBreaks = false;
            }
            if (_japi == null) {
                _javaInterruptPending = toPlantBreakpoints;
                return;
            }
            _japi.interrupt(toPlantBreakpoints);
        }
    }

    /**
     * Read-and-clear: a pending Java interrupt is reported once.
     */
    private boolean isJavaInterruptPending() {
        boolean result = _javaInterruptPending;
        _javaInterruptPending = false;
        return result;
    }

    /**
     * Connection id 0 is the root API, which is never attached to a debugged connection, so
     * nothing is sent. The planting flag is still cleared.
     */
    public void interrupt(boolean toPlantBreakpoints) throws DebugException {
        synchronized (SynchObject()) {
            if (toPlantBreakpoints) {
                _interruptToPlantBreaks = false;
            }
            if (_id == 0) {
                return;
            }
            Request(123, toPlantBreakpoints ? 1 : 0);
            ReceiveVoid();
        }
    }

    /**
     * Needs a non-empty _frames and a valid _stackPos. _stackPos changes only in CollectFrames and
     * in setFrame after its bounds checks.
     */
    private int currFrame() {
        return _frames.getInt(_stackPos);
    }

    /**
     * Positions outside 0 to size-1 are rejected with false and no change. Otherwise _where,
     * _frameFlags, _procName and _procBody are refreshed for that frame, each with its own server
     * round trip.
     */
    private boolean setFrame(int frame) throws DebugException {
        synchronized (SynchObject()) {
            int currFrame;
            if (frame >= _frames.size()) {
                return false;
            }
            if (frame < 0) {
                return false;
            }
            _stackPos = frame;
            currFrame = currFrame();
            _where.setPosition(FrameProc(currFrame), FrameLine(currFrame));
            _frameFlags = FrameFlags(currFrame);
            _procName = getProcedureName(_where.GetProcId());
            _procBody = getSource(_where.GetProcId());
            return true;
        }
    }

    /**
     * Returns _where itself rather than a copy, so a caller that changes it changes this
     * connection's position. In Java, the Java debugger's position gets its procId replaced by the
     * id looked up from the current procedure name, or 0 if that name is unknown.
     */
    public DebugPosition getDebugPosition() throws DebugException {
        synchronized (SynchObject()) {
            if (_inJava && _japi != null) {
                long procId = getProcedureId(_japi.getCurrentProcedureName());
                DebugPosition da = _japi.getDebugPosition();
                da.procId = procId;
                return da;
            }
            return _where;
        }
    }

    public void setDebugPosition(DebugPosition where) throws DebugException {
        synchronized (SynchObject()) {
            _where = where;
        }
    }

    /**
     * Returns true when this hit should stop and sets the count to 0; otherwise it decrements the
     * count and returns false. For example, a count of 3 resumes on hit one (3 to 2) and hit two
     * (2 to 1) and stops on hit three. A count of 0 or 1 stops at once.
     */
    private boolean checkBreakCount(IConditional breakWhere) {
        if (breakWhere.GetCount() <= 1) {
            breakWhere.SetCount(0);
            return true;
        }
        breakWhere.SetCount(breakWhere.GetCount() - 1);
        return false;
    }

    /**
     * This thread polls the server and captures all new connections to it.
     */
    class ConnectionCaptureThread implements Runnable {
        /**
         * _stop starts true so the first start() launches a thread; later start() calls do nothing
         * until stop().
         */
        private boolean _stop = true;
        private boolean _startup = true;

        void start() {
            if (_stop) {
                _stop = false;
                new Thread(this, "ConnectionCaptureThread").start();
            }
        }

        void stop() {
            _stop = true;
        }

        public void run() {
            int connectionId = 0;
            boolean newConnection = false;
            while (!_stop) {
                // Polls every 500 ms. waitForConnection returns 0 when no connection is waiting,
                // and a negative id is used as its absolute value. Internal connections are
                // released; others are attached and given their own API, which joins this root's
                // connection map. The loop waits a second before handling each id.
                Util.Sleep(500);
                try {
                    if (_commLayer != null)
                    // we may get put to sleep here!
                    {
                        connectionId = _commLayer.waitForConnection();
                    }
                    while (_commLayer != null && !_stop && connectionId != 0) {
                        Util.Sleep(1000);
                        if (connectionId < 0) {
                            connectionId = -connectionId;
                        }
                        if (!_commLayer.isInternalConnection(connectionId)) {
                            _commLayer.attachToConnection(connectionId);
                            API api = new API(connectionId, _commLayer, _serverAndDatabase);
                            addConnectionAPI(api);
                            newConnection = true;
                            Util.debugln("ConnectionUpdateThread.run() - attached to connection id: "
                                    + connectionId);
                        } else {
                            _commLayer.releaseConnection(connectionId);
                            Util.debugln("ConnectionUpdateThread.run() - release connection id: "
                                    + connectionId);
                        }
                        connectionId = _commLayer.waitForConnection();
                    }
                    // The initial-connection event (193) is sent to listeners at most once, after
                    // the first pass that completes, and only if that pass attached a connection.
                    // Later attachments are not announced.
                    if (!_stop && _startup && newConnection) {
                        // notify listeners only once, at startup
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                notifyDebuggerListeners(193);
                            }
                        });
                    }
                    _startup = false;
                } catch (DebugException dbe) {
                    Util.debugln("ConnectionUpdateThread.run() caused a DebugException" + dbe.toString());
                    // if the connection to the server failed, stop the thread
                    if (dbe.actualException instanceof SQLException) {
                        SQLException sqe = (SQLException) dbe.actualException;
                        String sqlState = sqe.getSQLState();
                        int errorCode = sqe.getErrorCode();
                        if (sqlState != null
                                && (sqlState.equals("08S01") || sqlState.equals("JZ0C0")
                                        || sqlState.equals("HY000") && errorCode == -308)) {
                            this.stop();
                        }
                    }
                }
            }
        }
    }

    /**
     * This thread polls the server and gets all stop events for this connection.
     */
    class ProcEventThread implements Runnable {
        /**
         * Polls request 102 every 500 ms while holding the lock. Cancel (199) and terminate (194)
         * events go to the AWT thread at once, even while _newEventNeeded is false. Other events
         * are taken only when _newEventNeeded is true. For those, frames are collected and Java
         * debugging is started or stopped here, before processEvent runs on the AWT thread. A 193
         * event is resumed here and still forwarded; a 191 event is never forwarded.
         */
        private boolean _stop = true;

        void start() {
            if (_stop) {
                _stop = false;
                new Thread(this, "ProcEventThread").start();
            }
        }

        void stop() {
            _stop = true;
        }

        public void run() {
            while (!_stop) {
                Util.Sleep(500);
                // Checks again after the sleep, so a stop during the sleep sends no further
                // request.
                if (_stop) {
                    break;
                }
                try {
                    synchronized (SynchObject()) {
                        Request(102);
                        final int event = ReceiveInt();
                        switch(event) {
                        case 199:
                        case 194:
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    // Events queued before stop() are dropped when they reach the
                                    // AWT thread.
                                    if (!ProcEventThread.this._stop) {
                                        processEvent(event);
                                    }
                                }
                            });
                            break;
                        default:
                            if (_newEventNeeded) {
                                switch(event) {
                                case 193:
                                    baseDebugGo();
                                    break;
                                case 192:
                                    _breakReason = "breakpoint";
                                    CollectFrames();
                                    break;
                                case 195:
                                case 198:
                                    CollectFrames();
                                    break;
                                case 196:
                                    JavaStart();
                                    break;
                                case 197:
                                    JavaStop();
                                    break;
                                default:
                                    break;
                                }
                                if (event != 191) {
                                    _newEventNeeded = false;
                                    Util.debugln("ProcEventThread calling API.processEvent() on AWT thread: "
                                            + event);
                                    SwingUtilities.invokeLater(new Runnable() {
                                        public void run() {
                                            if (!ProcEventThread.this._stop) {
                                                processEvent(event);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                } catch (DebugException dbe) {
                    Util.debugln("ProcEventThread.run() caused a DebugException" + dbe.toString());
                }
            }
        }
    }

    /**
     * Polls the Java debugger every 500 ms, where 0 means no event. The thread ends for good once
     * _japi is null; a Java start creates a new thread.
     */
    class JavaEventThread implements Runnable {
        private boolean _stop = true;

        void start() {
            if (_stop) {
                _stop = false;
                new Thread(this, "JavaEventThread").start();
            }
        }

        void stop() {
            _stop = true;
        }

        public void run() {
            while (!_stop) {
                Util.Sleep(500);
                if (_stop) {
                    break;
                }
                try {
                    synchronized (SynchObject()) {
                        if (_japi == null) {
                            break;
                        }
                        final int event = _japi.pollForCompletion();
                        if (event != 0) {
                            Util.debugln("JavaEventThread calling API.processEvent() on AWT thread: " + event);
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    if (!JavaEventThread.this._stop) {
                                        processEvent(event);
                                    }
                                }
                            });
                        }
                    }
                } catch (DebugException dbe) {
                    Util.debugln("JavaEventThread.run() caused a DebugException" + dbe.toString());
                }
            }
        }
    }
}
