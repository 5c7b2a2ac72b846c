package com.sybase.asa.plugin.lang;

/**
 * Resource key constants for task, dialog, table, and other UI strings used by the plugin.
 */
public interface ASAResourceConstants {

	// Task titles

	public static final String TASK_DBSPACE_PREALLOCATE = "TASK_DBSPACE_PREALLOCATE";

	/**
	 * Every value in this interface is spelled exactly like its constant's name, so a key can be
	 * found by searching for either. These are compile-time constants that Java copies into each
	 * class that reads them. After changing a value, recompile every class that uses it, or
	 * classes built earlier keep the old string.
	 */
	public static final String TASK_DB_ON_SERVER = "TASK_DB_ON_SERVER";

    public static final String TASK_DEBUG_EVENT = "TASK_DEBUG_EVENT";

    public static final String TASK_DEBUG_PROCEDURE = "TASK_DEBUG_PROCEDURE";

    public static final String TASK_DEBUG_TRIGGER = "TASK_DEBUG_TRIGGER";

	public static final String TASK_EXAMINE_EDIT_TABLE_DATA = "TASK_EXAMINE_EDIT_TABLE_DATA";

	public static final String TASK_EXAMINE_ER_DIAGRAM = "TASK_EXAMINE_ER_DIAGRAM";

	public static final String TASK_EXAMINE_VIEW_DATA = "TASK_EXAMINE_VIEW_DATA";

	public static final String TASK_EXECUTE_FROM_ISQL = "TASK_EXECUTE_FROM_ISQL";

	/**
	 * The short forms in these names, such as ML, UL, PUB and SUBS, are part of the key text and
	 * must match exactly. Procedure keys elsewhere use both PROC and PROCEDURE, so search for both
	 * spellings.
	 */
	public static final String TASK_HELP_ON_ARTICLES = "TASK_HELP_ON_ARTICLES";

    public static final String TASK_HELP_ON_CONSOLIDATED_USERS = "TASK_HELP_ON_CONSOLIDATED_USERS";

    public static final String TASK_HELP_ON_DBSPACES = "TASK_HELP_ON_DBSPACES";

    public static final String TASK_HELP_ON_DIRECTORY_SERVERS = "TASK_HELP_ON_DIRECTORY_SERVERS";

    public static final String TASK_HELP_ON_DOMAINS = "TASK_HELP_ON_DOMAINS";

	public static final String TASK_HELP_ON_EVENTS = "TASK_HELP_ON_EVENTS";

	public static final String TASK_HELP_ON_GROUPS = "TASK_HELP_ON_GROUPS";

    public static final String TASK_HELP_ON_INDEXES = "TASK_HELP_ON_INDEXES";

    public static final String TASK_HELP_ON_JAR_FILES = "TASK_HELP_ON_JAR_FILES";

	public static final String TASK_HELP_ON_JAVA_CLASSES = "TASK_HELP_ON_JAVA_CLASSES";

	public static final String TASK_HELP_ON_LOGINMAPS = "TASK_HELP_ON_LOGINMAPS";

    public static final String TASK_HELP_ON_MAINTPLANS = "TASK_HELP_ON_MAINTPLANS";

	public static final String TASK_HELP_ON_ML_SUBS = "TASK_HELP_ON_ML_SUBS";

	public static final String TASK_HELP_ON_ML_USERS = "TASK_HELP_ON_ML_USERS";

	public static final String TASK_HELP_ON_PROCEDURES = "TASK_HELP_ON_PROCEDURES";

	public static final String TASK_HELP_ON_PUBLISHERS = "TASK_HELP_ON_PUBLISHERS";

	public static final String TASK_HELP_ON_PUBS = "TASK_HELP_ON_PUBS";

    public static final String TASK_HELP_ON_PUB_SUBS = "TASK_HELP_ON_PUB_SUBS";

    public static final String TASK_HELP_ON_REMOTE_SERVERS = "TASK_HELP_ON_REMOTE_SERVERS";

    public static final String TASK_HELP_ON_REMOTE_USERS = "TASK_HELP_ON_REMOTE_USERS";

	public static final String TASK_HELP_ON_TABLES = "TASK_HELP_ON_TABLES";

	public static final String TASK_HELP_ON_TRIGGERS = "TASK_HELP_ON_TRIGGERS";

	public static final String TASK_HELP_ON_UL_PROJS = "TASK_HELP_ON_UL_PROJS";

	public static final String TASK_HELP_ON_UL_STMTS = "TASK_HELP_ON_UL_STMTS";

	public static final String TASK_HELP_ON_USERS = "TASK_HELP_ON_USERS";

	public static final String TASK_HELP_ON_VIEWS = "TASK_HELP_ON_VIEWS";

	public static final String TASK_HELP_ON_WEBSERVICES = "TASK_HELP_ON_WEBSERVICES";

	public static final String TASK_HOME = "TASK_HOME";

    public static final String TASK_INDEX_CONSULTANT = "TASK_INDEX_CONSULTANT";

	public static final String TASK_MAINT_BACKUP = "TASK_MAINT_BACKUP";

	public static final String TASK_MAINT_IMAGE_BACK = "TASK_MAINT_IMAGE_BACK";

	public static final String TASK_MAINT_VALIDATE = "TASK_MAINT_VALIDATE";

	public static final String TASK_OTHER_SA = "TASK_OTHER_SA";

	public static final String TASK_PLUGIN_PREPARE_LEGACY_DB = "TASK_PLUGIN_PREPARE_LEGACY_DB";

    public static final String TASK_PLUGIN_DEBUG = "TASK_PLUGIN_DEBUG";

	public static final String TASK_PLUGIN_DESIGN = "TASK_PLUGIN_DESIGN";

	public static final String TASK_PLUGIN_PROFILE = "TASK_PLUGIN_PROFILE";

	/**
	 * Each profiling target (event, procedure, trigger, system trigger) has three task keys: the
	 * plain one, a SET_RESULTS one and a WORK_WITH one. Procedures are spelled PROCEDURE in the
	 * first key and PROC in the other two.
	 */
	public static final String TASK_PROFILE_DB_RESULTS = "TASK_PROFILE_DB_RESULTS";

	public static final String TASK_PROFILE_EVENT = "TASK_PROFILE_EVENT";

	public static final String TASK_PROFILE_EVENT_SET_RESULTS = "TASK_PROFILE_EVENT_SET_RESULTS";

	public static final String TASK_PROFILE_PROCEDURE = "TASK_PROFILE_PROCEDURE";

	public static final String TASK_PROFILE_PROC_SET_RESULTS = "TASK_PROFILE_PROC_SET_RESULTS";

	public static final String TASK_PROFILE_SETTINGS_OFF = "TASK_PROFILE_SETTINGS_OFF";

	public static final String TASK_PROFILE_SETTINGS_ON = "TASK_PROFILE_SETTINGS_ON";

	public static final String TASK_PROFILE_SYS_TRIGGER = "TASK_PROFILE_SYS_TRIGGER";

	public static final String TASK_PROFILE_SYS_TRIGGER_SET_RESULTS = "TASK_PROFILE_SYS_TRIGGER_SET_RESULTS";

	public static final String TASK_PROFILE_TRIGGER = "TASK_PROFILE_TRIGGER";

	public static final String TASK_PROFILE_TRIGGER_SET_RESULTS = "TASK_PROFILE_TRIGGER_SET_RESULTS";

	public static final String TASK_PROFILE_WORK_WITH_EVENT = "TASK_PROFILE_WORK_WITH_EVENT";

	public static final String TASK_PROFILE_WORK_WITH_PROC = "TASK_PROFILE_WORK_WITH_PROC";

	public static final String TASK_PROFILE_WORK_WITH_SYS_TRIGGER = "TASK_PROFILE_WORK_WITH_SYS_TRIGGER";

	public static final String TASK_PROFILE_WORK_WITH_TRIGGER = "TASK_PROFILE_WORK_WITH_TRIGGER";

	public static final String TASK_RUN_MAINTPLAN = "TASK_RUN_MAINTPLAN";

	public static final String TASK_SA_HELP = "TASK_SA_HELP";

	public static final String TASK_START_DB = "TASK_START_DB";

	public static final String TASK_TEST_CONNECTION = "TASK_TEST_CONNECTION";

	public static final String TASK_TRIGGER_EVENT = "TASK_TRIGGER_EVENT";

	public static final String TASK_WORK_WITH_DB = "TASK_WORK_WITH_DB";

	public static final String TASK_WORK_WITH_DBSPACE = "TASK_WORK_WITH_DBSPACE";

	public static final String TASK_WORK_WITH_DIRSERVER = "TASK_WORK_WITH_DIRSERVER";

    public static final String TASK_WORK_WITH_INDEX = "TASK_WORK_WITH_INDEX";

    public static final String TASK_WORK_WITH_JAVA_OBJ = "TASK_WORK_WITH_JAVA_OBJ";

    public static final String TASK_WORK_WITH_MAINTPLAN = "TASK_WORK_WITH_MAINTPLAN";

	public static final String TASK_WORK_WITH_ML_USER = "TASK_WORK_WITH_ML_USER";

    public static final String TASK_WORK_WITH_PUB = "TASK_WORK_WITH_PUB";

	public static final String TASK_WORK_WITH_REMSERVER = "TASK_WORK_WITH_REMSERVER";

	public static final String TASK_WORK_WITH_REMUSER = "TASK_WORK_WITH_REMUSER";

	public static final String TASK_WORK_WITH_SRVR = "TASK_WORK_WITH_SRVR";

    public static final String TASK_WORK_WITH_TABLE = "TASK_WORK_WITH_TABLE";

    public static final String TASK_WORK_WITH_UL_PROJ = "TASK_WORK_WITH_UL_PROJ";

    public static final String TASK_WORK_WITH_USER_OR_GROUP = "TASK_WORK_WITH_USER_OR_GROUP";

    public static final String TASK_WORK_WITH_VIEW = "TASK_WORK_WITH_VIEW";


	// Database Object Panel

	public static final String DATABASE_QUES_CONFIRM_STOP_DATABASE = "DATABASE_QUES_CONFIRM_STOP_DATABASE";

	/**
	 * There is one key for all options, then one key for each of the three narrower option kinds.
	 */
	public static final String DATABASE_OPTION_TYPE_ALL_OPTIONS = "DATABASE_OPTION_TYPE_ALL_OPTIONS";

	public static final String DATABASE_OPTION_TYPE_DATABASE_OPTIONS = "DATABASE_OPTION_TYPE_DATABASE_OPTIONS";

	public static final String DATABASE_OPTION_TYPE_REPLICATION_OPTIONS = "DATABASE_OPTION_TYPE_REPLICATION_OPTIONS";

	public static final String DATABASE_OPTION_TYPE_USER_DEFINED_OPTIONS = "DATABASE_OPTION_TYPE_USER_DEFINED_OPTIONS";

	// Connected Users panel

	public static final String CONNUSER_LABL_CURRENT_PARENTHESIZED = "CONNUSER_LABL_CURRENT_PARENTHESIZED";

	public static final String CONNUSER_QUES_DISCONNECT = "CONNUSER_QUES_DISCONNECT";

	// Statistic info pane (charts)

	public static final String STATISTIC_FOLD_LABL_VALUE = "STATISTIC_FOLD_LABL_VALUE";

	/**
	 * These keys belong to the statistics pane but use the TBLH_ and WINT_ prefixes instead of
	 * STATISTIC_. A search by section prefix will not find them.
	 */
	public static final String TBLH_DATA_SERIES = "TBLH_DATA_SERIES";

	public static final String TBLH_CURRENT = "TBLH_CURRENT";

	public static final String TBLH_AVERAGE = "TBLH_AVERAGE";

	public static final String TBLH_MAXIMUM = "TBLH_MAXIMUM";

	public static final String TBLH_SER_DESCRIPTION = "TBLH_SER_DESCRIPTION";

	public static final String WINT_COLOR_CHANGE = "WINT_COLOR_CHANGE";

	// Tables panel

	public static final String TABLE_WARN_OBJECTS_NOT_COPIED = "TABLE_WARN_OBJECTS_NOT_COPIED";

	/**
	 * VALIDATE_SUCCESS also appears for views and indexes, and each section has its own prefixed
	 * key.
	 */
	public static final String TABLE_SENT_VALIDATE_SUCCESS = "TABLE_SENT_VALIDATE_SUCCESS";

	/**
	 * The grant-permission keys end in USER, GROUP, PUBLISHER, REMOTE and CONSOLIDATED, in that
	 * order. The view set, the three procedure sets and the group-add set under users repeat the
	 * same five suffixes in the same order.
	 */
	public static final String TABLE_QUES_GRANT_PERMS_USER = "TABLE_QUES_GRANT_PERMS_USER";

	public static final String TABLE_QUES_GRANT_PERMS_GROUP = "TABLE_QUES_GRANT_PERMS_GROUP";

	public static final String TABLE_QUES_GRANT_PERMS_PUBLISHER = "TABLE_QUES_GRANT_PERMS_PUBLISHER";

	public static final String TABLE_QUES_GRANT_PERMS_REMOTE = "TABLE_QUES_GRANT_PERMS_REMOTE";

	public static final String TABLE_QUES_GRANT_PERMS_CONSOLIDATED = "TABLE_QUES_GRANT_PERMS_CONSOLIDATED";

	// Views panel

	public static final String VIEW_WARN_OBJECTS_NOT_COPIED = "VIEW_WARN_OBJECTS_NOT_COPIED";

	public static final String VIEW_SENT_VALIDATE_SUCCESS = "VIEW_SENT_VALIDATE_SUCCESS";

	/**
	 * Views, triggers, procedures and events each have their own SAVE and REVERT confirmation
	 * pair. None of them share a key.
	 */
	public static final String VIEW_QUES_CONFIRM_SAVE = "VIEW_QUES_CONFIRM_SAVE";

	public static final String VIEW_QUES_CONFIRM_REVERT = "VIEW_QUES_CONFIRM_REVERT";

	/**
	 * These use the same five suffixes, in the same order, as the table set above.
	 */
	public static final String VIEW_QUES_GRANT_PERMS_USER = "VIEW_QUES_GRANT_PERMS_USER";

	public static final String VIEW_QUES_GRANT_PERMS_GROUP = "VIEW_QUES_GRANT_PERMS_GROUP";

	public static final String VIEW_QUES_GRANT_PERMS_PUBLISHER = "VIEW_QUES_GRANT_PERMS_PUBLISHER";

	public static final String VIEW_QUES_GRANT_PERMS_REMOTE = "VIEW_QUES_GRANT_PERMS_REMOTE";

	public static final String VIEW_QUES_GRANT_PERMS_CONSOLIDATED = "VIEW_QUES_GRANT_PERMS_CONSOLIDATED";

	// Indexes panel

	public static final String INDEX_SENT_VALIDATE_SUCCESS = "INDEX_SENT_VALIDATE_SUCCESS";

	public static final String INDEX_SENT_REBUILD_SUCCESS = "INDEX_SENT_REBUILD_SUCCESS";

	// Triggers panel

	public static final String TRIGGER_QUES_CONFIRM_SAVE = "TRIGGER_QUES_CONFIRM_SAVE";

	public static final String TRIGGER_QUES_CONFIRM_REVERT = "TRIGGER_QUES_CONFIRM_REVERT";

	/**
	 * Of the sections here, only triggers and procedures have a TRANSLATE confirmation.
	 */
	public static final String TRIGGER_QUES_CONFIRM_TRANSLATE = "TRIGGER_QUES_CONFIRM_TRANSLATE";

	// Procedures panel

	public static final String PROC_WARN_OBJECTS_NOT_COPIED = "PROC_WARN_OBJECTS_NOT_COPIED";

	public static final String PROC_QUES_CONFIRM_SAVE = "PROC_QUES_CONFIRM_SAVE";

	public static final String PROC_QUES_CONFIRM_REVERT = "PROC_QUES_CONFIRM_REVERT";

	public static final String PROC_QUES_CONFIRM_TRANSLATE = "PROC_QUES_CONFIRM_TRANSLATE";

	/**
	 * Procedures, functions and remote procedures each get their own run of the five grant
	 * suffixes, which makes fifteen keys in this section. Because the pattern is kept across runs,
	 * one more suffix means one more key in every run.
	 */
	public static final String PROC_QUES_GRANT_PERMS_PROC_USER = "PROC_QUES_GRANT_PERMS_PROC_USER";

	public static final String PROC_QUES_GRANT_PERMS_PROC_GROUP = "PROC_QUES_GRANT_PERMS_PROC_GROUP";

	public static final String PROC_QUES_GRANT_PERMS_PROC_PUBLISHER = "PROC_QUES_GRANT_PERMS_PROC_PUBLISHER";

	public static final String PROC_QUES_GRANT_PERMS_PROC_REMOTE = "PROC_QUES_GRANT_PERMS_PROC_REMOTE";

	public static final String PROC_QUES_GRANT_PERMS_PROC_CONSOLIDATED = "PROC_QUES_GRANT_PERMS_PROC_CONSOLIDATED";

	public static final String PROC_QUES_GRANT_PERMS_FUNC_USER = "PROC_QUES_GRANT_PERMS_FUNC_USER";

	public static final String PROC_QUES_GRANT_PERMS_FUNC_GROUP = "PROC_QUES_GRANT_PERMS_FUNC_GROUP";

	public static final String PROC_QUES_GRANT_PERMS_FUNC_PUBLISHER = "PROC_QUES_GRANT_PERMS_FUNC_PUBLISHER";

	public static final String PROC_QUES_GRANT_PERMS_FUNC_REMOTE = "PROC_QUES_GRANT_PERMS_FUNC_REMOTE";

	public static final String PROC_QUES_GRANT_PERMS_FUNC_CONSOLIDATED = "PROC_QUES_GRANT_PERMS_FUNC_CONSOLIDATED";

	public static final String PROC_QUES_GRANT_PERMS_REMPROC_USER = "PROC_QUES_GRANT_PERMS_REMPROC_USER";

	public static final String PROC_QUES_GRANT_PERMS_REMPROC_GROUP = "PROC_QUES_GRANT_PERMS_REMPROC_GROUP";

	public static final String PROC_QUES_GRANT_PERMS_REMPROC_PUBLISHER = "PROC_QUES_GRANT_PERMS_REMPROC_PUBLISHER";

	public static final String PROC_QUES_GRANT_PERMS_REMPROC_REMOTE = "PROC_QUES_GRANT_PERMS_REMPROC_REMOTE";

	public static final String PROC_QUES_GRANT_PERMS_REMPROC_CONSOLIDATED = "PROC_QUES_GRANT_PERMS_REMPROC_CONSOLIDATED";

	// Events panel

	public static final String EVENT_QUES_CONFIRM_SAVE = "EVENT_QUES_CONFIRM_SAVE";

	public static final String EVENT_QUES_CONFIRM_REVERT = "EVENT_QUES_CONFIRM_REVERT";

	/**
	 * The schedule keys are listed under events but use the SCHEDULE_ prefix. The first four cover
	 * one rule alone: interval, days of week, days of month, or last day of month. The next three
	 * pair the interval with each day rule, in the same order.
	 */
	public static final String SCHEDULE_TBLC_INTERVAL_ONLY = "SCHEDULE_TBLC_INTERVAL_ONLY";

	public static final String SCHEDULE_TBLC_DAYS_OF_WEEK_ONLY = "SCHEDULE_TBLC_DAYS_OF_WEEK_ONLY";

	public static final String SCHEDULE_TBLC_DAYS_OF_MONTH_ONLY = "SCHEDULE_TBLC_DAYS_OF_MONTH_ONLY";

	public static final String SCHEDULE_TBLC_LAST_DAY_OF_MONTH_ONLY = "SCHEDULE_TBLC_LAST_DAY_OF_MONTH_ONLY";

	public static final String SCHEDULE_TBLC_INTERVAL_AND_DAYS_OF_WEEK = "SCHEDULE_TBLC_INTERVAL_AND_DAYS_OF_WEEK";

	public static final String SCHEDULE_TBLC_INTERVAL_AND_DAYS_OF_MONTH = "SCHEDULE_TBLC_INTERVAL_AND_DAYS_OF_MONTH";

	public static final String SCHEDULE_TBLC_INTERVAL_AND_LAST_DAY_OF_MONTH = "SCHEDULE_TBLC_INTERVAL_AND_LAST_DAY_OF_MONTH";

	public static final String SCHEDULE_TBLC_LAST_DAY = "SCHEDULE_TBLC_LAST_DAY";

	/**
	 * The interval units run from largest to smallest: hours, minutes, seconds.
	 */
	public static final String SCHEDULE_INTERVAL_UNITS_HOURS = "SCHEDULE_INTERVAL_UNITS_HOURS";

	public static final String SCHEDULE_INTERVAL_UNITS_MINUTES = "SCHEDULE_INTERVAL_UNITS_MINUTES";

	public static final String SCHEDULE_INTERVAL_UNITS_SECONDS = "SCHEDULE_INTERVAL_UNITS_SECONDS";

	// Users & Groups panel

	public static final String USER_WARN_OBJECTS_NOT_COPIED = "USER_WARN_OBJECTS_NOT_COPIED";

	public static final String USER_QUES_CHANGE_CONSOLIDATED_USER = "USER_QUES_CHANGE_CONSOLIDATED_USER";

	public static final String USER_QUES_REVOKE_REMOTE = "USER_QUES_REVOKE_REMOTE";

	public static final String USER_QUES_REVOKE_CONSOLIDATED = "USER_QUES_REVOKE_CONSOLIDATED";

	public static final String USER_TBLC_SEND_PERIODICALLY = "USER_TBLC_SEND_PERIODICALLY";

	public static final String USER_TBLC_SEND_DAILY = "USER_TBLC_SEND_DAILY";

	/**
	 * These use the same five suffixes, in the same order, as the grant-permission sets.
	 */
	public static final String USER_QUES_GROUP_ADD_USER = "USER_QUES_GROUP_ADD_USER";

	public static final String USER_QUES_GROUP_ADD_GROUP = "USER_QUES_GROUP_ADD_GROUP";

	public static final String USER_QUES_GROUP_ADD_PUBLISHER = "USER_QUES_GROUP_ADD_PUBLISHER";

	public static final String USER_QUES_GROUP_ADD_REMOTE = "USER_QUES_GROUP_ADD_REMOTE";

	public static final String USER_QUES_GROUP_ADD_CONSOLIDATED = "USER_QUES_GROUP_ADD_CONSOLIDATED";

	public static final String USER_QUES_CHANGE_PASSWORD = "USER_QUES_CHANGE_PASSWORD";

	/**
	 * A password change has separate keys for success and failure. One has an INFO marker and the
	 * other an ERRM marker.
	 */
	public static final String USER_INFO_PASSWORD_WAS_UPDATED = "USER_INFO_PASSWORD_WAS_UPDATED";

	public static final String USER_ERRM_PASSWORD_WAS_NOT_UPDATED = "USER_ERRM_PASSWORD_WAS_NOT_UPDATED";

	// ML Users panel

	public static final String MLUSER_WARN_OBJECTS_NOT_COPIED = "MLUSER_WARN_OBJECTS_NOT_COPIED";

	// Publications panel

	public static final String PUB_WARN_OBJECTS_NOT_COPIED = "PUB_WARN_OBJECTS_NOT_COPIED";

	public static final String PUB_QUES_CREATE_SYNCHRONIZATION_SUBSCRIPTION = "PUB_QUES_CREATE_SYNCHRONIZATION_SUBSCRIPTION";

	// Dbspaces panel

	public static final String DBSPACE_PREALLOC_PAGES = "DBSPACE_PREALLOC_PAGES";

	public static final String DBSPACE_PREALLOC_BYTES = "DBSPACE_PREALLOC_BYTES";

	public static final String DBSPACE_PREALLOC_KILOBYTES = "DBSPACE_PREALLOC_KILOBYTES";

	public static final String DBSPACE_PREALLOC_MEGABYTES = "DBSPACE_PREALLOC_MEGABYTES";

	public static final String DBSPACE_PREALLOC_GIGABYTES = "DBSPACE_PREALLOC_GIGABYTES";

	public static final String DBSPACE_PREALLOC_TERABYTES = "DBSPACE_PREALLOC_TERABYTES";

	// Remote Servers panel

	public static final String REMSERVER_WARN_OBJECTS_NOT_COPIED = "REMSERVER_WARN_OBJECTS_NOT_COPIED";

	/**
	 * Among the sections here, only remote servers and directory servers have a DELETE warning
	 * key.
	 */
	public static final String REMSERVER_WARN_DELETE = "REMSERVER_WARN_DELETE";

	public static final String REMSERVER_INFO_CONNECTION_SUCCESSFUL = "REMSERVER_INFO_CONNECTION_SUCCESSFUL";

	public static final String REMSERVER_SRV_TYPE_SQL_ANYWHERE = "REMSERVER_SRV_TYPE_SQL_ANYWHERE";

	public static final String REMSERVER_SRV_TYPE_SYBASE_ADAPTIVE_SERVER_ENTERPRISE = "REMSERVER_SRV_TYPE_SYBASE_ADAPTIVE_SERVER_ENTERPRISE";

	public static final String REMSERVER_SRV_TYPE_IBM_DB2 = "REMSERVER_SRV_TYPE_IBM_DB2";

	public static final String REMSERVER_SRV_TYPE_ORACLE = "REMSERVER_SRV_TYPE_ORACLE";

	public static final String REMSERVER_SRV_TYPE_MICROSOFT_SQL_SERVER = "REMSERVER_SRV_TYPE_MICROSOFT_SQL_SERVER";

	public static final String REMSERVER_SRV_TYPE_GENERIC = "REMSERVER_SRV_TYPE_GENERIC";

	/**
	 * There are only two connection-type keys, JDBC and ODBC. They are separate from the six
	 * server-type keys above.
	 */
	public static final String REMSERVER_CONN_TYPE_JDBC = "REMSERVER_CONN_TYPE_JDBC";

	public static final String REMSERVER_CONN_TYPE_ODBC = "REMSERVER_CONN_TYPE_ODBC";

	// Directory Servers panel

	public static final String DIRSERVER_WARN_OBJECTS_NOT_COPIED = "DIRSERVER_WARN_OBJECTS_NOT_COPIED";

	public static final String DIRSERVER_WARN_DELETE = "DIRSERVER_WARN_DELETE";

	// Web services panel

	public static final String WEBSERVICE_TYPE_DESC_RAW = "WEBSERVICE_TYPE_DESC_RAW";

	public static final String WEBSERVICE_TYPE_DESC_XML = "WEBSERVICE_TYPE_DESC_XML";

	public static final String WEBSERVICE_TYPE_DESC_HTML = "WEBSERVICE_TYPE_DESC_HTML";

	public static final String WEBSERVICE_TYPE_DESC_SOAP = "WEBSERVICE_TYPE_DESC_SOAP";

	public static final String WEBSERVICE_TYPE_DESC_DISH = "WEBSERVICE_TYPE_DESC_DISH";

	public static final String WEBSERVICE_FORMAT_DEFAULT = "WEBSERVICE_FORMAT_DEFAULT";

	public static final String WEBSERVICE_FORMAT_DOT_NET = "WEBSERVICE_FORMAT_DOT_NET";

	public static final String WEBSERVICE_FORMAT_CONCRETE = "WEBSERVICE_FORMAT_CONCRETE";

	public static final String WEBSERVICE_FORMAT_XML = "WEBSERVICE_FORMAT_XML";

	public static final String WEBSERVICE_FORMAT_DESC_DEFAULT = "WEBSERVICE_FORMAT_DESC_DEFAULT";

}
