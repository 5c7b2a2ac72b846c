package com.sybase.asa.plugin;

/**
 * Resource key constants for error messages, grouped by the server, service,
 * database, and schema objects they belong to.
 */
public interface ASAResourceConstants {

    /**
     * Each value is a compile-time string constant, so the compiler copies it into every class
     * that reads it. Changing a value reaches those classes only after they are recompiled too.
     * Each value is spelled exactly like its field name; for example, ERRM_COPY_FAILED holds
     * "ERRM_COPY_FAILED". Field names cannot repeat within one interface, so this keeps every key
     * here distinct. A new constant whose string differs from its name could collide with an
     * existing key.
     */
    public static final String ERRM_START_ODBC_ADMIN_FAILED = "ERRM_START_ODBC_ADMIN_FAILED";
    public static final String ERRM_SHOWING_HELP = "ERRM_SHOWING_HELP";
    public static final String ERRM_CLIPBOARD_INACCESSIBLE = "ERRM_CLIPBOARD_INACCESSIBLE";
    public static final String ERRM_COPY_FAILED = "ERRM_COPY_FAILED";
    public static final String ERRM_PASTE_FAILED = "ERRM_PASTE_FAILED";
    public static final String ERRM_QUERY_PARSE_FAILED = "ERRM_QUERY_PARSE_FAILED";

    // Server error messages
    public static final String SERVER_ERRM_LOAD_RUNNING_DATABASES_FAILED = "SERVER_ERRM_LOAD_RUNNING_DATABASES_FAILED";
    public static final String SERVER_ERRM_START_DATABASE_FAILED = "SERVER_ERRM_START_DATABASE_FAILED";
    public static final String SERVER_ERRM_LOAD_PROPERTIES_FAILED = "SERVER_ERRM_LOAD_PROPERTIES_FAILED";
    public static final String SERVER_ERRM_LOAD_CURRENT_TIME_FAILED = "SERVER_ERRM_LOAD_CURRENT_TIME_FAILED";
    public static final String SERVER_ERRM_LOAD_OPTIONS_FAILED = "SERVER_ERRM_LOAD_OPTIONS_FAILED";
    public static final String SERVER_ERRM_SAVE_OPTIONS_FAILED = "SERVER_ERRM_SAVE_OPTIONS_FAILED";
    /**
     * Not every key here ends in _FAILED. Names ending in _EMPTY, _EXISTS or _INVALID describe a
     * condition of an entered value rather than a failed operation. The string itself carries no
     * such category, so the suffix is the only marker of which kind a key is.
     */
    public static final String SERVER_ERRM_QUITTING_TIME_INVALID = "SERVER_ERRM_QUITTING_TIME_INVALID";
    public static final String SERVER_ERRM_LOG_FILE_NAME_EMPTY = "SERVER_ERRM_LOG_FILE_NAME_EMPTY";

    // Service error messages
    public static final String SERVICE_ERRM_CREATE_FAILED = "SERVICE_ERRM_CREATE_FAILED";
    public static final String SERVICE_ERRM_MODIFY_FAILED = "SERVICE_ERRM_MODIFY_FAILED";
    public static final String SERVICE_ERRM_DELETE_FAILED = "SERVICE_ERRM_DELETE_FAILED";
    public static final String SERVICE_ERRM_NAME_EXISTS = "SERVICE_ERRM_NAME_EXISTS";
    public static final String SERVICE_ERRM_NAME_INVALID = "SERVICE_ERRM_NAME_INVALID";
    
    /**
     * From here through SERVICE_ERRM_UNKNOWN_ERROR, the keys run in alphabetical order of their
     * suffix. A blank line sets them apart from the create, modify and delete keys above. Keeping
     * that order makes a duplicate or a gap in the run easy to see.
     */
    public static final String SERVICE_ERRM_ACCESS_DENIED = "SERVICE_ERRM_ACCESS_DENIED";
    public static final String SERVICE_ERRM_CIRCULAR_DEPENDENCY = "SERVICE_ERRM_CIRCULAR_DEPENDENCY";
    public static final String SERVICE_ERRM_EXCEPTION_IN_SERVICE = "SERVICE_ERRM_EXCEPTION_IN_SERVICE";
    public static final String SERVICE_ERRM_INVALID_HANDLE = "SERVICE_ERRM_INVALID_HANDLE";
    /**
     * SERVICE_ERRM_INVALID_NAME and SERVICE_ERRM_NAME_INVALID are two different keys with
     * different strings. Using one in place of the other changes which message is looked up.
     */
    public static final String SERVICE_ERRM_INVALID_NAME = "SERVICE_ERRM_INVALID_NAME";
    public static final String SERVICE_ERRM_INVALID_PARAMETER = "SERVICE_ERRM_INVALID_PARAMETER";
    public static final String SERVICE_ERRM_INVALID_SERVICE_ACCOUNT = "SERVICE_ERRM_INVALID_SERVICE_ACCOUNT";
    public static final String SERVICE_ERRM_INVALID_SERVICE_CONTROL = "SERVICE_ERRM_INVALID_SERVICE_CONTROL";
    public static final String SERVICE_ERRM_NO_SUCH_USER = "SERVICE_ERRM_NO_SUCH_USER";
    public static final String SERVICE_ERRM_PATH_NOT_FOUND = "SERVICE_ERRM_PATH_NOT_FOUND";
    public static final String SERVICE_ERRM_SERVICE_ALREADY_RUNNING = "SERVICE_ERRM_SERVICE_ALREADY_RUNNING";
    public static final String SERVICE_ERRM_SERVICE_DATABASE_LOCKED = "SERVICE_ERRM_SERVICE_DATABASE_LOCKED";
    public static final String SERVICE_ERRM_SERVICE_DEPENDENCY_FAIL = "SERVICE_ERRM_SERVICE_DEPENDENCY_FAIL";
    public static final String SERVICE_ERRM_SERVICE_DISABLED = "SERVICE_ERRM_SERVICE_DISABLED";
    public static final String SERVICE_ERRM_SERVICE_DOES_NOT_EXIST = "SERVICE_ERRM_SERVICE_DOES_NOT_EXIST";
    /**
     * SERVICE_ERRM_SERVICE_EXISTS is a separate key from SERVICE_ERRM_NAME_EXISTS, and each
     * resolves on its own.
     */
    public static final String SERVICE_ERRM_SERVICE_EXISTS = "SERVICE_ERRM_SERVICE_EXISTS";
    public static final String SERVICE_ERRM_SERVICE_LOGON_FAILED = "SERVICE_ERRM_SERVICE_LOGON_FAILED";
    public static final String SERVICE_ERRM_SERVICE_MARKED_FOR_DELETE = "SERVICE_ERRM_SERVICE_MARKED_FOR_DELETE";
    public static final String SERVICE_ERRM_SERVICE_NOT_ACTIVE = "SERVICE_ERRM_SERVICE_NOT_ACTIVE";
    public static final String SERVICE_ERRM_SERVICE_REQUEST_TIMEOUT = "SERVICE_ERRM_SERVICE_REQUEST_TIMEOUT";
    public static final String SERVICE_ERRM_UNKNOWN_ERROR = "SERVICE_ERRM_UNKNOWN_ERROR";
    /**
     * These two keys come after the alphabetical run rather than inside it, so a new key placed by
     * alphabet alone would land before them.
     */
    public static final String SERVICE_ERRM_GRANT_FAILED = "SERVICE_ERRM_GRANT_FAILED";
    public static final String SERVICE_ERRM_SERVICE_GROUP_EMPTY = "SERVICE_ERRM_SERVICE_GROUP_EMPTY";

    // Database error messages
    public static final String DATABASE_ERRM_LOAD_FILTER_FAILED = "DATABASE_ERRM_LOAD_FILTER_FAILED";
    public static final String DATABASE_ERRM_LOAD_CHECKPOINT_URGENCY_FAILED = "DATABASE_ERRM_LOAD_CHECKPOINT_URGENCY_FAILED";
    public static final String DATABASE_ERRM_LOAD_RECOVERY_URGENCY_FAILED = "DATABASE_ERRM_LOAD_RECOVERY_URGENCY_FAILED";
    public static final String DATABASE_ERRM_LOAD_CAPABILITIES_FAILED = "DATABASE_ERRM_LOAD_CAPABILITIES_FAILED";
    public static final String DATABASE_ERRM_LOAD_PROPERTIES_FAILED = "DATABASE_ERRM_LOAD_PROPERTIES_FAILED";
    public static final String DATABASE_ERRM_LOAD_SQL_REMOTE_INFO_FAILED = "DATABASE_ERRM_LOAD_SQL_REMOTE_INFO_FAILED";
    public static final String DATABASE_ERRM_PUBLISHER_EMPTY = "DATABASE_ERRM_PUBLISHER_EMPTY";
    public static final String DATABASE_ERRM_CONSOLIDATED_USER_EMPTY = "DATABASE_ERRM_CONSOLIDATED_USER_EMPTY";
    public static final String DATABASE_ERRM_START_PROFILING_FAILED = "DATABASE_ERRM_START_PROFILING_FAILED";
    public static final String DATABASE_ERRM_STOP_PROFILING_FAILED = "DATABASE_ERRM_STOP_PROFILING_FAILED";
    public static final String DATABASE_ERRM_RESET_PROFILING_FAILED = "DATABASE_ERRM_RESET_PROFILING_FAILED";
    public static final String DATABASE_ERRM_CLEAR_PROFILING_FAILED = "DATABASE_ERRM_CLEAR_PROFILING_FAILED";
    public static final String DATABASE_ERRM_STOP_DATABASE_FAILED = "DATABASE_ERRM_STOP_DATABASE_FAILED";
    public static final String DATABASE_ERRM_LOAD_OPTION_FAILED = "DATABASE_ERRM_LOAD_OPTION_FAILED";
    public static final String DATABASE_ERRM_SET_OPTION_FAILED = "DATABASE_ERRM_SET_OPTION_FAILED";
    public static final String DATABASE_ERRM_BACKUP_FAILED = "DATABASE_ERRM_BACKUP_FAILED";
    public static final String DATABASE_ERRM_RESTORE_FAILED = "DATABASE_ERRM_RESTORE_FAILED";
    public static final String DATABASE_ERRM_CREATE_BACKUP_IMAGES_FAILED = "DATABASE_ERRM_CREATE_BACKUP_IMAGES_FAILED";
    public static final String DATABASE_ERRM_VALIDATE_FAILED = "DATABASE_ERRM_VALIDATE_FAILED";
    public static final String DATABASE_ERRM_COMPRESS_FAILED = "DATABASE_ERRM_COMPRESS_FAILED";
    public static final String DATABASE_ERRM_UNCOMPRESS_FAILED = "DATABASE_ERRM_UNCOMPRESS_FAILED";
    public static final String DATABASE_ERRM_CREATE_WRITE_FILE_FAILED = "DATABASE_ERRM_CREATE_WRITE_FILE_FAILED";
    public static final String DATABASE_ERRM_ERASE_FAILED = "DATABASE_ERRM_ERASE_FAILED";

    // ALL Connected Users error messages
    public static final String ALLCONNUSER_ERRM_LOAD_SET_FAILED = "ALLCONNUSER_ERRM_LOAD_SET_FAILED";

    // Connected User error messages
    public static final String CONNUSER_ERRM_LOAD_SET_FAILED = "CONNUSER_ERRM_LOAD_SET_FAILED";
    public static final String CONNUSER_ERRM_DISCONNECT_FAILED = "CONNUSER_ERRM_DISCONNECT_FAILED";
    /**
     * The group prefix is part of the key. CONNUSER_ERRM_LOAD_PROPERTIES_FAILED,
     * DATABASE_ERRM_LOAD_PROPERTIES_FAILED and SERVER_ERRM_LOAD_PROPERTIES_FAILED are three
     * separate strings. Code moved from one object kind to another has to switch to the key with
     * the matching prefix, or it looks up a different message.
     */
    public static final String CONNUSER_ERRM_LOAD_PROPERTIES_FAILED = "CONNUSER_ERRM_LOAD_PROPERTIES_FAILED";

    // Table Page error messages
    public static final String TABLEPAGE_ERRM_LOAD_SET_FAILED = "TABLEPAGE_ERRM_LOAD_SET_FAILED";
    
    // Table Lock error messages
    public static final String TABLELOCK_ERRM_LOAD_SET_FAILED = "TABLELOCK_ERRM_LOAD_SET_FAILED";

    // Profile Summary error messages
    public static final String PROFILESUMMARY_ERRM_LOAD_SET_FAILED = "PROFILESUMMARY_ERRM_LOAD_SET_FAILED";
    public static final String PROFILESUMMARY_ERRM_SRV_VER_TOO_OLD = "PROFILESUMMARY_ERRM_SRV_VER_TOO_OLD";
    public static final String PROFILESUMMARY_ERRM_UPGRADE_PROFILING_PROCS_FAILED = "PROFILESUMMARY_ERRM_UPGRADE_PROFILING_PROCS_FAILED";

    // Table error messages
    public static final String TABLE_ERRM_LOAD_SET_FAILED = "TABLE_ERRM_LOAD_SET_FAILED";
    public static final String TABLE_ERRM_CREATE_FAILED = "TABLE_ERRM_CREATE_FAILED";
    public static final String TABLE_ERRM_MODIFY_FAILED = "TABLE_ERRM_MODIFY_FAILED";
    public static final String TABLE_ERRM_DELETE_FAILED = "TABLE_ERRM_DELETE_FAILED";
    public static final String TABLE_ERRM_TABLE_NAME_EMPTY = "TABLE_ERRM_TABLE_NAME_EMPTY";
    /**
     * These three keys cover the same name-and-owner clash and differ only in their last word.
     * They are not interchangeable: each is its own string, so the one passed decides which
     * message is found.
     */
    public static final String TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE";
    public static final String TABLE_ERRM_NAME_AND_OWNER_EXISTS_GBLTEMP = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_GBLTEMP";
    public static final String TABLE_ERRM_NAME_AND_OWNER_EXISTS_PROXY = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_PROXY";
    /**
     * TABLE_ERRM_ALL_COLUMNS_ALLOW_NULLS and UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS name the same
     * condition under different prefixes. Each group keeps its own key, so the two can carry
     * different text.
     */
    public static final String TABLE_ERRM_ALL_COLUMNS_ALLOW_NULLS = "TABLE_ERRM_ALL_COLUMNS_ALLOW_NULLS";
    public static final String TABLE_ERRM_CREATE_PKEY_FAILED = "TABLE_ERRM_CREATE_PKEY_FAILED";
    public static final String TABLE_ERRM_DELETE_PKEY_FAILED = "TABLE_ERRM_DELETE_PKEY_FAILED";
    public static final String TABLE_ERRM_NO_INDEXES_ON_TABLE = "TABLE_ERRM_NO_INDEXES_ON_TABLE";
    public static final String TABLE_ERRM_NO_COLUMNS = "TABLE_ERRM_NO_COLUMNS";
    /**
     * TABLE_ERRM_NO_COLUMNS and TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS are separate keys for
     * two different column conditions on a table. Neither is a general fallback for the other.
     */
    public static final String TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS = "TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS";
    public static final String TABLE_ERRM_LOAD_PERMISSIONS_FAILED = "TABLE_ERRM_LOAD_PERMISSIONS_FAILED";
    public static final String TABLE_ERRM_SAVE_PERMISSIONS_FAILED = "TABLE_ERRM_SAVE_PERMISSIONS_FAILED";
    /**
     * Table permissions have three keys: load, save and grant. The view and procedure groups
     * repeat the same three under their own prefixes, so each operation on each object kind
     * resolves to a different string.
     */
    public static final String TABLE_ERRM_GRANT_PERMISSIONS_FAILED = "TABLE_ERRM_GRANT_PERMISSIONS_FAILED";
    public static final String TABLE_ERRM_GET_CLUSTERED_FAILED = "TABLE_ERRM_GET_CLUSTERED_FAILED";
    public static final String TABLE_ERRM_SET_CLUSTERED_FAILED = "TABLE_ERRM_SET_CLUSTERED_FAILED";
    public static final String TABLE_ERRM_SET_UNCLUSTERED_FAILED = "TABLE_ERRM_SET_UNCLUSTERED_FAILED";
    /**
     * A VALIDATE_FAILED key exists separately for database, table, foreign key, unique constraint
     * and index. Code that validates one of these has to use the key with its own prefix.
     */
    public static final String TABLE_ERRM_VALIDATE_FAILED = "TABLE_ERRM_VALIDATE_FAILED";
    public static final String TABLE_ERRM_LOAD_MAX_WIDTH_FAILED = "TABLE_ERRM_LOAD_MAX_WIDTH_FAILED";
    public static final String TABLE_ERRM_LOAD_ROW_COUNT_FAILED = "TABLE_ERRM_LOAD_ROW_COUNT_FAILED";

    // Proxy error messages
    public static final String PROXY_ERRM_NO_REMOTE_SERVERS = "PROXY_ERRM_NO_REMOTE_SERVERS";

    // Column error messages
    public static final String COLUMN_ERRM_LOAD_SET_FAILED = "COLUMN_ERRM_LOAD_SET_FAILED";
    public static final String COLUMN_ERRM_CREATE_FAILED = "COLUMN_ERRM_CREATE_FAILED";
    public static final String COLUMN_ERRM_MODIFY_FAILED = "COLUMN_ERRM_MODIFY_FAILED";
    public static final String COLUMN_ERRM_DELETE_FAILED = "COLUMN_ERRM_DELETE_FAILED";
    public static final String COLUMN_ERRM_NAME_EMPTY = "COLUMN_ERRM_NAME_EMPTY";
    public static final String COLUMN_ERRM_NAME_EXISTS = "COLUMN_ERRM_NAME_EXISTS";
    public static final String COLUMN_ERRM_DATATYPE_EMPTY = "COLUMN_ERRM_DATATYPE_EMPTY";

    // Foreign Key error messages
    public static final String FKEY_ERRM_LOAD_SET_FAILED = "FKEY_ERRM_LOAD_SET_FAILED";
    public static final String FKEY_ERRM_CREATE_FAILED = "FKEY_ERRM_CREATE_FAILED";
    public static final String FKEY_ERRM_MODIFY_FAILED = "FKEY_ERRM_MODIFY_FAILED";
    public static final String FKEY_ERRM_DELETE_FAILED = "FKEY_ERRM_DELETE_FAILED";
    public static final String FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS = "FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS";
    public static final String FKEY_ERRM_NAME_EMPTY = "FKEY_ERRM_NAME_EMPTY";
    public static final String FKEY_ERRM_NAME_EXISTS = "FKEY_ERRM_NAME_EXISTS";
    public static final String FKEY_ERRM_VALIDATE_FAILED = "FKEY_ERRM_VALIDATE_FAILED";

    // Unique Constraint error messages
    public static final String UNIQUE_ERRM_LOAD_SET_FAILED = "UNIQUE_ERRM_LOAD_SET_FAILED";
    public static final String UNIQUE_ERRM_CREATE_FAILED = "UNIQUE_ERRM_CREATE_FAILED";
    public static final String UNIQUE_ERRM_MODIFY_FAILED = "UNIQUE_ERRM_MODIFY_FAILED";
    public static final String UNIQUE_ERRM_DELETE_FAILED = "UNIQUE_ERRM_DELETE_FAILED";
    public static final String UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS = "UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS";
    public static final String UNIQUE_ERRM_NAME_EMPTY = "UNIQUE_ERRM_NAME_EMPTY";
    public static final String UNIQUE_ERRM_NAME_EXISTS = "UNIQUE_ERRM_NAME_EXISTS";
    public static final String UNIQUE_ERRM_VALIDATE_FAILED = "UNIQUE_ERRM_VALIDATE_FAILED";

    // Check Constraint error messages
    public static final String CHECK_ERRM_LOAD_SET_FAILED = "CHECK_ERRM_LOAD_SET_FAILED";
    public static final String CHECK_ERRM_CREATE_FAILED = "CHECK_ERRM_CREATE_FAILED";
    public static final String CHECK_ERRM_MODIFY_FAILED = "CHECK_ERRM_MODIFY_FAILED";
    public static final String CHECK_ERRM_DELETE_FAILED = "CHECK_ERRM_DELETE_FAILED";
    public static final String CHECK_ERRM_NAME_EMPTY = "CHECK_ERRM_NAME_EMPTY";
    public static final String CHECK_ERRM_NAME_EXISTS = "CHECK_ERRM_NAME_EXISTS";
    public static final String CHECK_ERRM_DEFINITION_INVALID = "CHECK_ERRM_DEFINITION_INVALID";

    // View error messages
    public static final String VIEW_ERRM_LOAD_SET_FAILED = "VIEW_ERRM_LOAD_SET_FAILED";
    public static final String VIEW_ERRM_CREATE_FAILED = "VIEW_ERRM_CREATE_FAILED";
    public static final String VIEW_ERRM_MODIFY_FAILED = "VIEW_ERRM_MODIFY_FAILED";
    public static final String VIEW_ERRM_DELETE_FAILED = "VIEW_ERRM_DELETE_FAILED";
    public static final String VIEW_ERRM_NAME_AND_OWNER_EXISTS = "VIEW_ERRM_NAME_AND_OWNER_EXISTS";
    public static final String VIEW_ERRM_SELECT_STATEMENT_INVALID = "VIEW_ERRM_SELECT_STATEMENT_INVALID";
    public static final String VIEW_ERRM_LOAD_PERMISSIONS_FAILED = "VIEW_ERRM_LOAD_PERMISSIONS_FAILED";
    public static final String VIEW_ERRM_SAVE_PERMISSIONS_FAILED = "VIEW_ERRM_SAVE_PERMISSIONS_FAILED";
    public static final String VIEW_ERRM_GRANT_PERMISSIONS_FAILED = "VIEW_ERRM_GRANT_PERMISSIONS_FAILED";
    public static final String VIEW_ERRM_LOAD_SQL_FAILED = "VIEW_ERRM_LOAD_SQL_FAILED";

    // View Column error messages
    public static final String VIEWCOL_ERRM_LOAD_SET_FAILED = "VIEWCOL_ERRM_LOAD_SET_FAILED";

    // Index error messages
    public static final String INDEX_ERRM_LOAD_SET_FAILED = "INDEX_ERRM_LOAD_SET_FAILED";
    public static final String INDEX_ERRM_CREATE_FAILED = "INDEX_ERRM_CREATE_FAILED";
    public static final String INDEX_ERRM_MODIFY_FAILED = "INDEX_ERRM_MODIFY_FAILED";
    public static final String INDEX_ERRM_DELETE_FAILED = "INDEX_ERRM_DELETE_FAILED";
    public static final String INDEX_ERRM_NAME_EMPTY = "INDEX_ERRM_NAME_EMPTY";
    public static final String INDEX_ERRM_NAME_EXISTS = "INDEX_ERRM_NAME_EXISTS";
    public static final String INDEX_ERRM_VALIDATE_FAILED = "INDEX_ERRM_VALIDATE_FAILED";

    // Index Column error messages
    public static final String INDEXCOL_ERRM_LOAD_SET_FAILED = "INDEXCOL_ERRM_LOAD_SET_FAILED";

    // Trigger error messages
    public static final String TRIGGER_ERRM_LOAD_SET_FAILED = "TRIGGER_ERRM_LOAD_SET_FAILED";
    public static final String TRIGGER_ERRM_CREATE_FAILED = "TRIGGER_ERRM_CREATE_FAILED";
    public static final String TRIGGER_ERRM_MODIFY_FAILED = "TRIGGER_ERRM_MODIFY_FAILED";
    public static final String TRIGGER_ERRM_DELETE_FAILED = "TRIGGER_ERRM_DELETE_FAILED";
    public static final String TRIGGER_ERRM_NAME_EXISTS = "TRIGGER_ERRM_NAME_EXISTS";
    public static final String TRIGGER_ERRM_LOAD_SQL_FAILED = "TRIGGER_ERRM_LOAD_SQL_FAILED";

    // System Trigger error messages
    public static final String SYSTRIG_ERRM_LOAD_SET_FAILED = "SYSTRIG_ERRM_LOAD_SET_FAILED";

    // Procedure/Function error messages
    public static final String PROC_ERRM_LOAD_SET_FAILED = "PROC_ERRM_LOAD_SET_FAILED";
    public static final String PROC_ERRM_CREATE_FAILED = "PROC_ERRM_CREATE_FAILED";
    public static final String PROC_ERRM_MODIFY_FAILED = "PROC_ERRM_MODIFY_FAILED";
    public static final String PROC_ERRM_DELETE_FAILED = "PROC_ERRM_DELETE_FAILED";
    /**
     * As with the table keys, the procedure, function and remote variants differ only in their
     * last word. Each one is a separate key.
     */
    public static final String PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE = "PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE";
    public static final String PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION = "PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION";
    public static final String PROC_ERRM_NAME_AND_OWNER_EXISTS_REMOTE = "PROC_ERRM_NAME_AND_OWNER_EXISTS_REMOTE";
    public static final String PROC_ERRM_LOAD_PERMISSIONS_FAILED = "PROC_ERRM_LOAD_PERMISSIONS_FAILED";
    public static final String PROC_ERRM_SAVE_PERMISSIONS_FAILED = "PROC_ERRM_SAVE_PERMISSIONS_FAILED";
    public static final String PROC_ERRM_GRANT_PERMISSIONS_FAILED = "PROC_ERRM_GRANT_PERMISSIONS_FAILED";
    public static final String PROC_ERRM_LOAD_SQL_FAILED = "PROC_ERRM_LOAD_SQL_FAILED";

    // Remote Procedure error messages
    public static final String REMPROC_ERRM_NO_REMOTE_SERVERS = "REMPROC_ERRM_NO_REMOTE_SERVERS";

    // Procedure/Function Parameter error messages
    public static final String PROCPARM_ERRM_LOAD_SET_FAILED = "PROCPARM_ERRM_LOAD_SET_FAILED";

}
