package com.sybase.qanywhere;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.JDBCDrivers;
import com.sybase.asa.logon.LogonException;

import welredex.message.repository.PropertyBean;
import welredex.message.server.DBMSProperties;
import welredex.message.server.Launcher;
import welredex.objrepos.ObjectRepositoryException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Represents a QAnywhere client message store, i.e., the database in which a client's agent
 * keeps its messages. The store's ID is its ias_StoreID property.
 */
public class ClientStore extends Database
{
    /**
     * The property holding the ID of the client store.
     */
    static final String STORE_ID_PROPERTY = "ias_StoreID";

    /**
     * Creates an object that refers to the client store to which the given
     * connection is connected.
     *
     * @param     connection The connection to use
     *
     * @exception SQLException If an error occurs
     * @exception QAException If an error occurs
     */
    public ClientStore(QAConnection connection)
        throws SQLException, QAException
    {
        super(connection);
    }

    /**
     * Creates a QAnywhere client store: optionally creates the database file, then connects to
     * it, installs the message store tables and records the store ID.
     *
     * @param     logger          An object that logs this action, or null
     * @param     createDatabase  True if the database needs to be created
     * @param     userID          User name to connect with, null for the default
     * @param     password        Password to connect with, null for the default
     * @param     databaseFile    The name of the database file
     * @param     storeID         The ID of the message store (the client name)
     * @param     useEncryption   True if the database needs to be encrypted
     * @param     algorithm       The encryption algorithm to be used
     * @param     key             The database encryption key
     * @param     useTransactionLog True if the new database keeps a transaction log
     *
     * @exception QAException    If any error occurs during creation
     */
    public static void create(MessageLogger logger, boolean createDatabase,
                              String userID, String password,
                              String databaseFile, String storeID,
                              boolean useEncryption, String algorithm, String key,
                              boolean useTransactionLog)
        throws QAException
    {
        if (createDatabase)
        {
            StringBuilder parms = new StringBuilder(256);
            if (!useTransactionLog)
            {
                parms.append("-n ");
            }
            if (useEncryption)
            {
                parms.append("-ea ");
                parms.append(algorithm);
                parms.append(" -ek \"");
                parms.append(key);
                parms.append("\" ");
            }
            parms.append('"');
            parms.append(databaseFile);
            parms.append('"');

            try
            {
                runProcess(logger, SOSupport.getString("CREATING_MSG_STORE"),
                           "dbinit", parms.toString(), new StringBuffer(), new StringBuffer());
            }
            catch (ProcessException e)
            {
                throw new QAException(e.getLocalizedMessage(), e);
            }
        }

        if (logger != null)
        {
            logger.logHeader(SOSupport.getString("CONNECTING_TO_THE_DATABASE"));
        }
        ASAConnectionInfo dbConnInfo = new ASAConnectionInfo();
        dbConnInfo.setUserName(userID != null ? userID : "dba");
        dbConnInfo.setPassword(password != null ? password : "sql");
        dbConnInfo.databaseFile = databaseFile;
        dbConnInfo.serverName = "qanywhere_init";
        if (useEncryption)
        {
            dbConnInfo.databaseKey = key;
        }

        Connection connection = null;
        try
        {
            connection = JDBCDrivers.connect(dbConnInfo, null, true);
            if (logger != null)
            {
                logger.logHeader(SOSupport.getString("CSTORE_INITIALIZING_MSG_STORE"));
            }
            DBMSProperties.checkClientSchema(connection);
            ClientStore store = new ClientStore(new QAConnection(connection, dbConnInfo));
            store.setClientID(storeID);
            if (logger != null)
            {
                logger.logHeader(SOSupport.getString("CSTORE_CREATED_OK"));
            }
        }
        catch (LogonException e)
        {
            throw new QAException(SOSupport.getString("ERR_COULDNT_CONNECT_TO_THE_DATABASE"), e);
        }
        catch (ClassNotFoundException e)
        {
            throw new QAException(SOSupport.getString("ERR_COULDNT_CONNECT_TO_THE_DATABASE"), e);
        }
        catch (Launcher.LauncherException e)
        {
            throw new QAException(e.getMessage(), e);
        }
        catch (SQLException e)
        {
            throw new QAException(e.getMessage(), e);
        }
        finally
        {
            if (connection != null)
            {
                try
                {
                    connection.close();
                }
                catch (SQLException e)
                {
                    // already closed
                }
            }
        }
    }

    /**
     * Returns the ID of this client store, or null if it has none.
     *
     * @exception QAException If the store cannot be read
     */
    public String getClientID()
        throws QAException
    {
        try
        {
            PropertyBean[] beans = _env.getPropertyRepository().getByValue(STORE_ID_PROPERTY);
            return beans == null ? null : beans[0].getValue();
        }
        catch (ObjectRepositoryException e)
        {
            throw new QAException(this, e);
        }
    }

    /**
     * Returns the client this store holds messages for: the one named by its ID, or none.
     */
    public ClientMetaData[] getClients()
        throws QAException
    {
        String id = getClientID();
        return id == null ? new ClientMetaData[0] : new ClientMetaData[] { new ClientMetaData(id) };
    }

    /**
     * Records the ID of this client store.
     */
    void setClientID(String storeID)
        throws QAException
    {
        try
        {
            PropertyBean property = _env.getPropertyRepository().getByName(storeID, STORE_ID_PROPERTY);
            if (property == null)
            {
                property = new PropertyBean();
                property.setClient(storeID);
                property.setName(STORE_ID_PROPERTY);
                property.setValue(storeID);
                property.setModifiers(3);
                _env.getPropertyRepository().add(property);
            }
        }
        catch (ObjectRepositoryException e)
        {
            throw new QAException(this, e);
        }
    }
}
