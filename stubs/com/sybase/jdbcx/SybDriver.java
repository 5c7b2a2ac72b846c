package com.sybase.jdbcx;

import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Stand-in for the extension interface of the TDS JDBC driver (jConnect): a Driver that also
 * takes passwords for remote servers. Implemented by the stand-in drivers under stubs/.
 */
public interface SybDriver extends Driver {

    /**
     * Adds to props the password to use for the remote server serverName; a null serverName sets
     * the password for every remote server.
     */
    void setRemotePassword(String serverName, String password, Properties props) throws SQLException;
}
