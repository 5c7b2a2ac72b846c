/*
 * Holds a snapshot of one connection on a server: its ids, database name, user, link, address,
 * last request and the connection it is blocked on. The fields are filled either from the current
 * row of a query the caller already ran, or by querying the server for the given connection and
 * database ids. Connection-level properties are fetched on demand into a name-keyed map, and
 * instances order by connection id.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

import java.util.Collection;
import java.util.TreeMap;

public class ConnectedUser
    implements Comparable<ConnectedUser>
{

    private static final String SQL_CALL_SA_CONN_PROPERTIES = "CALL dbo.sa_conn_properties( {0} )";
    /**
     * {1} is repeated so each CONNECTION_PROPERTY call names the same connection; result positions
     * 1 to 8 match the fields read in _init.
     */
    private static final String SQL_SELECT_PROPERTIES = "SELECT DB_NAME( {0} ), CONNECTION_PROPERTY( 'Userid', {1} ), CONNECTION_PROPERTY( 'Name', {1} ), CONNECTION_PROPERTY( 'CommLink', {1} ), CONNECTION_PROPERTY( 'NodeAddress', {1} ), CONNECTION_PROPERTY( 'ReqType', {1} ), CONNECTION_PROPERTY( 'LastReqTime', {1} ), CONNECTION_PROPERTY( 'BlockedOn', {1} )"; // 0: <db-#>, 1: <conn-#>


    private Server _server;

    private int _connectionId;
    private int _databaseId;
    private String _databaseName;
    private String _userId;
    private String _connectionName;
    private String _communicationLink;
    private String _nodeAddress;
    private String _lastRequestType;
    private String _lastRequestTime;
    private int _blockedOnConnectionId;

    /**
     * Refilled by each getConnectionLevelProperties call and keyed by property name, so its values
     * come back sorted by name.
     */
    private TreeMap<String,ASAProperty> _connectionLevelProperties = new TreeMap<String,ASAProperty>();

    /**
     * Reads ten columns from the row the query is already positioned on: connection id and
     * database id, then the same eight values _init reads, in the same order, with the blocked-on
     * id last as an int.
     */
    public ConnectedUser( Server server, SQLQuery query )
        throws SAException
    {
        _server = server;
        _connectionId = query.getInt( 1 );
        _databaseId = query.getInt( 2 );
        _databaseName = query.getString( 3 );
        _userId = query.getString( 4 );
        _connectionName = query.getString( 5 );
        _communicationLink = query.getString( 6 );
        _nodeAddress = query.getString( 7 );
        _lastRequestType = query.getString( 8 );
        _lastRequestTime = query.getString( 9 );
        _blockedOnConnectionId = query.getInt( 10 );
    }

    public ConnectedUser( Server server, int connectionId, int databaseId )
        throws SAException
    {
        _server = server;
        _connectionId = connectionId;
        _databaseId = databaseId;
        // Runs a server query to fill the remaining fields; a failure there propagates as
        // SAException from this constructor.
        _init();
    }

    private void _init()
        throws SAException
    {
        SQLQuery query = _server.createQuery();
        try {
            // Ids are turned into strings first, so the placeholders receive plain digits.
            query.open( MessageText.format( SQL_SELECT_PROPERTIES, new Object[] { String.valueOf( _databaseId ), String.valueOf( _connectionId ) } ) );
            query.next();
            _databaseName = query.getString( 1 );
            _userId = query.getString( 2 );
            _connectionName = query.getString( 3 );
            _communicationLink = query.getString( 4 );
            _nodeAddress = query.getString( 5 );
            _lastRequestType = query.getString( 6 );
            _lastRequestTime = query.getString( 7 );
            _blockedOnConnectionId = query.getInt( 8 );
        } finally {
            // The query is closed even when reading fails.
            query.close();
        }
    }

    public Server getServer()
    {
        return _server;
    }

    public int getConnectionId()
    {
        return _connectionId;
    }

    public int getDatabaseId()
    {
        return _databaseId;
    }

    public String getDatabaseName()
    {
        return _databaseName;
    }

    public String getUserId()
    {
        return _userId;
    }

    public String getConnectionName()
    {
        return _connectionName;
    }

    public String getCommunicationLink()
    {
        return _communicationLink;
    }

    public String getNodeAddress()
    {
        return _nodeAddress;
    }

    public String getLastRequestType()
    {
        return _lastRequestType;
    }

    public String getLastRequestTime()
    {
        return _lastRequestTime;
    }

    public int getBlockedOnConnectionId()
    {
        return _blockedOnConnectionId;
    }

    /**
     * Calls sa_conn_properties for this connection and rebuilds the map on each call. The returned
     * collection is a live view of that map, so a later call clears and refills what an earlier
     * caller holds. A property name seen twice keeps the last row's value.
     */
    public Collection<ASAProperty> getConnectionLevelProperties()
        throws SAException
    {
        SQLQuery query = _server.createQuery();
        _connectionLevelProperties.clear();
        String statement;
        String propName;
        String propDescription;
        String propValue;
        try {
            statement = MessageText.format( SQL_CALL_SA_CONN_PROPERTIES, new Object[] { String.valueOf( _connectionId ) } );
            query.open( statement );
            while( query.next() ) {
                query.getInt( 1 );
                query.getInt( 2 );
                propName = query.getString( 3 );
                propDescription = query.getString( 4 );
                propValue = query.getString( 5 );
                _connectionLevelProperties.put( propName, new ASAProperty( propName, propDescription, propValue ) );
            }
        } finally {
            query.close();
        }
        return _connectionLevelProperties.values();
    }

    public boolean isCurrentConnection()
    {
        // True when any SAConnection returned by getAllSAConnections has the same connection id.
        for( SAConnection connection : SAConnection.getAllSAConnections() ) {
            if( connection.getConnectionId() == _connectionId ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first connected database whose name matches this user's database name, ignoring
     * case, and whose own connection differs from this user's connection; returns null when none
     * qualifies.
     */
    public Database getDropConnectionDatabase()
    {
        String databaseName;
        SAConnection saConnection;
        for( Database database : _server.getConnectedDatabases() ) {
            databaseName = database.getName();
            saConnection = database.getSAConnection();
            if( databaseName.equalsIgnoreCase( _databaseName ) && saConnection.getConnectionId() != _connectionId ) {
                return database;
            }
        }
        return null;
    }

    public int compareTo( ConnectedUser connectedUser )
    {
        if( connectedUser == this ) {
            return 0;
        }
        // Orders by ascending connection id.
        return _connectionId < connectedUser.getConnectionId() ? -1 : 1;
    }
}
