package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTaskDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskStatusDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.SyncModel;
import welredex.ml.design.SyncModelMarshaller;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.schema.DTableReference;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.xml.stream.XMLStreamException;

class SyncModelBO extends SQLAnyBaseContainer
{

    /**
     * SyncModelBO constructor
     *
     * @param parent
     *            ProviderBO. The business object's parent provider.
     * @param syncModel
     *            SyncModel. This business object's sync model.
     * @param fileName
     *            String. This business object's filename.
     */
    SyncModelBO(ProviderBO parent, SyncModel syncModel, String fileName)
    {
        super(syncModel.getName(), false, parent);

        _providerBO = parent;
        _syncModel = syncModel;
        _fileName = fileName;

        // Cache the sync model's properties
        _syncModelName = syncModel.getName();
        // The cached values let the list still show these properties after close() drops the
        // model.
        _publicationName = syncModel.getPublicationName();
        _scriptVersion = syncModel.getScriptVersion();
        _description = syncModel.getDescription();
    }

    /**
     * SyncModelBO constructor
     *
     * @param parent
     *            ProviderBO. The business object's parent provider.
     * @param fileName
     *            String. This business object's filename.
     */
    SyncModelBO(
        ProviderBO parent,
        String fileName,
        String syncModelName,
        String publicationName,
        String scriptVersion,
        String description)
    {
        // This constructor takes the display values from the caller and leaves the model unloaded
        // until getSyncModel() is first called.
        super(syncModelName, false, parent);

        _providerBO = parent;
        _fileName = fileName;
        _syncModelName = syncModelName;
        _publicationName = publicationName;
        _scriptVersion = scriptVersion;
        _description = description;
    }

    /**
     * Return the provider business object associated with this sync model
     * business object.
     *
     * @return ProviderBO.
     */
    ProviderBO getProviderBO()
    {
        return _providerBO;
    }

    /**
     * Return the sync model of this sync model business object. Lazy loads the
     * sync model from file.
     *
     * @return SyncModel
     */
    SyncModel getSyncModel()
    {
        // Once loaded, the model is reused. If loading fails, _syncModel stays null and the next
        // call tries the file again, showing the error dialog again.
        if (_syncModel != null) {
            return _syncModel;
        }

        // Lazy load the sync model
        _syncModel = loadSyncModel(_fileName);
        // A successful load overwrites the cached strings with the file's values, replacing
        // anything passed to the constructor. A failed load sets all four to null.
        _syncModelName = _syncModel != null ? _syncModel.getName() : null;
        _publicationName = _syncModel != null ? _syncModel.getPublicationName() : null;
        _scriptVersion = _syncModel != null ? _syncModel.getScriptVersion() : null;
        _description = _syncModel != null ? _syncModel.getDescription() : null;

        return _syncModel;
    }

    /**
     * Set the sync model for this business object.
     *
     * @param syncModel
     *            SyncModel. This business object's sync model.
     */
    void setSyncModel(SyncModel syncModel)
    {
        _syncModel = syncModel;
        _syncModelName = _syncModel != null ? _syncModel.getName() : null;
        _publicationName = _syncModel != null ? _syncModel.getPublicationName() : null;
        _scriptVersion = _syncModel != null ? _syncModel.getScriptVersion() : null;
        _description = _syncModel != null ? _syncModel.getDescription() : null;

    }

    /**
     * Return the filename associated with this business object's sync model.
     *
     * @return String.
     */
    String getFileName()
    {
        return _fileName;
    }

    /**
     * Get the name of this sync model.
     * 
     * @return String
     */
    String getSyncModelName()
    {
        // The getters prefer the live model so edits made through it show up. The cached strings
        // are used only before the first load or after close() drops the model.
        return _syncModel != null ? _syncModel.getName() : _syncModelName;
    }

    /**
     * Set the name of this sync model.
     * 
     * @param syncModelName
     *            String. This sync model's name.
     */
    void setSyncModelName(String syncModelName)
    {
        // The setters update both the cache and any loaded model, so the getters agree whether or
        // not the model is in memory.
        _syncModelName = syncModelName;
        if (_syncModel != null) {
            _syncModel.setName(_syncModelName);
        }
    }

    /**
     * Get the publication name of this sync model.
     * 
     * @return String
     */
    String getPublicationName()
    {
        return _syncModel != null ? _syncModel.getPublicationName() : _publicationName;
    }

    /**
     * Set the publication name of this sync model.
     * 
     * @param publicationName
     *            String. This sync model's publication name.
     */
    void setPublicationName(String publicationName)
    {
        _publicationName = publicationName;
        if (_syncModel != null) {
            _syncModel.setPublicationName(_publicationName);
        }
    }

    /**
     * Get the script version of this sync model.
     * 
     * @return String
     */
    String getScriptVersion()
    {
        return _syncModel != null ? _syncModel.getScriptVersion() : _scriptVersion;
    }

    /**
     * Set the script version of this sync model.
     * 
     * @param scriptVersion
     *            String. This sync model's script version.
     */
    void setScriptVersion(String scriptVersion)
    {
        _scriptVersion = scriptVersion;
        if (_syncModel != null) {
            _syncModel.setScriptVersion(_scriptVersion);
        }
    }

    /**
     * Get the description of this sync model.
     * 
     * @return String
     */
    String getDescription()
    {
        return _syncModel != null ? _syncModel.getDescription() : _description;
    }

    /**
     * Set the description of this sync model.
     * 
     * @param description
     *            String. This sync model's description.
     */
    void setDescription(String description)
    {
        _description = description;
        if (_syncModel != null) {
            _syncModel.setDescription(_description);
        }
    }

    /**
     * @see com.sybase.central.SCWrapper#isModified()
     */
    boolean isModified()
    {
        // Callers must have loaded the model and created all four editor panels first; none of
        // them is null-checked here.
        return _syncModel.needsSaving()
            || _mappingEditorPanel.getMappingEditor().isModified()
            || _eventEditorPanel.getEventEditor().isModified()
            || _authenticationEditorPanel.getAuthenticationEditor().isModified()
            || _notificationEditorPanel.getNotificationEditor().isModified();
    }

    /**
     * @see com.sybase.central.SCWrapper#clearModified()
     */
    void clearModified()
    {
        // Same precondition as isModified(): the model and all four panels must exist.
        _syncModel.setNeedsSaving(false);
        _mappingEditorPanel.getMappingEditor().clearModified();
        _eventEditorPanel.getEventEditor().clearModified();
        _authenticationEditorPanel.getAuthenticationEditor().clearModified();
        _notificationEditorPanel.getNotificationEditor().clearModified();
    }

    // Mapping Editor
    MappingEditorPanel getMappingEditorPanel()
    {
        // Each editor panel is created on first request. It is created again after close() or
        // releaseResources() clears it.
        if (_mappingEditorPanel != null) {
            return _mappingEditorPanel;
        }

        _mappingEditorPanel = new MappingEditorPanel(this);
        return _mappingEditorPanel;
    }

    // Event Editor
    EventEditorPanel getEventEditorPanel()
    {
        if (_eventEditorPanel != null) {
            return _eventEditorPanel;
        }

        _eventEditorPanel = new EventEditorPanel(this);
        return _eventEditorPanel;
    }

    // Authentication Editor
    AuthenticationEditorPanel getAuthenticationEditorPanel()
    {
        if (_authenticationEditorPanel != null) {
            return _authenticationEditorPanel;
        }

        _authenticationEditorPanel = new AuthenticationEditorPanel(this);
        return _authenticationEditorPanel;
    }

    // Notification Editor
    NotificationEditorPanel getNotificationEditorPanel()
    {
        if (_notificationEditorPanel != null) {
            return _notificationEditorPanel;
        }

        _notificationEditorPanel = new NotificationEditorPanel(this);
        return _notificationEditorPanel;
    }

    /**
     * Load the specified sync model from file.
     * 
     * @param fileName
     *            String. the name of the file from which to load the sync
     *            model.
     * @return SyncModel. the sync model read from file, or null if a failure
     *         occurred.
     */
    static SyncModel loadSyncModel(String fileName)
    {
        FileInputStream fis = null;
        InputStreamReader isr = null;
        SyncModel syncModel = null;

        // A missing file gets its own "not found" message and returns null before any stream is
        // opened.
        if (!SQLAnyUtils.isExistingFile(fileName)) {
            Support.showError(MessageText.format(
                Support.getString("SYNCMODEL_ERRM_FILE_NOT_FOUND"),
                new Object[]{ fileName }));
            return null;
        }

        try {
            fis = new FileInputStream(fileName);
            isr = new InputStreamReader(fis, "UTF-8");

            syncModel = SyncModel.readModel(isr);

            int fileSpecVersion = syncModel.getFileSpecVersion();
            // Files whose spec version is below 1 load normally but are marked as needing a save.
            // isModified() is then true straight away, so the user is prompted to rewrite the file
            // in the current format.
            if (fileSpecVersion < 1) {
                Support.showWarning(Support.getString("SYNCMODEL_WARN_OPEN_OLDER"));
                syncModel.setNeedsSaving(true);
            }
        }
        catch (FileNotFoundException fnfe) {
            // Every load failure shows the same message with the exception details. syncModel
            // stays null, so the method returns null.
            Support.showDetailsError(fnfe, Support
                .getString("SYNCMODEL_ERRM_LOAD_FAILED"));
        }
        catch (SyncModelMarshaller.UnsupportedFileSpec ufs) {
            Support.showDetailsError(ufs, Support
                .getString("SYNCMODEL_ERRM_LOAD_FAILED"));
        }
        catch (XMLStreamException xse) {
            Support.showDetailsError(xse, Support
                .getString("SYNCMODEL_ERRM_LOAD_FAILED"));
        }
        catch (Exception e) {
            Support.showDetailsError(e, Support
                .getString("SYNCMODEL_ERRM_LOAD_FAILED"));
        }
        finally {
            try {
                // The reader is closed before the stream. An IOException on close is ignored,
                // because the model has already been read by then.
                if (isr != null) {
                    isr.close();
                }
                if (fis != null) {
                    fis.close();
                }
            }
            catch (IOException ioe) {
            }
        }

        return syncModel;
    }

    /**
     * Save the specified sync model to file.
     * 
     * @param syncModel
     *            SyncModel. the sync model to save.
     * @param fileName
     *            String. the name of the file to which to save the sync model.
     * @return boolean. true if successful, false otherwise.
     */
    static boolean saveSyncModel(SyncModel syncModel, String fileName)
    {
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;

        // Event scripts for a DatabaseSyncModel are rebuilt before every save. If that fails or is
        // cancelled, nothing is written and the file on disk is left untouched. Other model types
        // are written as they are.
        if (syncModel instanceof DatabaseSyncModel) {
            if (!regenerateEventScripts(
                Support.getViewerFrame(),
                (DatabaseSyncModel)syncModel,
                null).booleanValue()) {
                // script generation failed or was cancelled; do not save.
                return false;
            }
        }

        try {
            // Models with a file spec version above 1 are never written; the method returns false
            // before opening the file.
            if (syncModel.getFileSpecVersion() > 1) {
                Dbg.wassert(false); // should never get here; catch this during
                // development
                return false;
            }
            // Every save stamps this fixed version (10.0.0, build 2465) into the model, replacing
            // whatever the loaded file carried.
            syncModel.setVersionMajor(10);
            syncModel.setVersionMinor(0);
            syncModel.setVersionPatch(0);
            syncModel.setVersionBuild(2465);

            fos = new FileOutputStream(fileName);
            osw = new OutputStreamWriter(fos, "UTF-8");

            syncModel.writeModel(osw);

            // The needs-saving flag is cleared only after writeModel returns. Any exception leaves
            // it set, so the model still counts as modified.
            syncModel.setNeedsSaving(false);
        }
        catch (IOException ioe) {
            Support.showDetailsError(ioe, Support
                .getString("SYNCMODEL_ERRM_SAVE_FAILED"));
            return false;
        }
        catch (XMLStreamException xse) {
            Support.showDetailsError(xse, Support
                .getString("SYNCMODEL_ERRM_SAVE_FAILED"));
            return false;
        }
        catch (Exception e) {
            Support.showDetailsError(e, Support
                .getString("SYNCMODEL_ERRM_SAVE_FAILED"));
            return false;
        }
        finally {
            try {
                // The writer is closed before the stream because closing it flushes its buffered
                // characters into the file. Exceptions on close are swallowed, and the method
                // still returns true.
                if (osw != null) {
                    osw.close();
                }
                if (fos != null) {
                    fos.close();
                }
            }
            catch (IOException ioe) {
            }
        }

        return true;
    }

    /**
     * Regenerates scripts for events in the specified sync model.
     * 
     * @param frame
     *            Window. the parent window.
     * @param syncModel
     *            DatabaseSyncModel. the database sync model for which to
     *            regenerate the scripts.
     * @param genCallback
     *            StatusCallback. the optional status callback which receives
     *            status updates during script generation; null if not required.
     * @return Boolean. true if successful, false if script generation failed or
     *         was cancelled.
     */
    static Boolean regenerateEventScripts(
        Window frame,
        DatabaseSyncModel syncModel,
        StatusCallback genCallback)
    {
        final ScriptGenerationTask scriptGeneration = new ScriptGenerationTask(syncModel, genCallback);
        final SQLAnyBaseTaskDialog statusDlg = new SQLAnyTaskStatusDialog(
            frame,
            Support.getString("SCRIPTGEN_TASK_WINT_GENERATING"), // dialog title
            false,
            new SQLAnyBaseTask[]{ scriptGeneration });

        statusDlg.start();
        statusDlg.display(1000); // wait up to 1 second before showing the
        // progress dialog
        try {
            // A cancelled task surfaces as TaskCancelledException from getResult() and is reported
            // as FALSE without an error dialog.
            return (Boolean)scriptGeneration.getResult();
        }
        catch (SQLAnyBaseTask.TaskCancelledException tce) {
            // task cancelled, so return false to indicate failure
            return Boolean.FALSE;
        }
        catch (Throwable th) {
            Support.showDetailsError(frame, th, Support
                .getString("SYNCMODEL_ERRM_SCRIPT_GENERATION_FAILED"));
            return Boolean.FALSE;
        }
    }

    // //////////////////////////////////////////////////////////////
    //
    // Subclass overrides
    //
    // //////////////////////////////////////////////////////////////
    /**
     * Return a large image which represents this business object.
     */
    public Icon getLargeImage()
    {
        return ICON_SYNCMODEL_L;
    }

    /**
     * @see com.sybase.central.SCWrapper#deleteItems(javax.swing.JFrame,
     *      java.util.ArrayList, boolean)
     */
    public void deleteItems(
        JFrame frame,
        ArrayList items,
        boolean displayConfirmationDialog)
    {
        final ObjectRef confirmDeleteRef = new ObjectRef();
        if (displayConfirmationDialog) {
            if (!SyncModelDeleteDialog.showDialog(frame, items, confirmDeleteRef)) {
                return;
            }
        }
        // The dialog stores a Boolean in confirmDeleteRef. True deletes each file from disk and
        // removes the item. False only removes the items from the list.
        if (((Boolean)confirmDeleteRef.object).booleanValue()) {
            for (int i = 0, count = items.size(); i < count; i++) {
                SyncModelBO bo = (SyncModelBO)items.get(i);
                String fileName = bo.getFileName();
                // Deletion stops at the first file that cannot be deleted. Items processed before
                // it are already removed; the rest are left untouched.
                if (!SQLAnyUtils.deleteFile(fileName)) {
                    Support.showError(MessageText.format(Support
                        .getString("SYNCMODEL_ERRM_DELETE_FAILED"),
                        new Object[]{ fileName }));
                    return;
                }
                bo.remove();
            }
        }
        else {
            // List-only removal prompts to save this object's model, not each selected item's.
            // Cancelling the prompt aborts the whole removal.
            if (!_promptToSave()) {
                return;
            }
            _removeFromList(items);
        }
    }

    /**
     * @see com.sybase.central.SCWrapper#open()
     */
    public boolean open()
    {
        return true;
    }

    /**
     * @see com.sybase.central.SCWrapper#populate()
     */
    public void populate() throws SQLAnyException
    {
    }

    /**
     * @see com.sybase.central.SCWrapper#getSCProfile()
     */
    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    /**
     * @see com.sybase.central.SCWrapper#onNotify(javax.swing.JFrame, int,
     *      java.util.Enumeration, int)
     */
    public boolean onNotify(
        JFrame frame,
        int iNotification,
        Enumeration items,
        int iDetailID)
    {
        // For notifications 204 and 206 the result is the outcome of the save prompt: false when
        // the user cancels, verification fails or the save fails. Notification 203 removes this
        // object and returns false without calling the superclass when the model cannot be loaded.
        switch (iNotification) {

            case 204 :
            case 206 :
                return _promptToSave();

            case 203 :
                if (getSyncModel() == null) { // might've been deleted from an
                    // outside editor
                    remove();
                    return false;
                }
                break;
        }

        return super.onNotify(frame, iNotification, items, iDetailID);
    }

    /**
     * @see com.sybase.central.SCWrapper#close()
     */
    public void close()
    {
        // The panels are destroyed and the model is dropped, so the next getSyncModel() rereads
        // the file. The cached name, publication, version and description are kept, so the list
        // can still show them.
        if (_mappingEditorPanel != null) {
            _mappingEditorPanel.destroy();
        }
        if (_eventEditorPanel != null) {
            _eventEditorPanel.destroy();
        }
        if (_authenticationEditorPanel != null) {
            _authenticationEditorPanel.destroy();
        }
        if (_notificationEditorPanel != null) {
            _notificationEditorPanel.destroy();
        }

        _mappingEditorPanel = null;
        _eventEditorPanel = null;
        _authenticationEditorPanel = null;
        _notificationEditorPanel = null;
        _syncModel = null;

        super.close();
    }

    /**
     * Return the menu that contains items along the lines of "New > ..." for
     * this business object.
     *
     * @return The creation menu to use for this business object.
     */
    public SCMenu getCreationMenu()
    {
        // The creation menu is built on first use and reused afterwards.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_SYNCMODEL,
            ProviderBO.ICON_NEW_SYNCMODEL,
            Support.getString("SYNCMODEL_TABP_CREA_MENE_SYNCHRONIZATION_MODEL"),
            Support.getString("CREA_MHNT_NEW_SYNCHRONIZATION_MODEL")));

        return _creationMenu;
    }

    /**
     * Return the creation toolbar buttons for this business object.
     *
     * @return The toolbar buttons to display for this business object.
     * @see com.sybase.central.SCPlugin#getCreationToolBarButtons()
     */
    public SCToolBarButton[] getCreationToolBarButtons()
    {
        // The toolbar buttons are built once and returned from the cache afterwards.
        if (_creationToolBar != null) {
            return (SCToolBarButton[])_creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[]{
            new SQLAnyToolBarButton(
                NEW_SYNCMODEL,
                ProviderBO.ICON_NEW_SYNCMODEL,
                Support.getString("CREA_TTIP_NEW_SYNCHRONIZATION_MODEL")),
            new SQLAnyToolBarButton(
                OPEN_SYNCMODEL,
                Support.ICON_OPEN,
                Support.getString("TTIP_OPEN_SYNCHRONIZATION_MODEL")) };

        return (SCToolBarButton[])_creationToolBar;
    }

    /**
     * Return the details panels to display for the given business object.
     *
     * @param frame
     *            The main frame where Central is being executed.
     * @return The details panels to display for the given business object.
     * @see com.sybase.central.SCWrapper#getDetailsPanels(javax.swing.JFrame)
     */
    public Object[] getDetailsPanels(JFrame frame)
    {
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        // Building this array creates all four panels. The order is mappings, events,
        // authentication, notification. The array is built once and reused.
        _detailsPanels = new Object[]{
            getMappingEditorPanel(),
            getEventEditorPanel(),
            getAuthenticationEditorPanel(),
            getNotificationEditorPanel()
        };
        return _detailsPanels;
    }

    /**
     * Get the task lists to display for the given business object.
     *
     * @return The task lists that will be displayed for the given business object.
     */
    public SCTaskList[] getSCTaskLists()
    {
        // The task lists are rebuilt on every call, not cached.
        DefaultSCTaskList deploymentTasks = new DefaultSCTaskList(Support.getString("TSKL_SYNC_MODEL"),
                new SCTaskItem[]{
            new DefaultSCTaskItem(
                DEPLOY,
                Support.getString("TASK_DEPLOY_MODEL"),
                SQLAnyImageLoader.getImageIcon("syncmodel", 1001),
                null),
            new DefaultSCTaskItem(
                NEW_TABLE_MAPPINGS,
                Support.getString("TASK_ADD_TABLE_MAPPINGS"),
                SQLAnyImageLoader.getImageIcon("newtablemappings", 1001),
                null),

        }, null, true);

        DefaultSCTaskList otherTasks = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[]{
            new DefaultSCTaskItem(
                WORK_WITH_ANOTHER_SYNC,
                Support.getString("TASK_WORK_WITH_SYNC"),
                SQLAnyImageLoader.getImageIcon("syncmodel", 1001),
                null),
            new DefaultSCTaskItem(
                HELP_ON_SYNC_MODELS,
                Support.getString("TASK_HELP_ON_SYNCS"),
                SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                null)});

        return new DefaultSCTaskList[]{
            deploymentTasks,
            otherTasks};
    }

    /**
     * Return a type of image to represent the business object.
     *
     * @param midPoint
     *            Indicates the state in which the representative image should
     *            be returned, normal or open.
     * @return The image to display.
     * @see com.sybase.central.SCWrapper#getImage(boolean)
     */
    public Icon getImage(boolean midPoint)
    {
        return ICON_SYNCMODEL;
    }

    /**
     * Return the name that should be displayed for the given business object
     * for the requested column.
     *
     * @param iColumnID
     *            The identifier for the column.
     * @return The name to display for the business object in the given column.
     * @see com.sybase.central.SCWrapper#getDisplayName(int)
     */
    public String getDisplayName(int iColumnID)
    {
        // Columns 0 and 1 both show the model name. Unknown column IDs return an empty string.
        switch (iColumnID) {
            case 0 :
            case 1:
                return getSyncModelName();
            case 2:
                return _fileName;
            case 3:
                return getPublicationName();
            case 4:
                return getScriptVersion();
            case 5:
                return getDescription();
        }

        return "";
    }

    /**
     * @see com.sybase.central.SCWrapper#getContextMenu(boolean,
     *      java.util.Enumeration)
     */
    public SCMenu getContextMenu(boolean asViewer, Enumeration items)
    {
        SQLAnyMenu menu = new SQLAnyMenu();

        // "Open" appears only when asViewer is false. Save, Save As and Revert need both asViewer
        // false and a selected editor tab. Update Schema needs only a selected editor tab. Deploy,
        // Remove, Delete and Properties are always present.
        if (!asViewer) {
            menu.addItem(new SQLAnyMenuItem(
                OPEN_SYNCMODEL,
                Support.ICON_OPEN,
                Support.getString("SYNCMODEL_CTXT_MENE_OPEN_SYNCHRONIZATION_MODEL"),
                Support.getString("MHNT_OPEN_SYNCHRONIZATION_MODEL")));
            menu.addItem(new SQLAnyMenuItem());
        }
        if (_isMappingsTabPageSelected()
            || _isEventsTabPageSelected()
            || _isAuthenticationTabPageSelected()
            || _isNotificationTabPageSelected()
        ) {
            if (!asViewer) {
                menu.addItem(new SQLAnyMenuItem(
                    SAVE,
                    Support.ICON_SAVE,
                    Support.getString("SYNCMODEL_CTXT_MENU_SAVE"),
                    Support.getString("SYNCMODEL_CTXT_MHNT_SAVE"),
                    KeyStroke.getKeyStroke(
                        KeyEvent.VK_S,
                        Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                menu.addItem(new SQLAnyMenuItem(
                    SAVE_AS,
                    Support.getString("SYNCMODEL_CTXT_MENE_SAVE_AS"),
                    Support.getString("SYNCMODEL_CTXT_MHNT_SAVE_AS")));
                menu.addItem(new SQLAnyMenuItem(
                    REVERT,
                    Support.getString("SYNCMODEL_CTXT_MENU_REVERT"),
                    Support.getString("SYNCMODEL_CTXT_MHNT_REVERT")));
                menu.addItem(new SQLAnyMenuItem());
            }
            menu.addItem(new SQLAnyMenuItem(
                UPDATE_SCHEMA,
                Support.getString("SYNCMODEL_CTXT_MENE_UPDATE_SCHEMA"),
                Support.getString("SYNCMODEL_CTXT_MHNT_UPDATE_SCHEMA")));
        }
        menu.addItem(new SQLAnyMenuItem(
            DEPLOY,
            Support.getString("SYNCMODEL_CTXT_MENE_DEPLOY"),
            Support.getString("SYNCMODEL_CTXT_MHNT_DEPLOY")));
        menu.addItem(new SQLAnyMenuItem());
        menu.addItem(new SQLAnyMenuItem(
            REMOVE_FROM_LIST,
            Support.getString("SYNCMODEL_CTXT_MENU_REMOVE_FROM_LIST"),
            Support.getString("SYNCMODEL_CTXT_MHNT_REMOVE_FROM_LIST")));
        // Command IDs 106 and 107 here match the delete and properties cases in onCommand().
        menu.addItem(new SQLAnyMenuItem(
            106,
            Support.ICON_DELETE,
            Support.getString("SYNCMODEL_CTXT_MENU_DELETE"),
            Support.getString("MHNT_DELETE")));
        menu.addItem(new SQLAnyMenuItem());
        menu.addItem(new SQLAnyMenuItem(
            107,
            Support.ICON_PROPERTIES,
            Support.getString("SYNCMODEL_CTXT_MENU_PROPERTIES"),
            Support.getString("MHNT_PROPERTIES")));

        return menu;
    }

    /**
     * Return a value (or values, OR'd together) that indicate which buttons
     * should be enabled in the viewer toolbar.
     *
     * @param items
     *            Currently selected items in the viewer pane.
     * @return The viewer toolbar buttons to enable.
     * @see com.sybase.central.SCContainer#getEnabledViewerToolBarButtons(java.util.Enumeration)
     */
    public int getEnabledViewerToolBarButtons(Enumeration items)
    {
        return 96;
    }

    /**
     * @see com.sybase.central.SCWrapper#onCommand(javax.swing.JFrame, int,
     *      java.util.Enumeration, int)
     */
    public void onCommand(
        JFrame frame,
        int command,
        Enumeration items,
        int detailsPanelID)
    {
        switch (command) {
            // The provider's recently used list is saved after every delete request, including one
            // the user cancelled.
            case 106: // delete
                deleteItems(frame, items);
                Support.getProviderBO().saveRecentlyUsedSyncModels();
                break;

            case 107: // properties
                _properties();
                break;

            case NEW_SYNCMODEL:
                if (_promptToSave()) {
                    if (SyncModelWizard.showDialog(frame, _providerBO)) {
                        _providerBO.saveRecentlyUsedSyncModels();
                    }
                }
                break;

            case OPEN_SYNCMODEL:
                if (_promptToSave()) {
                    if (_providerBO.openSyncModel(frame, null)) {
                        _providerBO.saveRecentlyUsedSyncModels();
                    }
                }
                break;

            // Order matters: the editors are checked first, then their contents are copied into
            // the model, and only then is the model written. saveSyncModel writes the in-memory
            // model, so skipping _saveToMemory would save the state from before the edits.
            case SAVE:
                if (_verify()) {
                    _saveToMemory();
                    _saveToFile();
                }
                break;

            case SAVE_AS:
                if (_verify()) {
                    _saveToMemory();
                    if (_providerBO.saveSyncModel(frame, this)) {
                        _providerBO.saveRecentlyUsedSyncModels();
                    }
                }
                break;

            case REVERT:
                _promptToRevert();
                break;

            case UPDATE_SCHEMA:
                _updateSchema();
                break;

            case DEPLOY:
                _deploy();
                break;

            case REMOVE_FROM_LIST:
                if (_promptToSave()) {
                    _removeFromList(getBatchList(REMOVE_FROM_LIST, items));
                    Support.getProviderBO().saveRecentlyUsedSyncModels();
                }
                break;

            // After the mappings tab is selected, this case falls through and is handled like the
            // table-mapping commands below. If the tab cannot be selected, it stops here.
            case NEW_TABLE_MAPPINGS:
                if (!Support.setSelectedDetailsTab(Support.getString("TABP_MAPPINGS"))) {
                    break;
                }
            case MAPPING_DIRECTION_BOTH:
            case MAPPING_DIRECTION_DOWNLOAD:
            case MAPPING_DIRECTION_UPLOAD:
            case DOWNLOAD_TYPE_TIMESTAMP:
            case DOWNLOAD_TYPE_SNAPSHOT:
            case DOWNLOAD_TYPE_CUSTOM:
            case DOWNLOAD_DELETES:
            case DOWNLOAD_SUBSET_NONE:
            case DOWNLOAD_SUBSET_USER:
            case DOWNLOAD_SUBSET_REMOTE:
            case DOWNLOAD_SUBSET_CUSTOM:
            case CONFLICT_DETECTION_NONE:
            case CONFLICT_DETECTION_ROW_BASED:
            case CONFLICT_DETECTION_COLUMN_BASED:
            case CONFLICT_RESOLUTION_REMOTE:
            case CONFLICT_RESOLUTION_CONSOLIDATED:
            case CONFLICT_RESOLUTION_TIMESTAMP:
            case CONFLICT_RESOLUTION_CUSTOM:
                // The mapping, synchronize and event-editor commands use the panels without null
                // checks. The panels must already exist from getDetailsPanels().
                _mappingEditorPanel.getTableMappingEditorItem().onCommand(frame, command, items, detailsPanelID);
                break;

            case GO_TO_EVENTS:
                _goToEvents();
                break;

            case SYNCHRONIZE:
                _mappingEditorPanel.getColumnMappingEditorItem().onCommand(frame, command, items, detailsPanelID);
                break;

            case PRINT:
            case CUSTOMIZE_EDITOR:
            case FIND_REPLACE:
            case FIND_NEXT:
            case GO_TO:
            case LANG_SQL:
            case LANG_JAVA:
            case LANG_DNET:
            case RESTORE_OVERRIDDEN:
            case REMOVE_USER_DEFINED:
                _eventEditorPanel.getEventEditorItem().onCommand(frame, command, items, detailsPanelID);
                break;

            case WORK_WITH_ANOTHER_SYNC:
                _providerBO.select();
                break;

            case HELP_ON_SYNC_MODELS:
                Support.showHelpIndex("HELP_ML_SYNCMODEL_TASK", frame, true);
                break;

            // Commands 3150 to 3152, and any command from 3153 up, go to the provider. Other
            // unlisted IDs are ignored.
            case 3150:
            case 3151:
            case 3152:
                _providerBO.onCommand(frame, command, items, detailsPanelID);
                break;

            default:
                // commands handled by the provider
                if (command >= 3153) {
                    _providerBO.onCommand(frame, command, items, detailsPanelID);
                }
                break;
        }
    }

    /**
     * @see com.sybase.central.SCWrapper#isOkToBatch(int)
     */
    public boolean isOkToBatch(int command)
    {
        // Among this class's commands, only REMOVE_FROM_LIST is added to the batchable set; all
        // others defer to the superclass.
        return command == REMOVE_FROM_LIST
            || super.isOkToBatch(command);
    }

    /**
     * @see com.sybase.central.SCWrapper#getSCItemType()
     */
    public String getSCItemType()
    {
        return Support.getString("TBLC_SYNCHRONIZATION_MODEL");
    }

    /**
     * @see com.sybase.central.SCWrapper#releaseResources()
     */
    public void releaseResources()
    {
        // The panels are only dereferenced here, not destroyed; close() is what destroys them.
        _mappingEditorPanel = null;
        _eventEditorPanel = null;
        _authenticationEditorPanel = null;
        _notificationEditorPanel = null;

        _providerBO = null;
        _syncModel = null;
        _fileName = null;
        _syncModelName = null;
        _publicationName = null;
        _scriptVersion = null;
        _description = null;

        super.releaseResources();
    }

    /**
     * @see com.sybase.central.SCWrapper#getSCSearchOptions()
     */
    public SCSearchOption[] getSCSearchOptions()
    {
        return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderBO.SEARCH_OPTIONS_SCRIPTS);
    }

    // //////////////////////////////////////////////////////////////
    //
    // Private methods
    //
    // //////////////////////////////////////////////////////////////
    private boolean _isMappingsTabPageSelected()
    {
        String tabName = Support.getViewerSupport().getSelectedDetailsTabName();
        // The tab checks compare against the localized tab titles, so they depend on the same
        // resource strings used to build the tabs.
        return tabName != null && tabName.equals(Support.getString("TABP_MAPPINGS"));
    }

    private boolean _isEventsTabPageSelected()
    {
        String tabName = Support.getViewerSupport().getSelectedDetailsTabName();
        return tabName != null && tabName.equals(Support.getString("TABP_EVENTS"));
    }

    private boolean _isAuthenticationTabPageSelected()
    {
        String tabName = Support.getViewerSupport().getSelectedDetailsTabName();
        return tabName != null && tabName.equals(Support.getString("TABP_AUTHENTICATION"));
    }

    private boolean _isNotificationTabPageSelected()
    {
        String tabName = Support.getViewerSupport().getSelectedDetailsTabName();
        return tabName != null && tabName.equals(Support.getString("TABP_NOTIFICATION"));
    }

    /**
     * Switches to the events editor and shows the events for the remote table
     * selected in the table mapping editor.
     */
    private void _goToEvents()
    {
        MLTableMappingEditor tableMappingEditor = _mappingEditorPanel.getMappingEditor().getTableMappingEditor();

        int selectedRow = tableMappingEditor.getSelectedRow();
        // -1 means no table row is selected. Nothing happens then, and the tab is not switched.
        if (selectedRow == -1) {
            return;
        }

        // The events tab is selected before the editor jumps to the table's events.
        Support.setSelectedDetailsTab(Support.getString("TABP_EVENTS"));

        // go to the events for the selected remote table
        DTableReference tableRef = tableMappingEditor.getTableMapping(selectedRow).getRemoteTable();
        _eventEditorPanel.getEventEditor().goToEvents(tableRef);
    }

    /**
     * Load the editors from the in-memory sync model.
     * 
     * @param loadMode
     *            boolean. true to reset each editor's loaded state first.
     */
    private void _loadFromMemory(boolean loadMode)
    {
        // With loadMode true, each editor's loaded flag is reset first, so loadFromMemory()
        // rereads the model even if it was loaded before.
        if (loadMode) {
            _mappingEditorPanel.getMappingEditor().setLoaded(false);
            _eventEditorPanel.getEventEditor().setLoaded(false);
            _authenticationEditorPanel.getAuthenticationEditor().setLoaded(false);
            _notificationEditorPanel.getNotificationEditor().setLoaded(false);
        }

        _mappingEditorPanel.getMappingEditor().loadFromMemory();
        _eventEditorPanel.getEventEditor().loadFromMemory();
        _authenticationEditorPanel.getAuthenticationEditor().loadFromMemory();
        _notificationEditorPanel.getNotificationEditor().loadFromMemory();
    }

    /**
     * Save the sync model to memory.
     */
    private void _saveToMemory()
    {
        _mappingEditorPanel.getMappingEditor().saveToMemory();
        _eventEditorPanel.getEventEditor().saveToMemory();
        _authenticationEditorPanel.getAuthenticationEditor().saveToMemory();
        _notificationEditorPanel.getNotificationEditor().saveToMemory();
    }

    /**
     * @return boolean. true if all detail panels check out false otherwise.
     */
    private boolean _verify()
    {
        return _mappingEditorPanel.getMappingEditor().verify()
            && _eventEditorPanel.getEventEditor().verify()
            && _authenticationEditorPanel.getAuthenticationEditor().verify()
            && _notificationEditorPanel.getNotificationEditor().verify();
    }

    /**
     * Prompt for reverting to last saved state.
     */
    private void _promptToRevert()
    {
        // Revert does nothing, not even prompting, when nothing is modified.
        if (!isModified()) {
            return;
        }

        // default to "No"; revert only on "Yes"
        if (Support.showQuestionYesNo(MessageText.format(Support
            .getString("SYNCMODEL_QUES_CONFIRM_REVERT"),
            new Object[]{ getDisplayName() }),
            1) == 0) {
            _revert();
        }
    }

    /**
     * Prompt for saving sync model.
     *
     * @return boolean. true if saved, discarded or not modified, false
     *         otherwise.
     */
    private boolean _promptToSave()
    {
        if (!isModified()) {
            return true;
        }

        // "Yes" verifies, copies the editors into the model and writes the file; it returns true
        // only if every step succeeds. "No" discards unsaved edits by reverting. Any answer other
        // than 0, 1 or 2 is treated like cancel.
        switch (Support.showQuestionYesNoCancel(MessageText.format(Support
            .getString("SYNCMODEL_QUES_CONFIRM_SAVE"),
            new Object[]{ getDisplayName() }))) {

            case 0: // yes
                if (!_verify()) {
                    return false;
                }
                _saveToMemory();
                return _saveToFile();

            case 1: // no
                _revert();
                return true;

            case 2: // cancel
                return false;
        }

        return false;
    }

    /**
     * Save the sync model to file.
     *
     * @return boolean. true if sucessful, false otherwise.
     */
    private boolean _saveToFile()
    {
        // The modified flags are cleared only after a successful write. On failure they stay set,
        // so later prompts ask again.
        if (saveSyncModel(_syncModel, _fileName)) {
            clearModified();
            return true;
        }
        return false;
    }

    /**
     * Revert to last saved state.
     * 
     */
    private void _revert()
    {
        // The modified flags are cleared before refresh(), so isModified() is false during and
        // after it.
        clearModified();
        refresh();
    }

    /**
     * Prepares to update schema/deploy (check for validity, verify and save
     * to memory).
     *
     * @return boolean. true if okay, false otherwise.
     */
    private boolean _isOkToUpdateSchemaOrDeploy()
    {
        if (getSyncModel() == null) { // might've been deleted from an outside
            // editor
            remove();
            return false;
        }

        // Editor contents are copied into the model only when one of the four editor tabs is
        // showing. Otherwise the model is used as it stands.
        if (_isMappingsTabPageSelected()
            || _isEventsTabPageSelected()
            || _isAuthenticationTabPageSelected()
            || _isNotificationTabPageSelected()
        ) {
            if (!_verify()) {
                return false;
            }
            _saveToMemory();
        }

        return true;
    }

    /**
     * Update the schema for this sync model.
     *
     */
    private void _updateSchema()
    {
        if (!_isOkToUpdateSchemaOrDeploy()) {

            return;
        }

        // Only a DatabaseSyncModel supports schema update and deploy. Any other model gets an
        // error naming it.
        if (!(_syncModel instanceof DatabaseSyncModel)) {
            Support.showError(MessageText.format(Support
                .getString("SYNCMODEL_ERRM_NOT_DATABASE_MODEL"),
                new Object[]{ _syncModel.getName() }));
            return;
        }

        if (!SyncModelWizard.showDialog(Support.getViewerFrame(), (DatabaseSyncModel)_syncModel)) {
            return;
        }

        if (_isMappingsTabPageSelected()
            || _isEventsTabPageSelected()
            || _isAuthenticationTabPageSelected()
            || _isNotificationTabPageSelected()
        ) {
            // After the wizard changes the model, loadMode true resets each editor's loaded state
            // so it reloads. This happens only when an editor tab is showing.
            _loadFromMemory(true);

        }
    }

    /**
     * Deploy this sync model.
     *
     */
    private void _deploy()
    {

        if (!_isOkToUpdateSchemaOrDeploy()) {
            return;
        }

        if (!(_syncModel instanceof DatabaseSyncModel)) {
            Support.showError(MessageText.format(Support
                .getString("SYNCMODEL_ERRM_NOT_DATABASE_MODEL"),
                new Object[]{ _syncModel.getName() }));
            return;
        }

        DeployWizard.showDialog(Support.getViewerFrame(), this);
    }

    /**
     * Remove the specified sync models from the list.
     * 
     * @param listItems
     *            ArrayList. an arraylist of sync models to remove. Cannot be
     *            null.
     */
    private void _removeFromList(ArrayList listItems)
    {
        // Every element must be a SyncModelBO; any other element type makes the cast fail.
        for (int i = 0, count = listItems.size(); i < count; i++) {
            ((SyncModelBO)listItems.get(i)).remove();
        }
    }

    /**
     * Change the sync model's properties.
     * 
     */
    private void _properties()
    {
        if (getSyncModel() == null) { // might've been deleted from an outside
            // editor
            remove();
            return;
        }

        // The recently used list is saved after the dialog closes, whatever the user did in it.
        SyncModelProperties.showDialog(Support.getViewerFrame(), this);

        _providerBO.saveRecentlyUsedSyncModels();
    }

    // //////////////////////////////////////////////////////////////
    //
    // Static members
    //
    // //////////////////////////////////////////////////////////////
    // command IDs
    static final int NEW_SYNCMODEL                   = 3001;
    static final int OPEN_SYNCMODEL                  = 3002;
    static final int SAVE                            = 3003;
    static final int SAVE_AS                         = 3004;
    static final int REVERT                          = 3005;
    static final int UPDATE_SCHEMA                   = 3006;
    static final int DEPLOY                          = 3007;
    static final int REMOVE_FROM_LIST                = 3008;
    static final int NEW_TABLE_MAPPINGS              = 3009;
    static final int GO_TO_EVENTS                    = 3010;
    static final int MAPPING_DIRECTION_BOTH          = 3011;
    static final int MAPPING_DIRECTION_DOWNLOAD      = 3012;
    static final int MAPPING_DIRECTION_UPLOAD        = 3013;
    static final int DOWNLOAD_TYPE_TIMESTAMP         = 3014;
    static final int DOWNLOAD_TYPE_SNAPSHOT          = 3015;
    static final int DOWNLOAD_TYPE_CUSTOM            = 3016;
    static final int DOWNLOAD_DELETES                = 3017;
    static final int DOWNLOAD_SUBSET_NONE            = 3018;
    static final int DOWNLOAD_SUBSET_USER            = 3019;
    static final int DOWNLOAD_SUBSET_REMOTE          = 3020;
    static final int DOWNLOAD_SUBSET_CUSTOM          = 3021;
    static final int CONFLICT_DETECTION_NONE         = 3022;
    static final int CONFLICT_DETECTION_ROW_BASED    = 3023;
    static final int CONFLICT_DETECTION_COLUMN_BASED = 3024;
    static final int CONFLICT_RESOLUTION_REMOTE      = 3025;
    static final int CONFLICT_RESOLUTION_CONSOLIDATED= 3026;
    static final int CONFLICT_RESOLUTION_TIMESTAMP   = 3027;
    static final int CONFLICT_RESOLUTION_CUSTOM      = 3028;
    static final int SYNCHRONIZE                     = 3029;
    static final int PRINT                           = 3030;
    static final int CUSTOMIZE_EDITOR                = 3031;
    static final int FIND_REPLACE                    = 3032;
    static final int FIND_NEXT                       = 3033;
    static final int GO_TO                           = 3034;
    static final int LANG_SQL                        = 3035;
    static final int LANG_JAVA                       = 3036;
    static final int LANG_DNET                       = 3037;
    static final int RESTORE_OVERRIDDEN              = 3038;
    static final int REMOVE_USER_DEFINED             = 3039;
    static final int WORK_WITH_ANOTHER_SYNC          = 3040;
    /**
     * New command IDs must stay clear of 106, 107, 3150 to 3152, and everything from 3153 up,
     * because onCommand() handles those separately.
     */
    static final int HELP_ON_SYNC_MODELS             = 3041;
    
    // icons
    static final ImageIcon ICON_SYNCMODEL         = SQLAnyImageLoader.getImageIcon("syncmodel",         1001);
    static final ImageIcon ICON_REMTABLE          = SQLAnyImageLoader.getImageIcon("remtable",          1001);
    static final ImageIcon ICON_REMPKEY           = SQLAnyImageLoader.getImageIcon("rempkey",           1001);
    static final ImageIcon ICON_REMCOLUMN         = SQLAnyImageLoader.getImageIcon("remcolumn",         1001);
    static final ImageIcon ICON_CONSTABLE         = SQLAnyImageLoader.getImageIcon("constable",         1001);
    static final ImageIcon ICON_CONSPKEY          = SQLAnyImageLoader.getImageIcon("conspkey",          1001);
    static final ImageIcon ICON_CONSCOLUMN        = SQLAnyImageLoader.getImageIcon("conscolumn",        1001);

    static final ImageIcon ICON_SYNCMODEL_L       = SQLAnyImageLoader.getImageIcon("syncmodel",         1002);
    static final ImageIcon ICON_REMTABLE_L        = SQLAnyImageLoader.getImageIcon("remtable",          1002);
    static final ImageIcon ICON_REMPKEY_L         = SQLAnyImageLoader.getImageIcon("rempkey",           1002);
    static final ImageIcon ICON_REMCOLUMN_L       = SQLAnyImageLoader.getImageIcon("remcolumn",         1002);
    static final ImageIcon ICON_CONSTABLE_L       = SQLAnyImageLoader.getImageIcon("constable",         1002);
    static final ImageIcon ICON_CONSPKEY_L        = SQLAnyImageLoader.getImageIcon("conspkey",          1002);
    static final ImageIcon ICON_CONSCOLUMN_L      = SQLAnyImageLoader.getImageIcon("conscolumn",        1002);

    static final ImageIcon ICON_NEW_TABLE_MAPPINGS = SQLAnyImageLoader.getImageIcon("newtablemappings", 1000);

    // members
    private MappingEditorPanel        _mappingEditorPanel;
    /**
     * The panels are null until their getters are first called, and again after close() or
     * releaseResources().
     */
    private EventEditorPanel          _eventEditorPanel;
    private AuthenticationEditorPanel _authenticationEditorPanel;
    private NotificationEditorPanel   _notificationEditorPanel;

    private ProviderBO _providerBO;

    private SyncModel _syncModel;           // lazy loaded from disk
    private String    _fileName;            // file containing this sync model
    private String    _syncModelName;       // cached from _syncModel
    private String    _publicationName;     // cached from _syncModel
    private String    _scriptVersion;       // cached from _syncModel
    private String    _description;         // cached from _syncModel
}
