package com.sybase.asa.ultralite.runtime;

import java.sql.SQLException;
import java.util.Properties;

/**
 * Stands in for the UltraLite Java runtime's database reached through JDBC, the class a
 * generated database class extends. The stand-in opens no database file.
 */
public abstract class JdbcDatabase extends UlDatabase {

    protected JdbcDatabase(String name, int stamp, String m, String f) throws SQLException {
        throw new UnsupportedOperationException("stand-in");
    }

    protected JdbcDatabase(String name, int stamp, Properties props) throws SQLException {
        throw new UnsupportedOperationException("stand-in");
    }
}
