package com.sybase.util;

import java.sql.Connection;

/**
 * Lends one database connection to several viewers in turn: each
 * getConnection must be followed by freeConnection before the next viewer
 * gets it.
 */
public interface DBConnectionAgent
{
    /** the connection, once no other viewer holds it; null if there is none */
    public Connection getConnection();

    /** give the connection back */
    public void freeConnection(Connection c);
}
