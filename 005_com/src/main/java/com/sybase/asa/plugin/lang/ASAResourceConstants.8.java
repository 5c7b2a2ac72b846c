package com.sybase.asa.plugin.lang;

/**
 * Resource key constants. Each constant's value is its own name.
 */
public interface ASAResourceConstants {

    /**
     * Interface fields are implicitly public, static and final, so the "static final" here adds
     * nothing. Each field is a String literal and therefore a compile-time constant. Every class
     * that reads one gets the text copied into its own compiled code, so a changed value only
     * takes effect in classes compiled again afterwards.
     */
    static final String LABC_ALTER_ABBREV = "LABC_ALTER_ABBREV";

    static final String LABC_APPLICATION_INFORMATION = "LABC_APPLICATION_INFORMATION";

    static final String LABC_BASE_TYPE = "LABC_BASE_TYPE";

    static final String LABC_BLOCKED_ON_CONNECTION = "LABC_BLOCKED_ON_CONNECTION";

    static final String LABC_CAPABILITY_ID = "LABC_CAPABILITY_ID";

    static final String LABC_CASE_SENSITIVE = "LABC_CASE_SENSITIVE";

    /**
     * LABC_CHARSET comes before LABC_CHAR_CHARSET. Comparing "CHARS" with "CHAR_" puts 'S' (0x53)
     * ahead of '_' (0x5F). Insert new keys by the same rule so the order stays searchable.
     */
    static final String LABC_CHARSET = "LABC_CHARSET";

    static final String LABC_CHAR_CHARSET = "LABC_CHAR_CHARSET";

    static final String LABC_CHAR_COLLATION = "LABC_CHAR_COLLATION";

    /**
     * This run shows the rule three ways. CHECKING, CHECKPOINT_URGENCY and CHECK_CONSTRAINT follow
     * from 'I' (0x49) < 'P' (0x50) < '_' (0x5F) after the shared "CHECK".
     */
    static final String LABC_CHECKING = "LABC_CHECKING";

    static final String LABC_CHECKPOINT_URGENCY = "LABC_CHECKPOINT_URGENCY";

    static final String LABC_CHECK_CONSTRAINT = "LABC_CHECK_CONSTRAINT";

    static final String LABC_CHECK_ON_COMMIT = "LABC_CHECK_ON_COMMIT";

    static final String LABC_CLUSTERED = "LABC_CLUSTERED";

    static final String LABC_COLLATION = "LABC_COLLATION";

    static final String LABC_COLUMN = "LABC_COLUMN";

    static final String LABC_COMMENT = "LABC_COMMENT";

    static final String LABC_COMMIT_ACTION = "LABC_COMMIT_ACTION";

    static final String LABC_COMMUNICATION_LINK = "LABC_COMMUNICATION_LINK";

    static final String LABC_COMPUTED_VALUE = "LABC_COMPUTED_VALUE";

    static final String LABC_COMPUTER = "LABC_COMPUTER";

    static final String LABC_CONNECTION_ID = "LABC_CONNECTION_ID";

    static final String LABC_CONNECTION_NAME = "LABC_CONNECTION_NAME";

    static final String LABC_CONNECTION_TYPE = "LABC_CONNECTION_TYPE";

    static final String LABC_CONNECT_TIME = "LABC_CONNECT_TIME";

    static final String LABC_CONSOLIDATED_USER = "LABC_CONSOLIDATED_USER";

    static final String LABC_CREATE_DIRECTORIES = "LABC_CREATE_DIRECTORIES";

    static final String LABC_CREATOR = "LABC_CREATOR";

    static final String LABC_CURRENT_TIME = "LABC_CURRENT_TIME";

    static final String LABC_CURSOR_CLOSE_TIME = "LABC_CURSOR_CLOSE_TIME";

    static final String LABC_DATABASE = "LABC_DATABASE";

    static final String LABC_DATABASE_FILE = "LABC_DATABASE_FILE";

    static final String LABC_DATABASE_USER = "LABC_DATABASE_USER";

    static final String LABC_DATA_TYPE = "LABC_DATA_TYPE";

    static final String LABC_DATE_CREATED = "LABC_DATE_CREATED";

    static final String LABC_DATE_MODIFIED = "LABC_DATE_MODIFIED";

    static final String LABC_DBSPACE = "LABC_DBSPACE";

    static final String LABC_DBSPACE_FILE = "LABC_DBSPACE_FILE";

    static final String LABC_DBSPACE_NAME = "LABC_DBSPACE_NAME";

    static final String LABC_DEFAULT_VALUE = "LABC_DEFAULT_VALUE";

    static final String LABC_DELETE_ABBREV = "LABC_DELETE_ABBREV";

    static final String LABC_DELETE_ACTION = "LABC_DELETE_ACTION";

    static final String LABC_DESCRIPTION = "LABC_DESCRIPTION";

    static final String LABC_DETAILS = "LABC_DETAILS";

    static final String LABC_DIALECT = "LABC_DIALECT";

    static final String LABC_DIRECTORY_ACCESS_SERVER = "LABC_DIRECTORY_ACCESS_SERVER";

    static final String LABC_DISCONNECT_TIME = "LABC_DISCONNECT_TIME";

    static final String LABC_DURATION = "LABC_DURATION";

    static final String LABC_ENCRYPTION_SCOPE = "LABC_ENCRYPTION_SCOPE";

    static final String LABC_ENCRYPTION_TYPE = "LABC_ENCRYPTION_TYPE";

    static final String LABC_EVENT = "LABC_EVENT";

    static final String LABC_EVENTS = "LABC_EVENTS";

    static final String LABC_FINISH_TIME = "LABC_FINISH_TIME";

    static final String LABC_FIRST_FETCH_TIME = "LABC_FIRST_FETCH_TIME";

    static final String LABC_FOREIGN_INDEX = "LABC_FOREIGN_INDEX";

    static final String LABC_FOREIGN_KEY = "LABC_FOREIGN_KEY";

    static final String LABC_FOREIGN_TABLE = "LABC_FOREIGN_TABLE";

    static final String LABC_FORWARD_FETCHES = "LABC_FORWARD_FETCHES";

    static final String LABC_FREE_SPACE = "LABC_FREE_SPACE";

    static final String LABC_FROM = "LABC_FROM";

    static final String LABC_FUNCTION = "LABC_FUNCTION";

    static final String LABC_GENERATION_NUMBER = "LABC_GENERATION_NUMBER";

    static final String LABC_GROUP = "LABC_GROUP";

    /**
     * LABC_ID comes before LABC_IGNORE_TRAILING_BLANKS because 'D' sorts before 'G' after the
     * shared "LABC_I".
     */
    static final String LABC_ID = "LABC_ID";

    static final String LABC_IGNORE_TRAILING_BLANKS = "LABC_IGNORE_TRAILING_BLANKS";

    static final String LABC_INDEX = "LABC_INDEX";

    static final String LABC_INDEX_TYPE = "LABC_INDEX_TYPE";

    static final String LABC_INSERT_ABBREV = "LABC_INSERT_ABBREV";

    static final String LABC_ISOLATION_LEVEL = "LABC_ISOLATION_LEVEL";

    static final String LABC_JAR_FILE = "LABC_JAR_FILE";

    static final String LABC_JAVA_JDK_VERSION = "LABC_JAVA_JDK_VERSION";

    static final String LABC_JAVA_LOCATION = "LABC_JAVA_LOCATION";

    static final String LABC_JAVA_MAIN_USERID = "LABC_JAVA_MAIN_USERID";

    static final String LABC_KNOWN_STALE_TIME = "LABC_KNOWN_STALE_TIME";

    static final String LABC_LAST_DOWNLOAD_TIME = "LABC_LAST_DOWNLOAD_TIME";

    static final String LABC_LAST_REFRESH_TIME = "LABC_LAST_REFRESH_TIME";

    static final String LABC_LAST_REQUEST_TIME = "LABC_LAST_REQUEST_TIME";

    static final String LABC_LAST_REQUEST_TYPE = "LABC_LAST_REQUEST_TYPE";

    static final String LABC_LAST_UPLOAD_TIME = "LABC_LAST_UPLOAD_TIME";

    static final String LABC_LEVEL = "LABC_LEVEL";

    static final String LABC_LOCATION = "LABC_LOCATION";

    /**
     * LABC_LOGIN_NAME precedes LABC_LOG_CURRENT_RELATIVE_OFFSET and the other LABC_LOG_ keys.
     * After "LABC_LOG", 'I' sorts before '_'.
     */
    static final String LABC_LOGIN_NAME = "LABC_LOGIN_NAME";

    static final String LABC_LOG_CURRENT_RELATIVE_OFFSET = "LABC_LOG_CURRENT_RELATIVE_OFFSET";

    static final String LABC_LOG_FILE = "LABC_LOG_FILE";

    static final String LABC_LOG_SESSION_END_TIME = "LABC_LOG_SESSION_END_TIME";

    static final String LABC_LOG_SESSION_START_TIME = "LABC_LOG_SESSION_START_TIME";

    static final String LABC_LOG_STARTING_OFFSET = "LABC_LOG_STARTING_OFFSET";

    static final String LABC_MATCH_TYPE = "LABC_MATCH_TYPE";

    static final String LABC_MATERIALIZED_VIEW = "LABC_MATERIALIZED_VIEW";

    static final String LABC_MAXIMUM_TABLE_WIDTH = "LABC_MAXIMUM_TABLE_WIDTH";

    static final String LABC_MAXIMUM_VIEW_WIDTH = "LABC_MAXIMUM_VIEW_WIDTH";

    static final String LABC_MIRROR_LOG_FILE = "LABC_MIRROR_LOG_FILE";

    static final String LABC_MODE = "LABC_MODE";

    static final String LABC_MODIFY_FILES = "LABC_MODIFY_FILES";

    static final String LABC_NAME = "LABC_NAME";

    static final String LABC_NCHAR_CHARSET = "LABC_NCHAR_CHARSET";

    static final String LABC_NCHAR_COLLATION = "LABC_NCHAR_COLLATION";

    static final String LABC_NEXT_SCHEDULED_TIME = "LABC_NEXT_SCHEDULED_TIME";

    static final String LABC_NODE_ADDRESS = "LABC_NODE_ADDRESS";

    static final String LABC_NUMBER_OF_REQUESTS = "LABC_NUMBER_OF_REQUESTS";

    static final String LABC_NUMBER_OF_ROWS = "LABC_NUMBER_OF_ROWS";

    static final String LABC_OPERATING_SYSTEM = "LABC_OPERATING_SYSTEM";

    static final String LABC_OPERATING_SYSTEM_VERSION = "LABC_OPERATING_SYSTEM_VERSION";

    static final String LABC_ORDER = "LABC_ORDER";

    static final String LABC_OTHER_SETTINGS = "LABC_OTHER_SETTINGS";

    static final String LABC_OWNER = "LABC_OWNER";

    static final String LABC_PAGE_SIZE = "LABC_PAGE_SIZE";

    static final String LABC_PARAMETER_TYPE = "LABC_PARAMETER_TYPE";

    static final String LABC_PRIMARY_CONSTRAINT = "LABC_PRIMARY_CONSTRAINT";

    static final String LABC_PRIMARY_CONSTRAINT_TYPE = "LABC_PRIMARY_CONSTRAINT_TYPE";

    static final String LABC_PRIMARY_INDEX = "LABC_PRIMARY_INDEX";

    static final String LABC_PRIMARY_KEY = "LABC_PRIMARY_KEY";

    static final String LABC_PRIMARY_TABLE = "LABC_PRIMARY_TABLE";

    static final String LABC_PROCEDURE = "LABC_PROCEDURE";

    /**
     * LABC_PROCEDURE_OR_TRIGGER comes before LABC_PROCEDURE_OR_TRIGGER_LINE because it is a prefix
     * of it. LABC_PROCEDURE in turn comes before both for the same reason.
     */
    static final String LABC_PROCEDURE_OR_TRIGGER = "LABC_PROCEDURE_OR_TRIGGER";

    static final String LABC_PROCEDURE_OR_TRIGGER_LINE = "LABC_PROCEDURE_OR_TRIGGER_LINE";

    static final String LABC_PRODUCT = "LABC_PRODUCT";

    static final String LABC_PROJECT = "LABC_PROJECT";

    static final String LABC_PROTOCOL = "LABC_PROTOCOL";

    static final String LABC_PUBLICATION = "LABC_PUBLICATION";

    static final String LABC_PUBLISHER = "LABC_PUBLISHER";

    static final String LABC_READ_ONLY = "LABC_READ_ONLY";

    static final String LABC_RECOVERY_URGENCY = "LABC_RECOVERY_URGENCY";

    static final String LABC_REFERENCES_ABBREV = "LABC_REFERENCES_ABBREV";

    static final String LABC_REMOTE_LOCATION = "LABC_REMOTE_LOCATION";

    static final String LABC_REMOTE_PROCEDURE = "LABC_REMOTE_PROCEDURE";

    static final String LABC_REMOTE_SERVER = "LABC_REMOTE_SERVER";

    static final String LABC_REMOTE_USER = "LABC_REMOTE_USER";

    static final String LABC_REQUEST_ID = "LABC_REQUEST_ID";

    static final String LABC_REVERSE_FETCHES = "LABC_REVERSE_FETCHES";

    static final String LABC_ROOT_DIRECTORY = "LABC_ROOT_DIRECTORY";

    static final String LABC_SELECT_ABBREV = "LABC_SELECT_ABBREV";

    static final String LABC_SEND_FREQUENCY = "LABC_SEND_FREQUENCY";

    static final String LABC_SERVER = "LABC_SERVER";

    static final String LABC_SHARED = "LABC_SHARED";

    static final String LABC_SHOW = "LABC_SHOW";

    static final String LABC_SQL_ERROR_CODE = "LABC_SQL_ERROR_CODE";

    static final String LABC_STARTED_SUBSCRIPTIONS = "LABC_STARTED_SUBSCRIPTIONS";

    static final String LABC_START_TIME = "LABC_START_TIME";

    static final String LABC_STATUS = "LABC_STATUS";

    static final String LABC_SUBDIRECTORY = "LABC_SUBDIRECTORY";

    static final String LABC_SUBDIRECTORY_LEVELS = "LABC_SUBDIRECTORY_LEVELS";

    static final String LABC_SUBSCRIBER = "LABC_SUBSCRIBER";

    static final String LABC_SUBSCRIBERS = "LABC_SUBSCRIBERS";

    static final String LABC_SUBSCRIPTIONS = "LABC_SUBSCRIPTIONS";

    static final String LABC_SUBSCRIPTION_VALUE = "LABC_SUBSCRIPTION_VALUE";

    static final String LABC_SUCCESSFUL = "LABC_SUCCESSFUL";

    static final String LABC_SYNCHRONIZATION_TYPE = "LABC_SYNCHRONIZATION_TYPE";

    static final String LABC_TABLE = "LABC_TABLE";

    static final String LABC_TIMING = "LABC_TIMING";

    static final String LABC_TO = "LABC_TO";

    static final String LABC_TOTAL_CONNECTIONS = "LABC_TOTAL_CONNECTIONS";

    static final String LABC_TYPE = "LABC_TYPE";

    static final String LABC_UNIQUE = "LABC_UNIQUE";

    static final String LABC_UNIQUE_AND_NULL_CONSTRAINTS = "LABC_UNIQUE_AND_NULL_CONSTRAINTS";

    static final String LABC_UPDATE_ABBREV = "LABC_UPDATE_ABBREV";

    static final String LABC_UPDATE_ACTION = "LABC_UPDATE_ACTION";

    static final String LABC_URL_PATH = "LABC_URL_PATH";

    static final String LABC_USED_OPTIMIZER_BYPASS = "LABC_USED_OPTIMIZER_BYPASS";

    static final String LABC_USER = "LABC_USER";

    static final String LABC_VERSION = "LABC_VERSION";

    static final String LABC_VIEW = "LABC_VIEW";

    /**
     * The LABL_ group starts here and restarts the ordering from A. Many suffixes also appear
     * under LABC_, such as COLUMN, DATABASE, INDEX, PUBLICATION and REMOTE_SERVER. LABC_COLUMN and
     * LABL_COLUMN are still two separate keys with different string values. Swapping the prefix at
     * a use site switches to the other key, and the compiler cannot flag it.
     */
    static final String LABL_AFTER = "LABL_AFTER";

    static final String LABL_ALL_DATABASES = "LABL_ALL_DATABASES";

    static final String LABL_ALTER = "LABL_ALTER";

    static final String LABL_ARTICLE = "LABL_ARTICLE";

    static final String LABL_ASCENDING = "LABL_ASCENDING";

    static final String LABL_BEFORE = "LABL_BEFORE";

    static final String LABL_CASCADE = "LABL_CASCADE";

    static final String LABL_COLUMN = "LABL_COLUMN";

    static final String LABL_COLUMN_CHECK_CONSTRAINT = "LABL_COLUMN_CHECK_CONSTRAINT";

    static final String LABL_COLUMN_SPECIFIC = "LABL_COLUMN_SPECIFIC";

    static final String LABL_COMPRESSED_BTREE = "LABL_COMPRESSED_BTREE";

    static final String LABL_CONFLICT = "LABL_CONFLICT";

    static final String LABL_CONNECTED_USER = "LABL_CONNECTED_USER";

    static final String LABL_CONNECTION = "LABL_CONNECTION";

    static final String LABL_CONSOLIDATED_DATABASE = "LABL_CONSOLIDATED_DATABASE";

    static final String LABL_CONSOLIDATED_USER = "LABL_CONSOLIDATED_USER";

    static final String LABL_DATABASE = "LABL_DATABASE";

    static final String LABL_DBSPACE = "LABL_DBSPACE";

    static final String LABL_DELETE = "LABL_DELETE";

    static final String LABL_DELETE_ROWS = "LABL_DELETE_ROWS";

    static final String LABL_DESCENDING = "LABL_DESCENDING";

    static final String LABL_DIRECTORY_ACCESS_SERVER = "LABL_DIRECTORY_ACCESS_SERVER";

    static final String LABL_DISABLED = "LABL_DISABLED";

    static final String LABL_DOMAIN = "LABL_DOMAIN";

    static final String LABL_DOWNLOAD_ONLY = "LABL_DOWNLOAD_ONLY";

    static final String LABL_ELEMENTS = "LABL_ELEMENTS";

    static final String LABL_ENABLED = "LABL_ENABLED";

    static final String LABL_ENGINE = "LABL_ENGINE";

    static final String LABL_EVENT = "LABL_EVENT";

    static final String LABL_EXTERNAL_LOGIN = "LABL_EXTERNAL_LOGIN";

    static final String LABL_FOREIGN_KEY = "LABL_FOREIGN_KEY";

    static final String LABL_FOREIGN_KEY_INDEX = "LABL_FOREIGN_KEY_INDEX";

    static final String LABL_FULL = "LABL_FULL";

    static final String LABL_FUNCTION = "LABL_FUNCTION";

    static final String LABL_GLOBAL_TEMPORARY_TABLE = "LABL_GLOBAL_TEMPORARY_TABLE";

    static final String LABL_GRANT = "LABL_GRANT";

    static final String LABL_GROUP = "LABL_GROUP";

    static final String LABL_HASH_BTREE = "LABL_HASH_BTREE";

    /**
     * LABL_IN is followed by LABL_INDEX, LABL_INSERT, LABL_INTEGRATED and LABL_INVALID, and only
     * then by LABL_IN_OUT. The bare name sorts first as a prefix of the rest, and the underscore
     * sorts after 'V'.
     */
    static final String LABL_IN = "LABL_IN";

    static final String LABL_INDEX = "LABL_INDEX";

    static final String LABL_INSERT = "LABL_INSERT";

    static final String LABL_INTEGRATED = "LABL_INTEGRATED";

    static final String LABL_INVALID = "LABL_INVALID";

    static final String LABL_IN_OUT = "LABL_IN_OUT";

    static final String LABL_JAR_FILE = "LABL_JAR_FILE";

    static final String LABL_JAVA_CLASS = "LABL_JAVA_CLASS";

    static final String LABL_KERBEROS = "LABL_KERBEROS";

    static final String LABL_LOG_SCAN = "LABL_LOG_SCAN";

    static final String LABL_MAINTENANCE_PLAN_REPORT = "LABL_MAINTENANCE_PLAN_REPORT";

    static final String LABL_MATERIALIZED_VIEW = "LABL_MATERIALIZED_VIEW";

    static final String LABL_MESSAGE_TYPE = "LABL_MESSAGE_TYPE";

    static final String LABL_MOBILINK_USER = "LABL_MOBILINK_USER";

    /**
     * LABL_NO precedes LABL_NONE, LABL_NONE_NOT_TRANSACTIONAL, LABL_NONE_PARENTHESIZED,
     * LABL_NOT_... and LABL_NO_DESCRIPTION_AVAILABLE. Shorter prefixes sort first, and after
     * "LABL_NO" the letters 'N' and 'T' sort before '_'.
     */
    static final String LABL_NO = "LABL_NO";

    static final String LABL_NONE = "LABL_NONE";

    static final String LABL_NONE_NOT_TRANSACTIONAL = "LABL_NONE_NOT_TRANSACTIONAL";

    static final String LABL_NONE_PARENTHESIZED = "LABL_NONE_PARENTHESIZED";

    static final String LABL_NOT_APPLICABLE_PARENTHESIZED = "LABL_NOT_APPLICABLE_PARENTHESIZED";

    static final String LABL_NOT_PERMITTED = "LABL_NOT_PERMITTED";

    static final String LABL_NO_DESCRIPTION_AVAILABLE = "LABL_NO_DESCRIPTION_AVAILABLE";

    /**
     * LABL_OFF comes before LABL_ON, which comes before LABL_OUT, because 'F' < 'N' < 'U' after
     * the shared "LABL_O".
     */
    static final String LABL_OFF = "LABL_OFF";

    static final String LABL_ON = "LABL_ON";

    static final String LABL_OUT = "LABL_OUT";

    static final String LABL_PARAMETER = "LABL_PARAMETER";

    static final String LABL_PERCENTAGE = "LABL_PERCENTAGE";

    static final String LABL_PRESERVE_ROWS = "LABL_PRESERVE_ROWS";

    static final String LABL_PRIMARY_KEY = "LABL_PRIMARY_KEY";

    static final String LABL_PRIMARY_KEY_INDEX = "LABL_PRIMARY_KEY_INDEX";

    static final String LABL_PROCEDURE = "LABL_PROCEDURE";

    static final String LABL_PROXY_TABLE = "LABL_PROXY_TABLE";

    static final String LABL_PUBLICATION = "LABL_PUBLICATION";

    static final String LABL_PUBLISHER = "LABL_PUBLISHER";

    static final String LABL_REFERENCES = "LABL_REFERENCES";

    static final String LABL_REMOTE_DATABASES = "LABL_REMOTE_DATABASES";

    static final String LABL_REMOTE_PROCEDURE = "LABL_REMOTE_PROCEDURE";

    static final String LABL_REMOTE_SERVER = "LABL_REMOTE_SERVER";

    static final String LABL_REMOTE_USER = "LABL_REMOTE_USER";

    static final String LABL_RESULT = "LABL_RESULT";

    static final String LABL_RETURN = "LABL_RETURN";

    static final String LABL_ROW_LEVEL = "LABL_ROW_LEVEL";

    static final String LABL_SCHEDULE = "LABL_SCHEDULE";

    static final String LABL_SCRIPTED_UPLOAD = "LABL_SCRIPTED_UPLOAD";

    static final String LABL_SELECT = "LABL_SELECT";

    static final String LABL_SERVER = "LABL_SERVER";

    static final String LABL_SET_DEFAULT = "LABL_SET_DEFAULT";

    static final String LABL_SET_NULL = "LABL_SET_NULL";

    static final String LABL_SIMPLE = "LABL_SIMPLE";

    /**
     * LABL_SQLCODE and LABL_SQLSTATE come before LABL_SQL_REMOTE_SUBSCRIPTION because 'C' and 'S'
     * sort before '_'.
     */
    static final String LABL_SQLCODE = "LABL_SQLCODE";

    static final String LABL_SQLSTATE = "LABL_SQLSTATE";

    static final String LABL_SQL_REMOTE_SUBSCRIPTION = "LABL_SQL_REMOTE_SUBSCRIPTION";

    static final String LABL_STARTED = "LABL_STARTED";

    static final String LABL_STATEMENT_LEVEL = "LABL_STATEMENT_LEVEL";

    static final String LABL_STATISTIC = "LABL_STATISTIC";

    static final String LABL_STOPPED = "LABL_STOPPED";

    static final String LABL_SYNCHRONIZATION_SUBSCRIPTION = "LABL_SYNCHRONIZATION_SUBSCRIPTION";

    static final String LABL_SYSTEM_TRIGGER = "LABL_SYSTEM_TRIGGER";

    static final String LABL_TABLE = "LABL_TABLE";

    static final String LABL_TABLE_CHECK_CONSTRAINT = "LABL_TABLE_CHECK_CONSTRAINT";

    static final String LABL_TRIGGER = "LABL_TRIGGER";

    static final String LABL_ULTRALITE_PROJECT = "LABL_ULTRALITE_PROJECT";

    static final String LABL_ULTRALITE_STATEMENT = "LABL_ULTRALITE_STATEMENT";

    /**
     * LABL_UNIQUE_CONSTRAINT precedes LABL_UNIQUE_CONSTRAINT_INDEX as its prefix. Both come before
     * LABL_UNKNOWN_PARENTHESIZED because 'I' sorts before 'K' after "LABL_UN".
     */
    static final String LABL_UNIQUE_CONSTRAINT = "LABL_UNIQUE_CONSTRAINT";

    static final String LABL_UNIQUE_CONSTRAINT_INDEX = "LABL_UNIQUE_CONSTRAINT_INDEX";

    static final String LABL_UNKNOWN_PARENTHESIZED = "LABL_UNKNOWN_PARENTHESIZED";

    static final String LABL_UNNAMED_PARENTHESIZED = "LABL_UNNAMED_PARENTHESIZED";

    static final String LABL_UPDATE = "LABL_UPDATE";

    static final String LABL_UPDATE_COLUMNS = "LABL_UPDATE_COLUMNS";

    static final String LABL_USER = "LABL_USER";

    static final String LABL_USES_DATABASE_DEFAULT = "LABL_USES_DATABASE_DEFAULT";

    static final String LABL_UTILITY_DATABASE = "LABL_UTILITY_DATABASE";

    static final String LABL_VALID = "LABL_VALID";

    static final String LABL_VARIABLE = "LABL_VARIABLE";

    static final String LABL_VIEW = "LABL_VIEW";

    static final String LABL_WEB_SERVICE = "LABL_WEB_SERVICE";

    static final String LABL_WITH_GRANT_OPTION = "LABL_WITH_GRANT_OPTION";

    static final String LABL_YES = "LABL_YES";

    /**
     * The MHNT_ group comes last and is again sorted from A by character code. These keys share no
     * suffix pattern with the LABC_ and LABL_ groups. MHNT_DELETE and LABL_DELETE are still
     * distinct values, and neither can stand in for the other.
     */
    static final String MHNT_CONNECT = "MHNT_CONNECT";

    static final String MHNT_COPY = "MHNT_COPY";

    static final String MHNT_CUT = "MHNT_CUT";

    static final String MHNT_DELETE = "MHNT_DELETE";

    static final String MHNT_DISCONNECT = "MHNT_DISCONNECT";

    static final String MHNT_EXECUTE_FROM_ISQL = "MHNT_EXECUTE_FROM_ISQL";

    static final String MHNT_OPTIONS = "MHNT_OPTIONS";

    static final String MHNT_PASTE = "MHNT_PASTE";

    static final String MHNT_PRINT = "MHNT_PRINT";

    static final String MHNT_PROPERTIES = "MHNT_PROPERTIES";

    static final String MHNT_UPDATE = "MHNT_UPDATE";
}
