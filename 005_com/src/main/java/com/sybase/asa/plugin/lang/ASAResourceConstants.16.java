package com.sybase.asa.plugin.lang;

/*
 * This file is one segment of the ASAResourceConstants interface. It declares
 * resource key constants for the unload and extract wizards and their message
 * dialogs. Other segments of the interface declare the remaining keys.
 */
public interface ASAResourceConstants
{
	// Reload database file name
	public static final String UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME = "UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME";

	/**
	 * Each value is the constant's own name, and lookups use that string, not the identifier.
	 * Renaming the identifier alone keeps lookups working. Editing the string breaks them unless
	 * the resource entry is renamed to match. These are compile-time String constants, so classes
	 * that use them copy the value into their own class files. A changed value takes effect there
	 * only after those classes are recompiled.
	 */
	public static final String UNLOAD_WIZ_WIZT_NEW_DATABASE = "UNLOAD_WIZ_WIZT_NEW_DATABASE";

	/**
	 * Pairs with the WIZT key above for the same page, so adding or removing the page means adding
	 * or removing both.
	 */
	public static final String UNLOAD_WIZ_WIZD_NEW_DATABASE = "UNLOAD_WIZ_WIZD_NEW_DATABASE";

	// The database file which will be created by the reload database wizard
	public static final String UNLOAD_WIZ_SENT_NEW_DATABASE_FILE = "UNLOAD_WIZ_SENT_NEW_DATABASE_FILE";

	// A description that explains how to construct a string representing the
	// database file
	// which will be created by the reload database wizard
	public static final String UNLOAD_WIZ_SNCM_NEW_DATABASE_FILE = "UNLOAD_WIZ_SNCM_NEW_DATABASE_FILE";

	// The name that appears on the button which, when pressed, brings up the
	// file chooser dialog
	public static final String UNLOAD_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE = "UNLOAD_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE";

	// The title of the group of options that specify the page size for the new
	// database
	public static final String UNLOAD_WIZ_QUES_PAGE_SIZE = "UNLOAD_WIZ_QUES_PAGE_SIZE";

	// A description of the page size of 2048 bytes
	public static final String UNLOAD_WIZ_RADB_2048_BYTES = "UNLOAD_WIZ_RADB_2048_BYTES";

	// A description of the page size of 4096 bytes
	public static final String UNLOAD_WIZ_RADB_4096_BYTES = "UNLOAD_WIZ_RADB_4096_BYTES";

	// A description of the page size of 8192 bytes
	public static final String UNLOAD_WIZ_RADB_8192_BYTES = "UNLOAD_WIZ_RADB_8192_BYTES";

	// A description of the page size of 16384 bytes
	public static final String UNLOAD_WIZ_RADB_16384_BYTES = "UNLOAD_WIZ_RADB_16384_BYTES";

	// A description of the page size of 32768 bytes
	public static final String UNLOAD_WIZ_RADB_32768_BYTES = "UNLOAD_WIZ_RADB_32768_BYTES";

	// The check-box that determines whether a database is reloaded with
	// encryption.
	public static final String UNLOAD_WIZ_CHKB_ENCRYPT = "UNLOAD_WIZ_CHKB_ENCRYPT";

	// The description of the AES encryption algorithm
	public static final String UNLOAD_WIZ_RADB_AES = "UNLOAD_WIZ_RADB_AES";

	// The description of the AES FIPS encryption algorithm
	public static final String UNLOAD_WIZ_RADB_AES_FIPS = "UNLOAD_WIZ_RADB_AES_FIPS";

	// The prompt that appears next to the field where the user enters the
	// encryption key for the database to be reloaded
	public static final String UNLOAD_WIZ_LBCM_ENCRYPTION_KEY = "UNLOAD_WIZ_LBCM_ENCRYPTION_KEY";

	// The prompt that appears next to the field where the user enters the
	// confirmation of the encryption key for the database to be reloaded
	public static final String UNLOAD_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY = "UNLOAD_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY";

	// The description of the radio button that indicates whether the encryption
	// key should apply to the database or to specified tables
	public static final String UNLOAD_WIZ_RADB_DATABASE_ENCRYPTION = "UNLOAD_WIZ_RADB_DATABASE_ENCRYPTION";

	// The description of the radio button that indicates whether the encryption
	// key should apply to the database or to specified tables
	public static final String UNLOAD_WIZ_RADB_TABLE_ENCRYPTION = "UNLOAD_WIZ_RADB_TABLE_ENCRYPTION";

	/**
	 * The WIZT and WIZD pair for the existing database page, parallel to the pair used for the new
	 * database page.
	 */
	public static final String UNLOAD_WIZ_WIZT_EXISTING_DATABASE = "UNLOAD_WIZ_WIZT_EXISTING_DATABASE";

	/**
	 * Goes with UNLOAD_WIZ_WIZT_EXISTING_DATABASE above; keep the two in step.
	 */
	public static final String UNLOAD_WIZ_WIZD_EXISTING_DATABASE = "UNLOAD_WIZ_WIZD_EXISTING_DATABASE";

	// The title of the panel that lets the user select an existing database to
	// which to data will be reloaded
	public static final String UNLOAD_WIZ_QUEM_EXISTING_DATABASE = "UNLOAD_WIZ_QUEM_EXISTING_DATABASE";

	/**
	 * Label key for the connect button in the unload wizard; EXTRACT_WIZ_BTTE_CONNECT is the
	 * extract wizard's own key for its counterpart.
	 */
	public static final String UNLOAD_WIZ_BTTE_CONNECT = "UNLOAD_WIZ_BTTE_CONNECT";

	// The message that appears in the dialog box if the same database is reloaded as is 
	// currently being unloaded
	public static final String UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE = "UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE";

	// The title of the group of options that specify structural aspects of the reload
	public static final String UNLOAD_WIZ_WIZT_STRUCTURE = "UNLOAD_WIZ_WIZT_STRUCTURE";

	// The title of the group of options that specify structural aspects of the reload
	public static final String UNLOAD_WIZ_WIZD_STRUCTURE = "UNLOAD_WIZ_WIZD_STRUCTURE";

	// The title of the group of options that specify aspects of data to be reloaded
	public static final String UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA = "UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA";

	// A description of the option indicating that both the structure and data for the database are to be unloaded
	public static final String UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA = "UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA";

	// A description of the option indicating that only the structure for the database is to be unloaded
	public static final String UNLOAD_WIZ_RADB_STRUCTURE_ONLY = "UNLOAD_WIZ_RADB_STRUCTURE_ONLY";

	// A description of the option indicating that only data for the database is to be unloaded
	public static final String UNLOAD_WIZ_RADB_DATA_ONLY = "UNLOAD_WIZ_RADB_DATA_ONLY";

	// Option that indicates whether data is to be reloaded in the primary key order
	public static final String UNLOAD_WIZ_SENT_ORDER_DATA = "UNLOAD_WIZ_SENT_ORDER_DATA";

	// Option that indicates whether data is to be reloaded in the primary key order
	public static final String UNLOAD_WIZ_CHKB_ORDER_DATA = "UNLOAD_WIZ_CHKB_ORDER_DATA";

	// Option that indicates whether table-level encryption is removed from the
	// reloaded tables
	public static final String UNLOAD_WIZ_SENT_REMOVE_ENCRYPTION_FROM_TABLES = "UNLOAD_WIZ_SENT_REMOVE_ENCRYPTION_FROM_TABLES";

	// Option that indicates whether table-level encryption is removed from the
	// reloaded tables
	public static final String UNLOAD_WIZ_CHKB_REMOVE_ENCRYPTION_FROM_TABLES = "UNLOAD_WIZ_CHKB_REMOVE_ENCRYPTION_FROM_TABLES";

	// Option that indicates whether materialized view refresh commands are inserted into the reload script
	public static final String UNLOAD_WIZ_SENT_REFRESH_MATERIALIZED_VIEWS = "UNLOAD_WIZ_SENT_REFRESH_MATERIALIZED_VIEWS";

	// Option that indicates whether materialized view refresh commands are inserted into the reload script
	public static final String UNLOAD_WIZ_CHKB_REFRESH_MATERIALIZED_VIEWS = "UNLOAD_WIZ_CHKB_REFRESH_MATERIALIZED_VIEWS";

	// The title of the group of options that specify which tables to reload
	public static final String UNLOAD_WIZ_WIZT_TABLES = "UNLOAD_WIZ_WIZT_TABLES";

	// The title of the group of options that specify which tables to reload
	public static final String UNLOAD_WIZ_WIZD_TABLES = "UNLOAD_WIZ_WIZD_TABLES";

	// The title of one of the available options for reloading
	public static final String UNLOAD_WIZ_QUES_TABLES = "UNLOAD_WIZ_QUES_TABLES";

	// The title of one of the available options for specifying which objects are to be reloaded in the structure/data reload
	public static final String UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS = "UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS";

	// The title of one of the available options for specifying which objects are to be reloaded in the structure/data reload
	public static final String UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES = "UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES";

	// A description of a list of tables that are available for reloading
	public static final String UNLOAD_WIZ_SNCM_AVAILABLE_TABLES = "UNLOAD_WIZ_SNCM_AVAILABLE_TABLES";

	// The text for the button which, when pressed, adds the selected tables to the list of tables to be reloaded
	public static final String UNLOAD_WIZ_BTTN_ADD_ARROWS = "UNLOAD_WIZ_BTTN_ADD_ARROWS";

	// The text for the button which, when pressed, adds all of the tables
	// available for reloading to the list of tables to be reloaded
	public static final String UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS = "UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS";

	// The text for the button which, when pressed, removes the selected tables
	// from the list of tables to be reloaded
	public static final String UNLOAD_WIZ_BTTN_REMOVE_ARROWS = "UNLOAD_WIZ_BTTN_REMOVE_ARROWS";

	// The text for the button which, when pressed, removes all of the tables
	// from the list of tables to be reloaded
	public static final String UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS = "UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS";

	// The title of the list of tables to be reloaded
	public static final String UNLOAD_WIZ_SNCM_SELECTED_TABLES = "UNLOAD_WIZ_SNCM_SELECTED_TABLES";

	/**
	 * First of a RADB and RADC pair that offers all tables versus selected tables; read it
	 * together with the next key.
	 */
	public static final String UNLOAD_WIZ_RADB_SHOW_ALL_TABLES = "UNLOAD_WIZ_RADB_SHOW_ALL_TABLES";

	/**
	 * Second half of the pair above; its value keeps the RADC spelling, so it must not be changed
	 * to RADB.
	 */
	public static final String UNLOAD_WIZ_RADC_SHOW_SELECTED_TABLES = "UNLOAD_WIZ_RADC_SHOW_SELECTED_TABLES";

	// The title of the group of options that specify the files to which data
	// will be reloaded
	public static final String UNLOAD_WIZ_WIZT_DATA = "UNLOAD_WIZ_WIZT_DATA";

	// The title of the group of options that specify the files to which data
	// will be reloaded
	public static final String UNLOAD_WIZ_WIZD_DATA = "UNLOAD_WIZ_WIZD_DATA";

	// The title of one of the sets of options for reloading to different database
	public static final String UNLOAD_WIZ_QUES_UNLOAD_TYPE = "UNLOAD_WIZ_QUES_UNLOAD_TYPE";

	/**
	 * First of the RADB pair under UNLOAD_WIZ_QUES_UNLOAD_TYPE; the internal and external options
	 * are separate keys.
	 */
	public static final String UNLOAD_WIZ_RADB_INTERNAL_UNLOAD = "UNLOAD_WIZ_RADB_INTERNAL_UNLOAD";

	/**
	 * Second option under UNLOAD_WIZ_QUES_UNLOAD_TYPE, paired with the internal key above.
	 */
	public static final String UNLOAD_WIZ_RADB_EXTERNAL_UNLOAD = "UNLOAD_WIZ_RADB_EXTERNAL_UNLOAD";

	// A description of how a directory can be specified to which the data will
	// be reloaded
	public static final String UNLOAD_WIZ_SNCM_UNLOAD_DIRECTORY = "UNLOAD_WIZ_SNCM_UNLOAD_DIRECTORY";

	// The name that appears on the button which, when pressed, brings up the
	// directory chooser dialog
	public static final String UNLOAD_WIZ_BTTE_BROWSE_UNLOAD_DIRECTORY = "UNLOAD_WIZ_BTTE_BROWSE_UNLOAD_DIRECTORY";

	// One of the sets of options for reloading to different database
	public static final String UNLOAD_WIZ_QUES_RELOAD_TYPE = "UNLOAD_WIZ_QUES_RELOAD_TYPE";

	/**
	 * First of the RADB pair under UNLOAD_WIZ_QUES_RELOAD_TYPE, parallel to the unload-type pair.
	 */
	public static final String UNLOAD_WIZ_RADB_INTERNAL_RELOAD = "UNLOAD_WIZ_RADB_INTERNAL_RELOAD";

	/**
	 * Second option under UNLOAD_WIZ_QUES_RELOAD_TYPE, paired with the internal key above.
	 */
	public static final String UNLOAD_WIZ_RADB_EXTERNAL_RELOAD = "UNLOAD_WIZ_RADB_EXTERNAL_RELOAD";

	// Title of the panel that prompts the user to select a new database to
	// which to reload
	public static final String UNLOAD_WIZ_WIZT_CONNECT = "UNLOAD_WIZ_WIZT_CONNECT";

	// Title of the panel that prompts the user to select a new database to
	// which to reload
	public static final String UNLOAD_WIZ_WIZD_CONNECT = "UNLOAD_WIZ_WIZD_CONNECT";

	// Title of the panel that prompts the user to select a new database to
	// which to reload
	public static final String UNLOAD_WIZ_SENT_CONNECT = "UNLOAD_WIZ_SENT_CONNECT";

	/**
	 * The CHKB key that goes with UNLOAD_WIZ_SENT_CONNECT above, following the SENT then CHKB
	 * pattern used for the other options.
	 */
	public static final String UNLOAD_WIZ_CHKB_CONNECT = "UNLOAD_WIZ_CHKB_CONNECT";

	// The prompt which gives the name of the database that will be reloaded
	public static final String UNLOAD_WIZ_LBCM_DATABASE_NAME = "UNLOAD_WIZ_LBCM_DATABASE_NAME";

	// The prompt that asks whether the database to be reloaded is to be shut down automatically
	public static final String UNLOAD_WIZ_CHKB_STOP = "UNLOAD_WIZ_CHKB_STOP";

	// The text which appears on the summary panel
	public static final String UNLOAD_WIZ_SENT_FINISH = "UNLOAD_WIZ_SENT_FINISH";

	// The title of the dialog box which appears while a database is being unloaded
	public static final String UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATABASE = "UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATABASE";

	// The title of the dialog box which appears while data is being unloaded
	public static final String UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATA = "UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATA";

	// The message that appears in the dialog box while the database to be
	// reloaded is being stopped
	public static final String UNLOAD_MESSAGES_DLG_SENE_STOPPING_DATABASE = "UNLOAD_MESSAGES_DLG_SENE_STOPPING_DATABASE";

	// The message that appears in the dialog box while the database is being unloaded
	public static final String UNLOAD_MESSAGES_DLG_SENE_UNLOADING = "UNLOAD_MESSAGES_DLG_SENE_UNLOADING";

	// The message that appears in a dialog box if the database to be reloaded cannot be stopped
	public static final String UNLOAD_MESSAGES_DLG_ERRM_STOP_DATABASE_FAILED = "UNLOAD_MESSAGES_DLG_ERRM_STOP_DATABASE_FAILED";

	// The message that appears in a dialog box if the database cannot be unloaded
	public static final String UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED = "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED";

	// The message that appears in a dialog box if the data cannot be unloaded
	public static final String UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATA_FAILED = "UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATA_FAILED";

	// Extract database wizard
	public static final String EXTRACT_WIZ_WINT = "EXTRACT_WIZ_WINT";
	/**
	 * Error message key for the extract wizard. Its value carries the EXTRACT_WIZ prefix, so no
	 * unload key can collide with it.
	 */
	public static final String EXTRACT_WIZ_ERRM_NO_CONNECTIONS = "EXTRACT_WIZ_ERRM_NO_CONNECTIONS";
	/**
	 * The intro page keys come as WIZT, WIZD and SENT, the same order used for the other extract
	 * pages.
	 */
	public static final String EXTRACT_WIZ_WIZT_INTRO = "EXTRACT_WIZ_WIZT_INTRO";
	public static final String EXTRACT_WIZ_WIZD_INTRO = "EXTRACT_WIZ_WIZD_INTRO";
	public static final String EXTRACT_WIZ_SENT_INTRO = "EXTRACT_WIZ_SENT_INTRO";
	/**
	 * Database page keys: WIZT and WIZD, then the QUEM key below.
	 */
	public static final String EXTRACT_WIZ_WIZT_DATABASE = "EXTRACT_WIZ_WIZT_DATABASE";
	public static final String EXTRACT_WIZ_WIZD_DATABASE = "EXTRACT_WIZ_WIZD_DATABASE";
	public static final String EXTRACT_WIZ_QUEM_DATABASE = "EXTRACT_WIZ_QUEM_DATABASE";
	/**
	 * Each ERRM key here is a separate message, and none is shared with the unload wizard.
	 */
	public static final String EXTRACT_WIZ_ERRM_CANT_EXTRACT_FROM_LEGACY_DATABASE = "EXTRACT_WIZ_ERRM_CANT_EXTRACT_FROM_LEGACY_DATABASE";
	public static final String EXTRACT_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED = "EXTRACT_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED";
	public static final String EXTRACT_WIZ_ERRM_NO_PUBLISHER = "EXTRACT_WIZ_ERRM_NO_PUBLISHER";
	public static final String EXTRACT_WIZ_ERRM_NO_REMOTE_USERS = "EXTRACT_WIZ_ERRM_NO_REMOTE_USERS";
	/**
	 * Isolation level page: WIZT, WIZD and SENT, then a QUEM title over the four RADB options.
	 */
	public static final String EXTRACT_WIZ_WIZT_ISOLATION_LEVEL = "EXTRACT_WIZ_WIZT_ISOLATION_LEVEL";
	public static final String EXTRACT_WIZ_WIZD_ISOLATION_LEVEL = "EXTRACT_WIZ_WIZD_ISOLATION_LEVEL";
	public static final String EXTRACT_WIZ_SENT_ISOLATION_LEVEL = "EXTRACT_WIZ_SENT_ISOLATION_LEVEL";
	public static final String EXTRACT_WIZ_QUEM_ISOLATION_LEVEL = "EXTRACT_WIZ_QUEM_ISOLATION_LEVEL";
	/**
	 * Four keys, one for each level from 0 through 3. The digit exists only inside the key string,
	 * and no key here covers a level outside 0 to 3.
	 */
	public static final String EXTRACT_WIZ_RADB_ISOLATION_LEVEL_0 = "EXTRACT_WIZ_RADB_ISOLATION_LEVEL_0";
	public static final String EXTRACT_WIZ_RADB_ISOLATION_LEVEL_1 = "EXTRACT_WIZ_RADB_ISOLATION_LEVEL_1";
	public static final String EXTRACT_WIZ_RADB_ISOLATION_LEVEL_2 = "EXTRACT_WIZ_RADB_ISOLATION_LEVEL_2";
	public static final String EXTRACT_WIZ_RADB_ISOLATION_LEVEL_3 = "EXTRACT_WIZ_RADB_ISOLATION_LEVEL_3";
	/**
	 * Remote user page keys, followed by the SENT and CHKB pair for starting subscriptions.
	 */
	public static final String EXTRACT_WIZ_WIZT_REMOTE_USER = "EXTRACT_WIZ_WIZT_REMOTE_USER";
	public static final String EXTRACT_WIZ_WIZD_REMOTE_USER = "EXTRACT_WIZ_WIZD_REMOTE_USER";
	public static final String EXTRACT_WIZ_QUEM_REMOTE_USER = "EXTRACT_WIZ_QUEM_REMOTE_USER";
	public static final String EXTRACT_WIZ_SENT_START_SUBSCRIPTIONS = "EXTRACT_WIZ_SENT_START_SUBSCRIPTIONS";
	public static final String EXTRACT_WIZ_CHKB_START_SUBSCRIPTIONS = "EXTRACT_WIZ_CHKB_START_SUBSCRIPTIONS";
	/**
	 * Error message key kept apart from EXTRACT_WIZ_ERRM_NO_PUBLISHER; the two values differ and
	 * need separate entries.
	 */
	public static final String EXTRACT_WIZ_ERRM_NO_PUBLISHER_ADDRESS = "EXTRACT_WIZ_ERRM_NO_PUBLISHER_ADDRESS";
	/**
	 * Reload type page. Each of the three RADB options below is followed by its own SENT key.
	 */
	public static final String EXTRACT_WIZ_WIZT_RELOAD_TYPE = "EXTRACT_WIZ_WIZT_RELOAD_TYPE";
	public static final String EXTRACT_WIZ_WIZD_RELOAD_TYPE = "EXTRACT_WIZ_WIZD_RELOAD_TYPE";
	public static final String EXTRACT_WIZ_SENT_RELOAD_TYPE = "EXTRACT_WIZ_SENT_RELOAD_TYPE";
	/**
	 * Each RADB option is followed by a SENT key with the same suffix; adding an option means
	 * adding both.
	 */
	public static final String EXTRACT_WIZ_RADB_RELOAD_FILE = "EXTRACT_WIZ_RADB_RELOAD_FILE";
	public static final String EXTRACT_WIZ_SENT_RELOAD_FILE = "EXTRACT_WIZ_SENT_RELOAD_FILE";
	public static final String EXTRACT_WIZ_RADB_NEW_DATABASE = "EXTRACT_WIZ_RADB_NEW_DATABASE";
	public static final String EXTRACT_WIZ_SENT_NEW_DATABASE = "EXTRACT_WIZ_SENT_NEW_DATABASE";
	public static final String EXTRACT_WIZ_RADB_EXISTING_DATABASE = "EXTRACT_WIZ_RADB_EXISTING_DATABASE";
	public static final String EXTRACT_WIZ_SENT_EXISTING_DATABASE = "EXTRACT_WIZ_SENT_EXISTING_DATABASE";
	/**
	 * Reload file page, parallel to the unload wizard's reload file keys.
	 */
	public static final String EXTRACT_WIZ_WIZT_RELOAD_FILE = "EXTRACT_WIZ_WIZT_RELOAD_FILE";
	public static final String EXTRACT_WIZ_WIZD_RELOAD_FILE = "EXTRACT_WIZ_WIZD_RELOAD_FILE";
	public static final String EXTRACT_WIZ_SENT_RELOAD_FILE_NAME = "EXTRACT_WIZ_SENT_RELOAD_FILE_NAME";
	public static final String EXTRACT_WIZ_SNCM_RELOAD_FILE_NAME = "EXTRACT_WIZ_SNCM_RELOAD_FILE_NAME";
	public static final String EXTRACT_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME = "EXTRACT_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME";
	/**
	 * Every EXTRACT_WIZ value carries its own prefix, so this key never shares an entry with
	 * UNLOAD_WIZ_WIZT_NEW_DATABASE even though the rest of the name is identical. Text for one
	 * wizard can change without touching the other.
	 */
	public static final String EXTRACT_WIZ_WIZT_NEW_DATABASE = "EXTRACT_WIZ_WIZT_NEW_DATABASE";
	public static final String EXTRACT_WIZ_WIZD_NEW_DATABASE = "EXTRACT_WIZ_WIZD_NEW_DATABASE";
	public static final String EXTRACT_WIZ_SENT_NEW_DATABASE_FILE = "EXTRACT_WIZ_SENT_NEW_DATABASE_FILE";
	public static final String EXTRACT_WIZ_SNCM_NEW_DATABASE_FILE = "EXTRACT_WIZ_SNCM_NEW_DATABASE_FILE";
	public static final String EXTRACT_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE = "EXTRACT_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE";
	public static final String EXTRACT_WIZ_QUES_PAGE_SIZE = "EXTRACT_WIZ_QUES_PAGE_SIZE";
	/**
	 * The same five page sizes as the unload wizard, each double the one before: 2048, 4096, 8192,
	 * 16384, 32768, that is 2048 × 2^4 at the top. Any further size would need its own key in both
	 * wizards.
	 */
	public static final String EXTRACT_WIZ_RADB_2048_BYTES = "EXTRACT_WIZ_RADB_2048_BYTES";
	public static final String EXTRACT_WIZ_RADB_4096_BYTES = "EXTRACT_WIZ_RADB_4096_BYTES";
	public static final String EXTRACT_WIZ_RADB_8192_BYTES = "EXTRACT_WIZ_RADB_8192_BYTES";
	public static final String EXTRACT_WIZ_RADB_16384_BYTES = "EXTRACT_WIZ_RADB_16384_BYTES";
	public static final String EXTRACT_WIZ_RADB_32768_BYTES = "EXTRACT_WIZ_RADB_32768_BYTES";
	/**
	 * Encryption keys mirror the unload wizard's CHKB, RADB and LBCM set one for one.
	 */
	public static final String EXTRACT_WIZ_CHKB_ENCRYPT = "EXTRACT_WIZ_CHKB_ENCRYPT";
	public static final String EXTRACT_WIZ_RADB_AES = "EXTRACT_WIZ_RADB_AES";
	public static final String EXTRACT_WIZ_RADB_AES_FIPS = "EXTRACT_WIZ_RADB_AES_FIPS";
	public static final String EXTRACT_WIZ_LBCM_ENCRYPTION_KEY = "EXTRACT_WIZ_LBCM_ENCRYPTION_KEY";
	public static final String EXTRACT_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY = "EXTRACT_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY";
	public static final String EXTRACT_WIZ_RADB_DATABASE_ENCRYPTION = "EXTRACT_WIZ_RADB_DATABASE_ENCRYPTION";
	public static final String EXTRACT_WIZ_RADB_TABLE_ENCRYPTION = "EXTRACT_WIZ_RADB_TABLE_ENCRYPTION";
	/**
	 * Existing database page keys, matching UNLOAD_WIZ_WIZT_EXISTING_DATABASE and its neighbours.
	 */
	public static final String EXTRACT_WIZ_WIZT_EXISTING_DATABASE = "EXTRACT_WIZ_WIZT_EXISTING_DATABASE";
	public static final String EXTRACT_WIZ_WIZD_EXISTING_DATABASE = "EXTRACT_WIZ_WIZD_EXISTING_DATABASE";
	public static final String EXTRACT_WIZ_QUEM_EXISTING_DATABASE = "EXTRACT_WIZ_QUEM_EXISTING_DATABASE";
	public static final String EXTRACT_WIZ_BTTE_CONNECT = "EXTRACT_WIZ_BTTE_CONNECT";
	/**
	 * Counterpart of UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE, kept as a separate key so
	 * the two wizards' messages can differ.
	 */
	public static final String EXTRACT_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE = "EXTRACT_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE";
	/**
	 * Structure page keys, mirroring the unload wizard's structure page.
	 */
	public static final String EXTRACT_WIZ_WIZT_STRUCTURE = "EXTRACT_WIZ_WIZT_STRUCTURE";
	public static final String EXTRACT_WIZ_WIZD_STRUCTURE = "EXTRACT_WIZ_WIZD_STRUCTURE";
	public static final String EXTRACT_WIZ_QUES_STRUCTURE_OR_DATA = "EXTRACT_WIZ_QUES_STRUCTURE_OR_DATA";
	public static final String EXTRACT_WIZ_RADB_STRUCTURE_AND_DATA = "EXTRACT_WIZ_RADB_STRUCTURE_AND_DATA";
	public static final String EXTRACT_WIZ_RADB_STRUCTURE_ONLY = "EXTRACT_WIZ_RADB_STRUCTURE_ONLY";
	public static final String EXTRACT_WIZ_RADB_DATA_ONLY = "EXTRACT_WIZ_RADB_DATA_ONLY";
	/**
	 * Each option here is a SENT key followed by its CHKB key, in the same order as the unload
	 * wizard.
	 */
	public static final String EXTRACT_WIZ_SENT_ORDER_DATA = "EXTRACT_WIZ_SENT_ORDER_DATA";
	public static final String EXTRACT_WIZ_CHKB_ORDER_DATA = "EXTRACT_WIZ_CHKB_ORDER_DATA";
	public static final String EXTRACT_WIZ_SENT_REMOVE_ENCRYPTION_FROM_TABLES = "EXTRACT_WIZ_SENT_REMOVE_ENCRYPTION_FROM_TABLES";
	public static final String EXTRACT_WIZ_CHKB_REMOVE_ENCRYPTION_FROM_TABLES = "EXTRACT_WIZ_CHKB_REMOVE_ENCRYPTION_FROM_TABLES";
	public static final String EXTRACT_WIZ_SENT_REFRESH_MATERIALIZED_VIEWS = "EXTRACT_WIZ_SENT_REFRESH_MATERIALIZED_VIEWS";
	public static final String EXTRACT_WIZ_CHKB_REFRESH_MATERIALIZED_VIEWS = "EXTRACT_WIZ_CHKB_REFRESH_MATERIALIZED_VIEWS";
	/**
	 * Page keyed PARTS: WIZT and WIZD, then a QUES title over the checkbox keys that follow.
	 */
	public static final String EXTRACT_WIZ_WIZT_PARTS = "EXTRACT_WIZ_WIZT_PARTS";
	public static final String EXTRACT_WIZ_WIZD_PARTS = "EXTRACT_WIZ_WIZD_PARTS";
	public static final String EXTRACT_WIZ_QUES_WHICH_PARTS = "EXTRACT_WIZ_QUES_WHICH_PARTS";
	/**
	 * The only CHKB key listed under EXTRACT_WIZ_QUES_WHICH_PARTS.
	 */
	public static final String EXTRACT_WIZ_CHKB_FOREIGN_KEYS = "EXTRACT_WIZ_CHKB_FOREIGN_KEYS";
}
