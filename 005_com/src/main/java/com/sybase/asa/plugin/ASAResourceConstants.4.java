package com.sybase.asa.plugin;

/*
 * Resource key constants for menu items, tooltips, labels, dialogs and table,
 * data and debugger text.
 */
public interface ASAResourceConstants {
    // Menu Items
    public static final String EXTM_MENE_CREATE_CUSTOM_COLLATION = //
            "EXTM_MENE_CREATE_CUSTOM_COLLATION";
    /**
     * Every value is its field name written out as a string, so the identifier and the key read
     * the same. A rename must change both, or code using the field will ask for a key that differs
     * from the field's name.
     */
    public static final String EXTM_MENE_TRANSLATE_LOG_FILE = //
            "EXTM_MENE_TRANSLATE_LOG_FILE";
    /**
     * These are compile-time constant Strings, so classes that use them copy the value in when
     * compiled. Changing a value here takes effect there only after those classes are rebuilt.
     */
    public static final String EXTM_MENE_CHANGE_LOG_FILE_SETTINGS = //
            "EXTM_MENE_CHANGE_LOG_FILE_SETTINGS";
    public static final String EXTM_MENE_ERASE_DATABASE = //
            "EXTM_MENE_ERASE_DATABASE";
    public static final String EXTM_MENE_MIGRATE_DATABASE = //
            "EXTM_MENE_MIGRATE_DATABASE";
    /**
     * Entries from here on carry the MENU tag, while those above carry MENE. The tag is part of
     * the key string, so refer to each field exactly as spelled rather than rebuilding the name.
     */
    public static final String EXTM_MENU_OPEN_INTERACTIVE_SQL = //
            "EXTM_MENU_OPEN_INTERACTIVE_SQL";
    public static final String EXTM_MENU_OPEN_ODBC_ADMINISTRATOR = //
            "EXTM_MENU_OPEN_ODBC_ADMINISTRATOR";
    public static final String EXTM_MENU_EDIT_WINDOWS_CE_MESSAGE_TYPES = //
            "EXTM_MENU_EDIT_WINDOWS_CE_MESSAGE_TYPES";

    //
    // Help
    //
    public static final String HLPM_MNAM_ASA_PLUGIN = //
            "HLPM_MNAM_ASA_PLUGIN";
    /**
     * Help items come in pairs: a MENU key for the item text and an MHNT key for its hint, e.g.
     * HLPM_MENU_HELP_TOPICS with HLPM_MHNT_HELP_TOPICS. HLPM_MNAM_ASA_PLUGIN has no partner.
     */
    public static final String HLPM_MENU_HELP_TOPICS = //
            "HLPM_MENU_HELP_TOPICS";
    public static final String HLPM_MHNT_HELP_TOPICS = //
            "HLPM_MHNT_HELP_TOPICS";
    public static final String HLPM_MENU_ONLINE_RESOURCES = //
            "HLPM_MENU_ONLINE_RESOURCES";
    public static final String HLPM_MHNT_ONLINE_RESOURCES = //
            "HLPM_MHNT_ONLINE_RESOURCES";
    public static final String HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES = //
            "HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES";
    public static final String HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES = //
            "HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES";
    public static final String HLPM_MENU_CONFIGURE_UPDATE_CHECKER = //
            "HLPM_MENU_CONFIGURE_UPDATE_CHECKER";
    public static final String HLPM_MHNT_CONFIGURE_UPDATE_CHECKER = //
            "HLPM_MHNT_CONFIGURE_UPDATE_CHECKER";

    //
    // Text Editor Dialogs
    //
    public static final String EDIT_WINT_COLLATION_FILE = //
            "EDIT_WINT_COLLATION_FILE";
    /**
     * Editor actions group MENU or MENE, TTIP and MHNT keys under one suffix. Revert and Find Next
     * have no TTIP key, and Search has only a MENU key.
     */
    public static final String EDIT_MENU_CLOSE = //
            "EDIT_MENU_CLOSE";
    public static final String EDIT_TTIP_CLOSE = //
            "EDIT_TTIP_CLOSE";
    public static final String EDIT_MHNT_CLOSE = //
            "EDIT_MHNT_CLOSE";
    public static final String EDIT_MENU_SAVE_VIEW = //
            "EDIT_MENU_SAVE_VIEW";
    public static final String EDIT_TTIP_SAVE_VIEW = //
            "EDIT_TTIP_SAVE_VIEW";
    public static final String EDIT_MHNT_SAVE_VIEW = //
            "EDIT_MHNT_SAVE_VIEW";
    public static final String EDIT_MENU_SAVE_PROCEDURE = //
            "EDIT_MENU_SAVE_PROCEDURE";
    public static final String EDIT_TTIP_SAVE_PROCEDURE = //
            "EDIT_TTIP_SAVE_PROCEDURE";
    public static final String EDIT_MHNT_SAVE_PROCEDURE = //
            "EDIT_MHNT_SAVE_PROCEDURE";
    public static final String EDIT_MENU_SAVE_FUNCTION = //
            "EDIT_MENU_SAVE_FUNCTION";
    public static final String EDIT_TTIP_SAVE_FUNCTION = //
            "EDIT_TTIP_SAVE_FUNCTION";
    public static final String EDIT_MHNT_SAVE_FUNCTION = //
            "EDIT_MHNT_SAVE_FUNCTION";
    public static final String EDIT_MENU_SAVE_REMOTE_PROCEDURE = //
            "EDIT_MENU_SAVE_REMOTE_PROCEDURE";
    public static final String EDIT_TTIP_SAVE_REMOTE_PROCEDURE = //
            "EDIT_TTIP_SAVE_REMOTE_PROCEDURE";
    public static final String EDIT_MHNT_SAVE_REMOTE_PROCEDURE = //
            "EDIT_MHNT_SAVE_REMOTE_PROCEDURE";
    public static final String EDIT_MENU_SAVE_TRIGGER = //
            "EDIT_MENU_SAVE_TRIGGER";
    public static final String EDIT_TTIP_SAVE_TRIGGER = //
            "EDIT_TTIP_SAVE_TRIGGER";
    public static final String EDIT_MHNT_SAVE_TRIGGER = //
            "EDIT_MHNT_SAVE_TRIGGER";
    public static final String EDIT_MENU_SAVE_EVENT = //
            "EDIT_MENU_SAVE_EVENT";
    public static final String EDIT_TTIP_SAVE_EVENT = //
            "EDIT_TTIP_SAVE_EVENT";
    public static final String EDIT_MHNT_SAVE_EVENT = //
            "EDIT_MHNT_SAVE_EVENT";
    public static final String EDIT_MENE_REVERT = //
            "EDIT_MENE_REVERT";
    public static final String EDIT_MHNT_REVERT = //
            "EDIT_MHNT_REVERT";
    public static final String EDIT_MENE_PRINT = //
            "EDIT_MENE_PRINT";
    public static final String EDIT_TTIP_PRINT = //
            "EDIT_TTIP_PRINT";
    public static final String EDIT_MHNT_PRINT = //
            "EDIT_MHNT_PRINT";
    public static final String EDIT_MENU_SEARCH = //
            "EDIT_MENU_SEARCH";
    public static final String EDIT_MENE_FIND_REPLACE = //
            "EDIT_MENE_FIND_REPLACE";
    public static final String EDIT_TTIP_FIND_REPLACE = //
            "EDIT_TTIP_FIND_REPLACE";
    public static final String EDIT_MHNT_FIND_REPLACE = //
            "EDIT_MHNT_FIND_REPLACE";
    public static final String EDIT_MENU_FIND_NEXT = //
            "EDIT_MENU_FIND_NEXT";
    public static final String EDIT_MHNT_FIND_NEXT = //
            "EDIT_MHNT_FIND_NEXT";
    /**
     * Here the TTIP key is declared before its MENU key. Declaration order does not affect any
     * value.
     */
    public static final String EDIT_TTIP_QUERY_EDITOR = //
            "EDIT_TTIP_QUERY_EDITOR";
    public static final String EDIT_MENU_QUERY_EDITOR = //
            "EDIT_MENU_QUERY_EDITOR";
    public static final String EDIT_MHNT_QUERY_EDITOR = //
            "EDIT_MHNT_QUERY_EDITOR";
    public static final String EDIT_LABC_LINE = //
            "EDIT_LABC_LINE";
    public static final String EDIT_LABC_COLUMN = //
            "EDIT_LABC_COLUMN";

    //
    // Properties Dialog
    //
    public static final String VIEW_SUBT_VIEW_COLUMN_NAME = //
            "VIEW_SUBT_VIEW_COLUMN_NAME";
    public static final String TRIGGER_SUBT_OLD_NAME = //
            "TRIGGER_SUBT_OLD_NAME";
    public static final String TRIGGER_SUBT_NEW_NAME = //
            "TRIGGER_SUBT_NEW_NAME";
    public static final String TRIGGER_SUBT_REMOTE_NAME = //
            "TRIGGER_SUBT_REMOTE_NAME";
    public static final String TRIGGER_SUBT_COLUMN_NAME = //
            "TRIGGER_SUBT_COLUMN_NAME";
    public static final String TRIGGER_SUBT_SEARCH_CONDITION = //
            "TRIGGER_SUBT_SEARCH_CONDITION";
    public static final String PROC_SUBT_COLUMN_NAME = //
            "PROC_SUBT_COLUMN_NAME";
    public static final String PROC_SUBT_COLUMN_TYPE = //
            "PROC_SUBT_COLUMN_TYPE";
    public static final String PROC_SUBT_RETURN_NAME = //
            "PROC_SUBT_RETURN_NAME";
    public static final String PROC_SUBT_PARAMETER_NAME = //
            "PROC_SUBT_PARAMETER_NAME";
    public static final String PROC_SUBT_PARAMETER_TYPE = //
            "PROC_SUBT_PARAMETER_TYPE";
    public static final String PROC_SUBT_DEFAULT_VALUE = //
            "PROC_SUBT_DEFAULT_VALUE";
    public static final String VIEW_SUBT_TYPE_SELECT_STATEMENT = //
            "VIEW_SUBT_TYPE_SELECT_STATEMENT";
    public static final String TRIGGER_SUBT_TYPE_TRIGGER_STATEMENTS = //
            "TRIGGER_SUBT_TYPE_TRIGGER_STATEMENTS";

    /**
     * These four keys are wrapped differently from their neighbours, but each is still one
     * constant whose value equals its name.
     */
    public static final String TRIGGER_SUBT_CONFLICT_TRIGGER_AVERAGE_COMMENT =
            "TRIGGER_SUBT_CONFLICT_TRIGGER_AVERAGE_COMMENT";
    public static final String TRIGGER_SUBT_CONFLICT_TRIGGER_ADDITIVE_COMMENT
            = "TRIGGER_SUBT_CONFLICT_TRIGGER_ADDITIVE_COMMENT";
    public static final String
            TRIGGER_SUBT_CONFLICT_TRIGGER_OVERWRITE_COMMENT =
            "TRIGGER_SUBT_CONFLICT_TRIGGER_OVERWRITE_COMMENT";
    public static final String
            TRIGGER_SUBT_CONFLICT_TRIGGER_TIMESTAMP_COMMENT =
            "TRIGGER_SUBT_CONFLICT_TRIGGER_TIMESTAMP_COMMENT";
    public static final String PROC_SUBT_TYPE_PROCEDURE_STATEMENTS = //
            "PROC_SUBT_TYPE_PROCEDURE_STATEMENTS";
    public static final String PROC_SUBT_TYPE_FUNCTION_STATEMENTS = //
            "PROC_SUBT_TYPE_FUNCTION_STATEMENTS";
    public static final String REMPROC_SUBT_TYPE_REMOTE_PROCEDURE_PARAMETERS = //
    "REMPROC_SUBT_TYPE_REMOTE_PROCEDURE_PARAMETERS";
    public static final String EVENT_SUBT_TYPE_EVENT_STATEMENTS = //
    "EVENT_SUBT_TYPE_EVENT_STATEMENTS";

    //
    // Table edit window.
    //
    public static final String TABLEEDIT_CTXT_MENU_SAVE_TABLE = //
    "TABLEEDIT_CTXT_MENU_SAVE_TABLE";
    /**
     * Tooltip keys in this group carry CREA where the menu and hint keys carry CTXT. Swapping MENU
     * for TTIP in a menu key's name does not give the tooltip key.
     */
    public static final String TABLEEDIT_CREA_TTIP_SAVE_TABLE = //
    "TABLEEDIT_CREA_TTIP_SAVE_TABLE";
    public static final String TABLEEDIT_CTXT_MHNT_SAVE_TABLE = //
    "TABLEEDIT_CTXT_MHNT_SAVE_TABLE";
    public static final String TABLEEDIT_CTXT_MENU_REVERT = //
    "TABLEEDIT_CTXT_MENU_REVERT";
    public static final String TABLEEDIT_CTXT_MHNT_REVERT = //
    "TABLEEDIT_CTXT_MHNT_REVERT";
    public static final String TABLEEDIT_CTXT_MENU_NEW_COLUMN = //
    "TABLEEDIT_CTXT_MENU_NEW_COLUMN";
    public static final String TABLEEDIT_CREA_TTIP_NEW_COLUMN = //
    "TABLEEDIT_CREA_TTIP_NEW_COLUMN";
    public static final String TABLEEDIT_CTXT_MHNT_NEW_COLUMN = //
    "TABLEEDIT_CTXT_MHNT_NEW_COLUMN";
    /**
     * Properties and the two confirmation questions have no matching tooltip or hint key.
     */
    public static final String TABLEEDIT_CTXT_MENU_PROPERTIES = //
    "TABLEEDIT_CTXT_MENU_PROPERTIES";
    public static final String TABLEEDIT_QUES_CONFIRM_SAVE = //
    "TABLEEDIT_QUES_CONFIRM_SAVE";
    public static final String TABLEEDIT_QUES_CONFIRM_REVERT = //
    "TABLEEDIT_QUES_CONFIRM_REVERT";

    //
    // Publisher Window.
    //
    public static final String PUBEDIT_TABP_TABLES = //
    "PUBEDIT_TABP_TABLES";
    public static final String PUBEDIT_LBCM_AVAILABLE_TABLES = //
    "PUBEDIT_LBCM_AVAILABLE_TABLES";
    /**
     * Add and remove buttons are keyed separately for tables and columns, e.g.
     * PUBEDIT_BTTN_TABLE_ADD_ARROWS and PUBEDIT_BTTN_COLUMN_ADD_ARROWS.
     */
    public static final String PUBEDIT_BTTN_TABLE_ADD_ARROWS = //
    "PUBEDIT_BTTN_TABLE_ADD_ARROWS";
    public static final String PUBEDIT_BTTN_TABLE_REMOVE_ARROWS = //
    "PUBEDIT_BTTN_TABLE_REMOVE_ARROWS";
    public static final String PUBEDIT_LBCM_SELECTED_TABLES = //
    "PUBEDIT_LBCM_SELECTED_TABLES";
    public static final String PUBEDIT_TABP_COLUMNS = //
    "PUBEDIT_TABP_COLUMNS";
    public static final String PUBEDIT_LBCM_AVAILABLE_COLUMNS = //
    "PUBEDIT_LBCM_AVAILABLE_COLUMNS";
    public static final String PUBEDIT_BTTN_COLUMN_ADD_ARROWS = //
    "PUBEDIT_BTTN_COLUMN_ADD_ARROWS";
    public static final String PUBEDIT_BTTN_COLUMN_REMOVE_ARROWS = //
    "PUBEDIT_BTTN_COLUMN_REMOVE_ARROWS";
    public static final String PUBEDIT_LBCM_SELECTED_COLUMNS = //
    "PUBEDIT_LBCM_SELECTED_COLUMNS";
    public static final String PUBEDIT_TABP_WHERE_CLAUSES = //
    "PUBEDIT_TABP_WHERE_CLAUSES";
    public static final String PUBEDIT_LBCM_WHERE_ARTICLES = //
    "PUBEDIT_LBCM_WHERE_ARTICLES";
    public static final String PUBEDIT_SNCM_WHERE_CLAUSE = //
    "PUBEDIT_SNCM_WHERE_CLAUSE";
    public static final String PUBEDIT_TABP_SUBSCRIBE_BY_RESTRICTIONS = //
    "PUBEDIT_TABP_SUBSCRIBE_BY_RESTRICTIONS";
    public static final String PUBEDIT_LBCM_SUBSCRIBE_BY_ARTICLES = //
    "PUBEDIT_LBCM_SUBSCRIBE_BY_ARTICLES";
    /**
     * This uses the SENC tag, while the WHERE clause counterpart above uses SNCM.
     */
    public static final String PUBEDIT_SENC_SUBSCRIBE_BY_RESTRICTION = //
    "PUBEDIT_SENC_SUBSCRIBE_BY_RESTRICTION";
    public static final String PUBEDIT_RADB_SUBSCRIBE_BY_NONE = //
    "PUBEDIT_RADB_SUBSCRIBE_BY_NONE";
    public static final String PUBEDIT_RADC_SUBSCRIBE_BY_COLUMN = //
    "PUBEDIT_RADC_SUBSCRIBE_BY_COLUMN";
    public static final String PUBEDIT_RADC_SUBSCRIBE_BY_EXPRESSION = //
    "PUBEDIT_RADC_SUBSCRIBE_BY_EXPRESSION";

    //
    // Profiling.
    //
    public static final String PROFILE_TABP_SENT_PROFILING_EMPTY = //
    "PROFILE_TABP_SENT_PROFILING_EMPTY";
    /**
     * Empty, empty-after-refresh and unsupported profiling each have their own key.
     */
    public static final String PROFILE_TABP_SENT_PROFILING_EMPTY_REFRESH = //
    "PROFILE_TABP_SENT_PROFILING_EMPTY_REFRESH";
    public static final String PROFILE_TABP_SENT_PROFILING_UNSUPPORTED = //
    "PROFILE_TABP_SENT_PROFILING_UNSUPPORTED";

    //
    // Data view.
    //
    public static final String DATA_TABP_MENU_EDIT_ROW = //
    "DATA_TABP_MENU_EDIT_ROW";
    /**
     * Row actions come as MENU, TTIP and MHNT triples for edit, add, update and cancel.
     */
    public static final String DATA_TABP_TTIP_EDIT_ROW = //
    "DATA_TABP_TTIP_EDIT_ROW";
    public static final String DATA_TABP_MHNT_EDIT_ROW = //
    "DATA_TABP_MHNT_EDIT_ROW";
    public static final String DATA_TABP_MENU_ADD_ROW = //
    "DATA_TABP_MENU_ADD_ROW";
    public static final String DATA_TABP_TTIP_ADD_ROW = //
    "DATA_TABP_TTIP_ADD_ROW";
    public static final String DATA_TABP_MHNT_ADD_ROW = //
    "DATA_TABP_MHNT_ADD_ROW";
    public static final String DATA_TABP_MENU_UPDATE_ROW = //
    "DATA_TABP_MENU_UPDATE_ROW";
    public static final String DATA_TABP_TTIP_UPDATE_ROW = //
    "DATA_TABP_TTIP_UPDATE_ROW";
    public static final String DATA_TABP_MHNT_UPDATE_ROW = //
    "DATA_TABP_MHNT_UPDATE_ROW";
    public static final String DATA_TABP_MENU_CANCEL_ROW = //
    "DATA_TABP_MENU_CANCEL_ROW";
    public static final String DATA_TABP_TTIP_CANCEL_ROW = //
    "DATA_TABP_TTIP_CANCEL_ROW";
    public static final String DATA_TABP_MHNT_CANCEL_ROW = //
    "DATA_TABP_MHNT_CANCEL_ROW";
    /**
     * Update and delete messages each come as a plain and a NO_ pair.
     */
    public static final String DATA_TABP_SENT_TABLE_DATA_UPDATE = //
    "DATA_TABP_SENT_TABLE_DATA_UPDATE";
    public static final String DATA_TABP_SENT_TABLE_DATA_NO_UPDATE = //
    "DATA_TABP_SENT_TABLE_DATA_NO_UPDATE";
    public static final String DATA_TABP_SENT_TABLE_DATA_DELETE = //
    "DATA_TABP_SENT_TABLE_DATA_DELETE";
    public static final String DATA_TABP_SENT_TABLE_DATA_NO_DELETE = //
    "DATA_TABP_SENT_TABLE_DATA_NO_DELETE";
    public static final String DATA_TABP_QUES_CONFIRM_DELETE = //
    "DATA_TABP_QUES_CONFIRM_DELETE";
    public static final String DATA_TABP_QUES_CONFIRM_UPDATE = //
    "DATA_TABP_QUES_CONFIRM_UPDATE";
    public static final String DATA_TABP_QUES_CONFIRM_IMPLICIT_UPDATE = //
    "DATA_TABP_QUES_CONFIRM_IMPLICIT_UPDATE";
    public static final String DATA_TABP_QUES_CONFIRM_CANCEL = //
    "DATA_TABP_QUES_CONFIRM_CANCEL";
    public static final String DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE = //
    "DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE";
    public static final String DATA_TABP_INFO_TABLE_REFRESH = //
    "DATA_TABP_INFO_TABLE_REFRESH";
    public static final String DATA_TABP_ERRM_CANNOT_SAVE_CHANGES = //
    "DATA_TABP_ERRM_CANNOT_SAVE_CHANGES";
    public static final String DATA_TABP_ERRM_CANNOT_GET_TABLE = //
    "DATA_TABP_ERRM_CANNOT_GET_TABLE";
    public static final String DATA_TABP_ERRM_CANNOT_GET_ROW = //
    "DATA_TABP_ERRM_CANNOT_GET_ROW";
    public static final String DATA_TABP_ERRM_CANNOT_UPDATE_ROW = //
    "DATA_TABP_ERRM_CANNOT_UPDATE_ROW";
    public static final String DATA_TABP_ERRM_CANNOT_INSERT_ROW = //
    "DATA_TABP_ERRM_CANNOT_INSERT_ROW";
    public static final String DATA_TABP_ERRM_CANNOT_DELETE_ROW = //
    "DATA_TABP_ERRM_CANNOT_DELETE_ROW";

    //
    // SQL Viewer Window.
    //
    public static final String SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER = //
    "SQLVIEWER_SENT_DESIGN_DETAILS_PLACEHOLDER";
    public static final String SQLVIEWER_SUBT_SQL_PARAMETER = //
    "SQLVIEWER_SUBT_SQL_PARAMETER";
    public static final String SQLVIEWER_BTTN_OVERWRITE = //
    "SQLVIEWER_BTTN_OVERWRITE";
    public static final String SQLVIEWER_BTTN_APPEND = //
    "SQLVIEWER_BTTN_APPEND";
    public static final String SQLVIEWER_BTTN_CANCEL = //
    "SQLVIEWER_BTTN_CANCEL";
    public static final String SQLVIEWER_CHKB_ENABLE_LOGGING = //
    "SQLVIEWER_CHKB_ENABLE_LOGGING";
    public static final String SQLVIEWER_CHKB_WRAP_TEXT = //
    "SQLVIEWER_CHKB_WRAP_TEXT";
    public static final String SQLVIEWER_CHKB_ADD_DATE_AND_TIME = //
    "SQLVIEWER_CHKB_ADD_DATE_AND_TIME";
    public static final String SQLVIEWER_BTTE_SAVE = //
    "SQLVIEWER_BTTE_SAVE";
    public static final String SQLVIEWER_BTTN_CLEAR = //
    "SQLVIEWER_BTTN_CLEAR";
    public static final String SQLVIEWER_LABL_LOGGING = //
    "SQLVIEWER_LABL_LOGGING";
    public static final String SQLVIEWER_ERRM_FILE_EXISTS = //
    "SQLVIEWER_ERRM_FILE_EXISTS";
    public static final String SQLVIEWER_ERRM_FILE_IO_ERROR = //
    "SQLVIEWER_ERRM_FILE_IO_ERROR";

    //
    // Other actions
    //
    String TTIP_DESIGN = "TTIP_DESIGN";
    /**
     * Fields declared without modifiers in an interface are still implicitly public, static and
     * final, so these are constants exactly like the ones above.
     */
    String TTIP_DEBUG = "TTIP_DEBUG";
    String TTIP_GO = "TTIP_GO";
    String TTIP_STEP_OVER = "TTIP_STEP_OVER";
    String TTIP_STEP_INTO = "TTIP_STEP_INTO";
    String TTIP_STEP_OUT = "TTIP_STEP_OUT";
    String TTIP_RUN_TO_CURSOR = "TTIP_RUN_TO_CURSOR";
    String TTIP_SHOW_EXECUTION_POINT = "TTIP_SHOW_EXECUTION_POINT";
    String TTIP_ADD_WATCH = "TTIP_ADD_WATCH";
    String TTIP_BREAKPOINTS = "TTIP_BREAKPOINTS";

    // Design and Debug Windows
    String MNAM_TASK = "MNAM_TASK";
    /**
     * The same action shares a suffix across MENU, MHNT and TTIP, e.g. MENU_GO, MHNT_GO and
     * TTIP_GO. MNAM_TASK and MNAM_DEBUG have no hint or tooltip key.
     */
    String MENU_DESIGN = "MENU_DESIGN";
    String MENU_DEBUG = "MENU_DEBUG";
    String MNAM_DEBUG = "MNAM_DEBUG";
    String MENU_GO = "MENU_GO";
    String MENU_STEP_OVER = "MENU_STEP_OVER";
    String MENU_STEP_INTO = "MENU_STEP_INTO";
    String MENU_STEP_OUT = "MENU_STEP_OUT";
    String MENU_RUN_TO_CURSOR = "MENU_RUN_TO_CURSOR";
    String MENU_SHOW_EXECUTION_POINT = "MENU_SHOW_EXECUTION_POINT";
    /**
     * Both window entries have MENU and MHNT keys but no TTIP key.
     */
    String MENU_QUERY_WINDOW = "MENU_QUERY_WINDOW";
    String MENU_SOURCE_PATH_WINDOW = "MENU_SOURCE_PATH_WINDOW";
    String MHNT_DESIGN = "MHNT_DESIGN";
    String MHNT_DEBUG = "MHNT_DEBUG";
    String MHNT_GO = "MHNT_GO";
    String MHNT_STEP_OVER = "MHNT_STEP_OVER";
    String MHNT_STEP_INTO = "MHNT_STEP_INTO";
    String MHNT_STEP_OUT = "MHNT_STEP_OUT";
    String MHNT_RUN_TO_CURSOR = "MHNT_RUN_TO_CURSOR";
    String MHNT_SHOW_EXECUTION_POINT = "MHNT_SHOW_EXECUTION_POINT";
    String MHNT_QUERY_WINDOW = "MHNT_QUERY_WINDOW";
    /**
     * This hint goes with MENU_SOURCE_PATH_WINDOW but lacks the _WINDOW suffix, so its name cannot
     * be derived from the menu key's name.
     */
    String MHNT_SOURCE_PATH = "MHNT_SOURCE_PATH";
    /**
     * A LABL key paired with an MHNT hint, unlike the MENU and MHNT pairs above.
     */
    String LABL_DESIGN_DETAILS = "LABL_DESIGN_DETAILS";
    String MHNT_DESIGN_DETAILS = "MHNT_DESIGN_DETAILS";

}
