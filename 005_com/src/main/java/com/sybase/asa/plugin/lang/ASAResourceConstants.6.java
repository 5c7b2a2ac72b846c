package com.sybase.asa.plugin.lang;

// Declares string keys used to look up resource text.
public interface ASAResourceConstants {

    /**
     * Each constant's value is its own field name, so one text search finds a key in both code and
     * resource files. Lookups use the string value, not the field name. Renaming a field is
     * harmless, but editing a string means editing the matching resource entry in the same way, or
     * the lookup misses.
     */
    public final static String DATA_TABP_QUES_RECOMP_DISABLED_VIEW
                                                            = "DATA_TABP_QUES_RECOMP_DISABLED_VIEW"; //$NON-NLS-1$

    /**
     * The SQLVIEWER_ keys share one prefix, so they can be listed or pruned together by that
     * prefix. Every key here is a separate entry, even when two read alike across groups.
     */
    public final static String SQLVIEWER_CHKB_ENABLE_LOGGING   = "SQLVIEWER_CHKB_ENABLE_LOGGING";   //$NON-NLS-1$

    public final static String SQLVIEWER_CHKB_ADD_DATE_AND_TIME
                                                               = "SQLVIEWER_CHKB_ADD_DATE_AND_TIME"; //$NON-NLS-1$

    public final static String SQLVIEWER_CHKB_WRAP_TEXT        = "SQLVIEWER_CHKB_WRAP_TEXT";        //$NON-NLS-1$

    public final static String SQLVIEWER_BTTE_SAVE             = "SQLVIEWER_BTTE_SAVE";             //$NON-NLS-1$

    public final static String SQLVIEWER_BTTN_CLEAR            = "SQLVIEWER_BTTN_CLEAR";            //$NON-NLS-1$

    public final static String SQLVIEWER_BTTN_OVERWRITE        = "SQLVIEWER_BTTN_OVERWRITE";        //$NON-NLS-1$

    public final static String SQLVIEWER_BTTN_APPEND           = "SQLVIEWER_BTTN_APPEND";           //$NON-NLS-1$

    public final static String SQLVIEWER_BTTN_CANCEL           = "SQLVIEWER_BTTN_CANCEL";           //$NON-NLS-1$

    public final static String SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER
                                                               = "SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER"; //$NON-NLS-1$

    public final static String SQLVIEWER_SUBT_SQL_PARAMETER    = "SQLVIEWER_SUBT_SQL_PARAMETER";    //$NON-NLS-1$

    public final static String SQLVIEWER_LABL_LOGGING          = "SQLVIEWER_LABL_LOGGING";          //$NON-NLS-1$

    /**
     * SQLVIEWER_ERRM_FILE_EXISTS and QUES_FILE_EXISTS_REPLACE further down are different keys.
     * Their texts are looked up and edited independently.
     */
    public final static String SQLVIEWER_ERRM_FILE_EXISTS      = "SQLVIEWER_ERRM_FILE_EXISTS";      //$NON-NLS-1$

    public final static String SQLVIEWER_ERRM_FILE_IO_ERROR    = "SQLVIEWER_ERRM_FILE_IO_ERROR";    //$NON-NLS-1$

    /**
     * Most TTIP_ suffixes recur in a MENU_/MHNT_ pair below, for example TTIP_GO, MENU_GO and
     * MHNT_GO. TTIP_CHOOSE_TABLES and TTIP_PRINT have no such partners. So a new action usually
     * needs three keys, but a lone TTIP_ key is also a valid shape.
     */
    public final static String TTIP_DESIGN                     = "TTIP_DESIGN";                     //$NON-NLS-1$

    public final static String TTIP_DEBUG                      = "TTIP_DEBUG";                      //$NON-NLS-1$

    public final static String TTIP_PROFILE                    = "TTIP_PROFILE";                    //$NON-NLS-1$

    public final static String TTIP_GO                         = "TTIP_GO";                         //$NON-NLS-1$

    public final static String TTIP_STEP_OVER                  = "TTIP_STEP_OVER";                  //$NON-NLS-1$

    public final static String TTIP_STEP_INTO                  = "TTIP_STEP_INTO";                  //$NON-NLS-1$

    public final static String TTIP_STEP_OUT                   = "TTIP_STEP_OUT";                   //$NON-NLS-1$

    public final static String TTIP_RUN_TO_CURSOR              = "TTIP_RUN_TO_CURSOR";              //$NON-NLS-1$

    public final static String TTIP_SHOW_EXECUTION_POINT       = "TTIP_SHOW_EXECUTION_POINT";       //$NON-NLS-1$

    public final static String TTIP_ADD_WATCH                  = "TTIP_ADD_WATCH";                  //$NON-NLS-1$

    public final static String TTIP_BREAKPOINTS                = "TTIP_BREAKPOINTS";                //$NON-NLS-1$

    public final static String TTIP_INDEX_CONSULTANT           = "TTIP_INDEX_CONSULTANT";           //$NON-NLS-1$

    public final static String TTIP_PROFILE_WIZARD             = "TTIP_PROFILE_WIZARD";             //$NON-NLS-1$

    public final static String TTIP_OPEN_ANALYSIS              = "TTIP_OPEN_ANALYSIS";              //$NON-NLS-1$

    public final static String TTIP_SAVE_ANALYSIS              = "TTIP_SAVE_ANALYSIS";              //$NON-NLS-1$

    public final static String TTIP_CLOSE_ANALYSIS             = "TTIP_CLOSE_ANALYSIS";             //$NON-NLS-1$

    public final static String TTIP_CLOSE_TRACING              = "TTIP_CLOSE_TRACING";              //$NON-NLS-1$

    public final static String TTIP_DELETE_ANALYSIS            = "TTIP_DELETE_ANALYSIS";            //$NON-NLS-1$

    public final static String TTIP_ISQL                       = "TTIP_ISQL";                       //$NON-NLS-1$

    public final static String TTIP_CHOOSE_TABLES              = "TTIP_CHOOSE_TABLES";              //$NON-NLS-1$

    public final static String TTIP_PRINT                      = "TTIP_PRINT";                      //$NON-NLS-1$

    /**
     * The three MNAM_ keys are separate from the MENU_ keys with the same suffix. MNAM_DEBUG and
     * MENU_DEBUG are two entries, and changing one leaves the other as it was.
     */
    public final static String MNAM_MODE                       = "MNAM_MODE";                       //$NON-NLS-1$

    public final static String MNAM_DEBUG                      = "MNAM_DEBUG";                      //$NON-NLS-1$

    public final static String MNAM_PROFILE                    = "MNAM_PROFILE";                    //$NON-NLS-1$

    /**
     * From here MENU_ and MHNT_ keys come in adjacent pairs with the same suffix. When adding or
     * removing one, do the same for its partner to keep the pairs complete.
     */
    public final static String MENU_DESIGN                     = "MENU_DESIGN";                     //$NON-NLS-1$

    public final static String MHNT_DESIGN                     = "MHNT_DESIGN";                     //$NON-NLS-1$

    public final static String MENU_DEBUG                      = "MENU_DEBUG";                      //$NON-NLS-1$

    public final static String MHNT_DEBUG                      = "MHNT_DEBUG";                      //$NON-NLS-1$

    public final static String MENU_PROFILE                    = "MENU_PROFILE";                    //$NON-NLS-1$

    public final static String MHNT_PROFILE                    = "MHNT_PROFILE";                    //$NON-NLS-1$

    public final static String MENU_GO                         = "MENU_GO";                         //$NON-NLS-1$

    public final static String MHNT_GO                         = "MHNT_GO";                         //$NON-NLS-1$

    public final static String MENU_STEP_OVER                  = "MENU_STEP_OVER";                  //$NON-NLS-1$

    public final static String MHNT_STEP_OVER                  = "MHNT_STEP_OVER";                  //$NON-NLS-1$

    public final static String MENU_STEP_INTO                  = "MENU_STEP_INTO";                  //$NON-NLS-1$

    public final static String MHNT_STEP_INTO                  = "MHNT_STEP_INTO";                  //$NON-NLS-1$

    public final static String MENU_STEP_OUT                   = "MENU_STEP_OUT";                   //$NON-NLS-1$

    public final static String MHNT_STEP_OUT                   = "MHNT_STEP_OUT";                   //$NON-NLS-1$

    public final static String MENU_RUN_TO_CURSOR              = "MENU_RUN_TO_CURSOR";              //$NON-NLS-1$

    public final static String MHNT_RUN_TO_CURSOR              = "MHNT_RUN_TO_CURSOR";              //$NON-NLS-1$

    public final static String MENU_SHOW_EXECUTION_POINT       = "MENU_SHOW_EXECUTION_POINT";       //$NON-NLS-1$

    public final static String MHNT_SHOW_EXECUTION_POINT       = "MHNT_SHOW_EXECUTION_POINT";       //$NON-NLS-1$

    public final static String MENU_ADD_WATCH                  = "MENU_ADD_WATCH";                  //$NON-NLS-1$

    public final static String MHNT_ADD_WATCH                  = "MHNT_ADD_WATCH";                  //$NON-NLS-1$

    public final static String MENU_BREAKPOINTS                = "MENU_BREAKPOINTS";                //$NON-NLS-1$

    public final static String MHNT_BREAKPOINTS                = "MHNT_BREAKPOINTS";                //$NON-NLS-1$

    public final static String MENU_QUERY_WINDOW               = "MENU_QUERY_WINDOW";               //$NON-NLS-1$

    public final static String MHNT_QUERY_WINDOW               = "MHNT_QUERY_WINDOW";               //$NON-NLS-1$

    /**
     * This pair breaks the shared-suffix rule. MENU_SOURCE_PATH_WINDOW is followed by
     * MHNT_SOURCE_PATH, so matching MENU_ to MHNT_ by identical suffix will not link these two.
     */
    public final static String MENU_SOURCE_PATH_WINDOW         = "MENU_SOURCE_PATH_WINDOW";         //$NON-NLS-1$

    public final static String MHNT_SOURCE_PATH                = "MHNT_SOURCE_PATH";                //$NON-NLS-1$

    public final static String MENU_INDEX_CONSULTANT           = "MENU_INDEX_CONSULTANT";           //$NON-NLS-1$

    public final static String MHNT_INDEX_CONSULTANT           = "MHNT_INDEX_CONSULTANT";           //$NON-NLS-1$

    /**
     * MENU_TRACE_INDEX_CONSULTANT has no TTIP_ counterpart, unlike MENU_INDEX_CONSULTANT above.
     */
    public final static String MENU_TRACE_INDEX_CONSULTANT     = "MENU_TRACE_INDEX_CONSULTANT";     //$NON-NLS-1$

    public final static String MHNT_TRACE_INDEX_CONSULTANT     = "MHNT_TRACE_INDEX_CONSULTANT";     //$NON-NLS-1$

    public final static String MENU_PROFILE_WIZARD             = "MENU_PROFILE_WIZARD";             //$NON-NLS-1$

    public final static String MHNT_PROFILE_WIZARD             = "MHNT_PROFILE_WIZARD";             //$NON-NLS-1$

    public final static String MENU_OPEN_ANALYSIS              = "MENU_OPEN_ANALYSIS";              //$NON-NLS-1$

    public final static String MHNT_OPEN_ANALYSIS              = "MHNT_OPEN_ANALYSIS";              //$NON-NLS-1$

    public final static String MENU_SAVE_ANALYSIS              = "MENU_SAVE_ANALYSIS";              //$NON-NLS-1$

    public final static String MHNT_SAVE_ANALYSIS              = "MHNT_SAVE_ANALYSIS";              //$NON-NLS-1$

    public final static String MENU_CLOSE_ANALYSIS             = "MENU_CLOSE_ANALYSIS";             //$NON-NLS-1$

    public final static String MHNT_CLOSE_ANALYSIS             = "MHNT_CLOSE_ANALYSIS";             //$NON-NLS-1$

    public final static String MENU_CLOSE_TRACING              = "MENU_CLOSE_TRACING";              //$NON-NLS-1$

    public final static String MHNT_CLOSE_TRACING              = "MHNT_CLOSE_TRACING";              //$NON-NLS-1$

    public final static String MENU_DELETE_ANALYSIS            = "MENU_DELETE_ANALYSIS";            //$NON-NLS-1$

    public final static String MHNT_DELETE_ANALYSIS            = "MHNT_DELETE_ANALYSIS";            //$NON-NLS-1$

    /**
     * MENU_SAVE_RECOMMENDATIONS is plural. CTXT_SAVE_RECOMMENDATION and MHNT_SAVE_RECOMMENDATION
     * below are singular. These are four distinct keys, each with its own resource entry.
     */
    public final static String MENU_SAVE_RECOMMENDATIONS       = "MENU_SAVE_RECOMMENDATIONS";       //$NON-NLS-1$

    public final static String MHNT_SAVE_RECOMMENDATIONS       = "MHNT_SAVE_RECOMMENDATIONS";       //$NON-NLS-1$

    public final static String MENU_ISQL                       = "MENU_ISQL";                       //$NON-NLS-1$

    public final static String MHNT_ISQL                       = "MHNT_ISQL";                       //$NON-NLS-1$

    /**
     * The CTXT_ keys pair with an MHNT_ key of the same suffix, not with a MENU_ key. The
     * MENU_/MHNT_ pairing rule does not cover them.
     */
    public final static String CTXT_OPEN_RECOMMENDATION        = "CTXT_OPEN_RECOMMENDATION";        //$NON-NLS-1$

    public final static String MHNT_OPEN_RECOMMENDATION        = "MHNT_OPEN_RECOMMENDATION";        //$NON-NLS-1$

    public final static String CTXT_SAVE_RECOMMENDATION        = "CTXT_SAVE_RECOMMENDATION";        //$NON-NLS-1$

    public final static String MHNT_SAVE_RECOMMENDATION        = "MHNT_SAVE_RECOMMENDATION";        //$NON-NLS-1$

    public final static String CTXT_DELETE_RECOMMENDATION      = "CTXT_DELETE_RECOMMENDATION";      //$NON-NLS-1$

    public final static String MHNT_DELETE_RECOMMENDATION      = "MHNT_DELETE_RECOMMENDATION";      //$NON-NLS-1$

    public final static String MENU_ADD_TO_WATCHES             = "MENU_ADD_TO_WATCHES";             //$NON-NLS-1$

    public final static String MHNT_ADD_TO_WATCHES             = "MHNT_ADD_TO_WATCHES";             //$NON-NLS-1$

    public final static String MENU_REMOVE_WATCHES             = "MENU_REMOVE_WATCHES";             //$NON-NLS-1$

    public final static String MHNT_REMOVE_WATCHES             = "MHNT_REMOVE_WATCHES";             //$NON-NLS-1$

    /**
     * WINT_ADD_WATCH and LABC_ADD_WATCH share a suffix with TTIP_ADD_WATCH, MENU_ADD_WATCH and
     * MHNT_ADD_WATCH. All five are separate entries, so editing one leaves the other four
     * unchanged.
     */
    public final static String WINT_ADD_WATCH                  = "WINT_ADD_WATCH";                  //$NON-NLS-1$

    public final static String LABC_ADD_WATCH                  = "LABC_ADD_WATCH";                  //$NON-NLS-1$

    public final static String WINT_OPEN_ANALYSIS              = "WINT_OPEN_ANALYSIS";              //$NON-NLS-1$

    public final static String LABL_OPEN_WHAT                  = "LABL_OPEN_WHAT";                  //$NON-NLS-1$

    /**
     * The two RBTN_ keys sit next to LABL_OPEN_WHAT and WINT_OPEN_ANALYSIS and are declared as a
     * group. Adding another RBTN_ key here adds one more separate entry to keep in step.
     */
    public final static String RBTN_OPEN_ANALYSIS              = "RBTN_OPEN_ANALYSIS";              //$NON-NLS-1$

    public final static String RBTN_CONNECT_TRACE              = "RBTN_CONNECT_TRACE";              //$NON-NLS-1$

    public final static String LABC_ANALYSIS_FILE_NAME         = "LABC_ANALYSIS_FILE_NAME";         //$NON-NLS-1$

    public final static String BTTN_ANALYSIS_BROWSE            = "BTTN_ANALYSIS_BROWSE";            //$NON-NLS-1$

    public final static String LABC_ANALYSIS_DESCRIPTION       = "LABC_ANALYSIS_DESCRIPTION";       //$NON-NLS-1$

    public final static String LABC_ANALYSIS_USER              = "LABC_ANALYSIS_USER";              //$NON-NLS-1$

    public final static String LABC_ANALYSIS_PASSWORD          = "LABC_ANALYSIS_PASSWORD";          //$NON-NLS-1$

    /**
     * ANALYSIS_OPEN_ERRM and ANALYSIS_DB_NOT_CONNECT_ERRM put ERRM at the end. The SQLVIEWER_ERRM_
     * and ERRM_ keys put it in front. A search for one placement will miss the other.
     */
    public final static String ANALYSIS_OPEN_ERRM              = "ANALYSIS_OPEN_ERRM";              //$NON-NLS-1$

    public final static String ANALYSIS_DB_NOT_CONNECT_ERRM    = "ANALYSIS_DB_NOT_CONNECT_ERRM";    //$NON-NLS-1$

    public final static String WINT_CONNECT_TRACE_DB           = "WINT_CONNECT_TRACE_DB";           //$NON-NLS-1$

    public final static String WINT_OPT_QUERY_REWRITE          = "WINT_OPT_QUERY_REWRITE";          //$NON-NLS-1$

    /**
     * Each TBLH_OPT_REWRITE_ key has a twin with a _TTIP suffix directly after it. Adding a column
     * key means adding its _TTIP twin too, or that lookup has no entry.
     */
    public final static String TBLH_OPT_REWRITE_ORDER          = "TBLH_OPT_REWRITE_ORDER";          //$NON-NLS-1$

    public final static String TBLH_OPT_REWRITE_ORDER_TTIP     = "TBLH_OPT_REWRITE_ORDER_TTIP";     //$NON-NLS-1$

    public final static String TBLH_OPT_REWRITE_FUNCTION       = "TBLH_OPT_REWRITE_FUNCTION";       //$NON-NLS-1$

    public final static String TBLH_OPT_REWRITE_FUNCTION_TTIP  = "TBLH_OPT_REWRITE_FUNCTION_TTIP";  //$NON-NLS-1$

    public final static String TBLH_OPT_REWRITE_STMT_TEXT      = "TBLH_OPT_REWRITE_STMT_TEXT";      //$NON-NLS-1$

    public final static String TBLH_OPT_REWRITE_STMT_TEXT_TTIP = "TBLH_OPT_REWRITE_STMT_TEXT_TTIP"; //$NON-NLS-1$

    /**
     * The SUBT_OPT_REWRITE_FUNC_ keys form one list of rewrite-function subtitles. A new function
     * needs a new key here plus the matching resource entry. The string must match that entry
     * character for character.
     */
    public final static String SUBT_OPT_REWRITE_FUNC_PUSHDOWN  = "SUBT_OPT_REWRITE_FUNC_PUSHDOWN";  //$NON-NLS-1$

    public final static String SUBT_OPT_REWRITE_FUNC_JOIN_CONVERSION
                                                               = "SUBT_OPT_REWRITE_FUNC_JOIN_CONVERSION";   //$NON-NLS-1$

    public final static String SUBT_OPT_REWRITE_FUNC_DISTINCT_ELIMINATION
                                                               = "SUBT_OPT_REWRITE_FUNC_DISTINCT_ELIMINATION"; //$NON-NLS-1$

    public final static String SUBT_OPT_REWRITE_FUNC_DUP_NAME_ELIMINATION
                                                               = "SUBT_OPT_REWRITE_FUNC_DUP_NAME_ELIMINATION"; //$NON-NLS-1$

    public final static String SUBT_OPT_REWRITE_FUNC_FLATTEN_VIEW
                                                               = "SUBT_OPT_REWRITE_FUNC_FLATTEN_VIEW"; //$NON-NLS-1$

    public final static String SUBT_OPT_REWRITE_FUNC_GENERATE_INFERED_PREDICATES
                                                               = "SUBT_OPT_REWRITE_FUNC_GENERATE_INFERED_PREDICATES"; //$NON-NLS-1$

    public final static String SUBT_OPT_REWRITE_FUNC_JOIN_ELIMITAION
                                                               = "SUBT_OPT_REWRITE_FUNC_JOIN_ELIMITAION"; //$NON-NLS-1$

    public final static String SUBT_OPT_REWRITE_FUNC_PREDICATE_NORMALIZATION
                                                               = "SUBT_OPT_REWRITE_FUNC_PREDICATE_NORMALIZATION"; //$NON-NLS-1$

    public final static String SUBT_OPT_REWRITE_FUNC_SUBQUERY_SUBQUERY_COMPARES_NORM
                                                               = "SUBT_OPT_REWRITE_FUNC_SUBQUERY_SUBQUERY_COMPARES_NORM"; //$NON-NLS-1$

    public final static String SUBT_OPT_REWRITE_FUNC_PRIMARY_KEY_JOIN_ELIMINATION
                                                               = "SUBT_OPT_REWRITE_FUNC_PRIMARY_KEY_JOIN_ELIMINATION"; //$NON-NLS-1$

    public final static String SUBT_OPT_REWRITE_FUNC_TSQL_OUTER_JOIN_CONVERSION
                                                               = "SUBT_OPT_REWRITE_FUNC_TSQL_OUTER_JOIN_CONVERSION"; //$NON-NLS-1$

    public final static String SUBT_OPT_REWRITE_FUNC_XML_REWRITING
                                                               = "SUBT_OPT_REWRITE_FUNC_XML_REWRITING"; //$NON-NLS-1$

    public final static String SUBT_OPT_REWRITE_FUNC_WRONG_RULE
                                                               = "SUBT_OPT_REWRITE_FUNC_WRONG_RULE"; //$NON-NLS-1$

    /**
     * WINT_OPT_GRAPHICAL_PLAN and the later WINT_GRAPHICAL_PLAN are different keys. Changing the
     * text of one leaves the other unchanged.
     */
    public final static String WINT_OPT_GRAPHICAL_PLAN         = "WINT_OPT_GRAPHICAL_PLAN";         //$NON-NLS-1$

    public final static String OPT_GRAPH_DLG_BLOCK             = "OPT_GRAPH_DLG_BLOCK";             //$NON-NLS-1$

    public final static String OPT_GRAPH_DLG_SELECT            = "OPT_GRAPH_DLG_SELECT";            //$NON-NLS-1$

    public final static String OPT_GRAPH_TABLE_NAME            = "OPT_GRAPH_TABLE_NAME";            //$NON-NLS-1$

    public final static String OPT_GRAPH_QUANTIFIER_ACCESS_METHOD
                                                               = "OPT_GRAPH_QUANTIFIER_ACCESS_METHOD"; //$NON-NLS-1$

    public final static String OPT_GRAPH_SEQUENTIAL_SCAN       = "OPT_GRAPH_SEQUENTIAL_SCAN";       //$NON-NLS-1$

    public final static String OPT_GRAPH_INDEX_SCAN            = "OPT_GRAPH_INDEX_SCAN";            //$NON-NLS-1$

    public final static String OPT_LABL_SAVED_JOIN_STRATEGY    = "OPT_LABL_SAVED_JOIN_STRATEGY";    //$NON-NLS-1$

    public final static String OPT_LABL_RECONSTRUCTED_JOIN_STRATEGY
                                                               = "OPT_LABL_RECONSTRUCTED_JOIN_STRATEGY"; //$NON-NLS-1$

    /**
     * The OPT_SCAN_TABLE_ keys are separate from OPT_GRAPH_INDEX_SCAN and
     * OPT_GRAPH_SEQUENTIAL_SCAN above. Both sets must be kept if both are looked up.
     */
    public final static String OPT_SCAN_TABLE_USE_INDEX        = "OPT_SCAN_TABLE_USE_INDEX";        //$NON-NLS-1$

    public final static String OPT_SCAN_TABLE_SEQUENTIALLY     = "OPT_SCAN_TABLE_SEQUENTIALLY";     //$NON-NLS-1$

    public final static String OPT_PARSING_PLAN_ERROR          = "OPT_PARSING_PLAN_ERROR";          //$NON-NLS-1$

    public final static String WINT_RECOMMENDATION             = "WINT_RECOMMENDATION";             //$NON-NLS-1$

    public final static String LABC_REC_COMMANDS               = "LABC_REC_COMMANDS";               //$NON-NLS-1$

    public final static String LABC_REC_SQL                    = "LABC_REC_SQL";                    //$NON-NLS-1$

    public final static String BTTN_REC_SAVE                   = "BTTN_REC_SAVE";                   //$NON-NLS-1$

    public final static String BTTN_REC_DELETE                 = "BTTN_REC_DELETE";                 //$NON-NLS-1$

    /**
     * TTIP_LAST_REC and TTIP_NEXT_REC are declared apart from the other TTIP_ keys. A prefix
     * search over the top block alone will miss them.
     */
    public final static String TTIP_LAST_REC                   = "TTIP_LAST_REC";                   //$NON-NLS-1$

    public final static String TTIP_NEXT_REC                   = "TTIP_NEXT_REC";                   //$NON-NLS-1$

    public final static String WINT_BLOCKED_CONNECTION_DETAILS = "WINT_BLOCKED_CONNECTION_DETAILS"; //$NON-NLS-1$

    public final static String WINT_SQL_STMT_DETAILS           = "WINT_SQL_STMT_DETAILS";           //$NON-NLS-1$

    public final static String LABC_SQL_STATEMENT              = "LABC_SQL_STATEMENT";              //$NON-NLS-1$

    public final static String LABC_SQL_STMT_HOST_INT_VARS     = "LABC_SQL_STMT_HOST_INT_VARS";     //$NON-NLS-1$

    public final static String LABC_SQL_STMT_TEXT_PLAN         = "LABC_SQL_STMT_TEXT_PLAN";         //$NON-NLS-1$

    public final static String LABC_SQL_STMT_PLAN_BUILD        = "LABC_SQL_STMT_PLAN_BUILD";        //$NON-NLS-1$

    public final static String LABC_SQL_STMT_PLAN_EXEC         = "LABC_SQL_STMT_PLAN_EXEC";         //$NON-NLS-1$

    public final static String LABC_SQL_STMT_PLAN_BEST_GUESS   = "LABC_SQL_STMT_PLAN_BEST_GUESS";   //$NON-NLS-1$

    public final static String WINT_BREAKPOINTS                = "WINT_BREAKPOINTS";                //$NON-NLS-1$

    public final static String LABC_BREAKPOINTS                = "LABC_BREAKPOINTS";                //$NON-NLS-1$

    /**
     * These TBLH_ keys have no _TTIP twins, unlike the TBLH_OPT_REWRITE_ keys. The twin rule
     * applies to that group only.
     */
    public final static String TBLH_PROCEDURE                  = "TBLH_PROCEDURE";                  //$NON-NLS-1$

    public final static String TBLH_CONTEXT                    = "TBLH_CONTEXT";                    //$NON-NLS-1$

    public final static String TBLH_CONDITION                  = "TBLH_CONDITION";                  //$NON-NLS-1$

    public final static String TBLH_COUNT                      = "TBLH_COUNT";                      //$NON-NLS-1$

    /**
     * The BTTN_BP_ keys are one group under a shared prefix. Keeping it lets the set be found
     * together when the group changes.
     */
    public final static String BTTN_BP_EDIT                    = "BTTN_BP_EDIT";                    //$NON-NLS-1$

    public final static String BTTN_BP_VIEW_CODE               = "BTTN_BP_VIEW_CODE";               //$NON-NLS-1$

    public final static String BTTN_BP_ENABLE                  = "BTTN_BP_ENABLE";                  //$NON-NLS-1$

    public final static String BTTN_BP_DISABLE                 = "BTTN_BP_DISABLE";                 //$NON-NLS-1$

    public final static String BTTN_BP_REMOVE                  = "BTTN_BP_REMOVE";                  //$NON-NLS-1$

    public final static String BTTN_BP_NEW_BREAKPOINT          = "BTTN_BP_NEW_BREAKPOINT";          //$NON-NLS-1$

    public final static String WINT_EDIT_BREAKPOINT            = "WINT_EDIT_BREAKPOINT";            //$NON-NLS-1$

    public final static String WINT_NEW_BREAKPOINT             = "WINT_NEW_BREAKPOINT";             //$NON-NLS-1$

    public final static String LABC_SERVER_NAME                = "LABC_SERVER_NAME";                //$NON-NLS-1$

    public final static String LABC_DATABASE_NAME              = "LABC_DATABASE_NAME";              //$NON-NLS-1$

    public final static String LABC_PROCEDURE_NAME             = "LABC_PROCEDURE_NAME";             //$NON-NLS-1$

    public final static String LABC_EVENT_NAME                 = "LABC_EVENT_NAME";                 //$NON-NLS-1$

    public final static String LABC_TRIGGER_NAME               = "LABC_TRIGGER_NAME";               //$NON-NLS-1$

    public final static String LABC_JAVA_CLASS_NAME            = "LABC_JAVA_CLASS_NAME";            //$NON-NLS-1$

    /**
     * LABC_CONDITION and LABC_COUNT share suffixes with TBLH_CONDITION and TBLH_COUNT. They are
     * still separate keys.
     */
    public final static String LABC_CONDITION                  = "LABC_CONDITION";                  //$NON-NLS-1$

    public final static String LABC_COUNT                      = "LABC_COUNT";                      //$NON-NLS-1$

    public final static String CHKB_ENABLED                    = "CHKB_ENABLED";                    //$NON-NLS-1$

    public final static String WINT_QUERY_WINDOW               = "WINT_QUERY_WINDOW";               //$NON-NLS-1$

    public final static String BTTN_QUERY_WINDOW_EXECUTE       = "BTTN_QUERY_WINDOW_EXECUTE";       //$NON-NLS-1$

    public final static String BTTN_QUERY_WINDOW_PLAN          = "BTTN_QUERY_WINDOW_PLAN";          //$NON-NLS-1$

    public final static String BTTN_QUERY_WINDOW_CLOSE         = "BTTN_QUERY_WINDOW_CLOSE";         //$NON-NLS-1$

    public final static String LABC_QUERY_WINDOW_SQL_STATEMENT = "LABC_QUERY_WINDOW_SQL_STATEMENT"; //$NON-NLS-1$

    public final static String LABC_QUERY_WINDOW_RESULTS       = "LABC_QUERY_WINDOW_RESULTS";       //$NON-NLS-1$

    public final static String ERRM_QUERY_WINDOW_RESULT        = "ERRM_QUERY_WINDOW_RESULT";        //$NON-NLS-1$

    /**
     * BTTN_GRAPHICAL_PLAN_OK follows WINT_GRAPHICAL_PLAN and shares its GRAPHICAL_PLAN stem. It
     * does not share that stem with WINT_OPT_GRAPHICAL_PLAN.
     */
    public final static String WINT_GRAPHICAL_PLAN             = "WINT_GRAPHICAL_PLAN";             //$NON-NLS-1$

    public final static String BTTN_GRAPHICAL_PLAN_OK          = "BTTN_GRAPHICAL_PLAN_OK";          //$NON-NLS-1$

    public final static String WINT_SOURCE_WINDOW              = "WINT_SOURCE_WINDOW";              //$NON-NLS-1$

    public final static String LABC_SOURCE_WINDOW              = "LABC_SOURCE_WINDOW";              //$NON-NLS-1$

    public final static String BTTN_BROWSE_FOLDER              = "BTTN_BROWSE_FOLDER";              //$NON-NLS-1$

    public final static String BTTN_BROWSE_FILE                = "BTTN_BROWSE_FILE";                //$NON-NLS-1$

    /**
     * LABL_DESIGN_DETAILS pairs with MHNT_DESIGN_DETAILS, not with a MENU_ key. The same layout
     * recurs with LABL_PROFILE_DETAILS and MHNT_PROFILE_DETAILS.
     */
    public final static String LABL_DESIGN_DETAILS             = "LABL_DESIGN_DETAILS";             //$NON-NLS-1$

    public final static String MHNT_DESIGN_DETAILS             = "MHNT_DESIGN_DETAILS";             //$NON-NLS-1$

    public final static String WINT_TRACING_DATA_SAVE          = "WINT_TRACING_DATA_SAVE";          //$NON-NLS-1$

    public final static String SENT_TRACING_DATA_SAVE          = "SENT_TRACING_DATA_SAVE";          //$NON-NLS-1$

    public final static String LABC_PROF_PROC_PANEL            = "LABC_PROF_PROC_PANEL";            //$NON-NLS-1$

    public final static String LABC_ANALYSIS_PANEL             = "LABC_ANALYSIS_PANEL";             //$NON-NLS-1$

    public final static String LABC_TRACING_DB_PANEL           = "LABC_TRACING_DB_PANEL";           //$NON-NLS-1$

    public final static String QUES_FILE_EXISTS_REPLACE        = "QUES_FILE_EXISTS_REPLACE";        //$NON-NLS-1$

    public final static String RECOMMENDATION_SAVE_ERRM        = "RECOMMENDATION_SAVE_ERRM";        //$NON-NLS-1$

    public final static String LABL_DATABASES_TABLE            = "LABL_DATABASES_TABLE";            //$NON-NLS-1$

    public final static String BTTN_STOP_PROF                  = "BTTN_STOP_PROF";                  //$NON-NLS-1$

    public final static String BTTN_PROF_SETTINGS              = "BTTN_PROF_SETTINGS";              //$NON-NLS-1$

    public final static String LABC_NO_PROFILING               = "LABC_NO_PROFILING";               //$NON-NLS-1$

    public final static String BTTN_OPEN_ANALYSIS              = "BTTN_OPEN_ANALYSIS";              //$NON-NLS-1$

    public final static String BTTN_CREATE_ANALYSIS            = "BTTN_CREATE_ANALYSIS";            //$NON-NLS-1$

    public final static String LABC_FOLLOWING_ANALYSIS         = "LABC_FOLLOWING_ANALYSIS";         //$NON-NLS-1$

    public final static String LABC_ANALYSIS_NAME              = "LABC_ANALYSIS_NAME";              //$NON-NLS-1$

    public final static String LABC_DATABASE_ANALYZED          = "LABC_DATABASE_ANALYZED";          //$NON-NLS-1$

    public final static String LABL_ANALYSIS_CONTAINS          = "LABL_ANALYSIS_CONTAINS";          //$NON-NLS-1$

    /**
     * The _LOW and _HIGH keys are a matched pair next to LABL_ANALYSIS_OVERALL_DB. Removing one of
     * them leaves the pair incomplete.
     */
    public final static String LABL_ANALYSIS_DB_APP_LOW        = "LABL_ANALYSIS_DB_APP_LOW";        //$NON-NLS-1$

    public final static String LABL_ANALYSIS_DB_APP_HIGH       = "LABL_ANALYSIS_DB_APP_HIGH";       //$NON-NLS-1$

    public final static String LABL_ANALYSIS_OVERALL_DB        = "LABL_ANALYSIS_OVERALL_DB";        //$NON-NLS-1$

    public final static String LABC_FOLLOWING_TRACE_DB         = "LABC_FOLLOWING_TRACE_DB";         //$NON-NLS-1$

    public final static String LABC_TRACE_DATABASE             = "LABC_TRACE_DATABASE";             //$NON-NLS-1$

    public final static String LABC_TRACE_DATABASE_FILE        = "LABC_TRACE_DATABASE_FILE";        //$NON-NLS-1$

    public final static String LABC_LOG_SESSION_ID             = "LABC_LOG_SESSION_ID";             //$NON-NLS-1$

    public final static String LABL_PROFILE_DETAILS            = "LABL_PROFILE_DETAILS";            //$NON-NLS-1$

    public final static String MHNT_PROFILE_DETAILS            = "MHNT_PROFILE_DETAILS";            //$NON-NLS-1$

    /**
     * The TABP_ keys are declared together. DATA_TABP_QUES_RECOMP_DISABLED_VIEW at the top
     * contains TABP_ but starts with DATA_, so a search for the TABP_ prefix will not find it.
     */
    public final static String TABP_SUMMARY                    = "TABP_SUMMARY";                    //$NON-NLS-1$

    public final static String TABP_DETAILS                    = "TABP_DETAILS";                    //$NON-NLS-1$

    public final static String TABP_BLOCKS                     = "TABP_BLOCKS";                     //$NON-NLS-1$

    public final static String TABP_OPTIMIZATION               = "TABP_OPTIMIZATION";               //$NON-NLS-1$

    public final static String TABP_DATABASE_TRACING_DATA      = "TABP_DATABASE_TRACING_DATA";      //$NON-NLS-1$

    /**
     * The PROF_ keys mix kinds, as their inner QUES, SENT and LABC parts show. They are grouped by
     * the PROF_ prefix, not by the leading part the other groups use.
     */
    public final static String PROF_QUES_SAVE_ANALYSIS         = "PROF_QUES_SAVE_ANALYSIS";         //$NON-NLS-1$

    public final static String PROF_SENT_NO_RECOMMENDATIONS    = "PROF_SENT_NO_RECOMMENDATIONS";    //$NON-NLS-1$

    public final static String PROF_QUES_DELETE_ANALYSIS       = "PROF_QUES_DELETE_ANALYSIS";       //$NON-NLS-1$

    /**
     * PROF_LABC_ANALYSIS_REC and PROF_LABC_ANALYSIS_RECS differ only by a final S. Each is a
     * separate entry needing its own text, so take care not to merge them or swap their strings.
     */
    public final static String PROF_LABC_ANALYSIS_REC          = "PROF_LABC_ANALYSIS_REC";          //$NON-NLS-1$

    public final static String PROF_LABC_ANALYSIS_RECS         = "PROF_LABC_ANALYSIS_RECS";         //$NON-NLS-1$

    /**
     * PROF_LABC_DB_NAME and PROF_LABC_DB_FILE_NAME are separate from LABC_DATABASE_NAME and
     * LABC_TRACE_DATABASE_FILE above.
     */
    public final static String PROF_LABC_DB_NAME               = "PROF_LABC_DB_NAME";               //$NON-NLS-1$

    public final static String PROF_LABC_DB_FILE_NAME          = "PROF_LABC_DB_FILE_NAME";          //$NON-NLS-1$

}
