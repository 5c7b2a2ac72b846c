/*
 * Supplies the English text for the plug-in's wizards, property sheets, dialogs, server
 * statistics, database property descriptions and system event names as one
 * java.util.ListResourceBundle. Each row of the static table pairs a key with its text. Almost
 * every key is a constant inherited from ASAResourceConstants; the last group of rows uses literal
 * event-name strings as keys. When a caller first looks up a key, the standard ResourceBundle
 * machinery calls getContents once for that bundle instance and copies the rows into a hash map
 * that serves every later lookup. Placeholders such as {0}, {1} and {2} come back in the text
 * unchanged, so the caller must fill them in.
 */
package com.sybase.asa.plugin;

import java.util.ListResourceBundle;

/**
 * Implementing ASAResourceConstants is what lets the table name its keys without qualification,
 * such as DATABASE_WIZ_WINT instead of ASAResourceConstants.DATABASE_WIZ_WINT. Every constant used
 * as a key must therefore be a String: ListResourceBundle casts each key to String while it loads
 * the table, and any other type fails that lookup with a ClassCastException.
 */
public class ASAResourceBundle2 extends ListResourceBundle implements
	ASAResourceConstants {

    /**
     * Each inner array is a two-element row: element 0 is the key and element 1 is the text
     * returned for it. Neither may be null, because ListResourceBundle throws NullPointerException
     * on a null key or value while building its map. Row order does not matter to lookup, but keys
     * must be distinct. If two constants share a value, the later row silently replaces the
     * earlier one in the map, so one string quietly goes missing. The comment lines only group
     * rows by wizard or dialog and have no effect on lookup.
     */
    static final Object[][] contents = new Object[][] {

	    {
		UTILITY_WIZ_SENT_LOCAL_COMPUTER,
		"(A new local server will be started automatically)" },
	    {
		UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN,
		"&In the future, do not show this page" },
	    {
		UTILITY_MESSAGES_DLG_LBCM_MESSAGES, "&Messages:"
	    },
	    {
		UTILITY_MESSAGES_DLG_CHKB_CLOSE_WHEN_COMPLETED,
		"&Close this window when the operation completes" },
	    {
		UTILITY_MESSAGES_DLG_SENE_WORKING, "Working..."
	    },
	    {
		UTILITY_MESSAGES_DLG_SENT_COMPLETED, "Completed."
	    },
	    {
		UTILITY_MESSAGES_DLG_SENT_FAILED, "Failed."
	    },

	    // CREATE DATABASE WIZARD

	    {
		DATABASE_WIZ_WINT, "Create a Database"
	    },
	    {
		DATABASE_WIZ_ERRM_CHECK_FOR_CE_FILE,
		"Could not determine whether the file '{0}' exists on your Windows CE device." },
	    {
		DATABASE_WIZ_SENT_WELCOME,
		"Welcome to the Create Database wizard. This wizard allows you "
			+ "to create a new database, either on this computer or on "
			+ "any other computer that is currently running an "
			+ "Adaptive Server Anywhere database server." },
	    {
		DATABASE_WIZ_SENT_INTRO,
		"When you create a new database, you specify a number of "
			+ "database attributes, such as whether the database is case sensitive "
			+ "or encrypted, and whether trailing blanks are ignored when making "
			+ "comparisons.\n\n"
			+ "A database is stored in an operating system file. In order to create "
			+ "a new database, you must be connected to a server on the computer "
			+ "where you want to store the database file. If you want to create the "
			+ "database file on this computer and you are not currently running a "
			+ "server, the wizard can start a server for you." },
	    {
		DATABASE_WIZ_QUES_COMPUTER,
		"Do you want to create a database on this computer or "
			+ "on another computer?" },
	    {
		DATABASE_WIZ_RADB_LOCAL_COMPUTER, "Create a database on &this computer"
	    },
	    {
		DATABASE_WIZ_RADC_OTHER_COMPUTER,
		"Create a database on the following &server computer:" },
	    {
		DATABASE_WIZ_SENT_DATABASE_FILE,
		"A database is stored in an operating system file. You must specify "
			+ "the directory and file name where you want to save the main database file." },
	    {
		DATABASE_WIZ_SNCM_DATABASE_FILE,
		"&Save the main database file to the following file:" },
	    {
		DATABASE_WIZ_BTTE_BROWSE_DATABASE_FILE, "B&rowse..."
	    },
	    {
		DATABASE_WIZ_SENT_CREATE_FOR_CE,
		"Sybase Central has detected that ActiveSync is installed on this computer. "
			+ "If the database you are creating is intended to reside on a Windows CE "
			+ "device, then this wizard will choose appropriate settings for the database "
			+ "and also give you the option of copying the database to your Windows CE "
			+ "device." },
	    {
		DATABASE_WIZ_CHKB_CREATE_FOR_CE, "&Create this database for Windows CE"
	    },
	    {
		DATABASE_WIZ_SENT_COPY_TO_CE,
		"The database will be created on this computer, but you can "
			+ "choose to copy it to your Windows CE device. You can also "
			+ "choose to delete the database from this computer once the "
			+ "copy has completed." },
	    {
		DATABASE_WIZ_CHKB_COPY_TO_CE, "&Copy the database to your Windows CE device"
	    },
	    {
		DATABASE_WIZ_LBCM_WINDOWS_CE_FILE_NAME, "&Windows CE File name:"
	    },
	    {
		DATABASE_WIZ_CHKB_DELETE_DESKTOP_DATABASE, "&Delete the desktop database after copying"
	    },
	    {
		DATABASE_WIZ_SENT_LOG_FILE,
		"You can choose to have the database maintain a transaction log file, "
			+ "in order to provide much greater protection against media failure, "
			+ "better performance, and the ability to replicate data. To specify "
			+ "the name of the transaction log file, provide either a full path "
			+ "name, or just a file name (in which case the transaction log will "
			+ "reside in the same directory as the database file)." },
	    {
		DATABASE_WIZ_CHKC_LOG_FILE,
		"&Maintain the following transaction log file:" },
	    {
		DATABASE_WIZ_BTTE_BROWSE_LOG_FILE, "B&rowse..."
	    },
	    {
		DATABASE_WIZ_SENT_MIRROR_LOG_FILE,
		"You can choose to use transaction log mirroring to maintain an "
			+ "identical transaction log file on another device. This protects "
			+ "against media failure on the transaction log, but may reduce performance." },
	    {
		DATABASE_WIZ_CHKC_MIRROR_LOG_FILE,
		"&Maintain the following mirror log file:" },
	    {
		DATABASE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE, "B&rowse..."
	    },
	    {
		DATABASE_WIZ_SENT_INSTALL_JCONNECT,
		"You should install jConnect meta-information support if you want to "
			+ "use the Sybase jConnect JDBC driver to access system "
			+ "catalog information." },
	    {
		DATABASE_WIZ_CHKB_INSTALL_JCONNECT,
		"Install j&Connect meta-information support" },
	    {
		DATABASE_WIZ_SENT_INSTALL_JAVA,
		"You should install Java support if you want to execute Java "
			+ "classes from stored procedures." },
	    {
		DATABASE_WIZ_CHKB_INSTALL_JAVA, "Install &Java support"
	    },
	    {
		DATABASE_WIZ_QUES_JAVA_VERSION,
		"Which version of the Java Development Kit (JDK) do you "
			+ "want to install?" },
	    {
		DATABASE_WIZ_RADB_JDK_11, "JDK 1.&1"
	    },
	    {
		DATABASE_WIZ_RADB_JDK_13, "JDK 1.&3"
	    },
	    {
		DATABASE_WIZ_NOTE_JAVA_NOT_AVAILABLE,
		"Note: Java support is not available on this server." },
	    {
		DATABASE_WIZ_NOTE_UPGRADE_WIZARD,
		"Note: If you choose not to install jConnect or Java support, "
			+ "you can always install it later using the Upgrade Database "
			+ "wizard." },
	    {
		DATABASE_WIZ_SENC_SETTINGS,
		"You can choose any of all of the following settings:" },
	    {
		DATABASE_WIZ_CHKB_ENCRYPT, "&Encrypt the database"
	    },
	    {
		DATABASE_WIZ_RADB_USE_SIMPLE_ENCRYPTION, "Use &simple encryption"
	    },
	    {
		DATABASE_WIZ_RADB_USE_STRONG_ENCRYPTION, "Use s&trong encryption"
	    },
	    {
		DATABASE_WIZ_RADB_AES, "&AES"
	    },
	    {
		DATABASE_WIZ_RADB_AES_FIPS, "AES FI&PS"
	    },
	    {
		DATABASE_WIZ_RADB_MDSR, "&MDSR"
	    },
	    {
		DATABASE_WIZ_LBCM_ENCRYPTION_KEY, "Encryption &key:"
	    },
	    {
		DATABASE_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY, "Confirm encryption ke&y:"
	    },
	    {
		DATABASE_WIZ_CHKB_IGNORE_TRAILING_BLANKS,
		"&Ignore trailing blanks in string comparisons" },
	    {
		DATABASE_WIZ_CHKB_CASE_SENSITIVE_VALUES,
		"Case sensitivity for string &comparisons" },
	    {
		DATABASE_WIZ_CHKB_CASE_SENSITIVE_PASSWORDS,
		"Case sensitivity for pass&words" },
	    {
		DATABASE_WIZ_CHKB_CREATE_SYS_VIEWS,
		"Create SYSCOLUMNS and SYSINDEXES &views" },
	    {
		DATABASE_WIZ_CHKB_INCLUDE_PAGE_CHECKSUMS,
		"Include c&hecksum with each database page" },
	    {
		DATABASE_WIZ_BTTN_ASA_DEFAULTS, "A&daptive Server Anywhere Defaults"
	    },
	    {
		DATABASE_WIZ_BTTN_EMULATE_ASE, "Em&ulate Adaptive Server Enterprise"
	    },
	    {
		DATABASE_WIZ_QUES_PAGE_SIZE,
		"Which page size do you want the database to use?" },
	    {
		DATABASE_WIZ_RADB_1024_BYTES, "&1024 bytes"
	    },
	    {
		DATABASE_WIZ_RADB_2048_BYTES, "&2048 bytes"
	    },
	    {
		DATABASE_WIZ_RADB_4096_BYTES, "&4096 bytes"
	    },
	    {
		DATABASE_WIZ_RADB_8192_BYTES, "&8192 bytes"
	    },
	    {
		DATABASE_WIZ_RADB_16384_BYTES, "1&6384 bytes"
	    },
	    {
		DATABASE_WIZ_RADB_32768_BYTES, "&32768 bytes"
	    },
	    {
		DATABASE_WIZ_QUES_COLLATION,
		"Which collation sequence do you want the database to use?" },
	    {
		DATABASE_WIZ_RADC_DEFAULT_COLLATION, "Use the &default collation:"
	    },
	    {
		DATABASE_WIZ_RADC_SUPPLIED_COLLATION,
		"Use the following &supplied collation:" },
	    {
		DATABASE_WIZ_RADC_USER_DEFINED_COLLATION,
		"Use the following &user-defined collation:" },
	    {
		DATABASE_WIZ_SENT_CONNECT,
		"You can choose to connect to the new database once it has "
			+ "been created. The new database will be started on the "
			+ "same server that is used to create it. You can specify "
			+ "the name this server if you have chosen to start a new "
			+ "local server to create the database." },
	    {
		DATABASE_WIZ_CHKB_CONNECT, "&Connect to the new database"
	    },
	    {
		DATABASE_WIZ_LBCM_SERVER_NAME, "&Server name:"
	    },
	    {
		DATABASE_WIZ_LBCM_DATABASE_NAME, "&Database name:"
	    },
	    {
		DATABASE_WIZ_CHKB_STOP, "Sto&p database after last disconnect"
	    },
	    {
		DATABASE_WIZ_SENT_FINISH, "Click Finish to create the database."
	    },

	    { DATABASE_MESSAGES_DLG_WINT, "Creating Database" },
	    {
		DATABASE_MESSAGES_DLG_ERRM_CREATE_FAILED,
		"The database file '{0}' could not be created." },

	    // UPGRADE DATABASE WIZARD

	    {
		UPGRADE_WIZ_WINT, "Upgrade a Database"
	    },
	    {
		UPGRADE_WIZ_ERRM_NO_CONNECTIONS,
		"You must be connected to the database that you want to upgrade." },
	    {
		UPGRADE_WIZ_SENT_WELCOME,
		"Welcome to the Upgrade Database wizard. This wizard allows you to "
			+ "upgrade a database that was created with an earlier version of "
			+ "the software. You must be connected to the database that you "
			+ "want to upgrade." },
	    {
		UPGRADE_WIZ_SENT_INTRO,
		"Upgrading a database updates the system tables, adds any new "
			+ "database options, and recreates all system stored procedures. "
			+ "In addition, upgrading allows you to install jConnect meta-information "
			+ "support and install, upgrade or remove support for Java in the database." },
	    {
		UPGRADE_WIZ_QUEM_DATABASE,
		"&Which database do you want to upgrade?" },
	    {
		UPGRADE_WIZ_SENT_BACKUP_DATABASE,
		"It is strongly recommended that you have backups of the main database file, "
			+ "transaction log, and any additional dbspaces before you upgrade your "
			+ "database. In the unlikely event that the upgrade fails, the database "
			+ "becomes invalid and you will need to restore your database from these "
			+ "files. If you do not currently have a backup of your database, the wizard "
			+ "can create one for you." },
	    {
		UPGRADE_WIZ_CHKC_BACKUP_DATABASE,
		"&Create backup copies of the database files in the following directory:" },
	    {
		UPGRADE_WIZ_BTTE_BROWSE, "B&rowse..."
	    },
	    {
		UPGRADE_WIZ_SENT_INSTALL_JCONNECT,
		"You should install jConnect meta-information support if you want to "
			+ "use the Sybase jConnect JDBC driver to access system "
			+ "catalog information." },
	    {
		UPGRADE_WIZ_CHKB_INSTALL_JCONNECT,
		"&Install jConnect meta-information support" },
	    {
		UPGRADE_WIZ_NOTE_JCONNECT_INSTALLED,
		"Note: jConnect support is currently installed in this database." },
	    {
		UPGRADE_WIZ_NOTE_JCONNECT_NOT_INSTALLED,
		"Note: jConnect support is not installed in this database." },
	    {
		UPGRADE_WIZ_SENT_INSTALL_JAVA,
		"You should install Java support if you want to use Java classes within "
			+ "table definitions or stored procedures." },
	    {
		UPGRADE_WIZ_CHKB_INSTALL_JAVA, "&Install Java support"
	    },
	    {
		UPGRADE_WIZ_QUES_JAVA_VERSION,
		"Which version of the Java Development Kit (JDK) do you "
			+ "want to install?" },
	    {
		UPGRADE_WIZ_RADB_JDK_11, "JDK 1.&1"
	    },
	    {
		UPGRADE_WIZ_RADB_JDK_13, "JDK 1.&3"
	    },
	    {
		UPGRADE_WIZ_CHKB_REMOVE_JAVA, "&Remove Java support"
	    },
	    {
		UPGRADE_WIZ_NOTE_JAVA_INSTALLED,
		"Note: Java JDK {0} is currently installed in this database." },
	    {
		UPGRADE_WIZ_NOTE_JAVA_NOT_INSTALLED,
		"Note: Java support is not installed in this database." },
	    {
		UPGRADE_WIZ_NOTE_JAVA_NOT_AVAILABLE,
		"Note: Java support is not available on this server." },
	    {
		UPGRADE_WIZ_SENT_SHUTDOWN_DATABASE,
		"It is strongly recommended that you shut down the database after "
			+ "the upgrade has completed, since upgrading may invalidate "
			+ "some existing connections." },
	    {
		UPGRADE_WIZ_CHKB_SHUTDOWN_DATABASE,
		"&Shut down the database when the upgrade completes" },
	    {
		UPGRADE_WIZ_SENT_FINISH, "Click Finish to upgrade the database."
	    },

	    { UPGRADE_MESSAGES_DLG_WINT, "Upgrading Database" },
	    {
		UPGRADE_MESSAGES_DLG_SENE_BACKING_UP, "Backing up..."
	    },
	    {
		UPGRADE_MESSAGES_DLG_SENE_UPGRADING, "Upgrading..."
	    },
	    {
		UPGRADE_MESSAGES_DLG_SENE_SHUTTING_DOWN, "Shutting down..."
	    },
	    {
		UPGRADE_MESSAGES_DLG_ERRM_BACKUP_FAILED,
		"The backup images for the database '{0}' could not be created." },
	    {
		UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED,
		"The database '{0}' could not be upgraded." },
	    {
		UPGRADE_MESSAGES_DLG_ERRM_SHUTDOWN_FAILED,
		"The database '{0}' could not be shut down." },

	    // BACKUP DATABASE TO ARCHIVE WIZARD

	    {
		BACKUP_WIZ_WINT, "Backup a Database to an Archive"
	    },
	    {
		BACKUP_WIZ_ERRM_NO_CONNECTIONS,
		"You must be connected to the database that you want to back up." },
	    {
		BACKUP_WIZ_SENT_WELCOME,
		"Welcome to the Backup Database wizard. This wizard allows you "
			+ "to create an archive backup of a database. You must be "
			+ "connected to the database that you want to back up." },
	    {
		BACKUP_WIZ_SENT_INTRO,
		"An archive backup is a single file that contains all required backup "
			+ "information. This includes the main database file and if applicable, "
			+ "the transaction log and any additional dbspaces. The destination for "
			+ "an archive backup can be either a file name or a tape drive device "
			+ "name.\n\n"
			+ "You can restore a database from an archive backup by using the "
			+ "Restore Database wizard." },
	    {
		BACKUP_WIZ_QUEM_DATABASE,
		"&Which database do you want to back up?" },
	    {
		BACKUP_WIZ_QUES_ARCHIVE, "Where do you want to save the archive?"
	    },
	    {
		BACKUP_WIZ_RADC_DISK_FILE, "On &disk, in the following file:"
	    },
	    {
		BACKUP_WIZ_BTTE_BROWSE, "B&rowse..."
	    },
	    {
		BACKUP_WIZ_RADC_TAPE_FILE, "On &tape, to the following device:"
	    },
	    {
		BACKUP_WIZ_CHKB_PROMPT_FOR_NEW_TAPE,
		"&Prompt for a new tape if the tape is full" },
	    {
		BACKUP_WIZ_SNTM_COMMENT,
		"&You can include a comment for this backup operation." },
	    {
		BACKUP_WIZ_NOTE_COMMENT,
		"Note: Each server computer contains a file named 'backup.syb', "
			+ "which is stored in the same directory as the server executable. "
			+ "This file records any backup and restore operations that have been "
			+ "performed by the server. If you specify a comment, then it will be "
			+ "saved with the entry for this operation." },
	    {
		BACKUP_WIZ_SENT_FINISH, "Click Finish to create the archive."
	    },

	    { BACKUP_MESSAGES_DLG_WINT, "Backing Up Database" },
	    {
		BACKUP_MESSAGES_DLG_ERRM_BACKUP_FAILED,
		"The database '{0}' could not be backed up." },

	    // RESTORE DATABASE FROM ARCHIVE WIZARD

	    {
		RESTORE_WIZ_WINT, "Restore a Database from an Archive"
	    },
	    {
		RESTORE_WIZ_SENT_WELCOME,
		"Welcome to the Restore Database wizard. This wizard allows "
			+ "you to restore a database from an archive backup, either "
			+ "on this computer or on any other computer that is "
			+ "currently running an Adaptive Server Anywhere database "
			+ "server." },
	    {
		RESTORE_WIZ_SENT_INTRO,
		"Restoring a database from an archive replaces the database "
			+ "file and if applicable, its transaction log and any additional "
			+ "dbspaces.\n\n"
			+ "The archive to be restored from can be located either on disk "
			+ "in a file or on a tape drive device. You create an archive "
			+ "backup of a database by using the Backup Database wizard." },
	    {
		RESTORE_WIZ_QUES_COMPUTER,
		"Do you want to restore a database on this computer or "
			+ "on another computer?" },
	    {
		RESTORE_WIZ_RADB_LOCAL_COMPUTER,
		"Restore a database on &this computer" },
	    {
		RESTORE_WIZ_RADC_OTHER_COMPUTER,
		"Restore a database on the following &server computer:" },
	    {
		RESTORE_WIZ_QUES_ARCHIVE,
		"Where is the archive that you want to restore?" },
	    {
		RESTORE_WIZ_RADC_DISK_FILE, "On &disk, in the following file:"
	    },
	    {
		RESTORE_WIZ_BTTE_BROWSE_ARCHIVE_FILE, "B&rowse..."
	    },
	    {
		RESTORE_WIZ_RADC_TAPE_FILE, "On &tape, on the following device:"
	    },
	    {
		RESTORE_WIZ_SENT_DATABASE_FILE,
		"You must specify the directory and file name where you "
			+ "want to restore the main database file. Note that the "
			+ "restore operation is intended to replace the original "
			+ "database. As such, you should restore the archive to "
			+ "the same directory and file name as the original database. "
			+ "If you restore the archive to a different directory, "
			+ "any dbspaces or transaction logs specified with absolute "
			+ "path information will be continue to refer to their "
			+ "original directories." },
	    {
		RESTORE_WIZ_SNCM_DATABASE_FILE,
		"&Restore the main database file to the following file:" },
	    {
		RESTORE_WIZ_BTTE_BROWSE_DATABASE_FILE, "Bro&wse..."
	    },
	    {
		RESTORE_WIZ_SENT_FINISH, "Click Finish to restore the database."
	    },

	    { RESTORE_MESSAGES_DLG_WINT, "Restoring Database" },
	    {
		RESTORE_MESSAGES_DLG_ERRM_RESTORE_FAILED,
		"The database could not be restored from the file '{0}'." },

	    // CREATE BACKUP IMAGES WIZARD

	    {
		IMAGES_WIZ_WINT, "Create Backup Images of a Database"
	    },
	    {
		IMAGES_WIZ_ERRM_NO_CONNECTIONS,
		"You must be connected to the database that you want to back up." },
	    {
		IMAGES_WIZ_SENT_WELCOME,
		"Welcome to the Create Backup Images wizard. This wizard allows "
			+ "you to create an image backup of a database. You must be "
			+ "connected to the database that you want to back up." },
	    {
		IMAGES_WIZ_SENT_INTRO,
		"An image backup creates copies of each of the database files. "
			+ "Alternatively, you can choose to back up only the main database file "
			+ "or the transaction log. Creating an image backup allows you to make "
			+ "copies of the database files while the database is running.\n\n"
			+ "You can restore a database from an image backup by simply copying "
			+ "the files back to their original locations." },
	    {
		IMAGES_WIZ_QUEM_DATABASE,
		"&Which database do you want to back up?" },
	    {
		IMAGES_WIZ_SENT_IMAGE_DIRECTORY,
		"You must specify the directory where you want to save the backup images." },
	    {
		IMAGES_WIZ_SNCM_IMAGE_DIRECTORY,
		"&Save the backup images in the following directory:" },
	    {
		IMAGES_WIZ_BTTE_BROWSE, "B&rowse..."
	    },
	    {
		IMAGES_WIZ_QUES_WHICH_FILES,
		"Which database files do you want to back up?" },
	    {
		IMAGES_WIZ_RADB_ALL_FILES, "&All database files"
	    },
	    {
		IMAGES_WIZ_RADB_MAIN_FILE_ONLY, "&Main database file only"
	    },
	    {
		IMAGES_WIZ_RADB_LOG_FILE_ONLY, "&Transaction log file only"
	    },
	    {
		IMAGES_WIZ_SENT_WAIT_BEFORE_START,
		"You can ensure that the backup copy of the database does not "
			+ "contain any recovery information by delaying the start of the "
			+ "backup operation until all pending transactions have completed. "
			+ "This allows you to start the backup copy of the database in "
			+ "read-only mode." },
	    {
		IMAGES_WIZ_CHKB_WAIT_BEFORE_START,
		"Wait for all &pending transactions to complete before starting" },
	    {
		IMAGES_WIZ_QUES_LOG_FILE,
		"What do you want to do with the transaction log?" },
	    {
		IMAGES_WIZ_RADB_CONTINUE,
		"&Continue to use the same transaction log" },
	    {
		IMAGES_WIZ_RADB_RENAME, "&Rename the transaction log"
	    },
	    {
		IMAGES_WIZ_CHKB_RENAME_MATCH,
		"&Give the backup copy of the transaction log the same name" },
	    {
		IMAGES_WIZ_RADB_TRUNCATE, "&Truncate the transaction log"
	    },
	    {
		IMAGES_WIZ_SENT_WAIT_AFTER_END,
		"If you are renaming or truncating the transaction log, "
			+ "then you can choose to delay the start of the rename or "
			+ "truncate operation until all pending transactions have "
			+ "completed." },
	    {
		IMAGES_WIZ_CHKB_WAIT_AFTER_END,
		"&Wait for all pending transactions to complete before renaming or truncating the log" },
	    {
		IMAGES_WIZ_SENT_FINISH, "Click Finish to create the images."
	    },

	    { IMAGES_MESSAGES_DLG_WINT, "Creating Backup Images" },
	    {
		IMAGES_MESSAGES_DLG_ERRM_IMAGES_FAILED,
		"The backup images for the database '{0}' could not be created." },

	    // UNLOAD DATABASE WIZARD

	    {
		UNLOAD_WIZ_WINT, "Unload a Database"
	    },
	    {
		UNLOAD_WIZ_ERRM_NO_CONNECTIONS,
		"You must be connected to the database that you want to unload." },
	    {
		UNLOAD_WIZ_SENT_WELCOME,
		"Welcome to the Unload Database wizard. This wizard allows "
			+ "you to unload the contents of a database. You must be "
			+ "connected to the database that you want to unload." },
	    {
		UNLOAD_WIZ_SENT_INTRO,
		"Unloading a database creates a SQL command file called a reload file, which "
			+ "contains the statements necessary to rebuild the database's structure "
			+ "and reload its data. In addition, it creates a series of data files, each "
			+ "of which contains the contents of a database table. These files can be "
			+ "used in Interactive SQL to rebuild the database.\n\n"
			+ "Alternatively, you can use the wizard to unload and reload a database "
			+ "directly into another database, without creating any command or data files." },
	    {
		UNLOAD_WIZ_QUEM_DATABASE,
		"&Which database do you want to unload?" },
	    {
		UNLOAD_WIZ_SENT_RELOAD_TYPE,
		"You can choose to unload the database into a reload file, "
			+ "or to unload and reload it directly into a new or existing database." },
	    {
		UNLOAD_WIZ_RADB_RELOAD_FILE, "Unload into a &reload file"
	    },
	    {
		UNLOAD_WIZ_SENT_RELOAD_FILE,
		"This creates an Interactive SQL command file that you can "
			+ "use to rebuild the database and reload its data. It also "
			+ "creates a series of comma-delimited text files, each of "
			+ "which contains the contents of a database table." },
	    {
		UNLOAD_WIZ_RADB_NEW_DATABASE,
		"Unload and reload into a ne&w database" },
	    {
		UNLOAD_WIZ_SENT_NEW_DATABASE,
		"This creates a database on the local computer with the same "
			+ "initialization options, and then reloads the database directly "
			+ "into the new database. No interim copy of the data is created "
			+ "on disk. This method is only available if the database is "
			+ "running on the local computer." },
	    {
		UNLOAD_WIZ_RADB_EXISTING_DATABASE,
		"Unload and reload into an &existing database" },
	    {
		UNLOAD_WIZ_SENT_EXISTING_DATABASE,
		"This reloads the the database directly into another database. "
			+ "Choose this method if the databases are running on different "
			+ "computers, or if you want to change the database's initialization "
			+ "options, such as its collation. No interim copy of the data is "
			+ "created on disk." },
	    {
		UNLOAD_WIZ_SENT_RELOAD_FILE_NAME,
		"You must specify the directory and file name where you want to save the "
			+ "reload file. Note that the reload file is always saved on the local computer." },
	    {
		UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME,
		"&Save the reload file to the following file:" },
	    {
		UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME, "B&rowse..."
	    },
	    {
		UNLOAD_WIZ_SENT_NEW_DATABASE_FILE,
		"You must specify the directory and file name where you want to save "
			+ "the new database." },
	    {
		UNLOAD_WIZ_SNCM_NEW_DATABASE_FILE,
		"&Save the new database to the following file:" },
	    {
		UNLOAD_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE, "B&rowse..."
	    },
	    {
		UNLOAD_WIZ_QUES_PAGE_SIZE,
		"Which page size do you want the new database to use?" },
	    {
		UNLOAD_WIZ_RADB_1024_BYTES, "&1024 bytes"
	    },
	    {
		UNLOAD_WIZ_RADB_2048_BYTES, "&2048 bytes"
	    },
	    {
		UNLOAD_WIZ_RADB_4096_BYTES, "&4096 bytes"
	    },
	    {
		UNLOAD_WIZ_RADB_8192_BYTES, "&8192 bytes"
	    },
	    {
		UNLOAD_WIZ_RADB_16384_BYTES, "1&6384 bytes"
	    },
	    {
		UNLOAD_WIZ_RADB_32768_BYTES, "&32768 bytes"
	    },
	    {
		UNLOAD_WIZ_CHKB_ENCRYPT,
		"&Encrypt the new database using strong encryption" },
	    {
		UNLOAD_WIZ_RADB_AES, "&AES"
	    },
	    {
		UNLOAD_WIZ_RADB_AES_FIPS, "AES FI&PS"
	    },
	    {
		UNLOAD_WIZ_RADB_MDSR, "&MDSR"
	    },
	    {
		UNLOAD_WIZ_LBCM_ENCRYPTION_KEY, "Encryption &key:"
	    },
	    {
		UNLOAD_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY, "Confirm encryption ke&y:"
	    },
	    {
		UNLOAD_WIZ_QUEM_EXISTING_DATABASE,
		"&Which database do you want to reload into?" },
	    {
		UNLOAD_WIZ_BTTE_CONNECT, "&Connect..."
	    },
	    {
		UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE,
		"You cannot unload and reload into the same database. "
			+ "Please select another database." },
	    {
		UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA,
		"Do you want to unload the database's structure, data, or both?" },
	    {
		UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA, "&Unload structure and data"
	    },
	    {
		UNLOAD_WIZ_RADB_STRUCTURE_ONLY, "Unload &structure only"
	    },
	    {
		UNLOAD_WIZ_RADB_DATA_ONLY, "Unload &data only"
	    },
	    {
		UNLOAD_WIZ_SENT_EXCLUDE_JAVA,
		"If you want to reload the database on a server that does "
			+ "not support Java, then you should choose to exclude from the "
			+ "reload file any references to Java classes, JAR files, and "
			+ "tables with Java columns; otherwise, attempting to reload the "
			+ "database will fail." },
	    {
		UNLOAD_WIZ_CHKB_EXCLUDE_JAVA, "E&xclude references to Java objects?"
	    },
	    {
		UNLOAD_WIZ_SENT_ORDER_DATA,
		"You can choose to order each table's data by its primary key value." },
	    {
		UNLOAD_WIZ_CHKB_ORDER_DATA, "&Order data by primary key"
	    },
	    {
		UNLOAD_WIZ_QUES_TABLES,
		"Do you want to unload all database objects, or only "
			+ "a subset of tables?" },
	    {
		UNLOAD_WIZ_RADB_ALL_TABLES, "Unload all &database objects"
	    },
	    {
		UNLOAD_WIZ_RADC_SELECTED_TABLES,
		"Unload the selected &tables only:" },
	    {
		UNLOAD_WIZ_BTTN_SELECT_ALL, "&Select All"
	    },
	    {
		UNLOAD_WIZ_BTTN_CLEAR_ALL, "&Clear All"
	    },
	    {
		UNLOAD_WIZ_RADB_SHOW_ALL_TABLES, "&All tables"
	    },
	    {
		UNLOAD_WIZ_RADB_SHOW_OWNERS_TABLES, "&Only tables belonging to:"
	    },
	    {
		UNLOAD_WIZ_QUES_UNLOAD_TYPE,
		"You can choose to save the data files on either the server "
			+ "computer or the local computer. If you choose the server "
			+ "computer, the server will use UNLOAD statements to unload "
			+ "the data. Otherwise, the server will use the equivalent of "
			+ "Interactive SQL OUTPUT statements to unload the data." },
	    {
		UNLOAD_WIZ_RADB_INTERNAL_UNLOAD,
		"Save the data files on the &server computer using UNLOAD statements" },
	    {
		UNLOAD_WIZ_RADB_EXTERNAL_UNLOAD,
		"Save the data files on the lo&cal computer using OUTPUT statements" },
	    {
		UNLOAD_WIZ_SNCM_UNLOAD_DIRECTORY,
		"Sa&ve the data files in the following directory:" },
	    {
		UNLOAD_WIZ_BTTE_BROWSE_UNLOAD_DIRECTORY, "B&rowse..."
	    },
	    {
		UNLOAD_WIZ_QUES_RELOAD_TYPE,
		"You can choose to have the reload file use either LOAD "
			+ "statements or Interactive SQL INPUT statements to reload "
			+ "the data. Choose LOAD statements if you will be reloading "
			+ "from the server computer and INPUT statements if you will be "
			+ "reloading from the local computer." },
	    {
		UNLOAD_WIZ_RADB_INTERNAL_RELOAD,
		"Use &LOAD statements to reload the data from the server computer" },
	    {
		UNLOAD_WIZ_RADB_EXTERNAL_RELOAD,
		"Use &INPUT statements to reload the data from the local computer" },
	    {
		UNLOAD_WIZ_SENT_CONNECT,
		"You can choose to connect to the new database once it has "
			+ "been created. The new database will be started on the "
			+ "same server as the original database." },
	    {
		UNLOAD_WIZ_CHKB_CONNECT, "&Connect to the new database"
	    },
	    {
		UNLOAD_WIZ_LBCM_DATABASE_NAME, "&Database name:"
	    },
	    {
		UNLOAD_WIZ_CHKB_STOP, "&Stop database after last disconnect"
	    },
	    {
		UNLOAD_WIZ_SENT_FINISH, "Click Finish to unload the database."
	    },

	    { UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATABASE, "Unloading Database" },
	    {
		UNLOAD_MESSAGES_DLG_WINT_UNLOADING_DATA, "Unloading Data"
	    },
	    {
		UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATABASE_FAILED,
		"The database '{0}' could not be unloaded." },
	    {
		UNLOAD_MESSAGES_DLG_ERRM_UNLOAD_DATA_FAILED,
		"The data from the database '{0}' could not be unloaded." },

	    // EXTRACT DATABASE WIZARD

	    {
		EXTRACT_WIZ_WINT, "Extract a Database"
	    },
	    {
		EXTRACT_WIZ_ERRM_NO_CONNECTIONS,
		"You must be connected to the consolidated database "
			+ "from which you want to extract." },
	    {
		EXTRACT_WIZ_SENT_WELCOME,
		"Welcome to the Extract Database wizard. This wizard allows "
			+ "you to synchronize a remote database by extracting it "
			+ "from a consolidated database. You must be connected to the "
			+ "consolidated database from which you want to extract." },
	    {
		EXTRACT_WIZ_SENT_INTRO,
		"Extracting a database creates a SQL command file called a reload file, which "
			+ "contains the statements necessary to build a database for a particular "
			+ "remote user. In addition, it creates a series of data files, each of which "
			+ "contains the contents of a database table. These files can be used in "
			+ "Interactive SQL to build a remote database. This remote database contains "
			+ "the necessary SQL Remote objects, such as message types, publisher and "
			+ "remote user IDs, publications and subscriptions, along with a copy of the "
			+ "data for each of the specified remote user's subscriptions.\n\n"
			+ "Alternatively, you can use the wizard to extract and reload directly into "
			+ "another database, without creating any command or data files." },
	    {
		EXTRACT_WIZ_QUEM_DATABASE,
		"&Which consolidated database do you want to extract from?" },
	    {
		EXTRACT_WIZ_ERRM_NO_PUBLISHER,
		"The selected database does not have a publisher. "
			+ "You must define a publisher for this database "
			+ "before you can extract from it." },
	    {
		EXTRACT_WIZ_ERRM_NO_REMOTE_USERS,
		"The selected database does not have any remote users. "
			+ "You must define at least one remote user for this "
			+ "database before you can extract from it." },
	    {
		EXTRACT_WIZ_SENT_ISOLATION_LEVEL,
		"You can control the degree to which the extraction operation is "
			+ "visible to operations in other concurrent transactions by specifying "
			+ "the extraction's isolation level. Adaptive Server Anywhere has four "
			+ "different isolation levels (numbered 0 through 3) that prevent some or all "
			+ "inconsistent behavior. Level 3 provides the highest level of isolation. "
			+ "Lower levels allow more inconsistencies, but typically have better "
			+ "performance.\n\n"
			+ "If you are extracting from a database that is currently in use by other "
			+ "users, then you should run the extraction at isolation level 3 to ensure "
			+ "that data in the extracted database is consistent with data in the "
			+ "consolidated database." },
	    {
		EXTRACT_WIZ_QUEM_ISOLATION_LEVEL,
		"&Which isolation level do you want to use?" },
	    {
		EXTRACT_WIZ_QUEM_REMOTE_USER,
		"&For which remote user do you want to extract a database?" },
	    {
		EXTRACT_WIZ_SENT_START_SUBSCRIPTIONS,
		"You can choose whether subscriptions will be started automatically "
			+ "after the database has been extracted. In most cases you should "
			+ "allow subscriptions to be started automatically." },
	    {
		EXTRACT_WIZ_CHKB_START_SUBSCRIPTIONS,
		"&Start subscriptions automatically" },
	    {
		EXTRACT_WIZ_ERRM_NO_PUBLISHER_ADDRESS,
		"The selected remote user uses the '{0}' message type, "
			+ "but the publisher address for this message type "
			+ "is not defined. You must define the publisher address "
			+ "for this message type before you can extract a "
			+ "database for the selected remote user." },
	    {
		EXTRACT_WIZ_SENT_RELOAD_TYPE,
		"You can choose to extract the database into a reload file, "
			+ "or to extract and reload it directly into a new or existing "
			+ "database." },
	    {
		EXTRACT_WIZ_RADB_RELOAD_FILE, "Extract into a &reload file"
	    },
	    {
		EXTRACT_WIZ_SENT_RELOAD_FILE,
		"This creates an Interactive SQL command file that you can "
			+ "use to rebuild the database and reload its data. It also "
			+ "creates a series of comma-delimited text files, each of "
			+ "which contains the contents of a database table." },
	    {
		EXTRACT_WIZ_RADB_NEW_DATABASE,
		"Extract and reload into a ne&w database" },
	    {
		EXTRACT_WIZ_SENT_NEW_DATABASE,
		"This creates a database on the local computer with the same "
			+ "initialization options, and then reloads the database directly "
			+ "into the new database. No interim copy of the data is created "
			+ "on disk. This method is only available if the database is "
			+ "running on the local computer." },
	    {
		EXTRACT_WIZ_RADB_EXISTING_DATABASE,
		"Extract and reload into an &existing database" },
	    {
		EXTRACT_WIZ_SENT_EXISTING_DATABASE,
		"This reloads the the database directly into another database. "
			+ "Choose this method if the databases are running on different "
			+ "computers, or if you want to change the database's initialization "
			+ "options, such as its collation. No interim copy of the data is "
			+ "created on disk." },
	    {
		EXTRACT_WIZ_SENT_RELOAD_FILE_NAME,
		"You must specify the directory and file name where you want to save the "
			+ "reload file. Note that the reload file is always saved on the local computer." },
	    {
		EXTRACT_WIZ_SNCM_RELOAD_FILE_NAME,
		"&Save the reload file to the following file:" },
	    {
		EXTRACT_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME, "B&rowse..."
	    },
	    {
		EXTRACT_WIZ_SENT_NEW_DATABASE_FILE,
		"You must specify the directory and file name where you want to save "
			+ "the new database." },
	    {
		EXTRACT_WIZ_SNCM_NEW_DATABASE_FILE,
		"&Save the new database to the following file:" },
	    {
		EXTRACT_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE, "B&rowse..."
	    },
	    {
		EXTRACT_WIZ_QUES_PAGE_SIZE,
		"Which page size do you want the new database to use?" },
	    {
		EXTRACT_WIZ_RADB_1024_BYTES, "&1024 bytes"
	    },
	    {
		EXTRACT_WIZ_RADB_2048_BYTES, "&2048 bytes"
	    },
	    {
		EXTRACT_WIZ_RADB_4096_BYTES, "&4096 bytes"
	    },
	    {
		EXTRACT_WIZ_RADB_8192_BYTES, "&8192 bytes"
	    },
	    {
		EXTRACT_WIZ_RADB_16384_BYTES, "1&6384 bytes"
	    },
	    {
		EXTRACT_WIZ_RADB_32768_BYTES, "&32768 bytes"
	    },
	    {
		EXTRACT_WIZ_CHKB_ENCRYPT,
		"&Encrypt the new database using strong encryption" },
	    {
		EXTRACT_WIZ_RADB_AES, "&AES"
	    },
	    {
		EXTRACT_WIZ_RADB_AES_FIPS, "AES FI&PS"
	    },
	    {
		EXTRACT_WIZ_RADB_MDSR, "&MDSR"
	    },
	    {
		EXTRACT_WIZ_LBCM_ENCRYPTION_KEY, "Encryption &key:"
	    },
	    {
		EXTRACT_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY, "Confirm encryption ke&y:"
	    },
	    {
		EXTRACT_WIZ_QUEM_EXISTING_DATABASE,
		"&Which database do you want to reload into?" },
	    {
		EXTRACT_WIZ_BTTE_CONNECT, "&Connect..."
	    },
	    {
		EXTRACT_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE,
		"You cannot extract and reload into the same database. Please "
			+ "select another database." },
	    {
		EXTRACT_WIZ_QUES_STRUCTURE_OR_DATA,
		"Do you want to extract the database's structure, data, or both?" },
	    {
		EXTRACT_WIZ_RADB_STRUCTURE_AND_DATA, "&Extract structure and data"
	    },
	    {
		EXTRACT_WIZ_RADB_STRUCTURE_ONLY, "Extract &structure only"
	    },
	    {
		EXTRACT_WIZ_RADB_DATA_ONLY, "Extract &data only"
	    },
	    {
		EXTRACT_WIZ_SENT_EXCLUDE_JAVA,
		"If you want to reload the database on a server that does "
			+ "not support Java, then you should choose to exclude from the "
			+ "reload file any references to Java classes, JAR files, and "
			+ "tables with Java columns; otherwise, attempting to reload the "
			+ "database will fail." },
	    {
		EXTRACT_WIZ_CHKB_EXCLUDE_JAVA,
		"E&xclude references to Java objects?" },
	    {
		EXTRACT_WIZ_SENT_ORDER_DATA,
		"You can choose to order each table's data by its primary key value." },
	    {
		EXTRACT_WIZ_CHKB_ORDER_DATA, "&Order data by primary key"
	    },
	    {
		EXTRACT_WIZ_QUES_WHICH_PARTS,
		"Which parts of the consolidated database's structure "
			+ "do you want to extract?" },
	    {
		EXTRACT_WIZ_CHKB_FOREIGN_KEYS, "Foreign &keys"
	    },
	    {
		EXTRACT_WIZ_CHKB_TRIGGERS, "&Triggers"
	    },
	    {
		EXTRACT_WIZ_CHKB_PROCEDURES_AND_FUNCTIONS,
		"&Procedures && functions" },
	    {
		EXTRACT_WIZ_CHKB_VIEWS, "&Views"
	    },
	    {
		EXTRACT_WIZ_SENT_FULLY_QUALIFIED_PUBLICATIONS,
		"You can choose to extract fully qualified publication definitions; "
			+ "that is, publication definitions which contain WHERE and SUBSCRIBE BY "
			+ "clauses.\n\n"
			+ "In most cases, you do not need to extract fully qualified publication "
			+ "definitions for a remote database, since it typically replicates all "
			+ "rows back to the consolidated database. However, extracting fully "
			+ "qualified publication definitions is useful in multi-tier setups where "
			+ "the remote database contains rows that are not in the consolidated database." },
	    {
		EXTRACT_WIZ_CHKB_FULLY_QUALIFIED_PUBLICATIONS,
		"&Extract fully qualified publication definitions" },
	    {
		EXTRACT_WIZ_QUES_EXTRACT_TYPE,
		"You can choose to save the data files on either the server "
			+ "computer or the local computer. If you choose the server "
			+ "computer, the server will use UNLOAD statements to extract "
			+ "the data. Otherwise, the server will use the equivalent of "
			+ "Interactive SQL OUTPUT statements to extract the data." },
	    {
		EXTRACT_WIZ_RADB_INTERNAL_EXTRACT,
		"Save the data files on the &server computer using UNLOAD statements" },
	    {
		EXTRACT_WIZ_RADB_EXTERNAL_EXTRACT,
		"Save the data files on the lo&cal computer using OUTPUT statements" },
	    {
		EXTRACT_WIZ_SNCM_EXTRACT_DIRECTORY,
		"Sa&ve the data files in the following directory:" },
	    {
		EXTRACT_WIZ_BTTE_BROWSE_EXTRACT_DIRECTORY, "B&rowse..."
	    },
	    {
		EXTRACT_WIZ_QUES_RELOAD_TYPE,
		"You can choose to have the reload file use either LOAD "
			+ "statements or Interactive SQL INPUT statements to reload "
			+ "the data." },
	    {
		EXTRACT_WIZ_RADB_INTERNAL_RELOAD,
		"Use &LOAD statements to reload the data" },
	    {
		EXTRACT_WIZ_RADB_EXTERNAL_RELOAD,
		"Use &INPUT statements to reload the data" },
	    {
		EXTRACT_WIZ_SENT_CONNECT,
		"You can choose to connect to the new database once it has "
			+ "been created. The new database will be started on the "
			+ "same server as the original database." },
	    {
		EXTRACT_WIZ_CHKB_CONNECT, "&Connect to the new database"
	    },
	    {
		EXTRACT_WIZ_LBCM_DATABASE_NAME, "&Database name:"
	    },
	    {
		EXTRACT_WIZ_CHKB_STOP, "&Stop database after last disconnect"
	    },
	    {
		EXTRACT_WIZ_SENT_FINISH, "Click Finish to extract the database."
	    },

	    { EXTRACT_MESSAGES_DLG_WINT, "Extracting Database" },
	    {
		EXTRACT_MESSAGES_DLG_ERRM_EXTRACT_FAILED,
		"The database '{0}' could not be extracted." },

	    // VALIDATE DATABASE WIZARD

	    { VALIDATE_WIZ_WINT, "Validate a Database" },
	    {
		VALIDATE_WIZ_ERRM_NO_CONNECTIONS,
		"You must be connected to the database that you want to validate." },
	    {
		VALIDATE_WIZ_SENT_WELCOME,
		"Welcome to the Validate Database wizard. This wizard allows "
			+ "you to validate the contents of a database. You must be "
			+ "connected to the database that you want to validate." },
	    {
		VALIDATE_WIZ_SENT_INTRO,
		"Validating a database checks the contents of the main "
			+ "database file and any additional dbspaces. Validation can "
			+ "be used in combination with regular backups to give you "
			+ "confidence in the integrity of the data in your database." },
	    {
		VALIDATE_WIZ_QUEM_DATABASE,
		"&Which database do you want to validate?" },
	    {
		VALIDATE_WIZ_QUES_OPTIONS,
		"Which validation checks do you want performed?" },
	    {
		VALIDATE_WIZ_RADC_EXPRESS_CHECK, "&Express check:"
	    },
	    {
		VALIDATE_WIZ_LABL_EXPRESS_CHECK,
		"Scan each row in every table. For each index, ensure the "
			+ "number of entries matches the number of rows in the "
			+ "table. Also validate pages used to store long strings." },
	    {
		VALIDATE_WIZ_RADC_NORMAL_CHECK, "No&rmal check:"
	    },
	    {
		VALIDATE_WIZ_LABL_NORMAL_CHECK,
		"Scan each row in every table and verify that an entry for "
			+ "the row exists in each index on that table." },
	    {
		VALIDATE_WIZ_CHKC_DATA_CHECK, "Include &Data check:"
	    },
	    {
		VALIDATE_WIZ_LABL_DATA_CHECK,
		"Validate pages used to store long strings." },
	    {
		VALIDATE_WIZ_CHKC_INDEX_CHECK, "Include &Index check:"
	    },
	    {
		VALIDATE_WIZ_LABL_INDEX_CHECK,
		"Perform additional validation of indexes." },
	    {
		VALIDATE_WIZ_CHKC_CHECKSUM_CHECK, "&Checksum check:"
	    },
	    {
		VALIDATE_WIZ_LABL_CHECKSUM_CHECK,
		"Validate the checksum on each database page." },
	    {
		VALIDATE_WIZ_SENT_FINISH, "Click Finish to validate the database."
	    },

	    { VALIDATE_MESSAGES_DLG_WINT, "Validating Database" },
	    {
		VALIDATE_MESSAGES_DLG_INFO_VALIDATING_TABLE,
		"Validating table: {0}" },
	    {
		VALIDATE_MESSAGES_DLG_INFO_VALIDATING_CHECKSUMS,
		"Validating checksums" },
	    {
		VALIDATE_MESSAGES_DLG_ERRM_VALIDATE_FAILED,
		"The database '{0}' could not be validated." },

	    // COMPRESS DATABASE WIZARD

	    { COMPRESS_WIZ_WINT, "Compress a Database" },
	    {
		COMPRESS_WIZ_SENT_WELCOME,
		"Welcome to the Compress Database wizard. This wizard allows "
			+ "you to compress a non-running database file, either on this "
			+ "computer or on any other computer that is currently running an "
			+ "Adaptive Server Anywhere database server." },
	    {
		COMPRESS_WIZ_SENT_INTRO,
		"Compressing a database creates a new compressed database file and leaves "
			+ "the original database file unchanged.\n\n"
			+ "In order to compress a database, you must be connected to a server on "
			+ "the computer that contains the file to be compressed. If the file you "
			+ "want to compress is on this computer and you are not currently running "
			+ "a server, the wizard can start a server for you." },
	    {
		COMPRESS_WIZ_QUES_COMPUTER,
		"Do you want to compress a database on this computer or "
			+ "on another computer?" },
	    {
		COMPRESS_WIZ_RADB_LOCAL_COMPUTER, "Compress a database on &this computer"
	    },
	    {
		COMPRESS_WIZ_RADC_OTHER_COMPUTER,
		"Compress a database on the following &server computer:" },
	    {
		COMPRESS_WIZ_SENT_FILES,
		"You must specify the name of the database file that you want to "
			+ "compress, along with the name of new file that will contain "
			+ "the compressed database." },
	    {
		COMPRESS_WIZ_QUEM_ORIGINAL_FILE,
		"&What is the name of the file that you want to compress?" },
	    {
		COMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE, "B&rowse..."
	    },
	    {
		COMPRESS_WIZ_QUEM_ENCRYPTION_KEY,
		"&If the file is encrypted using strong encryption, what is the "
			+ "encryption key?" },
	    {
		COMPRESS_WIZ_SNCM_NEW_FILE,
		"&Save the compressed database to the following file:" },
	    {
		COMPRESS_WIZ_BTTE_BROWSE_NEW_FILE, "Br&owse..."
	    },
	    {
		COMPRESS_WIZ_SENT_FINISH, "Click Finish to compress the database."
	    },

	    { COMPRESS_MESSAGES_DLG_WINT, "Compressing Database" },
	    {
		COMPRESS_MESSAGES_DLG_ERRM_COMPRESS_FAILED,
		"The database file '{0}' could not be compressed." },

	    // UNCOMPRESS DATABASE WIZARD

	    {
		UNCOMPRESS_WIZ_WINT, "Uncompress a Database"
	    },
	    {
		UNCOMPRESS_WIZ_SENT_WELCOME,
		"Welcome to the Uncompress Database wizard. This wizard allows "
			+ "you to uncompress a compressed database file, either on this "
			+ "computer or on any other computer that is currently running an "
			+ "Adaptive Server Anywhere database server." },
	    {
		UNCOMPRESS_WIZ_SENT_INTRO,
		"Uncompressing a database creates a new database file and leaves the "
			+ "original compressed database file unchanged.\n\n"
			+ "In order to uncompress a database, you must be connected to a server on "
			+ "the computer that contains the file to be uncompressed. If the file you "
			+ "want to uncompress is on this computer and you are not currently running "
			+ "a server, the wizard can start a server for you." },
	    {
		UNCOMPRESS_WIZ_QUES_COMPUTER,
		"Do you want to uncompress a database on this computer or "
			+ "on another computer?" },
	    {
		UNCOMPRESS_WIZ_RADB_LOCAL_COMPUTER, "Uncompress a database on &this computer"
	    },
	    {
		UNCOMPRESS_WIZ_RADC_OTHER_COMPUTER,
		"Uncompress a database on the following &server computer:" },
	    {
		UNCOMPRESS_WIZ_SENT_FILES,
		"You must specify the name of the database file that you want to "
			+ "uncompress, along with the name of new file that will contain "
			+ "the uncompressed database." },
	    {
		UNCOMPRESS_WIZ_QUEM_ORIGINAL_FILE,
		"&What is the name of the file that you want to uncompress?" },
	    {
		UNCOMPRESS_WIZ_BTTE_BROWSE_ORIGINAL_FILE, "B&rowse..."
	    },
	    {
		UNCOMPRESS_WIZ_QUEM_ENCRYPTION_KEY,
		"&If the file is encrypted using strong encryption, what is the "
			+ "encryption key?" },
	    {
		UNCOMPRESS_WIZ_SNCM_NEW_FILE,
		"&Save the uncompressed database to the following file:" },
	    {
		UNCOMPRESS_WIZ_BTTE_BROWSE_NEW_FILE, "Br&owse..."
	    },
	    {
		UNCOMPRESS_WIZ_SENT_FINISH, "Click Finish to uncompress the database."
	    },

	    { UNCOMPRESS_MESSAGES_DLG_WINT, "Uncompressing Database" },
	    {
		UNCOMPRESS_MESSAGES_DLG_ERRM_UNCOMPRESS_FAILED,
		"The database file '{0}' could not be uncompressed." },

	    // CREATE WRITE-FILE WIZARD

	    {
		WRITEFILE_WIZ_WINT, "Create a Write File"
	    },
	    {
		WRITEFILE_WIZ_SENT_WELCOME,
		"Welcome to the Create Write File wizard. This wizard allows you to "
			+ "create a write file for a database, either on this computer or on "
			+ "any other computer that is currently running an Adaptive Server "
			+ "Anywhere database server." },
	    {
		WRITEFILE_WIZ_SENT_INTRO,
		"Creating a write file for a database allows you to modify the contents "
			+ "of a database without affecting the original database file. All changes "
			+ "are written to the write file, leaving the database file unchanged. "
			+ "Write files can also be created for compressed databases.\n\n"
			+ "In order to create a write file, you must be connected to a server on "
			+ "the computer that contains the database file. If the database file is "
			+ "on this computer and you are not currently running a server, the wizard "
			+ "can start a server for you. Note that the write file is always created "
			+ "on the same computer as the database file." },
	    {
		WRITEFILE_WIZ_QUES_COMPUTER,
		"Do you want to create a write file on this computer or "
			+ "on another computer?" },
	    {
		WRITEFILE_WIZ_RADB_LOCAL_COMPUTER, "Create a write file on &this computer"
	    },
	    {
		WRITEFILE_WIZ_RADC_OTHER_COMPUTER,
		"Create a write file on the following &server computer:" },
	    {
		WRITEFILE_WIZ_SENT_FILES,
		"You must specify the name of the database file, along with the name of "
			+ "write file that you want to create." },
	    {
		WRITEFILE_WIZ_QUEM_DATABASE_FILE,
		"&What is the name of the database file?" },
	    {
		WRITEFILE_WIZ_BTTE_BROWSE_DATABASE_FILE, "B&rowse..."
	    },
	    {
		WRTIEFILE_WIZ_QUEM_ENCRYPTION_KEY,
		"&If the file is encrypted using strong encryption, what is the "
			+ "encryption key?" },
	    {
		WRITEFILE_WIZ_SNCM_WRITE_FILE,
		"&Save the write file to the following file:" },
	    {
		WRITEFILE_WIZ_BTTE_BROWSE_WRITE_FILE, "Br&owse..."
	    },
	    {
		WRITEFILE_WIZ_SENT_LOG_FILE,
		"You can choose to have the write file maintain a write log "
			+ "file, in order to provide much greater protection against "
			+ "media failure, better performance, and the ability to "
			+ "replicate data. To specify the name of the write log "
			+ "file, provide either a full path name, or just a file "
			+ "name (in which case the write log will reside in the same "
			+ "directory as the write file)." },
	    {
		WRITEFILE_WIZ_CHKC_LOG_FILE,
		"&Maintain the following write log file:" },
	    {
		WRITEFILE_WIZ_BTTE_BROWSE_LOG_FILE, "B&rowse..."
	    },
	    {
		WRITEFILE_WIZ_SENT_MIRROR_LOG_FILE,
		"You can choose to use write log mirroring to maintain an "
			+ "identical write log file on another device. This protects "
			+ "against media failure on the write log, but may reduce performance." },
	    {
		WRITEFILE_WIZ_CHKC_MIRROR_LOG_FILE,
		"&Maintain the following mirror write log file:" },
	    {
		WRITEFILE_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE, "B&rowse..."
	    },
	    {
		WRITEFILE_WIZ_SENT_FINISH, "Click Finish to create the write file."
	    },

	    // CREATE CUSTOM COLLATION WIZARD

	    {
		COLLATION_WIZ_WINT, "Create a Custom Collation"
	    },
	    {
		COLLATION_WIZ_ERRM_NO_CONNECTIONS,
		"You must be connected to the database that contains the "
			+ "collation on which you want to base your new collation." },
	    {
		COLLATION_WIZ_ERRM_CREATE_COLLATION_FILE_FAILED,
		"Could not create collation file '{0}'." },
	    {
		COLLATION_WIZ_SENT_WELCOME,
		"Welcome to the Create Custom Collation wizard. This wizard allows "
			+ "you to create a new collation file from an existing collation "
			+ "sequence in a database. You must be connected to the database "
			+ "that contains the collation on which you want to base your "
			+ "new custom collation." },
	    {
		COLLATION_WIZ_SENT_INTRO,
		"A collation is an ordering for a particular character set that "
			+ "determines the order in which text is sorted." },
	    {
		COLLATION_WIZ_QUEM_DATABASE,
		"&Which database contains the collation sequence you want to use?" },
	    {
		COLLATION_WIZ_QUEM_COLLATION,
		"&Which collation sequence do you want to use?" },
	    {
		COLLATION_WIZ_SENT_FILE,
		"The wizard will extract the selected collation sequence to a file, which "
			+ "you can then edit to create your new custom collation. You must specify "
			+ "where you want to save the new collation file." },
	    {
		COLLATION_WIZ_SNCM_FILE,
		"&Save the collation sequence to the following file:" },
	    {
		COLLATION_WIZ_BTTE_BROWSE, "B&rowse..."
	    },
	    {
		COLLATION_WIZ_SENT_INCLUDE_EMPTY_MAPPINGS,
		"Some older collation sequences have gaps between some sort "
			+ "positions, which cause empty mappings. You can choose "
			+ "to include these empty mappings in the collation file." },
	    {
		COLLATION_WIZ_CHKB_INCLUDE_EMPTY_MAPPINGS,
		"&Include empty mappings" },
	    {
		COLLATION_WIZ_SENT_USE_HEX_FOR_EXTENDED,
		"Extended single-byte characters in the collation sequence may "
			+ "not appear properly when editing the collation sequence. "
			+ "You can choose to display these characters using two-digit "
			+ "hexadecimal numbers." },
	    {
		COLLATION_WIZ_CHKB_USE_HEX_FOR_EXTENDED,
		"&Use hexadecimal for extended characters" },
	    {
		COLLATION_WIZ_SENT_EDIT_NOW,
		"You can choose to have this wizard automatically open the "
			+ "new collation file in an editor so that you can modify "
			+ "the new collation sequence immediately." },
	    {
		COLLATION_WIZ_CHKB_EDIT_NOW,
		"&Edit the custom collation now" },
	    {
		COLLATION_WIZ_SENT_FINISH, "Click Finish to create the collation file."
	    },

	    // TRANSLATE LOG FILE WIZARD

	    {
		TRANSLATE_WIZ_WINT, "Translate a Log File"
	    },
	    {
		TRANSLATE_WIZ_SENT_WELCOME,
		"Welcome to the Translate Log File wizard. This wizard allows "
			+ "you to translate a non-running transaction log file into a SQL "
			+ "command file. The log file you want to translate must be "
			+ "located on this computer, or you must have a drive mapping "
			+ "to the computer that contains the file." },
	    {
		TRANSLATE_WIZ_SENT_INTRO,
		"Translating a log file creates a SQL command file, which is a text file "
			+ "that contains SQL statements. You can run this SQL command file against "
			+ "a database to apply the operations that are recorded in the transaction "
			+ "log file." },
	    {
		TRANSLATE_WIZ_SENT_FILES,
		"You must specify the name of the log file that you want to translate, "
			+ "along with the name of SQL file that will contain the translated SQL commands." },
	    {
		TRANSLATE_WIZ_QUEM_LOG_FILE,
		"&What is the name of the log file?" },
	    {
		TRANSLATE_WIZ_BTTE_BROWSE_LOG_FILE, "B&rowse..."
	    },
	    {
		TRANSLATE_WIZ_QUEM_ENCRYPTION_KEY,
		"&If the file is encrypted using strong encryption, what is "
			+ "the encryption key?" },
	    {
		TRANSLATE_WIZ_SNCM_SQL_FILE,
		"&Save the translated SQL commands to the following file:" },
	    {
		TRANSLATE_WIZ_BTTE_BROWSE_SQL_FILE, "Br&owse..."
	    },
	    {
		TRANSLATE_WIZ_SENC_OPTIONS,
		"You can specify the following translation options:" },
	    {
		TRANSLATE_WIZ_CHKB_GENERATE_ANSI_SQL_ONLY,
		"Generate &ANSI SQL only" },
	    {
		TRANSLATE_WIZ_CHKB_INCLUDE_UNCOMMITTED,
		"Include &uncommitted transactions" },
	    {
		TRANSLATE_WIZ_CHKB_INCLUDE_TRIGGER_GENERATED,
		"Include &trigger-generated transactions" },
	    {
		TRANSLATE_WIZ_CHKB_INCLUDE_AS_COMMENTS_ONLY,
		"Include as &comments only" },
	    {
		TRANSLATE_WIZ_SENT_FROM_CHECKPOINT,
		"You can restrict the translation to start at a specified checkpoint." },
	    {
		TRANSLATE_WIZ_CHKC_FROM_CHECKPOINT,
		"&Translate from the following checkpoint only:" },
	    {
		TRANSLATE_WIZ_CHKB_FROM_LAST_CHECKPOINT, "&Last checkpoint"
	    },
	    {
		TRANSLATE_WIZ_CHKC_FROM_SPECIFIED_CHECKPOINT,
		"Last checkpoint &prior to:" },
	    {
		TRANSLATE_WIZ_LBCM_DATE, "&Date:"
	    },
	    {
		TRANSLATE_WIZ_LBCM_TIME, "Ti&me:"
	    },
	    {
		TRANSLATE_WIZ_ERRM_TIME_INVALID,
		"You must specify a time of the form hh:mm." },
	    {
		TRANSLATE_WIZ_ERRM_TIME_OUT_OF_RANGE,
		"You must specify a time between 00:00 and 23:59." },
	    {
		TRANSLATE_WIZ_SENT_USERS,
		"Do you want to include transactions for all users or selected users only? "
			+ "If you want to restrict the transactions by user, you can specify "
			+ "a comma-separated list of users to be included or excluded." },
	    {
		TRANSLATE_WIZ_RADB_ALL_USERS, "&All users"
	    },
	    {
		TRANSLATE_WIZ_RADB_SELECTED_USERS, "&Selected users"
	    },
	    {
		TRANSLATE_WIZ_RADC_INCLUDE_USERS,
		"&Include the following users:" },
	    {
		TRANSLATE_WIZ_RADC_EXCLUDE_USERS,
		"&Exclude the following users:" },
	    {
		TRANSLATE_WIZ_SENT_FINISH, "Click Finish to translate the log file."
	    },

	    { TRANSLATE_MESSAGES_DLG_WINT, "Translating Log File" },
	    {
		TRANSLATE_MESSAGES_DLG_ERRM_TRANSLATE_FAILED,
		"The log file '{0}' could not be translated." },

	    // CHANGE LOG FILE SETTINGS WIZARD

	    {
		CHANGELOG_WIZ_WINT, "Change the Log File Settings for a Database"
	    },
	    {
		CHANGELOG_WIZ_ERRM_SET_LOG_FILE_SETTINGS_FAILED,
		"Could not set log file settings for '{0}'." },
	    {
		CHANGELOG_WIZ_SENT_WELCOME,
		"Welcome to the Change Log File Settings wizard. This wizard "
			+ "allows you to modify the log file settings for a non-running "
			+ "database file or write file. The database or write file "
			+ "whose log settings you want to modify must be located on this "
			+ "computer, or you must have a drive mapping to the computer "
			+ "that contains the database or write file." },
	    {
		CHANGELOG_WIZ_SENT_INTRO,
		"You can use this wizard to specify whether a database or write file "
			+ "should maintain a transaction log, and if so, whether the transaction "
			+ "log should be mirrored. In addition, you can modify the "
			+ "transaction log offsets, which can be useful in a SQL Remote "
			+ "replication environment." },
	    {
		CHANGELOG_WIZ_SENT_DATABASE_FILE,
		"You must specify the name of the database file or write file whose "
			+ "log file settings you want to change." },
	    {
		CHANGELOG_WIZ_BTTE_BROWSE_DATABASE_FILE, "B&rowse..."
	    },
	    {
		CHANGELOG_WIZ_QUEM_DATABASE_FILE,
		"&What is the name of the database file or write file?" },
	    {
		CHANGELOG_WIZ_QUEM_ENCRYPTION_KEY,
		"&If the file is encrypted using strong encryption, what is the "
			+ "encryption key?" },
	    {
		CHANGELOG_WIZ_ERRM_GET_LOG_FILE_SETTINGS_FAILED,
		"Could not get log file settings for '{0}'." },
	    {
		CHANGELOG_WIZ_SENC_SETTINGS,
		"The specified database has the following transaction log settings:" },
	    {
		CHANGELOG_WIZ_SENT_NEXT_OR_CANCEL,
		"Click Next if you want to modify the log file settings; otherwise, click Cancel." },
	    {
		CHANGELOG_WIZ_SENT_LOG_FILE,
		"You can choose to have the database maintain a transaction log file, "
			+ "in order to provide much greater protection against media failure, "
			+ "better performance, and the ability to replicate data. To specify "
			+ "the name of the transaction log file, provide either a full path "
			+ "name, or just a file name (in which case the transaction log will "
			+ "reside in the same directory as the database file)." },
	    {
		CHANGELOG_WIZ_CHKC_LOG_FILE,
		"&Maintain the following transaction log file:" },
	    {
		CHANGELOG_WIZ_BTTE_BROWSE_LOG_FILE, "B&rowse..."
	    },
	    {
		CHANGELOG_WIZ_SENT_MIRROR_LOG_FILE,
		"You can choose to use transaction log mirroring to maintain an "
			+ "identical transaction log file on another device. This protects "
			+ "against media failure on the transaction log, but may reduce performance." },
	    {
		CHANGELOG_WIZ_CHKC_MIRROR_LOG_FILE,
		"&Maintain the following mirror log file:" },
	    {
		CHANGELOG_WIZ_BTTE_BROWSE_MIRROR_LOG_FILE, "B&rowse..."
	    },
	    {
		CHANGELOG_WIZ_SENT_OFFSETS,
		"You can reset the transaction log's starting and current relative "
			+ "offsets, which are used when reloading a SQL Remote consolidated "
			+ "database." },
	    {
		CHANGELOG_WIZ_LBCM_STARTING_OFFSET, "&Starting offset:"
	    },
	    {
		CHANGELOG_WIZ_LBCM_CURRENT_RELATIVE_OFFSET,
		"&Current relative offset:" },
	    {
		CHANGELOG_WIZ_SENC_LTM_SETTINGS,
		"You can set the following options, which are used when the Adaptive Server "
			+ "Anywhere Log Transfer Manager (LTM) participates in a Replication Server "
			+ "and SQL Remote environment:" },
	    {
		CHANGELOG_WIZ_LBCM_GENERATION_NUMBER, "&Generation number:"
	    },
	    {
		CHANGELOG_WIZ_CHKB_IGNORE_LTM_OFFSET,
		"Ignore the &Log Transfer Manager truncation offset" },
	    {
		CHANGELOG_WIZ_CHKB_IGNORE_SQL_REMOTE_OFFSET,
		"Ignore the SQL Remote &truncation offset" },
	    {
		CHANGELOG_WIZ_SENT_FINISH, "Click Finish to change the log file settings."
	    },

	    // ERASE DATABASE WIZARD

	    {
		ERASE_WIZ_WINT, "Erase a Database"
	    },
	    {
		ERASE_WIZ_SENT_WELCOME,
		"Welcome to the Erase Database wizard. This wizard allows "
			+ "you to erase a non-running database file or write file, "
			+ "either on this computer or on any other computer that "
			+ "is currently running an Adaptive Server Anywhere database "
			+ "server." },
	    {
		ERASE_WIZ_SENT_INTRO,
		"Erasing a database deletes the specified file, along with "
			+ "any associated files, such as transaction and mirror logs, "
			+ "and any additional dbspaces.\n\n"
			+ "In order to erase a database, you must be connected to "
			+ "a server on the computer that contains the file to be erased. "
			+ "If the file you want to erase is on this computer and "
			+ "you are not currently running a server, the wizard can "
			+ "start a server for you." },
	    {
		ERASE_WIZ_QUES_COMPUTER,
		"Do you want to erase a database on this computer or "
			+ "on another computer?" },
	    {
		ERASE_WIZ_RADB_LOCAL_COMPUTER, "Erase a database on &this computer"
	    },
	    {
		ERASE_WIZ_RADC_OTHER_COMPUTER,
		"Erase a database on the following &server computer:" },
	    {
		ERASE_WIZ_SENT_FILE,
		"You must specify the name of the database file or write file "
			+ "that you want to erase. The wizard will then erase all "
			+ "files associated with this file." },
	    {
		ERASE_WIZ_QUEM_FILE,
		"&What is the name of the file that you want to erase?" },
	    {
		ERASE_WIZ_BTTE_BROWSE, "B&rowse..."
	    },
	    {
		ERASE_WIZ_QUEM_ENCRYPTION_KEY,
		"&If the file is encrypted using strong encryption, what is "
			+ "the encryption key?" },
	    {
		ERASE_WIZ_SENT_FINISH, "Click Finish to erase the database files."
	    },

	    // MIGRATE DATABASE WIZARD

	    {
		MIGRATE_WIZ_WINT, "Migrate a Database"
	    },
	    {
		MIGRATE_WIZ_ERRM_NO_CONNECTIONS,
		"You must be connected to the database to which you want to migrate." },
	    {
		MIGRATE_WIZ_SENT_WELCOME,
		"Welcome to the Database Migration wizard. This wizard allows you "
			+ "to migrate the schema from another database to an Adaptive Server "
			+ "Anywhere database. In addition, you can choose to migrate the data. "
			+ "You must be connected to the Adaptive Server Anywhere database to "
			+ "which you want to migrate." },
	    {
		MIGRATE_WIZ_SENT_INTRO,
		"The migration process uses a remote server defined in the Adaptive Server "
			+ "Anywhere database to connect to the remote database from which you want "
			+ "to migrate. The remote database can be another Adaptive Server Anywhere "
			+ "database, an Adaptive Server Enterprise database, or another type of "
			+ "database, such as an IBM DB/2, Oracle, or Microsoft SQL Server database." },
	    {
		MIGRATE_WIZ_QUEM_DATABASE,
		"&To which database do you want to migrate?" },
	    {
		MIGRATE_WIZ_QUEM_REMOTE_SERVER,
		"From &which remote server do you want to migrate?" },
	    {
		MIGRATE_WIZ_BTTE_CREATE_REMOTE_SERVER,
		"&Create Remote Server Now..." },
	    {
		MIGRATE_WIZ_BTTN_PROPERTIES, "&Properties"
	    },
	    {
		MIGRATE_WIZ_QUEM_REMOTE_DATABASE,
		"&Optionally, what is the name of the remote database from which you want to migrate?" },
	    {
		MIGRATE_WIZ_QUES_WHICH_TABLES,
		"&Which tables in the remote database do you want to migrate?" },
	    {
		MIGRATE_WIZ_BTTN_SELECT_ALL, "&Select All"
	    },
	    {
		MIGRATE_WIZ_BTTN_CLEAR_ALL, "&Clear All"
	    },
	    {
		MIGRATE_WIZ_RADB_ALL_TABLES, "&All tables"
	    },
	    {
		MIGRATE_WIZ_RADC_SELECTED_TABLES,
		"&Only tables belonging to:" },
	    {
		MIGRATE_WIZ_QUEM_OWNER,
		"&Which user do you want to own the migrated tables?" },
	    {
		MIGRATE_WIZ_BTTE_CREATE_USER, "&Create User Now..."
	    },
	    {
		MIGRATE_WIZ_SENT_MIGRATE_FKEYS_AND_DATA,
		"The schema will be migrated for the selected tables. You can also choose "
			+ "to migrate the foreign keys and the data in these tables." },
	    {
		MIGRATE_WIZ_CHKB_MIGRATE_FKEYS, "Migrate the foreign &keys"
	    },
	    {
		MIGRATE_WIZ_CHKB_MIGRATE_DATA, "Migrate the &data"
	    },
	    {
		MIGRATE_WIZ_SENT_KEEP_PROXY_TABLES,
		"The migration process creates proxy tables that refer to the tables in the "
			+ "remote database. These proxy tables can be deleted once the migration "
			+ "process has completed." },
	    {
		MIGRATE_WIZ_CHKB_KEEP_PROXY_TABLES, "Delete the &proxy tables"
	    },
	    {
		MIGRATE_WIZ_SENT_FINISH, "Click Finish to complete the migration."
	    },

	    { MIGRATE_MESSAGES_DLG_WINT, "Migrating Database" },

	    // INDEX CONSULTANT DLG

	    { INDEX_CONSULTANT_WINT, "Index Consultant" },
	    {
		INDEX_CONSULTANT_ERRM_MUST_UPGRADE_DB,
		"Could not find tables needed to run the Index Consultant.  Database must be upgraded before continuing." },
	    {
		INDEX_CONSULTANT_BTTN_CLOSE, "&Close"
	    },
	    {
		INDEX_CONSULTANT_BTTN_CANCEL, "&Cancel"
	    },
	    {
		INDEX_CONSULTANT_BTTN_VIEW_QUERY_DETAILS, "&View Query Details"
	    },
	    {
		INDEX_CONSULTANT_BTTN_DELETE_WORKLOAD, "&Delete Workload"
	    },
	    {
		INDEX_CONSULTANT_BTTN_DELETE_ANALYSIS, "&Delete Analysis"
	    },
	    {
		INDEX_CONSULTANT_TTIP_VIEW_QUERY_DETAILS,
		"Click to view the selected query's details" },
	    {
		INDEX_CONSULTANT_ERRM_NO_PHASE_COMPLETED,
		"No information could be obtained because no phase was able "
			+ "to complete." },
	    {
		INDEX_CONSULTANT_BTTN_VIEW_INDEX_DETAILS, "&View Index Details"
	    },
	    {
		INDEX_CONSULTANT_TTIP_VIEW_INDEX_DETAILS,
		"Click to view the selected index's details" },
	    {
		INDEX_CONSULTANT_TBLH_ID, "ID"
	    },
	    {
		INDEX_CONSULTANT_ERRM_COULD_NOT_CHECK_TABLES,
		"The Index Consultant was unable to determine whether the tables needed to run it are available in the database." },
	    {
		INDEX_CONSULTANT_ERRM_COULD_NOT_GET_ANALYSES,
		"The list of previous analyses could not be retrieved." },
	    {
		INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_ANALYSIS,
		"The selected Index Consultant analysis could not be removed "
			+ "from the database." },
	    {
		INDEX_CONSULTANT_ERRM_COULD_NOT_INIT_DRIVER,
		"The Index Consultant could not initialize its internal data structures." },
	    {
		INDEX_CONSULTANT_ERRM_GET_NUM_PHASES,
		"The Index Consultant could not determine how many analysis phases completed." },
	    {
		INDEX_CONSULTANT_SENT_WELCOME, "Welcome to the ASA Index Consultant."
	    },
	    {
		INDEX_CONSULTANT_SENT_INTRO,
		"The Index Consultant will recommend the creation of additional "
			+ "secondary indexes to improve the performance of your application.  "
			+ "It does so by first capturing a set of SELECT, INSERT, UPDATE, "
			+ "and DELETE statements that constitute a workload.  Once the workload "
			+ "has been established, the Index Consultant will analyze these statements, "
			+ "re-optimizing them multiple times with different virtual index "
			+ "configurations.  Once the analysis is complete, the consultant will list a set of "
			+ "recommended indexes that should improve overall workload performance." },
	    {
		INDEX_CONSULTANT_LABC_INTRO_POINT_TITLE,
		"You can also use the results of the Index Consultant to:" },
	    {
		INDEX_CONSULTANT_LABL_INTRO_POINT_1,
		"- determine those queries whose performance is sensitive to the presence of an index;" },
	    {
		INDEX_CONSULTANT_LABL_INTRO_POINT_2,
		"- estimate the sizes of the recommended indexes, to plan for database growth;" },
	    {
		INDEX_CONSULTANT_LABL_INTRO_POINT_3,
		"- discover which existing secondary indexes are not being utilized for the statements in the workload." },

	    { INDEX_CONSULTANT_SENT_NAME_WORKLOAD, "Name Workload" },
	    {
		INDEX_CONSULTANT_LBCM_WORKLOAD_NAME, "&Workload name:"
	    },
	    {
		INDEX_CONSULTANT_CHKB_PERMANENT_SAVE,
		"&Permanently save workload" },
	    {
		INDEX_CONSULTANT_BTTN_OK, "OK"
	    },
	    {
		INDEX_CONSULTANT_QUES_SAVE_WORKLOAD,
		"Do you still wish to name the captured workload?" },
	    {
		INDEX_CONSULTANT_ERRM_WORKLOAD_EMPTY,
		"Workload is empty due to previous error.  Returning to Workload panel." },
	    {
		INDEX_CONSULTANT_ERRM_WORKLOAD_ALREADY_STOPPED,
		"Capturing has already been stopped by another connection or connection to database was lost." },
	    {
		INDEX_CONSULTANT_SENT_WORKLOAD_EMPTY,
		"Workload is empty.  Returning to Workload panel." },
	    {
		INDEX_CONSULTANT_QUES_RESTART_WORKLOAD,
		"Do you wish to continue and analyze the captured workload?" },
	    {
		INDEX_CONSULTANT_ERRM_WORKLOAD_NOT_SAVED,
		"The workload could not be saved with its given name." },

	    {
		INDEX_CONSULTANT_RADB_NEW_WORKLOAD, "&Capture a new workload"
	    },
	    {
		INDEX_CONSULTANT_RADB_SAVED_WORKLOAD,
		"&Analyze or add to a saved workload" },
	    {
		INDEX_CONSULTANT_RADB_LOGGED_WORKLOAD, "Analyze a &request log"
	    },
	    {
		INDEX_CONSULTANT_CHKB_ADD_TO_WORKLOAD,
		"Add to &selected workload" },
	    {
		INDEX_CONSULTANT_SENT_WORKLOAD_DESC,
		"You must choose which workload to analyze.  You can capture a new workload or analyze a previously captured workload." },
	    {
		INDEX_CONSULTANT_TBLH_WORKLOAD_NAME, "Name"
	    },
	    {
		INDEX_CONSULTANT_TBLH_WORKLOAD_NUM_QUERIES, "Number of Queries"
	    },
	    {
		INDEX_CONSULTANT_TBLH_WORKLOAD_USER, "User"
	    },
	    {
		INDEX_CONSULTANT_ERRM_COULD_NOT_GET_WORKLOADS,
		"The list of previously captured workloads could not be retrieved." },
	    {
		INDEX_CONSULTANT_ERRM_COULD_NOT_ADD_WORKLOAD,
		"The current workload could not be added to the list of workloads." },
	    {
		INDEX_CONSULTANT_ERRM_COULD_NOT_DELETE_WORKLOAD,
		"The workload could not be removed from the database." },
	    {
		INDEX_CONSULTANT_SENT_WORKLOAD_QUEST_DESC,
		"Duplicate workload name.  Append/Overwrite/Cancel?" },
	    {
		INDEX_CONSULTANT_BTTN_WORKLOAD_APPEND, "&Append"
	    },
	    {
		INDEX_CONSULTANT_TTIP_WORKLOAD_APPEND,
		"Append to the existing workload" },
	    {
		INDEX_CONSULTANT_BTTN_WORKLOAD_OVERWRITE, "&Overwrite"
	    },
	    {
		INDEX_CONSULTANT_TTIP_WORKLOAD_OVERWRITE,
		"Overwrite the existing workload" },
	    {
		INDEX_CONSULTANT_TTIP_WORKLOAD_CANCEL,
		"Save workload as something else" },
	    {
		INDEX_CONSULTANT_WINT_WORKLOAD_EXISTS,
		"Workload Already Exists" },
	    {
		INDEX_CONSULTANT_LABL_ANALYSIS_DESC,
		"This page displays the results of the Index Consultant analysis" },
	    {
		INDEX_CONSULTANT_TABP_SUMMARY, "Summary"
	    },
	    {
		INDEX_CONSULTANT_TTIP_SUMMARY, "Click for a summary of the analysis" },
	    {
		INDEX_CONSULTANT_TABP_VIRT_INDEXES, "Recommended Indexes"
	    },
	    {
		INDEX_CONSULTANT_TTIP_VIRT_INDEXES,
		"Click for the list of recommended indexes" },
	    {
		INDEX_CONSULTANT_TABP_REQUESTS, "Requests"
	    },
	    {
		INDEX_CONSULTANT_TTIP_REQUESTS,
		"Click for the list of requests from the workload" },
	    {
		INDEX_CONSULTANT_TABP_UPDATES, "Updates"
	    },
	    {
		INDEX_CONSULTANT_TTIP_UPDATES,
		"Click for the list of queries causing updates to indexes" },
	    {
		INDEX_CONSULTANT_TABP_UNUSED, "Unused Indexes"
	    },
	    {
		INDEX_CONSULTANT_TTIP_UNUSED,
		"Click for the list of unused secondary physical indexes" },
	    {
		INDEX_CONSULTANT_TABP_LOG, "Log"
	    },
	    {
		INDEX_CONSULTANT_TTIP_LOG, "Click for the tuning log" },
	    {
		INDEX_CONSULTANT_TBLH_ATTRIBUTE, "Attribute"
	    },
	    {
		INDEX_CONSULTANT_TBLH_VALUE, "Value"
	    },
	    {
		INDEX_CONSULTANT_ERRM_NO_RESULTS,
		"No index results available.  Not generating summary data." },
	    {
		INDEX_CONSULTANT_ERRM_QUERIES_DISCARDED,
		"Some queries were discarded after causing parser/optimizer errors." },
	    {
		INDEX_CONSULTANT_TBLC_NUM_INDEXES,
		"Total number of recommended indexes" },
	    {
		INDEX_CONSULTANT_TBLC_SPACE_REQ,
		"Total index space requirement (pages)" },
	    {
		INDEX_CONSULTANT_TBLC_UPDATE_COST,
		"Total maintenance cost of all recommended indexes" },
	    {
		INDEX_CONSULTANT_TBLC_TOTAL_BENEFIT,
		"Total benefit of recommended indexes" },
	    {
		INDEX_CONSULTANT_TBLC_NUM_QUERIES,
		"Number of queries in workload" },
	    {
		INDEX_CONSULTANT_TBLC_AVG_BENEFIT, "Average benefit per query"
	    },
	    {
		INDEX_CONSULTANT_TBLC_QUERY_DISREGARDED,
		"Query disregarded by tool due to non-positive benefit." },
	    {
		INDEX_CONSULTANT_TBLC_QUERY_DISCARDED,
		"Query discarded by tool due to parser/optimizer error." },
	    {
		INDEX_CONSULTANT_TBLC_INDEX_VIRTUAL, "VIRTUAL"
	    },
	    {
		INDEX_CONSULTANT_ERRM_VIEW_ANALYSIS,
		"The results of the analysis could not be retrieved." },
	    {
		INDEX_CONSULTANT_SENT_CAPTURE_DESC,
		"All queries optimized by the database engine are being logged.  "
			+ "Click 'Pause' to suspend capturing and click 'Done' "
			+ "when all queries you wish to include have been run." },
	    {
		INDEX_CONSULTANT_BTTN_DONE, "&Done"
	    },
	    {
		INDEX_CONSULTANT_BTTN_PAUSE, "&Pause"
	    },
	    {
		INDEX_CONSULTANT_TTIP_PAUSE,
		"Click to suspend capturing the workload" },
	    {
		INDEX_CONSULTANT_BTTN_RESUME, "&Resume"
	    },
	    {
		INDEX_CONSULTANT_TTIP_RESUME,
		"Click to resume capturing the workload" },
	    {
		INDEX_CONSULTANT_WINT_CAPTURE, "Capturing a New Workload"
	    },
	    {
		INDEX_CONSULTANT_LABC_CAPTURED, "Captured Queries:"
	    },
	    {
		INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED_USER,
		"Capturing was stopped by another user:" },
	    {
		INDEX_CONSULTANT_ERRM_CAPTURING_STOPPED,
		"Capturing was stopped prematurely." },
	    {
		INDEX_CONSULTANT_ERRM_BAD_CAPTURE,
		"Query capturing was unable to complete." },
	    {
		INDEX_CONSULTANT_ERRM_BAD_ANALYSIS,
		"The analysis was unable to complete." },

	    {
		INDEX_CONSULTANT_SENT_INDEX_DETAILS_DESC,
		"Click 'Close' when you are done viewing this index." },
	    {
		INDEX_CONSULTANT_LABC_INDEX_DETAILS,
		"Details of selected index:" },
	    {
		INDEX_CONSULTANT_TBLH_QUERY_TEXT, "Query Text"
	    },
	    {
		INDEX_CONSULTANT_TBLH_BEFORE, "Before"
	    },
	    {
		INDEX_CONSULTANT_TBLH_AFTER, "After"
	    },
	    {
		INDEX_CONSULTANT_LABC_INDEX_TABLE, "Index on table:"
	    },
	    {
		INDEX_CONSULTANT_LABC_INDEX_COLUMN, "Index on column(s):"
	    },
	    {
		INDEX_CONSULTANT_LABC_QUERIES_AFFECTED,
		"Queries affected by this virtual index:" },
	    {
		INDEX_CONSULTANT_WINT_INDEX_DETAILS,
		"Display virtual index" },
	    {
		INDEX_CONSULTANT_ERRM_COULD_NOT_GET_QUERIES,
		"The list of queries using this index could not be retrieved." },

	    {
		INDEX_CONSULTANT_LABC_SCRIPT_DESC, "Recommended Indexes:"
	    },
	    {
		INDEX_CONSULTANT_BTTN_SAVE, "&Save"
	    },
	    {
		INDEX_CONSULTANT_TTIP_SAVE, "Save the SQL script" },
	    {
		INDEX_CONSULTANT_BTTN_RUN_SCRIPT, "&Run Script"
	    },
	    {
		INDEX_CONSULTANT_TTIP_RUN_SCRIPT, "Execute the SQL script" },
	    {
		INDEX_CONSULTANT_LABL_SQL_FILE_DESC, "SQL Statements"
	    },
	    {
		INDEX_CONSULTANT_LABL_SAVE_QUERY, "Save Query"
	    },
	    {
		INDEX_CONSULTANT_LABL_OVERWRITE_FILE,
		"Are you sure you want to overwrite {0}?" },
	    {
		INDEX_CONSULTANT_ERRM_COULD_NOT_SAVE,
		"Could not save query.\n{0}" },
	    {
		INDEX_CONSULTANT_QUES_SCRIPT_UNCHANGED,
		"Warning: You have not edited the script to rename indexes in "
			+ "the 'CREATE INDEX' statements.  Are you sure you want to "
			+ "run the script?" },
	    {
		INDEX_CONSULTANT_QUES_SCRIPT_RAN,
		"Warning: Script has been run already.  Are you sure you want "
			+ "to run the script again?" },
	    {
		INDEX_CONSULTANT_SENT_RUN_SUCCESS, "Execution completed successfully."
	    },
	    {
		INDEX_CONSULTANT_ERRM_COULD_NOT_MAKE_SCRIPT,
		"The script could not be generated." },
	    {
		INDEX_CONSULTANT_ERRM_COULD_NOT_RUN_SCRIPT,
		"An error occurred while trying to run the generated script.  "
			+ "Please save this script and run it manually from ISQL." },

	    {
		INDEX_CONSULTANT_SENT_START_INTRO,
		"Run a new analysis or view a prior analysis." },
	    {
		INDEX_CONSULTANT_LABC_ANALYSIS_NAME, "&Analysis name:"
	    },
	    {
		INDEX_CONSULTANT_RADB_NEW_ANALYSIS, "B&egin a new analysis"
	    },
	    {
		INDEX_CONSULTANT_RADB_SAVED_ANALYSIS,
		"&Review a saved analysis" },
	    {
		INDEX_CONSULTANT_TBLH_ANALYSIS_NAME, "Name"
	    },
	    {
		INDEX_CONSULTANT_TBLH_TIMESTAMP, "Timestamp"
	    },
	    {
		INDEX_CONSULTANT_SENT_OPTIONS_CLUSTERED,
		"Clustered indexes can dramatically improve the performance of "
			+ "some types of index scans, but require a table reorganization "
			+ "to be effective; this will increase the time needed to "
			+ "implement the recommended indexes." },
	    {
		INDEX_CONSULTANT_CHKB_CLUSTERED, "&Recommend clustered indexes" },
	    {
		INDEX_CONSULTANT_SENT_OPTIONS_KEEP_EXISTING,
		"You can choose to keep existing secondary indexes.  If you are "
			+ "tuning a small subset of the total workload for the database, "
			+ "you should select this option to ensure that indexes used "
			+ "by other queries are not removed.  If you are tuning a "
			+ "complete workload, you should leave this box unchecked to "
			+ "allow the Index Consultant to recommend an optimal set of indexes." },
	    {
		INDEX_CONSULTANT_CHKB_KEEP_EXISTING,
		"&Keep existing secondary indexes" },
	    {
		INDEX_CONSULTANT_SENT_OPTIONS_LIMIT_SIZE,
		"You can limit the size of indexes considered.  A lower limit "
			+ "will generally cause the index tuner to take longer to complete.  "
			+ "Lower limits will also reduce the potential performance increase "
			+ "provided by the wizard.  This limit does not include physical "
			+ "indexes, keys, and constraints that already exist in the database." },
	    {
		INDEX_CONSULTANT_CHKB_LIMIT_SIZE,
		"&Limit the size of recommended indexes" },
	    {
		INDEX_CONSULTANT_RADC_MEGABYTES, "&Megabytes:"
	    },
	    {
		INDEX_CONSULTANT_LABL_MEGABYTES, "Megabytes"
	    },
	    {
		INDEX_CONSULTANT_RADC_PERCENT_CURRENT,
		"% of current &table pages:" },
	    {
		INDEX_CONSULTANT_LABL_PERCENT_CURRENT,
		"% of current table pages" },
	    {
		INDEX_CONSULTANT_LABL_SIZE_EXISTING,
		"Total size of existing secondary indexes" },
	    {
		INDEX_CONSULTANT_ERRM_GET_NUM_INDEX_PAGES,
		"The total number of physical index pages could not be retrieved." },
	    {
		INDEX_CONSULTANT_ERRM_GET_NUM_TABLE_PAGES,
		"The total number of table pages could not be retrieved." },

	    {
		INDEX_CONSULTANT_SENE_WORKING, "Working..."
	    },
	    {
		INDEX_CONSULTANT_BTTN_ADD_VIRT, "&Add Virtual Indexes"
	    },
	    {
		INDEX_CONSULTANT_TTIP_ADD_VIRT,
		"Click to view the plan with virtual indexes" },
	    {
		INDEX_CONSULTANT_BTTN_REMOVE_VIRT,
		"&Remove Virtual Indexes" },
	    {
		INDEX_CONSULTANT_TTIP_REMOVE_VIRT,
		"Click to view the plan without virtual indexes" },
	    {
		INDEX_CONSULTANT_WINT_PLAN_VIEWER, "Plan"
	    },
	    {
		INDEX_CONSULTANT_SENE_LOADING_PLAN,
		"Loading plan - please wait..." },
	    {
		INDEX_CONSULTANT_ERRM_PLAN_NOT_OBTAINED,
		"The plan could not be obtained." },
	    {
		INDEX_CONSULTANT_SENT_QUERY_DETAILS_DESC,
		"Click 'Close' when you are done viewing this query." },
	    {
		INDEX_CONSULTANT_LABC_QUERY_DETAILS,
		"Details of selected query:" },
	    {
		INDEX_CONSULTANT_TBLH_INDEX_CREATOR, "Table creator"
	    },
	    {
		INDEX_CONSULTANT_TBLH_INDEX_TABLE, "Index on Table"
	    },
	    {
		INDEX_CONSULTANT_TBLH_INDEX_COLUMN, "Index on Column(s)"
	    },
	    {
		INDEX_CONSULTANT_LABC_QUERY_INDEXES,
		"Virtual indexes used for query:" },
	    {
		INDEX_CONSULTANT_LABC_PLAN_VIEW_OPTION,
		"Plan view option:" },
	    {
		INDEX_CONSULTANT_BTTN_PLAN_WITH_VIRT,
		"&With Virtual Indexes" },
	    {
		INDEX_CONSULTANT_TTIP_PLAN_WITH_VIRT,
		"Click to view plan with virtual indexes" },
	    {
		INDEX_CONSULTANT_BTTN_PLAN_WITHOUT_VIRT,
		"With&out Virtual Indexes" },
	    {
		INDEX_CONSULTANT_TTIP_PLAN_WITHOUT_VIRT,
		"Click to view plan without virtual indexes" },
	    {
		INDEX_CONSULTANT_TBLH_NOTES, "Notes"
	    },
	    {
		INDEX_CONSULTANT_WINT_QUERY_DETAILS, "Display query" },
	    {
		INDEX_CONSULTANT_ERRM_COULD_NOT_GET_INDEXES,
		"The list of indexes used by this query could not be retrieved." },

	    {
		INDEX_CONSULTANT_SENT_RUNNING_DESC,
		"Please wait while the workload is analyzed.  This may take several minutes." },
	    {
		INDEX_CONSULTANT_LABC_PHASE_SUMMARY, "Phase summary:"
	    },
	    {
		INDEX_CONSULTANT_WINT_RUNNING_DIALOG,
		"Tuning indexes" },
	    {
		INDEX_CONSULTANT_WINT_RUNDLG_STOPPING,
		"Tuning indexes - Stopping" },
	    {
		INDEX_CONSULTANT_BTTN_STOP, "&Stop"
	    },
	    {
		INDEX_CONSULTANT_TTIP_RUNDLG_STOP,
		"Stop tuning indexes after current phase completes" },
	    {
		INDEX_CONSULTANT_SENT_RUNDLG_STOPPED, "Stopped."
	    },
	    {
		INDEX_CONSULTANT_ERRM_RUNDLG_CLOSE,
		"Index tuning must be stopped before closing." },

	    {
		INDEX_CONSULTANT_TBLH_PHASE, "Phase"
	    },
	    {
		INDEX_CONSULTANT_TTIP_PHASE,
		"Phase number of the Index Consultant" },
	    {
		INDEX_CONSULTANT_TBLH_TOTAL_COST, "Total Cost"
	    },
	    {
		INDEX_CONSULTANT_TTIP_TOTAL_COST,
		"Total cost to execute all statements in the workload" },
	    {
		INDEX_CONSULTANT_TBLH_SPACE_REQ, "Total Index Space"
	    },
	    {
		INDEX_CONSULTANT_TTIP_SPACE_REQ,
		"Total index space requirement (pages)" },
	    {
		INDEX_CONSULTANT_TBLH_AVG_IMPROVE, "Average Improvement"
	    },
	    {
		INDEX_CONSULTANT_TTIP_AVG_IMPROVE,
		"Average improvement for each statement in the workload" },
	    {
		INDEX_CONSULTANT_TTIP_TIMESTAMP,
		"Time of completion for each phase" },

	    {
		INDEX_CONSULTANT_LABL_LOADING_WORKLOAD, "Loading workload"
	    },
	    {
		INDEX_CONSULTANT_ERRM_GENERAL, "An error occurred"
	    },
	    {
		INDEX_CONSULTANT_LABL_ANALYZING_QUERY, "Analyzing query"
	    },

	    {
		INDEX_CONSULTANT_TBLH_CREATOR, "Creator"
	    },
	    {
		INDEX_CONSULTANT_TBLH_TABLE, "Table"
	    },
	    {
		INDEX_CONSULTANT_TBLH_TABLES, "Table(s)"
	    },
	    {
		INDEX_CONSULTANT_TBLH_COLUMNS, "Column(s)"
	    },
	    {
		INDEX_CONSULTANT_TBLH_CLUSTERED, "Clustered"
	    },
	    {
		INDEX_CONSULTANT_TBLH_INDEX_TYPE, "Type"
	    },
	    {
		INDEX_CONSULTANT_TTIP_INDEX_TYPE,
		"Type of index: virtual or physical" },
	    {
		INDEX_CONSULTANT_TBLH_PAGES, "Pages"
	    },
	    {
		INDEX_CONSULTANT_TBLH_RELATIVE_BENEFIT, "Relative Benefit"
	    },
	    {
		INDEX_CONSULTANT_TBLH_TOTAL_BENEFIT, "Total Benefit"
	    },
	    {
		INDEX_CONSULTANT_TBLH_UPDATE_COST, "Update Cost"
	    },
	    {
		INDEX_CONSULTANT_TBLH_TOTAL_COST_BENEFIT,
		"Total Cost Benefit" },
	    {
		INDEX_CONSULTANT_TBLH_TEXT, "Text"
	    },
	    {
		INDEX_CONSULTANT_TBLH_COUNT, "Count"
	    },
	    {
		INDEX_CONSULTANT_TBLH_DIFF, "Difference"
	    },
	    {
		INDEX_CONSULTANT_TBLH_ESTIMATED_ROWS, "Estimated Rows Affected"
	    },
	    {
		INDEX_CONSULTANT_TBLH_QUERY_TYPE, "Query Type"
	    },
	    {
		INDEX_CONSULTANT_TBLH_SCNDRY_INDEX, "Secondary Index"
	    },
	    {
		INDEX_CONSULTANT_TBLH_TIME, "Time"
	    },
	    {
		INDEX_CONSULTANT_TBLH_MESSAGE_TYPE, "Message Type"
	    },
	    {
		INDEX_CONSULTANT_TBLH_MESSAGE, "Message"
	    },
	    {
		INDEX_CONSULTANT_TBLH_WORKLOAD_ID, "Workload ID"
	    },

	    // CREATE SERVICE WIZARD

	    {
		SERVICE_WIZ_WINT, "Create a New Service"
	    },
	    {
		SERVICE_WIZ_SENT_WELCOME,
		"Welcome to the Service Creation wizard. This wizard helps you "
			+ "create a new Adaptive Server Anywhere service." },
	    {
		SERVICE_WIZ_SENT_INTRO,
		"There are several advantages to installing Adaptive Server Anywhere services. "
			+ "Window registers the services in a special database and can start them automatically "
			+ "if desired. They can even run when no users are logged in.\n\n"
			+ "Security in Windows can also be enhanced by running certain Adaptive Server Anywhere "
			+ "services (for example, network servers) under specific accounts." },
	    {
		SERVICE_WIZ_QUEM_NAME,
		"&What do you want to name the new service?" },
	    {
		SERVICE_WIZ_QUEM_SERVICE_TYPE,
		"&Which type of service do you want to create?" },
	    {
		SERVICE_WIZ_LBCM_DESCRIPTION, "&Description:"
	    },
	    {
		SERVICE_WIZ_SENT_EXECUTABLE,
		"You must specify the full path and file name of the executable for this "
			+ "service. The default selection is usually suitable but you may specify "
			+ "another executable." },
	    {
		SERVICE_WIZ_QUEM_FILE_NAME,
		"&What executable do you want to use for this service?" },
	    {
		SERVICE_WIZ_BTTE_BROWSE, "B&rowse..."
	    },
	    {
		SERVICE_WIZ_BTTN_GET_SYSTEM_DEFAULT, "Get &System Default"
	    },
	    {
		SERVICE_WIZ_BTTN_GET_CUSTOM_DEFAULT, "Get &Custom Default"
	    },
	    {
		SERVICE_WIZ_CHKB_SAVE_AS_CUSTOM_DEFAULT,
		"Sa&ve this executable as the custom default" },
	    {
		SERVICE_WIZ_SENT_PARAMETERS,
		"You can specify parameters for the executable, such as "
			+ "options or file names." },
	    {
		SERVICE_WIZ_QUEM_PARAMETERS,
		"&What parameters do you want to use for this service?" },
	    {
		SERVICE_WIZ_SENT_ACCOUNT,
		"You can choose to run this service under the special local system account "
			+ "or under any other user account." },
	    {
		SERVICE_WIZ_QUES_ACCOUNT,
		"Under which account do you want this service to run?" },
	    {
		SERVICE_WIZ_RADB_LOCAL, "&Local system account"
	    },
	    {
		SERVICE_WIZ_CHKB_ALLOW_TO_INTERACT,
		"Allow service to &interact with desktop" },
	    {
		SERVICE_WIZ_RADC_OTHER, "&Other account:"
	    },
	    {
		SERVICE_WIZ_LBCM_PASSWORD, "&Password:"
	    },
	    {
		SERVICE_WIZ_LBCM_CONFIRM_PASSWORD, "&Confirm password:"
	    },
	    {
		SERVICE_WIZ_QUES_STARTUP_TYPE,
		"Which startup type do you want for this service?" },
	    {
		SERVICE_WIZ_RADB_AUTOMATIC, "&Automatic"
	    },
	    {
		SERVICE_WIZ_SENT_AUTOMATIC,
		"The service starts automatically when the system starts." },
	    {
		SERVICE_WIZ_RADB_MANUAL, "&Manual"
	    },
	    {
		SERVICE_WIZ_SENT_MANUAL,
		"The service starts only when requested by a user, or when a dependent service starts." },
	    {
		SERVICE_WIZ_RADB_DISABLED, "&Disabled"
	    },
	    {
		SERVICE_WIZ_SENT_DISABLED,
		"Prevents the service from begin started by the system, a user or a dependent service." },
	    {
		SERVICE_WIZ_SENT_START_NOW,
		"You can choose to start this service now as soon as this wizard is closed." },
	    {
		SERVICE_WIZ_CHKB_START_NOW, "&Start the service now"
	    },
	    {
		SERVICE_WIZ_SENT_FINISH, "Click Finish to create the service."
	    },

	    // CREATE TABLE WIZARD

	    {
		TABLE_WIZ_WINT_TABLE, "Create a New Table"
	    },
	    {
		TABLE_WIZ_WINT_GBLTEMP, "Create a New Global Temporary Table"
	    },
	    {
		TABLE_WIZ_SENT_WELCOME_TABLE,
		"Welcome to the Table Creation wizard. This wizard helps you "
			+ "create a new table." },
	    {
		TABLE_WIZ_SENT_WELCOME_GBLTEMP,
		"Welcome to the Global Temporary Table Creation wizard. This "
			+ "wizard helps you create a new global temporary table." },
	    {
		TABLE_WIZ_SENT_INTRO_TABLE,
		"Adaptive Server Anywhere uses tables to store the data in the database." },
	    {
		TABLE_WIZ_SENT_INTRO_GBLTEMP,
		"Adaptive Server Anywhere uses global temporary tables to store "
			+ "the data on a per-connection basis." },
	    {
		TABLE_WIZ_QUEM_NAME,
		"&What do you want to name the new table?" },
	    {
		TABLE_WIZ_QUEM_OWNER, "W&hich user do you want to own the table?"
	    },
	    {
		TABLE_WIZ_SENT_DBSPACE,
		"You must specify the dbspace that will be used to store the table." },
	    {
		TABLE_WIZ_QUEM_DBSPACE,
		"&In which dbspace do you want to store the table?" },
	    {
		TABLE_WIZ_SENT_TEMPORARY_TABLE_TYPE,
		"You can choose to make the global temporary table either transactional "
			+ "or non-transactional. If you choose transactional, then you must "
			+ "specify whether the rows are deleted or preserved when a commit "
			+ "occurs. Non-transactional global temporary tables are not affected "
			+ "by commit or rollback operations, and can provide performance "
			+ "improvements in some circumstances, since operations on the table "
			+ "do not cause entries to be made in the rollback log." },
	    {
		TABLE_WIZ_QUEM_TEMPORARY_TABLE_TYPE,
		"Which type of global temporary table do you want to create?" },
	    {
		TABLE_WIZ_RADB_TRANSACTIONAL, "&Transactional"
	    },
	    {
		TABLE_WIZ_RADB_DELETE_ROWS,
		"&Delete the rows on a commit or rollback" },
	    {
		TABLE_WIZ_RADB_PRESERVE_ROWS,
		"&Preserve the rows on a commit or rollback" },
	    {
		TABLE_WIZ_RADB_NOT_TRANSACTIONAL, "Non-t&ransactional"
	    },
	    {
		TABLE_WIZ_SENT_PCTFREE,
		"You can specify the amount of free space you want to reserve "
			+ "for each table page. The free space is used if rows "
			+ "increase in size when the data is updated. If there is "
			+ "no free space in a table page, every increase in the "
			+ "size of a row on that page requires the row to be split "
			+ "across multiple table pages, causing row fragmentation "
			+ "and possible performance degradation." },
	    {
		TABLE_WIZ_QUEM_PCTFREE,
		"How much free space do you want to reserve for each table page?" },
	    {
		TABLE_WIZ_RADB_PCTFREE_DEFAULT, "&Default"
	    },
	    {
		TABLE_WIZ_RABC_PCTFREE_PERCENTAGE, "&Percentage:"
	    },
	    {
		TABLE_WIZ_LABL_BYTES_PER_PAGE,
		"{0} bytes will be reserved for each table page" },
	    {
		TABLE_WIZ_SENT_PRIMARY_KEY,
		"In most cases, a table should have a primary key constraint, "
			+ "in order to allow you to uniquely identify each row in "
			+ "the table." },
	    {
		TABLE_WIZ_CHKB_PRIMARY_KEY, "&This table will have a primary key constraint"
	    },
	    {
		TABLE_WIZ_SNCM_PKEY_NAME,
		"&You can optionally provide a name for the primary key constraint." },
	    {
		TABLE_WIZ_NOTE_PKEY_CONSTRAINT_NAME,
		"Note: This name is used to identify the primary key constraint, "
			+ "which may contain multiple columns. It is not used to identify "
			+ "the name of a column in the primary key." },
	    {
		TABLE_WIZ_NOTE_NAMING_UNSUPPORTED,
		"Note: Named primary keys are not supported in this database." },
	    {
		TABLE_WIZ_SENT_CLUSTERED,
		"You can make this a clustered primary key, which causes the "
			+ "rows in the table to be stored in approximately the same "
			+ "order as they appear in the primary key." },
	    {
		TABLE_WIZ_CHKB_CLUSTERED,
		"&Create a clustered primary key" },
	    {
		TABLE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED,
		"Note: Clustered primary keys are not supported in this database." },
	    {
		TABLE_WIZ_SENT_MAX_HASH_SIZE,
		"You can limit the amount of space required to store the primary key "
			+ "by specifying a maximum hash size." },
	    {
		TABLE_WIZ_QUEM_MAX_HASH_SIZE,
		"W&hat is the maximum hash size of the primary key?" },
	    {
		TABLE_WIZ_SNTM_COMMENT,
		"&You can include a comment for this table." },
	    {
		TABLE_WIZ_SENT_FINISH,
		"Click Finish to open the table editor." },

	    // CREATE PROXY TABLE WIZARD

	    {
		PROXY_WIZ_WINT, "Create a New Proxy Table"
	    },
	    {
		PROXY_WIZ_SENT_WELCOME,
		"Welcome to the Proxy Table Creation wizard. This wizard "
			+ "helps you create a new proxy table." },
	    {
		PROXY_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses proxy tables to access a table "
			+ "on a remote database server as if it were a local table." },
	    {
		PROXY_WIZ_QUEM_REMOTE_SERVER,
		"&Which remote server contains the table that your proxy "
			+ "table will represent?" },
	    {
		PROXY_WIZ_QUEM_REMOTE_DATABASE,
		"&Optionally, what is the name of the remote database that "
			+ "contains the table?" },
	    {
		PROXY_WIZ_QUEM_TABLE,
		"&Which table do you want to use for this proxy table?" },
	    {
		PROXY_WIZ_QUEM_NAME,
		"W&hat do you want to name the new proxy table?" },
	    {
		PROXY_WIZ_QUEM_OWNER, "Whi&ch user do you want to own the proxy table?"
	    },
	    {
		PROXY_WIZ_QUES_COLUMNS,
		"Do you want this proxy table to use all columns from the table "
			+ "or selected columns only?" },
	    {
		PROXY_WIZ_RADB_ALL_COLUMNS, "&All columns"
	    },
	    {
		PROXY_WIZ_RADC_SELECTED_COLUMNS,
		"Se&lected columns:" },
	    {
		PROXY_WIZ_BTTN_SELECT_ALL, "&Select All"
	    },
	    {
		PROXY_WIZ_BTTN_CLEAR_ALL, "&Clear All"
	    },
	    {
		PROXY_WIZ_NOTE_PRIMARY_KEY,
		"Note: The primary key information will not be displayed on this "
			+ "table's property sheet if you choose a subset of columns "
			+ "for this proxy table." },
	    {
		PROXY_WIZ_SNTM_COMMENT,
		"&You can include a comment for this proxy table." },
	    {
		PROXY_WIZ_SENT_FINISH,
		"Click Finish to create the proxy table." },

	    // CREATE FOREIGN KEY WIZARD

	    {
		FKEY_WIZ_WINT, "Create a New Foreign Key"
	    },
	    {
		FKEY_WIZ_SENT_WELCOME,
		"Welcome to the Foreign Key Creation wizard. This wizard "
			+ "helps you create a new foreign key." },
	    {
		FKEY_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses foreign keys to establish "
			+ "relationships between tables." },
	    {
		FKEY_WIZ_QUEM_TABLE,
		"&To which table do you want this foreign key to refer?" },
	    {
		FKEY_WIZ_QUEM_NAME,
		"W&hat do you want to name the new foreign key?" },
	    {
		FKEY_WIZ_QUES_REFERENCES,
		"Do you want this foreign key to reference the primary key or "
			+ "a unique constraint?" },
	    {
		FKEY_WIZ_RADB_PRIMARY_KEY, "&Primary key"
	    },
	    {
		FKEY_WIZ_RADC_UNIQUE_CONSTRAINT, "&Unique constraint:"
	    },
	    {
		FKEY_WIZ_SENT_COLUMNS,
		"For each primary column in the referenced table, you must "
			+ "either specify the foreign column that it should "
			+ "reference or choose to add a new column to the table." },
	    {
		FKEY_WIZ_CMBO_ADD_COLUMN, "Add column"
	    },
	    {
		FKEY_WIZ_QUES_ALLOWS_NULL,
		"Do you want to allow any or all of the foreign key columns "
			+ "to contain null values?" },
	    {
		FKEY_WIZ_CHKB_ALLOWS_NULL, "&Allow null values"
	    },
	    {
		FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_TRUE,
		"Note: The foreign key must allow nulls because you have chosen "
			+ "to add one or more columns to a non-empty table." },
	    {
		FKEY_WIZ_NOTE_ALLOWS_NULL_MUST_BE_FALSE,
		"Note: The foreign key must prohibit nulls because all of the "
			+ "selected foreign columns prohibit nulls." },
	    {
		FKEY_WIZ_SENT_CHECK_ON_COMMIT,
		"You can postpone integrity checking of this foreign key until "
			+ "database operations are committed, rather than having checking "
			+ "immediately after columns in the foreign key are updated." },
	    {
		FKEY_WIZ_CHKB_CHECK_ON_COMMIT, "&Check only on a commit"
	    },
	    {
		FKEY_WIZ_QUES_REFERENTIAL_INTEGRITY,
		"What actions should be taken to maintain this foreign key's "
			+ "referential integrity when updating and deleting primary "
			+ "column values?" },
	    {
		FKEY_WIZ_TPNL_UPDATE_ACTION, "Update action"
	    },
	    {
		FKEY_WIZ_TPNL_DELETE_ACTION, "Delete action"
	    },
	    {
		FKEY_WIZ_RADB_UPDATE_NOT_PERMITTED, "Not &permitted"
	    },
	    {
		FKEY_WIZ_RADB_DELETE_NOT_PERMITTED, "Not pe&rmitted"
	    },
	    {
		FKEY_WIZ_RADB_UPDATE_CASCADE_VALUES,
		"&Cascade values" },
	    {
		FKEY_WIZ_RADB_DELETE_CASCADE_VALUES,
		"Ca&scade values" },
	    {
		FKEY_WIZ_RADB_UPDATE_SET_NULL, "Set &values to null"
	    },
	    {
		FKEY_WIZ_RADB_DELETE_SET_NULL, "Set va&lues to null"
	    },
	    {
		FKEY_WIZ_RADB_UPDATE_SET_DEFAULT,
		"Set values to &default" },
	    {
		FKEY_WIZ_RADB_DELETE_SET_DEFAULT,
		"Set values to defaul&t" },
	    {
		FKEY_WIZ_SENT_CLUSTERED,
		"You can make this a clustered foreign key, which causes the rows "
			+ "in the foreign table to be stored in approximately the same "
			+ "order as they appear in the foreign key." },
	    {
		FKEY_WIZ_CHKB_CLUSTERED, "&Create a clustered foreign key"
	    },
	    {
		FKEY_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED,
		"Note: Clustered foreign keys are not supported in this database." },
	    {
		FKEY_WIZ_NOTE_TABLE_ALREADY_CLUSTERED,
		"Note: You cannot make this a clustered foreign key because the "
			+ "foreign table is already clustered." },
	    {
		FKEY_WIZ_SENT_MAX_HASH_SIZE,
		"You can limit the amount of space required to store the foreign "
			+ "key by specifying a maximum hash size." },
	    {
		FKEY_WIZ_QUEM_MAX_HASH_SIZE,
		"W&hat is the maximum hash size of the foreign key?" },
	    {
		FKEY_WIZ_SNTM_COMMENT,
		"&You can include a comment for this foreign key." },
	    {
		FKEY_WIZ_SENT_FINISH,
		"Click Finish to create the foreign key." },

	    // CREATE UNIQUE CONSTRAINT WIZARD

	    {
		UNIQUE_WIZ_WINT, "Create a New Unique Constraint"
	    },
	    {
		UNIQUE_WIZ_SENT_WELCOME,
		"Welcome to the Unique Constraint Creation wizard. This wizard helps "
			+ "you create a new unique constraint on a table." },
	    {
		UNIQUE_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses unique constraints to prohibit "
			+ "two or more rows in a table from having identical values "
			+ "for a column or set of columns." },
	    {
		UNIQUE_WIZ_SNCM_NAME,
		"&You can optionally provide a name for the unique constraint." },
	    {
		UNIQUE_WIZ_NOTE_NAMING_UNSUPPORTED,
		"Note: Naming a unique constraint is not supported by this server." },
	    {
		UNIQUE_WIZ_QUEM_COLUMNS,
		"&Which columns do you want to belong to the unique constraint?" },
	    {
		UNIQUE_WIZ_SENT_CLUSTERED,
		"You can make this a clustered unique constraint, which causes "
			+ "the rows in the table to be stored in approximately the "
			+ "same order as they appear in the unique constraint." },
	    {
		UNIQUE_WIZ_CHKB_CLUSTERED, "&Create a clustered unique constraint"
	    },
	    {
		UNIQUE_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED,
		"Note: Clustered unique constraints are not supported in this database." },
	    {
		UNIQUE_WIZ_NOTE_TABLE_ALREADY_CLUSTERED,
		"Note: You cannot make this a clustered unique constraint because "
			+ "the table is already clustered." },
	    {
		UNIQUE_WIZ_SENT_MAX_HASH_SIZE,
		"You can limit the amount of space required to store the unique "
			+ "constraint by specifying a maximum hash size." },
	    {
		UNIQUE_WIZ_QUEM_MAX_HASH_SIZE,
		"W&hat is the maximum hash size of the unique constraint?" },
	    {
		UNIQUE_WIZ_SENT_FINISH,
		"Click Finish to create the unique constraint." },

	    // CREATE CHECK CONSTRAINT WIZARD

	    {
		CHECK_WIZ_WINT_TABLE, "Create a Table Check Constraint"
	    },
	    {
		CHECK_WIZ_WINT_COLUMN, "Create a Column Check Constraint"
	    },
	    {
		CHECK_WIZ_SENT_WELCOME,
		"Welcome to the Check Constraint Creation wizard. This wizard "
			+ "helps you create a new check constraint on a table or "
			+ "one of its columns." },
	    {
		CHECK_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses check constraints to enforce a "
			+ "specified condition on a column or set of columns." },
	    {
		CHECK_WIZ_QUEM_NAME,
		"&What do you want to name the new check constraint?" },
	    {
		CHECK_WIZ_QUEM_COLUMN,
		"For which &column do you want to create the check constraint?" },
	    {
		CHECK_WIZ_SNTM_DEFINITION,
		"&You must specify a definition for this check constraint." },
	    {
		CHECK_WIZ_SENT_FINISH,
		"Click Finish to create the check constraint." },

	    // CREATE VIEW WIZARD

	    {
		VIEW_WIZ_WINT, "Create a New View"
	    },
	    {
		VIEW_WIZ_SENT_WELCOME,
		"Welcome to the View Creation wizard. This wizard helps you "
			+ "create a new view." },
	    {
		VIEW_WIZ_SENT_INTRO,
		"A view is a SELECT statement that is stored in the database as "
			+ "an object. A view allows users to see a subset of rows or "
			+ "columns from one or more tables." },
	    {
		VIEW_WIZ_QUEM_NAME,
		"&What do you want to name the new view?" },
	    {
		VIEW_WIZ_QUEM_OWNER,
		"W&hich user do you want to own the view?" },
	    {
		VIEW_WIZ_QUES_METHOD,
		"How do you want to create the view?" },
	    {
		VIEW_WIZ_RADB_WIZARD,
		"Using this wi&zard to step through the process" },
	    {
		VIEW_WIZ_RADB_TEMPLATE, "Using a SQL &template"
	    },
	    {
		VIEW_WIZ_SNTM_SELECT_STATEMENT,
		"&Specify the SELECT statement for the view." },
	    {
		VIEW_WIZ_BTTN_QUERY_EDITOR,
		"&Query Editor" },
	    {
		VIEW_WIZ_SNTM_COMMENT,
		"&You can include a comment for this view." },
	    {
		VIEW_WIZ_SENT_FINISH,
		"Click Finish to create the view." },

	    // CREATE INDEX WIZARD

	    {
		INDEX_WIZ_WINT, "Create a New Index"
	    },
	    {
		INDEX_WIZ_SENT_WELCOME,
		"Welcome to the Index Creation wizard. This wizard helps you "
			+ "create a new index on a table." },
	    {
		INDEX_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses indexes to improve the performance of searches." },
	    {
		INDEX_WIZ_QUEM_NAME,
		"&What do you want to name the new index?" },
	    {
		INDEX_WIZ_QUEM_TABLE,
		"For which &table do you want to create the index?" },
	    {
		INDEX_WIZ_QUES_COLUMNS,
		"Which columns do you want to belong to the index?" },
	    {
		INDEX_WIZ_SNCM_AVAILABLE_COLUMNS,
		"A&vailable columns:" },
	    {
		INDEX_WIZ_BTTN_DETAILS,
		"Detai&ls" },

	    {
		INDEX_WIZ_BTTN_ADD_ASC_ARROWS,
		"Add &Asc. >>" },
	    {
		INDEX_WIZ_BTTN_ADD_DESC_ARROWS,
		"Add &Desc. >>" },
	    {
		INDEX_WIZ_BTTN_REMOVE_ARROWS,
		"<< &Remove" },

	    {
		INDEX_WIZ_TTIP_MOVE_UP, "Move Up"
	    },
	    {
		INDEX_WIZ_TTIP_MOVE_DOWN,
		"Move Down" },

	    {
		INDEX_WIZ_SNCM_SELECTED_COLUMNS,
		"&Selected columns:" },
	    {
		INDEX_WIZ_SENT_UNIQUE,
		"You can make this a unique index, which ensures that no two rows "
			+ "in the table will have identical values in all index columns." },
	    {
		INDEX_WIZ_CHKB_UNIQUE, "&Create a unique index"
	    },
	    {
		INDEX_WIZ_SENT_DBSPACE,
		"You can store the index in a different dbspace from the table." },
	    {
		INDEX_WIZ_QUEM_DBSPACE,
		"&In which dbspace do you want to store the index?" },
	    {
		INDEX_WIZ_SENT_CLUSTERED,
		"You can make this a clustered index, which causes the rows "
			+ "in the table to be stored in approximately the same "
			+ "order as they appear in the index." },
	    {
		INDEX_WIZ_CHKB_CLUSTERED, "&Create a clustered index"
	    },
	    {
		INDEX_WIZ_NOTE_CLUSTERING_NOT_SUPPORTED,
		"Note: Clustered indexes are not supported in this database." },
	    {
		INDEX_WIZ_NOTE_TABLE_ALREADY_CLUSTERED,
		"Note: You cannot make this a clustered index because the "
			+ "table is already clustered." },
	    {
		INDEX_WIZ_SENT_MAX_HASH_SIZE,
		"You can limit the amount of space required to store the index "
			+ "by specifying a maximum hash size." },
	    {
		INDEX_WIZ_QUEM_MAX_HASH_SIZE,
		"W&hat is the maximum hash size of the index?" },
	    {
		INDEX_WIZ_SNTM_COMMENT, "&You can include a comment for this index."
	    },
	    {
		INDEX_WIZ_SENT_FINISH, "Click Finish to create the index."
	    },

	    // CREATE TRIGGER WIZARD

	    {
		TRIGGER_WIZ_WINT, "Create a New Trigger"
	    },
	    {
		TRIGGER_WIZ_SENT_WELCOME,
		"Welcome to the Trigger Creation wizard. This wizard helps you "
			+ "create a new trigger on a table." },
	    {
		TRIGGER_WIZ_SENT_INTRO,
		"Triggers allow you to have a SQL statement or procedure "
			+ "invoked automatically when someone modifies data." },
	    {
		TRIGGER_WIZ_QUEM_NAME,
		"&What do you want to name the new trigger?" },
	    {
		TRIGGER_WIZ_QUEM_TABLE,
		"For which &table do you want to create the trigger?" },
	    {
		TRIGGER_WIZ_QUES_EVENTS,
		"Which events should cause this trigger to fire?" },
	    {
		TRIGGER_WIZ_CHKB_INSERT, "&Insert"
	    },
	    {
		TRIGGER_WIZ_CHKB_DELETE, "&Delete"
	    },
	    {
		TRIGGER_WIZ_CHKB_UPDATE, "&Update"
	    },
	    {
		TRIGGER_WIZ_CHKC_UPDATE_OF_COLUMNS,
		"U&pdate of columns:" },
	    {
		TRIGGER_WIZ_BTTN_SELECT_ALL,
		"&Select All" },
	    {
		TRIGGER_WIZ_BTTN_CLEAR_ALL,
		"&Clear All" },
	    {
		TRIGGER_WIZ_QUES_LEVEL,
		"What level of trigger do you want?" },
	    {
		TRIGGER_WIZ_RADB_ROW_LEVEL, "&Row-level"
	    },
	    {
		TRIGGER_WIZ_SENT_ROW_LEVEL,
		"The trigger will be executed either before or after each row "
			+ "is inserted, updated or deleted." },
	    {
		TRIGGER_WIZ_RADB_STATEMENT_LEVEL,
		"&Statement-level" },
	    {
		TRIGGER_WIZ_SENT_STATEMENT_LEVEL,
		"The trigger will be executed after each insert, update or delete statement." },
	    {
		TRIGGER_WIZ_QUES_TIMING,
		"When do you want the trigger to be fired?" },
	    {
		TRIGGER_WIZ_RADB_BEFORE_EVENT, "B&efore the event"
	    },
	    {
		TRIGGER_WIZ_RADB_AFTER_EVENT, "&After the event"
	    },
	    {
		TRIGGER_WIZ_RADB_ON_SQL_REMOTE_CONFLICT,
		"On a &SQL Remote conflict" },
	    {
		TRIGGER_WIZ_SENT_ORDER,
		"You can assign a firing order to this trigger, so that triggers "
			+ "of the same type that fire at the same time will fire in a "
			+ "specific order." },
	    {
		TRIGGER_WIZ_QUEM_ORDER,
		"&What order in the firing list do you want for this trigger?" },
	    {
		TRIGGER_WIZ_SENT_CONFLICT_TEMPLATE,
		"You can select a conflict trigger template, which will help you "
			+ "with the coding of the trigger. You can choose a template that "
			+ "best suits the trigger you are writing or choose 'User-defined' "
			+ "for an empty template." },
	    {
		TRIGGER_WIZ_QUEM_CONFLICT_TEMPLATE,
		"&Which conflict trigger template do you want to use?" },
	    {
		TRIGGER_WIZ_SNTM_COMMENT,
		"&You can include a comment for this trigger." },
	    {
		TRIGGER_WIZ_SENT_FINISH,
		"Click Finish to create the trigger." },

	    // CREATE PROCEDURE WIZARD

	    {
		PROC_WIZ_WINT_PROCEDURE, "Create a New Procedure"
	    },
	    {
		PROC_WIZ_WINT_FUNCTION, "Create a New Function"
	    },
	    {
		PROC_WIZ_SENT_WELCOME_PROCEDURE,
		"Welcome to the Procedure Creation wizard. This wizard helps you "
			+ "create a new procedure." },
	    {
		PROC_WIZ_SENT_WELCOME_FUNCTION,
		"Welcome to the Function Creation wizard. This wizard helps you "
			+ "create a new function." },
	    {
		PROC_WIZ_SENT_INTRO_PROCEDURE,
		"A stored procedure is a sequence of SQL instructions, stored "
			+ "in the database, and used to perform a particular task." },
	    {
		PROC_WIZ_SENT_INTRO_FUNCTION,
		"A user-defined function is a stored procedure that returns a "
			+ "value." },
	    {
		PROC_WIZ_QUEM_NAME_PROCEDURE,
		"&What do you want to name the new procedure?" },
	    {
		PROC_WIZ_QUEM_NAME_FUNCTION,
		"&What do you want to name the new function?" },
	    {
		PROC_WIZ_QUEM_OWNER_PROCEDURE,
		"W&hich user do you want to own the procedure?" },
	    {
		PROC_WIZ_QUEM_OWNER_FUNCTION,
		"W&hich user do you want to own the function?" },
	    {
		PROC_WIZ_QUES_METHOD_PROCEDURE, "How do you want to create the procedure?"
	    },
	    {
		PROC_WIZ_QUES_METHOD_FUNCTION, "How do you want to create the function?"
	    },
	    {
		PROC_WIZ_RADB_WIZARD,
		"Using this wi&zard to step through the process" },
	    {
		PROC_WIZ_RADB_TEMPLATE, "Using a SQL &template"
	    },
	    {
		PROC_WIZ_QUES_DIALECT, "Which SQL dialect do you want to use?"
	    },
	    {
		PROC_WIZ_RADB_WATCOM_SQL, "&Watcom-SQL"
	    },
	    {
		PROC_WIZ_LABL_WATCOM_SQL, "(Adaptive Server Anywhere native dialect)"
	    },
	    {
		PROC_WIZ_RADB_TRANSACT_SQL, "&Transact-SQL"
	    },
	    {
		PROC_WIZ_LABL_TRANSACT_SQL,
		"(Adaptive Server Enterprise compatible dialect)" },
	    {
		PROC_WIZ_QUEM_RETURN_TYPE,
		"&What type of value do you want to return?" },
	    {
		PROC_WIZ_LBCM_SIZE, "&Size:"
	    },
	    {
		PROC_WIZ_LBCM_SCALE, "S&cale:"
	    },
	    {
		PROC_WIZ_QUEM_VARIABLE_NAME,
		"W&hat do you want to name the return variable?" },
	    {
		PROC_WIZ_SENT_DETERMINISTIC,
		"You can optionally choose to mark the function as deterministic. "
			+ "A deterministic function always returns the same value for a "
			+ "given set of parameter values, while a non-deterministic "
			+ "function may return different values for the same parameter "
			+ "values. As an optimization, the database engine may choose "
			+ "to re-use the value of a deterministic function for a given "
			+ "set of parameter values, rather than re-evaluating the function. "
			+ "However, the engine always ensures that non-deterministic functions "
			+ "are re-evaluated whenever their value is required. Note that you "
			+ "should not mark your function as deterministic if it has side-effects." },
	    {
		PROC_WIZ_CHKB_DETERMINISTIC,
		"Create a &deterministic function" },
	    {
		PROC_WIZ_SNTM_COMMENT_PROCEDURE,
		"&You can include a comment for this procedure." },
	    {
		PROC_WIZ_SNTM_COMMENT_FUNCTION,
		"&You can include a comment for this function." },
	    {
		PROC_WIZ_SENT_FINISH_PROCEDURE,
		"Click Finish to create the procedure." },
	    {
		PROC_WIZ_SENT_FINISH_FUNCTION,
		"Click Finish to create the function." },

	    // CREATE REMOTE PROCEDURE WIZARD

	    {
		REMPROC_WIZ_WINT, "Create a New Remote Procedure"
	    },
	    {
		REMPROC_WIZ_SENT_WELCOME,
		"Welcome to the Remote Procedure Creation wizard. This wizard "
			+ "helps you create a new remote procedure." },
	    {
		REMPROC_WIZ_SENT_INTRO,
		"A remote procedure is a stored procedure that is used against a "
			+ "remote database." },
	    {
		REMPROC_WIZ_QUEM_REMOTE_SERVER,
		"&Which remote server contains the procedure that your remote "
			+ "procedure will represent?" },
	    {
		REMPROC_WIZ_QUEM_REMOTE_DATABASE,
		"&Optionally, what is the name of the remote database that "
			+ "contains the procedure?" },
	    {
		REMPROC_WIZ_QUEM_PROCEDURE,
		"&Which procedure do you want to use for this remote procedure?" },
	    {
		REMPROC_WIZ_QUEM_NAME,
		"W&hat do you want to name the new remote procedure?" },
	    {
		REMPROC_WIZ_QUEM_OWNER, "Whi&ch user do you want to own the remote procedure?"
	    },
	    {
		REMPROC_WIZ_SNTM_PARAMETERS,
		"&You can modify the parameters for this remote procedure." },
	    {
		REMPROC_WIZ_SNTM_COMMENT,
		"&You can include a comment for this remote procedure." },
	    {
		REMPROC_WIZ_SENT_FINISH,
		"Click Finish to create the remote procedure." },

	    // CREATE EVENT WIZARD

	    {
		EVENT_WIZ_WINT, "Create a New Event"
	    },
	    {
		EVENT_WIZ_SENT_WELCOME,
		"Welcome to the Event Creation wizard. This wizard helps you "
			+ "create a new event." },
	    {
		EVENT_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses events to automate database administration tasks." },
	    {
		EVENT_WIZ_QUEM_NAME,
		"&What do you want to name the new event?" },
	    {
		EVENT_WIZ_QUES_TYPE,
		"How do you want this event to be triggered?" },
	    {
		EVENT_WIZ_RADB_MANUAL, "&Manually"
	    },
	    {
		EVENT_WIZ_SENT_MANUALLY,
		"The event is triggered by executing a TRIGGER EVENT statement." },
	    {
		EVENT_WIZ_RADB_SCHEDULED, "&Scheduled"
	    },
	    {
		EVENT_WIZ_SENT_SCHEDULED,
		"The event is triggered at specified time or between a range of times." },
	    {
		EVENT_WIZ_RADB_CONDITIONAL, "&Conditional"
	    },
	    {
		EVENT_WIZ_SENT_CONDITIONAL,
		"The event is triggered when a system event occurs (for example, when the log file gets too big)." },
	    {
		EVENT_WIZ_SNTM_SCHEDULES,
		"&You must create one or more schedules for this event." },
	    {
		EVENT_WIZ_BTTE_NEW_SCHEDULE, "Ne&w..."
	    },
	    {
		EVENT_WIZ_BTTN_EDIT_SCHEDULE, "&Edit"
	    },
	    {
		EVENT_WIZ_BTTN_DELETE_SCHEDULE, "&Delete"
	    },
	    {
		EVENT_WIZ_QUEM_SYSTEM_EVENT,
		"W&hich system event do you want to cause this event to be triggered?" },
	    {
		EVENT_WIZ_SENT_TRIGGER_CONDITIONS,
		"You can further restrict when this event will be triggered by "
			+ "specifying one or more trigger conditions." },
	    {
		EVENT_WIZ_CHKC_TRIGGER_CONDITIONS,
		"&Trigger this event only when the following trigger conditions are true:" },
	    {
		EVENT_WIZ_BTTE_NEW_TRIGGER_CONDITION, "Ne&w..."
	    },
	    {
		EVENT_WIZ_BTTN_EDIT_TRIGGER_CONDITION, "&Edit"
	    },
	    {
		EVENT_WIZ_BTTN_DELETE_TRIGGER_CONDITION, "&Delete"
	    },
	    {
		EVENT_WIZ_QUES_ENABLE,
		"Do you want this event to be enabled?" },
	    {
		EVENT_WIZ_CHKB_ENABLE, "&Enable this event"
	    },
	    {
		EVENT_WIZ_QUES_LOCATIONS,
		"At which databases in a SQL Remote configuration do you want the event to be executed?" },
	    {
		EVENT_WIZ_RADB_ALL_LOCATIONS,
		"Execute at &all locations" },
	    {
		EVENT_WIZ_RADB_CONSOLIDATED_ONLY,
		"Execute at the &consolidated database only" },
	    {
		EVENT_WIZ_RADB_REMOTE_ONLY,
		"Execute at the &remote database only" },
	    {
		EVENT_WIZ_SNTM_COMMENT,
		"&You can include a comment for this event." },
	    {
		EVENT_WIZ_SENT_FINISH,
		"Click Finish to create the event." },

	    // CREATE DOMAIN WIZARD

	    {
		DOMAIN_WIZ_WINT, "Create a New Domain"
	    },
	    {
		DOMAIN_WIZ_SENT_WELCOME,
		"Welcome to the Domain Creation wizard. "
			+ "This wizard helps you create a new domain." },
	    {
		DOMAIN_WIZ_SENT_INTRO,
		"Domains, sometimes called user-defined data types, are aliases "
			+ "for built-in data types." },
	    {
		DOMAIN_WIZ_QUEM_NAME,
		"&What do you want to name the new domain?" },
	    {
		DOMAIN_WIZ_QUEM_BUILTIN_TYPE,
		"W&hich built-in type do you want to use?" },
	    {
		DOMAIN_WIZ_LBCM_SIZE, "&Size:"
	    },
	    {
		DOMAIN_WIZ_LBCM_SCALE, "S&cale:"
	    },
	    {
		DOMAIN_WIZ_SENT_DEFAULT_VALUE,
		"You can specify a default value for this domain." },
	    {
		DOMAIN_WIZ_CHKB_DEFAULT_VALUE,
		"&This domain has a default value" },
	    {
		DOMAIN_WIZ_RADC_USER_DEFINED, "&User-defined:"
	    },
	    {
		DOMAIN_WIZ_CHKB_LITERAL_STRING, "&Literal string"
	    },
	    {
		DOMAIN_WIZ_RADC_SYSTEM_DEFINED, "&System-defined:"
	    },
	    {
		DOMAIN_WIZ_LBCM_PARTITION_SIZE, "&Partition size:"
	    },
	    {
		DOMAIN_WIZ_QUES_ALLOWS_NULL,
		"How should this domain handle null values?" },
	    {
		DOMAIN_WIZ_RADB_NULLS, "&Allow null values"
	    },
	    {
		DOMAIN_WIZ_RADB_NO_NULLS,
		"&Do not allow null values" },
	    {
		DOMAIN_WIZ_RADC_USE_DATABASE_DEFAULT,
		"&Use database default setting: {0}" },
	    {
		DOMAIN_WIZ_SUBT_ALLOW_NULL_VALUES, "Currently set to allow null values"
	    },
	    {
		DOMAIN_WIZ_SUBT_DO_NOT_ALLOW_NULL_VALUES,
		"Currently set to not allow null values" },
	    {
		DOMAIN_WIZ_SNTM_CHECK_CONSTRAINT,
		"&You can specify a check constraint for this domain." },
	    {
		DOMAIN_WIZ_SENT_FINISH,
		"Click Finish to create the domain." },

	    // CREATE JAVA CLASS WIZARD

	    { JAVACLASS_WIZ_WINT, "Create a New Java Class" },
	    {
		JAVACLASS_WIZ_SENT_WELCOME,
		"Welcome to the Java Class Creation wizard. "
			+ "This wizard helps you add a new Java class file to this database." },
	    {
		JAVACLASS_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses Java classes to describe data, "
			+ "make calculations, and perform logical operations in the database." },
	    {
		JAVACLASS_WIZ_QUEM_FILE_NAME,
		"&What is the file name of the Java class file?" },
	    {
		JAVACLASS_WIZ_BTTE_BROWSE, "B&rowse..."
	    },
	    {
		JAVACLASS_WIZ_SNTM_COMMENT,
		"&You can include a comment for this Java class." },
	    {
		JAVACLASS_WIZ_SENT_FINISH,
		"Click Finish to create the Java class." },

	    // CREATE JAR FILE WIZARD

	    { JARFILE_WIZ_WINT, "Create a New JAR or ZIP File" },
	    {
		JARFILE_WIZ_SENT_WELCOME,
		"Welcome to the JAR and ZIP File Creation wizard. "
			+ "This wizard helps you add a new JAR or ZIP file to this database." },
	    {
		JARFILE_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses JAR and ZIP files to group Java classes together." },
	    {
		JARFILE_WIZ_QUEM_FILE_NAME,
		"&What is the file name of the JAR or ZIP?" },
	    {
		JARFILE_WIZ_BTTE_BROWSE, "B&rowse..."
	    },
	    {
		JARFILE_WIZ_SENT_JAR_NAME,
		"The JAR or ZIP file needs a name in the database." },
	    {
		JARFILE_WIZ_QUEM_JAR_NAME,
		"W&hat do you want to name the new JAR or ZIP file?" },
	    {
		JARFILE_WIZ_QUES_CLASSES,
		"Which classes in the JAR or ZIP do you want to install?" },
	    {
		JARFILE_WIZ_RADB_ALL, "Install &all classes"
	    },
	    {
		JARFILE_WIZ_RADC_SELECTED, "Install se&lected classes:"
	    },
	    {
		JARFILE_WIZ_BTTN_SELECT_ALL, "&Select All"
	    },
	    {
		JARFILE_WIZ_BTTN_CLEAR_ALL, "&Clear All"
	    },
	    {
		JARFILE_WIZ_SNTM_COMMENT,
		"&You can include a comment for this JAR or ZIP." },
	    {
		JARFILE_WIZ_SENT_FINISH,
		"Click Finish to create the JAR or ZIP." },

	    // CREATE USER WIZARD

	    {
		USER_WIZ_WINT_USER, "Create a New User"
	    },
	    {
		USER_WIZ_WINT_GROUP, "Create a New Group"
	    },
	    {
		USER_WIZ_WINT_REMOTE_USER, "Create a New Remote User"
	    },
	    {
		USER_WIZ_SENT_WELCOME_USER,
		"Welcome to the User Creation wizard. "
			+ "This wizard helps you create a new database user." },
	    {
		USER_WIZ_SENT_WELCOME_GROUP,
		"Welcome to the Group Creation wizard. "
			+ "This wizard helps you create a new database group." },
	    {
		USER_WIZ_SENT_WELCOME_REMOTE_USER,
		"Welcome to the Remote User Creation wizard. "
			+ "This wizard helps you create a new remote user." },
	    {
		USER_WIZ_SENT_INTRO_USER,
		"Adaptive Server Anywhere uses database users to assign permissions "
			+ "to database objects." },
	    {
		USER_WIZ_SENT_INTRO_GROUP,
		"Adaptive Server Anywhere uses groups to assign permissions "
			+ "to database objects." },
	    {
		USER_WIZ_SENT_INTRO_REMOTE_USER,
		"Adaptive Server Anywhere uses remote users to assign permissions "
			+ "to database objects." },
	    {
		USER_WIZ_QUEM_NAME_USER,
		"&What do you want to name the new user?" },
	    {
		USER_WIZ_QUEM_NAME_GROUP,
		"&What do you want to name the new group?" },
	    {
		USER_WIZ_QUEM_NAME_REMOTE_USER,
		"&What do you want to name the new remote user?" },
	    {
		USER_WIZ_QUES_ALLOWED_TO_CONNECT_USER,
		"Do you want this user to be allowed to connect to the database?" },
	    {
		USER_WIZ_QUES_ALLOWED_TO_CONNECT_GROUP,
		"Do you want this group to be allowed to connect to the database?" },
	    {
		USER_WIZ_QUES_ALLOWED_TO_CONNECT_REMOTE_USER,
		"Do you want this remote user to be allowed to connect to the database?" },
	    {
		USER_WIZ_CHKB_ALLOWED_TO_CONNECT_USER,
		"&Allow this user to connect" },
	    {
		USER_WIZ_CHKB_ALLOWED_TO_CONNECT_GROUP,
		"&Allow this group to connect" },
	    {
		USER_WIZ_CHKB_ALLOWED_TO_CONNECT_REMOTE_USER,
		"&Allow this remote user to connect" },
	    {
		USER_WIZ_LBCM_PASSWORD, "&Password:"
	    },
	    {
		USER_WIZ_LBCM_CONFIRM_PASSWORD, "&Confirm password:"
	    },
	    {
		USER_WIZ_SENT_MESSAGE_TYPE,
		"You must specify a message type and address in order for "
			+ "this remote user to communicate with the remote "
			+ "database." },
	    {
		USER_WIZ_QUEM_MESSAGE_TYPE,
		"&Which message type do you want to use?" },
	    {
		USER_WIZ_QUEM_ADDRESS,
		"W&hat is the address of the remote database?" },
	    {
		USER_WIZ_QUES_FREQUENCY,
		"How often do you want the publisher to send messages to "
			+ "this remote user?" },
	    {
		USER_WIZ_RADB_SEND_THEN_CLOSE,
		"&Send then close" },
	    {
		USER_WIZ_RADB_SEND_EVERY,
		"Send &every" },
	    {
		USER_WIZ_RADB_SEND_DAILY,
		"Send &daily at" },
	    {
		USER_WIZ_QUES_AUTHORITIES_USER,
		"Which authorities do you want to assign to this user?" },
	    {
		USER_WIZ_QUES_AUTHORITIES_GROUP,
		"Which authorities do you want to assign to this group?" },
	    {
		USER_WIZ_QUES_AUTHORITIES_REMOTE_USER,
		"Which authorities do you want to assign to this remote user?" },
	    {
		USER_WIZ_CHKB_DBA_AUTHORITY, "&DBA"
	    },
	    {
		USER_WIZ_LABL_DBA_AUTHORITY,
		"(can fully administer the database)" },
	    {
		USER_WIZ_CHKB_RESOURCE_AUTHORITY,
		"&Resource" },
	    {
		USER_WIZ_LABL_RESOURCE_AUTHORITY,
		"(can create database objects)" },
	    {
		USER_WIZ_CHKB_REMOTE_DBA_AUTHORITY,
		"Re&mote DBA" },
	    {
		USER_WIZ_LABL_REMOTE_DBA_AUTHORITY,
		"(required by the SQL Remote message agent and the MobiLink client utility)" },
	    {
		USER_WIZ_SNTM_COMMENT_USER,
		"&You can include a comment for this user." },
	    {
		USER_WIZ_SNTM_COMMENT_GROUP,
		"&You can include a comment for this group." },
	    {
		USER_WIZ_SNTM_COMMENT_REMOTE_USER,
		"&You can include a comment for this remote user." },
	    {
		USER_WIZ_SENT_FINISH_USER,
		"Click Finish to create the user." },
	    {
		USER_WIZ_SENT_FINISH_GROUP,
		"Click Finish to create the group." },
	    {
		USER_WIZ_SENT_FINISH_REMOTE_USER,
		"Click Finish to create the remote user." },

	    // CREATE INTEGRATED LOGIN WIZARD

	    {
		INTLOGIN_WIZ_WINT, "Create a New Integrated Login"
	    },
	    {
		INTLOGIN_WIZ_SENT_WELCOME,
		"Welcome to the Integrated Login Creation wizard. "
			+ "This wizard helps you create a new integrated login." },
	    {
		INTLOGIN_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses integrated logins to map one or "
			+ "more Windows user profiles to an existing user in a database." },
	    {
		INTLOGIN_WIZ_QUEM_SYSTEM_USER,
		"&Which system user will be connecting to the database?" },
	    {
		INTLOGIN_WIZ_QUEM_DATABASE_USER,
		"W&hich database user do you want to map to the system user?" },
	    {
		INTLOGIN_WIZ_SNTM_COMMENT,
		"&You can include a comment for this integrated login." },
	    {
		INTLOGIN_WIZ_TPNL_LOGIN_MODE, "Login mode"
	    },
	    {
		INTLOGIN_WIZ_SENT_LOGIN_MODE,
		"You must set the PUBLIC database option 'Login_mode' to "
			+ "either 'Mixed' or 'Integrated' to use integrated logins." },
	    {
		INTLOGIN_WIZ_LBCM_LOGIN_MODE, "&Login mode:"
	    },
	    {
		INTLOGIN_WIZ_SENT_FINISH,
		"Click Finish to create the integrated login." },

	    // CREATE MESSAGE TYPE WIZARD

	    {
		MSGTYPE_WIZ_WINT, "Create a New SQL Remote Message Type"
	    },
	    {
		MSGTYPE_WIZ_SENT_WELCOME,
		"Welcome to the Message Type Creation wizard. "
			+ "This wizard helps you create a new SQL Remote message type." },
	    {
		MSGTYPE_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses message types to exchange "
			+ "messages between the consolidated database and a remote "
			+ "database when replicating data using SQL Remote." },
	    {
		MSGTYPE_WIZ_QUEM_NAME,
		"&What do you want to name the new message type?" },
	    {
		MSGTYPE_WIZ_SENT_PUBLISHER_ADDRESS,
		"You can specify a publisher address for this message type. "
			+ "If the message type is an e-mail system, the publisher "
			+ "address must be a valid e-mail address. If it is a "
			+ "file-sharing system, the publisher address is a "
			+ "subdirectory of the directory set in the SQLREMOTE "
			+ "environment variable, or of the current directory if "
			+ "the environment variable is not set." },
	    {
		MSGTYPE_WIZ_QUEM_PUBLISHER_ADDRESS,
		"&What is the publisher address?" },
	    {
		MSGTYPE_WIZ_SNTM_COMMENT,
		"&You can include a comment for this message type." },
	    {
		MSGTYPE_WIZ_SENT_FINISH,
		"Click Finish to create the message type." },

	    // CREATE MOBILINK USER WIZARD

	    {
		MLUSER_WIZ_WINT, "Create a New MobiLink User"
	    },
	    {
		MLUSER_WIZ_SENT_WELCOME,
		"Welcome to the MobiLink User Creation wizard. "
			+ "This wizard helps you create a new MobiLink user." },
	    {
		MLUSER_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses MobiLink user IDs to authenticate clients "
			+ "when they connect to the MobiLink synchronization server." },
	    {
		MLUSER_WIZ_QUEM_NAME,
		"&What do you want to name the new MobiLink user?" },
	    {
		MLUSER_WIZ_SENT_FINISH,
		"Click Finish to create the MobiLink user." },

	    // CREATE SYNCHRONIZATION OBJECT WIZARD

	    {
		SYNCOBJ_WIZ_WINT_DEFINITION,
		"Create a New Synchronization Definition" },
	    {
		SYNCOBJ_WIZ_WINT_TEMPLATE,
		"Create a New Synchronization Template" },
	    {
		SYNCOBJ_WIZ_WINT_SITE,
		"Create a New Synchronization Site" },
	    {
		SYNCOBJ_WIZ_SENT_WELCOME_DEFINITION,
		"Welcome to the Synchronization Definition Creation wizard. "
			+ "This wizard helps you create a new synchronization definition." },
	    {
		SYNCOBJ_WIZ_SENT_WELCOME_TEMPLATE,
		"Welcome to the Synchronization Template Creation wizard. "
			+ "This wizard helps you create a new synchronization template." },
	    {
		SYNCOBJ_WIZ_SENT_WELCOME_SITE,
		"Welcome to the Synchronization Site Creation wizard. "
			+ "This wizard helps you create a new synchronization site." },
	    {
		SYNCOBJ_WIZ_SENT_INTRO_DEFINITION,
		"Adaptive Server Anywhere uses synchronization definitions to "
			+ "specify the site name that uniquely identifies a MobiLink client." },
	    {
		SYNCOBJ_WIZ_SENT_INTRO_TEMPLATE,
		"Adaptive Server Anywhere uses synchronization templates to extract "
			+ "client databases from an Adaptive Server Anywhere reference database." },
	    {
		SYNCOBJ_WIZ_SENT_INTRO_SITE,
		"Adaptive Server Anywhere uses synchronization sites to extract "
			+ "client databases from an Adaptive Server Anywhere reference database. "
			+ "Client databases are created from the synchronization site." },
	    {
		SYNCOBJ_WIZ_QUEM_NAME_DEFINITION,
		"&What do you want to name the new synchronization definition?" },
	    {
		SYNCOBJ_WIZ_QUEM_NAME_TEMPLATE,
		"&What do you want to name the new synchronization template?" },
	    {
		SYNCOBJ_WIZ_QUEM_NAME_SITE,
		"&What do you want to name the new synchronization site?" },
	    {
		SYNCOBJ_WIZ_QUEM_NAME_SITE_FOR_DEFINITION,
		"W&hat do you want to name the new synchronization site for "
			+ "this synchronization definition?" },
	    {
		SYNCOBJ_WIZ_QUES_ARTICLES_DEFINITION,
		"Which tables (articles) do you want to include in this "
			+ "synchronization definition?" },
	    {
		SYNCOBJ_WIZ_QUES_ARTICLES_TEMPLATE,
		"Which tables (articles) do you want to include in this "
			+ "synchronization template?" },
	    {
		SYNCOBJ_WIZ_SENC_CONNECTION_DEFINITION,
		"You can set the following connection parameters for this "
			+ "synchronization definition:" },
	    {
		SYNCOBJ_WIZ_SENC_CONNECTION_TEMPLATE,
		"You can set the following connection parameters for this "
			+ "synchronization template:" },
	    {
		SYNCOBJ_WIZ_SENC_CONNECTION_SITE,
		"You can set the following connection parameters for this "
			+ "synchronization site:" },
	    {
		SYNCOBJ_WIZ_RADB_TCPIP, "&TCP/IP"
	    },
	    {
		SYNCOBJ_WIZ_RADB_HTTP, "&HTTP"
	    },
	    {
		SYNCOBJ_WIZ_LBCM_HOST, "H&ost:"
	    },
	    {
		SYNCOBJ_WIZ_LBCM_PORT, "&Port:"
	    },
	    {
		SYNCOBJ_WIZ_LBCM_PROXY_HOST, "Pro&xy host:"
	    },
	    {
		SYNCOBJ_WIZ_LBCM_PROXY_PORT, "Prox&y port:"
	    },
	    {
		SYNCOBJ_WIZ_LBCM_URL_SUFFIX, "UR&L suffix:"
	    },
	    {
		SYNCOBJ_WIZ_LBCM_HTTP_VERSION, "HTTP &Version:"
	    },
	    {
		SYNCOBJ_WIZ_CHKC_ENABLE_CERTICOM_SECURITY, "Enable Certicom &security:"
	    },
	    {
		SYNCOBJ_WIZ_LBCM_CERTIFICATE_COMPANY, "Certificate &company:"
	    },
	    {
		SYNCOBJ_WIZ_LBCM_CERTIFICATE_UNIT, "Certificate &unit:"
	    },
	    {
		SYNCOBJ_WIZ_LBCM_CERTIFICATE_NAME, "Certificate na&me:"
	    },
	    {
		SYNCOBJ_WIZ_LBCM_TRUSTED_CERTIFICATES,
		"Truste&d certificates:" },
	    {
		SYNCOBJ_WIZ_SNCM_OPTIONS_DEFINITION,
		"&You can set the following options for this synchronization definition:" },
	    {
		SYNCOBJ_WIZ_SNCM_OPTIONS_TEMPLATE,
		"&You can set the following options for this synchronization template:" },
	    {
		SYNCOBJ_WIZ_SNCM_OPTIONS_SITE,
		"&You can set the following options for this synchronization site:" },
	    {
		SYNCOBJ_WIZ_SENT_FINISH_DEFINITION,
		"Click Finish to create the synchronization definition." },
	    {
		SYNCOBJ_WIZ_SENT_FINISH_TEMPLATE,
		"Click Finish to create the synchronization template." },
	    {
		SYNCOBJ_WIZ_SENT_FINISH_SITE,
		"Click Finish to create the synchronization site." },

	    // CREATE PUBLICATION WIZARD

	    {
		PUB_WIZ_WINT, "Create a New Publication"
	    },
	    {
		PUB_WIZ_SENT_WELCOME,
		"Welcome to the Publication Creation wizard. "
			+ "This wizard helps you create a new publication." },
	    {
		PUB_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses publications when replicating "
			+ "data between databases." },
	    {
		PUB_WIZ_QUEM_NAME,
		"&What do you want to name the new publication?" },
	    {
		PUB_WIZ_QUEM_OWNER, "W&hich user do you want to own the publication?"
	    },
	    {
		PUB_WIZ_QUES_ARTICLES,
		"Which tables (articles) do you want to include in this publication?" },
	    {
		PUB_WIZ_SNTM_COMMENT,
		"&You can include a comment for this publication." },
	    {
		PUB_WIZ_SENT_FINISH,
		"Click Finish to create the publication." },

	    // CREATE ARTICLE WIZARD

	    {
		ARTICLE_WIZ_WINT, "Create a New Article"
	    },
	    {
		ARTICLE_WIZ_SENT_WELCOME,
		"Welcome to the Article Creation wizard. "
			+ "This wizard helps you create a new article for a publication." },
	    {
		ARTICLE_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses articles to represent a whole table "
			+ "or a subset of columns and rows from a table in a publication." },
	    {
		ARTICLE_WIZ_QUEM_TABLE,
		"&Which table do you want to use for this article?" },
	    {
		ARTICLE_WIZ_QUES_COLUMNS,
		"Do you want this article to use all columns from the table "
			+ "or selected columns only?" },
	    {
		ARTICLE_WIZ_RADB_ALL_COLUMNS, "&All columns"
	    },
	    {
		ARTICLE_WIZ_RADC_SELECTED_COLUMNS,
		"Se&lected columns:" },
	    {
		ARTICLE_WIZ_BTTN_SELECT_ALL, "&Select All"
	    },
	    {
		ARTICLE_WIZ_BTTN_CLEAR_ALL, "&Clear All"
	    },
	    {
		ARTICLE_WIZ_SNTM_WHERE_CLAUSE,
		"&You can specify a WHERE clause for this article." },
	    {
		ARTICLE_WIZ_SENT_SUBSCRIBE_BY_RESTRICTION,
		"You can specify a SUBSCRIBE BY restriction for this article." },
	    {
		ARTICLE_WIZ_RADB_SUBSCRIBE_BY_NONE,
		"N&one" },
	    {
		ARTICLE_WIZ_RADC_SUBSCRIBE_BY_COLUMN,
		"&Column:" },
	    {
		ARTICLE_WIZ_RADC_SUBSCRIBE_BY_EXPRESSION,
		"&Expression:" },
	    {
		ARTICLE_WIZ_SENT_FINISH,
		"Click Finish to create the article." },

	    // CREATE SQL REMOTE SUBSCRIPTION WIZARD

	    { SRSUB_WIZ_WINT, "Create a New SQL Remote Subscription" },
	    {
		SRSUB_WIZ_SENT_WELCOME,
		"Welcome to the SQL Remote Subscription Creation wizard. "
			+ "This wizard helps you create a new SQL Remote subscription "
			+ "to a publication for a SQL Remote user." },
	    {
		SRSUB_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses SQL Remote subscriptions to "
			+ "replicate data between two databases." },
	    {
		SRSUB_WIZ_QUEM_PUBLICATION,
		"&To which publication do you want to create a subscription?" },
	    {
		SRSUB_WIZ_LBCM_SUBSCRIPTION_VALUE,
		"&Subscription value:" },
	    {
		SRSUB_WIZ_QUEM_SQL_REMOTE_USER,
		"For &which SQL Remote user do you want to create a subscription?" },
	    {
		SRSUB_WIZ_SENT_FINISH,
		"Click Finish to create the subscription." },

	    // CREATE MOBILINK SUBSCRIPTION WIZARD

	    { MLSUB_WIZ_WINT, "Create a New Synchronization Subscription" },
	    {
		MLSUB_WIZ_SENT_WELCOME,
		"Welcome to the Synchronization Subscription Creation wizard. "
			+ "This wizard helps you create a new synchronization subscription "
			+ "to a publication for a MobiLink user." },
	    {
		MLSUB_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses synchronization subscriptions to "
			+ "synchronize data between two databases." },
	    {
		MLSUB_WIZ_QUEM_PUBLICATION,
		"&To which publication do you want to create a subscription?" },
	    {
		MLSUB_WIZ_QUEM_MOBILINK_USER,
		"For &which MobiLink user do you want to create a subscription?" },
	    {
		MLSUB_WIZ_SENT_FINISH,
		"Click Finish to create the subscription." },

	    // CREATE ULTRALITE PROJECT WIZARD

	    {
		ULPROJ_WIZ_WINT, "Create a New UltraLite Project"
	    },
	    {
		ULPROJ_WIZ_SENT_WELCOME,
		"Welcome to the UltraLite Project Creation wizard. "
			+ "This wizard helps you create a new UltraLite project." },
	    {
		ULPROJ_WIZ_SENT_INTRO,
		"When you add SQL statements to a reference database, you assign "
			+ "them to an UltraLite project. By grouping them this way, you "
			+ "can develop multiple applications using the same reference database." },
	    {
		ULPROJ_WIZ_QUEM_NAME,
		"&What do you want to name the new UltraLite project?" },
	    {
		ULPROJ_WIZ_SENT_FINISH,
		"Click Finish to create the UltraLite project." },

	    // CREATE ULTRALITE STATEMENT WIZARD

	    {
		ULSTMT_WIZ_WINT, "Create a New UltraLite Statement"
	    },
	    {
		ULSTMT_WIZ_SENT_WELCOME,
		"Welcome to the UltraLite Statement Creation wizard. "
			+ "This wizard helps you create a new UltraLite statement." },
	    {
		ULSTMT_WIZ_SENT_INTRO,
		"You can define the data access requests that an UltraLite "
			+ "application can carry out by adding a set of SQL statements "
			+ "to the UltraLite project for that application in your "
			+ "reference database." },
	    {
		ULSTMT_WIZ_QUEM_NAME,
		"&What do you want to name the new UltraLite statement?" },
	    {
		ULSTMT_WIZ_QUEM_SQL_STATEMENT,
		"&What SQL statement do you want to use?" },
	    {
		ULSTMT_WIZ_SNTM_CODE_SEGMENT,
		"&You can specify the code segment for this UltraLite statement." },
	    {
		ULSTMT_WIZ_NOTE_CODE_SEGMENT,
		"Note: You only need to specify a code segment name if you are developing a "
			+ "multi-segment application for the Palm Computing Platform and "
			+ "you want to override the default assignment." },
	    {
		ULSTMT_WIZ_SENT_FINISH,
		"Click Finish to create the UltraLite statement." },

	    // CREATE DBSPACE WIZARD

	    {
		DBSPACE_WIZ_WINT, "Create a New Dbspace"
	    },
	    {
		DBSPACE_WIZ_SENT_WELCOME,
		"Welcome to the Dbspace Creation wizard. "
			+ "This wizard helps you create a new database file for this database." },
	    {
		DBSPACE_WIZ_SENT_INTRO,
		"A dbspace is an additional database file that creates more space "
			+ "for data belonging to a single database." },
	    {
		DBSPACE_WIZ_QUEM_NAME,
		"&What do you want to name the new dbspace?" },
	    {
		DBSPACE_WIZ_SENT_FILE_NAME,
		"You must specify a file name for the new dbspace. If the file "
			+ "name is specified without an explicit directory then it "
			+ "will be created in the same directory as the main database "
			+ "file. A relative file name is relative to the main database "
			+ "file." },
	    {
		DBSPACE_WIZ_SNCM_FILE_NAME,
		"&Save the new dbspace to the following file:" },
	    {
		DBSPACE_WIZ_BTTE_BROWSE, "B&rowse..."
	    },
	    {
		DBSPACE_WIZ_SENT_FINISH,
		"Click Finish to create the dbspace." },

	    // CREATE REMOTE SERVER WIZARDS

	    {
		REMSERVER_WIZ_WINT, "Create a New Remote Server"
	    },
	    {
		REMSERVER_WIZ_SENT_WELCOME,
		"Welcome to the Remote Server Creation wizard. "
			+ "This wizard helps you create a new remote server." },
	    {
		REMSERVER_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses remote servers to give you access "
			+ "to data located on separate database servers." },
	    {
		REMSERVER_WIZ_QUEM_NAME,
		"&What do you want to name the new remote server?" },
	    {
		REMSERVER_WIZ_SENT_SERVER_TYPE,
		"Adaptive Server Anywhere needs to know the type of remote server." },
	    {
		REMSERVER_WIZ_QUEM_SERVER_TYPE,
		"&What type of server is this remote server?" },
	    {
		REMSERVER_WIZ_SENT_CONNECTION,
		"Adaptive Server Anywhere needs to know how to connect to the remote server." },
	    {
		REMSERVER_WIZ_QUES_CONNECTION_TYPE,
		"Which type of connection should be used?" },
	    {
		REMSERVER_WIZ_RADB_ODBC, "&Open database connectivity (ODBC)"
	    },
	    {
		REMSERVER_WIZ_RADB_JDBC,
		"&Java database connectivity (JDBC)" },
	    {
		REMSERVER_WIZ_CONNECTION_INFO,
		"You must specify the connection information for this server. "
			+ "For example, for an ODBC remote server, 'datasource1' "
			+ "specifies a server that uses the ODBC data source named "
			+ "'datasource1'. For a JDBC remote server, 'srvr1:2638/db1' "
			+ "specifies a server called 'srvr1' on port '2638' with "
			+ "database 'db1'." },
	    {
		REMSERVER_WIZ_QUEM_CONNECTION_INFO,
		"&What is the connection information?" },
	    {
		REMSERVER_WIZ_SENT_READ_ONLY,
		"You can make this remote server a read-only data source, in which "
			+ "case any update requests will be rejected by the database." },
	    {
		REMSERVER_WIZ_CHKB_READ_ONLY,
		"&Make this remote server a read-only data source" },
	    {
		REMSERVER_WIZ_SENT_EXTERNAL_LOGIN,
		"You are connected to this database as user '{0}'. If the remote "
			+ "server does not define a user '{0}' with the same password as "
			+ "defined in this database, then in order to connect to the "
			+ "remote server, you need to create an external login to assign "
			+ "an alternate login name and password for this user." },
	    {
		REMSERVER_WIZ_CHKB_EXTERNAL_LOGIN,
		"Create an &external login for the current user" },
	    {
		REMSERVER_WIZ_LBCM_LOGIN_NAME, "&Login name:"
	    },
	    {
		REMSERVER_WIZ_LBCM_PASSWORD, "&Password:"
	    },
	    {
		REMSERVER_WIZ_LBCM_CONFIRM_PASSWORD, "&Confirm password:"
	    },
	    {
		REMSERVER_WIZ_SENT_TEST_CONNECTION,
		"You can test the remote server to ensure that the information "
			+ "provided results in a proper connection." },
	    {
		REMSERVER_WIZ_BTTN_TEST_CONNECTION, "&Test Connection"
	    },
	    {
		REMSERVER_WIZ_SENT_FINISH,
		"Click Finish to create the remote server." },

	    // CREATE EXTERNAL LOGIN WIZARD

	    { EXTLOGIN_WIZ_WINT, "Create a New External Login" },
	    {
		EXTLOGIN_WIZ_SENT_WELCOME,
		"Welcome to the External Login Creation wizard. "
			+ "This wizard helps you create a new external login to a remote server for a user." },
	    {
		EXTLOGIN_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses external logins to assign alternate "
			+ "login names and passwords to be used when communicating with "
			+ "a remote servers." },
	    {
		EXTLOGIN_WIZ_QUEM_REMOTE_SERVER,
		"&To which remote server do you want to create an external login?" },
	    {
		EXTLOGIN_WIZ_QUEM_USER,
		"For &which user do you want to create an external login?" },
	    {
		EXTLOGIN_WIZ_SENT_REMOTE_LOGIN,
		"You must specify the login name and password for the account on "
			+ "the remote server that you want to use for this external login." },
	    {
		EXTLOGIN_WIZ_LBCM_LOGIN_NAME, "&Login name:"
	    },
	    {
		EXTLOGIN_WIZ_LBCM_PASSWORD, "&Password:"
	    },
	    {
		EXTLOGIN_WIZ_LBCM_CONFIRM_PASSWORD, "&Confirm password:"
	    },
	    {
		EXTLOGIN_WIZ_SENT_FINISH,
		"Click Finish to create the external login." },

	    // CREATE WEB SERVICE WIZARDS

	    {
		WEBSERVICE_WIZ_WINT, "Create a New Web Service"
	    },
	    {
		WEBSERVICE_WIZ_SENT_WELCOME,
		"Welcome to the Web Service Creation wizard. "
			+ "This wizard helps you create a new web service." },
	    {
		WEBSERVICE_WIZ_SENT_INTRO,
		"Adaptive Server Anywhere uses web services to describe how to "
			+ "process HTML and XML requests made to the web server that "
			+ "is built into the database server." },
	    {
		WEBSERVICE_WIZ_QUEM_NAME,
		"&What do you want to name the new web service?" },
	    {
		WEBSERVICE_WIZ_QUEM_SERVICE_TYPE,
		"&Which type of web service do you want to create?" },
	    {
		WEBSERVICE_WIZ_LBCM_SERVICE_TYPE_DESCRIPTION,
		"&Description:" },
	    {
		WEBSERVICE_WIZ_QUEM_FORMAT_TYPE,
		"&Which type of data payload format should the web service expose?" },
	    {
		WEBSERVICE_WIZ_LBCM_FORMAT_TYPE_DESCRIPTION,
		"&Description:" },
	    {
		WEBSERVICE_WIZ_SENT_SERVICE_NAME_PREFIX,
		"You specify the group of SOAP services that apply to this DISH "
			+ "service by specifying a SOAP service name prefix. Only "
			+ "those SOAP services whose names begin with this prefix "
			+ "will be handled by this DISH service." },
	    {
		WEBSERVICE_WIZ_QUEM_SERVICE_NAME_PREFIX,
		"W&hat is the SOAP service name prefix for this DISH service?" },
	    {
		WEBSERVICE_WIZ_SENT_AUTHORIZATION_REQUIRED,
		"You must choose whether or not authorization is required for this "
			+ "web service.\n\n"
			+ "If authorization is required and a user is specified below, then "
			+ "you must authenticate as this user in order to use the web service. "
			+ "If authorization is required and a user is not specified below, then "
			+ "you still must authenticate to use the web service, but you can "
			+ "authenticate with any database user.\n\n"
			+ "If authorization is not required, then you need not authenticate, "
			+ "in which case the web service is executed with the permissions of "
			+ "the user specified below." },
	    {
		WEBSERVICE_WIZ_CHKB_AUTHORIZATION_REQUIRED,
		"Require &authorization for this web service" },
	    {
		WEBSERVICE_WIZ_SENT_USER,
		"If authorization is required, then you can optionally specify the "
			+ "user required for authentication. If authorization is not required, "
			+ "then you must specify the user whose permissions will be used for "
			+ "the web service." },
	    {
		WEBSERVICE_WIZ_CHKC_USER, "&User:"
	    },
	    {
		WEBSERVICE_WIZ_SENT_SECURITY_REQUIRED,
		"You must choose whether or not security is required for this "
			+ "web service.\n\n"
			+ "If security is required, then the web service will only be "
			+ "processed if the request is made through a secure (HTTPS) "
			+ "connection. If a request to a secure web service is received on "
			+ "the HTTP port, then the request will be redirected to the "
			+ "HTTPS port.\n\n"
			+ "If security is not required, then the web service can be used "
			+ "over an unsecure (HTTP) connection." },
	    {
		WEBSERVICE_WIZ_CHKB_SECURITY_REQUIRED,
		"Require &security for this web service" },
	    {
		WEBSERVICE_WIZ_SENT_SQL_STATEMENT_REQUIRED,
		"You must specify a SQL statement for this web service." },
	    {
		WEBSERVICE_WIZ_SENT_SQL_STATEMENT_OPTIONAL,
		"You can optionally specify a SQL statement for this web service." },
	    {
		WEBSERVICE_WIZ_CHKC_SQL_STATEMENT,
		"&This web service has the following SQL statement:" },
	    {
		WEBSERVICE_WIZ_QUES_URL_PATH,
		"You must specify whether the remainder of the URI path is permitted, "
			+ "and if so, how it is processed." },
	    {
		WEBSERVICE_WIZ_RADB_OFF, "O&ff"
	    },
	    {
		WEBSERVICE_WIZ_SENT_OFF,
		"The remainder of the URI path is not permitted.\n"
			+ "eg. http://<host-name>/<service-name>" },
	    {
		WEBSERVICE_WIZ_RADB_ON, "&On"
	    },
	    {
		WEBSERVICE_WIZ_SENT_ON,
		"The remainder of the URI path is permitted and is set as a "
			+ "single parameter.\n"
			+ "eg. http://<host-name>/<service-name>/aaa/bbb/ccc\n"
			+ "url=aaa/bbb/ccc" },
	    {
		WEBSERVICE_WIZ_RADB_ELEMENTS, "&Elements"
	    },
	    {
		WEBSERVICE_WIZ_SENT_ELEMENTS,
		"The remainder of the URI path is permitted and is set as "
			+ "multiple parameters.\n"
			+ "eg. http://<host-name>/<service-name>/aaa/bbb/ccc\n"
			+ "url1=aaa, url2=bbb, url3=ccc" },
	    {
		WEBSERVICE_WIZ_SNTM_COMMENT,
		"&You can include a comment for this web service." },
	    {
		WEBSERVICE_WIZ_SENT_FINISH,
		"Click Finish to create the web service." },

	    // PLUG-IN PREFERENCES DLG

	    {
		PLUGINPREF_PROP_WINT,
		"Adaptive Server Anywhere 9 Plug-in Preferences" },
	    {
		PLUGINPREF_PROP_LBCM_SETTINGS, "&Settings:"
	    },
	    {
		PLUGINPREF_PROP_BTTN_RESTORE_DEFAULTS, "&Restore Defaults"
	    },
	    {
		PLUGINPREF_PROP_TBLC_WARN_IF_USER_NOT_DBA,
		"Warn when connecting with user ID without DBA authority" },
	    {
		PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_HIT,
		"Inform when a breakpoint is hit while debugging" },
	    {
		PLUGINPREF_PROP_TBLC_INFORM_OF_BREAKPOINT_CANCEL,
		"Inform when a statement is canceled while debugging" },
	    {
		PLUGINPREF_PROP_TBLC_CONFIRM_GRANT_PERMS,
		"Confirm granting of permissions via clipboard and drag-and-drop operations" },
	    {
		PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SQLREMOTE_SUB,
		"Confirm creation of SQL Remote subscriptions via clipboard and drag-and-drop operations" },
	    {
		PLUGINPREF_PROP_TBLC_CONFIRM_CREATE_SYNCH_SUB,
		"Confirm creation of MobiLink synchronization subscriptions via clipboard and drag-and-drop operations" },
	    {
		PLUGINPREF_PROP_TBLC_CONFIRM_DELETE_ROW,
		"Confirm deletions when editing table data" },
	    {
		PLUGINPREF_PROP_TBLC_CONFIRM_UPDATE_ROW,
		"Confirm updates when editing table data" },
	    {
		PLUGINPREF_PROP_TBLC_CONFIRM_IMPLICIT_UPDATE_ROW,
		"Confirm implicit updates when editing table data" },
	    {
		PLUGINPREF_PROP_TBLC_CONFIRM_CANCEL_ROW,
		"Confirm cancellations when editing table data" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_DATABASE_WIZ_INTRO,
		"Show Create Database wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_UPGRADE_WIZ_INTRO,
		"Show Upgrade Database wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_BACKUP_WIZ_INTRO,
		"Show Backup Database wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_RESTORE_WIZ_INTRO,
		"Show Restore Database wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_CREATE_IMAGES_WIZ_INTRO,
		"Show Create Backup Images wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_UNLOAD_WIZ_INTRO,
		"Show Unload Database wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_EXTRACT_WIZ_INTRO,
		"Show Extract Database wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_VALIDATE_WIZ_INTRO,
		"Show Validate Database wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_COMPRESS_WIZ_INTRO,
		"Show Compress Database wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_UNCOMPRESS_WIZ_INTRO,
		"Show Uncompress Database wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_WRITE_FILE_WIZ_INTRO,
		"Show Create Write File wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_COLLATION_WIZ_INTRO,
		"Show Create Custom Collation wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_TRANSLATE_LOG_WIZ_INTRO,
		"Show Translate Log File wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_CHANGE_LOG_WIZ_INTRO,
		"Show Change Log File Settings wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_ERASE_WIZ_INTRO,
		"Show Erase Database wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_MIGRATE_WIZ_INTRO,
		"Show Migrate Database wizard introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_SHOW_INDEX_CONSULTANT_WIZ_INTRO,
		"Show Index Consultant introduction page" },
	    {
		PLUGINPREF_PROP_TBLC_CLOSE_WIZ_MESSAGES_WINDOW,
		"Close wizard messages window when completed" },
	    {
		PLUGINPREF_PROP_DATA_WHICH_FONT,
		"Which font do you want to use to show table data?" },
	    {
		PLUGINPREF_PROP_DATA_SYSTEM_FONT, "&System"
	    },
	    {
		PLUGINPREF_PROP_DATA_EDITOR_FONT, "&Editor"
	    },
	    {
		PLUGINPREF_PROP_DATA_CUSTOM_FONT, "&Custom"
	    },
	    {
		PLUGINPREF_PROP_DATA_BROWSE_FONT, "&Browse..."
	    },

	    // SERVER PROPERTIES SHEET

	    { SERVER_PROP_WINT, "{0} Server Properties" },
	    {
		SERVER_PROP_SNCM_PROPERTIES,
		"&This server has the following properties:" },
	    {
		SERVER_PROP_BTTN_REFRESH_PROPERTIES, "&Refresh"
	    },
	    {
		SERVER_PROP_LBCM_DESCRIPTION, "&Description:"
	    },
	    {
		SERVER_PROP_BTTN_REFRESH_TIME, "&Refresh"
	    },
	    {
		SERVER_PROP_LBCM_QUITTING_TIME, "&Quitting time:"
	    },
	    {
		SERVER_PROP_CHKB_DISABLE_NEW_CONN,
		"&Disable new connections" },
	    {
		SERVER_PROP_TPNL_REQUEST_LEVEL_LOG,
		"Request logging" },
	    {
		SERVER_PROP_CHKB_ENABLE_LOGGING,
		"&Enable request logging" },
	    {
		SERVER_PROP_RADB_ALL_REQUESTS,
		"Log a&ll requests" },
	    {
		SERVER_PROP_RADB_SQL_REQUESTS,
		"Log &SQL requests only" },
	    {
		SERVER_PROP_LBCM_LOG_FILE_NAME,
		"Log &file name:" },
	    {
		SERVER_PROP_BTTE_BROWSE, "&Browse..."
	    },
	    {
		SERVER_PROP_CHKB_REM_LAST_STAT,
		"Re&member the last statement executed on each connection" },

	    // SERVICE PROPERTIES SHEET

	    { SERVICE_PROP_WINT, "{0} Service Properties" },
	    {
		SERVICE_PROP_RADB_AUTOMATIC, "A&utomatic"
	    },
	    {
		SERVICE_PROP_RADB_MANUAL, "&Manual"
	    },
	    {
		SERVICE_PROP_RADB_DISABLED, "&Disabled"
	    },
	    {
		SERVICE_PROP_SENC_EXECUTABLE,
		"This service will run the following executable:" },
	    {
		SERVICE_PROP_LBCM_FILE_NAME, "&File name:"
	    },
	    {
		SERVICE_PROP_BTTE_BROWSE, "&Browse..."
	    },
	    {
		SERVICE_PROP_LBCM_PARAMETERS, "&Parameters:"
	    },
	    {
		SERVICE_PROP_SENC_ACCOUNT,
		"This service will run under the following account:" },
	    {
		SERVICE_PROP_RADB_LOCAL, "&Local system account"
	    },
	    {
		SERVICE_PROP_CHKB_ALLOW_TO_INTERACT,
		"Allow service to &interact with desktop" },
	    {
		SERVICE_PROP_RADC_OTHER, "&Other account:"
	    },
	    {
		SERVICE_PROP_LBCM_PASSWORD, "&Password:"
	    },
	    {
		SERVICE_PROP_LBCM_CONFIRM_PASSWORD, "&Confirm password:"
	    },
	    {
		SERVICE_PROP_QUES_GRANT_PRIVILEGE,
		"The selected account has not been granted the \"Log on as "
			+ "service\" advanced privilege, which is necessary for the "
			+ "installation of the service. Would you like this privilege "
			+ "to be granted when the service is installed?" },
	    {
		SERVICE_PROP_TPNL_SERVICE_GROUP, "Service group"
	    },
	    {
		SERVICE_PROP_SENT_SERVICE_GROUP,
		"You can assign this service to be a member of a service group, "
			+ "in order to ensure that Windows starts your services in "
			+ "the correct order." },
	    {
		SERVICE_PROP_CHKB_ENABLE_SERVICE_GROUP,
		"&This service belongs to a service group" },
	    {
		SERVICE_PROP_BTTE_CHANGE, "&Change..."
	    },
	    {
		SERVICE_PROP_SENT_DEPENDENCIES,
		"Windows will ensure that all of the following services and at "
			+ "least one member of each of the following service groups "
			+ "are started before this service is started." },
	    {
		SERVICE_PROP_BTTE_ADD_SERVICES,
		"Add &Services..." },
	    {
		SERVICE_PROP_BTTE_ADD_SERVICE_GROUPS,
		"Add Service &Groups..." },
	    {
		SERVICE_PROP_BTTN_REMOVE, "&Remove"
	    },
	    {
		SERVICE_PROP_SENT_POLLING,
		"The services folder can poll the system to determine the "
			+ "current state of each service." },
	    {
		SERVICE_PROP_CHKB_ENABLE_POLLING,
		"&Enable polling" },
	    {
		SERVICE_PROP_LBLM_POLL_EVERY, "&Poll every"
	    },
	    {
		SERVICE_PROP_LABL_SECONDS, "seconds"
	    },
	    {
		SERVICE_PROP_NOTE_POLLING_VALUE_GLOBAL,
		"Note: The polling interval applies to all services. "
			+ "If it is too small, it will affect the performance of this application." },

	    // DATABASE PROPERTIES SHEET

	    {
		DATABASE_PROP_WINT, "{0} Database Properties"
	    },
	    {
		DATABASE_PROP_LABL_BYTES, "{0} bytes"
	    },
	    {
		DATABASE_PROP_BTTN_REFRESH, "&Refresh"
	    },
	    {
		DATABASE_PROP_LBCM_DATABASE_CAPABILITIES,
		"&Database Capabilities:" },
	    {
		DATABASE_PROP_SNCM_PROPERTIES,
		"&This database has the following properties:" },
	    {
		DATABASE_PROP_BTTN_REFRESH_PROPERTIES,
		"&Refresh" },
	    {
		DATABASE_PROP_LBCM_DESCRIPTION,
		"&Description:" },
	    {
		DATABASE_PROP_TPNL_PUBLISHER,
		"Publisher" },
	    {
		DATABASE_PROP_CHKB_ENABLE_PUBLISHER,
		"&This database has a publisher" },
	    {
		DATABASE_PROP_BTTE_CHANGE_PUBLISHER,
		"&Change..." },
	    {
		DATABASE_PROP_TPNL_CONSOLIDATED_DB,
		"Consolidated database" },
	    {
		DATABASE_PROP_CHKB_ENABLE_CONSOLIDATED_DB,
		"T&his remote database has a corresponding consolidated database" },
	    {
		DATABASE_PROP_BTTE_CHANGE_USER,
		"Cha&nge..." },
	    {
		DATABASE_PROP_LBCM_MESSAGE_TYPE, "&Message type:"
	    },
	    {
		DATABASE_PROP_LBCM_ADDRESS, "Add&ress:"
	    },
	    {
		DATABASE_PROP_RADB_SEND_THEN_CLOSE, "&Send then close"
	    },
	    {
		DATABASE_PROP_RADB_SEND_EVERY, "Send &every"
	    },
	    {
		DATABASE_PROP_RADB_SEND_DAILY, "Send &daily at"
	    },
	    {
		DATABASE_PROP_SENT_PROFILING,
		"Profiling collects information for triggers, stored procedures "
			+ "and events." },
	    {
		DATABASE_PROP_CHKB_ENABLE_PROFILING,
		"&Enable profiling on this database" },
	    {
		DATABASE_PROP_BTTN_RESET_NOW, "&Reset Now"
	    },
	    {
		DATABASE_PROP_SENT_RESET_NOW,
		"Reset will delete all existing profiling data for the database. "
			+ "Any new data will be recorded after that point." },
	    {
		DATABASE_PROP_BTTN_CLEAR_NOW,
		"&Clear Now" },
	    {
		DATABASE_PROP_SENT_CLEAR_NOW,
		"Clear will turn off profiling and delete all existing profiling "
			+ "data for the database." },

	    // CONNECTED USER PROPERTIES SHEET

	    { CONNUSER_PROP_WINT, "{0} Connected User Properties" },
	    {
		CONNUSER_PROP_SNCM_PROPERTIES,
		"&This connected user has the following properties:" },
	    {
		CONNUSER_PROP_BTTN_REFRESH, "&Refresh"
	    },
	    {
		CONNUSER_PROP_LBCM_DESCRIPTION, "&Description:"
	    },

	    // STATISTIC PROPERTIES SHEET

	    { STATISTIC_PROP_WINT, "{0} Statistic Properties" },
	    {
		STATISTIC_PROP_CHKB_GRAPH, "&Graph this statistic in the Performance Monitor"
	    },

	    // TABLE PROPERTIES SHEET

	    {
		TABLE_PROP_WINT_TABLE, "{0} Table Properties"
	    },
	    {
		TABLE_PROP_WINT_GLOBAL_TEMPORARY_TABLE,
		"{0} Global Temporary Table Properties" },
	    {
		TABLE_PROP_WINT_PROXY_TABLE, "{0} Proxy Table Properties"
	    },
	    {
		TABLE_PROP_BTTE_SET_PRIMARY_KEY_NOW,
		"Set &Primary Key Now..." },
	    {
		TABLE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW,
		"Set Clustered &Index Now..." },
	    {
		TABLE_PROP_LBCM_COMMENT,
		"&Comment:" },
	    {
		TABLE_PROP_SNCM_COLUMNS,
		"&This table contains the following columns:" },
	    {
		TABLE_PROP_BTTN_DETAILS,
		"&Details" },
	    {
		TABLE_PROP_SNCM_CHECK_CONSTRAINT,
		"&This table has the following check constraint:" },
	    {
		TABLE_PROP_SNCM_PERMISSIONS,
		"&These users have the following permissions on this table:" },
	    {
		TABLE_PROP_BTTE_GRANT, "&Grant..."
	    },
	    {
		TABLE_PROP_BTTN_REVOKE, "&Revoke"
	    },
	    {
		TABLE_PROP_SENC_COLUMN_PERMISSIONS,
		"The selected user has the following column permissions:" },
	    {
		TABLE_PROP_LBCM_REFERENCES, "Re&ferences:"
	    },
	    {
		TABLE_PROP_LBCM_SELECT, "&Select:"
	    },
	    {
		TABLE_PROP_LBCM_UPDATE, "&Update:"
	    },
	    {
		TABLE_PROP_LABL_COLUMN_LEGEND, "* : Grant with grant option"
	    },
	    {
		TABLE_PROP_BTTE_CHANGE, "&Change..."
	    },
	    {
		TABLE_PROP_LABL_BYTES, "{0} bytes"
	    },
	    {
		TABLE_PROP_NOTE_MAXIMUM_TABLE_WIDTH,
		"Note: Table width may not be accurate due to variable-length columns." },
	    {
		TABLE_PROP_LABL_APPROXIMATE_ROW_COUNT,
		"{0} (approximate)" },
	    {
		TABLE_PROP_BTTN_CALCULATE, "&Calculate"
	    },
	    {
		TABLE_PROP_NOTE_NUMBER_OF_ROWS,
		"Note: Calculating an accurate row count may take a long time." },
	    {
		TABLE_PROP_RADB_PCTFREE_DEFAULT, "&Default"
	    },
	    {
		TABLE_PROP_RABC_PCTFREE_PERCENTAGE, "&Percentage:"
	    },
	    {
		TABLE_PROP_LABL_BYTES_PER_PAGE,
		"{0} bytes reserved/table page" },
	    {
		TABLE_PROP_CHKB_TABLE_IS_REPLICATING_DATA,
		"&Table is replicating data" },

	    // COLUMN PROPERTIES SHEET

	    {
		COLUMN_PROP_WINT, "{0} Column Properties"
	    },
	    {
		COLUMN_PROP_LBCM_COMMENT, "&Comment:"
	    },
	    {
		COLUMN_PROP_RADC_BUILTIN_TYPE, "&Built-in type:"
	    },
	    {
		COLUMN_PROP_LBCM_SIZE, "&Size:"
	    },
	    {
		COLUMN_PROP_LBCM_SCALE, "S&cale:"
	    },
	    {
		COLUMN_PROP_RADC_DOMAIN, "&Domain:"
	    },
	    {
		COLUMN_PROP_RADC_JAVA_CLASS, "&Java class:"
	    },
	    {
		COLUMN_PROP_RADB_NO_DEFAULT_OR_COMPUTED,
		"&No default or computed value" },
	    {
		COLUMN_PROP_RADC_DEFAULT_VALUE,
		"&Default value:" },
	    {
		COLUMN_PROP_RADC_USER_DEFINED, "&User-defined:"
	    },
	    {
		COLUMN_PROP_CHKB_LITERAL_STRING, "&Literal string"
	    },
	    {
		COLUMN_PROP_RADC_SYSTEM_DEFINED, "&System-defined:"
	    },
	    {
		COLUMN_PROP_LBCM_PARTITION_SIZE, "&Partition size:"
	    },
	    {
		COLUMN_PROP_RADC_COMPUTED_VALUE,
		"&Computed value:" },
	    {
		COLUMN_PROP_RADB_NULL,
		"&Values can be null" },
	    {
		COLUMN_PROP_RADB_NOT_NULL, "Va&lues cannot be null"
	    },
	    {
		COLUMN_PROP_RADB_UNIQUE, "Values cannot be null and must be &unique"
	    },
	    {
		COLUMN_PROP_LBCM_CHECK_CONSTRAINT, "&Check constraint:"
	    },

	    // FOREIGN KEY PROPERTIES SHEET

	    {
		FKEY_PROP_WINT, "{0} Foreign Key Properties"
	    },
	    {
		FKEY_PROP_QUES_FKEY_DELETED,
		"The foreign key was deleted but an error occurred while "
			+ "attempting to re-create it. As such, closing this dialog "
			+ "now will require you to re-create the foreign key. Are you "
			+ "sure you want to close this dialog?" },
	    {
		FKEY_PROP_BTTE_SET_CLUSTERED_INDEX_NOW,
		"&Set Clustered Index Now..." },
	    {
		FKEY_PROP_BTTE_CHANGE, "C&hange..."
	    },
	    {
		FKEY_PROP_LBCM_COMMENT, "&Comment:"
	    },
	    {
		FKEY_PROP_SNCM_COLUMNS,
		"&This foreign key contains the following columns:" },
	    {
		FKEY_PROP_BTTN_DETAILS, "&Details"
	    },

	    // UNIQUE CONSTRAINT PROPERTIES SHEET

	    { UNIQUE_PROP_WINT, "{0} Unique Constraint Properties" },
	    {
		UNIQUE_PROP_BTTE_SET_CLUSTERED_INDEX_NOW,
		"&Set Clustered Index Now..." },
	    {
		UNIQUE_PROP_SNCM_COLUMNS,
		"&This unique constraint contains the following columns:" },
	    {
		UNIQUE_PROP_BTTN_DETAILS, "&Details"
	    },

	    // CHECK CONSTRAINT PROPERTIES SHEET

	    {
		CHECK_PROP_WINT_TABLE, "{0} Table Check Constraint Properties"
	    },
	    {
		CHECK_PROP_WINT_COLUMN, "{0} Column Check Constraint Properties"
	    },
	    {
		CHECK_PROP_SNCM_DEFINITION,
		"&This check constraint has the following definition:" },

	    // VIEW PROPERTIES SHEET

	    { VIEW_PROP_WINT, "{0} View Properties" },
	    {
		VIEW_PROP_LBCM_COMMENT, "&Comment:"
	    },
	    {
		VIEW_PROP_SNCM_COLUMNS,
		"&This view contains the following columns:" },
	    {
		VIEW_PROP_SNCM_PERMISSIONS,
		"&These users have the following permissions on this view:" },
	    {
		VIEW_PROP_BTTE_GRANT, "&Grant..."
	    },
	    {
		VIEW_PROP_BTTN_REVOKE, "&Revoke"
	    },

	    // VIEW COLUMN PROPERTIES SHEET

	    {
		VIEWCOL_PROP_WINT, "{0} Column Properties"
	    },

	    // INDEX PROPERTIES SHEET

	    { INDEX_PROP_WINT, "{0} Index Properties" },
	    {
		INDEX_PROP_BTTE_SET_CLUSTERED_INDEX_NOW,
		"&Set Clustered Index Now..." },
	    {
		INDEX_PROP_LBCM_COMMENT, "&Comment:"
	    },
	    {
		INDEX_PROP_SNCM_COLUMNS,
		"&This index contains the following columns:" },
	    {
		INDEX_PROP_BTTN_DETAILS, "&Details"
	    },

	    // TRIGGER PROPERTIES SHEET

	    {
		TRIGGER_PROP_WINT, "{0} Trigger Properties"
	    },
	    {
		TRIGGER_PROP_LBCM_COMMENT, "&Comment:"
	    },

	    // SYSTEM TRIGGER PROPERTIES SHEET

	    {
		SYSTRIG_PROP_WINT, "{0} System Trigger Properties"
	    },

	    // PROCEDURE PROPERTIES SHEET

	    {
		PROC_PROP_WINT_PROCEDURE, "{0} Procedure Properties"
	    },
	    {
		PROC_PROP_WINT_FUNCTION, "{0} Function Properties"
	    },
	    {
		PROC_PROP_WINT_REMOTE_PROCEDURE,
		"{0} Remote Procedure Properties" },
	    {
		PROC_PROP_LBCM_COMMENT, "&Comment:"
	    },
	    {
		PROC_PROP_SNCM_PARAMETERS_PROCEDURE,
		"&This procedure has the following parameters:" },
	    {
		PROC_PROP_SNCM_PARAMETERS_FUNCTION,
		"&This function has the following parameters:" },
	    {
		PROC_PROP_SNCM_PARAMETERS_REMOTE_PROCEDURE,
		"&This remote procedure has the following parameters:" },
	    {
		PROC_PROP_SNCM_PERMISSIONS_PROCEDURE,
		"&These users have the following permissions on this procedure:" },
	    {
		PROC_PROP_SNCM_PERMISSIONS_FUNCTION,
		"&These users have the following permissions on this function:" },
	    {
		PROC_PROP_SNCM_PERMISSIONS_REMOTE_PROCEDURE,
		"&These users have the following permissions on this remote procedure:" },
	    {
		PROC_PROP_BTTE_GRANT, "&Grant..."
	    },
	    {
		PROC_PROP_BTTN_REVOKE, "&Revoke"
	    },

	    // PROCEDURE PARAMETER PROPERTIES SHEET

	    { PROCPARM_PROP_WINT, "{0} Parameter Properties" },

	    // EVENT PROPERTIES SHEET

	    {
		EVENT_PROP_WINT, "{0} Event Properties"
	    },
	    {
		EVENT_PROP_CHKB_ENABLED, "&Enabled"
	    },
	    {
		EVENT_PROP_LBCM_COMMENT, "&Comment:"
	    },
	    {
		EVENT_PROP_SENC_CONDITION,
		"This event is triggered in the following way:" },
	    {
		EVENT_PROP_RADB_MANUAL, "&Manually"
	    },
	    {
		EVENT_PROP_RADC_SCHEDULED,
		"By the following &schedules:" },
	    {
		EVENT_PROP_BTTE_NEW_SCHEDULE, "&New..."
	    },
	    {
		EVENT_PROP_BTTN_EDIT_SCHEDULE, "&Edit"
	    },
	    {
		EVENT_PROP_BTTN_DELETE_SCHEDULE, "&Delete"
	    },
	    {
		EVENT_PROP_RADC_CONDITIONAL,
		"When the following &occurs:" },
	    {
		EVENT_PROP_LBCM_SYSTEM_EVENT, "S&ystem event:"
	    },
	    {
		EVENT_PROP_CHKC_TRIGGER_CONDITIONS,
		"And the following &trigger conditions:" },
	    {
		EVENT_PROP_BTTE_NEW_TRIGGER_CONDITION,
		"Ne&w..." },
	    {
		EVENT_PROP_BTTN_EDIT_TRIGGER_CONDITION,
		"Ed&it" },
	    {
		EVENT_PROP_BTTN_DELETE_TRIGGER_CONDITION,
		"De&lete" },

	    {
		EVENT_SCHEDULE_PROP_NEW_WINT, "Create Schedule"
	    },
	    {
		EVENT_SCHEDULE_PROP_EDIT_WINT, "Edit Schedule"
	    },
	    {
		EVENT_SCHEDULE_PROP_LBCM_SCHEDULE, "&Schedule:"
	    },
	    {
		EVENT_SCHEDULE_PROP_RADB_START_AT, "&At"
	    },
	    {
		EVENT_SCHEDULE_PROP_RADB_START_BETWEEN, "&Between"
	    },
	    {
		EVENT_SCHEDULE_PROP_LBLM_AND, "a&nd"
	    },
	    {
		EVENT_SCHEDULE_PROP_CHKC_START_DATE, "Start &date:"
	    },
	    {
		EVENT_SCHEDULE_PROP_CHKB_REPEAT_EVERY,
		"&Repeat every" },
	    {
		EVENT_SCHEDULE_PROP_CHKC_TRIGGER_ON,
		"&Trigger on the following:" },
	    {
		EVENT_SCHEDULE_PROP_RADC_DAYS_OF_THE_WEEK,
		"days of the &week:" },
	    {
		EVENT_SCHEDULE_PROP_RADC_DAYS_OF_THE_MONTH,
		"days of the &month:" },

	    // DOMAIN PROPERTIES SHEET

	    { DOMAIN_PROP_WINT, "{0} Domain Properties" },
	    {
		DOMAIN_PROP_SNCM_CHECK_CONSTRAINT,
		"&This domain has the following check constraint:" },

	    // JAVA CLASS PROPERTIES SHEET

	    {
		JAVACLASS_PROP_WINT, "{0} Java Class Properties"
	    },
	    {
		JAVACLASS_PROP_LBCM_COMMENT, "&Comment:"
	    },
	    {
		JAVACLASS_PROP_BTTE_UPDATE_NOW, "&Update Now..."
	    },

	    // JAR FILE PROPERTIES SHEET

	    { JARFILE_PROP_WINT, "{0} JAR File Properties" },
	    {
		JARFILE_PROP_LBCM_COMMENT, "&Comment:"
	    },
	    {
		JARFILE_PROP_BTTE_UPDATE_NOW, "&Update Now..."
	    },

	    // USER PROPERTIES SHEET

	    { USER_PROP_WINT_USER, "{0} User Properties" },
	    {
		USER_PROP_WINT_GROUP, "{0} Group Properties"
	    },
	    {
		USER_PROP_WINT_PUBLISHER, "{0} Publisher Properties"
	    },
	    {
		USER_PROP_WINT_REMOTE_USER,
		"{0} Remote User Properties" },
	    {
		USER_PROP_WINT_CONSOLIDATED_USER,
		"{0} Consolidated User Properties" },
	    {
		USER_PROP_LBCM_PASSWORD, "&Password:"
	    },
	    {
		USER_PROP_LBCM_CONFIRM_PASSWORD,
		"&Confirm password:" },
	    {
		USER_PROP_CHKB_ALLOWED_TO_CONNECT,
		"A&llowed to connect" },
	    {
		USER_PROP_LBCM_COMMENT, "Co&mment:"
	    },
	    {
		USER_PROP_SENC_AUTHORITIES_USER,
		"This user has the following authorities:" },
	    {
		USER_PROP_SENC_AUTHORITIES_GROUP,
		"This group has the following authorities:" },
	    {
		USER_PROP_SENC_AUTHORITIES_PUBLISHER,
		"This publisher has the following authorities:" },
	    {
		USER_PROP_SENC_AUTHORITIES_REMOTE_USER,
		"This remote user has the following authorities:" },
	    {
		USER_PROP_SENC_AUTHORITIES_CONSOLIDATED_USER,
		"This consolidated user has the following authorities:" },
	    {
		USER_PROP_CHKB_DBA_AUTHORITY, "&DBA"
	    },
	    {
		USER_PROP_LABL_DBA_AUTHORITY, "(can fully administer the database)"
	    },
	    {
		USER_PROP_CHKB_RESOURCE_AUTHORITY,
		"&Resource" },
	    {
		USER_PROP_LABL_RESOURCE_AUTHORITY,
		"(can create database objects)" },
	    {
		USER_PROP_CHKB_REMOTE_DBA_AUTHORITY,
		"Re&mote DBA" },
	    {
		USER_PROP_LABL_REMOTE_DBA_AUTHORITY,
		"(required by the SQL Remote Message Agent and the MobiLink client utility)" },
	    {
		USER_PROP_NOTE_REMOVING_AUTHORITIES,
		"Note: Removing the current user's authorities may prohibit you "
			+ "from editing database objects." },
	    {
		USER_PROP_SNCM_PERMISSIONS_USER,
		"T&his user has the following permissions:" },
	    {
		USER_PROP_SNCM_PERMISSIONS_GROUP,
		"T&his group has the following permissions:" },
	    {
		USER_PROP_SNCM_PERMISSIONS_PUBLISHER,
		"T&his publisher has the following permissions:" },
	    {
		USER_PROP_SNCM_PERMISSIONS_REMOTE_USER,
		"T&his remote user has the following permissions:" },
	    {
		USER_PROP_SNCM_PERMISSIONS_CONSOLIDATED_USER,
		"T&his consolidated user has the following permissions:" },
	    {
		USER_PROP_RADB_TABLES, "&Tables"
	    },
	    {
		USER_PROP_RADB_VIEWS, "&Views"
	    },
	    {
		USER_PROP_RADB_PROCS_AND_FUNCS,
		"&Procedures && functions" },
	    {
		USER_PROP_SENC_SQL_REMOTE_REMOTE_USER,
		"This remote user has the following SQL Remote settings:" },
	    {
		USER_PROP_SENC_SQL_REMOTE_CONSOLIDATED_USER,
		"This consolidated user has the following SQL Remote settings:" },
	    {
		USER_PROP_LBCM_MESSAGE_TYPE, "&Message type:"
	    },
	    {
		USER_PROP_LBCM_ADDRESS, "Add&ress:"
	    },
	    {
		USER_PROP_RADB_SEND_THEN_CLOSE, "Send then &close"
	    },
	    {
		USER_PROP_RADB_SEND_EVERY, "Send &every"
	    },
	    {
		USER_PROP_RADB_SEND_DAILY, "Send &daily at"
	    },

	    // INTEGRATED LOGIN PROPERTIES SHEET

	    { INTLOGIN_PROP_WINT, "{0} Integrated Login Properties" },
	    {
		INTLOGIN_PROP_LBCM_COMMENT, "&Comment:"
	    },

	    // MESSAGE TYPE PROPERTIES SHEET

	    { MSGTYPE_PROP_WINT, "{0} Message Type Properties" },
	    {
		MSGTYPE_PROP_LBCM_PUBLISHER_ADDRESS,
		"&Publisher address:" },
	    {
		MSGTYPE_PROP_LBCM_COMMENT,
		"&Comment:" },
	    {
		MSGTYPE_PROP_SNCM_REMOTE_USERS,
		"&This message type is used by the following users:" },
	    {
		MSGTYPE_PROP_BTTN_PROPERTIES, "&Properties"
	    },

	    // MOBILINK USER PROPERTIES SHEET

	    { MLUSER_PROP_WINT, "{0} MobiLink User Properties" },
	    {
		MLUSER_PROP_SENC_CONNECTION,
		"This MobiLink user has the following connection parameters:" },
	    {
		MLUSER_PROP_RADB_TCPIP, "&TCP/IP"
	    },
	    {
		MLUSER_PROP_RADB_HTTP, "&HTTP"
	    },
	    {
		MLUSER_PROP_RADB_HTTPS, "HTTP&S"
	    },
	    {
		MLUSER_PROP_RADB_HTTPS_FIPS,
		"HTTPS &FIPS" },
	    {
		MLUSER_PROP_CHKB_ACTIVESYNC, "Act&iveSync"
	    },
	    {
		MLUSER_PROP_LBCM_HOST, "H&ost:"
	    },
	    {
		MLUSER_PROP_LBCM_PORT, "&Port:"
	    },
	    {
		MLUSER_PROP_LBCM_PROXY_HOST,
		"Pro&xy host:" },
	    {
		MLUSER_PROP_LBCM_PROXY_PORT,
		"Prox&y port:" },
	    {
		MLUSER_PROP_LBCM_URL_SUFFIX, "U&RL suffix:"
	    },
	    {
		MLUSER_PROP_LBCM_HTTP_VERSION, "HTTP &Version:"
	    },
	    {
		MLUSER_PROP_LBCM_NETWORK_NAME, "Net&work name:"
	    },
	    {
		MLUSER_PROP_LBCM_NETWORK_CONNECT_TIMEOUT,
		"Networ&k connect timeout:" },
	    {
		MLUSER_PROP_LBCM_LEAVE_OPEN, "&Leave open:"
	    },
	    {
		MLUSER_PROP_CHKC_ENABLE_CERTICOM_SECURITY, "Ena&ble Certicom security:"
	    },
	    {
		MLUSER_PROP_RADB_ELLIPTIC_CURVES, "&1. Elliptic curves"
	    },
	    {
		MLUSER_PROP_RADB_RSA, "&2. RSA"
	    },
	    {
		MLUSER_PROP_RADB_RSA_FIPS, "&3. RSA FIPS"
	    },
	    {
		MLUSER_PROP_LBCM_CERTIFICATE_COMPANY,
		"Certificate &company:" },
	    {
		MLUSER_PROP_LBCM_CERTIFICATE_UNIT,
		"Certificate &unit:" },
	    {
		MLUSER_PROP_LBCM_CERTIFICATE_NAME,
		"Certificate &name:" },
	    {
		MLUSER_PROP_LBCM_TRUSTED_CERTIFICATES,
		"Truste&d certificates:" },
	    {
		MLUSER_PROP_LBCM_ADVANCED,
		"Advanced (Enter para&meters in the form \"name=value;name=value;...\"):" },
	    {
		MLUSER_PROP_SNCM_OPTIONS,
		"&This MobiLink user has the following extended options:" },

	    // SYNCHRONIZATION OBJECT PROPERTIES SHEET

	    {
		SYNCOBJ_PROP_WINT_DEFINITION,
		"{0} Definition Properties"
	    },
	    {
		SYNCOBJ_PROP_WINT_TEMPLATE,
		"{0} Template Properties"
	    },
	    {
		SYNCOBJ_PROP_WINT_SITE, "{0} Site Properties"
	    },
	    {
		SYNCOBJ_PROP_LBCM_SITE, "&Site:"
	    },
	    {
		SYNCOBJ_PROP_SENC_ARTICLES_DEFINITION,
		"This synchronization definition contains the following articles:" },
	    {
		SYNCOBJ_PROP_SENC_ARTICLES_TEMPLATE,
		"This synchronization template contains the following articles:" },
	    {
		SYNCOBJ_PROP_SENC_CONNECTION_DEFINITION,
		"This synchronization definition has the following connection parameters:" },
	    {
		SYNCOBJ_PROP_SENC_CONNECTION_TEMPLATE,
		"This synchronization template has the following connection parameters:" },
	    {
		SYNCOBJ_PROP_SENC_CONNECTION_SITE, "This synchronization site has the following connection parameters:"
	    },
	    {
		SYNCOBJ_PROP_RADB_TCPIP, "&TCP/IP"
	    },
	    {
		SYNCOBJ_PROP_RADB_HTTP,
		"&HTTP" },
	    {
		SYNCOBJ_PROP_LBCM_HOST,
		"H&ost:" },
	    {
		SYNCOBJ_PROP_LBCM_PORT,
		"&Port:" },
	    {
		SYNCOBJ_PROP_LBCM_PROXY_HOST,
		"Pro&xy host:" },
	    {
		SYNCOBJ_PROP_LBCM_PROXY_PORT,
		"Prox&y port:" },
	    {
		SYNCOBJ_PROP_LBCM_URL_SUFFIX, "UR&L suffix:"
	    },
	    {
		SYNCOBJ_PROP_LBCM_HTTP_VERSION, "HTTP &Version:"
	    },
	    {
		SYNCOBJ_PROP_CHKC_ENABLE_CERTICOM_SECURITY, "Enable Certicom &security:"
	    },
	    {
		SYNCOBJ_PROP_LBCM_CERTIFICATE_COMPANY,
		"Certificate &company:" },
	    {
		SYNCOBJ_PROP_LBCM_CERTIFICATE_UNIT,
		"Certificate &unit:" },
	    {
		SYNCOBJ_PROP_LBCM_CERTIFICATE_NAME,
		"Certificate na&me:" },
	    {
		SYNCOBJ_PROP_LBCM_TRUSTED_CERTIFICATES,
		"Truste&d certificates:" },
	    {
		SYNCOBJ_PROP_SNCM_OPTIONS_DEFINITION,
		"&This synchronization definition has the following options:" },
	    {
		SYNCOBJ_PROP_SNCM_OPTIONS_TEMPLATE,
		"&This synchronization template has the following options:" },
	    {
		SYNCOBJ_PROP_SNCM_OPTIONS_SITE,
		"&This synchronization site has the following options:" },

	    // PUBLICATION PROPERTIES SHEET

	    { PUB_PROP_WINT, "{0} Publication Properties" },
	    {
		PUB_PROP_LBCM_COMMENT,
		"&Comment:" },
	    {
		PUB_PROP_SENC_ARTICLES,
		"This publication contains the following articles:" },
	    {
		PUB_PROP_SENC_CONNECTION,
		"This publication has the following synchronization connection parameters:" },
	    {
		PUB_PROP_RADB_TCPIP, "&TCP/IP"
	    },
	    {
		PUB_PROP_RADB_HTTP,
		"&HTTP" },
	    {
		PUB_PROP_RADB_HTTPS,
		"HTTP&S" },
	    {
		PUB_PROP_RADB_HTTPS_FIPS,
		"HTTPS &FIPS" },
	    {
		PUB_PROP_CHKB_ACTIVESYNC, "Act&iveSync"
	    },
	    {
		PUB_PROP_LBCM_HOST, "H&ost:"
	    },
	    {
		PUB_PROP_LBCM_PORT, "&Port:"
	    },
	    {
		PUB_PROP_LBCM_PROXY_HOST,
		"Pro&xy host:" },
	    {
		PUB_PROP_LBCM_PROXY_PORT,
		"Prox&y port:" },
	    {
		PUB_PROP_LBCM_URL_SUFFIX,
		"U&RL suffix:" },
	    {
		PUB_PROP_LBCM_HTTP_VERSION,
		"HTTP &Version:" },
	    {
		PUB_PROP_LBCM_NETWORK_NAME,
		"Net&work name:" },
	    {
		PUB_PROP_LBCM_NETWORK_CONNECT_TIMEOUT,
		"Networ&k connect timeout:" },
	    {
		PUB_PROP_LBCM_LEAVE_OPEN, "&Leave open:"
	    },
	    {
		PUB_PROP_CHKC_ENABLE_CERTICOM_SECURITY,
		"Ena&ble Certicom security:" },
	    {
		PUB_PROP_RADB_ELLIPTIC_CURVES,
		"&1. Elliptic curves" },
	    {
		PUB_PROP_RADB_RSA, "&2. RSA"
	    },
	    {
		PUB_PROP_RADB_RSA_FIPS, "&3. RSA FIPS"
	    },
	    {
		PUB_PROP_LBCM_CERTIFICATE_COMPANY,
		"Certificate &company:" },
	    {
		PUB_PROP_LBCM_CERTIFICATE_UNIT, "Certificate &unit:"
	    },
	    {
		PUB_PROP_LBCM_CERTIFICATE_NAME, "Certificate &name:"
	    },
	    {
		PUB_PROP_LBCM_TRUSTED_CERTIFICATES, "Truste&d certificates:"
	    },
	    {
		PUB_PROP_LBCM_ADVANCED, "Advanced (Enter para&meters in the form \"name=value;name=value;...\"):"
	    },
	    {
		PUB_PROP_SNCM_OPTIONS,
		"&This publication has the following extended synchronization options:" },

	    // ARTICLE PROPERTIES SHEET

	    { ARTICLE_PROP_WINT, "{0} Article Properties" },
	    {
		ARTICLE_PROP_SENC_COLUMNS,
		"This article contains the following columns:" },
	    {
		ARTICLE_PROP_RADB_ALL_COLUMNS, "A&ll columns"
	    },
	    {
		ARTICLE_PROP_RADC_SELECTED_COLUMNS, "Selec&ted columns:"
	    },
	    {
		ARTICLE_PROP_BTTN_SELECT_ALL, "&Select All"
	    },
	    {
		ARTICLE_PROP_BTTN_CLEAR_ALL, "&Clear All"
	    },
	    {
		ARTICLE_PROP_SNCM_WHERE_CLAUSE,
		"&This article has the following WHERE clause:" },
	    {
		ARTICLE_PROP_SENC_SUBSCRIBE_BY_RESTRICTION, "This article has the following SUBSCRIBE BY restriction:"
	    },
	    {
		ARTICLE_PROP_RADB_SUBSCRIBE_BY_NONE, "&None"
	    },
	    {
		ARTICLE_PROP_RADC_SUBSCRIBE_BY_COLUMN, "&Column:"
	    },
	    {
		ARTICLE_PROP_RADC_SUBSCRIBE_BY_EXPRESSION,
		"&Expression:" },

	    // SQL REMOTE SUBSCRIPTION PROPERTIES SHEET

	    {
		SRSUB_PROP_WINT, "{0} SQL Remote Subscription Properties"
	    },
	    {
		SRSUB_PROP_TPNL_START_SUBSCRIPTION,
		"Start subscription" },
	    {
		SRSUB_PROP_SENT_START_SUBSCRIPTION,
		"In most cases, you should let the Extraction utility start "
			+ "subscriptions automatically. However, you can also start them manually here." },
	    {
		SRSUB_PROP_BTTN_START_NOW,
		"&Start Now" },
	    {
		SRSUB_PROP_TPNL_STOP_SUBSCRIPTION,
		"Stop subscription" },
	    {
		SRSUB_PROP_SENT_STOP_SUBSCRIPTION,
		"You can stop a subscription that has been started." },
	    {
		SRSUB_PROP_BTTN_STOP_NOW,
		"S&top Now" },
	    {
		SRSUB_PROP_TPNL_SYNCH_SUBSCRIPTION,
		"Synchronize subscription" },
	    {
		SRSUB_PROP_SENT_SYNCH_SUBSCRIPTION,
		"In most cases, you should let the Extraction utility synchronize "
			+ "subscriptions automatically. However, you can also start them manually here." },
	    {
		SRSUB_PROP_BTTN_SYNCH_NOW,
		"Sy&nchronize Now" },

	    // MOBILINK SUBSCRIPTION PROPERTIES SHEET

	    {
		MLSUB_PROP_WINT, "{0} Synchronization Subscription Properties"
	    },
	    {
		MLSUB_PROP_RADB_TCPIP, "&TCP/IP"
	    },
	    {
		MLSUB_PROP_RADB_HTTP, "&HTTP"
	    },
	    {
		MLSUB_PROP_RADB_HTTPS, "HTTP&S"
	    },
	    {
		MLSUB_PROP_RADB_HTTPS_FIPS,
		"HTTPS &FIPS" },
	    {
		MLSUB_PROP_CHKB_ACTIVESYNC, "Act&iveSync"
	    },
	    {
		MLSUB_PROP_LBCM_HOST, "H&ost:"
	    },
	    {
		MLSUB_PROP_LBCM_PORT, "&Port:"
	    },
	    {
		MLSUB_PROP_LBCM_PROXY_HOST,
		"Pro&xy host:" },
	    {
		MLSUB_PROP_LBCM_PROXY_PORT,
		"Prox&y port:" },
	    {
		MLSUB_PROP_LBCM_URL_SUFFIX, "U&RL suffix:"
	    },
	    {
		MLSUB_PROP_LBCM_HTTP_VERSION, "HTTP &Version:"
	    },
	    {
		MLSUB_PROP_LBCM_NETWORK_NAME, "Net&work name:"
	    },
	    {
		MLSUB_PROP_LBCM_NETWORK_CONNECT_TIMEOUT,
		"Networ&k connect timeout:" },
	    {
		MLSUB_PROP_LBCM_LEAVE_OPEN, "&Leave open:"
	    },
	    {
		MLSUB_PROP_CHKC_ENABLE_CERTICOM_SECURITY,
		"Ena&ble Certicom security:" },
	    {
		MLSUB_PROP_RADB_ELLIPTIC_CURVES,
		"&1. Elliptic curves" },
	    {
		MLSUB_PROP_RADB_RSA, "&2. RSA"
	    },
	    {
		MLSUB_PROP_RADB_RSA_FIPS, "&3. RSA FIPS"
	    },
	    {
		MLSUB_PROP_LBCM_CERTIFICATE_COMPANY,
		"Certificate &company:" },
	    {
		MLSUB_PROP_LBCM_CERTIFICATE_UNIT, "Certificate &unit:"
	    },
	    {
		MLSUB_PROP_LBCM_CERTIFICATE_NAME, "Certificate &name:"
	    },
	    {
		MLSUB_PROP_LBCM_TRUSTED_CERTIFICATES, "Truste&d certificates:"
	    },
	    {
		MLSUB_PROP_LBCM_ADVANCED, "Advanced (Enter para&meters in the form \"name=value;name=value;...\"):"
	    },
	    {
		MLSUB_PROP_SNCM_OPTIONS,
		"&This subscription has the following extended options:" },

	    // ULTRALITE PROJECT PROPERTIES SHEET

	    {
		ULPROJ_PROP_WINT, "{0} UltraLite Project Properties"
	    },

	    // ULTRALITE STATEMENT PROPERTIES SHEET

	    {
		ULSTMT_PROP_WINT, "{0} UltraLite Statement Properties"
	    },
	    {
		ULSTMT_PROP_LBCM_CODE_SEGMENT, "&Code segment:"
	    },
	    {
		ULSTMT_PROP_NOTE_CODE_SEGMENT,
		"Note: You only need to specify a code segment if you are "
			+ "developing a multi-segment application for the Palm Computing "
			+ "Platform and you want to override the default assignment." },
	    {
		ULSTMT_PROP_SNCM_SQL_STATEMENT,
		"&This UltraLite statement contains the following SQL statement:" },

	    // DBSPACE PROPERTIES SHEET

	    { DBSPACE_PROP_WINT, "{0} Dbspace Properties" },
	    {
		DBSPACE_PROP_LBCM_FILE_NAME, "&File name:"
	    },
	    {
		DBSPACE_PROP_BTTE_BROWSE, "&Browse..."
	    },
	    {
		DBSPACE_PROP_BTTE_PREALLOCATE_SPACE_NOW,
		"&Pre-allocate Space Now..." },

	    // REMOTE SERVER PROPERTIES SHEET

	    {
		REMSERVER_PROP_WINT, "{0} Remote Server Properties"
	    },
	    {
		REMSERVER_PROP_TPNL_SERVER_CLASS, "Server class"
	    },
	    {
		REMSERVER_PROP_LBCM_SERVER_TYPE, "&Server type:"
	    },
	    {
		REMSERVER_PROP_RADB_ODBC, "&Open database connectivity (ODBC)"
	    },
	    {
		REMSERVER_PROP_RADB_JDBC,
		"&Java database connectivity (JDBC)" },
	    {
		REMSERVER_PROP_LBCM_CONNECTION_INFO, "&Connection Information:"
	    },
	    {
		REMSERVER_PROP_BTTN_TEST_CONNECTION, "&Test Connection"
	    },

	    // EXTERNAL LOGIN PROPERTIES SHEET

	    { EXTLOGIN_PROP_WINT, "{0} External Login Properties" },

	    // WEB SERVICE PROPERTIES SHEET

	    {
		WEBSERVICE_PROP_WINT, "{0} Web Service Properties"
	    },
	    {
		WEBSERVICE_PROP_LBCM_SERVICE_TYPE, "Service &type:"
	    },
	    {
		WEBSERVICE_PROP_LBCM_FORMAT, "&Format:"
	    },
	    {
		WEBSERVICE_PROP_LBCM_SERVICE_NAME_PREFIX,
		"Service name &prefix:" },
	    {
		WEBSERVICE_PROP_CHKB_AUTHORIZATION_REQUIRED,
		"Aut&horization required" },
	    {
		WEBSERVICE_PROP_CHKB_SECURITY_REQUIRED,
		"&Security required" },
	    {
		WEBSERVICE_PROP_CHKC_USER, "&User:"
	    },
	    {
		WEBSERVICE_PROP_RADB_OFF, "&Off"
	    },
	    {
		WEBSERVICE_PROP_RADB_ON, "O&n"
	    },
	    {
		WEBSERVICE_PROP_RADB_ELEMENTS,
		"&Elements" },
	    {
		WEBSERVICE_PROP_LBCM_COMMENT, "&Comment:"
	    },
	    {
		WEBSERVICE_PROP_CHKC_SQL_STATEMENT,
		"&This web service has the following SQL statement:" },

	    // START DATABASE DIALOG

	    {
		SERVER_START_DATABASE_DLG_WINT, "Start Database"
	    },
	    {
		SERVER_START_DATABASE_DLG_SENC_START,
		"Specify a database file relative to the computer running the "
			+ "server, and an optional database name:" },
	    {
		SERVER_START_DATABASE_DLG_LBCM_DATABASE_FILE, "Database &file:"
	    },
	    {
		SERVER_START_DATABASE_DLG_BTTE_BROWSE, "&Browse..."
	    },
	    {
		SERVER_START_DATABASE_DLG_LBCM_ENCRYPTION_KEY,
		"Encryption &key:" },
	    {
		SERVER_START_DATABASE_DLG_LBCM_DATABASE_NAME, "Database &name:"
	    },
	    {
		SERVER_START_DATABASE_DLG_CHKB_STOP, "&Stop database after last disconnect"
	    },

	    // SET SERVICE GROUP DIALOG

	    { SERVICE_SET_GROUP_DLG_WINT, "Set Service Group" },
	    {
		SERVICE_SET_GROUP_DLG_SENC_GROUPS,
		"Specify a new service group name or choose an existing service "
			+ "group from the list of candidates:" },
	    {
		SERVICE_SET_GROUP_DLG_RADB_NEW,
		"&New service group" },
	    {
		SERVICE_SET_GROUP_DLG_LBCM_SERVICE_GROUP_NAME,
		"&Service group name:" },
	    {
		SERVICE_SET_GROUP_DLG_RADC_EXISTING,
		"&Existing service group:" },

	    // ADD SERVICE DEPENDENCIES DIALOG

	    { SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICES, "Add Service Dependencies" },
	    {
		SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICE_GROUPS,
		"Add Service Group Dependencies" },
	    {
		SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICES,
		"&Choose one or more services from the list of candidates:" },
	    {
		SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICE_GROUPS,
		"&Choose one or more service groups from the list of candidates:" },

	    // FILTER OBJECTS BY OWNERS DIALOG

	    {
		DATABASE_FILTER_OBJECTS_DLG_WINT,
		"Filter Objects by Owner" },
	    {
		DATABASE_FILTER_OBJECTS_DLG_SNCM_USERS,
		"Se&lect the users and groups whose objects you want to view:" },
	    {
		DATABASE_FILTER_OBJECTS_DLG_BTTN_SELECT_ALL,
		"&Select All" },
	    {
		DATABASE_FILTER_OBJECTS_DLG_BTTN_CLEAR_ALL,
		"&Clear All" },
	    {
		DATABASE_FILTER_OBJECTS_DLG_BTTN_RESTORE_DEFAULTS,
		"&Restore Defaults" },

	    // DISCONNECT USER DIALOG

	    {
		CONNUSER_DISCONNECT_DLG_WINT, "Disconnect User"
	    },
	    {
		CONNUSER_DISCONNECT_DLG_SENT_DISCONNECT,
		"You are not currently connected to the database '{0}'. In order "
			+ "to terminate the connection '{1}' for the user '{2}', you must "
			+ "specify a user account with DBA authority in this database. Please "
			+ "provide the user and password for this account and press OK to "
			+ "disconnect the user." },
	    {
		CONNUSER_DISCONNECT_DLG_LBCM_USER, "&User:"
	    },
	    {
		CONNUSER_DISCONNECT_DLG_LBCM_PASSWORD,
		"&Password:" },

	    // DUPLICATE TABLE DLG

	    { TABLE_DUP_DLG_WINT_TABLE, "Duplicate Table" },
	    {
		TABLE_DUP_DLG_WINT_GBLTEMP,
		"Duplicate Global Temporary Table" },
	    {
		TABLE_DUP_DLG_WINT_PROXY,
		"Duplicate Proxy Table" },
	    {
		TABLE_DUP_DLG_LBCM_NAME,
		"&Name:" },
	    {
		TABLE_DUP_DLG_LBCM_OWNER,
		"&Owner:" },
	    {
		TABLE_DUP_DLG_LBCM_DBSPACE, "&Dbspace:"
	    },

	    // UNLOAD DATA DIALOG

	    { TABLE_UNLOAD_DLG_WINT, "Unload Data" },
	    {
		TABLE_UNLOAD_DLG_TPNL_DATA_FILES,
		"Data files" },
	    {
		TABLE_UNLOAD_DLG_RADB_INTERNAL_UNLOAD,
		"Save the data files on the &server computer using UNLOAD statements" },
	    {
		TABLE_UNLOAD_DLG_RADB_EXTERNAL_UNLOAD,
		"Save the data files on the lo&cal computer using OUTPUT statements" },
	    {
		TABLE_UNLOAD_DLG_SNCM_UNLOAD_DIRECTORY,
		"Save the &data files in the following directory:" },
	    {
		TABLE_UNLOAD_DLG_BTTE_BROWSE_UNLOAD_DIRECTORY,
		"&Browse..." },
	    {
		TABLE_UNLOAD_DLG_CHKB_ORDER_DATA,
		"&Order data by primary key" },
	    {
		TABLE_UNLOAD_DLG_TPNL_RELOAD_FILE,
		"Reload file" },
	    {
		TABLE_UNLOAD_DLG_SNCM_RELOAD_FILE_NAME,
		"Save the &reload file to the following file on the local computer:" },
	    {
		TABLE_UNLOAD_DLG_BTTE_BROWSE_RELOAD_FILE_NAME,
		"Bro&wse..." },
	    {
		TABLE_UNLOAD_DLG_RADB_INTERNAL_RELOAD,
		"Use &LOAD statements to reload the data from the server computer" },
	    {
		TABLE_UNLOAD_DLG_RADB_EXTERNAL_RELOAD,
		"Use &INPUT statements to reload the data from the local computer" },

	    // SET PRIMARY KEY DIALOG

	    {
		TABLE_SET_PKEY_DLG_WINT, "Set Primary Key"
	    },
	    {
		TABLE_SET_PKEY_DLG_CHKB_PRIMARY_KEY,
		"&Specify a primary key for this table" },
	    {
		TABLE_SET_PKEY_DLG_LBCM_NAME,
		"&Name:" },
	    {
		TABLE_SET_PKEY_DLG_LBCM_COLUMNS, "&Columns:"
	    },
	    {
		TABLE_SET_PKEY_DLG_CHKB_CLUSTERED,
		"Create a c&lustered primary key" },
	    {
		TABLE_SET_PKEY_DLG_NOTE_NAMING_UNSUPPORTED,
		"Note: Named primary keys are not supported in this database." },
	    {
		TABLE_SET_PKEY_DLG_NOTE_CLUSTERING_NOT_SUPPORTED,
		"Note: Clustered primary keys are not supported in this database." },
	    {
		TABLE_SET_PKEY_DLG_NOTE_TABLE_ALREADY_CLUSTERED,
		"Note: You cannot make this a clustered primary key because "
			+ "the table is already clustered." },
	    {
		TABLE_SET_PKEY_DLG_LBCM_MAXIMUM_HASH_SIZE,
		"&Maximum hash size:" },

	    // SET CLUSTERED PROPERTY DIALOG

	    {
		TABLE_SET_CLUSTERED_DLG_WINT, "Set Clustered Index"
	    },
	    {
		TABLE_SET_CLUSTERED_DLG_CHKB_CLUSTERED,
		"&Specify an index on this table to be clustered" },
	    {
		TABLE_SET_CLUSTERED_DLG_LBCM_INDEXES,
		"&Indexes:" },

	    // COLUMN PERMISSIONS DLG

	    { TABLE_COLUMN_PERMS_DLG_WINT, "Column Permissions" },
	    {
		TABLE_COLUMN_PERMS_DLG_SNCM_PERMISSIONS,
		"&This user has the following column permissions:" },
	    {
		TABLE_COLUMN_PERMS_DLG_BTTN_DETAILS,
		"&Details" },

	    // DUPLICATE COLUMN DLG

	    {
		COLUMN_DUP_DLG_WINT, "Duplicate Column"
	    },
	    {
		COLUMN_DUP_DLG_LBCM_NAME,
		"&Name:" },

	    // COLUMN DETAILS DLG

	    {
		COLUMN_DETAILS_DLG_WINT, "Column Details"
	    },

	    // DUPLICATE CHECK CONSTRAINT DLG

	    { CHECK_DUP_DLG_WINT_TABLE, "Duplicate Table Check Constraint" },
	    {
		CHECK_DUP_DLG_WINT_COLUMN,
		"Duplicate Column Check Constraint" },
	    {
		CHECK_DUP_DLG_LBCM_NAME,
		"&Name:" },

	    // CHANGE FOREIGN KEY SETTINGS DLG

	    {
		FKEY_CHANGE_SETTINGS_DLG_WINT, "Change Settings"
	    },
	    {
		FKEY_CHANGE_SETTINGS_DLG_NOTE_DELETED,
		"Note: Changing any of the following settings will cause the "
			+ "foreign key to be deleted and re-created." },
	    {
		FKEY_CHANGE_SETTINGS_DLG_CHKB_CHECK_ON_COMMIT,
		"Chec&k only on a commit" },
	    {
		FKEY_CHANGE_SETTINGS_DLG_CHKB_ALLOWS_NULL,
		"&Allow null values" },
	    {
		FKEY_CHANGE_SETTINGS_DLG_TPNL_UPDATE_ACTION,
		"Update action" },
	    {
		FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_NOT_PERMITTED,
		"Not &permitted" },
	    {
		FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_CASCADE_VALUES, "&Cascade values"
	    },
	    {
		FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_NULL, "Set &values to null"
	    },
	    {
		FKEY_CHANGE_SETTINGS_DLG_RADB_UPDATE_SET_DEFAULT,
		"Set values to &default" },
	    {
		FKEY_CHANGE_SETTINGS_DLG_TPNL_DELETE_ACTION,
		"Delete action" },
	    {
		FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_NOT_PERMITTED, "Not pe&rmitted"
	    },
	    {
		FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_CASCADE_VALUES, "Ca&scade values"
	    },
	    {
		FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_NULL, "Set va&lues to null"
	    },
	    {
		FKEY_CHANGE_SETTINGS_DLG_RADB_DELETE_SET_DEFAULT,
		"Set values to defaul&t" },

	    // DUPLICATE VIEW DLG

	    { VIEW_DUP_DLG_WINT, "Duplicate View" },
	    {
		VIEW_DUP_DLG_LBCM_NAME,
		"&Name:" },
	    {
		VIEW_DUP_DLG_LBCM_OWNER,
		"&Owner:" },

	    // DUPLICATE PROCEDURE DLG

	    { PROC_DUP_DLG_WINT_PROCEDURE, "Duplicate Procedure" },
	    {
		PROC_DUP_DLG_WINT_FUNCTION,
		"Duplicate Function" },
	    {
		PROC_DUP_DLG_WINT_REMOTE_PROCEDURE,
		"Duplicate Remote Procedure" },
	    {
		PROC_DUP_DLG_LBCM_NAME,
		"&Name:" },
	    {
		PROC_DUP_DLG_LBCM_OWNER,
		"&Owner:" },

	    // CALL PROCEDURE DLG

	    { PROC_CALL_DLG_WINT, "Call {0}" },
	    {
		PROC_CALL_DLG_ENTER_VALUES,
		"&Enter values for the procedure parameters:" },

	    // DUPLICATE EVENT DLG

	    {
		EVENT_DUP_DLG_WINT, "Duplicate Event"
	    },
	    {
		EVENT_DUP_DLG_LBCM_NAME,
		"&Name:" },

	    // TRIGGER EVENT DLG

	    { EVENT_TRIGGER_DLG_WINT, "Trigger Event" },
	    {
		EVENT_TRIGGER_DLG_SENT_PARAMETERS,
		"You can optionally specify one or more event parameters, "
			+ "in order to simulate a context for the event handler." },
	    {
		EVENT_TRIGGER_DLG_LBCM_PARAMETERS,
		"&Parameters:" },
	    {
		EVENT_TRIGGER_DLG_SENE_PARAMETERS_EXAMPLE,
		"Example: parm1=value1,parm2=value2,..." },

	    // TRIGGER EVENT CONDITION DLG

	    { EVENT_TRIGGER_COND_DLG_WINT_CREATE, "Create Trigger Condition" },
	    {
		EVENT_TRIGGER_COND_DLG_WINT_EDIT,
		"Edit Trigger Condition" },
	    {
		EVENT_TRIGGER_COND_DLG_LBCM_CONDITION, "&Condition:"
	    },
	    {
		EVENT_TRIGGER_COND_DLG_LBCM_OPERATOR, "&Operator:"
	    },
	    {
		EVENT_TRIGGER_COND_DLG_LBCM_VALUE, "&Value:"
	    },

	    // DUPLICATE DOMAIN DLG

	    { DOMAIN_DUP_DLG_WINT, "Duplicate Domain" },
	    {
		DOMAIN_DUP_DLG_LBCM_NAME,
		"&Name:" },

	    // UPDATE JAVA CLASS DLG

	    { JAVACLASS_UPDATE_DLG_WINT, "Update Java Class" },
	    {
		JAVACLASS_UPDATE_DLG_QUEM_LOCATION,
		"&Where is the updated '{0}' Java Class file located?" },
	    {
		JAVACLASS_UPDATE_DLG_BTTE_BROWSE,
		"&Browse..." },
	    {
		JAVACLASS_UPDATE_DLG_QUES_PROCEED,
		"The file '{0}' does not correspond with the Java class "
			+ "you are updating. If the class is new, it will be added "
			+ "to the database. For an existing class, an update will "
			+ "occur. Do you want to proceed?" },

	    // UPDATE JAR FILE DLG

	    { JARFILE_UPDATE_DLG_WINT, "Update JAR File" },
	    {
		JARFILE_UPDATE_DLG_QUEM_LOCATION,
		"&Where is the updated '{0}' JAR file located?" },
	    {
		JARFILE_UPDATE_DLG_BTTE_BROWSE,
		"&Browse..." },
	    {
		JARFILE_UPDATE_DLG_RADB_ALL,
		"Install &all classes" },
	    {
		JARFILE_UPDATE_DLG_RADC_SELECTED,
		"Install se&lected classes:" },
	    {
		JARFILE_UPDATE_DLG_BTTN_SELECT_ALL,
		"&Select All" },
	    {
		JARFILE_UPDATE_DLG_BTTN_CLEAR_ALL,
		"&Clear All" },

	    // DUPLICATE USER DLG

	    { USER_DUP_DLG_WINT, "Duplicate User" },
	    {
		USER_DUP_DLG_LBCM_NAME, "&Name:"
	    },

	    // USER LIST DLG

	    {
		USER_LIST_DLG_WINT_SET_PUBLISHER, "Set Publisher"
	    },
	    {
		USER_LIST_DLG_WINT_SET_CONSOLIDATED_USER,
		"Set Consolidated User" },
	    {
		USER_LIST_DLG_WINT_GRANT_PERMISSIONS,
		"Grant Permissions" },
	    {
		USER_LIST_DLG_WINT_NEW_MEMBERS,
		"New Members" },
	    {
		USER_LIST_DLG_WINT_NEW_MEMBERSHIPS, "New Memberships"
	    },
	    {
		USER_LIST_DLG_SNCM_CHOOSE_PUBLISHER,
		"&Choose the new publisher from the list of candidates:" },
	    {
		USER_LIST_DLG_SNCM_CHOOSE_CONSOLIDATED_USER,
		"&Choose the new consolidated user from the list of candidates:" },
	    {
		USER_LIST_DLG_SNCM_CHOOSE_USERS,
		"&Choose one or more users and groups from the list of candidates:" },
	    {
		USER_LIST_DLG_SNCM_CHOOSE_GROUPS,
		"&Choose one or more groups from the list of candidates:" },

	    // SET OPTIONS DLG

	    {
		USER_OPTIONS_DLG_WINT_DATABASE, "Database Options"
	    },
	    {
		USER_OPTIONS_DLG_WINT_USER,
		"User Options" },
	    {
		USER_OPTIONS_DLG_WINT_GROUP,
		"Group Options" },
	    {
		USER_OPTIONS_DLG_WINT_REMOTE_USER,
		"Remote User Options" },
	    {
		USER_OPTIONS_DLG_WINT_CONSOLIDATED_USER,
		"Consolidated User Options" },
	    {
		USER_OPTIONS_DLG_WINT_PUBLISHER,
		"Publisher Options" },
	    {
		USER_OPTIONS_DLG_SENC_OPTIONS_DATABASE,
		"This database has the following permanent option settings "
			+ "(temporary option settings are not reflected in this "
			+ "table):" },
	    {
		USER_OPTIONS_DLG_SENC_OPTIONS_USER,
		"This user has the following permanent option settings "
			+ "(temporary option settings are not reflected in this "
			+ "table):" },
	    {
		USER_OPTIONS_DLG_SENC_OPTIONS_GROUP,
		"This group has the following permanent option settings "
			+ "(temporary option settings are not reflected in this "
			+ "table):" },
	    {
		USER_OPTIONS_DLG_SENC_OPTIONS_REMOTE_USER,
		"This remote user has the following permanent option "
			+ "settings (temporary option settings are not "
			+ "reflected in this table):" },
	    {
		USER_OPTIONS_DLG_SENC_OPTIONS_CONSOLIDATED_USER,
		"This consolidated user has the following permanent option "
			+ "settings (temporary option settings are not "
			+ "reflected in this table):" },
	    {
		USER_OPTIONS_DLG_SENC_OPTIONS_PUBLISHER,
		"This publisher has the following permanent option settings "
			+ "(temporary option settings are not reflected in this "
			+ "table):" },
	    {
		USER_OPTIONS_DLG_LBCM_SHOW, "&Show:"
	    },
	    {
		USER_OPTIONS_DLG_BTTE_NEW, "&New..."
	    },
	    {
		USER_OPTIONS_DLG_BTTN_REMOVE_NOW,
		"&Remove Now" },
	    {
		USER_OPTIONS_DLG_BTTN_SET_TEMPORARY_NOW,
		"Set &Temporary Now" },
	    {
		USER_OPTIONS_DLG_BTTN_SET_PERMANENT_NOW,
		"Set &Permanent Now" },
	    {
		USER_OPTIONS_DLG_LBCM_VALUE,
		"&Value:" },

	    // CREATE OPTION DLG

	    {
		USER_CREATE_OPTION_DLG_WINT, "Create Public Option"
	    },
	    {
		USER_CREATE_OPTION_DLG_SENC_NEW_OPTION,
		"Specify a name to identify the option and its initial value:" },
	    {
		USER_CREATE_OPTION_DLG_LBCM_OPTION_NAME, "Option &Name:"
	    },
	    {
		USER_CREATE_OPTION_DLG_LBCM_OPTION_VALUE, "Option &Value:"
	    },
	    {
		USER_CREATE_OPTION_DLG_BTTN_SET_PERMANENT_NOW,
		"Set &Permanent Now" },
	    {
		USER_CREATE_OPTION_DLG_BTTN_SET_TEMPORARY_NOW, "Set &Temporary Now"
	    },

	    // CHANGE USER DLG

	    {
		USER_CHANGE_REMOTE_DLG_WINT_CONSOLIDATED,
		"Change User to Consolidated User" },
	    {
		USER_CHANGE_REMOTE_DLG_WINT_REMOTE,
		"Change User to Remote User" },
	    {
		USER_CHANGE_REMOTE_DLG_LBCM_MESSAGE_TYPE,
		"&Message type:" },
	    {
		USER_CHANGE_REMOTE_DLG_LBCM_ADDRESS,
		"&Address:" },
	    {
		USER_CHANGE_REMOTE_DLG_RADB_SEND_THEN_CLOSE,
		"&Send then close" },
	    {
		USER_CHANGE_REMOTE_DLG_RADB_SEND_EVERY,
		"Send &every" },
	    {
		USER_CHANGE_REMOTE_DLG_RADB_SEND_DAILY,
		"Send &daily at" },

	    // REMOVE MEMBERS DIALOG

	    {
		USER_REMOVE_MEMBERS_DLG_QUES_CONFIRM_DELETE,
		"Are you sure you want to delete the following users from "
			+ "the database, or do you just want to remove the "
			+ "members from this group?" },
	    {
		USER_REMOVE_MEMBERS_DLG_BTTN_REMOVE_MEMBERS,
		"&Remove Members" },
	    {
		USER_REMOVE_MEMBERS_DLG_BTTN_DELETE_USERS,
		"&Delete" },

	    // REMOVE MEMBERSHIPS DIALOG

	    {
		USER_REMOVE_MEMBERSHIPS_DLG_QUES_CONFIRM_DELETE,
		"Are you sure you want to delete the following groups from "
			+ "the database, or do you just want to remove this user's "
			+ "memberships in these groups?" },
	    {
		USER_REMOVE_MEMBERSHIPS_DLG_BTTN_REMOVE_MEMBERSHIPS, "&Remove Memberships"
	    },
	    {
		USER_REMOVE_MEMBERSHIPS_DLG_BTTN_DELETE_USERS,
		"&Delete" },

	    // DUPLICATE MOBILINK USER DLG

	    { MLUSER_DUP_DLG_WINT, "Duplicate MobiLink User" },
	    {
		MLUSER_DUP_DLG_LBCM_NAME, "&Name:"
	    },

	    // DUPLICATE PUBLICATION DLG

	    { PUB_DUP_DLG_WINT, "Duplicate Publication" },
	    {
		PUB_DUP_DLG_LBCM_NAME, "&Name:"
	    },
	    {
		PUB_DUP_DLG_LBCM_OWNER, "&Owner:"
	    },

	    // CREATE SUBSCRIPTIONS DLG

	    {
		PUB_CREATE_SRSUB_DLG_QUES_VALUE_REMOTE,
		"Subscribe remote user '{0}' to publication '{1}'? (A subscription value is required.)" },
	    {
		PUB_CREATE_SRSUB_DLG_QUES_VALUE_CONSOLIDATED,
		"Subscribe consolidated user '{0}' to publication '{1}'? (A subscription value is required.)" },
	    {
		PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_REMOTE,
		"Subscribe remote user '{0}' to publication '{1}'? (A subscription value is not required.)" },
	    {
		PUB_CREATE_SRSUB_DLG_QUES_NO_VALUE_CONSOLIDATED,
		"Subscribe consolidated user '{0}' to publication '{1}'? (A subscription value is not required.)" },
	    {
		PUB_CREATE_SRSUB_DLG_CHKB_DO_NOT_ASK_AGAIN,
		"&Do not ask this question again when a subscription value is not required" },
	    {
		PUB_CREATE_SRSUB_DLG_LBCM_SUBSCRIPTION_VALUE,
		"&Subscription value:" },
	    {
		PUB_CREATE_SRSUB_DLG_BTTN_YES, "&Yes"
	    },
	    {
		PUB_CREATE_SRSUB_DLG_BTTN_NO,
		"&No" },

	    // DUPLICATE ULTRALITE STATEMENT DLG

	    {
		ULSTMT_DUP_DLG_WINT, "Duplicate UltraLite Statement"
	    },
	    {
		ULSTMT_DUP_DLG_LBCM_NAME, "&Name:"
	    },

	    // PRE-ALLOCATE SPACE FOR DBSPACE DLG

	    {
		DBSPACE_PREALLOCATE_DLG_WINT, "Pre-allocate Space for Dbspace"
	    },
	    {
		DBSPACE_PREALLOCATE_DLG_QUEM_AMOUNT,
		"&How much space would you like to pre-allocate for the dbspace '{0}'?" },

	    // DUPLICATE REMOTE SERVER DLG

	    {
		REMSERVER_DUP_DLG_WINT, "Duplicate Remote Server"
	    },
	    {
		REMSERVER_DUP_DLG_LBCM_NAME, "&Name:"
	    },

	    // DUPLICATE WEB SERVICE DLG

	    { WEBSERVICE_DUP_DLG_WINT, "Duplicate Web Service" },
	    {
		WEBSERVICE_DUP_DLG_LBCM_NAME, "&Name:"
	    },

	    // DELETE/CUT CONFIRMATION DIALOG

	    { DELETE_OBJECTS_DLG_WINT_DELETE, "Confirm Delete" },
	    {
		DELETE_OBJECTS_DLG_WINT_CUT, "Confirm Cut"
	    },
	    {
		DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE,
		"Are you sure you want to delete the following objects?" },
	    {
		DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT,
		"Are you sure you want to copy the following objects to the "
			+ "clipboard and then delete the objects?" },
	    {
		DELETE_OBJECTS_DLG_BTTN_YES,
		"&Yes" },
	    {
		DELETE_OBJECTS_DLG_BTTN_NO,
		"&No" },

	    // DON'T SHOW DIALOG

	    {
		DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN, "&Do not ask this question again in the future"
	    },
	    {
		DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN, "&Do not show this message again in the future"
	    },
	    {
		DONT_SHOW_DLG_BTTN_YES, "&Yes"
	    },
	    {
		DONT_SHOW_DLG_BTTN_NO,
		"&No" },
	    {
		DONT_SHOW_DLG_BTTN_OK, "OK"
	    },

	    // CONNECT TO CE DEVICE PROGRESS DIALOG.

	    {
		CE_CONNECT_DLG_WINT, "Connecting to Windows CE Device"
	    },
	    {
		CE_CONNECT_DLG_SENE_ATTEMPTING_TO_CONNECT,
		"Attempting to connect to your Windows CE device..." },
	    {
		CE_CONNECT_DLG_ERRM_CONNECT_FAILED,
		"Could not connect to your Windows CE device." },

	    // COPY DATABASE TO CE DEVICE PROGRESS DIALOG.

	    {
		CE_COPY_DLG_WINT, "Copying to Windows CE Device"
	    },
	    {
		CE_COPY_DLG_ERRM_NO_SOURCE,
		"The file '{0}' could not be found on the desktop computer." },
	    {
		CE_COPY_DLG_ERRM_DEST_EXISTS,
		"The file '{0}' already exists on the Windows CE device." },
	    {
		CE_COPY_DLG_ERRM_READ,
		"An error occurred while reading the file '{0}' from "
			+ "the desktop computer." },
	    {
		CE_COPY_DLG_ERRM_WRITE, "An error occurred while writing the file '{0}' to "
			+ "the Windows CE device."
	    },
	    {
		CE_COPY_DLG_ERRM_NO_SPACE,
		"There is not enough space on the Windows CE device for "
			+ "the file '{0}'." },
	    {
		CE_COPY_DLG_ERRM_GENERIC,
		"An error occurred while copying the file from the "
			+ "desktop computer to the Windows CE device." },
	    {
		CE_COPY_DLG_ERRM_CANCELLED,
		"The copy operation has been canceled." },

	    // CE MESSAGE TYPES DIALOG FOR SQL REMOTE

	    {
		CE_MSGTYPES_DLG_WINT,
		"Windows CE Message Types for SQL Remote" },
	    {
		CE_MSGTYPES_DLG_SNCM_MESSAGE_TYPES,
		"&Your Windows CE device has the following message types:" },
	    {
		CE_MSGTYPES_DLG_SNCM_PARAMETERS,
		"&The selected message type has the following parameters:" },
	    {
		CE_MSGTYPES_DLG_ERRM_NO_MESSAGE_TYPES,
		"There are currently no message types configured to run on your Windows CE device." },
	    {
		CE_MSGTYPES_DLG_ERRM_GET_MSGTYPES_FAILED,
		"Could not read the SQL Remote message types from your "
			+ "Windows CE device." },
	    {
		CE_MSGTYPES_DLG_ERRM_GET_PARAMETERS_FAILED,
		"Could not read the parameters of a SQL Remote message type "
			+ "from your Windows CE device." },
	    {
		CE_MSGTYPES_DLG_ERRM_SET_PARAMETER_FAILED,
		"Could not write a parameter of a SQL Remote message type "
			+ "to your Windows CE device." },

	    // FILE FOLDER CHOOSER

	    {
		FILECHOOSER_DLG_WINT_BROWSE, "Browse"
	    },
	    {
		FILECHOOSER_DLG_TTIP_OK,
		"Choose selected file" },
	    {
		FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER,
		"Select a folder." },

	    // SERVER STATISTICS

	    {
		STAT_NAME_ACTIVE_REQ,
		"Active Requests" },
	    {
		STAT_DESC_ACTIVE_REQ,
		"The number of server threads that are currently handling a "
			+ "request." },
	    {
		STAT_NAME_BYTES_RECEIVED,
		"Bytes Received" },
	    {
		STAT_DESC_BYTES_RECEIVED,
		"The number of bytes per second received during client/server "
			+ "communications." },
	    {
		STAT_NAME_BYTES_RECEIVED_UNCOMP,
		"Bytes Received Uncompressed" },
	    {
		STAT_DESC_BYTES_RECEIVED_UNCOMP,
		"The number of bytes per second that would have been received "
			+ "during client/server communications if compression was "
			+ "disabled. (This value is the same as the value for "
			+ "Bytes Received if compression is disabled.)" },
	    {
		STAT_NAME_BYTES_SENT,
		"Bytes Sent" },
	    {
		STAT_DESC_BYTES_SENT,
		"The number of bytes per second sent during client/server "
			+ "communications." },
	    {
		STAT_NAME_BYTES_SENT_UNCOMP,
		"Bytes Sent Uncompressed" },
	    {
		STAT_DESC_BYTES_SENT_UNCOMP,
		"The number of bytes per second that would have been sent during "
			+ "client/server communications if compression was disabled. "
			+ "(This value is the same as the value for Bytes Sent if "
			+ "compression is disabled.)" },
	    {
		STAT_NAME_CACHE_HITS_ENG,
		"Cache Hits" },
	    {
		STAT_DESC_CACHE_HITS_ENG,
		"The number of database page lookups per second." },
	    {
		STAT_NAME_CACHE_PINNED,
		"Cache Pinned" },
	    {
		STAT_DESC_CACHE_PINNED,
		"The number of pinned cache pages." },
	    {
		STAT_NAME_CACHE_READ_ENG,
		"Cache Reads" },
	    {
		STAT_DESC_CACHE_READ_ENG,
		"The number of database pages per second that have been looked "
			+ "up in the cache." },
	    {
		STAT_NAME_CACHE_REPLACEMENTS,
		"Cache Replacements" },
	    {
		STAT_DESC_CACHE_REPLACEMENTS,
		"The number of pages in the cache that have been replaced." },
	    {
		STAT_NAME_CURRENT_CACHE_SIZE,
		"Current Cache Size" },
	    {
		STAT_DESC_CURRENT_CACHE_SIZE,
		"The current cache size in kilobytes." },
	    {
		STAT_NAME_DISK_READ_ENG,
		"Disk Reads" },
	    {
		STAT_DESC_DISK_READ_ENG,
		"The number of pages per second that have been read from disk." },
	    {
		STAT_NAME_FREE_BUFFERS,
		"Free Buffers" },
	    {
		STAT_DESC_FREE_BUFFERS,
		"The number of free network communication buffers." },
	    {
		STAT_NAME_LICENSES_IN_USE,
		"Licenses in Use" },
	    {
		STAT_DESC_LICENSES_IN_USE,
		"The number of concurrent users currently connected to the "
			+ "network server, as determined by the number of unique "
			+ "client network addresses connected to the server." },
	    {
		STAT_NAME_LOCKED_HEAP_PAGES,
		"Locked Heap Pages" },
	    {
		STAT_DESC_LOCKED_HEAP_PAGES,
		"The number of heap pages locked in the cache." },
	    {
		STAT_NAME_MAIN_HEAP_BYTES,
		"Main Heap Bytes" },
	    {
		STAT_DESC_MAIN_HEAP_BYTES,
		"The number of bytes used for global server data structures." },
	    {
		STAT_NAME_MAIN_HEAP_PAGES,
		"Main Heap Pages" },
	    {
		STAT_DESC_MAIN_HEAP_PAGES,
		"The number of pages used for global server data structures." },
	    {
		STAT_NAME_MULTI_PACKETS_RECEIVED,
		"Multi Packets Received" },
	    {
		STAT_DESC_MULTI_PACKETS_RECEIVED,
		"The number of multi-packet deliveries received per second "
			+ "during client/server communications." },
	    {
		STAT_NAME_MULTI_PACKETS_SENT,
		"Multi Packets Sent" },
	    {
		STAT_DESC_MULTI_PACKETS_SENT,
		"The number of multi-packet deliveries sent per second "
			+ "during client/server communications." },
	    {
		STAT_NAME_PACKETS_RECEIVED,
		"Packets Received" },
	    {
		STAT_DESC_PACKETS_RECEIVED,
		"The number of client/server communication packets received "
			+ "per second." },
	    {
		STAT_NAME_PACKETS_RECEIVED_UNCOMP,
		"Packets Received Uncompressed" },
	    {
		STAT_DESC_PACKETS_RECEIVED_UNCOMP,
		"The number of packets per second that would have been received "
			+ "during client/server communications if compression was "
			+ "disabled. (This value is the same as the value for "
			+ "Packets Received if compression is disabled.)" },
	    {
		STAT_NAME_PACKETS_SENT,
		"Packets Sent" },
	    {
		STAT_DESC_PACKETS_SENT,
		"The number of client/server communication packets sent per "
			+ "second." },
	    {
		STAT_NAME_PACKETS_SENT_UNCOMP,
		"Packets Sent Uncompressed" },
	    {
		STAT_DESC_PACKETS_SENT_UNCOMP,
		"The number of packets per second that would have been sent "
			+ "during client/server communications if compression was "
			+ "disabled. (This value is the same as the value for "
			+ "Packets Sent if compression is disabled.)" },
	    {
		STAT_NAME_PEAK_CACHE_SIZE,
		"Peak Cache Size" },
	    {
		STAT_DESC_PEAK_CACHE_SIZE,
		"The largest value the cache has reached in the current session, "
			+ "in kilobytes." },
	    {
		STAT_NAME_PROCESS_CPU,
		"Process CPU" },
	    {
		STAT_DESC_PROCESS_CPU,
		"Process CPU usage statistics for the server process in seconds. "
			+ "(This property is supported on Windows NT/2000/XP, "
			+ "Windows 95/98/Me, and UNIX. This property is not "
			+ "supported on Windows CE or NetWare.)" },
	    {
		STAT_NAME_PROCESS_CPU_SYSTEM,
		"Process CPU System" },
	    {
		STAT_DESC_PROCESS_CPU_SYSTEM,
		"Process CPU system usage in seconds. (This property is supported "
			+ "on Windows NT/2000/XP, Windows 95/98/Me, and UNIX. This "
			+ "property is not supported on Windows CE or NetWare.)" },
	    {
		STAT_NAME_PROCESS_CPU_USER,
		"Process CPU User" },
	    {
		STAT_DESC_PROCESS_CPU_USER,
		"Process CPU user usage in seconds. (This property is supported on "
			+ "Windows NT/2000/XP, Windows 95/98/Me, and UNIX. This property "
			+ "is not supported on Windows CE or NetWare.)" },
	    {
		STAT_NAME_REQ, "Requests"
	    },
	    {
		STAT_DESC_REQ,
		"The number of times per second the server has been entered to "
			+ "allow it to handle a new request or continue processing an "
			+ "existing request." },
	    {
		STAT_NAME_SEND_FAIL, "Send Fail"
	    },
	    {
		STAT_DESC_SEND_FAIL,
		"The number of times per second that the underlying communications "
			+ "protocols have failed to send a packet." },
	    {
		STAT_NAME_THREADS,
		"Threads" },
	    {
		STAT_DESC_THREADS,
		"The number of server threads." },
	    {
		STAT_NAME_TOTAL_BUFFERS,
		"Total Buffers" },
	    {
		STAT_DESC_TOTAL_BUFFERS,
		"The total number of network communication buffers." },
	    {
		STAT_NAME_UNSCH_REQ,
		"Unscheduled Requests" },
	    {
		STAT_DESC_UNSCH_REQ,
		"The number of requests that are currently queued up waiting for "
			+ "an available server thread." },

	    // DATABASE PROPERTY DESCRIPTIONS

	    {
		DATABASE_PROPDESC_BLOB_ARENAS,
		"Blob extension pages are stored separately from table pages" },
	    {
		DATABASE_PROPDESC_SEPARATE_FOREIGN_KEYS,
		"Primary and foreign key indexes are stored separately" },
	    {
		DATABASE_PROPDESC_VARIABLE_HASH_SIZE,
		"Hash length may be specified for BTree indexes" },
	    {
		DATABASE_PROPDESC_TABLE_BITMAPS,
		"Table bit maps supported" },
	    {
		DATABASE_PROPDESC_FREE_PAGE_BITMAPS,
		"Free database pages managed via bitmaps" },
	    {
		DATABASE_PROPDESC_SEPARATE_CHECKPOINT_LOG,
		"Checkpoint log maintained at end of system dbspace" },
	    {
		DATABASE_PROPDESC_HISTOGRAMS,
		"Optimizer statistics maintained as histograms" },
	    {
		DATABASE_PROPDESC_LARGE_PROCEDURE_IDS,
		"32-bit procedure IDs supported" },
	    {
		DATABASE_PROPDESC_PRESERVE_SOURCE,
		"Source for procedures and views can be preserved" },
	    {
		DATABASE_PROPDESC_TRANSACTIONS_SPAN_LOGS,
		"Transactions may span multiple log files" },
	    {
		DATABASE_PROPDESC_COMPRESSED_BTREES,
		"Compressed B-Tree indexes are supported" },
	    {
		DATABASE_PROPDESC_TABLE_QUAL_TRIGGERS,
		"Table names qualify trigger names" },
	    {
		DATABASE_PROPDESC_CLUSTERED_INDEXES, "Clustered indexes"
	    },
	    {
		DATABASE_PROPDESC_NAMED_CONSTRAINTS,
		"Named constraints" },

	    // EVENT NAMES AND DESCRIPTIONS

	    {
		"BackupEnd", "Backup completed"
	    },
	    {
		"Connect",
		"User connected" },
	    {
		"ConnectFailed", "Connect failed"
	    },
	    {
		"DBDiskSpace",
		"Database disk space checked" },
	    {
		"DatabaseStart",
		"Database started" },
	    {
		"Disconnect",
		"User disconnected" },
	    {
		"GlobalAutoincrement",
		"Global autoincrement near end of range" },
	    {
		"GrowDB",
		"Database file extended" },
	    {
		"GrowLog",
		"Transaction log extended" },
	    {
		"GrowTemp",
		"Temporary file extended" },
	    {
		"LogDiskSpace", "Transaction log disk space checked"
	    },
	    {
		"RAISERROR",
		"RAISERROR issued" },
	    {
		"ServerIdle",
		"Server idle" },
	    {
		"TempDiskSpace", "Temporary file disk space checked"
	    }
    };

    /**
     * Serves as the single data source for the inherited ListResourceBundle lookup. The superclass
     * calls it lazily, in a synchronized step, the first time any key is requested on a given
     * instance, and never again for that instance. A key that is not in the table therefore falls
     * through to the parent bundle chain. If no bundle in that chain has the key, getString throws
     * MissingResourceException.
     */
    @Override
    public Object[][] getContents() {
	// Returns the shared static array itself, not a copy, so every instance builds its lookup map
	// from the same rows. The superclass only reads the array while copying rows into its own map,
	// and later lookups never touch the array again.
	return contents;
    }
}
