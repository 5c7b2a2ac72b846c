package com.sybase.asa.plugin.lang;

/**
 * Every field here is a compile-time String constant, so the Java compiler copies its value into
 * each class that reads it. After changing a value, recompile every user, or old classes will keep
 * the old key. Each value matches its field name exactly, and the value, not the field name, is
 * the key any lookup sees. Renaming a field without changing its string leaves lookups unchanged.
 * Changing the string changes the key, even if the name stays. Two fields with the same string
 * would resolve to the same entry.
 */
public interface ASAResourceConstants {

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

}
