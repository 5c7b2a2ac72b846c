/*
 * Provides the debugger's Java back end on top of DebugAPI. It tracks the loaded classes by name,
 * the selected thread, frame, method, line and PC, and tables of breakpoints, watches and
 * exception classes to catch. Execution runs as a cycle. go() puts breaks, watch snapshots and
 * catch reporting into the target and resumes. pollForCompletion() then consumes events until one
 * stops execution, records the new position, and lifts the breaks with RemoveBreaks. gameOver()
 * ends a session but keeps the break and watch tables, and startDebugging restores those breaks on
 * the next run.
 */
package com.sybase.asa.debugger;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

class SybaseVMAPI extends DebugAPI implements IJavaDebug {

    private Hashtable _classes;           // Name => Class

    /**
     * Selected thread and its call stack. setCurrentThread sets them, and they are null again
     * after go or gameOver, which turns go and singleStep into no-ops.
     */
    private DebugThread _currThread;
    private DebugThread[] _threads;

    /**
     * _currFrame is the selected frame: the top one after a stop, or one chosen by
     * setStackPosition. _currStack is the whole call stack of the current thread.
     */
    private DebugFrame _currFrame;
    private DebugFrame[] _currStack;

    /**
     * SetFrame derives these four from _currFrame: the class, the method by index, the PC, and the
     * line found for that PC. They are null or 0 when no frame is selected.
     */
    private DebugMethod _currMethod;
    private DebugClass _currClass;
    private DebugLineNumber _currLine;
    private short _currPC;
    /**
     * Index into _currStack of the selected frame; reset to 0 whenever the thread changes.
     */
    private int _stackPos;

    /**
     * System separators used by tweakSourcePath to split the class path and to match the
     * lib/classes entry.
     */
    private static String _fileSeparator = System.getProperty("file.separator");
    private static String _pathSeparator = System.getProperty("path.separator");

    /**
     * Separator-joined list of source directories, or null when tweakSourcePath keeps no entry.
     */
    private String _sourcePath;

    /**
     * Keyed by the entry's GetKey() string, which for breaks is built from addresses such as
     * 'Class:line'. Each table stays null until its first entry. The old tables hold the previous
     * run's entries after gameOver.
     */
    private Hashtable _breaks;
    private Hashtable _watches;
    private Hashtable _oldBreaks;
    private Hashtable _oldWatches;

    /**
     * Exception class name mapped to its DebugClass. An exception event stops only for these
     * names, unless _catchAll is true.
     */
    private Hashtable _catch;
    private boolean _catchAll;
    /**
     * Key of the one-shot break added by TempBreak, which RemoveBreaks deletes from _breaks at the
     * next stop.
     */
    private String _tempBreak;
    /**
     * Set when pollForCompletion sees a class-load event, reset by go and gameOver.
     */
    private boolean _classWasLoaded;

    private Vector _forcedLoads;

    /**
     * Results of the last doParseAddress call, read right after it by parseAddress and
     * GetDebugBreak; shared fields, so a parse and its use must not interleave with another parse.
     */
    private DebugClass _parsedClass;
    private DebugLineNumber _parsedLineNumber;
    

    /**
     * Init() from the base class runs before the tables exist. The source path starts as
     * java.class.path and is then narrowed to directories by tweakSourcePath.
     */
    SybaseVMAPI() {
	super();
	Init();
	_classes = new Hashtable();
	_catch = new Hashtable();
	_sourcePath = System.getProperty("java.class.path");
	_forcedLoads = new Vector();
	tweakSourcePath();
    }

    /**
     * Wraps the procedure debugger in a connection bridge and hands it to the base class as the
     * connection to the target.
     */
    public void setAPI( IProcDebug debugger) throws DebugException {
        this.SetConnection( new SybaseVMConnectionBridge(debugger));
    }
    
    /**
     * Copies the hit count of the DebugWatch whose key equals the Watch name back into the
     * caller's object. No match, or a count of -1, leaves the caller's count unchanged.
     */
    public void updateWatch( Watch theWatch ) {
        DebugWatch watch = GetWatchAt(theWatch);
	if ( watch==null)
	    return;
	
	int count = watch.GetCount();
	if (count != -1)
	    theWatch.SetCount(count);
    }
    
    /**
     * Same as updateWatch, but the DebugBreak is matched by procedure id and line through
     * GetBreakAt.
     */
    public void updateBreak( Break theBreak ) throws DebugException {
	DebugBreak break_ = GetBreakAt(theBreak);
	if ( break_==null)
	    return;

	int count = break_.GetCount();
	if (count != -1)
	    theBreak.SetCount(count);
    }
    
    public void destroy() {
	// do nothing
    }

    /**
     * Clears session state before the base class closes the connection. gameOver moves breaks and
     * watches into the old tables, so they can be listed and restored later.
     */
    public void Disconnect() {
	gameOver();
	super.Disconnect();
    }

    public String getReason() {
	return null;
    }

    /**
     * Always throws, so callers such as doParseAddress, Break and BreakCatch rely on it to end the
     * method when a check fails.
     */
    public void Error(String msg) throws DebugException {
	throw new DebugException(msg);
    }

    public DebugClass GetCurrClass() {
	return _currClass;
    }

    public DebugFrame GetCurrFrame() {
	return _currFrame;
    }

    public DebugLineNumber GetCurrLine() {
	return _currLine;
    }

    public String getCurrentProcedureName() throws DebugException {
	if (_currClass == null) {
	    return null;
	} else {
	    return _currClass.GetName();
	}
    }

    /**
     * A procId with no loaded class makes FindClassByProcId return null, and this call then throws
     * NullPointerException.
     */
    public String getProcedureName(long procId) throws DebugException {
	return FindClassByProcId(procId).GetName();
    }

    /**
     * Both of these return 0 when nothing is selected, and getDebugPosition passes that value on.
     */
    int getCurrLineNumber() {
	if (_currLine == null) {
	    return 0;
	} else {
	    return _currLine.GetLine();
	}
    }

    long getCurrProcId() {
	if (_currClass == null) {
	    return 0;
	} else {
	    return _currClass.GetProcId();
	}
    }
    
    public DebugPosition getDebugPosition() throws DebugException {
        return new DebugPosition( this,getCurrProcId(),getCurrLineNumber());
    }

    /**
     * FindClass may load the class in the target. The result is 0 when neither the name nor its
     * java.lang. form resolves.
     */
    public long getProcedureId(String className) throws DebugException {
	DebugClass dbc = FindClass(className);
	if (dbc == null) {
	    return 0;
	} else {
	    return dbc.GetProcId();
	}
    }
    
    public DebugClass findDebugClassObject( long procId) throws DebugException {
	return FindClassByProcId(procId);
    }

    /**
     * Names are read from the DebugClass objects in Hashtable order and are not sorted;
     * ListClassNames returns the sorted keys.
     */
    public Enumeration GetClassNames() throws DebugException {
	Enumeration elements = _classes.elements();
	Vector names = new Vector();
	while (elements.hasMoreElements()) {
	    DebugClass dbc = (DebugClass) elements.nextElement();
	    names.addElement( dbc.GetName() );
	}
	return names.elements();
    }

    /**
     * Linear scan over all loaded classes; returns the first class with the id, or null.
     */
    public DebugClass FindClassByProcId(long procId) {
	Enumeration elements = _classes.elements();
	while (elements.hasMoreElements()) {
	    DebugClass dbc = (DebugClass) elements.nextElement();
	    if (dbc.GetProcId() == procId)
		return dbc;
	}
	return null;
    }

    public int[] getProcedureLineNumbers(long procId) throws DebugException {
	Util.debugln("Debugger.GetProcLines " + procId);
	DebugClass dbc = FindClassByProcId(procId);
	if (dbc == null) {
	    return new int[0];
	} else {
	    return dbc.GetLineNumbers();
	}
    }

    public String[] getSource(long procId ) throws DebugException {
	DebugClass dbc =  FindClassByProcId(procId);
	if ( dbc==null) {
	    return new String[0];
	} else {
	    return dbc.GetSourceLines();
	}
    }
    
    public DebugMethod GetCurrMethod() {
	return _currMethod;
    }
    
    public int getMethodLine(DebugMethod dbm) throws DebugException {
		return dbm.GetLineNumber();
    }

    public Vector getMethodNames(long procId) throws DebugException {
	Vector names = new Vector();
	DebugClass dbc = FindClassByProcId(procId);
	if (dbc == null) {
	    return names;
	}
	DebugMethod[] methods = dbc.GetMethods();
	for (int i = 0; i < methods.length; i++)
	    names.addElement(methods[i]);
	return names;
    }

    /**
     * Lists only fields that are static and not final, so constants are left out. An unknown
     * procId gives an empty vector.
     */
    public Vector getStaticVariableNames(long procId) throws DebugException {
	Vector names = new Vector();
	DebugClass dbc = FindClassByProcId(procId);
	if (dbc == null) {
	    return names;
	}
	DebugField[] fields = dbc.GetFields();
	for (int i = 0; i < fields.length; i++) {
	    DebugField field = fields[i];
	    if (field.GetIsStatic() && (!field.GetIsFinal())) {
		names.addElement(field);
	    }
	}
	return names;
    }

    public int getCurrentStackSize() throws DebugException {
	return (_currStack == null ? 0 : _currStack.length);
    }

    /**
     * No bounds check: _currStack must be non-null and index must lie in
     * 0..getCurrentStackSize()-1.
     */
    public DebugFrame GetCurrStack(int index) {
	return _currStack[index];
    }

    public InputStream OpenSourceFile(String fileName, String procName) {
	return Util.OpenSourceFile(fileName, procName, _sourcePath);
    }

    public int getCurrentStackPosition() throws DebugException {
	return _stackPos;
    }

    /**
     * Unloads the cached source lines of every loaded class so that they are read again from the
     * new path.
     */
    public void setJavaSourcePath(String sp) {
	_sourcePath = sp;
	Enumeration elements = _classes.elements();
	while (elements.hasMoreElements()) {
	    DebugClass dbc = (DebugClass) elements.nextElement();
	    dbc.UnLoadSourceLines();
	}
    }
    
    public String getJavaSourcePath() {
	return _sourcePath;
    }

    /**
     * Clamps out-of-range positions without changing the frame. With a stack of 3, sp=5 sets
     * _stackPos to 2 and sp=-1 sets it to 0, and both return false. Only an in-range value selects
     * that frame through SetFrame, which also updates class, method, PC and line.
     */
    public boolean setStackPosition(int sp) throws DebugException {
	if (sp < 0) {
	    _stackPos = 0;
	    return false;
	} else if (sp >= getCurrentStackSize()) {
	    _stackPos = getCurrentStackSize() - 1;
	    return false;
	} else {
	    _stackPos = sp;
	    SetFrame(GetCurrStack(getCurrentStackPosition()));
	    return true;
	}
    }

    /**
     * Rewrites the path token by token and keeps only tokens that are existing directories. A .zip
     * or .jar entry containing lib<sep>classes maps to a sibling src directory: with '/' as
     * separator, /x/lib/classes.zip becomes /x/src. If no token is a directory, the result is
     * null.
     */
    private void tweakSourcePath() {
	StringTokenizer st = new StringTokenizer(_sourcePath, _pathSeparator);
	String res = null;
	while (st.hasMoreTokens()) {
	    String tok = st.nextToken();
	    if (tok.endsWith(".zip") || tok.endsWith(".jar")) {
		int ix = tok.lastIndexOf("lib" + _fileSeparator + "classes");
		if (ix != -1) {
		    String base = tok.substring(0,ix);
		    tok = base + "src";
		}
	    }
	    if (new File(tok).isDirectory()) {
		if (res == null) {
		    res = tok;
		} else {
		    res = res + _pathSeparator + tok;
		}
	    }
	}
	_sourcePath = res;
    }
    
    /**
     * Waits for and registers pending class loads, which also selects the current thread. It then
     * re-adds each break kept from the previous session by its key. The old table is dropped
     * afterwards either way; with no current thread, Break returns null and adds nothing.
     */
    public void startDebugging() throws DebugException {
	ProcessClassLoads(true);
	if (_oldBreaks != null) {
	    Enumeration belements = _oldBreaks.elements();
	    while (belements.hasMoreElements()) {
		DebugBreak dbb = (DebugBreak) belements.nextElement();
		Break(dbb.GetKey(), true);
	    }
	}
	_oldBreaks = null;
    }

    /**
     * Gives 'Class.method' for the selected frame, e.g. pkg.Cls.run; _currMethod must be set
     * whenever _currClass is.
     */
    public String ShortWhereString() throws DebugException {
	if (_currClass==null) {
	    return "";
	} else {
	    return _currClass.GetName() + "." + _currMethod.GetName();
	}
    }

    /**
     * Returns an empty string when bit 1 of the frame flags is set and null otherwise; _currFrame
     * must be non-null.
     */
    public String calledByForeignFrameString() throws DebugException {
	int flags = _currFrame.GetFlags();
	if ((flags & 1) != 0) {
	    return "";
	} else {
	    return null;
	}
    }

    /**
     * Falls back to the raw program counter, e.g. 'pc=17', when no line entry matched the PC.
     */
    public String getCurrentLine()  throws DebugException {
	if (_currLine == null) {
	    return "pc=" +  _currPC;
	} else {
	    return "" + _currLine.GetLine();
	}
    }

    /**
     * Example result: pkg.Cls.run ( Cls.java:42 ).
     */
    public String WhereString() throws DebugException {
	if (_currClass==null) {
	    return "";
	} else {
	    return ShortWhereString() + " ( " + _currClass.GetFileName() + ":" + getCurrentLine() + " )";
	}
    }
    
    /**
     * The three step commands differ only in the mode byte passed to SetTraceMode: 0 for stepInto,
     * 1 for stepOver, 2 for stepOut.
     */
    public void stepOver() throws DebugException {
	singleStep(1);
    }
    
    public void stepInto() throws DebugException {
	singleStep(0);
    }
    
    public void stepOut() throws DebugException {
	singleStep(2);
    }
    
    /**
     * Arms trace mode on the current thread and resumes through go; nothing happens when no thread
     * is current.
     */
    public void singleStep(int mode) throws DebugException {
	if (_currThread == null) {
	    return;
	};
	_currThread.SetTraceMode(true,(byte)mode);
	go();
    }
    
    /**
     * Undoes InsertBreaks after a stop. It clears every watch and break in the target, drops the
     * one-shot break from the table so it fires only once, and turns catch reporting off.
     */
    private void RemoveBreaks() throws DebugException {
	if (_watches != null) {
	    Enumeration wkeys = _watches.keys();
	    while (wkeys.hasMoreElements()) {
		DebugWatch dw = (DebugWatch) _watches.get(wkeys.nextElement());
		dw.Clear();
	    }
	}
	if (_breaks != null) {
	    Enumeration bkeys = _breaks.keys();
	    while (bkeys.hasMoreElements()) {
		DebugBreak db = (DebugBreak) _breaks.get(bkeys.nextElement());
		db.Clear();
	    }
	    if (_tempBreak != null) {
		_breaks.remove(_tempBreak);
		_tempBreak = null;
	    }
	}
	EventReportCatch(false);
    }
    
    public boolean ClassesLoaded() {
        boolean classesLoaded = _classWasLoaded;
	return classesLoaded;
    }
    
    public DebugBreak FindBreak(String brk_) {
	if (_breaks == null) {
	    return null;
	} else {
	    return (DebugBreak) _breaks.get(brk_);
	}
    }

    public DebugWatch FindWatch(String wch_) {
	if (_watches == null) {
	    return null;
	} else {
	    return (DebugWatch) _watches.get(wch_);
	}
    }

    /** Searches through the _breaks data structure, looking for
	break->getClass() == _currClass and break->line == _currLine.
	Returns the first suitable break found, or null.
    */

    DebugBreak FindBreak() {
	if (_breaks == null) {
	    return null;
	}
	Enumeration belements = _breaks.elements();
	while (belements.hasMoreElements()) {
	    DebugBreak brk = (DebugBreak) belements.nextElement();
	    // Compares classes by identity, so the break must hold the same DebugClass instance that
	    // SetFrame took from _classes.
	    if (brk.GetClass() == _currClass) {
		DebugLineNumber bl = _currLine;
		if (bl != null) {
		    if (bl.GetLine() == brk.GetLine()) {
			return brk;
		    }
		}
	    }
	}
	return null;
    }

    public boolean hasBreakpointAt(DebugPosition pos) throws DebugException {
        return (GetBreakAt(pos) != null);
    }

    /**
     * Returns the first entry in Hashtable order whose class procedure id and line both match the
     * position.
     */
    public DebugBreak GetBreakAt(DebugPosition pos) {
	if (_breaks == null) {
	    return null;
	} else {
	    Enumeration belements = _breaks.elements();
	    while (belements.hasMoreElements()) {
		DebugBreak db = (DebugBreak) belements.nextElement();
		if (db.GetClass().GetProcId() == pos.GetProcId()) {
		    if (db.GetLine() == pos.GetLine()) {
			return db;
		    }
		}
	    }
	}
	return null;
    }

    public DebugWatch GetWatchAt(Watch wch_) {
	if (_watches == null) {
	    return null;
	} else {
	    Enumeration welements = _watches.elements();
	    while (welements.hasMoreElements()) {
		DebugWatch dw = (DebugWatch) welements.nextElement();
		if (dw.GetKey().equals(wch_.GetName())) {
		    return dw;
		}
	    }
	}
	return null;
    }
    
    /**
     * Reports the first watch whose current value, formatted by FieldValue, differs from the
     * snapshot InsertBreaks stored when execution last resumed.
     */
    DebugWatch FindWatch() throws DebugException {
	if (_watches == null) {
	    return null;
	}
	Enumeration wkeys = _watches.keys();
	while (wkeys.hasMoreElements()) {
	    DebugWatch db = (DebugWatch) _watches.get(wkeys.nextElement());
	    String strValue = FieldValue(db.GetClass(),db.GetAddress());
	    if (!strValue.equals(db.GetValue())) {
		return db;
	    }
	}
	return null;
    }

    public String getTriggeredWatch() throws DebugException {
	DebugWatch dw = FindWatch();
	if ( dw==null) {
	    return null;
	} else {
	    return dw.GetKey();
	}
    }

    /**
     * A missing break or watch counts as satisfied, so a stop without a conditional entry is not
     * suppressed.
     */
    private boolean checkConditional(DebugConditional brk) throws DebugException {
	if (brk == null) {
	    return true;
	} else {
	    return brk.CheckCondition();
	}
    }
    
    public boolean CheckWatchCondition(Watch w) throws DebugException {
	return checkConditional(GetWatchAt(w));
    }    
    
    public boolean checkBreakpointCondition( DebugPosition pos ) throws DebugException  {
	return checkConditional(GetBreakAt(pos));
    }

    /**
     * Resets every per-run field. Breaks and watches are moved into the old tables only when
     * non-null, so an earlier saved table is not replaced by null.
     */
    private void gameOver() {
	_currThread = null;
	_currFrame = null;
	_currClass = null;
	_currMethod = null;
	_currPC = 0;
	_currLine = null;
	_currStack = null;
	_classes.clear();
	if (_breaks != null) {
	    _oldBreaks = _breaks;
	}
	_breaks = null;
	if (_watches != null) {
	    _oldWatches = _watches;
	}
	_watches = null;
	_threads = null;
	_classWasLoaded = false;
    }
    
    /**
     * Loops until an event settles the outcome. Code 0 returns at once without calling
     * RemoveBreaks. Class loads (7) and unknown codes are consumed or skipped without returning,
     * and exception events (3) for classes not being caught are removed and skipped. Every other
     * handled code records the position (code 5 ends the session instead), then lifts the breaks
     * and returns the code.
     */
    public int pollForCompletion() throws DebugException {
	while (true) {
	    int rv = EventPending(false);
	    switch (rv) {
		case 0:
		    return rv;

	        case 1:
		    SetExecutionInfo();
		    break;
	            
		case 2:
		    SetExecutionInfo();
		    break;
	            
		case 3:
		    {
			// only stop for exception classes that are being caught
			String cname = EventClass().GetName();
			if (_catchAll || _catch.containsKey(cname)) {
			    SetExecutionInfo();
			    break;
			} else {
			    EventRemove();
			    continue;
			}
		    }
	    
		case 4:
		    SetExecutionInfo();
		    break;

	        // After gameOver the break and watch tables are null, so the RemoveBreaks below only
	        // switches catch reporting off.
	        case 5:
		    gameOver();
		    break;

	        case 6:
		    SetExecutionInfo();
		    break;

		case 7:
		    AddClass(EventClass());
		    _classWasLoaded = true;
		    EventRemove();
		    continue;

	        case 8:
		    SetExecutionInfo();
		    break;

		default:
		    continue;
	    }
	    RemoveBreaks();
	    return rv;
	}
    }
    
    /**
     * Snapshots each watch's current value before setting it, because FindWatch later compares
     * against that value. Catch reporting is enabled only when catching all exceptions or at least
     * one class.
     */
    private void InsertBreaks() throws DebugException {
	if (_watches != null) {
	    Enumeration wkeys = _watches.keys();
	    while (wkeys.hasMoreElements()) {
		DebugWatch dw = (DebugWatch) _watches.get(wkeys.nextElement());
		String value = FieldValue(dw.GetClass(),dw.GetAddress());
		dw.SetValue(value);
		dw.Set();
	    }
	}
	if (_breaks != null) {
	    Enumeration bkeys = _breaks.keys();
	    while (bkeys.hasMoreElements()) {
		DebugBreak db = (DebugBreak) _breaks.get(bkeys.nextElement());
		db.Set();
	    }
	}
	EventReportCatch(_catchAll || !_catch.isEmpty());
    }
    
    /**
     * Forgets the thread list and the selected frame, puts breaks and watches into the target,
     * then removes the pending event so the target continues. Does nothing when no thread is
     * current.
     */
    public void go() throws DebugException {
	if (_currThread == null) {
	    return;
	}
	_threads = null;
	setCurrentThread(null);
	InsertBreaks();
	_classWasLoaded =false;
	EventRemove();
    }
    
    /**
     * Between sessions _breaks is null, so the keys kept in _oldBreaks are listed instead;
     * ListWatchNames does the same for watches.
     */
    public Vector ListBreakNames() throws DebugException {
	if (_breaks == null) {
	    if (_oldBreaks != null) {
		return BreakNames(_oldBreaks);
	    } else {
		return new Vector();
	    }
	} else {
	    return BreakNames(_breaks);
	}
    }
    
    public Vector ListWatchNames() throws DebugException {
	if (_watches == null) {
	    if (_oldWatches != null) {
		return BreakNames(_oldWatches);
	    } else {
		return new Vector();
	    }
	} else {
	    return BreakNames(_watches);
	}
    }
    
    /**
     * Each entry shows its key plus optional parts: key Foo:12 with condition x>3 and count 2
     * gives 'Foo:12 when x>3 count 2'. A count of 0 and a null condition are omitted, and the
     * result is sorted by Util.SortStringVector.
     */
    public Vector BreakNames(Hashtable ht) throws DebugException {
	// get number of breaks
	int len = 0;
	Enumeration belements = ht.elements();
	while (belements.hasMoreElements()) {
	    len++;
	    belements.nextElement();
	}
	// create vector of needed size
	Vector result = new Vector(len);
	// fill it with break names
	Enumeration bkeys = ht.elements();
	while (bkeys.hasMoreElements()) {
	    DebugConditional brk = (DebugConditional) bkeys.nextElement();
	    String key = brk.GetKey();
	    String cdt = brk.GetCondition();
	    int cnt = brk.GetCount();
	    if (cdt != null) {
		key += (" when " + cdt);
	    }
	    if (cnt != 0) {
		key += (" count " + cnt);
	    }
	    result.addElement(key);
	}
	Util.SortStringVector(result, true);
	return result;
    }
    
    public Vector ListBreaks() {
	if (_breaks == null) {
	    return new Vector();
	} else {
	    return Util.EnumerationToVector(_breaks.elements());
	}
    }

    /**
     * Exception catches are cleared even when no breakpoint table exists yet.
     */
    public void clearAllBreakpoints() throws DebugException {
	clearAllBreakOnExceptions();

	if (_breaks == null) {
	    return;
	}

	RemoveBreaks();
	_breaks.clear();
    }

    public Vector ListWatches() {
	if (_watches == null) {
	    return new Vector();
	} else {
	    return Util.EnumerationToVector(_watches.elements());
	}
    }
    
    /**
     * Entries are only dropped from the table here and not cleared in the target. Because
     * InsertBreaks reads this table, they are not set again at the next go.
     */
    public void WatchClearAll() {
	if (_watches == null) {
	    return;
	}
	_watches.clear();
    }
    
    /**
     * Evaluates the expression against the current frame and rejects values whose class reports a
     * size of 0 or less. The returned DebugValue is what setWatch expects.
     */
    public Object evaluateBreakWriteExpression( String expression ) throws DebugException {
        DebugValue dv = (new DebugExpression(this,expression)).eval();
	if ( ((DebugClass) dv.getDebugClass()).GetSize() <= 0) {
	    Error( Util.Subst1(Util.rs("ErrorCantWatchSize"), expression));
	}
        return dv;
    }
    
    /**
     * An entry with the same GetKey() replaces the old one, because Hashtable.put overwrites.
     */
    public void setWatch(String key, Object watchObject, String condition, int count) throws DebugException {
        DebugValue dv = (DebugValue) watchObject;
       	DebugWatch db = new DebugWatch(this,(DebugAddress)dv.getAddr(),(DebugClass)dv.getDebugClass(), key);
	if (_watches == null) {
	    _watches = new Hashtable();
	}
	_watches.put(db.GetKey(),db);
    }

    public void doParseAddress(String address) throws DebugException {
	int colon = address.indexOf(':');
	int line = 0;
	if (colon != -1) {
	    String c = address.substring(0,colon);
	    _parsedClass = FindClass(c);
	    if (_parsedClass == null) {
		Error(Util.Subst1(Util.rs("ErrorClassNotFound"), c));
	    }
	    // A non-numeric line part makes Integer.valueOf throw NumberFormatException instead of a
	    // DebugException.
	    line = Integer.valueOf(address.substring(colon + 1)).intValue();
	} else {
	    int paren = address.indexOf('(');
	    int dot;
	    if (paren != -1) {
		// Searching only before '(' keeps dots inside the parameter list, as in
		// run(java.lang.String), from splitting the name.
		dot = address.lastIndexOf('.', paren);
	    } else {
		dot = address.lastIndexOf('.');
	    }
	    if (dot == -1) {
		Error(Util.Subst1(Util.rs("ErrorBadBreakAddress"), address));
	    }
	    String cls = address.substring(0, dot);
	    String meth = address.substring(dot + 1);
	    _parsedClass = FindClass(cls);
	    if (_parsedClass == null) {
		Error(Util.Subst1(Util.rs("ErrorClassNotFound"), cls));
	    }
	    DebugMethod dmm = _parsedClass.FindMethod(meth);
	    if (dmm == null) {
		Error(Util.Subst2(Util.rs("ErrorMethodNotFound"), meth, cls));
	    }
	    line = dmm.GetLineNumber();
	}
	_parsedLineNumber = _parsedClass.FindLine(line);
	if (_parsedLineNumber == null) {
	    Error(Util.Subst2(Util.rs("ErrorNoCodeAtLine"), Integer.toString(line), _parsedClass.GetName()));
	}
    }

    public DebugPosition parseAddress(String address) throws DebugException {
        doParseAddress(address);
	DebugPosition db = new DebugPosition(this, _parsedClass.GetProcId(), _parsedLineNumber.GetLine());
	return db;
    }
    
    public DebugBreak GetDebugBreak(String address) throws DebugException {
	doParseAddress(address);
	return new DebugBreak(this,_parsedClass,_parsedLineNumber);
    }

    /**
     * Returns null when the class cannot be found or DebugClass.FindClosestLine finds no line for
     * the proposed number.
     */
    public DebugPosition findClosestLine(String className, int proposedLine) throws DebugException {
	DebugClass dbc = FindClass(className);
	if (dbc == null) {
	    return null;
	}
	DebugLineNumber dln = dbc.FindClosestLine(proposedLine);
	if (dln == null) {
	    return null;
	}
	return new DebugPosition(this, dbc.GetProcId(), dln.GetLine());
    }

    /**
     * Turns the position back into a 'Class:line' address and goes through Break, so the line is
     * validated again by doParseAddress. Adding a key that already exists throws through Error.
     */
    public void setBreakpoint( DebugPosition pos, String condition, int count, boolean stopping ) throws DebugException {
	DebugClass dbc = FindClassByProcId(pos.GetProcId());
	if (dbc == null) {
	    throw new DebugException( Util.rs("ErrorBreakNotSet"));
	}
	DebugConditional brk = Break(dbc.GetName() + ":" + pos.GetLine(),stopping);
	brk.SetCondition(condition);
	brk.SetCount(count);
    }

    public void clearBreakpoint( DebugPosition pos ) throws DebugException {
    }

    /**
     * toArray into a DebugPosition[] needs every stored DebugBreak to be assignable to
     * DebugPosition.
     */
    public DebugPosition[] getBreakpoints() throws DebugException {
	if (_breaks != null) {
	    ArrayList positions = new ArrayList();
	    Enumeration belements = _breaks.elements();
	    while (belements.hasMoreElements()) {
		positions.add(belements.nextElement());
	    }
	    return (DebugPosition[]) positions.toArray( new DebugPosition[positions.size()]);
	}
	return new DebugPosition[0];
    }
    
    public boolean CatchingAll() {
	return _catchAll;
    }
    
    public Vector ListBreakCatchNames() {
	return Util.EnumerationToSortedStringVector(_catch.keys(),true);
    }
    
    public Vector ListBreakCatch() {
	return Util.EnumerationToVector(_catch.elements());
    }

    /**
     * Read by pollForCompletion and InsertBreaks; the per-class catch table is left as it is.
     */
    public void setBreakOnAllExceptions( boolean catchAll ) throws DebugException {
	_catchAll = catchAll;
    }

    public void clearAllBreakOnExceptions() throws DebugException {
	_catch.clear();
    }

    /**
     * FindClass may load the class first; adding a class that is already caught raises an error in
     * BreakCatch.
     */
    public void setBreakOnException( String classWhoseExceptionsAreToBeCaught) throws DebugException {
       	DebugClass dbc = FindClass(classWhoseExceptionsAreToBeCaught);
	BreakCatch(dbc,true);
    }

    /**
     * Walks the superclass chain from dbc, and only a class that is java.lang.Throwable or extends
     * it is accepted, keyed by its own name. catchQ true adds it and false removes it, raising an
     * error when it is already present or absent. A chain that never reaches Throwable throws
     * ErrorNotInstanceOf.
     */
    public void BreakCatch(DebugClass dbc, boolean catchQ) throws DebugException {
	String cname = dbc.GetName();
	DebugClass dbc2 = dbc;
	do {
	    if (dbc2.GetName().equals("java.lang.Throwable")) {
		if (catchQ) {
		    if (_catch.containsKey(cname)) {
			Error(Util.Subst1(Util.rs("ErrorAlreadyCatching"), cname));
		    } else {
			_catch.put(cname,dbc);
		    }
		} else {
		    if (!_catch.containsKey(cname)) {
			Error(Util.Subst1(Util.rs("ErrorNotCatching"), cname));
		    } else {
			_catch.remove(cname);
		    }
		}
		return;
	    }
	    dbc2 = dbc2.GetSuper();
	} while (dbc2 != null);
	throw new DebugException(Util.Subst2(Util.rs("ErrorNotInstanceOf"), cname, "java.lang.Throwable"));
    }

    /**
     * Returns null when no thread is current. Otherwise break_ true adds the parsed break and
     * false removes it through Break(DebugBreak, boolean).
     */
    public DebugBreak Break(String address, boolean break_) throws DebugException {
	if (_currThread == null) {
	    return null;
	}
	DebugBreak brk = GetDebugBreak(address);
	if (brk == null) {
	    return null;
	}
	Break(brk, break_);
	return brk;
    }

    /**
     * Adds a one-shot break recorded in _tempBreak, so that RemoveBreaks deletes it at the next
     * stop. If a break with the same key already exists, it is reused and not marked temporary, so
     * a permanent break at that spot survives.
     */
    public boolean TempBreak(String breakpoint) throws DebugException {
	DebugBreak brk = GetDebugBreak(breakpoint);
	if (brk == null) {
	    return false;
	}
	String key = brk.GetKey();
	if (_breaks == null) {
	    _breaks = new Hashtable();
	}
	if (_breaks.containsKey(key)) {
	    return true;
	}
	_breaks.put(key,brk);
	_tempBreak = key;
	return true;
    }
    
    /**
     * Uses the same address round trip as setBreakpoint, but the entry is removed again after the
     * next stop.
     */
    public void setTemporaryBreakpoint(DebugPosition pos) throws DebugException {
	DebugClass dbc = FindClassByProcId(pos.GetProcId());
	if (dbc == null) {
	    throw new DebugException( Util.rs("ErrorBreakNotSet"));
	}
	TempBreak(dbc.GetName() + ":" + pos.GetLine());
    }

    /**
     * Raises an error when asked to add an existing key or remove a missing one, so every add or
     * remove must match the current table.
     */
    public void Break(DebugBreak brk, boolean break_) throws DebugException {
	if (_breaks == null) {
	    _breaks = new Hashtable();
	}
	String key = brk.GetKey();
	if (break_) {
	    if (_breaks.containsKey(key)) {
		Error(Util.Subst1(Util.rs("ErrorAlreadyStopping"), key));
	    } else {
		_breaks.put(key,brk);
	    }
	} else {
	    if (!_breaks.containsKey(key)) {
		Error(Util.Subst1(Util.rs("ErrorNotStopping"), key));
	    } else {
		_breaks.remove(key);
	    }
	}
    }

    private void AddClass(DebugClass cls) throws DebugException {
	_classes.put(cls.GetName(), cls);
    }

    /**
     * Consumes consecutive class-load events and registers each class. The first other event ends
     * the loop and stays pending. wait is passed on to EventPending, and afterwards the current
     * thread, frame and thread list are refreshed.
     */
    public void ProcessClassLoads(boolean wait) throws DebugException {
	while (true) {
	    int nevent = EventPending(wait);
	    // 7 is a class load event
	    if (nevent == 7) {
		DebugClass cls = EventClass();
		AddClass(cls);
		EventRemove();
	    } else {
		break;
	    }
	}
	SetExecutionInfo();
    }

    public IDebugClass getIDebugClass(String className) throws DebugException {
	return FindClass(className);
    }
    
    /**
     * Bare names are retried with a java.lang. prefix, so 'String' resolves to java.lang.String
     * when no class named String is loaded.
     */
    public DebugClass FindClass(String className) throws DebugException {
	DebugClass res = DoFindClass(className);
	if (res != null) {
	    return res;
	} else {
	    return DoFindClass("java.lang." + className);
	}
    }

    /**
     * On a cache miss, asks the target to load the class, advances the event queue and registers
     * the class loads that follow. Returns null if the class still did not appear.
     */
    private DebugClass DoFindClass(String className) throws DebugException {
	DebugClass cls = (DebugClass) _classes.get(className);
	if (cls != null) {
	    return cls;
	}
	ClassLoad(className);
	EventNext();
	ProcessClassLoads(false);
	return (DebugClass) _classes.get(className);
    }

    /**
     * Ignores null and names already listed, keeping the list free of duplicates.
     */
    public void AddForcedLoad( DebugClass cls) throws DebugException {
	if (cls == null) {
	    return;
	}
	for (int i = 0; i < _forcedLoads.size(); i++) {
	    if (((String) _forcedLoads.elementAt(i)).equals(cls.GetName())) {
		return;
	    }
	}
	_forcedLoads.addElement(cls.GetName());
    }

    public Vector GetForcedLoads() {
	return _forcedLoads;
    }

    /**
     * Keeps the caller's vector itself and loads each named class through DoFindClass, without the
     * java.lang. fallback of FindClass.
     */
    public void SetForcedLoads(Vector fc) throws DebugException {
	_forcedLoads = fc;
	for (int i = 0; i < fc.size(); i++) {
	    DoFindClass((String)fc.elementAt(i));
	}
    }

    /**
     * Finds the _classes instance whose id matches the frame's class. It then picks the method by
     * the frame's method index and the line from that index and the frame PC. A null frame clears
     * all four derived fields.
     */
    public void SetFrame( DebugFrame dbf) throws DebugException {
	_currFrame = dbf;
	if (_currFrame != null) {
	    DebugClass cls = dbf.GetClass();
	    Enumeration kenum = _classes.keys();
	    while (kenum.hasMoreElements()) {
		_currClass = (DebugClass) _classes.get(kenum.nextElement());
		if (_currClass.GetId() == cls.GetId()) {
		    break;
		};
	    }
	    _currMethod = _currClass.GetMethods()[dbf.GetMethodIndex()];
	    _currPC = _currFrame.GetPC();
	    _currLine = _currClass.FindLineByPC(dbf.GetMethodIndex(),_currPC);
	} else {
	    _currClass = null;
	    _currMethod = null;
	    _currPC = 0;
	    _currLine = null;
	}
    }
    
    /**
     * Selecting a thread always starts at its top frame, position 0, and takes the call stack from
     * that frame; a null thread clears both frame and stack.
     */
    public void setCurrentThread( DebugThread thread) throws DebugException {
	_stackPos = 0;
	_currThread = thread;
	if (_currThread == null) {
	    SetFrame(null);
	    _currStack = null;
	} else {
	    SetFrame(_currThread.GetFrame());
	    _currStack = _currFrame.GetCallStack();
	}
    }
    
    public DebugThread[] ListThreads() {
	return _threads;
    }

    /**
     * Called after each stopping event: selects the target's current thread and refreshes the
     * thread list.
     */
    protected void SetExecutionInfo() throws DebugException {
	DebugThread current = ThreadCurrent();
	setCurrentThread(current);
	_threads = Threads();
    }

    public Vector ListClassNames() {
	return Util.EnumerationToSortedStringVector(_classes.keys(), true);
    }
    
    public Vector ListClasses() {
	return Util.EnumerationToVector(_classes.elements());
    }

    /**
     * Formats a reference by its identity hash in hex, so 255 gives '#ff'; a hash of 0 is shown as
     * null.
     */
    public String IdString(DebugAddress addr) throws DebugException {
	int hashCode = addr.GetIdentityHashCode();
	if (hashCode == 0) {
	    return "null";
	} else {
	    return ("#" + Integer.toHexString(hashCode));
	}
    }

    /**
     * Builds 'id class Name { f = value; ... };' from the declared fields of cls. Each field's
     * class is resolved from its address before FieldValue formats it.
     */
    private String AllFields(DebugClass cls, DebugAddress addr) throws DebugException {
	String result = IdString(addr) + " class " + cls.GetName() + " { ";
	DebugField[] fields = cls.GetFields();
	for (int i = 0; i < fields.length; i++) {
	    DebugField fld = fields[i];
	    result += (fld.GetName() + " = " );
	    DebugAddress fa = fld.GetAddress(addr);
	    DebugClass fc = fld.GetClass(fa);
	    result += FieldValue(fc,fa);
	    result += "; ";
	}
	result += "};";
	return result;
    }

    private String AllElements(DebugClass cls, DebugAddress addr, int start, int end) throws DebugException {
	// Prints the elements from start up to start + 1000; anything
	// past that is only shown as a remaining index range.
	String result = IdString(addr) + "{";
	DebugClass ecls = addr.GetElementClass();
	int last = end;
	// Example: start 0 and end 5000 print indexes 0 to 1000 inclusive, 1001 entries, then append
	// [1000:5000]. When end - start is 1000 or less, every index through end is printed.
	if (end - start > 1000) {
	    last = start + 1000;
	}
	for (int i = start; i <= last; i++) {
	    result += ("[" + i + "] = ");
	    DebugAddress ea = addr.GetArrayElement(i);
	    String evalue = FieldValue(ecls,ea);
	    result = (result + evalue + "; ");
	}
	if (last != end) {
	    result += ("    [" + last + ":" + end + "];");
	}
	result = (result + "};");
	return result;
    }

    /**
     * Formats by the class's Classify() code. Codes 0 to 7 read the primitive named by each case's
     * getter, 8 and 9 show the reference id, and 10 shows the string in quotes or null. Any other
     * code gives ???.
     */
    public String FieldValue( DebugClass field_class, DebugAddress addr) throws DebugException {
	switch (field_class.Classify()) {
	    case 0:
		return String.valueOf(addr.GetBoolean());
	    case 1:
		return String.valueOf(addr.GetByte());
	    case 2:
		return String.valueOf(addr.GetChar());
	    case 3:
		return String.valueOf(addr.GetShort());
	    case 4:
		return String.valueOf(addr.GetInt());
	    case 5:
		return String.valueOf(addr.GetLong());
	    case 6:
		return String.valueOf(addr.GetFloat());
	    case 7:
		return String.valueOf(addr.GetDouble());
	    case 8:
	    case 9:
		return IdString(addr);
	    case 10:
		if (addr.GetIdentityHashCode() == 0) {
		    return "null";
		}
		return "\"" + addr.GetString() + "\"";
	    default:
		return "???";
	}
    }

    // Turns an array type descriptor such as "[[I" into a readable name.
    private String fixName(String name) {
	String prefix = "";
	if (name.charAt(0) != '[') {
	    return name;
	}
	// Each leading '[' adds one '[ ] ' prefix. '[[I' becomes '[ ] [ ] int', and
	// '[Ljava/lang/String;' becomes '[ ] java.lang.String' once slashes turn into dots and the L
	// and ; are cut. Unlisted letters give void.
	while (name.charAt(0) == '[') {
	    name = name.substring(1);
	    prefix = prefix + "[ ] ";
	}
	switch (name.charAt(0)) {
	    case 'B':
		return prefix + "byte";
	    case 'C':
		return prefix + "char";
	    case 'D':
		return prefix + "double";
	    case 'F':
		return prefix + "float";
	    case 'I':
		return prefix + "int";
	    case 'J':
		return prefix + "long";
	    case 'L':
		return prefix + name.replace('/', '.').substring(1, name.length() - 1);
	    case 'S':
		return prefix + "short";
	    case 'Z':
		return prefix + "boolean";
	    default:
		return prefix + "void";
	}
    }

    /**
     * Uses the same Classify() codes as FieldValue. For code 8, the array size and element class
     * name are read from the address, and the name passes through fixName.
     */
    public String FieldType(DebugClass fcls, DebugAddress addr) throws DebugException {
	switch(fcls.Classify()) {
	    case 0:
		return "boolean";
	    case 1:
		return "byte";
	    case 2:
		return "char";
	    case 3:
		return "short";
	    case 4:
		return "int";
	    case 5:
		return "long";
	    case 6:
		return "float";
	    case 7:
		return "double";
	    case 8:
		return ("[" + (String.valueOf(addr.GetArraySize())) + "] " + fixName(addr.GetElementClass().GetName()));
	    case 9:
		return fcls.GetName();
	    case 10:
		return "java.lang.String";
	    default: 
		return "???";
	}
    }
    
    /**
     * A local is visible only when the current PC lies in its scope; with no frame selected,
     * nothing is in scope.
     */
    public boolean InScope(DebugLocal lcl) throws DebugException {
	if (_currFrame == null) { 
	    return false; 
	} else {
	    return (lcl.GetScope().Contains(_currPC));
	}
    }

    /**
     * Array ranges are expanded by AllElements, plain addresses are formatted by FieldValue, and
     * any other value uses its toString.
     */
    public String evaluateExpression(String text) throws DebugException {
        DebugValue dv = (new DebugExpression(this,text)).eval();
        String result;
	if (dv.isArrayRange()) {
	    result = AllElements((DebugClass) dv.getDebugClass(),(DebugAddress) dv.getAddr(), dv.GetStartIndex(),dv.GetEndIndex());
        } else if (dv.isAddress()) {
	    result = FieldValue((DebugClass) dv.getDebugClass(),(DebugAddress) dv.getAddr());
	} else {
	    result = dv.toString();
	}
	return result;
    }

    public DebugValue DoCall(DebugValue dv, Vector args) throws DebugException  {
	return null;
    }

    /**
     * Searches the value's class and then each superclass for a field named idName, so the first
     * match along the chain wins. A nil base is accepted only for static fields. The result uses
     * the field's class as resolved at its address.
     */
    public DebugValue getDotValue(DebugValue dv, String idName) throws DebugException {
	DebugClass dcd = (DebugClass) dv.getDebugClass();
	while (dcd != null) {
	    Util.debugln("DotValue: " + dcd.GetName() + " " + idName);
	    DebugField[] fields = dcd.GetFields();
	    for (int i = 0; i < fields.length; i++) {
		DebugField field = fields[i];
		if (field.GetName().equals(idName)) {
		    DebugAddress base = (DebugAddress) dv.getAddr();
		    if ((base.IsNil() && !field.GetIsStatic())) {
			throw new DebugException(Util.Subst1(Util.rs("ErrorFieldNotStatic"), field.GetName()));
		    }
		    DebugAddress offset = field.GetAddress(base);
		    return new DebugValue(field.GetClass(offset),offset);
		}
	    }
	    dcd = dcd.GetSuper();
	}
	throw new DebugException(Util.Subst2(Util.rs("ErrorFieldNotFound"),idName,((DebugClass) dv.getDebugClass()).GetName() ));
    }

    /**
     * Returns null for an unknown name. A known local whose scope does not include the current PC
     * throws ErrorNotInScope.
     */
    public DebugValue getLocalVariableValue(String varName) throws DebugException {
	DebugLocal lcl = FindLocal(varName);
	if (lcl == null) {
	    return null;
	} else {
	    if (!InScope(lcl)) {
		throw new DebugException(Util.rs("ErrorNotInScope"));
	    }
	    DebugFrame dbf = GetCurrFrame();
	    return new DebugValue(lcl.GetClass(dbf),lcl.GetAddress(dbf) );
	}
    }
    
    /**
     * Searches only the locals of the current method, by exact name; the first match wins.
     */
    public DebugLocal FindLocal(String key) throws DebugException {
	DebugMethod meth = GetCurrMethod();
	if (meth == null) {
	    return null;
	}
	DebugLocal[] lcls = meth.GetLocals();
	for (int i = 0; i < lcls.length; i++) {
	    if (lcls[i].GetName().equals(key)) {
		return lcls[i];
	    }
	}
	return null;
    }

    /**
     * Takes a jni handle and get the corresponding Java object
     */
    public DebugValue ValueFromJNIHandle(int handle) throws DebugException {
	return new DebugValue(JNIClass(handle),JNIAddress(handle));
    }


    public IVarManager newVarManager(IVarList list) {
	return null;
    }

    /**
     * Uses a nil address as the base so that getDotValue accepts only static fields. Values whose
     * Classify() code is neither 9 nor 10 are refused as not dottable.
     */
    public DebugValue getStaticFieldValue(IDebugClass cls, String name) throws DebugException {
	DebugValue res = new DebugValue(cls,DebugAddress.Nil(this));
	
	if(res == null) {
	    return res;
	}
	if ((!res.isAddress()) ||
	    (res.getDebugClass().Classify() != 9 && res.getDebugClass().Classify() != 10)) {
	    throw new DebugException(Util.rs("ErrorNotDottable"));
	}
	return getDotValue(res,name);
    }
    
    /**
     * No bounds check here; the index is passed to GetArrayElement unchanged.
     */
    public DebugValue arrayIndex(DebugValue dv, int index) throws DebugException {
	    return new DebugValue( ((DebugAddress) dv.getAddr()).GetElementClass(), ((DebugAddress) dv.getAddr()).GetArrayElement(index));
    }
    
    public DebugThread[] getThreads() throws DebugException {
        return _threads;
    }

    public DebugThread getThread() throws DebugException {
	return _currThread;
    }
    
    public String getThreadName(DebugThread thread) throws DebugException {
    	return thread.GetName();
    }
    
    public String getThreadId(DebugThread thread) throws DebugException {
	return "" + thread.GetId();
    }

    
}
