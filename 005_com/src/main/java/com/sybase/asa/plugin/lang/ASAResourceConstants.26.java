package com.sybase.asa.plugin.lang;

/**
 * Resource key constants naming UI property keys, among them those for server,
 * database, connection user, statistic, table, column, key, view, index, trigger,
 * procedure, event, schedule, domain, Java class, jar file and user objects.
 */
public interface ASAResourceConstants {
    ///////////////////////////////////////////////////////////////////////////
    // Server object
    ///////////////////////////////////////////////////////////////////////////
    public static final String SERVER_PROP_LBCM_LOG_FILE_NAME = "SERVER_PROP_LBCM_LOG_FILE_NAME";
    /**
     * All of these are compile-time constants, so the compiler copies each string into every class
     * that refers to it. After a value changes, the classes that use it must be recompiled, or
     * they keep looking up the old key.
     */
    public static final String SERVER_PROP_BTTE_BROWSE = "SERVER_PROP_BTTE_BROWSE";
    
    /**
     * Every value repeats its own field name exactly, and Java does not allow two fields with one
     * name, so no two keys in this interface are equal. Keep that match when adding a constant, or
     * the name seen in code stops matching the key that is actually looked up.
     */
    public static final String SERVER_PROP_CHCK_REPLACE = "SERVER_PROP_CHCK_REPLACE";
    public static final String SERVER_PROP_CHKB_LOG_SIZE = "SERVER_PROP_CHKB_LOG_SIZE";
    public static final String SERVER_PROP_LABL_KB = "SERVER_PROP_LABL_KB";
    /**
     * Fields of an interface are implicitly public, static and final, and implementing classes can
     * use these names unqualified. Order and blank lines here are only for reading; moving a
     * constant changes no key.
     */
    public static final String SERVER_PROP_LABC_NUM_FILES = "SERVER_PROP_LABC_NUM_FILES";
    
    
    ///////////////////////////////////////////////////////////////////////////
    // Database object
    ///////////////////////////////////////////////////////////////////////////
    public static final String DATABASE_PROP_WINT = "DATABASE_PROP_WINT";
    /**
     * DATABASE_PROP_LABL_BYTES, TABLE_PROP_LABL_BYTES and VIEW_PROP_LABL_BYTES are distinct keys,
     * so the text for one object type can change without touching the others.
     */
    public static final String DATABASE_PROP_LABL_BYTES = "DATABASE_PROP_LABL_BYTES";
    public static final String DATABASE_PROP_BTTN_REFRESH = "DATABASE_PROP_BTTN_REFRESH";

    public static final String DATABASE_PROP_CHKB_DEADLOCK_INFO = "DATABASE_PROP_CHKB_DEADLOCK_INFO";
    public static final String DATABASE_PROP_CHKB_DEADLOCK_SQL = "DATABASE_PROP_CHKB_DEADLOCK_SQL";
    public static final String DATABASE_PROP_BTTN_CLEAR_DLOCK = "DATABASE_PROP_BTTN_CLEAR_DLOCK";
    public static final String DATABASE_PROP_SNCM_PROPERTIES = "DATABASE_PROP_SNCM_PROPERTIES";
    public static final String DATABASE_PROP_BTTN_REFRESH_PROPERTIES = "DATABASE_PROP_BTTN_REFRESH_PROPERTIES";
    public static final String DATABASE_PROP_LBCM_DESCRIPTION = "DATABASE_PROP_LBCM_DESCRIPTION";
    
    public static final String DATABASE_PROP_TPNL_PUBLISHER = "DATABASE_PROP_TPNL_PUBLISHER";
    public static final String DATABASE_PROP_CHKB_ENABLE_PUBLISHER = "DATABASE_PROP_CHKB_ENABLE_PUBLISHER";
    public static final String DATABASE_PROP_BTTE_CHANGE_PUBLISHER = "DATABASE_PROP_BTTE_CHANGE_PUBLISHER";
    public static final String DATABASE_PROP_TPNL_CONSOLIDATED_DB = "DATABASE_PROP_TPNL_CONSOLIDATED_DB";
    public static final String DATABASE_PROP_CHKB_ENABLE_CONSOLIDATED_DB = "DATABASE_PROP_CHKB_ENABLE_CONSOLIDATED_DB";
    public static final String DATABASE_PROP_BTTE_CHANGE_USER = "DATABASE_PROP_BTTE_CHANGE_USER";

    public static final String DATABASE_PROP_LBCM_MESSAGE_TYPE = "DATABASE_PROP_LBCM_MESSAGE_TYPE";
    public static final String DATABASE_PROP_LBCM_ADDRESS = "DATABASE_PROP_LBCM_ADDRESS";

    public static final String DATABASE_PROP_RADB_SEND_THEN_CLOSE = "DATABASE_PROP_RADB_SEND_THEN_CLOSE";
    public static final String DATABASE_PROP_RADB_SEND_EVERY = "DATABASE_PROP_RADB_SEND_EVERY";
    public static final String DATABASE_PROP_RADB_SEND_DAILY = "DATABASE_PROP_RADB_SEND_DAILY";

    public static final String DATABASE_PROP_SENT_PROFILING = "DATABASE_PROP_SENT_PROFILING";
    public static final String DATABASE_PROP_CHKB_ENABLE_PROFILING = "DATABASE_PROP_CHKB_ENABLE_PROFILING";
    public static final String DATABASE_PROP_CHKB_ENABLE_PROFILING_FILE = "DATABASE_PROP_CHKB_ENABLE_PROFILING_FILE";
    public static final String DATABASE_PROP_RADB_CAPTURE_ALL_CONN = "DATABASE_PROP_RADB_CAPTURE_ALL_CONN";
    public static final String DATABASE_PROP_RADB_CAPTURE_USERID = "DATABASE_PROP_RADB_CAPTURE_USERID";
    public static final String DATABASE_PROP_CHKB_BASELINE = "DATABASE_PROP_CHKB_BASELINE";
    public static final String DATABASE_PROP_CHKB_SAVE = "DATABASE_PROP_CHKB_SAVE";
    /**
     * Reset and clear each come as a BTTN_ key plus a SENT_ key with the same suffix. Renaming one
     * of a pair without the other leaves them no longer matching by name.
     */
    public static final String DATABASE_PROP_BTTN_RESET_NOW = "DATABASE_PROP_BTTN_RESET_NOW";
    public static final String DATABASE_PROP_SENT_RESET_NOW = "DATABASE_PROP_SENT_RESET_NOW";
    public static final String DATABASE_PROP_BTTN_CLEAR_NOW = "DATABASE_PROP_BTTN_CLEAR_NOW";
    public static final String DATABASE_PROP_SENT_CLEAR_NOW = "DATABASE_PROP_SENT_CLEAR_NOW";
    public static final String DATABASE_PROP_BTTN_BROWSE = "DATABASE_PROP_BTTN_BROWSE";
    /**
     * DATABASE_PROP_BTTN_BROWSE, DATABASE_PROP_BTTN_BASELINE_BROWSE and
     * DATABASE_PROP_BTTN_SAVE_BROWSE are three separate keys, so their texts can differ even where
     * the words are the same.
     */
    public static final String DATABASE_PROP_BTTN_BASELINE_BROWSE = "DATABASE_PROP_BTTN_BASELINE_BROWSE";
    public static final String DATABASE_PROP_BTTN_SAVE_BROWSE = "DATABASE_PROP_BTTN_SAVE_BROWSE";
    
    ///////////////////////////////////////////////////////////////////////////
    // Connected User object
    ///////////////////////////////////////////////////////////////////////////
    public static final String CONNUSER_PROP_WINT = "CONNUSER_PROP_WINT";
    public static final String CONNUSER_PROP_SNCM_PROPERTIES = "CONNUSER_PROP_SNCM_PROPERTIES";
    public static final String CONNUSER_PROP_BTTN_REFRESH = "CONNUSER_PROP_BTTN_REFRESH";
    public static final String CONNUSER_PROP_LBCM_DESCRIPTION = "CONNUSER_PROP_LBCM_DESCRIPTION";
    
    ///////////////////////////////////////////////////////////////////////////
    // Statistic object
    ///////////////////////////////////////////////////////////////////////////
    public static final String STATISTIC_PROP_WINT = "STATISTIC_PROP_WINT";
    public static final String STATISTIC_PROP_CHKB_GRAPH = "STATISTIC_PROP_CHKB_GRAPH";
    
    ///////////////////////////////////////////////////////////////////////////
    // Table object
    ///////////////////////////////////////////////////////////////////////////
    public static final String TABLE_PROP_WINT_TABLE = "TABLE_PROP_WINT_TABLE";
    /**
     * The table section has one WINT key per suffix: TABLE, GLOBAL_TEMPORARY_TABLE and
     * PROXY_TABLE. Another table kind would need its own WINT key here, because none of these is
     * shared.
     */
    public static final String TABLE_PROP_WINT_GLOBAL_TEMPORARY_TABLE = "TABLE_PROP_WINT_GLOBAL_TEMPORARY_TABLE";
    public static final String TABLE_PROP_WINT_PROXY_TABLE = "TABLE_PROP_WINT_PROXY_TABLE";
    
    public static final String TABLE_PROP_LBCM_COMMENT = "TABLE_PROP_LBCM_COMMENT";
    public static final String TABLE_PROP_SNCM_COLUMNS = "TABLE_PROP_SNCM_COLUMNS";
    public static final String TABLE_PROP_BTTN_DETAILS = "TABLE_PROP_BTTN_DETAILS";
    public static final String TABLE_PROP_SNCM_CHECK_CONSTRAINT = "TABLE_PROP_SNCM_CHECK_CONSTRAINT";
    public static final String TABLE_PROP_SNCM_PERMISSIONS = "TABLE_PROP_SNCM_PERMISSIONS";
    public static final String TABLE_PROP_BTTE_GRANT = "TABLE_PROP_BTTE_GRANT";
    public static final String TABLE_PROP_BTTN_REVOKE = "TABLE_PROP_BTTN_REVOKE";
    public static final String TABLE_PROP_SENC_COLUMN_PERMISSIONS = "TABLE_PROP_SENC_COLUMN_PERMISSIONS";
    public static final String TABLE_PROP_LBCM_REFERENCES = "TABLE_PROP_LBCM_REFERENCES";
    public static final String TABLE_PROP_LBCM_SELECT = "TABLE_PROP_LBCM_SELECT";
    public static final String TABLE_PROP_LBCM_UPDATE = "TABLE_PROP_LBCM_UPDATE";
    public static final String TABLE_PROP_LABL_COLUMN_LEGEND = "TABLE_PROP_LABL_COLUMN_LEGEND";
    public static final String TABLE_PROP_BTTE_CHANGE = "TABLE_PROP_BTTE_CHANGE";
    
    /**
     * The keys from here through TABLE_PROP_CHKB_TABLE_IS_ENCRYPTED have VIEW_PROP_ counterparts
     * with the same suffixes. MAXIMUM_TABLE_WIDTH corresponds to MAXIMUM_VIEW_WIDTH, and
     * TABLE_IS_ENCRYPTED corresponds to VIEW_IS_ENCRYPTED. TABLE_IS_REPLICATING_DATA has no view
     * counterpart. Editing the text on one side does not reach the other.
     */
    public static final String TABLE_PROP_LABL_BYTES = "TABLE_PROP_LABL_BYTES";
    public static final String TABLE_PROP_NOTE_MAXIMUM_TABLE_WIDTH = "TABLE_PROP_NOTE_MAXIMUM_TABLE_WIDTH";
    public static final String TABLE_PROP_LABL_APPROXIMATE_ROW_COUNT = "TABLE_PROP_LABL_APPROXIMATE_ROW_COUNT"; 
    public static final String TABLE_PROP_BTTN_CALCULATE = "TABLE_PROP_BTTN_CALCULATE";
    public static final String TABLE_PROP_NOTE_NUMBER_OF_ROWS = "TABLE_PROP_NOTE_NUMBER_OF_ROWS";
    public static final String TABLE_PROP_RADB_PCTFREE_DEFAULT = "TABLE_PROP_RADB_PCTFREE_DEFAULT";
    public static final String TABLE_PROP_RABC_PCTFREE_PERCENTAGE = "TABLE_PROP_RABC_PCTFREE_PERCENTAGE";
    public static final String TABLE_PROP_LABL_BYTES_PER_PAGE = "TABLE_PROP_LABL_BYTES_PER_PAGE";
    public static final String TABLE_PROP_CHKB_TABLE_IS_REPLICATING_DATA = "TABLE_PROP_CHKB_TABLE_IS_REPLICATING_DATA";
    public static final String TABLE_PROP_CHKB_TABLE_IS_ENCRYPTED = "TABLE_PROP_CHKB_TABLE_IS_ENCRYPTED";
        
    ///////////////////////////////////////////////////////////////////////////
    // Column object
    ///////////////////////////////////////////////////////////////////////////
    public static final String COLUMN_PROP_WINT = "COLUMN_PROP_WINT";
    /**
     * COLUMN_PROP_WINT_UNNAMED is its own key, separate from COLUMN_PROP_WINT, so the unnamed case
     * needs its own entry and text.
     */
    public static final String COLUMN_PROP_WINT_UNNAMED = "COLUMN_PROP_WINT_UNNAMED";
    
    public static final String COLUMN_PROP_LBCM_COMMENT = "COLUMN_PROP_LBCM_COMMENT";
    public static final String COLUMN_PROP_RADC_BUILTIN_TYPE = "COLUMN_PROP_RADC_BUILTIN_TYPE";
    public static final String COLUMN_PROP_LBCM_SIZE = "COLUMN_PROP_LBCM_SIZE";
    public static final String COLUMN_PROP_LBCM_SCALE = "COLUMN_PROP_LBCM_SCALE";
    public static final String COLUMN_PROP_RADC_DOMAIN = "COLUMN_PROP_RADC_DOMAIN";
    public static final String COLUMN_PROP_RADC_JAVA_CLASS = "COLUMN_PROP_RADC_JAVA_CLASS";
    public static final String COLUMN_PROP_CHKB_COMPRESSED = "COLUMN_PROP_CHKB_COMPRESSED";
    public static final String COLUMN_PROP_CHKB_BLOBS_INDEXED = "COLUMN_PROP_CHKB_BLOBS_INDEXED";
    public static final String COLUMN_PROP_RADB_NO_DEFAULT_OR_COMPUTED = "COLUMN_PROP_RADB_NO_DEFAULT_OR_COMPUTED";
    public static final String COLUMN_PROP_RADC_DEFAULT_VALUE = "COLUMN_PROP_RADC_DEFAULT_VALUE";
    public static final String COLUMN_PROP_RADC_USER_DEFINED = "COLUMN_PROP_RADC_USER_DEFINED";
    public static final String COLUMN_PROP_CHKB_LITERAL_STRING = "COLUMN_PROP_CHKB_LITERAL_STRING";
    public static final String COLUMN_PROP_RADC_SYSTEM_DEFINED = "COLUMN_PROP_RADC_SYSTEM_DEFINED";
    public static final String COLUMN_PROP_LBCM_PARTITION_SIZE = "COLUMN_PROP_LBCM_PARTITION_SIZE";
    public static final String COLUMN_PROP_RADC_COMPUTED_VALUE = "COLUMN_PROP_RADC_COMPUTED_VALUE";
    public static final String COLUMN_PROP_RADB_NULL = "COLUMN_PROP_RADB_NULL";
    public static final String COLUMN_PROP_RADB_NOT_NULL = "COLUMN_PROP_RADB_NOT_NULL";
    public static final String COLUMN_PROP_RADB_UNIQUE = "COLUMN_PROP_RADB_UNIQUE";
    public static final String COLUMN_PROP_LBCM_CHECK_CONSTRAINT = "COLUMN_PROP_LBCM_CHECK_CONSTRAINT";
    
    ///////////////////////////////////////////////////////////////////////////
    // Primary Key object
    ///////////////////////////////////////////////////////////////////////////
    public static final String PKEY_PROP_WINT = "PKEY_PROP_WINT";
    public static final String PKEY_PROP_LBCM_COMMENT = "PKEY_PROP_LBCM_COMMENT";
    public static final String PKEY_PROP_SNCM_COLUMNS = "PKEY_PROP_SNCM_COLUMNS";
    public static final String PKEY_PROP_BTTN_DETAILS = "PKEY_PROP_BTTN_DETAILS";

    ///////////////////////////////////////////////////////////////////////////
    // Foreign Key object
    ///////////////////////////////////////////////////////////////////////////
    public static final String FKEY_PROP_WINT = "FKEY_PROP_WINT";
    public static final String FKEY_PROP_QUES_FKEY_DELETED = "FKEY_PROP_QUES_FKEY_DELETED";
    public static final String FKEY_PROP_BTTE_CHANGE = "FKEY_PROP_BTTE_CHANGE";
    
    public static final String FKEY_PROP_LBCM_COMMENT = "FKEY_PROP_LBCM_COMMENT";
    public static final String FKEY_PROP_SNCM_COLUMNS = "FKEY_PROP_SNCM_COLUMNS";
    public static final String FKEY_PROP_BTTN_DETAILS = "FKEY_PROP_BTTN_DETAILS";
    
    ///////////////////////////////////////////////////////////////////////////
    // Unique Constraint object
    ///////////////////////////////////////////////////////////////////////////
    public static final String UNIQUE_PROP_WINT = "UNIQUE_PROP_WINT";
    public static final String UNIQUE_PROP_LBCM_COMMENT = "UNIQUE_PROP_LBCM_COMMENT";
    public static final String UNIQUE_PROP_SNCM_COLUMNS = "UNIQUE_PROP_SNCM_COLUMNS";
    public static final String UNIQUE_PROP_BTTN_DETAILS = "UNIQUE_PROP_BTTN_DETAILS";
    
    ///////////////////////////////////////////////////////////////////////////
    // Check constraint object
    ///////////////////////////////////////////////////////////////////////////
    public static final String CHECK_PROP_WINT_TABLE = "CHECK_PROP_WINT_TABLE";
    /**
     * Check constraints have one WINT key per owner, table or column. The domain section has only
     * a DOMAIN_PROP_SNCM_CHECK_CONSTRAINT key, and it does not reuse these.
     */
    public static final String CHECK_PROP_WINT_COLUMN = "CHECK_PROP_WINT_COLUMN";
    public static final String CHECK_PROP_SNCM_DEFINITION = "CHECK_PROP_SNCM_DEFINITION";
    
    ///////////////////////////////////////////////////////////////////////////
    // View Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String VIEW_PROP_WINT_VIEW = "VIEW_PROP_WINT_VIEW";
    /**
     * Plain and materialized views share every VIEW_PROP_ key except WINT. Nothing in the other
     * key names tells which of the two a key serves.
     */
    public static final String VIEW_PROP_WINT_MATERIALIZED_VIEW = "VIEW_PROP_WINT_MATERIALIZED_VIEW";
    
    public static final String VIEW_PROP_BTTN_RECOMPILE_NOW = "VIEW_PROP_BTTN_RECOMPILE_NOW";
    public static final String VIEW_PROP_BTTN_DISABLE_NOW = "VIEW_PROP_BTTN_DISABLE_NOW";
    public static final String VIEW_PROP_CHKB_USED_IN_OPTIMIZATION = "VIEW_PROP_CHKB_USED_IN_OPTIMIZATION";
    public static final String VIEW_PROP_BTTN_REFRESH_NOW = "VIEW_PROP_BTTN_REFRESH_NOW";
    
    public static final String VIEW_PROP_LBCM_COMMENT = "VIEW_PROP_LBCM_COMMENT";
    public static final String VIEW_PROP_SNCM_COLUMNS = "VIEW_PROP_SNCM_COLUMNS";
    public static final String VIEW_PROP_SNCM_PERMISSIONS = "VIEW_PROP_SNCM_PERMISSIONS";
    
    public static final String VIEW_PROP_BTTE_GRANT = "VIEW_PROP_BTTE_GRANT";
    public static final String VIEW_PROP_BTTN_REVOKE = "VIEW_PROP_BTTN_REVOKE";
    public static final String VIEW_PROP_LABL_BYTES = "VIEW_PROP_LABL_BYTES";
    public static final String VIEW_PROP_NOTE_MAXIMUM_VIEW_WIDTH = "VIEW_PROP_NOTE_MAXIMUM_VIEW_WIDTH";
    
    public static final String VIEW_PROP_LABL_APPROXIMATE_ROW_COUNT = "VIEW_PROP_LABL_APPROXIMATE_ROW_COUNT";
    public static final String VIEW_PROP_BTTN_CALCULATE = "VIEW_PROP_BTTN_CALCULATE";
    public static final String VIEW_PROP_NOTE_NUMBER_OF_ROWS = "VIEW_PROP_NOTE_NUMBER_OF_ROWS";

    public static final String VIEW_PROP_RADB_PCTFREE_DEFAULT = "VIEW_PROP_RADB_PCTFREE_DEFAULT";
    public static final String VIEW_PROP_RABC_PCTFREE_PERCENTAGE = "VIEW_PROP_RABC_PCTFREE_PERCENTAGE";
    public static final String VIEW_PROP_LABL_BYTES_PER_PAGE = "VIEW_PROP_LABL_BYTES_PER_PAGE";
    public static final String VIEW_PROP_CHKB_VIEW_IS_ENCRYPTED = "VIEW_PROP_CHKB_VIEW_IS_ENCRYPTED";
    
    ///////////////////////////////////////////////////////////////////////////
    // View Column Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String VIEWCOL_PROP_WINT = "VIEWCOL_PROP_WINT";
    public static final String VIEWCOL_PROP_LBCM_COMMENT = "VIEWCOL_PROP_LBCM_COMMENT";
    
    ///////////////////////////////////////////////////////////////////////////
    // Index Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String INDEX_PROP_WINT = "INDEX_PROP_WINT";
    
    /**
     * INDEX_PROP_BTTE_SET_CLUSTERED_INDEX_NOW is placed apart from the other index keys. The gap
     * has no effect on lookup.
     */
    public static final String INDEX_PROP_BTTE_SET_CLUSTERED_INDEX_NOW = "INDEX_PROP_BTTE_SET_CLUSTERED_INDEX_NOW";
    
    public static final String INDEX_PROP_LBCM_COMMENT = "INDEX_PROP_LBCM_COMMENT";
    public static final String INDEX_PROP_SNCM_COLUMNS = "INDEX_PROP_SNCM_COLUMNS";
    public static final String INDEX_PROP_BTTN_DETAILS = "INDEX_PROP_BTTN_DETAILS";
    
    ///////////////////////////////////////////////////////////////////////////
    // Trigger Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String TRIGGER_PROP_WINT = "TRIGGER_PROP_WINT";
    public static final String TRIGGER_PROP_LBCM_COMMENT = "TRIGGER_PROP_LBCM_COMMENT";

    ///////////////////////////////////////////////////////////////////////////
    // System Trigger Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String SYSTRIG_PROP_WINT = "SYSTRIG_PROP_WINT";

    ///////////////////////////////////////////////////////////////////////////
    // Stored Procedure and Function Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String PROC_PROP_WINT_PROCEDURE = "PROC_PROP_WINT_PROCEDURE";
    /**
     * Procedures, functions and remote procedures each have their own WINT, SNCM_PARAMETERS_ and
     * SNCM_PERMISSIONS_ key. LBCM_COMMENT, BTTE_GRANT and BTTN_REVOKE are shared by all three.
     * Adding a fourth kind means adding three keys, one to each per-kind set.
     */
    public static final String PROC_PROP_WINT_FUNCTION = "PROC_PROP_WINT_FUNCTION";
    public static final String PROC_PROP_WINT_REMOTE_PROCEDURE = "PROC_PROP_WINT_REMOTE_PROCEDURE";
    
    public static final String PROC_PROP_LBCM_COMMENT = "PROC_PROP_LBCM_COMMENT";
    /**
     * The suffixes PROCEDURE, FUNCTION and REMOTE_PROCEDURE on the SNCM_ keys match the WINT
     * suffixes above, so one suffix picks the matching key in each set.
     */
    public static final String PROC_PROP_SNCM_PARAMETERS_PROCEDURE = "PROC_PROP_SNCM_PARAMETERS_PROCEDURE";
    public static final String PROC_PROP_SNCM_PARAMETERS_FUNCTION = "PROC_PROP_SNCM_PARAMETERS_FUNCTION";
    public static final String PROC_PROP_SNCM_PARAMETERS_REMOTE_PROCEDURE = "PROC_PROP_SNCM_PARAMETERS_REMOTE_PROCEDURE";
    public static final String PROC_PROP_SNCM_PERMISSIONS_PROCEDURE = "PROC_PROP_SNCM_PERMISSIONS_PROCEDURE";
    public static final String PROC_PROP_SNCM_PERMISSIONS_FUNCTION = "PROC_PROP_SNCM_PERMISSIONS_FUNCTION";
    public static final String PROC_PROP_SNCM_PERMISSIONS_REMOTE_PROCEDURE = "PROC_PROP_SNCM_PERMISSIONS_REMOTE_PROCEDURE";
    public static final String PROC_PROP_BTTE_GRANT = "PROC_PROP_BTTE_GRANT";
    public static final String PROC_PROP_BTTN_REVOKE = "PROC_PROP_BTTN_REVOKE";

    /**
     * PROCPARM_PROP_WINT sits in the procedure section but uses its own PROCPARM_ prefix, not
     * PROC_PROP_. Code that selects procedure keys by the PROC_PROP_ prefix does not pick it up.
     */
    public static final String PROCPARM_PROP_WINT = "PROCPARM_PROP_WINT";
        
    ///////////////////////////////////////////////////////////////////////////
    // Event Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String EVENT_PROP_WINT = "EVENT_PROP_WINT";
    public static final String EVENT_PROP_CHKB_ENABLED = "EVENT_PROP_CHKB_ENABLED";
    public static final String EVENT_PROP_LBCM_COMMENT = "EVENT_PROP_LBCM_COMMENT";
    /**
     * EVENT_PROP_CHKC_SYSTEM_EVENT and EVENT_PROP_CHKC_TRIGGER_CONDITIONS are separate keys from
     * the three trigger-condition button keys below.
     */
    public static final String EVENT_PROP_CHKC_SYSTEM_EVENT = "EVENT_PROP_CHKC_SYSTEM_EVENT";
    public static final String EVENT_PROP_CHKC_TRIGGER_CONDITIONS = "EVENT_PROP_CHKC_TRIGGER_CONDITIONS";
    
    public static final String EVENT_PROP_BTTE_NEW_TRIGGER_CONDITION = "EVENT_PROP_BTTE_NEW_TRIGGER_CONDITION";
    public static final String EVENT_PROP_BTTN_EDIT_TRIGGER_CONDITION = "EVENT_PROP_BTTN_EDIT_TRIGGER_CONDITION";
    public static final String EVENT_PROP_BTTN_DELETE_TRIGGER_CONDITION = "EVENT_PROP_BTTN_DELETE_TRIGGER_CONDITION";

    ///////////////////////////////////////////////////////////////////////////
    // Schedule Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String SCHEDULE_PROP_WINT = "SCHEDULE_PROP_WINT";
    /**
     * SCHEDULE_PROP_RADB_START_AT and SCHEDULE_PROP_RADB_START_BETWEEN are two separate keys.
     * SCHEDULE_PROP_LBLM_AND is a third key of its own.
     */
    public static final String SCHEDULE_PROP_RADB_START_AT = "SCHEDULE_PROP_RADB_START_AT";
    public static final String SCHEDULE_PROP_RADB_START_BETWEEN = "SCHEDULE_PROP_RADB_START_BETWEEN";
    public static final String SCHEDULE_PROP_LBLM_AND = "SCHEDULE_PROP_LBLM_AND";
    public static final String SCHEDULE_PROP_CHKC_START_DATE = "SCHEDULE_PROP_CHKC_START_DATE";
    public static final String SCHEDULE_PROP_CHKB_REPEAT_EVERY = "SCHEDULE_PROP_CHKB_REPEAT_EVERY";
    public static final String SCHEDULE_PROP_CHKC_TRIGGER_ON = "SCHEDULE_PROP_CHKC_TRIGGER_ON";
    /**
     * The two RADC_ keys differ only by the WEEK and MONTH suffix. Keep the suffixes distinct,
     * since the value is the whole name.
     */
    public static final String SCHEDULE_PROP_RADC_DAYS_OF_THE_WEEK = "SCHEDULE_PROP_RADC_DAYS_OF_THE_WEEK";
    public static final String SCHEDULE_PROP_RADC_DAYS_OF_THE_MONTH = "SCHEDULE_PROP_RADC_DAYS_OF_THE_MONTH";

    ///////////////////////////////////////////////////////////////////////////
    // Domain Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String DOMAIN_PROP_WINT = "DOMAIN_PROP_WINT";
    public static final String DOMAIN_PROP_SNCM_CHECK_CONSTRAINT = "DOMAIN_PROP_SNCM_CHECK_CONSTRAINT";
        
    ///////////////////////////////////////////////////////////////////////////
    // JavaClass Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String JAVACLASS_PROP_WINT = "JAVACLASS_PROP_WINT";
    public static final String JAVACLASS_PROP_LBCM_COMMENT = "JAVACLASS_PROP_LBCM_COMMENT";
    /**
     * JAVACLASS_PROP_BTTE_UPDATE_NOW and JARFILE_PROP_BTTE_UPDATE_NOW are distinct keys with the
     * same suffix, one per object type.
     */
    public static final String JAVACLASS_PROP_BTTE_UPDATE_NOW = "JAVACLASS_PROP_BTTE_UPDATE_NOW";

    ///////////////////////////////////////////////////////////////////////////
    // JarFile Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String JARFILE_PROP_WINT = "JARFILE_PROP_WINT";
    public static final String JARFILE_PROP_LBCM_COMMENT = "JARFILE_PROP_LBCM_COMMENT";
    public static final String JARFILE_PROP_BTTE_UPDATE_NOW = "JARFILE_PROP_BTTE_UPDATE_NOW";
    
    ///////////////////////////////////////////////////////////////////////////
    // User Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String USER_PROP_WINT_USER = "USER_PROP_WINT_USER";
    /**
     * The user section has five WINT variants, told apart by suffix. LBCM_PASSWORD,
     * LBCM_CONFIRM_PASSWORD and CHKB_ALLOWED_TO_CONNECT are shared by all five.
     */
    public static final String USER_PROP_WINT_GROUP = "USER_PROP_WINT_GROUP";
    public static final String USER_PROP_WINT_PUBLISHER = "USER_PROP_WINT_PUBLISHER";
    public static final String USER_PROP_WINT_REMOTE_USER = "USER_PROP_WINT_REMOTE_USER";
    public static final String USER_PROP_WINT_CONSOLIDATED_USER = "USER_PROP_WINT_CONSOLIDATED_USER";
    /**
     * This constant holds only its own name as a key string; no password value is stored in this
     * interface.
     */
    public static final String USER_PROP_LBCM_PASSWORD = "USER_PROP_LBCM_PASSWORD";
    public static final String USER_PROP_LBCM_CONFIRM_PASSWORD = "USER_PROP_LBCM_CONFIRM_PASSWORD";
    public static final String USER_PROP_CHKB_ALLOWED_TO_CONNECT = "USER_PROP_CHKB_ALLOWED_TO_CONNECT";
}
