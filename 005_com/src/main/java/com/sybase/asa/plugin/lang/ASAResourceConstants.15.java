package com.sybase.asa.plugin.lang;

/**
 * Every field here is a static final String set from a literal, so it is a compile-time constant.
 * The Java compiler copies the literal into each class that reads it. If you change a value,
 * recompile every user, or the old classes keep the old string. Each value is spelled the same as
 * its field name. Code that reads a constant gets the string, not the identifier, so renaming a
 * field alone leaves the key unchanged, while editing the string changes it. All values in this
 * interface are distinct. A new constant that reused an existing string would be indistinguishable
 * from that constant wherever only the value is compared. Classes that implement this interface
 * can use these names without the interface prefix.
 */
public interface ASAResourceConstants
{
    // constants for the database wizard window titles
    
    public static final String DATABASE_WIZ_WIZT_DBA_USER_PASSWORD         = "DATABASE_WIZ_WIZT_DBA_USER_PASSWORD";
    
    // constants for the database wizard dialog titles
    
    public static final String DATABASE_WIZ_WIZD_DBA_USER_PASSWORD         = "DATABASE_WIZ_WIZD_DBA_USER_PASSWORD";
    
    // constants for the database wizard labels
    
    public static final String DATABASE_WIZ_LBCM_USER                      = "DATABASE_WIZ_LBCM_USER";
    /**
     * The leading prefix is part of every key. The same trailing words under another prefix form a
     * different key. For example, this value and UNLOAD_WIZ_LABC_PASSWORD are two separate
     * strings, and their label tags (LBCM here, LABC there) also differ.
     */
    public static final String DATABASE_WIZ_LBCM_PASSWORD                  = "DATABASE_WIZ_LBCM_PASSWORD";
    public static final String DATABASE_WIZ_LBCM_CONFIRM_PASSWORD          = "DATABASE_WIZ_LBCM_CONFIRM_PASSWORD";
    public static final String DATABASE_WIZ_LBCM_SERVER_NAME               = "DATABASE_WIZ_LBCM_SERVER_NAME";
    public static final String DATABASE_WIZ_LBCM_DATABASE_NAME             = "DATABASE_WIZ_LBCM_DATABASE_NAME";
    
    // constants for the database wizard window titles
    
    public static final String DATABASE_WIZ_WIZT_CONNECT                   = "DATABASE_WIZ_WIZT_CONNECT";
    
    // constants for the database wizard dialog titles
    
    public static final String DATABASE_WIZ_WIZD_CONNECT                   = "DATABASE_WIZ_WIZD_CONNECT";
    
    // constants for the database wizard status messages
    
    public static final String DATABASE_WIZ_SENT_CONNECT                   = "DATABASE_WIZ_SENT_CONNECT";
    /**
     * The SENT_FINISH ending also appears under the upgrade, backup, restore and images prefixes.
     * Each prefix gives a separate key.
     */
    public static final String DATABASE_WIZ_SENT_FINISH                    = "DATABASE_WIZ_SENT_FINISH";
    
    // constants for the database wizard checkboxes
    
    public static final String DATABASE_WIZ_CHKB_CONNECT                   = "DATABASE_WIZ_CHKB_CONNECT";
    /**
     * CONNECT here is a checkbox key. DATABASE_WIZ_WIZT_CONNECT, DATABASE_WIZ_WIZD_CONNECT and
     * DATABASE_WIZ_SENT_CONNECT are three other keys with the same ending.
     */
    public static final String DATABASE_WIZ_CHKB_STOP                      = "DATABASE_WIZ_CHKB_STOP";
    
    // constants for the database messages dialog window titles
    
    public static final String DATABASE_MESSAGES_DLG_WINT                  = "DATABASE_MESSAGES_DLG_WINT";
    
    // constants for the database messages dialog error messages
    
    public static final String DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED    = "DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED";
    // constants for the upgrade wizard window titles
    
    public static final String UPGRADE_WIZ_WINT                            = "UPGRADE_WIZ_WINT";
    
    // constants for the upgrade wizard error messages
    
    public static final String UPGRADE_WIZ_ERRM_NO_CONNECTIONS             = "UPGRADE_WIZ_ERRM_NO_CONNECTIONS";
    
    // constants for the upgrade wizard window titles
    
    public static final String UPGRADE_WIZ_WIZT_INTRO                      = "UPGRADE_WIZ_WIZT_INTRO";
    /**
     * This list of WIZT page names (INTRO, DATABASE, BACKUP, JCONNECT, JAVA, STOP_DATABASE)
     * matches the WIZD list below one for one. The shown constants keep the two lists paired.
     */
    public static final String UPGRADE_WIZ_WIZT_DATABASE                   = "UPGRADE_WIZ_WIZT_DATABASE";
    public static final String UPGRADE_WIZ_WIZT_BACKUP                     = "UPGRADE_WIZ_WIZT_BACKUP";
    public static final String UPGRADE_WIZ_WIZT_JCONNECT                   = "UPGRADE_WIZ_WIZT_JCONNECT";
    public static final String UPGRADE_WIZ_WIZT_JAVA                       = "UPGRADE_WIZ_WIZT_JAVA";
    public static final String UPGRADE_WIZ_WIZT_STOP_DATABASE              = "UPGRADE_WIZ_WIZT_STOP_DATABASE";
    
    // constants for the upgrade wizard dialog titles
    
    public static final String UPGRADE_WIZ_WIZD_INTRO                      = "UPGRADE_WIZ_WIZD_INTRO";
    public static final String UPGRADE_WIZ_WIZD_DATABASE                   = "UPGRADE_WIZ_WIZD_DATABASE";
    public static final String UPGRADE_WIZ_WIZD_BACKUP                     = "UPGRADE_WIZ_WIZD_BACKUP";
    public static final String UPGRADE_WIZ_WIZD_JCONNECT                   = "UPGRADE_WIZ_WIZD_JCONNECT";
    public static final String UPGRADE_WIZ_WIZD_JAVA                       = "UPGRADE_WIZ_WIZD_JAVA";
    public static final String UPGRADE_WIZ_WIZD_STOP_DATABASE              = "UPGRADE_WIZ_WIZD_STOP_DATABASE";
    
    // constants for the upgrade wizard status messages
    
    public static final String UPGRADE_WIZ_SENT_INTRO                      = "UPGRADE_WIZ_SENT_INTRO";
    public static final String UPGRADE_WIZ_SENT_BACKUP_DATABASE            = "UPGRADE_WIZ_SENT_BACKUP_DATABASE";
    public static final String UPGRADE_WIZ_SENT_INSTALL_JCONNECT           = "UPGRADE_WIZ_SENT_INSTALL_JCONNECT";
    public static final String UPGRADE_WIZ_SENT_INSTALL_JAVA               = "UPGRADE_WIZ_SENT_INSTALL_JAVA";
    public static final String UPGRADE_WIZ_SENT_STOP_DATABASE              = "UPGRADE_WIZ_SENT_STOP_DATABASE";
    public static final String UPGRADE_WIZ_SENT_FINISH                     = "UPGRADE_WIZ_SENT_FINISH";
    
    // constants for the upgrade wizard list box labels
    
    public static final String UPGRADE_WIZ_QUEM_DATABASE                   = "UPGRADE_WIZ_QUEM_DATABASE";
    
    // constants for the upgrade wizard radio buttons
    
    public static final String UPGRADE_WIZ_RADB_JDK_11                     = "UPGRADE_WIZ_RADB_JDK_11";
    /**
     * The digits belong to the key string, the same as the letters. This constant and the one
     * above differ only in them.
     */
    public static final String UPGRADE_WIZ_RADB_JDK_13                     = "UPGRADE_WIZ_RADB_JDK_13";
    
    // constants for the upgrade wizard questions
    
    public static final String UPGRADE_WIZ_QUES_UPGRADE_OR_UNLOAD          = "UPGRADE_WIZ_QUES_UPGRADE_OR_UNLOAD";
    public static final String UPGRADE_WIZ_QUES_JAVA_VERSION               = "UPGRADE_WIZ_QUES_JAVA_VERSION";
    
    // constants for the upgrade wizard text buttons
    
    public static final String UPGRADE_WIZ_BTTN_RUN_UPGRADE_WIZARD         = "UPGRADE_WIZ_BTTN_RUN_UPGRADE_WIZARD";
    public static final String UPGRADE_WIZ_BTTN_RUN_UNLOAD_WIZARD          = "UPGRADE_WIZ_BTTN_RUN_UNLOAD_WIZARD";
    /**
     * The BTTE tag here sits beside BTTN in the two names above. The tag is part of the key
     * string, so it cannot be swapped for the other one without changing the key.
     */
    public static final String UPGRADE_WIZ_BTTE_BROWSE                     = "UPGRADE_WIZ_BTTE_BROWSE";
    
    // constants for the upgrade wizard checkboxes
    
    public static final String UPGRADE_WIZ_CHKB_ALWAYS_RUN_UPGRADE_WIZARD  = "UPGRADE_WIZ_CHKB_ALWAYS_RUN_UPGRADE_WIZARD";
    /**
     * Keep this value exactly as written, including the CHKC tag among the CHKB names. The string
     * itself is the key, so making it match its neighbours would change the key this constant
     * carries.
     */
    public static final String UPGRADE_WIZ_CHKC_BACKUP_DATABASE            = "UPGRADE_WIZ_CHKC_BACKUP_DATABASE";
    public static final String UPGRADE_WIZ_CHKB_INSTALL_JCONNECT           = "UPGRADE_WIZ_CHKB_INSTALL_JCONNECT";
    public static final String UPGRADE_WIZ_CHKB_INSTALL_JAVA               = "UPGRADE_WIZ_CHKB_INSTALL_JAVA";
    public static final String UPGRADE_WIZ_CHKB_STOP_DATABASE              = "UPGRADE_WIZ_CHKB_STOP_DATABASE";
    public static final String UPGRADE_WIZ_CHKB_REMOVE_JAVA                = "UPGRADE_WIZ_CHKB_REMOVE_JAVA";
    
    // constants for the upgrade wizard error messages
    
    public static final String UPGRADE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED   = "UPGRADE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
    
    // constants for the upgrade wizard notes
    
    public static final String UPGRADE_WIZ_NOTE_JCONNECT_INSTALLED         = "UPGRADE_WIZ_NOTE_JCONNECT_INSTALLED";
    /**
     * The INSTALLED and NOT_INSTALLED notes are separate keys for both JCONNECT and JAVA. JAVA has
     * a third key, NOT_AVAILABLE.
     */
    public static final String UPGRADE_WIZ_NOTE_JCONNECT_NOT_INSTALLED     = "UPGRADE_WIZ_NOTE_JCONNECT_NOT_INSTALLED";
    public static final String UPGRADE_WIZ_NOTE_JAVA_INSTALLED             = "UPGRADE_WIZ_NOTE_JAVA_INSTALLED";
    public static final String UPGRADE_WIZ_NOTE_JAVA_NOT_INSTALLED         = "UPGRADE_WIZ_NOTE_JAVA_NOT_INSTALLED";
    public static final String UPGRADE_WIZ_NOTE_JAVA_NOT_AVAILABLE         = "UPGRADE_WIZ_NOTE_JAVA_NOT_AVAILABLE";
   
    
    // constants for the upgrade messages dialog window titles
    
    public static final String UPGRADE_MESSAGES_DLG_WINT                              = "UPGRADE_MESSAGES_DLG_WINT";
    
    // constants for the upgrade messages dialog messages
    
    public static final String UPGRADE_MESSAGES_DLG_SENE_BACKING_UP                   = "UPGRADE_MESSAGES_DLG_SENE_BACKING_UP";
    /**
     * The messages-dialog keys combine the SENE and ERRM tags with the same prefix. The backup,
     * upgrade and stop-database endings appear under both tags as different keys.
     */
    public static final String UPGRADE_MESSAGES_DLG_SENE_UPGRADING                    = "UPGRADE_MESSAGES_DLG_SENE_UPGRADING";
    public static final String UPGRADE_MESSAGES_DLG_SENE_STOPPING_DATABASE            = "UPGRADE_MESSAGES_DLG_SENE_STOPPING_DATABASE";
    
    // constants for the upgrade messages dialog error messages
    
    public static final String UPGRADE_MESSAGES_DLG_ERRM_BACKUP_FAILED                = "UPGRADE_MESSAGES_DLG_ERRM_BACKUP_FAILED";
    /**
     * UPGRADE_MESSAGES_DLG_ERRM_BACKUP_FAILED above and BACKUP_MESSAGES_DLG_ERRM_BACKUP_FAILED
     * share a suffix. They differ only in their prefix.
     */
    public static final String UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED               = "UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED";
    public static final String UPGRADE_MESSAGES_DLG_ERRM_STOP_DATABASE_FAILED         = "UPGRADE_MESSAGES_DLG_ERRM_STOP_DATABASE_FAILED";
    
    // constants for the backup wizard window titles
    
    public static final String BACKUP_WIZ_WINT                                        = "BACKUP_WIZ_WINT";
    
    // constants for the backup wizard error messages
    
    public static final String BACKUP_WIZ_ERRM_NO_CONNECTIONS                         = "BACKUP_WIZ_ERRM_NO_CONNECTIONS";
    
    // constants for the backup wizard window titles
    
    public static final String BACKUP_WIZ_WIZT_INTRO                                  = "BACKUP_WIZ_WIZT_INTRO";
    /**
     * The WIZT names here (INTRO, DATABASE, ARCHIVE, COMMENT) match the WIZD names below one for
     * one.
     */
    public static final String BACKUP_WIZ_WIZT_DATABASE                               = "BACKUP_WIZ_WIZT_DATABASE";
    public static final String BACKUP_WIZ_WIZT_ARCHIVE                                = "BACKUP_WIZ_WIZT_ARCHIVE";
    public static final String BACKUP_WIZ_WIZT_COMMENT                                = "BACKUP_WIZ_WIZT_COMMENT";
    
    // constants for the backup wizard dialog titles
    
    public static final String BACKUP_WIZ_WIZD_INTRO                                  = "BACKUP_WIZ_WIZD_INTRO";
    public static final String BACKUP_WIZ_WIZD_DATABASE                               = "BACKUP_WIZ_WIZD_DATABASE";
    public static final String BACKUP_WIZ_WIZD_ARCHIVE                                = "BACKUP_WIZ_WIZD_ARCHIVE";
    public static final String BACKUP_WIZ_WIZD_COMMENT                                = "BACKUP_WIZ_WIZD_COMMENT";
    
    // constants for the backup wizard status messages
    
    public static final String BACKUP_WIZ_SENT_INTRO                                  = "BACKUP_WIZ_SENT_INTRO";
    /**
     * SNTM differs from the SENT tag used by the intro and finish constants. Because the value
     * mirrors the name, the tag has to stay as it is for the key to stay the same.
     */
    public static final String BACKUP_WIZ_SNTM_COMMENT                                = "BACKUP_WIZ_SNTM_COMMENT";
    public static final String BACKUP_WIZ_SENT_FINISH                                 = "BACKUP_WIZ_SENT_FINISH";
    
    // constants for the backup wizard questions
    
    public static final String BACKUP_WIZ_QUEM_DATABASE                               = "BACKUP_WIZ_QUEM_DATABASE";
    /**
     * QUES follows the QUEM tag of the constant above. The two tags are different parts of two
     * different key strings.
     */
    public static final String BACKUP_WIZ_QUES_ARCHIVE                                = "BACKUP_WIZ_QUES_ARCHIVE";
    
    // keys for the backup wizard radio buttons
    
    public static final String BACKUP_WIZ_RADC_DISK_FILE                              = "BACKUP_WIZ_RADC_DISK_FILE";
    /**
     * The disk and tape keys here are separate from the restore wizard's
     * RESTORE_WIZ_RADC_DISK_FILE and RESTORE_WIZ_RADC_TAPE_FILE. Only the prefix tells them apart.
     */
    public static final String BACKUP_WIZ_RADC_TAPE_FILE                              = "BACKUP_WIZ_RADC_TAPE_FILE";
    
    // keys for the backup wizard text buttons
    
    public static final String BACKUP_WIZ_BTTE_BROWSE                                 = "BACKUP_WIZ_BTTE_BROWSE";
    
    // keys for the backup wizard checkboxes
    
    public static final String BACKUP_WIZ_CHKB_PROMPT_FOR_NEW_TAPE                   = "BACKUP_WIZ_CHKB_PROMPT_FOR_NEW_TAPE";
    
    // constants for the backup wizard error messages
    
    public static final String BACKUP_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED               = "BACKUP_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
    
    // constants for the backup wizard notes
    
    public static final String BACKUP_WIZ_NOTE_COMMENT                                = "BACKUP_WIZ_NOTE_COMMENT";
    
    // constants for the backup messages dialog window titles
    
    public static final String BACKUP_MESSAGES_DLG_WINT                               = "BACKUP_MESSAGES_DLG_WINT";
    
    // constants for the backup messages dialog error messages
    
    public static final String BACKUP_MESSAGES_DLG_ERRM_BACKUP_FAILED                 = "BACKUP_MESSAGES_DLG_ERRM_BACKUP_FAILED";
    
    // constants for the restore wizard window titles
    
    public static final String RESTORE_WIZ_WINT                                       = "RESTORE_WIZ_WINT";
    
    // constants for the restore wizard window titles
    
    public static final String RESTORE_WIZ_WIZT_INTRO                                 = "RESTORE_WIZ_WIZT_INTRO";
    /**
     * The WIZT names here (INTRO, SERVER, ARCHIVE, DATABASE_FILE) match the WIZD names below one
     * for one.
     */
    public static final String RESTORE_WIZ_WIZT_SERVER                                = "RESTORE_WIZ_WIZT_SERVER";
    public static final String RESTORE_WIZ_WIZT_ARCHIVE                               = "RESTORE_WIZ_WIZT_ARCHIVE";
    public static final String RESTORE_WIZ_WIZT_DATABASE_FILE                         = "RESTORE_WIZ_WIZT_DATABASE_FILE";
    
    // constants for the restore wizard dialog titles
    
    public static final String RESTORE_WIZ_WIZD_INTRO                                 = "RESTORE_WIZ_WIZD_INTRO";
    public static final String RESTORE_WIZ_WIZD_SERVER                                = "RESTORE_WIZ_WIZD_SERVER";
    public static final String RESTORE_WIZ_WIZD_ARCHIVE                               = "RESTORE_WIZ_WIZD_ARCHIVE";
    public static final String RESTORE_WIZ_WIZD_DATABASE_FILE                         = "RESTORE_WIZ_WIZD_DATABASE_FILE";
    
    // constants for the restore wizard status messages
    
    public static final String RESTORE_WIZ_SENT_INTRO                                 = "RESTORE_WIZ_SENT_INTRO";
    /**
     * This constant and the next both end in DATABASE_FILE and differ only in the SNCM and SENT
     * tags. They are two separate keys, and merging them would leave one of them with no constant
     * of its own.
     */
    public static final String RESTORE_WIZ_SNCM_DATABASE_FILE                         = "RESTORE_WIZ_SNCM_DATABASE_FILE";
    public static final String RESTORE_WIZ_SENT_DATABASE_FILE                         = "RESTORE_WIZ_SENT_DATABASE_FILE";
    public static final String RESTORE_WIZ_SENT_FINISH                                = "RESTORE_WIZ_SENT_FINISH";
    
    // constants for the restore wizard questions
    
    public static final String RESTORE_WIZ_QUES_COMPUTER                              = "RESTORE_WIZ_QUES_COMPUTER";
    public static final String RESTORE_WIZ_QUES_ARCHIVE                               = "RESTORE_WIZ_QUES_ARCHIVE";
    
    // keys for the restore wizard radio buttons
    
    public static final String RESTORE_WIZ_RADB_LOCAL_COMPUTER                        = "RESTORE_WIZ_RADB_LOCAL_COMPUTER";
    /**
     * The first radio key in this group uses RADB and the rest use RADC. Each constant's tag must
     * be kept as spelled for its value to stay the same.
     */
    public static final String RESTORE_WIZ_RADC_OTHER_COMPUTER                        = "RESTORE_WIZ_RADC_OTHER_COMPUTER";
    public static final String RESTORE_WIZ_RADC_DISK_FILE                             = "RESTORE_WIZ_RADC_DISK_FILE";
    public static final String RESTORE_WIZ_RADC_TAPE_FILE                             = "RESTORE_WIZ_RADC_TAPE_FILE";
    
    // keys for the restore wizard text buttons
    
    public static final String RESTORE_WIZ_BTTE_BROWSE_ARCHIVE_FILE                = "RESTORE_WIZ_BTTE_BROWSE_ARCHIVE_FILE";
    /**
     * The restore wizard has two browse keys, one for the archive file and one for the database
     * file. The other wizards each have a single BROWSE key.
     */
    public static final String RESTORE_WIZ_BTTE_BROWSE_DATABASE_FILE               = "RESTORE_WIZ_BTTE_BROWSE_DATABASE_FILE";
    
    
    // constants for the restore wizard error messages
    
    public static final String RESTORE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED              = "RESTORE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
    
    // constants for the restore messages dialog window titles
    
    public static final String RESTORE_MESSAGES_DLG_WINT                              = "RESTORE_MESSAGES_DLG_WINT";
    
    // constants for the restore messages dialog messages
    
    public static final String RESTORE_MESSAGES_DLG_ERRM_RESTORE_FAILED               = "RESTORE_MESSAGES_DLG_ERRM_RESTORE_FAILED";
    
    // constants for the images wizard window titles
    
    public static final String IMAGES_WIZ_WINT                                        = "IMAGES_WIZ_WINT";
    
    // constants for the images wizard window titles
    
    public static final String IMAGES_WIZ_WIZT_INTRO                                  = "IMAGES_WIZ_WIZT_INTRO";
    /**
     * The WIZT names here (INTRO, DATABASE, IMAGE_DIRECTORY, LOG_FILE) match the WIZD names below
     * one for one.
     */
    public static final String IMAGES_WIZ_WIZT_DATABASE                               = "IMAGES_WIZ_WIZT_DATABASE";
    public static final String IMAGES_WIZ_WIZT_IMAGE_DIRECTORY                        = "IMAGES_WIZ_WIZT_IMAGE_DIRECTORY";
    public static final String IMAGES_WIZ_WIZT_LOG_FILE                               = "IMAGES_WIZ_WIZT_LOG_FILE";
    
    // constants for the images wizard dialog titles
    
    public static final String IMAGES_WIZ_WIZD_INTRO                                  = "IMAGES_WIZ_WIZD_INTRO";
    public static final String IMAGES_WIZ_WIZD_DATABASE                               = "IMAGES_WIZ_WIZD_DATABASE";
    public static final String IMAGES_WIZ_WIZD_IMAGE_DIRECTORY                        = "IMAGES_WIZ_WIZD_IMAGE_DIRECTORY";
    public static final String IMAGES_WIZ_WIZD_LOG_FILE                               = "IMAGES_WIZ_WIZD_LOG_FILE";
    
    // constants for the images wizard status messages
    
    public static final String IMAGES_WIZ_SENT_INTRO                                  = "IMAGES_WIZ_SENT_INTRO";
    public static final String IMAGES_WIZ_SENT_FINISH                                 = "IMAGES_WIZ_SENT_FINISH";
    public static final String IMAGES_WIZ_SNCM_IMAGE_DIRECTORY                        = "IMAGES_WIZ_SNCM_IMAGE_DIRECTORY";
    public static final String IMAGES_WIZ_SENT_WAIT_BEFORE_START                      = "IMAGES_WIZ_SENT_WAIT_BEFORE_START";
    public static final String IMAGES_WIZ_SENT_WAIT_AFTER_END                         = "IMAGES_WIZ_SENT_WAIT_AFTER_END";
    
    // constants for the images wizard question text
    
    public static final String IMAGES_WIZ_QUES_WHICH_FILES                            = "IMAGES_WIZ_QUES_WHICH_FILES";
    public static final String IMAGES_WIZ_QUES_LOG_FILE                               = "IMAGES_WIZ_QUES_LOG_FILE";
    public static final String IMAGES_WIZ_QUEM_DATABASE                               = "IMAGES_WIZ_QUEM_DATABASE";
    
    // constants for the images wizard radio buttons
    
    public static final String IMAGES_WIZ_RADB_ALL_FILES                              = "IMAGES_WIZ_RADB_ALL_FILES";
    /**
     * These six radio keys all share the IMAGES_WIZ_RADB_ prefix and differ only in their last
     * words.
     */
    public static final String IMAGES_WIZ_RADB_MAIN_FILE_ONLY                         = "IMAGES_WIZ_RADB_MAIN_FILE_ONLY";
    public static final String IMAGES_WIZ_RADB_LOG_FILE_ONLY                          = "IMAGES_WIZ_RADB_LOG_FILE_ONLY";
    public static final String IMAGES_WIZ_RADB_CONTINUE                               = "IMAGES_WIZ_RADB_CONTINUE";
    public static final String IMAGES_WIZ_RADB_RENAME                                 = "IMAGES_WIZ_RADB_RENAME";
    public static final String IMAGES_WIZ_RADB_TRUNCATE                               = "IMAGES_WIZ_RADB_TRUNCATE";
    
    // constants for the images wizard text buttons
    
    public static final String IMAGES_WIZ_BTTE_BROWSE                                 = "IMAGES_WIZ_BTTE_BROWSE";
    
    // constants for the images wizard checkboxes
    
    public static final String IMAGES_WIZ_CHKB_WAIT_BEFORE_START                      = "IMAGES_WIZ_CHKB_WAIT_BEFORE_START";
    /**
     * The WAIT_BEFORE_START and WAIT_AFTER_END checkbox keys have status keys with the same
     * endings above. The CHKB and SENT tags keep each pair distinct.
     */
    public static final String IMAGES_WIZ_CHKB_WAIT_AFTER_END                         = "IMAGES_WIZ_CHKB_WAIT_AFTER_END";
    public static final String IMAGES_WIZ_CHKB_RENAME_MATCH                           = "IMAGES_WIZ_CHKB_RENAME_MATCH";
    
    // constants for the images messages dialog window titles
    
    public static final String IMAGES_MESSAGES_DLG_WINT                               = "IMAGES_MESSAGES_DLG_WINT";
    
    // constants for the images messages dialog error messages
    
    public static final String IMAGES_MESSAGES_DLG_ERRM_IMAGES_FAILED                 = "IMAGES_MESSAGES_DLG_ERRM_IMAGES_FAILED";
    
    // constants for the images wizard error messages
    
    public static final String IMAGES_WIZ_ERRM_NO_CONNECTIONS                         = "IMAGES_WIZ_ERRM_NO_CONNECTIONS";
    
    // constants for the unload wizard window titles
    
    public static final String UNLOAD_WIZ_WINT                                        = "UNLOAD_WIZ_WINT";
    
    // constants for the unload wizard window titles
    
    public static final String UNLOAD_WIZ_WIZT_INTRO                                  = "UNLOAD_WIZ_WIZT_INTRO";
    /**
     * The WIZT names here (INTRO, DATABASE, RELOAD_TYPE, RELOAD_FILE) match the WIZD names below
     * one for one.
     */
    public static final String UNLOAD_WIZ_WIZT_DATABASE                               = "UNLOAD_WIZ_WIZT_DATABASE";
    public static final String UNLOAD_WIZ_WIZT_RELOAD_TYPE                            = "UNLOAD_WIZ_WIZT_RELOAD_TYPE";
    public static final String UNLOAD_WIZ_WIZT_RELOAD_FILE                            = "UNLOAD_WIZ_WIZT_RELOAD_FILE";
    
    // constants for the unload wizard dialog titles
    
    public static final String UNLOAD_WIZ_WIZD_INTRO                                  = "UNLOAD_WIZ_WIZD_INTRO";
    public static final String UNLOAD_WIZ_WIZD_DATABASE                               = "UNLOAD_WIZ_WIZD_DATABASE";
    public static final String UNLOAD_WIZ_WIZD_RELOAD_TYPE                            = "UNLOAD_WIZ_WIZD_RELOAD_TYPE";
    public static final String UNLOAD_WIZ_WIZD_RELOAD_FILE                            = "UNLOAD_WIZ_WIZD_RELOAD_FILE";
    
    // constants for the unload wizard status messages
    
    public static final String UNLOAD_WIZ_SENT_INTRO                                  = "UNLOAD_WIZ_SENT_INTRO";
    /**
     * The RUNNING and NON_RUNNING status keys correspond by name to the two radio keys of the same
     * names further down. They are still separate strings, set apart by the SENT and RADB tags.
     */
    public static final String UNLOAD_WIZ_SENT_UNLOAD_RUNNING_DATABASE                = "UNLOAD_WIZ_SENT_UNLOAD_RUNNING_DATABASE";
    public static final String UNLOAD_WIZ_SENT_UNLOAD_NON_RUNNING_DATABASE            = "UNLOAD_WIZ_SENT_UNLOAD_NON_RUNNING_DATABASE";
    public static final String UNLOAD_WIZ_SENT_RELOAD_TYPE                            = "UNLOAD_WIZ_SENT_RELOAD_TYPE";
    public static final String UNLOAD_WIZ_SENT_RELOAD_FILE                            = "UNLOAD_WIZ_SENT_RELOAD_FILE";
    public static final String UNLOAD_WIZ_SENT_NEW_DATABASE                           = "UNLOAD_WIZ_SENT_NEW_DATABASE";
    public static final String UNLOAD_WIZ_SENT_EXISTING_DATABASE                      = "UNLOAD_WIZ_SENT_EXISTING_DATABASE";
    /**
     * This constant and the next one share the RELOAD_FILE_NAME suffix and differ only in the SENT
     * and SNCM tags. Both are needed as distinct keys.
     */
    public static final String UNLOAD_WIZ_SENT_RELOAD_FILE_NAME                       = "UNLOAD_WIZ_SENT_RELOAD_FILE_NAME";
    public static final String UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME                       = "UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME";
    
    // constants for the unload wizard radio buttons
    
    public static final String UNLOAD_WIZ_RADB_UNLOAD_RUNNING_DATABASE                = "UNLOAD_WIZ_RADB_UNLOAD_RUNNING_DATABASE";
    public static final String UNLOAD_WIZ_RADB_UNLOAD_NON_RUNNING_DATABASE            = "UNLOAD_WIZ_RADB_UNLOAD_NON_RUNNING_DATABASE";
    public static final String UNLOAD_WIZ_RADB_NEW_DATABASE                           = "UNLOAD_WIZ_RADB_NEW_DATABASE";
    public static final String UNLOAD_WIZ_RADB_EXISTING_DATABASE                      = "UNLOAD_WIZ_RADB_EXISTING_DATABASE";
    public static final String UNLOAD_WIZ_RADB_RELOAD_FILE                            = "UNLOAD_WIZ_RADB_RELOAD_FILE";
    
    // constants for the unload wizard labels
    
    public static final String UNLOAD_WIZ_LABC_USER_ID                                = "UNLOAD_WIZ_LABC_USER_ID";
    /**
     * These labels use the LABC tag, not the LBCM tag used by the database wizard labels. The tag
     * is part of the string, so neither set can stand in for the other.
     */
    public static final String UNLOAD_WIZ_LABC_PASSWORD                               = "UNLOAD_WIZ_LABC_PASSWORD";
    public static final String UNLOAD_WIZ_LABC_ENCRYPTION_KEY                         = "UNLOAD_WIZ_LABC_ENCRYPTION_KEY";
    public static final String UNLOAD_WIZ_LABC_DATABASE_FILE                          = "UNLOAD_WIZ_LABC_DATABASE_FILE";
    
    // constants for the unload wizard text buttons
    
    public static final String UNLOAD_WIZ_BTTN_BROWSE                                 = "UNLOAD_WIZ_BTTN_BROWSE";
    
    // constants for the unload wizard dialog messages
    
    public static final String UNLOAD_WIZ_WARN_DATABASE_IS_RUNNING                    = "UNLOAD_WIZ_WARN_DATABASE_IS_RUNNING";
    
    // constants for the unload wizard error messages
    
    public static final String UNLOAD_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED               = "UNLOAD_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
    
}
