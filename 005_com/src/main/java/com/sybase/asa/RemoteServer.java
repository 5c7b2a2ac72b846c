/*
 * Models one remote server definition of a database: its name, server type, connection type,
 * connection info and read-only flag, plus lazily loaded lists of its remote tables and procedures
 * and its external logins. load reads a catalog row chosen by RemoteServerSet.getQueryStatement
 * and maps the stored class string to a server type and connection type pair, while
 * _getServerClassSQL maps the pair back when CREATE SERVER or ALTER SERVER text is built. Edits
 * follow beginModify, then doModify or cancelModify, with the cache fields holding the values
 * taken at beginModify. Static helpers build and split four-part remote location strings and test
 * a connection through a temporary copy of a server.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * RemoteServer represents a remote server defined in a database.
 */
public class RemoteServer extends DatabaseObject
{
    
    ////////////////////////////////////////////////////////////////////////////
    // Public constants
    
    /**
     * Server has a type of ASA.
     */
    public final static byte SA = 0;
    
    /**
     * Server has a type of ASE.
     */
    public final static byte ASE = 1;
    
    /**
     * Server has a type of DB2.
     */
    public final static byte DB2 = 2;
    
    /**
     * Server has a type of MSS.
     */
    public final static byte MSS = 3;
    
    /**
     * Server has a type of ORA.
     */
    public final static byte ORA = 4;
    
    /**
     * Server has a type of ODBC (GENERIC).
     */
    public final static byte GENERIC = 5;

    /**
     * Connection type is JDBC.
     */
    public final static byte JDBC = 0;
      
    /**
     * Connection type is ODBC.
     */
    public final static byte ODBC = 1;
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Private constants
    
    private final static String SRVCLASS_SAJDBC = "SAJDBC";
    private final static String SRVCLASS_SAODBC = "SAODBC";
    private final static String SRVCLASS_ASAJDBC = "ASAJDBC";
    private final static String SRVCLASS_ASAODBC = "ASAODBC";
    private final static String SRVCLASS_ASEJDBC = "ASEJDBC";
    private final static String SRVCLASS_ASEODBC = "ASEODBC";
    private final static String SRVCLASS_DB2ODBC = "DB2ODBC";
    private final static String SRVCLASS_MSSODBC = "MSSODBC";
    private final static String SRVCLASS_ORAODBC = "ORAODBC";
    private final static String SRVCLASS_ODBC = "ODBC";
    
    /**
     * Matches exactly four semicolon-separated parts; the first and last must be non-empty while
     * the middle two (database and owner) may be empty, e.g. "srv;;dbo;t1" gives groups "srv", "",
     * "dbo" and "t1".
     */
    private final static Pattern REGEX_REMOTE_LOCATION_SEMICOLON_SEPARATED =
        Pattern.compile(
            "\\A([^;]+);([^;]*);([^;]*);([^;]+)\\z"
        );
    /**
     * Same four-part shape with periods; since no part may contain a period, a name holding a dot
     * can only be expressed in the semicolon form.
     */
    private final static Pattern REGEX_REMOTE_LOCATION_PERIOD_SEPARATED =
        Pattern.compile(
            "\\A([^.]+)\\.([^.]*)\\.([^.]*)\\.([^.]+)\\z"
        );

    /**
     * {0} takes the quoted server name; testConnection reads only the first row of the result.
     */
    private final static String SQL_TEST_CONNECTION =
        "CALL dbo.sp_remote_tables( {0}, NULL, NULL, NULL, 1 )";

    /**
     * {0} takes the quoted server name, {1} the quoted remote database name or the bare NULL of
     * SQL_NULL.
     */
    private final static String SQL_CALL_SP_REMOTE_TABLES =
        "CALL dbo.sp_remote_tables( {0}, NULL, NULL, {1}, 1 )";
    
    private final static String SQL_CALL_SP_REMOTE_PROCEDURES =
        "CALL dbo.sp_remote_procedures( {0}, NULL, NULL, {1} )";

    private final static String SQL_NULL =
        "NULL";
    
    ////////////////////////////////////////////////////////////////////////////
    // Private members
    
    private long _id;
    private String _name;
    private byte _serverType; // SA/ASE/DB2/MSS/ORA/GENERIC
    private byte _connectionType; // JDBC/ODBC
    private String _connectionInfo;
    private boolean _isReadOnly;
    
    /**
     * These lists are reused by getRemoteTables and getRemoteProcedures only while the matching
     * loaded flag is set and the stored database name equals the one requested.
     */
    private ArrayList<RemoteTable> _remoteTables;
    private ArrayList<RemoteProcedure> _remoteProcedures;

    private boolean _areRemoteTablesLoaded;
    private String _remoteTablesDatabaseName;
    private boolean _areRemoteProceduresLoaded;
    private String _remoteProceduresDatabaseName;

    /**
     * Snapshot taken by beginModify; _executeAlterRemoteServer compares against it to decide which
     * clauses to emit, and cancelModify restores from it.
     */
    private byte _serverTypeCache;
    private byte _connectionTypeCache;
    private String _connectionInfoCache;
    /**
     * Created on the first getExternalLogins call and then reused for the life of this object.
     */
    private ExternalLoginSet _externalLogins;
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Public static methods
    
    /**
     * Create a string of the form: (serverName + separator + databaseName + separator + schemaOwner + separator + objectName)
     */
    public static String buildRemoteLocation(String serverName,
        String databaseName, String owner, String objectName, char separator)
    {
        // Any separator other than ';' or '.' falls back to ';', the form parseRemoteLocation
        // tries first.
        if (separator != ';' && separator != '.') {
            separator = ';';
        }
        StringBuilder sb = new StringBuilder(128);
        sb.append(serverName);
        sb.append(separator);
        // A null or empty database or owner leaves its slot empty but keeps the separator, so the
        // result always has four parts; e.g. ("srv", null, "dbo", "t1", '.') gives "srv..dbo.t1".
        if (databaseName != null && databaseName.length() > 0) {
            sb.append(databaseName);
        }
        sb.append(separator);
        if (owner != null && owner.length() > 0) {
            sb.append(owner);
        }
        sb.append(separator);
        sb.append(objectName);
        return sb.toString();
    }
    
    
    /**
     * Breaks up a remote location string.
     * 
     * @param remoteLocation remote location string
     * @return String[] where:
     *  String[0] contains the remote server name 
     *  String[1] contains the remote database name
     *  String[2] contains the remote owner name
     *  String[3] contains the remote object name
     */
    public static String[] parseRemoteLocation(String remoteLocation)
    {
        // Null or empty input yields null, as does any string that does not match the chosen
        // four-part pattern.
        if (remoteLocation == null || remoteLocation.length() == 0) {
            return null;
        }
        
        Pattern p;
        // Any semicolon selects the semicolon form, so a string mixing both separators is split
        // only on semicolons; e.g. "srv;db.x;dbo;t1" gives the database name "db.x".
        if (remoteLocation.indexOf(';') != -1) {
            p = REGEX_REMOTE_LOCATION_SEMICOLON_SEPARATED;
        } else {
            p = REGEX_REMOTE_LOCATION_PERIOD_SEPARATED;
        }
        
        Matcher m = p.matcher(remoteLocation);
        if (m.matches()) {
            String[] parts = new String[4];
            for (int i = 0; i < parts.length; i++) {
                // Groups 1 to 4 map to server, database, owner and object name; an empty database
                // or owner comes back as an empty string, not null.
                parts[i] = m.group(i+1);
            }
            return parts;
        }
        
        return null;
    }
    
    
    /**
     * Does a server of this type support a JDBC connection?
     * 
     * @param serverType server type (SA, ASE, DB2, MSS, ORA or GENERIC)
     * @return true if a server of this type can use a JDBC connection, false
     *  otherwise
     */
    static public boolean supportsJDBCConnectionType(byte serverType)
    {
        // Only SA and ASE return true; every other value, including ones outside the defined
        // constants, gives false.
        switch (serverType) {
            case SA:
            case ASE:
                return true;
            case DB2:
            case MSS:
            case ORA:
            case GENERIC:
                return false;
        }
        return false;
    }
    
    
    /** 
     * Test a connection to an external server. Must be connected to a database.
     * If not successful, will throw a SAException that should contain useful
     * information (connect error).
     * 
     * @param remoteServer fully configured RemoteServer
     * @param externalLogin fully configured ExternalLogin or null
     * @throws SAException
     * @return true
     */
    static public boolean testConnection(RemoteServer remoteServer, ExternalLogin externalLogin) throws SAException
    {
        // The server is copied under a temporary name so the real definition is never altered, and
        // the login copy is pointed at that temporary name so the remote connection attempt uses
        // it.
        RemoteServer tmpRemoteServer = null;
        String tmpRemoteServerName = remoteServer.getDatabase().createTemporaryObjectName(remoteServer.getName(), 128);
        try {
            tmpRemoteServer = remoteServer.duplicate();
            tmpRemoteServer.setName(tmpRemoteServerName);
            tmpRemoteServer.create();
            if (externalLogin != null) {
                ExternalLogin tmpExternalLogin = externalLogin.duplicate();
                tmpExternalLogin.setServerName(tmpRemoteServerName);
                tmpExternalLogin.create();
            }
            return tmpRemoteServer.testConnection();
        } finally {
            // Runs whether the test succeeds or throws; the isLoaded check skips the DROP when
            // create failed before the temporary server was loaded, so no drop is issued for a
            // server that was never created.
            if (tmpRemoteServer != null && tmpRemoteServer.isLoaded()) {
                tmpRemoteServer.delete();
            }
        }
    }

    
    ////////////////////////////////////////////////////////////////////////////
    // Public interface
    
    public RemoteServer(Database database)
    {
        super(database);
    }
    
    
    public long getId()
    {
        // Returns 0 until the object has been loaded from the catalog.
        if (!_isLoaded) return 0;
        return _id;
    }
    
    
    /**
     * @return the Name attribute of the RemoteServer object.
     */
    public String getName()
    {
        return _name;
    }


    /**
     * Set the Name attribute of the RemoteServer object.
     */
    public void setName(String name)
    {
        // The name is fixed once loaded and later calls are silently ignored; ALTER SERVER and
        // DROP SERVER address the server by this name.
        if (_isLoaded) return;
        _name = name;
    }
    
    
    public byte getServerType()
    {
        return _serverType;
    }
    
    
    public void setServerType(byte serverType)
    {
        _serverType = serverType;
    }
    
    
    public byte getConnectionType()
    {
        return _connectionType;
    }
    
    
    public void setConnectionType(byte connectionType)
    {
        _connectionType = connectionType;
    }
    
    
    public String getConnectionInfo()
    {
        return _connectionInfo;
    }
    
    
    public void setConnectionInfo(String connectionInfo)
    {
        _connectionInfo = connectionInfo;
    }
    
    
    public boolean isReadOnly()
    {
        return _isReadOnly;
    }
    
    
    public void setReadOnly(boolean isReadOnly)
    {
        // Read-only can only be set before loading; ALTER SERVER text never carries a READ ONLY
        // clause, so the flag reaches the database only through CREATE SERVER.
        if (_isLoaded) return;
        _isReadOnly = isReadOnly;
    }
    
    
    public ArrayList<RemoteTable> getRemoteTables(String remoteDatabaseName, boolean reload)
        throws SAException 
    {
        // Returns null for an unloaded server. Otherwise the list is queried again when it was
        // never loaded, was marked stale through setRemoteTablesLoaded(false), was loaded for a
        // different remote database name, or reload is true.
        if (!_isLoaded) return null;
        if (!_areRemoteTablesLoaded
            || !SQLAnyUtils.equals(remoteDatabaseName, _remoteTablesDatabaseName)
            || reload)
        {
            _loadRemoteTables(remoteDatabaseName);
        }
        return _remoteTables;
    }
    
    
    /**
     * Passing false makes the next getRemoteTables call query the remote server again.
     */
    public void setRemoteTablesLoaded(boolean isLoaded)
    {
        _areRemoteTablesLoaded = isLoaded;
    }
    
    
    public ArrayList<RemoteProcedure> getRemoteProcedures(String remoteDatabaseName, boolean reload)
        throws SAException 
    {
        // Same rules as getRemoteTables, using the procedure flag and the procedure database name.
        if (!_isLoaded) return null;
        if (!_areRemoteProceduresLoaded
            || !SQLAnyUtils.equals(remoteDatabaseName, _remoteProceduresDatabaseName)
            || reload)
        {
            _loadRemoteProcedures(remoteDatabaseName);
        }
        return _remoteProcedures;
    }
    
    
    public void setRemoteProceduresLoaded(boolean isLoaded)
    {
        _areRemoteProceduresLoaded = isLoaded;
    }
    
    
    public ExternalLoginSet getExternalLogins()
    {
        if (_externalLogins != null) {
            return _externalLogins;
        }
        _externalLogins = new ExternalLoginSet(_database, this);
        return _externalLogins;
    }


    /**
     * Returns true or throws: a failure to reach the remote server surfaces as an SAException from
     * open, next or getString.
     */
    public boolean testConnection() throws SAException
    {
        boolean valid = true;
        
        SQLQuery q = this.createQuery();
        String sql;
        
        sql = MessageText.format(SQL_TEST_CONNECTION,
                new Object[] {
                quoteString(_name) });
        try {
            q.open(sql);
            q.next();
            // Reading the first row forces a connection to the remote server
            q.getString(1);
            q.getString(2);
            q.getString(3);
            q.getString(4);
        } finally {
            // The query is closed even when the remote call fails.
            q.close();
        }
        
        return valid;
    }
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Methods from DatabaseObject
    
    
    public void load() throws SAException
    {
        // Re-reads this server's catalog row by its current name, so the name must already be set;
        // load(query) then maps the row's columns.
        SQLQuery query = createQuery();
        try {
            query.open(RemoteServerSet.getQueryStatement(_database, _name));
            query.next();
            load(query);
        } finally {
            query.close();
        }
    }
    
    
    public void load(SQLQuery query) throws SAException
    {
        _id = query.getLong(RemoteServerSet.RSC_ID);
        _name = query.getString(RemoteServerSet.RSC_NAME);
        // The class string is compared case-insensitively, and both the current and the legacy SA
        // class names map to SA.
        String serverClass = query.getString(RemoteServerSet.RSC_CLASS);
        _connectionInfo = query.getString(RemoteServerSet.RSC_INFO);
        _isReadOnly = query.isYes(RemoteServerSet.RSC_READ_ONLY);
        if (serverClass.equalsIgnoreCase(SRVCLASS_SAJDBC)
            || serverClass.equalsIgnoreCase(SRVCLASS_ASAJDBC))
        {
            _serverType = SA;
            _connectionType = JDBC;
        } else if (serverClass.equalsIgnoreCase(SRVCLASS_SAODBC)
            || serverClass.equalsIgnoreCase(SRVCLASS_ASAODBC))
        {
            _serverType = SA;
            _connectionType = ODBC;
        } else if (serverClass.equalsIgnoreCase(SRVCLASS_ASEJDBC)) {
            _serverType = ASE;
            _connectionType = JDBC;
        } else if (serverClass.equalsIgnoreCase(SRVCLASS_ASEODBC)) {
            _serverType = ASE;
            _connectionType = ODBC;
        } else if (serverClass.equalsIgnoreCase(SRVCLASS_DB2ODBC)) {
            _serverType = DB2;
            _connectionType = ODBC;
        } else if (serverClass.equalsIgnoreCase(SRVCLASS_MSSODBC)) {
            _serverType = MSS;
            _connectionType = ODBC;
        } else if (serverClass.equalsIgnoreCase(SRVCLASS_ORAODBC)) {
            _serverType = ORA;
            _connectionType = ODBC;
        } else if (serverClass.equalsIgnoreCase(SRVCLASS_ODBC)) {
            _serverType = GENERIC;
            _connectionType = ODBC;
        } else {
            _serverType = GENERIC;
            _connectionType = ODBC;
        }
        // Loading clears both loaded flags, so the remote table and procedure lists are queried
        // again on next access.
        _isLoaded = true;
        
        _areRemoteTablesLoaded = false;
        _areRemoteProceduresLoaded = false;
    }
    
    
    public void create() throws SAException
    {
        // After CREATE SERVER the object reloads itself from the catalog, which sets _id and the
        // loaded state that setName and setReadOnly check.
        _executeCreateRemoteServer();
        
        load();
    }
    
    
    public void beginModify()
    {
        // Only type, connection type and connection info are saved, the three values that ALTER
        // SERVER can change.
        _serverTypeCache = _serverType;
        _connectionTypeCache = _connectionType;
        _connectionInfoCache = _connectionInfo;
    }
    
    
    public boolean doModify() throws SAException
    {
        // Returns false without touching the database when nothing changed since beginModify;
        // otherwise ALTER SERVER runs and the reload also resets the remote list caches.
        if (!_executeAlterRemoteServer()) {
            return false;
        }
        
        load();
        
        return true;
    }
    
    
    public void cancelModify()
    {
        // Restores the values saved by beginModify, or the ones stored after the last successful
        // ALTER.
        _serverType = _serverTypeCache;
        _connectionType = _connectionTypeCache;
        _connectionInfo = _connectionInfoCache;
    }
    
    
    public void delete() throws SAException
    {
        // Issues DROP SERVER only; the local object's loaded state and cached lists are left as
        // they are.
        _executeDropRemoteServer();
    }
    
    
    public RemoteServer duplicate() throws SAException
    {
        // The copy is unloaded, so its name and read-only flag can still be set; it carries no id,
        // cached lists or external logins.
        RemoteServer clone = new RemoteServer(_database);
        clone.setName(this._name);
        clone.setServerType(this._serverType);
        clone.setConnectionType(this._connectionType);
        clone.setConnectionInfo(this._connectionInfo);
        clone.setReadOnly(this._isReadOnly);
        return clone;
    }
    
    
    public String getScript() throws SAException
    {
        // The script holds the single CREATE SERVER statement built from the current field values.
        String script = SQLAnyUtils.buildScript(new String[] {
            this._getCreateRemoteServerStatement()
        } );
        
        return script;
    }
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Private implementation methods
    
    private void _loadRemoteTables(String remoteDatabaseName) throws SAException
    {
        SQLQuery query = createQuery();
        // A new list is built on each load, so a caller holding the previous list keeps its old
        // contents.
        _remoteTables = new ArrayList<RemoteTable>();
        
        String sql = MessageText.format(SQL_CALL_SP_REMOTE_TABLES,
            new Object[] {
                quoteString(_name),
                (remoteDatabaseName != null && remoteDatabaseName.length() > 0)
                ? quoteString(remoteDatabaseName) : SQL_NULL } );
        try {
            query.open(sql);
            while (query.next()) {
                String databaseName = query.getString(1);
                String owner = query.getString(2);
                String name = query.getString(3);
                String type = query.getString(4);
                
                // do not add any SYS objects of SA servers
                if (_serverType == SA && owner != null && owner.equals("SYS")) {
                    continue;
                }
                _remoteTables.add(new RemoteTable(this, databaseName, owner, name, type));
            }
        } finally {
            query.close();
        }
        
        // Sorted by RemoteTable.compareTo: name first, then owner, with the default locale's
        // collator.
        Collections.sort(_remoteTables);
        
        // The flag and database name are stored only after the query succeeds; if it throws, they
        // keep their earlier values while _remoteTables already points to the new list.
        _areRemoteTablesLoaded = true;
        _remoteTablesDatabaseName = remoteDatabaseName;
    }
    
    
    private void _loadRemoteProcedures(String remoteDatabaseName) throws SAException
    {
        SQLQuery query = createQuery();
        _remoteProcedures = new ArrayList<RemoteProcedure>();
        
        String sql = MessageText.format(SQL_CALL_SP_REMOTE_PROCEDURES,
            new Object[] {
                quoteString(_name),
                (remoteDatabaseName != null && remoteDatabaseName.length() > 0)
                    ? quoteString(remoteDatabaseName) : SQL_NULL } );
        try {
            query.open(sql);
            while (query.next()) {
                String databaseName = query.getString(1);
                String owner = query.getString(2);
                String name = query.getString(3);
                
                // do not add any SYS objects of SA servers
                if (_serverType == SA && owner != null && owner.equals("SYS")) {
                    continue;
                }
                _remoteProcedures.add(new RemoteProcedure(this, databaseName, owner, name));
                
            }
        } finally {
            query.close();
        }
        
        // Sorted by RemoteProcedure's natural order before the flag is set.
        Collections.sort(_remoteProcedures);
        
        _areRemoteProceduresLoaded = true;
        _remoteProceduresDatabaseName = remoteDatabaseName;
    }
    
    
    private String _getServerClassSQL()
    {
        String serverClass;

        // Picks the legacy SA class names when the database is legacy; e.g. SA with JDBC gives
        // SAJDBC on a current database and ASAJDBC on a legacy one. DB2, MSS, ORA and GENERIC each
        // map to one class whatever the connection type, and an unknown server type gives ODBC.
        switch (_serverType) {
            case SA:
                switch (_connectionType) {
                    case JDBC:
                        serverClass = _database.isLegacy()
                            ? SRVCLASS_ASAJDBC : SRVCLASS_SAJDBC;
                        break;
                    case ODBC:
                        serverClass = _database.isLegacy()
                            ? SRVCLASS_ASAODBC : SRVCLASS_SAODBC;
                        break;
                    default:
                        serverClass = _database.isLegacy()
                            ? SRVCLASS_ASAODBC : SRVCLASS_SAODBC;
                        break;
                }
                break;
            case ASE:
                switch (_connectionType) {
                    case JDBC:
                        serverClass = SRVCLASS_ASEJDBC;
                        break;
                    case ODBC:
                        serverClass = SRVCLASS_ASEODBC;
                        break;
                    default:
                        serverClass = SRVCLASS_ASEODBC;
                        break;
                }
                break;
            case DB2:
                if (_connectionType == ODBC) {
                    serverClass = SRVCLASS_DB2ODBC;
                } else {
                    serverClass = SRVCLASS_DB2ODBC;
                }
                break;
            case MSS:
                if (_connectionType == ODBC) {
                    serverClass = SRVCLASS_MSSODBC;
                } else {
                    serverClass = SRVCLASS_MSSODBC;
                }
                break;
            case ORA:
                if (_connectionType == ODBC) {
                    serverClass = SRVCLASS_ORAODBC;
                } else {
                    serverClass = SRVCLASS_ORAODBC;
                }
                break;
            case GENERIC:
                if (_connectionType == ODBC) {
                    serverClass = SRVCLASS_ODBC;
                } else {
                    serverClass = SRVCLASS_ODBC;
                }
                break;
            default :
                serverClass = SRVCLASS_ODBC;
                break;
        }
        
        // The class is returned already quoted as a string literal, ready to follow the CLASS
        // keyword.
        return quoteString(serverClass);
    }


    /**
     * CREATE SERVER <name>
     * CLASS <class>
     * USING <connect_string>
     */
    private void _executeCreateRemoteServer() throws SAException
    {
        execute(_getCreateRemoteServerStatement());
    }
    
    
    private String _getCreateRemoteServerStatement()
    {
        // Builds CREATE SERVER with the quoted identifier, the class literal from
        // _getServerClassSQL and the quoted connection info, appending READ ONLY only when the
        // flag is set.
        StringBuilder sbSQL = new StringBuilder(128);
        sbSQL.append("CREATE SERVER ");
        sbSQL.append(quoteIdentifier(_name));
        sbSQL.append(" CLASS ");
        sbSQL.append(_getServerClassSQL());
        sbSQL.append(" USING ");
        sbSQL.append(quoteString(_connectionInfo));

        if (_isReadOnly) {
            sbSQL.append(" READ ONLY");
        }

        return sbSQL.toString();
    }


    /**
     * ALTER SERVER <name>
     * CLASS <class>
     * USING <connect_string>
     */
    private boolean _executeAlterRemoteServer() throws SAException
    {
        // Each flag compares a field against the beginModify snapshot; CLASS is emitted when
        // either type changed, because the class string encodes both, and USING only when the info
        // changed.
        boolean typeChanged = _serverType != _serverTypeCache;
        boolean connTypeChanged = _connectionType != _connectionTypeCache;
        boolean connInfoChanged = !SQLAnyUtils.equals(_connectionInfo, _connectionInfoCache);
        
        if (!(typeChanged || connTypeChanged || connInfoChanged)) {
            return false;
        }
                
        StringBuilder sbSQL = new StringBuilder(128);
        sbSQL.append("ALTER SERVER ");
        sbSQL.append(quoteIdentifier(_name));

        if (typeChanged || connTypeChanged) {
            sbSQL.append(" CLASS ");
            sbSQL.append(_getServerClassSQL());
        }

        if (connInfoChanged) {
            sbSQL.append(" USING ");
            sbSQL.append(quoteString(_connectionInfo));
        }
        
        // Caches are updated only after execute succeeds, so a failed ALTER leaves the snapshot
        // intact for cancelModify.
        execute(sbSQL.toString());
        
        // update the caches
        _serverTypeCache = _serverType;
        _connectionTypeCache = _connectionType;
        _connectionInfoCache = _connectionInfo;

        return true;
    }
    
    
    /**
     * DROP SERVER <name>
     */
    private void _executeDropRemoteServer() throws SAException
    {
        // Addresses the server by its quoted name only.
        StringBuilder sbSQL = new StringBuilder(128);
        sbSQL.append("DROP SERVER ");
        sbSQL.append(quoteIdentifier(_name));

        execute(sbSQL.toString());
    }
    
}
