package com.sybase.qanywhere;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.GenericConnectionInfo;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.util.Platform;
import com.sybase.util.win32.Win32Util;

import welredex.common.Logger;
import welredex.common.SimpleEnvironment;
import welredex.common.sql.MADataSource;
import welredex.message.DeliveryBean;
import welredex.message.MessageBean;
import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.MessagePropertyRepository;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.PropertyRepository;
import welredex.message.rules.ConditionParser;
import welredex.message.rules.ExpressionNode;
import welredex.message.rules.Parser;
import welredex.message.rules.SQLExpressionNodeUnparser;
import welredex.message.server.DBMSProperties;
import welredex.message.server.Launcher;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;

import javax.sql.DataSource;

/**
 * Base class of all Mobile Link or QAnywhere databases.
 */
public abstract class Database 
{
    /**
     * Name of the <var>ml_connection_script</var> system table.
     */
    public static final String ML_CONNECTION_SCRIPT = "ml_connection_script";

    /**
     * Name of the <var>ml_database</var> system table.
     */
    public static final String ML_DATABASE = "ml_database";

    /**
     * Name of the <var>ml_device</var> system table.
     */
    public static final String ML_DEVICE = "ml_device";

    /**
     * Name of the <var>ml_device_address</var> system table.
     */
    public static final String ML_DEVICE_ADDRESS = "ml_device_address";

    /**
     * Name of the <var>ml_listening</var> system table.
     */
    public static final String ML_LISTENING = "ml_listening";

    /**
     * Name of the <var>ml_property</var> system table.
     */
    public static final String ML_PROPERTY = "ml_property";

    /**
     * Name of the <var>ml_script</var> system table.
     */
    public static final String ML_SCRIPT = "ml_script";

    /**
     * Name of the <var>ml_scripts_modified</var> system table.
     */
    public static final String ML_SCRIPTS_MODIFIED = "ml_scripts_modified";

    /**
     * Name of the <var>ml_script_version</var> system table.
     */
    public static final String ML_SCRIPT_VERSION = "ml_script_version";

    /**
     * Name of the <var>ml_subscription</var> system table.
     */
    public static final String ML_SUBSCRIPTION = "ml_subscription";

    /**
     * Name of the <var>ml_table</var> system table.
     */
    public static final String ML_TABLE = "ml_table";

    /**
     * Name of the <var>ml_table_script</var> system table.
     */
    public static final String ML_TABLE_SCRIPT = "ml_table_script";

    /**
     * Name of the <var>ml_user</var> system table.
     */
    public static final String ML_USER = "ml_user";

    /**
     * Logger interface to display text.
     */
    public interface MessageLogger {
        /**
         * Log a header.
         * 
         * @param msg the text to print
         */
        public void logHeader(String msg);

        /**
         * Log text.
         * 
         * @param msg the text to print
         */
        public void log(String msg);
    }

    private static final String[] TABLE_NAMES = {
        ML_CONNECTION_SCRIPT, ML_DATABASE, ML_DEVICE, ML_DEVICE_ADDRESS,
        ML_LISTENING, ML_PROPERTY, ML_SCRIPT, ML_SCRIPTS_MODIFIED,
        ML_SCRIPT_VERSION, ML_SUBSCRIPTION, ML_TABLE, ML_TABLE_SCRIPT,
        ML_USER };

    private static final int TABLE_NAME_COUNT = TABLE_NAMES.length;

    private static final String SQL_SELECT_NAMES = "SELECT @@servername, DB_NAME()";

    private static final String SQL_CALL_SP_RESET_TSQL_ENV = "CALL dbo.sp_reset_tsql_environment()";

    private static final String SQL_ASE_SET_TEXTSIZE = "SET TEXTSIZE 32767";

    private static final String SQL_SELECT_TABLE_EXISTS = "SELECT COUNT(*) FROM {0} WHERE 1 = 2";

    private static final String SQL_SELECT_COLUMN_EXISTS = "SELECT {0} FROM {1} WHERE 1 = 2";

    private static final String STR_COMMIT_STATE = "commit_state";

    private static final String STR_LAST_UPLOAD_TIME = "last_upload_time";

    private static final String STR_SUBSCRIPTION_ID = "subscription_id";

    private static final String STR_DATABASE_ID = "database_id";

    private QAConnection _qaConnection;

    private DatabaseMetaData _databaseMetaData;

    private String _productName;

    private String _productVersion;

    private byte _productType;

    private String _catalogName;

    private String _userName;

    private String _odbcDataSourceName;

    private String _odbcDataSourceFileName;

    private String _serverName;
    
    private String _databaseName;

    private String _uniqueName;

    private String _displayName;
    
    private boolean _hasUserCommitStateAndProgress;

    private boolean _hasUserLastUploadAndDownloadTimes;

    private boolean _hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes;

    private boolean _hasSubscriptionDatabaseId;

    /**
	 * Environment used by the message repository.
	 */
	protected MessageEnvironment _env = null;

	/**
	 * Constructs a <code>Database</code> from a {@link QAConnection QAConnection} object.
	 * 
     * @param qaConnection the QAnywhere connection to the database
     * @throws SQLException 
     * @throws QAException 
	 */
    public Database(QAConnection qaConnection) throws SQLException, QAException {
        // The connection is assigned before init(), because init() reads everything through it,
        // including createQuery() and execute().
        _qaConnection = qaConnection;
        // init() runs inside this constructor, before any subclass constructor body, so a subclass
        // override of createQuery or execute called from here would see its own fields still
        // unset.
        init();
    }

    /**
     * @throws QAException 
     */
    private void init() throws SQLException, QAException {
        // Product details are read once and cached; later changes on the connection are not
        // reflected in the getters.
        _databaseMetaData = _qaConnection.getDatabaseMetaData();
        _productName = _qaConnection.getProductName();
        _productVersion = _qaConnection.getProductVersion();
        _productType = _qaConnection.getProductType();
        _catalogName = _qaConnection.getCatalogName();
        _userName = _qaConnection.getUserName();
        AbstractConnectionInfo _conInfo = _qaConnection.getConnectionInfo();
        // Data source names come from either kind of connection info. Any other kind leaves both
        // null, and the unique and display names then depend only on the product type and catalog
        // name.
        if(_conInfo instanceof ASAConnectionInfo) {
            ASAConnectionInfo _asaConInfo = (ASAConnectionInfo)_conInfo;
			_odbcDataSourceName = _asaConInfo.dsn;
        	_odbcDataSourceFileName = _asaConInfo.fdsn;            
        } else if(_conInfo instanceof GenericConnectionInfo) {
        	GenericConnectionInfo _genInfo = (GenericConnectionInfo)_conInfo;
            _odbcDataSourceName = _genInfo.getParameter("DSN");
            _odbcDataSourceFileName = _genInfo.getParameter("FILEDSN");
        } else {
        	_odbcDataSourceName = null;
        	_odbcDataSourceFileName = null;
       }
        // For product type 1 the unique name comes from the server itself, not from the data
        // source names.
        if (_productType == 1) {
            SQLQuery nameQuery = createQuery();
            try {
                // A failing query is swallowed and leaves both names null; string concatenation
                // then gives the unique name "null:null".
                nameQuery.open(SQL_SELECT_NAMES);
                nameQuery.next();
                _serverName = nameQuery.getString(1);
                _databaseName = nameQuery.getString(2);
            } catch (SQLException e) {
            	// nothing to report
            } finally {
                nameQuery.close();
            }
            // Example: server "srv1" and database "demo" give "srv1:demo".
            _uniqueName = _serverName + ':' + _databaseName;
        }
        else if (_odbcDataSourceName != null && _odbcDataSourceName.length() > 0) {
            _uniqueName = _odbcDataSourceName;
        }
        else if (_odbcDataSourceFileName != null && _odbcDataSourceFileName.length() > 0) {
            _uniqueName = _odbcDataSourceFileName;
        }
        
        // A DSN always wins for the display name. Type 1 otherwise uses the database name, which
        // may be null. Other types use the catalog name only when a file DSN was given, falling
        // back to the file DSN name. With neither DSN, the display name stays null.
        if (_productType == 1) {
            if (_odbcDataSourceName != null && _odbcDataSourceName.length() > 0) {
                _displayName = _odbcDataSourceName;
            }
            else {
                _displayName = _databaseName;
            }
        }
        else {
            if (_odbcDataSourceName != null && _odbcDataSourceName.length() > 0) {
                _displayName = _odbcDataSourceName;
            }
            else if (_odbcDataSourceFileName != null && _odbcDataSourceFileName.length() > 0) {
                if (_catalogName != null && _catalogName.length() > 0) {
                    _displayName = _catalogName;
                }
                else {
                    _displayName = _odbcDataSourceFileName;
                }
            }
        }
        
		// The schema check comes before any session option or the messaging environment, so a
		// schema failure aborts construction with a QAException. The instanceof test sees the
		// final runtime type even though it runs from the constructor.
		try {
			if (this instanceof ServerStore) {
				DBMSProperties.checkServerSchema(_qaConnection.getConnection());
			} else {
				DBMSProperties.checkClientSchema(_qaConnection.getConnection());
			}
		} catch (Launcher.LauncherException e) {
			throw new QAException(this, e);
		}

		// Options are set first because createExecutionEnvironment builds its data source on this
		// same Connection.
		setConnectionOptions();
		createExecutionEnvironment();
    }
    
	/**
	 * Creates the environment needed to access messaging.
	 * 
	 * @throws SQLException
	 */
	private void createExecutionEnvironment() throws SQLException {
		Logger logger = Logger.getLocalizedLogger("Sybase Central", new Properties(), "");
		Connection conn = _qaConnection.getConnection();
		MADataSource madb = MADataSource.createDataSource(conn, 1);
		Properties props = new Properties();

		// Vendor properties must be in props before the environment is built from them.
		DBMSProperties.setVendorSpecificProperties(conn, props);

		// If the repository fails to initialize, the exception is dropped and _env stays null.
		// getMessages, getMessageHistory and getProperties then return null, while the delete, add
		// and edit methods need _env.
		try {
			boolean isServerStore = (this instanceof ServerStore);
			_env = new MessageEnvironment(new SimpleEnvironment(logger, madb, props), isServerStore);
			_env.setServerAuthenticator(null); // don't need authenticator
		} catch (ObjectRepositoryInitializationException e) {
			// ignored
		}
	}

	/**
	 * Resets the MADataSource used by the message environment, if any.
	 */
	public void resetExecutionEnvironment() {
		// Does nothing when no environment was created or its data source is not an MADataSource.
		if (_env != null) {
			DataSource ds = _env.getDataSource();

			if (ds != null && ds instanceof MADataSource) {
				((MADataSource) ds).reset();
			}
		}
	}

    /**
     * @throws SQLException 
     * 
     */
    private void setConnectionOptions() throws SQLException {
        // Only product types 1 and 2 get a session statement, and its failure is ignored so the
        // connection stays usable. Other types go straight to autocommit.
        switch (_productType) {
            case 1:
                try {
                    execute(SQL_CALL_SP_RESET_TSQL_ENV);
                }
                catch (SQLException e) {
                    /* if we are unable to reset the TSQL environment, proceed with utmost caution */
                }
                break;
            case 2:
                try {
                    execute(SQL_ASE_SET_TEXTSIZE);
                } catch (SQLException e) {
                    // ignore if we cannot set the text size to maximum
                }
                break;
        }
        // Autocommit is turned on for every product type, so each plain execute() commits on its
        // own; executeTransaction switches it off only for its own duration.
        _qaConnection.getConnection().setAutoCommit(true);
    }

    /**
     * Disconnects the database.
     */
    public void disconnect() {
        QAConnection.disconnectFromDatabase(this);
    }

    /**
     * Returns the QAConnection object of this database.
     * 
     * @return the connection object of this database
     */
    public QAConnection getQAConnection()
    {
        return _qaConnection;
    }

    /**
     * Returns the connection object of this database.
     * 
     * @return the connection object of this database
     */
    public Connection getConnection()
    {
    	// Returns null instead of throwing when no QAConnection is held.
    	if(_qaConnection==null)
    		return null;
    	
        return _qaConnection.getConnection();
    }

    /**
     * Returns the connection info object of this database.
     * 
     * @return the connection info object of this database
     */
    public AbstractConnectionInfo getConnectionInfo()
    {
    	if(_qaConnection==null)
    		return null;    	
        return _qaConnection.getConnectionInfo();
    }

    /**
     * Returns the name of the host where the database server is located.
     * 
     * @return the host name
     */
    public String getDatabaseHost()
    {
    	// A host from ASA connection info is preferred. The server is asked only when that is
    	// absent and the product type is 1. A failing query or any other case returns null.
    	String host = null;
		AbstractConnectionInfo ci = getQAConnection().getConnectionInfo();
		if (ci instanceof ASAConnectionInfo) {
			host = ((ASAConnectionInfo) ci).host;
		}
    	if (host == null && _qaConnection.getProductType() == 1) {
            SQLQuery query = createQuery();
            try {
            	String sql = "select property('MachineName')";
                query.open(sql);
                query.next();
                host = query.getString(1);
            } catch (SQLException e) {
                // nothing to report
            } finally {
                query.close();
            }
        }
        return host;
    }

    /**
     * Returns the meta data object of this database.
     * 
     * @return the meta data object of this database
     */
    public DatabaseMetaData getDatabaseMetaData() 
    {
        return _databaseMetaData;
    }

    /**
     * Returns the DBMS product name.
     *
     * @return the DBMS product name
     */
    public String getProductName()
    {
        return _productName;
    }

    /**
     * Returns the DBMS product version.
     *
     * @return the DBMS product version
     */
    public String getProductVersion()
    {
        return _productVersion;
    }

    /**
     * Returns the DBMS product type.
     *
     * @return the DBMS product type
     */
    public byte getProductType()
    {
        return _productType;
    }

    /**
     * Returns the catalog (file name) to which this database connects.
     * 
     * @return the catalog name of this database
     */
    public String getCatalogName()
    {
        return _catalogName;
    }
    
    /**
     * Returns the user name with which this database is connected.
     * 
     * @return the user name
     */
    public String getUserName()
    {
        return _userName;
    }
    
    /**
     * Returns the name of the ODBC data source name used when connecting to this database.
     * 
     * @return the data source name with which this database is connected, or null if none
     */
    public String getODBCDataSourceName()
    {
        return _odbcDataSourceName;
    }
    
    /**
     * Returns the name of the ODBC file data source name used when connecting to this database.
     * 
     * @return the file data source name with which this database is connected, or null if none
     */
    public String getODBCDataSourceFileName()
    {
        return _odbcDataSourceFileName;
    }
    
    /**
     * Returns the server name to which this database connects, if known.
     * The server name is only that, without an ODBC Data Source.
     * 
     * @return the server name to which this database connects
     */
    public String getServerName()
    {
        return _serverName;
    }

    /**
     * Returns the database name to which this database connects, if known.
     * The database name is only that, without an ODBC Data Source.
     * 
     * @return the name of the database to which this database connects
     */
    public String getDatabaseName()
    {
        return _databaseName;
    }
    
    /**
     * Returns a unique identifier for this database.
     * 
     * For product type 1, it is the server name and the database name joined by a colon.
     * Otherwise it is the ODBC data source name, or the ODBC file data source name.
     * 
     * @return the unique identifier of this database
     */
    public String getUniqueName() 
    {
        return _uniqueName;
    }

    /**
     * Returns a short and familiar name for this database.
     * 
     * @return a familiar name of this database
     */
    public String getDisplayName() 
    {
        return _displayName;
    }
    
    /**
     * True if the user table has the user_commit_state and user_commit_progress columns.
     * 
     * @return <code>true</code> if the table has the columns, <code>false</code> otherwise.
     */
    public boolean hasUserCommitStateAndProgress()
    {
        return _hasUserCommitStateAndProgress;
    }

    /**
     * True if the user table has the user_last_upload_time and user_last_download_time columns.
     * 
     * @return <code>true</code> if the table has the columns, <code>false</code> otherwise.
     */
    public boolean hasUserLastUploadAndDownloadTimes()
    {
        return _hasUserLastUploadAndDownloadTimes;
    }

    /**
     * True if the subscription table has 
     *     the subscription_subscription_id, subscription_user_last_upload_time  
     *     and subscription_user_last_download_time columns.
     * 
     * @return <code>true</code> if the table has the columns, <code>false</code> otherwise.
     */
    public boolean hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes()
    {
        return _hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes;
    }

    /**
     * True if the subscription table has the subscription_database_id column.
     * 
     * @return <code>true</code> if the table has the columns, <code>false</code> otherwise.
     */
    public boolean hasSubscriptionDatabaseId()
    {
        return _hasSubscriptionDatabaseId;
    }
    
    /**
     * Returns the string identifier adapted to be written in a SQL statement.
     * 
     * @param string a string to prepare as a database identifier
     * @return the prepared string
     */
    public String prepareIdentifier(String string)
    {
        return _qaConnection.prepareIdentifier(string);
    }

    /**
     * Returns the string adapted to be written in a SQL statement.
     * 
     * @param string a string to prepare
     * @return the prepared string
     */
    public String prepareString(String string)
    {
        return _qaConnection.prepareString(string);
    }

    /**
     * Adds quotes around the identifier to use quoted identifiers. 
     * 
     * @param identifier a string to quote
     * @return the quoted string
     */
    public String quoteIdentifier(String identifier)
    {
        return _qaConnection.quoteIdentifier(identifier);
    }
    
    /**
     * Adds quotes around the string and escape characters inside if needed.
     * 
     * @param string a string to quote
     * @return the quoted string
     */
    public String quoteString(String string)
    {
        return _qaConnection.quoteString(string);
    }

    /**
     * Creates a query working on this database.
     * 
    * @return a SQLQuery connected to this database
     */
    public SQLQuery createQuery()
    {
        return _qaConnection.createQuery();
    }

    public Statement createStatement() throws SQLException {
        return _qaConnection.createStatement();
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return _qaConnection.prepareStatement(sql);
    }

    /**
     * Executes a SQL statement.
     * 
     * @param sql a SQL statement to execute
     * @return the number of affected rows
     * @exception a SQL error occurred
     */
    public int execute(String sql) throws SQLException {
        return _qaConnection.executeUpdate(sql, null);
    }

    /**
     * Executes a SQL statement.
     * 
     * @param sql a SQL statement to execute
     * @param statement the statement used to execute the SQL
     * @return the number of affected rows
     * @exception a SQL error occurred
     */
    public int execute(String sql, Statement statement) throws SQLException {
        return _qaConnection.executeUpdate(sql, statement);
    }

    /**
     * Executes SQL statements in a transaction.
     * 
     * @param statements the SQL statements to execute
     * @return true if statements were executed, false otherwise
     * @exception a SQL error occurred
     */
    public boolean executeTransaction(String[] statements) throws SQLException {
        // Records whether autocommit was on. Only then is it switched off and later restored. If a
        // caller already had autocommit off, commit and rollback here also cover the caller's
        // earlier uncommitted changes.
        boolean changesAutoCommit = _qaConnection.getConnection().getAutoCommit();
        boolean executed = false;
        boolean commited = false;
        try {
            if (changesAutoCommit) {
                 _qaConnection.getConnection().setAutoCommit(false);
            }
            for (String sql : statements) {
                // Null and empty entries are skipped. If every entry is skipped, nothing is
                // committed, commited is still set so no rollback runs, and false is returned.
                if (sql != null && sql.length() > 0) {
                    _qaConnection.executeUpdate(sql, null);
                    executed = true;
                }
            }
            if (executed) {
                _qaConnection.commit();
            }
            commited = true;
        } finally {
            // An exception from any statement or from commit arrives here with commited false. The
            // partial work is rolled back before autocommit is restored and the exception
            // propagates.
            if (!commited) {
                _qaConnection.rollback();
            }
            if (changesAutoCommit) {
                _qaConnection.getConnection().setAutoCommit(true);
            }
       }
        return executed;
    }

    /**
     * Commits all changes done.
     * 
     * @exception a SQL error occurred
     */
    public void commit() throws SQLException {
        _qaConnection.commit();
    }

    /**
     * Rolls back all changes done.
     * 
     * @exception a SQL error occurred
     */
    public void rollback() throws SQLException {
        _qaConnection.rollback();
    }

    /**
     * Cancels the statement being currently executed.
     */
    public void cancelCurrentStatement() {
        _qaConnection.cancelCurrentStatement();
    }

    /**
     * Returns whether or not the last statement has been successfully cancelled.
     * @return a boolean
     */
    public boolean wasLastStatementCancelled() {
        return _qaConnection.wasLastStatementCancelled();
    }
    
    private void _dumpDebugInfo() throws SQLException
    {
    }

	/**
	 * Reads all the messages that match the given condition.
	 * 
	 * @param filter the filter to find the messages
	 * @return an array with the messages that match the condition
	 * @exception QAException
	 */
	public Message[] getMessages(MessageFilter filter) throws QAException {
		// Returns null when the environment is absent or the repository returns no beans.
		// Otherwise it returns one Message per bean, in repository order.
		Message[] userMessages = null;

        if (_env == null)
            return null;

        try {
    		// Filter parts are joined with " and ". Addresses have the form client\queue: the
    		// client is matched as a prefix followed by a backslash, the queue as a suffix after
    		// one. Example: source "c1" and queue "q'1" give ias_Originator='c1' and ias_Address
    		// like '%\q''1'. A null filter adds no condition at all, not even the system-message
    		// exclusion.
    		StringBuilder cond = new StringBuilder();
    		if (filter != null) {
    			if (filter.getSourceClient() != null) {
    				cond.append("ias_Originator='");
    				cond.append(escapeConditionLiteral(filter.getSourceClient()));
    				cond.append("'");
    			}

    			if (filter.getDestinationClient() != null) {
    				if (cond.length() != 0) {
    					cond.append(" and ");
    				}
    				cond.append("ias_Address like '");
    				cond.append(escapeConditionLiteral(filter.getDestinationClient()));
    				cond.append("\\%'");
    			}

    			if (filter.getDestinationQueue() != null) {
    				if (cond.length() != 0) {
    					cond.append(" and ");
    				}
    				cond.append("ias_Address like '%\\");
    				cond.append(escapeConditionLiteral(filter.getDestinationQueue()));
    				cond.append("'");
    			}

    			if (filter.getConditions() != null) {
    				if (cond.length() != 0) {
    					cond.append(" and ");
    				}
    				// Extra conditions are appended as written, without escaping, so they must
    				// already be valid condition syntax.
    				cond.append(filter.getConditions());
    			}

    			if (!filter.getIncludeSystemMessages()) {
    				if (cond.length() != 0) {
    					cond.append(" and ");
    				}
    				cond.append("ias_Address not like '%\\system'");
    			}
    		}

    		// One-element arrays serve as out-parameters for prepareSearchCondition.
    		HashSet[] hashSetArray = new HashSet[1];
    		String[] strArray = new String[1];
    		prepareSearchCondition(cond.toString(), strArray, hashSetArray);
    		
            // Only a server store whose condition references properties takes this path. Every
            // message is first registered in the property repository with those referenced names,
            // and then the conditional query runs.
            if (this instanceof ServerStore && hashSetArray[0] != null && hashSetArray[0].size() > 0) {
                MessageBean[] anyMessages = _env.getLightMessageRepository().getByCondition(null, null, null, -1);
                if (anyMessages != null) {
                    MessagePropertyRepository repository = _env.getMessagePropertyRepository();
                    for (int i=0; i<anyMessages.length; i++) {
                    	repository.add(anyMessages[i], hashSetArray[0], null);
                    }
                }
            }
            
    		// A condition that failed to parse arrives here as "" and is still passed to the
    		// repository.
    		MessageBean[] beans = _env.getMessageRepository().getByCondition(strArray[0], null, null, -1);

            if (beans != null) {
                int length = beans.length;
                userMessages = new Message[length];
                for (int i=0; i<length; i++) {
                    userMessages[i] = new Message(beans[i]);
                }
            }
        } catch(ObjectRepositoryException e) {
        	throw new QAException(this, e);
        }

		return userMessages;
	}

    /**
     * Returns the history of a given message, sorted.
     * 
     * @param message a given message included in the history
     * @return the history of that given message
     * @exception com.sybase.qanywhere.QAException if an error occurs searching in the database
     */
    public MessageHistory[] getMessageHistory(Message message) throws QAException {
        // Null is rejected up front. The history is null when there is no environment or no
        // delivery beans; otherwise it is sorted by the natural ordering of MessageHistory.
        if (message == null) {
            throw new IllegalArgumentException("Message cannot be null");
        }
        MessageHistory[] messageHistory = null;

        if (_env != null) {
            try {
        		DeliveryBean[] beans = _env.getDeliveryRepository().getByMessage(message.getID());

        		if (beans != null) {
        			messageHistory = new MessageHistory[beans.length];
        			for (int i=0; i<beans.length; i++) {
        				messageHistory[i] = new MessageHistory(beans[i]);
        			}

            		Arrays.sort(messageHistory);
        		}
            } catch(ObjectRepositoryException e) {
            	throw new QAException(this, e);
            }
        }

        return messageHistory;
    }

   /**
     * Deletes a message.
     * 
     * @param message the message to delete
     * @exception if an error occurs in the message repository
     */
    public void deleteMessage(Message message) throws QAException {
		try {
			// There is no null check on _env here; the message environment must exist.
			_env.getMessageRepository().remove(message.getMessageBean());
		} catch (ObjectRepositoryException e) {
			throw new QAException(this, e);
		}
    }

	/**
	 * Doubles single quotes so that a value can be placed inside a quoted
	 * string literal of a message condition.
	 * 
	 * @param value the value to place in a string literal
	 * @return the value with single quotes doubled
	 */
	private static String escapeConditionLiteral(String value) {
		// Example: O'Brien becomes O''Brien. A null value throws NullPointerException. Only quotes
		// are doubled, so % and _ in a value still act as LIKE wildcards in the address patterns.
		return value.replace("'", "''");
	}

	/**
	 * Prepares the whereClause for use in a dbaccess search.
	 * 
	 * @param whereClause the original where clause
	 * @param whereClauseArray an array with one element, will hold the where clause
	 *                         in the repository format
	 * @param hashSetArray an array with one element, will hold the repository information about
	 *                     the properties referenced
	 */
	protected void prepareSearchCondition(String whereClause, String[] whereClauseArray, HashSet[] hashSetArray) {
		// Precondition: _env must be set whenever whereClause is non-empty. A null or empty clause
		// is passed through unchanged with a null property set. A parse error yields "" and a null
		// set. Table and correlation names fall back to the defaults below when the environment
		// properties lack them.
		String condition = null;
		HashSet hashSet = null;

        if (whereClause==null || whereClause.length()==0) {
        	condition = whereClause;
        } else {
	        try {
	        	ConditionParser parser = new ConditionParser();
	            ExpressionNode node = parser.parseCondition(whereClause);
	    		Properties _props = _env.getProperties();
	
	            String messagePropTableName = _props.getProperty
	                ("welredex.qa.db.repository.msgprop", "ml_qa_repository_props");
	            String messageCorrelationName = _props.getProperty
	                ("welredex.qa.db.repository.messageCorrName", "ml_qa_messages");
	            String globalPropTableName = _props.getProperty
	                ("welredex.qa.db.repository.globalprop", "ml_qa_global_props");
	
	            String serverName = null;
	        	// The server id goes to the unparser only for a server store; otherwise serverName
	        	// stays null.
	        	if (_env.isServerStore()) {
	        		serverName = _props.getProperty("welredex.qa.server.id", "welredex.server");
	        	}
	
	            SQLExpressionNodeUnparser sqlUnparser = new SQLExpressionNodeUnparser(messagePropTableName,
	                                                                       messageCorrelationName,
	                                                                       globalPropTableName,
	                                                                       serverName, _props);
	            condition = sqlUnparser.unparse(node);
	            hashSet = sqlUnparser.getPropertyReferences();
	        } catch(Parser.ParserException e) {
	        	condition = "";
	        }
        }

        whereClauseArray[0] = condition;
        hashSetArray[0] = hashSet;
	}

	/**
     * Reads the properties that are associated with the given client.
     * System properties are left out.
     * 
     * @param clientName indicates the properties associated with that client will be 
     * returned.
     * 
     * @return an array of properties for the given client, or null if there is no environment
     *
     * @exception a Mobile Link or SQL error occurred
     */
    public Property[] getProperties(String clientName) throws QAException {
    	// Returns null when there is no environment or the repository returns no beans. If every
    	// bean is filtered out, the result is an empty array, not null.
    	Property[] properties = null;
    	
        if (_env != null) {
            try {
            	PropertyBean[] beans = _env.getPropertyRepository().getByClient(clientName);

        		if (beans != null) {
        			ArrayList<Property> list = new ArrayList<Property>();

                    for (int i=0; i<beans.length; i++) {
                    	int type = beans[i].getModifiers();
                    	// Beans whose modifiers have the 2 bit set are left out of the result.
                    	if ((type & 2) != 0) {
                    		continue;
                    	}

                        list.add(new PropertyImpl(beans[i]));
                    }

                    properties = new Property[list.size()];
                    list.toArray(properties);
        		}
            } catch(ObjectRepositoryException e) {
            	throw new QAException(this, e);
            }
        }

        return properties;
    }

    /**
     * Removes a property from this database.
     * 
     * @param property is the property to remove
     * 
     * @exception a Mobile Link or SQL error occured
     */    
    public void deleteProperty(Property property) throws QAException {
    	// Only PropertyImpl instances are accepted; any other Property implementation throws
    	// ClassCastException.
    	PropertyImpl propertyImpl = (PropertyImpl)property;
		try {
			_env.getPropertyRepository().remove(propertyImpl.getPropertyBean());
		} catch (ObjectRepositoryException e) {
			throw new QAException(this, e);
		}
    }

    /**
     * Adds a property to this database.
     * 
     * @param clientName is the name of the client for this property
     * @param propertyName is the name of the property to add
     * @param propertyValue is the value of the property to add
     * 
     * @exception a Mobile Link or SQL error occurs
     */
    public void addProperty(String clientName, String propertyName, String propertyValue) throws QAException {
    	// Requires the message environment; only client, name and value are set on the new bean.
    	PropertyBean propBean = new PropertyBean();
		propBean.setClient(clientName);
		propBean.setName(propertyName);
		propBean.setValue(propertyValue);
		try {
			_env.getPropertyRepository().add(propBean);
		} catch (ObjectRepositoryException e) {
			throw new QAException(this, e);
		}
    }

    /**
     * Edits a property from this database.
     * 
     * @param property is the property to edit
     * @param newValue is the new value of the property
     * 
     * @exception QAException an error occurs
     */
    public void editProperty(Property property, String newValue) throws QAException {
    	// The bean is changed before the update, so if the update fails, the Property object
    	// already holds newValue.
    	PropertyBean propBean = ((PropertyImpl)property).getPropertyBean();
		try {
		    PropertyRepository repository = _env.getPropertyRepository();
	    	propBean.setValue(newValue);
		    repository.update(propBean);
	    } catch(ObjectRepositoryException e){
	    	throw new QAException(this, e);
	    }
    }

    /**
     * Returns the clients that are monitored by this store.
     * 
     * @return the monitored clients
     * @throws QAException if an error occurs searching in the database
     */
    public abstract ClientMetaData[] getClients() throws QAException;

    /**
     * Returns true if the property name is a system name.
     * 
     * @param propertyName the name of a property
     * @return true if the property name is a system property name
     */
    public static boolean isSystemProperty(String propertyName) {
        // The prefix match is case-sensitive and a null name throws. Example: "ias_Address" and
        // "xjms.x" are system names, "IAS_x" is not.
        return propertyName.startsWith("ias_") ||
               propertyName.startsWith("welredex.") ||
               propertyName.startsWith("webservice.") ||
               propertyName.startsWith("xjms.");
    }
    
    /**
     * Runs an executable of the product installation and collects its output.
     *
     * @param msgLogger the logger receiving the output, may be null
     * @param processName the header logged before running
     * @param processShortName the name of the executable
     * @param arguments the command line arguments
     * @param outputTextBuf receives the standard output, may be null
     * @param errorTextBuf receives the error output, may be null
     * @return the exit code of the process, always 0
     * @throws ProcessException if the process could not be run or ended with a non-zero exit code
     */
    protected static int runProcess(MessageLogger msgLogger,
                                    String processName,
                                    String processShortName,
                                    String arguments,
                                    StringBuffer outputTextBuf,
                                    StringBuffer errorTextBuf) throws ProcessException {
        Process process = null;
        Object success = null;
        // Starting at -1 makes a failed launch count as a failure even though no exit code was
        // read.
        int exitCode = -1;
        Exception ioe = null;

        if (msgLogger != null) {
            msgLogger.logHeader(processName);
        }
        
        StringBuilder sb = new StringBuilder();
        // The command line is the provider's executable path, one space, and the arguments exactly
        // as given.
        sb.append(SQLAnySupport.getExecutableFileNamePath(SQLAnySupport.getProviderLoader().getProviderDirectory(), processShortName));
        sb.append(' ');
        sb.append(arguments);
        
        String encoding = null;
        // On Windows with Win32Util available, output is decoded with the console code page's
        // charset. A code page of 0 leaves the encoding null.
        if (Platform.isWindows() && Win32Util.isInstalled()) {
            int codePage = Win32Util.getConsoleCodePage();
            if (codePage != 0) {
                encoding = Win32Util.getCharsetNameForCodePage(codePage);
            }
        }
        try {
	        process = java.lang.Runtime.getRuntime().exec(sb.toString());
            // Both streams are drained by separate workers started before waitFor. A child that
            // fills an undrained pipe can block, and then waitFor would never return.
            StreamWorker outputTextWorker = new StreamWorker(process.getInputStream(), msgLogger, encoding);
            StreamWorker errorTextWorker = new StreamWorker(process.getErrorStream(), msgLogger, encoding);
            outputTextWorker.start();
            errorTextWorker.start();
        	exitCode = process.waitFor();
            // Buffers are filled only after the process ends and only when no exception was
            // raised; on a launch failure they are left unchanged.
            if (outputTextBuf != null) {
                outputTextBuf.append(outputTextWorker.get().toString());
            }
            if (errorTextBuf != null) {
                errorTextBuf.append(errorTextWorker.get().toString());
            }
        }
        catch (IOException | InterruptedException e) {
			ioe = e;
        }

        // The only normal return is with exit code 0. An exception or a non-zero exit code always
        // ends in a ProcessException.
        if (ioe==null && exitCode==0) {
            return exitCode;   // everything is fine
        }
        
        // The message is the localized text followed by the executable name. The exception carries
        // whatever the buffers hold, and the caught exception as its cause.
        ProcessException pe = new ProcessException(SOSupport.getString("PROC_EXEC_SENC") + processShortName, 
                                                    (outputTextBuf==null ? null : outputTextBuf.toString()), 
                                                    (errorTextBuf==null ? null : errorTextBuf.toString()));
        if (ioe != null) {
            pe.initCause(ioe);
        }
        throw pe;
    }

    public boolean isConnectionActive() {
        // False rather than an exception when no QAConnection is held.
        return _qaConnection!=null && _qaConnection.isConnectionActive();
    }
}
