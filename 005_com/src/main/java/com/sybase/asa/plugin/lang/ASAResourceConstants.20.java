package com.sybase.asa.plugin.lang;

/**
 * Resource key constants.
 */
public interface ASAResourceConstants {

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

}
