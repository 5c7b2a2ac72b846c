/*
 * Handles OK in a logon dialog: it records the connection info from the chosen source and, when
 * asked to, opens a JDBC connection and builds a Database from it. Callers read isOK,
 * getConnectionInfo, getConnection and getDatabase after handleOK returns. For ASA sources, a new
 * ASAConnectionInfo with a generated connection name is passed to connect and later merged into a
 * copy of the dialog's info. Without connecting, OK succeeds as soon as the info is recorded.
 */
package com.sybase.mobilink.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.LogonDialogClient;
import com.sybase.asa.logon.LogonSource;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

class ConnectionClient implements LogonDialogClient {

    private AbstractConnectionInfo _connectionInfo;
    private Connection _connection;
    private boolean _doConnect;
    private Database _database;
    private boolean _isOK;
    private boolean _isRegisteredConnection;

    /**
     * doConnect false makes handleOK only record the info; isRegisteredConnection is passed on
     * when the Database is created.
     */
    ConnectionClient(boolean doConnect, boolean isRegisteredConnection) {
        _doConnect = doConnect;
        _isRegisteredConnection = isRegisteredConnection;
    }

    boolean isOK() {
        return _isOK;
    }


    AbstractConnectionInfo getConnectionInfo() {
        return _connectionInfo;
    }

    Connection getConnection() {
        return _connection;
    }

    Database getDatabase() {
        return _database;
    }

    @Override
    public boolean handleOK(JDialog dlg, LogonSource source) {
        ASAConnectionInfo newASAInfo = null;
        // Starts as true only when no connection is wanted; otherwise it becomes true only once a
        // Database has been built.
        _isOK = !_doConnect;
        _connectionInfo = source.getConnectionInfo();
        // Earlier results are cleared, so a failed retry does not leave the previous connection or
        // Database readable.
        _connection = null;
        _database = null;

        if (_doConnect) {
            List<SQLWarning> lsWarn = new ArrayList<SQLWarning>();

            if (source instanceof ASADatabaseSource) {
                newASAInfo = new ASAConnectionInfo();
                newASAInfo.connectionName =
                        Support.createConnectionName();
                _connection = source.connect(lsWarn, newASAInfo);
            } else {
                _connection = source.connect(lsWarn);
            }

            if (_connection != null) {
                // Warnings are shown only when the connection opened.
                for (int i = 0, iStop = lsWarn.size(); i < iStop; i++) {
                    Support.showWarning(dlg, (lsWarn.get(i)).toString());
                }

                try {
                    AbstractConnectionInfo connectionInfo;
                    if (source instanceof ASADatabaseSource) {
                        ASAConnectionInfo newConnectionInfo;
                        // The copy is merged, not the stored info, so getConnectionInfo still
                        // returns what the dialog supplied.
                        newConnectionInfo =
                                new ASAConnectionInfo((ASAConnectionInfo)_connectionInfo);
                        newConnectionInfo.merge(newASAInfo);
                        connectionInfo = newConnectionInfo;
                    } else {
                        connectionInfo = _connectionInfo;
                    }
                    _database =
                            MLConnection.createDatabaseFromConnection(
                                    _connection,
                                    _isRegisteredConnection,
                                    connectionInfo);
                    _isOK = true;
                } catch (MLException Ex) {
                    // If building the Database fails, the error is shown and the connection is
                    // closed, and _isOK stays false.
                    Support.showMLException(dlg, Ex, Support
                            .getString("ERRM_CANT_OBTAIN_DATABASE_INFO"));
                    try {
                        _connection.close();
                    } catch (SQLException e) {
                        // don't care
                    }
                }
            }
        }
        // When connecting, this is true only if both the connection and the Database were
        // obtained.
        return _isOK;
    }
}
