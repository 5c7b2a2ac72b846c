package com.sybase.mobilink.plugin;
import com.sybase.central.SCDialogSupport;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.mobilink.Database;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTaskDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskStatusDialog;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.ModelChecker;
import welredex.ml.design.deploy.ConnectionLocation;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.FileLocation;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.schema.ConnectionInfo;
import welredex.ml.design.schema.DSchema;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.sql.SQLException;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DeployWizard extends SQLAnyBaseWizardDialogController {

    /**
     * This is implemented by pages that fill their controls from saved deploy settings.
     */
    static interface InitializerFromDeploySettings { void initFromSettings(DeploySettings settings); }

    /**
     * This wizard page chooses the consolidated targets: a SQL file, a live database connection,
     * or both. The database choice must pass a schema compatibility check.
     */
    private class DeployWizConsolidatedPage
        extends SQLAnyBaseWizardPageController
        implements InitializerFromDeploySettings, ActionListener, DocumentListener, ItemListener {

        private DeployWizConsolidatedPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ,
                Support.getString("DEPLOY_WIZ_WIZT_CONSOLIDATED"),
                Support.getString("DEPLOY_WIZ_WIZD_CONSOLIDATED"));

            // A grid width of 0 is GridBagConstraints.REMAINDER, so each row spans the full panel
            // width.
            _panel.add(_questionTextMultiLineLabel,  0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _consFileCheckBox = new SybCheckBox(Support.getString("DEPLOY_WIZ_CHKC_CONS_FILE"));
            _panel.add( _consFileCheckBox,  0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _consFileNameEditor = new SQLAnyFileNameEditor(
                    Support.getString("DEPLOY_WIZ_BTTN_CONS_BROWSE_FILE"),
                    4, 64L, "sql"
            );
            _consFileNameEditor.getTextField().setPreferredWidth(400);

            _panel.add( _consFileNameEditor,  0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _consDatabaseCheckBox = new SybCheckBox(Support.getString("DEPLOY_WIZ_CHKB_CONS_CONNECT"));
            _panel.add( _consDatabaseCheckBox,  0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _consTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUES_WHICH_CONS"));
            _panel.add( _consTextMultiLineLabel,  0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _chooseButton = new SybButton(Support.getString("DEPLOY_WIZ_BTTE_CHOOSE_CONS"));
            _panel.add( _chooseButton,  0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);

            _subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _nameRowLabel = new SybLabel(Support.getString("LABC_NAME"));
            _nameLabel = new SybLabel();
            // Row labels keep their natural width in column 0. Each value takes the rest of its
            // row.
            _subPanel.add( _nameRowLabel,  0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _subPanel.add( _nameLabel,   1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _userRowLabel = new SybLabel(Support.getString("LABC_USER"));
            _userLabel = new SybLabel();
            _subPanel.add( _userRowLabel,  0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _subPanel.add( _userLabel,   1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _productRowLabel = new SybLabel(Support.getString("LABC_PRODUCT"));
            _productLabel = new SybLabel();
            _subPanel.add( _productRowLabel,  0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _subPanel.add( _productLabel,   1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _versionRowLabel = new SybLabel(Support.getString("LABC_VERSION"));
            _versionLabel = new SybLabel();
            _subPanel.add( _versionRowLabel,  0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _subPanel.add( _versionLabel,   1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add( _subPanel,  0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            // The glue takes all vertical weight, keeping the rows above packed at the top.
            _panel.add( Box.createGlue(),  0, 7, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        //
        // Methods
        //

        private void _init() {
            _consFileNameEditor.setDialogSupport(_dialogSupport);
            _consFileCheckBox.addItemListener(this);
            _consDatabaseCheckBox.addItemListener(this);
            _consFileNameEditor.addDocumentListener(this);
            _chooseButton.addActionListener(this);
        }

        /**
         * The checkboxes follow the saved enabled flags. The file name comes from the saved
         * location or the default path.
         */
        public void initFromSettings(DeploySettings deploySettings) {
            String dbFileName = null;

            _consFileCheckBox.setSelected(deploySettings.isDeployEnabled(DeployItem.CONSOLIDATED_FILE));
            _consDatabaseCheckBox.setSelected(deploySettings.isDeployEnabled(DeployItem.CONSOLIDATED_CONNECTION));

            if (deploySettings.getDeployLocation(DeployItem.CONSOLIDATED_FILE) != null) {
                dbFileName = deploySettings.getDeployLocation(DeployItem.CONSOLIDATED_FILE).toString();
            }

            // With no saved location, the default is
            // <dir>/<model>/<consolidated>/<model>_<consolidated>.sql. Here <consolidated> is the
            // SUBT_CONSOLIDATED string, and an empty saved path counts as none.
            if ((dbFileName == null) || (dbFileName.length() <= 0)) {
                dbFileName = _syncModelDir + System.getProperty("file.separator") + _syncModelName
                        + System.getProperty("file.separator") + Support.getString("SUBT_CONSOLIDATED")
                        + System.getProperty("file.separator") + _syncModelName + "_"
                        + Support.getString("SUBT_CONSOLIDATED") + "." + "sql";
            }

            _consFileNameEditor.setFileName(dbFileName);
            // _aci seeds the next connect prompt. _connect falls back to the sync model's info
            // only when this is null.
            _aci = (AbstractConnectionInfo )_deploySettings.getConsolidatedConnectionInfo().getAbstractConnectionInfo();
        }

        /**
         * With no database connected, all four detail labels are blanked.
         */
        public void refresh() {
            String s;

            if (_consolidatedDatabase != null)
            {
                // The ODBC data source name is shown when set. A null or empty name falls back to
                // the unique name.
                s = _consolidatedDatabase.getODBCDataSourceName();
                if ((s == null) || (s.length() == 0)) {
                    s = _consolidatedDatabase.getUniqueName();
                }

                _nameLabel.setText(s);
                _userLabel.setText(_consolidatedDatabase.getUserName());
                _productLabel.setText(_consolidatedDatabase.getProductName());
                _versionLabel.setText(_consolidatedDatabase.getProductVersion());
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
         * The file editor follows the file box, and the chooser and detail labels follow the
         * database box.
         */
        public void enableComponents() {
            boolean isSelectedConsFile = _consFileCheckBox.isSelected();
            boolean isSelectedConsDatabase = _consDatabaseCheckBox.isSelected();

            boolean isFileNameEntered = isSelectedConsFile && (_consFileNameEditor.getFileName().length() > 0);
            boolean isDatabaseConnected = isSelectedConsDatabase && (_consolidatedDatabase != null);

            _consFileNameEditor.setEnabled(isSelectedConsFile);
            _chooseButton.setEnabled(isSelectedConsDatabase);
            _nameRowLabel.setEnabled(isSelectedConsDatabase);
            _nameLabel.setEnabled(isSelectedConsDatabase);
            _userRowLabel.setEnabled(isSelectedConsDatabase);
            _userLabel.setEnabled(isSelectedConsDatabase);
            _productRowLabel.setEnabled(isSelectedConsDatabase);
            _productLabel.setEnabled(isSelectedConsDatabase);
            _versionRowLabel.setEnabled(isSelectedConsDatabase);
            _versionLabel.setEnabled(isSelectedConsDatabase);

            // Proceed is allowed when each ticked box is satisfied: a file name is present, a
            // database is connected, or both. With both ticked, both must hold, and with neither
            // ticked it stays disabled. For example, file ticked with "a.sql" and database ticked
            // but not connected gives false.
            setProceedButtonsEnabled((isFileNameEntered && (!isSelectedConsDatabase))
                    || (isDatabaseConnected && (!isSelectedConsFile)) || (isFileNameEntered && isDatabaseConnected));
        }

        /**
         * Nothing is checked when reusing the last deploy or when not deploying to the
         * consolidated database. A false result keeps the user on the page.
         */
        public boolean verify() {
            if (_reuseLastDeploy) {
                return true;
            }
            if (!_deployToConsolidated) {
                return true;
            }

            if (_consFileCheckBox.isSelected()) {
                File file = new File(_consFileNameEditor.getFileName());

                if (!SQLAnyUtils.isExistingDirectory(file.getParent())) {
                    String prompt = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] { file.getParent() });

                    // The answer 0 is yes, as at line 318 where 1 means declined. Any other answer
                    // leaves the page without creating the directory.
                    if (Support.showQuestionYesNo(getJDialog(), prompt) != 0) {
                        return false;
                    }

                    boolean ok = SQLAnyUtils.createDirectory(file.getParent());
                    if (!ok) {
                        prompt = MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { file.getParent() });
                        Support.showError(getJDialog(), prompt);
                        _consFileNameEditor.getTextField().requestFocusInWindow();

                        return false;
                    }
                }
            }

            if (_consDatabaseCheckBox.isSelected()) {
                // The cached result stands until _connect or a checkbox change clears _verified.
                // File name edits do not clear it, since they do not affect the database check.
                if (_verified && _consolidatedDatabase != null) {
                    Dbg.println("Skipping verify in consolidated page");
                    return true;
                }

                // This holds because enableComponents only enables proceeding with the database
                // box ticked while _consolidatedDatabase is non-null. _createLoader would
                // otherwise start a task on a null database.
                Dbg.wassert(_consolidatedDatabase != null);
                Database db = _consolidatedDatabase;
                DSchema schema = null;

                if (_consolidatedLoader == null) {
                    _createLoader();
                }

                try {
                    _consolidatedLoader.display();
                    schema = (DSchema) _consolidatedSchemaTask.getResult();

                    // A missing schema and a schema with zero tables are both rejected before the
                    // model check.
                    if ((schema == null) || (schema.getTables().length == 0)) {
                        Support.showError(getJDialog(), Support.getString("DEPLOY_ERRM_EMPTY_SCHEMA"));
                        _chooseButton.requestFocusInWindow();
                        return false;
                    }
                }
                catch (SQLAnyBaseTask.TaskCancelledException tce) {
                    return false;
                }
                catch (SQLException se) {
                    return false;
                }
                finally {
                    // The loader is always dropped, so each verify that passes the cache check
                    // loads the schema again, through _createLoader above.
                    _destroyLoader();
                }

                // check model compatibility
                boolean strictChecking = false;
                // The check is non-strict. Any mismatch it still reports keeps the user on this
                // page.
                boolean ok = ModelChecker.modelValid(_syncModel, schema, strictChecking);
                if (!ok) {
                    Support.showError(getJDialog(), Support.getString("DEPLOY_ERRM_INCOMPATIBLE_CONSOLIDATED_SCHEMA"));
                    _chooseButton.requestFocusInWindow();
                    return false;
                }

                // on success, remember that we've verified the db
                _verified = true;
            }

            return true;
        }

        @Override
        public boolean deploy() {
            if (_reuseLastDeploy) {
                return true;
            }

            if (_deployToConsolidated && _consFileCheckBox.isSelected()) {
                // The SQL file and its deploy script are always enabled or disabled together.
                _deploySettings.setDeployEnabled(DeployItem.CONSOLIDATED_FILE, true);
                _deploySettings.setDeployEnabled(DeployItem.CONSOLIDATED_DEPLOY_SCRIPT, true);

                String fileName = _consFileNameEditor.getFileName();
                _deploySettings.setDeployLocation(DeployItem.CONSOLIDATED_FILE,
                        new FileLocation(new File(fileName), _encoding));
                // The deploy script sits next to the SQL file with the same base name. For
                // example, out/m_c.sql gives out/m_c.bat on Windows and out/m_c.sh elsewhere.
                fileName = SQLAnyUtils.getDirectoryFromPath(fileName) + System.getProperty("file.separator") +
                        SQLAnyUtils.getFileWithoutExtensionFromPath(fileName) + "." + (Platform.isWindows() ? "bat" : "sh");
                _deploySettings.setDeployLocation(DeployItem.CONSOLIDATED_DEPLOY_SCRIPT,
                        new FileLocation(new File(fileName), _encoding));
            } else {
                _deploySettings.setDeployEnabled(DeployItem.CONSOLIDATED_FILE, false);
                _deploySettings.setDeployEnabled(DeployItem.CONSOLIDATED_DEPLOY_SCRIPT, false);
            }

            if (_deployToConsolidated && _consDatabaseCheckBox.isSelected()) {
                _deploySettings.setDeployEnabled(DeployItem.CONSOLIDATED_CONNECTION, true);
                // The deploy location uses the live connection, and the settings get a new
                // ConnectionInfo built from the database's info.
                _deploySettings.setDeployLocation(DeployItem.CONSOLIDATED_CONNECTION,
                        new ConnectionLocation(_consolidatedDatabase.getConnection()));
                _deploySettings.setConsolidatedConnectionInfo(new ConnectionInfo(_consolidatedDatabase
                        .getConnectionInfo()));
            } else {
                _deploySettings.setDeployEnabled(DeployItem.CONSOLIDATED_CONNECTION, false);
                // The consolidated connection info is cleared whenever the database is not a
                // deploy target.
                _deploySettings.setConsolidatedConnectionInfo(null);
            }

            return true;
        }

        /**
         * Any old database and loader are replaced with a new connection whose schema starts
         * loading at once. On cancel or failure the result is none.
         */
        private void _connect() {
            boolean attemptToContinue = false; // generic DBMS kinds skip the MobiLink system upgrade

            // end up with no old db, no old loader
            _destroyLoader();
            _destroyDatabase();

            // get an aci to connect
            if (_aci == null) {
                ConnectionInfo ci = _syncModel.getConsolidatedConnectionInfo();
                if (ci != null) {
                    _aci = (AbstractConnectionInfo )ci.getAbstractConnectionInfo();
                }
            }

            // A null result keeps no database. _verified is still cleared and the labels are
            // blanked below.
            Database db = Support.connect(getJDialog(), _aci, true, false, true);
            if (db != null) {
                DatabaseKind kind = DatabaseKind.kindOf(db.getConnection());
                // These kinds skip the MobiLink system upgrade below, and only after the user
                // agrees. The previous database was already disconnected, so declining leaves
                // none.
                if (kind == DatabaseKind.GENERIC || kind == DatabaseKind.UL) {
                    attemptToContinue = true;
                    int ans = Support.showQuestionYesNo(getJDialog(),
                            MessageText.format(Support.getString("DEPLOY_QUES_GENERIC_DBMS"),
                                    new Object[] { db.getProductName() }));
                    if (ans == 1) {
                        // declined: drop the new connection and keep no consolidated database
                        db.disconnect();
                        _verified = false;
                        refresh();
                        return;
                    }
                }

                // This is stored before the upgrade because both the upgrade call and
                // _createLoader read the field.
                _consolidatedDatabase = db;

                // try upgrading so we will have a proper schema
                if (attemptToContinue || DatabaseBO.upgradeMLSystem(getJDialog(), _consolidatedDatabase, false, true)) {
                    _createLoader();
                }
                else {
                    _destroyLoader();
                    _destroyDatabase();
                }
            }

            // verification will have to be redone after source db is changed.
            _verified = false;

            // whatever we did, the page should refresh itself.
            refresh();
        }

        private void _createLoader() {
            // Callers must drop any existing loader first. verify creates one only when none
            // exists.
            Dbg.wassert(_consolidatedLoader == null);

            String label = Support.getString("DEPLOY_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA");
            _consolidatedSchemaTask = new SchemaLoadTask(
                    label, _consolidatedDatabase, "consolidatedSchema", false);

            _consolidatedLoader = new SQLAnyTaskStatusDialog(getJDialog(), label,
                    new SQLAnyBaseTask[]{_consolidatedSchemaTask});

            _consolidatedLoader.start();
        }

        private void _destroyDatabase() {
            if (_consolidatedDatabase != null) {
                _consolidatedDatabase.disconnect();
                _consolidatedDatabase = null;
            }
        }

        private void _destroyLoader() {
            if (_consolidatedLoader != null) {
                // Reading the result after cancel collects however the task ended. Any exception
                // it throws is ignored.
                _consolidatedLoader.cancel();
                try {
                    _consolidatedSchemaTask.getResult();
                }
                catch (Throwable t) {
                    // ignored: the task was cancelled
                }

                _consolidatedLoader = null;
                _consolidatedSchemaTask = null;
            }
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_CONSOLIDATED", _dialogSupport, modal);
        }

        @Override
        public int onWizardNext() {
            int nextPage;

            // -1 means the base controller refused to advance.
            if (super.onWizardNext() == -1) {
                return -1;
            }
            // This page is only reached when deploying to the consolidated database.
            Dbg.wassert(_deployToConsolidated);

            // Remote deployment goes to the remote type page. Otherwise the wizard skips ahead to
            // the user page.
            if (_deployToRemote) {
                nextPage = _remoteTypePageIndex;
            } else {
                nextPage = _userPageIndex;
            }
            return nextPage;
        }

        @Override
        public void releaseResources() {
            // The loader is released before the database it reads. The listeners are removed
            // before the base class cleans up.
            _destroyLoader();
            _destroyDatabase();

            // stop listening
            _consFileCheckBox.removeItemListener(this);
            _consDatabaseCheckBox.removeItemListener(this);
            _consFileNameEditor.removeDocumentListener(this);
            _chooseButton.removeActionListener(this);

            super.releaseResources();
        }

        //
        // Listener overrides
        //

        public void itemStateChanged(ItemEvent ie) {
            enableComponents();
            _verified = false;  // may now be showing the wrong db.
        }

        public void actionPerformed(ActionEvent ae) {
            // Connecting replaces or clears _consolidatedDatabase, so enablement must be
            // recomputed afterwards.
            _connect();
            enableComponents();
        }

        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        //
        // Members
        //

        private SybMultiLineLabel _questionTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUES_CONSOLIDATED"));
        private SybCheckBox _consFileCheckBox;
        private SQLAnyFileNameEditor _consFileNameEditor;
        private SybCheckBox _consDatabaseCheckBox;
        private SybMultiLineLabel _consTextMultiLineLabel;
        private SybLabel _databaseTextLabel;
        private SybButton _chooseButton;
        private SQLAnyGridBagPanel _subPanel;
        private SybLabel _nameRowLabel;
        private SybLabel _userRowLabel;
        private SybLabel _productRowLabel;
        private SybLabel _versionRowLabel;
        private SybLabel _nameLabel;
        private SybLabel _userLabel;
        private SybLabel _productLabel;
        private SybLabel _versionLabel;

        private AbstractConnectionInfo _aci;
        private SQLAnyBaseTaskDialog _consolidatedLoader;
        private SchemaLoadTask _consolidatedSchemaTask;

        /**
         * This is true only after the current database passed verify. It is cleared by
         * reconnecting or by toggling either box.
         */
        private boolean _verified;
    }

    //
    // Members
    //

    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ = SQLAnyImageLoader.getImageIcon("syncmodeldeploywiz", 1005); //$NON-NLS-1$

    private DatabaseSyncModel _syncModel;
    private String _syncModelName;
    private String _syncModelDir;
    /**
     * The same encoding is used for both the SQL file and the deploy script.
     */
    private String _encoding = SQLAnyUtils.getConsoleEncoding();
    /**
     * This page connects and disconnects this database. releaseResources drops it.
     */
    private Database _consolidatedDatabase;
    private DeploySettings _deploySettings;

    private boolean  _reuseLastDeploy;
    private boolean  _deployToConsolidated;
    private boolean  _deployToRemote;

    private int _remoteTypePageIndex;
    private int _userPageIndex;
}
