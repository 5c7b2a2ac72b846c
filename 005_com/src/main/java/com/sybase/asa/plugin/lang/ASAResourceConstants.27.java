package com.sybase.asa.plugin.lang;

// String keys for resource lookups used by dialogs and related UI elements.
public interface ASAResourceConstants {

    // Foreign key change settings dialog
    public static final String FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED = "FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED";
    /**
     * Each value repeats its field name exactly, and lookups see only the string value. Renaming a
     * field alone leaves lookups working. Changing a value needs a matching change to the resource
     * entry, or the lookup for that key will not find its text.
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT = "FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT";

    /**
     * These are compile-time constants in an interface, so each class that uses one gets the
     * string copied in when it is compiled. A changed value reaches those classes only after they
     * are recompiled too.
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL = "FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL";
    public static final String FKEY_CHANGE_SETTINGS_DLG_LABC_MATCH_TYPE = "FKEY_CHANGE_SETTINGS_DLG_LABC_MATCH_TYPE";

    /**
     * These two keys are the alternatives under the match-type label key above. Another match type
     * would need its own key here and its own resource entry.
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_SIMPLE = "FKEY_CHANGE_SETTINGS_DLG_RADB_SIMPLE";
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_FULL = "FKEY_CHANGE_SETTINGS_DLG_RADB_FULL";

    public static final String FKEY_CHANGE_SETTINGS_DLG_TPNL_UPDATE_ACTION = "FKEY_CHANGE_SETTINGS_DLG_TPNL_UPDATE_ACTION";

    /**
     * The update group and the delete group below each have four keys with the same suffixes in
     * the same order. Adding or dropping an action in one group without the other leaves the two
     * groups out of step.
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_NOT_PERMITTED = "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_NOT_PERMITTED";
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_CASCADE_VALUES = "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_CASCADE_VALUES";
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_NULL = "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_NULL";
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_DEFAULT = "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_DEFAULT";

    public static final String FKEY_CHANGE_SETTINGS_DLG_TPNL_DELETE_ACTION = "FKEY_CHANGE_SETTINGS_DLG_TPNL_DELETE_ACTION";

    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_NOT_PERMITTED = "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_NOT_PERMITTED";
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_CASCADE_VALUES = "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_CASCADE_VALUES";
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_NULL = "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_NULL";
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_DEFAULT = "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_DEFAULT";

    // View duplicate dialog
    public static final String VIEW_DUP_DLG_WINT_VIEW = "VIEW_DUP_DLG_WINT_VIEW";
    public static final String VIEW_DUP_DLG_WINT_MATERIALIZED_VIEW = "VIEW_DUP_DLG_WINT_MATERIALIZED_VIEW";
    /**
     * Keys are prefixed per dialog, so suffixes that repeat across dialogs, such as NAME and
     * OWNER, are still separate strings. Each one needs its own resource entry.
     */
    public static final String VIEW_DUP_DLG_LBCM_NAME = "VIEW_DUP_DLG_LBCM_NAME";
    public static final String VIEW_DUP_DLG_LBCM_OWNER = "VIEW_DUP_DLG_LBCM_OWNER";
    public static final String VIEW_DUP_DLG_LBCM_DBSPACE = "VIEW_DUP_DLG_LBCM_DBSPACE";

    // Procedure duplicate dialog
    public static final String PROC_DUP_DLG_WINT_PROCEDURE = "PROC_DUP_DLG_WINT_PROCEDURE";
    public static final String PROC_DUP_DLG_WINT_FUNCTION = "PROC_DUP_DLG_WINT_FUNCTION";
    public static final String PROC_DUP_DLG_WINT_REMOTE_PROCEDURE = "PROC_DUP_DLG_WINT_REMOTE_PROCEDURE";
    public static final String PROC_DUP_DLG_LBCM_NAME = "PROC_DUP_DLG_LBCM_NAME";
    public static final String PROC_DUP_DLG_LBCM_OWNER = "PROC_DUP_DLG_LBCM_OWNER";

    // Procedure call dialog
    public static final String PROC_CALL_DLG_WINT = "PROC_CALL_DLG_WINT";
    public static final String PROC_CALL_DLG_ENTER_VALUES = "PROC_CALL_DLG_ENTER_VALUES";

    // Event duplicate dialog
    public static final String EVENT_DUP_DLG_WINT = "EVENT_DUP_DLG_WINT";
    public static final String EVENT_DUP_DLG_LBCM_NAME = "EVENT_DUP_DLG_LBCM_NAME";

    // Maintenance plan duplicate dialog
    public static final String MAINTPLAN_DUP_DLG_WINT = "MAINTPLAN_DUP_DLG_WINT";
    public static final String MAINTPLAN_DUP_DLG_LBCM_NAME = "MAINTPLAN_DUP_DLG_LBCM_NAME";

    // Event trigger dialog
    public static final String EVENT_TRIGGER_DLG_WINT = "EVENT_TRIGGER_DLG_WINT";
    public static final String EVENT_TRIGGER_DLG_SENT_PARAMETERS = "EVENT_TRIGGER_DLG_SENT_PARAMETERS";
    public static final String EVENT_TRIGGER_DLG_LBCM_PARAMETERS = "EVENT_TRIGGER_DLG_LBCM_PARAMETERS";
    public static final String EVENT_TRIGGER_DLG_SENE_PARAMETERS_EXAMPLE = "EVENT_TRIGGER_DLG_SENE_PARAMETERS_EXAMPLE";

    // Event trigger condition dialog
    public static final String EVENT_TRIGGER_COND_DLG_WINT_CREATE = "EVENT_TRIGGER_COND_DLG_WINT_CREATE";
    public static final String EVENT_TRIGGER_COND_DLG_WINT_EDIT = "EVENT_TRIGGER_COND_DLG_WINT_EDIT";
    public static final String EVENT_TRIGGER_COND_DLG_LBCM_CONDITION = "EVENT_TRIGGER_COND_DLG_LBCM_CONDITION";
    public static final String EVENT_TRIGGER_COND_DLG_LBCM_OPERATOR = "EVENT_TRIGGER_COND_DLG_LBCM_OPERATOR";
    public static final String EVENT_TRIGGER_COND_DLG_LBCM_VALUE = "EVENT_TRIGGER_COND_DLG_LBCM_VALUE";

    // Schedule duplicate dialog
    public static final String SCHEDULE_DUP_DLG_WINT = "SCHEDULE_DUP_DLG_WINT";
    public static final String SCHEDULE_DUP_DLG_LBCM_NAME = "SCHEDULE_DUP_DLG_LBCM_NAME";

    // Domain duplicate dialog
    public static final String DOMAIN_DUP_DLG_WINT = "DOMAIN_DUP_DLG_WINT";
    public static final String DOMAIN_DUP_DLG_LBCM_NAME = "DOMAIN_DUP_DLG_LBCM_NAME";

    // Java class update dialog
    public static final String JAVACLASS_UPDATE_DLG_WINT = "JAVACLASS_UPDATE_DLG_WINT";
    public static final String JAVACLASS_UPDATE_DLG_QUEM_LOCATION = "JAVACLASS_UPDATE_DLG_QUEM_LOCATION";
    public static final String JAVACLASS_UPDATE_DLG_BTTE_BROWSE = "JAVACLASS_UPDATE_DLG_BTTE_BROWSE";
    public static final String JAVACLASS_UPDATE_DLG_QUES_PROCEED = "JAVACLASS_UPDATE_DLG_QUES_PROCEED";

    // JAR file update dialog
    public static final String JARFILE_UPDATE_DLG_WINT = "JARFILE_UPDATE_DLG_WINT";
    public static final String JARFILE_UPDATE_DLG_QUEM_LOCATION = "JARFILE_UPDATE_DLG_QUEM_LOCATION";
    public static final String JARFILE_UPDATE_DLG_BTTE_BROWSE = "JARFILE_UPDATE_DLG_BTTE_BROWSE";
    public static final String JARFILE_UPDATE_DLG_RADB_ALL = "JARFILE_UPDATE_DLG_RADB_ALL";
    public static final String JARFILE_UPDATE_DLG_RADC_SELECTED = "JARFILE_UPDATE_DLG_RADC_SELECTED";
    public static final String JARFILE_UPDATE_DLG_BTTN_SELECT_ALL = "JARFILE_UPDATE_DLG_BTTN_SELECT_ALL";
    public static final String JARFILE_UPDATE_DLG_BTTN_CLEAR_ALL = "JARFILE_UPDATE_DLG_BTTN_CLEAR_ALL";

    // User duplicate and user list dialogs
    public static final String USER_DUP_DLG_WINT = "USER_DUP_DLG_WINT";
    public static final String USER_DUP_DLG_LBCM_NAME = "USER_DUP_DLG_LBCM_NAME";
    /**
     * There are five title keys here and four choice keys below. The choice keys do not pair with
     * the titles by position, so don't match them up by index.
     */
    public static final String USER_LIST_DLG_WINT_SET_PUBLISHER = "USER_LIST_DLG_WINT_SET_PUBLISHER";
    public static final String USER_LIST_DLG_WINT_SET_CONSOLIDATED_USER = "USER_LIST_DLG_WINT_SET_CONSOLIDATED_USER";
    public static final String USER_LIST_DLG_WINT_GRANT_PERMISSIONS = "USER_LIST_DLG_WINT_GRANT_PERMISSIONS";
    public static final String USER_LIST_DLG_WINT_NEW_MEMBERS = "USER_LIST_DLG_WINT_NEW_MEMBERS";
    public static final String USER_LIST_DLG_WINT_NEW_MEMBERSHIPS = "USER_LIST_DLG_WINT_NEW_MEMBERSHIPS";
    public static final String USER_LIST_DLG_SNCM_CHOOSE_PUBLISHER = "USER_LIST_DLG_SNCM_CHOOSE_PUBLISHER";
    public static final String USER_LIST_DLG_SNCM_CHOOSE_CONSOLIDATED_USER = "USER_LIST_DLG_SNCM_CHOOSE_CONSOLIDATED_USER";
    public static final String USER_LIST_DLG_SNCM_CHOOSE_USERS = "USER_LIST_DLG_SNCM_CHOOSE_USERS";
    public static final String USER_LIST_DLG_SNCM_CHOOSE_GROUPS = "USER_LIST_DLG_SNCM_CHOOSE_GROUPS";

    // User options dialog
    public static final String USER_OPTIONS_DLG_WINT_DATABASE = "USER_OPTIONS_DLG_WINT_DATABASE";
    public static final String USER_OPTIONS_DLG_WINT_USER = "USER_OPTIONS_DLG_WINT_USER";
    public static final String USER_OPTIONS_DLG_WINT_GROUP = "USER_OPTIONS_DLG_WINT_GROUP";
    public static final String USER_OPTIONS_DLG_WINT_REMOTE_USER = "USER_OPTIONS_DLG_WINT_REMOTE_USER";
    public static final String USER_OPTIONS_DLG_WINT_CONSOLIDATED_USER = "USER_OPTIONS_DLG_WINT_CONSOLIDATED_USER";
    public static final String USER_OPTIONS_DLG_WINT_PUBLISHER = "USER_OPTIONS_DLG_WINT_PUBLISHER";
    /**
     * These six keys use the same six suffixes, in the same order, as the title keys just above.
     * Adding another kind of owner means adding both a title key and an options key.
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_DATABASE = "USER_OPTIONS_DLG_SENC_OPTIONS_DATABASE";
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_USER = "USER_OPTIONS_DLG_SENC_OPTIONS_USER";
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_GROUP = "USER_OPTIONS_DLG_SENC_OPTIONS_GROUP";
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_REMOTE_USER = "USER_OPTIONS_DLG_SENC_OPTIONS_REMOTE_USER";
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_CONSOLIDATED_USER = "USER_OPTIONS_DLG_SENC_OPTIONS_CONSOLIDATED_USER";
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_PUBLISHER = "USER_OPTIONS_DLG_SENC_OPTIONS_PUBLISHER";
    public static final String USER_OPTIONS_DLG_LBCM_SHOW = "USER_OPTIONS_DLG_LBCM_SHOW";
    public static final String USER_OPTIONS_DLG_BTTE_NEW = "USER_OPTIONS_DLG_BTTE_NEW";
    public static final String USER_OPTIONS_DLG_BTTN_REMOVE_NOW = "USER_OPTIONS_DLG_BTTN_REMOVE_NOW";
    /**
     * The create-option dialog declares keys with these same two suffixes in the opposite order.
     * They are still separate strings, and neither set depends on the other's order.
     */
    public static final String USER_OPTIONS_DLG_BTTN_SET_TEMPORARY_NOW = "USER_OPTIONS_DLG_BTTN_SET_TEMPORARY_NOW";
    public static final String USER_OPTIONS_DLG_BTTN_SET_PERMANENT_NOW = "USER_OPTIONS_DLG_BTTN_SET_PERMANENT_NOW";
    public static final String USER_OPTIONS_DLG_LBCM_VALUE = "USER_OPTIONS_DLG_LBCM_VALUE";

    // User create option dialog
    public static final String USER_CREATE_OPTION_DLG_WINT = "USER_CREATE_OPTION_DLG_WINT";
    public static final String USER_CREATE_OPTION_DLG_SENC_NEW_OPTION = "USER_CREATE_OPTION_DLG_SENC_NEW_OPTION";
    public static final String USER_CREATE_OPTION_DLG_LBCM_OPTION_NAME = "USER_CREATE_OPTION_DLG_LBCM_OPTION_NAME";
    public static final String USER_CREATE_OPTION_DLG_LBCM_OPTION_VALUE = "USER_CREATE_OPTION_DLG_LBCM_OPTION_VALUE";
    public static final String USER_CREATE_OPTION_DLG_BTTN_SET_PERMANENT_NOW = "USER_CREATE_OPTION_DLG_BTTN_SET_PERMANENT_NOW";
    public static final String USER_CREATE_OPTION_DLG_BTTN_SET_TEMPORARY_NOW = "USER_CREATE_OPTION_DLG_BTTN_SET_TEMPORARY_NOW";

    // User change remote dialog
    public static final String USER_CHANGE_REMOTE_DLG_WINT_CONSOLIDATED = "USER_CHANGE_REMOTE_DLG_WINT_CONSOLIDATED";
    public static final String USER_CHANGE_REMOTE_DLG_WINT_REMOTE = "USER_CHANGE_REMOTE_DLG_WINT_REMOTE";
    public static final String USER_CHANGE_REMOTE_DLG_LBCM_MESSAGE_TYPE = "USER_CHANGE_REMOTE_DLG_LBCM_MESSAGE_TYPE";
    public static final String USER_CHANGE_REMOTE_DLG_LBCM_ADDRESS = "USER_CHANGE_REMOTE_DLG_LBCM_ADDRESS";
    public static final String USER_CHANGE_REMOTE_DLG_RADB_SEND_THEN_CLOSE = "USER_CHANGE_REMOTE_DLG_RADB_SEND_THEN_CLOSE";
    public static final String USER_CHANGE_REMOTE_DLG_RADB_SEND_EVERY = "USER_CHANGE_REMOTE_DLG_RADB_SEND_EVERY";
    public static final String USER_CHANGE_REMOTE_DLG_RADB_SEND_DAILY = "USER_CHANGE_REMOTE_DLG_RADB_SEND_DAILY";

    // User remove members dialog
    public static final String USER_REMOVE_MEMBERS_DLG_QUES_CONFIRM_DELETE = "USER_REMOVE_MEMBERS_DLG_QUES_CONFIRM_DELETE";
    public static final String USER_REMOVE_MEMBERS_DLG_BTTN_REMOVE_MEMBERS = "USER_REMOVE_MEMBERS_DLG_BTTN_REMOVE_MEMBERS";
    public static final String USER_REMOVE_MEMBERS_DLG_BTTN_DELETE_USERS = "USER_REMOVE_MEMBERS_DLG_BTTN_DELETE_USERS";

    // User remove memberships dialog
    public static final String USER_REMOVE_MEMBERSHIPS_DLG_QUES_CONFIRM_DELETE = "USER_REMOVE_MEMBERSHIPS_DLG_QUES_CONFIRM_DELETE";
    public static final String USER_REMOVE_MEMBERSHIPS_DLG_BTTN_REMOVE_MEMBERSHIPS = "USER_REMOVE_MEMBERSHIPS_DLG_BTTN_REMOVE_MEMBERSHIPS";
    public static final String USER_REMOVE_MEMBERSHIPS_DLG_BTTN_DELETE_USERS = "USER_REMOVE_MEMBERSHIPS_DLG_BTTN_DELETE_USERS";

    // MobiLink user duplicate dialog
    public static final String MLUSER_DUP_DLG_WINT = "MLUSER_DUP_DLG_WINT";
    public static final String MLUSER_DUP_DLG_LBCM_NAME = "MLUSER_DUP_DLG_LBCM_NAME";

    // Publication duplicate dialog
    public static final String PUB_DUP_DLG_WINT = "PUB_DUP_DLG_WINT";
    public static final String PUB_DUP_DLG_LBCM_NAME = "PUB_DUP_DLG_LBCM_NAME";
    public static final String PUB_DUP_DLG_LBCM_OWNER = "PUB_DUP_DLG_LBCM_OWNER";

    // Publication create subscription dialog
    public static final String PUB_CREATE_SRSUB_DLG_QUES_VALUE_REMOTE = "PUB_CREATE_SRSUB_DLG_QUES_VALUE_REMOTE";
    /**
     * The four question keys cover every mix of value or no value with remote or consolidated.
     * Dropping one leaves one of these cases without text.
     */
    public static final String PUB_CREATE_SRSUB_DLG_QUES_VALUE_CONSOLIDATED = "PUB_CREATE_SRSUB_DLG_QUES_VALUE_CONSOLIDATED";
    public static final String PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_REMOTE = "PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_REMOTE";
    public static final String PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_CONSOLIDATED = "PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_CONSOLIDATED";
    public static final String PUB_CREATE_SRSUB_DLG_CHKB_DO_NOT_ASK_AGAIN = "PUB_CREATE_SRSUB_DLG_CHKB_DO_NOT_ASK_AGAIN";
    public static final String PUB_CREATE_SRSUB_DLG_LBCM_SUBSCRIPTION_VALUE = "PUB_CREATE_SRSUB_DLG_LBCM_SUBSCRIPTION_VALUE";
    public static final String PUB_CREATE_SRSUB_DLG_BTTN_YES = "PUB_CREATE_SRSUB_DLG_BTTN_YES";
    public static final String PUB_CREATE_SRSUB_DLG_BTTN_NO = "PUB_CREATE_SRSUB_DLG_BTTN_NO";

    // UltraLite statement duplicate dialog
    public static final String ULSTMT_DUP_DLG_WINT = "ULSTMT_DUP_DLG_WINT";
    public static final String ULSTMT_DUP_DLG_LBCM_NAME = "ULSTMT_DUP_DLG_LBCM_NAME";

    // Dbspace preallocate dialog
    public static final String DBSPACE_PREALLOCATE_DLG_WINT = "DBSPACE_PREALLOCATE_DLG_WINT";
    public static final String DBSPACE_PREALLOCATE_DLG_QUEM_AMOUNT = "DBSPACE_PREALLOCATE_DLG_QUEM_AMOUNT";

    // Remote server duplicate dialog
    public static final String REMSERVER_DUP_DLG_WINT = "REMSERVER_DUP_DLG_WINT";
    public static final String REMSERVER_DUP_DLG_LBCM_NAME = "REMSERVER_DUP_DLG_LBCM_NAME";

    // Directory server duplicate dialog
    public static final String DIRSERVER_DUP_DLG_WINT = "DIRSERVER_DUP_DLG_WINT";
    public static final String DIRSERVER_DUP_DLG_LBCM_NAME = "DIRSERVER_DUP_DLG_LBCM_NAME";

    // Web service duplicate dialog
    public static final String WEBSERVICE_DUP_DLG_WINT = "WEBSERVICE_DUP_DLG_WINT";
    public static final String WEBSERVICE_DUP_DLG_LBCM_NAME = "WEBSERVICE_DUP_DLG_LBCM_NAME";

    // CE connect dialog
    public static final String CE_CONNECT_DLG_WINT = "CE_CONNECT_DLG_WINT";
    public static final String CE_CONNECT_DLG_SENE_ATTEMPTING_TO_CONNECT = "CE_CONNECT_DLG_SENE_ATTEMPTING_TO_CONNECT";
    public static final String CE_CONNECT_DLG_ERRM_CONNECT_FAILED = "CE_CONNECT_DLG_ERRM_CONNECT_FAILED";

    // CE copy dialog
    public static final String CE_COPY_DLG_WINT = "CE_COPY_DLG_WINT";
    /**
     * Each copy outcome has its own key, including cancellation and a generic case. A new outcome
     * needs a key here and a resource entry before it can be shown.
     */
    public static final String CE_COPY_DLG_ERRM_NO_SOURCE = "CE_COPY_DLG_ERRM_NO_SOURCE";
    public static final String CE_COPY_DLG_ERRM_DEST_EXISTS = "CE_COPY_DLG_ERRM_DEST_EXISTS";
    public static final String CE_COPY_DLG_ERRM_READ = "CE_COPY_DLG_ERRM_READ";
    public static final String CE_COPY_DLG_ERRM_WRITE = "CE_COPY_DLG_ERRM_WRITE";
    public static final String CE_COPY_DLG_ERRM_NO_SPACE = "CE_COPY_DLG_ERRM_NO_SPACE";
    public static final String CE_COPY_DLG_ERRM_GENERIC = "CE_COPY_DLG_ERRM_GENERIC";
    public static final String CE_COPY_DLG_ERRM_CANCELLED = "CE_COPY_DLG_ERRM_CANCELLED";

    // CE message types dialog
    public static final String CE_MSGTYPES_DLG_WINT = "CE_MSGTYPES_DLG_WINT";
    public static final String CE_MSGTYPES_DLG_SNCM_MESSAGE_TYPES = "CE_MSGTYPES_DLG_SNCM_MESSAGE_TYPES";
    public static final String CE_MSGTYPES_DLG_SNCM_PARAMETERS = "CE_MSGTYPES_DLG_SNCM_PARAMETERS";
    public static final String CE_MSGTYPES_DLG_ERRM_NO_MESSAGE_TYPES = "CE_MSGTYPES_DLG_ERRM_NO_MESSAGE_TYPES";
    public static final String CE_MSGTYPES_DLG_ERRM_GET_MSGTYPES_FAILED = "CE_MSGTYPES_DLG_ERRM_GET_MSGTYPES_FAILED";
    public static final String CE_MSGTYPES_DLG_ERRM_GET_PARAMETERS_FAILED = "CE_MSGTYPES_DLG_ERRM_GET_PARAMETERS_FAILED";
    public static final String CE_MSGTYPES_DLG_ERRM_SET_PARAMETER_FAILED = "CE_MSGTYPES_DLG_ERRM_SET_PARAMETER_FAILED";

    // Process request log dialog
    public static final String PROCESS_RLOG_DLG_WINT = "PROCESS_RLOG_DLG_WINT";
    public static final String PROCESS_RLOG_DLG_SENE_PROCESS_REQUEST_LOG = "PROCESS_RLOG_DLG_SENE_PROCESS_REQUEST_LOG";

    // Profile create
    public static final String PROFILE_CREATE_ADB_WINT = "PROFILE_CREATE_ADB_WINT";
    /**
     * The profile keys leave out the DLG segment used by the other groups. Code should refer to
     * them by constant rather than build key strings from the pattern seen elsewhere.
     */
    public static final String PROFILE_CREATE_LABL = "PROFILE_CREATE_LABL";
    public static final String PROFILE_CREATE_ERRM = "PROFILE_CREATE_ERRM";

    // Profile determine
    public static final String PROFILE_DETERMINE_AREC_WINT = "PROFILE_DETERMINE_AREC_WINT";
    public static final String PROFILE_DETERMINE_APP_LABL = "PROFILE_DETERMINE_APP_LABL";
    public static final String PROFILE_DETERMINE_OVERALL_LABL = "PROFILE_DETERMINE_OVERALL_LABL";
    /**
     * This is a separate key from the two above, not a combination of them. Each of the three
     * needs its own resource entry.
     */
    public static final String PROFILE_DETERMINE_APP_OVERALL_LABL = "PROFILE_DETERMINE_APP_OVERALL_LABL";
    public static final String PROFILE_DETERMINE_ERRM = "PROFILE_DETERMINE_ERRM";

}
