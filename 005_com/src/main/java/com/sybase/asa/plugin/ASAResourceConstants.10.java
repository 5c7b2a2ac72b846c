package com.sybase.asa.plugin;

// String keys for resource lookups.
public interface ASAResourceConstants {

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

}
