/*
 * Wraps one MLConnection and caches its product details. From these it works out a unique name and
 * a display name, based on the numeric product type and the data source settings. Construction
 * also turns on auto-commit. For a registered connection, it probes which system tables and
 * optional columns exist and records the letter case that worked for each table. The object sets
 * are created on first request and cached. SQL work is passed to the MLConnection, and small
 * helpers build hex literals and placeholders that depend on the product type.
 */
package com.sybase.mobilink;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.GenericConnectionInfo;
import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.sqlanywhere.util.MessageText;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.TreeMap;

public class Database implements com.sybase.mobilink.plugin.ConnectionHolder {
    /**
     * Lower-case base names of the system tables. They are the keys of _mlTableNames and the
     * inputs of hasMLTable and getMLTableName.
     */
    public static final String ML_COLUMN                                        = "ml_column";
    public static final String ML_CONNECTION_SCRIPT                             = "ml_connection_script";
    public static final String ML_DATABASE                                      = "ml_database";
    public static final String ML_PROPERTY                                      = "ml_property";
    public static final String ML_SCRIPT                                        = "ml_script";
    public static final String ML_SCRIPT_VERSION                                = "ml_script_version";
    public static final String ML_SUBSCRIPTION                                  = "ml_subscription";
    public static final String ML_TABLE                                         = "ml_table";
    public static final String ML_TABLE_SCRIPT                                  = "ml_table_script";
    public static final String ML_USER                                          = "ml_user";

    /**
     * Probed in this order by loadMobiLinkSystemTableHashMap.
     */
    private static final String[] TABLE_NAMES                                   = new String[] {
                                                                                    ML_COLUMN,
                                                                                    ML_CONNECTION_SCRIPT,
                                                                                    ML_DATABASE,
                                                                                    ML_PROPERTY,
                                                                                    ML_SCRIPT,
                                                                                    ML_SCRIPT_VERSION,
                                                                                    ML_SUBSCRIPTION,
                                                                                    ML_TABLE,
                                                                                    ML_TABLE_SCRIPT,
                                                                                    ML_USER,
                                                                                };
    private static final int TABLE_NAME_COUNT                                   = TABLE_NAMES.length;

    /**
     * Run only for product type 1 to read the server name (column 1) and the database name (column
     * 2).
     */
    private static final String SQL_SELECT_SA_PROPERTIES                        = "SELECT PROPERTY( 'Name' ), DB_PROPERTY( 'Name' )";
    /**
     * Run only for product type 2 while connection options are set. A failure there is ignored.
     */
    private static final String SQL_ASE_SET_TEXTSIZE                            = "SET TEXTSIZE 2147483647";
    /**
     * WHERE 1 = 2 returns no rows, so opening the query only tests whether the table or column can
     * be named. A failure means it is absent. The {0} and {1} slots are filled by
     * MessageText.format.
     */
    private static final String SQL_SELECT_TABLE_EXISTS                         = "SELECT COUNT(*) FROM {0} WHERE 1 = 2";
    private static final String SQL_SELECT_COLUMN_EXISTS                        = "SELECT {0} FROM {1} WHERE 1 = 2";

    private static final String SQL_CHECKSUM                                    = "checksum";
    private static final String SQL_SUBSCRIPTION_ID                             = "subscription_id";
    private static final String SQL_RID                                         = "rid";
    private static final String SQL_COMMIT_STATE                                = "commit_state";
    private static final String SQL_LAST_UPLOAD_TIME                            = "last_upload_time";
  
    /**
     * Returned by the placeholder getters for every product type except 5.
     */
    private static final String SQL_NULL                                        = "NULL";
    private static final String SQL_DB2_STRING_PLACEHOLDER                      = "''";
    private static final String SQL_DB2_INTEGER_PLACEHOLDER                     = "0";
    private static final String SQL_DB2_TIMESTAMP_PLACEHOLDER                   = "'0000-00-00 00:00:00.000000000'";

    private MLConnection                    _mlConnection;

    private DatabaseMetaData                _databaseMetaData;
    private String                          _productName;
    private String                          _productVersion;
    /**
     * Compared against -1 and 1 to 5 throughout this class. Values not handled fall to defaults.
     */
    private byte                            _productType;
    private String                          _catalogName;
    private String                          _userName;
    private String                          _odbcDataSourceName;
    private String                          _odbcDataSourceFileName;
    private String                          _uniqueName;
    private String                          _displayName;
    private String                          _serverName;
    private String                          _databaseName;
    /**
     * Set only for product type 1. isLegacy returns false for the other types.
     */
    private boolean                         _isLegacy;
    /**
     * Maps each base table name to the spelling that opened successfully, or to null when neither
     * spelling worked. It is only filled for registered connections.
     */
    private TreeMap<String, String>         _mlTableNames;
    /**
     * These flags stay false unless the probes find the column. Nothing sets them for an
     * unregistered connection.
     */
    private boolean                         _hasScriptChecksum;
    private boolean                         _hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes;
    private boolean                         _hasSubscriptionRemoteId;
    private boolean                         _hasUserCommitStateAndProgress;
    private boolean                         _hasUserLastUploadAndDownloadTimes;

    private GlobalNotificationSettings      _globalNotificationSettings;
    private OwnerSet                        _owners;
    private ConnectionScriptSet             _connectionScripts;
    private SyncTableSet                    _syncTables;
    private RemoteDatabaseSet               _remoteDatabases;
    private UserSet                         _users;
    private VersionSet                      _versions;
    private NotifierSet                     _notifiers;
    private SMTPGatewaySet                  _smtpGateways;
    private UDPGatewaySet                   _udpGateways;
    private SyncGatewaySet                  _syncGateways;
    private DeviceTrackerGatewaySet         _deviceTrackerGateways;
    private CarrierSet                      _carriers;

    /**
     * Runs queries on the connection while building the object, so it can throw.
     */
    public Database( MLConnection mlConnection ) throws MLException {
        _mlConnection           = mlConnection;
        _init();
    }

    private void _init() throws MLException {
        AbstractConnectionInfo  connectionInfo  = _mlConnection.getConnectionInfo();
        
        _databaseMetaData       = _mlConnection.getDatabaseMetaData();
        _productName            = _mlConnection.getProductName();
        _productVersion         = _mlConnection.getProductVersion();
        _productType            = _mlConnection.getProductType();
        _catalogName            = _mlConnection.getCatalogName();
        _userName               = _mlConnection.getUserName();
        
        // Each connection info kind stores the DSN and file DSN differently. Any other kind leaves
        // both null.
        if ( connectionInfo instanceof ASAConnectionInfo ) {
            ASAConnectionInfo info = (ASAConnectionInfo)connectionInfo;
            _odbcDataSourceName     = info.dsn;
            _odbcDataSourceFileName = info.fdsn;
        } else if ( connectionInfo instanceof UltraLiteConnectionInfo ) {
            UltraLiteConnectionInfo info = (UltraLiteConnectionInfo)connectionInfo;
            _odbcDataSourceName     = info.getDSN();
            _odbcDataSourceFileName = info.getDSF();
        } else if ( connectionInfo instanceof GenericConnectionInfo ) {
            GenericConnectionInfo info = (GenericConnectionInfo)connectionInfo;
            _odbcDataSourceName     = info.getParameter( "DSN" );
            _odbcDataSourceFileName = info.getParameter( "FILEDSN" );
        } else {
            _odbcDataSourceName         = null;
            _odbcDataSourceFileName     = null;
        }

        // For type 1, a failed property query is swallowed and both names stay null. String
        // concatenation then writes null in their places. Example: server srv and database demo
        // give srv:demo.
        if ( _productType == 1 ) {
            SQLQuery        query; 
        
            query   = createQuery();
            try {
                query.open( SQL_SELECT_SA_PROPERTIES );
                query.next();
                _serverName     = query.getString( 1 );
                _databaseName   = query.getString( 2 );
            } catch ( MLException ex ) {
                // do nothing
            } finally {
                query.close();
            }
            _uniqueName = _serverName + ':' + _databaseName;
        
            // Server major versions below 10 count as legacy
            int dot;
            // The major version is the text before the first dot. Example: 9.0.2 gives 9, which is
            // legacy, and 12.0.1 gives 12, which is not. A null, empty or dotless version counts
            // as legacy.
            if ( _productVersion != null && _productVersion.length() > 0 && ( dot = _productVersion.indexOf( '.' ) ) != -1 ) {
                _isLegacy = Integer.parseInt( _productVersion.substring( 0, dot  ) ) < 10;
            } else {
                _isLegacy = true;
            }
        } else if ( _productType == -1 ) {
            _uniqueName     = _catalogName;
        } else if ( _odbcDataSourceName != null  && _odbcDataSourceName.length() > 0 ) {
            _uniqueName     = _odbcDataSourceName;
        } else if ( _odbcDataSourceFileName != null && _odbcDataSourceFileName.length() > 0 ) {
            _uniqueName     = _odbcDataSourceFileName;
        }
        
        // For type 1 a DSN is preferred over the database name. With only a file DSN, a non-empty
        // catalog name is preferred over the file name.
        if ( _productType == 1 ) {
            if ( _odbcDataSourceName != null && _odbcDataSourceName.length() > 0 ) {
                _displayName    = _odbcDataSourceName;
            } else {
                _displayName    = _databaseName;
            }
        } else if ( _productType == -1 ) {
            _displayName    = _catalogName;
        } else if ( _odbcDataSourceName != null  && _odbcDataSourceName.length() > 0 ) {
            _displayName    = _odbcDataSourceName;
        } else if ( _odbcDataSourceFileName != null && _odbcDataSourceFileName.length() > 0 ) {
            if ( _catalogName != null && _catalogName.length() > 0 ) {
                _displayName    = _catalogName;
            } else {
                _displayName    = _odbcDataSourceFileName;
            }
        }
        
        // Runs for every connection. The system table probing after it runs only for registered
        // connections.
        _setConnectionOptions();
        // When this is skipped, hasMLTable and getMLTableName answer without the map.
        if ( _mlConnection.isRegisteredConnection() ) {
            _setDatabaseProperties();
        }
    }

    private void _setConnectionOptions() throws MLException {
        boolean autoCommit;
        
        switch( _productType ) {
        case 2:
            try {
                execute( SQL_ASE_SET_TEXTSIZE );
            } catch ( MLException ex ) {
                // do nothing
            }
            break;
        default:
            break;
        }
        // Forces auto-commit on if it was off. Failures in reading or setting it propagate out of
        // the constructor.
        try{
        	autoCommit = _mlConnection.getAutoCommit();
        	} catch ( MLException ex ) {
                throw ex;
        } 
        if ( !autoCommit ) {
        	try {
            	_mlConnection.setAutoCommit( true );
        	} catch ( MLException ex ) {
                throw ex;
        	} 
        }
    }
    
    private void _setDatabaseProperties() {
        loadMobiLinkSystemTableHashMap();
    }
    
    /**
     * Public so the map and flags can be rebuilt; each call replaces the map. Every table is tried
     * first as spelled, then in upper case, and null is stored if neither opens. Example: if
     * ml_user fails and ML_USER opens, the map holds ml_user to ML_USER. The column probes that
     * follow use these spellings.
     */
    public void loadMobiLinkSystemTableHashMap() {
        int         count   = TABLE_NAME_COUNT;
        String      tableName;
        String      realTableName;
        String      sql;
        SQLQuery    query   = null;      
        SQLQuery    query2  = null;      

        _mlTableNames = new TreeMap<String, String>();

        for ( int index = 0; index < count; index++ ) {
            tableName = TABLE_NAMES[ index ];
            try {
                realTableName   = tableName;
                query           = createQuery();
                sql             = MessageText.format( SQL_SELECT_TABLE_EXISTS, new Object[] { realTableName } );
                query.open( sql );
            } catch ( MLException ex ) { 
                try {
                    realTableName   = tableName.toUpperCase();
                    query2          = createQuery();
                    sql             = MessageText.format( SQL_SELECT_TABLE_EXISTS, new Object[] { realTableName } );
                    query2.open( sql );
                } catch ( MLException ex2 ) {
                    realTableName = null;
                }
            } finally {
                if ( query != null ) {
                    query.close();
                }
                if ( query2 != null ) {
                    query2.close();
                }
            }
            // A null value is stored, not skipped, so hasMLTable reports the table as missing.
            _mlTableNames.put( tableName, realTableName );
        }
        // One query object serves every column probe and is closed after each one.
        query = createQuery();
        String  tableName_ml_script             = getMLTableName( ML_SCRIPT );
        String  tableName_ml_subscription       = getMLTableName( ML_SUBSCRIPTION );
        String  tableName_ml_user               = getMLTableName( ML_USER );

        // A column probe runs only when its table was found. Otherwise the flag keeps its earlier
        // value, which is false on the first load.
        if ( tableName_ml_script != null ) {
            /*
             * We set _hasScriptChecksum to true iff ml_script.checksum exists.
             */
            try {
                // Example: this produces SELECT checksum FROM ml_script WHERE 1 = 2, with the
                // table in its probed spelling.
                sql     = MessageText.format( SQL_SELECT_COLUMN_EXISTS, new Object[] { SQL_CHECKSUM, tableName_ml_script } );
                query.open( sql );
                _hasScriptChecksum = true;
            } catch ( MLException ex ) {
                _hasScriptChecksum = false;
            } finally {
                query.close();
            }
        }

        if ( tableName_ml_subscription != null ) {
            /*
             * We set _hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes
             * to true iff ml_subscription.subscription_id exists, and
             * _hasSubscriptionRemoteId to true iff ml_subscription.rid exists.
             */
            try {
                sql     = MessageText.format( SQL_SELECT_COLUMN_EXISTS, new Object[] { SQL_SUBSCRIPTION_ID, tableName_ml_subscription } );
                query.open( sql );
                _hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes = true;
            } catch ( MLException ex ) {
                _hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes = false;
            } finally {
                query.close();
            }
            try {
                sql     = MessageText.format( SQL_SELECT_COLUMN_EXISTS, new Object[] { SQL_RID, tableName_ml_subscription } );
                query.open( sql );
                _hasSubscriptionRemoteId = true;
            } catch ( MLException ex ) {
                _hasSubscriptionRemoteId = false;
            } finally {
                query.close();
            }
        }

        if ( tableName_ml_user != null ) {
            /*
             * We set _hasUserCommitStateAndProgress to true iff
             * ml_user.commit_state exists, and _hasUserLastUploadAndDownloadTimes
             * to true iff ml_user.last_upload_time exists.
             */
            try {
                sql     = MessageText.format( SQL_SELECT_COLUMN_EXISTS, new Object[] { SQL_COMMIT_STATE, tableName_ml_user } );
                query.open( sql );
                _hasUserCommitStateAndProgress = true;
            } catch ( MLException ex ) {
                _hasUserCommitStateAndProgress = false;
            } finally {
                query.close();
            }
            try {
                sql     = MessageText.format( SQL_SELECT_COLUMN_EXISTS, new Object[] { SQL_LAST_UPLOAD_TIME, tableName_ml_user } );
                query.open( sql );
                _hasUserLastUploadAndDownloadTimes = true;
            } catch ( MLException ex ) {
                _hasUserLastUploadAndDownloadTimes = false;
            } finally {
                query.close();
            }
        }
    }

    /**
     * Disconnects when the garbage collector finalizes the object, then runs the superclass
     * finalizer.
     */
    @Override
    protected void finalize() throws Throwable {
        disconnect();
        super.finalize();
    }

    public void disconnect() {
        MLConnection.disconnectFromDatabase( this );
    }
    
    public MLConnection getMLConnection() {
        return _mlConnection;
    }

    /**
     * Guards a null connection here. Most other delegating methods do not.
     */
    public Connection getConnection() {
        if ( _mlConnection == null ) {
            return null;
        }
        return _mlConnection.getConnection();
    }

    public AbstractConnectionInfo getConnectionInfo() {
        if ( _mlConnection == null ) {
            return null;
        }
        return _mlConnection.getConnectionInfo();
    }
    
    public DatabaseMetaData getDatabaseMetaData() {
        return _databaseMetaData;
    }

    public String getProductName() {
        return _productName;
    }

    public String getProductVersion() {
        return _productVersion;
    }

    public byte getProductType() {
        return _productType;
    }

    public String getCatalogName() {
        return _catalogName;
    }
    
    public String getUserName() {
        return _userName;
    }

    public String getODBCDataSourceName() {
        return _odbcDataSourceName;
    }

    public String getODBCDataSourceFileName() {
        return _odbcDataSourceFileName;
    }

    public String getUniqueName() {
        return _uniqueName;
    }

    public String getDisplayName() {
        return _displayName;
    }

    /**
     * Only type 1 has a server name. Every other type gets null, even if the field is set.
     */
    public String getServerName() {
        if ( _productType != 1 ) {
            return null;
        }
        return _serverName;
    }

 /* the Database Name is only available for SQL Anywhere
 *
 */
    public String getDatabaseName() {
        if ( _productType != 1 ) {
            return null;
        }
        return _databaseName;
    }

    public boolean isLegacy() {
        if ( _productType != 1 ) {
            return false;
        }
        return _isLegacy;
    }

    /**
     * Without a registered connection no probing ran, so only ml_user is reported present. Any
     * name not in TABLE_NAMES maps to nothing and gives false.
     */
    public boolean hasMLTable( String tableName ) {
        if ( !_mlConnection.isRegisteredConnection() ) {
            if ( ML_USER.equals( tableName ) ) {
               return true;
            }
            return false;
        }
        return _mlTableNames.get( tableName ) != null;
    }

    /**
     * Unregistered connections get the name back as given. Registered ones get the probed
     * spelling, or null when the table is missing or unknown.
     */
    public String getMLTableName( String tableName ) {
        if ( !_mlConnection.isRegisteredConnection() ) {
            return tableName;
        }
        return _mlTableNames.get( tableName );
    }

    /**
     * _hasScriptChecksum is true iff Database has ml_script.checksum.
     */
    public boolean hasScriptChecksum() {
        return _hasScriptChecksum;
    }

    /**
     * _hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes
     * is true iff Database has ml_subscription.subscription_id.
     */
    public boolean hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes() {
        return _hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes;
    }

    /**
     * _hasSubscriptionRemoteId
     * is true iff Database has ml_subscription.rid.
     */
    public boolean hasSubscriptionRemoteId() {
        return _hasSubscriptionRemoteId;
    }

    /**
     * _hasUserCommitStateAndProgress
     * is true iff Database has ml_user.commit_state.
     */
    public boolean hasUserCommitStateAndProgress() {
        return _hasUserCommitStateAndProgress;
    }

    /**
     * _hasUserLastUploadAndDownloadTimes
     * is true iff Database has ml_user.last_upload_time.
     */
    public boolean hasUserLastUploadAndDownloadTimes() {
        return _hasUserLastUploadAndDownloadTimes;
    }

    /**
     * Reuses the cached settings unless refresh is true or none are cached yet. Each load replaces
     * the cache.
     */
    public GlobalNotificationSettings getGlobalNotificationSettings( boolean refresh ) throws MLException {
        if ( _globalNotificationSettings != null && !refresh ) {
            return _globalNotificationSettings;
        }
        _globalNotificationSettings = GlobalNotificationSettings.createGlobalNotificationSettings( this );
        return _globalNotificationSettings;
    }

    /**
     * Like the getters below, it creates its set on the first call and returns the same instance
     * after that.
     */
    public OwnerSet getOwners() {
        if ( _owners != null ) {
            return _owners;
        }
        _owners = new OwnerSet( this );
        return _owners;
    }

    public ConnectionScriptSet getConnectionScripts() {
        if ( _connectionScripts != null ) {
            return _connectionScripts;
        }
        _connectionScripts = new ConnectionScriptSet( this );
        return _connectionScripts;
    }

    public SyncTableSet getSyncTables() {
        if ( _syncTables != null ) {
            return _syncTables;
        }
        _syncTables = new SyncTableSet( this );
        return _syncTables;
    }

    public RemoteDatabaseSet getRemoteDatabases() {
        if ( _remoteDatabases != null ) {
            return _remoteDatabases;
        }
        _remoteDatabases = new RemoteDatabaseSet( this );
        return _remoteDatabases;
    }

    public UserSet getUsers() {
        if ( _users != null ) {
            return _users;
        }
        _users = new UserSet( this );
        return _users;
    }

    public VersionSet getVersions() {
        if ( _versions != null ) {
            return _versions;
        }
        _versions = new VersionSet( this );
        return _versions;
    }

    public NotifierSet getNotifiers() {
        if ( _notifiers != null ) {
            return _notifiers;
        }
        _notifiers = new NotifierSet( this );
        return _notifiers;
    }

    public SMTPGatewaySet getSMTPGateways() {
        if ( _smtpGateways != null ) {
            return _smtpGateways;
        }
        _smtpGateways = new SMTPGatewaySet( this );
        return _smtpGateways;
    }

    public UDPGatewaySet getUDPGateways() {
        if ( _udpGateways != null ) {
            return _udpGateways;
        }
        _udpGateways = new UDPGatewaySet( this );
        return _udpGateways;
    }

    public SyncGatewaySet getSyncGateways() {
        if ( _syncGateways != null ) {
            return _syncGateways;
        }
        _syncGateways = new SyncGatewaySet( this );
        return _syncGateways;
    }

    public DeviceTrackerGatewaySet getDeviceTrackerGateways() {
        if ( _deviceTrackerGateways != null ) {
            return _deviceTrackerGateways;
        }
        _deviceTrackerGateways = new DeviceTrackerGatewaySet( this );
        return _deviceTrackerGateways;
    }

    public CarrierSet getCarriers() {
        if ( _carriers != null ) {
            return _carriers;
        }
        _carriers = new CarrierSet( this );
        return _carriers;
    }

    public String prepareIdentifier( String identifier ) {
        return _mlConnection.prepareIdentifier( identifier );
    }

    public String prepareString( String identifier ) {
        return _mlConnection.prepareString( identifier );
    }

    public String quoteIdentifier( String identifier ) {
        return _mlConnection.quoteIdentifier( identifier );
    }

    public String quoteString( String str ) {
        return _mlConnection.quoteString( str );
    }
    
    public SQLQuery createQuery() {
        return _mlConnection.createQuery();
    }

    public Statement createStatement() throws MLException {
        return _mlConnection.createStatement();
    }
    
    public PreparedStatement prepareStatement( String sql ) throws MLException {
        return _mlConnection.prepareStatement( sql );
    }

    public String checkSyntax( String script ) {
        return _mlConnection.checkSyntax( script );
    }

    /**
     * Passes a null statement, so the MLConnection chooses how to run the update.
     */
    public int execute( String sql ) throws MLException {
        return _mlConnection.executeUpdate( sql, null );
    }

    public int execute( String sql,
                        Statement statement ) throws MLException {
        return _mlConnection.executeUpdate( sql, statement );
    }

    /**
     * Runs the statements as one unit, skipping null or empty ones. It commits only if at least
     * one ran and returns whether any ran. Example: {null, "", "UPDATE t SET a = 1"} runs one
     * statement, commits and returns true. An empty array runs nothing and returns false without
     * committing.
     */
    public boolean executeTransaction( String[] sqls ) throws MLException {
        boolean         autoCommit  = _mlConnection.getAutoCommit();
        boolean         committed   = false;
        boolean         success     = false;
        
        try {
            if ( autoCommit ) {
                // Turned off only when it was on, so the finally block restores only a state this
                // method changed.
                _mlConnection.setAutoCommit( false );
            }
            for ( String sql : sqls ) {
                if ( sql != null  && sql.length() > 0 ) {
                    _mlConnection.executeUpdate( sql, null );
                    committed = true;
                }
            }
            if ( committed ) {
                _mlConnection.commit();
            }
            success = true;
        } finally {
            // Any exception from executing or committing skips the line that marks success, so the
            // work done so far is rolled back.
            if ( !success ) {
                _mlConnection.rollback();
            }
            if ( autoCommit ) {
                _mlConnection.setAutoCommit( true );
            }
        }
        return committed;
    }

    public void commit() throws MLException {
        _mlConnection.commit();
    }

    public void rollback() throws MLException {
        _mlConnection.rollback();
    }

    public void cancelCurrentStatement() {
        _mlConnection.cancelCurrentStatement();
    }

    public boolean wasLastStatementCancelled() {
        return _mlConnection.wasLastStatementCancelled();
    }

    public String getLastSQL() {
        return _mlConnection.getLastSQL();
    }
    
    private void _dumpDebugInfo() {
    }

    private void _dumpMobiLinkSystemTableHashMap() {
    }

    /**
     * Builds a hex literal with lower-case digits, wrapped in a prefix and suffix chosen by
     * product type. Example: the bytes {-1, 10} give 0xff0a for most types, HEXTORAW('ff0a') for
     * type 3 and X'ff0a' for type 5. An empty array gives just the prefix and suffix.
     */
    public String buildHexString( byte[] value ) {
        int                 len     = value.length;
        StringBuilder       str;
        String              lead;
        String              tail;
        int                 b;
        int                 b1;
        int                 b2;
        
        // The longest prefix is 10 characters and its suffix is 2, which is where 12 comes from.
        str     = new  StringBuilder( len * 2 + 12 );   // 12 extra guarantees that StringBuffers
                                                        // won't have to be resized.
        
        switch( _mlConnection.getProductType() ) {
        case -1:
        case 1:
        case 2:
        case 4:
            lead     = "0x";
            tail     = "";
            break;
        case 3:
            lead     = "HEXTORAW('";
            tail     = "')";
            break;
        case 5:
            lead     = "X'";
            tail     = "'";
            break;
        default: 
        	lead     = "0x";
        	tail     = "";
        	break;
        }
        str.append( lead );
        
        for( int i = 0; i < len; i++ ) {
            b = (int)value[ i ];
            // Java bytes are signed. Adding 256 maps -128 to -1 onto 128 to 255, so the byte -1
            // becomes 255.
            if ( b < 0 ) {
                b += 256;
            }
            
            // The high nibble is written first, then the low one. Example: 255 gives 15 and 15,
            // which is ff, and 10 gives 0 and 10, which is 0a.
            b1 = b >>> 4;
            b2 = b & 0x0f;
            
            if ( b1 < 10 ) {
                str.append( (char)( '0' + b1 ) );
            } else {
                str.append( (char)( 'a' + b1 - 10 ) );
            }
            
            if ( b2 < 10 ) {
                str.append( (char)( '0' + b2 ) );
            } else {
                str.append( (char)( 'a' + b2 - 10 ) );
            }
        }
        str.append( tail );
        return str.toString(); 
    }

    /**
     * Type 5 gets a typed literal for use in SELECT lists. Every other type gets NULL, and the
     * integer and timestamp getters below follow the same rule.
     */
    public String getSelectStatementStringPlaceholder() {
        switch ( _productType ) {
        case 5:
            return SQL_DB2_STRING_PLACEHOLDER;
        default:
            return SQL_NULL;
        }
    }

    public String getSelectStatementIntegerPlaceholder() {
        switch ( _productType ) {
        case 5:
            return SQL_DB2_INTEGER_PLACEHOLDER;
        default:
            return SQL_NULL;
        }
    }

    public String getSelectStatementTimestampPlaceholder() {
        switch ( _productType ) {
        case 5:
            return SQL_DB2_TIMESTAMP_PLACEHOLDER;
        default:
            return SQL_NULL;
        }
    }
  
}
