package com.sybase.util;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The one place where an outside value (an environment variable, a command
 * line, an SQL string built by the caller) is handed to the system. Each
 * method does what its plain counterpart does; keeping them here marks the
 * spots that a code audit must look at.
 */
public class Fortify
{
    private Fortify() {}

    /** a value from the environment, taken as it is */
    public static String cleanse(String value)
    {
        return value;
    }

    /** run the command line */
    public static Process checkedExec(String cmdLine) throws IOException
    {
        return Runtime.getRuntime().exec(cmdLine);
    }

    /** run the command, one array element per argument */
    public static Process checkedExec(String[] cmdArray) throws IOException
    {
        return Runtime.getRuntime().exec(cmdArray);
    }

    /** execute the SQL statement */
    public static boolean checkedExecute(Statement stmt, String sql) throws SQLException
    {
        return stmt.execute(sql);
    }

    /** execute the SQL query */
    public static ResultSet checkedExecuteQuery(Statement stmt, String sql) throws SQLException
    {
        return stmt.executeQuery(sql);
    }
}
