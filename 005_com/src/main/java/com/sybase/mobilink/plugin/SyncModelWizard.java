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
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.mobilink.Database;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTaskDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskStatusDialog;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.util.SybButton;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.ConnectionInfo;
import welredex.ml.design.schema.diff.Diff;
import welredex.ml.system.SchemaVersion;
import java.sql.SQLException;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import welredex.ml.design.jdbc.JDBCType;
import welredex.ml.design.mapping.IdentityMappingGenerator;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DSchemaCopier;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.Factory;
import welredex.ml.design.schema.FactoryLoader;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JViewport;
import welredex.ml.design.mapping.BestGuessMappingGenerator;
import welredex.ml.design.mapping.TableMappingFailedException;
import welredex.ml.design.mapping.DeleteTrackingMode;
import com.sybase.util.DialogUtils;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.schema.DTableName;
import welredex.ml.design.schema.DTableReference;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import welredex.ml.design.mapping.ConflictResolution;
import javax.swing.AbstractButton;
import welredex.ml.design.common.PrettyPrinter;
import java.awt.Component;

// Executes the Sync Model Wizard, either to create a new Sync Model,
// to update the schema of an existing Sync Model or to add mappings to it.
class SyncModelWizard extends SQLAnyBaseWizardDialogController implements StatusCallback {
    /**
     * Header icon passed to every page's constructor; it is loaded once for the class.
     */
    private static final ImageIcon ICON_SYNCMODEL_WIZ = SQLAnyImageLoader.getImageIcon("syncmodelwiz", 1005);

    // ---------------------------------------------- //
    // Wizard dialog controller state variables       //
    // ---------------------------------------------- //
    private enum WizardMode {CREATE_MODEL, UPDATE_SCHEMA, ADD_MAPPINGS};

    /**
     * Page constructors read this field to pick titles and texts, so each wizard constructor
     * assigns it before creating any page; nothing assigns it afterwards.
     */
    private WizardMode _wizardMode = WizardMode.CREATE_MODEL;

    /**
     * Set only by the create constructor; the name page and the create branch of deploy use it for
     * the save folder, the duplicate-name check and adding the new item, so it stays null in the
     * other modes.
     */
    private ProviderBO _syncModelSetBO; // the provider that created this wizard
    /**
     * Holder owned by the create-mode showDialog; deploy puts the new SyncModelBO into its object
     * field after a successful save so the caller can select it.
     */
    private ObjectRef _newItem; // where the wizard can store a new item it may create

    /**
     * A fresh model in create mode; in the update and add-mapping modes it is the caller's model,
     * which the pages and deploy change in place.
     */
    private DatabaseSyncModel _syncModel;   // the sync model being created or updated

    /**
     * Built by the existing remote tables page outside create mode: a separate model holding the
     * remote schema, the model's consolidated schema and only the newly generated mappings, which
     * the table mappings page then edits.
     */
    private DatabaseSyncModel _newMappingsSyncModel;    // sync model that is the source for the new mappings

    /**
     * Default settings of the model; each generated TableMapping receives its own SyncSettings
     * built from it, and pages from download type onward write each choice both here and into
     * every mapping's settings. The update constructor never assigns it.
     */
    private SyncSettings _syncSettings;
    /**
     * Full path of the model file, set by the name page's verify from folder, separator, name and
     * '.mlsm'; deploy saves the new model there.
     */
    private String _fileName;

    /**
     * Model name accepted by the name page's verify; the comment page and completion page read it.
     */
    private String _modelName;
    /**
     * Trimmed folder from the name page; deploy records it as the provider's save folder after a
     * successful save.
     */
    private String _syncModelFolder;

    /**
     * User name of the consolidated connection; the new remote tables page preselects it as owner
     * and scrolls to its tables.
     */
    private String _consolidatedUserName;   // username for the source of the consolidated schema
    /**
     * Schema loaded by the consolidated page, or taken from the model by the update and
     * add-mapping constructors; owner lists, table lists, schema copies and mapping generation all
     * read it.
     */
    private DSchema _consolidatedDSchema;

    /**
     * User name of the remote connection, used by the existing remote tables page to preselect an
     * owner.
     */
    private String _remoteUserName; // username for the source of the remote schema
    /**
     * Remote schema: copied from ticked consolidated tables, loaded from an existing remote
     * database, or read from the model in add-mapping mode; pages set it back to null whenever
     * they invalidate it.
     */
    private DSchema _remoteDSchema;

    /**
     * Mappings produced by the new or existing remote tables page; the subset, conflict and
     * completion pages iterate over it, so it must be set before they refresh or deploy.
     */
    private TableMapping[] _tableMappings; // contains the new TableMappings after the add/edit mappings wiz pages

    /**
     * Changes between the model's stored consolidated schema and the reloaded one, computed by the
     * consolidated page in update mode; it stays null until then, so readers test
     * _updateConsolidatedSchema first.
     */
    private List<SchemaOperation> _consolidatedSchemaDiffList;
    /**
     * Remote counterpart, computed by the remote page or the new remote tables page in update
     * mode; readers test _updateRemoteSchema first.
     */
    private List<SchemaOperation> _remoteSchemaDiffList;

    /**
     * Caller's list in add-mapping mode; the table mappings page's deploy appends the new mappings
     * to it.
     */
    private List<TableMapping> _tableMappingList;

    /**
     * Set by the update schema page's verify; together with _updateRemoteSchema it decides page
     * routing and which diffs the outer deploy applies.
     */
    private boolean _updateConsolidatedSchema;  // user specified update consolidated driven by wiz pages
    /**
     * When false, the remote and new remote tables pages verify at once, and the consolidated
     * page's Next goes straight to the update completion page.
     */
    private boolean _updateRemoteSchema;    // user specified update remote driven by wiz pages
    /**
     * Set by the update completion page's refresh when any selected diff list is non-empty; the
     * consolidated and remote pages' deploy do nothing in update mode while it is false.
     */
    private boolean _updatesFound;          // used to inform user and allow user to continue the update driven by wiz pages
    /**
     * Copied from the remote page's radio choice by its verify and fixed to true in add-mapping
     * mode; the new and existing remote tables pages each act only on their own side of it.
     */
    private boolean _useExistingRemote;

    /**
     * Recorded by the download type page's verify; the timestamp and deletes pages branch on it.
     */
    private DownloadType _downloadType;
    /**
     * Recorded by the download subset page's verify; the user, remote and custom subset pages
     * persist their settings only when it equals their own kind.
     */
    private DownloadSubset _downloadSubset;
    /**
     * Recorded by the conflict detection page's verify; the resolution page may reset it to NONE
     * when no timestamp column can be chosen.
     */
    private ConflictDetection _conflictDetection;

    // Indexes of the wizard pages; each holds the position of its page plus one.
    private int _namePageIndex;
    /**
     * Indexes stay zero for pages the current mode does not create; in add-mapping mode, for
     * instance, only the existing remote tables page (1) and the table mappings page (2) get one.
     */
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
    /**
     * Each handle is null in modes that do not create its page, so any setRefresh or deploy call
     * through it must sit on a path reached only in modes that do.
     */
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
        // Support builds the dialog shell; the controller installed next supplies its pages and
        // its deploy logic.
        SCDialogSupport dialog = Support.createDialogSupport(parent);

        ObjectRef newItem = new ObjectRef();   // a place for the wizard to put the new SyncModelBO

        // The wizard keeps the newItem holder and fills it from deploy.
        dialog.setDialogController(new SyncModelWizard(dialog, wizBO, newItem)); // create Create Sync Model Wizard

        dialog.setTitle(Support.getString("SYNCMODEL_WIZ_WINT_CREATE_MODEL"));
        dialog.setResizable(true);
        dialog.setStandardButtons(true);
        // Modal, so render() below returns only after the dialog has closed and newItem holds its
        // final value.
        dialog.setModal(true);

        // render()'s result is returned as is; whether a model was created is read from newItem
        // instead.
        boolean rendered = dialog.render();
        // newItem.object is set only after a successful save in deploy, so a non-null object means
        // a new model was saved and added to the provider.
        if (rendered && (newItem.object != null)) {
            // Specify that the new item should be selected.
            ((SQLAnyBaseItem)newItem.object).select((byte)0x01);
        }

        return rendered;
    }

    /**
     * Opens the update-schema wizard on an existing model; nothing new is created, so no item is
     * selected afterwards.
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

    /**
     * Opens the add-mapping wizard; new mappings are appended to mappingList by the table mappings
     * page's deploy.
     */
    static boolean showDialog(Window parent, DatabaseSyncModel awizBO, List<TableMapping> mappingList) {
        // A fully mapped model leaves nothing to add, so the user is offered the update-schema
        // wizard instead.
        if(awizBO.isFullyMapped()) {
            // A return of 0 is the Yes answer, as the check below relies on.
            int value = Support.showQuestionYesNo(parent, Support.getString("SYNCMODEL_QUES_UNABLE_TO_ADD_MAPPING"));
            // When user pressed "Yes", the update schema wizard will be launched.
            if(0 == value) {
                // The update wizard's own result is ignored here.
                showDialog(parent, awizBO);
            }
            // false for both answers, since this path added no mappings.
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
        // Eighteen slots, one for each page created below; the wassert at the end compares the
        // final count with the array length.
        super(dialog, new SCPageController[18]);

        // Setup the wizard to create a new SyncModel.
        _syncModelSetBO = wizBO;
        _newItem = newItem;
        _wizardMode = WizardMode.CREATE_MODEL;

        // need a default value for certain values in SyncSettings
        _syncModel = new DatabaseSyncModel();
        // This may yield null; in that case the consolidated page's verify creates settings for
        // the loaded database's kind and re-runs every page's init().
        _syncSettings = _syncModel.getDefaultSyncSettings();

        // Create all of the pages associated with the Wizard
        int index = 0;
        _namePage = new SyncModelWizNamePage(dialog);
        _pageControllers[index] = _namePage;
        _namePageIndex = ++index;

        // The name page's onWizardNext skips this page when the user turned it off in the
        // preferences.
        _pkeyPage = new SyncModelWizPkeyPage(dialog);
        _pageControllers[index] = _pkeyPage;
        _pkeyPageIndex = ++index;

        _consolidatedPage = new SyncModelWizConsolidatedPage(dialog);
        _pageControllers[index] = _consolidatedPage;
        _consolidatedPageIndex = ++index;

        _remotePage = new SyncModelWizRemotePage(dialog);
        _pageControllers[index] = _remotePage;
        _remotePageIndex = ++index;

        // Both remote table pages are created in create mode; the remote page's onWizardNext picks
        // one of them.
        _newRemoteTablesPage = new SyncModelWizNewRemoteTablesPage(dialog);
        _pageControllers[index] = _newRemoteTablesPage;
        _newRemoteTablesPageIndex = ++index;

        _existingRemoteTablesPage = new SyncModelWizExistingRemoteTablesPage(dialog);
        _pageControllers[index] = _existingRemoteTablesPage;
        _existingRemoteTablesPageIndex = ++index;

        // In create mode the table mappings page edits the model being built.
        _tableMappingsPage = new SyncModelWizTableMappingsPage(dialog);
        _pageControllers[index] = _tableMappingsPage;
        _tableMappingsPageIndex = ++index;

        // The download type page's onWizardNext chooses among the timestamp page, the deletes page
        // and conflict detection.
        _downloadTypePage = new SyncModelWizDownloadTypePage(dialog);
        _pageControllers[index] = _downloadTypePage;
        _downloadTypePageIndex = ++index;

        _downloadTypeTimestampPage = new SyncModelWizDownloadTypeTimestampPage(dialog);
        _pageControllers[index] = _downloadTypeTimestampPage;
        _downloadTypeTimestampPageIndex = ++index;

        _downloadDeletesPage = new SyncModelWizDownloadDeletesPage(dialog);
        _pageControllers[index] = _downloadDeletesPage;
        _downloadDeletesPageIndex = ++index;

        // Subset page: the same rows for every remote, or a per-user, per-remote or custom subset,
        // each kind with its own page below.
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

        // Conflict detection decides whether the resolution page is visited or the comment page
        // comes next.
        _uploadConflictDetectionPage = new SyncModelWizUploadConflictDetectionPage(dialog);
        _pageControllers[index] = _uploadConflictDetectionPage;
        _uploadConflictDetectionPageIndex = ++index;

        _uploadConflictResolutionPage = new SyncModelWizUploadConflictResolutionPage(dialog);
        _pageControllers[index] = _uploadConflictResolutionPage;
        _uploadConflictResolutionPageIndex = ++index;

        _commentPage = new SyncModelWizCommentPage(dialog);
        _pageControllers[index] = _commentPage;
        _commentPageIndex = ++index;

        // The completion page shows name and file and whether all mappings are valid for the
        // remote schema.
        _completionPage = new SyncModelWizCompletionPage(dialog);
        _pageControllers[index] = _completionPage;
        _completionPageIndex = ++index;

        // if the indecies not correct, then not all page controllers have been loaded
        Dbg.wassert(index == _pageControllers.length);
    }

    // construct a syncmodel wizard for Update SyncModel schemas.
    private SyncModelWizard(SCDialogSupport dialog, DatabaseSyncModel model) {
        // Five slots for the update-schema pages.
        super(dialog, new SCPageController[5]);

        // Changes made by this wizard go into the caller's model itself.
        _syncModel = model;

        // Setup the wizard to update an existing SyncModel.
        _wizardMode = WizardMode.UPDATE_SCHEMA;

        _consolidatedDSchema = _syncModel.getConsolidatedSchema(); // pre-load the schema for the wizard

        // Same slot and index scheme: the update schema page in slot 0 gets index 1 and the update
        // completion page in slot 4 gets 5.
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

        // Here the new remote tables page builds a fresh remote schema from consolidated tables
        // and diffs it against the model's stored one.
        _newRemoteTablesPage = new SyncModelWizNewRemoteTablesPage(dialog);
        _pageControllers[index] = _newRemoteTablesPage;
        _newRemoteTablesPageIndex = ++index;

        // Lists the diffs; its refresh sets _updatesFound, which enables the proceed buttons.
        _updateSchemaCompletionPage = new SyncModelWizUpdateSchemaCompletionPage(dialog);
        _pageControllers[index] = _updateSchemaCompletionPage;
        _updateSchemaCompletionPageIndex = ++index;

        // There is no comment field in Update mode, ThereForth, no need to initialize commentPage
        // if the indecies not correct, then not all page controllers have been loaded
        Dbg.wassert(index == _pageControllers.length);
    }

    // construct a syncmodel wizard for Add Mapping to the SyncModel.
    private SyncModelWizard(SCDialogSupport dialog, DatabaseSyncModel model, List<TableMapping> mappingList) {
        // Two slots: existing remote tables, then table mappings.
        super(dialog, new SCPageController[2]);

        _syncModel = model;
        // Source of the defaults copied into each new mapping's settings.
        _syncSettings = _syncModel.getDefaultSyncSettings();

        // Setup the wizard to add mappings to the SyncModel.
        _wizardMode = WizardMode.ADD_MAPPINGS;

        // Adding mappings always uses the existing remote tables
        _useExistingRemote = true;

        _consolidatedDSchema = _syncModel.getConsolidatedSchema(); // pre-load the schema for the wizard
        // Owned by the caller, which sees the appended mappings after the dialog closes.
        _tableMappingList = mappingList;

        int index = 0;
        // In this mode the page lists only remote tables of the model that have no mapping yet.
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
        TableMapping[] tblList = _syncModel.getTableMappings();
        // Only mappings whose own settings say TIMESTAMP are touched, whatever the wizard mode.
        for (TableMapping tblMapping : tblList) {
            SyncSettings sSettings = tblMapping.getSyncSettings();

            if (sSettings.getDownloadType() == DownloadType.TIMESTAMP) {
                // deactivate the download timestamp column from filter/application event scripts
                DColumnName downloadColName = sSettings.getDownloadTimestampColumn();

                // All column mappings of the table are scanned, not only upload or download ones.
                ColumnMapping[] mappings = tblMapping.getMappings();
                for (ColumnMapping colMapping : mappings) {
                    DColumnReference conColumn = colMapping.getConsolidatedColumn();

                    // A column mapping may lack a consolidated column, hence the null test before
                    // matching by name.
                    if (conColumn != null && conColumn.matchesName(downloadColName, false)) {
                        colMapping.setEnabled(false);
                    }
                }
            }
        }

        // Create mode: generate scripts, save the file, then register the new item with the
        // provider.
        if (_wizardMode == WizardMode.CREATE_MODEL) {
            // Generate the event scripts to be saved into Sync Model.
            boolean success = SyncModelBO.regenerateEventScripts(getJDialog(), _syncModel, this);
            // A failed script generation returns before anything is written to disk.
            if (!success) {
                return false;
            }

            try {
                // _fileName was fixed by the name page's verify.
                success = SyncModelBO.saveSyncModel(_syncModel, _fileName);
                if (success) {
                    // Save new model in this location next time.
                    _syncModelSetBO.setSaveDirectory(_syncModelFolder);

                    // Display BO for the new SyncModel in list of BOs.
                    SyncModelBO newSyncModelBO = new SyncModelBO(_syncModelSetBO, _syncModel, _fileName);
                    // Adds the new business object to the provider's list; the true argument is
                    // passed as given.
                    _syncModelSetBO.addItem(newSyncModelBO, true);
                    // showDialog selects this object once the dialog has closed.
                    _newItem.object = newSyncModelBO;
                    return true;
                }
                // The save reported failure without throwing.
                return false;
            } catch (Exception e) {
                // Any exception during the save is shown with its details and blocks completion.
                Support.showDetailsError(getJDialog(), e, Support.getString("SYNCMODEL_ERRM_SAVE_FAILED"));
                return false;
            }
        } else if(_wizardMode == WizardMode.UPDATE_SCHEMA) {
            // Update the model with any schema operations
            if (_updateConsolidatedSchema && (_consolidatedSchemaDiffList.size() > 0)) {
                // Applies the new schema together with its diff list, only when the user chose to
                // update it and the diff found changes.
                _syncModel.setConsolidatedSchema(_consolidatedDSchema, _consolidatedSchemaDiffList);
            }

            if (_updateRemoteSchema && (_remoteSchemaDiffList.size() > 0)) {
                // Same for the remote schema, whose diff came from the remote page or the new
                // remote tables page.
                _syncModel.setRemoteSchema(_remoteDSchema, _remoteSchemaDiffList);
            }
        }

        // Add-mapping mode has nothing to do here; its mappings reach the caller's list through
        // the table mappings page's deploy.
        return true;
    }

    /**
     * @see welredex.ml.design.common.StatusCallback
     */
    public void reportStatus(StatusReport status, Object location) {
        // do nothing
    }

    /**
     * Drops references to the provider, model, schemas and lists so a closed wizard holds none of
     * them, then lets the base class release the pages.
     */
    @Override
    public void releaseResources() {
        // free pointers to static stuff to help GC
        _syncModelSetBO = null;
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

	/**
	 * Pages whose listeners are hooked up once, on first initialization.
	 */
	private interface Initializable {
		/**
		 * Called from each implementing page's constructor and again on all pages by the
		 * consolidated page when it first creates _syncSettings; every implementation keeps an
		 * _init flag so listeners are added once, and those that read settings return early
		 * without setting it while _syncSettings is null.
		 */
		void init();
	}

	/**
	 * Class which contains the SyncModelWizard name page. In this page, users may
	 * specify the sync model name and destination folder.
	 */
	private class SyncModelWizNamePage extends SQLAnyBaseWizardPageController
			implements DocumentListener, Initializable {

		/**
		 * Set once the listeners are attached, so a later init() call does nothing.
		 */
		private boolean _init;

		/**
		 * Model name; every edit updates the previewed file path.
		 */
		private SQLAnyTextField _nameTextField;
		private SQLAnyFileNameEditor _folderFileNameEditor;
		private SybMultiLineLabel _welcomeTextMultiLineLabel;
		private SybMultiLineLabel _introTextMultiLineLabel;
		private SybMultiLineLabel _intro2TextMultiLineLabel;
		private SybMultiLineLabel _fileNameMultiLineLabel;
		private SybLabel _nameTextLabel;
		private SybLabel _folderTextLabel;
		private SybLabel _fileNameLabel;
		private SybLabel _continueLabel;

		private SyncModelWizNamePage(SCDialogSupport dialogSupport) {
			// Title and description keys for the page header.
			super(dialogSupport, ICON_SYNCMODEL_WIZ,
					Support.getString("SYNCMODEL_WIZ_WIZT_NAME"),
					Support.getString("SYNCMODEL_WIZ_WIZD_NAME"));

			_welcomeTextMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_WELCOME"));
			_introTextMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_INTRO"));
			_intro2TextMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_INTRO2"));
			// The arguments after the component are grid x, y, width, height, x weight, y weight,
			// anchor, fill, insets and two pads, as the trailing comments label them.
			_panel.add(_welcomeTextMultiLineLabel, 1, // x
					0, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_introTextMultiLineLabel, 1, // x
					1, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_intro2TextMultiLineLabel, 1, // x
					2, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Wide preferred size so long names stay visible.
			_nameTextField = new SQLAnyTextField();
			_nameTextField.setPreferredWidth(600);
			_nameTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_QUEM_NAME"));
			_nameTextLabel.setLabelFor(_nameTextField);
			_panel.add(_nameTextLabel, 1, // x
					3, // y
					0, // width
					1, // height
					0.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.NONE, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_nameTextField, 1, // x
					4, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Folder editor with a browse button; its text feeds the path preview and verify.
			_folderFileNameEditor = new SQLAnyFileNameEditor((byte) 2,
					Support.getString("SYNCMODEL_WIZ_BTTN_BROWSE_MODEL_FOLDER"), 3);
			_folderFileNameEditor.getTextField().setPreferredWidth(400);
			_folderTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_QUEM_MODEL_FOLDER"));
			_folderTextLabel.setLabelFor(_folderFileNameEditor.getTextField());
			_panel.add(_folderTextLabel, 1, // x
					5, // y
					1, // width
					1, // height
					0.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.NONE, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_folderFileNameEditor, 1, // x
					6, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// Caption above the previewed file path.
			_fileNameMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_LABC_MODEL_FILE_PATH"));
			// Empty until enableComponents writes the path into it.
			_fileNameLabel = new SybLabel();
			_panel.add(_fileNameMultiLineLabel, 1, // x
					7, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_fileNameLabel, 1, // x
					8, // y
					0, // width
					1, // height
					0.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			// add glue to force the above components to top of panel
			_panel.add(Box.createGlue(), 1, // x
					9, // y
					0, // width
					1, // height
					0.0, // wx
					1.0, // wy
					GridBagConstraints.CENTER, // anchor
					GridBagConstraints.BOTH, // fill
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// Added below the glue, so it sits at the bottom of the page.
			_continueLabel = new SybLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_TO_CONTINUE_CLICK_NEXT"));
			_panel.add(_continueLabel, 1, // x
					10, // y
					0, // width
					1, // height
					0.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Complete here because this page reads no sync settings; the _init flag turns the
			// consolidated page's later call into a no-op.
			init();
		}

		@Override
		public void init() {
			// Guard against adding the document listeners twice.
			if (_init) {
				return;
			}
			// Gives the editor the wizard's dialog support before any listener can fire.
			_folderFileNameEditor.setDialogSupport(_dialogSupport);
			// Both the name field and the folder editor report edits to this page.
			_nameTextField.getDocument().addDocumentListener(this);
			_folderFileNameEditor.addDocumentListener(this);
			_init = true;
		}

		/**
		 * Only fills an empty folder, so a folder the user already typed survives later refreshes.
		 */
		public void refresh() {
			// Default the folder to the last save directory, or the user files directory.
			if (_folderFileNameEditor.getFileName().trim().length() <= 0) {
				// Last folder a model was saved to, recorded by deploy after a save.
				String saveDirectory = _syncModelSetBO.getSaveDirectory();
				if (saveDirectory == null || saveDirectory.length() <= 0) {
					// Fallback when no folder has been recorded yet.
					saveDirectory = Support.getProviderBO().getUserFilesDirectory();
				}
				_folderFileNameEditor.setFileName(saveDirectory);
			}
		}

		/**
		 * Rebuilds the preview path on every edit: folder /home/u/models and name Orders show
		 * /home/u/models/Orders.mlsm where the separator is '/'.
		 */
		public void enableComponents() {
			String name = _nameTextField.getText().trim();
			String folder = _folderFileNameEditor.getFileName();
			_fileNameLabel.setText(new StringBuilder().append(folder)
					.append(System.getProperty("file.separator")).append(name).append(".")
					.append("mlsm").toString());
			// Proceeding needs a non-blank name and a non-empty folder; the folder text is not
			// trimmed here, though verify trims it.
			setProceedButtonsEnabled(name.length() > 0 && folder.length() > 0);
		}

		/**
		 * Rejects a name already used by the provider, offers to create a missing folder, and only
		 * then stores name, folder and file path in the shared fields.
		 */
		public boolean verify() {
			String name = _nameTextField.getText().trim();
			String folder = _folderFileNameEditor.getFileName();
			try {
				// getItem may throw SQLAnyException; it is shown and also keeps the user on the
				// page.
				if (_syncModelSetBO.getItem(name) != null) {
					Support.showError(getJDialog(), Support.getString("SYNCMODEL_ERRM_NAME_EXISTS"));
					_nameTextField.requestFocusInWindow();
					return false;
				}
			} catch (SQLAnyException e) {
				Support.showSQLAnyException(getJDialog(), e);
				return false;
			}
			// A folder that does not exist yet must be confirmed and created before the wizard
			// moves on.
			if (!SQLAnyUtils.isExistingDirectory(folder)) {
				String question = MessageText.format(
						Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] { folder });
				// Any answer other than 0 (Yes) keeps the user on this page.
				if (Support.showQuestionYesNo(getJDialog(), question) != 0) {
					return false;
				}
				// Creation failure is reported and focus returns to the folder field.
				if (!SQLAnyUtils.createDirectory(folder)) {
					Support.showError(getJDialog(), MessageText.format(
							Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { folder }));
					_folderFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}
			// Shared fields are written only after every check passed.
			_modelName = name;
			_syncModelFolder = _folderFileNameEditor.getFileName().trim();
			// Same recipe as the preview but with the trimmed folder.
			_fileName = new StringBuilder().append(_syncModelFolder)
					.append(System.getProperty("file.separator")).append(name).append(".")
					.append("mlsm").toString();
			return true;
		}

		@Override
		public boolean deploy() {
			// The model's name is the trimmed field text, matching _modelName.
			_syncModel.setName(_nameTextField.getText().trim());
			return true;
		}

		public void showHelp(boolean hasFocus) {
			Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_NAME", _dialogSupport, hasFocus);
		}

		/**
		 * Chooses the pkey page or skips it based on the stored preference.
		 */
		@Override
		public int onWizardNext() {
			// A -1 from the base class vetoes the move and is passed on unchanged.
			if (super.onWizardNext() == -1) {
				return -1;
			}

			int pageIndex;
			// The preference defaults to true; the pkey page's deploy sets it to false when its
			// do-not-show box is ticked.
			if (Support.getBooleanPreference(Support.getProfile(), "ShowSyncModelWizPkeyPage", true)) {
				pageIndex = _pkeyPageIndex;
			} else {
				pageIndex = _consolidatedPageIndex;
			}

			return pageIndex;
		}

		@Override
		public void releaseResources() {
			// Undoes the listeners added by init().
			_nameTextField.getDocument().removeDocumentListener(this);
			_folderFileNameEditor.removeDocumentListener(this);
			super.releaseResources();
		}

		@Override
		public void changedUpdate(DocumentEvent e) {
			// Name and folder feed the comment page's defaults and the completion summary, so both
			// are marked stale on every change.
			enableComponents();
			_commentPage.setRefresh();
			_completionPage.setRefresh();
		}

		@Override
		public void insertUpdate(DocumentEvent e) {
			// Insertions take the same path as any other change.
			enableComponents();
			_commentPage.setRefresh();
			_completionPage.setRefresh();
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			// Deletions likewise refresh the preview and mark both pages stale.
			enableComponents();
			_commentPage.setRefresh();
			_completionPage.setRefresh();
		}
	}

	/**
	 * Class which contains the SyncModelWizard Update Schema page. In this page,
	 * users may specify which database schemas to update.
	 */
	private class SyncModelWizUpdateSchemaPage extends SQLAnyBaseWizardPageController {

		private SybMultiLineLabel _questionTextMultiLineLabel;
		private SybRadioButton _consolidatedRadioButton;
		private SybRadioButton _remoteRadioButton;
		private SybRadioButton _bothRadioButton;

		private SyncModelWizUpdateSchemaPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, ICON_SYNCMODEL_WIZ,
					Support.getString("SYNCMODEL_WIZ_WIZT_UPDATE_SCHEMA"),
					Support.getString("SYNCMODEL_WIZ_WIZD_UPDATE_SCHEMA"));

			_questionTextMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_QUES_UPDATE_SCHEMA"));
			_panel.add(_questionTextMultiLineLabel, 1, // x
					0, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			_consolidatedRadioButton = new SybRadioButton(
					Support.getString("SYNCMODEL_WIZ_RADB_UPDATE_SCHEMA_CONSOLIDATED"));
			_panel.add(_consolidatedRadioButton, 1, // x
					1, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			_remoteRadioButton = new SybRadioButton(
					Support.getString("SYNCMODEL_WIZ_RADB_UPDATE_SCHEMA_REMOTE"));
			_panel.add(_remoteRadioButton, 1, // x
					2, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			_bothRadioButton = new SybRadioButton(
					Support.getString("SYNCMODEL_WIZ_RADB_UPDATE_SCHEMA_BOTH"));
			_panel.add(_bothRadioButton, 1, // x
					3, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			// One group makes the three choices exclusive.
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _consolidatedRadioButton,
					_remoteRadioButton, _bothRadioButton, });

			// add glue to force the above components to top of panel
			_panel.add(Box.createGlue(), 1, // x
					4, // y
					0, // width
					1, // height
					0.0, // wx
					1.0, // wy
					GridBagConstraints.CENTER, // anchor
					GridBagConstraints.BOTH, // fill
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		}

		/**
		 * Maps the radio choice onto the two update flags; with no button selected the else branch
		 * updates both schemas.
		 */
		public boolean verify() {
			if (_consolidatedRadioButton.isSelected()) {
				_updateConsolidatedSchema = true;
				_updateRemoteSchema = false;
			} else if (_remoteRadioButton.isSelected()) {
				_updateConsolidatedSchema = false;
				_updateRemoteSchema = true;
			} else {
				_updateConsolidatedSchema = true;
				_updateRemoteSchema = true;
			}
			return true;
		}

		/**
		 * Nothing to write; the flags were stored by verify.
		 */
		@Override
		public boolean deploy() {
			return true;
		}

		public void showHelp(boolean hasFocus) {
			Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_UPDATE_SCHEMA", _dialogSupport, hasFocus);
		}

		/**
		 * Remote-only goes straight to the remote page; the other choices visit the consolidated
		 * page first, whose own Next then uses _updateRemoteSchema.
		 */
		@Override
		public int onWizardNext() {
			if (super.onWizardNext() == -1) {
				return -1;
			}

			int pageIndex;
			if (_remoteRadioButton.isSelected()) {
				pageIndex = _remotePageIndex;
			} else {
				pageIndex = _consolidatedPageIndex;
			}

			return pageIndex;
		}
	}

	/**
	 * Class which contains the SyncModelWizard primary key requirement page. The
	 * page is only displayed if the user has not told us to not show it in the
	 * preferences.
	 */
	private class SyncModelWizPkeyPage extends SQLAnyBaseWizardPageController
			implements ActionListener, Initializable {

		/**
		 * Set once the listeners are attached.
		 */
		private boolean _init;

		private SybMultiLineLabel _pkeyQuestionMultiLineLabel;
		private SybCheckBox _existingPkeyCheckBox;
		private SybMultiLineLabel _existingPkeyMultiLineLabel;
		private SybCheckBox _noUpdateCheckBox;
		private SybMultiLineLabel _noUpdateMultiLineLabel;
		private SybCheckBox _uniquePkeyCheckBox;
		private SybMultiLineLabel _uniquePkeyMultiLineLabel;
		private SybMultiLineLabel _uniquePkey2MultiLineLabel;
		private SybCheckBox _doNotShowCheckBox;

		private SyncModelWizPkeyPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, ICON_SYNCMODEL_WIZ, Support.getString("SYNCMODEL_WIZ_WIZT_PKEY"),
					Support.getString("SYNCMODEL_WIZ_WIZD_PKEY"));

			_pkeyQuestionMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_QUES_PKEY"));
			_panel.add(_pkeyQuestionMultiLineLabel, 1, // x
					0, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Each check box confirms one requirement; Next stays disabled until all three are
			// ticked.
			_existingPkeyCheckBox = new SybCheckBox(Support.getString("SYNCMODEL_WIZ_CHKB_PKEY_EXISTS"));
			_existingPkeyMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_PKEY_EXISTS"));
			_panel.add(_existingPkeyCheckBox, 1, // x
					1, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_existingPkeyMultiLineLabel, 1, // x
					2, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

			_noUpdateCheckBox = new SybCheckBox(Support.getString("SYNCMODEL_WIZ_CHKB_PKEY_NO_UPDATE"));
			_noUpdateMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_PKEY_NO_UPDATE"));
			_panel.add(_noUpdateCheckBox, 1, // x
					3, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_noUpdateMultiLineLabel, 1, // x
					4, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

			_uniquePkeyCheckBox = new SybCheckBox(Support.getString("SYNCMODEL_WIZ_CHKB_PKEY_UNIQUE"));
			_uniquePkeyMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_PKEY_UNIQUE"));
			_uniquePkey2MultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_PKEY_UNIQUE2"));
			_panel.add(_uniquePkeyCheckBox, 1, // x
					5, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_uniquePkeyMultiLineLabel, 1, // x
					6, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
			_panel.add(_uniquePkey2MultiLineLabel, 1, // x
					7, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

			// add glue to force the above components to top of panel
			_panel.add(Box.createGlue(), 1, // x
					8, // y
					0, // width
					1, // height
					0.0, // wx
					1.0, // wy
					GridBagConstraints.CENTER, // anchor
					GridBagConstraints.BOTH, // fill
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// Added below the glue at the bottom of the page; deploy reads it.
			_doNotShowCheckBox = new SybCheckBox(
					Support.getString("SYNCMODEL_WIZ_CHKB_PKEY_DO_NOT_SHOW_AGAIN"));
			_panel.add(_doNotShowCheckBox, 1, // x
					9, // y
					0, // width
					1, // height
					0.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Needs no sync settings, so the constructor's call completes init.
			init();
		}

		@Override
		public void init() {
			if (_init) {
				return;
			}
			// Every check box click re-evaluates the buttons.
			_existingPkeyCheckBox.addActionListener(this);
			_noUpdateCheckBox.addActionListener(this);
			_uniquePkeyCheckBox.addActionListener(this);
			_doNotShowCheckBox.addActionListener(this);
			_init = true;
		}

		/**
		 * The do-not-show box does not affect the buttons; with two of the three requirements
		 * ticked Next stays disabled.
		 */
		public void enableComponents() {
			setProceedButtonsEnabled(_existingPkeyCheckBox.isSelected()
					&& _noUpdateCheckBox.isSelected() && _uniquePkeyCheckBox.isSelected());
		}

		@Override
		public boolean deploy() {
			// Writes false only; unticking never writes true back.
			if (_doNotShowCheckBox.isSelected()) {
				Support.setBooleanPreference(Support.getProfile(),
						"ShowSyncModelWizPkeyPage", false);
			}
			return true;
		}

		public void showHelp(boolean hasFocus) {
			Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_PKEY", _dialogSupport, hasFocus);
		}

		@Override
		public void releaseResources() {
			// Removes what init() added.
			_existingPkeyCheckBox.removeActionListener(this);
			_noUpdateCheckBox.removeActionListener(this);
			_uniquePkeyCheckBox.removeActionListener(this);
			_doNotShowCheckBox.removeActionListener(this);
			super.releaseResources();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Any box click re-evaluates the buttons.
			enableComponents();
		}
	}

    // ====================================================================
    // consolidated page
    // ====================================================================

    private class SyncModelWizConsolidatedPage
            extends SQLAnyBaseWizardPageController
            implements ActionListener, Initializable {
        /**
         * True after a successful load, so pressing Next again does not reload the schema;
         * _connect clears it.
         */
        private boolean _verified;
        /**
         * Set once the button listener is attached.
         */
        private boolean _init;

        /**
         * Connection opened by _connect and closed by _destroyDatabase; a non-null value is what
         * enables Next.
         */
        private Database _consolidatedDatabase;
        private MLSystemCheckTask _consolidatedMLSystemCheckTask;

        /**
         * Task that loads the schema; verify reads its result.
         */
        private SchemaLoadTask _consolidatedSchemaTask;
        private SQLAnyBaseTaskDialog _consolidatedChecker;
        /**
         * Status dialog wrapping the task: started by _createLoader, shown by verify, cancelled by
         * _destroyLoader.
         */
        private SQLAnyBaseTaskDialog _consolidatedLoader;
        private SchemaVersion _consolidatedSystemSchemaVersion;

        private SybMultiLineLabel _consTextMultiLineLabel;
        private SybLabel _databaseTextLabel;
        private SybButton _chooseButton;
        private SybLabel _nameRowLabel;
        private SybLabel _userRowLabel;
        private SybLabel _productRowLabel;
        private SybLabel _versionRowLabel;
        private SybLabel _nameLabel;
        private SybLabel _userLabel;
        private SybLabel _productLabel;
        private SybLabel _versionLabel;

        private SQLAnyGridBagPanel _subPanel;

        private SyncModelWizConsolidatedPage(SCDialogSupport dialogSupport) {

            // The description key depends on the mode, already set by the outer constructor.
            super(dialogSupport, ICON_SYNCMODEL_WIZ, Support
                .getString("SYNCMODEL_WIZ_WIZT_CONSOLIDATED"),
                _wizardMode == WizardMode.CREATE_MODEL ?
                Support.getString("SYNCMODEL_WIZ_WIZD_CONSOLIDATED") :
                Support.getString(
                "SYNCMODEL_WIZ_WIZD_CONSOLIDATED_UPDATE_SCHEMA"));

            String consTextKey;
            String questionTextKey;
            // Create and update modes use different intro and question texts.
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                consTextKey = "SYNCMODEL_WIZ_SENT_CONS";
                questionTextKey = "SYNCMODEL_WIZ_QUES_WHICH_CONS";
            } else {
                consTextKey = "SYNCMODEL_WIZ_SENT_CONS_UPDATE";
                questionTextKey = "SYNCMODEL_WIZ_QUES_WHICH_CONS_UPDATE";
            }

            _consTextMultiLineLabel =
                new SybMultiLineLabel(Support.getString(consTextKey));

            _panel.add(_consTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            _databaseTextLabel =
                new SybLabel(Support.getString(questionTextKey));

            _panel.add(_databaseTextLabel, 1, 1, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // The choose button is the only way to connect; its listener calls _connect.
            _chooseButton = new SybButton(
                Support.getString("SYNCMODEL_WIZ_BTTE_CHOOSE_CONS"));

            _panel.add(_chooseButton, 1, 2, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            // Four label rows showing name, user, product and version of the connection.
            _subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            _nameRowLabel = new SybLabel(Support.getString("LABC_NAME"));
            _nameLabel = new SybLabel();
            _subPanel.add(_nameRowLabel, 0, 0, 1, 1, 0.0, 0.0,
                          GridBagConstraints.WEST, GridBagConstraints.NONE,
                          SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _subPanel.add(_nameLabel, 1, 0, 0, 1, 1.0, 0.0,
                          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                          SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

            _userRowLabel = new SybLabel(Support.getString("LABC_USER"));
            _userLabel = new SybLabel();
            _subPanel.add(_userRowLabel, 0, 1, 1, 1, 0.0, 0.0,
                          GridBagConstraints.WEST, GridBagConstraints.NONE,
                          SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _subPanel.add(_userLabel, 1, 1, 0, 1, 1.0, 0.0,
                          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                          SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

            _productRowLabel = new SybLabel(Support.getString("LABC_PRODUCT"));
            _productLabel = new SybLabel();
            _subPanel.add(_productRowLabel, 0, 2, 1, 1, 0.0, 0.0,
                          GridBagConstraints.WEST, GridBagConstraints.NONE,
                          SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _subPanel.add(_productLabel, 1, 2, 0, 1, 1.0, 0.0,
                          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                          SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

            _versionRowLabel = new SybLabel(Support.getString("LABC_VERSION"));
            _versionLabel = new SybLabel();
            _subPanel.add(_versionRowLabel, 0, 3, 1, 1, 0.0, 0.0,
                          GridBagConstraints.WEST, GridBagConstraints.NONE,
                          SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _subPanel.add(_versionLabel, 1, 3, 0, 1, 1.0, 0.0,
                          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                          SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

            _panel.add(_subPanel, 1, 3, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Glue absorbs extra height, keeping the rows at the top.
            _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0,
                       GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // call init() now that everything is created
            init();
        }

        /**
         * Only hooks up the choose button; no settings are needed, so the constructor's call
         * completes it.
         */
        public void init() {
            if (_init) {
                return;
            }

            // add listeners (must happen after all components are created)
            _chooseButton.addActionListener(this);

            _init = true;
        }

        /**
         * Shows the connected database's details, or blanks them when no connection is held.
         */
        public void refresh() {
            if (_consolidatedDatabase == null) {
                // clear out labels
                _nameLabel.setText("");
                _userLabel.setText("");
                _productLabel.setText("");
                _versionLabel.setText("");
            }
            else {
                // prefer the ODBC data source name; unique name used as backup
                String name = _consolidatedDatabase.getODBCDataSourceName();
                // A null or empty data source name falls back to the database's unique name.
                if (name == null || name.length() == 0) {
                    name = _consolidatedDatabase.getUniqueName();
                }

                // set labels from connection
                _nameLabel.setText(name);
                _userLabel.setText(_consolidatedDatabase.getUserName());
                _productLabel.setText(_consolidatedDatabase.getProductName());
                _versionLabel.setText(_consolidatedDatabase.getProductVersion());
            }
        }

        /**
         * Next needs an open consolidated connection.
         */
        public void enableComponents() {
            setProceedButtonsEnabled(_consolidatedDatabase != null); // enable Next
        }

        /**
         * Displays the background schema load, rejects an empty schema, creates default sync
         * settings on the first success, and in update mode diffs against the model's stored
         * consolidated schema.
         */
        public boolean verify() {
            // Reuse requires both the flag and a schema; _connect clears both.
            if (_verified && _consolidatedDSchema != null) {
                // already verified, avoid reloading the schema
                Dbg.println("Skipping verify in consolidated page");
                return true;
            }

            // for update mode, only refresh consolidated schema if required
            if (_wizardMode == WizardMode.UPDATE_SCHEMA &&
                !_updateConsolidatedSchema) {
                // The consolidated schema is not being updated, so nothing is loaded and no diff
                // list is computed; readers of that list test _updateConsolidatedSchema first.
                return true;
            }

            boolean retValue = false;

            // Next is enabled only with a connection, so reaching verify through Next implies one.
            Dbg.wassert(_consolidatedDatabase != null); // for Next to be enabled

            // The loader exists after _connect, but verify destroys it in finally, so a second
            // attempt after an empty schema or a cancel starts a new load.
            if (_consolidatedLoader == null) {
                _createLoader();
            }

            try {
                // load schema of consolidated
                _consolidatedLoader.display();
                // The task's result is read after the status dialog; cancellation and load failure
                // arrive as the exceptions caught below.
                SchemaLoadTask task = _consolidatedSchemaTask;
                DSchema schema = (DSchema) task.getResult();
                // Null and zero tables are both rejected; the finally block still destroys the
                // loader.
                if (schema == null || schema.getTables().length == 0) {
                    // empty consolidated schema
                    Support.showError(
                        getJDialog(), Support.getString("SYNCMODEL_ERRM_EMPTY_SCHEMA"));
                    _chooseButton.requestFocusInWindow();
                    return false; // retValue is false
                }

                // Stored only after the emptiness check, so a rejected load leaves the previous
                // schema.
                _consolidatedDSchema = schema;

                // initialize sync settings if necessary
                if (_syncSettings == null) {
                    // Settings are created for the loaded database's kind and become the model's
                    // defaults; since the field is then non-null, this runs once.
                    _syncSettings = new SyncSettings(
                        _consolidatedDSchema.getFactory().getDatabaseKind());
                    _syncModel.setDefaultSyncSettings(_syncSettings);

                    // initialize the page controllers that implement Initializable
                    for (SCPageController pageController : _pageControllers) {
                        // Pages whose earlier init() returned on null settings now load their
                        // defaults and listeners; pages already initialised return at once.
                        if (pageController instanceof Initializable) {
                            ((Initializable) pageController).init();
                        }
                    }
                }
                retValue = true;
            }
            catch (SQLAnyBaseTask.TaskCancelledException e) {
                // note cancelled task
                retValue = false;
            }
            catch (SQLException e) {
                // error on load
                retValue = false;
            }
            finally {
                // Always destroyed, success or not, so each verify that gets this far needs a
                // fresh loader.
                _destroyLoader();
            }

            // After a successful load the new remote tables page must rebuild from the new schema.
            if (retValue == true) {
                // when we navigate forward, remote page always refreshes
                _newRemoteTablesPage.setRefresh();

                _verified = true;    // avoid reloading in later verify calls

                // In update mode the reloaded schema is compared with the one stored in the model;
                // the third argument is false here and true for the remote diff.
                if (_wizardMode == WizardMode.UPDATE_SCHEMA) {
                    // run consolidated schema diff
                    _consolidatedSchemaDiffList =
                        Diff.diffSchemas(_syncModel.getConsolidatedSchema(),
                                         _consolidatedDSchema, false);

                    // mark this page out of date
                    _updateSchemaCompletionPage.setRefresh();
                }
            }

            return retValue;
        }

        @Override
        public boolean deploy() {
            // In update mode nothing is written unless the consolidated schema was chosen and the
            // completion page found updates.
            if (_wizardMode == WizardMode.UPDATE_SCHEMA &&
                (!_updateConsolidatedSchema || !_updatesFound)) {
                // no updates means no deployment necessary
                return true;
            }

            // get connection info
            AbstractConnectionInfo info = _consolidatedDatabase.getConnectionInfo();
            // Connection info is wrapped for storage in the model.
            ConnectionInfo dci = new ConnectionInfo(info);

            // Create mode stores both connection info and schema; the update-mode schema change is
            // applied by the outer deploy with the diff list.
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                _syncModel.setConsolidatedConnectionInfo(dci);
                _syncModel.setConsolidatedSchema(_consolidatedDSchema);
            }

            return true;
        }

        /**
         * Drops any current connection and loader, opens a new connection, asks for confirmation
         * on a GENERIC or UL kind, upgrades the system setup otherwise, and starts a background
         * schema load; every path ends with the page unverified and without a schema.
         */
        private void _connect() {
            // True when the DBMS kind skips the upgrade step.
            boolean genericDbms = false;

            // disconnect
            _destroyLoader();
            // The old connection is closed before a new one is opened.
            _destroyDatabase();

            AbstractConnectionInfo acci = null;
            // Update mode prefills the connect dialog from the model's stored consolidated
            // connection; create mode passes null.
            if (_wizardMode == WizardMode.UPDATE_SCHEMA) {
                // get default connection info from sync model
                ConnectionInfo dci =
                    _syncModel.getConsolidatedConnectionInfo();
                if (dci != null) {
                    acci = (AbstractConnectionInfo)
                        dci.getAbstractConnectionInfo();
                }
            }

            // attempt to connect
            Database db = Support.connect(getJDialog(), acci, true, false, true);

            // A null database (connect cancelled or failed) leaves nothing connected and the
            // labels blank.
            if (db != null) {
                // warn if generic
                DatabaseKind dbms = DatabaseKind.kindOf(db.getConnection());
                // GENERIC and UL kinds are confirmed with the user instead of running the upgrade.
                if (dbms == DatabaseKind.GENERIC || dbms == DatabaseKind.UL) {
                    genericDbms = true;
                    String msgText = MessageText.format(
                        Support.getString("SYNCMODEL_QUES_GENERIC_DBMS"),
                        new Object[]{db.getProductName()});

                    // A return of 1, the answer other than the 0 used for Yes, drops this database
                    // and resets the page.
                    if (1 == Support.showQuestionYesNo(getJDialog(), msgText)) {
                        // drop the db and update everything
                        db = null;

                        _verified = false;
                        _consolidatedDSchema = null;
                        refresh();
                        return;
                    }
                }

                // accept db
                _consolidatedDatabase = db;

                // Recorded for the new remote tables page, which preselects it as owner.
                _consolidatedUserName = _consolidatedDatabase.getUserName();

                // go ahead if the DBMS is generic or if the MobiLink
                // system setup is upgraded successfully
                if (genericDbms ||
                    DatabaseBO.upgradeMLSystem(getJDialog(), _consolidatedDatabase, false, false)) {
                    // The load starts in the background here; verify later displays the loader and
                    // reads the result.
                    _createLoader();
                }
                else {
                    // disconnected, leave schema null
                    _destroyLoader();
                    // A failed or declined upgrade disconnects, so Next stays disabled.
                    _destroyDatabase();
                }
            }

            // Any new connection invalidates an earlier load.
            _verified = false;
            _consolidatedDSchema = null;

            refresh();
        }

        // creates the consolidated loader
        // assumes that _consolidatedDatabase is valid
        private void _createLoader() {
            // Callers must destroy a previous loader first.
            Dbg.wassert(_consolidatedLoader == null);

            // load consolidated schema
            String title = Support.getString("SYNCMODEL_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA");

            // Task loading the connected database's schema; verify reads its result.
            _consolidatedSchemaTask = new SchemaLoadTask(
                title, _consolidatedDatabase, "consolidatedSchema", false);
            _consolidatedLoader = new SQLAnyTaskStatusDialog(
                getJDialog(), title, new SQLAnyBaseTask[]{_consolidatedSchemaTask});
            // Started now; verify displays the same dialog later.
            _consolidatedLoader.start();
        }

        private void _destroyDatabase() {
            // The null check and reset make a second call harmless.
            if (_consolidatedDatabase != null) {
                _consolidatedDatabase.disconnect();
                _consolidatedDatabase = null;
            }
        }

        private void _destroyLoader() {
            // Cancels the loader, then reads the task's result with every Throwable ignored,
            // including the expected cancellation, before both references are dropped.
            if (_consolidatedLoader != null) {
                _consolidatedLoader.cancel();
                try {
                    // skip exceptions and kill regardless
                    _consolidatedSchemaTask.getResult();
                }
                catch (Throwable t) {
                }

                _consolidatedLoader = null;
                _consolidatedSchemaTask = null;
            }
        }

        public void showHelp(boolean workPopup) {
            // The help topic follows the mode.
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                Support.showHelpIndex(
                    "HELP_ML_SYNCMODEL_WIZ_CONSOLIDATED", _dialogSupport, workPopup);
            }
            else {
                Support.showHelpIndex(
                    "HELP_ML_SYNCMODEL_WIZ_CONSOLIDATED_UPDATE_SCHEMA",
                         _dialogSupport, workPopup);
            }
        }

        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            // Update mode without a remote update jumps to the update completion page; in all
            // other cases the remote page is next.
            int nextPageIndex;
            if (_wizardMode == WizardMode.UPDATE_SCHEMA &&
                !_updateRemoteSchema) {
                // skip remote page and go to completion page
                nextPageIndex = _updateSchemaCompletionPageIndex;
            }
            else {
                // move to remote page
                nextPageIndex = _remotePageIndex;
            }

            return nextPageIndex;
        }

        @Override
        public void releaseResources() {
            // Closes the loader and the connection this page owns before removing its listener.
            _destroyLoader();
            _destroyDatabase();
            _chooseButton.removeActionListener(this);
            super.releaseResources();
        }

        // ================================================================
        // ActionListener implementation
        // ================================================================

        public void actionPerformed(ActionEvent e) {
            // connect to consolidated
            _connect();
            // Next is re-evaluated after every connect attempt.
            enableComponents();
        }
    }

   /******************************* Remote Page ********************************/

   private class SyncModelWizRemotePage extends SQLAnyBaseWizardPageController
      implements ItemListener, ActionListener, Initializable
   {
      /* Member variables */
      private boolean _verified;
      /**
       * Set once the listeners are attached.
       */
      private boolean _init;
      /**
       * Remote connection owned by this page; closed by _destroyDatabase.
       */
      private Database                 _remoteDatabase;
      private SchemaLoadTask           _remoteSchemaTask;
      private SQLAnyBaseTaskDialog     _remoteLoader;
      /**
       * The two radios choose between building new remote tables and using an existing remote
       * database.
       */
      private SybRadioButton           _newRemoteRadioButton;
      private SybRadioButton           _existingRemoteRadioButton;
      private SybButton                _chooseButton;
      private SybLabel                 _nameRowLabel;
      private SybLabel                 _userRowLabel;
      private SybLabel                 _productRowLabel;
      private SybLabel                 _versionRowLabel;
      private SybLabel                 _nameLabel;
      private SybLabel                 _userLabel;
      private SybLabel                 _productLabel;
      private SybLabel                 _versionLabel;
      private SQLAnyGridBagPanel       _subPanel;
      private SybMultiLineLabel        _haveExistingMultiLineLabel;
      private SybMultiLineLabel        _newRemoteMultiLineLabel;
      private SybMultiLineLabel        _existingRemoteMultiLineLabel;

      private SyncModelWizRemotePage(SCDialogSupport support)
      {
         // The description key depends on the mode.
         super(support,
               ICON_SYNCMODEL_WIZ,
               Support.getString("SYNCMODEL_WIZ_WIZT_REMOTE"),
               (_wizardMode == WizardMode.CREATE_MODEL)?
               Support.getString("SYNCMODEL_WIZ_WIZD_REMOTE"):
               Support.getString("SYNCMODEL_WIZ_WIZD_REMOTE_UPDATE_SCHEMA"));

         String haveExistingKey;
         String newRemoteRadioButtonKey;
         String newRemoteMultiLineLabelKey;
         String existingRemoteRadioButtonKey;
         String existingRemoteMultiLineLabelKey;
         // Create and update modes load different text keys for the same two radios.
         if(_wizardMode == WizardMode.CREATE_MODEL)
         {
            haveExistingKey                   = "SYNCMODEL_WIZ_QUES_EXISTING";
            newRemoteRadioButtonKey           = "SYNCMODEL_WIZ_RADB_EXISTING_NO";
            newRemoteMultiLineLabelKey        = "SYNCMODEL_WIZ_SENT_EXISTING_NO";
            existingRemoteRadioButtonKey      = "SYNCMODEL_WIZ_RADB_EXISTING_YES";
            existingRemoteMultiLineLabelKey   = "SYNCMODEL_WIZ_SENT_EXISTING_YES";
         }
         else
         {
            haveExistingKey                   = "SYNCMODEL_WIZ_QUES_EXISTING_UPDATE_SCHEMA";
            newRemoteRadioButtonKey           = "SYNCMODEL_WIZ_RADB_EXISTING_UPDATE_SCHEMA_CONS";
            newRemoteMultiLineLabelKey        = "SYNCMODEL_WIZ_SENT_EXISTING_UPDATE_SCHEMA_CONS";
            existingRemoteRadioButtonKey      = "SYNCMODEL_WIZ_RADB_EXISTING_UPDATE_SCHEMA_REMOTE";
            existingRemoteMultiLineLabelKey   = "SYNCMODEL_WIZ_SENT_EXISTING_UPDATE_SCHEMA_REMOTE";
         }

         // Create and add components to the panel
         _haveExistingMultiLineLabel =
               new SybMultiLineLabel(Support.getString(haveExistingKey));
         _panel.add(_haveExistingMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

         _newRemoteRadioButton =
            new SybRadioButton(Support.getString(newRemoteRadioButtonKey));
         _newRemoteMultiLineLabel =
            new SybMultiLineLabel(Support.getString(newRemoteMultiLineLabelKey));
         _panel.add(_newRemoteRadioButton, 1, 1, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(_newRemoteMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

         _existingRemoteRadioButton =
            new SybRadioButton(Support.getString(existingRemoteRadioButtonKey));
         _existingRemoteMultiLineLabel =
            new SybMultiLineLabel(Support.getString(existingRemoteMultiLineLabelKey));
         _panel.add(_existingRemoteRadioButton, 1, 3, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(_existingRemoteMultiLineLabel, 1, 4, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

         SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
         {
            _newRemoteRadioButton,
            _existingRemoteRadioButton,
         });

         // Only enabled while the existing-remote radio is selected.
         _chooseButton =
            new SybButton(Support.getString("SYNCMODEL_WIZ_BTTE_CHOOSE_REMOTE"));
         _panel.add(_chooseButton, 1, 5, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

         _subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

         _nameRowLabel = new SybLabel(Support.getString("LABC_NAME"));
         _nameLabel = new SybLabel();
         _subPanel.add(_nameRowLabel, 0, 0, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
         _subPanel.add(_nameLabel, 1, 0, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         _userRowLabel = new SybLabel(Support.getString("LABC_USER"));
         _userLabel = new SybLabel();
         _subPanel.add(_userRowLabel, 0, 1, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
         _subPanel.add(_userLabel, 1, 1, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         _productRowLabel = new SybLabel(Support.getString("LABC_PRODUCT"));
         _productLabel = new SybLabel();
         _subPanel.add(_productRowLabel, 0, 2, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
         _subPanel.add(_productLabel, 1, 2, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         _versionRowLabel = new SybLabel(Support.getString("LABC_VERSION"));
         _versionLabel = new SybLabel();
         _subPanel.add(_versionRowLabel, 0, 3, 1, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
         _subPanel.add(_versionLabel, 1, 3, 0, 1, 1.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

         _panel.add(_subPanel, 1, 6, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

         _panel.add(Box.createGlue(), 1, 7, 0, 1, 0.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

         // Needs no sync settings, so the constructor's call completes init.
         init();
      }

      public void init()
      {
         if(_init)
         {
            return;
         }
         // Radio changes clear the loaded schema through itemStateChanged.
         _newRemoteRadioButton.addItemListener(this);
         _existingRemoteRadioButton.addItemListener(this);
         _chooseButton.addActionListener(this);
         _init = true;
      }

      /**
       * Shows the remote connection's details, or blanks them when none is held; the data source
       * name falls back to the unique name as on the consolidated page.
       */
      public void refresh()
      {
         // Set up remote components
         if(_remoteDatabase != null)
         {
            // Name
            String dataSource = _remoteDatabase.getODBCDataSourceName();
            if(dataSource == null || dataSource.length() == 0)
            {
               dataSource = _remoteDatabase.getUniqueName();
            }
            _nameLabel.setText(dataSource);

            // User
            _userLabel.setText(_remoteDatabase.getUserName());

            // Product
            _productLabel.setText(_remoteDatabase.getProductName());

            // Version
            _versionLabel.setText(_remoteDatabase.getProductVersion());
         }
         else
         {
            _nameLabel.setText("");
            _userLabel.setText("");
            _productLabel.setText("");
            _versionLabel.setText("");
         }
      }

      /**
       * The choose button and detail labels follow the existing-remote radio; Next is allowed for
       * a new remote, or for an existing one once a connection or schema is present, so
       * existing-remote with neither keeps Next disabled.
       */
      public void enableComponents()
      {
         // If we are choosing an existing remote, then there are context-dependent
         // components that must be enabled/disabled.
         boolean selected = _existingRemoteRadioButton.isSelected();
         _chooseButton.setEnabled(selected);
         _nameRowLabel.setEnabled(selected);
         _nameLabel.setEnabled(selected);
         _userRowLabel.setEnabled(selected);
         _userLabel.setEnabled(selected);
         _productRowLabel.setEnabled(selected);
         _productLabel.setEnabled(selected);
         _versionRowLabel.setEnabled(selected);
         _versionLabel.setEnabled(selected);

         // And, the basic proceed buttons are enabled/disabled based on a
         // remote schema being available
         setProceedButtonsEnabled(!selected ||
                                  _remoteDatabase != null ||
                                  _remoteDSchema != null);
      }

      /**
       * Records the radio choice, then for an existing remote displays the schema load, rejects an
       * empty schema and either marks the existing remote tables page stale or computes the remote
       * diff in update mode.
       */
      public boolean verify()
      {
         // In UPDATE_SCHEMA mode with updating the remote schema not selected:
         // automatically verified
         if(_wizardMode == WizardMode.UPDATE_SCHEMA &&
            !_updateRemoteSchema)
         {
            // Update mode with the remote schema left alone verifies at once without touching
            // _useExistingRemote.
            return true;
         }

         // Check state of radio button
         _useExistingRemote = _existingRemoteRadioButton.isSelected();

         // The radio choice was just copied to _useExistingRemote, so the tables pages see it even
         // when this reload is skipped.
         if (_verified &&
             _remoteDSchema != null)
         {
            Dbg.println("Skipping verify in remote page");
            return true;
         }

         // If not using an existing remote, then there is no further work to be
         // done on this page.  The user may proceed to the next page.
         if(_newRemoteRadioButton.isSelected())
         {
            // A new remote needs no load; clearing the flag forces a reload if the user switches
            // back.
            _verified = false;
            return true;
         }

         // Next requires a connection for an existing remote, so one is expected here.
         Dbg.wassert(_remoteDatabase != null);

         // Create the loader if necessary
         if(_remoteLoader == null)
         {
            // Recreated when an earlier verify destroyed it.
            _createLoader();
         }

         boolean success = true;
         try
         {
            // Load the schemas from the databases.
            _remoteLoader.display();
            // Cancellation or a load error surfaces from getResult as the exceptions below.
            DSchema remoteSchema = (DSchema)_remoteSchemaTask.getResult();

            // Check for an empty DSchema
            if (remoteSchema == null || remoteSchema.getTables().length == 0)
            {
               // Null or table-less schemas are refused and focus returns to the choose button.
               success = false;
               Support.showError(getJDialog(),
                                 Support.getString("SYNCMODEL_ERRM_EMPTY_SCHEMA"));
               _chooseButton.requestFocusInWindow();
            }
            else
            {
               _remoteDSchema = remoteSchema;
            }
         }
         catch(SQLAnyBaseTask.TaskCancelledException ex)
         {
            success = false;
         }
         catch(SQLException ex)
         {
            success = false;
         }
         finally
         {
            // The loader is discarded whatever happened.
            _destroyLoader();
         }

         // If all was successful, then set the refresh flag for the next page
         if(success)
         {
            // Create mode: the existing remote tables page must list the newly loaded tables.
            if (_wizardMode == WizardMode.CREATE_MODEL)
            {
               _existingRemoteTablesPage.setRefresh();
            }
            else if (_wizardMode == WizardMode.UPDATE_SCHEMA)
            {
               // Update mode: compare the model's stored remote schema with the loaded one and
               // mark the update completion page.
               _remoteSchemaDiffList =
                  Diff.diffSchemas(_syncModel.getRemoteSchema(),
                                   _remoteDSchema,
                                   true);
               _updateSchemaCompletionPage.setRefresh();
            }
            
            _verified = true;
         }

         return success;
      }

      /**
       * Stores the existing remote's connection info, and in create mode its schema; in update
       * mode it is skipped when the remote is not being updated or no updates were found.
       */
      @Override
      public boolean deploy()
      {
         // In UPDATE_SCHEMA mode with updating the remote schema not selected
         // or no updates found: automatically deployed
         if(_wizardMode == WizardMode.UPDATE_SCHEMA &&
            (!_updateRemoteSchema ||
             !_updatesFound))
         {
            return true;
         }

         // If the user selected to use an existing remote database, then we need
         // to copy the connection info for it out of the Database object and
         // into the sync model.
         if(_existingRemoteRadioButton.isSelected())
         {
            // Save the connection info to the sync model
            AbstractConnectionInfo jdbcConnInfo =
               _remoteDatabase.getConnectionInfo();
            // Stored in create and update modes alike; the update-mode schema change itself is
            // applied by the outer deploy.
            ConnectionInfo remoteConnInfo = new ConnectionInfo(jdbcConnInfo);
            _syncModel.setRemoteConnectionInfo(remoteConnInfo);

            // Save the remote schema
            if (_wizardMode == WizardMode.CREATE_MODEL)
            {
               // Create mode only; a new remote's schema is stored by the new remote tables page
               // instead.
               _syncModel.setRemoteSchema(_remoteDSchema);
            }
         }

         return true;
      }

      /**
       * Replaces the remote connection: accepts SA, ASA or UL kinds, reports any other kind by its
       * long name, and always ends with the schema cleared and the page unverified.
       */
      private void _connect()
      {
         // Clean up the existing page state
         _destroyLoader();
         _destroyDatabase();

         // Attempt to connect
         AbstractConnectionInfo connInfo = null;
         // Update mode prefills the connect dialog from the model's stored remote connection.
         if (_wizardMode == WizardMode.UPDATE_SCHEMA)
         {
            ConnectionInfo remoteConnInfo =
               _syncModel.getRemoteConnectionInfo();
            if (remoteConnInfo != null)
            {
               connInfo =
                  (AbstractConnectionInfo)remoteConnInfo.getAbstractConnectionInfo();
            }
         }
         Database remote = Support.connect(getJDialog(),
                                           connInfo,
                                           true,
                                           false,
                                           false);
         if (remote != null)
         {
            // The kind is read from the JDBC connection itself.
            DatabaseKind remoteKind = DatabaseKind.kindOf(remote.getConnection());
            // The remote database must be SQL Anywhere or Adaptive Server
            // Anywhere or UltraLite
            if(remoteKind == DatabaseKind.SA ||
               remoteKind == DatabaseKind.ASA ||
               remoteKind == DatabaseKind.UL)
            {
               _remoteDatabase = remote;
               _remoteUserName = _remoteDatabase.getUserName();
               // The background load begins at once; verify displays it.
               _createLoader();
            }
            else
            {
               String error =
                  MessageText.format(Support.getString(
                                        "SYNCMODEL_ERRM_UNSUPPORTED_REMOTE"),
                                     new Object[]
                                     {
                                        remoteKind.getLongName(),
                                     });
               // The rejected kind's long name goes into the message.
               Support.showError(getJDialog(), error);
               remote = null;
            }
         }

         // Reset the verification state and refresh the page.
         _verified = false;
         // Cleared after success and failure alike, so verify must load again.
         _remoteDSchema = null;
         refresh();
      }

      /**
       * Same pattern as the consolidated page: one task in one status dialog, started now and
       * displayed by verify.
       */
      private void _createLoader()
      {
         Dbg.wassert(_remoteLoader == null);

         String remoteTitle =
            Support.getString("SYNCMODEL_WIZ_WINT_LOADING_REMOTE_SCHEMA");
         _remoteSchemaTask = new SchemaLoadTask(remoteTitle,
                                                _remoteDatabase,
                                                "remoteSchema",
                                                false);
         _remoteLoader = new SQLAnyTaskStatusDialog(getJDialog(),
                                                    remoteTitle,
                                                    new SQLAnyBaseTask[]
                                                    {
                                                    _remoteSchemaTask,
                                                    });
         _remoteLoader.start();
      }

      private void _destroyDatabase()
      {
         if(_remoteDatabase != null)
         {
            _remoteDatabase.disconnect();
            _remoteDatabase = null;
         }
      }

      private void _destroyLoader()
      {
         // Cancels and drains the task, ignoring any Throwable, before dropping both references.
         if(_remoteLoader != null)
         {
            _remoteLoader.cancel();
            try
            {
               // Collect the task's result after cancelling; any error is ignored.
               _remoteSchemaTask.getResult();
            }
            catch (Throwable th)
            {
            }
            _remoteLoader = null;
            _remoteSchemaTask = null;
         }
      }

      public void showHelp(boolean modal)
      {
         if(_wizardMode == WizardMode.CREATE_MODEL)
         {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_REMOTE",
                                  _dialogSupport,
                                  modal);
         }
         else
         {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_REMOTE_UPDATE_SCHEMA",
                                  _dialogSupport,
                                  modal);
         }
      }

      /**
       * Existing remote goes to the update completion page in update mode or to the existing
       * remote tables page in create mode; a new remote, or no selection at all, goes to the new
       * remote tables page.
       */
      @Override
      public int onWizardNext()
      {
         int newPageIndex = super.onWizardNext();
         if(newPageIndex == -1)
         {
            return -1;
         }

         if(_existingRemoteRadioButton.isSelected())
         {
            if(_wizardMode == WizardMode.UPDATE_SCHEMA)
            {
               newPageIndex = _updateSchemaCompletionPageIndex;
            }
            else
            {
               newPageIndex = _existingRemoteTablesPageIndex;
            }
         }
         else
         {
            newPageIndex = _newRemoteTablesPageIndex;
         }

         return newPageIndex;
      }

      @Override
      public void releaseResources()
      {
         // Closes the connection this page owns before removing listeners.
         _destroyLoader();
         _destroyDatabase();
         _newRemoteRadioButton.removeItemListener(this);
         _existingRemoteRadioButton.removeItemListener(this);
         _chooseButton.removeActionListener(this);
         super.releaseResources();
      }

      /*------------- ItemListener Interface Methods --------------*/

      public void itemStateChanged(ItemEvent itemEvent)
      {
         // No matter what was selected, empty out the remote schema result
         _remoteDSchema = null;

         // Do some setup based on new radio button selection
         if(itemEvent.getSource() == _existingRemoteRadioButton &&
            _remoteDatabase != null &&
            _remoteLoader == null)
         {
            // Switching to existing remote with a connection but no loader, one destroyed by an
            // earlier verify, restarts the background load.
            _createLoader();
         }

         // Invalidate the page
         enableComponents();
      }

      /*------------ ActionListener Interface Method --------------*/

      public void actionPerformed(ActionEvent e)
      {
         // Connects, then re-evaluates Next.
         _connect();

         // Invalidate the page
         enableComponents();
      }
   }

    /**
     * Lets the user tick consolidated tables that become the remote schema: verify checks names
     * and column types, copies the ticked tables into a new schema, strips download timestamp and
     * delete tracking columns, then generates mappings or a diff depending on the mode.
     */
    private class SyncModelWizNewRemoteTablesPage extends SQLAnyBaseWizardPageController
        implements ItemListener, ActionListener, SQLAnyTableCheckListener, Initializable {

        /**
         * True after a successful verify; any tick change clears it.
         */
        private boolean _verified;
        private boolean _init;
        private SQLAnyCheckTable _tablesCheckTable;
        private SybButton _selectAllButton;
        private SybButton _clearAllButton;
        private SybLabel _ownerTextLabel;
        private SQLAnyComboBox _ownerComboBox;
        private SybButton _selectOwnerButton;
        private SybMultiLineLabel _tablesTextMultiLineLabel;
        private SybLabel _selectTablesTextLabel;
        private SQLAnyGridBagPanel _subPanel;

        private SyncModelWizNewRemoteTablesPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                SyncModelWizard.ICON_SYNCMODEL_WIZ,
                Support.getString("SYNCMODEL_WIZ_WIZT_NEW_REMOTE"),
                Support.getString("SYNCMODEL_WIZ_WIZD_NEW_REMOTE"));

            // Update mode uses its own intro text.
            if (_wizardMode == WizardMode.UPDATE_SCHEMA) {
                _tablesTextMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_NEW_TABLES_INTRO_UPDATE"));
            } else {
                _tablesTextMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_NEW_TABLES_INTRO"));
            }

            _panel.add(_tablesTextMultiLineLabel,
                1, 0, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _selectTablesTextLabel = new SybLabel(
                Support.getString("SYNCMODEL_WIZ_QUEM_WHICH_CONS_TABLES"));

            _panel.add(_selectTablesTextLabel,
                1, 1, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            // Two columns, table name and owner; each row carries its DTable as user data.
            _tablesCheckTable = new SQLAnyCheckTable(
                new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(
                        Support.getString("TBLH_NAME"),
                        Support.getString("TBLH_NAME_TTIP")),
                    new SQLAnyTableColumnInfo(
                        Support.getString("TBLH_OWNER"),
                        Support.getString("TBLH_OWNER_TTIP"))
            });

            _selectTablesTextLabel.setLabelFor(_tablesCheckTable);
            // Preferred size of the table's scroll pane; the BOTH fill below still lets it grow.
            _tablesCheckTable.getScrollPane().setPreferredSize(
                new Dimension(350, 100));

            _subPanel.add(_tablesCheckTable.getScrollPane(),
                0, 0, 1, 0, 1.0, 1.0,
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _selectAllButton = new SybButton(
                Support.getString("SYNCMODEL_WIZ_BTTN_SELECT_ALL_CONS_TABLES"));

            _clearAllButton = new SybButton(
                Support.getString("SYNCMODEL_WIZ_BTTN_CLEAR_ALL_CONS_TABLES"));

            _subPanel.add(_selectAllButton,
                1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _subPanel.add(_clearAllButton,
                1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _ownerTextLabel = new SybLabel(
                Support.getString("SYNCMODEL_WIZ_LBCM_OWNER_CONS_TABLE"));

            _ownerComboBox = new SQLAnyComboBox();
            _ownerComboBox.setPopupExpandable(true);
            _ownerTextLabel.setLabelFor(_ownerComboBox);

            _selectOwnerButton = new SybButton(
                Support.getString("SYNCMODEL_WIZ_BTTN_SELECT_OWNER_CONS_TABLES"));

            // With weights 0.33 and 0.67 the two glues split spare height one third above and two
            // thirds below, placing the owner controls about a third of the way down.
            _subPanel.add(Box.createGlue(),
                1, 2, 1, 1, 0.0, 0.33,
                GridBagConstraints.WEST,
                GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE,
                0, 0);

            _subPanel.add(_ownerTextLabel,
                1, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_FIRST,
                0, 0);

            _subPanel.add(_ownerComboBox,
                1, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST,
                0, 0);

            _subPanel.add(_selectOwnerButton,
                1, 5, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS,
                0, 0);

            _subPanel.add(Box.createGlue(),
                1, 6, 1, 1, 0.0, 0.67,
                GridBagConstraints.WEST,
                GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE,
                0, 0);

            _panel.add(_subPanel,
                1, 2, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS_NONE,
                0, 0);
            // No settings needed, so the constructor's call completes init.
            init();
        }

        public void init() {
            if (_init)
                return;
            // Tick changes clear _verified so verify rebuilds.
            _tablesCheckTable.addTableCheckListener(this);
            _selectAllButton.addActionListener(this);
            _clearAllButton.addActionListener(this);
            _ownerComboBox.addItemListener(this);
            _selectOwnerButton.addActionListener(this);
            _init = true;
        }

        /**
         * Rebuilds owners and rows from the consolidated schema, then preselects the consolidated
         * user as owner and scrolls to that owner's first table.
         */
        public void refresh() {
            _ownerComboBox.setModel(new DefaultComboBoxModel(_getOwnerItems()));
            _populateTableList();

            // Skipped when no consolidated connection was made in this run, as in update mode when
            // only the remote is updated.
            if (_consolidatedUserName != null) {
                String user = _consolidatedUserName;
                _ownerComboBox.setSelectedItem(user);
                _scrollToOwner(user);
            }
        }

        /**
         * A TreeSet sorts and de-duplicates owner names: tables owned by dba, app and dba give the
         * items app then dba.
         */
        private Vector _getOwnerItems() {
            TreeSet sortedOwnerNames = new TreeSet();
            Vector ownerNames = new Vector();

            // A null table array yields an empty owner list.
            DTable[] dTables = _consolidatedDSchema.getTables();
            if (dTables != null) {
                for (DTable dTable : dTables) {
                    sortedOwnerNames.add(dTable.getOwnerName());
                }

                for (Iterator iter = sortedOwnerNames.iterator(); iter.hasNext(); ) {
                    ownerNames.addElement(new SQLAnyIconTextData(
                        UserBO.ICON_USER, (String) iter.next()));
                }

                Dbg.println("Owners: " + ownerNames.toString());
            }
            return ownerNames;
        }

        /**
         * Each row starts ticked when the model's stored remote schema already has a matching
         * table, and unticked otherwise or when no remote schema is stored.
         */
        private void _populateTableList() {
            DTable[] dTables = _consolidatedDSchema.getTables();
            DSchema remoteSchema = _syncModel.getRemoteSchema();

            boolean isInRemote = false;

            // Rows are cleared only when there are tables to list.
            if (dTables != null) {

                _tablesCheckTable.clear();

                for (int i = 0; i < dTables.length; i++) {
                    DTable dTable = dTables[i];

                    if (remoteSchema != null) {
                        isInRemote = (null != remoteSchema.findTable(dTable));
                    }

                    // isInRemote sets the row's initial tick; the DTable is the row's user data,
                    // read back by verify and _selectOwnedTables.
                    _tablesCheckTable.addRow(new Object[] {
                        new SQLAnyCheckIconTextUserData(
                            isInRemote,
                            true,
                            SyncModelBO.ICON_CONSTABLE,
                            dTable.getTableName(), dTable),
                            dTable.getOwnerName()
                    });
                }
            }
        }

        /**
         * Finds the first row whose owner column equals owner and scrolls it to the top; no match
         * leaves the view unchanged.
         */
        private void _scrollToOwner(String owner) {
            int row = -1;
            int count = _tablesCheckTable.getRowCount();
            for (int i = 0; i < count; i++) {
                if (_tablesCheckTable.getTextAt(i, 1).equals(owner)) {
                    row = i;
                    break;
                }
            }
            _scrollToRow(row, true);
        }

        /**
         * Finds the row by owner and table name, scrolls only as far as needed and selects it;
         * callers pass a table taken from a checked row.
         */
        private void _scrollToTable(String ownerName, String tableName) {
            int row = -1;
            int count = _tablesCheckTable.getRowCount();

            for (int i = 0; i < count; i++) {
                if (_tablesCheckTable.getTextAt(i, 1).equals(ownerName) &&
                    _tablesCheckTable.getTextAt(i, 0).equals(tableName)) {
                    row = i;
                    break;
                }
            }
            _scrollToRow(row, false);
            _tablesCheckTable.setRowSelectionInterval(row, row);
        }

        /**
         * The table's parent must be its viewport. With startAtTop the target rectangle gets the
         * viewport's size, so scrolling brings the row to the top; otherwise only the row's cell
         * is made visible. Negative rows are ignored.
         */
        private void _scrollToRow(int row, boolean startAtTop) {
            if (row >= 0) {
                JViewport viewport =
                    (JViewport) (_tablesCheckTable.getParent());
                Rectangle r =
                    _tablesCheckTable.getCellRect(row, 0, true);
                if (startAtTop) {
                    r.setSize(viewport.getExtentSize());
                }
                _tablesCheckTable.scrollRectToVisible(r);
            }
        }

        /**
         * Ticks every unticked table of the chosen owner; existing ticks are never removed.
         */
        private void _selectOwnedTables() {
            int[] rows = _tablesCheckTable.getUncheckedRows();
            String owner = _ownerComboBox.getSelectedString();

            for (int i = 0; i < rows.length; i++) {
                if (((DTable) _tablesCheckTable.getUserDataAt(rows[i], 0)).getOwnerName().equals(owner)) {
                    _tablesCheckTable.setRowChecked(rows[i], true);
                }
            }
        }

        /**
         * Owner controls need at least one owner; Next needs at least one ticked table.
         */
        public void enableComponents() {
            boolean notEmpty = (_ownerComboBox.getItemCount() > 0);
            _ownerComboBox.setEnabled(notEmpty);
            _selectOwnerButton.setEnabled(notEmpty);
            setProceedButtonsEnabled(_tablesCheckTable.getCheckedRows().length > 0);
        }

        /**
         * Validates the ticked tables, builds the remote schema from copies of them, drops the
         * download timestamp and delete tracking columns, then generates mappings in create mode
         * or a diff in update mode.
         */
        public boolean verify() {

            if (_wizardMode == WizardMode.UPDATE_SCHEMA &&
                !_updateRemoteSchema) {
                // Update mode without a remote update has nothing to build.
                return true;
            }

            // An existing remote was chosen, so this page's tables are not used.
            if (_useExistingRemote) {
                return true;
            }

            // Reuse needs a built schema and, in create mode, generated mappings; update mode
            // never generates mappings here.
            if (_verified &&
                _remoteDSchema != null &&
                (_tableMappings != null || _wizardMode == WizardMode.UPDATE_SCHEMA)) {
                Dbg.println("Skipping verify in new remote page");
                return true;
            }

            int[] rows = _tablesCheckTable.getCheckedRows();
            int numRows = rows.length;

            // No ticks clears the schema and keeps the user here.
            if (numRows <= 0) {
                _remoteDSchema = null;
                return false;
            } else {
                ArrayList tables = new ArrayList(numRows);
                // Full names are upper-cased, so two tables whose full names differ only in letter
                // case count as a clash.
                HashSet tableNames = new HashSet(numRows);

                for (int i = 0; i < numRows; i++) {
                    DTable consT = (DTable) _tablesCheckTable.getUserDataAt(rows[i], 0);

                    // Check for table name conflicts
                    if (!tableNames.add(consT.getFullName().toUpperCase())) {
                        // The second table of the clashing pair is scrolled to and selected before
                        // the error.
                        _scrollToTable(consT.getOwnerName(), consT.getTableName());
                        Support.showError(
                            getJDialog(),
                            MessageText.format(Support.getString("SYNCMODEL_ERRM_TABLE_NAME_CONFLICT"),
                                new Object[] { consT.getFullName() }));
                        return false;
                    }

                    // Column names are checked per table, also ignoring case.
                    DColumn columns[] = consT.getColumns();
                    HashSet columnIdents = new HashSet(columns.length);

                    for (DColumn col : columns) {
                        // Every column's JDBC type must be supported; the first unsupported one
                        // names table and column in the error.
                        if (!JDBCType.isSupportedType(col.getType().getType())) {
                            _scrollToTable(consT.getOwnerName(), consT.getTableName());
                            Support.showError(
                                getJDialog(),
                                MessageText.format(Support.getString("SYNCMODEL_ERRM_UNKNOWN_COLUMN_TYPE"),
                                    new Object[] { consT.getFullName(), col.getName() }));
                            return false;
                        }

                        // Check for column name conflicts
                        if (!columnIdents.add(col.getName().toUpperCase())) {
                            _scrollToTable(consT.getOwnerName(), consT.getTableName());
                            Support.showError(
                                getJDialog(),
                                MessageText.format(Support.getString("SYNCMODEL_ERRM_COLUMN_NAME_CONFLICT"),
                                    new Object[] { consT.getFullName(), col.getName() }));
                            return false;
                        }
                    }

                    // Only tables that passed every check are copied.
                    tables.add(consT);
                }

                // The copy is always built with the factory loaded for one fixed kind name,
                // whatever kind the consolidated database is.
                final Factory defaultFactory = FactoryLoader.load(DatabaseKind.kindOf("SQL Anywhere"));
                final DSchemaCopier copier = new DSchemaCopier(tables);

                // Copies the ticked tables out of the consolidated schema into a new schema made
                // by that factory.
                _remoteDSchema = copier.copy(_consolidatedDSchema, defaultFactory);
                Dbg.println("Created remote schema with " +
                    _remoteDSchema.getTables().length + " tables");

                DTable[] tables1 = _remoteDSchema.getTables();

                // Drop the download timestamp and delete tracking columns from the remote tables
                for (DTable table : tables1) {
                    // A mapping already in the model for this table supplies its own settings;
                    // otherwise the model defaults name the columns to drop.
                    TableMapping tm = _syncModel.getRemoteTableMapping(table.asTableReference());

                    SyncSettings ss;

                    if (tm != null) {
                        ss = tm.getSyncSettings();
                    } else {
                        ss = _syncModel.getDefaultSyncSettings();
                    }

                    DColumnName downloadCol = ss.getDownloadTimestampColumn();

                    // If the copied table has the download timestamp column it is removed,
                    // together with that mapping's column mapping when a mapping exists.
                    if (table.findColumn(downloadCol, false) != null) {
                        table.removeColumn(downloadCol, false);

                        if (tm != null) {
                            ColumnMapping cm;
                            if (null != (cm = tm.findMapping(downloadCol))) {
                                tm.removeMapping(cm);
                            }
                        }
                    }

                    DColumnName deleteTrackingCol = ss.getDeleteTrackingColumn();

                    // The delete tracking column is handled the same way.
                    if (table.findColumn(deleteTrackingCol, false) != null) {
                        table.removeColumn(deleteTrackingCol, false);

                        if (tm != null) {
                            ColumnMapping cm;
                            if (null != (cm = tm.findMapping(deleteTrackingCol))) {
                                tm.removeMapping(cm);
                            }
                        }
                    }
                }

                // Create mode: generate mappings between the new remote schema and the
                // consolidated schema.
                if (_wizardMode == WizardMode.CREATE_MODEL) {
                    IdentityMappingGenerator mapGen = new IdentityMappingGenerator();
                    _tableMappings = mapGen.generateTableMappings(_remoteDSchema, _consolidatedDSchema);

                    Dbg.println("Created identity mappings for " + _tableMappings.length + " pairs of tables");

                    // These pages build their lists from _tableMappings, so they must refresh.
                    _downloadSubsetUserPage.setRefresh();
                    _downloadSubsetRemotePage.setRefresh();
                    _uploadConflictResolutionPage.setRefresh();
                    _completionPage.setRefresh();
                } else if (_wizardMode == WizardMode.UPDATE_SCHEMA) {
                    // Update mode: diff the model's stored remote schema against the new one.
                    _remoteSchemaDiffList = Diff.diffSchemas(_syncModel.getRemoteSchema(), _remoteDSchema, true);
                    _updateSchemaCompletionPage.setRefresh();
                }

                _verified = true;
                return true;
            }
        }

        /**
         * Create mode with a new remote: store the schema and mappings, giving each mapping its
         * own settings built from the defaults.
         */
        @Override
        public boolean deploy() {
            // Existing remote and update mode store nothing here.
            if (_useExistingRemote ||
                _wizardMode == WizardMode.UPDATE_SCHEMA) {
                return true;
            }

            _syncModel.setRemoteSchema(_remoteDSchema);
            _syncModel.setTableMappings(_tableMappings);
            for (TableMapping tm : _tableMappings) {
                // A separate SyncSettings per mapping lets later pages change one table's settings
                // without affecting the others.
                tm.setSyncSettings(new SyncSettings(_syncSettings));
            }

            return true;
        }

        public void showHelp(boolean modal) {
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_NEW_REMOTE_TABLES",
                    _dialogSupport,
                    modal);
            } else {
                Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_NEW_REMOTE_TABLES_UPDATE_SCHEMA",
                    _dialogSupport,
                    modal);
            }
        }

        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            // Update mode ends at the update completion page; create mode continues to the
            // download type page, not visiting the table mappings page.
            if (_wizardMode == WizardMode.UPDATE_SCHEMA) {
                return _updateSchemaCompletionPageIndex;
            } else {
                return _downloadTypePageIndex;
            }
        }

        @Override
        public void releaseResources() {
            _tablesCheckTable.removeTableCheckListener(this);
            _selectAllButton.removeActionListener(this);
            _clearAllButton.removeActionListener(this);
            _ownerComboBox.removeItemListener(this);
            _selectOwnerButton.removeActionListener(this);
            // The check table is destroyed after its listener is removed.
            _tablesCheckTable.destroy();
            super.releaseResources();
        }

        /**
         * Choosing an owner scrolls to its first table.
         */
        public void itemStateChanged(ItemEvent e) {
            if (e.getSource() == _ownerComboBox) {
                _scrollToOwner(_ownerComboBox.getSelectedString());
            }
            enableComponents();
        }

        /**
         * Each button only changes ticks before the buttons are re-evaluated.
         */
        public void actionPerformed(ActionEvent e) {
            Object src = e.getSource();

            if (src == _selectAllButton) {
                _tablesCheckTable.checkAllRows();
            } else if (src == _clearAllButton) {
                _tablesCheckTable.uncheckAllRows();
            } else if (src == _selectOwnerButton) {
                _selectOwnedTables();
            }
            enableComponents();
        }

        /**
         * Any tick change invalidates the cached result, so the next verify rebuilds schema and
         * mappings.
         */
        public void valueChanged(SQLAnyTableCheckEvent e) {
            _verified = false;
            enableComponents();
        }
    }
    
    
    /**
     * A wizard page with table(s) and optional owner combo box.
     */
    private class SyncModelWizExistingRemoteTablesPage extends SQLAnyBaseWizardPageController
                                                       implements ItemListener, ActionListener, SQLAnyTableCheckListener, Initializable {
        // If verify() was last called and it succeeded, we don't want to
        // rerun verify() if the Next button is pushed again.
        private boolean _verified;
        
        // If true, then no owners were found.
        private boolean _noOwners = false;
        
        /**
         * Set once the listeners are attached.
         */
        private boolean _init;
        
        // Components of this page.
        private SQLAnyCheckTable _tablesCheckTable;
        private SybButton _selectAllButton;
        private SybButton _clearAllButton;
        private SybLabel _ownerTextLabel;
        private SQLAnyComboBox _ownerComboBox;
        private SybButton _selectOwnerButton;
        private SybLabel _selectTablesTextLabel;
        private SQLAnyGridBagPanel _subPanel;
        
        /**
         * Title and description differ between create and add-mapping modes.
         */
        private SyncModelWizExistingRemoteTablesPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODEL_WIZ, ((_wizardMode == WizardMode.CREATE_MODEL)
                                                      ? Support.getString("SYNCMODEL_WIZ_WIZT_EXISTING_REMOTE")
                                                      : Support.getString("SYNCMODEL_WIZ_WIZT_EXISTING_REMOTE_ADD_MAPPINGS")),
                                                     ((_wizardMode == WizardMode.CREATE_MODEL)
                                                      ? Support.getString("SYNCMODEL_WIZ_WIZD_EXISTING_REMOTE")
                                                      : Support.getString("SYNCMODEL_WIZ_WIZD_EXISTING_REMOTE_ADD_MAPPINGS")));

            String descKey;
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                descKey = "SYNCMODEL_WIZ_QUEM_WHICH_REMOTE_TABLES";
            } else {
                descKey = "SYNCMODEL_WIZ_QUEM_WHICH_REMOTE_TABLES_ADD_MAPPINGS";
            }

            // Select remote tables and owner combo.
            _selectTablesTextLabel = new SybLabel(Support.getString(descKey));
            _panel.add(_selectTablesTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _tablesCheckTable = new SQLAnyCheckTable(new SQLAnyTableColumnInfo[] { new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                                                                                   new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP")) });

            // Enable keyboard mnemonics.
            _selectTablesTextLabel.setLabelFor(_tablesCheckTable);

            // This may not be the best number, but works well enough.
            _tablesCheckTable.getScrollPane().setPreferredSize(new Dimension(350, 100));
            _subPanel.add(_tablesCheckTable.getScrollPane(), 0, 0, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            _selectAllButton = new SybButton(Support.getString("SYNCMODEL_WIZ_BTTN_SELECT_ALL_REMOTE_TABLES"));
            _clearAllButton = new SybButton(Support.getString("SYNCMODEL_WIZ_BTTN_CLEAR_ALL_REMOTE_TABLES"));
            _subPanel.add(_selectAllButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _subPanel.add(_clearAllButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _ownerTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_OWNER_REMOTE_TABLE"));
            _ownerComboBox = new SQLAnyComboBox();
            _ownerComboBox.setPopupExpandable(true);

            // Enable keyboard mnemonics.
            _ownerTextLabel.setLabelFor(_ownerComboBox);

            _selectOwnerButton = new SybButton(Support.getString("SYNCMODEL_WIZ_BTTN_SELECT_OWNER_REMOTE_TABLES"));

            // Same one-third and two-thirds glue split as the new remote tables page.
            _subPanel.add(Box.createGlue(), 1, 2, 1, 1, 0.0, 0.33, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _subPanel.add(_ownerTextLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _subPanel.add(_ownerComboBox, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _subPanel.add(_selectOwnerButton, 1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _subPanel.add(Box.createGlue(), 1, 6, 1, 1, 0.0, 0.67, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(_subPanel, 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            init();
        }

        public void init() {
            if (_init) {
                return;
            }

            // Add a listener so we can see which tables get selected and unselected.
            _tablesCheckTable.addTableCheckListener(this);

            _selectAllButton.addActionListener(this);
            _clearAllButton.addActionListener(this);
            _ownerComboBox.addItemListener(this);
            _selectOwnerButton.addActionListener(this);

            _init = true;
        }

        /**
         * Lists the remote schema's owners and tables, preselecting the remote user's owner when
         * one is known.
         */
        public void refresh() {
            if (_wizardMode == WizardMode.ADD_MAPPINGS) {
                // Add-mapping mode never loads a remote database, so the model's stored remote
                // schema is used.
                _remoteDSchema = _syncModel.getRemoteSchema();              
            }

            // Populate the owner comboBox.
            Vector ownerItems = _getOwnerItems();
            // With no owners the previous combo model is kept and the owner controls are disabled
            // below.
            if (ownerItems.isEmpty()) {
                _noOwners = true;
            } else {
                _ownerComboBox.setModel(new DefaultComboBoxModel<Object>(ownerItems));
                _noOwners = false;
            }

            // Populate the tables list.
            _populateTableList();

            // The remote user name exists only after a remote connection in this run; in
            // add-mapping mode it stays null.
            if (_remoteUserName != null && !_noOwners) {
                String remoteUserName = _remoteUserName;

                // Select the current owner.
                _ownerComboBox.setSelectedItem(remoteUserName);

                // Scroll to the current owner.
                _scrollToOwner(remoteUserName);
            }
            _ownerTextLabel.setEnabled(!_noOwners);
            _ownerComboBox.setEnabled(!_noOwners);
            _selectOwnerButton.setEnabled(!_noOwners);
        }

        // Also sorts the owner list
        private Vector _getOwnerItems() {
            // Null owner names are skipped; the TreeSet sorts the rest and removes duplicates.
            TreeSet ownerNames = new TreeSet();
            Vector ownerItems = new Vector();
            DTable[] tables = _remoteDSchema.getTables();

            if (tables != null) {
                for (DTable table : tables) {
                    if (table.getOwnerName() != null) {
                        ownerNames.add(table.getOwnerName());
                    }
                }

                Iterator oni = ownerNames.iterator();

                while (oni.hasNext()) {
                    ownerItems.addElement(new SQLAnyIconTextData(UserBO.ICON_USER, oni.next().toString()));
                }

                Dbg.println("Owners: " + ownerItems.toString());
            }

            return ownerItems;
        }

        // Populates the remote tables list
        private void _populateTableList() {
            DTable[] tables = _remoteDSchema.getTables();
            // In add-mapping mode tables already mapped in the model are hidden.
            boolean filterNonAdded = _wizardMode == WizardMode.ADD_MAPPINGS;

            if (tables != null) {
                _tablesCheckTable.clear();

                for (int i = 0; i < tables.length; i++) {
                    DTable table = tables[i];

                    // A remote table that already has a mapping is skipped, so only unmapped
                    // tables are offered; all rows start unticked.
                    if (filterNonAdded && _syncModel.getRemoteTableMapping(table.getTableName())!=null) {
                        continue;
                    }
                    _tablesCheckTable.addRow(new Object[] { new SQLAnyCheckIconTextUserData(false, true, SyncModelBO.ICON_REMTABLE, table.getTableName(), table),
                                                            table.getOwnerName() });
                }
            }
        }

        // Finds the first occurrence of an owner and scrolls to it.
        private void _scrollToOwner(String owner) {
            // Scroll to the specified owner.
            int row = -1;
            int rows = _tablesCheckTable.getRowCount();

            for (int r = 0; r < rows; r++) {
                if (_tablesCheckTable.getTextAt(r, 1).equals(owner)) {
                    row = r;
                    break;
                }
            }

            // Always scrolls the owner's first row to the top of the viewport.
            if (row >= 0) {
                JViewport vp = (JViewport) _tablesCheckTable.getParent();
                Rectangle cellRect = _tablesCheckTable.getCellRect(row, 0, true);
                cellRect.setSize(vp.getExtentSize());
                _tablesCheckTable.scrollRectToVisible(cellRect);
            }
        }

        private void _selectOwnedTables() {
            int[] rows = _tablesCheckTable.getUncheckedRows();
            String owner = _ownerComboBox.getSelectedString();

            for (int i = 0; i < rows.length; i++) {
                if (((DTable) _tablesCheckTable.getUserDataAt(rows[i], 0)).getOwnerName().equals(owner)) {
                    _tablesCheckTable.setRowChecked(rows[i], true);
                }
            }
        }

        public void enableComponents() {
            // Owner controls need items; Next needs a ticked table.
            boolean enabled = _ownerComboBox.getItemCount() > 0;

            _ownerComboBox.setEnabled(enabled);
            _selectOwnerButton.setEnabled(enabled);
            setProceedButtonsEnabled((_tablesCheckTable.getCheckedRows().length > 0));
        }

        // Called when the next button is pressed
        public boolean verify() {
            // Acts only for an existing remote; in add-mapping mode _useExistingRemote is always
            // true.
            if (!_useExistingRemote) {
                return true;
            }
            // Pressing Next again reuses the schema and mappings.
            if (_verified && _remoteDSchema!=null && _tableMappings!=null) {
                // just reuse existing, rather than starting over
                // will happen when the Next button is pressed more than once
                Dbg.println("Skipping verify in existing remote page");
                return true;
            }
            
            int[] rows = _tablesCheckTable.getCheckedRows();
            int len = rows.length;
            
            // No ticks clears the remote schema and keeps the user here.
            if (len <= 0) {
                _remoteDSchema = null;
                return false;
            }

            ArrayList dTables = new ArrayList(len);
            for (int i = 0; i < len; i++) {
                // Ticked tables are collected from the rows' user data.
                dTables.add((DTable) _tablesCheckTable.getUserDataAt(rows[i], 0));
            }
            
            try {
            	// Best-guess mappings for the ticked tables; if that throws
            	// TableMappingFailedException an information message is shown and identity
            	// mappings are generated from the same inputs instead.
            	BestGuessMappingGenerator mappingGen = new BestGuessMappingGenerator();
                _tableMappings = mappingGen.generateTableMappings(dTables, _remoteDSchema, _consolidatedDSchema, true);
                Dbg.println("Created best-guess mappings for " + _tableMappings.length + 
                		" pairs of tables");
            }
            
            catch (TableMappingFailedException tmfe) {
            	Support.showInfo(getJDialog(), Support.getString("TBLMAP_TASK_ERRM_OUT_OF_MEM"));
                Dbg.println("Failed to create best-guess mappings for.");
                	// Revert to mapping generator that generates exact matches.
                IdentityMappingGenerator identMappingGen = new IdentityMappingGenerator();
                _tableMappings = identMappingGen.generateTableMappings(dTables, _remoteDSchema, _consolidatedDSchema, true);
                Dbg.println("Created identity mappings for " + _tableMappings.length + 
                		" pairs of tables");
            }
            
            // Create mode writes schemas and mappings into the model being built; add-mapping mode
            // builds a separate model with only the new mappings over the model's own consolidated
            // schema, which the table mappings page edits.
            if(_wizardMode == WizardMode.CREATE_MODEL){
                _syncModel.setRemoteSchema(_remoteDSchema);
                _syncModel.setConsolidatedSchema(_consolidatedDSchema);
                _syncModel.setTableMappings(_tableMappings);
            }else{
                _newMappingsSyncModel = new DatabaseSyncModel();
                _newMappingsSyncModel.setRemoteSchema(_remoteDSchema);
                _newMappingsSyncModel.setConsolidatedSchema(_syncModel.getConsolidatedSchema());
                _newMappingsSyncModel.setTableMappings(_tableMappings);
            }

            // Copy the global sync settings to each table mapping
            for(TableMapping tableMapping : _tableMappings){
            	// Each mapping gets its own settings built from the defaults.
            	tableMapping.setSyncSettings(new SyncSettings(_syncSettings));
            }

            // The table mappings page depends on this page, so mark it for refresh.
            _tableMappingsPage.setRefresh();

            if(_wizardMode == WizardMode.CREATE_MODEL) {
                // The remaining pages are only refreshed when creating a model.
                _downloadSubsetUserPage.setRefresh();
                _downloadSubsetRemotePage.setRefresh();
                _uploadConflictResolutionPage.setRefresh();
                _completionPage.setRefresh();
            }
            
            _verified = true;
            return true;
        }

        /**
         * Everything was stored by verify; nothing is written here.
         */
        @Override
        public boolean deploy() {
            if (!_useExistingRemote) {
                return true;
            }

            return true;
        }

        public void showHelp(boolean isModal) {
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_EXISTING_REMOTE_TABLES", _dialogSupport, isModal);
            } else {
                Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_EXISTING_REMOTE_TABLES_ADD_MAPPINGS", _dialogSupport, isModal);
            }
        }

        @Override
        public void releaseResources() {
            _tablesCheckTable.removeTableCheckListener(this);
            _selectAllButton.removeActionListener(this);
            _clearAllButton.removeActionListener(this);
            _ownerComboBox.removeItemListener(this);
            _selectOwnerButton.removeActionListener(this);
            _tablesCheckTable.destroy();
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            if (e.getSource() == _ownerComboBox) {
                _scrollToOwner(_ownerComboBox.getSelectedString());
            }

            enableComponents();
        }

        public void actionPerformed(ActionEvent e) {
            Object src = e.getSource();

            if (src == _selectAllButton) {
                _tablesCheckTable.checkAllRows();
            } else if (src == _clearAllButton) {
                _tablesCheckTable.uncheckAllRows();
            } else if (src == _selectOwnerButton) {
                _selectOwnedTables();
            }

            enableComponents();
        }

        public void valueChanged(SQLAnyTableCheckEvent e) {
            // Any tick change forces the next verify to regenerate mappings.
            _verified = false;
            enableComponents();
        }
    }
    
    /**
     * Shows the generated mappings in a table mapping editor bound to the model being created, or
     * to the separate new-mappings model in add-mapping mode; Next stays disabled while any
     * mapping lacks a consolidated table.
     */
    private class SyncModelWizTableMappingsPage
        extends SQLAnyBaseWizardPageController
        implements MLTableMappingEditorEditorListener {

        /**
         * Registered with the editor in the constructor and unregistered in releaseResources.
         */
        private ColumnRemapper _columnRemapper;
        private MLTableMappingEditor _truncatedTableMappingEditor;
        private SybMultiLineLabel _introMultiLineLabel;
        private SybMultiLineLabel _columnMappingMultiLineLabel;
        private SybMultiLineLabel _verifyColumnMappingMultiLineLabel;

        private SyncModelWizTableMappingsPage(SCDialogSupport dialogSupport) {
            // The description text depends on the mode; the last argument, passed as a number,
            // also differs by mode.
            super(dialogSupport,
                ICON_SYNCMODEL_WIZ,
                Support.getString("SYNCMODEL_WIZ_WIZT_TABLE_MAPPINGS"),
                (_wizardMode == WizardMode.CREATE_MODEL ?
                 Support.getString("SYNCMODEL_WIZ_WIZD_TABLE_MAPPINGS") :
                 Support.getString(
                        "SYNCMODEL_WIZ_WIZD_TABLE_MAPPINGS_ADD_MAPPINGS")),
                (_wizardMode == WizardMode.CREATE_MODEL ?
                 32 :
                 16777280));

            _introMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_SENT_TABLE_MAPPING_INTRO"));
            _panel.add(_introMultiLineLabel,
                1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // The editor reports its editing events to this page.
            _truncatedTableMappingEditor =
                new MLTableMappingEditor(false);
			_truncatedTableMappingEditor.addTableMappingEditorEditorListener(this);

            _columnRemapper =
                new ColumnRemapper();
            _columnRemapper.register(_truncatedTableMappingEditor);


            // Halve the editor's preferred height
            Dimension preferredSize =
                _truncatedTableMappingEditor.getScrollPane().getPreferredSize();
            // Integer halving of the editor's preferred height: 301 becomes 150.
            preferredSize.height = preferredSize.height / 2;
            _truncatedTableMappingEditor.getScrollPane().setPreferredSize(
                preferredSize);

            _panel.add(_truncatedTableMappingEditor.getScrollPane(),
                1, 2, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _columnMappingMultiLineLabel =
                new SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_TABLE_MAPPING_2ND"));
            _panel.add(_columnMappingMultiLineLabel,
                1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _verifyColumnMappingMultiLineLabel =
                new SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_TABLE_MAPPING_3RD"));
            _panel.add(_verifyColumnMappingMultiLineLabel,
                1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);
        }

        /**
         * The first mapping without a consolidated table disables Next; an empty mapping array
         * enables it.
         */
        public void enableComponents() {
            TableMapping[] tableMappings =
                _truncatedTableMappingEditor.getDatabaseSyncModel().getTableMappings();
            int i;
            for (i = 0; i < tableMappings.length; i++) {
                if (tableMappings[i].getConsolidatedTable() == null) {
                    setProceedButtonsEnabled(false);
                    return;
                }
            }

            setProceedButtonsEnabled(true);
        }
        
        /**
         * Binds the editor to the right model and reloads it from memory before checking Next.
         */
        public void refresh() {
            // Update the table mapping editor
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                _truncatedTableMappingEditor.setDatabaseSyncModel(_syncModel);
            } else {
                _truncatedTableMappingEditor.setDatabaseSyncModel(
                    _newMappingsSyncModel);
            }
            _truncatedTableMappingEditor.loadFromMemory();
            enableComponents();
        }

        /**
         * Marks the completion page stale only for a new remote and always returns true; in
         * add-mapping mode _useExistingRemote is true, so the completion page, which does not
         * exist there, is not touched.
         */
        public boolean verify() {
            if (!_useExistingRemote) {
                // Refresh the completion page
                _completionPage.setRefresh();
            }
            return true;
            
        }

        public boolean deploy() {
            // In add-mapping mode the generated mappings are appended to the caller's list.
            if (_wizardMode == WizardMode.ADD_MAPPINGS) {
                for (TableMapping t : _tableMappings) {
                    _tableMappingList.add(t);
                }
            }

            return true;
        }

        /**
         * Every veto-style callback returns true, so editing is never blocked; only committed and
         * reverted edits re-check Next.
         */
        public boolean editingStarting(MLTableMappingEditorEditorEvent event) {
            return true;
        }

        public void editingStarted(MLTableMappingEditorEditorEvent event) {}

        public boolean editingStopping(MLTableMappingEditorEditorEvent event) {
            return true;
        }

        public void editingStopped(MLTableMappingEditorEditorEvent event) {}

        public boolean editingCanceling(MLTableMappingEditorEditorEvent event) {
            return true;
        }

        public void editingCanceled(MLTableMappingEditorEditorEvent event) {}

        public boolean editingCommitting(MLTableMappingEditorEditorEvent event) {
            return true;
        }

        public void editingCommitted(MLTableMappingEditorEditorEvent event) {
        	enableComponents();
    	}

        public boolean editingReverting(MLTableMappingEditorEditorEvent event) {
            return true;
        }

        public void editingReverted(MLTableMappingEditorEditorEvent event) {
        	enableComponents();
        }
        	
        public void showHelp(boolean modal) {
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_TABLE_MAPPINGS",
                    _dialogSupport, modal);
            } else {
                Support.showHelpIndex(
                    "HELP_ML_SYNCMODEL_WIZ_TABLE_MAPPINGS_ADD_MAPPINGS",
                    _dialogSupport, modal);
            }
        }

        public void releaseResources() {
            _columnRemapper.unregister(_truncatedTableMappingEditor);
            super.releaseResources();
        }
    }

    /**
     * Chooses timestamp, snapshot or custom download for all tables and routes to the matching
     * follow-up page.
     */
    private class SyncModelWizDownloadTypePage
        extends SQLAnyBaseWizardPageController
        implements Initializable {

        private boolean _init;
        private SybMultiLineLabel _typeQuesMultiLineLabel;
        private SybRadioButton _timestampRadioButton;
        private SybMultiLineLabel _timestampDescMultiLineLabel;
        private SybRadioButton _snapshotRadioButton;
        private SybMultiLineLabel _snapshotDescMultiLineLabel;
        private SybRadioButton _customRadioButton;
        private SybMultiLineLabel _customDescMultiLineLabel;
        private SybMultiLineLabel _typeNoteMultiLineLabel;

        private SyncModelWizDownloadTypePage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                ICON_SYNCMODEL_WIZ,
                Support.getString("SYNCMODEL_WIZ_WIZT_DOWNLOAD_TYPE"),
                Support.getString("SYNCMODEL_WIZ_WIZD_DOWNLOAD_TYPE"),
                16777312);

            // Download type question
            _typeQuesMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_QUES_DOWNLOAD_TYPE"));
            _panel.add(_typeQuesMultiLineLabel,
                1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Timestamp radio button
            _timestampRadioButton = new
                SybRadioButton(Support.getString(
                    "SYNCMODEL_WIZ_RADB_TIMESTAMP_DOWNLOAD"));
            _timestampDescMultiLineLabel = new
                SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_TIMESTAMP_DOWNLOAD"));
            _panel.add(_timestampRadioButton,
                1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_timestampDescMultiLineLabel,
                1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Snapshot radio button
            _snapshotRadioButton = new
                SybRadioButton(Support.getString(
                    "SYNCMODEL_WIZ_RADB_SNAPSHOT_DOWNLOAD"));
            _snapshotDescMultiLineLabel = new
                SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_SNAPSHOT_DOWNLOAD"));
            _panel.add(_snapshotRadioButton,
                1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_snapshotDescMultiLineLabel,
                1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Custom radio button
            _customRadioButton = new
                SybRadioButton(Support.getString(
                    "SYNCMODEL_WIZ_RADB_CUSTOM_DOWNLOAD"));
            _customDescMultiLineLabel = new
                SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_CUSTOM_DOWNLOAD"));
            _panel.add(_customRadioButton,
                1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_customDescMultiLineLabel,
                1, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Radio button group
            SQLAnyButtonGroup.createButtonGroup(
                new SybRadioButton[] {
                    _timestampRadioButton,
                    _snapshotRadioButton,
                    _customRadioButton });

            // Note
            _typeNoteMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_NOTE_DOWNLOAD_TYPE"));
            _panel.add(_typeNoteMultiLineLabel,
                1, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Glue
            _panel.add(Box.createGlue(),
                1, 9, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Returns early while _syncSettings is null; the consolidated page calls init() again
            // once settings exist.
            init();
        }

        /**
         * Preselects the stored download type once; it adds no listeners.
         */
        public void init() {
            if (_init) {
                return;
            }

            if (_syncSettings == null) {
                return;
            }

            // Select radio button
            DownloadType downloadType =
                _syncSettings.getDownloadType();
            // Any download type other than the three offered throws.
            if (downloadType == DownloadType.TIMESTAMP) {
                _timestampRadioButton.setSelected(true);
            } else if (downloadType == DownloadType.SNAPSHOT) {
                _snapshotRadioButton.setSelected(true);
            } else if (downloadType == DownloadType.CUSTOM) {
                _customRadioButton.setSelected(true);
            } else {
                throw new IllegalArgumentException();
            }

            _init = true;
        }

        /**
         * Records the chosen type; with no radio selected it throws.
         */
        public boolean verify() {
            if (_timestampRadioButton.isSelected()) {
                _downloadType = DownloadType.TIMESTAMP;
            } else if (_snapshotRadioButton.isSelected()) {
                _downloadType = DownloadType.SNAPSHOT;
            } else if (_customRadioButton.isSelected()) {
                _downloadType = DownloadType.CUSTOM;
            } else {
                throw new IllegalArgumentException();
            }
            return true;
        }

        /**
         * Writes the type to the defaults and to every mapping's settings in the model.
         */
        public boolean deploy() {
            TableMapping[] tableMappings =
                _syncModel.getTableMappings();
            _syncSettings.setDownloadType(_downloadType);
            for (TableMapping t : tableMappings) {
                // Every mapping must already carry its own settings.
                Dbg.wassert(t.getSyncSettings() != null);
                t.getSyncSettings().setDownloadType(_downloadType);
            }

            return true;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_TYPE",
                _dialogSupport, modal);
        }

        /**
         * Custom goes straight to conflict detection, skipping the timestamp, deletes and subset
         * pages; timestamp goes to its options page; snapshot goes to the deletes page.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            int nextPage;
            if (_customRadioButton.isSelected()) {
                // custom page
                nextPage = _uploadConflictDetectionPageIndex;
            } else if (_timestampRadioButton.isSelected()) {
                // timestamp page
                nextPage = _downloadTypeTimestampPageIndex;
            } else {
                // delete page
                nextPage = _downloadDeletesPageIndex;
            }

            return nextPage;
        }
    }

    /**
     * Asks for the download timestamp column name and whether the timestamp is read from shadow
     * tables.
     */
    private class SyncModelWizDownloadTypeTimestampPage
        extends SQLAnyBaseWizardPageController
        implements Initializable {

        private boolean _init;
        private SybRadioButton _timestampShadowRadioButton;
        private SybRadioButton _timestampColumnRadioButton;
        private SybMultiLineLabel _timestampOptionsMultiLineLabel;
        private SybMultiLineLabel _timestampShadowDescMultiLineLabel;
        private SybMultiLineLabel _timestampColumnDescMultiLineLabel;
        private SybLabel _timestampColumnLabel;
        private SQLAnyTextField _timestampColumnTextField;

        private SyncModelWizDownloadTypeTimestampPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                ICON_SYNCMODEL_WIZ,
                Support.getString(
                    "SYNCMODEL_WIZ_WIZT_DOWNLOAD_TYPE_TIMESTAMP"),
                Support.getString(
                    "SYNCMODEL_WIZ_WIZD_DOWNLOAD_TYPE_TIMESTAMP"),
                16777312);

            // Timestamp options
            _timestampOptionsMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_SENT_TIMESTAMP_OPTIONS"));
            _panel.add(_timestampOptionsMultiLineLabel,
                0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Timestamp column
            _timestampColumnLabel = new SybLabel(
                Support.getString(
                    "SYNCMODEL_WIZ_LBCM_TIMESTAMP_COLUMN_NAME"));
            _timestampColumnTextField = new SQLAnyTextField();
            _timestampColumnLabel.setLabelFor(_timestampColumnTextField);
            _panel.add(_timestampColumnLabel,
                0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(_timestampColumnTextField,
                1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // Timestamp column table radio button
            _timestampColumnRadioButton = new
                SybRadioButton(Support.getString(
                    "SYNCMODEL_WIZ_RADB_USE_TIMESTAMP_COLUMNS"));
            _timestampColumnDescMultiLineLabel = new
                SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_USE_TIMESTAMP_COLUMNS"));
            _panel.add(_timestampColumnRadioButton,
                0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_timestampColumnDescMultiLineLabel,
                0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);

            // Timestamp shadow table radio button
            _timestampShadowRadioButton = new
                SybRadioButton(Support.getString(
                    "SYNCMODEL_WIZ_RADB_USE_SHADOW_TABLES"));
            _timestampShadowDescMultiLineLabel = new
                SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_USE_SHADOW_TABLES"));
            _panel.add(_timestampShadowRadioButton,
                0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(_timestampShadowDescMultiLineLabel,
                0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);

            // Radio button group
            SQLAnyButtonGroup.createButtonGroup(
                new SybRadioButton[] {
                    _timestampColumnRadioButton, _timestampShadowRadioButton });

            // Glue
            _panel.add(Box.createGlue(),
                1, 9, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Returns early while settings are missing.
            init();
        }

        /**
         * Loads the column name and shadow-table flag once; no listeners are added.
         */
        public void init() {
            if (_init) {
                return;
            }

            if (_syncSettings == null) {
                return;
            }

            // Load timestamp column
            _timestampColumnTextField.setText(
                _syncSettings.getDownloadTimestampColumn().getName());
            // The shadow-table flag chooses which radio starts selected.
            if (_syncSettings.isDownloadTimestampFromShadowTable()) {
                _timestampShadowRadioButton.setSelected(true);
            } else {
                _timestampColumnRadioButton.setSelected(true);
            }

            _init = true;
        }

        /**
         * A blank column name is refused only when the download type is TIMESTAMP.
         */
        public boolean verify() {
            if (_downloadType == DownloadType.TIMESTAMP) {
                String columnName = _timestampColumnTextField.getText().trim();
                if (columnName.length() == 0) {
                    Support.showError(getJDialog(),
                        Support.getString("SYNCMODEL_ERRM_COLUMN_NAME_EMPTY"));
                    _timestampColumnTextField.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        /**
         * Writes the column and shadow flag to the defaults and every mapping, and only for
         * TIMESTAMP downloads.
         */
        public boolean deploy() {
            TableMapping[] tableMappings =
                _syncModel.getTableMappings();

            // Set timestamp fields;
            if (_downloadType == DownloadType.TIMESTAMP) {
                // One DColumnReference instance is shared by the defaults and every mapping.
                DColumnReference timestampCol = new
                    DColumnReference(_timestampColumnTextField.getText().trim());
                boolean isShadowTableTimestamp =
                    _timestampShadowRadioButton.isSelected();

                _syncSettings.setDownloadTimestampColumn(timestampCol);
                _syncSettings.setDownloadTimestampFromShadowTable(isShadowTableTimestamp);

                for (TableMapping t : tableMappings) {
                    SyncSettings syncSettings = t.getSyncSettings();
                    syncSettings.setDownloadTimestampColumn(timestampCol);
                    syncSettings.setDownloadTimestampFromShadowTable(isShadowTableTimestamp);
                }
            }

            return true;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex(
                "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_TYPE_TIMESTAMP",
                _dialogSupport, modal);
        }
    }

    /**
     * Asks whether deletes are downloaded and, for non-snapshot downloads, whether they are
     * tracked with shadow tables (a timestamp column) or logically (a column with deleted and
     * non-deleted values).
     */
    private class SyncModelWizDownloadDeletesPage
        extends SQLAnyBaseWizardPageController
        implements ItemListener, Initializable {

        private boolean _init;
        private SybMultiLineLabel _deleteSnapshotMultiLineLabel;
        private SQLAnyGridBagPanel _deleteSubPanel;
        private SybRadioButton _deleteYesRadioButton;
        private SybRadioButton _deleteNoRadioButton;
        private SQLAnyGridBagPanel _shadowTablesSubPanel;
        private SybRadioButton _shadowTablesRadioButton;
        private SybRadioButton _logicalDeletesRadioButton;
        private SybMultiLineLabel _deleteTrackMultiLineLabel;
        private SybMultiLineLabel _deleteTrackQuesMultiLineLabel;
        private SybMultiLineLabel _shadowTablesMultiLineLabel;
        private SybMultiLineLabel _logicalDeletesMultiLineLabel;
        private SybLabel _timestampColumnLabel;
        private SybLabel _logicalColumnLabel;
        private SybLabel _logicalDeletedValueLabel;
        private SybLabel _logicalNonDeletedValueLabel;
        private SQLAnyTextField _timestampColumnTextField;
        private SQLAnyTextField _logicalColumnTextField;
        private SQLAnyTextField _logicalDeletedValueTextField;
        private SQLAnyTextField _logicalNonDeletedValueTextField;
        private SQLAnyGridBagPanel _topSubPanel;
        private SybMultiLineLabel _deleteQuesMultiLineLabel;

        private SyncModelWizDownloadDeletesPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                ICON_SYNCMODEL_WIZ,
                Support.getString("SYNCMODEL_WIZ_WIZT_DOWNLOAD_DELETES"),
                Support.getString("SYNCMODEL_WIZ_WIZD_DOWNLOAD_DELETES"),
                16777312);
            
            _deleteQuesMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_QUES_DOWNLOAD_DELETES"));
            _panel.add(_deleteQuesMultiLineLabel,
                1,
                0,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS,
                0,
                0);
            
            // Yes and No sit side by side in a sub panel.
            _topSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            
            _deleteYesRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_DOWNLOAD_DELETES_YES"));
            _topSubPanel.add(_deleteYesRadioButton,
                0,
                0,
                1,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS,
                0,
                0);
            _deleteNoRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_DOWNLOAD_DELETES_NO"));
            _topSubPanel.add(_deleteNoRadioButton,
                1,
                0,
                1,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS,
                0,
                0);
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{
                _deleteYesRadioButton,
                _deleteNoRadioButton});
            // Glue in the last column takes the spare width, keeping both radios at the left.
            _topSubPanel.add(Box.createGlue(),
                2,
                0,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);
            _panel.add(_topSubPanel,
                1,
                1,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);
            
            // Shown instead of the tracking panel when the download type is snapshot.
            _deleteSnapshotMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_DELETES_SNAPSHOT"));
            _panel.add(_deleteSnapshotMultiLineLabel,
                1,
                2,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS,
                0,
                0);
            // Holds all tracking choices; hidden for snapshot downloads.
            _deleteSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            
            _deleteTrackMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_DELETES_TRACK"));
            _deleteTrackQuesMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_QUES_DELETES_TRACK"));
            _deleteSubPanel.add(_deleteTrackMultiLineLabel,
                0,
                0,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS,
                0,
                0);
            _deleteSubPanel.add(_deleteTrackQuesMultiLineLabel,
                0,
                1,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS,
                0,
                0);
            
            _shadowTablesRadioButton = new SybRadioButton(
                    Support.getString("SYNCMODEL_WIZ_RADB_DELETES_SHADOW_TABLES"));
            _shadowTablesMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_DELETES_SHADOW_TABLES"));
            _deleteSubPanel.add(_shadowTablesRadioButton,
                0,
                2,
                0,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_FIRST,
                0,
                0);
            _deleteSubPanel.add(_shadowTablesMultiLineLabel,
                0,
                3,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_INDENT_LAST,
                0,
                0);
            
            // Panel for the shadow-table timestamp column.
            _shadowTablesSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_INDENT_NONE);
            
            _timestampColumnLabel = new SybLabel(
                    Support.getString("SYNCMODEL_WIZ_LBCM_DELETES_SHADOW_TABLES_COLUMN_NAME"));
            _timestampColumnTextField = new SQLAnyTextField();
            _timestampColumnLabel.setLabelFor(_timestampColumnTextField);
            _shadowTablesSubPanel.add(_timestampColumnLabel,
                0,
                0,
                1,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _shadowTablesSubPanel.add(_timestampColumnTextField,
                1,
                0,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _deleteSubPanel.add(_shadowTablesSubPanel,
                0,
                4,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);
            
            _logicalDeletesRadioButton = new SybRadioButton(
                    Support.getString("SYNCMODEL_WIZ_RADB_DELETES_LOGICAL"));
            _logicalDeletesMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_DELETES_LOGICAL"));
            _deleteSubPanel.add(_logicalDeletesRadioButton,
                0,
                5,
                0,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_FIRST,
                0,
                0);
            _deleteSubPanel.add(_logicalDeletesMultiLineLabel,
                0,
                6,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_INDENT_LAST,
                0,
                0);
            // Groups the two tracking methods.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{
                _shadowTablesRadioButton,
                _logicalDeletesRadioButton});
            
            // From here the same field refers to a new panel for the logical delete column and
            // values; the earlier panel stays where it was added.
            _shadowTablesSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_INDENT_NONE);
            _logicalColumnLabel = new SybLabel(
                    Support.getString("SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_COLUMN_NAME"));
            _logicalColumnTextField = new SQLAnyTextField();
            _logicalColumnLabel.setLabelFor(_logicalColumnTextField);
            _shadowTablesSubPanel.add(_logicalColumnLabel,
                0,
                0,
                1,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _shadowTablesSubPanel.add(_logicalColumnTextField,
                1,
                0,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _logicalDeletedValueLabel = new SybLabel(
                    Support.getString("SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_DELETED_VALUE"));
            _logicalDeletedValueTextField = new SQLAnyTextField(2);
            _logicalDeletedValueLabel.setLabelFor(_logicalDeletedValueTextField);
            _shadowTablesSubPanel.add(_logicalDeletedValueLabel,
                0,
                1,
                1,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _shadowTablesSubPanel.add(_logicalDeletedValueTextField,
                1,
                1,
                0,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _logicalNonDeletedValueLabel = new SybLabel(
                    Support.getString("SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_EXISTING_VALUE"));
            _logicalNonDeletedValueTextField = new SQLAnyTextField(2);
            _logicalNonDeletedValueLabel.setLabelFor(_logicalNonDeletedValueTextField);
            _shadowTablesSubPanel.add(_logicalNonDeletedValueLabel,
                0,
                2,
                1,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _shadowTablesSubPanel.add(_logicalNonDeletedValueTextField,
                1,
                2,
                0,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _deleteSubPanel.add(_shadowTablesSubPanel,
                0,
                7,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);
            _panel.add(_deleteSubPanel,
                1,
                2,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);
            
            _panel.add(Box.createGlue(),
                1,
                3,
                0,
                1,
                0.0,
                1.0,
                10,
                3,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);
            
            // Returns early while settings are missing.
            init();
        }

        /**
         * Sets the radios and field texts from settings once and only then adds the item
         * listeners.
         */
        public void init() {
            if (_init)
                return;
            if (_syncSettings == null)
                return;
            DeleteTrackingMode deleteTrackingMode = _syncSettings.getDeleteTrackingMode();
            // Deletes off: selects No and forces tracking mode NONE into the default settings.
            if (!_syncSettings.getDownloadDeletes()) {
                _deleteNoRadioButton.setSelected(true);
                deleteTrackingMode = DeleteTrackingMode.NONE;
                _syncSettings.setDeleteTrackingMode(deleteTrackingMode);
            }
            else {
                // Deletes on: _downloadType is read at init time, so the TRUNCATE branch runs only
                // if the download type page has already verified snapshot, and then neither
                // tracking radio is selected.
                _deleteYesRadioButton.setSelected(true);
                if (_downloadType == DownloadType.SNAPSHOT)
                    // if now it's snapshot, delete tracking mode must be
                    // DeleteTrackingMode.TRUNCATE
                    _syncSettings.setDeleteTrackingMode(DeleteTrackingMode.TRUNCATE);
                else if (deleteTrackingMode == DeleteTrackingMode.LOGICAL)
                    _logicalDeletesRadioButton.setSelected(true);
                else
                    _shadowTablesRadioButton.setSelected(true);
            }
            // Field texts are loaded whatever the mode.
            _timestampColumnTextField.setText(_syncSettings.getDeleteTimestampColumn().getName());
            _logicalColumnTextField.setText(_syncSettings.getDeleteTrackingColumn().getName());
            _logicalDeletedValueTextField.setText(_syncSettings.getDeletedValue());
            _logicalNonDeletedValueTextField.setText(_syncSettings.getNonDeletedValue());
            // Listeners are added after the radios are set, so the initial selection fires no item
            // events.
            _deleteYesRadioButton.addItemListener(this);
            _deleteNoRadioButton.addItemListener(this);
            _shadowTablesRadioButton.addItemListener(this);
            _logicalDeletesRadioButton.addItemListener(this);
            _init = true;
        }

        /**
         * Snapshot shows its note and hides the tracking panel; otherwise, with deletes on, the
         * shadow radio enables the timestamp field and any other state the three logical fields.
         * With Yes and Logical, the logical column and both value fields are enabled and the
         * timestamp field disabled.
         */
        public void enableComponents() {
            boolean isSnapshot = _downloadType == DownloadType.SNAPSHOT;
            _deleteSnapshotMultiLineLabel.setVisible(isSnapshot);
            _deleteSubPanel.setVisible(!isSnapshot);
            boolean selected = _deleteYesRadioButton.isSelected();
            boolean shadowTablesSelected = _shadowTablesRadioButton.isSelected();
            _deleteSnapshotMultiLineLabel.setEnabled(selected);
            _shadowTablesRadioButton.setEnabled(selected);
            _logicalDeletesRadioButton.setEnabled(selected);
            _deleteTrackMultiLineLabel.setEnabled(selected);
            _deleteTrackQuesMultiLineLabel.setEnabled(selected);
            _shadowTablesMultiLineLabel.setEnabled(selected);
            _logicalDeletesMultiLineLabel.setEnabled(selected);
            _timestampColumnLabel.setEnabled(selected && shadowTablesSelected);
            _logicalColumnLabel.setEnabled(selected && !shadowTablesSelected);
            _logicalDeletedValueLabel.setEnabled(selected
                    && !shadowTablesSelected);
            _logicalNonDeletedValueLabel.setEnabled(selected
                    && !shadowTablesSelected);
            _timestampColumnTextField.setEnabled(selected
                    && shadowTablesSelected);
            _logicalColumnTextField.setEnabled(selected && !shadowTablesSelected);
            _logicalDeletedValueTextField.setEnabled(selected
                    && !shadowTablesSelected);
            _logicalNonDeletedValueTextField.setEnabled(selected
                    && !shadowTablesSelected);
        }

        /**
         * Checks fields only when deletes are on and the download is not snapshot. Logical needs a
         * column name and single-character values after trimming, so 'Y' and 'N' pass while 'YES'
         * or a blank fail; otherwise the timestamp column must be non-blank.
         */
        public boolean verify() {
            if (_deleteYesRadioButton.isSelected()
                    && _downloadType != DownloadType.SNAPSHOT) {
                if (_logicalDeletesRadioButton.isSelected()) {
                    if (_logicalColumnTextField.getText().trim().length() == 0) {
                        Support.showError(
                            getJDialog(),
                            Support.getString("SYNCMODEL_ERRM_COLUMN_NAME_EMPTY"));
                        _logicalColumnTextField.requestFocusInWindow();
                        return false;
                    }
                    if (_logicalDeletedValueTextField.getText().trim().length() != 1) {
                        Support.showError(
                            getJDialog(),
                            Support.getString("SYNCMODEL_ERRM_VALUE_NOT_SINGLE_CHARACTER"));
                        _logicalDeletedValueTextField.requestFocusInWindow();
                        return false;
                    }
                    if (_logicalNonDeletedValueTextField.getText().trim().length() != 1) {
                        Support.showError(
                            getJDialog(),
                            Support.getString("SYNCMODEL_ERRM_VALUE_NOT_SINGLE_CHARACTER"));
                        _logicalNonDeletedValueTextField.requestFocusInWindow();
                        return false;
                    }

                } else if (_timestampColumnTextField.getText().trim().length() == 0) {
                    Support.showError(
                        getJDialog(),
                        Support.getString("SYNCMODEL_ERRM_COLUMN_NAME_EMPTY"));
                    _timestampColumnTextField.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }


        /**
         * The mode is chosen in order: No gives NONE, snapshot gives TRUNCATE, the logical radio
         * gives LOGICAL, anything else SHADOW; it goes to the defaults and every mapping.
         */
        public boolean deploy() {
            boolean downloadDeletes = true;
            DeleteTrackingMode mode;
            if (_deleteNoRadioButton.isSelected()) {
                downloadDeletes = false;
                mode = DeleteTrackingMode.NONE;
            }
            else if (_downloadType == DownloadType.SNAPSHOT) {
                mode = DeleteTrackingMode.TRUNCATE;
            }
            else if (_logicalDeletesRadioButton.isSelected()) {
                mode = DeleteTrackingMode.LOGICAL;
            }
            else {
                mode = DeleteTrackingMode.SHADOW;
            }
            _syncSettings.setDownloadDeletes(downloadDeletes);
            _syncSettings.setDeleteTrackingMode(mode);
            TableMapping[] tableMappings = _syncModel.getTableMappings();
            for (TableMapping tableMapping : tableMappings) {
                SyncSettings tmpSyncSettings = tableMapping.getSyncSettings();
                Dbg.wassert(tmpSyncSettings != null);
                tmpSyncSettings.setDownloadDeletes(downloadDeletes);
                tmpSyncSettings.setDeleteTrackingMode(mode);
            }
            // Only SHADOW writes the delete timestamp column; every other mode, NONE and TRUNCATE
            // included, writes the logical column and values as typed, even when blank.
            if (mode == DeleteTrackingMode.SHADOW) {
                // One reference object is shared by the defaults and all mappings.
                DColumnReference reference = new DColumnReference(
                        _timestampColumnTextField.getText().trim());
                _syncSettings.setDeleteTimestampColumn(reference);
                TableMapping[] tableMappings1 = _syncModel.getTableMappings();
                for (TableMapping tableMapping : tableMappings1) {
                    tableMapping.getSyncSettings().setDeleteTimestampColumn(
                            reference);
                }
            } else {
                String logicalColumn = _logicalColumnTextField.getText().trim();
                String logicalDeletedValue = _logicalDeletedValueTextField.getText().trim();
                String logicalNonDeletedValue = _logicalNonDeletedValueTextField.getText().trim();
                _syncSettings.setDeleteTrackingColumn(logicalColumn);
                _syncSettings.setDeletedValue(logicalDeletedValue);
                _syncSettings.setNonDeletedValue(logicalNonDeletedValue);
                TableMapping[] tableMappings1 = _syncModel.getTableMappings();
                for (TableMapping tableMapping : tableMappings1) {
                    SyncSettings tmpSyncSettings = tableMapping.getSyncSettings();
                    tmpSyncSettings.setDeleteTrackingColumn(logicalColumn);
                    tmpSyncSettings.setDeletedValue(logicalDeletedValue);
                    tmpSyncSettings.setNonDeletedValue(logicalNonDeletedValue);
                }
            }
            return true;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex(
                "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_DELETES",
                _dialogSupport,
                modal);
        }

        public void releaseResources() {
            _deleteYesRadioButton.removeItemListener(this);
            _deleteNoRadioButton.removeItemListener(this);
            _shadowTablesRadioButton.removeItemListener(this);
            _logicalDeletesRadioButton.removeItemListener(this);
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent itemevent) {
            // Any radio change re-evaluates which fields are enabled.
            enableComponents();
        }
    }

    
    /**
     * Download Subset wizard page lets users choose between downloading the same rows to every remote
     * and downloading a subset by user, by remote or by custom SQL.
     */
    private class SyncModelWizDownloadSubsetPage extends SQLAnyBaseWizardPageController implements ItemListener, Initializable
    {
        /**
         * Set once the listeners are attached.
         */
        private boolean _init;
        
        private SQLAnyGridBagPanel _subsetSubPanel;
        private SybRadioButton _sameRadioButton;
        private SybRadioButton _subsetRadioButton;
        private SybRadioButton _userRadioButton;
        private SybRadioButton _remoteRadioButton;
        private SybRadioButton _customRadioButton;

        private SybMultiLineLabel _subsetQuesMultiLineLabel;
        private SybMultiLineLabel _subsetTypeQuesMultiLineLabel;
        private SybMultiLineLabel _userMultiLineLabel;
        private SybMultiLineLabel _remoteMultiLineLabel;
        private SybMultiLineLabel _customMultiLineLabel;

        private SyncModelWizDownloadSubsetPage(SCDialogSupport support)
        {
            super(support, ICON_SYNCMODEL_WIZ, 
                Support.getString("SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET"),    //$NON-NLS-1$
                Support.getString("SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET"),    //$NON-NLS-1$
                16777312);

            _subsetQuesMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_QUES_DOWNLOAD_SUBSET")); //$NON-NLS-1$
            _panel.add(_subsetQuesMultiLineLabel,
                1, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
                
            _sameRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_DOWNLOAD_SAME_YES"));   //$NON-NLS-1$
            _panel.add(_sameRadioButton,
                1, 1, 0, 1, 1.0, 0.0,  
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            _subsetRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_DOWNLOAD_SAME_NO"));  //$NON-NLS-1$
            _panel.add(_subsetRadioButton, 
                1, 2, 0, 1, 1.0, 0.0,  
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Two groups: same-or-subset first, then the three subset kinds.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _sameRadioButton, _subsetRadioButton });

            _subsetSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            _subsetTypeQuesMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_QUES_SUBSET_TYPE"));  //$NON-NLS-1$
            _subsetSubPanel.add(_subsetTypeQuesMultiLineLabel,
                0, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            _userRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_BY_USER"));   //$NON-NLS-1$
            _userMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_SUBSET_BY_USER"));            //$NON-NLS-1$
            _subsetSubPanel.add(_userRadioButton,   
                0, 1, 0, 1, 0.0, 0.0,   
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _subsetSubPanel.add(_userMultiLineLabel,    
                0, 2, 0, 1, 1.0, 0.0,   
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _remoteRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_BY_REMOTE"));  //$NON-NLS-1$
            _remoteMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_SUBSET_BY_REMOTE")); //$NON-NLS-1$
            _subsetSubPanel.add(_remoteRadioButton, 
                0, 3, 0, 1, 0.0, 0.0,   
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _subsetSubPanel.add(_remoteMultiLineLabel,  
                0, 4, 0, 1, 1.0, 0.0,      
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _customRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_CUSTOM_SQL"));  //$NON-NLS-1$
            _customMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_SUBSET_CUSTOM_SQL"));    //$NON-NLS-1$
            _subsetSubPanel.add(_customRadioButton, 
                0, 5, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _subsetSubPanel.add(_customMultiLineLabel, 
                0, 6, 0, 1, 1.0, 0.0,   
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _userRadioButton, _remoteRadioButton, _customRadioButton });

            _panel.add(_subsetSubPanel,
                1, 3, 0, 1, 1.0, 0.0,   
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

            _panel.add(Box.createGlue(),    
                1, 4, 0, 1, 1.0, 1.0,   
                GridBagConstraints.CENTER,   
                GridBagConstraints.VERTICAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            init();
        }

        /**
         * Selects the radios from the stored subset once, then adds the listeners.
         */
        public void init()
        {
            if (_init)
            {
                return;
            }
            if (_syncSettings == null)
            {
                return;
            }

            // NONE selects 'same'; USER, REMOTE and CUSTOM select 'subset' plus their kind;
            // anything else throws.
            DownloadSubset downloadSubset = _syncSettings.getDownloadSubset();
            if (downloadSubset == DownloadSubset.NONE)
            {
                _sameRadioButton.setSelected(true);
            }
            else
            {
                _subsetRadioButton.setSelected(true);
                if (downloadSubset == DownloadSubset.USER)
                {
                    _userRadioButton.setSelected(true);
                }
                else if (downloadSubset == DownloadSubset.REMOTE)
                {
                    _remoteRadioButton.setSelected(true);
                }
                else if (downloadSubset == DownloadSubset.CUSTOM)
                {
                    _customRadioButton.setSelected(true);
                }
                else
                {
                    throw new IllegalArgumentException(); //should never happen
                }
            } 

            _sameRadioButton.addItemListener(this);
            _subsetRadioButton.addItemListener(this);
            _userRadioButton.addItemListener(this);
            _remoteRadioButton.addItemListener(this);
            _customRadioButton.addItemListener(this);

            _init = true;
        }

        /**
         * Subset kinds are enabled only while the subset radio is selected.
         */
        public void enableComponents()
        {
            boolean enabled = _subsetRadioButton.isSelected();

            _subsetTypeQuesMultiLineLabel.setEnabled(enabled);

            _userRadioButton.setEnabled(enabled);
            _userMultiLineLabel.setEnabled(enabled);

            _remoteRadioButton.setEnabled(enabled);
            _remoteMultiLineLabel.setEnabled(enabled);

            _customRadioButton.setEnabled(enabled);
            _customMultiLineLabel.setEnabled(enabled);
        }

        /**
         * 'Same' gives NONE whatever kind radio is selected; subset with no kind selected throws.
         */
        public boolean verify()
        {
            //update class-level subset choice
            ///////////////////////////////////////////////////////////////// 
            if (_sameRadioButton.isSelected())
            {
                _downloadSubset = DownloadSubset.NONE;
            }
            else if (_userRadioButton.isSelected())
            {
                _downloadSubset = DownloadSubset.USER;
            }
            else if (_remoteRadioButton.isSelected())
            {
                _downloadSubset = DownloadSubset.REMOTE;
            }
            else if (_customRadioButton.isSelected())
            {
                _downloadSubset = DownloadSubset.CUSTOM;
            }
            else 
            {
                throw new IllegalArgumentException();
            }
            return true;
        }

        /**
         * Writes the subset to the defaults and every mapping's settings.
         */
        public boolean deploy()
        {
            //apply the choice to the model's sync settings
            ///////////////////////////////////////////////////////////////// 
            _syncSettings.setDownloadSubset(_downloadSubset);
            
            //apply change to all table mappings
            for (TableMapping mapping : _syncModel.getTableMappings())
            {
                Dbg.wassert(mapping.getSyncSettings() != null);
                mapping.getSyncSettings().setDownloadSubset(_downloadSubset);
            }
            return true;
        }

        public void showHelp(boolean fDialog)
        {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET", _dialogSupport, fDialog); //$NON-NLS-1$
        }

        /**
         * This method is called when "Next" is pressed.
         * It picks the next page from the selected subset choice.
         */
        public int onWizardNext()
        {
            // 'Same' goes to conflict detection; each kind goes to its own page, and all three of
            // those go to conflict detection next. A state with no match asserts and returns -1.
            if (super.onWizardNext() == -1)
            {
                return -1;
            }

            int page;
            if (_sameRadioButton.isSelected())
            {
                page = _uploadConflictDetectionPageIndex;
            }
            else if (_userRadioButton.isSelected())
            {
                page = _downloadSubsetUserPageIndex;
            }
            else if (_remoteRadioButton.isSelected())
            {
                page = _downloadSubsetRemotePageIndex;
            }
            else if (_customRadioButton.isSelected())
            {
                page = _downloadSubsetCustomPageIndex;
            }
            else
            {
                Dbg.wassert(false);
                page = -1;
            }

            return page;
        }

		public void releaseResources()
		{
			_sameRadioButton.removeItemListener(this);
			_subsetRadioButton.removeItemListener(this);
			_userRadioButton.removeItemListener(this);
			_remoteRadioButton.removeItemListener(this);
			_customRadioButton.removeItemListener(this);
			super.releaseResources();
		}
        
        public void itemStateChanged(ItemEvent evt)
        {
            // Any radio change re-evaluates enabling.
            enableComponents();
        }
    }//end of Download Subset wizard page

    // ////////////////////////
    // Download User Subset Condition Page
    // ////////////////////////////////////////////

    /**
     * Download Subset User wizard page lets users match the user name either against a column of the
     * same table or against a column of a joined table, with an explicit join condition.
     */
    private class SyncModelWizDownloadSubsetUserPage extends SQLAnyBaseWizardPageController implements ItemListener, Initializable
    {
        /**
         * True when at least one string column is available for the same-table option; set by
         * _populateComboBox.
         */
        private boolean _isSameTableColumn;
        private boolean _init;

        private SQLAnyGridBagPanel _conditionSubPanel;
        private SybRadioButton _sameTableRadioButton;
        private SybRadioButton _joinedTableRadioButton;

        private SQLAnyComboBox _sameTableColumnComboBox;
        private SQLAnyComboBox _joinedTableComboBox;
        private SQLAnyComboBox _joinedTableColumnComboBox;
        private SQLAnyComboBox _joinedTableConditionLeftComboBox;
        private SQLAnyComboBox _joinedTableConditionRightComboBox;

        private SybLabel _sameTableColumnLabel;
        private SybLabel _joinedTableLabel;
        private SybLabel _joinedTableColumnLabel;
        private SybLabel _joinedTableConditionTDotLabel;
        private SybLabel _joinedTableConditionEqualsLabel;
        private SybLabel _joinedTableConditionRightLabel;
        private SybLabel _joinedTableConditionDotLabel;

        private SybMultiLineLabel _userQuesMultiLineLabel;
        private SybMultiLineLabel _sameTableMultiLineLabel;
        private SybMultiLineLabel _sameTableNoteMultiLineLabel;
  
        private SybMultiLineLabel _joinedTableConditionMultiLineLabel;
        private SybMultiLineLabel _joinedTableConditionNoteMultiLineLabel;

        private SyncModelWizDownloadSubsetUserPage(SCDialogSupport support)
        {
            super(support, ICON_SYNCMODEL_WIZ, 
                Support.getString("SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_USER"),   //$NON-NLS-1$
                Support.getString("SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_USER"),   //$NON-NLS-1$
                16777312);

            _userQuesMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_QUES_SUBSET_USER"));    //$NON-NLS-1$
            _panel.add(_userQuesMultiLineLabel, 
                1, 0, 0, 1, 1.0, 0.0,   
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            _sameTableRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_USER_SAME_TABLE"));  //$NON-NLS-1$       
            _sameTableMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_SUBSET_USER_SAME_TABLE"));    //$NON-NLS-1$
            _panel.add(_sameTableRadioButton, 
                1, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_sameTableMultiLineLabel,
                1, 2, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

                _sameTableColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_USER_SAME_COLUMN"));    //$NON-NLS-1$
                _sameTableColumnComboBox = new SQLAnyComboBox();
                _sameTableColumnLabel.setLabelFor(_sameTableColumnComboBox);

                _sameTableNoteMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_NOTE_SUBSET_USER_SAME_TABLE")); //$NON-NLS-1$
                _panel.add(_sameTableColumnLabel,
                    1, 3, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, 
                    GridBagConstraints.NONE, 
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
                _panel.add(_sameTableColumnComboBox, 
                    2, 3, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, 
                    GridBagConstraints.HORIZONTAL, 
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
                _panel.add(_sameTableNoteMultiLineLabel, 
                    1, 4, 0, 1, 1.0, 0.0,
                    GridBagConstraints.WEST, 
                    GridBagConstraints.HORIZONTAL, 
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _joinedTableRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_USER_JOINED_TABLE"));  //$NON-NLS-1$
            _panel.add(_joinedTableRadioButton, 
                1, 5, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST,    
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _sameTableRadioButton, _joinedTableRadioButton });

            _joinedTableLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_USER_TABLE_TO_JOIN"));   //$NON-NLS-1$
            _joinedTableComboBox = new SQLAnyComboBox();
            _joinedTableLabel.setLabelFor(_joinedTableComboBox);

            _panel.add(_joinedTableLabel,
                1, 6, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(_joinedTableComboBox,
                2, 6, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _joinedTableColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_USER_COLUMN_TO_MATCH")); //$NON-NLS-1$
            _joinedTableColumnComboBox = new SQLAnyComboBox();
            _joinedTableColumnLabel.setLabelFor(_joinedTableColumnComboBox);

            _panel.add(_joinedTableColumnLabel,
                1, 7, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(_joinedTableColumnComboBox,
                2, 7, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _joinedTableConditionMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENC_SUBSET_USER_JOIN_CONDITION"));   //$NON-NLS-1$
            _panel.add(_joinedTableConditionMultiLineLabel,
                1, 8, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            // The condition row reads left to right: prefix label, left combo, equals label,
            // joined table's name label, dot label, right combo.
            _conditionSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            
            _joinedTableConditionTDotLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBLM_SUBSET_USER_JOIN_CONDITION_T_DOT"));  //$NON-NLS-1$
            _joinedTableConditionLeftComboBox = new SQLAnyComboBox();
            _joinedTableConditionTDotLabel.setLabelFor(_joinedTableConditionLeftComboBox);

            _joinedTableConditionEqualsLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_EQUALS"));//$NON-NLS-1$
            _joinedTableConditionRightLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_TABLE"));  //$NON-NLS-1$
            _joinedTableConditionDotLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_DOT"));     //$NON-NLS-1$
            _joinedTableConditionRightComboBox = new SQLAnyComboBox();

            // Both condition combos get the same width.
            DialogUtils.makeComponentsSameWidth(new SQLAnyComboBox[] { _joinedTableConditionLeftComboBox, _joinedTableConditionRightComboBox });

            _conditionSubPanel.add(_joinedTableConditionTDotLabel,
                0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _conditionSubPanel.add(_joinedTableConditionLeftComboBox,
                1, 1, 1, 1, 0.5, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _conditionSubPanel.add(_joinedTableConditionEqualsLabel,
                2, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _conditionSubPanel.add(_joinedTableConditionRightLabel,
                3, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);    
            _conditionSubPanel.add(_joinedTableConditionDotLabel,
                4, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.NONE, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _conditionSubPanel.add(_joinedTableConditionRightComboBox,
                5, 1, 1, 1, 0.5, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(_conditionSubPanel,
                1, 9, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _joinedTableConditionNoteMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_NOTE_SUBSET_USER_JOIN_CONDITION")); //$NON-NLS-1$
            _panel.add(_joinedTableConditionNoteMultiLineLabel, 
                1, 10, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            
            _panel.add(Box.createGlue(), 
                1, 11, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, 
                GridBagConstraints.VERTICAL, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Returns early while settings are missing.
            init();
        }

        /**
         * Selects the join radio and loads the stored join table and columns once, then adds
         * listeners.
         */
        public void init() {
            //-- load options when the page is first displayed
            if (_init) return;

            if (_syncSettings == null) return;

            //-- join radio button/column
            if (_syncSettings.isUserDownloadSubsetJoin()) {
                _joinedTableRadioButton.setSelected(true);
            } else {
                _sameTableRadioButton.setSelected(true);
            }
            // The stored non-join column is selected by user data; refresh later replaces this
            // combo's model.
            _sameTableColumnComboBox.
                setSelectedUserData(_syncSettings.getUserDownloadSubsetNonJoinColumn());

            // Stored join choices are added as plain strings and selected, so refresh can
            // re-select them by text after it rebuilds the lists.
            DTableName joinDSchemaTable = _syncSettings.getUserDownloadSubsetJoinTable();
            if (joinDSchemaTable != null) {
                DTableReference ref = joinDSchemaTable.asTableReference();
                String fullName = SQLAnyUtils.buildNameWithOwner(
                    ref.getTableName(), ref.getOwnerName());
                _joinedTableComboBox.addItem(fullName);
                _joinedTableComboBox.setSelectedItem(fullName);
            }
            DColumnName joinDSchemaColumn = _syncSettings.getUserDownloadSubsetJoinColumn();
            if (joinDSchemaColumn != null) {
                String strColumn = joinDSchemaColumn.asColumnReference().getName();
                _joinedTableColumnComboBox.addItem(strColumn);
                _joinedTableColumnComboBox.setSelectedItem(strColumn);
            }

            //-- join left ('table' dot) column
            DColumnName joinLeftDSchemaColumn = _syncSettings.getUserDownloadSubsetJoinLeft();
            if (joinLeftDSchemaColumn != null) {
                String strColumn = joinLeftDSchemaColumn.asColumnReference().getName();
                _joinedTableConditionLeftComboBox.addItem(strColumn);
                _joinedTableConditionLeftComboBox.setSelectedItem(strColumn);
            }

            //-- join equals t1 dot ('column')
            DColumnName joinRightDSchemaColumn = _syncSettings.getUserDownloadSubsetJoinRight();
            if (joinRightDSchemaColumn != null) {
                String strColumn = joinRightDSchemaColumn.asColumnReference().getName();
                _joinedTableConditionRightComboBox.addItem(strColumn);
                _joinedTableConditionRightComboBox.setSelectedItem(strColumn);
            }

            //-- add listeners
            _sameTableRadioButton.addItemListener(this);
            _joinedTableRadioButton.addItemListener(this);
            // A new joined table rebuilds the column lists and the condition label.
            _joinedTableComboBox.addItemListener(this);

            _init = true;
        }

        /**
         * Enables the relevant combo boxes and labels based on the
         * radio button state.
         */
        public void enableComponents() {
            // If same-table is chosen but no string column exists, the joined option is selected
            // instead; that setSelected fires itemStateChanged, which calls this method again.
            boolean sameTable = _sameTableRadioButton.isSelected();
            _sameTableRadioButton.setEnabled(_isSameTableColumn);
            _sameTableColumnLabel.setEnabled(sameTable && _isSameTableColumn);
            _sameTableColumnComboBox.setEnabled(sameTable && _isSameTableColumn);
            if (sameTable && !_isSameTableColumn) {
                // no string columns available, switch to the join option
                _joinedTableRadioButton.setSelected(true);
                sameTable = false;
            }

            _joinedTableComboBox.setEnabled(!sameTable);
            _joinedTableColumnComboBox.setEnabled(!sameTable);
            _joinedTableConditionLeftComboBox.setEnabled(!sameTable);
            _joinedTableConditionRightComboBox.setEnabled(!sameTable);
            _joinedTableLabel.setEnabled(!sameTable);
            _joinedTableColumnLabel.setEnabled(!sameTable);
            _joinedTableConditionTDotLabel.setEnabled(!sameTable);
            _joinedTableConditionEqualsLabel.setEnabled(!sameTable);
            _joinedTableConditionRightLabel.setEnabled(!sameTable);
            _joinedTableConditionDotLabel.setEnabled(!sameTable);
            _joinedTableConditionMultiLineLabel.setEnabled(!sameTable);
            _joinedTableConditionNoteMultiLineLabel.setEnabled(!sameTable);
        }

        /**
         * Rebuilds every list from the schemas and mappings; the radios decide which ones are
         * enabled.
         */
        public void refresh() {
            // N.B. Every selection control is refreshed unconditionally;
            // which of them are enabled depends on the radio buttons.
            _populateComboBox();                    //same table
            _populateJoinedTablesComboBox();        //join table
            _populateJoinedTableColumnComboBoxes(); //join table column
            _populateJoinConditionLeftComboBox();   //join table column (left)
            _updateJoinedTableConditionRightLabel();
        }

        /**
         * Lists every consolidated table, mapped or not, by owner-qualified name and restores the
         * previous pick by its text.
         */
        private void _populateJoinedTablesComboBox() {
            // remember the current selection
            String status = _joinedTableComboBox.getSelectedString();

            DTable[] tables = _consolidatedDSchema.getTables();

            // build the new items
            int itemCount = tables.length;
            SQLAnyIconTextUserData items[] =
                new SQLAnyIconTextUserData[itemCount];

            for(int i = 0, size = itemCount; i < size; i++) {
                DTableReference ref = tables[i].asTableReference();
                items[i] = new SQLAnyIconTextUserData(
                    SyncModelBO.ICON_CONSTABLE,
                    SQLAnyUtils.buildNameWithOwner(ref.getTableName(),
                        ref.getOwnerName()), ref);
            }

            _joinedTableComboBox.setModel(
                new DefaultComboBoxModel<>(items));
            // restore the previous selection if any
            if (status != null && status.length() > 0) {
                _joinedTableComboBox.setSelectedItem(status);
            }
        }

        private void _populateJoinedTableColumnComboBoxes() {
            // create the items for the joined table column combo
            DColumn [] columnDSchemas = _findJoinedTableColumns();
            int itemCount = columnDSchemas.length;
            SQLAnyIconTextUserData items[] =
                new SQLAnyIconTextUserData[itemCount];

            // Current picks are read before the models are replaced so they can be restored by
            // text.
            String joinTgtColumnStatus = _joinedTableColumnComboBox.getSelectedString();
            String joinCndRight        = _joinedTableConditionRightComboBox.getSelectedString();

            for (int i = 0; i < itemCount; i++) {
                DColumn st = columnDSchemas[i];
                // Primary key columns get the key icon; the text combines column name and type
                // name.
                items[i] = new SQLAnyIconTextUserData(
                               st.isPrimaryKey() ? SyncModelBO.ICON_CONSPKEY : SyncModelBO.ICON_CONSCOLUMN,
                               SQLAnyUtils.buildNameWithOwner(st.getName(), st.getType().getTypeName()),
                               st.asColumnReference());
            }

            // The column-to-match combo and the right side of the condition list the same columns
            // through separate models.
            _joinedTableColumnComboBox.setModel(new DefaultComboBoxModel<>(items));
            _joinedTableConditionRightComboBox.setModel(new DefaultComboBoxModel<>(items));

            if (joinTgtColumnStatus != null && joinTgtColumnStatus.length() > 0) {
                _joinedTableColumnComboBox.setSelectedItem(joinTgtColumnStatus);
            }
            if (joinCndRight != null && joinCndRight.length() > 0) {
                _joinedTableConditionRightComboBox.setSelectedItem(joinCndRight);
            }
        }

        /**
         * Returns null when there is no schema, no selected table or no such table in the schema.
         */
        private DColumn [] _findJoinedTableColumns() {
            DColumn[] columnDSchemas = null;

            DSchema dSchema        = _consolidatedDSchema;
            DTableReference ref = (DTableReference) _joinedTableComboBox.getSelectedUserData();

            if (dSchema == null)  return null;
            if (ref == null) return null;

            DTable st = dSchema.findTable(ref);
            if (st == null) return null;

            columnDSchemas = st.getColumns();

            return columnDSchemas;
        }

        /**
         * Collects string-typed columns of consolidated tables mapped UPLOAD or BOTH into a sorted
         * set; without mappings the combo is left as it is. A mapped table with one integer and
         * one string column adds one entry.
         */
        private void _populateComboBox() {
            TreeSet<SQLAnyIconTextUserData> treeSet = new TreeSet<>();

            // if there are no table mappings, just ignore it.
            if (_tableMappings == null) return;

            // remember the current selection
            String status = _sameTableColumnComboBox.getSelectedString();

            for (final TableMapping tm : _tableMappings) {
                if (tm.getDirection() == MappingDirection.BOTH ||
                    tm.getDirection() == MappingDirection.UPLOAD) {

                    _remoteDSchema.findTable(tm.getRemoteTable());
                    DTable dSchemaTable = _consolidatedDSchema.findTable(tm.getConsolidatedTable());
                    for (DColumn dSchemaColumn : dSchemaTable.getColumns()) {
                        DColumn st  = dSchemaColumn;
                        // Only string-typed columns qualify for matching a user name.
                        if (st != null && st.getType().getType().isString()) {
                            treeSet.add(new SQLAnyIconTextUserData(
                                SyncModelBO.ICON_CONSCOLUMN,
                                SQLAnyUtils.buildNameWithOwner(st.getName(),
                                    st.getType().getTypeName()),
                                    st.asColumnReference()));
                        }
                    }
                }
            }
            _sameTableColumnComboBox.setModel(new DefaultComboBoxModel<>(treeSet.toArray()));
            // Records whether the same-table option can be offered.
            _isSameTableColumn = !treeSet.isEmpty();

            // restore the previous selection if any
            if (_isSameTableColumn && status != null && status.length() > 0) {
                _sameTableColumnComboBox.setSelectedItem(status);
            }
        }

        // Left hand column side of the join condition.
        private void _populateJoinConditionLeftComboBox() {
            // Left side of the condition: every column of consolidated tables mapped DOWNLOAD or
            // BOTH, of any type.
            TreeSet<SQLAnyIconTextUserData> treeSet = new TreeSet<>();

            // if there are no table mappings, just ignore it.
            if (_tableMappings == null) return;

            // remember the current selection
            String status = _joinedTableConditionLeftComboBox.getSelectedString();

            for (TableMapping tm : _tableMappings) {
                if (tm.getDirection() == MappingDirection.BOTH ||
                    tm.getDirection() == MappingDirection.DOWNLOAD) {

                    DTable dSchemaTable  = _consolidatedDSchema.findTable(tm.getConsolidatedTable());
                    for (DColumn dSchemaColumn : dSchemaTable.getColumns()) {
                        DColumn column  = dSchemaColumn;
                        treeSet.add(new SQLAnyIconTextUserData(
                            SyncModelBO.ICON_CONSCOLUMN,
                            SQLAnyUtils.buildNameWithOwner(column.getName(),
                                column.getType().getTypeName()),
                                column.asColumnReference()));
                    }
                }
            }
            _joinedTableConditionLeftComboBox.setModel(new DefaultComboBoxModel<>(treeSet.toArray()));

            // restore the previous selection if any
            if (status != null && status.length() > 0) {
                _joinedTableConditionLeftComboBox.setSelectedItem(status);
            }
        }

        // use the user's chosen table (from joined table combo) to populate the
        // label on the right hand column side of the join condition.
        // note, there is no combo for this.
        private void _updateJoinedTableConditionRightLabel() {
            // Shows the joined table's full name; a table must be selected, since the user data is
            // dereferenced directly.
            _joinedTableConditionRightLabel.
                setText(((DTableReference)_joinedTableComboBox.
                getSelectedUserData()).getFullName());
        }

        /**
         * Only a USER subset with same-table chosen needs a valid column name, and a column must
         * be selected.
         */
        public boolean verify() {
            if (_downloadSubset == DownloadSubset.USER &&
                _sameTableRadioButton.isSelected()) {
                DColumnReference colName =
                    (DColumnReference) _sameTableColumnComboBox.getSelectedUserData();
                if (!colName.isColumnNameValid()) {
                    // A column must be chosen for the same-table subset.
                    Support.showError(
                        getJDialog(),
                        Support.getString(
                                "SYNCMODEL_ERRM_COLUMN_NAME_EMPTY"));
                    _sameTableColumnComboBox.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        /**
         * Stores the user download subset settings.
         */
        public boolean deploy() {
            // Nothing to persist unless the subset kind is USER.
            if (_downloadSubset != DownloadSubset.USER) return true;

            // Whether it is a join or not.
            boolean join = _joinedTableRadioButton.isSelected();

            // JOIN
            _syncSettings.setUserDownloadSubsetJoin(join);

            //-- iterate over all table mappings and set the same table's
            //-- syncSettings to that of the user's choice on the wizard
            for (final TableMapping tm : _tableMappings) {
                // Every mapping gets the join flag.
                Dbg.wassert(tm.getSyncSettings() != null);
                tm.getSyncSettings().setUserDownloadSubsetJoin(join);
            }

            //-- Set the retrieve subsetting data
            if (!join) {
                // Same table: each mapping keeps the chosen column only if one of its column
                // mappings has that consolidated column and the table's column is a string type;
                // otherwise its subset becomes NONE.
                DColumnReference columnName =
                    (DColumnReference)_sameTableColumnComboBox.getSelectedUserData();

                for (TableMapping tm : _tableMappings) {
                    // Iterate the table mappings to check if the column
                    // exists in the mappings or not.
                    DTable table =
                        _consolidatedDSchema.findTable(tm.getConsolidatedTable());
                    ColumnMapping[] cms = tm.getMappings();
                    boolean columnMapped = false;
                    for (ColumnMapping cm : cms) {
                        DColumnReference consolidatedColumn =
                                cm.getConsolidatedColumn();
                        if (consolidatedColumn != null &&
                            consolidatedColumn.equals(columnName)) {
                            columnMapped = true;
                            break;
                        }
                    }
                    Object dref = null;
                    // Looks the column up in this mapping's consolidated table.
                    DColumn column = table.findColumn(columnName, false);

                    SyncSettings settings = tm.getSyncSettings();
                    if (columnMapped && column.getType().getType().isString()) {
                        settings.setUserDownloadSubsetNonJoinColumn(columnName);
                    } else {
                        settings.setDownloadSubset(DownloadSubset.NONE);
                    }
                }
            } else {
                // Joined table: the defaults get all four choices, and each mapping gets them
                // unless its consolidated table lacks the left condition column.
                DTableReference selectedJoinedTable =
                    (DTableReference)_joinedTableComboBox.getSelectedUserData();
                DColumnReference selectedJoinColumn =
                    (DColumnReference)_joinedTableColumnComboBox.getSelectedUserData();
                DColumnReference selectedJoinConditionLeft =
                    (DColumnReference)_joinedTableConditionLeftComboBox.getSelectedUserData();
                DColumnReference selectedJoinConditionRight =
                    (DColumnReference)_joinedTableConditionRightComboBox.getSelectedUserData();

                _syncSettings.setUserDownloadSubsetJoinTable(selectedJoinedTable);
                _syncSettings.setUserDownloadSubsetJoinColumn(selectedJoinColumn);
                _syncSettings.setUserDownloadSubsetJoinLeft(selectedJoinConditionLeft);
                _syncSettings.setUserDownloadSubsetJoinRight(selectedJoinConditionRight);

                for (TableMapping tm : _tableMappings) {
                    SyncSettings settings = tm.getSyncSettings();

                    // Check for column from the join condition in the table.
                    DTable dschemaTab = _consolidatedDSchema.findTable(tm.getConsolidatedTable());
                    // A mapping whose table lacks the left condition column gets subset NONE and
                    // join off; with left column region, a table without a region column is not
                    // subset.
                    DColumn dschemaCol = dschemaTab.findColumn(selectedJoinConditionLeft, false);
                    if (null == dschemaCol) {
                        // A join condition column not found in one of the table mappings:
                        // disable download subsetting for that table.
                        settings.setDownloadSubset(DownloadSubset.NONE);
                        settings.setUserDownloadSubsetJoin(false);
                    } else {
                        settings.setUserDownloadSubsetJoinTable(selectedJoinedTable);
                        settings.setUserDownloadSubsetJoinColumn(selectedJoinColumn);
                        settings.setUserDownloadSubsetJoinLeft(selectedJoinConditionLeft);
                        settings.setUserDownloadSubsetJoinRight(selectedJoinConditionRight);
                    }
                }
            }

            return true;
        }

        public void showHelp(boolean initialState) {
            Support.showHelpIndex(
                    "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET_USER",
                    _dialogSupport, initialState);
        }

        /**
         * Always goes to conflict detection next.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _uploadConflictDetectionPageIndex;
        }

        public void releaseResources() {
            _sameTableRadioButton.removeItemListener(this);
            _joinedTableRadioButton.removeItemListener(this);
            _joinedTableComboBox.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * Listen for combo box item state change.
         */
        public void itemStateChanged(ItemEvent ie) {
            // The joined table combo rebuilds the column lists and label; radio changes
            // re-evaluate enabling.
            if (ie.getSource() == _joinedTableComboBox) {
                _populateJoinedTableColumnComboBoxes();
                _updateJoinedTableConditionRightLabel();
            } else {
                enableComponents();
            }
        }
    }

    /**
     * Per-remote counterpart of the user subset page, reading and writing the remote subset
     * settings; building the column lists tolerates a missing joined table.
     */
    private class SyncModelWizDownloadSubsetRemotePage
            extends SQLAnyBaseWizardPageController
            implements ItemListener, Initializable {

        /**
         * True when a string column is available for the same-table option; set by
         * _populateComboBox.
         */
        private boolean _isSameTableColumn;

        private boolean _init;

        private SybRadioButton _sameTableRadioButton;

        private SybRadioButton _joinedTableRadioButton;

        private SQLAnyComboBox _sameTableColumnComboBox;

        private SQLAnyComboBox _joinedTableComboBox;

        private SQLAnyComboBox _joinedTableColumnComboBox;

        private SQLAnyComboBox _joinedTableConditionLeftComboBox;

        private SQLAnyComboBox _joinedTableConditionRightComboBox;

        private SybLabel _sameTableColumnLabel;

        private SybLabel _joinedTableLabel;

        private SybLabel _joinedTableColumnLabel;

        private SybLabel _joinedTableConditionTDotLabel;

        private SybLabel _joinedTableConditionEqualsLabel;

        private SybLabel _joinedTableConditionRightLabel;

        private SybLabel _joinedTableConditionDotLabel;

        private SybMultiLineLabel _sameTableMultiLineLabel;

        private SybMultiLineLabel _sameTableNoteMultiLineLabel;

        private SybMultiLineLabel _joinedTableConditionMultiLineLabel;

        private SybMultiLineLabel _joinedTableConditionNoteMultiLineLabel;

        private SQLAnyGridBagPanel _conditionSubPanel;

        /**
         * Created by its field initializer, which runs before the constructor body adds it to the
         * panel.
         */
        private SybMultiLineLabel _remoteQuesMultiLineLabel =
            new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_QUES_SUBSET_REMOTE")); //$NON-NLS-1$


        //==================================================================
        // Constructors
        //==================================================================
        /**
         * Create a new page controller
         */
        private SyncModelWizDownloadSubsetRemotePage(SCDialogSupport support)
        {
            super(support,
                  ICON_SYNCMODEL_WIZ,
                  Support.getString("SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_REMOTE"), //$NON-NLS-1$
                  Support.getString("SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_REMOTE"), //$NON-NLS-1$
                  16777312);            

            // Question label
            _panel.add(_remoteQuesMultiLineLabel,1,0,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS,0,0);

            // Option 1: column of the same table

            _sameTableRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_SAME_TABLE")); //$NON-NLS-1$
            _sameTableMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_SUBSET_REMOTE_SAME_TABLE")); //$NON-NLS-1$

            _panel.add(_sameTableRadioButton,1,1,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_FIRST,0,0);
            _panel.add(_sameTableMultiLineLabel,1,2,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_INDENT_LAST ,0,0);

            // Option 1: column selection

            _sameTableColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_SAME_COLUMN")); //$NON-NLS-1$
            _sameTableColumnComboBox = new SQLAnyComboBox();
            _sameTableColumnLabel.setLabelFor(_sameTableColumnComboBox);

            _sameTableNoteMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_SAME_TABLE"));  //$NON-NLS-1$

            _panel.add(_sameTableColumnLabel,1,3,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_INDENT_LAST ,0,0);
            _panel.add(_sameTableColumnComboBox,2,3,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_LAST,0,0);
            _panel.add(_sameTableNoteMultiLineLabel,1,4,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_INDENT_LAST ,0,0);

            // Option 2: joined table

            _joinedTableRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_REMOTE_JOINED_TABLE")); //$NON-NLS-1$
            _panel.add(_joinedTableRadioButton,1,5,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS,0,0);

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_sameTableRadioButton,_joinedTableRadioButton});

            // Option 2: table to join

            _joinedTableLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_TABLE_TO_JOIN")); //$NON-NLS-1$
            _joinedTableComboBox = new SQLAnyComboBox();
            _joinedTableLabel.setLabelFor(_joinedTableComboBox);

            _panel.add(_joinedTableLabel,1,6,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_INDENT_LAST ,0,0);
            _panel.add(_joinedTableComboBox,2,6,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_LAST,0,0);

            // Option 2: column to match

            _joinedTableColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_REMOTE_COLUMN_TO_MATCH")); //$NON-NLS-1$
            _joinedTableColumnComboBox = new SQLAnyComboBox();
            _joinedTableColumnLabel.setLabelFor(_joinedTableColumnComboBox);

            _panel.add(_joinedTableColumnLabel,1,7,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_INDENT_LAST ,0,0);
            _panel.add(_joinedTableColumnComboBox,2,7,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_LAST,0,0);

            // Option 2: join condition

            _joinedTableConditionMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENC_SUBSET_REMOTE_JOIN_CONDITION")); //$NON-NLS-1$

            _panel.add(_joinedTableConditionMultiLineLabel,1,8,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_INDENT,0,0);

            // Option 2: join condition row

            _conditionSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);

            _joinedTableConditionTDotLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBLM_SUBSET_REMOTE_JOIN_CONDITION_T_DOT")); //$NON-NLS-1$
            _joinedTableConditionLeftComboBox = new SQLAnyComboBox();
            _joinedTableConditionTDotLabel.setLabelFor(_joinedTableConditionLeftComboBox);

            _joinedTableConditionEqualsLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_EQUALS")); //$NON-NLS-1$
            _joinedTableConditionRightLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_TABLE")); //$NON-NLS-1$
            _joinedTableConditionDotLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_REMOTE_JOIN_CONDITION_DOT")); //$NON-NLS-1$
            _joinedTableConditionRightComboBox = new SQLAnyComboBox();

            DialogUtils.makeComponentsSameWidth( new SQLAnyComboBox[]{_joinedTableConditionLeftComboBox, _joinedTableConditionRightComboBox} );

            _conditionSubPanel.add(_joinedTableConditionTDotLabel,0,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_INDENT_NONE,0,0);
            _conditionSubPanel.add(_joinedTableConditionLeftComboBox,1,1,1,1,0.5,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_NONE,0,0);
            _conditionSubPanel.add(_joinedTableConditionEqualsLabel,2,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_NONE,0,0);
            _conditionSubPanel.add(_joinedTableConditionRightLabel,3,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_NONE,0,0);
            _conditionSubPanel.add(_joinedTableConditionDotLabel,4,1,1,1,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.NONE,SQLAnyPanelConstants.INSETS_NONE,0,0);
            _conditionSubPanel.add(_joinedTableConditionRightComboBox,5,1,1,1,0.5,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_NONE,0,0);
            _panel.add(_conditionSubPanel,1,9,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,SQLAnyPanelConstants.INSETS_LAST,0,0);

            _joinedTableConditionNoteMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_NOTE_SUBSET_REMOTE_JOIN_CONDITION")); //$NON-NLS-1$
            _panel.add(_joinedTableConditionNoteMultiLineLabel,1,10,0,1,1.0,0.0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,SQLAnyPanelConstants.INSETS_INDENT_LAST,0,0);

            // Extra space

            _panel.add(Box.createGlue(),1,11,0,1,0.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,SQLAnyPanelConstants.INSETS_NONE,0,0);

            // Finalize

            init();
        }

        //==================================================================
        // Implements Initializable
        //==================================================================

        /**
         * One-time initialization. See {@link Initializable}.
         */
        public void init()
        {
            // Returns at once after the first complete run.
            if( _init )
                return;

            //null indicates not properly initialized by a parent page
            if( _syncSettings == null )
                return;
            
            // The join flag chooses the starting radio.
            if(_syncSettings.isRemoteDownloadSubsetJoin() )
                _joinedTableRadioButton.setSelected(true);
            else
                _sameTableRadioButton.setSelected(true);

            // The stored non-join column is selected by user data.
            _sameTableColumnComboBox.setSelectedUserData(_syncSettings.getRemoteDownloadSubsetNonJoinColumn());

            // Stored join table and columns are added as plain strings so refresh can re-select
            // them by text.
            DTableName tableName = _syncSettings.getRemoteDownloadSubsetJoinTable();

            if( tableName != null )
            {
                DTableReference tableReference = tableName.asTableReference();
                String nameAndOwner = SQLAnyUtils.buildNameWithOwner( tableReference.getTableName(), tableReference.getOwnerName() );
                _joinedTableComboBox.addItem( nameAndOwner );
                _joinedTableComboBox.setSelectedItem( nameAndOwner );
            }

            DColumnName columnName = _syncSettings.getRemoteDownloadSubsetJoinColumn();

            if( columnName != null )
            {
                String columnNameString = columnName.asColumnReference().getName();
                _joinedTableColumnComboBox.addItem( columnNameString );
                _joinedTableColumnComboBox.setSelectedItem( columnNameString );
            }

            DColumnName leftColumnName = _syncSettings.getRemoteDownloadSubsetJoinLeft();

            if( leftColumnName != null )
            {
                String leftColumnNameString = leftColumnName.asColumnReference().getName();
                _joinedTableConditionLeftComboBox.addItem( leftColumnNameString );
                _joinedTableConditionLeftComboBox.setSelectedItem( leftColumnNameString  );
            }

            DColumnName rightColumnName = _syncSettings.getRemoteDownloadSubsetJoinRight();

            if( rightColumnName != null )
            {
                String rightColumnNameString = rightColumnName.asColumnReference().getName();
                _joinedTableConditionRightComboBox.addItem( rightColumnNameString );
                _joinedTableConditionRightComboBox.setSelectedItem(rightColumnNameString  );
            }

            // Listeners come last, so the initial selection fires no item events.
            _sameTableRadioButton.addItemListener(this);
            _joinedTableRadioButton.addItemListener(this);
            _joinedTableComboBox.addItemListener(this);

            _init = true;     
        }

        //==================================================================
        // Abstract Implementation
        //==================================================================
        /**
         * Enable or disable components, based on the state of other components.
         */
        public void enableComponents()
        {
            // If same-table is chosen but no string column exists, the joined option is forced;
            // that selection fires itemStateChanged and re-enters this method.
            boolean sameTableRadioButtonSelected = _sameTableRadioButton.isSelected();
            _sameTableRadioButton.setEnabled( _isSameTableColumn );
            _sameTableColumnLabel.setEnabled( sameTableRadioButtonSelected && _isSameTableColumn );
            _sameTableColumnComboBox.setEnabled( sameTableRadioButtonSelected && _isSameTableColumn );
            
            if(sameTableRadioButtonSelected && !_isSameTableColumn)
            {
                _joinedTableRadioButton.setSelected(true);
                sameTableRadioButtonSelected = false;
            }

            _joinedTableComboBox.setEnabled( !sameTableRadioButtonSelected);
            _joinedTableColumnComboBox.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionLeftComboBox.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionRightComboBox.setEnabled( !sameTableRadioButtonSelected );

            _joinedTableLabel.setEnabled(!sameTableRadioButtonSelected);
            _joinedTableColumnLabel.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionTDotLabel.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionEqualsLabel.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionRightLabel.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionDotLabel.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionMultiLineLabel.setEnabled( !sameTableRadioButtonSelected );
            _joinedTableConditionNoteMultiLineLabel.setEnabled( !sameTableRadioButtonSelected );
        }

        /**
         * Reloads the combo boxes of this page from the current schemas and mappings.
         */
        public void refresh()
        {
            // Rebuilds every list; _populateComboBox also updates _isSameTableColumn.
            _populateComboBox();
            _populateJoinedTablesComboBox();
            _populateJoinedTableColumnComboBoxes();
            _populateJoinConditionLeftComboBox();
            _updateJoinedTableConditionRightLabel();
        }
        
        private void _populateJoinedTablesComboBox()
        {
            // The previous pick is kept by its text.
            String selectedTableNameAndOwner = _joinedTableComboBox.getSelectedString();
            
            // Every consolidated table is offered, mapped or not.
            DTable[] dTables = _consolidatedDSchema.getTables();

            SQLAnyIconTextUserData[] iconTextUserDatas = new SQLAnyIconTextUserData[dTables.length];

            for( int i = 0; i < dTables.length; ++i )
            {
                // Format names
                DTableReference tableReference = dTables[i].asTableReference();
                String tableName = tableReference.getTableName();
                String ownerName = tableReference.getOwnerName();
                String nameAndOwner = SQLAnyUtils.buildNameWithOwner( tableName, ownerName );
                iconTextUserDatas[i] = new SQLAnyIconTextUserData( SyncModelBO.ICON_CONSTABLE,
                                                                   nameAndOwner,
                                                                   tableReference );                                    
            }
            
            DefaultComboBoxModel<SQLAnyIconTextUserData> comboBoxModel = new DefaultComboBoxModel<>(iconTextUserDatas);

            _joinedTableComboBox.setModel(comboBoxModel);

            if(selectedTableNameAndOwner != null && selectedTableNameAndOwner.length() > 0)
                _joinedTableComboBox.setSelectedItem(selectedTableNameAndOwner);
        }

        private void _populateJoinedTableColumnComboBoxes()
        {
            DColumn[] dColumns = _findJoinedTableColumns();
            // No joined table selected or found: offer no columns
            if (dColumns == null)
                dColumns = new DColumn[0];
            
            int columnCount = dColumns.length;            
            SQLAnyIconTextUserData[] iconTextUserDatas = new SQLAnyIconTextUserData[columnCount];

            // Current picks are read before both models are replaced, then restored by text.
            String selectedConditionColumnName = _joinedTableColumnComboBox.getSelectedString();
            String selectedConditionTableName = _joinedTableConditionRightComboBox.getSelectedString();

            for(int i=0; i<columnCount; i++)
            {
                final DColumn column = dColumns[i];
                String columnName = column.getName();
                String tableName = column.getType().getTypeName();
                String combinedName = SQLAnyUtils.buildNameWithOwner(columnName, tableName);
                iconTextUserDatas[i] = new SQLAnyIconTextUserData(column.isPrimaryKey()
                                                                  ? SyncModelBO.ICON_CONSPKEY
                                                                  : SyncModelBO.ICON_CONSCOLUMN,
                                                                  combinedName,
                                                                  column.asColumnReference()
                                                                  );                                    
            }

            DefaultComboBoxModel<SQLAnyIconTextUserData> comboBoxModel = new DefaultComboBoxModel<>(iconTextUserDatas);
            _joinedTableColumnComboBox.setModel(comboBoxModel);
            // Each combo gets its own model over the same items.
            _joinedTableConditionRightComboBox.setModel(new DefaultComboBoxModel<SQLAnyIconTextUserData>(iconTextUserDatas));
            
            if(selectedConditionColumnName != null && selectedConditionColumnName.length() > 0)
                _joinedTableColumnComboBox.setSelectedItem(selectedConditionColumnName);
            if(selectedConditionTableName != null && selectedConditionTableName.length() > 0)
                _joinedTableConditionRightComboBox.setSelectedItem(selectedConditionTableName);
        }

        /**
         * @return the columns of the selected joined table, or null if no schema, no selection or no such table
         */
        private DColumn[] _findJoinedTableColumns()
        {
            // Returns null when there is no schema, no selected table or no such table.
            final DSchema consolidatedSchema = _consolidatedDSchema;
            final DTableReference tableReference = (DTableReference) _joinedTableComboBox.getSelectedUserData();

            if (consolidatedSchema == null)
            {
                return null;
            }

            if (tableReference == null)
            {
                return null;
            }

            final DTable dTable = consolidatedSchema.findTable(tableReference);

            if (dTable == null)
            {
                return null;
            }

            return (dTable.getColumns());
        }
        /**
         * Populates the same-table combo box with the string columns of the consolidated tables
         * mapped for upload or both directions, and records whether any such column exists.
         */
        private void _populateComboBox()
        {
            // populate the TreeSet
            final TreeSet<SQLAnyIconTextUserData> dColumns = new TreeSet<SQLAnyIconTextUserData>();

            // Without mappings the combo is left unchanged.
            if(_tableMappings == null)
                return;
            
            String currentSelectedEntry = _sameTableColumnComboBox.getSelectedString();

            for(TableMapping tm : _tableMappings)
            {
                // Only tables mapped UPLOAD or BOTH contribute.
                if(tm.getDirection() == MappingDirection.BOTH || tm.getDirection() == MappingDirection.UPLOAD)
                {
                    _remoteDSchema.findTable(tm.getRemoteTable());
                    final DTable tConsolidatedDTable		= _consolidatedDSchema.findTable(tm.getConsolidatedTable());				

                    for( DColumn column : tConsolidatedDTable.getColumns() )
                    {
                        if( column != null )
                        {
                            // only string columns are offered
    
                            if( column.getType().getType().isString() )
                            {
                                // Format names
                                String columnName = column.getName();
                                String typeName = column.getType().getTypeName();
                                String nameAndType = SQLAnyUtils.buildNameWithOwner( columnName, typeName );
        
                                SQLAnyIconTextUserData iconTextUserData = new SQLAnyIconTextUserData( SyncModelBO.ICON_CONSCOLUMN,
                                                                                                      nameAndType,
                                                                                                      column.asColumnReference() );
                                dColumns.add(iconTextUserData);
                            }
                        }
                    }
                }
            }
            

            DefaultComboBoxModel<Object> comboBoxModel = new DefaultComboBoxModel<>(dColumns.toArray());
            _sameTableColumnComboBox.setModel(comboBoxModel);
            // Same-table becomes available only when at least one string column was found.
            _isSameTableColumn = dColumns.isEmpty() ? false : true;            
            if(_isSameTableColumn && currentSelectedEntry != null && currentSelectedEntry.length() > 0)
                _sameTableColumnComboBox.setSelectedItem(currentSelectedEntry);
        }

        /**
         * Populates the left join-condition combo box with the columns of the consolidated tables
         * mapped for download or both directions.
         */
        private void _populateJoinConditionLeftComboBox()
        {
            // populate the TreeSet
            final TreeSet<SQLAnyIconTextUserData> dColumns = new TreeSet<SQLAnyIconTextUserData>();

            if(_tableMappings == null)
                return;
            
            String currentSelectedEntry = _joinedTableConditionLeftComboBox.getSelectedString();

            for(TableMapping tm : _tableMappings)
            {
                // DOWNLOAD or BOTH mappings; all column types qualify for the left side.
                if(tm.getDirection() == MappingDirection.BOTH || tm.getDirection() == MappingDirection.DOWNLOAD)
                {
                    final DTable tConsolidatedDTable	= _consolidatedDSchema.findTable(tm.getConsolidatedTable());

                    for( DColumn column : tConsolidatedDTable.getColumns() )
                    {
                        // Format names
                        String columnName = column.getName();
                        String typeName = column.getType().getTypeName();
                        String nameAndType = SQLAnyUtils.buildNameWithOwner( columnName, typeName );

                        SQLAnyIconTextUserData iconTextUserData = new SQLAnyIconTextUserData( SyncModelBO.ICON_CONSCOLUMN,
                                                                                              nameAndType,
                                                                                              column.asColumnReference() );
                        
                        dColumns.add(iconTextUserData);                        
                    }
                }
            }
            
            DefaultComboBoxModel<Object> comboBoxModel = new DefaultComboBoxModel<>(dColumns.toArray());
            _joinedTableConditionLeftComboBox.setModel(comboBoxModel);

            if(currentSelectedEntry != null && currentSelectedEntry.length() > 0)
                _joinedTableConditionLeftComboBox.setSelectedItem(currentSelectedEntry);
        }

        /**
         * Requires a selected joined table; the user data is dereferenced directly.
         */
        private void _updateJoinedTableConditionRightLabel() {
            _joinedTableConditionRightLabel
                    .setText(((DTableReference) _joinedTableComboBox
                            .getSelectedUserData()).getFullName());
        }

        /**
         * Only a REMOTE subset with same-table chosen needs a valid selected column.
         */
        public boolean verify() {

            if (_downloadSubset == DownloadSubset.REMOTE) {
                if (_sameTableRadioButton.isSelected()) {
                    DColumnReference columnReference = (DColumnReference) _sameTableColumnComboBox
                            .getSelectedUserData();

                    // check that we have a proper column name
                    // string
                    if (!columnReference.isColumnNameValid()) {
                        Support.showError(getJDialog(), Support
                                .getString("SYNCMODEL_ERRM_COLUMN_NAME_EMPTY")); //$NON-NLS-1$
                        _sameTableColumnComboBox.requestFocusInWindow();
                        return false;
                    }

                }
            }
            return true;
        }

        public boolean deploy() {

            // nothing to persist unless download subset is REMOTE
            if (_downloadSubset != DownloadSubset.REMOTE) {
                return true;
            }

            boolean joinedTable = _joinedTableRadioButton.isSelected();

            // for downloadSubset REMOTE, the subset join setting is applied
            // to all tablemappings. For a single table subset, the subset
            // column is used only where it is mapped and the consolidated
            // column is a string datatype. Otherwise set the downloadsubset
            // to NONE.
            _syncSettings.setRemoteDownloadSubsetJoin(joinedTable);

            // The join flag is written to every mapping.
            for (TableMapping tableMapping : _tableMappings) {
                Dbg.wassert(tableMapping.getSyncSettings() != null);

                tableMapping.getSyncSettings().setRemoteDownloadSubsetJoin(
                        joinedTable);

            }

            if (!joinedTable) {

                // Only the mappings receive the non-join column; the defaults keep just the join
                // flag in this branch.
                DColumnReference subsetSingleTableColumnReference = (DColumnReference) _sameTableColumnComboBox
                        .getSelectedUserData();

                for (TableMapping tableMapping : _tableMappings) {
                    DTable consolidatedDTable = _consolidatedDSchema
                            .findTable(tableMapping.getConsolidatedTable());

                    // Looks for a column mapping whose consolidated side equals the chosen column.
                    boolean mapped = false;
                    ColumnMapping[] columnMappings = tableMapping.getMappings();
                    for (ColumnMapping columnMapping : columnMappings) {
                        DColumnReference columnRef = columnMapping
                                .getConsolidatedColumn();
                        if ((columnRef != null)
                                && columnRef
                                        .equals(subsetSingleTableColumnReference)) {
                            mapped = true;
                            break;
                        }
                    }

                    DColumn consolidatedDColumn = null;
                    consolidatedDColumn = consolidatedDTable.findColumn(
                            subsetSingleTableColumnReference, false);

                    SyncSettings syncSettings = tableMapping.getSyncSettings();
                    // !mapped is tested first, so the column's type is inspected only when the
                    // column is mapped.
                    if (!mapped || !consolidatedDColumn.getType().getType().isString()) {
                        // column not mapped or not a string:
                        // no download subset for this table
                        syncSettings.setDownloadSubset(DownloadSubset.NONE);
                    } else {

                        // use the column in the subset condition
                        // since the table is not joined
                        syncSettings
                                .setRemoteDownloadSubsetNonJoinColumn(subsetSingleTableColumnReference);
                    }
                }
            }
            else {
                // The defaults get all four join choices.
                DTableReference joinedTableTableReference = (DTableReference) _joinedTableComboBox
                        .getSelectedUserData();
                DColumnReference joinedTableColumnReference = (DColumnReference) _joinedTableColumnComboBox
                        .getSelectedUserData();

                DColumnReference joinedTableConditionLeftColumnReference = (DColumnReference) _joinedTableConditionLeftComboBox
                        .getSelectedUserData();
                DColumnReference joinedTableConditionRightColumnReference = (DColumnReference) _joinedTableConditionRightComboBox
                        .getSelectedUserData();

                _syncSettings
                        .setRemoteDownloadSubsetJoinTable(joinedTableTableReference);
                _syncSettings
                        .setRemoteDownloadSubsetJoinColumn(joinedTableColumnReference);
                _syncSettings
                        .setRemoteDownloadSubsetJoinLeft(joinedTableConditionLeftColumnReference);
                _syncSettings
                        .setRemoteDownloadSubsetJoinRight(joinedTableConditionRightColumnReference);


                for (TableMapping tableMapping : _tableMappings) {

                    SyncSettings syncSettings = tableMapping.getSyncSettings();

                    // Each mapping's consolidated table must exist in the schema; the left
                    // condition column is looked up in it.
                    DColumn columnRemote = _consolidatedDSchema.findTable(
                            tableMapping.getConsolidatedTable()).findColumn(
                            joinedTableConditionLeftColumnReference, false);

                    if (null == columnRemote) {
                        // join condition column missing from this table:
                        // no download subset for it
                        syncSettings.setDownloadSubset(DownloadSubset.NONE);
                        syncSettings.setRemoteDownloadSubsetJoin(false);
                    } else {
                        syncSettings
                                .setRemoteDownloadSubsetJoinTable(joinedTableTableReference);
                        syncSettings
                                .setRemoteDownloadSubsetJoinColumn(joinedTableColumnReference);
                        syncSettings
                                .setRemoteDownloadSubsetJoinLeft(joinedTableConditionLeftColumnReference);
                        syncSettings
                                .setRemoteDownloadSubsetJoinRight(joinedTableConditionRightColumnReference);
                    }
                }
            }

            return true;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex(
                    "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET_REMOTE", //$NON-NLS-1$
                    _dialogSupport, modal);
        }

        /**
         * @return the next wizard page index or -1 for none
         */
        public int onWizardNext() {

            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _uploadConflictDetectionPageIndex;
        }

        public void releaseResources() {
            _sameTableRadioButton.removeItemListener(this);
            _joinedTableRadioButton.removeItemListener(this);
            _joinedTableComboBox.removeItemListener(this);
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent itemEvent) {

            Object source = itemEvent.getSource();
            if (source == _joinedTableComboBox) {
                // Changing the joined table rebuilds its columns and the condition label.
                _populateJoinedTableColumnComboBoxes();
                _updateJoinedTableConditionRightLabel();
            }
            else {
                enableComponents();
            }

        }
    }

    /**
     * Collects a table list and an SQL expression for a custom download subset.
     */
    private class SyncModelWizDownloadSubsetCustomPage extends
            SQLAnyBaseWizardPageController implements Initializable {

        private boolean _init;

        private SQLAnyTextField _customTablesTextField;
        private SQLAnyEditor _customExpressionEditor;

        private SybMultiLineLabel _customMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_SENT_SUBSET_CUSTOM")); //$NON-NLS-1$

        private SybLabel _customTablesLabel;
        private SybLabel _customExpressionLabel;

        private SyncModelWizDownloadSubsetCustomPage(SCDialogSupport dialog) {

            super(dialog, ICON_SYNCMODEL_WIZ,
                    Support.getString("SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_CUSTOM"), //$NON-NLS-1$
                    Support.getString("SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_CUSTOM"), //$NON-NLS-1$
                    16777312);

            _panel.add(_customMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // add the tables label and text field
            _customTablesLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_TABLES")); //$NON-NLS-1$
            _customTablesTextField = new SQLAnyTextField();
            _customTablesLabel.setLabelFor(_customTablesTextField);

            _panel.add(_customTablesLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_customTablesTextField, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // add the expression label and editor
            _customExpressionLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_EXPRESSION")); //$NON-NLS-1$
            _customExpressionEditor = new SQLAnyEditor();
            _customExpressionLabel.setLabelFor(_customExpressionEditor);

            _panel.add(_customExpressionLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_customExpressionEditor.getScrollPane(), 1, 4, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            // Returns early while settings are missing.
            init();
        }

        /**
         * Loads the stored table list and where clauses once.
         */
        public void init() {
            if (_init) {
                return;
            }

            if (_syncSettings == null) {
                return;
            }

            _customTablesTextField.setText(_syncSettings.getCustomDownloadSubsetTableList());
            _customExpressionEditor.setText(_syncSettings.getCustomDownloadSubsetWhereClauses());

            _init = true;
        }

        /**
         * Only a CUSTOM subset needs a non-blank expression; the table list may stay empty.
         */
        public boolean verify() {

            if (_downloadSubset == DownloadSubset.CUSTOM) {
                if (_customExpressionEditor.getText().trim().length() == 0) {
                    Support.showError(getJDialog(), Support
                            .getString("SYNCMODEL_ERRM_SQL_EXPRESSION_EMPTY")); //$NON-NLS-1$
                    _customExpressionEditor.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        /**
         * Blank entries are stored as null, in the defaults and in every mapping.
         */
        public boolean deploy() {

            // nothing to persist unless download subset is custom
            if (_downloadSubset != DownloadSubset.CUSTOM) {
                return true;
            }

            String customTableList = _customTablesTextField.getText().trim();
            String customWhereClauses = _customExpressionEditor.getText().trim();
            if (customTableList.length() == 0) {
                customTableList = null;
            }
            if (customWhereClauses.length() == 0) {
                customWhereClauses = null;
            }

            // set the subset on our syncsettings
            _syncSettings.setCustomDownloadSubsetTableList(customTableList);
            _syncSettings.setCustomDownloadSubsetWhereClauses(customWhereClauses);

            // set the subset on all our table mappings
            for (TableMapping tableMapping : _tableMappings) {
                SyncSettings syncSettings = tableMapping.getSyncSettings();
                syncSettings.setCustomDownloadSubsetTableList(customTableList);
                syncSettings.setCustomDownloadSubsetWhereClauses(customWhereClauses);
            }

            return true;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET_CUSTOM", //$NON-NLS-1$
                    _dialogSupport, modal);
        }

        /**
         * @return the next wizard page index or -1 for none
         */
        public int onWizardNext() {

            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _uploadConflictDetectionPageIndex;
        }
    }

    /**
     * Chooses no, row-based or column-based upload conflict detection for all tables, and routes
     * to conflict resolution unless none is chosen.
     */
    private class SyncModelWizUploadConflictDetectionPage extends
            SQLAnyBaseWizardPageController implements Initializable {

        private boolean _init;

        private SybRadioButton _noDetectionRadioButton;
        private SybRadioButton _rowDetectionRadioButton;
        private SybRadioButton _columnDetectionRadioButton;

        private SybMultiLineLabel _conflictMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_SENT_UPLOAD_CONFLICT")); //$NON-NLS-1$

        private SybMultiLineLabel _conflictDetectQuesMultiLineLabel;
        private SybMultiLineLabel _noDetectionMultiLineLabel;
        private SybMultiLineLabel _rowDetectionMultiLineLabel;
        private SybMultiLineLabel _columnDetectionMultiLineLabel;
        private SybMultiLineLabel _columnDetectionNoteMultiLineLabel;

        private SyncModelWizUploadConflictDetectionPage(SCDialogSupport dialog) {

            super(dialog, ICON_SYNCMODEL_WIZ,
                    Support.getString("SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_DETECTION"), //$NON-NLS-1$
                    Support.getString("SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_DETECTION"), //$NON-NLS-1$
                    16777312);

            // Each add takes the next row: the intro at 0, the column note at 8 and the glue at 9.
            int row = 0;
            _panel.add(_conflictMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _conflictDetectQuesMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_QUES_UPLOAD_CONFLICT")); //$NON-NLS-1$
            _panel.add(_conflictDetectQuesMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _noDetectionRadioButton = new SybRadioButton(
                    Support.getString("SYNCMODEL_WIZ_RADB_CONFLICT_NONE")); //$NON-NLS-1$

            _noDetectionMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_CONFLICT_NONE")); //$NON-NLS-1$

            _panel.add(_noDetectionRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            _panel.add(_noDetectionMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _rowDetectionRadioButton = new SybRadioButton(
                    Support.getString("SYNCMODEL_WIZ_RADB_CONFLICT_ROW_BASED")); //$NON-NLS-1$

            _rowDetectionMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_CONFLICT_ROW_BASED")); //$NON-NLS-1$

            _panel.add(_rowDetectionRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            _panel.add(_rowDetectionMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _columnDetectionRadioButton = new SybRadioButton(
                    Support.getString("SYNCMODEL_WIZ_RADB_CONFLICT_COLUMN_BASED")); //$NON-NLS-1$

            _columnDetectionMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_CONFLICT_COLUMN_BASED")); //$NON-NLS-1$

            _columnDetectionNoteMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_NOTE_CONFLICT_COLUMN_BASED")); //$NON-NLS-1$

            _panel.add(_columnDetectionRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_columnDetectionMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(_columnDetectionNoteMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _noDetectionRadioButton,
                    _rowDetectionRadioButton, _columnDetectionRadioButton });

            // add glue to push the content to the top
            _panel.add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            init();
        }

        /**
         * Preselects the stored detection once; it adds no listeners.
         */
        public void init() {
            if (_init) {
                return;
            }

            if (_syncSettings == null) {
                return;
            }

            // Values other than the three offered throw.
            ConflictDetection conflictDetection = _syncSettings.getConflictDetection();
            if (conflictDetection == ConflictDetection.NONE) {
                _noDetectionRadioButton.setSelected(true);
            }
            else if (conflictDetection == ConflictDetection.ROW_BASED) {
                _rowDetectionRadioButton.setSelected(true);
            }
            else if (conflictDetection == ConflictDetection.COLUMN_BASED) {
                _columnDetectionRadioButton.setSelected(true);
            }
            else {
                throw new IllegalArgumentException();
            }

            _init = true;
        }

        /**
         * Records the choice; no selection throws.
         */
        public boolean verify() {

            if (_noDetectionRadioButton.isSelected()) {
                _conflictDetection = ConflictDetection.NONE;
            }
            else if (_rowDetectionRadioButton.isSelected()) {
                _conflictDetection = ConflictDetection.ROW_BASED;
            }
            else if (_columnDetectionRadioButton.isSelected()) {
                _conflictDetection = ConflictDetection.COLUMN_BASED;
            }
            else {
                throw new IllegalArgumentException();
            }
            return true;
        }

        /**
         * Writes the detection to the defaults and, per mapping, either the same value or a
         * row-based fallback.
         */
        public boolean deploy() {

            _syncSettings.setConflictDetection(_conflictDetection);

            for (TableMapping tableMapping : _tableMappings) {

                boolean updateSyncSettings = true;
                // column based conflict detection falls back to row based
                // for tables that upload a long column
                if (_conflictDetection == ConflictDetection.COLUMN_BASED) {
                    // For column-based detection, the first upload column mapping whose remote
                    // column is long-typed switches that mapping to ROW_BASED and skips the normal
                    // assignment, so a table uploading such a column ends ROW_BASED while others
                    // get COLUMN_BASED.
                    DTable dTable = _remoteDSchema.findTable(tableMapping
                            .getRemoteTable());
                    ColumnMapping[] columnMappings = tableMapping
                            .getUploadMappings();
                    for (ColumnMapping columnMapping : columnMappings) {
                        DColumn dColumn = dTable.findColumn(columnMapping
                                .getRemoteColumn(), false);
                        if (dColumn.getType().getType().isLong()) {
                            tableMapping.getSyncSettings()
                                    .setConflictDetection(
                                            ConflictDetection.ROW_BASED);
                            updateSyncSettings = false;
                            break;
                        }
                    }
                }
                if (updateSyncSettings) {
                    tableMapping.getSyncSettings().setConflictDetection(
                            _conflictDetection);
                }
            }

            return true;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex(
                    "HELP_ML_SYNCMODEL_WIZ_UPLOAD_CONFLICT_DETECTION", //$NON-NLS-1$
                    _dialogSupport, modal);
        }

        /**
         * @return the next wizard page index or -1 for none
         */
        public int onWizardNext() {

            // None skips conflict resolution and goes to the comment page; row-based and
            // column-based go to resolution.
            if (super.onWizardNext() == -1) {
                return -1;
            }
            int wizardPage = -1;

            if (_noDetectionRadioButton.isSelected()) {
                wizardPage = _commentPageIndex;
            }
            else if (_rowDetectionRadioButton.isSelected()) {
                wizardPage = _uploadConflictResolutionPageIndex;
            }
            else if (_columnDetectionRadioButton.isSelected()) {
                wizardPage = _uploadConflictResolutionPageIndex;
            }
            else {
                Dbg.wassert(false);
            }
            return wizardPage;
        }
    }

    /**
     * Collects publication name, script version and a free-text description for the model; both
     * names default to the model name.
     */
    private class SyncModelWizCommentPage extends SQLAnyBaseWizardPageController {

        private SQLAnyTextField _publicationTextField;
        private SQLAnyTextField _versionTextField;
        private SQLAnyTextArea _commentTextArea;
        private SybMultiLineLabel _publicationAndVersionTextMultiLineLabel;
        private SybMultiLineLabel _finishTextMultiLineLabel;
        private SybLabel _publicationTextLabel;
        private SybLabel _versionTextLabel;
        private SybLabel _commentTextLabel;

        private SyncModelWizCommentPage(
                SCDialogSupport dialogSupport) {
            super(dialogSupport,
                    ICON_SYNCMODEL_WIZ,
                    Support.getString("SYNCMODEL_WIZ_WIZT_COMMENT"), //$NON-NLS-1$
                    Support.getString("SYNCMODEL_WIZ_WIZD_COMMENT"), //$NON-NLS-1$
                    16777312);

            _publicationAndVersionTextMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_PUBLICATION_AND_VERSION")); //$NON-NLS-1$
            _panel.add(_publicationAndVersionTextMultiLineLabel, 
                    1,
                    0,
                    0,
                    1,
                    1.0,
                    0.0,
                    17,
                    2, 
                    SQLAnyPanelConstants.INSETS, 
                    0,
                    0);

            _publicationTextField = new SQLAnyTextField();
            _publicationTextField.setPreferredWidth(400);
            _publicationTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_QUEM_PUBLICATION_NAME")); //$NON-NLS-1$
            _publicationTextLabel.setLabelFor(_publicationTextField);
            _panel.add(_publicationTextLabel,
                    1,
                    1,
                    0,
                    1,
                    0.0,
                    0.0,
                    17,
                    0, 
                    SQLAnyPanelConstants.INSETS, 
                    0,
                    0);
            _panel.add(_publicationTextField,
                    1,
                    2,
                    0,
                    1,
                    1.0,
                    0.0,
                    17,
                    2, 
                    SQLAnyPanelConstants.INSETS_LAST, 
                    0,
                    0);

            _versionTextField = new SQLAnyTextField();
            _versionTextField.setPreferredWidth(400);
            _versionTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_QUEM_VERSION_NAME")); //$NON-NLS-1$
            _versionTextLabel.setLabelFor(_versionTextField);
            _panel.add(_versionTextLabel, 
                    1,
                    3,
                    0, 
                    1,
                    0.0, 
                    0.0,
                    17,
                    0, 
                    SQLAnyPanelConstants.INSETS,
                    0,
                    0);
            _panel.add(_versionTextField,
                    1, 
                    4,
                    0,
                    1,
                    1.0, 
                    0.0,
                    17,
                    2, 
                    SQLAnyPanelConstants.INSETS_LAST, 
                    0,
                    0);

            _commentTextArea = new SQLAnyTextArea();
            _commentTextArea.getScrollPane().setPreferredSize(new Dimension(400,
                    100));
            _commentTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_SNTM_COMMENT")); //$NON-NLS-1$
            _commentTextLabel.setLabelFor(_commentTextArea);
            _panel.add(_commentTextLabel,
                    1,
                    5,
                    0, 
                    1,
                    0.0,
                    0.0, 
                    17,
                    0, 
                    SQLAnyPanelConstants.INSETS, 
                    0,
                    0);
            _panel.add(_commentTextArea.getScrollPane(),
                    1,
                    6,
                    0,
                    1,
                    1.0,
                    1.0,
                    17,
                    1, 
                    SQLAnyPanelConstants.INSETS_LAST, 
                    0,
                    0);
        }

        /**
         * Both fields are reset to the model name on every refresh, replacing what was typed.
         */
        public void refresh() {
            _publicationTextField.setText(_modelName);
            _versionTextField.setText(_modelName);
        }

        /**
         * Publication and version must be non-blank after trimming.
         */
        public boolean verify() {

            if (_publicationTextField.getText().trim().length() == 0) {
                Support.showError(getJDialog(),
                        Support.getString("SYNCMODEL_ERRM_SQL_EXPRESSION_EMPTY")); //$NON-NLS-1$
                _publicationTextField.requestFocusInWindow();
                return false;
            }

            if (_versionTextField.getText().trim().length() == 0) {
                Support.showError(getJDialog(),
                        Support.getString("SYNCMODEL_ERRM_SQL_EXPRESSION_EMPTY")); //$NON-NLS-1$
                _versionTextField.requestFocusInWindow();
                return false;
            }

            return true;
        }

        @Override
        public boolean deploy() {
            // Publication and version are stored trimmed; the description is stored as typed.
            _syncModel.setPublicationName(_publicationTextField.getText().trim());
            _syncModel.setScriptVersion(_versionTextField.getText().trim());
            _syncModel.setDescription(_commentTextArea.getText());
            return true;
        }

        public void showHelp(boolean postExpansion) {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_COMMENT", //$NON-NLS-1$
                    _dialogSupport,
                    postExpansion);
        }
    }
    
    /**
     * Chooses how upload conflicts are resolved; the timestamp option needs a mapped consolidated
     * column of a period type.
     */
    private class SyncModelWizUploadConflictResolutionPage extends SQLAnyBaseWizardPageController implements ItemListener, Initializable {

        /**
         * True when at least one such column exists; set by _populateComboBox.
         */
        private boolean _isTimestampColumn;
        private boolean _init;
        private SybRadioButton _consolidatedWinsRadioButton;
        private SybRadioButton _remoteWinsRadioButton;
        private SybRadioButton _timestampRadioButton;
        private SybRadioButton _customRadioButton;

        private SybMultiLineLabel _timestampMultiLineLabel;
        private SybLabel _timestampColumnLabel;
        private SQLAnyComboBox _timestampColumnComboBox;
        private SybMultiLineLabel _timestampNoteMultiLineLabel;
        private SybMultiLineLabel _conflictResolveQuesMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_QUES_CONFLICT_RESOLVE")); //$NON-NLS-1$
        private SybMultiLineLabel _consolidatedWinsMultiLineLabel;
        private SybMultiLineLabel _remoteWinsMultiLineLabel;
        private SybMultiLineLabel _customMultiLineLabel;

        private SQLAnyGridBagPanel _timestampSubPanel;

        private SyncModelWizUploadConflictResolutionPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                    ICON_SYNCMODEL_WIZ,
                    Support.getString("SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_RESOLUTION"), //$NON-NLS-1$
                    Support.getString("SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_RESOLUTION"), //$NON-NLS-1$
                    16777312);
            
            _panel.add(_conflictResolveQuesMultiLineLabel,
                    1,
                    0,
                    0,
                    1, 
                    1.0, 
                    0.0,
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS,
                    0,
                    0);
            _consolidatedWinsRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_RESOLVE_CONSOLIDATED_WINS")); //$NON-NLS-1$
            _consolidatedWinsMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_RESOLVE_CONSOLIDATED_WINS")); //$NON-NLS-1$
            _panel.add(_consolidatedWinsRadioButton,
                    1,
                    1,
                    0,
                    1,
                    0.0,
                    0.0,
                    17,
                    0,
                    SQLAnyPanelConstants.INSETS_FIRST,
                    0,
                    0);
            _panel.add(_consolidatedWinsMultiLineLabel,
                    1,
                    2,
                    0, 
                    1,
                    1.0,
                    0.0, 
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST,
                    0,
                    0);

            _remoteWinsRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_RESOLVE_REMOTE_WINS")); //$NON-NLS-1$
            _remoteWinsMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_RESOLVE_REMOTE_WINS")); //$NON-NLS-1$
            _panel.add(_remoteWinsRadioButton,
                    1,
                    3,
                    0, 
                    1,
                    0.0,
                    0.0, 
                    17,
                    0, 
                    SQLAnyPanelConstants.INSETS_FIRST,
                    0,
                    0);
            _panel.add(_remoteWinsMultiLineLabel,
                    1,
                    4, 
                    0,
                    1,
                    1.0, 
                    0.0,
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST,
                    0,
                    0);
            
            _timestampRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_RESOLVE_TIMESTAMP")); //$NON-NLS-1$
            _timestampMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_RESOLVE_TIMESTAMP")); //$NON-NLS-1$
            _panel.add(_timestampRadioButton, 
                    1,
                    6,
                    0,
                    1,
                    0.0,
                    0.0,
                    17,
                    0, 
                    SQLAnyPanelConstants.INSETS_FIRST,
                    0,
                    0);
            _panel.add(_timestampMultiLineLabel,
                    1,
                    7, 
                    0,
                    1, 
                    1.0,
                    0.0,
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST,
                    0,
                    0);
            
            _timestampSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_INDENT_NONE);
            
            _timestampColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_RESOLVE_TIMESTAMP_COLUMN")); //$NON-NLS-1$
            _timestampColumnComboBox = new SQLAnyComboBox();
            _timestampColumnLabel.setLabelFor(_timestampColumnComboBox);
            _timestampSubPanel.add(_timestampColumnLabel,
                    0,
                    1,
                    1,
                    1,
                    0.0,
                    0.0,
                    17,
                    0,
                    SQLAnyPanelConstants.INSETS_LAST,
                    0,
                    0);
            _timestampSubPanel.add(_timestampColumnComboBox,
                    1,
                    1,
                    0,
                    1,
                    1.0, 
                    0.0, 
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS_LAST,
                    0,
                    0);
            _timestampNoteMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_NOTE_RESOLVE_TIMESTAMP")); //$NON-NLS-1$
            _timestampSubPanel.add(_timestampNoteMultiLineLabel,
                    0,
                    2,
                    0,
                    1, 
                    1.0, 
                    0.0,
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS_LAST,
                    0,
                    0);
          _panel.add(_timestampSubPanel,
                    1,
                    8,
                    0,
                    1,
                    1.0, 
                    0.0, 
                    17, 
                    2,
                    SQLAnyPanelConstants.INSETS_NONE,
                    0,
                    0);
            
            _customRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_RESOLVE_CUSTOM")); //$NON-NLS-1$
            _customMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_RESOLVE_CUSTOM")); //$NON-NLS-1$
            _panel.add(_customRadioButton, 
                    1,
                    9,
                    0,
                    1,
                    0.0, 
                    0.0, 
                    17, 
                    0,
                    SQLAnyPanelConstants.INSETS_FIRST,
                    0,
                    0);
            _panel.add(_customMultiLineLabel,
                    1,
                    10,  
                    0,
                    1,
                    1.0,
                    0.0,
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST,
                    0,
                    0);

            
            // One group holds all four choices.
            SQLAnyButtonGroup.createButtonGroup(new AbstractButton[] {_remoteWinsRadioButton,
                    _consolidatedWinsRadioButton,
                    _timestampRadioButton,
                    _customRadioButton});  
            _panel.add(Box.createGlue(),
                    1,
                    11,
                    0,
                    1,
                    0.0,
                    1.0,
                    10,
                    3, 
                    SQLAnyPanelConstants.INSETS_NONE,
                    0, 
                    0);
            
            // Returns early while settings are missing.
            init();
        }

        /**
         * Preselects the stored resolution once, then adds the listeners.
         */
        public void init() {
            
            if (_init) {
                return;
            }
            
            // nothing to initialize from until the sync settings are available
            if (_syncSettings == null) {
                return;
            }
            
            // select the radio button matching the current conflict resolution
            ConflictResolution conflictResolution = _syncSettings.getConflictResolution();
            
            // Any value other than the four offered throws.
            if (conflictResolution == ConflictResolution.CONSOLIDATED) {
                _consolidatedWinsRadioButton.setSelected(true);
            } else {
                
                if (conflictResolution == ConflictResolution.REMOTE) {
                    _remoteWinsRadioButton.setSelected(true);
                } else {
                    
                    if (conflictResolution == ConflictResolution.TIMESTAMP) {
                        _timestampRadioButton.setSelected(true);
                    } else if (conflictResolution == ConflictResolution.CUSTOM) {
                        _customRadioButton.setSelected(true);
                    } else {
                        throw new IllegalArgumentException();
                    }
                }
            }
            
            _consolidatedWinsRadioButton.addItemListener(this);
            _remoteWinsRadioButton.addItemListener(this);
            _timestampRadioButton.addItemListener(this);
            _customRadioButton.addItemListener(this);
            
            _init = true;
        }

        /**
         * Timestamp controls follow _isTimestampColumn; a selected timestamp radio without any
         * column switches the choice to consolidated wins, which fires itemStateChanged and calls
         * this method again.
         */
        public void enableComponents() {
            
            boolean timestampButtonSelected = _timestampRadioButton.isSelected();
            
            _timestampRadioButton.setEnabled(_isTimestampColumn);
            _timestampMultiLineLabel.setEnabled(_isTimestampColumn);
            _timestampNoteMultiLineLabel.setEnabled(_isTimestampColumn);
            _timestampColumnLabel.setEnabled(timestampButtonSelected && _isTimestampColumn);
            _timestampColumnComboBox.setEnabled(timestampButtonSelected && _isTimestampColumn);
            
            if (timestampButtonSelected) {
                if (!_isTimestampColumn) {
                    _consolidatedWinsRadioButton.setSelected(true);
                }
            }
        }

        public void refresh() {
            _populateComboBox();
        }

        /**
         * For each UPLOAD or BOTH mapping, every remote column with an enabled column mapping
         * leads to a consolidated column; those of a period type are offered, sorted. Without
         * mappings the combo is left unchanged.
         */
        private void _populateComboBox() {
            
            DTable remoteTable;
            DTable consolidatedTable;
            TableMapping table;
            ColumnMapping column;
            DColumn[] remoteColumns;
            DColumn consolidatedColumn;
            TreeSet set = new TreeSet();
            String selectedCol;
            
            if (_tableMappings == null) {
                return;
            }
            
            selectedCol = _timestampColumnComboBox.getSelectedString();

            // populate the combo box with the mapped consolidated timestamp columns
            for (int i = 0; i < _tableMappings.length; i++) {
                
                table = _tableMappings[i];
                
                // only include the column if the direction is: MappingDirection.UPLOAD or MappingDirection.BOTH
                if (table.getDirection() == MappingDirection.BOTH || table.getDirection() == MappingDirection.UPLOAD) {

                    remoteTable = _remoteDSchema.findTable(table.getRemoteTable());
                    consolidatedTable = _consolidatedDSchema.findTable(table.getConsolidatedTable());
                    remoteColumns = remoteTable.getColumns();
                    
                    for (int k = 0; k < remoteColumns.length; k++) {
                        
                        // look up the consolidated column that the remote column is mapped to
                        column = table.findMapping(remoteColumns[k].asColumnReference());
                        consolidatedColumn = null;
                        
                        // Disabled column mappings are not followed.
                        if (column != null && column.isEnabled()) {
                            consolidatedColumn = consolidatedTable.findColumn(column.getConsolidatedColumn(), false);
                        }

                        if (consolidatedColumn != null && consolidatedColumn.getType().getType().isPeriod()) {
                            set.add(new SQLAnyIconTextUserData(SyncModelBO.ICON_CONSCOLUMN,
                                    SQLAnyUtils.buildNameWithOwner(consolidatedColumn.getName(), consolidatedColumn.getType().getTypeName()),
                                    consolidatedColumn.asColumnReference()));
                        }
                    }
                }
            }
            
            _timestampColumnComboBox.setModel(new DefaultComboBoxModel(set.toArray()));
            _isTimestampColumn = !set.isEmpty();

            if (_isTimestampColumn && selectedCol != null && selectedCol.length() > 0) {
                _timestampColumnComboBox.setSelectedItem(selectedCol);
            }
        }

        /**
         * With detection on and timestamp chosen: no selected column shows a warning, turns
         * detection to NONE and re-deploys the detection page; a column reference with an invalid
         * name keeps the user here.
         */
        public boolean verify() {

            DColumnReference tsReference;

            if (_conflictDetection != ConflictDetection.NONE && _timestampRadioButton.isSelected()) {

                tsReference = (DColumnReference) _timestampColumnComboBox.getSelectedUserData();

                // no timestamp column selected: warn and turn conflict detection off
                if (tsReference == null) {                    
                    Support.showWarning(getJDialog(),
                            Support.getString("SYNCMODEL_WARN_TIMESTAMP_RESOLUTION_NOT_POSSIBLE")); //$NON-NLS-1$
                    _conflictDetection = ConflictDetection.NONE;
                    // Re-running the detection page's deploy pushes NONE into the defaults and
                    // every mapping at once.
                    _uploadConflictDetectionPage.deploy();
                    return true; // go to the next page
                }

                // cancel the operation: "Timestamp column name is empty"
                if (!tsReference.isColumnNameValid()) {
                    Support.showError(getJDialog(),
                            Support.getString("SYNCMODEL_ERRM_COLUMN_NAME_EMPTY")); //$NON-NLS-1$
                    _timestampColumnComboBox.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean deploy() {

            ConflictResolution resolution;
            DColumnReference timestampRefForTable = null;
            TableMapping table;
            SyncSettings settings;
            DTable consTable;
            boolean contains; 
            ColumnMapping[] tableColumnMappings;
            DColumn column;
            DColumnReference timeStampRefForCons;

            // if conflict detection is NONE, there is nothing to resolve
            if (_conflictDetection == ConflictDetection.NONE) {
                // This is also the path taken after verify switched detection off.
                return true;
            }

            // update the conflict resolution 
            if (_consolidatedWinsRadioButton.isSelected()) {
                resolution = ConflictResolution.CONSOLIDATED;
            } else {
                
                if (_remoteWinsRadioButton.isSelected()) {
                    resolution = ConflictResolution.REMOTE;
                } else {
                    
                    if (_timestampRadioButton.isSelected()) {
                        resolution = ConflictResolution.TIMESTAMP;
                        // Only the timestamp choice reads the selected column.
                        timestampRefForTable = (DColumnReference) _timestampColumnComboBox.getSelectedUserData();
                    } else {
                        
                        if (_customRadioButton.isSelected()) {
                            resolution = ConflictResolution.CUSTOM;
                        } else {
                            throw new IllegalArgumentException();
                        }
                    }
                }
            }
            
            // update SyncSetting's conflict resolution field
            _syncSettings.setConflictResolution(resolution);
            
            // update each table's conflict resolution strategy
            for (int i = 0; i < _tableMappings.length; i++) {
                
                table = _tableMappings[i];
                settings = table.getSyncSettings();
                
                // Timestamp: a mapping keeps it only if one of its column mappings has the chosen
                // consolidated column and the table's column is a period type; otherwise that
                // table's detection becomes NONE.
                if (resolution == ConflictResolution.TIMESTAMP) {
                    consTable = _consolidatedDSchema.findTable(table.getConsolidatedTable());
                    contains = false;
                    tableColumnMappings = table.getMappings();

                    for (int k = 0; k < tableColumnMappings.length; k++) {
                        
                        timeStampRefForCons = tableColumnMappings[k].getConsolidatedColumn();
                        
                        if (timeStampRefForCons != null && timeStampRefForCons.equals(timestampRefForTable)) {
                            contains = true;
                            break;
                        }
                    }
                    
                    // Looked up in this mapping's consolidated table.
                    column = consTable.findColumn(timestampRefForTable, false);

                    // only add timestamp conflict column if: the column is a timestamp column and the column is contained
                    // within the member column mapping
                    if (contains && column.getType().getType().isPeriod()) {
                        settings.setConflictResolution(resolution);
                        settings.setTimestampConflictColumn(timestampRefForTable);

                    // otherwise, set conflict detection to none for this table
                    } else {
                        settings.setConflictDetection(ConflictDetection.NONE);
                    }
                
                // set the resolution for table
                } else {
                    // Other resolutions apply to every mapping unchanged.
                    settings.setConflictResolution(resolution);
                }
            }
            
            return true;
        }

        public void showHelp(boolean postExpansion) {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_UPLOAD_CONFLICT_RESOLUTION", _dialogSupport, postExpansion); //$NON-NLS-1$
        }

        @Override
        public void releaseResources() {
            _consolidatedWinsRadioButton.removeItemListener(this);
            _remoteWinsRadioButton.removeItemListener(this);
            _timestampRadioButton.removeItemListener(this);
            _customRadioButton.removeItemListener(this);

            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }
    }

    /**
     * completion page of the wizard
     */
    private class SyncModelWizCompletionPage extends SQLAnyBaseWizardPageController {

        /**
         * Shows the model name and file, then either a success note or a warning, depending on
         * mapping validity.
         */
        private SyncModelWizCompletionPage(final SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODEL_WIZ, Support.getString("SYNCMODEL_WIZ_WIZT_COMPLETION"), Support
                    .getString("SYNCMODEL_WIZ_WIZD_COMPLETION"), 16777280);

            // The label comes from its field initializer, which runs before this constructor body,
            // so it exists here though declared at the end of the class.
            _panel.add(_nameTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _fileTextLabel = new SybLabel();
            _panel.add(_fileTextLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _completeSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _completeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_COMPLETION_OK"));
            _completeSubPanel.add(_completeTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            // Both sub panels share one grid cell; refresh makes exactly one of them visible.
            _panel.add(_completeSubPanel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _incompleteSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _warningIconLabel = new SybLabel(new ImageIcon(Support.getWarningImage()));
            _incompleteSubPanel.add(_warningIconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _incompleteTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("SYNCMODEL_WIZ_SENT_COMPLETION_PROBLEM"));
            _incompleteSubPanel.add(_incompleteTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_incompleteSubPanel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _finishTextMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_COMPLETION_FINISH"));
            _panel.add(_finishTextMultiLineLabel, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
        }

        /**
         * completionOk starts false and stays false without mappings or remote schema, or with an
         * empty mapping array; otherwise it is true only if every mapping is valid for the remote
         * schema. With three mappings and the second invalid, the loop stops there and the warning
         * panel shows.
         */
        public void refresh() {
            // show model name and file
            boolean completionOk = false;
            // Name and file appear only once the name page has stored both.
            if (_modelName != null && _fileName != null) {
                _nameTextMultiLineLabel.setText(MessageText.format(Support
                        .getString("SYNCMODEL_WIZ_SNCM_COMPLETION_NAME"), new Object[] { _modelName
                }));

                _fileTextLabel.setText(_fileName);
            }
            // check that all table mappings are valid for the remote schema
            if (_tableMappings != null && _remoteDSchema != null) {
                for (TableMapping tableMapping : _tableMappings) {
                    completionOk = tableMapping.isValid(_remoteDSchema);
                    if (!completionOk) {
                        break;
                    }
                }
            }
            // show correct sub-pane
            _completeSubPanel.setVisible(completionOk);
            _incompleteSubPanel.setVisible(!completionOk);
        }

        public void showHelp(final boolean isWizard) {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_COMPLETION", _dialogSupport, isWizard);
        }

        @Override
        public boolean onSetActive() {
            final boolean retVal = super.onSetActive();
            // Focuses the standard button whose id is the one also passed to the constructor.
            _dialogSupport.getStandardButtonById(16777280).requestFocusInWindow();
            return retVal;
        }

        /**
         * Initialised with the field, before the constructor body runs.
         */
        private SybMultiLineLabel _nameTextMultiLineLabel = new SybMultiLineLabel();
        private SybLabel _fileTextLabel;
        private SQLAnyGridBagPanel _completeSubPanel;
        private SybMultiLineLabel _completeTextMultiLineLabel;
        private SQLAnyGridBagPanel _incompleteSubPanel;
        private SybLabel _warningIconLabel;
        private SybMultiLineLabel _incompleteTextMultiLineLabel;
        private SybMultiLineLabel _finishTextMultiLineLabel;
    }

    /**
     * result page for schema update
     */
    private class SyncModelWizUpdateSchemaCompletionPage extends SQLAnyBaseWizardPageController {

        /**
         * Shows the pending schema changes, or a notice that there are none, as the last
         * update-schema page.
         */
        private SyncModelWizUpdateSchemaCompletionPage(final SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODEL_WIZ, Support.getString("SYNCMODEL_WIZ_WIZT_COMPLETION_SCHEMA_UPDATE"),
                    Support.getString("SYNCMODEL_WIZ_WIZD_COMPLETION_SCHEMA_UPDATE"), 16777280);

            // The text area and its label come from field initializers, which run before this
            // body.
            _diffTextArea.getScrollPane().setPreferredSize(new Dimension(400, 100));
            _diffTextArea.setEditable(false);
            _panel.add(_diffTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_diffTextArea.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _finishTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("SYNCMODEL_WIZ_SENT_COMPLETION_FINISH_SCHEMA_UPDATE"));
            _panel.add(_finishTextMultiLineLabel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _noDiffSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _informationIconLabel = new SybLabel(new ImageIcon(Support.getInformationImage()));
            _noDiffSubPanel.add(_informationIconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _noDiffTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_PROBLEM"));
            _noDiffSubPanel.add(_noDiffTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            // The no-changes panel shares a cell with the diff label, and the glue below shares
            // one with the text area; refresh shows one set or the other.
            _panel.add(_noDiffSubPanel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _glue = Box.createGlue();
            _panel.add(_glue, 0, 1, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        /**
         * Decides whether any selected schema changed, shows the diffs or the no-changes panel,
         * and records the result for the buttons and the pages' deploy.
         */
        public void refresh() {

            // Short-circuiting skips a diff list whose update flag is off, which may be null.
            // Consolidated chosen with three operations gives true; remote chosen with an empty
            // list gives false.
            final boolean updatesFound = (_updateConsolidatedSchema && _consolidatedSchemaDiffList.size() > 0)
                    || (_updateRemoteSchema && _remoteSchemaDiffList.size() > 0);
            // Read by enableComponents and by the consolidated and remote pages' deploy.
            _updatesFound = updatesFound;
            if (updatesFound) {
                _diffTextArea.setText(_getDifferencesAsString());
                // Caret at 0 shows the start of the text.
                _diffTextArea.setCaretPosition(0);
            }
            // show correct sub-pane
            _diffTextLabel.setVisible(updatesFound);
            _diffTextArea.setVisible(updatesFound);
            _diffTextArea.getScrollPane().setVisible(updatesFound);
            _finishTextMultiLineLabel.setVisible(updatesFound);
            _noDiffSubPanel.setVisible(!updatesFound);
            _glue.setVisible(!updatesFound);
        }

        public void enableComponents() {
            // Proceeding is allowed only when there is something to apply.
            setProceedButtonsEnabled(_updatesFound);
        }

        public void showHelp(final boolean isWizard) {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_COMPLETION_UPDATE_SCHEMA", _dialogSupport, isWizard);
        }

        /**
         * One section per schema being updated: a heading, then each operation written through a
         * PrettyPrinter, or the unchanged message; a newline separates the two sections.
         */
        private String _getDifferencesAsString() {
            final StringBuilder builder = new StringBuilder();
            if (_updateConsolidatedSchema) {

                builder.append(Support.getString("SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_CONS")).append("\n");
                if (_consolidatedSchemaDiffList.size() > 0) {
                    // A fresh printer per section collects every operation's text.
                    final PrettyPrinter printer = new PrettyPrinter(2, 2);
                    for (final Iterator iter = _consolidatedSchemaDiffList.iterator(); iter.hasNext();) {
                        final SchemaOperation change = (SchemaOperation) iter.next();
                        change.toString(printer);
                    }
                    builder.append(printer.toString());
                } else {
                    builder.append(Support.getString("SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_UNCHANGED"));
                }
                if (_updateRemoteSchema) {
                    builder.append("\n");
                }
            }
            if (_updateRemoteSchema) {
                builder.append(Support.getString("SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE_REMOTE")).append("\n");
                if (_remoteSchemaDiffList.size() > 0) {
                    final PrettyPrinter printer = new PrettyPrinter(2, 2);
                    for (final Iterator iter = _remoteSchemaDiffList.iterator(); iter.hasNext();) {
                        final SchemaOperation change = (SchemaOperation) iter.next();
                        change.toString(printer);
                    }
                    builder.append(printer.toString());
                } else {
                    builder.append(Support.getString("SYNCMODEL_WIZ_SENT_COMPLETION_SCHEMA_UPDATE_UNCHANGED"));
                }
            }
            return builder.toString();
        }

        private SybLabel _diffTextLabel = new SybLabel(
                Support.getString("SYNCMODEL_WIZ_SENC_COMPLETION_SCHEMA_UPDATE"));
        private SQLAnyTextArea _diffTextArea = new SQLAnyTextArea();
        private SQLAnyGridBagPanel _noDiffSubPanel;
        private SybLabel _informationIconLabel;
        private SybMultiLineLabel _noDiffTextMultiLineLabel;
        private SybMultiLineLabel _finishTextMultiLineLabel;
        private Component _glue;
    }
}
