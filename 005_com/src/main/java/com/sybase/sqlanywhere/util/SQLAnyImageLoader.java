/*
 * Holds the string keys that the UI passes to look up icons and images, plus two static helpers
 * that hand a key and a size to ImageLoader along with this class. No state is kept: each field is
 * a compile-time String constant and each helper makes one delegating call, so calls need no
 * particular order. A caller passes a constant such as DATABASE and a size to getImageIcon or
 * getImage, and gets back whatever ImageLoader produces for that class, name and size. Most values
 * are the constant name in lower case with underscores removed, so ZOOM_IN gives "zoomin"; the
 * exceptions are noted at their groups.
 */
package com.sybase.sqlanywhere.util;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.util.ImageLoader;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Extends ASAComponentsImageLoader, so static members declared there can also be reached through
 * this class name. A constant declared here with the same name as an inherited one would hide it
 * for code that names this class.
 */
public class SQLAnyImageLoader extends ASAComponentsImageLoader {
  /**
   * Passes the key and size unchanged to ImageLoader.getImageIcon, with SQLAnyImageLoader.class as
   * the first argument. Static methods are not overridden, so a call made through a subclass name
   * still passes this class. Nothing here checks name for null or size for range, so any such
   * handling belongs to ImageLoader.
   */
  public static ImageIcon getImageIcon(String name, int size) {
    return ImageLoader.getImageIcon(SQLAnyImageLoader.class, name, size);
  }

  /**
   * Does the same delegation as getImageIcon, but through ImageLoader.getImage, and returns an AWT
   * Image instead of a Swing ImageIcon. Both take the same arguments, so callers pass the same
   * constant to either.
   */
  public static Image getImage(String name, int size) {
    return ImageLoader.getImage(SQLAnyImageLoader.class, name, size);
  }

  // Folders
  public static final String FOLDER_CLOSED = "folderclosed";

  /**
   * Every field below is a static final String set from a literal. That makes it a constant
   * variable, which javac copies into each class that reads it, so after changing a value the
   * callers must be recompiled or they keep requesting the old name.
   */
  public static final String FOLDER_OPENED = "folderopened";

  // Task Launchers
  public static final String UTILITY = "utility";
  /**
   * These follow the general rule; SERVICE_RUNNING gives "servicerunning". Neither helper takes a
   * state argument, so to show a different service state the caller passes a different one of the
   * SERVICE_ keys.
   */
  public static final String ISQL = "isql";
  public static final String ODBC = "odbc";
  public static final String SERVICE = "service";
  public static final String SERVICE_GROUP = "servicegroup";
  public static final String SERVICE_RUNNING = "servicerunning";
  public static final String SERVICE_PAUSED = "servicepaused";
  public static final String SERVICE_STOPPED = "servicestopped";

  // Objects
  public static final String DATABASE = "database";
  /**
   * The value keeps the short form as written, giving "databasedis". The same "dis" ending appears
   * again in DATABASE_DIS_TRACING and UTILDB_DIS, so check those when renaming this one.
   */
  public static final String DATABASE_DIS = "databasedis";
  public static final String COLLATION = "collation";
  public static final String FKEY = "fkey";
  public static final String UNIQUE = "unique";
  public static final String INDEX_PKEY = "indexpkey";
  public static final String INDEX_FKEY = "indexfkey";
  public static final String INDEX_UNIQUE_CONSTRAINT = "indexuniqueconstraint";

  /**
   * USER, PUBLICATION, ARTICLE and MLSUB each have a NEW_ form and a _WIZ form further down. Their
   * values put "new" before, or "wiz" after, the base value, so USER gives "user", NEW_USER gives
   * "newuser" and USER_WIZ gives "userwiz".
   */
  public static final String USER = "user";
  public static final String PUBLICATION = "publication";
  public static final String ARTICLE = "article";
  public static final String MLSUB = "mlsub";

  // View
  public static final String ZOOM_IN = "zoomin";
  public static final String ZOOM_OUT = "zoomout";

  // Database Server Management
  public static final String ER_DIAGRAM = "erdiagram";
  /**
   * NEW_SERVICE completes the set with SERVICE and SERVICE_WIZ, following the same "new" prefix
   * rule: "newservice".
   */
  public static final String SAVE_TO_DB = "savetodb";
  public static final String NEW_SERVICE = "newservice";

  // New Objects
  public static final String NEW_TABLE = "newtable";
  /**
   * Not every NEW_ key has a plain counterpart declared in this class. There is no TABLE, COLUMN,
   * INDEX or PKEY constant here, only NEW_ and _WIZ forms or compound keys such as INDEX_PKEY.
   */
  public static final String NEW_COLUMN = "newcolumn";
  public static final String NEW_PKEY = "newpkey";
  public static final String NEW_FKEY = "newfkey";
  public static final String NEW_UNIQUE = "newunique";
  public static final String NEW_INDEX = "newindex";
  public static final String NEW_USER = "newuser";
  public static final String NEW_PUBLICATION = "newpublication";
  public static final String NEW_ARTICLE = "newarticle";

  // Utilities
  public static final String ENGINE = "engine";
  /**
   * STAT_OFF and STAT_ON form a pair, and the caller picks one by choosing the constant, since
   * neither helper takes a flag.
   */
  public static final String SERVER = "server";
  public static final String DATABASE_TRACING = "databasetracing";
  public static final String DATABASE_DIS_TRACING = "databasedistracing";
  public static final String UTILDB = "utildb";
  public static final String UTILDB_DIS = "utildbdis";
  public static final String CONNUSER = "connuser";
  public static final String STAT_OFF = "statoff";
  public static final String STAT_ON = "staton";

  // SQL Anywhere RTE
  public static final String PROXYTABLE = "proxytable";
  public static final String TABLECHECK = "tablecheck";
  public static final String COLUMNCHECK = "columncheck";
  public static final String TRIGGER = "trigger";
  /**
   * No plain VIEW or MATVIEW key is declared in this class. Besides these state keys, only
   * NEW_VIEW, NEW_MATVIEW, VIEW_WIZ and MATVIEW_WIZ exist for them.
   */
  public static final String VIEW_INVALID = "viewinvalid";
  public static final String VIEW_DISABLED = "viewdisabled";
  public static final String MATVIEW_INVALID = "matviewinvalid";
  public static final String MATVIEW_DISABLED = "matviewdisabled";
  public static final String FUNC = "func";
  public static final String REMPROC = "remproc";
  public static final String PROCPARM = "procparm";
  public static final String EVENT = "event";
  /**
   * Unlike DATABASE_DIS, this key spells the state out in full, giving "eventdisabled", so the two
   * endings are not interchangeable.
   */
  public static final String EVENT_DISABLED = "eventdisabled";
  public static final String SCHEDULE = "schedule";
  public static final String DOMAIN = "domain";
  public static final String JAVAPACKAGE = "javapackage";
  public static final String JAVACLASS = "javaclass";
  public static final String JARFILE = "jarfile";
  public static final String GROUP = "group";
  public static final String PUBLISHER = "publisher";
  public static final String LOGINMAP = "loginmap";
  public static final String SRUSER = "sruser";
  public static final String CONSUSER = "consuser";
  public static final String MSGTYPE = "msgtype";
  public static final String MLUSER = "mluser";
  public static final String SRSUB = "srsub";
  public static final String ULPROJ = "ulproj";
  public static final String ULSTMT = "ulstmt";
  public static final String DBSPACE = "dbspace";
  public static final String REMSERVER = "remserver";
  public static final String DIRSERVER = "dirserver";
  public static final String EXTLOGIN = "extlogin";
  public static final String WEBSERVICE = "webservice";

  public static final String MAINTPLAN = "maintplan";
  public static final String MAINTPLANREPORT = "maintplanreport";
  /**
   * MODE_MODEL and MODE_ADMIN further down share this "mode" prefix, making five mode keys in all.
   */
  public static final String MODE_DESIGN = "modedesign";
  public static final String MODE_DEBUG = "modedebug";
  public static final String MODE_PROFILE = "modeprofile";

  public static final String PLAN = "plan";
  public static final String PROFILE_INDEX_CONSULTANT = "profileindexconsultant";
  public static final String PROFILE_START_WIZARD = "profilestartwizard";
  public static final String ANALYSIS_CLOSE = "analysisclose";
  public static final String ANALYSIS_DELETE = "analysisdelete";

  /**
   * GBLTEMPTABLE has no plain key here, only this NEW_ form and GBLTEMPTABLE_WIZ.
   */
  public static final String NEW_GBLTEMPTABLE = "newgbltemptable";
  public static final String NEW_PROXYTABLE = "newproxytable";
  public static final String NEW_TABLECHECK = "newtablecheck";
  public static final String NEW_COLUMNCHECK = "newcolumncheck";
  public static final String NEW_TRIGGER = "newtrigger";
  public static final String NEW_VIEW = "newview";
  public static final String NEW_MATVIEW = "newmatview";
  public static final String NEW_PROC = "newproc";
  public static final String NEW_FUNC = "newfunc";
  public static final String NEW_REMPROC = "newremproc";
  public static final String NEW_EVENT = "newevent";
  public static final String NEW_SCHEDULE = "newschedule";
  public static final String NEW_DOMAIN = "newdomain";
  public static final String NEW_JAVACLASS = "newjavaclass";
  public static final String NEW_JARFILE = "newjarfile";
  public static final String NEW_GROUP = "newgroup";
  /**
   * "newmembers" and "newmemberships" differ only in their ending. Mixing up these four add and
   * remove keys requests a different resource without any error at compile time.
   */
  public static final String NEW_MEMBERS = "newmembers";
  public static final String REMOVE_MEMBERS = "removemembers";
  public static final String NEW_MEMBERSHIPS = "newmemberships";
  public static final String REMOVE_MEMBERSHIPS = "removememberships";
  public static final String NEW_LOGINMAP = "newloginmap";
  public static final String NEW_SRUSER = "newsruser";
  public static final String NEW_MSGTYPE = "newmsgtype";
  public static final String NEW_MLUSER = "newmluser";
  public static final String NEW_SRSUB = "newsrsub";
  public static final String NEW_MLSUB = "newmlsub";
  public static final String NEW_ULPROJ = "newulproj";
  public static final String NEW_ULSTMT = "newulstmt";
  public static final String NEW_DBSPACE = "newdbspace";
  public static final String NEW_REMSERVER = "newremserver";
  public static final String NEW_DIRSERVER = "newdirserver";
  public static final String NEW_EXTLOGIN = "newextlogin";
  public static final String NEW_WEBSERVICE = "newwebservice";
  public static final String NEW_MAINTPLAN = "newmaintplan";

  // Run Menu
  public static final String GO = "go";
  /**
   * The values in this group are single short words such as "go" and "out". A new constant given
   * one of these values would request the same resource as the existing one, because the helpers
   * receive only the value.
   */
  public static final String INTO = "into";
  public static final String OVER = "over";
  public static final String OUT = "out";
  public static final String RUN_TO_CURSOR = "runtocursor";
  public static final String EXECUTION_POINT = "executionpoint";
  public static final String WATCH = "watch";
  public static final String BREAKPOINT_LIST = "breakpointlist";
  public static final String SQL_INVALID_STMT = "sqlinvalidstmt";
  /**
   * SQL_INVALID_STMT and SQL_VALID_STMT differ only by the "in" in their values.
   */
  public static final String SQL_VALID_STMT = "sqlvalidstmt";

  // MobiLink
  public static final String ULPLUGIN = "ulplugin";
  public static final String MLPLUGIN = "mlplugin";
  public static final String SYNCMODEL = "syncmodel";
  public static final String REMTABLE = "remtable";
  /**
   * REMTABLE, REMPKEY and REMCOLUMN mirror CONSTABLE, CONSPKEY and CONSCOLUMN. They share the same
   * three endings and differ only in the "rem" or "cons" prefix.
   */
  public static final String REMPKEY = "rempkey";
  public static final String REMCOLUMN = "remcolumn";
  public static final String CONSTABLE = "constable";
  public static final String CONSPKEY = "conspkey";
  public static final String CONSCOLUMN = "conscolumn";
  public static final String CONNSCRIPT = "connscript";
  public static final String SYNCTABLE = "synctable";
  public static final String REMOTEDATABASE = "remotedatabase";
  public static final String TABLESCRIPT = "tablescript";
  public static final String VERSION = "version";
  public static final String NOTIFIER = "notifier";
  public static final String GATEWAY = "gateway";
  public static final String CARRIER = "carrier";

  public static final String MODE_MODEL = "modemodel";
  public static final String MODE_ADMIN = "modeadmin";
  public static final String NEW_SYNCMODEL = "newsyncmodel";
  /**
   * NEW_TABLEMAPPINGS has no plain TABLEMAPPINGS key in this class.
   */
  public static final String NEW_TABLEMAPPINGS = "newtablemappings";
  public static final String NEW_CONNSCRIPT = "newconnscript";
  public static final String NEW_SYNCTABLE = "newsynctable";
  public static final String NEW_TABLESCRIPT = "newtablescript";
  public static final String NEW_VERSION = "newversion";
  public static final String NEW_NOTIFIER = "newnotifier";
  public static final String NEW_GATEWAY = "newgateway";
  public static final String NEW_CARRIER = "newcarrier";

  public static final String ROW_NEW = "rownew";
  /**
   * The three ROW_ keys and the two COLUMN_ keys each name one state per constant; the caller
   * chooses the state by choosing the key.
   */
  public static final String ROW_MODIFIED = "rowmodified";
  public static final String ROW_DELETED = "rowdeleted";
  public static final String COLUMN_ASCENDING = "columnascending";
  public static final String COLUMN_DESCENDING = "columndescending";
  public static final String MOVE_DOWN = "movedown";
  public static final String MOVE_UP = "moveup";
  public static final String REVERT_PROC = "revertproc";

  public static final String DOWNLOAD_ONLY = "downloadonly";
  public static final String UPLOAD_ONLY = "uploadonly";
  public static final String BIDIRECTIONAL = "bidirectional";

  public static final String SRSUB_START = "srsubstart";
  /**
   * SRSUB_START, SRSUB_STOP and SRSUB_SYNC keep the "srsub" prefix shared with SRSUB, NEW_SRSUB
   * and SRSUB_WIZ, so "srsubstart" sits beside "srsub" and "srsubwiz".
   */
  public static final String SRSUB_STOP = "srsubstop";
  public static final String SRSUB_SYNC = "srsubsync";

  // Taskbar
  public static final String WINDOWS_CE = "windowsce";

  // Wizards
  public static final String CREATE_DB_WIZ = "createdbwiz";
  /**
   * Each wizard key adds "wiz" to its base. CREATE_DB_WIZ gives "createdbwiz", and TABLE_WIZ gives
   * "tablewiz" even though no TABLE key exists here.
   */
  public static final String UNLOAD_DB_WIZ = "unloaddbwiz";
  public static final String UPGRADE_DB_WIZ = "upgradedbwiz";
  public static final String SERVICE_WIZ = "servicewiz";
  public static final String TABLE_WIZ = "tablewiz";
  public static final String PKEY_WIZ = "pkeywiz";
  public static final String FKEY_WIZ = "fkeywiz";
  public static final String UNIQUE_WIZ = "uniquewiz";
  public static final String INDEX_WIZ = "indexwiz";
  public static final String USER_WIZ = "userwiz";
  public static final String PUBLICATION_WIZ = "publicationwiz";
  public static final String ARTICLE_WIZ = "articlewiz";

  public static final String BACKUP_DB_WIZ = "backupdbwiz";
  public static final String RESTORE_DB_WIZ = "restoredbwiz";
  public static final String BACKUPIMAGES_WIZ = "backupimageswiz";
  public static final String EXTRACT_DB_WIZ = "extractdbwiz";
  public static final String VALIDATE_DB_WIZ = "validatedbwiz";
  public static final String TRANSLATE_LOG_WIZ = "translatelogwiz";
  public static final String CHANGE_LOG_WIZ = "changelogwiz";
  public static final String ERASE_DB_WIZ = "erasedbwiz";
  public static final String MIGRATE_DB_WIZ = "migratedbwiz";
  public static final String COMPRESS_DB_WIZ = "compressdbwiz";
  public static final String UNCOMPRESS_DB_WIZ = "uncompressdbwiz";
  public static final String CREATE_WRITEFILE_WIZ = "createwritefilewiz";

  public static final String PROFILE_WIZ = "profilewiz";
  public static final String GBLTEMPTABLE_WIZ = "gbltemptablewiz";
  public static final String PROXYTABLE_WIZ = "proxytablewiz";
  public static final String TABLECHECK_WIZ = "tablecheckwiz";
  public static final String COLUMNCHECK_WIZ = "columncheckwiz";
  public static final String TRIGGER_WIZ = "triggerwiz";
  public static final String VIEW_WIZ = "viewwiz";
  public static final String MATVIEW_WIZ = "matviewwiz";
  public static final String PROC_WIZ = "procwiz";
  public static final String FUNC_WIZ = "funcwiz";
  public static final String REMPROC_WIZ = "remprocwiz";
  public static final String EVENT_WIZ = "eventwiz";
  public static final String SCHEDULE_WIZ = "schedulewiz";
  public static final String DOMAIN_WIZ = "domainwiz";
  public static final String JAVACLASS_WIZ = "javaclasswiz";
  public static final String JARFILE_WIZ = "jarfilewiz";
  public static final String GROUP_WIZ = "groupwiz";
  public static final String LOGINMAP_WIZ = "loginmapwiz";
  public static final String SRUSER_WIZ = "sruserwiz";
  public static final String MSGTYPE_WIZ = "msgtypewiz";
  public static final String MLUSER_WIZ = "mluserwiz";
  public static final String SRSUB_WIZ = "srsubwiz";
  public static final String MLSUB_WIZ = "mlsubwiz";
  public static final String ULPROJ_WIZ = "ulprojwiz";
  public static final String ULSTMT_WIZ = "ulstmtwiz";
  public static final String DBSPACE_WIZ = "dbspacewiz";
  public static final String REMSERVER_WIZ = "remserverwiz";
  public static final String DIRSERVER_WIZ = "dirserverwiz";
  public static final String EXTLOGIN_WIZ = "extloginwiz";
  public static final String WEBSERVICE_WIZ = "webservicewiz";
  public static final String MAINTPLAN_WIZ = "maintplanwiz";
  public static final String TRACING_WIZ = "tracingwiz";
  public static final String EXTRACT_UL_DB_WIZ = "extractuldbwiz";
  public static final String LOAD_DB_WIZ = "loaddbwiz";
  public static final String SYNC_DB_WIZ = "syncdbwiz";
  public static final String MIGRATE_CPP_API_WIZ = "migratecppapiwiz";  
  public static final String DEPLOY_WIZ = "deploywiz";

  /**
   * The MobiLink wizards follow the same rule, so SYNCMODELDEPLOY_WIZ gives "syncmodeldeploywiz".
   * Its base SYNCMODEL is declared earlier, with NEW_SYNCMODEL and SYNCMODEL_WIZ beside it.
   */
  public static final String SYNCMODEL_WIZ = "syncmodelwiz";
  public static final String SYNCMODELDEPLOY_WIZ = "syncmodeldeploywiz";
  public static final String CONNSCRIPT_WIZ = "connscriptwiz";
  public static final String SYNCTABLE_WIZ = "synctablewiz";
  public static final String TABLESCRIPT_WIZ = "tablescriptwiz";
  public static final String VERSION_WIZ = "versionwiz";
  public static final String NOTIFIER_WIZ = "notifierwiz";
  public static final String GATEWAY_WIZ = "gatewaywiz";
  public static final String CARRIER_WIZ = "carrierwiz";
  public static final String NOTIFICATIONIMPORT_WIZ = "notificationimportwiz";
  public static final String NOTIFICATIONEXPORT_WIZ = "notificationexportwiz";

  /**
   * From here on, the values stop following the names: each adds a trailing part that is not in
   * the constant name. PRINTING gives "printing32", so match resources against the value, not the
   * field name.
   */
  public static final String PRINTING      = "printing32";
  /**
   * PULSE_0 to PULSE_7 form a run of eight keys that differ only in the digit right after "pulse".
   * For example, PULSE_3 gives "pulse316".
   */
  public static final String PULSE_0       = "pulse016";
  public static final String PULSE_1       = "pulse116";
  public static final String PULSE_2       = "pulse216";
  public static final String PULSE_3       = "pulse316";
  public static final String PULSE_4       = "pulse416";
  public static final String PULSE_5       = "pulse516";
  public static final String PULSE_6       = "pulse616";
  public static final String PULSE_7       = "pulse716";
  public static final String PERM_NONE     = "permnone20x12";
  public static final String PERM_GRANT    = "permgrant20x12";
  /**
   * All four PERM_ keys share the same "20x12" ending, and PERM_WITH_GRANT gives
   * "permwithgrant20x12".
   */
  public static final String PERM_WITH_GRANT
    = "permwithgrant20x12";
  public static final String PERM_COLUMN   = "permcolumn20x12";

  // QAnywhere
  public static final String QAPLUGIN = "qaplugin";
  /**
   * QA_ keys keep "qa" at the front of their values, so QA_AGENT_COMMAND_FILE gives
   * "qaagentcommandfile".
   */
  public static final String QA_AGENT_COMMAND_FILE = "qaagentcommandfile";
  public static final String QA_AGENT_RULE_FILE = "qaagentrulefile";
  public static final String QA_SERVER_STORE = "qaserverstore";
  public static final String QA_CLIENT_STORE = "qaclientstore";
  public static final String QA_CONNECTOR = "qaconnector";
  public static final String QA_DESTINATION_ALIAS = "qadestinationalias";
  public static final String QA_CLIENT = "qaclient";
  /**
   * In the QA_NEW_ keys, "new" comes after "qa" ("qanewclientstore"), unlike the NEW_ keys
   * elsewhere that start with "new".
   */
  public static final String QA_NEW_CLIENT_STORE = "qanewclientstore";
  public static final String QA_NEW_SERVER_STORE = "qanewserverstore";
  public static final String QA_NEW_CONNECTOR = "qanewconnector";
  public static final String QA_NEW_CLIENT = "qanewclient";
  public static final String QA_NEW_DESTINATION_ALIAS = "qanewdestinationalias";
  public static final String QA_AGENT = "qaagent";

  /**
   * These three names lack the QA_ prefix, but their values still begin with "qa"; CONNECTOR_WIZ
   * gives "qaconnectorwiz". A search for "qa" by name alone misses them.
   */
  public static final String CONNECTOR_WIZ = "qaconnectorwiz";
  public static final String CLIENT_STORE_WIZ = "qaclientstorewiz";
  public static final String SERVER_STORE_WIZ = "qaserverstorewiz";
  
  /**
   * This is the only value here with a dot and a file extension, and it drops the "tl" that its
   * name carries. Callers pass it exactly as written.
   */
  public static final String TL_HELP = "help16.png";
}
