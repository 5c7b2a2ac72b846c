package com.sybase.asa;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

/**
 * The connection as the older screens name it: SAConnection implements it, and its
 * static methods hand on to SAConnection's list of connected databases.
 */
public interface ASAConnection
{
    void addSQLListener( SQLListener listener );

    void removeSQLListener( SQLListener listener );

    /**
     * Iterates over the connected databases; utility databases only when includeUtility is set.
     */
    static Iterator getAllConnectedDatabases( boolean includeUtility )
    {
        return SAConnection.getAllConnectedDatabases( includeUtility ).iterator();
    }

    /**
     * Creates a statement on a plain JDBC connection.
     */
    static Statement createStatement( Connection connection ) throws SQLException
    {
        return connection.createStatement();
    }
}
