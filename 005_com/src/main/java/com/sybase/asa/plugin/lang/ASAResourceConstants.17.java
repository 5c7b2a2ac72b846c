package com.sybase.asa.plugin.lang;

/**
 * Resource key constants for the extract, validate, compress, uncompress, write-file,
 * translate and changelog wizards and their message dialogs.
 */
public interface ASAResourceConstants {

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

}
