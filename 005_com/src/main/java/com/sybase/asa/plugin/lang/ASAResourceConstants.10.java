package com.sybase.asa.plugin.lang;

/**
 * Constant interface holding resource keys. Every field here is implicitly public, static and
 * final whether or not the modifiers are written. Each is a compile-time constant String, so the
 * compiler copies the literal into every class that reads it. A changed value therefore reaches
 * other classes only once they are recompiled too. Each value is spelled exactly like its field
 * name. The string, not the Java name, is what callers pass on, so renaming a field alone leaves
 * the key unchanged, while editing the literal changes the key for every user. Two fields with the
 * same literal would be the same key, so a new entry needs a literal not used elsewhere in this
 * interface.
 */
public interface ASAResourceConstants {    

    //============================================================================

    // MODEL TABLE HEADER LABEL RESOURCES
    static final String TBLH_TRIGGER_CONDITIONS_TTIP = "TBLH_TRIGGER_CONDITIONS_TTIP";
    /**
     * Header keys come in pairs: a plain label and a matching _TTIP key built by adding that
     * suffix to the label's name. A new header label usually needs both halves, with the same
     * stem, so the two stay in step when one is renamed. Entries in this block run in alphabetical
     * order of name.
     */
    static final String TBLH_TYPE = "TBLH_TYPE";
    static final String TBLH_TYPE_TTIP = "TBLH_TYPE_TTIP";
    static final String TBLH_UNIQUE = "TBLH_UNIQUE";
    static final String TBLH_UNIQUE_COLUMN = "TBLH_UNIQUE_COLUMN";
    static final String TBLH_UNIQUE_COLUMN_TTIP = "TBLH_UNIQUE_COLUMN_TTIP";
    static final String TBLH_UNIQUE_TTIP = "TBLH_UNIQUE_TTIP";
    static final String TBLH_UPDATE_ABBREV = "TBLH_UPDATE_ABBREV";
    static final String TBLH_UPDATE_ABBREV_TTIP = "TBLH_UPDATE_ABBREV_TTIP";
    static final String TBLH_UPDATE_ACTION = "TBLH_UPDATE_ACTION";
    static final String TBLH_UPDATE_ACTION_TTIP = "TBLH_UPDATE_ACTION_TTIP";
    static final String TBLH_URL_PATH = "TBLH_URL_PATH";
    static final String TBLH_URL_PATH_TTIP = "TBLH_URL_PATH_TTIP";
    static final String TBLH_USED_IN_OPTIMIZATION = "TBLH_USED_IN_OPTIMIZATION";
    static final String TBLH_USED_IN_OPTIMIZATION_TTIP = "TBLH_USED_IN_OPTIMIZATION_TTIP";
    static final String TBLH_USER = "TBLH_USER";
    static final String TBLH_USER_ID = "TBLH_USER_ID";
    static final String TBLH_USER_ID_TTIP = "TBLH_USER_ID_TTIP";
    static final String TBLH_USER_TTIP = "TBLH_USER_TTIP";
    static final String TBLH_VALIDATE = "TBLH_VALIDATE";
    static final String TBLH_VALIDATE_AUTHORITY = "TBLH_VALIDATE_AUTHORITY";
    static final String TBLH_VALIDATE_AUTHORITY_TTIP = "TBLH_VALIDATE_AUTHORITY_TTIP";
    static final String TBLH_VALIDATE_TTIP = "TBLH_VALIDATE_TTIP";
    static final String TBLH_VALUE = "TBLH_VALUE";
    static final String TBLH_VALUE_TTIP = "TBLH_VALUE_TTIP";
    static final String TBLH_VERSION = "TBLH_VERSION";
    static final String TBLH_VERSION_TTIP = "TBLH_VERSION_TTIP";

    // MODEL TABLE CELL LABEL RESOURCES
    static final String TBLC_ACTIVESYNC = "TBLC_ACTIVESYNC";
    /**
     * Cell label keys for values shown inside table cells rather than in headers. Several come as
     * opposite pairs, such as TBLC_YES and TBLC_NO, TBLC_ON and TBLC_OFF, TBLC_ENABLED and
     * TBLC_DISABLED, and TBLC_ASCENDING and TBLC_DESCENDING. Removing one half of such a pair
     * leaves a state with no text of its own. Keys ending in _PARENTHESIZED are separate entries
     * from any unsuffixed key of similar name, so each needs its own text.
     */
    static final String TBLC_ADDITIVE = "TBLC_ADDITIVE";
    static final String TBLC_AFTER = "TBLC_AFTER";
    static final String TBLC_ALL_DATABASES = "TBLC_ALL_DATABASES";
    static final String TBLC_ANTIPHANTOM = "TBLC_ANTIPHANTOM";
    static final String TBLC_ARTICLE = "TBLC_ARTICLE";
    static final String TBLC_ASCENDING = "TBLC_ASCENDING";
    static final String TBLC_AVERAGE_VALUE = "TBLC_AVERAGE_VALUE";
    static final String TBLC_BEFORE = "TBLC_BEFORE";
    static final String TBLC_CASCADE = "TBLC_CASCADE";
    static final String TBLC_COLUMN = "TBLC_COLUMN";
    static final String TBLC_COLUMN_CHECK_CONSTRAINT = "TBLC_COLUMN_CHECK_CONSTRAINT";
    static final String TBLC_COMPRESSED_BTREE = "TBLC_COMPRESSED_BTREE";
    static final String TBLC_CONFLICT = "TBLC_CONFLICT";
    static final String TBLC_CONNECTED_USER = "TBLC_CONNECTED_USER";
    static final String TBLC_CONNECTION_NAME = "TBLC_CONNECTION_NAME";
    static final String TBLC_CONSOLIDATED_DATABASE = "TBLC_CONSOLIDATED_DATABASE";
    static final String TBLC_CONSOLIDATED_USER = "TBLC_CONSOLIDATED_USER";
    static final String TBLC_DATABASE = "TBLC_DATABASE";
    static final String TBLC_DBSPACE = "TBLC_DBSPACE";
    static final String TBLC_DELETE = "TBLC_DELETE";
    static final String TBLC_DELETE_ROWS = "TBLC_DELETE_ROWS";
    static final String TBLC_DESCENDING = "TBLC_DESCENDING";
    static final String TBLC_DIRECTORY_ACCESS_SERVER = "TBLC_DIRECTORY_ACCESS_SERVER";
    static final String TBLC_DISABLED = "TBLC_DISABLED";
    static final String TBLC_DISCARD = "TBLC_DISCARD";
    static final String TBLC_DOMAIN = "TBLC_DOMAIN";
    static final String TBLC_DOWNLOAD_ONLY = "TBLC_DOWNLOAD_ONLY";
    static final String TBLC_EARLIEST_TIMESTAMP = "TBLC_EARLIEST_TIMESTAMP";
    static final String TBLC_ELEMENTS = "TBLC_ELEMENTS";
    static final String TBLC_ENABLED = "TBLC_ENABLED";
    static final String TBLC_ENGINE = "TBLC_ENGINE";
    static final String TBLC_EVENT = "TBLC_EVENT";
    static final String TBLC_EXCLUSIVE = "TBLC_EXCLUSIVE";
    static final String TBLC_EXTERNAL_LOGIN = "TBLC_EXTERNAL_LOGIN";
    static final String TBLC_FOREIGN_KEY = "TBLC_FOREIGN_KEY";
    static final String TBLC_FOREIGN_KEY_INDEX = "TBLC_FOREIGN_KEY_INDEX";
    static final String TBLC_FULL = "TBLC_FULL";
    static final String TBLC_FUNCTION = "TBLC_FUNCTION";
    static final String TBLC_GLOBAL_TEMPORARY_TABLE = "TBLC_GLOBAL_TEMPORARY_TABLE";
    static final String TBLC_GROUP = "TBLC_GROUP";
    static final String TBLC_HASH_BTREE = "TBLC_HASH_BTREE";
    static final String TBLC_HTTP = "TBLC_HTTP";
    static final String TBLC_HTTPS = "TBLC_HTTPS";
    static final String TBLC_HTTPS_FIPS = "TBLC_HTTPS_FIPS";
    static final String TBLC_IN = "TBLC_IN";
    static final String TBLC_INDEX = "TBLC_INDEX";
    static final String TBLC_INSERT = "TBLC_INSERT";
    static final String TBLC_INTEGRATED = "TBLC_INTEGRATED";
    static final String TBLC_INTENT = "TBLC_INTENT";
    static final String TBLC_INVALID = "TBLC_INVALID";
    static final String TBLC_IN_OUT = "TBLC_IN_OUT";
    static final String TBLC_JAR_FILE = "TBLC_JAR_FILE";
    static final String TBLC_JAVA_CLASS = "TBLC_JAVA_CLASS";
    static final String TBLC_JAVA_PACKAGE = "TBLC_JAVA_PACKAGE";
    static final String TBLC_KERBEROS = "TBLC_KERBEROS";
    static final String TBLC_LAST_DAY_OF_THE_MONTH = "TBLC_LAST_DAY_OF_THE_MONTH";
    static final String TBLC_LAST_RECEIVE = "TBLC_LAST_RECEIVE";
    static final String TBLC_LAST_SEND = "TBLC_LAST_SEND";
    static final String TBLC_LATEST_TIMESTAMP = "TBLC_LATEST_TIMESTAMP";
    static final String TBLC_LOGIN_MAPPING = "TBLC_LOGIN_MAPPING";
    static final String TBLC_LOG_SCAN = "TBLC_LOG_SCAN";
    static final String TBLC_MAINTENANCE_PLAN = "TBLC_MAINTENANCE_PLAN";
    static final String TBLC_MAINTENANCE_PLAN_REPORT = "TBLC_MAINTENANCE_PLAN_REPORT";
    static final String TBLC_MATERIALIZED_VIEW = "TBLC_MATERIALIZED_VIEW";
    
    static final String TBLC_MAXIMUM_VALUE = "TBLC_MAXIMUM_VALUE";
    static final String TBLC_MESSAGE_TYPE = "TBLC_MESSAGE_TYPE";
    
    
    static final String TBLC_MINIMUM_VALUE = "TBLC_MINIMUM_VALUE";
    static final String TBLC_MOBILINK_SUBSCRIPTION = "TBLC_MOBILINK_SUBSCRIPTION";
    static final String TBLC_MOBILINK_USER = "TBLC_MOBILINK_USER";
    static final String TBLC_NEXT_SEND = "TBLC_NEXT_SEND";
    static final String TBLC_NO = "TBLC_NO";
    static final String TBLC_NONE = "TBLC_NONE";
    static final String TBLC_NONE_NOT_TRANSACTIONAL = "TBLC_NONE_NOT_TRANSACTIONAL";
    static final String TBLC_NOT_APPLICABLE_PARENTHESIZED = "TBLC_NOT_APPLICABLE_PARENTHESIZED";
    static final String TBLC_NOT_PERMITTED = "TBLC_NOT_PERMITTED";
    static final String TBLC_OFF = "TBLC_OFF";
    static final String TBLC_ON = "TBLC_ON";
    static final String TBLC_OUT = "TBLC_OUT";
    static final String TBLC_OVERWRITE = "TBLC_OVERWRITE";
    
    static final String TBLC_OWNING_CONNECTION_ID = "TBLC_OWNING_CONNECTION_ID";
    
    
    static final String TBLC_PARAMETER = "TBLC_PARAMETER";
    static final String TBLC_PHANTOM = "TBLC_PHANTOM";
    static final String TBLC_PRESERVE_ROWS = "TBLC_PRESERVE_ROWS";
    static final String TBLC_PRIMARY_KEY = "TBLC_PRIMARY_KEY";
    static final String TBLC_PRIMARY_KEY_INDEX = "TBLC_PRIMARY_KEY_INDEX";
    static final String TBLC_PROCEDURE = "TBLC_PROCEDURE";
    static final String TBLC_PROXY_TABLE = "TBLC_PROXY_TABLE";
    static final String TBLC_PUBLICATION = "TBLC_PUBLICATION";
    static final String TBLC_PUBLISHER = "TBLC_PUBLISHER";
    
    static final String TBLC_READ = "TBLC_READ";
    static final String TBLC_RECEIVE_CONFIRM_OFFSET = "TBLC_RECEIVE_CONFIRM_OFFSET";
    static final String TBLC_RECEIVE_COUNT = "TBLC_RECEIVE_COUNT";
    static final String TBLC_RECEIVE_LOG_OFFSET = "TBLC_RECEIVE_LOG_OFFSET";
    
    static final String TBLC_RECORD_ID = "TBLC_RECORD_ID";
    
    
    static final String TBLC_REMOTE_DATABASES = "TBLC_REMOTE_DATABASES";
    static final String TBLC_REMOTE_PROCEDURE = "TBLC_REMOTE_PROCEDURE";
    static final String TBLC_REMOTE_SERVER = "TBLC_REMOTE_SERVER";
    static final String TBLC_REMOTE_USER = "TBLC_REMOTE_USER";
    
    static final String TBLC_RERECEIVE_COUNT = "TBLC_RERECEIVE_COUNT";
    static final String TBLC_RESEND_COUNT = "TBLC_RESEND_COUNT";
    static final String TBLC_RESULT = "TBLC_RESULT";
    static final String TBLC_RETURN = "TBLC_RETURN";
    static final String TBLC_ROLLBACK_COUNT = "TBLC_ROLLBACK_COUNT";
    static final String TBLC_ROW_LEVEL = "TBLC_ROW_LEVEL";
    static final String TBLC_SCHEDULE = "TBLC_SCHEDULE";
    static final String TBLC_SCRIPTED_UPLOAD = "TBLC_SCRIPTED_UPLOAD";
    static final String TBLC_SEND_CONFIRM_OFFSET = "TBLC_SEND_CONFIRM_OFFSET";
    static final String TBLC_SEND_COUNT = "TBLC_SEND_COUNT";
    static final String TBLC_SEND_LOG_OFFSET = "TBLC_SEND_LOG_OFFSET";
    static final String TBLC_SERVER = "TBLC_SERVER";
    static final String TBLC_SET_DEFAULT = "TBLC_SET_DEFAULT";
    static final String TBLC_SET_NULL = "TBLC_SET_NULL";
    static final String TBLC_SHARED = "TBLC_SHARED";
    static final String TBLC_SIMPLE = "TBLC_SIMPLE";
    
    static final String TBLC_SQLCODE = "TBLC_SQLCODE";
    static final String TBLC_SQLSTATE = "TBLC_SQLSTATE";
    static final String TBLC_SQL_REMOTE_STATISTIC = "TBLC_SQL_REMOTE_STATISTIC";
    static final String TBLC_SQL_REMOTE_SUBSCRIPTION = "TBLC_SQL_REMOTE_SUBSCRIPTION";
    static final String TBLC_SQL_STATEMENT = "TBLC_SQL_STATEMENT";
    static final String TBLC_STARTED = "TBLC_STARTED";
    
    static final String TBLC_STATEMENT_LEVEL = "TBLC_STATEMENT_LEVEL";
    static final String TBLC_STATISTIC = "TBLC_STATISTIC";
    static final String TBLC_STOPPED = "TBLC_STOPPED";
    static final String TBLC_SYSTEM_TRIGGER = "TBLC_SYSTEM_TRIGGER";
    static final String TBLC_TABLE = "TBLC_TABLE";
    static final String TBLC_TABLE_CHECK_CONSTRAINT = "TBLC_TABLE_CHECK_CONSTRAINT";
    static final String TBLC_TABLE_LOCK = "TBLC_TABLE_LOCK";
    static final String TBLC_TABLE_PAGE_USAGE = "TBLC_TABLE_PAGE_USAGE";
    static final String TBLC_TCPIP = "TBLC_TCPIP";
    static final String TBLC_TLS = "TBLC_TLS";
    static final String TBLC_TRIGGER = "TBLC_TRIGGER";
    static final String TBLC_ULTRALITE_PROJECT = "TBLC_ULTRALITE_PROJECT";
    static final String TBLC_ULTRALITE_STATEMENT = "TBLC_ULTRALITE_STATEMENT";
    static final String TBLC_UNIQUE_CONSTRAINT = "TBLC_UNIQUE_CONSTRAINT";
    static final String TBLC_UNIQUE_CONSTRAINT_INDEX = "TBLC_UNIQUE_CONSTRAINT_INDEX";
    static final String TBLC_UNKNOWN_PARENTHESIZED = "TBLC_UNKNOWN_PARENTHESIZED";
    static final String TBLC_UNNAMED_PARENTHESIZED = "TBLC_UNNAMED_PARENTHESIZED";
    
    static final String TBLC_UPDATE = "TBLC_UPDATE";
    static final String TBLC_UPDATE_COLUMNS = "TBLC_UPDATE_COLUMNS";
    static final String TBLC_USER = "TBLC_USER";
    static final String TBLC_USER_DEFINED = "TBLC_USER_DEFINED";
    static final String TBLC_USES_DATABASE_DEFAULT = "TBLC_USES_DATABASE_DEFAULT";
    static final String TBLC_UTILITY_DATABASE = "TBLC_UTILITY_DATABASE";
    
    static final String TBLC_VALID = "TBLC_VALID";
    static final String TBLC_VARIABLE = "TBLC_VARIABLE";
    static final String TBLC_VIEW = "TBLC_VIEW";
    static final String TBLC_WEB_SERVICE = "TBLC_WEB_SERVICE";
    static final String TBLC_WRITE = "TBLC_WRITE";
    static final String TBLC_YES = "TBLC_YES";
    
    /**
     * The TBLT keys have no section heading of their own and sit directly after the cell labels.
     * The CHECKED and UNCHECKED keys pair up per column, for example TBLT_NULLS_CHECKED with
     * TBLT_NULLS_UNCHECKED. Each on or off state therefore has its own key, and adding a checkable
     * column means adding both. The three TBLT_VALUE_ keys are distinct entries for distinct kinds
     * of value. TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING is its own key, not a suffix
     * applied to TBLT_VALUE_USER_DEFINED_DEFAULT.
     */
    static final String TBLT_COLUMN_MARKED_FOR_DELETION = "TBLT_COLUMN_MARKED_FOR_DELETION";
    static final String TBLT_COLUMN_MODIFIED = "TBLT_COLUMN_MODIFIED";
    static final String TBLT_COLUMN_NEW = "TBLT_COLUMN_NEW";
    static final String TBLT_COMPRESSED_CHECKED = "TBLT_COMPRESSED_CHECKED";
    static final String TBLT_COMPRESSED_UNCHECKED = "TBLT_COMPRESSED_UNCHECKED";
    static final String TBLT_NULLS_CHECKED = "TBLT_NULLS_CHECKED";
    static final String TBLT_NULLS_UNCHECKED = "TBLT_NULLS_UNCHECKED";
    static final String TBLT_PKEY_CHECKED = "TBLT_PKEY_CHECKED";
    static final String TBLT_PKEY_UNCHECKED = "TBLT_PKEY_UNCHECKED";
    static final String TBLT_UNIQUE_CHECKED = "TBLT_UNIQUE_CHECKED";
    static final String TBLT_UNIQUE_UNCHECKED = "TBLT_UNIQUE_UNCHECKED";
    static final String TBLT_VALUE_COMPUTED = "TBLT_VALUE_COMPUTED";
    static final String TBLT_VALUE_SYSTEM_DEFINED_DEFAULT = "TBLT_VALUE_SYSTEM_DEFINED_DEFAULT";
    static final String TBLT_VALUE_USER_DEFINED_DEFAULT = "TBLT_VALUE_USER_DEFINED_DEFAULT";
    static final String TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING = "TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING";

    // GRANULAR PROPERTY PANEL LABEL RESOURCES
    static final String TPNL_AUTOMATIC_CONNECTION = "TPNL_AUTOMATIC_CONNECTION";
    /**
     * TPNL_COPY and TPNL_ORIGINAL are separate keys, so each side of the pair can carry its own
     * text.
     */
    static final String TPNL_COPY = "TPNL_COPY";
    static final String TPNL_ORIGINAL = "TPNL_ORIGINAL";
    
    static final String TPNL_SECURITY = "TPNL_SECURITY";

    //============================================================================

    // GRANULAR TASK SKILL LABEL RESOURCES
    static final String TSKL_CONNECTED_DB = "TSKL_CONNECTED_DB";
    /**
     * Skill label keys. Abbreviated stems such as DB, MAINT, PROC, MLUSER, SRUSER and ULPROJ are
     * part of the key text itself. Any caller must use them letter for letter, since the string is
     * matched as written. Unlike the table header block, this block is not strictly alphabetical;
     * TSKL_MLUSER_DESIGN precedes TSKL_MANAGEMENT. A new entry's position here carries no meaning
     * for the key.
     */
    static final String TSKL_DBSPACE_DESIGN = "TSKL_DBSPACE_DESIGN";
    static final String TSKL_DB_DESIGN = "TSKL_DB_DESIGN";
    static final String TSKL_DB_MAINT = "TSKL_DB_MAINT";
    static final String TSKL_DEBUG = "TSKL_DEBUG";
    static final String TSKL_DIRSERVER_DESIGN = "TSKL_DIRSERVER_DESIGN";
    static final String TSKL_DOMAIN_DESIGN = "TSKL_DOMAIN_DESIGN";
    static final String TSKL_EVENT_DEBUG = "TSKL_EVENT_DEBUG";
    static final String TSKL_EVENT_DESIGN = "TSKL_EVENT_DESIGN";
    static final String TSKL_EVENT_PROFILE = "TSKL_EVENT_PROFILE";
    static final String TSKL_INDEX_DESIGN = "TSKL_INDEX_DESIGN";
    static final String TSKL_JAR_DESIGN = "TSKL_JAR_DESIGN";
    static final String TSKL_JAVA_OBJECT_DESIGN = "TSKL_JAVA_OBJECT_DESIGN";
    static final String TSKL_JAVA_PACKAGE_DESIGN = "TSKL_JAVA_PACKAGE_DESIGN";
    static final String TSKL_LOGINMAP_DESIGN = "TSKL_LOGINMAP_DESIGN";
    static final String TSKL_MAINTPLAN_DESIGN = "TSKL_MAINTPLAN_DESIGN";
    static final String TSKL_MLUSER_DESIGN = "TSKL_MLUSER_DESIGN";
    static final String TSKL_MANAGEMENT = "TSKL_MANAGEMENT";
    static final String TSKL_OTHER = "TSKL_OTHER";
    static final String TSKL_OTHER_DB = "TSKL_OTHER_DB";
    static final String TSKL_PROC_DEBUG = "TSKL_PROC_DEBUG";
    static final String TSKL_PROC_DESIGN = "TSKL_PROC_DESIGN";
    static final String TSKL_PROC_PROFILE = "TSKL_PROC_PROFILE";
    static final String TSKL_PROFILE = "TSKL_PROFILE";
    static final String TSKL_PUB_DESIGN = "TSKL_PUB_DESIGN";
    static final String TSKL_REMSERVER_DESIGN = "TSKL_REMSERVER_DESIGN";
    static final String TSKL_SERVER = "TSKL_SERVER";
    static final String TSKL_SRUSER_DESIGN = "TSKL_SRUSER_DESIGN";
    static final String TSKL_SYS_TRIGGER_PROFILE = "TSKL_SYS_TRIGGER_PROFILE";
    static final String TSKL_TABLE_DESIGN = "TSKL_TABLE_DESIGN";
    static final String TSKL_TRIGGER_DESIGN = "TSKL_TRIGGER_DESIGN";
    static final String TSKL_TRIGGER_PROFILE = "TSKL_TRIGGER_PROFILE";
    static final String TSKL_ULPROJ_DESIGN = "TSKL_ULPROJ_DESIGN";
    static final String TSKL_USER_AND_GROUP_DESIGN = "TSKL_USER_AND_GROUP_DESIGN";
    static final String TSKL_VIEW_DESIGN = "TSKL_VIEW_DESIGN";
    static final String TSKL_WEBSERVICE_DESIGN = "TSKL_WEBSERVICE_DESIGN";
    
    //============================================================================

    // TASK TITLE RESOURCES
    static final String TASK_ADD_COLUMN = "TASK_ADD_COLUMN";
    /**
     * Task title keys. Most follow the pattern TASK_CREATE_ plus an object stem, with TASK_ADD_
     * and TASK_CONNECT forms besides. Some stems match those in the skill block, such as DBSPACE,
     * DIRSERVER, LOGINMAP, MAINTPLAN, MLUSER, REMSERVER, SRUSER and ULPROJ. Others differ, such as
     * FUNC and PROC here against PROC_DESIGN there. Because every key is compared as an exact
     * string, matching stems create no link between the two blocks. TASK_CONNECT and
     * TASK_CONNECT_ANOTHER are distinct keys even though one name starts with the other.
     */
    static final String TASK_ADD_INDEX = "TASK_ADD_INDEX";
    static final String TASK_CONNECT = "TASK_CONNECT";
    static final String TASK_CONNECT_ANOTHER = "TASK_CONNECT_ANOTHER";
    static final String TASK_CREATE_ARTICLE = "TASK_CREATE_ARTICLE";
    static final String TASK_CREATE_DB = "TASK_CREATE_DB";
    static final String TASK_CREATE_DBSPACE = "TASK_CREATE_DBSPACE";
    static final String TASK_CREATE_DIRSERVER = "TASK_CREATE_DIRSERVER";
    static final String TASK_CREATE_DOMAIN = "TASK_CREATE_DOMAIN";
    static final String TASK_CREATE_EVENT = "TASK_CREATE_EVENT";
    static final String TASK_CREATE_FUNC = "TASK_CREATE_FUNC";
    static final String TASK_CREATE_GLOBAL_TEMPORARY_TABLE = "TASK_CREATE_GLOBAL_TEMPORARY_TABLE";
    static final String TASK_CREATE_GROUP = "TASK_CREATE_GROUP";
    static final String TASK_CREATE_INDEX = "TASK_CREATE_INDEX";
    static final String TASK_CREATE_JAR_FILE = "TASK_CREATE_JAR_FILE";
    static final String TASK_CREATE_JAVA_CLASS = "TASK_CREATE_JAVA_CLASS";
    static final String TASK_CREATE_LOGINMAP = "TASK_CREATE_LOGINMAP";
    static final String TASK_CREATE_MAINTPLAN = "TASK_CREATE_MAINTPLAN";
    static final String TASK_CREATE_MLSUB = "TASK_CREATE_MLSUB";
    static final String TASK_CREATE_MLUSER = "TASK_CREATE_MLUSER";
    static final String TASK_CREATE_PROC = "TASK_CREATE_PROC";
    static final String TASK_CREATE_PROXY_TABLE = "TASK_CREATE_PROXY_TABLE";
    static final String TASK_CREATE_PUB = "TASK_CREATE_PUB";
    static final String TASK_CREATE_REMPROC = "TASK_CREATE_REMPROC";
    static final String TASK_CREATE_REMSERVER = "TASK_CREATE_REMSERVER";
    static final String TASK_CREATE_SRUSER = "TASK_CREATE_SRUSER";
    static final String TASK_CREATE_TABLE = "TASK_CREATE_TABLE";
    static final String TASK_CREATE_TRIGGER = "TASK_CREATE_TRIGGER";
    static final String TASK_CREATE_ULPROJ = "TASK_CREATE_ULPROJ";
    static final String TASK_CREATE_ULSTMT = "TASK_CREATE_ULSTMT";
    static final String TASK_CREATE_USER = "TASK_CREATE_USER";
    static final String TASK_CREATE_VIEW = "TASK_CREATE_VIEW";
    static final String TASK_CREATE_WEBSERVICE = "TASK_CREATE_WEBSERVICE";
    
}
