/*
 * Connects to and initializes a database file kept at a File location. makeConnection builds
 * connection info from the path and fixed user settings, connects through Support.connect and
 * returns the JDBC connection. initDatabaseFile works only on Windows: it deletes the existing
 * file, runs the ulcreate command on the path, passes each output line to the status callback and
 * waits for the process to end. Both methods are synchronized on the instance.
 */
package com.sybase.mobilink.plugin;

import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Platform;

import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.generate.report.MessageReport;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;

public class ULDatabaseFileLocation extends DatabaseFileLocationImpl {
    public ULDatabaseFileLocation(File location) {
        super(location);
    }

    public ULDatabaseFileLocation(String fileName) {
        super(fileName);
    }

    /**
     * Casts getLocation to File, so a location of another type fails here with ClassCastException.
     */
    protected synchronized Connection makeConnection() {
        // create the UltraLite connection info
        UltraLiteConnectionInfo connInfoUL = new UltraLiteConnectionInfo();

        connInfoUL.setDatabaseFileName(((File) getLocation()).toString());
        connInfoUL.setUserName("dba");
        connInfoUL.setPassword("sql");

        ConnectionHolder ch = Support.connect(null, connInfoUL, false,
                false, false);

        return ch.getConnection();
    }

    /**
     * Every failure is rethrown as a RuntimeException carrying the init-failed message; on other
     * platforms its cause carries the not-on-Windows message.
     */
    protected synchronized void initDatabaseFile(final StatusCallback cb) {
        if (!Platform.isWindows()) {
            throw new RuntimeException(Support.getString(
                    "DEPLOY_TASK_ERRM_DB_INIT_FAILED"), new
                    RuntimeException(Support.getString(
                    "DEPLOY_TASK_ERRM_ULCREATE_NOT_ON_WINDOWS")));
        }

        Process process = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            delete();

            // Reports the exact command line before running it; the array form passes the path as
            // one argument even when it contains spaces.
            cb.reportStatus(new MessageReport(getPathToCommand("ulcreate")
                    + " " + ((File) getLocation()).getPath()), null);

            // run ulcreate
            String[] cmdArray = new String[]{
                    getPathToCommand("ulcreate"),
                    ((File) getLocation()).getPath()
            };

            process = runtime.exec(cmdArray);
        } catch (IOException e) {
            throw new RuntimeException(Support.getString(
                    "DEPLOY_TASK_ERRM_DB_INIT_FAILED"), e);
        }

        BufferedReader bufOutReader =
                SQLAnyUtils.createBufferedReaderForConsole(
                process.getInputStream());
        BufferedReader bufErrReader =
                SQLAnyUtils.createBufferedReaderForConsole(
                process.getErrorStream());
        String str = null;
        try {

            // Standard output is read to its end, then error output, and each line goes to the
            // callback as a message.
            while ((str = bufOutReader.readLine()) != null) {
                cb.reportStatus(new MessageReport(str), null);
            }

            while ((str = bufErrReader.readLine()) != null) {
                if (str != null) {
                    cb.reportStatus(new MessageReport(str), null);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(Support.getString(
                    "DEPLOY_TASK_ERRM_DB_INIT_FAILED"), e);
        }

        try {
            // Waits for the process to end; an interruption is also wrapped as init failure.
            process.waitFor();
        } catch (InterruptedException e) {
            throw new RuntimeException(Support.getString(
                    "DEPLOY_TASK_ERRM_DB_INIT_FAILED"), e);
        }
    }
}
