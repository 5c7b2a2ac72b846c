/*
 * Defines a fixed set of string constants that other classes in this package can read by name,
 * either qualified by the interface or unqualified after implementing it. There are no methods and
 * no changing state: every field is implicitly static and is set from a literal, so each is a
 * constant expression. Apart from ASA_HELP_FILE, each value spells exactly its own field name.
 * Field names in one interface must differ, so all those values are distinct. The constants are
 * grouped by the kind of object or dialog they name, and suffixes pick a variant of that object.
 */
package com.sybase.asa.plugin;

/**
 * With no access modifier, the interface can be named only inside com.sybase.asa.plugin. A class
 * that implements it gains the constants as unqualified names and takes on no method obligations,
 * since none are declared. Writing public and final on each field repeats what an interface field
 * already is, and adding static would change nothing.
 */
interface IASAHelpConstants {
  /**
   * This is the only value that is not a copy of its field name, so code that relies on the
   * name-equals-value pattern of the other fields does not hold for it. As a constant expression,
   * its value is fixed into each using class when that class is compiled, so changing it means
   * recompiling every class that reads it.
   */
  public final String ASA_HELP_FILE                              = "dbma"; 

  //Preference Properties Dialog
  public final String HELP_PLUGINPREF_PROP_GENERAL               = "HELP_PLUGINPREF_PROP_GENERAL";
  public final String HELP_PLUGINPREF_PROP_UTILITIES             = "HELP_PLUGINPREF_PROP_UTILITIES";
  public final String HELP_PLUGINPREF_PROP_DATA                  = "HELP_PLUGINPREF_PROP_DATA";

  //Property Dialogs
  public final String HELP_SERVICE_PROP_GENERAL                  = "HELP_SERVICE_PROP_GENERAL";
  public final String HELP_SERVICE_PROP_CONFIGURATION            = "HELP_SERVICE_PROP_CONFIGURATION";
  public final String HELP_SERVICE_PROP_ACCOUNT                  = "HELP_SERVICE_PROP_ACCOUNT";
  public final String HELP_SERVICE_PROP_DEPENDENCIES             = "HELP_SERVICE_PROP_DEPENDENCIES";
  public final String HELP_SERVICE_PROP_POLLING                  = "HELP_SERVICE_PROP_POLLING";
  public final String HELP_SERVER_PROP_GENERAL                   = "HELP_SERVER_PROP_GENERAL";
  public final String HELP_SERVER_PROP_EXTENDED                  = "HELP_SERVER_PROP_EXTENDED";
  public final String HELP_SERVER_PROP_OPTIONS                   = "HELP_SERVER_PROP_OPTIONS";
  public final String HELP_CONNUSER_PROP_GENERAL                 = "HELP_CONNUSER_PROP_GENERAL";
  public final String HELP_CONNUSER_PROP_EXTENDED                = "HELP_CONNUSER_PROP_EXTENDED";
  public final String HELP_STATISTIC_PROP_GENERAL                = "HELP_STATISTIC_PROP_GENERAL";
  public final String HELP_DATABASE_PROP_GENERAL                 = "HELP_DATABASE_PROP_GENERAL";
  public final String HELP_DATABASE_PROP_SETTINGS                = "HELP_DATABASE_PROP_SETTINGS";
  public final String HELP_DATABASE_PROP_EXTENDED                = "HELP_DATABASE_PROP_EXTENDED";
  public final String HELP_DATABASE_PROP_SQL_REMOTE              = "HELP_DATABASE_PROP_SQL_REMOTE";
  public final String HELP_DATABASE_PROP_PROFILING               = "HELP_DATABASE_PROP_PROFILING";
  /**
   * The GENERAL, COLUMNS, PERMS and MISC table pages each have both a _TABLE and a _PROXY_TABLE
   * form. CONSTRAINTS exists only in the _TABLE form, so no field is named
   * HELP_TABLE_PROP_CONSTRAINTS_PROXY_TABLE.
   */
  public final String HELP_TABLE_PROP_GENERAL_TABLE              = "HELP_TABLE_PROP_GENERAL_TABLE";
  public final String HELP_TABLE_PROP_GENERAL_PROXY_TABLE        = "HELP_TABLE_PROP_GENERAL_PROXY_TABLE";
  public final String HELP_TABLE_PROP_COLUMNS_TABLE              = "HELP_TABLE_PROP_COLUMNS_TABLE";
  public final String HELP_TABLE_PROP_COLUMNS_PROXY_TABLE        = "HELP_TABLE_PROP_COLUMNS_PROXY_TABLE";
  public final String HELP_TABLE_PROP_CONSTRAINTS_TABLE          = "HELP_TABLE_PROP_CONSTRAINTS_TABLE";
  public final String HELP_TABLE_PROP_PERMS_TABLE                = "HELP_TABLE_PROP_PERMS_TABLE";
  public final String HELP_TABLE_PROP_PERMS_PROXY_TABLE          = "HELP_TABLE_PROP_PERMS_PROXY_TABLE";
  public final String HELP_TABLE_PROP_MISC_TABLE                 = "HELP_TABLE_PROP_MISC_TABLE";
  public final String HELP_TABLE_PROP_MISC_PROXY_TABLE           = "HELP_TABLE_PROP_MISC_PROXY_TABLE";
  public final String HELP_COLUMN_PROP_GENERAL                   = "HELP_COLUMN_PROP_GENERAL";
  public final String HELP_COLUMN_PROP_DATATYPE                  = "HELP_COLUMN_PROP_DATATYPE";
  public final String HELP_COLUMN_PROP_VALUE                     = "HELP_COLUMN_PROP_VALUE";
  public final String HELP_COLUMN_PROP_CONSTRAINTS               = "HELP_COLUMN_PROP_CONSTRAINTS";
  public final String HELP_FKEY_PROP_GENERAL                     = "HELP_FKEY_PROP_GENERAL";
  public final String HELP_FKEY_PROP_COLUMNS                     = "HELP_FKEY_PROP_COLUMNS";
  public final String HELP_UNIQUE_PROP_GENERAL                   = "HELP_UNIQUE_PROP_GENERAL";
  public final String HELP_UNIQUE_PROP_COLUMNS                   = "HELP_UNIQUE_PROP_COLUMNS";
  public final String HELP_CHECK_PROP_GENERAL                    = "HELP_CHECK_PROP_GENERAL";
  public final String HELP_CHECK_PROP_DEFINITION                 = "HELP_CHECK_PROP_DEFINITION";
  public final String HELP_VIEW_PROP_GENERAL                     = "HELP_VIEW_PROP_GENERAL";
  public final String HELP_VIEW_PROP_COLUMNS                     = "HELP_VIEW_PROP_COLUMNS";
  public final String HELP_VIEW_PROP_PERMS                       = "HELP_VIEW_PROP_PERMS";
  public final String HELP_VIEWCOL_PROP_GENERAL                  = "HELP_VIEWCOL_PROP_GENERAL";
  public final String HELP_INDEX_PROP_GENERAL                    = "HELP_INDEX_PROP_GENERAL";
  public final String HELP_INDEX_PROP_COLUMNS                    = "HELP_INDEX_PROP_COLUMNS";
  public final String HELP_TRIGGER_PROP_GENERAL                  = "HELP_TRIGGER_PROP_GENERAL";
  public final String HELP_SYSTRIG_PROP_GENERAL                  = "HELP_SYSTRIG_PROP_GENERAL";
  /**
   * The GENERAL, PARAMETERS and PERMS pages each have three forms, ending in _PROCEDURE, _FUNCTION
   * and _REMOTE_PROCEDURE. The PROCPARM GENERAL page below repeats the same three endings, giving
   * twelve constants in this run.
   */
  public final String HELP_PROC_PROP_GENERAL_PROCEDURE           = "HELP_PROC_PROP_GENERAL_PROCEDURE";
  public final String HELP_PROC_PROP_GENERAL_FUNCTION            = "HELP_PROC_PROP_GENERAL_FUNCTION";
  public final String HELP_PROC_PROP_GENERAL_REMOTE_PROCEDURE    = "HELP_PROC_PROP_GENERAL_REMOTE_PROCEDURE";
  public final String HELP_PROC_PROP_PARAMETERS_PROCEDURE        = "HELP_PROC_PROP_PARAMETERS_PROCEDURE";
  public final String HELP_PROC_PROP_PARAMETERS_FUNCTION         = "HELP_PROC_PROP_PARAMETERS_FUNCTION";
  public final String HELP_PROC_PROP_PARAMETERS_REMOTE_PROCEDURE = "HELP_PROC_PROP_PARAMETERS_REMOTE_PROCEDURE";
  public final String HELP_PROC_PROP_PERMS_PROCEDURE             = "HELP_PROC_PROP_PERMS_PROCEDURE";
  public final String HELP_PROC_PROP_PERMS_FUNCTION              = "HELP_PROC_PROP_PERMS_FUNCTION";
  public final String HELP_PROC_PROP_PERMS_REMOTE_PROCEDURE      = "HELP_PROC_PROP_PERMS_REMOTE_PROCEDURE";
  public final String HELP_PROCPARM_PROP_GENERAL_PROCEDURE       = "HELP_PROCPARM_PROP_GENERAL_PROCEDURE";
  public final String HELP_PROCPARM_PROP_GENERAL_FUNCTION        = "HELP_PROCPARM_PROP_GENERAL_FUNCTION";
  public final String HELP_PROCPARM_PROP_GENERAL_REMOTE_PROCEDURE= "HELP_PROCPARM_PROP_GENERAL_REMOTE_PROCEDURE";
  public final String HELP_EVENT_PROP_GENERAL                    = "HELP_EVENT_PROP_GENERAL";
  public final String HELP_EVENT_PROP_CONDITIONS                 = "HELP_EVENT_PROP_CONDITIONS";
  /**
   * Schedule pages come in _CREATE and _EDIT pairs, so the same page has two distinct values
   * depending on which ending is chosen. The GENERAL and CONDITIONS event pages just above have a
   * single form each.
   */
  public final String HELP_EVENT_SCHEDULE_PROP_GENERAL_CREATE    = "HELP_EVENT_SCHEDULE_PROP_GENERAL_CREATE";
  public final String HELP_EVENT_SCHEDULE_PROP_GENERAL_EDIT      = "HELP_EVENT_SCHEDULE_PROP_GENERAL_EDIT";
  public final String HELP_EVENT_SCHEDULE_PROP_RECURRENCE_CREATE = "HELP_EVENT_SCHEDULE_PROP_RECURRENCE_CREATE";
  public final String HELP_EVENT_SCHEDULE_PROP_RECURRENCE_EDIT   = "HELP_EVENT_SCHEDULE_PROP_RECURRENCE_EDIT";
  public final String HELP_DOMAIN_PROP_GENERAL                   = "HELP_DOMAIN_PROP_GENERAL";
  public final String HELP_DOMAIN_PROP_CONSTRAINT                = "HELP_DOMAIN_PROP_CONSTRAINT";
  public final String HELP_JAVACLASS_PROP_GENERAL                = "HELP_JAVACLASS_PROP_GENERAL";
  public final String HELP_JARFILE_PROP_GENERAL                  = "HELP_JARFILE_PROP_GENERAL";
  /**
   * The GENERAL, AUTHORITIES and PERMS pages each exist in five forms, ending in _USER, _GROUP,
   * _PUBLISHER, _REMOTE_USER and _CONSOLIDATED_USER. The SQL_REMOTE page at the end of this run
   * has only the last two.
   */
  public final String HELP_USER_PROP_GENERAL_USER                = "HELP_USER_PROP_GENERAL_USER";
  public final String HELP_USER_PROP_GENERAL_GROUP               = "HELP_USER_PROP_GENERAL_GROUP";
  public final String HELP_USER_PROP_GENERAL_PUBLISHER           = "HELP_USER_PROP_GENERAL_PUBLISHER";
  public final String HELP_USER_PROP_GENERAL_REMOTE_USER             = "HELP_USER_PROP_GENERAL_REMOTE_USER";
  public final String HELP_USER_PROP_GENERAL_CONSOLIDATED_USER       = "HELP_USER_PROP_GENERAL_CONSOLIDATED_USER";
  public final String HELP_USER_PROP_AUTHORITIES_USER            = "HELP_USER_PROP_AUTHORITIES_USER";
  public final String HELP_USER_PROP_AUTHORITIES_GROUP           = "HELP_USER_PROP_AUTHORITIES_GROUP";
  public final String HELP_USER_PROP_AUTHORITIES_PUBLISHER       = "HELP_USER_PROP_AUTHORITIES_PUBLISHER";
  public final String HELP_USER_PROP_AUTHORITIES_REMOTE_USER     = "HELP_USER_PROP_AUTHORITIES_REMOTE_USER";
  public final String HELP_USER_PROP_AUTHORITIES_CONSOLIDATED_USER   = "HELP_USER_PROP_AUTHORITIES_CONSOLIDATED_USER";
  public final String HELP_USER_PROP_PERMS_USER                  = "HELP_USER_PROP_PERMS_USER";
  public final String HELP_USER_PROP_PERMS_GROUP                 = "HELP_USER_PROP_PERMS_GROUP";
  public final String HELP_USER_PROP_PERMS_PUBLISHER             = "HELP_USER_PROP_PERMS_PUBLISHER";
  public final String HELP_USER_PROP_PERMS_REMOTE_USER           = "HELP_USER_PROP_PERMS_REMOTE_USER";
  public final String HELP_USER_PROP_PERMS_CONSOLIDATED_USER     = "HELP_USER_PROP_PERMS_CONSOLIDATED_USER";
  public final String HELP_USER_PROP_SQL_REMOTE_REMOTE_USER          = "HELP_USER_PROP_SQL_REMOTE_REMOTE_USER";
  public final String HELP_USER_PROP_SQL_REMOTE_CONSOLIDATED_USER    = "HELP_USER_PROP_SQL_REMOTE_CONSOLIDATED_USER";
  public final String HELP_INTLOGIN_PROP_GENERAL                 = "HELP_INTLOGIN_PROP_GENERAL";
  public final String HELP_MSGTYPE_PROP_GENERAL                  = "HELP_MSGTYPE_PROP_GENERAL";
  public final String HELP_MSGTYPE_PROP_REMUSERS                 = "HELP_MSGTYPE_PROP_REMUSERS";
  /**
   * MLUSER and MLSUB each have GENERAL, CONNECTION and OPTIONS pages. PUB and SYNCOBJ have the
   * same three plus ARTICLES between GENERAL and CONNECTION.
   */
  public final String HELP_MLUSER_PROP_GENERAL                   = "HELP_MLUSER_PROP_GENERAL";
  public final String HELP_MLUSER_PROP_CONNECTION                = "HELP_MLUSER_PROP_CONNECTION";
  public final String HELP_MLUSER_PROP_OPTIONS                   = "HELP_MLUSER_PROP_OPTIONS";
  public final String HELP_PUB_PROP_GENERAL                      = "HELP_PUB_PROP_GENERAL";
  public final String HELP_PUB_PROP_ARTICLES                     = "HELP_PUB_PROP_ARTICLES";
  public final String HELP_PUB_PROP_CONNECTION                   = "HELP_PUB_PROP_CONNECTION";
  public final String HELP_PUB_PROP_OPTIONS                      = "HELP_PUB_PROP_OPTIONS";
  public final String HELP_ARTICLE_PROP_GENERAL                  = "HELP_ARTICLE_PROP_GENERAL";
  public final String HELP_ARTICLE_PROP_COLUMNS                  = "HELP_ARTICLE_PROP_COLUMNS";
  public final String HELP_ARTICLE_PROP_WHERE                    = "HELP_ARTICLE_PROP_WHERE";
  public final String HELP_ARTICLE_PROP_SUBSCRIBE                = "HELP_ARTICLE_PROP_SUBSCRIBE";
  public final String HELP_SRSUB_PROP_GENERAL                    = "HELP_SRSUB_PROP_GENERAL";
  public final String HELP_SRSUB_PROP_ADVANCED                   = "HELP_SRSUB_PROP_ADVANCED";
  public final String HELP_MLSUB_PROP_GENERAL                    = "HELP_MLSUB_PROP_GENERAL";
  public final String HELP_MLSUB_PROP_CONNECTION                 = "HELP_MLSUB_PROP_CONNECTION";
  public final String HELP_MLSUB_PROP_OPTIONS                    = "HELP_MLSUB_PROP_OPTIONS";
  public final String HELP_SYNCOBJ_PROP_GENERAL                  = "HELP_SYNCOBJ_PROP_GENERAL";
  public final String HELP_SYNCOBJ_PROP_ARTICLES                 = "HELP_SYNCOBJ_PROP_ARTICLES";
  public final String HELP_SYNCOBJ_PROP_CONNECTION               = "HELP_SYNCOBJ_PROP_CONNECTION";
  public final String HELP_SYNCOBJ_PROP_OPTIONS                  = "HELP_SYNCOBJ_PROP_OPTIONS";
  public final String HELP_ULPROJ_PROP_GENERAL                   = "HELP_ULPROJ_PROP_GENERAL";
  public final String HELP_ULSTMT_PROP_GENERAL                   = "HELP_ULSTMT_PROP_GENERAL";
  public final String HELP_ULSTMT_PROP_SQL                       = "HELP_ULSTMT_PROP_SQL";
  public final String HELP_DBSPACE_PROP_GENERAL                  = "HELP_DBSPACE_PROP_GENERAL";
  public final String HELP_REMSERVER_PROP_GENERAL                = "HELP_REMSERVER_PROP_GENERAL";
  public final String HELP_EXTLOGIN_PROP_GENERAL                 = "HELP_EXTLOGIN_PROP_GENERAL";
  public final String HELP_WEBSERVICE_PROP_GENERAL               = "HELP_WEBSERVICE_PROP_GENERAL";
  public final String HELP_WEBSERVICE_PROP_SQL                   = "HELP_WEBSERVICE_PROP_SQL";

  /**
   * From here to the end, the constants are not covered by a group comment. Those before
   * HELP_SQL_VIEWER all contain _DLG, sometimes followed by a variant suffix. The last seven end
   * in VIEWER or EDIT instead of a _PROP_ page or _DLG.
   */
  public final String HELP_SERVICE_SET_GROUP_DLG                 = "HELP_SERVICE_SET_GROUP_DLG";
  /**
   * The two ADD_DEPENDENCIES constants differ only after _DLG_, which splits one dialog name into
   * a SERVICES form and a SERVICE_GROUPS form.
   */
  public final String HELP_SERVICE_ADD_DEPENDENCIES_DLG_SERVICES = "HELP_SERVICE_ADD_DEPENDENCIES_DLG_SERVICES";
  public final String HELP_SERVICE_ADD_DEPENDENCIES_DLG_SERVICE_GROUPS = "HELP_SERVICE_ADD_DEPENDENCIES_DLG_SERVICE_GROUPS";
  public final String HELP_SERVER_START_DATABASE_DLG             = "HELP_SERVER_START_DATABASE_DLG";
  public final String HELP_DATABASE_FILTER_OBJECTS_DLG          = "HELP_DATABASE_FILTER_OBJECTS_DLG";
  public final String HELP_TABLE_UNLOAD_DLG                      = "HELP_TABLE_UNLOAD_DLG";
  public final String HELP_TABLE_SET_PKEY_DLG                    = "HELP_TABLE_SET_PKEY_DLG";
  public final String HELP_TABLE_SET_CLUSTERED_DLG               = "HELP_TABLE_SET_CLUSTERED_DLG";
  public final String HELP_TABLE_COLUMN_PERMS_DLG                = "HELP_TABLE_COLUMN_PERMS_DLG";
  public final String HELP_FKEY_CHANGE_SETTINGS_DLG              = "HELP_FKEY_CHANGE_SETTINGS_DLG";
  public final String HELP_EVENT_TRIGGER_DLG                     = "HELP_EVENT_TRIGGER_DLG";
  /**
   * TRIGGER_COND comes in _CREATE and _EDIT forms, like the schedule pages above.
   * HELP_EVENT_TRIGGER_DLG on the line before has a single form.
   */
  public final String HELP_EVENT_TRIGGER_COND_DLG_CREATE         = "HELP_EVENT_TRIGGER_COND_DLG_CREATE";
  public final String HELP_EVENT_TRIGGER_COND_DLG_EDIT           = "HELP_EVENT_TRIGGER_COND_DLG_EDIT";
  public final String HELP_JAVACLASS_UPDATE_DLG                  = "HELP_JAVACLASS_UPDATE_DLG";
  public final String HELP_JARFILE_UPDATE_DLG                    = "HELP_JARFILE_UPDATE_DLG";
  /**
   * The USER_LIST dialog has five forms. PUBLISHER and CONSOLIDATED_USER reuse user-kind endings,
   * while PERMS, MEMBERS and MEMBERSHIPS name a purpose instead of a user kind.
   */
  public final String HELP_USER_LIST_DLG_PUBLISHER               = "HELP_USER_LIST_DLG_PUBLISHER";
  public final String HELP_USER_LIST_DLG_CONSOLIDATED_USER       = "HELP_USER_LIST_DLG_CONSOLIDATED_USER";
  public final String HELP_USER_LIST_DLG_PERMS                   = "HELP_USER_LIST_DLG_PERMS";
  public final String HELP_USER_LIST_DLG_MEMBERS                 = "HELP_USER_LIST_DLG_MEMBERS";
  public final String HELP_USER_LIST_DLG_MEMBERSHIPS             = "HELP_USER_LIST_DLG_MEMBERSHIPS";
  /**
   * The OPTIONS dialog has six forms: a _DATABASE form first, then the five user-kind endings used
   * by the property pages, in the same order.
   */
  public final String HELP_USER_OPTIONS_DLG_DATABASE             = "HELP_USER_OPTIONS_DLG_DATABASE";
  public final String HELP_USER_OPTIONS_DLG_USER                 = "HELP_USER_OPTIONS_DLG_USER";
  public final String HELP_USER_OPTIONS_DLG_GROUP                = "HELP_USER_OPTIONS_DLG_GROUP";
  public final String HELP_USER_OPTIONS_DLG_PUBLISHER            = "HELP_USER_OPTIONS_DLG_PUBLISHER";
  public final String HELP_USER_OPTIONS_DLG_REMOTE_USER              = "HELP_USER_OPTIONS_DLG_REMOTE_USER";
  public final String HELP_USER_OPTIONS_DLG_CONSOLIDATED_USER        = "HELP_USER_OPTIONS_DLG_CONSOLIDATED_USER";
  /**
   * The CHANGE_REMOTE pair ends in _REMOTE and _CONSOLIDATED, not _REMOTE_USER and
   * _CONSOLIDATED_USER. Code that builds or matches these names from user-kind endings would have
   * to treat this pair separately.
   */
  public final String HELP_USER_CHANGE_REMOTE_DLG_REMOTE             = "HELP_USER_CHANGE_REMOTE_DLG_REMOTE";
  public final String HELP_USER_CHANGE_REMOTE_DLG_CONSOLIDATED       = "HELP_USER_CHANGE_REMOTE_DLG_CONSOLIDATED";
  public final String HELP_DBSPACE_PREALLOCATE_DLG               = "HELP_DBSPACE_PREALLOCATE_DLG";
  public final String HELP_CE_MSGTYPES_DLG                       = "HELP_CE_MSGTYPES_DLG";
  /**
   * The five DEBUGGER constants form one run, and each carries the _DLG ending with no variant
   * suffix.
   */
  public final String HELP_DEBUGGER_JAVA_SOURCE_DLG              = "HELP_DEBUGGER_JAVA_SOURCE_DLG";
  public final String HELP_DEBUGGER_BREAKPOINTS_DLG              = "HELP_DEBUGGER_BREAKPOINTS_DLG"; 
  public final String HELP_DEBUGGER_EDIT_BREAKPOINT_DLG          = "HELP_DEBUGGER_EDIT_BREAKPOINT_DLG"; 
  public final String HELP_DEBUGGER_ADD_BREAKPOINT_DLG           = "HELP_DEBUGGER_ADD_BREAKPOINT_DLG"; 
  public final String HELP_DEBUGGER_ADD_WATCH_DLG                = "HELP_DEBUGGER_ADD_WATCH_DLG"; 
  public final String HELP_SQL_VIEWER                      		 = "HELP_SQL_VIEWER";
  public final String HELP_SQL_SYNTAX_EDIT                       = "HELP_SQL_SYNTAX_EDIT";
  /**
   * The ALTER constants differ only by their object word: PROCEDURE, FUNCTION, VIEW, TRIGGER and
   * EVENT, each appearing once. This differs from the property pages, where procedure-like objects
   * carry a third remote form.
   */
  public final String HELP_ALTER_PROCEDURE_EDIT                  = "HELP_ALTER_PROCEDURE_EDIT";
  public final String HELP_ALTER_FUNCTION_EDIT                   = "HELP_ALTER_FUNCTION_EDIT";
  public final String HELP_ALTER_VIEW_EDIT                       = "HELP_ALTER_VIEW_EDIT";
  public final String HELP_ALTER_TRIGGER_EDIT                    = "HELP_ALTER_TRIGGER_EDIT";
  public final String HELP_ALTER_EVENT_EDIT                      = "HELP_ALTER_EVENT_EDIT";

}
