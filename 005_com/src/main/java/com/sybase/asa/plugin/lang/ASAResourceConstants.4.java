package com.sybase.asa.plugin.lang;

/**
 * Resource key constants for the plugin, here mostly context-menu, menu and
 * label keys.
 */
public interface ASAResourceConstants {

    // Context menu keys
    public static final String LOGINMAP_CTXT_MENU_PROPERTIES =
        "LOGINMAP_CTXT_MENU_PROPERTIES";

    /**
     * Each value is a compile-time constant, so Java copies the string into every class that reads
     * it. After changing a value, recompile every class that uses it, or those classes keep the
     * old text.
     */
    public static final String MSGTYPE_CTXT_MENU_COPY =
        "MSGTYPE_CTXT_MENU_COPY";
    /**
     * Each value equals its own field name, and field names are unique within one interface, so no
     * two keys here share a string. A line copied from a neighbour without editing its value would
     * make two fields look up the same text.
     */
    public static final String MSGTYPE_CTXT_MENU_DELETE =
        "MSGTYPE_CTXT_MENU_DELETE";
    public static final String MSGTYPE_CTXT_MENU_PROPERTIES =
        "MSGTYPE_CTXT_MENU_PROPERTIES";

    public static final String MLUSER_FOLD_CTXT_MENU_PASTE =
        "MLUSER_FOLD_CTXT_MENU_PASTE";

    public static final String MLUSER_CTXT_MENU_CUT =
        "MLUSER_CTXT_MENU_CUT";
    public static final String MLUSER_CTXT_MENU_COPY =
        "MLUSER_CTXT_MENU_COPY";
    public static final String MLUSER_CTXT_MENU_DELETE =
        "MLUSER_CTXT_MENU_DELETE";
    public static final String MLUSER_CTXT_MENU_PROPERTIES =
        "MLUSER_CTXT_MENU_PROPERTIES";

    public static final String PUB_FOLD_CTXT_MENU_PASTE =
        "PUB_FOLD_CTXT_MENU_PASTE";

    public static final String PUB_CTXT_MENU_CUT =
        "PUB_CTXT_MENU_CUT";
    public static final String PUB_CTXT_MENU_COPY =
        "PUB_CTXT_MENU_COPY";
    public static final String PUB_CTXT_MENU_DELETE =
        "PUB_CTXT_MENU_DELETE";
    /**
     * The PUB group has both a folder paste key and this item paste key. They are distinct
     * strings, so the two menus can carry different text, and removing one does not affect the
     * other.
     */
    public static final String PUB_CTXT_MENU_PASTE =
        "PUB_CTXT_MENU_PASTE";
    public static final String PUB_CTXT_MENU_PROPERTIES =
        "PUB_CTXT_MENU_PROPERTIES";

    public static final String ARTICLE_CTXT_MENU_GO_TO_TABLE =
        "ARTICLE_CTXT_MENU_GO_TO_TABLE";
    /**
     * This key and the one above differ in a single segment, but they are separate strings and
     * neither is built from the other. Each needs its own entry, and adding one does not supply
     * the other.
     */
    public static final String ARTICLE_CTXT_MHNT_GO_TO_TABLE =
        "ARTICLE_CTXT_MHNT_GO_TO_TABLE";
    public static final String ARTICLE_CTXT_MENU_CUT =
        "ARTICLE_CTXT_MENU_CUT";
    public static final String ARTICLE_CTXT_MENU_COPY =
        "ARTICLE_CTXT_MENU_COPY";
    public static final String ARTICLE_CTXT_MENU_DELETE =
        "ARTICLE_CTXT_MENU_DELETE";
    public static final String ARTICLE_CTXT_MENU_PROPERTIES =
        "ARTICLE_CTXT_MENU_PROPERTIES";

    public static final String SRSUB_CTXT_MENU_GO_TO_PUBLICATION =
        "SRSUB_CTXT_MENU_GO_TO_PUBLICATION";
    public static final String SRSUB_CTXT_MHNT_GO_TO_PUBLICATION =
        "SRSUB_CTXT_MHNT_GO_TO_PUBLICATION";
    public static final String SRSUB_CTXT_MENU_GO_TO_SUBSCRIBER =
        "SRSUB_CTXT_MENU_GO_TO_SUBSCRIBER";
    public static final String SRSUB_CTXT_MHNT_GO_TO_SUBSCRIBER =
        "SRSUB_CTXT_MHNT_GO_TO_SUBSCRIBER";
    public static final String SRSUB_CTXT_MENU_COPY =
        "SRSUB_CTXT_MENU_COPY";
    public static final String SRSUB_CTXT_MENU_DELETE =
        "SRSUB_CTXT_MENU_DELETE";
    public static final String SRSUB_CTXT_MENU_PROPERTIES =
        "SRSUB_CTXT_MENU_PROPERTIES";

    public static final String MLSUB_CTXT_MENU_GO_TO_PUBLICATION =
        "MLSUB_CTXT_MENU_GO_TO_PUBLICATION";
    public static final String MLSUB_CTXT_MHNT_GO_TO_PUBLICATION =
        "MLSUB_CTXT_MHNT_GO_TO_PUBLICATION";
    public static final String MLSUB_CTXT_MENU_GO_TO_SUBSCRIBER =
        "MLSUB_CTXT_MENU_GO_TO_SUBSCRIBER";
    public static final String MLSUB_CTXT_MHNT_GO_TO_SUBSCRIBER =
        "MLSUB_CTXT_MHNT_GO_TO_SUBSCRIBER";
    public static final String MLSUB_CTXT_MENU_COPY =
        "MLSUB_CTXT_MENU_COPY";
    public static final String MLSUB_CTXT_MENU_DELETE =
        "MLSUB_CTXT_MENU_DELETE";
    public static final String MLSUB_CTXT_MENU_PROPERTIES =
        "MLSUB_CTXT_MENU_PROPERTIES";

    public static final String ULPROJ_CTXT_MENU_COPY =
        "ULPROJ_CTXT_MENU_COPY";
    public static final String ULPROJ_CTXT_MENU_DELETE =
        "ULPROJ_CTXT_MENU_DELETE";
    public static final String ULPROJ_CTXT_MENU_PASTE =
        "ULPROJ_CTXT_MENU_PASTE";
    public static final String ULPROJ_CTXT_MENU_PROPERTIES =
        "ULPROJ_CTXT_MENU_PROPERTIES";

    /**
     * This key is the only one in its group with a two-part action name after the menu segment.
     * The whole string, underscores included, is the key.
     */
    public static final String ULSTMT_CTXT_MENU_EXECUTE_FROM_ISQL =
        "ULSTMT_CTXT_MENU_EXECUTE_FROM_ISQL";
    public static final String ULSTMT_CTXT_MENU_CUT =
        "ULSTMT_CTXT_MENU_CUT";
    public static final String ULSTMT_CTXT_MENU_COPY =
        "ULSTMT_CTXT_MENU_COPY";
    public static final String ULSTMT_CTXT_MENU_DELETE =
        "ULSTMT_CTXT_MENU_DELETE";
    public static final String ULSTMT_CTXT_MENU_PROPERTIES =
        "ULSTMT_CTXT_MENU_PROPERTIES";

    /**
     * The value repeats the field name letter for letter, including this middle segment. Renaming
     * the field alone leaves the key text as it is, but editing the string changes the key that is
     * looked up.
     */
    public static final String DBSPACE_CTXT_MENE_PREALLOCATE_SPACE =
        "DBSPACE_CTXT_MENE_PREALLOCATE_SPACE";
    public static final String DBSPACE_CTXT_MHNT_PREALLOCATE_SPACE =
        "DBSPACE_CTXT_MHNT_PREALLOCATE_SPACE";
    public static final String DBSPACE_CTXT_MENU_COPY =
        "DBSPACE_CTXT_MENU_COPY";
    public static final String DBSPACE_CTXT_MENU_DELETE =
        "DBSPACE_CTXT_MENU_DELETE";
    public static final String DBSPACE_CTXT_MENU_PROPERTIES =
        "DBSPACE_CTXT_MENU_PROPERTIES";

    public static final String REMSERVER_FOLD_CTXT_MENU_PASTE =
        "REMSERVER_FOLD_CTXT_MENU_PASTE";
    public static final String REMSERVER_CTXT_MENU_TEST_CONNECTION =
        "REMSERVER_CTXT_MENU_TEST_CONNECTION";
    public static final String REMSERVER_CTXT_MHNT_TEST_CONNECTION =
        "REMSERVER_CTXT_MHNT_TEST_CONNECTION";
    public static final String REMSERVER_CTXT_MENU_CUT =
        "REMSERVER_CTXT_MENU_CUT";
    public static final String REMSERVER_CTXT_MENU_COPY =
        "REMSERVER_CTXT_MENU_COPY";
    public static final String REMSERVER_CTXT_MENU_DELETE =
        "REMSERVER_CTXT_MENU_DELETE";
    public static final String REMSERVER_CTXT_MENU_PROPERTIES =
        "REMSERVER_CTXT_MENU_PROPERTIES";

    public static final String DIRSERVER_FOLD_CTXT_MENU_PASTE =
        "DIRSERVER_FOLD_CTXT_MENU_PASTE";
    public static final String DIRSERVER_CTXT_MENU_CUT =
        "DIRSERVER_CTXT_MENU_CUT";
    public static final String DIRSERVER_CTXT_MENU_COPY =
        "DIRSERVER_CTXT_MENU_COPY";
    public static final String DIRSERVER_CTXT_MENU_DELETE =
        "DIRSERVER_CTXT_MENU_DELETE";
    public static final String DIRSERVER_CTXT_MENU_PROPERTIES =
        "DIRSERVER_CTXT_MENU_PROPERTIES";

    /**
     * The extension login group has three paired go-to keys before its copy, delete and properties
     * keys. Each pair follows the same two-key shape as the pairs above.
     */
    public static final String EXTLOGIN_CTXT_MENU_GO_TO_REMOTE_SERVER =
        "EXTLOGIN_CTXT_MENU_GO_TO_REMOTE_SERVER";
    public static final String EXTLOGIN_CTXT_MHNT_GO_TO_REMOTE_SERVER =
        "EXTLOGIN_CTXT_MHNT_GO_TO_REMOTE_SERVER";
    public static final String EXTLOGIN_CTXT_MENU_GO_TO_DIRECTORY_ACCESS_SERVER =
        "EXTLOGIN_CTXT_MENU_GO_TO_DIRECTORY_ACCESS_SERVER";
    public static final String EXTLOGIN_CTXT_MHNT_GO_TO_DIRECTORY_ACCESS_SERVER =
        "EXTLOGIN_CTXT_MHNT_GO_TO_DIRECTORY_ACCESS_SERVER";
    public static final String EXTLOGIN_CTXT_MENU_GO_TO_USER =
        "EXTLOGIN_CTXT_MENU_GO_TO_USER";
    public static final String EXTLOGIN_CTXT_MHNT_GO_TO_USER =
        "EXTLOGIN_CTXT_MHNT_GO_TO_USER";
    public static final String EXTLOGIN_CTXT_MENU_COPY =
        "EXTLOGIN_CTXT_MENU_COPY";
    public static final String EXTLOGIN_CTXT_MENU_DELETE =
        "EXTLOGIN_CTXT_MENU_DELETE";
    public static final String EXTLOGIN_CTXT_MENU_PROPERTIES =
        "EXTLOGIN_CTXT_MENU_PROPERTIES";

    public static final String WEBSERVICE_FOLD_CTXT_MENU_PASTE =
        "WEBSERVICE_FOLD_CTXT_MENU_PASTE";
    public static final String WEBSERVICE_CTXT_MENU_CUT =
        "WEBSERVICE_CTXT_MENU_CUT";
    public static final String WEBSERVICE_CTXT_MENU_COPY =
        "WEBSERVICE_CTXT_MENU_COPY";
    public static final String WEBSERVICE_CTXT_MENU_DELETE =
        "WEBSERVICE_CTXT_MENU_DELETE";
    public static final String WEBSERVICE_CTXT_MENU_PROPERTIES =
        "WEBSERVICE_CTXT_MENU_PROPERTIES";

    public static final String MAINTPLAN_FOLD_CTXT_MENU_PASTE =
        "MAINTPLAN_FOLD_CTXT_MENU_PASTE";

    // Menu keys

    public static final String CONM_MENU_SQL_ANYWHERE_10 =
        "CONM_MENU_SQL_ANYWHERE_10";

    /**
     * The trailing 10 is part of the key text itself. A key with another number would be a
     * different string and would not match this one.
     */
    public static final String EXTM_MNAM_SQL_ANYWHERE_10 =
        "EXTM_MNAM_SQL_ANYWHERE_10";

    public static final String EXTM_MENE_CREATE_DATABASE =
        "EXTM_MENE_CREATE_DATABASE";
    public static final String EXTM_MENE_UPGRADE_DATABASE =
        "EXTM_MENE_UPGRADE_DATABASE";
    public static final String EXTM_MENE_BACKUP_DATABASE =
        "EXTM_MENE_BACKUP_DATABASE";
    public static final String EXTM_MENE_RESTORE_DATABASE =
        "EXTM_MENE_RESTORE_DATABASE";
    public static final String EXTM_MENE_CREATE_BACKUP_IMAGES =
        "EXTM_MENE_CREATE_BACKUP_IMAGES";
    public static final String EXTM_MENE_UNLOAD_DATABASE =
        "EXTM_MENE_UNLOAD_DATABASE";
    public static final String EXTM_MENE_EXTRACT_DATABASE =
        "EXTM_MENE_EXTRACT_DATABASE";
    public static final String EXTM_MENE_VALIDATE_DATABASE =
        "EXTM_MENE_VALIDATE_DATABASE";
    public static final String EXTM_MENE_TRANSLATE_LOG_FILE =
        "EXTM_MENE_TRANSLATE_LOG_FILE";
    public static final String EXTM_MENE_CHANGE_LOG_FILE_SETTINGS =
        "EXTM_MENE_CHANGE_LOG_FILE_SETTINGS";
    public static final String EXTM_MENE_ERASE_DATABASE =
        "EXTM_MENE_ERASE_DATABASE";
    public static final String EXTM_MENE_MIGRATE_DATABASE =
        "EXTM_MENE_MIGRATE_DATABASE";

    public static final String EXTM_MENU_OPEN_INTERACTIVE_SQL =
        "EXTM_MENU_OPEN_INTERACTIVE_SQL";
    public static final String EXTM_MENU_OPEN_ODBC_ADMINISTRATOR =
        "EXTM_MENU_OPEN_ODBC_ADMINISTRATOR";
    public static final String EXTM_MENU_SETUP_WINDOWS_CE_PROXY_PORT =
        "EXTM_MENU_SETUP_WINDOWS_CE_PROXY_PORT";
    public static final String EXTM_MENU_EDIT_WINDOWS_CE_MESSAGE_TYPES =
        "EXTM_MENU_EDIT_WINDOWS_CE_MESSAGE_TYPES";
    public static final String EXTM_MENU_PREFERENCES =
        "EXTM_MENU_PREFERENCES";

    public static final String EXTM_MHNT_CREATE_DATABASE =
        "EXTM_MHNT_CREATE_DATABASE";
    public static final String EXTM_MHNT_UPGRADE_DATABASE =
        "EXTM_MHNT_UPGRADE_DATABASE";
    public static final String EXTM_MHNT_BACKUP_DATABASE =
        "EXTM_MHNT_BACKUP_DATABASE";
    public static final String EXTM_MHNT_RESTORE_DATABASE =
        "EXTM_MHNT_RESTORE_DATABASE";
    public static final String EXTM_MHNT_CREATE_BACKUP_IMAGES =
        "EXTM_MHNT_CREATE_BACKUP_IMAGES";
    public static final String EXTM_MHNT_UNLOAD_DATABASE =
        "EXTM_MHNT_UNLOAD_DATABASE";
    public static final String EXTM_MHNT_EXTRACT_DATABASE =
        "EXTM_MHNT_EXTRACT_DATABASE";
    public static final String EXTM_MHNT_VALIDATE_DATABASE =
        "EXTM_MHNT_VALIDATE_DATABASE";
    public static final String EXTM_MHNT_TRANSLATE_LOG_FILE =
        "EXTM_MHNT_TRANSLATE_LOG_FILE";
    public static final String EXTM_MHNT_CHANGE_LOG_FILE_SETTINGS =
        "EXTM_MHNT_CHANGE_LOG_FILE_SETTINGS";
    public static final String EXTM_MHNT_ERASE_DATABASE =
        "EXTM_MHNT_ERASE_DATABASE";
    public static final String EXTM_MHNT_MIGRATE_DATABASE =
        "EXTM_MHNT_MIGRATE_DATABASE";

    public static final String EXTM_MHNT_OPEN_INTERACTIVE_SQL =
        "EXTM_MHNT_OPEN_INTERACTIVE_SQL";
    public static final String EXTM_MHNT_OPEN_ODBC_ADMINISTRATOR =
        "EXTM_MHNT_OPEN_ODBC_ADMINISTRATOR";
    public static final String EXTM_MHNT_SETUP_WINDOWS_CE_PROXY_PORT =
        "EXTM_MHNT_SETUP_WINDOWS_CE_PROXY_PORT";
    public static final String EXTM_MHNT_EDIT_WINDOWS_CE_MESSAGE_TYPES =
        "EXTM_MHNT_EDIT_WINDOWS_CE_MESSAGE_TYPES";
    public static final String EXTM_MHNT_PREFERENCES =
        "EXTM_MHNT_PREFERENCES";

    /**
     * This key has the same suffix as the extension menu key above but a different prefix, so the
     * two are looked up independently.
     */
    public static final String HLPM_MNAM_SQL_ANYWHERE_10 =
        "HLPM_MNAM_SQL_ANYWHERE_10";

    public static final String HLPM_MENU_HELP_TOPICS =
        "HLPM_MENU_HELP_TOPICS";
    public static final String HLPM_MHNT_HELP_TOPICS =
        "HLPM_MHNT_HELP_TOPICS";

    public static final String HLPM_MENU_ONLINE_RESOURCES =
        "HLPM_MENU_ONLINE_RESOURCES";
    public static final String HLPM_MHNT_ONLINE_RESOURCES =
        "HLPM_MHNT_ONLINE_RESOURCES";

    public static final String HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES =
        "HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES";
    public static final String HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES =
        "HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES";

    public static final String HLPM_MENU_CONFIGURE_UPDATE_CHECKER =
        "HLPM_MENU_CONFIGURE_UPDATE_CHECKER";
    public static final String HLPM_MHNT_CONFIGURE_UPDATE_CHECKER =
        "HLPM_MHNT_CONFIGURE_UPDATE_CHECKER";

    // SQL editor keys
    public static final String SQLEDIT_MENU_CLOSE              =  "SQLEDIT_MENU_CLOSE";
    public static final String SQLEDIT_TTIP_CLOSE              =  "SQLEDIT_TTIP_CLOSE";
    public static final String SQLEDIT_MHNT_CLOSE              =  "SQLEDIT_MHNT_CLOSE";
    public static final String SQLEDIT_CTXT_MENU_SAVE          =  "SQLEDIT_CTXT_MENU_SAVE";
    public static final String SQLEDIT_CTXT_TTIP_SAVE          =  "SQLEDIT_CTXT_TTIP_SAVE";
    public static final String SQLEDIT_CTXT_MHNT_SAVE          =  "SQLEDIT_CTXT_MHNT_SAVE";
    public static final String SQLEDIT_CTXT_MENU_REVERT        =  "SQLEDIT_CTXT_MENU_REVERT";
    public static final String SQLEDIT_CTXT_MHNT_REVERT        =  "SQLEDIT_CTXT_MHNT_REVERT";
    public static final String SQLEDIT_CTXT_MENE_PRINT         =  "SQLEDIT_CTXT_MENE_PRINT";
    public static final String SQLEDIT_CTXT_TTIP_PRINT         =  "SQLEDIT_CTXT_TTIP_PRINT";
    public static final String SQLEDIT_CTXT_MHNT_PRINT         =  "SQLEDIT_CTXT_MHNT_PRINT";
    public static final String SQLEDIT_CTXT_MENE_CUSTOMIZE_EDITOR =  "SQLEDIT_CTXT_MENE_CUSTOMIZE_EDITOR";
    public static final String SQLEDIT_CTXT_MHNT_CUSTOMIZE_EDITOR =  "SQLEDIT_CTXT_MHNT_CUSTOMIZE_EDITOR";
    public static final String SQLEDIT_CTXT_MENE_FIND_REPLACE  =  "SQLEDIT_CTXT_MENE_FIND_REPLACE";
    public static final String SQLEDIT_CTXT_TTIP_FIND_REPLACE  =  "SQLEDIT_CTXT_TTIP_FIND_REPLACE";
    public static final String SQLEDIT_CTXT_MHNT_FIND_REPLACE  =  "SQLEDIT_CTXT_MHNT_FIND_REPLACE";
    public static final String SQLEDIT_CTXT_MENU_FIND_NEXT     =  "SQLEDIT_CTXT_MENU_FIND_NEXT";
    public static final String SQLEDIT_CTXT_MHNT_FIND_NEXT     =  "SQLEDIT_CTXT_MHNT_FIND_NEXT";
    public static final String SQLEDIT_CTXT_MENE_GO_TO         =  "SQLEDIT_CTXT_MENE_GO_TO";
    public static final String SQLEDIT_CTXT_MHNT_GO_TO         =  "SQLEDIT_CTXT_MHNT_GO_TO";
    public static final String SQLEDIT_CTXT_MENU_QUERY_EDITOR  =  "SQLEDIT_CTXT_MENU_QUERY_EDITOR";
    public static final String SQLEDIT_CTXT_TTIP_QUERY_EDITOR  =  "SQLEDIT_CTXT_TTIP_QUERY_EDITOR";
    public static final String SQLEDIT_CTXT_MHNT_QUERY_EDITOR  =  "SQLEDIT_CTXT_MHNT_QUERY_EDITOR";
    /**
     * The two translate keys sit together and share every segment except the target language at
     * the end. Their order here carries no meaning.
     */
    public static final String SQLEDIT_CTXT_MENU_TRANSLATE_TO_WATCOM_SQL =  "SQLEDIT_CTXT_MENU_TRANSLATE_TO_WATCOM_SQL";
    public static final String SQLEDIT_CTXT_MENU_TRANSLATE_TO_TRANSACT_SQL = "SQLEDIT_CTXT_MENU_TRANSLATE_TO_TRANSACT_SQL";
    public static final String SQLEDIT_CTXT_MHNT_TRANSLATE_TO_WATCOM_SQL =  "SQLEDIT_CTXT_MHNT_TRANSLATE_TO_WATCOM_SQL";
    public static final String SQLEDIT_CTXT_MHNT_TRANSLATE_TO_TRANSACT_SQL = "SQLEDIT_CTXT_MHNT_TRANSLATE_TO_TRANSACT_SQL";
    public static final String SQLEDIT_CTXT_MENU_CUT           =  "SQLEDIT_CTXT_MENU_CUT";
    public static final String SQLEDIT_CTXT_MENU_COPY          =  "SQLEDIT_CTXT_MENU_COPY";
    public static final String SQLEDIT_CTXT_MENU_DELETE        =  "SQLEDIT_CTXT_MENU_DELETE";
    public static final String SQLEDIT_CTXT_MENU_PASTE         =  "SQLEDIT_CTXT_MENU_PASTE";
    public static final String SQLEDIT_CTXT_MENU_PROPERTIES    =  "SQLEDIT_CTXT_MENU_PROPERTIES";
    /**
     * These two keys break from the menu pattern used above. They differ only in their last
     * segment, and each is a separate lookup.
     */
    public static final String SQLEDIT_LABC_LINE               =  "SQLEDIT_LABC_LINE";
    public static final String SQLEDIT_LABC_COLUMN             =  "SQLEDIT_LABC_COLUMN";
    
    // Property page keys
    public static final String VIEW_SUBT_VIEW_COLUMN_NAME = "VIEW_SUBT_VIEW_COLUMN_NAME";
    /**
     * The property page keys are flat constants like the menu keys. Grouping them by object type
     * is only visual, since an interface places no scope on constants.
     */
    public static final String TRIGGER_SUBT_OLD_NAME = "TRIGGER_SUBT_OLD_NAME";
    public static final String TRIGGER_SUBT_NEW_NAME = "TRIGGER_SUBT_NEW_NAME";
    public static final String TRIGGER_SUBT_REMOTE_NAME = "TRIGGER_SUBT_REMOTE_NAME";    
    public static final String TRIGGER_SUBT_COLUMN_NAME = "TRIGGER_SUBT_COLUMN_NAME";
    public static final String TRIGGER_SUBT_SEARCH_CONDITION = "TRIGGER_SUBT_SEARCH_CONDITION";
    public static final String PROC_SUBT_COLUMN_NAME = "PROC_SUBT_COLUMN_NAME";
    public static final String PROC_SUBT_COLUMN_TYPE = "PROC_SUBT_COLUMN_TYPE";
    public static final String PROC_SUBT_RETURN_NAME = "PROC_SUBT_RETURN_NAME";
    public static final String PROC_SUBT_PARAMETER_NAME = "PROC_SUBT_PARAMETER_NAME";
    public static final String PROC_SUBT_PARAMETER_TYPE = "PROC_SUBT_PARAMETER_TYPE";
    public static final String PROC_SUBT_DEFAULT_VALUE = "PROC_SUBT_DEFAULT_VALUE";
    
    public static final String VIEW_SUBT_TYPE_SELECT_STATEMENT = "VIEW_SUBT_TYPE_SELECT_STATEMENT";
    
    public static final String TRIGGER_SUBT_TYPE_TRIGGER_STATEMENTS = "TRIGGER_SUBT_TYPE_TRIGGER_STATEMENTS";
    /**
     * These four keys form one set, with one key per variant named in the suffix. A new variant
     * needs its own key added here beside them.
     */
    public static final String TRIGGER_SUBT_CONFLICT_TRIGGER_AVERAGE_COMMENT  = "TRIGGER_SUBT_CONFLICT_TRIGGER_AVERAGE_COMMENT";
    public static final String TRIGGER_SUBT_CONFLICT_TRIGGER_ADDITIVE_COMMENT = "TRIGGER_SUBT_CONFLICT_TRIGGER_ADDITIVE_COMMENT";
    public static final String TRIGGER_SUBT_CONFLICT_TRIGGER_OVERWRITE_COMMENT = "TRIGGER_SUBT_CONFLICT_TRIGGER_OVERWRITE_COMMENT";
    public static final String TRIGGER_SUBT_CONFLICT_TRIGGER_TIMESTAMP_COMMENT = "TRIGGER_SUBT_CONFLICT_TRIGGER_TIMESTAMP_COMMENT";
}
