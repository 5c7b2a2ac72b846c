package com.sybase.asa.debugger;

import com.sybase.asa.ASAConnection;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Implementation of IDatabaseConnection which provides a debugger with access to 
 * ASA's JDBC interface.
 */
public class JDBCConnection extends NULLConnection implements ProcDebugConst, IDatabaseConnection {
    private Connection		_conn = null;
    private int			_debugger;
    private Hashtable		_procIDs;	    // Hashtable between name and ID.
    private Hashtable		_procNames;	    // Hashtable between ID and name.
    private ProcedureInfo[]	_procInfo;
    private Hashtable		_classNames;	    // Hashtable between ID and name.
    private Hashtable		_classIDs;	    // Hashtable between name and ID.
    private ClassInfo[]		_classInfo;
    private boolean		_connected;
    private CallableStatement   _request_stmt	= null;
    private String		_databaseName;
    private String		_serverName;

    JDBCConnection(Connection conn) throws DebugException
    {
	_conn = conn;
	setupConnection();
    }
    
    String getServerName()
    {
	return _serverName;
    }
    
    String getDatabaseName()
    {
	return _databaseName;
    }

    /**
     * Check the engine and database versions, read the server and database
     * names and prepare the debug request statement.
     */
    private void setupConnection() throws DebugException
    {
	int version;
	Statement connStat = null;
	ResultSet rs = null;
	boolean fValidVersion = false;
	
	try {
	    // The engine reports its debug version as one 4-byte big-endian value in the out
	    // parameter.
	    CallableStatement stmt = _conn.prepareCall("{CALL sa_proc_debug_version(?)}");
	    stmt.registerOutParameter(1, java.sql.Types.LONGVARBINARY);
	    stmt.executeUpdate();
	    version = convertToInt(stmt.getBytes(1), 0);
	    stmt.close();
	    // The version reads as major*100+minor and only major 5 is accepted: 502 passes, 601 is
	    // rejected with the text "6.1".
	    if ( (version / 100) != 5 || version % 100 < 0) {
		throw new DebugException(Util.Subst2(Util.rs("ErrorWrongEngineVersion"),
						 "" + 5 + "." +  
						 0,
						 "" + version/100 + "." + 
						 version%100));
	    }
	}
	catch(SQLException add) {
	    throw new DebugException(add);
	}

	// Make sure the current database supports debugging.
	try {
	    connStat = ASAConnection.createStatement(_conn);
	    rs = connStat.executeQuery("select database_version from SYS.SYSINFO");
	    if (rs.next()){
		// The database must report version 41 or higher. An empty result or a failed query also
		// leaves the flag false.
		if (rs.getInt(1) >= 41) { 
		    fValidVersion = true;
		}
	    }
	    rs.close();
	} catch (SQLException add) {
	}
	// Also reached when the query above threw, because that exception is swallowed.
	if (fValidVersion == false){
	    throw new DebugException(Util.rs("ErrorWrongDBVersion"));
	}
	
	// Find the server and database name.
	try {
	    connStat = ASAConnection.createStatement(_conn);
	    rs = connStat.executeQuery("select property( 'name'), db_property( 'name' )");
	    if (rs.next()){
		_serverName = rs.getString(1);
		_databaseName = rs.getString(2);
	    }
	    rs.close();
        } catch (SQLException add) {
	    throw new DebugException( add );
        }
	
	try {
	    // Inform the debugger that everything is disconnected and ready to go.
	    CallableStatement stmt = _conn.prepareCall("{CALL sa_proc_debug_connect(?)}");
	    stmt.setString(1, "*");
	    stmt.executeUpdate();
	    stmt.close();

	    // Prepare the request statement
	    _request_stmt = _conn.prepareCall("{CALL sa_proc_debug_request( ?, ?, ? )}");
	    // Registered once here because command() reuses this statement for every request and reads
	    // the reply from parameter 3.
	    _request_stmt.registerOutParameter(3, java.sql.Types.LONGVARBINARY);

	    // Set last, so if any step above fails the object stays disconnected and its public
	    // methods return their empty defaults.
	    _connected = true;
	}
	catch(SQLException add) {
	    SQLException ex = add;
	    // Only the first chained exception is reported in place of the outer one. Deeper links are
	    // dropped.
	    if( ex.getNextException() != null ) {
		ex = ex.getNextException();
            }
	    throw new DebugException(ex.toString());
	}
    }

    private int convertToInt(byte[] intBytes, int offset)
    {
	// Big-endian read of four bytes: {0x00,0x00,0x01,0xF6} gives 502. The array needs at least
	// offset+4 bytes.
	return	(((intBytes[offset] & 0xFF) << 8 | intBytes[offset+1] & 0xFF) << 8 | 
		(intBytes[offset+2] & 0xFF)) << 8 | 
		(intBytes[offset+3] & 0xFF);
    }
    
    private void convertFromInt(int toConvert, byte[] destination, int offset)
    {
	// Inverse of convertToInt: 502 becomes {0x00,0x00,0x01,0xF6}.
	destination[offset+3] = (byte)(toConvert);
	destination[offset+2] = (byte)(toConvert >> 8);
	destination[offset+1] = (byte)(toConvert >> 16);
	destination[offset] = (byte)(toConvert >> 24);
    }

    /**
     * Perform a simple select on a SQL Connection: "select " + item.
     * @param item String describing the select statement.
     * @return The trimmed first column of the first row, or null if there is none.
     */
    synchronized String select(String item)
	throws DebugException
    {
	try {
	    Statement stmt = ASAConnection.createStatement(_conn);
	    ResultSet rs = stmt.executeQuery("select " + item);
	    String retValue;
	    if (rs.next() ) {
		retValue = rs.getString(1);
	    } else {
		retValue = null;
	    }
	    // Null is returned both when there is no row and when the column is SQL NULL.
	    if( retValue != null ) retValue = retValue.trim();
	    rs.close();
	    stmt.close();
	    return retValue;
	}
	catch(Exception ec) {
	    throw new DebugException(ec);
	}
    }
    
    /**
     * Get information on all types of event/procs/triggers.
     */
    private synchronized void getAllProcedureIDs()
	throws DebugException
    {
	if ( _connected == false ) return;
	try {
	    // The cache is built only once. refresh() nulls _procIDs, which makes the next call
	    // rebuild every map and array, the classes included.
	    if (_procIDs == null) {
		Statement stmt = ASAConnection.createStatement(_conn);
		ResultSet rs;
		
		_procIDs = new Hashtable();
		_procNames = new Hashtable();
		_procInfo = null;
		ArrayList arr = new ArrayList();
		
		rs = stmt.executeQuery(
    "select proc_id, name, proc_name " +
    "from sysprocedure " +
    "join sysusers " +
    "where name != 'SYS' and name != 'dbo' " + 
    "or (name = 'dbo' and proc_name not in (select name from dbo.EXCLUDEOBJECT where  type = 'P'))");
		
		while (rs.next()) {
		    int pid = rs.getInt(1);
		    String owner = rs.getString(2).trim();
		    String name = rs.getString(3).trim();
		    // Procedure keys are the bare proc_id with a zero high half, which getProcedureSource
		    // uses to pick sysprocedure.
		    Long key = new Long(pid);
		    // Display form "name (owner)", for example "p1 (DBA)". A repeated display name
		    // overwrites the earlier map entry.
		    StringBuffer displayName = new StringBuffer(name)
			.append(' ').append('(').append(owner).append(')');
		    _procIDs.put(displayName.toString(), key );
		    _procNames.put( key, displayName.toString());
		    ProcedureInfo procInfo = new ProcedureInfo(pid, displayName.toString(),
							       name, owner, null);
		    arr.add( procInfo );
		}
		rs.close();
		
		rs = stmt.executeQuery(
    "select systrigger.table_id, systrigger.trigger_id, sysusers.name, systable.table_name, systrigger.trigger_name " +
    "from systrigger "+
    "join systable " +
    "join sysusers where sysusers.name != 'dbo' and sysusers.name != 'SYS' " + 
    "or (sysusers.name = 'dbo' and systrigger.trigger_name not in (select name from dbo.EXCLUDEOBJECT where type = 'T'))");
		
		while (rs.next()) {
		    // Triggers without a name are left out of every map.
		    String _ss = rs.getString(5);
		    if( _ss == null ) {
			continue;
		    }
		    String name = _ss.trim();
		    long tid = rs.getInt(1);
		    int trid = rs.getInt(2);
		    // Trigger keys put table_id in the high 32 bits and trigger_id in the low: table 5,
		    // trigger 3 gives 21474836483.
		    Long key = new Long((tid<<32)+trid);
		    String owner = rs.getString(3).trim();
		    String table = rs.getString(4).trim();
		    // Display form "trigger (owner.table)".
		    StringBuffer displayName = new StringBuffer(name)
			.append(' ').append('(').append(owner).append(".").append(table).append(')');
		    _procIDs.put(displayName.toString(), key);
		    _procNames.put(key, displayName.toString());
		    ProcedureInfo procInfo = new ProcedureInfo(key.longValue(), displayName.toString(),
							       name, owner, table);
		    arr.add( procInfo );
		}
		rs.close();
		
		rs = stmt.executeQuery("select sysevent.event_id, sysevent.event_name, sysusers.name from sysevent join sysusers");
		while (rs.next()) {
		    long oid = rs.getInt(1);
		    String _sss = rs.getString(2); 
		    if( _sss == null ) {
			continue;
		    }
		    String name = _sss.trim();
		    // Event keys put 0x7fffffff in the high half: event 7 gives 0x7FFFFFFF00000007. The
		    // name is stored without an owner suffix.
		    Long key = new Long(oid+(((long)(0x7fffffff))<<32));
	            _procIDs.put(name, key );
		    _procNames.put( key, name );
		    ProcedureInfo procInfo = new ProcedureInfo(key.longValue(), name,
							       name, "", null);
		    arr.add( procInfo );
		}
		rs.close();
		_procInfo = (ProcedureInfo []) 
		    arr.toArray( new ProcedureInfo[arr.size()] );
		
		arr.clear();
		_classIDs = new Hashtable();
		_classNames = new Hashtable();
		_classInfo = null;
		rs = stmt.executeQuery("select class_name from sysjavaclass where type_id is not null " +
				       "order by class_name");
		
		// Classes get IDs -1, -2, ... in class_name order. The negative sign is what isJavaProcId
		// tests. The IDs shift when classes are added and the cache is rebuilt.
		long jid = -1;
		while (rs.next()) {
		    Long key = new Long(jid);
		    String name = rs.getString(1).trim();
		    _classIDs.put( name, key );
		    _classNames.put( key, name );
		    ClassInfo classInfo = new ClassInfo(jid, name);
		    arr.add( classInfo );
		    --jid;
		}
		rs.close();
		_classInfo = (ClassInfo []) arr.toArray(
		    new ClassInfo[arr.size()]);
		stmt.close();
	    }
	}
	catch(Exception ec) {
	    throw new DebugException(ec);
	}
    }

    /**
     * Release the cached procedure and class information and close the
     * request statement. The underlying connection is dropped without being closed.
     */
    public synchronized void close() throws DebugException {
	// The connection itself is not closed here, only released. disconnect() closes it first.
	if( _procIDs != null ) {
	    _procIDs.clear();
	    _procIDs = null;
	}
	if( _procNames != null ) {
	    _procNames.clear();
	    _procNames = null;
	}
	_procInfo = null;
	if( _classNames != null ) {
	    _classNames.clear();
	    _classNames = null;
	}
	if( _classIDs != null ) {
	    _classIDs.clear();
	    _classIDs = null;
	}
	_classInfo = null;
	_connected = false;
	if( _request_stmt != null ) {
	    try {
		_request_stmt.close();
		_request_stmt = null;
	    }
	    catch(SQLException ec) {
		throw new DebugException(ec);
	    }
	}
	// After this the object cannot be reconnected. A new JDBCConnection is needed.
	_conn = null;
    }
    
    public synchronized void disconnect() throws DebugException {
	if( _connected == false ) return;
	try {
	    // The disconnect procedure is called only when a request statement exists, meaning setup
	    // got that far.
	    if (_request_stmt != null ) {
		_request_stmt.close();
		CallableStatement stmt = _conn.prepareCall("{CALL sa_proc_debug_Disconnect()}");
		stmt.executeUpdate();
		stmt.close();
	    }
	    if (_conn != null) {
		_conn.close();
		_conn = null;
	    }
	}
	catch(Exception ec) {
	    throw new DebugException(ec);
	}
	// Reached only when the steps above succeed. On an exception the caches stay and _connected
	// remains true.
	close();
    }

    public synchronized void abort() throws DebugException
    {
	disconnect();
    }

    /** 
     * Send a debug request to the engine and return its reply.
     */
    public synchronized byte[] command(byte[] request, int len)
	throws DebugException
    {
	if( _connected == false ) return null;
	try {
	    // Only the first len bytes are sent, so request must hold at least len bytes.
	    byte[] use_request = new byte[len];
	    System.arraycopy(request, 0, use_request, 0, len);

	    byte[] attachedDebugger = new byte[4];
	    // _debugger is the id returned by the last attachToConnection. It is 0 before any attach.
	    convertFromInt(_debugger, attachedDebugger, 0);
	    _request_stmt.setBytes(1, attachedDebugger);
	    
	    _request_stmt.setBytes(2, use_request);
	    _request_stmt.executeUpdate();
	    return _request_stmt.getBytes(3);
	}
	catch(Exception ec) {
	    throw new DebugException(ec);
	}
    }

    /**
     * Wait for a debuggee connection.
     * @return id of the connection; 0 if not connected
     */
    public synchronized int waitForConnection() throws DebugException
    {
	if( _connected == false ) return 0;
	try {
	    CallableStatement stmt = _conn.prepareCall("{CALL sa_proc_debug_wait_for_connection( ? )}");
	    stmt.registerOutParameter(1, java.sql.Types.LONGVARBINARY);
	    stmt.executeUpdate();
	    int id = convertToInt(stmt.getBytes(1), 0);
	    stmt.close();
	    return id;
	}
	catch(Exception ec) {
	    throw new DebugException(ec);
	}
    }

    /**
     * get debuggee connection name
     * @param debuggeeConId debuggee connection id
     * @return debuggee connection name
     */
    public synchronized String getConnectionName(int debuggeeConId) 
	throws DebugException
    {
	if( _connected == false ) return null;
	try {
	    // Id 0 gets an empty name without a database call.
	    if( debuggeeConId == 0 ) {
		return "";
	    }
	    
	    CallableStatement stmt = _conn.prepareCall("{CALL sa_proc_debug_get_connection_name( ?, ? )}");
	    byte[] connId = new byte[4];
	    convertFromInt(debuggeeConId, connId, 0);
	    stmt.setBytes(1, connId);
	    stmt.registerOutParameter(2, java.sql.Types.LONGVARCHAR);
	    stmt.executeUpdate();
	    String name = stmt.getString(2);
	    stmt.close();
	    return name;
	    
	}
	catch(Exception ec) {
	    throw new DebugException(ec);
	}
    }

    /**
     * is debuggee connection from debugger
     * @param debuggeeConId connection id
     * @return  true if internal debuggee connection
     */
    public boolean isInternalConnection(int debuggeeConId) 
	throws DebugException
    {
	String connName = getConnectionName(debuggeeConId);
	// Null or empty names count as external.
	if( connName != null && connName.length() != 0 && 
	    connName.indexOf(DebuggerFactory.SYBASE_CENTRAL_CONNECTION_NAME_PREFIX) != -1) {
	    return true;
	}
	return false;
    }


    /**
     * release debuggee connection
     * @param debuggeeConId connection id
     */
    public synchronized void releaseConnection(int debuggeeConId) 
    	throws DebugException
    {
	if( _connected == false ) return;
	try {
	    CallableStatement stmt = _conn.prepareCall("{CALL sa_proc_debug_release_connection( ? )}");
	    byte[] connId = new byte[4];
	    convertFromInt(debuggeeConId, connId, 0);
	    stmt.setBytes(1, connId);
	    stmt.executeUpdate();
	    stmt.close();
	}
	catch(Exception ec) {
	    throw new DebugException(ec);
	}
    }

    public synchronized boolean attachToConnection(int debuggeeConId) throws DebugException {
	if( _connected == false ) return false;
	try {
	    CallableStatement stmt = _conn.prepareCall(
		"{CALL sa_proc_debug_attach_to_connection( ?, ? )}");
	    byte[] connId = new byte[4];
	    convertFromInt(debuggeeConId, connId, 0);
	    stmt.setBytes(1, connId);
	    stmt.registerOutParameter(2, java.sql.Types.LONGVARBINARY);
	    stmt.executeUpdate();
	    // Stored even when 0, so a failed attach also changes the id that command() sends.
	    _debugger = convertToInt(stmt.getBytes(2), 0);
	    stmt.close();
	    if( _debugger == 0 ) {
		return false;
	    }
	}
	catch(Exception ec) {
	    throw new DebugException(ec);
	}
	return true;
    }

    public synchronized void refresh() throws DebugException
    {
	// Clearing this one field is enough, because getAllProcedureIDs checks only _procIDs before
	// rebuilding.
	_procIDs = null;
    }

    public boolean isJavaProcId(long procId) throws DebugException
    {
	// Only class IDs are negative, since getAllProcedureIDs numbers them from -1 downward.
	return (procId < 0);
    }


    /** 
     * Return all ProcedureInfo instances.
     * @exception DebugException through JDBC or if connection is broken.
     * @return ProcedureInfo[] Information on all procedures inside this database.
     */
    public synchronized ProcedureInfo[] getProcedureInfo() throws DebugException
    {
	if( _connected == false ) return new ProcedureInfo[0];
	getAllProcedureIDs();
	// Returns the cached array itself, so every caller shares one instance until refresh().
	return _procInfo;
    }

    /** 
     * return all classInfo descriptions
     * @return array of ClassInfo describing each java class
     */
    public synchronized ClassInfo[] getClassInfo() throws DebugException
    {
	if( _connected == false ) return new ClassInfo[0];
	getAllProcedureIDs();
	return _classInfo;
    }

    /**
     * Return the name associated with the given procedure or class ID.
     * Get the text name from the connection.
     * @param procedureID ID of a procedure, trigger, event or class.
     * @return The name, null if the information could not be found,
     *         or an empty string if not connected.
     */
    public synchronized String getProcedureName(long procedureID) throws DebugException {
	if( _connected == false ) return "";
	getAllProcedureIDs();
	// Procedure, trigger and event names are searched before class names. Null comes back if
	// neither map has the ID.
	Object o = _procNames.get(new Long(procedureID));
	if( o != null ) {
	    return (String)o;
	}
	o = _classNames.get(new Long(procedureID));
	if( o != null ) {
	    return (String)o;
	}
        return null;
    }

    /**
     * Return the procedure ID associated with a given procedure name.
     * Get the procedure ID from the connection.
     * @param procedureName Name of a procedure, trigger, event or class.
     * @return Procedure ID, or 0 if not found
     */
    public synchronized long getProcedureId(String procedureName) throws DebugException {
	if( _connected == true && procedureName != null ) {
	    getAllProcedureIDs();
	    // The name must match the display form exactly, for example "p1 (DBA)", not the bare
	    // procedure name.
	    Long id = (Long)_procIDs.get(procedureName);
	    if (id != null) return id.longValue();
	    id = (Long)_classIDs.get(procedureName);
	    if (id != null) return id.longValue();
	}
	return 0;
    }

    /**
     * Return an array of strings, containing the source of a procedure;
     * Get the source from the connection.
     * @param procedureID ID from which to get source.
     * @return The strings with the requested source code.
     */
    public synchronized String[] getProcedureSource(long procedureID) throws DebugException
    {
	if( _connected == false ) return new String[0];
	try {
	    int lCount = 1; // start with at least one line. 
	    int pos = 0;
	    int loc = -1;
	    String source;
	    
	    // The high half selects the catalog table: 0x7fffffff means an event, 0 means a procedure,
	    // and anything else means a trigger, found by its low-half trigger_id.
	    int procType = (int)(procedureID>>32);
	    int actualNumber = (int) procedureID;
	    if (procType == 0x7fffffff) { // it's an event
		source = select("action from sysevent where event_id = " + actualNumber);
	    } else if (procType == 0 ) {
		source = select("proc_defn from sysprocedure where proc_id = " + actualNumber );
	    } else {
		source = select("trigger_defn from systrigger where trigger_id = " + actualNumber);
	    }
	    
	    if( source == null ) {
		return new String[0];
	    }

	    // n newlines give n+1 lines, so a trailing newline produces an empty last entry.
	    while ((loc = source.indexOf((int) '\n', pos )) != -1 ) {
		++lCount;
		pos = loc + 1;
	    }
	    
	    String[] _srcAsArr = new String[lCount];
	    pos = 0;
	    int currLine = 0;
	    
	    while ((pos = source.indexOf('\n')) != -1) {
		_srcAsArr[currLine] = source.substring(0, pos);
		source = source.substring( pos+1 );
		
		// Cut the line at a carriage return.
		loc = _srcAsArr[currLine].indexOf('\r');
		if( loc != -1 ) {
		    // Everything from the first carriage return onward is dropped, so "a\r\nb" yields
		    // ["a","b"].
		    _srcAsArr[currLine] = _srcAsArr[currLine].substring(0,loc);
		}
		++currLine;
	    }
	    // The text after the last newline, or the whole source when there is none, becomes the
	    // final line.
	    _srcAsArr[currLine] = source;
	    return _srcAsArr;
	}
	catch(Exception ec) {
	    throw new DebugException(ec);
	}
    }
}
