package com.sybase.mobilink.plugin.lang;

/**
 * This interface serves as a central place to store String keys used to retrieve string resources from the resource
 * bundle.
 */
public interface MLResourceConstants
{

    // ////////////////////
    // Dialog messages //
    // ////////////////////
    static final String ERRM_CREATE_DIRECTORY_FAILED = "ERRM_CREATE_DIRECTORY_FAILED";
    /**
     * Each value spells its own constant name, and the resource bundle is looked up by the value,
     * not the name. A constant can be renamed in Java without touching the bundle. Changing the
     * quoted string needs a matching bundle entry under the new string, or the lookup no longer
     * finds its text.
     */
    static final String ERRM_FILE_DOES_NOT_EXIST = "ERRM_FILE_DOES_NOT_EXIST";
    static final String ERRM_FILE_EXISTS = "ERRM_FILE_EXISTS";

    /**
     * These are compile-time String constants, so the Java compiler copies each value into every
     * class that uses it. After a value changes, every class that refers to it must be recompiled,
     * or it keeps looking up the old key.
     */
    static final String ERRM_GET_SCRIPT_FAILED = "ERRM_GET_SCRIPT_FAILED";

    /**
     * Fields declared in an interface are always public, static and final. The explicit static
     * final adds nothing, and any class that implements or names this interface sees every key.
     */
    static final String ERRM_INVALID_PORT = "ERRM_INVALID_PORT";
    static final String ERRM_NO_SCJSERV = "ERRM_NO_SCJSERV";
    /**
     * No two constants here share a value. Two names with the same value would always show the
     * same bundle text, so a new key needs a string not already used in this interface.
     */
    static final String ERRM_OLD_SC_VERSION = "ERRM_OLD_SC_VERSION";
    static final String ERRM_PASSWORD_CONFIRM_FAILED = "ERRM_PASSWORD_CONFIRM_FAILED";

    static final String ERRM_RESTORING_CONN_PROF = "ERRM_RESTORING_CONN_PROF";

    static final String ERRM_UNKNOWN_ERROR = "ERRM_UNKNOWN_ERROR";

    static final String QUES_CONFIRM_CREATE_DIRECTORY = "QUES_CONFIRM_CREATE_DIRECTORY";

    /** Script Editor text search options */
    static final String CHKB_SEARCH_OPTION_SCRIPTS = "CHKB_SEARCH_OPTION_SCRIPTS";
    /**
     * The search-hit table heading and the two status bar labels below are separate keys, so each
     * can be translated on its own.
     */
    static final String TBLC_SCRIPT_EDITOR_SEARCH_HIT_NAME = "TBLC_SCRIPT_EDITOR_SEARCH_HIT_NAME";
    static final String STBR_LABC_COLUMN = "STBR_LABC_COLUMN";
    static final String STBR_LABC_LINE = "STBR_LABC_LINE";

    static final String WINT_EDIT_CONNECTION_PROFILE = "WINT_EDIT_CONNECTION_PROFILE";
    static final String WINT_CONNECT_CONSOLIDATED = "WINT_CONNECT_CONSOLIDATED";
    static final String WINT_CONNECT_REMOTE = "WINT_CONNECT_REMOTE";
    static final String SUBT_COPY_SUFFIX = "SUBT_COPY_SUFFIX";
    static final String SUBT_REMOTE_TABLE_OWNER = "SUBT_REMOTE_TABLE_OWNER";
    static final String SUBT_REMOTE_TABLE_NAME = "SUBT_REMOTE_TABLE_NAME";
    static final String SUBT_JOINED_TABLE_OWNER = "SUBT_JOINED_TABLE_OWNER";
    static final String SUBT_JOINED_TABLE_NAME = "SUBT_JOINED_TABLE_NAME";
    static final String SUBT_CONSOLIDATED = "SUBT_CONSOLIDATED";
    static final String SUBT_REMOTE = "SUBT_REMOTE";
    static final String SUBT_DBMLSYNC = "SUBT_DBMLSYNC";
    static final String SUBT_ULSYNC = "SUBT_ULSYNC";
    static final String SUBT_MLSRV = "SUBT_MLSRV";
    static final String SUBT_DBLSN = "SUBT_DBLSN";
    static final String MLPLUG_NAME = "MLPLUG_NAME";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Connection Script wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    static final String CONNSCRIPT_WIZ_WINT = "CONNSCRIPT_WIZ_WINT";

    /**
     * The connection script wizard keys run parallel to the table script wizard keys, suffix for
     * suffix. They are still distinct strings, so rewording a screen in one wizard never changes
     * the other. A screen added to one wizard needs its own keys in both this interface and the
     * bundle.
     */
    static final String CONNSCRIPT_WIZ_WIZT_VERSION = "CONNSCRIPT_WIZ_WIZT_VERSION";

    static final String CONNSCRIPT_WIZ_WIZD_VERSION = "CONNSCRIPT_WIZ_WIZD_VERSION";

    /** The pod text for the Introduction screen */
    static final String CONNSCRIPT_WIZ_SENT_INTRO = "CONNSCRIPT_WIZ_SENT_INTRO";

    static final String CONNSCRIPT_WIZ_QUEM_VERSION = "CONNSCRIPT_WIZ_QUEM_VERSION";

    static final String CONNSCRIPT_WIZ_QUEM_EVENT = "CONNSCRIPT_WIZ_QUEM_EVENT";

    static final String CONNSCRIPT_WIZ_WIZT_SHARED = "CONNSCRIPT_WIZ_WIZT_SHARED";

    static final String CONNSCRIPT_WIZ_WIZD_SHARED = "CONNSCRIPT_WIZ_WIZD_SHARED";

    static final String CONNSCRIPT_WIZ_QUES_SHARE = "CONNSCRIPT_WIZ_QUES_SHARE";

    static final String CONNSCRIPT_WIZ_RADB_UNSHARED = "CONNSCRIPT_WIZ_RADB_UNSHARED";

    /** The question on the Language screen. */
    static final String CONNSCRIPT_WIZ_QUES_LANGUAGE = "CONNSCRIPT_WIZ_QUES_LANGUAGE";

    /** SQL radio button label on the Language screen */
    static final String CONNSCRIPT_WIZ_RADB_SQL = "CONNSCRIPT_WIZ_RADB_SQL";

    /** Java radio button label on the Language screen */
    static final String CONNSCRIPT_WIZ_RADB_JAVA = "CONNSCRIPT_WIZ_RADB_JAVA";

    /** DNet radio button label on the Language screen */
    static final String CONNSCRIPT_WIZ_RADB_DNET = "CONNSCRIPT_WIZ_RADB_DNET";

    static final String CONNSCRIPT_WIZ_RADB_SHARED = "CONNSCRIPT_WIZ_RADB_SHARED";

    static final String CONNSCRIPT_WIZ_QUEM_SCRIPT = "CONNSCRIPT_WIZ_QUEM_SCRIPT";

    /** The pod for the Finished screen */
    static final String CONNSCRIPT_WIZ_SENT_FINISH = "CONNSCRIPT_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Add Table to Synchronize wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    static final String SYNCTABLE_WIZ_WINT = "SYNCTABLE_WIZ_WINT";

    static final String SYNCTABLE_WIZ_WIZT_NAME = "SYNCTABLE_WIZ_WIZT_NAME";

    static final String SYNCTABLE_WIZ_WIZD_NAME = "SYNCTABLE_WIZ_WIZD_NAME";

    static final String SYNCTABLE_WIZ_SENC_METHOD = "SYNCTABLE_WIZ_SENC_METHOD";

    static final String SYNCTABLE_WIZ_RADC_REMOTE_TABLE = "SYNCTABLE_WIZ_RADC_REMOTE_TABLE";

    static final String SYNCTABLE_WIZ_RADC_CONSOLIDATED_TABLE = "SYNCTABLE_WIZ_RADC_CONSOLIDATED_TABLE";

    static final String SYNCTABLE_WIZ_QUEM_OWNER = "SYNCTABLE_WIZ_QUEM_OWNER";

    static final String SYNCTABLE_WIZ_QUEM_TABLE = "SYNCTABLE_WIZ_QUEM_TABLE";

    /** The pod for the Finished screen */
    static final String SYNCTABLE_WIZ_SENT_FINISH = "SYNCTABLE_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Table Script wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String TABLESCRIPT_WIZ_WINT = "TABLESCRIPT_WIZ_WINT";

    /**
     * This block mirrors the connection script wizard block. Keep the two in step by hand when a
     * screen is added, because nothing links them.
     */
    static final String TABLESCRIPT_WIZ_WIZT_VERSION = "TABLESCRIPT_WIZ_WIZT_VERSION";

    static final String TABLESCRIPT_WIZ_WIZD_VERSION = "TABLESCRIPT_WIZ_WIZD_VERSION";

    /** The pod text for the Introduction screen */
    static final String TABLESCRIPT_WIZ_SENT_INTRO = "TABLESCRIPT_WIZ_SENT_INTRO";

    static final String TABLESCRIPT_WIZ_QUEM_VERSION = "TABLESCRIPT_WIZ_QUEM_VERSION";

    static final String TABLESCRIPT_WIZ_QUEM_EVENT = "TABLESCRIPT_WIZ_QUEM_EVENT";

    static final String TABLESCRIPT_WIZ_WIZT_SHARED = "TABLESCRIPT_WIZ_WIZT_SHARED";

    static final String TABLESCRIPT_WIZ_WIZD_SHARED = "TABLESCRIPT_WIZ_WIZD_SHARED";

    static final String TABLESCRIPT_WIZ_QUES_SHARE = "TABLESCRIPT_WIZ_QUES_SHARE";

    static final String TABLESCRIPT_WIZ_RADB_UNSHARED = "TABLESCRIPT_WIZ_RADB_UNSHARED";

    /** The question on the Language screen. */
    static final String TABLESCRIPT_WIZ_QUES_LANGUAGE = "TABLESCRIPT_WIZ_QUES_LANGUAGE";

    /** SQL radio button label on the Language screen */
    static final String TABLESCRIPT_WIZ_RADB_SQL = "TABLESCRIPT_WIZ_RADB_SQL";

    /** Java radio button label on the Language screen */
    static final String TABLESCRIPT_WIZ_RADB_JAVA = "TABLESCRIPT_WIZ_RADB_JAVA";

    /** DNet radio button label on the Language screen */
    static final String TABLESCRIPT_WIZ_RADB_DNET = "TABLESCRIPT_WIZ_RADB_DNET";

    /**
     * The shared and unshared radio button keys name the two answers to the share question. A
     * third answer would need its own key and bundle entry.
     */
    static final String TABLESCRIPT_WIZ_RADB_SHARED = "TABLESCRIPT_WIZ_RADB_SHARED";

    static final String TABLESCRIPT_WIZ_QUEM_SCRIPT = "TABLESCRIPT_WIZ_QUEM_SCRIPT";

    /** The pod for the Finished screen */
    static final String TABLESCRIPT_WIZ_SENT_FINISH = "TABLESCRIPT_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // User wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String USER_WIZ_WINT = "USER_WIZ_WINT";

    static final String USER_WIZ_WIZT_NAME = "USER_WIZ_WIZT_NAME";

    static final String USER_WIZ_WIZD_NAME = "USER_WIZ_WIZD_NAME";

    static final String USER_WIZ_QUEM_NAME = "USER_WIZ_QUEM_NAME";

    static final String USER_WIZ_WIZT_PASSWORD = "USER_WIZ_WIZT_PASSWORD";

    /** The description for the Password screen. */
    static final String USER_WIZ_WIZD_PASSWORD = "USER_WIZ_WIZD_PASSWORD";

    /** The checkbox label on the Create User screen. */
    static final String USER_WIZ_CHKB_PASSWORD = "USER_WIZ_CHKB_PASSWORD";

    static final String USER_WIZ_LBCM_PASSWORD = "USER_WIZ_LBCM_PASSWORD";

    /** The label for the confirm password text field on the Create User screen. */
    static final String USER_WIZ_LBCM_CONFIRM_PASSWORD = "USER_WIZ_LBCM_CONFIRM_PASSWORD";

    /** The pod for the Finished screen of the Create User wizard. */
    static final String USER_WIZ_SENT_FINISH = "USER_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Version wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String VERSION_WIZ_WINT = "VERSION_WIZ_WINT";

    static final String VERSION_WIZ_WIZT_NAME = "VERSION_WIZ_WIZT_NAME";

    static final String VERSION_WIZ_WIZD_NAME = "VERSION_WIZ_WIZD_NAME";

    static final String VERSION_WIZ_QUEM_NAME = "VERSION_WIZ_QUEM_NAME";

    static final String VERSION_WIZ_WIZT_DESCRIPTION = "VERSION_WIZ_WIZT_DESCRIPTION";

    static final String VERSION_WIZ_WIZD_DESCRIPTION = "VERSION_WIZ_WIZD_DESCRIPTION";

    static final String VERSION_WIZ_QUEM_DESCRIPTION = "VERSION_WIZ_QUEM_DESCRIPTION";

    /** The pod for the Finished screen of the Version wizard. */
    static final String VERSION_WIZ_SENT_FINISH = "VERSION_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Notification Import wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String NOTIFICATIONIMPORT_WIZ_WINT = "NOTIFICATIONIMPORT_WIZ_WINT";
    /**
     * The import and export wizards spell every key out in full. The export file-name screen uses
     * SNCM where this screen uses QUEM, so one key cannot be turned into the other by swapping
     * IMPORT for EXPORT.
     */
    static final String NOTIFICATIONIMPORT_WIZ_WIZT_FILE_NAME = "NOTIFICATIONIMPORT_WIZ_WIZT_FILE_NAME";
    static final String NOTIFICATIONIMPORT_WIZ_WIZD_FILE_NAME = "NOTIFICATIONIMPORT_WIZ_WIZD_FILE_NAME";
    static final String NOTIFICATIONIMPORT_WIZ_SENT_FILE_NAME = "NOTIFICATIONIMPORT_WIZ_SENT_FILE_NAME";
    static final String NOTIFICATIONIMPORT_WIZ_QUEM_FILE_NAME = "NOTIFICATIONIMPORT_WIZ_QUEM_FILE_NAME";
    static final String NOTIFICATIONIMPORT_WIZ_BTTE_BROWSE = "NOTIFICATIONIMPORT_WIZ_BTTE_BROWSE";

    /**
     * The following constants are used on the Synchronization Object selection screen of the Notification Import
     * Wizard.
     */
    static final String NOTIFICATIONIMPORT_WIZ_WIZT_OBJECTS = "NOTIFICATIONIMPORT_WIZ_WIZT_OBJECTS";
    static final String NOTIFICATIONIMPORT_WIZ_WIZD_OBJECTS = "NOTIFICATIONIMPORT_WIZ_WIZD_OBJECTS";
    static final String NOTIFICATIONIMPORT_WIZ_SNTM_OBJECTS = "NOTIFICATIONIMPORT_WIZ_SNTM_OBJECTS";
    /**
     * Select-all and clear-all come as a pair for both the objects screen and the globals screen.
     * Each button has its own key, so the four labels can differ.
     */
    static final String NOTIFICATIONIMPORT_WIZ_BTTN_SELECT_ALL_OBJECTS = "NOTIFICATIONIMPORT_WIZ_BTTN_SELECT_ALL_OBJECTS";
    static final String NOTIFICATIONIMPORT_WIZ_BTTN_CLEAR_ALL_OBJECTS = "NOTIFICATIONIMPORT_WIZ_BTTN_CLEAR_ALL_OBJECTS";


    /**
     * The following constants are used on the Global Settings selection screen of the Notification Import Wizard.
     */
    static final String NOTIFICATIONIMPORT_WIZ_WIZT_GLOBAL_SETTINGS = "NOTIFICATIONIMPORT_WIZ_WIZT_GLOBAL_SETTINGS";
    static final String NOTIFICATIONIMPORT_WIZ_WIZD_GLOBAL_SETTINGS = "NOTIFICATIONIMPORT_WIZ_WIZD_GLOBAL_SETTINGS";
    static final String NOTIFICATIONIMPORT_WIZ_SNTM_GLOBALS = "NOTIFICATIONIMPORT_WIZ_SNTM_GLOBALS";
    static final String NOTIFICATIONIMPORT_WIZ_BTTN_SELECT_ALL_GLOBALS = "NOTIFICATIONIMPORT_WIZ_BTTN_SELECT_ALL_GLOBALS";
    static final String NOTIFICATIONIMPORT_WIZ_BTTN_CLEAR_ALL_GLOBALS = "NOTIFICATIONIMPORT_WIZ_BTTN_CLEAR_ALL_GLOBALS";

    /** The pod for the Finished screen of the Notification Import wizard. */
    static final String NOTIFICATIONIMPORT_WIZ_SENT_FINISH = "NOTIFICATIONIMPORT_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Notification Export wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String NOTIFICATIONEXPORT_WIZ_WINT = "NOTIFICATIONEXPORT_WIZ_WINT";
    /**
     * The export wizard has the same screen layout as the import wizard: file name, objects,
     * globals, finish. Its keys carry the EXPORT word and are looked up separately from the import
     * ones.
     */
    static final String NOTIFICATIONEXPORT_WIZ_WIZT_FILE_NAME = "NOTIFICATIONEXPORT_WIZ_WIZT_FILE_NAME";
    static final String NOTIFICATIONEXPORT_WIZ_WIZD_FILE_NAME = "NOTIFICATIONEXPORT_WIZ_WIZD_FILE_NAME";
    static final String NOTIFICATIONEXPORT_WIZ_SENT_FILE_NAME = "NOTIFICATIONEXPORT_WIZ_SENT_FILE_NAME";
    /**
     * This is the one file-name key whose shape differs from its import counterpart.
     */
    static final String NOTIFICATIONEXPORT_WIZ_SNCM_FILE_NAME = "NOTIFICATIONEXPORT_WIZ_SNCM_FILE_NAME";
    static final String NOTIFICATIONEXPORT_WIZ_BTTE_BROWSE = "NOTIFICATIONEXPORT_WIZ_BTTE_BROWSE";

    /**
     * The following constants are used on the Synchronization Object selection screen of the Notification Export
     * Wizard.
     */
    static final String NOTIFICATIONEXPORT_WIZ_WIZT_OBJECTS = "NOTIFICATIONEXPORT_WIZ_WIZT_OBJECTS";
    static final String NOTIFICATIONEXPORT_WIZ_WIZD_OBJECTS = "NOTIFICATIONEXPORT_WIZ_WIZD_OBJECTS";
    static final String NOTIFICATIONEXPORT_WIZ_SNTM_OBJECTS = "NOTIFICATIONEXPORT_WIZ_SNTM_OBJECTS";
    static final String NOTIFICATIONEXPORT_WIZ_BTTN_SELECT_ALL_OBJECTS = "NOTIFICATIONEXPORT_WIZ_BTTN_SELECT_ALL_OBJECTS";
    static final String NOTIFICATIONEXPORT_WIZ_BTTN_CLEAR_ALL_OBJECTS = "NOTIFICATIONEXPORT_WIZ_BTTN_CLEAR_ALL_OBJECTS";

    /**
     * The following constants are used on the Global Settings selection screen of the Notification Export Wizard.
     */
    static final String NOTIFICATIONEXPORT_WIZ_WIZT_GLOBAL_SETTINGS = "NOTIFICATIONEXPORT_WIZ_WIZT_GLOBAL_SETTINGS";
    static final String NOTIFICATIONEXPORT_WIZ_WIZD_GLOBAL_SETTINGS = "NOTIFICATIONEXPORT_WIZ_WIZD_GLOBAL_SETTINGS";
    static final String NOTIFICATIONEXPORT_WIZ_SNTM_GLOBALS = "NOTIFICATIONEXPORT_WIZ_SNTM_GLOBALS";
    static final String NOTIFICATIONEXPORT_WIZ_BTTN_SELECT_ALL_GLOBALS = "NOTIFICATIONEXPORT_WIZ_BTTN_SELECT_ALL_GLOBALS";
    static final String NOTIFICATIONEXPORT_WIZ_BTTN_CLEAR_ALL_GLOBALS = "NOTIFICATIONEXPORT_WIZ_BTTN_CLEAR_ALL_GLOBALS";

    /** The pod for the Finished screen of the Notification Export wizard. */
    static final String NOTIFICATIONEXPORT_WIZ_SENT_FINISH = "NOTIFICATIONEXPORT_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Notifier wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String NOTIFIER_WIZ_WINT = "NOTIFIER_WIZ_WINT";

    /**
     * The notifier, gateway and carrier wizards share a name screen and a description screen, each
     * with a title, description and question key. The gateway wizard adds a type screen between
     * them.
     */
    static final String NOTIFIER_WIZ_WIZT_NAME = "NOTIFIER_WIZ_WIZT_NAME";

    static final String NOTIFIER_WIZ_WIZD_NAME = "NOTIFIER_WIZ_WIZD_NAME";

    static final String NOTIFIER_WIZ_QUEM_NAME = "NOTIFIER_WIZ_QUEM_NAME";

    static final String NOTIFIER_WIZ_WIZT_DESCRIPTION = "NOTIFIER_WIZ_WIZT_DESCRIPTION";

    static final String NOTIFIER_WIZ_WIZD_DESCRIPTION = "NOTIFIER_WIZ_WIZD_DESCRIPTION";

    static final String NOTIFIER_WIZ_QUEM_DESCRIPTION = "NOTIFIER_WIZ_QUEM_DESCRIPTION";

    static final String NOTIFIER_WIZ_SENT_FINISH = "NOTIFIER_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Gateway wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String GATEWAY_WIZ_WINT = "GATEWAY_WIZ_WINT";

    static final String GATEWAY_WIZ_WIZT_NAME = "GATEWAY_WIZ_WIZT_NAME";

    static final String GATEWAY_WIZ_WIZD_NAME = "GATEWAY_WIZ_WIZD_NAME";

    static final String GATEWAY_WIZ_QUEM_NAME = "GATEWAY_WIZ_QUEM_NAME";

    static final String GATEWAY_WIZ_WIZT_TYPE = "GATEWAY_WIZ_WIZT_TYPE";

    /** The description for the Type screen */
    static final String GATEWAY_WIZ_WIZD_TYPE = "GATEWAY_WIZ_WIZD_TYPE";

    /**
     * Each gateway type on the Type screen has two keys, a radio button label and the sub-screen
     * text shown for it. Adding a type needs both keys, or its radio button has no matching
     * sub-screen text.
     */
    static final String GATEWAY_WIZ_QUES_TYPE = "GATEWAY_WIZ_QUES_TYPE";

    /** SMTP radio button label on the Type screen */
    static final String GATEWAY_WIZ_RADB_SMTP = "GATEWAY_WIZ_RADB_SMTP";

    /** SMTP sub-screen text on the Type screen */
    static final String GATEWAY_WIZ_SENT_SMTP = "GATEWAY_WIZ_SENT_SMTP";

    /** UDP radio button label on the Type screen */
    static final String GATEWAY_WIZ_RADB_UDP = "GATEWAY_WIZ_RADB_UDP";

    /** UDP sub-screen text on the Type screen */
    static final String GATEWAY_WIZ_SENT_UDP = "GATEWAY_WIZ_SENT_UDP";

    /** Sync radio button label on the Type screen */
    static final String GATEWAY_WIZ_RADB_SYNC = "GATEWAY_WIZ_RADB_SYNC";

    /** The sub-screen text on the Type screen */
    static final String GATEWAY_WIZ_SENT_SYNC = "GATEWAY_WIZ_SENT_SYNC";

    /** Device Tracker radio button label on the Type screen */
    static final String GATEWAY_WIZ_RADB_DEVICE_TRACKER = "GATEWAY_WIZ_RADB_DEVICE_TRACKER";

    /** The sub-screen text on the Type screen */
    static final String GATEWAY_WIZ_SENT_DEVICE_TRACKER = "GATEWAY_WIZ_SENT_DEVICE_TRACKER";

    /**
     * The gateway description screen keys follow the type screen keys, matching the screen order
     * described by the comments above.
     */
    static final String GATEWAY_WIZ_WIZT_DESCRIPTION = "GATEWAY_WIZ_WIZT_DESCRIPTION";

    static final String GATEWAY_WIZ_WIZD_DESCRIPTION = "GATEWAY_WIZ_WIZD_DESCRIPTION";

    static final String GATEWAY_WIZ_QUEM_DESCRIPTION = "GATEWAY_WIZ_QUEM_DESCRIPTION";

    static final String GATEWAY_WIZ_SENT_FINISH = "GATEWAY_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Carrier wizard
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    static final String CARRIER_WIZ_WINT = "CARRIER_WIZ_WINT";
    /**
     * The carrier wizard keys have the same name, description and finish shape as the notifier
     * wizard, with no type screen.
     */
    static final String CARRIER_WIZ_WIZT_NAME = "CARRIER_WIZ_WIZT_NAME";
    static final String CARRIER_WIZ_WIZD_NAME = "CARRIER_WIZ_WIZD_NAME";
    static final String CARRIER_WIZ_QUEM_NAME = "CARRIER_WIZ_QUEM_NAME";
    static final String CARRIER_WIZ_WIZT_DESCRIPTION = "CARRIER_WIZ_WIZT_DESCRIPTION";
    static final String CARRIER_WIZ_WIZD_DESCRIPTION = "CARRIER_WIZ_WIZD_DESCRIPTION";
    static final String CARRIER_WIZ_QUEM_DESCRIPTION = "CARRIER_WIZ_QUEM_DESCRIPTION";
    static final String CARRIER_WIZ_SENT_FINISH = "CARRIER_WIZ_SENT_FINISH";

    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Sybase Central Plug-in Preferences Page
    // ///////////////////////////////////////////////////////////////////////////////////////////////

    static final String PLUGINPREF_PROP_WINT = "PLUGINPREF_PROP_WINT";
    /**
     * The restore-defaults button and the table rows below belong to the same preferences page.
     * Each row has its own key, so a new preference row needs a new key and bundle entry.
     */
    static final String PLUGINPREF_PROP_LBCM_SETTINGS = "PLUGINPREF_PROP_LBCM_SETTINGS";
    static final String PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS = "PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS";
    static final String PLUGINPREF_PROP_TBLC_SHOW_SYNCMODEL_WIZ_PKEY = "PLUGINPREF_PROP_TBLC_SHOW_SYNCMODEL_WIZ_PKEY";
    static final String PLUGINPREF_PROP_TBLC_AUTO_CLOSE_MESSAGES_WINDOW = "PLUGINPREF_PROP_TBLC_AUTO_CLOSE_MESSAGES_WINDOW";
    /**
     * The two warning rows are separate keys, so each warning's wording can change on its own.
     */
    static final String PLUGINPREF_PROP_TBLC_WARN_OVERWRITE_DEPLOYED_SCRIPT = "PLUGINPREF_PROP_TBLC_WARN_OVERWRITE_DEPLOYED_SCRIPT";
    static final String PLUGINPREF_PROP_TBLC_WARN_EXCLUDE_COLUMN_FROM_SYNC = "PLUGINPREF_PROP_TBLC_WARN_EXCLUDE_COLUMN_FROM_SYNC";
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Sync Model Properties
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    static final String SYNCMODEL_PROP_WINT = "SYNCMODEL_PROP_WINT";
    /**
     * The sync model property labels reuse no wizard keys. Their text is looked up separately even
     * where it reads the same.
     */
    static final String SYNCMODEL_PROP_LBCM_PUBLICATION_NAME = "SYNCMODEL_PROP_LBCM_PUBLICATION_NAME";
    static final String SYNCMODEL_PROP_LBCM_SCRIPT_VERSION = "SYNCMODEL_PROP_LBCM_SCRIPT_VERSION";
}
