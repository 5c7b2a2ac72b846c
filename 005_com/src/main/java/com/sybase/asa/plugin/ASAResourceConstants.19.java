package com.sybase.asa.plugin;

/**
 * Each field's value is exactly its own name. Interface fields are implicitly public static final.
 * A string literal initialiser makes them compile-time constants, which get copied into every
 * class that reads them. Changing a value therefore needs those classes rebuilt, or they keep the
 * old string. Keeping value and name identical also keeps every value unique, since Java forbids
 * two fields with one name in a type.
 */
public interface ASAResourceConstants {
    
    /**
     * Names follow a prefix, then PROP or DLG, then a short upper-case token, then a descriptive
     * tail. New entries should follow the same pattern and keep the value equal to the name.
     */
    public static final String PUB_PROP_LBCM_PROXY_HOST = "PUB_PROP_LBCM_PROXY_HOST";
    public static final String PUB_PROP_LBCM_PROXY_PORT = "PUB_PROP_LBCM_PROXY_PORT";
    public static final String PUB_PROP_LBCM_URL_SUFFIX = "PUB_PROP_LBCM_URL_SUFFIX";
    public static final String PUB_PROP_LBCM_HTTP_VERSION = "PUB_PROP_LBCM_HTTP_VERSION";
    public static final String PUB_PROP_LBCM_NETWORK_NAME = "PUB_PROP_LBCM_NETWORK_NAME";
    public static final String PUB_PROP_LBCM_NETWORK_CONNECT_TIMEOUT = "PUB_PROP_LBCM_NETWORK_CONNECT_TIMEOUT";
    public static final String PUB_PROP_LBCM_LEAVE_OPEN = "PUB_PROP_LBCM_LEAVE_OPEN";
    
    /**
     * These keys belong to the same PUB_PROP set as the lines above. The blank line only separates
     * the certificate-related entries.
     */
    public static final String PUB_PROP_CHKC_ENABLE_CERTICOM_SECURITY = "PUB_PROP_CHKC_ENABLE_CERTICOM_SECURITY";
    public static final String PUB_PROP_RADB_ELLIPTIC_CURVES = "PUB_PROP_RADB_ELLIPTIC_CURVES";
    public static final String PUB_PROP_RADB_RSA = "PUB_PROP_RADB_RSA";
    public static final String PUB_PROP_RADB_RSA_FIPS = "PUB_PROP_RADB_RSA_FIPS";
    public static final String PUB_PROP_LBCM_CERTIFICATE_COMPANY = "PUB_PROP_LBCM_CERTIFICATE_COMPANY";
    public static final String PUB_PROP_LBCM_CERTIFICATE_UNIT = "PUB_PROP_LBCM_CERTIFICATE_UNIT";
    public static final String PUB_PROP_LBCM_CERTIFICATE_NAME = "PUB_PROP_LBCM_CERTIFICATE_NAME";
    public static final String PUB_PROP_LBCM_TRUSTED_CERTIFICATES = "PUB_PROP_LBCM_TRUSTED_CERTIFICATES";
    public static final String PUB_PROP_LBCM_ADVANCED = "PUB_PROP_LBCM_ADVANCED";

    /**
     * This is the last PUB_PROP key. ARTICLE_PROP below starts a separate set with its own WINT
     * entry.
     */
    public static final String PUB_PROP_SNCM_OPTIONS = "PUB_PROP_SNCM_OPTIONS";
    
    /**
     * Each set opens with a WINT key, and the keys after it share the same prefix.
     */
    public static final String ARTICLE_PROP_WINT = "ARTICLE_PROP_WINT";
    public static final String ARTICLE_PROP_SENC_COLUMNS = "ARTICLE_PROP_SENC_COLUMNS";
    public static final String ARTICLE_PROP_RADB_ALL_COLUMNS = "ARTICLE_PROP_RADB_ALL_COLUMNS";
    public static final String ARTICLE_PROP_RADC_SELECTED_COLUMNS = "ARTICLE_PROP_RADC_SELECTED_COLUMNS";
    public static final String ARTICLE_PROP_BTTN_SELECT_ALL = "ARTICLE_PROP_BTTN_SELECT_ALL";
    public static final String ARTICLE_PROP_BTTN_CLEAR_ALL = "ARTICLE_PROP_BTTN_CLEAR_ALL";
    
    public static final String ARTICLE_PROP_SNCM_WHERE_CLAUSE = "ARTICLE_PROP_SNCM_WHERE_CLAUSE";
    public static final String ARTICLE_PROP_SENC_SUBSCRIBE_BY_RESTRICTION = "ARTICLE_PROP_SENC_SUBSCRIBE_BY_RESTRICTION";
    public static final String ARTICLE_PROP_RADB_SUBSCRIBE_BY_NONE = "ARTICLE_PROP_RADB_SUBSCRIBE_BY_NONE";
    public static final String ARTICLE_PROP_RADC_SUBSCRIBE_BY_COLUMN = "ARTICLE_PROP_RADC_SUBSCRIBE_BY_COLUMN";
    public static final String ARTICLE_PROP_RADC_SUBSCRIBE_BY_EXPRESSION = "ARTICLE_PROP_RADC_SUBSCRIBE_BY_EXPRESSION";
    
    /**
     * This SRSUB set has a TPNL, SENT and BTTN triple for each of start, stop and synch. An added
     * action would follow the same three-key shape.
     */
    public static final String SRSUB_PROP_WINT = "SRSUB_PROP_WINT";
    public static final String SRSUB_PROP_TPNL_START_SUBSCRIPTION = "SRSUB_PROP_TPNL_START_SUBSCRIPTION";
    public static final String SRSUB_PROP_SENT_START_SUBSCRIPTION = "SRSUB_PROP_SENT_START_SUBSCRIPTION";
    public static final String SRSUB_PROP_BTTN_START_NOW = "SRSUB_PROP_BTTN_START_NOW";
    public static final String SRSUB_PROP_TPNL_STOP_SUBSCRIPTION = "SRSUB_PROP_TPNL_STOP_SUBSCRIPTION";
    public static final String SRSUB_PROP_SENT_STOP_SUBSCRIPTION = "SRSUB_PROP_SENT_STOP_SUBSCRIPTION";
    public static final String SRSUB_PROP_BTTN_STOP_NOW = "SRSUB_PROP_BTTN_STOP_NOW";
    public static final String SRSUB_PROP_TPNL_SYNCH_SUBSCRIPTION = "SRSUB_PROP_TPNL_SYNCH_SUBSCRIPTION";
    public static final String SRSUB_PROP_SENT_SYNCH_SUBSCRIPTION = "SRSUB_PROP_SENT_SYNCH_SUBSCRIPTION";
    public static final String SRSUB_PROP_BTTN_SYNCH_NOW = "SRSUB_PROP_BTTN_SYNCH_NOW";

    /**
     * MLSUB_PROP repeats every PUB_PROP tail listed above and adds more, such as HOST, PORT and
     * the protocol choices. They are still separate keys, so a change to one set never reaches the
     * other. A tail added to one set has no MLSUB or PUB counterpart unless it is added there too.
     */
    public static final String MLSUB_PROP_WINT = "MLSUB_PROP_WINT";
    public static final String MLSUB_PROP_RADB_TCPIP = "MLSUB_PROP_RADB_TCPIP";
    public static final String MLSUB_PROP_RADB_HTTP = "MLSUB_PROP_RADB_HTTP";
    public static final String MLSUB_PROP_RADB_HTTPS = "MLSUB_PROP_RADB_HTTPS";
    public static final String MLSUB_PROP_RADB_HTTPS_FIPS = "MLSUB_PROP_RADB_HTTPS_FIPS";
    public static final String MLSUB_PROP_CHKB_ACTIVESYNC = "MLSUB_PROP_CHKB_ACTIVESYNC";
    public static final String MLSUB_PROP_LBCM_HOST = "MLSUB_PROP_LBCM_HOST";
    public static final String MLSUB_PROP_LBCM_PORT = "MLSUB_PROP_LBCM_PORT";
    public static final String MLSUB_PROP_LBCM_PROXY_HOST = "MLSUB_PROP_LBCM_PROXY_HOST";
    public static final String MLSUB_PROP_LBCM_PROXY_PORT = "MLSUB_PROP_LBCM_PROXY_PORT";
    public static final String MLSUB_PROP_LBCM_URL_SUFFIX = "MLSUB_PROP_LBCM_URL_SUFFIX";
    public static final String MLSUB_PROP_LBCM_HTTP_VERSION = "MLSUB_PROP_LBCM_HTTP_VERSION";
    public static final String MLSUB_PROP_LBCM_NETWORK_NAME = "MLSUB_PROP_LBCM_NETWORK_NAME";
    public static final String MLSUB_PROP_LBCM_NETWORK_CONNECT_TIMEOUT = "MLSUB_PROP_LBCM_NETWORK_CONNECT_TIMEOUT";
    public static final String MLSUB_PROP_LBCM_LEAVE_OPEN = "MLSUB_PROP_LBCM_LEAVE_OPEN";
    public static final String MLSUB_PROP_CHKC_ENABLE_CERTICOM_SECURITY = "MLSUB_PROP_CHKC_ENABLE_CERTICOM_SECURITY";
    public static final String MLSUB_PROP_RADB_ELLIPTIC_CURVES = "MLSUB_PROP_RADB_ELLIPTIC_CURVES";
    public static final String MLSUB_PROP_RADB_RSA = "MLSUB_PROP_RADB_RSA";
    public static final String MLSUB_PROP_RADB_RSA_FIPS = "MLSUB_PROP_RADB_RSA_FIPS";
    public static final String MLSUB_PROP_LBCM_CERTIFICATE_COMPANY = "MLSUB_PROP_LBCM_CERTIFICATE_COMPANY";
    public static final String MLSUB_PROP_LBCM_CERTIFICATE_UNIT = "MLSUB_PROP_LBCM_CERTIFICATE_UNIT";
    public static final String MLSUB_PROP_LBCM_CERTIFICATE_NAME = "MLSUB_PROP_LBCM_CERTIFICATE_NAME";
    public static final String MLSUB_PROP_LBCM_TRUSTED_CERTIFICATES = "MLSUB_PROP_LBCM_TRUSTED_CERTIFICATES";
    public static final String MLSUB_PROP_LBCM_ADVANCED = "MLSUB_PROP_LBCM_ADVANCED";
    public static final String MLSUB_PROP_SNCM_OPTIONS = "MLSUB_PROP_SNCM_OPTIONS";

    /**
     * Some sets hold only a WINT key, as in ULPROJ here and EXTLOGIN and COLUMN_DETAILS below.
     */
    public static final String ULPROJ_PROP_WINT = "ULPROJ_PROP_WINT";

    public static final String ULSTMT_PROP_WINT = "ULSTMT_PROP_WINT";
    public static final String ULSTMT_PROP_LBCM_CODE_SEGMENT = "ULSTMT_PROP_LBCM_CODE_SEGMENT";
    public static final String ULSTMT_PROP_NOTE_CODE_SEGMENT = "ULSTMT_PROP_NOTE_CODE_SEGMENT";
    public static final String ULSTMT_PROP_SNCM_SQL_STATEMENT = "ULSTMT_PROP_SNCM_SQL_STATEMENT";

    public static final String DBSPACE_PROP_WINT = "DBSPACE_PROP_WINT";
    public static final String DBSPACE_PROP_LBCM_FILE_NAME = "DBSPACE_PROP_LBCM_FILE_NAME";
    public static final String DBSPACE_PROP_BTTE_BROWSE = "DBSPACE_PROP_BTTE_BROWSE";
    public static final String DBSPACE_PROP_BTTE_PREALLOCATE_SPACE_NOW = "DBSPACE_PROP_BTTE_PREALLOCATE_SPACE_NOW";
    
    public static final String REMSERVER_PROP_WINT = "REMSERVER_PROP_WINT";
    public static final String REMSERVER_PROP_TPNL_SERVER_CLASS = "REMSERVER_PROP_TPNL_SERVER_CLASS";
    public static final String REMSERVER_PROP_LBCM_SERVER_TYPE = "REMSERVER_PROP_LBCM_SERVER_TYPE";
    public static final String REMSERVER_PROP_RADB_ODBC = "REMSERVER_PROP_RADB_ODBC";
    public static final String REMSERVER_PROP_RADB_JDBC = "REMSERVER_PROP_RADB_JDBC";
    public static final String REMSERVER_PROP_LBCM_CONNECTION_INFO = "REMSERVER_PROP_LBCM_CONNECTION_INFO";
    public static final String REMSERVER_PROP_BTTN_TEST_CONNECTION = "REMSERVER_PROP_BTTN_TEST_CONNECTION";

    public static final String EXTLOGIN_PROP_WINT = "EXTLOGIN_PROP_WINT";

    public static final String WEBSERVICE_PROP_WINT = "WEBSERVICE_PROP_WINT";
    public static final String WEBSERVICE_PROP_LBCM_SERVICE_TYPE = "WEBSERVICE_PROP_LBCM_SERVICE_TYPE";
    public static final String WEBSERVICE_PROP_LBCM_FORMAT = "WEBSERVICE_PROP_LBCM_FORMAT";
    public static final String WEBSERVICE_PROP_LBCM_SERVICE_NAME_PREFIX = "WEBSERVICE_PROP_LBCM_SERVICE_NAME_PREFIX";
    public static final String WEBSERVICE_PROP_CHKB_AUTHORIZATION_REQUIRED = "WEBSERVICE_PROP_CHKB_AUTHORIZATION_REQUIRED";
    public static final String WEBSERVICE_PROP_CHKB_SECURITY_REQUIRED = "WEBSERVICE_PROP_CHKB_SECURITY_REQUIRED";
    public static final String WEBSERVICE_PROP_CHKC_USER = "WEBSERVICE_PROP_CHKC_USER";
    public static final String WEBSERVICE_PROP_RADB_OFF  = "WEBSERVICE_PROP_RADB_OFF";
    public static final String WEBSERVICE_PROP_RADB_ON = "WEBSERVICE_PROP_RADB_ON";
    public static final String WEBSERVICE_PROP_RADB_ELEMENTS = "WEBSERVICE_PROP_RADB_ELEMENTS";
    public static final String WEBSERVICE_PROP_LBCM_COMMENT = "WEBSERVICE_PROP_LBCM_COMMENT";
    public static final String WEBSERVICE_PROP_CHKC_SQL_STATEMENT = "WEBSERVICE_PROP_CHKC_SQL_STATEMENT";
    
    /**
     * Dialog sets use DLG in place of PROP but otherwise keep the same prefix, token and tail
     * layout.
     */
    public static final String SERVER_START_DATABASE_DLG_WINT = "SERVER_START_DATABASE_DLG_WINT";
    public static final String SERVER_START_DATABASE_DLG_SENC_START = "SERVER_START_DATABASE_DLG_SENC_START";
    public static final String SERVER_START_DATABASE_DLG_LBCM_DATABASE_FILE = "SERVER_START_DATABASE_DLG_LBCM_DATABASE_FILE";
    public static final String SERVER_START_DATABASE_DLG_BTTE_BROWSE = "SERVER_START_DATABASE_DLG_BTTE_BROWSE";
    public static final String SERVER_START_DATABASE_DLG_LBCM_ENCRYPTION_KEY = "SERVER_START_DATABASE_DLG_LBCM_ENCRYPTION_KEY"; 
    public static final String SERVER_START_DATABASE_DLG_LBCM_DATABASE_NAME  = "SERVER_START_DATABASE_DLG_LBCM_DATABASE_NAME";
    public static final String SERVER_START_DATABASE_DLG_CHKB_STOP = "SERVER_START_DATABASE_DLG_CHKB_STOP";
    
    public static final String SERVICE_SET_GROUP_DLG_WINT = "SERVICE_SET_GROUP_DLG_WINT"; 
    public static final String SERVICE_SET_GROUP_DLG_SENC_GROUPS = "SERVICE_SET_GROUP_DLG_SENC_GROUPS"; 
    public static final String SERVICE_SET_GROUP_DLG_RADB_NEW = "SERVICE_SET_GROUP_DLG_RADB_NEW"; 
    public static final String SERVICE_SET_GROUP_DLG_LBCM_SERVICE_GROUP_NAME = "SERVICE_SET_GROUP_DLG_LBCM_SERVICE_GROUP_NAME"; 
    public static final String SERVICE_SET_GROUP_DLG_RADC_EXISTING = "SERVICE_SET_GROUP_DLG_RADC_EXISTING"; 
    
    /**
     * The two WINT keys pair with the two SNCM keys by their SERVICES and SERVICE_GROUPS tails.
     */
    public static final String SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICES = "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICES";
    public static final String SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICE_GROUPS = "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICE_GROUPS";
    public static final String SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICES = "SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICES";
    public static final String SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICE_GROUPS = "SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICE_GROUPS";
    
    public static final String DATABASE_FILTER_OBJECTS_DLG_WINT = "DATABASE_FILTER_OBJECTS_DLG_WINT";
    public static final String DATABASE_FILTER_OBJECTS_DLG_SNCM_USERS = "DATABASE_FILTER_OBJECTS_DLG_SNCM_USERS";
    public static final String DATABASE_FILTER_OBJECTS_DLG_BTTN_SELECT_ALL = "DATABASE_FILTER_OBJECTS_DLG_BTTN_SELECT_ALL";
    public static final String DATABASE_FILTER_OBJECTS_DLG_BTTN_CLEAR_ALL = "DATABASE_FILTER_OBJECTS_DLG_BTTN_CLEAR_ALL";
    public static final String DATABASE_FILTER_OBJECTS_DLG_BTTN_RESTORE_DEFAULTS = "DATABASE_FILTER_OBJECTS_DLG_BTTN_RESTORE_DEFAULTS";
        
    public static final String CONNUSER_DISCONNECT_DLG_WINT = "CONNUSER_DISCONNECT_DLG_WINT";
    public static final String CONNUSER_DISCONNECT_DLG_SENT_DISCONNECT = "CONNUSER_DISCONNECT_DLG_SENT_DISCONNECT";
    public static final String CONNUSER_DISCONNECT_DLG_LBCM_USER = "CONNUSER_DISCONNECT_DLG_LBCM_USER";
    public static final String CONNUSER_DISCONNECT_DLG_LBCM_PASSWORD = "CONNUSER_DISCONNECT_DLG_LBCM_PASSWORD";
        
    /**
     * Three WINT keys share one prefix, and the single set of LBCM keys that follows serves all
     * three.
     */
    public static final String TABLE_DUP_DLG_WINT_TABLE = "TABLE_DUP_DLG_WINT_TABLE";
    public static final String TABLE_DUP_DLG_WINT_GBLTEMP = "TABLE_DUP_DLG_WINT_GBLTEMP";
    public static final String TABLE_DUP_DLG_WINT_PROXY = "TABLE_DUP_DLG_WINT_PROXY";
        
    public static final String TABLE_DUP_DLG_LBCM_NAME = "TABLE_DUP_DLG_LBCM_NAME";
    public static final String TABLE_DUP_DLG_LBCM_OWNER = "TABLE_DUP_DLG_LBCM_OWNER";
    public static final String TABLE_DUP_DLG_LBCM_DBSPACE = "TABLE_DUP_DLG_LBCM_DBSPACE";
        
    /**
     * The unload and reload parts each have their own TPNL, SNCM and BTTE keys and an
     * INTERNAL/EXTERNAL RADB pair. The tails differ by UNLOAD or RELOAD, so the two halves never
     * share a key.
     */
    public static final String TABLE_UNLOAD_DLG_WINT = "TABLE_UNLOAD_DLG_WINT";
    public static final String TABLE_UNLOAD_DLG_TPNL_DATA_FILES = "TABLE_UNLOAD_DLG_TPNL_DATA_FILES";
    public static final String TABLE_UNLOAD_DLG_RADB_INTERNAL_UNLOAD = "TABLE_UNLOAD_DLG_RADB_INTERNAL_UNLOAD";
    public static final String TABLE_UNLOAD_DLG_RADB_EXTERNAL_UNLOAD = "TABLE_UNLOAD_DLG_RADB_EXTERNAL_UNLOAD";
    public static final String TABLE_UNLOAD_DLG_SNCM_UNLOAD_DIRECTORY = "TABLE_UNLOAD_DLG_SNCM_UNLOAD_DIRECTORY";
    public static final String TABLE_UNLOAD_DLG_BTTE_BROWSE_UNLOAD_DIRECTORY = "TABLE_UNLOAD_DLG_BTTE_BROWSE_UNLOAD_DIRECTORY";
    public static final String TABLE_UNLOAD_DLG_CHKB_ORDER_DATA = "TABLE_UNLOAD_DLG_CHKB_ORDER_DATA";
    public static final String TABLE_UNLOAD_DLG_TPNL_RELOAD_FILE = "TABLE_UNLOAD_DLG_TPNL_RELOAD_FILE";
    public static final String TABLE_UNLOAD_DLG_SNCM_RELOAD_FILE_NAME = "TABLE_UNLOAD_DLG_SNCM_RELOAD_FILE_NAME";
    public static final String TABLE_UNLOAD_DLG_BTTE_BROWSE_RELOAD_FILE_NAME = "TABLE_UNLOAD_DLG_BTTE_BROWSE_RELOAD_FILE_NAME";
    public static final String TABLE_UNLOAD_DLG_RADB_INTERNAL_RELOAD = "TABLE_UNLOAD_DLG_RADB_INTERNAL_RELOAD";
    public static final String TABLE_UNLOAD_DLG_RADB_EXTERNAL_RELOAD = "TABLE_UNLOAD_DLG_RADB_EXTERNAL_RELOAD";
        
    /**
     * The three NOTE keys here are separate entries with their own tails, not one key with
     * variants.
     */
    public static final String TABLE_SET_PKEY_DLG_WINT = "TABLE_SET_PKEY_DLG_WINT";
    public static final String TABLE_SET_PKEY_DLG_CHKB_PRIMARY_KEY = "TABLE_SET_PKEY_DLG_CHKB_PRIMARY_KEY";
    public static final String TABLE_SET_PKEY_DLG_LBCM_NAME = "TABLE_SET_PKEY_DLG_LBCM_NAME";
    public static final String TABLE_SET_PKEY_DLG_LBCM_COLUMNS = "TABLE_SET_PKEY_DLG_LBCM_COLUMNS";
    public static final String TABLE_SET_PKEY_DLG_CHKB_CLUSTERED = "TABLE_SET_PKEY_DLG_CHKB_CLUSTERED";
    public static final String TABLE_SET_PKEY_DLG_NOTE_NAMING_UNSUPPORTED = "TABLE_SET_PKEY_DLG_NOTE_NAMING_UNSUPPORTED";    
    public static final String TABLE_SET_PKEY_DLG_NOTE_CLUSTERING_NOT_SUPPORTED = "TABLE_SET_PKEY_DLG_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String TABLE_SET_PKEY_DLG_NOTE_TABLE_ALREADY_CLUSTERED = "TABLE_SET_PKEY_DLG_NOTE_TABLE_ALREADY_CLUSTERED";
    public static final String TABLE_SET_PKEY_DLG_LBCM_MAXIMUM_HASH_SIZE = "TABLE_SET_PKEY_DLG_LBCM_MAXIMUM_HASH_SIZE";
        
    public static final String TABLE_SET_CLUSTERED_DLG_WINT = "TABLE_SET_CLUSTERED_DLG_WINT";
    public static final String TABLE_SET_CLUSTERED_DLG_CHKB_CLUSTERED = "TABLE_SET_CLUSTERED_DLG_CHKB_CLUSTERED";
    public static final String TABLE_SET_CLUSTERED_DLG_LBCM_INDEXES = "TABLE_SET_CLUSTERED_DLG_LBCM_INDEXES";
    
    public static final String TABLE_COLUMN_PERMS_DLG_WINT = "TABLE_COLUMN_PERMS_DLG_WINT";
    public static final String TABLE_COLUMN_PERMS_DLG_SNCM_PERMISSIONS = "TABLE_COLUMN_PERMS_DLG_SNCM_PERMISSIONS";
    public static final String TABLE_COLUMN_PERMS_DLG_BTTN_DETAILS = "TABLE_COLUMN_PERMS_DLG_BTTN_DETAILS";
    
    public static final String COLUMN_DUP_DLG_WINT = "COLUMN_DUP_DLG_WINT";
    public static final String COLUMN_DUP_DLG_LBCM_NAME = "COLUMN_DUP_DLG_LBCM_NAME";
    
    public static final String COLUMN_DETAILS_DLG_WINT = "COLUMN_DETAILS_DLG_WINT";
    
    /**
     * Two WINT keys share the one LBCM name key below, as the TABLE_DUP set does.
     */
    public static final String CHECK_DUP_DLG_WINT_TABLE = "CHECK_DUP_DLG_WINT_TABLE";
    public static final String CHECK_DUP_DLG_WINT_COLUMN = "CHECK_DUP_DLG_WINT_COLUMN";
    public static final String CHECK_DUP_DLG_LBCM_NAME = "CHECK_DUP_DLG_LBCM_NAME";
    
    /**
     * This set holds only its WINT key, and the interface ends here.
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_WINT = "FKEY_CHANGE_SETTINGS_DLG_WINT";

}
