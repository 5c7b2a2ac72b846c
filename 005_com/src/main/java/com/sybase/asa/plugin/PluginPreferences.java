package com.sybase.asa.plugin;

/**
 * Each constant is a string key. The value, not the field name, identifies the setting, so values
 * must stay unique and unchanged.
 */
interface PluginPreferences
{
    /**
     * Should the system warn if the user is not a DBA?
     */
    String WARN_IF_USER_NOT_DBA = "WarnIfUserNotDba";

    /**
     * Should the system inform the user when a connection hits a breakpoint?
     */
    String INFORM_OF_BREAKPOINT_HIT = "InformOfBreakpointHit";

    /**
     * Should the system inform the user when a breakpoint is cancelled?
     */
    String INFORM_OF_BREAKPOINT_CANCEL = "InformOfBreakpointCancel";

    /**
     * Should the system confirm with the user if they want to grant permissions?
     */
    String CONFIRM_GRANT_PERMS = "ConfirmGrantPermissions";

    /**
     * Should the system confirm with the user if they want to create a
     * SQL Remote subscription?
     */
    String CONFIRM_CREATE_SQLREMOTE_SUB = "ConfirmCreateSQLRemoteSubscription";

    /**
     * Should the system confirm with the user if they want to create a
     * Synchronization subscription?
     */
    String CONFIRM_CREATE_SYNCH_SUB = "ConfirmCreateSynchronizationSubscription";

    /**
     * Should the system confirm with the user if they want to remove rows?
     */
    String CONFIRM_DELETE_ROW = "ConfirmDeleteRow";

    /**
     * Should the system confirm with the user if they really want to update a 
     * row?
     */
    String CONFIRM_UPDATE_ROW = "ConfirmUpdateRow";

    /**
     * Should the system confirm with the user if a row is updated implicitly?
     */
    String CONFIRM_IMPLICIT_UPDATE_ROW = "ConfirmImplicitUpdateRow";

    /**
     * Should the system confirm with the user if they really want to cancel 
     * edits on a row?
     */
    String CONFIRM_CANCEL_ROW = "ConfirmCancelRow";

    /**
     * One key per wizard, for whether it opens with its intro page.
     */
    String SHOW_DATABASE_WIZ_INTRO = "ShowCreateDatabaseWizIntro";
    String SHOW_UPGRADE_WIZ_INTRO = "ShowUpgradeDatabaseWizIntro";
    String SHOW_BACKUP_WIZ_INTRO = "ShowBackupDatabaseWizIntro";
    String SHOW_RESTORE_WIZ_INTRO = "ShowRestoreDatabaseWizIntro";
    String SHOW_CREATE_IMAGES_WIZ_INTRO = "ShowCreateBackupImagesWizIntro";
    String SHOW_UNLOAD_WIZ_INTRO = "ShowUnloadDatabaseWizIntro";
    String SHOW_EXTRACT_WIZ_INTRO = "ShowExtractDatabaseWizIntro";
    String SHOW_VALIDATE_WIZ_INTRO = "ShowValidateDatabaseWizIntro";
    String SHOW_COMPRESS_WIZ_INTRO = "ShowCompressDatabaseWizIntro";
    String SHOW_UNCOMPRESS_WIZ_INTRO = "ShowUncompressDatabaseWizIntro";
    String SHOW_WRITE_FILE_WIZ_INTRO = "ShowCreateWriteFileWizIntro";
    String SHOW_COLLATION_WIZ_INTRO = "ShowCreateCustomCollationWizIntro";
    String SHOW_TRANSLATE_LOG_WIZ_INTRO = "ShowTranslateLogFileWizIntro";
    String SHOW_CHANGE_LOG_WIZ_INTRO = "ShowChangeLogFileSettingsWizIntro";
    String SHOW_ERASE_WIZ_INTRO = "ShowEraseDatabaseWizIntro";
    String SHOW_MIGRATE_WIZ_INTRO = "ShowMigrateDatabaseWizIntro";
    String SHOW_INDEX_CONSULTANT_WIZ_INTRO = "ShowIndexConsultantWizIntro";
    /**
     * Key for whether the wizard messages window is closed.
     */
    String CLOSE_WIZ_MESSAGES_WINDOW = "CloseWizMessagesWindow";

    /**
     * Key for the font used for table data. The data property page offers system, editor or
     * custom.
     */
    String TABLE_DATA_FONT = "TableDataFont";
}
