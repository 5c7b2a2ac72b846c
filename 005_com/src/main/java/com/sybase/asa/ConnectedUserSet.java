package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

import java.util.Collections;
import java.util.Vector;

/**
 * Set of connections for the selected database.
 */
public class ConnectedUserSet
{
    /**
     * SQL template to get the identifier of the nth connection on the specified database.
     */
    private static final String SQL_LEGACY_SELECT_NEXT_CONNECTION =    "SELECT NEXT_CONNECTION( {0}, {1} )"; //$NON-NLS-1$
    private static final String SQL_NULL = "NULL"; //$NON-NLS-1$

    private Database _database;
    private Server   _server;
    private int      _databaseId;

    /**
     * Constructor.
     * @param database Database on which to get the connections.
     */
    public ConnectedUserSet( Database database )
    {
        _database   = database;
        _server     = database.getServer();
        _databaseId = database.getDatabaseId();
    }

    /**
     * Return a Vector of the type ConnectedUser of all connections on the caller's database.
     *
     * @return Vector that contains the list of the users connected to the
     *         caller's database.
     *
     * @throws SAException
     * @see <code> ConnectedUser </code>
     */
    public Vector< ConnectedUser > getConnectedUsers() throws SAException
    {
        Vector< ConnectedUser > connectedUsers = new Vector< ConnectedUser >();
        SQLQuery  query;

        query = _database.createQuery();
        // 1st, check for a legacy database or server,
        if( ( _database.isConnected() && _database.isUtility() ) ||
            ( !_database.isConnected() && _database.getServer().getSAConnection().isUtility() ) ||
            _database.isLegacy() )
        {
            String databaseIdText = String.valueOf( _databaseId );
            // Using the legacy NEXT_CONNECTION function
            // linked list, 1st NodeId is null
            String nodeId = SQL_NULL;
            while( true )
            {
                int     connectionId;
                boolean wasNull;

                try
                {
                    query.open( MessageText.format( SQL_LEGACY_SELECT_NEXT_CONNECTION,
                            new Object[]{ nodeId, databaseIdText } ) );
                    query.next();
                    connectionId = query.getInt( 1 );
                    wasNull = query.wasNull();
                }
                finally
                {
                    query.close();
                }
                // if reached the end of the list
                if( wasNull )
                {
                    break;
                }
                connectedUsers.add( new ConnectedUser( _server, connectionId, _databaseId ) );
                nodeId = String.valueOf( connectionId );
            }
        }
        else
        {
            try
            {
                query.open( MessageText.format( "SELECT Number, CONNECTION_PROPERTY( 'DBNumber', Number ) AS dbid, DB_NAME( dbid ), CONNECTION_PROPERTY( 'Userid', Number ), CONNECTION_PROPERTY( 'Name', Number ), CONNECTION_PROPERTY( 'CommLink', Number ), CONNECTION_PROPERTY( 'NodeAddress', Number ), CONNECTION_PROPERTY( 'ReqType', Number ), CONNECTION_PROPERTY( 'LastReqTime', Number ), CONNECTION_PROPERTY( 'BlockedOn', Number ) FROM dbo.sa_conn_list( NULL, {0} )", //$NON-NLS-1$
                        new Object[]{ String.valueOf( _databaseId ) } ) );
                while( query.next() )
                {
                    connectedUsers.add( new ConnectedUser( _server, query ) );
                }
            }
            finally
            {
                query.close();
            }
        }
        Collections.sort( connectedUsers );
        return( connectedUsers );
    }
}
