package com.sybase.jdbcx;

import java.sql.Statement;

/**
 * Stand-in for the statement extension interface of the TDS JDBC driver (jConnect). The stand-in
 * driver's statements implement it; the members callers use are those of Statement.
 */
public interface SybStatement extends Statement {
}
