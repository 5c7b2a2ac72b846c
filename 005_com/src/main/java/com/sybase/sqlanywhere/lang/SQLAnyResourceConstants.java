package com.sybase.sqlanywhere.lang;

/**
 * This interface contains localisation resource key constants.
 */
public interface SQLAnyResourceConstants
{
 /**
  * Every constant in this interface holds a string equal to its own field name, and that string is
  * the key looked up in the localisation resources. A renamed field therefore also changes the
  * key, and every resource file must carry the new key or the lookup finds nothing. Interface
  * fields are implicitly public, static and final, so writing "static final" changes nothing.
  * Because these are compile-time constants, the Java compiler copies the string into each class
  * that uses it. After a value changes, every class that refers to it must be recompiled, or it
  * keeps the old key.
  */
 static final String BTTN_OK = "BTTN_OK";
 /**
  * BTTN_OK, BTTN_CANCEL and BTTN_CLOSE are separate keys. Each can be translated on its own, and
  * changing the text of one leaves the others untouched.
  */
 static final String BTTN_CANCEL = "BTTN_CANCEL";
 static final String BTTN_CLOSE = "BTTN_CLOSE";
 static final String BTTN_TOOLS = "BTTN_TOOLS";

 /**
   * Mnemonic constant for label LABC_SERVICE_GROUP
   */
 static final String LABC_SERVICE_GROUP = "LABC_SERVICE_GROUP";
 /**
   * Mnemonic constant for label LABC_TASK
   */
 static final String LABC_TASK = "LABC_TASK";
 /**
   * Mnemonic constant for label LABC_TYPE
   */
 static final String LABC_TYPE = "LABC_TYPE";
 /**
  * Mnemonic constant for label LABC_SERVICE_TYPE
  */
 static final String LABC_SERVICE_TYPE = "LABC_SERVICE_TYPE";
 /**
  * Mnemonic constant for label LABC_STATUS
  */
 static final String LABC_STATUS = "LABC_STATUS";
 /**
  * Mnemonic constant for label LABC_STARTUP_TYPE
  */
 static final String LABC_STARTUP_TYPE = "LABC_STARTUP_TYPE";
 /**
   * Constant for label LABL_YES
   */
 static final String LABL_YES = "LABL_YES";
 /**
   * Constant for label LABL_NO
   */
 static final String LABL_NO = "LABL_NO";
 /**
 * Constant for label LABL_UNKNOWN_PARENTHESIZED
 */
static final String LABL_UNKNOWN_PARENTHESIZED = "LABL_UNKNOWN_PARENTHESIZED";
/**
 * Constant for label LABL_CONTINUE_PENDING 
 */
 static final String LABL_CONTINUE_PENDING = "LABL_CONTINUE_PENDING";
 /**
 * Constant for label LABL_DELETE 
 */
 static final String LABL_DELETE = "LABL_DELETE";
/** 
 * Constant for label LABL_DELETE_PENDING 
 */
 static final String LABL_DELETE_PENDING = "LABL_DELETE_PENDING";
 /**
 * Constant for label LABL_PAUSED
 */
 static final String LABL_PAUSED = "LABL_PAUSED";
 /**
 * Constant for label LABL_PAUSE_PENDING
 */
 static final String LABL_PAUSE_PENDING = "LABL_PAUSE_PENDING";
/** 
 * Constant for label LABL_SERVICE 
 * */
 static final String LABL_SERVICE = "LABL_SERVICE";
 /**
  * Constant for label LABL_STOPPED
  */
 static final String LABL_STOPPED = "LABL_STOPPED";
 /**
 * Constant for label LABL_STOP_PENDING
 */
 static final String LABL_STOP_PENDING = "LABL_STOP_PENDING";
 /**
  * Constant for label LABL_RUNNING
  */
 static final String LABL_RUNNING = "LABL_RUNNING";
/**
 * Constant for label LABL_STARTED 
 */
 static final String LABL_STARTED = "LABL_STARTED"; 
 /**
 * Constant for label LABL_START_PENDING
 */
 static final String LABL_START_PENDING = "LABL_START_PENDING";
 /**
 * Constant for label LABL_NONE_PARENTHESIZED
 */
 static final String LABL_NONE_PARENTHESIZED = "LABL_NONE_PARENTHESIZED";
 /**
 * Constant for menu item MHNT_DELETE
 */
 static final String MHNT_DELETE = "MHNT_DELETE";
/** 
 * Constant for menu item MHNT_PROPERTIES
 */
 static final String MHNT_PROPERTIES = "MHNT_PROPERTIES";
 
 /**
 * Constant for tab TABP_SERVICES
 */
 static final String TABP_SERVICES = "TABP_SERVICES";
 /**
  * Constant for tab TABP_POLLING
  */
 static final String TABP_POLLING = "TABP_POLLING";
 /**
  * Constant for tab TABP_DEPENDENCIES
  */
 static final String TABP_DEPENDENCIES = "TABP_DEPENDENCIES";
 /**
 * Constant for tab TABP_ACCOUNT
 */
 static final String TABP_ACCOUNT = "TABP_ACCOUNT";
 /**
 * Constant for tab  TABP_CONFIGURATION
 */
 static final String TABP_CONFIGURATION = "TABP_CONFIGURATION";
 /**
 * Constant for tab  TABP_GENERAL
 */
 static final String TABP_GENERAL = "TABP_GENERAL";

 /**
  * Constant for table TBLC_YES
  */
 static final String TBLC_YES = "TBLC_YES";
 /**
  * Constant for table TBLC_NO
  */
 static final String TBLC_NO = "TBLC_NO";
 /**
 * Constant for table TBLC_UNKNOWN_PARENTHESIZED
 */
 static final String TBLC_UNKNOWN_PARENTHESIZED = "TBLC_UNKNOWN_PARENTHESIZED";
 /**
 * Constant for table TBLC_AUTOMATIC
 */
 static final String TBLC_AUTOMATIC = "TBLC_AUTOMATIC";
 /**
 * Constant for table TBLC_MANUAL
 */
 static final String TBLC_MANUAL = "TBLC_MANUAL";
 /**
 * Constant for table TBLC_DISABLED
 */
 static final String TBLC_DISABLED = "TBLC_DISABLED";
 /**
 * Constant for table TBLC_CONTINUE_PENDING
 */
 static final String TBLC_CONTINUE_PENDING = "TBLC_CONTINUE_PENDING";
 /**
 * Constant for table TBLC_DELETE
 */
 static final String TBLC_DELETE = "TBLC_DELETE";
 /**
 * Constant for table TBLC_DELETE_PENDING
 */
 static final String TBLC_DELETE_PENDING = "TBLC_DELETE_PENDING";
 /**
 * Constant for table TBLC_PAUSED
 */
 static final String TBLC_PAUSED = "TBLC_PAUSED";
 /**
 * Constant for table TBLC_PAUSE_PENDING
 */
 static final String TBLC_PAUSE_PENDING = "TBLC_PAUSE_PENDING";
 /**
 * Constant for table TBLC_SERVICE
 */
 static final String TBLC_SERVICE = "TBLC_SERVICE";
 /**
  * Constant for table TBLC_SERVICE_GROUP
  */
 static final String TBLC_SERVICE_GROUP = "TBLC_SERVICE_GROUP";
/**
 * Constant for table TBLC_STOPPED
 */
 static final String TBLC_STOPPED = "TBLC_STOPPED";
/**
 * Constant for table TBLC_STOP_PENDING
 */
 static final String TBLC_STOP_PENDING = "TBLC_STOP_PENDING";
 /**
 * Constant for table TBLC_RUNNING
 */
 static final String TBLC_RUNNING = "TBLC_RUNNING";
 /**
 * Constant for table TBLC_STARTED
 */
 static final String TBLC_STARTED = "TBLC_STARTED";
 /**
 * Constant for table TBLC_START_PENDING
 */
 static final String TBLC_START_PENDING = "TBLC_START_PENDING";
 /**
 * Constant for table TBLH_NAME
 */
 static final String TBLH_NAME = "TBLH_NAME";
 /**
 * Constant for table TBLH_NAME_TTIP
 */
 static final String TBLH_NAME_TTIP = "TBLH_NAME_TTIP";
 /**
 * Constant for table TBLH_TYPE
 */
 static final String TBLH_TYPE = "TBLH_TYPE";
 /**
 * Constant for table TBLH_TYPE_TTIP
 */
 static final String TBLH_TYPE_TTIP = "TBLH_TYPE_TTIP";
 /**
 * Constant for table TBLH_STATUS
 */
 static final String TBLH_STATUS = "TBLH_STATUS";
 /**
 * Constant for table TBLH_STATUS_TTIP
 */
 static final String TBLH_STATUS_TTIP = "TBLH_STATUS_TTIP";
 /**
 * Constant for table TBLH_STARTUP
 */
 static final String TBLH_STARTUP = "TBLH_STARTUP";
 /**
 * Constant for table TBLH_STARTUP_TTIP
 */
 static final String TBLH_STARTUP_TTIP = "TBLH_STARTUP_TTIP";

 /**
 * Constant for error message ERRM_UNKNOWN_ERROR
 */
 static final String ERRM_UNKNOWN_ERROR = "ERRM_UNKNOWN_ERROR";
 /**
 * Constant for error message ERRM_PASTE_FAILED
 */
 static final String ERRM_PASTE_FAILED = "ERRM_PASTE_FAILED";
 /**
 * Constant for error message ERRM_INTERNAL_ERROR
 */
 static final String ERRM_INTERNAL_ERROR = "ERRM_INTERNAL_ERROR";
 /**
 * Constant for error message ERRM_ISQL_NOT_IN_PATH
 */
 static final String ERRM_ISQL_NOT_IN_PATH = "ERRM_ISQL_NOT_IN_PATH";
 /**
 * Constant for error message ERRM_SHOWING_HELP
 */
 static final String ERRM_SHOWING_HELP = "ERRM_SHOWING_HELP";
/**
 * Constant for error message ERRM_PASSWORD_CONFIRM_FAILED
 */
 static final String ERRM_PASSWORD_CONFIRM_FAILED = "ERRM_PASSWORD_CONFIRM_FAILED";
 /**
 * Constant for error message ERRM_FILE_DOES_NOT_EXIST
 */
 static final String ERRM_FILE_DOES_NOT_EXIST = "ERRM_FILE_DOES_NOT_EXIST";

 /**
 * Constant for file filter string FILEFILTER_BATCH_FILES
 */
 static final String FILEFILTER_BATCH_FILES ="FILEFILTER_BATCH_FILES";
 /**
 * Constant for file filter string FILEFILTER_COMMAND_FILES
 */
 static final String FILEFILTER_COMMAND_FILES = "FILEFILTER_COMMAND_FILES";
/**
 * Constant for file filter string FILEFILTER_SHELL_SCRIPT_FILES
 */
 static final String FILEFILTER_SHELL_SCRIPT_FILES = "FILEFILTER_SHELL_SCRIPT_FILES";
 /**
 * Constant for file filter string FILEFILTER_EXE_FILES
 */
 static final String FILEFILTER_EXE_FILES = "FILEFILTER_EXE_FILES";
 /**
 * Constant for file filter string FILEFILTER_TXT_FILES
 */
 static final String FILEFILTER_TXT_FILES = "FILEFILTER_TXT_FILES";
 /**
 * Constant for file filter string FILEFILTER_XML_FILES
 */
 static final String FILEFILTER_XML_FILES = "FILEFILTER_XML_FILES";
 /**
 * Constant for file filter string FILEFILTER_SQL_FILES
 */
 static final String FILEFILTER_SQL_FILES = "FILEFILTER_SQL_FILES";

 /**
 * Constant for file filter string FILEFILTER_JAVA_FILES
 */
 static final String FILEFILTER_JAVA_FILES = "FILEFILTER_JAVA_FILES";
/**
 * Constant for file filter string FILEFILTER_CLASS_FILES
 */
 static final String FILEFILTER_CLASS_FILES = "FILEFILTER_CLASS_FILES";
 /**
 * Constant for file filter string FILEFILTER_JAR_FILES
 */
 static final String FILEFILTER_JAR_FILES = "FILEFILTER_JAR_FILES";
 /**
 * Constant for file filter string FILEFILTER_ZIP_FILES
 */
 static final String FILEFILTER_ZIP_FILES = "FILEFILTER_ZIP_FILES";
 /**
 * Constant for file filter string FILEFILTER_ARCHIVE_FILES
 */
 static final String FILEFILTER_ARCHIVE_FILES = "FILEFILTER_ARCHIVE_FILES";
/**
 * Constant for file filter string FILEFILTER_CERTIFICATE_FILES
 */
 static final String FILEFILTER_CERTIFICATE_FILES = "FILEFILTER_CERTIFICATE_FILES";
/**
 * Constant for file filter string 
 * FILEFILTER_BATCH_AND_COMMAND_FILES
 */
 static final String FILEFILTER_BATCH_AND_COMMAND_FILES =
    "FILEFILTER_BATCH_AND_COMMAND_FILES";

 /**
 * Constant for file filter string 
 * FILEFILTER_SA_ALL_DATABASE_OR_WRITE_FILES
 */
 static final String FILEFILTER_SA_ALL_DATABASE_OR_WRITE_FILES =
   "FILEFILTER_SA_ALL_DATABASE_OR_WRITE_FILES";
/**
 * Constant for file filter string FILEFILTER_SA_ALL_DATABASE_FILES
 */
 static final String FILEFILTER_SA_ALL_DATABASE_FILES =
    "FILEFILTER_SA_ALL_DATABASE_FILES";
 /**
 * Constant for file filter string FILEFILTER_SA_DATABASE_OR_WRITE_FILES
 */
 static final String FILEFILTER_SA_DATABASE_OR_WRITE_FILES =
   "FILEFILTER_SA_DATABASE_OR_WRITE_FILES";
 /**
 * Constant for file filter string FILEFILTER_SA_DATABASE_FILES
 */
 static final String FILEFILTER_SA_DATABASE_FILES =
   "FILEFILTER_SA_DATABASE_FILES";
 /**
 * Constant for file filter string 
 * FILEFILTER_SA_COMPRESSED_DATABASE_FILES
 */
 static final String FILEFILTER_SA_COMPRESSED_DATABASE_FILES =
   "FILEFILTER_SA_COMPRESSED_DATABASE_FILES";
 /**
 * Constant for file filter string FILEFILTER_SA_WRITE_FILES
 */
 static final String FILEFILTER_SA_WRITE_FILES = "FILEFILTER_SA_WRITE_FILES";
 /**
 * Constant for file filter string FILEFILTER_SA_LOG_FILES
 */
 static final String FILEFILTER_SA_LOG_FILES = "FILEFILTER_SA_LOG_FILES";

/**
 * Constant for file filter string FILEFILTER_SA_WRITE_LOG_FILES
 */
 static final String FILEFILTER_SA_WRITE_LOG_FILES =
    "FILEFILTER_SA_WRITE_LOG_FILES";
 /**
 * Constant for file filter string FILEFILTER_SA_MIRROR_LOG_FILES
 */
 static final String FILEFILTER_SA_MIRROR_LOG_FILES =
    "FILEFILTER_SA_MIRROR_LOG_FILES";
 /**
 * Constant for file filter string 
 * FILEFILTER_SA_MIRROR_WRITE_LOG_FILES
 */
 static final String FILEFILTER_SA_MIRROR_WRITE_LOG_FILES =
    "FILEFILTER_SA_MIRROR_WRITE_LOG_FILES";
 /**
 * Constant for file filter string FILEFILTER_SA_COLLATION_FILES
 */
 static final String FILEFILTER_SA_COLLATION_FILES = "FILEFILTER_SA_COLLATION_FILES";
 /**
 * Constant for file filter string FILEFILTER_SA_ANALYSIS_FILES
 */
 static final String FILEFILTER_SA_ANALYSIS_FILES = "FILEFILTER_SA_ANALYSIS_FILES";
/**
 * Constant for file filter string FILEFILTER_SA_ANALYSIS_DATABASE_FILES
 */
 static final String FILEFILTER_SA_ANALYSIS_DATABASE_FILES =
    "FILEFILTER_SA_ANALYSIS_DATABASE_FILES";
 /**
 * Constant for file filter string FILEFILTER_SA_REQUEST_LOG_FILES
 */
 static final String FILEFILTER_SA_REQUEST_LOG_FILES = "FILEFILTER_SA_REQUEST_LOG_FILES";
 /**
 * Constant for file filter string FILEFILTER_SA_PROFILE_LOG_FILES
 */
 static final String FILEFILTER_SA_PROFILE_LOG_FILES = "FILEFILTER_SA_PROFILE_LOG_FILES";
/**
 * Constant for file filter string FILEFILTER_SA_REMOTE_ID_FILES
 */
 static final String FILEFILTER_SA_REMOTE_ID_FILES = "FILEFILTER_SA_REMOTE_ID_FILES";

 /**
 * Constant for file filter string FILEFILTER_UL_ALL_DATABASE_FILES
 */
 static final String FILEFILTER_UL_ALL_DATABASE_FILES =
    "FILEFILTER_UL_ALL_DATABASE_FILES";
 /**
 * Constant for file filter string FILEFILTER_UL_DATABASE_FILES
 */
 static final String FILEFILTER_UL_DATABASE_FILES =
    "FILEFILTER_UL_DATABASE_FILES";
 /**
 * Constant for file filter string 
 * FILEFILTER_UL_PALM_DATABASE_FILES
 */
 static final String FILEFILTER_UL_PALM_DATABASE_FILES =
    "FILEFILTER_UL_PALM_DATABASE_FILES";
/**
 * Constant for file filter string FILEFILTER_UL_CPP_API_FILES
 */
 static final String FILEFILTER_UL_CPP_API_FILES =
    "FILEFILTER_UL_CPP_API_FILES";
 /**
 * Constant for file filter string 
 * FILEFILTER_UL_PALM_EXECUTABLE_FILES
 */
 static final String FILEFILTER_UL_PALM_EXECUTABLE_FILES =
    "FILEFILTER_UL_PALM_EXECUTABLE_FILES";
 /**
 * Constant for file filter string FILEFILTER_UL_SCHEMA_FILES
 */
 static final String FILEFILTER_UL_SCHEMA_FILES =
    "FILEFILTER_UL_SCHEMA_FILES";
 /**
 * Constant for file filter string FILEFILTER_ML_SYNCMODEL_FILES
 */
 static final String FILEFILTER_ML_SYNCMODEL_FILES ="FILEFILTER_ML_SYNCMODEL_FILES";

  /**
  * Constant for file filter string FILEFILTER_QA_AGENT_CONFIGURATION_FILES
  */
 static final String FILEFILTER_QA_AGENT_CONFIGURATION_FILES = "FILEFILTER_QA_AGENT_CONFIGURATION_FILES";

 /**
 * Constant for file filter string FILEFILTER_QA_AGENT_RULE_FILES
 */
 static final String FILEFILTER_QA_AGENT_RULE_FILES = "FILEFILTER_QA_AGENT_RULE_FILES";
 
 /**
 * Constant for file filter string FILEFILTER_QA_ALL_AGENT_FILES
 */
 static final String FILEFILTER_QA_ALL_AGENT_FILES = "FILEFILTER_QA_ALL_AGENT_FILES";
 

 /**
 * Constant for file name edit string 
 * FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER
 */
 static final String FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER =
    "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER";
 /**
 * Constant for file name edit string 
 * FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_SERVER
 */
 static final String FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_SERVER =
    "FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_SERVER";
 /**
 * Constant for file name edit string 
 * FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_SERVER
 */
 static final String
   FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_SERVER =
     "FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_SERVER";

 /**
 * Constant for file name edit string 
 * FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_WINDOWS_CE
 */
 static final String FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_WINDOWS_CE =
    "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_WINDOWS_CE";
 /**
 * Constant for file name edit string 
 * FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_WINDOWS_CE
 */
 static final String FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_WINDOWS_CE =
    "FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_WINDOWS_CE";
 /**
 * Constant for file name edit string 
 * FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_WINDOWS_CE
 */
 static final String 
   FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_WINDOWS_CE =
     "FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_WINDOWS_CE";

 /**
 * Constant for file chooser string FILECHOOSER_DLG_WINT_BROWSE
 */
 static final String FILECHOOSER_DLG_WINT_BROWSE =
    "FILECHOOSER_DLG_WINT_BROWSE";
 /**
 * Constant for file chooser string FILECHOOSER_DLG_TTIP_OK
 */
 static final String FILECHOOSER_DLG_TTIP_OK =
    "FILECHOOSER_DLG_TTIP_OK";
 /**
 * Constant for file chooser string 
 * FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER
 */
 static final String FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER =
    "FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER";

 /**
 * Constant for object deletion string 
 * DELETE_OBJECTS_DLG_WINT_DELETE
 */
 static final String DELETE_OBJECTS_DLG_WINT_DELETE = 
    "DELETE_OBJECTS_DLG_WINT_DELETE";
 /**
 * Constant for object deletion string 
 * DELETE_OBJECTS_DLG_WINT_CUT
 */
 static final String DELETE_OBJECTS_DLG_WINT_CUT= 
    "DELETE_OBJECTS_DLG_WINT_CUT";
 /**
 * Constant for object deletion string 
 * DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE
 */
 static final String DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE = 
    "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE";
 /**
 * Constant for object deletion string 
 * DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT
 */
 static final String DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT = 
            "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT";
 /**
 * Constant for object deletion string 
 * DELETE_OBJECTS_DLG_BTTN_YES
 */
 static final String DELETE_OBJECTS_DLG_BTTN_YES =
    "DELETE_OBJECTS_DLG_BTTN_YES";
 /**
 * Constant for object deletion string 
 * DELETE_OBJECTS_DLG_BTTN_NO
 */
 static final String DELETE_OBJECTS_DLG_BTTN_NO =
    "DELETE_OBJECTS_DLG_BTTN_NO"; 

 /**
 * Constant for don't show again dialog
 * DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN
 */
 static final String DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN =
     "DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN";
 /**
 * Constant for don't show again dialog
 * DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN
 */
 static final String DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN =
      "DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN";
 /**
 * Constant for don't show again dialog
 * DONT_SHOW_DLG_BTTN_YES
 */
 static final String DONT_SHOW_DLG_BTTN_YES =
    "DONT_SHOW_DLG_BTTN_YES";
 /**
 * Constant for don't show again dialog
 * DONT_SHOW_DLG_BTTN_NO
 */
 static final String DONT_SHOW_DLG_BTTN_NO =
    "DONT_SHOW_DLG_BTTN_NO";

 /**
  * The printing keys sit in their own PRINTING_DLG_ group. They share no key with the TASKDIALOG_
  * keys below, so text changed in one group does not reach the other.
  */
 static final String PRINTING_DLG_SENT_STARTING_PRINT_JOB = "PRINTING_DLG_SENT_STARTING_PRINT_JOB";
 static final String PRINTING_DLG_SENT_PRINTING_PAGE = "PRINTING_DLG_SENT_PRINTING_PAGE";

 /**
  * The keys for creating a service come as a menu entry, a menu hint and a tooltip. Each is a
  * separate lookup, so all three need an entry in every resource file.
  */
 static final String SERVICE_TABP_CREA_MENE_SERVICE =
    "SERVICE_TABP_CREA_MENE_SERVICE";
 static final String CREA_MHNT_NEW_SERVICE =
    "CREA_MHNT_NEW_SERVICE"; 
 static final String CREA_TTIP_NEW_SERVICE = "CREA_TTIP_NEW_SERVICE";

 /**
  * Start, stop, pause and continue each have a SERVICE_CTXT_MENU_ key and a matching
  * SERVICE_CTXT_MHNT_ key. Delete and properties have only a SERVICE_CTXT_MENU_ key here. The
  * MHNT_DELETE and MHNT_PROPERTIES keys declared earlier are the only other keys with those words.
  */
 static final String SERVICE_CTXT_MENU_START="SERVICE_CTXT_MENU_START";
 static final String SERVICE_CTXT_MHNT_START =
    "SERVICE_CTXT_MHNT_START";
 static final String SERVICE_CTXT_MENU_STOP="SERVICE_CTXT_MENU_STOP";
 static final String SERVICE_CTXT_MHNT_STOP = "SERVICE_CTXT_MHNT_STOP";
 static final String SERVICE_CTXT_MENU_PAUSE =
   "SERVICE_CTXT_MENU_PAUSE";
 static final String SERVICE_CTXT_MHNT_PAUSE =
   "SERVICE_CTXT_MHNT_PAUSE";
 static final String SERVICE_CTXT_MENU_CONTINUE =
   "SERVICE_CTXT_MENU_CONTINUE";
 static final String SERVICE_CTXT_MHNT_CONTINUE =
                                     "SERVICE_CTXT_MHNT_CONTINUE"; 
 /**
  * SERVICE_CTXT_MENU_DELETE is a different key from LABL_DELETE and TBLC_DELETE. The same word can
  * therefore be translated differently in a context menu, a label and a table cell.
  */
 static final String SERVICE_CTXT_MENU_DELETE =
                                     "SERVICE_CTXT_MENU_DELETE";
 static final String SERVICE_CTXT_MENU_PROPERTIES =
                                      "SERVICE_CTXT_MENU_PROPERTIES";                                       

 /**
  * Every service type shown here has exactly one SERVICE_TYPE_NAME_ key and one SERVICE_TYPE_DESC_
  * key with the same suffix. A new type added in this style needs both keys, and both need
  * resource entries.
  */
 static final String SERVICE_TYPE_NAME_SERVER =
   "SERVICE_TYPE_NAME_SERVER";
 static final String SERVICE_TYPE_DESC_SERVER =
   "SERVICE_TYPE_DESC_SERVER";
 static final String SERVICE_TYPE_NAME_ENGINE =
   "SERVICE_TYPE_NAME_ENGINE";
 static final String SERVICE_TYPE_DESC_ENGINE =
   "SERVICE_TYPE_DESC_ENGINE";
 static final String SERVICE_TYPE_NAME_REMOTE =
   "SERVICE_TYPE_NAME_REMOTE";
 static final String SERVICE_TYPE_DESC_REMOTE =
   "SERVICE_TYPE_DESC_REMOTE";
 static final String SERVICE_TYPE_NAME_REPLICATION = 
   "SERVICE_TYPE_NAME_REPLICATION";
 static final String SERVICE_TYPE_DESC_REPLICATION =
   "SERVICE_TYPE_DESC_REPLICATION";
 static final String SERVICE_TYPE_NAME_SAMPLE =
   "SERVICE_TYPE_NAME_SAMPLE";
 static final String SERVICE_TYPE_DESC_SAMPLE =
   "SERVICE_TYPE_DESC_SAMPLE";
 
 /**
  * The DBMLSYNC and ML_SERVER entries follow the same NAME and DESC pairing as the five types
  * above. Only the suffix differs.
  */
 static final String SERVICE_TYPE_NAME_DBMLSYNC =
   "SERVICE_TYPE_NAME_DBMLSYNC";
 static final String SERVICE_TYPE_DESC_DBMLSYNC =
   "SERVICE_TYPE_DESC_DBMLSYNC";

 static final String SERVICE_TYPE_NAME_ML_SERVER =
   "SERVICE_TYPE_NAME_ML_SERVER";
 static final String SERVICE_TYPE_DESC_ML_SERVER =
   "SERVICE_TYPE_DESC_ML_SERVER";

 /**
  * The SERVICE_ERRM_ keys are separate from the general ERRM_ keys declared earlier. A message
  * found under one prefix is never found under the other.
  */
 static final String SERVICE_ERRM_CREATE_FAILED = "SERVICE_ERRM_CREATE_FAILED";
 static final String SERVICE_ERRM_MODIFY_FAILED = "SERVICE_ERRM_MODIFY_FAILED";
 static final String SERVICE_ERRM_DELETE_FAILED = "SERVICE_ERRM_DELETE_FAILED";
 static final String SERVICE_ERRM_NAME_EXISTS = "SERVICE_ERRM_NAME_EXISTS";
 /**
  * SERVICE_ERRM_NAME_INVALID and SERVICE_ERRM_INVALID_NAME at the next lines are two distinct keys
  * with two distinct values. Each needs its own resource entry, and neither one stands in for the
  * other.
  */
 static final String SERVICE_ERRM_NAME_INVALID = "SERVICE_ERRM_NAME_INVALID";
 static final String SERVICE_ERRM_ACCESS_DENIED = "SERVICE_ERRM_ACCESS_DENIED";
 static final String SERVICE_ERRM_CIRCULAR_DEPENDENCY = "SERVICE_ERRM_CIRCULAR_DEPENDENCY";
 static final String SERVICE_ERRM_EXCEPTION_IN_SERVICE = "SERVICE_ERRM_EXCEPTION_IN_SERVICE";
 /**
  * The SERVICE_ERRM_INVALID_ keys each carry a suffix naming what was invalid. Each suffix is a
  * separate resource entry.
  */
 static final String SERVICE_ERRM_INVALID_HANDLE = "SERVICE_ERRM_INVALID_HANDLE";
 static final String SERVICE_ERRM_INVALID_NAME = "SERVICE_ERRM_INVALID_NAME";
 static final String SERVICE_ERRM_INVALID_PARAMETER = "SERVICE_ERRM_INVALID_PARAMETER";
 static final String SERVICE_ERRM_INVALID_SERVICE_ACCOUNT = "SERVICE_ERRM_INVALID_SERVICE_ACCOUNT";
 static final String SERVICE_ERRM_INVALID_SERVICE_CONTROL = "SERVICE_ERRM_INVALID_SERVICE_CONTROL";
 static final String SERVICE_ERRM_NO_SUCH_USER = "SERVICE_ERRM_NO_SUCH_USER";
 static final String SERVICE_ERRM_PATH_NOT_FOUND = "SERVICE_ERRM_PATH_NOT_FOUND";
 /**
  * The space before the semicolon has no effect. The value is still exactly the field name.
  */
 static final String SERVICE_ERRM_SERVICE_ALREADY_RUNNING = "SERVICE_ERRM_SERVICE_ALREADY_RUNNING" ;
 static final String SERVICE_ERRM_SERVICE_DATABASE_LOCKED = "SERVICE_ERRM_SERVICE_DATABASE_LOCKED";
 static final String SERVICE_ERRM_SERVICE_DEPENDENCY_FAIL = "SERVICE_ERRM_SERVICE_DEPENDENCY_FAIL";
 static final String SERVICE_ERRM_SERVICE_DISABLED = "SERVICE_ERRM_SERVICE_DISABLED";
 static final String SERVICE_ERRM_SERVICE_DOES_NOT_EXIST = "SERVICE_ERRM_SERVICE_DOES_NOT_EXIST";
 /**
  * SERVICE_ERRM_SERVICE_EXISTS and SERVICE_ERRM_NAME_EXISTS are distinct keys. So are
  * SERVICE_ERRM_SERVICE_DOES_NOT_EXIST and SERVICE_ERRM_NAME_INVALID.
  */
 static final String SERVICE_ERRM_SERVICE_EXISTS = "SERVICE_ERRM_SERVICE_EXISTS" ;
 static final String SERVICE_ERRM_SERVICE_LOGON_FAILED = "SERVICE_ERRM_SERVICE_LOGON_FAILED";
 static final String SERVICE_ERRM_SERVICE_MARKED_FOR_DELETE = "SERVICE_ERRM_SERVICE_MARKED_FOR_DELETE";
 static final String SERVICE_ERRM_SERVICE_NOT_ACTIVE = "SERVICE_ERRM_SERVICE_NOT_ACTIVE";
 static final String SERVICE_ERRM_SERVICE_REQUEST_TIMEOUT = "SERVICE_ERRM_SERVICE_REQUEST_TIMEOUT";
 /**
  * SERVICE_ERRM_UNKNOWN_ERROR is not the same key as ERRM_UNKNOWN_ERROR. A resource file that
  * defines only one of them leaves the other unresolved.
  */
 static final String SERVICE_ERRM_UNKNOWN_ERROR = "SERVICE_ERRM_UNKNOWN_ERROR";
 static final String SERVICE_ERRM_GRANT_FAILED = "SERVICE_ERRM_GRANT_FAILED";
 /**
  * SERVICE_ERRM_SERVICE_GROUP_EMPTY is the only key here that names an empty service group. No
  * other constant in this interface carries that wording.
  */
 static final String SERVICE_ERRM_SERVICE_GROUP_EMPTY = "SERVICE_ERRM_SERVICE_GROUP_EMPTY";
 
 /**
  * The SERVICE_WIZ_ keys and the SERVICE_PROP_ keys further down use many of the same suffixes,
  * such as RADB_AUTOMATIC, RADB_LOCAL, RADC_OTHER and LBCM_PASSWORD. They are still different
  * keys, so changing the text under one prefix does not change it under the other.
  */
 static final String SERVICE_WIZ_WINT = "SERVICE_WIZ_WINT";
 /**
  * Each wizard step uses the same suffix across several keys. For example, NAME appears in
  * WIZT_NAME, WIZD_NAME and QUEM_NAME. A renamed step has to be renamed in all of its keys to keep
  * them aligned.
  */
 static final String SERVICE_WIZ_WIZT_NAME =
   "SERVICE_WIZ_WIZT_NAME";
 static final String SERVICE_WIZ_WIZD_NAME =
   "SERVICE_WIZ_WIZD_NAME";
 static final String SERVICE_WIZ_SENT_INTRO =
                               "SERVICE_WIZ_SENT_INTRO";
 static final String SERVICE_WIZ_QUEM_NAME =
   "SERVICE_WIZ_QUEM_NAME"; 
 static final String SERVICE_WIZ_WIZT_SERVICE_TYPE =
    "SERVICE_WIZ_WIZT_SERVICE_TYPE";
 static final String SERVICE_WIZ_WIZD_SERVICE_TYPE =
    "SERVICE_WIZ_WIZD_SERVICE_TYPE";
 static final String SERVICE_WIZ_QUEM_SERVICE_TYPE =
    "SERVICE_WIZ_QUEM_SERVICE_TYPE";
 static final String SERVICE_WIZ_LBCM_DESCRIPTION = 
    "SERVICE_WIZ_LBCM_DESCRIPTION";

 /**
  * The executable step has WIZT, WIZD, SENT and QUEM keys plus its own browse and default buttons.
  * SERVICE_WIZ_BTTE_BROWSE is distinct from SERVICE_PROP_BTTE_BROWSE.
  */
 static final String SERVICE_WIZ_WIZT_EXECUTABLE = 
    "SERVICE_WIZ_WIZT_EXECUTABLE";
 static final String SERVICE_WIZ_WIZD_EXECUTABLE = 
   "SERVICE_WIZ_WIZD_EXECUTABLE";
 static final String SERVICE_WIZ_SENT_EXECUTABLE = 
   "SERVICE_WIZ_SENT_EXECUTABLE";
 static final String SERVICE_WIZ_QUEM_FILE_NAME = 
   "SERVICE_WIZ_QUEM_FILE_NAME";
 static final String SERVICE_WIZ_BTTE_BROWSE = "SERVICE_WIZ_BTTE_BROWSE";
 static final String SERVICE_WIZ_BTTN_GET_SYSTEM_DEFAULT = 
   "SERVICE_WIZ_BTTN_GET_SYSTEM_DEFAULT";
 static final String SERVICE_WIZ_BTTN_GET_CUSTOM_DEFAULT = 
   "SERVICE_WIZ_BTTN_GET_CUSTOM_DEFAULT";
 static final String SERVICE_WIZ_CHKB_SAVE_AS_CUSTOM_DEFAULT = 
   "SERVICE_WIZ_CHKB_SAVE_AS_CUSTOM_DEFAULT";

 static final String SERVICE_WIZ_WIZT_PARAMETERS = 
   "SERVICE_WIZ_WIZT_PARAMETERS";
 static final String SERVICE_WIZ_WIZD_PARAMETERS = 
   "SERVICE_WIZ_WIZD_PARAMETERS";
 static final String SERVICE_WIZ_QUEM_PARAMETERS =
   "SERVICE_WIZ_QUEM_PARAMETERS";

 static final String SERVICE_WIZ_WIZT_ACCOUNT = 
   "SERVICE_WIZ_WIZT_ACCOUNT";
 static final String SERVICE_WIZ_WIZD_ACCOUNT = 
   "SERVICE_WIZ_WIZD_ACCOUNT";
 static final String SERVICE_WIZ_SENT_ACCOUNT =
   "SERVICE_WIZ_SENT_ACCOUNT";
 /**
  * SERVICE_WIZ_RADB_LOCAL and SERVICE_WIZ_RADC_OTHER are declared as a pair, with
  * SERVICE_WIZ_CHKB_ALLOW_TO_INTERACT between them. The property dialog has the same trio under
  * SERVICE_PROP_.
  */
 static final String SERVICE_WIZ_RADB_LOCAL =
   "SERVICE_WIZ_RADB_LOCAL";
 static final String SERVICE_WIZ_CHKB_ALLOW_TO_INTERACT =
    "SERVICE_WIZ_CHKB_ALLOW_TO_INTERACT";
 static final String SERVICE_WIZ_RADC_OTHER =
   "SERVICE_WIZ_RADC_OTHER";
 /**
  * The password and confirm-password label keys are separate from ERRM_PASSWORD_CONFIRM_FAILED. A
  * change to one does not change the others.
  */
 static final String SERVICE_WIZ_LBCM_PASSWORD =
   "SERVICE_WIZ_LBCM_PASSWORD";
 static final String SERVICE_WIZ_LBCM_CONFIRM_PASSWORD =
   "SERVICE_WIZ_LBCM_CONFIRM_PASSWORD";

 static final String SERVICE_WIZ_WIZT_STARTUP_TYPE =
    "SERVICE_WIZ_WIZT_STARTUP_TYPE"; 
 static final String SERVICE_WIZ_WIZD_STARTUP_TYPE =
    "SERVICE_WIZ_WIZD_STARTUP_TYPE"; 
 static final String SERVICE_WIZ_QUES_STARTUP_TYPE =
    "SERVICE_WIZ_QUES_STARTUP_TYPE"; 
 /**
  * Each startup choice in the wizard has a RADB_ key and a SENT_ key with the same suffix:
  * AUTOMATIC, MANUAL and DISABLED. The table values for the same choices are separate keys:
  * TBLC_AUTOMATIC, TBLC_MANUAL and TBLC_DISABLED.
  */
 static final String SERVICE_WIZ_RADB_AUTOMATIC =
    "SERVICE_WIZ_RADB_AUTOMATIC";
 static final String SERVICE_WIZ_SENT_AUTOMATIC =
    "SERVICE_WIZ_SENT_AUTOMATIC";

static final String SERVICE_WIZ_RADB_MANUAL = 
   "SERVICE_WIZ_RADB_MANUAL";
 static final String SERVICE_WIZ_SENT_MANUAL =
   "SERVICE_WIZ_SENT_MANUAL";
 static final String SERVICE_WIZ_RADB_DISABLED =
   "SERVICE_WIZ_RADB_DISABLED";
 static final String SERVICE_WIZ_SENT_DISABLED =
   "SERVICE_WIZ_SENT_DISABLED";

 /**
  * The start-now step uses four keys with the suffix START_NOW: WIZT, WIZD, SENT and CHKB. Each
  * needs its own resource entry.
  */
 static final String SERVICE_WIZ_WIZT_START_NOW =
   "SERVICE_WIZ_WIZT_START_NOW";
 static final String SERVICE_WIZ_WIZD_START_NOW =
   "SERVICE_WIZ_WIZD_START_NOW";
 static final String SERVICE_WIZ_SENT_START_NOW =
   "SERVICE_WIZ_SENT_START_NOW";
 static final String SERVICE_WIZ_CHKB_START_NOW =
   "SERVICE_WIZ_CHKB_START_NOW";
 static final String SERVICE_WIZ_SENT_FINISH =
   "SERVICE_WIZ_SENT_FINISH";

 // property dialog...
 static final String SERVICE_PROP_WINT =
   "SERVICE_PROP_WINT";
  /**
   * The property dialog radio keys repeat the wizard's AUTOMATIC, MANUAL and DISABLED suffixes
   * under SERVICE_PROP_. They do not reuse the wizard keys.
   */
  static final String SERVICE_PROP_RADB_AUTOMATIC =
     "SERVICE_PROP_RADB_AUTOMATIC";
  static final String SERVICE_PROP_RADB_MANUAL =
     "SERVICE_PROP_RADB_MANUAL"; 
  static final String SERVICE_PROP_RADB_DISABLED =
     "SERVICE_PROP_RADB_DISABLED";

 static final String SERVICE_PROP_SENC_EXECUTABLE =
   "SERVICE_PROP_SENC_EXECUTABLE";
 static final String SERVICE_PROP_LBCM_FILE_NAME =
   "SERVICE_PROP_LBCM_FILE_NAME";
 static final String SERVICE_PROP_BTTE_BROWSE = 
   "SERVICE_PROP_BTTE_BROWSE";
 static final String SERVICE_PROP_LBCM_PARAMETERS = 
   "SERVICE_PROP_LBCM_PARAMETERS";

 static final String SERVICE_PROP_SENC_ACCOUNT =
   "SERVICE_PROP_SENC_ACCOUNT";
 static final String SERVICE_PROP_RADB_LOCAL =
   "SERVICE_PROP_RADB_LOCAL";
 static final String SERVICE_PROP_CHKB_ALLOW_TO_INTERACT =
   "SERVICE_PROP_CHKB_ALLOW_TO_INTERACT";
 static final String SERVICE_PROP_RADC_OTHER =
   "SERVICE_PROP_RADC_OTHER";
 static final String SERVICE_PROP_LBCM_PASSWORD =
   "SERVICE_PROP_LBCM_PASSWORD";
 static final String SERVICE_PROP_LBCM_CONFIRM_PASSWORD =
   "SERVICE_PROP_LBCM_CONFIRM_PASSWORD";
 static final String SERVICE_PROP_QUES_GRANT_PRIVILEGE =
   "SERVICE_PROP_QUES_GRANT_PRIVILEGE";
 /**
  * The service group keys in the property dialog are distinct from the SERVICE_SET_GROUP_DLG_ keys
  * below and from TBLC_SERVICE_GROUP and LABC_SERVICE_GROUP.
  */
 static final String SERVICE_PROP_TPNL_SERVICE_GROUP =
   "SERVICE_PROP_TPNL_SERVICE_GROUP";
 static final String SERVICE_PROP_SENT_SERVICE_GROUP =
   "SERVICE_PROP_SENT_SERVICE_GROUP";
 static final String SERVICE_PROP_CHKB_ENABLE_SERVICE_GROUP =
   "SERVICE_PROP_CHKB_ENABLE_SERVICE_GROUP";
 static final String SERVICE_PROP_BTTE_CHANGE =
   "SERVICE_PROP_BTTE_CHANGE";
 static final String SERVICE_PROP_SENT_DEPENDENCIES =
   "SERVICE_PROP_SENT_DEPENDENCIES";
 /**
  * SERVICE_PROP_BTTE_ADD_SERVICES and SERVICE_PROP_BTTE_ADD_SERVICE_GROUPS parallel the two window
  * title keys in the dependencies group below. One covers services and the other covers service
  * groups.
  */
 static final String SERVICE_PROP_BTTE_ADD_SERVICES =
   "SERVICE_PROP_BTTE_ADD_SERVICES";
 static final String SERVICE_PROP_BTTE_ADD_SERVICE_GROUPS =
   "SERVICE_PROP_BTTE_ADD_SERVICE_GROUPS";
 static final String SERVICE_PROP_BTTN_REMOVE =
   "SERVICE_PROP_BTTN_REMOVE";
 static final String SERVICE_PROP_SENT_POLLING =
   "SERVICE_PROP_SENT_POLLING";
 static final String SERVICE_PROP_CHKB_ENABLE_POLLING =
   "SERVICE_PROP_CHKB_ENABLE_POLLING";
 /**
  * SERVICE_PROP_LBLM_POLL_EVERY and SERVICE_PROP_LABL_SECONDS are two separate keys. Each is
  * translated on its own, and neither holds the other's text.
  */
 static final String SERVICE_PROP_LBLM_POLL_EVERY =
   "SERVICE_PROP_LBLM_POLL_EVERY";
 static final String SERVICE_PROP_LABL_SECONDS =
   "SERVICE_PROP_LABL_SECONDS";
 static final String SERVICE_PROP_NOTE_POLLING_VALUE_GLOBAL =
   "SERVICE_PROP_NOTE_POLLING_VALUE_GLOBAL";

 // set service group dialog...
 static final String SERVICE_SET_GROUP_DLG_WINT =
   "SERVICE_SET_GROUP_DLG_WINT";
 /**
  * SERVICE_SET_GROUP_DLG_RADB_NEW and SERVICE_SET_GROUP_DLG_RADC_EXISTING are declared as a pair,
  * with the group name label key between them.
  */
 static final String SERVICE_SET_GROUP_DLG_SENC_GROUPS =
   "SERVICE_SET_GROUP_DLG_SENC_GROUPS";
 static final String SERVICE_SET_GROUP_DLG_RADB_NEW =
   "SERVICE_SET_GROUP_DLG_RADB_NEW";
 static final String SERVICE_SET_GROUP_DLG_LBCM_SERVICE_GROUP_NAME =
   "SERVICE_SET_GROUP_DLG_LBCM_SERVICE_GROUP_NAME";
 static final String SERVICE_SET_GROUP_DLG_RADC_EXISTING =
   "SERVICE_SET_GROUP_DLG_RADC_EXISTING";

 /**
  * The dependency dialog keys come in pairs: one ending in SERVICES and one ending in
  * SERVICE_GROUPS. This holds for both the WINT_ keys and the SNCM_ keys.
  */
 static final String SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICES =
   "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICES";
 static final String SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICE_GROUPS =
   "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICE_GROUPS";
 static final String SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICES =
   "SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICES";
 static final String SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICE_GROUPS =
   "SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICE_GROUPS";

 /**
 * Constant for SUBT_PERCENTAGE
 */
 static final String SUBT_PERCENTAGE = "SUBT_PERCENTAGE";

 // message dialog for long running tasks
 static final String TASKDIALOG_SENE_WORKING = "TASKDIALOG_SENE_WORKING";
 /**
  * TASKDIALOG_SENT_COMPLETED and TASKDIALOG_SENT_FAILED are distinct keys.
  * TASKDIALOG_SENE_WORKING, declared just above, is a third key with a different middle part.
  */
 static final String TASKDIALOG_SENT_COMPLETED = "TASKDIALOG_SENT_COMPLETED";
 static final String TASKDIALOG_SENT_FAILED = "TASKDIALOG_SENT_FAILED";
 /**
  * The two TASKDIALOG_MESSAGES_ keys are longer than the other TASKDIALOG_ keys. Their values
  * still equal their field names exactly, like every other constant here.
  */
 static final String TASKDIALOG_MESSAGES_CHKB_CLOSE_WHEN_COMPLETED = "TASKDIALOG_MESSAGES_CHKB_CLOSE_WHEN_COMPLETED";
 static final String TASKDIALOG_MESSAGES_DLG_LBCM_MESSAGES = "TASKDIALOG_MESSAGES_DLG_LBCM_MESSAGES";
 
}
