/*
 * Lists the utility tools as rows in a two-column details view and launches the wizard or dialog
 * behind each one. The constructor sets the Name and Description columns, and populate fills the
 * rows once with UtilityBO items, showing some only when the native library is loaded or the host
 * is Windows. Each row carries one of the command IDs below. onCommand sends those IDs, plus 3002,
 * to startUtility, which opens the matching wizard, dialog or external program. It passes every
 * other command on to the owning provider.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAHeader;
import com.sybase.asa.ASAUtils;
import com.sybase.util.Dbg;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/** Container of all the wizards. */
class UtilitySetBO extends ASABaseDetailsContainer {

// --------------------------------------------------------------------------
// Constants
// --------------------------------------------------------------------------

	static final int COL_NAME = 1;
	static final int COL_DESCRIPTION = 2;

	/**
	 * The command IDs 3051 to 3069 run in sequence and do two jobs: each is stored in its
	 * UtilityBO row and matched in both switches. A new ID must be added to both onCommand and
	 * startUtility, or onCommand forwards it to the provider and nothing opens.
	 */
	static final int CREATE_DATABASE			= 3051;
	static final int UPGRADE_DATABASE			= 3052;
	static final int BACKUP_DATABASE			= 3053;
	static final int RESTORE_DATABASE			= 3054;
	static final int CREATE_BACKUP_IMAGES		= 3055;
	static final int UNLOAD_DATABASE			= 3056;
	static final int EXTRACT_DATABASE			= 3057;
	static final int VALIDATE_DATABASE			= 3058;
	static final int COMPRESS_DATABASE			= 3059;
	static final int UNCOMPRESS_DATABASE		= 3060;
	static final int CREATE_WRITE_FILE			= 3061;

	static final int CREATE_CUSTOM_COLLATION	= 3062;
	static final int TRANSLATE_LOG_FILE			= 3063;
	static final int CHANGE_LOG_FILE_SETTINGS	= 3064;

	static final int ERASE_DATABASE				= 3065;
	static final int MIGRATE_DATABASE			= 3066;

	static final int OPEN_ISQL					= 3067;
	static final int OPEN_ODBC_ADMIN			= 3068;
	static final int EDIT_CE_MSG_TYPES		 	= 3069;

	/**
	 * The icons load once when the class initialises and are shared by all rows. OPEN_ISQL uses
	 * the isql icon, OPEN_ODBC_ADMIN the odbc icon, and every other row the utility icon.
	 */
	static final ImageIcon ICON_UTILITY =
		ASAPluginImageLoader.getImageIcon("utility", 1001);

	static final ImageIcon ICON_ISQL =
		ASAPluginImageLoader.getImageIcon("isql", 1001);

	static final ImageIcon ICON_ODBC =
		ASAPluginImageLoader.getImageIcon("odbc", 1001);

	/**
	 * A bare file name, so Runtime.exec leaves it to the operating system to locate the program;
	 * populate only offers this entry on Windows.
	 */
	private static final String STR_ODBC_ADMIN_EXE = "odbcad32.exe";

// --------------------------------------------------------------------------
// Public Class Methods
// --------------------------------------------------------------------------

	/** Starts a utility. */
	static void startUtility(JFrame jframe, int command) {

		// There is no default branch, so an unmatched command does nothing. Most wizards take the
		// frame plus null; extract takes one more null, and the two log-file wizards take only the
		// frame.
		switch (command) {

			case CREATE_DATABASE:
				CreateDatabaseWizard.showDialog(jframe, null);
				break;

			case UPGRADE_DATABASE:
				UpgradeDatabaseWizard.showDialog(jframe, null);
				break;

			case BACKUP_DATABASE:
				BackupDatabaseWizard.showDialog(jframe, null);
				break;

			case RESTORE_DATABASE:
				RestoreDatabaseWizard.showDialog(jframe, null);
				break;

			case CREATE_BACKUP_IMAGES:
				CreateImagesWizard.showDialog(jframe, null);
				break;

			case UNLOAD_DATABASE:
				UnloadDatabaseWizard.showDialog(jframe, null);
				break;

			case EXTRACT_DATABASE:
				ExtractDatabaseWizard.showDialog(jframe, null, null);
				break;

			case VALIDATE_DATABASE:
				ValidateDatabaseWizard.showDialog(jframe, null);
				break;

			case COMPRESS_DATABASE:
				CompressDatabaseWizard.showDialog(jframe, null);
				break;

			case UNCOMPRESS_DATABASE:
				UncompressDatabaseWizard.showDialog(jframe, null);
				break;

			case CREATE_WRITE_FILE:
				CreateWriteFileWizard.showDialog(jframe, null);
				break;

			case CREATE_CUSTOM_COLLATION:
				CreateCollationWizard.showDialog(jframe, null);
				break;

			case TRANSLATE_LOG_FILE:
				TranslateLogFileWizard.showDialog(jframe);
				break;

			case CHANGE_LOG_FILE_SETTINGS:
				ChangeLogFileWizard.showDialog(jframe);
				break;

			case ERASE_DATABASE:
				EraseDatabaseWizard.showDialog(jframe, null);
				break;

			case MIGRATE_DATABASE:
				MigrateDatabaseWizard.showDialog(jframe, null);
				break;

			case OPEN_ISQL:
				Support.openISQL(jframe, null, null, false);
				break;

			case OPEN_ODBC_ADMIN:
				_startODBCAdministrator(jframe);
				break;

			case EDIT_CE_MSG_TYPES:
				CeMessageTypesDialog.showDialog(jframe);
				break;

			// Plugin preferences
			case 3002:
				PluginPreferencesProperties.showDialog(jframe);
				break;
		}
	}

// --------------------------------------------------------------------------
// Member Variables
// --------------------------------------------------------------------------

	/** The provider that contains this wizard set. */
	private ProviderBO _providerBO;

// --------------------------------------------------------------------------
// Constructors
// --------------------------------------------------------------------------

	/** Constructs a wizard set. */
	UtilitySetBO(ProviderBO providerBO) {

		// The provider goes to the superclass and is also kept in _providerBO, because onCommand
		// forwards unhandled commands to it.
		super(Support.getString("TABP_UTILITIES"), providerBO);

		_providerBO = providerBO;

		// Two columns keyed by COL_NAME and COL_DESCRIPTION, 250 and 300 wide; each row supplies
		// its name and description strings for them.
		ASAHeader[] headers = new ASAHeader[2];
		headers[0] = new ASAHeader(
			Support.getString("TBLH_NAME"),
			Support.getString("TBLH_NAME_TTIP"),
			COL_NAME, 250);
		headers[1] = new ASAHeader(
			Support.getString("TBLH_DESCRIPTION"),
			Support.getString("TBLH_DESCRIPTION_TTIP"),
			COL_DESCRIPTION, 300);

		setHeadingInfo(headers);
	}

// --------------------------------------------------------------------------
// Public Methods
// --------------------------------------------------------------------------

	/** Returns the provider the container is in. */
	ProviderBO getProviderBO() {
		return _providerBO;
	}

	/** Opens this container. */
	boolean open() {

		// If the rows are already built, this returns true without touching them. An SQLException
		// from populate is shown to the user, and false is returned instead of being thrown.
		if (isOpened() == true) {
			return true;
		}

		try {
			populate();
			return true;
		}
		catch (SQLException e) {
			Support.showDetailsError(e, Support.getString("ERRM_UNKNOWN_ERROR"));
			return false;
		}
	}

	/** Populates this container. */
	void populate() throws SQLException {

		// The opened flag makes repeat calls no-ops, so rows are never added twice. clearItems
		// empties any earlier rows before rebuilding.
		if (isOpened() == true) {
			return;
		}

		clearItems();

		if (false && Dbg.isMessageTypeEnabled("com.sybase.asa.plugin.+populate")) {
			Dbg.println("populate(): " + getDisplayName());
		}

		// Read once and reused by both guarded blocks below. When false, five entries are left
		// out: unload, extract, custom collation, translate log and change log settings.
		boolean isDLLLoaded = Support.isDLLLoaded();

		ASABaseItem item;

		item = new UtilityBO(
			this, CREATE_DATABASE, ICON_UTILITY,
			Support.getString("UTILITY_NAME_CREATE_DATABASE"),
			Support.getString("UTILITY_DESC_CREATE_DATABASE"));
		// Sorting types go up by 10 in listing order, from 10 to 190. Entries that are left out
		// only leave gaps, so the others keep their relative order.
		item.setSortingType(10);
		addItem(item);

		item = new UtilityBO(
			this, UPGRADE_DATABASE, ICON_UTILITY,
			Support.getString("UTILITY_NAME_UPGRADE_DATABASE"),
			Support.getString("UTILITY_DESC_UPGRADE_DATABASE"));
		item.setSortingType(20);
		addItem(item);

		item = new UtilityBO(
			this, BACKUP_DATABASE, ICON_UTILITY,
			Support.getString("UTILITY_NAME_BACKUP_DATABASE"),
			Support.getString("UTILITY_DESC_BACKUP_DATABASE"));
		item.setSortingType(30);
		addItem(item);

		item = new UtilityBO(
			this, RESTORE_DATABASE, ICON_UTILITY,
			Support.getString("UTILITY_NAME_RESTORE_DATABASE"),
			Support.getString("UTILITY_DESC_RESTORE_DATABASE"));
		item.setSortingType(40);
		addItem(item);

		item = new UtilityBO(
			this, CREATE_BACKUP_IMAGES, ICON_UTILITY,
			Support.getString("UTILITY_NAME_CREATE_BACKUP_IMAGES"),
			Support.getString("UTILITY_DESC_CREATE_BACKUP_IMAGES"));
		item.setSortingType(50);
		addItem(item);

		// Unload and extract are listed only with the library loaded, matching the flag read
		// above.
		if (isDLLLoaded == true) {

			item = new UtilityBO(
				this, UNLOAD_DATABASE, ICON_UTILITY,
				Support.getString("UTILITY_NAME_UNLOAD_DATABASE"),
				Support.getString("UTILITY_DESC_UNLOAD_DATABASE"));
			item.setSortingType(60);
			addItem(item);

			item = new UtilityBO(
				this, EXTRACT_DATABASE, ICON_UTILITY,
				Support.getString("UTILITY_NAME_EXTRACT_DATABASE"),
				Support.getString("UTILITY_DESC_EXTRACT_DATABASE"));
			item.setSortingType(70);
			addItem(item);
		}

		item = new UtilityBO(
			this, VALIDATE_DATABASE, ICON_UTILITY,
			Support.getString("UTILITY_NAME_VALIDATE_DATABASE"),
			Support.getString("UTILITY_DESC_VALIDATE_DATABASE"));
		item.setSortingType(80);
		addItem(item);

		item = new UtilityBO(
			this, COMPRESS_DATABASE, ICON_UTILITY,
			Support.getString("UTILITY_NAME_COMPRESS_DATABASE"),
			Support.getString("UTILITY_DESC_COMPRESS_DATABASE"));
		item.setSortingType(90);
		addItem(item);

		item = new UtilityBO(
			this, UNCOMPRESS_DATABASE, ICON_UTILITY,
			Support.getString("UTILITY_NAME_UNCOMPRESS_DATABASE"),
			Support.getString("UTILITY_DESC_UNCOMPRESS_DATABASE"));
		item.setSortingType(100);
		addItem(item);

		item = new UtilityBO(
			this, CREATE_WRITE_FILE, ICON_UTILITY,
			Support.getString("UTILITY_NAME_CREATE_WRITE_FILE"),
			Support.getString("UTILITY_DESC_CREATE_WRITE_FILE"));
		item.setSortingType(110);
		addItem(item);

		// Custom collation and both log-file utilities also depend on the library flag.
		if (isDLLLoaded == true) {

			item = new UtilityBO(
				this, CREATE_CUSTOM_COLLATION, ICON_UTILITY,
				Support.getString("UTILITY_NAME_CREATE_CUSTOM_COLLATION"),
				Support.getString("UTILITY_DESC_CREATE_CUSTOM_COLLATION"));
			item.setSortingType(120);
			addItem(item);

			item = new UtilityBO(
				this, TRANSLATE_LOG_FILE, ICON_UTILITY,
				Support.getString("UTILITY_NAME_TRANSLATE_LOG_FILE"),
				Support.getString("UTILITY_DESC_TRANSLATE_LOG_FILE"));
			item.setSortingType(130);
			addItem(item);

			item = new UtilityBO(
				this, CHANGE_LOG_FILE_SETTINGS, ICON_UTILITY,
				Support.getString("UTILITY_NAME_CHANGE_LOG_FILE_SETTINGS"),
				Support.getString("UTILITY_DESC_CHANGE_LOG_FILE_SETTINGS"));
			item.setSortingType(140);
			addItem(item);
		}

		item = new UtilityBO(
			this, ERASE_DATABASE, ICON_UTILITY,
			Support.getString("UTILITY_NAME_ERASE_DATABASE"),
			Support.getString("UTILITY_DESC_ERASE_DATABASE"));
		item.setSortingType(150);
		addItem(item);

		item = new UtilityBO(
			this, MIGRATE_DATABASE, ICON_UTILITY,
			Support.getString("UTILITY_NAME_MIGRATE_DATABASE"),
			Support.getString("UTILITY_DESC_MIGRATE_DATABASE"));
		item.setSortingType(160);
		addItem(item);

		item = new UtilityBO(
			this, OPEN_ISQL, ICON_ISQL,
			Support.getString("UTILITY_NAME_OPEN_INTERACTIVE_SQL"),
			Support.getString("UTILITY_DESC_OPEN_INTERACTIVE_SQL"));
		item.setSortingType(170);
		addItem(item);

		// The ODBC administrator is added only on Windows. The CE message-type editor is nested
		// inside, so it needs Windows and an installed CE as well. The list therefore holds 12
		// rows at least and 19 at most.
		if (ASAUtils.isWindows() == true) {

			item = new UtilityBO(
				this, OPEN_ODBC_ADMIN, ICON_ODBC,
				Support.getString("UTILITY_NAME_OPEN_ODBC_ADMINISTRATOR"),
				Support.getString("UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR"));
			item.setSortingType(180);
			addItem(item);

			if (Support.isWindowsCEInstalled() == true) {
				item = new UtilityBO(
					this, EDIT_CE_MSG_TYPES, ICON_UTILITY,
					Support.getString("UTILITY_NAME_EDIT_WINDOWS_CE_MESSAGE_TYPES"),
					Support.getString("UTILITY_DESC_EDIT_WINDOWS_CE_MESSAGE_TYPES"));
				item.setSortingType(190);
				addItem(item);
			}
		}

		// The flag is set only after every row is added. If populate stops early, the flag stays
		// unset and the next open call rebuilds the list from scratch.
		setOpened(true);
    }

// --------------------------------------------------------------------------
// Public Methods
// --------------------------------------------------------------------------

	public void onCommand(
		JFrame jframe, int command, Enumeration items, int groupID) {

		// Every ID in this list is handled here, whether or not populate showed its row, and items
		// and groupID are ignored for them. Any other command, including ones from other menus,
		// goes to the provider with all its arguments.
		switch(command) {

			case UtilitySetBO.CREATE_DATABASE:
			case UtilitySetBO.UPGRADE_DATABASE:
			case UtilitySetBO.BACKUP_DATABASE:
			case UtilitySetBO.RESTORE_DATABASE:
			case UtilitySetBO.CREATE_BACKUP_IMAGES:
			case UtilitySetBO.UNLOAD_DATABASE:
			case UtilitySetBO.EXTRACT_DATABASE:
			case UtilitySetBO.VALIDATE_DATABASE:
			case UtilitySetBO.COMPRESS_DATABASE:
			case UtilitySetBO.UNCOMPRESS_DATABASE:
			case UtilitySetBO.CREATE_WRITE_FILE:
			case UtilitySetBO.CREATE_CUSTOM_COLLATION:
			case UtilitySetBO.TRANSLATE_LOG_FILE:
			case UtilitySetBO.CHANGE_LOG_FILE_SETTINGS:
			case UtilitySetBO.ERASE_DATABASE:
			case UtilitySetBO.MIGRATE_DATABASE:
			case UtilitySetBO.OPEN_ISQL:
			case UtilitySetBO.OPEN_ODBC_ADMIN:
			case UtilitySetBO.EDIT_CE_MSG_TYPES:
			case 3002:
				// startUtility is static and depends only on the frame and the command. This
				// container's state plays no part in which tool opens.
				startUtility(jframe, command);
				break;

			default:
				// Forwarding to the provider keeps its own commands working while this container
				// has focus.
				_providerBO.onCommand(jframe, command, items, groupID);
				break;
		}
	}

	/**
	 * Releases this container's resources: the provider reference is dropped first, then the
	 * superclass releases its own.
	 */
	public void releaseResources() {

		_providerBO = null;
		super.releaseResources();
	}

// --------------------------------------------------------------------------
// Private Class Methods
// --------------------------------------------------------------------------

	/** Starts the ODBC administrator. */
	private static void _startODBCAdministrator(JFrame jframe) {

		try {
			// exec starts the program and returns at once without waiting for it to finish. If it
			// cannot start, an IOException is reported in an error dialog owned by the given
			// frame.
			Runtime.getRuntime().exec(STR_ODBC_ADMIN_EXE);
		}
		catch (IOException e) {
			Support.showDetailsError(jframe, e, Support.getString("ERRM_START_ODBC_ADMIN_FAILED"));
		}
	}
}
