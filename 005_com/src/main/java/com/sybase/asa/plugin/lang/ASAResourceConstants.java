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


    /**
     * Every value here is spelled exactly like its field name, so no two keys collide and a search
     * for the name also finds its resource entry. Keep that rule when adding a line. A copied line
     * whose string is left unchanged would quietly look up another entry's text.
     */
    public final static String  CREA_TTIP_NEW_JAVA_CLASS                       = "CREA_TTIP_NEW_JAVA_CLASS";
    public final static String  CREA_MHNT_NEW_JAR_FILE                         = "CREA_MHNT_NEW_JAR_FILE";
    public final static String  CREA_TTIP_NEW_JAR_FILE                         = "CREA_TTIP_NEW_JAR_FILE";
    public final static String  CREA_MHNT_NEW_USER                             = "CREA_MHNT_NEW_USER";
    public final static String  CREA_TTIP_NEW_USER                             = "CREA_TTIP_NEW_USER";
    public final static String  CREA_MHNT_NEW_GROUP                            = "CREA_MHNT_NEW_GROUP";
    public final static String  CREA_TTIP_NEW_GROUP                            = "CREA_TTIP_NEW_GROUP";
    public final static String  CREA_MHNT_NEW_MEMBERS                          = "CREA_MHNT_NEW_MEMBERS";
    public final static String  CREA_TTIP_NEW_MEMBERS                          = "CREA_TTIP_NEW_MEMBERS";
    public final static String  CREA_MHNT_NEW_MEMBERSHIPS                      = "CREA_MHNT_NEW_MEMBERSHIPS";
    public final static String  CREA_TTIP_NEW_MEMBERSHIPS                      = "CREA_TTIP_NEW_MEMBERSHIPS";
    public final static String  CREA_MHNT_NEW_LOGIN_MAPPING                    = "CREA_MHNT_NEW_LOGIN_MAPPING";
    public final static String  CREA_TTIP_NEW_LOGIN_MAPPING                    = "CREA_TTIP_NEW_LOGIN_MAPPING";
    public final static String  CREA_MHNT_NEW_SQL_REMOTE_USER                  = "CREA_MHNT_NEW_SQL_REMOTE_USER";
    public final static String  CREA_TTIP_NEW_SQL_REMOTE_USER                  = "CREA_TTIP_NEW_SQL_REMOTE_USER";
    public final static String  CREA_MHNT_NEW_MESSAGE_TYPE                     = "CREA_MHNT_NEW_MESSAGE_TYPE";
    public final static String  CREA_TTIP_NEW_MESSAGE_TYPE                     = "CREA_TTIP_NEW_MESSAGE_TYPE";
    public final static String  CREA_MHNT_NEW_MOBILINK_USER                    = "CREA_MHNT_NEW_MOBILINK_USER";
    public final static String  CREA_TTIP_NEW_MOBILINK_USER                    = "CREA_TTIP_NEW_MOBILINK_USER";
    public final static String  CREA_MHNT_NEW_PUBLICATION                      = "CREA_MHNT_NEW_PUBLICATION";
    public final static String  CREA_TTIP_NEW_PUBLICATION                      = "CREA_TTIP_NEW_PUBLICATION";
    public final static String  CREA_MHNT_NEW_ARTICLE                          = "CREA_MHNT_NEW_ARTICLE";
    public final static String  CREA_TTIP_NEW_ARTICLE                          = "CREA_TTIP_NEW_ARTICLE";
    public final static String  CREA_MHNT_NEW_SQL_REMOTE_SUBSCRIPTION          = "CREA_MHNT_NEW_SQL_REMOTE_SUBSCRIPTION";
    public final static String  CREA_TTIP_NEW_SQL_REMOTE_SUBSCRIPTION          = "CREA_TTIP_NEW_SQL_REMOTE_SUBSCRIPTION";
    public final static String  CREA_MHNT_NEW_SYNCHRONIZATION_SUBSCRIPTION     = "CREA_MHNT_NEW_SYNCHRONIZATION_SUBSCRIPTION";
    public final static String  CREA_TTIP_NEW_SYNCHRONIZATION_SUBSCRIPTION     = "CREA_TTIP_NEW_SYNCHRONIZATION_SUBSCRIPTION";
    public final static String  CREA_MHNT_NEW_ULTRALITE_PROJECT                = "CREA_MHNT_NEW_ULTRALITE_PROJECT";
    public final static String  CREA_TTIP_NEW_ULTRALITE_PROJECT                = "CREA_TTIP_NEW_ULTRALITE_PROJECT";
    public final static String  CREA_MHNT_NEW_ULTRALITE_STATEMENT              = "CREA_MHNT_NEW_ULTRALITE_STATEMENT";
    public final static String  CREA_TTIP_NEW_ULTRALITE_STATEMENT              = "CREA_TTIP_NEW_ULTRALITE_STATEMENT";
    public final static String  CREA_MHNT_NEW_DBSPACE                          = "CREA_MHNT_NEW_DBSPACE";
    public final static String  CREA_TTIP_NEW_DBSPACE                          = "CREA_TTIP_NEW_DBSPACE";
    public final static String  CREA_MHNT_NEW_REMOTE_SERVER                    = "CREA_MHNT_NEW_REMOTE_SERVER";
    public final static String  CREA_TTIP_NEW_REMOTE_SERVER                    = "CREA_TTIP_NEW_REMOTE_SERVER";
    public final static String  CREA_MHNT_NEW_DIRECTORY_ACCESS_SERVER          = "CREA_MHNT_NEW_DIRECTORY_ACCESS_SERVER";
    public final static String  CREA_TTIP_NEW_DIRECTORY_ACCESS_SERVER          = "CREA_TTIP_NEW_DIRECTORY_ACCESS_SERVER";
    public final static String  CREA_MHNT_NEW_EXTERNAL_LOGIN                   = "CREA_MHNT_NEW_EXTERNAL_LOGIN";
    public final static String  CREA_TTIP_NEW_EXTERNAL_LOGIN                   = "CREA_TTIP_NEW_EXTERNAL_LOGIN";
    public final static String  CREA_MHNT_NEW_WEB_SERVICE                      = "CREA_MHNT_NEW_WEB_SERVICE";
    public final static String  CREA_TTIP_NEW_WEB_SERVICE                      = "CREA_TTIP_NEW_WEB_SERVICE";
    public final static String  CREA_MHNT_NEW_MAINTENANCE_PLAN                 = "CREA_MHNT_NEW_MAINTENANCE_PLAN";
    public final static String  CREA_TTIP_NEW_MAINTENANCE_PLAN                 = "CREA_TTIP_NEW_MAINTENANCE_PLAN";

    /**
     * This MENE key has no MHNT key with the same suffix, unlike PREFERENCES just below, which has
     * both a MENU and an MHNT key.
     */
    public final static String  ASAPLUG_FOLD_CTXT_MENE_CONNECT                 = "ASAPLUG_FOLD_CTXT_MENE_CONNECT";
    public final static String  ASAPLUG_FOLD_CTXT_MENU_PREFERENCES             = "ASAPLUG_FOLD_CTXT_MENU_PREFERENCES";
    public final static String  ASAPLUG_FOLD_CTXT_MHNT_PREFERENCES             = "ASAPLUG_FOLD_CTXT_MHNT_PREFERENCES";

    /**
     * SERVER_CTXT keys pair each MENE or MENU key with an MHNT key of the same suffix. PROPERTIES
     * below is the exception and has no MHNT key.
     */
    public final static String  SERVER_CTXT_MENU_REMOVE_ALL_FROM_PERFMON       = "SERVER_CTXT_MENU_REMOVE_ALL_FROM_PERFMON";
    public final static String  SERVER_CTXT_MHNT_REMOVE_ALL_FROM_PERFMON       = "SERVER_CTXT_MHNT_REMOVE_ALL_FROM_PERFMON";

    public final static String  SERVER_CTXT_MENE_START_DATABASE                = "SERVER_CTXT_MENE_START_DATABASE";
    public final static String  SERVER_CTXT_MHNT_START_DATABASE                = "SERVER_CTXT_MHNT_START_DATABASE";

    public final static String  SERVER_CTXT_MENE_CREATE_DATABASE               = "SERVER_CTXT_MENE_CREATE_DATABASE";
    public final static String  SERVER_CTXT_MHNT_CREATE_DATABASE               = "SERVER_CTXT_MHNT_CREATE_DATABASE";

    public final static String  SERVER_CTXT_MENE_RESTORE_DATABASE              = "SERVER_CTXT_MENE_RESTORE_DATABASE";
    public final static String  SERVER_CTXT_MHNT_RESTORE_DATABASE              = "SERVER_CTXT_MHNT_RESTORE_DATABASE";

    public final static String  SERVER_CTXT_MENE_ERASE_DATABASE                = "SERVER_CTXT_MENE_ERASE_DATABASE";
    public final static String  SERVER_CTXT_MHNT_ERASE_DATABASE                = "SERVER_CTXT_MHNT_ERASE_DATABASE";

    public final static String  SERVER_CTXT_MENE_COMPRESS_DATABASE             = "SERVER_CTXT_MENE_COMPRESS_DATABASE";
    public final static String  SERVER_CTXT_MHNT_COMPRESS_DATABASE             = "SERVER_CTXT_MHNT_COMPRESS_DATABASE";

    public final static String  SERVER_CTXT_MENE_UNCOMPRESS_DATABASE           = "SERVER_CTXT_MENE_UNCOMPRESS_DATABASE";
    public final static String  SERVER_CTXT_MHNT_UNCOMPRESS_DATABASE           = "SERVER_CTXT_MHNT_UNCOMPRESS_DATABASE";

    public final static String  SERVER_CTXT_MENE_WRITE_FILE_DATABASE           = "SERVER_CTXT_MENE_WRITE_FILE_DATABASE";
    public final static String  SERVER_CTXT_MHNT_WRITE_FILE_DATABASE           = "SERVER_CTXT_MHNT_WRITE_FILE_DATABASE";

    public final static String  SERVER_CTXT_MENU_PROPERTIES                    = "SERVER_CTXT_MENU_PROPERTIES";

    /**
     * Both ER_DIAGRAM keys are MENU keys only, and neither has an MHNT key.
     */
    public final static String  ER_DIAGRAM_MENU_GO_TO_TABLE                    = "ER_DIAGRAM_MENU_GO_TO_TABLE";
    public final static String  ER_DIAGRAM_MENU_GO_TO_FKEY                     = "ER_DIAGRAM_MENU_GO_TO_FKEY";

    /**
     * Most DATABASE_CTXT keys are MENE and MHNT pairs with matching suffixes. OPTIONS, PROPERTIES
     * and DISCONNECT have only a MENU key, and CONNECT has only a MENE key.
     */
    public final static String  DATABASE_CTXT_MENE_CHOOSE_TABLES               = "DATABASE_CTXT_MENE_CHOOSE_TABLES";
    public final static String  DATABASE_CTXT_MHNT_CHOOSE_TABLES               = "DATABASE_CTXT_MHNT_CHOOSE_TABLES";
    public final static String  DATABASE_CTXT_MENE_PRINT                       = "DATABASE_CTXT_MENE_PRINT";
    public final static String  DATABASE_CTXT_MHNT_PRINT                       = "DATABASE_CTXT_MHNT_PRINT";
    public final static String  DATABASE_CTXT_MENU_OPEN_ISQL                   = "DATABASE_CTXT_MENU_OPEN_ISQL";
    public final static String  DATABASE_CTXT_MHNT_OPEN_ISQL                   = "DATABASE_CTXT_MHNT_OPEN_ISQL";
    public final static String  DATABASE_CTXT_MENE_FILTER_OBJECTS_BY_OWNER     = "DATABASE_CTXT_MENE_FILTER_OBJECTS_BY_OWNER";
    public final static String  DATABASE_CTXT_MHNT_FILTER_OBJECTS_BY_OWNER     = "DATABASE_CTXT_MHNT_FILTER_OBJECTS_BY_OWNER";
    public final static String  DATABASE_CTXT_MENU_OPTIONS                     = "DATABASE_CTXT_MENU_OPTIONS";
    public final static String  DATABASE_CTXT_MENU_PROPERTIES                  = "DATABASE_CTXT_MENU_PROPERTIES";
    public final static String  DATABASE_CTXT_MENE_CONNECT                     = "DATABASE_CTXT_MENE_CONNECT";
    public final static String  DATABASE_CTXT_MENU_STOP_DATABASE               = "DATABASE_CTXT_MENU_STOP_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_STOP_DATABASE               = "DATABASE_CTXT_MHNT_STOP_DATABASE";
    public final static String  DATABASE_CTXT_MENU_DISCONNECT                  = "DATABASE_CTXT_MENU_DISCONNECT";
    public final static String  DATABASE_CTXT_MENE_UPGRADE_DATABASE            = "DATABASE_CTXT_MENE_UPGRADE_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_UPGRADE_DATABASE            = "DATABASE_CTXT_MHNT_UPGRADE_DATABASE";
    public final static String  DATABASE_CTXT_MENE_BACKUP_DATABASE             = "DATABASE_CTXT_MENE_BACKUP_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_BACKUP_DATABASE             = "DATABASE_CTXT_MHNT_BACKUP_DATABASE";
    public final static String  DATABASE_CTXT_MENE_CREATE_BACKUP_IMAGES        = "DATABASE_CTXT_MENE_CREATE_BACKUP_IMAGES";
    public final static String  DATABASE_CTXT_MHNT_CREATE_BACKUP_IMAGES        = "DATABASE_CTXT_MHNT_CREATE_BACKUP_IMAGES";
    public final static String  DATABASE_CTXT_MENE_UNLOAD_DATABASE             = "DATABASE_CTXT_MENE_UNLOAD_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_UNLOAD_DATABASE             = "DATABASE_CTXT_MHNT_UNLOAD_DATABASE";
    public final static String  DATABASE_CTXT_MENE_EXTRACT_DATABASE             = "DATABASE_CTXT_MENE_EXTRACT_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_EXTRACT_DATABASE             = "DATABASE_CTXT_MHNT_EXTRACT_DATABASE";
    public final static String  DATABASE_CTXT_MENE_VALIDATE_DATABASE           = "DATABASE_CTXT_MENE_VALIDATE_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_VALIDATE_DATABASE           = "DATABASE_CTXT_MHNT_VALIDATE_DATABASE";
    public final static String  DATABASE_CTXT_MENE_MIGRATE_DATABASE            = "DATABASE_CTXT_MENE_MIGRATE_DATABASE";
    public final static String  DATABASE_CTXT_MHNT_MIGRATE_DATABASE            = "DATABASE_CTXT_MHNT_MIGRATE_DATABASE";
    public final static String  DATABASE_CTXT_MENE_INDEX_CONSULTANT            = "DATABASE_CTXT_MENE_INDEX_CONSULTANT";
    public final static String  DATABASE_CTXT_MHNT_INDEX_CONSULTANT            = "DATABASE_CTXT_MHNT_INDEX_CONSULTANT";
    /**
     * PROFILING and TRACING also carry MNAM keys. The TRACING MHNT key comes before its MNAM key,
     * and PROFILING has an MNAM key with no MHNT key, so pairs in this block go by suffix, not by
     * position.
     */
    public final static String  DATABASE_CTXT_MNAM_PROFILING                   = "DATABASE_CTXT_MNAM_PROFILING";
    public final static String  DATABASE_CTXT_MHNT_TRACING                     = "DATABASE_CTXT_MHNT_TRACING";
    public final static String  DATABASE_CTXT_MNAM_TRACING                     = "DATABASE_CTXT_MNAM_TRACING";
    public final static String  DATABASE_CTXT_MENU_TRACING                     = "DATABASE_CTXT_MENU_TRACING";
    public final static String  DATABASE_CTXT_MENU_START_PROFILING             = "DATABASE_CTXT_MENU_START_PROFILING";
    public final static String  DATABASE_CTXT_MHNT_START_PROFILING             = "DATABASE_CTXT_MHNT_START_PROFILING";
    public final static String  DATABASE_CTXT_MENU_STOP_PROFILING              = "DATABASE_CTXT_MENU_STOP_PROFILING";
    public final static String  DATABASE_CTXT_MHNT_STOP_PROFILING              = "DATABASE_CTXT_MHNT_STOP_PROFILING";
    public final static String  DATABASE_CTXT_MENU_RESET_PROFILING_INFO        = "DATABASE_CTXT_MENU_RESET_PROFILING_INFO";
    public final static String  DATABASE_CTXT_MHNT_RESET_PROFILING_INFO        = "DATABASE_CTXT_MHNT_RESET_PROFILING_INFO";
    public final static String  DATABASE_CTXT_MENU_CLEAR_PROFILING_INFO        = "DATABASE_CTXT_MENU_CLEAR_PROFILING_INFO";
    public final static String  DATABASE_CTXT_MHNT_CLEAR_PROFILING_INFO        = "DATABASE_CTXT_MHNT_CLEAR_PROFILING_INFO";
    public final static String  DATABASE_CTXT_MENE_ATTACH_TRACING              = "DATABASE_CTXT_MENE_ATTACH_TRACING";
    public final static String  DATABASE_CTXT_MHNT_ATTACH_TRACING              = "DATABASE_CTXT_MHNT_ATTACH_TRACING";
    public final static String  DATABASE_CTXT_MENU_CLEAR_TRACING               = "DATABASE_CTXT_MENU_CLEAR_TRACING";
    public final static String  DATABASE_CTXT_MHNT_CLEAR_TRACING               = "DATABASE_CTXT_MHNT_CLEAR_TRACING";
    /**
     * The hint keys beside the two detach entries drop DETACH_ from the suffix. Swapping MENU for
     * MHNT in these label keys does not give an existing constant, so the hint names must be used
     * as spelled.
     */
    public final static String  DATABASE_CTXT_MENU_DETACH_WITH_SAVE            = "DATABASE_CTXT_MENU_DETACH_WITH_SAVE";
    public final static String  DATABASE_CTXT_MHNT_WITH_SAVE                   = "DATABASE_CTXT_MHNT_WITH_SAVE";
    public final static String  DATABASE_CTXT_MENU_DETACH_WITHOUT_SAVE         = "DATABASE_CTXT_MENU_DETACH_WITHOUT_SAVE";
    public final static String  DATABASE_CTXT_MHNT_WITHOUT_SAVE                = "DATABASE_CTXT_MHNT_WITHOUT_SAVE";
    public final static String  DATABASE_CTXT_MENE_CHANGE_TRACING              = "DATABASE_CTXT_MENE_CHANGE_TRACING";
    public final static String  DATABASE_CTXT_MHNT_CHANGE_TRACING              = "DATABASE_CTXT_MHNT_CHANGE_TRACING";

    /**
     * CONNUSER_CTXT keys are MENU keys only, with no MHNT partner.
     */
    public final static String  CONNUSER_CTXT_MENU_DISCONNECT                  = "CONNUSER_CTXT_MENU_DISCONNECT";
    public final static String  CONNUSER_CTXT_MENU_PROPERTIES                  = "CONNUSER_CTXT_MENU_PROPERTIES";

    /**
     * STATISTIC_CTXT uses MENU rather than MENE for its paired entries, each with an MHNT key of
     * the same suffix. PROPERTIES has no MHNT key.
     */
    public final static String  STATISTIC_CTXT_MENU_ADD_TO_PERFORMANCE_MONITOR      = "STATISTIC_CTXT_MENU_ADD_TO_PERFORMANCE_MONITOR";
    public final static String  STATISTIC_CTXT_MHNT_ADD_TO_PERFORMANCE_MONITOR      = "STATISTIC_CTXT_MHNT_ADD_TO_PERFORMANCE_MONITOR";
    public final static String  STATISTIC_CTXT_MENU_REMOVE_FROM_PERFORMANCE_MONITOR = "STATISTIC_CTXT_MENU_REMOVE_FROM_PERFORMANCE_MONITOR";
    public final static String  STATISTIC_CTXT_MHNT_REMOVE_FROM_PERFORMANCE_MONITOR = "STATISTIC_CTXT_MHNT_REMOVE_FROM_PERFORMANCE_MONITOR";
    public final static String  STATISTIC_CTXT_MENU_PROPERTIES                      = "STATISTIC_CTXT_MENU_PROPERTIES";

    /**
     * This key and TABLE_CTXT_MENU_PASTE further down share the MENU_PASTE suffix but are separate
     * keys with separate entries. Editing one leaves the other unchanged.
     */
    public final static String  TABLE_FOLD_CTXT_MENU_PASTE                     = "TABLE_FOLD_CTXT_MENU_PASTE";

    /**
     * GO_TO_TABLE also appears under the TABLE_CTXT prefix. The prefix is part of the key, so the
     * two never resolve to the same entry.
     */
    public final static String  TABLEPAGEUSAGE_CTXT_MENU_GO_TO_TABLE           = "TABLEPAGEUSAGE_CTXT_MENU_GO_TO_TABLE";
    public final static String  TABLEPAGEUSAGE_CTXT_MHNT_GO_TO_TABLE           = "TABLEPAGEUSAGE_CTXT_MHNT_GO_TO_TABLE";

    /**
     * Each PROFILESUMMARY target has both a MENU and an MHNT key. A new target needs both lines to
     * keep the pattern.
     */
    public final static String  PROFILESUMMARY_CTXT_MENU_GO_TO_TRIGGER         = "PROFILESUMMARY_CTXT_MENU_GO_TO_TRIGGER";
    public final static String  PROFILESUMMARY_CTXT_MHNT_GO_TO_TRIGGER         = "PROFILESUMMARY_CTXT_MHNT_GO_TO_TRIGGER";
    public final static String  PROFILESUMMARY_CTXT_MENU_GO_TO_SYSTEM_TRIGGER  = "PROFILESUMMARY_CTXT_MENU_GO_TO_SYSTEM_TRIGGER";
    public final static String  PROFILESUMMARY_CTXT_MHNT_GO_TO_SYSTEM_TRIGGER  = "PROFILESUMMARY_CTXT_MHNT_GO_TO_SYSTEM_TRIGGER";
    public final static String  PROFILESUMMARY_CTXT_MENU_GO_TO_PROCEDURE       = "PROFILESUMMARY_CTXT_MENU_GO_TO_PROCEDURE";
    public final static String  PROFILESUMMARY_CTXT_MHNT_GO_TO_PROCEDURE       = "PROFILESUMMARY_CTXT_MHNT_GO_TO_PROCEDURE";
    public final static String  PROFILESUMMARY_CTXT_MENU_GO_TO_FUNCTION        = "PROFILESUMMARY_CTXT_MENU_GO_TO_FUNCTION";
    public final static String  PROFILESUMMARY_CTXT_MHNT_GO_TO_FUNCTION        = "PROFILESUMMARY_CTXT_MHNT_GO_TO_FUNCTION";
    public final static String  PROFILESUMMARY_CTXT_MENU_GO_TO_EVENT           = "PROFILESUMMARY_CTXT_MENU_GO_TO_EVENT";
    public final static String  PROFILESUMMARY_CTXT_MHNT_GO_TO_EVENT           = "PROFILESUMMARY_CTXT_MHNT_GO_TO_EVENT";

    /**
     * TABLE_CTXT keys mix MENU and MENE forms. SAVE, REVERT and both GO_TO entries have MHNT
     * partners, while VIEW_DATA_IN_ISQL and VALIDATE do not.
     */
    public final static String  TABLE_CTXT_MENU_GO_TO_TABLE                    = "TABLE_CTXT_MENU_GO_TO_TABLE";
    public final static String  TABLE_CTXT_MHNT_GO_TO_TABLE                    = "TABLE_CTXT_MHNT_GO_TO_TABLE";
    public final static String  TABLE_CTXT_MENU_GO_TO_PROXY_TABLE              = "TABLE_CTXT_MENU_GO_TO_PROXY_TABLE";
    public final static String  TABLE_CTXT_MHNT_GO_TO_PROXY_TABLE              = "TABLE_CTXT_MHNT_GO_TO_PROXY_TABLE";
    public final static String  TABLE_CTXT_MENU_SAVE                           = "TABLE_CTXT_MENU_SAVE";
    public final static String  TABLE_CTXT_MHNT_SAVE                           = "TABLE_CTXT_MHNT_SAVE";
    public final static String  TABLE_CTXT_MENU_REVERT                         = "TABLE_CTXT_MENU_REVERT";
    public final static String  TABLE_CTXT_MHNT_REVERT                         = "TABLE_CTXT_MHNT_REVERT";
    public final static String  TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL              = "TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL";

    public final static String  TABLE_CTXT_MENE_UNLOAD_DATA                    = "TABLE_CTXT_MENE_UNLOAD_DATA";
    public final static String  TABLE_CTXT_MHNT_UNLOAD_DATA                    = "TABLE_CTXT_MHNT_UNLOAD_DATA";

    public final static String  TABLE_CTXT_MENU_VALIDATE                       = "TABLE_CTXT_MENU_VALIDATE";

    /**
     * SET_PRIMARY_KEY is the only key outside the CREA group with a TTIP form, and it also has an
     * MHNT key. Its resource entries need all three.
     */
    public final static String  TABLE_CTXT_MENE_SET_PRIMARY_KEY                = "TABLE_CTXT_MENE_SET_PRIMARY_KEY";
    public final static String  TABLE_CTXT_TTIP_SET_PRIMARY_KEY                = "TABLE_CTXT_TTIP_SET_PRIMARY_KEY";
    public final static String  TABLE_CTXT_MHNT_SET_PRIMARY_KEY                = "TABLE_CTXT_MHNT_SET_PRIMARY_KEY";

    public final static String  TABLE_CTXT_MENE_SET_CLUSTERED_INDEX            = "TABLE_CTXT_MENE_SET_CLUSTERED_INDEX";
    public final static String  TABLE_CTXT_MHNT_SET_CLUSTERED_INDEX            = "TABLE_CTXT_MHNT_SET_CLUSTERED_INDEX";

    /**
     * These clipboard and PROPERTIES keys are MENU only, with no MHNT partners.
     */
    public final static String  TABLE_CTXT_MENU_CUT                            = "TABLE_CTXT_MENU_CUT";
    public final static String  TABLE_CTXT_MENU_COPY                           = "TABLE_CTXT_MENU_COPY";
    public final static String  TABLE_CTXT_MENU_DELETE                         = "TABLE_CTXT_MENU_DELETE";
    public final static String  TABLE_CTXT_MENU_PASTE                          = "TABLE_CTXT_MENU_PASTE";
    public final static String  TABLE_CTXT_MENU_PROPERTIES                     = "TABLE_CTXT_MENU_PROPERTIES";

    /**
     * COLUMN_CTXT has only COPY and PROPERTIES keys, both MENU only.
     */
    public final static String  COLUMN_CTXT_MENU_COPY            = "COLUMN_CTXT_MENU_COPY";
    public final static String  COLUMN_CTXT_MENU_PROPERTIES      = "COLUMN_CTXT_MENU_PROPERTIES";

    /**
     * CHECK_CTXT has CUT, COPY and DELETE keys but no PASTE or PROPERTIES key, so those entries
     * cannot be looked up through this interface.
     */
    public final static String  CHECK_CTXT_MENU_CUT              = "CHECK_CTXT_MENU_CUT";
    public final static String  CHECK_CTXT_MENU_COPY             = "CHECK_CTXT_MENU_COPY";
    public final static String  CHECK_CTXT_MENU_DELETE           = "CHECK_CTXT_MENU_DELETE";


    //
    // CHECK GRANDCHILD
    //
    final static String CHECK_CTXT_MENU_PROPERTIES = "CHECK_CTXT_MENU_PROPERTIES";


    //
    // VIEW CATEGORY CONTEXT MENU
    //

    final static String VIEW_FOLD_CTXT_MENU_PASTE = "VIEW_FOLD_CTXT_MENU_PASTE";


    //
    // VIEW GRANDCHILD
    //
    final static String VIEW_CTXT_MENU_GO_TO_MATERIALIZED_VIEW = "VIEW_CTXT_MENU_GO_TO_MATERIALIZED_VIEW";
    /**
     * Each value is the resource key itself and repeats the constant's name letter for letter, so
     * it must match the key's spelling exactly. Fields of an interface are implicitly public,
     * static and final. As compile-time String constants they are inlined into every class that
     * reads them, so a changed value only takes effect in classes that are recompiled.
     */
    final static String VIEW_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW = "VIEW_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW";
    final static String VIEW_CTXT_MENU_SAVE = "VIEW_CTXT_MENU_SAVE";
    final static String VIEW_CTXT_MHNT_SAVE = "VIEW_CTXT_MHNT_SAVE";
    final static String VIEW_CTXT_MENU_REVERT = "VIEW_CTXT_MENU_REVERT";
    final static String VIEW_CTXT_MHNT_REVERT = "VIEW_CTXT_MHNT_REVERT";
    /**
     * No MHNT key accompanies this print label, and the same holds for print on triggers, system
     * triggers, procedures and events.
     */
    final static String VIEW_CTXT_MENE_PRINT = "VIEW_CTXT_MENE_PRINT";
    /**
     * This item has only a MENU key, with no MHNT key beside it.
     */
    final static String VIEW_CTXT_MENU_VIEW_DATA_IN_ISQL = "VIEW_CTXT_MENU_VIEW_DATA_IN_ISQL";
    /**
     * The label key is spelled MENE while its partner below is spelled MHNT with the same
     * UNLOAD_DATA suffix. Both spellings are part of the key strings and must stay as they are.
     */
    final static String VIEW_CTXT_MENE_UNLOAD_DATA = "VIEW_CTXT_MENE_UNLOAD_DATA";
    final static String VIEW_CTXT_MHNT_UNLOAD_DATA = "VIEW_CTXT_MHNT_UNLOAD_DATA";
    final static String VIEW_CTXT_MENU_REFRESH_DATA = "VIEW_CTXT_MENU_REFRESH_DATA";
    final static String VIEW_CTXT_MHNT_REFRESH_DATA = "VIEW_CTXT_MHNT_REFRESH_DATA";
    final static String VIEW_CTXT_MENU_VALIDATE = "VIEW_CTXT_MENU_VALIDATE";
    final static String VIEW_CTXT_MENE_SET_CLUSTERED_INDEX = "VIEW_CTXT_MENE_SET_CLUSTERED_INDEX";
    final static String VIEW_CTXT_MHNT_SET_CLUSTERED_INDEX = "VIEW_CTXT_MHNT_SET_CLUSTERED_INDEX";
    final static String VIEW_CTXT_MENU_EDIT_IN_NEW_WINDOW = "VIEW_CTXT_MENU_EDIT_IN_NEW_WINDOW";
    final static String VIEW_CTXT_MHNT_EDIT_IN_NEW_WINDOW = "VIEW_CTXT_MHNT_EDIT_IN_NEW_WINDOW";
    final static String VIEW_CTXT_MENU_RECOMPILE_AND_ENABLE = "VIEW_CTXT_MENU_RECOMPILE_AND_ENABLE";
    final static String VIEW_CTXT_MHNT_RECOMPILE_AND_ENABLE = "VIEW_CTXT_MHNT_RECOMPILE_AND_ENABLE";
    final static String VIEW_CTXT_MENU_DISABLE = "VIEW_CTXT_MENU_DISABLE";
    final static String VIEW_CTXT_MHNT_DISABLE = "VIEW_CTXT_MHNT_DISABLE";
    final static String VIEW_CTXT_MENU_CUT = "VIEW_CTXT_MENU_CUT";
    final static String VIEW_CTXT_MENU_COPY = "VIEW_CTXT_MENU_COPY";
    final static String VIEW_CTXT_MENU_DELETE = "VIEW_CTXT_MENU_DELETE";
    final static String VIEW_CTXT_MENU_PASTE = "VIEW_CTXT_MENU_PASTE";
    final static String VIEW_CTXT_MENU_PROPERTIES = "VIEW_CTXT_MENU_PROPERTIES";


    //
    // VIEWCOL GREATGRANDCHILD
    //
    final static String VIEWCOL_CTXT_MENU_PROPERTIES = "VIEWCOL_CTXT_MENU_PROPERTIES";


    //
    // INDEX TABP CONTEXT MENU
    //
    final static String INDEX_TABP_CTXT_MENE_INDEX_CONSULTANT = "INDEX_TABP_CTXT_MENE_INDEX_CONSULTANT";
    /**
     * This item has three keys sharing the INDEX_CONSULTANT suffix: the MENE key above, this TTIP
     * key and the MHNT key below. The same three-key pattern appears on the index grandchild menu.
     */
    final static String INDEX_TABP_CTXT_TTIP_INDEX_CONSULTANT = "INDEX_TABP_CTXT_TTIP_INDEX_CONSULTANT";
    final static String INDEX_TABP_CTXT_MHNT_INDEX_CONSULTANT = "INDEX_TABP_CTXT_MHNT_INDEX_CONSULTANT";


    //
    // INDEX GRANDCHILD
    //
    final static String INDEX_CTXT_MENU_GO_TO_INDEX = "INDEX_CTXT_MENU_GO_TO_INDEX";
    /**
     * Each go-to item on the index menu is a MENU key followed by an MHNT key with the same
     * suffix. The four targets are table, materialized view, foreign table and primary table.
     */
    final static String INDEX_CTXT_MHNT_GO_TO_INDEX = "INDEX_CTXT_MHNT_GO_TO_INDEX";
    final static String INDEX_CTXT_MENU_GO_TO_TABLE = "INDEX_CTXT_MENU_GO_TO_TABLE";
    final static String INDEX_CTXT_MHNT_GO_TO_TABLE = "INDEX_CTXT_MHNT_GO_TO_TABLE";
    final static String INDEX_CTXT_MENU_GO_TO_MATERIALIZED_VIEW = "INDEX_CTXT_MENU_GO_TO_MATERIALIZED_VIEW";
    final static String INDEX_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW = "INDEX_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW";
    final static String INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE = "INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE";
    final static String INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE = "INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE";
    final static String INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE = "INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE";
    final static String INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE = "INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE";
    /**
     * These are the index grandchild's own MENE, TTIP and MHNT keys for the index consultant. They
     * are separate strings from the INDEX_TABP keys with the same suffix, so changing one set
     * leaves the other untouched.
     */
    final static String INDEX_CTXT_MENE_INDEX_CONSULTANT = "INDEX_CTXT_MENE_INDEX_CONSULTANT";
    final static String INDEX_CTXT_TTIP_INDEX_CONSULTANT = "INDEX_CTXT_TTIP_INDEX_CONSULTANT";
    final static String INDEX_CTXT_MHNT_INDEX_CONSULTANT = "INDEX_CTXT_MHNT_INDEX_CONSULTANT";
    final static String INDEX_CTXT_MENU_VALIDATE = "INDEX_CTXT_MENU_VALIDATE";
    final static String INDEX_CTXT_MENU_REBUILD = "INDEX_CTXT_MENU_REBUILD";
    final static String INDEX_CTXT_MENU_COPY = "INDEX_CTXT_MENU_COPY";
    final static String INDEX_CTXT_MENU_DELETE = "INDEX_CTXT_MENU_DELETE";
    final static String INDEX_CTXT_MENU_PROPERTIES = "INDEX_CTXT_MENU_PROPERTIES";


    //
    // INDEXCOL GREATGREATGRANDCHILD
    //
    final static String INDEXCOL_CTXT_MENU_PROPERTIES = "INDEXCOL_CTXT_MENU_PROPERTIES";


    //
    // TRIGGER GRANDCHILD
    //

    final static String TRIGGER_CTXT_MENU_SAVE = "TRIGGER_CTXT_MENU_SAVE";
    /**
     * Save and revert each have a MENU key and an MHNT key, the same pattern used for views,
     * procedures and events.
     */
    final static String TRIGGER_CTXT_MHNT_SAVE = "TRIGGER_CTXT_MHNT_SAVE";
    final static String TRIGGER_CTXT_MENU_REVERT = "TRIGGER_CTXT_MENU_REVERT";
    final static String TRIGGER_CTXT_MHNT_REVERT = "TRIGGER_CTXT_MHNT_REVERT";
    final static String TRIGGER_CTXT_MENU_GO_TO_TRIGGER = "TRIGGER_CTXT_MENU_GO_TO_TRIGGER";
    final static String TRIGGER_CTXT_MHNT_GO_TO_TRIGGER = "TRIGGER_CTXT_MHNT_GO_TO_TRIGGER";
    final static String TRIGGER_CTXT_MENU_GO_TO_TABLE = "TRIGGER_CTXT_MENU_GO_TO_TABLE";
    final static String TRIGGER_CTXT_MHNT_GO_TO_TABLE = "TRIGGER_CTXT_MHNT_GO_TO_TABLE";
    final static String TRIGGER_CTXT_MENE_PRINT = "TRIGGER_CTXT_MENE_PRINT";
    final static String TRIGGER_CTXT_MENU_EDIT_IN_NEW_WINDOW = "TRIGGER_CTXT_MENU_EDIT_IN_NEW_WINDOW";
    final static String TRIGGER_CTXT_MHNT_EDIT_IN_NEW_WINDOW = "TRIGGER_CTXT_MHNT_EDIT_IN_NEW_WINDOW";
    final static String TRIGGER_CTXT_MENU_COPY = "TRIGGER_CTXT_MENU_COPY";
    final static String TRIGGER_CTXT_MENU_DELETE = "TRIGGER_CTXT_MENU_DELETE";
    final static String TRIGGER_CTXT_MENU_PROPERTIES = "TRIGGER_CTXT_MENU_PROPERTIES";


    //
    // SYSTRIG GRANDCHILD
    //
    final static String SYSTRIG_CTXT_MENU_GO_TO_TABLE = "SYSTRIG_CTXT_MENU_GO_TO_TABLE";
    /**
     * The system-trigger menu offers go-to-table, print, copy and properties. It has no save,
     * revert, delete or edit keys of the kind the trigger group has.
     */
    final static String SYSTRIG_CTXT_MHNT_GO_TO_TABLE = "SYSTRIG_CTXT_MHNT_GO_TO_TABLE";
    final static String SYSTRIG_CTXT_MENE_PRINT = "SYSTRIG_CTXT_MENE_PRINT";
    final static String SYSTRIG_CTXT_MENU_COPY = "SYSTRIG_CTXT_MENU_COPY";
    final static String SYSTRIG_CTXT_MENU_PROPERTIES = "SYSTRIG_CTXT_MENU_PROPERTIES";




    //
    // PROCEDURE CATEGORY CONTEXT MENU
    //

    final static String PROC_FOLD_CTXT_MENU_PASTE = "PROC_FOLD_CTXT_MENU_PASTE";
    final static String PROC_FOLD_CTXT_MENU_PROF_SETTINGS = "PROC_FOLD_CTXT_MENU_PROF_SETTINGS";
    /**
     * This name has no CTXT segment, unlike the MENU key above it. The MHNT key therefore cannot
     * be produced by swapping MENU for MHNT in the preceding name, and each key has to be
     * referenced through its own constant.
     */
    final static String PROC_FOLD_MHNT_PROF_SETTINGS = "PROC_FOLD_MHNT_PROF_SETTINGS";

    //
    // PROCEDURE GRANDCHILD CONTEXT MENUS
    //

    final static String PROC_CTXT_MENU_SAVE = "PROC_CTXT_MENU_SAVE";
    final static String PROC_CTXT_MHNT_SAVE = "PROC_CTXT_MHNT_SAVE";
    final static String PROC_CTXT_MENU_REVERT = "PROC_CTXT_MENU_REVERT";
    final static String PROC_CTXT_MHNT_REVERT = "PROC_CTXT_MHNT_REVERT";
    final static String PROC_CTXT_MENU_GO_TO_REMOTE_PROCEDURE = "PROC_CTXT_MENU_GO_TO_REMOTE_PROCEDURE";
    final static String PROC_CTXT_MHNT_GO_TO_REMOTE_PROCEDURE = "PROC_CTXT_MHNT_GO_TO_REMOTE_PROCEDURE";
    final static String PROC_CTXT_MENE_PRINT = "PROC_CTXT_MENE_PRINT";
    final static String PROC_CTXT_MENU_EXECUTE_FROM_ISQL = "PROC_CTXT_MENU_EXECUTE_FROM_ISQL";
    final static String PROC_CTXT_MENU_EDIT_IN_NEW_WINDOW = "PROC_CTXT_MENU_EDIT_IN_NEW_WINDOW";
    final static String PROC_CTXT_MHNT_EDIT_IN_NEW_WINDOW = "PROC_CTXT_MHNT_EDIT_IN_NEW_WINDOW";
    final static String PROC_CTXT_MENU_CUT = "PROC_CTXT_MENU_CUT";
    final static String PROC_CTXT_MENU_COPY = "PROC_CTXT_MENU_COPY";
    final static String PROC_CTXT_MENU_DELETE = "PROC_CTXT_MENU_DELETE";
    final static String PROC_CTXT_MENU_PASTE = "PROC_CTXT_MENU_PASTE";
    final static String PROC_CTXT_MENU_PROPERTIES = "PROC_CTXT_MENU_PROPERTIES";


    //
    // PROCPARM CONTEXT MENU
    //

    final static String PROCPARM_CTXT_MENU_PROPERTIES = "PROCPARM_CTXT_MENU_PROPERTIES";


    //
    // EVENT CATEGORY CONTEXT MENU
    //

    final static String EVENT_FOLD_CTXT_MENU_PASTE = "EVENT_FOLD_CTXT_MENU_PASTE";


    //
    // EVENT GRANDCHILD
    //
    final static String EVENT_CTXT_MENU_SAVE = "EVENT_CTXT_MENU_SAVE";
    final static String EVENT_CTXT_MHNT_SAVE = "EVENT_CTXT_MHNT_SAVE";
    final static String EVENT_CTXT_MENU_REVERT = "EVENT_CTXT_MENU_REVERT";
    final static String EVENT_CTXT_MHNT_REVERT = "EVENT_CTXT_MHNT_REVERT";
    final static String EVENT_CTXT_MENE_PRINT = "EVENT_CTXT_MENE_PRINT";
    /**
     * The trigger item on the event menu is spelled MENE for its label and MHNT for its partner,
     * with the same TRIGGER suffix.
     */
    final static String EVENT_CTXT_MENE_TRIGGER = "EVENT_CTXT_MENE_TRIGGER";
    final static String EVENT_CTXT_MHNT_TRIGGER = "EVENT_CTXT_MHNT_TRIGGER";
    /**
     * The enabled item on the event menu uses a MENU key and an MHNT key with the ENABLED suffix.
     */
    final static String EVENT_CTXT_MENU_ENABLED = "EVENT_CTXT_MENU_ENABLED";
    final static String EVENT_CTXT_MHNT_ENABLED = "EVENT_CTXT_MHNT_ENABLED";
    final static String EVENT_CTXT_MENU_EDIT_IN_NEW_WINDOW = "EVENT_CTXT_MENU_EDIT_IN_NEW_WINDOW";
    final static String EVENT_CTXT_MHNT_EDIT_IN_NEW_WINDOW = "EVENT_CTXT_MHNT_EDIT_IN_NEW_WINDOW";
    final static String EVENT_CTXT_MENU_CUT = "EVENT_CTXT_MENU_CUT";
    final static String EVENT_CTXT_MENU_COPY = "EVENT_CTXT_MENU_COPY";
    final static String EVENT_CTXT_MENU_DELETE = "EVENT_CTXT_MENU_DELETE";
    final static String EVENT_CTXT_MENU_PASTE = "EVENT_CTXT_MENU_PASTE";
    final static String EVENT_CTXT_MENU_PROPERTIES = "EVENT_CTXT_MENU_PROPERTIES";


    //
    // MAINTPLAN GRANDCHILD
    //
    final static String MAINTPLAN_CTXT_MENU_GO_TO_EVENT = "MAINTPLAN_CTXT_MENU_GO_TO_EVENT";
    /**
     * Maintenance-plan keys pair MENU with MHNT only for go-to-event and run-now. Cut, copy,
     * delete and properties have a single MENU key each.
     */
    final static String MAINTPLAN_CTXT_MHNT_GO_TO_EVENT = "MAINTPLAN_CTXT_MHNT_GO_TO_EVENT";
    final static String MAINTPLAN_CTXT_MENU_RUN_NOW = "MAINTPLAN_CTXT_MENU_RUN_NOW";
    final static String MAINTPLAN_CTXT_MHNT_RUN_NOW = "MAINTPLAN_CTXT_MHNT_RUN_NOW";
    final static String MAINTPLAN_CTXT_MENU_CUT = "MAINTPLAN_CTXT_MENU_CUT";
    final static String MAINTPLAN_CTXT_MENU_COPY = "MAINTPLAN_CTXT_MENU_COPY";
    final static String MAINTPLAN_CTXT_MENU_DELETE = "MAINTPLAN_CTXT_MENU_DELETE";
    final static String MAINTPLAN_CTXT_MENU_PROPERTIES = "MAINTPLAN_CTXT_MENU_PROPERTIES";


    //
    // SCHEDULE CONTEXT MENU
    //
    final static String SCHEDULE_CTXT_MENU_CUT = "SCHEDULE_CTXT_MENU_CUT";
    /**
     * Schedule keys have no go-to or MHNT entries, only the four MENU keys.
     */
    final static String SCHEDULE_CTXT_MENU_COPY = "SCHEDULE_CTXT_MENU_COPY";
    final static String SCHEDULE_CTXT_MENU_DELETE = "SCHEDULE_CTXT_MENU_DELETE";
    final static String SCHEDULE_CTXT_MENU_PROPERTIES = "SCHEDULE_CTXT_MENU_PROPERTIES";




    //
    // DOMAIN CATEGORY CONTEXT MENU
    //

    final static String DOMAIN_FOLD_CTXT_MENU_PASTE = "DOMAIN_FOLD_CTXT_MENU_PASTE";


    //
    // DOMAIN GRANDCHILD
    //
    final static String DOMAIN_CTXT_MENU_CUT = "DOMAIN_CTXT_MENU_CUT";
    final static String DOMAIN_CTXT_MENU_COPY = "DOMAIN_CTXT_MENU_COPY";
    final static String DOMAIN_CTXT_MENU_DELETE = "DOMAIN_CTXT_MENU_DELETE";
    final static String DOMAIN_CTXT_MENU_PROPERTIES = "DOMAIN_CTXT_MENU_PROPERTIES";




    //
    // JAVACLASS CONTEXT MENU
    //

    final static String JAVACLASS_CTXT_MENE_UPDATE = "JAVACLASS_CTXT_MENE_UPDATE";
    /**
     * The update item for Java classes is spelled MENE, while delete and properties below use
     * MENU. The jar file group follows the same pattern.
     */
    final static String JAVACLASS_CTXT_MENU_DELETE = "JAVACLASS_CTXT_MENU_DELETE";
    final static String JAVACLASS_CTXT_MENU_PROPERTIES = "JAVACLASS_CTXT_MENU_PROPERTIES";


    //
    // JARFILE CONTEXT MENU
    //

    final static String JARFILE_CTXT_MENE_UPDATE = "JARFILE_CTXT_MENE_UPDATE";
    final static String JARFILE_CTXT_MENU_DELETE = "JARFILE_CTXT_MENU_DELETE";
    final static String JARFILE_CTXT_MENU_PROPERTIES = "JARFILE_CTXT_MENU_PROPERTIES";




    //
    // USER CATEGORY CONTEXT MENU
    //

    final static String USER_FOLD_CTXT_MENU_PASTE = "USER_FOLD_CTXT_MENU_PASTE";


    //
    // USER GRANDCHILD
    //
    final static String USER_CTXT_MENU_GO_TO_USER = "USER_CTXT_MENU_GO_TO_USER";
    final static String USER_CTXT_MHNT_GO_TO_USER = "USER_CTXT_MHNT_GO_TO_USER";
    final static String USER_CTXT_MENU_GO_TO_GROUP = "USER_CTXT_MENU_GO_TO_GROUP";
    final static String USER_CTXT_MHNT_GO_TO_GROUP = "USER_CTXT_MHNT_GO_TO_GROUP";
    final static String USER_CTXT_MENU_GO_TO_PUBLISHER = "USER_CTXT_MENU_GO_TO_PUBLISHER";
    final static String USER_CTXT_MHNT_GO_TO_PUBLISHER = "USER_CTXT_MHNT_GO_TO_PUBLISHER";
    final static String USER_CTXT_MENU_GO_TO_REMOTE_USER = "USER_CTXT_MENU_GO_TO_REMOTE_USER";
    final static String USER_CTXT_MHNT_GO_TO_REMOTE_USER = "USER_CTXT_MHNT_GO_TO_REMOTE_USER";
    final static String USER_CTXT_MENU_GO_TO_CONSOLIDATED_USER = "USER_CTXT_MENU_GO_TO_CONSOLIDATED_USER";
    final static String USER_CTXT_MHNT_GO_TO_CONSOLIDATED_USER = "USER_CTXT_MHNT_GO_TO_CONSOLIDATED_USER";
    final static String USER_CTXT_MENU_REMOVE_MEMBERS = "USER_CTXT_MENU_REMOVE_MEMBERS";
    /**
     * Remove members, like remove memberships below, has a TTIP key between its MENU and MHNT
     * keys, unlike the other user items.
     */
    final static String USER_CTXT_TTIP_REMOVE_MEMBERS = "USER_CTXT_TTIP_REMOVE_MEMBERS";
    final static String USER_CTXT_MHNT_REMOVE_MEMBERS = "USER_CTXT_MHNT_REMOVE_MEMBERS";
    final static String USER_CTXT_MENU_REMOVE_MEMBERSHIPS = "USER_CTXT_MENU_REMOVE_MEMBERSHIPS";
    final static String USER_CTXT_TTIP_REMOVE_MEMBERSHIPS = "USER_CTXT_TTIP_REMOVE_MEMBERSHIPS";
    final static String USER_CTXT_MHNT_REMOVE_MEMBERSHIPS = "USER_CTXT_MHNT_REMOVE_MEMBERSHIPS";
    final static String USER_CTXT_MENU_CHANGE_TO_USER = "USER_CTXT_MENU_CHANGE_TO_USER";
    final static String USER_CTXT_MHNT_CHANGE_TO_USER = "USER_CTXT_MHNT_CHANGE_TO_USER";
    final static String USER_CTXT_MENU_CHANGE_TO_GROUP = "USER_CTXT_MENU_CHANGE_TO_GROUP";
    final static String USER_CTXT_MHNT_CHANGE_TO_GROUP = "USER_CTXT_MHNT_CHANGE_TO_GROUP";
    final static String USER_CTXT_MENU_CHANGE_TO_PUBLISHER = "USER_CTXT_MENU_CHANGE_TO_PUBLISHER";
    final static String USER_CTXT_MHNT_CHANGE_TO_PUBLISHER = "USER_CTXT_MHNT_CHANGE_TO_PUBLISHER";
    final static String USER_CTXT_MENU_REVOKE_PUBLISHER = "USER_CTXT_MENU_REVOKE_PUBLISHER";
    final static String USER_CTXT_MHNT_REVOKE_PUBLISHER = "USER_CTXT_MHNT_REVOKE_PUBLISHER";
    /**
     * The change-to-remote-user and change-to-consolidated-user labels are spelled MENE, while the
     * other change and revoke labels in this group use MENU. All of them pair with MHNT keys.
     */
    final static String USER_CTXT_MENE_CHANGE_TO_REMOTE_USER = "USER_CTXT_MENE_CHANGE_TO_REMOTE_USER";
    final static String USER_CTXT_MHNT_CHANGE_TO_REMOTE_USER = "USER_CTXT_MHNT_CHANGE_TO_REMOTE_USER";
    final static String USER_CTXT_MENU_REVOKE_REMOTE_USER = "USER_CTXT_MENU_REVOKE_REMOTE_USER";
    final static String USER_CTXT_MHNT_REVOKE_REMOTE_USER = "USER_CTXT_MHNT_REVOKE_REMOTE_USER";
    final static String USER_CTXT_MENE_CHANGE_TO_CONSOLIDATED_USER = "USER_CTXT_MENE_CHANGE_TO_CONSOLIDATED_USER";
    final static String USER_CTXT_MHNT_CHANGE_TO_CONSOLIDATED_USER = "USER_CTXT_MHNT_CHANGE_TO_CONSOLIDATED_USER";
    final static String USER_CTXT_MENU_REVOKE_CONSOLIDATED = "USER_CTXT_MENU_REVOKE_CONSOLIDATED";
    final static String USER_CTXT_MHNT_REVOKE_CONSOLIDATED = "USER_CTXT_MHNT_REVOKE_CONSOLIDATED";
    /**
     * The extract-database label is spelled MENE and pairs with an MHNT key of the same suffix.
     */
    final static String USER_CTXT_MENE_EXTRACT_DATABASE = "USER_CTXT_MENE_EXTRACT_DATABASE";
    final static String USER_CTXT_MHNT_EXTRACT_DATABASE = "USER_CTXT_MHNT_EXTRACT_DATABASE";
    final static String USER_CTXT_MENU_OPTIONS = "USER_CTXT_MENU_OPTIONS";
    final static String USER_CTXT_MENU_CUT = "USER_CTXT_MENU_CUT";
    final static String USER_CTXT_MENU_COPY = "USER_CTXT_MENU_COPY";
    final static String USER_CTXT_MENU_DELETE = "USER_CTXT_MENU_DELETE";
    final static String USER_CTXT_MENU_PASTE = "USER_CTXT_MENU_PASTE";
    final static String USER_CTXT_MENU_PROPERTIES = "USER_CTXT_MENU_PROPERTIES";

    /**
     * This category-menu key for login mappings sits after the user grandchild keys and has no
     * header of its own. It still belongs to the LOGINMAP group by its prefix.
     */
    final static String LOGINMAP_FOLD_CTXT_MENU_PASTE = "LOGINMAP_FOLD_CTXT_MENU_PASTE";

    //
    // LOGINMAP GRANDCHILD
    //
    final static String LOGINMAP_CTXT_MENU_GO_TO_USER = "LOGINMAP_CTXT_MENU_GO_TO_USER";
    /**
     * The login-map go-to-user item pairs a MENU key with an MHNT key. Cut, copy and delete below
     * have only MENU keys.
     */
    final static String LOGINMAP_CTXT_MHNT_GO_TO_USER = "LOGINMAP_CTXT_MHNT_GO_TO_USER";
    final static String LOGINMAP_CTXT_MENU_CUT = "LOGINMAP_CTXT_MENU_CUT";
    final static String LOGINMAP_CTXT_MENU_COPY = "LOGINMAP_CTXT_MENU_COPY";
    final static String LOGINMAP_CTXT_MENU_DELETE = "LOGINMAP_CTXT_MENU_DELETE";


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


    /**
     * Interface fields are implicitly public, static and final, so the "static final" here adds
     * nothing. Each field is a String literal and therefore a compile-time constant. Every class
     * that reads one gets the text copied into its own compiled code, so a changed value only
     * takes effect in classes compiled again afterwards.
     */
    static final String LABC_ALTER_ABBREV = "LABC_ALTER_ABBREV";

    static final String LABC_APPLICATION_INFORMATION = "LABC_APPLICATION_INFORMATION";

    static final String LABC_BASE_TYPE = "LABC_BASE_TYPE";

    static final String LABC_BLOCKED_ON_CONNECTION = "LABC_BLOCKED_ON_CONNECTION";

    static final String LABC_CAPABILITY_ID = "LABC_CAPABILITY_ID";

    static final String LABC_CASE_SENSITIVE = "LABC_CASE_SENSITIVE";

    /**
     * LABC_CHARSET comes before LABC_CHAR_CHARSET. Comparing "CHARS" with "CHAR_" puts 'S' (0x53)
     * ahead of '_' (0x5F). Insert new keys by the same rule so the order stays searchable.
     */
    static final String LABC_CHARSET = "LABC_CHARSET";

    static final String LABC_CHAR_CHARSET = "LABC_CHAR_CHARSET";

    static final String LABC_CHAR_COLLATION = "LABC_CHAR_COLLATION";

    /**
     * This run shows the rule three ways. CHECKING, CHECKPOINT_URGENCY and CHECK_CONSTRAINT follow
     * from 'I' (0x49) < 'P' (0x50) < '_' (0x5F) after the shared "CHECK".
     */
    static final String LABC_CHECKING = "LABC_CHECKING";

    static final String LABC_CHECKPOINT_URGENCY = "LABC_CHECKPOINT_URGENCY";

    static final String LABC_CHECK_CONSTRAINT = "LABC_CHECK_CONSTRAINT";

    static final String LABC_CHECK_ON_COMMIT = "LABC_CHECK_ON_COMMIT";

    static final String LABC_CLUSTERED = "LABC_CLUSTERED";

    static final String LABC_COLLATION = "LABC_COLLATION";

    static final String LABC_COLUMN = "LABC_COLUMN";

    static final String LABC_COMMENT = "LABC_COMMENT";

    static final String LABC_COMMIT_ACTION = "LABC_COMMIT_ACTION";

    static final String LABC_COMMUNICATION_LINK = "LABC_COMMUNICATION_LINK";

    static final String LABC_COMPUTED_VALUE = "LABC_COMPUTED_VALUE";

    static final String LABC_COMPUTER = "LABC_COMPUTER";

    static final String LABC_CONNECTION_ID = "LABC_CONNECTION_ID";

    static final String LABC_CONNECTION_NAME = "LABC_CONNECTION_NAME";

    static final String LABC_CONNECTION_TYPE = "LABC_CONNECTION_TYPE";

    static final String LABC_CONNECT_TIME = "LABC_CONNECT_TIME";

    static final String LABC_CONSOLIDATED_USER = "LABC_CONSOLIDATED_USER";

    static final String LABC_CREATE_DIRECTORIES = "LABC_CREATE_DIRECTORIES";

    static final String LABC_CREATOR = "LABC_CREATOR";

    static final String LABC_CURRENT_TIME = "LABC_CURRENT_TIME";

    static final String LABC_CURSOR_CLOSE_TIME = "LABC_CURSOR_CLOSE_TIME";

    static final String LABC_DATABASE = "LABC_DATABASE";

    static final String LABC_DATABASE_FILE = "LABC_DATABASE_FILE";

    static final String LABC_DATABASE_USER = "LABC_DATABASE_USER";

    static final String LABC_DATA_TYPE = "LABC_DATA_TYPE";

    static final String LABC_DATE_CREATED = "LABC_DATE_CREATED";

    static final String LABC_DATE_MODIFIED = "LABC_DATE_MODIFIED";

    static final String LABC_DBSPACE = "LABC_DBSPACE";

    static final String LABC_DBSPACE_FILE = "LABC_DBSPACE_FILE";

    static final String LABC_DBSPACE_NAME = "LABC_DBSPACE_NAME";

    static final String LABC_DEFAULT_VALUE = "LABC_DEFAULT_VALUE";

    static final String LABC_DELETE_ABBREV = "LABC_DELETE_ABBREV";

    static final String LABC_DELETE_ACTION = "LABC_DELETE_ACTION";

    static final String LABC_DESCRIPTION = "LABC_DESCRIPTION";

    static final String LABC_DETAILS = "LABC_DETAILS";

    static final String LABC_DIALECT = "LABC_DIALECT";

    static final String LABC_DIRECTORY_ACCESS_SERVER = "LABC_DIRECTORY_ACCESS_SERVER";

    static final String LABC_DISCONNECT_TIME = "LABC_DISCONNECT_TIME";

    static final String LABC_DURATION = "LABC_DURATION";

    static final String LABC_ENCRYPTION_SCOPE = "LABC_ENCRYPTION_SCOPE";

    static final String LABC_ENCRYPTION_TYPE = "LABC_ENCRYPTION_TYPE";

    static final String LABC_EVENT = "LABC_EVENT";

    static final String LABC_EVENTS = "LABC_EVENTS";

    static final String LABC_FINISH_TIME = "LABC_FINISH_TIME";

    static final String LABC_FIRST_FETCH_TIME = "LABC_FIRST_FETCH_TIME";

    static final String LABC_FOREIGN_INDEX = "LABC_FOREIGN_INDEX";

    static final String LABC_FOREIGN_KEY = "LABC_FOREIGN_KEY";

    static final String LABC_FOREIGN_TABLE = "LABC_FOREIGN_TABLE";

    static final String LABC_FORWARD_FETCHES = "LABC_FORWARD_FETCHES";

    static final String LABC_FREE_SPACE = "LABC_FREE_SPACE";

    static final String LABC_FROM = "LABC_FROM";

    static final String LABC_FUNCTION = "LABC_FUNCTION";

    static final String LABC_GENERATION_NUMBER = "LABC_GENERATION_NUMBER";

    static final String LABC_GROUP = "LABC_GROUP";

    /**
     * LABC_ID comes before LABC_IGNORE_TRAILING_BLANKS because 'D' sorts before 'G' after the
     * shared "LABC_I".
     */
    static final String LABC_ID = "LABC_ID";

    static final String LABC_IGNORE_TRAILING_BLANKS = "LABC_IGNORE_TRAILING_BLANKS";

    static final String LABC_INDEX = "LABC_INDEX";

    static final String LABC_INDEX_TYPE = "LABC_INDEX_TYPE";

    static final String LABC_INSERT_ABBREV = "LABC_INSERT_ABBREV";

    static final String LABC_ISOLATION_LEVEL = "LABC_ISOLATION_LEVEL";

    static final String LABC_JAR_FILE = "LABC_JAR_FILE";

    static final String LABC_JAVA_JDK_VERSION = "LABC_JAVA_JDK_VERSION";

    static final String LABC_JAVA_LOCATION = "LABC_JAVA_LOCATION";

    static final String LABC_JAVA_MAIN_USERID = "LABC_JAVA_MAIN_USERID";

    static final String LABC_KNOWN_STALE_TIME = "LABC_KNOWN_STALE_TIME";

    static final String LABC_LAST_DOWNLOAD_TIME = "LABC_LAST_DOWNLOAD_TIME";

    static final String LABC_LAST_REFRESH_TIME = "LABC_LAST_REFRESH_TIME";

    static final String LABC_LAST_REQUEST_TIME = "LABC_LAST_REQUEST_TIME";

    static final String LABC_LAST_REQUEST_TYPE = "LABC_LAST_REQUEST_TYPE";

    static final String LABC_LAST_UPLOAD_TIME = "LABC_LAST_UPLOAD_TIME";

    static final String LABC_LEVEL = "LABC_LEVEL";

    static final String LABC_LOCATION = "LABC_LOCATION";

    /**
     * LABC_LOGIN_NAME precedes LABC_LOG_CURRENT_RELATIVE_OFFSET and the other LABC_LOG_ keys.
     * After "LABC_LOG", 'I' sorts before '_'.
     */
    static final String LABC_LOGIN_NAME = "LABC_LOGIN_NAME";

    static final String LABC_LOG_CURRENT_RELATIVE_OFFSET = "LABC_LOG_CURRENT_RELATIVE_OFFSET";

    static final String LABC_LOG_FILE = "LABC_LOG_FILE";

    static final String LABC_LOG_SESSION_END_TIME = "LABC_LOG_SESSION_END_TIME";

    static final String LABC_LOG_SESSION_START_TIME = "LABC_LOG_SESSION_START_TIME";

    static final String LABC_LOG_STARTING_OFFSET = "LABC_LOG_STARTING_OFFSET";

    static final String LABC_MATCH_TYPE = "LABC_MATCH_TYPE";

    static final String LABC_MATERIALIZED_VIEW = "LABC_MATERIALIZED_VIEW";

    static final String LABC_MAXIMUM_TABLE_WIDTH = "LABC_MAXIMUM_TABLE_WIDTH";

    static final String LABC_MAXIMUM_VIEW_WIDTH = "LABC_MAXIMUM_VIEW_WIDTH";

    static final String LABC_MIRROR_LOG_FILE = "LABC_MIRROR_LOG_FILE";

    static final String LABC_MODE = "LABC_MODE";

    static final String LABC_MODIFY_FILES = "LABC_MODIFY_FILES";

    static final String LABC_NAME = "LABC_NAME";

    static final String LABC_NCHAR_CHARSET = "LABC_NCHAR_CHARSET";

    static final String LABC_NCHAR_COLLATION = "LABC_NCHAR_COLLATION";

    static final String LABC_NEXT_SCHEDULED_TIME = "LABC_NEXT_SCHEDULED_TIME";

    static final String LABC_NODE_ADDRESS = "LABC_NODE_ADDRESS";

    static final String LABC_NUMBER_OF_REQUESTS = "LABC_NUMBER_OF_REQUESTS";

    static final String LABC_NUMBER_OF_ROWS = "LABC_NUMBER_OF_ROWS";

    static final String LABC_OPERATING_SYSTEM = "LABC_OPERATING_SYSTEM";

    static final String LABC_OPERATING_SYSTEM_VERSION = "LABC_OPERATING_SYSTEM_VERSION";

    static final String LABC_ORDER = "LABC_ORDER";

    static final String LABC_OTHER_SETTINGS = "LABC_OTHER_SETTINGS";

    static final String LABC_OWNER = "LABC_OWNER";

    static final String LABC_PAGE_SIZE = "LABC_PAGE_SIZE";

    static final String LABC_PARAMETER_TYPE = "LABC_PARAMETER_TYPE";

    static final String LABC_PRIMARY_CONSTRAINT = "LABC_PRIMARY_CONSTRAINT";

    static final String LABC_PRIMARY_CONSTRAINT_TYPE = "LABC_PRIMARY_CONSTRAINT_TYPE";

    static final String LABC_PRIMARY_INDEX = "LABC_PRIMARY_INDEX";

    static final String LABC_PRIMARY_KEY = "LABC_PRIMARY_KEY";

    static final String LABC_PRIMARY_TABLE = "LABC_PRIMARY_TABLE";

    static final String LABC_PROCEDURE = "LABC_PROCEDURE";

    /**
     * LABC_PROCEDURE_OR_TRIGGER comes before LABC_PROCEDURE_OR_TRIGGER_LINE because it is a prefix
     * of it. LABC_PROCEDURE in turn comes before both for the same reason.
     */
    static final String LABC_PROCEDURE_OR_TRIGGER = "LABC_PROCEDURE_OR_TRIGGER";

    static final String LABC_PROCEDURE_OR_TRIGGER_LINE = "LABC_PROCEDURE_OR_TRIGGER_LINE";

    static final String LABC_PRODUCT = "LABC_PRODUCT";

    static final String LABC_PROJECT = "LABC_PROJECT";

    static final String LABC_PROTOCOL = "LABC_PROTOCOL";

    static final String LABC_PUBLICATION = "LABC_PUBLICATION";

    static final String LABC_PUBLISHER = "LABC_PUBLISHER";

    static final String LABC_READ_ONLY = "LABC_READ_ONLY";

    static final String LABC_RECOVERY_URGENCY = "LABC_RECOVERY_URGENCY";

    static final String LABC_REFERENCES_ABBREV = "LABC_REFERENCES_ABBREV";

    static final String LABC_REMOTE_LOCATION = "LABC_REMOTE_LOCATION";

    static final String LABC_REMOTE_PROCEDURE = "LABC_REMOTE_PROCEDURE";

    static final String LABC_REMOTE_SERVER = "LABC_REMOTE_SERVER";

    static final String LABC_REMOTE_USER = "LABC_REMOTE_USER";

    static final String LABC_REQUEST_ID = "LABC_REQUEST_ID";

    static final String LABC_REVERSE_FETCHES = "LABC_REVERSE_FETCHES";

    static final String LABC_ROOT_DIRECTORY = "LABC_ROOT_DIRECTORY";

    static final String LABC_SELECT_ABBREV = "LABC_SELECT_ABBREV";

    static final String LABC_SEND_FREQUENCY = "LABC_SEND_FREQUENCY";

    static final String LABC_SERVER = "LABC_SERVER";

    static final String LABC_SHARED = "LABC_SHARED";

    static final String LABC_SHOW = "LABC_SHOW";

    static final String LABC_SQL_ERROR_CODE = "LABC_SQL_ERROR_CODE";

    static final String LABC_STARTED_SUBSCRIPTIONS = "LABC_STARTED_SUBSCRIPTIONS";

    static final String LABC_START_TIME = "LABC_START_TIME";

    static final String LABC_STATUS = "LABC_STATUS";

    static final String LABC_SUBDIRECTORY = "LABC_SUBDIRECTORY";

    static final String LABC_SUBDIRECTORY_LEVELS = "LABC_SUBDIRECTORY_LEVELS";

    static final String LABC_SUBSCRIBER = "LABC_SUBSCRIBER";

    static final String LABC_SUBSCRIBERS = "LABC_SUBSCRIBERS";

    static final String LABC_SUBSCRIPTIONS = "LABC_SUBSCRIPTIONS";

    static final String LABC_SUBSCRIPTION_VALUE = "LABC_SUBSCRIPTION_VALUE";

    static final String LABC_SUCCESSFUL = "LABC_SUCCESSFUL";

    static final String LABC_SYNCHRONIZATION_TYPE = "LABC_SYNCHRONIZATION_TYPE";

    static final String LABC_TABLE = "LABC_TABLE";

    static final String LABC_TIMING = "LABC_TIMING";

    static final String LABC_TO = "LABC_TO";

    static final String LABC_TOTAL_CONNECTIONS = "LABC_TOTAL_CONNECTIONS";

    static final String LABC_TYPE = "LABC_TYPE";

    static final String LABC_UNIQUE = "LABC_UNIQUE";

    static final String LABC_UNIQUE_AND_NULL_CONSTRAINTS = "LABC_UNIQUE_AND_NULL_CONSTRAINTS";

    static final String LABC_UPDATE_ABBREV = "LABC_UPDATE_ABBREV";

    static final String LABC_UPDATE_ACTION = "LABC_UPDATE_ACTION";

    static final String LABC_URL_PATH = "LABC_URL_PATH";

    static final String LABC_USED_OPTIMIZER_BYPASS = "LABC_USED_OPTIMIZER_BYPASS";

    static final String LABC_USER = "LABC_USER";

    static final String LABC_VERSION = "LABC_VERSION";

    static final String LABC_VIEW = "LABC_VIEW";

    /**
     * The LABL_ group starts here and restarts the ordering from A. Many suffixes also appear
     * under LABC_, such as COLUMN, DATABASE, INDEX, PUBLICATION and REMOTE_SERVER. LABC_COLUMN and
     * LABL_COLUMN are still two separate keys with different string values. Swapping the prefix at
     * a use site switches to the other key, and the compiler cannot flag it.
     */
    static final String LABL_AFTER = "LABL_AFTER";

    static final String LABL_ALL_DATABASES = "LABL_ALL_DATABASES";

    static final String LABL_ALTER = "LABL_ALTER";

    static final String LABL_ARTICLE = "LABL_ARTICLE";

    static final String LABL_ASCENDING = "LABL_ASCENDING";

    static final String LABL_BEFORE = "LABL_BEFORE";

    static final String LABL_CASCADE = "LABL_CASCADE";

    static final String LABL_COLUMN = "LABL_COLUMN";

    static final String LABL_COLUMN_CHECK_CONSTRAINT = "LABL_COLUMN_CHECK_CONSTRAINT";

    static final String LABL_COLUMN_SPECIFIC = "LABL_COLUMN_SPECIFIC";

    static final String LABL_COMPRESSED_BTREE = "LABL_COMPRESSED_BTREE";

    static final String LABL_CONFLICT = "LABL_CONFLICT";

    static final String LABL_CONNECTED_USER = "LABL_CONNECTED_USER";

    static final String LABL_CONNECTION = "LABL_CONNECTION";

    static final String LABL_CONSOLIDATED_DATABASE = "LABL_CONSOLIDATED_DATABASE";

    static final String LABL_CONSOLIDATED_USER = "LABL_CONSOLIDATED_USER";

    static final String LABL_DATABASE = "LABL_DATABASE";

    static final String LABL_DBSPACE = "LABL_DBSPACE";

    static final String LABL_DELETE = "LABL_DELETE";

    static final String LABL_DELETE_ROWS = "LABL_DELETE_ROWS";

    static final String LABL_DESCENDING = "LABL_DESCENDING";

    static final String LABL_DIRECTORY_ACCESS_SERVER = "LABL_DIRECTORY_ACCESS_SERVER";

    static final String LABL_DISABLED = "LABL_DISABLED";

    static final String LABL_DOMAIN = "LABL_DOMAIN";

    static final String LABL_DOWNLOAD_ONLY = "LABL_DOWNLOAD_ONLY";

    static final String LABL_ELEMENTS = "LABL_ELEMENTS";

    static final String LABL_ENABLED = "LABL_ENABLED";

    static final String LABL_ENGINE = "LABL_ENGINE";

    static final String LABL_EVENT = "LABL_EVENT";

    static final String LABL_EXTERNAL_LOGIN = "LABL_EXTERNAL_LOGIN";

    static final String LABL_FOREIGN_KEY = "LABL_FOREIGN_KEY";

    static final String LABL_FOREIGN_KEY_INDEX = "LABL_FOREIGN_KEY_INDEX";

    static final String LABL_FULL = "LABL_FULL";

    static final String LABL_FUNCTION = "LABL_FUNCTION";

    static final String LABL_GLOBAL_TEMPORARY_TABLE = "LABL_GLOBAL_TEMPORARY_TABLE";

    static final String LABL_GRANT = "LABL_GRANT";

    static final String LABL_GROUP = "LABL_GROUP";

    static final String LABL_HASH_BTREE = "LABL_HASH_BTREE";

    /**
     * LABL_IN is followed by LABL_INDEX, LABL_INSERT, LABL_INTEGRATED and LABL_INVALID, and only
     * then by LABL_IN_OUT. The bare name sorts first as a prefix of the rest, and the underscore
     * sorts after 'V'.
     */
    static final String LABL_IN = "LABL_IN";

    static final String LABL_INDEX = "LABL_INDEX";

    static final String LABL_INSERT = "LABL_INSERT";

    static final String LABL_INTEGRATED = "LABL_INTEGRATED";

    static final String LABL_INVALID = "LABL_INVALID";

    static final String LABL_IN_OUT = "LABL_IN_OUT";

    static final String LABL_JAR_FILE = "LABL_JAR_FILE";

    static final String LABL_JAVA_CLASS = "LABL_JAVA_CLASS";

    static final String LABL_KERBEROS = "LABL_KERBEROS";

    static final String LABL_LOG_SCAN = "LABL_LOG_SCAN";

    static final String LABL_MAINTENANCE_PLAN_REPORT = "LABL_MAINTENANCE_PLAN_REPORT";

    static final String LABL_MATERIALIZED_VIEW = "LABL_MATERIALIZED_VIEW";

    static final String LABL_MESSAGE_TYPE = "LABL_MESSAGE_TYPE";

    static final String LABL_MOBILINK_USER = "LABL_MOBILINK_USER";

    /**
     * LABL_NO precedes LABL_NONE, LABL_NONE_NOT_TRANSACTIONAL, LABL_NONE_PARENTHESIZED,
     * LABL_NOT_... and LABL_NO_DESCRIPTION_AVAILABLE. Shorter prefixes sort first, and after
     * "LABL_NO" the letters 'N' and 'T' sort before '_'.
     */
    static final String LABL_NO = "LABL_NO";

    static final String LABL_NONE = "LABL_NONE";

    static final String LABL_NONE_NOT_TRANSACTIONAL = "LABL_NONE_NOT_TRANSACTIONAL";

    static final String LABL_NONE_PARENTHESIZED = "LABL_NONE_PARENTHESIZED";

    static final String LABL_NOT_APPLICABLE_PARENTHESIZED = "LABL_NOT_APPLICABLE_PARENTHESIZED";

    static final String LABL_NOT_PERMITTED = "LABL_NOT_PERMITTED";

    static final String LABL_NO_DESCRIPTION_AVAILABLE = "LABL_NO_DESCRIPTION_AVAILABLE";

    /**
     * LABL_OFF comes before LABL_ON, which comes before LABL_OUT, because 'F' < 'N' < 'U' after
     * the shared "LABL_O".
     */
    static final String LABL_OFF = "LABL_OFF";

    static final String LABL_ON = "LABL_ON";

    static final String LABL_OUT = "LABL_OUT";

    static final String LABL_PARAMETER = "LABL_PARAMETER";

    static final String LABL_PERCENTAGE = "LABL_PERCENTAGE";

    static final String LABL_PRESERVE_ROWS = "LABL_PRESERVE_ROWS";

    static final String LABL_PRIMARY_KEY = "LABL_PRIMARY_KEY";

    static final String LABL_PRIMARY_KEY_INDEX = "LABL_PRIMARY_KEY_INDEX";

    static final String LABL_PROCEDURE = "LABL_PROCEDURE";

    static final String LABL_PROXY_TABLE = "LABL_PROXY_TABLE";

    static final String LABL_PUBLICATION = "LABL_PUBLICATION";

    static final String LABL_PUBLISHER = "LABL_PUBLISHER";

    static final String LABL_REFERENCES = "LABL_REFERENCES";

    static final String LABL_REMOTE_DATABASES = "LABL_REMOTE_DATABASES";

    static final String LABL_REMOTE_PROCEDURE = "LABL_REMOTE_PROCEDURE";

    static final String LABL_REMOTE_SERVER = "LABL_REMOTE_SERVER";

    static final String LABL_REMOTE_USER = "LABL_REMOTE_USER";

    static final String LABL_RESULT = "LABL_RESULT";

    static final String LABL_RETURN = "LABL_RETURN";

    static final String LABL_ROW_LEVEL = "LABL_ROW_LEVEL";

    static final String LABL_SCHEDULE = "LABL_SCHEDULE";

    static final String LABL_SCRIPTED_UPLOAD = "LABL_SCRIPTED_UPLOAD";

    static final String LABL_SELECT = "LABL_SELECT";

    static final String LABL_SERVER = "LABL_SERVER";

    static final String LABL_SET_DEFAULT = "LABL_SET_DEFAULT";

    static final String LABL_SET_NULL = "LABL_SET_NULL";

    static final String LABL_SIMPLE = "LABL_SIMPLE";

    /**
     * LABL_SQLCODE and LABL_SQLSTATE come before LABL_SQL_REMOTE_SUBSCRIPTION because 'C' and 'S'
     * sort before '_'.
     */
    static final String LABL_SQLCODE = "LABL_SQLCODE";

    static final String LABL_SQLSTATE = "LABL_SQLSTATE";

    static final String LABL_SQL_REMOTE_SUBSCRIPTION = "LABL_SQL_REMOTE_SUBSCRIPTION";

    static final String LABL_STARTED = "LABL_STARTED";

    static final String LABL_STATEMENT_LEVEL = "LABL_STATEMENT_LEVEL";

    static final String LABL_STATISTIC = "LABL_STATISTIC";

    static final String LABL_STOPPED = "LABL_STOPPED";

    static final String LABL_SYNCHRONIZATION_SUBSCRIPTION = "LABL_SYNCHRONIZATION_SUBSCRIPTION";

    static final String LABL_SYSTEM_TRIGGER = "LABL_SYSTEM_TRIGGER";

    static final String LABL_TABLE = "LABL_TABLE";

    static final String LABL_TABLE_CHECK_CONSTRAINT = "LABL_TABLE_CHECK_CONSTRAINT";

    static final String LABL_TRIGGER = "LABL_TRIGGER";

    static final String LABL_ULTRALITE_PROJECT = "LABL_ULTRALITE_PROJECT";

    static final String LABL_ULTRALITE_STATEMENT = "LABL_ULTRALITE_STATEMENT";

    /**
     * LABL_UNIQUE_CONSTRAINT precedes LABL_UNIQUE_CONSTRAINT_INDEX as its prefix. Both come before
     * LABL_UNKNOWN_PARENTHESIZED because 'I' sorts before 'K' after "LABL_UN".
     */
    static final String LABL_UNIQUE_CONSTRAINT = "LABL_UNIQUE_CONSTRAINT";

    static final String LABL_UNIQUE_CONSTRAINT_INDEX = "LABL_UNIQUE_CONSTRAINT_INDEX";

    static final String LABL_UNKNOWN_PARENTHESIZED = "LABL_UNKNOWN_PARENTHESIZED";

    static final String LABL_UNNAMED_PARENTHESIZED = "LABL_UNNAMED_PARENTHESIZED";

    static final String LABL_UPDATE = "LABL_UPDATE";

    static final String LABL_UPDATE_COLUMNS = "LABL_UPDATE_COLUMNS";

    static final String LABL_USER = "LABL_USER";

    static final String LABL_USES_DATABASE_DEFAULT = "LABL_USES_DATABASE_DEFAULT";

    static final String LABL_UTILITY_DATABASE = "LABL_UTILITY_DATABASE";

    static final String LABL_VALID = "LABL_VALID";

    static final String LABL_VARIABLE = "LABL_VARIABLE";

    static final String LABL_VIEW = "LABL_VIEW";

    static final String LABL_WEB_SERVICE = "LABL_WEB_SERVICE";

    static final String LABL_WITH_GRANT_OPTION = "LABL_WITH_GRANT_OPTION";

    static final String LABL_YES = "LABL_YES";

    /**
     * The MHNT_ group comes last and is again sorted from A by character code. These keys share no
     * suffix pattern with the LABC_ and LABL_ groups. MHNT_DELETE and LABL_DELETE are still
     * distinct values, and neither can stand in for the other.
     */
    static final String MHNT_CONNECT = "MHNT_CONNECT";

    static final String MHNT_COPY = "MHNT_COPY";

    static final String MHNT_CUT = "MHNT_CUT";

    static final String MHNT_DELETE = "MHNT_DELETE";

    static final String MHNT_DISCONNECT = "MHNT_DISCONNECT";

    static final String MHNT_EXECUTE_FROM_ISQL = "MHNT_EXECUTE_FROM_ISQL";

    static final String MHNT_OPTIONS = "MHNT_OPTIONS";

    static final String MHNT_PASTE = "MHNT_PASTE";

    static final String MHNT_PRINT = "MHNT_PRINT";

    static final String MHNT_PROPERTIES = "MHNT_PROPERTIES";

    static final String MHNT_UPDATE = "MHNT_UPDATE";


    /**
     * Fields of an interface are implicitly public, static and final, so every entry here is a
     * compile-time constant even though only static is written. The compiler copies such String
     * values into each class that reads them, so a changed value reaches a caller only after that
     * caller is recompiled too.
     */
    static String MHNT_VALIDATE                           = "MHNT_VALIDATE";
    /**
     * Each value is spelled exactly like its field name. The string is what gets matched as the
     * key, not the field name, so renaming a field leaves lookups unchanged while editing the
     * string changes the key.
     */
    static String MHNT_REBUILD                            = "MHNT_REBUILD";
    /**
     * A class that implements this interface sees every name here without qualification. A field
     * of the same name declared in that class hides the one here.
     */
    static String MHNT_VIEW_DATA_IN_ISQL                  = "MHNT_VIEW_DATA_IN_ISQL";

    // Tab page labels.
    static String TABP_ADVANCED                           = "TABP_ADVANCED";
    /**
     * Within each group, entries are kept in plain character order of the full name, which puts
     * ALL_CONNECTED_USERS ahead of CONNECTED_USERS. A new key goes wherever that order places it.
     */
    static String TABP_ALL_CONNECTED_USERS                = "TABP_ALL_CONNECTED_USERS";
    static String TABP_ALL_JAVA_CLASSES                   = "TABP_ALL_JAVA_CLASSES";
    static String TABP_ARTICLES                           = "TABP_ARTICLES";
    static String TABP_AUTHORITIES                        = "TABP_AUTHORITIES";
    static String TABP_CHECK_CONSTRAINT                   = "TABP_CHECK_CONSTRAINT";
    static String TABP_COLUMNS                            = "TABP_COLUMNS";
    static String TABP_CONDITIONS                         = "TABP_CONDITIONS";
    static String TABP_CONNECTED_USERS                    = "TABP_CONNECTED_USERS";
    static String TABP_CONNECTION                         = "TABP_CONNECTION";
    static String TABP_CONSTRAINTS                        = "TABP_CONSTRAINTS";
    static String TABP_CONTENTS                           = "TABP_CONTENTS";
    static String TABP_DATA                               = "TABP_DATA";
    static String TABP_DATABASES                          = "TABP_DATABASES";
    static String TABP_DATA_TYPE                          = "TABP_DATA_TYPE";
    static String TABP_DBSPACES                           = "TABP_DBSPACES";
    static String TABP_DEADLOCKS                          = "TABP_DEADLOCKS";
    static String TABP_DEFINITION                         = "TABP_DEFINITION";
    static String TABP_DESCRIPTION                        = "TABP_DESCRIPTION";
    static String TABP_DIRECTORY_ACCESS_SERVERS           = "TABP_DIRECTORY_ACCESS_SERVERS";
    static String TABP_DOMAINS                            = "TABP_DOMAINS";
    static String TABP_ER_DIAGRAM                         = "TABP_ER_DIAGRAM";
    static String TABP_EVENTS                             = "TABP_EVENTS";
    static String TABP_EXTENDED_INFO                      = "TABP_EXTENDED_INFO";
    static String TABP_EXTENDED_OPTIONS                   = "TABP_EXTENDED_OPTIONS";
    static String TABP_EXTERNAL_LOGINS                    = "TABP_EXTERNAL_LOGINS";
    static String TABP_FOREIGN_KEYS                       = "TABP_FOREIGN_KEYS";
    static String TABP_GENERAL                            = "TABP_GENERAL";
    static String TABP_INDEXES                            = "TABP_INDEXES";
    static String TABP_JAR_FILES                          = "TABP_JAR_FILES";
    static String TABP_JAVA_CLASSES                       = "TABP_JAVA_CLASSES";
    static String TABP_LOGIN_MAPPINGS                     = "TABP_LOGIN_MAPPINGS";
    static String TABP_MAINTENANCE_PLANS                  = "TABP_MAINTENANCE_PLANS";
    static String TABP_MATERIALIZED_VIEWS                 = "TABP_MATERIALIZED_VIEWS";
    static String TABP_MEMBERS                            = "TABP_MEMBERS";
    static String TABP_MEMBERSHIPS                        = "TABP_MEMBERSHIPS";
    static String TABP_MESSAGE_TYPES                      = "TABP_MESSAGE_TYPES";
    static String TABP_MISCELLANEOUS                      = "TABP_MISCELLANEOUS";
    static String TABP_MOBILINK_USERS                     = "TABP_MOBILINK_USERS";
    static String TABP_OPTIONS                            = "TABP_OPTIONS";
    static String TABP_PARAMETERS                         = "TABP_PARAMETERS";
    static String TABP_PERFORMANCE_MONITOR                = "TABP_PERFORMANCE_MONITOR";
    static String TABP_PERMISSIONS                        = "TABP_PERMISSIONS";
    static String TABP_PROCEDURES_AND_FUNCTIONS           = "TABP_PROCEDURES_AND_FUNCTIONS";
    static String TABP_PROFILING_RESULTS                  = "TABP_PROFILING_RESULTS";
    static String TABP_PROFILING_SETTINGS                 = "TABP_PROFILING_SETTINGS";
    static String TABP_PROXY_TABLES                       = "TABP_PROXY_TABLES";
    static String TABP_PUBLICATIONS                       = "TABP_PUBLICATIONS";
    static String TABP_QUERY_INFO                         = "TABP_QUERY_INFO";
    static String TABP_RECOMMENDATIONS                    = "TABP_RECOMMENDATIONS";
    static String TABP_RECURRENCE                         = "TABP_RECURRENCE";
    static String TABP_REFERENCING_CONSTRAINTS            = "TABP_REFERENCING_CONSTRAINTS";
    static String TABP_REMOTE_PROCEDURES                  = "TABP_REMOTE_PROCEDURES";
    static String TABP_REMOTE_SERVERS                     = "TABP_REMOTE_SERVERS";
    static String TABP_REPORTS                            = "TABP_REPORTS";
    static String TABP_REQUEST_LOGGING                    = "TABP_REQUEST_LOGGING";
    static String TABP_SCHEDULES                          = "TABP_SCHEDULES";
    static String TABP_SERVERS                            = "TABP_SERVERS";
    static String TABP_SERVICES                           = "TABP_SERVICES";
    static String TABP_SETTINGS                           = "TABP_SETTINGS";
    static String TABP_SOURCE                             = "TABP_SOURCE";
    static String TABP_SQL                                = "TABP_SQL";
    static String TABP_SQL_REMOTE                         = "TABP_SQL_REMOTE";
    static String TABP_SQL_REMOTE_SUBSCRIPTIONS           = "TABP_SQL_REMOTE_SUBSCRIPTIONS";
    static String TABP_SQL_REMOTE_USERS                   = "TABP_SQL_REMOTE_USERS";
    static String TABP_SQL_STATEMENT                      = "TABP_SQL_STATEMENT";
    static String TABP_SQL_STATEMENT_INFO                 = "TABP_SQL_STATEMENT_INFO";
    static String TABP_STATISTICS                         = "TABP_STATISTICS";
    static String TABP_STATUS                             = "TABP_STATUS";
    /**
     * The singular and plural forms are separate keys with distinct values. Giving them one string
     * would make both constants resolve to a single entry.
     */
    static String TABP_SUBSCRIBE_BY_RESTRICTION           = "TABP_SUBSCRIBE_BY_RESTRICTION";
    static String TABP_SUBSCRIBE_BY_RESTRICTIONS          = "TABP_SUBSCRIBE_BY_RESTRICTIONS";
    static String TABP_SYNCHRONIZATION_SUBSCRIPTIONS      = "TABP_SYNCHRONIZATION_SUBSCRIPTIONS";
    static String TABP_SYSTEM_TRIGGERS                    = "TABP_SYSTEM_TRIGGERS";
    static String TABP_TABLES                             = "TABP_TABLES";
    static String TABP_TABLE_DATA                         = "TABP_TABLE_DATA";
    static String TABP_TABLE_LOCKS                        = "TABP_TABLE_LOCKS";
    static String TABP_TABLE_PAGE_USAGE                   = "TABP_TABLE_PAGE_USAGE";
    static String TABP_TRIGGERS                           = "TABP_TRIGGERS";
    static String TABP_ULTRALITE_PROJECTS                 = "TABP_ULTRALITE_PROJECTS";
    static String TABP_ULTRALITE_STATEMENTS               = "TABP_ULTRALITE_STATEMENTS";
    static String TABP_UPLOAD_PROCEDURES                  = "TABP_UPLOAD_PROCEDURES";
    static String TABP_USERS_AND_GROUPS                   = "TABP_USERS_AND_GROUPS";
    static String TABP_UTILITIES                          = "TABP_UTILITIES";
    static String TABP_VALUE                              = "TABP_VALUE";
    static String TABP_VIEWS                              = "TABP_VIEWS";
    static String TABP_WEB_SERVICES                       = "TABP_WEB_SERVICES";
    static String TABP_WHERE_CLAUSE                       = "TABP_WHERE_CLAUSE";
    static String TABP_WHERE_CLAUSES                      = "TABP_WHERE_CLAUSES";

    /**
     * Most entries in this group come in pairs: a base key and the same name with _TTIP appended.
     * When adding a new base key, add its _TTIP partner as well. No two values here are equal, and
     * a duplicate string would make two fields share one key.
     */
    static String TBLH_ACTION                             = "TBLH_ACTION";
    static String TBLH_ACTION_TTIP                        = "TBLH_ACTION_TTIP";
    static String TBLH_ADDRESS                            = "TBLH_ADDRESS";
    static String TBLH_ADDRESS_TTIP                       = "TBLH_ADDRESS_TTIP";
    static String TBLH_ALLOWS_NULL                        = "TBLH_ALLOWS_NULL";
    static String TBLH_ALLOWS_NULL_TTIP                   = "TBLH_ALLOWS_NULL_TTIP";
    static String TBLH_ALTER_ABBREV                       = "TBLH_ALTER_ABBREV";
    static String TBLH_ALTER_ABBREV_TTIP                  = "TBLH_ALTER_ABBREV_TTIP";
    static String TBLH_APPLICATION_INFO                   = "TBLH_APPLICATION_INFO";
    static String TBLH_APPLICATION_INFO_TTIP              = "TBLH_APPLICATION_INFO_TTIP";
    static String TBLH_APPROXIMATE_ROW_COUNT              = "TBLH_APPROXIMATE_ROW_COUNT";
    static String TBLH_APPROXIMATE_ROW_COUNT_TTIP         = "TBLH_APPROXIMATE_ROW_COUNT_TTIP";
    static String TBLH_AUTHORIZATION                      = "TBLH_AUTHORIZATION";
    static String TBLH_AUTHORIZATION_TTIP                 = "TBLH_AUTHORIZATION_TTIP";
    static String TBLH_BACKUP                             = "TBLH_BACKUP";
    /**
     * Character order puts BACKUP_AUTHORITY and its _TTIP between TBLH_BACKUP and
     * TBLH_BACKUP_TTIP, because A sorts before T. A base key and its partner are therefore not
     * always adjacent, so find a pair by name rather than by the next line.
     */
    static String TBLH_BACKUP_AUTHORITY                   = "TBLH_BACKUP_AUTHORITY";
    static String TBLH_BACKUP_AUTHORITY_TTIP              = "TBLH_BACKUP_AUTHORITY_TTIP";
    static String TBLH_BACKUP_TTIP                        = "TBLH_BACKUP_TTIP";
    static String TBLH_BASE_TYPE                          = "TBLH_BASE_TYPE";
    static String TBLH_BASE_TYPE_TTIP                     = "TBLH_BASE_TYPE_TTIP";
    static String TBLH_BLOCKED_ON_CONNECTION              = "TBLH_BLOCKED_ON_CONNECTION";
    static String TBLH_BLOCKED_ON_CONNECTION_TTIP         = "TBLH_BLOCKED_ON_CONNECTION_TTIP";
    static String TBLH_CAPABILITY_ID                      = "TBLH_CAPABILITY_ID";
    static String TBLH_CAPABILITY_ID_TTIP                 = "TBLH_CAPABILITY_ID_TTIP";
    static String TBLH_CHECK_ON_COMMIT                    = "TBLH_CHECK_ON_COMMIT";
    static String TBLH_CHECK_ON_COMMIT_TTIP               = "TBLH_CHECK_ON_COMMIT_TTIP";
    static String TBLH_CLUSTERED                          = "TBLH_CLUSTERED";
    static String TBLH_CLUSTERED_TTIP                     = "TBLH_CLUSTERED_TTIP";
    static String TBLH_CODE_SEGMENT                       = "TBLH_CODE_SEGMENT";
    static String TBLH_CODE_SEGMENT_TTIP                  = "TBLH_CODE_SEGMENT_TTIP";
    static String TBLH_COLUMNS                            = "TBLH_COLUMNS";
    static String TBLH_COLUMNS_TTIP                       = "TBLH_COLUMNS_TTIP";
    static String TBLH_COMMENT                            = "TBLH_COMMENT";
    static String TBLH_COMMENT_TTIP                       = "TBLH_COMMENT_TTIP";
    static String TBLH_COMMIT_ACTION                      = "TBLH_COMMIT_ACTION";
    static String TBLH_COMMIT_ACTION_TTIP                 = "TBLH_COMMIT_ACTION_TTIP";
    static String TBLH_COMMUNICATION_LINK                 = "TBLH_COMMUNICATION_LINK";
    static String TBLH_COMMUNICATION_LINK_TTIP            = "TBLH_COMMUNICATION_LINK_TTIP";
    static String TBLH_COMPRESSED                         = "TBLH_COMPRESSED";
    static String TBLH_COMPRESSED_TTIP                    = "TBLH_COMPRESSED_TTIP";
    static String TBLH_COMPUTER                           = "TBLH_COMPUTER";
    static String TBLH_COMPUTER_TTIP                      = "TBLH_COMPUTER_TTIP";
    static String TBLH_CONNECTION_ID                      = "TBLH_CONNECTION_ID";
    static String TBLH_CONNECTION_ID_TTIP                 = "TBLH_CONNECTION_ID_TTIP";
    static String TBLH_CONNECTION_INFORMATION             = "TBLH_CONNECTION_INFORMATION";
    static String TBLH_CONNECTION_INFORMATION_TTIP        = "TBLH_CONNECTION_INFORMATION_TTIP";
    static String TBLH_CONNECTION_NAME                    = "TBLH_CONNECTION_NAME";
    static String TBLH_CONNECTION_NAME_TTIP               = "TBLH_CONNECTION_NAME_TTIP";
    static String TBLH_CONNECTION_PARAMETERS              = "TBLH_CONNECTION_PARAMETERS";
    static String TBLH_CONNECTION_PARAMETERS_TTIP         = "TBLH_CONNECTION_PARAMETERS_TTIP";
    static String TBLH_CONNECTION_TYPE                    = "TBLH_CONNECTION_TYPE";
    static String TBLH_CONNECTION_TYPE_TTIP               = "TBLH_CONNECTION_TYPE_TTIP";
    static String TBLH_CONSTRAINT                         = "TBLH_CONSTRAINT";
    /**
     * In the same way, the CONSTRAINT_ID and CONSTRAINT_NAME pairs sit between TBLH_CONSTRAINT and
     * TBLH_CONSTRAINT_TTIP.
     */
    static String TBLH_CONSTRAINT_ID                      = "TBLH_CONSTRAINT_ID";
    static String TBLH_CONSTRAINT_ID_TTIP                 = "TBLH_CONSTRAINT_ID_TTIP";
    static String TBLH_CONSTRAINT_NAME                    = "TBLH_CONSTRAINT_NAME";
    static String TBLH_CONSTRAINT_NAME_TTIP               = "TBLH_CONSTRAINT_NAME_TTIP";
    static String TBLH_CONSTRAINT_TTIP                    = "TBLH_CONSTRAINT_TTIP";
    static String TBLH_CREATE_DIRECTORIES                 = "TBLH_CREATE_DIRECTORIES";
    static String TBLH_CREATE_DIRECTORIES_TTIP            = "TBLH_CREATE_DIRECTORIES_TTIP";
    static String TBLH_CREATOR                            = "TBLH_CREATOR";
    static String TBLH_CREATOR_TTIP                       = "TBLH_CREATOR_TTIP";
    static String TBLH_DATABASE                           = "TBLH_DATABASE";

    static String TBLH_DATABASE_FILE                      = "TBLH_DATABASE_FILE";
    static String TBLH_DATABASE_FILE_TTIP                 = "TBLH_DATABASE_FILE_TTIP";
    static String TBLH_DATABASE_TTIP                      = "TBLH_DATABASE_TTIP";
    static String TBLH_DATABASE_USER                      = "TBLH_DATABASE_USER";
    static String TBLH_DATABASE_USER_TTIP                 = "TBLH_DATABASE_USER_TTIP";
    static String TBLH_DATA_TYPE                          = "TBLH_DATA_TYPE";
    static String TBLH_DATA_TYPE_TTIP                     = "TBLH_DATA_TYPE_TTIP";
    static String TBLH_DATE_CREATED                       = "TBLH_DATE_CREATED";
    static String TBLH_DATE_CREATED_TTIP                  = "TBLH_DATE_CREATED_TTIP";
    static String TBLH_DATE_MODIFIED                      = "TBLH_DATE_MODIFIED";
    static String TBLH_DATE_MODIFIED_TTIP                 = "TBLH_DATE_MODIFIED_TTIP";
    static String TBLH_DBA_AUTHORITY                      = "TBLH_DBA_AUTHORITY";
    static String TBLH_DBA_AUTHORITY_TTIP                 = "TBLH_DBA_AUTHORITY_TTIP";
    static String TBLH_DBSPACE                            = "TBLH_DBSPACE";
    static String TBLH_DBSPACE_TTIP                       = "TBLH_DBSPACE_TTIP";
    static String TBLH_DEFAULT                            = "TBLH_DEFAULT";
    static String TBLH_DEFAULT_TTIP                       = "TBLH_DEFAULT_TTIP";
    static String TBLH_DEFAULT_VALUE                      = "TBLH_DEFAULT_VALUE";
    static String TBLH_DEFAULT_VALUE_TTIP                 = "TBLH_DEFAULT_VALUE_TTIP";
    static String TBLH_DEFINITION                         = "TBLH_DEFINITION";
    static String TBLH_DEFINITION_TTIP                    = "TBLH_DEFINITION_TTIP";
    static String TBLH_DELETE_ABBREV                      = "TBLH_DELETE_ABBREV";
    static String TBLH_DELETE_ABBREV_TTIP                 = "TBLH_DELETE_ABBREV_TTIP";
    static String TBLH_DELETE_ACTION                      = "TBLH_DELETE_ACTION";
    static String TBLH_DELETE_ACTION_TTIP                 = "TBLH_DELETE_ACTION_TTIP";
    static String TBLH_DESCRIPTION                        = "TBLH_DESCRIPTION";
    static String TBLH_DESCRIPTION_TTIP                   = "TBLH_DESCRIPTION_TTIP";
    static String TBLH_DETAILS                            = "TBLH_DETAILS";
    static String TBLH_DETAILS_TTIP                       = "TBLH_DETAILS_TTIP";
    static String TBLH_DIALECT                            = "TBLH_DIALECT";
    static String TBLH_DIALECT_TTIP                       = "TBLH_DIALECT_TTIP";
    static String TBLH_DIRECTORY_ACCESS_SERVER            = "TBLH_DIRECTORY_ACCESS_SERVER";
    static String TBLH_DIRECTORY_ACCESS_SERVER_TTIP       = "TBLH_DIRECTORY_ACCESS_SERVER_TTIP";
    static String TBLH_DURATION                           = "TBLH_DURATION";
    static String TBLH_DURATION_TTIP                      = "TBLH_DURATION_TTIP";
    static String TBLH_ENABLED                            = "TBLH_ENABLED";
    static String TBLH_ENABLED_TTIP                       = "TBLH_ENABLED_TTIP";
    static String TBLH_ENCRYPTED                          = "TBLH_ENCRYPTED";
    static String TBLH_ENCRYPTED_TTIP                     = "TBLH_ENCRYPTED_TTIP";
    static String TBLH_EVENT                              = "TBLH_EVENT";
    /**
     * EVENTS and its _TTIP sort ahead of EVENT_TTIP, because S comes before underscore in
     * character order only when compared by the full names as written here. This keeps the two
     * event pairs interleaved.
     */
    static String TBLH_EVENTS                             = "TBLH_EVENTS";
    static String TBLH_EVENTS_TTIP                        = "TBLH_EVENTS_TTIP";
    static String TBLH_EVENT_TTIP                         = "TBLH_EVENT_TTIP";
    static String TBLH_EXECUTE                            = "TBLH_EXECUTE";
    static String TBLH_EXECUTE_TTIP                       = "TBLH_EXECUTE_TTIP";
    static String TBLH_EXECUTIONS                         = "TBLH_EXECUTIONS";
    /**
     * EXECUTIONS_CHANGE is a key of its own with its own _TTIP, not a variant of TBLH_EXECUTIONS.
     * Both pairs are needed, and they nest between TBLH_EXECUTIONS and TBLH_EXECUTIONS_TTIP.
     */
    static String TBLH_EXECUTIONS_CHANGE                  = "TBLH_EXECUTIONS_CHANGE";
    static String TBLH_EXECUTIONS_CHANGE_TTIP             = "TBLH_EXECUTIONS_CHANGE_TTIP";
    static String TBLH_EXECUTIONS_TTIP                    = "TBLH_EXECUTIONS_TTIP";
    static String TBLH_EXTENDED_OPTIONS                   = "TBLH_EXTENDED_OPTIONS";
    static String TBLH_EXTENDED_OPTIONS_TTIP              = "TBLH_EXTENDED_OPTIONS_TTIP";
    static String TBLH_FILE                               = "TBLH_FILE";
    static String TBLH_FILE_TTIP                          = "TBLH_FILE_TTIP";
    static String TBLH_FINISH_TIME                        = "TBLH_FINISH_TIME";
    static String TBLH_FINISH_TIME_TTIP                   = "TBLH_FINISH_TIME_TTIP";
    static String TBLH_FOLDERS                            = "TBLH_FOLDERS";
    static String TBLH_FOLDERS_TTIP                       = "TBLH_FOLDERS_TTIP";
    static String TBLH_FOREIGN_COLUMN                     = "TBLH_FOREIGN_COLUMN";
    static String TBLH_FOREIGN_COLUMN_TTIP                = "TBLH_FOREIGN_COLUMN_TTIP";
    static String TBLH_FOREIGN_KEY_NAME                   = "TBLH_FOREIGN_KEY_NAME";
    static String TBLH_FOREIGN_KEY_NAME_TTIP              = "TBLH_FOREIGN_KEY_NAME_TTIP";
    static String TBLH_FOREIGN_TABLE_ID                   = "TBLH_FOREIGN_TABLE_ID";
    static String TBLH_FOREIGN_TABLE_ID_TTIP              = "TBLH_FOREIGN_TABLE_ID_TTIP";
    static String TBLH_FOREIGN_TABLE_NAME                 = "TBLH_FOREIGN_TABLE_NAME";
    static String TBLH_FOREIGN_TABLE_NAME_TTIP            = "TBLH_FOREIGN_TABLE_NAME_TTIP";
    static String TBLH_FOREIGN_TABLE_OWNER                = "TBLH_FOREIGN_TABLE_OWNER";
    static String TBLH_FOREIGN_TABLE_OWNER_TTIP           = "TBLH_FOREIGN_TABLE_OWNER_TTIP";
    static String TBLH_FORMAT                             = "TBLH_FORMAT";
    static String TBLH_FORMAT_TTIP                        = "TBLH_FORMAT_TTIP";
    static String TBLH_GENERATION_NUMBER                  = "TBLH_GENERATION_NUMBER";
    static String TBLH_GENERATION_NUMBER_TTIP             = "TBLH_GENERATION_NUMBER_TTIP";
    static String TBLH_HOST_INT_VAR                       = "TBLH_HOST_INT_VAR";
    static String TBLH_HOST_INT_VAR_TTIP                  = "TBLH_HOST_INT_VAR_TTIP";
    static String TBLH_ID                                 = "TBLH_ID";
    static String TBLH_ID_TTIP                            = "TBLH_ID_TTIP";
    static String TBLH_INDEX                              = "TBLH_INDEX";
    /**
     * The INDEX_ID, INDEX_NAME and INDEX_PAGES entries fall between TBLH_INDEX and
     * TBLH_INDEX_TTIP. TBLH_INDEX_TYPE follows the _TTIP because TT sorts before TY.
     */
    static String TBLH_INDEX_ID                           = "TBLH_INDEX_ID";
    static String TBLH_INDEX_ID_TTIP                      = "TBLH_INDEX_ID_TTIP";
    static String TBLH_INDEX_NAME                         = "TBLH_INDEX_NAME";
    static String TBLH_INDEX_NAME_TTIP                    = "TBLH_INDEX_NAME_TTIP";
    static String TBLH_INDEX_PAGES_COUNT                  = "TBLH_INDEX_PAGES_COUNT";
    static String TBLH_INDEX_PAGES_COUNT_TTIP             = "TBLH_INDEX_PAGES_COUNT_TTIP";
    static String TBLH_INDEX_PAGES_PERCENT_USED           = "TBLH_INDEX_PAGES_PERCENT_USED";
    static String TBLH_INDEX_PAGES_PERCENT_USED_TTIP      = "TBLH_INDEX_PAGES_PERCENT_USED_TTIP";
    static String TBLH_INDEX_TTIP                         = "TBLH_INDEX_TTIP";
    static String TBLH_INDEX_TYPE                         = "TBLH_INDEX_TYPE";
    static String TBLH_INDEX_TYPE_TTIP                    = "TBLH_INDEX_TYPE_TTIP";
    static String TBLH_INSERT_ABBREV                      = "TBLH_INSERT_ABBREV";
    static String TBLH_INSERT_ABBREV_TTIP                 = "TBLH_INSERT_ABBREV_TTIP";
    static String TBLH_JAR_CREATOR                        = "TBLH_JAR_CREATOR";
    static String TBLH_JAR_CREATOR_TTIP                   = "TBLH_JAR_CREATOR_TTIP";
    static String TBLH_JAR_NAME                           = "TBLH_JAR_NAME";
    static String TBLH_JAR_NAME_TTIP                      = "TBLH_JAR_NAME_TTIP";
    static String TBLH_JAVA_JDK_VERSION                   = "TBLH_JAVA_JDK_VERSION";
    static String TBLH_JAVA_JDK_VERSION_TTIP              = "TBLH_JAVA_JDK_VERSION_TTIP";
    static String TBLH_JAVA_LOCATION                      = "TBLH_JAVA_LOCATION";
    static String TBLH_JAVA_LOCATION_TTIP                 = "TBLH_JAVA_LOCATION_TTIP";
    static String TBLH_JAVA_MAIN_USERID                   = "TBLH_JAVA_MAIN_USERID";
    

    //============================================================================

    // MODEL TABLE HEADER LABEL RESOURCES
    static final String TBLH_TRIGGER_CONDITIONS_TTIP = "TBLH_TRIGGER_CONDITIONS_TTIP";
    /**
     * Header keys come in pairs: a plain label and a matching _TTIP key built by adding that
     * suffix to the label's name. A new header label usually needs both halves, with the same
     * stem, so the two stay in step when one is renamed. Entries in this block run in alphabetical
     * order of name.
     */
    static final String TBLH_TYPE = "TBLH_TYPE";
    static final String TBLH_TYPE_TTIP = "TBLH_TYPE_TTIP";
    static final String TBLH_UNIQUE = "TBLH_UNIQUE";
    static final String TBLH_UNIQUE_COLUMN = "TBLH_UNIQUE_COLUMN";
    static final String TBLH_UNIQUE_COLUMN_TTIP = "TBLH_UNIQUE_COLUMN_TTIP";
    static final String TBLH_UNIQUE_TTIP = "TBLH_UNIQUE_TTIP";
    static final String TBLH_UPDATE_ABBREV = "TBLH_UPDATE_ABBREV";
    static final String TBLH_UPDATE_ABBREV_TTIP = "TBLH_UPDATE_ABBREV_TTIP";
    static final String TBLH_UPDATE_ACTION = "TBLH_UPDATE_ACTION";
    static final String TBLH_UPDATE_ACTION_TTIP = "TBLH_UPDATE_ACTION_TTIP";
    static final String TBLH_URL_PATH = "TBLH_URL_PATH";
    static final String TBLH_URL_PATH_TTIP = "TBLH_URL_PATH_TTIP";
    static final String TBLH_USED_IN_OPTIMIZATION = "TBLH_USED_IN_OPTIMIZATION";
    static final String TBLH_USED_IN_OPTIMIZATION_TTIP = "TBLH_USED_IN_OPTIMIZATION_TTIP";
    static final String TBLH_USER = "TBLH_USER";
    static final String TBLH_USER_ID = "TBLH_USER_ID";
    static final String TBLH_USER_ID_TTIP = "TBLH_USER_ID_TTIP";
    static final String TBLH_USER_TTIP = "TBLH_USER_TTIP";
    static final String TBLH_VALIDATE = "TBLH_VALIDATE";
    static final String TBLH_VALIDATE_AUTHORITY = "TBLH_VALIDATE_AUTHORITY";
    static final String TBLH_VALIDATE_AUTHORITY_TTIP = "TBLH_VALIDATE_AUTHORITY_TTIP";
    static final String TBLH_VALIDATE_TTIP = "TBLH_VALIDATE_TTIP";
    static final String TBLH_VALUE = "TBLH_VALUE";
    static final String TBLH_VALUE_TTIP = "TBLH_VALUE_TTIP";
    static final String TBLH_VERSION = "TBLH_VERSION";
    static final String TBLH_VERSION_TTIP = "TBLH_VERSION_TTIP";

    // MODEL TABLE CELL LABEL RESOURCES
    static final String TBLC_ACTIVESYNC = "TBLC_ACTIVESYNC";
    /**
     * Cell label keys for values shown inside table cells rather than in headers. Several come as
     * opposite pairs, such as TBLC_YES and TBLC_NO, TBLC_ON and TBLC_OFF, TBLC_ENABLED and
     * TBLC_DISABLED, and TBLC_ASCENDING and TBLC_DESCENDING. Removing one half of such a pair
     * leaves a state with no text of its own. Keys ending in _PARENTHESIZED are separate entries
     * from any unsuffixed key of similar name, so each needs its own text.
     */
    static final String TBLC_ADDITIVE = "TBLC_ADDITIVE";
    static final String TBLC_AFTER = "TBLC_AFTER";
    static final String TBLC_ALL_DATABASES = "TBLC_ALL_DATABASES";
    static final String TBLC_ANTIPHANTOM = "TBLC_ANTIPHANTOM";
    static final String TBLC_ARTICLE = "TBLC_ARTICLE";
    static final String TBLC_ASCENDING = "TBLC_ASCENDING";
    static final String TBLC_AVERAGE_VALUE = "TBLC_AVERAGE_VALUE";
    static final String TBLC_BEFORE = "TBLC_BEFORE";
    static final String TBLC_CASCADE = "TBLC_CASCADE";
    static final String TBLC_COLUMN = "TBLC_COLUMN";
    static final String TBLC_COLUMN_CHECK_CONSTRAINT = "TBLC_COLUMN_CHECK_CONSTRAINT";
    static final String TBLC_COMPRESSED_BTREE = "TBLC_COMPRESSED_BTREE";
    static final String TBLC_CONFLICT = "TBLC_CONFLICT";
    static final String TBLC_CONNECTED_USER = "TBLC_CONNECTED_USER";
    static final String TBLC_CONNECTION_NAME = "TBLC_CONNECTION_NAME";
    static final String TBLC_CONSOLIDATED_DATABASE = "TBLC_CONSOLIDATED_DATABASE";
    static final String TBLC_CONSOLIDATED_USER = "TBLC_CONSOLIDATED_USER";
    static final String TBLC_DATABASE = "TBLC_DATABASE";
    static final String TBLC_DBSPACE = "TBLC_DBSPACE";
    static final String TBLC_DELETE = "TBLC_DELETE";
    static final String TBLC_DELETE_ROWS = "TBLC_DELETE_ROWS";
    static final String TBLC_DESCENDING = "TBLC_DESCENDING";
    static final String TBLC_DIRECTORY_ACCESS_SERVER = "TBLC_DIRECTORY_ACCESS_SERVER";
    static final String TBLC_DISABLED = "TBLC_DISABLED";
    static final String TBLC_DISCARD = "TBLC_DISCARD";
    static final String TBLC_DOMAIN = "TBLC_DOMAIN";
    static final String TBLC_DOWNLOAD_ONLY = "TBLC_DOWNLOAD_ONLY";
    static final String TBLC_EARLIEST_TIMESTAMP = "TBLC_EARLIEST_TIMESTAMP";
    static final String TBLC_ELEMENTS = "TBLC_ELEMENTS";
    static final String TBLC_ENABLED = "TBLC_ENABLED";
    static final String TBLC_ENGINE = "TBLC_ENGINE";
    static final String TBLC_EVENT = "TBLC_EVENT";
    static final String TBLC_EXCLUSIVE = "TBLC_EXCLUSIVE";
    static final String TBLC_EXTERNAL_LOGIN = "TBLC_EXTERNAL_LOGIN";
    static final String TBLC_FOREIGN_KEY = "TBLC_FOREIGN_KEY";
    static final String TBLC_FOREIGN_KEY_INDEX = "TBLC_FOREIGN_KEY_INDEX";
    static final String TBLC_FULL = "TBLC_FULL";
    static final String TBLC_FUNCTION = "TBLC_FUNCTION";
    static final String TBLC_GLOBAL_TEMPORARY_TABLE = "TBLC_GLOBAL_TEMPORARY_TABLE";
    static final String TBLC_GROUP = "TBLC_GROUP";
    static final String TBLC_HASH_BTREE = "TBLC_HASH_BTREE";
    static final String TBLC_HTTP = "TBLC_HTTP";
    static final String TBLC_HTTPS = "TBLC_HTTPS";
    static final String TBLC_HTTPS_FIPS = "TBLC_HTTPS_FIPS";
    static final String TBLC_IN = "TBLC_IN";
    static final String TBLC_INDEX = "TBLC_INDEX";
    static final String TBLC_INSERT = "TBLC_INSERT";
    static final String TBLC_INTEGRATED = "TBLC_INTEGRATED";
    static final String TBLC_INTENT = "TBLC_INTENT";
    static final String TBLC_INVALID = "TBLC_INVALID";
    static final String TBLC_IN_OUT = "TBLC_IN_OUT";
    static final String TBLC_JAR_FILE = "TBLC_JAR_FILE";
    static final String TBLC_JAVA_CLASS = "TBLC_JAVA_CLASS";
    static final String TBLC_JAVA_PACKAGE = "TBLC_JAVA_PACKAGE";
    static final String TBLC_KERBEROS = "TBLC_KERBEROS";
    static final String TBLC_LAST_DAY_OF_THE_MONTH = "TBLC_LAST_DAY_OF_THE_MONTH";
    static final String TBLC_LAST_RECEIVE = "TBLC_LAST_RECEIVE";
    static final String TBLC_LAST_SEND = "TBLC_LAST_SEND";
    static final String TBLC_LATEST_TIMESTAMP = "TBLC_LATEST_TIMESTAMP";
    static final String TBLC_LOGIN_MAPPING = "TBLC_LOGIN_MAPPING";
    static final String TBLC_LOG_SCAN = "TBLC_LOG_SCAN";
    static final String TBLC_MAINTENANCE_PLAN = "TBLC_MAINTENANCE_PLAN";
    static final String TBLC_MAINTENANCE_PLAN_REPORT = "TBLC_MAINTENANCE_PLAN_REPORT";
    static final String TBLC_MATERIALIZED_VIEW = "TBLC_MATERIALIZED_VIEW";
    
    static final String TBLC_MAXIMUM_VALUE = "TBLC_MAXIMUM_VALUE";
    static final String TBLC_MESSAGE_TYPE = "TBLC_MESSAGE_TYPE";
    
    
    static final String TBLC_MINIMUM_VALUE = "TBLC_MINIMUM_VALUE";
    static final String TBLC_MOBILINK_SUBSCRIPTION = "TBLC_MOBILINK_SUBSCRIPTION";
    static final String TBLC_MOBILINK_USER = "TBLC_MOBILINK_USER";
    static final String TBLC_NEXT_SEND = "TBLC_NEXT_SEND";
    static final String TBLC_NO = "TBLC_NO";
    static final String TBLC_NONE = "TBLC_NONE";
    static final String TBLC_NONE_NOT_TRANSACTIONAL = "TBLC_NONE_NOT_TRANSACTIONAL";
    static final String TBLC_NOT_APPLICABLE_PARENTHESIZED = "TBLC_NOT_APPLICABLE_PARENTHESIZED";
    static final String TBLC_NOT_PERMITTED = "TBLC_NOT_PERMITTED";
    static final String TBLC_OFF = "TBLC_OFF";
    static final String TBLC_ON = "TBLC_ON";
    static final String TBLC_OUT = "TBLC_OUT";
    static final String TBLC_OVERWRITE = "TBLC_OVERWRITE";
    
    static final String TBLC_OWNING_CONNECTION_ID = "TBLC_OWNING_CONNECTION_ID";
    
    
    static final String TBLC_PARAMETER = "TBLC_PARAMETER";
    static final String TBLC_PHANTOM = "TBLC_PHANTOM";
    static final String TBLC_PRESERVE_ROWS = "TBLC_PRESERVE_ROWS";
    static final String TBLC_PRIMARY_KEY = "TBLC_PRIMARY_KEY";
    static final String TBLC_PRIMARY_KEY_INDEX = "TBLC_PRIMARY_KEY_INDEX";
    static final String TBLC_PROCEDURE = "TBLC_PROCEDURE";
    static final String TBLC_PROXY_TABLE = "TBLC_PROXY_TABLE";
    static final String TBLC_PUBLICATION = "TBLC_PUBLICATION";
    static final String TBLC_PUBLISHER = "TBLC_PUBLISHER";
    
    static final String TBLC_READ = "TBLC_READ";
    static final String TBLC_RECEIVE_CONFIRM_OFFSET = "TBLC_RECEIVE_CONFIRM_OFFSET";
    static final String TBLC_RECEIVE_COUNT = "TBLC_RECEIVE_COUNT";
    static final String TBLC_RECEIVE_LOG_OFFSET = "TBLC_RECEIVE_LOG_OFFSET";
    
    static final String TBLC_RECORD_ID = "TBLC_RECORD_ID";
    
    
    static final String TBLC_REMOTE_DATABASES = "TBLC_REMOTE_DATABASES";
    static final String TBLC_REMOTE_PROCEDURE = "TBLC_REMOTE_PROCEDURE";
    static final String TBLC_REMOTE_SERVER = "TBLC_REMOTE_SERVER";
    static final String TBLC_REMOTE_USER = "TBLC_REMOTE_USER";
    
    static final String TBLC_RERECEIVE_COUNT = "TBLC_RERECEIVE_COUNT";
    static final String TBLC_RESEND_COUNT = "TBLC_RESEND_COUNT";
    static final String TBLC_RESULT = "TBLC_RESULT";
    static final String TBLC_RETURN = "TBLC_RETURN";
    static final String TBLC_ROLLBACK_COUNT = "TBLC_ROLLBACK_COUNT";
    static final String TBLC_ROW_LEVEL = "TBLC_ROW_LEVEL";
    static final String TBLC_SCHEDULE = "TBLC_SCHEDULE";
    static final String TBLC_SCRIPTED_UPLOAD = "TBLC_SCRIPTED_UPLOAD";
    static final String TBLC_SEND_CONFIRM_OFFSET = "TBLC_SEND_CONFIRM_OFFSET";
    static final String TBLC_SEND_COUNT = "TBLC_SEND_COUNT";
    static final String TBLC_SEND_LOG_OFFSET = "TBLC_SEND_LOG_OFFSET";
    static final String TBLC_SERVER = "TBLC_SERVER";
    static final String TBLC_SET_DEFAULT = "TBLC_SET_DEFAULT";
    static final String TBLC_SET_NULL = "TBLC_SET_NULL";
    static final String TBLC_SHARED = "TBLC_SHARED";
    static final String TBLC_SIMPLE = "TBLC_SIMPLE";
    
    static final String TBLC_SQLCODE = "TBLC_SQLCODE";
    static final String TBLC_SQLSTATE = "TBLC_SQLSTATE";
    static final String TBLC_SQL_REMOTE_STATISTIC = "TBLC_SQL_REMOTE_STATISTIC";
    static final String TBLC_SQL_REMOTE_SUBSCRIPTION = "TBLC_SQL_REMOTE_SUBSCRIPTION";
    static final String TBLC_SQL_STATEMENT = "TBLC_SQL_STATEMENT";
    static final String TBLC_STARTED = "TBLC_STARTED";
    
    static final String TBLC_STATEMENT_LEVEL = "TBLC_STATEMENT_LEVEL";
    static final String TBLC_STATISTIC = "TBLC_STATISTIC";
    static final String TBLC_STOPPED = "TBLC_STOPPED";
    static final String TBLC_SYSTEM_TRIGGER = "TBLC_SYSTEM_TRIGGER";
    static final String TBLC_TABLE = "TBLC_TABLE";
    static final String TBLC_TABLE_CHECK_CONSTRAINT = "TBLC_TABLE_CHECK_CONSTRAINT";
    static final String TBLC_TABLE_LOCK = "TBLC_TABLE_LOCK";
    static final String TBLC_TABLE_PAGE_USAGE = "TBLC_TABLE_PAGE_USAGE";
    static final String TBLC_TCPIP = "TBLC_TCPIP";
    static final String TBLC_TLS = "TBLC_TLS";
    static final String TBLC_TRIGGER = "TBLC_TRIGGER";
    static final String TBLC_ULTRALITE_PROJECT = "TBLC_ULTRALITE_PROJECT";
    static final String TBLC_ULTRALITE_STATEMENT = "TBLC_ULTRALITE_STATEMENT";
    static final String TBLC_UNIQUE_CONSTRAINT = "TBLC_UNIQUE_CONSTRAINT";
    static final String TBLC_UNIQUE_CONSTRAINT_INDEX = "TBLC_UNIQUE_CONSTRAINT_INDEX";
    static final String TBLC_UNKNOWN_PARENTHESIZED = "TBLC_UNKNOWN_PARENTHESIZED";
    static final String TBLC_UNNAMED_PARENTHESIZED = "TBLC_UNNAMED_PARENTHESIZED";
    
    static final String TBLC_UPDATE = "TBLC_UPDATE";
    static final String TBLC_UPDATE_COLUMNS = "TBLC_UPDATE_COLUMNS";
    static final String TBLC_USER = "TBLC_USER";
    static final String TBLC_USER_DEFINED = "TBLC_USER_DEFINED";
    static final String TBLC_USES_DATABASE_DEFAULT = "TBLC_USES_DATABASE_DEFAULT";
    static final String TBLC_UTILITY_DATABASE = "TBLC_UTILITY_DATABASE";
    
    static final String TBLC_VALID = "TBLC_VALID";
    static final String TBLC_VARIABLE = "TBLC_VARIABLE";
    static final String TBLC_VIEW = "TBLC_VIEW";
    static final String TBLC_WEB_SERVICE = "TBLC_WEB_SERVICE";
    static final String TBLC_WRITE = "TBLC_WRITE";
    static final String TBLC_YES = "TBLC_YES";
    
    /**
     * The TBLT keys have no section heading of their own and sit directly after the cell labels.
     * The CHECKED and UNCHECKED keys pair up per column, for example TBLT_NULLS_CHECKED with
     * TBLT_NULLS_UNCHECKED. Each on or off state therefore has its own key, and adding a checkable
     * column means adding both. The three TBLT_VALUE_ keys are distinct entries for distinct kinds
     * of value. TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING is its own key, not a suffix
     * applied to TBLT_VALUE_USER_DEFINED_DEFAULT.
     */
    static final String TBLT_COLUMN_MARKED_FOR_DELETION = "TBLT_COLUMN_MARKED_FOR_DELETION";
    static final String TBLT_COLUMN_MODIFIED = "TBLT_COLUMN_MODIFIED";
    static final String TBLT_COLUMN_NEW = "TBLT_COLUMN_NEW";
    static final String TBLT_COMPRESSED_CHECKED = "TBLT_COMPRESSED_CHECKED";
    static final String TBLT_COMPRESSED_UNCHECKED = "TBLT_COMPRESSED_UNCHECKED";
    static final String TBLT_NULLS_CHECKED = "TBLT_NULLS_CHECKED";
    static final String TBLT_NULLS_UNCHECKED = "TBLT_NULLS_UNCHECKED";
    static final String TBLT_PKEY_CHECKED = "TBLT_PKEY_CHECKED";
    static final String TBLT_PKEY_UNCHECKED = "TBLT_PKEY_UNCHECKED";
    static final String TBLT_UNIQUE_CHECKED = "TBLT_UNIQUE_CHECKED";
    static final String TBLT_UNIQUE_UNCHECKED = "TBLT_UNIQUE_UNCHECKED";
    static final String TBLT_VALUE_COMPUTED = "TBLT_VALUE_COMPUTED";
    static final String TBLT_VALUE_SYSTEM_DEFINED_DEFAULT = "TBLT_VALUE_SYSTEM_DEFINED_DEFAULT";
    static final String TBLT_VALUE_USER_DEFINED_DEFAULT = "TBLT_VALUE_USER_DEFINED_DEFAULT";
    static final String TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING = "TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING";

    // GRANULAR PROPERTY PANEL LABEL RESOURCES
    static final String TPNL_AUTOMATIC_CONNECTION = "TPNL_AUTOMATIC_CONNECTION";
    /**
     * TPNL_COPY and TPNL_ORIGINAL are separate keys, so each side of the pair can carry its own
     * text.
     */
    static final String TPNL_COPY = "TPNL_COPY";
    static final String TPNL_ORIGINAL = "TPNL_ORIGINAL";
    
    static final String TPNL_SECURITY = "TPNL_SECURITY";

    //============================================================================

    // GRANULAR TASK SKILL LABEL RESOURCES
    static final String TSKL_CONNECTED_DB = "TSKL_CONNECTED_DB";
    /**
     * Skill label keys. Abbreviated stems such as DB, MAINT, PROC, MLUSER, SRUSER and ULPROJ are
     * part of the key text itself. Any caller must use them letter for letter, since the string is
     * matched as written. Unlike the table header block, this block is not strictly alphabetical;
     * TSKL_MLUSER_DESIGN precedes TSKL_MANAGEMENT. A new entry's position here carries no meaning
     * for the key.
     */
    static final String TSKL_DBSPACE_DESIGN = "TSKL_DBSPACE_DESIGN";
    static final String TSKL_DB_DESIGN = "TSKL_DB_DESIGN";
    static final String TSKL_DB_MAINT = "TSKL_DB_MAINT";
    static final String TSKL_DEBUG = "TSKL_DEBUG";
    static final String TSKL_DIRSERVER_DESIGN = "TSKL_DIRSERVER_DESIGN";
    static final String TSKL_DOMAIN_DESIGN = "TSKL_DOMAIN_DESIGN";
    static final String TSKL_EVENT_DEBUG = "TSKL_EVENT_DEBUG";
    static final String TSKL_EVENT_DESIGN = "TSKL_EVENT_DESIGN";
    static final String TSKL_EVENT_PROFILE = "TSKL_EVENT_PROFILE";
    static final String TSKL_INDEX_DESIGN = "TSKL_INDEX_DESIGN";
    static final String TSKL_JAR_DESIGN = "TSKL_JAR_DESIGN";
    static final String TSKL_JAVA_OBJECT_DESIGN = "TSKL_JAVA_OBJECT_DESIGN";
    static final String TSKL_JAVA_PACKAGE_DESIGN = "TSKL_JAVA_PACKAGE_DESIGN";
    static final String TSKL_LOGINMAP_DESIGN = "TSKL_LOGINMAP_DESIGN";
    static final String TSKL_MAINTPLAN_DESIGN = "TSKL_MAINTPLAN_DESIGN";
    static final String TSKL_MLUSER_DESIGN = "TSKL_MLUSER_DESIGN";
    static final String TSKL_MANAGEMENT = "TSKL_MANAGEMENT";
    static final String TSKL_OTHER = "TSKL_OTHER";
    static final String TSKL_OTHER_DB = "TSKL_OTHER_DB";
    static final String TSKL_PROC_DEBUG = "TSKL_PROC_DEBUG";
    static final String TSKL_PROC_DESIGN = "TSKL_PROC_DESIGN";
    static final String TSKL_PROC_PROFILE = "TSKL_PROC_PROFILE";
    static final String TSKL_PROFILE = "TSKL_PROFILE";
    static final String TSKL_PUB_DESIGN = "TSKL_PUB_DESIGN";
    static final String TSKL_REMSERVER_DESIGN = "TSKL_REMSERVER_DESIGN";
    static final String TSKL_SERVER = "TSKL_SERVER";
    static final String TSKL_SRUSER_DESIGN = "TSKL_SRUSER_DESIGN";
    static final String TSKL_SYS_TRIGGER_PROFILE = "TSKL_SYS_TRIGGER_PROFILE";
    static final String TSKL_TABLE_DESIGN = "TSKL_TABLE_DESIGN";
    static final String TSKL_TRIGGER_DESIGN = "TSKL_TRIGGER_DESIGN";
    static final String TSKL_TRIGGER_PROFILE = "TSKL_TRIGGER_PROFILE";
    static final String TSKL_ULPROJ_DESIGN = "TSKL_ULPROJ_DESIGN";
    static final String TSKL_USER_AND_GROUP_DESIGN = "TSKL_USER_AND_GROUP_DESIGN";
    static final String TSKL_VIEW_DESIGN = "TSKL_VIEW_DESIGN";
    static final String TSKL_WEBSERVICE_DESIGN = "TSKL_WEBSERVICE_DESIGN";
    
    //============================================================================

    // TASK TITLE RESOURCES
    static final String TASK_ADD_COLUMN = "TASK_ADD_COLUMN";
    /**
     * Task title keys. Most follow the pattern TASK_CREATE_ plus an object stem, with TASK_ADD_
     * and TASK_CONNECT forms besides. Some stems match those in the skill block, such as DBSPACE,
     * DIRSERVER, LOGINMAP, MAINTPLAN, MLUSER, REMSERVER, SRUSER and ULPROJ. Others differ, such as
     * FUNC and PROC here against PROC_DESIGN there. Because every key is compared as an exact
     * string, matching stems create no link between the two blocks. TASK_CONNECT and
     * TASK_CONNECT_ANOTHER are distinct keys even though one name starts with the other.
     */
    static final String TASK_ADD_INDEX = "TASK_ADD_INDEX";
    static final String TASK_CONNECT = "TASK_CONNECT";
    static final String TASK_CONNECT_ANOTHER = "TASK_CONNECT_ANOTHER";
    static final String TASK_CREATE_ARTICLE = "TASK_CREATE_ARTICLE";
    static final String TASK_CREATE_DB = "TASK_CREATE_DB";
    static final String TASK_CREATE_DBSPACE = "TASK_CREATE_DBSPACE";
    static final String TASK_CREATE_DIRSERVER = "TASK_CREATE_DIRSERVER";
    static final String TASK_CREATE_DOMAIN = "TASK_CREATE_DOMAIN";
    static final String TASK_CREATE_EVENT = "TASK_CREATE_EVENT";
    static final String TASK_CREATE_FUNC = "TASK_CREATE_FUNC";
    static final String TASK_CREATE_GLOBAL_TEMPORARY_TABLE = "TASK_CREATE_GLOBAL_TEMPORARY_TABLE";
    static final String TASK_CREATE_GROUP = "TASK_CREATE_GROUP";
    static final String TASK_CREATE_INDEX = "TASK_CREATE_INDEX";
    static final String TASK_CREATE_JAR_FILE = "TASK_CREATE_JAR_FILE";
    static final String TASK_CREATE_JAVA_CLASS = "TASK_CREATE_JAVA_CLASS";
    static final String TASK_CREATE_LOGINMAP = "TASK_CREATE_LOGINMAP";
    static final String TASK_CREATE_MAINTPLAN = "TASK_CREATE_MAINTPLAN";
    static final String TASK_CREATE_MLSUB = "TASK_CREATE_MLSUB";
    static final String TASK_CREATE_MLUSER = "TASK_CREATE_MLUSER";
    static final String TASK_CREATE_PROC = "TASK_CREATE_PROC";
    static final String TASK_CREATE_PROXY_TABLE = "TASK_CREATE_PROXY_TABLE";
    static final String TASK_CREATE_PUB = "TASK_CREATE_PUB";
    static final String TASK_CREATE_REMPROC = "TASK_CREATE_REMPROC";
    static final String TASK_CREATE_REMSERVER = "TASK_CREATE_REMSERVER";
    static final String TASK_CREATE_SRUSER = "TASK_CREATE_SRUSER";
    static final String TASK_CREATE_TABLE = "TASK_CREATE_TABLE";
    static final String TASK_CREATE_TRIGGER = "TASK_CREATE_TRIGGER";
    static final String TASK_CREATE_ULPROJ = "TASK_CREATE_ULPROJ";
    static final String TASK_CREATE_ULSTMT = "TASK_CREATE_ULSTMT";
    static final String TASK_CREATE_USER = "TASK_CREATE_USER";
    static final String TASK_CREATE_VIEW = "TASK_CREATE_VIEW";
    static final String TASK_CREATE_WEBSERVICE = "TASK_CREATE_WEBSERVICE";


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


    /**
     * Fields declared in an interface are implicitly public, static and final, so the modifier
     * here is redundant. Each value spells its own constant's name, and names in one interface are
     * unique, so every key is distinct. A key copied from another constant's string would silently
     * share that constant's text. These are compile-time constants, so Java copies the string into
     * every class that uses it. A changed value is only seen by classes rebuilt after the change;
     * others keep looking up the old key.
     */
    final String WEBSERVICE_FORMAT_DESC_DOT_NET = "WEBSERVICE_FORMAT_DESC_DOT_NET";
    final String WEBSERVICE_FORMAT_DESC_CONCRETE = "WEBSERVICE_FORMAT_DESC_CONCRETE";
    final String WEBSERVICE_FORMAT_DESC_XML = "WEBSERVICE_FORMAT_DESC_XML";

    final String WEBSERVICE_DATATYPE_OFF = "WEBSERVICE_DATATYPE_OFF";
    final String WEBSERVICE_DATATYPE_ON = "WEBSERVICE_DATATYPE_ON";
    final String WEBSERVICE_DATATYPE_IN = "WEBSERVICE_DATATYPE_IN";
    final String WEBSERVICE_DATATYPE_OUT = "WEBSERVICE_DATATYPE_OUT";

    /**
     * Each description key pairs with one short key above by the same suffix: OFF, ON, IN and OUT.
     * The two sets are separate strings, so the short text and the longer description are looked
     * up independently.
     */
    final String WEBSERVICE_DATATYPE_DESC_OFF = "WEBSERVICE_DATATYPE_DESC_OFF";
    final String WEBSERVICE_DATATYPE_DESC_ON = "WEBSERVICE_DATATYPE_DESC_ON";
    final String WEBSERVICE_DATATYPE_DESC_IN = "WEBSERVICE_DATATYPE_DESC_IN";
    final String WEBSERVICE_DATATYPE_DESC_OUT = "WEBSERVICE_DATATYPE_DESC_OUT";

    final String MAINTPLAN_SENT_STARTED = "MAINTPLAN_SENT_STARTED";

    final String ERRM_UNKNOWN_ERROR = "ERRM_UNKNOWN_ERROR";
    final String ERRM_NO_SCJSERV = "ERRM_NO_SCJSERV";

    final String ERRM_OLD_SC_VERSION = "ERRM_OLD_SC_VERSION";
    final String ERRM_ALREADY_CONNECTED = "ERRM_ALREADY_CONNECTED";
    final String ERRM_DATABASE_NOT_ASA = "ERRM_DATABASE_NOT_ASA";

    final String ERRM_CANT_OBTAIN_DATABASE_INFO = "ERRM_CANT_OBTAIN_DATABASE_INFO";

    /**
     * This key is separate from PROFILESUMMARY_ERRM_SRV_VER_TOO_OLD further down. Because the two
     * strings differ, the general check and the profiling summary can carry different text.
     * Merging them would make both show one message.
     */
    final String ERRM_SRV_VER_TOO_OLD = "ERRM_SRV_VER_TOO_OLD";
    /**
     * This is the database counterpart of ERRM_SRV_VER_TOO_OLD above. It is its own key, so the
     * server and database version messages can be worded apart.
     */
    final String ERRM_DB_VER_TOO_OLD = "ERRM_DB_VER_TOO_OLD";
    final String ERRM_CANT_UNLOAD_UNSUPPORTED_DATABASE = "ERRM_CANT_UNLOAD_UNSUPPORTED_DATABASE";
    final String ERRM_RESTORING_CONN_PROF = "ERRM_RESTORING_CONN_PROF";
    final String ERRM_CONNECTION_CLOSED = "ERRM_CONNECTION_CLOSED";
    final String ERRM_PASSWORD_CONFIRM_FAILED = "ERRM_PASSWORD_CONFIRM_FAILED";
    final String ERRM_ENCRYPTION_KEY_CONFIRM_FAILED = "ERRM_ENCRYPTION_KEY_CONFIRM_FAILED";
    final String ERRM_DATATYPE_SIZE_INVALID = "ERRM_DATATYPE_SIZE_INVALID";
    final String ERRM_DATATYPE_SCALE_INVALID = "ERRM_DATATYPE_SCALE_INVALID";
    final String ERRM_CREATE_DIRECTORY_FAILED = "ERRM_CREATE_DIRECTORY_FAILED";
    final String ERRM_CANT_READ_FILE = "ERRM_CANT_READ_FILE";
    final String ERRM_FILE_EXISTS = "ERRM_FILE_EXISTS";
    final String ERRM_FILE_DOES_NOT_EXIST = "ERRM_FILE_DOES_NOT_EXIST";
    final String ERRM_FILE_DELETE_FAILED = "ERRM_FILE_DELETE_FAILED";
    final String ERRM_FILE_NOT_VALID_JAR_OR_ZIP = "ERRM_FILE_NOT_VALID_JAR_OR_ZIP";
    final String ERRM_CE_FILE_EXISTS = "ERRM_CE_FILE_EXISTS";

    final String ERRM_CLIPBOARD_INACCESSIBLE = "ERRM_CLIPBOARD_INACCESSIBLE";

    final String ERRM_COPY_FAILED = "ERRM_COPY_FAILED";
    final String ERRM_PASTE_FAILED = "ERRM_PASTE_FAILED";
    final String ERRM_GET_SCRIPT_FAILED = "ERRM_GET_SCRIPT_FAILED";

    final String ERRM_QUERY_PARSE_FAILED = "ERRM_QUERY_PARSE_FAILED";

    // Server Error Message Constants
    // ---------------------------------------------------
    final String SERVER_ERRM_LOAD_RUNNING_DATABASES_FAILED = "SERVER_ERRM_LOAD_RUNNING_DATABASES_FAILED";
    final String SERVER_ERRM_START_DATABASE_FAILED = "SERVER_ERRM_START_DATABASE_FAILED";
    final String SERVER_ERRM_LOAD_PROPERTIES_FAILED = "SERVER_ERRM_LOAD_PROPERTIES_FAILED";

    final String SERVER_ERRM_LOAD_CURRENT_TIME_FAILED = "SERVER_ERRM_LOAD_CURRENT_TIME_FAILED";

    final String SERVER_ERRM_LOAD_OPTIONS_FAILED = "SERVER_ERRM_LOAD_OPTIONS_FAILED";
    final String SERVER_ERRM_SAVE_OPTIONS_FAILED = "SERVER_ERRM_SAVE_OPTIONS_FAILED";

    final String SERVER_ERRM_QUITTING_TIME_INVALID = "SERVER_ERRM_QUITTING_TIME_INVALID";

    final String SERVER_ERRM_NO_REQUEST_CHOSEN = "SERVER_ERRM_NO_REQUEST_CHOSEN";

    final String SERVER_ERRM_LOG_FILE_NAME_EMPTY = "SERVER_ERRM_LOG_FILE_NAME_EMPTY";

    final String SERVER_ERRM_LOG_FILE_SIZE = "SERVER_ERRM_LOG_FILE_SIZE";
    final String SERVER_ERRM_LOG_FILES = "SERVER_ERRM_LOG_FILES";

    // Database Error Message Constants
    // -------------------------------------------------
    final String DATABASE_ERRM_LOAD_FILTER_FAILED = "DATABASE_ERRM_LOAD_FILTER_FAILED";
    final String DATABASE_ERRM_LOAD_CHECKPOINT_URGENCY_FAILED = "DATABASE_ERRM_LOAD_CHECKPOINT_URGENCY_FAILED";
    final String DATABASE_ERRM_LOAD_RECOVERY_URGENCY_FAILED = "DATABASE_ERRM_LOAD_RECOVERY_URGENCY_FAILED";
    final String DATABASE_ERRM_LOAD_PROPERTIES_FAILED = "DATABASE_ERRM_LOAD_PROPERTIES_FAILED";
    final String DATABASE_ERRM_LOAD_SQL_REMOTE_INFO_FAILED = "DATABASE_ERRM_LOAD_SQL_REMOTE_INFO_FAILED";
    final String DATABASE_ERRM_PUBLISHER_EMPTY = "DATABASE_ERRM_PUBLISHER_EMPTY";
    final String DATABASE_ERRM_CONSOLIDATED_USER_EMPTY = "DATABASE_ERRM_CONSOLIDATED_USER_EMPTY";

    final String DATABASE_ERRM_START_PROFILING_FAILED = "DATABASE_ERRM_START_PROFILING_FAILED";
    final String DATABASE_ERRM_STOP_PROFILING_FAILED = "DATABASE_ERRM_STOP_PROFILING_FAILED";
    final String DATABASE_ERRM_DELETE_TRACING_DATA_FAILED = "DATABASE_ERRM_DELETE_TRACING_DATA_FAILED";
    final String DATABASE_ERRM_REFRESH_TRACING_DATA_FAILED = "DATABASE_ERRM_REFRESH_TRACING_DATA_FAILED";
    final String DATABASE_ERRM_RESET_PROFILING_FAILED = "DATABASE_ERRM_RESET_PROFILING_FAILED";

    final String DATABASE_ERRM_CLEAR_PROFILING_FAILED = "DATABASE_ERRM_CLEAR_PROFILING_FAILED";

    final String DATABASE_ERRM_STOP_DATABASE_FAILED = "DATABASE_ERRM_STOP_DATABASE_FAILED";

    final String DATABASE_ERRM_CREATE_WRITE_FILE_FAILED = "DATABASE_ERRM_CREATE_WRITE_FILE_FAILED";
    final String DATABASE_ERRM_ERASE_FAILED = "DATABASE_ERRM_ERASE_FAILED";

    final String DATABASE_ERRM_LOG_FILE_NAME_EMPTY = "DATABASE_ERRM_LOG_FILE_NAME_EMPTY";
    final String DATABASE_ERRM_LOG_FILE_NOT_EXISTING = "DATABASE_ERRM_LOG_FILE_NOT_EXISTING";
    /**
     * The BLOG keys sit beside the LOG keys above with their own strings. The empty-name and
     * missing-file messages for the two files are therefore looked up separately.
     */
    final String DATABASE_ERRM_BLOG_FILE_NAME_EMPTY = "DATABASE_ERRM_BLOG_FILE_NAME_EMPTY";
    final String DATABASE_ERRM_BLOG_FILE_NOT_EXISTING = "DATABASE_ERRM_BLOG_FILE_NOT_EXISTING";
    final String DATABASE_ERRM_SAVE_FILE_NAME_EMPTY = "DATABASE_ERRM_SAVE_FILE_NAME_EMPTY";
    final String DATABASE_ERRM_USER_ID_EMPTY = "DATABASE_ERRM_USER_ID_EMPTY";

    // Deadlock reporting messages
    final String DATABASE_ERRM_DEADLOCK_SET_FAIL = "DATABASE_ERRM_DEADLOCK_SET_FAIL";
    final String DATABASE_ERRM_DEADLOCK_CLEAR_FAIL = "DATABASE_ERRM_DEADLOCK_CLEAR_FAIL";
    final String DATABASE_ERRM_DEADLOCK_READ_FAIL = "DATABASE_ERRM_DEADLOCK_READ_FAIL";

    // Tracing report messages
    final String DATABASE_ERRM_CONNECT_TRACING_FAIL = "DATABASE_ERRM_CONNECT_TRACING_FAIL";
    final String DATABASE_ERRM_DISCONNECT_TRACING_FAIL = "DATABASE_ERRM_DISCONNECT_TRACING_FAIL";
    final String DATABASE_ERRM_GET_TRACING_INFO_FAIL = "DATABASE_ERRM_GET_TRACING_INFO_FAIL";
    final String DATABASE_ERRM_CLEAR_TRACING_LEVELS_FAILED = "DATABASE_ERRM_CLEAR_TRACING_LEVELS_FAILED";
    final String DATABASE_ERRM_DETACH_TRACING_FAILED = "DATABASE_ERRM_DETACH_TRACING_FAILED";

    final String ALLCONNUSER_ERRM_LOAD_SET_FAILED = "ALLCONNUSER_ERRM_LOAD_SET_FAILED";

    final String CONNUSER_ERRM_LOAD_SET_FAILED = "CONNUSER_ERRM_LOAD_SET_FAILED";
    final String CONNUSER_ERRM_DISCONNECT_FAILED = "CONNUSER_ERRM_DISCONNECT_FAILED";

    final String CONNUSER_ERRM_LOAD_PROPERTIES_FAILED = "CONNUSER_ERRM_LOAD_PROPERTIES_FAILED";

    final String TABLEPAGE_ERRM_LOAD_SET_FAILED = "TABLEPAGE_ERRM_LOAD_SET_FAILED";

    final String TABLELOCK_ERRM_LOAD_SET_FAILED = "TABLELOCK_ERRM_LOAD_SET_FAILED";

    final String PROFILESUMMARY_ERRM_LOAD_SET_FAILED = "PROFILESUMMARY_ERRM_LOAD_SET_FAILED";
    final String PROFILESUMMARY_ERRM_SRV_VER_TOO_OLD = "PROFILESUMMARY_ERRM_SRV_VER_TOO_OLD";

    final String PROFILESUMMARY_ERRM_UPGRADE_PROFILING_PROCS_FAILED = "PROFILESUMMARY_ERRM_UPGRADE_PROFILING_PROCS_FAILED";

    final String TABLE_ERRM_SEARCH_FAILED = "TABLE_ERRM_SEARCH_FAILED";
    final String TABLE_ERRM_LOAD_SET_FAILED = "TABLE_ERRM_LOAD_SET_FAILED";
    final String TABLE_ERRM_CREATE_FAILED = "TABLE_ERRM_CREATE_FAILED";
    final String TABLE_ERRM_MODIFY_FAILED = "TABLE_ERRM_MODIFY_FAILED";
    final String TABLE_ERRM_DELETE_FAILED = "TABLE_ERRM_DELETE_FAILED";
    final String TABLE_ERRM_TABLE_NAME_EMPTY = "TABLE_ERRM_TABLE_NAME_EMPTY";
    /**
     * These three keys differ only in their last part: TABLE, GBLTEMP or PROXY. Each is a separate
     * string, so a name and owner clash can be reported differently for each kind of table.
     */
    final String TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE";
    final String TABLE_ERRM_NAME_AND_OWNER_EXISTS_GBLTEMP = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_GBLTEMP";
    final String TABLE_ERRM_NAME_AND_OWNER_EXISTS_PROXY = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_PROXY";
    final String TABLE_ERRM_LOAD_PKEY_FAILED = "TABLE_ERRM_LOAD_PKEY_FAILED";

    final String TABLE_ERRM_CREATE_PKEY_FAILED = "TABLE_ERRM_CREATE_PKEY_FAILED";
    final String TABLE_ERRM_DELETE_PKEY_FAILED = "TABLE_ERRM_DELETE_PKEY_FAILED";
    final String TABLE_ERRM_NO_INDEXES_ON_TABLE = "TABLE_ERRM_NO_INDEXES_ON_TABLE";
    final String TABLE_ERRM_NO_COLUMNS = "TABLE_ERRM_NO_COLUMNS";
    final String TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS = "TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS";
    final String TABLE_ERRM_LOAD_PERMISSIONS_FAILED = "TABLE_ERRM_LOAD_PERMISSIONS_FAILED";
    final String TABLE_ERRM_SAVE_PERMISSIONS_FAILED = "TABLE_ERRM_SAVE_PERMISSIONS_FAILED";
    final String TABLE_ERRM_GRANT_PERMISSIONS_FAILED = "TABLE_ERRM_GRANT_PERMISSIONS_FAILED";

    final String TABLE_ERRM_SET_CLUSTERED_FAILED = "TABLE_ERRM_SET_CLUSTERED_FAILED";

    final String TABLE_ERRM_SET_UNCLUSTERED_FAILED = "TABLE_ERRM_SET_UNCLUSTERED_FAILED";

    final String TABLE_ERRM_VALIDATE_FAILED = "TABLE_ERRM_VALIDATE_FAILED";

    final String TABLE_ERRM_LOAD_MAX_WIDTH_FAILED = "TABLE_ERRM_LOAD_MAX_WIDTH_FAILED";
    final String TABLE_ERRM_LOAD_ROW_COUNT_FAILED = "TABLE_ERRM_LOAD_ROW_COUNT_FAILED";

    final String PROXY_ERRM_NO_REMOTE_SERVERS = "PROXY_ERRM_NO_REMOTE_SERVERS";
    /**
     * This is a wider variant of PROXY_ERRM_NO_REMOTE_SERVERS that also names directory access
     * servers. Both keys exist side by side, and each resolves to its own text.
     */
    final String PROXY_ERRM_NO_REMOTE_OR_DIRECTORY_ACCESS_SERVERS = "PROXY_ERRM_NO_REMOTE_OR_DIRECTORY_ACCESS_SERVERS";

    final String COLUMN_ERRM_LOAD_SET_FAILED = "COLUMN_ERRM_LOAD_SET_FAILED";
    final String COLUMN_ERRM_CREATE_FAILED = "COLUMN_ERRM_CREATE_FAILED";
    final String COLUMN_ERRM_MODIFY_FAILED = "COLUMN_ERRM_MODIFY_FAILED";
    final String COLUMN_ERRM_DELETE_FAILED = "COLUMN_ERRM_DELETE_FAILED";
    final String COLUMN_ERRM_NAME_EMPTY = "COLUMN_ERRM_NAME_EMPTY";
    final String COLUMN_ERRM_NAME_EXISTS = "COLUMN_ERRM_NAME_EXISTS";
    final String COLUMN_ERRM_DATATYPE_EMPTY = "COLUMN_ERRM_DATATYPE_EMPTY";

    final String CONSTRAINT_ERRM_NAME_EMPTY = "CONSTRAINT_ERRM_NAME_EMPTY";
    final String CONSTRAINT_ERRM_NAME_EXISTS = "CONSTRAINT_ERRM_NAME_EXISTS";

    final String PKEY_ERRM_CREATE_FAILED = "PKEY_ERRM_CREATE_FAILED";
    final String PKEY_ERRM_MODIFY_FAILED = "PKEY_ERRM_MODIFY_FAILED";
    final String PKEY_ERRM_NO_COLUMNS = "PKEY_ERRM_NO_COLUMNS";
    final String PKEY_ERRM_ALL_COLUMNS_ALLOW_NULLS = "PKEY_ERRM_ALL_COLUMNS_ALLOW_NULLS";

    final String FKEY_ERRM_LOAD_SET_FAILED = "FKEY_ERRM_LOAD_SET_FAILED";
    final String FKEY_ERRM_CREATE_FAILED = "FKEY_ERRM_CREATE_FAILED";
    final String FKEY_ERRM_MODIFY_FAILED = "FKEY_ERRM_MODIFY_FAILED";
    final String FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS = "FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS";
    final String FKEY_ERRM_LOAD_COLUMNS_FAILED = "FKEY_ERRM_LOAD_COLUMNS_FAILED";

    final String UNIQUE_ERRM_CREATE_FAILED = "UNIQUE_ERRM_CREATE_FAILED";
    final String UNIQUE_ERRM_MODIFY_FAILED = "UNIQUE_ERRM_MODIFY_FAILED";
    final String UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS = "UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS";

    final String CHECK_ERRM_LOAD_SET_FAILED = "CHECK_ERRM_LOAD_SET_FAILED";
    final String CHECK_ERRM_CREATE_FAILED = "CHECK_ERRM_CREATE_FAILED";
    final String CHECK_ERRM_MODIFY_FAILED = "CHECK_ERRM_MODIFY_FAILED";
    final String CHECK_ERRM_DELETE_FAILED = "CHECK_ERRM_DELETE_FAILED";
    final String CHECK_ERRM_NAME_EMPTY = "CHECK_ERRM_NAME_EMPTY";

    final String CHECK_ERRM_DEFINITION_INVALID = "CHECK_ERRM_DEFINITION_INVALID";

    final String VIEW_ERRM_SEARCH_FAILED = "VIEW_ERRM_SEARCH_FAILED";
    final String VIEW_ERRM_LOAD_SET_FAILED = "VIEW_ERRM_LOAD_SET_FAILED";
    final String VIEW_ERRM_CREATE_FAILED = "VIEW_ERRM_CREATE_FAILED";
    final String VIEW_ERRM_MODIFY_FAILED = "VIEW_ERRM_MODIFY_FAILED";
    final String VIEW_ERRM_DELETE_FAILED = "VIEW_ERRM_DELETE_FAILED";
    final String VIEW_ERRM_NAME_AND_OWNER_EXISTS = "VIEW_ERRM_NAME_AND_OWNER_EXISTS";
    final String VIEW_ERRM_NO_INDEXES_ON_VIEW = "VIEW_ERRM_NO_INDEXES_ON_VIEW";
    final String VIEW_ERRM_LOAD_PERMISSIONS_FAILED = "VIEW_ERRM_LOAD_PERMISSIONS_FAILED";
    final String VIEW_ERRM_SAVE_PERMISSIONS_FAILED = "VIEW_ERRM_SAVE_PERMISSIONS_FAILED";
    final String VIEW_ERRM_GRANT_PERMISSIONS_FAILED = "VIEW_ERRM_GRANT_PERMISSIONS_FAILED";
    final String VIEW_ERRM_LOAD_SQL_FAILED = "VIEW_ERRM_LOAD_SQL_FAILED";
    final String VIEW_ERRM_VALIDATE_FAILED = "VIEW_ERRM_VALIDATE_FAILED";

    final String VIEW_ERRM_LOAD_MAX_WIDTH_FAILED = "VIEW_ERRM_LOAD_MAX_WIDTH_FAILED";
    final String VIEW_ERRM_LOAD_ROW_COUNT_FAILED = "VIEW_ERRM_LOAD_ROW_COUNT_FAILED";

    final String VIEW_ERRM_RECOMPILE_FAILED = "VIEW_ERRM_RECOMPILE_FAILED";

    final String VIEW_ERRM_DISABLE_FAILED = "VIEW_ERRM_DISABLE_FAILED";

    final String VIEW_ERRM_REFRESH_FAILED = "VIEW_ERRM_REFRESH_FAILED";

    final String VIEWCOL_ERRM_LOAD_SET_FAILED = "VIEWCOL_ERRM_LOAD_SET_FAILED";
    final String VIEWCOL_ERRM_MODIFY_FAILED = "VIEWCOL_ERRM_MODIFY_FAILED";

    final String INDEX_ERRM_SEARCH_FAILED = "INDEX_ERRM_SEARCH_FAILED";
    final String INDEX_ERRM_LOAD_SET_FAILED = "INDEX_ERRM_LOAD_SET_FAILED";
    final String INDEX_ERRM_CREATE_FAILED = "INDEX_ERRM_CREATE_FAILED";
    final String INDEX_ERRM_MODIFY_FAILED = "INDEX_ERRM_MODIFY_FAILED";
    final String INDEX_ERRM_DELETE_FAILED = "INDEX_ERRM_DELETE_FAILED";
    final String INDEX_ERRM_NAME_EMPTY = "INDEX_ERRM_NAME_EMPTY";
    final String INDEX_ERRM_NAME_EXISTS = "INDEX_ERRM_NAME_EXISTS";
    final String INDEX_ERRM_UNIQUE_CONSTRAINT_OR_INDEX_NAME_EXISTS = "INDEX_ERRM_UNIQUE_CONSTRAINT_OR_INDEX_NAME_EXISTS";
    final String INDEX_ERRM_CONSTRAINT_NAME_EXISTS = "INDEX_ERRM_CONSTRAINT_NAME_EXISTS";
    final String INDEX_ERRM_VALIDATE_FAILED = "INDEX_ERRM_VALIDATE_FAILED";

    final String INDEX_ERRM_REBUILD_FAILED = "INDEX_ERRM_REBUILD_FAILED";

    final String INDEXCOL_ERRM_LOAD_SET_FAILED = "INDEXCOL_ERRM_LOAD_SET_FAILED";

    final String TRIGGER_ERRM_SEARCH_FAILED = "TRIGGER_ERRM_SEARCH_FAILED";
    final String TRIGGER_ERRM_LOAD_SET_FAILED = "TRIGGER_ERRM_LOAD_SET_FAILED";
    final String TRIGGER_ERRM_CREATE_FAILED = "TRIGGER_ERRM_CREATE_FAILED";


    // ********* Error Message Keys

    // Triggers
    public static final String TRIGGER_ERRM_MODIFY_FAILED = "TRIGGER_ERRM_MODIFY_FAILED";
    /**
     * These are compile-time constant Strings, so Java copies each value into every class that
     * uses it when that class is compiled. Changing a value here has no effect on callers that are
     * already compiled until they are rebuilt.
     */
    public static final String TRIGGER_ERRM_DELETE_FAILED = "TRIGGER_ERRM_DELETE_FAILED";
    public static final String TRIGGER_ERRM_NAME_EXISTS = "TRIGGER_ERRM_NAME_EXISTS";
    public static final String TRIGGER_ERRM_LOAD_SQL_FAILED = "TRIGGER_ERRM_LOAD_SQL_FAILED";

    /**
     * Trigger search and set-load failures use the SYSTRIG prefix rather than TRIGGER. No
     * TRIGGER_ERRM_SEARCH_FAILED or TRIGGER_ERRM_LOAD_SET_FAILED key exists, so look for these
     * under SYSTRIG.
     */
    public static final String SYSTRIG_ERRM_SEARCH_FAILED = "SYSTRIG_ERRM_SEARCH_FAILED";
    public static final String SYSTRIG_ERRM_LOAD_SET_FAILED = "SYSTRIG_ERRM_LOAD_SET_FAILED";

    // Procedures
    public static final String PROC_ERRM_SEARCH_FAILED = "PROC_ERRM_SEARCH_FAILED";
    public static final String PROC_ERRM_LOAD_SET_FAILED = "PROC_ERRM_LOAD_SET_FAILED";
    public static final String PROC_ERRM_CREATE_FAILED = "PROC_ERRM_CREATE_FAILED";
    public static final String PROC_ERRM_MODIFY_FAILED = "PROC_ERRM_MODIFY_FAILED";
    public static final String PROC_ERRM_DELETE_FAILED = "PROC_ERRM_DELETE_FAILED";
    /**
     * A name-and-owner clash has one key per kind: procedure, function or remote. A new kind needs
     * its own key here rather than sharing one of these three.
     */
    public static final String PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE = "PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE";
    public static final String PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION = "PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION";
    public static final String PROC_ERRM_NAME_AND_OWNER_EXISTS_REMOTE = "PROC_ERRM_NAME_AND_OWNER_EXISTS_REMOTE";
    public static final String PROC_ERRM_LOAD_PERMISSIONS_FAILED = "PROC_ERRM_LOAD_PERMISSIONS_FAILED";
    public static final String PROC_ERRM_SAVE_PERMISSIONS_FAILED = "PROC_ERRM_SAVE_PERMISSIONS_FAILED";
    public static final String PROC_ERRM_GRANT_PERMISSIONS_FAILED = "PROC_ERRM_GRANT_PERMISSIONS_FAILED";
    public static final String PROC_ERRM_LOAD_SQL_FAILED = "PROC_ERRM_LOAD_SQL_FAILED";
    public static final String PROC_ERRM_SAVE_SQL_FAILED = "PROC_ERRM_SAVE_SQL_FAILED";

    // Remote Procedures
    public static final String REMPROC_ERRM_NO_REMOTE_SERVERS = "REMPROC_ERRM_NO_REMOTE_SERVERS";

    // Procedure Parameters
    public static final String PROCPARM_ERRM_LOAD_SET_FAILED = "PROCPARM_ERRM_LOAD_SET_FAILED";

    // Events
    public static final String EVENT_ERRM_SEARCH_FAILED = "EVENT_ERRM_SEARCH_FAILED";
    public static final String EVENT_ERRM_LOAD_SET_FAILED = "EVENT_ERRM_LOAD_SET_FAILED";
    public static final String EVENT_ERRM_CREATE_FAILED = "EVENT_ERRM_CREATE_FAILED";
    public static final String EVENT_ERRM_MODIFY_FAILED = "EVENT_ERRM_MODIFY_FAILED";
    public static final String EVENT_ERRM_DELETE_FAILED = "EVENT_ERRM_DELETE_FAILED";
    public static final String EVENT_ERRM_NAME_EXISTS = "EVENT_ERRM_NAME_EXISTS";
    public static final String EVENT_ERRM_LOAD_SYSTEM_EVENTS_FAILED = "EVENT_ERRM_LOAD_SYSTEM_EVENTS_FAILED";
    public static final String EVENT_ERRM_TRIGGER_FAILED = "EVENT_ERRM_TRIGGER_FAILED";
    public static final String EVENT_ERRM_LOAD_SQL_FAILED = "EVENT_ERRM_LOAD_SQL_FAILED";

    // Schedules
    public static final String SCHEDULE_ERRM_LOAD_SET_FAILED = "SCHEDULE_ERRM_LOAD_SET_FAILED";
    public static final String SCHEDULE_ERRM_CREATE_FAILED = "SCHEDULE_ERRM_CREATE_FAILED";
    public static final String SCHEDULE_ERRM_MODIFY_FAILED = "SCHEDULE_ERRM_MODIFY_FAILED";
    public static final String SCHEDULE_ERRM_DELETE_FAILED = "SCHEDULE_ERRM_DELETE_FAILED";
    public static final String SCHEDULE_ERRM_NAME_EXISTS = "SCHEDULE_ERRM_NAME_EXISTS";
    /**
     * This is a separate key from SCHEDULE_ERRM_TIME_OUT_OF_RANGE, so the two conditions are
     * reported with different messages.
     */
    public static final String SCHEDULE_ERRM_TIME_INVALID = "SCHEDULE_ERRM_TIME_INVALID";
    public static final String SCHEDULE_ERRM_TIME_OUT_OF_RANGE = "SCHEDULE_ERRM_TIME_OUT_OF_RANGE";
    public static final String SCHEDULE_ERRM_INTERVAL_EMPTY = "SCHEDULE_ERRM_INTERVAL_EMPTY";

    // Domains
    public static final String DOMAIN_ERRM_LOAD_SET_FAILED = "DOMAIN_ERRM_LOAD_SET_FAILED";
    public static final String DOMAIN_ERRM_CREATE_FAILED = "DOMAIN_ERRM_CREATE_FAILED";
    public static final String DOMAIN_ERRM_DELETE_FAILED = "DOMAIN_ERRM_DELETE_FAILED";
    public static final String DOMAIN_ERRM_NAME_EXISTS = "DOMAIN_ERRM_NAME_EXISTS";

    // Java Classes
    public static final String JAVACLASS_ERRM_LOAD_SET_FAILED = "JAVACLASS_ERRM_LOAD_SET_FAILED";
    public static final String JAVACLASS_ERRM_CREATE_FAILED = "JAVACLASS_ERRM_CREATE_FAILED";
    public static final String JAVACLASS_ERRM_MODIFY_FAILED = "JAVACLASS_ERRM_MODIFY_FAILED";
    public static final String JAVACLASS_ERRM_DELETE_FAILED = "JAVACLASS_ERRM_DELETE_FAILED";
    public static final String JAVACLASS_ERRM_INVALID_CLASS_FILE = "JAVACLASS_ERRM_INVALID_CLASS_FILE";
    public static final String JAVACLASS_ERRM_GET_DESC_FAILED = "JAVACLASS_ERRM_GET_DESC_FAILED";
    public static final String JAVACLASS_ERRM_GET_SOURCE_FAILED = "JAVACLASS_ERRM_GET_SOURCE_FAILED";
    public static final String JAVACLASS_ERRM_UPDATE_FAILED = "JAVACLASS_ERRM_UPDATE_FAILED";

    // Jar Files
    public static final String JARFILE_ERRM_LOAD_SET_FAILED = "JARFILE_ERRM_LOAD_SET_FAILED";
    public static final String JARFILE_ERRM_CREATE_FAILED = "JARFILE_ERRM_CREATE_FAILED";
    public static final String JARFILE_ERRM_MODIFY_FAILED = "JARFILE_ERRM_MODIFY_FAILED";
    public static final String JARFILE_ERRM_DELETE_FAILED = "JARFILE_ERRM_DELETE_FAILED";
    public static final String JARFILE_ERRM_NAME_EXISTS = "JARFILE_ERRM_NAME_EXISTS";
    public static final String JARFILE_ERRM_INVALID_JAR_FILE = "JARFILE_ERRM_INVALID_JAR_FILE";
    public static final String JARFILE_ERRM_UPDATE_FAILED = "JARFILE_ERRM_UPDATE_FAILED";

    // Users & Groups
    public static final String USER_ERRM_LOAD_SET_FAILED = "USER_ERRM_LOAD_SET_FAILED";
    public static final String USER_ERRM_CREATE_FAILED = "USER_ERRM_CREATE_FAILED";
    public static final String USER_ERRM_MODIFY_FAILED = "USER_ERRM_MODIFY_FAILED";
    public static final String USER_ERRM_DELETE_FAILED = "USER_ERRM_DELETE_FAILED";
    public static final String USER_ERRM_LOAD_PASSWORD_FAILED = "USER_ERRM_LOAD_PASSWORD_FAILED";
    /**
     * A name clash is keyed by account role: user, group, publisher, remote or consolidated. Each
     * role reports through its own key.
     */
    public static final String USER_ERRM_NAME_EXISTS_USER = "USER_ERRM_NAME_EXISTS_USER";
    public static final String USER_ERRM_NAME_EXISTS_GROUP = "USER_ERRM_NAME_EXISTS_GROUP";
    public static final String USER_ERRM_NAME_EXISTS_PUBLISHER = "USER_ERRM_NAME_EXISTS_PUBLISHER";
    public static final String USER_ERRM_NAME_EXISTS_REMOTE = "USER_ERRM_NAME_EXISTS_REMOTE";
    public static final String USER_ERRM_NAME_EXISTS_CONSOLIDATED = "USER_ERRM_NAME_EXISTS_CONSOLIDATED";
    public static final String USER_ERRM_CHANGE_TO_GROUP_FAILED = "USER_ERRM_CHANGE_TO_GROUP_FAILED";
    public static final String USER_ERRM_CHANGE_TO_USER_FAILED = "USER_ERRM_CHANGE_TO_USER_FAILED";
    public static final String USER_ERRM_SET_REMOTE_FAILED = "USER_ERRM_SET_REMOTE_FAILED";
    public static final String USER_ERRM_SET_PUBLISHER_FAILED = "USER_ERRM_SET_PUBLISHER_FAILED";
    /**
     * This is kept apart from USER_ERRM_SET_PUBLISHER_FAILED, so an attempt to set a second
     * publisher is reported differently from a failed set.
     */
    public static final String USER_ERRM_CANT_SET_MULTIPLE_PUBLISHERS = "USER_ERRM_CANT_SET_MULTIPLE_PUBLISHERS";
    public static final String USER_ERRM_SET_CONSOLIDATED_FAILED = "USER_ERRM_SET_CONSOLIDATED_FAILED";
    /**
     * This mirrors the publisher pair above: a multiple-consolidated attempt has its own key,
     * distinct from USER_ERRM_SET_CONSOLIDATED_FAILED.
     */
    public static final String USER_ERRM_CANT_SET_MULTIPLE_CONSOLIDATEDS = "USER_ERRM_CANT_SET_MULTIPLE_CONSOLIDATEDS";
    public static final String USER_ERRM_REVOKE_REMOTE_FAILED = "USER_ERRM_REVOKE_REMOTE_FAILED";
    public static final String USER_ERRM_LOAD_OPTIONS_FAILED = "USER_ERRM_LOAD_OPTIONS_FAILED";
    public static final String USER_ERRM_SET_OPTION_FAILED = "USER_ERRM_SET_OPTION_FAILED";

    // Group Members
    public static final String MEMBER_ERRM_LOAD_SET_FAILED = "MEMBER_ERRM_LOAD_SET_FAILED";
    public static final String MEMBER_ERRM_CREATE_FAILED = "MEMBER_ERRM_CREATE_FAILED";
    public static final String MEMBER_ERRM_DELETE_FAILED = "MEMBER_ERRM_DELETE_FAILED";

    // Membership
    public static final String MEMBERSHIP_ERRM_LOAD_SET_FAILED = "MEMBERSHIP_ERRM_LOAD_SET_FAILED";
    public static final String MEMBERSHIP_ERRM_CREATE_FAILED = "MEMBERSHIP_ERRM_CREATE_FAILED";
    public static final String MEMBERSHIP_ERRM_DELETE_FAILED = "MEMBERSHIP_ERRM_DELETE_FAILED";

    // Login Mappings
    public static final String LOGINMAP_ERRM_LOAD_SET_FAILED = "LOGINMAP_ERRM_LOAD_SET_FAILED";
    public static final String LOGINMAP_ERRM_CREATE_FAILED = "LOGINMAP_ERRM_CREATE_FAILED";
    public static final String LOGINMAP_ERRM_MODIFY_FAILED = "LOGINMAP_ERRM_MODIFY_FAILED";
    public static final String LOGINMAP_ERRM_DELETE_FAILED = "LOGINMAP_ERRM_DELETE_FAILED";

    // SQL Remote Users
    public static final String SRUSER_ERRM_LOAD_SET_FAILED = "SRUSER_ERRM_LOAD_SET_FAILED";

    public static final String SRUSER_ERRM_ADDRESS_EMPTY = "SRUSER_ERRM_ADDRESS_EMPTY";
    /**
     * The SEND_EVERY and SEND_DAILY settings each have an INVALID key and an OUT_OF_RANGE key, so
     * the two kinds of rejection show different messages.
     */
    public static final String SRUSER_ERRM_SEND_EVERY_INVALID = "SRUSER_ERRM_SEND_EVERY_INVALID";
    public static final String SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE = "SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE";
    public static final String SRUSER_ERRM_SEND_DAILY_INVALID = "SRUSER_ERRM_SEND_DAILY_INVALID";
    public static final String SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE = "SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE";

    /**
     * SRSTAT sits in the SQL Remote Users group but has its own prefix. It does not share a value
     * with SRUSER_ERRM_LOAD_SET_FAILED.
     */
    public static final String SRSTAT_ERRM_LOAD_SET_FAILED = "SRSTAT_ERRM_LOAD_SET_FAILED";

    // SQL Remote Message Types
    public static final String MSGTYPE_ERRM_LOAD_SET_FAILED = "MSGTYPE_ERRM_LOAD_SET_FAILED";
    public static final String MSGTYPE_ERRM_CREATE_FAILED = "MSGTYPE_ERRM_CREATE_FAILED";
    public static final String MSGTYPE_ERRM_MODIFY_FAILED = "MSGTYPE_ERRM_MODIFY_FAILED";
    public static final String MSGTYPE_ERRM_DELETE_FAILED = "MSGTYPE_ERRM_DELETE_FAILED";
    public static final String MSGTYPE_ERRM_NAME_EXISTS = "MSGTYPE_ERRM_NAME_EXISTS";

    // Mobilink Users & Groups
    public static final String MLUSER_ERRM_LOAD_SET_FAILED = "MLUSER_ERRM_LOAD_SET_FAILED";
    public static final String MLUSER_ERRM_CREATE_FAILED = "MLUSER_ERRM_CREATE_FAILED";
    public static final String MLUSER_ERRM_MODIFY_FAILED = "MLUSER_ERRM_MODIFY_FAILED";
    public static final String MLUSER_ERRM_DELETE_FAILED = "MLUSER_ERRM_DELETE_FAILED";
    public static final String MLUSER_ERRM_NAME_EXISTS = "MLUSER_ERRM_NAME_EXISTS";

    // Publications
    public static final String PUB_ERRM_LOAD_SET_FAILED = "PUB_ERRM_LOAD_SET_FAILED";
    public static final String PUB_ERRM_CREATE_FAILED = "PUB_ERRM_CREATE_FAILED";
    public static final String PUB_ERRM_MODIFY_FAILED = "PUB_ERRM_MODIFY_FAILED";
    public static final String PUB_ERRM_DELETE_FAILED = "PUB_ERRM_DELETE_FAILED";
    public static final String PUB_ERRM_NAME_EMPTY = "PUB_ERRM_NAME_EMPTY";
    public static final String PUB_ERRM_NAME_AND_OWNER_EXISTS = "PUB_ERRM_NAME_AND_OWNER_EXISTS";
    /**
     * This is a separate key from PUB_ERRM_NAME_EMPTY, so an empty publication name and a
     * publication without tables are reported through different keys.
     */
    public static final String PUB_ERRM_NO_TABLES = "PUB_ERRM_NO_TABLES";

    // Articles
    public static final String ARTICLE_ERRM_LOAD_SET_FAILED = "ARTICLE_ERRM_LOAD_SET_FAILED";
    public static final String ARTICLE_ERRM_CREATE_FAILED = "ARTICLE_ERRM_CREATE_FAILED";
    public static final String ARTICLE_ERRM_MODIFY_FAILED = "ARTICLE_ERRM_MODIFY_FAILED";
    public static final String ARTICLE_ERRM_DELETE_FAILED = "ARTICLE_ERRM_DELETE_FAILED";
    public static final String ARTICLE_ERRM_ARTICLE_EXISTS = "ARTICLE_ERRM_ARTICLE_EXISTS";
    public static final String ARTICLE_ERRM_NO_COLUMNS = "ARTICLE_ERRM_NO_COLUMNS";
    public static final String ARTICLE_ERRM_LOAD_COLUMNS_FAILED = "ARTICLE_ERRM_LOAD_COLUMNS_FAILED";

    // SQL Remote Subscriptions
    public static final String SRSUB_ERRM_LOAD_SET_FAILED = "SRSUB_ERRM_LOAD_SET_FAILED";
    public static final String SRSUB_ERRM_CREATE_FAILED = "SRSUB_ERRM_CREATE_FAILED";
    public static final String SRSUB_ERRM_DELETE_FAILED = "SRSUB_ERRM_DELETE_FAILED";
    /**
     * The SQL Remote and MobiLink subscription groups each have their own NO_PUBLICATIONS key.
     * This one and MLSUB_ERRM_NO_PUBLICATIONS have different values and are not interchangeable.
     */
    public static final String SRSUB_ERRM_NO_PUBLICATIONS = "SRSUB_ERRM_NO_PUBLICATIONS";
    public static final String SRSUB_ERRM_NO_SQL_REMOTE_USERS = "SRSUB_ERRM_NO_SQL_REMOTE_USERS";
    public static final String SRSUB_ERRM_SUBSCRIPTION_EXISTS = "SRSUB_ERRM_SUBSCRIPTION_EXISTS";
    public static final String SRSUB_ERRM_START_FAILED = "SRSUB_ERRM_START_FAILED";
    public static final String SRSUB_ERRM_STOP_FAILED = "SRSUB_ERRM_STOP_FAILED";
    public static final String SRSUB_ERRM_SYNCHRONIZE_FAILED = "SRSUB_ERRM_SYNCHRONIZE_FAILED";

    // Mobilink Subscriptions
    public static final String MLSUB_ERRM_LOAD_SET_FAILED = "MLSUB_ERRM_LOAD_SET_FAILED";
    public static final String MLSUB_ERRM_CREATE_FAILED = "MLSUB_ERRM_CREATE_FAILED";
    public static final String MLSUB_ERRM_MODIFY_FAILED = "MLSUB_ERRM_MODIFY_FAILED";
    public static final String MLSUB_ERRM_DELETE_FAILED = "MLSUB_ERRM_DELETE_FAILED";
    public static final String MLSUB_ERRM_NO_PUBLICATIONS = "MLSUB_ERRM_NO_PUBLICATIONS";
    public static final String MLSUB_ERRM_NO_MOBILINK_USERS = "MLSUB_ERRM_NO_MOBILINK_USERS";
    public static final String MLSUB_ERRM_SUBSCRIPTION_EXISTS = "MLSUB_ERRM_SUBSCRIPTION_EXISTS";

    // UltraLite Projects
    public static final String ULPROJ_ERRM_LOAD_SET_FAILED = "ULPROJ_ERRM_LOAD_SET_FAILED";
    public static final String ULPROJ_ERRM_CREATE_FAILED = "ULPROJ_ERRM_CREATE_FAILED";
    public static final String ULPROJ_ERRM_DELETE_FAILED = "ULPROJ_ERRM_DELETE_FAILED";
    public static final String ULPROJ_ERRM_NAME_EXISTS = "ULPROJ_ERRM_NAME_EXISTS";

    // UltraLite Statements
    public static final String ULSTMT_ERRM_LOAD_SET_FAILED = "ULSTMT_ERRM_LOAD_SET_FAILED";
    public static final String ULSTMT_ERRM_CREATE_FAILED = "ULSTMT_ERRM_CREATE_FAILED";
    public static final String ULSTMT_ERRM_MODIFY_FAILED = "ULSTMT_ERRM_MODIFY_FAILED";
    public static final String ULSTMT_ERRM_DELETE_FAILED = "ULSTMT_ERRM_DELETE_FAILED";
    public static final String ULSTMT_ERRM_NAME_EXISTS = "ULSTMT_ERRM_NAME_EXISTS";
    public static final String ULSTMT_ERRM_SQL_STATEMENT_EMPTY = "ULSTMT_ERRM_SQL_STATEMENT_EMPTY";
    public static final String ULSTMT_ERRM_CODE_SEGMENT_INVALID = "ULSTMT_ERRM_CODE_SEGMENT_INVALID";

    // Database Spaces
    public static final String DBSPACE_ERRM_LOAD_SET_FAILED = "DBSPACE_ERRM_LOAD_SET_FAILED";
    public static final String DBSPACE_ERRM_CREATE_FAILED = "DBSPACE_ERRM_CREATE_FAILED";
    public static final String DBSPACE_ERRM_MODIFY_FAILED = "DBSPACE_ERRM_MODIFY_FAILED";
    public static final String DBSPACE_ERRM_DELETE_FAILED = "DBSPACE_ERRM_DELETE_FAILED";
    public static final String DBSPACE_ERRM_NAME_EXISTS = "DBSPACE_ERRM_NAME_EXISTS";
    public static final String DBSPACE_ERRM_FILE_NAME_EMPTY = "DBSPACE_ERRM_FILE_NAME_EMPTY";
    public static final String DBSPACE_ERRM_PREALLOCATE_SPACE_FAILED = "DBSPACE_ERRM_PREALLOCATE_SPACE_FAILED";

    // Remote Servers
    public static final String REMSERVER_ERRM_CONNECTION_FAILED = "REMSERVER_ERRM_CONNECTION_FAILED";
    public static final String REMSERVER_ERRM_LOAD_SET_FAILED = "REMSERVER_ERRM_LOAD_SET_FAILED";
    public static final String REMSERVER_ERRM_CREATE_FAILED = "REMSERVER_ERRM_CREATE_FAILED";
    public static final String REMSERVER_ERRM_MODIFY_FAILED = "REMSERVER_ERRM_MODIFY_FAILED";
    public static final String REMSERVER_ERRM_DELETE_FAILED = "REMSERVER_ERRM_DELETE_FAILED";
    public static final String REMSERVER_ERRM_NAME_EXISTS = "REMSERVER_ERRM_NAME_EXISTS";
    public static final String REMSERVER_ERRM_LOAD_TABLES_FAILED = "REMSERVER_ERRM_LOAD_TABLES_FAILED";
    public static final String REMSERVER_ERRM_LOAD_COLUMNS_FAILED = "REMSERVER_ERRM_LOAD_COLUMNS_FAILED";
    public static final String REMSERVER_ERRM_LOAD_PROCEDURES_FAILED = "REMSERVER_ERRM_LOAD_PROCEDURES_FAILED";

    // Directory Access Servers
    public static final String DIRSERVER_ERRM_LOAD_SET_FAILED = "DIRSERVER_ERRM_LOAD_SET_FAILED";
    public static final String DIRSERVER_ERRM_CREATE_FAILED = "DIRSERVER_ERRM_CREATE_FAILED";
    public static final String DIRSERVER_ERRM_DELETE_FAILED = "DIRSERVER_ERRM_DELETE_FAILED";
    public static final String DIRSERVER_ERRM_NAME_EXISTS = "DIRSERVER_ERRM_NAME_EXISTS";
    public static final String DIRSERVER_ERRM_LOAD_TABLES_FAILED = "DIRSERVER_ERRM_LOAD_TABLES_FAILED";

    // External Logins
    public static final String EXTLOGIN_ERRM_LOAD_SET_FAILED = "EXTLOGIN_ERRM_LOAD_SET_FAILED";
    public static final String EXTLOGIN_ERRM_CREATE_FAILED = "EXTLOGIN_ERRM_CREATE_FAILED";
    public static final String EXTLOGIN_ERRM_DELETE_FAILED = "EXTLOGIN_ERRM_DELETE_FAILED";
    /**
     * This has a different value from REMPROC_ERRM_NO_REMOTE_SERVERS even though the two names end
     * alike, so each keeps its own message.
     */
    public static final String EXTLOGIN_ERRM_NO_REMOTE_SERVERS = "EXTLOGIN_ERRM_NO_REMOTE_SERVERS";
    /**
     * This is the broader variant of EXTLOGIN_ERRM_NO_REMOTE_SERVERS that also names directory
     * access servers, kept as a distinct key.
     */
    public static final String EXTLOGIN_ERRM_NO_REMOTE_OR_DIRECTORY_ACCESS_SERVERS = "EXTLOGIN_ERRM_NO_REMOTE_OR_DIRECTORY_ACCESS_SERVERS";
    public static final String EXTLOGIN_ERRM_EXTERNAL_LOGIN_EXISTS = "EXTLOGIN_ERRM_EXTERNAL_LOGIN_EXISTS";

    // Web Services
    public static final String WEBSERVICE_ERRM_LOAD_SET_FAILED = "WEBSERVICE_ERRM_LOAD_SET_FAILED";
    public static final String WEBSERVICE_ERRM_CREATE_FAILED = "WEBSERVICE_ERRM_CREATE_FAILED";
    public static final String WEBSERVICE_ERRM_MODIFY_FAILED = "WEBSERVICE_ERRM_MODIFY_FAILED";
    public static final String WEBSERVICE_ERRM_DELETE_FAILED = "WEBSERVICE_ERRM_DELETE_FAILED";
    public static final String WEBSERVICE_ERRM_NAME_EXISTS = "WEBSERVICE_ERRM_NAME_EXISTS";
    /**
     * This has a different value from ULSTMT_ERRM_SQL_STATEMENT_EMPTY, so an empty statement in a
     * web service and in an UltraLite statement are reported under separate keys.
     */
    public static final String WEBSERVICE_ERRM_SQL_STATEMENT_EMPTY = "WEBSERVICE_ERRM_SQL_STATEMENT_EMPTY";

    // Maintenance Plans
    public static final String MAINTPLAN_ERRM_LOAD_SET_FAILED = "MAINTPLAN_ERRM_LOAD_SET_FAILED";


    // Maintenance plans.
    public static final String MAINTPLAN_ERRM_CREATE_FAILED                   = "MAINTPLAN_ERRM_CREATE_FAILED";
    /**
     * Names follow the pattern area, then kind (ERRM, WARN, QUES, and so on), then subject. The
     * value repeats that text unchanged, so the kind segment is part of the key as well.
     */
    public static final String MAINTPLAN_ERRM_MODIFY_FAILED                   = "MAINTPLAN_ERRM_MODIFY_FAILED";
    public static final String MAINTPLAN_ERRM_DELETE_FAILED                   = "MAINTPLAN_ERRM_DELETE_FAILED";
    public static final String MAINTPLAN_ERRM_NAME_EXISTS                     = "MAINTPLAN_ERRM_NAME_EXISTS";
    public static final String MAINTPLAN_ERRM_NO_EVENT                        = "MAINTPLAN_ERRM_NO_EVENT";
    /**
     * There are three RUN_FAILED keys (NO_EVENT, EVENT_DISABLED, UNKNOWN), one for each failure
     * case. Keep UNKNOWN as the fallback when a new cause is added without its own key.
     */
    public static final String MAINTPLAN_ERRM_RUN_FAILED_NO_EVENT             = "MAINTPLAN_ERRM_RUN_FAILED_NO_EVENT";
    public static final String MAINTPLAN_ERRM_RUN_FAILED_EVENT_DISABLED       = "MAINTPLAN_ERRM_RUN_FAILED_EVENT_DISABLED";
    public static final String MAINTPLAN_ERRM_RUN_FAILED_UNKNOWN              = "MAINTPLAN_ERRM_RUN_FAILED_UNKNOWN";
    /**
     * Three WARN keys relate to the event (disabling, modifying, deleting) and three to the
     * schedule (creating, modifying, deleting). The event set has no creating key.
     */
    public static final String MAINTPLAN_WARN_DISABLING_EVENT                 = "MAINTPLAN_WARN_DISABLING_EVENT";
    public static final String MAINTPLAN_WARN_MODIFYING_EVENT                 = "MAINTPLAN_WARN_MODIFYING_EVENT";
    public static final String MAINTPLAN_WARN_DELETING_EVENT                  = "MAINTPLAN_WARN_DELETING_EVENT";
    public static final String MAINTPLAN_WARN_CREATING_SCHEDULE               = "MAINTPLAN_WARN_CREATING_SCHEDULE";
    public static final String MAINTPLAN_WARN_MODIFYING_SCHEDULE              = "MAINTPLAN_WARN_MODIFYING_SCHEDULE";
    public static final String MAINTPLAN_WARN_DELETING_SCHEDULE               = "MAINTPLAN_WARN_DELETING_SCHEDULE";

    // Maintenance plan reports.
    public static final String MAINTPLANREPORT_ERRM_LOAD_SET_FAILED           = "MAINTPLANREPORT_ERRM_LOAD_SET_FAILED";
    /**
     * Reports have their own MAINTPLANREPORT_ prefix. A DELETE_FAILED lookup here does not match
     * MAINTPLAN_ERRM_DELETE_FAILED above.
     */
    public static final String MAINTPLANREPORT_ERRM_DELETE_FAILED             = "MAINTPLANREPORT_ERRM_DELETE_FAILED";

    // Profiling.
    public static final String PROFILE_ERRM_DATABASE_TOO_OLD                  = "PROFILE_ERRM_DATABASE_TOO_OLD";
    public static final String PROFILE_ERRM_RETRIEVING_DATA_FAILED            = "PROFILE_ERRM_RETRIEVING_DATA_FAILED";

    // Database debugger.
    public static final String DATABASE_DEBUGGER_ERRM_CREATE_FAILED           = "DATABASE_DEBUGGER_ERRM_CREATE_FAILED";
    public static final String DATABASE_DEBUGGER_ERRM_UPDATE_CONN_FAILED      = "DATABASE_DEBUGGER_ERRM_UPDATE_CONN_FAILED";
    public static final String DATABASE_DEBUGGER_ERRM_SET_CONN_FAILED         = "DATABASE_DEBUGGER_ERRM_SET_CONN_FAILED";
    public static final String DATABASE_DEBUGGER_ERRM_RESTORE_BREAKS_FAILED   = "DATABASE_DEBUGGER_ERRM_RESTORE_BREAKS_FAILED";
    public static final String DATABASE_DEBUGGER_ERRM_EVENT_FAILED            = "DATABASE_DEBUGGER_ERRM_EVENT_FAILED";
    public static final String DATABASE_DEBUGGER_ERRM_COMM_FAILED             = "DATABASE_DEBUGGER_ERRM_COMM_FAILED";

    // Code panel.
    public static final String CODE_PANEL_ERRM_SETUP_FAILED                   = "CODE_PANEL_ERRM_SETUP_FAILED";
    public static final String CODE_PANEL_ERRM_RESTORE_POINTER_FAILED         = "CODE_PANEL_ERRM_RESTORE_POINTER_FAILED";
    public static final String CODE_PANEL_ERRM_SAVE_FAILED                    = "CODE_PANEL_ERRM_SAVE_FAILED";
    public static final String CODE_PANEL_ERRM_UPDATE_BREAK_FAILED            = "CODE_PANEL_ERRM_UPDATE_BREAK_FAILED";
    public static final String CODE_PANEL_ERRM_TRANSLATE_FAILED               = "CODE_PANEL_ERRM_TRANSLATE_FAILED";

    // Deadlocks.
    public static final String DEADLOCK_ERRM_INFO_FAILED                      = "DEADLOCK_ERRM_INFO_FAILED";

    // Tips-of-the-Day.
    public static final String TOTD_PROFILE_MODE                              = "TOTD_PROFILE_MODE";
    /**
     * Tip keys all begin with TOTD_. Code that filters tips by that prefix would pick up any new
     * key named this way.
     */
    public static final String TOTD_DEADLOCKS_DETAILS                         = "TOTD_DEADLOCKS_DETAILS";
    public static final String TOTD_ER_DIAGRAM_DETAILS                        = "TOTD_ER_DIAGRAM_DETAILS";
    public static final String TOTD_EVENT_SCHEDULES_DETAILS                   = "TOTD_EVENT_SCHEDULES_DETAILS";
    public static final String TOTD_TEXT_COMPLETION                           = "TOTD_TEXT_COMPLETION";
    public static final String TOTD_SEARCH_DB                                 = "TOTD_SEARCH_DB";
    public static final String TOTD_CONNECT_TOOLS                             = "TOTD_CONNECT_TOOLS";
    public static final String TOTD_MAINTENANCE_PLAN                          = "TOTD_MAINTENANCE_PLAN";
    public static final String TOTD_INDEXES_FOLDER                            = "TOTD_INDEXES_FOLDER";
    public static final String TOTD_TABLE_EDIT_UNDO                           = "TOTD_TABLE_EDIT_UNDO";
    public static final String TOTD_CONSTRAINTS_TAB                           = "TOTD_CONSTRAINTS_TAB";

    // Search options.
    public static final String CHKB_SEARCH_OPTION_SQL                         = "CHKB_SEARCH_OPTION_SQL";
    /**
     * This pairs with CHKB_SEARCH_OPTION_SQL just above, one key for each search option.
     */
    public static final String CHKB_SEARCH_OPTION_DYNAMIC                     = "CHKB_SEARCH_OPTION_DYNAMIC";

    // Search results.
    public static final String TBLC_SQL_SEARCH_HIT_NAME                       = "TBLC_SQL_SEARCH_HIT_NAME";

    /**
     * This key has no group comment and no area prefix, so its string carries no area segment.
     */
    public static final String WARN_USER_NOT_DBA                              = "WARN_USER_NOT_DBA";

    /**
     * The QUES keys from here on have no area prefix, unlike the grouped sections above.
     */
    public static final String QUES_UNLOAD_UNSUPPORTED_DATABASE               = "QUES_UNLOAD_UNSUPPORTED_DATABASE";
    public static final String QUES_UPGRADE_PROFILING_PROCS                   = "QUES_UPGRADE_PROFILING_PROCS";
    public static final String QUES_CONFIRM_CREATE_DIRECTORY                  = "QUES_CONFIRM_CREATE_DIRECTORY";
    public static final String QUES_REMOVE_FROM_FILTER                        = "QUES_REMOVE_FROM_FILTER";
    /**
     * These six keys cover three modes (PROC_PROF, REQ_LOG, BOTH), each in a plain form and a _DB
     * form. A new mode needs both forms, or a caller choosing by suffix finds no key.
     */
    public static final String QUES_STOP_PROFILING_MODE_PROC_PROF             = "QUES_STOP_PROFILING_MODE_PROC_PROF";
    public static final String QUES_STOP_PROFILING_MODE_PROC_PROF_DB          = "QUES_STOP_PROFILING_MODE_PROC_PROF_DB";
    public static final String QUES_STOP_PROFILING_MODE_REQ_LOG               = "QUES_STOP_PROFILING_MODE_REQ_LOG";
    public static final String QUES_STOP_PROFILING_MODE_REQ_LOG_DB            = "QUES_STOP_PROFILING_MODE_REQ_LOG_DB";
    public static final String QUES_STOP_PROFILING_MODE_BOTH                  = "QUES_STOP_PROFILING_MODE_BOTH";
    public static final String QUES_STOP_PROFILING_MODE_BOTH_DB               = "QUES_STOP_PROFILING_MODE_BOTH_DB";
    public static final String WINT_EDIT_CONNECTION_PROFILE                   = "WINT_EDIT_CONNECTION_PROFILE";
    public static final String SUBT_COPY_SUFFIX                               = "SUBT_COPY_SUFFIX";
    public static final String PRINT_ERRM_COULD_NOT_PRINT                     = "PRINT_ERRM_COULD_NOT_PRINT";

    // Miscellaneous.
    public static final String BTTN_DELETE_TRACING_DATA                       = "BTTN_DELETE_TRACING_DATA";
    public static final String BTTN_GENERATE_RECOMMENDATIONS                  = "BTTN_GENERATE_RECOMMENDATIONS";
    /**
     * LAST_LOG_SESS_DATA and LOG_SESS_DATA are separate keys whose strings differ only by LAST_. A
     * lookup by the wrong one finds the other entry, not an error.
     */
    public static final String PROF_QUES_DELETE_LAST_LOG_SESS_DATA            = "PROF_QUES_DELETE_LAST_LOG_SESS_DATA";
    public static final String PROF_QUES_DELETE_LOG_SESS_DATA                 = "PROF_QUES_DELETE_LOG_SESS_DATA";

    // Utilities.

    public static final String UTILITY_WIZ_SENT_LOCAL_COMPUTER                      = "UTILITY_WIZ_SENT_LOCAL_COMPUTER";
    public static final String UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN                   = "UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN";

    // Utility messages dialog.
    public static final String UTILITY_MESSAGES_DLG_LBCM_MESSAGES                   = "UTILITY_MESSAGES_DLG_LBCM_MESSAGES";
    /**
     * This dialog has three SENT or SENE status keys: working, completed and failed. Each name and
     * string is spelled as it appears.
     */
    public static final String UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED       = "UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED";
    public static final String UTILITY_MESSAGES_DLG_SENE_WORKING                    = "UTILITY_MESSAGES_DLG_SENE_WORKING";
    public static final String UTILITY_MESSAGES_DLG_SENT_COMPLETED                  = "UTILITY_MESSAGES_DLG_SENT_COMPLETED";
    public static final String UTILITY_MESSAGES_DLG_SENT_FAILED                     = "UTILITY_MESSAGES_DLG_SENT_FAILED";

    // Database wizard.
    public static final String DATABASE_WIZ_WINT                                    = "DATABASE_WIZ_WINT";
    /**
     * This error key is separate from DATABASE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED further down.
     * Both are ERRM keys about CE in this wizard, but the strings differ.
     */
    public static final String DATABASE_WIZ_ERRM_CHECK_FOR_CE_FILE                  = "DATABASE_WIZ_ERRM_CHECK_FOR_CE_FILE";
    public static final String DATABASE_WIZ_WIZT_INTRO                              = "DATABASE_WIZ_WIZT_INTRO";
    public static final String DATABASE_WIZ_WIZD_INTRO                              = "DATABASE_WIZ_WIZD_INTRO";
    public static final String DATABASE_WIZ_SENT_INTRO                              = "DATABASE_WIZ_SENT_INTRO";
    public static final String DATABASE_WIZ_WIZT_SERVER                             = "DATABASE_WIZ_WIZT_SERVER";
    public static final String DATABASE_WIZ_WIZD_SERVER                             = "DATABASE_WIZ_WIZD_SERVER";
    public static final String DATABASE_WIZ_QUES_COMPUTER                           = "DATABASE_WIZ_QUES_COMPUTER";
    public static final String DATABASE_WIZ_RADB_LOCAL_COMPUTER                     = "DATABASE_WIZ_RADB_LOCAL_COMPUTER";
    public static final String DATABASE_WIZ_RADC_OTHER_COMPUTER                     = "DATABASE_WIZ_RADC_OTHER_COMPUTER";
    public static final String DATABASE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED           = "DATABASE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
    public static final String DATABASE_WIZ_WIZT_DATABASE_FILE                      = "DATABASE_WIZ_WIZT_DATABASE_FILE";
    public static final String DATABASE_WIZ_WIZD_DATABASE_FILE                      = "DATABASE_WIZ_WIZD_DATABASE_FILE";
    public static final String DATABASE_WIZ_SENT_DATABASE_FILE                      = "DATABASE_WIZ_SENT_DATABASE_FILE";
    public static final String DATABASE_WIZ_SNCM_DATABASE_FILE                      = "DATABASE_WIZ_SNCM_DATABASE_FILE";
    public static final String DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE               = "DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE";
    /**
     * The CE create page has WIZT and WIZD keys spelled WINDOWS_CE, while its SENT and CHKB keys
     * use the shorter CE. Lookups must use each spelling exactly as written.
     */
    public static final String DATABASE_WIZ_WIZT_CREATE_FOR_WINDOWS_CE              = "DATABASE_WIZ_WIZT_CREATE_FOR_WINDOWS_CE";
    public static final String DATABASE_WIZ_WIZD_CREATE_FOR_WINDOWS_CE              = "DATABASE_WIZ_WIZD_CREATE_FOR_WINDOWS_CE";
    public static final String DATABASE_WIZ_SENT_CREATE_FOR_CE                      = "DATABASE_WIZ_SENT_CREATE_FOR_CE";
    public static final String DATABASE_WIZ_CHKB_CREATE_FOR_CE                      = "DATABASE_WIZ_CHKB_CREATE_FOR_CE";
    /**
     * This follows the same split as the create page: WINDOWS_CE in the WIZT and WIZD keys, CE in
     * the SENT and CHKB keys.
     */
    public static final String DATABASE_WIZ_WIZT_COPY_TO_WINDOWS_CE                 = "DATABASE_WIZ_WIZT_COPY_TO_WINDOWS_CE";
    public static final String DATABASE_WIZ_WIZD_COPY_TO_WINDOWS_CE                 = "DATABASE_WIZ_WIZD_COPY_TO_WINDOWS_CE";
    public static final String DATABASE_WIZ_SENT_COPY_TO_CE                         = "DATABASE_WIZ_SENT_COPY_TO_CE";
    public static final String DATABASE_WIZ_CHKB_COPY_TO_CE                         = "DATABASE_WIZ_CHKB_COPY_TO_CE";
    public static final String DATABASE_WIZ_LBCM_WINDOWS_CE_FILE_NAME               = "DATABASE_WIZ_LBCM_WINDOWS_CE_FILE_NAME";
    public static final String DATABASE_WIZ_CHKB_DELETE_DESKTOP_DATABASE            = "DATABASE_WIZ_CHKB_DELETE_DESKTOP_DATABASE";
    /**
     * The log file and mirror log file pages each have the same five keys (WIZT, WIZD, SENT, CHKC,
     * BTTE). Keep the two sets in step when one changes.
     */
    public static final String DATABASE_WIZ_WIZT_LOG_FILE                           = "DATABASE_WIZ_WIZT_LOG_FILE";
    public static final String DATABASE_WIZ_WIZD_LOG_FILE                           = "DATABASE_WIZ_WIZD_LOG_FILE";
    public static final String DATABASE_WIZ_SENT_LOG_FILE                           = "DATABASE_WIZ_SENT_LOG_FILE";
    public static final String DATABASE_WIZ_CHKC_LOG_FILE                           = "DATABASE_WIZ_CHKC_LOG_FILE";
    public static final String DATABASE_WIZ_BTTE_BROWSE_LOG_FILE                    = "DATABASE_WIZ_BTTE_BROWSE_LOG_FILE";
    public static final String DATABASE_WIZ_WIZT_MIRROR_LOG_FILE                    = "DATABASE_WIZ_WIZT_MIRROR_LOG_FILE";
    public static final String DATABASE_WIZ_WIZD_MIRROR_LOG_FILE                    = "DATABASE_WIZ_WIZD_MIRROR_LOG_FILE";
    public static final String DATABASE_WIZ_SENT_MIRROR_LOG_FILE                    = "DATABASE_WIZ_SENT_MIRROR_LOG_FILE";
    public static final String DATABASE_WIZ_CHKC_MIRROR_LOG_FILE                    = "DATABASE_WIZ_CHKC_MIRROR_LOG_FILE";
    public static final String DATABASE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE             = "DATABASE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE";
    public static final String DATABASE_WIZ_WIZT_JAVA                               = "DATABASE_WIZ_WIZT_JAVA";
    public static final String DATABASE_WIZ_WIZD_JAVA                               = "DATABASE_WIZ_WIZD_JAVA";
    public static final String DATABASE_WIZ_SENT_INSTALL_JCONNECT                   = "DATABASE_WIZ_SENT_INSTALL_JCONNECT";
    public static final String DATABASE_WIZ_CHKB_INSTALL_JCONNECT                   = "DATABASE_WIZ_CHKB_INSTALL_JCONNECT";
    public static final String DATABASE_WIZ_SENT_INSTALL_JAVA                       = "DATABASE_WIZ_SENT_INSTALL_JAVA";
    public static final String DATABASE_WIZ_CHKB_INSTALL_JAVA                       = "DATABASE_WIZ_CHKB_INSTALL_JAVA";
    public static final String DATABASE_WIZ_QUES_JAVA_VERSION                       = "DATABASE_WIZ_QUES_JAVA_VERSION";
    /**
     * The two JDK options follow DATABASE_WIZ_QUES_JAVA_VERSION. The digits are part of the key
     * text, not a number any code reads.
     */
    public static final String DATABASE_WIZ_RADB_JDK_11                             = "DATABASE_WIZ_RADB_JDK_11";
    public static final String DATABASE_WIZ_RADB_JDK_13                             = "DATABASE_WIZ_RADB_JDK_13";
    public static final String DATABASE_WIZ_NOTE_JAVA_NOT_AVAILABLE                 = "DATABASE_WIZ_NOTE_JAVA_NOT_AVAILABLE";
    public static final String DATABASE_WIZ_NOTE_UPGRADE_WIZARD                     = "DATABASE_WIZ_NOTE_UPGRADE_WIZARD";
    public static final String DATABASE_WIZ_WIZT_ENCRYPTION                         = "DATABASE_WIZ_WIZT_ENCRYPTION";
    public static final String DATABASE_WIZ_WIZD_ENCRYPTION                         = "DATABASE_WIZ_WIZD_ENCRYPTION";
    public static final String DATABASE_WIZ_CHKB_ENCRYPT                            = "DATABASE_WIZ_CHKB_ENCRYPT";
    public static final String DATABASE_WIZ_QUES_ENCRYPTION_TYPE                    = "DATABASE_WIZ_QUES_ENCRYPTION_TYPE";
    /**
     * The RADB keys from here through MDSR sit right after DATABASE_WIZ_QUES_ENCRYPTION_TYPE. The
     * name alone does not show which question each belongs to.
     */
    public static final String DATABASE_WIZ_RADB_SIMPLE_ENCRYPTION                  = "DATABASE_WIZ_RADB_SIMPLE_ENCRYPTION";
    public static final String DATABASE_WIZ_RADB_STRONG_ENCRYPTION                  = "DATABASE_WIZ_RADB_STRONG_ENCRYPTION";
    public static final String DATABASE_WIZ_RADB_AES                                = "DATABASE_WIZ_RADB_AES";
    public static final String DATABASE_WIZ_RADB_AES_FIPS                           = "DATABASE_WIZ_RADB_AES_FIPS";
    public static final String DATABASE_WIZ_RADB_MDSR                               = "DATABASE_WIZ_RADB_MDSR";
    public static final String DATABASE_WIZ_LBCM_ENCRYPTION_KEY                     = "DATABASE_WIZ_LBCM_ENCRYPTION_KEY";
    public static final String DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY             = "DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY";
    public static final String DATABASE_WIZ_QUES_ENCRYPTION_SCOPE                   = "DATABASE_WIZ_QUES_ENCRYPTION_SCOPE";
    /**
     * These two options go with DATABASE_WIZ_QUES_ENCRYPTION_SCOPE, which comes just before them.
     */
    public static final String DATABASE_WIZ_RADB_DATABASE_ENCRYPTION                = "DATABASE_WIZ_RADB_DATABASE_ENCRYPTION";
    public static final String DATABASE_WIZ_RADB_TABLE_ENCRYPTION                   = "DATABASE_WIZ_RADB_TABLE_ENCRYPTION";
    public static final String DATABASE_WIZ_WIZT_SETTINGS                           = "DATABASE_WIZ_WIZT_SETTINGS";
    public static final String DATABASE_WIZ_WIZD_SETTINGS                           = "DATABASE_WIZ_WIZD_SETTINGS";
    public static final String DATABASE_WIZ_SENC_SETTINGS                           = "DATABASE_WIZ_SENC_SETTINGS";
    public static final String DATABASE_WIZ_CHKB_IGNORE_TRAILING_BLANKS             = "DATABASE_WIZ_CHKB_IGNORE_TRAILING_BLANKS";
    public static final String DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES              = "DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES";
    public static final String DATABASE_WIZ_CHKB_CASE_SENSITIVE_PASSWORDS           = "DATABASE_WIZ_CHKB_CASE_SENSITIVE_PASSWORDS";
    public static final String DATABASE_WIZ_CHKB_CREATE_SYS_VIEWS                   = "DATABASE_WIZ_CHKB_CREATE_SYS_VIEWS";
    public static final String DATABASE_WIZ_CHKB_INCLUDE_PAGE_CHECKSUMS             = "DATABASE_WIZ_CHKB_INCLUDE_PAGE_CHECKSUMS";
    /**
     * The two BTTN keys on the settings page share that page's DATABASE_WIZ_ prefix, while the
     * CHKB keys above them name the settings themselves.
     */
    public static final String DATABASE_WIZ_BTTN_SQL_ANYWHERE_DEFAULTS              = "DATABASE_WIZ_BTTN_SQL_ANYWHERE_DEFAULTS";
    public static final String DATABASE_WIZ_BTTN_EMULATE_ASE                        = "DATABASE_WIZ_BTTN_EMULATE_ASE";
    public static final String DATABASE_WIZ_WIZT_PAGE_SIZE                          = "DATABASE_WIZ_WIZT_PAGE_SIZE";
    public static final String DATABASE_WIZ_WIZD_PAGE_SIZE                          = "DATABASE_WIZ_WIZD_PAGE_SIZE";
    public static final String DATABASE_WIZ_QUES_PAGE_SIZE                          = "DATABASE_WIZ_QUES_PAGE_SIZE";
    /**
     * The numbers in these six names start at 1024 and double each time, up to 1024 * 2^5 = 32768.
     * The value is still the key string, so code that needs the byte count cannot parse it from
     * the value without splitting the name.
     */
    public static final String DATABASE_WIZ_RADB_1024_BYTES                         = "DATABASE_WIZ_RADB_1024_BYTES";
    public static final String DATABASE_WIZ_RADB_2048_BYTES                         = "DATABASE_WIZ_RADB_2048_BYTES";
    public static final String DATABASE_WIZ_RADB_4096_BYTES                         = "DATABASE_WIZ_RADB_4096_BYTES";
    public static final String DATABASE_WIZ_RADB_8192_BYTES                         = "DATABASE_WIZ_RADB_8192_BYTES";
    public static final String DATABASE_WIZ_RADB_16384_BYTES                        = "DATABASE_WIZ_RADB_16384_BYTES";
    public static final String DATABASE_WIZ_RADB_32768_BYTES                        = "DATABASE_WIZ_RADB_32768_BYTES";
    public static final String DATABASE_WIZ_QUES_PREALLOCATE_SPACE                  = "DATABASE_WIZ_QUES_PREALLOCATE_SPACE";
    public static final String DATABASE_WIZ_CHKB_PREALLOCATE_SPACE                  = "DATABASE_WIZ_CHKB_PREALLOCATE_SPACE";
    public static final String DATABASE_WIZ_WIZT_COLLATION                          = "DATABASE_WIZ_WIZT_COLLATION";
    public static final String DATABASE_WIZ_WIZD_COLLATION                          = "DATABASE_WIZ_WIZD_COLLATION";
    public static final String DATABASE_WIZ_QUES_COLLATION                          = "DATABASE_WIZ_QUES_COLLATION";
    /**
     * These two options go with DATABASE_WIZ_QUES_COLLATION; the NCHAR set below repeats the same
     * pair for the NCHAR question.
     */
    public static final String DATABASE_WIZ_RADC_DEFAULT_COLLATION                  = "DATABASE_WIZ_RADC_DEFAULT_COLLATION";
    public static final String DATABASE_WIZ_RADC_SUPPLIED_COLLATION                 = "DATABASE_WIZ_RADC_SUPPLIED_COLLATION";
    public static final String DATABASE_WIZ_WIZT_NCHAR_COLLATION                    = "DATABASE_WIZ_WIZT_NCHAR_COLLATION";
    public static final String DATABASE_WIZ_WIZD_NCHAR_COLLATION                    = "DATABASE_WIZ_WIZD_NCHAR_COLLATION";
    public static final String DATABASE_WIZ_QUES_NCHAR_COLLATION                    = "DATABASE_WIZ_QUES_NCHAR_COLLATION";
    /**
     * These mirror the pair for the plain collation question, with NCHAR added after RADC_ in the
     * name and the value.
     */
    public static final String DATABASE_WIZ_RADC_DEFAULT_NCHAR_COLLATION            = "DATABASE_WIZ_RADC_DEFAULT_NCHAR_COLLATION";
    public static final String DATABASE_WIZ_RADC_SUPPLIED_NCHAR_COLLATION           = "DATABASE_WIZ_RADC_SUPPLIED_NCHAR_COLLATION";
    public static final String DATABASE_WIZ_QUES_ACCENT_SENSITIVITY                 = "DATABASE_WIZ_QUES_ACCENT_SENSITIVITY";
    /**
     * Three options (IGNORE, RESPECT, FRENCH) go with DATABASE_WIZ_QUES_ACCENT_SENSITIVITY. A
     * fourth option needs its own key here.
     */
    public static final String DATABASE_WIZ_RADC_ACCENT_SENSITIVITY_IGNORE          = "DATABASE_WIZ_RADC_ACCENT_SENSITIVITY_IGNORE";
    public static final String DATABASE_WIZ_RADC_ACCENT_SENSITIVITY_RESPECT         = "DATABASE_WIZ_RADC_ACCENT_SENSITIVITY_RESPECT";
    public static final String DATABASE_WIZ_RADC_ACCENT_SENSITIVITY_FRENCH          = "DATABASE_WIZ_RADC_ACCENT_SENSITIVITY_FRENCH";

    // constants for the database wizard window titles
    
    public static final String DATABASE_WIZ_WIZT_DBA_USER_PASSWORD         = "DATABASE_WIZ_WIZT_DBA_USER_PASSWORD";
    
    // constants for the database wizard dialog titles
    
    public static final String DATABASE_WIZ_WIZD_DBA_USER_PASSWORD         = "DATABASE_WIZ_WIZD_DBA_USER_PASSWORD";
    
    // constants for the database wizard labels
    
    public static final String DATABASE_WIZ_LBCM_USER                      = "DATABASE_WIZ_LBCM_USER";
    /**
     * The leading prefix is part of every key. The same trailing words under another prefix form a
     * different key. For example, this value and UNLOAD_WIZ_LABC_PASSWORD are two separate
     * strings, and their label tags (LBCM here, LABC there) also differ.
     */
    public static final String DATABASE_WIZ_LBCM_PASSWORD                  = "DATABASE_WIZ_LBCM_PASSWORD";
    public static final String DATABASE_WIZ_LBCM_CONFIRM_PASSWORD          = "DATABASE_WIZ_LBCM_CONFIRM_PASSWORD";
    public static final String DATABASE_WIZ_LBCM_SERVER_NAME               = "DATABASE_WIZ_LBCM_SERVER_NAME";
    public static final String DATABASE_WIZ_LBCM_DATABASE_NAME             = "DATABASE_WIZ_LBCM_DATABASE_NAME";
    
    // constants for the database wizard window titles
    
    public static final String DATABASE_WIZ_WIZT_CONNECT                   = "DATABASE_WIZ_WIZT_CONNECT";
    
    // constants for the database wizard dialog titles
    
    public static final String DATABASE_WIZ_WIZD_CONNECT                   = "DATABASE_WIZ_WIZD_CONNECT";
    
    // constants for the database wizard status messages
    
    public static final String DATABASE_WIZ_SENT_CONNECT                   = "DATABASE_WIZ_SENT_CONNECT";
    /**
     * The SENT_FINISH ending also appears under the upgrade, backup, restore and images prefixes.
     * Each prefix gives a separate key.
     */
    public static final String DATABASE_WIZ_SENT_FINISH                    = "DATABASE_WIZ_SENT_FINISH";
    
    // constants for the database wizard checkboxes
    
    public static final String DATABASE_WIZ_CHKB_CONNECT                   = "DATABASE_WIZ_CHKB_CONNECT";
    /**
     * CONNECT here is a checkbox key. DATABASE_WIZ_WIZT_CONNECT, DATABASE_WIZ_WIZD_CONNECT and
     * DATABASE_WIZ_SENT_CONNECT are three other keys with the same ending.
     */
    public static final String DATABASE_WIZ_CHKB_STOP                      = "DATABASE_WIZ_CHKB_STOP";
    
    // constants for the database messages dialog window titles
    
    public static final String DATABASE_MESSAGES_DLG_WINT                  = "DATABASE_MESSAGES_DLG_WINT";
    
    // constants for the database messages dialog error messages
    
    public static final String DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED    = "DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED";
    // constants for the upgrade wizard window titles
    
    public static final String UPGRADE_WIZ_WINT                            = "UPGRADE_WIZ_WINT";
    
    // constants for the upgrade wizard error messages
    
    public static final String UPGRADE_WIZ_ERRM_NO_CONNECTIONS             = "UPGRADE_WIZ_ERRM_NO_CONNECTIONS";
    
    // constants for the upgrade wizard window titles
    
    public static final String UPGRADE_WIZ_WIZT_INTRO                      = "UPGRADE_WIZ_WIZT_INTRO";
    /**
     * This list of WIZT page names (INTRO, DATABASE, BACKUP, JCONNECT, JAVA, STOP_DATABASE)
     * matches the WIZD list below one for one. The shown constants keep the two lists paired.
     */
    public static final String UPGRADE_WIZ_WIZT_DATABASE                   = "UPGRADE_WIZ_WIZT_DATABASE";
    public static final String UPGRADE_WIZ_WIZT_BACKUP                     = "UPGRADE_WIZ_WIZT_BACKUP";
    public static final String UPGRADE_WIZ_WIZT_JCONNECT                   = "UPGRADE_WIZ_WIZT_JCONNECT";
    public static final String UPGRADE_WIZ_WIZT_JAVA                       = "UPGRADE_WIZ_WIZT_JAVA";
    public static final String UPGRADE_WIZ_WIZT_STOP_DATABASE              = "UPGRADE_WIZ_WIZT_STOP_DATABASE";
    
    // constants for the upgrade wizard dialog titles
    
    public static final String UPGRADE_WIZ_WIZD_INTRO                      = "UPGRADE_WIZ_WIZD_INTRO";
    public static final String UPGRADE_WIZ_WIZD_DATABASE                   = "UPGRADE_WIZ_WIZD_DATABASE";
    public static final String UPGRADE_WIZ_WIZD_BACKUP                     = "UPGRADE_WIZ_WIZD_BACKUP";
    public static final String UPGRADE_WIZ_WIZD_JCONNECT                   = "UPGRADE_WIZ_WIZD_JCONNECT";
    public static final String UPGRADE_WIZ_WIZD_JAVA                       = "UPGRADE_WIZ_WIZD_JAVA";
    public static final String UPGRADE_WIZ_WIZD_STOP_DATABASE              = "UPGRADE_WIZ_WIZD_STOP_DATABASE";
    
    // constants for the upgrade wizard status messages
    
    public static final String UPGRADE_WIZ_SENT_INTRO                      = "UPGRADE_WIZ_SENT_INTRO";
    public static final String UPGRADE_WIZ_SENT_BACKUP_DATABASE            = "UPGRADE_WIZ_SENT_BACKUP_DATABASE";
    public static final String UPGRADE_WIZ_SENT_INSTALL_JCONNECT           = "UPGRADE_WIZ_SENT_INSTALL_JCONNECT";
    public static final String UPGRADE_WIZ_SENT_INSTALL_JAVA               = "UPGRADE_WIZ_SENT_INSTALL_JAVA";
    public static final String UPGRADE_WIZ_SENT_STOP_DATABASE              = "UPGRADE_WIZ_SENT_STOP_DATABASE";
    public static final String UPGRADE_WIZ_SENT_FINISH                     = "UPGRADE_WIZ_SENT_FINISH";
    
    // constants for the upgrade wizard list box labels
    
    public static final String UPGRADE_WIZ_QUEM_DATABASE                   = "UPGRADE_WIZ_QUEM_DATABASE";
    
    // constants for the upgrade wizard radio buttons
    
    public static final String UPGRADE_WIZ_RADB_JDK_11                     = "UPGRADE_WIZ_RADB_JDK_11";
    /**
     * The digits belong to the key string, the same as the letters. This constant and the one
     * above differ only in them.
     */
    public static final String UPGRADE_WIZ_RADB_JDK_13                     = "UPGRADE_WIZ_RADB_JDK_13";
    
    // constants for the upgrade wizard questions
    
    public static final String UPGRADE_WIZ_QUES_UPGRADE_OR_UNLOAD          = "UPGRADE_WIZ_QUES_UPGRADE_OR_UNLOAD";
    public static final String UPGRADE_WIZ_QUES_JAVA_VERSION               = "UPGRADE_WIZ_QUES_JAVA_VERSION";
    
    // constants for the upgrade wizard text buttons
    
    public static final String UPGRADE_WIZ_BTTN_RUN_UPGRADE_WIZARD         = "UPGRADE_WIZ_BTTN_RUN_UPGRADE_WIZARD";
    public static final String UPGRADE_WIZ_BTTN_RUN_UNLOAD_WIZARD          = "UPGRADE_WIZ_BTTN_RUN_UNLOAD_WIZARD";
    /**
     * The BTTE tag here sits beside BTTN in the two names above. The tag is part of the key
     * string, so it cannot be swapped for the other one without changing the key.
     */
    public static final String UPGRADE_WIZ_BTTE_BROWSE                     = "UPGRADE_WIZ_BTTE_BROWSE";
    
    // constants for the upgrade wizard checkboxes
    
    public static final String UPGRADE_WIZ_CHKB_ALWAYS_RUN_UPGRADE_WIZARD  = "UPGRADE_WIZ_CHKB_ALWAYS_RUN_UPGRADE_WIZARD";
    /**
     * Keep this value exactly as written, including the CHKC tag among the CHKB names. The string
     * itself is the key, so making it match its neighbours would change the key this constant
     * carries.
     */
    public static final String UPGRADE_WIZ_CHKC_BACKUP_DATABASE            = "UPGRADE_WIZ_CHKC_BACKUP_DATABASE";
    public static final String UPGRADE_WIZ_CHKB_INSTALL_JCONNECT           = "UPGRADE_WIZ_CHKB_INSTALL_JCONNECT";
    public static final String UPGRADE_WIZ_CHKB_INSTALL_JAVA               = "UPGRADE_WIZ_CHKB_INSTALL_JAVA";
    public static final String UPGRADE_WIZ_CHKB_STOP_DATABASE              = "UPGRADE_WIZ_CHKB_STOP_DATABASE";
    public static final String UPGRADE_WIZ_CHKB_REMOVE_JAVA                = "UPGRADE_WIZ_CHKB_REMOVE_JAVA";
    
    // constants for the upgrade wizard error messages
    
    public static final String UPGRADE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED   = "UPGRADE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
    
    // constants for the upgrade wizard notes
    
    public static final String UPGRADE_WIZ_NOTE_JCONNECT_INSTALLED         = "UPGRADE_WIZ_NOTE_JCONNECT_INSTALLED";
    /**
     * The INSTALLED and NOT_INSTALLED notes are separate keys for both JCONNECT and JAVA. JAVA has
     * a third key, NOT_AVAILABLE.
     */
    public static final String UPGRADE_WIZ_NOTE_JCONNECT_NOT_INSTALLED     = "UPGRADE_WIZ_NOTE_JCONNECT_NOT_INSTALLED";
    public static final String UPGRADE_WIZ_NOTE_JAVA_INSTALLED             = "UPGRADE_WIZ_NOTE_JAVA_INSTALLED";
    public static final String UPGRADE_WIZ_NOTE_JAVA_NOT_INSTALLED         = "UPGRADE_WIZ_NOTE_JAVA_NOT_INSTALLED";
    public static final String UPGRADE_WIZ_NOTE_JAVA_NOT_AVAILABLE         = "UPGRADE_WIZ_NOTE_JAVA_NOT_AVAILABLE";
   
    
    // constants for the upgrade messages dialog window titles
    
    public static final String UPGRADE_MESSAGES_DLG_WINT                              = "UPGRADE_MESSAGES_DLG_WINT";
    
    // constants for the upgrade messages dialog messages
    
    public static final String UPGRADE_MESSAGES_DLG_SENE_BACKING_UP                   = "UPGRADE_MESSAGES_DLG_SENE_BACKING_UP";
    /**
     * The messages-dialog keys combine the SENE and ERRM tags with the same prefix. The backup,
     * upgrade and stop-database endings appear under both tags as different keys.
     */
    public static final String UPGRADE_MESSAGES_DLG_SENE_UPGRADING                    = "UPGRADE_MESSAGES_DLG_SENE_UPGRADING";
    public static final String UPGRADE_MESSAGES_DLG_SENE_STOPPING_DATABASE            = "UPGRADE_MESSAGES_DLG_SENE_STOPPING_DATABASE";
    
    // constants for the upgrade messages dialog error messages
    
    public static final String UPGRADE_MESSAGES_DLG_ERRM_BACKUP_FAILED                = "UPGRADE_MESSAGES_DLG_ERRM_BACKUP_FAILED";
    /**
     * UPGRADE_MESSAGES_DLG_ERRM_BACKUP_FAILED above and BACKUP_MESSAGES_DLG_ERRM_BACKUP_FAILED
     * share a suffix. They differ only in their prefix.
     */
    public static final String UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED               = "UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED";
    public static final String UPGRADE_MESSAGES_DLG_ERRM_STOP_DATABASE_FAILED         = "UPGRADE_MESSAGES_DLG_ERRM_STOP_DATABASE_FAILED";
    
    // constants for the backup wizard window titles
    
    public static final String BACKUP_WIZ_WINT                                        = "BACKUP_WIZ_WINT";
    
    // constants for the backup wizard error messages
    
    public static final String BACKUP_WIZ_ERRM_NO_CONNECTIONS                         = "BACKUP_WIZ_ERRM_NO_CONNECTIONS";
    
    // constants for the backup wizard window titles
    
    public static final String BACKUP_WIZ_WIZT_INTRO                                  = "BACKUP_WIZ_WIZT_INTRO";
    /**
     * The WIZT names here (INTRO, DATABASE, ARCHIVE, COMMENT) match the WIZD names below one for
     * one.
     */
    public static final String BACKUP_WIZ_WIZT_DATABASE                               = "BACKUP_WIZ_WIZT_DATABASE";
    public static final String BACKUP_WIZ_WIZT_ARCHIVE                                = "BACKUP_WIZ_WIZT_ARCHIVE";
    public static final String BACKUP_WIZ_WIZT_COMMENT                                = "BACKUP_WIZ_WIZT_COMMENT";
    
    // constants for the backup wizard dialog titles
    
    public static final String BACKUP_WIZ_WIZD_INTRO                                  = "BACKUP_WIZ_WIZD_INTRO";
    public static final String BACKUP_WIZ_WIZD_DATABASE                               = "BACKUP_WIZ_WIZD_DATABASE";
    public static final String BACKUP_WIZ_WIZD_ARCHIVE                                = "BACKUP_WIZ_WIZD_ARCHIVE";
    public static final String BACKUP_WIZ_WIZD_COMMENT                                = "BACKUP_WIZ_WIZD_COMMENT";
    
    // constants for the backup wizard status messages
    
    public static final String BACKUP_WIZ_SENT_INTRO                                  = "BACKUP_WIZ_SENT_INTRO";
    /**
     * SNTM differs from the SENT tag used by the intro and finish constants. Because the value
     * mirrors the name, the tag has to stay as it is for the key to stay the same.
     */
    public static final String BACKUP_WIZ_SNTM_COMMENT                                = "BACKUP_WIZ_SNTM_COMMENT";
    public static final String BACKUP_WIZ_SENT_FINISH                                 = "BACKUP_WIZ_SENT_FINISH";
    
    // constants for the backup wizard questions
    
    public static final String BACKUP_WIZ_QUEM_DATABASE                               = "BACKUP_WIZ_QUEM_DATABASE";
    /**
     * QUES follows the QUEM tag of the constant above. The two tags are different parts of two
     * different key strings.
     */
    public static final String BACKUP_WIZ_QUES_ARCHIVE                                = "BACKUP_WIZ_QUES_ARCHIVE";
    
    // keys for the backup wizard radio buttons
    
    public static final String BACKUP_WIZ_RADC_DISK_FILE                              = "BACKUP_WIZ_RADC_DISK_FILE";
    /**
     * The disk and tape keys here are separate from the restore wizard's
     * RESTORE_WIZ_RADC_DISK_FILE and RESTORE_WIZ_RADC_TAPE_FILE. Only the prefix tells them apart.
     */
    public static final String BACKUP_WIZ_RADC_TAPE_FILE                              = "BACKUP_WIZ_RADC_TAPE_FILE";
    
    // keys for the backup wizard text buttons
    
    public static final String BACKUP_WIZ_BTTE_BROWSE                                 = "BACKUP_WIZ_BTTE_BROWSE";
    
    // keys for the backup wizard checkboxes
    
    public static final String BACKUP_WIZ_CHKB_PROMPT_FOR_NEW_TAPE                   = "BACKUP_WIZ_CHKB_PROMPT_FOR_NEW_TAPE";
    
    // constants for the backup wizard error messages
    
    public static final String BACKUP_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED               = "BACKUP_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
    
    // constants for the backup wizard notes
    
    public static final String BACKUP_WIZ_NOTE_COMMENT                                = "BACKUP_WIZ_NOTE_COMMENT";
    
    // constants for the backup messages dialog window titles
    
    public static final String BACKUP_MESSAGES_DLG_WINT                               = "BACKUP_MESSAGES_DLG_WINT";
    
    // constants for the backup messages dialog error messages
    
    public static final String BACKUP_MESSAGES_DLG_ERRM_BACKUP_FAILED                 = "BACKUP_MESSAGES_DLG_ERRM_BACKUP_FAILED";
    
    // constants for the restore wizard window titles
    
    public static final String RESTORE_WIZ_WINT                                       = "RESTORE_WIZ_WINT";
    
    // constants for the restore wizard window titles
    
    public static final String RESTORE_WIZ_WIZT_INTRO                                 = "RESTORE_WIZ_WIZT_INTRO";
    /**
     * The WIZT names here (INTRO, SERVER, ARCHIVE, DATABASE_FILE) match the WIZD names below one
     * for one.
     */
    public static final String RESTORE_WIZ_WIZT_SERVER                                = "RESTORE_WIZ_WIZT_SERVER";
    public static final String RESTORE_WIZ_WIZT_ARCHIVE                               = "RESTORE_WIZ_WIZT_ARCHIVE";
    public static final String RESTORE_WIZ_WIZT_DATABASE_FILE                         = "RESTORE_WIZ_WIZT_DATABASE_FILE";
    
    // constants for the restore wizard dialog titles
    
    public static final String RESTORE_WIZ_WIZD_INTRO                                 = "RESTORE_WIZ_WIZD_INTRO";
    public static final String RESTORE_WIZ_WIZD_SERVER                                = "RESTORE_WIZ_WIZD_SERVER";
    public static final String RESTORE_WIZ_WIZD_ARCHIVE                               = "RESTORE_WIZ_WIZD_ARCHIVE";
    public static final String RESTORE_WIZ_WIZD_DATABASE_FILE                         = "RESTORE_WIZ_WIZD_DATABASE_FILE";
    
    // constants for the restore wizard status messages
    
    public static final String RESTORE_WIZ_SENT_INTRO                                 = "RESTORE_WIZ_SENT_INTRO";
    /**
     * This constant and the next both end in DATABASE_FILE and differ only in the SNCM and SENT
     * tags. They are two separate keys, and merging them would leave one of them with no constant
     * of its own.
     */
    public static final String RESTORE_WIZ_SNCM_DATABASE_FILE                         = "RESTORE_WIZ_SNCM_DATABASE_FILE";
    public static final String RESTORE_WIZ_SENT_DATABASE_FILE                         = "RESTORE_WIZ_SENT_DATABASE_FILE";
    public static final String RESTORE_WIZ_SENT_FINISH                                = "RESTORE_WIZ_SENT_FINISH";
    
    // constants for the restore wizard questions
    
    public static final String RESTORE_WIZ_QUES_COMPUTER                              = "RESTORE_WIZ_QUES_COMPUTER";
    public static final String RESTORE_WIZ_QUES_ARCHIVE                               = "RESTORE_WIZ_QUES_ARCHIVE";
    
    // keys for the restore wizard radio buttons
    
    public static final String RESTORE_WIZ_RADB_LOCAL_COMPUTER                        = "RESTORE_WIZ_RADB_LOCAL_COMPUTER";
    /**
     * The first radio key in this group uses RADB and the rest use RADC. Each constant's tag must
     * be kept as spelled for its value to stay the same.
     */
    public static final String RESTORE_WIZ_RADC_OTHER_COMPUTER                        = "RESTORE_WIZ_RADC_OTHER_COMPUTER";
    public static final String RESTORE_WIZ_RADC_DISK_FILE                             = "RESTORE_WIZ_RADC_DISK_FILE";
    public static final String RESTORE_WIZ_RADC_TAPE_FILE                             = "RESTORE_WIZ_RADC_TAPE_FILE";
    
    // keys for the restore wizard text buttons
    
    public static final String RESTORE_WIZ_BTTE_BROWSE_ARCHIVE_FILE                = "RESTORE_WIZ_BTTE_BROWSE_ARCHIVE_FILE";
    /**
     * The restore wizard has two browse keys, one for the archive file and one for the database
     * file. The other wizards each have a single BROWSE key.
     */
    public static final String RESTORE_WIZ_BTTE_BROWSE_DATABASE_FILE               = "RESTORE_WIZ_BTTE_BROWSE_DATABASE_FILE";
    
    
    // constants for the restore wizard error messages
    
    public static final String RESTORE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED              = "RESTORE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
    
    // constants for the restore messages dialog window titles
    
    public static final String RESTORE_MESSAGES_DLG_WINT                              = "RESTORE_MESSAGES_DLG_WINT";
    
    // constants for the restore messages dialog messages
    
    public static final String RESTORE_MESSAGES_DLG_ERRM_RESTORE_FAILED               = "RESTORE_MESSAGES_DLG_ERRM_RESTORE_FAILED";
    
    // constants for the images wizard window titles
    
    public static final String IMAGES_WIZ_WINT                                        = "IMAGES_WIZ_WINT";
    
    // constants for the images wizard window titles
    
    public static final String IMAGES_WIZ_WIZT_INTRO                                  = "IMAGES_WIZ_WIZT_INTRO";
    /**
     * The WIZT names here (INTRO, DATABASE, IMAGE_DIRECTORY, LOG_FILE) match the WIZD names below
     * one for one.
     */
    public static final String IMAGES_WIZ_WIZT_DATABASE                               = "IMAGES_WIZ_WIZT_DATABASE";
    public static final String IMAGES_WIZ_WIZT_IMAGE_DIRECTORY                        = "IMAGES_WIZ_WIZT_IMAGE_DIRECTORY";
    public static final String IMAGES_WIZ_WIZT_LOG_FILE                               = "IMAGES_WIZ_WIZT_LOG_FILE";
    
    // constants for the images wizard dialog titles
    
    public static final String IMAGES_WIZ_WIZD_INTRO                                  = "IMAGES_WIZ_WIZD_INTRO";
    public static final String IMAGES_WIZ_WIZD_DATABASE                               = "IMAGES_WIZ_WIZD_DATABASE";
    public static final String IMAGES_WIZ_WIZD_IMAGE_DIRECTORY                        = "IMAGES_WIZ_WIZD_IMAGE_DIRECTORY";
    public static final String IMAGES_WIZ_WIZD_LOG_FILE                               = "IMAGES_WIZ_WIZD_LOG_FILE";
    
    // constants for the images wizard status messages
    
    public static final String IMAGES_WIZ_SENT_INTRO                                  = "IMAGES_WIZ_SENT_INTRO";
    public static final String IMAGES_WIZ_SENT_FINISH                                 = "IMAGES_WIZ_SENT_FINISH";
    public static final String IMAGES_WIZ_SNCM_IMAGE_DIRECTORY                        = "IMAGES_WIZ_SNCM_IMAGE_DIRECTORY";
    public static final String IMAGES_WIZ_SENT_WAIT_BEFORE_START                      = "IMAGES_WIZ_SENT_WAIT_BEFORE_START";
    public static final String IMAGES_WIZ_SENT_WAIT_AFTER_END                         = "IMAGES_WIZ_SENT_WAIT_AFTER_END";
    
    // constants for the images wizard question text
    
    public static final String IMAGES_WIZ_QUES_WHICH_FILES                            = "IMAGES_WIZ_QUES_WHICH_FILES";
    public static final String IMAGES_WIZ_QUES_LOG_FILE                               = "IMAGES_WIZ_QUES_LOG_FILE";
    public static final String IMAGES_WIZ_QUEM_DATABASE                               = "IMAGES_WIZ_QUEM_DATABASE";
    
    // constants for the images wizard radio buttons
    
    public static final String IMAGES_WIZ_RADB_ALL_FILES                              = "IMAGES_WIZ_RADB_ALL_FILES";
    /**
     * These six radio keys all share the IMAGES_WIZ_RADB_ prefix and differ only in their last
     * words.
     */
    public static final String IMAGES_WIZ_RADB_MAIN_FILE_ONLY                         = "IMAGES_WIZ_RADB_MAIN_FILE_ONLY";
    public static final String IMAGES_WIZ_RADB_LOG_FILE_ONLY                          = "IMAGES_WIZ_RADB_LOG_FILE_ONLY";
    public static final String IMAGES_WIZ_RADB_CONTINUE                               = "IMAGES_WIZ_RADB_CONTINUE";
    public static final String IMAGES_WIZ_RADB_RENAME                                 = "IMAGES_WIZ_RADB_RENAME";
    public static final String IMAGES_WIZ_RADB_TRUNCATE                               = "IMAGES_WIZ_RADB_TRUNCATE";
    
    // constants for the images wizard text buttons
    
    public static final String IMAGES_WIZ_BTTE_BROWSE                                 = "IMAGES_WIZ_BTTE_BROWSE";
    
    // constants for the images wizard checkboxes
    
    public static final String IMAGES_WIZ_CHKB_WAIT_BEFORE_START                      = "IMAGES_WIZ_CHKB_WAIT_BEFORE_START";
    /**
     * The WAIT_BEFORE_START and WAIT_AFTER_END checkbox keys have status keys with the same
     * endings above. The CHKB and SENT tags keep each pair distinct.
     */
    public static final String IMAGES_WIZ_CHKB_WAIT_AFTER_END                         = "IMAGES_WIZ_CHKB_WAIT_AFTER_END";
    public static final String IMAGES_WIZ_CHKB_RENAME_MATCH                           = "IMAGES_WIZ_CHKB_RENAME_MATCH";
    
    // constants for the images messages dialog window titles
    
    public static final String IMAGES_MESSAGES_DLG_WINT                               = "IMAGES_MESSAGES_DLG_WINT";
    
    // constants for the images messages dialog error messages
    
    public static final String IMAGES_MESSAGES_DLG_ERRM_IMAGES_FAILED                 = "IMAGES_MESSAGES_DLG_ERRM_IMAGES_FAILED";
    
    // constants for the images wizard error messages
    
    public static final String IMAGES_WIZ_ERRM_NO_CONNECTIONS                         = "IMAGES_WIZ_ERRM_NO_CONNECTIONS";
    
    // constants for the unload wizard window titles
    
    public static final String UNLOAD_WIZ_WINT                                        = "UNLOAD_WIZ_WINT";
    
    // constants for the unload wizard window titles
    
    public static final String UNLOAD_WIZ_WIZT_INTRO                                  = "UNLOAD_WIZ_WIZT_INTRO";
    /**
     * The WIZT names here (INTRO, DATABASE, RELOAD_TYPE, RELOAD_FILE) match the WIZD names below
     * one for one.
     */
    public static final String UNLOAD_WIZ_WIZT_DATABASE                               = "UNLOAD_WIZ_WIZT_DATABASE";
    public static final String UNLOAD_WIZ_WIZT_RELOAD_TYPE                            = "UNLOAD_WIZ_WIZT_RELOAD_TYPE";
    public static final String UNLOAD_WIZ_WIZT_RELOAD_FILE                            = "UNLOAD_WIZ_WIZT_RELOAD_FILE";
    
    // constants for the unload wizard dialog titles
    
    public static final String UNLOAD_WIZ_WIZD_INTRO                                  = "UNLOAD_WIZ_WIZD_INTRO";
    public static final String UNLOAD_WIZ_WIZD_DATABASE                               = "UNLOAD_WIZ_WIZD_DATABASE";
    public static final String UNLOAD_WIZ_WIZD_RELOAD_TYPE                            = "UNLOAD_WIZ_WIZD_RELOAD_TYPE";
    public static final String UNLOAD_WIZ_WIZD_RELOAD_FILE                            = "UNLOAD_WIZ_WIZD_RELOAD_FILE";
    
    // constants for the unload wizard status messages
    
    public static final String UNLOAD_WIZ_SENT_INTRO                                  = "UNLOAD_WIZ_SENT_INTRO";
    /**
     * The RUNNING and NON_RUNNING status keys correspond by name to the two radio keys of the same
     * names further down. They are still separate strings, set apart by the SENT and RADB tags.
     */
    public static final String UNLOAD_WIZ_SENT_UNLOAD_RUNNING_DATABASE                = "UNLOAD_WIZ_SENT_UNLOAD_RUNNING_DATABASE";
    public static final String UNLOAD_WIZ_SENT_UNLOAD_NON_RUNNING_DATABASE            = "UNLOAD_WIZ_SENT_UNLOAD_NON_RUNNING_DATABASE";
    public static final String UNLOAD_WIZ_SENT_RELOAD_TYPE                            = "UNLOAD_WIZ_SENT_RELOAD_TYPE";
    public static final String UNLOAD_WIZ_SENT_RELOAD_FILE                            = "UNLOAD_WIZ_SENT_RELOAD_FILE";
    public static final String UNLOAD_WIZ_SENT_NEW_DATABASE                           = "UNLOAD_WIZ_SENT_NEW_DATABASE";
    public static final String UNLOAD_WIZ_SENT_EXISTING_DATABASE                      = "UNLOAD_WIZ_SENT_EXISTING_DATABASE";
    /**
     * This constant and the next one share the RELOAD_FILE_NAME suffix and differ only in the SENT
     * and SNCM tags. Both are needed as distinct keys.
     */
    public static final String UNLOAD_WIZ_SENT_RELOAD_FILE_NAME                       = "UNLOAD_WIZ_SENT_RELOAD_FILE_NAME";
    public static final String UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME                       = "UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME";
    
    // constants for the unload wizard radio buttons
    
    public static final String UNLOAD_WIZ_RADB_UNLOAD_RUNNING_DATABASE                = "UNLOAD_WIZ_RADB_UNLOAD_RUNNING_DATABASE";
    public static final String UNLOAD_WIZ_RADB_UNLOAD_NON_RUNNING_DATABASE            = "UNLOAD_WIZ_RADB_UNLOAD_NON_RUNNING_DATABASE";
    public static final String UNLOAD_WIZ_RADB_NEW_DATABASE                           = "UNLOAD_WIZ_RADB_NEW_DATABASE";
    public static final String UNLOAD_WIZ_RADB_EXISTING_DATABASE                      = "UNLOAD_WIZ_RADB_EXISTING_DATABASE";
    public static final String UNLOAD_WIZ_RADB_RELOAD_FILE                            = "UNLOAD_WIZ_RADB_RELOAD_FILE";
    
    // constants for the unload wizard labels
    
    public static final String UNLOAD_WIZ_LABC_USER_ID                                = "UNLOAD_WIZ_LABC_USER_ID";
    /**
     * These labels use the LABC tag, not the LBCM tag used by the database wizard labels. The tag
     * is part of the string, so neither set can stand in for the other.
     */
    public static final String UNLOAD_WIZ_LABC_PASSWORD                               = "UNLOAD_WIZ_LABC_PASSWORD";
    public static final String UNLOAD_WIZ_LABC_ENCRYPTION_KEY                         = "UNLOAD_WIZ_LABC_ENCRYPTION_KEY";
    public static final String UNLOAD_WIZ_LABC_DATABASE_FILE                          = "UNLOAD_WIZ_LABC_DATABASE_FILE";
    
    // constants for the unload wizard text buttons
    
    public static final String UNLOAD_WIZ_BTTN_BROWSE                                 = "UNLOAD_WIZ_BTTN_BROWSE";
    
    // constants for the unload wizard dialog messages
    
    public static final String UNLOAD_WIZ_WARN_DATABASE_IS_RUNNING                    = "UNLOAD_WIZ_WARN_DATABASE_IS_RUNNING";
    
    // constants for the unload wizard error messages
    
    public static final String UNLOAD_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED               = "UNLOAD_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";

	// Reload database file name
	public static final String UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME = "UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME";

	/**
	 * Each value is the constant's own name, and lookups use that string, not the identifier.
	 * Renaming the identifier alone keeps lookups working. Editing the string breaks them unless
	 * the resource entry is renamed to match. These are compile-time String constants, so classes
	 * that use them copy the value into their own class files. A changed value takes effect there
	 * only after those classes are recompiled.
	 */
	public static final String UNLOAD_WIZ_WIZT_NEW_DATABASE = "UNLOAD_WIZ_WIZT_NEW_DATABASE";

	/**
	 * Pairs with the WIZT key above for the same page, so adding or removing the page means adding
	 * or removing both.
	 */
	public static final String UNLOAD_WIZ_WIZD_NEW_DATABASE = "UNLOAD_WIZ_WIZD_NEW_DATABASE";

	// The database file which will be created by the reload database wizard
	public static final String UNLOAD_WIZ_SENT_NEW_DATABASE_FILE = "UNLOAD_WIZ_SENT_NEW_DATABASE_FILE";

	// A description that explains how to construct a string representing the
	// database file
	// which will be created by the reload database wizard
	public static final String UNLOAD_WIZ_SNCM_NEW_DATABASE_FILE = "UNLOAD_WIZ_SNCM_NEW_DATABASE_FILE";

	// The name that appears on the button which, when pressed, brings up the
	// file chooser dialog
	public static final String UNLOAD_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE = "UNLOAD_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE";

	// The title of the group of options that specify the page size for the new
	// database
	public static final String UNLOAD_WIZ_QUES_PAGE_SIZE = "UNLOAD_WIZ_QUES_PAGE_SIZE";

	// A description of the page size of 2048 bytes
	public static final String UNLOAD_WIZ_RADB_2048_BYTES = "UNLOAD_WIZ_RADB_2048_BYTES";

	// A description of the page size of 4096 bytes
	public static final String UNLOAD_WIZ_RADB_4096_BYTES = "UNLOAD_WIZ_RADB_4096_BYTES";

	// A description of the page size of 8192 bytes
	public static final String UNLOAD_WIZ_RADB_8192_BYTES = "UNLOAD_WIZ_RADB_8192_BYTES";

	// A description of the page size of 16384 bytes
	public static final String UNLOAD_WIZ_RADB_16384_BYTES = "UNLOAD_WIZ_RADB_16384_BYTES";

	// A description of the page size of 32768 bytes
	public static final String UNLOAD_WIZ_RADB_32768_BYTES = "UNLOAD_WIZ_RADB_32768_BYTES";

	// The check-box that determines whether a database is reloaded with
	// encryption.
	public static final String UNLOAD_WIZ_CHKB_ENCRYPT = "UNLOAD_WIZ_CHKB_ENCRYPT";

	// The description of the AES encryption algorithm
	public static final String UNLOAD_WIZ_RADB_AES = "UNLOAD_WIZ_RADB_AES";

	// The description of the AES FIPS encryption algorithm
	public static final String UNLOAD_WIZ_RADB_AES_FIPS = "UNLOAD_WIZ_RADB_AES_FIPS";

	// The prompt that appears next to the field where the user enters the
	// encryption key for the database to be reloaded
	public static final String UNLOAD_WIZ_LBCM_ENCRYPTION_KEY = "UNLOAD_WIZ_LBCM_ENCRYPTION_KEY";

	// The prompt that appears next to the field where the user enters the
	// confirmation of the encryption key for the database to be reloaded
	public static final String UNLOAD_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY = "UNLOAD_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY";

	// The description of the radio button that indicates whether the encryption
	// key should apply to the database or to specified tables
	public static final String UNLOAD_WIZ_RADB_DATABASE_ENCRYPTION = "UNLOAD_WIZ_RADB_DATABASE_ENCRYPTION";

	// The description of the radio button that indicates whether the encryption
	// key should apply to the database or to specified tables
	public static final String UNLOAD_WIZ_RADB_TABLE_ENCRYPTION = "UNLOAD_WIZ_RADB_TABLE_ENCRYPTION";

	/**
	 * The WIZT and WIZD pair for the existing database page, parallel to the pair used for the new
	 * database page.
	 */
	public static final String UNLOAD_WIZ_WIZT_EXISTING_DATABASE = "UNLOAD_WIZ_WIZT_EXISTING_DATABASE";

	/**
	 * Goes with UNLOAD_WIZ_WIZT_EXISTING_DATABASE above; keep the two in step.
	 */
	public static final String UNLOAD_WIZ_WIZD_EXISTING_DATABASE = "UNLOAD_WIZ_WIZD_EXISTING_DATABASE";

	// The title of the panel that lets the user select an existing database to
	// which to data will be reloaded
	public static final String UNLOAD_WIZ_QUEM_EXISTING_DATABASE = "UNLOAD_WIZ_QUEM_EXISTING_DATABASE";

	/**
	 * Label key for the connect button in the unload wizard; EXTRACT_WIZ_BTTE_CONNECT is the
	 * extract wizard's own key for its counterpart.
	 */
	public static final String UNLOAD_WIZ_BTTE_CONNECT = "UNLOAD_WIZ_BTTE_CONNECT";

	// The message that appears in the dialog box if the same database is reloaded as is 
	// currently being unloaded
	public static final String UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE = "UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE";

	// The title of the group of options that specify structural aspects of the reload
	public static final String UNLOAD_WIZ_WIZT_STRUCTURE = "UNLOAD_WIZ_WIZT_STRUCTURE";

	// The title of the group of options that specify structural aspects of the reload
	public static final String UNLOAD_WIZ_WIZD_STRUCTURE = "UNLOAD_WIZ_WIZD_STRUCTURE";

	// The title of the group of options that specify aspects of data to be reloaded
	public static final String UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA = "UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA";

	// A description of the option indicating that both the structure and data for the database are to be unloaded
	public static final String UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA = "UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA";

	// A description of the option indicating that only the structure for the database is to be unloaded
	public static final String UNLOAD_WIZ_RADB_STRUCTURE_ONLY = "UNLOAD_WIZ_RADB_STRUCTURE_ONLY";

	// A description of the option indicating that only data for the database is to be unloaded
	public static final String UNLOAD_WIZ_RADB_DATA_ONLY = "UNLOAD_WIZ_RADB_DATA_ONLY";

	// Option that indicates whether data is to be reloaded in the primary key order
	public static final String UNLOAD_WIZ_SENT_ORDER_DATA = "UNLOAD_WIZ_SENT_ORDER_DATA";

	// Option that indicates whether data is to be reloaded in the primary key order
	public static final String UNLOAD_WIZ_CHKB_ORDER_DATA = "UNLOAD_WIZ_CHKB_ORDER_DATA";

	// Option that indicates whether table-level encryption is removed from the
	// reloaded tables
	public static final String UNLOAD_WIZ_SENT_REMOVE_ENCRYPTION_FROM_TABLES = "UNLOAD_WIZ_SENT_REMOVE_ENCRYPTION_FROM_TABLES";

	// Option that indicates whether table-level encryption is removed from the
	// reloaded tables
	public static final String UNLOAD_WIZ_CHKB_REMOVE_ENCRYPTION_FROM_TABLES = "UNLOAD_WIZ_CHKB_REMOVE_ENCRYPTION_FROM_TABLES";

	// Option that indicates whether materialized view refresh commands are inserted into the reload script
	public static final String UNLOAD_WIZ_SENT_REFRESH_MATERIALIZED_VIEWS = "UNLOAD_WIZ_SENT_REFRESH_MATERIALIZED_VIEWS";

	// Option that indicates whether materialized view refresh commands are inserted into the reload script
	public static final String UNLOAD_WIZ_CHKB_REFRESH_MATERIALIZED_VIEWS = "UNLOAD_WIZ_CHKB_REFRESH_MATERIALIZED_VIEWS";

	// The title of the group of options that specify which tables to reload
	public static final String UNLOAD_WIZ_WIZT_TABLES = "UNLOAD_WIZ_WIZT_TABLES";

	// The title of the group of options that specify which tables to reload
	public static final String UNLOAD_WIZ_WIZD_TABLES = "UNLOAD_WIZ_WIZD_TABLES";

	// The title of one of the available options for reloading
	public static final String UNLOAD_WIZ_QUES_TABLES = "UNLOAD_WIZ_QUES_TABLES";

	// The title of one of the available options for specifying which objects are to be reloaded in the structure/data reload
	public static final String UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS = "UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS";

	// The title of one of the available options for specifying which objects are to be reloaded in the structure/data reload
	public static final String UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES = "UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES";

	// A description of a list of tables that are available for reloading
	public static final String UNLOAD_WIZ_SNCM_AVAILABLE_TABLES = "UNLOAD_WIZ_SNCM_AVAILABLE_TABLES";

	// The text for the button which, when pressed, adds the selected tables to the list of tables to be reloaded
	public static final String UNLOAD_WIZ_BTTN_ADD_ARROWS = "UNLOAD_WIZ_BTTN_ADD_ARROWS";

	// The text for the button which, when pressed, adds all of the tables
	// available for reloading to the list of tables to be reloaded
	public static final String UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS = "UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS";

	// The text for the button which, when pressed, removes the selected tables
	// from the list of tables to be reloaded
	public static final String UNLOAD_WIZ_BTTN_REMOVE_ARROWS = "UNLOAD_WIZ_BTTN_REMOVE_ARROWS";

	// The text for the button which, when pressed, removes all of the tables
	// from the list of tables to be reloaded
	public static final String UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS = "UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS";

	// The title of the list of tables to be reloaded
	public static final String UNLOAD_WIZ_SNCM_SELECTED_TABLES = "UNLOAD_WIZ_SNCM_SELECTED_TABLES";

	/**
	 * First of a RADB and RADC pair that offers all tables versus selected tables; read it
	 * together with the next key.
	 */
	public static final String UNLOAD_WIZ_RADB_SHOW_ALL_TABLES = "UNLOAD_WIZ_RADB_SHOW_ALL_TABLES";

	/**
	 * Second half of the pair above; its value keeps the RADC spelling, so it must not be changed
	 * to RADB.
	 */
	public static final String UNLOAD_WIZ_RADC_SHOW_SELECTED_TABLES = "UNLOAD_WIZ_RADC_SHOW_SELECTED_TABLES";

	// The title of the group of options that specify the files to which data
	// will be reloaded
	public static final String UNLOAD_WIZ_WIZT_DATA = "UNLOAD_WIZ_WIZT_DATA";

	// The title of the group of options that specify the files to which data
	// will be reloaded
	public static final String UNLOAD_WIZ_WIZD_DATA = "UNLOAD_WIZ_WIZD_DATA";

	// The title of one of the sets of options for reloading to different database
	public static final String UNLOAD_WIZ_QUES_UNLOAD_TYPE = "UNLOAD_WIZ_QUES_UNLOAD_TYPE";

	/**
	 * First of the RADB pair under UNLOAD_WIZ_QUES_UNLOAD_TYPE; the internal and external options
	 * are separate keys.
	 */
	public static final String UNLOAD_WIZ_RADB_INTERNAL_UNLOAD = "UNLOAD_WIZ_RADB_INTERNAL_UNLOAD";

	/**
	 * Second option under UNLOAD_WIZ_QUES_UNLOAD_TYPE, paired with the internal key above.
	 */
	public static final String UNLOAD_WIZ_RADB_EXTERNAL_UNLOAD = "UNLOAD_WIZ_RADB_EXTERNAL_UNLOAD";

	// A description of how a directory can be specified to which the data will
	// be reloaded
	public static final String UNLOAD_WIZ_SNCM_UNLOAD_DIRECTORY = "UNLOAD_WIZ_SNCM_UNLOAD_DIRECTORY";

	// The name that appears on the button which, when pressed, brings up the
	// directory chooser dialog
	public static final String UNLOAD_WIZ_BTTE_BROWSE_UNLOAD_DIRECTORY = "UNLOAD_WIZ_BTTE_BROWSE_UNLOAD_DIRECTORY";

	// One of the sets of options for reloading to different database
	public static final String UNLOAD_WIZ_QUES_RELOAD_TYPE = "UNLOAD_WIZ_QUES_RELOAD_TYPE";

	/**
	 * First of the RADB pair under UNLOAD_WIZ_QUES_RELOAD_TYPE, parallel to the unload-type pair.
	 */
	public static final String UNLOAD_WIZ_RADB_INTERNAL_RELOAD = "UNLOAD_WIZ_RADB_INTERNAL_RELOAD";

	/**
	 * Second option under UNLOAD_WIZ_QUES_RELOAD_TYPE, paired with the internal key above.
	 */
	public static final String UNLOAD_WIZ_RADB_EXTERNAL_RELOAD = "UNLOAD_WIZ_RADB_EXTERNAL_RELOAD";

	// Title of the panel that prompts the user to select a new database to
	// which to reload
	public static final String UNLOAD_WIZ_WIZT_CONNECT = "UNLOAD_WIZ_WIZT_CONNECT";

	// Title of the panel that prompts the user to select a new database to
	// which to reload
	public static final String UNLOAD_WIZ_WIZD_CONNECT = "UNLOAD_WIZ_WIZD_CONNECT";

	// Title of the panel that prompts the user to select a new database to
	// which to reload
	public static final String UNLOAD_WIZ_SENT_CONNECT = "UNLOAD_WIZ_SENT_CONNECT";

	/**
	 * The CHKB key that goes with UNLOAD_WIZ_SENT_CONNECT above, following the SENT then CHKB
	 * pattern used for the other options.
	 */
	public static final String UNLOAD_WIZ_CHKB_CONNECT = "UNLOAD_WIZ_CHKB_CONNECT";

	// The prompt which gives the name of the database that will be reloaded
	public static final String UNLOAD_WIZ_LBCM_DATABASE_NAME = "UNLOAD_WIZ_LBCM_DATABASE_NAME";

	// The prompt that asks whether the database to be reloaded is to be shut down automatically
	public static final String UNLOAD_WIZ_CHKB_STOP = "UNLOAD_WIZ_CHKB_STOP";

	// The text which appears on the summary panel
	public static final String UNLOAD_WIZ_SENT_FINISH = "UNLOAD_WIZ_SENT_FINISH";

	// The title of the dialog box which appears while a database is being unloaded
	public static final String UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATABASE = "UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATABASE";

	// The title of the dialog box which appears while data is being unloaded
	public static final String UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATA = "UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATA";

	// The message that appears in the dialog box while the database to be
	// reloaded is being stopped
	public static final String UNLOAD_MESSAGES_DLG_SENE_STOPPING_DATABASE = "UNLOAD_MESSAGES_DLG_SENE_STOPPING_DATABASE";

	// The message that appears in the dialog box while the database is being unloaded
	public static final String UNLOAD_MESSAGES_DLG_SENE_UNLOADING = "UNLOAD_MESSAGES_DLG_SENE_UNLOADING";

	// The message that appears in a dialog box if the database to be reloaded cannot be stopped
	public static final String UNLOAD_MESSAGES_DLG_ERRM_STOP_DATABASE_FAILED = "UNLOAD_MESSAGES_DLG_ERRM_STOP_DATABASE_FAILED";

	// The message that appears in a dialog box if the database cannot be unloaded
	public static final String UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED = "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED";

	// The message that appears in a dialog box if the data cannot be unloaded
	public static final String UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATA_FAILED = "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATA_FAILED";

	// Extract database wizard
	public static final String EXTRACT_WIZ_WINT = "EXTRACT_WIZ_WINT";
	/**
	 * Error message key for the extract wizard. Its value carries the EXTRACT_WIZ prefix, so no
	 * unload key can collide with it.
	 */
	public static final String EXTRACT_WIZ_ERRM_NO_CONNECTIONS = "EXTRACT_WIZ_ERRM_NO_CONNECTIONS";
	/**
	 * The intro page keys come as WIZT, WIZD and SENT, the same order used for the other extract
	 * pages.
	 */
	public static final String EXTRACT_WIZ_WIZT_INTRO = "EXTRACT_WIZ_WIZT_INTRO";
	public static final String EXTRACT_WIZ_WIZD_INTRO = "EXTRACT_WIZ_WIZD_INTRO";
	public static final String EXTRACT_WIZ_SENT_INTRO = "EXTRACT_WIZ_SENT_INTRO";
	/**
	 * Database page keys: WIZT and WIZD, then the QUEM key below.
	 */
	public static final String EXTRACT_WIZ_WIZT_DATABASE = "EXTRACT_WIZ_WIZT_DATABASE";
	public static final String EXTRACT_WIZ_WIZD_DATABASE = "EXTRACT_WIZ_WIZD_DATABASE";
	public static final String EXTRACT_WIZ_QUEM_DATABASE = "EXTRACT_WIZ_QUEM_DATABASE";
	/**
	 * Each ERRM key here is a separate message, and none is shared with the unload wizard.
	 */
	public static final String EXTRACT_WIZ_ERRM_CANT_EXTRACT_FROM_LEGACY_DATABASE = "EXTRACT_WIZ_ERRM_CANT_EXTRACT_FROM_LEGACY_DATABASE";
	public static final String EXTRACT_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED = "EXTRACT_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
	public static final String EXTRACT_WIZ_ERRM_NO_PUBLISHER = "EXTRACT_WIZ_ERRM_NO_PUBLISHER";
	public static final String EXTRACT_WIZ_ERRM_NO_REMOTE_USERS = "EXTRACT_WIZ_ERRM_NO_REMOTE_USERS";
	/**
	 * Isolation level page: WIZT, WIZD and SENT, then a QUEM title over the four RADB options.
	 */
	public static final String EXTRACT_WIZ_WIZT_ISOLATION_LEVEL = "EXTRACT_WIZ_WIZT_ISOLATION_LEVEL";
	public static final String EXTRACT_WIZ_WIZD_ISOLATION_LEVEL = "EXTRACT_WIZ_WIZD_ISOLATION_LEVEL";
	public static final String EXTRACT_WIZ_SENT_ISOLATION_LEVEL = "EXTRACT_WIZ_SENT_ISOLATION_LEVEL";
	public static final String EXTRACT_WIZ_QUEM_ISOLATION_LEVEL = "EXTRACT_WIZ_QUEM_ISOLATION_LEVEL";
	/**
	 * Four keys, one for each level from 0 through 3. The digit exists only inside the key string,
	 * and no key here covers a level outside 0 to 3.
	 */
	public static final String EXTRACT_WIZ_RADB_ISOLATION_LEVEL_0 = "EXTRACT_WIZ_RADB_ISOLATION_LEVEL_0";
	public static final String EXTRACT_WIZ_RADB_ISOLATION_LEVEL_1 = "EXTRACT_WIZ_RADB_ISOLATION_LEVEL_1";
	public static final String EXTRACT_WIZ_RADB_ISOLATION_LEVEL_2 = "EXTRACT_WIZ_RADB_ISOLATION_LEVEL_2";
	public static final String EXTRACT_WIZ_RADB_ISOLATION_LEVEL_3 = "EXTRACT_WIZ_RADB_ISOLATION_LEVEL_3";
	/**
	 * Remote user page keys, followed by the SENT and CHKB pair for starting subscriptions.
	 */
	public static final String EXTRACT_WIZ_WIZT_REMOTE_USER = "EXTRACT_WIZ_WIZT_REMOTE_USER";
	public static final String EXTRACT_WIZ_WIZD_REMOTE_USER = "EXTRACT_WIZ_WIZD_REMOTE_USER";
	public static final String EXTRACT_WIZ_QUEM_REMOTE_USER = "EXTRACT_WIZ_QUEM_REMOTE_USER";
	public static final String EXTRACT_WIZ_SENT_START_SUBSCRIPTIONS = "EXTRACT_WIZ_SENT_START_SUBSCRIPTIONS";
	public static final String EXTRACT_WIZ_CHKB_START_SUBSCRIPTIONS = "EXTRACT_WIZ_CHKB_START_SUBSCRIPTIONS";
	/**
	 * Error message key kept apart from EXTRACT_WIZ_ERRM_NO_PUBLISHER; the two values differ and
	 * need separate entries.
	 */
	public static final String EXTRACT_WIZ_ERRM_NO_PUBLISHER_ADDRESS = "EXTRACT_WIZ_ERRM_NO_PUBLISHER_ADDRESS";
	/**
	 * Reload type page. Each of the three RADB options below is followed by its own SENT key.
	 */
	public static final String EXTRACT_WIZ_WIZT_RELOAD_TYPE = "EXTRACT_WIZ_WIZT_RELOAD_TYPE";
	public static final String EXTRACT_WIZ_WIZD_RELOAD_TYPE = "EXTRACT_WIZ_WIZD_RELOAD_TYPE";
	public static final String EXTRACT_WIZ_SENT_RELOAD_TYPE = "EXTRACT_WIZ_SENT_RELOAD_TYPE";
	/**
	 * Each RADB option is followed by a SENT key with the same suffix; adding an option means
	 * adding both.
	 */
	public static final String EXTRACT_WIZ_RADB_RELOAD_FILE = "EXTRACT_WIZ_RADB_RELOAD_FILE";
	public static final String EXTRACT_WIZ_SENT_RELOAD_FILE = "EXTRACT_WIZ_SENT_RELOAD_FILE";
	public static final String EXTRACT_WIZ_RADB_NEW_DATABASE = "EXTRACT_WIZ_RADB_NEW_DATABASE";
	public static final String EXTRACT_WIZ_SENT_NEW_DATABASE = "EXTRACT_WIZ_SENT_NEW_DATABASE";
	public static final String EXTRACT_WIZ_RADB_EXISTING_DATABASE = "EXTRACT_WIZ_RADB_EXISTING_DATABASE";
	public static final String EXTRACT_WIZ_SENT_EXISTING_DATABASE = "EXTRACT_WIZ_SENT_EXISTING_DATABASE";
	/**
	 * Reload file page, parallel to the unload wizard's reload file keys.
	 */
	public static final String EXTRACT_WIZ_WIZT_RELOAD_FILE = "EXTRACT_WIZ_WIZT_RELOAD_FILE";
	public static final String EXTRACT_WIZ_WIZD_RELOAD_FILE = "EXTRACT_WIZ_WIZD_RELOAD_FILE";
	public static final String EXTRACT_WIZ_SENT_RELOAD_FILE_NAME = "EXTRACT_WIZ_SENT_RELOAD_FILE_NAME";
	public static final String EXTRACT_WIZ_SNCM_RELOAD_FILE_NAME = "EXTRACT_WIZ_SNCM_RELOAD_FILE_NAME";
	public static final String EXTRACT_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME = "EXTRACT_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME";
	/**
	 * Every EXTRACT_WIZ value carries its own prefix, so this key never shares an entry with
	 * UNLOAD_WIZ_WIZT_NEW_DATABASE even though the rest of the name is identical. Text for one
	 * wizard can change without touching the other.
	 */
	public static final String EXTRACT_WIZ_WIZT_NEW_DATABASE = "EXTRACT_WIZ_WIZT_NEW_DATABASE";
	public static final String EXTRACT_WIZ_WIZD_NEW_DATABASE = "EXTRACT_WIZ_WIZD_NEW_DATABASE";
	public static final String EXTRACT_WIZ_SENT_NEW_DATABASE_FILE = "EXTRACT_WIZ_SENT_NEW_DATABASE_FILE";
	public static final String EXTRACT_WIZ_SNCM_NEW_DATABASE_FILE = "EXTRACT_WIZ_SNCM_NEW_DATABASE_FILE";
	public static final String EXTRACT_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE = "EXTRACT_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE";
	public static final String EXTRACT_WIZ_QUES_PAGE_SIZE = "EXTRACT_WIZ_QUES_PAGE_SIZE";
	/**
	 * The same five page sizes as the unload wizard, each double the one before: 2048, 4096, 8192,
	 * 16384, 32768, that is 2048 × 2^4 at the top. Any further size would need its own key in both
	 * wizards.
	 */
	public static final String EXTRACT_WIZ_RADB_2048_BYTES = "EXTRACT_WIZ_RADB_2048_BYTES";
	public static final String EXTRACT_WIZ_RADB_4096_BYTES = "EXTRACT_WIZ_RADB_4096_BYTES";
	public static final String EXTRACT_WIZ_RADB_8192_BYTES = "EXTRACT_WIZ_RADB_8192_BYTES";
	public static final String EXTRACT_WIZ_RADB_16384_BYTES = "EXTRACT_WIZ_RADB_16384_BYTES";
	public static final String EXTRACT_WIZ_RADB_32768_BYTES = "EXTRACT_WIZ_RADB_32768_BYTES";
	/**
	 * Encryption keys mirror the unload wizard's CHKB, RADB and LBCM set one for one.
	 */
	public static final String EXTRACT_WIZ_CHKB_ENCRYPT = "EXTRACT_WIZ_CHKB_ENCRYPT";
	public static final String EXTRACT_WIZ_RADB_AES = "EXTRACT_WIZ_RADB_AES";
	public static final String EXTRACT_WIZ_RADB_AES_FIPS = "EXTRACT_WIZ_RADB_AES_FIPS";
	public static final String EXTRACT_WIZ_LBCM_ENCRYPTION_KEY = "EXTRACT_WIZ_LBCM_ENCRYPTION_KEY";
	public static final String EXTRACT_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY = "EXTRACT_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY";
	public static final String EXTRACT_WIZ_RADB_DATABASE_ENCRYPTION = "EXTRACT_WIZ_RADB_DATABASE_ENCRYPTION";
	public static final String EXTRACT_WIZ_RADB_TABLE_ENCRYPTION = "EXTRACT_WIZ_RADB_TABLE_ENCRYPTION";
	/**
	 * Existing database page keys, matching UNLOAD_WIZ_WIZT_EXISTING_DATABASE and its neighbours.
	 */
	public static final String EXTRACT_WIZ_WIZT_EXISTING_DATABASE = "EXTRACT_WIZ_WIZT_EXISTING_DATABASE";
	public static final String EXTRACT_WIZ_WIZD_EXISTING_DATABASE = "EXTRACT_WIZ_WIZD_EXISTING_DATABASE";
	public static final String EXTRACT_WIZ_QUEM_EXISTING_DATABASE = "EXTRACT_WIZ_QUEM_EXISTING_DATABASE";
	public static final String EXTRACT_WIZ_BTTE_CONNECT = "EXTRACT_WIZ_BTTE_CONNECT";
	/**
	 * Counterpart of UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE, kept as a separate key so
	 * the two wizards' messages can differ.
	 */
	public static final String EXTRACT_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE = "EXTRACT_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE";
	/**
	 * Structure page keys, mirroring the unload wizard's structure page.
	 */
	public static final String EXTRACT_WIZ_WIZT_STRUCTURE = "EXTRACT_WIZ_WIZT_STRUCTURE";
	public static final String EXTRACT_WIZ_WIZD_STRUCTURE = "EXTRACT_WIZ_WIZD_STRUCTURE";
	public static final String EXTRACT_WIZ_QUES_STRUCTURE_OR_DATA = "EXTRACT_WIZ_QUES_STRUCTURE_OR_DATA";
	public static final String EXTRACT_WIZ_RADB_STRUCTURE_AND_DATA = "EXTRACT_WIZ_RADB_STRUCTURE_AND_DATA";
	public static final String EXTRACT_WIZ_RADB_STRUCTURE_ONLY = "EXTRACT_WIZ_RADB_STRUCTURE_ONLY";
	public static final String EXTRACT_WIZ_RADB_DATA_ONLY = "EXTRACT_WIZ_RADB_DATA_ONLY";
	/**
	 * Each option here is a SENT key followed by its CHKB key, in the same order as the unload
	 * wizard.
	 */
	public static final String EXTRACT_WIZ_SENT_ORDER_DATA = "EXTRACT_WIZ_SENT_ORDER_DATA";
	public static final String EXTRACT_WIZ_CHKB_ORDER_DATA = "EXTRACT_WIZ_CHKB_ORDER_DATA";
	public static final String EXTRACT_WIZ_SENT_REMOVE_ENCRYPTION_FROM_TABLES = "EXTRACT_WIZ_SENT_REMOVE_ENCRYPTION_FROM_TABLES";
	public static final String EXTRACT_WIZ_CHKB_REMOVE_ENCRYPTION_FROM_TABLES = "EXTRACT_WIZ_CHKB_REMOVE_ENCRYPTION_FROM_TABLES";
	public static final String EXTRACT_WIZ_SENT_REFRESH_MATERIALIZED_VIEWS = "EXTRACT_WIZ_SENT_REFRESH_MATERIALIZED_VIEWS";
	public static final String EXTRACT_WIZ_CHKB_REFRESH_MATERIALIZED_VIEWS = "EXTRACT_WIZ_CHKB_REFRESH_MATERIALIZED_VIEWS";
	/**
	 * Page keyed PARTS: WIZT and WIZD, then a QUES title over the checkbox keys that follow.
	 */
	public static final String EXTRACT_WIZ_WIZT_PARTS = "EXTRACT_WIZ_WIZT_PARTS";
	public static final String EXTRACT_WIZ_WIZD_PARTS = "EXTRACT_WIZ_WIZD_PARTS";
	public static final String EXTRACT_WIZ_QUES_WHICH_PARTS = "EXTRACT_WIZ_QUES_WHICH_PARTS";
	/**
	 * The only CHKB key listed under EXTRACT_WIZ_QUES_WHICH_PARTS.
	 */
	public static final String EXTRACT_WIZ_CHKB_FOREIGN_KEYS = "EXTRACT_WIZ_CHKB_FOREIGN_KEYS";


    // Extract Objects Wizard
    public static final String EXTRACT_WIZ_CHKB_TRIGGERS = "EXTRACT_WIZ_CHKB_TRIGGERS"; //$NON-NLS-1$

    /**
     * Fields of an interface are compile-time constants, so classes that use them copy the string
     * in when they are compiled. Changing a value here has no effect on those classes until they
     * are recompiled too.
     */
    public static final String EXTRACT_WIZ_CHKB_PROCEDURES_AND_FUNCTIONS = "EXTRACT_WIZ_CHKB_PROCEDURES_AND_FUNCTIONS"; //$NON-NLS-1$
    /**
     * Every value here equals its constant's name. Keeping that pattern lets a search for either
     * one find the other. Two constants given the same string would resolve to the same text.
     */
    public static final String EXTRACT_WIZ_CHKB_VIEWS = "EXTRACT_WIZ_CHKB_VIEWS"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_SENT_FULLY_QUALIFIED_PUBLICATIONS = "EXTRACT_WIZ_SENT_FULLY_QUALIFIED_PUBLICATIONS"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_CHKB_FULLY_QUALIFIED_PUBLICATIONS = "EXTRACT_WIZ_CHKB_FULLY_QUALIFIED_PUBLICATIONS"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_WIZT_DATA = "EXTRACT_WIZ_WIZT_DATA"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_WIZD_DATA = "EXTRACT_WIZ_WIZD_DATA"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_QUES_EXTRACT_TYPE = "EXTRACT_WIZ_QUES_EXTRACT_TYPE"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_RADB_INTERNAL_EXTRACT = "EXTRACT_WIZ_RADB_INTERNAL_EXTRACT"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_RADB_EXTERNAL_EXTRACT = "EXTRACT_WIZ_RADB_EXTERNAL_EXTRACT"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_SNCM_EXTRACT_DIRECTORY = "EXTRACT_WIZ_SNCM_EXTRACT_DIRECTORY"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_BTTE_BROWSE_EXTRACT_DIRECTORY = "EXTRACT_WIZ_BTTE_BROWSE_EXTRACT_DIRECTORY"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_QUES_RELOAD_TYPE = "EXTRACT_WIZ_QUES_RELOAD_TYPE"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_RADB_INTERNAL_RELOAD = "EXTRACT_WIZ_RADB_INTERNAL_RELOAD"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_RADB_EXTERNAL_RELOAD = "EXTRACT_WIZ_RADB_EXTERNAL_RELOAD"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_WIZT_CONNECT = "EXTRACT_WIZ_WIZT_CONNECT"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_WIZD_CONNECT = "EXTRACT_WIZ_WIZD_CONNECT"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_SENT_CONNECT = "EXTRACT_WIZ_SENT_CONNECT"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_CHKB_CONNECT = "EXTRACT_WIZ_CHKB_CONNECT"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_LBCM_DATABASE_NAME = "EXTRACT_WIZ_LBCM_DATABASE_NAME"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_CHKB_STOP = "EXTRACT_WIZ_CHKB_STOP"; //$NON-NLS-1$
    public static final String EXTRACT_WIZ_SENT_FINISH = "EXTRACT_WIZ_SENT_FINISH"; //$NON-NLS-1$

    // errors
    public static final String EXTRACT_MESSAGES_DLG_WINT = "EXTRACT_MESSAGES_DLG_WINT"; //$NON-NLS-1$
    /**
     * Each wizard gets its own pair of a dialog key and a failure-message key, so the extract,
     * validate, compress, uncompress and translate errors can be worded separately.
     */
    public static final String EXTRACT_MESSAGES_DLG_ERRM_EXTRACT_FAILED = "EXTRACT_MESSAGES_DLG_ERRM_EXTRACT_FAILED"; //$NON-NLS-1$

    // Validate wizard
    public static final String VALIDATE_WIZ_WINT = "VALIDATE_WIZ_WINT"; //$NON-NLS-1$
    /**
     * This error key sits among the wizard's page keys rather than under its errors heading. Code
     * that looks it up uses the constant, so where it sits here has no effect on the lookup.
     */
    public static final String VALIDATE_WIZ_ERRM_NO_CONNECTIONS = "VALIDATE_WIZ_ERRM_NO_CONNECTIONS"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_WIZT_INTRO = "VALIDATE_WIZ_WIZT_INTRO"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_WIZD_INTRO = "VALIDATE_WIZ_WIZD_INTRO"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_SENT_INTRO = "VALIDATE_WIZ_SENT_INTRO"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_WIZT_DATABASE = "VALIDATE_WIZ_WIZT_DATABASE"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_WIZD_DATABASE = "VALIDATE_WIZ_WIZD_DATABASE"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_QUEM_DATABASE = "VALIDATE_WIZ_QUEM_DATABASE"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_WIZT_OPTIONS = "VALIDATE_WIZ_WIZT_OPTIONS"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_WIZD_OPTIONS = "VALIDATE_WIZ_WIZD_OPTIONS"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_CHKB_VALIDATE_PAGES = "VALIDATE_WIZ_CHKB_VALIDATE_PAGES"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_RADC_DATABASE_CHECK = "VALIDATE_WIZ_RADC_DATABASE_CHECK"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_LABL_DATABASE_CHECK = "VALIDATE_WIZ_LABL_DATABASE_CHECK"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_RADC_CHECKSUM_CHECK = "VALIDATE_WIZ_RADC_CHECKSUM_CHECK"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_LABL_CHECKSUM_CHECK = "VALIDATE_WIZ_LABL_CHECKSUM_CHECK"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_CHKB_VALIDATE_TABLES = "VALIDATE_WIZ_CHKB_VALIDATE_TABLES"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_RADC_EXPRESS_CHECK = "VALIDATE_WIZ_RADC_EXPRESS_CHECK"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_LABL_EXPRESS_CHECK = "VALIDATE_WIZ_LABL_EXPRESS_CHECK"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_RADC_NORMAL_CHECK = "VALIDATE_WIZ_RADC_NORMAL_CHECK"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_LABL_NORMAL_CHECK = "VALIDATE_WIZ_LABL_NORMAL_CHECK"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_CHKC_DATA_CHECK = "VALIDATE_WIZ_CHKC_DATA_CHECK"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_CHKC_INDEX_CHECK = "VALIDATE_WIZ_CHKC_INDEX_CHECK"; //$NON-NLS-1$
    public static final String VALIDATE_WIZ_SENT_FINISH = "VALIDATE_WIZ_SENT_FINISH"; //$NON-NLS-1$

    // errors
    public static final String VALIDATE_MESSAGES_DLG_WINT = "VALIDATE_MESSAGES_DLG_WINT"; //$NON-NLS-1$
    public static final String VALIDATE_MESSAGES_DLG_INFO_VALIDATING_DATABASE_PAGES = "VALIDATE_MESSAGES_DLG_INFO_VALIDATING_DATABASE_PAGES"; //$NON-NLS-1$
    public static final String VALIDATE_MESSAGES_DLG_INFO_VALIDATING_CHECKSUMS = "VALIDATE_MESSAGES_DLG_INFO_VALIDATING_CHECKSUMS"; //$NON-NLS-1$
    public static final String VALIDATE_MESSAGES_DLG_INFO_VALIDATING_TABLE = "VALIDATE_MESSAGES_DLG_INFO_VALIDATING_TABLE"; //$NON-NLS-1$
    /**
     * The Eclipse marker still works without a space after the semicolon. The -1 refers to the
     * first string literal on the line, so a second literal added to this line would need its own
     * -2 marker.
     */
    public static final String VALIDATE_MESSAGES_DLG_INFO_VALIDATING_MATVIEW = "VALIDATE_MESSAGES_DLG_INFO_VALIDATING_MATVIEW";//$NON-NLS-1$
    public static final String VALIDATE_MESSAGES_DLG_ERRM_VALIDATE_FAILED = "VALIDATE_MESSAGES_DLG_ERRM_VALIDATE_FAILED"; //$NON-NLS-1$

    //Compress wizard
    public static final String COMPRESS_WIZ_WINT = "COMPRESS_WIZ_WINT"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_WIZT_INTRO = "COMPRESS_WIZ_WIZT_INTRO"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_WIZD_INTRO = "COMPRESS_WIZ_WIZD_INTRO"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_SENT_INTRO = "COMPRESS_WIZ_SENT_INTRO"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_WIZT_SERVER = "COMPRESS_WIZ_WIZT_SERVER"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_WIZD_SERVER = "COMPRESS_WIZ_WIZD_SERVER"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_QUES_COMPUTER = "COMPRESS_WIZ_QUES_COMPUTER"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_RADB_LOCAL_COMPUTER = "COMPRESS_WIZ_RADB_LOCAL_COMPUTER"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_RADC_OTHER_COMPUTER = "COMPRESS_WIZ_RADC_OTHER_COMPUTER"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_WIZT_FILE_NAMES       = "COMPRESS_WIZ_WIZT_FILE_NAMES"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_WIZD_FILE_NAMES  = "COMPRESS_WIZ_WIZD_FILE_NAMES"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_QUEM_ORIGINAL_FILE = "COMPRESS_WIZ_QUEM_ORIGINAL_FILE"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE = "COMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_QUEM_ENCRYPTION_KEY = "COMPRESS_WIZ_QUEM_ENCRYPTION_KEY"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_SNCM_NEW_FILE = "COMPRESS_WIZ_SNCM_NEW_FILE"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_BTTE_BROWSE_NEW_FILE = "COMPRESS_WIZ_BTTE_BROWSE_NEW_FILE"; //$NON-NLS-1$
    public static final String COMPRESS_WIZ_SENT_FINISH = "COMPRESS_WIZ_SENT_FINISH"; //$NON-NLS-1$

    // errors
    public static final String COMPRESS_MESSAGES_DLG_WINT = "COMPRESS_MESSAGES_DLG_WINT"; //$NON-NLS-1$
    public static final String COMPRESS_MESSAGES_DLG_ERRM_COMPRESS_FAILED = "COMPRESS_MESSAGES_DLG_ERRM_COMPRESS_FAILED"; //$NON-NLS-1$

    //UnCompress wizard
    public static final String UNCOMPRESS_WIZ_WINT = "UNCOMPRESS_WIZ_WINT"; //$NON-NLS-1$
    /**
     * This group repeats the compress keys with an UNCOMPRESS_ prefix. The strings differ, so each
     * one needs its own resource entry even where the text would read the same.
     */
    public static final String UNCOMPRESS_WIZ_WIZT_INTRO = "UNCOMPRESS_WIZ_WIZT_INTRO"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_WIZD_INTRO = "UNCOMPRESS_WIZ_WIZD_INTRO"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_SENT_INTRO = "UNCOMPRESS_WIZ_SENT_INTRO"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_WIZT_SERVER = "UNCOMPRESS_WIZ_WIZT_SERVER"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_WIZD_SERVER = "UNCOMPRESS_WIZ_WIZD_SERVER"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_QUES_COMPUTER = "UNCOMPRESS_WIZ_QUES_COMPUTER"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_RADB_LOCAL_COMPUTER = "UNCOMPRESS_WIZ_RADB_LOCAL_COMPUTER"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_RADC_OTHER_COMPUTER = "UNCOMPRESS_WIZ_RADC_OTHER_COMPUTER"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_WIZT_FILE_NAMES       = "UNCOMPRESS_WIZ_WIZT_FILE_NAMES"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_WIZD_FILE_NAMES  = "UNCOMPRESS_WIZ_WIZD_FILE_NAMES"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_QUEM_ORIGINAL_FILE = "UNCOMPRESS_WIZ_QUEM_ORIGINAL_FILE"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE = "UNCOMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_QUEM_ENCRYPTION_KEY = "UNCOMPRESS_WIZ_QUEM_ENCRYPTION_KEY"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_SNCM_NEW_FILE = "UNCOMPRESS_WIZ_SNCM_NEW_FILE"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_BTTE_BROWSE_NEW_FILE = "UNCOMPRESS_WIZ_BTTE_BROWSE_NEW_FILE"; //$NON-NLS-1$
    public static final String UNCOMPRESS_WIZ_SENT_FINISH = "UNCOMPRESS_WIZ_SENT_FINISH"; //$NON-NLS-1$

    // errors
    public static final String UNCOMPRESS_MESSAGES_DLG_WINT = "UNCOMPRESS_MESSAGES_DLG_WINT"; //$NON-NLS-1$
    public static final String UNCOMPRESS_MESSAGES_DLG_ERRM_UNCOMPRESS_FAILED = "UNCOMPRESS_MESSAGES_DLG_ERRM_UNCOMPRESS_FAILED"; //$NON-NLS-1$

    //writeFile wizard
    public static final String WRITEFILE_WIZ_WINT = "WRITEFILE_WIZ_WINT"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_WIZT_INTRO = "WRITEFILE_WIZ_WIZT_INTRO"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_WIZD_INTRO = "WRITEFILE_WIZ_WIZD_INTRO"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_SENT_INTRO = "WRITEFILE_WIZ_SENT_INTRO"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_WIZT_SERVER = "WRITEFILE_WIZ_WIZT_SERVER"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_WIZD_SERVER = "WRITEFILE_WIZ_WIZD_SERVER"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_QUES_COMPUTER = "WRITEFILE_WIZ_QUES_COMPUTER"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_RADB_LOCAL_COMPUTER = "WRITEFILE_WIZ_RADB_LOCAL_COMPUTER"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_RADC_OTHER_COMPUTER = "WRITEFILE_WIZ_RADC_OTHER_COMPUTER"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_WIZT_DATABASE_FILE = "WRITEFILE_WIZ_WIZT_DATABASE_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_WIZD_DATABASE_FILE = "WRITEFILE_WIZ_WIZD_DATABASE_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_QUEM_DATABASE_FILE = "WRITEFILE_WIZ_QUEM_DATABASE_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_BTTE_BROWSE_DATABASE_FILE = "WRITEFILE_WIZ_BTTE_BROWSE_DATABASE_FILE"; //$NON-NLS-1$
    /**
     * This constant's name and its key string share the same spelling. Lookup goes by the string,
     * not the name. Respelling either one means the resource entry, the string and every reference
     * must be changed together, or the lookup stops matching.
     */
    public static final String WRTIEFILE_WIZ_QUEM_ENCRYPTION_KEY = "WRTIEFILE_WIZ_QUEM_ENCRYPTION_KEY"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_SNCM_WRITE_FILE = "WRITEFILE_WIZ_SNCM_WRITE_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_BTTE_BROWSE_WRITE_FILE = "WRITEFILE_WIZ_BTTE_BROWSE_WRITE_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_WIZT_LOG_FILE = "WRITEFILE_WIZ_WIZT_LOG_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_WIZD_LOG_FILE = "WRITEFILE_WIZ_WIZD_LOG_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_SENT_LOG_FILE = "WRITEFILE_WIZ_SENT_LOG_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_CHKC_LOG_FILE = "WRITEFILE_WIZ_CHKC_LOG_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_BTTE_BROWSE_LOG_FILE = "WRITEFILE_WIZ_BTTE_BROWSE_LOG_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_WIZT_MIRROR_LOG_FILE = "WRITEFILE_WIZ_WIZT_MIRROR_LOG_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_WIZD_MIRROR_LOG_FILE = "WRITEFILE_WIZ_WIZD_MIRROR_LOG_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_SENT_MIRROR_LOG_FILE = "WRITEFILE_WIZ_SENT_MIRROR_LOG_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_CHKC_MIRROR_LOG_FILE = "WRITEFILE_WIZ_CHKC_MIRROR_LOG_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE = "WRITEFILE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE"; //$NON-NLS-1$
    public static final String WRITEFILE_WIZ_SENT_FINISH = "WRITEFILE_WIZ_SENT_FINISH"; //$NON-NLS-1$

    //Translate wizard
    public static final String TRANSLATE_WIZ_WINT = "TRANSLATE_WIZ_WINT"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_WIZT_INTRO = "TRANSLATE_WIZ_WIZT_INTRO"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_WIZD_INTRO = "TRANSLATE_WIZ_WIZD_INTRO"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_SENT_INTRO = "TRANSLATE_WIZ_SENT_INTRO"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_WIZT_LOG_FILE = "TRANSLATE_WIZ_WIZT_LOG_FILE"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_WIZD_LOG_FILE = "TRANSLATE_WIZ_WIZD_LOG_FILE"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_QUEM_LOG_FILE = "TRANSLATE_WIZ_QUEM_LOG_FILE"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_BTTE_BROWSE_LOG_FILE = "TRANSLATE_WIZ_BTTE_BROWSE_LOG_FILE"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_QUEM_ENCRYPTION_KEY = "TRANSLATE_WIZ_QUEM_ENCRYPTION_KEY"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_SNCM_SQL_FILE = "TRANSLATE_WIZ_SNCM_SQL_FILE"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_BTTE_BROWSE_SQL_FILE = "TRANSLATE_WIZ_BTTE_BROWSE_SQL_FILE"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_WIZT_OPTIONS = "TRANSLATE_WIZ_WIZT_OPTIONS"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_WIZD_OPTIONS = "TRANSLATE_WIZ_WIZD_OPTIONS"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_SENC_OPTIONS = "TRANSLATE_WIZ_SENC_OPTIONS"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_CHKB_GENERATE_ANSI_SQL_ONLY = "TRANSLATE_WIZ_CHKB_GENERATE_ANSI_SQL_ONLY"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_CHKB_INCLUDE_UNCOMMITTED = "TRANSLATE_WIZ_CHKB_INCLUDE_UNCOMMITTED"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_CHKB_INCLUDE_TRIGGER_GENERATED = "TRANSLATE_WIZ_CHKB_INCLUDE_TRIGGER_GENERATED"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_CHKB_INCLUDE_AS_COMMENTS_ONLY = "TRANSLATE_WIZ_CHKB_INCLUDE_AS_COMMENTS_ONLY"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_WIZT_CHECKPOINT = "TRANSLATE_WIZ_WIZT_CHECKPOINT"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_WIZD_CHECKPOINT = "TRANSLATE_WIZ_WIZD_CHECKPOINT"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_SENT_FROM_CHECKPOINT = "TRANSLATE_WIZ_SENT_FROM_CHECKPOINT"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_CHKC_FROM_CHECKPOINT = "TRANSLATE_WIZ_CHKC_FROM_CHECKPOINT"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_CHKB_FROM_LAST_CHECKPOINT = "TRANSLATE_WIZ_CHKB_FROM_LAST_CHECKPOINT"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_CHKC_FROM_SPECIFIED_CHECKPOINT = "TRANSLATE_WIZ_CHKC_FROM_SPECIFIED_CHECKPOINT"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_LBCM_DATE = "TRANSLATE_WIZ_LBCM_DATE"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_LBCM_TIME ="TRANSLATE_WIZ_LBCM_TIME"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_ERRM_TIME_INVALID = "TRANSLATE_WIZ_ERRM_TIME_INVALID"; //$NON-NLS-1$
    /**
     * The translate wizard has separate keys for a time that cannot be read and a time that falls
     * outside the allowed range, so each case can show its own message.
     */
    public static final String TRANSLATE_WIZ_ERRM_TIME_OUT_OF_RANGE = "TRANSLATE_WIZ_ERRM_TIME_OUT_OF_RANGE"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_WIZT_USERS = "TRANSLATE_WIZ_WIZT_USERS"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_WIZD_USERS = "TRANSLATE_WIZ_WIZD_USERS"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_SENT_USERS = "TRANSLATE_WIZ_SENT_USERS"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_RADB_ALL_USERS = "TRANSLATE_WIZ_RADB_ALL_USERS"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_RADB_SELECTED_USERS = "TRANSLATE_WIZ_RADB_SELECTED_USERS"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_RADC_INCLUDE_USERS = "TRANSLATE_WIZ_RADC_INCLUDE_USERS"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_RADC_EXCLUDE_USERS = "TRANSLATE_WIZ_RADC_EXCLUDE_USERS"; //$NON-NLS-1$
    public static final String TRANSLATE_WIZ_SENT_FINISH = "TRANSLATE_WIZ_SENT_FINISH"; //$NON-NLS-1$

    // errors
    public static final String TRANSLATE_MESSAGES_DLG_WINT = "TRANSLATE_MESSAGES_DLG_WINT"; //$NON-NLS-1$
    public static final String TRANSLATE_MESSAGES_DLG_ERRM_TRANSLATE_FAILED = "TRANSLATE_MESSAGES_DLG_ERRM_TRANSLATE_FAILED"; //$NON-NLS-1$

    //ChangeLog wizard
    public static final String CHANGELOG_WIZ_WINT = "CHANGELOG_WIZ_WINT"; //$NON-NLS-1$
    /**
     * The ChangeLog group has only these three keys; any other text it shows needs new keys here
     * first.
     */
    public static final String CHANGELOG_WIZ_ERRM_SET_LOG_FILE_SETTINGS_FAILED = "CHANGELOG_WIZ_ERRM_SET_LOG_FILE_SETTINGS_FAILED"; //$NON-NLS-1$
    public static final String CHANGELOG_WIZ_WIZT_INTRO = "CHANGELOG_WIZ_WIZT_INTRO"; //$NON-NLS-1$


    /**
     * Each value repeats its constant's name character for character, and that string is the key
     * used to look up the text in the resource data. Renaming a constant therefore also renames
     * the key, so the matching resource entry has to be renamed with it, matching case exactly, or
     * the lookup will no longer find its text. Keep the value equal to the name when adding keys.
     * Then every key stays unique, because two constants in one interface can never share a name.
     * These fields are compile-time constant strings, so the Java compiler copies their values
     * into every class that reads them. A changed value reaches those classes only after they are
     * recompiled too.
     */
    public static final String CHANGELOG_WIZ_WIZD_INTRO                             = "CHANGELOG_WIZ_WIZD_INTRO";
    public static final String CHANGELOG_WIZ_SENT_WELCOME                           = "CHANGELOG_WIZ_SENT_WELCOME";
    public static final String CHANGELOG_WIZ_SENT_INTRO                             = "CHANGELOG_WIZ_SENT_INTRO";
    public static final String CHANGELOG_WIZ_WIZT_DATABASE_FILE                     = "CHANGELOG_WIZ_WIZT_DATABASE_FILE";
    public static final String CHANGELOG_WIZ_WIZD_DATABASE_FILE                     = "CHANGELOG_WIZ_WIZD_DATABASE_FILE";
    public static final String CHANGELOG_WIZ_BTTE_BROWSE_DATABASE_FILE              = "CHANGELOG_WIZ_BTTE_BROWSE_DATABASE_FILE";
    public static final String CHANGELOG_WIZ_QUEM_DATABASE_FILE                     = "CHANGELOG_WIZ_QUEM_DATABASE_FILE";
    public static final String CHANGELOG_WIZ_QUEM_ENCRYPTION_KEY                    = "CHANGELOG_WIZ_QUEM_ENCRYPTION_KEY";
    public static final String CHANGELOG_WIZ_ERRM_GET_LOG_FILE_SETTINGS_FAILED      = "CHANGELOG_WIZ_ERRM_GET_LOG_FILE_SETTINGS_FAILED";
    public static final String CHANGELOG_WIZ_WIZT_SETTINGS                          = "CHANGELOG_WIZ_WIZT_SETTINGS";
    public static final String CHANGELOG_WIZ_WIZD_SETTINGS                          = "CHANGELOG_WIZ_WIZD_SETTINGS";
    public static final String CHANGELOG_WIZ_SENC_SETTINGS                          = "CHANGELOG_WIZ_SENC_SETTINGS";
    public static final String CHANGELOG_WIZ_SENT_NEXT_OR_CANCEL                    = "CHANGELOG_WIZ_SENT_NEXT_OR_CANCEL";
    public static final String CHANGELOG_WIZ_WIZT_LOG_FILE                          = "CHANGELOG_WIZ_WIZT_LOG_FILE";
    public static final String CHANGELOG_WIZ_WIZD_LOG_FILE                          = "CHANGELOG_WIZ_WIZD_LOG_FILE";
    public static final String CHANGELOG_WIZ_SENT_LOG_FILE                          = "CHANGELOG_WIZ_SENT_LOG_FILE";
    public static final String CHANGELOG_WIZ_CHKC_LOG_FILE                          = "CHANGELOG_WIZ_CHKC_LOG_FILE";
    public static final String CHANGELOG_WIZ_BTTE_BROWSE_LOG_FILE                   = "CHANGELOG_WIZ_BTTE_BROWSE_LOG_FILE";
    public static final String CHANGELOG_WIZ_WIZT_MIRROR_LOG_FILE                   = "CHANGELOG_WIZ_WIZT_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_WIZD_MIRROR_LOG_FILE                   = "CHANGELOG_WIZ_WIZD_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_SENT_MIRROR_LOG_FILE                   = "CHANGELOG_WIZ_SENT_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_CHKC_MIRROR_LOG_FILE                   = "CHANGELOG_WIZ_CHKC_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE            = "CHANGELOG_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_WIZT_OFFSETS                           = "CHANGELOG_WIZ_WIZT_OFFSETS";
    public static final String CHANGELOG_WIZ_WIZD_OFFSETS                           = "CHANGELOG_WIZ_WIZD_OFFSETS";
    public static final String CHANGELOG_WIZ_SENT_OFFSETS                           = "CHANGELOG_WIZ_SENT_OFFSETS";
    /**
     * The two offset labels and the generation number at 39 are separate keys. The three
     * ignore-offset check box keys that follow (LTM, SQL_REMOTE, DBMLSYNC) are also separate, so
     * each text can be worded on its own.
     */
    public static final String CHANGELOG_WIZ_LBCM_STARTING_OFFSET                   = "CHANGELOG_WIZ_LBCM_STARTING_OFFSET";
    public static final String CHANGELOG_WIZ_LBCM_CURRENT_RELATIVE_OFFSET           = "CHANGELOG_WIZ_LBCM_CURRENT_RELATIVE_OFFSET";
    public static final String CHANGELOG_WIZ_SENC_LTM_SETTINGS                      = "CHANGELOG_WIZ_SENC_LTM_SETTINGS";
    public static final String CHANGELOG_WIZ_LBCM_GENERATION_NUMBER                 = "CHANGELOG_WIZ_LBCM_GENERATION_NUMBER";
    public static final String CHANGELOG_WIZ_CHKB_IGNORE_LTM_OFFSET                 = "CHANGELOG_WIZ_CHKB_IGNORE_LTM_OFFSET";
    public static final String CHANGELOG_WIZ_CHKB_IGNORE_SQL_REMOTE_OFFSET          = "CHANGELOG_WIZ_CHKB_IGNORE_SQL_REMOTE_OFFSET";
    public static final String CHANGELOG_WIZ_CHKB_IGNORE_DBMLSYNC_OFFSET            = "CHANGELOG_WIZ_CHKB_IGNORE_DBMLSYNC_OFFSET";
    public static final String CHANGELOG_WIZ_SENT_FINISH                            = "CHANGELOG_WIZ_SENT_FINISH";

    /**
     * The erase group starts here. Every key name begins with its group's prefix, so keys from
     * different wizards never collide even where the rest of the name is the same. The finish keys
     * at 43, 60 and 99 show this: only the prefix tells them apart.
     */
    public static final String ERASE_WIZ_WINT                                       = "ERASE_WIZ_WINT";
    public static final String ERASE_WIZ_WIZT_INTRO                                 = "ERASE_WIZ_WIZT_INTRO";
    public static final String ERASE_WIZ_WIZD_INTRO                                 = "ERASE_WIZ_WIZD_INTRO";
    public static final String ERASE_WIZ_SENT_INTRO                                 = "ERASE_WIZ_SENT_INTRO";
    public static final String ERASE_WIZ_WIZT_SERVER                                = "ERASE_WIZ_WIZT_SERVER";
    public static final String ERASE_WIZ_WIZD_SERVER                                = "ERASE_WIZ_WIZD_SERVER";
    public static final String ERASE_WIZ_QUES_COMPUTER                              = "ERASE_WIZ_QUES_COMPUTER";
    public static final String ERASE_WIZ_RADB_LOCAL_COMPUTER                        = "ERASE_WIZ_RADB_LOCAL_COMPUTER";
    public static final String ERASE_WIZ_RADC_OTHER_COMPUTER                        = "ERASE_WIZ_RADC_OTHER_COMPUTER";
    /**
     * The erase and migrate wizards each carry their own Windows CE error key with the same suffix
     * (see 70). Editing the text of one leaves the other unchanged, so a wording change meant for
     * both has to be made in both entries. The encryption key questions at 17 and 59 are split the
     * same way.
     */
    public static final String ERASE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED              = "ERASE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
    public static final String ERASE_WIZ_WIZT_FILE_NAME                             = "ERASE_WIZ_WIZT_FILE_NAME";
    public static final String ERASE_WIZ_WIZD_FILE_NAME                             = "ERASE_WIZ_WIZD_FILE_NAME";
    public static final String ERASE_WIZ_QUEM_FILE                                  = "ERASE_WIZ_QUEM_FILE";
    public static final String ERASE_WIZ_BTTE_BROWSE                                = "ERASE_WIZ_BTTE_BROWSE";
    public static final String ERASE_WIZ_QUEM_ENCRYPTION_KEY                        = "ERASE_WIZ_QUEM_ENCRYPTION_KEY";
    public static final String ERASE_WIZ_SENT_FINISH                                = "ERASE_WIZ_SENT_FINISH";

    /**
     * The migrate group starts here. Its keys use the MIGRATE_WIZ_ prefix, and the SNCM, BTTN and
     * RADB keys for tables follow one another without a break.
     */
    public static final String MIGRATE_WIZ_WINT                                     = "MIGRATE_WIZ_WINT";
    public static final String MIGRATE_WIZ_ERRM_NO_CONNECTIONS                      = "MIGRATE_WIZ_ERRM_NO_CONNECTIONS";
    public static final String MIGRATE_WIZ_WIZT_INTRO                               = "MIGRATE_WIZ_WIZT_INTRO";
    public static final String MIGRATE_WIZ_WIZD_INTRO                               = "MIGRATE_WIZ_WIZD_INTRO";
    public static final String MIGRATE_WIZ_SENT_INTRO                               = "MIGRATE_WIZ_SENT_INTRO";
    public static final String MIGRATE_WIZ_WIZT_DATABASE                            = "MIGRATE_WIZ_WIZT_DATABASE";
    public static final String MIGRATE_WIZ_WIZD_DATABASE                            = "MIGRATE_WIZ_WIZD_DATABASE";
    public static final String MIGRATE_WIZ_QUEM_DATABASE                            = "MIGRATE_WIZ_QUEM_DATABASE";
    public static final String MIGRATE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED            = "MIGRATE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
    public static final String MIGRATE_WIZ_WIZT_REMOTE_SERVER                       = "MIGRATE_WIZ_WIZT_REMOTE_SERVER";
    public static final String MIGRATE_WIZ_WIZD_REMOTE_SERVER                       = "MIGRATE_WIZ_WIZD_REMOTE_SERVER";
    public static final String MIGRATE_WIZ_QUEM_REMOTE_SERVER                       = "MIGRATE_WIZ_QUEM_REMOTE_SERVER";
    public static final String MIGRATE_WIZ_BTTE_CREATE_REMOTE_SERVER                = "MIGRATE_WIZ_BTTE_CREATE_REMOTE_SERVER";
    public static final String MIGRATE_WIZ_BTTN_PROPERTIES                          = "MIGRATE_WIZ_BTTN_PROPERTIES";
    public static final String MIGRATE_WIZ_QUEM_REMOTE_DATABASE                     = "MIGRATE_WIZ_QUEM_REMOTE_DATABASE";
    public static final String MIGRATE_WIZ_WIZT_TABLES                              = "MIGRATE_WIZ_WIZT_TABLES";
    public static final String MIGRATE_WIZ_WIZD_TABLES                              = "MIGRATE_WIZ_WIZD_TABLES";
    public static final String MIGRATE_WIZ_QUES_TABLES                              = "MIGRATE_WIZ_QUES_TABLES";
    public static final String MIGRATE_WIZ_SNCM_AVAILABLE_TABLES                    = "MIGRATE_WIZ_SNCM_AVAILABLE_TABLES";
    public static final String MIGRATE_WIZ_BTTN_ADD_ARROWS                          = "MIGRATE_WIZ_BTTN_ADD_ARROWS";
    public static final String MIGRATE_WIZ_BTTN_ADD_ALL_ARROWS                      = "MIGRATE_WIZ_BTTN_ADD_ALL_ARROWS";
    public static final String MIGRATE_WIZ_BTTN_REMOVE_ARROWS                       = "MIGRATE_WIZ_BTTN_REMOVE_ARROWS";
    public static final String MIGRATE_WIZ_BTTN_REMOVE_ALL_ARROWS                   = "MIGRATE_WIZ_BTTN_REMOVE_ALL_ARROWS";
    /**
     * SELECTED_TABLES appears here as an SNCM key and again at 87 as a RADC key. The kind part of
     * the name is all that keeps the two keys distinct, so it has to stay when either is renamed.
     */
    public static final String MIGRATE_WIZ_SNCM_SELECTED_TABLES                     = "MIGRATE_WIZ_SNCM_SELECTED_TABLES";
    public static final String MIGRATE_WIZ_RADB_ALL_TABLES                          = "MIGRATE_WIZ_RADB_ALL_TABLES";
    public static final String MIGRATE_WIZ_RADC_SELECTED_TABLES                     = "MIGRATE_WIZ_RADC_SELECTED_TABLES";
    public static final String MIGRATE_WIZ_WIZT_OWNER                               = "MIGRATE_WIZ_WIZT_OWNER";
    public static final String MIGRATE_WIZ_WIZD_OWNER                               = "MIGRATE_WIZ_WIZD_OWNER";
    public static final String MIGRATE_WIZ_QUEM_OWNER                               = "MIGRATE_WIZ_QUEM_OWNER";
    public static final String MIGRATE_WIZ_BTTE_CREATE_USER                         = "MIGRATE_WIZ_BTTE_CREATE_USER";
    public static final String MIGRATE_WIZ_WIZT_OPTIONS                             = "MIGRATE_WIZ_WIZT_OPTIONS";
    public static final String MIGRATE_WIZ_WIZD_OPTIONS                             = "MIGRATE_WIZ_WIZD_OPTIONS";
    public static final String MIGRATE_WIZ_SENT_MIGRATE_FKEYS_AND_DATA              = "MIGRATE_WIZ_SENT_MIGRATE_FKEYS_AND_DATA";
    public static final String MIGRATE_WIZ_CHKB_MIGRATE_FKEYS                       = "MIGRATE_WIZ_CHKB_MIGRATE_FKEYS";
    public static final String MIGRATE_WIZ_CHKB_MIGRATE_DATA                        = "MIGRATE_WIZ_CHKB_MIGRATE_DATA";
    public static final String MIGRATE_WIZ_SENT_KEEP_PROXY_TABLES                   = "MIGRATE_WIZ_SENT_KEEP_PROXY_TABLES";
    public static final String MIGRATE_WIZ_CHKB_KEEP_PROXY_TABLES                   = "MIGRATE_WIZ_CHKB_KEEP_PROXY_TABLES";
    public static final String MIGRATE_WIZ_SENT_FINISH                              = "MIGRATE_WIZ_SENT_FINISH";

    /**
     * This single key has its own prefix. It does not belong to the MIGRATE_WIZ_ group even though
     * the names begin alike, so a search for MIGRATE_WIZ_ will not find it.
     */
    public static final String MIGRATE_MESSAGES_DLG_WINT                            = "MIGRATE_MESSAGES_DLG_WINT";

    /**
     * The index consultant group is the largest, and every key in it uses the INDEX_CONSULTANT_
     * prefix. Several suffixes here recur with different kinds, such as WORKLOAD_APPEND as a BTTN
     * at 138 and a TTIP at 149. Check the whole name before reusing or removing one.
     */
    public static final String INDEX_CONSULTANT_WINT                                = "INDEX_CONSULTANT_WINT";
    public static final String INDEX_CONSULTANT_ERRM_MUST_UPGRADE_DB                = "INDEX_CONSULTANT_ERRM_MUST_UPGRADE_DB";
    /**
     * The index consultant carries its own Close and Cancel keys, and its own OK key at 129,
     * separate from every other group. Their text can therefore be changed for this group alone.
     */
    public static final String INDEX_CONSULTANT_BTTN_CLOSE                          = "INDEX_CONSULTANT_BTTN_CLOSE";
    public static final String INDEX_CONSULTANT_BTTN_CANCEL                         = "INDEX_CONSULTANT_BTTN_CANCEL";
    public static final String INDEX_CONSULTANT_BTTN_DELETE_WORKLOAD                = "INDEX_CONSULTANT_BTTN_DELETE_WORKLOAD";
    public static final String INDEX_CONSULTANT_BTTN_DELETE_ANALYSIS                = "INDEX_CONSULTANT_BTTN_DELETE_ANALYSIS";
    public static final String INDEX_CONSULTANT_BTTN_VIEW_QUERY_DETAILS             = "INDEX_CONSULTANT_BTTN_VIEW_QUERY_DETAILS";
    public static final String INDEX_CONSULTANT_BTTN_VIEW_INDEX_DETAILS             = "INDEX_CONSULTANT_BTTN_VIEW_INDEX_DETAILS";
    /**
     * These TTIP keys share their suffixes with the BTTN keys at 109 and 110. When one key of a
     * pair is renamed, rename its partner too so the pairing stays visible in the names.
     */
    public static final String INDEX_CONSULTANT_TTIP_VIEW_QUERY_DETAILS             = "INDEX_CONSULTANT_TTIP_VIEW_QUERY_DETAILS";
    public static final String INDEX_CONSULTANT_TTIP_VIEW_INDEX_DETAILS             = "INDEX_CONSULTANT_TTIP_VIEW_INDEX_DETAILS";
    public static final String INDEX_CONSULTANT_ERRM_NO_PHASE_COMPLETED             = "INDEX_CONSULTANT_ERRM_NO_PHASE_COMPLETED";
    public static final String INDEX_CONSULTANT_TBLH_ID                             = "INDEX_CONSULTANT_TBLH_ID";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_CHECK_TABLES         = "INDEX_CONSULTANT_ERRM_COULD_NOT_CHECK_TABLES";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_GET_ANALYSES         = "INDEX_CONSULTANT_ERRM_COULD_NOT_GET_ANALYSES";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_ANALYSIS      = "INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_ANALYSIS";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_INIT_DRIVER          = "INDEX_CONSULTANT_ERRM_COULD_NOT_INIT_DRIVER";
    public static final String INDEX_CONSULTANT_ERRM_GET_NUM_PHASES                 = "INDEX_CONSULTANT_ERRM_GET_NUM_PHASES";
    public static final String INDEX_CONSULTANT_SENT_WELCOME                        = "INDEX_CONSULTANT_SENT_WELCOME";
    public static final String INDEX_CONSULTANT_SENT_INTRO                          = "INDEX_CONSULTANT_SENT_INTRO";
    public static final String INDEX_CONSULTANT_LABC_INTRO_POINT_TITLE              = "INDEX_CONSULTANT_LABC_INTRO_POINT_TITLE";
    /**
     * The numbered series runs from 1 to 3 under the title key at 122. Each number is its own
     * constant, so a further point needs a new constant and a new resource entry.
     */
    public static final String INDEX_CONSULTANT_LABL_INTRO_POINT_1                  = "INDEX_CONSULTANT_LABL_INTRO_POINT_1";
    public static final String INDEX_CONSULTANT_LABL_INTRO_POINT_2                  = "INDEX_CONSULTANT_LABL_INTRO_POINT_2";
    public static final String INDEX_CONSULTANT_LABL_INTRO_POINT_3                  = "INDEX_CONSULTANT_LABL_INTRO_POINT_3";
    public static final String INDEX_CONSULTANT_SENT_NAME_WORKLOAD                  = "INDEX_CONSULTANT_SENT_NAME_WORKLOAD";
    public static final String INDEX_CONSULTANT_LBCM_WORKLOAD_NAME                  = "INDEX_CONSULTANT_LBCM_WORKLOAD_NAME";
    public static final String INDEX_CONSULTANT_CHKB_PERMANENT_SAVE                 = "INDEX_CONSULTANT_CHKB_PERMANENT_SAVE";
    public static final String INDEX_CONSULTANT_BTTN_OK                             = "INDEX_CONSULTANT_BTTN_OK";
    public static final String INDEX_CONSULTANT_QUES_SAVE_WORKLOAD                  = "INDEX_CONSULTANT_QUES_SAVE_WORKLOAD";
    /**
     * ERRM_WORKLOAD_EMPTY and SENT_WORKLOAD_EMPTY at 133 are distinct keys with the same suffix.
     * Each caller picks the one it needs, so do not merge them even if their wording looks alike.
     */
    public static final String INDEX_CONSULTANT_ERRM_WORKLOAD_EMPTY                 = "INDEX_CONSULTANT_ERRM_WORKLOAD_EMPTY";
    public static final String INDEX_CONSULTANT_ERRM_WORKLOAD_ALREADY_STOPPED       = "INDEX_CONSULTANT_ERRM_WORKLOAD_ALREADY_STOPPED";
    public static final String INDEX_CONSULTANT_SENT_WORKLOAD_EMPTY                 = "INDEX_CONSULTANT_SENT_WORKLOAD_EMPTY";
    public static final String INDEX_CONSULTANT_QUES_RESTART_WORKLOAD               = "INDEX_CONSULTANT_QUES_RESTART_WORKLOAD";
    public static final String INDEX_CONSULTANT_ERRM_WORKLOAD_NOT_SAVED             = "INDEX_CONSULTANT_ERRM_WORKLOAD_NOT_SAVED";
    public static final String INDEX_CONSULTANT_RADB_NEW_WORKLOAD                   = "INDEX_CONSULTANT_RADB_NEW_WORKLOAD";
    public static final String INDEX_CONSULTANT_RADB_SAVED_WORKLOAD                 = "INDEX_CONSULTANT_RADB_SAVED_WORKLOAD";
    public static final String INDEX_CONSULTANT_BTTN_WORKLOAD_APPEND                = "INDEX_CONSULTANT_BTTN_WORKLOAD_APPEND";
    public static final String INDEX_CONSULTANT_RADB_LOGGED_WORKLOAD                = "INDEX_CONSULTANT_RADB_LOGGED_WORKLOAD";
    public static final String INDEX_CONSULTANT_CHKB_ADD_TO_WORKLOAD                = "INDEX_CONSULTANT_CHKB_ADD_TO_WORKLOAD";
    public static final String INDEX_CONSULTANT_SENT_WORKLOAD_DESC                  = "INDEX_CONSULTANT_SENT_WORKLOAD_DESC";
    public static final String INDEX_CONSULTANT_TBLH_WORKLOAD_NAME                  = "INDEX_CONSULTANT_TBLH_WORKLOAD_NAME";
    public static final String INDEX_CONSULTANT_TBLH_WORKLOAD_NUM_QUERIES           = "INDEX_CONSULTANT_TBLH_WORKLOAD_NUM_QUERIES";
    public static final String INDEX_CONSULTANT_TBLH_WORKLOAD_USER                  = "INDEX_CONSULTANT_TBLH_WORKLOAD_USER";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_GET_WORKLOADS        = "INDEX_CONSULTANT_ERRM_COULD_NOT_GET_WORKLOADS";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_ADD_WORKLOAD         = "INDEX_CONSULTANT_ERRM_COULD_NOT_ADD_WORKLOAD";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_WORKLOAD      = "INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_WORKLOAD";
    public static final String INDEX_CONSULTANT_SENT_WORKLOAD_QUEST_DESC            = "INDEX_CONSULTANT_SENT_WORKLOAD_QUEST_DESC";
    public static final String INDEX_CONSULTANT_TTIP_WORKLOAD_APPEND                = "INDEX_CONSULTANT_TTIP_WORKLOAD_APPEND";
    public static final String INDEX_CONSULTANT_BTTN_WORKLOAD_OVERWRITE             = "INDEX_CONSULTANT_BTTN_WORKLOAD_OVERWRITE";
    public static final String INDEX_CONSULTANT_TTIP_WORKLOAD_OVERWRITE             = "INDEX_CONSULTANT_TTIP_WORKLOAD_OVERWRITE";
    public static final String INDEX_CONSULTANT_TTIP_WORKLOAD_CANCEL                = "INDEX_CONSULTANT_TTIP_WORKLOAD_CANCEL";
    public static final String INDEX_CONSULTANT_WINT_WORKLOAD_EXISTS                = "INDEX_CONSULTANT_WINT_WORKLOAD_EXISTS";
    public static final String INDEX_CONSULTANT_LABL_ANALYSIS_DESC                  = "INDEX_CONSULTANT_LABL_ANALYSIS_DESC";
    /**
     * Tab keys come in TABP and TTIP pairs with the same suffix: SUMMARY, VIRT_INDEXES, REQUESTS,
     * UPDATES, UNUSED and LOG. A new tab needs both keys added here, with both entries in the
     * resource data.
     */
    public static final String INDEX_CONSULTANT_TABP_SUMMARY                        = "INDEX_CONSULTANT_TABP_SUMMARY";
    public static final String INDEX_CONSULTANT_TTIP_SUMMARY                        = "INDEX_CONSULTANT_TTIP_SUMMARY";
    public static final String INDEX_CONSULTANT_TABP_VIRT_INDEXES                   = "INDEX_CONSULTANT_TABP_VIRT_INDEXES";
    public static final String INDEX_CONSULTANT_TTIP_VIRT_INDEXES                   = "INDEX_CONSULTANT_TTIP_VIRT_INDEXES";
    public static final String INDEX_CONSULTANT_TABP_REQUESTS                       = "INDEX_CONSULTANT_TABP_REQUESTS";
    public static final String INDEX_CONSULTANT_TTIP_REQUESTS                       = "INDEX_CONSULTANT_TTIP_REQUESTS";
    public static final String INDEX_CONSULTANT_TABP_UPDATES                        = "INDEX_CONSULTANT_TABP_UPDATES";
    public static final String INDEX_CONSULTANT_TTIP_UPDATES                        = "INDEX_CONSULTANT_TTIP_UPDATES";
    public static final String INDEX_CONSULTANT_TABP_UNUSED                         = "INDEX_CONSULTANT_TABP_UNUSED";
    public static final String INDEX_CONSULTANT_TTIP_UNUSED                         = "INDEX_CONSULTANT_TTIP_UNUSED";
    public static final String INDEX_CONSULTANT_TABP_LOG                            = "INDEX_CONSULTANT_TABP_LOG";
    public static final String INDEX_CONSULTANT_TTIP_LOG                            = "INDEX_CONSULTANT_TTIP_LOG";
    public static final String INDEX_CONSULTANT_TBLH_ATTRIBUTE                      = "INDEX_CONSULTANT_TBLH_ATTRIBUTE";
    public static final String INDEX_CONSULTANT_TBLH_VALUE                          = "INDEX_CONSULTANT_TBLH_VALUE";
    public static final String INDEX_CONSULTANT_ERRM_NO_RESULTS                     = "INDEX_CONSULTANT_ERRM_NO_RESULTS";
    public static final String INDEX_CONSULTANT_ERRM_QUERIES_DISCARDED              = "INDEX_CONSULTANT_ERRM_QUERIES_DISCARDED";


	// Index Consultant
    public static final String INDEX_CONSULTANT_TBLC_NUM_INDEXES = "INDEX_CONSULTANT_TBLC_NUM_INDEXES";
    /**
     * This and every key below use their own constant name, letter for letter, as the string
     * value. The resource file entry must use that same text, so renaming a constant or editing
     * its string on its own breaks the lookup for that message.
     */
    public static final String INDEX_CONSULTANT_TBLC_SPACE_REQ = "INDEX_CONSULTANT_TBLC_SPACE_REQ";
    /**
     * These are compile-time constant Strings, so the Java compiler copies the literal into each
     * class that reads them. A changed value reaches a caller only after that caller is
     * recompiled.
     */
    public static final String INDEX_CONSULTANT_TBLC_UPDATE_COST = "INDEX_CONSULTANT_TBLC_UPDATE_COST";
    public static final String INDEX_CONSULTANT_TBLC_TOTAL_BENEFIT = "INDEX_CONSULTANT_TBLC_TOTAL_BENEFIT";
    public static final String INDEX_CONSULTANT_TBLC_NUM_QUERIES = "INDEX_CONSULTANT_TBLC_NUM_QUERIES";
    public static final String INDEX_CONSULTANT_TBLC_AVG_BENEFIT = "INDEX_CONSULTANT_TBLC_AVG_BENEFIT";
    public static final String INDEX_CONSULTANT_TBLC_QUERY_DISREGARDED = "INDEX_CONSULTANT_TBLC_QUERY_DISREGARDED";
    public static final String INDEX_CONSULTANT_TBLC_QUERY_DISCARDED = "INDEX_CONSULTANT_TBLC_QUERY_DISCARDED";
    public static final String INDEX_CONSULTANT_TBLC_INDEX_VIRTUAL = "INDEX_CONSULTANT_TBLC_INDEX_VIRTUAL";
    public static final String INDEX_CONSULTANT_ERRM_VIEW_ANALYSIS = "INDEX_CONSULTANT_ERRM_VIEW_ANALYSIS";
    public static final String INDEX_CONSULTANT_SENT_CAPTURE_DESC = "INDEX_CONSULTANT_SENT_CAPTURE_DESC";
    public static final String INDEX_CONSULTANT_BTTN_DONE = "INDEX_CONSULTANT_BTTN_DONE";
    public static final String INDEX_CONSULTANT_BTTN_PAUSE = "INDEX_CONSULTANT_BTTN_PAUSE";
    public static final String INDEX_CONSULTANT_TTIP_PAUSE = "INDEX_CONSULTANT_TTIP_PAUSE";
    public static final String INDEX_CONSULTANT_BTTN_RESUME = "INDEX_CONSULTANT_BTTN_RESUME";
    public static final String INDEX_CONSULTANT_TTIP_RESUME = "INDEX_CONSULTANT_TTIP_RESUME";
    public static final String INDEX_CONSULTANT_WINT_CAPTURE = "INDEX_CONSULTANT_WINT_CAPTURE";
    public static final String INDEX_CONSULTANT_LABC_CAPTURED = "INDEX_CONSULTANT_LABC_CAPTURED";
    public static final String INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED_USER = "INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED_USER";
    public static final String INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED = "INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED";
    public static final String INDEX_CONSULTANT_ERRM_BAD_ANALYSIS = "INDEX_CONSULTANT_ERRM_BAD_ANALYSIS";
    public static final String INDEX_CONSULTANT_SENT_INDEX_DETAILS_DESC = "INDEX_CONSULTANT_SENT_INDEX_DETAILS_DESC";
    public static final String INDEX_CONSULTANT_LABC_INDEX_DETAILS = "INDEX_CONSULTANT_LABC_INDEX_DETAILS";
    public static final String INDEX_CONSULTANT_TBLH_QUERY_TEXT = "INDEX_CONSULTANT_TBLH_QUERY_TEXT";
    public static final String INDEX_CONSULTANT_TBLH_BEFORE = "INDEX_CONSULTANT_TBLH_BEFORE";
    public static final String INDEX_CONSULTANT_TBLH_AFTER = "INDEX_CONSULTANT_TBLH_AFTER";
    public static final String INDEX_CONSULTANT_LABC_INDEX_TABLE = "INDEX_CONSULTANT_LABC_INDEX_TABLE";
    public static final String INDEX_CONSULTANT_LABC_INDEX_COLUMN = "INDEX_CONSULTANT_LABC_INDEX_COLUMN";
    public static final String INDEX_CONSULTANT_LABC_QUERIES_AFFECTED = "INDEX_CONSULTANT_LABC_QUERIES_AFFECTED";
    public static final String INDEX_CONSULTANT_WINT_INDEX_DETAILS = "INDEX_CONSULTANT_WINT_INDEX_DETAILS";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_GET_QUERIES = "INDEX_CONSULTANT_ERRM_COULD_NOT_GET_QUERIES";
    public static final String INDEX_CONSULTANT_LABC_SCRIPT_DESC = "INDEX_CONSULTANT_LABC_SCRIPT_DESC";
    public static final String INDEX_CONSULTANT_BTTN_SAVE = "INDEX_CONSULTANT_BTTN_SAVE";
    public static final String INDEX_CONSULTANT_TTIP_SAVE = "INDEX_CONSULTANT_TTIP_SAVE";
    public static final String INDEX_CONSULTANT_BTTN_RUN_SCRIPT = "INDEX_CONSULTANT_BTTN_RUN_SCRIPT";
    public static final String INDEX_CONSULTANT_TTIP_RUN_SCRIPT = "INDEX_CONSULTANT_TTIP_RUN_SCRIPT";
    public static final String INDEX_CONSULTANT_LABL_SQL_FILE_DESC = "INDEX_CONSULTANT_LABL_SQL_FILE_DESC";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_SAVE = "INDEX_CONSULTANT_ERRM_COULD_NOT_SAVE";
    public static final String INDEX_CONSULTANT_QUES_SCRIPT_UNCHANGED = "INDEX_CONSULTANT_QUES_SCRIPT_UNCHANGED";
    public static final String INDEX_CONSULTANT_QUES_SCRIPT_RAN = "INDEX_CONSULTANT_QUES_SCRIPT_RAN";
    public static final String INDEX_CONSULTANT_SENT_RUN_SUCCESS = "INDEX_CONSULTANT_SENT_RUN_SUCCESS";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_MAKE_SCRIPT = "INDEX_CONSULTANT_ERRM_COULD_NOT_MAKE_SCRIPT";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_RUN_SCRIPT = "INDEX_CONSULTANT_ERRM_COULD_NOT_RUN_SCRIPT";
    public static final String INDEX_CONSULTANT_SENT_START_INTRO = "INDEX_CONSULTANT_SENT_START_INTRO";
    public static final String INDEX_CONSULTANT_LABC_ANALYSIS_NAME = "INDEX_CONSULTANT_LABC_ANALYSIS_NAME";
    public static final String INDEX_CONSULTANT_RADB_NEW_ANALYSIS = "INDEX_CONSULTANT_RADB_NEW_ANALYSIS";
    public static final String INDEX_CONSULTANT_RADB_SAVED_ANALYSIS = "INDEX_CONSULTANT_RADB_SAVED_ANALYSIS";
    public static final String INDEX_CONSULTANT_TBLH_ANALYSIS_NAME = "INDEX_CONSULTANT_TBLH_ANALYSIS_NAME";
    public static final String INDEX_CONSULTANT_TBLH_TIMESTAMP = "INDEX_CONSULTANT_TBLH_TIMESTAMP";
    public static final String INDEX_CONSULTANT_SENT_OPTIONS_CLUSTERED = "INDEX_CONSULTANT_SENT_OPTIONS_CLUSTERED";
    public static final String INDEX_CONSULTANT_CHKB_CLUSTERED = "INDEX_CONSULTANT_CHKB_CLUSTERED";
    public static final String INDEX_CONSULTANT_SENT_OPTIONS_KEEP_EXISTING = "INDEX_CONSULTANT_SENT_OPTIONS_KEEP_EXISTING";
    public static final String INDEX_CONSULTANT_CHKB_KEEP_EXISTING = "INDEX_CONSULTANT_CHKB_KEEP_EXISTING";
    public static final String INDEX_CONSULTANT_SENT_OPTIONS_LIMIT_SIZE = "INDEX_CONSULTANT_SENT_OPTIONS_LIMIT_SIZE";
    public static final String INDEX_CONSULTANT_CHKB_LIMIT_SIZE = "INDEX_CONSULTANT_CHKB_LIMIT_SIZE";
    public static final String INDEX_CONSULTANT_RADC_MEGABYTES = "INDEX_CONSULTANT_RADC_MEGABYTES";
    public static final String INDEX_CONSULTANT_LABL_MEGABYTES = "INDEX_CONSULTANT_LABL_MEGABYTES";
    public static final String INDEX_CONSULTANT_RADC_PERCENT_CURRENT = "INDEX_CONSULTANT_RADC_PERCENT_CURRENT";
    public static final String INDEX_CONSULTANT_LABL_PERCENT_CURRENT = "INDEX_CONSULTANT_LABL_PERCENT_CURRENT";
    public static final String INDEX_CONSULTANT_LABL_SIZE_EXISTING = "INDEX_CONSULTANT_LABL_SIZE_EXISTING";
    public static final String INDEX_CONSULTANT_ERRM_GET_NUM_INDEX_PAGES = "INDEX_CONSULTANT_ERRM_GET_NUM_INDEX_PAGES";
    public static final String INDEX_CONSULTANT_ERRM_GET_NUM_TABLE_PAGES = "INDEX_CONSULTANT_ERRM_GET_NUM_TABLE_PAGES";
    /**
     * The SENE spelling, used here and in SENE_LOADING_PLAN, is part of the key and stays exactly
     * as it is. A lookup written with SENT in its place names a different key.
     */
    public static final String INDEX_CONSULTANT_SENE_WORKING = "INDEX_CONSULTANT_SENE_WORKING";
    public static final String INDEX_CONSULTANT_BTTN_ADD_VIRT = "INDEX_CONSULTANT_BTTN_ADD_VIRT";
    public static final String INDEX_CONSULTANT_TTIP_ADD_VIRT = "INDEX_CONSULTANT_TTIP_ADD_VIRT";
    public static final String INDEX_CONSULTANT_BTTN_REMOVE_VIRT = "INDEX_CONSULTANT_BTTN_REMOVE_VIRT";
    public static final String INDEX_CONSULTANT_TTIP_REMOVE_VIRT = "INDEX_CONSULTANT_TTIP_REMOVE_VIRT";
    public static final String INDEX_CONSULTANT_WINT_PLAN_VIEWER = "INDEX_CONSULTANT_WINT_PLAN_VIEWER";
    public static final String INDEX_CONSULTANT_SENE_LOADING_PLAN = "INDEX_CONSULTANT_SENE_LOADING_PLAN";
    public static final String INDEX_CONSULTANT_ERRM_PLAN_NOT_OBTAINED = "INDEX_CONSULTANT_ERRM_PLAN_NOT_OBTAINED";
    public static final String INDEX_CONSULTANT_TBLH_STATISTICS_TYPE = "INDEX_CONSULTANT_TBLH_STATISTICS_TYPE";
    public static final String INDEX_CONSULTANT_TBLH_STATISTICS_VALUE = "INDEX_CONSULTANT_TBLH_STATISTICS_VALUE";
    public static final String INDEX_CONSULTANT_TBLC_STATISTICS_NUM_SELECTS = "INDEX_CONSULTANT_TBLC_STATISTICS_NUM_SELECTS";
    public static final String INDEX_CONSULTANT_TBLC_STATISTICS_NUM_INSERTS = "INDEX_CONSULTANT_TBLC_STATISTICS_NUM_INSERTS";
    public static final String INDEX_CONSULTANT_TBLC_STATISTICS_NUM_UPDATES = "INDEX_CONSULTANT_TBLC_STATISTICS_NUM_UPDATES";
    public static final String INDEX_CONSULTANT_TBLC_STATISTICS_NUM_DELETES = "INDEX_CONSULTANT_TBLC_STATISTICS_NUM_DELETES";
    public static final String INDEX_CONSULTANT_TBLC_STATISTICS_NUM_UNIONS = "INDEX_CONSULTANT_TBLC_STATISTICS_NUM_UNIONS";
    public static final String INDEX_CONSULTANT_TBLC_STATISTICS_NUM_EXCEPTS = "INDEX_CONSULTANT_TBLC_STATISTICS_NUM_EXCEPTS";
    public static final String INDEX_CONSULTANT_TBLC_STATISTICS_NUM_INTERSECTS = "INDEX_CONSULTANT_TBLC_STATISTICS_NUM_INTERSECTS";
    public static final String INDEX_CONSULTANT_TBLC_STATISTICS_NUM_GROUPBYS = "INDEX_CONSULTANT_TBLC_STATISTICS_NUM_GROUPBYS";
    public static final String INDEX_CONSULTANT_TBLC_STATISTICS_NUM_JOINS = "INDEX_CONSULTANT_TBLC_STATISTICS_NUM_JOINS";
    public static final String INDEX_CONSULTANT_TBLC_STATISTICS_TABLE_DIST = "INDEX_CONSULTANT_TBLC_STATISTICS_TABLE_DIST";
    public static final String INDEX_CONSULTANT_SENT_QUERY_DETAILS_DESC = "INDEX_CONSULTANT_SENT_QUERY_DETAILS_DESC";
    public static final String INDEX_CONSULTANT_LABC_QUERY_DETAILS = "INDEX_CONSULTANT_LABC_QUERY_DETAILS";
    public static final String INDEX_CONSULTANT_TBLH_INDEX_CREATOR = "INDEX_CONSULTANT_TBLH_INDEX_CREATOR";
    public static final String INDEX_CONSULTANT_TBLH_INDEX_TABLE = "INDEX_CONSULTANT_TBLH_INDEX_TABLE";
    public static final String INDEX_CONSULTANT_TBLH_INDEX_COLUMN = "INDEX_CONSULTANT_TBLH_INDEX_COLUMN";
    public static final String INDEX_CONSULTANT_LABC_QUERY_INDEXES = "INDEX_CONSULTANT_LABC_QUERY_INDEXES";
    public static final String INDEX_CONSULTANT_LABC_PLAN_VIEW_OPTION = "INDEX_CONSULTANT_LABC_PLAN_VIEW_OPTION";
    public static final String INDEX_CONSULTANT_BTTN_PLAN_WITH_VIRT = "INDEX_CONSULTANT_BTTN_PLAN_WITH_VIRT";
    public static final String INDEX_CONSULTANT_TTIP_PLAN_WITH_VIRT = "INDEX_CONSULTANT_TTIP_PLAN_WITH_VIRT";
    public static final String INDEX_CONSULTANT_BTTN_PLAN_WITHOUT_VIRT = "INDEX_CONSULTANT_BTTN_PLAN_WITHOUT_VIRT";
    public static final String INDEX_CONSULTANT_TTIP_PLAN_WITHOUT_VIRT = "INDEX_CONSULTANT_TTIP_PLAN_WITHOUT_VIRT";
    public static final String INDEX_CONSULTANT_TBLH_NOTES = "INDEX_CONSULTANT_TBLH_NOTES";
    public static final String INDEX_CONSULTANT_WINT_QUERY_DETAILS = "INDEX_CONSULTANT_WINT_QUERY_DETAILS";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_GET_INDEXES = "INDEX_CONSULTANT_ERRM_COULD_NOT_GET_INDEXES";
    public static final String INDEX_CONSULTANT_SENT_RUNNING_DESC = "INDEX_CONSULTANT_SENT_RUNNING_DESC";
    public static final String INDEX_CONSULTANT_LABC_PHASE_SUMMARY = "INDEX_CONSULTANT_LABC_PHASE_SUMMARY";
    public static final String INDEX_CONSULTANT_WINT_RUNNING_DIALOG = "INDEX_CONSULTANT_WINT_RUNNING_DIALOG";
    public static final String INDEX_CONSULTANT_WINT_RUNDLG_STOPPING = "INDEX_CONSULTANT_WINT_RUNDLG_STOPPING";
    public static final String INDEX_CONSULTANT_BTTN_STOP = "INDEX_CONSULTANT_BTTN_STOP";
    public static final String INDEX_CONSULTANT_TTIP_RUNDLG_STOP = "INDEX_CONSULTANT_TTIP_RUNDLG_STOP";
    public static final String INDEX_CONSULTANT_SENT_RUNDLG_STOPPED = "INDEX_CONSULTANT_SENT_RUNDLG_STOPPED";
    public static final String INDEX_CONSULTANT_ERRM_RUNDLG_CLOSE = "INDEX_CONSULTANT_ERRM_RUNDLG_CLOSE";
    public static final String INDEX_CONSULTANT_TBLH_PHASE = "INDEX_CONSULTANT_TBLH_PHASE";
    public static final String INDEX_CONSULTANT_TTIP_PHASE = "INDEX_CONSULTANT_TTIP_PHASE";
    public static final String INDEX_CONSULTANT_TBLH_TOTAL_COST = "INDEX_CONSULTANT_TBLH_TOTAL_COST";
    public static final String INDEX_CONSULTANT_TTIP_TOTAL_COST = "INDEX_CONSULTANT_TTIP_TOTAL_COST";
    /**
     * This key is separate from INDEX_CONSULTANT_TBLC_SPACE_REQ, even though the two share a
     * suffix. Each needs its own entry, and a change to one string leaves the other as it was.
     */
    public static final String INDEX_CONSULTANT_TBLH_SPACE_REQ = "INDEX_CONSULTANT_TBLH_SPACE_REQ";
    public static final String INDEX_CONSULTANT_TTIP_SPACE_REQ = "INDEX_CONSULTANT_TTIP_SPACE_REQ";
    public static final String INDEX_CONSULTANT_TBLH_AVG_IMPROVE = "INDEX_CONSULTANT_TBLH_AVG_IMPROVE";
    public static final String INDEX_CONSULTANT_TTIP_AVG_IMPROVE = "INDEX_CONSULTANT_TTIP_AVG_IMPROVE";
    /**
     * This key has the TTIP prefix, while INDEX_CONSULTANT_TBLH_TIMESTAMP has TBLH. Each gets its
     * own entry.
     */
    public static final String INDEX_CONSULTANT_TTIP_TIMESTAMP = "INDEX_CONSULTANT_TTIP_TIMESTAMP";
    public static final String INDEX_CONSULTANT_LABL_LOADING_WORKLOAD = "INDEX_CONSULTANT_LABL_LOADING_WORKLOAD";
    public static final String INDEX_CONSULTANT_ERRM_GENERAL = "INDEX_CONSULTANT_ERRM_GENERAL";
    public static final String INDEX_CONSULTANT_LABL_ANALYZING_QUERY = "INDEX_CONSULTANT_LABL_ANALYZING_QUERY";
    /**
     * CREATOR and TABLE here are separate keys from INDEX_CONSULTANT_TBLH_INDEX_CREATOR and
     * INDEX_CONSULTANT_TBLH_INDEX_TABLE further up. Both sets stay, with entries of their own.
     */
    public static final String INDEX_CONSULTANT_TBLH_CREATOR = "INDEX_CONSULTANT_TBLH_CREATOR";
    public static final String INDEX_CONSULTANT_TBLH_TABLE = "INDEX_CONSULTANT_TBLH_TABLE";
    /**
     * TABLES and TABLE, on the line above, differ by one letter and are two distinct keys. Each
     * must be present in the resource file.
     */
    public static final String INDEX_CONSULTANT_TBLH_TABLES = "INDEX_CONSULTANT_TBLH_TABLES";
    public static final String INDEX_CONSULTANT_TBLH_COLUMNS = "INDEX_CONSULTANT_TBLH_COLUMNS";
    public static final String INDEX_CONSULTANT_TBLH_CLUSTERED = "INDEX_CONSULTANT_TBLH_CLUSTERED";
    public static final String INDEX_CONSULTANT_TBLH_INDEX_TYPE = "INDEX_CONSULTANT_TBLH_INDEX_TYPE";
    public static final String INDEX_CONSULTANT_TTIP_INDEX_TYPE = "INDEX_CONSULTANT_TTIP_INDEX_TYPE";
    public static final String INDEX_CONSULTANT_TBLH_PAGES = "INDEX_CONSULTANT_TBLH_PAGES";
    public static final String INDEX_CONSULTANT_TBLH_RELATIVE_BENEFIT = "INDEX_CONSULTANT_TBLH_RELATIVE_BENEFIT";
    public static final String INDEX_CONSULTANT_TBLH_TOTAL_BENEFIT = "INDEX_CONSULTANT_TBLH_TOTAL_BENEFIT";
    /**
     * This key is separate from INDEX_CONSULTANT_TBLC_UPDATE_COST. The same split applies to
     * TOTAL_BENEFIT, which exists under both the TBLH and TBLC prefixes.
     */
    public static final String INDEX_CONSULTANT_TBLH_UPDATE_COST = "INDEX_CONSULTANT_TBLH_UPDATE_COST";
    /**
     * This key differs from INDEX_CONSULTANT_TBLH_TOTAL_COST only by a trailing _BENEFIT. Code
     * that picks keys by prefix or with startsWith would match both.
     */
    public static final String INDEX_CONSULTANT_TBLH_TOTAL_COST_BENEFIT = "INDEX_CONSULTANT_TBLH_TOTAL_COST_BENEFIT";
    public static final String INDEX_CONSULTANT_TBLH_TEXT = "INDEX_CONSULTANT_TBLH_TEXT";
    public static final String INDEX_CONSULTANT_TBLH_COUNT = "INDEX_CONSULTANT_TBLH_COUNT";
    public static final String INDEX_CONSULTANT_TBLH_DIFF = "INDEX_CONSULTANT_TBLH_DIFF";
    public static final String INDEX_CONSULTANT_TBLH_ESTIMATED_ROWS = "INDEX_CONSULTANT_TBLH_ESTIMATED_ROWS";
    public static final String INDEX_CONSULTANT_TBLH_QUERY_TYPE = "INDEX_CONSULTANT_TBLH_QUERY_TYPE";
    public static final String INDEX_CONSULTANT_TBLH_SCNDRY_INDEX = "INDEX_CONSULTANT_TBLH_SCNDRY_INDEX";
    public static final String INDEX_CONSULTANT_TBLH_TIME = "INDEX_CONSULTANT_TBLH_TIME";
    public static final String INDEX_CONSULTANT_TBLH_MESSAGE_TYPE = "INDEX_CONSULTANT_TBLH_MESSAGE_TYPE";
    public static final String INDEX_CONSULTANT_TBLH_MESSAGE = "INDEX_CONSULTANT_TBLH_MESSAGE";
    /**
     * Fields of an interface are implicitly public, static and final, so the modifiers written
     * here add nothing. Any class that implements this interface can use the names without
     * qualifying them.
     */
    public static final String INDEX_CONSULTANT_TBLH_WORKLOAD_ID = "INDEX_CONSULTANT_TBLH_WORKLOAD_ID";

	// Profile Wizards
	public static final String PROFILE_WIZ_WINT = "PROFILE_WIZ_WINT";

	/**
	 * Page titles and descriptions come in WIZT and WIZD pairs that share a suffix: INTRO,
	 * DATABASE and PROFILE. Adding a page means adding both keys of the pair.
	 */
	public static final String PROFILE_WIZ_WIZT_INTRO = "PROFILE_WIZ_WIZT_INTRO";
	public static final String PROFILE_WIZ_WIZD_INTRO = "PROFILE_WIZ_WIZD_INTRO";
	public static final String PROFILE_WIZ_1_CHKB_DO_NOT_SHOW_AGAIN = "PROFILE_WIZ_1_CHKB_DO_NOT_SHOW_AGAIN";

	public static final String PROFILE_WIZ_1_SENC_INTRO = "PROFILE_WIZ_1_SENC_INTRO";
	/**
	 * Each numbered point is a key of its own, with the digit written into the name. A fifth point
	 * needs a new constant and a new resource entry.
	 */
	public static final String PROFILE_WIZ_1_SENT_POINT1 = "PROFILE_WIZ_1_SENT_POINT1";
	public static final String PROFILE_WIZ_1_SENT_POINT2 = "PROFILE_WIZ_1_SENT_POINT2";
	public static final String PROFILE_WIZ_1_SENT_POINT3 = "PROFILE_WIZ_1_SENT_POINT3";
	public static final String PROFILE_WIZ_1_SENT_POINT4 = "PROFILE_WIZ_1_SENT_POINT4";

	public static final String PROFILE_WIZ_WIZT_DATABASE = "PROFILE_WIZ_WIZT_DATABASE";
	public static final String PROFILE_WIZ_WIZD_DATABASE = "PROFILE_WIZ_WIZD_DATABASE";

	public static final String PROFILE_WIZ_WIZT_PROFILE = "PROFILE_WIZ_WIZT_PROFILE";
	public static final String PROFILE_WIZ_WIZD_PROFILE = "PROFILE_WIZ_WIZD_PROFILE";
	
	public static final String PROFILE_WIZ_3_SP_CHKB = "PROFILE_WIZ_3_SP_CHKB";
	public static final String PROFILE_WIZ_3_SP_LABL = "PROFILE_WIZ_3_SP_LABL";
	public static final String PROFILE_WIZ_3_APP_CHKB = "PROFILE_WIZ_3_APP_CHKB";
	public static final String PROFILE_WIZ_3_LOW_CHKB = "PROFILE_WIZ_3_LOW_CHKB";
	public static final String PROFILE_WIZ_3_LOW_LABL = "PROFILE_WIZ_3_LOW_LABL";
	/**
	 * This label is listed after the LOW pair rather than beside APP_CHKB. Order of fields has no
	 * effect on lookups, since every key is used by name.
	 */
	public static final String PROFILE_WIZ_3_APP_LABL = "PROFILE_WIZ_3_APP_LABL";


    // PROFILE WIZARD - PAGE 3
    public static final String PROFILE_WIZ_3_DB_CHKB                  = "PROFILE_WIZ_3_DB_CHKB";
    /**
     * Every field declared in an interface is implicitly public, static and final, and each of
     * these is a compile-time constant string. The compiler therefore copies the literal value
     * into every class that reads one of them. Editing a value here reaches those classes only
     * after they are recompiled as well. A partial rebuild leaves them looking up the old key.
     */
    public static final String PROFILE_WIZ_3_DB_LABL                  = "PROFILE_WIZ_3_DB_LABL";

    // PROFILE WIZARD - PAGE 4
    public static final String PROFILE_WIZ_WIZT_FILENAME            = "PROFILE_WIZ_WIZT_FILENAME";
    /**
     * Each value repeats its own field name letter for letter, so the string is the key. Java
     * allows only one field of a given name per type, which means no two keys in this interface
     * can share a string while that pattern holds. Nothing enforces the pattern. A new constant
     * whose string differs from its name still compiles, and so does a mistyped key. The mismatch
     * only shows when a lookup by that key finds nothing.
     */
    public static final String PROFILE_WIZ_WIZD_FILENAME            = "PROFILE_WIZ_WIZD_FILENAME";
    public static final String PROFILE_WIZ_4_NEW_ANALYSIS_LABC        = "PROFILE_WIZ_4_NEW_ANALYSIS_LABC";
    public static final String PROFILE_WIZ_4_BTTE_BROWSE             = "PROFILE_WIZ_4_BTTE_BROWSE";
    public static final String PROFILE_WIZ_4_LABC_DESCRIPTION        = "PROFILE_WIZ_4_LABC_DESCRIPTION";
    public static final String PROFILE_WIZ_4_CHKB_LIMIT_SIZE           = "PROFILE_WIZ_4_CHKB_LIMIT_SIZE";
    
    /**
     * The section headings and the order of declarations have no effect at run time. Only the
     * field name and its string matter. This key carries no page number, unlike the PROFILE_WIZ_4_
     * keys around it. Moving it to another group changes nothing but where it sits in this file.
     */
    public static final String PROFILE_WIZ_ERRM_ZERO                 = "PROFILE_WIZ_ERRM_ZERO";

    // PROFILE WIZARD - PAGE 5
    public static final String PROFILE_WIZ_WIZT_CAPTURE            = "PROFILE_WIZ_WIZT_CAPTURE";
    /**
     * WIZT and WIZD keys come in pairs with a shared suffix, as with PROFILE_WIZ_WIZT_CAPTURE
     * here. Most page groups in this interface open with such a pair. Renaming one half without
     * the other separates two keys that are otherwise kept in step.
     */
    public static final String PROFILE_WIZ_WIZD_CAPTURE            = "PROFILE_WIZ_WIZD_CAPTURE";

    public static final String PROFILE_WIZ_5_CAPTURE_LABL            = "PROFILE_WIZ_5_CAPTURE_LABL";

    // TRACING WIZARD
    public static final String TRACING_WIZ_WINT = "TRACING_WIZ_WINT";
    public static final String TRACING_WIZ_DIALOG_WINT_CHANGE_LEVELS = "TRACING_WIZ_DIALOG_WINT_CHANGE_LEVELS";

    public static final String TRACING_WIZ_WIZT_WELCOME = "TRACING_WIZ_WIZT_WELCOME";
    public static final String TRACING_WIZ_WIZD_WELCOME = "TRACING_WIZ_WIZD_WELCOME";
    public static final String TRACING_WIZ_SENT_WELCOME = "TRACING_WIZ_SENT_WELCOME";
    public static final String TRACING_WIZ_CHKB_DO_NOT_SHOW_AGAIN = "TRACING_WIZ_CHKB_DO_NOT_SHOW_AGAIN";

    public static final String TRACING_WIZ_WIZT_LEVELS = "TRACING_WIZ_WIZT_LEVELS";
    public static final String TRACING_WIZ_WIZD_LEVELS = "TRACING_WIZ_WIZD_LEVELS";
    public static final String TRACING_WIZ_QUES_LEVELS = "TRACING_WIZ_QUES_LEVELS";
    public static final String TRACING_WIZ_RADB_LOW_LEVEL = "TRACING_WIZ_RADB_LOW_LEVEL";
    public static final String TRACING_WIZ_RADB_MEDIUM_LEVEL = "TRACING_WIZ_RADB_MEDIUM_LEVEL";
    public static final String TRACING_WIZ_RADB_HIGH_LEVEL = "TRACING_WIZ_RADB_HIGH_LEVEL";
    public static final String TRACING_WIZ_RADB_MANUAL = "TRACING_WIZ_RADB_MANUAL";
    public static final String TRACING_WIZ_CHKB_RESTRICT = "TRACING_WIZ_CHKB_RESTRICT";
    public static final String TRACING_WIZ_LABL_SCOPE = "TRACING_WIZ_LABL_SCOPE";
    public static final String TRACING_WIZ_LABL_USER = "TRACING_WIZ_LABL_USER";
    public static final String TRACING_WIZ_LABL_CONNECTION_NAME = "TRACING_WIZ_LABL_CONNECTION_NAME";
    public static final String TRACING_WIZ_LABL_CONNECTION_NUMBER = "TRACING_WIZ_LABL_CONNECTION_NUMBER";
    /**
     * ERRM keys in this block sit next to the page keys they belong with. That grouping is only
     * for reading, since the strings carry no page or block information.
     */
    public static final String TRACING_WIZ_ERRM_COULD_NOT_CREATE_LEVELS = "TRACING_WIZ_ERRM_COULD_NOT_CREATE_LEVELS";
    public static final String TRACING_WIZ_ERRM_COULD_NOT_OBTAIN_USER_LIST = "TRACING_WIZ_ERRM_COULD_NOT_OBTAIN_USER_LIST";

    public static final String TRACING_WIZ_WIZT_EDIT_LEVELS = "TRACING_WIZ_WIZT_EDIT_LEVELS";
    public static final String TRACING_WIZ_WIZD_EDIT_LEVELS = "TRACING_WIZ_WIZD_EDIT_LEVELS";
    public static final String TRACING_WIZ_SENT_TRACING_LEVELS_EDIT = "TRACING_WIZ_SENT_TRACING_LEVELS_EDIT";
    public static final String TRACING_WIZ_LABL_SENDING_TRACING_TO = "TRACING_WIZ_LABL_SENDING_TRACING_TO";
    public static final String TRACING_WIZ_LABC_EXISTING_LEVELS = "TRACING_WIZ_LABC_EXISTING_LEVELS";
    public static final String TRACING_WIZ_TBLH_ENABLED = "TRACING_WIZ_TBLH_ENABLED";
    /**
     * Every header key in this block has a companion with the same stem plus _TTIP. There are six
     * pairs in all: ENABLED, SCOPE, NAME, LEVEL, CONDITION and VALUE. A header added without its
     * _TTIP partner breaks that pairing, and a renamed header stem has to be renamed in both
     * fields and both strings.
     */
    public static final String TRACING_WIZ_TBLH_ENABLED_TTIP = "TRACING_WIZ_TBLH_ENABLED_TTIP";
    public static final String TRACING_WIZ_TBLH_SCOPE = "TRACING_WIZ_TBLH_SCOPE";
    public static final String TRACING_WIZ_TBLH_SCOPE_TTIP = "TRACING_WIZ_TBLH_SCOPE_TTIP";
    public static final String TRACING_WIZ_TBLH_NAME = "TRACING_WIZ_TBLH_NAME";
    public static final String TRACING_WIZ_TBLH_NAME_TTIP = "TRACING_WIZ_TBLH_NAME_TTIP";
    public static final String TRACING_WIZ_TBLH_LEVEL = "TRACING_WIZ_TBLH_LEVEL";
    public static final String TRACING_WIZ_TBLH_LEVEL_TTIP = "TRACING_WIZ_TBLH_LEVEL_TTIP";
    public static final String TRACING_WIZ_TBLH_CONDITION = "TRACING_WIZ_TBLH_CONDITION";
    public static final String TRACING_WIZ_TBLH_CONDITION_TTIP = "TRACING_WIZ_TBLH_CONDITION_TTIP";
    public static final String TRACING_WIZ_TBLH_VALUE = "TRACING_WIZ_TBLH_VALUE";
    public static final String TRACING_WIZ_TBLH_VALUE_TTIP = "TRACING_WIZ_TBLH_VALUE_TTIP";
    public static final String TRACING_WIZ_BTTN_ADD = "TRACING_WIZ_BTTN_ADD";
    public static final String TRACING_WIZ_BTTN_REMOVE = "TRACING_WIZ_BTTN_REMOVE";
    public static final String TRACING_WIZ_BTTN_REFRESH = "TRACING_WIZ_BTTN_REFRESH";
    public static final String TRACING_WIZ_ERRM_NO_ENABLED_ROWS = "TRACING_WIZ_ERRM_NO_ENABLED_ROWS";
    public static final String TRACING_WIZ_ERRM_COULD_NOT_REMOVE_THE_ROW = "TRACING_WIZ_ERRM_COULD_NOT_REMOVE_THE_ROW";
    public static final String TRACING_WIZ_ERRM_COULD_NOT_REFRESH_TRACING = "TRACING_WIZ_ERRM_COULD_NOT_REFRESH_TRACING";

    public static final String TRACING_WIZ_WIZT_CREATE_DB = "TRACING_WIZ_WIZT_CREATE_DB";
    public static final String TRACING_WIZ_WIZD_CREATE_DB = "TRACING_WIZ_WIZD_CREATE_DB";
    public static final String TRACING_WIZ_BROWSE = "TRACING_WIZ_BROWSE";
    public static final String TRACING_WIZ_RADB_USE_EXISTING_DB = "TRACING_WIZ_RADB_USE_EXISTING_DB";
    public static final String TRACING_WIZ_RADB_CREATE_NEW_DB = "TRACING_WIZ_RADB_CREATE_NEW_DB";
    public static final String TRACING_WIZ_LABL_WHERE_TO_CREATE = "TRACING_WIZ_LABL_WHERE_TO_CREATE";
    public static final String TRACING_WIZ_LABL_CREATE_CONNECT_INFO = "TRACING_WIZ_LABL_CREATE_CONNECT_INFO";
    public static final String TRACING_WIZ_LABL_USER_NAME = "TRACING_WIZ_LABL_USER_NAME";
    public static final String TRACING_WIZ_LABL_PASSWORD = "TRACING_WIZ_LABL_PASSWORD";
    public static final String TRACING_WIZ_LABL_CONFIRM_PASSWORD = "TRACING_WIZ_LABL_CONFIRM_PASSWORD";
    public static final String TRACING_WIZ_SENT_SIMPLE_ENCRYPTION_USED = "TRACING_WIZ_SENT_SIMPLE_ENCRYPTION_USED";
    /**
     * The four ENCRYPTION_USED sentences differ only in the word before ENCRYPTION: SIMPLE, AES,
     * AES_FIPS and MDSR. Each is a separate key, so a fifth kind needs its own constant.
     */
    public static final String TRACING_WIZ_SENT_AES_ENCRYPTION_USED = "TRACING_WIZ_SENT_AES_ENCRYPTION_USED";
    public static final String TRACING_WIZ_SENT_AES_FIPS_ENCRYPTION_USED = "TRACING_WIZ_SENT_AES_FIPS_ENCRYPTION_USED";
    public static final String TRACING_WIZ_SENT_MDSR_ENCRYPTION_USED = "TRACING_WIZ_SENT_MDSR_ENCRYPTION_USED";
    public static final String TRACING_WIZ_CHKB_START_DATABASE = "TRACING_WIZ_CHKB_START_DATABASE";
    public static final String TRACING_WIZ_BTTN_CREATE_DB = "TRACING_WIZ_BTTN_CREATE_DB";
    public static final String TRACING_WIZ_QUES_ENCRYPTION  = "TRACING_WIZ_QUES_ENCRYPTION"; 
    public static final String TRACING_WIZ_SENT_NEED_TO_START_DB  = "TRACING_WIZ_SENT_NEED_TO_START_DB"; 

    public static final String TRACING_WIZ_WIZT_ATTACH = "TRACING_WIZ_WIZT_ATTACH";
    public static final String TRACING_WIZ_WIZD_ATTACH = "TRACING_WIZ_WIZD_ATTACH";
    public static final String TRACING_WIZ_SENT_ATTACH = "TRACING_WIZ_SENT_ATTACH";
    public static final String TRACING_WIZ_SENT_CONNECTION_INFO = "TRACING_WIZ_SENT_CONNECTION_INFO";
    public static final String TRACING_WIZ_RADB_SAME = "TRACING_WIZ_RADB_SAME";
    public static final String TRACING_WIZ_RADB_EXTERNAL = "TRACING_WIZ_RADB_EXTERNAL";
    public static final String TRACING_WIZ_LABL_OTHER_CONN_INFO = "TRACING_WIZ_LABL_OTHER_CONN_INFO";
    public static final String TRACING_WIZ_LABL_EXAMPLE = "TRACING_WIZ_LABL_EXAMPLE";

    public static final String TRACING_WIZ_QUES_LIMIT = "TRACING_WIZ_QUES_LIMIT"; 
    /**
     * RADB_LIMIT_NONE uses RADB, while the two limit choices after it use RADC. The prefix is part
     * of the key string, so it cannot be made uniform across the three without changing the keys.
     */
    public static final String TRACING_WIZ_RADB_LIMIT_NONE = "TRACING_WIZ_RADB_LIMIT_NONE"; 
    public static final String TRACING_WIZ_RADC_LIMIT_SIZE = "TRACING_WIZ_RADC_LIMIT_SIZE"; 
    public static final String TRACING_WIZ_RADC_LIMIT_HISTORY = "TRACING_WIZ_RADC_LIMIT_HISTORY"; 
    /**
     * The size units KB, MB and GB and the history units MINUTES, HOURS and DAYS are three keys
     * each. They follow the two limit choices just above, RADC_LIMIT_SIZE and RADC_LIMIT_HISTORY.
     * Adding a unit means adding one more key to its set. The order written here is not a value
     * and sets no ordering anywhere else.
     */
    public static final String TRACING_WIZ_CMBO_SIZE_KB = "TRACING_WIZ_CMBO_SIZE_KB"; 
    public static final String TRACING_WIZ_CMBO_SIZE_MB = "TRACING_WIZ_CMBO_SIZE_MB"; 
    public static final String TRACING_WIZ_CMBO_SIZE_GB = "TRACING_WIZ_CMBO_SIZE_GB"; 
    public static final String TRACING_WIZ_CMBO_HISTORY_MINUTES = "TRACING_WIZ_CMBO_HISTORY_MINUTES"; 
    public static final String TRACING_WIZ_CMBO_HISTORY_HOURS = "TRACING_WIZ_CMBO_HISTORY_HOURS"; 
    public static final String TRACING_WIZ_CMBO_HISTORY_DAYS = "TRACING_WIZ_CMBO_HISTORY_DAYS"; 
    
    public static final String TRACING_WIZ_ERRM_INVALID_CONNECTION_INFO = "TRACING_WIZ_ERRM_INVALID_CONNECTION_INFO"; 
    public static final String TRACING_WIZ_ERRM_COULD_NOT_ATTACH = "TRACING_WIZ_ERRM_COULD_NOT_ATTACH"; 
    public static final String TRACING_WIZ_ERRM_NO_INPUT_DATA_AVAILABLE = "TRACING_WIZ_ERRM_NO_INPUT_DATA_AVAILABLE"; 
    public static final String TRACING_WIZ_ERRM_COULD_NOT_INSERT_ROW = "TRACING_WIZ_ERRM_COULD_NOT_INSERT_ROW"; 
    public static final String TRACING_WIZ_ERRM_COULD_NOT_UPDATE_ROW = "TRACING_WIZ_ERRM_COULD_NOT_UPDATE_ROW"; 
    public static final String TRACING_WIZ_ERRM_COULD_NOT_COMMIT = "TRACING_WIZ_ERRM_COULD_NOT_COMMIT"; 
    public static final String TRACING_WIZ_ERRM_COUND_NOT_ROLLBACK = "TRACING_WIZ_ERRM_COUND_NOT_ROLLBACK"; 
    
    
    // TABLE CREATION WIZARD
    public static final String TABLE_WIZ_WINT_TABLE                     = "TABLE_WIZ_WINT_TABLE";
    /**
     * Three keys here exist in a _TABLE form and a _GBLTEMP form: WINT, WIZD_NAME and SENT_INTRO.
     * TABLE_WIZ_WIZT_NAME has a single form and serves both. Adding a variant to one side without
     * the other leaves the pairs uneven.
     */
    public static final String TABLE_WIZ_WINT_GBLTEMP                   = "TABLE_WIZ_WINT_GBLTEMP";

    public static final String TABLE_WIZ_WIZT_NAME                     = "TABLE_WIZ_WIZT_NAME";
    public static final String TABLE_WIZ_WIZD_NAME_TABLE                = "TABLE_WIZ_WIZD_NAME_TABLE";
    public static final String TABLE_WIZ_WIZD_NAME_GBLTEMP              = "TABLE_WIZ_WIZD_NAME_GBLTEMP";
    public static final String TABLE_WIZ_SENT_INTRO_TABLE               = "TABLE_WIZ_SENT_INTRO_TABLE";
    public static final String TABLE_WIZ_SENT_INTRO_GBLTEMP             = "TABLE_WIZ_SENT_INTRO_GBLTEMP";
    public static final String TABLE_WIZ_QUEM_NAME                      = "TABLE_WIZ_QUEM_NAME";
    public static final String TABLE_WIZ_QUEM_OWNER                     = "TABLE_WIZ_QUEM_OWNER";

    public static final String TABLE_WIZ_WIZT_DBSPACE                   = "TABLE_WIZ_WIZT_DBSPACE";
    public static final String TABLE_WIZ_WIZD_DBSPACE                   = "TABLE_WIZ_WIZD_DBSPACE";
    public static final String TABLE_WIZ_QUEM_DBSPACE                   = "TABLE_WIZ_QUEM_DBSPACE";

    public static final String TABLE_WIZ_QUES_ENCRYPT                   = "TABLE_WIZ_QUES_ENCRYPT";
    public static final String TABLE_WIZ_CHKB_ENCRYPT                   = "TABLE_WIZ_CHKB_ENCRYPT";    
    /**
     * The encryption notes come in two sets: LEGACY_ENCRYPTION with OFF and ON, and
     * ENCRYPTION_SCOPE with NONE and DATABASE. Each set shares a stem that differs only in its
     * last word.
     */
    public static final String TABLE_WIZ_NOTE_LEGACY_ENCRYPTION_OFF     = "TABLE_WIZ_NOTE_LEGACY_ENCRYPTION_OFF"; 
    public static final String TABLE_WIZ_NOTE_LEGACY_ENCRYPTION_ON      = "TABLE_WIZ_NOTE_LEGACY_ENCRYPTION_ON";
    public static final String TABLE_WIZ_NOTE_ENCRYPTION_SCOPE_NONE     = "TABLE_WIZ_NOTE_ENCRYPTION_SCOPE_NONE";
    public static final String TABLE_WIZ_NOTE_ENCRYPTION_SCOPE_DATABASE = "TABLE_WIZ_NOTE_ENCRYPTION_SCOPE_DATABASE";

    public static final String TABLE_WIZ_WIZT_COMMIT_ACTION             = "TABLE_WIZ_WIZT_COMMIT_ACTION";
    public static final String TABLE_WIZ_WIZD_COMMIT_ACTION             = "TABLE_WIZ_WIZD_COMMIT_ACTION";
    public static final String TABLE_WIZ_SENT_TRANSACTIONAL             = "TABLE_WIZ_SENT_TRANSACTIONAL";
    public static final String TABLE_WIZ_QUEM_TRANSACTIONAL             = "TABLE_WIZ_QUEM_TRANSACTIONAL";
    public static final String TABLE_WIZ_RADB_TRANSACTIONAL             = "TABLE_WIZ_RADB_TRANSACTIONAL";
    public static final String TABLE_WIZ_RADB_DELETE_ROWS               = "TABLE_WIZ_RADB_DELETE_ROWS";
    public static final String TABLE_WIZ_RADB_PRESERVE_ROWS             = "TABLE_WIZ_RADB_PRESERVE_ROWS";
    public static final String TABLE_WIZ_RADB_NOT_TRANSACTIONAL         = "TABLE_WIZ_RADB_NOT_TRANSACTIONAL";

    public static final String TABLE_WIZ_SENT_SHARED                    = "TABLE_WIZ_SENT_SHARED";
    public static final String TABLE_WIZ_CHKB_SHARED                    = "TABLE_WIZ_CHKB_SHARED";    

    public static final String TABLE_WIZ_WIZT_PERCENT_FREE              = "TABLE_WIZ_WIZT_PERCENT_FREE";
    public static final String TABLE_WIZ_WIZD_PERCENT_FREE              = "TABLE_WIZ_WIZD_PERCENT_FREE";
    public static final String TABLE_WIZ_SENT_PCTFREE                   = "TABLE_WIZ_SENT_PCTFREE";
    public static final String TABLE_WIZ_QUEM_PCTFREE                   = "TABLE_WIZ_QUEM_PCTFREE";
    public static final String TABLE_WIZ_RADB_PCTFREE_DEFAULT           = "TABLE_WIZ_RADB_PCTFREE_DEFAULT";
    public static final String TABLE_WIZ_RABC_PCTFREE_PERCENTAGE        = "TABLE_WIZ_RABC_PCTFREE_PERCENTAGE";
    public static final String TABLE_WIZ_LABL_BYTES_PER_PAGE            = "TABLE_WIZ_LABL_BYTES_PER_PAGE";

    public static final String TABLE_WIZ_WIZT_PRIMARY_KEY               = "TABLE_WIZ_WIZT_PRIMARY_KEY";
    public static final String TABLE_WIZ_WIZD_PRIMARY_KEY               = "TABLE_WIZ_WIZD_PRIMARY_KEY";
    public static final String TABLE_WIZ_SENT_PRIMARY_KEY               = "TABLE_WIZ_SENT_PRIMARY_KEY";
    public static final String TABLE_WIZ_CHKB_PRIMARY_KEY               = "TABLE_WIZ_CHKB_PRIMARY_KEY";    
    public static final String TABLE_WIZ_SNCM_PKEY_NAME                 = "TABLE_WIZ_SNCM_PKEY_NAME";
    public static final String TABLE_WIZ_NOTE_PKEY_CONSTRAINT_NAME      = "TABLE_WIZ_NOTE_PKEY_CONSTRAINT_NAME";
    public static final String TABLE_WIZ_NOTE_NAMING_UNSUPPORTED        = "TABLE_WIZ_NOTE_NAMING_UNSUPPORTED";
    public static final String TABLE_WIZ_SENT_CLUSTERED                 = "TABLE_WIZ_SENT_CLUSTERED";
    public static final String TABLE_WIZ_CHKB_CLUSTERED                 = "TABLE_WIZ_CHKB_CLUSTERED";    
    public static final String TABLE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED  = "TABLE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String TABLE_WIZ_SNTM_PRIMARY_KEY_COMMENT       = "TABLE_WIZ_SNTM_PRIMARY_KEY_COMMENT";
        
    public static final String TABLE_WIZ_WIZT_COMMENT                   = "TABLE_WIZ_WIZT_COMMENT";
    public static final String TABLE_WIZ_WIZD_COMMENT                   = "TABLE_WIZ_WIZD_COMMENT";
    public static final String TABLE_WIZ_SNTM_COMMENT                   = "TABLE_WIZ_SNTM_COMMENT";

    public static final String TABLE_WIZ_SENT_FINISH                    = "TABLE_WIZ_SENT_FINISH";

    // PROXY TABLE CREATION WIZARD
    public static final String PROXY_WIZ_WINT                           = "PROXY_WIZ_WINT";

    public static final String PROXY_WIZ_WIZT_SERVER                    = "PROXY_WIZ_WIZT_SERVER";
    public static final String PROXY_WIZ_WIZD_SERVER                    = "PROXY_WIZ_WIZD_SERVER";
    public static final String PROXY_WIZ_QUEM_SERVER                    = "PROXY_WIZ_QUEM_SERVER";
    public static final String PROXY_WIZ_QUEM_REMOTE_DATABASE           = "PROXY_WIZ_QUEM_REMOTE_DATABASE";

    public static final String PROXY_WIZ_WIZT_TABLE                     = "PROXY_WIZ_WIZT_TABLE";
    public static final String PROXY_WIZ_WIZD_TABLE                     = "PROXY_WIZ_WIZD_TABLE";
    public static final String PROXY_WIZ_QUEM_TABLE                     = "PROXY_WIZ_QUEM_TABLE";
    public static final String PROXY_WIZ_QUEM_NAME                      = "PROXY_WIZ_QUEM_NAME";
    public static final String PROXY_WIZ_QUEM_OWNER                     = "PROXY_WIZ_QUEM_OWNER";

    public static final String PROXY_WIZ_WIZT_COLUMNS                   = "PROXY_WIZ_WIZT_COLUMNS";
    public static final String PROXY_WIZ_WIZD_COLUMNS                   = "PROXY_WIZ_WIZD_COLUMNS";
    public static final String PROXY_WIZ_QUES_COLUMNS                   = "PROXY_WIZ_QUES_COLUMNS";
    public static final String PROXY_WIZ_RADB_ALL_COLUMNS               = "PROXY_WIZ_RADB_ALL_COLUMNS";
    public static final String PROXY_WIZ_RADC_SELECTED_COLUMNS          = "PROXY_WIZ_RADC_SELECTED_COLUMNS";
    public static final String PROXY_WIZ_BTTN_SELECT_ALL                = "PROXY_WIZ_BTTN_SELECT_ALL";
    public static final String PROXY_WIZ_BTTN_CLEAR_ALL                 = "PROXY_WIZ_BTTN_CLEAR_ALL";
    public static final String PROXY_WIZ_NOTE_PRIMARY_KEY               = "PROXY_WIZ_NOTE_PRIMARY_KEY";

    public static final String PROXY_WIZ_WIZT_SUBDIRECTORY              = "PROXY_WIZ_WIZT_SUBDIRECTORY";
    public static final String PROXY_WIZ_WIZD_SUBDIRECTORY              = "PROXY_WIZ_WIZD_SUBDIRECTORY";
    public static final String PROXY_WIZ_QUEM_SUBDIRECTORY              = "PROXY_WIZ_QUEM_SUBDIRECTORY";

    public static final String PROXY_WIZ_WIZT_COMMENT                   = "PROXY_WIZ_WIZT_COMMENT";
    public static final String PROXY_WIZ_WIZD_COMMENT                   = "PROXY_WIZ_WIZD_COMMENT";
    public static final String PROXY_WIZ_SNTM_COMMENT                   = "PROXY_WIZ_SNTM_COMMENT";

    public static final String PROXY_WIZ_SENT_FINISH                    = "PROXY_WIZ_SENT_FINISH";

    // PRIMARY KEY WIZARD
    public static final String PKEY_WIZ_WINT                            = "PKEY_WIZ_WINT";
    /**
     * The primary key wizard keys start with PKEY_WIZ_, not with the TABLE_WIZ_ prefix of the
     * table wizard. Like every other group, they have no tie to the others except through their
     * own strings.
     */
    public static final String PKEY_WIZ_QUES_SAVE_TABLE_EDITOR_CHANGES  = "PKEY_WIZ_QUES_SAVE_TABLE_EDITOR_CHANGES";
    public static final String PKEY_WIZ_WIZT_NAME                       = "PKEY_WIZ_WIZT_NAME";
    public static final String PKEY_WIZ_WIZD_NAME                       = "PKEY_WIZ_WIZD_NAME";
    public static final String PKEY_WIZ_SENT_NAME                       = "PKEY_WIZ_SENT_NAME";

    
    /**
     * Each value is exactly its own field name, so the string carries the key itself. Renaming a
     * field while keeping its value leaves the key unchanged, but editing a value gives the
     * constant a different key.
     */
    public static final String    PKEY_WIZ_SNCM_NAME                            = "PKEY_WIZ_SNCM_NAME";
    public static final String    PKEY_WIZ_NOTE_NAMING_UNSUPPORTED              = "PKEY_WIZ_NOTE_NAMING_UNSUPPORTED";
    public static final String    PKEY_WIZ_WIZT_COLUMNS                         = "PKEY_WIZ_WIZT_COLUMNS";
    public static final String    PKEY_WIZ_WIZD_COLUMNS                         = "PKEY_WIZ_WIZD_COLUMNS";
    public static final String    PKEY_WIZ_QUES_COLUMNS                         = "PKEY_WIZ_QUES_COLUMNS";
    public static final String    PKEY_WIZ_SNCM_AVAILABLE_COLUMNS               = "PKEY_WIZ_SNCM_AVAILABLE_COLUMNS";
    public static final String    PKEY_WIZ_BTTN_DETAILS                         = "PKEY_WIZ_BTTN_DETAILS";
    public static final String    PKEY_WIZ_BTTN_ADD_ASC_ARROWS                  = "PKEY_WIZ_BTTN_ADD_ASC_ARROWS";
    public static final String    PKEY_WIZ_BTTN_ADD_DESC_ARROWS                 = "PKEY_WIZ_BTTN_ADD_DESC_ARROWS";
    public static final String    PKEY_WIZ_BTTN_REMOVE_ARROWS                   = "PKEY_WIZ_BTTN_REMOVE_ARROWS";
    public static final String    PKEY_WIZ_TTIP_MOVE_UP                         = "PKEY_WIZ_TTIP_MOVE_UP";
    public static final String    PKEY_WIZ_TTIP_MOVE_DOWN                       = "PKEY_WIZ_TTIP_MOVE_DOWN";
    public static final String    PKEY_WIZ_SNCM_SELECTED_COLUMNS                = "PKEY_WIZ_SNCM_SELECTED_COLUMNS";
    /**
     * The PKEY and UNIQUE groups share this exact suffix, but the INDEX group's counterpart ends
     * in _IN_INDEX. Swapping the prefix alone will not produce the INDEX key.
     */
    public static final String    PKEY_WIZ_WARN_APPROX_DATATYPE                 = "PKEY_WIZ_WARN_APPROX_DATATYPE";
    public static final String    PKEY_WIZ_WIZT_CLUSTERED                       = "PKEY_WIZ_WIZT_CLUSTERED";
    public static final String    PKEY_WIZ_WIZD_CLUSTERED                       = "PKEY_WIZ_WIZD_CLUSTERED";
    public static final String    PKEY_WIZ_SENT_CLUSTERED                       = "PKEY_WIZ_SENT_CLUSTERED";
    public static final String    PKEY_WIZ_CHKB_CLUSTERED                       = "PKEY_WIZ_CHKB_CLUSTERED";
    /**
     * The same two clustering notes appear with the PKEY, FKEY and UNIQUE prefixes. Each prefix
     * needs its own pair because a key is matched by its full string.
     */
    public static final String    PKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED        = "PKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String    PKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED         = "PKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED";
    public static final String    PKEY_WIZ_WIZT_COMMENT                         = "PKEY_WIZ_WIZT_COMMENT";
    public static final String    PKEY_WIZ_WIZD_COMMENT                         = "PKEY_WIZ_WIZD_COMMENT";
    public static final String    PKEY_WIZ_SNTM_COMMENT                         = "PKEY_WIZ_SNTM_COMMENT";
    public static final String    PKEY_WIZ_SENT_FINISH                          = "PKEY_WIZ_SENT_FINISH";
    /**
     * The FKEY group is the largest. It has its own intro, table and name keys and does not reuse
     * the column-picker suffixes of the PKEY and UNIQUE groups.
     */
    public static final String    FKEY_WIZ_WINT                                 = "FKEY_WIZ_WINT";
    public static final String    FKEY_WIZ_WIZT_TABLE                           = "FKEY_WIZ_WIZT_TABLE";
    public static final String    FKEY_WIZ_WIZD_TABLE                           = "FKEY_WIZ_WIZD_TABLE";
    public static final String    FKEY_WIZ_SENT_INTRO                           = "FKEY_WIZ_SENT_INTRO";
    public static final String    FKEY_WIZ_QUEM_TABLE                           = "FKEY_WIZ_QUEM_TABLE";
    public static final String    FKEY_WIZ_QUEM_NAME                            = "FKEY_WIZ_QUEM_NAME";
    public static final String    FKEY_WIZ_WIZT_REFERENCES                      = "FKEY_WIZ_WIZT_REFERENCES";
    public static final String    FKEY_WIZ_WIZD_REFERENCES                      = "FKEY_WIZ_WIZD_REFERENCES";
    public static final String    FKEY_WIZ_QUES_REFERENCES                      = "FKEY_WIZ_QUES_REFERENCES";
    /**
     * These two keys belong together as a choice between PRIMARY_KEY and UNIQUE_CONSTRAINT.
     */
    public static final String    FKEY_WIZ_RADB_PRIMARY_KEY                     = "FKEY_WIZ_RADB_PRIMARY_KEY";
    public static final String    FKEY_WIZ_RADC_UNIQUE_CONSTRAINT               = "FKEY_WIZ_RADC_UNIQUE_CONSTRAINT";
    public static final String    FKEY_WIZ_SENT_COLUMNS                         = "FKEY_WIZ_SENT_COLUMNS";
    public static final String    FKEY_WIZ_CMBO_ADD_COLUMN                      = "FKEY_WIZ_CMBO_ADD_COLUMN";
    public static final String    FKEY_WIZ_WIZT_UNIQUE                          = "FKEY_WIZ_WIZT_UNIQUE";
    public static final String    FKEY_WIZ_WIZD_UNIQUE                          = "FKEY_WIZ_WIZD_UNIQUE";
    public static final String    FKEY_WIZ_QUES_UNIQUE                          = "FKEY_WIZ_QUES_UNIQUE";
    public static final String    FKEY_WIZ_CHKB_UNIQUE                          = "FKEY_WIZ_CHKB_UNIQUE";
    public static final String    FKEY_WIZ_SENT_ALLOWS_NULL                     = "FKEY_WIZ_SENT_ALLOWS_NULL";
    public static final String    FKEY_WIZ_QUES_ALLOWS_NULL                     = "FKEY_WIZ_QUES_ALLOWS_NULL";
    public static final String    FKEY_WIZ_CHKB_ALLOWS_NULL                     = "FKEY_WIZ_CHKB_ALLOWS_NULL";
    /**
     * These two notes form a pair, MUST_BE_TRUE and MUST_BE_FALSE. A change to one side's wording
     * key usually calls for the same change to the other.
     */
    public static final String    FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE        = "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE";
    public static final String    FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE       = "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE";
    public static final String    FKEY_WIZ_SENT_MATCH_TYPE                      = "FKEY_WIZ_SENT_MATCH_TYPE";
    /**
     * SIMPLE and FULL each have a RADB key and a SENT key. The four appear as two pairs, one per
     * match type.
     */
    public static final String    FKEY_WIZ_RADB_SIMPLE                          = "FKEY_WIZ_RADB_SIMPLE";
    public static final String    FKEY_WIZ_SENT_SIMPLE                          = "FKEY_WIZ_SENT_SIMPLE";
    public static final String    FKEY_WIZ_RADB_FULL                            = "FKEY_WIZ_RADB_FULL";
    public static final String    FKEY_WIZ_SENT_FULL                            = "FKEY_WIZ_SENT_FULL";
    public static final String    FKEY_WIZ_WIZT_REFERENTIAL_INTEGRITY           = "FKEY_WIZ_WIZT_REFERENTIAL_INTEGRITY";
    public static final String    FKEY_WIZ_WIZD_REFERENTIAL_INTEGRITY           = "FKEY_WIZ_WIZD_REFERENTIAL_INTEGRITY";
    public static final String    FKEY_WIZ_QUES_REFERENTIAL_INTEGRITY           = "FKEY_WIZ_QUES_REFERENTIAL_INTEGRITY";
    /**
     * The update actions and the delete actions list the same four options in the same order:
     * NOT_PERMITTED, CASCADE_VALUES, SET_NULL, SET_DEFAULT. Keep the two sets mirrored when adding
     * or renaming an option.
     */
    public static final String    FKEY_WIZ_TPNL_UPDATE_ACTION                   = "FKEY_WIZ_TPNL_UPDATE_ACTION";
    public static final String    FKEY_WIZ_RADB_UPDATE_NOT_PERMITTED            = "FKEY_WIZ_RADB_UPDATE_NOT_PERMITTED";
    public static final String    FKEY_WIZ_RADB_UPDATE_CASCADE_VALUES           = "FKEY_WIZ_RADB_UPDATE_CASCADE_VALUES";
    public static final String    FKEY_WIZ_RADB_UPDATE_SET_NULL                 = "FKEY_WIZ_RADB_UPDATE_SET_NULL";
    public static final String    FKEY_WIZ_RADB_UPDATE_SET_DEFAULT              = "FKEY_WIZ_RADB_UPDATE_SET_DEFAULT";
    /**
     * This mirrors FKEY_WIZ_TPNL_UPDATE_ACTION and its four options above, with DELETE in place of
     * UPDATE.
     */
    public static final String    FKEY_WIZ_TPNL_DELETE_ACTION                   = "FKEY_WIZ_TPNL_DELETE_ACTION";
    public static final String    FKEY_WIZ_RADB_DELETE_NOT_PERMITTED            = "FKEY_WIZ_RADB_DELETE_NOT_PERMITTED";
    public static final String    FKEY_WIZ_RADB_DELETE_CASCADE_VALUES           = "FKEY_WIZ_RADB_DELETE_CASCADE_VALUES";
    public static final String    FKEY_WIZ_RADB_DELETE_SET_NULL                 = "FKEY_WIZ_RADB_DELETE_SET_NULL";
    public static final String    FKEY_WIZ_RADB_DELETE_SET_DEFAULT              = "FKEY_WIZ_RADB_DELETE_SET_DEFAULT";
    public static final String    FKEY_WIZ_SENT_CHECK_ON_COMMIT                 = "FKEY_WIZ_SENT_CHECK_ON_COMMIT";
    public static final String    FKEY_WIZ_CHKB_CHECK_ON_COMMIT                 = "FKEY_WIZ_CHKB_CHECK_ON_COMMIT";
    public static final String    FKEY_WIZ_WIZT_CLUSTERED                       = "FKEY_WIZ_WIZT_CLUSTERED";
    public static final String    FKEY_WIZ_WIZD_CLUSTERED                       = "FKEY_WIZ_WIZD_CLUSTERED";
    public static final String    FKEY_WIZ_SENT_CLUSTERED                       = "FKEY_WIZ_SENT_CLUSTERED";
    public static final String    FKEY_WIZ_CHKB_CLUSTERED                       = "FKEY_WIZ_CHKB_CLUSTERED";
    public static final String    FKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED        = "FKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String    FKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED         = "FKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED";
    public static final String    FKEY_WIZ_WIZT_COMMENT                         = "FKEY_WIZ_WIZT_COMMENT";
    public static final String    FKEY_WIZ_WIZD_COMMENT                         = "FKEY_WIZ_WIZD_COMMENT";
    public static final String    FKEY_WIZ_SNTM_COMMENT                         = "FKEY_WIZ_SNTM_COMMENT";
    public static final String    FKEY_WIZ_SENT_FINISH                          = "FKEY_WIZ_SENT_FINISH";
    /**
     * The UNIQUE group has its own WINT, name and intro keys ahead of the run that mirrors the
     * PKEY suffixes.
     */
    public static final String    UNIQUE_WIZ_WINT                               = "UNIQUE_WIZ_WINT";
    public static final String    UNIQUE_WIZ_WIZT_NAME                          = "UNIQUE_WIZ_WIZT_NAME";
    public static final String    UNIQUE_WIZ_WIZD_NAME                          = "UNIQUE_WIZ_WIZD_NAME";
    public static final String    UNIQUE_WIZ_SENT_INTRO                         = "UNIQUE_WIZ_SENT_INTRO";
    public static final String    UNIQUE_WIZ_SNCM_NAME                          = "UNIQUE_WIZ_SNCM_NAME";
    public static final String    UNIQUE_WIZ_NOTE_NAMING_UNSUPPORTED            = "UNIQUE_WIZ_NOTE_NAMING_UNSUPPORTED";
    public static final String    UNIQUE_WIZ_WIZT_COLUMNS                       = "UNIQUE_WIZ_WIZT_COLUMNS";
    public static final String    UNIQUE_WIZ_WIZD_COLUMNS                       = "UNIQUE_WIZ_WIZD_COLUMNS";
    public static final String    UNIQUE_WIZ_QUES_COLUMNS                       = "UNIQUE_WIZ_QUES_COLUMNS";
    public static final String    UNIQUE_WIZ_SNCM_AVAILABLE_COLUMNS             = "UNIQUE_WIZ_SNCM_AVAILABLE_COLUMNS";
    public static final String    UNIQUE_WIZ_BTTN_DETAILS                       = "UNIQUE_WIZ_BTTN_DETAILS";
    public static final String    UNIQUE_WIZ_BTTN_ADD_ASC_ARROWS                = "UNIQUE_WIZ_BTTN_ADD_ASC_ARROWS";
    public static final String    UNIQUE_WIZ_BTTN_ADD_DESC_ARROWS               = "UNIQUE_WIZ_BTTN_ADD_DESC_ARROWS";
    public static final String    UNIQUE_WIZ_BTTN_REMOVE_ARROWS                 = "UNIQUE_WIZ_BTTN_REMOVE_ARROWS";
    public static final String    UNIQUE_WIZ_TTIP_MOVE_UP                       = "UNIQUE_WIZ_TTIP_MOVE_UP";
    public static final String    UNIQUE_WIZ_TTIP_MOVE_DOWN                     = "UNIQUE_WIZ_TTIP_MOVE_DOWN";
    public static final String    UNIQUE_WIZ_SNCM_SELECTED_COLUMNS              = "UNIQUE_WIZ_SNCM_SELECTED_COLUMNS";
    public static final String    UNIQUE_WIZ_WARN_APPROX_DATATYPE               = "UNIQUE_WIZ_WARN_APPROX_DATATYPE";
    public static final String    UNIQUE_WIZ_WIZT_CLUSTERED                     = "UNIQUE_WIZ_WIZT_CLUSTERED";
    public static final String    UNIQUE_WIZ_WIZD_CLUSTERED                     = "UNIQUE_WIZ_WIZD_CLUSTERED";
    public static final String    UNIQUE_WIZ_SENT_CLUSTERED                     = "UNIQUE_WIZ_SENT_CLUSTERED";
    public static final String    UNIQUE_WIZ_CHKB_CLUSTERED                     = "UNIQUE_WIZ_CHKB_CLUSTERED";
    public static final String    UNIQUE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED      = "UNIQUE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String    UNIQUE_WIZ_NOTE_TABLE_ALREADY_CLUSTERED       = "UNIQUE_WIZ_NOTE_TABLE_ALREADY_CLUSTERED";
    public static final String    UNIQUE_WIZ_WIZT_COMMENT                       = "UNIQUE_WIZ_WIZT_COMMENT";
    public static final String    UNIQUE_WIZ_WIZD_COMMENT                       = "UNIQUE_WIZ_WIZD_COMMENT";
    public static final String    UNIQUE_WIZ_SNTM_COMMENT                       = "UNIQUE_WIZ_SNTM_COMMENT";
    public static final String    UNIQUE_WIZ_SENT_FINISH                        = "UNIQUE_WIZ_SENT_FINISH";
    /**
     * The CHECK group has two WINT keys, TABLE and COLUMN, instead of the single WINT key used by
     * FKEY, UNIQUE and INDEX. It also uses a DEFINITION triplet (WIZT, WIZD, SNTM) where the other
     * groups have a COMMENT triplet.
     */
    public static final String    CHECK_WIZ_WINT_TABLE                          = "CHECK_WIZ_WINT_TABLE";
    public static final String    CHECK_WIZ_WINT_COLUMN                         = "CHECK_WIZ_WINT_COLUMN";
    public static final String    CHECK_WIZ_WIZT_NAME                           = "CHECK_WIZ_WIZT_NAME";
    public static final String    CHECK_WIZ_WIZD_NAME                           = "CHECK_WIZ_WIZD_NAME";
    public static final String    CHECK_WIZ_SENT_INTRO                          = "CHECK_WIZ_SENT_INTRO";
    public static final String    CHECK_WIZ_QUEM_NAME                           = "CHECK_WIZ_QUEM_NAME";
    public static final String    CHECK_WIZ_QUEM_COLUMN                         = "CHECK_WIZ_QUEM_COLUMN";
    public static final String    CHECK_WIZ_WIZT_DEFINITION                     = "CHECK_WIZ_WIZT_DEFINITION";
    public static final String    CHECK_WIZ_WIZD_DEFINITION                     = "CHECK_WIZ_WIZD_DEFINITION";
    public static final String    CHECK_WIZ_SNTM_DEFINITION                     = "CHECK_WIZ_SNTM_DEFINITION";
    public static final String    CHECK_WIZ_SENT_FINISH                         = "CHECK_WIZ_SENT_FINISH";
    /**
     * The VIEW group likewise has two WINT keys, VIEW and MATVIEW, rather than one.
     */
    public static final String    VIEW_WIZ_WINT_VIEW                            = "VIEW_WIZ_WINT_VIEW";
    public static final String    VIEW_WIZ_WINT_MATVIEW                         = "VIEW_WIZ_WINT_MATVIEW";
    public static final String    VIEW_WIZ_WIZT_NAME                            = "VIEW_WIZ_WIZT_NAME";
    public static final String    VIEW_WIZ_WIZD_NAME                            = "VIEW_WIZ_WIZD_NAME";
    public static final String    VIEW_WIZ_SENT_INTRO                           = "VIEW_WIZ_SENT_INTRO";
    public static final String    VIEW_WIZ_QUEM_NAME                            = "VIEW_WIZ_QUEM_NAME";
    public static final String    VIEW_WIZ_QUEM_OWNER                           = "VIEW_WIZ_QUEM_OWNER";
    public static final String    VIEW_WIZ_QUES_METHOD                          = "VIEW_WIZ_QUES_METHOD";
    public static final String    VIEW_WIZ_RADB_WIZARD                          = "VIEW_WIZ_RADB_WIZARD";
    public static final String    VIEW_WIZ_RADB_TEMPLATE                        = "VIEW_WIZ_RADB_TEMPLATE";
    public static final String    VIEW_WIZ_WIZT_SELECT_STATEMENT                = "VIEW_WIZ_WIZT_SELECT_STATEMENT";
    public static final String    VIEW_WIZ_WIZD_SELECT_STATEMENT                = "VIEW_WIZ_WIZD_SELECT_STATEMENT";
    public static final String    VIEW_WIZ_SNTM_SELECT_STATEMENT                = "VIEW_WIZ_SNTM_SELECT_STATEMENT";
    public static final String    VIEW_WIZ_BTTN_QUERY_EDITOR                    = "VIEW_WIZ_BTTN_QUERY_EDITOR";
    public static final String    VIEW_WIZ_WIZT_DBSPACE                         = "VIEW_WIZ_WIZT_DBSPACE";
    public static final String    VIEW_WIZ_WIZD_DBSPACE                         = "VIEW_WIZ_WIZD_DBSPACE";
    public static final String    VIEW_WIZ_QUEM_DBSPACE                         = "VIEW_WIZ_QUEM_DBSPACE";
    public static final String    VIEW_WIZ_QUES_ENCRYPT                         = "VIEW_WIZ_QUES_ENCRYPT";
    public static final String    VIEW_WIZ_CHKB_ENCRYPT                         = "VIEW_WIZ_CHKB_ENCRYPT";
    /**
     * The encryption notes come in two pairs: legacy encryption OFF and ON, and encryption scope
     * NONE and DATABASE.
     */
    public static final String    VIEW_WIZ_NOTE_LEGACY_ENCRYPTION_OFF           = "VIEW_WIZ_NOTE_LEGACY_ENCRYPTION_OFF";
    public static final String    VIEW_WIZ_NOTE_LEGACY_ENCRYPTION_ON            = "VIEW_WIZ_NOTE_LEGACY_ENCRYPTION_ON";
    public static final String    VIEW_WIZ_NOTE_ENCRYPTION_SCOPE_NONE           = "VIEW_WIZ_NOTE_ENCRYPTION_SCOPE_NONE";
    public static final String    VIEW_WIZ_NOTE_ENCRYPTION_SCOPE_DATABASE       = "VIEW_WIZ_NOTE_ENCRYPTION_SCOPE_DATABASE";
    public static final String    VIEW_WIZ_WIZT_PERCENT_FREE                    = "VIEW_WIZ_WIZT_PERCENT_FREE";
    public static final String    VIEW_WIZ_WIZD_PERCENT_FREE                    = "VIEW_WIZ_WIZD_PERCENT_FREE";
    public static final String    VIEW_WIZ_SENT_PCTFREE                         = "VIEW_WIZ_SENT_PCTFREE";
    public static final String    VIEW_WIZ_QUEM_PCTFREE                         = "VIEW_WIZ_QUEM_PCTFREE";
    public static final String    VIEW_WIZ_RADB_PCTFREE_DEFAULT                 = "VIEW_WIZ_RADB_PCTFREE_DEFAULT";
    /**
     * The infix here is RABC, unlike the RADB in the key above. Since the value matches the field
     * name, references and key lookups must use this spelling exactly.
     */
    public static final String    VIEW_WIZ_RABC_PCTFREE_PERCENTAGE              = "VIEW_WIZ_RABC_PCTFREE_PERCENTAGE";
    public static final String    VIEW_WIZ_LABL_BYTES_PER_PAGE                  = "VIEW_WIZ_LABL_BYTES_PER_PAGE";
    public static final String    VIEW_WIZ_WIZT_ENABLE                          = "VIEW_WIZ_WIZT_ENABLE";
    public static final String    VIEW_WIZ_WIZD_ENABLE                          = "VIEW_WIZ_WIZD_ENABLE";
    public static final String    VIEW_WIZ_QUES_ENABLE                          = "VIEW_WIZ_QUES_ENABLE";
    public static final String    VIEW_WIZ_CHKB_ENABLE                          = "VIEW_WIZ_CHKB_ENABLE";
    public static final String    VIEW_WIZ_QUES_ENABLE_USE_IN_OPTIMIZATION      = "VIEW_WIZ_QUES_ENABLE_USE_IN_OPTIMIZATION";
    public static final String    VIEW_WIZ_CHKB_ENABLE_USE_IN_OPTIMIZATION      = "VIEW_WIZ_CHKB_ENABLE_USE_IN_OPTIMIZATION";
    public static final String    VIEW_WIZ_WIZT_COMMENT                         = "VIEW_WIZ_WIZT_COMMENT";
    public static final String    VIEW_WIZ_WIZD_COMMENT                         = "VIEW_WIZ_WIZD_COMMENT";
    public static final String    VIEW_WIZ_SNTM_COMMENT                         = "VIEW_WIZ_SNTM_COMMENT";
    public static final String    VIEW_WIZ_SENT_FINISH                          = "VIEW_WIZ_SENT_FINISH";
    /**
     * The INDEX group reuses the column-picker suffixes of the PKEY and UNIQUE groups, from
     * SNCM_AVAILABLE_COLUMNS through SNCM_SELECTED_COLUMNS, in the same order.
     */
    public static final String    INDEX_WIZ_WINT                                = "INDEX_WIZ_WINT";
    public static final String    INDEX_WIZ_WIZT_NAME                           = "INDEX_WIZ_WIZT_NAME";
    public static final String    INDEX_WIZ_WIZD_NAME                           = "INDEX_WIZ_WIZD_NAME";
    public static final String    INDEX_WIZ_SENT_INTRO                          = "INDEX_WIZ_SENT_INTRO";
    public static final String    INDEX_WIZ_QUEM_NAME                           = "INDEX_WIZ_QUEM_NAME";
    public static final String    INDEX_WIZ_QUEM_TABLE                          = "INDEX_WIZ_QUEM_TABLE";
    public static final String    INDEX_WIZ_WIZT_COLUMNS                        = "INDEX_WIZ_WIZT_COLUMNS";
    public static final String    INDEX_WIZ_WIZD_COLUMNS                        = "INDEX_WIZ_WIZD_COLUMNS";
    public static final String    INDEX_WIZ_QUES_COLUMNS                        = "INDEX_WIZ_QUES_COLUMNS";
    public static final String    INDEX_WIZ_SNCM_AVAILABLE_COLUMNS              = "INDEX_WIZ_SNCM_AVAILABLE_COLUMNS";
    public static final String    INDEX_WIZ_BTTN_DETAILS                        = "INDEX_WIZ_BTTN_DETAILS";
    public static final String    INDEX_WIZ_BTTN_ADD_ASC_ARROWS                 = "INDEX_WIZ_BTTN_ADD_ASC_ARROWS";
    public static final String    INDEX_WIZ_BTTN_ADD_DESC_ARROWS                = "INDEX_WIZ_BTTN_ADD_DESC_ARROWS";
    public static final String    INDEX_WIZ_BTTN_REMOVE_ARROWS                  = "INDEX_WIZ_BTTN_REMOVE_ARROWS";
    public static final String    INDEX_WIZ_TTIP_MOVE_UP                        = "INDEX_WIZ_TTIP_MOVE_UP";
    public static final String    INDEX_WIZ_TTIP_MOVE_DOWN                      = "INDEX_WIZ_TTIP_MOVE_DOWN";
    public static final String    INDEX_WIZ_SNCM_SELECTED_COLUMNS               = "INDEX_WIZ_SNCM_SELECTED_COLUMNS";
    /**
     * Unlike PKEY_WIZ_WARN_APPROX_DATATYPE and UNIQUE_WIZ_WARN_APPROX_DATATYPE, this key ends in
     * _IN_INDEX. Code that builds keys by swapping the prefix must special-case it.
     */
    public static final String    INDEX_WIZ_WARN_APPROX_DATATYPE_IN_INDEX       = "INDEX_WIZ_WARN_APPROX_DATATYPE_IN_INDEX";
    /**
     * The UNIQUE suffixes in the INDEX group follow the WIZT, WIZD, QUES, CHKB pattern used for
     * the unique keys in the FKEY group.
     */
    public static final String    INDEX_WIZ_WIZT_UNIQUE                         = "INDEX_WIZ_WIZT_UNIQUE";
    public static final String    INDEX_WIZ_WIZD_UNIQUE                         = "INDEX_WIZ_WIZD_UNIQUE";
    public static final String    INDEX_WIZ_QUES_UNIQUE                         = "INDEX_WIZ_QUES_UNIQUE";
    public static final String    INDEX_WIZ_CHKB_UNIQUE                         = "INDEX_WIZ_CHKB_UNIQUE";
    public static final String    INDEX_WIZ_WIZT_CLUSTERED                      = "INDEX_WIZ_WIZT_CLUSTERED";


    /**
     * Keys for the index wizard, all prefixed INDEX_WIZ_. No other group has a key with this
     * prefix. Every value in this interface is distinct because each one repeats its distinct
     * field name. A new constant that copied another's value would silently share that key's text.
     */
    public static final String INDEX_WIZ_WIZD_CLUSTERED =
            "INDEX_WIZ_WIZD_CLUSTERED"; //$NON-NLS-1$

    public static final String INDEX_WIZ_SENT_CLUSTERED =
            "INDEX_WIZ_SENT_CLUSTERED"; //$NON-NLS-1$

    public static final String INDEX_WIZ_CHKB_CLUSTERED =
            "INDEX_WIZ_CHKB_CLUSTERED"; //$NON-NLS-1$

    /**
     * The two NOTE keys sit next to the CLUSTERED checkbox key but are separate strings. Changing
     * one leaves the checkbox key and the other note untouched.
     */
    public static final String INDEX_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED =
            "INDEX_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED"; //$NON-NLS-1$

    public static final String INDEX_WIZ_NOTE_TABLE_ALREADY_CLUSTERED =
            "INDEX_WIZ_NOTE_TABLE_ALREADY_CLUSTERED"; //$NON-NLS-1$

    public static final String INDEX_WIZ_SENT_DBSPACE =
            "INDEX_WIZ_SENT_DBSPACE"; //$NON-NLS-1$

    public static final String INDEX_WIZ_QUEM_DBSPACE =
            "INDEX_WIZ_QUEM_DBSPACE"; //$NON-NLS-1$

    public static final String INDEX_WIZ_WIZT_COMMENT =
            "INDEX_WIZ_WIZT_COMMENT"; //$NON-NLS-1$

    public static final String INDEX_WIZ_WIZD_COMMENT =
            "INDEX_WIZ_WIZD_COMMENT"; //$NON-NLS-1$

    public static final String INDEX_WIZ_SNTM_COMMENT =
            "INDEX_WIZ_SNTM_COMMENT"; //$NON-NLS-1$

    public static final String INDEX_WIZ_SENT_FINISH =
            "INDEX_WIZ_SENT_FINISH"; //$NON-NLS-1$

    /**
     * The trigger wizard group begins here. TRIGGER_WIZ_WINT has no suffix after WINT, while
     * PROC_WIZ_WINT has _PROCEDURE and _FUNCTION variants. Callers must use the exact form each
     * group defines.
     */
    public static final String TRIGGER_WIZ_WINT = "TRIGGER_WIZ_WINT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZT_NAME =
            "TRIGGER_WIZ_WIZT_NAME"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZD_NAME =
            "TRIGGER_WIZ_WIZD_NAME"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SENT_INTRO =
            "TRIGGER_WIZ_SENT_INTRO"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUEM_NAME =
            "TRIGGER_WIZ_QUEM_NAME"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUEM_TABLE =
            "TRIGGER_WIZ_QUEM_TABLE"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZT_EVENTS =
            "TRIGGER_WIZ_WIZT_EVENTS"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZD_EVENTS =
            "TRIGGER_WIZ_WIZD_EVENTS"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUES_EVENTS =
            "TRIGGER_WIZ_QUES_EVENTS"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_CHKB_INSERT =
            "TRIGGER_WIZ_CHKB_INSERT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_CHKB_DELETE =
            "TRIGGER_WIZ_CHKB_DELETE"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_CHKB_UPDATE =
            "TRIGGER_WIZ_CHKB_UPDATE"; //$NON-NLS-1$

    /**
     * Unlike the three event checkbox keys above, this one uses CHKC. Prefixes are part of the key
     * and are not normalised anywhere in this interface.
     */
    public static final String TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS =
            "TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_BTTN_SELECT_ALL =
            "TRIGGER_WIZ_BTTN_SELECT_ALL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_BTTN_CLEAR_ALL =
            "TRIGGER_WIZ_BTTN_CLEAR_ALL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZT_LEVEL =
            "TRIGGER_WIZ_WIZT_LEVEL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZD_LEVEL =
            "TRIGGER_WIZ_WIZD_LEVEL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUES_LEVEL =
            "TRIGGER_WIZ_QUES_LEVEL"; //$NON-NLS-1$

    /**
     * Row level and statement level each have a RADB key and a SENT key. Both members of each pair
     * must stay defined, because they are separate constants with separate values.
     */
    public static final String TRIGGER_WIZ_RADB_ROW_LEVEL =
            "TRIGGER_WIZ_RADB_ROW_LEVEL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SENT_ROW_LEVEL =
            "TRIGGER_WIZ_SENT_ROW_LEVEL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_RADB_STATEMENT_LEVEL =
            "TRIGGER_WIZ_RADB_STATEMENT_LEVEL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SENT_STATEMENT_LEVEL =
            "TRIGGER_WIZ_SENT_STATEMENT_LEVEL"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZT_TIMING =
            "TRIGGER_WIZ_WIZT_TIMING"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZD_TIMING =
            "TRIGGER_WIZ_WIZD_TIMING"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUES_TIMING =
            "TRIGGER_WIZ_QUES_TIMING"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_RADB_BEFORE_EVENT =
            "TRIGGER_WIZ_RADB_BEFORE_EVENT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_RADB_AFTER_EVENT =
            "TRIGGER_WIZ_RADB_AFTER_EVENT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_RADB_ON_SQL_REMOTE_CONFLICT =
            "TRIGGER_WIZ_RADB_ON_SQL_REMOTE_CONFLICT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SENT_ORDER =
            "TRIGGER_WIZ_SENT_ORDER"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUEM_ORDER =
            "TRIGGER_WIZ_QUEM_ORDER"; //$NON-NLS-1$

    /**
     * This continuation line is indented differently from its neighbours. That affects only
     * layout, not the value.
     */
    public static final String TRIGGER_WIZ_WIZT_CONFLICT_TEMPLATE =
        "TRIGGER_WIZ_WIZT_CONFLICT_TEMPLATE"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZD_CONFLICT_TEMPLATE =
            "TRIGGER_WIZ_WIZD_CONFLICT_TEMPLATE"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SENT_CONFLICT_TEMPLATE =
            "TRIGGER_WIZ_SENT_CONFLICT_TEMPLATE"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_QUEM_CONFLICT_TEMPLATE =
            "TRIGGER_WIZ_QUEM_CONFLICT_TEMPLATE"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZT_COMMENT =
            "TRIGGER_WIZ_WIZT_COMMENT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_WIZD_COMMENT =
            "TRIGGER_WIZ_WIZD_COMMENT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SNTM_COMMENT =
            "TRIGGER_WIZ_SNTM_COMMENT"; //$NON-NLS-1$

    public static final String TRIGGER_WIZ_SENT_FINISH =
            "TRIGGER_WIZ_SENT_FINISH"; //$NON-NLS-1$

    /**
     * Procedure wizard keys. Many entries come as a _PROCEDURE/_FUNCTION pair, for example WINT,
     * WIZD_NAME, QUEM_NAME, QUEM_OWNER, QUES_METHOD, SNTM_COMMENT and SENT_FINISH. A caller that
     * picks the variant from the routine type needs both halves present. If a new step is added
     * for one type, add the matching key for the other.
     */
    public static final String PROC_WIZ_WINT_PROCEDURE =
            "PROC_WIZ_WINT_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_WINT_FUNCTION =
            "PROC_WIZ_WINT_FUNCTION"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZT_NAME =
            "PROC_WIZ_WIZT_NAME"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZD_NAME_PROCEDURE =
        "PROC_WIZ_WIZD_NAME_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZD_NAME_FUNCTION =
            "PROC_WIZ_WIZD_NAME_FUNCTION"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUEM_NAME_PROCEDURE =
        "PROC_WIZ_QUEM_NAME_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUEM_NAME_FUNCTION =
            "PROC_WIZ_QUEM_NAME_FUNCTION"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUEM_OWNER_PROCEDURE =
        "PROC_WIZ_QUEM_OWNER_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUEM_OWNER_FUNCTION =
        "PROC_WIZ_QUEM_OWNER_FUNCTION"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUES_METHOD_PROCEDURE =
            "PROC_WIZ_QUES_METHOD_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUES_METHOD_FUNCTION =
            "PROC_WIZ_QUES_METHOD_FUNCTION"; //$NON-NLS-1$

    public static final String PROC_WIZ_RADB_WIZARD =
            "PROC_WIZ_RADB_WIZARD"; //$NON-NLS-1$

    public static final String PROC_WIZ_RADB_TEMPLATE =
            "PROC_WIZ_RADB_TEMPLATE"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZT_DIALECT =
            "PROC_WIZ_WIZT_DIALECT"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZD_DIALECT =
            "PROC_WIZ_WIZD_DIALECT"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUES_DIALECT =
            "PROC_WIZ_QUES_DIALECT"; //$NON-NLS-1$

    /**
     * Each dialect choice has both a RADB key and a LABL key, in the order Watcom SQL, then
     * Transact-SQL. They are independent strings.
     */
    public static final String PROC_WIZ_RADB_WATCOM_SQL =
            "PROC_WIZ_RADB_WATCOM_SQL"; //$NON-NLS-1$

    public static final String PROC_WIZ_LABL_WATCOM_SQL =
            "PROC_WIZ_LABL_WATCOM_SQL"; //$NON-NLS-1$

    public static final String PROC_WIZ_RADB_TRANSACT_SQL =
            "PROC_WIZ_RADB_TRANSACT_SQL"; //$NON-NLS-1$

    public static final String PROC_WIZ_LABL_TRANSACT_SQL =
            "PROC_WIZ_LABL_TRANSACT_SQL"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZT_RETURN =
            "PROC_WIZ_WIZT_RETURN"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZD_RETURN =
            "PROC_WIZ_WIZD_RETURN"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUEM_RETURN_TYPE =
            "PROC_WIZ_QUEM_RETURN_TYPE"; //$NON-NLS-1$

    /**
     * The size and scale keys here are PROC_WIZ_ keys. The DOMAIN_WIZ_ group defines its own
     * LBCM_SIZE and LBCM_SCALE with different values, so the two wizards do not share this text.
     */
    public static final String PROC_WIZ_LBCM_SIZE =
            "PROC_WIZ_LBCM_SIZE"; //$NON-NLS-1$

    public static final String PROC_WIZ_LBCM_SCALE =
            "PROC_WIZ_LBCM_SCALE"; //$NON-NLS-1$

    public static final String PROC_WIZ_QUEM_VARIABLE_NAME =
            "PROC_WIZ_QUEM_VARIABLE_NAME"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZT_DETERMINISTIC =
            "PROC_WIZ_WIZT_DETERMINISTIC"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZD_DETERMINISTIC =
            "PROC_WIZ_WIZD_DETERMINISTIC"; //$NON-NLS-1$

    public static final String PROC_WIZ_SENT_DETERMINISTIC =
            "PROC_WIZ_SENT_DETERMINISTIC"; //$NON-NLS-1$

    public static final String PROC_WIZ_CHKB_DETERMINISTIC =
            "PROC_WIZ_CHKB_DETERMINISTIC"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZT_COMMENT =
            "PROC_WIZ_WIZT_COMMENT"; //$NON-NLS-1$

    public static final String PROC_WIZ_WIZD_COMMENT =
            "PROC_WIZ_WIZD_COMMENT"; //$NON-NLS-1$

    public static final String PROC_WIZ_SNTM_COMMENT_PROCEDURE =
            "PROC_WIZ_SNTM_COMMENT_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_SNTM_COMMENT_FUNCTION =
            "PROC_WIZ_SNTM_COMMENT_FUNCTION"; //$NON-NLS-1$

    public static final String PROC_WIZ_SENT_FINISH_PROCEDURE =
            "PROC_WIZ_SENT_FINISH_PROCEDURE"; //$NON-NLS-1$

    public static final String PROC_WIZ_SENT_FINISH_FUNCTION =
            "PROC_WIZ_SENT_FINISH_FUNCTION"; //$NON-NLS-1$

    /**
     * Remote procedure wizard keys. REMPROC_WIZ_QUEM_NAME and REMPROC_WIZ_QUEM_OWNER have no
     * _PROCEDURE or _FUNCTION suffix, unlike their PROC_WIZ_ counterparts.
     */
    public static final String REMPROC_WIZ_WINT = "REMPROC_WIZ_WINT"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_WIZT_REMOTE_SERVER =
            "REMPROC_WIZ_WIZT_REMOTE_SERVER"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_WIZD_REMOTE_SERVER =
            "REMPROC_WIZ_WIZD_REMOTE_SERVER"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_QUEM_REMOTE_SERVER =
            "REMPROC_WIZ_QUEM_REMOTE_SERVER"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_QUEM_REMOTE_DATABASE =
            "REMPROC_WIZ_QUEM_REMOTE_DATABASE"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_WIZT_PROCEDURE =
            "REMPROC_WIZ_WIZT_PROCEDURE"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_WIZD_PROCEDURE =
            "REMPROC_WIZ_WIZD_PROCEDURE"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_QUEM_PROCEDURE =
            "REMPROC_WIZ_QUEM_PROCEDURE"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_QUEM_NAME =
            "REMPROC_WIZ_QUEM_NAME"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_QUEM_OWNER =
            "REMPROC_WIZ_QUEM_OWNER"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_WIZT_COMMENT =
            "REMPROC_WIZ_WIZT_COMMENT"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_WIZD_COMMENT =
            "REMPROC_WIZ_WIZD_COMMENT"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_SNTM_COMMENT =
            "REMPROC_WIZ_SNTM_COMMENT"; //$NON-NLS-1$

    public static final String REMPROC_WIZ_SENT_FINISH =
            "REMPROC_WIZ_SENT_FINISH"; //$NON-NLS-1$

    /**
     * Event wizard keys. The schedule fields from EVENT_WIZ_WIZT_SCHEDULE_NAME through
     * EVENT_WIZ_RADC_DAYS_OF_THE_MONTH closely match the SCHEDULE_WIZ_ group further down. The
     * leading prefix keeps each pair distinct, so editing one group's key changes nothing in the
     * other.
     */
    public static final String EVENT_WIZ_WINT = "EVENT_WIZ_WINT"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_NAME =
            "EVENT_WIZ_WIZT_NAME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_NAME =
            "EVENT_WIZ_WIZD_NAME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_QUEM_NAME =
            "EVENT_WIZ_QUEM_NAME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_TYPE =
            "EVENT_WIZ_WIZT_TYPE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_TYPE =
            "EVENT_WIZ_WIZD_TYPE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_QUES_TYPE =
            "EVENT_WIZ_QUES_TYPE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADB_MANUAL =
            "EVENT_WIZ_RADB_MANUAL"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_MANUALLY =
            "EVENT_WIZ_SENT_MANUALLY"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADB_SCHEDULED =
            "EVENT_WIZ_RADB_SCHEDULED"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_SCHEDULED =
            "EVENT_WIZ_SENT_SCHEDULED"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADB_CONDITIONAL =
            "EVENT_WIZ_RADB_CONDITIONAL"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_CONDITIONAL =
            "EVENT_WIZ_SENT_CONDITIONAL"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_SCHEDULE_NAME =
            "EVENT_WIZ_WIZT_SCHEDULE_NAME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_SCHEDULE_NAME =
            "EVENT_WIZ_WIZD_SCHEDULE_NAME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_QUEM_SCHEDULE_NAME =
            "EVENT_WIZ_QUEM_SCHEDULE_NAME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_SCHEDULE_START_TIME =
            "EVENT_WIZ_WIZT_SCHEDULE_START_TIME"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_SCHEDULE_START_TIME =
            "EVENT_WIZ_WIZD_SCHEDULE_START_TIME"; //$NON-NLS-1$

    /**
     * These two RADB keys, with the LBLM_AND key after them, mirror SCHEDULE_WIZ_RADB_START_AT,
     * SCHEDULE_WIZ_RADB_START_BETWEEN and SCHEDULE_WIZ_LBLM_AND. Only the prefix differs.
     */
    public static final String EVENT_WIZ_RADB_START_AT =
            "EVENT_WIZ_RADB_START_AT"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADB_START_BETWEEN =
            "EVENT_WIZ_RADB_START_BETWEEN"; //$NON-NLS-1$

    public static final String EVENT_WIZ_LBLM_AND =
            "EVENT_WIZ_LBLM_AND"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_START_DATE =
            "EVENT_WIZ_SENT_START_DATE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_CHKC_START_DATE =
            "EVENT_WIZ_CHKC_START_DATE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_SCHEDULE_INTERVAL =
            "EVENT_WIZ_WIZT_SCHEDULE_INTERVAL"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_SCHEDULE_INTERVAL =
            "EVENT_WIZ_WIZD_SCHEDULE_INTERVAL"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_INTERVAL =
            "EVENT_WIZ_SENT_INTERVAL"; //$NON-NLS-1$

    public static final String EVENT_WIZ_CHKB_REPEAT_EVERY =
            "EVENT_WIZ_CHKB_REPEAT_EVERY"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_SCHEDULE_DAYS =
            "EVENT_WIZ_WIZT_SCHEDULE_DAYS"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_SCHEDULE_DAYS =
            "EVENT_WIZ_WIZD_SCHEDULE_DAYS"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_DAYS =
            "EVENT_WIZ_SENT_DAYS"; //$NON-NLS-1$

    public static final String EVENT_WIZ_CHKC_TRIGGER_ON =
            "EVENT_WIZ_CHKC_TRIGGER_ON"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADC_DAYS_OF_THE_WEEK =
            "EVENT_WIZ_RADC_DAYS_OF_THE_WEEK"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADC_DAYS_OF_THE_MONTH =
            "EVENT_WIZ_RADC_DAYS_OF_THE_MONTH"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_CONDITIONS =
            "EVENT_WIZ_WIZT_CONDITIONS"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_CONDITIONS =
            "EVENT_WIZ_WIZD_CONDITIONS"; //$NON-NLS-1$

    public static final String EVENT_WIZ_QUEM_SYSTEM_EVENT =
            "EVENT_WIZ_QUEM_SYSTEM_EVENT"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_TRIGGER_CONDITIONS =
            "EVENT_WIZ_SENT_TRIGGER_CONDITIONS"; //$NON-NLS-1$

    public static final String EVENT_WIZ_CHKC_TRIGGER_CONDITIONS =
            "EVENT_WIZ_CHKC_TRIGGER_CONDITIONS"; //$NON-NLS-1$

    /**
     * This key is spelled BTTE, while its neighbours use BTTN. The value repeats the name exactly,
     * so the key looked up contains BTTE. Any rename must change the name and the value together.
     */
    public static final String EVENT_WIZ_BTTE_NEW_TRIGGER_CONDITION =
            "EVENT_WIZ_BTTE_NEW_TRIGGER_CONDITION"; //$NON-NLS-1$

    public static final String EVENT_WIZ_BTTN_EDIT_TRIGGER_CONDITION =
            "EVENT_WIZ_BTTN_EDIT_TRIGGER_CONDITION"; //$NON-NLS-1$

    public static final String EVENT_WIZ_BTTN_DELETE_TRIGGER_CONDITION =
            "EVENT_WIZ_BTTN_DELETE_TRIGGER_CONDITION"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_ENABLE =
            "EVENT_WIZ_WIZT_ENABLE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_ENABLE =
            "EVENT_WIZ_WIZD_ENABLE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_QUES_ENABLE =
            "EVENT_WIZ_QUES_ENABLE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_CHKB_ENABLE =
            "EVENT_WIZ_CHKB_ENABLE"; //$NON-NLS-1$

    public static final String EVENT_WIZ_QUES_LOCATIONS =
            "EVENT_WIZ_QUES_LOCATIONS"; //$NON-NLS-1$

    /**
     * There are three location choices: all databases, consolidated only, and remote only. Each is
     * its own RADB key, under the QUES_LOCATIONS key.
     */
    public static final String EVENT_WIZ_RADB_ALL_DATABASES =
            "EVENT_WIZ_RADB_ALL_DATABASES"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADB_CONSOLIDATED_DATABASE_ONLY =
            "EVENT_WIZ_RADB_CONSOLIDATED_DATABASE_ONLY"; //$NON-NLS-1$

    public static final String EVENT_WIZ_RADB_REMOTE_DATABASES_ONLY =
            "EVENT_WIZ_RADB_REMOTE_DATABASES_ONLY"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZT_COMMENT =
            "EVENT_WIZ_WIZT_COMMENT"; //$NON-NLS-1$

    public static final String EVENT_WIZ_WIZD_COMMENT =
            "EVENT_WIZ_WIZD_COMMENT"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SNTM_COMMENT =
            "EVENT_WIZ_SNTM_COMMENT"; //$NON-NLS-1$

    public static final String EVENT_WIZ_SENT_FINISH =
            "EVENT_WIZ_SENT_FINISH"; //$NON-NLS-1$

    /**
     * Schedule wizard keys. This group has no COMMENT keys and ends with SCHEDULE_WIZ_SENT_FINISH,
     * so its key set is not a strict copy of the event group.
     */
    public static final String SCHEDULE_WIZ_WINT =
            "SCHEDULE_WIZ_WINT"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZT_NAME =
            "SCHEDULE_WIZ_WIZT_NAME"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZD_NAME =
            "SCHEDULE_WIZ_WIZD_NAME"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_QUEM_NAME =
            "SCHEDULE_WIZ_QUEM_NAME"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZT_START_TIME =
            "SCHEDULE_WIZ_WIZT_START_TIME"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZD_START_TIME =
            "SCHEDULE_WIZ_WIZD_START_TIME"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_RADB_START_AT =
            "SCHEDULE_WIZ_RADB_START_AT"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_RADB_START_BETWEEN =
            "SCHEDULE_WIZ_RADB_START_BETWEEN"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_LBLM_AND =
            "SCHEDULE_WIZ_LBLM_AND"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_SENT_START_DATE =
            "SCHEDULE_WIZ_SENT_START_DATE"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_CHKC_START_DATE =
            "SCHEDULE_WIZ_CHKC_START_DATE"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZT_INTERVAL =
            "SCHEDULE_WIZ_WIZT_INTERVAL"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZD_INTERVAL =
            "SCHEDULE_WIZ_WIZD_INTERVAL"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_SENT_INTERVAL =
            "SCHEDULE_WIZ_SENT_INTERVAL"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_CHKB_REPEAT_EVERY =
            "SCHEDULE_WIZ_CHKB_REPEAT_EVERY"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZT_DAYS =
            "SCHEDULE_WIZ_WIZT_DAYS"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_WIZD_DAYS =
            "SCHEDULE_WIZ_WIZD_DAYS"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_SENT_DAYS =
            "SCHEDULE_WIZ_SENT_DAYS"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_CHKC_TRIGGER_ON =
            "SCHEDULE_WIZ_CHKC_TRIGGER_ON"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_RADC_DAYS_OF_THE_WEEK =
            "SCHEDULE_WIZ_RADC_DAYS_OF_THE_WEEK"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_RADC_DAYS_OF_THE_MONTH =
            "SCHEDULE_WIZ_RADC_DAYS_OF_THE_MONTH"; //$NON-NLS-1$

    public static final String SCHEDULE_WIZ_SENT_FINISH =
            "SCHEDULE_WIZ_SENT_FINISH"; //$NON-NLS-1$

    /**
     * Domain wizard keys. DOMAIN_WIZ_WINT has no suffix, like TRIGGER_WIZ_WINT and
     * REMPROC_WIZ_WINT.
     */
    public static final String DOMAIN_WIZ_WINT = "DOMAIN_WIZ_WINT"; //$NON-NLS-1$

    public static final String DOMAIN_WIZ_WIZT_NAME =
            "DOMAIN_WIZ_WIZT_NAME"; //$NON-NLS-1$

    public static final String DOMAIN_WIZ_WIZD_NAME =
            "DOMAIN_WIZ_WIZD_NAME"; //$NON-NLS-1$

    public static final String DOMAIN_WIZ_QUEM_NAME =
            "DOMAIN_WIZ_QUEM_NAME"; //$NON-NLS-1$

    public static final String DOMAIN_WIZ_QUEM_BUILTIN_TYPE =
            "DOMAIN_WIZ_QUEM_BUILTIN_TYPE"; //$NON-NLS-1$

    public static final String DOMAIN_WIZ_LBCM_SIZE =
            "DOMAIN_WIZ_LBCM_SIZE"; //$NON-NLS-1$

    public static final String DOMAIN_WIZ_LBCM_SCALE =
            "DOMAIN_WIZ_LBCM_SCALE"; //$NON-NLS-1$

    /**
     * This is the last field in the interface. A new key needs the same three parts as every entry
     * above: a public static final String field, a value equal to the field name, and the
     * //$NON-NLS-1$ marker.
     */
    public static final String DOMAIN_WIZ_WIZT_DEFAULT_VALUE =
            "DOMAIN_WIZ_WIZT_DEFAULT_VALUE"; //$NON-NLS-1$


    //Domain Wizard
    public static final String DOMAIN_WIZ_WIZD_DEFAULT_VALUE = "DOMAIN_WIZ_WIZD_DEFAULT_VALUE"; //$NON-NLS-1$
    /**
     * The //$NON-NLS-1$ marker is the Eclipse convention telling its string externalization check
     * that the first literal on the line is a key, not user-visible text. It must stay on the same
     * line as the literal. A second literal on the line would need its own $NON-NLS-2$.
     */
    public static final String DOMAIN_WIZ_SENT_DEFAULT_VALUE = "DOMAIN_WIZ_SENT_DEFAULT_VALUE"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_CHKB_DEFAULT_VALUE = "DOMAIN_WIZ_CHKB_DEFAULT_VALUE"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_RADC_USER_DEFINED = "DOMAIN_WIZ_RADC_USER_DEFINED"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_CHKB_LITERAL_STRING = "DOMAIN_WIZ_CHKB_LITERAL_STRING"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_RADC_SYSTEM_DEFINED = "DOMAIN_WIZ_RADC_SYSTEM_DEFINED"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_LBCM_PARTITION_SIZE = "DOMAIN_WIZ_LBCM_PARTITION_SIZE"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_WIZT_ALLOWS_NULL = "DOMAIN_WIZ_WIZT_ALLOWS_NULL"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_WIZD_ALLOWS_NULL = "DOMAIN_WIZ_WIZD_ALLOWS_NULL"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_QUES_ALLOWS_NULL = "DOMAIN_WIZ_QUES_ALLOWS_NULL"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_RADB_NULLS = "DOMAIN_WIZ_RADB_NULLS"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_RADB_NO_NULLS = "DOMAIN_WIZ_RADB_NO_NULLS"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_RADC_USE_DATABASE_DEFAULT = "DOMAIN_WIZ_RADC_USE_DATABASE_DEFAULT"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_SUBT_ALLOW_NULL_VALUES = "DOMAIN_WIZ_SUBT_ALLOW_NULL_VALUES"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_SUBT_DO_NOT_ALLOW_NULL_VALUES = "DOMAIN_WIZ_SUBT_DO_NOT_ALLOW_NULL_VALUES"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_WIZT_CHECK_CONSTRAINT = "DOMAIN_WIZ_WIZT_CHECK_CONSTRAINT"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_WIZD_CHECK_CONSTRAINT = "DOMAIN_WIZ_WIZD_CHECK_CONSTRAINT"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_SNTM_CHECK_CONSTRAINT = "DOMAIN_WIZ_SNTM_CHECK_CONSTRAINT"; //$NON-NLS-1$
    public static final String DOMAIN_WIZ_SENT_FINISH = "DOMAIN_WIZ_SENT_FINISH"; //$NON-NLS-1$
    //Create Java class wizard resource
    public static final String JAVACLASS_WIZ_WINT = "JAVACLASS_WIZ_WINT"; //$NON-NLS-1$
    /**
     * Many suffixes here repeat across wizards, such as _WIZT_COMMENT, _SENT_FINISH and
     * _BTTE_BROWSE. The wizard prefix is the only part that keeps the keys distinct, so two
     * wizards must never share one.
     */
    public static final String JAVACLASS_WIZ_WIZT_FILE_NAME = "JAVACLASS_WIZ_WIZT_FILE_NAME"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_WIZD_FILE_NAME = "JAVACLASS_WIZ_WIZD_FILE_NAME"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_QUEM_FILE_NAME = "JAVACLASS_WIZ_QUEM_FILE_NAME"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_BTTE_BROWSE = "JAVACLASS_WIZ_BTTE_BROWSE"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_WIZT_COMMENT = "JAVACLASS_WIZ_WIZT_COMMENT"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_WIZD_COMMENT = "JAVACLASS_WIZ_WIZD_COMMENT"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_SNTM_COMMENT = "JAVACLASS_WIZ_SNTM_COMMENT"; //$NON-NLS-1$
    public static final String JAVACLASS_WIZ_SENT_FINISH = "JAVACLASS_WIZ_SENT_FINISH"; //$NON-NLS-1$
    //Create JAR file wizard resource
    public static final String JARFILE_WIZ_WINT = "JARFILE_WIZ_WINT"; //$NON-NLS-1$
    /**
     * This group mirrors the Java class group's file name and browse keys under its own prefix.
     * The two sets stay separate keys even where the text they map to could be the same.
     */
    public static final String JARFILE_WIZ_WIZT_FILE_NAME = "JARFILE_WIZ_WIZT_FILE_NAME"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_WIZD_FILE_NAME = "JARFILE_WIZ_WIZD_FILE_NAME"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_QUEM_FILE_NAME = "JARFILE_WIZ_QUEM_FILE_NAME"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_BTTE_BROWSE = "JARFILE_WIZ_BTTE_BROWSE"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_SENT_JAR_NAME = "JARFILE_WIZ_SENT_JAR_NAME"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_QUEM_JAR_NAME = "JARFILE_WIZ_QUEM_JAR_NAME"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_WIZT_CLASSES = "JARFILE_WIZ_WIZT_CLASSES"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_WIZD_CLASSES = "JARFILE_WIZ_WIZD_CLASSES"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_QUES_CLASSES = "JARFILE_WIZ_QUES_CLASSES"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_RADB_ALL = "JARFILE_WIZ_RADB_ALL"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_RADC_SELECTED = "JARFILE_WIZ_RADC_SELECTED"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_BTTN_SELECT_ALL = "JARFILE_WIZ_BTTN_SELECT_ALL"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_BTTN_CLEAR_ALL = "JARFILE_WIZ_BTTN_CLEAR_ALL"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_WIZT_COMMENT = "JARFILE_WIZ_WIZT_COMMENT"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_WIZD_COMMENT = "JARFILE_WIZ_WIZD_COMMENT"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_SNTM_COMMENT = "JARFILE_WIZ_SNTM_COMMENT"; //$NON-NLS-1$
    public static final String JARFILE_WIZ_SENT_FINISH = "JARFILE_WIZ_SENT_FINISH"; //$NON-NLS-1$
    //User wizard
    public static final String USER_WIZ_WINT_USER = "USER_WIZ_WINT_USER"; //$NON-NLS-1$
    /**
     * Several keys in this wizard come in three forms, _USER, _GROUP and _REMOTE_USER, one for
     * each kind of account the wizard creates. A key added for one form usually needs the other
     * two, or that form has no matching entry.
     */
    public static final String USER_WIZ_WINT_GROUP = "USER_WIZ_WINT_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_WINT_REMOTE_USER = "USER_WIZ_WINT_REMOTE_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZT_NAME = "USER_WIZ_WIZT_NAME"; //$NON-NLS-1$
    /**
     * These three name keys share the single title key on the line above, while the description
     * and prompt keys split by account kind.
     */
    public static final String USER_WIZ_WIZD_NAME_USER = "USER_WIZ_WIZD_NAME_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_NAME_GROUP = "USER_WIZ_WIZD_NAME_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_NAME_REMOTE_USER = "USER_WIZ_WIZD_NAME_REMOTE_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_QUEM_NAME_USER = "USER_WIZ_QUEM_NAME_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_QUEM_NAME_GROUP = "USER_WIZ_QUEM_NAME_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_QUEM_NAME_REMOTE_USER = "USER_WIZ_QUEM_NAME_REMOTE_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZT_PASSWORD = "USER_WIZ_WIZT_PASSWORD"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_PASSWORD = "USER_WIZ_WIZD_PASSWORD"; //$NON-NLS-1$
    public static final String USER_WIZ_QUES_ALLOWED_TO_CONNECT_USER = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_QUES_ALLOWED_TO_CONNECT_GROUP = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_QUES_ALLOWED_TO_CONNECT_REMOTE_USER = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_REMOTE_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_ALLOWED_TO_CONNECT_USER = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_ALLOWED_TO_CONNECT_GROUP = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_ALLOWED_TO_CONNECT_REMOTE_USER = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_REMOTE_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_LBCM_PASSWORD = "USER_WIZ_LBCM_PASSWORD"; //$NON-NLS-1$
    public static final String USER_WIZ_LBCM_CONFIRM_PASSWORD = "USER_WIZ_LBCM_CONFIRM_PASSWORD"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZT_MESSAGE_TYPE = "USER_WIZ_WIZT_MESSAGE_TYPE"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_MESSAGE_TYPE = "USER_WIZ_WIZD_MESSAGE_TYPE"; //$NON-NLS-1$
    public static final String USER_WIZ_QUEM_MESSAGE_TYPE = "USER_WIZ_QUEM_MESSAGE_TYPE"; //$NON-NLS-1$
    public static final String USER_WIZ_QUEM_ADDRESS = "USER_WIZ_QUEM_ADDRESS"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZT_FREQUENCY = "USER_WIZ_WIZT_FREQUENCY"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_FREQUENCY = "USER_WIZ_WIZD_FREQUENCY"; //$NON-NLS-1$
    public static final String USER_WIZ_QUES_FREQUENCY = "USER_WIZ_QUES_FREQUENCY"; //$NON-NLS-1$
    public static final String USER_WIZ_RADB_SEND_THEN_CLOSE = "USER_WIZ_RADB_SEND_THEN_CLOSE"; //$NON-NLS-1$
    public static final String USER_WIZ_RADB_SEND_EVERY = "USER_WIZ_RADB_SEND_EVERY"; //$NON-NLS-1$
    public static final String USER_WIZ_RADB_SEND_DAILY = "USER_WIZ_RADB_SEND_DAILY"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZT_AUTHORITIES = "USER_WIZ_WIZT_AUTHORITIES"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_AUTHORITIES = "USER_WIZ_WIZD_AUTHORITIES"; //$NON-NLS-1$
    /**
     * The authorities question splits three ways like the name keys, but the checkbox and label
     * keys below it have one key each, shared by all three kinds.
     */
    public static final String USER_WIZ_QUES_AUTHORITIES_USER = "USER_WIZ_QUES_AUTHORITIES_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_QUES_AUTHORITIES_GROUP = "USER_WIZ_QUES_AUTHORITIES_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_QUES_AUTHORITIES_REMOTE_USER = "USER_WIZ_QUES_AUTHORITIES_REMOTE_USER"; //$NON-NLS-1$
    /**
     * The authority keys come in pairs, one _CHKB and one _LABL for each authority. Adding an
     * authority means adding both.
     */
    public static final String USER_WIZ_CHKB_DBA_AUTHORITY = "USER_WIZ_CHKB_DBA_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_LABL_DBA_AUTHORITY = "USER_WIZ_LABL_DBA_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_RESOURCE_AUTHORITY = "USER_WIZ_CHKB_RESOURCE_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_LABL_RESOURCE_AUTHORITY = "USER_WIZ_LABL_RESOURCE_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_REMOTE_DBA_AUTHORITY = "USER_WIZ_CHKB_REMOTE_DBA_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_LABL_REMOTE_DBA_AUTHORITY = "USER_WIZ_LABL_REMOTE_DBA_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_BACKUP_AUTHORITY = "USER_WIZ_CHKB_BACKUP_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_LABL_BACKUP_AUTHORITY = "USER_WIZ_LABL_BACKUP_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_CHKB_VALIDATE_AUTHORITY = "USER_WIZ_CHKB_VALIDATE_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_LABL_VALIDATE_AUTHORITY = "USER_WIZ_LABL_VALIDATE_AUTHORITY"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZT_COMMENT = "USER_WIZ_WIZT_COMMENT"; //$NON-NLS-1$
    public static final String USER_WIZ_WIZD_COMMENT = "USER_WIZ_WIZD_COMMENT"; //$NON-NLS-1$
    /**
     * Here the comment keys split by account kind, while the title and description keys above them
     * each stay a single key.
     */
    public static final String USER_WIZ_SNTM_COMMENT_USER = "USER_WIZ_SNTM_COMMENT_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_SNTM_COMMENT_GROUP = "USER_WIZ_SNTM_COMMENT_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_SNTM_COMMENT_REMOTE_USER = "USER_WIZ_SNTM_COMMENT_REMOTE_USER"; //$NON-NLS-1$
    /**
     * The finish keys follow the same three-way split as the window title keys at the top of this
     * group.
     */
    public static final String USER_WIZ_SENT_FINISH_USER = "USER_WIZ_SENT_FINISH_USER"; //$NON-NLS-1$
    public static final String USER_WIZ_SENT_FINISH_GROUP = "USER_WIZ_SENT_FINISH_GROUP"; //$NON-NLS-1$
    public static final String USER_WIZ_SENT_FINISH_REMOTE_USER = "USER_WIZ_SENT_FINISH_REMOTE_USER"; //$NON-NLS-1$

    //Login mapping wizard
    public static final String LOGINMAP_WIZ_WINT = "LOGINMAP_WIZ_WINT"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZT_TYPE = "LOGINMAP_WIZ_WIZT_TYPE"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZD_TYPE = "LOGINMAP_WIZ_WIZD_TYPE"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_QUES_TYPE = "LOGINMAP_WIZ_QUES_TYPE"; //$NON-NLS-1$
    /**
     * The integrated and Kerberos choices each have a _RADB key followed by a _LABL key. The
     * wizard title, description and error keys further down repeat the same integrated/Kerberos
     * pairing.
     */
    public static final String LOGINMAP_WIZ_RADB_INTEGRATED_LOGIN_MAPPING = "LOGINMAP_WIZ_RADB_INTEGRATED_LOGIN_MAPPING"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_LABL_INTEGRATED_LOGIN_MAPPING = "LOGINMAP_WIZ_LABL_INTEGRATED_LOGIN_MAPPING"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_RADB_KERBEROS_LOGIN_MAPPING = "LOGINMAP_WIZ_RADB_KERBEROS_LOGIN_MAPPING"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_LABL_KERBEROS_LOGIN_MAPPING = "LOGINMAP_WIZ_LABL_KERBEROS_LOGIN_MAPPING"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZT_INTEGRATED = "LOGINMAP_WIZ_WIZT_INTEGRATED"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZD_INTEGRATED = "LOGINMAP_WIZ_WIZD_INTEGRATED"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_QUEM_WINDOWS_USER = "LOGINMAP_WIZ_QUEM_WINDOWS_USER"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_QUEM_INTEGRATED_DATABASE_USER = "LOGINMAP_WIZ_QUEM_INTEGRATED_DATABASE_USER"; //$NON-NLS-1$
    /**
     * There is one _LOGIN_EXISTS key for each mapping type, matching the integrated and Kerberos
     * title and prompt keys on the lines around it.
     */
    public static final String LOGINMAP_WIZ_ERRM_INTEGRATED_LOGIN_EXISTS = "LOGINMAP_WIZ_ERRM_INTEGRATED_LOGIN_EXISTS"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZT_KERBEROS = "LOGINMAP_WIZ_WIZT_KERBEROS"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZD_KERBEROS = "LOGINMAP_WIZ_WIZD_KERBEROS"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_QUEM_KERBEROS_PRINCIPAL = "LOGINMAP_WIZ_QUEM_KERBEROS_PRINCIPAL"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_QUEM_KERBEROS_DATABASE_USER = "LOGINMAP_WIZ_QUEM_KERBEROS_DATABASE_USER"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_ERRM_KERBEROS_LOGIN_EXISTS = "LOGINMAP_WIZ_ERRM_KERBEROS_LOGIN_EXISTS"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZT_COMMENT = "LOGINMAP_WIZ_WIZT_COMMENT"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_WIZD_COMMENT = "LOGINMAP_WIZ_WIZD_COMMENT"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_SNTM_COMMENT = "LOGINMAP_WIZ_SNTM_COMMENT"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_TPNL_LOGIN_MODES = "LOGINMAP_WIZ_TPNL_LOGIN_MODES"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_SENT_LOGIN_MODES = "LOGINMAP_WIZ_SENT_LOGIN_MODES"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_LABC_LOGIN_MODES = "LOGINMAP_WIZ_LABC_LOGIN_MODES"; //$NON-NLS-1$
    /**
     * The three login mode checkbox keys belong with the error key that follows. They are the
     * options that LOGINMAP_WIZ_ERRM_NO_LOGIN_MODES_SELECTED refers to.
     */
    public static final String LOGINMAP_WIZ_CHKB_STANDARD = "LOGINMAP_WIZ_CHKB_STANDARD"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_CHKB_INTEGRATED = "LOGINMAP_WIZ_CHKB_INTEGRATED"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_CHKB_KERBEROS = "LOGINMAP_WIZ_CHKB_KERBEROS"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_ERRM_NO_LOGIN_MODES_SELECTED = "LOGINMAP_WIZ_ERRM_NO_LOGIN_MODES_SELECTED"; //$NON-NLS-1$
    public static final String LOGINMAP_WIZ_SENT_FINISH = "LOGINMAP_WIZ_SENT_FINISH"; //$NON-NLS-1$

    //Message type wizard
    public static final String MSGTYPE_WIZ_WINT = "MSGTYPE_WIZ_WINT"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_WIZT_NAME = "MSGTYPE_WIZ_WIZT_NAME"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_WIZD_NAME = "MSGTYPE_WIZ_WIZD_NAME"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_QUEM_NAME = "MSGTYPE_WIZ_QUEM_NAME"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_WIZT_PUBLISHER = "MSGTYPE_WIZ_WIZT_PUBLISHER"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_WIZD_PUBLISHER = "MSGTYPE_WIZ_WIZD_PUBLISHER"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_SENT_PUBLISHER_ADDRESS = "MSGTYPE_WIZ_SENT_PUBLISHER_ADDRESS"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_QUEM_PUBLISHER_ADDRESS = "MSGTYPE_WIZ_QUEM_PUBLISHER_ADDRESS"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_WIZT_COMMENT = "MSGTYPE_WIZ_WIZT_COMMENT"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_WIZD_COMMENT = "MSGTYPE_WIZ_WIZD_COMMENT"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_SNTM_COMMENT = "MSGTYPE_WIZ_SNTM_COMMENT"; //$NON-NLS-1$
    public static final String MSGTYPE_WIZ_SENT_FINISH = "MSGTYPE_WIZ_SENT_FINISH"; //$NON-NLS-1$

    //MobiLink user wizard
    public static final String MLUSER_WIZ_WINT = "MLUSER_WIZ_WINT"; //$NON-NLS-1$
    /**
     * This wizard has only a window title, one name page and a finish key, with no comment page
     * unlike the groups around it.
     */
    public static final String MLUSER_WIZ_WIZT_NAME = "MLUSER_WIZ_WIZT_NAME"; //$NON-NLS-1$
    public static final String MLUSER_WIZ_WIZD_NAME = "MLUSER_WIZ_WIZD_NAME"; //$NON-NLS-1$
    public static final String MLUSER_WIZ_QUEM_NAME = "MLUSER_WIZ_QUEM_NAME"; //$NON-NLS-1$
    public static final String MLUSER_WIZ_SENT_FINISH = "MLUSER_WIZ_SENT_FINISH"; //$NON-NLS-1$

    //Publication wizard
    public static final String PUB_WIZ_WINT = "PUB_WIZ_WINT"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_NAME = "PUB_WIZ_WIZT_NAME"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_NAME = "PUB_WIZ_WIZD_NAME"; //$NON-NLS-1$
    public static final String PUB_WIZ_QUEM_NAME = "PUB_WIZ_QUEM_NAME"; //$NON-NLS-1$
    public static final String PUB_WIZ_QUEM_OWNER = "PUB_WIZ_QUEM_OWNER"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_TYPE = "PUB_WIZ_WIZT_TYPE"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_TYPE = "PUB_WIZ_WIZD_TYPE"; //$NON-NLS-1$
    public static final String PUB_WIZ_QUES_TYPE = "PUB_WIZ_QUES_TYPE"; //$NON-NLS-1$
    /**
     * Each publication type has a _RADB key paired with a _SENT key of the same suffix. A new type
     * needs both.
     */
    public static final String PUB_WIZ_RADB_LOG_SCAN = "PUB_WIZ_RADB_LOG_SCAN"; //$NON-NLS-1$
    public static final String PUB_WIZ_SENT_LOG_SCAN = "PUB_WIZ_SENT_LOG_SCAN"; //$NON-NLS-1$
    public static final String PUB_WIZ_RADB_SCRIPTED_UPLOAD = "PUB_WIZ_RADB_SCRIPTED_UPLOAD"; //$NON-NLS-1$
    public static final String PUB_WIZ_SENT_SCRIPTED_UPLOAD = "PUB_WIZ_SENT_SCRIPTED_UPLOAD"; //$NON-NLS-1$
    public static final String PUB_WIZ_RADB_DOWNLOAD_ONLY = "PUB_WIZ_RADB_DOWNLOAD_ONLY"; //$NON-NLS-1$
    public static final String PUB_WIZ_SENT_DOWNLOAD_ONLY = "PUB_WIZ_SENT_DOWNLOAD_ONLY"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_TABLES = "PUB_WIZ_WIZT_TABLES"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_TABLES = "PUB_WIZ_WIZD_TABLES"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_COLUMNS = "PUB_WIZ_WIZT_COLUMNS"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_COLUMNS = "PUB_WIZ_WIZD_COLUMNS"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_WHERE = "PUB_WIZ_WIZT_WHERE"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_WHERE = "PUB_WIZ_WIZD_WHERE"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_SUBSCRIBE_BY = "PUB_WIZ_WIZT_SUBSCRIBE_BY"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_SUBSCRIBE_BY = "PUB_WIZ_WIZD_SUBSCRIBE_BY"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_UPLOAD_SCRIPTS = "PUB_WIZ_WIZT_UPLOAD_SCRIPTS"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_UPLOAD_SCRIPTS = "PUB_WIZ_WIZD_UPLOAD_SCRIPTS"; //$NON-NLS-1$
    public static final String PUB_WIZ_SENC_UPLOAD_SCRIPTS = "PUB_WIZ_SENC_UPLOAD_SCRIPTS"; //$NON-NLS-1$
    /**
     * These three checkbox keys sit under the upload scripts page keys just above them.
     */
    public static final String PUB_WIZ_CHKB_INSERT = "PUB_WIZ_CHKB_INSERT"; //$NON-NLS-1$
    public static final String PUB_WIZ_CHKB_UPDATE = "PUB_WIZ_CHKB_UPDATE"; //$NON-NLS-1$
    public static final String PUB_WIZ_CHKB_DELETE = "PUB_WIZ_CHKB_DELETE"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZT_COMMENT = "PUB_WIZ_WIZT_COMMENT"; //$NON-NLS-1$
    public static final String PUB_WIZ_WIZD_COMMENT = "PUB_WIZ_WIZD_COMMENT"; //$NON-NLS-1$
    public static final String PUB_WIZ_SNTM_COMMENT = "PUB_WIZ_SNTM_COMMENT"; //$NON-NLS-1$
    public static final String PUB_WIZ_SENT_FINISH = "PUB_WIZ_SENT_FINISH"; //$NON-NLS-1$


	/**
	 * Every value is spelled exactly like its field name, so the key text seen at a lookup is also
	 * the constant to search for in code. No two constants here share a value; a new constant that
	 * reused an existing string would silently share that entry's text.
	 */
	public static final String ARTICLE_WIZ_WINT = "ARTICLE_WIZ_WINT";
	public static final String ARTICLE_WIZ_WIZT_TABLE = "ARTICLE_WIZ_WIZT_TABLE";
	public static final String ARTICLE_WIZ_WIZD_TABLE = "ARTICLE_WIZ_WIZD_TABLE";
	public static final String ARTICLE_WIZ_QUEM_TABLE = "ARTICLE_WIZ_QUEM_TABLE";
	public static final String ARTICLE_WIZ_WIZT_COLUMNS = "ARTICLE_WIZ_WIZT_COLUMNS";
	public static final String ARTICLE_WIZ_WIZD_COLUMNS = "ARTICLE_WIZ_WIZD_COLUMNS";
	public static final String ARTICLE_WIZ_QUES_COLUMNS = "ARTICLE_WIZ_QUES_COLUMNS";
	public static final String ARTICLE_WIZ_RADB_ALL_COLUMNS = "ARTICLE_WIZ_RADB_ALL_COLUMNS";
	public static final String ARTICLE_WIZ_RADC_SELECTED_COLUMNS = "ARTICLE_WIZ_RADC_SELECTED_COLUMNS";
	/**
	 * The select-all and clear-all keys belong to this wizard only. The same two labels under the
	 * DIRSERVER_WIZ_ prefix are different strings, so text for one wizard can change without
	 * affecting the other.
	 */
	public static final String ARTICLE_WIZ_BTTN_SELECT_ALL = "ARTICLE_WIZ_BTTN_SELECT_ALL";
	public static final String ARTICLE_WIZ_BTTN_CLEAR_ALL = "ARTICLE_WIZ_BTTN_CLEAR_ALL";
	public static final String ARTICLE_WIZ_WIZT_WHERE = "ARTICLE_WIZ_WIZT_WHERE";
	public static final String ARTICLE_WIZ_WIZD_WHERE = "ARTICLE_WIZ_WIZD_WHERE";
	public static final String ARTICLE_WIZ_SNTM_WHERE_CLAUSE = "ARTICLE_WIZ_SNTM_WHERE_CLAUSE";
	public static final String ARTICLE_WIZ_WIZT_SUBSCRIBE_BY = "ARTICLE_WIZ_WIZT_SUBSCRIBE_BY";
	public static final String ARTICLE_WIZ_WIZD_SUBSCRIBE_BY = "ARTICLE_WIZ_WIZD_SUBSCRIBE_BY";
	public static final String ARTICLE_WIZ_SENT_SUBSCRIBE_BY_RESTRICTION = "ARTICLE_WIZ_SENT_SUBSCRIBE_BY_RESTRICTION";
	public static final String ARTICLE_WIZ_RADB_SUBSCRIBE_BY_NONE = "ARTICLE_WIZ_RADB_SUBSCRIBE_BY_NONE";
	public static final String ARTICLE_WIZ_RADC_SUBSCRIBE_BY_COLUMN = "ARTICLE_WIZ_RADC_SUBSCRIBE_BY_COLUMN";
	public static final String ARTICLE_WIZ_RADC_SUBSCRIBE_BY_EXPRESSION = "ARTICLE_WIZ_RADC_SUBSCRIBE_BY_EXPRESSION";
	public static final String ARTICLE_WIZ_SENT_FINISH = "ARTICLE_WIZ_SENT_FINISH";
	/**
	 * The SRSUB_WIZ_ and MLSUB_WIZ_ groups have parallel PUBLICATION keys, but they are distinct
	 * strings. A value in one group never answers for the other.
	 */
	public static final String SRSUB_WIZ_WINT = "SRSUB_WIZ_WINT";
	public static final String SRSUB_WIZ_WIZT_PUBLICATION = "SRSUB_WIZ_WIZT_PUBLICATION";
	public static final String SRSUB_WIZ_WIZD_PUBLICATION = "SRSUB_WIZ_WIZD_PUBLICATION";
	public static final String SRSUB_WIZ_QUEM_PUBLICATION = "SRSUB_WIZ_QUEM_PUBLICATION";
	/**
	 * This key has no counterpart in the MLSUB_WIZ_ group, so the two groups are not one-to-one.
	 */
	public static final String SRSUB_WIZ_LBCM_SUBSCRIPTION_VALUE = "SRSUB_WIZ_LBCM_SUBSCRIPTION_VALUE";
	public static final String SRSUB_WIZ_QUEM_SQL_REMOTE_USER = "SRSUB_WIZ_QUEM_SQL_REMOTE_USER";
	public static final String SRSUB_WIZ_SENT_FINISH = "SRSUB_WIZ_SENT_FINISH";
	public static final String MLSUB_WIZ_WINT = "MLSUB_WIZ_WINT";
	public static final String MLSUB_WIZ_WIZT_PUBLICATION = "MLSUB_WIZ_WIZT_PUBLICATION";
	public static final String MLSUB_WIZ_WIZD_PUBLICATION = "MLSUB_WIZ_WIZD_PUBLICATION";
	public static final String MLSUB_WIZ_QUEM_PUBLICATION = "MLSUB_WIZ_QUEM_PUBLICATION";
	public static final String MLSUB_WIZ_QUEM_MOBILINK_USER = "MLSUB_WIZ_QUEM_MOBILINK_USER";
	public static final String MLSUB_WIZ_SENT_FINISH = "MLSUB_WIZ_SENT_FINISH";
	public static final String ULPROJ_WIZ_WINT = "ULPROJ_WIZ_WINT";
	public static final String ULPROJ_WIZ_WIZT_NAME = "ULPROJ_WIZ_WIZT_NAME";
	public static final String ULPROJ_WIZ_WIZD_NAME = "ULPROJ_WIZ_WIZD_NAME";
	public static final String ULPROJ_WIZ_QUEM_NAME = "ULPROJ_WIZ_QUEM_NAME";
	public static final String ULPROJ_WIZ_SENT_FINISH = "ULPROJ_WIZ_SENT_FINISH";
	public static final String ULSTMT_WIZ_WINT = "ULSTMT_WIZ_WINT";
	public static final String ULSTMT_WIZ_WIZT_NAME = "ULSTMT_WIZ_WIZT_NAME";
	public static final String ULSTMT_WIZ_WIZD_NAME = "ULSTMT_WIZ_WIZD_NAME";
	public static final String ULSTMT_WIZ_QUEM_NAME = "ULSTMT_WIZ_QUEM_NAME";
	public static final String ULSTMT_WIZ_WIZT_SQL_STATEMENT = "ULSTMT_WIZ_WIZT_SQL_STATEMENT";
	public static final String ULSTMT_WIZ_WIZD_SQL_STATEMENT = "ULSTMT_WIZ_WIZD_SQL_STATEMENT";
	public static final String ULSTMT_WIZ_QUEM_SQL_STATEMENT = "ULSTMT_WIZ_QUEM_SQL_STATEMENT";
	public static final String ULSTMT_WIZ_WIZT_CODE_SEGMENT = "ULSTMT_WIZ_WIZT_CODE_SEGMENT";
	public static final String ULSTMT_WIZ_WIZD_CODE_SEGMENT = "ULSTMT_WIZ_WIZD_CODE_SEGMENT";
	/**
	 * The code-segment step has both an SNTM and a NOTE key. Both are separate entries and both
	 * must stay distinct from the SQL statement keys above.
	 */
	public static final String ULSTMT_WIZ_SNTM_CODE_SEGMENT = "ULSTMT_WIZ_SNTM_CODE_SEGMENT";
	public static final String ULSTMT_WIZ_NOTE_CODE_SEGMENT = "ULSTMT_WIZ_NOTE_CODE_SEGMENT";
	public static final String ULSTMT_WIZ_SENT_FINISH = "ULSTMT_WIZ_SENT_FINISH";
	public static final String DBSPACE_WIZ_WINT = "DBSPACE_WIZ_WINT";
	public static final String DBSPACE_WIZ_WIZT_NAME = "DBSPACE_WIZ_WIZT_NAME";
	public static final String DBSPACE_WIZ_WIZD_NAME = "DBSPACE_WIZ_WIZD_NAME";
	public static final String DBSPACE_WIZ_QUEM_NAME = "DBSPACE_WIZ_QUEM_NAME";
	public static final String DBSPACE_WIZ_WIZT_FILE_NAME = "DBSPACE_WIZ_WIZT_FILE_NAME";
	public static final String DBSPACE_WIZ_WIZD_FILE_NAME = "DBSPACE_WIZ_WIZD_FILE_NAME";
	/**
	 * The file-name step carries both a SENT and an SNCM key under one prefix. Each is looked up
	 * by its own string, so removing one leaves the other unaffected.
	 */
	public static final String DBSPACE_WIZ_SENT_FILE_NAME = "DBSPACE_WIZ_SENT_FILE_NAME";
	public static final String DBSPACE_WIZ_SNCM_FILE_NAME = "DBSPACE_WIZ_SNCM_FILE_NAME";
	public static final String DBSPACE_WIZ_BTTE_BROWSE = "DBSPACE_WIZ_BTTE_BROWSE";
	public static final String DBSPACE_WIZ_SENT_FINISH = "DBSPACE_WIZ_SENT_FINISH";
	public static final String REMSERVER_WIZ_WINT = "REMSERVER_WIZ_WINT";
	public static final String REMSERVER_WIZ_WIZT_NAME = "REMSERVER_WIZ_WIZT_NAME";
	public static final String REMSERVER_WIZ_WIZD_NAME = "REMSERVER_WIZ_WIZD_NAME";
	public static final String REMSERVER_WIZ_QUEM_NAME = "REMSERVER_WIZ_QUEM_NAME";
	public static final String REMSERVER_WIZ_WIZT_SERVER_TYPE = "REMSERVER_WIZ_WIZT_SERVER_TYPE";
	public static final String REMSERVER_WIZ_WIZD_SERVER_TYPE = "REMSERVER_WIZ_WIZD_SERVER_TYPE";
	public static final String REMSERVER_WIZ_QUEM_SERVER_TYPE = "REMSERVER_WIZ_QUEM_SERVER_TYPE";
	public static final String REMSERVER_WIZ_WIZT_CONNECTION = "REMSERVER_WIZ_WIZT_CONNECTION";
	public static final String REMSERVER_WIZ_WIZD_CONNECTION = "REMSERVER_WIZ_WIZD_CONNECTION";
	public static final String REMSERVER_WIZ_SENT_CONNECTION = "REMSERVER_WIZ_SENT_CONNECTION";
	public static final String REMSERVER_WIZ_QUES_CONNECTION_TYPE = "REMSERVER_WIZ_QUES_CONNECTION_TYPE";
	public static final String REMSERVER_WIZ_RADB_ODBC = "REMSERVER_WIZ_RADB_ODBC";
	public static final String REMSERVER_WIZ_RADB_JDBC = "REMSERVER_WIZ_RADB_JDBC";
	/**
	 * This key has no middle segment, unlike the QUEM_CONNECTION_INFO key that follows. The two
	 * are different strings, so renaming either to match the other changes which entry is looked
	 * up.
	 */
	public static final String REMSERVER_WIZ_CONNECTION_INFO = "REMSERVER_WIZ_CONNECTION_INFO";
	public static final String REMSERVER_WIZ_QUEM_CONNECTION_INFO = "REMSERVER_WIZ_QUEM_CONNECTION_INFO";
	public static final String REMSERVER_WIZ_WIZT_READ_ONLY = "REMSERVER_WIZ_WIZT_READ_ONLY";
	public static final String REMSERVER_WIZ_WIZD_READ_ONLY = "REMSERVER_WIZ_WIZD_READ_ONLY";
	public static final String REMSERVER_WIZ_SENT_READ_ONLY = "REMSERVER_WIZ_SENT_READ_ONLY";
	public static final String REMSERVER_WIZ_CHKB_READ_ONLY = "REMSERVER_WIZ_CHKB_READ_ONLY";
	public static final String REMSERVER_WIZ_WIZT_EXTERNAL_LOGIN = "REMSERVER_WIZ_WIZT_EXTERNAL_LOGIN";
	public static final String REMSERVER_WIZ_WIZD_EXTERNAL_LOGIN = "REMSERVER_WIZ_WIZD_EXTERNAL_LOGIN";
	public static final String REMSERVER_WIZ_SENT_EXTERNAL_LOGIN = "REMSERVER_WIZ_SENT_EXTERNAL_LOGIN";
	public static final String REMSERVER_WIZ_CHKB_EXTERNAL_LOGIN = "REMSERVER_WIZ_CHKB_EXTERNAL_LOGIN";
	public static final String REMSERVER_WIZ_LBCM_LOGIN_NAME = "REMSERVER_WIZ_LBCM_LOGIN_NAME";
	/**
	 * These constants name keys only and hold no password text. The matching password keys under
	 * EXTLOGIN_WIZ_ are separate strings.
	 */
	public static final String REMSERVER_WIZ_LBCM_PASSWORD = "REMSERVER_WIZ_LBCM_PASSWORD";
	public static final String REMSERVER_WIZ_LBCM_CONFIRM_PASSWORD = "REMSERVER_WIZ_LBCM_CONFIRM_PASSWORD";
	public static final String REMSERVER_WIZ_SENT_TEST_CONNECTION = "REMSERVER_WIZ_SENT_TEST_CONNECTION";
	public static final String REMSERVER_WIZ_BTTN_TEST_CONNECTION = "REMSERVER_WIZ_BTTN_TEST_CONNECTION";
	public static final String REMSERVER_WIZ_SENT_FINISH = "REMSERVER_WIZ_SENT_FINISH";
	public static final String DIRSERVER_WIZ_WINT = "DIRSERVER_WIZ_WINT";
	public static final String DIRSERVER_WIZ_WIZT_NAME = "DIRSERVER_WIZ_WIZT_NAME";
	public static final String DIRSERVER_WIZ_WIZD_NAME = "DIRSERVER_WIZ_WIZD_NAME";
	public static final String DIRSERVER_WIZ_QUEM_NAME = "DIRSERVER_WIZ_QUEM_NAME";
	public static final String DIRSERVER_WIZ_WIZT_ROOT_DIRECTORY = "DIRSERVER_WIZ_WIZT_ROOT_DIRECTORY";
	public static final String DIRSERVER_WIZ_WIZD_ROOT_DIRECTORY = "DIRSERVER_WIZ_WIZD_ROOT_DIRECTORY";
	public static final String DIRSERVER_WIZ_QUEM_ROOT_DIRECTORY = "DIRSERVER_WIZ_QUEM_ROOT_DIRECTORY";
	/**
	 * DBSPACE_WIZ_ and DIRSERVER_WIZ_ each have their own BTTE_BROWSE key. Both must stay distinct
	 * for each wizard to keep its own text.
	 */
	public static final String DIRSERVER_WIZ_BTTE_BROWSE = "DIRSERVER_WIZ_BTTE_BROWSE";
	public static final String DIRSERVER_WIZ_SENT_SUBDIRECTORY_LEVELS = "DIRSERVER_WIZ_SENT_SUBDIRECTORY_LEVELS";
	public static final String DIRSERVER_WIZ_QUEM_SUBDIRECTORY_LEVELS = "DIRSERVER_WIZ_QUEM_SUBDIRECTORY_LEVELS";
	public static final String DIRSERVER_WIZ_WIZT_OPTIONS = "DIRSERVER_WIZ_WIZT_OPTIONS";
	public static final String DIRSERVER_WIZ_WIZD_OPTIONS = "DIRSERVER_WIZ_WIZD_OPTIONS";
	public static final String DIRSERVER_WIZ_CHKB_CREATE_DIRECTORIES = "DIRSERVER_WIZ_CHKB_CREATE_DIRECTORIES";
	public static final String DIRSERVER_WIZ_CHKB_MODIFY_FILES = "DIRSERVER_WIZ_CHKB_MODIFY_FILES";
	public static final String DIRSERVER_WIZ_WIZT_EXTERNAL_LOGINS = "DIRSERVER_WIZ_WIZT_EXTERNAL_LOGINS";
	public static final String DIRSERVER_WIZ_WIZD_EXTERNAL_LOGINS = "DIRSERVER_WIZ_WIZD_EXTERNAL_LOGINS";
	public static final String DIRSERVER_WIZ_CHKB_EXTERNAL_LOGINS = "DIRSERVER_WIZ_CHKB_EXTERNAL_LOGINS";
	public static final String DIRSERVER_WIZ_BTTN_SELECT_ALL = "DIRSERVER_WIZ_BTTN_SELECT_ALL";
	public static final String DIRSERVER_WIZ_BTTN_CLEAR_ALL = "DIRSERVER_WIZ_BTTN_CLEAR_ALL";
	public static final String DIRSERVER_WIZ_SENT_FINISH = "DIRSERVER_WIZ_SENT_FINISH";
	public static final String EXTLOGIN_WIZ_WINT = "EXTLOGIN_WIZ_WINT";
	public static final String EXTLOGIN_WIZ_WIZT_SERVER = "EXTLOGIN_WIZ_WIZT_SERVER";
	public static final String EXTLOGIN_WIZ_WIZD_SERVER = "EXTLOGIN_WIZ_WIZD_SERVER";
	public static final String EXTLOGIN_WIZ_QUEM_SERVER = "EXTLOGIN_WIZ_QUEM_SERVER";
	public static final String EXTLOGIN_WIZ_QUEM_USER = "EXTLOGIN_WIZ_QUEM_USER";
	public static final String EXTLOGIN_WIZ_WIZT_REMOTE_LOGIN = "EXTLOGIN_WIZ_WIZT_REMOTE_LOGIN";
	public static final String EXTLOGIN_WIZ_WIZD_REMOTE_LOGIN = "EXTLOGIN_WIZ_WIZD_REMOTE_LOGIN";
	public static final String EXTLOGIN_WIZ_LBCM_LOGIN_NAME = "EXTLOGIN_WIZ_LBCM_LOGIN_NAME";
	public static final String EXTLOGIN_WIZ_LBCM_PASSWORD = "EXTLOGIN_WIZ_LBCM_PASSWORD";
	public static final String EXTLOGIN_WIZ_LBCM_CONFIRM_PASSWORD = "EXTLOGIN_WIZ_LBCM_CONFIRM_PASSWORD";
	public static final String EXTLOGIN_WIZ_SENT_FINISH = "EXTLOGIN_WIZ_SENT_FINISH";
	public static final String WEBSERVICE_WIZ_WINT = "WEBSERVICE_WIZ_WINT";
	public static final String WEBSERVICE_WIZ_WIZT_NAME = "WEBSERVICE_WIZ_WIZT_NAME";
	public static final String WEBSERVICE_WIZ_WIZD_NAME = "WEBSERVICE_WIZ_WIZD_NAME";
	public static final String WEBSERVICE_WIZ_QUEM_NAME = "WEBSERVICE_WIZ_QUEM_NAME";
	public static final String WEBSERVICE_WIZ_WIZT_SERVICE_TYPE = "WEBSERVICE_WIZ_WIZT_SERVICE_TYPE";
	public static final String WEBSERVICE_WIZ_WIZD_SERVICE_TYPE = "WEBSERVICE_WIZ_WIZD_SERVICE_TYPE";
	public static final String WEBSERVICE_WIZ_QUEM_SERVICE_TYPE = "WEBSERVICE_WIZ_QUEM_SERVICE_TYPE";
	public static final String WEBSERVICE_WIZ_LBCM_SERVICE_TYPE_DESCRIPTION = "WEBSERVICE_WIZ_LBCM_SERVICE_TYPE_DESCRIPTION";
	public static final String WEBSERVICE_WIZ_WIZT_FORMAT_TYPE = "WEBSERVICE_WIZ_WIZT_FORMAT_TYPE";
	public static final String WEBSERVICE_WIZ_WIZD_FORMAT_TYPE = "WEBSERVICE_WIZ_WIZD_FORMAT_TYPE";
	public static final String WEBSERVICE_WIZ_QUEM_FORMAT_TYPE = "WEBSERVICE_WIZ_QUEM_FORMAT_TYPE";
	public static final String WEBSERVICE_WIZ_LBCM_FORMAT_TYPE_DESCRIPTION = "WEBSERVICE_WIZ_LBCM_FORMAT_TYPE_DESCRIPTION";
	public static final String WEBSERVICE_WIZ_SENT_SERVICE_NAME_PREFIX = "WEBSERVICE_WIZ_SENT_SERVICE_NAME_PREFIX";
	public static final String WEBSERVICE_WIZ_QUEM_SERVICE_NAME_PREFIX = "WEBSERVICE_WIZ_QUEM_SERVICE_NAME_PREFIX";
	public static final String WEBSERVICE_WIZ_WIZT_DATA_TYPE = "WEBSERVICE_WIZ_WIZT_DATA_TYPE";
	public static final String WEBSERVICE_WIZ_WIZD_DATA_TYPE = "WEBSERVICE_WIZ_WIZD_DATA_TYPE";
	public static final String WEBSERVICE_WIZ_QUEM_DATA_TYPE = "WEBSERVICE_WIZ_QUEM_DATA_TYPE";
	public static final String WEBSERVICE_WIZ_LBCM_DATA_TYPE_DESCRIPTION = "WEBSERVICE_WIZ_LBCM_DATA_TYPE_DESCRIPTION";
	public static final String WEBSERVICE_WIZ_WIZT_AUTHORIZATION = "WEBSERVICE_WIZ_WIZT_AUTHORIZATION";
	public static final String WEBSERVICE_WIZ_WIZD_AUTHORIZATION = "WEBSERVICE_WIZ_WIZD_AUTHORIZATION";
	public static final String WEBSERVICE_WIZ_SENT_AUTHORIZATION_REQUIRED = "WEBSERVICE_WIZ_SENT_AUTHORIZATION_REQUIRED";
	public static final String WEBSERVICE_WIZ_CHKB_AUTHORIZATION_REQUIRED = "WEBSERVICE_WIZ_CHKB_AUTHORIZATION_REQUIRED";
	public static final String WEBSERVICE_WIZ_SENT_USER = "WEBSERVICE_WIZ_SENT_USER";
	/**
	 * This key uses CHKC where the neighbouring check-box keys use CHKB. The spelling is part of
	 * the key string and must be kept as is for lookups to match.
	 */
	public static final String WEBSERVICE_WIZ_CHKC_USER = "WEBSERVICE_WIZ_CHKC_USER";
	public static final String WEBSERVICE_WIZ_WIZT_SECURITY = "WEBSERVICE_WIZ_WIZT_SECURITY";
	public static final String WEBSERVICE_WIZ_WIZD_SECURITY = "WEBSERVICE_WIZ_WIZD_SECURITY";
	public static final String WEBSERVICE_WIZ_SENT_SECURITY_REQUIRED = "WEBSERVICE_WIZ_SENT_SECURITY_REQUIRED";
	public static final String WEBSERVICE_WIZ_CHKB_SECURITY_REQUIRED = "WEBSERVICE_WIZ_CHKB_SECURITY_REQUIRED";
	public static final String WEBSERVICE_WIZ_WIZT_SQL_STATEMENT = "WEBSERVICE_WIZ_WIZT_SQL_STATEMENT";
	public static final String WEBSERVICE_WIZ_WIZD_SQL_STATEMENT = "WEBSERVICE_WIZ_WIZD_SQL_STATEMENT";
	/**
	 * The SQL statement step has separate REQUIRED and OPTIONAL keys. Both strings exist side by
	 * side, so dropping either removes only that one entry.
	 */
	public static final String WEBSERVICE_WIZ_SENT_SQL_STATEMENT_REQUIRED = "WEBSERVICE_WIZ_SENT_SQL_STATEMENT_REQUIRED";
	public static final String WEBSERVICE_WIZ_SENT_SQL_STATEMENT_OPTIONAL = "WEBSERVICE_WIZ_SENT_SQL_STATEMENT_OPTIONAL";
	public static final String WEBSERVICE_WIZ_CHKC_SQL_STATEMENT = "WEBSERVICE_WIZ_CHKC_SQL_STATEMENT";
	public static final String WEBSERVICE_WIZ_WIZT_URL_PATH = "WEBSERVICE_WIZ_WIZT_URL_PATH";
	public static final String WEBSERVICE_WIZ_WIZD_URL_PATH = "WEBSERVICE_WIZ_WIZD_URL_PATH";
	public static final String WEBSERVICE_WIZ_QUES_URL_PATH = "WEBSERVICE_WIZ_QUES_URL_PATH";
	/**
	 * Each RADB key here is paired with a SENT key of the same suffix (OFF, ON, ELEMENTS). The
	 * pairs are separate strings and are not derived from one another.
	 */
	public static final String WEBSERVICE_WIZ_RADB_OFF = "WEBSERVICE_WIZ_RADB_OFF";
	public static final String WEBSERVICE_WIZ_SENT_OFF = "WEBSERVICE_WIZ_SENT_OFF";
	public static final String WEBSERVICE_WIZ_RADB_ON = "WEBSERVICE_WIZ_RADB_ON";
	public static final String WEBSERVICE_WIZ_SENT_ON = "WEBSERVICE_WIZ_SENT_ON";
	public static final String WEBSERVICE_WIZ_RADB_ELEMENTS = "WEBSERVICE_WIZ_RADB_ELEMENTS";
	public static final String WEBSERVICE_WIZ_SENT_ELEMENTS = "WEBSERVICE_WIZ_SENT_ELEMENTS";
	public static final String WEBSERVICE_WIZ_WIZT_COMMENT = "WEBSERVICE_WIZ_WIZT_COMMENT";
	public static final String WEBSERVICE_WIZ_WIZD_COMMENT = "WEBSERVICE_WIZ_WIZD_COMMENT";
	public static final String WEBSERVICE_WIZ_SNTM_COMMENT = "WEBSERVICE_WIZ_SNTM_COMMENT";
	public static final String WEBSERVICE_WIZ_SENT_FINISH = "WEBSERVICE_WIZ_SENT_FINISH";
	/**
	 * This key carries a _CREATE suffix after WINT, unlike every other group's opening key. A
	 * search for the bare MAINTPLAN_WIZ_WINT text matches it only as a prefix.
	 */
	public static final String MAINTPLAN_WIZ_WINT_CREATE = "MAINTPLAN_WIZ_WINT_CREATE";

	/**
	 * Every value in this interface is spelled exactly like its field name, so either one can be
	 * searched for in the resource text. Changing a value changes which text is looked up, but
	 * renaming only the field does not. These are compile-time constants, so the Java compiler
	 * copies each value into every class that reads it. After changing a value, recompile every
	 * class that uses it, or those classes keep the old key. Interface fields are implicitly
	 * public, static and final, so the modifiers written here change nothing.
	 */
	static final String MAINTPLAN_WIZ_WINT_MODIFY = "MAINTPLAN_WIZ_WINT_MODIFY";
	static final String MAINTPLAN_WIZ_WIZT_NAME = "MAINTPLAN_WIZ_WIZT_NAME";
	static final String MAINTPLAN_WIZ_WIZD_NAME = "MAINTPLAN_WIZ_WIZD_NAME";
	/**
	 * Keep each value unique in the whole interface. Two constants with the same value would
	 * resolve to the same text.
	 */
	static final String MAINTPLAN_WIZ_QUEM_PLAN_NAME = "MAINTPLAN_WIZ_QUEM_PLAN_NAME";
	static final String MAINTPLAN_WIZ_LBCM_PLAN_NAME = "MAINTPLAN_WIZ_LBCM_PLAN_NAME";
	static final String MAINTPLAN_WIZ_CHKB_DISCONNECT_ALL_USERS = "MAINTPLAN_WIZ_CHKB_DISCONNECT_ALL_USERS";
	static final String MAINTPLAN_WIZ_CHKB_ZERO_LOGINS = "MAINTPLAN_WIZ_CHKB_ZERO_LOGINS";
	static final String MAINTPLAN_WIZ_WIZT_SCHEDULE = "MAINTPLAN_WIZ_WIZT_SCHEDULE";
	static final String MAINTPLAN_WIZ_WIZD_SCHEDULE = "MAINTPLAN_WIZ_WIZD_SCHEDULE";
	static final String MAINTPLAN_WIZ_SNCM_START_DATE = "MAINTPLAN_WIZ_SNCM_START_DATE";
	static final String MAINTPLAN_WIZ_SNCM_START_AT = "MAINTPLAN_WIZ_SNCM_START_AT";
	static final String MAINTPLAN_WIZ_SENT_INTERVAL = "MAINTPLAN_WIZ_SENT_INTERVAL";
	static final String MAINTPLAN_WIZ_CHKB_REPEAT_EVERY = "MAINTPLAN_WIZ_CHKB_REPEAT_EVERY";
	static final String MAINTPLAN_WIZ_WIZT_SCHEDULE_DAYS = "MAINTPLAN_WIZ_WIZT_SCHEDULE_DAYS";
	static final String MAINTPLAN_WIZ_WIZD_SCHEDULE_DAYS = "MAINTPLAN_WIZ_WIZD_SCHEDULE_DAYS";
	static final String MAINTPLAN_WIZ_SENT_DAYS = "MAINTPLAN_WIZ_SENT_DAYS";
	static final String MAINTPLAN_WIZ_CHKC_TRIGGER_ON = "MAINTPLAN_WIZ_CHKC_TRIGGER_ON";
	static final String MAINTPLAN_WIZ_RADC_DAYS_OF_THE_WEEK = "MAINTPLAN_WIZ_RADC_DAYS_OF_THE_WEEK";
	static final String MAINTPLAN_WIZ_RADC_DAYS_OF_THE_MONTH = "MAINTPLAN_WIZ_RADC_DAYS_OF_THE_MONTH";
	static final String MAINTPLAN_WIZ_WIZT_VALIDATE = "MAINTPLAN_WIZ_WIZT_VALIDATE";
	static final String MAINTPLAN_WIZ_WIZD_VALIDATE = "MAINTPLAN_WIZ_WIZD_VALIDATE";
	static final String MAINTPLAN_WIZ_CHKB_DO_VALIDATION = "MAINTPLAN_WIZ_CHKB_DO_VALIDATION";
	static final String MAINTPLAN_WIZ_CHKB_VALIDATE_PAGES = "MAINTPLAN_WIZ_CHKB_VALIDATE_PAGES";
	static final String MAINTPLAN_WIZ_RADC_DATABASE_CHECK = "MAINTPLAN_WIZ_RADC_DATABASE_CHECK";
	static final String MAINTPLAN_WIZ_LABL_DATABASE_CHECK = "MAINTPLAN_WIZ_LABL_DATABASE_CHECK";
	static final String MAINTPLAN_WIZ_RADC_CHECKSUM_CHECK = "MAINTPLAN_WIZ_RADC_CHECKSUM_CHECK";
	static final String MAINTPLAN_WIZ_LABL_CHECKSUM_CHECK = "MAINTPLAN_WIZ_LABL_CHECKSUM_CHECK";
	static final String MAINTPLAN_WIZ_CHKB_VALIDATE_TABLES = "MAINTPLAN_WIZ_CHKB_VALIDATE_TABLES";
	static final String MAINTPLAN_WIZ_RADC_EXPRESS_CHECK = "MAINTPLAN_WIZ_RADC_EXPRESS_CHECK";
	static final String MAINTPLAN_WIZ_LABL_EXPRESS_CHECK = "MAINTPLAN_WIZ_LABL_EXPRESS_CHECK";
	static final String MAINTPLAN_WIZ_RADC_NORMAL_CHECK = "MAINTPLAN_WIZ_RADC_NORMAL_CHECK";
	static final String MAINTPLAN_WIZ_LABL_NORMAL_CHECK = "MAINTPLAN_WIZ_LABL_NORMAL_CHECK";
	static final String MAINTPLAN_WIZ_WIZT_BACKUP = "MAINTPLAN_WIZ_WIZT_BACKUP";
	static final String MAINTPLAN_WIZ_WIZD_BACKUP = "MAINTPLAN_WIZ_WIZD_BACKUP";
	static final String MAINTPLAN_WIZ_CHKB_DO_BACKUP = "MAINTPLAN_WIZ_CHKB_DO_BACKUP";
	static final String MAINTPLAN_WIZ_RADB_BACKUP_TO_DISK = "MAINTPLAN_WIZ_RADB_BACKUP_TO_DISK";
	static final String MAINTPLAN_WIZ_RADB_FULL_ARCHIVE = "MAINTPLAN_WIZ_RADB_FULL_ARCHIVE";
	static final String MAINTPLAN_WIZ_RADB_FULL_IMAGE = "MAINTPLAN_WIZ_RADB_FULL_IMAGE";
	static final String MAINTPLAN_WIZ_RADB_INCREMENTAL = "MAINTPLAN_WIZ_RADB_INCREMENTAL";
	static final String MAINTPLAN_WIZ_LBCM_FULL_ARCHIVE = "MAINTPLAN_WIZ_LBCM_FULL_ARCHIVE";
	static final String MAINTPLAN_WIZ_LBCM_FULL_IMAGE = "MAINTPLAN_WIZ_LBCM_FULL_IMAGE";
	static final String MAINTPLAN_WIZ_LBCM_INCREMENTAL = "MAINTPLAN_WIZ_LBCM_INCREMENTAL";
	static final String MAINTPLAN_WIZ_BTTE_BROWSE = "MAINTPLAN_WIZ_BTTE_BROWSE";
	static final String MAINTPLAN_WIZ_RADB_BACKUP_TO_TAPE = "MAINTPLAN_WIZ_RADB_BACKUP_TO_TAPE";
	static final String MAINTPLAN_WIZ_LBCM_TAPE_DEVICE = "MAINTPLAN_WIZ_LBCM_TAPE_DEVICE";
	static final String MAINTPLAN_WIZ_CHKB_TAPE_PROMPT = "MAINTPLAN_WIZ_CHKB_TAPE_PROMPT";
	static final String MAINTPLAN_WIZ_LBCM_TAPE_COMMENT = "MAINTPLAN_WIZ_LBCM_TAPE_COMMENT";
	static final String MAINTPLAN_WIZ_LABC_BACKUP_SUMMARY = "MAINTPLAN_WIZ_LABC_BACKUP_SUMMARY";
	static final String MAINTPLAN_WIZ_LABL_FULL_ARCHIVE_SUMMARY = "MAINTPLAN_WIZ_LABL_FULL_ARCHIVE_SUMMARY";
	static final String MAINTPLAN_WIZ_LABL_FULL_IMAGE_SUMMARY = "MAINTPLAN_WIZ_LABL_FULL_IMAGE_SUMMARY";
	static final String MAINTPLAN_WIZ_LABL_INCREMENTAL_SUMMARY = "MAINTPLAN_WIZ_LABL_INCREMENTAL_SUMMARY";
	static final String MAINTPLAN_WIZ_LABL_TAPE_SUMMARY = "MAINTPLAN_WIZ_LABL_TAPE_SUMMARY";
	static final String MAINTPLAN_WIZ_WIZT_REPORT = "MAINTPLAN_WIZ_WIZT_REPORT";
	static final String MAINTPLAN_WIZ_WIZD_REPORT = "MAINTPLAN_WIZ_WIZD_REPORT";
	static final String MAINTPLAN_WIZ_SENT_REPORTS = "MAINTPLAN_WIZ_SENT_REPORTS";
	static final String MAINTPLAN_WIZ_CHKB_SAVE_LAST_REPORTS = "MAINTPLAN_WIZ_CHKB_SAVE_LAST_REPORTS";
	static final String MAINTPLAN_WIZ_LABL_SAVE_LAST_REPORTS = "MAINTPLAN_WIZ_LABL_SAVE_LAST_REPORTS";
	static final String MAINTPLAN_WIZ_REPORT_TO_CONSOLE = "MAINTPLAN_WIZ_REPORT_TO_CONSOLE";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_MESSAGE = "MAINTPLAN_WIZ_REPORT_EMAIL_MESSAGE";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_ALWAYS = "MAINTPLAN_WIZ_REPORT_EMAIL_ALWAYS";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_ON_SUCCESS = "MAINTPLAN_WIZ_REPORT_EMAIL_ON_SUCCESS";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_ON_FAIL = "MAINTPLAN_WIZ_REPORT_EMAIL_ON_FAIL";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_HOW = "MAINTPLAN_WIZ_REPORT_EMAIL_HOW";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_MAPI = "MAINTPLAN_WIZ_REPORT_EMAIL_MAPI";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_SMTP = "MAINTPLAN_WIZ_REPORT_EMAIL_SMTP";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_SERVER_NAME = "MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_SERVER_NAME";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_PORT = "MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_PORT";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_SENDER_NAME = "MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_SENDER_NAME";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_SENDER_ADDRESS = "MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_SENDER_ADDRESS";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_AUTHENTICATION = "MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_AUTHENTICATION";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_AUTH_USER_NAME = "MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_AUTH_USER_NAME";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_AUTH_PASSWORD = "MAINTPLAN_WIZ_REPORT_EMAIL_SMTP_AUTH_PASSWORD";
	/**
	 * These two keys are separate from the SMTP_AUTH_USER_NAME and SMTP_AUTH_PASSWORD keys above
	 * them, and each has its own value. Merging them would make both pairs of fields show one
	 * text.
	 */
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_USER = "MAINTPLAN_WIZ_REPORT_EMAIL_USER";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_PASSWORD = "MAINTPLAN_WIZ_REPORT_EMAIL_PASSWORD";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_RECIPIENT = "MAINTPLAN_WIZ_REPORT_EMAIL_RECIPIENT";
	static final String MAINTPLAN_WIZ_REPORT_EMAIL_RECIPIENT_NOTE = "MAINTPLAN_WIZ_REPORT_EMAIL_RECIPIENT_NOTE";
	/**
	 * Plugin preference keys start here and all share the PLUGINPREF_PROP prefix. A new key in
	 * this group should follow the same prefix and value-equals-name rule, so that a prefix search
	 * still finds the whole group.
	 */
	static final String PLUGINPREF_PROP_WINT = "PLUGINPREF_PROP_WINT";
	static final String PLUGINPREF_PROP_LBCM_SETTINGS = "PLUGINPREF_PROP_LBCM_SETTINGS";
	static final String PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS = "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS";
	static final String PLUGINPREF_PROP_TBLC_WARN_IF_USER_NOT_DBA = "PLUGINPREF_PROP_TBLC_WARN_IF_USER_NOT_DBA";
	static final String PLUGINPREF_PROP_TBLC_WARN_APPROX_DATATYPE_IN_INDEX = "PLUGINPREF_PROP_TBLC_WARN_APPROX_DATATYPE_IN_INDEX";
	static final String PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_HIT = "PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_HIT";
	static final String PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_CANCEL = "PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_CANCEL";
	static final String PLUGINPREF_PROP_TBLC_CONFIRM_ADD_USER_TO_GROUP = "PLUGINPREF_PROP_TBLC_CONFIRM_ADD_USER_TO_GROUP";
	static final String PLUGINPREF_PROP_TBLC_CONFIRM_GRANT_PERMS = "PLUGINPREF_PROP_TBLC_CONFIRM_GRANT_PERMS";
	static final String PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SQLREMOTE_SUB = "PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SQLREMOTE_SUB";
	static final String PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SYNCH_SUB = "PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SYNCH_SUB";
	static final String PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW = "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW";
	static final String PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW = "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW";
	static final String PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW = "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW";
	static final String PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW = "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW";
	static final String PLUGINPREF_PROP_TBLC_SHOW_MAINTPLAN_STARTED_DIALOG = "PLUGINPREF_PROP_TBLC_SHOW_MAINTPLAN_STARTED_DIALOG";
	static final String PLUGINPREF_PROP_TBLC_SHOW_MAINTPLAN_WARNING_DIALOG = "PLUGINPREF_PROP_TBLC_SHOW_MAINTPLAN_WARNING_DIALOG";
	static final String PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_COMPRESS_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_COMPRESS_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_UNCOMPRESS_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_UNCOMPRESS_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_TRANSLATE_LOG_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_TRANSLATE_LOG_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_CHANGE_LOG_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_CHANGE_LOG_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_SHOW_INDEX_CONSULTANT_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_INDEX_CONSULTANT_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW = "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW";
	static final String PLUGINPREF_PROP_TBLC_SHOW_PROFILE_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_PROFILE_WIZ_INTRO";
	/**
	 * This key differs from the one above only by the missing _INTRO suffix. Both values exist and
	 * must stay distinct, or the two lookups collapse into one.
	 */
	static final String PLUGINPREF_PROP_TBLC_SHOW_PROFILE_WIZ = "PLUGINPREF_PROP_TBLC_SHOW_PROFILE_WIZ";
	static final String PLUGINPREF_PROP_TBLC_SHOW_TRACING_WIZ_INTRO = "PLUGINPREF_PROP_TBLC_SHOW_TRACING_WIZ_INTRO";
	static final String PLUGINPREF_PROP_TBLC_WARN_UPGRADE_LEGACY_DATABASE = "PLUGINPREF_PROP_TBLC_WARN_UPGRADE_LEGACY_DATABASE";
	static final String PLUGINPREF_PROP_TBLC_WARN_UNLOAD_RUNNING_DATABASE = "PLUGINPREF_PROP_TBLC_WARN_UNLOAD_RUNNING_DATABASE";
	/**
	 * From here the segment after PROP changes from TBLC to DATA. Code that selects keys by that
	 * segment sees these five apart from the block above.
	 */
	static final String PLUGINPREF_PROP_DATA_WHICH_FONT = "PLUGINPREF_PROP_DATA_WHICH_FONT";
	static final String PLUGINPREF_PROP_DATA_SYSTEM_FONT = "PLUGINPREF_PROP_DATA_SYSTEM_FONT";
	static final String PLUGINPREF_PROP_DATA_EDITOR_FONT = "PLUGINPREF_PROP_DATA_EDITOR_FONT";
	static final String PLUGINPREF_PROP_DATA_CUSTOM_FONT = "PLUGINPREF_PROP_DATA_CUSTOM_FONT";
	static final String PLUGINPREF_PROP_DATA_BROWSE_FONT = "PLUGINPREF_PROP_DATA_BROWSE_FONT";

	/**
	 * Server property keys start here. They share neither the MAINTPLAN_WIZ nor the
	 * PLUGINPREF_PROP prefix, so a prefix search for one group never returns keys from another.
	 */
	static final String SERVER_PROP_WINT = "SERVER_PROP_WINT";
	static final String SERVER_PROP_SNCM_PROPERTIES = "SERVER_PROP_SNCM_PROPERTIES";
	static final String SERVER_PROP_BTTN_REFRESH_PROPERTIES = "SERVER_PROP_BTTN_REFRESH_PROPERTIES";
	static final String SERVER_PROP_LBCM_DESCRIPTION = "SERVER_PROP_LBCM_DESCRIPTION";
	static final String SERVER_PROP_BTTN_REFRESH_TIME = "SERVER_PROP_BTTN_REFRESH_TIME";
	static final String SERVER_PROP_LBCM_QUITTING_TIME = "SERVER_PROP_LBCM_QUITTING_TIME";
	static final String SERVER_PROP_CHKB_DISABLE_NEW_CONN = "SERVER_PROP_CHKB_DISABLE_NEW_CONN";
	static final String SERVER_PROP_CHKB_REM_LAST_STAT = "SERVER_PROP_CHKB_REM_LAST_STAT";
	static final String SERVER_PROP_SENT_REQUEST_LOGGING = "SERVER_PROP_SENT_REQUEST_LOGGING";
	static final String SERVER_PROP_CHKB_ENABLE_LOGGING = "SERVER_PROP_CHKB_ENABLE_LOGGING";
	static final String SERVER_PROP_RADB_ALL_CONN = "SERVER_PROP_RADB_ALL_CONN";
	static final String SERVER_PROP_RADB_DATABASE = "SERVER_PROP_RADB_DATABASE";
	static final String SERVER_PROP_RADB_USER = "SERVER_PROP_RADB_USER";
	static final String SERVER_PROP_RADB_ALL_REQUESTS = "SERVER_PROP_RADB_ALL_REQUESTS";
	static final String SERVER_PROP_RADB_SEL_REQUESTS = "SERVER_PROP_RADB_SEL_REQUESTS";
	/**
	 * This group spells the segment CHCK, not the CHKB or CHKC used elsewhere in this file. The
	 * value uses the same spelling, so a lookup written with another spelling would not match
	 * these six keys.
	 */
	static final String SERVER_PROP_CHCK_SQL = "SERVER_PROP_CHCK_SQL";
	static final String SERVER_PROP_CHCK_HOST_VAR = "SERVER_PROP_CHCK_HOST_VAR";
	static final String SERVER_PROP_CHCK_PROC_FUNC = "SERVER_PROP_CHCK_PROC_FUNC";
	static final String SERVER_PROP_CHCK_TRIGGERS = "SERVER_PROP_CHCK_TRIGGERS";
	static final String SERVER_PROP_CHCK_PLAN = "SERVER_PROP_CHCK_PLAN";
	static final String SERVER_PROP_CHCK_BLOCKS = "SERVER_PROP_CHCK_BLOCKS";

    ///////////////////////////////////////////////////////////////////////////
    // Server object
    ///////////////////////////////////////////////////////////////////////////
    public static final String SERVER_PROP_LBCM_LOG_FILE_NAME = "SERVER_PROP_LBCM_LOG_FILE_NAME";
    /**
     * All of these are compile-time constants, so the compiler copies each string into every class
     * that refers to it. After a value changes, the classes that use it must be recompiled, or
     * they keep looking up the old key.
     */
    public static final String SERVER_PROP_BTTE_BROWSE = "SERVER_PROP_BTTE_BROWSE";
    
    /**
     * Every value repeats its own field name exactly, and Java does not allow two fields with one
     * name, so no two keys in this interface are equal. Keep that match when adding a constant, or
     * the name seen in code stops matching the key that is actually looked up.
     */
    public static final String SERVER_PROP_CHCK_REPLACE = "SERVER_PROP_CHCK_REPLACE";
    public static final String SERVER_PROP_CHKB_LOG_SIZE = "SERVER_PROP_CHKB_LOG_SIZE";
    public static final String SERVER_PROP_LABL_KB = "SERVER_PROP_LABL_KB";
    /**
     * Fields of an interface are implicitly public, static and final, and implementing classes can
     * use these names unqualified. Order and blank lines here are only for reading; moving a
     * constant changes no key.
     */
    public static final String SERVER_PROP_LABC_NUM_FILES = "SERVER_PROP_LABC_NUM_FILES";
    
    
    ///////////////////////////////////////////////////////////////////////////
    // Database object
    ///////////////////////////////////////////////////////////////////////////
    public static final String DATABASE_PROP_WINT = "DATABASE_PROP_WINT";
    /**
     * DATABASE_PROP_LABL_BYTES, TABLE_PROP_LABL_BYTES and VIEW_PROP_LABL_BYTES are distinct keys,
     * so the text for one object type can change without touching the others.
     */
    public static final String DATABASE_PROP_LABL_BYTES = "DATABASE_PROP_LABL_BYTES";
    public static final String DATABASE_PROP_BTTN_REFRESH = "DATABASE_PROP_BTTN_REFRESH";

    public static final String DATABASE_PROP_CHKB_DEADLOCK_INFO = "DATABASE_PROP_CHKB_DEADLOCK_INFO";
    public static final String DATABASE_PROP_CHKB_DEADLOCK_SQL = "DATABASE_PROP_CHKB_DEADLOCK_SQL";
    public static final String DATABASE_PROP_BTTN_CLEAR_DLOCK = "DATABASE_PROP_BTTN_CLEAR_DLOCK";
    public static final String DATABASE_PROP_SNCM_PROPERTIES = "DATABASE_PROP_SNCM_PROPERTIES";
    public static final String DATABASE_PROP_BTTN_REFRESH_PROPERTIES = "DATABASE_PROP_BTTN_REFRESH_PROPERTIES";
    public static final String DATABASE_PROP_LBCM_DESCRIPTION = "DATABASE_PROP_LBCM_DESCRIPTION";
    
    public static final String DATABASE_PROP_TPNL_PUBLISHER = "DATABASE_PROP_TPNL_PUBLISHER";
    public static final String DATABASE_PROP_CHKB_ENABLE_PUBLISHER = "DATABASE_PROP_CHKB_ENABLE_PUBLISHER";
    public static final String DATABASE_PROP_BTTE_CHANGE_PUBLISHER = "DATABASE_PROP_BTTE_CHANGE_PUBLISHER";
    public static final String DATABASE_PROP_TPNL_CONSOLIDATED_DB = "DATABASE_PROP_TPNL_CONSOLIDATED_DB";
    public static final String DATABASE_PROP_CHKB_ENABLE_CONSOLIDATED_DB = "DATABASE_PROP_CHKB_ENABLE_CONSOLIDATED_DB";
    public static final String DATABASE_PROP_BTTE_CHANGE_USER = "DATABASE_PROP_BTTE_CHANGE_USER";

    public static final String DATABASE_PROP_LBCM_MESSAGE_TYPE = "DATABASE_PROP_LBCM_MESSAGE_TYPE";
    public static final String DATABASE_PROP_LBCM_ADDRESS = "DATABASE_PROP_LBCM_ADDRESS";

    public static final String DATABASE_PROP_RADB_SEND_THEN_CLOSE = "DATABASE_PROP_RADB_SEND_THEN_CLOSE";
    public static final String DATABASE_PROP_RADB_SEND_EVERY = "DATABASE_PROP_RADB_SEND_EVERY";
    public static final String DATABASE_PROP_RADB_SEND_DAILY = "DATABASE_PROP_RADB_SEND_DAILY";

    public static final String DATABASE_PROP_SENT_PROFILING = "DATABASE_PROP_SENT_PROFILING";
    public static final String DATABASE_PROP_CHKB_ENABLE_PROFILING = "DATABASE_PROP_CHKB_ENABLE_PROFILING";
    public static final String DATABASE_PROP_CHKB_ENABLE_PROFILING_FILE = "DATABASE_PROP_CHKB_ENABLE_PROFILING_FILE";
    public static final String DATABASE_PROP_RADB_CAPTURE_ALL_CONN = "DATABASE_PROP_RADB_CAPTURE_ALL_CONN";
    public static final String DATABASE_PROP_RADB_CAPTURE_USERID = "DATABASE_PROP_RADB_CAPTURE_USERID";
    public static final String DATABASE_PROP_CHKB_BASELINE = "DATABASE_PROP_CHKB_BASELINE";
    public static final String DATABASE_PROP_CHKB_SAVE = "DATABASE_PROP_CHKB_SAVE";
    /**
     * Reset and clear each come as a BTTN_ key plus a SENT_ key with the same suffix. Renaming one
     * of a pair without the other leaves them no longer matching by name.
     */
    public static final String DATABASE_PROP_BTTN_RESET_NOW = "DATABASE_PROP_BTTN_RESET_NOW";
    public static final String DATABASE_PROP_SENT_RESET_NOW = "DATABASE_PROP_SENT_RESET_NOW";
    public static final String DATABASE_PROP_BTTN_CLEAR_NOW = "DATABASE_PROP_BTTN_CLEAR_NOW";
    public static final String DATABASE_PROP_SENT_CLEAR_NOW = "DATABASE_PROP_SENT_CLEAR_NOW";
    public static final String DATABASE_PROP_BTTN_BROWSE = "DATABASE_PROP_BTTN_BROWSE";
    /**
     * DATABASE_PROP_BTTN_BROWSE, DATABASE_PROP_BTTN_BASELINE_BROWSE and
     * DATABASE_PROP_BTTN_SAVE_BROWSE are three separate keys, so their texts can differ even where
     * the words are the same.
     */
    public static final String DATABASE_PROP_BTTN_BASELINE_BROWSE = "DATABASE_PROP_BTTN_BASELINE_BROWSE";
    public static final String DATABASE_PROP_BTTN_SAVE_BROWSE = "DATABASE_PROP_BTTN_SAVE_BROWSE";
    
    ///////////////////////////////////////////////////////////////////////////
    // Connected User object
    ///////////////////////////////////////////////////////////////////////////
    public static final String CONNUSER_PROP_WINT = "CONNUSER_PROP_WINT";
    public static final String CONNUSER_PROP_SNCM_PROPERTIES = "CONNUSER_PROP_SNCM_PROPERTIES";
    public static final String CONNUSER_PROP_BTTN_REFRESH = "CONNUSER_PROP_BTTN_REFRESH";
    public static final String CONNUSER_PROP_LBCM_DESCRIPTION = "CONNUSER_PROP_LBCM_DESCRIPTION";
    
    ///////////////////////////////////////////////////////////////////////////
    // Statistic object
    ///////////////////////////////////////////////////////////////////////////
    public static final String STATISTIC_PROP_WINT = "STATISTIC_PROP_WINT";
    public static final String STATISTIC_PROP_CHKB_GRAPH = "STATISTIC_PROP_CHKB_GRAPH";
    
    ///////////////////////////////////////////////////////////////////////////
    // Table object
    ///////////////////////////////////////////////////////////////////////////
    public static final String TABLE_PROP_WINT_TABLE = "TABLE_PROP_WINT_TABLE";
    /**
     * The table section has one WINT key per suffix: TABLE, GLOBAL_TEMPORARY_TABLE and
     * PROXY_TABLE. Another table kind would need its own WINT key here, because none of these is
     * shared.
     */
    public static final String TABLE_PROP_WINT_GLOBAL_TEMPORARY_TABLE = "TABLE_PROP_WINT_GLOBAL_TEMPORARY_TABLE";
    public static final String TABLE_PROP_WINT_PROXY_TABLE = "TABLE_PROP_WINT_PROXY_TABLE";
    
    public static final String TABLE_PROP_LBCM_COMMENT = "TABLE_PROP_LBCM_COMMENT";
    public static final String TABLE_PROP_SNCM_COLUMNS = "TABLE_PROP_SNCM_COLUMNS";
    public static final String TABLE_PROP_BTTN_DETAILS = "TABLE_PROP_BTTN_DETAILS";
    public static final String TABLE_PROP_SNCM_CHECK_CONSTRAINT = "TABLE_PROP_SNCM_CHECK_CONSTRAINT";
    public static final String TABLE_PROP_SNCM_PERMISSIONS = "TABLE_PROP_SNCM_PERMISSIONS";
    public static final String TABLE_PROP_BTTE_GRANT = "TABLE_PROP_BTTE_GRANT";
    public static final String TABLE_PROP_BTTN_REVOKE = "TABLE_PROP_BTTN_REVOKE";
    public static final String TABLE_PROP_SENC_COLUMN_PERMISSIONS = "TABLE_PROP_SENC_COLUMN_PERMISSIONS";
    public static final String TABLE_PROP_LBCM_REFERENCES = "TABLE_PROP_LBCM_REFERENCES";
    public static final String TABLE_PROP_LBCM_SELECT = "TABLE_PROP_LBCM_SELECT";
    public static final String TABLE_PROP_LBCM_UPDATE = "TABLE_PROP_LBCM_UPDATE";
    public static final String TABLE_PROP_LABL_COLUMN_LEGEND = "TABLE_PROP_LABL_COLUMN_LEGEND";
    public static final String TABLE_PROP_BTTE_CHANGE = "TABLE_PROP_BTTE_CHANGE";
    
    /**
     * The keys from here through TABLE_PROP_CHKB_TABLE_IS_ENCRYPTED have VIEW_PROP_ counterparts
     * with the same suffixes. MAXIMUM_TABLE_WIDTH corresponds to MAXIMUM_VIEW_WIDTH, and
     * TABLE_IS_ENCRYPTED corresponds to VIEW_IS_ENCRYPTED. TABLE_IS_REPLICATING_DATA has no view
     * counterpart. Editing the text on one side does not reach the other.
     */
    public static final String TABLE_PROP_LABL_BYTES = "TABLE_PROP_LABL_BYTES";
    public static final String TABLE_PROP_NOTE_MAXIMUM_TABLE_WIDTH = "TABLE_PROP_NOTE_MAXIMUM_TABLE_WIDTH";
    public static final String TABLE_PROP_LABL_APPROXIMATE_ROW_COUNT = "TABLE_PROP_LABL_APPROXIMATE_ROW_COUNT"; 
    public static final String TABLE_PROP_BTTN_CALCULATE = "TABLE_PROP_BTTN_CALCULATE";
    public static final String TABLE_PROP_NOTE_NUMBER_OF_ROWS = "TABLE_PROP_NOTE_NUMBER_OF_ROWS";
    public static final String TABLE_PROP_RADB_PCTFREE_DEFAULT = "TABLE_PROP_RADB_PCTFREE_DEFAULT";
    public static final String TABLE_PROP_RABC_PCTFREE_PERCENTAGE = "TABLE_PROP_RABC_PCTFREE_PERCENTAGE";
    public static final String TABLE_PROP_LABL_BYTES_PER_PAGE = "TABLE_PROP_LABL_BYTES_PER_PAGE";
    public static final String TABLE_PROP_CHKB_TABLE_IS_REPLICATING_DATA = "TABLE_PROP_CHKB_TABLE_IS_REPLICATING_DATA";
    public static final String TABLE_PROP_CHKB_TABLE_IS_ENCRYPTED = "TABLE_PROP_CHKB_TABLE_IS_ENCRYPTED";
        
    ///////////////////////////////////////////////////////////////////////////
    // Column object
    ///////////////////////////////////////////////////////////////////////////
    public static final String COLUMN_PROP_WINT = "COLUMN_PROP_WINT";
    /**
     * COLUMN_PROP_WINT_UNNAMED is its own key, separate from COLUMN_PROP_WINT, so the unnamed case
     * needs its own entry and text.
     */
    public static final String COLUMN_PROP_WINT_UNNAMED = "COLUMN_PROP_WINT_UNNAMED";
    
    public static final String COLUMN_PROP_LBCM_COMMENT = "COLUMN_PROP_LBCM_COMMENT";
    public static final String COLUMN_PROP_RADC_BUILTIN_TYPE = "COLUMN_PROP_RADC_BUILTIN_TYPE";
    public static final String COLUMN_PROP_LBCM_SIZE = "COLUMN_PROP_LBCM_SIZE";
    public static final String COLUMN_PROP_LBCM_SCALE = "COLUMN_PROP_LBCM_SCALE";
    public static final String COLUMN_PROP_RADC_DOMAIN = "COLUMN_PROP_RADC_DOMAIN";
    public static final String COLUMN_PROP_RADC_JAVA_CLASS = "COLUMN_PROP_RADC_JAVA_CLASS";
    public static final String COLUMN_PROP_CHKB_COMPRESSED = "COLUMN_PROP_CHKB_COMPRESSED";
    public static final String COLUMN_PROP_CHKB_BLOBS_INDEXED = "COLUMN_PROP_CHKB_BLOBS_INDEXED";
    public static final String COLUMN_PROP_RADB_NO_DEFAULT_OR_COMPUTED = "COLUMN_PROP_RADB_NO_DEFAULT_OR_COMPUTED";
    public static final String COLUMN_PROP_RADC_DEFAULT_VALUE = "COLUMN_PROP_RADC_DEFAULT_VALUE";
    public static final String COLUMN_PROP_RADC_USER_DEFINED = "COLUMN_PROP_RADC_USER_DEFINED";
    public static final String COLUMN_PROP_CHKB_LITERAL_STRING = "COLUMN_PROP_CHKB_LITERAL_STRING";
    public static final String COLUMN_PROP_RADC_SYSTEM_DEFINED = "COLUMN_PROP_RADC_SYSTEM_DEFINED";
    public static final String COLUMN_PROP_LBCM_PARTITION_SIZE = "COLUMN_PROP_LBCM_PARTITION_SIZE";
    public static final String COLUMN_PROP_RADC_COMPUTED_VALUE = "COLUMN_PROP_RADC_COMPUTED_VALUE";
    public static final String COLUMN_PROP_RADB_NULL = "COLUMN_PROP_RADB_NULL";
    public static final String COLUMN_PROP_RADB_NOT_NULL = "COLUMN_PROP_RADB_NOT_NULL";
    public static final String COLUMN_PROP_RADB_UNIQUE = "COLUMN_PROP_RADB_UNIQUE";
    public static final String COLUMN_PROP_LBCM_CHECK_CONSTRAINT = "COLUMN_PROP_LBCM_CHECK_CONSTRAINT";
    
    ///////////////////////////////////////////////////////////////////////////
    // Primary Key object
    ///////////////////////////////////////////////////////////////////////////
    public static final String PKEY_PROP_WINT = "PKEY_PROP_WINT";
    public static final String PKEY_PROP_LBCM_COMMENT = "PKEY_PROP_LBCM_COMMENT";
    public static final String PKEY_PROP_SNCM_COLUMNS = "PKEY_PROP_SNCM_COLUMNS";
    public static final String PKEY_PROP_BTTN_DETAILS = "PKEY_PROP_BTTN_DETAILS";

    ///////////////////////////////////////////////////////////////////////////
    // Foreign Key object
    ///////////////////////////////////////////////////////////////////////////
    public static final String FKEY_PROP_WINT = "FKEY_PROP_WINT";
    public static final String FKEY_PROP_QUES_FKEY_DELETED = "FKEY_PROP_QUES_FKEY_DELETED";
    public static final String FKEY_PROP_BTTE_CHANGE = "FKEY_PROP_BTTE_CHANGE";
    
    public static final String FKEY_PROP_LBCM_COMMENT = "FKEY_PROP_LBCM_COMMENT";
    public static final String FKEY_PROP_SNCM_COLUMNS = "FKEY_PROP_SNCM_COLUMNS";
    public static final String FKEY_PROP_BTTN_DETAILS = "FKEY_PROP_BTTN_DETAILS";
    
    ///////////////////////////////////////////////////////////////////////////
    // Unique Constraint object
    ///////////////////////////////////////////////////////////////////////////
    public static final String UNIQUE_PROP_WINT = "UNIQUE_PROP_WINT";
    public static final String UNIQUE_PROP_LBCM_COMMENT = "UNIQUE_PROP_LBCM_COMMENT";
    public static final String UNIQUE_PROP_SNCM_COLUMNS = "UNIQUE_PROP_SNCM_COLUMNS";
    public static final String UNIQUE_PROP_BTTN_DETAILS = "UNIQUE_PROP_BTTN_DETAILS";
    
    ///////////////////////////////////////////////////////////////////////////
    // Check constraint object
    ///////////////////////////////////////////////////////////////////////////
    public static final String CHECK_PROP_WINT_TABLE = "CHECK_PROP_WINT_TABLE";
    /**
     * Check constraints have one WINT key per owner, table or column. The domain section has only
     * a DOMAIN_PROP_SNCM_CHECK_CONSTRAINT key, and it does not reuse these.
     */
    public static final String CHECK_PROP_WINT_COLUMN = "CHECK_PROP_WINT_COLUMN";
    public static final String CHECK_PROP_SNCM_DEFINITION = "CHECK_PROP_SNCM_DEFINITION";
    
    ///////////////////////////////////////////////////////////////////////////
    // View Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String VIEW_PROP_WINT_VIEW = "VIEW_PROP_WINT_VIEW";
    /**
     * Plain and materialized views share every VIEW_PROP_ key except WINT. Nothing in the other
     * key names tells which of the two a key serves.
     */
    public static final String VIEW_PROP_WINT_MATERIALIZED_VIEW = "VIEW_PROP_WINT_MATERIALIZED_VIEW";
    
    public static final String VIEW_PROP_BTTN_RECOMPILE_NOW = "VIEW_PROP_BTTN_RECOMPILE_NOW";
    public static final String VIEW_PROP_BTTN_DISABLE_NOW = "VIEW_PROP_BTTN_DISABLE_NOW";
    public static final String VIEW_PROP_CHKB_USED_IN_OPTIMIZATION = "VIEW_PROP_CHKB_USED_IN_OPTIMIZATION";
    public static final String VIEW_PROP_BTTN_REFRESH_NOW = "VIEW_PROP_BTTN_REFRESH_NOW";
    
    public static final String VIEW_PROP_LBCM_COMMENT = "VIEW_PROP_LBCM_COMMENT";
    public static final String VIEW_PROP_SNCM_COLUMNS = "VIEW_PROP_SNCM_COLUMNS";
    public static final String VIEW_PROP_SNCM_PERMISSIONS = "VIEW_PROP_SNCM_PERMISSIONS";
    
    public static final String VIEW_PROP_BTTE_GRANT = "VIEW_PROP_BTTE_GRANT";
    public static final String VIEW_PROP_BTTN_REVOKE = "VIEW_PROP_BTTN_REVOKE";
    public static final String VIEW_PROP_LABL_BYTES = "VIEW_PROP_LABL_BYTES";
    public static final String VIEW_PROP_NOTE_MAXIMUM_VIEW_WIDTH = "VIEW_PROP_NOTE_MAXIMUM_VIEW_WIDTH";
    
    public static final String VIEW_PROP_LABL_APPROXIMATE_ROW_COUNT = "VIEW_PROP_LABL_APPROXIMATE_ROW_COUNT";
    public static final String VIEW_PROP_BTTN_CALCULATE = "VIEW_PROP_BTTN_CALCULATE";
    public static final String VIEW_PROP_NOTE_NUMBER_OF_ROWS = "VIEW_PROP_NOTE_NUMBER_OF_ROWS";

    public static final String VIEW_PROP_RADB_PCTFREE_DEFAULT = "VIEW_PROP_RADB_PCTFREE_DEFAULT";
    public static final String VIEW_PROP_RABC_PCTFREE_PERCENTAGE = "VIEW_PROP_RABC_PCTFREE_PERCENTAGE";
    public static final String VIEW_PROP_LABL_BYTES_PER_PAGE = "VIEW_PROP_LABL_BYTES_PER_PAGE";
    public static final String VIEW_PROP_CHKB_VIEW_IS_ENCRYPTED = "VIEW_PROP_CHKB_VIEW_IS_ENCRYPTED";
    
    ///////////////////////////////////////////////////////////////////////////
    // View Column Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String VIEWCOL_PROP_WINT = "VIEWCOL_PROP_WINT";
    public static final String VIEWCOL_PROP_LBCM_COMMENT = "VIEWCOL_PROP_LBCM_COMMENT";
    
    ///////////////////////////////////////////////////////////////////////////
    // Index Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String INDEX_PROP_WINT = "INDEX_PROP_WINT";
    
    /**
     * INDEX_PROP_BTTE_SET_CLUSTERED_INDEX_NOW is placed apart from the other index keys. The gap
     * has no effect on lookup.
     */
    public static final String INDEX_PROP_BTTE_SET_CLUSTERED_INDEX_NOW = "INDEX_PROP_BTTE_SET_CLUSTERED_INDEX_NOW";
    
    public static final String INDEX_PROP_LBCM_COMMENT = "INDEX_PROP_LBCM_COMMENT";
    public static final String INDEX_PROP_SNCM_COLUMNS = "INDEX_PROP_SNCM_COLUMNS";
    public static final String INDEX_PROP_BTTN_DETAILS = "INDEX_PROP_BTTN_DETAILS";
    
    ///////////////////////////////////////////////////////////////////////////
    // Trigger Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String TRIGGER_PROP_WINT = "TRIGGER_PROP_WINT";
    public static final String TRIGGER_PROP_LBCM_COMMENT = "TRIGGER_PROP_LBCM_COMMENT";

    ///////////////////////////////////////////////////////////////////////////
    // System Trigger Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String SYSTRIG_PROP_WINT = "SYSTRIG_PROP_WINT";

    ///////////////////////////////////////////////////////////////////////////
    // Stored Procedure and Function Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String PROC_PROP_WINT_PROCEDURE = "PROC_PROP_WINT_PROCEDURE";
    /**
     * Procedures, functions and remote procedures each have their own WINT, SNCM_PARAMETERS_ and
     * SNCM_PERMISSIONS_ key. LBCM_COMMENT, BTTE_GRANT and BTTN_REVOKE are shared by all three.
     * Adding a fourth kind means adding three keys, one to each per-kind set.
     */
    public static final String PROC_PROP_WINT_FUNCTION = "PROC_PROP_WINT_FUNCTION";
    public static final String PROC_PROP_WINT_REMOTE_PROCEDURE = "PROC_PROP_WINT_REMOTE_PROCEDURE";
    
    public static final String PROC_PROP_LBCM_COMMENT = "PROC_PROP_LBCM_COMMENT";
    /**
     * The suffixes PROCEDURE, FUNCTION and REMOTE_PROCEDURE on the SNCM_ keys match the WINT
     * suffixes above, so one suffix picks the matching key in each set.
     */
    public static final String PROC_PROP_SNCM_PARAMETERS_PROCEDURE = "PROC_PROP_SNCM_PARAMETERS_PROCEDURE";
    public static final String PROC_PROP_SNCM_PARAMETERS_FUNCTION = "PROC_PROP_SNCM_PARAMETERS_FUNCTION";
    public static final String PROC_PROP_SNCM_PARAMETERS_REMOTE_PROCEDURE = "PROC_PROP_SNCM_PARAMETERS_REMOTE_PROCEDURE";
    public static final String PROC_PROP_SNCM_PERMISSIONS_PROCEDURE = "PROC_PROP_SNCM_PERMISSIONS_PROCEDURE";
    public static final String PROC_PROP_SNCM_PERMISSIONS_FUNCTION = "PROC_PROP_SNCM_PERMISSIONS_FUNCTION";
    public static final String PROC_PROP_SNCM_PERMISSIONS_REMOTE_PROCEDURE = "PROC_PROP_SNCM_PERMISSIONS_REMOTE_PROCEDURE";
    public static final String PROC_PROP_BTTE_GRANT = "PROC_PROP_BTTE_GRANT";
    public static final String PROC_PROP_BTTN_REVOKE = "PROC_PROP_BTTN_REVOKE";

    /**
     * PROCPARM_PROP_WINT sits in the procedure section but uses its own PROCPARM_ prefix, not
     * PROC_PROP_. Code that selects procedure keys by the PROC_PROP_ prefix does not pick it up.
     */
    public static final String PROCPARM_PROP_WINT = "PROCPARM_PROP_WINT";
        
    ///////////////////////////////////////////////////////////////////////////
    // Event Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String EVENT_PROP_WINT = "EVENT_PROP_WINT";
    public static final String EVENT_PROP_CHKB_ENABLED = "EVENT_PROP_CHKB_ENABLED";
    public static final String EVENT_PROP_LBCM_COMMENT = "EVENT_PROP_LBCM_COMMENT";
    /**
     * EVENT_PROP_CHKC_SYSTEM_EVENT and EVENT_PROP_CHKC_TRIGGER_CONDITIONS are separate keys from
     * the three trigger-condition button keys below.
     */
    public static final String EVENT_PROP_CHKC_SYSTEM_EVENT = "EVENT_PROP_CHKC_SYSTEM_EVENT";
    public static final String EVENT_PROP_CHKC_TRIGGER_CONDITIONS = "EVENT_PROP_CHKC_TRIGGER_CONDITIONS";
    
    public static final String EVENT_PROP_BTTE_NEW_TRIGGER_CONDITION = "EVENT_PROP_BTTE_NEW_TRIGGER_CONDITION";
    public static final String EVENT_PROP_BTTN_EDIT_TRIGGER_CONDITION = "EVENT_PROP_BTTN_EDIT_TRIGGER_CONDITION";
    public static final String EVENT_PROP_BTTN_DELETE_TRIGGER_CONDITION = "EVENT_PROP_BTTN_DELETE_TRIGGER_CONDITION";

    ///////////////////////////////////////////////////////////////////////////
    // Schedule Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String SCHEDULE_PROP_WINT = "SCHEDULE_PROP_WINT";
    /**
     * SCHEDULE_PROP_RADB_START_AT and SCHEDULE_PROP_RADB_START_BETWEEN are two separate keys.
     * SCHEDULE_PROP_LBLM_AND is a third key of its own.
     */
    public static final String SCHEDULE_PROP_RADB_START_AT = "SCHEDULE_PROP_RADB_START_AT";
    public static final String SCHEDULE_PROP_RADB_START_BETWEEN = "SCHEDULE_PROP_RADB_START_BETWEEN";
    public static final String SCHEDULE_PROP_LBLM_AND = "SCHEDULE_PROP_LBLM_AND";
    public static final String SCHEDULE_PROP_CHKC_START_DATE = "SCHEDULE_PROP_CHKC_START_DATE";
    public static final String SCHEDULE_PROP_CHKB_REPEAT_EVERY = "SCHEDULE_PROP_CHKB_REPEAT_EVERY";
    public static final String SCHEDULE_PROP_CHKC_TRIGGER_ON = "SCHEDULE_PROP_CHKC_TRIGGER_ON";
    /**
     * The two RADC_ keys differ only by the WEEK and MONTH suffix. Keep the suffixes distinct,
     * since the value is the whole name.
     */
    public static final String SCHEDULE_PROP_RADC_DAYS_OF_THE_WEEK = "SCHEDULE_PROP_RADC_DAYS_OF_THE_WEEK";
    public static final String SCHEDULE_PROP_RADC_DAYS_OF_THE_MONTH = "SCHEDULE_PROP_RADC_DAYS_OF_THE_MONTH";

    ///////////////////////////////////////////////////////////////////////////
    // Domain Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String DOMAIN_PROP_WINT = "DOMAIN_PROP_WINT";
    public static final String DOMAIN_PROP_SNCM_CHECK_CONSTRAINT = "DOMAIN_PROP_SNCM_CHECK_CONSTRAINT";
        
    ///////////////////////////////////////////////////////////////////////////
    // JavaClass Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String JAVACLASS_PROP_WINT = "JAVACLASS_PROP_WINT";
    public static final String JAVACLASS_PROP_LBCM_COMMENT = "JAVACLASS_PROP_LBCM_COMMENT";
    /**
     * JAVACLASS_PROP_BTTE_UPDATE_NOW and JARFILE_PROP_BTTE_UPDATE_NOW are distinct keys with the
     * same suffix, one per object type.
     */
    public static final String JAVACLASS_PROP_BTTE_UPDATE_NOW = "JAVACLASS_PROP_BTTE_UPDATE_NOW";

    ///////////////////////////////////////////////////////////////////////////
    // JarFile Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String JARFILE_PROP_WINT = "JARFILE_PROP_WINT";
    public static final String JARFILE_PROP_LBCM_COMMENT = "JARFILE_PROP_LBCM_COMMENT";
    public static final String JARFILE_PROP_BTTE_UPDATE_NOW = "JARFILE_PROP_BTTE_UPDATE_NOW";
    
    ///////////////////////////////////////////////////////////////////////////
    // User Object Properties
    ///////////////////////////////////////////////////////////////////////////
    public static final String USER_PROP_WINT_USER = "USER_PROP_WINT_USER";
    /**
     * The user section has five WINT variants, told apart by suffix. LBCM_PASSWORD,
     * LBCM_CONFIRM_PASSWORD and CHKB_ALLOWED_TO_CONNECT are shared by all five.
     */
    public static final String USER_PROP_WINT_GROUP = "USER_PROP_WINT_GROUP";
    public static final String USER_PROP_WINT_PUBLISHER = "USER_PROP_WINT_PUBLISHER";
    public static final String USER_PROP_WINT_REMOTE_USER = "USER_PROP_WINT_REMOTE_USER";
    public static final String USER_PROP_WINT_CONSOLIDATED_USER = "USER_PROP_WINT_CONSOLIDATED_USER";
    /**
     * This constant holds only its own name as a key string; no password value is stored in this
     * interface.
     */
    public static final String USER_PROP_LBCM_PASSWORD = "USER_PROP_LBCM_PASSWORD";
    public static final String USER_PROP_LBCM_CONFIRM_PASSWORD = "USER_PROP_LBCM_CONFIRM_PASSWORD";
    public static final String USER_PROP_CHKB_ALLOWED_TO_CONNECT = "USER_PROP_CHKB_ALLOWED_TO_CONNECT";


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
