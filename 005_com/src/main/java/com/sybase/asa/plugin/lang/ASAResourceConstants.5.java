package com.sybase.asa.plugin.lang;

/**
 * Every field here is implicitly public, static and final, and each is a compile-time String
 * constant. Java copies such constants into each class that reads them, so changing a value does
 * not reach those classes until they are rebuilt. Each value is exactly its field name. Renaming a
 * field without changing its string keeps the old lookup key, and two fields must never share a
 * string or they would resolve to the same entry.
 */
public interface ASAResourceConstants {

    public static final String PROC_SUBT_TYPE_PROCEDURE_STATEMENTS = /*resource*/ "PROC_SUBT_TYPE_PROCEDURE_STATEMENTS";
    public static final String PROC_SUBT_TYPE_FUNCTION_STATEMENTS = /*resource*/ "PROC_SUBT_TYPE_FUNCTION_STATEMENTS";

    /**
     * The value is a single literal that is merely wrapped onto the next line. There is no
     * concatenation, and the key contains no whitespace.
     */
    public static final String REMPROC_SUBT_TYPE_REMOTE_PROCEDURE_PARAMETERS = /*resource*/
            "REMPROC_SUBT_TYPE_REMOTE_PROCEDURE_PARAMETERS";

    public static final String EVENT_SUBT_TYPE_EVENT_STATEMENTS = /*resource*/ "EVENT_SUBT_TYPE_EVENT_STATEMENTS";

    /**
     * Save has both a menu key and a tooltip key, while revert has only a menu key.
     */
    public static final String TABLEEDIT_CTXT_MENU_SAVE = /*resource*/ "TABLEEDIT_CTXT_MENU_SAVE";
    public static final String TABLEEDIT_CTXT_TTIP_SAVE = /*resource*/ "TABLEEDIT_CTXT_TTIP_SAVE";
    public static final String TABLEEDIT_CTXT_MENU_REVERT = /*resource*/ "TABLEEDIT_CTXT_MENU_REVERT";

    public static final String TABLEEDIT_CTXT_MENU_CUT = /*resource*/ "TABLEEDIT_CTXT_MENU_CUT";
    public static final String TABLEEDIT_CTXT_MENU_COPY = /*resource*/ "TABLEEDIT_CTXT_MENU_COPY";
    public static final String TABLEEDIT_CTXT_MENU_DELETE = /*resource*/ "TABLEEDIT_CTXT_MENU_DELETE";
    public static final String TABLEEDIT_CTXT_MENU_PASTE = /*resource*/ "TABLEEDIT_CTXT_MENU_PASTE";
    public static final String TABLEEDIT_CTXT_MENU_PROPERTIES = /*resource*/ "TABLEEDIT_CTXT_MENU_PROPERTIES";

    /**
     * These confirmation keys pair with the save and revert menu keys above, one question per
     * action.
     */
    public static final String TABLEEDIT_QUES_CONFIRM_SAVE = /*resource*/ "TABLEEDIT_QUES_CONFIRM_SAVE";
    public static final String TABLEEDIT_QUES_CONFIRM_REVERT = /*resource*/ "TABLEEDIT_QUES_CONFIRM_REVERT";

    public static final String TABLEEDIT_WARN_APPROX_DATATYPE_IN_PKEY = /*resource*/ 
            "TABLEEDIT_WARN_APPROX_DATATYPE_IN_PKEY";
    public static final String TABLEEDIT_WARN_APPROX_DATATYPE_IN_UNIQUE = /*resource*/ 
            "TABLEEDIT_WARN_APPROX_DATATYPE_IN_UNIQUE";
    public static final String TABLEEDIT_WARN_APPROX_DATATYPE_COLUMN_IN_PKEY = /*resource*/ 
            "TABLEEDIT_WARN_APPROX_DATATYPE_COLUMN_IN_PKEY";
    public static final String TABLEEDIT_WARN_APPROX_DATATYPE_COLUMN_IN_UNIQUE = /*resource*/ 
            "TABLEEDIT_WARN_APPROX_DATATYPE_COLUMN_IN_UNIQUE";

    /**
     * Tables and columns each use the same four keys: available list, add button, remove button
     * and selected list. Keep the two sets parallel when adding to either one.
     */
    public static final String PUBEDIT_LBCM_AVAILABLE_TABLES = /*resource*/ "PUBEDIT_LBCM_AVAILABLE_TABLES";
    public static final String PUBEDIT_BTTN_TABLE_ADD_ARROWS = /*resource*/ "PUBEDIT_BTTN_TABLE_ADD_ARROWS";
    public static final String PUBEDIT_BTTN_TABLE_REMOVE_ARROWS = /*resource*/ "PUBEDIT_BTTN_TABLE_REMOVE_ARROWS";
    public static final String PUBEDIT_LBCM_SELECTED_TABLES = /*resource*/ "PUBEDIT_LBCM_SELECTED_TABLES";
    public static final String PUBEDIT_LBCM_AVAILABLE_COLUMNS = /*resource*/ "PUBEDIT_LBCM_AVAILABLE_COLUMNS";
    public static final String PUBEDIT_BTTN_COLUMN_ADD_ARROWS = /*resource*/ "PUBEDIT_BTTN_COLUMN_ADD_ARROWS";
    public static final String PUBEDIT_BTTN_COLUMN_REMOVE_ARROWS = /*resource*/ "PUBEDIT_BTTN_COLUMN_REMOVE_ARROWS";
    public static final String PUBEDIT_LBCM_SELECTED_COLUMNS = /*resource*/ "PUBEDIT_LBCM_SELECTED_COLUMNS";

    public static final String PUBEDIT_LBCM_WHERE_ARTICLES = /*resource*/ "PUBEDIT_LBCM_WHERE_ARTICLES";
    public static final String PUBEDIT_SNCM_WHERE_CLAUSE = /*resource*/ "PUBEDIT_SNCM_WHERE_CLAUSE";

    public static final String PUBEDIT_LBCM_SUBSCRIBE_BY_ARTICLES = /*resource*/ "PUBEDIT_LBCM_SUBSCRIBE_BY_ARTICLES";
    public static final String PUBEDIT_SENC_SUBSCRIBE_BY_RESTRICTION = /*resource*/ 
            "PUBEDIT_SENC_SUBSCRIBE_BY_RESTRICTION";
    public static final String PUBEDIT_RADB_SUBSCRIBE_BY_NONE = /*resource*/ "PUBEDIT_RADB_SUBSCRIBE_BY_NONE";
    public static final String PUBEDIT_RADC_SUBSCRIBE_BY_COLUMN = /*resource*/ "PUBEDIT_RADC_SUBSCRIBE_BY_COLUMN";
    public static final String PUBEDIT_RADC_SUBSCRIBE_BY_EXPRESSION = /*resource*/ 
            "PUBEDIT_RADC_SUBSCRIBE_BY_EXPRESSION";

    public static final String PUBEDIT_LBCM_UPLOAD_PROCEDURES_ARTICLES = /*resource*/ 
            "PUBEDIT_LBCM_UPLOAD_PROCEDURES_ARTICLES";
    public static final String PUBEDIT_SENC_UPLOAD_PROCEDURES = /*resource*/ "PUBEDIT_SENC_UPLOAD_PROCEDURES";

    /**
     * There is one tab key for each of insert, update and delete.
     */
    public static final String PUBEDIT_TABP_INSERT = /*resource*/ "PUBEDIT_TABP_INSERT";
    public static final String PUBEDIT_TABP_UPDATE = /*resource*/ "PUBEDIT_TABP_UPDATE";
    public static final String PUBEDIT_TABP_DELETE = /*resource*/ "PUBEDIT_TABP_DELETE";

    public static final String PUBEDIT_CHKC_UPLOAD_PROCEDURE = /*resource*/ "PUBEDIT_CHKC_UPLOAD_PROCEDURE";
    public static final String PUBEDIT_TTIP_CREATE_NEW_PROCEDURE_NOW = /*resource*/ 
            "PUBEDIT_TTIP_CREATE_NEW_PROCEDURE_NOW";
    public static final String PUBEDIT_TTIP_SAVE_PROCEDURE_NOW = /*resource*/ 
            "PUBEDIT_TTIP_SAVE_PROCEDURE_NOW";
    public static final String PUBEDIT_TTIP_REVERT_PROCEDURE_NOW = /*resource*/ 
            "PUBEDIT_TTIP_REVERT_PROCEDURE_NOW";

    /**
     * The values in this group also equal their field names, so the same rename rule applies to
     * them.
     */
    public static final String MLEDIT_PROP_SENC_CONNECTION_PUBLICATION =
            "MLEDIT_PROP_SENC_CONNECTION_PUBLICATION";
    public static final String MLEDIT_PROP_SENC_CONNECTION_MOBILINK_USER =
            "MLEDIT_PROP_SENC_CONNECTION_MOBILINK_USER";
    public static final String MLEDIT_PROP_SENC_CONNECTION_SUBSCRIPTION =
            "MLEDIT_PROP_SENC_CONNECTION_SUBSCRIPTION";
    public static final String MLEDIT_PROP_RADB_TCPIP = "MLEDIT_PROP_RADB_TCPIP";
    public static final String MLEDIT_PROP_RADB_TLS = "MLEDIT_PROP_RADB_TLS";
    public static final String MLEDIT_PROP_RADB_HTTP = "MLEDIT_PROP_RADB_HTTP";
    public static final String MLEDIT_PROP_RADB_HTTPS = "MLEDIT_PROP_RADB_HTTPS";
    public static final String MLEDIT_PROP_RADB_HTTPS_FIPS =
            "MLEDIT_PROP_RADB_HTTPS_FIPS";
    public static final String MLEDIT_PROP_CHKB_ACTIVESYNC =
            "MLEDIT_PROP_CHKB_ACTIVESYNC";
    public static final String MLEDIT_PROP_LBCM_HOST = "MLEDIT_PROP_LBCM_HOST";
    public static final String MLEDIT_PROP_LBCM_PORT = "MLEDIT_PROP_LBCM_PORT";
    public static final String MLEDIT_PROP_LBCM_PROXY_HOST =
            "MLEDIT_PROP_LBCM_PROXY_HOST";
    public static final String MLEDIT_PROP_LBCM_PROXY_PORT =
            "MLEDIT_PROP_LBCM_PROXY_PORT";
    public static final String MLEDIT_PROP_LBCM_URL_SUFFIX =
            "MLEDIT_PROP_LBCM_URL_SUFFIX";
    public static final String MLEDIT_PROP_LBCM_HTTP_VERSION =
            "MLEDIT_PROP_LBCM_HTTP_VERSION";
    public static final String MLEDIT_PROP_LBCM_NETWORK_NAME =
            "MLEDIT_PROP_LBCM_NETWORK_NAME";
    public static final String MLEDIT_PROP_LBCM_NETWORK_CONNECT_TIMEOUT =
            "MLEDIT_PROP_LBCM_NETWORK_CONNECT_TIMEOUT";
    public static final String MLEDIT_PROP_LBCM_LEAVE_OPEN =
            "MLEDIT_PROP_LBCM_LEAVE_OPEN";
    public static final String MLEDIT_PROP_LABC_CIPHER = "MLEDIT_PROP_LABC_CIPHER";
    public static final String MLEDIT_PROP_CHKC_ENABLE_CERTICOM_SECURITY =
            "MLEDIT_PROP_CHKC_ENABLE_CERTICOM_SECURITY";
    public static final String MLEDIT_PROP_RADB_ELLIPTIC_CURVES =
            "MLEDIT_PROP_RADB_ELLIPTIC_CURVES";
    public static final String MLEDIT_PROP_RADB_RSA = "MLEDIT_PROP_RADB_RSA";
    public static final String MLEDIT_PROP_CHKB_FIPS = "MLEDIT_PROP_CHKB_FIPS";
    public static final String MLEDIT_PROP_LBCM_CERTIFICATE_COMPANY =
            "MLEDIT_PROP_LBCM_CERTIFICATE_COMPANY";
    public static final String MLEDIT_PROP_LBCM_CERTIFICATE_UNIT =
            "MLEDIT_PROP_LBCM_CERTIFICATE_UNIT";
    public static final String MLEDIT_PROP_LBCM_CERTIFICATE_NAME =
            "MLEDIT_PROP_LBCM_CERTIFICATE_NAME";
    public static final String MLEDIT_PROP_LBCM_TRUSTED_CERTIFICATES =
            "MLEDIT_PROP_LBCM_TRUSTED_CERTIFICATES";
    public static final String MLEDIT_PROP_LBCM_ADVANCED =
            "MLEDIT_PROP_LBCM_ADVANCED";
    public static final String MLEDIT_PROP_SNCM_OPTIONS_PUBLICATION =
            "MLEDIT_PROP_SNCM_OPTIONS_PUBLICATION";
    public static final String MLEDIT_PROP_SNCM_OPTIONS_MOBILINK_USER =
            "MLEDIT_PROP_SNCM_OPTIONS_MOBILINK_USER";
    public static final String MLEDIT_PROP_SNCM_OPTIONS_SUBSCRIPTION =
            "MLEDIT_PROP_SNCM_OPTIONS_SUBSCRIPTION";

    // resource names for profiling view
    public final static String PROFILE_TABP_SENT_PROFILING_EMPTY = /*resource*/ 
            "PROFILE_TABP_SENT_PROFILING_EMPTY";
    public final static String PROFILE_TABP_SENT_PROFILING_EMPTY_REFRESH = /*resource*/ 
            "PROFILE_TABP_SENT_PROFILING_EMPTY_REFRESH";

    public final static String LABL_PROFILE_LOG_FILE_SUBJECT = 
            /*resource*/ "LABL_PROFILE_LOG_FILE_SUBJECT";
    public final static String SENT_PROFILE_LOG_FILE_DESC = /*resource*/ 
            "SENT_PROFILE_LOG_FILE_DESC";
    public final static String LABC_PROFILE_LOG_FILE = /*resource*/ 
            "LABC_PROFILE_LOG_FILE";

    public final static String LABL_PROFILE_SAME_DEVICE_SUBJECT = /*resource*/ 
            "LABL_PROFILE_SAME_DEVICE_SUBJECT";
    public final static String SENT_PROFILE_SAME_DEVICE_DESC = /*resource*/ 
            "SENT_PROFILE_SAME_DEVICE_DESC";

    public final static String LABL_PROFILE_CASCADING_SUBJECT = /*resource*/ 
            "LABL_PROFILE_CASCADING_SUBJECT";
    public final static String SENT_PROFILE_CASCADING_DESC = /*resource*/ 
            "SENT_PROFILE_CASCADING_DESC";
    public final static String LABC_PROFILE_CASCADING_TABLES = /*resource*/ 
            "LABC_PROFILE_CASCADING_TABLES";

    public final static String LABL_PROFILE_FRAG_INDEXES_SUBJECT = /*resource*/ 
            "LABL_PROFILE_FRAG_INDEXES_SUBJECT";
    public final static String SENT_PROFILE_FRAG_INDEXES_DESC = /*resource*/ 
            "SENT_PROFILE_FRAG_INDEXES_DESC";
    public final static String LABC_PROFILE_FRAG_INDEXES = /*resource*/ 
            "LABC_PROFILE_FRAG_INDEXES";

    public final static String LABL_PROFILE_FRAG_TABLES_SUBJECT = /*resource*/ 
            "LABL_PROFILE_FRAG_TABLES_SUBJECT";
    public final static String SENT_PROFILE_FRAG_TABLES_DESC = /*resource*/ 
            "SENT_PROFILE_FRAG_TABLES_DESC";
    public final static String LABC_PROFILE_FRAG_TABLES = /*resource*/ 
            "LABC_PROFILE_FRAG_TABLES";

    public final static String LABL_PROFILE_NO_PKEY_SUBJECT = /*resource*/ 
            "LABL_PROFILE_NO_PKEY_SUBJECT";
    public final static String SENT_PROFILE_NO_PKEY_DESC = /*resource*/ 
            "SENT_PROFILE_NO_PKEY_DESC";
    public final static String LABC_PROFILE_NO_PKEY = /*resource*/ 
            "LABC_PROFILE_NO_PKEY";

    public final static String LABL_PROFILE_FILE_FRAG_SUBJECT = /*resource*/ 
            "LABL_PROFILE_FILE_FRAG_SUBJECT";
    public final static String SENT_PROFILE_FILE_FRAG_DESC = /*resource*/ 
            "SENT_PROFILE_FILE_FRAG_DESC";
    public final static String LABC_PROFILE_FILE_FRAG = /*resource*/ 
            "LABC_PROFILE_FILE_FRAG";

    public final static String LABL_PROFILE_UNSCH_REQ_SUBJECT = /*resource*/ 
            "LABL_PROFILE_UNSCH_REQ_SUBJECT";
    public final static String SENT_PROFILE_UNSCH_REQ_DESC = /*resource*/ 
            "SENT_PROFILE_UNSCH_REQ_DESC";
    public final static String LABC_PROFILE_UNSCH_REQ = /*resource*/ 
            "LABC_PROFILE_UNSCH_REQ";

    public final static String LABL_PROFILE_MC_BLOCK_SUBJECT = /*resource*/ 
            "LABL_PROFILE_MC_BLOCK_SUBJECT";
    public final static String SENT_PROFILE_MC_BLOCK_DESC = /*resource*/ 
            "SENT_PROFILE_MC_BLOCK_DESC";
    /**
     * The numeric suffix is part of the key string. Adding a step means a new key such as REQ6, as
     * the MIS_FR_OPT group already has. Renumbering the existing ones changes which entry each key
     * finds.
     */
    public final static String LABC_PROFILE_MC_BLOCK_REQ1 = /*resource*/ 
            "LABC_PROFILE_MC_BLOCK_REQ1";
    public final static String LABC_PROFILE_MC_BLOCK_REQ2 = /*resource*/ 
            "LABC_PROFILE_MC_BLOCK_REQ2";
    public final static String LABC_PROFILE_MC_BLOCK_REQ3 = /*resource*/ 
            "LABC_PROFILE_MC_BLOCK_REQ3";
    public final static String LABC_PROFILE_MC_BLOCK_REQ4 = /*resource*/ 
            "LABC_PROFILE_MC_BLOCK_REQ4";
    public final static String LABC_PROFILE_MC_BLOCK_REQ5 = /*resource*/ 
            "LABC_PROFILE_MC_BLOCK_REQ5";

    public final static String LABL_PROFILE_CS_JOIN_SUBJECT = /*resource*/ 
            "LABL_PROFILE_CS_JOIN_SUBJECT";
    public final static String SENT_PROFILE_CS_JOIN_DESC = /*resource*/ 
            "SENT_PROFILE_CS_JOIN_DESC";
    public final static String LABC_PROFILE_CS_JOIN_REQ1 = /*resource*/ 
            "LABC_PROFILE_CS_JOIN_REQ1";
    public final static String LABC_PROFILE_CS_JOIN_REQ2 = /*resource*/ 
            "LABC_PROFILE_CS_JOIN_REQ2";
    public final static String LABC_PROFILE_CS_JOIN_REQ3 = /*resource*/ 
            "LABC_PROFILE_CS_JOIN_REQ3";
    public final static String LABC_PROFILE_CS_JOIN_REQ4 = /*resource*/ 
            "LABC_PROFILE_CS_JOIN_REQ4";
    public final static String LABC_PROFILE_CS_JOIN_REQ5 = /*resource*/ 
            "LABC_PROFILE_CS_JOIN_REQ5";

    public final static String LABL_PROFILE_OUTDATED_STATS_SUBJECT = /*resource*/ 
            "LABL_PROFILE_OUTDATED_STATS_SUBJECT";
    public final static String SENT_PROFILE_OUTDATED_STATS_DESC = /*resource*/ 
            "SENT_PROFILE_OUTDATED_STATS_DESC";
    public final static String LABC_PROFILE_OUTDATED_STATS_REQ1 = /*resource*/ 
            "LABC_PROFILE_OUTDATED_STATS_REQ1";
    public final static String LABC_PROFILE_OUTDATED_STATS_REQ2 = /*resource*/ 
            "LABC_PROFILE_OUTDATED_STATS_REQ2";
    public final static String LABC_PROFILE_OUTDATED_STATS_REQ3 = /*resource*/ 
            "LABC_PROFILE_OUTDATED_STATS_REQ3";
    public final static String LABC_PROFILE_OUTDATED_STATS_REQ4 = /*resource*/ 
            "LABC_PROFILE_OUTDATED_STATS_REQ4";
    public final static String LABC_PROFILE_OUTDATED_STATS_REQ5 = /*resource*/ 
            "LABC_PROFILE_OUTDATED_STATS_REQ5";

    public final static String LABL_PROFILE_MIS_FR_OPT_SUBJECT = /*resource*/ 
            "LABL_PROFILE_MIS_FR_OPT_SUBJECT";
    public final static String SENT_PROFILE_MIS_FR_OPT_DESC = /*resource*/ 
            "SENT_PROFILE_MIS_FR_OPT_DESC";
    public final static String LABC_PROFILE_MIS_FR_OPT_REQ1 = /*resource*/ 
            "LABC_PROFILE_MIS_FR_OPT_REQ1";
    public final static String LABC_PROFILE_MIS_FR_OPT_REQ2 = /*resource*/ 
            "LABC_PROFILE_MIS_FR_OPT_REQ2";
    public final static String LABC_PROFILE_MIS_FR_OPT_REQ3 = /*resource*/ 
            "LABC_PROFILE_MIS_FR_OPT_REQ3";
    public final static String LABC_PROFILE_MIS_FR_OPT_REQ4 = /*resource*/ 
            "LABC_PROFILE_MIS_FR_OPT_REQ4";
    public final static String LABC_PROFILE_MIS_FR_OPT_REQ5 = /*resource*/ 
            "LABC_PROFILE_MIS_FR_OPT_REQ5";
    public final static String LABC_PROFILE_MIS_FR_OPT_REQ6 = /*resource*/ 
            "LABC_PROFILE_MIS_FR_OPT_REQ6";

    /**
     * This group and the deadlock group below have only a subject and a description, with no LABC_
     * keys.
     */
    public final static String LABL_PROFILE_INDEX_CONSULTANT_SUBJECT = /*resource*/ 
            "LABL_PROFILE_INDEX_CONSULTANT_SUBJECT";
    public final static String SENT_PROFILE_INDEX_CONSULTANT_DESC = /*resource*/ 
            "SENT_PROFILE_INDEX_CONSULTANT_DESC";
    
    public final static String LABL_PROFILE_DEADLOCK_SUBJECT = /*resource*/ 
            "LABL_PROFILE_DEADLOCK_SUBJECT";
    public final static String SENT_PROFILE_DEADLOCK_DESC = /*resource*/ 
            "SENT_PROFILE_DEADLOCK_DESC";

    // constants for the deadlocks view
    static final String DEADLOCKS_TABP_SENT_EMPTY = 
        /*resource*/ "DEADLOCKS_TABP_SENT_EMPTY";
    static final String DEADLOCKS_TABP_SENT_EMPTY_REFRESH = 
        /*resource*/ "DEADLOCKS_TABP_SENT_EMPTY_REFRESH";
    static final String DEADLOCKS_LABC_DEADLOCK = 
        /*resource*/ "DEADLOCKS_LABC_DEADLOCK";
    static final String DEADLOCKS_BTTN_CLEAR = 
        /*resource*/ "DEADLOCKS_BTTN_CLEAR";
    static final String DEADLOCKS_BTTN_SETTINGS = 
        /*resource*/ "DEADLOCKS_BTTN_SETTINGS";

    // constants for the table data tab
    public final static String DATA_TABP_MENU_ADD_ROW = 
        /*resource*/ "DATA_TABP_MENU_ADD_ROW";
    public final static String DATA_TABP_TTIP_ADD_ROW = 
        /*resource*/ "DATA_TABP_TTIP_ADD_ROW";
    public final static String DATA_TABP_MHNT_ADD_ROW = 
        /*resource*/ "DATA_TABP_MHNT_ADD_ROW";
    public final static String DATA_TABP_MENU_EDIT_ROW = 
        /*resource*/ "DATA_TABP_MENU_EDIT_ROW";
    public final static String DATA_TABP_TTIP_EDIT_ROW = 
        /*resource*/ "DATA_TABP_TTIP_EDIT_ROW";
    public final static String DATA_TABP_MHNT_EDIT_ROW = 
        /*resource*/ "DATA_TABP_MHNT_EDIT_ROW";
    public final static String DATA_TABP_MENU_DELETE_ROW = 
        /*resource*/ "DATA_TABP_MENU_DELETE_ROW";
    public final static String DATA_TABP_TTIP_DELETE_ROW = 
        /*resource*/ "DATA_TABP_TTIP_DELETE_ROW";
    public final static String DATA_TABP_MHNT_DELETE_ROW = 
        /*resource*/ "DATA_TABP_MHNT_DELETE_ROW";
    public final static String DATA_TABP_MENU_UPDATE = 
        /*resource*/ "DATA_TABP_MENU_UPDATE";
    public final static String DATA_TABP_TTIP_UPDATE = 
        /*resource*/ "DATA_TABP_TTIP_UPDATE";
    public final static String DATA_TABP_MHNT_UPDATE = 
        /*resource*/ "DATA_TABP_MHNT_UPDATE";
    public final static String DATA_TABP_MENU_CANCEL = 
        /*resource*/ "DATA_TABP_MENU_CANCEL";
    public final static String DATA_TABP_TTIP_CANCEL = 
        /*resource*/ "DATA_TABP_TTIP_CANCEL";
    public final static String DATA_TABP_MHNT_CANCEL = 
        /*resource*/ "DATA_TABP_MHNT_CANCEL";
    /**
     * Update and delete each come as a pair, one key for the case where the change is possible and
     * a NO_ key for the case where it is not.
     */
    public final static String DATA_TABP_SENT_TABLE_DATA_UPDATE = /*resource*/ 
            "DATA_TABP_SENT_TABLE_DATA_UPDATE";
    public final static String DATA_TABP_SENT_TABLE_DATA_NO_UPDATE = /*resource*/ 
            "DATA_TABP_SENT_TABLE_DATA_NO_UPDATE";
    public final static String DATA_TABP_SENT_TABLE_DATA_DELETE = /*resource*/ 
            "DATA_TABP_SENT_TABLE_DATA_DELETE";
    public final static String DATA_TABP_SENT_TABLE_DATA_NO_DELETE = /*resource*/ 
            "DATA_TABP_SENT_TABLE_DATA_NO_DELETE";
    public final static String DATA_TABP_QUES_CONFIRM_DELETE = /*resource*/ 
            "DATA_TABP_QUES_CONFIRM_DELETE";
    public final static String DATA_TABP_QUES_CONFIRM_UPDATE = /*resource*/ 
            "DATA_TABP_QUES_CONFIRM_UPDATE";
    public final static String DATA_TABP_QUES_CONFIRM_IMPLICIT_UPDATE = /*resource*/ 
            "DATA_TABP_QUES_CONFIRM_IMPLICIT_UPDATE";
    public final static String DATA_TABP_QUES_CONFIRM_CANCEL = /*resource*/ 
            "DATA_TABP_QUES_CONFIRM_CANCEL";
    public final static String DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE = /*resource*/ 
            "DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE";
    public final static String DATA_TABP_INFO_TABLE_REFRESH = /*resource*/ 
            "DATA_TABP_INFO_TABLE_REFRESH";
    public final static String DATA_TABP_ERRM_CANNOT_GET_ROW = /*resource*/ 
            "DATA_TABP_ERRM_CANNOT_GET_ROW";
    public final static String DATA_TABP_ERRM_CANNOT_UPDATE_ROW = /*resource*/ 
            "DATA_TABP_ERRM_CANNOT_UPDATE_ROW";
    public final static String DATA_TABP_ERRM_CANNOT_INSERT_ROW = /*resource*/ 
            "DATA_TABP_ERRM_CANNOT_INSERT_ROW";
    public final static String DATA_TABP_ERRM_CANNOT_DELETE_ROW = /*resource*/ 
            "DATA_TABP_ERRM_CANNOT_DELETE_ROW";
    /**
     * The three materialized-view keys differ only in the view's state: plain refresh, recompile
     * and refresh when invalid, or recompile and refresh when disabled.
     */
    public final static String DATA_TABP_QUES_REFRESH_MATVIEW = /*resource*/ 
            "DATA_TABP_QUES_REFRESH_MATVIEW";
    public final static String DATA_TABP_QUES_RECOMP_AND_REFRESH_INVALID_MATVIEW = /*resource*/ 
            "DATA_TABP_QUES_RECOMP_AND_REFRESH_INVALID_MATVIEW";
    public final static String DATA_TABP_QUES_RECOMP_AND_REFRESH_DISABLED_MATVIEW = /*resource*/ 
            "DATA_TABP_QUES_RECOMP_AND_REFRESH_DISABLED_MATVIEW";
    public final static String DATA_TABP_QUES_RECOMP_INVALID_VIEW = /*resource*/ 
            "DATA_TABP_QUES_RECOMP_INVALID_VIEW";
        
}
