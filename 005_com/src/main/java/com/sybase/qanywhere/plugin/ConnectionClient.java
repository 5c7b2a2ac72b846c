/*
 * Receives the logon dialog's OK. When built with doConnect, it also connects, shows the driver
 * warnings, and turns the connection into a registered message store through
 * QAConnection.createDatabaseFromConnection. The results are read afterwards through isOK,
 * getConnectionInfo and getDatabase, and each handleOK call resets them first.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.LogonDialogClient;
import com.sybase.asa.logon.LogonSource;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.qanywhere.Database;
import com.sybase.qanywhere.QAConnection;
import com.sybase.qanywhere.QAException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

/**
 * Logon dialog callback that can optionally open a connection and wrap it in a message store.
 * Callers read the results through the getters after handleOK.
 */
class ConnectionClient implements LogonDialogClient {

    /**
     * Holds the connection info as entered. The merged copy handed to the store is not kept here.
     */
    private AbstractConnectionInfo _connectionInfo;
    private Connection _connection;
    private boolean _doConnect;
    private Database _database;
    private boolean _isOK;

    ConnectionClient(boolean doConnect) {
        _doConnect = doConnect;
    }

    boolean isOK() {
        return _isOK;
    }

    AbstractConnectionInfo getConnectionInfo() {
        return _connectionInfo;
    }

    Database getDatabase() {
        return _database;
    }

    public boolean handleOK(JDialog dlg, LogonSource source) {
        // Without doConnect, OK is always accepted and only the connection info is kept. With
        // doConnect, OK stays false until a store has been created.
        _isOK = !_doConnect;
        // Results of an earlier OK are cleared, so a failed retry cannot leave a store from the
        // previous attempt.
        _connectionInfo = source.getConnectionInfo();
        _connection = null;
        _database = null;

        if (_doConnect) {
            List<SQLWarning> lsWarn = new ArrayList<SQLWarning>();
            ASAConnectionInfo newASAInfo = null;

            // For this source type, connect also fills newASAInfo, which is merged below into a
            // copy of the entered info.
            if (source instanceof ASADatabaseSource) {
                newASAInfo = new ASAConnectionInfo();
                _connection = source.connect(lsWarn, newASAInfo);
            } else {
                _connection = source.connect(lsWarn);
            }

            // A null connection leaves isOK false and shows nothing here. Warnings are shown only
            // once a connection exists.
            if (_connection != null) {
                for (int i = 0, iStop = lsWarn.size(); i < iStop; i++) {
                    Support.showWarning(dlg, lsWarn.get(i).toString());
                }

                try {
                    AbstractConnectionInfo connectionInfo = _connectionInfo;
                    // Merging into a copy leaves _connectionInfo as entered, while the store gets
                    // the merged info.
                    if (source instanceof ASADatabaseSource) {
                        ASAConnectionInfo merged = new ASAConnectionInfo((ASAConnectionInfo) _connectionInfo);
                        merged.merge(newASAInfo);
                        connectionInfo = merged;
                    }
                    _database = QAConnection.createDatabaseFromConnection(_connection, connectionInfo);
                    _isOK = true;
                } catch (SQLException e) {
                    Support.showDetailsError(dlg, e, Support.getString("ERRM_CANT_OBTAIN_DATABASE_INFO"));
                    // On either failure the connection is closed and isOK stays false, so handleOK
                    // returns false.
                    _closeConnection();
                } catch (QAException e) {
                    Support.showDetailsError(dlg, e, Support.getString("ERRM_CANT_OBTAIN_DATABASE_INFO"));
                    _closeConnection();
                }
            }
        }
        return _isOK;
    }

    private void _closeConnection() {
        try {
            _connection.close();
        } catch (SQLException e) {
            // the attempt has already failed
        }
    }
}
