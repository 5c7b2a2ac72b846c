package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.Dbg;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.common.StatusReport;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.ConflictDetection;
import welredex.ml.design.mapping.DownloadSubset;
import welredex.ml.design.mapping.DownloadType;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.diff.SchemaOperation;
import java.awt.Window;
import java.util.List;
import javax.swing.ImageIcon;

// Executes the Sync Model Wizard, either to create a new Sync Model,
// to update the schema of an existing Sync Model or to add mappings to it.
class SyncModelWizard extends SQLAnyBaseWizardDialogController implements StatusCallback {
    private static final ImageIcon ICON_SYNCMODEL_WIZ = SQLAnyImageLoader.getImageIcon("syncmodelwiz", 1005);

    // ---------------------------------------------- //
    // Wizard dialog controller state variables       //
    // ---------------------------------------------- //
    private enum WizardMode {CREATE_MODEL, UPDATE_SCHEMA, ADD_MAPPINGS};

    /**
     * Each constructor sets the mode explicitly, and deploy branches on it, so this default
     * matters only until a constructor runs.
     */
    private WizardMode _wizardMode = WizardMode.CREATE_MODEL;

    private ProviderBO _syncModelSetBO; // the provider that created this wizard
    private ObjectRef _newItem; // where the wizard can store a new item it may create

    private DatabaseSyncModel _syncModel;   // the sync model being created or updated

    private DatabaseSyncModel _newMappingsSyncModel;    // sync model that is the source for the new mappings

    private SyncSettings _syncSettings;
    private String _fileName;

    private String _modelName;
    private String _syncModelFolder;

    private String _consolidatedUserName;   // username for the source of the consolidated schema
    private DSchema _consolidatedDSchema;

    private String _remoteUserName; // username for the source of the remote schema
    private DSchema _remoteDSchema;

    private TableMapping[] _tableMappings; // contains the new TableMappings after the add/edit mappings wiz pages

    private List<SchemaOperation> _consolidatedSchemaDiffList;
    private List<SchemaOperation> _remoteSchemaDiffList;

    private List<TableMapping> _tableMappingList;

    private boolean _updateConsolidatedSchema;  // user specified update consolidated driven by wiz pages
    private boolean _updateRemoteSchema;    // user specified update remote driven by wiz pages
    private boolean _updatesFound;          // used to inform user and allow user to continue the update driven by wiz pages
    private boolean _useExistingRemote;

    private DownloadType _downloadType;
    private DownloadSubset _downloadSubset;
    private ConflictDetection _conflictDetection;

    // Indexes of the wizard pages; each holds the position of its page plus one.
    private int _namePageIndex;
    private int _updateSchemaPageIndex;
    private int _pkeyPageIndex;
    private int _consolidatedPageIndex;
    private int _remotePageIndex;
    private int _newRemoteTablesPageIndex;
    private int _existingRemoteTablesPageIndex;
    private int _tableMappingsPageIndex;
    private int _downloadTypePageIndex;
    private int _downloadTypeTimestampPageIndex;
    private int _downloadDeletesPageIndex;
    private int _downloadSubsetPageIndex;
    private int _downloadSubsetUserPageIndex;
    private int _downloadSubsetRemotePageIndex;
    private int _downloadSubsetCustomPageIndex;
    private int _uploadConflictDetectionPageIndex;
    private int _uploadConflictResolutionPageIndex;
    private int _commentPageIndex;
    private int _completionPageIndex;
    private int _updateSchemaCompletionPageIndex;

    // The handles to the wizard pages.
    private SQLAnyBaseWizardPageController _namePage;
    private SQLAnyBaseWizardPageController _updateSchemaPage;
    private SQLAnyBaseWizardPageController _pkeyPage;
    private SQLAnyBaseWizardPageController _consolidatedPage;
    private SQLAnyBaseWizardPageController _remotePage;
    private SQLAnyBaseWizardPageController _newRemoteTablesPage;
    private SQLAnyBaseWizardPageController _existingRemoteTablesPage;
    private SQLAnyBaseWizardPageController _tableMappingsPage;
    private SQLAnyBaseWizardPageController _downloadTypeTimestampPage;
    private SQLAnyBaseWizardPageController _downloadTypePage;
    private SQLAnyBaseWizardPageController _downloadDeletesPage;
    private SQLAnyBaseWizardPageController _downloadSubsetPage;
    private SQLAnyBaseWizardPageController _downloadSubsetUserPage;
    private SQLAnyBaseWizardPageController _downloadSubsetRemotePage;
    private SQLAnyBaseWizardPageController _downloadSubsetCustomPage;
    private SQLAnyBaseWizardPageController _uploadConflictDetectionPage;
    private SQLAnyBaseWizardPageController _uploadConflictResolutionPage;
    private SQLAnyBaseWizardPageController _commentPage;
    private SQLAnyBaseWizardPageController _completionPage;
    private SQLAnyBaseWizardPageController _updateSchemaCompletionPage;

    // ---------------------------------------------- //
    // Methods                                        //
    // ---------------------------------------------- //
    // The static methods create and show the wizard and its containing dialog.
    // When a new Sync Model is created from a provider, the new Sync Model BO is
    // stored in newItem and selected.
    static boolean showDialog(Window parent, ProviderBO wizBO) {
        // This opens the create-model wizard. The ObjectRef is how deploy hands the new
        // SyncModelBO back to this method.
        SCDialogSupport dialog = Support.createDialogSupport(parent);

        ObjectRef newItem = new ObjectRef();   // a place for the wizard to put the new SyncModelBO

        dialog.setDialogController(new SyncModelWizard(dialog, wizBO, newItem)); // create Create Sync Model Wizard

        dialog.setTitle(Support.getString("SYNCMODEL_WIZ_WINT_CREATE_MODEL"));
        dialog.setResizable(true);
        dialog.setStandardButtons(true);
        dialog.setModal(true);

        boolean rendered = dialog.render();
        // The render result alone does not mean a model was created. newItem.object is non-null
        // only when deploy saved the model and added its item.
        if (rendered && (newItem.object != null)) {
            // Specify that the new item should be selected.
            ((SQLAnyBaseItem)newItem.object).select((byte)0x01);
        }

        return rendered;
    }

    /**
     * This opens the update-schema wizard on an existing model. No new item is created, so there
     * is nothing to select afterwards.
     */
    static boolean showDialog(Window parent, DatabaseSyncModel awizBO) {
        SCDialogSupport dialog = Support.createDialogSupport(parent);

        // Create Update Schema Wizard
        dialog.setDialogController(new SyncModelWizard(dialog, awizBO));

        dialog.setTitle(Support.getString("SYNCMODEL_WIZ_WINT_UPDATE_SCHEMA"));
        dialog.setResizable(true);
        dialog.setStandardButtons(true);
        dialog.setModal(true);

        return dialog.render(); // new item was not created (may have updated schema or aborted)
    }

    static boolean showDialog(Window parent, DatabaseSyncModel awizBO, List<TableMapping> mappingList) {
        // A fully mapped model cannot take new mappings. The user is offered the update-schema
        // wizard instead, and "Yes" corresponds to the value 0.
        if(awizBO.isFullyMapped()) {
            int value = Support.showQuestionYesNo(parent, Support.getString("SYNCMODEL_QUES_UNABLE_TO_ADD_MAPPING"));
            // When user pressed "Yes", the update schema wizard will be launched.
            if(0 == value) {
                // The update-schema result is ignored, and the method still returns false because
                // no mappings were added.
                showDialog(parent, awizBO);
            }
            return false;
        }

        SCDialogSupport dialog = Support.createDialogSupport(parent);

        // Create Add Mappings Wizard
        dialog.setDialogController(new SyncModelWizard(dialog, awizBO, mappingList));

        dialog.setTitle(Support.getString("SYNCMODEL_WIZ_WINT_ADD_MAPPINGS"));
        dialog.setResizable(true);
        dialog.setStandardButtons(true);
        dialog.setModal(true);

        return dialog.render();
    }

    // consructs a syncmodel wizard for Create SyncModel.
    private SyncModelWizard(SCDialogSupport dialog, ProviderBO wizBO, ObjectRef newItem) {
        // The array length must equal the number of pages created below, which is 18 here; the
        // assertion after the last page checks index against this length, so adding or removing a
        // page means changing this number.
        super(dialog, new SCPageController[18]);

        // Setup the wizard to create a new SyncModel.
        _syncModelSetBO = wizBO;
        _newItem = newItem;
        _wizardMode = WizardMode.CREATE_MODEL;

        // need a default value for certain values in SyncSettings
        _syncModel = new DatabaseSyncModel();
        _syncSettings = _syncModel.getDefaultSyncSettings();

        // Create all of the pages associated with the Wizard
        int index = 0;
        _namePage = new SyncModelWizNamePage(dialog);
        _pageControllers[index] = _namePage;
        // The pre-increment stores the slot plus one. The name page sits in slot 0 and gets index
        // 1, and the completion page in slot 17 gets 18. An index field for a page this mode never
        // creates stays 0.
        _namePageIndex = ++index;

        _pkeyPage = new SyncModelWizPkeyPage(dialog);
        _pageControllers[index] = _pkeyPage;
        _pkeyPageIndex = ++index;

        _consolidatedPage = new SyncModelWizConsolidatedPage(dialog);
        _pageControllers[index] = _consolidatedPage;
        _consolidatedPageIndex = ++index;

        _remotePage = new SyncModelWizRemotePage(dialog);
        _pageControllers[index] = _remotePage;
        _remotePageIndex = ++index;

        _newRemoteTablesPage = new SyncModelWizNewRemoteTablesPage(dialog);
        _pageControllers[index] = _newRemoteTablesPage;
        _newRemoteTablesPageIndex = ++index;

        _existingRemoteTablesPage = new SyncModelWizExistingRemoteTablesPage(dialog);
        _pageControllers[index] = _existingRemoteTablesPage;
        _existingRemoteTablesPageIndex = ++index;

        _tableMappingsPage = new SyncModelWizTableMappingsPage(dialog);
        _pageControllers[index] = _tableMappingsPage;
        _tableMappingsPageIndex = ++index;

        _downloadTypePage = new SyncModelWizDownloadTypePage(dialog);
        _pageControllers[index] = _downloadTypePage;
        _downloadTypePageIndex = ++index;

        _downloadTypeTimestampPage = new SyncModelWizDownloadTypeTimestampPage(dialog);
        _pageControllers[index] = _downloadTypeTimestampPage;
        _downloadTypeTimestampPageIndex = ++index;

        _downloadDeletesPage = new SyncModelWizDownloadDeletesPage(dialog);
        _pageControllers[index] = _downloadDeletesPage;
        _downloadDeletesPageIndex = ++index;

        _downloadSubsetPage = new SyncModelWizDownloadSubsetPage(dialog);
        _pageControllers[index] = _downloadSubsetPage;
        _downloadSubsetPageIndex = ++index;

        _downloadSubsetUserPage = new SyncModelWizDownloadSubsetUserPage(dialog);
        _pageControllers[index] = _downloadSubsetUserPage;
        _downloadSubsetUserPageIndex = ++index;

        _downloadSubsetRemotePage = new SyncModelWizDownloadSubsetRemotePage(dialog);
        _pageControllers[index] = _downloadSubsetRemotePage;
        _downloadSubsetRemotePageIndex = ++index;

        _downloadSubsetCustomPage = new SyncModelWizDownloadSubsetCustomPage(dialog);
        _pageControllers[index] = _downloadSubsetCustomPage;
        _downloadSubsetCustomPageIndex = ++index;

        _uploadConflictDetectionPage = new SyncModelWizUploadConflictDetectionPage(dialog);
        _pageControllers[index] = _uploadConflictDetectionPage;
        _uploadConflictDetectionPageIndex = ++index;

        _uploadConflictResolutionPage = new SyncModelWizUploadConflictResolutionPage(dialog);
        _pageControllers[index] = _uploadConflictResolutionPage;
        _uploadConflictResolutionPageIndex = ++index;

        _commentPage = new SyncModelWizCommentPage(dialog);
        _pageControllers[index] = _commentPage;
        _commentPageIndex = ++index;

        _completionPage = new SyncModelWizCompletionPage(dialog);
        _pageControllers[index] = _completionPage;
        _completionPageIndex = ++index;

        // if the indecies not correct, then not all page controllers have been loaded
        Dbg.wassert(index == _pageControllers.length);
    }

    // construct a syncmodel wizard for Update SyncModel schemas.
    private SyncModelWizard(SCDialogSupport dialog, DatabaseSyncModel model) {
        // The update-schema wizard has five pages: update schema, consolidated, remote, new remote
        // tables and update-schema completion. The length must match that count for the assertion
        // below.
        super(dialog, new SCPageController[5]);

        _syncModel = model;

        // Setup the wizard to update an existing SyncModel.
        _wizardMode = WizardMode.UPDATE_SCHEMA;

        _consolidatedDSchema = _syncModel.getConsolidatedSchema(); // pre-load the schema for the wizard

        int index = 0;
        _updateSchemaPage = new SyncModelWizUpdateSchemaPage(dialog);
        _pageControllers[index] = _updateSchemaPage;
        _updateSchemaPageIndex = ++index;

        _consolidatedPage = new SyncModelWizConsolidatedPage(dialog);
        _pageControllers[index] = _consolidatedPage;
        _consolidatedPageIndex = ++index;

        _remotePage = new SyncModelWizRemotePage(dialog);
        _pageControllers[index] = _remotePage;
        _remotePageIndex = ++index;

        _newRemoteTablesPage = new SyncModelWizNewRemoteTablesPage(dialog);
        _pageControllers[index] = _newRemoteTablesPage;
        _newRemoteTablesPageIndex = ++index;

        _updateSchemaCompletionPage = new SyncModelWizUpdateSchemaCompletionPage(dialog);
        _pageControllers[index] = _updateSchemaCompletionPage;
        _updateSchemaCompletionPageIndex = ++index;

        // There is no comment field in Update mode, ThereForth, no need to initialize commentPage
        // if the indecies not correct, then not all page controllers have been loaded
        Dbg.wassert(index == _pageControllers.length);
    }

    // construct a syncmodel wizard for Add Mapping to the SyncModel.
    private SyncModelWizard(SCDialogSupport dialog, DatabaseSyncModel model, List<TableMapping> mappingList) {
        // The add-mappings wizard has only the existing remote tables page and the table mappings
        // page, so the length is 2.
        super(dialog, new SCPageController[2]);

        _syncModel = model;
        // Defaults come from the existing model here, not from a fresh model as in create mode.
        _syncSettings = _syncModel.getDefaultSyncSettings();

        // Setup the wizard to add mappings to the SyncModel.
        _wizardMode = WizardMode.ADD_MAPPINGS;

        // Adding mappings always uses the existing remote tables
        _useExistingRemote = true;

        // The existing consolidated schema is loaded so the mapping pages can work without
        // fetching it again.
        _consolidatedDSchema = _syncModel.getConsolidatedSchema(); // pre-load the schema for the wizard
        _tableMappingList = mappingList;

        int index = 0;
        _existingRemoteTablesPage = new SyncModelWizExistingRemoteTablesPage(dialog);
        _pageControllers[index] = _existingRemoteTablesPage;
        _existingRemoteTablesPageIndex = ++index;

        _tableMappingsPage = new SyncModelWizTableMappingsPage(dialog);
        _pageControllers[index] = _tableMappingsPage;
        _tableMappingsPageIndex = ++index;

        // if the indecies not correct, then not all page controllers have been loaded
        Dbg.wassert(index == _pageControllers.length);
    }

    /**
     * Save the pending change to Syncmodel depending on the running wizard mode.
     *   - create mode: create a new Syncmodel
     *   - update mode: update the source schema or add new remote tables
     *   .
     */
    public boolean deploy() {
        // Update flag in ColumnMapping of synccommons if Download Data is selected to Timestamp
        // type, so that filter server event scripts do not contain the download-timestamp column
        List <TableMapping> tblList = _syncModel.getTableMappings();
        // This pass runs in every wizard mode, before the mode-specific steps. It changes column
        // mappings already held by the model, so an update-schema run also disables matching
        // columns.
        for (TableMapping tblMapping : tblList) {
            SyncSettings sSettings = tblMapping.getSyncSettings();

            // The download type is read from each table mapping's own settings, not from the
            // wizard's _syncSettings. Tables with any other download type keep all their column
            // mappings enabled.
            if (sSettings.getDownloadType() == DownloadType.TIMESTAMP) {
                // deactivate the download timestamp column from filter/application event scripts
                DColumnName downloadColName = sSettings.getDownloadTimestampColumn();

                List<ColumnMapping> mappings = tblMapping.getMappings();
                for (ColumnMapping colMapping : mappings) {
                    DColumnReference conColumn = colMapping.getConsolidatedColumn();

                    // Column mappings with no consolidated column are skipped, and a mapping that
                    // is already disabled is simply set disabled again.
                    if (conColumn != null && conColumn.matchesName(downloadColName, false)) {
                        colMapping.setEnabled(false);
                    }
                }
            }
        }

        if (_wizardMode == WizardMode.CREATE_MODEL) {
            // Generate the event scripts to be saved into Sync Model.
            boolean success = SyncModelBO.regenerateEventScripts(getJDialog(), _syncModel, this);
            // If script generation fails, nothing is saved, no item is added and _newItem stays
            // null, so the caller selects nothing.
            if (!success) {
                return false;
            }

            try {
                // A false result returns without showing any message. Only an exception shows the
                // error dialog.
                success = SyncModelBO.saveSyncModel(_syncModel, _fileName);
                if (success) {
                    // Save new model in this location next time.
                    _syncModelSetBO.setSaveDirectory(_syncModelFolder);

                    // Display BO for the new SyncModel in list of BOs.
                    SyncModelBO newSyncModelBO = new SyncModelBO(_syncModelSetBO, _syncModel, _fileName);
                    _syncModelSetBO.addItem(newSyncModelBO, true);
                    // _newItem is set only after the save and the addItem call succeed. This is
                    // what showDialog checks before selecting the new item.
                    _newItem.object = newSyncModelBO;
                    return true;
                }
                return false;
            } catch (Exception e) {
                // Any exception in this block, including one from setSaveDirectory or addItem,
                // ends up here and leaves _newItem null.
                Support.showDetailsError(getJDialog(), e, Support.getString("SYNCMODEL_ERRM_SAVE_FAILED"));
                return false;
            }
        } else if(_wizardMode == WizardMode.UPDATE_SCHEMA) {
            // Update the model with any schema operations
            if (_updateConsolidatedSchema && (_consolidatedSchemaDiffList.size() > 0)) {
                // The short-circuit on the flag means the diff list is read only when the user
                // chose this update. With the flag set, the list must not be null. An empty list
                // leaves the schema unchanged.
                _syncModel.setConsolidatedSchema(_consolidatedDSchema, _consolidatedSchemaDiffList);
            }

            // Same rule for the remote side: the flag is checked first, and an empty diff list
            // changes nothing.
            if (_updateRemoteSchema && (_remoteSchemaDiffList.size() > 0)) {
                _syncModel.setRemoteSchema(_remoteDSchema, _remoteSchemaDiffList);
            }
        }

        // Update-schema mode returns true even when no schema was replaced. Add-mappings mode runs
        // only the timestamp pass above and also returns true.
        return true;
    }

    /**
     * @see welredex.ml.design.common.StatusCallback
     */
    public void reportStatus(StatusReport status, Object location) {
        // do nothing
    }

    @Override
    public void releaseResources() {
        // free pointers to static stuff to help GC
        _syncModelSetBO = null;
        // showDialog keeps its own reference to the ObjectRef, so clearing this field does not
        // stop the new item from being selected. After this method runs, deploy can no longer be
        // used because _syncModel is null.
        _newItem = null;

        _syncModel = null;
        _fileName = null;

        _modelName = null;
        _syncModelFolder = null;

        _consolidatedDSchema = null;
        _consolidatedUserName = null;

        _remoteDSchema = null;
        _tableMappings = null;

        _consolidatedSchemaDiffList = null;
        _remoteSchemaDiffList = null;
        _tableMappingList = null;

        super.releaseResources();
    }
}
