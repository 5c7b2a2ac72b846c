package com.sybase.asa;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.sqlanywhere.util.MessageEvent;
import com.sybase.sqlanywhere.util.MessageListener;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

/**
 * Wraps the JDBC connection of a connected database: every statement of the
 * object model goes through it, is traced to the SQL listeners, and hands the
 * server's messages to the message listeners. The class also keeps the list of
 * connected servers and databases.
 */
public class SAConnection implements ASAConnection
{
    private static final String SQL_SELECT_CONNECTION_PROPERTIES =
        "SELECT CONNECTION_PROPERTY( 'Number' ), CONNECTION_PROPERTY( 'Name' )," +
        " CONNECTION_PROPERTY( 'CommLink' ), DB_PROPERTY( 'Name' ), PROPERTY( 'Name' )";

    private static final String STR_UTILITY_DB = "utility_db";
    private static final String STR_LOCAL = "local";
    private static final String STR_COMMENT = "// ";

    // all open connections, and the servers they are on, in connection order
    private static final List<SAConnection> _allConnections = new ArrayList<SAConnection>();
    private static final List<Server> _connectedServers = new ArrayList<Server>();

    private Connection _connection;
    private ASAConnectionInfo _connectionInfo;
    private boolean _isRegisteredConnection;
    private int _connectionId;
    private String _connectionName;
    private String _connectionType;
    private String _databaseName;
    private String _serverName;
    private Statement _currentStatement;
    private boolean _wasCancelled;
    private String _lastSQL;
    private int _commentDepth;
    private final Vector<SQLListener> _sqlListeners = new Vector<SQLListener>();
    private final Vector<MessageListener> _messageListeners = new Vector<MessageListener>();

    /**
     * Wraps connection and reads which connection, database and server it is.
     */
    public SAConnection( Connection connection, boolean isRegisteredConnection,
                         ASAConnectionInfo connectionInfo ) throws SAException
    {
        _connection = connection;
        _isRegisteredConnection = isRegisteredConnection;
        _connectionInfo = connectionInfo;

        SQLQuery query = createQuery();
        try {
            query.open( SQL_SELECT_CONNECTION_PROPERTIES );
            query.next();
            _connectionId = query.getInt( 1 );
            _connectionName = query.getString( 2 );
            _connectionType = query.getString( 3 );
            _databaseName = query.getString( 4 );
            _serverName = query.getString( 5 );
        } finally {
            query.close();
        }
    }

    //
    // ----- connected servers and databases -----
    //

    /**
     * Wraps a new connection, and makes the database object for it on its server
     * (making the server object too when no other database of it is connected).
     */
    public static Database createDatabaseFromConnection( Connection connection,
            boolean isRegisteredConnection, ASAConnectionInfo connectionInfo ) throws SAException
    {
        SAConnection saConnection = new SAConnection( connection, isRegisteredConnection, connectionInfo );
        Server server = findConnectedServer( saConnection._serverName );
        boolean isNewServer = server == null;
        if( isNewServer ) {
            server = new Server( saConnection._serverName, saConnection );
        }
        Database database = new Database( saConnection._databaseName, server, saConnection );
        synchronized( _allConnections ) {
            if( isNewServer ) {
                _connectedServers.add( server );
            }
            _allConnections.add( saConnection );
        }
        server.addConnectedDatabase( database );
        return database;
    }

    /**
     * Closes the connection of database and takes it off its server; a server
     * left without connected databases is no longer a connected server.
     */
    public static void disconnectFromDatabase( Database database )
    {
        SAConnection saConnection = database.getSAConnection();
        Server server = database.getServer();
        server.removeConnectedDatabase( database );
        synchronized( _allConnections ) {
            _allConnections.remove( saConnection );
            if( server.getConnectedDatabases().isEmpty() ) {
                _connectedServers.remove( server );
            }
        }
        if( saConnection != null ) {
            saConnection._close();
        }
    }

    public static Collection<SAConnection> getAllSAConnections()
    {
        synchronized( _allConnections ) {
            return new ArrayList<SAConnection>( _allConnections );
        }
    }

    public static Collection<Server> getConnectedServers()
    {
        synchronized( _allConnections ) {
            return new ArrayList<Server>( _connectedServers );
        }
    }

    /**
     * The servers on which at least one database is connected through a registered connection.
     */
    public static Collection<Server> getConnectedServersWithRegisteredConnections()
    {
        ArrayList<Server> servers = new ArrayList<Server>();
        for( Server server : getConnectedServers() ) {
            for( Database database : server.getConnectedDatabases() ) {
                if( database.getSAConnection().isRegisteredConnection() ) {
                    servers.add( server );
                    break;
                }
            }
        }
        return servers;
    }

    /**
     * The connected databases of all servers; utility databases only when includeUtility is set.
     */
    public static Vector<Database> getAllConnectedDatabases( boolean includeUtility )
    {
        Vector<Database> databases = new Vector<Database>();
        for( Server server : getConnectedServers() ) {
            for( Database database : server.getConnectedDatabases() ) {
                if( includeUtility || !database.isUtility() ) {
                    databases.add( database );
                }
            }
        }
        return databases;
    }

    public static Collection<Database> getAllConnectedDatabasesForRegisteredConnections()
    {
        Vector<Database> databases = new Vector<Database>();
        for( Database database : getAllConnectedDatabases( true ) ) {
            if( database.getSAConnection().isRegisteredConnection() ) {
                databases.add( database );
            }
        }
        return databases;
    }

    /**
     * The connected server of that name, compared without case, or null.
     */
    public static Server findConnectedServer( String name )
    {
        for( Server server : getConnectedServers() ) {
            if( server.getName().equalsIgnoreCase( name ) ) {
                return server;
            }
        }
        return null;
    }

    /**
     * The connected database whose connection is saConnection, or null.
     */
    public static Database findConnectedDatabase( SAConnection saConnection )
    {
        for( Database database : getAllConnectedDatabases( true ) ) {
            if( database.getSAConnection() == saConnection ) {
                return database;
            }
        }
        return null;
    }

    //
    // ----- the connection -----
    //

    public Connection getConnection()
    {
        return _connection;
    }

    public ASAConnectionInfo getConnectionInfo()
    {
        return _connectionInfo;
    }

    public boolean isRegisteredConnection()
    {
        return _isRegisteredConnection;
    }

    public int getConnectionId()
    {
        return _connectionId;
    }

    public String getConnectionName()
    {
        return _connectionName;
    }

    /**
     * The communication link of the connection, e.g. local or TCPIP.
     */
    public String getConnectionType()
    {
        return _connectionType;
    }

    public boolean isUtility()
    {
        return STR_UTILITY_DB.equalsIgnoreCase( _databaseName );
    }

    /**
     * True when the connection is to a server on this machine.
     */
    public boolean isLocal()
    {
        return STR_LOCAL.equalsIgnoreCase( _connectionType );
    }

    public boolean getAutoCommit() throws SAException
    {
        try {
            return _connection.getAutoCommit();
        } catch( SQLException e ) {
            throw new SAException( e, this );
        }
    }

    public void setAutoCommit( boolean autoCommit ) throws SAException
    {
        try {
            _connection.setAutoCommit( autoCommit );
        } catch( SQLException e ) {
            throw new SAException( e, this );
        }
    }

    public void commit() throws SAException
    {
        try {
            _connection.commit();
        } catch( SQLException e ) {
            throw new SAException( e, this );
        }
    }

    public void rollback() throws SAException
    {
        try {
            _connection.rollback();
        } catch( SQLException e ) {
            throw new SAException( e, this );
        }
    }

    //
    // ----- quoting -----
    //

    /**
     * Doubles the double quotes, for an identifier the SQL already quotes: a"b gives a""b.
     */
    public String prepareIdentifier( String identifier )
    {
        return identifier == null ? null : identifier.replace( "\"", "\"\"" );
    }

    /**
     * Doubles the single quotes, for a value the SQL already quotes: o'clock gives o''clock.
     */
    public String prepareString( String s )
    {
        return s == null ? null : s.replace( "'", "''" );
    }

    public String quoteIdentifier( String identifier )
    {
        return "\"" + prepareIdentifier( identifier ) + "\"";
    }

    public String quoteString( String s )
    {
        return "'" + prepareString( s ) + "'";
    }

    //
    // ----- statements -----
    //

    public SQLQuery createQuery()
    {
        return new SQLQuery( this );
    }

    public Statement createStatement() throws SAException
    {
        try {
            return _connection.createStatement();
        } catch( SQLException e ) {
            throw new SAException( e, this );
        }
    }

    public PreparedStatement prepareStatement( String sql ) throws SAException
    {
        try {
            return _connection.prepareStatement( sql );
        } catch( SQLException e ) {
            throw new SAException( e, this );
        }
    }

    /**
     * Prepares sql without running it. Returns the server's error message, or null when the
     * statement is correct.
     */
    public String checkSyntax( String sql )
    {
        try {
            PreparedStatement statement = _connection.prepareStatement( sql );
            statement.close();
            return null;
        } catch( SQLException e ) {
            return e.getMessage();
        }
    }

    /**
     * Runs a query and returns its result set; the statement stays the current one until the
     * query is closed. A null statement is created here.
     */
    public ResultSet executeQuery( String sql, Statement statement ) throws SAException
    {
        statement = _begin( sql, null, statement );
        try {
            ResultSet resultSet = statement.executeQuery( sql );
            _fireMessages( statement );
            return resultSet;
        } catch( SQLException e ) {
            _fireMessages( statement );
            _currentStatement = null;
            throw new SAException( e, this );
        }
    }

    /**
     * Runs any statement; returns its result set, or null when it gives none (the statement is
     * then closed if it was created here).
     */
    public ResultSet execute( String sql, Statement statement ) throws SAException
    {
        boolean isOwnStatement = statement == null;
        statement = _begin( sql, null, statement );
        try {
            boolean hasResultSet = statement.execute( sql );
            _fireMessages( statement );
            if( hasResultSet ) {
                return statement.getResultSet();
            }
            _end( statement, isOwnStatement );
            return null;
        } catch( SQLException e ) {
            _fireMessages( statement );
            _end( statement, isOwnStatement );
            throw new SAException( e, this );
        }
    }

    /**
     * Runs a statement that gives no result set; returns the update count. A null statement is
     * created here and closed afterwards.
     */
    public int executeUpdate( String sql, Statement statement ) throws SAException
    {
        boolean isOwnStatement = statement == null;
        statement = _begin( sql, null, statement );
        try {
            int count = statement.executeUpdate( sql );
            _fireMessages( statement );
            return count;
        } catch( SQLException e ) {
            _fireMessages( statement );
            throw new SAException( e, this );
        } finally {
            _end( statement, isOwnStatement );
        }
    }

    /**
     * Runs a prepared statement whose parameters are set; sql and parameters are its text and
     * parameter values for the trace.
     */
    public int executeUpdate( PreparedStatement statement, String sql, String[] parameters )
        throws SAException
    {
        _begin( sql, parameters, statement );
        try {
            int count = statement.executeUpdate();
            _fireMessages( statement );
            return count;
        } catch( SQLException e ) {
            _fireMessages( statement );
            throw new SAException( e, this );
        } finally {
            _currentStatement = null;
        }
    }

    public void setCurrentStatement( Statement statement )
    {
        _currentStatement = statement;
    }

    /**
     * Cancels the statement now running, if any.
     */
    public void cancelCurrentStatement()
    {
        Statement statement = _currentStatement;
        if( statement != null ) {
            _wasCancelled = true;
            try {
                statement.cancel();
            } catch( SQLException e ) {
                // the statement may have finished meanwhile
            }
        }
    }

    public boolean wasLastStatementCancelled()
    {
        return _wasCancelled;
    }

    public String getLastSQL()
    {
        return _lastSQL;
    }

    /**
     * Statements run until the matching endSQLComment are traced as comments.
     */
    public void beginSQLComment()
    {
        ++_commentDepth;
    }

    public void endSQLComment()
    {
        if( _commentDepth > 0 ) {
            --_commentDepth;
        }
    }

    //
    // ----- listeners -----
    //

    public void addSQLListener( SQLListener listener )
    {
        if( !_sqlListeners.contains( listener ) ) {
            _sqlListeners.add( listener );
        }
    }

    public void removeSQLListener( SQLListener listener )
    {
        _sqlListeners.remove( listener );
    }

    public void addMessageListener( MessageListener listener )
    {
        if( !_messageListeners.contains( listener ) ) {
            _messageListeners.add( listener );
        }
    }

    public void removeMessageListener( MessageListener listener )
    {
        _messageListeners.remove( listener );
    }

    //
    // ----- private methods -----
    //

    /**
     * Records and traces a statement about to run, creating the JDBC statement if none is given.
     */
    private Statement _begin( String sql, String[] parameters, Statement statement ) throws SAException
    {
        _lastSQL = sql;
        _wasCancelled = false;
        if( statement == null ) {
            statement = createStatement();
        }
        _currentStatement = statement;
        SQLListener[] listeners = _sqlListeners.toArray( new SQLListener[ 0 ] );
        if( listeners.length > 0 ) {
            boolean isComment = _commentDepth > 0;
            String text = isComment ? STR_COMMENT + sql : sql;
            for( SQLListener listener : listeners ) {
                listener.traceSQL( text, parameters, false, isComment );
            }
        }
        return statement;
    }

    private void _end( Statement statement, boolean close )
    {
        _currentStatement = null;
        if( close ) {
            try {
                statement.close();
            } catch( SQLException e ) {
                // nothing more to release
            }
        }
    }

    /**
     * Hands the server's messages (the warnings of the statement) to the message listeners.
     */
    private void _fireMessages( Statement statement )
    {
        if( _messageListeners.isEmpty() ) {
            return;
        }
        try {
            for( SQLWarning warning = statement.getWarnings(); warning != null;
                 warning = warning.getNextWarning() ) {
                MessageEvent event = new MessageEvent( MessageEvent.MSG_TYPE_INFO, warning.getMessage() );
                for( MessageListener listener : _messageListeners.toArray( new MessageListener[ 0 ] ) ) {
                    listener.messageReceived( event );
                }
            }
            statement.clearWarnings();
        } catch( SQLException e ) {
            // a closed statement has no messages left
        }
    }

    /**
     * Closes the connection; tracing on it stops.
     */
    private void _close()
    {
        for( SQLListener listener : _sqlListeners.toArray( new SQLListener[ 0 ] ) ) {
            listener.onStopTracing();
        }
        _sqlListeners.clear();
        try {
            _connection.close();
        } catch( SQLException e ) {
            // the connection is gone either way
        }
    }
}
