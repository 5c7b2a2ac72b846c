/*
 * Defines a flat set of public String constants; except for three fields, each value is the exact
 * text of its own field name, so LABL_OK evaluates to "LABL_OK". Nothing here computes, looks up
 * or stores anything at run time: the values are all there is, and the compiler copies them into
 * every class that reads them. Fields sit in runs that share a leading token such as AGENT_CONF_,
 * CONN_PROP_ or TBLH_, with blank lines between some runs, and many runs mirror one another tail
 * for tail. No two fields share a value, so any of them can serve as a distinct key.
 */
package com.sybase.qanywhere.plugin.lang;

/**
 * Interface fields are implicitly public, static and final, so the explicit modifiers on each line
 * change nothing and removing them would compile to the same class. A class may implement this
 * interface just to use the names unqualified, writing LABL_OK instead of
 * QAResourceConstants.LABL_OK. A field of the same name declared in that class would hide the
 * constant, and a same-named field in a second implemented interface would make the simple name
 * ambiguous and fail to compile.
 */
public interface QAResourceConstants {
    /**
     * Each initializer is a string literal on a static final String, which makes the field a
     * compile-time constant. A class that reads it gets the text copied into its own class file,
     * so a value changed here reaches other classes only when they are recompiled too. For
     * example, a caller compiled while QAPLUG_COPYRIGHT held "QAPLUG_COPYRIGHT" keeps that text
     * even after this line is edited.
     */
    public final static String QAPLUG_COPYRIGHT                      = "QAPLUG_COPYRIGHT";
    /**
     * Literal constants are interned, so two references to QAPLUG_FOLD_FLDR_QA are the same object
     * and == between them is true. A string with the same characters built at run time, by reading
     * a file or by concatenating with a variable, is a separate object unless interned. Comparing
     * such input against these fields therefore needs equals, not ==.
     */
    public final static String QAPLUG_FOLD_FLDR_QA                   = "QAPLUG_FOLD_FLDR_QA";
    public final static String OWNER_FOLD_FLDR_TABLES                = "OWNER_FOLD_FLDR_TABLES";
    /**
     * Several names carry the FLDR token. AGENT_FILES_FLDR, SERVER_STORES_FLDR, CLIENT_STORES_FLDR
     * and CONNECTORS_FLDR end with it, while QAPLUG_FOLD_FLDR_QA and OWNER_FOLD_FLDR_TABLES have
     * it in the middle. A search for names ending in _FLDR misses the last two.
     */
    public final static String AGENT_FILES_FLDR                      = "AGENT_FILES_FLDR";
    public final static String QAPLUG_FOLD_CTXT_MENE_CONNECT         = "QAPLUG_FOLD_CTXT_MENE_CONNECT";
    public final static String QAPLUG_FOLD_CTXT_MENU_PREFERENCES     = "QAPLUG_FOLD_CTXT_MENU_PREFERENCES";
    public final static String UTILITY_CTXT_MENU_OPEN                = "UTILITY_CTXT_MENU_OPEN";
    /**
     * The declaration wraps onto the next line; Java ignores the break, and the value is still the
     * name spelled out in full, "DATABASE_CTXT_MENU_OPEN_INTERACTIVE_SQL". Every wrapped
     * declaration in this interface follows the same form.
     */
    public final static String DATABASE_CTXT_MENU_OPEN_INTERACTIVE_SQL
                                                                     = "DATABASE_CTXT_MENU_OPEN_INTERACTIVE_SQL";
    /**
     * DATABASE_, TABLE_ and COLUMN_ each have a CTXT_MENU_PROPERTIES field here and a _PROP_WINT
     * field further down. TABLE_ and COLUMN_ also have an _ERRM_LOAD_SET_FAILED field, which
     * OWNER_ shares. Related fields in these three places differ only in their first token, so
     * each kind has its own distinct value in every place.
     */
    public final static String DATABASE_CTXT_MENU_DISCONNECT         = "DATABASE_CTXT_MENU_DISCONNECT";
    public final static String DATABASE_CTXT_MENU_PROPERTIES         = "DATABASE_CTXT_MENU_PROPERTIES";
    public final static String TABLE_CTXT_MENU_PROPERTIES            = "TABLE_CTXT_MENU_PROPERTIES";
    public final static String COLUMN_CTXT_MENU_PROPERTIES           = "COLUMN_CTXT_MENU_PROPERTIES";
    /**
     * This pairs with DATABASE_CTXT_MENU_OPEN_INTERACTIVE_SQL above. The two names, and so their
     * values, differ only in MENU versus MHNT, which keeps them separate keys. The same MENU/MHNT
     * pairing recurs in the HLPM_ fields, and with MENE or MENU against MHNT in the _CREA_ fields.
     */
    public final static String DATABASE_CTXT_MHNT_OPEN_INTERACTIVE_SQL
                                                                     = "DATABASE_CTXT_MHNT_OPEN_INTERACTIVE_SQL";
    /**
     * CONM_, EXTM_ and HLPM_ each lead one short run. EXTM_ and HLPM_ start with an _MNAM_ field
     * and continue with _MENU_ fields, while CONM_ has only a single _MENU_ field.
     */
    public final static String CONM_MENU_QANYWHERE_10                = "CONM_MENU_QANYWHERE_10";
    public final static String EXTM_MNAM_QANYWHERE_10                = "EXTM_MNAM_QANYWHERE_10";
    public final static String EXTM_MENU_PREFERENCES                 = "EXTM_MENU_PREFERENCES";
    /**
     * EXTM_MENU_OPEN_INTERACTIVE_SQL and EXTM_MENU_OPEN_ODBC_ADMINISTRATOR share their tails with
     * the UTILITY_NAME_ and UTILITY_DESC_ pairs below, and TOOLS_TB_ODBC_MENU touches the same
     * subject. Each is still a separate field with a distinct value, so using one name in code
     * never yields another's string.
     */
    public final static String EXTM_MENU_OPEN_INTERACTIVE_SQL        = "EXTM_MENU_OPEN_INTERACTIVE_SQL";
    public final static String EXTM_MENU_OPEN_ODBC_ADMINISTRATOR     = "EXTM_MENU_OPEN_ODBC_ADMINISTRATOR";
    public final static String HLPM_MNAM_QANYWHERE_10                = "HLPM_MNAM_QANYWHERE_10";
    /**
     * The four HLPM_MENU_ fields and the four HLPM_MHNT_ fields after them share the same tails in
     * the same order: HELP_TOPICS, ONLINE_RESOURCES, CHECK_FOR_SOFTWARE_UPDATES and
     * CONFIGURE_UPDATE_CHECKER. Replacing MENU with MHNT in any of the four values gives its
     * partner's value, for example "HLPM_MHNT_HELP_TOPICS".
     */
    public final static String HLPM_MENU_HELP_TOPICS                 = "HLPM_MENU_HELP_TOPICS";
    public final static String HLPM_MENU_ONLINE_RESOURCES            = "HLPM_MENU_ONLINE_RESOURCES";
    public final static String HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES  = "HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES";
    public final static String HLPM_MENU_CONFIGURE_UPDATE_CHECKER    = "HLPM_MENU_CONFIGURE_UPDATE_CHECKER";
    public final static String HLPM_MHNT_HELP_TOPICS                 = "HLPM_MHNT_HELP_TOPICS";
    public final static String HLPM_MHNT_ONLINE_RESOURCES            = "HLPM_MHNT_ONLINE_RESOURCES";
    public final static String HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES  = "HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES";
    public final static String HLPM_MHNT_CONFIGURE_UPDATE_CHECKER    = "HLPM_MHNT_CONFIGURE_UPDATE_CHECKER";
    /**
     * SERVERSTOREBO_DEST_ALIASES_TABP looks like DESTINATION_ALIASES_TABP further down, but their
     * values differ because their names do, so neither matches the other under equals. The
     * SERVERSTOREBO_ prefix appears again only on the _CREA_MENU and _CREA_MHNT fields near the
     * CREA_ run.
     */
    public final static String SERVERSTOREBO_DEST_ALIASES_TABP       = "SERVERSTOREBO_DEST_ALIASES_TABP";
    public final static String SERVERSTOREBO_DEST_CLIENT_TABP        = "SERVERSTOREBO_DEST_CLIENT_TABP";
    public final static String SERVERSTOREBO_DEST_ALIAS_TTIP         = "SERVERSTOREBO_DEST_ALIAS_TTIP";
    
    /**
     * These three fields differ only in their first token: OWNER, TABLE or COLUMN. A string built
     * at run time as a kind plus "_ERRM_LOAD_SET_FAILED" equals one of these values only for those
     * three kinds. For example, "TABLE" gives "TABLE_ERRM_LOAD_SET_FAILED", while "DATABASE" gives
     * a string that no field holds.
     */
    public final static String OWNER_ERRM_LOAD_SET_FAILED            = "OWNER_ERRM_LOAD_SET_FAILED";
    public final static String TABLE_ERRM_LOAD_SET_FAILED            = "TABLE_ERRM_LOAD_SET_FAILED";
    public final static String COLUMN_ERRM_LOAD_SET_FAILED           = "COLUMN_ERRM_LOAD_SET_FAILED";

    public final static String AGENT_COMMAND_ERRM_READ_FILE_FAILED   = "AGENT_COMMAND_ERRM_READ_FILE_FAILED";
    /**
     * The ERRM token shows up in three places in names: as a prefix, as in this run and in later
     * runs near the end; as a suffix, as in AGENT_CONF_FILE_SAVE_ERRM; and in the middle, as in
     * AGENT_COMMAND_ERRM_READ_FILE_FAILED above. A search for only one of these forms finds only
     * some of these fields.
     */
    public final static String ERRM_ALREADY_CONNECTED                = "ERRM_ALREADY_CONNECTED";
    public final static String ERRM_CANT_OBTAIN_DATABASE_INFO        = "ERRM_CANT_OBTAIN_DATABASE_INFO";
    public final static String ERRM_CLIPBOARD_INACCESSIBLE           = "ERRM_CLIPBOARD_INACCESSIBLE";
    public final static String ERRM_COPY_FAILED                      = "ERRM_COPY_FAILED";
    public final static String ERRM_COULD_NOT_PRINT                  = "ERRM_COULD_NOT_PRINT";
    public final static String ERRM_COULD_NOT_SAVE_JMS_PROP          = "ERRM_COULD_NOT_SAVE_JMS_PROP";
    public final static String ERRM_COULD_NOT_GET_PROP               = "ERRM_COULD_NOT_GET_PROP";
    public final static String ERRM_CREATE_DIRECTORY_FAILED          = "ERRM_CREATE_DIRECTORY_FAILED";
    public final static String ERRM_FILE_DOES_NOT_EXIST              = "ERRM_FILE_DOES_NOT_EXIST";
    public final static String ERRM_FILE_EXISTS                      = "ERRM_FILE_EXISTS";
    public final static String ERRM_GET_SCRIPT_FAILED                = "ERRM_GET_SCRIPT_FAILED";
    public final static String ERRM_NO_SCJSERV                       = "ERRM_NO_SCJSERV";
    public final static String ERRM_OLD_SC_VERSION                   = "ERRM_OLD_SC_VERSION";
    /**
     * ERRM_PASSWORD_CONFIRM_FAILED is distinct from SET_PWD_DLG_PASSWORD_MISMATCH_ERRM,
     * ERRM_CLIENT_PASSWORD_MISMATCH and ERRM_ENCRYPTION_KEY_CONFIRM_FAILED, all declared later.
     * These are four separate values with related tokens, and the field a caller names decides
     * which string it gets.
     */
    public final static String ERRM_PASSWORD_CONFIRM_FAILED          = "ERRM_PASSWORD_CONFIRM_FAILED";
    public final static String ERRM_RESTORING_CONN_PROF              = "ERRM_RESTORING_CONN_PROF";
    public final static String ERRM_UNKNOWN_ERROR                    = "ERRM_UNKNOWN_ERROR";
    public final static String ERRM_NO_ADMIN_PERMISSION              = "ERRM_NO_ADMIN_PERMISSION";
    
    /**
     * QUES_ is a prefix only on this field. Every other name with the QUES token ends with it, for
     * example AGENT_FILE_SET_DELETE_FILES_QUES, MEM_DLG_QUEUE_QUES and SS_WIZ_CONN_AFTER_QUES.
     */
    public final static String QUES_CONFIRM_CREATE_DIRECTORY         = "QUES_CONFIRM_CREATE_DIRECTORY";
    
    /**
     * UTILITY_NAME_ and UTILITY_DESC_ come in pairs with identical tails, OPEN_INTERACTIVE_SQL and
     * OPEN_ODBC_ADMINISTRATOR. Swapping NAME for DESC in either value gives its partner,
     * "UTILITY_DESC_OPEN_INTERACTIVE_SQL" for the first.
     */
    public final static String UTILITY_NAME_OPEN_INTERACTIVE_SQL     = "UTILITY_NAME_OPEN_INTERACTIVE_SQL";
    public final static String UTILITY_DESC_OPEN_INTERACTIVE_SQL     = "UTILITY_DESC_OPEN_INTERACTIVE_SQL";
    public final static String UTILITY_NAME_OPEN_ODBC_ADMINISTRATOR  = "UTILITY_NAME_OPEN_ODBC_ADMINISTRATOR";
    public final static String UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR  = "UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR";
    /**
     * WINT_ leads only this field. Every other name with the WINT token ends in _WINT, as
     * PROPERTIES_WINT, MSG_PROP_WINT and SRVR_STORE_WIZ_WINT do.
     */
    public final static String WINT_EDIT_CONNECTION_PROFILE          = "WINT_EDIT_CONNECTION_PROFILE";

    public final static String AGENT_FILE_SET_DELETE_FILES_QUES      = "AGENT_FILE_SET_DELETE_FILES_QUES";
    public final static String AGENT_FILE_SET_REMOVE_LIST            = "AGENT_FILE_SET_REMOVE_LIST";
    public final static String AGENT_FILE_SET_REMOVE_LIST_MY         = "AGENT_FILE_SET_REMOVE_LIST_MY";
    /**
     * Of the four CONDITION_EDIT_PANEL_ fields, one ends in _LABC and three end in _BTTN. No other
     * field uses this prefix. LABL_CONDITION and MSG_DETAILS_PANEL_COND_LABC share a token with it
     * but are separate values.
     */
    public final static String CONDITION_EDIT_PANEL_CONDITION_LABC   = "CONDITION_EDIT_PANEL_CONDITION_LABC";
    public final static String CONDITION_EDIT_PANEL_STORE_VARS_BTTN  = "CONDITION_EDIT_PANEL_STORE_VARS_BTTN";
    public final static String CONDITION_EDIT_PANEL_MSG_VARS_BTTN    = "CONDITION_EDIT_PANEL_MSG_VARS_BTTN";
    public final static String CONDITION_EDIT_PANEL_STAT_CONS_BTTN   = "CONDITION_EDIT_PANEL_STAT_CONS_BTTN";
    /**
     * DESTINATION_INBOUND_ and DESTINATION_OUTBOUND_ each pair a _TBLH field with a _TTIP field,
     * putting the tag last. The TBLH_ run below puts it first, and there appending "_TTIP" to a
     * value gives the partner. Here that does not work: "DESTINATION_INBOUND_TBLH" + "_TTIP" is
     * not "DESTINATION_INBOUND_TTIP". More DESTINATION_ALIASES_ fields appear much later, next to
     * the FORWARDING_ run.
     */
    public final static String DESTINATION_ALIASES_TABP              = "DESTINATION_ALIASES_TABP";
    public final static String DESTINATION_INBOUND_TBLH              = "DESTINATION_INBOUND_TBLH";
    public final static String DESTINATION_INBOUND_TTIP              = "DESTINATION_INBOUND_TTIP";
    public final static String DESTINATION_OUTBOUND_TBLH             = "DESTINATION_OUTBOUND_TBLH";
    public final static String DESTINATION_OUTBOUND_TTIP             = "DESTINATION_OUTBOUND_TTIP";
    public final static String DESTINATION_ALIASES_ERRM              = "DESTINATION_ALIASES_ERRM";
    public final static String DESTINATION_ALIASES_NAME_CANT_BE_EMPTY_ERRM                         
                                                                     = "DESTINATION_ALIASES_NAME_CANT_BE_EMPTY_ERRM";
    public final static String DESTINATION_ALIASES_EXPANSION_CANT_BE_EMPTY_ERRM                            
                                                                     = "DESTINATION_ALIASES_EXPANSION_CANT_BE_EMPTY_ERRM";
    /**
     * PROPERTIES_WINT and DEFAULT_CLIENT_PROPERTIES_WINT end the same way, but only the first
     * starts with PROPERTIES_. DEFAULT_CLIENT_PROPERTIES_WINT is the only name that begins with
     * DEFAULT_, so a search by either prefix finds exactly one of the two.
     */
    public final static String PROPERTIES_WINT                       = "PROPERTIES_WINT";
    public final static String DEFAULT_CLIENT_PROPERTIES_WINT        = "DEFAULT_CLIENT_PROPERTIES_WINT";
    /**
     * In the four PLUGINPREF_PROP_ fields the tag comes right after the prefix in three names
     * (_LBCM_, _BTTN_, _TBLC_) and last only in PLUGINPREF_PROP_WINT. A search on the tag as a
     * suffix therefore finds only one of them. The TBLC field's declaration wraps onto a second
     * line without changing its value.
     */
    public final static String PLUGINPREF_PROP_WINT                  = "PLUGINPREF_PROP_WINT";
    public final static String PLUGINPREF_PROP_LBCM_SETTINGS         = "PLUGINPREF_PROP_LBCM_SETTINGS";
    public final static String PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS = "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS";
    public final static String PLUGINPREF_PROP_TBLC_SHOW_SYNCMODEL_WIZ_PKEY                         
                                                                     = "PLUGINPREF_PROP_TBLC_SHOW_SYNCMODEL_WIZ_PKEY";
    public final static String DATABASE_PROP_WINT                    = "DATABASE_PROP_WINT";
    public final static String TABLE_PROP_WINT                       = "TABLE_PROP_WINT";
    public final static String COLUMN_PROP_WINT                      = "COLUMN_PROP_WINT";
    /**
     * AGENT_CONF_ covers 66 consecutive fields, from here to AGENT_CONF_KEEP_ALL_RADB, with no
     * other prefix in between. Its three _TABP fields, AGENT_CONF_MSG_STORE_TABP,
     * AGENT_CONF_SRVR_TABP and AGENT_CONF_LOGGING_TABP, each come before a stretch of the run.
     * _ERRM fields appear at the start, just before the first _TABP field, and again inside the
     * logging stretch.
     */
    public final static String AGENT_CONF_FILE_SAVE_ERRM             = "AGENT_CONF_FILE_SAVE_ERRM";
    public final static String AGENT_CONF_SCH_INT_ERRM               = "AGENT_CONF_SCH_INT_ERRM";
    public final static String AGENT_CONF_RULES_FILE_ERRM            = "AGENT_CONF_RULES_FILE_ERRM";
    public final static String AGENT_CONF_STORE_ID_LABC              = "AGENT_CONF_STORE_ID_LABC";
    public final static String AGENT_CONF_WINDOW_LABC                = "AGENT_CONF_WINDOW_LABC";
    public final static String AGENT_CONF_HIDDEN_LABL                = "AGENT_CONF_HIDDEN_LABL";
    public final static String AGENT_CONF_MINIMIZED_LABL             = "AGENT_CONF_MINIMIZED_LABL";
    public final static String AGENT_CONF_VISIBLE_LABL               = "AGENT_CONF_VISIBLE_LABL";
    public final static String AGENT_CONF_INC_UPLOAD_LABL            = "AGENT_CONF_INC_UPLOAD_LABL";
    public final static String AGENT_CONF_POLICY_LABL                = "AGENT_CONF_POLICY_LABL";
    /**
     * Four _RADB fields use the tokens SCH, ON_DEM, AUTO and CUSTOM.
     * RULE_EDITOR_PANEL_AUTOMATIC_RADB, RULE_EDITOR_PANEL_CUSTOM_RADB, LABL_AUTOMATIC, LABL_CUSTOM
     * and LABL_SCHEDULE share similar tokens but are distinct values, and AUTO versus AUTOMATIC
     * means one cannot be formed from the other by changing the prefix.
     */
    public final static String AGENT_CONF_SCH_RADB                   = "AGENT_CONF_SCH_RADB";
    public final static String AGENT_CONF_ON_DEM_RADB                = "AGENT_CONF_ON_DEM_RADB";
    public final static String AGENT_CONF_AUTO_RADB                  = "AGENT_CONF_AUTO_RADB";
    public final static String AGENT_CONF_CUSTOM_RADB                = "AGENT_CONF_CUSTOM_RADB";
    public final static String AGENT_CONF_INTERVAL_LBCM              = "AGENT_CONF_INTERVAL_LBCM";
    public final static String AGENT_CONF_SECONDS_LABL               = "AGENT_CONF_SECONDS_LABL";
    public final static String AGENT_CONF_RULES_FILE_LABC            = "AGENT_CONF_RULES_FILE_LABC";
    /**
     * Both the _BTTE and _BTTN tags occur in this run, even in adjacent fields:
     * AGENT_CONF_BROWSE_BTTE, AGENT_CONF_EDIT_BTTN, AGENT_CONF_NEW_BTTE. The tag is part of each
     * value, so for example "AGENT_CONF_EDIT_BTTE" is the value of no field here.
     */
    public final static String AGENT_CONF_BROWSE_BTTE                = "AGENT_CONF_BROWSE_BTTE";
    public final static String AGENT_CONF_EDIT_BTTN                  = "AGENT_CONF_EDIT_BTTN";
    public final static String AGENT_CONF_NEW_BTTE                   = "AGENT_CONF_NEW_BTTE";
    public final static String AGENT_CONF_FILE_DNE_ERRM              = "AGENT_CONF_FILE_DNE_ERRM";
    public final static String AGENT_CONF_MSG_STORE_TABP             = "AGENT_CONF_MSG_STORE_TABP";
    public final static String AGENT_CONF_CONN_PARAM_LABC            = "AGENT_CONF_CONN_PARAM_LABC";
    public final static String AGENT_CONF_USER_ID_LBCM               = "AGENT_CONF_USER_ID_LBCM";
    public final static String AGENT_CONF_MS_PWORD_LBCM              = "AGENT_CONF_MS_PWORD_LBCM";
    public final static String AGENT_CONF_ODBC_LBCM                  = "AGENT_CONF_ODBC_LBCM";
    public final static String AGENT_CONF_BROWSE_DS_BTTE             = "AGENT_CONF_BROWSE_DS_BTTE";
    public final static String AGENT_CONF_DB_FILE_LBCM               = "AGENT_CONF_DB_FILE_LBCM";
    public final static String AGENT_CONF_BROWSE_DBF_BTTE            = "AGENT_CONF_BROWSE_DBF_BTTE";
    public final static String AGENT_CONF_ENC_KEY_LBCM               = "AGENT_CONF_ENC_KEY_LBCM";
    public final static String AGENT_CONF_DB_NAME_LBCM               = "AGENT_CONF_DB_NAME_LBCM";
    public final static String AGENT_CONF_SRVR_NAME_LBCM             = "AGENT_CONF_SRVR_NAME_LBCM";
    public final static String AGENT_CONF_OTHER_LBCM                 = "AGENT_CONF_OTHER_LBCM";
    public final static String AGENT_CONF_TEST_CONN_LBCM             = "AGENT_CONF_TEST_CONN_LBCM";
    public final static String AGENT_CONF_PORT_LBCM                  = "AGENT_CONF_PORT_LBCM";
    public final static String AGENT_CONF_SRVR_TABP                  = "AGENT_CONF_SRVR_TABP";
    public final static String AGENT_CONF_SRVR_USERNAME_LBCM         = "AGENT_CONF_SRVR_USERNAME_LBCM";
    public final static String AGENT_CONF_SRVR_PWORD_LBCM            = "AGENT_CONF_SRVR_PWORD_LBCM";
    /**
     * AGENT_CONF_PER_CONN_LBLM, AGENT_CONF_PER_CON_CHKB and AGENT_CONF_PERSISTENT_CONN_CHKB have
     * middles that differ by a letter or a word. Each is a separate value, so a near spelling
     * names a different field, or one that does not exist.
     */
    public final static String AGENT_CONF_PER_CONN_LBLM              = "AGENT_CONF_PER_CONN_LBLM";
    public final static String AGENT_CONF_OPTIM_SENT                 = "AGENT_CONF_OPTIM_SENT";
    public final static String AGENT_CONF_SRVRS_LBCM                 = "AGENT_CONF_SRVRS_LBCM";
    public final static String AGENT_CONF_RETRY_LBCM                 = "AGENT_CONF_RETRY_LBCM";
    public final static String AGENT_CONF_DELAY_LBCM                 = "AGENT_CONF_DELAY_LBCM";
    public final static String AGENT_CONF_PER_CON_CHKB               = "AGENT_CONF_PER_CON_CHKB";
    public final static String AGENT_CONF_LISTEN_LBCM                = "AGENT_CONF_LISTEN_LBCM";
    public final static String AGENT_CONF_PERSISTENT_CONN_CHKB       = "AGENT_CONF_PERSISTENT_CONN_CHKB";
    public final static String AGENT_CONF_FIREWALL_SENT              = "AGENT_CONF_FIREWALL_SENT";
    public final static String AGENT_CONF_LOGGING_TABP               = "AGENT_CONF_LOGGING_TABP";
    public final static String AGENT_CONF_LOG_NAME_ERRM              = "AGENT_CONF_LOG_NAME_ERRM";
    public final static String AGENT_CONF_LOG_SIZE_ERRM              = "AGENT_CONF_LOG_SIZE_ERRM";
    public final static String AGENT_CONF_AGENT_LOG_CHKB             = "AGENT_CONF_AGENT_LOG_CHKB";
    public final static String AGENT_CONF_LOG_EVENTS_LABL            = "AGENT_CONF_LOG_EVENTS_LABL";
    public final static String AGENT_CONF_SYNC_CLIENT_CHKB           = "AGENT_CONF_SYNC_CLIENT_CHKB";
    public final static String AGENT_CONF_MSG_TRAN_CHKB              = "AGENT_CONF_MSG_TRAN_CHKB";
    public final static String AGENT_CONF_RULE_EXE_CHKB              = "AGENT_CONF_RULE_EXE_CHKB";
    public final static String AGENT_CONF_NET_STAT_CHKB              = "AGENT_CONF_NET_STAT_CHKB";
    public final static String AGENT_CONF_PUSH_NOT_CHKB              = "AGENT_CONF_PUSH_NOT_CHKB";
    public final static String AGENT_CONF_LIST_EVENTS_CHKB           = "AGENT_CONF_LIST_EVENTS_CHKB";
    public final static String AGENT_CONF_LOG_TO_LBLM                = "AGENT_CONF_LOG_TO_LBLM";
    public final static String AGENT_CONF_BROWSE_LOG_BTTE            = "AGENT_CONF_BROWSE_LOG_BTTE";
    public final static String AGENT_CONF_ERASE_CONTENTS_CHKB        = "AGENT_CONF_ERASE_CONTENTS_CHKB";
    /**
     * The logging stretch has two groups of _RADB fields: GROW_LOG and LIMIT_LOG, then KEEP_ONE
     * and KEEP_ALL after AGENT_CONF_NEW_LOG_LABL. Each group shares the form
     * AGENT_CONF_<token>_RADB. AGENT_CONF_LOG_NAME_ERRM and AGENT_CONF_LOG_SIZE_ERRM near the
     * start of the stretch are the only _ERRM fields inside it.
     */
    public final static String AGENT_CONF_GROW_LOG_RADB              = "AGENT_CONF_GROW_LOG_RADB";
    public final static String AGENT_CONF_LIMIT_LOG_RADB             = "AGENT_CONF_LIMIT_LOG_RADB";
    public final static String AGENT_CONF_NEW_LOG_LABL               = "AGENT_CONF_NEW_LOG_LABL";
    public final static String AGENT_CONF_KEEP_ONE_RADB              = "AGENT_CONF_KEEP_ONE_RADB";
    public final static String AGENT_CONF_KEEP_ALL_RADB              = "AGENT_CONF_KEEP_ALL_RADB";
    /**
     * CSTORE_PROP_ covers 14 consecutive fields. Its last four have the tails
     * _WARN_DEL_SYSPROPERTY, _DEL_PROPERTY, _WARN_EDIT_SYSPROPERTY and _EDIT_PROPERTY, which also
     * appear on four SRVR_STORE_PROP_ fields further down in a different order. Because the
     * prefixes differ, the two sets of values never collide.
     */
    public final static String CSTORE_PROP_TYPE_MSG_LABL             = "CSTORE_PROP_TYPE_MSG_LABL";
    public final static String CSTORE_PROP_FILTER_LABL               = "CSTORE_PROP_FILTER_LABL";
    public final static String CSTORE_PROP_SHOW_SYS_CHKB             = "CSTORE_PROP_SHOW_SYS_CHKB";
    public final static String CSTORE_PROP_APPLY_BTTN                = "CSTORE_PROP_APPLY_BTTN";
    public final static String CSTORE_PROP_RESET_BTTN                = "CSTORE_PROP_RESET_BTTN";
    public final static String CSTORE_PROP_ADD_PROP_WINT             = "CSTORE_PROP_ADD_PROP_WINT";
    public final static String CSTORE_PROP_PROP_LABC                 = "CSTORE_PROP_PROP_LABC";
    public final static String CSTORE_PROP_VALUE_LABC                = "CSTORE_PROP_VALUE_LABC";
    public final static String CSTORE_PROP_EDIT_PROP_WINT            = "CSTORE_PROP_EDIT_PROP_WINT";
    /**
     * CSTORE_PROP_LABC_PROP_NAME puts its tag right after the prefix, while CSTORE_PROP_PROP_LABC
     * and CSTORE_PROP_VALUE_LABC put it last. A search for CSTORE_PROP_ names ending in _LABC
     * finds the last two but not this one.
     */
    public final static String CSTORE_PROP_LABC_PROP_NAME            = "CSTORE_PROP_LABC_PROP_NAME";
    public final static String CSTORE_PROP_WARN_DEL_SYSPROPERTY      = "CSTORE_PROP_WARN_DEL_SYSPROPERTY";
    public final static String CSTORE_PROP_DEL_PROPERTY              = "CSTORE_PROP_DEL_PROPERTY";
    public final static String CSTORE_PROP_WARN_EDIT_SYSPROPERTY     = "CSTORE_PROP_WARN_EDIT_SYSPROPERTY";
    public final static String CSTORE_PROP_EDIT_PROPERTY             = "CSTORE_PROP_EDIT_PROPERTY";
    /**
     * CONN_PROP_ covers 72 consecutive fields, the longest unbroken run of one prefix here. Inside
     * it, JMS_TABP, WEB_SERVICE_TABP, CP_CUSTOM_TABP, PP_PROP_TABP, FP_FOR_TABP and TRP_TABP each
     * open a stretch of fields sharing a short token: JMS_, WS_, CP_, PP_, FP_ and TRP_ in that
     * order.
     */
    public final static String CONN_PROP_NAME_LABC                   = "CONN_PROP_NAME_LABC";
    public final static String CONN_PROP_START_TYPE_LABC             = "CONN_PROP_START_TYPE_LABC";
    public final static String CONN_PROP_DEAD_ADD_LABC               = "CONN_PROP_DEAD_ADD_LABC";
    public final static String CONN_PROP_LOG_LVL                     = "CONN_PROP_LOG_LVL";
    public final static String CONN_PROP_LOG_LABC                    = "CONN_PROP_LOG_LABC";
    /**
     * ERRORS, WARNINGS, INFO_MSGS and DEBUG_MSGS here match SRVR_STORE_PS_ERRORS_MESSAGE_TYPE_LABC
     * and its three siblings, and partly match the ERR, WARN and INFO _CHKB fields of
     * LOG_VIEWER_DLG_. The tokens are spelled differently in each place (ERRORS against ERR,
     * INFO_MSGS against INFO), so no value can be turned into another by changing the prefix.
     */
    public final static String CONN_PROP_ERRORS_LABL                 = "CONN_PROP_ERRORS_LABL";
    public final static String CONN_PROP_WARNINGS_LABL               = "CONN_PROP_WARNINGS_LABL";
    public final static String CONN_PROP_INFO_MSGS_LABL              = "CONN_PROP_INFO_MSGS_LABL";
    public final static String CONN_PROP_DEBUG_MSGS_LABL             = "CONN_PROP_DEBUG_MSGS_LABL";
    public final static String CONN_PROP_COMP_LVL_LABL               = "CONN_PROP_COMP_LVL_LABL";
    public final static String CONN_PROP_ENABLE_COMP_CHKB            = "CONN_PROP_ENABLE_COMP_CHKB";
    public final static String CONN_PROP_STATE_LABL                  = "CONN_PROP_STATE_LABL";
    public final static String CONN_PROP_CURR_STATE_LABC             = "CONN_PROP_CURR_STATE_LABC";
    /**
     * START, STOP, PAUSE and RESUME each appear twice, as CONN_PROP_<verb>_LABL and as
     * CONN_PROP_<verb>_REQ_LABL, in the same order. For "PAUSE" the two values are
     * "CONN_PROP_PAUSE_LABL" and "CONN_PROP_PAUSE_REQ_LABL".
     */
    public final static String CONN_PROP_START_LABL                  = "CONN_PROP_START_LABL";
    public final static String CONN_PROP_STOP_LABL                   = "CONN_PROP_STOP_LABL";
    public final static String CONN_PROP_PAUSE_LABL                  = "CONN_PROP_PAUSE_LABL";
    public final static String CONN_PROP_RESUME_LABL                 = "CONN_PROP_RESUME_LABL";
    public final static String CONN_PROP_START_REQ_LABL              = "CONN_PROP_START_REQ_LABL";
    public final static String CONN_PROP_STOP_REQ_LABL               = "CONN_PROP_STOP_REQ_LABL";
    public final static String CONN_PROP_PAUSE_REQ_LABL              = "CONN_PROP_PAUSE_REQ_LABL";
    public final static String CONN_PROP_RESUME_REQ_LABL             = "CONN_PROP_RESUME_REQ_LABL";
    public final static String CONN_PROP_JMS_TABP                    = "CONN_PROP_JMS_TABP";
    public final static String CONN_PROP_JMS_REC_DEST_LABC           = "CONN_PROP_JMS_REC_DEST_LABC";
    public final static String CONN_PROP_JMS_JNDI_LABL               = "CONN_PROP_JMS_JNDI_LABL";
    public final static String CONN_PROP_JMS_JNDI_FAC_LABC           = "CONN_PROP_JMS_JNDI_FAC_LABC";
    public final static String CONN_PROP_JMS_URL_LABC                = "CONN_PROP_JMS_URL_LABC";
    public final static String CONN_PROP_JMS_USER_NAME_LABC          = "CONN_PROP_JMS_USER_NAME_LABC";
    public final static String CONN_PROP_JMS_PWORD_LABC              = "CONN_PROP_JMS_PWORD_LABC";
    public final static String CONN_PROP_JMS_QUEUE_LABL              = "CONN_PROP_JMS_QUEUE_LABL";
    public final static String CONN_PROP_JMS_QUEUE_FAC_LABC          = "CONN_PROP_JMS_QUEUE_FAC_LABC";
    /**
     * The QF_ and TF_ user-name and password fields have the same tails after CONN_PROP_JMS_,
     * following QUEUE_FAC_LABC and TOP_FAC_LABC. The CONNECTOR_WIZ_QUEUE_ and CONNECTOR_WIZ_TOPIC_
     * fields repeat this layout later with the longer tails _CONNECTION_USER_NAME_LABEL and
     * _CONNECTION_PASSWORD_LABEL.
     */
    public final static String CONN_PROP_JMS_QF_USER_NAME_LABC       = "CONN_PROP_JMS_QF_USER_NAME_LABC";
    public final static String CONN_PROP_JMS_QF_PWORD_LABC           = "CONN_PROP_JMS_QF_PWORD_LABC";
    public final static String CONN_PROP_JMS_TOP_FAC_LABC            = "CONN_PROP_JMS_TOP_FAC_LABC";
    public final static String CONN_PROP_JMS_TF_USER_NAME_LABC       = "CONN_PROP_JMS_TF_USER_NAME_LABC";
    public final static String CONN_PROP_JMS_TF_PWORD_LABC           = "CONN_PROP_JMS_TF_PWORD_LABC";
    public final static String CONN_PROP_JMS_OTHER_LABL              = "CONN_PROP_JMS_OTHER_LABL";
    public final static String CONN_PROP_JMS_DEAD_MSG_LABC           = "CONN_PROP_JMS_DEAD_MSG_LABC";
    public final static String CONN_PROP_WEB_SERVICE_TABP            = "CONN_PROP_WEB_SERVICE_TABP";
    public final static String CONN_PROP_WS_URL_LABC                 = "CONN_PROP_WS_URL_LABC";
    public final static String CONN_PROP_WS_SOCK_TO_LABC             = "CONN_PROP_WS_SOCK_TO_LABC";
    /**
     * CONN_PROP_WS_FIPS_CHKB, ML_SRVR_CONFIG_DLG_USE_FIPS and CONNECTOR_WIZ_SECURITY_USE_FIPS
     * share the FIPS token but are three separate values. Only the first ends with a tag, so a
     * search for FIPS names by tag finds one of the three.
     */
    public final static String CONN_PROP_WS_FIPS_CHKB                = "CONN_PROP_WS_FIPS_CHKB";
    public final static String CONN_PROP_WS_HTTP_AUTH_LABL           = "CONN_PROP_WS_HTTP_AUTH_LABL";
    public final static String CONN_PROP_WS_HTTP_UN_LABL             = "CONN_PROP_WS_HTTP_UN_LABL";
    public final static String CONN_PROP_WS_HTTP_PWD_LABL            = "CONN_PROP_WS_HTTP_PWD_LABL";
    public final static String CONN_PROP_WS_HTTP_PROXY_LABL          = "CONN_PROP_WS_HTTP_PROXY_LABL";
    public final static String CONN_PROP_WS_PROXY_HOST_LABL          = "CONN_PROP_WS_PROXY_HOST_LABL";
    public final static String CONN_PROP_WS_PROXY_PORT_LABL          = "CONN_PROP_WS_PROXY_PORT_LABL";
    public final static String CONN_PROP_WS_PROXY_UN_LABL            = "CONN_PROP_WS_PROXY_UN_LABL";
    public final static String CONN_PROP_WS_PROXY_PWD_LABL           = "CONN_PROP_WS_PROXY_PWD_LABL";
    public final static String CONN_PROP_WS_SECUR_LABL               = "CONN_PROP_WS_SECUR_LABL";
    /**
     * CONN_PROP_WS_BROWSE_BTTN and CONN_PROP_WS_BROWSE2_BTTN differ only by the digit, as do the
     * BROWSE_BTTN and BROWSE2_BTTN fields under CONNECTOR_WIZ_SECURITY_. The digit is part of each
     * value, so the two in each pair never match under equals.
     */
    public final static String CONN_PROP_WS_BROWSE_BTTN              = "CONN_PROP_WS_BROWSE_BTTN";
    public final static String CONN_PROP_WS_TRUST_CERT_LABL          = "CONN_PROP_WS_TRUST_CERT_LABL";
    public final static String CONN_PROP_WS_CERT_COMP_LABL           = "CONN_PROP_WS_CERT_COMP_LABL";
    public final static String CONN_PROP_WS_CERT_UNIT_LABL           = "CONN_PROP_WS_CERT_UNIT_LABL";
    public final static String CONN_PROP_WS_CERT_NAME_LABL           = "CONN_PROP_WS_CERT_NAME_LABL";
    public final static String CONN_PROP_WS_BROWSE2_BTTN             = "CONN_PROP_WS_BROWSE2_BTTN";
    public final static String CONN_PROP_WS_CERT_LABL                = "CONN_PROP_WS_CERT_LABL";
    public final static String CONN_PROP_WS_CERT_PWD_LABL            = "CONN_PROP_WS_CERT_PWD_LABL";
    public final static String CONN_PROP_CP_CUSTOM_TABP              = "CONN_PROP_CP_CUSTOM_TABP";
    public final static String CONN_PROP_CP_CONN_NAME_ERRM           = "CONN_PROP_CP_CONN_NAME_ERRM";
    public final static String CONN_PROP_CP_CONN_NAME_LABC           = "CONN_PROP_CP_CONN_NAME_LABC";
    public final static String CONN_PROP_PP_PROP_TABP                = "CONN_PROP_PP_PROP_TABP";
    public final static String CONN_PROP_PP_CONN_PROP_ERRM           = "CONN_PROP_PP_CONN_PROP_ERRM";
    public final static String CONN_PROP_FP_FOR_TABP                 = "CONN_PROP_FP_FOR_TABP";
    public final static String CONN_PROP_FP_LIST_ERRM                = "CONN_PROP_FP_LIST_ERRM";
    public final static String CONN_PROP_FP_GET_ADD_ERRM             = "CONN_PROP_FP_GET_ADD_ERRM";
    public final static String CONN_PROP_FP_UPDT_ADD_ERRM            = "CONN_PROP_FP_UPDT_ADD_ERRM";
    public final static String CONN_PROP_TRP_TABP                    = "CONN_PROP_TRP_TABP";
    public final static String CONN_PROP_TRP_UPD_RUL_ERRM            = "CONN_PROP_TRP_UPD_RUL_ERRM";
    public final static String CONN_PROP_TRP_GET_RUL_ERRM            = "CONN_PROP_TRP_GET_RUL_ERRM";
    /**
     * CONN_PROP_TRP_USE_DEF_RADB and CONN_PROP_TRP_CUST_RADB have counterparts in
     * SRVR_CLIENT_PROP_TRANS_USE_RADB and SRVR_CLIENT_PROP_TRANS_CUST_RADB, but USE_DEF against
     * USE means the tails are not the same, so no value maps to its counterpart by swapping
     * prefixes alone.
     */
    public final static String CONN_PROP_TRP_USE_DEF_RADB            = "CONN_PROP_TRP_USE_DEF_RADB";
    public final static String CONN_PROP_TRP_CUST_RADB               = "CONN_PROP_TRP_CUST_RADB";
    /**
     * MSG_PROP_ runs from MSG_PROP_WINT to MSG_PROP_HIS_GENERIC_STATUS_LABL in three stretches
     * marked by the second token: GEN_, CON_ and HIS_. Four of the HIS_ declarations are long
     * enough to wrap onto a second line, and their values still equal their names.
     */
    public final static String MSG_PROP_WINT                         = "MSG_PROP_WINT";
    public final static String MSG_PROP_PREV_MSG_BTTN                = "MSG_PROP_PREV_MSG_BTTN";
    public final static String MSG_PROP_NEXT_MSG_BTTN                = "MSG_PROP_NEXT_MSG_BTTN";
    public final static String MSG_PROP_GEN_SOURCE_LABC              = "MSG_PROP_GEN_SOURCE_LABC";
    public final static String MSG_PROP_GEN_DEST_LABC                = "MSG_PROP_GEN_DEST_LABC";
    public final static String MSG_PROP_GEN_DATE_LABC                = "MSG_PROP_GEN_DATE_LABC";
    public final static String MSG_PROP_GEN_NONE_LABC                = "MSG_PROP_GEN_NONE_LABC";
    public final static String MSG_PROP_GEN_PRIOR_LABC               = "MSG_PROP_GEN_PRIOR_LABC";
    public final static String MSG_PROP_GEN_STAT_LABC                = "MSG_PROP_GEN_STAT_LABC";
    /**
     * MSG_PROP_GEN_TRANSMISSION_STAT_LABC sits next to MSG_PROP_GEN_STAT_LABC.
     * LABL_TRANSMISSION_STATUS and the LABL_TRANS_STATUS_ fields near the end use related tokens,
     * spelled in full or shortened, but each has its own distinct value.
     */
    public final static String MSG_PROP_GEN_TRANSMISSION_STAT_LABC   = "MSG_PROP_GEN_TRANSMISSION_STAT_LABC";
    public final static String MSG_PROP_GEN_EXP_LABC                 = "MSG_PROP_GEN_EXP_LABC";
    public final static String MSG_PROP_GEN_ID_LABC                  = "MSG_PROP_GEN_ID_LABC";
    public final static String MSG_PROP_GEN_SEQ_LABC                 = "MSG_PROP_GEN_SEQ_LABC";
    public final static String MSG_PROP_GEN_PROP_LABC                = "MSG_PROP_GEN_PROP_LABC";
    public final static String MSG_PROP_GEN_SOURCE_SYS_CHKB          = "MSG_PROP_GEN_SOURCE_SYS_CHKB";
    public final static String MSG_PROP_CON_LABL                     = "MSG_PROP_CON_LABL";
    public final static String MSG_PROP_CON_TEXT_LABL                = "MSG_PROP_CON_TEXT_LABL";
    public final static String MSG_PROP_CON_BIN_LABL                 = "MSG_PROP_CON_BIN_LABL";
    public final static String MSG_PROP_HIS_LABL                     = "MSG_PROP_HIS_LABL";
    public final static String MSG_PROP_HIS_MSG_ERRM                 = "MSG_PROP_HIS_MSG_ERRM";
    /**
     * Several HIS_ state fields have LABL_ relatives elsewhere, such as
     * MSG_PROP_HIS_CANCELLED_LABL next to LABL_CANCELLED and MSG_PROP_HIS_EXPIRED_LABL next to
     * LABL_EXPIRED. The relatives have different values, so neither string equals the other.
     */
    public final static String MSG_PROP_HIS_QUEUED_LABL              = "MSG_PROP_HIS_QUEUED_LABL";
    public final static String MSG_PROP_HIS_PROCESSING_LABL          = "MSG_PROP_HIS_PROCESSING_LABL";
    public final static String MSG_PROP_HIS_MSG_ACK_LABL             = "MSG_PROP_HIS_MSG_ACK_LABL";
    public final static String MSG_PROP_HIS_CANCELLED_LABL           = "MSG_PROP_HIS_CANCELLED_LABL";
    public final static String MSG_PROP_HIS_EXPIRED_LABL             = "MSG_PROP_HIS_EXPIRED_LABL";
    public final static String MSG_PROP_HIS_ERROR_LABL               = "MSG_PROP_HIS_ERROR_LABL";
    public final static String MSG_PROP_HIS_SENT_TO_SERVER_LABL      = "MSG_PROP_HIS_SENT_TO_SERVER_LABL";
    public final static String MSG_PROP_HIS_ARRIVED_AT_SERVER_LABL   = "MSG_PROP_HIS_ARRIVED_AT_SERVER_LABL";
    public final static String MSG_PROP_HIS_FINAL_STATE_SENT_TO_SERVER_LABL                        
                                                                     = "MSG_PROP_HIS_FINAL_STATE_SENT_TO_SERVER_LABL";
    public final static String MSG_PROP_HIS_ARRIVED_AT_DESTINATION_LABL                            
                                                                     = "MSG_PROP_HIS_ARRIVED_AT_DESTINATION_LABL";
    public final static String MSG_PROP_HIS_SENT_TO_DESTINATION_LABL = "MSG_PROP_HIS_SENT_TO_DESTINATION_LABL";
    public final static String MSG_PROP_HIS_ACK_BY_APP_LABL          = "MSG_PROP_HIS_ACK_BY_APP_LABL";
    public final static String MSG_PROP_HIS_FINAL_STATE_ARRIVED_AT_SENDER_LABL                     
                                                                     = "MSG_PROP_HIS_FINAL_STATE_ARRIVED_AT_SENDER_LABL";
    public final static String MSG_PROP_HIS_FINAL_STATE_XMITTED_TO_SENDER_LABL                     
                                                                     = "MSG_PROP_HIS_FINAL_STATE_XMITTED_TO_SENDER_LABL";
    public final static String MSG_PROP_HIS_GENERIC_STATUS_LABL      = "MSG_PROP_HIS_GENERIC_STATUS_LABL";
    /**
     * SRVR_CLIENT_PROP_ splits into stretches, each opened by a _TABP field: TRANS_, DEL_, MEM_
     * and FOR_. SRVR_CLIENT_PROP_DELIVERY_CONDITION comes last and carries no tag. The MEM_
     * stretch has relatives in the separate MEM_DLG_ run, such as MEM_DLG_CLIENT_LABC next to
     * SRVR_CLIENT_PROP_MEM_CLIENT_LABL.
     */
    public final static String SRVR_CLIENT_PROP_ERRM                 = "SRVR_CLIENT_PROP_ERRM";
    public final static String SRVR_CLIENT_PROP_NAME_LABC            = "SRVR_CLIENT_PROP_NAME_LABC";
    public final static String SRVR_CLIENT_PROP_SYS_CHKB             = "SRVR_CLIENT_PROP_SYS_CHKB";
    public final static String SRVR_CLIENT_PROP_APPLY_BTTN           = "SRVR_CLIENT_PROP_APPLY_BTTN";
    public final static String SRVR_CLIENT_PROP_RESET_BTTN           = "SRVR_CLIENT_PROP_RESET_BTTN";
    public final static String SRVR_CLIENT_PROP_TABLE_SENT           = "SRVR_CLIENT_PROP_TABLE_SENT";
    public final static String SRVR_CLIENT_PROP_ADD_WINT             = "SRVR_CLIENT_PROP_ADD_WINT";
    public final static String SRVR_CLIENT_PROP_EMPTY_ERRM           = "SRVR_CLIENT_PROP_EMPTY_ERRM";
    public final static String SRVR_CLIENT_PROP_VALID_ERRM           = "SRVR_CLIENT_PROP_VALID_ERRM";
    public final static String SRVR_CLIENT_PROP_EDIT_WINT            = "SRVR_CLIENT_PROP_EDIT_WINT";
    public final static String SRVR_CLIENT_PROP_TRANS_TABP           = "SRVR_CLIENT_PROP_TRANS_TABP";
    public final static String SRVR_CLIENT_PROP_TRANS_UPDATING_ERRM  = "SRVR_CLIENT_PROP_TRANS_UPDATING_ERRM";
    public final static String SRVR_CLIENT_PROP_TRANS_GETTING_ERRM   = "SRVR_CLIENT_PROP_TRANS_GETTING_ERRM";
    public final static String SRVR_CLIENT_PROP_TRANS_USE_RADB       = "SRVR_CLIENT_PROP_TRANS_USE_RADB";
    public final static String SRVR_CLIENT_PROP_TRANS_CUST_RADB      = "SRVR_CLIENT_PROP_TRANS_CUST_RADB";
    public final static String SRVR_CLIENT_PROP_DEL_TABP             = "SRVR_CLIENT_PROP_DEL_TABP";
    public final static String SRVR_CLIENT_PROP_DEL_UPDATE_ERRM      = "SRVR_CLIENT_PROP_DEL_UPDATE_ERRM";
    public final static String SRVR_CLIENT_PROP_DEL_GETTING_ERRM     = "SRVR_CLIENT_PROP_DEL_GETTING_ERRM";
    public final static String SRVR_CLIENT_PROP_DEL_ENABLE_CHKB      = "SRVR_CLIENT_PROP_DEL_ENABLE_CHKB";
    public final static String SRVR_CLIENT_PROP_MEM_TABP             = "SRVR_CLIENT_PROP_MEM_TABP";
    public final static String SRVR_CLIENT_PROP_MEM_ERRM             = "SRVR_CLIENT_PROP_MEM_ERRM";
    public final static String SRVR_CLIENT_PROP_MEM_LABL             = "SRVR_CLIENT_PROP_MEM_LABL";
    public final static String SRVR_CLIENT_PROP_MEM_CLIENT_LABL      = "SRVR_CLIENT_PROP_MEM_CLIENT_LABL";
    public final static String SRVR_CLIENT_PROP_MEM_QUEUE_LABL       = "SRVR_CLIENT_PROP_MEM_QUEUE_LABL";
    public final static String SRVR_CLIENT_PROP_MEM_NEW_WINT         = "SRVR_CLIENT_PROP_MEM_NEW_WINT";
    public final static String SRVR_CLIENT_PROP_MEM_EDIT_WINT        = "SRVR_CLIENT_PROP_MEM_EDIT_WINT";
    public final static String SRVR_CLIENT_PROP_FOR_TABP             = "SRVR_CLIENT_PROP_FOR_TABP";
    public final static String SRVR_CLIENT_PROP_FOR_LIST_ERRM        = "SRVR_CLIENT_PROP_FOR_LIST_ERRM";
    public final static String SRVR_CLIENT_PROP_FOR_ADD_ERRM         = "SRVR_CLIENT_PROP_FOR_ADD_ERRM";
    public final static String SRVR_CLIENT_PROP_FOR_SET_ERRM         = "SRVR_CLIENT_PROP_FOR_SET_ERRM";
    public final static String SRVR_CLIENT_PROP_DELIVERY_CONDITION   = "SRVR_CLIENT_PROP_DELIVERY_CONDITION";
    /**
     * SRVR_STORE_PROP_ also has TRANS_ and DEL_ stretches, but their tails are shorter than the
     * SRVR_CLIENT_PROP_ ones: _TRANS_UPD_ERRM and _DEL_GET_ERRM here against _TRANS_UPDATING_ERRM
     * and _DEL_GETTING_ERRM there. Replacing one prefix with the other in a value does not give a
     * field that exists; "SRVR_CLIENT_PROP_DEL_GET_ERRM" is held by no field.
     */
    public final static String SRVR_STORE_PROP_LABL                  = "SRVR_STORE_PROP_LABL";
    public final static String SRVR_STORE_PROP_MSG_ERRM              = "SRVR_STORE_PROP_MSG_ERRM";
    public final static String SRVR_STORE_PROP_LIST_ERRM             = "SRVR_STORE_PROP_LIST_ERRM";
    public final static String SRVR_STORE_PROP_CLIENT_LABC           = "SRVR_STORE_PROP_CLIENT_LABC";
    public final static String SRVR_STORE_PROP_NAME_LABC             = "SRVR_STORE_PROP_NAME_LABC";
    public final static String SRVR_STORE_PROP_SHOW_CHKB             = "SRVR_STORE_PROP_SHOW_CHKB";
    public final static String SRVR_STORE_PROP_APPLY_BTTN            = "SRVR_STORE_PROP_APPLY_BTTN";
    public final static String SRVR_STORE_PROP_RESET_BTTN            = "SRVR_STORE_PROP_RESET_BTTN";
    public final static String SRVR_STORE_PROP_ADD_WINT              = "SRVR_STORE_PROP_ADD_WINT";
    public final static String SRVR_STORE_PROP_CLIENT_EMPTY_ERRM     = "SRVR_STORE_PROP_CLIENT_EMPTY_ERRM";
    public final static String SRVR_STORE_PROP_EMPTY_ERRM            = "SRVR_STORE_PROP_EMPTY_ERRM";
    public final static String SRVR_STORE_PROP_INVALID_ERRM          = "SRVR_STORE_PROP_INVALID_ERRM";
    public final static String SRVR_STORE_PROP_EDIT_WINT             = "SRVR_STORE_PROP_EDIT_WINT";
    public final static String SRVR_STORE_PROP_TRANS_TABP            = "SRVR_STORE_PROP_TRANS_TABP";
    public final static String SRVR_STORE_PROP_TRANS_UPD_ERRM        = "SRVR_STORE_PROP_TRANS_UPD_ERRM";
    public final static String SRVR_STORE_PROP_TRANS_GET_ERRM        = "SRVR_STORE_PROP_TRANS_GET_ERRM";
    public final static String SRVR_STORE_PROP_TRANS_DEF_SENT        = "SRVR_STORE_PROP_TRANS_DEF_SENT";
    public final static String SRVR_STORE_PROP_TRANS_DEF_CHKB        = "SRVR_STORE_PROP_TRANS_DEF_CHKB";
    public final static String SRVR_STORE_PROP_DEL_TABP              = "SRVR_STORE_PROP_DEL_TABP";
    public final static String SRVR_STORE_PROP_DEL_UPD_ERRM          = "SRVR_STORE_PROP_DEL_UPD_ERRM";
    public final static String SRVR_STORE_PROP_DEL_GET_ERRM          = "SRVR_STORE_PROP_DEL_GET_ERRM";
    public final static String SRVR_STORE_PROP_DEL_DEF_SENT          = "SRVR_STORE_PROP_DEL_DEF_SENT";
    public final static String SRVR_STORE_PROP_DEL_DEF_CHKB          = "SRVR_STORE_PROP_DEL_DEF_CHKB";
    public final static String SRVR_STORE_PROP_DEL_PROPERTY          = "SRVR_STORE_PROP_DEL_PROPERTY";
    public final static String SRVR_STORE_PROP_WARN_DEL_SYSPROPERTY  = "SRVR_STORE_PROP_WARN_DEL_SYSPROPERTY";
    public final static String SRVR_STORE_PROP_EDIT_PROPERTY         = "SRVR_STORE_PROP_EDIT_PROPERTY";
    public final static String SRVR_STORE_PROP_WARN_EDIT_SYSPROPERTY = "SRVR_STORE_PROP_WARN_EDIT_SYSPROPERTY";
    /**
     * The four _LBCM fields from here on have matching _ERRM fields under SRVR_STORE_PS_ a few
     * lines down: EVAL_PERIOD with BAD_RULE_EVAL_PERIOD, DATE_FORMAT with EMPTY_DATE_FORMAT,
     * TIME_FORMAT with EMPTY_TIME_FORMAT, and MANAGEMENT_ADDRESS with EMPTY_MGMT_ADDR. The last
     * pair shows that the tokens are not spelled the same on both sides.
     */
    public final static String SRVR_STORE_PROP_EVAL_PERIOD_LBCM      = "SRVR_STORE_PROP_EVAL_PERIOD_LBCM";
    public final static String SRVR_STORE_PROP_DATE_FORMAT_LBCM      = "SRVR_STORE_PROP_DATE_FORMAT_LBCM";
    public final static String SRVR_STORE_PROP_TIME_FORMAT_LBCM      = "SRVR_STORE_PROP_TIME_FORMAT_LBCM";
    public final static String SRVR_STORE_PROP_MANAGEMENT_ADDRESS_LBCM                             
                                                                     = "SRVR_STORE_PROP_MANAGEMENT_ADDRESS_LBCM";
    public final static String SRVR_STORE_PROP_SERVER_PASSWORD_LABC  = "SRVR_STORE_PROP_SERVER_PASSWORD_LABC";
    public final static String SRVR_STORE_PROP_SET_PASSWORD_BTTN     = "SRVR_STORE_PROP_SET_PASSWORD_BTTN";
    public final static String SRVR_STORE_PROP_RESTORE_DEFAULTS_BTTN ="SRVR_STORE_PROP_RESTORE_DEFAULTS_BTTN";
    public final static String SRVR_STORE_PS_BAD_RULE_EVAL_PERIOD_ERRM                             
                                                                     = "SRVR_STORE_PS_BAD_RULE_EVAL_PERIOD_ERRM";
    public final static String SRVR_STORE_PS_EMPTY_DATE_FORMAT_ERRM  = "SRVR_STORE_PS_EMPTY_DATE_FORMAT_ERRM";
    public final static String SRVR_STORE_PS_EMPTY_TIME_FORMAT_ERRM  = "SRVR_STORE_PS_EMPTY_TIME_FORMAT_ERRM";
    public final static String SRVR_STORE_PS_EMPTY_MGMT_ADDR_ERRM    = "SRVR_STORE_PS_EMPTY_MGMT_ADDR_ERRM";
    public final static String SRVR_STORE_PS_CANT_UPDATE_PROPS_ERRM  = "SRVR_STORE_PS_CANT_UPDATE_PROPS_ERRM";
    /**
     * SRVR_STORE_PS_LOGGING_LEVEL_GRPB and SRVR_STORE_PS_COMPRESSION_LEVEL_GRPB each come before
     * the fields of their group. The compression fields repeat, in longer spelling,
     * CONN_PROP_COMP_LVL_LABL and CONN_PROP_ENABLE_COMP_CHKB; COMP against COMPRESSION keeps those
     * values apart.
     */
    public final static String SRVR_STORE_PS_LOGGING_LEVEL_GRPB      = "SRVR_STORE_PS_LOGGING_LEVEL_GRPB";
    public final static String SRVR_STORE_PS_MESSAGE_TYPES_LABC      = "SRVR_STORE_PS_MESSAGE_TYPES_LABC";
    public final static String SRVR_STORE_PS_ERRORS_MESSAGE_TYPE_LABC = "SRVR_STORE_PS_ERRORS_MESSAGE_TYPE_LABC";
    public final static String SRVR_STORE_PS_WARNINGS_MESSAGE_TYPE_LABC                            
                                                                     = "SRVR_STORE_PS_WARNINGS_MESSAGE_TYPE_LABC";
    public final static String SRVR_STORE_PS_INFO_MESSAGE_TYPE_LABC  = "SRVR_STORE_PS_INFO_MESSAGE_TYPE_LABC";
    public final static String SRVR_STORE_PS_DEBUG_MESSAGE_TYPE_LABC = "SRVR_STORE_PS_DEBUG_MESSAGE_TYPE_LABC";
    public final static String SRVR_STORE_PS_COMPRESSION_LEVEL_GRPB  = "SRVR_STORE_PS_COMPRESSION_LEVEL_GRPB";
    public final static String SRVR_STORE_PS_ENABLE_COMPRESSION_CHKB = "SRVR_STORE_PS_ENABLE_COMPRESSION_CHKB";
    /**
     * The eight SET_PWD_DLG_ fields include SET_PWD_DLG_OK_BTTN and SET_PWD_DLG_CANCEL_BTTN. These
     * are separate from LABL_OK, LABL_CANCEL, BTTN_CLIENT_OK, BTTN_CLIENT_CANCEL and
     * SRVR_CLIENT_DEL_OK, so the same tail word appears in several distinct values.
     */
    public final static String SET_PWD_DLG_WINT                      = "SET_PWD_DLG_WINT";
    public final static String SET_PWD_DLG_OLD_PASSWORD_LBCM         = "SET_PWD_DLG_OLD_PASSWORD_LBCM";
    public final static String SET_PWD_DLG_NEW_PASSWORD_LBCM         = "SET_PWD_DLG_NEW_PASSWORD_LBCM";
    public final static String SET_PWD_DLG_CONFIRM_PASSWORD_LBCM     = "SET_PWD_DLG_CONFIRM_PASSWORD_LBCM";
    public final static String SET_PWD_DLG_OK_BTTN                   = "SET_PWD_DLG_OK_BTTN";
    public final static String SET_PWD_DLG_CANCEL_BTTN               = "SET_PWD_DLG_CANCEL_BTTN";
    public final static String SET_PWD_DLG_BAD_OLD_PASSWORD_ERRM     = "SET_PWD_DLG_BAD_OLD_PASSWORD_ERRM";
    public final static String SET_PWD_DLG_PASSWORD_MISMATCH_ERRM    = "SET_PWD_DLG_PASSWORD_MISMATCH_ERRM";
    public final static String WIZ_PROC_DLG_STATUS_LABC              = "WIZ_PROC_DLG_STATUS_LABC";
    public final static String WIZ_PROC_DLG_COPY_BTTN                = "WIZ_PROC_DLG_COPY_BTTN";
    public final static String WIZ_PROC_DLG_CANCEL_BTTN              = "WIZ_PROC_DLG_CANCEL_BTTN";
    /**
     * The seven MEM_DLG_ fields use the QUEUE token three times, with the tags QUES, RADB and
     * ERRM, and the CLIENT token with LABC and ERRM. MEM_DLG_ORIG_RADB has the shortened ORIG,
     * while GRPB_ORIGINAL just below spells it in full.
     */
    public final static String MEM_DLG_ADD_LABL                      = "MEM_DLG_ADD_LABL";
    public final static String MEM_DLG_CLIENT_LABC                   = "MEM_DLG_CLIENT_LABC";
    public final static String MEM_DLG_QUEUE_QUES                    = "MEM_DLG_QUEUE_QUES";
    public final static String MEM_DLG_ORIG_RADB                     = "MEM_DLG_ORIG_RADB";
    public final static String MEM_DLG_QUEUE_RADB                    = "MEM_DLG_QUEUE_RADB";
    public final static String MEM_DLG_CLIENT_ERRM                   = "MEM_DLG_CLIENT_ERRM";
    public final static String MEM_DLG_QUEUE_ERRM                    = "MEM_DLG_QUEUE_ERRM";
    /**
     * GRPB_COPY and GRPB_ORIGINAL are the only names that start with GRPB_. The other two GRPB
     * names, SRVR_STORE_PS_LOGGING_LEVEL_GRPB and SRVR_STORE_PS_COMPRESSION_LEVEL_GRPB, end with
     * it.
     */
    public final static String GRPB_COPY                             = "GRPB_COPY";
    public final static String GRPB_ORIGINAL                         = "GRPB_ORIGINAL";

    /**
     * Several LABC_ fields have a LABL_ twin that differs by one letter: CLIENT, COMPUTER,
     * PRODUCT, TABLE, TYPE and VALUE exist in both runs. LABC_CLIENT holds "LABC_CLIENT" and
     * LABL_CLIENT holds "LABL_CLIENT". Because both fields exist, a one-letter slip in code still
     * compiles and quietly gives the other value.
     */
    public final static String LABC_ALLOWS_NULL                      = "LABC_ALLOWS_NULL";
    public final static String LABC_CLIENT_NAME                      = "LABC_CLIENT_NAME";
    public final static String LABC_CLIENT_PASSWORD                  = "LABC_CLIENT_PASSWORD";
    public final static String LABC_CLIENT_CONFIRM_PASSWORD          = "LABC_CLIENT_CONFIRM_PASSWORD";
    public final static String LABC_CLIENT                           = "LABC_CLIENT";
    public final static String LABC_COMMENT                          = "LABC_COMMENT";
    public final static String LABC_COMPUTER                         = "LABC_COMPUTER";
    public final static String LABC_DATA_TYPE                        = "LABC_DATA_TYPE";
    public final static String LABC_DEFAULT_VALUE                    = "LABC_DEFAULT_VALUE";
    public final static String LABC_OWNER                            = "LABC_OWNER";
    public final static String LABC_PRODUCT                          = "LABC_PRODUCT";
    public final static String LABC_PROPERTY                         = "LABC_PROPERTY";
    public final static String LABC_TABLE                            = "LABC_TABLE";
    public final static String LABC_TYPE                             = "LABC_TYPE";
    public final static String LABC_USER                             = "LABC_USER";
    public final static String LABC_VALUE                            = "LABC_VALUE";
    public final static String LABC_VERSION                          = "LABC_VERSION";
    /**
     * LABC_CLIENTID has no underscore before ID, so its value is not LABC_CLIENT plus a separated
     * token. startsWith("LABC_CLIENT") is true for LABC_CLIENT, LABC_CLIENTID and the three
     * LABC_CLIENT_ fields alike.
     */
    public final static String LABC_CLIENTID                         = "LABC_CLIENTID";
    
    /**
     * LABL_ covers 66 consecutive fields from LABL_AGENT to LABL_CANCELLED. Generic words such as
     * YES, NO and OK recur under other prefixes, for example in SRVR_CLIENT_DEL_YES,
     * SRVR_CLIENT_DEL_NO and SRVR_CLIENT_DEL_OK. Each such field holds its own distinct value.
     */
    public final static String LABL_AGENT                            = "LABL_AGENT";
    /**
     * Four names end in _PARENTHESIZED: LABL_ALL_PARENTHESIZED, LABL_DEFAULT_PARENTHESIZED,
     * LABL_UNKNOWN_PARENTHESIZED and LABL_TRANS_STATUS_UNKNOWN_PARENTHESIZED. The two UNKNOWN
     * fields are separate values, so endsWith("UNKNOWN_PARENTHESIZED") matches both.
     */
    public final static String LABL_ALL_PARENTHESIZED                = "LABL_ALL_PARENTHESIZED";
    public final static String LABL_ALIAS                            = "LABL_ALIAS";
    public final static String LABL_AUTOMATIC                        = "LABL_AUTOMATIC";
    public final static String LABL_BINARY                           = "LABL_BINARY";
    public final static String LABL_CANCEL                           = "LABL_CANCEL";
    public final static String LABL_CIPHER                           = "LABL_CIPHER";
    public final static String LABL_CLIENT                           = "LABL_CLIENT";
    public final static String LABL_COLUMN                           = "LABL_COLUMN";
    public final static String LABL_COMPUTER                         = "LABL_COMPUTER";
    public final static String LABL_CONDITION                        = "LABL_CONDITION";
    public final static String LABL_CONFIRM                          = "LABL_CONFIRM";
    public final static String LABL_DATABASE                         = "LABL_DATABASE";
    public final static String LABL_DEFAULT_PARENTHESIZED            = "LABL_DEFAULT_PARENTHESIZED";
    public final static String LABL_DESTINATION                      = "LABL_DESTINATION";
    public final static String LABL_DISABLED                         = "LABL_DISABLED";
    public final static String LABL_FILTER                           = "LABL_FILTER";
    public final static String LABL_GLOBAL_TEMPORARY_TABLE           = "LABL_GLOBAL_TEMPORARY_TABLE";
    public final static String LABL_HELP                             = "LABL_HELP";
    public final static String LABL_HIGH                             = "LABL_HIGH";
    public final static String LABL_HOST                             = "LABL_HOST";
    public final static String LABL_KILOBYTES                        = "LABL_KILOBYTES";
    public final static String LABL_LISTENER                         = "LABL_LISTENER";
    public final static String LABL_LOCAL_TEMPORARY_TABLE            = "LABL_LOCAL_TEMPORARY_TABLE";
    public final static String LABL_LOW                              = "LABL_LOW";
    public final static String LABL_MANUAL                           = "LABL_MANUAL";
    public final static String LABL_MESSAGE                          = "LABL_MESSAGE";
    public final static String LABL_NAME                             = "LABL_NAME";
    public final static String LABL_NEW_CLIENT                       = "LABL_NEW_CLIENT";
    public final static String LABL_NO                               = "LABL_NO";
    public final static String LABL_OK                               = "LABL_OK";
    public final static String LABL_PORT                             = "LABL_PORT";
    public final static String LABL_PRIORITY                         = "LABL_PRIORITY";
    public final static String LABL_PRODUCT                          = "LABL_PRODUCT";
    public final static String LABL_PROTOCOL                         = "LABL_PROTOCOL";
    public final static String LABL_SCHEDULE                         = "LABL_SCHEDULE";
    public final static String LABL_SERVER                           = "LABL_SERVER";
    public final static String LABL_SOURCE                           = "LABL_SOURCE";
    /**
     * The value of LABL_STATUS is a prefix of the value of LABL_STATUS_TIMESTAMP, so
     * startsWith("LABL_STATUS") is true for both. Only equals tells them apart. The same holds for
     * TSKL_OTHER and TSKL_OTHER_STORES further down.
     */
    public final static String LABL_STATUS                           = "LABL_STATUS"; 
    public final static String LABL_STATUS_TIMESTAMP                 = "LABL_STATUS_TIMESTAMP"; 
    public final static String LABL_TRANSMISSION_STATUS              = "LABL_TRANSMISSION_STATUS";
    public final static String LABL_STORE_TYPE                       = "LABL_STORE_TYPE";
    public final static String LABL_SYNCRONIZATION                   = "LABL_SYNCRONIZATION";
    public final static String LABL_SYNONYM                          = "LABL_SYNONYM";
    public final static String LABL_SYSTEM_TABLE                     = "LABL_SYSTEM_TABLE";
    public final static String LABL_TABLE                            = "LABL_TABLE";
    public final static String LABL_TEXT                             = "LABL_TEXT";
    public final static String LABL_TIME                             = "LABL_TIME";
    public final static String LABL_TOPIC                            = "LABL_TOPIC";
    public final static String LABL_TYPE                             = "LABL_TYPE";
    public final static String LABL_UNKNOWN_PARENTHESIZED            = "LABL_UNKNOWN_PARENTHESIZED";
    public final static String LABL_VALUE                            = "LABL_VALUE";
    public final static String LABL_VIEW                             = "LABL_VIEW";
    public final static String LABL_YES                              = "LABL_YES";
    public final static String LABL_CUSTOM                           = "LABL_CUSTOM";
    public final static String LABL_EXPIRED                          = "LABL_EXPIRED";
    public final static String LABL_JMS                              = "LABL_JMS";
    public final static String LABL_NOT_RUNNING                      = "LABL_NOT_RUNNING";
    public final static String LABL_PAUSED                           = "LABL_PAUSED";
    public final static String LABL_PENDING                          = "LABL_PENDING";
    public final static String LABL_WEB_SERVICE                      = "LABL_WEB_SERVICE";
    public final static String LABL_UNRECEIVABLE                     = "LABL_UNRECEIVABLE";
    public final static String LABL_RUNNING                          = "LABL_RUNNING";
    public final static String LABL_RECEIVED                         = "LABL_RECEIVED";
    public final static String LABL_RECEIVING                        = "LABL_RECEIVING";
    public final static String LABL_CANCELLED                        = "LABL_CANCELLED";

    /**
     * MHNT_ covers twelve consecutive fields here. MHNT_START_AGENT is declared far below, outside
     * this run, and the HLPM_MHNT_, DATABASE_CTXT_MHNT_ and _CREA_MHNT fields have the token in
     * the middle. A search for names starting with MHNT_ finds thirteen fields.
     */
    public final static String MHNT_CONNECT                          = "MHNT_CONNECT";
    public final static String MHNT_COPY                             = "MHNT_COPY";
    public final static String MHNT_CUT                              = "MHNT_CUT";
    public final static String MHNT_DELETE                           = "MHNT_DELETE";
    public final static String MHNT_DISCONNECT                       = "MHNT_DISCONNECT";
    public final static String MHNT_OPEN                             = "MHNT_OPEN";
    public final static String MHNT_PASTE                            = "MHNT_PASTE";
    public final static String MHNT_PREFERENCES                      = "MHNT_PREFERENCES";
    public final static String MHNT_PRINT                            = "MHNT_PRINT";
    public final static String MHNT_PROPERTIES                       = "MHNT_PROPERTIES";
    public final static String MHNT_REMOVE_AGENT_FILE                = "MHNT_REMOVE_AGENT_FILE";
    public final static String MHNT_REMOVE_RULE_FILE                 = "MHNT_REMOVE_RULE_FILE";

    /**
     * TABP_ covers thirteen consecutive fields here. TABP_CLIENTS, TABP_MESSAGES and
     * TABP_CONNECTORS are declared later, apart from the run. TABP_STORES,
     * TABP_SERVER_MESSAGE_STORES and TABP_CLIENT_MESSAGE_STORES all end in STORES but are three
     * distinct values.
     */
    public final static String TABP_COLUMNS                          = "TABP_COLUMNS";
    public final static String TABP_CONTENTS                         = "TABP_CONTENTS";
    public final static String TABP_DATABASES                        = "TABP_DATABASES";
    public final static String TABP_GENERAL                          = "TABP_GENERAL";
    public final static String TABP_OWNERS                           = "TABP_OWNERS";
    public final static String TABP_PROPERTIES                       = "TABP_PROPERTIES";
    public final static String TABP_SERVER_PROPERTIES                = "TABP_SERVER_PROPERTIES";
    public final static String TABP_CLIENT_PROPERTIES                = "TABP_CLIENT_PROPERTIES";
    public final static String TABP_SERVICES                         = "TABP_SERVICES";
    public final static String TABP_STORES                           = "TABP_STORES";
    public final static String TABP_SERVER_MESSAGE_STORES            = "TABP_SERVER_MESSAGE_STORES";
    public final static String TABP_CLIENT_MESSAGE_STORES            = "TABP_CLIENT_MESSAGE_STORES";
    public final static String TABP_UTILITIES                        = "TABP_UTILITIES";

    /**
     * From here to TBLH_VERSION_TTIP, each TBLH_ field is followed at once by a partner whose
     * value is its own value plus "_TTIP", for fifteen pairs. For example, "TBLH_NAME" + "_TTIP"
     * gives "TBLH_NAME_TTIP". TBLH_HOST, TBLH_LASTSYNC, TBLH_NUMMESSAGES and TBLH_CONNECTOR_STATE
     * later follow the same pairing.
     */
    public final static String TBLH_ALLOWS_NULL                      = "TBLH_ALLOWS_NULL";
    public final static String TBLH_ALLOWS_NULL_TTIP                 = "TBLH_ALLOWS_NULL_TTIP";    
    public final static String TBLH_COMMENT                          = "TBLH_COMMENT";
    public final static String TBLH_COMMENT_TTIP                     = "TBLH_COMMENT_TTIP";    
    public final static String TBLH_DATA_TYPE                        = "TBLH_DATA_TYPE";
    public final static String TBLH_DATA_TYPE_TTIP                   = "TBLH_DATA_TYPE_TTIP";    
    public final static String TBLH_DEFAULT_VALUE                    = "TBLH_DEFAULT_VALUE";
    public final static String TBLH_DEFAULT_VALUE_TTIP               = "TBLH_DEFAULT_VALUE_TTIP";    
    public final static String TBLH_DESCRIPTION                      = "TBLH_DESCRIPTION";
    public final static String TBLH_DESCRIPTION_TTIP                 = "TBLH_DESCRIPTION_TTIP";    
    public final static String TBLH_FOLDERS                          = "TBLH_FOLDERS";
    public final static String TBLH_FOLDERS_TTIP                     = "TBLH_FOLDERS_TTIP";    
    public final static String TBLH_ID                               = "TBLH_ID";
    public final static String TBLH_ID_TTIP                          = "TBLH_ID_TTIP";    
    public final static String TBLH_INBOUND_MSGS                     = "TBLH_INBOUND_MSGS";
    public final static String TBLH_INBOUND_MSGS_TTIP                = "TBLH_INBOUND_MSGS_TTIP";    
    public final static String TBLH_LOCATION                         = "TBLH_LOCATION";
    public final static String TBLH_LOCATION_TTIP                    = "TBLH_LOCATION_TTIP";    
    public final static String TBLH_NAME                             = "TBLH_NAME";
    public final static String TBLH_NAME_TTIP                        = "TBLH_NAME_TTIP";    
    public final static String TBLH_OUTBOUND_MSGS                    = "TBLH_OUTBOUND_MSGS";
    public final static String TBLH_OUTBOUND_MSGS_TTIP               = "TBLH_OUTBOUND_MSGS_TTIP";    
    public final static String TBLH_PRODUCT                          = "TBLH_PRODUCT";
    public final static String TBLH_PRODUCT_TTIP                     = "TBLH_PRODUCT_TTIP";    
    public final static String TBLH_TYPE                             = "TBLH_TYPE";
    public final static String TBLH_TYPE_TTIP                        = "TBLH_TYPE_TTIP";    
    public final static String TBLH_USER                             = "TBLH_USER";
    public final static String TBLH_USER_TTIP                        = "TBLH_USER_TTIP";    
    public final static String TBLH_VERSION                          = "TBLH_VERSION";
    public final static String TBLH_VERSION_TTIP                     = "TBLH_VERSION_TTIP";    
    /**
     * The six TSKL_ fields are AGENT_FILE, CLIENT_STORE, SERVER_STORES, OTHER, CONNECTED_STORES
     * and OTHER_STORES. CLIENT_STORE is singular and SERVER_STORES plural, so one cannot be formed
     * from the other by swapping CLIENT and SERVER.
     */
    public final static String TSKL_AGENT_FILE                       = "TSKL_AGENT_FILE";
    public final static String TSKL_CLIENT_STORE                     = "TSKL_CLIENT_STORE";    
    public final static String TSKL_SERVER_STORES                    = "TSKL_SERVER_STORES";    
    public final static String TSKL_OTHER                            = "TSKL_OTHER";    
    public final static String TSKL_CONNECTED_STORES                 = "TSKL_CONNECTED_STORES";    
    public final static String TSKL_OTHER_STORES                     = "TSKL_OTHER_STORES";
        
    /**
     * TASK_ covers 26 consecutive fields. Some differ only slightly: TASK_CONNECT_TO_CLIENT_STORE
     * against TASK_CONNECT_TO_ANOTHER_CLIENT_STORE, TASK_START_AGENT against
     * TASK_START_AGENT_ON_COMP, and TASK_WORK_WITH_A_CLIENT_MSG against TASK_WORK_WITH_CLIENT_MSG,
     * which differ by "_A". Each is a separate value.
     */
    public final static String TASK_OPEN_AGENT_FILE                  = "TASK_OPEN_AGENT_FILE";    
    public final static String TASK_MSG_STORE_PROP                   = "TASK_MSG_STORE_PROP";    
    public final static String TASK_CREATE_AGENT_COM_FILE            = "TASK_CREATE_AGENT_COM_FILE";
    public final static String TASK_CREATE_AGENT_RULE_FILE           = "TASK_CREATE_AGENT_RULE_FILE";    
    public final static String TASK_CREATE_MSG_STORE                 = "TASK_CREATE_MSG_STORE";    
    public final static String TASK_CREATE_CLIENT                    = "TASK_CREATE_CLIENT";    
    public final static String TASK_CREATE_CONN                      = "TASK_CREATE_CONN";
    public final static String TASK_CREATE_DEST_ALIAS                = "TASK_CREATE_DEST_ALIAS";
    public final static String TASK_CREATE_SRVR_MSG_STORE            = "TASK_CREATE_SRVR_MSG_STORE";
    public final static String TASK_START_AGENT                      = "TASK_START_AGENT";
    public final static String TASK_START_AGENT_ON_COMP              = "TASK_START_AGENT_ON_COMP";
    public final static String TASK_WORK_WITH_AGENT_FILE             = "TASK_WORK_WITH_AGENT_FILE";
    public final static String TASK_CONNECT_TO_CLIENT_STORE          = "TASK_CONNECT_TO_CLIENT_STORE";
    public final static String TASK_CONNECT_TO_ANOTHER_CLIENT_STORE  = "TASK_CONNECT_TO_ANOTHER_CLIENT_STORE";
    public final static String TASK_CONNECT_TO_SERVER_STORE          = "TASK_CONNECT_TO_SERVER_STORE";
    public final static String TASK_CONNECT_TO_ANOTHER_SERVER_STORE  = "TASK_CONNECT_TO_ANOTHER_SERVER_STORE";
    public final static String TASK_WORK_WITH_A_CLIENT_MSG           = "TASK_WORK_WITH_A_CLIENT_MSG";
    public final static String TASK_WORK_WITH_A_SERVER_MSG           = "TASK_WORK_WITH_A_SERVER_MSG";
    public final static String TASK_WORK_WITH_CLIENT_MSG             = "TASK_WORK_WITH_CLIENT_MSG";
    public final static String TASK_WORK_WITH_SERVER_MSG             = "TASK_WORK_WITH_SERVER_MSG";
    /**
     * The four TASK_HELP_ON_ fields end in AGENT_FILES, CLIENT_MSG, SRVR_MSG and QA. SRVR here
     * against SERVER in TASK_WORK_WITH_SERVER_MSG means that changing WORK_WITH to HELP_ON in that
     * value gives no existing field.
     */
    public final static String TASK_HELP_ON_AGENT_FILES              = "TASK_HELP_ON_AGENT_FILES";
    public final static String TASK_HELP_ON_CLIENT_MSG               = "TASK_HELP_ON_CLIENT_MSG";
    public final static String TASK_HELP_ON_SRVR_MSG                 = "TASK_HELP_ON_SRVR_MSG";
    public final static String TASK_HELP_ON_QA                       = "TASK_HELP_ON_QA";
    public final static String TASK_HOME                             = "TASK_HOME";
    public final static String TASK_VIEW_AGENT_LOG_FILE              = "TASK_VIEW_AGENT_LOG_FILE";

    public final static String SERVER_STORES_FLDR                    = "SERVER_STORES_FLDR";
    public final static String CLIENT_STORES_FLDR                    = "CLIENT_STORES_FLDR";
    public final static String CONNECTORS_FLDR                       = "CONNECTORS_FLDR";
    /**
     * Seven _CREA_ entries each have an MHNT partner: the first two pairs use MENE_STORE and sit
     * side by side, CONNECTOR_CREA_MENE_STORE comes before its partner, and four more end in
     * _MENU, all ahead of their MHNT partners. CLIENT_STORE_CREA_STORE_TTIP has no partner.
     * Because some use MENE and some MENU, no single replacement turns every entry into its
     * partner.
     */
    public final static String SERVER_STORE_CREA_MENE_STORE          = "SERVER_STORE_CREA_MENE_STORE";
    public final static String SERVER_STORE_CREA_MHNT_STORE          = "SERVER_STORE_CREA_MHNT_STORE";
    public final static String CLIENT_STORE_CREA_MENE_STORE          = "CLIENT_STORE_CREA_MENE_STORE";
    public final static String CLIENT_STORE_CREA_MHNT_STORE          = "CLIENT_STORE_CREA_MHNT_STORE";
    public final static String CLIENT_STORE_CREA_STORE_TTIP          = "CLIENT_STORE_CREA_STORE_TTIP";
    public final static String CONNECTOR_CREA_MENE_STORE             = "CONNECTOR_CREA_MENE_STORE";
    public final static String AGENT_COM_FILE_CREA_MENU              = "AGENT_COM_FILE_CREA_MENU";
    public final static String AGENT_RULE_FILE_CREA_MENU             = "AGENT_RULE_FILE_CREA_MENU";
    public final static String SERVERSTOREBO_DEST_ALIASES_CLIENT_CREA_MENU          
                                                                     = "SERVERSTOREBO_DEST_ALIASES_CLIENT_CREA_MENU";
    public final static String SERVERSTOREBO_DEST_ALIASES_CREA_MENU  = "SERVERSTOREBO_DEST_ALIASES_CREA_MENU";
    public final static String CONNECTOR_CREA_MHNT_STORE             = "CONNECTOR_CREA_MHNT_STORE";
    public final static String AGENT_COM_FILE_CREA_MHNT              = "AGENT_COM_FILE_CREA_MHNT";
    public final static String AGENT_RULE_FILE_CREA_MHNT             = "AGENT_RULE_FILE_CREA_MHNT";
    public final static String SERVERSTOREBO_DEST_ALIASES_CLIENT_CREA_MHNT          
                                                                     = "SERVERSTOREBO_DEST_ALIASES_CLIENT_CREA_MHNT";
    public final static String SERVERSTOREBO_DEST_ALIASES_CREA_MHNT  = "SERVERSTOREBO_DEST_ALIASES_CREA_MHNT";
    
    /**
     * ERRM_PROP_NAME_EMPTY and ERRM_PROP_NAME_INVALID have relatives with the tag last, such as
     * SRVR_STORE_PROP_EMPTY_ERRM, SRVR_STORE_PROP_INVALID_ERRM and SRVR_CLIENT_PROP_EMPTY_ERRM.
     * These are distinct values, so the same words appear in more than one field.
     */
    public final static String ERRM_NOT_QANYWHERE_STORE              = "ERRM_NOT_QANYWHERE_STORE";
    public final static String ERRM_PROP_NAME_EMPTY                  = "ERRM_PROP_NAME_EMPTY";
    public final static String ERRM_PROP_NAME_INVALID                = "ERRM_PROP_NAME_INVALID";

    public final static String TBLH_HOST = "TBLH_HOST";
    public final static String TBLH_HOST_TTIP = "TBLH_HOST_TTIP";    
    public final static String TABP_CLIENTS = "TABP_CLIENTS";
    public final static String TBLH_LASTSYNC = "TBLH_LASTSYNC";
    public final static String TBLH_LASTSYNC_TTIP = "TBLH_LASTSYNC_TTIP";
    public final static String TBLH_NUMMESSAGES = "TBLH_NUMMESSAGES";    
    public final static String TBLH_NUMMESSAGES_TTIP = "TBLH_NUMMESSAGES_TTIP";    
    /**
     * CLIENT_STORE_CTXT_MENU_START_AGENT, MHNT_START_AGENT, TASK_START_AGENT,
     * TASK_START_AGENT_ON_COMP and PROVIDERBO_START_AGENT_WINT all contain START_AGENT.
     * contains("START_AGENT") matches all five, while each keeps a distinct value.
     */
    public final static String CLIENT_STORE_CTXT_MENU_START_AGENT = "CLIENT_STORE_CTXT_MENU_START_AGENT";    
    public final static String MHNT_START_AGENT = "MHNT_START_AGENT";    
    public final static String TABP_MESSAGES = "TABP_MESSAGES";
    /**
     * SERVER_STORE_CREA_MENE_CONNECTOR, its MHNT partner and SERVER_STORE_CREA_CONNECTOR_TTIP put
     * CONNECTOR last. CONNECTOR_CREA_MENE_STORE above puts it first. Both forms exist as separate
     * values.
     */
    public final static String SERVER_STORE_CREA_MENE_CONNECTOR = "SERVER_STORE_CREA_MENE_CONNECTOR";    
    public final static String SERVER_STORE_CREA_MHNT_CONNECTOR = "SERVER_STORE_CREA_MHNT_CONNECTOR";    
    public final static String SERVER_STORE_CREA_CONNECTOR_TTIP = "SERVER_STORE_CREA_CONNECTOR_TTIP";
    public final static String TABP_CONNECTORS =  "TABP_CONNECTORS";
    public final static String TBLH_CONNECTOR_STATE = "TBLH_CONNECTOR_STATE";
    public final static String TBLH_CONNECTOR_STATE_TTIP = "TBLH_CONNECTOR_STATE_TTIP";
    /**
     * AGENT_FILE_CTXT_MENU_REMOVE and RULE_FILE_CTXT_MENU_REMOVE put the verb last, while
     * MHNT_REMOVE_AGENT_FILE and MHNT_REMOVE_RULE_FILE put it first. So going from one set to the
     * other means reordering tokens, not just changing a prefix.
     */
    public final static String CONNECTORS_CTXT_MENU_DELETE = "CONNECTORS_CTXT_MENU_DELETE";
    public final static String AGENT_FILE_CTXT_MENU_REMOVE = "AGENT_FILE_CTXT_MENU_REMOVE";
    public final static String AGENT_FILE_CTXT_MENU_PROPERTIES  = "AGENT_FILE_CTXT_MENU_PROPERTIES";
    public final static String AGENT_FILE_CTXT_MENU_OPEN  = "AGENT_FILE_CTXT_MENU_OPEN";
    public final static String CLIENT_DETAILS_CTXT_MENU_DELETE  = "CLIENT_DETAILS_CTXT_MENU_DELETE";
    public final static String DESTINATION_ALIAS_CTXT_MENU_DELETE  = "DESTINATION_ALIAS_CTXT_MENU_DELETE";  
    public final static String RULE_FILE_CTXT_MENU_REMOVE = "RULE_FILE_CTXT_MENU_REMOVE";
    public final static String RULE_FILE_CTXT_MENU_PROPERTIES  = "RULE_FILE_CTXT_MENU_PROPERTIES";
    /**
     * The eight DESTINATION_ALIASES_ fields here continue the ones near the top of the interface.
     * The _INBOUND_ERRM and _OUTBOUND_ERRM fields relate by token to ERRM_INBOUND_COUNT and
     * ERRM_OUTBOUND_COUNT near the end, and ERRM_DUPLICATE_DESTINATION_ALIAS_NAME uses ALIAS in
     * the singular. Each is a distinct value.
     */
    public final static String DESTINATION_ALIASES_VAL_WINT = "DESTINATION_ALIASES_VAL_WINT";
    public final static String DESTINATION_ALIASES_VAL_SENT = "DESTINATION_ALIASES_VAL_SENT";
    public final static String DESTINATION_ALIASES_ALIAS_LABC = "DESTINATION_ALIASES_ALIAS_LABC";
    public final static String DESTINATION_ALIASES_DEST_LABC  = "DESTINATION_ALIASES_DEST_LABC";
    public final static String DESTINATION_ALIASES_ADD_ERRM  = "DESTINATION_ALIASES_ADD_ERRM";    
    public final static String DESTINATION_ALIASES_INBOUND_ERRM   = "DESTINATION_ALIASES_INBOUND_ERRM";    
    public final static String DESTINATION_ALIASES_OUTBOUND_ERRM  = "DESTINATION_ALIASES_OUTBOUND_ERRM";    
    public final static String DESTINATION_ALIASES_DEL_ERRM  = "DESTINATION_ALIASES_DEL_ERRM";
    /**
     * The six FORWARDING_ fields are four _CHKB followed by two _LABC. FORWARDING_CLIENT_CHKB and
     * FORWARDING_CLIENT_LABC share the CLIENT token but differ in tag, so they are separate
     * values.
     */
    public final static String FORWARDING_CLIENT_CHKB  = "FORWARDING_CLIENT_CHKB";
    public final static String FORWARDING_DEST_CHKB = "FORWARDING_DEST_CHKB";
    public final static String FORWARDING_CONN_CHKB = "FORWARDING_CONN_CHKB";
    public final static String FORWARDING_DIFF_CHKB  = "FORWARDING_DIFF_CHKB";
    public final static String FORWARDING_CLIENT_LABC  = "FORWARDING_CLIENT_LABC";
    public final static String FORWARDING_QUEUE_LABC  = "FORWARDING_QUEUE_LABC";
    
    /**
     * LOG_VIEWER_DLG_ covers eighteen fields in two runs split by a blank line, with
     * LOG_VIEWER_DLG_PRO_WINT and LOG_VIEWER_DLG_EXP_WINT after the break. The three _ERRM fields
     * are LOG_VIEWER_DLG_ERRM, _NOLOG_ERRM and _FILE_ERRM. endsWith("_ERRM") picks out all three,
     * and the first has no token between prefix and tag.
     */
    public final static String LOG_VIEWER_DLG_ERRM = "LOG_VIEWER_DLG_ERRM";
    public final static String LOG_VIEWER_DLG_WINT = "LOG_VIEWER_DLG_WINT";
    public final static String LOG_VIEWER_DLG_ERR_CHKB = "LOG_VIEWER_DLG_ERR_CHKB";
    public final static String LOG_VIEWER_DLG_WARN_CHKB = "LOG_VIEWER_DLG_WARN_CHKB";
    public final static String LOG_VIEWER_DLG_INFO_CHKB = "LOG_VIEWER_DLG_INFO_CHKB";
    public final static String LOG_VIEWER_DLG_ALOG_CHKB = "LOG_VIEWER_DLG_ALOG_CHKB";
    public final static String LOG_VIEWER_DLG_SLOG_CHKB = "LOG_VIEWER_DLG_SLOG_CHKB";
    public final static String LOG_VIEWER_DLG_LLOG_CHKB = "LOG_VIEWER_DLG_LLOG_CHKB";
    public final static String LOG_VIEWER_DLG_START_CHKB = "LOG_VIEWER_DLG_START_CHKB";
    public final static String LOG_VIEWER_DLG_END_CHKB = "LOG_VIEWER_DLG_END_CHKB";
    public final static String LOG_VIEWER_DLG_CON_LABC = "LOG_VIEWER_DLG_CON_LABC";
    public final static String LOG_VIEWER_DLG_REF_BTTN = "LOG_VIEWER_DLG_REF_BTTN";
    public final static String LOG_VIEWER_DLG_EXP_BTTN = "LOG_VIEWER_DLG_EXP_BTTN";
    public final static String LOG_VIEWER_DLG_CLOSE_BTTN = "LOG_VIEWER_DLG_CLOSE_BTTN";
    public final static String LOG_VIEWER_DLG_NOLOG_ERRM = "LOG_VIEWER_DLG_NOLOG_ERRM";
    public final static String LOG_VIEWER_DLG_FILE_ERRM = "LOG_VIEWER_DLG_FILE_ERRM";
    
    public final static String LOG_VIEWER_DLG_PRO_WINT = "LOG_VIEWER_DLG_PRO_WINT";
    public final static String LOG_VIEWER_DLG_EXP_WINT = "LOG_VIEWER_DLG_EXP_WINT";
    
    
    /**
     * MSG_DETAILS_PANEL_ covers sixteen fields. The value of MSG_DETAILS_PANEL_MSGS_ERRM ends with
     * "MSGS_ERRM", and so does MSG_DETAILS_PANEL_ERROR_DELETING_MSGS_ERRM, so
     * endsWith("MSGS_ERRM") matches both. MSG_DETAILS_PANEL_CLIENT_LABC and
     * MSG_DETAILS_PANEL_CLIENT2_LABC differ only by the digit.
     */
    public final static String MSG_DETAILS_PANEL_CONFIRM_MSG_DELETE_LABL = "MSG_DETAILS_PANEL_CONFIRM_MSG_DELETE_LABL";
    public final static String MSG_DETAILS_PANEL_DELETE_MSGS_WINT = "MSG_DETAILS_PANEL_DELETE_MSGS_WINT";
    public final static String MSG_DETAILS_PANEL_ERROR_DELETING_MSGS_ERRM = "MSG_DETAILS_PANEL_ERROR_DELETING_MSGS_ERRM";
    public final static String MSG_DETAILS_PANEL_DELETE_MENU = "MSG_DETAILS_PANEL_DELETE_MENU";
    public final static String MSG_DETAILS_PANEL_LIST_ERRM  = "MSG_DETAILS_PANEL_LIST_ERRM";      
    public final static String MSG_DETAILS_PANEL_CLIENT_LABC = "MSG_DETAILS_PANEL_CLIENT_LABC";
    public final static String MSG_DETAILS_PANEL_CLIENT2_LABC = "MSG_DETAILS_PANEL_CLIENT2_LABC"; 
    public final static String MSG_DETAILS_PANEL_QUEUE_LABC = "MSG_DETAILS_PANEL_QUEUE_LABC";
    public final static String MSG_DETAILS_PANEL_SYS_MSG_CHKB  = "MSG_DETAILS_PANEL_SYS_MSG_CHKB";
    public final static String MSG_DETAILS_PANEL_APPLY_BTTN = "MSG_DETAILS_PANEL_APPLY_BTTN";
    public final static String MSG_DETAILS_PANEL_RESET_BTTN = "MSG_DETAILS_PANEL_RESET_BTTN";
    public final static String MSG_DETAILS_PANEL_COND_LABC = "MSG_DETAILS_PANEL_COND_LABC";
    public final static String MSG_DETAILS_PANEL_EDIT_BTTN = "MSG_DETAILS_PANEL_EDIT_BTTN";
    public final static String MSG_DETAILS_PANEL_MSGS_ERRM = "MSG_DETAILS_PANEL_MSGS_ERRM";
    public final static String MSG_DETAILS_PANEL_EDIT_WINT = "MSG_DETAILS_PANEL_EDIT_WINT";   
    public final static String MSG_DETAILS_PANEL_PROP_MENU = "MSG_DETAILS_PANEL_PROP_MENU";   
    public final static String SUPPORT_STARTUP_ERRM = "SUPPORT_STARTUP_ERRM";       
    public final static String SUPPORT_CONN_LOST_ERRM = "SUPPORT_CONN_LOST_ERRM";   
    /**
     * The eight TOOLS_TB_ fields and the five TOOL_ fields below share subjects such as agent
     * files and logs, but startsWith("TOOL_") is false for every TOOLS_TB_ value. The character
     * after TOOL is "S" there, so only startsWith("TOOL") covers both runs.
     */
    public final static String TOOLS_TB_EDIT_COMM_MENU = "TOOLS_TB_EDIT_COMM_MENU";
    public final static String TOOLS_TB_NEW_COMM_MENU = "TOOLS_TB_NEW_COMM_MENU";    
    public final static String TOOLS_TB_VIEW_AGENT_MENU = "TOOLS_TB_VIEW_AGENT_MENU";   
    public final static String TOOLS_TB_EDIT_AGENT_MENU = "TOOLS_TB_EDIT_AGENT_MENU";
    public final static String TOOLS_TB_NEW_RULE_MENU  = "TOOLS_TB_NEW_RULE_MENU";
    public final static String TOOLS_TB_ODBC_MENU = "TOOLS_TB_ODBC_MENU";    
    public final static String TOOLS_TB_SETUP_MENU = "TOOLS_TB_SETUP_MENU";
    public final static String TOOLS_TB_TOOLS_BTTN  = "TOOLS_TB_TOOLS_BTTN";
    /**
     * PROP_ starts only the four PROP_EDIT_PANEL_ fields and PROP_SET_ERRM. PROPERTIES_WINT starts
     * with PROP but not PROP_, so startsWith("PROP_") excludes it while startsWith("PROP")
     * includes it.
     */
    public final static String PROP_EDIT_PANEL_ADD_LABL = "PROP_EDIT_PANEL_ADD_LABL";
    public final static String PROP_EDIT_PANEL_EDIT_LABL = "PROP_EDIT_PANEL_EDIT_LABL";
    public final static String PROP_EDIT_PANEL_PROP_LABC  = "PROP_EDIT_PANEL_PROP_LABC";
    public final static String PROP_EDIT_PANEL_VALUE_LABC = "PROP_EDIT_PANEL_VALUE_LABC";
    public final static String PROVIDERBO_START_AGENT_WINT = "PROVIDERBO_START_AGENT_WINT";
    /**
     * RULE_ starts fields in five separate places: RULE_EDITOR_WINT, the RULE_DLG_ run,
     * RULE_LIST_PANEL_, RULE_EDITOR_PANEL_ and RULE_FILE_CTXT_MENU_. RULE_DLG_TRANS_TABP and
     * RULE_DLG_DEL_TABP use the same TRANS and DEL tokens as the _TABP fields under
     * SRVR_CLIENT_PROP_ and SRVR_STORE_PROP_, yet each has its own value.
     */
    public final static String RULE_EDITOR_WINT = "RULE_EDITOR_WINT";
    public final static String RULE_DLG_SAVE_ERRM  = "RULE_DLG_SAVE_ERRM";    
    public final static String RULE_DLG_PARSE_ERRM = "RULE_DLG_PARSE_ERRM";    
    public final static String RULE_DLG_READ_ERRM = "RULE_DLG_READ_ERRM";    
    public final static String RULE_DLG_PARSE_IGNORE_ERRM   = "RULE_DLG_PARSE_IGNORE_ERRM";    
    public final static String RULE_DLG_TRANS_TABP  = "RULE_DLG_TRANS_TABP";  
    public final static String RULE_DLG_DEL_TABP  = "RULE_DLG_DEL_TABP"; 
    /**
     * The five QAPLUGIN_ fields and the four QAPLUG_ fields at the top share the letters QAPLUG.
     * startsWith("QAPLUG") matches all nine, but startsWith("QAPLUG_") matches only the top four,
     * because QAPLUGIN_ has "I" where QAPLUG_ has the underscore.
     */
    public final static String QAPLUGIN_SETUP_MENU = "QAPLUGIN_SETUP_MENU";
    public final static String QAPLUGIN_SETUP_MHNT = "QAPLUGIN_SETUP_MHNT";
    public final static String QAPLUGIN_READ_ERRM = "QAPLUGIN_READ_ERRM";
    public final static String QAPLUGIN_NEW_COMM_FILE_WINT   = "QAPLUGIN_NEW_COMM_FILE_WINT";
    public final static String QAPLUGIN_NEW_RULE_FILE_WINT  = "QAPLUGIN_NEW_RULE_FILE_WINT"; 
    public final static String RULE_LIST_PANEL_CLIENT_LABL  = "RULE_LIST_PANEL_CLIENT_LABL";
    public final static String RULE_LIST_PANEL_APPLY_BTTN = "RULE_LIST_PANEL_APPLY_BTTN";
    public final static String RULE_LIST_PANEL_RESET_BTTN = "RULE_LIST_PANEL_RESET_BTTN";
    /**
     * The six TWEB_PANEL_ fields are three _BTTE, two _QUES and one _LABL.
     * TWEB_PANEL_DEL_ITEM_QUES and TWEB_PANEL_DEL_ITEMS_QUES differ by one letter in the middle,
     * so neither value is a prefix of the other and each matches only itself.
     */
    public final static String TWEB_PANEL_NEW_BTTE  = "TWEB_PANEL_NEW_BTTE";
    public final static String TWEB_PANEL_EDIT_BTTE  = "TWEB_PANEL_EDIT_BTTE";
    public final static String TWEB_PANEL_DEL_BTTE = "TWEB_PANEL_DEL_BTTE";
    public final static String TWEB_PANEL_DEL_ITEMS_QUES = "TWEB_PANEL_DEL_ITEMS_QUES";
    public final static String TWEB_PANEL_DEL_ITEM_QUES  = "TWEB_PANEL_DEL_ITEM_QUES";
    public final static String TWEB_PANEL_CONFIRM_LABL = "TWEB_PANEL_CONFIRM_LABL";
    /**
     * RULE_EDITOR_PANEL_AUTOMATIC_RADB uses AUTOMATIC, while AGENT_CONF_AUTO_RADB uses AUTO, and
     * the CUSTOM radio fields exist under AGENT_CONF_, CONN_PROP_TRP_, SRVR_CLIENT_PROP_TRANS_ and
     * here. None of these values can be turned into another by changing its prefix alone.
     */
    public final static String RULE_EDITOR_PANEL_SCHEDULE_LABC  = "RULE_EDITOR_PANEL_SCHEDULE_LABC";
    public final static String RULE_EDITOR_PANEL_AUTOMATIC_RADB  = "RULE_EDITOR_PANEL_AUTOMATIC_RADB";
    public final static String RULE_EDITOR_PANEL_CUSTOM_RADB = "RULE_EDITOR_PANEL_CUSTOM_RADB";
    public final static String RULE_EDITOR_PANEL_EDIT_BTTN = "RULE_EDITOR_PANEL_EDIT_BTTN";
    public final static String RULE_EDITOR_PANEL_CLIENT_LABC  = "RULE_EDITOR_PANEL_CLIENT_LABC";
    
    public final static String TOOL_VIEW_AGENT_LOG_FILE  = "TOOL_VIEW_AGENT_LOG_FILE";
    public final static String TOOL_NEW_AGENT_COMMAND_FILE = "TOOL_NEW_AGENT_COMMAND_FILE";
    public final static String TOOL_EDIT_AGENT_COMMAND_FILE = "TOOL_EDIT_AGENT_COMMAND_FILE";
    public final static String TOOL_EDIT_AGENT_RULE_FILE = "TOOL_EDIT_AGENT_RULE_FILE";
    public final static String TOOL_NEW_AGENT_RULE_FILE = "TOOL_NEW_AGENT_RULE_FILE";

    /**
     * The sixteen ML_SRVR_CONFIG_DLG_ fields include HOST and PORT each twice, once with _ERRM and
     * once with _LABC. LABL_HOST, LABL_PORT and CONNECTOR_WIZ_HTTP_PORT_LABC are separate values
     * with the same words. ML_SRVR_CONFIG_DLG_USE_FIPS ends without a tag.
     */
    public final static String      ML_SRVR_CONFIG_DLG_WINT              = "ML_SRVR_CONFIG_DLG_WINT";
    public final static String      ML_SRVR_CONFIG_DLG_HOST_ERRM         = "ML_SRVR_CONFIG_DLG_HOST_ERRM";
    public final static String      ML_SRVR_CONFIG_DLG_PORT_ERRM         = "ML_SRVR_CONFIG_DLG_PORT_ERRM";
    public final static String      ML_SRVR_CONFIG_DLG_NET_LABL          = "ML_SRVR_CONFIG_DLG_NET_LABL";
    public final static String      ML_SRVR_CONFIG_DLG_HOST_LABC         = "ML_SRVR_CONFIG_DLG_HOST_LABC";
    public final static String      ML_SRVR_CONFIG_DLG_PORT_LABC         = "ML_SRVR_CONFIG_DLG_PORT_LABC";
    public final static String      ML_SRVR_CONFIG_DLG_PROT_LABC         = "ML_SRVR_CONFIG_DLG_PROT_LABC";
    public final static String      ML_SRVR_CONFIG_DLG_ENC_LABL          = "ML_SRVR_CONFIG_DLG_ENC_LABL";
    public final static String      ML_SRVR_CONFIG_DLG_CIPHER_LABC       = "ML_SRVR_CONFIG_DLG_CIPHER_LABC";
    public final static String      ML_SRVR_CONFIG_DLG_CERT_FILE_LABC    = "ML_SRVR_CONFIG_DLG_CERT_FILE_LABC";
    public final static String      ML_SRVR_CONFIG_DLG_BROWSE_BTTE       = "ML_SRVR_CONFIG_DLG_BROWSE_BTTE";
    public final static String      ML_SRVR_CONFIG_DLG_CERT_PASS_LABC    = "ML_SRVR_CONFIG_DLG_CERT_PASS_LABC";
    public final static String      ML_SRVR_CONFIG_DLG_ADD_SEC_LABC      = "ML_SRVR_CONFIG_DLG_ADD_SEC_LABC";
    public final static String      ML_SRVR_CONFIG_DLG_SEMI_SENT         = "ML_SRVR_CONFIG_DLG_SEMI_SENT";
    public final static String      ML_SRVR_CONFIG_DLG_ADD_CONN_LABC     = "ML_SRVR_CONFIG_DLG_ADD_CONN_LABC";
    public final static String      ML_SRVR_CONFIG_DLG_USE_FIPS          = "ML_SRVR_CONFIG_DLG_USE_FIPS";
    /**
     * SCH_EDIT_DLG is a field of its own and also the exact prefix of the twenty fields after it,
     * so startsWith("SCH_EDIT_DLG") is true for 21 values. Several of these lines align with tabs
     * rather than spaces; whitespace outside the quotes has no effect on the values.
     */
    public final static String		SCH_EDIT_DLG						 = "SCH_EDIT_DLG";
    public final static String		SCH_EDIT_DLG_DAYS_LABL				 = "SCH_EDIT_DLG_DAYS_LABL";
    /**
     * The _RBTN tag appears only on five SCH_EDIT_DLG_ fields; every other radio field here uses
     * _RADB. SCH_EDIT_DLG_EVERY_RBTN and SCH_EDIT_DLG_EVERY_CHKB differ only by that tag and hold
     * distinct values.
     */
    public final static String		SCH_EDIT_DLG_EVERY_RBTN				 = "SCH_EDIT_DLG_EVERY_RBTN";
    public final static String		SCH_EDIT_DLG_DAYS_RBTN				 = "SCH_EDIT_DLG_DAYS_RBTN";
    public final static String		SCH_EDIT_DLG_DATES_RBTN				 = "SCH_EDIT_DLG_DATES_RBTN";
    /**
     * The seven _CHKB fields from MON to SUN share the form "SCH_EDIT_DLG_" + token + "_CHKB"; for
     * example, "WED" gives "SCH_EDIT_DLG_WED_CHKB". SCH_EDIT_DLG_LAST_CHKB and
     * SCH_EDIT_DLG_EVERY_CHKB follow the same form with other tokens, so a built string equals a
     * field value only for these nine tokens.
     */
    public final static String		SCH_EDIT_DLG_MON_CHKB				 = "SCH_EDIT_DLG_MON_CHKB";
    public final static String		SCH_EDIT_DLG_TUE_CHKB				 = "SCH_EDIT_DLG_TUE_CHKB"; 
    public final static String		SCH_EDIT_DLG_WED_CHKB				 = "SCH_EDIT_DLG_WED_CHKB";
    public final static String		SCH_EDIT_DLG_THU_CHKB				 = "SCH_EDIT_DLG_THU_CHKB";
    public final static String		SCH_EDIT_DLG_FRI_CHKB				 = "SCH_EDIT_DLG_FRI_CHKB";
    public final static String		SCH_EDIT_DLG_SAT_CHKB				 = "SCH_EDIT_DLG_SAT_CHKB";
    public final static String		SCH_EDIT_DLG_SUN_CHKB			     = "SCH_EDIT_DLG_SUN_CHKB";
    public final static String		SCH_EDIT_DLG_LAST_CHKB			  	 = "SCH_EDIT_DLG_LAST_CHKB";
    public final static String		SCH_EDIT_DLG_SCH_LABL				 = "SCH_EDIT_DLG_SCH_LABL";
    public final static String      SCH_EDIT_DLG_START_RBTN              = "SCH_EDIT_DLG_START_RBTN";
    public final static String		SCH_EDIT_DLG_RANGE_RBTN              = "SCH_EDIT_DLG_RANGE_RBTN";
    public final static String		SCH_EDIT_DLG_AND_LABL				 = "SCH_EDIT_DLG_AND_LABL";
    public final static String		SCH_EDIT_DLG_EVERY_CHKB				 = "SCH_EDIT_DLG_EVERY_CHKB";
    /**
     * SCH_EDIT_DLG_HOURS_LABL, _MINS_LABL and _SECS_LABL use short tokens, while
     * AGENT_CONF_SECONDS_LABL spells the word out. "SCH_EDIT_DLG_SECONDS_LABL" is held by no
     * field.
     */
    public final static String		SCH_EDIT_DLG_HOURS_LABL				 = "SCH_EDIT_DLG_HOURS_LABL";
    public final static String		SCH_EDIT_DLG_MINS_LABL				 = "SCH_EDIT_DLG_MINS_LABL";
    public final static String		SCH_EDIT_DLG_SECS_LABL				 = "SCH_EDIT_DLG_SECS_LABL";
    public final static String		PROP_SET_ERRM						 = "PROP_SET_ERRM";    
    /**
     * BTTN_ is a prefix only on BTTN_CLIENT_OK and BTTN_CLIENT_CANCEL; every other BTTN name ends
     * with it. startsWith("BTTN_") finds exactly these two.
     */
    public final static String		BTTN_CLIENT_OK						 = "BTTN_CLIENT_OK";
    public final static String		BTTN_CLIENT_CANCEL					 = "BTTN_CLIENT_CANCEL";
    
    /* strings for deleting connectors */
    public final static String   DELETING_CONNECTORS_DLG_TITLE             = "DELETING_CONNECTORS_DLG_TITLE";
    /**
     * Together with DELETING_CONNECTORS_DLG_TITLE, seven fields share this prefix, and their names
     * end in plain words such as HEADER, DELETE_ANYWAY and CONNECTOR_DELETED instead of a short
     * tag. They are separate from CONNECTORS_CTXT_MENU_DELETE and ERRM_COULD_NOT_DELETE_CONN.
     */
    public final static String   DELETING_CONNECTORS_DLG_HEADER            = "DELETING_CONNECTORS_DLG_HEADER";
    public final static String   DELETING_CONNECTORS_DLG_STOPPING_CONNECTOR= "DELETING_CONNECTORS_DLG_STOPPING_CONNECTOR";
    public final static String   DELETING_CONNECTORS_DLG_DELETE_ANYWAY     = "DELETING_CONNECTORS_DLG_DELETE_ANYWAY";
    public final static String   DELETING_CONNECTORS_DLG_DELETION_CANCELLED= "DELETING_CONNECTORS_DLG_DELETION_CANCELLED";
    public final static String   DELETING_CONNECTORS_DLG_CONNECTOR_STOPPED = "DELETING_CONNECTORS_DLG_CONNECTOR_STOPPED";
    public final static String   DELETING_CONNECTORS_DLG_CONNECTOR_DELETED = "DELETING_CONNECTORS_DLG_CONNECTOR_DELETED";

    /* strings for deleting clients */
    public final static String   SRVR_CLIENT_DEL_TEXT                      = "SRVR_CLIENT_DEL_TEXT";
    /**
     * Together with SRVR_CLIENT_DEL_TEXT, six fields start with SRVR_CLIENT_DEL_.
     * startsWith("SRVR_CLIENT_") also matches the whole SRVR_CLIENT_PROP_ run, so separating the
     * two sets needs the longer prefix. SRVR_CLIENT_DEL_MSGS_TO_CLIENT and
     * SRVR_CLIENT_DEL_MSGS_FROM_CLIENT differ only in TO against FROM.
     */
    public final static String   SRVR_CLIENT_DEL_YES                       = "SRVR_CLIENT_DEL_YES";
    public final static String   SRVR_CLIENT_DEL_NO                        = "SRVR_CLIENT_DEL_NO";
    public final static String   SRVR_CLIENT_DEL_OK                       = "SRVR_CLIENT_DEL_OK";
    public final static String   SRVR_CLIENT_DEL_MSGS_TO_CLIENT            = "SRVR_CLIENT_DEL_MSGS_TO_CLIENT";
    public final static String   SRVR_CLIENT_DEL_MSGS_FROM_CLIENT          = "SRVR_CLIENT_DEL_MSGS_FROM_CLIENT";
    
    
    /**
     * Most CLIENT_STORE_WIZ_ fields have a SERVER_STORE_WIZ_ partner with the same tail: TITLE,
     * DATABASE_NAME_LABEL, BROWSE_BUTTON, the encryption labels, CONNECT_ON_CREATION and the five
     * CREATE_PROGRESS_ fields. Replacing "CLIENT" with "SERVER" in such a value gives the
     * partner's value, for example "SERVER_STORE_WIZ_TITLE".
     */
    public final static String CLIENT_STORE_WIZ_TITLE =  "CLIENT_STORE_WIZ_TITLE";
    public final static String CLIENT_STORE_WIZ_DATABASE_NAME_LABEL = "CLIENT_STORE_WIZ_DATABASE_NAME_LABEL";
    public final static String CLIENT_STORE_WIZ_BROWSE_BUTTON = "CLIENT_STORE_WIZ_BROWSE_BUTTON";
    /**
     * CLIENT_STORE_MESSAGE_STORE_ID_LABEL has no WIZ_ token, like SERVER_STORE_ODBC_DSN_LABEL and
     * SERVER_STORE_ENGINE_NAME_LABEL further down. startsWith("CLIENT_STORE_WIZ_") skips this
     * field even though it sits among the wizard-prefixed ones.
     */
    public final static String CLIENT_STORE_MESSAGE_STORE_ID_LABEL = "CLIENT_STORE_MESSAGE_STORE_ID_LABEL";
    
    public final static String CLIENT_STORE_WIZ_MESSAGE_STORE_EXISTS_TITLE = "CLIENT_STORE_WIZ_MESSAGE_STORE_EXISTS_TITLE";
    public final static String CLIENT_STORE_WIZ_MESSAGE_STORE_EXISTS_MESSAGE = "CLIENT_STORE_WIZ_MESSAGE_STORE_EXISTS_MESSAGE";
    /**
     * The client values end in INVALID_ID_TITLE and INVALID_ID_MESSAGE. The server fields that
     * hold the same tails are named with INVALID_ODBC_DSN, so replacing CLIENT with SERVER works
     * on these values but not on the field names.
     */
    public final static String CLIENT_STORE_WIZ_MESSAGE_INVALID_ID_TITLE = "CLIENT_STORE_WIZ_MESSAGE_INVALID_ID_TITLE";
    public final static String CLIENT_STORE_WIZ_MESSAGE_INVALID_ID_MESSAGE = "CLIENT_STORE_WIZ_MESSAGE_INVALID_ID_MESSAGE";
    
    public final static String CLIENT_STORE_WIZ_ENCRYPT_DATABASE_LABEL = "CLIENT_STORE_WIZ_ENCRYPT_DATABASE_LABEL";
    public final static String CLIENT_STORE_WIZ_ENCRYPTION_ALGORITHM_LABEL = "CLIENT_STORE_WIZ_ENCRYPTION_ALGORITHM_LABEL";
    /**
     * Each store side has an AES_ALGORITHM_LABEL and an AES_FIPS_ALGORITHM_LABEL field.
     * contains("AES_ALGORITHM") matches only the first of each pair, because FIPS_ sits between
     * AES_ and ALGORITHM in the second.
     */
    public final static String CLIENT_STORE_WIZ_AES_ALGORITHM_LABEL = "CLIENT_STORE_WIZ_AES_ALGORITHM_LABEL";
    public final static String CLIENT_STORE_WIZ_AES_FIPS_ALGORITHM_LABEL = "CLIENT_STORE_WIZ_AES_FIPS_ALGORITHM_LABEL";
    public final static String CLIENT_STORE_WIZ_ENCRYPTION_KEY_LABEL = "CLIENT_STORE_WIZ_ENCRYPTION_KEY_LABEL";
    public final static String CLIENT_STORE_WIZ_CONFIRM_ENCRYPTION_KEY_LABEL = "CLIENT_STORE_WIZ_CONFIRM_ENCRYPTION_KEY_LABEL";
    
    public final static String CLIENT_STORE_WIZ_CONNECT_ON_CREATION = "CLIENT_STORE_WIZ_CONNECT_ON_CREATION";
    
    /**
     * The five CREATE_PROGRESS_ fields are TITLE, three LABEL_ fields ending in WORKING, SUCCESS
     * or FAILURE, and OK_BUTTON. "CLIENT_STORE_WIZ_CREATE_PROGRESS_LABEL_" + "SUCCESS" equals the
     * value of the second LABEL_ field, and the same form holds on the server side.
     */
    public final static String CLIENT_STORE_WIZ_CREATE_PROGRESS_TITLE = "CLIENT_STORE_WIZ_CREATE_PROGRESS_TITLE";
    public final static String CLIENT_STORE_WIZ_CREATE_PROGRESS_LABEL_WORKING = "CLIENT_STORE_WIZ_CREATE_PROGRESS_LABEL_WORKING";
    public final static String CLIENT_STORE_WIZ_CREATE_PROGRESS_LABEL_SUCCESS = "CLIENT_STORE_WIZ_CREATE_PROGRESS_LABEL_SUCCESS";
    public final static String CLIENT_STORE_WIZ_CREATE_PROGRESS_LABEL_FAILURE = "CLIENT_STORE_WIZ_CREATE_PROGRESS_LABEL_FAILURE";
    public final static String CLIENT_STORE_WIZ_CREATE_PROGRESS_OK_BUTTON     = "CLIENT_STORE_WIZ_CREATE_PROGRESS_OK_BUTTON";
    
    /**
     * USE_TRANSACTION_LOG, USERID_LABEL and PASSWORD_LABEL appear only under CLIENT_STORE_WIZ_.
     * The closest server-side fields are SS_WIZ_USERNAME_LABC and SS_WIZ_PASSWORD_LABC, whose
     * prefix and tag both differ, so no CLIENT-to-SERVER replacement reaches them.
     */
    public final static String CLIENT_STORE_WIZ_USE_TRANSACTION_LOG = "CLIENT_STORE_WIZ_USE_TRANSACTION_LOG";
    public final static String CLIENT_STORE_WIZ_USERID_LABEL = "CLIENT_STORE_WIZ_USERID_LABEL";
    public final static String CLIENT_STORE_WIZ_PASSWORD_LABEL = "CLIENT_STORE_WIZ_PASSWORD_LABEL";

    public final static String SERVER_STORE_WIZ_TITLE =   "SERVER_STORE_WIZ_TITLE";
    public final static String SERVER_STORE_WIZ_DATABASE_NAME_LABEL = "SERVER_STORE_WIZ_DATABASE_NAME_LABEL";
    public final static String SERVER_STORE_WIZ_BROWSE_BUTTON  = "SERVER_STORE_WIZ_BROWSE_BUTTON";
    /**
     * SERVER_STORE_ODBC_DSN_LABEL and SERVER_STORE_ENGINE_NAME_LABEL have no WIZ_ token, so
     * startsWith("SERVER_STORE_WIZ_") excludes them. INVALID_ODBC_DSN, declared near the end, is a
     * different value again.
     */
    public final static String SERVER_STORE_ODBC_DSN_LABEL = "SERVER_STORE_ODBC_DSN_LABEL";
    public final static String SERVER_STORE_ENGINE_NAME_LABEL = "SERVER_STORE_ENGINE_NAME_LABEL";
    
    public final static String SERVER_STORE_WIZ_MESSAGE_STORE_EXISTS_TITLE = "SERVER_STORE_WIZ_MESSAGE_STORE_EXISTS_TITLE";
    public final static String SERVER_STORE_WIZ_MESSAGE_STORE_EXISTS_MESSAGE = "SERVER_STORE_WIZ_MESSAGE_STORE_EXISTS_MESSAGE";
    /**
     * Unlike most fields, this value is not the field name: it reads
     * "SERVER_STORE_WIZ_MESSAGE_INVALID_ID_TITLE". Any code that compares against the text must
     * use the string as written, not one derived from the name.
     */
    public final static String SERVER_STORE_WIZ_MESSAGE_INVALID_ODBC_DSN_TITLE = "SERVER_STORE_WIZ_MESSAGE_INVALID_ID_TITLE";
    /**
     * Like the field above, this value differs from its name and reads
     * "SERVER_STORE_WIZ_MESSAGE_INVALID_ID_MESSAGE". No other field holds that text, so it stays a
     * distinct key.
     */
    public final static String SERVER_STORE_WIZ_MESSAGE_INVALID_ODBC_DSN_MESSAGE = "SERVER_STORE_WIZ_MESSAGE_INVALID_ID_MESSAGE";
    
    public final static String SERVER_STORE_WIZ_ENCRYPT_DATABASE_LABEL = "SERVER_STORE_WIZ_ENCRYPT_DATABASE_LABEL";
    public final static String SERVER_STORE_WIZ_ENCRYPTION_ALGORITHM_LABEL = "SERVER_STORE_WIZ_ENCRYPTION_ALGORITHM_LABEL";
    public final static String SERVER_STORE_WIZ_AES_ALGORITHM_LABEL = "SERVER_STORE_WIZ_AES_ALGORITHM_LABEL";
    public final static String SERVER_STORE_WIZ_AES_FIPS_ALGORITHM_LABEL = "SERVER_STORE_WIZ_AES_FIPS_ALGORITHM_LABEL";
    public final static String SERVER_STORE_WIZ_ENCRYPTION_KEY_LABEL = "SERVER_STORE_WIZ_ENCRYPTION_KEY_LABEL";
    public final static String SERVER_STORE_WIZ_CONFIRM_ENCRYPTION_KEY_LABEL = "SERVER_STORE_WIZ_CONFIRM_ENCRYPTION_KEY_LABEL";
    
    public final static String SERVER_STORE_WIZ_START_SERVER = "SERVER_STORE_WIZ_START_SERVER";
    
    public final static String SERVER_STORE_WIZ_CONNECT_ON_CREATION = "SERVER_STORE_WIZ_CONNECT_ON_CREATION";
    
    /**
     * Both ENGINE_NAME fields keep the usual rule that the value equals the name, unlike the
     * INVALID_ODBC_DSN pair above. They have no CLIENT_STORE_WIZ_ partner, and neither does
     * SERVER_STORE_WIZ_START_SERVER.
     */
    public final static String SERVER_STORE_WIZ_MESSAGE_INVALID_ENGINE_NAME_TITLE = "SERVER_STORE_WIZ_MESSAGE_INVALID_ENGINE_NAME_TITLE";
    public final static String SERVER_STORE_WIZ_MESSAGE_INVALID_ENGINE_NAME_MESSAGE = "SERVER_STORE_WIZ_MESSAGE_INVALID_ENGINE_NAME_MESSAGE";
    
    public final static String SERVER_STORE_WIZ_CREATE_PROGRESS_TITLE = "SERVER_STORE_WIZ_CREATE_PROGRESS_TITLE";
    public final static String SERVER_STORE_WIZ_CREATE_PROGRESS_LABEL_WORKING = "SERVER_STORE_WIZ_CREATE_PROGRESS_LABEL_WORKING";
    public final static String SERVER_STORE_WIZ_CREATE_PROGRESS_LABEL_SUCCESS = "SERVER_STORE_WIZ_CREATE_PROGRESS_LABEL_SUCCESS";
    public final static String SERVER_STORE_WIZ_CREATE_PROGRESS_LABEL_FAILURE = "SERVER_STORE_WIZ_CREATE_PROGRESS_LABEL_FAILURE";
    public final static String SERVER_STORE_WIZ_CREATE_PROGRESS_OK_BUTTON     = "SERVER_STORE_WIZ_CREATE_PROGRESS_OK_BUTTON";
    
    /**
     * The CLIENT_STORE_ fields from here on use WIZT, LABL and SENT tags with INTRO_, CREATE_DB_
     * and EXISTING_DB_ tokens. startsWith("CLIENT_STORE_WIZ") matches CLIENT_STORE_WIZT as well as
     * every CLIENT_STORE_WIZ_ field, and startsWith("CLIENT_STORE") also matches
     * CLIENT_STORES_FLDR.
     */
    public final static String CLIENT_STORE_WIZT =  	 "CLIENT_STORE_WIZT";
    public final static String CLIENT_STORE_LABL =  	 "CLIENT_STORE_LABL";
    public final static String CLIENT_STORE_SENT =  	 "CLIENT_STORE_SENT";
    public final static String CLIENT_STORE_INTRO_SENT =  	 "CLIENT_STORE_INTRO_SENT";
    public final static String CLIENT_STORE_INTRO_WHAT_QUES =  	 "CLIENT_STORE_INTRO_WHAT_QUES";
    public final static String CLIENT_STORE_INTRO_CREATE_RADB =  	 "CLIENT_STORE_INTRO_CREATE_RADB";
    public final static String CLIENT_STORE_INTRO_INSTALL_RADB =  	 "CLIENT_STORE_INTRO_INSTALL_RADB";
    public final static String CLIENT_STORE_CREATE_DB_LABL =  	 "CLIENT_STORE_CREATE_DB_LABL";
    public final static String CLIENT_STORE_CREATE_DB_SENT =  	 "CLIENT_STORE_CREATE_DB_SENT";
    public final static String CLIENT_STORE_EXISTING_DB_LABL =  	 "CLIENT_STORE_EXISTING_DB_LABL";
    public final static String CLIENT_STORE_EXISTING_DB_SENT =  	 "CLIENT_STORE_EXISTING_DB_SENT";
    /**
     * CONNECTOR_WIZ_ covers 79 fields in two runs split by a blank line. Stretches are marked by
     * the third token, such as TYPE_, NAME_, JNDI_, QUEUE_, TOPIC_, URL_, HTTP_ and SECURITY_.
     * CONNECTOR_WIZ_NAME_LABEL, _ADDRESS_LABEL and _TYPE_LABEL sit among them with no such token.
     */
    public final static String CONNECTOR_WIZ_TITLE =  	 "CONNECTOR_WIZ_TITLE";
    public final static String CONNECTOR_WIZ_CREATE_CONN_ERRM =  	 "CONNECTOR_WIZ_CREATE_CONN_ERRM";
    public final static String CONNECTOR_WIZ_JMS_NOTE =  	 "CONNECTOR_WIZ_JMS_NOTE";
    public final static String CONNECTOR_WIZ_TYPE_WIZT =  	 "CONNECTOR_WIZ_TYPE_WIZT";
    public final static String CONNECTOR_WIZ_TYPE_WIZD =  	 "CONNECTOR_WIZ_TYPE_WIZD";
    public final static String CONNECTOR_WIZ_NAME_LABEL = "CONNECTOR_WIZ_NAME_LABEL";
    public final static String CONNECTOR_WIZ_ADDRESS_LABEL = "CONNECTOR_WIZ_ADDRESS_LABEL";
    public final static String CONNECTOR_WIZ_TYPE_LABEL = "CONNECTOR_WIZ_TYPE_LABEL";
    /**
     * CONNECTOR_WIZ_TYPE_JMS holds a prefix of CONNECTOR_WIZ_TYPE_JMS_RADB's value, so only
     * equals, or a hash-based map that uses it, tells them apart. CONNECTOR_WIZ_TYPE_CUSTOM has no
     * _RADB twin, while CONNECTOR_WIZ_TYPE_WED_RADB has no plain twin.
     */
    public final static String CONNECTOR_WIZ_TYPE_JMS = "CONNECTOR_WIZ_TYPE_JMS";
    public final static String CONNECTOR_WIZ_TYPE_CUSTOM = "CONNECTOR_WIZ_TYPE_CUSTOM";
    public final static String CONNECTOR_WIZ_TYPE_KIND_QUES = "CONNECTOR_WIZ_TYPE_KIND_QUES";
    public final static String CONNECTOR_WIZ_TYPE_JMS_RADB =  	 "CONNECTOR_WIZ_TYPE_JMS_RADB";
    public final static String CONNECTOR_WIZ_TYPE_EXCH_MSG_SENT =  	 "CONNECTOR_WIZ_TYPE_EXCH_MSG_SENT";
    public final static String CONNECTOR_WIZ_TYPE_WHICH_JMS_QUES =  	 "CONNECTOR_WIZ_TYPE_WHICH_JMS_QUES";
    public final static String CONNECTOR_WIZ_TYPE_WED_RADB =  	 "CONNECTOR_WIZ_TYPE_WED_RADB";
    public final static String CONNECTOR_WIZ_TYPE_MSG_INT_SENT =  	 "CONNECTOR_WIZ_TYPE_MSG_INT_SENT";
    /**
     * The six CONNECTOR_WIZ_TYPE_ fields ending in _LABL share one form, "CONNECTOR_WIZ_TYPE_" +
     * token + "_LABL", with OTHER as the last token. Every other TYPE_ field ends in a different
     * tag or none at all.
     */
    public final static String CONNECTOR_WIZ_TYPE_BEA_WL_LABL =  	 "CONNECTOR_WIZ_TYPE_BEA_WL_LABL";
    public final static String CONNECTOR_WIZ_TYPE_JBOSS_LABL =  	 "CONNECTOR_WIZ_TYPE_JBOSS_LABL";
    public final static String CONNECTOR_WIZ_TYPE_IBM_WS_LABL =  	 "CONNECTOR_WIZ_TYPE_IBM_WS_LABL";
    public final static String CONNECTOR_WIZ_TYPE_SYB_EAS_LABL =  	 "CONNECTOR_WIZ_TYPE_SYB_EAS_LABL";
    public final static String CONNECTOR_WIZ_TYPE_TIB_EMS_LABL =  	 "CONNECTOR_WIZ_TYPE_TIB_EMS_LABL";
    public final static String CONNECTOR_WIZ_TYPE_OTHER_LABL =  	 "CONNECTOR_WIZ_TYPE_OTHER_LABL";
    /**
     * Four NAME_ fields differ only by an S and a tag: CONN_NAME_SENT, CONN_NAMES_SENT,
     * CONN_NAMES_WIZT and CONN_NAME_WIZT. For example, "CONNECTOR_WIZ_NAME_CONN_NAME_SENT" and
     * "CONNECTOR_WIZ_NAME_CONN_NAMES_SENT" are two separate values.
     */
    public final static String CONNECTOR_WIZ_NAME_CONN_NAME_SENT =  	 "CONNECTOR_WIZ_NAME_CONN_NAME_SENT";
    public final static String CONNECTOR_WIZ_NAME_JMS_QUEUE_SENT=  	 "CONNECTOR_WIZ_NAME_JMS_QUEUE_SENT";
    public final static String CONNECTOR_WIZ_NAME_CONN_NAMES_WIZT=  	 "CONNECTOR_WIZ_NAME_CONN_NAMES_WIZT";
    public final static String CONNECTOR_WIZ_NAME_CONN_NAMES_SENT=  	 "CONNECTOR_WIZ_NAME_CONN_NAMES_SENT";
    public final static String CONNECTOR_WIZ_NAME_CONN_NAME_WIZT=  	 "CONNECTOR_WIZ_NAME_CONN_NAME_WIZT";
    public final static String CONNECTOR_WIZ_NAME_ADDR_WEB_SENT=  	 "CONNECTOR_WIZ_NAME_ADDR_WEB_SENT";
    public final static String CONNECTOR_WIZ_NAME_ADDR_CONN_SENT=  	 "CONNECTOR_WIZ_NAME_ADDR_CONN_SENT";
    public final static String CONNECTOR_WIZ_CONN_NAME_ERRM=  	 "CONNECTOR_WIZ_CONN_NAME_ERRM";
    /**
     * The JNDI_ fields spell out _LABEL and FACTORY, while the matching CONN_PROP_JMS_ fields use
     * _LABC and FAC, as in CONNECTOR_WIZ_JNDI_FACTORY_LABEL against CONN_PROP_JMS_JNDI_FAC_LABC.
     * The two runs hold parallel keys that no prefix swap links.
     */
    public final static String CONNECTOR_WIZ_JNDI_JNDI_WIZT=  	 "CONNECTOR_WIZ_JNDI_JNDI_WIZT";
    public final static String CONNECTOR_WIZ_JNDI_CONN_WIZD=  	 "CONNECTOR_WIZ_JNDI_CONN_WIZD";
    public final static String CONNECTOR_WIZ_JNDI_FACTORY_LABEL = "CONNECTOR_WIZ_JNDI_FACTORY_LABEL";
    public final static String CONNECTOR_WIZ_JNDI_URL_LABEL = "CONNECTOR_WIZ_JNDI_URL_LABEL";
    public final static String CONNECTOR_WIZ_JNDI_AUTHENTICATION_NAME_LABEL = "CONNECTOR_WIZ_JNDI_AUTHENTICATION_NAME_LABEL";
    public final static String CONNECTOR_WIZ_JNDI_AUTHENTICATION_PASSWORD_LABEL = "CONNECTOR_WIZ_JNDI_AUTHENTICATION_PASSWORD_LABEL";
    /**
     * The QUEUE_ and TOPIC_ stretches share the same five tails in the same order: _SETTINGS_WIZT,
     * _CONN_WIZD, _FACTORY_LABEL, _CONNECTION_USER_NAME_LABEL and _CONNECTION_PASSWORD_LABEL.
     * Replacing QUEUE with TOPIC in any of these five values gives the partner, for example
     * "CONNECTOR_WIZ_TOPIC_FACTORY_LABEL".
     */
    public final static String CONNECTOR_WIZ_QUEUE_SETTINGS_WIZT=  	 "CONNECTOR_WIZ_QUEUE_SETTINGS_WIZT";
    public final static String CONNECTOR_WIZ_QUEUE_CONN_WIZD=  	 "CONNECTOR_WIZ_QUEUE_CONN_WIZD";
    public final static String CONNECTOR_WIZ_QUEUE_FACTORY_LABEL = "CONNECTOR_WIZ_QUEUE_FACTORY_LABEL";
    public final static String CONNECTOR_WIZ_QUEUE_CONNECTION_USER_NAME_LABEL = "CONNECTOR_WIZ_QUEUE_CONNECTION_USER_NAME_LABEL";
    public final static String CONNECTOR_WIZ_QUEUE_CONNECTION_PASSWORD_LABEL = "CONNECTOR_WIZ_QUEUE_CONNECTION_PASSWORD_LABEL";
    public final static String CONNECTOR_WIZ_TOPIC_SETTINGS_WIZT=  	 "CONNECTOR_WIZ_TOPIC_SETTINGS_WIZT";
    public final static String CONNECTOR_WIZ_TOPIC_CONN_WIZD=  	 "CONNECTOR_WIZ_TOPIC_CONN_WIZD";
    public final static String CONNECTOR_WIZ_TOPIC_FACTORY_LABEL = "CONNECTOR_WIZ_TOPIC_FACTORY_LABEL";
    public final static String CONNECTOR_WIZ_TOPIC_CONNECTION_USER_NAME_LABEL = "CONNECTOR_WIZ_TOPIC_CONNECTION_USER_NAME_LABEL";
    public final static String CONNECTOR_WIZ_TOPIC_CONNECTION_PASSWORD_LABEL = "CONNECTOR_WIZ_TOPIC_CONNECTION_PASSWORD_LABEL";
    /**
     * CONNECTOR_WIZ_RECEIVER_DESTINATION_LABEL corresponds by tokens to
     * CONN_PROP_JMS_REC_DEST_LABC, but REC_DEST against RECEIVER_DESTINATION and LABC against
     * LABEL keep the two values unrelated for any string operation.
     */
    public final static String CONNECTOR_WIZ_RECEIVER_DESTINATION_LABEL = "CONNECTOR_WIZ_RECEIVER_DESTINATION_LABEL";
    public final static String CONNECTOR_WIZ_CONNECTOR_CLASS_LABEL = "CONNECTOR_WIZ_CONNECTOR_CLASS_LABEL";
    
    public final static String CONNECTOR_WIZ_URL_PARAMS_WIZT=  	 "CONNECTOR_WIZ_URL_PARAMS_WIZT";
    public final static String CONNECTOR_WIZ_URL_PARAMS_WIZD=  	 "CONNECTOR_WIZ_URL_PARAMS_WIZD";
    public final static String CONNECTOR_WIZ_URL_WEB_ERRM=  	 "CONNECTOR_WIZ_URL_WEB_ERRM";
    public final static String CONNECTOR_WIZ_URL_HTTPS_SENT=  	 "CONNECTOR_WIZ_URL_HTTPS_SENT";
    public final static String CONNECTOR_WIZ_URL_TIME_CHKB=  	 "CONNECTOR_WIZ_URL_TIME_CHKB";
    public final static String CONNECTOR_WIZ_URL_LABC=  	 "CONNECTOR_WIZ_URL_LABC";
    public final static String CONNECTOR_WIZ_URL_TIMEOUT_LABC=  	 "CONNECTOR_WIZ_URL_TIMEOUT_LABC";
    public final static String CONNECTOR_WIZ_CONNECTOR_CUST_WIZT=  	 "CONNECTOR_WIZ_CONNECTOR_CUST_WIZT";
    public final static String CONNECTOR_WIZ_CONNECTOR_CONN_WIZD=  	 "CONNECTOR_WIZ_CONNECTOR_CONN_WIZD";
    /**
     * The HTTP_ stretch uses UN and PASS. The matching CONN_PROP_WS_ fields use UN and PWD with a
     * _LABL tag, so CONNECTOR_WIZ_HTTP_PASS_LABC and CONN_PROP_WS_HTTP_PWD_LABL share no common
     * tail past HTTP_.
     */
    public final static String CONNECTOR_WIZ_HTTP_PARAMS_WIZT=  	 "CONNECTOR_WIZ_HTTP_PARAMS_WIZT";
    public final static String CONNECTOR_WIZ_HTTP_PARAMS_WIZD=  	 "CONNECTOR_WIZ_HTTP_PARAMS_WIZD";
    public final static String CONNECTOR_WIZ_HTTP_AUTH_CHKB=  	 "CONNECTOR_WIZ_HTTP_AUTH_CHKB";
    public final static String CONNECTOR_WIZ_HTTP_PROXY_CHKB=  	 "CONNECTOR_WIZ_HTTP_PROXY_CHKB";
    public final static String CONNECTOR_WIZ_HTTP_UN_LABC=  	 "CONNECTOR_WIZ_HTTP_UN_LABC";
    public final static String CONNECTOR_WIZ_HTTP_PASS_LABC=  	 "CONNECTOR_WIZ_HTTP_PASS_LABC";
    public final static String CONNECTOR_WIZ_HTTP_HN_LABC=  	 "CONNECTOR_WIZ_HTTP_HN_LABC";
    public final static String CONNECTOR_WIZ_HTTP_PORT_LABC=  	 "CONNECTOR_WIZ_HTTP_PORT_LABC";
    public final static String CONNECTOR_WIZ_HTTP_PROXY_UN_LABC=  	 "CONNECTOR_WIZ_HTTP_PROXY_UN_LABC";
    public final static String CONNECTOR_WIZ_HTTP_PROXY_PASS_LABC=  	 "CONNECTOR_WIZ_HTTP_PROXY_PASS_LABC";
    /**
     * The SECURITY_ stretch follows the CONN_PROP_WS_ certificate fields in layout: trust,
     * component, unit and name entries, two browse buttons and a password. The tokens differ, for
     * example COMP_LABC here against CERT_COMP_LABL there, so each side keeps its own values.
     */
    public final static String CONNECTOR_WIZ_SECURITY_WIZT=  	 "CONNECTOR_WIZ_SECURITY_WIZT";
    public final static String CONNECTOR_WIZ_SECURITY_WIZD=  	 "CONNECTOR_WIZ_SECURITY_WIZD";
    public final static String CONNECTOR_WIZ_SECURITY_USE_FIPS=  	 "CONNECTOR_WIZ_SECURITY_USE_FIPS";
    public final static String CONNECTOR_WIZ_SECURITY_TRUST_LABC=  	 "CONNECTOR_WIZ_SECURITY_TRUST_LABC";
    public final static String CONNECTOR_WIZ_SECURITY_BROWSE_BTTN=  	 "CONNECTOR_WIZ_SECURITY_BROWSE_BTTN";
    public final static String CONNECTOR_WIZ_SECURITY_COMP_LABC=  	 "CONNECTOR_WIZ_SECURITY_COMP_LABC";
    public final static String CONNECTOR_WIZ_SECURITY_UNIT_LABC=  	 "CONNECTOR_WIZ_SECURITY_UNIT_LABC";
    public final static String CONNECTOR_WIZ_SECURITY_NAME_LABC=  	 "CONNECTOR_WIZ_SECURITY_NAME_LABC";
    public final static String CONNECTOR_WIZ_SECURITY_ENC_CHKB=  	 "CONNECTOR_WIZ_SECURITY_ENC_CHKB";
    public final static String CONNECTOR_WIZ_SECURITY_FILE_LABC=  	 "CONNECTOR_WIZ_SECURITY_FILE_LABC";
    public final static String CONNECTOR_WIZ_SECURITY_BROWSE2_BTTN=  	 "CONNECTOR_WIZ_SECURITY_BROWSE2_BTTN";
    public final static String CONNECTOR_WIZ_SECURITY_PWD_LABC=  	 "CONNECTOR_WIZ_SECURITY_PWD_LABC";
    /**
     * SRVR_STORE_WIZ_WINT is the only field with that prefix. Fields of a similar shape use
     * SERVER_STORE_WIZ_ above and SS_WIZ_ below, so three different prefixes cover related wizard
     * fields and none of them is a prefix of another.
     */
    public final static String SRVR_STORE_WIZ_WINT=  	 "SRVR_STORE_WIZ_WINT";
    /**
     * SS_WIZ_ covers 44 consecutive fields. Stretches are marked by DB_TYPE_, BUILD_CREATE_,
     * CHOOSE_, DB_PROP_ and CONN_, with three fields at the end that have no such token.
     * startsWith("SS_WIZ_DB_") matches both the DB_TYPE_ and DB_PROP_ stretches.
     */
    public final static String SS_WIZ_DB_TYPE_WIZT=  	 "SS_WIZ_DB_TYPE_WIZT";
    public final static String SS_WIZ_DB_TYPE_WIZD=  	 "SS_WIZ_DB_TYPE_WIZD";
    public final static String SS_WIZ_DB_TYPE_SENT=  	 "SS_WIZ_DB_TYPE_SENT";
    /**
     * The five DB_TYPE_ fields ending in _RADB share the form "SS_WIZ_DB_TYPE_" + token + "_RADB",
     * coming after the _WIZT, _WIZD and _SENT fields of the same stretch.
     */
    public final static String SS_WIZ_DB_TYPE_SQL_ANYWHERE_RADB=  	 "SS_WIZ_DB_TYPE_SQL_ANYWHERE_RADB";
    public final static String SS_WIZ_DB_TYPE_ASE_RADB=  	 "SS_WIZ_DB_TYPE_ASE_RADB";
    public final static String SS_WIZ_DB_TYPE_SQL_SERVER_RADB=  	 "SS_WIZ_DB_TYPE_SQL_SERVER_RADB";
    public final static String SS_WIZ_DB_TYPE_ORACLE_RADB=  	 "SS_WIZ_DB_TYPE_ORACLE_RADB";
    public final static String SS_WIZ_DB_TYPE_DB2_RADB=  	 "SS_WIZ_DB_TYPE_DB2_RADB";
    public final static String SS_WIZ_BUILD_CREATE_WIZT=  	 "SS_WIZ_BUILD_CREATE_WIZT";
    public final static String SS_WIZ_BUILD_CREATE_WIZD=  	 "SS_WIZ_BUILD_CREATE_WIZD";
    public final static String SS_WIZ_BUILD_CREATE_ALREADY_QUES=  	 "SS_WIZ_BUILD_CREATE_ALREADY_QUES";
    public final static String SS_WIZ_BUILD_CREATE_YES_RADB=  	 "SS_WIZ_BUILD_CREATE_YES_RADB";
    public final static String SS_WIZ_BUILD_CREATE_NO_RADB=  	 "SS_WIZ_BUILD_CREATE_NO_RADB";
    public final static String SS_WIZ_CHOOSE_WIZT=  	 "SS_WIZ_CHOOSE_WIZT";
    public final static String SS_WIZ_CHOOSE_WIZD=  	 "SS_WIZ_CHOOSE_WIZD";
    public final static String SS_WIZ_CHOOSE_SENT=  	 "SS_WIZ_CHOOSE_SENT";
    /**
     * Several CHOOSE_ values differ by very little: SS_WIZ_CHOOSE_ODBC_RADB against
     * SS_WIZ_CHOOSE_ODBC_DS_RADB, BROWSE_BTTE against BROWSE2_BTTE, and NAME_DS_ERRM against
     * NAME_DSF_ERRM. Each pair holds two separate values.
     */
    public final static String SS_WIZ_CHOOSE_ODBC_RADB=  	 "SS_WIZ_CHOOSE_ODBC_RADB";
    public final static String SS_WIZ_CHOOSE_BROWSE_BTTE=  	 "SS_WIZ_CHOOSE_BROWSE_BTTE";
    public final static String SS_WIZ_CHOOSE_ODBC_DS_RADB=  	 "SS_WIZ_CHOOSE_ODBC_DS_RADB";
    public final static String SS_WIZ_CHOOSE_BROWSE2_BTTE=  	 "SS_WIZ_CHOOSE_BROWSE2_BTTE";
    public final static String SS_WIZ_CHOOSE_NAME_DS_ERRM=  	 "SS_WIZ_CHOOSE_NAME_DS_ERRM";
    public final static String SS_WIZ_CHOOSE_NAME_DSF_ERRM=  	 "SS_WIZ_CHOOSE_NAME_DSF_ERRM";
    public final static String SS_WIZ_CHOOSE_BROWSE_WINT=  	 "SS_WIZ_CHOOSE_BROWSE_WINT";
    public final static String SS_WIZ_DB_PROP_WIZT=  	 "SS_WIZ_DB_PROP_WIZT";
    public final static String SS_WIZ_DB_PROP_WIZD=  	 "SS_WIZ_DB_PROP_WIZD";
    public final static String SS_WIZ_DB_PROP_INFO_SENT=  	 "SS_WIZ_DB_PROP_INFO_SENT";
    public final static String SS_WIZ_DB_PROP_FNAME_LABC=  	 "SS_WIZ_DB_PROP_FNAME_LABC";
    public final static String SS_WIZ_DB_PROP_ENC_CHKB=  	 "SS_WIZ_DB_PROP_ENC_CHKB";
    public final static String SS_WIZ_DB_PROP_BROWSE_BTTE=  	 "SS_WIZ_DB_PROP_BROWSE_BTTE";
    public final static String SS_WIZ_DB_PROP_ODBC_CHKB=  	 "SS_WIZ_DB_PROP_ODBC_CHKB";
    public final static String SS_WIZ_DB_PROP_ALG_LABL=  	 "SS_WIZ_DB_PROP_ALG_LABL";
    public final static String SS_WIZ_DB_PROP_ENC_LABC=  	 "SS_WIZ_DB_PROP_ENC_LABC";
    public final static String SS_WIZ_DB_PROP_CONF_LABC=  	 "SS_WIZ_DB_PROP_CONF_LABC";
    public final static String SS_WIZ_DB_PROP_DS_LABC=  	 "SS_WIZ_DB_PROP_DS_LABC";
    public final static String SS_WIZ_DB_PROP_NAME_ERRM=  	 "SS_WIZ_DB_PROP_NAME_ERRM";
    public final static String SS_WIZ_DB_PROP_ALREADY_ERRM=  	 "SS_WIZ_DB_PROP_ALREADY_ERRM";
    public final static String SS_WIZ_DB_PROP_NAME_DS_ERRM=  	 "SS_WIZ_DB_PROP_NAME_DS_ERRM";
    public final static String SS_WIZ_CONN_WIZT=  	 "SS_WIZ_CONN_WIZT";
    public final static String SS_WIZ_CONN_WIZD=  	 "SS_WIZ_CONN_WIZD";
    public final static String SS_WIZ_CONN_AFTER_QUES=  	 "SS_WIZ_CONN_AFTER_QUES";
    public final static String SS_WIZ_CONN_CHKB=  	 "SS_WIZ_CONN_CHKB";
    public final static String SS_WIZ_ENTER_USERNAME_AND_PASSWORD = "SS_WIZ_ENTER_USERNAME_AND_PASSWORD";
    public final static String SS_WIZ_USERNAME_LABC= "SS_WIZ_USERNAME_LABC";
    /**
     * Unlike most fields, this value is not the field name: it reads "SS_WIZPASSWORD_LABC", with
     * no underscore after WIZ. startsWith("SS_WIZ_") is therefore false for this one field of the
     * run, and comparisons must use the string as written.
     */
    public final static String SS_WIZ_PASSWORD_LABC= "SS_WIZPASSWORD_LABC";
    
    /**
     * ERRM_ENCRYPTION_KEY_CONFIRM_FAILED puts CONFIRM after ENCRYPTION_KEY, while
     * CLIENT_STORE_WIZ_CONFIRM_ENCRYPTION_KEY_LABEL and its server partner put it first.
     * contains("CONFIRM_ENCRYPTION_KEY") matches the two labels but not this field.
     */
    public final static String ERRM_ENCRYPTION_KEY_CONFIRM_FAILED = "ERRM_ENCRYPTION_KEY_CONFIRM_FAILED";
    /**
     * ERRM_INBOUND_COUNT and ERRM_OUTBOUND_COUNT relate by token to
     * DESTINATION_ALIASES_INBOUND_ERRM and DESTINATION_ALIASES_OUTBOUND_ERRM, but ERRM comes first
     * here and last there, so the four values are all distinct.
     */
    public final static String ERRM_INBOUND_COUNT="ERRM_INBOUND_COUNT";
    public final static String ERRM_OUTBOUND_COUNT="ERRM_OUTBOUND_COUNT";
    
    /**
     * INVALID_ODBC_DSN is the only name here that starts with INVALID_, and it carries no tag. The
     * SERVER_STORE_WIZ_ fields named with INVALID_ODBC_DSN hold values that do not contain that
     * token at all.
     */
    public final static String INVALID_ODBC_DSN = "INVALID_ODBC_DSN";
    public final static String ERRM_CLIENT_LIST = "ERRM_CLIENT_LIST";
    public final static String ERRM_CLIENT_DELETE = "ERRM_CLIENT_DELETE";
    public final static String ERRM_CLIENT_NAME_EMPTY = "ERRM_CLIENT_NAME_EMPTY";
    public final static String ERRM_CLIENT_PASSWORD_MISMATCH = "ERRM_CLIENT_PASSWORD_MISMATCH";
    public final static String ERRM_COULD_NOT_DELETE_CONN = "ERRM_COULD_NOT_DELETE_CONN";
    public final static String ERRM_CREATING_CLIENT = "ERRM_CREATING_CLIENT";
    /**
     * ERRM_DUP_CLIENT_NAME and ERRM_DUPLICATE_CLIENT_NAME both exist with distinct values.
     * startsWith("ERRM_DUP") matches both of them and the other two ERRM_DUPLICATE_ fields, four
     * in all.
     */
    public final static String ERRM_DUP_CLIENT_NAME = "ERRM_DUP_CLIENT_NAME";
    public final static String ERRM_LIST_OF_CONNECTORS = "ERRM_LIST_OF_CONNECTORS";
    /**
     * The five ERRM_COULD_NOT_CHANGE_ tails are CONN_NAME, CONN_ADDR, START_TYPE, LOG_LVL and
     * COMP_LVL. START_TYPE, LOG_LVL and COMP_LVL also appear in CONN_PROP_ names, but with
     * different tags or none, so neither value can be made from the other.
     */
    public final static String ERRM_COULD_NOT_CHANGE_CONN_NAME = "ERRM_COULD_NOT_CHANGE_CONN_NAME";
    public final static String ERRM_COULD_NOT_CHANGE_CONN_ADDR = "ERRM_COULD_NOT_CHANGE_CONN_ADDR";
    public final static String ERRM_COULD_NOT_CHANGE_START_TYPE = "ERRM_COULD_NOT_CHANGE_START_TYPE";
    public final static String ERRM_COULD_NOT_CHANGE_LOG_LVL = "ERRM_COULD_NOT_CHANGE_LOG_LVL";
    public final static String ERRM_COULD_NOT_CHANGE_COMP_LVL = "ERRM_COULD_NOT_CHANGE_COMP_LVL";
    public final static String ERRM_SPECIFY_URL = "ERRM_SPECIFY_URL";
    
    /**
     * ERRM_COULD_NOT_UPDATE_CONN_PROP and CONN_PROP_PP_CONN_PROP_ERRM both contain CONN_PROP, with
     * ERRM at opposite ends. contains("CONN_PROP") matches both, as well as the whole CONN_PROP_
     * run.
     */
    public final static String ERRM_COULD_NOT_UPDATE_CONN_PROP = "ERRM_COULD_NOT_UPDATE_CONN_PROP";
    public final static String ERRM_DUPLICATE_CONNECTOR_NAME = "ERRM_DUPLICATE_CONNECTOR_NAME";
    public final static String ERRM_DUPLICATE_CLIENT_NAME = "ERRM_DUPLICATE_CLIENT_NAME";
    public final static String ERRM_DUPLICATE_DESTINATION_ALIAS_NAME = "ERRM_DUPLICATE_DESTINATION_ALIAS_NAME";
    /**
     * The five LABL_TRANS_STATUS_ fields and LABL_TRANSMISSION_STATUS all start with "LABL_TRANS",
     * so startsWith("LABL_TRANS") matches six values. startsWith("LABL_TRANS_STATUS_") matches
     * only the five.
     */
    public final static String LABL_TRANS_STATUS_UNTRANSMITTED =  	 "LABL_TRANS_STATUS_UNTRANSMITTED";
    public final static String LABL_TRANS_STATUS_TRANSMITTED =  	 "LABL_TRANS_STATUS_TRANSMITTED";
    public final static String LABL_TRANS_STATUS_LOCAL =  	 "LABL_TRANS_STATUS_LOCAL";
    public final static String LABL_TRANS_STATUS_TRANSMITTING =  	 "LABL_TRANS_STATUS_TRANSMITTING";
    public final static String LABL_TRANS_STATUS_UNKNOWN_PARENTHESIZED =  	 "LABL_TRANS_STATUS_UNKNOWN_PARENTHESIZED"; 
    /**
     * These four fields use the verbs RESUME, PAUSE, STOP and START, the reverse of the order of
     * the CONN_PROP_ action fields. Declaration order has no effect at run time, and
     * Class.getFields returns fields in no set order, so nothing can rely on the order of fields
     * in this interface.
     */
    public final static String ERRM_COULD_NOT_RESUME_CONNECTOR="ERRM_COULD_NOT_RESUME_CONNECTOR";
    public final static String ERRM_COULD_NOT_PAUSE_CONNECTOR="ERRM_COULD_NOT_PAUSE_CONNECTOR";
    public final static String ERRM_COULD_NOT_STOP_CONNECTOR="ERRM_COULD_NOT_STOP_CONNECTOR";
    public final static String ERRM_COULD_NOT_START_CONNECTOR="ERRM_COULD_NOT_START_CONNECTOR";
}
