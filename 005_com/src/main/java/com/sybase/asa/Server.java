/*
 * Wraps one connection to a database server and exposes what that server is and can do.
 * Construction runs one property query, splits the version string into four numbers and derives
 * platform and feature flags from them. It then loads the server options, which later getters
 * return from cached fields and which setters write back through sa_server_option calls. The rest
 * of the class builds and runs database-level statements, lists running databases and keeps the
 * list of connected databases. When that list changes it may switch the default connection and
 * notify the registered listeners.
 */
package com.sybase.asa;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Collection;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Most state is fixed at construction; only the server options, the property map, the database
 * lists and the default connection change afterwards. Nearly every query and statement runs on
 * _saConnection, so replacing it in _updateDefaultConnection redirects all later work.
 */
public class Server
{
  public static final String  STR_WINDOWS_CE          = "WindowsCE";
  public static final String  STR_WINDOWS_95          = "Windows95";
  public static final String  STR_WINDOWS_98          = "Windows98";
  public static final String  STR_WINDOWS_ME          = "WindowsME";
  public static final String  STR_WINDOWS_NT          = "WindowsNT";
  public static final String  STR_WINDOWS_2000        = "Windows2000";
  public static final String  STR_WINDOWS_XP          = "WindowsXP";
  public static final String  STR_WINDOWS_2003        = "Windows2003";
  public static final String  STR_UNIX                = "UNIX";
  public static final String  STR_NETWARE             = "Netware";
  public static final String  STR_DBA                 = "DBA";
  public static final String  STR_SQL                 = "sql";
  public static final String  STR_SQL_UPPERCASE       = "SQL";

  public static final byte    PASSWORD_CASE_ALWAYS_SENSITIVE    = 0; //  -- 10.x and later
  public static final byte    PASSWORD_CASE_CONFIGURABLE        = 1; //  -- 9.x
  public static final byte    PASSWORD_CASE_SAME_AS_STRINGS     = 2; //  -- 8.x and earlier

  /**
   * 0x8000 is 32768 bytes, the largest value in the page-size list that createDatabase accepts.
   */
  public static final int     MAX_PAGE_SIZE           = 0x8000;
  public static final int     DEFAULT_PAGE_SIZE       = 0x1000;  // 4K
  public static final int     LEGACY_DEFAULT_PAGE_SIZE= 0x0800;  // 2K

  /**
   * Bit flags that are combined into one int for request logging; setRequestLevelLogging turns
   * them into a '+'-joined option string, and _loadServerOptions turns that string back into
   * flags.
   */
  public static final int     LOG_SQL                 = 0x0001;
  public static final int     LOG_ALL                 = 0x0002;
  public static final int     LOG_HOSTVARS            = 0x0004;
  public static final int     LOG_PLAN                = 0x0008;
  public static final int     LOG_PROCEDURES          = 0x0010;
  public static final int     LOG_TRIGGERS            = 0x0020;
  public static final int     LOG_REPLACE             = 0x0040;
  public static final int     LOG_BLOCKS              = 0x0080;


  //
  // ----- private constants -------
  //

  // queries

  private static final String SQL_SELECT_PROPERTIES =
    "SELECT PROPERTY( 'ProductName' ), PROPERTY( 'ProductVersion' )," +
    " PROPERTY( 'MachineName' ), PROPERTY( 'Platform' ), PROPERTY( 'PlatformVer' )," +
    " PROPERTY( 'PageSize' ), PROPERTY( 'IsNetworkServer' ), PROPERTY( 'IsJavaAvailable' )," +
    " PROPERTY( 'DefaultCollation' ), PROPERTY( 'DefaultNCharCollation' )," +
    " PROPERTY( 'IsFipsAvailable' ), PROPERTY( 'FipsMode' )," +
    " PROPERTY( 'Tempdir' )";

  /**
   * Column order matters: _loadServerOptions reads columns 1 to 6 on every server and columns 7 to
   * 10 only when request-log size management is supported.
   */
  private static final String SQL_SELECT_OPTIONS =
    "SELECT PROPERTY( 'ConnsDisabled' ), PROPERTY( 'LivenessTimeout' )," +
    " PROPERTY( 'QuittingTime' ), PROPERTY( 'RememberLastStatement' )," +
    " PROPERTY( 'RequestLogging' ), PROPERTY( 'RequestLogFile' )," +
    " PROPERTY( 'RequestFilterConn' ), PROPERTY( 'RequestFilterDB' )," +
    "  PROPERTY( 'RequestLogMaxSize' ), PROPERTY( 'RequestLogNumFiles' )";

  private static final String SQL_SELECT_DATABASES =
    "SELECT Number, DB_NAME( Number ) FROM dbo.sa_db_list()";

  /**
   * Used by getRunningDatabases on legacy or utility connections; {0} is filled first with the
   * text NULL and then with the previous database number, so one query is run per database.
   */
  private static final String SQL_LEGACY_SELECT_NEXT_DATABASE =
    "SELECT NEXT_DATABASE( {0} ), DB_NAME( NEXT_DATABASE( {0} ) )";

  private static final String SQL_SELECT_CURRENT_TIMESTAMP =
    "SELECT CURRENT TIMESTAMP";

  private static final String SQL_CALL_SA_ENG_PROPERTIES =
    "CALL dbo.sa_eng_properties";

  /**
   * Both placeholders sit inside quotes, so the value is sent as a string literal;
   * _saveServerOption passes each one through prepareString first.
   */
  private static final String SQL_CALL_SA_SERVER_OPTION =
    "CALL dbo.sa_server_option( '{0}', '{1}' )";

  /**
   * The second placeholder has no quotes, so the value goes into the statement as a bare number.
   */
  private static final String SQL_CALL_SA_SERVER_INT_OPTION =
    "CALL dbo.sa_server_option( '{0}', {1} )";


  // legacy server option names

  private static final String STR_OLD_OPT_DISABLE_CONNECTIONS         = "Disable_connections";
  /**
   * Option names written when _isLegacy is set (major version below 10); the setters pick between
   * these and the STR_OPT_ names below.
   */
  private static final String STR_OLD_OPT_LIVENESS_TIMEOUT            = "Liveness_timeout";
  private static final String STR_OLD_OPT_QUITTING_TIME               = "Quitting_time";
  private static final String STR_OLD_OPT_REMEMBER_LAST_STATEMENT     = "Remember_last_statement";
  private static final String STR_OLD_OPT_REQUEST_LEVEL_LOGGING       = "Request_level_logging";
  private static final String STR_OLD_OPT_REQUEST_LEVEL_LOG_FILE      = "Request_level_log_file";
  private static final String STR_OLD_OPT_REQUESTS_FOR_CONNECTION     = "Requests_for_connection";
  private static final String STR_OLD_OPT_REQUESTS_FOR_DATABASE       = "Requests_for_database";
  private static final String STR_OLD_OPT_MAX_LOG_FILE_SIZE           = "Request_level_log_size";

  /**
   * Names written to non-legacy servers. The same names are read through PROPERTY() in
   * SQL_SELECT_OPTIONS on every server.
   */
  private static final String STR_OPT_DISABLE_CONNECTIONS         = "ConnsDisabled";
  private static final String STR_OPT_LIVENESS_TIMEOUT            = "LivenessTimeout";
  private static final String STR_OPT_QUITTING_TIME               = "QuittingTime";
  private static final String STR_OPT_REMEMBER_LAST_STATEMENT     = "RememberLastStatement";
  private static final String STR_OPT_REQUEST_LEVEL_LOGGING       = "RequestLogging";
  private static final String STR_OPT_REQUEST_LEVEL_LOG_FILE      = "RequestLogFile";
  private static final String STR_OPT_REQUESTS_FOR_CONNECTION     = "RequestFilterConn";
  private static final String STR_OPT_REQUESTS_FOR_DATABASE       = "RequestFilterDB";
  private static final String STR_OPT_MAX_LOG_FILE_SIZE           = "RequestLogMaxSize";
  private static final String STR_OPT_MAX_LOG_FILES               = "RequestLogNumFiles";


  /**
   * Option words for request logging. "none" also marks an unset quitting time in
   * _loadServerOptions.
   */
  private static final String LOG_STR_NONE        = "none";
  private static final String LOG_STR_SQL         = "sql";
  private static final String LOG_STR_ALL         = "all";
  private static final String LOG_STR_HOSTVARS    = "hostvars";
  private static final String LOG_STR_PLAN        = "plan";
  private static final String LOG_STR_PROCEDURES  = "procedures";
  private static final String LOG_STR_TRIGGERS    = "triggers";
  private static final String LOG_STR_REPLACE     = "replace";
  private static final String LOG_STR_BLOCKS      = "blocks";


  /**
   * Matched as a substring, so every platform name containing it, WindowsCE included, sets
   * _isWindows.
   */
  private static final String STR_WINDOWS         = "Windows";

  /**
   * Yes/No are the boolean values written to non-legacy servers, and ON/OFF are those written to
   * legacy ones, matching how _loadServerOptions reads them back with isYes or isOn.
   */
  private static final String STR_YES             = "Yes";
  private static final String STR_NO              = "No";
  private static final String STR_ON              = "ON";
  private static final String STR_OFF             = "OFF";

  /**
   * Starting argument for the first NEXT_DATABASE call in getRunningDatabases.
   */
  private static final String SQL_NULL            = "NULL";

  /**
   * Each of these four characters splits the version string. For example, "9.0.2 (3456)" yields
   * the tokens 9, 0, 2 and 3456.
   */
  private static final String STR_VERSION_DELIMITERS =
    ". ()";

  //
  // ----- instance variables -------
  //

  // connection

  private String              _name;
  /**
   * The default connection for every query and statement this object issues;
   * _updateDefaultConnection can replace it or set it to null.
   */
  private SAConnection        _saConnection;
  private boolean             _isLocal;

  // basic properties

  private String              _productName;
  private String              _productVersion;
  /**
   * Parsed in _init from the first four tokens of _productVersion and used by every version check
   * in this class.
   */
  private int                 _majorVersionNumber;
  private int                 _minorVersionNumber;
  private int                 _pointVersionNumber;
  private int                 _buildVersionNumber;
  private String              _machineName;
  private String              _platformName;
  /**
   * Platform flags derived in _init from _platformName by exact or substring comparison.
   */
  private boolean             _isWindows;
  private boolean             _isWindowsCE;
  private boolean             _isWindows9x;
  private boolean             _isUNIX;
  private boolean             _isNetware;
  private String              _platformVersion;
  /**
   * Page size the server itself reports, unlike _defaultPageSize, which is chosen from the major
   * version alone.
   */
  private int                 _pageSize;
  private boolean             _isNetworkServer;
  private boolean             _isJavaAvailable;
  /**
   * Set only for major versions below 9, where it copies _isJavaAvailable; it is false for 9 and
   * later.
   */
  private boolean             _areJavaObjectsEnabled;
  private String              _defaultCollation;
  private String              _defaultNCharCollation;
  private boolean             _isFipsAvailable;
  private boolean             _isFipsMode;
  private String              _tempDirectory;

  // derived properties

  private int                 _defaultPageSize;

  // special-cased by version

  private byte                _passwordCaseSensitivity;
  /**
   * The flags from here on are fixed in _init from the version and platform and never change
   * afterwards.
   */
  private boolean             _areIntegratedLoginsSupported;
  private boolean             _isMDSREncryptionSupported;
  private boolean             _isTablePercentFreeClauseSupported;
  private boolean             _isFunctionDeterministicKeywordSupported;
  private boolean             _isBackupWaitAfterEndClauseSupported;
  private boolean             _isClusteredKeywordSupported;
  private boolean             _isDbspacePreallocateUnitsSupported;
  private boolean             _isMobiLinkHttpsSupported;
  private boolean             _isMobiLinkRsaSecuritySupported;
  private boolean             _isMobiLinkAutomaticConnectionSupported;
  private boolean             _isListFunctionWithOrderBySupported;
  private boolean             _isProcedureResultsAsDerivedTableSupported;
  private boolean             _isIndexRenamingSupported;
  private boolean             _areNonTransactionalTablesSupported;
  private boolean             _areTransactSQLFunctionsSupported;
  private boolean             _isRequestLogFileHostVariablesSupported;
  private boolean             _isSystemTriggerProfilingSupported;
  private boolean             _arePageChecksumsSupported;
  private boolean             _isMaxRequestLogSizeSupported;
  private boolean             _isMobiLinkHttpWithEncryptionSupported;
  private boolean             _isProfilingByConnectionSupported;
  private boolean             _isRequestLogFileSizeManagementSupported;
  private boolean             _areWebServiceFormatAndGroupKeywordsSupported;
  private boolean             _isMobiLinkHttpsFipsSupported;
  private boolean             _isMobiLinkRsaFipsSecuritySupported;

  // group properties

  private boolean             _isLegacy;
  /**
   * Set for major version 10 or later on non-CE Windows or UNIX; && binds before ||, so UNIX alone
   * qualifies.
   */
  private boolean             _areKerberosLoginsSupported;

  // server-level properties

  private TreeMap<String, ASAProperty>           _serverLevelProperties = new TreeMap<String, ASAProperty>(); // <name,prop>

  // server options

  private boolean             _areConnectionsDisabled;
  private int                 _livenessTimeout;
  private String              _quittingTime;
  private boolean             _rememberLastStatement;
  private int                 _requestLevelLogging;
  private String              _requestLevelLogFile;
  /**
   * -1 means no filter by connection or database; this is also the value written to the server to
   * clear a filter.
   */
  private int                 _requestLevelLogConnectionId = -1;
  private int                 _requestLevelLogDatabaseId = -1;
  private int                 _maxLogFileSize;
  private int                 _maxLogFiles;
  /**
   * Set at the end of _loadServerOptions. Since _init calls that method, it is already true once
   * the constructor returns.
   */
  private boolean             _areServerOptionsLoaded;

  // collections

  private AllConnectedUserSet _allConnectedUsers;
  /**
   * Databases the caller has connected to, maintained by addConnectedDatabase and
   * removeConnectedDatabase; _updateDefaultConnection and _getRunningDatabase read it.
   */
  private Vector<Database>    _connectedDatabases = new Vector<Database>();
  /**
   * Replaced as a whole on each getRunningDatabases call; _getRunningDatabase checks the previous
   * list so it can reuse existing Database objects.
   */
  private Vector<Database>    _runningDatabases = new Vector<Database>();

  // listeners

  private Vector<ServerListener>  _serverListeners = new Vector<ServerListener>();


  //
  // ----- public methods -------
  //

  //
  // CONSTRUCTOR
  //
  public Server( String name, SAConnection connection )
    throws SAException
  {
    // The constructor queries the server through the given connection at once, so an SAException
    // from _init or a parse error from the version string leaves no Server object.
    _name = name;
    _saConnection = connection;
    _isLocal = _saConnection.isLocal();

    _init();
  }


  //
  // private method _init()
  //
  private void _init() throws SAException
  {
    // Runs one query for all basic properties, then derives every version and feature flag.
    // _isLegacy and the log-size flag must be set before _loadServerOptions runs at the end,
    // because that method reads both.
    SQLQuery query = createQuery();
    boolean isJavaAvailable;

    try {
      query.open( SQL_SELECT_PROPERTIES );
      // Only the first row is read; the property query returns a single row.
      query.next();

      _productName = query.getString( 1 );
      _productVersion = query.getString( 2 );
      _machineName = query.getString( 3 );
      _platformName = query.getString( 4 );
      _platformVersion = query.getString( 5 );
      _pageSize = query.getInt( 6 );
      _isNetworkServer = query.isYes( 7 );
      // Kept in a local because the field value depends on the major version, which is parsed only
      // after the query closes.
      isJavaAvailable = query.isYes( 8 );
      _defaultCollation = query.getString( 9 );
      _defaultNCharCollation = query.getString( 10 );
      _isFipsAvailable = query.isYes( 11 );
      _isFipsMode = query.isYes( 12 );
      _tempDirectory = query.getString( 13 );
    } finally {
      query.close();
    }

    StringTokenizer st = new StringTokenizer( _productVersion, STR_VERSION_DELIMITERS );

    // Four tokens are required. A shorter version string throws NoSuchElementException, and a
    // non-numeric token throws NumberFormatException, both of which escape the constructor.
    _majorVersionNumber = Integer.parseInt( st.nextToken() );
    _minorVersionNumber = Integer.parseInt( st.nextToken() );
    _pointVersionNumber = Integer.parseInt( st.nextToken() );
    _buildVersionNumber = Integer.parseInt( st.nextToken() );

    _isWindows = _platformName.contains( STR_WINDOWS );
    _isWindowsCE = _platformName.equals( STR_WINDOWS_CE );
    _isWindows9x = _platformName.equals( STR_WINDOWS_95 ) ||
                   _platformName.equals( STR_WINDOWS_98 ) ||
                   _platformName.equals( STR_WINDOWS_ME );
    _isUNIX = _platformName.equals( STR_UNIX );
    _isNetware = _platformName.equals( STR_NETWARE );


    // From 10 on Java is reported available whatever the server says; from 9 on, Java objects are
    // reported disabled.
    if( _majorVersionNumber >= 10 )
    {
      // always enabled in 10.0.x or higher
      _isJavaAvailable = true;
      _areJavaObjectsEnabled = false;
    }
    else if( _majorVersionNumber == 9 )
    {
      _isJavaAvailable = isJavaAvailable;
      _areJavaObjectsEnabled = false;
    }
    else
    {
      _isJavaAvailable = isJavaAvailable;
      _areJavaObjectsEnabled = _isJavaAvailable;
    }

    // 10.x and later get 4096 as the default page size and older servers get 2048. createDatabase
    // omits the PAGE SIZE clause when the requested size equals this value.
    if( _majorVersionNumber >= 10 )
    {
      _defaultPageSize = DEFAULT_PAGE_SIZE;
    }
    else
    {
      _defaultPageSize = LEGACY_DEFAULT_PAGE_SIZE;
    }

    // Gives one of the three PASSWORD_CASE_ constants: always sensitive from 10, configurable on
    // 9, and same as strings below 9. createDatabase emits a PASSWORD CASE clause only in the
    // configurable case.
    if( _majorVersionNumber >= 10 )
    {
      _passwordCaseSensitivity = PASSWORD_CASE_ALWAYS_SENSITIVE;
    }
    else if( _majorVersionNumber == 9 )
    {
      _passwordCaseSensitivity = PASSWORD_CASE_CONFIGURABLE;
    }
    else
    {
      _passwordCaseSensitivity = PASSWORD_CASE_SAME_AS_STRINGS;
    }
    // Needs 8 or later on a Windows platform that is neither 9x nor CE.
    _areIntegratedLoginsSupported = _majorVersionNumber >= 8 &&
      _isWindows && !_isWindows9x && !_isWindowsCE;
    // True only when the major version is exactly 8, so 9 and later never report it.
    _isMDSREncryptionSupported = _majorVersionNumber == 8 &&
      _isWindows && !_isWindowsCE;

    // True from 8.0.1 upward. For example, 8.0.0 fails all three clauses, while 8.0.1 passes the
    // third.
    boolean isPostVersion8_0_0 = ( _majorVersionNumber > 8 ) ||
      ( _majorVersionNumber == 8 && _minorVersionNumber > 0 ) ||
      ( _majorVersionNumber == 8 && _minorVersionNumber == 0 && _pointVersionNumber >= 1 );

    _isBackupWaitAfterEndClauseSupported = isPostVersion8_0_0;
    _isFunctionDeterministicKeywordSupported = isPostVersion8_0_0;
    _isTablePercentFreeClauseSupported = isPostVersion8_0_0;


    // True from 8.0.2 upward. For 8.0.1 the point test 1 >= 2 fails, so these five flags stay
    // false while the three above are true.
    boolean isPostVersion8_0_1 = ( _majorVersionNumber > 8 ) ||
      ( _majorVersionNumber == 8 && _minorVersionNumber > 0 ) ||
      ( _majorVersionNumber == 8 && _minorVersionNumber == 0 && _pointVersionNumber >= 2 );

    _isMobiLinkAutomaticConnectionSupported = isPostVersion8_0_1;
    _isMobiLinkRsaSecuritySupported = isPostVersion8_0_1;
    _isMobiLinkHttpsSupported = isPostVersion8_0_1;
    _isDbspacePreallocateUnitsSupported = isPostVersion8_0_1;
    _isClusteredKeywordSupported = isPostVersion8_0_1;

    // All 9.x versions and later qualify, whatever their minor, point or build numbers.
    boolean isPostVersion9_0_0 = ( ( _majorVersionNumber >= 9 ) );

    _isRequestLogFileHostVariablesSupported = isPostVersion9_0_0;
    _areTransactSQLFunctionsSupported = isPostVersion9_0_0;
    _areNonTransactionalTablesSupported = isPostVersion9_0_0;
    _isIndexRenamingSupported = isPostVersion9_0_0;
    _isProcedureResultsAsDerivedTableSupported = isPostVersion9_0_0;
    _isListFunctionWithOrderBySupported = isPostVersion9_0_0;
    // Also holds for 9.0.0 when the build number is at least 1253; for example, 9.0.0 build 1252
    // gives false and 9.0.1 of any build gives true.
    _isSystemTriggerProfilingSupported =
      _majorVersionNumber > 9 || ( _majorVersionNumber == 9 && _minorVersionNumber > 0 ) ||
      ( _majorVersionNumber == 9 && _minorVersionNumber == 0 && _pointVersionNumber > 0 ) ||
      ( _majorVersionNumber == 9 && _minorVersionNumber == 0 && _pointVersionNumber == 0 && _buildVersionNumber >=1253 );
    // A chained assignment, so both flags always hold the same value: true from 9.0.1 upward.
    _arePageChecksumsSupported = _isMaxRequestLogSizeSupported =
      _majorVersionNumber > 9 || ( _majorVersionNumber == 9 && _minorVersionNumber > 0 ) ||
      ( _majorVersionNumber == 9 && _minorVersionNumber == 0 && _pointVersionNumber >= 1 );

    // The opposite direction from the other flags: true below 9, and true for 9.0.0 and 9.0.1;
    // false from 9.0.2 on, and false for any 9.x with a minor version above 0 and for 10 and
    // later.
    _isMobiLinkHttpWithEncryptionSupported =
      _majorVersionNumber < 9 || ( _majorVersionNumber == 9 && _minorVersionNumber == 0 && _pointVersionNumber < 2 );

    // True from 9.0.2 upward. _loadServerOptions reads the log filter, size and file-count columns
    // only under the log-size-management flag set here.
    boolean isPostVersion9_0_2 =
      _majorVersionNumber > 9 || ( _majorVersionNumber == 9 && _minorVersionNumber >0 ) ||
      ( _majorVersionNumber == 9 && _minorVersionNumber == 0 && _pointVersionNumber >= 2 );

    _isMobiLinkRsaFipsSecuritySupported = isPostVersion9_0_2;
    _isMobiLinkHttpsFipsSupported = isPostVersion9_0_2;
    _areWebServiceFormatAndGroupKeywordsSupported = isPostVersion9_0_2;
    _isRequestLogFileSizeManagementSupported = isPostVersion9_0_2;
    _isProfilingByConnectionSupported = isPostVersion9_0_2;

    // group properties

    _isLegacy = _majorVersionNumber < 10;
    // Legacy means any major version below 10; the option setters use it to pick old or new option
    // names and value words.
    _areKerberosLoginsSupported = _majorVersionNumber >= 10 && ( _isWindows && !_isWindowsCE || _isUNIX );

    // load server options

    _loadServerOptions();
  }


  //
  // getName()
  //
  public String getName()
  {
    return _name;
  }


  //
  // getSAConnection()
  //
  public SAConnection getSAConnection()
  {
    return _saConnection;
  }


  //
  // getConnection()
  //
  public Connection getConnection()
  {
    // Returns whatever the current default connection wraps; after _updateDefaultConnection this
    // can be a different connection from the one passed to the constructor.
    return _saConnection.getConnection();
  }


  //
  // getConnectionInfo()
  //
  public ASAConnectionInfo getConnectionInfo()
  {
    return _saConnection.getConnectionInfo();
  }


  //
  // isLocal()
  //
  public boolean isLocal()
  {
    return _isLocal;
  }


  //
  // getProductName()
  //
  public String getProductName()
  {
    return _productName;
  }


  //
  // getProductVersion()
  //
  public String getProductVersion()
  {
    return _productVersion;
  }


  //
  // getMajorVersionNumber()
  //
  public int getMajorVersionNumber()
  {
    return _majorVersionNumber;
  }


  //
  // getMinorVersionNumber()
  //
  public int getMinorVersionNumber()
  {
    return _minorVersionNumber;
  }


  //
  // getPointVersionNumber()
  //
  public int getPointVersionNumber()
  {
    return _pointVersionNumber;
  }


  //
  // getBuildVersionNumber()
  //
  public int getBuildVersionNumber()
  {
    return _buildVersionNumber;
  }


  //
  // getMachineName()
  //
  public String getMachineName()
  {
    return _machineName;
  }


  //
  // getPlatformName()
  //
  public String getPlatformName()
  {
    return _platformName;
  }


  //
  // isWindows()
  //
  public boolean isWindows()
  {
    return _isWindows;
  }


  //
  // isWindowsCE()
  //
  public boolean isWindowsCE()
  {
    return _isWindowsCE;
  }


  //
  // isWindows9x()
  //
  public boolean isWindows9x()
  {
    return _isWindows9x;
  }


  //
  // isUnix()
  //
  public boolean isUnix()
  {
    return _isUNIX;
  }


  //
  // isNetware()
  //
  public boolean isNetware()
  {
    return _isNetware;
  }


  //
  // getPlatformVersion()
  //
  public String getPlatformVersion()
  {
    return _platformVersion;
  }


  //
  // getPageSize()
  //
  public int getPageSize()
  {
    return _pageSize;
  }


  //
  // isNetworkServer()
  //
  public boolean isNetworkServer()
  {
    return _isNetworkServer;
  }


  //
  // isJavaAvailable()
  //
  public boolean isJavaAvailable()
  {
    return _isJavaAvailable;
  }


  //
  // areJavaObjectsEnabled()
  //
  public boolean areJavaObjectsEnabled()
  {
    return _areJavaObjectsEnabled;
  }


  //
  // getDefaultCollation()
  //
  public String getDefaultCollation()
  {
    return _defaultCollation;
  }


  //
  // getDefaultNCharCollation()
  //
  public String getDefaultNCharCollation()
  {
    return _defaultNCharCollation;
  }


  //
  // isFipsAvailable()
  //
  public boolean isFipsAvailable()
  {
    return _isFipsAvailable;
  }


  //
  // isFipsMode()
  //
  public boolean isFipsMode()
  {
    return _isFipsMode;
  }


  //
  // getTempDirectory()
  //
  public String getTempDirectory()
  {
    return _tempDirectory;
  }


  //
  // getDefaultPageSize()
  //
  public int getDefaultPageSize()
  {
    return _defaultPageSize;
  }


  //
  // getPasswordCaseSensitivity()
  //
  public byte getPasswordCaseSensitivity()
  {
    return _passwordCaseSensitivity;
  }


  //
  // areIntegratedLoginsSupported()
  //
  public boolean areIntegratedLoginsSupported()
  {
    return _areIntegratedLoginsSupported;
  }


  //
  // isMDSREncryptionSupported()
  //
  public boolean isMDSREncryptionSupported()
  {
    return _isMDSREncryptionSupported;
  }


  //
  // isTablePercentFreeClauseSupported()
  //
  public boolean isTablePercentFreeClauseSupported()
  {
    return _isTablePercentFreeClauseSupported;
  }


  //
  // isFunctionDeterministicKeywordSupported()
  //
  public boolean isFunctionDeterministicKeywordSupported()
  {
    return _isFunctionDeterministicKeywordSupported;
  }


  //
  // isBackupWaitAfterEndClauseSupported()
  //
  public boolean isBackupWaitAfterEndClauseSupported()
  {
    return _isBackupWaitAfterEndClauseSupported;
  }


  //
  // isClusteredKeywordSupported()
  //
  public boolean isClusteredKeywordSupported()
  {
    return _isClusteredKeywordSupported;
  }


  //
  // isDbspacePreallocateUnitsSupported()
  //
  public boolean isDbspacePreallocateUnitsSupported()
  {
    return _isDbspacePreallocateUnitsSupported;
  }


  //
  // isMobiLinkHttpsSupported()
  //
  public boolean isMobiLinkHttpsSupported()
  {
    return _isMobiLinkHttpsSupported;
  }


  //
  // isMobiLinkRsaSecuritySupported()
  //
  public boolean isMobiLinkRsaSecuritySupported()
  {
    return _isMobiLinkRsaSecuritySupported;
  }


  //
  // isMobiLinkAutomaticConnectionSupported()
  //
  public boolean isMobiLinkAutomaticConnectionSupported()
  {
    return _isMobiLinkAutomaticConnectionSupported;
  }


  //
  // isListFunctionWithOrderBySupported()
  //
  public boolean isListFunctionWithOrderBySupported()
  {
    return _isListFunctionWithOrderBySupported;
  }


  //
  // isWithHashSizeClauseSupported()
  //
  // The WITH HASH SIZE clause of index and constraint definitions is deprecated from 10 on,
  // so it is written for older servers only.
  //
  public boolean isWithHashSizeClauseSupported()
  {
    // Computed on each call rather than cached in _init; true for every major version below 10.
    return _majorVersionNumber < 10;
  }


  //
  // isProcedureResultsAsDerivedTableSupported()
  //
  public boolean isProcedureResultsAsDerivedTableSupported()
  {
    return _isProcedureResultsAsDerivedTableSupported;
  }


  //
  // isIndexRenamingSupported()
  //
  public boolean isIndexRenamingSupported()
  {
    return _isIndexRenamingSupported;
  }


  //
  // areNonTransactionalTablesSupported()
  //
  public boolean areNonTransactionalTablesSupported()
  {
    return _areNonTransactionalTablesSupported;
  }


  //
  // areTransactSQLFunctionsSupported()
  //
  public boolean areTransactSQLFunctionsSupported()
  {
    return _areTransactSQLFunctionsSupported;
  }


  //
  // isRequestLogFileHostVariablesSupported()
  //
  public boolean isRequestLogFileHostVariablesSupported()
  {
    return _isRequestLogFileHostVariablesSupported;
  }


  //
  // isSystemTriggerProfilingSupported()
  //
  public boolean isSystemTriggerProfilingSupported()
  {
    return _isSystemTriggerProfilingSupported;
  }


  //
  // arePageChecksumsSupported()
  //
  public boolean arePageChecksumsSupported()
  {
    return _arePageChecksumsSupported;
  }


  //
  // isMaxRequestLogSizeSupported()
  //
  public boolean isMaxRequestLogSizeSupported()
  {
    return _isMaxRequestLogSizeSupported;
  }


  //
  // isMobiLinkHttpWithEncryptionSupported()
  //
  public boolean isMobiLinkHttpWithEncryptionSupported()
  {
    return _isMobiLinkHttpWithEncryptionSupported;
  }


  //
  // isProfilingByConnectionSupported()
  //
  public boolean isProfilingByConnectionSupported()
  {
    return _isProfilingByConnectionSupported;
  }


  //
  // isRequestLogFileSizeManagementSupported()
  //
  public boolean isRequestLogFileSizeManagementSupported()
  {
    return _isRequestLogFileSizeManagementSupported;
  }


  //
  // areWebServiceFormatAndGroupKeywordsSupported()
  //
  public boolean areWebServiceFormatAndGroupKeywordsSupported()
  {
    return _areWebServiceFormatAndGroupKeywordsSupported;
  }


  //
  // isMobiLinkHttpsFipsSupported()
  //
  public boolean isMobiLinkHttpsFipsSupported()
  {
    return _isMobiLinkHttpsFipsSupported;
  }


  //
  // isMobiLinkRsaFipsSecuritySupported()
  //
  public boolean isMobiLinkRsaFipsSecuritySupported()
  {
    return _isMobiLinkRsaFipsSecuritySupported;
  }


  //
  // isLegacy()
  //
  public boolean isLegacy()
  {
    return _isLegacy;
  }


  //
  // areKerberosLoginsSupported()
  //
  public boolean areKerberosLoginsSupported()
  {
    return _areKerberosLoginsSupported;
  }


  //
  // getServerLevelProperties()
  //
  public Collection<ASAProperty> getServerLevelProperties() throws SAException
  {
    // Refills the shared map on every call, so properties missing from this result do not survive
    // from an earlier one.
    SQLQuery query = createQuery();

    _serverLevelProperties.clear();

    try {
      query.open( SQL_CALL_SA_ENG_PROPERTIES );

      // property_num  property_name  property_value  property_type

      while( query.next() ) {
        // The property number column is read and discarded; the map is keyed by name only.
        query.getInt( 1 );
        String name = query.getString( 2 );
        String value = query.getString( 3 );
        String type = query.getString( 4 );

        ASAProperty property = new ASAProperty( name, value, type );

        // Rows with the same name overwrite each other, so the last one wins.
        _serverLevelProperties.put( name, property );
      }
    } finally {
      query.close();
    }

    // TreeMap.values() is a view of the field sorted by property name, not a copy, so the next
    // call to this method clears and refills a collection the caller may still be holding.
    return _serverLevelProperties.values();
  }


  //
  // refreshServerOptions()
  //
  public void refreshServerOptions() throws SAException
  {
    // Rereads every option from the server, discarding values cached by the setters.
    _loadServerOptions();
  }


  //
  // areConnectionsDisabled()
  //
  public boolean areConnectionsDisabled() throws SAException
  {
    // Loads lazily on first use. _init already loads the options during construction, so this
    // branch normally does nothing.
    if( !_areServerOptionsLoaded ) {
      _loadServerOptions();
    }

    return _areConnectionsDisabled;
  }


  //
  // setConnectionsDisabled()
  //
  public void setConnectionsDisabled( boolean newState ) throws SAException
  {
    // Setters compare against the cached value and skip the server call when they are equal, so a
    // change made outside this object since the last load can be missed; refreshServerOptions
    // updates the cache.
    if( _areConnectionsDisabled == newState ) {
      return;
    }

    if( _isLegacy ) {
      // Legacy servers take ON/OFF under the old name, and newer ones take Yes/No under the new
      // name.
      _saveServerOption( STR_OLD_OPT_DISABLE_CONNECTIONS, newState ? STR_ON : STR_OFF );
    } else {
      _saveServerOption( STR_OPT_DISABLE_CONNECTIONS, newState ? STR_YES : STR_NO );
    }

    // The cache is updated only after the save returns, so a failed save leaves the old value in
    // place.
    _areConnectionsDisabled = newState;
  }


  //
  // getLivenessTimeout()
  //
  public int getLivenessTimeout() throws SAException
  {
    if( !_areServerOptionsLoaded ) {
      _loadServerOptions();
    }

    return _livenessTimeout;
  }


  //
  // setLivenessTimeout()
  //
  public void setLivenessTimeout( int newValue ) throws SAException
  {
    if( _livenessTimeout == newValue ) {
      return;
    }

    String optionName;

    if( _isLegacy ) {
      optionName = STR_OLD_OPT_LIVENESS_TIMEOUT;
    } else {
      optionName = STR_OPT_LIVENESS_TIMEOUT;
    }

    // The number is written through the quoted string form of sa_server_option.
    _saveServerOption( optionName, String.valueOf( newValue ) );

    _livenessTimeout = newValue;
  }


  //
  // getQuittingTime()
  //
  public String getQuittingTime() throws SAException
  {
    if( !_areServerOptionsLoaded ) {
      _loadServerOptions();
    }

    return _quittingTime;
  }


  //
  // setQuittingTime()
  //
  public void setQuittingTime( String newValue )
    throws SAException
  {
    // SQLAnyUtils.equals is used so that the cached value, which _loadServerOptions sets to null
    // when the server reports "none", can be compared.
    if( SQLAnyUtils.equals( _quittingTime, newValue ) ) {
      return;
    }

    String optionName;

    if( _isLegacy ) {
      optionName = STR_OLD_OPT_QUITTING_TIME;
    } else {
      optionName = STR_OPT_QUITTING_TIME;
    }

    // String.valueOf turns a null argument into the text "null", which is what gets saved.
    _saveServerOption( optionName, String.valueOf( newValue ) );

    _quittingTime = newValue;
  }


  //
  // getRememberLastStatement()
  //
  public boolean getRememberLastStatement() throws SAException
  {
    if( !_areServerOptionsLoaded ) {
      _loadServerOptions();
    }

    return _rememberLastStatement;
  }


  //
  // setRememberLastStatement()
  //
  public void setRememberLastStatement( boolean newValue ) throws SAException
  {
    if( _rememberLastStatement == newValue ) {
      return;
    }

    if( _isLegacy ) {
      _saveServerOption( STR_OLD_OPT_REMEMBER_LAST_STATEMENT, newValue ? STR_ON : STR_OFF );
    } else {
      _saveServerOption( STR_OPT_REMEMBER_LAST_STATEMENT, newValue ? STR_YES : STR_NO );
    }

    _rememberLastStatement = newValue;
  }


  //
  // getRequestLevelLogging()
  //
  public int getRequestLevelLogging() throws SAException
  {
    if( !_areServerOptionsLoaded ) {
      _loadServerOptions();
    }

    return _requestLevelLogging;
  }


  //
  // setRequestLevelLogging()
  //
  public void setRequestLevelLogging( int newValue )
    throws SAException
  {
    if( _requestLevelLogging == newValue ) {
      return;
    }

    // Builds the option text from the flag bits, in a fixed order. For example, LOG_SQL|LOG_PLAN
    // (0x9) builds "+sql+plan", and the leading '+' is then removed to give "sql+plan";
    // LOG_ALL|LOG_HOSTVARS builds "all+hostvars" directly.
    StringBuilder sb = new StringBuilder();

    if( newValue == 0 ) {
      sb.append( LOG_STR_NONE );
    }
    else {
      // "all" is appended first and without a '+', so it never needs one removed.
      if( ( newValue & LOG_ALL ) != 0 ) {
        sb.append( LOG_STR_ALL );
      }
      if( ( newValue & LOG_SQL ) != 0 ) {
        sb.append( '+' );
        sb.append( LOG_STR_SQL );
      }
      if( ( newValue & LOG_HOSTVARS ) != 0 ) {
        sb.append( '+' );
        sb.append( LOG_STR_HOSTVARS );
      }
      if( ( newValue & LOG_PLAN ) != 0 ) {
        sb.append( '+' );
        sb.append( LOG_STR_PLAN );
      }
      if( ( newValue & LOG_PROCEDURES ) != 0 ) {
        sb.append( '+' );
        sb.append( LOG_STR_PROCEDURES );
      }
      if( ( newValue & LOG_TRIGGERS ) != 0 ) {
        sb.append( '+' );
        sb.append( LOG_STR_TRIGGERS );
      }
      if( ( newValue & LOG_REPLACE ) != 0 ) {
        sb.append( '+' );
        sb.append( LOG_STR_REPLACE );
      }
      if( ( newValue & LOG_BLOCKS ) != 0 ) {
        sb.append( '+' );
        sb.append( LOG_STR_BLOCKS );
      }
    }

    // Strips the separator added before the first word whenever LOG_ALL is not set.
    if( sb.charAt( 0 ) == '+' ) {
      sb.deleteCharAt( 0 );
    }

    String optionName;

    if( _isLegacy ) {
      optionName = STR_OLD_OPT_REQUEST_LEVEL_LOGGING;
    } else {
      optionName = STR_OPT_REQUEST_LEVEL_LOGGING;
    }

    _saveServerOption( optionName, sb.toString() );

    // if we disable request logging then all other request logging options
    // are disabled

    if( newValue == 0 ) {
      // Each reset goes through its own setter, so each writes to the server if its cached value
      // differs. The two ID setters each also clear the other filter, so both filters end at -1.
      setRequestLevelLogDatabaseId( -1 );
      setRequestLevelLogConnectionId( -1 );
      setRequestLevelLogFile( "" );
      setMaxLogFileSize( 0 );
      setMaxLogFiles( 0 );
    }

    // Assigned last, so if any reset call throws, the cached logging value is left unchanged.
    _requestLevelLogging = newValue;
  }



  //
  // getRequestLevelLogFile()
  //
  public String getRequestLevelLogFile()
    throws SAException
  {
    if( !_areServerOptionsLoaded ) {
      _loadServerOptions();
    }

    return _requestLevelLogFile;
  }


  //
  // setRequestLevelLogFile()
  //
  public void setRequestLevelLogFile( String newValue )
    throws SAException
  {
    if( SQLAnyUtils.equals( _requestLevelLogFile, newValue ) ) {
      return;
    }

    String optionName;

    if( _isLegacy ) {
      optionName = STR_OLD_OPT_REQUEST_LEVEL_LOG_FILE;
    } else {
      optionName = STR_OPT_REQUEST_LEVEL_LOG_FILE;
    }

    _saveServerOption( optionName, String.valueOf( newValue ) );

    _requestLevelLogFile = newValue;
  }


  //
  // getRequestLevelLogDatabaseId()
  //
  public int getRequestLevelLogDatabaseId()
    throws SAException
  {
    if( !_areServerOptionsLoaded ) {
      _loadServerOptions();
    }

    return _requestLevelLogDatabaseId;
  }


  //
  // setRequestLevelLogDatabaseId()
  //
  public void setRequestLevelLogDatabaseId( int newValue )
    throws SAException
  {
    // one disables the other

    String optionName;

    // Whatever the new value, the connection filter is cleared first, on the server and in the
    // cache. Even a call with an unchanged database ID therefore still clears the connection
    // filter.
    if( _isLegacy ) {
      optionName = STR_OLD_OPT_REQUESTS_FOR_CONNECTION;
    } else {
      optionName = STR_OPT_REQUESTS_FOR_CONNECTION;
    }

    _saveServerIntOption( optionName, -1 );

    _requestLevelLogConnectionId = -1;

    // set new value

    if( _requestLevelLogDatabaseId == newValue ) {
      return;
    }

    if( _isLegacy ) {
      optionName = STR_OLD_OPT_REQUESTS_FOR_DATABASE;
    } else {
      optionName = STR_OPT_REQUESTS_FOR_DATABASE;
    }

    // Sent as a bare number, so -1 clears the database filter.
    _saveServerIntOption( optionName, newValue );

    _requestLevelLogDatabaseId = newValue;
  }



  //
  // getRequestLevelLogConnectionId()
  //
  public int getRequestLevelLogConnectionId()
    throws SAException
  {
    if( !_areServerOptionsLoaded ) {
      _loadServerOptions();
    }

    return _requestLevelLogConnectionId;
  }


  //
  // setRequestLevelLogConnectionId()
  //
  public void setRequestLevelLogConnectionId( int newValue )
    throws SAException
  {
    // one disables the other

    String optionName;

    // The mirror of setRequestLevelLogDatabaseId: the database filter is always cleared before the
    // connection filter is compared and saved.
    if( _isLegacy ) {
      optionName = STR_OLD_OPT_REQUESTS_FOR_DATABASE;
    } else {
      optionName = STR_OPT_REQUESTS_FOR_DATABASE;
    }

    _saveServerIntOption( optionName, -1 );

    _requestLevelLogDatabaseId = -1;

    // set new value

    if( _requestLevelLogConnectionId == newValue ) {
      return;
    }

    if( _isLegacy ) {
      optionName = STR_OLD_OPT_REQUESTS_FOR_CONNECTION;
    } else {
      optionName = STR_OPT_REQUESTS_FOR_CONNECTION;
    }

    _saveServerIntOption( optionName, newValue );

    _requestLevelLogConnectionId = newValue;
  }


  //
  // getMaxLogFileSize()
  //
  public int getMaxLogFileSize()
    throws SAException
  {
    if( !_areServerOptionsLoaded ) {
      _loadServerOptions();
    }

    return _maxLogFileSize;
  }


  //
  // setMaxLogFileSize()
  //
  public void setMaxLogFileSize( int newValue )
    throws SAException
  {
    if( _maxLogFileSize == newValue ) {
      return;
    }

    String optionName;

    if( _isLegacy ) {
      optionName = STR_OLD_OPT_MAX_LOG_FILE_SIZE;
    } else {
      optionName = STR_OPT_MAX_LOG_FILE_SIZE;
    }

    // The size is sent as a bare number; setRequestLevelLogging passes 0 here when logging is
    // turned off.
    _saveServerIntOption( optionName, newValue );

    _maxLogFileSize = newValue;
  }



  //
  // getMaxLogFiles()
  //
  public int getMaxLogFiles()
    throws SAException
  {
    if( !_areServerOptionsLoaded ) {
      _loadServerOptions();
    }

    return _maxLogFiles;
  }


  //
  // setMaxLogFiles()
  //
  public void setMaxLogFiles( int newValue )
    throws SAException
  {
    if( _maxLogFiles == newValue ) {
      return;
    }

    // Takes the non-legacy option name for every server; there is no legacy branch here.
    String optionName = STR_OPT_MAX_LOG_FILES;

    _saveServerIntOption( optionName, newValue );

    _maxLogFiles = newValue;
  }


  //
  // getCurrentTimestamp()
  //
  public String getCurrentTimestamp() throws SAException
  {
    SQLQuery query = createQuery();

    // Asks the server for its clock, so the result reflects server time in whatever text form the
    // query's getString returns.
    try {
      query.open( SQL_SELECT_CURRENT_TIMESTAMP );
      query.next();
      return( query.getString( 1 ) );
    } finally {
      query.close();
    }
  }


  //
  // getCharCollations()
  //
  public SACollation[] getCharCollations()
  {
    // Major versions 8 and 9 get their own lists. Every other version, including those below 8,
    // falls through to the general list, which is the same as for 10.
    switch( _majorVersionNumber ) {
    case 8:
      return SACollation.getCharCollationsFor8x();

    case 9:
      return SACollation.getCharCollationsFor9x();

    case 10:
      return SACollation.getCharCollations();

    default:
      return SACollation.getCharCollations();
    }
  }


  //
  // getNCharCollations()
  //
  public SACollation[] getNCharCollations()
  {
    // Only version 10 has a separate NCHAR list. Every other version, 11 and later included, gets
    // the CHAR collation list.
    switch( _majorVersionNumber ) {
    case 10:
      return SACollation.getNCharCollations();

    default:
      // fallback for most cases (except 10)
      return SACollation.getCharCollations();
    }
  }


  //
  // getAllConnectedUsers()
  //
  public AllConnectedUserSet getAllConnectedUsers()
  {
    // Created once, on first request, and then shared; it holds a reference back to this server.
    if( _allConnectedUsers != null ) {
      return _allConnectedUsers;
    }

    _allConnectedUsers = new AllConnectedUserSet( this );

    return _allConnectedUsers;
  }


  //
  // getConnectedDatabases()
  //
  public Vector<Database> getConnectedDatabases()
  {
    // Returns the live internal vector, not a copy.
    return _connectedDatabases;
  }


  //
  // addConnectedDatabase()
  //
  public void addConnectedDatabase( Database database )
  {
    // Adding a non-utility database while the default connection is a utility one triggers a
    // recompute, which may move the default onto a user connection.
    _connectedDatabases.add( database );

    // findout if the default connection needs to change

    if( !database.isUtility() ) {
      if( _saConnection.isUtility() ) {
        _updateDefaultConnection();
      }
    }
  }


  //
  // removeConnectedDatabase()
  //
  public void removeConnectedDatabase( Database database )
  {
    // If the removed database owned the default connection, a new default is chosen from the
    // remaining connected databases, possibly null.
    _connectedDatabases.remove( database );

    // findout if the default connection needs to change

    if( _saConnection == database.getSAConnection() ) {
      _updateDefaultConnection();
    }
  }


  //
  // getRunningDatabases()
  //
  public Vector<Database> getRunningDatabases()
    throws SAException
  {
    // Builds a fresh list on each call and then replaces _runningDatabases. _getRunningDatabase
    // compares against the previous list before it is replaced.
    Vector<Database> dbList = new Vector<Database>();
    SQLQuery query = createQuery();

    // Utility connections and legacy servers walk the databases with NEXT_DATABASE instead of
    // calling sa_db_list.
    if( _saConnection.isUtility() || _isLegacy ) {
      String id = SQL_NULL;

      // The walk starts from NULL and feeds each returned number back in. For example, with
      // databases 0 and 1: NULL gives 0, 0 gives 1, and 1 gives NULL, which ends the loop after
      // two entries.
      while( true ) {
        String name = null;
        int nextId = 0;
        boolean isNull = false;

        try {
          String sql = MessageText.format( SQL_LEGACY_SELECT_NEXT_DATABASE, new Object[] { id } );

          query.open( sql );
          query.next();

          nextId = query.getInt( 1 );
          // wasNull must be read right after getInt on column 1, because getInt alone cannot tell
          // a NULL from 0.
          isNull = query.wasNull();
          name = query.getString( 2 );
        } finally {
          // Each step opens and closes the same query object, so it is released before the next
          // statement is built.
          query.close();
        }

        if( isNull ) {
          break;
        }

        dbList.add( _getRunningDatabase( name ) );
        id = String.valueOf( nextId );
      }
    } else {
      try {
        query.open( SQL_SELECT_DATABASES );

        while( query.next() ) {
          // The number column is read and discarded; only the name is used.
          query.getInt( 1 );
          String name = query.getString( 2 );

          dbList.add( _getRunningDatabase( name ) );
        }
      } finally {
        query.close();
      }
    }

    _runningDatabases = dbList;

    return _runningDatabases;
  }


  //
  // private method _getRunningDatabase()
  //
  // reuses an existing database object if possible;  otherwise
  // creates a new one
  //
  private Database _getRunningDatabase( String dbName ) throws SAException
  {
    // firstly, see if the database is current connected, and if so
    // use that

    Database runningDatabase = null;
    // Reuse needs two matches: the name must belong to a connected database and also be on the
    // previous running list. Otherwise a new Database object is built.
    Database connectedDatabase = null;
    boolean isConnected = false;
    int connectedCount = _connectedDatabases.size();

    for( int i = 0; i < connectedCount; ++i ) {
      connectedDatabase = _connectedDatabases.get( i );
      String databaseName = connectedDatabase.getName();

      // Names are compared without regard to case, both here and against the running list.
      if( databaseName.equalsIgnoreCase( dbName ) ) {
        isConnected = true;
        break;
      }
    }

    // A database that is running but not connected always gets a new object, even if it was on the
    // previous running list.
    if( isConnected ) {
      // see if there is an existing database object that we can use;
      // this is true if the connected database is already on the running
      // database list

      int runningCount = _runningDatabases.size();

      for( int i = 0; i < runningCount; ++i ) {
        Database database = _runningDatabases.get( i );

        if( database.getName().equalsIgnoreCase( dbName ) ) {
          runningDatabase = database;
          break;
        }
      }
    }

    if( runningDatabase != null ) {
      return runningDatabase;
    }

    // create a new database object - no previous db objects or cached info is available

    runningDatabase = new Database( dbName, this );

    return runningDatabase;
  }


  //
  // prepareIdentifier()
  //
  public String prepareIdentifier( String identifier )
  {
    // The quoting and preparing helpers below delegate to the current default connection, so they
    // throw a NullPointerException if _updateDefaultConnection has set it to null.
    return _saConnection.prepareIdentifier( identifier );
  }


  //
  // prepareString()
  //
  public String prepareString( String s )
  {
    return _saConnection.prepareString( s );
  }


  //
  // quoteIdentifier()
  //
  public String quoteIdentifier( String identifier )
  {
    return _saConnection.quoteIdentifier( identifier );
  }


  //
  // quoteString()
  //
  public String quoteString( String s )
  {
    return _saConnection.quoteString( s );
  }


  //
  // createQuery()
  //
  public SQLQuery createQuery()
  {
    return _saConnection.createQuery();
  }


  //
  // createStatement()
  //
  public Statement createStatement()
    throws SAException
  {
    return _saConnection.createStatement();
  }


  //
  // prepareStatement()
  //
  public PreparedStatement prepareStatement( String sql )
    throws SAException
  {
    return _saConnection.prepareStatement( sql );
  }


  //
  // checkSyntax()
  //
  public String checkSyntax( String sql )
  {
    return _saConnection.checkSyntax( sql );
  }


  //
  // execute()
  //
  public int execute( String sql )
    throws SAException
  {
    // Passing null lets the connection choose its own statement; the other overload runs on the
    // given one.
    return _saConnection.executeUpdate( sql, null );
  }


  //
  // execute()
  //
  public int execute( String sql, Statement statement )
    throws SAException
  {
    return _saConnection.executeUpdate( sql, statement );
  }


  //
  // commit()
  //
  public void commit()
    throws SAException
  {
    _saConnection.commit();
  }


  //
  // cancelCurrentStatement()
  //
  public void cancelCurrentStatement()
  {
    _saConnection.cancelCurrentStatement();
  }


  //
  // wasLastStatementCancelled()
  //
  public boolean wasLastStatementCancelled()
  {
    return _saConnection.wasLastStatementCancelled();
  }


  //
  // getLastSQL()
  //
  public String getLastSQL()
  {
    return _saConnection.getLastSQL();
  }


  //
  // startDatabase()
  //
  public void startDatabase( String path, String alias, String key,
    boolean autoStop )
    throws SAException
  {
     // Builds, for example, START DATABASE 'p' AS "a" AUTOSTOP OFF KEY 'k'. The alias and key are
     // added only when non-null and non-empty, and AUTOSTOP OFF only when autoStop is false.
     StringBuilder sb = new StringBuilder( "START DATABASE " + quoteString( path ) );

     if( alias != null && alias.length() > 0 ) {
       sb.append( " AS " + quoteIdentifier( alias ) );
     }
     if( !autoStop ) {
       sb.append( " AUTOSTOP OFF" );
     }
     if( key != null && key.length() > 0 ) {
       sb.append( " KEY " + quoteString( key ) );
     }

     execute( sb.toString() );
  }


  //
  // stopDatabase()
  //
  public void stopDatabase( String name, boolean unconditionally )
    throws SAException
  {
    // The name is quoted as an identifier, not as a string, because it names a running database
    // rather than a file.
    StringBuilder sb = new StringBuilder( "STOP DATABASE " + quoteIdentifier( name ) );

    if( unconditionally ) {
      sb.append( " UNCONDITIONALLY" );
    }

    execute( sb.toString() );
  }


  //
  // createDatabase()
  //
  public void createDatabase( String fileName, String transactionLogFileName, String mirrorFileName,
    boolean jdkEnabled, byte jdkVersion, boolean jconnectPrivilegeEnabled, // jconnectPrivilegeEnabled == true means "default-to-true"
    boolean encrypted, boolean encryptTransactionLog,
    String encryptionKey, int encryptionAlgorithm,
    boolean blankPadding, boolean caseSensitive, boolean passwordIsCaseSensitiveProvided,
    boolean transactSQL, boolean checksum,
    int pageSize, int databaseSize, byte databaseSizeUnits,
    String collation, String encoding, String nCharCollation,
    byte accentInsensitive, String dbaUsername, String dbaPassword )
    throws SAException
  {
    // Appends only the clauses that differ from the server defaults, in a fixed order, then runs
    // the whole statement once.
    StringBuilder sb = new StringBuilder( "CREATE DATABASE " + quoteString( fileName ) );

    // LOG ON | OFF

    if( transactionLogFileName == null || transactionLogFileName.length() <= 0 ) {
      // A null or empty log name gives LOG OFF, and MIRROR is then never added, even if a mirror
      // name is given.
      sb.append( " LOG OFF" );
    } else {
      sb.append( " LOG ON " + quoteString( transactionLogFileName ) );
      if( mirrorFileName != null && mirrorFileName.length() > 0 ) {
        sb.append( " MIRROR " + quoteString( mirrorFileName ) );
      }
    }

    // CASE RESPECT

    if( caseSensitive ) {
      sb.append( " CASE RESPECT" );
    }

    // PASSWORD CASE - 9.x only

    if( _passwordCaseSensitivity == PASSWORD_CASE_CONFIGURABLE ) {
      // Written only on 9.x and only when password case differs from identifier case; for example,
      // caseSensitive=false with passwordIsCaseSensitiveProvided=true adds PASSWORD CASE RESPECT.
      if( caseSensitive != passwordIsCaseSensitiveProvided ) {
        sb.append( " PASSWORD CASE " );
        sb.append( passwordIsCaseSensitiveProvided ? "RESPECT" : "IGNORE" );
      }
    }

    // PAGE SIZE

    if( pageSize != _defaultPageSize ) {
      // Only the six powers of two from 1024 to 32768 are written. For example, on a 10.x server
      // 8192 adds PAGE SIZE 8192, 4096 adds nothing because it is the default, and 3000 also adds
      // nothing.
      switch( pageSize ) {
      case 0x0400:                   //    1024
      case 0x0800:                   //    2048
      case 0x1000:                   //    4096
      case 0x2000:                   //    8192
      case 0x4000:                   //   16384
      case 0x8000:                   //   32768
        sb.append( " PAGE SIZE " + String.valueOf( pageSize ) );
        break;
      default:
        // silently ignore invalid page size at runtime
        pageSize = _defaultPageSize;      // default pageSize
        break;
      }
    }

    // DATABASE SIZE

    if( databaseSize > 0 ) {
      // Emitted only for a positive size; the unit keyword comes from
      // Dbspace.getPreallocationUnitsSQL for the given unit code.
      sb.append( " DATABASE SIZE " + String.valueOf( databaseSize ) );
      sb.append( ' ' );
      sb.append( Dbspace.getPreallocationUnitsSQL( databaseSizeUnits ) );
    }

    // COLLATION

    if( collation != null && collation.length() > 0 ) {
      // ENCODING is considered only when the collation is exactly UCA, ignoring case, and the
      // encoding is non-null and not UTF-8; any other collation never receives an ENCODING clause.
      sb.append( " COLLATION " + quoteString( collation ) );
    }
    // ENCODING - only for UCA collation with a non-UTF-8 encoding
    if( collation != null && collation.equalsIgnoreCase( "UCA" ) ) {
      if( encoding != null && !encoding.equalsIgnoreCase( "UTF-8" ) ) {
        sb.append( " ENCODING " + quoteString( encoding ) );
      }
    }

    // NCHAR COLLATION

    if( nCharCollation != null && nCharCollation.length() > 0 ) {
      sb.append( " NCHAR COLLATION " + quoteString( nCharCollation ) );
    }

    // ACCENT

    switch( accentInsensitive ) {
    // 1 adds ACCENT RESPECT, 2 adds ACCENT FRENCH, and any other value adds no accent clause.
    case 1:
      sb.append( " ACCENT RESPECT" );
      break;

    case 2:
      sb.append( " ACCENT FRENCH" );
      break;

    default:
      // no clause == default value
      break;
    }

    // encryption options

    if( encrypted || encryptTransactionLog ) {
      // Either flag adds ENCRYPTED. encryptTransactionLog adds TABLE. With a key the clause
      // becomes KEY '...' plus an optional ALGORITHM, and without one it ends in ON.
      sb.append( " ENCRYPTED" );

      if( encryptTransactionLog ) {
        sb.append( " TABLE" );
      }
      if( encryptionKey != null && encryptionKey.length() > 0 ) {
        sb.append( " KEY " + quoteString( encryptionKey ) );

        // Only 3 and 4 add an ALGORITHM clause, naming 'AES_FIPS' and 'MDSR'; every other code
        // leaves the algorithm to the server.
        switch( encryptionAlgorithm ) {
        case 3:
          sb.append( " ALGORITHM 'AES_FIPS'" );
          break;

        case 4:
          sb.append( " ALGORITHM 'MDSR'" );
          break;

        default:
          break;
        }
      } else {
        sb.append( " ON" );
      }
    }

    // BLANK PADDING

    if( blankPadding ) {
      sb.append( " BLANK PADDING ON" );
    }

    // TRANSACT_SQL

    if( !transactSQL ) {
      // ASE is appended when transactSQL is false; when it is true no clause is added.
      sb.append( " ASE" );
    }

    // CHECKSUM

    if( checksum ) {
      sb.append( " CHECKSUM ON" );
    }

    // JAVA | JDK - 9.x and earlier only

    if( _isLegacy ) {
      // The JAVA/JDK clause is produced only for major versions below 10; jdkVersion 0 gives
      // '1.1.8', and every other value gives '1.3'.
      if( jdkEnabled ) {
        sb.append( " JAVA" );
        switch( jdkVersion ) {
        case 0:
          sb.append( " JDK '1.1.8'" );
          break;

        case 1:
          sb.append( " JDK '1.3'" );
          break;

        default:
          sb.append( " JDK '1.3'" );
          break;
        }
      }
    }

    // JCONNECT

    if( !jconnectPrivilegeEnabled ) {
      // Written only when the privilege is turned off; true leaves the server default.
      sb.append( " JCONNECT OFF" );
    }

    // DBA USERNAME/PASSWORD

    if( dbaUsername != null && !dbaUsername.equals( STR_DBA ) ) {
      sb.append( " DBA USER " );
      sb.append( quoteString( dbaUsername ) );
    }
    if( dbaPassword != null && !dbaPassword.equals( STR_SQL ) ) {
      sb.append( " DBA PASSWORD " );
      sb.append( quoteString( dbaPassword ) );
    }

    execute( sb.toString() );
  }


  //
  // restoreDatabase()
  //
  public void restoreDatabase( String inputFileName, String newFileName )
    throws SAException
  {
    // The new file name comes before FROM and the input file after it.
    StringBuilder sb = new StringBuilder( "RESTORE DATABASE " + quoteString( newFileName ) +
      " FROM " + quoteString( inputFileName ) );

    execute( sb.toString() );
  }


  //
  // compressDatabase()
  //
  public void compressDatabase( String inputFileName, String key, String outputFileName )
    throws SAException
  {
    // COMPRESSED and EXPANDED statements have the same shape; a key is added only when non-null
    // and non-empty.
    StringBuilder sb = new StringBuilder( "CREATE COMPRESSED DATABASE " +
      quoteString( outputFileName ) + " FROM " + quoteString( inputFileName ) );

    if( key != null && key.length() > 0 ) {
      sb.append( " KEY " + quoteString( key ) );
    }

    execute( sb.toString() );
  }


  //
  // uncompressDatabase()
  //
  public void uncompressDatabase( String inputFileName, String key, String outputFileName )
    throws SAException
  {
    StringBuilder sb = new StringBuilder( "CREATE EXPANDED DATABASE " +
      quoteString( outputFileName ) + " FROM " + quoteString( inputFileName ) );

    if( key != null && key.length() > 0 ) {
      sb.append( " KEY " + quoteString( key ) );
    }

    execute( sb.toString() );
  }


  //
  // createWriteFile()
  //
  public void createWriteFile( String inputFileName, String key, String outputFileName,
    String logFileName, String mirrorFileName )
    throws SAException
  {
    // LOG ON and MIRROR follow the same rule as in createDatabase: MIRROR is considered only when
    // a log name is present.
    StringBuilder sb = new StringBuilder( "CREATE WRITEFILE " + quoteString( outputFileName ) +
      " FOR DATABASE " + quoteString( inputFileName ) );

    if( key != null && key.length() > 0 ) {
      sb.append( " KEY " + quoteString( key ) );
    }
    if( logFileName != null && logFileName.length() > 0 ) {
      sb.append( " LOG ON " + quoteString( logFileName ) );
      if( mirrorFileName != null && mirrorFileName.length() > 0 ) {
        sb.append( " MIRROR " + quoteString( mirrorFileName ) );
      }
    }

    execute( sb.toString() );
  }


  //
  // dropDatabase()
  //
  public void dropDatabase( String inputFileName, String key )
    throws SAException
  {
    // Names a database file, not a running database, so the path is quoted as a string.
    StringBuilder sb = new StringBuilder( "DROP DATABASE " + quoteString( inputFileName ) );

    if( key != null && key.length() > 0 ) {
      sb.append( " KEY " + quoteString( key ) );
    }

    execute( sb.toString() );
  }


  //
  // addServerListener()
  //
  public void addServerListener( ServerListener serverListener )
  {
    // Null is ignored. Duplicates are not checked, so a listener added twice is notified twice,
    // and each remove call takes out one entry.
    if( serverListener == null || !( serverListener instanceof ServerListener ) ) {
      return;
    }

    _serverListeners.add( serverListener );
  }


  //
  // removeServerListener()
  //
  public void removeServerListener( ServerListener serverListener )
  {
    if( serverListener == null || !( serverListener instanceof ServerListener ) ) {
      return;
    }

    _serverListeners.remove( serverListener );
  }


//
// ----- private methods -------
//

  //
  // _loadServerOptions()
  //
  private void _loadServerOptions() throws SAException
  {
    // Reads every option in one query and replaces the cached fields. The quitting time and
    // logging text are parsed after the query closes.
    SQLQuery query = createQuery();

    String quittingTime;
    String logging;

    try {
      query.open( SQL_SELECT_OPTIONS );
      query.next();

      // Legacy servers report these booleans as ON/OFF and newer ones as Yes/No, so _isLegacy must
      // already be set.
      _areConnectionsDisabled = _isLegacy ? query.isOn( 1 ) : query.isYes( 1 );
      _livenessTimeout = query.getInt( 2 );
      quittingTime = query.getString( 3 );
      _rememberLastStatement = _isLegacy ? query.isOn( 4 ) : query.isYes( 4 );
      logging = query.getString( 5 );
      _requestLevelLogFile = query.getString( 6 );

      // On servers below 9.0.2 columns 7 to 10 are not read, so the filters, size and file count
      // keep their previous values: -1, -1, 0 and 0 at construction.
      if( isRequestLogFileSizeManagementSupported() ) {
        // A NULL filter is stored as -1, the same value the setters write to clear a filter.
        if( query.isNull( 7 ) ) {
            _requestLevelLogConnectionId = -1;
        }
        else {
          _requestLevelLogConnectionId = query.getInt( 7 );
        }
        if( query.isNull( 8 ) ) {
            _requestLevelLogDatabaseId = -1;
        }
        else {
          _requestLevelLogDatabaseId = query.getInt( 8 );
        }

        _maxLogFileSize = query.getInt( 9 );
        _maxLogFiles = query.getInt( 10 );
      }
    } finally {
      query.close();
    }

    // "none" is stored as null; this would throw a NullPointerException if the server returned a
    // NULL quitting time.
    if( quittingTime.equals( LOG_STR_NONE ) ) {
      _quittingTime = null;
    } else {
      _quittingTime = quittingTime;
    }

    // The flags are rebuilt from scratch by substring search on the lowercased text. For example,
    // "SQL+Plan" gives LOG_SQL|LOG_PLAN (0x9), and "none" matches no word and gives 0.
    _requestLevelLogging = 0;

    if( logging.toLowerCase().indexOf( LOG_STR_ALL ) != -1 ) {
      _requestLevelLogging = LOG_ALL;
    }
    if( logging.toLowerCase().indexOf( LOG_STR_SQL ) != -1 ) {
      _requestLevelLogging |= LOG_SQL;
    }
    if( logging.toLowerCase().indexOf( LOG_STR_HOSTVARS ) != -1 ) {
      _requestLevelLogging |= LOG_HOSTVARS;
    }
    if( logging.toLowerCase().indexOf( LOG_STR_PLAN ) != -1 ) {
      _requestLevelLogging |= LOG_PLAN;
    }
    if( logging.toLowerCase().indexOf( LOG_STR_PROCEDURES ) != -1 ) {
      _requestLevelLogging |= LOG_PROCEDURES;
    }
    if( logging.toLowerCase().indexOf( LOG_STR_TRIGGERS ) != -1 ) {
      _requestLevelLogging |= LOG_TRIGGERS;
    }
    if( logging.toLowerCase().indexOf( LOG_STR_REPLACE ) != -1 ) {
      _requestLevelLogging |= LOG_REPLACE;
    }
    if( logging.toLowerCase().indexOf( LOG_STR_BLOCKS ) != -1 ) {
      _requestLevelLogging |= LOG_BLOCKS;
    }

    // Set only after every field has been assigned. An exception earlier on leaves the flag as it
    // was, so a later getter retries the load if it has never succeeded.
    _areServerOptionsLoaded = true;
  }


  //
  // _saveServerOption()
  //
  private void _saveServerOption( String optionName,
    String optionValue )
    throws SAException
  {
    // Option name and value both go through prepareString and are placed inside the quoted
    // placeholders of the call text.
    String sql = MessageText.format( SQL_CALL_SA_SERVER_OPTION,
      new Object[] { prepareString( optionName ), prepareString( optionValue ) } );

    execute( sql );
  }


  //
  // _saveServerIntOption()
  //
  private void _saveServerIntOption( String optionName,
    int optionValue )
    throws SAException
  {
    // Only the name is prepared; the int is written as its decimal text, for example -1 to clear a
    // filter.
    String sql = MessageText.format( SQL_CALL_SA_SERVER_INT_OPTION,
      new Object[] { prepareString( optionName ), String.valueOf( optionValue ) } );

    execute( sql );
  }


  //
  // _updateDefaultConnection()
  //
  private void _updateDefaultConnection()
  {
    // Scans connected databases in list order and looks only at those still connected. The first
    // utility connection is remembered, and the scan stops at the first later connected entry,
    // which becomes the user choice whatever its kind.
    SAConnection utilityConnection = null;
    SAConnection userConnection = null;
    int count = _connectedDatabases.size();

    for( int i = 0; i < count; ++i ) {
      Database database = _connectedDatabases.get( i );

      if( database.isConnected() ) {
        SAConnection saConnection = database.getSAConnection();

        if( utilityConnection == null && saConnection.isUtility() ) {
          utilityConnection = saConnection;
        } else {
          userConnection = saConnection;
          break;
        }
      }
    }

    SAConnection newDefaultConnection;

    // A user connection wins over a utility one. If no connected database remains, the new default
    // is null.
    if( userConnection != null ) {
      newDefaultConnection = userConnection;
    } else if( utilityConnection != null ) {
      newDefaultConnection = utilityConnection;
    } else {
      newDefaultConnection = null;
    }

    // notify listeners

    for( int i = 0; i < _serverListeners.size(); i++ ) {
      // Listeners receive the old and new connections before the field changes, so during the
      // callback getSAConnection still returns the old one.
      _serverListeners.get( i ).defaultConnectionChanged( this,
         _saConnection, newDefaultConnection );
    }

    _saConnection = newDefaultConnection;
  }
}
