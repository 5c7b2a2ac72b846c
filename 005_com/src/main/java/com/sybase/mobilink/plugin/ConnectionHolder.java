package com.sybase.mobilink.plugin;

import java.sql.Connection;

/**
 * Something that holds an open JDBC connection (a connected database).
 */
public interface ConnectionHolder {
    Connection getConnection();
}
