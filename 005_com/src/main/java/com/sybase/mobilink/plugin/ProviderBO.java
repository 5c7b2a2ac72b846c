package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCHeader;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.plugin.ServiceSetBO;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.ImageLoader;
import com.sybase.util.Platform;

import welredex.ml.design.SyncModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

//=============================================================================
//                           Class : ProviderBO
//=============================================================================

class ProviderBO extends SQLAnyBaseContainer
{
    // mode client support

    static final int COL_D_NAME                           = 1;
    static final int COL_D_FILE                           = 2;
    static final int COL_D_PUB_NAME                       = 3;
    static final int COL_D_SCRIPT_VER                     = 4;
    static final int COL_D_DESCRIPTION                    = 5;

    static final int COL_A_NAME                           = 1;
    static final int COL_A_USER                           = 2;
    static final int COL_A_PRODUCT                        = 3;
    static final int COL_A_VERSION                        = 4;

    // context menu support

    static final int MODEL                            = 3001;
    static final int ADMIN                            = 3002;
    static final int NEW_SYNCMODEL                        = 3003;
    static final int OPEN_SYNCMODEL                       = 3004;
    static final int PREFERENCES                          = 3005;

    // task command ids

    static final int HELP_ON_ML                           = 3150;
    /**
     * These ids are chained, so DATABASE stays last. Any unlisted id at or above it reaches the
     * database-link branch of onCommand, so new command ids must stay below it or get their own
     * case.
     */
    static final int BACK_TO_THE_TOP                      = HELP_ON_ML + 1;
    static final int CONNECT                              = BACK_TO_THE_TOP + 1;
    static final int DATABASE                             = CONNECT + 1;

    //:
    // ML Plugin Icons
    //;

    static final ImageIcon ICON_MLPLUGIN        = SQLAnyImageLoader.getImageIcon("mlplugin",        1001);
    static final ImageIcon ICON_NEW_SYNCMODEL   = SQLAnyImageLoader.getImageIcon("newsyncmodel",    1000);

    static final int[] MODEL_CONTEXT_CMD_IDS = {
        OPEN_SYNCMODEL,
    };

    //-------------------------------------------------------------------------
    // syncmodels branch
    //-------------------------------------------------------------------------

    private static final String STR_DOT_MODEL                 = ".Model";
    private static final String STR_DOT_ADMIN                 = ".Admin";
    private static final String STR_OPEN_DIRECTORY            = "OpenDirectory";
    private static final String STR_SAVE_DIRECTORY            = "SaveDirectory";
    private static final String STR_SYNCMODELS                = "SyncModels";
    private static final String STR_NAME                      = "name";
    private static final String STR_FILE                      = "file";
    private static final String STR_PUBLICATION_NAME          = "publicationName";
    private static final String STR_SCRIPT_VERSION            = "scriptVersion";
    private static final String STR_DESCRIPTION               = "description";

    //= Search Options =========================================================

    static final SQLAnySearchOption SEARCH_OPTION_SCRIPTS         = new SQLAnySearchOption(Support.getString("CHKB_SEARCH_OPTION_SCRIPTS"),
                                                                                           101, false);

    static final SQLAnySearchOption SEARCH_OPTIONS_SCRIPTS[] = { SEARCH_OPTION_SCRIPTS };

    //-- Instance Variables -----------------------------------------------------

//-------------------------------------------------------------------------
// field: _serviceSetBO
// visible: no
//
// Service set business object.
// ;
    private ServiceSetBO        _serviceSetBO;

//-------------------------------------------------------------------------
// field: _provider
// visible: no
//
// Plugin instance that provides this business object.
// ;
    private MLPlugin          _provider;

//-------------------------------------------------------------------------
// field: _userFilesDirectory
// visible: no
//
// User files directory of the platform.
// ;
    private String              _userFilesDirectory;

//-------------------------------------------------------------------------
// field: _openDirectory
// visible: no
//
// Default directory to browse to open a synchronization model.
// ;
    private String              _openDirectory;

//-------------------------------------------------------------------------
// field: _saveDirectory
// visible: no
//
// Default directory to browse to save a synchronization model.
// ;
    private String              _saveDirectory;

//= Constructors ===========================================================

//#############################################################################
//#
//~ DESCRIPTION
//~   Constructor: Construct a ProviderBO instance.
//~
//~ PARAMETERS
//~   provider  - The plugin instance that provides this business object.
//~
//~ SEE
//~ #getSCProfile
//~
//#############################################################################

    ProviderBO(MLPlugin provider)
    {
        super(Support.getString("MLPLUG_FOLD_FLDR_ML"), true, null);

        _provider            = provider;
        _userFilesDirectory  = Platform.getUserFilesDirectory();
        // Both values come from the profile. The getters fall back to the other directory and then
        // to the user files directory when a field is null.
        _openDirectory       = Support.getProfile().readString(STR_OPEN_DIRECTORY);
        _saveDirectory       = Support.getProfile().readString(STR_SAVE_DIRECTORY);
    }

    // property methods

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the plugin instance that provides this business object.
//~
//~ RETURNS
//~   The plugin instance that provides this business object.
//~
//~ SEE
//~ #getUserFilesDirectory
//~
//#############################################################################

    MLPlugin getProvider()
    {
        return _provider;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the user files directory of the platform.
//~
//~ RETURNS
//~   The user files directory of the platform.
//~
//~ SEE
//~ #getProvider
//~ #getOpenDirectory
//~ #getSaveDirectory
//~
//#############################################################################

    String getUserFilesDirectory()
    {
        return _userFilesDirectory;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the default directory to browse to open a synchronization model.
//~
//~ RETURNS
//~   The last directory visited during a synchronization model open operation,
//~   else the save directory, else the user files directory.
//~
//~ SEE
//~ #setOpenDirectory
//~ #getSaveDirectory
//~ #getUserFilesDirectory
//~
//#############################################################################

    String getOpenDirectory()
    {
        // Open falls back to the last save directory, then to the user files directory.
        // getSaveDirectory mirrors this with the two swapped.
        if(null != _openDirectory)
            return _openDirectory;
        if(null != _saveDirectory)
            return _saveDirectory;
        return _userFilesDirectory;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Set the default directory to browse to open a synchronization model.
//~
//~ PARAMETERS
//~   openDirectory - Default directory to browse to open a synchronization
//~                   model.
//~
//~ SEE
//~ #getOpenDirectory
//~ #getSaveDirectory
//~ #getUserFilesDirectory
//~
//#############################################################################

    void setOpenDirectory(String openDirectory)
    {
        _openDirectory = openDirectory;
        // Every change is written to the profile at once, and the constructor reads it back, so
        // the directory is kept across sessions.
        Support.getProfile().writeString(STR_OPEN_DIRECTORY, _openDirectory);
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the default directory to browse to save a synchronization model.
//~
//~ RETURNS
//~   The last directory visited during a synchronization model save operation,
//~   else the open directory, else the user files directory.
//~
//~ SEE
//~ #setSaveDirectory
//~ #getOpenDirectory
//~ #getUserFilesDirectory
//~
//#############################################################################

    String getSaveDirectory()
    {
        if(null != _saveDirectory)
            return _saveDirectory;
        if(null != _openDirectory)
            return _openDirectory;
        return _userFilesDirectory;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Set the default directory to browse to save a synchronization model.
//~
//~ PARAMETERS
//~   saveDirectory - Default directory to browse to save a synchronization
//~                   model.
//~
//~ SEE
//~ #getSaveDirectory
//~ #getOpenDirectory
//~ #getUserFilesDirectory
//~
//#############################################################################

    void setSaveDirectory(String saveDirectory)
    {
        _saveDirectory = saveDirectory;
        // Written to the profile at once, like the open directory.
        Support.getProfile().writeString(STR_SAVE_DIRECTORY, _saveDirectory);
    }

    //#############################################################################
    //#
    //~ DESCRIPTION
    //~   Get the service set business object.
    //~
    //~ RETURNS
    //~   The service set business object.
    //~
    //#############################################################################

    ServiceSetBO getServiceSetBO()
    {
        // Created lazily on first use. close() releases it and sets it to null, so the next call
        // builds a new one.
        if(null != _serviceSetBO)
            return _serviceSetBO;

        _serviceSetBO = new ServiceSetBO(this, Support.getProfile(), 4);
        return _serviceSetBO;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get a database business object with the given name.
//~
//~ PARAMETERS
//~   databaseName - The name of the database.
//~
//~ RETURNS
//~   The database business object with the given name.
//~
//~ SEE
//~ #selectDatabaseBO
//~
//#############################################################################

    DatabaseBO getDatabaseBO(String databaseName) throws SQLAnyException
    {
        DatabaseBO databaseBO = null;

        databaseBO = (DatabaseBO) getItem(databaseName);
        return databaseBO;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Select a database business object with the given name.
//~
//~ PARAMETERS
//~   databaseBOName - The name of the database business object.
//~
//~ RETURNS
//~   True if successful, false otherwise.
//~
//~ SEE
//~ #getDatabaseBO
//~
//#############################################################################

    boolean selectDatabaseBO(String databaseBOName)
    {
        boolean result = false;

        try
        {
            result = selectTreeItem(databaseBOName);
        }
        catch(SQLAnyException exception)
        {
            // Any SQLAnyException is shown to the user here and reported as false, so callers
            // never see it.
            Support.showDetailsError(exception, Support.getString("ERRM_UNKNOWN_ERROR"));
            result = false;
        }

        return result;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Open sync model and add it to the sync model list; if the file name is
//~   undefined then a file name is chosen via a file chooser and then the sync
//~   model is opened.  If a sync model with the given file name is already in
//~   the list then its sync model is replaced by the loaded one.
//~
//~ PARAMETERS
//~   owner    - JFrame to own dialog used in browsing for a user input.
//~   fileName - The file name of the sync model.
//~
//~ RETURNS
//~   True if the the given sync model is opened successfully, false otherwise.
//~
//~ SEE
//~ #saveSyncModel
//~
//#############################################################################

    boolean openSyncModel(JFrame owner, String fileName)
    {
        // An empty or missing file name makes the user pick one. A cancelled chooser gives false.
        if(null == fileName || 0 == fileName.length())
            fileName = Support.browseForFile(owner, getOpenDirectory(), 18014398509481984L);

        if(null == fileName || 0 == fileName.length())
            return false;

        // The directory is recorded before loading, so it is remembered even when the load fails.
        setOpenDirectory(SQLAnyUtils.getDirectoryFromPath(fileName));

        SyncModel syncModel = null;

        if(null == (syncModel = SyncModelBO.loadSyncModel(fileName)))
            return false;

        _updateContainer(syncModel, fileName);

        return true;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Save sync model and add it to the sync model list; a file name is chosen
//~   via a file chooser and then the sync model is saved.
//~
//~ PARAMETERS
//~   owner       - JFrame to own dialog used for browsing for a user input.
//~   syncModelBO - The sync model business object to save.
//~
//~ RETURNS
//~   True if the the given sync model is saved successfully, false otherwise.
//~
//~ SEE
//~ #openSyncModel
//~
//#############################################################################

    boolean saveSyncModel(JFrame owner, SyncModelBO syncModelBO)
    {
        SyncModel syncModel = syncModelBO.getSyncModel();
        String    fileName  = null;

        fileName = Support.browseForNewFile(owner, null, getSaveDirectory(), 18014398509481984L, true);

        // A cancelled chooser returns false before anything is recorded or saved.
        if(null == fileName || 0 == fileName.length())
            return false;

        setSaveDirectory(SQLAnyUtils.getDirectoryFromPath(fileName));

        // clearModified and the list update happen only after a successful save. A failed save
        // leaves the model marked modified and the list unchanged.
        if(false == SyncModelBO.saveSyncModel(syncModel, fileName))
            return false;

        syncModelBO.clearModified();

        _updateContainer(syncModel, fileName);

        // The item is refreshed after _updateContainer, so it shows the file it was just saved to.
        syncModelBO.refresh();
        return true;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Add recently used sync models.
//~
//~ SEE
//~ #saveRecentlyUsedSyncModels
//~
//#############################################################################

    void loadRecentlyUsedSyncModels()
    {
        SCProfile  profile      = Support.getProfile().openSubProfile(STR_SYNCMODELS);
        String[]   subProfiles  = profile.getSubProfileNames();

        // With no stored entries, nothing is added.
        if(null == subProfiles)
            return;

        SCProfile  subProfile          = null;
        String     name                = null;
        String     fileName            = null;
        String     publicationName     = null;
        String     scriptVersion       = null;
        String     description         = null;

        for(String subProfileName : subProfiles)
        {
            subProfile       = profile.openSubProfile(subProfileName);
            name             = subProfile.readString(STR_NAME);
            fileName         = subProfile.readString(STR_FILE);
            publicationName  = subProfile.readString(STR_PUBLICATION_NAME);
            scriptVersion    = subProfile.readString(STR_SCRIPT_VERSION);
            description      = subProfile.readString(STR_DESCRIPTION);

            // Models whose file no longer exists are dropped here. The next save then removes them
            // from the profile for good.
            if(SQLAnyUtils.isExistingFile(fileName))
                addItem(new SyncModelBO(this, fileName, name, publicationName, scriptVersion, description));
        }
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Save recently used sync models.
//~
//~ SEE
//~ #loadRecentlyUsedSyncModels
//~
//#############################################################################

    void saveRecentlyUsedSyncModels()
    {
        Enumeration  items       = getItems();
        SyncModelBO  item        = null;
        SCProfile    profile     = null;
        SCProfile    subProfile  = null;

        // The whole branch is deleted before rewriting. Entries left from a longer earlier list
        // would otherwise survive past the last new index.
        Support.getProfile().deleteSubProfile(STR_SYNCMODELS);

        profile = Support.getProfile().openSubProfile(STR_SYNCMODELS);

        // Entries are stored under sub-profiles named "1", "2", ... in item order. Every item must
        // be a SyncModelBO, as the cast requires; that holds for the items populate() adds in
        // model mode.
        for(int i = 1; items.hasMoreElements(); ++i)
        {
            item = (SyncModelBO) items.nextElement();
            subProfile = profile.openSubProfile(String.valueOf(i));
            subProfile.writeString(STR_NAME,             item.getSyncModelName());
            subProfile.writeString(STR_FILE,             item.getFileName());
            subProfile.writeString(STR_PUBLICATION_NAME, item.getPublicationName());
            subProfile.writeString(STR_SCRIPT_VERSION,   item.getScriptVersion());
            subProfile.writeString(STR_DESCRIPTION,      item.getDescription());
        }
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get task list with links to all connected databases other than the
//~   given one, followed by a connect task.
//~
//~ PARAMETERS
//~   currentDatabase - The database to leave out, or null.
//~
//~ RETURN
//~   Task list with the connected databases and a connect task.
//~
//#############################################################################

    static DefaultSCTaskList getAllConnectedDatabasesTaskList(Database currentDatabase)
    {
        ImageIcon               icon            = null;
        List<DefaultSCTaskItem> taskItems       = new ArrayList<DefaultSCTaskItem>();
        DefaultSCTaskList       taskList        = null;
        int                     taskIndex       = 0;
        DatabaseBO              databaseBO      = null;
        String                  title           = null;
        DefaultSCTaskItem       taskItem        = null;

        taskIndex = 0;

//
// Add links to the connected databases first, skipping the given database.
// The given database may be null, which means all connected databases get a
// task.  A connect task is always added last.
//

        for(Database database : MLConnection.getConnectedDatabasesForRegisteredConnections())
        {
            // This is a reference comparison. Only the very same Database object is left out, and
            // null leaves none out.
            if(database == currentDatabase)
                continue;
            try
            {
                databaseBO = Support.getProviderBO().getDatabaseBO(DatabaseBO.getDisplayName(database));
                title      = databaseBO.getDisplayName();
                icon       = DatabaseBO.ICON_DATABASE;
                // The task id is DATABASE plus the count of items added so far, starting at zero.
                // This is the index that onCommand maps back to a database.
                taskItem = new DefaultSCTaskItem(ProviderBO.DATABASE + taskIndex, title, icon, null);
                taskItems.add(taskItem);
                ++taskIndex;
            }
            catch (SQLAnyException exception)
            {
                Support.showSQLAnyException(exception);
            }
        }

        // "Connect" is used only when nothing is excluded and no database was listed. When a
        // database is excluded it is itself connected, so the label is "connect another" even if
        // no other database is listed.
        if (currentDatabase == null && 0 == taskIndex)
        {
            taskItem = new DefaultSCTaskItem(ProviderBO.CONNECT, Support.getString("TASK_CONNECT"), ImageLoader.getImageIcon(ImageLoader.class, "connect", 1001), null);
            taskItems.add(taskItem);
        }
        else
        {
            taskItem = new DefaultSCTaskItem(ProviderBO.CONNECT, Support.getString("TASK_CONNECT_ANOTHER"), ImageLoader.getImageIcon(ImageLoader.class, "connect", 1001), null);
            taskItems.add(taskItem);
        }

        // The title depends on whether a database was excluded: all connected databases, or the
        // other ones.
        if (currentDatabase == null)
            taskList = new DefaultSCTaskList(Support.getString("TSKL_CONNECTED_DB"), taskItems.toArray(new DefaultSCTaskItem[taskItems.size()]), null, true);
        else
            taskList = new DefaultSCTaskList(Support.getString("TSKL_OTHER_DB"), taskItems.toArray(new DefaultSCTaskItem[taskItems.size()]), null, true);

        return taskList;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the Other task list.
//~
//~ PARAMETERS
//~   otherTaskItems - Other task list items.
//~
//~ RETURN
//~   Other task list.
//~
//#############################################################################

    static DefaultSCTaskList getOtherTaskList(DefaultSCTaskItem[] otherTaskItems)
    {
        ImageIcon               icon         = null;
        List<DefaultSCTaskItem> taskItems    = new ArrayList<DefaultSCTaskItem>();
        DefaultSCTaskList       taskList     = null;
        String                  title        = null;
        DefaultSCTaskItem       taskItem     = null;


        // add other tasks

        if(null != otherTaskItems)
        {
            // The caller's items come first. Help and Home are always appended after them, in that
            // order.
            for(int i = 0; i < otherTaskItems.length; ++i)
                taskItems.add(otherTaskItems[i]);
        }

        title    = Support.getString("TASK_ML_HELP");
        icon     = SQLAnyImageLoader.getImageIcon("help16.png", 1006);
        taskItem = new DefaultSCTaskItem(ProviderBO.HELP_ON_ML,  title, icon, null);
        taskItems.add(taskItem);

        title    = Support.getString("TASK_HOME");
        icon     = SCImageLoader.getImageIcon("scj16", 1006);
        taskItem = new DefaultSCTaskItem(ProviderBO.BACK_TO_THE_TOP, title, icon, null);
        taskItems.add(taskItem);

        taskList = new DefaultSCTaskList(Support.getString("TSKL_OTHER"), taskItems.toArray(new DefaultSCTaskItem[taskItems.size()]), null, true);

        return taskList;
    }

    //-- Container Implementation -----------------------------------------------

//#############################################################################
//#
//~ DESCRIPTION
//~   Perform a container's open operation.  When the open operation completes
//~   the container is in an opened state.  If this method returns true, it
//~   means the operation was successful (even if the container was already in
//~   an opened state).
//~
//~ RETURNS
//~   True if successful, false otherwise.
//~
//~ SEE
//~ #isOpened
//~ #setOpened
//~
//#############################################################################

    public boolean open()
    {
        // Returns true without repopulating if the container is already opened. Repopulating needs
        // close() first.
        if(isOpened())
            return true;

        // Headings are set for the current mode before items are added, so the columns match the
        // item type (sync models or databases).
        _setHeadingInfo();

        try {

            populate();
        }
        catch(SQLAnyException e) {

            Support.showDetailsError(e, Support.getString("ERRM_UNKNOWN_ERROR"));
            return false;
        }

        return true;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Populate the container with items for the current mode.  This is called
//~   when a container is opened.
//~
//~ SEE
//~ #open
//~ #addItem
//~
//#############################################################################

    public void populate() throws SQLAnyException
    {
        // Once opened, populate() does nothing, so the clearItems below cannot wipe items that
        // were added later.
        if(isOpened())
            return;

        clearItems();

        switch(Support.getMode())
        {
            case 0: // model mode

                loadRecentlyUsedSyncModels();
                break;

            case 1: // admin mode

                for(Database database : MLConnection.getConnectedDatabasesForRegisteredConnections())
                    addItem(new DatabaseBO(this, database));
                break;

            default:
                break;
        }

        // This is reached only if nothing above threw, so a failed populate leaves the container
        // unopened and the next open() tries again.
        setOpened(true);
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the profile for persistence storage.
//~
//~ RETURNS
//~   The application wide profile.
//~
//#############################################################################

     public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    //-- SC Container Implementation -------------------------------------------

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the SCHeader array required by this container.  The headings are set
//~   for the current mode first.
//~
//~ RETURNS
//~   The SCHeader array.
//~
//~ SEE
//~ #setHeadingInfo
//~
//#############################################################################

    @Override
     public SCHeader[] getHeadingInfo()
    {
        // Headings are set again for the mode in effect before they are returned, since the mode
        // can change after open().
        _setHeadingInfo();
        return super.getHeadingInfo();
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the menu that is used when the user creates an object using the menu.
//~
//~ RETURNS
//~   The create menu, or null if none was built for the current mode.
//~
//~ SEE
//~ #getContextMenu
//~
//#############################################################################

    @Override
    public SCMenu getCreationMenu()
    {
        switch(Support.getMode())
        {
            case 0: // model mode

                // The menu is built once and cached. In other modes the cached value is returned
                // as is, which is null after close() or before model mode first built it.
                if(null != _creationMenu)
                    break;

                _creationMenu = new SQLAnyMenu();
                _creationMenu.addItem(new SQLAnyMenuItem(NEW_SYNCMODEL, ICON_NEW_SYNCMODEL, Support.getString("SYNCMODEL_TABP_CREA_MENE_SYNCHRONIZATION_MODEL"), Support.getString("CREA_MHNT_NEW_SYNCHRONIZATION_MODEL")));
                break;

            default:
                break;
        }

        return _creationMenu;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the tool bar buttons that are used when the user creates an object.
//~
//~ RETURNS
//~   The create tool bar buttons, or null if none were built for the current
//~   mode.
//~
//~ SEE
//~ #getContextToolBarButtons
//~
//#############################################################################

    @Override
    public SCToolBarButton[] getCreationToolBarButtons()
    {
        switch(Support.getMode())
        {
            case 0: // model mode

                // Built once and cached like the creation menu. In other modes this returns the
                // cached array, or null.
                if(null != _creationToolBar)
                    break;

                _creationToolBar  = new SQLAnyToolBarButton[]
                                    {
                                        new SQLAnyToolBarButton(NEW_SYNCMODEL, ICON_NEW_SYNCMODEL, Support.getString("CREA_TTIP_NEW_SYNCHRONIZATION_MODEL")),
                                        new SQLAnyToolBarButton(OPEN_SYNCMODEL, Support.ICON_OPEN, Support.getString("TTIP_OPEN_SYNCHRONIZATION_MODEL")),
                                    };
                break;

            default:
                break;
        }

        return (SCToolBarButton[]) (Object) _creationToolBar;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the tool bar buttons that are used when an object is selected within
//~   this container.
//~
//~ RETURNS
//~   The context tool bar buttons.
//~
//~ SEE
//~ #getCreationToolBarButtons
//~
//#############################################################################

    public SCToolBarButton[] getContextToolBarButtons()
    {
        switch(Support.getMode())
        {
            default:

                break;
        }

        return (SCToolBarButton[]) (Object) _contextToolBar;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Close this container, releasing all associated resources.
//~
//~ SEE
//~ #open
//~ #isOpened
//~ #setOpened
//~
//#############################################################################

    @Override
    public void close()
    {
        // The service set is released before the caches are cleared and the superclass closes.
        if(null != _serviceSetBO)
        {
            _serviceSetBO.releaseResources();
            _serviceSetBO = null;
        }

        // Clearing the cached menus and tool bars makes them rebuild on next use, for whatever
        // mode is current then.
        _creationMenu     = null;
        _creationToolBar  = null;
        _contextMenu      = null;
        _contextToolBar   = null;

        super.close();
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Gets the details panel(s) that will be displayed for this container.
//~
//~ PARAMETERS
//~   owner  - The owning frame.
//~
//~ RETURNS
//~   The panels that will be used to populate the details panel.
//~
//#############################################################################

     public Object[] getDetailsPanels(JFrame owner)
    {
        switch(Support.getMode())
        {
            case 0: // model mode

                // The services tab is shown only on Windows outside the 9x family with the utility
                // DLL loaded. Otherwise only the list panel is shown.
                if(Platform.isWindows() && !Platform.isWindows9x() && Support.isUtilityDLLLoaded())
                {
                    Object[] panels =
                    {
                        Support.createDetailsListPanel(Support.getString("TABP_SYNCHRONIZATION_MODELS")),
                        Support.createDetailsListPanel(Support.getString("TABP_SERVICES"), getServiceSetBO())
                    };
                    // The panel array is cached in _detailsPanels and also returned. In other
                    // modes the earlier cached value is returned.
                    return (_detailsPanels = panels);
                }

                _detailsPanels = new Object[]
                                 {
                                    Support.createDetailsListPanel(Support.getString("TABP_SYNCHRONIZATION_MODELS"))
                                 };
            break;

            case 1: // admin mode

                if(Platform.isWindows() && !Platform.isWindows9x() && Support.isUtilityDLLLoaded())
                {
                    Object[] panels =
                    {
                        Support.createDetailsListPanel(Support.getString("TABP_DATABASES")),
                        Support.createDetailsListPanel(Support.getString("TABP_SERVICES"), getServiceSetBO())
                    };
                    return (_detailsPanels = panels);
                }

                _detailsPanels = new Object[]
                                 {
                                    Support.createDetailsListPanel(Support.getString("TABP_DATABASES"))
                                 };
            break;

            default:
            break;
        }

        return _detailsPanels;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the task lists to be displayed in the task pane for this container.
//~
//~ RETURNS
//~   The task lists to be displayed in the task pane, or null.
//~
//~ SEE
//~ #DefaultSCTaskList
//~
//#############################################################################

    public SCTaskList[] getSCTaskLists()
    {
        List<DefaultSCTaskItem> taskItems = new ArrayList<DefaultSCTaskItem>();
        String                  title                = null;
        DefaultSCTaskItem       taskItem = null;
        DefaultSCTaskList       syncModelsTaskList   = null;
        DefaultSCTaskList       otherTaskList        = null;
        DefaultSCTaskList       taskList             = null;

        switch(Support.getMode())
        {
            case 0: // model mode

                // list of synchronization models: add "Create Model" and "Open Model"
                title = Support.getString("TSKL_MODE_MODEL");
                taskItem = new DefaultSCTaskItem(NEW_SYNCMODEL, Support.getString("TASK_PLUGIN_CREATE_MODEL"), SQLAnyImageLoader.getImageIcon("newsyncmodel", 1001), null);
                taskItems.add(taskItem);

                taskItem = new DefaultSCTaskItem(OPEN_SYNCMODEL, Support.getString("TASK_PLUGIN_OPEN_MODEL"), SQLAnyImageLoader.getImageIcon("open", 1001), null);
                taskItems.add(taskItem);
                syncModelsTaskList = new DefaultSCTaskList(title, taskItems.toArray(new DefaultSCTaskItem[taskItems.size()]), null, true);

                // other tasks: switch to admin mode
                taskItem = new DefaultSCTaskItem(ADMIN, Support.getString("TASK_PLUGIN_ADMIN"), SQLAnyImageLoader.getImageIcon("modeadmin", 1001), null);
                // In model mode the extra task under "other" switches to admin mode. In admin mode
                // the create and open tasks go there instead.
                otherTaskList = getOtherTaskList(new DefaultSCTaskItem[] { taskItem });

                return new DefaultSCTaskList[] { syncModelsTaskList, otherTaskList };

            case 1: // admin mode

                // add tasks related to "connected databases"
                taskList = getAllConnectedDatabasesTaskList(null);

                // add tasks related to "other"
                taskItem = new DefaultSCTaskItem(NEW_SYNCMODEL, Support.getString("TASK_PLUGIN_CREATE_MODEL"), SQLAnyImageLoader.getImageIcon("newsyncmodel", 1001), null);
                taskItems.add(taskItem);
                taskItem = new DefaultSCTaskItem(OPEN_SYNCMODEL, Support.getString("TASK_PLUGIN_OPEN_MODEL"), SQLAnyImageLoader.getImageIcon("open", 1001), null);
                taskItems.add(taskItem);
                otherTaskList = getOtherTaskList(taskItems.toArray(new DefaultSCTaskItem[taskItems.size()]));

                return new DefaultSCTaskList[] { taskList, otherTaskList };

            default:
                break;
        }

        return null;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the item icon for this container.
//~
//~ PARAMETERS
//~   open - Flag indicating if the icon for the available open operation or
//~          the close operation should be returned.
//~
//~ RETURNS
//~   The item icon for this container.
//~
//#############################################################################

    public Icon getImage(boolean open)
    {
        return ICON_MLPLUGIN;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the string to use for the display name.
//~
//~ PARAMETERS
//~   column - The column index used to get different display names for that
//~            column.
//~
//~ RETURNS
//~   The string to use for the display name or the empty string.  Not null.
//~
//~ SEE
//~ #getDisplayName
//~
//#############################################################################

    public String getDisplayName(int column)
    {
        // Only column 0 shows the name; other columns get the empty string, never null.
        return (0 == column ? getDisplayName() :  "");
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get the context menu for this container.
//~
//~ PARAMETERS
//~   multiple - Flag indicating if more than one object is selected.
//~   items    - If one object is selected in the viewer, items is an
//~              Enumeration that has one element.  If no object is
//~              selected, items is null.
//~
//~ RETURNS
//~   The context menu for this container.
//~
//~ SEE
//~ #getEnabledContextCmdIds
//~ #getCreationMenu
//~
//#############################################################################

    @Override
    public SCMenu getContextMenu(boolean multiple, Enumeration items)
    {
        // The context menu is cached no matter the mode. It is rebuilt for the current mode only
        // after close() clears it.
        if(null != _contextMenu)
            return _contextMenu;

        _contextMenu = new SQLAnyMenu();

        switch(Support.getMode())
        {
            case 1: // admin mode

                _contextMenu.addItem(new SQLAnyMenuItem(CONNECT, Support.ICON_CONNECT, Support.getString("MLPLUG_FOLD_CTXT_MENE_CONNECT"), Support.getString("MHNT_CONNECT")));
                break;

            case 0: // model mode

                _contextMenu.addItem(new SQLAnyMenuItem(OPEN_SYNCMODEL, Support.ICON_OPEN, Support.getString("MLPLUG_FOLD_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL"), Support.getString("MHNT_OPEN_SYNCHRONIZATION_MODEL")));
                break;

            default:
                break;
        }

        // A separator; Preferences is added in every mode, after the mode-specific item.
        _contextMenu.addItem(new SQLAnyMenuItem());

        _contextMenu.addItem(new SQLAnyMenuItem(PREFERENCES, Support.getString("MLPLUG_FOLD_CTXT_MENU_PREFERENCES"), Support.getString("MHNT_PREFERENCES")));

        return _contextMenu;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Get an array of context command IDs that, if enabled by the container,
//~   will allow the associated menu item to be enabled by the container.
//~
//~ RETURNS
//~   An array of context command IDs that will be enabled by the container,
//~   or null.
//~
//~ SEE
//~ #getContextMenu
//~
//#############################################################################

    public int[] getEnabledContextCmdIds()
    {
        int[] contextCmdIds = null;

        switch(Support.getMode())
        {
            default:

                // no context commands are enabled in any mode
                break;
        }

        return contextCmdIds;
    }

//#############################################################################
//#
//~ DESCRIPTION
//~   Handle a menu, tool bar or task command.
//~
//~ PARAMETERS
//~   id - The command id of an item.
//~
//#############################################################################

    @Override
    public void onCommand(final JFrame owner, int id, Enumeration items, int details)
    {
        DatabaseBO databaseBO = null;
        int        index = 0;
        String     fileName = null;

        switch(id)
        {
            case CONNECT:

                    // Connecting happens only if switching to admin mode succeeds.
                    if(Support.getModeManager().setMode((byte) 1))
                        Support.getMLPlugin().connect(owner);
                    break;

            case ADMIN:

                // The connect dialog opens only if the mode switch succeeds and no database is
                // connected yet.
                if(Support.getModeManager().setMode((byte) 1))
                    if (MLConnection.getConnectedDatabasesForRegisteredConnections().isEmpty())
                        Support.getMLPlugin().connect(owner);
                break;

            case NEW_SYNCMODEL:

                // The recently used list is saved only when the wizard reports success.
                if(Support.getModeManager().setMode((byte) 0))
                    if(SyncModelWizard.showDialog(owner,this))
                        saveRecentlyUsedSyncModels();
                break;

            case OPEN_SYNCMODEL:

                if(Support.getModeManager().setMode((byte) 0))
                    if(openSyncModel(owner, fileName))
                        saveRecentlyUsedSyncModels();
                break;

            case PREFERENCES:

                PluginPreferencesProperties.showDialog(owner);
                break;

            // tasks : Other

            case HELP_ON_ML:

                Support.showHelpIndex("HELP_ML_MOBILINK_GUIDE_TASK", owner, true);
                break;

            case BACK_TO_THE_TOP:

                Support.getViewerSupport().selectTreeRootNode();
                break;

            default:

                // Every id from DATABASE upward is a database link: id - DATABASE is the position
                // of that database in the connected-database enumeration, so that enumeration must
                // come out in the same order as when the task list was built. For example, id
                // DATABASE + 2 selects the third database.
                if(id >= DATABASE)        // all connected databases
                {
                    index = 0;

                    for(Database database : MLConnection.getConnectedDatabasesForRegisteredConnections())
                    {

                        if(index == id - DATABASE)
                        {

                            try
                            {
                                databaseBO = Support.getProviderBO().getDatabaseBO(DatabaseBO.getDisplayName(database));
                                databaseBO.select();
                                // This break leaves the for loop, not the switch, so no later
                                // database is looked at once the match is selected.
                                break;
                            }
                            catch(SQLAnyException exception)
                            {
                                Support.showSQLAnyException(exception);
                            }
                        }

                        ++index;
                    }
                }

                break;
        }
    }

    //-- SQLAnyBaseContainer Implementation -------------------------------------

//#############################################################################
//#
//~ DESCRIPTION
//~   Release all plugin specific resources allocated by this object.
//~
//~ SEE
//~ #close
//~
//#############################################################################

    @Override
    public void releaseResources()
    {
        // These fields are only dropped; the service set is released in close().
        _provider          = null;
        _userFilesDirectory  = null;
        _openDirectory       = null;
        _saveDirectory       = null;
        _serviceSetBO      = null;

        super.releaseResources();
    }

    //-- ItemTypeListener SQLAnyBaseContainer Implementation --------------------

//#############################################################################
//#
//~ DESCRIPTION
//~   Get an array of SCSearchOptions that are supported for this data type.
//~
//~ RETURNS
//~   The array of SCSearchOptions that are supported for this data type.
//~
//~ SEE
//~ #getSCProfile
//~
//#############################################################################
    public SCSearchOption[] getSCSearchOptions()
    {
        // The script search option is loaded against the application-wide profile.
        return SQLAnySupport.loadSearchOptions(getSCProfile(), SEARCH_OPTIONS_SCRIPTS);
    }

    //-- Private Methods --------------------------------------------------------

//#############################################################################
//#
//~ DESCRIPTION
//~   Set the headings for the current mode.
//~
//#############################################################################

    private void _setHeadingInfo()
    {
        switch(Support.getMode())
        {
            case 0: // model mode

                // The key prefix differs per mode, so settings stored under this prefix are kept
                // apart for model and admin views. In model mode it is the class name followed by
                // ".Model".
                setProfileKeyPrefix(getClass().getName() + STR_DOT_MODEL);
                // Model mode uses the COL_D_ column constants; admin mode uses COL_A_.
                setHeadingInfo(new SQLAnyHeader[]
                               {
                                   new SQLAnyHeader(Support.getString("TBLH_NAME"),             Support.getString("TBLH_NAME_TTIP"),             COL_D_NAME,         150),
                                   new SQLAnyHeader(Support.getString("TBLH_FILE"),             Support.getString("TBLH_FILE_TTIP"),             COL_D_FILE,         200),
                                   new SQLAnyHeader(Support.getString("TBLH_PUBLICATION_NAME"), Support.getString("TBLH_PUBLICATION_NAME_TTIP"), COL_D_PUB_NAME,     100),
                                   new SQLAnyHeader(Support.getString("TBLH_SCRIPT_VERSION"),   Support.getString("TBLH_SCRIPT_VERSION_TTIP"),   COL_D_SCRIPT_VER,   100),
                                   new SQLAnyHeader(Support.getString("TBLH_DESCRIPTION"),      Support.getString("TBLH_DESCRIPTION_TTIP"),      COL_D_DESCRIPTION,  200),
                               }, new int[] { COL_D_NAME, COL_D_FILE, COL_D_DESCRIPTION }, 1);
                break;

            case 1: // admin mode

                setProfileKeyPrefix(getClass().getName() + STR_DOT_ADMIN);
                setHeadingInfo(new SQLAnyHeader[]
                               {
                                   new SQLAnyHeader(Support.getString("TBLH_NAME"),     Support.getString("TBLH_NAME_TTIP"),     COL_A_NAME,      100),
                                   new SQLAnyHeader(Support.getString("TBLH_USER"),     Support.getString("TBLH_USER_TTIP"),     COL_A_USER,      100),
                                   new SQLAnyHeader(Support.getString("TBLH_PRODUCT"),  Support.getString("TBLH_PRODUCT_TTIP"),  COL_A_PRODUCT,   200),
                                   new SQLAnyHeader(Support.getString("TBLH_VERSION"),  Support.getString("TBLH_VERSION_TTIP"),  COL_A_VERSION,   150),
                               }, new int[] { COL_A_NAME, COL_A_USER, COL_A_PRODUCT, COL_A_VERSION }, 1);
                break;

            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private void _updateContainer(SyncModel syncModel, String fileName)
    {
        File file = new File(fileName);

        boolean modelFound = false;

        // try to find an item for the same file

        SyncModelBO foundItem = null;

        // Opening first populates the container, so the search below sees the existing items.
        // Later opens then return early, so populate() cannot clear the item added here.
        open(); // to set up the container

        Enumeration items = getItems();
        while (items.hasMoreElements() && !modelFound)
        {
            foundItem = (SyncModelBO) items.nextElement();
            // File.equals compares pathnames, not resolved files, so the same file given by two
            // different path spellings is added as a second item.
            if(new File(foundItem.getFileName()).equals(file))
            {
                foundItem.setSyncModel(syncModel);
                modelFound = true;
            }
        }

        // if item not found add new item

        if(!modelFound)
        {
            expand(); // force it open
            foundItem = new SyncModelBO(this,  syncModel,fileName);
            addItem(foundItem, true);
        }

        // select item

        selectTreeItem(foundItem);
    }
}
