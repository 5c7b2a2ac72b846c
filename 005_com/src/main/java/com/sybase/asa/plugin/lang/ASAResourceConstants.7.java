package com.sybase.asa.plugin.lang;

/**
 * Keys for the plugin's text resources. Every value is spelled exactly like its field name, so the
 * constant's name is also the key. Java forbids two fields with the same name in one interface,
 * which makes every value here distinct. Interface fields are implicitly public, static and final,
 * so a class that implements this interface can use the names unqualified.
 */
public interface ASAResourceConstants
{
    /**
     * Each initializer is a constant expression, so Java copies the string into every class that
     * reads it at compile time. After changing a value, recompile all referencing classes or they
     * will keep the old key.
     */
    public static final String PROF_LABL_REC_NUM                    = "PROF_LABL_REC_NUM";
    public static final String PROF_LABC_INFO                       = "PROF_LABC_INFO";
    public static final String PROF_LABC_WARN                       = "PROF_LABC_WARN";

    // Labels
    public static final String PROF_LABL_CHART                      = "PROF_LABL_CHART";
    /**
     * The chart keys carry different prefixes but are plain strings like the rest. Keep each value
     * matching its name when renaming, so the name-equals-key rule still holds.
     */
    public static final String PROF_CHART_TIME                      = "PROF_CHART_TIME";
    public static final String TBLH_CHART_MAXIMUM_TIME              = "TBLH_CHART_MAXIMUM_TIME";

    /**
     * The add and remove keys use different prefixes as they stand. Renaming either one changes
     * the key it looks up.
     */
    public static final String PROF_BTTE_ADD_STATISTIC              = "PROF_BTTE_ADD_STATISTIC";
    public static final String PROF_BTTN_REMOVE_STATISTIC           = "PROF_BTTN_REMOVE_STATISTIC";


    // Filters
    public static final String PROF_LABL_FILTERING                  = "PROF_LABL_FILTERING";

    /**
     * No other constant in this file shares this value, so the logging-session label is looked up
     * on its own.
     */
    public static final String PROF_LABL_LOGGING_SESSION            = "PROF_LABL_LOGGING_SESSION";

    // Filter End Date / Start Date
    public static final String PROF_LABC_FILTER_STATEMENTS            = "PROF_LABC_FILTER_STATEMENTS";

    /**
     * The summary panel has its own start, end, apply and reset keys, separate from the details
     * and blocks panels. Text changed for one panel does not reach the others.
     */
    public static final String PROF_LABC_SUMMARY_FILTER_START         = "PROF_LABC_SUMMARY_FILTER_START";
    public static final String PROF_LABC_SUMMARY_FILTER_END           = "PROF_LABC_SUMMARY_FILTER_END";
    public static final String PROF_BTTN_SUMMARY_APPLY_FILTER         = "PROF_BTTN_SUMMARY_APPLY_FILTER";
    public static final String PROF_BTTN_SUMMARY_RESET_FILTER         = "PROF_BTTN_SUMMARY_RESET_FILTER";

    /**
     * Besides start and end, the details filter has duration, signature, user name and connection
     * id keys, so it takes more inputs than the summary filter.
     */
    public static final String PROF_LABC_DETAILS_FILTER_START         = "PROF_LABC_DETAILS_FILTER_START";
    public static final String PROF_LABC_DETAILS_FILTER_END           = "PROF_LABC_DETAILS_FILTER_END";
    public static final String PROF_LABC_DETAILS_FILTER_DURATION      = "PROF_LABC_DETAILS_FILTER_DURATION";
    public static final String PROF_LABC_DETAILS_SIGNATURE            = "PROF_LABC_DETAILS_SIGNATURE";
    public static final String PROF_LABC_DETAILS_USER_NAME            = "PROF_LABC_DETAILS_USER_NAME";
    public static final String PROF_LABC_DETAILS_CONN_ID              = "PROF_LABC_DETAILS_CONN_ID";
    public static final String PROF_BTTN_DETAILS_APPLY_FILTER         = "PROF_BTTN_DETAILS_APPLY_FILTER";
    public static final String PROF_BTTN_DETAILS_RESET_FILTER         = "PROF_BTTN_DETAILS_RESET_FILTER";

    /**
     * Two menu keys for the details view, one for SQL and one for connection details. Each is a
     * separate key.
     */
    public static final String PROF_MENU_SHOW_SQL_DETAILS             = "PROF_MENU_SHOW_SQL_DETAILS";
    public static final String PROF_MENU_SHOW_CONN_DETAILS            = "PROF_MENU_SHOW_CONN_DETAILS";

    // Blocks filter labels
    public static final String PROF_LABC_BLOCKS_CONN_ID               = "PROF_LABC_BLOCKS_CONN_ID";
    /**
     * Both directions of a block get their own connection-id key. Keep them distinct, or the two
     * filter fields would show the same text.
     */
    public static final String PROF_LABC_BLOCKED_BY_CONN_ID           = "PROF_LABC_BLOCKED_BY_CONN_ID";
    public static final String PROF_LABC_BLOCKS_FILTER_START          = "PROF_LABC_BLOCKS_FILTER_START";
    public static final String PROF_LABC_BLOCKS_FILTER_END            = "PROF_LABC_BLOCKS_FILTER_END";
    public static final String PROF_BTTN_BLOCKS_APPLY_FILTER          = "PROF_BTTN_BLOCKS_APPLY_FILTER";
    public static final String PROF_BTTN_BLOCKS_RESET_FILTER          = "PROF_BTTN_BLOCKS_RESET_FILTER";
    public static final String PROF_MENU_SHOW_BLOCK_DETAILS           = "PROF_MENU_SHOW_BLOCK_DETAILS";

    /**
     * Error message key for when there is no trace data to show.
     */
    public static final String PROF_ERRM_NO_TRACE_DATA              = "PROF_ERRM_NO_TRACE_DATA";

    // Profiler column headers
    public static final String PROF_TBLH_NUM_OF_INV                 = "PROF_TBLH_NUM_OF_INV";
    /**
     * Column header keys share the PROF_TBLH_ prefix. Adding a header means adding one more
     * constant here in the same style.
     */
    public static final String PROF_TBLH_TOTAL_TIME                 = "PROF_TBLH_TOTAL_TIME";
    public static final String PROF_TBLH_MAX_TIME                   = "PROF_TBLH_MAX_TIME";
    public static final String PROF_TBLH_ISSUED_BY                  = "PROF_TBLH_ISSUED_BY";
    public static final String PROF_TBLH_STMT_TEXT                  = "PROF_TBLH_STMT_TEXT";
    public static final String PROF_TBLH_SIGNATURE                  = "PROF_TBLH_SIGNATURE";
    public static final String PROF_TBLH_START_TIME                 = "PROF_TBLH_START_TIME";
    public static final String PROF_TBLH_DURATION                   = "PROF_TBLH_DURATION";
    public static final String PROF_TBLH_CRSR_CLOSE_TIME            = "PROF_TBLH_CRSR_CLOSE_TIME";
    public static final String PROF_TBLH_CONN_ID                    = "PROF_TBLH_CONN_ID";
    public static final String PROF_TBLH_CONN_USER                  = "PROF_TBLH_CONN_USER";
    public static final String PROF_TBLH_SQL_CODE                   = "PROF_TBLH_SQL_CODE";
    public static final String PROF_TBLH_PROC_TRIG_NAME             = "PROF_TBLH_PROC_TRIG_NAME";
    public static final String PROF_TBLH_PROC_TRIG_LINE             = "PROF_TBLH_PROC_TRIG_LINE";
    public static final String PROF_TBLH_TEXT_PLAN                  = "PROF_TBLH_TEXT_PLAN";
    public static final String PROF_TBLH_REQ_ID                     = "PROF_TBLH_REQ_ID";
    public static final String PROF_TBLH_CRSR_ID                    = "PROF_TBLH_CRSR_ID";
    public static final String PROF_TBLH_QUERY_ID                   = "PROF_TBLH_QUERY_ID";
    public static final String PROF_TBLH_STMT_ID                    = "PROF_TBLH_STMT_ID";
    public static final String PROF_TBLH_LOG_SESS_ID                = "PROF_TBLH_LOG_SESS_ID";

    /**
     * Header keys for block data: block and unblock time, duration, and the blocking connection
     * and user.
     */
    public static final String PROF_TBLH_DB_OBJ                     = "PROF_TBLH_DB_OBJ";
    public static final String PROF_TBLH_BLOCK_TIME                 = "PROF_TBLH_BLOCK_TIME";
    public static final String PROF_TBLH_UNBLOCK_TIME               = "PROF_TBLH_UNBLOCK_TIME";
    public static final String PROF_TBLH_BLOCK_DURATION             = "PROF_TBLH_BLOCK_DURATION";
    public static final String PROF_TBLH_BLOCK_BY_CONN              = "PROF_TBLH_BLOCK_BY_CONN";
    public static final String PROF_TBLH_BLOCK_BY_USER              = "PROF_TBLH_BLOCK_BY_USER";

    /**
     * Two separate keys for a row whose key is unknown and for a row that has been deleted.
     */
    public static final String PROF_LABC_PKEY_UNKNOWN               = "PROF_LABC_PKEY_UNKNOWN";
    public static final String PROF_LABC_ROW_DELETED                = "PROF_LABC_ROW_DELETED";

    public static final String PROF_MENU_SHOW_DETAILS               = "PROF_MENU_SHOW_DETAILS";
    public static final String PROF_MENU_SHOW_CONN_BLOCKED          = "PROF_MENU_SHOW_CONN_BLOCKED";
    public static final String PROF_MENU_SHOW_CONNS_BLOCKED_BY      = "PROF_MENU_SHOW_CONNS_BLOCKED_BY";

    /**
     * Zoom tooltip keys. Zoom in and zoom out are separate entries.
     */
    public static final String PROF_TTIP_ZOOM_IN            = "PROF_TTIP_ZOOM_IN";
    public static final String PROF_TTIP_ZOOM_OUT           = "PROF_TTIP_ZOOM_OUT";

    /**
     * The button text and its tooltip are separate keys, the tooltip marked by the _TTIP suffix.
     * The rewrite-details button below follows the same pairing.
     */
    public static final String PROF_BTTN_SHOW_DETAILS_AND_BLOCKS = "PROF_BTTN_SHOW_DETAILS_AND_BLOCKS";
    public static final String PROF_BTTN_SHOW_DETAILS_AND_BLOCKS_TTIP = "PROF_BTTN_SHOW_DETAILS_AND_BLOCKS_TTIP";

    /**
     * Keys for showing a rewritten statement next to its original text.
     */
    public static final String PROF_LABC_OPT_REWRITE                  = "PROF_LABC_OPT_REWRITE";
    public static final String PROF_LABC_OPT_ORIGINAL_STMT_TEXT       = "PROF_LABC_OPT_ORIGINAL_STMT_TEXT";
    public static final String PROF_BTTN_SHOW_REWRITE_DETAILS         = "PROF_BTTN_SHOW_REWRITE_DETAILS";
    public static final String PROF_BTTN_SHOW_REWRITE_DETAILS_TTIP    = "PROF_BTTN_SHOW_REWRITE_DETAILS_TTIP";


    /**
     * Details label key, separate from the LABL_DEBUGGER_DETAILS key further down.
     */
    public static final String PROF_LABL_DETAILS            = "PROF_LABL_DETAILS";

    /**
     * Labels for single values in the optimization details view.
     */
    public static final String PROF_LABC_OPT_START_TIME     = "PROF_LABC_OPT_START_TIME";
    public static final String PROF_LABC_OPT_CACHE_SIZE     = "PROF_LABC_OPT_CACHE_SIZE";
    public static final String PROF_LABC_OPT_STATEMENT_ID   = "PROF_LABC_OPT_STATEMENT_ID";

    public static final String PROF_LABC_OPT_LOGGING_SESSION_ID = "PROF_LABC_OPT_LOGGING_SESSION_ID";
    public static final String PROF_LABC_OPT_QUERY_ID       = "PROF_LABC_OPT_QUERY_ID";
    public static final String PROF_LABL_OPT_TABLES_NOT_FOUND = "PROF_LABL_OPT_TABLES_NOT_FOUND";

    public static final String PROF_MENU_SHOW_OPT_DATA      = "PROF_MENU_SHOW_OPT_DATA";

    // Optimization Column Headers
    public static final String PROF_TBLH_OPT_JOIN_STRATEGY_ID   = "PROF_TBLH_OPT_JOIN_STRATEGY_ID";
    /**
     * Header keys for optimization data. Like every other value here, each is just its own name.
     */
    public static final String PROF_TBLH_OPT_BLOCK_ID           = "PROF_TBLH_OPT_BLOCK_ID";
    public static final String PROF_TBLH_OPT_ACCESS_TYPE        = "PROF_TBLH_OPT_ACCESS_TYPE";
    public static final String PROF_TBLH_OPT_TOTAL_COST         = "PROF_TBLH_OPT_TOTAL_COST";
    public static final String PROF_TBLH_OPT_PRUNING_ORDER       = "PROF_TBLH_OPT_PRUNING_ORDER";
    public static final String PROF_TBLH_OPT_WRITE_COST         = "PROF_TBLH_OPT_WRITE_COST";
    public static final String PROF_TBLH_OPT_READ_COST          = "PROF_TBLH_OPT_READ_COST";
    public static final String PROF_TBLH_OPT_CPU_COST           = "PROF_TBLH_OPT_CPU_COST";
    public static final String PROF_TBLH_OPT_NUM_READS          = "PROF_TBLH_OPT_NUM_READS";
    public static final String PROF_TBLH_OPT_NUM_WRITES         = "PROF_TBLH_OPT_NUM_WRITES";

    // Show Graphical Plan Menu Item
    public static final String PROF_MENU_OPT_SHOW_GRAPHICAL_PLAN   = "PROF_MENU_OPT_SHOW_GRAPHICAL_PLAN";

    /**
     * The filter-by-join panel key and its checkbox key differ only in prefix. The index and block
     * filters below follow the same pairing.
     */
    public static final String PROF_TPNL_OPT_FILTER_BY_JOIN     = "PROF_TPNL_OPT_FILTER_BY_JOIN";
    public static final String PROF_CHKC_OPT_FILTER_BY_JOIN     = "PROF_CHKC_OPT_FILTER_BY_JOIN";

    // Join Types
    public static final String PROF_JOIN_TYPE_JNL   = "PROF_JOIN_TYPE_JNL";
    /**
     * Join type keys are named by short codes. The codes appear only inside the key strings, so
     * renaming a constant while keeping its value leaves lookups unchanged.
     */
    public static final String PROF_JOIN_TYPE_JNB   = "PROF_JOIN_TYPE_JNB";
    public static final String PROF_JOIN_TYPE_JM    = "PROF_JOIN_TYPE_JM";
    public static final String PROF_JOIN_TYPE_JH    = "PROF_JOIN_TYPE_JH";
    public static final String PROF_JOIN_TYPE_JHP   = "PROF_JOIN_TYPE_JHP";
    public static final String PROF_JOIN_TYPE_JHE   = "PROF_JOIN_TYPE_JHE";
    public static final String PROF_JOIN_TYPE_JHEP  = "PROF_JOIN_TYPE_JHEP";
    public static final String PROF_JOIN_TYPE_JE    = "PROF_JOIN_TYPE_JE";
    public static final String PROF_JOIN_TYPE_JHNE  = "PROF_JOIN_TYPE_JHNE";
    public static final String PROF_JOIN_TYPE_JHNEP = "PROF_JOIN_TYPE_JHNEP";
    public static final String PROF_JOIN_TYPE_JNE   = "PROF_JOIN_TYPE_JNE";

    /**
     * A second set of join type codes, each ending in O. Each is its own distinct key.
     */
    public static final String PROF_JOIN_TYPE_JNLO  = "PROF_JOIN_TYPE_JNLO";
    public static final String PROF_JOIN_TYPE_JNBO  = "PROF_JOIN_TYPE_JNBO";
    public static final String PROF_JOIN_TYPE_JMO   = "PROF_JOIN_TYPE_JMO";
    public static final String PROF_JOIN_TYPE_JHO   = "PROF_JOIN_TYPE_JHO";
    public static final String PROF_JOIN_TYPE_JHPO  = "PROF_JOIN_TYPE_JHPO";
    public static final String PROF_JOIN_TYPE_JHRO  = "PROF_JOIN_TYPE_JHRO";
    public static final String PROF_JOIN_TYPE_JNFLO = "PROF_JOIN_TYPE_JNFLO";
    public static final String PROF_JOIN_TYPE_JMFO  = "PROF_JOIN_TYPE_JMFO";

    /**
     * Separate key for the collapsed join type, outside both code sets above.
     */
    public static final String PROF_JOIN_TYPE_COLLAPSED  = "PROF_JOIN_TYPE_COLLAPSED";

    // Node Types
    public static final String PROF_NODE_TYPE_SORT  = "PROF_NODE_TYPE_SORT";
    /**
     * Node type keys. Each value repeats its name, as in the rest of the file.
     */
    public static final String PROF_NODE_TYPE_WORK_TABLE  = "PROF_NODE_TYPE_WORK_TABLE";
    public static final String PROF_NODE_TYPE_GROUP_BY_SINGLE_ROW  = "PROF_NODE_TYPE_GROUP_BY_SINGLE_ROW";
    public static final String PROF_NODE_TYPE_GROUP_BY_ORDERED  = "PROF_NODE_TYPE_GROUP_BY_ORDERED";
    public static final String PROF_NODE_TYPE_GROUP_BY_ROLLUP  = "PROF_NODE_TYPE_GROUP_BY_ROLLUP";
    public static final String PROF_NODE_TYPE_SORTED_GROUP_BY_SETS  = "PROF_NODE_TYPE_SORTED_GROUP_BY_SETS";
    public static final String PROF_NODE_TYPE_GROUP_BY_HASH  = "PROF_NODE_TYPE_GROUP_BY_HASH";
    public static final String PROF_NODE_TYPE_GROUP_BY_HASH_CLUSTERED  = "PROF_NODE_TYPE_GROUP_BY_HASH_CLUSTERED";
    public static final String PROF_NODE_TYPE_GROUP_BY_HASH_SETS  = "PROF_NODE_TYPE_GROUP_BY_HASH_SETS";
    public static final String PROF_NODE_TYPE_GROUP_BY_INDEXED  = "PROF_NODE_TYPE_GROUP_BY_INDEXED";
    public static final String PROF_NODE_TYPE_SORTED_BLOCK  = "PROF_NODE_TYPE_SORTED_BLOCK";
    public static final String PROF_NODE_TYPE_UNION  = "PROF_NODE_TYPE_UNION";

    /**
     * Label key for the involving-table part of the optimization filters.
     */
    public static final String PROF_LABC_OPT_INVOLVING_TABLE    = "PROF_LABC_OPT_INVOLVING_TABLE";

    /**
     * The apply and reset buttons here are shared by the optimization filter panels. There is no
     * per-panel pair, unlike the summary, details and blocks filters.
     */
    public static final String PROF_TPNL_OPT_FILTER_BY_INDEX    = "PROF_TPNL_OPT_FILTER_BY_INDEX";
    public static final String PROF_CHKC_OPT_FILTER_BY_INDEX    = "PROF_CHKC_OPT_FILTER_BY_INDEX";
    public static final String PROF_BTTN_OPT_APPLY_FILTER       = "PROF_BTTN_OPT_APPLY_FILTER";
    public static final String PROF_BTTN_OPT_RESET_FILTER       = "PROF_BTTN_OPT_RESET_FILTER";

    /**
     * The block filter has a panel key and a checkbox key but no apply or reset key of its own.
     */
    public static final String PROF_TPNL_OPT_FILTER_BY_BLOCK    = "PROF_TPNL_OPT_FILTER_BY_BLOCK";
    public static final String PROF_CHKC_OPT_FILTER_BY_BLOCK    = "PROF_CHKC_OPT_FILTER_BY_BLOCK";

////////////////////////////////////////////////////////////////////////
// titles and labels
////////////////////////////////////////////////////////////////////////
    // other strings
    public static final String WINT_ADD_STATISTIC           = "WINT_ADD_STATISTIC";
    /**
     * WINT_ADD_STATISTIC and LABC_ADD_STATISTIC differ in value, so the window title and the label
     * are separate entries.
     */
    public static final String LABC_STATISTIC_TYPE          = "LABC_STATISTIC_TYPE";

////////////////////////////////////////////////////////////////////////
// titles and labels - connection view
////////////////////////////////////////////////////////////////////////
    public static final String LABL_SERVER_TYPE             = "LABL_SERVER_TYPE";
    /**
     * Type labels for the connection view: server, database and connection.
     */
    public static final String LABL_DATABASE_TYPE           = "LABL_DATABASE_TYPE";
    public static final String LABL_CONNECTION_TYPE         = "LABL_CONNECTION_TYPE";

    // other strings
    public static final String LABC_CONNECTION_VIEW         = "LABC_CONNECTION_VIEW";
    /**
     * Note key for the connection statistics, kept next to the connection view label.
     */
    public static final String NOTE_CONNECTION_STAT         = "NOTE_CONNECTION_STAT";
    public static final String LABC_ADD_STATISTIC           = "LABC_ADD_STATISTIC";

////////////////////////////////////////////////////////////////////////
// error messages
////////////////////////////////////////////////////////////////////////
    public static final String ERRM_RLL_FORMAT_ERROR        = "ERRM_RLL_FORMAT_ERROR";
    /**
     * Error keys for profiling. The profile file has separate read, save and delete errors, so
     * each failure can show its own message.
     */
    public static final String ERRM_PROF_WIZ_NO_CONN        = "ERRM_PROF_WIZ_NO_CONN";
    public static final String ERRM_PROFILE_FILE_ERROR      = "ERRM_PROFILE_FILE_ERROR";
    public static final String ERRM_PROFILE_FILE_READ_ERROR = "ERRM_PROFILE_FILE_READ_ERROR";
    public static final String ERRM_PROFILE_FILE_SAVE_ERROR = "ERRM_PROFILE_FILE_SAVE_ERROR";
    public static final String ERRM_PROFILE_FILE_DELETE_ERROR = "ERRM_PROFILE_FILE_DELETE_ERROR";
    public static final String ERRM_PROFILE_BAD_START_DATE  = "ERRM_PROFILE_BAD_START_DATE";
    public static final String ERRM_PROFILE_BAD_END_DATE    = "ERRM_PROFILE_BAD_END_DATE";

////////////////////////////////////////////////////////////////////////
// debugger
////////////////////////////////////////////////////////////////////////

    // Debugger Details Panel UI Label Constants
    public static final String LABL_DEBUGGER_DETAILS                = "LABL_DEBUGGER_DETAILS";
    /**
     * Debugger details keys. The TABP_ keys name one entry per tab.
     */
    public static final String MHNT_DEBUGGER_DETAILS                = "MHNT_DEBUGGER_DETAILS";
    public static final String TABP_LOCAL                           = "TABP_LOCAL";
    public static final String TABP_ROW                             = "TABP_ROW";
    public static final String TABP_GLOBAL                          = "TABP_GLOBAL";
    public static final String TABP_STATIC                          = "TABP_STATIC";
    public static final String TABP_WATCH                           = "TABP_WATCH";
    public static final String TABP_CONNECTIONS                     = "TABP_CONNECTIONS";
    public static final String TABP_CALLS                           = "TABP_CALLS";
    public static final String LABL_AT_BREAKPOINT                   = "LABL_AT_BREAKPOINT";
    public static final String LABL_RUNNING                         = "LABL_RUNNING";
    public static final String LABL_SINGLE_STEPPED                  = "LABL_SINGLE_STEPPED";
    public static final String LABL_EXECUTION_INTERRUPTED           = "LABL_EXECUTION_INTERRUPTED";
    public static final String LABL_NOT_IN_SCOPE                    = "LABL_NOT_IN_SCOPE";


    // Debugger Details Panel Error, Warning and Informational Messages
    public static final String DEBUG_QUESTION_BREAKPOINT_HIT        = "DEBUG_QUESTION_BREAKPOINT_HIT";
    /**
     * Debugger message keys. The ERRM_ entries cover bad row and local variable values and
     * procedures or Java code that could not be shown.
     */
    public static final String DEBUG_INFORM_BREAKPOINT_CANCEL       = "DEBUG_INFORM_BREAKPOINT_CANCEL";
    public static final String DEBUG_BAD_CONDITION                  = "DEBUG_BAD_CONDITION";
    public static final String ERRM_INVALID_ROWVAR_VALUE            = "ERRM_INVALID_ROWVAR_VALUE";
    public static final String ERRM_INVALID_LOCALVAR_VALUE          = "ERRM_INVALID_LOCALVAR_VALUE";
    public static final String ERRM_COULD_NOT_MODIFY_LOCALVAR       = "ERRM_COULD_NOT_MODIFY_LOCALVAR";
    public static final String ERRM_COULD_NOT_SHOW_PROC             = "ERRM_COULD_NOT_SHOW_PROC";
    public static final String ERRM_COULD_NOT_SHOW_PROC_NAME        = "ERRM_COULD_NOT_SHOW_PROC_NAME";
    public static final String ERRM_COULD_NOT_SHOW_PROC_FOR_BREAK   = "ERRM_COULD_NOT_SHOW_PROC_FOR_BREAK";
    public static final String ERRM_COULD_NOT_SHOW_JAVA_FOR_BREAK   = "ERRM_COULD_NOT_SHOW_JAVA_FOR_BREAK";


    // SQL Statement / Breakpoint Tooltip
    public static final String TTIP_BREAKPOINT                      = "TTIP_BREAKPOINT";

////////////////////////////////////////////////////////////////////////
// SQL Editor
////////////////////////////////////////////////////////////////////////

    // Alter Procedure Script Help Menu
    public static final String SQLEDIT_MENU_ALTER_PROCEDURE_HELP    = "SQLEDIT_MENU_ALTER_PROCEDURE_HELP";
    /**
     * Each script help entry comes as a MENU, TTIP and MHNT triple. Adding a new script type means
     * adding all three keys.
     */
    public static final String SQLEDIT_TTIP_ALTER_PROCEDURE_HELP    = "SQLEDIT_TTIP_ALTER_PROCEDURE_HELP";
    public static final String SQLEDIT_MHNT_ALTER_PROCEDURE_HELP    = "SQLEDIT_MHNT_ALTER_PROCEDURE_HELP";

    // Alter Function Script Help Menu
    public static final String SQLEDIT_MENU_ALTER_FUNCTION_HELP     = "SQLEDIT_MENU_ALTER_FUNCTION_HELP";
    /**
     * Same triple layout as the procedure help keys above.
     */
    public static final String SQLEDIT_TTIP_ALTER_FUNCTION_HELP     = "SQLEDIT_TTIP_ALTER_FUNCTION_HELP";
    public static final String SQLEDIT_MHNT_ALTER_FUNCTION_HELP     = "SQLEDIT_MHNT_ALTER_FUNCTION_HELP";

    // Alter View Script Help Menu
    public static final String SQLEDIT_MENU_ALTER_VIEW_HELP         = "SQLEDIT_MENU_ALTER_VIEW_HELP";
    public static final String SQLEDIT_TTIP_ALTER_VIEW_HELP         = "SQLEDIT_TTIP_ALTER_VIEW_HELP";
    public static final String SQLEDIT_MHNT_ALTER_VIEW_HELP         = "SQLEDIT_MHNT_ALTER_VIEW_HELP";

    // Alter Trigger Script Help Menu
    public static final String SQLEDIT_MENU_ALTER_TRIGGER_HELP      = "SQLEDIT_MENU_ALTER_TRIGGER_HELP";
    public static final String SQLEDIT_TTIP_ALTER_TRIGGER_HELP      = "SQLEDIT_TTIP_ALTER_TRIGGER_HELP";
    public static final String SQLEDIT_MHNT_ALTER_TRIGGER_HELP      = "SQLEDIT_MHNT_ALTER_TRIGGER_HELP";

    // Alter Event Script Help Menu
    public static final String SQLEDIT_MENU_ALTER_EVENT_HELP        = "SQLEDIT_MENU_ALTER_EVENT_HELP";
    public static final String SQLEDIT_TTIP_ALTER_EVENT_HELP        = "SQLEDIT_TTIP_ALTER_EVENT_HELP";
    public static final String SQLEDIT_MHNT_ALTER_EVENT_HELP        = "SQLEDIT_MHNT_ALTER_EVENT_HELP";

    /**
     * Listed in a different order than the groups above. Declaration order of interface constants
     * has no effect on their values.
     */
    public static final String SQLEDIT_TTIP_SQL_SYNTAX_HELP         = "SQLEDIT_TTIP_SQL_SYNTAX_HELP";
    public static final String SQLEDIT_MENU_SQL_SYNTAX_HELP         = "SQLEDIT_MENU_SQL_SYNTAX_HELP";
    public static final String SQLEDIT_MHNT_SQL_SYNTAX_HELP         = "SQLEDIT_MHNT_SQL_SYNTAX_HELP";

    // Window Titles
    public static final String SQLEDIT_WINT_PROCEDURE               = "SQLEDIT_WINT_PROCEDURE";
    /**
     * Window title keys for each SQL editor object type. The remote procedure has its own title
     * key.
     */
    public static final String SQLEDIT_WINT_REMOTE_PROCEDURE        = "SQLEDIT_WINT_REMOTE_PROCEDURE";
    public static final String SQLEDIT_WINT_FUNCTION                = "SQLEDIT_WINT_FUNCTION";
    public static final String SQLEDIT_WINT_VIEW                    = "SQLEDIT_WINT_VIEW";
    public static final String SQLEDIT_WINT_TRIGGER                 = "SQLEDIT_WINT_TRIGGER";
    public static final String SQLEDIT_WINT_EVENT                   = "SQLEDIT_WINT_EVENT";

    // Button Control Text Constants
    public static final String BTTN_CANCEL                          = "BTTN_CANCEL";
    /**
     * Generic button keys without a PROF_ or SQLEDIT_ prefix.
     */
    public static final String BTTN_CLOSE                           = "BTTN_CLOSE";
    public static final String BTTN_HELP                            = "BTTN_HELP";
    public static final String BTTN_OK                              = "BTTN_OK";
    public static final String BTTN_OPEN                            = "BTTN_OPEN";

    /**
     * Writing final static instead of static final, or breaking the initializer onto a new line,
     * does not change the constant or its value.
     */
    public final static String LABC_ABSOLUTE_FETCHES        =
                                    "LABC_ABSOLUTE_FETCHES";
    public final static String LABC_ACTION                  =
                                    "LABC_ACTION";
    public final static String LABC_ALGORITHM               =
                                    "LABC_ALGORITHM";
    public final static String LABC_ALLOWS_NULL             =
                                    "LABC_ALLOWS_NULL";

}
