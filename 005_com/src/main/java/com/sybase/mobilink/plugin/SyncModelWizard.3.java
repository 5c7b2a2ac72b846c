package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.mobilink.Database;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTaskDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskStatusDialog;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.Dbg;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.schema.ConnectionInfo;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.diff.Diff;
import welredex.ml.design.schema.diff.SchemaOperation;
import welredex.ml.system.SchemaVersion;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.List;
import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Wizard controller whose pages share the accumulated results held in this outer object. The
 * consolidated page fills the schema, the diff list and the sync settings that later pages read.
 */
class SyncModelWizard extends SQLAnyBaseWizardDialogController implements
        StatusCallback {

    /**
     * The mode is read when each page is built and on every navigation step. It must therefore be
     * set before any page controller is constructed.
     */
    private enum WizardMode {
        CREATE_MODEL,
        UPDATE_SCHEMA,
        ADD_MAPPINGS
    }

    private static final ImageIcon ICON_SYNCMODEL_WIZ = SQLAnyImageLoader
        .getImageIcon("syncmodelwiz", 1005);

    // wizard mode (determines dialog to be displayed)
    private WizardMode _wizardMode = WizardMode.CREATE_MODEL;

    // input
    private DatabaseSyncModel _syncModel;
    private SyncSettings _syncSettings;

    // accumulated results
    private String _consolidatedUserName;
    private DSchema _consolidatedDSchema;
    private List<SchemaOperation> _consolidatedSchemaDiffList;
    private boolean _updateConsolidatedSchema;
    private boolean _updateRemoteSchema;
    private boolean _updatesFound;

    // page indexes used for navigation
    private int _remotePageIndex;
    private int _updateSchemaCompletionPageIndex;

    // for updating display
    private SQLAnyBaseWizardPageController _newRemoteTablesPage;
    private SQLAnyBaseWizardPageController _updateSchemaCompletionPage;

    /**
     * For pages that can only finish setting up once sync settings exist. The consolidated page
     * calls init() on every such page the first time it creates _syncSettings. Implementations
     * must tolerate being called more than once.
     */
    private interface Initializable {
        void init();
    }

    // ====================================================================
    // consolidated page
    // ====================================================================

    private class SyncModelWizConsolidatedPage
            extends SQLAnyBaseWizardPageController
            implements ActionListener, Initializable {
        /**
         * True after a successful load. Together with a non-null schema it lets verify() skip
         * reloading, and any reconnect clears it.
         */
        private boolean _verified;
        private boolean _init;

        private Database _consolidatedDatabase;
        private MLSystemCheckTask _consolidatedMLSystemCheckTask;

        private SchemaLoadTask _consolidatedSchemaTask;
        private SQLAnyBaseTaskDialog _consolidatedChecker;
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

            // The description and the sentence keys depend on _wizardMode, which is already fixed
            // at construction time.
            super(dialogSupport, ICON_SYNCMODEL_WIZ, Support
                .getString("SYNCMODEL_WIZ_WIZT_CONSOLIDATED"),
                _wizardMode == WizardMode.CREATE_MODEL ?
                Support.getString("SYNCMODEL_WIZ_WIZD_CONSOLIDATED") :
                Support.getString(
                "SYNCMODEL_WIZ_WIZD_CONSOLIDATED_UPDATE_SCHEMA"));

            String consTextKey;
            String questionTextKey;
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

            _chooseButton = new SybButton(
                Support.getString("SYNCMODEL_WIZ_BTTE_CHOOSE_CONS"));

            _panel.add(_chooseButton, 1, 2, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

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

            // Glue with vertical weight 1.0 takes the spare height, so the rows above stay at the
            // top of the page.
            _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0,
                       GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // call init() now that everything is created
            init();
        }

        /**
         * Runs from the constructor and again from the verify() loop that initializes
         * Initializable pages. The _init flag stops the listener from being added twice, which
         * would connect twice per click.
         */
        public void init() {
            if (_init) {
                return;
            }

            // add listeners (must happen after all components are created)
            _chooseButton.addActionListener(this);

            _init = true;
        }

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

        public void enableComponents() {
            setProceedButtonsEnabled(_consolidatedDatabase != null); // enable Next
        }

        /**
         * Returns true when the page may advance. A failed or cancelled load, or an empty schema,
         * keeps the user on this page.
         */
        public boolean verify() {
            if (_verified && _consolidatedDSchema != null) {
                // already verified, avoid reloading the schema
                Dbg.println("Skipping verify in consolidated page");
                return true;
            }

            // for update mode, only refresh consolidated schema if required
            if (_wizardMode == WizardMode.UPDATE_SCHEMA &&
                !_updateConsolidatedSchema) {
                return true;
            }

            boolean retValue = false;

            Dbg.wassert(_consolidatedDatabase != null); // for Next to be enabled

            // _connect() normally has already started the load in the background. If a previous
            // verify() destroyed it, a new load starts here.
            if (_consolidatedLoader == null) {
                _createLoader();
            }

            try {
                // load schema of consolidated
                _consolidatedLoader.display();
                SchemaLoadTask task = _consolidatedSchemaTask;
                DSchema schema = (DSchema) task.getResult();
                // A null result and a schema with zero tables are both rejected. Focus returns to
                // the Choose button so another database can be picked.
                if (schema == null || schema.getTables().length == 0) {
                    // empty consolidated schema
                    Support.showError(
                        getJDialog(), Support.getString("SYNCMODEL_ERRM_EMPTY_SCHEMA"));
                    _chooseButton.requestFocusInWindow();
                    return false; // retValue is false
                }

                _consolidatedDSchema = schema;

                // initialize sync settings if necessary
                if (_syncSettings == null) {
                    _syncSettings = new SyncSettings(
                        _consolidatedDSchema.getFactory().getDatabaseKind());
                    _syncModel.setDefaultSyncSettings(_syncSettings);

                    // initialize the page controllers that implement Initializable
                    for (SCPageController pageController : _pageControllers) {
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
                // Runs on every path, including the early return for an empty schema. The next
                // attempt therefore always starts a fresh load.
                _destroyLoader();
            }

            if (retValue == true) {
                // when we navigate forward, remote page always refreshes
                _newRemoteTablesPage.setRefresh();

                _verified = true;    // avoid reloading in later verify calls

                // The diff compares the schema stored in the model with the one just loaded. It is
                // recomputed on each successful load, so the completion page must redraw.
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
            // In update mode, nothing is deployed unless a consolidated refresh was requested and
            // updates were found.
            if (_wizardMode == WizardMode.UPDATE_SCHEMA &&
                (!_updateConsolidatedSchema || !_updatesFound)) {
                // no updates means no deployment necessary
                return true;
            }

            // get connection info
            AbstractConnectionInfo info = _consolidatedDatabase.getConnectionInfo();
            ConnectionInfo dci = new ConnectionInfo(info);

            // Only CREATE_MODEL stores the connection info and schema in the model.
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                _syncModel.setConsolidatedConnectionInfo(dci);
                _syncModel.setConsolidatedSchema(_consolidatedDSchema);
            }

            return true;
        }

        /**
         * Replaces any current connection. The old loader and database are torn down first, so at
         * most one connection and one load exist at a time.
         */
        private void _connect() {
            boolean genericDbms = false;

            // disconnect
            _destroyLoader();
            _destroyDatabase();

            AbstractConnectionInfo acci = null;
            // In update mode the connect dialog is prefilled with the connection stored in the
            // model. A model without one gives a blank dialog.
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

            // A null result leaves the page with no database, so refresh() blanks the labels and
            // Next stays disabled.
            if (db != null) {
                // warn if generic
                DatabaseKind dbms = DatabaseKind.kindOf(db.getConnection());
                // GENERIC and UL are both treated as generic and need the user's confirmation.
                if (dbms == DatabaseKind.GENERIC || dbms == DatabaseKind.UL) {
                    genericDbms = true;
                    String msgText = MessageText.format(
                        Support.getString("SYNCMODEL_QUES_GENERIC_DBMS"),
                        new Object[]{db.getProductName()});

                    // An answer of 1 rejects the database. The previous one was already
                    // disconnected above, so the page ends up with no database.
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

                _consolidatedUserName = _consolidatedDatabase.getUserName();

                // go ahead if the DBMS is generic or if the MobiLink
                // system setup is upgraded successfully
                if (genericDbms ||
                    DatabaseBO.upgradeMLSystem(getJDialog(), _consolidatedDatabase, false, false)) {
                    // The schema starts loading right after connecting, and verify() later shows
                    // its progress.
                    _createLoader();
                }
                else {
                    // disconnected, leave schema null
                    _destroyLoader();
                    _destroyDatabase();
                }
            }

            // Any new connection invalidates the earlier verification and schema, so the next Next
            // reloads.
            _verified = false;
            _consolidatedDSchema = null;

            refresh();
        }

        // creates the consolidated loader
        // assumes that _consolidatedDatabase is valid
        private void _createLoader() {
            // Callers must destroy any existing loader first.
            Dbg.wassert(_consolidatedLoader == null);

            // load consolidated schema
            String title = Support.getString("SYNCMODEL_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA");

            _consolidatedSchemaTask = new SchemaLoadTask(
                title, _consolidatedDatabase, "consolidatedSchema", false);
            _consolidatedLoader = new SQLAnyTaskStatusDialog(
                getJDialog(), title, new SQLAnyBaseTask[]{_consolidatedSchemaTask});
            _consolidatedLoader.start();
        }

        private void _destroyDatabase() {
            if (_consolidatedDatabase != null) {
                _consolidatedDatabase.disconnect();
                _consolidatedDatabase = null;
            }
        }

        /**
         * Cancels the load, then fetches the result so the task is wound down. Whatever that call
         * throws is discarded so teardown always completes. Safe to call when no loader exists.
         */
        private void _destroyLoader() {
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

        /**
         * -1 from the superclass means stay on this page. In update mode without a remote update,
         * the remote page is skipped.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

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

        /**
         * Closes any running load and the connection before the dialog goes away.
         */
        @Override
        public void releaseResources() {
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
            // Next becomes enabled only if _connect() accepted a database.
            enableComponents();
        }
    }
}
