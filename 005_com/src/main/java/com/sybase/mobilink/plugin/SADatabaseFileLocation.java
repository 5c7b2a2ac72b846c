package com.sybase.mobilink.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.generate.report.MessageReport;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;

/**
 * A database file location whose file is created by the dbinit command and opened through a
 * file-based connection.
 */
public class SADatabaseFileLocation extends DatabaseFileLocationImpl {
    public SADatabaseFileLocation(File location) {
        super(location);
    }

    public SADatabaseFileLocation(String fileName) {
        super(fileName);
    }

    /**
     * getLocation() must be a File here, or the cast throws ClassCastException. The connection
     * comes from the holder that Support.connect returns.
     */
    protected synchronized Connection makeConnection() {
        // create the SQL Anywhere connection info
        ASAConnectionInfo connInfoSA = new ASAConnectionInfo();

        connInfoSA.databaseFile = ((File) getLocation()).toString();
        connInfoSA.setUserName("DBA");
        connInfoSA.setPassword("sql");

        ConnectionHolder ch = Support.connect(null, connInfoSA, false,
                false, false);

        return ch.getConnection();
    }

    protected synchronized void initDatabaseFile(final StatusCallback cb) {
        Process process = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            // Any existing file is removed first, so dbinit starts from an empty location.
            delete();

            cb.reportStatus(new MessageReport(getPathToCommand("dbinit")
                    + " " + ((File) getLocation()).getPath()), null);

            // run dbinit
            String[] cmdArray = new String[]{
                    getPathToCommand("dbinit"),
                    ((File) getLocation()).getPath()
            };

            // The array form passes the path as a single argument, even when it contains spaces.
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

            // Standard output is read to the end first, then standard error. Every line is
            // forwarded to the status callback.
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
            // Blocks until dbinit exits. An interrupt is rethrown as the same init-failed
            // RuntimeException, with the interrupt as its cause.
            process.waitFor();
        } catch (InterruptedException e) {
            throw new RuntimeException(Support.getString(
                    "DEPLOY_TASK_ERRM_DB_INIT_FAILED"), e);
        }
    }
}
