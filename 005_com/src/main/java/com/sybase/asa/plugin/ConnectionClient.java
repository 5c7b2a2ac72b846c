package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.LogonDialogClient;
import com.sybase.asa.logon.LogonSource;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

/**
 * A <code>LogonDialogClient</code> implementation that, when the logon
 * dialog's OK is handled, optionally connects to the selected database.
 */
class ConnectionClient implements LogonDialogClient {

    /**
     * When _doConnect is false, handleOK only records the dialog's connection info and always
     * returns true.
     */
    private boolean _doConnect;
    private boolean _isRegisteredConnection;

    // connection status:
    private boolean _isOK;

    // connection info used during connect:
    private ASAConnectionInfo _connectionInfo;

    // connection object:
    private Connection _connection;

    // database object:
    private Database _database;


    /**
     * Constructs a new instance.
     *
     * @param       doConnect if <code>true</code>, connect to the
     *              database in this object's <code>handleOK()</code>
     *              method, otherwise just retrieve the connection
     *              information from the logon dialog
     * @param       isRegisteredConnection passed on when creating the
     *              database object
     */
    ConnectionClient(boolean doConnect, boolean isRegisteredConnection) {
        _doConnect = doConnect;
        _isRegisteredConnection = isRegisteredConnection;
    }


    /**
     * Indicates if this connection client is ok or not.
     *
     * @return      <code>true</code> if this connection was successful;
     *              <code>false</code> otherwise
     */
    boolean isOK() {
        return _isOK;
    }


    /**
     * Obtains the connection info from the connection operation performed in
     * this class's <code>handleOK()</code> method.
     *
     * @return      the new <code>ASAConnectionInfo</code> object
     */
    ASAConnectionInfo getConnectionInfo() {
        return _connectionInfo;
    }


    /**
     * Obtains the connection object from the connection operation performed
     * in this class's <code>handleOK()</code> method.
     *
     * @return      the new <code>Connection</code> object
     */
    Connection getConnection() {
        return _connection;
    }


    /**
     * Obtains the new database object from the connection operation performed
     * in this class's <code>handleOK()</code> method.
     *
     * @return      the new <code>Database</code> object
     */
    Database getDatabase() {
        return _database;
    }


    /**
     * This <code>LogonDialogClient</code> method connects to a database.
     *
     * @param       parent the logon dialog
     * @param       logonSource the logon source
     * @return      <code>true</code> if the operation succeeded
     * @see         LogonSource#connect(List, ASAConnectionInfo)
     * @see         SAConnection#createDatabaseFromConnection(java.sql.Connection, boolean, ASAConnectionInfo)
     */
    public boolean handleOK(JDialog parent, LogonSource logonSource) {
        // All results are reset on every call, so nothing from an earlier OK survives. Without
        // connecting, the call succeeds up front.
        _isOK = !_doConnect;
        _connectionInfo = (ASAConnectionInfo)logonSource.getConnectionInfo();
        _connection = null;
        _database = null;

        if (_doConnect) {
            List warnings = new ArrayList();
            // This separate info carries the generated connection name into connect(). It is later
            // merged into a new object built from _connectionInfo, so _connectionInfo itself is
            // never passed to merge.
            ASAConnectionInfo connectionInfo = new ASAConnectionInfo();
            connectionInfo.connectionName = Support.createConnectionName();

            // connect, collecting any warnings
            _connection = logonSource.connect(warnings, connectionInfo);
            // A null connection returns false with any collected warnings not shown.
            if (_connection != null) {
                int size = warnings.size();
                for (int index = 0; index < size; ++index ) {
                    // Warnings are shown one dialog each, before the database object is built.
                    Support.showWarning(parent, ((SQLWarning)warnings.get(index)).toString());
                }
                try {
                    ASAConnectionInfo connectionInfo2 =
                        new ASAConnectionInfo(_connectionInfo);
                    connectionInfo2.merge(connectionInfo);
                    _database = SAConnection.createDatabaseFromConnection(_connection,
                        _isRegisteredConnection, connectionInfo2);
                    _isOK = true;

                } catch (SAException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof SQLException) {
                        SQLException sqlException = (SQLException) cause;
                        String sqlState = sqlException.getSQLState();
                        int errorCode = sqlException.getErrorCode();

                        // sqlState is checked for null before equals. Only this exact state and
                        // code pair gets the "not ASA" message; every other failure gets the
                        // generic one.
                        if (sqlState != null && sqlState.equals("99999") && errorCode == -10001) {
                            Support.showError(parent, Support.getString("ERRM_DATABASE_NOT_ASA"));
                        } else {
                            Support.showSAException(parent, e, Support.getString("ERRM_CANT_OBTAIN_DATABASE_INFO"));
                        }
                    } else {
                        Support.showSAException(parent, e, Support.getString("ERRM_CANT_OBTAIN_DATABASE_INFO"));
                    }

                    // The connection is closed, but _connection still refers to it, so
                    // getConnection() returns a closed connection while isOK() is false. A close
                    // error is ignored so the message already shown stands.
                    try {
                        _connection.close();
                    } catch (SQLException e2) {
                        // not much we can do since something else failed
                    }
                }
            }
        }

        return _isOK;
    }
}
