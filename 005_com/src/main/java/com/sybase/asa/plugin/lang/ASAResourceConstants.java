package com.sybase.asa.plugin.lang;

// String constant keys used for resource lookups: folder, table, column,
// constraint, view, index, trigger, procedure, event, and related resource keys.
public interface ASAResourceConstants {
	/**
	 * Each value is a compile-time constant, so the compiler copies the string into every class
	 * that reads it. Changing a value here does not reach those classes until they are recompiled;
	 * until then they keep using the old key.
	 */
	public static final String ASAPLUG_COPYRIGHT = "ASAPLUG_COPYRIGHT";
	/**
	 * Each value spells its field name exactly, for example ASAPLUG_FOLD_FLDR_ASA maps to
	 * "ASAPLUG_FOLD_FLDR_ASA". Keep new entries the same way so a key string found anywhere leads
	 * straight back to its field. A key ties each folder-name field to the object family its
	 * prefix names.
	 */
	public static final String ASAPLUG_FOLD_FLDR_ASA = "ASAPLUG_FOLD_FLDR_ASA";

	/**
	 * Folder keys use PREFIX_FOLD_FLDR_NAME, and the prefix is shared with the creation keys
	 * further down where those exist. TABLE_FOLD_FLDR_TABLES pairs with the TABLE_TABP_CREA_MENE_
	 * group, and VIEW_FOLD_FLDR_VIEWS pairs with the VIEW_ group.
	 */
	public static final String TABLE_FOLD_FLDR_TABLES = "TABLE_FOLD_FLDR_TABLES";

	public static final String VIEW_FOLD_FLDR_VIEWS = "VIEW_FOLD_FLDR_VIEWS";

	public static final String INDEX_FOLD_FLDR_INDEXES = "INDEX_FOLD_FLDR_INDEXES";

	public static final String TRIGGER_FOLD_FLDR_TRIGGERS = "TRIGGER_FOLD_FLDR_TRIGGERS";
	/**
	 * This is a separate key from TRIGGER_FOLD_FLDR_TRIGGERS and not an alias of it, so the two
	 * folders can be given different text.
	 */
	public static final String SYSTRIG_FOLD_FLDR_SYSTEM_TRIGGERS = "SYSTRIG_FOLD_FLDR_SYSTEM_TRIGGERS";
	public static final String PROC_FOLD_FLDR_PROCEDURES_AND_FUNCTIONS = "PROC_FOLD_FLDR_PROCEDURES_AND_FUNCTIONS";
	public static final String EVENT_FOLD_FLDR_EVENTS = "EVENT_FOLD_FLDR_EVENTS";
	public static final String DOMAIN_FOLD_FLDR_DOMAINS = "DOMAIN_FOLD_FLDR_DOMAINS";
	/**
	 * The JAVAOBJ_ prefix is shared by both Java creation keys below, the class one and the jar
	 * one. The JAVAPACK_, JAVACLASS_ and JARFILE_ prefixes appear in this interface only on folder
	 * keys.
	 */
	public static final String JAVAOBJ_FOLD_FLDR_JAVA_OBJECTS = "JAVAOBJ_FOLD_FLDR_JAVA_OBJECTS";
	public static final String JAVAPACK_FOLD_FLDR_PACKAGES = "JAVAPACK_FOLD_FLDR_PACKAGES";
	public static final String JAVACLASS_FOLD_FLDR_ALL_JAVA_CLASSES = "JAVACLASS_FOLD_FLDR_ALL_JAVA_CLASSES";
	public static final String JARFILE_FOLD_FLDR_JAR_FILES = "JARFILE_FOLD_FLDR_JAR_FILES";

	public static final String USER_FOLD_FLDR_USERS_AND_GROUPS = "USER_FOLD_FLDR_USERS_AND_GROUPS";

	public static final String LOGINMAP_FOLD_FLDR_LOGIN_MAPPINGS = "LOGINMAP_FOLD_FLDR_LOGIN_MAPPINGS";

	public static final String SRUSER_FOLD_FLDR_SQL_REMOTE_USERS = "SRUSER_FOLD_FLDR_SQL_REMOTE_USERS";

	public static final String MLUSER_FOLD_FLDR_MOBILINK_USERS = "MLUSER_FOLD_FLDR_MOBILINK_USERS";

	public static final String PUB_FOLD_FLDR_PUBLICATIONS = "PUB_FOLD_FLDR_PUBLICATIONS";

	public static final String ULPROJ_FOLD_FLDR_ULTRALITE_PROJECTS = "ULPROJ_FOLD_FLDR_ULTRALITE_PROJECTS";
	/**
	 * The DBSPACE, REMOTE_SERVER and DIRECTORY_ACCESS_SERVER names return as suffixes of the
	 * TABLE_TABP_CREA_MENE_ keys. Those are distinct strings from these folder keys, so renaming
	 * one group leaves the other untouched.
	 */
	public static final String DBSPACE_FOLD_FLDR_DBSPACES = "DBSPACE_FOLD_FLDR_DBSPACES";
	public static final String REMSERVER_FOLD_FLDR_REMOTE_SERVERS = "REMSERVER_FOLD_FLDR_REMOTE_SERVERS";
	public static final String DIRSERVER_FOLD_FLDR_DIRECTORY_ACCESS_SERVERS = "DIRSERVER_FOLD_FLDR_DIRECTORY_ACCESS_SERVERS";
	public static final String WEBSERVICE_FOLD_FLDR_WEB_SERVICES = "WEBSERVICE_FOLD_FLDR_WEB_SERVICES";
	public static final String MAINTPLAN_FOLD_FLDR_MAINTENANCE_PLANS = "MAINTPLAN_FOLD_FLDR_MAINTENANCE_PLANS";
	
	// -----------------------------------------------------
	// From Tables folder (TABLE_FOLD_FLDR_TABLES)
	// -----------------------------------------------------
	public static final String TABLE_TABP_CREA_MENE_TABLE = "TABLE_TABP_CREA_MENE_TABLE";
	/**
	 * Keys with the same suffix under different prefixes are all separate. TABLE_, COLUMN_,
	 * CONSTRAINT_, INDEX_ and TRIGGER_TABP_CREA_MENE_TABLE are five keys, one for each folder the
	 * create entry can appear in.
	 */
	public static final String TABLE_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE = "TABLE_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE";
	public static final String TABLE_TABP_CREA_MENE_PROXY_TABLE = "TABLE_TABP_CREA_MENE_PROXY_TABLE";
	/**
	 * A dbspace entry reachable from the Tables folder gets its own key here. It does not reuse
	 * DBSPACE_TABP_CREA_MENE_DBSPACE from the DB Spaces section.
	 */
	public static final String TABLE_TABP_CREA_MENE_DBSPACE = "TABLE_TABP_CREA_MENE_DBSPACE";
	/**
	 * PROC_TABP_CREA_MENE_REMOTE_SERVER exists as well, so the same create entry under the
	 * Procedures folder reads a different key.
	 */
	public static final String TABLE_TABP_CREA_MENE_REMOTE_SERVER = "TABLE_TABP_CREA_MENE_REMOTE_SERVER";
	public static final String TABLE_TABP_CREA_MENE_DIRECTORY_ACCESS_SERVER = "TABLE_TABP_CREA_MENE_DIRECTORY_ACCESS_SERVER";

	// -----------------------------------------------------
	// From Columns folder (COLUMN_TABP_CREA_...)
	// -----------------------------------------------------
	public static final String COLUMN_TABP_CREA_MENE_TABLE = "COLUMN_TABP_CREA_MENE_TABLE";
	/**
	 * The column keys name the parent table kind, so there is one per table kind: ordinary, global
	 * temporary and proxy. COLUMN_TABP_CREA_MENE_COLUMN is the entry with no parent table implied.
	 */
	public static final String COLUMN_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE = "COLUMN_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE";
	public static final String COLUMN_TABP_CREA_MENE_PROXY_TABLE = "COLUMN_TABP_CREA_MENE_PROXY_TABLE";
	public static final String COLUMN_TABP_CREA_MENE_COLUMN = "COLUMN_TABP_CREA_MENE_COLUMN";

	// -----------------------------------------------------
	// From Constraints folder
	// -----------------------------------------------------
	public static final String CONSTRAINT_TABP_CREA_MENE_FOREIGN_KEY = "CONSTRAINT_TABP_CREA_MENE_FOREIGN_KEY";
	/**
	 * These four suffixes name the kind of constraint being created. The three after the existing
	 * comment below name the kind of table that receives it, so both groups share the CONSTRAINT_
	 * prefix without clashing.
	 */
	public static final String CONSTRAINT_TABP_CREA_MENE_UNIQUE_CONSTRAINT = "CONSTRAINT_TABP_CREA_MENE_UNIQUE_CONSTRAINT";
	public static final String CONSTRAINT_TABP_CREA_MENE_TABLE_CHECK_CONSTRAINT = "CONSTRAINT_TABP_CREA_MENE_TABLE_CHECK_CONSTRAINT";
	public static final String CONSTRAINT_TABP_CREA_MENE_COLUMN_CHECK_CONSTRAINT = "CONSTRAINT_TABP_CREA_MENE_COLUMN_CHECK_CONSTRAINT";
	// add an additional constraint to an existing table, global temporary table or proxy table
	public static final String CONSTRAINT_TABP_CREA_MENE_TABLE = "CONSTRAINT_TABP_CREA_MENE_TABLE";
	/**
	 * This follows the same parent-table pattern as the COLUMN_, INDEX_ and TRIGGER_ groups.
	 */
	public static final String CONSTRAINT_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE = "CONSTRAINT_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE";
	public static final String CONSTRAINT_TABP_CREA_MENE_PROXY_TABLE = "CONSTRAINT_TABP_CREA_MENE_PROXY_TABLE";

	// -----------------------------------------------------
	// From Views folder (VIEW_TABP_CREA_...)
	// -----------------------------------------------------
	public static final String VIEW_TABP_CREA_MENE_VIEW = "VIEW_TABP_CREA_MENE_VIEW";
	/**
	 * The Views folder offers both plain and materialized views, so it carries two keys under the
	 * VIEW_ prefix.
	 */
	public static final String VIEW_TABP_CREA_MENE_MATERIALIZED_VIEW = "VIEW_TABP_CREA_MENE_MATERIALIZED_VIEW";

	/**
	 * MATVIEW_TABP_CREA_MENE_MATERIALIZED_VIEW and VIEW_TABP_CREA_MENE_MATERIALIZED_VIEW are
	 * different strings. Which one a lookup needs depends on the folder the entry sits in, not on
	 * the object created.
	 */
	public static final String MATVIEW_TABP_CREA_MENE_MATERIALIZED_VIEW = "MATVIEW_TABP_CREA_MENE_MATERIALIZED_VIEW";
	/**
	 * As with the Tables folder, the dbspace entry here has its own MATVIEW_ key.
	 */
	public static final String MATVIEW_TABP_CREA_MENE_DBSPACE = "MATVIEW_TABP_CREA_MENE_DBSPACE";

	// -----------------------------------------------------
	// From View Columns folder
	// -----------------------------------------------------
	public static final String VIEWCOL_TABP_CREA_MENE_VIEW = "VIEWCOL_TABP_CREA_MENE_VIEW";
	/**
	 * The view-column keys are split by parent view kind, in the same way the column keys are
	 * split by parent table kind.
	 */
	public static final String VIEWCOL_TABP_CREA_MENE_MATERIALIZED_VIEW = "VIEWCOL_TABP_CREA_MENE_MATERIALIZED_VIEW";

	// -----------------------------------------------------
	// From Indexes folder
	// -----------------------------------------------------
	// start from a blank index
	public static final String INDEX_TABP_CREA_MENE_INDEX = "INDEX_TABP_CREA_MENE_INDEX";
	/**
	 * An index can hang off three table kinds, two view kinds or a dbspace, so this group has six
	 * parent keys besides the blank-index key above.
	 */
	public static final String INDEX_TABP_CREA_MENE_TABLE = "INDEX_TABP_CREA_MENE_TABLE";
	public static final String INDEX_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE = "INDEX_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE";
	public static final String INDEX_TABP_CREA_MENE_PROXY_TABLE = "INDEX_TABP_CREA_MENE_PROXY_TABLE";
	public static final String INDEX_TABP_CREA_MENE_VIEW = "INDEX_TABP_CREA_MENE_VIEW";
	public static final String INDEX_TABP_CREA_MENE_MATERIALIZED_VIEW = "INDEX_TABP_CREA_MENE_MATERIALIZED_VIEW";
	public static final String INDEX_TABP_CREA_MENE_DBSPACE = "INDEX_TABP_CREA_MENE_DBSPACE";

	// -----------------------------------------------------
	// From Index Columns folder
	// -----------------------------------------------------
	public static final String INDEXCOL_TABP_CREA_MENE_INDEX = "INDEXCOL_TABP_CREA_MENE_INDEX";

	// -----------------------------------------------------
	// From Triggers folder
	// -----------------------------------------------------
	// start from a blank trigger
	public static final String TRIGGER_TABP_CREA_MENE_TRIGGER = "TRIGGER_TABP_CREA_MENE_TRIGGER";
	/**
	 * The trigger keys name the parent table kind, matching the COLUMN_ and CONSTRAINT_ groups.
	 * Views get no trigger key in this interface.
	 */
	public static final String TRIGGER_TABP_CREA_MENE_TABLE = "TRIGGER_TABP_CREA_MENE_TABLE";
	public static final String TRIGGER_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE = "TRIGGER_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE";
	public static final String TRIGGER_TABP_CREA_MENE_PROXY_TABLE = "TRIGGER_TABP_CREA_MENE_PROXY_TABLE";

	// -----------------------------------------------------
	// From Procedures And Functions folder
	// -----------------------------------------------------
	// start from a blank procedure, function or remote procedure
	public static final String PROC_TABP_CREA_MENE_PROCEDURE = "PROC_TABP_CREA_MENE_PROCEDURE";
	/**
	 * The procedure, function and remote-procedure keys share the PROC_ prefix. Each one still has
	 * its own CREA_MHNT_ and CREA_TTIP_ pair further down.
	 */
	public static final String PROC_TABP_CREA_MENE_FUNCTION = "PROC_TABP_CREA_MENE_FUNCTION";
	public static final String PROC_TABP_CREA_MENE_REMOTE_PROCEDURE = "PROC_TABP_CREA_MENE_REMOTE_PROCEDURE";
	/**
	 * This is the Procedures-folder twin of TABLE_TABP_CREA_MENE_REMOTE_SERVER; it is a separate
	 * key and not a shared one.
	 */
	public static final String PROC_TABP_CREA_MENE_REMOTE_SERVER = "PROC_TABP_CREA_MENE_REMOTE_SERVER";

	// -----------------------------------------------------
	// From Parameters folders
	// -----------------------------------------------------
	public static final String PROCPARM_TABP_CREA_MENE_PROCEDURE = "PROCPARM_TABP_CREA_MENE_PROCEDURE";
	/**
	 * The parameter keys are split by the kind of routine that owns the parameter. The suffixes
	 * match the three PROC_ creation keys.
	 */
	public static final String PROCPARM_TABP_CREA_MENE_FUNCTION = "PROCPARM_TABP_CREA_MENE_FUNCTION";
	public static final String PROCPARM_TABP_CREA_MENE_REMOTE_PROCEDURE = "PROCPARM_TABP_CREA_MENE_REMOTE_PROCEDURE";

	// -----------------------------------------------------
	// From Events folder
	// -----------------------------------------------------
	// start from a blank event
	public static final String EVENT_TABP_CREA_MENE_EVENT = "EVENT_TABP_CREA_MENE_EVENT";

	// -----------------------------------------------------
	// From Maintenance Plans folder
	// -----------------------------------------------------
	// start from a blank maintenance plan
	public static final String MAINTPLAN_TABP_CREA_MENE_MAINTPLAN = "MAINTPLAN_TABP_CREA_MENE_MAINTPLAN";

	// -----------------------------------------------------
	// From Schedules folder
	// -----------------------------------------------------
	// start from a blank schedule
	public static final String SCHEDULE_TABP_CREA_MENE_SCHEDULE = "SCHEDULE_TABP_CREA_MENE_SCHEDULE";

	// add a new schedule to an existing event
	public static final String SCHEDULE_TABP_CREA_MENE_EVENT = "SCHEDULE_TABP_CREA_MENE_EVENT";

	// -----------------------------------------------------
	// From Domains folder
	// -----------------------------------------------------
	// start from a blank domain
	public static final String DOMAIN_TABP_CREA_MENE_DOMAIN = "DOMAIN_TABP_CREA_MENE_DOMAIN";

	// -----------------------------------------------------
	// From Java Classes folder
	// -----------------------------------------------------
	// start from a blank java class
	public static final String JAVAOBJ_TABP_CREA_MENE_JAVA_CLASS = "JAVAOBJ_TABP_CREA_MENE_JAVA_CLASS";

	// start from a blank jar file
	public static final String JAVAOBJ_TABP_CREA_MENE_JAR_FILE = "JAVAOBJ_TABP_CREA_MENE_JAR_FILE";

	// -----------------------------------------------------
	// From Users And Groups folder
	// -----------------------------------------------------
	// start from a blank db user
	public static final String USER_TABP_CREA_MENE_USER = "USER_TABP_CREA_MENE_USER";

	// start from a blank db group
	public static final String USER_TABP_CREA_MENE_GROUP = "USER_TABP_CREA_MENE_GROUP";

	// -----------------------------------------------------
	// From Members folders
	// -----------------------------------------------------
	// start from a blank member
	public static final String MEMBER_TABP_CREA_MENE_MEMBERS = "MEMBER_TABP_CREA_MENE_MEMBERS";

	// start from a blank member beneath a user
	public static final String MEMBER_TABP_CREA_MENE_USER = "MEMBER_TABP_CREA_MENE_USER";

	// start from a blank member beneath a group
	public static final String MEMBER_TABP_CREA_MENE_GROUP = "MEMBER_TABP_CREA_MENE_GROUP";

	// -----------------------------------------------------
	// From Memberships folders
	// -----------------------------------------------------
	// start from a blank membership
	public static final String MEMBERSHIP_TABP_CREA_MENE_MEMBERSHIPS = "MEMBERSHIP_TABP_CREA_MENE_MEMBERSHIPS";

	// start from a blank membership beneath a user
	public static final String MEMBERSHIP_TABP_CREA_MENE_USER = "MEMBERSHIP_TABP_CREA_MENE_USER";

	// start from a blank membership beneath a group
	public static final String MEMBERSHIP_TABP_CREA_MENE_GROUP = "MEMBERSHIP_TABP_CREA_MENE_GROUP";

	// start from a blank membership beneath a sql remote user
	public static final String MEMBERSHIP_TABP_CREA_MENE_SQL_REMOTE_USER = "MEMBERSHIP_TABP_CREA_MENE_SQL_REMOTE_USER";

	// -----------------------------------------------------
	// From Login Mappings folder
	// -----------------------------------------------------
	// start from a blank login mapping
	public static final String LOGINMAP_TABP_CREA_MENE_LOGIN_MAPPING = "LOGINMAP_TABP_CREA_MENE_LOGIN_MAPPING";

	// -----------------------------------------------------
	// From SQL Remote Users folder
	// -----------------------------------------------------
	// start from a blank SQL remote user
	public static final String SRUSER_TABP_CREA_MENE_SQL_REMOTE_USER = "SRUSER_TABP_CREA_MENE_SQL_REMOTE_USER";

	// -----------------------------------------------------
	// From Status folders
	// -----------------------------------------------------
	// start from a blank SQL remote status beneath a user
	public static final String SRSTAT_TABP_CREA_MENE_USER = "SRSTAT_TABP_CREA_MENE_USER";

	// start from a blank SQL remote status beneath a group
	public static final String SRSTAT_TABP_CREA_MENE_GROUP = "SRSTAT_TABP_CREA_MENE_GROUP";

	// start from a blank SQL remote status beneath a SQL remote user
	public static final String SRSTAT_TABP_CREA_MENE_SQL_REMOTE_USER = "SRSTAT_TABP_CREA_MENE_SQL_REMOTE_USER";

	// -----------------------------------------------------
	// From Message Types folders
	// -----------------------------------------------------
	// start from a blank message type
	public static final String MSGTYPE_TABP_CREA_MENE_MESSAGE_TYPE = "MSGTYPE_TABP_CREA_MENE_MESSAGE_TYPE";

	// start from a blank message type beneath a sql remote user
	public static final String MSGTYPE_TABP_CREA_MENE_SQL_REMOTE_USER = "MSGTYPE_TABP_CREA_MENE_SQL_REMOTE_USER";

	// -----------------------------------------------------
	// From MobiLink Users folder
	// -----------------------------------------------------
	// start from a blank MobiLink user
	public static final String MLUSER_TABP_CREA_MENE_MOBILINK_USER = "MLUSER_TABP_CREA_MENE_MOBILINK_USER";

	// -----------------------------------------------------
	// From Publications folders
	// -----------------------------------------------------
	// start from a blank publication
	public static final String PUB_TABP_CREA_MENE_PUBLICATION = "PUB_TABP_CREA_MENE_PUBLICATION";

	// start from a blank article
	public static final String ARTICLE_TABP_CREA_MENE_ARTICLE = "ARTICLE_TABP_CREA_MENE_ARTICLE";

	// start from a blank article beneath a publication
	public static final String ARTICLE_TABP_CREA_MENE_PUBLICATION = "ARTICLE_TABP_CREA_MENE_PUBLICATION";

	// -----------------------------------------------------
	// From SQL Remote Synchronization Subscriptions folders
	// -----------------------------------------------------
	// start from a blank SQL Remote synchronization subscription
	public static final String SRSUB_TABP_CREA_MENE_SQL_REMOTE_SUBSCRIPTION = "SRSUB_TABP_CREA_MENE_SQL_REMOTE_SUBSCRIPTION";

	// create a blank SQL Remote synchronization subscription beneath a publication
	public static final String SRSUB_TABP_CREA_MENE_PUBLICATION = "SRSUB_TABP_CREA_MENE_PUBLICATION";

	// create a blank SQL remote synchronization subscription beneath a user
	public static final String SRSUB_TABP_CREA_MENE_USER = "SRSUB_TABP_CREA_MENE_USER";

	// create a blank SQL remote synchronization subscription beneath a group
	public static final String SRSUB_TABP_CREA_MENE_GROUP = "SRSUB_TABP_CREA_MENE_GROUP";

	// create a blank SQL remote synchronization subscription beneath a SQL remote user
	public static final String SRSUB_TABP_CREA_MENE_SQL_REMOTE_USER = "SRSUB_TABP_CREA_MENE_SQL_REMOTE_USER";

	// -----------------------------------------------------
	// From MobiLink Synchronization Subscriptions folders
	// -----------------------------------------------------
	// start from a blank MobiLink synchronization subscription
	public static final String MLSUB_TABP_CREA_MENE_SYNCHRONIZATION_SUBSCRIPTION = "MLSUB_TABP_CREA_MENE_SYNCHRONIZATION_SUBSCRIPTION";

	// start from a blank MobiLink synchronization subscription beneath a publication
	public static final String MLSUB_TABP_CREA_MENE_PUBLICATION = "MLSUB_TABP_CREA_MENE_PUBLICATION";

	// start from a blank MobiLink synchronization subscription beneath a MobiLink user
	public static final String MLSUB_TABP_CREA_MENE_MOBILINK_USER = "MLSUB_TABP_CREA_MENE_MOBILINK_USER";

	// -----------------------------------------------------
	// From UltraLite Projects folder
	// -----------------------------------------------------
	// start from a blank UltraLite project
	public static final String ULPROJ_TABP_CREA_MENE_ULTRALITE_PROJECT = "ULPROJ_TABP_CREA_MENE_ULTRALITE_PROJECT";

	// -----------------------------------------------------
	// From UltraLite Statements folder
	// -----------------------------------------------------
	// start from a blank UltraLite statement
	public static final String ULSTMT_TABP_CREA_MENE_ULTRALITE_STATEMENT = "ULSTMT_TABP_CREA_MENE_ULTRALITE_STATEMENT";

	// start from a blank UltraLite statement beneath a project
	public static final String ULSTMT_TABP_CREA_MENE_ULTRALITE_PROJECT = "ULSTMT_TABP_CREA_MENE_ULTRALITE_PROJECT";

	// -----------------------------------------------------
	// From DB Spaces folder
	// -----------------------------------------------------
	public static final String DBSPACE_TABP_CREA_MENE_DBSPACE = "DBSPACE_TABP_CREA_MENE_DBSPACE";

	// -----------------------------------------------------
	// From Remote Servers folder
	// -----------------------------------------------------
	public static final String REMSERVER_TABP_CREA_MENE_REMOTE_SERVER = "REMSERVER_TABP_CREA_MENE_REMOTE_SERVER";

	// -----------------------------------------------------
	// From Directory Access Servers folder
	// -----------------------------------------------------
	public static final String DIRSERVER_TABP_CREA_MENE_DIRECTORY_ACCESS_SERVER = "DIRSERVER_TABP_CREA_MENE_DIRECTORY_ACCESS_SERVER";

	// -----------------------------------------------------
	// From External Logins folders
	// -----------------------------------------------------
	// start from a blank external login
	public static final String EXTLOGIN_TABP_CREA_MENE_EXTERNAL_LOGIN = "EXTLOGIN_TABP_CREA_MENE_EXTERNAL_LOGIN";

	// start from a blank external login beneath a remote server
	public static final String EXTLOGIN_TABP_CREA_MENE_REMOTE_SERVER = "EXTLOGIN_TABP_CREA_MENE_REMOTE_SERVER";

	/**
	 * This is the external-login key for the DIRECTORY_ACCESS_SERVER parent. It is a distinct
	 * string from the REMOTE_SERVER one above, like its siblings beneath a user, a group and a SQL
	 * remote user.
	 */
	public static final String EXTLOGIN_TABP_CREA_MENE_DIRECTORY_ACCESS_SERVER = "EXTLOGIN_TABP_CREA_MENE_DIRECTORY_ACCESS_SERVER";

	// start from a blank external login beneath a user
	public static final String EXTLOGIN_TABP_CREA_MENE_USER = "EXTLOGIN_TABP_CREA_MENE_USER";

	// start from a blank external login beneath a group
	public static final String EXTLOGIN_TABP_CREA_MENE_GROUP = "EXTLOGIN_TABP_CREA_MENE_GROUP";

	// start from a blank external login beneath a SQL remote user
	public static final String EXTLOGIN_TABP_CREA_MENE_SQL_REMOTE_USER = "EXTLOGIN_TABP_CREA_MENE_SQL_REMOTE_USER";

	// ------------------------------------------------------
	// From Web Services folder
	// ------------------------------------------------------
	public static final String WEBSERVICE_TABP_CREA_MENE_WEB_SERVICE = "WEBSERVICE_TABP_CREA_MENE_WEB_SERVICE";

	// ------------------------------------------------------
	// From Maintenance Plans folder
	// ------------------------------------------------------
	// start from a blank maintenance plan
	public static final String MAINTPLAN_TABP_CREA_MENE_MAINTENANCE_PLAN = "MAINTPLAN_TABP_CREA_MENE_MAINTENANCE_PLAN";

	// -----------------------------------------------------
	// SQL templates
	// -----------------------------------------------------
	// start from an SQL template for a create view statement
	public static final String SQL_TABP_CREA_MENE_VIEW = "SQL_TABP_CREA_MENE_VIEW";

	// start from an SQL template for a create materialized view statement
	public static final String SQL_TABP_CREA_MENE_MATERIALIZED_VIEW = "SQL_TABP_CREA_MENE_MATERIALIZED_VIEW";

	// start from an SQL template for a create trigger statement
	public static final String SQL_TABP_CREA_MENE_TRIGGER = "SQL_TABP_CREA_MENE_TRIGGER";
	
	// start from an SQL template for a create procedure statement
	public static final String SQL_TABP_CREA_MENE_PROCEDURE = "SQL_TABP_CREA_MENE_PROCEDURE";
	
	// start from an SQL template for a create function statement
	public static final String SQL_TABP_CREA_MENE_FUNCTION = "SQL_TABP_CREA_MENE_FUNCTION";

	// start from an SQL template for a create remote procedure statement
	public static final String SQL_TABP_CREA_MENE_REMOTE_PROCEDURE = "SQL_TABP_CREA_MENE_REMOTE_PROCEDURE";

	// start from an SQL template for a create event statement
	public static final String SQL_TABP_CREA_MENE_EVENT = "SQL_TABP_CREA_MENE_EVENT";

	// start from an SQL template for a create java class statement
	public static final String SQL_TABP_CREA_MENE_JAVA_CLASS = "SQL_TABP_CREA_MENE_JAVA_CLASS";

	// -----------------------------------------------------
	// menu hints & tooltips for create actions
	// -----------------------------------------------------
	public static final String CREA_MHNT_NEW_TABLE = "CREA_MHNT_NEW_TABLE";
	/**
	 * From here to the domain entry the keys come in pairs. Each pair is a CREA_MHNT_ key and a
	 * CREA_TTIP_ key with the same NEW_ suffix, which keeps the menu hint and the tooltip for one
	 * action next to each other.
	 */
	public static final String CREA_TTIP_NEW_TABLE = "CREA_TTIP_NEW_TABLE";
	public static final String CREA_MHNT_NEW_GLOBAL_TEMPORARY_TABLE = "CREA_MHNT_NEW_GLOBAL_TEMPORARY_TABLE";
	public static final String CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE = "CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE";
	public static final String CREA_MHNT_NEW_PROXY_TABLE = "CREA_MHNT_NEW_PROXY_TABLE";
	public static final String CREA_TTIP_NEW_PROXY_TABLE = "CREA_TTIP_NEW_PROXY_TABLE";
	public static final String CREA_MHNT_NEW_COLUMN = "CREA_MHNT_NEW_COLUMN";
	public static final String CREA_TTIP_NEW_COLUMN = "CREA_TTIP_NEW_COLUMN";
	/**
	 * The constraint hint keys name the constraint kind, matching the first four
	 * CONSTRAINT_TABP_CREA_MENE_ suffixes rather than the parent-table ones.
	 */
	public static final String CREA_MHNT_NEW_FOREIGN_KEY = "CREA_MHNT_NEW_FOREIGN_KEY";
	public static final String CREA_TTIP_NEW_FOREIGN_KEY = "CREA_TTIP_NEW_FOREIGN_KEY";
	public static final String CREA_MHNT_NEW_UNIQUE_CONSTRAINT = "CREA_MHNT_NEW_UNIQUE_CONSTRAINT";
	public static final String CREA_TTIP_NEW_UNIQUE_CONSTRAINT = "CREA_TTIP_NEW_UNIQUE_CONSTRAINT";
	/**
	 * Table check and column check constraints have separate pairs, in the same way they have
	 * separate creation keys.
	 */
	public static final String CREA_MHNT_NEW_TABLE_CHECK_CONSTRAINT = "CREA_MHNT_NEW_TABLE_CHECK_CONSTRAINT";
	public static final String CREA_TTIP_NEW_TABLE_CHECK_CONSTRAINT = "CREA_TTIP_NEW_TABLE_CHECK_CONSTRAINT";
	public static final String CREA_MHNT_NEW_COLUMN_CHECK_CONSTRAINT = "CREA_MHNT_NEW_COLUMN_CHECK_CONSTRAINT";
	public static final String CREA_TTIP_NEW_COLUMN_CHECK_CONSTRAINT = "CREA_TTIP_NEW_COLUMN_CHECK_CONSTRAINT";
	public static final String CREA_MHNT_NEW_VIEW = "CREA_MHNT_NEW_VIEW";
	public static final String CREA_TTIP_NEW_VIEW = "CREA_TTIP_NEW_VIEW";
	/**
	 * The materialized-view pair is one pair no matter which folder the create entry comes from.
	 * The creation keys, by contrast, differ between VIEW_ and MATVIEW_.
	 */
	public static final String CREA_MHNT_NEW_MATERIALIZED_VIEW = "CREA_MHNT_NEW_MATERIALIZED_VIEW";
	public static final String CREA_TTIP_NEW_MATERIALIZED_VIEW = "CREA_TTIP_NEW_MATERIALIZED_VIEW";
	public static final String CREA_MHNT_NEW_INDEX = "CREA_MHNT_NEW_INDEX";
	public static final String CREA_TTIP_NEW_INDEX = "CREA_TTIP_NEW_INDEX";
	public static final String CREA_MHNT_NEW_TRIGGER = "CREA_MHNT_NEW_TRIGGER";
	public static final String CREA_TTIP_NEW_TRIGGER = "CREA_TTIP_NEW_TRIGGER";
	public static final String CREA_MHNT_NEW_PROCEDURE = "CREA_MHNT_NEW_PROCEDURE";
	public static final String CREA_TTIP_NEW_PROCEDURE = "CREA_TTIP_NEW_PROCEDURE";
	public static final String CREA_MHNT_NEW_FUNCTION = "CREA_MHNT_NEW_FUNCTION";
	public static final String CREA_TTIP_NEW_FUNCTION = "CREA_TTIP_NEW_FUNCTION";
	/**
	 * There is one remote-procedure pair, used alongside PROC_TABP_CREA_MENE_REMOTE_PROCEDURE and
	 * SQL_TABP_CREA_MENE_REMOTE_PROCEDURE.
	 */
	public static final String CREA_MHNT_NEW_REMOTE_PROCEDURE = "CREA_MHNT_NEW_REMOTE_PROCEDURE";
	public static final String CREA_TTIP_NEW_REMOTE_PROCEDURE = "CREA_TTIP_NEW_REMOTE_PROCEDURE";
	public static final String CREA_MHNT_NEW_EVENT = "CREA_MHNT_NEW_EVENT";
	public static final String CREA_TTIP_NEW_EVENT = "CREA_TTIP_NEW_EVENT";
	/**
	 * The schedule pair covers both schedule creation keys, the blank schedule and the schedule
	 * added beneath an event.
	 */
	public static final String CREA_MHNT_NEW_SCHEDULE = "CREA_MHNT_NEW_SCHEDULE";
	public static final String CREA_TTIP_NEW_SCHEDULE = "CREA_TTIP_NEW_SCHEDULE";
	public static final String CREA_MHNT_NEW_DOMAIN = "CREA_MHNT_NEW_DOMAIN";
	public static final String CREA_TTIP_NEW_DOMAIN = "CREA_TTIP_NEW_DOMAIN";

	/**
	 * Because this is an interface, the fields are public, static and final whether or not the
	 * modifiers are written. Any class that implements it can use these names unqualified.
	 */
	public static final String CREA_MHNT_NEW_JAVA_CLASS = "CREA_MHNT_NEW_JAVA_CLASS";
}
