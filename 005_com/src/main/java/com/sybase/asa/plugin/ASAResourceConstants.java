package com.sybase.asa.plugin;

/**
 * String constants that name resource keys used by the plugin, such as folder labels and the
 * create-menu, create-hint and create-tooltip entries of its database objects.
 */
public interface ASAResourceConstants {
  //--------------------------------------------------------------------------//
  // ------ pre-defined values--------------------

  public static final String ASAPLUG_COPYRIGHT = "ASAPLUG_COPYRIGHT";

  // ---------------- folder names ---------------
  // folder titles
  public static final String ASAPLUG_FOLD_FLDR_ASA = "ASAPLUG_FOLD_FLDR_ASA";
  /**
   * Every value here is spelled exactly like its constant name, so the string itself is the
   * resource key. A constant can be renamed safely only if its value stays the same, because
   * editing a value changes the key that every user looks up. Interface fields are implicitly
   * public static final, and these are compile-time constants. Their values are therefore copied
   * into the classes that use them, and a changed value takes effect there only after those
   * classes are recompiled. Folder title keys have the form PREFIX_FOLD_FLDR_TITLE, where the part
   * before _FOLD names the object kind.
   */
  public static final String TABLE_FOLD_FLDR_TABLES = "TABLE_FOLD_FLDR_TABLES";
  public static final String VIEW_FOLD_FLDR_VIEWS = "VIEW_FOLD_FLDR_VIEWS";
  public static final String INDEX_FOLD_FLDR_INDEXES = "INDEX_FOLD_FLDR_INDEXES";
  public static final String TRIGGER_FOLD_FLDR_TRIGGERS = "TRIGGER_FOLD_FLDR_TRIGGERS";
  public static final String SYSTRIG_FOLD_FLDR_SYSTEM_TRIGGERS = "SYSTRIG_FOLD_FLDR_SYSTEM_TRIGGERS";
  public static final String PROC_FOLD_FLDR_PROCEDURES_AND_FUNCTIONS = "PROC_FOLD_FLDR_PROCEDURES_AND_FUNCTIONS";
  public static final String EVENT_FOLD_FLDR_EVENTS = "EVENT_FOLD_FLDR_EVENTS";
  public static final String DOMAIN_FOLD_FLDR_DOMAINS = "DOMAIN_FOLD_FLDR_DOMAINS";
  public static final String JAVAOBJ_FOLD_FLDR_JAVA_OBJECTS = "JAVAOBJ_FOLD_FLDR_JAVA_OBJECTS";
  public static final String JAVAPACK_FOLD_FLDR_PACKAGES = "JAVAPACK_FOLD_FLDR_PACKAGES";
  public static final String JAVACLASS_FOLD_FLDR_ALL_JAVA_CLASSES = "JAVACLASS_FOLD_FLDR_ALL_JAVA_CLASSES";
  public static final String JARFILE_FOLD_FLDR_JAR_FILES = "JARFILE_FOLD_FLDR_JAR_FILES";
  public static final String USER_FOLD_FLDR_USERS_AND_GROUPS = "USER_FOLD_FLDR_USERS_AND_GROUPS";
  public static final String INTLOGIN_FOLD_FLDR_INTEGRATED_LOGINS = "INTLOGIN_FOLD_FLDR_INTEGRATED_LOGINS";
  public static final String SRUSER_FOLD_FLDR_SQL_REMOTE_USERS = "SRUSER_FOLD_FLDR_SQL_REMOTE_USERS";
  public static final String MLUSER_FOLD_FLDR_MOBILINK_USERS = "MLUSER_FOLD_FLDR_MOBILINK_USERS";
  public static final String SYNCOBJ_FOLD_FLDR_MOBILINK_SYNCHRONIZATION_CLIENT = "SYNCOBJ_FOLD_FLDR_MOBILINK_SYNCHRONIZATION_CLIENT";
  public static final String SYNCDEF_FOLD_FLDR_DEFINITIONS = "SYNCDEF_FOLD_FLDR_DEFINITIONS";
  public static final String SYNCTMPL_FOLD_FLDR_TEMPLATES = "SYNCTMPL_FOLD_FLDR_TEMPLATES";
  public static final String PUB_FOLD_FLDR_PUBLICATIONS = "PUB_FOLD_FLDR_PUBLICATIONS";
  public static final String ULPROJ_FOLD_FLDR_ULTRALITE_PROJECTS = "ULPROJ_FOLD_FLDR_ULTRALITE_PROJECTS";
  public static final String DBSPACE_FOLD_FLDR_DBSPACES = "DBSPACE_FOLD_FLDR_DBSPACES";
  public static final String REMSERVER_FOLD_FLDR_REMOTE_SERVERS = "REMSERVER_FOLD_FLDR_REMOTE_SERVERS";
  public static final String WEBSERVICE_FOLD_FLDR_WEB_SERVICES = "WEBSERVICE_FOLD_FLDR_WEB_SERVICES";

  // create menu items
  public static final String SERVICE_TABP_CREA_MENE_SERVICE = "SERVICE_TABP_CREA_MENE_SERVICE";
  public static final String SERVICE_TABP_CREA_MHNT_SERVICE = "SERVICE_TABP_CREA_MHNT_SERVICE";
  public static final String SERVICE_TABP_CREA_TTIP_NEW_SERVICE = "SERVICE_TABP_CREA_TTIP_NEW_SERVICE";

  /**
   * Create keys come in sets that share a prefix, a FOLD or TABP part, CREA and a subject,
   * differing only in MENE, MHNT or TTIP. The TTIP subject always begins with NEW_, for example
   * TABLE versus NEW_TABLE. When adding an object kind, add the whole set with matching subjects
   * so the entries stay paired.
   */
  public static final String TABLE_FOLD_CREA_MENE_TABLE = "TABLE_FOLD_CREA_MENE_TABLE";
  public static final String TABLE_FOLD_CREA_MHNT_TABLE = "TABLE_FOLD_CREA_MHNT_TABLE";
  public static final String TABLE_FOLD_CREA_TTIP_NEW_TABLE = "TABLE_FOLD_CREA_TTIP_NEW_TABLE";

  /**
   * TABLE_FOLD carries three create sets: table, global temporary table and proxy table. Each set
   * has its own MENE, MHNT and TTIP key.
   */
  public static final String TABLE_FOLD_CREA_MENE_GLOBAL_TEMPORARY_TABLE = "TABLE_FOLD_CREA_MENE_GLOBAL_TEMPORARY_TABLE";
  public static final String TABLE_FOLD_CREA_MHNT_GLOBAL_TEMPORARY_TABLE = "TABLE_FOLD_CREA_MHNT_GLOBAL_TEMPORARY_TABLE";
  public static final String TABLE_FOLD_CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE = "TABLE_FOLD_CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE";

  public static final String TABLE_FOLD_CREA_MENE_PROXY_TABLE = "TABLE_FOLD_CREA_MENE_PROXY_TABLE";
  public static final String TABLE_FOLD_CREA_MHNT_PROXY_TABLE = "TABLE_FOLD_CREA_MHNT_PROXY_TABLE";
  public static final String TABLE_FOLD_CREA_TTIP_NEW_PROXY_TABLE = "TABLE_FOLD_CREA_TTIP_NEW_PROXY_TABLE";

  /**
   * From here on, keys with TABP in place of FOLD have no matching folder title key in the list
   * above.
   */
  public static final String FKEY_TABP_CREA_MENE_FOREIGN_KEY = "FKEY_TABP_CREA_MENE_FOREIGN_KEY";
  public static final String FKEY_TABP_CREA_MHNT_FOREIGN_KEY = "FKEY_TABP_CREA_MHNT_FOREIGN_KEY";
  public static final String FKEY_TABP_CREA_TTIP_NEW_FOREIGN_KEY = "FKEY_TABP_CREA_TTIP_NEW_FOREIGN_KEY";

  public static final String UNIQUE_TABP_CREA_MENE_UNIQUE_CONSTRAINT = "UNIQUE_TABP_CREA_MENE_UNIQUE_CONSTRAINT";
  public static final String UNIQUE_TABP_CREA_MHNT_UNIQUE_CONSTRAINT = "UNIQUE_TABP_CREA_MHNT_UNIQUE_CONSTRAINT";
  public static final String UNIQUE_TABP_CREA_TTIP_NEW_UNIQUE_CONSTRAINT = "UNIQUE_TABP_CREA_TTIP_NEW_UNIQUE_CONSTRAINT";

  /**
   * Table-level and column-level check constraints share the CHECK_TABP prefix. They stay apart
   * only through their subjects, TABLE_CHECK_CONSTRAINT and COLUMN_CHECK_CONSTRAINT.
   */
  public static final String CHECK_TABP_CREA_MENE_TABLE_CHECK_CONSTRAINT = "CHECK_TABP_CREA_MENE_TABLE_CHECK_CONSTRAINT";
  public static final String CHECK_TABP_CREA_MHNT_TABLE_CHECK_CONSTRAINT = "CHECK_TABP_CREA_MHNT_TABLE_CHECK_CONSTRAINT";
  public static final String CHECK_TABP_CREA_TTIP_NEW_TABLE_CHECK_CONSTRAINT = "CHECK_TABP_CREA_TTIP_NEW_TABLE_CHECK_CONSTRAINT";

  public static final String CHECK_TABP_CREA_MENE_COLUMN_CHECK_CONSTRAINT = "CHECK_TABP_CREA_MENE_COLUMN_CHECK_CONSTRAINT";
  public static final String CHECK_TABP_CREA_MHNT_COLUMN_CHECK_CONSTRAINT = "CHECK_TABP_CREA_MHNT_COLUMN_CHECK_CONSTRAINT";
  public static final String CHECK_TABP_CREA_TTIP_NEW_COLUMN_CHECK_CONSTRAINT = "CHECK_TABP_CREA_TTIP_NEW_COLUMN_CHECK_CONSTRAINT";

  public static final String VIEW_FOLD_CREA_MENE_VIEW = "VIEW_FOLD_CREA_MENE_VIEW";
  public static final String VIEW_FOLD_CREA_MHNT_VIEW = "VIEW_FOLD_CREA_MHNT_VIEW";
  public static final String VIEW_FOLD_CREA_TTIP_NEW_VIEW = "VIEW_FOLD_CREA_TTIP_NEW_VIEW";

  public static final String INDEX_FOLD_CREA_MENE_INDEX = "INDEX_FOLD_CREA_MENE_INDEX";
  public static final String INDEX_FOLD_CREA_MHNT_INDEX = "INDEX_FOLD_CREA_MHNT_INDEX";
  public static final String INDEX_FOLD_CREA_TTIP_NEW_INDEX = "INDEX_FOLD_CREA_TTIP_NEW_INDEX";

  public static final String TRIGGER_FOLD_CREA_MENE_TRIGGER = "TRIGGER_FOLD_CREA_MENE_TRIGGER";
  public static final String TRIGGER_FOLD_CREA_MHNT_TRIGGER = "TRIGGER_FOLD_CREA_MHNT_TRIGGER";
  public static final String TRIGGER_FOLD_CREA_TTIP_NEW_TRIGGER = "TRIGGER_FOLD_CREA_TTIP_NEW_TRIGGER";

  /**
   * PROC_FOLD carries three create sets: procedure, function and remote procedure. They all fall
   * under the single procedures-and-functions folder title.
   */
  public static final String PROC_FOLD_CREA_MENE_PROCEDURE = "PROC_FOLD_CREA_MENE_PROCEDURE";
  public static final String PROC_FOLD_CREA_MHNT_PROCEDURE = "PROC_FOLD_CREA_MHNT_PROCEDURE";
  public static final String PROC_FOLD_CREA_TTIP_NEW_PROCEDURE = "PROC_FOLD_CREA_TTIP_NEW_PROCEDURE";

  public static final String PROC_FOLD_CREA_MENE_FUNCTION = "PROC_FOLD_CREA_MENE_FUNCTION";
  public static final String PROC_FOLD_CREA_MHNT_FUNCTION = "PROC_FOLD_CREA_MHNT_FUNCTION";
  public static final String PROC_FOLD_CREA_TTIP_NEW_FUNCTION = "PROC_FOLD_CREA_TTIP_NEW_FUNCTION";

  public static final String PROC_FOLD_CREA_MENE_REMOTE_PROCEDURE = "PROC_FOLD_CREA_MENE_REMOTE_PROCEDURE";
  public static final String PROC_FOLD_CREA_MHNT_REMOTE_PROCEDURE = "PROC_FOLD_CREA_MHNT_REMOTE_PROCEDURE";
  public static final String PROC_FOLD_CREA_TTIP_NEW_REMOTE_PROCEDURE = "PROC_FOLD_CREA_TTIP_NEW_REMOTE_PROCEDURE";

  public static final String EVENT_FOLD_CREA_MENE_EVENT = "EVENT_FOLD_CREA_MENE_EVENT";
  public static final String EVENT_FOLD_CREA_MHNT_EVENT = "EVENT_FOLD_CREA_MHNT_EVENT";
  public static final String EVENT_FOLD_CREA_TTIP_NEW_EVENT = "EVENT_FOLD_CREA_TTIP_NEW_EVENT";

  public static final String DOMAIN_FOLD_CREA_MENE_DOMAIN = "DOMAIN_FOLD_CREA_MENE_DOMAIN";
  public static final String DOMAIN_FOLD_CREA_MHNT_DOMAIN = "DOMAIN_FOLD_CREA_MHNT_DOMAIN";
  public static final String DOMAIN_FOLD_CREA_TTIP_NEW_DOMAIN = "DOMAIN_FOLD_CREA_TTIP_NEW_DOMAIN";

  /**
   * The create keys for Java classes and jar files use the JAVAOBJ prefix, not the JAVACLASS or
   * JARFILE prefixes of the folder titles above. Search under JAVAOBJ when looking for them.
   */
  public static final String JAVAOBJ_FOLD_CREA_MENE_JAVA_CLASS = "JAVAOBJ_FOLD_CREA_MENE_JAVA_CLASS";
  public static final String JAVAOBJ_FOLD_CREA_MHNT_JAVA_CLASS = "JAVAOBJ_FOLD_CREA_MHNT_JAVA_CLASS";
  public static final String JAVAOBJ_FOLD_CREA_TTIP_NEW_JAVA_CLASS = "JAVAOBJ_FOLD_CREA_TTIP_NEW_JAVA_CLASS";

  public static final String JAVAOBJ_FOLD_CREA_MENE_JAR_FILE = "JAVAOBJ_FOLD_CREA_MENE_JAR_FILE";
  public static final String JAVAOBJ_FOLD_CREA_MHNT_JAR_FILE = "JAVAOBJ_FOLD_CREA_MHNT_JAR_FILE";
  public static final String JAVAOBJ_FOLD_CREA_TTIP_NEW_JAR_FILE = "JAVAOBJ_FOLD_CREA_TTIP_NEW_JAR_FILE";

  public static final String USER_FOLD_CREA_MENE_USER = "USER_FOLD_CREA_MENE_USER";
  public static final String USER_FOLD_CREA_MHNT_USER = "USER_FOLD_CREA_MHNT_USER";
  public static final String USER_FOLD_CREA_TTIP_NEW_USER = "USER_FOLD_CREA_TTIP_NEW_USER";

  /**
   * USER_FOLD carries two create sets, one for users and one for groups. Both fall under the one
   * users-and-groups folder title.
   */
  public static final String USER_FOLD_CREA_MENE_GROUP = "USER_FOLD_CREA_MENE_GROUP";
  public static final String USER_FOLD_CREA_MHNT_GROUP = "USER_FOLD_CREA_MHNT_GROUP";
  public static final String USER_FOLD_CREA_TTIP_NEW_GROUP = "USER_FOLD_CREA_TTIP_NEW_GROUP";

  /**
   * MEMBER and MEMBERSHIP have only MENE and MHNT keys. This file defines no TTIP key for either
   * of them.
   */
  public static final String MEMBER_TABP_CREA_MENE_MEMBERS = "MEMBER_TABP_CREA_MENE_MEMBERS";
  public static final String MEMBER_TABP_CREA_MHNT_MEMBERS = "MEMBER_TABP_CREA_MHNT_MEMBERS";

  public static final String MEMBERSHIP_TABP_CREA_MENE_MEMBERSHIPS = "MEMBERSHIP_TABP_CREA_MENE_MEMBERSHIPS";
  public static final String MEMBERSHIP_TABP_CREA_MHNT_MEMBERSHIPS = "MEMBERSHIP_TABP_CREA_MHNT_MEMBERSHIPS";

  public static final String INTLOGIN_FOLD_CREA_MENE_INTEGRATED_LOGIN = "INTLOGIN_FOLD_CREA_MENE_INTEGRATED_LOGIN";
  public static final String INTLOGIN_FOLD_CREA_MHNT_INTEGRATED_LOGIN = "INTLOGIN_FOLD_CREA_MHNT_INTEGRATED_LOGIN";
  public static final String INTLOGIN_FOLD_CREA_TTIP_NEW_INTEGRATED_LOGIN = "INTLOGIN_FOLD_CREA_TTIP_NEW_INTEGRATED_LOGIN";

  public static final String SRUSER_FOLD_CREA_MENE_SQL_REMOTE_USER = "SRUSER_FOLD_CREA_MENE_SQL_REMOTE_USER";
  public static final String SRUSER_FOLD_CREA_MHNT_SQL_REMOTE_USER = "SRUSER_FOLD_CREA_MHNT_SQL_REMOTE_USER";
  public static final String SRUSER_FOLD_CREA_TTIP_NEW_SQL_REMOTE_USER = "SRUSER_FOLD_CREA_TTIP_NEW_SQL_REMOTE_USER";

  public static final String MSGTYPE_TABP_CREA_MENE_MESSAGE_TYPE = "MSGTYPE_TABP_CREA_MENE_MESSAGE_TYPE";
  public static final String MSGTYPE_TABP_CREA_MHNT_MESSAGE_TYPE = "MSGTYPE_TABP_CREA_MHNT_MESSAGE_TYPE";
  public static final String MSGTYPE_TABP_CREA_TTIP_NEW_MESSAGE_TYPE = "MSGTYPE_TABP_CREA_TTIP_NEW_MESSAGE_TYPE";

  public static final String MLUSER_FOLD_CREA_MENE_MOBILINK_USER = "MLUSER_FOLD_CREA_MENE_MOBILINK_USER";
  public static final String MLUSER_FOLD_CREA_MHNT_MOBILINK_USER = "MLUSER_FOLD_CREA_MHNT_MOBILINK_USER";
  public static final String MLUSER_FOLD_CREA_TTIP_NEW_MOBILINK_USER = "MLUSER_FOLD_CREA_TTIP_NEW_MOBILINK_USER";

  public static final String SYNCDEF_FOLD_CREA_MENE_DEFINITION = "SYNCDEF_FOLD_CREA_MENE_DEFINITION";
  public static final String SYNCDEF_FOLD_CREA_MHNT_DEFINITION = "SYNCDEF_FOLD_CREA_MHNT_DEFINITION";
  public static final String SYNCDEF_FOLD_CREA_TTIP_NEW_DEFINITION = "SYNCDEF_FOLD_CREA_TTIP_NEW_DEFINITION";

  public static final String SYNCTMPL_FOLD_CREA_MENE_TEMPLATE = "SYNCTMPL_FOLD_CREA_MENE_TEMPLATE";
  public static final String SYNCTMPL_FOLD_CREA_MHNT_TEMPLATE = "SYNCTMPL_FOLD_CREA_MHNT_TEMPLATE";
  public static final String SYNCTMPL_FOLD_CREA_TTIP_NEW_TEMPLATE = "SYNCTMPL_FOLD_CREA_TTIP_NEW_TEMPLATE";

  public static final String SYNCSITE_TABP_CREA_MENE_SITE = "SYNCSITE_TABP_CREA_MENE_SITE";
  public static final String SYNCSITE_TABP_CREA_MHNT_SITE = "SYNCSITE_TABP_CREA_MHNT_SITE";
  public static final String SYNCSITE_TABP_CREA_TTIP_NEW_SITE = "SYNCSITE_TABP_CREA_TTIP_NEW_SITE";

  public static final String PUB_FOLD_CREA_MENE_PUBLICATION = "PUB_FOLD_CREA_MENE_PUBLICATION";
  public static final String PUB_FOLD_CREA_MHNT_PUBLICATION = "PUB_FOLD_CREA_MHNT_PUBLICATION";
  public static final String PUB_FOLD_CREA_TTIP_NEW_PUBLICATION = "PUB_FOLD_CREA_TTIP_NEW_PUBLICATION";

  public static final String ARTICLE_TABP_CREA_MENE_ARTICLE = "ARTICLE_TABP_CREA_MENE_ARTICLE";
  public static final String ARTICLE_TABP_CREA_MHNT_ARTICLE = "ARTICLE_TABP_CREA_MHNT_ARTICLE";
  public static final String ARTICLE_TABP_CREA_TTIP_NEW_ARTICLE = "ARTICLE_TABP_CREA_TTIP_NEW_ARTICLE";

  public static final String SRSUB_TABP_CREA_MENE_SQL_REMOTE_SUBSCRIPTION = "SRSUB_TABP_CREA_MENE_SQL_REMOTE_SUBSCRIPTION";
  public static final String SRSUB_TABP_CREA_MHNT_SQL_REMOTE_SUBSCRIPTION = "SRSUB_TABP_CREA_MHNT_SQL_REMOTE_SUBSCRIPTION";
  public static final String SRSUB_TABP_CREA_TTIP_NEW_SQL_REMOTE_SUBSCRIPTION = "SRSUB_TABP_CREA_TTIP_NEW_SQL_REMOTE_SUBSCRIPTION";

  public static final String MLSUB_TABP_CREA_MENE_SYNCHRONIZATION_SUBSCRIPTION = "MLSUB_TABP_CREA_MENE_SYNCHRONIZATION_SUBSCRIPTION";
  public static final String MLSUB_TABP_CREA_MHNT_SYNCHRONIZATION_SUBSCRIPTION = "MLSUB_TABP_CREA_MHNT_SYNCHRONIZATION_SUBSCRIPTION";
  public static final String MLSUB_TABP_CREA_TTIP_NEW_SYNCHRONIZATION_SUBSCRIPTION = "MLSUB_TABP_CREA_TTIP_NEW_SYNCHRONIZATION_SUBSCRIPTION";

  public static final String ULPROJ_FOLD_CREA_MENE_ULTRALITE_PROJECT = "ULPROJ_FOLD_CREA_MENE_ULTRALITE_PROJECT";
  public static final String ULPROJ_FOLD_CREA_MHNT_ULTRALITE_PROJECT = "ULPROJ_FOLD_CREA_MHNT_ULTRALITE_PROJECT";
  public static final String ULPROJ_FOLD_CREA_TTIP_NEW_ULTRALITE_PROJECT = "ULPROJ_FOLD_CREA_TTIP_NEW_ULTRALITE_PROJECT";

  public static final String ULSTMT_TABP_CREA_MENE_ULTRALITE_STATEMENT = "ULSTMT_TABP_CREA_MENE_ULTRALITE_STATEMENT";
  public static final String ULSTMT_TABP_CREA_MHNT_ULTRALITE_STATEMENT = "ULSTMT_TABP_CREA_MHNT_ULTRALITE_STATEMENT";
  public static final String ULSTMT_TABP_CREA_TTIP_NEW_ULTRALITE_STATEMENT = "ULSTMT_TABP_CREA_TTIP_NEW_ULTRALITE_STATEMENT";

  public static final String DBSPACE_FOLD_CREA_MENE_DBSPACE = "DBSPACE_FOLD_CREA_MENE_DBSPACE";
  public static final String DBSPACE_FOLD_CREA_MHNT_DBSPACE = "DBSPACE_FOLD_CREA_MHNT_DBSPACE";
  public static final String DBSPACE_FOLD_CREA_TTIP_NEW_DBSPACE = "DBSPACE_FOLD_CREA_TTIP_NEW_DBSPACE";

  public static final String REMSERVER_FOLD_CREA_MENE_REMOTE_SERVER = "REMSERVER_FOLD_CREA_MENE_REMOTE_SERVER";
  public static final String REMSERVER_FOLD_CREA_MHNT_REMOTE_SERVER = "REMSERVER_FOLD_CREA_MHNT_REMOTE_SERVER";
  public static final String REMSERVER_FOLD_CREA_TTIP_NEW_REMOTE_SERVER = "REMSERVER_FOLD_CREA_TTIP_NEW_REMOTE_SERVER";

  public static final String EXTLOGIN_TABP_CREA_MENE_EXTERNAL_LOGIN = "EXTLOGIN_TABP_CREA_MENE_EXTERNAL_LOGIN";
  public static final String EXTLOGIN_TABP_CREA_MHNT_EXTERNAL_LOGIN = "EXTLOGIN_TABP_CREA_MHNT_EXTERNAL_LOGIN";
  public static final String EXTLOGIN_TABP_CREA_TTIP_NEW_EXTERNAL_LOGIN = "EXTLOGIN_TABP_CREA_TTIP_NEW_EXTERNAL_LOGIN";

  /**
   * These WEBSERVICE_FOLD keys are separate from the SERVICE_TABP keys at the top of this list.
   * They have different values, so changing one set leaves the other untouched.
   */
  public static final String WEBSERVICE_FOLD_CREA_MENE_WEB_SERVICE = "WEBSERVICE_FOLD_CREA_MENE_WEB_SERVICE";
  public static final String WEBSERVICE_FOLD_CREA_MHNT_WEB_SERVICE = "WEBSERVICE_FOLD_CREA_MHNT_WEB_SERVICE";

	//--------------------------- FOLDERS ----------------------------------------//  
	public static final String WEBSERVICE_FOLD_CREA_TTIP_NEW_WEB_SERVICE   = "WEBSERVICE_FOLD_CREA_TTIP_NEW_WEB_SERVICE";
	/**
	 * Every value here spells its own field name exactly, and two fields in one interface cannot
	 * share a name, so no two keys in this interface can hold the same string. A new constant
	 * keeps that guarantee only if its value is copied letter for letter from its name. Changing a
	 * value without its name, or a name without its value, makes the two stop matching.
	 */
	public static final String ASAPLUG_FOLD_CTXT_MENE_CONNECT              = "ASAPLUG_FOLD_CTXT_MENE_CONNECT";
	/**
	 * These fields are compile-time constant strings, so Java copies each value into every class
	 * that reads it. A changed value reaches those classes only after they are recompiled as well;
	 * recompiling this interface alone is not enough.
	 */
	public static final String ASAPLUG_FOLD_CTXT_MENU_PREFERENCES          = "ASAPLUG_FOLD_CTXT_MENU_PREFERENCES";
	public static final String ASAPLUG_FOLD_CTXT_MHNT_PREFERENCES          = "ASAPLUG_FOLD_CTXT_MHNT_PREFERENCES";
	
	//--------------------------- SERVER -----------------------------------------//
	public static final String SERVER_CTXT_MENU_REMOVE_ALL_FROM_PERFMON    = "SERVER_CTXT_MENU_REMOVE_ALL_FROM_PERFMON";
	/**
	 * Each MHNT key in this interface shares its prefix and trailing words with a MENU or MENE key
	 * in the same group. Here REMOVE_ALL_FROM_PERFMON appears once under MENU and once under MHNT.
	 * Nothing in the interface enforces the pairing, so keep it by hand when adding keys.
	 */
	public static final String SERVER_CTXT_MHNT_REMOVE_ALL_FROM_PERFMON    = "SERVER_CTXT_MHNT_REMOVE_ALL_FROM_PERFMON";
	public static final String SERVER_CTXT_MENE_START_DATABASE             = "SERVER_CTXT_MENE_START_DATABASE"; 
	public static final String SERVER_CTXT_MHNT_START_DATABASE             = "SERVER_CTXT_MHNT_START_DATABASE"; 
	public static final String SERVER_CTXT_MENE_CREATE_DATABASE            = "SERVER_CTXT_MENE_CREATE_DATABASE";
	public static final String SERVER_CTXT_MHNT_CREATE_DATABASE            = "SERVER_CTXT_MHNT_CREATE_DATABASE";
	public static final String SERVER_CTXT_MENE_RESTORE_DATABASE           = "SERVER_CTXT_MENE_RESTORE_DATABASE";
	public static final String SERVER_CTXT_MHNT_RESTORE_DATABASE           = "SERVER_CTXT_MHNT_RESTORE_DATABASE";
	public static final String SERVER_CTXT_MENE_COMPRESS_DATABASE          = "SERVER_CTXT_MENE_COMPRESS_DATABASE";
	public static final String SERVER_CTXT_MHNT_COMPRESS_DATABASE          = "SERVER_CTXT_MHNT_COMPRESS_DATABASE";
	public static final String SERVER_CTXT_MENE_UNCOMPRESS_DATABASE        = "SERVER_CTXT_MENE_UNCOMPRESS_DATABASE";
	public static final String SERVER_CTXT_MHNT_UNCOMPRESS_DATABASE        = "SERVER_CTXT_MHNT_UNCOMPRESS_DATABASE";
	public static final String SERVER_CTXT_MENE_WRITE_FILE_DATABASE        = "SERVER_CTXT_MENE_WRITE_FILE_DATABASE";
	public static final String SERVER_CTXT_MHNT_WRITE_FILE_DATABASE        = "SERVER_CTXT_MHNT_WRITE_FILE_DATABASE";
	public static final String SERVER_CTXT_MENE_ERASE_DATABASE             = "SERVER_CTXT_MENE_ERASE_DATABASE";
	public static final String SERVER_CTXT_MHNT_ERASE_DATABASE             = "SERVER_CTXT_MHNT_ERASE_DATABASE";
	public static final String SERVER_CTXT_MENU_PROPERTIES                 = "SERVER_CTXT_MENU_PROPERTIES";
	/**
	 * The UTILITY prefix sets this key apart from the SERVER keys around it. Its place under the
	 * server banner has no effect on its value.
	 */
	public static final String UTILITY_CTXT_MENU_OPEN                     = "UTILITY_CTXT_MENU_OPEN";

	//--------------------------- SERVICE -----------------------------------------//
	public static final String SERVICE_CTXT_MENU_START                     = "SERVICE_CTXT_MENU_START";
	public static final String SERVICE_CTXT_MHNT_START                     = "SERVICE_CTXT_MHNT_START";
	public static final String SERVICE_CTXT_MENU_STOP                      = "SERVICE_CTXT_MENU_STOP";
	public static final String SERVICE_CTXT_MHNT_STOP                      = "SERVICE_CTXT_MHNT_STOP";
	public static final String SERVICE_CTXT_MENU_PAUSE                     = "SERVICE_CTXT_MENU_PAUSE";
	public static final String SERVICE_CTXT_MHNT_PAUSE                     = "SERVICE_CTXT_MHNT_PAUSE";
	public static final String SERVICE_CTXT_MENU_CONTINUE                  = "SERVICE_CTXT_MENU_CONTINUE";
	public static final String SERVICE_CTXT_MHNT_CONTINUE                  = "SERVICE_CTXT_MHNT_CONTINUE";
	/**
	 * SERVICE_CTXT_MENU_DELETE and the PROPERTIES key below it have no MHNT partner, unlike the
	 * start, stop, pause and continue keys above them.
	 */
	public static final String SERVICE_CTXT_MENU_DELETE                    = "SERVICE_CTXT_MENU_DELETE";	
	public static final String SERVICE_CTXT_MENU_PROPERTIES                = "SERVICE_CTXT_MENU_PROPERTIES";
	
	//--------------------------- DATABASE ---------------------------------------//
	public static final String DATABASE_CTXT_MENU_OPEN_ISQL                = "DATABASE_CTXT_MENU_OPEN_ISQL";
	public static final String DATABASE_CTXT_MHNT_OPEN_ISQL                = "DATABASE_CTXT_MHNT_OPEN_ISQL";
	public static final String DATABASE_CTXT_MENE_FILTER_OBJECTS_BY_OWNER  = "DATABASE_CTXT_MENE_FILTER_OBJECTS_BY_OWNER";
	public static final String DATABASE_CTXT_MHNT_FILTER_OBJECTS_BY_OWNER  = "DATABASE_CTXT_MHNT_FILTER_OBJECTS_BY_OWNER";
	public static final String DATABASE_CTXT_MENU_OPTIONS                  = "DATABASE_CTXT_MENU_OPTIONS";
	/**
	 * Like the folder CONNECT key, this MENE key has no MHNT partner. The VIEW and TRIGGER PRINT
	 * keys have none either, so an unpaired MENE key is allowed and is not a gap to fill.
	 */
	public static final String DATABASE_CTXT_MENE_CONNECT                  = "DATABASE_CTXT_MENE_CONNECT";
	public static final String DATABASE_CTXT_MENU_DISCONNECT               = "DATABASE_CTXT_MENU_DISCONNECT";
	public static final String DATABASE_CTXT_MENU_STOP_DATABASE            = "DATABASE_CTXT_MENU_STOP_DATABASE";
	public static final String DATABASE_CTXT_MHNT_STOP_DATABASE            = "DATABASE_CTXT_MHNT_STOP_DATABASE";
	public static final String DATABASE_CTXT_MENE_UPGRADE_DATABASE         = "DATABASE_CTXT_MENE_UPGRADE_DATABASE";
	public static final String DATABASE_CTXT_MHNT_UPGRADE_DATABASE         = "DATABASE_CTXT_MHNT_UPGRADE_DATABASE";
	public static final String DATABASE_CTXT_MENE_BACKUP_DATABASE          = "DATABASE_CTXT_MENE_BACKUP_DATABASE";
	public static final String DATABASE_CTXT_MHNT_BACKUP_DATABASE          = "DATABASE_CTXT_MHNT_BACKUP_DATABASE";
	public static final String DATABASE_CTXT_MENE_CREATE_BACKUP_IMAGES     = "DATABASE_CTXT_MENE_CREATE_BACKUP_IMAGES";
	public static final String DATABASE_CTXT_MHNT_CREATE_BACKUP_IMAGES     = "DATABASE_CTXT_MHNT_CREATE_BACKUP_IMAGES";
	public static final String DATABASE_CTXT_MENE_UNLOAD_DATABASE          = "DATABASE_CTXT_MENE_UNLOAD_DATABASE";
	public static final String DATABASE_CTXT_MHNT_UNLOAD_DATABASE          = "DATABASE_CTXT_MHNT_UNLOAD_DATABASE";
	public static final String DATABASE_CTXT_MENE_EXTRACT_DATABASE         = "DATABASE_CTXT_MENE_EXTRACT_DATABASE";
	public static final String DATABASE_CTXT_MHNT_EXTRACT_DATABASE         = "DATABASE_CTXT_MHNT_EXTRACT_DATABASE";
	public static final String DATABASE_CTXT_MENE_VALIDATE_DATABASE        = "DATABASE_CTXT_MENE_VALIDATE_DATABASE";
	public static final String DATABASE_CTXT_MHNT_VALIDATE_DATABASE        = "DATABASE_CTXT_MHNT_VALIDATE_DATABASE";
	public static final String DATABASE_CTXT_MENE_CREATE_CUSTOM_COLLATION  = "DATABASE_CTXT_MENE_CREATE_CUSTOM_COLLATION";
	public static final String DATABASE_CTXT_MHNT_CREATE_CUSTOM_COLLATION  = "DATABASE_CTXT_MHNT_CREATE_CUSTOM_COLLATION";
	public static final String DATABASE_CTXT_MENE_MIGRATE_DATABASE         = "DATABASE_CTXT_MENE_MIGRATE_DATABASE";
	public static final String DATABASE_CTXT_MHNT_MIGRATE_DATABASE         = "DATABASE_CTXT_MHNT_MIGRATE_DATABASE";
    public static final String DATABASE_CTXT_MENE_INDEX_CONSULTANT         = "DATABASE_CTXT_MENE_INDEX_CONSULTANT"; 
    public static final String DATABASE_CTXT_MHNT_INDEX_CONSULTANT         = "DATABASE_CTXT_MHNT_INDEX_CONSULTANT";
	/**
	 * MNAM appears only on this key. No MENU or MHNT key shares its trailing words, unlike the
	 * profiling keys that follow.
	 */
	public static final String DATABASE_CTXT_MNAM_PROFILING                = "DATABASE_CTXT_MNAM_PROFILING";
	public static final String DATABASE_CTXT_MENU_START_PROFILING          = "DATABASE_CTXT_MENU_START_PROFILING";
	public static final String DATABASE_CTXT_MHNT_START_PROFILING          = "DATABASE_CTXT_MHNT_START_PROFILING";
	public static final String DATABASE_CTXT_MENU_STOP_PROFILING           = "DATABASE_CTXT_MENU_STOP_PROFILING";
	public static final String DATABASE_CTXT_MHNT_STOP_PROFILING           = "DATABASE_CTXT_MHNT_STOP_PROFILING";
	public static final String DATABASE_CTXT_MENU_RESET_PROFILING_INFO     = "DATABASE_CTXT_MENU_RESET_PROFILING_INFO";
	public static final String DATABASE_CTXT_MHNT_RESET_PROFILING_INFO     = "DATABASE_CTXT_MHNT_RESET_PROFILING_INFO";
	public static final String DATABASE_CTXT_MENU_CLEAR_PROFILING_INFO     = "DATABASE_CTXT_MENU_CLEAR_PROFILING_INFO";
	public static final String DATABASE_CTXT_MHNT_CLEAR_PROFILING_INFO     = "DATABASE_CTXT_MHNT_CLEAR_PROFILING_INFO";
	public static final String DATABASE_CTXT_MENU_PROPERTIES               = "DATABASE_CTXT_MENU_PROPERTIES";
	
	//--------------------------- CONNECTION USER --------------------------------//	
	public static final String CONNUSER_CTXT_MENU_DISCONNECT                     = "CONNUSER_CTXT_MENU_DISCONNECT";	
	/**
	 * These two connection user keys are unpaired MENU keys. The CONNUSER prefix keeps them apart
	 * from the DATABASE_CTXT_MENU_DISCONNECT and DATABASE_CTXT_MENU_PROPERTIES keys, which use the
	 * same trailing words.
	 */
	public static final String CONNUSER_CTXT_MENU_PROPERTIES                     = "CONNUSER_CTXT_MENU_PROPERTIES";
	
	//--------------------------- STATISTIC ---------------------------------//
	public static final String STATISTIC_CTXT_MENU_ADD_TO_PERFORMANCE_MONITOR          = "STATISTIC_CTXT_MENU_ADD_TO_PERFORMANCE_MONITOR";
	public static final String STATISTIC_CTXT_MHNT_ADD_TO_PERFORMANCE_MONITOR          = "STATISTIC_CTXT_MHNT_ADD_TO_PERFORMANCE_MONITOR";
	public static final String STATISTIC_CTXT_MENU_REMOVE_FROM_PERFORMANCE_MONITOR     = "STATISTIC_CTXT_MENU_REMOVE_FROM_PERFORMANCE_MONITOR";
	public static final String STATISTIC_CTXT_MHNT_REMOVE_FROM_PERFORMANCE_MONITOR     = "STATISTIC_CTXT_MHNT_REMOVE_FROM_PERFORMANCE_MONITOR";
	public static final String STATISTIC_CTXT_MENU_PROPERTIES                           = "STATISTIC_CTXT_MENU_PROPERTIES";

	//--------------------------- TABLE -------------------------------------//
	public static final String TABLE_FOLD_CTXT_MENU_PASTE           = "TABLE_FOLD_CTXT_MENU_PASTE";
	/**
	 * TABLEPAGEUSAGE is a prefix of its own, separate from TABLE. Its GO_TO_TABLE pair differs
	 * from the TABLE pair further down only by that prefix, so the two are distinct keys.
	 */
	public static final String TABLEPAGEUSAGE_CTXT_MENU_GO_TO_TABLE = "TABLEPAGEUSAGE_CTXT_MENU_GO_TO_TABLE";
	public static final String TABLEPAGEUSAGE_CTXT_MHNT_GO_TO_TABLE = "TABLEPAGEUSAGE_CTXT_MHNT_GO_TO_TABLE";
	
	//--------------------------- PROFILE SUMMARY----------------------------//
 	public static final String PROFILESUMMARY_CTXT_MENU_GO_TO_TRIGGER          = "PROFILESUMMARY_CTXT_MENU_GO_TO_TRIGGER";
	public static final String PROFILESUMMARY_CTXT_MHNT_GO_TO_TRIGGER          = "PROFILESUMMARY_CTXT_MHNT_GO_TO_TRIGGER";
	public static final String PROFILESUMMARY_CTXT_MENU_GO_TO_SYSTEM_TRIGGER   = "PROFILESUMMARY_CTXT_MENU_GO_TO_SYSTEM_TRIGGER";
	public static final String PROFILESUMMARY_CTXT_MHNT_GO_TO_SYSTEM_TRIGGER   = "PROFILESUMMARY_CTXT_MHNT_GO_TO_SYSTEM_TRIGGER";
	public static final String PROFILESUMMARY_CTXT_MENU_GO_TO_PROCEDURE        = "PROFILESUMMARY_CTXT_MENU_GO_TO_PROCEDURE";
	public static final String PROFILESUMMARY_CTXT_MHNT_GO_TO_PROCEDURE        = "PROFILESUMMARY_CTXT_MHNT_GO_TO_PROCEDURE";
	public static final String PROFILESUMMARY_CTXT_MENU_GO_TO_FUNCTION         = "PROFILESUMMARY_CTXT_MENU_GO_TO_FUNCTION";
	public static final String PROFILESUMMARY_CTXT_MHNT_GO_TO_FUNCTION         = "PROFILESUMMARY_CTXT_MHNT_GO_TO_FUNCTION";
	public static final String PROFILESUMMARY_CTXT_MENU_GO_TO_EVENT            = "PROFILESUMMARY_CTXT_MENU_GO_TO_EVENT";
	public static final String PROFILESUMMARY_CTXT_MHNT_GO_TO_EVENT            = "PROFILESUMMARY_CTXT_MHNT_GO_TO_EVENT";
	
	/**
	 * These keys carry the TABLE prefix even though they sit under the profile summary banner. The
	 * prefix, not the banner, tells which group a key belongs to, because the banners are plain
	 * comments with no meaning to Java.
	 */
	public static final String TABLE_CTXT_MENU_GO_TO_TABLE                 = "TABLE_CTXT_MENU_GO_TO_TABLE";
	public static final String TABLE_CTXT_MHNT_GO_TO_TABLE                 = "TABLE_CTXT_MHNT_GO_TO_TABLE";
	public static final String TABLE_CTXT_MENU_GO_TO_PROXY_TABLE           = "TABLE_CTXT_MENU_GO_TO_PROXY_TABLE";
	public static final String TABLE_CTXT_MHNT_GO_TO_PROXY_TABLE           = "TABLE_CTXT_MHNT_GO_TO_PROXY_TABLE";
	/**
	 * VIEW_DATA_IN_ISQL appears under both TABLE and VIEW, with separate strings for each prefix.
	 * Neither has an MHNT partner.
	 */
	public static final String TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL           = "TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL";
	public static final String TABLE_CTXT_MENE_UNLOAD_DATA                 = "TABLE_CTXT_MENE_UNLOAD_DATA";
	public static final String TABLE_CTXT_MHNT_UNLOAD_DATA                 = "TABLE_CTXT_MHNT_UNLOAD_DATA";
	public static final String TABLE_CTXT_MENU_VALIDATE                    = "TABLE_CTXT_MENU_VALIDATE";
	public static final String TABLE_CTXT_MENE_SET_PRIMARY_KEY             = "TABLE_CTXT_MENE_SET_PRIMARY_KEY";
	public static final String TABLE_CTXT_MHNT_SET_PRIMARY_KEY             = "TABLE_CTXT_MHNT_SET_PRIMARY_KEY";
	public static final String TABLE_CTXT_MENE_SET_CLUSTERED_INDEX         = "TABLE_CTXT_MENE_SET_CLUSTERED_INDEX";
	public static final String TABLE_CTXT_MHNT_SET_CLUSTERED_INDEX         = "TABLE_CTXT_MHNT_SET_CLUSTERED_INDEX";
	public static final String TABLE_CTXT_MENU_CUT                         = "TABLE_CTXT_MENU_CUT";
	public static final String TABLE_CTXT_MENU_COPY                        = "TABLE_CTXT_MENU_COPY";
	public static final String TABLE_CTXT_MENU_DELETE                      = "TABLE_CTXT_MENU_DELETE";
	public static final String TABLE_CTXT_MENU_PASTE                       = "TABLE_CTXT_MENU_PASTE";
	public static final String TABLE_CTXT_MENU_PROPERTIES                  = "TABLE_CTXT_MENU_PROPERTIES";
	
	//--------------------------- COLUMN ------------------------------------//
	public static final String COLUMN_CTXT_MENU_COPY                      = "COLUMN_CTXT_MENU_COPY";
	/**
	 * COLUMN_CTXT_MENU_COPY above and this PROPERTIES key share their trailing words with several
	 * other groups. Each key stays distinct only through its prefix.
	 */
	public static final String COLUMN_CTXT_MENU_PROPERTIES                = "COLUMN_CTXT_MENU_PROPERTIES";
	
	//--------------------------- FKEY --------------------------------------//
	public static final String FKEY_CTXT_MENU_GO_TO_PRIMARY_TABLE         = "FKEY_CTXT_MENU_GO_TO_PRIMARY_TABLE";
	public static final String FKEY_CTXT_MHNT_GO_TO_PRIMARY_TABLE         = "FKEY_CTXT_MHNT_GO_TO_PRIMARY_TABLE";
	/**
	 * FKEY, UNIQUE and INDEX each have their own VALIDATE key, and TABLE has one too. They share
	 * trailing words but differ by prefix.
	 */
	public static final String FKEY_CTXT_MENU_VALIDATE                    = "FKEY_CTXT_MENU_VALIDATE";	
	public static final String FKEY_CTXT_MENU_COPY                        = "FKEY_CTXT_MENU_COPY";
	public static final String FKEY_CTXT_MENU_DELETE                      = "FKEY_CTXT_MENU_DELETE";
	public static final String FKEY_CTXT_MENU_PROPERTIES                  = "FKEY_CTXT_MENU_PROPERTIES";
	
	//--------------------------- UNIQUE ------------------------------------//
	public static final String UNIQUE_CTXT_MENU_VALIDATE                  = "UNIQUE_CTXT_MENU_VALIDATE";
	public static final String UNIQUE_CTXT_MENU_COPY                      = "UNIQUE_CTXT_MENU_COPY";
	public static final String UNIQUE_CTXT_MENU_DELETE                    = "UNIQUE_CTXT_MENU_DELETE";
	public static final String UNIQUE_CTXT_MENU_PROPERTIES                = "UNIQUE_CTXT_MENU_PROPERTIES";

	//--------------------------- CHECK -------------------------------------//
	public static final String CHECK_CTXT_MENU_CUT                        = "CHECK_CTXT_MENU_CUT";
	public static final String CHECK_CTXT_MENU_COPY                       = "CHECK_CTXT_MENU_COPY";
	public static final String CHECK_CTXT_MENU_DELETE                     = "CHECK_CTXT_MENU_DELETE";
	public static final String CHECK_CTXT_MENU_PROPERTIES                 = "CHECK_CTXT_MENU_PROPERTIES";
	
	//--------------------------- VIEW --------------------------------------//
	public static final String VIEW_FOLD_CTXT_MENU_PASTE                   = "VIEW_FOLD_CTXT_MENU_PASTE";
	/**
	 * VIEW_CTXT_MENE_PRINT uses MENE while the other view keys use MENU. The letters are part of
	 * the string, so they must match exactly wherever the key is used.
	 */
	public static final String VIEW_CTXT_MENE_PRINT                        = "VIEW_CTXT_MENE_PRINT";
	public static final String VIEW_CTXT_MENU_VIEW_DATA_IN_ISQL            = "VIEW_CTXT_MENU_VIEW_DATA_IN_ISQL";
	public static final String VIEW_CTXT_MENU_EDIT_IN_WINDOW               = "VIEW_CTXT_MENU_EDIT_IN_WINDOW";
	public static final String VIEW_CTXT_MHNT_EDIT_IN_WINDOW               = "VIEW_CTXT_MHNT_EDIT_IN_WINDOW";
	public static final String VIEW_CTXT_MENU_CUT                          = "VIEW_CTXT_MENU_CUT";
	public static final String VIEW_CTXT_MENU_COPY                         = "VIEW_CTXT_MENU_COPY";
	public static final String VIEW_CTXT_MENU_DELETE                       = "VIEW_CTXT_MENU_DELETE";
	public static final String VIEW_CTXT_MENU_PASTE                        = "VIEW_CTXT_MENU_PASTE";
	public static final String VIEW_CTXT_MENU_PROPERTIES                   = "VIEW_CTXT_MENU_PROPERTIES";
	
	//--------------------------- VIEW COLUMN -------------------------------//
	public static final String VIEWCOL_CTXT_MENU_PROPERTIES             = "VIEWCOL_CTXT_MENU_PROPERTIES";
	
	//--------------------------- INDEX -------------------------------------//
    public static final String INDEX_FOLD_CTXT_MENE_INDEX_CONSULTANT    = "INDEX_FOLD_CTXT_MENE_INDEX_CONSULTANT";
    /**
     * This is the only TTIP key among the context keys. It sits between the MENE and MHNT keys
     * that share its trailing words, so an MHNT key does not always come directly after its
     * partner.
     */
    public static final String INDEX_FOLD_CTXT_TTIP_INDEX_CONSULTANT    = "INDEX_FOLD_CTXT_TTIP_INDEX_CONSULTANT";
    public static final String INDEX_FOLD_CTXT_MHNT_INDEX_CONSULTANT    = "INDEX_FOLD_CTXT_MHNT_INDEX_CONSULTANT"; 
	
	/**
	 * GO_TO_INDEX and GO_TO_TABLE under INDEX follow the same MENU then MHNT order as the GO_TO
	 * keys under TRIGGER and FKEY.
	 */
	public static final String INDEX_CTXT_MENU_GO_TO_INDEX               = "INDEX_CTXT_MENU_GO_TO_INDEX";
	public static final String INDEX_CTXT_MHNT_GO_TO_INDEX               = "INDEX_CTXT_MHNT_GO_TO_INDEX";
	public static final String INDEX_CTXT_MENU_GO_TO_TABLE               = "INDEX_CTXT_MENU_GO_TO_TABLE";
	public static final String INDEX_CTXT_MHNT_GO_TO_TABLE               = "INDEX_CTXT_MHNT_GO_TO_TABLE";
    /**
     * The INDEX_CONSULTANT words occur under INDEX_CTXT, INDEX_FOLD_CTXT and DATABASE_CTXT. Only
     * the prefix tells these keys apart, so renaming one leaves the others untouched.
     */
    public static final String INDEX_CTXT_MENE_INDEX_CONSULTANT      	 = "INDEX_CTXT_MENE_INDEX_CONSULTANT"; 
    public static final String INDEX_CTXT_MHNT_INDEX_CONSULTANT      	 = "INDEX_CTXT_MHNT_INDEX_CONSULTANT"; 
	public static final String INDEX_CTXT_MENU_VALIDATE                  = "INDEX_CTXT_MENU_VALIDATE";
	public static final String INDEX_CTXT_MENU_COPY                      = "INDEX_CTXT_MENU_COPY";
	public static final String INDEX_CTXT_MENU_DELETE                    = "INDEX_CTXT_MENU_DELETE";
	public static final String INDEX_CTXT_MENU_PROPERTIES                = "INDEX_CTXT_MENU_PROPERTIES";
	
	//--------------------------- INDEX COLUMN ------------------------------//
	public static final String INDEXCOL_CTXT_MENU_PROPERTIES             = "INDEXCOL_CTXT_MENU_PROPERTIES";


	
	//--------------------------- TRIGGER -----------------------------------//
	public static final String TRIGGER_CTXT_MENU_GO_TO_TRIGGER           = "TRIGGER_CTXT_MENU_GO_TO_TRIGGER";
	public static final String TRIGGER_CTXT_MHNT_GO_TO_TRIGGER           = "TRIGGER_CTXT_MHNT_GO_TO_TRIGGER";
	public static final String TRIGGER_CTXT_MENU_GO_TO_TABLE             = "TRIGGER_CTXT_MENU_GO_TO_TABLE";
	public static final String TRIGGER_CTXT_MHNT_GO_TO_TABLE             = "TRIGGER_CTXT_MHNT_GO_TO_TABLE";
	public static final String TRIGGER_CTXT_MENE_PRINT                   = "TRIGGER_CTXT_MENE_PRINT";
	/**
	 * Neither TRANSLATE key has an MHNT partner, while the EDIT_IN_WINDOW keys just below are
	 * paired, in the same way as the VIEW pair.
	 */
	public static final String TRIGGER_CTXT_MENU_TRANSLATE_TO_WATCOM_SQL = "TRIGGER_CTXT_MENU_TRANSLATE_TO_WATCOM_SQL";
	public static final String TRIGGER_CTXT_MENU_TRANSLATE_TO_TRANSACT_SQL = "TRIGGER_CTXT_MENU_TRANSLATE_TO_TRANSACT_SQL";
	public static final String TRIGGER_CTXT_MENU_EDIT_IN_WINDOW = "TRIGGER_CTXT_MENU_EDIT_IN_WINDOW";
	public static final String TRIGGER_CTXT_MHNT_EDIT_IN_WINDOW = "TRIGGER_CTXT_MHNT_EDIT_IN_WINDOW";
	public static final String TRIGGER_CTXT_MENU_COPY                    = "TRIGGER_CTXT_MENU_COPY";
	public static final String TRIGGER_CTXT_MENU_DELETE                  = "TRIGGER_CTXT_MENU_DELETE";


    // menu ids
    public static final String TRIGGER_CTXT_MENU_PROPERTIES = "TRIGGER_CTXT_MENU_PROPERTIES";

    /**
     * Every constant in this interface is a compile-time String constant whose value spells its
     * own name, so the key a caller passes always matches the identifier in source. Java copies
     * such constants into each class that reads them, so a changed value reaches a caller only
     * after that caller is recompiled.
     */
    public static final String SYSTRIG_CTXT_MENU_GO_TO_TABLE = "SYSTRIG_CTXT_MENU_GO_TO_TABLE";
    /**
     * Keys with the MHNT segment sit right after a MENU or MENE key with the same prefix and
     * action suffix, and the two strings differ only in that segment. Renaming one side without
     * the other breaks that match.
     */
    public static final String SYSTRIG_CTXT_MHNT_GO_TO_TABLE = "SYSTRIG_CTXT_MHNT_GO_TO_TABLE";
    /**
     * This action uses the MENE segment, and the string carries it too. A lookup spelled with MENU
     * for this action names a different resource.
     */
    public static final String SYSTRIG_CTXT_MENE_PRINT = "SYSTRIG_CTXT_MENE_PRINT";
    public static final String SYSTRIG_CTXT_MENU_COPY = "SYSTRIG_CTXT_MENU_COPY";
    public static final String SYSTRIG_CTXT_MENU_PROPERTIES = "SYSTRIG_CTXT_MENU_PROPERTIES";

    /**
     * Keys with the FOLD segment are separate strings from the same prefix's plain keys.
     * PROC_FOLD_CTXT_MENU_PASTE and PROC_CTXT_MENU_PASTE never name the same resource.
     */
    public static final String PROC_FOLD_CTXT_MENU_PASTE = "PROC_FOLD_CTXT_MENU_PASTE";
    public static final String PROC_CTXT_MENU_GO_TO_REMOTE_PROCEDURE = "PROC_CTXT_MENU_GO_TO_REMOTE_PROCEDURE";
    public static final String PROC_CTXT_MHNT_GO_TO_REMOTE_PROCEDURE = "PROC_CTXT_MHNT_GO_TO_REMOTE_PROCEDURE";
    public static final String PROC_CTXT_MENE_PRINT = "PROC_CTXT_MENE_PRINT";
    public static final String PROC_CTXT_MENU_TRANSLATE_TO_WATCOM_SQL = "PROC_CTXT_MENU_TRANSLATE_TO_WATCOM_SQL";
    public static final String PROC_CTXT_MENU_TRANSLATE_TO_TRANSACT_SQL = "PROC_CTXT_MENU_TRANSLATE_TO_TRANSACT_SQL";
    public static final String PROC_CTXT_MENU_EXECUTE_FROM_ISQL = "PROC_CTXT_MENU_EXECUTE_FROM_ISQL";
    public static final String PROC_CTXT_MENU_EDIT_IN_WINDOW = "PROC_CTXT_MENU_EDIT_IN_WINDOW";
    public static final String PROC_CTXT_MHNT_EDIT_IN_WINDOW = "PROC_CTXT_MHNT_EDIT_IN_WINDOW";

    /**
     * The cut, copy, delete, paste and properties group recurs under many prefixes, but not every
     * prefix has all five. Check this file before assuming a key exists for a given prefix.
     */
    public static final String PROC_CTXT_MENU_CUT = "PROC_CTXT_MENU_CUT";
    public static final String PROC_CTXT_MENU_COPY = "PROC_CTXT_MENU_COPY";
    public static final String PROC_CTXT_MENU_DELETE = "PROC_CTXT_MENU_DELETE";
    public static final String PROC_CTXT_MENU_PASTE = "PROC_CTXT_MENU_PASTE";
    public static final String PROC_CTXT_MENU_PROPERTIES = "PROC_CTXT_MENU_PROPERTIES";

    public static final String PROCPARM_CTXT_MENU_PROPERTIES = "PROCPARM_CTXT_MENU_PROPERTIES";

    /**
     * EVENT has a FOLD paste key but no plain EVENT_CTXT_MENU_PASTE key.
     */
    public static final String EVENT_FOLD_CTXT_MENU_PASTE = "EVENT_FOLD_CTXT_MENU_PASTE";
    /**
     * The EVENT print and trigger keys use the MENE segment, while the cut/copy/delete/properties
     * keys below use MENU.
     */
    public static final String EVENT_CTXT_MENE_PRINT = "EVENT_CTXT_MENE_PRINT";
    public static final String EVENT_CTXT_MENE_TRIGGER = "EVENT_CTXT_MENE_TRIGGER";
    public static final String EVENT_CTXT_MHNT_TRIGGER = "EVENT_CTXT_MHNT_TRIGGER";

    public static final String EVENT_CTXT_MENU_CUT = "EVENT_CTXT_MENU_CUT";
    public static final String EVENT_CTXT_MENU_COPY = "EVENT_CTXT_MENU_COPY";
    public static final String EVENT_CTXT_MENU_DELETE = "EVENT_CTXT_MENU_DELETE";
    public static final String EVENT_CTXT_MENU_PROPERTIES = "EVENT_CTXT_MENU_PROPERTIES";
    public static final String EVENT_CTXT_MENU_EDIT_IN_WINDOW = "EVENT_CTXT_MENU_EDIT_IN_WINDOW";
    public static final String EVENT_CTXT_MHNT_EDIT_IN_WINDOW = "EVENT_CTXT_MHNT_EDIT_IN_WINDOW";

    public static final String DOMAIN_FOLD_CTXT_MENU_PASTE = "DOMAIN_FOLD_CTXT_MENU_PASTE";
    public static final String DOMAIN_CTXT_MENU_CUT = "DOMAIN_CTXT_MENU_CUT";
    public static final String DOMAIN_CTXT_MENU_COPY = "DOMAIN_CTXT_MENU_COPY";
    public static final String DOMAIN_CTXT_MENU_DELETE = "DOMAIN_CTXT_MENU_DELETE";
    public static final String DOMAIN_CTXT_MENU_PROPERTIES = "DOMAIN_CTXT_MENU_PROPERTIES";

    /**
     * JAVACLASS and JARFILE have only an update, delete and properties key each. The update key
     * uses MENE and has no MHNT partner.
     */
    public static final String JAVACLASS_CTXT_MENE_UPDATE = "JAVACLASS_CTXT_MENE_UPDATE";
    public static final String JAVACLASS_CTXT_MENU_DELETE = "JAVACLASS_CTXT_MENU_DELETE";
    public static final String JAVACLASS_CTXT_MENU_PROPERTIES = "JAVACLASS_CTXT_MENU_PROPERTIES";

    public static final String JARFILE_CTXT_MENE_UPDATE = "JARFILE_CTXT_MENE_UPDATE";
    public static final String JARFILE_CTXT_MENU_DELETE = "JARFILE_CTXT_MENU_DELETE";
    public static final String JARFILE_CTXT_MENU_PROPERTIES = "JARFILE_CTXT_MENU_PROPERTIES";

    /**
     * The USER prefix holds the largest set of keys in this file. Go-to, change-to and revoke
     * actions each come as a MENU or MENE key followed by its MHNT key.
     */
    public static final String USER_FOLD_CTXT_MENU_PASTE = "USER_FOLD_CTXT_MENU_PASTE";

    public static final String USER_CTXT_MENU_GO_TO_USER = "USER_CTXT_MENU_GO_TO_USER";
    public static final String USER_CTXT_MHNT_GO_TO_USER = "USER_CTXT_MHNT_GO_TO_USER";
    public static final String USER_CTXT_MENU_GO_TO_GROUP = "USER_CTXT_MENU_GO_TO_GROUP";
    public static final String USER_CTXT_MHNT_GO_TO_GROUP = "USER_CTXT_MHNT_GO_TO_GROUP";
    public static final String USER_CTXT_MENU_GO_TO_PUBLISHER = "USER_CTXT_MENU_GO_TO_PUBLISHER";
    public static final String USER_CTXT_MHNT_GO_TO_PUBLISHER = "USER_CTXT_MHNT_GO_TO_PUBLISHER";
    public static final String USER_CTXT_MENU_GO_TO_REMOTE_USER = "USER_CTXT_MENU_GO_TO_REMOTE_USER";
    public static final String USER_CTXT_MHNT_GO_TO_REMOTE_USER = "USER_CTXT_MHNT_GO_TO_REMOTE_USER";
    public static final String USER_CTXT_MENU_GO_TO_CONSOLIDATED_USER = "USER_CTXT_MENU_GO_TO_CONSOLIDATED_USER";
    public static final String USER_CTXT_MHNT_GO_TO_CONSOLIDATED_USER = "USER_CTXT_MHNT_GO_TO_CONSOLIDATED_USER";
    public static final String USER_CTXT_MENU_REMOVE_MEMBER = "USER_CTXT_MENU_REMOVE_MEMBER";
    public static final String USER_CTXT_MHNT_REMOVE_MEMBER = "USER_CTXT_MHNT_REMOVE_MEMBER";
    public static final String USER_CTXT_MENU_REMOVE_MEMBERSHIP = "USER_CTXT_MENU_REMOVE_MEMBERSHIP";
    public static final String USER_CTXT_MHNT_REMOVE_MEMBERSHIP = "USER_CTXT_MHNT_REMOVE_MEMBERSHIP";

    public static final String USER_CTXT_MENU_CHANGE_TO_USER = "USER_CTXT_MENU_CHANGE_TO_USER";
    public static final String USER_CTXT_MHNT_CHANGE_TO_USER = "USER_CTXT_MHNT_CHANGE_TO_USER";
    public static final String USER_CTXT_MENU_CHANGE_TO_GROUP = "USER_CTXT_MENU_CHANGE_TO_GROUP";
    public static final String USER_CTXT_MHNT_CHANGE_TO_GROUP = "USER_CTXT_MHNT_CHANGE_TO_GROUP";
    public static final String USER_CTXT_MENU_CHANGE_TO_PUBLISHER = "USER_CTXT_MENU_CHANGE_TO_PUBLISHER";
    public static final String USER_CTXT_MHNT_CHANGE_TO_PUBLISHER = "USER_CTXT_MHNT_CHANGE_TO_PUBLISHER";
    public static final String USER_CTXT_MENU_REVOKE_PUBLISHER = "USER_CTXT_MENU_REVOKE_PUBLISHER";
    public static final String USER_CTXT_MHNT_REVOKE_PUBLISHER = "USER_CTXT_MHNT_REVOKE_PUBLISHER";
    /**
     * The change-to actions for remote and consolidated users use MENE, while the change-to
     * actions for user, group and publisher use MENU. The MHNT partners use MHNT in both cases.
     */
    public static final String USER_CTXT_MENE_CHANGE_TO_REMOTE_USER = "USER_CTXT_MENE_CHANGE_TO_REMOTE_USER";
    public static final String USER_CTXT_MHNT_CHANGE_TO_REMOTE_USER = "USER_CTXT_MHNT_CHANGE_TO_REMOTE_USER";
    public static final String USER_CTXT_MENU_REVOKE_REMOTE_USER = "USER_CTXT_MENU_REVOKE_REMOTE_USER";
    public static final String USER_CTXT_MHNT_REVOKE_REMOTE_USER = "USER_CTXT_MHNT_REVOKE_REMOTE_USER";
    public static final String USER_CTXT_MENE_CHANGE_TO_CONSOLIDATED_USER = "USER_CTXT_MENE_CHANGE_TO_CONSOLIDATED_USER";
    public static final String USER_CTXT_MHNT_CHANGE_TO_CONSOLIDATED_USER = "USER_CTXT_MHNT_CHANGE_TO_CONSOLIDATED_USER";
    public static final String USER_CTXT_MENU_REVOKE_CONSOLIDATED = "USER_CTXT_MENU_REVOKE_CONSOLIDATED";
    public static final String USER_CTXT_MHNT_REVOKE_CONSOLIDATED = "USER_CTXT_MHNT_REVOKE_CONSOLIDATED";

    public static final String USER_CTXT_MENE_EXTRACT_DATABASE = "USER_CTXT_MENE_EXTRACT_DATABASE";
    public static final String USER_CTXT_MHNT_EXTRACT_DATABASE = "USER_CTXT_MHNT_EXTRACT_DATABASE";
    /**
     * USER_CTXT_MENU_OPTIONS has no MHNT partner, unlike the extract key just above it.
     */
    public static final String USER_CTXT_MENU_OPTIONS = "USER_CTXT_MENU_OPTIONS";

    public static final String USER_CTXT_MENU_CUT = "USER_CTXT_MENU_CUT";
    public static final String USER_CTXT_MENU_COPY = "USER_CTXT_MENU_COPY";
    public static final String USER_CTXT_MENU_DELETE = "USER_CTXT_MENU_DELETE";
    public static final String USER_CTXT_MENU_PASTE = "USER_CTXT_MENU_PASTE";
    public static final String USER_CTXT_MENU_PROPERTIES = "USER_CTXT_MENU_PROPERTIES";

    public static final String INTLOGIN_FOLD_CTXT_MENU_PASTE = "INTLOGIN_FOLD_CTXT_MENU_PASTE";

    public static final String INTLOGIN_CTXT_MENU_GO_TO_USER = "INTLOGIN_CTXT_MENU_GO_TO_USER";
    public static final String INTLOGIN_CTXT_MHNT_GO_TO_USER = "INTLOGIN_CTXT_MHNT_GO_TO_USER";

    public static final String INTLOGIN_CTXT_MENU_CUT = "INTLOGIN_CTXT_MENU_CUT";
    public static final String INTLOGIN_CTXT_MENU_COPY = "INTLOGIN_CTXT_MENU_COPY";
    public static final String INTLOGIN_CTXT_MENU_DELETE = "INTLOGIN_CTXT_MENU_DELETE";
    public static final String INTLOGIN_CTXT_MENU_PROPERTIES = "INTLOGIN_CTXT_MENU_PROPERTIES";

    /**
     * MSGTYPE has copy, delete and properties keys only, with no FOLD, cut or paste key.
     */
    public static final String MSGTYPE_CTXT_MENU_COPY = "MSGTYPE_CTXT_MENU_COPY";
    public static final String MSGTYPE_CTXT_MENU_DELETE = "MSGTYPE_CTXT_MENU_DELETE";
    public static final String MSGTYPE_CTXT_MENU_PROPERTIES = "MSGTYPE_CTXT_MENU_PROPERTIES";

    public static final String MLUSER_FOLD_CTXT_MENU_PASTE = "MLUSER_FOLD_CTXT_MENU_PASTE";

    public static final String MLUSER_CTXT_MENU_CUT = "MLUSER_CTXT_MENU_CUT";
    public static final String MLUSER_CTXT_MENU_COPY = "MLUSER_CTXT_MENU_COPY";
    public static final String MLUSER_CTXT_MENU_DELETE = "MLUSER_CTXT_MENU_DELETE";
    public static final String MLUSER_CTXT_MENU_PROPERTIES = "MLUSER_CTXT_MENU_PROPERTIES";

    /**
     * The three SYNC prefixes carry only delete and properties keys.
     */
    public static final String SYNCDEF_CTXT_MENU_DELETE = "SYNCDEF_CTXT_MENU_DELETE";
    public static final String SYNCDEF_CTXT_MENU_PROPERTIES = "SYNCDEF_CTXT_MENU_PROPERTIES";

    public static final String SYNCTMPL_CTXT_MENU_DELETE = "SYNCTMPL_CTXT_MENU_DELETE";
    public static final String SYNCTMPL_CTXT_MENU_PROPERTIES = "SYNCTMPL_CTXT_MENU_PROPERTIES";

    public static final String SYNCSITE_CTXT_MENU_DELETE = "SYNCSITE_CTXT_MENU_DELETE";
    public static final String SYNCSITE_CTXT_MENU_PROPERTIES = "SYNCSITE_CTXT_MENU_PROPERTIES";

    public static final String PUB_FOLD_CTXT_MENU_PASTE = "PUB_FOLD_CTXT_MENU_PASTE";

    public static final String PUB_CTXT_MENU_CUT = "PUB_CTXT_MENU_CUT";
    public static final String PUB_CTXT_MENU_COPY = "PUB_CTXT_MENU_COPY";
    public static final String PUB_CTXT_MENU_DELETE = "PUB_CTXT_MENU_DELETE";
    public static final String PUB_CTXT_MENU_PASTE = "PUB_CTXT_MENU_PASTE";
    public static final String PUB_CTXT_MENU_PROPERTIES = "PUB_CTXT_MENU_PROPERTIES";

    public static final String ARTICLE_CTXT_MENU_GO_TO_TABLE = "ARTICLE_CTXT_MENU_GO_TO_TABLE";
    public static final String ARTICLE_CTXT_MHNT_GO_TO_TABLE = "ARTICLE_CTXT_MHNT_GO_TO_TABLE";

    public static final String ARTICLE_CTXT_MENU_CUT = "ARTICLE_CTXT_MENU_CUT";
    public static final String ARTICLE_CTXT_MENU_COPY = "ARTICLE_CTXT_MENU_COPY";
    public static final String ARTICLE_CTXT_MENU_DELETE = "ARTICLE_CTXT_MENU_DELETE";
    public static final String ARTICLE_CTXT_MENU_PROPERTIES = "ARTICLE_CTXT_MENU_PROPERTIES";

    /**
     * SRSUB and MLSUB keys mirror each other suffix for suffix and differ only in the prefix.
     */
    public static final String SRSUB_CTXT_MENU_GO_TO_PUBLICATION = "SRSUB_CTXT_MENU_GO_TO_PUBLICATION";
    public static final String SRSUB_CTXT_MHNT_GO_TO_PUBLICATION = "SRSUB_CTXT_MHNT_GO_TO_PUBLICATION";
    public static final String SRSUB_CTXT_MENU_GO_TO_SUBSCRIBER = "SRSUB_CTXT_MENU_GO_TO_SUBSCRIBER";
    public static final String SRSUB_CTXT_MHNT_GO_TO_SUBSCRIBER = "SRSUB_CTXT_MHNT_GO_TO_SUBSCRIBER";

    public static final String SRSUB_CTXT_MENU_COPY = "SRSUB_CTXT_MENU_COPY";
    public static final String SRSUB_CTXT_MENU_DELETE = "SRSUB_CTXT_MENU_DELETE";
    public static final String SRSUB_CTXT_MENU_PROPERTIES = "SRSUB_CTXT_MENU_PROPERTIES";

    public static final String MLSUB_CTXT_MENU_GO_TO_PUBLICATION = "MLSUB_CTXT_MENU_GO_TO_PUBLICATION";
    public static final String MLSUB_CTXT_MHNT_GO_TO_PUBLICATION = "MLSUB_CTXT_MHNT_GO_TO_PUBLICATION";
    public static final String MLSUB_CTXT_MENU_GO_TO_SUBSCRIBER = "MLSUB_CTXT_MENU_GO_TO_SUBSCRIBER";
    public static final String MLSUB_CTXT_MHNT_GO_TO_SUBSCRIBER = "MLSUB_CTXT_MHNT_GO_TO_SUBSCRIBER";

    public static final String MLSUB_CTXT_MENU_COPY = "MLSUB_CTXT_MENU_COPY";
    public static final String MLSUB_CTXT_MENU_DELETE = "MLSUB_CTXT_MENU_DELETE";
    public static final String MLSUB_CTXT_MENU_PROPERTIES = "MLSUB_CTXT_MENU_PROPERTIES";

    /**
     * ULPROJ has a plain paste key but no FOLD paste key and no cut key.
     */
    public static final String ULPROJ_CTXT_MENU_COPY = "ULPROJ_CTXT_MENU_COPY";
    public static final String ULPROJ_CTXT_MENU_DELETE = "ULPROJ_CTXT_MENU_DELETE";
    public static final String ULPROJ_CTXT_MENU_PASTE = "ULPROJ_CTXT_MENU_PASTE";
    public static final String ULPROJ_CTXT_MENU_PROPERTIES = "ULPROJ_CTXT_MENU_PROPERTIES";

    /**
     * ULSTMT shares the EXECUTE_FROM_ISQL suffix with the PROC prefix. The two keys are still
     * distinct strings.
     */
    public static final String ULSTMT_CTXT_MENU_EXECUTE_FROM_ISQL = "ULSTMT_CTXT_MENU_EXECUTE_FROM_ISQL";
    public static final String ULSTMT_CTXT_MENU_CUT = "ULSTMT_CTXT_MENU_CUT";
    public static final String ULSTMT_CTXT_MENU_COPY = "ULSTMT_CTXT_MENU_COPY";
    public static final String ULSTMT_CTXT_MENU_DELETE = "ULSTMT_CTXT_MENU_DELETE";
    public static final String ULSTMT_CTXT_MENU_PROPERTIES = "ULSTMT_CTXT_MENU_PROPERTIES";

    /**
     * The preallocate key uses MENE, and its MHNT partner follows.
     */
    public static final String DBSPACE_CTXT_MENE_PREALLOCATE_SPACE = "DBSPACE_CTXT_MENE_PREALLOCATE_SPACE";
    public static final String DBSPACE_CTXT_MHNT_PREALLOCATE_SPACE = "DBSPACE_CTXT_MHNT_PREALLOCATE_SPACE";

    public static final String DBSPACE_CTXT_MENU_COPY = "DBSPACE_CTXT_MENU_COPY";
    public static final String DBSPACE_CTXT_MENU_DELETE = "DBSPACE_CTXT_MENU_DELETE";
    public static final String DBSPACE_CTXT_MENU_PROPERTIES = "DBSPACE_CTXT_MENU_PROPERTIES";

    public static final String REMSERVER_FOLD_CTXT_MENU_PASTE = "REMSERVER_FOLD_CTXT_MENU_PASTE";

    public static final String REMSERVER_CTXT_MENU_TEST_CONNECTION = "REMSERVER_CTXT_MENU_TEST_CONNECTION";
    public static final String REMSERVER_CTXT_MHNT_TEST_CONNECTION = "REMSERVER_CTXT_MHNT_TEST_CONNECTION";

    public static final String REMSERVER_CTXT_MENU_CUT = "REMSERVER_CTXT_MENU_CUT";
    public static final String REMSERVER_CTXT_MENU_COPY = "REMSERVER_CTXT_MENU_COPY";
    public static final String REMSERVER_CTXT_MENU_DELETE = "REMSERVER_CTXT_MENU_DELETE";
    public static final String REMSERVER_CTXT_MENU_PROPERTIES = "REMSERVER_CTXT_MENU_PROPERTIES";

    public static final String EXTLOGIN_CTXT_MENU_GO_TO_REMOTE_SERVER = "EXTLOGIN_CTXT_MENU_GO_TO_REMOTE_SERVER";
    public static final String EXTLOGIN_CTXT_MHNT_GO_TO_REMOTE_SERVER = "EXTLOGIN_CTXT_MHNT_GO_TO_REMOTE_SERVER";
    public static final String EXTLOGIN_CTXT_MENU_GO_TO_USER = "EXTLOGIN_CTXT_MENU_GO_TO_USER";
    public static final String EXTLOGIN_CTXT_MHNT_GO_TO_USER = "EXTLOGIN_CTXT_MHNT_GO_TO_USER";

    public static final String EXTLOGIN_CTXT_MENU_COPY = "EXTLOGIN_CTXT_MENU_COPY";
    public static final String EXTLOGIN_CTXT_MENU_DELETE = "EXTLOGIN_CTXT_MENU_DELETE";
    public static final String EXTLOGIN_CTXT_MENU_PROPERTIES = "EXTLOGIN_CTXT_MENU_PROPERTIES";

    public static final String WEBSERVICE_FOLD_CTXT_MENU_PASTE = "WEBSERVICE_FOLD_CTXT_MENU_PASTE";
    public static final String WEBSERVICE_CTXT_MENU_CUT = "WEBSERVICE_CTXT_MENU_CUT";
    public static final String WEBSERVICE_CTXT_MENU_COPY = "WEBSERVICE_CTXT_MENU_COPY";
    public static final String WEBSERVICE_CTXT_MENU_DELETE = "WEBSERVICE_CTXT_MENU_DELETE";
    public static final String WEBSERVICE_CTXT_MENU_PROPERTIES = "WEBSERVICE_CTXT_MENU_PROPERTIES";

    /**
     * The EXTM keys carry no object-type prefix, unlike the CTXT keys above. EXTM_MNAM_ASA is the
     * only key with the MNAM segment.
     */
    public static final String EXTM_MNAM_ASA = "EXTM_MNAM_ASA";
    public static final String EXTM_MENU_PREFERENCES = "EXTM_MENU_PREFERENCES";
    public static final String EXTM_MHNT_PREFERENCES = "EXTM_MHNT_PREFERENCES";

    /**
     * None of these MENE keys has an MHNT partner, unlike EXTM_MENU_PREFERENCES above.
     */
    public static final String EXTM_MENE_CREATE_DATABASE = "EXTM_MENE_CREATE_DATABASE";
    public static final String EXTM_MENE_UPGRADE_DATABASE = "EXTM_MENE_UPGRADE_DATABASE";
    public static final String EXTM_MENE_BACKUP_DATABASE = "EXTM_MENE_BACKUP_DATABASE";
    public static final String EXTM_MENE_RESTORE_DATABASE = "EXTM_MENE_RESTORE_DATABASE";
    public static final String EXTM_MENE_CREATE_BACKUP_IMAGES = "EXTM_MENE_CREATE_BACKUP_IMAGES";
    public static final String EXTM_MENE_UNLOAD_DATABASE = "EXTM_MENE_UNLOAD_DATABASE";
    public static final String EXTM_MENE_EXTRACT_DATABASE = "EXTM_MENE_EXTRACT_DATABASE";
    public static final String EXTM_MENE_VALIDATE_DATABASE = "EXTM_MENE_VALIDATE_DATABASE";
    public static final String EXTM_MENE_COMPRESS_DATABASE = "EXTM_MENE_COMPRESS_DATABASE";
    public static final String EXTM_MENE_UNCOMPRESS_DATABASE = "EXTM_MENE_UNCOMPRESS_DATABASE";

    /**
     * This key stands apart from the database group above and also has no MHNT partner.
     */
    public static final String EXTM_MENE_CREATE_WRITE_FILE = "EXTM_MENE_CREATE_WRITE_FILE";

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
    

    /* debugger */
    public static final String LABL_DEBUGGER_DETAILS = "LABL_DEBUGGER_DETAILS";
    /**
     * Like the key above it, every key here holds a string spelled exactly as its own constant
     * name. Resource text is therefore stored under that same spelling, and a constant can only be
     * renamed safely if its string value stays the same.
     */
    public static final String MHNT_DEBUGGER_DETAILS = "MHNT_DEBUGGER_DETAILS";
    /**
     * Interface fields are compile-time constants, so Java copies their values into the classes
     * that use them. A changed value takes effect in a caller only after that caller is
     * recompiled.
     */
    public static final String TABP_LOCAL = "TABP_LOCAL";
    public static final String TABP_ROW = "TABP_ROW";
    public static final String TABP_GLOBAL = "TABP_GLOBAL";
    public static final String TABP_STATIC = "TABP_STATIC";
    public static final String TABP_WATCH = "TABP_WATCH";
    public static final String TABP_CONNECTIONS = "TABP_CONNECTIONS";
    public static final String TABP_CALLS = "TABP_CALLS";
    /**
     * These four state labels are distinct keys. Each one needs its own resource entry even where
     * the texts are alike.
     */
    public static final String LABL_AT_BREAKPOINT = "LABL_AT_BREAKPOINT";
    public static final String LABL_RUNNING = "LABL_RUNNING";
    public static final String LABL_SINGLE_STEPPED = "LABL_SINGLE_STEPPED";
    public static final String LABL_EXECUTION_INTERRUPTED = "LABL_EXECUTION_INTERRUPTED";
    public static final String MENU_ADD_WATCH = "MENU_ADD_WATCH";
    public static final String MENU_ADD_TO_WATCHES = "MENU_ADD_TO_WATCHES";
    public static final String MENU_REMOVE_WATCHES = "MENU_REMOVE_WATCHES";
    public static final String MENU_BREAKPOINTS = "MENU_BREAKPOINTS";  
    public static final String MHNT_ADD_WATCH = "MHNT_ADD_WATCH";
    public static final String MHNT_ADD_TO_WATCHES = "MHNT_ADD_TO_WATCHES";
    public static final String MHNT_REMOVE_WATCHES = "MHNT_REMOVE_WATCHES";
    public static final String MHNT_BREAKPOINTS = "MHNT_BREAKPOINTS";    
    public static final String LABL_NOT_IN_SCOPE = "LABL_NOT_IN_SCOPE";
    /**
     * The DEBUG_ keys are separate from the ERRM_ keys below, so a breakpoint prompt and a
     * debugger error never resolve to the same entry.
     */
    public static final String DEBUG_QUESTION_BREAKPOINT_HIT = "DEBUG_QUESTION_BREAKPOINT_HIT";
    public static final String DEBUG_INFORM_BREAKPOINT_CANCEL = "DEBUG_INFORM_BREAKPOINT_CANCEL";
    public static final String DEBUG_BAD_CONDITION = "DEBUG_BAD_CONDITION";
    /**
     * The row-variable and local-variable value errors use two separate keys, so their texts can
     * be worded apart.
     */
    public static final String ERRM_INVALID_ROWVAR_VALUE = "ERRM_INVALID_ROWVAR_VALUE";
    public static final String ERRM_INVALID_LOCALVAR_VALUE = "ERRM_INVALID_LOCALVAR_VALUE";
    public static final String ERRM_COULD_NOT_MODIFY_LOCALVAR = "ERRM_COULD_NOT_MODIFY_LOCALVAR";
    public static final String ERRM_COULD_NOT_SHOW_PROC = "ERRM_COULD_NOT_SHOW_PROC";
    /**
     * This key differs from ERRM_COULD_NOT_SHOW_PROC only by its _NAME ending, and each needs its
     * own resource entry.
     */
    public static final String ERRM_COULD_NOT_SHOW_PROC_NAME = "ERRM_COULD_NOT_SHOW_PROC_NAME";
    public static final String ERRM_COULD_NOT_SHOW_PROC_FOR_BREAK = "ERRM_COULD_NOT_SHOW_PROC_FOR_BREAK";
    public static final String ERRM_COULD_NOT_SHOW_JAVA_FOR_BREAK = "ERRM_COULD_NOT_SHOW_JAVA_FOR_BREAK";
    public static final String TTIP_BREAKPOINT = "TTIP_BREAKPOINT";
    
    /* Add watch window*/
    public static final String WINT_ADD_WATCH = "WINT_ADD_WATCH";    
    /**
     * The add-watch window's title key and label key are two entries, and both must exist in the
     * resources.
     */
    public static final String LABC_ADD_WATCH = "LABC_ADD_WATCH";

    /* breakpoint window */
    public static final String WINT_BREAKPOINTS = "WINT_BREAKPOINTS";    
    /**
     * The breakpoint window likewise keeps its title and label as two keys.
     */
    public static final String LABC_BREAKPOINTS = "LABC_BREAKPOINTS";
    public static final String TBLH_PROCEDURE = "TBLH_PROCEDURE";
    public static final String TBLH_CONTEXT = "TBLH_CONTEXT";
    public static final String TBLH_CONDITION = "TBLH_CONDITION";
    public static final String TBLH_COUNT = "TBLH_COUNT";    
    public static final String BTTN_BP_EDIT = "BTTN_BP_EDIT";
    public static final String BTTN_BP_VIEW_CODE = "BTTN_BP_VIEW_CODE";
    public static final String BTTN_BP_ENABLE = "BTTN_BP_ENABLE";
    public static final String BTTN_BP_DISABLE = "BTTN_BP_DISABLE";
    public static final String BTTN_BP_REMOVE = "BTTN_BP_REMOVE";
    public static final String BTTN_BP_NEW_BREAKPOINT = "BTTN_BP_NEW_BREAKPOINT";

    /* edit breakpoint window */
    public static final String WINT_EDIT_BREAKPOINT = "WINT_EDIT_BREAKPOINT";
    /**
     * Both the new-breakpoint and edit-breakpoint titles are listed here. The field keys that
     * follow are not split by title.
     */
    public static final String WINT_NEW_BREAKPOINT = "WINT_NEW_BREAKPOINT";
    public static final String LABC_SERVER_NAME = "LABC_SERVER_NAME";
    public static final String LABC_DATABASE_NAME = "LABC_DATABASE_NAME";
    public static final String LABC_PROCEDURE_NAME = "LABC_PROCEDURE_NAME";
    public static final String LABC_EVENT_NAME = "LABC_EVENT_NAME";
    public static final String LABC_TRIGGER_NAME = "LABC_TRIGGER_NAME";
    public static final String LABC_JAVA_CLASS_NAME = "LABC_JAVA_CLASS_NAME";
    public static final String LABC_CONDITION = "LABC_CONDITION";
    public static final String LABC_COUNT = "LABC_COUNT";
    public static final String CHKB_ENABLED = "CHKB_ENABLED";
    
	// query window
	public static final String WINT_QUERY_WINDOW = "WINT_QUERY_WINDOW";
	/**
	 * The query window's buttons each have their own key, so changing one caption leaves the
	 * others as they are.
	 */
	public static final String BTTN_QUERY_WINDOW_EXECUTE = "BTTN_QUERY_WINDOW_EXECUTE";
	public static final String BTTN_QUERY_WINDOW_PLAN = "BTTN_QUERY_WINDOW_PLAN";
	public static final String BTTN_QUERY_WINDOW_CLOSE = "BTTN_QUERY_WINDOW_CLOSE";
	public static final String LABC_QUERY_WINDOW_SQL_STATEMENT = "LABC_QUERY_WINDOW_SQL_STATEMENT";
	public static final String LABC_QUERY_WINDOW_RESULTS = "LABC_QUERY_WINDOW_RESULTS";
	public static final String ERRM_QUERY_WINDOW_RESULT = "ERRM_QUERY_WINDOW_RESULT";
    
	// graphical plan
	public static final String WINT_GRAPHICAL_PLAN = "WINT_GRAPHICAL_PLAN";
	public static final String BTTN_GRAPHICAL_PLAN_OK = "BTTN_GRAPHICAL_PLAN_OK";    
	
	// source window
	public static final String WINT_SOURCE_WINDOW = "WINT_SOURCE_WINDOW";
	public static final String LABC_SOURCE_WINDOW = "LABC_SOURCE_WINDOW";
	
	// browse button
	public static final String BTTN_BROWSE_FOLDER = "BTTN_BROWSE_FOLDER";
	public static final String BTTN_BROWSE_FILE = "BTTN_BROWSE_FILE";
	
	// alter window strings
	public static final String EDIT_WINT_PROCEDURE = "EDIT_WINT_PROCEDURE";
	/**
	 * The remote-procedure title is its own key, apart from EDIT_WINT_PROCEDURE.
	 */
	public static final String EDIT_WINT_REMOTE_PROCEDURE = "EDIT_WINT_REMOTE_PROCEDURE";
	public static final String EDIT_WINT_FUNCTION = "EDIT_WINT_FUNCTION";
	public static final String EDIT_WINT_VIEW = "EDIT_WINT_VIEW";
	public static final String EDIT_WINT_TRIGGER = "EDIT_WINT_TRIGGER";
	public static final String EDIT_WINT_EVENT = "EDIT_WINT_EVENT";
	/**
	 * The help keys come as a TTIP, MENU and MHNT triple for each object type: procedure,
	 * function, view, trigger and event. Keep all three when a type is added or removed.
	 */
	public static final String EDIT_TTIP_ALTER_PROCEDURE_HELP = "EDIT_TTIP_ALTER_PROCEDURE_HELP";
	public static final String EDIT_MENU_ALTER_PROCEDURE_HELP = "EDIT_MENU_ALTER_PROCEDURE_HELP";
	public static final String EDIT_MHNT_ALTER_PROCEDURE_HELP = "EDIT_MHNT_ALTER_PROCEDURE_HELP";
	public static final String EDIT_TTIP_ALTER_FUNCTION_HELP = "EDIT_TTIP_ALTER_FUNCTION_HELP";
	public static final String EDIT_MENU_ALTER_FUNCTION_HELP = "EDIT_MENU_ALTER_FUNCTION_HELP";
	public static final String EDIT_MHNT_ALTER_FUNCTION_HELP = "EDIT_MHNT_ALTER_FUNCTION_HELP";
	public static final String EDIT_TTIP_ALTER_VIEW_HELP = "EDIT_TTIP_ALTER_VIEW_HELP";
	public static final String EDIT_MENU_ALTER_VIEW_HELP = "EDIT_MENU_ALTER_VIEW_HELP";
	public static final String EDIT_MHNT_ALTER_VIEW_HELP = "EDIT_MHNT_ALTER_VIEW_HELP";
	public static final String EDIT_TTIP_ALTER_TRIGGER_HELP = "EDIT_TTIP_ALTER_TRIGGER_HELP";
	public static final String EDIT_MENU_ALTER_TRIGGER_HELP = "EDIT_MENU_ALTER_TRIGGER_HELP";
	public static final String EDIT_MHNT_ALTER_TRIGGER_HELP = "EDIT_MHNT_ALTER_TRIGGER_HELP";
	public static final String EDIT_TTIP_ALTER_EVENT_HELP = "EDIT_TTIP_ALTER_EVENT_HELP";
	public static final String EDIT_MENU_ALTER_EVENT_HELP = "EDIT_MENU_ALTER_EVENT_HELP";
	public static final String EDIT_MHNT_ALTER_EVENT_HELP = "EDIT_MHNT_ALTER_EVENT_HELP";
	// SQL syntax help
	public static final String EDIT_TTIP_SQL_SYNTAX_HELP = "EDIT_TTIP_SQL_SYNTAX_HELP";
	/**
	 * SQL syntax help uses the same three-part TTIP, MENU and MHNT form as the alter-help keys
	 * above.
	 */
	public static final String EDIT_MENU_SQL_SYNTAX_HELP = "EDIT_MENU_SQL_SYNTAX_HELP";
	public static final String EDIT_MHNT_SQL_SYNTAX_HELP = "EDIT_MHNT_SQL_SYNTAX_HELP";  
	// convenience button text
	public static final String BTTN_OK = "BTTN_OK";
	/**
	 * These button keys are shared by many windows, so changing one of their texts changes every
	 * window that uses it.
	 */
	public static final String BTTN_CANCEL = "BTTN_CANCEL";
	public static final String BTTN_CLOSE = "BTTN_CLOSE";
	public static final String BTTN_HELP = "BTTN_HELP";
	
	// common labels
	public static final String LABC_ACTION = "LABC_ACTION";
	/**
	 * The LABC_ keys are kept sorted by plain character code, with '_' sorting after every capital
	 * letter. So LABC_CHECKPOINT_URGENCY comes before LABC_CHECK_CONSTRAINT, and LABC_LOGIN_NAME
	 * before LABC_LOG_FILE. Put new keys in that order so duplicates stand next to each other.
	 */
	public static final String LABC_ALGORITHM = "LABC_ALGORITHM";
	public static final String LABC_ALLOWS_NULL = "LABC_ALLOWS_NULL";
	public static final String LABC_ALTER_ABBREV = "LABC_ALTER_ABBREV";
	public static final String LABC_BASE_TYPE = "LABC_BASE_TYPE";
	public static final String LABC_BLOCKED_ON_CONNECTION = "LABC_BLOCKED_ON_CONNECTION";
	public static final String LABC_CAPABILITY_ID = "LABC_CAPABILITY_ID";
	public static final String LABC_CASE_SENSITIVE = "LABC_CASE_SENSITIVE";
	public static final String LABC_CHECKPOINT_URGENCY = "LABC_CHECKPOINT_URGENCY";
	public static final String LABC_CHECK_CONSTRAINT = "LABC_CHECK_CONSTRAINT";
	public static final String LABC_CHECK_ON_COMMIT = "LABC_CHECK_ON_COMMIT";
	public static final String LABC_CLUSTERED = "LABC_CLUSTERED";
	public static final String LABC_COLUMN = "LABC_COLUMN";
	public static final String LABC_COLUMNS = "LABC_COLUMNS";
	public static final String LABC_COMMENT = "LABC_COMMENT";
	public static final String LABC_COMMIT_ACTION = "LABC_COMMIT_ACTION";
	public static final String LABC_COMMUNICATION_LINK = "LABC_COMMUNICATION_LINK";
	public static final String LABC_COMPUTED_VALUE = "LABC_COMPUTED_VALUE";
	public static final String LABC_COMPUTER = "LABC_COMPUTER";
	public static final String LABC_CONNECTION_ID = "LABC_CONNECTION_ID";
	public static final String LABC_CONNECTION_NAME = "LABC_CONNECTION_NAME";
	public static final String LABC_CONNECTION_TYPE = "LABC_CONNECTION_TYPE";
	public static final String LABC_CONSOLIDATED_USER = "LABC_CONSOLIDATED_USER";
	public static final String LABC_CREATOR = "LABC_CREATOR";
	public static final String LABC_CURRENT_TIME = "LABC_CURRENT_TIME";
	public static final String LABC_DATABASE = "LABC_DATABASE";
	public static final String LABC_DATABASE_FILE = "LABC_DATABASE_FILE";
	public static final String LABC_DATABASE_USER = "LABC_DATABASE_USER";
	public static final String LABC_DATA_TYPE = "LABC_DATA_TYPE";
	public static final String LABC_DATE_CREATED = "LABC_DATE_CREATED";
	public static final String LABC_DATE_MODIFIED = "LABC_DATE_MODIFIED";
	public static final String LABC_DBSPACE = "LABC_DBSPACE";
	public static final String LABC_DEFAULT_COLLATION = "LABC_DEFAULT_COLLATION";
	public static final String LABC_DEFAULT_VALUE = "LABC_DEFAULT_VALUE";
	/**
	 * The six _ABBREV keys are separate from the longer keys beside them. For example,
	 * LABC_DELETE_ABBREV and LABC_DELETE_ACTION are two entries.
	 */
	public static final String LABC_DELETE_ABBREV = "LABC_DELETE_ABBREV";
	public static final String LABC_DELETE_ACTION = "LABC_DELETE_ACTION";
	public static final String LABC_DESCRIPTION = "LABC_DESCRIPTION";
	public static final String LABC_DIALECT = "LABC_DIALECT";
	public static final String LABC_ENCRYPTION_TYPE = "LABC_ENCRYPTION_TYPE";
	public static final String LABC_EVENT = "LABC_EVENT";
	public static final String LABC_EVENTS = "LABC_EVENTS";
	public static final String LABC_EXECUTES_AT = "LABC_EXECUTES_AT";
	public static final String LABC_FOREIGN_TABLE = "LABC_FOREIGN_TABLE";
	public static final String LABC_FREE_SPACE = "LABC_FREE_SPACE";
	public static final String LABC_FROM = "LABC_FROM";
	public static final String LABC_FUNCTION = "LABC_FUNCTION";
	public static final String LABC_GENERATION_NUMBER = "LABC_GENERATION_NUMBER";
	public static final String LABC_GROUP = "LABC_GROUP";
	public static final String LABC_ID = "LABC_ID";
	public static final String LABC_IGNORE_TRAILING_BLANKS = "LABC_IGNORE_TRAILING_BLANKS";
	public static final String LABC_INDEX_TYPE = "LABC_INDEX_TYPE";
	public static final String LABC_INSERT_ABBREV = "LABC_INSERT_ABBREV";
	public static final String LABC_JAR_FILE = "LABC_JAR_FILE";
	public static final String LABC_JAVA_JDK_VERSION = "LABC_JAVA_JDK_VERSION";
	public static final String LABC_LAST_DOWNLOAD_TIME = "LABC_LAST_DOWNLOAD_TIME";
	public static final String LABC_LAST_REQUEST_TIME = "LABC_LAST_REQUEST_TIME";
	public static final String LABC_LAST_REQUEST_TYPE = "LABC_LAST_REQUEST_TYPE";
	public static final String LABC_LAST_UPLOAD_TIME = "LABC_LAST_UPLOAD_TIME";
	public static final String LABC_LEVEL = "LABC_LEVEL";
	public static final String LABC_LOGIN_NAME = "LABC_LOGIN_NAME";
	public static final String LABC_LOG_CURRENT_RELATIVE_OFFSET = "LABC_LOG_CURRENT_RELATIVE_OFFSET";
	public static final String LABC_LOG_FILE = "LABC_LOG_FILE";
	public static final String LABC_LOG_STARTING_OFFSET = "LABC_LOG_STARTING_OFFSET";
	public static final String LABC_MAXIMUM_HASH_SIZE = "LABC_MAXIMUM_HASH_SIZE";
	public static final String LABC_MAXIMUM_TABLE_WIDTH = "LABC_MAXIMUM_TABLE_WIDTH";
	public static final String LABC_MIRROR_LOG_FILE = "LABC_MIRROR_LOG_FILE";
	public static final String LABC_MODE = "LABC_MODE";
	public static final String LABC_NAME = "LABC_NAME";
	public static final String LABC_NODE_ADDRESS = "LABC_NODE_ADDRESS";
	public static final String LABC_NUMBER_OF_ROWS = "LABC_NUMBER_OF_ROWS";
	public static final String LABC_OPERATING_SYSTEM = "LABC_OPERATING_SYSTEM";
	public static final String LABC_OPERATING_SYSTEM_VERSION = "LABC_OPERATING_SYSTEM_VERSION";
	public static final String LABC_ORDER = "LABC_ORDER";
	public static final String LABC_OTHER_SETTINGS = "LABC_OTHER_SETTINGS";
	public static final String LABC_OWNER = "LABC_OWNER";
	public static final String LABC_PAGE_SIZE = "LABC_PAGE_SIZE";
	public static final String LABC_PARAMETER_TYPE = "LABC_PARAMETER_TYPE";
	public static final String LABC_PRIMARY_KEY = "LABC_PRIMARY_KEY";
	public static final String LABC_PRIMARY_TABLE = "LABC_PRIMARY_TABLE";
	public static final String LABC_PROCEDURE = "LABC_PROCEDURE";
	public static final String LABC_PRODUCT = "LABC_PRODUCT";
	public static final String LABC_PROJECT = "LABC_PROJECT";
	public static final String LABC_PROTOCOL = "LABC_PROTOCOL";
	public static final String LABC_PUBLICATION = "LABC_PUBLICATION";
	public static final String LABC_PUBLISHER = "LABC_PUBLISHER";
	public static final String LABC_READ_ONLY = "LABC_READ_ONLY";
	public static final String LABC_RECOVERY_URGENCY = "LABC_RECOVERY_URGENCY";
	public static final String LABC_REFERENCES_ABBREV = "LABC_REFERENCES_ABBREV";
	public static final String LABC_REMOTE_LOCATION = "LABC_REMOTE_LOCATION";
	public static final String LABC_REMOTE_PROCEDURE = "LABC_REMOTE_PROCEDURE";
	public static final String LABC_REMOTE_SERVER = "LABC_REMOTE_SERVER";
	public static final String LABC_REMOTE_USER = "LABC_REMOTE_USER";
	public static final String LABC_SELECT_ABBREV = "LABC_SELECT_ABBREV";
	public static final String LABC_SEND_FREQUENCY = "LABC_SEND_FREQUENCY";
	public static final String LABC_SERVER = "LABC_SERVER";
	public static final String LABC_SERVICE_GROUP = "LABC_SERVICE_GROUP";
	public static final String LABC_SERVICE_TYPE = "LABC_SERVICE_TYPE";
	public static final String LABC_SHOW = "LABC_SHOW";
	/**
	 * Under that ordering, LABC_STARTED_SUBSCRIPTIONS comes before LABC_STARTUP_TYPE, which comes
	 * before LABC_START_TIME.
	 */
	public static final String LABC_STARTED_SUBSCRIPTIONS = "LABC_STARTED_SUBSCRIPTIONS";
	public static final String LABC_STARTUP_TYPE = "LABC_STARTUP_TYPE";
	public static final String LABC_START_TIME = "LABC_START_TIME";
	public static final String LABC_STATUS = "LABC_STATUS";
	public static final String LABC_SUBSCRIBER = "LABC_SUBSCRIBER";
	public static final String LABC_SUBSCRIBERS = "LABC_SUBSCRIBERS";
	public static final String LABC_SUBSCRIPTIONS = "LABC_SUBSCRIPTIONS";
	public static final String LABC_SUBSCRIPTION_VALUE = "LABC_SUBSCRIPTION_VALUE";
	public static final String LABC_TABLE = "LABC_TABLE";
	public static final String LABC_TEMPLATE = "LABC_TEMPLATE";
	public static final String LABC_TIMING = "LABC_TIMING";
	public static final String LABC_TO = "LABC_TO";
	public static final String LABC_TOTAL_CONNECTIONS = "LABC_TOTAL_CONNECTIONS";
	public static final String LABC_TYPE = "LABC_TYPE";
	public static final String LABC_UNIQUE = "LABC_UNIQUE";
	public static final String LABC_UNIQUE_AND_NULL_CONSTRAINTS = "LABC_UNIQUE_AND_NULL_CONSTRAINTS";
	public static final String LABC_UPDATE_ABBREV = "LABC_UPDATE_ABBREV";
	public static final String LABC_UPDATE_ACTION = "LABC_UPDATE_ACTION";
	public static final String LABC_URL_PATH = "LABC_URL_PATH";
	public static final String LABC_USER = "LABC_USER";
	public static final String LABC_VERSION = "LABC_VERSION";
	public static final String LABC_VIEW = "LABC_VIEW";

	// common labels
	public static final String LABL_AFTER = "LABL_AFTER";
	/**
	 * The LABL_ keys follow the same ordering as the LABC_ list. Some words appear in both lists,
	 * such as LABL_COLUMN and LABC_COLUMN, or LABL_DATABASE and LABC_DATABASE. They are still
	 * distinct keys with distinct values and resolve to separate entries.
	 */
	public static final String LABL_ALL_DATABASES = "LABL_ALL_DATABASES";
	public static final String LABL_ALTER = "LABL_ALTER";
	public static final String LABL_ARTICLE = "LABL_ARTICLE";
	public static final String LABL_ASCENDING = "LABL_ASCENDING";
	public static final String LABL_BEFORE = "LABL_BEFORE";
	public static final String LABL_CASCADE = "LABL_CASCADE";
	public static final String LABL_COLUMN = "LABL_COLUMN";
	public static final String LABL_COLUMN_CHECK_CONSTRAINT = "LABL_COLUMN_CHECK_CONSTRAINT";
	public static final String LABL_COLUMN_SPECIFIC = "LABL_COLUMN_SPECIFIC";
	public static final String LABL_COMPRESSED_BTREE = "LABL_COMPRESSED_BTREE";
	public static final String LABL_CONDITIONAL = "LABL_CONDITIONAL";
	public static final String LABL_CONFLICT = "LABL_CONFLICT";
	public static final String LABL_CONNECTED_USER = "LABL_CONNECTED_USER";
	public static final String LABL_CONSOLIDATED_DATABASE = "LABL_CONSOLIDATED_DATABASE";
	public static final String LABL_CONSOLIDATED_USER = "LABL_CONSOLIDATED_USER";
	public static final String LABL_CONTINUE_PENDING = "LABL_CONTINUE_PENDING";
	public static final String LABL_DATABASE = "LABL_DATABASE";
	public static final String LABL_DBSPACE = "LABL_DBSPACE";
	public static final String LABL_DEFAULT = "LABL_DEFAULT";
	public static final String LABL_DEFINITION = "LABL_DEFINITION";
	public static final String LABL_DELETE = "LABL_DELETE";
	/**
	 * Under that ordering, LABL_DELETE comes before LABL_DELETE_PENDING and LABL_DELETE_ROWS, and
	 * all three come before LABL_DESCENDING.
	 */
	public static final String LABL_DELETE_PENDING = "LABL_DELETE_PENDING";
	public static final String LABL_DELETE_ROWS = "LABL_DELETE_ROWS";
	public static final String LABL_DESCENDING = "LABL_DESCENDING";
	public static final String LABL_DOMAIN = "LABL_DOMAIN";
	public static final String LABL_ELEMENTS = "LABL_ELEMENTS";
	public static final String LABL_ENGINE = "LABL_ENGINE";
	public static final String LABL_EVENT = "LABL_EVENT";
	public static final String LABL_EXTERNAL_LOGIN = "LABL_EXTERNAL_LOGIN";
	public static final String LABL_FOREIGN_KEY = "LABL_FOREIGN_KEY";
	public static final String LABL_FUNCTION = "LABL_FUNCTION";
	public static final String LABL_GLOBAL_TEMPORARY_TABLE = "LABL_GLOBAL_TEMPORARY_TABLE";
	public static final String LABL_GRANT = "LABL_GRANT";
	public static final String LABL_GROUP = "LABL_GROUP";
	public static final String LABL_HASH_BTREE = "LABL_HASH_BTREE";
	public static final String LABL_IN = "LABL_IN";
	public static final String LABL_INDEX = "LABL_INDEX";
	public static final String LABL_INSERT = "LABL_INSERT";
	public static final String LABL_INTEGRATED_LOGIN = "LABL_INTEGRATED_LOGIN";
	/**
	 * Because '_' sorts after 'T', LABL_IN_OUT comes after LABL_INTEGRATED_LOGIN and not straight
	 * after LABL_IN.
	 */
	public static final String LABL_IN_OUT = "LABL_IN_OUT";
	public static final String LABL_JAR_FILE = "LABL_JAR_FILE";
	public static final String LABL_JAVA_CLASS = "LABL_JAVA_CLASS";
	public static final String LABL_MANUAL = "LABL_MANUAL";

    /**
     * Each constant's value is the same text as its name, so the name is the key. Renaming a
     * constant while keeping its value leaves the key unchanged, but editing the value changes
     * which entry is looked up.
     */
    String LABL_MESSAGE_TYPE = "LABL_MESSAGE_TYPE";
    String LABL_MOBILINK_USER = "LABL_MOBILINK_USER";
    String LABL_NO = "LABL_NO";
    String LABL_NO_DESCRIPTION_AVAILABLE = "LABL_NO_DESCRIPTION_AVAILABLE";
    String LABL_NONE = "LABL_NONE";
    String LABL_NONE_NOT_TRANSACTIONAL = "LABL_NONE_NOT_TRANSACTIONAL";
    /**
     * LABL_NONE and LABL_NONE_PARENTHESIZED are separate keys, and each needs its own text.
     * LABL_UNKNOWN_PARENTHESIZED has no plain LABL_UNKNOWN counterpart in this interface.
     */
    String LABL_NONE_PARENTHESIZED = "LABL_NONE_PARENTHESIZED";
    String LABL_NOT_PERMITTED = "LABL_NOT_PERMITTED";
    String LABL_OUT = "LABL_OUT";
    String LABL_ON = "LABL_ON";
    String LABL_OFF = "LABL_OFF";
    String LABL_PARAMETER = "LABL_PARAMETER";
    String LABL_PAUSED = "LABL_PAUSED";
    String LABL_PAUSE_PENDING = "LABL_PAUSE_PENDING";
    String LABL_PERCENTAGE = "LABL_PERCENTAGE";
    String LABL_PRESERVE_ROWS = "LABL_PRESERVE_ROWS";
    String LABL_PROCEDURE = "LABL_PROCEDURE";
    String LABL_PROXY_TABLE = "LABL_PROXY_TABLE";
    String LABL_PUBLICATION = "LABL_PUBLICATION";
    String LABL_PUBLISHER = "LABL_PUBLISHER";
    String LABL_REFERENCES = "LABL_REFERENCES";
    String LABL_REMOTE_DATABASE = "LABL_REMOTE_DATABASE";
    String LABL_REMOTE_PROCEDURE = "LABL_REMOTE_PROCEDURE";
    String LABL_REMOTE_SERVER = "LABL_REMOTE_SERVER";
    String LABL_REMOTE_USER = "LABL_REMOTE_USER";
    String LABL_RESULT = "LABL_RESULT";
    String LABL_RETURN = "LABL_RETURN";
    String LABL_ROW_LEVEL = "LABL_ROW_LEVEL";
    String LABL_SCHEDULED = "LABL_SCHEDULED";
    String LABL_SELECT = "LABL_SELECT";
    String LABL_SERVER = "LABL_SERVER";
    String LABL_SERVICE = "LABL_SERVICE";
    String LABL_SET_DEFAULT = "LABL_SET_DEFAULT";
    String LABL_SET_NULL = "LABL_SET_NULL";
    String LABL_SIMPLE = "LABL_SIMPLE";
    String LABL_SITE = "LABL_SITE";
    String LABL_SQLCODE = "LABL_SQLCODE";
    String LABL_SQLSTATE = "LABL_SQLSTATE";
    String LABL_SQL_REMOTE_SUBSCRIPTION = "LABL_SQL_REMOTE_SUBSCRIPTION";
    String LABL_STARTED = "LABL_STARTED";
    String LABL_START_PENDING = "LABL_START_PENDING";
    String LABL_STATEMENT_LEVEL = "LABL_STATEMENT_LEVEL";
    String LABL_STATISTIC = "LABL_STATISTIC";
    String LABL_STOPPED = "LABL_STOPPED";
    String LABL_STOP_PENDING = "LABL_STOP_PENDING";
    String LABL_SYNCHRONIZATION_SUBSCRIPTION = "LABL_SYNCHRONIZATION_SUBSCRIPTION";
    String LABL_SYSTEM_TRIGGER = "LABL_SYSTEM_TRIGGER";
    String LABL_TABLE = "LABL_TABLE";
    String LABL_TABLE_CHECK_CONSTRAINT = "LABL_TABLE_CHECK_CONSTRAINT";
    String LABL_TEMPLATE = "LABL_TEMPLATE";
    String LABL_TRIGGER = "LABL_TRIGGER";
    String LABL_ULTRALITE_PROJECT = "LABL_ULTRALITE_PROJECT";
    String LABL_ULTRALITE_STATEMENT = "LABL_ULTRALITE_STATEMENT";
    String LABL_UNIQUE_CONSTRAINT = "LABL_UNIQUE_CONSTRAINT";
    String LABL_UNKNOWN_PARENTHESIZED = "LABL_UNKNOWN_PARENTHESIZED";
    String LABL_UPDATE = "LABL_UPDATE";
    String LABL_UPDATE_COLUMNS = "LABL_UPDATE_COLUMNS";
    String LABL_USER = "LABL_USER";
    String LABL_USES_DATABASE_DEFAULT = "LABL_USES_DATABASE_DEFAULT";
    String LABL_UTILITY_DATABASE = "LABL_UTILITY_DATABASE";
    String LABL_VARIABLE = "LABL_VARIABLE";
    String LABL_VIEW = "LABL_VIEW";
    String LABL_WEB_SERVICE = "LABL_WEB_SERVICE";
    String LABL_WITH_GRANT_OPTION = "LABL_WITH_GRANT_OPTION";
    String LABL_YES = "LABL_YES";

    /**
     * The MHNT_ keys follow the same rule: each value repeats its name. The two translate keys are
     * distinct, one per SQL dialect named in the constant.
     */
    String MHNT_CONNECT = "MHNT_CONNECT";
    String MHNT_COPY = "MHNT_COPY";
    String MHNT_CUT = "MHNT_CUT";
    String MHNT_DELETE = "MHNT_DELETE";
    String MHNT_DISCONNECT = "MHNT_DISCONNECT";
    String MHNT_EXECUTE_FROM_ISQL = "MHNT_EXECUTE_FROM_ISQL";
    String MHNT_OPEN = "MHNT_OPEN";
    String MHNT_OPTIONS = "MHNT_OPTIONS";
    String MHNT_PASTE = "MHNT_PASTE";
    String MHNT_PRINT = "MHNT_PRINT";
    String MHNT_PROPERTIES = "MHNT_PROPERTIES";
    String MHNT_TRANSLATE_TO_TRANSACT_SQL = "MHNT_TRANSLATE_TO_TRANSACT_SQL";
    String MHNT_TRANSLATE_TO_WATCOM_SQL = "MHNT_TRANSLATE_TO_WATCOM_SQL";
    String MHNT_UPDATE = "MHNT_UPDATE";
    String MHNT_VALIDATE = "MHNT_VALIDATE";
    String MHNT_VIEW_DATA_IN_ISQL = "MHNT_VIEW_DATA_IN_ISQL";

    /**
     * Singular and plural tab keys such as TABP_CHECK_CONSTRAINT and TABP_CHECK_CONSTRAINTS, or
     * TABP_DEFINITION and TABP_DEFINITIONS, are different strings. Each must be resolvable on its
     * own.
     */
    String TABP_ACCOUNT = "TABP_ACCOUNT";
    String TABP_ADVANCED = "TABP_ADVANCED";
    String TABP_ALL_CONNECTED_USERS = "TABP_ALL_CONNECTED_USERS";
    String TABP_ALL_JAVA_CLASSES = "TABP_ALL_JAVA_CLASSES";
    String TABP_ARTICLES = "TABP_ARTICLES";
    String TABP_AUTHORITIES = "TABP_AUTHORITIES";
    String TABP_CHECK_CONSTRAINT = "TABP_CHECK_CONSTRAINT";
    String TABP_CHECK_CONSTRAINTS = "TABP_CHECK_CONSTRAINTS";
    String TABP_COLUMNS = "TABP_COLUMNS";
    String TABP_CONDITIONS = "TABP_CONDITIONS";
    String TABP_CONFIGURATION = "TABP_CONFIGURATION";
    String TABP_CONNECTED_USERS = "TABP_CONNECTED_USERS";
    String TABP_CONNECTION = "TABP_CONNECTION";
    String TABP_CONSTRAINTS = "TABP_CONSTRAINTS";
    String TABP_CONTENTS = "TABP_CONTENTS";
    String TABP_DATA = "TABP_DATA";
    String TABP_DATABASES = "TABP_DATABASES";
    String TABP_DATA_TYPE = "TABP_DATA_TYPE";
    String TABP_DBSPACES = "TABP_DBSPACES";
    String TABP_DEFINITION = "TABP_DEFINITION";
    String TABP_DEFINITIONS = "TABP_DEFINITIONS";
    String TABP_DEPENDENCIES = "TABP_DEPENDENCIES";
    String TABP_DESCRIPTION = "TABP_DESCRIPTION";
    String TABP_DOMAINS = "TABP_DOMAINS";
    String TABP_EVENTS = "TABP_EVENTS";
    String TABP_EXTENDED_INFO = "TABP_EXTENDED_INFO";
    String TABP_EXTENDED_OPTIONS = "TABP_EXTENDED_OPTIONS";
    String TABP_EXTERNAL_LOGINS = "TABP_EXTERNAL_LOGINS";
    String TABP_FOREIGN_KEYS = "TABP_FOREIGN_KEYS";
    String TABP_GENERAL = "TABP_GENERAL";
    String TABP_INDEXES = "TABP_INDEXES";
    String TABP_INTEGRATED_LOGINS = "TABP_INTEGRATED_LOGINS";
    String TABP_JAR_FILES = "TABP_JAR_FILES";
    String TABP_JAVA_CLASSES = "TABP_JAVA_CLASSES";
    String TABP_MEMBERS = "TABP_MEMBERS";
    String TABP_MEMBERSHIPS = "TABP_MEMBERSHIPS";
    String TABP_MESSAGE_TYPES = "TABP_MESSAGE_TYPES";
    String TABP_MISCELLANEOUS = "TABP_MISCELLANEOUS";
    String TABP_MOBILINK_USERS = "TABP_MOBILINK_USERS";
    String TABP_OPTIONS = "TABP_OPTIONS";
    String TABP_PARAMETERS = "TABP_PARAMETERS";
    String TABP_PERFORMANCE_MONITOR = "TABP_PERFORMANCE_MONITOR";
    String TABP_PERMISSIONS = "TABP_PERMISSIONS";
    String TABP_POLLING = "TABP_POLLING";
    String TABP_PROCEDURES_AND_FUNCTIONS = "TABP_PROCEDURES_AND_FUNCTIONS";
    String TABP_PROFILE = "TABP_PROFILE";
    String TABP_PROFILING = "TABP_PROFILING";
    String TABP_PROXY_TABLES = "TABP_PROXY_TABLES";
    String TABP_PUBLICATIONS = "TABP_PUBLICATIONS";
    String TABP_RECURRENCE = "TABP_RECURRENCE";
    String TABP_REFERENCING_TABLES = "TABP_REFERENCING_TABLES";
    String TABP_REMOTE_PROCEDURES = "TABP_REMOTE_PROCEDURES";
    String TABP_REMOTE_SERVERS = "TABP_REMOTE_SERVERS";
    String TABP_SERVERS = "TABP_SERVERS";
    String TABP_SERVICES = "TABP_SERVICES";
    String TABP_SETTINGS = "TABP_SETTINGS";
    String TABP_SITES = "TABP_SITES";
    String TABP_SOURCE = "TABP_SOURCE";
    String TABP_SQL = "TABP_SQL";
    String TABP_SQL_REMOTE = "TABP_SQL_REMOTE";
    String TABP_SQL_REMOTE_SUBSCRIPTIONS = "TABP_SQL_REMOTE_SUBSCRIPTIONS";
    String TABP_SQL_REMOTE_USERS = "TABP_SQL_REMOTE_USERS";
    String TABP_SQL_STATEMENT = "TABP_SQL_STATEMENT";
    String TABP_STATISTICS = "TABP_STATISTICS";
    String TABP_SUBSCRIBE_BY_RESTRICTION = "TABP_SUBSCRIBE_BY_RESTRICTION";
    String TABP_SYNCHRONIZATION_SUBSCRIPTIONS = "TABP_SYNCHRONIZATION_SUBSCRIPTIONS";
    String TABP_SYSTEM_TRIGGERS = "TABP_SYSTEM_TRIGGERS";
    String TABP_TABLES = "TABP_TABLES";
    String TABP_TABLE_LOCKS = "TABP_TABLE_LOCKS";
    String TABP_TABLE_PAGE_USAGE = "TABP_TABLE_PAGE_USAGE";
    String TABP_TEMPLATES = "TABP_TEMPLATES";
    String TABP_TRIGGERS = "TABP_TRIGGERS";
    String TABP_ULTRALITE_PROJECTS = "TABP_ULTRALITE_PROJECTS";
    String TABP_ULTRALITE_STATEMENTS = "TABP_ULTRALITE_STATEMENTS";
    String TABP_UNIQUE_CONSTRAINTS = "TABP_UNIQUE_CONSTRAINTS";
    String TABP_USERS_AND_GROUPS = "TABP_USERS_AND_GROUPS";
    String TABP_UTILITIES = "TABP_UTILITIES";
    String TABP_VALUE = "TABP_VALUE";
    String TABP_VIEWS = "TABP_VIEWS";

    /**
     * These keys sit after the alphabetical TABP_ run above. Callers reach every constant by name,
     * so where a field sits in the interface has no effect on lookup.
     */
    String TABP_WEB_SERVICES = "TABP_WEB_SERVICES";
    String TABP_WHERE_CLAUSE = "TABP_WHERE_CLAUSE";
    String TABP_TABLE_DATA = "TABP_TABLE_DATA";

    /**
     * TBLH_ keys come in pairs: each header key is directly followed by the same name with a _TTIP
     * suffix. When adding or removing a header key, keep its _TTIP partner with it so every header
     * still has both keys.
     */
    String TBLH_ACTION = "TBLH_ACTION";
    String TBLH_ACTION_TTIP = "TBLH_ACTION_TTIP";
    String TBLH_ADDRESS = "TBLH_ADDRESS";
    String TBLH_ADDRESS_TTIP = "TBLH_ADDRESS_TTIP";
    String TBLH_ALLOWS_NULL = "TBLH_ALLOWS_NULL";
    String TBLH_ALLOWS_NULL_TTIP = "TBLH_ALLOWS_NULL_TTIP";
    /**
     * The _ABBREV keys (ALTER and DELETE) are separate from any full-length key.
     * TBLH_DELETE_ABBREV and TBLH_DELETE_ACTION, for example, look up different entries.
     */
    String TBLH_ALTER_ABBREV = "TBLH_ALTER_ABBREV";
    String TBLH_ALTER_ABBREV_TTIP = "TBLH_ALTER_ABBREV_TTIP";
    String TBLH_APPROXIMATE_ROW_COUNT = "TBLH_APPROXIMATE_ROW_COUNT";
    String TBLH_APPROXIMATE_ROW_COUNT_TTIP = "TBLH_APPROXIMATE_ROW_COUNT_TTIP";
    String TBLH_AUTHORIZATION = "TBLH_AUTHORIZATION";
    String TBLH_AUTHORIZATION_TTIP = "TBLH_AUTHORIZATION_TTIP";
    String TBLH_BASE_TYPE = "TBLH_BASE_TYPE";
    String TBLH_BASE_TYPE_TTIP = "TBLH_BASE_TYPE_TTIP";
    String TBLH_BLOCKED_ON_CONNECTION = "TBLH_BLOCKED_ON_CONNECTION";
    String TBLH_BLOCKED_ON_CONNECTION_TTIP = "TBLH_BLOCKED_ON_CONNECTION_TTIP";
    String TBLH_CALLS = "TBLH_CALLS";
    String TBLH_CALLS_TTIP = "TBLH_CALLS_TTIP";
    String TBLH_CAPABILITY_ID = "TBLH_CAPABILITY_ID";
    String TBLH_CAPABILITY_ID_TTIP = "TBLH_CAPABILITY_ID_TTIP";
    String TBLH_CHECK_ON_COMMIT = "TBLH_CHECK_ON_COMMIT";
    String TBLH_CHECK_ON_COMMIT_TTIP = "TBLH_CHECK_ON_COMMIT_TTIP";
    String TBLH_CLUSTERED = "TBLH_CLUSTERED";
    String TBLH_CLUSTERED_TTIP = "TBLH_CLUSTERED_TTIP";
    String TBLH_CODE_SEGMENT = "TBLH_CODE_SEGMENT";
    String TBLH_CODE_SEGMENT_TTIP = "TBLH_CODE_SEGMENT_TTIP";
    String TBLH_COLUMN = "TBLH_COLUMN";
    String TBLH_COLUMN_TTIP = "TBLH_COLUMN_TTIP";
    /**
     * TBLH_COLUMN, TBLH_COLUMNS and TBLH_COLUMN_ID are three distinct keys, each with its own
     * _TTIP partner. A shared prefix does not make them share an entry.
     */
    String TBLH_COLUMNS = "TBLH_COLUMNS";
    String TBLH_COLUMNS_TTIP = "TBLH_COLUMNS_TTIP";
    String TBLH_COLUMN_ID = "TBLH_COLUMN_ID";
    String TBLH_COLUMN_ID_TTIP = "TBLH_COLUMN_ID_TTIP";
    String TBLH_COMMENT = "TBLH_COMMENT";
    String TBLH_COMMENT_TTIP = "TBLH_COMMENT_TTIP";
    String TBLH_COMMIT_ACTION = "TBLH_COMMIT_ACTION";
    String TBLH_COMMIT_ACTION_TTIP = "TBLH_COMMIT_ACTION_TTIP";
    String TBLH_COMMUNICATION_LINK = "TBLH_COMMUNICATION_LINK";
    String TBLH_COMMUNICATION_LINK_TTIP = "TBLH_COMMUNICATION_LINK_TTIP";
    String TBLH_COMPUTER = "TBLH_COMPUTER";
    String TBLH_COMPUTER_TTIP = "TBLH_COMPUTER_TTIP";
    String TBLH_CONNECTION_ID = "TBLH_CONNECTION_ID";
    String TBLH_CONNECTION_ID_TTIP = "TBLH_CONNECTION_ID_TTIP";
    String TBLH_CONNECTION_INFORMATION = "TBLH_CONNECTION_INFORMATION";
    String TBLH_CONNECTION_INFORMATION_TTIP = "TBLH_CONNECTION_INFORMATION_TTIP";
    String TBLH_CONNECTION_NAME = "TBLH_CONNECTION_NAME";
    String TBLH_CONNECTION_NAME_TTIP = "TBLH_CONNECTION_NAME_TTIP";
    String TBLH_CONNECTION_PARAMETERS = "TBLH_CONNECTION_PARAMETERS";
    String TBLH_CONNECTION_PARAMETERS_TTIP = "TBLH_CONNECTION_PARAMETERS_TTIP";
    String TBLH_CONNECTION_TYPE = "TBLH_CONNECTION_TYPE";
    String TBLH_CONNECTION_TYPE_TTIP = "TBLH_CONNECTION_TYPE_TTIP";
    String TBLH_CREATOR = "TBLH_CREATOR";
    String TBLH_CREATOR_TTIP = "TBLH_CREATOR_TTIP";
    String TBLH_DATABASE = "TBLH_DATABASE";
    String TBLH_DATABASE_TTIP = "TBLH_DATABASE_TTIP";
    String TBLH_DATABASE_FILE = "TBLH_DATABASE_FILE";
    String TBLH_DATABASE_FILE_TTIP = "TBLH_DATABASE_FILE_TTIP";
    String TBLH_DATABASE_USER = "TBLH_DATABASE_USER";
    String TBLH_DATABASE_USER_TTIP = "TBLH_DATABASE_USER_TTIP";
    String TBLH_DATA_TYPE = "TBLH_DATA_TYPE";
    String TBLH_DATA_TYPE_TTIP = "TBLH_DATA_TYPE_TTIP";
    /**
     * TBLH_DATE, TBLH_DATE_CREATED and TBLH_DATE_MODIFIED are separate keys, so changing the text
     * for one leaves the other two unchanged.
     */
    String TBLH_DATE = "TBLH_DATE";
    String TBLH_DATE_TTIP = "TBLH_DATE_TTIP";
    String TBLH_DATE_CREATED = "TBLH_DATE_CREATED";
    String TBLH_DATE_CREATED_TTIP = "TBLH_DATE_CREATED_TTIP";
    String TBLH_DATE_MODIFIED = "TBLH_DATE_MODIFIED";
    String TBLH_DATE_MODIFIED_TTIP = "TBLH_DATE_MODIFIED_TTIP";
    String TBLH_DBA_AUTHORITY = "TBLH_DBA_AUTHORITY";
    String TBLH_DBA_AUTHORITY_TTIP = "TBLH_DBA_AUTHORITY_TTIP";
    String TBLH_DBSPACE = "TBLH_DBSPACE";
    String TBLH_DBSPACE_TTIP = "TBLH_DBSPACE_TTIP";
    String TBLH_DEFAULT = "TBLH_DEFAULT";
    String TBLH_DEFAULT_TTIP = "TBLH_DEFAULT_TTIP";
    String TBLH_DEFAULT_VALUE = "TBLH_DEFAULT_VALUE";
    String TBLH_DEFAULT_VALUE_TTIP = "TBLH_DEFAULT_VALUE_TTIP";
    String TBLH_DEFINITION = "TBLH_DEFINITION";
    String TBLH_DEFINITION_TTIP = "TBLH_DEFINITION_TTIP";
    String TBLH_DELETE_ABBREV = "TBLH_DELETE_ABBREV";
    String TBLH_DELETE_ABBREV_TTIP = "TBLH_DELETE_ABBREV_TTIP";
    String TBLH_DELETE_ACTION = "TBLH_DELETE_ACTION";
    String TBLH_DELETE_ACTION_TTIP = "TBLH_DELETE_ACTION_TTIP";
    String TBLH_DESCRIPTION = "TBLH_DESCRIPTION";
    String TBLH_DESCRIPTION_TTIP = "TBLH_DESCRIPTION_TTIP";
    String TBLH_DIALECT = "TBLH_DIALECT";
    String TBLH_DIALECT_TTIP = "TBLH_DIALECT_TTIP";
    String TBLH_ENABLED = "TBLH_ENABLED";
    String TBLH_ENABLED_TTIP = "TBLH_ENABLED_TTIP";
    String TBLH_EVENT = "TBLH_EVENT";
    String TBLH_EVENT_TTIP = "TBLH_EVENT_TTIP";
    String TBLH_EVENTS = "TBLH_EVENTS";
    String TBLH_EVENTS_TTIP = "TBLH_EVENTS_TTIP";
    String TBLH_EXECUTE = "TBLH_EXECUTE";
    String TBLH_EXECUTE_TTIP = "TBLH_EXECUTE_TTIP";
    String TBLH_EXECUTIONS = "TBLH_EXECUTIONS";
    String TBLH_EXECUTIONS_TTIP = "TBLH_EXECUTIONS_TTIP";
    String TBLH_EXTENDED_OPTIONS = "TBLH_EXTENDED_OPTIONS";
    String TBLH_EXTENDED_OPTIONS_TTIP = "TBLH_EXTENDED_OPTIONS_TTIP";
    String TBLH_FILE = "TBLH_FILE";
    String TBLH_FILE_TTIP = "TBLH_FILE_TTIP";
    String TBLH_FOLDERS = "TBLH_FOLDERS";
    String TBLH_FOLDERS_TTIP = "TBLH_FOLDERS_TTIP";
    /**
     * TBLH_FOREIGN_COLUMN and TBLH_FOREIGN_COLUMNS differ only by the trailing S. Both values
     * spell that S out, so a one-letter slip in either value points at the other key.
     */
    String TBLH_FOREIGN_COLUMN = "TBLH_FOREIGN_COLUMN";
    String TBLH_FOREIGN_COLUMN_TTIP = "TBLH_FOREIGN_COLUMN_TTIP";
    String TBLH_FOREIGN_COLUMNS = "TBLH_FOREIGN_COLUMNS";
    String TBLH_FOREIGN_COLUMNS_TTIP = "TBLH_FOREIGN_COLUMNS_TTIP";

    /**
     * The TBLH_ entries come in pairs: a base key, then the same key with _TTIP appended. Both
     * values equal their names, so the _TTIP value is always the base value plus that suffix; keep
     * a pair adjacent and spell the suffix exactly.
     */
    public static final String TBLH_FOREIGN_KEY_NAME = "TBLH_FOREIGN_KEY_NAME";
    public static final String TBLH_FOREIGN_KEY_NAME_TTIP = "TBLH_FOREIGN_KEY_NAME_TTIP";

    /**
     * The TBLH_ block is sorted by the character codes of the names. New entries go where that
     * ordering puts them.
     */
    public static final String TBLH_FOREIGN_TABLE_NAME = "TBLH_FOREIGN_TABLE_NAME";
    public static final String TBLH_FOREIGN_TABLE_NAME_TTIP = "TBLH_FOREIGN_TABLE_NAME_TTIP";

    public static final String TBLH_FOREIGN_TABLE_OWNER = "TBLH_FOREIGN_TABLE_OWNER";
    public static final String TBLH_FOREIGN_TABLE_OWNER_TTIP = "TBLH_FOREIGN_TABLE_OWNER_TTIP";

    public static final String TBLH_FORMAT = "TBLH_FORMAT";
    public static final String TBLH_FORMAT_TTIP = "TBLH_FORMAT_TTIP";

    public static final String TBLH_GENERATION_NUMBER = "TBLH_GENERATION_NUMBER";
    public static final String TBLH_GENERATION_NUMBER_TTIP = "TBLH_GENERATION_NUMBER_TTIP";

    public static final String TBLH_ID = "TBLH_ID";
    public static final String TBLH_ID_TTIP = "TBLH_ID_TTIP";

    public static final String TBLH_INDEX_PAGES_COUNT = "TBLH_INDEX_PAGES_COUNT";
    public static final String TBLH_INDEX_PAGES_COUNT_TTIP = "TBLH_INDEX_PAGES_COUNT_TTIP";

    public static final String TBLH_INDEX_PAGES_PERCENT_USED = "TBLH_INDEX_PAGES_PERCENT_USED";
    public static final String TBLH_INDEX_PAGES_PERCENT_USED_TTIP = "TBLH_INDEX_PAGES_PERCENT_USED_TTIP";

    /**
     * TBLH_INDEX_TYPE is the only TBLH_ key here without a _TTIP partner. Code that builds a
     * tooltip key by appending _TTIP to a base key cannot rely on a partner existing for this one.
     */
    public static final String TBLH_INDEX_TYPE = "TBLH_INDEX_TYPE";

    public static final String TBLH_INSERT_ABBREV = "TBLH_INSERT_ABBREV";
    public static final String TBLH_INSERT_ABBREV_TTIP = "TBLH_INSERT_ABBREV_TTIP";

    public static final String TBLH_JAR_FILE_CREATOR = "TBLH_JAR_FILE_CREATOR";
    public static final String TBLH_JAR_FILE_CREATOR_TTIP = "TBLH_JAR_FILE_CREATOR_TTIP";

    public static final String TBLH_JAR_FILE_NAME = "TBLH_JAR_FILE_NAME";
    public static final String TBLH_JAR_FILE_NAME_TTIP = "TBLH_JAR_FILE_NAME_TTIP";

    public static final String TBLH_JAVA_JDK_VERSION = "TBLH_JAVA_JDK_VERSION";
    public static final String TBLH_JAVA_JDK_VERSION_TTIP = "TBLH_JAVA_JDK_VERSION_TTIP";

    public static final String TBLH_LAST_DOWNLOAD_TIME = "TBLH_LAST_DOWNLOAD_TIME";
    public static final String TBLH_LAST_DOWNLOAD_TIME_TTIP = "TBLH_LAST_DOWNLOAD_TIME_TTIP";

    public static final String TBLH_LAST_REQUEST_TIME = "TBLH_LAST_REQUEST_TIME";
    public static final String TBLH_LAST_REQUEST_TIME_TTIP = "TBLH_LAST_REQUEST_TIME_TTIP";

    public static final String TBLH_LAST_REQUEST_TYPE = "TBLH_LAST_REQUEST_TYPE";
    public static final String TBLH_LAST_REQUEST_TYPE_TTIP = "TBLH_LAST_REQUEST_TYPE_TTIP";

    public static final String TBLH_LAST_UPLOAD_TIME = "TBLH_LAST_UPLOAD_TIME";
    public static final String TBLH_LAST_UPLOAD_TIME_TTIP = "TBLH_LAST_UPLOAD_TIME_TTIP";

    public static final String TBLH_LEVEL = "TBLH_LEVEL";
    public static final String TBLH_LEVEL_TTIP = "TBLH_LEVEL_TTIP";

    public static final String TBLH_LINE = "TBLH_LINE";
    public static final String TBLH_LINE_TTIP = "TBLH_LINE_TTIP";

    public static final String TBLH_LOCATION = "TBLH_LOCATION";
    public static final String TBLH_LOCATION_TTIP = "TBLH_LOCATION_TTIP";

    public static final String TBLH_LOCK_NAME = "TBLH_LOCK_NAME";
    public static final String TBLH_LOCK_NAME_TTIP = "TBLH_LOCK_NAME_TTIP";

    public static final String TBLH_LOCK_TYPE = "TBLH_LOCK_TYPE";
    public static final String TBLH_LOCK_TYPE_TTIP = "TBLH_LOCK_TYPE_TTIP";

    /**
     * LOGIN_NAME comes before LOG_FILE because 'I' (73) sorts below '_' (95).
     */
    public static final String TBLH_LOGIN_NAME = "TBLH_LOGIN_NAME";
    public static final String TBLH_LOGIN_NAME_TTIP = "TBLH_LOGIN_NAME_TTIP";

    public static final String TBLH_LOG_FILE = "TBLH_LOG_FILE";
    public static final String TBLH_LOG_FILE_TTIP = "TBLH_LOG_FILE_TTIP";

    public static final String TBLH_MAXIMUM_HASH_SIZE = "TBLH_MAXIMUM_HASH_SIZE";
    public static final String TBLH_MAXIMUM_HASH_SIZE_TTIP = "TBLH_MAXIMUM_HASH_SIZE_TTIP";

    public static final String TBLH_MESSAGE_TYPE = "TBLH_MESSAGE_TYPE";
    public static final String TBLH_MESSAGE_TYPE_TTIP = "TBLH_MESSAGE_TYPE_TTIP";

    public static final String TBLH_MILLISECONDS = "TBLH_MILLISECONDS";
    public static final String TBLH_MILLISECONDS_TTIP = "TBLH_MILLISECONDS_TTIP";

    public static final String TBLH_MIRROR_LOG_FILE = "TBLH_MIRROR_LOG_FILE";
    public static final String TBLH_MIRROR_LOG_FILE_TTIP = "TBLH_MIRROR_LOG_FILE_TTIP";

    public static final String TBLH_MODE = "TBLH_MODE";
    public static final String TBLH_MODE_TTIP = "TBLH_MODE_TTIP";

    public static final String TBLH_NAME = "TBLH_NAME";
    public static final String TBLH_NAME_TTIP = "TBLH_NAME_TTIP";

    public static final String TBLH_NODE_ADDRESS = "TBLH_NODE_ADDRESS";
    public static final String TBLH_NODE_ADDRESS_TTIP = "TBLH_NODE_ADDRESS_TTIP";

    public static final String TBLH_NULLS = "TBLH_NULLS";
    public static final String TBLH_NULLS_TTIP = "TBLH_NULLS_TTIP";

    public static final String TBLH_OBJECT_TYPE = "TBLH_OBJECT_TYPE";
    public static final String TBLH_OBJECT_TYPE_TTIP = "TBLH_OBJECT_TYPE_TTIP";

    public static final String TBLH_OPERATING_SYSTEM = "TBLH_OPERATING_SYSTEM";
    public static final String TBLH_OPERATING_SYSTEM_TTIP = "TBLH_OPERATING_SYSTEM_TTIP";

    /**
     * A name that extends another one sorts right after it, so OPERATING_SYSTEM precedes
     * OPERATING_SYSTEM_VERSION.
     */
    public static final String TBLH_OPERATING_SYSTEM_VERSION = "TBLH_OPERATING_SYSTEM_VERSION";
    public static final String TBLH_OPERATING_SYSTEM_VERSION_TTIP = "TBLH_OPERATING_SYSTEM_VERSION_TTIP";

    public static final String TBLH_OPTION = "TBLH_OPTION";
    public static final String TBLH_OPTION_TTIP = "TBLH_OPTION_TTIP";

    public static final String TBLH_ORDER = "TBLH_ORDER";
    public static final String TBLH_ORDER_TTIP = "TBLH_ORDER_TTIP";

    public static final String TBLH_OWNER = "TBLH_OWNER";
    public static final String TBLH_OWNER_TTIP = "TBLH_OWNER_TTIP";

    public static final String TBLH_PAGE_SIZE = "TBLH_PAGE_SIZE";
    public static final String TBLH_PAGE_SIZE_TTIP = "TBLH_PAGE_SIZE_TTIP";

    public static final String TBLH_PARAMETER_TYPE = "TBLH_PARAMETER_TYPE";
    public static final String TBLH_PARAMETER_TYPE_TTIP = "TBLH_PARAMETER_TYPE_TTIP";

    public static final String TBLH_PERCENT_FREE = "TBLH_PERCENT_FREE";
    public static final String TBLH_PERCENT_FREE_TTIP = "TBLH_PERCENT_FREE_TTIP";

    public static final String TBLH_PERCENT_OF_FILE = "TBLH_PERCENT_OF_FILE";
    public static final String TBLH_PERCENT_OF_FILE_TTIP = "TBLH_PERCENT_OF_FILE_TTIP";

    public static final String TBLH_PRIMARY_COLUMN = "TBLH_PRIMARY_COLUMN";
    public static final String TBLH_PRIMARY_COLUMN_TTIP = "TBLH_PRIMARY_COLUMN_TTIP";

    public static final String TBLH_PRIMARY_COLUMNS = "TBLH_PRIMARY_COLUMNS";
    public static final String TBLH_PRIMARY_COLUMNS_TTIP = "TBLH_PRIMARY_COLUMNS_TTIP";

    public static final String TBLH_PRIMARY_KEY = "TBLH_PRIMARY_KEY";
    public static final String TBLH_PRIMARY_KEY_TTIP = "TBLH_PRIMARY_KEY_TTIP";

    public static final String TBLH_PRIMARY_KEY_COLUMNS = "TBLH_PRIMARY_KEY_COLUMNS";
    public static final String TBLH_PRIMARY_KEY_COLUMNS_TTIP = "TBLH_PRIMARY_KEY_COLUMNS_TTIP";

    public static final String TBLH_PRIMARY_KEY_NAME = "TBLH_PRIMARY_KEY_NAME";
    public static final String TBLH_PRIMARY_KEY_NAME_TTIP = "TBLH_PRIMARY_KEY_NAME_TTIP";

    public static final String TBLH_PRIMARY_TABLE_NAME = "TBLH_PRIMARY_TABLE_NAME";
    public static final String TBLH_PRIMARY_TABLE_NAME_TTIP = "TBLH_PRIMARY_TABLE_NAME_TTIP";

    public static final String TBLH_PRIMARY_TABLE_OWNER = "TBLH_PRIMARY_TABLE_OWNER";
    public static final String TBLH_PRIMARY_TABLE_OWNER_TTIP = "TBLH_PRIMARY_TABLE_OWNER_TTIP";

    public static final String TBLH_PRODUCT = "TBLH_PRODUCT";
    public static final String TBLH_PRODUCT_TTIP = "TBLH_PRODUCT_TTIP";

    public static final String TBLH_PROTOCOL = "TBLH_PROTOCOL";
    public static final String TBLH_PROTOCOL_TTIP = "TBLH_PROTOCOL_TTIP";

    /**
     * PUBLIC sorts before PUBLICATION_ID by the same prefix rule.
     */
    public static final String TBLH_PUBLIC = "TBLH_PUBLIC";
    public static final String TBLH_PUBLIC_TTIP = "TBLH_PUBLIC_TTIP";

    public static final String TBLH_PUBLICATION_ID = "TBLH_PUBLICATION_ID";
    public static final String TBLH_PUBLICATION_ID_TTIP = "TBLH_PUBLICATION_ID_TTIP";

    public static final String TBLH_PUBLICATION_NAME = "TBLH_PUBLICATION_NAME";
    public static final String TBLH_PUBLICATION_NAME_TTIP = "TBLH_PUBLICATION_NAME_TTIP";

    public static final String TBLH_PUBLICATION_OWNER = "TBLH_PUBLICATION_OWNER";
    public static final String TBLH_PUBLICATION_OWNER_TTIP = "TBLH_PUBLICATION_OWNER_TTIP";

    public static final String TBLH_PUBLISHER_ADDRESS = "TBLH_PUBLISHER_ADDRESS";
    public static final String TBLH_PUBLISHER_ADDRESS_TTIP = "TBLH_PUBLISHER_ADDRESS_TTIP";

    public static final String TBLH_READ_ONLY = "TBLH_READ_ONLY";
    public static final String TBLH_READ_ONLY_TTIP = "TBLH_READ_ONLY_TTIP";

    public static final String TBLH_REFERENCES_ABBREV = "TBLH_REFERENCES_ABBREV";
    public static final String TBLH_REFERENCES_ABBREV_TTIP = "TBLH_REFERENCES_ABBREV_TTIP";

    public static final String TBLH_REMOTE_DBA_AUTHORITY = "TBLH_REMOTE_DBA_AUTHORITY";
    public static final String TBLH_REMOTE_DBA_AUTHORITY_TTIP = "TBLH_REMOTE_DBA_AUTHORITY_TTIP";

    public static final String TBLH_REMOTE_LOCATION = "TBLH_REMOTE_LOCATION";
    public static final String TBLH_REMOTE_LOCATION_TTIP = "TBLH_REMOTE_LOCATION_TTIP";

    public static final String TBLH_REMOTE_SERVER = "TBLH_REMOTE_SERVER";
    public static final String TBLH_REMOTE_SERVER_TTIP = "TBLH_REMOTE_SERVER_TTIP";

    public static final String TBLH_REMOTE_SERVER_ID = "TBLH_REMOTE_SERVER_ID";
    public static final String TBLH_REMOTE_SERVER_ID_TTIP = "TBLH_REMOTE_SERVER_ID_TTIP";

    public static final String TBLH_REPEATS = "TBLH_REPEATS";
    public static final String TBLH_REPEATS_TTIP = "TBLH_REPEATS_TTIP";

    public static final String TBLH_RESOURCE_AUTHORITY = "TBLH_RESOURCE_AUTHORITY";
    public static final String TBLH_RESOURCE_AUTHORITY_TTIP = "TBLH_RESOURCE_AUTHORITY_TTIP";

    public static final String TBLH_SCALE = "TBLH_SCALE";
    public static final String TBLH_SCALE_TTIP = "TBLH_SCALE_TTIP";

    public static final String TBLH_SECURITY = "TBLH_SECURITY";
    public static final String TBLH_SECURITY_TTIP = "TBLH_SECURITY_TTIP";

    public static final String TBLH_SELECT_ABBREV = "TBLH_SELECT_ABBREV";
    public static final String TBLH_SELECT_ABBREV_TTIP = "TBLH_SELECT_ABBREV_TTIP";

    public static final String TBLH_SEND_FREQUENCY = "TBLH_SEND_FREQUENCY";
    public static final String TBLH_SEND_FREQUENCY_TTIP = "TBLH_SEND_FREQUENCY_TTIP";

    public static final String TBLH_SEQUENCE = "TBLH_SEQUENCE";
    public static final String TBLH_SEQUENCE_TTIP = "TBLH_SEQUENCE_TTIP";

    public static final String TBLH_SERVER = "TBLH_SERVER";
    public static final String TBLH_SERVER_TTIP = "TBLH_SERVER_TTIP";

    public static final String TBLH_SERVER_TYPE = "TBLH_SERVER_TYPE";
    public static final String TBLH_SERVER_TYPE_TTIP = "TBLH_SERVER_TYPE_TTIP";

    public static final String TBLH_SERVICE_NAME_PREFIX = "TBLH_SERVICE_NAME_PREFIX";
    public static final String TBLH_SERVICE_NAME_PREFIX_TTIP = "TBLH_SERVICE_NAME_PREFIX_TTIP";

    public static final String TBLH_SETTING = "TBLH_SETTING";
    public static final String TBLH_SETTING_TTIP = "TBLH_SETTING_TTIP";

    public static final String TBLH_SITE = "TBLH_SITE";
    public static final String TBLH_SITE_TTIP = "TBLH_SITE_TTIP";

    public static final String TBLH_SIZE = "TBLH_SIZE";
    public static final String TBLH_SIZE_TTIP = "TBLH_SIZE_TTIP";

    public static final String TBLH_SOURCE = "TBLH_SOURCE";
    public static final String TBLH_SOURCE_TTIP = "TBLH_SOURCE_TTIP";

    public static final String TBLH_SQL_STATEMENT = "TBLH_SQL_STATEMENT";
    public static final String TBLH_SQL_STATEMENT_TTIP = "TBLH_SQL_STATEMENT_TTIP";

    public static final String TBLH_STARTUP = "TBLH_STARTUP";
    public static final String TBLH_STARTUP_TTIP = "TBLH_STARTUP_TTIP";

    public static final String TBLH_STATUS = "TBLH_STATUS";
    public static final String TBLH_STATUS_TTIP = "TBLH_STATUS_TTIP";

    public static final String TBLH_SUBSCRIBER = "TBLH_SUBSCRIBER";
    public static final String TBLH_SUBSCRIBER_TTIP = "TBLH_SUBSCRIBER_TTIP";

    public static final String TBLH_SUBSCRIPTION_VALUE = "TBLH_SUBSCRIPTION_VALUE";
    public static final String TBLH_SUBSCRIPTION_VALUE_TTIP = "TBLH_SUBSCRIPTION_VALUE_TTIP";

    public static final String TBLH_SYSTEM_USER = "TBLH_SYSTEM_USER";
    public static final String TBLH_SYSTEM_USER_TTIP = "TBLH_SYSTEM_USER_TTIP";

    public static final String TBLH_TABLE = "TBLH_TABLE";
    public static final String TBLH_TABLE_TTIP = "TBLH_TABLE_TTIP";

    public static final String TBLH_TABLE_ID = "TBLH_TABLE_ID";
    public static final String TBLH_TABLE_ID_TTIP = "TBLH_TABLE_ID_TTIP";

    public static final String TBLH_TABLE_NAME = "TBLH_TABLE_NAME";
    public static final String TBLH_TABLE_NAME_TTIP = "TBLH_TABLE_NAME_TTIP";

    public static final String TBLH_TABLE_OWNER = "TBLH_TABLE_OWNER";
    public static final String TBLH_TABLE_OWNER_TTIP = "TBLH_TABLE_OWNER_TTIP";

    public static final String TBLH_TABLE_PAGES_COUNT = "TBLH_TABLE_PAGES_COUNT";
    public static final String TBLH_TABLE_PAGES_COUNT_TTIP = "TBLH_TABLE_PAGES_COUNT_TTIP";

    public static final String TBLH_TABLE_PAGES_PERCENT_USED = "TBLH_TABLE_PAGES_PERCENT_USED";
    public static final String TBLH_TABLE_PAGES_PERCENT_USED_TTIP = "TBLH_TABLE_PAGES_PERCENT_USED_TTIP";

    public static final String TBLH_TIME = "TBLH_TIME";
    public static final String TBLH_TIME_TTIP = "TBLH_TIME_TTIP";

    public static final String TBLH_TIMING = "TBLH_TIMING";
    public static final String TBLH_TIMING_TTIP = "TBLH_TIMING_TTIP";

    public static final String TBLH_TOTAL_CONNECTIONS = "TBLH_TOTAL_CONNECTIONS";
    public static final String TBLH_TOTAL_CONNECTIONS_TTIP = "TBLH_TOTAL_CONNECTIONS_TTIP";

    public static final String TBLH_TYPE = "TBLH_TYPE";
    public static final String TBLH_TYPE_TTIP = "TBLH_TYPE_TTIP";

    public static final String TBLH_UNIQUE = "TBLH_UNIQUE";
    public static final String TBLH_UNIQUE_TTIP = "TBLH_UNIQUE_TTIP";

    public static final String TBLH_UPDATE_ABBREV = "TBLH_UPDATE_ABBREV";
    public static final String TBLH_UPDATE_ABBREV_TTIP = "TBLH_UPDATE_ABBREV_TTIP";

    public static final String TBLH_UPDATE_ACTION = "TBLH_UPDATE_ACTION";
    public static final String TBLH_UPDATE_ACTION_TTIP = "TBLH_UPDATE_ACTION_TTIP";

    public static final String TBLH_URL_PATH = "TBLH_URL_PATH";
    public static final String TBLH_URL_PATH_TTIP = "TBLH_URL_PATH_TTIP";

    public static final String TBLH_USER = "TBLH_USER";
    public static final String TBLH_USER_TTIP = "TBLH_USER_TTIP";

    public static final String TBLH_USER_ID = "TBLH_USER_ID";
    public static final String TBLH_USER_ID_TTIP = "TBLH_USER_ID_TTIP";

    public static final String TBLH_VALUE = "TBLH_VALUE";
    public static final String TBLH_VALUE_TTIP = "TBLH_VALUE_TTIP";

    /**
     * A field name may appear only once in an interface, and every value equals its name. So no
     * two constants in this file can share a value; a new key that repeats an existing one fails
     * to compile instead of silently colliding.
     */
    public static final String TBLH_VERSION = "TBLH_VERSION";
    public static final String TBLH_VERSION_TTIP = "TBLH_VERSION_TTIP";

    /**
     * The TBLC_ entries are single keys with no _TTIP partners. They use the same character-code
     * ordering as the TBLH_ block.
     */
    public static final String TBLC_ACTIVESYNC = "TBLC_ACTIVESYNC";
    public static final String TBLC_ADDITIVE = "TBLC_ADDITIVE";
    public static final String TBLC_AFTER = "TBLC_AFTER";
    public static final String TBLC_ANTIPHANTOM = "TBLC_ANTIPHANTOM";
    public static final String TBLC_ASCENDING = "TBLC_ASCENDING";
    public static final String TBLC_AUTOMATIC = "TBLC_AUTOMATIC";
    public static final String TBLC_AVERAGE_VALUE = "TBLC_AVERAGE_VALUE";
    public static final String TBLC_BEFORE = "TBLC_BEFORE";
    public static final String TBLC_CASCADE = "TBLC_CASCADE";
    public static final String TBLC_COLUMN_CHECK_CONSTRAINT = "TBLC_COLUMN_CHECK_CONSTRAINT";
    public static final String TBLC_COMPRESSED_BTREE = "TBLC_COMPRESSED_BTREE";
    public static final String TBLC_CONDITIONAL = "TBLC_CONDITIONAL";
    public static final String TBLC_CONFLICT = "TBLC_CONFLICT";
    public static final String TBLC_CONSOLIDATED_USER = "TBLC_CONSOLIDATED_USER";
    public static final String TBLC_CONTINUE_PENDING = "TBLC_CONTINUE_PENDING";
    public static final String TBLC_DATABASE = "TBLC_DATABASE";
    public static final String TBLC_DELETE = "TBLC_DELETE";
    public static final String TBLC_DELETE_PENDING = "TBLC_DELETE_PENDING";
    public static final String TBLC_DELETE_ROWS = "TBLC_DELETE_ROWS";
    public static final String TBLC_DESCENDING = "TBLC_DESCENDING";
    public static final String TBLC_DISABLED = "TBLC_DISABLED";
    public static final String TBLC_DISCARD = "TBLC_DISCARD";
    public static final String TBLC_EARLIEST_TIMESTAMP = "TBLC_EARLIEST_TIMESTAMP";
    public static final String TBLC_ELEMENTS = "TBLC_ELEMENTS";
    public static final String TBLC_ENGINE = "TBLC_ENGINE";
    public static final String TBLC_EVENT = "TBLC_EVENT";
    public static final String TBLC_EXCLUSIVE = "TBLC_EXCLUSIVE";
    public static final String TBLC_FOREIGN_KEY = "TBLC_FOREIGN_KEY";
    public static final String TBLC_FUNCTION = "TBLC_FUNCTION";
    public static final String TBLC_GLOBAL_TEMPORARY_TABLE = "TBLC_GLOBAL_TEMPORARY_TABLE";
    public static final String TBLC_GROUP = "TBLC_GROUP";
    public static final String TBLC_HASH_BTREE = "TBLC_HASH_BTREE";
    public static final String TBLC_HTTP = "TBLC_HTTP";
    public static final String TBLC_HTTPS = "TBLC_HTTPS";
    /**
     * HTTP, HTTPS and HTTPS_FIPS follow the prefix rule: each name extends the one before it.
     */
    public static final String TBLC_HTTPS_FIPS = "TBLC_HTTPS_FIPS";
    /**
     * IN, INDEX, INSERT, IN_OUT is already sorted. INDEX and INSERT precede IN_OUT because 'D'
     * (68) and 'S' (83) both sort below '_' (95).
     */
    public static final String TBLC_IN = "TBLC_IN";
    public static final String TBLC_INDEX = "TBLC_INDEX";
    public static final String TBLC_INSERT = "TBLC_INSERT";
    public static final String TBLC_IN_OUT = "TBLC_IN_OUT";


    /**
     * Each value is a compile-time string constant, so the compiler copies it into every class
     * that reads it. Changing a value reaches those classes only after they are recompiled too.
     * Each value is spelled exactly like its field name; for example, ERRM_COPY_FAILED holds
     * "ERRM_COPY_FAILED". Field names cannot repeat within one interface, so this keeps every key
     * here distinct. A new constant whose string differs from its name could collide with an
     * existing key.
     */
    public static final String ERRM_START_ODBC_ADMIN_FAILED = "ERRM_START_ODBC_ADMIN_FAILED";
    public static final String ERRM_SHOWING_HELP = "ERRM_SHOWING_HELP";
    public static final String ERRM_CLIPBOARD_INACCESSIBLE = "ERRM_CLIPBOARD_INACCESSIBLE";
    public static final String ERRM_COPY_FAILED = "ERRM_COPY_FAILED";
    public static final String ERRM_PASTE_FAILED = "ERRM_PASTE_FAILED";
    public static final String ERRM_QUERY_PARSE_FAILED = "ERRM_QUERY_PARSE_FAILED";

    // Server error messages
    public static final String SERVER_ERRM_LOAD_RUNNING_DATABASES_FAILED = "SERVER_ERRM_LOAD_RUNNING_DATABASES_FAILED";
    public static final String SERVER_ERRM_START_DATABASE_FAILED = "SERVER_ERRM_START_DATABASE_FAILED";
    public static final String SERVER_ERRM_LOAD_PROPERTIES_FAILED = "SERVER_ERRM_LOAD_PROPERTIES_FAILED";
    public static final String SERVER_ERRM_LOAD_CURRENT_TIME_FAILED = "SERVER_ERRM_LOAD_CURRENT_TIME_FAILED";
    public static final String SERVER_ERRM_LOAD_OPTIONS_FAILED = "SERVER_ERRM_LOAD_OPTIONS_FAILED";
    public static final String SERVER_ERRM_SAVE_OPTIONS_FAILED = "SERVER_ERRM_SAVE_OPTIONS_FAILED";
    /**
     * Not every key here ends in _FAILED. Names ending in _EMPTY, _EXISTS or _INVALID describe a
     * condition of an entered value rather than a failed operation. The string itself carries no
     * such category, so the suffix is the only marker of which kind a key is.
     */
    public static final String SERVER_ERRM_QUITTING_TIME_INVALID = "SERVER_ERRM_QUITTING_TIME_INVALID";
    public static final String SERVER_ERRM_LOG_FILE_NAME_EMPTY = "SERVER_ERRM_LOG_FILE_NAME_EMPTY";

    // Service error messages
    public static final String SERVICE_ERRM_CREATE_FAILED = "SERVICE_ERRM_CREATE_FAILED";
    public static final String SERVICE_ERRM_MODIFY_FAILED = "SERVICE_ERRM_MODIFY_FAILED";
    public static final String SERVICE_ERRM_DELETE_FAILED = "SERVICE_ERRM_DELETE_FAILED";
    public static final String SERVICE_ERRM_NAME_EXISTS = "SERVICE_ERRM_NAME_EXISTS";
    public static final String SERVICE_ERRM_NAME_INVALID = "SERVICE_ERRM_NAME_INVALID";
    
    /**
     * From here through SERVICE_ERRM_UNKNOWN_ERROR, the keys run in alphabetical order of their
     * suffix. A blank line sets them apart from the create, modify and delete keys above. Keeping
     * that order makes a duplicate or a gap in the run easy to see.
     */
    public static final String SERVICE_ERRM_ACCESS_DENIED = "SERVICE_ERRM_ACCESS_DENIED";
    public static final String SERVICE_ERRM_CIRCULAR_DEPENDENCY = "SERVICE_ERRM_CIRCULAR_DEPENDENCY";
    public static final String SERVICE_ERRM_EXCEPTION_IN_SERVICE = "SERVICE_ERRM_EXCEPTION_IN_SERVICE";
    public static final String SERVICE_ERRM_INVALID_HANDLE = "SERVICE_ERRM_INVALID_HANDLE";
    /**
     * SERVICE_ERRM_INVALID_NAME and SERVICE_ERRM_NAME_INVALID are two different keys with
     * different strings. Using one in place of the other changes which message is looked up.
     */
    public static final String SERVICE_ERRM_INVALID_NAME = "SERVICE_ERRM_INVALID_NAME";
    public static final String SERVICE_ERRM_INVALID_PARAMETER = "SERVICE_ERRM_INVALID_PARAMETER";
    public static final String SERVICE_ERRM_INVALID_SERVICE_ACCOUNT = "SERVICE_ERRM_INVALID_SERVICE_ACCOUNT";
    public static final String SERVICE_ERRM_INVALID_SERVICE_CONTROL = "SERVICE_ERRM_INVALID_SERVICE_CONTROL";
    public static final String SERVICE_ERRM_NO_SUCH_USER = "SERVICE_ERRM_NO_SUCH_USER";
    public static final String SERVICE_ERRM_PATH_NOT_FOUND = "SERVICE_ERRM_PATH_NOT_FOUND";
    public static final String SERVICE_ERRM_SERVICE_ALREADY_RUNNING = "SERVICE_ERRM_SERVICE_ALREADY_RUNNING";
    public static final String SERVICE_ERRM_SERVICE_DATABASE_LOCKED = "SERVICE_ERRM_SERVICE_DATABASE_LOCKED";
    public static final String SERVICE_ERRM_SERVICE_DEPENDENCY_FAIL = "SERVICE_ERRM_SERVICE_DEPENDENCY_FAIL";
    public static final String SERVICE_ERRM_SERVICE_DISABLED = "SERVICE_ERRM_SERVICE_DISABLED";
    public static final String SERVICE_ERRM_SERVICE_DOES_NOT_EXIST = "SERVICE_ERRM_SERVICE_DOES_NOT_EXIST";
    /**
     * SERVICE_ERRM_SERVICE_EXISTS is a separate key from SERVICE_ERRM_NAME_EXISTS, and each
     * resolves on its own.
     */
    public static final String SERVICE_ERRM_SERVICE_EXISTS = "SERVICE_ERRM_SERVICE_EXISTS";
    public static final String SERVICE_ERRM_SERVICE_LOGON_FAILED = "SERVICE_ERRM_SERVICE_LOGON_FAILED";
    public static final String SERVICE_ERRM_SERVICE_MARKED_FOR_DELETE = "SERVICE_ERRM_SERVICE_MARKED_FOR_DELETE";
    public static final String SERVICE_ERRM_SERVICE_NOT_ACTIVE = "SERVICE_ERRM_SERVICE_NOT_ACTIVE";
    public static final String SERVICE_ERRM_SERVICE_REQUEST_TIMEOUT = "SERVICE_ERRM_SERVICE_REQUEST_TIMEOUT";
    public static final String SERVICE_ERRM_UNKNOWN_ERROR = "SERVICE_ERRM_UNKNOWN_ERROR";
    /**
     * These two keys come after the alphabetical run rather than inside it, so a new key placed by
     * alphabet alone would land before them.
     */
    public static final String SERVICE_ERRM_GRANT_FAILED = "SERVICE_ERRM_GRANT_FAILED";
    public static final String SERVICE_ERRM_SERVICE_GROUP_EMPTY = "SERVICE_ERRM_SERVICE_GROUP_EMPTY";

    // Database error messages
    public static final String DATABASE_ERRM_LOAD_FILTER_FAILED = "DATABASE_ERRM_LOAD_FILTER_FAILED";
    public static final String DATABASE_ERRM_LOAD_CHECKPOINT_URGENCY_FAILED = "DATABASE_ERRM_LOAD_CHECKPOINT_URGENCY_FAILED";
    public static final String DATABASE_ERRM_LOAD_RECOVERY_URGENCY_FAILED = "DATABASE_ERRM_LOAD_RECOVERY_URGENCY_FAILED";
    public static final String DATABASE_ERRM_LOAD_CAPABILITIES_FAILED = "DATABASE_ERRM_LOAD_CAPABILITIES_FAILED";
    public static final String DATABASE_ERRM_LOAD_PROPERTIES_FAILED = "DATABASE_ERRM_LOAD_PROPERTIES_FAILED";
    public static final String DATABASE_ERRM_LOAD_SQL_REMOTE_INFO_FAILED = "DATABASE_ERRM_LOAD_SQL_REMOTE_INFO_FAILED";
    public static final String DATABASE_ERRM_PUBLISHER_EMPTY = "DATABASE_ERRM_PUBLISHER_EMPTY";
    public static final String DATABASE_ERRM_CONSOLIDATED_USER_EMPTY = "DATABASE_ERRM_CONSOLIDATED_USER_EMPTY";
    public static final String DATABASE_ERRM_START_PROFILING_FAILED = "DATABASE_ERRM_START_PROFILING_FAILED";
    public static final String DATABASE_ERRM_STOP_PROFILING_FAILED = "DATABASE_ERRM_STOP_PROFILING_FAILED";
    public static final String DATABASE_ERRM_RESET_PROFILING_FAILED = "DATABASE_ERRM_RESET_PROFILING_FAILED";
    public static final String DATABASE_ERRM_CLEAR_PROFILING_FAILED = "DATABASE_ERRM_CLEAR_PROFILING_FAILED";
    public static final String DATABASE_ERRM_STOP_DATABASE_FAILED = "DATABASE_ERRM_STOP_DATABASE_FAILED";
    public static final String DATABASE_ERRM_LOAD_OPTION_FAILED = "DATABASE_ERRM_LOAD_OPTION_FAILED";
    public static final String DATABASE_ERRM_SET_OPTION_FAILED = "DATABASE_ERRM_SET_OPTION_FAILED";
    public static final String DATABASE_ERRM_BACKUP_FAILED = "DATABASE_ERRM_BACKUP_FAILED";
    public static final String DATABASE_ERRM_RESTORE_FAILED = "DATABASE_ERRM_RESTORE_FAILED";
    public static final String DATABASE_ERRM_CREATE_BACKUP_IMAGES_FAILED = "DATABASE_ERRM_CREATE_BACKUP_IMAGES_FAILED";
    public static final String DATABASE_ERRM_VALIDATE_FAILED = "DATABASE_ERRM_VALIDATE_FAILED";
    public static final String DATABASE_ERRM_COMPRESS_FAILED = "DATABASE_ERRM_COMPRESS_FAILED";
    public static final String DATABASE_ERRM_UNCOMPRESS_FAILED = "DATABASE_ERRM_UNCOMPRESS_FAILED";
    public static final String DATABASE_ERRM_CREATE_WRITE_FILE_FAILED = "DATABASE_ERRM_CREATE_WRITE_FILE_FAILED";
    public static final String DATABASE_ERRM_ERASE_FAILED = "DATABASE_ERRM_ERASE_FAILED";

    // ALL Connected Users error messages
    public static final String ALLCONNUSER_ERRM_LOAD_SET_FAILED = "ALLCONNUSER_ERRM_LOAD_SET_FAILED";

    // Connected User error messages
    public static final String CONNUSER_ERRM_LOAD_SET_FAILED = "CONNUSER_ERRM_LOAD_SET_FAILED";
    public static final String CONNUSER_ERRM_DISCONNECT_FAILED = "CONNUSER_ERRM_DISCONNECT_FAILED";
    /**
     * The group prefix is part of the key. CONNUSER_ERRM_LOAD_PROPERTIES_FAILED,
     * DATABASE_ERRM_LOAD_PROPERTIES_FAILED and SERVER_ERRM_LOAD_PROPERTIES_FAILED are three
     * separate strings. Code moved from one object kind to another has to switch to the key with
     * the matching prefix, or it looks up a different message.
     */
    public static final String CONNUSER_ERRM_LOAD_PROPERTIES_FAILED = "CONNUSER_ERRM_LOAD_PROPERTIES_FAILED";

    // Table Page error messages
    public static final String TABLEPAGE_ERRM_LOAD_SET_FAILED = "TABLEPAGE_ERRM_LOAD_SET_FAILED";
    
    // Table Lock error messages
    public static final String TABLELOCK_ERRM_LOAD_SET_FAILED = "TABLELOCK_ERRM_LOAD_SET_FAILED";

    // Profile Summary error messages
    public static final String PROFILESUMMARY_ERRM_LOAD_SET_FAILED = "PROFILESUMMARY_ERRM_LOAD_SET_FAILED";
    public static final String PROFILESUMMARY_ERRM_SRV_VER_TOO_OLD = "PROFILESUMMARY_ERRM_SRV_VER_TOO_OLD";
    public static final String PROFILESUMMARY_ERRM_UPGRADE_PROFILING_PROCS_FAILED = "PROFILESUMMARY_ERRM_UPGRADE_PROFILING_PROCS_FAILED";

    // Table error messages
    public static final String TABLE_ERRM_LOAD_SET_FAILED = "TABLE_ERRM_LOAD_SET_FAILED";
    public static final String TABLE_ERRM_CREATE_FAILED = "TABLE_ERRM_CREATE_FAILED";
    public static final String TABLE_ERRM_MODIFY_FAILED = "TABLE_ERRM_MODIFY_FAILED";
    public static final String TABLE_ERRM_DELETE_FAILED = "TABLE_ERRM_DELETE_FAILED";
    public static final String TABLE_ERRM_TABLE_NAME_EMPTY = "TABLE_ERRM_TABLE_NAME_EMPTY";
    /**
     * These three keys cover the same name-and-owner clash and differ only in their last word.
     * They are not interchangeable: each is its own string, so the one passed decides which
     * message is found.
     */
    public static final String TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE";
    public static final String TABLE_ERRM_NAME_AND_OWNER_EXISTS_GBLTEMP = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_GBLTEMP";
    public static final String TABLE_ERRM_NAME_AND_OWNER_EXISTS_PROXY = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_PROXY";
    /**
     * TABLE_ERRM_ALL_COLUMNS_ALLOW_NULLS and UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS name the same
     * condition under different prefixes. Each group keeps its own key, so the two can carry
     * different text.
     */
    public static final String TABLE_ERRM_ALL_COLUMNS_ALLOW_NULLS = "TABLE_ERRM_ALL_COLUMNS_ALLOW_NULLS";
    public static final String TABLE_ERRM_CREATE_PKEY_FAILED = "TABLE_ERRM_CREATE_PKEY_FAILED";
    public static final String TABLE_ERRM_DELETE_PKEY_FAILED = "TABLE_ERRM_DELETE_PKEY_FAILED";
    public static final String TABLE_ERRM_NO_INDEXES_ON_TABLE = "TABLE_ERRM_NO_INDEXES_ON_TABLE";
    public static final String TABLE_ERRM_NO_COLUMNS = "TABLE_ERRM_NO_COLUMNS";
    /**
     * TABLE_ERRM_NO_COLUMNS and TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS are separate keys for
     * two different column conditions on a table. Neither is a general fallback for the other.
     */
    public static final String TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS = "TABLE_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS";
    public static final String TABLE_ERRM_LOAD_PERMISSIONS_FAILED = "TABLE_ERRM_LOAD_PERMISSIONS_FAILED";
    public static final String TABLE_ERRM_SAVE_PERMISSIONS_FAILED = "TABLE_ERRM_SAVE_PERMISSIONS_FAILED";
    /**
     * Table permissions have three keys: load, save and grant. The view and procedure groups
     * repeat the same three under their own prefixes, so each operation on each object kind
     * resolves to a different string.
     */
    public static final String TABLE_ERRM_GRANT_PERMISSIONS_FAILED = "TABLE_ERRM_GRANT_PERMISSIONS_FAILED";
    public static final String TABLE_ERRM_GET_CLUSTERED_FAILED = "TABLE_ERRM_GET_CLUSTERED_FAILED";
    public static final String TABLE_ERRM_SET_CLUSTERED_FAILED = "TABLE_ERRM_SET_CLUSTERED_FAILED";
    public static final String TABLE_ERRM_SET_UNCLUSTERED_FAILED = "TABLE_ERRM_SET_UNCLUSTERED_FAILED";
    /**
     * A VALIDATE_FAILED key exists separately for database, table, foreign key, unique constraint
     * and index. Code that validates one of these has to use the key with its own prefix.
     */
    public static final String TABLE_ERRM_VALIDATE_FAILED = "TABLE_ERRM_VALIDATE_FAILED";
    public static final String TABLE_ERRM_LOAD_MAX_WIDTH_FAILED = "TABLE_ERRM_LOAD_MAX_WIDTH_FAILED";
    public static final String TABLE_ERRM_LOAD_ROW_COUNT_FAILED = "TABLE_ERRM_LOAD_ROW_COUNT_FAILED";

    // Proxy error messages
    public static final String PROXY_ERRM_NO_REMOTE_SERVERS = "PROXY_ERRM_NO_REMOTE_SERVERS";

    // Column error messages
    public static final String COLUMN_ERRM_LOAD_SET_FAILED = "COLUMN_ERRM_LOAD_SET_FAILED";
    public static final String COLUMN_ERRM_CREATE_FAILED = "COLUMN_ERRM_CREATE_FAILED";
    public static final String COLUMN_ERRM_MODIFY_FAILED = "COLUMN_ERRM_MODIFY_FAILED";
    public static final String COLUMN_ERRM_DELETE_FAILED = "COLUMN_ERRM_DELETE_FAILED";
    public static final String COLUMN_ERRM_NAME_EMPTY = "COLUMN_ERRM_NAME_EMPTY";
    public static final String COLUMN_ERRM_NAME_EXISTS = "COLUMN_ERRM_NAME_EXISTS";
    public static final String COLUMN_ERRM_DATATYPE_EMPTY = "COLUMN_ERRM_DATATYPE_EMPTY";

    // Foreign Key error messages
    public static final String FKEY_ERRM_LOAD_SET_FAILED = "FKEY_ERRM_LOAD_SET_FAILED";
    public static final String FKEY_ERRM_CREATE_FAILED = "FKEY_ERRM_CREATE_FAILED";
    public static final String FKEY_ERRM_MODIFY_FAILED = "FKEY_ERRM_MODIFY_FAILED";
    public static final String FKEY_ERRM_DELETE_FAILED = "FKEY_ERRM_DELETE_FAILED";
    public static final String FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS = "FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS";
    public static final String FKEY_ERRM_NAME_EMPTY = "FKEY_ERRM_NAME_EMPTY";
    public static final String FKEY_ERRM_NAME_EXISTS = "FKEY_ERRM_NAME_EXISTS";
    public static final String FKEY_ERRM_VALIDATE_FAILED = "FKEY_ERRM_VALIDATE_FAILED";

    // Unique Constraint error messages
    public static final String UNIQUE_ERRM_LOAD_SET_FAILED = "UNIQUE_ERRM_LOAD_SET_FAILED";
    public static final String UNIQUE_ERRM_CREATE_FAILED = "UNIQUE_ERRM_CREATE_FAILED";
    public static final String UNIQUE_ERRM_MODIFY_FAILED = "UNIQUE_ERRM_MODIFY_FAILED";
    public static final String UNIQUE_ERRM_DELETE_FAILED = "UNIQUE_ERRM_DELETE_FAILED";
    public static final String UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS = "UNIQUE_ERRM_ALL_COLUMNS_ALLOW_NULLS";
    public static final String UNIQUE_ERRM_NAME_EMPTY = "UNIQUE_ERRM_NAME_EMPTY";
    public static final String UNIQUE_ERRM_NAME_EXISTS = "UNIQUE_ERRM_NAME_EXISTS";
    public static final String UNIQUE_ERRM_VALIDATE_FAILED = "UNIQUE_ERRM_VALIDATE_FAILED";

    // Check Constraint error messages
    public static final String CHECK_ERRM_LOAD_SET_FAILED = "CHECK_ERRM_LOAD_SET_FAILED";
    public static final String CHECK_ERRM_CREATE_FAILED = "CHECK_ERRM_CREATE_FAILED";
    public static final String CHECK_ERRM_MODIFY_FAILED = "CHECK_ERRM_MODIFY_FAILED";
    public static final String CHECK_ERRM_DELETE_FAILED = "CHECK_ERRM_DELETE_FAILED";
    public static final String CHECK_ERRM_NAME_EMPTY = "CHECK_ERRM_NAME_EMPTY";
    public static final String CHECK_ERRM_NAME_EXISTS = "CHECK_ERRM_NAME_EXISTS";
    public static final String CHECK_ERRM_DEFINITION_INVALID = "CHECK_ERRM_DEFINITION_INVALID";

    // View error messages
    public static final String VIEW_ERRM_LOAD_SET_FAILED = "VIEW_ERRM_LOAD_SET_FAILED";
    public static final String VIEW_ERRM_CREATE_FAILED = "VIEW_ERRM_CREATE_FAILED";
    public static final String VIEW_ERRM_MODIFY_FAILED = "VIEW_ERRM_MODIFY_FAILED";
    public static final String VIEW_ERRM_DELETE_FAILED = "VIEW_ERRM_DELETE_FAILED";
    public static final String VIEW_ERRM_NAME_AND_OWNER_EXISTS = "VIEW_ERRM_NAME_AND_OWNER_EXISTS";
    public static final String VIEW_ERRM_SELECT_STATEMENT_INVALID = "VIEW_ERRM_SELECT_STATEMENT_INVALID";
    public static final String VIEW_ERRM_LOAD_PERMISSIONS_FAILED = "VIEW_ERRM_LOAD_PERMISSIONS_FAILED";
    public static final String VIEW_ERRM_SAVE_PERMISSIONS_FAILED = "VIEW_ERRM_SAVE_PERMISSIONS_FAILED";
    public static final String VIEW_ERRM_GRANT_PERMISSIONS_FAILED = "VIEW_ERRM_GRANT_PERMISSIONS_FAILED";
    public static final String VIEW_ERRM_LOAD_SQL_FAILED = "VIEW_ERRM_LOAD_SQL_FAILED";

    // View Column error messages
    public static final String VIEWCOL_ERRM_LOAD_SET_FAILED = "VIEWCOL_ERRM_LOAD_SET_FAILED";

    // Index error messages
    public static final String INDEX_ERRM_LOAD_SET_FAILED = "INDEX_ERRM_LOAD_SET_FAILED";
    public static final String INDEX_ERRM_CREATE_FAILED = "INDEX_ERRM_CREATE_FAILED";
    public static final String INDEX_ERRM_MODIFY_FAILED = "INDEX_ERRM_MODIFY_FAILED";
    public static final String INDEX_ERRM_DELETE_FAILED = "INDEX_ERRM_DELETE_FAILED";
    public static final String INDEX_ERRM_NAME_EMPTY = "INDEX_ERRM_NAME_EMPTY";
    public static final String INDEX_ERRM_NAME_EXISTS = "INDEX_ERRM_NAME_EXISTS";
    public static final String INDEX_ERRM_VALIDATE_FAILED = "INDEX_ERRM_VALIDATE_FAILED";

    // Index Column error messages
    public static final String INDEXCOL_ERRM_LOAD_SET_FAILED = "INDEXCOL_ERRM_LOAD_SET_FAILED";

    // Trigger error messages
    public static final String TRIGGER_ERRM_LOAD_SET_FAILED = "TRIGGER_ERRM_LOAD_SET_FAILED";
    public static final String TRIGGER_ERRM_CREATE_FAILED = "TRIGGER_ERRM_CREATE_FAILED";
    public static final String TRIGGER_ERRM_MODIFY_FAILED = "TRIGGER_ERRM_MODIFY_FAILED";
    public static final String TRIGGER_ERRM_DELETE_FAILED = "TRIGGER_ERRM_DELETE_FAILED";
    public static final String TRIGGER_ERRM_NAME_EXISTS = "TRIGGER_ERRM_NAME_EXISTS";
    public static final String TRIGGER_ERRM_LOAD_SQL_FAILED = "TRIGGER_ERRM_LOAD_SQL_FAILED";

    // System Trigger error messages
    public static final String SYSTRIG_ERRM_LOAD_SET_FAILED = "SYSTRIG_ERRM_LOAD_SET_FAILED";

    // Procedure/Function error messages
    public static final String PROC_ERRM_LOAD_SET_FAILED = "PROC_ERRM_LOAD_SET_FAILED";
    public static final String PROC_ERRM_CREATE_FAILED = "PROC_ERRM_CREATE_FAILED";
    public static final String PROC_ERRM_MODIFY_FAILED = "PROC_ERRM_MODIFY_FAILED";
    public static final String PROC_ERRM_DELETE_FAILED = "PROC_ERRM_DELETE_FAILED";
    /**
     * As with the table keys, the procedure, function and remote variants differ only in their
     * last word. Each one is a separate key.
     */
    public static final String PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE = "PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE";
    public static final String PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION = "PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION";
    public static final String PROC_ERRM_NAME_AND_OWNER_EXISTS_REMOTE = "PROC_ERRM_NAME_AND_OWNER_EXISTS_REMOTE";
    public static final String PROC_ERRM_LOAD_PERMISSIONS_FAILED = "PROC_ERRM_LOAD_PERMISSIONS_FAILED";
    public static final String PROC_ERRM_SAVE_PERMISSIONS_FAILED = "PROC_ERRM_SAVE_PERMISSIONS_FAILED";
    public static final String PROC_ERRM_GRANT_PERMISSIONS_FAILED = "PROC_ERRM_GRANT_PERMISSIONS_FAILED";
    public static final String PROC_ERRM_LOAD_SQL_FAILED = "PROC_ERRM_LOAD_SQL_FAILED";

    // Remote Procedure error messages
    public static final String REMPROC_ERRM_NO_REMOTE_SERVERS = "REMPROC_ERRM_NO_REMOTE_SERVERS";

    // Procedure/Function Parameter error messages
    public static final String PROCPARM_ERRM_LOAD_SET_FAILED = "PROCPARM_ERRM_LOAD_SET_FAILED";


    // ------ event constants ------

    public static final String EVENT_ERRM_LOAD_SET_FAILED = "EVENT_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    /**
     * Keys follow the pattern PREFIX_ERRM_CONDITION, where the prefix names the object kind. The
     * same condition, such as CREATE_FAILED, therefore appears once per kind as a separate string.
     * Values must stay unique across the whole interface: two constants with the same string
     * cannot be told apart by anything that compares the strings.
     */
    public static final String EVENT_ERRM_CREATE_FAILED = "EVENT_ERRM_CREATE_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_MODIFY_FAILED = "EVENT_ERRM_MODIFY_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_DELETE_FAILED = "EVENT_ERRM_DELETE_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_NAME_EXISTS = "EVENT_ERRM_NAME_EXISTS";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_NAME_EMPTY = "EVENT_ERRM_SCHEDULE_NAME_EMPTY";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_NAME_EXISTS = "EVENT_ERRM_SCHEDULE_NAME_EXISTS";   //LOCALIZE
    /**
     * The schedule time has two separate keys, INVALID and OUT_OF_RANGE, so each condition
     * resolves to its own entry rather than a shared one.
     */
    public static final String EVENT_ERRM_SCHEDULE_TIME_INVALID = "EVENT_ERRM_SCHEDULE_TIME_INVALID";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_TIME_OUT_OF_RANGE = "EVENT_ERRM_SCHEDULE_TIME_OUT_OF_RANGE";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_INTERVAL_EMPTY = "EVENT_ERRM_SCHEDULE_INTERVAL_EMPTY";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_LOAD_SET_FAILED = "EVENT_ERRM_SCHEDULE_LOAD_SET_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_CREATE_FAILED = "EVENT_ERRM_SCHEDULE_CREATE_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_MODIFY_FAILED = "EVENT_ERRM_SCHEDULE_MODIFY_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_SCHEDULE_DELETE_FAILED = "EVENT_ERRM_SCHEDULE_DELETE_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_LOAD_SYSTEM_EVENTS_FAILED = "EVENT_ERRM_LOAD_SYSTEM_EVENTS_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_TRIGGER_FAILED = "EVENT_ERRM_TRIGGER_FAILED";   //LOCALIZE
    public static final String EVENT_ERRM_LOAD_SQL_FAILED = "EVENT_ERRM_LOAD_SQL_FAILED";   //LOCALIZE


    // ------ domain constants ------

    public static final String DOMAIN_ERRM_LOAD_SET_FAILED = "DOMAIN_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String DOMAIN_ERRM_CREATE_FAILED = "DOMAIN_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String DOMAIN_ERRM_DELETE_FAILED = "DOMAIN_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String DOMAIN_ERRM_NAME_EXISTS = "DOMAIN_ERRM_NAME_EXISTS"; //LOCALIZE


    // ------ Java class constants ------

    public static final String JAVACLASS_ERRM_LOAD_SET_FAILED = "JAVACLASS_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String JAVACLASS_ERRM_CREATE_FAILED = "JAVACLASS_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String JAVACLASS_ERRM_MODIFY_FAILED = "JAVACLASS_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String JAVACLASS_ERRM_DELETE_FAILED = "JAVACLASS_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String JAVACLASS_ERRM_INVALID_CLASS_FILE = "JAVACLASS_ERRM_INVALID_CLASS_FILE"; //LOCALIZE
    public static final String JAVACLASS_ERRM_GET_DESC_FAILED = "JAVACLASS_ERRM_GET_DESC_FAILED"; //LOCALIZE
    public static final String JAVACLASS_ERRM_GET_SOURCE_FAILED = "JAVACLASS_ERRM_GET_SOURCE_FAILED"; //LOCALIZE
    public static final String JAVACLASS_ERRM_UPDATE_FAILED = "JAVACLASS_ERRM_UPDATE_FAILED";


    // ------ jar file constants ------

    public static final String JARFILE_ERRM_LOAD_SET_FAILED = "JARFILE_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String JARFILE_ERRM_CREATE_FAILED = "JARFILE_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String JARFILE_ERRM_MODIFY_FAILED = "JARFILE_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String JARFILE_ERRM_DELETE_FAILED = "JARFILE_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String JARFILE_ERRM_NAME_EXISTS = "JARFILE_ERRM_NAME_EXISTS"; //LOCALIZE
    public static final String JARFILE_ERRM_INVALID_JAR_FILE = "JARFILE_ERRM_INVALID_JAR_FILE"; //LOCALIZE
    public static final String JARFILE_ERRM_UPDATE_FAILED = "JARFILE_ERRM_UPDATE_FAILED";


    // ------ user constants ------

    public static final String USER_ERRM_LOAD_SET_FAILED = "USER_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String USER_ERRM_CREATE_FAILED = "USER_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String USER_ERRM_MODIFY_FAILED = "USER_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String USER_ERRM_DELETE_FAILED = "USER_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String USER_ERRM_LOAD_PASSWORD_FAILED = "USER_ERRM_LOAD_PASSWORD_FAILED"; //LOCALIZE
    /**
     * Name clashes here get one key per user kind (user, group, publisher, remote, consolidated)
     * instead of the single NAME_EXISTS key used by most other groups. Adding a new kind means
     * adding another key in this series.
     */
    public static final String USER_ERRM_NAME_EXISTS_USER = "USER_ERRM_NAME_EXISTS_USER"; //LOCALIZE
    public static final String USER_ERRM_NAME_EXISTS_GROUP = "USER_ERRM_NAME_EXISTS_GROUP"; //LOCALIZE
    public static final String USER_ERRM_NAME_EXISTS_PUBLISHER = "USER_ERRM_NAME_EXISTS_PUBLISHER"; //LOCALIZE
    public static final String USER_ERRM_NAME_EXISTS_REMOTE = "USER_ERRM_NAME_EXISTS_REMOTE"; //LOCALIZE
    public static final String USER_ERRM_NAME_EXISTS_CONSOLIDATED = "USER_ERRM_NAME_EXISTS_CONSOLIDATED"; //LOCALIZE
    /**
     * The change-to-group and change-to-user keys are opposite operations with separate strings.
     * Swapping them would still compile, because both are plain Strings of the same type.
     */
    public static final String USER_ERRM_CHANGE_TO_GROUP_FAILED = "USER_ERRM_CHANGE_TO_GROUP_FAILED"; //LOCALIZE
    public static final String USER_ERRM_CHANGE_TO_USER_FAILED = "USER_ERRM_CHANGE_TO_USER_FAILED"; //LOCALIZE
    /**
     * Each set operation here is paired with a matching revoke key below for the same role. A new
     * role needs both keys to keep the pairs complete.
     */
    public static final String USER_ERRM_SET_REMOTE_FAILED = "USER_ERRM_SET_REMOTE_FAILED"; //LOCALIZE
    public static final String USER_ERRM_SET_PUBLISHER_FAILED = "USER_ERRM_SET_PUBLISHER_FAILED"; //LOCALIZE
    public static final String USER_ERRM_SET_CONSOLIDATED_FAILED = "USER_ERRM_SET_CONSOLIDATED_FAILED"; //LOCALIZE
    public static final String USER_ERRM_REVOKE_REMOTE_FAILED = "USER_ERRM_REVOKE_REMOTE_FAILED"; //LOCALIZE
    public static final String USER_ERRM_REVOKE_PUBLISHER_FAILED = "USER_ERRM_REVOKE_PUBLISHER_FAILED"; //LOCALIZE
    public static final String USER_ERRM_REVOKE_CONSOLIDATED_FAILED = "USER_ERRM_REVOKE_CONSOLIDATED_FAILED"; //LOCALIZE
    public static final String USER_ERRM_LOAD_OPTIONS_FAILED = "USER_ERRM_LOAD_OPTIONS_FAILED"; //LOCALIZE
    public static final String USER_ERRM_SET_OPTION_FAILED = "USER_ERRM_SET_OPTION_FAILED"; //LOCALIZE


    // ------ member constants ------

    public static final String MEMBER_ERRM_LOAD_SET_FAILED = "MEMBER_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String MEMBER_ERRM_CREATE_FAILED = "MEMBER_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String MEMBER_ERRM_DELETE_FAILED = "MEMBER_ERRM_DELETE_FAILED"; //LOCALIZE

    /**
     * The MEMBERSHIP_ keys sit under the member heading but form a separate set. Their strings
     * differ from the MEMBER_ ones above, so the two groups never resolve to the same entry.
     */
    public static final String MEMBERSHIP_ERRM_LOAD_SET_FAILED = "MEMBERSHIP_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String MEMBERSHIP_ERRM_CREATE_FAILED = "MEMBERSHIP_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String MEMBERSHIP_ERRM_DELETE_FAILED = "MEMBERSHIP_ERRM_DELETE_FAILED"; //LOCALIZE


    // ------ integrated login constants ------

    public static final String INTLOGIN_ERRM_LOAD_SET_FAILED = "INTLOGIN_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String INTLOGIN_ERRM_CREATE_FAILED = "INTLOGIN_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String INTLOGIN_ERRM_MODIFY_FAILED = "INTLOGIN_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String INTLOGIN_ERRM_DELETE_FAILED = "INTLOGIN_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String INTLOGIN_ERRM_INTLOGIN_EXISTS = "INTLOGIN_ERRM_INTLOGIN_EXISTS"; //LOCALIZE


    // ------ SQL Remote user constants ------

    public static final String SRUSER_ERRM_LOAD_SET_FAILED = "SRUSER_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String SRUSER_ERRM_ADDRESS_EMPTY = "SRUSER_ERRM_ADDRESS_EMPTY"; //LOCALIZE
    /**
     * The send settings each have an INVALID and an OUT_OF_RANGE key, following the same two-key
     * split as the event schedule time.
     */
    public static final String SRUSER_ERRM_SEND_EVERY_INVALID = "SRUSER_ERRM_SEND_EVERY_INVALID"; //LOCALIZE
    public static final String SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE = "SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE"; //LOCALIZE
    public static final String SRUSER_ERRM_SEND_DAILY_INVALID = "SRUSER_ERRM_SEND_DAILY_INVALID"; //LOCALIZE
    public static final String SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE = "SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE"; //LOCALIZE


    // ---- SQL Remote statistics constants ----

    public static final String SRSTAT_ERRM_LOAD_SET_FAILED = "SRSTAT_ERRM_LOAD_SET_FAILED"; //LOCALIZE


    // ---- message type constants ----

    public static final String MSGTYPE_ERRM_LOAD_SET_FAILED = "MSGTYPE_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String MSGTYPE_ERRM_CREATE_FAILED = "MSGTYPE_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String MSGTYPE_ERRM_MODIFY_FAILED = "MSGTYPE_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String MSGTYPE_ERRM_DELETE_FAILED = "MSGTYPE_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String MSGTYPE_ERRM_NAME_EXISTS = "MSGTYPE_ERRM_NAME_EXISTS"; //LOCALIZE


    // ---- MobiLink user constants ----

    public static final String MLUSER_ERRM_LOAD_SET_FAILED = "MLUSER_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String MLUSER_ERRM_CREATE_FAILED = "MLUSER_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String MLUSER_ERRM_MODIFY_FAILED = "MLUSER_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String MLUSER_ERRM_DELETE_FAILED = "MLUSER_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String MLUSER_ERRM_NAME_EXISTS = "MLUSER_ERRM_NAME_EXISTS"; //LOCALIZE


    // ---- synchronization definition constants ----

    public static final String SYNCDEF_ERRM_LOAD_SET_FAILED = "SYNCDEF_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String SYNCDEF_ERRM_CREATE_FAILED = "SYNCDEF_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String SYNCDEF_ERRM_MODIFY_FAILED = "SYNCDEF_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String SYNCDEF_ERRM_DELETE_FAILED = "SYNCDEF_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String SYNCDEF_ERRM_NAME_EMPTY = "SYNCDEF_ERRM_NAME_EMPTY"; //LOCALIZE
    /**
     * Clashes for this group are keyed on name and owner together (NAME_AND_OWNER_EXISTS). The
     * synchronization site group below uses plain NAME_EXISTS, so the two keys are not
     * interchangeable.
     */
    public static final String SYNCDEF_ERRM_NAME_AND_OWNER_EXISTS = "SYNCDEF_ERRM_NAME_AND_OWNER_EXISTS"; //LOCALIZE


    // ---- synchronization template constants ----

    public static final String SYNCTMPL_ERRM_LOAD_SET_FAILED = "SYNCTMPL_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String SYNCTMPL_ERRM_CREATE_FAILED = "SYNCTMPL_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String SYNCTMPL_ERRM_MODIFY_FAILED = "SYNCTMPL_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String SYNCTMPL_ERRM_DELETE_FAILED = "SYNCTMPL_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String SYNCTMPL_ERRM_NAME_EMPTY = "SYNCTMPL_ERRM_NAME_EMPTY"; //LOCALIZE
    public static final String SYNCTMPL_ERRM_NAME_AND_OWNER_EXISTS = "SYNCTMPL_ERRM_NAME_AND_OWNER_EXISTS"; //LOCALIZE


    // ---- synchronization site constants ----

    public static final String SYNCSITE_ERRM_LOAD_SET_FAILED = "SYNCSITE_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String SYNCSITE_ERRM_CREATE_FAILED = "SYNCSITE_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String SYNCSITE_ERRM_MODIFY_FAILED = "SYNCSITE_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String SYNCSITE_ERRM_DELETE_FAILED = "SYNCSITE_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String SYNCSITE_ERRM_NAME_EMPTY = "SYNCSITE_ERRM_NAME_EMPTY"; //LOCALIZE
    public static final String SYNCSITE_ERRM_NAME_EXISTS = "SYNCSITE_ERRM_NAME_EXISTS"; //LOCALIZE


    // ---- Publication constants ----

    public static final String PUB_ERRM_LOAD_SET_FAILED = "PUB_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String PUB_ERRM_CREATE_FAILED = "PUB_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String PUB_ERRM_MODIFY_FAILED = "PUB_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String PUB_ERRM_DELETE_FAILED = "PUB_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String PUB_ERRM_NAME_EMPTY = "PUB_ERRM_NAME_EMPTY"; //LOCALIZE
    public static final String PUB_ERRM_NAME_AND_OWNER_EXISTS = "PUB_ERRM_NAME_AND_OWNER_EXISTS"; //LOCALIZE
    /**
     * Validation keys such as NO_TABLES and USER_NOT_REMOTE_OR_CONSOLIDATED stand beside the
     * create, modify and delete failure keys. They share the PUB_ prefix, so they stay distinct
     * from similarly worded keys in other groups.
     */
    public static final String PUB_ERRM_NO_TABLES = "PUB_ERRM_NO_TABLES"; //LOCALIZE
    public static final String PUB_ERRM_USER_NOT_REMOTE_OR_CONSOLIDATED = "PUB_ERRM_USER_NOT_REMOTE_OR_CONSOLIDATED"; //LOCALIZE


    // ---- Article constants ----

    public static final String ARTICLE_ERRM_LOAD_SET_FAILED = "ARTICLE_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String ARTICLE_ERRM_CREATE_FAILED = "ARTICLE_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String ARTICLE_ERRM_MODIFY_FAILED = "ARTICLE_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String ARTICLE_ERRM_DELETE_FAILED = "ARTICLE_ERRM_DELETE_FAILED"; //LOCALIZE
    /**
     * This group uses ARTICLE_EXISTS rather than NAME_EXISTS. Callers must use this exact string;
     * the more common suffix does not exist for this prefix.
     */
    public static final String ARTICLE_ERRM_ARTICLE_EXISTS = "ARTICLE_ERRM_ARTICLE_EXISTS"; //LOCALIZE
    public static final String ARTICLE_ERRM_NO_COLUMNS = "ARTICLE_ERRM_NO_COLUMNS"; //LOCALIZE


    // ---- SQL Remote subscription constants ----

    public static final String SRSUB_ERRM_LOAD_SET_FAILED = "SRSUB_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String SRSUB_ERRM_CREATE_FAILED = "SRSUB_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String SRSUB_ERRM_DELETE_FAILED = "SRSUB_ERRM_DELETE_FAILED"; //LOCALIZE
    /**
     * The two SQL Remote subscription keys NO_PUBLICATIONS and NO_SQL_REMOTE_USERS are separate
     * from the MobiLink subscription keys further down, even where the wording matches. The prefix
     * alone keeps them apart.
     */
    public static final String SRSUB_ERRM_NO_PUBLICATIONS = "SRSUB_ERRM_NO_PUBLICATIONS"; //LOCALIZE
    public static final String SRSUB_ERRM_NO_SQL_REMOTE_USERS = "SRSUB_ERRM_NO_SQL_REMOTE_USERS"; //LOCALIZE
    public static final String SRSUB_ERRM_SUBSCRIPTION_EXISTS = "SRSUB_ERRM_SUBSCRIPTION_EXISTS"; //LOCALIZE
    /**
     * Start, stop and synchronize failures each have their own key, so every action maps to one
     * distinct string.
     */
    public static final String SRSUB_ERRM_START_FAILED = "SRSUB_ERRM_START_FAILED"; //LOCALIZE
    public static final String SRSUB_ERRM_STOP_FAILED = "SRSUB_ERRM_STOP_FAILED"; //LOCALIZE
    public static final String SRSUB_ERRM_SYNCHRONIZE_FAILED = "SRSUB_ERRM_SYNCHRONIZE_FAILED"; //LOCALIZE


    // ---- MobiLink subscription constants ----

    public static final String MLSUB_ERRM_LOAD_SET_FAILED = "MLSUB_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String MLSUB_ERRM_CREATE_FAILED = "MLSUB_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String MLSUB_ERRM_MODIFY_FAILED = "MLSUB_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String MLSUB_ERRM_DELETE_FAILED = "MLSUB_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String MLSUB_ERRM_NO_PUBLICATIONS = "MLSUB_ERRM_NO_PUBLICATIONS"; //LOCALIZE
    public static final String MLSUB_ERRM_NO_MOBILINK_USERS = "MLSUB_ERRM_NO_MOBILINK_USERS"; //LOCALIZE
    public static final String MLSUB_ERRM_SUBSCRIPTION_EXISTS = "MLSUB_ERRM_SUBSCRIPTION_EXISTS"; //LOCALIZE


    // ---- UltraLite project constants ----

    public static final String ULPROJ_ERRM_LOAD_SET_FAILED = "ULPROJ_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String ULPROJ_ERRM_CREATE_FAILED = "ULPROJ_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String ULPROJ_ERRM_DELETE_FAILED = "ULPROJ_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String ULPROJ_ERRM_NAME_EXISTS = "ULPROJ_ERRM_NAME_EXISTS"; //LOCALIZE
    public static final String ULPROJ_ERRM_LOAD_CODE_SEGMENTS_FAILED = "ULPROJ_ERRM_LOAD_CODE_SEGMENTS_FAILED"; //LOCALIZE


    // ---- UltraLite statement constants ----

    public static final String ULSTMT_ERRM_LOAD_SET_FAILED = "ULSTMT_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String ULSTMT_ERRM_CREATE_FAILED = "ULSTMT_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String ULSTMT_ERRM_MODIFY_FAILED = "ULSTMT_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String ULSTMT_ERRM_DELETE_FAILED = "ULSTMT_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String ULSTMT_ERRM_NAME_EXISTS = "ULSTMT_ERRM_NAME_EXISTS"; //LOCALIZE
    public static final String ULSTMT_ERRM_SQL_STATEMENT_EMPTY = "ULSTMT_ERRM_SQL_STATEMENT_EMPTY"; //LOCALIZE
    public static final String ULSTMT_ERRM_CODE_SEGMENT_INVALID = "ULSTMT_ERRM_CODE_SEGMENT_INVALID"; //LOCALIZE


    // ---- Database file constants ----

    public static final String DBSPACE_ERRM_LOAD_SET_FAILED = "DBSPACE_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String DBSPACE_ERRM_CREATE_FAILED = "DBSPACE_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String DBSPACE_ERRM_MODIFY_FAILED = "DBSPACE_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String DBSPACE_ERRM_DELETE_FAILED = "DBSPACE_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String DBSPACE_ERRM_NAME_EXISTS = "DBSPACE_ERRM_NAME_EXISTS"; //LOCALIZE
    public static final String DBSPACE_ERRM_FILE_NAME_EMPTY = "DBSPACE_ERRM_FILE_NAME_EMPTY"; //LOCALIZE
    public static final String DBSPACE_ERRM_PREALLOCATE_SPACE_FAILED = "DBSPACE_ERRM_PREALLOCATE_SPACE_FAILED"; //LOCALIZE


    // ---- remote server constants ----

    public static final String REMSERVER_ERRM_CONNECTION_FAILED = "REMSERVER_ERRM_CONNECTION_FAILED"; //LOCALIZE
    /**
     * Order within a group has no effect, because each key is matched by its string, not by its
     * position. This group lists CONNECTION_FAILED before LOAD_SET_FAILED without consequence.
     */
    public static final String REMSERVER_ERRM_LOAD_SET_FAILED = "REMSERVER_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String REMSERVER_ERRM_CREATE_FAILED = "REMSERVER_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String REMSERVER_ERRM_MODIFY_FAILED = "REMSERVER_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String REMSERVER_ERRM_DELETE_FAILED = "REMSERVER_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String REMSERVER_ERRM_NAME_EXISTS = "REMSERVER_ERRM_NAME_EXISTS"; //LOCALIZE
    /**
     * Tables, columns and procedures each have their own load-failure key here, distinct from the
     * group's general LOAD_SET_FAILED.
     */
    public static final String REMSERVER_ERRM_LOAD_TABLES_FAILED = "REMSERVER_ERRM_LOAD_TABLES_FAILED"; //LOCALIZE
    public static final String REMSERVER_ERRM_LOAD_COLUMNS_FAILED = "REMSERVER_ERRM_LOAD_COLUMNS_FAILED"; //LOCALIZE
    public static final String REMSERVER_ERRM_LOAD_PROCEDURES_FAILED = "REMSERVER_ERRM_LOAD_PROCEDURES_FAILED"; //LOCALIZE


    // ---- external login constants ----

    public static final String EXTLOGIN_ERRM_LOAD_SET_FAILED = "EXTLOGIN_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String EXTLOGIN_ERRM_CREATE_FAILED = "EXTLOGIN_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String EXTLOGIN_ERRM_DELETE_FAILED = "EXTLOGIN_ERRM_DELETE_FAILED"; //LOCALIZE
    /**
     * NO_REMOTE_SERVERS is an external login key, not a remote server key, even though it names
     * remote servers. It belongs with the EXTLOGIN_ prefix.
     */
    public static final String EXTLOGIN_ERRM_NO_REMOTE_SERVERS = "EXTLOGIN_ERRM_NO_REMOTE_SERVERS"; //LOCALIZE
    public static final String EXTLOGIN_ERRM_EXTERNAL_LOGIN_EXISTS = "EXTLOGIN_ERRM_EXTERNAL_LOGIN_EXISTS"; //LOCALIZE


    // ---- web service constants ----

    public static final String WEBSERVICE_ERRM_LOAD_SET_FAILED = "WEBSERVICE_ERRM_LOAD_SET_FAILED"; //LOCALIZE
    public static final String WEBSERVICE_ERRM_CREATE_FAILED = "WEBSERVICE_ERRM_CREATE_FAILED"; //LOCALIZE
    public static final String WEBSERVICE_ERRM_MODIFY_FAILED = "WEBSERVICE_ERRM_MODIFY_FAILED"; //LOCALIZE
    public static final String WEBSERVICE_ERRM_DELETE_FAILED = "WEBSERVICE_ERRM_DELETE_FAILED"; //LOCALIZE
    public static final String WEBSERVICE_ERRM_NAME_EXISTS = "WEBSERVICE_ERRM_NAME_EXISTS"; //LOCALIZE
    /**
     * The SQL_STATEMENT_EMPTY suffix appears both here and under the UltraLite statement prefix.
     * The full strings differ, so the two keys stay separate.
     */
    public static final String WEBSERVICE_ERRM_SQL_STATEMENT_EMPTY = "WEBSERVICE_ERRM_SQL_STATEMENT_EMPTY"; //LOCALIZE



    // ---- profile constants ----

    public static final String PROFILE_ERRM_RETRIEVING_DATA_FAILED = "PROFILE_ERRM_RETRIEVING_DATA_FAILED"; //LOCALIZE


	/**
	 * Each value is exactly its own field name, so the entry in the resource files must use that
	 * same text. A field can be renamed safely only if its string value stays the same. These are
	 * compile-time constants, so Java copies the value into every class that reads it. A changed
	 * value therefore reaches those classes only after they are recompiled, and until then they
	 * still look up the old key.
	 */
	public static final String DATABASE_DEBUGGER_ERRM_CREATE_FAILED = "DATABASE_DEBUGGER_ERRM_CREATE_FAILED";
	public static final String DATABASE_DEBUGGER_ERRM_UPDATE_CONN_FAILED = "DATABASE_DEBUGGER_ERRM_UPDATE_CONN_FAILED";
	public static final String DATABASE_DEBUGGER_ERRM_SET_CONN_FAILED = "DATABASE_DEBUGGER_ERRM_SET_CONN_FAILED";
	public static final String DATABASE_DEBUGGER_ERRM_RESTORE_BREAKS_FAILED = "DATABASE_DEBUGGER_ERRM_RESTORE_BREAKS_FAILED";
	public static final String DATABASE_DEBUGGER_ERRM_EVENT_FAILED = "DATABASE_DEBUGGER_ERRM_EVENT_FAILED";
	public static final String DATABASE_DEBUGGER_ERRM_COMM_FAILED = "DATABASE_DEBUGGER_ERRM_COMM_FAILED";

	/**
	 * The prefix is part of the key string itself and is not added at lookup time. Moving a key to
	 * another group means changing the field, its value and the resource entry together.
	 */
	public static final String CODE_PANEL_ERRM_SETUP_FAILED = "CODE_PANEL_ERRM_SETUP_FAILED";
	public static final String CODE_PANEL_ERRM_RESTORE_POINTER_FAILED = "CODE_PANEL_ERRM_RESTORE_POINTER_FAILED";
	public static final String CODE_PANEL_ERRM_SAVE_FAILED = "CODE_PANEL_ERRM_SAVE_FAILED";
	public static final String CODE_PANEL_ERRM_UPDATE_BREAK_FAILED = "CODE_PANEL_ERRM_UPDATE_BREAK_FAILED";
	public static final String CODE_PANEL_ERRM_WATCOM_SQL_TRANSLATE_FAILED = "CODE_PANEL_ERRM_WATCOM_SQL_TRANSLATE_FAILED";
	public static final String CODE_PANEL_ERRM_TSQL_TRANSLATE_FAILED = "CODE_PANEL_ERRM_TSQL_TRANSLATE_FAILED";

	/**
	 * Every utility has a NAME key and a DESC key that differ only in that word. When adding or
	 * removing a utility, add or remove both so the pairs stay matched.
	 */
	public static final String UTILITY_NAME_CREATE_DATABASE = "UTILITY_NAME_CREATE_DATABASE";
	public static final String UTILITY_DESC_CREATE_DATABASE = "UTILITY_DESC_CREATE_DATABASE";
	public static final String UTILITY_NAME_UPGRADE_DATABASE = "UTILITY_NAME_UPGRADE_DATABASE";
	public static final String UTILITY_DESC_UPGRADE_DATABASE = "UTILITY_DESC_UPGRADE_DATABASE";
	public static final String UTILITY_NAME_BACKUP_DATABASE = "UTILITY_NAME_BACKUP_DATABASE";
	public static final String UTILITY_DESC_BACKUP_DATABASE = "UTILITY_DESC_BACKUP_DATABASE";
	public static final String UTILITY_NAME_RESTORE_DATABASE = "UTILITY_NAME_RESTORE_DATABASE";
	public static final String UTILITY_DESC_RESTORE_DATABASE = "UTILITY_DESC_RESTORE_DATABASE";
	public static final String UTILITY_NAME_CREATE_BACKUP_IMAGES = "UTILITY_NAME_CREATE_BACKUP_IMAGES";
	public static final String UTILITY_DESC_CREATE_BACKUP_IMAGES = "UTILITY_DESC_CREATE_BACKUP_IMAGES";
	public static final String UTILITY_NAME_UNLOAD_DATABASE = "UTILITY_NAME_UNLOAD_DATABASE";
	public static final String UTILITY_DESC_UNLOAD_DATABASE = "UTILITY_DESC_UNLOAD_DATABASE";
	public static final String UTILITY_NAME_EXTRACT_DATABASE = "UTILITY_NAME_EXTRACT_DATABASE";
	public static final String UTILITY_DESC_EXTRACT_DATABASE = "UTILITY_DESC_EXTRACT_DATABASE";
	public static final String UTILITY_NAME_VALIDATE_DATABASE = "UTILITY_NAME_VALIDATE_DATABASE";
	public static final String UTILITY_DESC_VALIDATE_DATABASE = "UTILITY_DESC_VALIDATE_DATABASE";
	public static final String UTILITY_NAME_COMPRESS_DATABASE = "UTILITY_NAME_COMPRESS_DATABASE";
	public static final String UTILITY_DESC_COMPRESS_DATABASE = "UTILITY_DESC_COMPRESS_DATABASE";
	public static final String UTILITY_NAME_UNCOMPRESS_DATABASE = "UTILITY_NAME_UNCOMPRESS_DATABASE";
	public static final String UTILITY_DESC_UNCOMPRESS_DATABASE = "UTILITY_DESC_UNCOMPRESS_DATABASE";
	public static final String UTILITY_NAME_CREATE_WRITE_FILE = "UTILITY_NAME_CREATE_WRITE_FILE";
	public static final String UTILITY_DESC_CREATE_WRITE_FILE = "UTILITY_DESC_CREATE_WRITE_FILE";
	public static final String UTILITY_NAME_CREATE_CUSTOM_COLLATION = "UTILITY_NAME_CREATE_CUSTOM_COLLATION";
	public static final String UTILITY_DESC_CREATE_CUSTOM_COLLATION = "UTILITY_DESC_CREATE_CUSTOM_COLLATION";
	public static final String UTILITY_NAME_TRANSLATE_LOG_FILE = "UTILITY_NAME_TRANSLATE_LOG_FILE";
	public static final String UTILITY_DESC_TRANSLATE_LOG_FILE = "UTILITY_DESC_TRANSLATE_LOG_FILE";
	public static final String UTILITY_NAME_CHANGE_LOG_FILE_SETTINGS = "UTILITY_NAME_CHANGE_LOG_FILE_SETTINGS";
	public static final String UTILITY_DESC_CHANGE_LOG_FILE_SETTINGS = "UTILITY_DESC_CHANGE_LOG_FILE_SETTINGS";
	public static final String UTILITY_NAME_ERASE_DATABASE = "UTILITY_NAME_ERASE_DATABASE";
	public static final String UTILITY_DESC_ERASE_DATABASE = "UTILITY_DESC_ERASE_DATABASE";
	public static final String UTILITY_NAME_MIGRATE_DATABASE = "UTILITY_NAME_MIGRATE_DATABASE";
	public static final String UTILITY_DESC_MIGRATE_DATABASE = "UTILITY_DESC_MIGRATE_DATABASE";
	public static final String UTILITY_NAME_OPEN_INTERACTIVE_SQL = "UTILITY_NAME_OPEN_INTERACTIVE_SQL";
	public static final String UTILITY_DESC_OPEN_INTERACTIVE_SQL = "UTILITY_DESC_OPEN_INTERACTIVE_SQL";
	public static final String UTILITY_NAME_OPEN_ODBC_ADMINISTRATOR = "UTILITY_NAME_OPEN_ODBC_ADMINISTRATOR";
	public static final String UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR = "UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR";
	public static final String UTILITY_NAME_EDIT_WINDOWS_CE_MESSAGE_TYPES = "UTILITY_NAME_EDIT_WINDOWS_CE_MESSAGE_TYPES";
	public static final String UTILITY_DESC_EDIT_WINDOWS_CE_MESSAGE_TYPES = "UTILITY_DESC_EDIT_WINDOWS_CE_MESSAGE_TYPES";

	/**
	 * After the three combined entries at the top, the file keys are in alphabetical order. Field
	 * order has no effect on lookup, so it only matters for readability.
	 */
	public static final String FILE_ALL_DATABASE_OR_WRITE_FILES = "FILE_ALL_DATABASE_OR_WRITE_FILES";
	public static final String FILE_ALL_DATABASE_FILES = "FILE_ALL_DATABASE_FILES";
	public static final String FILE_DATABASE_OR_WRITE_FILES = "FILE_DATABASE_OR_WRITE_FILES";
	public static final String FILE_ARCHIVE_FILES = "FILE_ARCHIVE_FILES";
	public static final String FILE_CLASS_FILES = "FILE_CLASS_FILES";
	public static final String FILE_COLLATION_FILES = "FILE_COLLATION_FILES";
	public static final String FILE_COMPRESSED_DATABASE_FILES = "FILE_COMPRESSED_DATABASE_FILES";
	public static final String FILE_DATABASE_FILES = "FILE_DATABASE_FILES";
	public static final String FILE_EXE_FILES = "FILE_EXE_FILES";
	public static final String FILE_JAR_FILES = "FILE_JAR_FILES";
	public static final String FILE_LOG_FILES = "FILE_LOG_FILES";
	public static final String FILE_MIRROR_LOG_FILES = "FILE_MIRROR_LOG_FILES";
	public static final String FILE_MIRROR_WRITE_LOG_FILES = "FILE_MIRROR_WRITE_LOG_FILES";
	public static final String FILE_SQL_FILES = "FILE_SQL_FILES";
	public static final String FILE_WRITE_FILES = "FILE_WRITE_FILES";
	public static final String FILE_WRITE_LOG_FILES = "FILE_WRITE_LOG_FILES";
	public static final String FILE_ZIP_FILES = "FILE_ZIP_FILES";

	/**
	 * These six notes form a grid of file, directory and device names for each of two targets.
	 * Adding a kind for one target without the other leaves the grid uneven.
	 */
	public static final String FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER = "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER";
	public static final String FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_SERVER = "FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_SERVER";
	public static final String FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_SERVER = "FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_SERVER";
	public static final String FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_WINDOWS_CE = "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_WINDOWS_CE";
	public static final String FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_WINDOWS_CE = "FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_WINDOWS_CE";
	public static final String FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_WINDOWS_CE = "FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_WINDOWS_CE";

	public static final String WARN_USER_NOT_DBA = "WARN_USER_NOT_DBA";
	/**
	 * The digits are only text inside the key and carry no numeric value.
	 */
	public static final String QUES_UNLOAD_PRE_700_DATABASE = "QUES_UNLOAD_PRE_700_DATABASE";
	public static final String QUES_UPGRADE_PROFILING_PROCS = "QUES_UPGRADE_PROFILING_PROCS";
	public static final String QUES_CONFIRM_CREATE_DIRECTORY = "QUES_CONFIRM_CREATE_DIRECTORY";
	public static final String QUES_REMOVE_FROM_FILTER = "QUES_REMOVE_FROM_FILTER";

	public static final String WINT_EDIT_CONNECTION_PROFILE = "WINT_EDIT_CONNECTION_PROFILE";
	public static final String SUBT_COPY_SUFFIX = "SUBT_COPY_SUFFIX";
	public static final String WINT_SYBASE_CENTRAL = "WINT_SYBASE_CENTRAL";

	public static final String PRINT_ERRM_COULD_NOT_PRINT = "PRINT_ERRM_COULD_NOT_PRINT";

	public static final String PRINT_SENT_STARTING_PRINT_JOB = "PRINT_SENT_STARTING_PRINT_JOB";
	public static final String PRINT_BTTN_CANCEL = "PRINT_BTTN_CANCEL";
	public static final String PRINT_SENT_PRINTING_PAGE = "PRINT_SENT_PRINTING_PAGE";

	public static final String UTILITY_WIZ_SENT_LOCAL_COMPUTER = "UTILITY_WIZ_SENT_LOCAL_COMPUTER";
	public static final String UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN = "UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN";
	public static final String UTILITY_MESSAGES_DLG_LBCM_MESSAGES = "UTILITY_MESSAGES_DLG_LBCM_MESSAGES";
	public static final String UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED = "UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED";
	/**
	 * This key uses SENE where its neighbours use SENT. The resource entry must be spelled the
	 * same way, so making it match the others means changing the value and the resource entry at
	 * once.
	 */
	public static final String UTILITY_MESSAGES_DLG_SENE_WORKING = "UTILITY_MESSAGES_DLG_SENE_WORKING";
	public static final String UTILITY_MESSAGES_DLG_SENT_COMPLETED = "UTILITY_MESSAGES_DLG_SENT_COMPLETED";
	public static final String UTILITY_MESSAGES_DLG_SENT_FAILED = "UTILITY_MESSAGES_DLG_SENT_FAILED";

	public static final String DATABASE_WIZ_WINT = "DATABASE_WIZ_WINT";
	public static final String DATABASE_WIZ_ERRM_CHECK_FOR_CE_FILE = "DATABASE_WIZ_ERRM_CHECK_FOR_CE_FILE";
	public static final String DATABASE_WIZ_SENT_WELCOME = "DATABASE_WIZ_SENT_WELCOME";
	public static final String DATABASE_WIZ_SENT_INTRO = "DATABASE_WIZ_SENT_INTRO";
	public static final String DATABASE_WIZ_QUES_COMPUTER = "DATABASE_WIZ_QUES_COMPUTER";
	public static final String DATABASE_WIZ_RADB_LOCAL_COMPUTER = "DATABASE_WIZ_RADB_LOCAL_COMPUTER";
	/**
	 * This key uses RADC where the entry above uses RADB. Each value must match its resource entry
	 * exactly as written, even between sibling options.
	 */
	public static final String DATABASE_WIZ_RADC_OTHER_COMPUTER = "DATABASE_WIZ_RADC_OTHER_COMPUTER";
	public static final String DATABASE_WIZ_SENT_DATABASE_FILE = "DATABASE_WIZ_SENT_DATABASE_FILE";
	public static final String DATABASE_WIZ_SNCM_DATABASE_FILE = "DATABASE_WIZ_SNCM_DATABASE_FILE";
	public static final String DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE = "DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE";
	public static final String DATABASE_WIZ_SENT_CREATE_FOR_CE = "DATABASE_WIZ_SENT_CREATE_FOR_CE";
	public static final String DATABASE_WIZ_CHKB_CREATE_FOR_CE = "DATABASE_WIZ_CHKB_CREATE_FOR_CE";
	public static final String DATABASE_WIZ_SENT_COPY_TO_CE = "DATABASE_WIZ_SENT_COPY_TO_CE";
	public static final String DATABASE_WIZ_CHKB_COPY_TO_CE = "DATABASE_WIZ_CHKB_COPY_TO_CE";
	public static final String DATABASE_WIZ_LBCM_WINDOWS_CE_FILE_NAME = "DATABASE_WIZ_LBCM_WINDOWS_CE_FILE_NAME";
	public static final String DATABASE_WIZ_CHKB_DELETE_DESKTOP_DATABASE = "DATABASE_WIZ_CHKB_DELETE_DESKTOP_DATABASE";
	public static final String DATABASE_WIZ_SENT_LOG_FILE = "DATABASE_WIZ_SENT_LOG_FILE";
	public static final String DATABASE_WIZ_CHKC_LOG_FILE = "DATABASE_WIZ_CHKC_LOG_FILE";
	public static final String DATABASE_WIZ_BTTE_BROWSE_LOG_FILE = "DATABASE_WIZ_BTTE_BROWSE_LOG_FILE";
	public static final String DATABASE_WIZ_SENT_MIRROR_LOG_FILE = "DATABASE_WIZ_SENT_MIRROR_LOG_FILE";
	public static final String DATABASE_WIZ_CHKC_MIRROR_LOG_FILE = "DATABASE_WIZ_CHKC_MIRROR_LOG_FILE";
	public static final String DATABASE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE = "DATABASE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE";
	public static final String DATABASE_WIZ_SENT_INSTALL_JCONNECT = "DATABASE_WIZ_SENT_INSTALL_JCONNECT";
	public static final String DATABASE_WIZ_CHKB_INSTALL_JCONNECT = "DATABASE_WIZ_CHKB_INSTALL_JCONNECT";
	public static final String DATABASE_WIZ_SENT_INSTALL_JAVA = "DATABASE_WIZ_SENT_INSTALL_JAVA";
	public static final String DATABASE_WIZ_CHKB_INSTALL_JAVA = "DATABASE_WIZ_CHKB_INSTALL_JAVA";
	public static final String DATABASE_WIZ_QUES_JAVA_VERSION = "DATABASE_WIZ_QUES_JAVA_VERSION";
	/**
	 * The digits in these two keys are only part of the key text.
	 */
	public static final String DATABASE_WIZ_RADB_JDK_11 = "DATABASE_WIZ_RADB_JDK_11";
	public static final String DATABASE_WIZ_RADB_JDK_13 = "DATABASE_WIZ_RADB_JDK_13";
	public static final String DATABASE_WIZ_NOTE_JAVA_NOT_AVAILABLE = "DATABASE_WIZ_NOTE_JAVA_NOT_AVAILABLE";
	public static final String DATABASE_WIZ_NOTE_UPGRADE_WIZARD = "DATABASE_WIZ_NOTE_UPGRADE_WIZARD";
	public static final String DATABASE_WIZ_SENC_SETTINGS = "DATABASE_WIZ_SENC_SETTINGS";
	public static final String DATABASE_WIZ_CHKB_ENCRYPT = "DATABASE_WIZ_CHKB_ENCRYPT";
	public static final String DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION = "DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION";
	public static final String DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION = "DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION";
	public static final String DATABASE_WIZ_RADB_AES = "DATABASE_WIZ_RADB_AES";
	public static final String DATABASE_WIZ_RADB_AES_FIPS = "DATABASE_WIZ_RADB_AES_FIPS";
	public static final String DATABASE_WIZ_RADB_MDSR = "DATABASE_WIZ_RADB_MDSR";
	public static final String DATABASE_WIZ_LBCM_ENCRYPTION_KEY = "DATABASE_WIZ_LBCM_ENCRYPTION_KEY";
	public static final String DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY = "DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY";
	public static final String DATABASE_WIZ_CHKB_IGNORE_TRAILING_BLANKS = "DATABASE_WIZ_CHKB_IGNORE_TRAILING_BLANKS";
	public static final String DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES = "DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES";
	public static final String DATABASE_WIZ_CHKB_CASE_SENSITIVE_PASSWORDS = "DATABASE_WIZ_CHKB_CASE_SENSITIVE_PASSWORDS";
	public static final String DATABASE_WIZ_CHKB_CREATE_SYS_VIEWS = "DATABASE_WIZ_CHKB_CREATE_SYS_VIEWS";
	public static final String DATABASE_WIZ_CHKB_INCLUDE_PAGE_CHECKSUMS = "DATABASE_WIZ_CHKB_INCLUDE_PAGE_CHECKSUMS";
	public static final String DATABASE_WIZ_BTTN_ASA_DEFAULTS = "DATABASE_WIZ_BTTN_ASA_DEFAULTS";
	public static final String DATABASE_WIZ_BTTN_EMULATE_ASE = "DATABASE_WIZ_BTTN_EMULATE_ASE";
	public static final String DATABASE_WIZ_QUES_PAGE_SIZE = "DATABASE_WIZ_QUES_PAGE_SIZE";
	/**
	 * The byte counts exist only inside these strings. None of these constants holds a number that
	 * code could read as a page size.
	 */
	public static final String DATABASE_WIZ_RADB_1024_BYTES = "DATABASE_WIZ_RADB_1024_BYTES";
	public static final String DATABASE_WIZ_RADB_2048_BYTES = "DATABASE_WIZ_RADB_2048_BYTES";
	public static final String DATABASE_WIZ_RADB_4096_BYTES = "DATABASE_WIZ_RADB_4096_BYTES";
	public static final String DATABASE_WIZ_RADB_8192_BYTES = "DATABASE_WIZ_RADB_8192_BYTES";
	public static final String DATABASE_WIZ_RADB_16384_BYTES = "DATABASE_WIZ_RADB_16384_BYTES";
	public static final String DATABASE_WIZ_RADB_32768_BYTES = "DATABASE_WIZ_RADB_32768_BYTES";
	public static final String DATABASE_WIZ_QUES_COLLATION = "DATABASE_WIZ_QUES_COLLATION";
	/**
	 * These three collation options are sibling keys like the page-size options above. Each needs
	 * its own matching entry in the resource files.
	 */
	public static final String DATABASE_WIZ_RADC_DEFAULT_COLLATION = "DATABASE_WIZ_RADC_DEFAULT_COLLATION";
	public static final String DATABASE_WIZ_RADC_SUPPLIED_COLLATION = "DATABASE_WIZ_RADC_SUPPLIED_COLLATION";
	public static final String DATABASE_WIZ_RADC_USER_DEFINED_COLLATION = "DATABASE_WIZ_RADC_USER_DEFINED_COLLATION";
	public static final String DATABASE_WIZ_SENT_CONNECT = "DATABASE_WIZ_SENT_CONNECT";
	public static final String DATABASE_WIZ_CHKB_CONNECT = "DATABASE_WIZ_CHKB_CONNECT";
	public static final String DATABASE_WIZ_LBCM_SERVER_NAME = "DATABASE_WIZ_LBCM_SERVER_NAME";
	public static final String DATABASE_WIZ_LBCM_DATABASE_NAME = "DATABASE_WIZ_LBCM_DATABASE_NAME";
	public static final String DATABASE_WIZ_CHKB_STOP = "DATABASE_WIZ_CHKB_STOP";
	public static final String DATABASE_WIZ_SENT_FINISH = "DATABASE_WIZ_SENT_FINISH";

	public static final String DATABASE_MESSAGES_DLG_WINT = "DATABASE_MESSAGES_DLG_WINT";
	public static final String DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED = "DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED";

	public static final String UPGRADE_WIZ_WINT = "UPGRADE_WIZ_WINT";
	public static final String UPGRADE_WIZ_ERRM_NO_CONNECTIONS = "UPGRADE_WIZ_ERRM_NO_CONNECTIONS";
	public static final String UPGRADE_WIZ_SENT_WELCOME = "UPGRADE_WIZ_SENT_WELCOME";
	public static final String UPGRADE_WIZ_SENT_INTRO = "UPGRADE_WIZ_SENT_INTRO";
	public static final String UPGRADE_WIZ_QUEM_DATABASE = "UPGRADE_WIZ_QUEM_DATABASE";
	public static final String UPGRADE_WIZ_SENT_BACKUP_DATABASE = "UPGRADE_WIZ_SENT_BACKUP_DATABASE";

    // Upgrade wizard constants
    public static final String UPGRADE_WIZ_CHKC_BACKUP_DATABASE  = "UPGRADE_WIZ_CHKC_BACKUP_DATABASE";
    /**
     * Each wizard declares its own browse key with a distinct string (UPGRADE_WIZ_BTTE_BROWSE,
     * BACKUP_WIZ_BTTE_BROWSE, IMAGES_WIZ_BTTE_BROWSE and so on), so each can be looked up
     * separately. Folding them into one shared key would tie their texts together.
     */
    public static final String UPGRADE_WIZ_BTTE_BROWSE           = "UPGRADE_WIZ_BTTE_BROWSE";

    public static final String UPGRADE_WIZ_SENT_INSTALL_JCONNECT = "UPGRADE_WIZ_SENT_INSTALL_JCONNECT";
    public static final String UPGRADE_WIZ_CHKB_INSTALL_JCONNECT = "UPGRADE_WIZ_CHKB_INSTALL_JCONNECT";
    public static final String UPGRADE_WIZ_NOTE_JCONNECT_INSTALLED = "UPGRADE_WIZ_NOTE_JCONNECT_INSTALLED";
    public static final String UPGRADE_WIZ_NOTE_JCONNECT_NOT_INSTALLED = "UPGRADE_WIZ_NOTE_JCONNECT_NOT_INSTALLED";

    public static final String UPGRADE_WIZ_SENT_INSTALL_JAVA     = "UPGRADE_WIZ_SENT_INSTALL_JAVA";
    public static final String UPGRADE_WIZ_CHKB_INSTALL_JAVA     = "UPGRADE_WIZ_CHKB_INSTALL_JAVA";
    public static final String UPGRADE_WIZ_QUES_JAVA_VERSION      = "UPGRADE_WIZ_QUES_JAVA_VERSION";
    /**
     * The two JDK choices are separate keys under the question in UPGRADE_WIZ_QUES_JAVA_VERSION; a
     * further choice needs a key of its own here.
     */
    public static final String UPGRADE_WIZ_RADB_JDK_11           = "UPGRADE_WIZ_RADB_JDK_11";
    public static final String UPGRADE_WIZ_RADB_JDK_13           = "UPGRADE_WIZ_RADB_JDK_13";
    public static final String UPGRADE_WIZ_CHKB_REMOVE_JAVA      = "UPGRADE_WIZ_CHKB_REMOVE_JAVA";
    public static final String UPGRADE_WIZ_NOTE_JAVA_INSTALLED   = "UPGRADE_WIZ_NOTE_JAVA_INSTALLED";
    public static final String UPGRADE_WIZ_NOTE_JAVA_NOT_INSTALLED = "UPGRADE_WIZ_NOTE_JAVA_NOT_INSTALLED";
    public static final String UPGRADE_WIZ_NOTE_JAVA_NOT_AVAILABLE = "UPGRADE_WIZ_NOTE_JAVA_NOT_AVAILABLE";

    public static final String UPGRADE_WIZ_SENT_SHUTDOWN_DATABASE         = "UPGRADE_WIZ_SENT_SHUTDOWN_DATABASE";
    public static final String UPGRADE_WIZ_CHKB_SHUTDOWN_DATABASE         = "UPGRADE_WIZ_CHKB_SHUTDOWN_DATABASE";

    public static final String UPGRADE_WIZ_SENT_FINISH           = "UPGRADE_WIZ_SENT_FINISH";

    // Dialog box that appears while running the upgrade wizard
    public static final String UPGRADE_MESSAGES_DLG_WINT         = "UPGRADE_MESSAGES_DLG_WINT";
    /**
     * The progress keys for the upgrade run line up one-to-one with the failure keys below:
     * backing up with backup failed, upgrading with upgrade failed, shutting down with shutdown
     * failed. A new step needs a key on both sides.
     */
    public static final String UPGRADE_MESSAGES_DLG_SENE_BACKING_UP  = "UPGRADE_MESSAGES_DLG_SENE_BACKING_UP";
    public static final String UPGRADE_MESSAGES_DLG_SENE_UPGRADING = "UPGRADE_MESSAGES_DLG_SENE_UPGRADING";
    public static final String UPGRADE_MESSAGES_DLG_SENE_SHUTTING_DOWN = "UPGRADE_MESSAGES_DLG_SENE_SHUTTING_DOWN";
    public static final String UPGRADE_MESSAGES_DLG_ERRM_BACKUP_FAILED = "UPGRADE_MESSAGES_DLG_ERRM_BACKUP_FAILED";
    public static final String UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED = "UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED";
    public static final String UPGRADE_MESSAGES_DLG_ERRM_SHUTDOWN_FAILED = "UPGRADE_MESSAGES_DLG_ERRM_SHUTDOWN_FAILED";

    // Backup wizard constants
    public static final String BACKUP_WIZ_WINT                    = "BACKUP_WIZ_WINT";
    /**
     * The backup, images, unload and extract wizards each carry their own NO_CONNECTIONS key with
     * a distinct string.
     */
    public static final String BACKUP_WIZ_ERRM_NO_CONNECTIONS     = "BACKUP_WIZ_ERRM_NO_CONNECTIONS";

    // Page1
    public static final String BACKUP_WIZ_SENT_WELCOME            = "BACKUP_WIZ_SENT_WELCOME";
    public static final String BACKUP_WIZ_SENT_INTRO              = "BACKUP_WIZ_SENT_INTRO";

    // Page2
    public static final String BACKUP_WIZ_QUEM_DATABASE           = "BACKUP_WIZ_QUEM_DATABASE";

    // Page3
    public static final String BACKUP_WIZ_QUES_ARCHIVE            = "BACKUP_WIZ_QUES_ARCHIVE";
    public static final String BACKUP_WIZ_RADC_DISK_FILE          = "BACKUP_WIZ_RADC_DISK_FILE";
    public static final String BACKUP_WIZ_BTTE_BROWSE             = "BACKUP_WIZ_BTTE_BROWSE";
    public static final String BACKUP_WIZ_RADC_TAPE_FILE          = "BACKUP_WIZ_RADC_TAPE_FILE";
    public static final String BACKUP_WIZ_CHKB_PROMPT_FOR_NEW_TAPE         = "BACKUP_WIZ_CHKB_PROMPT_FOR_NEW_TAPE";

    // Page4
    public static final String BACKUP_WIZ_SNTM_COMMENT            = "BACKUP_WIZ_SNTM_COMMENT";
    public static final String BACKUP_WIZ_NOTE_COMMENT            = "BACKUP_WIZ_NOTE_COMMENT";
    public static final String BACKUP_WIZ_SENT_FINISH             = "BACKUP_WIZ_SENT_FINISH";

    // Dialog box that appears while running the backup wizard
    public static final String BACKUP_MESSAGES_DLG_WINT         = "BACKUP_MESSAGES_DLG_WINT";
    public static final String BACKUP_MESSAGES_DLG_ERRM_BACKUP_FAILED = "BACKUP_MESSAGES_DLG_ERRM_BACKUP_FAILED";

    // Restore wizard constants
    public static final String RESTORE_WIZ_WINT                   = "RESTORE_WIZ_WINT";

    // Page1
    public static final String RESTORE_WIZ_SENT_WELCOME           = "RESTORE_WIZ_SENT_WELCOME";
    public static final String RESTORE_WIZ_SENT_INTRO             = "RESTORE_WIZ_SENT_INTRO";

    // Page2
    public static final String RESTORE_WIZ_QUES_COMPUTER          = "RESTORE_WIZ_QUES_COMPUTER";
    public static final String RESTORE_WIZ_RADB_LOCAL_COMPUTER    = "RESTORE_WIZ_RADB_LOCAL_COMPUTER";
    public static final String RESTORE_WIZ_RADC_OTHER_COMPUTER    = "RESTORE_WIZ_RADC_OTHER_COMPUTER";

    // Page3
    public static final String RESTORE_WIZ_QUES_ARCHIVE           = "RESTORE_WIZ_QUES_ARCHIVE";
    public static final String RESTORE_WIZ_RADC_DISK_FILE         = "RESTORE_WIZ_RADC_DISK_FILE";
    public static final String RESTORE_WIZ_BTTE_BROWSE_ARCHIVE_FILE  = "RESTORE_WIZ_BTTE_BROWSE_ARCHIVE_FILE";
    public static final String RESTORE_WIZ_RADC_TAPE_FILE         = "RESTORE_WIZ_RADC_TAPE_FILE";

    // Page4
    public static final String RESTORE_WIZ_SENT_DATABASE_FILE     = "RESTORE_WIZ_SENT_DATABASE_FILE";
    public static final String RESTORE_WIZ_SNCM_DATABASE_FILE     = "RESTORE_WIZ_SNCM_DATABASE_FILE";
    public static final String RESTORE_WIZ_BTTE_BROWSE_DATABASE_FILE  = "RESTORE_WIZ_BTTE_BROWSE_DATABASE_FILE";

    // Page5
    public static final String RESTORE_WIZ_SENT_FINISH            = "RESTORE_WIZ_SENT_FINISH";

    // Dialog box that appears while running the restore wizard
    public static final String RESTORE_MESSAGES_DLG_WINT         = "RESTORE_MESSAGES_DLG_WINT";
    public static final String RESTORE_MESSAGES_DLG_ERRM_RESTORE_FAILED = "RESTORE_MESSAGES_DLG_ERRM_RESTORE_FAILED";

    // Images wizard constants
    public static final String IMAGES_WIZ_WINT                    = "IMAGES_WIZ_WINT";
    public static final String IMAGES_WIZ_ERRM_NO_CONNECTIONS     = "IMAGES_WIZ_ERRM_NO_CONNECTIONS";

    // Page1
    public static final String IMAGES_WIZ_SENT_WELCOME            = "IMAGES_WIZ_SENT_WELCOME";
    public static final String IMAGES_WIZ_SENT_INTRO              = "IMAGES_WIZ_SENT_INTRO";

    // Page2
    public static final String IMAGES_WIZ_QUEM_DATABASE           = "IMAGES_WIZ_QUEM_DATABASE";

    // Page3
    public static final String IMAGES_WIZ_SENT_IMAGE_DIRECTORY    = "IMAGES_WIZ_SENT_IMAGE_DIRECTORY";
    public static final String IMAGES_WIZ_SNCM_IMAGE_DIRECTORY    = "IMAGES_WIZ_SNCM_IMAGE_DIRECTORY";
    public static final String IMAGES_WIZ_BTTE_BROWSE             = "IMAGES_WIZ_BTTE_BROWSE";

    // Page4
    public static final String IMAGES_WIZ_QUES_WHICH_FILES      = "IMAGES_WIZ_QUES_WHICH_FILES";
    public static final String IMAGES_WIZ_RADB_ALL_FILES         = "IMAGES_WIZ_RADB_ALL_FILES";
    public static final String IMAGES_WIZ_RADB_MAIN_FILE_ONLY            = "IMAGES_WIZ_RADB_MAIN_FILE_ONLY";
    public static final String IMAGES_WIZ_RADB_LOG_FILE_ONLY     = "IMAGES_WIZ_RADB_LOG_FILE_ONLY";

    // Page5
    public static final String IMAGES_WIZ_SENT_WAIT_BEFORE_START  = "IMAGES_WIZ_SENT_WAIT_BEFORE_START";
    public static final String IMAGES_WIZ_CHKB_WAIT_BEFORE_START            = "IMAGES_WIZ_CHKB_WAIT_BEFORE_START";

    // Page6
    public static final String IMAGES_WIZ_QUES_LOG_FILE               = "IMAGES_WIZ_QUES_LOG_FILE";
    public static final String IMAGES_WIZ_RADB_CONTINUE                  = "IMAGES_WIZ_RADB_CONTINUE";
    public static final String IMAGES_WIZ_RADB_RENAME         = "IMAGES_WIZ_RADB_RENAME";
    public static final String IMAGES_WIZ_CHKB_RENAME_MATCH               =	"IMAGES_WIZ_CHKB_RENAME_MATCH";
    public static final String IMAGES_WIZ_RADB_TRUNCATE     = "IMAGES_WIZ_RADB_TRUNCATE";

    // Page7
    public static final String IMAGES_WIZ_SENT_WAIT_AFTER_END              = "IMAGES_WIZ_SENT_WAIT_AFTER_END";
    public static final String IMAGES_WIZ_CHKB_WAIT_AFTER_END            = "IMAGES_WIZ_CHKB_WAIT_AFTER_END";

    // Page8
    public static final String IMAGES_WIZ_SENT_FINISH             = "IMAGES_WIZ_SENT_FINISH";

    // Dialog box that appears while running the images wizard
    public static final String IMAGES_MESSAGES_DLG_WINT         = "IMAGES_MESSAGES_DLG_WINT";
    public static final String IMAGES_MESSAGES_DLG_ERRM_IMAGES_FAILED = "IMAGES_MESSAGES_DLG_ERRM_IMAGES_FAILED";

    // Unload wizard constants
    public static final String UNLOAD_WIZ_WINT                           = "UNLOAD_WIZ_WINT";
    public static final String UNLOAD_WIZ_ERRM_NO_CONNECTIONS     = "UNLOAD_WIZ_ERRM_NO_CONNECTIONS";

    // Page1
    public static final String UNLOAD_WIZ_SENT_WELCOME            = "UNLOAD_WIZ_SENT_WELCOME";
    public static final String UNLOAD_WIZ_SENT_INTRO              = "UNLOAD_WIZ_SENT_INTRO";

    // Page2
    public static final String UNLOAD_WIZ_QUEM_DATABASE           = "UNLOAD_WIZ_QUEM_DATABASE";

    // Page3
    public static final String UNLOAD_WIZ_SENT_RELOAD_TYPE        = "UNLOAD_WIZ_SENT_RELOAD_TYPE";
    public static final String UNLOAD_WIZ_RADB_RELOAD_FILE        = "UNLOAD_WIZ_RADB_RELOAD_FILE";
    public static final String UNLOAD_WIZ_SENT_RELOAD_FILE        = "UNLOAD_WIZ_SENT_RELOAD_FILE";
    public static final String UNLOAD_WIZ_RADB_NEW_DATABASE       = "UNLOAD_WIZ_RADB_NEW_DATABASE";
    public static final String UNLOAD_WIZ_SENT_NEW_DATABASE       = "UNLOAD_WIZ_SENT_NEW_DATABASE";
    public static final String UNLOAD_WIZ_RADB_EXISTING_DATABASE  = "UNLOAD_WIZ_RADB_EXISTING_DATABASE";
    public static final String UNLOAD_WIZ_SENT_EXISTING_DATABASE  = "UNLOAD_WIZ_SENT_EXISTING_DATABASE";
    public static final String UNLOAD_WIZ_SENT_RELOAD_FILE_NAME           = "UNLOAD_WIZ_SENT_RELOAD_FILE_NAME";
    public static final String UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME           = "UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME";
    public static final String UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME    = "UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME";
    public static final String UNLOAD_WIZ_SENT_NEW_DATABASE_FILE          = "UNLOAD_WIZ_SENT_NEW_DATABASE_FILE";
    public static final String UNLOAD_WIZ_SNCM_NEW_DATABASE_FILE          = "UNLOAD_WIZ_SNCM_NEW_DATABASE_FILE";
    public static final String UNLOAD_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE   = "UNLOAD_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE";

    // Page4
    public static final String UNLOAD_WIZ_QUES_PAGE_SIZE          = "UNLOAD_WIZ_QUES_PAGE_SIZE";
    /**
     * Six page-size keys, each size double the one before: 1024, 2048, 4096, 8192, 16384, 32768,
     * that is 1024 × 2^5 for the last. The size appears only in the key name and its string; no
     * integer is stored here.
     */
    public static final String UNLOAD_WIZ_RADB_1024_BYTES         = "UNLOAD_WIZ_RADB_1024_BYTES";
    public static final String UNLOAD_WIZ_RADB_2048_BYTES         = "UNLOAD_WIZ_RADB_2048_BYTES";
    public static final String UNLOAD_WIZ_RADB_4096_BYTES         = "UNLOAD_WIZ_RADB_4096_BYTES";
    public static final String UNLOAD_WIZ_RADB_8192_BYTES         = "UNLOAD_WIZ_RADB_8192_BYTES";
    public static final String UNLOAD_WIZ_RADB_16384_BYTES        = "UNLOAD_WIZ_RADB_16384_BYTES";
    public static final String UNLOAD_WIZ_RADB_32768_BYTES        = "UNLOAD_WIZ_RADB_32768_BYTES";
    /**
     * One check-box key, then three choice keys, then two label keys, one for the encryption key
     * and one for its confirmation.
     */
    public static final String UNLOAD_WIZ_CHKB_ENCRYPT			  = "UNLOAD_WIZ_CHKB_ENCRYPT";
    public static final String UNLOAD_WIZ_RADB_AES		      = "UNLOAD_WIZ_RADB_AES";
    public static final String UNLOAD_WIZ_RADB_AES_FIPS       = "UNLOAD_WIZ_RADB_AES_FIPS";
    public static final String UNLOAD_WIZ_RADB_MDSR			  = "UNLOAD_WIZ_RADB_MDSR";
    public static final String UNLOAD_WIZ_LBCM_ENCRYPTION_KEY = "UNLOAD_WIZ_LBCM_ENCRYPTION_KEY";
    public static final String UNLOAD_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY = "UNLOAD_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY";

    // Page5
    public static final String UNLOAD_WIZ_QUEM_EXISTING_DATABASE = "UNLOAD_WIZ_QUEM_EXISTING_DATABASE";
    public static final String UNLOAD_WIZ_BTTE_CONNECT 			  = "UNLOAD_WIZ_BTTE_CONNECT";
    /**
     * This error key sits with Page5, next to the existing-database question and the connect
     * button it goes with.
     */
    public static final String UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE = "UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE";

    // Page6
    public static final String UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA 			 = "UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA";
    public static final String UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA 			 = "UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA";
    public static final String UNLOAD_WIZ_RADB_STRUCTURE_ONLY 			 = "UNLOAD_WIZ_RADB_STRUCTURE_ONLY";
    public static final String UNLOAD_WIZ_RADB_DATA_ONLY 			 = "UNLOAD_WIZ_RADB_DATA_ONLY";

    // Page7
    public static final String UNLOAD_WIZ_SENT_EXCLUDE_JAVA 			 = "UNLOAD_WIZ_SENT_EXCLUDE_JAVA";
    public static final String UNLOAD_WIZ_CHKB_EXCLUDE_JAVA 			 = "UNLOAD_WIZ_CHKB_EXCLUDE_JAVA";

    // Page8
    public static final String UNLOAD_WIZ_SENT_ORDER_DATA 			 = "UNLOAD_WIZ_SENT_ORDER_DATA";
    public static final String UNLOAD_WIZ_CHKB_ORDER_DATA 			 = "UNLOAD_WIZ_CHKB_ORDER_DATA";

    // Page9
    public static final String UNLOAD_WIZ_QUES_TABLES 			 = "UNLOAD_WIZ_QUES_TABLES";
    /**
     * The all-tables and selected-tables keys are the answers to UNLOAD_WIZ_QUES_TABLES; the two
     * buttons and two show-tables keys after them are also part of Page9.
     */
    public static final String UNLOAD_WIZ_RADB_ALL_TABLES 		 = "UNLOAD_WIZ_RADB_ALL_TABLES";
    public static final String UNLOAD_WIZ_RADC_SELECTED_TABLES 	 = "UNLOAD_WIZ_RADC_SELECTED_TABLES";
    public static final String UNLOAD_WIZ_BTTN_SELECT_ALL        = "UNLOAD_WIZ_BTTN_SELECT_ALL";
    public static final String UNLOAD_WIZ_BTTN_CLEAR_ALL         = "UNLOAD_WIZ_BTTN_CLEAR_ALL";
    public static final String UNLOAD_WIZ_RADB_SHOW_ALL_TABLES 		 = "UNLOAD_WIZ_RADB_SHOW_ALL_TABLES";
    public static final String UNLOAD_WIZ_RADB_SHOW_OWNERS_TABLES 		 = "UNLOAD_WIZ_RADB_SHOW_OWNERS_TABLES";

    // Page10
    public static final String UNLOAD_WIZ_QUES_UNLOAD_TYPE       = "UNLOAD_WIZ_QUES_UNLOAD_TYPE";
    /**
     * Page10 and Page11 each offer an internal and an external key; the unload directory keys
     * belong with Page10 only.
     */
    public static final String UNLOAD_WIZ_RADB_INTERNAL_UNLOAD   = "UNLOAD_WIZ_RADB_INTERNAL_UNLOAD";
    public static final String UNLOAD_WIZ_RADB_EXTERNAL_UNLOAD   = "UNLOAD_WIZ_RADB_EXTERNAL_UNLOAD";
    public static final String UNLOAD_WIZ_SNCM_UNLOAD_DIRECTORY               = "UNLOAD_WIZ_SNCM_UNLOAD_DIRECTORY";
    public static final String UNLOAD_WIZ_BTTE_BROWSE_UNLOAD_DIRECTORY               = "UNLOAD_WIZ_BTTE_BROWSE_UNLOAD_DIRECTORY";

    // Page11
    public static final String UNLOAD_WIZ_QUES_RELOAD_TYPE       = "UNLOAD_WIZ_QUES_RELOAD_TYPE";
    public static final String UNLOAD_WIZ_RADB_INTERNAL_RELOAD   = "UNLOAD_WIZ_RADB_INTERNAL_RELOAD";
    public static final String UNLOAD_WIZ_RADB_EXTERNAL_RELOAD   = "UNLOAD_WIZ_RADB_EXTERNAL_RELOAD";

    // Page12
    public static final String UNLOAD_WIZ_SENT_CONNECT           = "UNLOAD_WIZ_SENT_CONNECT";
    public static final String UNLOAD_WIZ_CHKB_CONNECT           = "UNLOAD_WIZ_CHKB_CONNECT";
    public static final String UNLOAD_WIZ_LBCM_DATABASE_NAME     = "UNLOAD_WIZ_LBCM_DATABASE_NAME";

    // Page13
    public static final String UNLOAD_WIZ_CHKB_STOP              = "UNLOAD_WIZ_CHKB_STOP";

    // Page14
    public static final String UNLOAD_WIZ_SENT_FINISH            = "UNLOAD_WIZ_SENT_FINISH";

    // Dialog box that appears while running the unload wizard
    public static final String UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATABASE = "UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATABASE";
    /**
     * The unload dialog has two title keys and two failure keys, one set ending in DATABASE and
     * one ending in DATA. Each title has its own failure key, unlike the other wizards, which have
     * a single title and a single failure key.
     */
    public static final String UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATA = "UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATA";
    public static final String UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED = "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED";
    public static final String UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATA_FAILED     = "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATA_FAILED";

    // Extract wizard constants
    public static final String EXTRACT_WIZ_WINT                    = "EXTRACT_WIZ_WINT";
    public static final String EXTRACT_WIZ_ERRM_NO_CONNECTIONS     = "EXTRACT_WIZ_ERRM_NO_CONNECTIONS";

    // Page1
    public static final String EXTRACT_WIZ_SENT_WELCOME            = "EXTRACT_WIZ_SENT_WELCOME";
    public static final String EXTRACT_WIZ_SENT_INTRO              = "EXTRACT_WIZ_SENT_INTRO";

    // Page2
    public static final String EXTRACT_WIZ_QUEM_DATABASE           = "EXTRACT_WIZ_QUEM_DATABASE";
    public static final String EXTRACT_WIZ_ERRM_NO_PUBLISHER       = "EXTRACT_WIZ_ERRM_NO_PUBLISHER";

    // Page3
    public static final String EXTRACT_WIZ_ERRM_NO_REMOTE_USERS    = "EXTRACT_WIZ_ERRM_NO_REMOTE_USERS";
    public static final String EXTRACT_WIZ_SENT_ISOLATION_LEVEL    = "EXTRACT_WIZ_SENT_ISOLATION_LEVEL";
    public static final String EXTRACT_WIZ_QUEM_ISOLATION_LEVEL    = "EXTRACT_WIZ_QUEM_ISOLATION_LEVEL";
    public static final String EXTRACT_WIZ_QUEM_REMOTE_USER        = "EXTRACT_WIZ_QUEM_REMOTE_USER";

    // Page4
    public static final String EXTRACT_WIZ_SENT_START_SUBSCRIPTIONS        = "EXTRACT_WIZ_SENT_START_SUBSCRIPTIONS";
    public static final String EXTRACT_WIZ_CHKB_START_SUBSCRIPTIONS            = "EXTRACT_WIZ_CHKB_START_SUBSCRIPTIONS";


	/**
	 * Extract wizard message for when no publisher address is available. It sits apart from the
	 * Extract Reload group below.
	 */
	String EXTRACT_WIZ_ERRM_NO_PUBLISHER_ADDRESS = "EXTRACT_WIZ_ERRM_NO_PUBLISHER_ADDRESS";

	
	
	//
	// Extract Reload
	//

	//Sentence - the type of reload.
	String EXTRACT_WIZ_SENT_RELOAD_TYPE = "EXTRACT_WIZ_SENT_RELOAD_TYPE";

	//The radio button to select a reload into a file.
	String EXTRACT_WIZ_RADB_RELOAD_FILE = "EXTRACT_WIZ_RADB_RELOAD_FILE";

	//Sentence - reload into a file.
	String EXTRACT_WIZ_SENT_RELOAD_FILE = "EXTRACT_WIZ_SENT_RELOAD_FILE";

	//The radio button to select a reload into a new database.
	String EXTRACT_WIZ_RADB_NEW_DATABASE = "EXTRACT_WIZ_RADB_NEW_DATABASE";

	//Sentence - reload into a new database.
	String EXTRACT_WIZ_SENT_NEW_DATABASE = "EXTRACT_WIZ_SENT_NEW_DATABASE";

	//The radio button to select a reload into an existing database.
	String EXTRACT_WIZ_RADB_EXISTING_DATABASE = "EXTRACT_WIZ_RADB_EXISTING_DATABASE";

	//Sentence - reload into an existing database.
	String EXTRACT_WIZ_SENT_EXISTING_DATABASE = "EXTRACT_WIZ_SENT_EXISTING_DATABASE";
	
	//The sentence about the name of the reload file on the Reload Into File wizard page.
	String EXTRACT_WIZ_SENT_RELOAD_FILE_NAME = "EXTRACT_WIZ_SENT_RELOAD_FILE_NAME";

	//The label for the text field / list combo containing the name of the reload file on the Reload Into File wizard page.
	String EXTRACT_WIZ_SNCM_RELOAD_FILE_NAME = "EXTRACT_WIZ_SNCM_RELOAD_FILE_NAME";

	//The button to browse for a reload file on the Reload Into File wizard page.
	String EXTRACT_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME = "EXTRACT_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME";
	
	//The sentence about the name of the Reload Database file on the Create New Reload Database wizard page.
	String EXTRACT_WIZ_SENT_NEW_DATABASE_FILE = "EXTRACT_WIZ_SENT_NEW_DATABASE_FILE";

	//The label for the text field containing the name of the Reload Database file on the Create New Reload Database wizard page.
	String EXTRACT_WIZ_SNCM_NEW_DATABASE_FILE = "EXTRACT_WIZ_SNCM_NEW_DATABASE_FILE";

	//The button to browse for a database file on the Create New Reload Database wizard page.
	String EXTRACT_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE = "EXTRACT_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE";
	
	//The page size for creating a new reload database file. One of 1024 / 2048 / 4096 / 8192 / 16384 / 32768.
	String EXTRACT_WIZ_QUES_PAGE_SIZE = "EXTRACT_WIZ_QUES_PAGE_SIZE";

	/**
	 * One radio button for each page size allowed by the page size question above. The sizes
	 * double from one to the next: 1024 times 2 to the fifth is 32768, which gives six choices. A
	 * new size needs its own key here and has to be added to the list in that question's comment.
	 */
	String EXTRACT_WIZ_RADB_1024_BYTES = "EXTRACT_WIZ_RADB_1024_BYTES";
	/**
	 * Radio button for a 2048 byte page size.
	 */
	String EXTRACT_WIZ_RADB_2048_BYTES = "EXTRACT_WIZ_RADB_2048_BYTES";
	/**
	 * Radio button for a 4096 byte page size.
	 */
	String EXTRACT_WIZ_RADB_4096_BYTES = "EXTRACT_WIZ_RADB_4096_BYTES";
	/**
	 * Radio button for an 8192 byte page size.
	 */
	String EXTRACT_WIZ_RADB_8192_BYTES = "EXTRACT_WIZ_RADB_8192_BYTES";
	/**
	 * Radio button for a 16384 byte page size.
	 */
	String EXTRACT_WIZ_RADB_16384_BYTES = "EXTRACT_WIZ_RADB_16384_BYTES";
	/**
	 * Radio button for a 32768 byte page size, the largest in the list.
	 */
	String EXTRACT_WIZ_RADB_32768_BYTES = "EXTRACT_WIZ_RADB_32768_BYTES";

	//The check box for encrypting the data in the Reload Database.
	String EXTRACT_WIZ_CHKB_ENCRYPT = "EXTRACT_WIZ_CHKB_ENCRYPT";

	//The radio button to use AES for encryption.
	String EXTRACT_WIZ_RADB_AES = "EXTRACT_WIZ_RADB_AES";

	//The radio button to use AES FIPS for encryption.
	String EXTRACT_WIZ_RADB_AES_FIPS = "EXTRACT_WIZ_RADB_AES_FIPS";

	//The radio button to use MDSR for encryption.
	String EXTRACT_WIZ_RADB_MDSR = "EXTRACT_WIZ_RADB_MDSR";

	//The label for the encryption key.
	String EXTRACT_WIZ_LBCM_ENCRYPTION_KEY = "EXTRACT_WIZ_LBCM_ENCRYPTION_KEY";

	//The label for confirm encryption key.
	String EXTRACT_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY = "EXTRACT_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY";

	//Question on the Existing Database wizard page - which database to reload into.
	String EXTRACT_WIZ_QUEM_EXISTING_DATABASE = "EXTRACT_WIZ_QUEM_EXISTING_DATABASE";


	
	//The button to connect to a database.
	String EXTRACT_WIZ_BTTE_CONNECT = "EXTRACT_WIZ_BTTE_CONNECT";

	//Message - Reload Into The Same Database is Not Supported.
	String EXTRACT_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE = "EXTRACT_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE";

	//Question - structure, data or both?
	String EXTRACT_WIZ_QUES_STRUCTURE_OR_DATA = "EXTRACT_WIZ_QUES_STRUCTURE_OR_DATA";
	
	//Radio Button Label - Extract Structure and Data.
	String EXTRACT_WIZ_RADB_STRUCTURE_AND_DATA = "EXTRACT_WIZ_RADB_STRUCTURE_AND_DATA";
	
	//Radio Button Label - Extract Structure Only.
	String EXTRACT_WIZ_RADB_STRUCTURE_ONLY = "EXTRACT_WIZ_RADB_STRUCTURE_ONLY";
	
	//Radio Button Label - Extract Data Only.
	String EXTRACT_WIZ_RADB_DATA_ONLY = "EXTRACT_WIZ_RADB_DATA_ONLY";
	
	//Sentence - Exclude All Java from the extraction.
	String EXTRACT_WIZ_SENT_EXCLUDE_JAVA = "EXTRACT_WIZ_SENT_EXCLUDE_JAVA";;

    //Check Box Label - Exclude All Java from the extraction.
    String EXTRACT_WIZ_CHKB_EXCLUDE_JAVA = "EXTRACT_WIZ_CHKB_EXCLUDE_JAVA";;
	
	//Sentence - Order the data being extracted.
	String EXTRACT_WIZ_SENT_ORDER_DATA = "EXTRACT_WIZ_SENT_ORDER_DATA";

    //Check Box Label - Order the data being extracted.
    String EXTRACT_WIZ_CHKB_ORDER_DATA = "EXTRACT_WIZ_CHKB_ORDER_DATA";
	
	//Question - Which parts of the structure would you like to extract?
	String EXTRACT_WIZ_QUES_WHICH_PARTS = "EXTRACT_WIZ_QUES_WHICH_PARTS";
	
	//Check Box Label - Foreign Keys.
	String EXTRACT_WIZ_CHKB_FOREIGN_KEYS = "EXTRACT_WIZ_CHKB_FOREIGN_KEYS";
	
	//Check Box Label - Triggers.
	String EXTRACT_WIZ_CHKB_TRIGGERS = "EXTRACT_WIZ_CHKB_TRIGGERS";
	
	//Check Box Label - Procedures and Functions.
	String EXTRACT_WIZ_CHKB_PROCEDURES_AND_FUNCTIONS = "EXTRACT_WIZ_CHKB_PROCEDURES_AND_FUNCTIONS";
	
	//Check Box Label - Views.
	String EXTRACT_WIZ_CHKB_VIEWS = "EXTRACT_WIZ_CHKB_VIEWS";

	//Sentence - Fully qualify publications.
	String EXTRACT_WIZ_SENT_FULLY_QUALIFIED_PUBLICATIONS = "EXTRACT_WIZ_SENT_FULLY_QUALIFIED_PUBLICATIONS";
	
	//Check Box Label - Fully qualify publications.
	String EXTRACT_WIZ_CHKB_FULLY_QUALIFIED_PUBLICATIONS = "EXTRACT_WIZ_CHKB_FULLY_QUALIFIED_PUBLICATIONS";	
	
	//Question - The type of extraction.
	String EXTRACT_WIZ_QUES_EXTRACT_TYPE = "EXTRACT_WIZ_QUES_EXTRACT_TYPE";
	
	//Radio Button Label - Internal extract.
	String EXTRACT_WIZ_RADB_INTERNAL_EXTRACT = "EXTRACT_WIZ_RADB_INTERNAL_EXTRACT";
	
	//Radio Button Label - External extract.
	String EXTRACT_WIZ_RADB_EXTERNAL_EXTRACT = "EXTRACT_WIZ_RADB_EXTERNAL_EXTRACT";
	
	//Label - The directory for the extract files.
	String EXTRACT_WIZ_SNCM_EXTRACT_DIRECTORY = "EXTRACT_WIZ_SNCM_EXTRACT_DIRECTORY";
	
	//Button Label - Browse.
	String EXTRACT_WIZ_BTTE_BROWSE_EXTRACT_DIRECTORY = "EXTRACT_WIZ_BTTE_BROWSE_EXTRACT_DIRECTORY";
	
	//Question - The type of reload.
	String EXTRACT_WIZ_QUES_RELOAD_TYPE = "EXTRACT_WIZ_QUES_RELOAD_TYPE";
	
	//Radio Button Label - Internal reload.
	String EXTRACT_WIZ_RADB_INTERNAL_RELOAD = "EXTRACT_WIZ_RADB_INTERNAL_RELOAD";
	
	//Radio Button Label - External reload.
	String EXTRACT_WIZ_RADB_EXTERNAL_RELOAD = "EXTRACT_WIZ_RADB_EXTERNAL_RELOAD";
	
	//Sentence about connecting to a database.
	String EXTRACT_WIZ_SENT_CONNECT = "EXTRACT_WIZ_SENT_CONNECT";

    //The check box for connecting to a database.
    String EXTRACT_WIZ_CHKB_CONNECT = "EXTRACT_WIZ_CHKB_CONNECT";

	//The label for the text field containing a database name on the Existing Database wizard page.
	String EXTRACT_WIZ_LBCM_DATABASE_NAME = "EXTRACT_WIZ_LBCM_DATABASE_NAME";
	
	//Check Box Label - Stop.
	String EXTRACT_WIZ_CHKB_STOP = "EXTRACT_WIZ_CHKB_STOP";
	
	//Final Sentence - Press finish to start extracting data.
	String EXTRACT_WIZ_SENT_FINISH = "EXTRACT_WIZ_SENT_FINISH";
	
	//The title for the Extract Messages dialog.
	String EXTRACT_MESSAGES_DLG_WINT = "EXTRACT_MESSAGES_DLG_WINT";

	//Extract Messages dialog Message - Extract failed.
	String EXTRACT_MESSAGES_DLG_ERRM_EXTRACT_FAILED = "EXTRACT_MESSAGES_DLG_ERRM_EXTRACT_FAILED";

	
	
	//
	// Validate wizard
	//

	//The title for the Validate wizard.
	String VALIDATE_WIZ_WINT = "VALIDATE_WIZ_WINT";

	//Message - There must be at least one active connection to validate the database.
	String VALIDATE_WIZ_ERRM_NO_CONNECTIONS = "VALIDATE_WIZ_ERRM_NO_CONNECTIONS";

	//Opening wizard page sentence - welcome.
	String VALIDATE_WIZ_SENT_WELCOME = "VALIDATE_WIZ_SENT_WELCOME";

	//Introductory wizard page sentence.
	String VALIDATE_WIZ_SENT_INTRO = "VALIDATE_WIZ_SENT_INTRO";

	//Wizard page question - Which database would you like to validate?
	String VALIDATE_WIZ_QUEM_DATABASE = "VALIDATE_WIZ_QUEM_DATABASE";

	//The question for the options page.
	String VALIDATE_WIZ_QUES_OPTIONS = "VALIDATE_WIZ_QUES_OPTIONS";

	//The radio button to perform express check only.
	String VALIDATE_WIZ_RADC_EXPRESS_CHECK = "VALIDATE_WIZ_RADC_EXPRESS_CHECK";

	//The label documenting the express check option.
	String VALIDATE_WIZ_LABL_EXPRESS_CHECK = "VALIDATE_WIZ_LABL_EXPRESS_CHECK";

	//The radio button to perform normal check.
	String VALIDATE_WIZ_RADC_NORMAL_CHECK = "VALIDATE_WIZ_RADC_NORMAL_CHECK";

	//The label containing text for the normal check.
	String VALIDATE_WIZ_LABL_NORMAL_CHECK = "VALIDATE_WIZ_LABL_NORMAL_CHECK";

	//The checkbox for data check.
	String VALIDATE_WIZ_CHKC_DATA_CHECK = "VALIDATE_WIZ_CHKC_DATA_CHECK";

	//The label containing text for the data check.
	String VALIDATE_WIZ_LABL_DATA_CHECK = "VALIDATE_WIZ_LABL_DATA_CHECK";

	//The checkbox for index check.
	String VALIDATE_WIZ_CHKC_INDEX_CHECK = "VALIDATE_WIZ_CHKC_INDEX_CHECK";

	//The label containing text for the index check.
	String VALIDATE_WIZ_LABL_INDEX_CHECK = "VALIDATE_WIZ_LABL_INDEX_CHECK";

	//The checkbox for checksum check.
	String VALIDATE_WIZ_CHKC_CHECKSUM_CHECK = "VALIDATE_WIZ_CHKC_CHECKSUM_CHECK";

	//The Label containing text for the checksum check.
	String VALIDATE_WIZ_LABL_CHECKSUM_CHECK = "VALIDATE_WIZ_LABL_CHECKSUM_CHECK";

	//Closing wizard page sentence - last step.
	String VALIDATE_WIZ_SENT_FINISH = "VALIDATE_WIZ_SENT_FINISH";

	//The title for the Validate Messages dialog.
	String VALIDATE_MESSAGES_DLG_WINT = "VALIDATE_MESSAGES_DLG_WINT";

	//Validate messages Dialog status - Validating table.
	String VALIDATE_MESSAGES_DLG_INFO_VALIDATING_TABLE = "VALIDATE_MESSAGES_DLG_INFO_VALIDATING_TABLE";

	//Validate messages Dialog status - Validating checksums.
	String VALIDATE_MESSAGES_DLG_INFO_VALIDATING_CHECKSUMS = "VALIDATE_MESSAGES_DLG_INFO_VALIDATING_CHECKSUMS";

	//Validate Messages dialog Message - Validate failed.
	String VALIDATE_MESSAGES_DLG_ERRM_VALIDATE_FAILED = "VALIDATE_MESSAGES_DLG_ERRM_VALIDATE_FAILED";
	
	
	//
	// Compress wizard
	//

	//The title for the Compress wizard.
	String COMPRESS_WIZ_WINT = "COMPRESS_WIZ_WINT";

	//Opening wizard page sentence - welcome.
	String COMPRESS_WIZ_SENT_WELCOME = "COMPRESS_WIZ_SENT_WELCOME";

	//Introductory wizard page sentence.
	String COMPRESS_WIZ_SENT_INTRO = "COMPRESS_WIZ_SENT_INTRO";

	//Question - Is the file now on this computer?
	String COMPRESS_WIZ_QUES_COMPUTER = "COMPRESS_WIZ_QUES_COMPUTER";

	//Radio button - The file is on this computer.
	String COMPRESS_WIZ_RADB_LOCAL_COMPUTER = "COMPRESS_WIZ_RADB_LOCAL_COMPUTER";

	//Radio button - The file is on another computer.
	String COMPRESS_WIZ_RADC_OTHER_COMPUTER = "COMPRESS_WIZ_RADC_OTHER_COMPUTER";

	//Wizard page sentence.
	String COMPRESS_WIZ_SENT_FILES = "COMPRESS_WIZ_SENT_FILES";

	//Wizard page question - Which file would you like to compress?
	String COMPRESS_WIZ_QUEM_ORIGINAL_FILE = "COMPRESS_WIZ_QUEM_ORIGINAL_FILE";
	
	/**
	 * The button to browse for the file to compress. It goes with the question just above.
	 */
	String COMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE = "COMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE";

	//Wizard page question - Which encryption key does the file use?
	String COMPRESS_WIZ_QUEM_ENCRYPTION_KEY = "COMPRESS_WIZ_QUEM_ENCRYPTION_KEY";
	
	//Wizard page question - What is the name and location of the compressed file to create?
	String COMPRESS_WIZ_SNCM_NEW_FILE = "COMPRESS_WIZ_SNCM_NEW_FILE";

	/**
	 * The button to browse for the name and location of the compressed file to create.
	 */
	String COMPRESS_WIZ_BTTE_BROWSE_NEW_FILE = "COMPRESS_WIZ_BTTE_BROWSE_NEW_FILE";
	
	//Closing wizard page sentence - ready to compress.
	String COMPRESS_WIZ_SENT_FINISH = "COMPRESS_WIZ_SENT_FINISH";

	//The title for the Compress Messages dialog.
	String COMPRESS_MESSAGES_DLG_WINT = "COMPRESS_MESSAGES_DLG_WINT";

	//Compress Messages dialog Message - Compress failed.
	String COMPRESS_MESSAGES_DLG_ERRM_COMPRESS_FAILED = "COMPRESS_MESSAGES_DLG_ERRM_COMPRESS_FAILED";
	
	
	
	//
	// Uncompress Wizard
	//
	
	//The title for the Uncompress Wizard.
	String UNCOMPRESS_WIZ_WINT = "UNCOMPRESS_WIZ_WINT";

	//Opening wizard page sentence - welcome.
	String UNCOMPRESS_WIZ_SENT_WELCOME = "UNCOMPRESS_WIZ_SENT_WELCOME";

	//Introductory wizard page sentence.
	String UNCOMPRESS_WIZ_SENT_INTRO = "UNCOMPRESS_WIZ_SENT_INTRO";

	//Question - Is the file now on this computer?
	String UNCOMPRESS_WIZ_QUES_COMPUTER = "UNCOMPRESS_WIZ_QUES_COMPUTER";

	//Radio button - The file is on this computer.
	String UNCOMPRESS_WIZ_RADB_LOCAL_COMPUTER = "UNCOMPRESS_WIZ_RADB_LOCAL_COMPUTER";

	//Radio button - The file is on another computer.
	String UNCOMPRESS_WIZ_RADC_OTHER_COMPUTER = "UNCOMPRESS_WIZ_RADC_OTHER_COMPUTER";

	//Wizard page sentence.
	String UNCOMPRESS_WIZ_SENT_FILES = "UNCOMPRESS_WIZ_SENT_FILES";

	//Wizard page question - Which file would you like to uncompress?
	String UNCOMPRESS_WIZ_QUEM_ORIGINAL_FILE = "UNCOMPRESS_WIZ_QUEM_ORIGINAL_FILE";
	
	/**
	 * The button to browse for the file to uncompress. It goes with the question just above.
	 */
	String UNCOMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE = "UNCOMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE";

	//Wizard page question - Which encryption key does the file use?
	String UNCOMPRESS_WIZ_QUEM_ENCRYPTION_KEY = "UNCOMPRESS_WIZ_QUEM_ENCRYPTION_KEY";
	
	//Wizard page question - What is the name and location of the uncompressed file to create?
	String UNCOMPRESS_WIZ_SNCM_NEW_FILE = "UNCOMPRESS_WIZ_SNCM_NEW_FILE";

	/**
	 * The button to browse for the name and location of the uncompressed file to create.
	 */
	String UNCOMPRESS_WIZ_BTTE_BROWSE_NEW_FILE = "UNCOMPRESS_WIZ_BTTE_BROWSE_NEW_FILE";
	
	//Closing wizard page sentence - ready to uncompress.
	String UNCOMPRESS_WIZ_SENT_FINISH = "UNCOMPRESS_WIZ_SENT_FINISH";

	//The title for the Uncompress Messages dialog.
	String UNCOMPRESS_MESSAGES_DLG_WINT = "UNCOMPRESS_MESSAGES_DLG_WINT";

	//Uncompress Messages dialog Message - Uncompress failed.
	String UNCOMPRESS_MESSAGES_DLG_ERRM_UNCOMPRESS_FAILED = "UNCOMPRESS_MESSAGES_DLG_ERRM_UNCOMPRESS_FAILED";
	
	
	
	//
	// Write File Wizard
	//

	//The title for the Write File Wizard.
	String WRITEFILE_WIZ_WINT = "WRITEFILE_WIZ_WINT";

	//Opening wizard page sentence - welcome.
	String WRITEFILE_WIZ_SENT_WELCOME = "WRITEFILE_WIZ_SENT_WELCOME";

	//Introductory wizard page sentence.
	String WRITEFILE_WIZ_SENT_INTRO = "WRITEFILE_WIZ_SENT_INTRO";

	//Question - Is the file now on this computer?
	String WRITEFILE_WIZ_QUES_COMPUTER = "WRITEFILE_WIZ_QUES_COMPUTER";

	//Radio button - The file is on this computer.
	String WRITEFILE_WIZ_RADB_LOCAL_COMPUTER = "WRITEFILE_WIZ_RADB_LOCAL_COMPUTER";

	//Radio button - The file is on another computer.
	String WRITEFILE_WIZ_RADC_OTHER_COMPUTER = "WRITEFILE_WIZ_RADC_OTHER_COMPUTER";

	//Wizard page sentence.
	String WRITEFILE_WIZ_SENT_FILES = "WRITEFILE_WIZ_SENT_FILES";

	//Wizard page question - Which database would you like to use as the source?
	String WRITEFILE_WIZ_QUEM_DATABASE_FILE = "WRITEFILE_WIZ_QUEM_DATABASE_FILE";

	/**
	 * The button to browse for the source database file. It goes with the question just above.
	 */
	String WRITEFILE_WIZ_BTTE_BROWSE_DATABASE_FILE = "WRITEFILE_WIZ_BTTE_BROWSE_DATABASE_FILE";
	
	//Wizard page question - Which encryption key does the database use?
	String WRTIEFILE_WIZ_QUEM_ENCRYPTION_KEY = "WRTIEFILE_WIZ_QUEM_ENCRYPTION_KEY";
	
	//Wizard page question label.
	String WRITEFILE_WIZ_SNCM_WRITE_FILE = "WRITEFILE_WIZ_SNCM_WRITE_FILE";

	/**
	 * The button to browse for the file named in the label just above.
	 */
	String WRITEFILE_WIZ_BTTE_BROWSE_WRITE_FILE = "WRITEFILE_WIZ_BTTE_BROWSE_WRITE_FILE";

	//Wizard page question - Would you like to generate a log file?
	String WRITEFILE_WIZ_SENT_LOG_FILE = "WRITEFILE_WIZ_SENT_LOG_FILE";

	//Check box for log file.
	String WRITEFILE_WIZ_CHKC_LOG_FILE = "WRITEFILE_WIZ_CHKC_LOG_FILE";

	/**
	 * The button to browse for the log file. It goes with the log file check box above.
	 */
	String WRITEFILE_WIZ_BTTE_BROWSE_LOG_FILE = "WRITEFILE_WIZ_BTTE_BROWSE_LOG_FILE";

	//Wizard page question - Would you like to generate a mirror log file?
	String WRITEFILE_WIZ_SENT_MIRROR_LOG_FILE = "WRITEFILE_WIZ_SENT_MIRROR_LOG_FILE";

	//Check box for mirror log file.
	String WRITEFILE_WIZ_CHKC_MIRROR_LOG_FILE = "WRITEFILE_WIZ_CHKC_MIRROR_LOG_FILE";

	/**
	 * The button to browse for the mirror log file. It goes with the mirror log file check box
	 * above.
	 */
	String WRITEFILE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE = "WRITEFILE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE";
	
	//Closing wizard page sentence - Press finish.
	String WRITEFILE_WIZ_SENT_FINISH = "WRITEFILE_WIZ_SENT_FINISH";
	
	
	
	//
	// Collation Wizard
	//

	//The title for the Collation wizard.
	String COLLATION_WIZ_WINT = "COLLATION_WIZ_WINT";

	//Message - There must be at least one active connection to create a collation file.
	String COLLATION_WIZ_ERRM_NO_CONNECTIONS = "COLLATION_WIZ_ERRM_NO_CONNECTIONS";

	//Message - Creation of collation file failed.
	String COLLATION_WIZ_ERRM_CREATE_COLLATION_FILE_FAILED = "COLLATION_WIZ_ERRM_CREATE_COLLATION_FILE_FAILED";

	//Opening wizard page sentence - welcome.
	String COLLATION_WIZ_SENT_WELCOME = "COLLATION_WIZ_SENT_WELCOME";

	//Introductory wizard page sentence.
	String COLLATION_WIZ_SENT_INTRO = "COLLATION_WIZ_SENT_INTRO";

	//Wizard page question - Which database would you like to use as the source?
	String COLLATION_WIZ_QUEM_DATABASE = "COLLATION_WIZ_QUEM_DATABASE";

	//Wizard page question - Which collation sequence would you like to use?
	String COLLATION_WIZ_QUEM_COLLATION = "COLLATION_WIZ_QUEM_COLLATION";

	//Wizard page sentence - Where would you like to place the collation file?
	String COLLATION_WIZ_SENT_FILE = "COLLATION_WIZ_SENT_FILE";

	//Wizard page question - What is the name and location of the file to create?
	String COLLATION_WIZ_SNCM_FILE = "COLLATION_WIZ_SNCM_FILE";

	//The button to browse the file system.
	String COLLATION_WIZ_BTTE_BROWSE = "COLLATION_WIZ_BTTE_BROWSE";

	//Wizard page sentence - Should empty mappings be included?
	String COLLATION_WIZ_SENT_INCLUDE_EMPTY_MAPPINGS = "COLLATION_WIZ_SENT_INCLUDE_EMPTY_MAPPINGS";

	//The checkbox saying whether to include empty mappings.
	String COLLATION_WIZ_CHKB_INCLUDE_EMPTY_MAPPINGS = "COLLATION_WIZ_CHKB_INCLUDE_EMPTY_MAPPINGS";

	//Wizard page sentence - Should extended characters be represented using hexadecimal notation?
	String COLLATION_WIZ_SENT_USE_HEX_FOR_EXTENDED = "COLLATION_WIZ_SENT_USE_HEX_FOR_EXTENDED";

	//The checkbox saying whether to use hexadecimal notation for extended characters.
	String COLLATION_WIZ_CHKB_USE_HEX_FOR_EXTENDED = "COLLATION_WIZ_CHKB_USE_HEX_FOR_EXTENDED";

	//Wizard page sentence - Would you like to edit it now?
	String COLLATION_WIZ_SENT_EDIT_NOW = "COLLATION_WIZ_SENT_EDIT_NOW";

	//The checkbox saying whether to edit the collation file now.
	String COLLATION_WIZ_CHKB_EDIT_NOW = "COLLATION_WIZ_CHKB_EDIT_NOW";

	//Closing wizard page sentence - last step.
	String COLLATION_WIZ_SENT_FINISH = "COLLATION_WIZ_SENT_FINISH";

	

	//
	// Translate Wizard
	//

	//The title for the Translate wizard.
	String TRANSLATE_WIZ_WINT = "TRANSLATE_WIZ_WINT";

	//Opening wizard page sentence - welcome.
	String TRANSLATE_WIZ_SENT_WELCOME = "TRANSLATE_WIZ_SENT_WELCOME";

	//Introductory wizard page sentence.
	String TRANSLATE_WIZ_SENT_INTRO = "TRANSLATE_WIZ_SENT_INTRO";

	//Wizard page sentence about the files.
	String TRANSLATE_WIZ_SENT_FILES = "TRANSLATE_WIZ_SENT_FILES";

	//Wizard page question - Which log file would you like to translate?
	String TRANSLATE_WIZ_QUEM_LOG_FILE = "TRANSLATE_WIZ_QUEM_LOG_FILE";

	//The button to browse the file system.
	String TRANSLATE_WIZ_BTTE_BROWSE_LOG_FILE = "TRANSLATE_WIZ_BTTE_BROWSE_LOG_FILE";

	//Wizard page question - Which encryption key does the log file use?
	String TRANSLATE_WIZ_QUEM_ENCRYPTION_KEY = "TRANSLATE_WIZ_QUEM_ENCRYPTION_KEY";

	//Wizard page question - What is the name and location of the translated SQL file to create?
	String TRANSLATE_WIZ_SNCM_SQL_FILE = "TRANSLATE_WIZ_SNCM_SQL_FILE";

    /**
     * Each value spells its constant's name exactly, character for character. A new key should
     * follow the same rule, and a rename has to change both sides, because only the string value
     * is seen at run time.
     */
    public static final String INDEX_CONSULTANT_TBLC_NUM_INDEXES			= "INDEX_CONSULTANT_TBLC_NUM_INDEXES";
    /**
     * SPACE_REQ, UPDATE_COST and TOTAL_BENEFIT each also exist below with a TBLH infix. The infix
     * is the only difference between the strings, so it has to stay, or two constants would share
     * one key.
     */
    public static final String INDEX_CONSULTANT_TBLC_SPACE_REQ				= "INDEX_CONSULTANT_TBLC_SPACE_REQ";
    public static final String INDEX_CONSULTANT_TBLC_UPDATE_COST			= "INDEX_CONSULTANT_TBLC_UPDATE_COST";
    public static final String INDEX_CONSULTANT_TBLC_TOTAL_BENEFIT			= "INDEX_CONSULTANT_TBLC_TOTAL_BENEFIT";
    public static final String INDEX_CONSULTANT_TBLC_NUM_QUERIES			= "INDEX_CONSULTANT_TBLC_NUM_QUERIES";
    public static final String INDEX_CONSULTANT_TBLC_AVG_BENEFIT			= "INDEX_CONSULTANT_TBLC_AVG_BENEFIT";
    public static final String INDEX_CONSULTANT_TBLC_QUERY_DISREGARDED		= "INDEX_CONSULTANT_TBLC_QUERY_DISREGARDED";
    public static final String INDEX_CONSULTANT_TBLC_QUERY_DISCARDED		= "INDEX_CONSULTANT_TBLC_QUERY_DISCARDED";
    public static final String INDEX_CONSULTANT_TBLC_INDEX_VIRTUAL			= "INDEX_CONSULTANT_TBLC_INDEX_VIRTUAL";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_VIEW_ANALYSIS			= "INDEX_CONSULTANT_ERRM_VIEW_ANALYSIS";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_CAPTURE_DESC			= "INDEX_CONSULTANT_SENT_CAPTURE_DESC";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_DONE					= "INDEX_CONSULTANT_BTTN_DONE";
    /**
     * Buttons and tooltips mostly come in pairs with the same suffix (PAUSE, RESUME, SAVE,
     * RUN_SCRIPT, ADD_VIRT, REMOVE_VIRT, PLAN_WITH_VIRT, PLAN_WITHOUT_VIRT). DONE has no TTIP key,
     * and STOP pairs with TTIP_RUNDLG_STOP.
     */
    public static final String INDEX_CONSULTANT_BTTN_PAUSE					= "INDEX_CONSULTANT_BTTN_PAUSE";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_PAUSE					= "INDEX_CONSULTANT_TTIP_PAUSE";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_RESUME					= "INDEX_CONSULTANT_BTTN_RESUME";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_RESUME					= "INDEX_CONSULTANT_TTIP_RESUME";
    // Index Consultant: Wizard Interface Names
    public static final String INDEX_CONSULTANT_WINT_CAPTURE				= "INDEX_CONSULTANT_WINT_CAPTURE";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_CAPTURED				= "INDEX_CONSULTANT_LABC_CAPTURED";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED_USER	= "INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED_USER";
    /**
     * This string is the start of the one above, yet the two are separate keys. Only an exact
     * comparison tells them apart.
     */
    public static final String INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED		= "INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED";
    public static final String INDEX_CONSULTANT_ERRM_BAD_CAPTURE			= "INDEX_CONSULTANT_ERRM_BAD_CAPTURE";
    public static final String INDEX_CONSULTANT_ERRM_BAD_ANALYSIS			= "INDEX_CONSULTANT_ERRM_BAD_ANALYSIS";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_INDEX_DETAILS_DESC		= "INDEX_CONSULTANT_SENT_INDEX_DETAILS_DESC";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_INDEX_DETAILS			= "INDEX_CONSULTANT_LABC_INDEX_DETAILS";
    // Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_QUERY_TEXT				= "INDEX_CONSULTANT_TBLH_QUERY_TEXT";
    /**
     * BEFORE and AFTER are kept as separate keys, so each column heading has its own entry.
     */
    public static final String INDEX_CONSULTANT_TBLH_BEFORE					= "INDEX_CONSULTANT_TBLH_BEFORE";
    public static final String INDEX_CONSULTANT_TBLH_AFTER					= "INDEX_CONSULTANT_TBLH_AFTER";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_INDEX_TABLE			= "INDEX_CONSULTANT_LABC_INDEX_TABLE";
    /**
     * INDEX_TABLE and INDEX_COLUMN also exist with a TBLH infix further down, so the infix is what
     * keeps these keys unique.
     */
    public static final String INDEX_CONSULTANT_LABC_INDEX_COLUMN			= "INDEX_CONSULTANT_LABC_INDEX_COLUMN";
    public static final String INDEX_CONSULTANT_LABC_QUERIES_AFFECTED		= "INDEX_CONSULTANT_LABC_QUERIES_AFFECTED";
    // Index Consultant: Wizard Interface Names
    public static final String INDEX_CONSULTANT_WINT_INDEX_DETAILS			= "INDEX_CONSULTANT_WINT_INDEX_DETAILS";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_GET_QUERIES 	= "INDEX_CONSULTANT_ERRM_COULD_NOT_GET_QUERIES";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_SCRIPT_DESC			= "INDEX_CONSULTANT_LABC_SCRIPT_DESC";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_SAVE					= "INDEX_CONSULTANT_BTTN_SAVE";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_SAVE					= "INDEX_CONSULTANT_TTIP_SAVE";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_RUN_SCRIPT				= "INDEX_CONSULTANT_BTTN_RUN_SCRIPT";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_RUN_SCRIPT				= "INDEX_CONSULTANT_TTIP_RUN_SCRIPT";
    // Index Consultant: General Labels
    public static final String INDEX_CONSULTANT_LABL_SQL_FILE_DESC			= "INDEX_CONSULTANT_LABL_SQL_FILE_DESC";
    /**
     * The LABL keys sit under "General Labels" and the LABC keys under "Labels". They are
     * different strings, and one infix cannot be swapped for the other.
     */
    public static final String INDEX_CONSULTANT_LABL_SAVE_QUERY				= "INDEX_CONSULTANT_LABL_SAVE_QUERY";
    public static final String INDEX_CONSULTANT_LABL_OVERWRITE_FILE			= "INDEX_CONSULTANT_LABL_OVERWRITE_FILE";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_SAVE    	= "INDEX_CONSULTANT_ERRM_COULD_NOT_SAVE";
    // Index Consultant: Questions
    public static final String INDEX_CONSULTANT_QUES_SCRIPT_UNCHANGED		= "INDEX_CONSULTANT_QUES_SCRIPT_UNCHANGED";
    public static final String INDEX_CONSULTANT_QUES_SCRIPT_RAN				= "INDEX_CONSULTANT_QUES_SCRIPT_RAN";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_RUN_SUCCESS			= "INDEX_CONSULTANT_SENT_RUN_SUCCESS";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_MAKE_SCRIPT	= "INDEX_CONSULTANT_ERRM_COULD_NOT_MAKE_SCRIPT";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_RUN_SCRIPT	= "INDEX_CONSULTANT_ERRM_COULD_NOT_RUN_SCRIPT";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_START_INTRO			= "INDEX_CONSULTANT_SENT_START_INTRO";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_ANALYSIS_NAME			= "INDEX_CONSULTANT_LABC_ANALYSIS_NAME";
    // Index Consultant: Radio Buttons
    public static final String INDEX_CONSULTANT_RADB_NEW_ANALYSIS			= "INDEX_CONSULTANT_RADB_NEW_ANALYSIS";
    /**
     * This and RADB_NEW_ANALYSIS are declared together and share the RADB infix.
     */
    public static final String INDEX_CONSULTANT_RADB_SAVED_ANALYSIS			= "INDEX_CONSULTANT_RADB_SAVED_ANALYSIS";
    // Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_ANALYSIS_NAME			= "INDEX_CONSULTANT_TBLH_ANALYSIS_NAME";
    /**
     * The tooltip for this heading, TTIP_TIMESTAMP, is declared much further down rather than next
     * to it.
     */
    public static final String INDEX_CONSULTANT_TBLH_TIMESTAMP				= "INDEX_CONSULTANT_TBLH_TIMESTAMP";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_OPTIONS_CLUSTERED		= "INDEX_CONSULTANT_SENT_OPTIONS_CLUSTERED";
    // Index Consultant: Checkboxes
    public static final String INDEX_CONSULTANT_CHKB_CLUSTERED				= "INDEX_CONSULTANT_CHKB_CLUSTERED";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_OPTIONS_KEEP_EXISTING  = "INDEX_CONSULTANT_SENT_OPTIONS_KEEP_EXISTING";
    // Index Consultant: Checkboxes
    public static final String INDEX_CONSULTANT_CHKB_KEEP_EXISTING			= "INDEX_CONSULTANT_CHKB_KEEP_EXISTING";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_OPTIONS_LIMIT_SIZE		= "INDEX_CONSULTANT_SENT_OPTIONS_LIMIT_SIZE";
    // Index Consultant: Checkboxes
    public static final String INDEX_CONSULTANT_CHKB_LIMIT_SIZE				= "INDEX_CONSULTANT_CHKB_LIMIT_SIZE";
    // Index Consultant: Radio Buttons
    public static final String INDEX_CONSULTANT_RADC_MEGABYTES				= "INDEX_CONSULTANT_RADC_MEGABYTES";
    // Index Consultant: General Labels
    public static final String INDEX_CONSULTANT_LABL_MEGABYTES				= "INDEX_CONSULTANT_LABL_MEGABYTES";
    // Index Consultant: Radio Buttons
    public static final String INDEX_CONSULTANT_RADC_PERCENT_CURRENT		= "INDEX_CONSULTANT_RADC_PERCENT_CURRENT";
    // Index Consultant: General Labels
    public static final String INDEX_CONSULTANT_LABL_PERCENT_CURRENT		= "INDEX_CONSULTANT_LABL_PERCENT_CURRENT";
    /**
     * The size-limit group is split across SENT, CHKB, RADC and LABL keys. Each of these carries
     * its own infix in its value.
     */
    public static final String INDEX_CONSULTANT_LABL_SIZE_EXISTING			= "INDEX_CONSULTANT_LABL_SIZE_EXISTING";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_GET_NUM_INDEX_PAGES	= "INDEX_CONSULTANT_ERRM_GET_NUM_INDEX_PAGES";
    /**
     * INDEX_PAGES and TABLE_PAGES differ only in that one word, so each needs its own entry.
     */
    public static final String INDEX_CONSULTANT_ERRM_GET_NUM_TABLE_PAGES	= "INDEX_CONSULTANT_ERRM_GET_NUM_TABLE_PAGES";
	// Index Consultant: Sentences
	public static final String INDEX_CONSULTANT_SENE_WORKING			= "INDEX_CONSULTANT_SENE_WORKING";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_ADD_VIRT 			= "INDEX_CONSULTANT_BTTN_ADD_VIRT";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_ADD_VIRT 			= "INDEX_CONSULTANT_TTIP_ADD_VIRT";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_REMOVE_VIRT 			= "INDEX_CONSULTANT_BTTN_REMOVE_VIRT";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_REMOVE_VIRT 			= "INDEX_CONSULTANT_TTIP_REMOVE_VIRT";
    // Index Consultant: Wizard Interface Names
    public static final String INDEX_CONSULTANT_WINT_PLAN_VIEWER			= "INDEX_CONSULTANT_WINT_PLAN_VIEWER";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENE_LOADING_PLAN			= "INDEX_CONSULTANT_SENE_LOADING_PLAN";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_PLAN_NOT_OBTAINED		= "INDEX_CONSULTANT_ERRM_PLAN_NOT_OBTAINED";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_QUERY_DETAILS_DESC		= "INDEX_CONSULTANT_SENT_QUERY_DETAILS_DESC";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_QUERY_DETAILS			= "INDEX_CONSULTANT_LABC_QUERY_DETAILS";
	// Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_INDEX_CREATOR			= "INDEX_CONSULTANT_TBLH_INDEX_CREATOR";
    /**
     * Same suffixes as LABC_INDEX_TABLE and LABC_INDEX_COLUMN above. Only the TBLH infix separates
     * them.
     */
    public static final String INDEX_CONSULTANT_TBLH_INDEX_TABLE			= "INDEX_CONSULTANT_TBLH_INDEX_TABLE";
    public static final String INDEX_CONSULTANT_TBLH_INDEX_COLUMN			= "INDEX_CONSULTANT_TBLH_INDEX_COLUMN";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_QUERY_INDEXES			= "INDEX_CONSULTANT_LABC_QUERY_INDEXES";
    // Index Consultant: Screen elements and Interface Objects
    public static final String INDEX_CONSULTANT_LABC_PLAN_VIEW_OPTION		= "INDEX_CONSULTANT_LABC_PLAN_VIEW_OPTION";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_PLAN_WITH_VIRT			= "INDEX_CONSULTANT_BTTN_PLAN_WITH_VIRT";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_PLAN_WITH_VIRT			= "INDEX_CONSULTANT_TTIP_PLAN_WITH_VIRT";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_PLAN_WITHOUT_VIRT		= "INDEX_CONSULTANT_BTTN_PLAN_WITHOUT_VIRT";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_PLAN_WITHOUT_VIRT		= "INDEX_CONSULTANT_TTIP_PLAN_WITHOUT_VIRT";
	// Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_NOTES					= "INDEX_CONSULTANT_TBLH_NOTES";
    // Index Consultant: Wizard Interface Names
    public static final String INDEX_CONSULTANT_WINT_QUERY_DETAILS			= "INDEX_CONSULTANT_WINT_QUERY_DETAILS";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_GET_INDEXES	= "INDEX_CONSULTANT_ERRM_COULD_NOT_GET_INDEXES";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_RUNNING_DESC			= "INDEX_CONSULTANT_SENT_RUNNING_DESC";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABC_PHASE_SUMMARY			= "INDEX_CONSULTANT_LABC_PHASE_SUMMARY";
    // Index Consultant: Wizard Interface Names
    public static final String INDEX_CONSULTANT_WINT_RUNNING_DIALOG			= "INDEX_CONSULTANT_WINT_RUNNING_DIALOG";
    /**
     * This belongs with WINT_RUNNING_DIALOG. Its RUNDLG part also appears in TTIP_RUNDLG_STOP,
     * SENT_RUNDLG_STOPPED and ERRM_RUNDLG_CLOSE.
     */
    public static final String INDEX_CONSULTANT_WINT_RUNDLG_STOPPING		= "INDEX_CONSULTANT_WINT_RUNDLG_STOPPING";
    // Index Consultant: Buttons
    public static final String INDEX_CONSULTANT_BTTN_STOP					= "INDEX_CONSULTANT_BTTN_STOP";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_RUNDLG_STOP			= "INDEX_CONSULTANT_TTIP_RUNDLG_STOP";
    // Index Consultant: Sentences
    public static final String INDEX_CONSULTANT_SENT_RUNDLG_STOPPED			= "INDEX_CONSULTANT_SENT_RUNDLG_STOPPED";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_RUNDLG_CLOSE			= "INDEX_CONSULTANT_ERRM_RUNDLG_CLOSE";
    // Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_PHASE					= "INDEX_CONSULTANT_TBLH_PHASE";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_PHASE					= "INDEX_CONSULTANT_TTIP_PHASE";
    // Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_TOTAL_COST			= "INDEX_CONSULTANT_TBLH_TOTAL_COST";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_TOTAL_COST				= "INDEX_CONSULTANT_TTIP_TOTAL_COST";
    // Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_SPACE_REQ				= "INDEX_CONSULTANT_TBLH_SPACE_REQ";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_SPACE_REQ				= "INDEX_CONSULTANT_TTIP_SPACE_REQ";
    // Index Consultant: Headings and Table Headers
    public static final String INDEX_CONSULTANT_TBLH_AVG_IMPROVE			= "INDEX_CONSULTANT_TBLH_AVG_IMPROVE";
    // Index Consultant: Tooltips
    public static final String INDEX_CONSULTANT_TTIP_AVG_IMPROVE			= "INDEX_CONSULTANT_TTIP_AVG_IMPROVE";
    /**
     * This is the tooltip for TBLH_TIMESTAMP. It is placed after the AVG_IMPROVE pair rather than
     * beside its heading.
     */
    public static final String INDEX_CONSULTANT_TTIP_TIMESTAMP				= "INDEX_CONSULTANT_TTIP_TIMESTAMP";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABL_LOADING_WORKLOAD		= "INDEX_CONSULTANT_LABL_LOADING_WORKLOAD";
    // Index Consultant: Error Messages
    public static final String INDEX_CONSULTANT_ERRM_GENERAL				= "INDEX_CONSULTANT_ERRM_GENERAL";
    // Index Consultant: Labels
    public static final String INDEX_CONSULTANT_LABL_ANALYZING_QUERY		= "INDEX_CONSULTANT_LABL_ANALYZING_QUERY";
	// DIT - index detail table
    public static final String INDEX_CONSULTANT_TBLH_CREATOR        		= "INDEX_CONSULTANT_TBLH_CREATOR";
    /**
     * TBLH_TABLE and TBLH_TABLES differ by a single trailing letter and are two distinct keys.
     */
    public static final String INDEX_CONSULTANT_TBLH_TABLE          		= "INDEX_CONSULTANT_TBLH_TABLE";
    public static final String INDEX_CONSULTANT_TBLH_TABLES         		= "INDEX_CONSULTANT_TBLH_TABLES";
    public static final String INDEX_CONSULTANT_TBLH_COLUMNS        		= "INDEX_CONSULTANT_TBLH_COLUMNS";
    public static final String INDEX_CONSULTANT_TBLH_CLUSTERED      		= "INDEX_CONSULTANT_TBLH_CLUSTERED";
    /**
     * The heading and the tooltip share the suffix INDEX_TYPE.
     */
    public static final String INDEX_CONSULTANT_TBLH_INDEX_TYPE     		= "INDEX_CONSULTANT_TBLH_INDEX_TYPE";
    public static final String INDEX_CONSULTANT_TTIP_INDEX_TYPE     		= "INDEX_CONSULTANT_TTIP_INDEX_TYPE";
    public static final String INDEX_CONSULTANT_TBLH_PAGES          		= "INDEX_CONSULTANT_TBLH_PAGES";
    /**
     * RELATIVE_BENEFIT, TOTAL_BENEFIT and UPDATE_COST use TBLH, while the TBLC keys at the top
     * reuse two of these suffixes.
     */
    public static final String INDEX_CONSULTANT_TBLH_RELATIVE_BENEFIT  	= "INDEX_CONSULTANT_TBLH_RELATIVE_BENEFIT";
    public static final String INDEX_CONSULTANT_TBLH_TOTAL_BENEFIT  	= "INDEX_CONSULTANT_TBLH_TOTAL_BENEFIT";
    public static final String INDEX_CONSULTANT_TBLH_UPDATE_COST    	= "INDEX_CONSULTANT_TBLH_UPDATE_COST";
    /**
     * This string begins with TBLH_TOTAL_COST, which is declared above, but the two are separate
     * keys.
     */
    public static final String INDEX_CONSULTANT_TBLH_TOTAL_COST_BENEFIT = "INDEX_CONSULTANT_TBLH_TOTAL_COST_BENEFIT";
    // Query Detail Table
    public static final String INDEX_CONSULTANT_TBLH_TEXT      		= "INDEX_CONSULTANT_TBLH_TEXT";
    // Query Runtime
    public static final String INDEX_CONSULTANT_TBLH_COUNT     		= "INDEX_CONSULTANT_TBLH_COUNT";
    // Query Runtime
    public static final String INDEX_CONSULTANT_TBLH_DIFF           = "INDEX_CONSULTANT_TBLH_DIFF";
    // Query Runtime
    public static final String INDEX_CONSULTANT_TBLH_ESTIMATED_ROWS	= "INDEX_CONSULTANT_TBLH_ESTIMATED_ROWS";
    // Query Listing Table
    public static final String INDEX_CONSULTANT_TBLH_QUERY_TYPE     = "INDEX_CONSULTANT_TBLH_QUERY_TYPE";
    // Query Listing Table
    public static final String INDEX_CONSULTANT_TBLH_SCNDRY_INDEX   = "INDEX_CONSULTANT_TBLH_SCNDRY_INDEX";
    // Messages
    public static final String INDEX_CONSULTANT_TBLH_TIME           = "INDEX_CONSULTANT_TBLH_TIME";
    /**
     * MESSAGE_TYPE begins with the MESSAGE string on the next line. Both are needed as distinct
     * keys.
     */
    public static final String INDEX_CONSULTANT_TBLH_MESSAGE_TYPE	= "INDEX_CONSULTANT_TBLH_MESSAGE_TYPE";
    public static final String INDEX_CONSULTANT_TBLH_MESSAGE		= "INDEX_CONSULTANT_TBLH_MESSAGE";

    /**
     * This key has no heading comment of its own and sits after the "Messages" group.
     */
    public static final String INDEX_CONSULTANT_TBLH_WORKLOAD_ID = "INDEX_CONSULTANT_TBLH_WORKLOAD_ID";
    
    /**
     * From here on, every key uses the SERVICE_WIZ_ prefix in place of INDEX_CONSULTANT_. The
     * value still equals the name.
     */
    public static final String SERVICE_WIZ_WINT = "SERVICE_WIZ_WINT";
    
    public static final String SERVICE_WIZ_SENT_WELCOME = "SERVICE_WIZ_SENT_WELCOME";
    
    public static final String SERVICE_WIZ_SENT_INTRO = "SERVICE_WIZ_SENT_INTRO";
    
    public static final String SERVICE_WIZ_QUEM_NAME = "SERVICE_WIZ_QUEM_NAME";
    
    public static final String SERVICE_WIZ_QUEM_SERVICE_TYPE = "SERVICE_WIZ_QUEM_SERVICE_TYPE";
    
    public static final String SERVICE_WIZ_LBCM_DESCRIPTION = "SERVICE_WIZ_LBCM_DESCRIPTION";
       
    public static final String SERVICE_WIZ_SENT_EXECUTABLE = "SERVICE_WIZ_SENT_EXECUTABLE";
    
    public static final String SERVICE_WIZ_QUEM_FILE_NAME = "SERVICE_WIZ_QUEM_FILE_NAME";
    
    /**
     * This key uses BTTE rather than the BTTN used elsewhere. The value carries the same infix, so
     * changing either side alone breaks the match.
     */
    public static final String SERVICE_WIZ_BTTE_BROWSE = "SERVICE_WIZ_BTTE_BROWSE";
    
    /**
     * SYSTEM_DEFAULT and CUSTOM_DEFAULT differ only in their middle word.
     */
    public static final String SERVICE_WIZ_BTTN_GET_SYSTEM_DEFAULT = "SERVICE_WIZ_BTTN_GET_SYSTEM_DEFAULT";
    
    public static final String SERVICE_WIZ_BTTN_GET_CUSTOM_DEFAULT = "SERVICE_WIZ_BTTN_GET_CUSTOM_DEFAULT";
    
    public static final String SERVICE_WIZ_CHKB_SAVE_AS_CUSTOM_DEFAULT = "SERVICE_WIZ_CHKB_SAVE_AS_CUSTOM_DEFAULT";
    
    public static final String SERVICE_WIZ_SENT_PARAMETERS = "SERVICE_WIZ_SENT_PARAMETERS";
    
    public static final String SERVICE_WIZ_QUEM_PARAMETERS = "SERVICE_WIZ_QUEM_PARAMETERS";
    
    public static final String SERVICE_WIZ_SENT_ACCOUNT = "SERVICE_WIZ_SENT_ACCOUNT";
    
    public static final String SERVICE_WIZ_QUES_ACCOUNT = "SERVICE_WIZ_QUES_ACCOUNT";
    
    /**
     * RADB_LOCAL and RADC_OTHER use different infixes even though they are declared side by side.
     * Each value matches its own name.
     */
    public static final String SERVICE_WIZ_RADB_LOCAL = "SERVICE_WIZ_RADB_LOCAL";
    
    public static final String SERVICE_WIZ_CHKB_ALLOW_TO_INTERACT = "SERVICE_WIZ_CHKB_ALLOW_TO_INTERACT";
    
    public static final String SERVICE_WIZ_RADC_OTHER = "SERVICE_WIZ_RADC_OTHER";
    
    /**
     * The password and confirm-password labels are separate keys with the same LBCM infix.
     */
    public static final String SERVICE_WIZ_LBCM_PASSWORD = "SERVICE_WIZ_LBCM_PASSWORD";
    
    public static final String SERVICE_WIZ_LBCM_CONFIRM_PASSWORD = "SERVICE_WIZ_LBCM_CONFIRM_PASSWORD";
    
    public static final String SERVICE_WIZ_QUES_STARTUP_TYPE = "SERVICE_WIZ_QUES_STARTUP_TYPE";
    
    /**
     * RADB_AUTOMATIC and SENT_AUTOMATIC share a suffix, so only the infix keeps them apart.
     */
    public static final String SERVICE_WIZ_RADB_AUTOMATIC = "SERVICE_WIZ_RADB_AUTOMATIC";
    
    public static final String SERVICE_WIZ_SENT_AUTOMATIC = "SERVICE_WIZ_SENT_AUTOMATIC";


    /** Service wizard. */

    public static final String SERVICE_WIZ_RADB_MANUAL = "SERVICE_WIZ_RADB_MANUAL";
    /**
     * Each value is spelled exactly like its field name, and the string is the key used for
     * lookup. Renaming a field leaves lookups unchanged, but editing a string changes which
     * resource entry is read. Interface fields are implicitly public, static and final
     * compile-time constants, so their values are inlined into every class that uses them; a
     * changed value takes effect only after those classes are recompiled.
     */
    public static final String SERVICE_WIZ_SENT_MANUAL = "SERVICE_WIZ_SENT_MANUAL";
    /**
     * The RADB keys for manual and disabled come in matching pairs with SENT keys, so text for one
     * choice is kept in two entries that may need editing together.
     */
    public static final String SERVICE_WIZ_RADB_DISABLED = "SERVICE_WIZ_RADB_DISABLED";
    public static final String SERVICE_WIZ_SENT_DISABLED = "SERVICE_WIZ_SENT_DISABLED";

    public static final String SERVICE_WIZ_SENT_START_NOW = "SERVICE_WIZ_SENT_START_NOW";
    /**
     * The CHKB key and the SENT key for starting now are separate entries, so changing one leaves
     * the other as it was.
     */
    public static final String SERVICE_WIZ_CHKB_START_NOW = "SERVICE_WIZ_CHKB_START_NOW";

    public static final String SERVICE_WIZ_SENT_FINISH = "SERVICE_WIZ_SENT_FINISH";

    /** Table wizard. */

    public static final String TABLE_WIZ_WINT_TABLE = "TABLE_WIZ_WINT_TABLE";
    /**
     * The table wizard keeps a separate key for each of the TABLE and GBLTEMP variants, and the
     * welcome and intro keys below repeat that split. Code choosing text for one variant must pick
     * the matching suffix, and a new variant needs a key in each group.
     */
    public static final String TABLE_WIZ_WINT_GBLTEMP = "TABLE_WIZ_WINT_GBLTEMP";
    public static final String TABLE_WIZ_SENT_WELCOME_TABLE = "TABLE_WIZ_SENT_WELCOME_TABLE";
    public static final String TABLE_WIZ_SENT_WELCOME_GBLTEMP = "TABLE_WIZ_SENT_WELCOME_GBLTEMP";
    public static final String TABLE_WIZ_SENT_INTRO_TABLE = "TABLE_WIZ_SENT_INTRO_TABLE";
    public static final String TABLE_WIZ_SENT_INTRO_GBLTEMP = "TABLE_WIZ_SENT_INTRO_GBLTEMP";

    public static final String TABLE_WIZ_QUEM_NAME = "TABLE_WIZ_QUEM_NAME";
    public static final String TABLE_WIZ_QUEM_OWNER = "TABLE_WIZ_QUEM_OWNER";

    public static final String TABLE_WIZ_SENT_DBSPACE = "TABLE_WIZ_SENT_DBSPACE";
    public static final String TABLE_WIZ_QUEM_DBSPACE = "TABLE_WIZ_QUEM_DBSPACE";

    public static final String TABLE_WIZ_SENT_TEMPORARY_TABLE_TYPE = "TABLE_WIZ_SENT_TEMPORARY_TABLE_TYPE";
    public static final String TABLE_WIZ_QUEM_TEMPORARY_TABLE_TYPE = "TABLE_WIZ_QUEM_TEMPORARY_TABLE_TYPE";

    /**
     * These four keys are the full set of choices in this group; adding a choice means adding a
     * key here and an entry wherever the strings are stored.
     */
    public static final String TABLE_WIZ_RADB_TRANSACTIONAL = "TABLE_WIZ_RADB_TRANSACTIONAL";
    public static final String TABLE_WIZ_RADB_DELETE_ROWS = "TABLE_WIZ_RADB_DELETE_ROWS";
    public static final String TABLE_WIZ_RADB_PRESERVE_ROWS = "TABLE_WIZ_RADB_PRESERVE_ROWS";
    public static final String TABLE_WIZ_RADB_NOT_TRANSACTIONAL = "TABLE_WIZ_RADB_NOT_TRANSACTIONAL";

    public static final String TABLE_WIZ_SENT_PCTFREE = "TABLE_WIZ_SENT_PCTFREE";
    public static final String TABLE_WIZ_QUEM_PCTFREE = "TABLE_WIZ_QUEM_PCTFREE";

    public static final String TABLE_WIZ_RADB_PCTFREE_DEFAULT = "TABLE_WIZ_RADB_PCTFREE_DEFAULT";
    /**
     * This value is spelled with RABC, and lookups depend on that exact spelling rather than on
     * the RADB pattern of its neighbours.
     */
    public static final String TABLE_WIZ_RABC_PCTFREE_PERCENTAGE = "TABLE_WIZ_RABC_PCTFREE_PERCENTAGE";

    public static final String TABLE_WIZ_LABL_BYTES_PER_PAGE = "TABLE_WIZ_LABL_BYTES_PER_PAGE";

    public static final String TABLE_WIZ_SENT_PRIMARY_KEY = "TABLE_WIZ_SENT_PRIMARY_KEY";
    public static final String TABLE_WIZ_CHKB_PRIMARY_KEY = "TABLE_WIZ_CHKB_PRIMARY_KEY";
    public static final String TABLE_WIZ_SNCM_PKEY_NAME = "TABLE_WIZ_SNCM_PKEY_NAME";
    public static final String TABLE_WIZ_NOTE_PKEY_CONSTRAINT_NAME = "TABLE_WIZ_NOTE_PKEY_CONSTRAINT_NAME";
    /**
     * The naming-unsupported note is kept separate from the primary key constraint note, so each
     * can be shown or reworded on its own.
     */
    public static final String TABLE_WIZ_NOTE_NAMING_UNSUPPORTED = "TABLE_WIZ_NOTE_NAMING_UNSUPPORTED";

    public static final String TABLE_WIZ_SENT_CLUSTERED = "TABLE_WIZ_SENT_CLUSTERED";
    public static final String TABLE_WIZ_CHKB_CLUSTERED = "TABLE_WIZ_CHKB_CLUSTERED";
    /**
     * The table wizard has only a not-supported note for clustering, while the foreign key, unique
     * and index wizards also have a table-already-clustered note.
     */
    public static final String TABLE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED = "TABLE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";

    public static final String TABLE_WIZ_SENT_MAX_HASH_SIZE = "TABLE_WIZ_SENT_MAX_HASH_SIZE";
    public static final String TABLE_WIZ_QUEM_MAX_HASH_SIZE = "TABLE_WIZ_QUEM_MAX_HASH_SIZE";

    public static final String TABLE_WIZ_SNTM_COMMENT = "TABLE_WIZ_SNTM_COMMENT";

    public static final String TABLE_WIZ_SENT_FINISH = "TABLE_WIZ_SENT_FINISH";

    /** Proxy table wizard. */

    public static final String PROXY_WIZ_WINT = "PROXY_WIZ_WINT";
    public static final String PROXY_WIZ_SENT_WELCOME = "PROXY_WIZ_SENT_WELCOME";
    public static final String PROXY_WIZ_SENT_INTRO = "PROXY_WIZ_SENT_INTRO";
    
    public static final String PROXY_WIZ_QUEM_REMOTE_SERVER = "PROXY_WIZ_QUEM_REMOTE_SERVER";
    public static final String PROXY_WIZ_QUEM_REMOTE_DATABASE = "PROXY_WIZ_QUEM_REMOTE_DATABASE";
    public static final String PROXY_WIZ_QUEM_TABLE = "PROXY_WIZ_QUEM_TABLE";

    public static final String PROXY_WIZ_QUEM_NAME = "PROXY_WIZ_QUEM_NAME";
    public static final String PROXY_WIZ_QUEM_OWNER = "PROXY_WIZ_QUEM_OWNER";
    
    public static final String PROXY_WIZ_QUES_COLUMNS = "PROXY_WIZ_QUES_COLUMNS";
    public static final String PROXY_WIZ_RADB_ALL_COLUMNS = "PROXY_WIZ_RADB_ALL_COLUMNS";
    /**
     * RADB and RADC are the two column choices for this page, one key for all columns and one for
     * selected columns.
     */
    public static final String PROXY_WIZ_RADC_SELECTED_COLUMNS = "PROXY_WIZ_RADC_SELECTED_COLUMNS";
    /**
     * The select-all and clear-all keys repeat in the trigger wizard under separate names, so each
     * wizard's wording can change independently.
     */
    public static final String PROXY_WIZ_BTTN_SELECT_ALL = "PROXY_WIZ_BTTN_SELECT_ALL";
    public static final String PROXY_WIZ_BTTN_CLEAR_ALL = "PROXY_WIZ_BTTN_CLEAR_ALL";
    
    public static final String PROXY_WIZ_NOTE_PRIMARY_KEY = "PROXY_WIZ_NOTE_PRIMARY_KEY";

    public static final String PROXY_WIZ_SNTM_COMMENT = "PROXY_WIZ_SNTM_COMMENT";

    public static final String PROXY_WIZ_SENT_FINISH = "PROXY_WIZ_SENT_FINISH";

    /** Foreign key wizard. */

    public static final String FKEY_WIZ_WINT = "FKEY_WIZ_WINT";
    public static final String FKEY_WIZ_SENT_WELCOME = "FKEY_WIZ_SENT_WELCOME";
    public static final String FKEY_WIZ_SENT_INTRO = "FKEY_WIZ_SENT_INTRO";

    public static final String FKEY_WIZ_QUEM_TABLE = "FKEY_WIZ_QUEM_TABLE";
    public static final String FKEY_WIZ_QUEM_NAME = "FKEY_WIZ_QUEM_NAME";

    public static final String FKEY_WIZ_QUES_REFERENCES = "FKEY_WIZ_QUES_REFERENCES";
    public static final String FKEY_WIZ_RADB_PRIMARY_KEY = "FKEY_WIZ_RADB_PRIMARY_KEY";
    public static final String FKEY_WIZ_RADC_UNIQUE_CONSTRAINT = "FKEY_WIZ_RADC_UNIQUE_CONSTRAINT";

    public static final String FKEY_WIZ_SENT_COLUMNS = "FKEY_WIZ_SENT_COLUMNS";
    public static final String FKEY_WIZ_CMBO_ADD_COLUMN = "FKEY_WIZ_CMBO_ADD_COLUMN";

    public static final String FKEY_WIZ_QUES_ALLOWS_NULL = "FKEY_WIZ_QUES_ALLOWS_NULL";
    public static final String FKEY_WIZ_CHKB_ALLOWS_NULL = "FKEY_WIZ_CHKB_ALLOWS_NULL";
    /**
     * The must-be-true and must-be-false notes are alternatives, and each one holds its own text.
     */
    public static final String FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE = "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE";
    public static final String FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE = "FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE";

    public static final String FKEY_WIZ_SENT_CHECK_ON_COMMIT = "FKEY_WIZ_SENT_CHECK_ON_COMMIT";
    public static final String FKEY_WIZ_CHKB_CHECK_ON_COMMIT = "FKEY_WIZ_CHKB_CHECK_ON_COMMIT";

    public static final String FKEY_WIZ_QUES_REFERENTIAL_INTEGRITY = "FKEY_WIZ_QUES_REFERENTIAL_INTEGRITY";

    public static final String FKEY_WIZ_TPNL_UPDATE_ACTION = "FKEY_WIZ_TPNL_UPDATE_ACTION";
    public static final String FKEY_WIZ_TPNL_DELETE_ACTION = "FKEY_WIZ_TPNL_DELETE_ACTION";
    /**
     * Update and delete keys run in parallel pairs for not permitted, cascade, set null and set
     * default. A new action needs both an update key and a delete key to keep the two panels
     * alike.
     */
    public static final String FKEY_WIZ_RADB_UPDATE_NOT_PERMITTED = "FKEY_WIZ_RADB_UPDATE_NOT_PERMITTED";
    public static final String FKEY_WIZ_RADB_DELETE_NOT_PERMITTED = "FKEY_WIZ_RADB_DELETE_NOT_PERMITTED";
    public static final String FKEY_WIZ_RADB_UPDATE_CASCADE_VALUES = "FKEY_WIZ_RADB_UPDATE_CASCADE_VALUES";
    public static final String FKEY_WIZ_RADB_DELETE_CASCADE_VALUES = "FKEY_WIZ_RADB_DELETE_CASCADE_VALUES";
    public static final String FKEY_WIZ_RADB_UPDATE_SET_NULL = "FKEY_WIZ_RADB_UPDATE_SET_NULL";
    public static final String FKEY_WIZ_RADB_DELETE_SET_NULL = "FKEY_WIZ_RADB_DELETE_SET_NULL";
    public static final String FKEY_WIZ_RADB_UPDATE_SET_DEFAULT = "FKEY_WIZ_RADB_UPDATE_SET_DEFAULT";
    public static final String FKEY_WIZ_RADB_DELETE_SET_DEFAULT = "FKEY_WIZ_RADB_DELETE_SET_DEFAULT";

    public static final String FKEY_WIZ_SENT_CLUSTERED = "FKEY_WIZ_SENT_CLUSTERED";
    public static final String FKEY_WIZ_CHKB_CLUSTERED = "FKEY_WIZ_CHKB_CLUSTERED";
    public static final String FKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED = "FKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    /**
     * Each key is taken only from its own wizard's set, even where the same wording appears in the
     * unique and index wizards.
     */
    public static final String FKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED = "FKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED";

    public static final String FKEY_WIZ_SENT_MAX_HASH_SIZE = "FKEY_WIZ_SENT_MAX_HASH_SIZE";
    public static final String FKEY_WIZ_QUEM_MAX_HASH_SIZE = "FKEY_WIZ_QUEM_MAX_HASH_SIZE";

    public static final String FKEY_WIZ_SNTM_COMMENT = "FKEY_WIZ_SNTM_COMMENT";

    public static final String FKEY_WIZ_SENT_FINISH = "FKEY_WIZ_SENT_FINISH";

    /** Unique constraint wizard. */

    public static final String UNIQUE_WIZ_WINT = "UNIQUE_WIZ_WINT";
    public static final String UNIQUE_WIZ_SENT_WELCOME = "UNIQUE_WIZ_SENT_WELCOME";
    public static final String UNIQUE_WIZ_SENT_INTRO = "UNIQUE_WIZ_SENT_INTRO";
    /**
     * The name key here uses the SNCM pattern, unlike the QUEM name keys of the other wizards, so
     * the two must not be swapped.
     */
    public static final String UNIQUE_WIZ_SNCM_NAME = "UNIQUE_WIZ_SNCM_NAME";
    public static final String UNIQUE_WIZ_NOTE_NAMING_UNSUPPORTED = "UNIQUE_WIZ_NOTE_NAMING_UNSUPPORTED";

    public static final String UNIQUE_WIZ_QUEM_COLUMNS = "UNIQUE_WIZ_QUEM_COLUMNS";

    public static final String UNIQUE_WIZ_SENT_CLUSTERED = "UNIQUE_WIZ_SENT_CLUSTERED";
    public static final String UNIQUE_WIZ_CHKB_CLUSTERED = "UNIQUE_WIZ_CHKB_CLUSTERED";
    public static final String UNIQUE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED = "UNIQUE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String UNIQUE_WIZ_NOTE_TABLE_ALREADY_CLUSTERED = "UNIQUE_WIZ_NOTE_TABLE_ALREADY_CLUSTERED";

    public static final String UNIQUE_WIZ_SENT_MAX_HASH_SIZE = "UNIQUE_WIZ_SENT_MAX_HASH_SIZE";
    public static final String UNIQUE_WIZ_QUEM_MAX_HASH_SIZE = "UNIQUE_WIZ_QUEM_MAX_HASH_SIZE";

    public static final String UNIQUE_WIZ_SENT_FINISH = "UNIQUE_WIZ_SENT_FINISH";

    /** Check constraint wizard. */

    public static final String CHECK_WIZ_WINT_TABLE = "CHECK_WIZ_WINT_TABLE";
    /**
     * The check constraint wizard keeps separate titles for the table and column variants,
     * matching the separate name and column keys below.
     */
    public static final String CHECK_WIZ_WINT_COLUMN = "CHECK_WIZ_WINT_COLUMN";

    public static final String CHECK_WIZ_SENT_WELCOME = "CHECK_WIZ_SENT_WELCOME";
    public static final String CHECK_WIZ_SENT_INTRO = "CHECK_WIZ_SENT_INTRO";

    public static final String CHECK_WIZ_QUEM_NAME = "CHECK_WIZ_QUEM_NAME";
    public static final String CHECK_WIZ_QUEM_COLUMN = "CHECK_WIZ_QUEM_COLUMN";

    public static final String CHECK_WIZ_SNTM_DEFINITION = "CHECK_WIZ_SNTM_DEFINITION";

    public static final String CHECK_WIZ_SENT_FINISH = "CHECK_WIZ_SENT_FINISH";

    /** View wizard. */

    public static final String VIEW_WIZ_WINT = "VIEW_WIZ_WINT";
    public static final String VIEW_WIZ_SENT_WELCOME = "VIEW_WIZ_SENT_WELCOME";
    public static final String VIEW_WIZ_SENT_INTRO = "VIEW_WIZ_SENT_INTRO";

    public static final String VIEW_WIZ_QUEM_NAME = "VIEW_WIZ_QUEM_NAME";
    public static final String VIEW_WIZ_QUEM_OWNER = "VIEW_WIZ_QUEM_OWNER";

    public static final String VIEW_WIZ_QUES_METHOD = "VIEW_WIZ_QUES_METHOD";
    public static final String VIEW_WIZ_RADB_WIZARD = "VIEW_WIZ_RADB_WIZARD";
    public static final String VIEW_WIZ_RADB_TEMPLATE = "VIEW_WIZ_RADB_TEMPLATE";

    public static final String VIEW_WIZ_SNTM_SELECT_STATEMENT = "VIEW_WIZ_SNTM_SELECT_STATEMENT";
    public static final String VIEW_WIZ_BTTN_QUERY_EDITOR = "VIEW_WIZ_BTTN_QUERY_EDITOR";

    public static final String VIEW_WIZ_SNTM_COMMENT = "VIEW_WIZ_SNTM_COMMENT";

    public static final String VIEW_WIZ_SENT_FINISH = "VIEW_WIZ_SENT_FINISH";

    /** Index wizard. */

    public static final String INDEX_WIZ_WINT = "INDEX_WIZ_WINT";
    public static final String INDEX_WIZ_SENT_WELCOME = "INDEX_WIZ_SENT_WELCOME";
    public static final String INDEX_WIZ_SENT_INTRO = "INDEX_WIZ_SENT_INTRO";

    public static final String INDEX_WIZ_QUEM_NAME = "INDEX_WIZ_QUEM_NAME";
    public static final String INDEX_WIZ_QUEM_TABLE = "INDEX_WIZ_QUEM_TABLE";
    public static final String INDEX_WIZ_QUES_COLUMNS = "INDEX_WIZ_QUES_COLUMNS";
    public static final String INDEX_WIZ_SNCM_AVAILABLE_COLUMNS = "INDEX_WIZ_SNCM_AVAILABLE_COLUMNS";
    public static final String INDEX_WIZ_BTTN_DETAILS = "INDEX_WIZ_BTTN_DETAILS";
    public static final String INDEX_WIZ_BTTN_ADD_ASC_ARROWS = "INDEX_WIZ_BTTN_ADD_ASC_ARROWS";
    public static final String INDEX_WIZ_BTTN_ADD_DESC_ARROWS = "INDEX_WIZ_BTTN_ADD_DESC_ARROWS";
    public static final String INDEX_WIZ_BTTN_REMOVE_ARROWS = "INDEX_WIZ_BTTN_REMOVE_ARROWS";
    public static final String INDEX_WIZ_TTIP_MOVE_UP = "INDEX_WIZ_TTIP_MOVE_UP";
    public static final String INDEX_WIZ_TTIP_MOVE_DOWN = "INDEX_WIZ_TTIP_MOVE_DOWN";
    public static final String INDEX_WIZ_SNCM_SELECTED_COLUMNS = "INDEX_WIZ_SNCM_SELECTED_COLUMNS";

    public static final String INDEX_WIZ_SENT_UNIQUE = "INDEX_WIZ_SENT_UNIQUE";
    public static final String INDEX_WIZ_CHKB_UNIQUE = "INDEX_WIZ_CHKB_UNIQUE";

    public static final String INDEX_WIZ_SENT_DBSPACE = "INDEX_WIZ_SENT_DBSPACE";
    public static final String INDEX_WIZ_QUEM_DBSPACE = "INDEX_WIZ_QUEM_DBSPACE";

    public static final String INDEX_WIZ_SENT_CLUSTERED = "INDEX_WIZ_SENT_CLUSTERED";
    public static final String INDEX_WIZ_CHKB_CLUSTERED = "INDEX_WIZ_CHKB_CLUSTERED";
    public static final String INDEX_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED = "INDEX_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String INDEX_WIZ_NOTE_TABLE_ALREADY_CLUSTERED = "INDEX_WIZ_NOTE_TABLE_ALREADY_CLUSTERED";

    public static final String INDEX_WIZ_SENT_MAX_HASH_SIZE = "INDEX_WIZ_SENT_MAX_HASH_SIZE";
    public static final String INDEX_WIZ_QUEM_MAX_HASH_SIZE = "INDEX_WIZ_QUEM_MAX_HASH_SIZE";

    public static final String INDEX_WIZ_SNTM_COMMENT = "INDEX_WIZ_SNTM_COMMENT";

    public static final String INDEX_WIZ_SENT_FINISH = "INDEX_WIZ_SENT_FINISH";

    /** Trigger wizard. */

    public static final String TRIGGER_WIZ_WINT = "TRIGGER_WIZ_WINT";
    public static final String TRIGGER_WIZ_SENT_WELCOME = "TRIGGER_WIZ_SENT_WELCOME";
    public static final String TRIGGER_WIZ_SENT_INTRO = "TRIGGER_WIZ_SENT_INTRO";

    public static final String TRIGGER_WIZ_QUEM_NAME = "TRIGGER_WIZ_QUEM_NAME";
    public static final String TRIGGER_WIZ_QUEM_TABLE = "TRIGGER_WIZ_QUEM_TABLE";
    
    public static final String TRIGGER_WIZ_QUES_EVENTS = "TRIGGER_WIZ_QUES_EVENTS";
    public static final String TRIGGER_WIZ_CHKB_INSERT = "TRIGGER_WIZ_CHKB_INSERT";
    public static final String TRIGGER_WIZ_CHKB_DELETE = "TRIGGER_WIZ_CHKB_DELETE";
    public static final String TRIGGER_WIZ_CHKB_UPDATE = "TRIGGER_WIZ_CHKB_UPDATE";
    public static final String TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS = "TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS";
    public static final String TRIGGER_WIZ_BTTN_SELECT_ALL = "TRIGGER_WIZ_BTTN_SELECT_ALL";
    public static final String TRIGGER_WIZ_BTTN_CLEAR_ALL = "TRIGGER_WIZ_BTTN_CLEAR_ALL";
    
    public static final String TRIGGER_WIZ_QUES_LEVEL = "TRIGGER_WIZ_QUES_LEVEL";
    public static final String TRIGGER_WIZ_RADB_ROW_LEVEL = "TRIGGER_WIZ_RADB_ROW_LEVEL";
    /**
     * Row level and statement level each have both a RADB key and a SENT key, so the option label
     * and its sentence can be worded apart.
     */
    public static final String TRIGGER_WIZ_SENT_ROW_LEVEL = "TRIGGER_WIZ_SENT_ROW_LEVEL";
    public static final String TRIGGER_WIZ_RADB_STATEMENT_LEVEL = "TRIGGER_WIZ_RADB_STATEMENT_LEVEL";
    public static final String TRIGGER_WIZ_SENT_STATEMENT_LEVEL = "TRIGGER_WIZ_SENT_STATEMENT_LEVEL";
    
    public static final String TRIGGER_WIZ_QUES_TIMING = "TRIGGER_WIZ_QUES_TIMING";
    public static final String TRIGGER_WIZ_RADB_BEFORE_EVENT = "TRIGGER_WIZ_RADB_BEFORE_EVENT";
    public static final String TRIGGER_WIZ_RADB_AFTER_EVENT = "TRIGGER_WIZ_RADB_AFTER_EVENT";
    /**
     * This timing option has a key of its own beside before and after, so the three timing keys
     * form the set for this question.
     */
    public static final String TRIGGER_WIZ_RADB_ON_SQL_REMOTE_CONFLICT = "TRIGGER_WIZ_RADB_ON_SQL_REMOTE_CONFLICT";
    
    public static final String TRIGGER_WIZ_SENT_ORDER = "TRIGGER_WIZ_SENT_ORDER";
    /**
     * The order page uses a SENT key and a QUEM key, the same pairing used for dbspace, percent
     * free and maximum hash size elsewhere.
     */
    public static final String TRIGGER_WIZ_QUEM_ORDER = "TRIGGER_WIZ_QUEM_ORDER";


	/**
	 * Java forbids two fields of one interface from sharing a name, and each value copies its
	 * name, so no two keys here can ever share a value. A new key keeps that rule only if its
	 * value is typed exactly like its name.
	 */
	public final static String TRIGGER_WIZ_SENT_CONFLICT_TEMPLATE = "TRIGGER_WIZ_SENT_CONFLICT_TEMPLATE";
	public final static String TRIGGER_WIZ_QUEM_CONFLICT_TEMPLATE = "TRIGGER_WIZ_QUEM_CONFLICT_TEMPLATE";
	public final static String TRIGGER_WIZ_SNTM_COMMENT		= "TRIGGER_WIZ_SNTM_COMMENT";
	public final static String TRIGGER_WIZ_SENT_FINISH		= "TRIGGER_WIZ_SENT_FINISH";

	/**
	 * Most keys in this run come as a pair ending _PROCEDURE and _FUNCTION on the same stem. The
	 * dialect, return-type, size, scale, variable-name and deterministic keys appear only once.
	 */
	public final static String PROC_WIZ_WINT_PROCEDURE		= "PROC_WIZ_WINT_PROCEDURE";
	public final static String PROC_WIZ_WINT_FUNCTION		= "PROC_WIZ_WINT_FUNCTION";
	public final static String PROC_WIZ_SENT_WELCOME_PROCEDURE = "PROC_WIZ_SENT_WELCOME_PROCEDURE";
	public final static String PROC_WIZ_SENT_WELCOME_FUNCTION = "PROC_WIZ_SENT_WELCOME_FUNCTION";
	public final static String PROC_WIZ_SENT_INTRO_PROCEDURE = "PROC_WIZ_SENT_INTRO_PROCEDURE";
	public final static String PROC_WIZ_SENT_INTRO_FUNCTION	= "PROC_WIZ_SENT_INTRO_FUNCTION";
	public final static String PROC_WIZ_QUEM_NAME_PROCEDURE	= "PROC_WIZ_QUEM_NAME_PROCEDURE";
	public final static String PROC_WIZ_QUEM_NAME_FUNCTION	= "PROC_WIZ_QUEM_NAME_FUNCTION";
	public final static String PROC_WIZ_QUEM_OWNER_PROCEDURE = "PROC_WIZ_QUEM_OWNER_PROCEDURE";
	public final static String PROC_WIZ_QUEM_OWNER_FUNCTION = "PROC_WIZ_QUEM_OWNER_FUNCTION";
	public final static String PROC_WIZ_QUES_METHOD_PROCEDURE = "PROC_WIZ_QUES_METHOD_PROCEDURE";
	public final static String PROC_WIZ_QUES_METHOD_FUNCTION = "PROC_WIZ_QUES_METHOD_FUNCTION";
	public final static String PROC_WIZ_RADB_WIZARD	= "PROC_WIZ_RADB_WIZARD";
	public final static String PROC_WIZ_RADB_TEMPLATE = "PROC_WIZ_RADB_TEMPLATE";
	public final static String PROC_WIZ_QUES_DIALECT = "PROC_WIZ_QUES_DIALECT";
	/**
	 * The dialect keys come as a RADB_ and a LABL_ key with the same ending. The two values differ
	 * only in that tag, so a typo in either still yields a distinct key rather than a clash.
	 */
	public final static String PROC_WIZ_RADB_WATCOM_SQL = "PROC_WIZ_RADB_WATCOM_SQL";
	public final static String PROC_WIZ_LABL_WATCOM_SQL = "PROC_WIZ_LABL_WATCOM_SQL";
	public final static String PROC_WIZ_RADB_TRANSACT_SQL = "PROC_WIZ_RADB_TRANSACT_SQL";
	public final static String PROC_WIZ_LABL_TRANSACT_SQL = "PROC_WIZ_LABL_TRANSACT_SQL";
	public final static String PROC_WIZ_QUEM_RETURN_TYPE = "PROC_WIZ_QUEM_RETURN_TYPE";
	public final static String PROC_WIZ_LBCM_SIZE = "PROC_WIZ_LBCM_SIZE";
	public final static String PROC_WIZ_LBCM_SCALE	= "PROC_WIZ_LBCM_SCALE";
	public final static String PROC_WIZ_QUEM_VARIABLE_NAME = "PROC_WIZ_QUEM_VARIABLE_NAME";
	public final static String PROC_WIZ_SENT_DETERMINISTIC = "PROC_WIZ_SENT_DETERMINISTIC";
	public final static String PROC_WIZ_CHKB_DETERMINISTIC = "PROC_WIZ_CHKB_DETERMINISTIC";
	public final static String PROC_WIZ_SNTM_COMMENT_PROCEDURE = "PROC_WIZ_SNTM_COMMENT_PROCEDURE";
	public final static String PROC_WIZ_SNTM_COMMENT_FUNCTION = "PROC_WIZ_SNTM_COMMENT_FUNCTION";
	public final static String PROC_WIZ_SENT_FINISH_PROCEDURE = "PROC_WIZ_SENT_FINISH_PROCEDURE";
	public final static String PROC_WIZ_SENT_FINISH_FUNCTION = "PROC_WIZ_SENT_FINISH_FUNCTION";

	/**
	 * These keys have no _PROCEDURE or _FUNCTION variants, unlike the run above. A stem shared
	 * with that run, such as QUEM_NAME, still gives a different value because the prefix differs.
	 */
	public final static String REMPROC_WIZ_WINT = "REMPROC_WIZ_WINT";
	public final static String REMPROC_WIZ_SENT_WELCOME = "REMPROC_WIZ_SENT_WELCOME";
	public final static String REMPROC_WIZ_SENT_INTRO = "REMPROC_WIZ_SENT_INTRO";
	public final static String REMPROC_WIZ_QUEM_REMOTE_SERVER = "REMPROC_WIZ_QUEM_REMOTE_SERVER";
	public final static String REMPROC_WIZ_QUEM_REMOTE_DATABASE = "REMPROC_WIZ_QUEM_REMOTE_DATABASE";
	public final static String REMPROC_WIZ_QUEM_PROCEDURE = "REMPROC_WIZ_QUEM_PROCEDURE";
	public final static String REMPROC_WIZ_QUEM_NAME = "REMPROC_WIZ_QUEM_NAME";
	public final static String REMPROC_WIZ_QUEM_OWNER = "REMPROC_WIZ_QUEM_OWNER";
	public final static String REMPROC_WIZ_SNTM_PARAMETERS = "REMPROC_WIZ_SNTM_PARAMETERS";
	public final static String REMPROC_WIZ_SNTM_COMMENT = "REMPROC_WIZ_SNTM_COMMENT";
	public final static String REMPROC_WIZ_SENT_FINISH = "REMPROC_WIZ_SENT_FINISH";

	public final static String EVENT_WIZ_WINT = "EVENT_WIZ_WINT";
	public final static String EVENT_WIZ_SENT_WELCOME = "EVENT_WIZ_SENT_WELCOME";
	public final static String EVENT_WIZ_SENT_INTRO = "EVENT_WIZ_SENT_INTRO";
	public final static String EVENT_WIZ_QUEM_NAME = "EVENT_WIZ_QUEM_NAME";
	public final static String EVENT_WIZ_QUES_TYPE = "EVENT_WIZ_QUES_TYPE";
	public final static String EVENT_WIZ_RADB_MANUAL = "EVENT_WIZ_RADB_MANUAL";
	public final static String EVENT_WIZ_SENT_MANUALLY = "EVENT_WIZ_SENT_MANUALLY";
	public final static String EVENT_WIZ_RADB_SCHEDULED	= "EVENT_WIZ_RADB_SCHEDULED";
	public final static String EVENT_WIZ_SENT_SCHEDULED = "EVENT_WIZ_SENT_SCHEDULED";
	public final static String EVENT_WIZ_RADB_CONDITIONAL = "EVENT_WIZ_RADB_CONDITIONAL";
	public final static String EVENT_WIZ_SENT_CONDITIONAL = "EVENT_WIZ_SENT_CONDITIONAL";
	public final static String EVENT_WIZ_SNTM_SCHEDULES = "EVENT_WIZ_SNTM_SCHEDULES";
	public final static String EVENT_WIZ_BTTE_NEW_SCHEDULE = "EVENT_WIZ_BTTE_NEW_SCHEDULE";
	public final static String EVENT_WIZ_BTTN_EDIT_SCHEDULE	= "EVENT_WIZ_BTTN_EDIT_SCHEDULE";
	public final static String EVENT_WIZ_BTTN_DELETE_SCHEDULE = "EVENT_WIZ_BTTN_DELETE_SCHEDULE";
	public final static String EVENT_WIZ_QUEM_SYSTEM_EVENT = "EVENT_WIZ_QUEM_SYSTEM_EVENT";
	public final static String EVENT_WIZ_SENT_TRIGGER_CONDITIONS = "EVENT_WIZ_SENT_TRIGGER_CONDITIONS";
	public final static String EVENT_WIZ_CHKC_TRIGGER_CONDITIONS = "EVENT_WIZ_CHKC_TRIGGER_CONDITIONS";
	public final static String EVENT_WIZ_BTTE_NEW_TRIGGER_CONDITION = "EVENT_WIZ_BTTE_NEW_TRIGGER_CONDITION";
	public final static String EVENT_WIZ_BTTN_EDIT_TRIGGER_CONDITION = "EVENT_WIZ_BTTN_EDIT_TRIGGER_CONDITION";
	public final static String EVENT_WIZ_BTTN_DELETE_TRIGGER_CONDITION = "EVENT_WIZ_BTTN_DELETE_TRIGGER_CONDITION";
	public final static String EVENT_WIZ_QUES_ENABLE = "EVENT_WIZ_QUES_ENABLE";
	public final static String EVENT_WIZ_CHKB_ENABLE	= "EVENT_WIZ_CHKB_ENABLE";
	public final static String EVENT_WIZ_QUES_LOCATIONS = "EVENT_WIZ_QUES_LOCATIONS";
	public final static String EVENT_WIZ_RADB_ALL_LOCATIONS = "EVENT_WIZ_RADB_ALL_LOCATIONS";
	public final static String EVENT_WIZ_RADB_CONSOLIDATED_ONLY	= "EVENT_WIZ_RADB_CONSOLIDATED_ONLY";
	public final static String EVENT_WIZ_RADB_REMOTE_ONLY = "EVENT_WIZ_RADB_REMOTE_ONLY";
	public final static String EVENT_WIZ_SNTM_COMMENT = "EVENT_WIZ_SNTM_COMMENT";
	public final static String EVENT_WIZ_SENT_FINISH = "EVENT_WIZ_SENT_FINISH";

	public final static String DOMAIN_WIZ_WINT = "DOMAIN_WIZ_WINT";
	public final static String DOMAIN_WIZ_SENT_WELCOME = "DOMAIN_WIZ_SENT_WELCOME";
	public final static String DOMAIN_WIZ_SENT_INTRO = "DOMAIN_WIZ_SENT_INTRO";
	public final static String DOMAIN_WIZ_QUEM_NAME = "DOMAIN_WIZ_QUEM_NAME";
	public final static String DOMAIN_WIZ_QUEM_BUILTIN_TYPE = "DOMAIN_WIZ_QUEM_BUILTIN_TYPE";
	public final static String DOMAIN_WIZ_LBCM_SIZE = "DOMAIN_WIZ_LBCM_SIZE";
	public final static String DOMAIN_WIZ_LBCM_SCALE = "DOMAIN_WIZ_LBCM_SCALE";
	public final static String DOMAIN_WIZ_SENT_DEFAULT_VALUE = "DOMAIN_WIZ_SENT_DEFAULT_VALUE";
	public final static String DOMAIN_WIZ_CHKB_DEFAULT_VALUE = "DOMAIN_WIZ_CHKB_DEFAULT_VALUE";
	public final static String DOMAIN_WIZ_RADC_USER_DEFINED	= "DOMAIN_WIZ_RADC_USER_DEFINED";
	public final static String DOMAIN_WIZ_CHKB_LITERAL_STRING = "DOMAIN_WIZ_CHKB_LITERAL_STRING";
	public final static String DOMAIN_WIZ_RADC_SYSTEM_DEFINED = "DOMAIN_WIZ_RADC_SYSTEM_DEFINED";
	public final static String DOMAIN_WIZ_LBCM_PARTITION_SIZE = "DOMAIN_WIZ_LBCM_PARTITION_SIZE";
	public final static String DOMAIN_WIZ_QUES_ALLOWS_NULL = "DOMAIN_WIZ_QUES_ALLOWS_NULL";
	public final static String DOMAIN_WIZ_RADB_NULLS = "DOMAIN_WIZ_RADB_NULLS";
	public final static String DOMAIN_WIZ_RADB_NO_NULLS	= "DOMAIN_WIZ_RADB_NO_NULLS";
	public final static String DOMAIN_WIZ_RADC_USE_DATABASE_DEFAULT = "DOMAIN_WIZ_RADC_USE_DATABASE_DEFAULT";
	public final static String DOMAIN_WIZ_SUBT_ALLOW_NULL_VALUES = "DOMAIN_WIZ_SUBT_ALLOW_NULL_VALUES";
	public final static String DOMAIN_WIZ_SUBT_DO_NOT_ALLOW_NULL_VALUES = "DOMAIN_WIZ_SUBT_DO_NOT_ALLOW_NULL_VALUES";
	public final static String DOMAIN_WIZ_SNTM_CHECK_CONSTRAINT = "DOMAIN_WIZ_SNTM_CHECK_CONSTRAINT";
	public final static String DOMAIN_WIZ_SENT_FINISH = "DOMAIN_WIZ_SENT_FINISH";

	/**
	 * JAVACLASS_WIZ_ and JARFILE_WIZ_ keys share endings such as QUEM_FILE_NAME and BTTE_BROWSE.
	 * The prefix alone keeps their values apart.
	 */
	public final static String JAVACLASS_WIZ_WINT = "JAVACLASS_WIZ_WINT";
	public final static String JAVACLASS_WIZ_SENT_WELCOME = "JAVACLASS_WIZ_SENT_WELCOME";
	public final static String JAVACLASS_WIZ_SENT_INTRO = "JAVACLASS_WIZ_SENT_INTRO";
	public final static String JAVACLASS_WIZ_QUEM_FILE_NAME	= "JAVACLASS_WIZ_QUEM_FILE_NAME";
	public final static String JAVACLASS_WIZ_BTTE_BROWSE = "JAVACLASS_WIZ_BTTE_BROWSE";
	public final static String JAVACLASS_WIZ_SNTM_COMMENT = "JAVACLASS_WIZ_SNTM_COMMENT";
	public final static String JAVACLASS_WIZ_SENT_FINISH = "JAVACLASS_WIZ_SENT_FINISH";

	public final static String JARFILE_WIZ_WINT	= "JARFILE_WIZ_WINT";
	public final static String JARFILE_WIZ_SENT_WELCOME = "JARFILE_WIZ_SENT_WELCOME";
	public final static String JARFILE_WIZ_SENT_INTRO = "JARFILE_WIZ_SENT_INTRO";
	public final static String JARFILE_WIZ_QUEM_FILE_NAME = "JARFILE_WIZ_QUEM_FILE_NAME";
	public final static String JARFILE_WIZ_BTTE_BROWSE = "JARFILE_WIZ_BTTE_BROWSE";
	public final static String JARFILE_WIZ_SENT_JAR_NAME = "JARFILE_WIZ_SENT_JAR_NAME";
	public final static String JARFILE_WIZ_QUEM_JAR_NAME = "JARFILE_WIZ_QUEM_JAR_NAME";
	public final static String JARFILE_WIZ_QUES_CLASSES	= "JARFILE_WIZ_QUES_CLASSES";
	public final static String JARFILE_WIZ_RADB_ALL = "JARFILE_WIZ_RADB_ALL";
	public final static String JARFILE_WIZ_RADC_SELECTED = "JARFILE_WIZ_RADC_SELECTED";
	public final static String JARFILE_WIZ_BTTN_SELECT_ALL = "JARFILE_WIZ_BTTN_SELECT_ALL";
	public final static String JARFILE_WIZ_BTTN_CLEAR_ALL = "JARFILE_WIZ_BTTN_CLEAR_ALL";
	public final static String JARFILE_WIZ_SNTM_COMMENT	= "JARFILE_WIZ_SNTM_COMMENT";
	public final static String JARFILE_WIZ_SENT_FINISH	= "JARFILE_WIZ_SENT_FINISH";

	/**
	 * Many keys in this run come in threes ending _USER, _GROUP and _REMOTE_USER on the same stem.
	 * The password, message-type, address, frequency, send and authority keys have no such ending
	 * and appear once.
	 */
	public final static String USER_WIZ_WINT_USER = "USER_WIZ_WINT_USER";
	public final static String USER_WIZ_WINT_GROUP = "USER_WIZ_WINT_GROUP";
	public final static String USER_WIZ_WINT_REMOTE_USER = "USER_WIZ_WINT_REMOTE_USER";
	public final static String USER_WIZ_SENT_WELCOME_USER = "USER_WIZ_SENT_WELCOME_USER";
	public final static String USER_WIZ_SENT_WELCOME_GROUP = "USER_WIZ_SENT_WELCOME_GROUP";
	public final static String USER_WIZ_SENT_WELCOME_REMOTE_USER = "USER_WIZ_SENT_WELCOME_REMOTE_USER";
	public final static String USER_WIZ_SENT_INTRO_USER	= "USER_WIZ_SENT_INTRO_USER";
	public final static String USER_WIZ_SENT_INTRO_GROUP = "USER_WIZ_SENT_INTRO_GROUP";
	public final static String USER_WIZ_SENT_INTRO_REMOTE_USER = "USER_WIZ_SENT_INTRO_REMOTE_USER";
	public final static String USER_WIZ_QUEM_NAME_USER = "USER_WIZ_QUEM_NAME_USER";
	public final static String USER_WIZ_QUEM_NAME_GROUP	= "USER_WIZ_QUEM_NAME_GROUP";
	public final static String USER_WIZ_QUEM_NAME_REMOTE_USER = "USER_WIZ_QUEM_NAME_REMOTE_USER";
	public final static String USER_WIZ_QUES_ALLOWED_TO_CONNECT_USER = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_USER";
	public final static String USER_WIZ_QUES_ALLOWED_TO_CONNECT_GROUP = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_GROUP";
	public final static String USER_WIZ_QUES_ALLOWED_TO_CONNECT_REMOTE_USER	= "USER_WIZ_QUES_ALLOWED_TO_CONNECT_REMOTE_USER";
	public final static String USER_WIZ_CHKB_ALLOWED_TO_CONNECT_USER = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_USER";
	public final static String USER_WIZ_CHKB_ALLOWED_TO_CONNECT_GROUP = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_GROUP";
	public final static String USER_WIZ_CHKB_ALLOWED_TO_CONNECT_REMOTE_USER	= "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_REMOTE_USER";
	public final static String USER_WIZ_LBCM_PASSWORD = "USER_WIZ_LBCM_PASSWORD";
	public final static String USER_WIZ_LBCM_CONFIRM_PASSWORD = "USER_WIZ_LBCM_CONFIRM_PASSWORD";
	public final static String USER_WIZ_SENT_MESSAGE_TYPE = "USER_WIZ_SENT_MESSAGE_TYPE";
	public final static String USER_WIZ_QUEM_MESSAGE_TYPE = "USER_WIZ_QUEM_MESSAGE_TYPE";
	public final static String USER_WIZ_QUEM_ADDRESS = "USER_WIZ_QUEM_ADDRESS";
	public final static String USER_WIZ_QUES_FREQUENCY = "USER_WIZ_QUES_FREQUENCY";
	public final static String USER_WIZ_RADB_SEND_THEN_CLOSE = "USER_WIZ_RADB_SEND_THEN_CLOSE";
	public final static String USER_WIZ_RADB_SEND_EVERY	= "USER_WIZ_RADB_SEND_EVERY";
	public final static String USER_WIZ_RADB_SEND_DAILY	= "USER_WIZ_RADB_SEND_DAILY";
	public final static String USER_WIZ_QUES_AUTHORITIES_USER = "USER_WIZ_QUES_AUTHORITIES_USER";
	public final static String USER_WIZ_QUES_AUTHORITIES_GROUP = "USER_WIZ_QUES_AUTHORITIES_GROUP";
	public final static String USER_WIZ_QUES_AUTHORITIES_REMOTE_USER = "USER_WIZ_QUES_AUTHORITIES_REMOTE_USER";
	/**
	 * Each authority appears as a CHKB_ key and a LABL_ key with the same ending, and the remote
	 * DBA authority follows the same pattern. Adding a new authority keeps the set even only if
	 * both keys are added.
	 */
	public final static String USER_WIZ_CHKB_DBA_AUTHORITY = "USER_WIZ_CHKB_DBA_AUTHORITY";
	public final static String USER_WIZ_LABL_DBA_AUTHORITY = "USER_WIZ_LABL_DBA_AUTHORITY";
	public final static String USER_WIZ_CHKB_RESOURCE_AUTHORITY = "USER_WIZ_CHKB_RESOURCE_AUTHORITY";
	public final static String USER_WIZ_LABL_RESOURCE_AUTHORITY	= "USER_WIZ_LABL_RESOURCE_AUTHORITY";
	public final static String USER_WIZ_CHKB_REMOTE_DBA_AUTHORITY = "USER_WIZ_CHKB_REMOTE_DBA_AUTHORITY";
	public final static String USER_WIZ_LABL_REMOTE_DBA_AUTHORITY = "USER_WIZ_LABL_REMOTE_DBA_AUTHORITY";
	public final static String USER_WIZ_SNTM_COMMENT_USER = "USER_WIZ_SNTM_COMMENT_USER";
	public final static String USER_WIZ_SNTM_COMMENT_GROUP = "USER_WIZ_SNTM_COMMENT_GROUP";
	public final static String USER_WIZ_SNTM_COMMENT_REMOTE_USER = "USER_WIZ_SNTM_COMMENT_REMOTE_USER";
	public final static String USER_WIZ_SENT_FINISH_USER = "USER_WIZ_SENT_FINISH_USER";
	public final static String USER_WIZ_SENT_FINISH_GROUP = "USER_WIZ_SENT_FINISH_GROUP";
	public final static String USER_WIZ_SENT_FINISH_REMOTE_USER = "USER_WIZ_SENT_FINISH_REMOTE_USER";

	public final static String INTLOGIN_WIZ_WINT = "INTLOGIN_WIZ_WINT";
	public final static String INTLOGIN_WIZ_SENT_WELCOME = "INTLOGIN_WIZ_SENT_WELCOME";
	public final static String INTLOGIN_WIZ_SENT_INTRO = "INTLOGIN_WIZ_SENT_INTRO";
	public final static String INTLOGIN_WIZ_QUEM_SYSTEM_USER = "INTLOGIN_WIZ_QUEM_SYSTEM_USER";
	public final static String INTLOGIN_WIZ_QUEM_DATABASE_USER = "INTLOGIN_WIZ_QUEM_DATABASE_USER";
	public final static String INTLOGIN_WIZ_SNTM_COMMENT = "INTLOGIN_WIZ_SNTM_COMMENT";
	public final static String INTLOGIN_WIZ_TPNL_LOGIN_MODE	= "INTLOGIN_WIZ_TPNL_LOGIN_MODE";
	public final static String INTLOGIN_WIZ_SENT_LOGIN_MODE = "INTLOGIN_WIZ_SENT_LOGIN_MODE";
	public final static String INTLOGIN_WIZ_LBCM_LOGIN_MODE	= "INTLOGIN_WIZ_LBCM_LOGIN_MODE";
	public final static String INTLOGIN_WIZ_SENT_FINISH = "INTLOGIN_WIZ_SENT_FINISH";

	public final static String MSGTYPE_WIZ_WINT = "MSGTYPE_WIZ_WINT";
	public final static String MSGTYPE_WIZ_SENT_WELCOME	= "MSGTYPE_WIZ_SENT_WELCOME";
	public final static String MSGTYPE_WIZ_SENT_INTRO = "MSGTYPE_WIZ_SENT_INTRO";
	public final static String MSGTYPE_WIZ_QUEM_NAME = "MSGTYPE_WIZ_QUEM_NAME";
	public final static String MSGTYPE_WIZ_SENT_PUBLISHER_ADDRESS = "MSGTYPE_WIZ_SENT_PUBLISHER_ADDRESS";
	public final static String MSGTYPE_WIZ_QUEM_PUBLISHER_ADDRESS = "MSGTYPE_WIZ_QUEM_PUBLISHER_ADDRESS";


	//
	// The next set of constants define Keys for resources
	//
	// MSGTYPE_*		- The object is "Message Type"
	// MLUSER_*			- The object is "MobiLink User"
	// SYNCOBJ_*		- The object is "Synchronization Object"
	//
	// PUB_*			- The object is "Publication"
	// ARTICLE_*		- The object is "Article"
	// SRSUB_*			- The object is "SQL Remote Subscription"
	//
	// PLUGINPREF_*		- The object is "ASA Plug-in Preferences"
	//
	
	/* MSGTYPE */
	
	public static final String MSGTYPE_WIZ_SNTM_COMMENT = "MSGTYPE_WIZ_SNTM_COMMENT";
	
	/**
	 * Each value is spelled exactly like its field name, so the string is itself the lookup key.
	 * Changing the text while keeping the field name still compiles but looks up a different
	 * resource. No two keys share a value, because no two fields share a name. These are
	 * compile-time constants, so Java copies the strings into every class that uses them, and
	 * those classes must be recompiled after a value changes.
	 */
	public static final String MSGTYPE_WIZ_SENT_FINISH = "MSGTYPE_WIZ_SENT_FINISH";
	
	
	/* MLUSER */
	public static final String MLUSER_WIZ_WINT = "MLUSER_WIZ_WINT";
	/**
	 * Most wizard groups open with _WINT, _SENT_WELCOME and _SENT_INTRO and close with
	 * _SENT_FINISH. The MSGTYPE group has only a comment key and a finish key.
	 */
	public static final String MLUSER_WIZ_SENT_WELCOME = "MLUSER_WIZ_SENT_WELCOME";
	public static final String MLUSER_WIZ_SENT_INTRO = "MLUSER_WIZ_SENT_INTRO";
	public static final String MLUSER_WIZ_QUEM_NAME = "MLUSER_WIZ_QUEM_NAME";
	
	public static final String MLUSER_WIZ_SENT_FINISH = "MLUSER_WIZ_SENT_FINISH";	
	
	/* Synchronization Objects */	
		
	public static final String SYNCOBJ_WIZ_WINT_DEFINITION = "SYNCOBJ_WIZ_WINT_DEFINITION";
	public static final String SYNCOBJ_WIZ_WINT_TEMPLATE = "SYNCOBJ_WIZ_WINT_TEMPLATE";
	public static final String SYNCOBJ_WIZ_WINT_SITE = "SYNCOBJ_WIZ_WINT_SITE";

	// Synchronization Objects = SYNCOBJ_
	public static final String SYNCOBJ_WIZ_SENT_WELCOME_DEFINITION = "SYNCOBJ_WIZ_SENT_WELCOME_DEFINITION";
	/**
	 * The SYNCOBJ wizard keys come as _DEFINITION, _TEMPLATE and _SITE variants of one page,
	 * differing only in the suffix. Not every page has all three, so a key cannot be formed by
	 * appending a suffix and assuming it exists.
	 */
	public static final String SYNCOBJ_WIZ_SENT_WELCOME_TEMPLATE = "SYNCOBJ_WIZ_SENT_WELCOME_TEMPLATE";
	public static final String SYNCOBJ_WIZ_SENT_WELCOME_SITE = "SYNCOBJ_WIZ_SENT_WELCOME_SITE";
	
	public static final String SYNCOBJ_WIZ_SENT_INTRO_DEFINITION = "SYNCOBJ_WIZ_SENT_INTRO_DEFINITION";
	public static final String SYNCOBJ_WIZ_SENT_INTRO_TEMPLATE = "SYNCOBJ_WIZ_SENT_INTRO_TEMPLATE";
	public static final String SYNCOBJ_WIZ_SENT_INTRO_SITE = "SYNCOBJ_WIZ_SENT_INTRO_SITE";
		
	public static final String SYNCOBJ_WIZ_QUEM_NAME_DEFINITION = "SYNCOBJ_WIZ_QUEM_NAME_DEFINITION";
	public static final String SYNCOBJ_WIZ_QUEM_NAME_TEMPLATE = "SYNCOBJ_WIZ_QUEM_NAME_TEMPLATE";
	public static final String SYNCOBJ_WIZ_QUEM_NAME_SITE = "SYNCOBJ_WIZ_QUEM_NAME_SITE";
	/**
	 * This is a fourth, separate entry for the name page. It is not an alias of
	 * SYNCOBJ_WIZ_QUEM_NAME_SITE or of SYNCOBJ_WIZ_QUEM_NAME_DEFINITION, and each of the three
	 * keys resolves on its own.
	 */
	public static final String SYNCOBJ_WIZ_QUEM_NAME_SITE_FOR_DEFINITION = "SYNCOBJ_WIZ_QUEM_NAME_SITE_FOR_DEFINITION";
	
	/**
	 * The articles page has only _DEFINITION and _TEMPLATE keys; there is no
	 * SYNCOBJ_WIZ_QUES_ARTICLES_SITE.
	 */
	public static final String SYNCOBJ_WIZ_QUES_ARTICLES_DEFINITION = "SYNCOBJ_WIZ_QUES_ARTICLES_DEFINITION";
	public static final String SYNCOBJ_WIZ_QUES_ARTICLES_TEMPLATE = "SYNCOBJ_WIZ_QUES_ARTICLES_TEMPLATE";
	
	// Synchronizations Objects / Connection = SYNCOBJ_WIZ_SENC_		
	public static final String SYNCOBJ_WIZ_SENC_CONNECTION_DEFINITION = "SYNCOBJ_WIZ_SENC_CONNECTION_DEFINITION";
	public static final String SYNCOBJ_WIZ_SENC_CONNECTION_TEMPLATE = "SYNCOBJ_WIZ_SENC_CONNECTION_TEMPLATE";
	public static final String SYNCOBJ_WIZ_SENC_CONNECTION_SITE = "SYNCOBJ_WIZ_SENC_CONNECTION_SITE";
	
	
	/**
	 * From here down to the trusted certificates key, the connection detail keys carry no variant
	 * suffix, so one entry is shared by the definition, template and site variants.
	 */
	public static final String SYNCOBJ_WIZ_RADB_TCPIP = "SYNCOBJ_WIZ_RADB_TCPIP";
	public static final String SYNCOBJ_WIZ_RADB_HTTP = "SYNCOBJ_WIZ_RADB_HTTP";
	
	public static final String SYNCOBJ_WIZ_LBCM_HOST = "SYNCOBJ_WIZ_LBCM_HOST";
	public static final String SYNCOBJ_WIZ_LBCM_PORT = "SYNCOBJ_WIZ_LBCM_PORT";
	public static final String SYNCOBJ_WIZ_LBCM_PROXY_HOST = "SYNCOBJ_WIZ_LBCM_PROXY_HOST";
	public static final String SYNCOBJ_WIZ_LBCM_PROXY_PORT = "SYNCOBJ_WIZ_LBCM_PROXY_PORT";
	public static final String SYNCOBJ_WIZ_LBCM_URL_SUFFIX = "SYNCOBJ_WIZ_LBCM_URL_SUFFIX";
	public static final String SYNCOBJ_WIZ_LBCM_HTTP_VERSION = "SYNCOBJ_WIZ_LBCM_HTTP_VERSION";
	
	/**
	 * This key uses CHKC while the certificate keys after it use LBCM. The tag differs per key, so
	 * the security keys cannot all be derived from one shared prefix.
	 */
	public static final String SYNCOBJ_WIZ_CHKC_ENABLE_CERTICOM_SECURITY = "SYNCOBJ_WIZ_CHKC_ENABLE_CERTICOM_SECURITY";
	public static final String SYNCOBJ_WIZ_LBCM_CERTIFICATE_COMPANY = "SYNCOBJ_WIZ_LBCM_CERTIFICATE_COMPANY";
	public static final String SYNCOBJ_WIZ_LBCM_CERTIFICATE_UNIT = "SYNCOBJ_WIZ_LBCM_CERTIFICATE_UNIT";
	public static final String SYNCOBJ_WIZ_LBCM_CERTIFICATE_NAME = "SYNCOBJ_WIZ_LBCM_CERTIFICATE_NAME";
	public static final String SYNCOBJ_WIZ_LBCM_TRUSTED_CERTIFICATES = "SYNCOBJ_WIZ_LBCM_TRUSTED_CERTIFICATES";
	
	// Synchronizations Objects / Synchronization Options = SYNCOBJ_WIZ_SNCM_		
	public static final String SYNCOBJ_WIZ_SNCM_OPTIONS_DEFINITION = "SYNCOBJ_WIZ_SNCM_OPTIONS_DEFINITION";
	public static final String SYNCOBJ_WIZ_SNCM_OPTIONS_TEMPLATE = "SYNCOBJ_WIZ_SNCM_OPTIONS_TEMPLATE";
	public static final String SYNCOBJ_WIZ_SNCM_OPTIONS_SITE = "SYNCOBJ_WIZ_SNCM_OPTIONS_SITE";
		
	// Synchronization Objects / Finish = SYNCOBJ_WIZ_SENT_FINISH 
	public static final String SYNCOBJ_WIZ_SENT_FINISH_DEFINITION = "SYNCOBJ_WIZ_SENT_FINISH_DEFINITION";
	public static final String SYNCOBJ_WIZ_SENT_FINISH_TEMPLATE = "SYNCOBJ_WIZ_SENT_FINISH_TEMPLATE";
	public static final String SYNCOBJ_WIZ_SENT_FINISH_SITE = "SYNCOBJ_WIZ_SENT_FINISH_SITE";	
	
	/* PUBLICATION */
	public static final String PUB_WIZ_WINT = "PUB_WIZ_WINT";
	public static final String PUB_WIZ_SENT_WELCOME = "PUB_WIZ_SENT_WELCOME";
	public static final String PUB_WIZ_SENT_INTRO= "PUB_WIZ_SENT_INTRO";
	public static final String PUB_WIZ_QUEM_NAME = "PUB_WIZ_QUEM_NAME";
	public static final String PUB_WIZ_QUEM_OWNER = "PUB_WIZ_QUEM_OWNER";
	public static final String PUB_WIZ_QUES_ARTICLES = "PUB_WIZ_QUES_ARTICLES";
	public static final String PUB_WIZ_SNTM_COMMENT = "PUB_WIZ_SNTM_COMMENT";
	public static final String PUB_WIZ_SENT_FINISH = "PUB_WIZ_SENT_FINISH";

	/* ARTICLE */
	public static final String ARTICLE_WIZ_WINT = "ARTICLE_WIZ_WINT";
	public static final String ARTICLE_WIZ_SENT_WELCOME = "ARTICLE_WIZ_SENT_WELCOME";
	public static final String ARTICLE_WIZ_SENT_INTRO= "ARTICLE_WIZ_SENT_INTRO";
	public static final String ARTICLE_WIZ_QUEM_TABLE = "ARTICLE_WIZ_QUEM_TABLE";
	
	public static final String ARTICLE_WIZ_QUES_COLUMNS = "ARTICLE_WIZ_QUES_COLUMNS";
	public static final String ARTICLE_WIZ_RADB_ALL_COLUMNS = "ARTICLE_WIZ_RADB_ALL_COLUMNS";
	public static final String ARTICLE_WIZ_RADC_SELECTED_COLUMNS = "ARTICLE_WIZ_RADC_SELECTED_COLUMNS";
	public static final String ARTICLE_WIZ_BTTN_SELECT_ALL = "ARTICLE_WIZ_BTTN_SELECT_ALL";
	public static final String ARTICLE_WIZ_BTTN_CLEAR_ALL = "ARTICLE_WIZ_BTTN_CLEAR_ALL";
	
	public static final String ARTICLE_WIZ_SNTM_WHERE_CLAUSE = "ARTICLE_WIZ_SNTM_WHERE_CLAUSE";
	public static final String ARTICLE_WIZ_SENT_SUBSCRIBE_BY_RESTRICTION = "ARTICLE_WIZ_SENT_SUBSCRIBE_BY_RESTRICTION";
	public static final String ARTICLE_WIZ_RADB_SUBSCRIBE_BY_NONE = "ARTICLE_WIZ_RADB_SUBSCRIBE_BY_NONE";
	public static final String ARTICLE_WIZ_RADC_SUBSCRIBE_BY_COLUMN = "ARTICLE_WIZ_RADC_SUBSCRIBE_BY_COLUMN";
	public static final String ARTICLE_WIZ_RADC_SUBSCRIBE_BY_EXPRESSION = "ARTICLE_WIZ_RADC_SUBSCRIBE_BY_EXPRESSION";
	
	public static final String ARTICLE_WIZ_SENT_FINISH = "ARTICLE_WIZ_SENT_FINISH";

	/* SQL REMOTE SUBSCRIPTION */
	public static final String SRSUB_WIZ_WINT = "SRSUB_WIZ_WINT";
	public static final String SRSUB_WIZ_SENT_WELCOME = "SRSUB_WIZ_SENT_WELCOME";
	public static final String SRSUB_WIZ_SENT_INTRO= "SRSUB_WIZ_SENT_INTRO";
	public static final String SRSUB_WIZ_QUEM_PUBLICATION = "SRSUB_WIZ_QUEM_PUBLICATION";
	public static final String SRSUB_WIZ_LBCM_SUBSCRIPTION_VALUE = "SRSUB_WIZ_LBCM_SUBSCRIPTION_VALUE";
	
	public static final String SRSUB_WIZ_QUEM_SQL_REMOTE_USER = "SRSUB_WIZ_QUEM_SQL_REMOTE_USER";
	public static final String SRSUB_WIZ_SENT_FINISH = "SRSUB_WIZ_SENT_FINISH";


	/* MOBILINK SUBSCRIPTION */
	public static final String MLSUB_WIZ_WINT = "MLSUB_WIZ_WINT";
	public static final String MLSUB_WIZ_SENT_WELCOME = "MLSUB_WIZ_SENT_WELCOME";
	public static final String MLSUB_WIZ_SENT_INTRO= "MLSUB_WIZ_SENT_INTRO";
	public static final String MLSUB_WIZ_QUEM_PUBLICATION = "MLSUB_WIZ_QUEM_PUBLICATION";
	public static final String MLSUB_WIZ_QUEM_MOBILINK_USER = "MLSUB_WIZ_QUEM_MOBILINK_USER";
	public static final String MLSUB_WIZ_SENT_FINISH = "MLSUB_WIZ_SENT_FINISH";

	/* ULTRALITE PROJECT */
	public static final String ULPROJ_WIZ_WINT = "ULPROJ_WIZ_WINT";
	public static final String ULPROJ_WIZ_SENT_WELCOME = "ULPROJ_WIZ_SENT_WELCOME";
	public static final String ULPROJ_WIZ_SENT_INTRO= "ULPROJ_WIZ_SENT_INTRO";
	public static final String ULPROJ_WIZ_QUEM_NAME = "ULPROJ_WIZ_QUEM_NAME";
	public static final String ULPROJ_WIZ_SENT_FINISH = "ULPROJ_WIZ_SENT_FINISH";

	/* ULTRALITE STATEMENT */
	public static final String ULSTMT_WIZ_WINT = "ULSTMT_WIZ_WINT";
	public static final String ULSTMT_WIZ_SENT_WELCOME = "ULSTMT_WIZ_SENT_WELCOME";
	public static final String ULSTMT_WIZ_SENT_INTRO= "ULSTMT_WIZ_SENT_INTRO";
	public static final String ULSTMT_WIZ_QUEM_NAME = "ULSTMT_WIZ_QUEM_NAME";
	public static final String ULSTMT_WIZ_QUEM_SQL_STATEMENT = "ULSTMT_WIZ_QUEM_SQL_STATEMENT";
	public static final String ULSTMT_WIZ_SNTM_CODE_SEGMENT = "ULSTMT_WIZ_SNTM_CODE_SEGMENT";
	public static final String ULSTMT_WIZ_NOTE_CODE_SEGMENT = "ULSTMT_WIZ_NOTE_CODE_SEGMENT";

	public static final String ULSTMT_WIZ_SENT_FINISH = "ULSTMT_WIZ_SENT_FINISH";


	/* DATABASE SPACE */
	public static final String DBSPACE_WIZ_WINT = "DBSPACE_WIZ_WINT";
	public static final String DBSPACE_WIZ_SENT_WELCOME = "DBSPACE_WIZ_SENT_WELCOME";
	public static final String DBSPACE_WIZ_SENT_INTRO= "DBSPACE_WIZ_SENT_INTRO";
	public static final String DBSPACE_WIZ_QUEM_NAME = "DBSPACE_WIZ_QUEM_NAME";
	public static final String DBSPACE_WIZ_SENT_FILE_NAME = "DBSPACE_WIZ_SENT_FILE_NAME";
	public static final String DBSPACE_WIZ_SNCM_FILE_NAME = "DBSPACE_WIZ_SNCM_FILE_NAME";

	public static final String DBSPACE_WIZ_BTTE_BROWSE = "DBSPACE_WIZ_BTTE_BROWSE";
	
	
	public static final String DBSPACE_WIZ_SENT_FINISH = "DBSPACE_WIZ_SENT_FINISH";

	/* REMOTE SERVER */
	public static final String REMSERVER_WIZ_WINT = "REMSERVER_WIZ_WINT";
	public static final String REMSERVER_WIZ_SENT_WELCOME = "REMSERVER_WIZ_SENT_WELCOME";
	public static final String REMSERVER_WIZ_SENT_INTRO = "REMSERVER_WIZ_SENT_INTRO";
	public static final String REMSERVER_WIZ_QUEM_NAME = "REMSERVER_WIZ_QUEM_NAME";
	public static final String REMSERVER_WIZ_SENT_SERVER_TYPE = "REMSERVER_WIZ_SENT_SERVER_TYPE";
	public static final String REMSERVER_WIZ_QUEM_SERVER_TYPE = "REMSERVER_WIZ_QUEM_SERVER_TYPE";
	public static final String REMSERVER_WIZ_SENT_CONNECTION = "REMSERVER_WIZ_SENT_CONNECTION";
	public static final String REMSERVER_WIZ_QUES_CONNECTION_TYPE = "REMSERVER_WIZ_QUES_CONNECTION_TYPE";
	public static final String REMSERVER_WIZ_RADB_ODBC = "REMSERVER_WIZ_RADB_ODBC";
	public static final String REMSERVER_WIZ_RADB_JDBC = "REMSERVER_WIZ_RADB_JDBC";
	/**
	 * Unlike its neighbours, this key has no tag between WIZ_ and the name. It is distinct from
	 * REMSERVER_WIZ_QUEM_CONNECTION_INFO, and the two must not be swapped.
	 */
	public static final String REMSERVER_WIZ_CONNECTION_INFO = "REMSERVER_WIZ_CONNECTION_INFO";
	public static final String REMSERVER_WIZ_QUEM_CONNECTION_INFO = "REMSERVER_WIZ_QUEM_CONNECTION_INFO";
	public static final String REMSERVER_WIZ_SENT_READ_ONLY = "REMSERVER_WIZ_SENT_READ_ONLY";
	public static final String REMSERVER_WIZ_CHKB_READ_ONLY = "REMSERVER_WIZ_CHKB_READ_ONLY";	
	public static final String REMSERVER_WIZ_SENT_EXTERNAL_LOGIN = "REMSERVER_WIZ_SENT_EXTERNAL_LOGIN";
	public static final String REMSERVER_WIZ_CHKB_EXTERNAL_LOGIN = "REMSERVER_WIZ_CHKB_EXTERNAL_LOGIN";		

	
	public static final String REMSERVER_WIZ_LBCM_LOGIN_NAME = "REMSERVER_WIZ_LBCM_LOGIN_NAME";
	/**
	 * The password and its confirmation are separate keys, and the EXTLOGIN group repeats the same
	 * pair under its own prefix.
	 */
	public static final String REMSERVER_WIZ_LBCM_PASSWORD = "REMSERVER_WIZ_LBCM_PASSWORD";
	public static final String REMSERVER_WIZ_LBCM_CONFIRM_PASSWORD = "REMSERVER_WIZ_LBCM_CONFIRM_PASSWORD";
	public static final String REMSERVER_WIZ_SENT_TEST_CONNECTION = "REMSERVER_WIZ_SENT_TEST_CONNECTION";
	public static final String REMSERVER_WIZ_BTTN_TEST_CONNECTION = "REMSERVER_WIZ_BTTN_TEST_CONNECTION";
	
	public static final String REMSERVER_WIZ_SENT_FINISH = "REMSERVER_WIZ_SENT_FINISH";
	
	/* EXTERNAL LOGIN */	
	public static final String EXTLOGIN_WIZ_WINT = "EXTLOGIN_WIZ_WINT";
	public static final String EXTLOGIN_WIZ_SENT_WELCOME = "EXTLOGIN_WIZ_SENT_WELCOME";
	public static final String EXTLOGIN_WIZ_SENT_INTRO = "EXTLOGIN_WIZ_SENT_INTRO";
	public static final String EXTLOGIN_WIZ_QUEM_REMOTE_SERVER = "EXTLOGIN_WIZ_QUEM_REMOTE_SERVER";		
	public static final String EXTLOGIN_WIZ_QUEM_USER = "EXTLOGIN_WIZ_QUEM_USER";
	public static final String EXTLOGIN_WIZ_SENT_REMOTE_LOGIN = "EXTLOGIN_WIZ_SENT_REMOTE_LOGIN";
	public static final String EXTLOGIN_WIZ_LBCM_LOGIN_NAME = "EXTLOGIN_WIZ_LBCM_LOGIN_NAME";
	public static final String EXTLOGIN_WIZ_LBCM_PASSWORD = "EXTLOGIN_WIZ_LBCM_PASSWORD";		
	public static final String EXTLOGIN_WIZ_LBCM_CONFIRM_PASSWORD = "EXTLOGIN_WIZ_LBCM_CONFIRM_PASSWORD";

	public static final String EXTLOGIN_WIZ_SENT_FINISH = "EXTLOGIN_WIZ_SENT_FINISH";	
	
	/* WEB SERVICE */
	
	public static final String WEBSERVICE_WIZ_WINT = "WEBSERVICE_WIZ_WINT";
	public static final String WEBSERVICE_WIZ_SENT_WELCOME = "WEBSERVICE_WIZ_SENT_WELCOME";
	public static final String WEBSERVICE_WIZ_SENT_INTRO = "WEBSERVICE_WIZ_SENT_INTRO";
	public static final String WEBSERVICE_WIZ_QUEM_NAME = "WEBSERVICE_WIZ_QUEM_NAME";		
	public static final String WEBSERVICE_WIZ_QUEM_SERVICE_TYPE = "WEBSERVICE_WIZ_QUEM_SERVICE_TYPE";			
	public static final String WEBSERVICE_WIZ_LBCM_SERVICE_TYPE_DESCRIPTION = "WEBSERVICE_WIZ_LBCM_SERVICE_TYPE_DESCRIPTION";
	public static final String WEBSERVICE_WIZ_QUEM_FORMAT_TYPE = "WEBSERVICE_WIZ_QUEM_FORMAT_TYPE";
	public static final String WEBSERVICE_WIZ_LBCM_FORMAT_TYPE_DESCRIPTION = "WEBSERVICE_WIZ_LBCM_FORMAT_TYPE_DESCRIPTION";		
	public static final String WEBSERVICE_WIZ_SENT_SERVICE_NAME_PREFIX = "WEBSERVICE_WIZ_SENT_SERVICE_NAME_PREFIX";
	public static final String WEBSERVICE_WIZ_QUEM_SERVICE_NAME_PREFIX = "WEBSERVICE_WIZ_QUEM_SERVICE_NAME_PREFIX";			

	public static final String WEBSERVICE_WIZ_SENT_AUTHORIZATION_REQUIRED = "WEBSERVICE_WIZ_SENT_AUTHORIZATION_REQUIRED";
	/**
	 * The authorization, user and security settings each pair a SENT key with a check key. The
	 * user setting uses CHKC, while the other two use CHKB.
	 */
	public static final String WEBSERVICE_WIZ_CHKB_AUTHORIZATION_REQUIRED = "WEBSERVICE_WIZ_CHKB_AUTHORIZATION_REQUIRED";			
	public static final String WEBSERVICE_WIZ_SENT_USER = "WEBSERVICE_WIZ_SENT_USER";
	public static final String WEBSERVICE_WIZ_CHKC_USER = "WEBSERVICE_WIZ_CHKC_USER";
	public static final String WEBSERVICE_WIZ_SENT_SECURITY_REQUIRED = "WEBSERVICE_WIZ_SENT_SECURITY_REQUIRED";
	public static final String WEBSERVICE_WIZ_CHKB_SECURITY_REQUIRED = "WEBSERVICE_WIZ_CHKB_SECURITY_REQUIRED";
	

	/**
	 * The required and optional texts for the SQL statement are two separate keys, and both exist
	 * alongside the single CHKC key.
	 */
	public static final String WEBSERVICE_WIZ_SENT_SQL_STATEMENT_REQUIRED = "WEBSERVICE_WIZ_SENT_SQL_STATEMENT_REQUIRED";
	public static final String WEBSERVICE_WIZ_SENT_SQL_STATEMENT_OPTIONAL = "WEBSERVICE_WIZ_SENT_SQL_STATEMENT_OPTIONAL";
	public static final String WEBSERVICE_WIZ_CHKC_SQL_STATEMENT = "WEBSERVICE_WIZ_CHKC_SQL_STATEMENT";
	public static final String WEBSERVICE_WIZ_QUES_URL_PATH = "WEBSERVICE_WIZ_QUES_URL_PATH";
	/**
	 * The options come as RADB and SENT pairs for OFF, ON and ELEMENTS, matched by the name after
	 * the tag.
	 */
	public static final String WEBSERVICE_WIZ_RADB_OFF = "WEBSERVICE_WIZ_RADB_OFF";
	public static final String WEBSERVICE_WIZ_SENT_OFF = "WEBSERVICE_WIZ_SENT_OFF";		
	public static final String WEBSERVICE_WIZ_RADB_ON = "WEBSERVICE_WIZ_RADB_ON";
	public static final String WEBSERVICE_WIZ_SENT_ON = "WEBSERVICE_WIZ_SENT_ON";
	public static final String WEBSERVICE_WIZ_RADB_ELEMENTS = "WEBSERVICE_WIZ_RADB_ELEMENTS";	
	public static final String WEBSERVICE_WIZ_SENT_ELEMENTS = "WEBSERVICE_WIZ_SENT_ELEMENTS";		
			
	public static final String WEBSERVICE_WIZ_SNTM_COMMENT = "WEBSERVICE_WIZ_SNTM_COMMENT";		
	public static final String WEBSERVICE_WIZ_SENT_FINISH = "WEBSERVICE_WIZ_SENT_FINISH";			
	
	/* ASA PLUG-IN PREFERENCES */
	
	public static final String PLUGINPREF_PROP_WINT = "PLUGINPREF_PROP_WINT";
	/**
	 * Preference keys use PROP where wizard keys use WIZ, so a search for _WIZ_ keys does not find
	 * them.
	 */
	public static final String PLUGINPREF_PROP_LBCM_SETTINGS = "PLUGINPREF_PROP_LBCM_SETTINGS";
	public static final String PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS = "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS";

  /**
   * Each value is a compile-time constant, so the compiler inlines it into every class that reads
   * it. If a value changes, every class that refers to it must be recompiled, or those classes
   * keep the old text. Renaming a field without also changing its literal breaks the rule that a
   * value equals its name, and nothing here enforces that rule.
   */
  public final static String PLUGINPREF_PROP_TBLC_WARN_IF_USER_NOT_DBA =
    "PLUGINPREF_PROP_TBLC_WARN_IF_USER_NOT_DBA";
  public final static String PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_HIT =
    "PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_HIT";
  public final static String PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_CANCEL =
    "PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_CANCEL";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_GRANT_PERMS =
    "PLUGINPREF_PROP_TBLC_CONFIRM_GRANT_PERMS";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SQLREMOTE_SUB =
    "PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SQLREMOTE_SUB";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SYNCH_SUB =
    "PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SYNCH_SUB";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW =
    "PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW =
    "PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW =
    "PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW";
  public final static String PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW =
    "PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO";
  /**
   * The declaration wraps over three lines only because of its length. The literal must still
   * match the field name exactly, in the same way as the one-line entries.
   */
  public final static String
    PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_COMPRESS_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_COMPRESS_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_UNCOMPRESS_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_UNCOMPRESS_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_COLLATION_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_COLLATION_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_TRANSLATE_LOG_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_TRANSLATE_LOG_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_CHANGE_LOG_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_CHANGE_LOG_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO";
  public final static String PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO";
  /**
   * This is a wrapped declaration like the one above, and the value again repeats the field name
   * character for character.
   */
  public final static String
    PLUGINPREF_PROP_TBLC_SHOW_INDEX_CONSULTANT_WIZ_INTRO =
    "PLUGINPREF_PROP_TBLC_SHOW_INDEX_CONSULTANT_WIZ_INTRO";
  /**
   * This key belongs to the PLUGINPREF_PROP_TBLC group but does not follow the SHOW_..._WIZ_INTRO
   * pattern of the entries before it. Code that builds these names from that pattern will not
   * produce it.
   */
  public final static String
    PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW =
    "PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW";

  /**
   * Five keys share the PLUGINPREF_PROP_DATA prefix and drop the TBLC segment that the entries
   * above carry. A prefix match on PLUGINPREF_PROP_TBLC therefore leaves these out.
   */
  public final static String PLUGINPREF_PROP_DATA_WHICH_FONT =
    "PLUGINPREF_PROP_DATA_WHICH_FONT";
  public final static String PLUGINPREF_PROP_DATA_SYSTEM_FONT =
    "PLUGINPREF_PROP_DATA_SYSTEM_FONT";
  public final static String PLUGINPREF_PROP_DATA_EDITOR_FONT =
    "PLUGINPREF_PROP_DATA_EDITOR_FONT";
  public final static String PLUGINPREF_PROP_DATA_CUSTOM_FONT =
    "PLUGINPREF_PROP_DATA_CUSTOM_FONT";
  public final static String PLUGINPREF_PROP_DATA_BROWSE_FONT =
    "PLUGINPREF_PROP_DATA_BROWSE_FONT";

  /**
   * From here on, each group opens with a key ending in _WINT: SERVER, SERVICE, DATABASE,
   * CONNUSER, STATISTIC, TABLE, COLUMN, FKEY and UNIQUE. The PLUGINPREF groups above have none.
   */
  public final static String SERVER_PROP_WINT =
    "SERVER_PROP_WINT";
  public final static String SERVER_PROP_SNCM_PROPERTIES =
    "SERVER_PROP_SNCM_PROPERTIES";
  public final static String SERVER_PROP_BTTN_REFRESH_PROPERTIES =
    "SERVER_PROP_BTTN_REFRESH_PROPERTIES";
  public final static String SERVER_PROP_LBCM_DESCRIPTION =
    "SERVER_PROP_LBCM_DESCRIPTION";
  public final static String SERVER_PROP_BTTN_REFRESH_TIME =
    "SERVER_PROP_BTTN_REFRESH_TIME";
  public final static String SERVER_PROP_LBCM_QUITTING_TIME =
    "SERVER_PROP_LBCM_QUITTING_TIME";
  public final static String SERVER_PROP_CHKB_DISABLE_NEW_CONN =
    "SERVER_PROP_CHKB_DISABLE_NEW_CONN";
  public final static String SERVER_PROP_TPNL_REQUEST_LEVEL_LOG =
    "SERVER_PROP_TPNL_REQUEST_LEVEL_LOG";
  public final static String SERVER_PROP_CHKB_ENABLE_LOGGING =
    "SERVER_PROP_CHKB_ENABLE_LOGGING";
  public final static String SERVER_PROP_RADB_ALL_REQUESTS =
    "SERVER_PROP_RADB_ALL_REQUESTS";
  public final static String SERVER_PROP_RADB_SQL_REQUESTS =
    "SERVER_PROP_RADB_SQL_REQUESTS";
  public final static String SERVER_PROP_LBCM_LOG_FILE_NAME =
    "SERVER_PROP_LBCM_LOG_FILE_NAME";
  /**
   * SERVER_PROP_BTTE_BROWSE and SERVICE_PROP_BTTE_BROWSE differ only in their prefix. They are
   * separate keys with different values, so one cannot stand in for the other.
   */
  public final static String SERVER_PROP_BTTE_BROWSE =
    "SERVER_PROP_BTTE_BROWSE";
  public final static String SERVER_PROP_CHKB_REM_LAST_STAT =
    "SERVER_PROP_CHKB_REM_LAST_STAT";

  /**
   * The SERVICE group reuses middle segments found in other groups (LBCM, BTTE, RADB, CHKB, SENT).
   * Only the leading prefix tells, for example, SERVICE_PROP_BTTE_CHANGE apart from
   * TABLE_PROP_BTTE_CHANGE or FKEY_PROP_BTTE_CHANGE.
   */
  public final static String SERVICE_PROP_WINT =
    "SERVICE_PROP_WINT";
  public final static String SERVICE_PROP_RADB_AUTOMATIC =
    "SERVICE_PROP_RADB_AUTOMATIC";
  public final static String SERVICE_PROP_RADB_MANUAL =
    "SERVICE_PROP_RADB_MANUAL";
  public final static String SERVICE_PROP_RADB_DISABLED =
    "SERVICE_PROP_RADB_DISABLED";
  public final static String SERVICE_PROP_SENC_EXECUTABLE =
    "SERVICE_PROP_SENC_EXECUTABLE";
  public final static String SERVICE_PROP_LBCM_FILE_NAME =
    "SERVICE_PROP_LBCM_FILE_NAME";
  public final static String SERVICE_PROP_BTTE_BROWSE =
    "SERVICE_PROP_BTTE_BROWSE";
  public final static String SERVICE_PROP_LBCM_PARAMETERS =
    "SERVICE_PROP_LBCM_PARAMETERS";
  public final static String SERVICE_PROP_SENC_ACCOUNT =
    "SERVICE_PROP_SENC_ACCOUNT";
  public final static String SERVICE_PROP_RADB_LOCAL =
    "SERVICE_PROP_RADB_LOCAL";
  public final static String SERVICE_PROP_CHKB_ALLOW_TO_INTERACT =
    "SERVICE_PROP_CHKB_ALLOW_TO_INTERACT";
  public final static String SERVICE_PROP_RADC_OTHER =
    "SERVICE_PROP_RADC_OTHER";
  /**
   * This value is just the key text "SERVICE_PROP_LBCM_PASSWORD", like every other entry. It holds
   * no password.
   */
  public final static String SERVICE_PROP_LBCM_PASSWORD =
    "SERVICE_PROP_LBCM_PASSWORD";
  public final static String SERVICE_PROP_LBCM_CONFIRM_PASSWORD =
    "SERVICE_PROP_LBCM_CONFIRM_PASSWORD";
  public final static String SERVICE_PROP_QUES_GRANT_PRIVILEGE =
    "SERVICE_PROP_QUES_GRANT_PRIVILEGE";
  public final static String SERVICE_PROP_TPNL_SERVICE_GROUP =
    "SERVICE_PROP_TPNL_SERVICE_GROUP";
  public final static String SERVICE_PROP_SENT_SERVICE_GROUP =
    "SERVICE_PROP_SENT_SERVICE_GROUP";
  public final static String SERVICE_PROP_CHKB_ENABLE_SERVICE_GROUP =
    "SERVICE_PROP_CHKB_ENABLE_SERVICE_GROUP";
  public final static String SERVICE_PROP_BTTE_CHANGE =
    "SERVICE_PROP_BTTE_CHANGE";
  public final static String SERVICE_PROP_SENT_DEPENDENCIES =
    "SERVICE_PROP_SENT_DEPENDENCIES";
  public final static String SERVICE_PROP_BTTE_ADD_SERVICES =
    "SERVICE_PROP_BTTE_ADD_SERVICES";
  public final static String SERVICE_PROP_BTTE_ADD_SERVICE_GROUPS =
    "SERVICE_PROP_BTTE_ADD_SERVICE_GROUPS";
  public final static String SERVICE_PROP_BTTN_REMOVE =
    "SERVICE_PROP_BTTN_REMOVE";
  public final static String SERVICE_PROP_SENT_POLLING =
    "SERVICE_PROP_SENT_POLLING";
  public final static String SERVICE_PROP_CHKB_ENABLE_POLLING =
    "SERVICE_PROP_CHKB_ENABLE_POLLING";
  public final static String SERVICE_PROP_LBLM_POLL_EVERY =
    "SERVICE_PROP_LBLM_POLL_EVERY";
  public final static String SERVICE_PROP_LABL_SECONDS =
    "SERVICE_PROP_LABL_SECONDS";
  public final static String SERVICE_PROP_NOTE_POLLING_VALUE_GLOBAL =
    "SERVICE_PROP_NOTE_POLLING_VALUE_GLOBAL";

  /**
   * DATABASE_PROP_BTTN_REFRESH and DATABASE_PROP_BTTN_REFRESH_PROPERTIES are distinct keys. A
   * lookup by prefix on the shorter one would also match the longer one.
   */
  public final static String DATABASE_PROP_WINT =
    "DATABASE_PROP_WINT";
  public final static String DATABASE_PROP_LABL_BYTES =
    "DATABASE_PROP_LABL_BYTES";
  public final static String DATABASE_PROP_BTTN_REFRESH =
    "DATABASE_PROP_BTTN_REFRESH";
  public final static String DATABASE_PROP_LBCM_DATABASE_CAPABILITIES =
    "DATABASE_PROP_LBCM_DATABASE_CAPABILITIES";
  public final static String DATABASE_PROP_SNCM_PROPERTIES =
    "DATABASE_PROP_SNCM_PROPERTIES";
  public final static String DATABASE_PROP_BTTN_REFRESH_PROPERTIES =
    "DATABASE_PROP_BTTN_REFRESH_PROPERTIES";
  public final static String DATABASE_PROP_LBCM_DESCRIPTION =
    "DATABASE_PROP_LBCM_DESCRIPTION";
  public final static String DATABASE_PROP_TPNL_PUBLISHER =
    "DATABASE_PROP_TPNL_PUBLISHER";
  public final static String DATABASE_PROP_CHKB_ENABLE_PUBLISHER =
    "DATABASE_PROP_CHKB_ENABLE_PUBLISHER";
  public final static String DATABASE_PROP_BTTE_CHANGE_PUBLISHER =
    "DATABASE_PROP_BTTE_CHANGE_PUBLISHER";
  public final static String DATABASE_PROP_TPNL_CONSOLIDATED_DB =
    "DATABASE_PROP_TPNL_CONSOLIDATED_DB";
  public final static String DATABASE_PROP_CHKB_ENABLE_CONSOLIDATED_DB =
    "DATABASE_PROP_CHKB_ENABLE_CONSOLIDATED_DB";
  public final static String DATABASE_PROP_BTTE_CHANGE_USER =
    "DATABASE_PROP_BTTE_CHANGE_USER";
  public final static String DATABASE_PROP_LBCM_MESSAGE_TYPE =
    "DATABASE_PROP_LBCM_MESSAGE_TYPE";
  public final static String DATABASE_PROP_LBCM_ADDRESS =
    "DATABASE_PROP_LBCM_ADDRESS";
  public final static String DATABASE_PROP_RADB_SEND_THEN_CLOSE =
    "DATABASE_PROP_RADB_SEND_THEN_CLOSE";
  public final static String DATABASE_PROP_RADB_SEND_EVERY =
    "DATABASE_PROP_RADB_SEND_EVERY";
  public final static String DATABASE_PROP_RADB_SEND_DAILY =
    "DATABASE_PROP_RADB_SEND_DAILY";
  public final static String DATABASE_PROP_SENT_PROFILING =
    "DATABASE_PROP_SENT_PROFILING";
  public final static String DATABASE_PROP_CHKB_ENABLE_PROFILING =
    "DATABASE_PROP_CHKB_ENABLE_PROFILING";
  public final static String DATABASE_PROP_BTTN_RESET_NOW =
    "DATABASE_PROP_BTTN_RESET_NOW";
  public final static String DATABASE_PROP_SENT_RESET_NOW =
    "DATABASE_PROP_SENT_RESET_NOW";
  public final static String DATABASE_PROP_BTTN_CLEAR_NOW =
    "DATABASE_PROP_BTTN_CLEAR_NOW";
  public final static String DATABASE_PROP_SENT_CLEAR_NOW =
    "DATABASE_PROP_SENT_CLEAR_NOW";

  public final static String CONNUSER_PROP_WINT =
    "CONNUSER_PROP_WINT";
  public final static String CONNUSER_PROP_SNCM_PROPERTIES =
    "CONNUSER_PROP_SNCM_PROPERTIES";
  public final static String CONNUSER_PROP_BTTN_REFRESH =
    "CONNUSER_PROP_BTTN_REFRESH";
  public final static String CONNUSER_PROP_LBCM_DESCRIPTION =
    "CONNUSER_PROP_LBCM_DESCRIPTION";

  public final static String STATISTIC_PROP_WINT =
    "STATISTIC_PROP_WINT";
  public final static String STATISTIC_PROP_CHKB_GRAPH =
    "STATISTIC_PROP_CHKB_GRAPH";

  /**
   * TABLE is the only group with more than one _WINT key. It has three, one each for TABLE,
   * GLOBAL_TEMPORARY_TABLE and PROXY_TABLE.
   */
  public final static String TABLE_PROP_WINT_TABLE =
    "TABLE_PROP_WINT_TABLE";
  public final static String TABLE_PROP_WINT_GLOBAL_TEMPORARY_TABLE =
    "TABLE_PROP_WINT_GLOBAL_TEMPORARY_TABLE";
  public final static String TABLE_PROP_WINT_PROXY_TABLE =
    "TABLE_PROP_WINT_PROXY_TABLE";
  /**
   * TABLE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW and FKEY_PROP_BTTE_SET_CLUSTERED_INDEX_NOW share
   * everything after the prefix but remain separate values.
   */
  public final static String TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW =
    "TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW";
  public final static String TABLE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW =
    "TABLE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW";
  public final static String TABLE_PROP_LBCM_COMMENT =
    "TABLE_PROP_LBCM_COMMENT";
  public final static String TABLE_PROP_SNCM_COLUMNS =
    "TABLE_PROP_SNCM_COLUMNS";
  public final static String TABLE_PROP_BTTN_DETAILS =
    "TABLE_PROP_BTTN_DETAILS";
  public final static String TABLE_PROP_SNCM_CHECK_CONSTRAINT =
    "TABLE_PROP_SNCM_CHECK_CONSTRAINT";
  public final static String TABLE_PROP_SNCM_PERMISSIONS =
    "TABLE_PROP_SNCM_PERMISSIONS";
  public final static String TABLE_PROP_BTTE_GRANT =
    "TABLE_PROP_BTTE_GRANT";
  public final static String TABLE_PROP_BTTN_REVOKE =
    "TABLE_PROP_BTTN_REVOKE";
  public final static String TABLE_PROP_SENC_COLUMN_PERMISSIONS =
    "TABLE_PROP_SENC_COLUMN_PERMISSIONS";
  public final static String TABLE_PROP_LBCM_REFERENCES =
    "TABLE_PROP_LBCM_REFERENCES";
  public final static String TABLE_PROP_LBCM_SELECT =
    "TABLE_PROP_LBCM_SELECT";
  public final static String TABLE_PROP_LBCM_UPDATE =
    "TABLE_PROP_LBCM_UPDATE";
  public final static String TABLE_PROP_LABL_COLUMN_LEGEND =
    "TABLE_PROP_LABL_COLUMN_LEGEND";
  public final static String TABLE_PROP_BTTE_CHANGE =
    "TABLE_PROP_BTTE_CHANGE";
  public final static String TABLE_PROP_LABL_BYTES =
    "TABLE_PROP_LABL_BYTES";
  public final static String TABLE_PROP_NOTE_MAXIMUM_TABLE_WIDTH =
    "TABLE_PROP_NOTE_MAXIMUM_TABLE_WIDTH";
  public final static String TABLE_PROP_LABL_APPROXIMATE_ROW_COUNT =
    "TABLE_PROP_LABL_APPROXIMATE_ROW_COUNT";
  public final static String TABLE_PROP_BTTN_CALCULATE =
    "TABLE_PROP_BTTN_CALCULATE";
  public final static String TABLE_PROP_NOTE_NUMBER_OF_ROWS =
    "TABLE_PROP_NOTE_NUMBER_OF_ROWS";
  public final static String TABLE_PROP_RADB_PCTFREE_DEFAULT =
    "TABLE_PROP_RADB_PCTFREE_DEFAULT";
  public final static String TABLE_PROP_RABC_PCTFREE_PERCENTAGE =
    "TABLE_PROP_RABC_PCTFREE_PERCENTAGE";
  public final static String TABLE_PROP_LABL_BYTES_PER_PAGE =
    "TABLE_PROP_LABL_BYTES_PER_PAGE";
  public final static String TABLE_PROP_CHKB_TABLE_IS_REPLICATING_DATA =
    "TABLE_PROP_CHKB_TABLE_IS_REPLICATING_DATA";

  public final static String COLUMN_PROP_WINT =
    "COLUMN_PROP_WINT";
  public final static String COLUMN_PROP_LBCM_COMMENT =
    "COLUMN_PROP_LBCM_COMMENT";
  public final static String COLUMN_PROP_RADC_BUILTIN_TYPE =
    "COLUMN_PROP_RADC_BUILTIN_TYPE";
  public final static String COLUMN_PROP_LBCM_SIZE =
    "COLUMN_PROP_LBCM_SIZE";
  public final static String COLUMN_PROP_LBCM_SCALE =
    "COLUMN_PROP_LBCM_SCALE";
  public final static String COLUMN_PROP_RADC_DOMAIN =
    "COLUMN_PROP_RADC_DOMAIN";
  public final static String COLUMN_PROP_RADC_JAVA_CLASS =
    "COLUMN_PROP_RADC_JAVA_CLASS";
  public final static String COLUMN_PROP_RADB_NO_DEFAULT_OR_COMPUTED =
    "COLUMN_PROP_RADB_NO_DEFAULT_OR_COMPUTED";
  public final static String COLUMN_PROP_RADC_DEFAULT_VALUE =
    "COLUMN_PROP_RADC_DEFAULT_VALUE";
  public final static String COLUMN_PROP_RADC_USER_DEFINED =
    "COLUMN_PROP_RADC_USER_DEFINED";
  public final static String COLUMN_PROP_CHKB_LITERAL_STRING =
    "COLUMN_PROP_CHKB_LITERAL_STRING";
  public final static String COLUMN_PROP_RADC_SYSTEM_DEFINED =
    "COLUMN_PROP_RADC_SYSTEM_DEFINED";
  public final static String COLUMN_PROP_LBCM_PARTITION_SIZE =
    "COLUMN_PROP_LBCM_PARTITION_SIZE";
  public final static String COLUMN_PROP_RADC_COMPUTED_VALUE =
    "COLUMN_PROP_RADC_COMPUTED_VALUE";
  public final static String COLUMN_PROP_RADB_NULL =
    "COLUMN_PROP_RADB_NULL";
  public final static String COLUMN_PROP_RADB_NOT_NULL =
    "COLUMN_PROP_RADB_NOT_NULL";
  public final static String COLUMN_PROP_RADB_UNIQUE =
    "COLUMN_PROP_RADB_UNIQUE";
  public final static String COLUMN_PROP_LBCM_CHECK_CONSTRAINT =
    "COLUMN_PROP_LBCM_CHECK_CONSTRAINT";

  /**
   * Several FKEY keys mirror TABLE keys after the prefix: BTTE_CHANGE, LBCM_COMMENT, SNCM_COLUMNS
   * and BTTN_DETAILS. Changing one group does not change the other.
   */
  public final static String FKEY_PROP_WINT =
    "FKEY_PROP_WINT";
  public final static String FKEY_PROP_QUES_FKEY_DELETED =
    "FKEY_PROP_QUES_FKEY_DELETED";
  public final static String FKEY_PROP_BTTE_SET_CLUSTERED_INDEX_NOW =
    "FKEY_PROP_BTTE_SET_CLUSTERED_INDEX_NOW";
  public final static String FKEY_PROP_BTTE_CHANGE =
    "FKEY_PROP_BTTE_CHANGE";
  public final static String FKEY_PROP_LBCM_COMMENT =
    "FKEY_PROP_LBCM_COMMENT";
  public final static String FKEY_PROP_SNCM_COLUMNS =
    "FKEY_PROP_SNCM_COLUMNS";
  public final static String FKEY_PROP_BTTN_DETAILS =
    "FKEY_PROP_BTTN_DETAILS";

  /**
   * The UNIQUE group holds only its _WINT key.
   */
  public final static String UNIQUE_PROP_WINT =
    "UNIQUE_PROP_WINT";

	/**
	 * Every value repeats its constant's name exactly, so a rename must change both the name and
	 * the string, or the key read by callers no longer matches the name in the source. These are
	 * compile-time constants, so javac copies each value into every class that uses it, and a
	 * changed value reaches a caller only after that caller is recompiled. Two constants must
	 * never share a value, or both would resolve to one entry.
	 */
	public static final String UNIQUE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW = "UNIQUE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW";
	public static final String UNIQUE_PROP_SNCM_COLUMNS = "UNIQUE_PROP_SNCM_COLUMNS";
	public static final String UNIQUE_PROP_BTTN_DETAILS = "UNIQUE_PROP_BTTN_DETAILS";
	public static final String CHECK_PROP_WINT_TABLE = "CHECK_PROP_WINT_TABLE";
	public static final String CHECK_PROP_WINT_COLUMN = "CHECK_PROP_WINT_COLUMN";
	public static final String CHECK_PROP_SNCM_DEFINITION = "CHECK_PROP_SNCM_DEFINITION";
	public static final String VIEW_PROP_WINT = "VIEW_PROP_WINT";
	public static final String VIEW_PROP_LBCM_COMMENT = "VIEW_PROP_LBCM_COMMENT";
	public static final String VIEW_PROP_SNCM_COLUMNS = "VIEW_PROP_SNCM_COLUMNS";
	public static final String VIEW_PROP_SNCM_PERMISSIONS = "VIEW_PROP_SNCM_PERMISSIONS";
	public static final String VIEW_PROP_BTTE_GRANT = "VIEW_PROP_BTTE_GRANT";
	public static final String VIEW_PROP_BTTN_REVOKE = "VIEW_PROP_BTTN_REVOKE";
	public static final String VIEWCOL_PROP_WINT = "VIEWCOL_PROP_WINT";
	public static final String INDEX_PROP_WINT = "INDEX_PROP_WINT";
	/**
	 * This has the same suffix as UNIQUE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW. Only the prefix keeps
	 * the two keys apart, so the prefixes must stay distinct.
	 */
	public static final String INDEX_PROP_BTTE_SET_CLUSTERED_INDEX_NOW = "INDEX_PROP_BTTE_SET_CLUSTERED_INDEX_NOW";
	public static final String INDEX_PROP_LBCM_COMMENT = "INDEX_PROP_LBCM_COMMENT";
	public static final String INDEX_PROP_SNCM_COLUMNS = "INDEX_PROP_SNCM_COLUMNS";
	/**
	 * INDEX_PROP_BTTN_DETAILS and UNIQUE_PROP_BTTN_DETAILS are separate keys, so editing one entry
	 * leaves the other unchanged.
	 */
	public static final String INDEX_PROP_BTTN_DETAILS = "INDEX_PROP_BTTN_DETAILS";
	public static final String TRIGGER_PROP_WINT = "TRIGGER_PROP_WINT";
	public static final String TRIGGER_PROP_LBCM_COMMENT = "TRIGGER_PROP_LBCM_COMMENT";
	public static final String SYSTRIG_PROP_WINT = "SYSTRIG_PROP_WINT";
	/**
	 * Procedure keys come in three variants suffixed _PROCEDURE, _FUNCTION and _REMOTE_PROCEDURE,
	 * across the WINT, SNCM_PARAMETERS and SNCM_PERMISSIONS groups. A new variant needs a key in
	 * each of those groups. LBCM_COMMENT, BTTE_GRANT and BTTN_REVOKE are single keys shared by all
	 * three.
	 */
	public static final String PROC_PROP_WINT_PROCEDURE = "PROC_PROP_WINT_PROCEDURE";
	public static final String PROC_PROP_WINT_FUNCTION = "PROC_PROP_WINT_FUNCTION";
	public static final String PROC_PROP_WINT_REMOTE_PROCEDURE = "PROC_PROP_WINT_REMOTE_PROCEDURE";
	public static final String PROC_PROP_LBCM_COMMENT = "PROC_PROP_LBCM_COMMENT";
	public static final String PROC_PROP_SNCM_PARAMETERS_PROCEDURE = "PROC_PROP_SNCM_PARAMETERS_PROCEDURE";
	public static final String PROC_PROP_SNCM_PARAMETERS_FUNCTION = "PROC_PROP_SNCM_PARAMETERS_FUNCTION";
	public static final String PROC_PROP_SNCM_PARAMETERS_REMOTE_PROCEDURE = "PROC_PROP_SNCM_PARAMETERS_REMOTE_PROCEDURE";
	public static final String PROC_PROP_SNCM_PERMISSIONS_PROCEDURE = "PROC_PROP_SNCM_PERMISSIONS_PROCEDURE";
	public static final String PROC_PROP_SNCM_PERMISSIONS_FUNCTION = "PROC_PROP_SNCM_PERMISSIONS_FUNCTION";
	public static final String PROC_PROP_SNCM_PERMISSIONS_REMOTE_PROCEDURE = "PROC_PROP_SNCM_PERMISSIONS_REMOTE_PROCEDURE";
	public static final String PROC_PROP_BTTE_GRANT = "PROC_PROP_BTTE_GRANT";
	public static final String PROC_PROP_BTTN_REVOKE = "PROC_PROP_BTTN_REVOKE";
	public static final String PROCPARM_PROP_WINT = "PROCPARM_PROP_WINT";
	public static final String EVENT_PROP_WINT = "EVENT_PROP_WINT";
	public static final String EVENT_PROP_CHKB_ENABLED = "EVENT_PROP_CHKB_ENABLED";
	public static final String EVENT_PROP_LBCM_COMMENT = "EVENT_PROP_LBCM_COMMENT";
	public static final String EVENT_PROP_SENC_CONDITION = "EVENT_PROP_SENC_CONDITION";
	public static final String EVENT_PROP_RADB_MANUAL = "EVENT_PROP_RADB_MANUAL";
	public static final String EVENT_PROP_RADC_SCHEDULED = "EVENT_PROP_RADC_SCHEDULED";
	public static final String EVENT_PROP_BTTE_NEW_SCHEDULE = "EVENT_PROP_BTTE_NEW_SCHEDULE";
	public static final String EVENT_PROP_BTTN_EDIT_SCHEDULE = "EVENT_PROP_BTTN_EDIT_SCHEDULE";
	public static final String EVENT_PROP_BTTN_DELETE_SCHEDULE = "EVENT_PROP_BTTN_DELETE_SCHEDULE";
	public static final String EVENT_PROP_RADC_CONDITIONAL = "EVENT_PROP_RADC_CONDITIONAL";
	public static final String EVENT_PROP_LBCM_SYSTEM_EVENT = "EVENT_PROP_LBCM_SYSTEM_EVENT";
	public static final String EVENT_PROP_CHKC_TRIGGER_CONDITIONS = "EVENT_PROP_CHKC_TRIGGER_CONDITIONS";
	public static final String EVENT_PROP_BTTE_NEW_TRIGGER_CONDITION = "EVENT_PROP_BTTE_NEW_TRIGGER_CONDITION";
	public static final String EVENT_PROP_BTTN_EDIT_TRIGGER_CONDITION = "EVENT_PROP_BTTN_EDIT_TRIGGER_CONDITION";
	public static final String EVENT_PROP_BTTN_DELETE_TRIGGER_CONDITION = "EVENT_PROP_BTTN_DELETE_TRIGGER_CONDITION";
	/**
	 * The NEW and EDIT variants are separate window keys. The remaining schedule keys have no such
	 * split, so both variants share them.
	 */
	public static final String EVENT_SCHEDULE_PROP_NEW_WINT = "EVENT_SCHEDULE_PROP_NEW_WINT";
	public static final String EVENT_SCHEDULE_PROP_EDIT_WINT = "EVENT_SCHEDULE_PROP_EDIT_WINT";
	public static final String EVENT_SCHEDULE_PROP_LBCM_SCHEDULE = "EVENT_SCHEDULE_PROP_LBCM_SCHEDULE";
	public static final String EVENT_SCHEDULE_PROP_RADB_START_AT = "EVENT_SCHEDULE_PROP_RADB_START_AT";
	public static final String EVENT_SCHEDULE_PROP_RADB_START_BETWEEN = "EVENT_SCHEDULE_PROP_RADB_START_BETWEEN";
	public static final String EVENT_SCHEDULE_PROP_LBLM_AND = "EVENT_SCHEDULE_PROP_LBLM_AND";
	public static final String EVENT_SCHEDULE_PROP_CHKC_START_DATE = "EVENT_SCHEDULE_PROP_CHKC_START_DATE";
	public static final String EVENT_SCHEDULE_PROP_CHKB_REPEAT_EVERY = "EVENT_SCHEDULE_PROP_CHKB_REPEAT_EVERY";
	public static final String EVENT_SCHEDULE_PROP_CHKC_TRIGGER_ON = "EVENT_SCHEDULE_PROP_CHKC_TRIGGER_ON";
	public static final String EVENT_SCHEDULE_PROP_RADC_DAYS_OF_THE_WEEK = "EVENT_SCHEDULE_PROP_RADC_DAYS_OF_THE_WEEK";
	public static final String EVENT_SCHEDULE_PROP_RADC_DAYS_OF_THE_MONTH = "EVENT_SCHEDULE_PROP_RADC_DAYS_OF_THE_MONTH";
	public static final String DOMAIN_PROP_WINT = "DOMAIN_PROP_WINT";
	public static final String DOMAIN_PROP_SNCM_CHECK_CONSTRAINT = "DOMAIN_PROP_SNCM_CHECK_CONSTRAINT";
	public static final String JAVACLASS_PROP_WINT = "JAVACLASS_PROP_WINT";
	public static final String JAVACLASS_PROP_LBCM_COMMENT = "JAVACLASS_PROP_LBCM_COMMENT";
	public static final String JAVACLASS_PROP_BTTE_UPDATE_NOW = "JAVACLASS_PROP_BTTE_UPDATE_NOW";
	public static final String JARFILE_PROP_WINT = "JARFILE_PROP_WINT";
	public static final String JARFILE_PROP_LBCM_COMMENT = "JARFILE_PROP_LBCM_COMMENT";
	public static final String JARFILE_PROP_BTTE_UPDATE_NOW = "JARFILE_PROP_BTTE_UPDATE_NOW";
	/**
	 * User keys come in five variants suffixed _USER, _GROUP, _PUBLISHER, _REMOTE_USER and
	 * _CONSOLIDATED_USER, for WINT, SENC_AUTHORITIES and SNCM_PERMISSIONS. Adding a variant means
	 * adding a key to all three groups.
	 */
	public static final String USER_PROP_WINT_USER = "USER_PROP_WINT_USER";
	public static final String USER_PROP_WINT_GROUP = "USER_PROP_WINT_GROUP";
	public static final String USER_PROP_WINT_PUBLISHER = "USER_PROP_WINT_PUBLISHER";
	public static final String USER_PROP_WINT_REMOTE_USER = "USER_PROP_WINT_REMOTE_USER";
	public static final String USER_PROP_WINT_CONSOLIDATED_USER = "USER_PROP_WINT_CONSOLIDATED_USER";
	/**
	 * These name resource entries for the password fields; the strings are keys and hold no
	 * password.
	 */
	public static final String USER_PROP_LBCM_PASSWORD = "USER_PROP_LBCM_PASSWORD";
	public static final String USER_PROP_LBCM_CONFIRM_PASSWORD = "USER_PROP_LBCM_CONFIRM_PASSWORD";
	public static final String USER_PROP_CHKB_ALLOWED_TO_CONNECT = "USER_PROP_CHKB_ALLOWED_TO_CONNECT";
	public static final String USER_PROP_LBCM_COMMENT = "USER_PROP_LBCM_COMMENT";
	public static final String USER_PROP_SENC_AUTHORITIES_USER = "USER_PROP_SENC_AUTHORITIES_USER";
	public static final String USER_PROP_SENC_AUTHORITIES_GROUP = "USER_PROP_SENC_AUTHORITIES_GROUP";
	public static final String USER_PROP_SENC_AUTHORITIES_PUBLISHER = "USER_PROP_SENC_AUTHORITIES_PUBLISHER";
	public static final String USER_PROP_SENC_AUTHORITIES_REMOTE_USER = "USER_PROP_SENC_AUTHORITIES_REMOTE_USER";
	public static final String USER_PROP_SENC_AUTHORITIES_CONSOLIDATED_USER = "USER_PROP_SENC_AUTHORITIES_CONSOLIDATED_USER";
	/**
	 * Each authority has a CHKB key and a LABL key, kept as a pair for DBA, RESOURCE and
	 * REMOTE_DBA. An added authority needs both keys.
	 */
	public static final String USER_PROP_CHKB_DBA_AUTHORITY = "USER_PROP_CHKB_DBA_AUTHORITY";
	public static final String USER_PROP_LABL_DBA_AUTHORITY = "USER_PROP_LABL_DBA_AUTHORITY";
	public static final String USER_PROP_CHKB_RESOURCE_AUTHORITY = "USER_PROP_CHKB_RESOURCE_AUTHORITY";
	public static final String USER_PROP_LABL_RESOURCE_AUTHORITY = "USER_PROP_LABL_RESOURCE_AUTHORITY";
	public static final String USER_PROP_CHKB_REMOTE_DBA_AUTHORITY = "USER_PROP_CHKB_REMOTE_DBA_AUTHORITY";
	public static final String USER_PROP_LABL_REMOTE_DBA_AUTHORITY = "USER_PROP_LABL_REMOTE_DBA_AUTHORITY";
	public static final String USER_PROP_NOTE_REMOVING_AUTHORITIES = "USER_PROP_NOTE_REMOVING_AUTHORITIES";
	public static final String USER_PROP_SNCM_PERMISSIONS_USER = "USER_PROP_SNCM_PERMISSIONS_USER";
	public static final String USER_PROP_SNCM_PERMISSIONS_GROUP = "USER_PROP_SNCM_PERMISSIONS_GROUP";
	public static final String USER_PROP_SNCM_PERMISSIONS_PUBLISHER = "USER_PROP_SNCM_PERMISSIONS_PUBLISHER";
	public static final String USER_PROP_SNCM_PERMISSIONS_REMOTE_USER = "USER_PROP_SNCM_PERMISSIONS_REMOTE_USER";
	public static final String USER_PROP_SNCM_PERMISSIONS_CONSOLIDATED_USER = "USER_PROP_SNCM_PERMISSIONS_CONSOLIDATED_USER";
	public static final String USER_PROP_RADB_TABLES = "USER_PROP_RADB_TABLES";
	public static final String USER_PROP_RADB_VIEWS = "USER_PROP_RADB_VIEWS";
	public static final String USER_PROP_RADB_PROCS_AND_FUNCS = "USER_PROP_RADB_PROCS_AND_FUNCS";
	/**
	 * SENC_SQL_REMOTE has only the REMOTE_USER and CONSOLIDATED_USER variants, unlike the five-way
	 * user groups above.
	 */
	public static final String USER_PROP_SENC_SQL_REMOTE_REMOTE_USER = "USER_PROP_SENC_SQL_REMOTE_REMOTE_USER";
	public static final String USER_PROP_SENC_SQL_REMOTE_CONSOLIDATED_USER = "USER_PROP_SENC_SQL_REMOTE_CONSOLIDATED_USER";
	public static final String USER_PROP_LBCM_MESSAGE_TYPE = "USER_PROP_LBCM_MESSAGE_TYPE";
	public static final String USER_PROP_LBCM_ADDRESS = "USER_PROP_LBCM_ADDRESS";
	public static final String USER_PROP_RADB_SEND_THEN_CLOSE = "USER_PROP_RADB_SEND_THEN_CLOSE";
	public static final String USER_PROP_RADB_SEND_EVERY = "USER_PROP_RADB_SEND_EVERY";
	public static final String USER_PROP_RADB_SEND_DAILY = "USER_PROP_RADB_SEND_DAILY";
	public static final String INTLOGIN_PROP_WINT = "INTLOGIN_PROP_WINT";
	public static final String INTLOGIN_PROP_LBCM_COMMENT = "INTLOGIN_PROP_LBCM_COMMENT";
	public static final String MSGTYPE_PROP_WINT = "MSGTYPE_PROP_WINT";
	public static final String MSGTYPE_PROP_LBCM_PUBLISHER_ADDRESS = "MSGTYPE_PROP_LBCM_PUBLISHER_ADDRESS";
	public static final String MSGTYPE_PROP_LBCM_COMMENT = "MSGTYPE_PROP_LBCM_COMMENT";
	public static final String MSGTYPE_PROP_SNCM_REMOTE_USERS = "MSGTYPE_PROP_SNCM_REMOTE_USERS";
	public static final String MSGTYPE_PROP_BTTN_PROPERTIES = "MSGTYPE_PROP_BTTN_PROPERTIES";
	/**
	 * MLUSER offers TCPIP, HTTP, HTTPS and HTTPS_FIPS radio keys plus an ACTIVESYNC check key. It
	 * also has NETWORK_NAME, NETWORK_CONNECT_TIMEOUT, LEAVE_OPEN, ADVANCED and the
	 * ELLIPTIC_CURVES, RSA and RSA_FIPS keys, none of which SYNCOBJ or PUB define.
	 */
	public static final String MLUSER_PROP_WINT = "MLUSER_PROP_WINT";
	public static final String MLUSER_PROP_SENC_CONNECTION = "MLUSER_PROP_SENC_CONNECTION";
	public static final String MLUSER_PROP_RADB_TCPIP = "MLUSER_PROP_RADB_TCPIP";
	public static final String MLUSER_PROP_RADB_HTTP = "MLUSER_PROP_RADB_HTTP";
	public static final String MLUSER_PROP_RADB_HTTPS = "MLUSER_PROP_RADB_HTTPS";
	public static final String MLUSER_PROP_RADB_HTTPS_FIPS = "MLUSER_PROP_RADB_HTTPS_FIPS";
	public static final String MLUSER_PROP_CHKB_ACTIVESYNC = "MLUSER_PROP_CHKB_ACTIVESYNC";
	public static final String MLUSER_PROP_LBCM_HOST = "MLUSER_PROP_LBCM_HOST";
	public static final String MLUSER_PROP_LBCM_PORT = "MLUSER_PROP_LBCM_PORT";
	public static final String MLUSER_PROP_LBCM_PROXY_HOST = "MLUSER_PROP_LBCM_PROXY_HOST";
	public static final String MLUSER_PROP_LBCM_PROXY_PORT = "MLUSER_PROP_LBCM_PROXY_PORT";
	public static final String MLUSER_PROP_LBCM_URL_SUFFIX = "MLUSER_PROP_LBCM_URL_SUFFIX";
	public static final String MLUSER_PROP_LBCM_HTTP_VERSION = "MLUSER_PROP_LBCM_HTTP_VERSION";
	public static final String MLUSER_PROP_LBCM_NETWORK_NAME = "MLUSER_PROP_LBCM_NETWORK_NAME";
	public static final String MLUSER_PROP_LBCM_NETWORK_CONNECT_TIMEOUT = "MLUSER_PROP_LBCM_NETWORK_CONNECT_TIMEOUT";
	public static final String MLUSER_PROP_LBCM_LEAVE_OPEN = "MLUSER_PROP_LBCM_LEAVE_OPEN";
	public static final String MLUSER_PROP_CHKC_ENABLE_CERTICOM_SECURITY = "MLUSER_PROP_CHKC_ENABLE_CERTICOM_SECURITY";
	public static final String MLUSER_PROP_RADB_ELLIPTIC_CURVES = "MLUSER_PROP_RADB_ELLIPTIC_CURVES";
	public static final String MLUSER_PROP_RADB_RSA = "MLUSER_PROP_RADB_RSA";
	public static final String MLUSER_PROP_RADB_RSA_FIPS = "MLUSER_PROP_RADB_RSA_FIPS";
	public static final String MLUSER_PROP_LBCM_CERTIFICATE_COMPANY = "MLUSER_PROP_LBCM_CERTIFICATE_COMPANY";
	public static final String MLUSER_PROP_LBCM_CERTIFICATE_UNIT = "MLUSER_PROP_LBCM_CERTIFICATE_UNIT";
	public static final String MLUSER_PROP_LBCM_CERTIFICATE_NAME = "MLUSER_PROP_LBCM_CERTIFICATE_NAME";
	public static final String MLUSER_PROP_LBCM_TRUSTED_CERTIFICATES = "MLUSER_PROP_LBCM_TRUSTED_CERTIFICATES";
	public static final String MLUSER_PROP_LBCM_ADVANCED = "MLUSER_PROP_LBCM_ADVANCED";
	public static final String MLUSER_PROP_SNCM_OPTIONS = "MLUSER_PROP_SNCM_OPTIONS";
	/**
	 * Sync object keys split by the _DEFINITION, _TEMPLATE and _SITE suffixes. WINT,
	 * SENC_CONNECTION and SNCM_OPTIONS have all three. SENC_ARTICLES has only DEFINITION and
	 * TEMPLATE, and LBCM_SITE has no suffix.
	 */
	public static final String SYNCOBJ_PROP_WINT_DEFINITION = "SYNCOBJ_PROP_WINT_DEFINITION";
	public static final String SYNCOBJ_PROP_WINT_TEMPLATE = "SYNCOBJ_PROP_WINT_TEMPLATE";
	public static final String SYNCOBJ_PROP_WINT_SITE = "SYNCOBJ_PROP_WINT_SITE";
	public static final String SYNCOBJ_PROP_LBCM_SITE = "SYNCOBJ_PROP_LBCM_SITE";
	public static final String SYNCOBJ_PROP_SENC_ARTICLES_DEFINITION = "SYNCOBJ_PROP_SENC_ARTICLES_DEFINITION";
	public static final String SYNCOBJ_PROP_SENC_ARTICLES_TEMPLATE = "SYNCOBJ_PROP_SENC_ARTICLES_TEMPLATE";
	public static final String SYNCOBJ_PROP_SENC_CONNECTION_DEFINITION = "SYNCOBJ_PROP_SENC_CONNECTION_DEFINITION";
	public static final String SYNCOBJ_PROP_SENC_CONNECTION_TEMPLATE = "SYNCOBJ_PROP_SENC_CONNECTION_TEMPLATE";
	public static final String SYNCOBJ_PROP_SENC_CONNECTION_SITE = "SYNCOBJ_PROP_SENC_CONNECTION_SITE";
	/**
	 * SYNCOBJ defines only the TCPIP and HTTP radio keys. Its host, port, proxy and certificate
	 * keys have no variant suffix, so all three sync object variants share them.
	 */
	public static final String SYNCOBJ_PROP_RADB_TCPIP = "SYNCOBJ_PROP_RADB_TCPIP";
	public static final String SYNCOBJ_PROP_RADB_HTTP = "SYNCOBJ_PROP_RADB_HTTP";
	public static final String SYNCOBJ_PROP_LBCM_HOST = "SYNCOBJ_PROP_LBCM_HOST";
	public static final String SYNCOBJ_PROP_LBCM_PORT = "SYNCOBJ_PROP_LBCM_PORT";
	public static final String SYNCOBJ_PROP_LBCM_PROXY_HOST = "SYNCOBJ_PROP_LBCM_PROXY_HOST";
	public static final String SYNCOBJ_PROP_LBCM_PROXY_PORT = "SYNCOBJ_PROP_LBCM_PROXY_PORT";
	public static final String SYNCOBJ_PROP_LBCM_URL_SUFFIX = "SYNCOBJ_PROP_LBCM_URL_SUFFIX";
	public static final String SYNCOBJ_PROP_LBCM_HTTP_VERSION = "SYNCOBJ_PROP_LBCM_HTTP_VERSION";
	public static final String SYNCOBJ_PROP_CHKC_ENABLE_CERTICOM_SECURITY = "SYNCOBJ_PROP_CHKC_ENABLE_CERTICOM_SECURITY";
	public static final String SYNCOBJ_PROP_LBCM_CERTIFICATE_COMPANY = "SYNCOBJ_PROP_LBCM_CERTIFICATE_COMPANY";
	public static final String SYNCOBJ_PROP_LBCM_CERTIFICATE_UNIT = "SYNCOBJ_PROP_LBCM_CERTIFICATE_UNIT";
	public static final String SYNCOBJ_PROP_LBCM_CERTIFICATE_NAME = "SYNCOBJ_PROP_LBCM_CERTIFICATE_NAME";
	public static final String SYNCOBJ_PROP_LBCM_TRUSTED_CERTIFICATES = "SYNCOBJ_PROP_LBCM_TRUSTED_CERTIFICATES";
	public static final String SYNCOBJ_PROP_SNCM_OPTIONS_DEFINITION = "SYNCOBJ_PROP_SNCM_OPTIONS_DEFINITION";
	public static final String SYNCOBJ_PROP_SNCM_OPTIONS_TEMPLATE = "SYNCOBJ_PROP_SNCM_OPTIONS_TEMPLATE";
	public static final String SYNCOBJ_PROP_SNCM_OPTIONS_SITE = "SYNCOBJ_PROP_SNCM_OPTIONS_SITE";
	/**
	 * PUB has the same TCPIP, HTTP, HTTPS, HTTPS_FIPS and ACTIVESYNC choices as MLUSER. It defines
	 * only HOST and PORT of the address keys.
	 */
	public static final String PUB_PROP_WINT = "PUB_PROP_WINT";
	public static final String PUB_PROP_LBCM_COMMENT = "PUB_PROP_LBCM_COMMENT";
	public static final String PUB_PROP_SENC_ARTICLES = "PUB_PROP_SENC_ARTICLES";
	public static final String PUB_PROP_SENC_CONNECTION = "PUB_PROP_SENC_CONNECTION";
	public static final String PUB_PROP_RADB_TCPIP = "PUB_PROP_RADB_TCPIP";
	public static final String PUB_PROP_RADB_HTTP = "PUB_PROP_RADB_HTTP";
	public static final String PUB_PROP_RADB_HTTPS = "PUB_PROP_RADB_HTTPS";
	public static final String PUB_PROP_RADB_HTTPS_FIPS = "PUB_PROP_RADB_HTTPS_FIPS";
	public static final String PUB_PROP_CHKB_ACTIVESYNC = "PUB_PROP_CHKB_ACTIVESYNC";
	public static final String PUB_PROP_LBCM_HOST = "PUB_PROP_LBCM_HOST";
	public static final String PUB_PROP_LBCM_PORT = "PUB_PROP_LBCM_PORT";

    
    /**
     * Names follow a prefix, then PROP or DLG, then a short upper-case token, then a descriptive
     * tail. New entries should follow the same pattern and keep the value equal to the name.
     */
    public static final String PUB_PROP_LBCM_PROXY_HOST = "PUB_PROP_LBCM_PROXY_HOST";
    public static final String PUB_PROP_LBCM_PROXY_PORT = "PUB_PROP_LBCM_PROXY_PORT";
    public static final String PUB_PROP_LBCM_URL_SUFFIX = "PUB_PROP_LBCM_URL_SUFFIX";
    public static final String PUB_PROP_LBCM_HTTP_VERSION = "PUB_PROP_LBCM_HTTP_VERSION";
    public static final String PUB_PROP_LBCM_NETWORK_NAME = "PUB_PROP_LBCM_NETWORK_NAME";
    public static final String PUB_PROP_LBCM_NETWORK_CONNECT_TIMEOUT = "PUB_PROP_LBCM_NETWORK_CONNECT_TIMEOUT";
    public static final String PUB_PROP_LBCM_LEAVE_OPEN = "PUB_PROP_LBCM_LEAVE_OPEN";
    
    /**
     * These keys belong to the same PUB_PROP set as the lines above. The blank line only separates
     * the certificate-related entries.
     */
    public static final String PUB_PROP_CHKC_ENABLE_CERTICOM_SECURITY = "PUB_PROP_CHKC_ENABLE_CERTICOM_SECURITY";
    public static final String PUB_PROP_RADB_ELLIPTIC_CURVES = "PUB_PROP_RADB_ELLIPTIC_CURVES";
    public static final String PUB_PROP_RADB_RSA = "PUB_PROP_RADB_RSA";
    public static final String PUB_PROP_RADB_RSA_FIPS = "PUB_PROP_RADB_RSA_FIPS";
    public static final String PUB_PROP_LBCM_CERTIFICATE_COMPANY = "PUB_PROP_LBCM_CERTIFICATE_COMPANY";
    public static final String PUB_PROP_LBCM_CERTIFICATE_UNIT = "PUB_PROP_LBCM_CERTIFICATE_UNIT";
    public static final String PUB_PROP_LBCM_CERTIFICATE_NAME = "PUB_PROP_LBCM_CERTIFICATE_NAME";
    public static final String PUB_PROP_LBCM_TRUSTED_CERTIFICATES = "PUB_PROP_LBCM_TRUSTED_CERTIFICATES";
    public static final String PUB_PROP_LBCM_ADVANCED = "PUB_PROP_LBCM_ADVANCED";

    /**
     * This is the last PUB_PROP key. ARTICLE_PROP below starts a separate set with its own WINT
     * entry.
     */
    public static final String PUB_PROP_SNCM_OPTIONS = "PUB_PROP_SNCM_OPTIONS";
    
    /**
     * Each set opens with a WINT key, and the keys after it share the same prefix.
     */
    public static final String ARTICLE_PROP_WINT = "ARTICLE_PROP_WINT";
    public static final String ARTICLE_PROP_SENC_COLUMNS = "ARTICLE_PROP_SENC_COLUMNS";
    public static final String ARTICLE_PROP_RADB_ALL_COLUMNS = "ARTICLE_PROP_RADB_ALL_COLUMNS";
    public static final String ARTICLE_PROP_RADC_SELECTED_COLUMNS = "ARTICLE_PROP_RADC_SELECTED_COLUMNS";
    public static final String ARTICLE_PROP_BTTN_SELECT_ALL = "ARTICLE_PROP_BTTN_SELECT_ALL";
    public static final String ARTICLE_PROP_BTTN_CLEAR_ALL = "ARTICLE_PROP_BTTN_CLEAR_ALL";
    
    public static final String ARTICLE_PROP_SNCM_WHERE_CLAUSE = "ARTICLE_PROP_SNCM_WHERE_CLAUSE";
    public static final String ARTICLE_PROP_SENC_SUBSCRIBE_BY_RESTRICTION = "ARTICLE_PROP_SENC_SUBSCRIBE_BY_RESTRICTION";
    public static final String ARTICLE_PROP_RADB_SUBSCRIBE_BY_NONE = "ARTICLE_PROP_RADB_SUBSCRIBE_BY_NONE";
    public static final String ARTICLE_PROP_RADC_SUBSCRIBE_BY_COLUMN = "ARTICLE_PROP_RADC_SUBSCRIBE_BY_COLUMN";
    public static final String ARTICLE_PROP_RADC_SUBSCRIBE_BY_EXPRESSION = "ARTICLE_PROP_RADC_SUBSCRIBE_BY_EXPRESSION";
    
    /**
     * This SRSUB set has a TPNL, SENT and BTTN triple for each of start, stop and synch. An added
     * action would follow the same three-key shape.
     */
    public static final String SRSUB_PROP_WINT = "SRSUB_PROP_WINT";
    public static final String SRSUB_PROP_TPNL_START_SUBSCRIPTION = "SRSUB_PROP_TPNL_START_SUBSCRIPTION";
    public static final String SRSUB_PROP_SENT_START_SUBSCRIPTION = "SRSUB_PROP_SENT_START_SUBSCRIPTION";
    public static final String SRSUB_PROP_BTTN_START_NOW = "SRSUB_PROP_BTTN_START_NOW";
    public static final String SRSUB_PROP_TPNL_STOP_SUBSCRIPTION = "SRSUB_PROP_TPNL_STOP_SUBSCRIPTION";
    public static final String SRSUB_PROP_SENT_STOP_SUBSCRIPTION = "SRSUB_PROP_SENT_STOP_SUBSCRIPTION";
    public static final String SRSUB_PROP_BTTN_STOP_NOW = "SRSUB_PROP_BTTN_STOP_NOW";
    public static final String SRSUB_PROP_TPNL_SYNCH_SUBSCRIPTION = "SRSUB_PROP_TPNL_SYNCH_SUBSCRIPTION";
    public static final String SRSUB_PROP_SENT_SYNCH_SUBSCRIPTION = "SRSUB_PROP_SENT_SYNCH_SUBSCRIPTION";
    public static final String SRSUB_PROP_BTTN_SYNCH_NOW = "SRSUB_PROP_BTTN_SYNCH_NOW";

    /**
     * MLSUB_PROP repeats every PUB_PROP tail listed above and adds more, such as HOST, PORT and
     * the protocol choices. They are still separate keys, so a change to one set never reaches the
     * other. A tail added to one set has no MLSUB or PUB counterpart unless it is added there too.
     */
    public static final String MLSUB_PROP_WINT = "MLSUB_PROP_WINT";
    public static final String MLSUB_PROP_RADB_TCPIP = "MLSUB_PROP_RADB_TCPIP";
    public static final String MLSUB_PROP_RADB_HTTP = "MLSUB_PROP_RADB_HTTP";
    public static final String MLSUB_PROP_RADB_HTTPS = "MLSUB_PROP_RADB_HTTPS";
    public static final String MLSUB_PROP_RADB_HTTPS_FIPS = "MLSUB_PROP_RADB_HTTPS_FIPS";
    public static final String MLSUB_PROP_CHKB_ACTIVESYNC = "MLSUB_PROP_CHKB_ACTIVESYNC";
    public static final String MLSUB_PROP_LBCM_HOST = "MLSUB_PROP_LBCM_HOST";
    public static final String MLSUB_PROP_LBCM_PORT = "MLSUB_PROP_LBCM_PORT";
    public static final String MLSUB_PROP_LBCM_PROXY_HOST = "MLSUB_PROP_LBCM_PROXY_HOST";
    public static final String MLSUB_PROP_LBCM_PROXY_PORT = "MLSUB_PROP_LBCM_PROXY_PORT";
    public static final String MLSUB_PROP_LBCM_URL_SUFFIX = "MLSUB_PROP_LBCM_URL_SUFFIX";
    public static final String MLSUB_PROP_LBCM_HTTP_VERSION = "MLSUB_PROP_LBCM_HTTP_VERSION";
    public static final String MLSUB_PROP_LBCM_NETWORK_NAME = "MLSUB_PROP_LBCM_NETWORK_NAME";
    public static final String MLSUB_PROP_LBCM_NETWORK_CONNECT_TIMEOUT = "MLSUB_PROP_LBCM_NETWORK_CONNECT_TIMEOUT";
    public static final String MLSUB_PROP_LBCM_LEAVE_OPEN = "MLSUB_PROP_LBCM_LEAVE_OPEN";
    public static final String MLSUB_PROP_CHKC_ENABLE_CERTICOM_SECURITY = "MLSUB_PROP_CHKC_ENABLE_CERTICOM_SECURITY";
    public static final String MLSUB_PROP_RADB_ELLIPTIC_CURVES = "MLSUB_PROP_RADB_ELLIPTIC_CURVES";
    public static final String MLSUB_PROP_RADB_RSA = "MLSUB_PROP_RADB_RSA";
    public static final String MLSUB_PROP_RADB_RSA_FIPS = "MLSUB_PROP_RADB_RSA_FIPS";
    public static final String MLSUB_PROP_LBCM_CERTIFICATE_COMPANY = "MLSUB_PROP_LBCM_CERTIFICATE_COMPANY";
    public static final String MLSUB_PROP_LBCM_CERTIFICATE_UNIT = "MLSUB_PROP_LBCM_CERTIFICATE_UNIT";
    public static final String MLSUB_PROP_LBCM_CERTIFICATE_NAME = "MLSUB_PROP_LBCM_CERTIFICATE_NAME";
    public static final String MLSUB_PROP_LBCM_TRUSTED_CERTIFICATES = "MLSUB_PROP_LBCM_TRUSTED_CERTIFICATES";
    public static final String MLSUB_PROP_LBCM_ADVANCED = "MLSUB_PROP_LBCM_ADVANCED";
    public static final String MLSUB_PROP_SNCM_OPTIONS = "MLSUB_PROP_SNCM_OPTIONS";

    /**
     * Some sets hold only a WINT key, as in ULPROJ here and EXTLOGIN and COLUMN_DETAILS below.
     */
    public static final String ULPROJ_PROP_WINT = "ULPROJ_PROP_WINT";

    public static final String ULSTMT_PROP_WINT = "ULSTMT_PROP_WINT";
    public static final String ULSTMT_PROP_LBCM_CODE_SEGMENT = "ULSTMT_PROP_LBCM_CODE_SEGMENT";
    public static final String ULSTMT_PROP_NOTE_CODE_SEGMENT = "ULSTMT_PROP_NOTE_CODE_SEGMENT";
    public static final String ULSTMT_PROP_SNCM_SQL_STATEMENT = "ULSTMT_PROP_SNCM_SQL_STATEMENT";

    public static final String DBSPACE_PROP_WINT = "DBSPACE_PROP_WINT";
    public static final String DBSPACE_PROP_LBCM_FILE_NAME = "DBSPACE_PROP_LBCM_FILE_NAME";
    public static final String DBSPACE_PROP_BTTE_BROWSE = "DBSPACE_PROP_BTTE_BROWSE";
    public static final String DBSPACE_PROP_BTTE_PREALLOCATE_SPACE_NOW = "DBSPACE_PROP_BTTE_PREALLOCATE_SPACE_NOW";
    
    public static final String REMSERVER_PROP_WINT = "REMSERVER_PROP_WINT";
    public static final String REMSERVER_PROP_TPNL_SERVER_CLASS = "REMSERVER_PROP_TPNL_SERVER_CLASS";
    public static final String REMSERVER_PROP_LBCM_SERVER_TYPE = "REMSERVER_PROP_LBCM_SERVER_TYPE";
    public static final String REMSERVER_PROP_RADB_ODBC = "REMSERVER_PROP_RADB_ODBC";
    public static final String REMSERVER_PROP_RADB_JDBC = "REMSERVER_PROP_RADB_JDBC";
    public static final String REMSERVER_PROP_LBCM_CONNECTION_INFO = "REMSERVER_PROP_LBCM_CONNECTION_INFO";
    public static final String REMSERVER_PROP_BTTN_TEST_CONNECTION = "REMSERVER_PROP_BTTN_TEST_CONNECTION";

    public static final String EXTLOGIN_PROP_WINT = "EXTLOGIN_PROP_WINT";

    public static final String WEBSERVICE_PROP_WINT = "WEBSERVICE_PROP_WINT";
    public static final String WEBSERVICE_PROP_LBCM_SERVICE_TYPE = "WEBSERVICE_PROP_LBCM_SERVICE_TYPE";
    public static final String WEBSERVICE_PROP_LBCM_FORMAT = "WEBSERVICE_PROP_LBCM_FORMAT";
    public static final String WEBSERVICE_PROP_LBCM_SERVICE_NAME_PREFIX = "WEBSERVICE_PROP_LBCM_SERVICE_NAME_PREFIX";
    public static final String WEBSERVICE_PROP_CHKB_AUTHORIZATION_REQUIRED = "WEBSERVICE_PROP_CHKB_AUTHORIZATION_REQUIRED";
    public static final String WEBSERVICE_PROP_CHKB_SECURITY_REQUIRED = "WEBSERVICE_PROP_CHKB_SECURITY_REQUIRED";
    public static final String WEBSERVICE_PROP_CHKC_USER = "WEBSERVICE_PROP_CHKC_USER";
    public static final String WEBSERVICE_PROP_RADB_OFF  = "WEBSERVICE_PROP_RADB_OFF";
    public static final String WEBSERVICE_PROP_RADB_ON = "WEBSERVICE_PROP_RADB_ON";
    public static final String WEBSERVICE_PROP_RADB_ELEMENTS = "WEBSERVICE_PROP_RADB_ELEMENTS";
    public static final String WEBSERVICE_PROP_LBCM_COMMENT = "WEBSERVICE_PROP_LBCM_COMMENT";
    public static final String WEBSERVICE_PROP_CHKC_SQL_STATEMENT = "WEBSERVICE_PROP_CHKC_SQL_STATEMENT";
    
    /**
     * Dialog sets use DLG in place of PROP but otherwise keep the same prefix, token and tail
     * layout.
     */
    public static final String SERVER_START_DATABASE_DLG_WINT = "SERVER_START_DATABASE_DLG_WINT";
    public static final String SERVER_START_DATABASE_DLG_SENC_START = "SERVER_START_DATABASE_DLG_SENC_START";
    public static final String SERVER_START_DATABASE_DLG_LBCM_DATABASE_FILE = "SERVER_START_DATABASE_DLG_LBCM_DATABASE_FILE";
    public static final String SERVER_START_DATABASE_DLG_BTTE_BROWSE = "SERVER_START_DATABASE_DLG_BTTE_BROWSE";
    public static final String SERVER_START_DATABASE_DLG_LBCM_ENCRYPTION_KEY = "SERVER_START_DATABASE_DLG_LBCM_ENCRYPTION_KEY"; 
    public static final String SERVER_START_DATABASE_DLG_LBCM_DATABASE_NAME  = "SERVER_START_DATABASE_DLG_LBCM_DATABASE_NAME";
    public static final String SERVER_START_DATABASE_DLG_CHKB_STOP = "SERVER_START_DATABASE_DLG_CHKB_STOP";
    
    public static final String SERVICE_SET_GROUP_DLG_WINT = "SERVICE_SET_GROUP_DLG_WINT"; 
    public static final String SERVICE_SET_GROUP_DLG_SENC_GROUPS = "SERVICE_SET_GROUP_DLG_SENC_GROUPS"; 
    public static final String SERVICE_SET_GROUP_DLG_RADB_NEW = "SERVICE_SET_GROUP_DLG_RADB_NEW"; 
    public static final String SERVICE_SET_GROUP_DLG_LBCM_SERVICE_GROUP_NAME = "SERVICE_SET_GROUP_DLG_LBCM_SERVICE_GROUP_NAME"; 
    public static final String SERVICE_SET_GROUP_DLG_RADC_EXISTING = "SERVICE_SET_GROUP_DLG_RADC_EXISTING"; 
    
    /**
     * The two WINT keys pair with the two SNCM keys by their SERVICES and SERVICE_GROUPS tails.
     */
    public static final String SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICES = "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICES";
    public static final String SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICE_GROUPS = "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICE_GROUPS";
    public static final String SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICES = "SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICES";
    public static final String SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICE_GROUPS = "SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICE_GROUPS";
    
    public static final String DATABASE_FILTER_OBJECTS_DLG_WINT = "DATABASE_FILTER_OBJECTS_DLG_WINT";
    public static final String DATABASE_FILTER_OBJECTS_DLG_SNCM_USERS = "DATABASE_FILTER_OBJECTS_DLG_SNCM_USERS";
    public static final String DATABASE_FILTER_OBJECTS_DLG_BTTN_SELECT_ALL = "DATABASE_FILTER_OBJECTS_DLG_BTTN_SELECT_ALL";
    public static final String DATABASE_FILTER_OBJECTS_DLG_BTTN_CLEAR_ALL = "DATABASE_FILTER_OBJECTS_DLG_BTTN_CLEAR_ALL";
    public static final String DATABASE_FILTER_OBJECTS_DLG_BTTN_RESTORE_DEFAULTS = "DATABASE_FILTER_OBJECTS_DLG_BTTN_RESTORE_DEFAULTS";
        
    public static final String CONNUSER_DISCONNECT_DLG_WINT = "CONNUSER_DISCONNECT_DLG_WINT";
    public static final String CONNUSER_DISCONNECT_DLG_SENT_DISCONNECT = "CONNUSER_DISCONNECT_DLG_SENT_DISCONNECT";
    public static final String CONNUSER_DISCONNECT_DLG_LBCM_USER = "CONNUSER_DISCONNECT_DLG_LBCM_USER";
    public static final String CONNUSER_DISCONNECT_DLG_LBCM_PASSWORD = "CONNUSER_DISCONNECT_DLG_LBCM_PASSWORD";
        
    /**
     * Three WINT keys share one prefix, and the single set of LBCM keys that follows serves all
     * three.
     */
    public static final String TABLE_DUP_DLG_WINT_TABLE = "TABLE_DUP_DLG_WINT_TABLE";
    public static final String TABLE_DUP_DLG_WINT_GBLTEMP = "TABLE_DUP_DLG_WINT_GBLTEMP";
    public static final String TABLE_DUP_DLG_WINT_PROXY = "TABLE_DUP_DLG_WINT_PROXY";
        
    public static final String TABLE_DUP_DLG_LBCM_NAME = "TABLE_DUP_DLG_LBCM_NAME";
    public static final String TABLE_DUP_DLG_LBCM_OWNER = "TABLE_DUP_DLG_LBCM_OWNER";
    public static final String TABLE_DUP_DLG_LBCM_DBSPACE = "TABLE_DUP_DLG_LBCM_DBSPACE";
        
    /**
     * The unload and reload parts each have their own TPNL, SNCM and BTTE keys and an
     * INTERNAL/EXTERNAL RADB pair. The tails differ by UNLOAD or RELOAD, so the two halves never
     * share a key.
     */
    public static final String TABLE_UNLOAD_DLG_WINT = "TABLE_UNLOAD_DLG_WINT";
    public static final String TABLE_UNLOAD_DLG_TPNL_DATA_FILES = "TABLE_UNLOAD_DLG_TPNL_DATA_FILES";
    public static final String TABLE_UNLOAD_DLG_RADB_INTERNAL_UNLOAD = "TABLE_UNLOAD_DLG_RADB_INTERNAL_UNLOAD";
    public static final String TABLE_UNLOAD_DLG_RADB_EXTERNAL_UNLOAD = "TABLE_UNLOAD_DLG_RADB_EXTERNAL_UNLOAD";
    public static final String TABLE_UNLOAD_DLG_SNCM_UNLOAD_DIRECTORY = "TABLE_UNLOAD_DLG_SNCM_UNLOAD_DIRECTORY";
    public static final String TABLE_UNLOAD_DLG_BTTE_BROWSE_UNLOAD_DIRECTORY = "TABLE_UNLOAD_DLG_BTTE_BROWSE_UNLOAD_DIRECTORY";
    public static final String TABLE_UNLOAD_DLG_CHKB_ORDER_DATA = "TABLE_UNLOAD_DLG_CHKB_ORDER_DATA";
    public static final String TABLE_UNLOAD_DLG_TPNL_RELOAD_FILE = "TABLE_UNLOAD_DLG_TPNL_RELOAD_FILE";
    public static final String TABLE_UNLOAD_DLG_SNCM_RELOAD_FILE_NAME = "TABLE_UNLOAD_DLG_SNCM_RELOAD_FILE_NAME";
    public static final String TABLE_UNLOAD_DLG_BTTE_BROWSE_RELOAD_FILE_NAME = "TABLE_UNLOAD_DLG_BTTE_BROWSE_RELOAD_FILE_NAME";
    public static final String TABLE_UNLOAD_DLG_RADB_INTERNAL_RELOAD = "TABLE_UNLOAD_DLG_RADB_INTERNAL_RELOAD";
    public static final String TABLE_UNLOAD_DLG_RADB_EXTERNAL_RELOAD = "TABLE_UNLOAD_DLG_RADB_EXTERNAL_RELOAD";
        
    /**
     * The three NOTE keys here are separate entries with their own tails, not one key with
     * variants.
     */
    public static final String TABLE_SET_PKEY_DLG_WINT = "TABLE_SET_PKEY_DLG_WINT";
    public static final String TABLE_SET_PKEY_DLG_CHKB_PRIMARY_KEY = "TABLE_SET_PKEY_DLG_CHKB_PRIMARY_KEY";
    public static final String TABLE_SET_PKEY_DLG_LBCM_NAME = "TABLE_SET_PKEY_DLG_LBCM_NAME";
    public static final String TABLE_SET_PKEY_DLG_LBCM_COLUMNS = "TABLE_SET_PKEY_DLG_LBCM_COLUMNS";
    public static final String TABLE_SET_PKEY_DLG_CHKB_CLUSTERED = "TABLE_SET_PKEY_DLG_CHKB_CLUSTERED";
    public static final String TABLE_SET_PKEY_DLG_NOTE_NAMING_UNSUPPORTED = "TABLE_SET_PKEY_DLG_NOTE_NAMING_UNSUPPORTED";    
    public static final String TABLE_SET_PKEY_DLG_NOTE_CLUSTERING_NOT_SUPPORTED = "TABLE_SET_PKEY_DLG_NOTE_CLUSTERING_NOT_SUPPORTED";
    public static final String TABLE_SET_PKEY_DLG_NOTE_TABLE_ALREADY_CLUSTERED = "TABLE_SET_PKEY_DLG_NOTE_TABLE_ALREADY_CLUSTERED";
    public static final String TABLE_SET_PKEY_DLG_LBCM_MAXIMUM_HASH_SIZE = "TABLE_SET_PKEY_DLG_LBCM_MAXIMUM_HASH_SIZE";
        
    public static final String TABLE_SET_CLUSTERED_DLG_WINT = "TABLE_SET_CLUSTERED_DLG_WINT";
    public static final String TABLE_SET_CLUSTERED_DLG_CHKB_CLUSTERED = "TABLE_SET_CLUSTERED_DLG_CHKB_CLUSTERED";
    public static final String TABLE_SET_CLUSTERED_DLG_LBCM_INDEXES = "TABLE_SET_CLUSTERED_DLG_LBCM_INDEXES";
    
    public static final String TABLE_COLUMN_PERMS_DLG_WINT = "TABLE_COLUMN_PERMS_DLG_WINT";
    public static final String TABLE_COLUMN_PERMS_DLG_SNCM_PERMISSIONS = "TABLE_COLUMN_PERMS_DLG_SNCM_PERMISSIONS";
    public static final String TABLE_COLUMN_PERMS_DLG_BTTN_DETAILS = "TABLE_COLUMN_PERMS_DLG_BTTN_DETAILS";
    
    public static final String COLUMN_DUP_DLG_WINT = "COLUMN_DUP_DLG_WINT";
    public static final String COLUMN_DUP_DLG_LBCM_NAME = "COLUMN_DUP_DLG_LBCM_NAME";
    
    public static final String COLUMN_DETAILS_DLG_WINT = "COLUMN_DETAILS_DLG_WINT";
    
    /**
     * Two WINT keys share the one LBCM name key below, as the TABLE_DUP set does.
     */
    public static final String CHECK_DUP_DLG_WINT_TABLE = "CHECK_DUP_DLG_WINT_TABLE";
    public static final String CHECK_DUP_DLG_WINT_COLUMN = "CHECK_DUP_DLG_WINT_COLUMN";
    public static final String CHECK_DUP_DLG_LBCM_NAME = "CHECK_DUP_DLG_LBCM_NAME";
    
    /**
     * This set holds only its WINT key, and the interface ends here.
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_WINT = "FKEY_CHANGE_SETTINGS_DLG_WINT";


    /**
     * Resource key for a note in the foreign-key change-settings dialog. As with every key in this
     * interface, the string value is spelled exactly like the field name. The value, not the field
     * name, is the key the resources are looked up by, so changing one without the other breaks
     * that pattern, and the resource entry must be renamed with the value. Fields in an interface
     * are always public, static and final, so the modifiers written here change nothing.
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED
            = "FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED";


    /**
     *  Check foreign key on commit
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT
            = "FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT";

    /**
     *  Allow column values to be NULL
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL
            = "FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL";

    /**
     *  Title of the update action panel
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_TPNL_UPDATE_ACTION
            = "FKEY_CHANGE_SETTINGS_DLG_TPNL_UPDATE_ACTION";

    /**
     *  Update not permitted
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_NOT_PERMITTED
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_NOT_PERMITTED";

    /**
     *  Cascade updated values
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_CASCADE_VALUES
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_CASCADE_VALUES";

    /**
     *  Set updated value to ...
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_NULL
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_NULL";


    /**
     *  Set updated value to ...
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_DEFAULT
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_DEFAULT";

    /**
     *  Title of the delete action panel
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_TPNL_DELETE_ACTION
            = "FKEY_CHANGE_SETTINGS_DLG_TPNL_DELETE_ACTION";

    /**
     *  Delete not permitted
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_NOT_PERMITTED
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_NOT_PERMITTED";

    /**
     *  Cascade deletes
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_CASCADE_VALUES
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_CASCADE_VALUES";

    /**
     *  Set deleted value to ...
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_NULL
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_NULL";


    /**
     *  Set deleted value to ...
     */
    public static final String FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_DEFAULT
            = "FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_DEFAULT";

    /**
     *  [Duplicate a View] Dialog Title
     */
    public static final String VIEW_DUP_DLG_WINT
            = "VIEW_DUP_DLG_WINT";

    /**
     *  [Duplicate a View] Name:
     */
    public static final String VIEW_DUP_DLG_LBCM_NAME
            = "VIEW_DUP_DLG_LBCM_NAME";

    /**
     *  [Duplicate a View] Owner:
     */
    public static final String VIEW_DUP_DLG_LBCM_OWNER
            = "VIEW_DUP_DLG_LBCM_OWNER";

    /**
     *  [Duplicate a Procedure] Dialog Title (procedure)
     */
    public static final String PROC_DUP_DLG_WINT_PROCEDURE
            = "PROC_DUP_DLG_WINT_PROCEDURE";

    /**
     *  [Duplicate a Procedure] Dialog Title (function)
     */
    public static final String PROC_DUP_DLG_WINT_FUNCTION
            = "PROC_DUP_DLG_WINT_FUNCTION";

    /**
     *  [Duplicate a Procedure] Dialog Title (remote procedure)
     */
    public static final String PROC_DUP_DLG_WINT_REMOTE_PROCEDURE
            = "PROC_DUP_DLG_WINT_REMOTE_PROCEDURE";

    /**
     *  [Duplicate a Procedure] Name:
     */
    public static final String PROC_DUP_DLG_LBCM_NAME
            = "PROC_DUP_DLG_LBCM_NAME";

    /**
     *  [Duplicate a Procedure] Owner:
     */
    public static final String PROC_DUP_DLG_LBCM_OWNER
            = "PROC_DUP_DLG_LBCM_OWNER";

    /**
     *  [Invoke a Procedure] Dialog Title
     */
    public static final String PROC_CALL_DLG_WINT
            = "PROC_CALL_DLG_WINT";

    /**
     *  [Invoke a Procedure] Prompt to enter values for the parameters
     */
    public static final String PROC_CALL_DLG_ENTER_VALUES
            = "PROC_CALL_DLG_ENTER_VALUES";

    /**
     *  [Duplicate an Event] Dialog Title
     */
    public static final String EVENT_DUP_DLG_WINT
            = "EVENT_DUP_DLG_WINT";

    /**
     *  [Duplicate an Event] Name:
     */
    public static final String EVENT_DUP_DLG_LBCM_NAME
            = "EVENT_DUP_DLG_LBCM_NAME";

    /**
     *  [Trigger an Event] Dialog Title
     */
    public static final String EVENT_TRIGGER_DLG_WINT
            = "EVENT_TRIGGER_DLG_WINT";

    /**
     *  [Trigger an Event] Parameters text
     */
    public static final String EVENT_TRIGGER_DLG_SENT_PARAMETERS
            = "EVENT_TRIGGER_DLG_SENT_PARAMETERS";

    /**
     *  [Trigger an Event] Parameters
     */
    public static final String EVENT_TRIGGER_DLG_LBCM_PARAMETERS
            = "EVENT_TRIGGER_DLG_LBCM_PARAMETERS";


    /**
     *  [Trigger an Event] Example of the parameters
     */
    public static final String EVENT_TRIGGER_DLG_SENE_PARAMETERS_EXAMPLE
            = "EVENT_TRIGGER_DLG_SENE_PARAMETERS_EXAMPLE";

    /**
     *  [Event Condition] Dialog Title (create)
     */
    public static final String EVENT_TRIGGER_COND_DLG_WINT_CREATE
            = "EVENT_TRIGGER_COND_DLG_WINT_CREATE";

    /**
     *  [Event Condition] Dialog Title (edit)
     */
    public static final String EVENT_TRIGGER_COND_DLG_WINT_EDIT
            = "EVENT_TRIGGER_COND_DLG_WINT_EDIT";

    /**
     *  [Event Condition] condition label
     */
    public static final String EVENT_TRIGGER_COND_DLG_LBCM_CONDITION
            = "EVENT_TRIGGER_COND_DLG_LBCM_CONDITION";


    /**
     *  [Event Condition] comparison operator label
     */
    public static final String EVENT_TRIGGER_COND_DLG_LBCM_OPERATOR
            = "EVENT_TRIGGER_COND_DLG_LBCM_OPERATOR";

    /**
     *  [Event Condition] value label
     */
    public static final String EVENT_TRIGGER_COND_DLG_LBCM_VALUE
            = "EVENT_TRIGGER_COND_DLG_LBCM_VALUE";


    /**
     *  [Duplicate a Domain] Dialog Title
     */
    public static final String DOMAIN_DUP_DLG_WINT
            = "DOMAIN_DUP_DLG_WINT";

    /**
     *  [Duplicate a Domain] Name:
     */
    public static final String DOMAIN_DUP_DLG_LBCM_NAME
            = "DOMAIN_DUP_DLG_LBCM_NAME";

    /**
     * [Update a Java class] Title
     */
    public static final String JAVACLASS_UPDATE_DLG_WINT
            = "JAVACLASS_UPDATE_DLG_WINT";

    /**
     * [Update a Java class] label
     */
    public static final String JAVACLASS_UPDATE_DLG_QUEM_LOCATION
            = "JAVACLASS_UPDATE_DLG_QUEM_LOCATION";

    /**
     * [Update a Java class] button
     */
    public static final String JAVACLASS_UPDATE_DLG_BTTE_BROWSE
            = "JAVACLASS_UPDATE_DLG_BTTE_BROWSE";

    /**
     * [Update a Java class] Question
     */
    public static final String JAVACLASS_UPDATE_DLG_QUES_PROCEED
            = "JAVACLASS_UPDATE_DLG_QUES_PROCEED";

    /**
     * [Update a JAR file] Title
     */
    public static final String JARFILE_UPDATE_DLG_WINT
            = "JARFILE_UPDATE_DLG_WINT";

    /**
     * [Update a JAR file] label
     */
    public static final String JARFILE_UPDATE_DLG_QUEM_LOCATION
            = "JARFILE_UPDATE_DLG_QUEM_LOCATION";

    /**
     * [Update a JAR file] button
     */
    public static final String JARFILE_UPDATE_DLG_BTTE_BROWSE
            = "JARFILE_UPDATE_DLG_BTTE_BROWSE";

    /**
     * [Update a JAR file] radio button
     */
    public static final String JARFILE_UPDATE_DLG_RADB_ALL
            = "JARFILE_UPDATE_DLG_RADB_ALL";

    /**
     * [Update a JAR file] radio button
     */
    public static final String JARFILE_UPDATE_DLG_RADC_SELECTED
            = "JARFILE_UPDATE_DLG_RADC_SELECTED";

    /**
     * [Update a JAR file] button
     */
    public static final String JARFILE_UPDATE_DLG_BTTN_SELECT_ALL
            = "JARFILE_UPDATE_DLG_BTTN_SELECT_ALL";

    /**
     * [Update a JAR file] button
     */
    public static final String JARFILE_UPDATE_DLG_BTTN_CLEAR_ALL
            = "JARFILE_UPDATE_DLG_BTTN_CLEAR_ALL";

    /**
     * [Duplicate a User] Title
     */
    public static final String USER_DUP_DLG_WINT
            = "USER_DUP_DLG_WINT";

    /**
     * [Duplicate a User] label
     */
    public static final String USER_DUP_DLG_LBCM_NAME
            = "USER_DUP_DLG_LBCM_NAME";

    /**
     * [Set Publisher] Title
     */
    public static final String USER_LIST_DLG_WINT_SET_PUBLISHER
            = "USER_LIST_DLG_WINT_SET_PUBLISHER";

    /**
     * [Set Consolidated User] Title
     */
    public static final String USER_LIST_DLG_WINT_SET_CONSOLIDATED_USER
            = "USER_LIST_DLG_WINT_SET_CONSOLIDATED_USER";

    /**
     * [Grant Permissions] Title
     */
    public static final String USER_LIST_DLG_WINT_GRANT_PERMISSIONS
            = "USER_LIST_DLG_WINT_GRANT_PERMISSIONS";

    /**
     * [Add Members] Title
     */
    public static final String USER_LIST_DLG_WINT_NEW_MEMBERS
            = "USER_LIST_DLG_WINT_NEW_MEMBERS";

    /**
     * [Add Memberships] Title
     */
    public static final String USER_LIST_DLG_WINT_NEW_MEMBERSHIPS
            = "USER_LIST_DLG_WINT_NEW_MEMBERSHIPS";

    /**
     * [Set Publisher] Choose publisher
     */
    public static final String USER_LIST_DLG_SNCM_CHOOSE_PUBLISHER
            = "USER_LIST_DLG_SNCM_CHOOSE_PUBLISHER";

    /**
     * [Set Consolidated User] Choose consolidated user
     */
    public static final String USER_LIST_DLG_SNCM_CHOOSE_CONSOLIDATED_USER
            = "USER_LIST_DLG_SNCM_CHOOSE_CONSOLIDATED_USER";

    /**
     * Choose users
     */
    public static final String USER_LIST_DLG_SNCM_CHOOSE_USERS
            = "USER_LIST_DLG_SNCM_CHOOSE_USERS";

    /**
     * Choose groups
     */
    public static final String USER_LIST_DLG_SNCM_CHOOSE_GROUPS
            = "USER_LIST_DLG_SNCM_CHOOSE_GROUPS";

    /**
     * [Options] Title (Database)
     */
    public static final String USER_OPTIONS_DLG_WINT_DATABASE
            = "USER_OPTIONS_DLG_WINT_DATABASE";

    /**
     * [Options] Title (User)
     */
    public static final String USER_OPTIONS_DLG_WINT_USER
            = "USER_OPTIONS_DLG_WINT_USER";

    /**
     * [Options] Title (Group)
     */
    public static final String USER_OPTIONS_DLG_WINT_GROUP
            = "USER_OPTIONS_DLG_WINT_GROUP";

    /**
     * [Options] Title (Remote User)
     */
    public static final String USER_OPTIONS_DLG_WINT_REMOTE_USER
            = "USER_OPTIONS_DLG_WINT_REMOTE_USER";

    /**
     * [Options] Title (Consolidated User)
     */
    public static final String USER_OPTIONS_DLG_WINT_CONSOLIDATED_USER
            = "USER_OPTIONS_DLG_WINT_CONSOLIDATED_USER";

    /**
     * [Options] Title (Publisher)
     */
    public static final String USER_OPTIONS_DLG_WINT_PUBLISHER
            = "USER_OPTIONS_DLG_WINT_PUBLISHER";

    /**
     * [Options] Section (Database)
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_DATABASE
            = "USER_OPTIONS_DLG_SENC_OPTIONS_DATABASE";

    /**
     * [Options] Section (User)
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_USER
            = "USER_OPTIONS_DLG_SENC_OPTIONS_USER";

    /**
     * [Options] Section (Group)
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_GROUP
            = "USER_OPTIONS_DLG_SENC_OPTIONS_GROUP";

    /**
     * [Options] Section (Remote User)
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_REMOTE_USER
            = "USER_OPTIONS_DLG_SENC_OPTIONS_REMOTE_USER";

    /**
     * [Options] Section (Consolidated User)
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_CONSOLIDATED_USER
            = "USER_OPTIONS_DLG_SENC_OPTIONS_CONSOLIDATED_USER";

    /**
     * [Options] Section (Publisher)
     */
    public static final String USER_OPTIONS_DLG_SENC_OPTIONS_PUBLISHER
            = "USER_OPTIONS_DLG_SENC_OPTIONS_PUBLISHER";

    /**
     * [Options] Show label
     */
    public static final String USER_OPTIONS_DLG_LBCM_SHOW
            = "USER_OPTIONS_DLG_LBCM_SHOW";

    /**
     * [Options] Button (new option)
     */
    public static final String USER_OPTIONS_DLG_BTTE_NEW
            = "USER_OPTIONS_DLG_BTTE_NEW";

    /**
     * [Options] Button (remove option now)
     */
    public static final String USER_OPTIONS_DLG_BTTN_REMOVE_NOW
            = "USER_OPTIONS_DLG_BTTN_REMOVE_NOW";

    /**
     * [Options] Button (set option temporary now)
     */
    public static final String USER_OPTIONS_DLG_BTTN_SET_TEMPORARY_NOW
            = "USER_OPTIONS_DLG_BTTN_SET_TEMPORARY_NOW";

    /**
     * [Options] Button (set option permanent now)
     */
    public static final String USER_OPTIONS_DLG_BTTN_SET_PERMANENT_NOW
            = "USER_OPTIONS_DLG_BTTN_SET_PERMANENT_NOW";


    /**
     * [Options] label next to value
     */
    public static final String USER_OPTIONS_DLG_LBCM_VALUE
            = "USER_OPTIONS_DLG_LBCM_VALUE";


    /**
     * [Create Option] Title
     */
    public static final String USER_CREATE_OPTION_DLG_WINT
            = "USER_CREATE_OPTION_DLG_WINT";

    /**
     * [Create Option] Section Title
     */
    public static final String USER_CREATE_OPTION_DLG_SENC_NEW_OPTION
            = "USER_CREATE_OPTION_DLG_SENC_NEW_OPTION";

    /**
     * [Create Option] label
     */
    public static final String USER_CREATE_OPTION_DLG_LBCM_OPTION_NAME
            = "USER_CREATE_OPTION_DLG_LBCM_OPTION_NAME";

    /**
     * [Create Option] label
     */
    public static final String USER_CREATE_OPTION_DLG_LBCM_OPTION_VALUE
            = "USER_CREATE_OPTION_DLG_LBCM_OPTION_VALUE";

    /**
     * [Create Option] button (set option permanent now)
     */
    public static final String USER_CREATE_OPTION_DLG_BTTN_SET_PERMANENT_NOW
            = "USER_CREATE_OPTION_DLG_BTTN_SET_PERMANENT_NOW";

    /**
     * [Create Option] button (set option temporary now)
     */
    public static final String USER_CREATE_OPTION_DLG_BTTN_SET_TEMPORARY_NOW
            = "USER_CREATE_OPTION_DLG_BTTN_SET_TEMPORARY_NOW";

    /**
     * [Change Remote User] Title (Consolidated)
     */
    public static final String USER_CHANGE_REMOTE_DLG_WINT_CONSOLIDATED
            = "USER_CHANGE_REMOTE_DLG_WINT_CONSOLIDATED";

    /**
     * [Change Remote User] Title (Remote)
     */
    public static final String USER_CHANGE_REMOTE_DLG_WINT_REMOTE
            = "USER_CHANGE_REMOTE_DLG_WINT_REMOTE";

    /**
     * [Change Remote User] label
     */
    public static final String USER_CHANGE_REMOTE_DLG_LBCM_MESSAGE_TYPE
            = "USER_CHANGE_REMOTE_DLG_LBCM_MESSAGE_TYPE";

    /**
     * [Change Remote User] label
     */
    public static final String USER_CHANGE_REMOTE_DLG_LBCM_ADDRESS
            = "USER_CHANGE_REMOTE_DLG_LBCM_ADDRESS";

    /**
     * [Change Remote User] radio button
     */
    public static final String USER_CHANGE_REMOTE_DLG_RADB_SEND_THEN_CLOSE
            = "USER_CHANGE_REMOTE_DLG_RADB_SEND_THEN_CLOSE";

    /**
     * [Change Remote User] radio button
     */
    public static final String USER_CHANGE_REMOTE_DLG_RADB_SEND_EVERY
            = "USER_CHANGE_REMOTE_DLG_RADB_SEND_EVERY";

    /**
     * [Change Remote User] radio button
     */
    public static final String USER_CHANGE_REMOTE_DLG_RADB_SEND_DAILY
            = "USER_CHANGE_REMOTE_DLG_RADB_SEND_DAILY";

    /**
     * [Remove Members] question
     */
    public static final String USER_REMOVE_MEMBERS_DLG_QUES_CONFIRM_DELETE
            = "USER_REMOVE_MEMBERS_DLG_QUES_CONFIRM_DELETE";

    /**
     * [Remove Members] text for delete button (if no users will be deleted)
     */
    public static final String USER_REMOVE_MEMBERS_DLG_BTTN_REMOVE_MEMBERS
            = "USER_REMOVE_MEMBERS_DLG_BTTN_REMOVE_MEMBERS";

    /**
     * [Remove Members] text for delete button (if any users will be deleted)
     */
    public static final String USER_REMOVE_MEMBERS_DLG_BTTN_DELETE_USERS
            = "USER_REMOVE_MEMBERS_DLG_BTTN_DELETE_USERS";

    /**
     * [Remove Memberships] question
     */
    public static final String USER_REMOVE_MEMBERSHIPS_DLG_QUES_CONFIRM_DELETE
            = "USER_REMOVE_MEMBERSHIPS_DLG_QUES_CONFIRM_DELETE";

    /**
     * [Remove Memberships] text for delete button (if no users will be deleted)
     */
    public static final String USER_REMOVE_MEMBERSHIPS_DLG_BTTN_REMOVE_MEMBERSHIPS
            = "USER_REMOVE_MEMBERSHIPS_DLG_BTTN_REMOVE_MEMBERSHIPS";

    /**
     * [Remove Memberships] text for delete button (if any users will be deleted)
     */
    public static final String USER_REMOVE_MEMBERSHIPS_DLG_BTTN_DELETE_USERS
            = "USER_REMOVE_MEMBERSHIPS_DLG_BTTN_DELETE_USERS";

    /**
     *  [Duplicate a MobiLink User] Dialog Title
     */
    public static final String MLUSER_DUP_DLG_WINT
            = "MLUSER_DUP_DLG_WINT";

    /**
     *  [Duplicate a MobiLink User] Name:
     */
    public static final String MLUSER_DUP_DLG_LBCM_NAME
            = "MLUSER_DUP_DLG_LBCM_NAME";


    /**
     *  [Duplicate a Publication] Dialog Title
     */
    public static final String PUB_DUP_DLG_WINT
            = "PUB_DUP_DLG_WINT";

    /**
     *  [Duplicate a Publication] Name:
     */
    public static final String PUB_DUP_DLG_LBCM_NAME
            = "PUB_DUP_DLG_LBCM_NAME";

    /**
     *  [Duplicate a Publication] Owner:
     */
    public static final String PUB_DUP_DLG_LBCM_OWNER
            = "PUB_DUP_DLG_LBCM_OWNER";

    /**
     *  [Create a Remote/Consolidated Subscription] question
     */
    public static final String PUB_CREATE_SRSUB_DLG_QUES_VALUE_REMOTE
            = "PUB_CREATE_SRSUB_DLG_QUES_VALUE_REMOTE";

    /**
     *  [Create a Remote/Consolidated Subscription] question
     */
    public static final String PUB_CREATE_SRSUB_DLG_QUES_VALUE_CONSOLIDATED
            = "PUB_CREATE_SRSUB_DLG_QUES_VALUE_CONSOLIDATED";

    /**
     *  [Create a Remote/Consolidated Subscription] question
     */
    public static final String PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_REMOTE
            = "PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_REMOTE";

    /**
     *  [Create a Remote/Consolidated Subscription] question
     */
    public static final String PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_CONSOLIDATED
            = "PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_CONSOLIDATED";

    /**
     *  [Create a Remote/Consolidated Subscription] checkbox
     */
    public static final String PUB_CREATE_SRSUB_DLG_CHKB_DO_NOT_ASK_AGAIN
            = "PUB_CREATE_SRSUB_DLG_CHKB_DO_NOT_ASK_AGAIN";

    /**
     *  [Create a Remote/Consolidated Subscription] label
     */
    public static final String PUB_CREATE_SRSUB_DLG_LBCM_SUBSCRIPTION_VALUE
            = "PUB_CREATE_SRSUB_DLG_LBCM_SUBSCRIPTION_VALUE";

    /**
     *  [Create a Remote/Consolidated Subscription] YES button
     */
    public static final String PUB_CREATE_SRSUB_DLG_BTTN_YES
            = "PUB_CREATE_SRSUB_DLG_BTTN_YES";

    /**
     *  [Create a Remote/Consolidated Subscription] NO button
     */
    public static final String PUB_CREATE_SRSUB_DLG_BTTN_NO
            = "PUB_CREATE_SRSUB_DLG_BTTN_NO";

    /**
     *  [Duplicate an UltraLite Statement] Dialog Title
     */
    public static final String ULSTMT_DUP_DLG_WINT
            = "ULSTMT_DUP_DLG_WINT";

    /**
     *  [Duplicate an UltraLite Statement] Name:
     */
    public static final String ULSTMT_DUP_DLG_LBCM_NAME
            = "ULSTMT_DUP_DLG_LBCM_NAME";

    /**
     * [Preallocate Space] Title
     */
    public static final String DBSPACE_PREALLOCATE_DLG_WINT
            = "DBSPACE_PREALLOCATE_DLG_WINT";

    /**
     * [Preallocate Space] label
     */
    public static final String DBSPACE_PREALLOCATE_DLG_QUEM_AMOUNT
            = "DBSPACE_PREALLOCATE_DLG_QUEM_AMOUNT";

    /**
     *  [Duplicate a Remote Server] Dialog Title
     */
    public static final String REMSERVER_DUP_DLG_WINT
            = "REMSERVER_DUP_DLG_WINT";

    /**
     *  [Duplicate a Remote Server] Name:
     */
    public static final String REMSERVER_DUP_DLG_LBCM_NAME
            = "REMSERVER_DUP_DLG_LBCM_NAME";

    /**
     *  [Duplicate a Web Service] Dialog Title
     */
    public static final String WEBSERVICE_DUP_DLG_WINT
            = "WEBSERVICE_DUP_DLG_WINT";

    /**
     *  [Duplicate a Web Service] Name:
     */
    public static final String WEBSERVICE_DUP_DLG_LBCM_NAME
            = "WEBSERVICE_DUP_DLG_LBCM_NAME";

    /**
     *  [Delete Objects Dialog] Dialog Title for Delete
     */
    public static final String DELETE_OBJECTS_DLG_WINT_DELETE
            = "DELETE_OBJECTS_DLG_WINT_DELETE";

    /**
     *  [Delete Objects Dialog] Dialog Title for Cut
     */
    public static final String DELETE_OBJECTS_DLG_WINT_CUT
            = "DELETE_OBJECTS_DLG_WINT_CUT";

    /**
     *  [Delete Objects Dialog] Delete Question
     */
    public static final String DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE
            = "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE";

    /**
     *  [Delete Objects Dialog] Cut Question
     */
    public static final String DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT
            = "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT";

    /**
     *  [Delete Objects Dialog] Button for responding 'yes' to the question
     */
    public static final String DELETE_OBJECTS_DLG_BTTN_YES
            = "DELETE_OBJECTS_DLG_BTTN_YES";

    /**
     *  [Delete Objects Dialog] Button for responding 'no' to the question
     */
    public static final String DELETE_OBJECTS_DLG_BTTN_NO
            = "DELETE_OBJECTS_DLG_BTTN_NO";

    /**
     *  [Information Dialog] checkbox
     */
    public static final String DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN
            = "DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN";

    /**
     *  [Information Dialog] checkbox
     */
    public static final String DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN
            = "DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN";

    /**
     *  [Information Dialog] YES button
     */
    public static final String DONT_SHOW_DLG_BTTN_YES
            = "DONT_SHOW_DLG_BTTN_YES";

    /**
     *  [Information Dialog] NO button
     */
    public static final String DONT_SHOW_DLG_BTTN_NO
            = "DONT_SHOW_DLG_BTTN_NO";

    /**
     *  [Information Dialog] OK button
     */
    public static final String DONT_SHOW_DLG_BTTN_OK
            = "DONT_SHOW_DLG_BTTN_OK";

    /**
     *  CEConnectDialog Title
     */
    public static final String CE_CONNECT_DLG_WINT
            = "CE_CONNECT_DLG_WINT";

    /**
     *  CEConnectDialog Attempting to connect to (name of device)
     */
    public static final String CE_CONNECT_DLG_SENE_ATTEMPTING_TO_CONNECT
            = "CE_CONNECT_DLG_SENE_ATTEMPTING_TO_CONNECT";

    /**
     *  Error message when connecting to a CE Device fails
     */
    public static final String CE_CONNECT_DLG_ERRM_CONNECT_FAILED
            = "CE_CONNECT_DLG_ERRM_CONNECT_FAILED";


    /**
     *  CECopyDialog Title
     */
    public static final String CE_COPY_DLG_WINT
            = "CE_COPY_DLG_WINT";

    /**
     *  Error message when the source in a copy does not exist
     */
    public static final String CE_COPY_DLG_ERRM_NO_SOURCE
            = "CE_COPY_DLG_ERRM_NO_SOURCE";

    /**
     *  Error message when the destination in a copy exists and shouldn't
     */
    public static final String CE_COPY_DLG_ERRM_DEST_EXISTS
            = "CE_COPY_DLG_ERRM_DEST_EXISTS";

    /**
     *  Error message when reading fails during a copy
     */
    public static final String CE_COPY_DLG_ERRM_READ
            = "CE_COPY_DLG_ERRM_READ";


    /**
     *  Error message when writing fails during a copy
     */
    public static final String CE_COPY_DLG_ERRM_WRITE
            = "CE_COPY_DLG_ERRM_WRITE";

    /**
     *  Error message when there is not enough space for the copy
     */
    public static final String CE_COPY_DLG_ERRM_NO_SPACE
            = "CE_COPY_DLG_ERRM_NO_SPACE";

    /**
     *  Generic error message when copying fails
     */
    public static final String CE_COPY_DLG_ERRM_GENERIC
            = "CE_COPY_DLG_ERRM_GENERIC";

    /**
     *  Error message when copying is cancelled
     */
    public static final String CE_COPY_DLG_ERRM_CANCELLED
            = "CE_COPY_DLG_ERRM_CANCELLED";

    /**
     *  CEMsgTypesDialog Title
     */
    public static final String CE_MSGTYPES_DLG_WINT
            = "CE_MSGTYPES_DLG_WINT";

    /**
     *  CEMsgTypesDialog section title (Message Types)
     */
    public static final String CE_MSGTYPES_DLG_SNCM_MESSAGE_TYPES
            = "CE_MSGTYPES_DLG_SNCM_MESSAGE_TYPES";

    /**
     *  CEMsgTypesDialog section title (Parameters)
     */
    public static final String CE_MSGTYPES_DLG_SNCM_PARAMETERS
            = "CE_MSGTYPES_DLG_SNCM_PARAMETERS";

    /**
     *  Error message when there are no message types available
     */
    public static final String CE_MSGTYPES_DLG_ERRM_NO_MESSAGE_TYPES
            = "CE_MSGTYPES_DLG_ERRM_NO_MESSAGE_TYPES";


    /**
     *  Error message when getting message types fails
     */
    public static final String CE_MSGTYPES_DLG_ERRM_GET_MSGTYPES_FAILED
            = "CE_MSGTYPES_DLG_ERRM_GET_MSGTYPES_FAILED";

    /**
     *  Error message when getting parameters fails
     */
    public static final String CE_MSGTYPES_DLG_ERRM_GET_PARAMETERS_FAILED
            = "CE_MSGTYPES_DLG_ERRM_GET_PARAMETERS_FAILED";


    /**
     *  Error message when setting a parameter fails
     */
    public static final String CE_MSGTYPES_DLG_ERRM_SET_PARAMETER_FAILED
            = "CE_MSGTYPES_DLG_ERRM_SET_PARAMETER_FAILED";


    /**
     * title for the browse window
     */
    public static final String FILECHOOSER_DLG_WINT_BROWSE
            = "FILECHOOSER_DLG_WINT_BROWSE";

    /**
     * tooltip for the OK button
     */
    public static final String FILECHOOSER_DLG_TTIP_OK
            = "FILECHOOSER_DLG_TTIP_OK";

    /**
     * text for the directory browser
     */
    public static final String FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER
            = "FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER";

    // keys of the texts in ASAResourceBundle2
    public static final String CHANGELOG_WIZ_BTTE_BROWSE_DATABASE_FILE = "CHANGELOG_WIZ_BTTE_BROWSE_DATABASE_FILE";
    public static final String CHANGELOG_WIZ_BTTE_BROWSE_LOG_FILE = "CHANGELOG_WIZ_BTTE_BROWSE_LOG_FILE";
    public static final String CHANGELOG_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE = "CHANGELOG_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_CHKB_IGNORE_LTM_OFFSET = "CHANGELOG_WIZ_CHKB_IGNORE_LTM_OFFSET";
    public static final String CHANGELOG_WIZ_CHKB_IGNORE_SQL_REMOTE_OFFSET = "CHANGELOG_WIZ_CHKB_IGNORE_SQL_REMOTE_OFFSET";
    public static final String CHANGELOG_WIZ_CHKC_LOG_FILE = "CHANGELOG_WIZ_CHKC_LOG_FILE";
    public static final String CHANGELOG_WIZ_CHKC_MIRROR_LOG_FILE = "CHANGELOG_WIZ_CHKC_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_ERRM_GET_LOG_FILE_SETTINGS_FAILED = "CHANGELOG_WIZ_ERRM_GET_LOG_FILE_SETTINGS_FAILED";
    public static final String CHANGELOG_WIZ_ERRM_SET_LOG_FILE_SETTINGS_FAILED = "CHANGELOG_WIZ_ERRM_SET_LOG_FILE_SETTINGS_FAILED";
    public static final String CHANGELOG_WIZ_LBCM_CURRENT_RELATIVE_OFFSET = "CHANGELOG_WIZ_LBCM_CURRENT_RELATIVE_OFFSET";
    public static final String CHANGELOG_WIZ_LBCM_GENERATION_NUMBER = "CHANGELOG_WIZ_LBCM_GENERATION_NUMBER";
    public static final String CHANGELOG_WIZ_LBCM_STARTING_OFFSET = "CHANGELOG_WIZ_LBCM_STARTING_OFFSET";
    public static final String CHANGELOG_WIZ_QUEM_DATABASE_FILE = "CHANGELOG_WIZ_QUEM_DATABASE_FILE";
    public static final String CHANGELOG_WIZ_QUEM_ENCRYPTION_KEY = "CHANGELOG_WIZ_QUEM_ENCRYPTION_KEY";
    public static final String CHANGELOG_WIZ_SENC_LTM_SETTINGS = "CHANGELOG_WIZ_SENC_LTM_SETTINGS";
    public static final String CHANGELOG_WIZ_SENC_SETTINGS = "CHANGELOG_WIZ_SENC_SETTINGS";
    public static final String CHANGELOG_WIZ_SENT_DATABASE_FILE = "CHANGELOG_WIZ_SENT_DATABASE_FILE";
    public static final String CHANGELOG_WIZ_SENT_FINISH = "CHANGELOG_WIZ_SENT_FINISH";
    public static final String CHANGELOG_WIZ_SENT_INTRO = "CHANGELOG_WIZ_SENT_INTRO";
    public static final String CHANGELOG_WIZ_SENT_LOG_FILE = "CHANGELOG_WIZ_SENT_LOG_FILE";
    public static final String CHANGELOG_WIZ_SENT_MIRROR_LOG_FILE = "CHANGELOG_WIZ_SENT_MIRROR_LOG_FILE";
    public static final String CHANGELOG_WIZ_SENT_NEXT_OR_CANCEL = "CHANGELOG_WIZ_SENT_NEXT_OR_CANCEL";
    public static final String CHANGELOG_WIZ_SENT_OFFSETS = "CHANGELOG_WIZ_SENT_OFFSETS";
    public static final String CHANGELOG_WIZ_SENT_WELCOME = "CHANGELOG_WIZ_SENT_WELCOME";
    public static final String CHANGELOG_WIZ_WINT = "CHANGELOG_WIZ_WINT";
    public static final String DATABASE_PROPDESC_BLOB_ARENAS = "DATABASE_PROPDESC_BLOB_ARENAS";
    public static final String DATABASE_PROPDESC_CLUSTERED_INDEXES = "DATABASE_PROPDESC_CLUSTERED_INDEXES";
    public static final String DATABASE_PROPDESC_COMPRESSED_BTREES = "DATABASE_PROPDESC_COMPRESSED_BTREES";
    public static final String DATABASE_PROPDESC_FREE_PAGE_BITMAPS = "DATABASE_PROPDESC_FREE_PAGE_BITMAPS";
    public static final String DATABASE_PROPDESC_HISTOGRAMS = "DATABASE_PROPDESC_HISTOGRAMS";
    public static final String DATABASE_PROPDESC_LARGE_PROCEDURE_IDS = "DATABASE_PROPDESC_LARGE_PROCEDURE_IDS";
    public static final String DATABASE_PROPDESC_NAMED_CONSTRAINTS = "DATABASE_PROPDESC_NAMED_CONSTRAINTS";
    public static final String DATABASE_PROPDESC_PRESERVE_SOURCE = "DATABASE_PROPDESC_PRESERVE_SOURCE";
    public static final String DATABASE_PROPDESC_SEPARATE_CHECKPOINT_LOG = "DATABASE_PROPDESC_SEPARATE_CHECKPOINT_LOG";
    public static final String DATABASE_PROPDESC_SEPARATE_FOREIGN_KEYS = "DATABASE_PROPDESC_SEPARATE_FOREIGN_KEYS";
    public static final String DATABASE_PROPDESC_TABLE_BITMAPS = "DATABASE_PROPDESC_TABLE_BITMAPS";
    public static final String DATABASE_PROPDESC_TABLE_QUAL_TRIGGERS = "DATABASE_PROPDESC_TABLE_QUAL_TRIGGERS";
    public static final String DATABASE_PROPDESC_TRANSACTIONS_SPAN_LOGS = "DATABASE_PROPDESC_TRANSACTIONS_SPAN_LOGS";
    public static final String DATABASE_PROPDESC_VARIABLE_HASH_SIZE = "DATABASE_PROPDESC_VARIABLE_HASH_SIZE";
    public static final String ERASE_WIZ_BTTE_BROWSE = "ERASE_WIZ_BTTE_BROWSE";
    public static final String ERASE_WIZ_QUEM_ENCRYPTION_KEY = "ERASE_WIZ_QUEM_ENCRYPTION_KEY";
    public static final String ERASE_WIZ_QUEM_FILE = "ERASE_WIZ_QUEM_FILE";
    public static final String ERASE_WIZ_QUES_COMPUTER = "ERASE_WIZ_QUES_COMPUTER";
    public static final String ERASE_WIZ_RADB_LOCAL_COMPUTER = "ERASE_WIZ_RADB_LOCAL_COMPUTER";
    public static final String ERASE_WIZ_RADC_OTHER_COMPUTER = "ERASE_WIZ_RADC_OTHER_COMPUTER";
    public static final String ERASE_WIZ_SENT_FILE = "ERASE_WIZ_SENT_FILE";
    public static final String ERASE_WIZ_SENT_FINISH = "ERASE_WIZ_SENT_FINISH";
    public static final String ERASE_WIZ_SENT_INTRO = "ERASE_WIZ_SENT_INTRO";
    public static final String ERASE_WIZ_SENT_WELCOME = "ERASE_WIZ_SENT_WELCOME";
    public static final String ERASE_WIZ_WINT = "ERASE_WIZ_WINT";
    public static final String INDEX_CONSULTANT_BTTN_CANCEL = "INDEX_CONSULTANT_BTTN_CANCEL";
    public static final String INDEX_CONSULTANT_BTTN_CLOSE = "INDEX_CONSULTANT_BTTN_CLOSE";
    public static final String INDEX_CONSULTANT_BTTN_DELETE_ANALYSIS = "INDEX_CONSULTANT_BTTN_DELETE_ANALYSIS";
    public static final String INDEX_CONSULTANT_BTTN_DELETE_WORKLOAD = "INDEX_CONSULTANT_BTTN_DELETE_WORKLOAD";
    public static final String INDEX_CONSULTANT_BTTN_OK = "INDEX_CONSULTANT_BTTN_OK";
    public static final String INDEX_CONSULTANT_BTTN_VIEW_INDEX_DETAILS = "INDEX_CONSULTANT_BTTN_VIEW_INDEX_DETAILS";
    public static final String INDEX_CONSULTANT_BTTN_VIEW_QUERY_DETAILS = "INDEX_CONSULTANT_BTTN_VIEW_QUERY_DETAILS";
    public static final String INDEX_CONSULTANT_BTTN_WORKLOAD_APPEND = "INDEX_CONSULTANT_BTTN_WORKLOAD_APPEND";
    public static final String INDEX_CONSULTANT_BTTN_WORKLOAD_OVERWRITE = "INDEX_CONSULTANT_BTTN_WORKLOAD_OVERWRITE";
    public static final String INDEX_CONSULTANT_CHKB_ADD_TO_WORKLOAD = "INDEX_CONSULTANT_CHKB_ADD_TO_WORKLOAD";
    public static final String INDEX_CONSULTANT_CHKB_PERMANENT_SAVE = "INDEX_CONSULTANT_CHKB_PERMANENT_SAVE";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_ADD_WORKLOAD = "INDEX_CONSULTANT_ERRM_COULD_NOT_ADD_WORKLOAD";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_CHECK_TABLES = "INDEX_CONSULTANT_ERRM_COULD_NOT_CHECK_TABLES";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_ANALYSIS = "INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_ANALYSIS";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_WORKLOAD = "INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_WORKLOAD";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_GET_ANALYSES = "INDEX_CONSULTANT_ERRM_COULD_NOT_GET_ANALYSES";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_GET_WORKLOADS = "INDEX_CONSULTANT_ERRM_COULD_NOT_GET_WORKLOADS";
    public static final String INDEX_CONSULTANT_ERRM_COULD_NOT_INIT_DRIVER = "INDEX_CONSULTANT_ERRM_COULD_NOT_INIT_DRIVER";
    public static final String INDEX_CONSULTANT_ERRM_GET_NUM_PHASES = "INDEX_CONSULTANT_ERRM_GET_NUM_PHASES";
    public static final String INDEX_CONSULTANT_ERRM_MUST_UPGRADE_DB = "INDEX_CONSULTANT_ERRM_MUST_UPGRADE_DB";
    public static final String INDEX_CONSULTANT_ERRM_NO_PHASE_COMPLETED = "INDEX_CONSULTANT_ERRM_NO_PHASE_COMPLETED";
    public static final String INDEX_CONSULTANT_ERRM_NO_RESULTS = "INDEX_CONSULTANT_ERRM_NO_RESULTS";
    public static final String INDEX_CONSULTANT_ERRM_QUERIES_DISCARDED = "INDEX_CONSULTANT_ERRM_QUERIES_DISCARDED";
    public static final String INDEX_CONSULTANT_ERRM_WORKLOAD_ALREADY_STOPPED = "INDEX_CONSULTANT_ERRM_WORKLOAD_ALREADY_STOPPED";
    public static final String INDEX_CONSULTANT_ERRM_WORKLOAD_EMPTY = "INDEX_CONSULTANT_ERRM_WORKLOAD_EMPTY";
    public static final String INDEX_CONSULTANT_ERRM_WORKLOAD_NOT_SAVED = "INDEX_CONSULTANT_ERRM_WORKLOAD_NOT_SAVED";
    public static final String INDEX_CONSULTANT_LABC_INTRO_POINT_TITLE = "INDEX_CONSULTANT_LABC_INTRO_POINT_TITLE";
    public static final String INDEX_CONSULTANT_LABL_ANALYSIS_DESC = "INDEX_CONSULTANT_LABL_ANALYSIS_DESC";
    public static final String INDEX_CONSULTANT_LABL_INTRO_POINT_1 = "INDEX_CONSULTANT_LABL_INTRO_POINT_1";
    public static final String INDEX_CONSULTANT_LABL_INTRO_POINT_2 = "INDEX_CONSULTANT_LABL_INTRO_POINT_2";
    public static final String INDEX_CONSULTANT_LABL_INTRO_POINT_3 = "INDEX_CONSULTANT_LABL_INTRO_POINT_3";
    public static final String INDEX_CONSULTANT_LBCM_WORKLOAD_NAME = "INDEX_CONSULTANT_LBCM_WORKLOAD_NAME";
    public static final String INDEX_CONSULTANT_QUES_RESTART_WORKLOAD = "INDEX_CONSULTANT_QUES_RESTART_WORKLOAD";
    public static final String INDEX_CONSULTANT_QUES_SAVE_WORKLOAD = "INDEX_CONSULTANT_QUES_SAVE_WORKLOAD";
    public static final String INDEX_CONSULTANT_RADB_LOGGED_WORKLOAD = "INDEX_CONSULTANT_RADB_LOGGED_WORKLOAD";
    public static final String INDEX_CONSULTANT_RADB_NEW_WORKLOAD = "INDEX_CONSULTANT_RADB_NEW_WORKLOAD";
    public static final String INDEX_CONSULTANT_RADB_SAVED_WORKLOAD = "INDEX_CONSULTANT_RADB_SAVED_WORKLOAD";
    public static final String INDEX_CONSULTANT_SENT_INTRO = "INDEX_CONSULTANT_SENT_INTRO";
    public static final String INDEX_CONSULTANT_SENT_NAME_WORKLOAD = "INDEX_CONSULTANT_SENT_NAME_WORKLOAD";
    public static final String INDEX_CONSULTANT_SENT_WELCOME = "INDEX_CONSULTANT_SENT_WELCOME";
    public static final String INDEX_CONSULTANT_SENT_WORKLOAD_DESC = "INDEX_CONSULTANT_SENT_WORKLOAD_DESC";
    public static final String INDEX_CONSULTANT_SENT_WORKLOAD_EMPTY = "INDEX_CONSULTANT_SENT_WORKLOAD_EMPTY";
    public static final String INDEX_CONSULTANT_SENT_WORKLOAD_QUEST_DESC = "INDEX_CONSULTANT_SENT_WORKLOAD_QUEST_DESC";
    public static final String INDEX_CONSULTANT_TABP_LOG = "INDEX_CONSULTANT_TABP_LOG";
    public static final String INDEX_CONSULTANT_TABP_REQUESTS = "INDEX_CONSULTANT_TABP_REQUESTS";
    public static final String INDEX_CONSULTANT_TABP_SUMMARY = "INDEX_CONSULTANT_TABP_SUMMARY";
    public static final String INDEX_CONSULTANT_TABP_UNUSED = "INDEX_CONSULTANT_TABP_UNUSED";
    public static final String INDEX_CONSULTANT_TABP_UPDATES = "INDEX_CONSULTANT_TABP_UPDATES";
    public static final String INDEX_CONSULTANT_TABP_VIRT_INDEXES = "INDEX_CONSULTANT_TABP_VIRT_INDEXES";
    public static final String INDEX_CONSULTANT_TBLH_ATTRIBUTE = "INDEX_CONSULTANT_TBLH_ATTRIBUTE";
    public static final String INDEX_CONSULTANT_TBLH_ID = "INDEX_CONSULTANT_TBLH_ID";
    public static final String INDEX_CONSULTANT_TBLH_VALUE = "INDEX_CONSULTANT_TBLH_VALUE";
    public static final String INDEX_CONSULTANT_TBLH_WORKLOAD_NAME = "INDEX_CONSULTANT_TBLH_WORKLOAD_NAME";
    public static final String INDEX_CONSULTANT_TBLH_WORKLOAD_NUM_QUERIES = "INDEX_CONSULTANT_TBLH_WORKLOAD_NUM_QUERIES";
    public static final String INDEX_CONSULTANT_TBLH_WORKLOAD_USER = "INDEX_CONSULTANT_TBLH_WORKLOAD_USER";
    public static final String INDEX_CONSULTANT_TTIP_LOG = "INDEX_CONSULTANT_TTIP_LOG";
    public static final String INDEX_CONSULTANT_TTIP_REQUESTS = "INDEX_CONSULTANT_TTIP_REQUESTS";
    public static final String INDEX_CONSULTANT_TTIP_SUMMARY = "INDEX_CONSULTANT_TTIP_SUMMARY";
    public static final String INDEX_CONSULTANT_TTIP_UNUSED = "INDEX_CONSULTANT_TTIP_UNUSED";
    public static final String INDEX_CONSULTANT_TTIP_UPDATES = "INDEX_CONSULTANT_TTIP_UPDATES";
    public static final String INDEX_CONSULTANT_TTIP_VIEW_INDEX_DETAILS = "INDEX_CONSULTANT_TTIP_VIEW_INDEX_DETAILS";
    public static final String INDEX_CONSULTANT_TTIP_VIEW_QUERY_DETAILS = "INDEX_CONSULTANT_TTIP_VIEW_QUERY_DETAILS";
    public static final String INDEX_CONSULTANT_TTIP_VIRT_INDEXES = "INDEX_CONSULTANT_TTIP_VIRT_INDEXES";
    public static final String INDEX_CONSULTANT_TTIP_WORKLOAD_APPEND = "INDEX_CONSULTANT_TTIP_WORKLOAD_APPEND";
    public static final String INDEX_CONSULTANT_TTIP_WORKLOAD_CANCEL = "INDEX_CONSULTANT_TTIP_WORKLOAD_CANCEL";
    public static final String INDEX_CONSULTANT_TTIP_WORKLOAD_OVERWRITE = "INDEX_CONSULTANT_TTIP_WORKLOAD_OVERWRITE";
    public static final String INDEX_CONSULTANT_WINT = "INDEX_CONSULTANT_WINT";
    public static final String INDEX_CONSULTANT_WINT_WORKLOAD_EXISTS = "INDEX_CONSULTANT_WINT_WORKLOAD_EXISTS";
    public static final String MIGRATE_MESSAGES_DLG_WINT = "MIGRATE_MESSAGES_DLG_WINT";
    public static final String MIGRATE_WIZ_BTTE_CREATE_REMOTE_SERVER = "MIGRATE_WIZ_BTTE_CREATE_REMOTE_SERVER";
    public static final String MIGRATE_WIZ_BTTE_CREATE_USER = "MIGRATE_WIZ_BTTE_CREATE_USER";
    public static final String MIGRATE_WIZ_BTTN_CLEAR_ALL = "MIGRATE_WIZ_BTTN_CLEAR_ALL";
    public static final String MIGRATE_WIZ_BTTN_PROPERTIES = "MIGRATE_WIZ_BTTN_PROPERTIES";
    public static final String MIGRATE_WIZ_BTTN_SELECT_ALL = "MIGRATE_WIZ_BTTN_SELECT_ALL";
    public static final String MIGRATE_WIZ_CHKB_KEEP_PROXY_TABLES = "MIGRATE_WIZ_CHKB_KEEP_PROXY_TABLES";
    public static final String MIGRATE_WIZ_CHKB_MIGRATE_DATA = "MIGRATE_WIZ_CHKB_MIGRATE_DATA";
    public static final String MIGRATE_WIZ_CHKB_MIGRATE_FKEYS = "MIGRATE_WIZ_CHKB_MIGRATE_FKEYS";
    public static final String MIGRATE_WIZ_ERRM_NO_CONNECTIONS = "MIGRATE_WIZ_ERRM_NO_CONNECTIONS";
    public static final String MIGRATE_WIZ_QUEM_DATABASE = "MIGRATE_WIZ_QUEM_DATABASE";
    public static final String MIGRATE_WIZ_QUEM_OWNER = "MIGRATE_WIZ_QUEM_OWNER";
    public static final String MIGRATE_WIZ_QUEM_REMOTE_DATABASE = "MIGRATE_WIZ_QUEM_REMOTE_DATABASE";
    public static final String MIGRATE_WIZ_QUEM_REMOTE_SERVER = "MIGRATE_WIZ_QUEM_REMOTE_SERVER";
    public static final String MIGRATE_WIZ_QUES_WHICH_TABLES = "MIGRATE_WIZ_QUES_WHICH_TABLES";
    public static final String MIGRATE_WIZ_RADB_ALL_TABLES = "MIGRATE_WIZ_RADB_ALL_TABLES";
    public static final String MIGRATE_WIZ_RADC_SELECTED_TABLES = "MIGRATE_WIZ_RADC_SELECTED_TABLES";
    public static final String MIGRATE_WIZ_SENT_FINISH = "MIGRATE_WIZ_SENT_FINISH";
    public static final String MIGRATE_WIZ_SENT_INTRO = "MIGRATE_WIZ_SENT_INTRO";
    public static final String MIGRATE_WIZ_SENT_KEEP_PROXY_TABLES = "MIGRATE_WIZ_SENT_KEEP_PROXY_TABLES";
    public static final String MIGRATE_WIZ_SENT_MIGRATE_FKEYS_AND_DATA = "MIGRATE_WIZ_SENT_MIGRATE_FKEYS_AND_DATA";
    public static final String MIGRATE_WIZ_SENT_WELCOME = "MIGRATE_WIZ_SENT_WELCOME";
    public static final String MIGRATE_WIZ_WINT = "MIGRATE_WIZ_WINT";
    public static final String STAT_DESC_ACTIVE_REQ = "STAT_DESC_ACTIVE_REQ";
    public static final String STAT_DESC_BYTES_RECEIVED = "STAT_DESC_BYTES_RECEIVED";
    public static final String STAT_DESC_BYTES_RECEIVED_UNCOMP = "STAT_DESC_BYTES_RECEIVED_UNCOMP";
    public static final String STAT_DESC_BYTES_SENT = "STAT_DESC_BYTES_SENT";
    public static final String STAT_DESC_BYTES_SENT_UNCOMP = "STAT_DESC_BYTES_SENT_UNCOMP";
    public static final String STAT_DESC_CACHE_HITS_ENG = "STAT_DESC_CACHE_HITS_ENG";
    public static final String STAT_DESC_CACHE_PINNED = "STAT_DESC_CACHE_PINNED";
    public static final String STAT_DESC_CACHE_READ_ENG = "STAT_DESC_CACHE_READ_ENG";
    public static final String STAT_DESC_CACHE_REPLACEMENTS = "STAT_DESC_CACHE_REPLACEMENTS";
    public static final String STAT_DESC_CURRENT_CACHE_SIZE = "STAT_DESC_CURRENT_CACHE_SIZE";
    public static final String STAT_DESC_DISK_READ_ENG = "STAT_DESC_DISK_READ_ENG";
    public static final String STAT_DESC_FREE_BUFFERS = "STAT_DESC_FREE_BUFFERS";
    public static final String STAT_DESC_LICENSES_IN_USE = "STAT_DESC_LICENSES_IN_USE";
    public static final String STAT_DESC_LOCKED_HEAP_PAGES = "STAT_DESC_LOCKED_HEAP_PAGES";
    public static final String STAT_DESC_MAIN_HEAP_BYTES = "STAT_DESC_MAIN_HEAP_BYTES";
    public static final String STAT_DESC_MAIN_HEAP_PAGES = "STAT_DESC_MAIN_HEAP_PAGES";
    public static final String STAT_DESC_MULTI_PACKETS_RECEIVED = "STAT_DESC_MULTI_PACKETS_RECEIVED";
    public static final String STAT_DESC_MULTI_PACKETS_SENT = "STAT_DESC_MULTI_PACKETS_SENT";
    public static final String STAT_DESC_PACKETS_RECEIVED = "STAT_DESC_PACKETS_RECEIVED";
    public static final String STAT_DESC_PACKETS_RECEIVED_UNCOMP = "STAT_DESC_PACKETS_RECEIVED_UNCOMP";
    public static final String STAT_DESC_PACKETS_SENT = "STAT_DESC_PACKETS_SENT";
    public static final String STAT_DESC_PACKETS_SENT_UNCOMP = "STAT_DESC_PACKETS_SENT_UNCOMP";
    public static final String STAT_DESC_PEAK_CACHE_SIZE = "STAT_DESC_PEAK_CACHE_SIZE";
    public static final String STAT_DESC_PROCESS_CPU = "STAT_DESC_PROCESS_CPU";
    public static final String STAT_DESC_PROCESS_CPU_SYSTEM = "STAT_DESC_PROCESS_CPU_SYSTEM";
    public static final String STAT_DESC_PROCESS_CPU_USER = "STAT_DESC_PROCESS_CPU_USER";
    public static final String STAT_DESC_REQ = "STAT_DESC_REQ";
    public static final String STAT_DESC_SEND_FAIL = "STAT_DESC_SEND_FAIL";
    public static final String STAT_DESC_THREADS = "STAT_DESC_THREADS";
    public static final String STAT_DESC_TOTAL_BUFFERS = "STAT_DESC_TOTAL_BUFFERS";
    public static final String STAT_DESC_UNSCH_REQ = "STAT_DESC_UNSCH_REQ";
    public static final String STAT_NAME_ACTIVE_REQ = "STAT_NAME_ACTIVE_REQ";
    public static final String STAT_NAME_BYTES_RECEIVED = "STAT_NAME_BYTES_RECEIVED";
    public static final String STAT_NAME_BYTES_RECEIVED_UNCOMP = "STAT_NAME_BYTES_RECEIVED_UNCOMP";
    public static final String STAT_NAME_BYTES_SENT = "STAT_NAME_BYTES_SENT";
    public static final String STAT_NAME_BYTES_SENT_UNCOMP = "STAT_NAME_BYTES_SENT_UNCOMP";
    public static final String STAT_NAME_CACHE_HITS_ENG = "STAT_NAME_CACHE_HITS_ENG";
    public static final String STAT_NAME_CACHE_PINNED = "STAT_NAME_CACHE_PINNED";
    public static final String STAT_NAME_CACHE_READ_ENG = "STAT_NAME_CACHE_READ_ENG";
    public static final String STAT_NAME_CACHE_REPLACEMENTS = "STAT_NAME_CACHE_REPLACEMENTS";
    public static final String STAT_NAME_CURRENT_CACHE_SIZE = "STAT_NAME_CURRENT_CACHE_SIZE";
    public static final String STAT_NAME_DISK_READ_ENG = "STAT_NAME_DISK_READ_ENG";
    public static final String STAT_NAME_FREE_BUFFERS = "STAT_NAME_FREE_BUFFERS";
    public static final String STAT_NAME_LICENSES_IN_USE = "STAT_NAME_LICENSES_IN_USE";
    public static final String STAT_NAME_LOCKED_HEAP_PAGES = "STAT_NAME_LOCKED_HEAP_PAGES";
    public static final String STAT_NAME_MAIN_HEAP_BYTES = "STAT_NAME_MAIN_HEAP_BYTES";
    public static final String STAT_NAME_MAIN_HEAP_PAGES = "STAT_NAME_MAIN_HEAP_PAGES";
    public static final String STAT_NAME_MULTI_PACKETS_RECEIVED = "STAT_NAME_MULTI_PACKETS_RECEIVED";
    public static final String STAT_NAME_MULTI_PACKETS_SENT = "STAT_NAME_MULTI_PACKETS_SENT";
    public static final String STAT_NAME_PACKETS_RECEIVED = "STAT_NAME_PACKETS_RECEIVED";
    public static final String STAT_NAME_PACKETS_RECEIVED_UNCOMP = "STAT_NAME_PACKETS_RECEIVED_UNCOMP";
    public static final String STAT_NAME_PACKETS_SENT = "STAT_NAME_PACKETS_SENT";
    public static final String STAT_NAME_PACKETS_SENT_UNCOMP = "STAT_NAME_PACKETS_SENT_UNCOMP";
    public static final String STAT_NAME_PEAK_CACHE_SIZE = "STAT_NAME_PEAK_CACHE_SIZE";
    public static final String STAT_NAME_PROCESS_CPU = "STAT_NAME_PROCESS_CPU";
    public static final String STAT_NAME_PROCESS_CPU_SYSTEM = "STAT_NAME_PROCESS_CPU_SYSTEM";
    public static final String STAT_NAME_PROCESS_CPU_USER = "STAT_NAME_PROCESS_CPU_USER";
    public static final String STAT_NAME_REQ = "STAT_NAME_REQ";
    public static final String STAT_NAME_SEND_FAIL = "STAT_NAME_SEND_FAIL";
    public static final String STAT_NAME_THREADS = "STAT_NAME_THREADS";
    public static final String STAT_NAME_TOTAL_BUFFERS = "STAT_NAME_TOTAL_BUFFERS";
    public static final String STAT_NAME_UNSCH_REQ = "STAT_NAME_UNSCH_REQ";
    public static final String TRANSLATE_MESSAGES_DLG_ERRM_TRANSLATE_FAILED = "TRANSLATE_MESSAGES_DLG_ERRM_TRANSLATE_FAILED";
    public static final String TRANSLATE_MESSAGES_DLG_WINT = "TRANSLATE_MESSAGES_DLG_WINT";
    public static final String TRANSLATE_WIZ_BTTE_BROWSE_SQL_FILE = "TRANSLATE_WIZ_BTTE_BROWSE_SQL_FILE";
    public static final String TRANSLATE_WIZ_CHKB_FROM_LAST_CHECKPOINT = "TRANSLATE_WIZ_CHKB_FROM_LAST_CHECKPOINT";
    public static final String TRANSLATE_WIZ_CHKB_GENERATE_ANSI_SQL_ONLY = "TRANSLATE_WIZ_CHKB_GENERATE_ANSI_SQL_ONLY";
    public static final String TRANSLATE_WIZ_CHKB_INCLUDE_AS_COMMENTS_ONLY = "TRANSLATE_WIZ_CHKB_INCLUDE_AS_COMMENTS_ONLY";
    public static final String TRANSLATE_WIZ_CHKB_INCLUDE_TRIGGER_GENERATED = "TRANSLATE_WIZ_CHKB_INCLUDE_TRIGGER_GENERATED";
    public static final String TRANSLATE_WIZ_CHKB_INCLUDE_UNCOMMITTED = "TRANSLATE_WIZ_CHKB_INCLUDE_UNCOMMITTED";
    public static final String TRANSLATE_WIZ_CHKC_FROM_CHECKPOINT = "TRANSLATE_WIZ_CHKC_FROM_CHECKPOINT";
    public static final String TRANSLATE_WIZ_CHKC_FROM_SPECIFIED_CHECKPOINT = "TRANSLATE_WIZ_CHKC_FROM_SPECIFIED_CHECKPOINT";
    public static final String TRANSLATE_WIZ_ERRM_TIME_INVALID = "TRANSLATE_WIZ_ERRM_TIME_INVALID";
    public static final String TRANSLATE_WIZ_ERRM_TIME_OUT_OF_RANGE = "TRANSLATE_WIZ_ERRM_TIME_OUT_OF_RANGE";
    public static final String TRANSLATE_WIZ_LBCM_DATE = "TRANSLATE_WIZ_LBCM_DATE";
    public static final String TRANSLATE_WIZ_LBCM_TIME = "TRANSLATE_WIZ_LBCM_TIME";
    public static final String TRANSLATE_WIZ_RADB_ALL_USERS = "TRANSLATE_WIZ_RADB_ALL_USERS";
    public static final String TRANSLATE_WIZ_RADB_SELECTED_USERS = "TRANSLATE_WIZ_RADB_SELECTED_USERS";
    public static final String TRANSLATE_WIZ_RADC_EXCLUDE_USERS = "TRANSLATE_WIZ_RADC_EXCLUDE_USERS";
    public static final String TRANSLATE_WIZ_RADC_INCLUDE_USERS = "TRANSLATE_WIZ_RADC_INCLUDE_USERS";
    public static final String TRANSLATE_WIZ_SENC_OPTIONS = "TRANSLATE_WIZ_SENC_OPTIONS";
    public static final String TRANSLATE_WIZ_SENT_FINISH = "TRANSLATE_WIZ_SENT_FINISH";
    public static final String TRANSLATE_WIZ_SENT_FROM_CHECKPOINT = "TRANSLATE_WIZ_SENT_FROM_CHECKPOINT";
    public static final String TRANSLATE_WIZ_SENT_USERS = "TRANSLATE_WIZ_SENT_USERS";
}
