/*
 * Builds a sorted Vector of ConnectedUser objects, one per connection on the server across all of
 * its databases. For a utility connection or a legacy server, it walks the databases with
 * NEXT_DATABASE and, inside each database, walks the connections with NEXT_CONNECTION, one
 * single-row query per step. Otherwise, a single sa_conn_list query returns one row per
 * connection, and ConnectedUser reads that row itself. One SQLQuery is reused throughout, so each
 * statement is closed before the next one is opened.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

import java.util.Collections;
import java.util.Vector;

/**
 * Helper class used to fetch the list of connected users from the server, across all of its
 * databases, as a sorted Vector of ConnectedUser objects.
 */
public class AllConnectedUserSet {
    /**
     * DB_NAME refers to the dbid alias defined earlier in the same select list, and {0} takes the
     * database argument.
     */
    static final String SQL_SELECT_CONNECTIONS = "SELECT Number, " +
            "CONNECTION_PROPERTY( 'DBNumber', Number ) AS dbid, "+
            "DB_NAME( dbid ), "+
            "CONNECTION_PROPERTY( 'Userid', Number ), "+
            "CONNECTION_PROPERTY( 'Name', Number ), "+
            "CONNECTION_PROPERTY( 'CommLink', Number ), "+
            "CONNECTION_PROPERTY( 'NodeAddress', Number ), "+
            "CONNECTION_PROPERTY( 'ReqType', Number ), "+
            "CONNECTION_PROPERTY( 'LastReqTime', Number ), "+
            "CONNECTION_PROPERTY( 'BlockedOn', Number ) " +
            "FROM dbo.sa_conn_list( NULL, {0} )";

    private static final String SQL_LEGACY_SELECT_NEXT_DATABASE =
            "SELECT NEXT_DATABASE( {0} )";
    private static final String SQL_LEGACY_SELECT_NEXT_CONNECTION =
            "SELECT NEXT_CONNECTION( {0}, {1} )";
    private static final String SQL_NULL = "NULL";

    private Server _server;

    public AllConnectedUserSet( Server server )
    {
        _server = server;
    }

    public Vector<ConnectedUser> getConnectedUsers() throws SAException
    {
        Vector<ConnectedUser> connectedUsers = new Vector<ConnectedUser>();
        SQLQuery query = _server.createQuery();

		SAConnection saConnection = _server.getSAConnection();
		if ( saConnection.isUtility() || _server.isLegacy() )
		{
			// dbidPrev starts as the SQL text NULL, which asks NEXT_DATABASE for the first
			// database; each later call passes the previous id.
			String dbidPrev;
            int dbid;
            boolean wasNull;

			// code to populate the list of connected users differs for utility connection...
            dbidPrev = SQL_NULL;
            do // foreach( database )
            {
                try
                {
                    query.open( MessageText.format( SQL_LEGACY_SELECT_NEXT_DATABASE, new Object[]{ dbidPrev } ) );
                    query.next();
                    dbid = query.getInt(1);
                    // wasNull must be read right after getInt, because getInt gives 0 for a SQL
                    // NULL.
                    wasNull = query.wasNull();
                }
                finally
                {
                    query.close();
                }

                // A NULL result means there are no databases left to walk.
                if( wasNull )
                {
                    break; // no more databases left in foreach( database ) loop
                }

                String dbidS = String.valueOf( dbid );
                // The connection walk restarts from NULL for each database.
                String connidPrev = SQL_NULL;
                do // foreach( connection )
                {
                    int connid;
                    boolean wasNullConn;
                    try
                    {
                        query.open( MessageText.format( SQL_LEGACY_SELECT_NEXT_CONNECTION, new Object[]{ connidPrev, dbidS } ) );
                        query.next();
                        connid = query.getInt(1);
                        wasNullConn = query.wasNull();
                    }
                    finally
                    {
                        query.close();
                    }
                    if( wasNullConn )
                    {
                        // dbidPrev advances only once this database's connections are exhausted.
                        // With databases 0 and 1, the calls go NULL→0, then 0→1, then 1→NULL,
                        // which ends the outer loop.
                        dbidPrev = String.valueOf( dbid );
                        break; // no more connections left in foreach( connection ) loop
                    }

                    // Here the user is built from its ids alone, not from a result row.
                    connectedUsers.add( new ConnectedUser( _server, connid, dbid ));

                    connidPrev = String.valueOf( connid );

                } while(true); // foreach( connection )

            } while(true); // foreach( database )
        }
        else
        {
            try
            {
                query.open( MessageText.format( SQL_SELECT_CONNECTIONS, new Object[]{ SQL_NULL } ) ); // NULL => enumerate all databases
                while (query.next())
                {
                    connectedUsers.add( new ConnectedUser( _server, query ));
                }
            }
            finally
            {
			    query.close();
            }
        }

        // Both branches meet here, and the entries are sorted by ConnectedUser's natural ordering.
        Collections.sort( connectedUsers );

        return connectedUsers;
    }
}
