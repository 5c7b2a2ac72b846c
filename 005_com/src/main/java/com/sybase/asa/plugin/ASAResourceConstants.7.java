package com.sybase.asa.plugin;

/**
 * Holds only String constants, and each value is spelled exactly like its field name, so the
 * literal text is the key and the field is a compile-time handle for it. Interface fields are
 * implicitly public, static and final, so any class that implements this interface can use them
 * unqualified. The compiler copies such constant values into every class that references them, so
 * changing a value means recompiling those classes, not just this file.
 */
public interface ASAResourceConstants {
    /**
     * The TBLH_ entries come in pairs: a base key, then the same key with _TTIP appended. Both
     * values equal their names, so the _TTIP value is always the base value plus that suffix; keep
     * a pair adjacent and spell the suffix exactly.
     */
    public static final String TBLH_FOREIGN_KEY_NAME = "TBLH_FOREIGN_KEY_NAME";
    public static final String TBLH_FOREIGN_KEY_NAME_TTIP = "TBLH_FOREIGN_KEY_NAME_TTIP";

    /**
     * The TBLH_ block is sorted by the character codes of the names. New entries go where that
     * ordering puts them.
     */
    public static final String TBLH_FOREIGN_TABLE_NAME = "TBLH_FOREIGN_TABLE_NAME";
    public static final String TBLH_FOREIGN_TABLE_NAME_TTIP = "TBLH_FOREIGN_TABLE_NAME_TTIP";

    public static final String TBLH_FOREIGN_TABLE_OWNER = "TBLH_FOREIGN_TABLE_OWNER";
    public static final String TBLH_FOREIGN_TABLE_OWNER_TTIP = "TBLH_FOREIGN_TABLE_OWNER_TTIP";

    public static final String TBLH_FORMAT = "TBLH_FORMAT";
    public static final String TBLH_FORMAT_TTIP = "TBLH_FORMAT_TTIP";

    public static final String TBLH_GENERATION_NUMBER = "TBLH_GENERATION_NUMBER";
    public static final String TBLH_GENERATION_NUMBER_TTIP = "TBLH_GENERATION_NUMBER_TTIP";

    public static final String TBLH_ID = "TBLH_ID";
    public static final String TBLH_ID_TTIP = "TBLH_ID_TTIP";

    public static final String TBLH_INDEX_PAGES_COUNT = "TBLH_INDEX_PAGES_COUNT";
    public static final String TBLH_INDEX_PAGES_COUNT_TTIP = "TBLH_INDEX_PAGES_COUNT_TTIP";

    public static final String TBLH_INDEX_PAGES_PERCENT_USED = "TBLH_INDEX_PAGES_PERCENT_USED";
    public static final String TBLH_INDEX_PAGES_PERCENT_USED_TTIP = "TBLH_INDEX_PAGES_PERCENT_USED_TTIP";

    /**
     * TBLH_INDEX_TYPE is the only TBLH_ key here without a _TTIP partner. Code that builds a
     * tooltip key by appending _TTIP to a base key cannot rely on a partner existing for this one.
     */
    public static final String TBLH_INDEX_TYPE = "TBLH_INDEX_TYPE";

    public static final String TBLH_INSERT_ABBREV = "TBLH_INSERT_ABBREV";
    public static final String TBLH_INSERT_ABBREV_TTIP = "TBLH_INSERT_ABBREV_TTIP";

    public static final String TBLH_JAR_FILE_CREATOR = "TBLH_JAR_FILE_CREATOR";
    public static final String TBLH_JAR_FILE_CREATOR_TTIP = "TBLH_JAR_FILE_CREATOR_TTIP";

    public static final String TBLH_JAR_FILE_NAME = "TBLH_JAR_FILE_NAME";
    public static final String TBLH_JAR_FILE_NAME_TTIP = "TBLH_JAR_FILE_NAME_TTIP";

    public static final String TBLH_JAVA_JDK_VERSION = "TBLH_JAVA_JDK_VERSION";
    public static final String TBLH_JAVA_JDK_VERSION_TTIP = "TBLH_JAVA_JDK_VERSION_TTIP";

    public static final String TBLH_LAST_DOWNLOAD_TIME = "TBLH_LAST_DOWNLOAD_TIME";
    public static final String TBLH_LAST_DOWNLOAD_TIME_TTIP = "TBLH_LAST_DOWNLOAD_TIME_TTIP";

    public static final String TBLH_LAST_REQUEST_TIME = "TBLH_LAST_REQUEST_TIME";
    public static final String TBLH_LAST_REQUEST_TIME_TTIP = "TBLH_LAST_REQUEST_TIME_TTIP";

    public static final String TBLH_LAST_REQUEST_TYPE = "TBLH_LAST_REQUEST_TYPE";
    public static final String TBLH_LAST_REQUEST_TYPE_TTIP = "TBLH_LAST_REQUEST_TYPE_TTIP";

    public static final String TBLH_LAST_UPLOAD_TIME = "TBLH_LAST_UPLOAD_TIME";
    public static final String TBLH_LAST_UPLOAD_TIME_TTIP = "TBLH_LAST_UPLOAD_TIME_TTIP";

    public static final String TBLH_LEVEL = "TBLH_LEVEL";
    public static final String TBLH_LEVEL_TTIP = "TBLH_LEVEL_TTIP";

    public static final String TBLH_LINE = "TBLH_LINE";
    public static final String TBLH_LINE_TTIP = "TBLH_LINE_TTIP";

    public static final String TBLH_LOCATION = "TBLH_LOCATION";
    public static final String TBLH_LOCATION_TTIP = "TBLH_LOCATION_TTIP";

    public static final String TBLH_LOCK_NAME = "TBLH_LOCK_NAME";
    public static final String TBLH_LOCK_NAME_TTIP = "TBLH_LOCK_NAME_TTIP";

    public static final String TBLH_LOCK_TYPE = "TBLH_LOCK_TYPE";
    public static final String TBLH_LOCK_TYPE_TTIP = "TBLH_LOCK_TYPE_TTIP";

    /**
     * LOGIN_NAME comes before LOG_FILE because 'I' (73) sorts below '_' (95).
     */
    public static final String TBLH_LOGIN_NAME = "TBLH_LOGIN_NAME";
    public static final String TBLH_LOGIN_NAME_TTIP = "TBLH_LOGIN_NAME_TTIP";

    public static final String TBLH_LOG_FILE = "TBLH_LOG_FILE";
    public static final String TBLH_LOG_FILE_TTIP = "TBLH_LOG_FILE_TTIP";

    public static final String TBLH_MAXIMUM_HASH_SIZE = "TBLH_MAXIMUM_HASH_SIZE";
    public static final String TBLH_MAXIMUM_HASH_SIZE_TTIP = "TBLH_MAXIMUM_HASH_SIZE_TTIP";

    public static final String TBLH_MESSAGE_TYPE = "TBLH_MESSAGE_TYPE";
    public static final String TBLH_MESSAGE_TYPE_TTIP = "TBLH_MESSAGE_TYPE_TTIP";

    public static final String TBLH_MILLISECONDS = "TBLH_MILLISECONDS";
    public static final String TBLH_MILLISECONDS_TTIP = "TBLH_MILLISECONDS_TTIP";

    public static final String TBLH_MIRROR_LOG_FILE = "TBLH_MIRROR_LOG_FILE";
    public static final String TBLH_MIRROR_LOG_FILE_TTIP = "TBLH_MIRROR_LOG_FILE_TTIP";

    public static final String TBLH_MODE = "TBLH_MODE";
    public static final String TBLH_MODE_TTIP = "TBLH_MODE_TTIP";

    public static final String TBLH_NAME = "TBLH_NAME";
    public static final String TBLH_NAME_TTIP = "TBLH_NAME_TTIP";

    public static final String TBLH_NODE_ADDRESS = "TBLH_NODE_ADDRESS";
    public static final String TBLH_NODE_ADDRESS_TTIP = "TBLH_NODE_ADDRESS_TTIP";

    public static final String TBLH_NULLS = "TBLH_NULLS";
    public static final String TBLH_NULLS_TTIP = "TBLH_NULLS_TTIP";

    public static final String TBLH_OBJECT_TYPE = "TBLH_OBJECT_TYPE";
    public static final String TBLH_OBJECT_TYPE_TTIP = "TBLH_OBJECT_TYPE_TTIP";

    public static final String TBLH_OPERATING_SYSTEM = "TBLH_OPERATING_SYSTEM";
    public static final String TBLH_OPERATING_SYSTEM_TTIP = "TBLH_OPERATING_SYSTEM_TTIP";

    /**
     * A name that extends another one sorts right after it, so OPERATING_SYSTEM precedes
     * OPERATING_SYSTEM_VERSION.
     */
    public static final String TBLH_OPERATING_SYSTEM_VERSION = "TBLH_OPERATING_SYSTEM_VERSION";
    public static final String TBLH_OPERATING_SYSTEM_VERSION_TTIP = "TBLH_OPERATING_SYSTEM_VERSION_TTIP";

    public static final String TBLH_OPTION = "TBLH_OPTION";
    public static final String TBLH_OPTION_TTIP = "TBLH_OPTION_TTIP";

    public static final String TBLH_ORDER = "TBLH_ORDER";
    public static final String TBLH_ORDER_TTIP = "TBLH_ORDER_TTIP";

    public static final String TBLH_OWNER = "TBLH_OWNER";
    public static final String TBLH_OWNER_TTIP = "TBLH_OWNER_TTIP";

    public static final String TBLH_PAGE_SIZE = "TBLH_PAGE_SIZE";
    public static final String TBLH_PAGE_SIZE_TTIP = "TBLH_PAGE_SIZE_TTIP";

    public static final String TBLH_PARAMETER_TYPE = "TBLH_PARAMETER_TYPE";
    public static final String TBLH_PARAMETER_TYPE_TTIP = "TBLH_PARAMETER_TYPE_TTIP";

    public static final String TBLH_PERCENT_FREE = "TBLH_PERCENT_FREE";
    public static final String TBLH_PERCENT_FREE_TTIP = "TBLH_PERCENT_FREE_TTIP";

    public static final String TBLH_PERCENT_OF_FILE = "TBLH_PERCENT_OF_FILE";
    public static final String TBLH_PERCENT_OF_FILE_TTIP = "TBLH_PERCENT_OF_FILE_TTIP";

    public static final String TBLH_PRIMARY_COLUMN = "TBLH_PRIMARY_COLUMN";
    public static final String TBLH_PRIMARY_COLUMN_TTIP = "TBLH_PRIMARY_COLUMN_TTIP";

    public static final String TBLH_PRIMARY_COLUMNS = "TBLH_PRIMARY_COLUMNS";
    public static final String TBLH_PRIMARY_COLUMNS_TTIP = "TBLH_PRIMARY_COLUMNS_TTIP";

    public static final String TBLH_PRIMARY_KEY = "TBLH_PRIMARY_KEY";
    public static final String TBLH_PRIMARY_KEY_TTIP = "TBLH_PRIMARY_KEY_TTIP";

    public static final String TBLH_PRIMARY_KEY_COLUMNS = "TBLH_PRIMARY_KEY_COLUMNS";
    public static final String TBLH_PRIMARY_KEY_COLUMNS_TTIP = "TBLH_PRIMARY_KEY_COLUMNS_TTIP";

    public static final String TBLH_PRIMARY_KEY_NAME = "TBLH_PRIMARY_KEY_NAME";
    public static final String TBLH_PRIMARY_KEY_NAME_TTIP = "TBLH_PRIMARY_KEY_NAME_TTIP";

    public static final String TBLH_PRIMARY_TABLE_NAME = "TBLH_PRIMARY_TABLE_NAME";
    public static final String TBLH_PRIMARY_TABLE_NAME_TTIP = "TBLH_PRIMARY_TABLE_NAME_TTIP";

    public static final String TBLH_PRIMARY_TABLE_OWNER = "TBLH_PRIMARY_TABLE_OWNER";
    public static final String TBLH_PRIMARY_TABLE_OWNER_TTIP = "TBLH_PRIMARY_TABLE_OWNER_TTIP";

    public static final String TBLH_PRODUCT = "TBLH_PRODUCT";
    public static final String TBLH_PRODUCT_TTIP = "TBLH_PRODUCT_TTIP";

    public static final String TBLH_PROTOCOL = "TBLH_PROTOCOL";
    public static final String TBLH_PROTOCOL_TTIP = "TBLH_PROTOCOL_TTIP";

    /**
     * PUBLIC sorts before PUBLICATION_ID by the same prefix rule.
     */
    public static final String TBLH_PUBLIC = "TBLH_PUBLIC";
    public static final String TBLH_PUBLIC_TTIP = "TBLH_PUBLIC_TTIP";

    public static final String TBLH_PUBLICATION_ID = "TBLH_PUBLICATION_ID";
    public static final String TBLH_PUBLICATION_ID_TTIP = "TBLH_PUBLICATION_ID_TTIP";

    public static final String TBLH_PUBLICATION_NAME = "TBLH_PUBLICATION_NAME";
    public static final String TBLH_PUBLICATION_NAME_TTIP = "TBLH_PUBLICATION_NAME_TTIP";

    public static final String TBLH_PUBLICATION_OWNER = "TBLH_PUBLICATION_OWNER";
    public static final String TBLH_PUBLICATION_OWNER_TTIP = "TBLH_PUBLICATION_OWNER_TTIP";

    public static final String TBLH_PUBLISHER_ADDRESS = "TBLH_PUBLISHER_ADDRESS";
    public static final String TBLH_PUBLISHER_ADDRESS_TTIP = "TBLH_PUBLISHER_ADDRESS_TTIP";

    public static final String TBLH_READ_ONLY = "TBLH_READ_ONLY";
    public static final String TBLH_READ_ONLY_TTIP = "TBLH_READ_ONLY_TTIP";

    public static final String TBLH_REFERENCES_ABBREV = "TBLH_REFERENCES_ABBREV";
    public static final String TBLH_REFERENCES_ABBREV_TTIP = "TBLH_REFERENCES_ABBREV_TTIP";

    public static final String TBLH_REMOTE_DBA_AUTHORITY = "TBLH_REMOTE_DBA_AUTHORITY";
    public static final String TBLH_REMOTE_DBA_AUTHORITY_TTIP = "TBLH_REMOTE_DBA_AUTHORITY_TTIP";

    public static final String TBLH_REMOTE_LOCATION = "TBLH_REMOTE_LOCATION";
    public static final String TBLH_REMOTE_LOCATION_TTIP = "TBLH_REMOTE_LOCATION_TTIP";

    public static final String TBLH_REMOTE_SERVER = "TBLH_REMOTE_SERVER";
    public static final String TBLH_REMOTE_SERVER_TTIP = "TBLH_REMOTE_SERVER_TTIP";

    public static final String TBLH_REMOTE_SERVER_ID = "TBLH_REMOTE_SERVER_ID";
    public static final String TBLH_REMOTE_SERVER_ID_TTIP = "TBLH_REMOTE_SERVER_ID_TTIP";

    public static final String TBLH_REPEATS = "TBLH_REPEATS";
    public static final String TBLH_REPEATS_TTIP = "TBLH_REPEATS_TTIP";

    public static final String TBLH_RESOURCE_AUTHORITY = "TBLH_RESOURCE_AUTHORITY";
    public static final String TBLH_RESOURCE_AUTHORITY_TTIP = "TBLH_RESOURCE_AUTHORITY_TTIP";

    public static final String TBLH_SCALE = "TBLH_SCALE";
    public static final String TBLH_SCALE_TTIP = "TBLH_SCALE_TTIP";

    public static final String TBLH_SECURITY = "TBLH_SECURITY";
    public static final String TBLH_SECURITY_TTIP = "TBLH_SECURITY_TTIP";

    public static final String TBLH_SELECT_ABBREV = "TBLH_SELECT_ABBREV";
    public static final String TBLH_SELECT_ABBREV_TTIP = "TBLH_SELECT_ABBREV_TTIP";

    public static final String TBLH_SEND_FREQUENCY = "TBLH_SEND_FREQUENCY";
    public static final String TBLH_SEND_FREQUENCY_TTIP = "TBLH_SEND_FREQUENCY_TTIP";

    public static final String TBLH_SEQUENCE = "TBLH_SEQUENCE";
    public static final String TBLH_SEQUENCE_TTIP = "TBLH_SEQUENCE_TTIP";

    public static final String TBLH_SERVER = "TBLH_SERVER";
    public static final String TBLH_SERVER_TTIP = "TBLH_SERVER_TTIP";

    public static final String TBLH_SERVER_TYPE = "TBLH_SERVER_TYPE";
    public static final String TBLH_SERVER_TYPE_TTIP = "TBLH_SERVER_TYPE_TTIP";

    public static final String TBLH_SERVICE_NAME_PREFIX = "TBLH_SERVICE_NAME_PREFIX";
    public static final String TBLH_SERVICE_NAME_PREFIX_TTIP = "TBLH_SERVICE_NAME_PREFIX_TTIP";

    public static final String TBLH_SETTING = "TBLH_SETTING";
    public static final String TBLH_SETTING_TTIP = "TBLH_SETTING_TTIP";

    public static final String TBLH_SITE = "TBLH_SITE";
    public static final String TBLH_SITE_TTIP = "TBLH_SITE_TTIP";

    public static final String TBLH_SIZE = "TBLH_SIZE";
    public static final String TBLH_SIZE_TTIP = "TBLH_SIZE_TTIP";

    public static final String TBLH_SOURCE = "TBLH_SOURCE";
    public static final String TBLH_SOURCE_TTIP = "TBLH_SOURCE_TTIP";

    public static final String TBLH_SQL_STATEMENT = "TBLH_SQL_STATEMENT";
    public static final String TBLH_SQL_STATEMENT_TTIP = "TBLH_SQL_STATEMENT_TTIP";

    public static final String TBLH_STARTUP = "TBLH_STARTUP";
    public static final String TBLH_STARTUP_TTIP = "TBLH_STARTUP_TTIP";

    public static final String TBLH_STATUS = "TBLH_STATUS";
    public static final String TBLH_STATUS_TTIP = "TBLH_STATUS_TTIP";

    public static final String TBLH_SUBSCRIBER = "TBLH_SUBSCRIBER";
    public static final String TBLH_SUBSCRIBER_TTIP = "TBLH_SUBSCRIBER_TTIP";

    public static final String TBLH_SUBSCRIPTION_VALUE = "TBLH_SUBSCRIPTION_VALUE";
    public static final String TBLH_SUBSCRIPTION_VALUE_TTIP = "TBLH_SUBSCRIPTION_VALUE_TTIP";

    public static final String TBLH_SYSTEM_USER = "TBLH_SYSTEM_USER";
    public static final String TBLH_SYSTEM_USER_TTIP = "TBLH_SYSTEM_USER_TTIP";

    public static final String TBLH_TABLE = "TBLH_TABLE";
    public static final String TBLH_TABLE_TTIP = "TBLH_TABLE_TTIP";

    public static final String TBLH_TABLE_ID = "TBLH_TABLE_ID";
    public static final String TBLH_TABLE_ID_TTIP = "TBLH_TABLE_ID_TTIP";

    public static final String TBLH_TABLE_NAME = "TBLH_TABLE_NAME";
    public static final String TBLH_TABLE_NAME_TTIP = "TBLH_TABLE_NAME_TTIP";

    public static final String TBLH_TABLE_OWNER = "TBLH_TABLE_OWNER";
    public static final String TBLH_TABLE_OWNER_TTIP = "TBLH_TABLE_OWNER_TTIP";

    public static final String TBLH_TABLE_PAGES_COUNT = "TBLH_TABLE_PAGES_COUNT";
    public static final String TBLH_TABLE_PAGES_COUNT_TTIP = "TBLH_TABLE_PAGES_COUNT_TTIP";

    public static final String TBLH_TABLE_PAGES_PERCENT_USED = "TBLH_TABLE_PAGES_PERCENT_USED";
    public static final String TBLH_TABLE_PAGES_PERCENT_USED_TTIP = "TBLH_TABLE_PAGES_PERCENT_USED_TTIP";

    public static final String TBLH_TIME = "TBLH_TIME";
    public static final String TBLH_TIME_TTIP = "TBLH_TIME_TTIP";

    public static final String TBLH_TIMING = "TBLH_TIMING";
    public static final String TBLH_TIMING_TTIP = "TBLH_TIMING_TTIP";

    public static final String TBLH_TOTAL_CONNECTIONS = "TBLH_TOTAL_CONNECTIONS";
    public static final String TBLH_TOTAL_CONNECTIONS_TTIP = "TBLH_TOTAL_CONNECTIONS_TTIP";

    public static final String TBLH_TYPE = "TBLH_TYPE";
    public static final String TBLH_TYPE_TTIP = "TBLH_TYPE_TTIP";

    public static final String TBLH_UNIQUE = "TBLH_UNIQUE";
    public static final String TBLH_UNIQUE_TTIP = "TBLH_UNIQUE_TTIP";

    public static final String TBLH_UPDATE_ABBREV = "TBLH_UPDATE_ABBREV";
    public static final String TBLH_UPDATE_ABBREV_TTIP = "TBLH_UPDATE_ABBREV_TTIP";

    public static final String TBLH_UPDATE_ACTION = "TBLH_UPDATE_ACTION";
    public static final String TBLH_UPDATE_ACTION_TTIP = "TBLH_UPDATE_ACTION_TTIP";

    public static final String TBLH_URL_PATH = "TBLH_URL_PATH";
    public static final String TBLH_URL_PATH_TTIP = "TBLH_URL_PATH_TTIP";

    public static final String TBLH_USER = "TBLH_USER";
    public static final String TBLH_USER_TTIP = "TBLH_USER_TTIP";

    public static final String TBLH_USER_ID = "TBLH_USER_ID";
    public static final String TBLH_USER_ID_TTIP = "TBLH_USER_ID_TTIP";

    public static final String TBLH_VALUE = "TBLH_VALUE";
    public static final String TBLH_VALUE_TTIP = "TBLH_VALUE_TTIP";

    /**
     * A field name may appear only once in an interface, and every value equals its name. So no
     * two constants in this file can share a value; a new key that repeats an existing one fails
     * to compile instead of silently colliding.
     */
    public static final String TBLH_VERSION = "TBLH_VERSION";
    public static final String TBLH_VERSION_TTIP = "TBLH_VERSION_TTIP";

    /**
     * The TBLC_ entries are single keys with no _TTIP partners. They use the same character-code
     * ordering as the TBLH_ block.
     */
    public static final String TBLC_ACTIVESYNC = "TBLC_ACTIVESYNC";
    public static final String TBLC_ADDITIVE = "TBLC_ADDITIVE";
    public static final String TBLC_AFTER = "TBLC_AFTER";
    public static final String TBLC_ANTIPHANTOM = "TBLC_ANTIPHANTOM";
    public static final String TBLC_ASCENDING = "TBLC_ASCENDING";
    public static final String TBLC_AUTOMATIC = "TBLC_AUTOMATIC";
    public static final String TBLC_AVERAGE_VALUE = "TBLC_AVERAGE_VALUE";
    public static final String TBLC_BEFORE = "TBLC_BEFORE";
    public static final String TBLC_CASCADE = "TBLC_CASCADE";
    public static final String TBLC_COLUMN_CHECK_CONSTRAINT = "TBLC_COLUMN_CHECK_CONSTRAINT";
    public static final String TBLC_COMPRESSED_BTREE = "TBLC_COMPRESSED_BTREE";
    public static final String TBLC_CONDITIONAL = "TBLC_CONDITIONAL";
    public static final String TBLC_CONFLICT = "TBLC_CONFLICT";
    public static final String TBLC_CONSOLIDATED_USER = "TBLC_CONSOLIDATED_USER";
    public static final String TBLC_CONTINUE_PENDING = "TBLC_CONTINUE_PENDING";
    public static final String TBLC_DATABASE = "TBLC_DATABASE";
    public static final String TBLC_DELETE = "TBLC_DELETE";
    public static final String TBLC_DELETE_PENDING = "TBLC_DELETE_PENDING";
    public static final String TBLC_DELETE_ROWS = "TBLC_DELETE_ROWS";
    public static final String TBLC_DESCENDING = "TBLC_DESCENDING";
    public static final String TBLC_DISABLED = "TBLC_DISABLED";
    public static final String TBLC_DISCARD = "TBLC_DISCARD";
    public static final String TBLC_EARLIEST_TIMESTAMP = "TBLC_EARLIEST_TIMESTAMP";
    public static final String TBLC_ELEMENTS = "TBLC_ELEMENTS";
    public static final String TBLC_ENGINE = "TBLC_ENGINE";
    public static final String TBLC_EVENT = "TBLC_EVENT";
    public static final String TBLC_EXCLUSIVE = "TBLC_EXCLUSIVE";
    public static final String TBLC_FOREIGN_KEY = "TBLC_FOREIGN_KEY";
    public static final String TBLC_FUNCTION = "TBLC_FUNCTION";
    public static final String TBLC_GLOBAL_TEMPORARY_TABLE = "TBLC_GLOBAL_TEMPORARY_TABLE";
    public static final String TBLC_GROUP = "TBLC_GROUP";
    public static final String TBLC_HASH_BTREE = "TBLC_HASH_BTREE";
    public static final String TBLC_HTTP = "TBLC_HTTP";
    public static final String TBLC_HTTPS = "TBLC_HTTPS";
    /**
     * HTTP, HTTPS and HTTPS_FIPS follow the prefix rule: each name extends the one before it.
     */
    public static final String TBLC_HTTPS_FIPS = "TBLC_HTTPS_FIPS";
    /**
     * IN, INDEX, INSERT, IN_OUT is already sorted. INDEX and INSERT precede IN_OUT because 'D'
     * (68) and 'S' (83) both sort below '_' (95).
     */
    public static final String TBLC_IN = "TBLC_IN";
    public static final String TBLC_INDEX = "TBLC_INDEX";
    public static final String TBLC_INSERT = "TBLC_INSERT";
    public static final String TBLC_IN_OUT = "TBLC_IN_OUT";

}
