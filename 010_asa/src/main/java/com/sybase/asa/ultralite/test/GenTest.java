/*
 * Command-line driver that connects to a database over JDBC, hands each remaining argument to an
 * Analyzer as a project, runs processPlans, then prints the elapsed wall-clock time and exits with
 * 0 or 1. The nested GenTestMessages receives the analyzer's messages, prints them, and ends the
 * run on severity 0.
 */
package com.sybase.asa.ultralite.test;

import com.sybase.asa.ultralite.Message;
import com.sybase.asa.ultralite.ULGlobalDefs;
import com.sybase.asa.ultralite.automata.Analyzer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

/**
 * Runs the analyzer over the given projects through a JDBC connection
 * and reports the elapsed time.
 */

class GenTest {
    public static void main(String[] args) {
        long time = (new Date()).getTime();
        int arg_index = 0;
        int exit_code = 0;
        // With fewer than two arguments there is no project to analyze, so usage is printed and
        // System.exit(1) ends the JVM before args[0] is read.
        switch (args.length) {
            case 0:
            case 1:
                System.out.println("usage: GenTest <jdbc-url> <project1> [<project2> ...]");
                System.out.println("<jdbc-url>: a database url of the form jdbc:subprotocol:subname");
                System.out.println("<project1>: project name to include in analysis");
                System.exit(1);
        }
        String jdbc_url = args[arg_index++];
        boolean driver_loaded = false;
        try {
            // A URL containing "sybase" selects the Sybase driver, otherwise the JDBC-ODBC bridge;
            // if the class is missing, driver_loaded stays false and the run reports failure.
            if (jdbc_url.indexOf("sybase") == -1) {
                Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
            } else {
                Class.forName("com.sybase.jdbc.SybDriver");
            }
            driver_loaded = true;
        } catch (ClassNotFoundException ex) {
        }
        if (driver_loaded) {
            try {
                Connection conn = DriverManager.getConnection(jdbc_url, "dba", "sql");
                if (jdbc_url.indexOf("sybase") != -1) {
                    // Only Sybase connections run this statement, before any analysis.
                    PreparedStatement ps = conn.prepareStatement("set textsize 9000000");
                    try {
                        ps.execute();
                    } finally {
                        ps.close();
                    }
                }
                try {
                    // The connection and every project must be set before processPlans runs.
                    Analyzer an = new Analyzer(new GenTestMessages());
                    an.setConnection(conn);
                    while (arg_index < args.length) an.addProject(args[arg_index++]);
                    an.processPlans();
                } finally {
                    // The connection is closed even when the analysis throws.
                    conn.close();
                }
            } catch (SQLException ex) {
                System.out.println("GenTest: SQL Exception[" + ex.getMessage() + "]");
                exit_code = 1;
            }
        } else {
            System.out.println("cannot load jdbc-odbc driver");
            exit_code = 1;
        }
        String tag = "GenTest run";
        long msec = (new Date()).getTime() - time;
        tag += ": ";
        while (tag.length() < 20) tag += " ";
        String sec = "" + (msec / 1000);
        // milliseconds are zero-padded on the left to three digits
        String msecs = "" + (msec % 1000);
        while (msecs.length() < 3) msecs = "0" + msecs;
        msecs = "." + msecs;
        // The tag is padded to 20 characters; for 12045 ms this prints "GenTest run:" followed by
        // spaces, then "12.045s".
        System.out.println(tag + sec + msecs + "s");
        System.exit(exit_code);
    }

    private static class GenTestMessages extends Message {
        public void emitMessage(Location location, int errorno, String extraInfo) {
            if (location != null) System.out.print("file: " + location.getFile() + " line: " + location.getLine() + "; ");
            // errorno indexes parallel text and severity tables, and the severity then indexes the
            // severity names.
            String s = ULGlobalDefs.ulErrorText[errorno];
            byte errorSeverity = ULGlobalDefs.ulErrorSeverity[errorno];
            String severityString = ULGlobalDefs.ulSeverityText[errorSeverity];
            if (extraInfo != null) s = s + (" (" + extraInfo + ")");
            System.out.println(severityString + ": " + s);
            // Severity 0 ends the process at once with status -1, without returning to the
            // analyzer.
            if (errorSeverity == 0) System.exit(-1);
        }

        GenTestMessages() {}
    }
}
