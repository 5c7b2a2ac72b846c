/*
 * Debugs procedures and Java code on database connections through a request/reply protocol: each
 * request is a command byte, the connection id and parameters buffered in memory and sent in one
 * call, and the reply is read as an int, long, string or int array. A root instance per
 * server-and-database string, held in a static table, owns the shared breakpoint, listener and
 * connection tables. It also runs a thread that attaches new non-internal connections, each
 * getting its own instance and polling thread. Polled event ids go to processEvent on the Swing
 * thread; an event stays current, and breakpoint-only queries answer, until EventRemove clears it.
 */
package com.sybase.asa.debugger;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Plays two roles depending on the constructor that built it: as the root it answers the Debugger
 * methods that take a connection id and forwards them to the per-connection instance found in the
 * shared table; as a per-connection instance it implements IProcDebug by talking to the server for
 * one connection id.
 */
public class API implements Debugger, IProcDebug {

	/**
	 * The output stream (this object gives an input stream via getBuff).
	 */
	private DebugByteArrayOutputStream _outBuffer;
	
	/**
	 * The output stream filter (we don't write directly to the above).
	 */
	private DataOutputStream _outStream;
	
	/**
	 * The input stream (set up at each turn-around).
	 */
	private ByteArrayInputStream _inBufferStream;
	
	/**
	 * The input stream filter (only get input stream after complete output).
	 */
	private DataInputStream _inStream;
	
	/**
	 * The database connection.
	 */
	IDatabaseConnection _commLayer;
	
	/**
	 * The name of the current connection. This is only used to cache the information.
	 */
	private String _name;
	
	/**
	 * Call stack (frame IDs), the top frame first.
	 */
	private IntegerVector _frames = new IntegerVector();
	
	/**
	 * A string giving the reason for the break (if a break).
	 */
	String _breakReason;
	
	/**
	 * For the current location of execution, a set of flags including flag indicating
	 * whether the frame was originally called from a different database/callback/etc.
	 */
	private int _frameFlags;
	
	/**
	 * The current 'top' position.
	 */
	private DebugPosition _where = new DebugPosition(this, 0, 0);
	
	/**
	 * The name of the procedure currently suspended in.
	 */
	private String _procName;
	
	/**
	 * The source lines of the procedure currently suspended in.
	 */
	private String[] _procBody;
	
	/**
	 * Whether continued execution will need to signal a new event.
	 */
	boolean _newEventNeeded = true;
	
	/**
	 * Current frame position.
	 */
	private int _stackPos;
	
	/**
	 * Connection id.
	 */
	private int _id;
	
	/**
	 * Event id code currently being processed.
	 */
	private int _eventBeingProcessed;
	
	/**
	 * Java api if the connection is currently in Java.
	 */
	IJavaDebug _japi = null;
	
	/**
	 * Monitor around every request/reply exchange. It starts as this instance, becomes the Java
	 * debugger object between JavaStart and JavaStop, and is null after destroy, so code must
	 * fetch it through SynchObject() each time instead of keeping a reference.
	 */
	private Object _synchObject;
	
	/**
	 * Holds the plantBreaks flag of an interruptJava call made while no Java debugger is attached;
	 * isJavaInterruptPending reads it and resets it to false in one step.
	 */
	private boolean _javaInterruptPending;
	
	/**
	 * Set right after interruptToPlantBreaks sends an interrupt. wasInterruptedToPlantBreakpoints
	 * reads and clears the Java flag for event 4 and the procedure flag for event 198, and a true
	 * result makes processEvent plant breakpoints and resume instead of reporting the stop to
	 * listeners.
	 */
	private boolean _javaInterruptToPlantBreaks;
	private boolean _interruptToPlantBreaks;
	
	/**
	 * Sent as 1 or 0 with command 140 each time a non-root instance clears its engine breakpoints;
	 * enableLoggingRequests sets it on the instance it is called on.
	 */
	private boolean _loggingRequests;
	
	/**
	 * Semicolon-separated list that getSource searches for Java source files and that processEvent
	 * hands to the Java debugger when Java starts; setJavaSourcePath stores null as an empty
	 * string, so it is never null.
	 */
	private String _javaClassSourcePath = "";
	
	// the connection thread, probe for new connections.
	private ConnectionCaptureThread _connectionCaptureThread = null;
	
	// thread that will be responsible for feedback events from the DB
	private ProcEventThread _procEventThread = null;
	
	// thread responsible for JNI related activity
	private JavaEventThread _javaEventThread = null;
	
	// whether currently in Java code.
	private boolean _inJava;
	
	// server name and database name, used to determine whether a connection is to the same database.
	String _serverAndDatabase;
	
	/**
	 * Exception class names to break on. breakOnException rejects adding a name twice or removing
	 * an absent one, and plantBreakpoints pushes the list to the Java debugger while Java is
	 * current.
	 */
	private Vector _catching = new Vector();
	/**
	 * This connection's Break objects, each also usable as a DebugPosition with a condition, a hit
	 * count and an enabled flag. plantBreakpoints downloads the enabled ones and GetBreakAt
	 * matches a stop position against them.
	 */
	private Vector _breaks = new Vector();
	
	/**
	 * Set when Java debugging starts; the next breakpoint event only plants breakpoints and
	 * resumes, without reaching listeners, and clears the flag.
	 */
	private boolean _expectInitialJavaBreakpoint;
	
	/**
	 * Maps a connection id to its per-connection instance. Only the root's table is used, reached
	 * through getConnectionAPIs, and the table itself is the lock returned by
	 * ConnectionSynchObject.
	 */
	private IntegerHashtable connectionAPIs = new IntegerHashtable();
	/**
	 * Breakpoints as the user set them, at most one per procedure and line. addConnectionAPI
	 * replays them onto each newly attached connection, and all instances reach the root's list
	 * through getGlobalBreaks.
	 */
	Vector globalBreaks = new Vector();
	
	/**
	 * Last breakpoint condition that evaluated to neither 1 nor 0; setLastDBCE stores it on the
	 * root, and it is reset to null when a break is taken after its condition and count pass.
	 */
	DebugBreakpointConditionException lastDebugBreakpointConditionException = null;
	
	/**
	 * Listeners told of every processed event; only the root's list is used and it serves as its
	 * own lock.
	 */
	Vector debuggerListeners = new Vector();
	/**
	 * Static map from server name concatenated with database name to the root instance, which
	 * getRootAPI looks up with this instance's key.
	 */
	private static Hashtable _rootAPIs = new Hashtable();
	
	/**
	 * Shared empty results returned by query methods when nothing applies in the current state,
	 * such as no breakpoint or the wrong language side.
	 */
	static final String EMPTY_STRING = "";
	static final String[] EMPTY_STRING_ARRAY = new String[0];
	static final DebugLocal[] EMPTY_DEBUG_LOCAL_ARRAY = new DebugLocal[0];
	
	/**
	 * The database server represents null values for some data by a string
	 * made of the single character 0x01.
	 */
	static final String NULL_VALUE = new String(new char[] { 0x01 });
	
	
	private Vector getGlobalBreaks() {
		// Shared state lives on the root; these accessors reach it through the static table, so
		// they throw NullPointerException once no root is registered for this instance's key.
		return getRootAPI().globalBreaks;
	}
	
	private IntegerHashtable getConnectionAPIs() {
		return getRootAPI().connectionAPIs;
	}
	
	private Vector getDebuggerListeners() {
		return getRootAPI().debuggerListeners;
	}
	
	/**
	 * Return the dummy connection for this instance of the API class.
	 */
	private API getRootAPI() {
		return (API) _rootAPIs.get(_serverAndDatabase);
	}
	
	/**
	 * Called when the state of the engine changes. Checks breakpoints and notifies the listeners.
	 */
	void processEvent(int eventType) {
		// Listener calls and event state are meant to run on the Swing event thread; a call from
		// another thread is only logged and still proceeds.
		if (Thread.currentThread().getName().indexOf("AWT") < 0)
			Util.debugln("!!! ERROR: API.processEvent() called from a thread other than the AWT thread.");
		try {
			// The id is stored before inJava() is read because inJava() depends on it: with a Java
			// debugger attached, ids below 100 and 196 count as Java, so event 4 sets _inJava
			// while 192 clears it.
			setEventIdBeingProcessed(eventType);
			_inJava = inJava();
			
			switch (eventType) {
				case 191:
					Util.debugln("PDBEventNone");
					EventRemove();
					return;
				case 1:
				case 192:
					Util.debugln("PDBEventJavaBreakpoint or PDBEventBreakPoint");
					// The first breakpoint after case 196 exists only so the Java side can receive
					// its breakpoints; it plants them and resumes at once.
					if (_expectInitialJavaBreakpoint) {
						_expectInitialJavaBreakpoint = false;
						plantBreakpoints();
						baseDebugGo();
						return;
					}

					// A break at the stop position may still be skipped. The condition is checked
					// first and the count only if it passes, so a false condition leaves the count
					// unchanged. Example with count 3: the first hit lowers it to 2 and resumes,
					// the second to 1 and resumes, the third sets 0 and stops. The global counter
					// is decremented in both outcomes.
					Break b = GetBreakAt(getDebugPosition());
					if (b != null) {
						try {
							if (!checkBreakpointCondition(b) || !checkBreakCount(b)) {
								updateGlobalBreakpointCounter(b);
								baseDebugGo();
								return;
							} else {
								updateGlobalBreakpointCounter(b);
								setLastDBCE(null);
							}
						} catch(DebugException e) {
							if (e instanceof DebugBreakpointConditionException)
								setLastDBCE(((DebugBreakpointConditionException) e));
						}
					}
					
					notifyDebuggerListeners(eventType);
					break;
				case 8:
					Util.debugln("PDBEventJavaBreakWrite");
					notifyDebuggerListeners(eventType);
					break;
				case 196:
					Util.debugln("PDBEventJavaStart");
					// The Java poller is created before startDebugging but started after it.
					// startDebugging runs under the synch lock, which JavaStart has already
					// switched to the Java debugger object. The id is set to 1 so inJava() reports
					// true during startup, and EventRemove then resets it.
					_javaEventThread = new JavaEventThread();
					_japi.setJavaSourcePath(_javaClassSourcePath);
					setEventIdBeingProcessed(1);
					synchronized (SynchObject()) {
						_japi.startDebugging();
					}
					_javaEventThread.start();
					_expectInitialJavaBreakpoint = true;
					EventRemove();
					notifyDebuggerListeners(eventType);
					return;
				case 6:
					Util.debugln("PDBEventJavaTrace");
					notifyDebuggerListeners(eventType);
					break;
				case 5:
				case 197:
					Util.debugln("PDBEventJavaTerminate or PDBEventJavaStop");
					// Stopping the poller only sets its flag; its thread exits after the current
					// sleep.
					if (_javaEventThread != null)
						_javaEventThread.stop();
					EventRemove();
					notifyDebuggerListeners(eventType);
					break;
				case 4:
					Util.debugln("PDBEventJavaInterrupt");
					// An interrupt sent by interruptToPlantBreaks is consumed here: breakpoints
					// are planted on the Java side and execution resumes without listeners seeing
					// the stop. Any other Java interrupt is reported.
					if (wasInterruptedToPlantBreakpoints()) {
						plantBreakpoints();
						_japi.go();
						EventRemove();
						return;
					} else 
						notifyDebuggerListeners(eventType);
					break;
				case 198:
					Util.debugln("PDBEventInterrupt");
					// For the procedure-side interrupt, go() itself plants breakpoints before
					// resuming, so no separate plant call is needed.
					if (wasInterruptedToPlantBreakpoints()) {
						go();
						EventRemove();
						return;
					} else 
						notifyDebuggerListeners(eventType);
					break;
				case 193:
					Util.debugln("PDBEventInitialBreakpoint");
					notifyDebuggerListeners(eventType);
					EventRemove();
					return;
				case 194:
					// The poller is stopped and the connection dropped from the root table before
					// listeners hear of it; destroy runs last so listeners can still query the id
					// and name.
					Util.debugln("PDBEventTerminate");
					if (_procEventThread != null)
						_procEventThread.stop();
					removeConnectionAPI(this);
					notifyDebuggerListeners(eventType);
					destroy();
					return;
				case 195:
					notifyDebuggerListeners(eventType);
					break;
				case 199:
					Util.debugln("PDBEventCancelled");
					notifyDebuggerListeners(eventType);
					EventRemove();
					return;
				default:
					break;
			}
			
			// Cases that break out of the switch end here, sending the procedure side and the Java
			// side an interrupt with plantBreaks false; every case that returns skips this.
			interrupt(false);
			interruptJava(false);
		} catch (DebugException e) {
			Util.debugln("API.processEvent() caused a DebugException");
		}
	}
	
	/**
	 * @see Debugger#getLocalsCount
	 */
	public int getLocalsCount(int connectionId) throws DebugException {
		// Each connection-id method here looks up the per-connection instance with getAPI, which
		// throws DebugException for an unknown id, and calls the same-named single-connection
		// method; results depend on that connection's current event.
		return getAPI(connectionId).getLocalsCount();
	}
	
	/**
	 * @see Debugger#getLocalVariableName
	 */
	public String getLocalVariableName(int index, int connectionId) throws DebugException {
		return getAPI(connectionId).getLocalVariableName(index);
	}
	
	/**
	 * @see Debugger#setLocalVariableValue
	 */
	public boolean setLocalVariableValue(int index, String value, int connectionId) throws DebugException {
		return getAPI(connectionId).setLocalVariableValue(index, value);
	}
	
	/**
	 * @see Debugger#getLocalVariableType
	 */
	public String getLocalVariableType(int index, int connectionId) throws DebugException {
		return getAPI(connectionId).getLocalVariableType(index);
	}
	
	/**
	 * @see Debugger#getLocalVariableValue
	 */
	public String getLocalVariableValue(int index, int connectionId) throws DebugException {
		return getAPI(connectionId).getLocalVariableValue(index);
	}
	
	/**
	 * @see Debugger#getLocalVariableJNIHandle
	 */
	public int getLocalVariableJNIHandle(int index, int connectionId) throws DebugException {
		return getAPI(connectionId).getLocalVariableJNIHandle(index);
	}
	
	/**
	 * @see Debugger#getTriggerRowVariableCount
	 */
	public int getTriggerRowVariableCount(int connectionId) throws DebugException {
		return getAPI(connectionId).getTriggerRowVariableCount();
	}
	
	/**
	 * @see Debugger#getTriggerRowVariableName
	 */
	public String	getTriggerRowVariableName(int index, int connectionId) throws DebugException {
		return getAPI(connectionId).getTriggerRowVariableName(index);
	}
	
	/**
	 * @see Debugger#getTriggerRowVariableColumnName
	 */
	public String getTriggerRowVariableColumnName(int variableIndex, int columnIndex, int connectionId) throws DebugException {
		return getAPI(connectionId).getTriggerRowVariableColumnName(variableIndex, columnIndex);
	}
	
	/**
	 * @see Debugger#setTriggerRowVariableColumnValue
	 */
	public boolean setTriggerRowVariableColumnValue(int variableIndex, int columnIndex, String value, int connectionId) throws DebugException {
		return getAPI(connectionId).setTriggerRowVariableColumnValue(variableIndex, columnIndex, value);
	}
	
	/**
	 * @see Debugger#getTriggerRowVariableColumnValue
	 */
	public String getTriggerRowVariableColumnValue(int variableIndex, int columnIndex, int connectionId) throws DebugException {
		return getAPI(connectionId).getTriggerRowVariableColumnValue(variableIndex, columnIndex);
	}
	
	/**
	 * @see Debugger#getJavaDebugLocals
	 */
	public DebugLocal[] getJavaDebugLocals(int connectionId) throws DebugException {
		// The cast reaches methods of this class that IProcDebug does not declare; entries added
		// by the capture thread are instances of this class.
		return ((API) getAPI(connectionId)).getJavaDebugLocals();
	}
	
	public boolean isJavaDebugLocalInScope(int connectionId, DebugLocal local) throws DebugException {
		return ((API) getAPI(connectionId)).isJavaDebugLocalInScope(local);
	}
	
	public String getJavaDebugLocalValue(int connectionId, DebugLocal local) throws DebugException {
		return ((API) getAPI(connectionId)).getJavaDebugLocalValue(local);
	}
	
	public String getJavaDebugLocalType(int connectionId, DebugLocal local) throws DebugException {
		return ((API) getAPI(connectionId)).getJavaDebugLocalType(local);
	}
	
	/**
	 * @see Debugger#getJavaDebugValue
	 */
	public DebugValue getJavaDebugValue(int connectionId, String expression) throws DebugException {
		return ((API) getAPI(connectionId)).getJavaDebugValue(expression);
	}
	
	/**
	 * @see Debugger#getJavaFieldType
	 */
	public String getJavaFieldType(int connectionId, DebugClass debugClass, DebugAddress address) throws DebugException {
		return ((API) getAPI(connectionId)).getJavaFieldType(debugClass, address);
	}
	
	/**
	 * @see Debugger#getJavaFieldValue
	 */
	public String getJavaFieldValue(int connectionId, DebugClass debugClass, DebugAddress address) throws DebugException {
		return ((API) getAPI(connectionId)).getJavaFieldValue(debugClass, address);
	}
	
	public DebugExpression getJavaDebugExpression(int connectionId, String expression) throws DebugException {
		return ((API) getAPI(connectionId)).getJavaDebugExpression(expression);
	}
	
	/**
	 * @see Debugger#getStaticVariableNames
	 */
	public String[] getStaticVariableNames(int connectionId) throws DebugException {
		return ((API) getAPI(connectionId)).getStaticVariableNames();
	}
	
	/**
	 * @see Debugger#atBreakpoint
	 */
	public boolean atBreakpoint(int connectionId) throws DebugException {
		return getAPI(connectionId).atBreakpoint();
	}

	/**
	 * @see Debugger#atJavaBreakpoint
	 */
	public boolean atJavaBreakpoint(int connectionId) throws DebugException {
		return ((API) getAPI(connectionId)).atJavaBreakpoint();
	}
	
	/**
	 * @see Debugger#getCurrentJavaClassName
	 */
	public String getCurrentJavaClassName(int connectionId) throws DebugException {
		return ((API) getAPI(connectionId)).getCurrentJavaClassName();
	}
	
	/*
	 * @see Debugger#breakOnException()
	 */
	public void breakOnException(boolean add, String exceptionName, int connectionId) throws DebugException {
		getAPI(connectionId).breakOnException(add, exceptionName);
	}
	
	/*
	 * @see Debugger#getBreakOnExceptions()
	 */
	public String[] getBreakOnExceptions(int connectionId) throws DebugException {
		return getAPI(connectionId).getBreakOnExceptions();
	}
	
	/*
	 * @see Debugger#go()
	 */
	public void go(int connectionId) throws DebugException {
		((API) getAPI(connectionId)).baseDebugGo();
	}
	
	/*
	 * @see Debugger#stepOver()
	 */
	public void stepOver(int connectionId) throws DebugException {
		((API) getAPI(connectionId)).baseDebugStepOver();
	}
	
	/*
	 * @see Debugger#stepInto()
	 */
	public void stepInto(int connectionId) throws DebugException {
		((API) getAPI(connectionId)).baseDebugStepInto();
	}
	
	/*
	 * @see Debugger#stepOut()
	 */
	public void stepOut(int connectionId) throws DebugException {
		((API) getAPI(connectionId)).baseDebugStepOut();
	}
		
	/**
	 * @see Debugger#interrupt
	 */
	public void interrupt(boolean plantBreaks, int connectionId) throws DebugException {
		getAPI(connectionId).interrupt(plantBreaks);
	}
		
	/**
	 * @see Debugger#getDebugPosition
	 */
	public DebugPositionInfo getDebugPosition(int connectionId) throws DebugException {
		DebugPosition debugPosition = getAPI(connectionId).getDebugPosition();
		return DebugPosition.createDebugPositionInfo(debugPosition);
	}
	
	/**
	 * @see Debugger#getCurrentProcedureName
	 */
	public String getCurrentProcedureName(int connectionId) throws DebugException { 
		return getAPI(connectionId).getCurrentProcedureName();
	}
	
	/**
	 * @see Debugger#setBreakpoint
	 */
	public void setBreakpoint(BreakInfo breakInfo) throws DebugException {
		// Recorded in the global list first, replacing any entry at the same procedure and line,
		// so connections attached later get it through addConnectionAPI. Each existing connection
		// then receives a DebugPosition bound to itself, with the connection table locked so the
		// set of connections cannot change during the walk.
		addGlobalBreakpoint(breakInfo);
		synchronized(ConnectionSynchObject()) {
			Enumeration e = getConnectionAPIs().elements();
			while (e.hasMoreElements()) {
				IBaseDebug api = (IProcDebug) e.nextElement();
				api.setBreakpoint(new DebugPosition(api, breakInfo.getProcedureKeyId(), breakInfo.getLine()), breakInfo.getCondition(), breakInfo.getCount(), breakInfo.isEnabled());
			}
		}
	}
	
	/**
	 * @see Debugger#getAllBreakpoints()
	 */
	public BreakInfo[] getAllBreakpoints() throws DebugException {
		return (BreakInfo[]) getGlobalBreaks().toArray(new BreakInfo[getGlobalBreaks().size()]);
	}
	
	/*
	 * @see Debugger#hasBreakpointAt
	 */
	public boolean hasBreakpointAt(BreakInfo breakInfo) throws DebugException {
		// Matches on procedure key and line only; condition, count and enabled state do not
		// matter.
		Enumeration e = getGlobalBreaks().elements();
		while (e.hasMoreElements()) {
			BreakInfo bi = (BreakInfo) e.nextElement();
			if ((bi.getProcedureKeyId() == breakInfo.getProcedureKeyId())
				&& (bi.getLine() == breakInfo.getLine()))
				return true;
		}
		return false;
	}
	
	/**
	 * @see Debugger#setTemporaryBreakpoint
	 */
	public void setTemporaryBreakpoint(DebugPositionInfo debugPositionInfo) throws DebugException {
		// A temporary breakpoint goes to one connection only and is not added to the global list,
		// so later connections do not get it.
		IBaseDebug api = getAPI(debugPositionInfo.getConnectionId());
		api.setTemporaryBreakpoint(new DebugPosition(api, debugPositionInfo.getProcedureKeyId(), debugPositionInfo.getLine()));
	}
	
	/**
	 * @see Debugger#clearBreakpoint
	 */
	public void clearBreakpoint(BreakInfo breakInfo) throws DebugException {
		// Removed from the global list first so a connection attached meanwhile does not get it
		// back, then cleared by procedure and line on every attached connection.
		removeGlobalBreakpoint(breakInfo);
		synchronized(ConnectionSynchObject()) {
			Enumeration e = getConnectionAPIs().elements();
			while (e.hasMoreElements()) {
				IBaseDebug api = (IProcDebug) e.nextElement();
				api.clearBreakpoint(new DebugPosition(api, breakInfo.getProcedureKeyId(), breakInfo.getLine()));
			}
		}
	}
	
	/**
	 * @see Debugger#clearBreakpoints
	 */
	public void clearBreakpoints() throws DebugException {
		// Each connection clears its engine breaks, its Java breaks and its Break list before the
		// global list is emptied.
		synchronized(ConnectionSynchObject()) {
			Enumeration e = getConnectionAPIs().elements();
			while (e.hasMoreElements()) {
				IProcDebug api = (IProcDebug) e.nextElement();
				api.clearAllBreakpoints();
			}
			globalBreaks.clear();
		}		
	}
	
	/*
	 * @see Debugger#getCurrentStackSize
	 */
	public int getCurrentStackSize(int connectionId) throws DebugException {
		return getAPI(connectionId).getCurrentStackSize();
	}
	
	/*
	 * @see Debugger#getCurrentStackPosition
	 */
	public int getCurrentStackPosition(int connectionId) throws DebugException {
		return getAPI(connectionId).getCurrentStackPosition();
	}
	
	/*
	 * @see Debugger#setStackPosition
	 */
	public boolean setStackPosition(int framePosition, int connectionId) throws DebugException {
		return getAPI(connectionId).setStackPosition(framePosition);
	}
	
	/*
	 * @see Debugger#getCurrentLine
	 */
	public String getCurrentLine(int connectionId) throws DebugException {
		return getAPI(connectionId).getCurrentLine();
	}
	
	/*
	 * @see Debugger#getLastErrorForConnection
	 */
	public String getLastErrorForConnection(int connectionId) throws DebugException {
		return getAPI(connectionId).getLastErrorForConnection();
	}
	
	/*
	 * @see Debugger#evaluateExpression
	 */
	public String evaluateExpression(String expr, int connectionId) throws DebugException {
		return getAPI(connectionId).evaluateExpression(expr);
	}
	
	/*
	 * @see Debugger#evaluateSourceExpression
	 */
	public String evaluateSourceExpression(String expr, int connectionId) throws DebugException {
		String result = getAPI(connectionId).evaluateSourceExpression(expr);
		// an empty result is reported as null
		if (result == null || result.length() <= 0)
			return null;
		
		return result;
	}

	public void enableLoggingRequests(boolean enable) throws DebugException {
		_loggingRequests = enable;
	}
		
	/*
	 * @see Debugger#isLoggingRequests
	 */
	public boolean isLoggingRequests() throws DebugException {
		return _loggingRequests;
	}

	/*
	 * @see Debugger#getGlobalVariableNames
	 */
	public String[] getGlobalVariableNames(int connectionId) throws DebugException {
		return getAPI(connectionId).getGlobalVariableNames();
	}
	
	/*
	 * @see Debugger#getGlobalVariableValue
	 */
	public String getGlobalVariableValue(String name, int connectionId) throws DebugException {
		return getAPI(connectionId).getGlobalVariableValue(name);
	}
		
	/*
	 * @see Debugger#getStaticVariableValue
	 */
	public String getStaticVariableValue(String name, int connectionId) throws DebugException {
		return ((API) getAPI(connectionId)).getStaticVariableValue(name);
	}
	
	/*
	 * @see Debugger#getDBConnectionInfo
	 */
	public DBConnectionInfo[] getDBConnectionInfo() throws DebugException {
		synchronized(ConnectionSynchObject()) {
			// Sized and filled while holding the table lock, which addConnectionAPI and
			// removeConnectionAPI also take, so the count cannot change between sizing and
			// filling.
			DBConnectionInfo[] array = new DBConnectionInfo[getConnectionAPIs().size()];
			Enumeration e = getConnectionAPIs().elements();
			int i = 0;
			while (e.hasMoreElements()) {
				IProcDebug api = (IProcDebug) e.nextElement();
				array[i++] = new DBConnectionInfo(api.getConnectionId(), api.getConnectionName());
			}
			return array;
		}
	}
	
	public ProcedureInfo[] getProcedureInfo() throws DebugException {
		return _commLayer.getProcedureInfo();
	}
	
	public void refreshProcedureInfo() throws DebugException {
		_commLayer.refresh();
	}
	
	public ClassInfo[] getClassInfo() throws DebugException {
		return _commLayer.getClassInfo();
	}
	
	/**
	 * Chooses where run-control commands go: the Java debugger while the current event counts as
	 * Java, otherwise this procedure-level instance.
	 */
	public IBaseDebug getBaseDebug() {
		if (_inJava)
			return _japi;
		
		return this;
	}
	
	/*
	 * @see Debugger#getProcedureName
	 */
	public String getProcedureName(long procedureId) throws DebugException {
		// Procedure id 0 stands for no procedure and yields an empty name without asking the
		// connection layer.
		synchronized (SynchObject()) {
			if (procedureId != 0)
				return _commLayer.getProcedureName(procedureId);
			else
				return EMPTY_STRING;
		}
	}
	
	public long getProcedureKeyId(String procedureName) throws DebugException {
		return getProcedureId(procedureName);
	}
	
	public long getProcedureId(String procedureName) throws DebugException {
		synchronized (SynchObject()) {
			long procId = _commLayer.getProcedureId(procedureName);
			if (procId == 0)
				return 0;
			else
				return procId;
		}
	}

	/*
	 * @see Debugger#getSource
	 */
	public String[] getSource(long procedureId) throws DebugException {
		InputStream inputStream = null;
		synchronized (SynchObject()) {
			// Procedure id 0 gives an empty array. Java procedures are read from source files
			// found through the Java source path; other procedures are fetched from the server.
			if (procedureId != 0) {
				if (_commLayer.isJavaProcId(procedureId)) {
					String procedureName = _commLayer.getProcedureName(procedureId);
					// Tries each semicolon-separated entry until a file opens. An entry ending in
					// .java is cut at its first separator, e.g. with '/' as separator
					// 'src/a/B.java' becomes 'src' and 'B.java' becomes empty; other entries are
					// used whole. If every entry fails the loop ends without a stream and an empty
					// array is returned; a path with no tokens is passed whole once.
					StringTokenizer st = new StringTokenizer(getJavaSourcePath(), ";");
					String token;
					if (st.hasMoreTokens()) {
						do {
							if (!st.hasMoreTokens())
								break;
							token = st.nextToken();
							if (token.toLowerCase().endsWith(".java")) {
								int index = token.indexOf(File.separator);
								if (index == -1)
									token = EMPTY_STRING;
								else
									token = token.substring(0, index);
								inputStream = Util.OpenSourceFile(procedureName, null, token);
							} else 
								inputStream = Util.OpenSourceFile(procedureName, null, token);
						} while(inputStream == null);
					} else 
						inputStream = Util.OpenSourceFile(procedureName, null, getJavaSourcePath());
					if (inputStream == null)
						return EMPTY_STRING_ARRAY;
				
					return Util.ReadSourceLines(inputStream);
				} else {
					// Command 141 returns the whole body as one string, returned as a
					// single-element array; an empty reply falls back to the source the connection
					// layer supplies.
					Request(141, procedureId);
					String procedureBody = ReceiveString();
					if (procedureBody.length() == 0)
						return _commLayer.getProcedureSource(procedureId);
					
					String[] result = new String[1];
					result[0] = procedureBody;
					return result;
				}
			} else 
				return EMPTY_STRING_ARRAY;
		}
	}

	public void setJavaSourcePath(String path) throws DebugException {
		// A null path is stored as empty so getSource can always tokenize it.
		if (path != null)
			_javaClassSourcePath = path;
		else
			_javaClassSourcePath = "";
	}
	
	public String getJavaSourcePath() throws DebugException {
		return _javaClassSourcePath;
	}
		
	public void addDebuggerListener(DebuggerListener debuggerListener) {
		// The list is the root's shared one and doubles as its own lock, which
		// notifyDebuggerListeners also takes while it iterates.
		synchronized(getDebuggerListeners()) {
			getDebuggerListeners().add(debuggerListener);
		}
	}
	
	public void removeDebuggerListener(DebuggerListener debuggerListener) {
		synchronized(getDebuggerListeners()) {
			getDebuggerListeners().remove(debuggerListener);
		}
	}
	
	public int[] getProcedureLineNumbers(long procedureId) throws DebugException {
		synchronized(SynchObject()) {
			int[] lineNumbers = null;
			if (!_commLayer.isJavaProcId(procedureId)) {
				Request(116, procedureId);
				lineNumbers = ReceiveIntArray();
				Arrays.sort(lineNumbers);
			} else {
				if (_japi != null)
					lineNumbers = _japi.getProcedureLineNumbers(procedureId);
			}
			return lineNumbers;
		}
	}
	
	public DebugPosition parseAddress(String address) throws DebugException {
		String functionName;
		String lineNumber;
		int line;
		long procedureId;
		
		int index = address.indexOf(':');
		if (index == -1) {
			lineNumber = "0";
			functionName = address;
		} else {
			functionName = address.substring(0, index);
			lineNumber = address.substring(index + 1);
		}
		procedureId = getProcedureId(functionName);
		if (procedureId == 0) {
			if (_japi != null)
				return _japi.parseAddress(address);
			else
				return null;
		}
		
		// A non-numeric line part makes Integer.parseInt throw NumberFormatException.
		line = Integer.parseInt(lineNumber);
		
		return new DebugPosition(this, procedureId, line);
	}

	/*
	 * @see Debugger#evaluateQuery
	 */
	public boolean evaluateQuery(String query, int connectionId) throws DebugException {
		return getAPI(connectionId).evaluateQuery(query);
	}
	
	/*
	 * @see Debugger#getErrorForLastQuery
	 */
	public String getErrorForLastQuery(int connectionId) throws DebugException {
		return getAPI(connectionId).getErrorForLastQuery();
	}
	
	/*
	 * @see Debugger#getColumnCountForLastQuery
	 */
	public int getColumnCountForLastQuery(int connectionId) throws DebugException {
		return getAPI(connectionId).getColumnCountForLastQuery();
	}
	
	/*
	 * @see Debugger#fetchRowForLastQuery
	 */
	public boolean fetchRowForLastQuery(int connectionId) throws DebugException {
		return getAPI(connectionId).fetchRowForLastQuery();
	}
			
	/*
	 * @see Debugger#getColumnNameForLastQuery
	 */
	public String getColumnNameForLastQuery(int columnId, int connectionId) throws DebugException {
		return getAPI(connectionId).getColumnNameForLastQuery(columnId);
	}
	
	/*
	 * @see Debugger#getColumnValueForLastQuery
	 */
	public String getColumnValueForLastQuery(int columnId, int connectionId) throws DebugException {
		return getAPI(connectionId).getColumnValueForLastQuery(columnId);
	}

	public String getColumnLongValueForLastQuery(int columnId, int connectionId) throws DebugException {
		return ((API) getAPI(connectionId)).getColumnLongValueForLastQuery(columnId);
	}

	/*
	 * @see Debugger#getEventIdBeingProcessed
	 */
	public int getEventIdBeingProcessed(int connectionId) throws DebugException {
		return getAPI(connectionId).getEventIdBeingProcessed();
	}
	
	/*
	 * @see Debugger#getDebugBreakpointConditionException
	 */
	public DebugBreakpointConditionException getDebugBreakpointConditionException() {
		return getRootAPI().lastDebugBreakpointConditionException;
	}
	
	// - helper routines for common API functions -------------------------------
	
	/**
	 * API(...) used for the dummy connections - for db server connections we receive other information.
	 */
	API(JDBCConnection commLayer) throws DebugException {
		Util.initResources();
		_commLayer = commLayer;
		// The root uses id 0, which interrupt() treats as no server connection and never sends.
		_id = 0;
		_name = _commLayer.getConnectionName(_id);
	
		// Set up for talking to SQL-Anywhere.
		_outBuffer = new DebugByteArrayOutputStream();
		_outStream = new DataOutputStream(_outBuffer);
		
		// Each instance starts as its own lock; JavaStart and JavaStop switch it later.
		_synchObject = this;
		// The key joins server name and database name; the capture thread passes it to every
		// connection instance so their getRootAPI calls find this root.
		_serverAndDatabase = commLayer.getServerName() + commLayer.getDatabaseName();
		
		// The root registers itself before starting the capture thread, because that thread's
		// addConnectionAPI reaches the shared tables through this key.
		try {
			_rootAPIs.put(_serverAndDatabase, this);
		} catch (Exception e) {
			throw new DebugException(Util.rs("ErrorAlreadyDebugging"));
		}
		
		_connectionCaptureThread = new ConnectionCaptureThread();
		_connectionCaptureThread.start();
	}

	/**
	 * API(...) used for the collection of connections - these are points in time snapshots of connection states
	 * and thus connection API's, each connection will have it's own procedure event listening thread.
	 */
	API(int id, IDatabaseConnection commLayer, String serverAndDatabase) throws DebugException {
		// Per-connection instance: its poller starts immediately, and breakpoints are applied
		// afterwards when addConnectionAPI replays the global list.
		_id = id;
		
		_commLayer = commLayer;
		_serverAndDatabase = serverAndDatabase;
		_name = _commLayer.getConnectionName(_id);
	
		// Set up for talking to SQL-Anywhere.
		_outBuffer = new DebugByteArrayOutputStream();
		_outStream = new DataOutputStream(_outBuffer);
		
		_synchObject = this;
		_procEventThread = new ProcEventThread();
		_procEventThread.start();
	}
	
	/**
	 * The connection becomes visible in the table first; the replay below runs outside the lock.
	 */
	void addConnectionAPI(IProcDebug api) throws DebugException {
		synchronized (ConnectionSynchObject()) {
			getConnectionAPIs().put(api.getConnectionId(), api);
		}
		
		// Each replayed setBreakpoint also asks for an interrupt, so the breaks get planted on the
		// new connection once the interrupt event comes back.
		Enumeration e = getGlobalBreaks().elements();
		while (e.hasMoreElements()) {
			BreakInfo bi = (BreakInfo) e.nextElement();
			api.setBreakpoint(new DebugPosition(api, bi.getProcedureKeyId(), bi.getLine()), bi.getCondition(), bi.getCount(), bi.isEnabled());
		}
	}
	
	void removeConnectionAPI(IProcDebug api) throws DebugException {
		synchronized (ConnectionSynchObject()) {
			getConnectionAPIs().remove(api.getConnectionId());
		}
	}
	
    /**
     * Lookup under the table lock; an unknown id becomes a DebugException with the id substituted
     * into a resource message.
     */
    private IProcDebug getAPI(int connectionId) throws DebugException {
    	synchronized(ConnectionSynchObject()) {
    		IProcDebug api;
    		if ((api = ((IProcDebug) getConnectionAPIs().get(connectionId))) != null)
    			return api;
    		
    		throw new DebugException(Util.Subst1(Util.rs("ErrorAPINotFound"), String.valueOf(connectionId)));
    	}
    }
    
	/**
	 * Releases the resources held by this connection.
	 */
	public void destroy() {
		// Order matters: pollers are stopped first so they issue no more requests; a root then
		// destroys every connection and drops the shared tables; breaks are cleared and execution
		// resumed while the streams still exist, because both steps send requests; only then are
		// the streams closed.
		Util.debugln("destroy() called on connection id: " + _id);
		
		pauseEventThreads(true);
		
		_procEventThread = null;
		_javaEventThread = null;
		
		// connection was made through dummy API resource
		if (getRootAPI() == this) {
			// getRootAPI() still returns this here because the root removes its key only near the
			// end of destroy.
			_connectionCaptureThread.stop();
			_connectionCaptureThread = null;
			
			Enumeration e = connectionAPIs.elements();
			while (e.hasMoreElements())
				((IProcDebug) e.nextElement()).destroy();
			
			connectionAPIs.clear();
			connectionAPIs = null;
					
			debuggerListeners.clear();
			debuggerListeners = null;
			
			globalBreaks.clear();
			globalBreaks = null;
		}
		
		// Failures here are ignored so that the streams and remaining resources below are still
		// released.
		try {
			clearAllBreakpoints();
			baseDebugGo();
		} catch (DebugException e) {
		}
		_breaks = null;
		
		try {
			_outBuffer.flush();
			_outBuffer.close();
		} catch (IOException e) { }
		_outBuffer = null;
		
		try {
			_outStream.flush();
			_outStream.close();
		} catch (IOException e) { }
		_outStream = null;
			
		if (_inBufferStream != null) {
			try {
				_inBufferStream.close();
			} catch (IOException e) { }
			_inBufferStream = null;
		}
		
		if (_inStream != null) {
			try {
				_inStream.close();
			} catch (IOException e) { }
			_inStream = null;
		}
		
		_synchObject = null;
		
		_procBody = null;
		_frames.clear(); _frames = null;
		_where.destroy(); _where = null; 
		
		if (_japi != null) {
			_japi.destroy();
			_japi = null;
		}
		
		// Only the root removes the key and closes the connection layer, which every
		// per-connection instance shares through the capture thread.
		if (getRootAPI() == this) {
			_rootAPIs.remove(_serverAndDatabase);
			try {
				_commLayer.close();
			} catch (DebugException e) { }
			_commLayer = null;
		}
		
		_catching.clear(); _catching = null;
	}
	
	// - helper routines for common API functions -------------------------------
	
	private void setLastDBCE(DebugBreakpointConditionException dbce) {
		getRootAPI().lastDebugBreakpointConditionException = dbce;
	}
	
	private void addGlobalBreakpoint(BreakInfo breakInfo) throws DebugException {
		// Removing first keeps one entry per procedure and line, and the new settings replace the
		// old ones at the end of the list.
		removeGlobalBreakpoint(breakInfo);
		getGlobalBreaks().addElement(breakInfo);
	}
	
	/*
	 * Called when a breakpoint is hit; decrements the hit count of the matching global breakpoint.
	 */
	private void updateGlobalBreakpointCounter(Break breakk) {
		Enumeration e = getGlobalBreaks().elements();
		while (e.hasMoreElements()) {
			BreakInfo bi = (BreakInfo) e.nextElement();
			if ((bi.getProcedureKeyId() == breakk.GetProcId()) && (bi.getLine() == breakk.GetLine())) {
				bi.decrementCount();
				break;
			}
		}
	}
	
	private void removeGlobalBreakpoint(BreakInfo breakInfo) {
		// The loop stops right after removeElement, so the enumeration is never advanced over the
		// changed list.
		Enumeration e = getGlobalBreaks().elements();
		while (e.hasMoreElements()) {
			BreakInfo bi = (BreakInfo) e.nextElement();
			if ((bi.getProcedureKeyId() == breakInfo.getProcedureKeyId()) && (bi.getLine() == breakInfo.getLine())) {
				getGlobalBreaks().removeElement(bi);
				break;
			}
		}
	}

	private void removeGlobalBreakpoint(DebugPositionInfo di) {
		Enumeration e = getGlobalBreaks().elements();
		while (e.hasMoreElements()) {
			DebugPositionInfo bi = (BreakInfo) e.nextElement();
			if ((bi.getProcedureKeyId() == di.getProcedureKeyId()) && (bi.getLine() == di.getLine())) {
				getGlobalBreaks().removeElement(bi);
				break;
			}
		}
	}
	
	// - internal event processing and entry points for running the debugger -------------------

	final void baseDebugGo() throws DebugException {
		// Resumes through whichever side is current, then clears the event so the poller accepts
		// the next one; the step variants below follow the same two steps.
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
	
	// - java specific routines and functionality ---------------------------------------------
	
	public IJavaDebug getIJavaDebug() throws DebugException {
		return _japi;
	}
	
	public boolean inJava() {
		// True only with a Java debugger attached and the current event being a Java event (ids
		// below 100) or the Java-start event 196. Example: after EventRemove the id is 191, so
		// this is false even while _japi is set.
		return _japi != null && (_eventBeingProcessed < 100 || _eventBeingProcessed == 196);
	}	

	public void setEventIdBeingProcessed(int eventBeingProcessed) throws DebugException {
		_eventBeingProcessed = eventBeingProcessed;
	}
	
	public int getEventIdBeingProcessed() throws DebugException {
		return _eventBeingProcessed;
	}
	
	public int getConnectionId() throws DebugException {
		return _id;
	}
	
	public String getConnectionName() throws DebugException {
		return _name;
	}
	
	public Object SynchObject() {
		return _synchObject;
	}

	Object ConnectionSynchObject() {
		// The root's connection table is the lock for every walk or change of the connection list.
		return getConnectionAPIs();
	}
	
	// - communications with the database server  ---------------------------------------------

	byte[] JavaCommand(byte[] outData, int length) throws DebugException {
		// Wraps raw Java-debugger bytes in command 126: the usual header, then the payload, sent
		// through the connection layer. The reply is returned as raw bytes rather than read
		// through _inStream.
		synchronized (SynchObject()) {
			Request(126);

			try {
				_outStream.write(outData, 0, length);
			} catch (IOException e) {
				throw new DebugException(e);
			}

			return _commLayer.command(_outBuffer.GetBuff(), _outBuffer.GetCount());
		}
	}

    final void Request(int cmd) throws DebugException {
        // Every request begins by resetting the shared buffer, so one request must be built and
        // sent before the next begins on this instance; callers wrap a request and its reply in
        // the synch lock for that. The header is one command byte plus a 4-byte connection id, so
        // Request(104, 7) writes 9 bytes.
        _outBuffer.reset();

        try {
			_outStream.writeByte(cmd);
			_outStream.writeInt(_id);
		} catch (IOException e) {
			throw new DebugException(e);
		}
    }

    private void Request(int cmd, int param1) throws DebugException {
        Request(cmd);
        try {
			// The overloads append parameters in argument order: ints as 4 bytes, longs as 8,
			// strings with DataOutputStream.writeUTF as a 2-byte length followed by modified
			// UTF-8.
			_outStream.writeInt(param1);
        } catch (IOException e) {
        	throw new DebugException(e);
        }
    }

    private void Request(int cmd, long param1) throws DebugException {
        Request(cmd);
        try {
			_outStream.writeLong(param1);
        } catch (IOException e) {
        	throw new DebugException(e);
        }
    }

    private void Request(int cmd, int param1, int param2) throws DebugException {
        Request(cmd, param1);
        try {
			_outStream.writeInt(param2);
        } catch (IOException e) {
        	throw new DebugException(e);
        }
    }

    private void Request(int cmd, int param1, int param2, String param3) throws DebugException {
        Request(cmd , param1, param2);
        try {
			_outStream.writeUTF(param3);
        } catch (IOException e) {
        	throw new DebugException(e);
        }
    }

    private void Request(int cmd, String param1) throws DebugException {
        Request(cmd);
        try {
			_outStream.writeUTF(param1);
        } catch (IOException e) {
        	throw new DebugException(e);
        }
    }

    private void Request(int cmd, int param1, int param2, int param3) throws DebugException {
        Request(cmd, param1, param2);
        try {
			_outStream.writeInt(param3);
        } catch (IOException e) {
        	throw new DebugException(e);
        }
    }

    private void Request(int cmd, int param1, int param2, int param3, String param4) throws DebugException {
        Request(cmd, param1, param2, param3);
        try {
			_outStream.writeUTF(param4);
        } catch (IOException e) {
        	throw new DebugException(e);
        }
    }

    private void Request(int cmd, long param1, int param2, String param3, int param4) throws DebugException {
        // Builds on the (cmd, long, int) form, so the order is command, id, long, int, string,
        // int.
        Request(cmd, param1, param2);
        try {
			_outStream.writeUTF(param3);
			_outStream.writeInt(param4);
        } catch (IOException e) {
        	throw new DebugException(e);
        }
    }

    private void Request(int cmd, long param1, int param2) throws DebugException {
        Request(cmd, param1);
        try {
			_outStream.writeInt(param2);
        } catch (IOException e) {
        	throw new DebugException(e);
        }
    }

    private void TurnAround() throws DebugException {
    	// Sends the whole buffer and replaces the input streams with ones over the reply, so each
    	// reply is read from its start; a null reply leaves no input stream.
    	byte[] buff = _commLayer.command(_outBuffer.GetBuff(), _outBuffer.GetCount());

        if (buff != null) {
            _inBufferStream = new ByteArrayInputStream(buff);
            _inStream = new DataInputStream(_inBufferStream);
        } else {
        	_inBufferStream = null;
        	_inStream = null;
        }
    }

    private void ReceiveVoid() throws DebugException {
        // Used when the reply carries nothing the caller needs; the exchange still happens, which
        // is what sends the command.
        TurnAround();
    }

    final int ReceiveInt() throws DebugException {
        int result;

        TurnAround();
        try {
        	result = _inStream.readInt();
        } catch (IOException e) {
        	throw new DebugException(e);
        }
        
        return result;
    }

    private long ReceiveLong() throws DebugException {
        long result;

        TurnAround();
        try {
        	result = _inStream.readLong();
        } catch (IOException e) {
        	throw new DebugException(e);
        }
        
        return result;
    }

    private int[] ReceiveIntArray() throws DebugException {
    	// The reply is a count followed by that many ints, e.g. 3, 10, 12, 15 gives [10, 12, 15];
    	// ReceiveInt does the turn-around and the remaining ints come from the same reply.
    	int length = ReceiveInt();
    	int[] result = new int[length];
    	
    	for (int i = 0; i < length; i++)
    		try {
    			result[i] = _inStream.readInt();
        	} catch (IOException e) {
        		throw new DebugException(e);
        	}
    	
    	return result;
    }
    
    private String ReceiveString() throws DebugException {
        TurnAround();

        try {
	    	// A reply equal to NULL_VALUE is reported as null, so callers of string queries can
	    	// get null, an empty string or text.
	    	String s = _inStream.readUTF();
	    	if (s.equals(NULL_VALUE)) {
	    		return null;
	    	} else {
	    		return s;
	    	}
	    } catch (IOException e) {
	    	throw new DebugException(e);
	    }
    }

    // - connection  ----------------------------------------------------------------

    
    private void pauseEventThreads(boolean stop) {
    	// true stops both pollers; false starts them, and start() does nothing for a poller whose
    	// _stop flag is already false.
    	if (stop) {
    		if (_procEventThread != null)
    			_procEventThread.stop();
    		if (_javaEventThread != null)
    			_javaEventThread.stop();
    	} else {
    		if (_procEventThread != null)
    			_procEventThread.start();
    		if (_javaEventThread != null)
    			_javaEventThread.start();
    	}
    }
    
	public void go() throws DebugException {
		// Plants breakpoints before every resume, so breaks added while stopped are in place when
		// execution continues; the procedure side gets command 101, the Java side its own go.
		plantBreakpoints();
		synchronized (SynchObject()) {
			if (!_inJava) {
				Request(101);
				ReceiveVoid();
			} else
				_japi.go();
		}
	}
	
	public void stepOver() throws DebugException {
		synchronized (SynchObject()) {
			// The step commands go to the procedure side only; getBaseDebug picks the Java
			// debugger's own step methods when Java is current.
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
	 * Runs on the root and attaches connections as the connection layer reports them.
	 */
	class ConnectionCaptureThread implements Runnable {
		/**
		 * _stop starts true so the first start() launches one thread; _startup marks the first
		 * pass of the loop.
		 */
		private boolean _stop = true, _startup = true;
	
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
			int connectionId;
			boolean added;
			
			while (!_stop) {
				added = false;
				try {
					// waitForConnection is read until it returns 0. A negative id is made positive
					// first, e.g. -12 is treated as 12. Internal connections are released instead
					// of attached.
					connectionId = _commLayer.waitForConnection();
					while (!_stop && connectionId != 0) {
						if (connectionId < 0)
							connectionId = -connectionId;
						if (!_commLayer.isInternalConnection(connectionId)) {
							_commLayer.attachToConnection(connectionId);
							addConnectionAPI(new API(connectionId, _commLayer, _serverAndDatabase));
							added = true;
							Util.debugln("ConnectionUpdateThread.run() - attached to connection id: " + connectionId);
						} else {
							_commLayer.releaseConnection(connectionId);
							Util.debugln("ConnectionUpdateThread.run() - release connection id: " + connectionId);
						}
						connectionId = _commLayer.waitForConnection();							
					}
					
					// Only on the first pass, and only if a connection was attached, listeners get
					// event 193 on the Swing thread; connections attached later are added without
					// that notice.
					if (!_stop && _startup) {
						if (added) {
							SwingUtilities.invokeLater(new Runnable () {
								public final void run() {
									notifyDebuggerListeners(193);
								}								
							});
						}
					}
					
					_startup = false;
					
					// Sleeps a second between passes unless stopped.
					if (!_stop)
						Util.Sleep(1000);				
				} catch (DebugException de) {
					// Errors are logged and the loop keeps polling.
					Util.debugln("ConnectionUpdateThread.run() caused a DebugException" + de.toString());
				}
			}
		}
	}
	
	// thread responsible for feedback events from the DB

	class ProcEventThread implements Runnable {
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
			int eventId;
			
			// Every 500 ms asks the server for this connection's event with command 102, under the
			// synch lock, and checks the stop flag again after sleeping.
			while (!_stop) {
				Util.Sleep(500);
				if (_stop)
					return;
				try {
					synchronized (SynchObject()) {
						Request(102);
						eventId = ReceiveInt();
						if (eventId == 199 || eventId == 194) {
							// cancel and terminate events are processed even when no new event is expected
							final int event = eventId;
							SwingUtilities.invokeLater(new Runnable () {
								public final void run() {
									processEvent(event);
								}
							});
						} else if (_newEventNeeded) {
							// State the Swing thread will read is gathered here first: 192 records
							// the break reason and collects the call stack, 195 and 198 collect
							// the stack, 193 resumes at once, and 196 and 197 attach or detach the
							// Java debugger, which also switches the synch object.
							switch (eventId) {
							case 192:
								_breakReason = Util.rs("StatusBreak");
								CollectFrames();
								break;
							case 193:
								baseDebugGo();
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
							
							// 191 is never dispatched. Any other event sets _newEventNeeded false,
							// so later polls dispatch only 199 and 194 until EventRemove sets it
							// back.
							if (eventId != 191) {
								_newEventNeeded = false;
								final int event = eventId;
								Util.debugln("ProcEventThread calling API.processEvent() on AWT thread: " + event);
								SwingUtilities.invokeLater(new Runnable () {
										public final void run() {
											processEvent(event);
										}								
								});
							}
						}
					}
				} catch (DebugException e) {
					Util.debugln("ProcEventThread.run() caused a DebugException" + e.toString());
				}
			}	
		}
	}
	
	/**
	 * Polls the Java debugger for events and hands them to the AWT thread.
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
			int eventId;
			
			while (!_stop) {
				Util.Sleep(500);
				if (_stop)
					return;
				try {
					synchronized (SynchObject()) {
						// The thread ends once the Java debugger is detached; a nonzero poll
						// result is an event id passed to processEvent on the Swing thread.
						if (_japi == null)
							return;
						eventId = _japi.pollForCompletion();
						if (eventId != 0) {
							final int event = eventId;
							Util.debugln("JavaEventThread calling API.processEvent() on AWT thread: " + event);
							SwingUtilities.invokeLater(new Runnable () {
								public final void run() {
									processEvent(event);
								}								
							});
						}
					}
				} catch (DebugException de) {
					Util.debugln("JavaEventThread.run() caused a DebugException" + de.toString());
				}
			}
		}
	}
	
	/**
	 * @see Debugger#breakOnException
	 */
	public void breakOnException(boolean add, String exceptionClassName) throws DebugException {
		// Adding a name twice or removing one not present throws, so the list holds each name
		// once.
		if (add) {
			if (_catching.contains(exceptionClassName))
				throw new DebugException(Util.Subst1(Util.rs("ErrorAlreadyCatching"), exceptionClassName));
			_catching.addElement(exceptionClassName);
		} else {
			if (!_catching.contains(exceptionClassName))
				throw new DebugException(Util.Subst1(Util.rs("ErrorNotCatching"), exceptionClassName));
			_catching.removeElement(exceptionClassName);
		}
	}
	
	/**
	 * @see Debugger#getBreakOnExceptions
	 */
	public String[] getBreakOnExceptions() throws DebugException {
		return Util.enumerationToStringArray(_catching.elements());
	}
	
	private void breakSet(DebugPosition where, String condition, int count) throws DebugException {
		synchronized (SynchObject()) {
			// Sets a procedure break at the position's procedure id and line with command 113; a
			// zero reply raises the break-not-set error.
			Request(113, where.GetProcId(), where.GetLine());
			if (ReceiveInt() == 0)
				throw new DebugException(Util.rs("ErrorBreakNotSet"));
		}
	}
	
	/**
	 * Clears the breakpoint at 'where' in the engine and removes it from the list of breaks.
	 */
	public void clearBreakpoint(DebugPosition where) throws DebugException {
		clearEngineBreakpoint(where);
		
		// Searches from the end and removes only the last element equal to the position.
		for (int i = _breaks.size() - 1; i >= 0; i--) {
			if (((DebugPosition) _breaks.elementAt(i)).equals(where)) {
				_breaks.remove(i);
				break;
			}
		}
	}
	
	int actualLineAt(DebugPosition where) throws DebugException {
		int[] lines = where.GetAPI().getProcedureLineNumbers(where.GetProcId());
		if (lines == null)
			return where.GetLine();
		
		for (int i = 0; i != lines.length; ++i) {
			if (where.GetLine() == 0)
				return lines[i];
			if (where.GetLine() == lines[i])
				return where.GetLine();
		}
	
		return 0;
	}
	
	/**
	 * Clears 'where' from the list of breakpoints that are inserted into the database.
	 */
	public void clearEngineBreakpoint(DebugPosition where) throws DebugException {
		synchronized (SynchObject()) {
			Request(114, where.GetProcId(), where.GetLine());
			ReceiveVoid();
		}
	}
	
	private void clearAllEngineProcBreakpoints() throws DebugException {
		// Clears each listed break from the engine, then a per-connection instance also sends
		// command 140 with the logging flag; the root sends neither a break clear nor command 140
		// for itself beyond its own list.
		for (int i = 0; i < _breaks.size(); i++)
			clearEngineBreakpoint((DebugPosition) _breaks.elementAt(i));
		
		synchronized(SynchObject()) {
			if (getRootAPI() != this) {
				Request(140, _loggingRequests? 1: 0);
				ReceiveVoid();
			}
		}
	}
	
	/**
	 * Clear all breaks of this connection.
	 */
	public void clearAllBreakpoints() throws DebugException {
		// The list is emptied last because the engine step walks it to know which positions to
		// clear.
		clearAllEngineProcBreakpoints();
		
		if (_japi != null)
			_japi.clearAllBreakpoints();
		
		Enumeration e = _breaks.elements();
		while (e.hasMoreElements())
			((Break) e.nextElement()).destroy();
		
		_breaks.removeAllElements();
	}
	
	/*
	 * Tests whether the engine has a 'Position' at 'where'.
	 */
	public boolean hasBreakpointAt(DebugPosition where) throws DebugException {
		Enumeration e = _breaks.elements();
		while (e.hasMoreElements())
			if (((Break) e.nextElement()).equals(where))
				return true;

		return false;
	}

	private void updateConditional(IConditional cond, IConditional old) {
		if (old == null)
			return;
	
		// A count of -1 in the old break is not copied; any other value replaces the new break's
		// count.
		int count = old.GetCount();
		
		if (count != -1)
			cond.SetCount(count);
	}
	
	/**
	 * Returns the 'Break' at 'where', null if the engine has none.
	 */
	public Break GetBreakAt(DebugPosition where) {
		Break breakk = null;
		
		// Returns the first match in insertion order.
		for (int i = 0; i < _breaks.size(); i++) {
			breakk = (Break) _breaks.elementAt(i);
			if (where.equals(breakk))
				return breakk;
		}
	
		return null;
	}

	/**
	 * Set the 'watch' in the engine.
	 */
	public void UpdateWatch(Watch watch) {
	}
	
	/**
	 * Update the break in the engine.
	 */
	public void updateBreak(Break breakk) throws DebugException {
		updateConditional(breakk, GetBreakAt(breakk));
	}
	
	/**
	 * Adds a breakpoint at "where" and interrupts to plant it.
	 */
	public void setBreakpoint(DebugPosition where, String condition, int count, boolean enabled) throws DebugException {
		// The break is only recorded here; it reaches the engine when plantBreakpoints runs, which
		// the interrupt requested below or the next go() triggers.
		Break breakdb = new Break(where);
		
		breakdb.SetCondition(condition);
		breakdb.SetCount(count);
		breakdb.SetEnabled(enabled);
		_breaks.addElement(breakdb);
		
		interruptToPlantBreaks();
	}
	
	/**
	 * Return all the breaks set in the engine.
	 */
	public DebugPosition[] getBreakpoints() throws DebugException {
		// After destroy the list is null and an empty array is returned.
		if (_breaks != null)
			return (DebugPosition[]) _breaks.toArray(new DebugPosition[_breaks.size()]);
		else
			return new DebugPosition[0];
	}
	
	/**
	 * Set a watch of given type.
	 */
	public void setWatch(String name, Object address, String type, int accessMode) throws DebugException {
		if (_inJava && _japi != null)
			_japi.setWatch(name, address, type, accessMode);
	}
	
	/**
	 * Set temporary breakpoint at 'where'.
	 */
	public void setTemporaryBreakpoint(DebugPosition where) throws DebugException {
        synchronized (SynchObject()) {
            // Procedure side: actualLineAt snaps the line and changes 'where' itself, 0 means no
            // matching line, and command 115 is sent only when the procedure id is not a Java one.
            if (_inJava && _japi != null) {
             _japi.setTemporaryBreakpoint(where);
            } else {
		        where.SetLine(actualLineAt(where));
		        if (where.GetLine() == 0)
		            throw new DebugException(Util.rs("ErrorBreakNotSet"));
		            
				if (!_commLayer.isJavaProcId(where.GetProcId())) {
					Request(115, where.GetProcId(), where.GetLine());
					if (ReceiveInt() == 0)
						throw new DebugException(Util.rs("ErrorBreakNotSet"));
				}
            }
        }
	}
    
	public boolean wasInterruptedToPlantBreakpoints() throws DebugException {
		boolean was = false;
		
		// Read and clear per event kind: 4 uses the Java flag, 198 the procedure flag, and other
		// events give false; clearing means a later ordinary interrupt reaches listeners.
		switch(_eventBeingProcessed) {
		case 4:
			was = _javaInterruptToPlantBreaks;
			_javaInterruptToPlantBreaks = false;
			break;
		case 198:
			was = _interruptToPlantBreaks;
			_interruptToPlantBreaks = false;
			break;
		}
		
		return was;
	}
	
	public void interruptToPlantBreaks() throws DebugException {
		synchronized(SynchObject()) {
			
			boolean inJavaNow = inJava();
			
			// sending an interrupt where "plantBreaks" is true may cause two interrupt calls to be performed
			// one will be received on the java side and one will be received on the sql engine side, both with
			// the "plantBreaks" flag set. When the resulting interrupt events are then processed
			// the breakpoints are planted, so a connection that swaps between the engine and java
			// gets both sets.

			// not in java but we send an interrupt anyway
			if (!inJavaNow && _japi != null) {
				_japi.interrupt(true);
				_javaInterruptToPlantBreaks = true;
			}
							
			// 3 states: sql code, in java, java only code.
			if (inJavaNow || !atBreakpoint()) {
				// interrupt(true) resets _interruptToPlantBreaks first, so the flag is set only
				// after the call.
				interrupt(true);
				_interruptToPlantBreaks = true;
			}
		}
	}
	
	/**
	 * Downloads a list of breakpoints to the engine.
	 */
	private void plantBreakpoints() throws DebugException {
		// Every listed break is cleared from the engine before the enabled ones are set again, so
		// planting repeatedly resets the engine rather than adding to it.
		clearAllEngineProcBreakpoints();
		
		if (inJava()) {
			String[] exceptions = getBreakOnExceptions();
			for (int i = 0; i < exceptions.length; i++)
				_japi.setBreakOnException(exceptions[i]);
		}
		for (int i = 0; i < _breaks.size(); i++) {
			Break breakk = (Break) _breaks.elementAt(i);
			if (breakk.GetEnabled()) {
				// Breaks marked Java, or with a negative procedure id, are set through the Java
				// debugger only while Java is current; otherwise they wait for a later plant.
				if (breakk.isInJava() || breakk.GetProcId() < 0) {
					if (inJava()) {
						DebugPosition dp = _japi.findClosestLine(getProcedureName(breakk.GetProcId()), breakk.GetLine());
						if (dp != null) {
							_japi.setBreakpoint(dp, breakk.GetCondition(), breakk.GetCount(), breakk.GetEnabled());
							
							// the Java breakpoint may sit on the closest line rather than the one
							// originally chosen; the break takes over that position.
							breakk.setPosition(dp.GetProcId(), dp.GetLine());
							breakk.setAPI(_japi);
							breakk.setInJava(true);
						}
					}
				} else {
					// Disabled breaks are skipped here but stay in the list, and the clear above
					// has already removed them from the engine.
					breakSet(breakk, breakk.GetCondition(), breakk.GetCount());
				}
			}
		}
	}
	
	public void interruptJava(boolean plantBreaks) throws DebugException {
		synchronized(SynchObject()) {
			// A planting interrupt resets the flag that interruptToPlantBreaks sets afterwards.
			if (plantBreaks)
				_javaInterruptToPlantBreaks = false;
			
			// Without a Java debugger the request is stored in _javaInterruptPending instead of
			// sent.
			if (_japi != null)
				_japi.interrupt(plantBreaks);
			else
				_javaInterruptPending = plantBreaks;
		}
	}
		
	private boolean isJavaInterruptPending() {
		boolean pending = _javaInterruptPending;
		_javaInterruptPending = false;
		return pending;
	}
	
	public void interrupt(boolean plantBreaks) throws DebugException {
		synchronized(SynchObject()) {
			if (plantBreaks)
				_interruptToPlantBreaks = false;
				
			// Command 123 carries plantBreaks as 1 or 0; the root, with id 0, sends nothing.
			if (_id != 0) {
				Request(123, plantBreaks ? 1 : 0);
				ReceiveVoid();
			}
		}
	}

	// - Interface methods used by the call stack window ---------------------------------------------------
	
	/**
	 * Get the ID of the current frame.
	 */
	private int currFrame() {
	    // _stackPos indexes _frames, whose top frame is at 0.
	    return _frames.getInt(_stackPos);
	}

	/**
	 * Sets the frame state to frame f.
	 */
	private boolean setFrame(int f) throws DebugException {
		synchronized (SynchObject()) {
		    // Ignore frames beyond the collected stack
		    if (f >= _frames.size())
		        return false;
		     
			if (f < 0)
				return false;
		
			// Selecting a frame refetches its procedure, line and flags from the server and
			// reloads the procedure name and source, so _where, _procName and _procBody then
			// describe that frame.
			_stackPos = f;
			int currFrame = currFrame();
			_where.setPosition(FrameProc(currFrame), FrameLine(currFrame));
			_frameFlags = FrameFlags(currFrame);
		
			_procName = getProcedureName(_where.GetProcId());
			_procBody = getSource(_where.GetProcId());
		
			return true;
		}
	}
	
	// - BdRequest's that read stack frame data ------------------------------------------
	/*
	 * Collect information about the call stack giving id's of frames.
	 * This information is used when querying frames in terms of their ID.
	 */
	void CollectFrames() throws DebugException {
		int frame;
	
		// Command 103 gives the top frame and each caller is then fetched until 0, e.g. 41 then 17
		// then 0 gives [41, 17]; the position is reset to 0 and the top frame selected afterwards.
		_stackPos = 0;
		
		try {
			synchronized (SynchObject()) {
				Request(103);
				frame = ReceiveInt();
		
				_frames.removeAllElements();
				// The walk ends only when the server reports caller 0.
				while (frame != 0) {
					_frames.add(frame);
					frame = FrameCaller(frame);
				}
			}
		
			// select the top frame
			setFrame(0);
		} catch (DebugException de) {
			throw new DebugException(de);
		}
	}
	
	/*
	 * Get the frame of the caller of a given frame.
	 */
	int FrameCaller(int frame) throws DebugException {
		synchronized (SynchObject()) {
			Request(104, frame);
			return ReceiveInt();
		}
	}
	
	/*
	 * Return the flags of a given frame.
	 */
	int FrameFlags(int frame) throws DebugException {
		synchronized (SynchObject()) {
			Request(132, frame);
			return ReceiveInt();
		}
	}
	
	/*
	 * Return the id of the procedure which is being executed in a given frame.
	 */
	long FrameProc(int frame) throws DebugException {
		synchronized (SynchObject()) {
			Request(105, frame);
			return ReceiveLong();
		}
	}
	
	public String getCurrentProcedureName() throws DebugException { 
		synchronized (SynchObject()) {
			// The procedure side answers only at a breakpoint, from the name setFrame cached; the
			// Java side asks the Java debugger; otherwise the result is null.
			if (!_inJava || _japi == null) {
				if (atBreakpoint())
					return _procName;
			} else {
				if (atJavaBreakpoint()) {
					return ((SybaseVMAPI) _japi).getCurrentProcedureName();
				}
			}
			return null;
        }
	 }
	 
	public String getLastErrorForConnection() throws DebugException {
		synchronized (SynchObject()) {
			Request(138);
			return ReceiveString();
		}
	}
	 
	public boolean setStackPosition(int index) throws DebugException {
		synchronized(SynchObject()) {
			// Same split as above: procedure frames need a breakpoint and go through setFrame,
			// Java frames go to the Java debugger, and anything else gives false.
			if (!_inJava || _japi == null) {
				if (atBreakpoint())
					return setFrame(index);
			} else {
				if (atJavaBreakpoint())
					return ((SybaseVMAPI) _japi).setStackPosition(index);
			}
	
			return false;
		}
	}
	
	public int getCurrentStackPosition() throws DebugException {
		// Procedure side reports the selected index or the collected stack size; both give 0 when
		// not stopped.
		if (!_inJava || _japi == null) {
			if (atBreakpoint())
				return _stackPos;
		} else {
			if (atJavaBreakpoint())
				return ((SybaseVMAPI) _japi).getCurrentStackPosition();
		}
		
		return 0;
	}
	
	public int getCurrentStackSize() throws DebugException {
		if (!_inJava || _japi == null) {
			if (atBreakpoint())
				return _frames.size();
		} else {
			if (atJavaBreakpoint())
				return ((SybaseVMAPI) _japi).getCurrentStackSize();
		}
		
		return 0;
	}
	
	/*
	 * Return the number of local variables in the current frame.
	 */
	public int getLocalsCount() throws DebugException {
		// Procedure locals are read for the selected frame only and only at a breakpoint; while
		// Java is current this gives 0, and Java locals come from getJavaDebugLocals.
		if (_inJava)
			return 0;
		
		synchronized(SynchObject()) {
			if (atBreakpoint()) {
				int frame = currFrame();
				
				Request(107, frame);
				return ReceiveInt();
			}
		}
		
		return 0;
	}
	
	/*
	 * Return the name of a local variable of the current frame.
	 */
	public String getLocalVariableName(int index) throws DebugException {
		if (_inJava)
			return EMPTY_STRING;
		
		synchronized(SynchObject()) {
			if (atBreakpoint()) {
				int frame = currFrame();
		
				Request(108, frame, index);
				return ReceiveString();
			}
		}
		
		return EMPTY_STRING;
	}
	
	public String getGlobalVariableName(int index) throws DebugException {
		if (_inJava)
			return EMPTY_STRING;
		
		synchronized(SynchObject()) {
			Request(139, index);
			return ReceiveString();
		}
	}
	
	public String[] getGlobalVariableNames() throws DebugException {
		ArrayList names = new ArrayList();	
		String name;
		
		// global variables are only available from sql code
		if (_inJava)
			return EMPTY_STRING_ARRAY;
		
		// Names are read by index from 0 until an empty name ends the list, e.g. replies 'a', 'b',
		// '' give [a, b].
		for (int index = 0; ; index++) {
			name = getGlobalVariableName(index);
			if (name.length() == 0)
				break;
			names.add(name);
		}
		return (String[]) names.toArray(new String[names.size()]);
	}
	
	public String getGlobalVariableValue(String name) throws DebugException {
		// global variables are only available from sql code
		if (_inJava)
			return EMPTY_STRING;

		// Values are evaluated as expressions, so they follow evaluateExpression and give an empty
		// string when not stopped.
		return evaluateExpression(name);
	}

	/*
	 * @see Debugger#getStaticVariableValue
	 */
	public String getStaticVariableValue(String name) throws DebugException {
		if (!_inJava || _japi == null)
			return EMPTY_STRING;

		synchronized(SynchObject()) {
			return ((SybaseVMAPI) _japi).evaluateExpression(name);
		}
	}

	int FrameLine(int frame) throws DebugException {
		synchronized (SynchObject()) {
			Request(106, frame);
			return ReceiveInt();
		}
	}
	
	public int getLocalVariableJNIHandle(int index) throws DebugException {
		synchronized (SynchObject()) {
			// Command 129 for the selected frame and index; 0 when not stopped.
			if (atBreakpoint()) {
				Request(129, currFrame(), index);
				return ReceiveInt();
			}
		}
		
		return 0;
	}
	
	/**
	 * Return the type of the 'index' variable.
	 */
	public String getLocalVariableType(int index) throws DebugException {
		if (_inJava)
			return EMPTY_STRING;
		
		synchronized(SynchObject()) {
			if (atBreakpoint()) {
				Request(128, currFrame(), index);
				return ReceiveString();
			}
		}
	
		return EMPTY_STRING;
	}
	
	/**
	 * Return the value of the current local variable.
	 */
	public String getLocalVariableValue(int index) throws DebugException {
		if (_inJava)
			return EMPTY_STRING;
	
		synchronized(SynchObject()) {
			if (atBreakpoint()) {
				Request(109, currFrame(), index);
				return ReceiveString();
			}
		}
		return EMPTY_STRING;
	}
	
	/**
	 * Set the value of the 'index' local variable; returns whether the server accepted it.
	 */
	public boolean setLocalVariableValue(int index, String value) throws DebugException {
		// Returns true without sending anything when Java is current or not stopped; only a server
		// reply of 0 gives false.
		if (_inJava)
			return true;
		
		synchronized(SynchObject()) {
			if (atBreakpoint()) {
				Request(124, currFrame(), index, value);
				return ReceiveInt() != 0;
			}
		}
		
		return true;
	}
	
	// - BdRequest's for trigger rows ----------------------------------------------------
	
	public int getTriggerRowVariableCount() throws DebugException {
		// Trigger-row queries follow the local-variable pattern: scoped to the selected frame,
		// answered only at a breakpoint, empty or 0 while Java is current, and the setter reports
		// true when it sends nothing.
		if (_inJava)
			return 0;
		
		synchronized (SynchObject()) {
			if (atBreakpoint()) {
				Request(119, currFrame());
				return ReceiveInt();
			}
		}
	
		return 0;
	}
	
	public String getTriggerRowVariableName(int varId) throws DebugException {
		if (_inJava)
			return EMPTY_STRING;
		
		synchronized(SynchObject()) {
			if (atBreakpoint()) {
				Request(120, currFrame(), varId);
				return ReceiveString();
			}
		}
		
		return EMPTY_STRING;
	}
	
	public String getTriggerRowVariableColumnName(int varId, int colId) throws DebugException {
		if (_inJava)
			return EMPTY_STRING;
		
		synchronized (SynchObject()) {
			if (atBreakpoint()) {
				Request(121, currFrame(), varId, colId);
				return ReceiveString();
			}
		}
	
		return EMPTY_STRING;
	}
	
	public String getTriggerRowVariableColumnValue(int varId, int colId) throws DebugException {
		if (_inJava)
			return EMPTY_STRING;
		
		synchronized (SynchObject()) {
			if (atBreakpoint()) {
				Request(122, currFrame(), varId, colId);
				return ReceiveString();
			}
		}
		
		return EMPTY_STRING;
	}
	
	public boolean setTriggerRowVariableColumnValue(int varId, int colId, String value) throws DebugException {
		if (_inJava)
			return true;
		
		synchronized (SynchObject()) {
			if (atBreakpoint()) {
				Request(125, currFrame(), varId, colId, value);
				return ReceiveInt() != 0;
			}
		}
	
		return true;
	}
	
	// - Java locals, fields and expressions ----------------------------------------------
	
	public DebugLocal[] getJavaDebugLocals() throws DebugException {
		if (_inJava && _japi != null) {
			synchronized (SynchObject()) {
				// atBreakpoint also counts Java events (1 to 4, 6, 8 and 196), so this works at
				// Java stops; a frame without a current method gives no locals.
				if (atBreakpoint()) {
					if (((SybaseVMAPI) _japi).GetCurrMethod() == null)
						return EMPTY_DEBUG_LOCAL_ARRAY;
					return ((SybaseVMAPI) _japi).GetCurrMethod().GetLocals();
				}
			}
		}
		
		return EMPTY_DEBUG_LOCAL_ARRAY;
	}
	
	public boolean isJavaDebugLocalInScope(DebugLocal local) throws DebugException {
		if (_inJava && _japi != null) {
			synchronized (SynchObject()) {
				return ((SybaseVMAPI) _japi).InScope(local);
			}
		}
		
		return false;
	}
	
	public String getJavaDebugLocalType(DebugLocal local) throws DebugException {
		if (_inJava && _japi != null) {
			synchronized (SynchObject()) {
				SybaseVMAPI vmApi = (SybaseVMAPI) _japi;
				// The local is resolved against the Java debugger's current frame for both its
				// class and its address before the type is read.
				return vmApi.FieldType(local.GetClass(vmApi.GetCurrFrame()), local.GetAddress(vmApi.GetCurrFrame()));
			}
		}
		
		return EMPTY_STRING;
	}
	
	public String getJavaDebugLocalValue(DebugLocal local) throws DebugException {
		if (_inJava && _japi != null) {
			synchronized (SynchObject()) {
				SybaseVMAPI vmApi = (SybaseVMAPI) _japi;
				return vmApi.FieldValue(local.GetClass(vmApi.GetCurrFrame()), local.GetAddress(vmApi.GetCurrFrame()));
			}
		}
		
		return EMPTY_STRING;
	}
	
	/**
	 * Evaluates 'expression' in Java, null if it cannot be evaluated.
	 */
	public DebugValue getJavaDebugValue(String expression) throws DebugException {
		if (_inJava && _japi != null) {
			synchronized (SynchObject()) {
				// Evaluation errors give null rather than propagating.
				DebugExpression debugExpression = new DebugExpression(_japi, expression);
				try {
					return debugExpression.eval();
				} catch (DebugException e) {
					return null;
				}
			}
		}
		
		return null;
	}
	
	public String getJavaFieldValue(DebugClass debugClass, DebugAddress address) throws DebugException {
		if (_inJava && _japi != null) {
			synchronized (SynchObject()) {
				return ((SybaseVMAPI) _japi).FieldValue(debugClass, address);
			}
		}
		
		return null;
	}
	
	public DebugExpression getJavaDebugExpression(String expression) throws DebugException {
		if (_inJava && _japi != null) {
			synchronized (SynchObject()) {
				return new DebugExpression(_japi, expression);
			}
		}
		
		return null;
	}
	
	public String getJavaFieldType(DebugClass debugClass, DebugAddress address) throws DebugException {
		if (_inJava && _japi != null) {
			synchronized (SynchObject()) {
				return ((SybaseVMAPI) _japi).FieldType(debugClass, address);
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the static variables of the current Java class as "Class.field".
	 */
	public String[] getStaticVariableNames() throws DebugException {
		int i = 0;
		if (_inJava && _japi != null && atBreakpoint()) {
			synchronized (SynchObject()) {
				DebugClass debugClass = ((SybaseVMAPI) _japi).GetCurrClass();
				long currProcId = ((SybaseVMAPI) _japi).getCurrProcId();
				Vector fields = ((SybaseVMAPI) _japi).getStaticVariableNames(currProcId);
				// Each name is the class's display text, a dot and the field's display text, e.g.
				// 'Acct.rate'.
				String[] names = new String[fields.size()];
				Enumeration e = fields.elements();
				while (e.hasMoreElements()) {
					names[i] = String.valueOf(debugClass.getDisplayText()) + "."
							+ ((DebugField) e.nextElement()).getDisplayText();
					i++;
				}
				return names;
			}
		}
		
		return EMPTY_STRING_ARRAY;
	}
	
	// - BdRequest's that handle the results of queries ------------------------------------------
	
	public boolean evaluateQuery(String query) throws DebugException {
		synchronized (SynchObject()) {
			// Running a query, fetching rows, counting columns and reading the error need no
			// breakpoint; reading column names and values does, and gives an empty string
			// otherwise.
			Request(133, query);
			return ReceiveInt() != 0;
		}
	}
	
	/*
	 * Fetch the next row in the result.
	 * Returns true if a row was fetched; false if no more rows.
	 */
	public boolean fetchRowForLastQuery() throws DebugException {
		synchronized (SynchObject()) {
			Request(134);
			return ReceiveInt() != 0;
		}
	}
	
	public int getColumnCountForLastQuery() throws DebugException {
		synchronized (SynchObject()) {
			Request(137);
			return ReceiveInt();
		}
	}
	
	public String getErrorForLastQuery() throws DebugException {
		synchronized (SynchObject()) {
			Request(143);
			return ReceiveString();
		}
	}
	
	public String getColumnNameForLastQuery(int colId) throws DebugException {
		synchronized (SynchObject()) {
			if (atBreakpoint()) {
				Request(135, colId);
				return ReceiveString();
			}
		}
		
		return EMPTY_STRING;
	}
	
	public String getColumnValueForLastQuery(int colId) throws DebugException {
		synchronized (SynchObject()) {
			if (atBreakpoint()) {
				Request(136, colId);
				return ReceiveString();
			}
		}
		
		return EMPTY_STRING;
	}
	
	public String getColumnLongValueForLastQuery(int colId) throws DebugException {
		synchronized (SynchObject()) {
			if (atBreakpoint()) {
				Request(142, colId);
				return ReceiveString();
			}
		}
		
		return EMPTY_STRING;
	}
	
	// - Notify the listeners that we changed state (on the current connection).
	final void notifyDebuggerListeners(int eventId) {
		if (Thread.currentThread().getName().indexOf("AWT") < 0)
			Util.debugln("!!! ERROR: API.notifyDebugListeners() called from a thread other than the AWT thread.");
		
		synchronized(getDebuggerListeners()) {
			// Walks the shared list under its lock and skips a listener that throws, so the others
			// are still called; every call passes this instance's connection id.
			for (int i = 0; i < getDebuggerListeners().size(); i++) {
				DebuggerListener debuggerListener = (DebuggerListener) getDebuggerListeners().get(i);
				try {
					debuggerListener.debuggerEventOccurred(eventId, getConnectionId());
				} catch (DebugException e) {}
			}
		}
	}
	
	// - Interface specific helper methods ------------------------------------------------
	
	/**
	 * Returns the value in string form of the expression 'expr'; returns an empty string if not at an SQL
	 * breakpoint and null if in Java but not at a Java breakpoint.
	 * For more specific information, use java specific functions provided in the IJavaDebug class.
	 */
	public String evaluateExpression(String expr) throws DebugException {
		synchronized (SynchObject()) {
			if (!_inJava || _japi == null) {
				if (atBreakpoint()) {
					Request(130, expr);
					return ReceiveString();
				}
				return EMPTY_STRING;
			} else {
				if (atJavaBreakpoint()) {
					return ((SybaseVMAPI) _japi).evaluateExpression(expr);
				}		
			}
			
			return null;
		}
	}
	
	/**
	 * Evaluates and returns "expr" in the source language.
	 */
	public String evaluateSourceExpression(String expr) throws DebugException {
		synchronized (SynchObject()) {
			if (atBreakpoint()) {
				Request(131, expr);
				return ReceiveString();
			}
		}
		
		return EMPTY_STRING;
	}
	
	/**
	 * Returns null unless the current frame was called from a foreign frame.
	 */
	public String calledByForeignFrameString() throws DebugException {
		synchronized (SynchObject()) {
			// Bit 1 of the frame flags read by setFrame selects between null and an empty string.
			if ((_frameFlags & 1) == 0)
				return null;
			else
				return EMPTY_STRING;
		}
	}
	
	/**
	 * Whether the connection is at a breakpoint.
	 */
	public boolean atBreakpoint() throws DebugException {
		synchronized (SynchObject()) {
			// A stop is any id in this list, procedure or Java; 191, which EventRemove sets, and
			// every unlisted id count as not stopped. Most inspection queries are gated by this
			// check.
			switch (_eventBeingProcessed) {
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
	
	/*
	 * Whether the connection is at a Java breakpoint.
	 */
	public boolean atJavaBreakpoint() throws DebugException {
		return _inJava;
	}
	
	/**
	 * Returns the name of the Java class we are currently at (as reported by the Java API).
	 */
	public String getCurrentJavaClassName() throws DebugException {
		if (_inJava && _japi != null) {
			synchronized (SynchObject()) {
				return ((SybaseVMAPI) _japi).getCurrentProcedureName();
			}
		}

		return null;
	}
	
	/**
	 * Whether the connection can execute (as far as the DB is concerned).
	 */
	public boolean isRunning() throws DebugException {
		synchronized (SynchObject()) {
			// Not the exact inverse of atBreakpoint: 5, 193 and 194 also count as not running even
			// though they are not breakpoints.
			switch (_eventBeingProcessed) {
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
	
	/**
	 * Marks the current event as processed.
	 */
	public void EventRemove() throws DebugException {
		synchronized(SynchObject()) {
			// Resets to 191 and re-arms the poller; until this runs, ProcEventThread dispatches
			// only 199 and 194.
			setEventIdBeingProcessed(191);
			_newEventNeeded = true;
		}
	}
	
	/**
	 * Return the reason we are at a breakpoint.
	 */
	public String getBreakReason() throws DebugException {
		return _breakReason;
	}
	
	private boolean checkCondition(IConditional b) throws DebugException {
		if (b == null)
			return true;
		
		// A missing break or an empty condition always allows the stop. Otherwise the condition is
		// wrapped as 'if C then 1 else 0 endif' and evaluated with command 130, e.g. 'x > 5' with
		// x at 7 gives '1' and the break is taken; any other reply, null included, throws
		// DebugBreakpointConditionException carrying the condition and the reply.
		String condition = b.GetCondition();
		// deal with breakpoint condition
		if (condition == null || condition.length() == 0)
			return true;
		
		// Run the condition and see if it's 1 or 0.
		Request(130, "if " + condition + " then 1 else 0 endif");
		String value = ReceiveString();
		if (value != null && value.equals("1"))
			return true;
		else if (value != null && value.equals("0"))
			return false;
		else
			throw new DebugBreakpointConditionException(condition, value);
	}
	
	/**
	 * Returns whether the condition of the breakpoint at "where" holds.
	 */
	public boolean checkBreakpointCondition(DebugPosition where) throws DebugException {
		return checkCondition(GetBreakAt(where));
	}
	
	/**
	 * Evaluates to true is watch condition is valid.
	 */
	public boolean CheckWatchCondition(Watch watch) throws DebugException {
		return true;
	}
			
	/**
	 * Called when we enter Java code on a JDBC connection.
	 */
	void JavaStart() throws DebugException {
	    if (_japi != null)
	        return;

	    try {
	        // Returns early when a Java debugger is already attached. Otherwise the debugger class
	        // is loaded by name, linked back to this instance and attached, and it then becomes
	        // the synch object; the poller calls this while holding the previous lock.
	        _japi = (IJavaDebug) Class.forName("com.sybase.asa.debugger.SybaseVMAPI").newInstance();
	    } catch (Exception e) {
	        throw new DebugException(e);
	    }
	        
	    _japi.setAPI(this);
		_japi.attachToVM(0);
		_synchObject = _japi;
	}
	
	/**
	 * Called when we exit Java code.
	 */
	void JavaStop() throws DebugException {
		if (_japi != null) {
			// Detaches and makes this instance the lock again; a call with no Java debugger
			// attached does nothing.
			_japi.detachFromVM(0);
			_japi = null;
			_synchObject = this;
		}
	}
	
	public void setDebugPosition(DebugPosition dp) throws DebugException {
		synchronized(SynchObject()) {
			_where = dp;
		}
	}
		
	/**
	 * Returns the current top position of the stack.
	 */
	public DebugPosition getDebugPosition() throws DebugException {
		synchronized(SynchObject()) {
			if (!_inJava || _japi == null)
				return _where;
			else {
				// In Java, the Java debugger's position is used, with its procedure id replaced by
				// the id the server gives for the current Java procedure name; that returned
				// object is changed in place.
				long procId = getProcedureId(_japi.getCurrentProcedureName());
				DebugPosition dp = _japi.getDebugPosition();
				dp.procId = procId;
				return dp;
			}

		}
	}

	public String getCurrentLine() throws DebugException {
		synchronized(SynchObject()) {
			if (!_inJava || _japi == null) {
				if (!atBreakpoint())
					return EMPTY_STRING;
				
				// this line number marks a position without a source line
				if (_where.GetLine() == Integer.MAX_VALUE - 1)
					return EMPTY_STRING;
				
				// The line is returned as text, e.g. 12 gives '12'.
				return EMPTY_STRING + _where.GetLine();
			} else {
				if (atJavaBreakpoint()) {
					return ((SybaseVMAPI) _japi).getCurrentLine();
				}
			}
			return null;
        }
	 }
	
	// Helper functions
	private boolean checkBreakCount(IConditional b) {
		// A count of 1 or less, including 0 or a negative value, stops and leaves 0; a larger
		// count is decremented and the hit skipped, e.g. count 2 skips the first hit with 1 left
		// and stops at the second.
		if (b.GetCount() <= 1) {
			b.SetCount(0);
			return true;
		} else {
			b.SetCount(b.GetCount() - 1);
			return false;
		}
	}	
}
