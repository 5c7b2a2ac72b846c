package com.sybase.asa.plugin;

/**
 * ASAResourceConstants interface
 * resource keys for ASA plugin 
 */

public interface ASAResourceConstants {    

    /* debugger */
    public static final String LABL_DEBUGGER_DETAILS = "LABL_DEBUGGER_DETAILS";
    /**
     * Like the key above it, every key here holds a string spelled exactly as its own constant
     * name. Resource text is therefore stored under that same spelling, and a constant can only be
     * renamed safely if its string value stays the same.
     */
    public static final String MHNT_DEBUGGER_DETAILS = "MHNT_DEBUGGER_DETAILS";
    /**
     * Interface fields are compile-time constants, so Java copies their values into the classes
     * that use them. A changed value takes effect in a caller only after that caller is
     * recompiled.
     */
    public static final String TABP_LOCAL = "TABP_LOCAL";
    public static final String TABP_ROW = "TABP_ROW";
    public static final String TABP_GLOBAL = "TABP_GLOBAL";
    public static final String TABP_STATIC = "TABP_STATIC";
    public static final String TABP_WATCH = "TABP_WATCH";
    public static final String TABP_CONNECTIONS = "TABP_CONNECTIONS";
    public static final String TABP_CALLS = "TABP_CALLS";
    /**
     * These four state labels are distinct keys. Each one needs its own resource entry even where
     * the texts are alike.
     */
    public static final String LABL_AT_BREAKPOINT = "LABL_AT_BREAKPOINT";
    public static final String LABL_RUNNING = "LABL_RUNNING";
    public static final String LABL_SINGLE_STEPPED = "LABL_SINGLE_STEPPED";
    public static final String LABL_EXECUTION_INTERRUPTED = "LABL_EXECUTION_INTERRUPTED";
    public static final String MENU_ADD_WATCH = "MENU_ADD_WATCH";
    public static final String MENU_ADD_TO_WATCHES = "MENU_ADD_TO_WATCHES";
    public static final String MENU_REMOVE_WATCHES = "MENU_REMOVE_WATCHES";
    public static final String MENU_BREAKPOINTS = "MENU_BREAKPOINTS";  
    public static final String MHNT_ADD_WATCH = "MHNT_ADD_WATCH";
    public static final String MHNT_ADD_TO_WATCHES = "MHNT_ADD_TO_WATCHES";
    public static final String MHNT_REMOVE_WATCHES = "MHNT_REMOVE_WATCHES";
    public static final String MHNT_BREAKPOINTS = "MHNT_BREAKPOINTS";    
    public static final String LABL_NOT_IN_SCOPE = "LABL_NOT_IN_SCOPE";
    /**
     * The DEBUG_ keys are separate from the ERRM_ keys below, so a breakpoint prompt and a
     * debugger error never resolve to the same entry.
     */
    public static final String DEBUG_QUESTION_BREAKPOINT_HIT = "DEBUG_QUESTION_BREAKPOINT_HIT";
    public static final String DEBUG_INFORM_BREAKPOINT_CANCEL = "DEBUG_INFORM_BREAKPOINT_CANCEL";
    public static final String DEBUG_BAD_CONDITION = "DEBUG_BAD_CONDITION";
    /**
     * The row-variable and local-variable value errors use two separate keys, so their texts can
     * be worded apart.
     */
    public static final String ERRM_INVALID_ROWVAR_VALUE = "ERRM_INVALID_ROWVAR_VALUE";
    public static final String ERRM_INVALID_LOCALVAR_VALUE = "ERRM_INVALID_LOCALVAR_VALUE";
    public static final String ERRM_COULD_NOT_MODIFY_LOCALVAR = "ERRM_COULD_NOT_MODIFY_LOCALVAR";
    public static final String ERRM_COULD_NOT_SHOW_PROC = "ERRM_COULD_NOT_SHOW_PROC";
    /**
     * This key differs from ERRM_COULD_NOT_SHOW_PROC only by its _NAME ending, and each needs its
     * own resource entry.
     */
    public static final String ERRM_COULD_NOT_SHOW_PROC_NAME = "ERRM_COULD_NOT_SHOW_PROC_NAME";
    public static final String ERRM_COULD_NOT_SHOW_PROC_FOR_BREAK = "ERRM_COULD_NOT_SHOW_PROC_FOR_BREAK";
    public static final String ERRM_COULD_NOT_SHOW_JAVA_FOR_BREAK = "ERRM_COULD_NOT_SHOW_JAVA_FOR_BREAK";
    public static final String TTIP_BREAKPOINT = "TTIP_BREAKPOINT";
    
    /* Add watch window*/
    public static final String WINT_ADD_WATCH = "WINT_ADD_WATCH";    
    /**
     * The add-watch window's title key and label key are two entries, and both must exist in the
     * resources.
     */
    public static final String LABC_ADD_WATCH = "LABC_ADD_WATCH";

    /* breakpoint window */
    public static final String WINT_BREAKPOINTS = "WINT_BREAKPOINTS";    
    /**
     * The breakpoint window likewise keeps its title and label as two keys.
     */
    public static final String LABC_BREAKPOINTS = "LABC_BREAKPOINTS";
    public static final String TBLH_PROCEDURE = "TBLH_PROCEDURE";
    public static final String TBLH_CONTEXT = "TBLH_CONTEXT";
    public static final String TBLH_CONDITION = "TBLH_CONDITION";
    public static final String TBLH_COUNT = "TBLH_COUNT";    
    public static final String BTTN_BP_EDIT = "BTTN_BP_EDIT";
    public static final String BTTN_BP_VIEW_CODE = "BTTN_BP_VIEW_CODE";
    public static final String BTTN_BP_ENABLE = "BTTN_BP_ENABLE";
    public static final String BTTN_BP_DISABLE = "BTTN_BP_DISABLE";
    public static final String BTTN_BP_REMOVE = "BTTN_BP_REMOVE";
    public static final String BTTN_BP_NEW_BREAKPOINT = "BTTN_BP_NEW_BREAKPOINT";

    /* edit breakpoint window */
    public static final String WINT_EDIT_BREAKPOINT = "WINT_EDIT_BREAKPOINT";
    /**
     * Both the new-breakpoint and edit-breakpoint titles are listed here. The field keys that
     * follow are not split by title.
     */
    public static final String WINT_NEW_BREAKPOINT = "WINT_NEW_BREAKPOINT";
    public static final String LABC_SERVER_NAME = "LABC_SERVER_NAME";
    public static final String LABC_DATABASE_NAME = "LABC_DATABASE_NAME";
    public static final String LABC_PROCEDURE_NAME = "LABC_PROCEDURE_NAME";
    public static final String LABC_EVENT_NAME = "LABC_EVENT_NAME";
    public static final String LABC_TRIGGER_NAME = "LABC_TRIGGER_NAME";
    public static final String LABC_JAVA_CLASS_NAME = "LABC_JAVA_CLASS_NAME";
    public static final String LABC_CONDITION = "LABC_CONDITION";
    public static final String LABC_COUNT = "LABC_COUNT";
    public static final String CHKB_ENABLED = "CHKB_ENABLED";
    
	// query window
	public static final String WINT_QUERY_WINDOW = "WINT_QUERY_WINDOW";
	/**
	 * The query window's buttons each have their own key, so changing one caption leaves the
	 * others as they are.
	 */
	public static final String BTTN_QUERY_WINDOW_EXECUTE = "BTTN_QUERY_WINDOW_EXECUTE";
	public static final String BTTN_QUERY_WINDOW_PLAN = "BTTN_QUERY_WINDOW_PLAN";
	public static final String BTTN_QUERY_WINDOW_CLOSE = "BTTN_QUERY_WINDOW_CLOSE";
	public static final String LABC_QUERY_WINDOW_SQL_STATEMENT = "LABC_QUERY_WINDOW_SQL_STATEMENT";
	public static final String LABC_QUERY_WINDOW_RESULTS = "LABC_QUERY_WINDOW_RESULTS";
	public static final String ERRM_QUERY_WINDOW_RESULT = "ERRM_QUERY_WINDOW_RESULT";
    
	// graphical plan
	public static final String WINT_GRAPHICAL_PLAN = "WINT_GRAPHICAL_PLAN";
	public static final String BTTN_GRAPHICAL_PLAN_OK = "BTTN_GRAPHICAL_PLAN_OK";    
	
	// source window
	public static final String WINT_SOURCE_WINDOW = "WINT_SOURCE_WINDOW";
	public static final String LABC_SOURCE_WINDOW = "LABC_SOURCE_WINDOW";
	
	// browse button
	public static final String BTTN_BROWSE_FOLDER = "BTTN_BROWSE_FOLDER";
	public static final String BTTN_BROWSE_FILE = "BTTN_BROWSE_FILE";
	
	// alter window strings
	public static final String EDIT_WINT_PROCEDURE = "EDIT_WINT_PROCEDURE";
	/**
	 * The remote-procedure title is its own key, apart from EDIT_WINT_PROCEDURE.
	 */
	public static final String EDIT_WINT_REMOTE_PROCEDURE = "EDIT_WINT_REMOTE_PROCEDURE";
	public static final String EDIT_WINT_FUNCTION = "EDIT_WINT_FUNCTION";
	public static final String EDIT_WINT_VIEW = "EDIT_WINT_VIEW";
	public static final String EDIT_WINT_TRIGGER = "EDIT_WINT_TRIGGER";
	public static final String EDIT_WINT_EVENT = "EDIT_WINT_EVENT";
	/**
	 * The help keys come as a TTIP, MENU and MHNT triple for each object type: procedure,
	 * function, view, trigger and event. Keep all three when a type is added or removed.
	 */
	public static final String EDIT_TTIP_ALTER_PROCEDURE_HELP = "EDIT_TTIP_ALTER_PROCEDURE_HELP";
	public static final String EDIT_MENU_ALTER_PROCEDURE_HELP = "EDIT_MENU_ALTER_PROCEDURE_HELP";
	public static final String EDIT_MHNT_ALTER_PROCEDURE_HELP = "EDIT_MHNT_ALTER_PROCEDURE_HELP";
	public static final String EDIT_TTIP_ALTER_FUNCTION_HELP = "EDIT_TTIP_ALTER_FUNCTION_HELP";
	public static final String EDIT_MENU_ALTER_FUNCTION_HELP = "EDIT_MENU_ALTER_FUNCTION_HELP";
	public static final String EDIT_MHNT_ALTER_FUNCTION_HELP = "EDIT_MHNT_ALTER_FUNCTION_HELP";
	public static final String EDIT_TTIP_ALTER_VIEW_HELP = "EDIT_TTIP_ALTER_VIEW_HELP";
	public static final String EDIT_MENU_ALTER_VIEW_HELP = "EDIT_MENU_ALTER_VIEW_HELP";
	public static final String EDIT_MHNT_ALTER_VIEW_HELP = "EDIT_MHNT_ALTER_VIEW_HELP";
	public static final String EDIT_TTIP_ALTER_TRIGGER_HELP = "EDIT_TTIP_ALTER_TRIGGER_HELP";
	public static final String EDIT_MENU_ALTER_TRIGGER_HELP = "EDIT_MENU_ALTER_TRIGGER_HELP";
	public static final String EDIT_MHNT_ALTER_TRIGGER_HELP = "EDIT_MHNT_ALTER_TRIGGER_HELP";
	public static final String EDIT_TTIP_ALTER_EVENT_HELP = "EDIT_TTIP_ALTER_EVENT_HELP";
	public static final String EDIT_MENU_ALTER_EVENT_HELP = "EDIT_MENU_ALTER_EVENT_HELP";
	public static final String EDIT_MHNT_ALTER_EVENT_HELP = "EDIT_MHNT_ALTER_EVENT_HELP";
	// SQL syntax help
	public static final String EDIT_TTIP_SQL_SYNTAX_HELP = "EDIT_TTIP_SQL_SYNTAX_HELP";
	/**
	 * SQL syntax help uses the same three-part TTIP, MENU and MHNT form as the alter-help keys
	 * above.
	 */
	public static final String EDIT_MENU_SQL_SYNTAX_HELP = "EDIT_MENU_SQL_SYNTAX_HELP";
	public static final String EDIT_MHNT_SQL_SYNTAX_HELP = "EDIT_MHNT_SQL_SYNTAX_HELP";  
	// convenience button text
	public static final String BTTN_OK = "BTTN_OK";
	/**
	 * These button keys are shared by many windows, so changing one of their texts changes every
	 * window that uses it.
	 */
	public static final String BTTN_CANCEL = "BTTN_CANCEL";
	public static final String BTTN_CLOSE = "BTTN_CLOSE";
	public static final String BTTN_HELP = "BTTN_HELP";
	
	// common labels
	public static final String LABC_ACTION = "LABC_ACTION";
	/**
	 * The LABC_ keys are kept sorted by plain character code, with '_' sorting after every capital
	 * letter. So LABC_CHECKPOINT_URGENCY comes before LABC_CHECK_CONSTRAINT, and LABC_LOGIN_NAME
	 * before LABC_LOG_FILE. Put new keys in that order so duplicates stand next to each other.
	 */
	public static final String LABC_ALGORITHM = "LABC_ALGORITHM";
	public static final String LABC_ALLOWS_NULL = "LABC_ALLOWS_NULL";
	public static final String LABC_ALTER_ABBREV = "LABC_ALTER_ABBREV";
	public static final String LABC_BASE_TYPE = "LABC_BASE_TYPE";
	public static final String LABC_BLOCKED_ON_CONNECTION = "LABC_BLOCKED_ON_CONNECTION";
	public static final String LABC_CAPABILITY_ID = "LABC_CAPABILITY_ID";
	public static final String LABC_CASE_SENSITIVE = "LABC_CASE_SENSITIVE";
	public static final String LABC_CHECKPOINT_URGENCY = "LABC_CHECKPOINT_URGENCY";
	public static final String LABC_CHECK_CONSTRAINT = "LABC_CHECK_CONSTRAINT";
	public static final String LABC_CHECK_ON_COMMIT = "LABC_CHECK_ON_COMMIT";
	public static final String LABC_CLUSTERED = "LABC_CLUSTERED";
	public static final String LABC_COLUMN = "LABC_COLUMN";
	public static final String LABC_COLUMNS = "LABC_COLUMNS";
	public static final String LABC_COMMENT = "LABC_COMMENT";
	public static final String LABC_COMMIT_ACTION = "LABC_COMMIT_ACTION";
	public static final String LABC_COMMUNICATION_LINK = "LABC_COMMUNICATION_LINK";
	public static final String LABC_COMPUTED_VALUE = "LABC_COMPUTED_VALUE";
	public static final String LABC_COMPUTER = "LABC_COMPUTER";
	public static final String LABC_CONNECTION_ID = "LABC_CONNECTION_ID";
	public static final String LABC_CONNECTION_NAME = "LABC_CONNECTION_NAME";
	public static final String LABC_CONNECTION_TYPE = "LABC_CONNECTION_TYPE";
	public static final String LABC_CONSOLIDATED_USER = "LABC_CONSOLIDATED_USER";
	public static final String LABC_CREATOR = "LABC_CREATOR";
	public static final String LABC_CURRENT_TIME = "LABC_CURRENT_TIME";
	public static final String LABC_DATABASE = "LABC_DATABASE";
	public static final String LABC_DATABASE_FILE = "LABC_DATABASE_FILE";
	public static final String LABC_DATABASE_USER = "LABC_DATABASE_USER";
	public static final String LABC_DATA_TYPE = "LABC_DATA_TYPE";
	public static final String LABC_DATE_CREATED = "LABC_DATE_CREATED";
	public static final String LABC_DATE_MODIFIED = "LABC_DATE_MODIFIED";
	public static final String LABC_DBSPACE = "LABC_DBSPACE";
	public static final String LABC_DEFAULT_COLLATION = "LABC_DEFAULT_COLLATION";
	public static final String LABC_DEFAULT_VALUE = "LABC_DEFAULT_VALUE";
	/**
	 * The six _ABBREV keys are separate from the longer keys beside them. For example,
	 * LABC_DELETE_ABBREV and LABC_DELETE_ACTION are two entries.
	 */
	public static final String LABC_DELETE_ABBREV = "LABC_DELETE_ABBREV";
	public static final String LABC_DELETE_ACTION = "LABC_DELETE_ACTION";
	public static final String LABC_DESCRIPTION = "LABC_DESCRIPTION";
	public static final String LABC_DIALECT = "LABC_DIALECT";
	public static final String LABC_ENCRYPTION_TYPE = "LABC_ENCRYPTION_TYPE";
	public static final String LABC_EVENT = "LABC_EVENT";
	public static final String LABC_EVENTS = "LABC_EVENTS";
	public static final String LABC_EXECUTES_AT = "LABC_EXECUTES_AT";
	public static final String LABC_FOREIGN_TABLE = "LABC_FOREIGN_TABLE";
	public static final String LABC_FREE_SPACE = "LABC_FREE_SPACE";
	public static final String LABC_FROM = "LABC_FROM";
	public static final String LABC_FUNCTION = "LABC_FUNCTION";
	public static final String LABC_GENERATION_NUMBER = "LABC_GENERATION_NUMBER";
	public static final String LABC_GROUP = "LABC_GROUP";
	public static final String LABC_ID = "LABC_ID";
	public static final String LABC_IGNORE_TRAILING_BLANKS = "LABC_IGNORE_TRAILING_BLANKS";
	public static final String LABC_INDEX_TYPE = "LABC_INDEX_TYPE";
	public static final String LABC_INSERT_ABBREV = "LABC_INSERT_ABBREV";
	public static final String LABC_JAR_FILE = "LABC_JAR_FILE";
	public static final String LABC_JAVA_JDK_VERSION = "LABC_JAVA_JDK_VERSION";
	public static final String LABC_LAST_DOWNLOAD_TIME = "LABC_LAST_DOWNLOAD_TIME";
	public static final String LABC_LAST_REQUEST_TIME = "LABC_LAST_REQUEST_TIME";
	public static final String LABC_LAST_REQUEST_TYPE = "LABC_LAST_REQUEST_TYPE";
	public static final String LABC_LAST_UPLOAD_TIME = "LABC_LAST_UPLOAD_TIME";
	public static final String LABC_LEVEL = "LABC_LEVEL";
	public static final String LABC_LOGIN_NAME = "LABC_LOGIN_NAME";
	public static final String LABC_LOG_CURRENT_RELATIVE_OFFSET = "LABC_LOG_CURRENT_RELATIVE_OFFSET";
	public static final String LABC_LOG_FILE = "LABC_LOG_FILE";
	public static final String LABC_LOG_STARTING_OFFSET = "LABC_LOG_STARTING_OFFSET";
	public static final String LABC_MAXIMUM_HASH_SIZE = "LABC_MAXIMUM_HASH_SIZE";
	public static final String LABC_MAXIMUM_TABLE_WIDTH = "LABC_MAXIMUM_TABLE_WIDTH";
	public static final String LABC_MIRROR_LOG_FILE = "LABC_MIRROR_LOG_FILE";
	public static final String LABC_MODE = "LABC_MODE";
	public static final String LABC_NAME = "LABC_NAME";
	public static final String LABC_NODE_ADDRESS = "LABC_NODE_ADDRESS";
	public static final String LABC_NUMBER_OF_ROWS = "LABC_NUMBER_OF_ROWS";
	public static final String LABC_OPERATING_SYSTEM = "LABC_OPERATING_SYSTEM";
	public static final String LABC_OPERATING_SYSTEM_VERSION = "LABC_OPERATING_SYSTEM_VERSION";
	public static final String LABC_ORDER = "LABC_ORDER";
	public static final String LABC_OTHER_SETTINGS = "LABC_OTHER_SETTINGS";
	public static final String LABC_OWNER = "LABC_OWNER";
	public static final String LABC_PAGE_SIZE = "LABC_PAGE_SIZE";
	public static final String LABC_PARAMETER_TYPE = "LABC_PARAMETER_TYPE";
	public static final String LABC_PRIMARY_KEY = "LABC_PRIMARY_KEY";
	public static final String LABC_PRIMARY_TABLE = "LABC_PRIMARY_TABLE";
	public static final String LABC_PROCEDURE = "LABC_PROCEDURE";
	public static final String LABC_PRODUCT = "LABC_PRODUCT";
	public static final String LABC_PROJECT = "LABC_PROJECT";
	public static final String LABC_PROTOCOL = "LABC_PROTOCOL";
	public static final String LABC_PUBLICATION = "LABC_PUBLICATION";
	public static final String LABC_PUBLISHER = "LABC_PUBLISHER";
	public static final String LABC_READ_ONLY = "LABC_READ_ONLY";
	public static final String LABC_RECOVERY_URGENCY = "LABC_RECOVERY_URGENCY";
	public static final String LABC_REFERENCES_ABBREV = "LABC_REFERENCES_ABBREV";
	public static final String LABC_REMOTE_LOCATION = "LABC_REMOTE_LOCATION";
	public static final String LABC_REMOTE_PROCEDURE = "LABC_REMOTE_PROCEDURE";
	public static final String LABC_REMOTE_SERVER = "LABC_REMOTE_SERVER";
	public static final String LABC_REMOTE_USER = "LABC_REMOTE_USER";
	public static final String LABC_SELECT_ABBREV = "LABC_SELECT_ABBREV";
	public static final String LABC_SEND_FREQUENCY = "LABC_SEND_FREQUENCY";
	public static final String LABC_SERVER = "LABC_SERVER";
	public static final String LABC_SERVICE_GROUP = "LABC_SERVICE_GROUP";
	public static final String LABC_SERVICE_TYPE = "LABC_SERVICE_TYPE";
	public static final String LABC_SHOW = "LABC_SHOW";
	/**
	 * Under that ordering, LABC_STARTED_SUBSCRIPTIONS comes before LABC_STARTUP_TYPE, which comes
	 * before LABC_START_TIME.
	 */
	public static final String LABC_STARTED_SUBSCRIPTIONS = "LABC_STARTED_SUBSCRIPTIONS";
	public static final String LABC_STARTUP_TYPE = "LABC_STARTUP_TYPE";
	public static final String LABC_START_TIME = "LABC_START_TIME";
	public static final String LABC_STATUS = "LABC_STATUS";
	public static final String LABC_SUBSCRIBER = "LABC_SUBSCRIBER";
	public static final String LABC_SUBSCRIBERS = "LABC_SUBSCRIBERS";
	public static final String LABC_SUBSCRIPTIONS = "LABC_SUBSCRIPTIONS";
	public static final String LABC_SUBSCRIPTION_VALUE = "LABC_SUBSCRIPTION_VALUE";
	public static final String LABC_TABLE = "LABC_TABLE";
	public static final String LABC_TEMPLATE = "LABC_TEMPLATE";
	public static final String LABC_TIMING = "LABC_TIMING";
	public static final String LABC_TO = "LABC_TO";
	public static final String LABC_TOTAL_CONNECTIONS = "LABC_TOTAL_CONNECTIONS";
	public static final String LABC_TYPE = "LABC_TYPE";
	public static final String LABC_UNIQUE = "LABC_UNIQUE";
	public static final String LABC_UNIQUE_AND_NULL_CONSTRAINTS = "LABC_UNIQUE_AND_NULL_CONSTRAINTS";
	public static final String LABC_UPDATE_ABBREV = "LABC_UPDATE_ABBREV";
	public static final String LABC_UPDATE_ACTION = "LABC_UPDATE_ACTION";
	public static final String LABC_URL_PATH = "LABC_URL_PATH";
	public static final String LABC_USER = "LABC_USER";
	public static final String LABC_VERSION = "LABC_VERSION";
	public static final String LABC_VIEW = "LABC_VIEW";

	// common labels
	public static final String LABL_AFTER = "LABL_AFTER";
	/**
	 * The LABL_ keys follow the same ordering as the LABC_ list. Some words appear in both lists,
	 * such as LABL_COLUMN and LABC_COLUMN, or LABL_DATABASE and LABC_DATABASE. They are still
	 * distinct keys with distinct values and resolve to separate entries.
	 */
	public static final String LABL_ALL_DATABASES = "LABL_ALL_DATABASES";
	public static final String LABL_ALTER = "LABL_ALTER";
	public static final String LABL_ARTICLE = "LABL_ARTICLE";
	public static final String LABL_ASCENDING = "LABL_ASCENDING";
	public static final String LABL_BEFORE = "LABL_BEFORE";
	public static final String LABL_CASCADE = "LABL_CASCADE";
	public static final String LABL_COLUMN = "LABL_COLUMN";
	public static final String LABL_COLUMN_CHECK_CONSTRAINT = "LABL_COLUMN_CHECK_CONSTRAINT";
	public static final String LABL_COLUMN_SPECIFIC = "LABL_COLUMN_SPECIFIC";
	public static final String LABL_COMPRESSED_BTREE = "LABL_COMPRESSED_BTREE";
	public static final String LABL_CONDITIONAL = "LABL_CONDITIONAL";
	public static final String LABL_CONFLICT = "LABL_CONFLICT";
	public static final String LABL_CONNECTED_USER = "LABL_CONNECTED_USER";
	public static final String LABL_CONSOLIDATED_DATABASE = "LABL_CONSOLIDATED_DATABASE";
	public static final String LABL_CONSOLIDATED_USER = "LABL_CONSOLIDATED_USER";
	public static final String LABL_CONTINUE_PENDING = "LABL_CONTINUE_PENDING";
	public static final String LABL_DATABASE = "LABL_DATABASE";
	public static final String LABL_DBSPACE = "LABL_DBSPACE";
	public static final String LABL_DEFAULT = "LABL_DEFAULT";
	public static final String LABL_DEFINITION = "LABL_DEFINITION";
	public static final String LABL_DELETE = "LABL_DELETE";
	/**
	 * Under that ordering, LABL_DELETE comes before LABL_DELETE_PENDING and LABL_DELETE_ROWS, and
	 * all three come before LABL_DESCENDING.
	 */
	public static final String LABL_DELETE_PENDING = "LABL_DELETE_PENDING";
	public static final String LABL_DELETE_ROWS = "LABL_DELETE_ROWS";
	public static final String LABL_DESCENDING = "LABL_DESCENDING";
	public static final String LABL_DOMAIN = "LABL_DOMAIN";
	public static final String LABL_ELEMENTS = "LABL_ELEMENTS";
	public static final String LABL_ENGINE = "LABL_ENGINE";
	public static final String LABL_EVENT = "LABL_EVENT";
	public static final String LABL_EXTERNAL_LOGIN = "LABL_EXTERNAL_LOGIN";
	public static final String LABL_FOREIGN_KEY = "LABL_FOREIGN_KEY";
	public static final String LABL_FUNCTION = "LABL_FUNCTION";
	public static final String LABL_GLOBAL_TEMPORARY_TABLE = "LABL_GLOBAL_TEMPORARY_TABLE";
	public static final String LABL_GRANT = "LABL_GRANT";
	public static final String LABL_GROUP = "LABL_GROUP";
	public static final String LABL_HASH_BTREE = "LABL_HASH_BTREE";
	public static final String LABL_IN = "LABL_IN";
	public static final String LABL_INDEX = "LABL_INDEX";
	public static final String LABL_INSERT = "LABL_INSERT";
	public static final String LABL_INTEGRATED_LOGIN = "LABL_INTEGRATED_LOGIN";
	/**
	 * Because '_' sorts after 'T', LABL_IN_OUT comes after LABL_INTEGRATED_LOGIN and not straight
	 * after LABL_IN.
	 */
	public static final String LABL_IN_OUT = "LABL_IN_OUT";
	public static final String LABL_JAR_FILE = "LABL_JAR_FILE";
	public static final String LABL_JAVA_CLASS = "LABL_JAVA_CLASS";
	public static final String LABL_MANUAL = "LABL_MANUAL";
	
}
/* ASAResourceConstants */
