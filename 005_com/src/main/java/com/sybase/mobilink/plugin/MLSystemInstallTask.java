/*
 * Runs a MobiLink system install or upgrade on a JDBC connection as a background task that reports
 * progress and status. The constructor takes the connection and a prepared InstallOrUpgrade.
 * execute() reads the connection's user name and posts a starting message, which names the prior
 * version when upgrading. It then hands the connection and a message deliverer to
 * doInstallOrUpgrade, and only progress updates from the deliverer reach the task. SQL and
 * operation failures, whether thrown directly or wrapped, are stored as task errors, and the task
 * then stores a true result.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.ml.system.Version;
import welredex.ml.system.installupgrade.AbstractConnectionWriter;
import welredex.ml.system.installupgrade.InstallOrUpgrade;
import welredex.ml.system.installupgrade.OperationException;
import welredex.ml.system.installupgrade.UserMessageDeliverer;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MLSystemInstallTask extends SQLAnyBaseTask<Boolean, Exception> {
    /**
     * Built from the SQLANY10 environment variable; if that variable is unset, the parent is null
     * and the path is just the relative name.
     */
    public static final File SCRIPTS_DIR = new File(System.getenv("SQLANY10"), "MobiLink");

    // instance fields
    private final Connection _conn;
    private final InstallOrUpgrade _iou;

    public MLSystemInstallTask(final Connection conn, final InstallOrUpgrade iou) {
        super(Support.getString("MLSYSTEMINSTALL_TASK_SENE_INSTALLING"));

        _conn = conn;
        _iou = iou;
    }

    @Override
    public void cancel() {
        // canceling is not supported
    }

    @Override
    protected void execute() {
        // Instantiate a UserMessageDeliverer for the InstallOrUpgrade.doInstallOrUpgrade() method
        final UserMessageDeliverer umd = new UserMessageDeliverer() {

            public void clearLog() {
                // not supported
            }

            public void logMessage(final String message) {
                // not supported
            }

            public void logResult(final ResultSet rs) throws SQLException {
                // not supported
            }

            // Of all the deliverer callbacks, only this one has an effect: progress reported
            // during the install is passed on as this task's own progress.
            public void setProgress(final double progress) {
                MLSystemInstallTask.this.setProgress(progress);
            }

            public boolean getEchoCommands() {
                return false;
            }

            public boolean setPrompt(final String prompt) {
                // not supported
                return false;
            }

        };

        try {

            // get the user name of the connection
            final String owner = _conn.getMetaData().getUserName();

            // build the initial status message, with the version being upgraded from if any
            String initialStatusMessage;
            // A null version means nothing is installed yet, so the install message is used;
            // otherwise the upgrade message also shows the version being upgraded from.
            final Version currentVersion = _iou.upgradeFrom();
            if (currentVersion == null) {
                initialStatusMessage = MessageText.format(Support.getString("MLSYSTEMINSTALL_TASK_SENE_INSTALL_FOR_OWNER"), new Object[]{owner});
            } else {
                initialStatusMessage = MessageText.format(Support.getString("MLSYSTEMINSTALL_TASK_SENE_UPGRADE_FOR_OWNER"), new Object[]{owner, currentVersion.toString()});
            }

            // Recorded in the task log and shown as the current status before the install starts.
            addMessage(initialStatusMessage);
            setStatus(initialStatusMessage);

            // install or upgrade the MobiLink system setup
            _iou.doInstallOrUpgrade(_conn, umd);

        } catch (final AbstractConnectionWriter.Unhandled e) {
            // handle wrapped exceptions according to their cause
            final Throwable t = e.getCause();
            // The wrapper, not its cause, is stored, paired with the same message as the matching
            // unwrapped catch below.
            if (t instanceof SQLException) {
                storeError(e, Support.getString("ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_SQL_ERROR")); //$NON-NLS-1$
            } else if (t instanceof OperationException) {
                storeError(e, Support.getString("ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_OPERATION_ERROR")); //$NON-NLS-1$
            } else {
                // rethrow unknown exception
                throw e;
            }
        } catch (final SQLException e) {
            storeError(e, Support.getString("ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_SQL_ERROR")); //$NON-NLS-1$
        } catch (final OperationException e) {
            storeError(e, Support.getString("ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_OPERATION_ERROR")); //$NON-NLS-1$
        }

        // always store a result, even after an error
        storeResult(true);
    }

}
