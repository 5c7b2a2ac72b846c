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

}
