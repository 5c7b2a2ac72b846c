package com.sybase.jdbc;

import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Stand-in for the oldest TDS JDBC driver (jConnect 4): the same as the stand-in jConnect 6
 * driver, registered under this name.
 */
public class SybDriver extends com.sybase.jdbc3.jdbc.SybDriver {

    static {
        try {
            DriverManager.registerDriver(new SybDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public int getMajorVersion() {
        return 4;
    }
}
