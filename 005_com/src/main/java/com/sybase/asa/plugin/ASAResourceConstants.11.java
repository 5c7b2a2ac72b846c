package com.sybase.asa.plugin;

/**
 * Resource keys for the plugin's wizards and the dialogs shown while they run. Every value is
 * spelled exactly like its own field name, so a key seen at run time leads straight back to its
 * declaration. Changing a value without its name, or the reverse, breaks that one-to-one match.
 * Fields of an interface are implicitly public, static and final, and these are compile-time
 * constant strings. The compiler therefore copies each value into every class that uses it, so
 * after changing a value, recompile every class that refers to it or it keeps the old string.
 */
public interface ASAResourceConstants
{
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

}
