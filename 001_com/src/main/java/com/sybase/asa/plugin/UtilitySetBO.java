/*
 * Builds the list of database utilities shown under a provider and turns utility command ids into
 * the matching wizard or tool. populate creates one UtilityBO per utility with a sorting key. It
 * leaves some items out when the native library isn't loaded, and adds the ODBC and Windows CE
 * entries only on Windows. open wraps populate and reports a SQLException to the user. onCommand
 * sends the utility ids (and 3002) to the static startUtility and passes every other id on to the
 * owning provider.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAHeader;
import com.sybase.asa.ASAUtils;
import com.sybase.util.Dbg;
import com.sybase.util.Platform;
import com.sybase.util.win32.Win32Util;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Item implementation representing the Utilities of a particular Provider.
 */
class UtilitySetBO extends ASABaseDetailsContainer
{

    /**
     * Column ids given to the two ASAHeader entries built in the constructor.
     */
    static final int COL_NAME = 1;
    static final int COL_DESCRIPTION = 2;

    /**
     * Command ids, one per utility. Each UtilityBO made in populate carries one, and both
     * startUtility and onCommand switch on the same values. Adding a utility therefore needs an id
     * here, an item in populate and a case in both switches.
     */
    static final int CREATE_DATABASE = 3051;

    static final int UPGRADE_DATABASE = 3052;

    static final int BACKUP_DATABASE = 3053;

    static final int RESTORE_DATABASE = 3054;

    static final int CREATE_BACKUP_IMAGES = 3055;

    static final int UNLOAD_DATABASE = 3056;

    static final int EXTRACT_DATABASE = 3057;

    static final int VALIDATE_DATABASE = 3058;

    static final int COMPRESS_DATABASE = 3059;

    static final int UNCOMPRESS_DATABASE = 3060;

    static final int CREATE_WRITE_FILE = 3061;

    static final int CREATE_CUSTOM_COLLATION = 3062;

    static final int TRANSLATE_LOG_FILE = 3063;

    static final int CHANGE_LOG_FILE_SETTINGS = 3064;

    static final int ERASE_DATABASE = 3065;

    static final int MIGRATE_DATABASE = 3066;

    static final int OPEN_ISQL = 3067;

    static final int OPEN_ODBC_ADMIN = 3068;

    static final int EDIT_CE_MSG_TYPES = 3069;

    /**
     * Icons shared by all items: ICON_ISQL and ICON_ODBC go only on the Interactive SQL and ODBC
     * Administrator items, and every other item uses ICON_UTILITY.
     */
    static final ImageIcon ICON_UTILITY =
            ASAPluginImageLoader.getImageIcon("utility", 1001);

    static final ImageIcon ICON_ISQL =
            ASAPluginImageLoader.getImageIcon("isql", 1001);

    static final ImageIcon ICON_ODBC =
            ASAPluginImageLoader.getImageIcon("odbc", 1001);

    /**
     * Owning provider, used as the fallback target in onCommand. releaseResources sets it to null.
     */
    private ProviderBO _providerBO;

    /**
     * Executable started by _startODBCAdministrator on both launch paths.
     */
    private static final String STR_ODBC_ADMIN_EXE = "odbcad32.exe";

    /**
     * Uses the localized tab title as this container's name and sets up two columns, Name at width
     * 250 and Description at 300.
     */
    UtilitySetBO(ProviderBO providerBO)
    {
        super(Support.getString("TABP_UTILITIES"), providerBO);

        _providerBO = providerBO;

        this.setHeadingInfo(new ASAHeader[]{
                    new ASAHeader(Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP"), COL_NAME, 250),
                    new ASAHeader(Support.getString("TBLH_DESCRIPTION"),
                    Support.getString("TBLH_DESCRIPTION_TTIP"),
                    COL_DESCRIPTION, 300)});
    }

    ProviderBO getProviderBO()
    {
        return _providerBO;
    }

    /**
     * Returns true without work if the items are already built. If populate throws SQLException,
     * the error is shown and false is returned; the opened flag stays unset, so a later call tries
     * again.
     */
    boolean open()
    {
        if (isOpened())
        {
            return true;
        }
        try
        {
            populate();
        }
        catch (SQLException e)
        {
            Support.showDetailsError(e, Support.getString("ERRM_UNKNOWN_ERROR"));

            return false;
        }

        return true;
    }

    void populate() throws SQLException
    {
        // Guard so repeated calls don't add a second copy of every item.
        if (isOpened())
        {
            return;
        }
        // Starts from an empty item list before anything is added.
        clearItems();

        final boolean TMP = false;
        if (TMP && Dbg.isMessageTypeEnabled("com.sybase.asa.plugin.+populate"))
            Dbg.println("populate()" + ": " + getDisplayName());

        // check if dblib is available:
        final boolean isDblibAvailable = Support.isDLLLoaded();

        // Each item follows the same steps: build it, give it a sorting key, add it. Keys rise by
        // 10 in listing order, from 10 (create) to 190 (CE message types). Skipped items just
        // leave gaps. For example, without the native library the keys 60, 70, 120, 130 and 140
        // are absent, yet Validate (80) still comes after Create Backup Images (50).
        UtilityBO utilityBO = null;

        utilityBO = new UtilityBO(this, CREATE_DATABASE, ICON_UTILITY,
                Support.getString("UTILITY_NAME_CREATE_DATABASE"),
                Support.getString("UTILITY_DESC_CREATE_DATABASE"));
        utilityBO.setSortingType(10);
        addItem(utilityBO);

        utilityBO = new UtilityBO(this, UPGRADE_DATABASE, ICON_UTILITY,
                Support.getString("UTILITY_NAME_UPGRADE_DATABASE"),
                Support.getString("UTILITY_DESC_UPGRADE_DATABASE"));
        utilityBO.setSortingType(20);
        addItem(utilityBO);

        utilityBO = new UtilityBO(this, BACKUP_DATABASE, ICON_UTILITY,
                Support.getString("UTILITY_NAME_BACKUP_DATABASE"),
                Support.getString("UTILITY_DESC_BACKUP_DATABASE"));
        utilityBO.setSortingType(30);
        addItem(utilityBO);

        utilityBO = new UtilityBO(this, RESTORE_DATABASE, ICON_UTILITY,
                Support.getString("UTILITY_NAME_RESTORE_DATABASE"),
                Support.getString("UTILITY_DESC_RESTORE_DATABASE"));
        utilityBO.setSortingType(40);
        addItem(utilityBO);

        utilityBO = new UtilityBO(this, CREATE_BACKUP_IMAGES, ICON_UTILITY,
                Support.getString("UTILITY_NAME_CREATE_BACKUP_IMAGES"),
                Support.getString("UTILITY_DESC_CREATE_BACKUP_IMAGES"));
        utilityBO.setSortingType(50);
        addItem(utilityBO);

        // Unload and Extract are listed only when the native library is loaded.
        if (isDblibAvailable)
        {
            utilityBO = new UtilityBO(this, UNLOAD_DATABASE, ICON_UTILITY,
                    Support.getString("UTILITY_NAME_UNLOAD_DATABASE"),
                    Support.getString("UTILITY_DESC_UNLOAD_DATABASE"));
            utilityBO.setSortingType(60);
            addItem(utilityBO);

            utilityBO = new UtilityBO(this, EXTRACT_DATABASE, ICON_UTILITY,
                    Support.getString("UTILITY_NAME_EXTRACT_DATABASE"),
                    Support.getString("UTILITY_DESC_EXTRACT_DATABASE"));
            utilityBO.setSortingType(70);
            addItem(utilityBO);
        }

        utilityBO = new UtilityBO(this, VALIDATE_DATABASE, ICON_UTILITY,
                Support.getString("UTILITY_NAME_VALIDATE_DATABASE"),
                Support.getString("UTILITY_DESC_VALIDATE_DATABASE"));
        utilityBO.setSortingType(80);
        addItem(utilityBO);

        utilityBO = new UtilityBO(this, COMPRESS_DATABASE, ICON_UTILITY,
                Support.getString("UTILITY_NAME_COMPRESS_DATABASE"),
                Support.getString("UTILITY_DESC_COMPRESS_DATABASE"));
        utilityBO.setSortingType(90);
        addItem(utilityBO);

        utilityBO = new UtilityBO(this, UNCOMPRESS_DATABASE, ICON_UTILITY,
                Support.getString("UTILITY_NAME_UNCOMPRESS_DATABASE"),
                Support.getString("UTILITY_DESC_UNCOMPRESS_DATABASE"));
        utilityBO.setSortingType(100);
        addItem(utilityBO);

        utilityBO = new UtilityBO(this, CREATE_WRITE_FILE, ICON_UTILITY,
                Support.getString("UTILITY_NAME_CREATE_WRITE_FILE"),
                Support.getString("UTILITY_DESC_CREATE_WRITE_FILE"));
        utilityBO.setSortingType(110);
        addItem(utilityBO);

        // Custom collation, log translation and log file settings also require the native library.
        if (isDblibAvailable)
        {
            utilityBO = new UtilityBO(this, CREATE_CUSTOM_COLLATION, ICON_UTILITY,
                    Support.getString("UTILITY_NAME_CREATE_CUSTOM_COLLATION"),
                    Support.getString("UTILITY_DESC_CREATE_CUSTOM_COLLATION"));
            utilityBO.setSortingType(120);
            addItem(utilityBO);

            utilityBO = new UtilityBO(this, TRANSLATE_LOG_FILE, ICON_UTILITY,
                    Support.getString("UTILITY_NAME_TRANSLATE_LOG_FILE"),
                    Support.getString("UTILITY_DESC_TRANSLATE_LOG_FILE"));
            utilityBO.setSortingType(130);
            addItem(utilityBO);

            utilityBO = new UtilityBO(this, CHANGE_LOG_FILE_SETTINGS, ICON_UTILITY,
                    Support.getString("UTILITY_NAME_CHANGE_LOG_FILE_SETTINGS"),
                    Support.getString("UTILITY_DESC_CHANGE_LOG_FILE_SETTINGS"));
            utilityBO.setSortingType(140);
            addItem(utilityBO);
        }

        utilityBO = new UtilityBO(this, ERASE_DATABASE, ICON_UTILITY,
                Support.getString("UTILITY_NAME_ERASE_DATABASE"),
                Support.getString("UTILITY_DESC_ERASE_DATABASE"));
        utilityBO.setSortingType(150);
        addItem(utilityBO);

        utilityBO = new UtilityBO(this, MIGRATE_DATABASE, ICON_UTILITY,
                Support.getString("UTILITY_NAME_MIGRATE_DATABASE"),
                Support.getString("UTILITY_DESC_MIGRATE_DATABASE"));
        utilityBO.setSortingType(160);
        addItem(utilityBO);

        utilityBO = new UtilityBO(this, OPEN_ISQL, ICON_ISQL,
                Support.getString("UTILITY_NAME_OPEN_INTERACTIVE_SQL"),
                Support.getString("UTILITY_DESC_OPEN_INTERACTIVE_SQL"));
        utilityBO.setSortingType(170);
        addItem(utilityBO);

        // The ODBC Administrator item is Windows-only. The CE message types item is nested inside,
        // so it needs both Windows and an installed Windows CE.
        if (ASAUtils.isWindows())
        {
            utilityBO = new UtilityBO(this, OPEN_ODBC_ADMIN, ICON_ODBC,
                    Support.getString("UTILITY_NAME_OPEN_ODBC_ADMINISTRATOR"),
                    Support.getString("UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR"));
            utilityBO.setSortingType(180);
            addItem(utilityBO);

            if (Support.isWindowsCEInstalled())
            {
                utilityBO = new UtilityBO(this, EDIT_CE_MSG_TYPES, ICON_UTILITY,
                        Support.getString("UTILITY_NAME_EDIT_WINDOWS_CE_MESSAGE_TYPES"),
                        Support.getString("UTILITY_DESC_EDIT_WINDOWS_CE_MESSAGE_TYPES"));
                utilityBO.setSortingType(190);
                addItem(utilityBO);
            }
        }

        // Set only after every item is added. If anything above throws, the set stays unopened and
        // the next open() runs populate again.
        setOpened(true);

    }

    /**
     * Static, so it can be called without an instance, as onCommand does. Most wizards get null as
     * their second argument, which opens them with nothing preselected. Ids not listed fall to the
     * default branch and do nothing.
     */
    static void startUtility(JFrame owner, int commandId)
    {
        switch (commandId)
        {
            // preferences command
            case 3002:
                {
                    PluginPreferencesProperties.showDialog(owner);
                    break;
                }
            case CREATE_DATABASE:
                {
                    CreateDatabaseWizard.showDialog(owner, null);
                    break;
                }
            case UPGRADE_DATABASE:
                {
                    UpgradeDatabaseWizard.showDialog(owner, null);
                    break;
                }
            case BACKUP_DATABASE:
                {
                    BackupDatabaseWizard.showDialog(owner, null);
                    break;
                }
            case RESTORE_DATABASE:
                {
                    RestoreDatabaseWizard.showDialog(owner, null);
                    break;
                }
            case CREATE_BACKUP_IMAGES:
                {
                    CreateImagesWizard.showDialog(owner, null);
                    break;
                }
            case UNLOAD_DATABASE:
                {
                    UnloadDatabaseWizard.showDialog(owner, null);
                    break;
                }
            case EXTRACT_DATABASE:
                {
                    // The extract wizard takes one more argument, which is also passed as null.
                    ExtractDatabaseWizard.showDialog(owner, null, null);
                    break;
                }
            case VALIDATE_DATABASE:
                {
                    ValidateDatabaseWizard.showDialog(owner, null);
                    break;
                }
            case COMPRESS_DATABASE:
                {
                    CompressDatabaseWizard.showDialog(owner, null);
                    break;
                }
            case UNCOMPRESS_DATABASE:
                {
                    UncompressDatabaseWizard.showDialog(owner, null);
                    break;
                }
            case CREATE_WRITE_FILE:
                {
                    CreateWriteFileWizard.showDialog(owner, null);
                    break;
                }
            case CREATE_CUSTOM_COLLATION:
                {
                    CreateCollationWizard.showDialog(owner, null);
                    break;
                }
            case TRANSLATE_LOG_FILE:
                {
                    TranslateLogFileWizard.showDialog(owner);
                    break;
                }
            case CHANGE_LOG_FILE_SETTINGS:
                {
                    ChangeLogFileWizard.showDialog(owner);
                    break;
                }
            case ERASE_DATABASE:
                {
                    EraseDatabaseWizard.showDialog(owner, null);
                    break;
                }
            case MIGRATE_DATABASE:
                {
                    MigrateDatabaseWizard.showDialog(owner, null);
                    break;
                }
            case OPEN_ISQL:
                {
                    Support.openISQL(owner, null, null, false);
                    break;
                }
            case OPEN_ODBC_ADMIN:
                {
                    _startODBCAdministrator(owner);
                    break;
                }
            case EDIT_CE_MSG_TYPES:
                {
                    CeMessageTypesDialog.showDialog(owner);
                    break;
                }
            default:
                {
                    break;
                }
        }
    }

    /**
     * Ids handled by startUtility ignore the selection and its count. Every other id goes to the
     * provider unchanged, together with the selection.
     */
    public void onCommand(JFrame owner, int commandId, Enumeration selection,
            int numberSelected)
    {
        switch (commandId)
        {
            // 3002 is routed here even though populate never creates an item for it; startUtility
            // opens the preferences dialog for it.
            case 3002:
            case CREATE_DATABASE:
            case UPGRADE_DATABASE:
            case BACKUP_DATABASE:
            case RESTORE_DATABASE:
            case CREATE_BACKUP_IMAGES:
            case UNLOAD_DATABASE:
            case EXTRACT_DATABASE:
            case VALIDATE_DATABASE:
            case COMPRESS_DATABASE:
            case UNCOMPRESS_DATABASE:
            case CREATE_WRITE_FILE:
            case CREATE_CUSTOM_COLLATION:
            case TRANSLATE_LOG_FILE:
            case CHANGE_LOG_FILE_SETTINGS:
            case ERASE_DATABASE:
            case MIGRATE_DATABASE:
            case OPEN_ISQL:
            case OPEN_ODBC_ADMIN:
            case EDIT_CE_MSG_TYPES:
                {
                    startUtility(owner, commandId);
                    break;
                }
            default:
                {
                    _providerBO.onCommand(owner, commandId, selection,
                            numberSelected);
                    break;
                }
        }
    }

    public void releaseResources()
    {
        // The provider reference is dropped before the superclass releases its own resources.
        _providerBO = null;

        super.releaseResources();
    }

    /**
     * Starts the ODBC Administrator in one of two ways, chosen by Platform.isVista(). Both paths
     * report failure with the same localized message.
     */
    private static void _startODBCAdministrator(JFrame owner)
    {
        int rc;
        String cmd = "";

        if (Platform.isVista())
        {
            rc = Win32Util.shellExecute(STR_ODBC_ADMIN_EXE);
            // Codes of 32 or below count as failure, following the Win32 ShellExecute convention.
            if (rc <= 32)
            {
                // failed
                Support.showError(owner,
                        Support.getString("ERRM_START_ODBC_ADMIN_FAILED"));
            }
        }
        else
        {
            try
            {
                // cmd is empty, so the command is just the bare executable name. A failure to
                // start it comes back as an IOException.
                Runtime.getRuntime().exec(cmd + STR_ODBC_ADMIN_EXE);
            }
            catch (IOException e)
            {
                Support.showDetailsError(owner, e,
                        Support.getString("ERRM_START_ODBC_ADMIN_FAILED"));
            }
        }
    }

}
