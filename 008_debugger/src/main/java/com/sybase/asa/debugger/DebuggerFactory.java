package com.sybase.asa.debugger;

import java.sql.Connection;

/** 
 * Instantates the debugger implementation. 
 */
public abstract class DebuggerFactory {
    /**
     * isInternalConnection treats any connection whose name contains this text anywhere as
     * internal.
     */
    public static final String SYBASE_CENTRAL_CONNECTION_NAME_PREFIX = "Sybase Central";

    /**
     * Create the backend debugger API
     * @param conn SQL connection to create the debugger on
     */
    public static Debugger create(Connection conn)
        throws DebugException {
            // The connection is checked and prepared here, so a wrong engine or database version
            // fails at creation.
            JDBCConnection dbAPI = new JDBCConnection(conn);
            return new API(dbAPI);
    }
}
