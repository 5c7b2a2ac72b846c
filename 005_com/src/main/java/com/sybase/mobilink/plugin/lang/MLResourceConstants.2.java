package com.sybase.mobilink.plugin.lang;

/**
 * Every value here is identical to its own identifier, so renaming a constant while keeping its
 * string keeps the key, and editing the string alone changes the key. Fields of an interface are
 * implicitly public, static and final, so the modifiers add nothing. Each one is a compile-time
 * constant, copied into every class that uses it, so changing a value takes effect only after
 * those classes are recompiled.
 */
public interface MLResourceConstants {

	// Notification Editor.
	public final static String NOTIFYEDIT_RADC_POLLING_CUSTOM = "NOTIFYEDIT_RADC_POLLING_CUSTOM";
	/**
	 * Hours, minutes and seconds each get their own key. Like every entry here, they are text keys
	 * and carry no numeric value.
	 */
	public final static String NOTIFYEDIT_LABL_POLLING_EVERY = "NOTIFYEDIT_LABL_POLLING_EVERY";
	public final static String NOTIFYEDIT_LBLM_POLLING_HOURS = "NOTIFYEDIT_LBLM_POLLING_HOURS";
	public final static String NOTIFYEDIT_LBLM_POLLING_MINUTES = "NOTIFYEDIT_LBLM_POLLING_MINUTES";
    public final static String NOTIFYEDIT_LBLM_POLLING_SECONDS = "NOTIFYEDIT_LBLM_POLLING_SECONDS";

	// Notification Editor.
	public final static String NOTIFYEDIT_LABC_ISOLATION_LEVEL = "NOTIFYEDIT_LABC_ISOLATION_LEVEL";
	/**
	 * These four keys differ only in the trailing digit, 0 to 3. No key exists for any other
	 * digit.
	 */
	public final static String NOTIFYEDIT_RADB_ISOLATION_LEVEL_0 = "NOTIFYEDIT_RADB_ISOLATION_LEVEL_0";
	public final static String NOTIFYEDIT_RADB_ISOLATION_LEVEL_1 = "NOTIFYEDIT_RADB_ISOLATION_LEVEL_1";
	public final static String NOTIFYEDIT_RADB_ISOLATION_LEVEL_2 = "NOTIFYEDIT_RADB_ISOLATION_LEVEL_2";
	public final static String NOTIFYEDIT_RADB_ISOLATION_LEVEL_3 = "NOTIFYEDIT_RADB_ISOLATION_LEVEL_3";
	
	// Script Editor.
	public final static String SCRIPTEDIT_WINT_CONNECTION_SCRIPT = "SCRIPTEDIT_WINT_CONNECTION_SCRIPT";
	public final static String SCRIPTEDIT_WINT_TABLE_SCRIPT = "SCRIPTEDIT_WINT_TABLE_SCRIPT";
	
	// Script Editor menus and buttons.
	public final static String SCRIPTEDIT_MENU_CLOSE = "SCRIPTEDIT_MENU_CLOSE";
	/**
	 * Each Script Editor command has three keys with the same tail, one each for MENU, TTIP and
	 * MHNT. Close and both help commands all have the full triple.
	 */
	public final static String SCRIPTEDIT_TTIP_CLOSE = "SCRIPTEDIT_TTIP_CLOSE";
	public final static String SCRIPTEDIT_MHNT_CLOSE = "SCRIPTEDIT_MHNT_CLOSE";
	public final static String SCRIPTEDIT_MENU_HELP_CONNECTION_SCRIPTS = "SCRIPTEDIT_MENU_HELP_CONNECTION_SCRIPTS";
	public final static String SCRIPTEDIT_TTIP_HELP_CONNECTION_SCRIPTS = "SCRIPTEDIT_TTIP_HELP_CONNECTION_SCRIPTS";
	public final static String SCRIPTEDIT_MHNT_HELP_CONNECTION_SCRIPTS = "SCRIPTEDIT_MHNT_HELP_CONNECTION_SCRIPTS";
	public final static String SCRIPTEDIT_MENU_HELP_TABLE_SCRIPTS = "SCRIPTEDIT_MENU_HELP_TABLE_SCRIPTS";
	public final static String SCRIPTEDIT_TTIP_HELP_TABLE_SCRIPTS = "SCRIPTEDIT_TTIP_HELP_TABLE_SCRIPTS";
	public final static String SCRIPTEDIT_MHNT_HELP_TABLE_SCRIPTS = "SCRIPTEDIT_MHNT_HELP_TABLE_SCRIPTS";

	// Notification intervals.
	public final static String NOTIFICATION_INTERVAL_30SEC = "NOTIFICATION_INTERVAL_30SEC";
	/**
	 * The intervals run in rising order from 30SEC to 12HR. The strings hold no numeric value:
	 * "NOTIFICATION_INTERVAL_1HR" is only text, and any duration it stands for must come from
	 * somewhere other than this constant.
	 */
	public final static String NOTIFICATION_INTERVAL_1MIN = "NOTIFICATION_INTERVAL_1MIN";
	public final static String NOTIFICATION_INTERVAL_5MIN = "NOTIFICATION_INTERVAL_5MIN";
	public final static String NOTIFICATION_INTERVAL_10MIN = "NOTIFICATION_INTERVAL_10MIN";
	public final static String NOTIFICATION_INTERVAL_15MIN = "NOTIFICATION_INTERVAL_15MIN";
	public final static String NOTIFICATION_INTERVAL_20MIN = "NOTIFICATION_INTERVAL_20MIN";
	public final static String NOTIFICATION_INTERVAL_30MIN = "NOTIFICATION_INTERVAL_30MIN";
	public final static String NOTIFICATION_INTERVAL_1HR = "NOTIFICATION_INTERVAL_1HR";
	public final static String NOTIFICATION_INTERVAL_2HR = "NOTIFICATION_INTERVAL_2HR";
	public final static String NOTIFICATION_INTERVAL_4HR = "NOTIFICATION_INTERVAL_4HR";
	public final static String NOTIFICATION_INTERVAL_8HR = "NOTIFICATION_INTERVAL_8HR";
	public final static String NOTIFICATION_INTERVAL_12HR = "NOTIFICATION_INTERVAL_12HR";

	// Task names and labels.
	public final static String TSKL_CONNECTED_DB = "TSKL_CONNECTED_DB";
	/**
	 * Two prefixes share this block. The TSKL_ keys come first, and the TASK_ keys follow in ASCII
	 * order, so SYNCS sorts before SYNC_TABLES. Keeping that order makes a duplicate name easy to
	 * spot. Order has no effect on any value.
	 */
	public final static String TSKL_DB = "TSKL_DB";
	public final static String TSKL_MODE_MODEL = "TSKL_MODE_MODEL";
	public final static String TSKL_OTHER = "TSKL_OTHER";
	public final static String TSKL_OTHER_DB = "TSKL_OTHER_DB";
	public final static String TSKL_SYNC_MODEL = "TSKL_SYNC_MODEL";
	public final static String TSKL_TABLE = "TSKL_TABLE";
	public final static String TASK_ADD_TABLE_MAPPINGS = "TASK_ADD_TABLE_MAPPINGS";
	public final static String TASK_CONNECT = "TASK_CONNECT";
	public final static String TASK_CONNECT_ANOTHER = "TASK_CONNECT_ANOTHER";
	public final static String TASK_DEPLOY_MODEL = "TASK_DEPLOY_MODEL";
	public final static String TASK_HELP_ON_CARRIERS = "TASK_HELP_ON_CARRIERS";
	public final static String TASK_HELP_ON_COLUMNS = "TASK_HELP_ON_COLUMNS";
	public final static String TASK_HELP_ON_CONN_SCRIPTS = "TASK_HELP_ON_CONN_SCRIPTS";
    public final static String TASK_HELP_ON_GATEWAYS = "TASK_HELP_ON_GATEWAYS";
	public final static String TASK_HELP_ON_NOTIFIERS = "TASK_HELP_ON_NOTIFIERS";
    public final static String TASK_HELP_ON_OWNERS = "TASK_HELP_ON_OWNERS";
	public final static String TASK_HELP_ON_REM_DBS = "TASK_HELP_ON_REM_DBS";
	public final static String TASK_HELP_ON_SUBSCRIPTIONS = "TASK_HELP_ON_SUBSCRIPTIONS";
	public final static String TASK_HELP_ON_SYNCS = "TASK_HELP_ON_SYNCS";
	public final static String TASK_HELP_ON_SYNC_TABLES = "TASK_HELP_ON_SYNC_TABLES";
	public final static String TASK_HELP_ON_TABLES = "TASK_HELP_ON_TABLES";
	public final static String TASK_HELP_ON_TABLE_SCRIPTS = "TASK_HELP_ON_TABLE_SCRIPTS";
	public final static String TASK_HELP_ON_USERS = "TASK_HELP_ON_USERS";
	public final static String TASK_HELP_ON_VERSIONS = "TASK_HELP_ON_VERSIONS";
	public final static String TASK_HOME = "TASK_HOME";
	public final static String TASK_ML_HELP = "TASK_ML_HELP";
    public final static String TASK_OPEN_ISQL = "TASK_OPEN_ISQL";
	public final static String TASK_PLUGIN_ADMIN = "TASK_PLUGIN_ADMIN";
	public final static String TASK_PLUGIN_CREATE_MODEL = "TASK_PLUGIN_CREATE_MODEL";
	public final static String TASK_PLUGIN_OPEN_MODEL = "TASK_PLUGIN_OPEN_MODEL";
	public final static String TASK_VIEW_IN_ISQL = "TASK_VIEW_IN_ISQL";
	public final static String TASK_WORK_WITH_DB = "TASK_WORK_WITH_DB";
	public final static String TASK_WORK_WITH_SYNC = "TASK_WORK_WITH_SYNC";

	// Sync Model Editor error messages.
	public final static String SYNCMODEL_ERRM_COLUMN_NAME_EMPTY = "SYNCMODEL_ERRM_COLUMN_NAME_EMPTY";
    /**
     * Because each string equals its identifier, and identifiers within one interface must differ,
     * no two constants here can share a key. A new constant given another constant's string would
     * break that.
     */
    public final static String SYNCMODEL_ERRM_DELETE_FAILED = "SYNCMODEL_ERRM_DELETE_FAILED";
    public final static String SYNCMODEL_ERRM_DEPLOYMENT_FAILED = "SYNCMODEL_ERRM_DEPLOYMENT_FAILED";
    public final static String SYNCMODEL_ERRM_FILE_NOT_FOUND = "SYNCMODEL_ERRM_FILE_NOT_FOUND";
    public final static String SYNCMODEL_ERRM_LOAD_FAILED = "SYNCMODEL_ERRM_LOAD_FAILED";
    public final static String SYNCMODEL_ERRM_NAME_EMPTY = "SYNCMODEL_ERRM_NAME_EMPTY";
    public final static String SYNCMODEL_ERRM_NAME_EXISTS = "SYNCMODEL_ERRM_NAME_EXISTS";
    public final static String SYNCMODEL_ERRM_NOT_DATABASE_MODEL = "SYNCMODEL_ERRM_NOT_DATABASE_MODEL";
    public final static String SYNCMODEL_ERRM_SAVE_FAILED = "SYNCMODEL_ERRM_SAVE_FAILED";
    public final static String SYNCMODEL_ERRM_SCHEMA_READ_FAILED = "SYNCMODEL_ERRM_SCHEMA_READ_FAILED";
    public final static String SYNCMODEL_ERRM_SCRIPT_GENERATION_FAILED = "SYNCMODEL_ERRM_SCRIPT_GENERATION_FAILED";
    public final static String SYNCMODEL_ERRM_SQL_EXPRESSION_EMPTY = "SYNCMODEL_ERRM_SQL_EXPRESSION_EMPTY";
    public final static String SYNCMODEL_ERRM_TABLE_NAME_CONFLICT = "SYNCMODEL_ERRM_TABLE_NAME_CONFLICT";
    public final static String SYNCMODEL_ERRM_COLUMN_NAME_CONFLICT = "SYNCMODEL_ERRM_COLUMN_NAME_CONFLICT";
    public final static String SYNCMODEL_ERRM_UNKNOWN_COLUMN_TYPE = "SYNCMODEL_ERRM_UNKNOWN_COLUMN_TYPE";
    public final static String SYNCMODEL_ERRM_UNSUPPORTED_REMOTE = "SYNCMODEL_ERRM_UNSUPPORTED_REMOTE";
    public final static String SYNCMODEL_ERRM_VALUE_NOT_SINGLE_CHARACTER = "SYNCMODEL_ERRM_VALUE_NOT_SINGLE_CHARACTER";

	// Sync Model Editor warnings and questions.
    public final static String SYNCMODEL_WARN_OPEN_OLDER = "SYNCMODEL_WARN_OPEN_OLDER";
    /**
     * WARN and QUES entries are separate keys from the ERRM ones above, even where an area has
     * both. SCRIPTEDIT, further down, has both kinds for saving.
     */
    public final static String SYNCMODEL_WARN_SAVE_NEWER = "SYNCMODEL_WARN_SAVE_NEWER";
    public final static String SYNCMODEL_WARN_TIMESTAMP_RESOLUTION_NOT_POSSIBLE = "SYNCMODEL_WARN_TIMESTAMP_RESOLUTION_NOT_POSSIBLE";
    public final static String SYNCMODEL_QUES_CONFIRM_SAVE = "SYNCMODEL_QUES_CONFIRM_SAVE";
    public final static String SYNCMODEL_QUES_CONFIRM_REVERT = "SYNCMODEL_QUES_CONFIRM_REVERT";
    public final static String SYNCMODEL_QUES_UNABLE_TO_ADD_MAPPING = "SYNCMODEL_QUES_UNABLE_TO_ADD_MAPPING";

    // Mapping Editor error messages.
    public final static String MAPPINGEDIT_ERRM_INIT_CACHE_FAILED = "MAPPINGEDIT_ERRM_INIT_CACHE_FAILED";

    // Mapping Editor warning messages.
    public final static String MAPPINGEDIT_WARN_EXCLUDE_COLUMN_FROM_SYNC = "MAPPINGEDIT_WARN_EXCLUDE_COLUMN_FROM_SYNC";

	// Error, warning and question messages.
	public final static String EVENTEDIT_ERRM_DELETE_SCRIPT_FAILED = "EVENTEDIT_ERRM_DELETE_SCRIPT_FAILED";
	/**
	 * Despite the one heading, this block covers many areas, each keyed by its own prefix. Most
	 * follow the same set of suffixes: LOAD_SET_FAILED, CREATE_FAILED, MODIFY_FAILED,
	 * DELETE_FAILED, NAME_EMPTY and NAME_EXISTS. Not every area has all of them. OWNER, TABLE and
	 * COLUMN have only LOAD_SET_FAILED, and SYNCTABLE has no MODIFY_FAILED.
	 */
	public final static String EVENTEDIT_ERRM_INSERT_SCRIPT_FAILED = "EVENTEDIT_ERRM_INSERT_SCRIPT_FAILED";
	public final static String EVENTEDIT_ERRM_REPLACE_SCRIPT_FAILED = "EVENTEDIT_ERRM_REPLACE_SCRIPT_FAILED";
	public final static String ML_SUPPORT_ERRM_ML_SYSTEM_CHECK_SQL_ERROR = "ML_SUPPORT_ERRM_ML_SYSTEM_CHECK_SQL_ERROR";
	public final static String ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_SQL_ERROR = "ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_SQL_ERROR";
	public final static String ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_OPERATION_ERROR = "ML_SUPPORT_ERRM_ML_SYSTEM_INSTALL_OPERATION_ERROR";
	public final static String OWNER_ERRM_LOAD_SET_FAILED = "OWNER_ERRM_LOAD_SET_FAILED";
	public final static String TABLE_ERRM_LOAD_SET_FAILED = "TABLE_ERRM_LOAD_SET_FAILED";
	public final static String COLUMN_ERRM_LOAD_SET_FAILED = "COLUMN_ERRM_LOAD_SET_FAILED";
	public final static String CONNSCRIPT_ERRM_LOAD_SET_FAILED = "CONNSCRIPT_ERRM_LOAD_SET_FAILED";
	public final static String CONNSCRIPT_ERRM_CREATE_FAILED = "CONNSCRIPT_ERRM_CREATE_FAILED";
	public final static String CONNSCRIPT_ERRM_MODIFY_FAILED = "CONNSCRIPT_ERRM_MODIFY_FAILED";
	public final static String CONNSCRIPT_ERRM_DELETE_FAILED = "CONNSCRIPT_ERRM_DELETE_FAILED";
	public final static String CONNSCRIPT_ERRM_NO_VERSIONS = "CONNSCRIPT_ERRM_NO_VERSIONS";
	/**
	 * The connection-script and table-script groups mirror each other suffix for suffix. A new
	 * suffix added to one group has no counterpart in the other unless it is added there too.
	 */
	public final static String CONNSCRIPT_ERRM_VERSION_AND_EVENT_EXISTS = "CONNSCRIPT_ERRM_VERSION_AND_EVENT_EXISTS";
	public final static String CONNSCRIPT_ERRM_LOAD_SCRIPT_FAILED = "CONNSCRIPT_ERRM_LOAD_SCRIPT_FAILED";
	public final static String SCRIPTEDIT_ERRM_LOAD_FAILED = "SCRIPTEDIT_ERRM_LOAD_FAILED";
	public final static String SCRIPTEDIT_ERRM_SAVE_FAILED = "SCRIPTEDIT_ERRM_SAVE_FAILED";
    public final static String SCRIPTEDIT_WARN_OVERWRITE_DEPLOYED_SCRIPT = "SCRIPTEDIT_WARN_OVERWRITE_DEPLOYED_SCRIPT";
    public final static String SCRIPTEDIT_QUES_CONFIRM_SAVE = "SCRIPTEDIT_QUES_CONFIRM_SAVE";
    public final static String SCRIPTEDIT_QUES_CONFIRM_SAVE_DEPLOYED = "SCRIPTEDIT_QUES_CONFIRM_SAVE_DEPLOYED"; 
    public final static String SCRIPTEDIT_QUES_CONFIRM_REVERT = "SCRIPTEDIT_QUES_CONFIRM_REVERT";
	public final static String SYNCTABLE_ERRM_LOAD_SET_FAILED = "SYNCTABLE_ERRM_LOAD_SET_FAILED";
	public final static String SYNCTABLE_ERRM_CREATE_FAILED = "SYNCTABLE_ERRM_CREATE_FAILED";
	public final static String SYNCTABLE_ERRM_DELETE_FAILED = "SYNCTABLE_ERRM_DELETE_FAILED";
	public final static String SYNCTABLE_ERRM_NAME_EXISTS = "SYNCTABLE_ERRM_NAME_EXISTS";
	public final static String SYNCTABLE_WARN_DELETE = "SYNCTABLE_WARN_DELETE";
	public final static String TABLESCRIPT_ERRM_LOAD_SET_FAILED = "TABLESCRIPT_ERRM_LOAD_SET_FAILED";
	public final static String TABLESCRIPT_ERRM_CREATE_FAILED = "TABLESCRIPT_ERRM_CREATE_FAILED";
	public final static String TABLESCRIPT_ERRM_MODIFY_FAILED = "TABLESCRIPT_ERRM_MODIFY_FAILED";
	public final static String TABLESCRIPT_ERRM_DELETE_FAILED = "TABLESCRIPT_ERRM_DELETE_FAILED";
	public final static String TABLESCRIPT_ERRM_NO_VERSIONS = "TABLESCRIPT_ERRM_NO_VERSIONS";
	public final static String TABLESCRIPT_ERRM_VERSION_AND_EVENT_EXISTS = "TABLESCRIPT_ERRM_VERSION_AND_EVENT_EXISTS";
	public final static String TABLESCRIPT_ERRM_LOAD_SCRIPT_FAILED = "TABLESCRIPT_ERRM_LOAD_SCRIPT_FAILED";
	public final static String REMOTEDB_ERRM_LOAD_SET_FAILED = "REMOTEDB_ERRM_LOAD_SET_FAILED";
	public final static String SUBSCRIPT_ERRM_LOAD_SET_FAILED = "SUBSCRIPT_ERRM_LOAD_SET_FAILED";
	public final static String USER_ERRM_LOAD_SET_FAILED = "USER_ERRM_LOAD_SET_FAILED";
	public final static String USER_ERRM_CREATE_FAILED = "USER_ERRM_CREATE_FAILED";
	public final static String USER_ERRM_MODIFY_FAILED = "USER_ERRM_MODIFY_FAILED";
	public final static String USER_ERRM_DELETE_FAILED = "USER_ERRM_DELETE_FAILED";
	public final static String USER_ERRM_NAME_EMPTY = "USER_ERRM_NAME_EMPTY";
	public final static String USER_ERRM_NAME_EXISTS = "USER_ERRM_NAME_EXISTS";
	public final static String VERSION_ERRM_LOAD_SET_FAILED = "VERSION_ERRM_LOAD_SET_FAILED";
	public final static String VERSION_ERRM_CREATE_FAILED = "VERSION_ERRM_CREATE_FAILED";
	public final static String VERSION_ERRM_MODIFY_FAILED = "VERSION_ERRM_MODIFY_FAILED";
	public final static String VERSION_ERRM_DELETE_FAILED = "VERSION_ERRM_DELETE_FAILED";
	/**
	 * These two keys, CONNSCRIPTS_EXIST and TABLESCRIPTS_EXIST, are the only VERSION entries whose
	 * tail names another area rather than an action.
	 */
	public final static String VERSION_ERRM_CONNSCRIPTS_EXIST = "VERSION_ERRM_CONNSCRIPTS_EXIST";
	public final static String VERSION_ERRM_TABLESCRIPTS_EXIST = "VERSION_ERRM_TABLESCRIPTS_EXIST";
	public final static String VERSION_ERRM_NAME_EMPTY = "VERSION_ERRM_NAME_EMPTY";
	public final static String VERSION_ERRM_NAME_EXISTS = "VERSION_ERRM_NAME_EXISTS";
	public final static String NOTIFICATION_ERRM_LOAD_GLOBAL_SETTINGS_FAILED = "NOTIFICATION_ERRM_LOAD_GLOBAL_SETTINGS_FAILED";
	public final static String NOTIFICATION_ERRM_MODIFY_GLOBAL_SETTINGS_FAILED = "NOTIFICATION_ERRM_MODIFY_GLOBAL_SETTINGS_FAILED";
	public final static String NOTIFICATION_ERRM_IMPORT_LIST_EMPTY = "NOTIFICATION_ERRM_IMPORT_LIST_EMPTY";
	public final static String NOTIFICATION_ERRM_IMPORT_SELECTION_EMPTY = "NOTIFICATION_ERRM_IMPORT_SELECTION_EMPTY";
	public final static String NOTIFICATION_ERRM_IMPORT_FAILED = "NOTIFICATION_ERRM_IMPORT_FAILED";
	public final static String NOTIFICATION_ERRM_EXPORT_LIST_EMPTY = "NOTIFICATION_ERRM_EXPORT_LIST_EMPTY";
	public final static String NOTIFICATION_ERRM_EXPORT_SELECTION_EMPTY = "NOTIFICATION_ERRM_EXPORT_SELECTION_EMPTY";
	public final static String NOTIFICATION_ERRM_EXPORT_FAILED = "NOTIFICATION_ERRM_EXPORT_FAILED";
	public final static String NOTIFIER_ERRM_LOAD_SET_FAILED = "NOTIFIER_ERRM_LOAD_SET_FAILED";
	public final static String NOTIFIER_ERRM_CREATE_FAILED = "NOTIFIER_ERRM_CREATE_FAILED";
	public final static String NOTIFIER_ERRM_MODIFY_FAILED = "NOTIFIER_ERRM_MODIFY_FAILED";
	public final static String NOTIFIER_ERRM_DELETE_FAILED = "NOTIFIER_ERRM_DELETE_FAILED";
	public final static String NOTIFIER_ERRM_NAME_EMPTY = "NOTIFIER_ERRM_NAME_EMPTY";
	public final static String NOTIFIER_ERRM_NAME_EXISTS = "NOTIFIER_ERRM_NAME_EXISTS";
	public final static String GATEWAY_ERRM_LOAD_SET_FAILED = "GATEWAY_ERRM_LOAD_SET_FAILED";
	public final static String GATEWAY_ERRM_CREATE_FAILED = "GATEWAY_ERRM_CREATE_FAILED";
	public final static String GATEWAY_ERRM_MODIFY_FAILED = "GATEWAY_ERRM_MODIFY_FAILED";
	public final static String GATEWAY_ERRM_DELETE_FAILED = "GATEWAY_ERRM_DELETE_FAILED";
	public final static String GATEWAY_ERRM_NAME_EMPTY = "GATEWAY_ERRM_NAME_EMPTY";
	public final static String GATEWAY_ERRM_NAME_EXISTS = "GATEWAY_ERRM_NAME_EXISTS";
	public final static String GATEWAY_ERRM_UNKNOWN_TYPE = "GATEWAY_ERRM_UNKNOWN_TYPE";
	public final static String CARRIER_ERRM_LOAD_SET_FAILED = "CARRIER_ERRM_LOAD_SET_FAILED";
	public final static String CARRIER_ERRM_CREATE_FAILED = "CARRIER_ERRM_CREATE_FAILED";
	public final static String CARRIER_ERRM_MODIFY_FAILED = "CARRIER_ERRM_MODIFY_FAILED";
	public final static String CARRIER_ERRM_DELETE_FAILED = "CARRIER_ERRM_DELETE_FAILED";
	public final static String CARRIER_ERRM_NAME_EMPTY = "CARRIER_ERRM_NAME_EMPTY";
	public final static String CARRIER_ERRM_NAME_EXISTS = "CARRIER_ERRM_NAME_EXISTS";
    /**
     * Keys from here to the end have no area prefix. They sit apart from every per-area group
     * above.
     */
    public final static String ERRM_ALREADY_CONNECTED = "ERRM_ALREADY_CONNECTED";
    public final static String ERRM_CANT_OBTAIN_DATABASE_INFO = "ERRM_CANT_OBTAIN_DATABASE_INFO";
	public final static String ERRM_COPY_FAILED = "ERRM_COPY_FAILED";
	public final static String ERRM_COULD_NOT_PRINT = "ERRM_COULD_NOT_PRINT";
}
