package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.FileLocation;
import welredex.ml.design.jdbc.DatabaseKind;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DeployWizard extends SQLAnyBaseWizardDialogController
{
    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ = SQLAnyImageLoader.getImageIcon("syncmodeldeploywiz", 1005);
    private String _syncModelName;
    private String _syncModelDir;
    private String _ridFileName;
    /**
     * Used as the encoding for the SQL file and deploy script locations.
     */
    private String _encoding = SQLAnyUtils.getConsoleEncoding();
    private DatabaseKind  _remoteKind;
    private DeploySettings _deploySettings;
    private boolean _reuseLastDeploy;
    private boolean _deployToRemote;
    private boolean _newRemote;
    /**
     * Page index that onWizardNext on the new SA remote page jumps to.
     */
    private int _userPageIndex;
    private SQLAnyBaseWizardPageController _sisListenerPage;
    
    /**
     * Pages implementing this fill their controls from previously saved deploy settings.
     */
    interface InitializerFromDeploySettings
    {
        void initFromSettings(DeploySettings settings);
    }
    
    /**
     * This wizard page lets the user choose to write a SQL file and/or a database file for a new
     * SQL Anywhere remote.
     */
    private class DeployWizNewSARemotePage extends SQLAnyBaseWizardPageController implements DocumentListener, ItemListener, InitializerFromDeploySettings
    {
        private SybMultiLineLabel _questionTextMultiLineLabel;
        private SybMultiLineLabel _sqlFileTextMultiLineLabel;
        private SybMultiLineLabel _dbFileTextMultiLineLabel;
        private SybCheckBox _sqlFileCheckBox;
        private SybCheckBox _dbFileCheckBox;
        private SybCheckBox _checksumCheckBox;
        private SQLAnyFileNameEditor _sqlFileNameEditor;
        private SQLAnyFileNameEditor _dbFileNameEditor;
        private SybLabel _sqlFileLabel;
        private SybLabel _dbFileLabel;

        private DeployWizNewSARemotePage(final SCDialogSupport dialogSupport)
        {
            super(dialogSupport, DeployWizard.ICON_SYNCMODELDEPLOY_WIZ, Support.getString("DEPLOY_WIZ_WIZT_NEW_SA_REMOTE"), Support.getString("DEPLOY_WIZ_WIZD_NEW_SA_REMOTE"));
            this._questionTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUES_NEW_SA_REMOTE"));
            // Starting at -1 makes the first ++row place the question label in row 0.
            int row = -1;
            this._panel.add(this._questionTextMultiLineLabel, 0, ++row, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            this._sqlFileCheckBox = new SybCheckBox(Support.getString("DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_SQL_FILE"));
            this._sqlFileTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_NEW_SA_REMOTE_SQL_FILE"));
            this._panel.add(this._sqlFileCheckBox, 0, ++row, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            this._panel.add(this._sqlFileTextMultiLineLabel, 0, ++row, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            this._sqlFileLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_NEW_SA_REMOTE_SQL_FILE_NAME"));
            this._sqlFileNameEditor = new SQLAnyFileNameEditor(Support.getString("DEPLOY_WIZ_BTTN_NEW_SA_REMOTE_SQL_BROWSE_FILE"), 4, 64L, "sql");
            this._sqlFileNameEditor.getTextField().setPreferredWidth(400);
            this._sqlFileLabel.setLabelFor(this._sqlFileNameEditor);
            this._panel.add(this._sqlFileLabel, 0, ++row, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
            this._panel.add(this._sqlFileNameEditor, 0, ++row, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            this._dbFileCheckBox = new SybCheckBox(Support.getString("DEPLOY_WIZ_CHKB_NEW_SA_REMOTE_DB"));
            this._dbFileTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_NEW_SA_REMOTE_DB"));
            this._panel.add(this._dbFileCheckBox, 0, ++row, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            this._panel.add(this._dbFileTextMultiLineLabel, 0, ++row, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            this._dbFileLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_NEW_SA_REMOTE_DB_FILE_NAME"));
            this._dbFileNameEditor = new SQLAnyFileNameEditor(Support.getString("DEPLOY_WIZ_BTTN_NEW_SA_REMOTE_DB_BROWSE_FILE"), 4, 0x800000000L, "db");
            this._dbFileNameEditor.getTextField().setPreferredWidth(400);
            this._dbFileLabel.setLabelFor(this._dbFileNameEditor);
            this._panel.add(this._dbFileLabel, 0, ++row, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
            this._panel.add(this._dbFileNameEditor, 0, ++row, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            // the glue skips one row below the last editor
            this._panel.add(Box.createGlue(), 0, row + 2, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Listeners are attached only after every component exists, so enableComponents never
            // sees a null field.
            this._init();
        }
        
        private void _init() {
            this._sqlFileNameEditor.setDialogSupport(this._dialogSupport);
            this._dbFileNameEditor.setDialogSupport(this._dialogSupport);
            this._sqlFileCheckBox.addItemListener(this);
            this._sqlFileNameEditor.addDocumentListener(this);
            this._dbFileCheckBox.addItemListener(this);
            this._dbFileNameEditor.addDocumentListener(this);
        }
        
        @Override
        public void initFromSettings(final DeploySettings deploySettings) {
            this._sqlFileCheckBox.setSelected(deploySettings.isDeployEnabled(DeployItem.SA_REMOTE_FILE));
            this._dbFileCheckBox.setSelected(deploySettings.isDeployEnabled(DeployItem.SA_REMOTE_DATABASE_FILE));
            String sqlFileName = (deploySettings.getDeployLocation(DeployItem.SA_REMOTE_FILE) != null) ? deploySettings.getDeployLocation(DeployItem.SA_REMOTE_FILE).toString() : null;
            if (sqlFileName == null || sqlFileName.length() <= 0) {
                // The default SQL path is <dir>/<model>/<SUBT_REMOTE>/<model>_<SUBT_REMOTE>.sql.
                // It is used when the settings hold no location or an empty one. For example,
                // model "m" with SUBT_REMOTE "r" gives <dir>/m/r/m_r.sql.
                sqlFileName = DeployWizard.this._syncModelDir + System.getProperty("file.separator") + DeployWizard.this._syncModelName + System.getProperty("file.separator") + Support.getString("SUBT_REMOTE") + System.getProperty("file.separator") + DeployWizard.this._syncModelName + "_" + Support.getString("SUBT_REMOTE") + "." + "sql";
            }
            this._sqlFileNameEditor.setFileName(sqlFileName);
            String dbFileName = (deploySettings.getDeployLocation(DeployItem.SA_REMOTE_DATABASE_FILE) != null) ? deploySettings.getDeployLocation(DeployItem.SA_REMOTE_DATABASE_FILE).toString() : null;
            if (dbFileName == null || dbFileName.length() <= 0) {
                // The default database path uses the same layout as the SQL path, ending in .db.
                dbFileName = DeployWizard.this._syncModelDir + System.getProperty("file.separator") + DeployWizard.this._syncModelName + System.getProperty("file.separator") + Support.getString("SUBT_REMOTE") + System.getProperty("file.separator") + DeployWizard.this._syncModelName + "_" + Support.getString("SUBT_REMOTE") + "." + "db";
            }
            this._dbFileNameEditor.setFileName(dbFileName);
        }
        
        public void enableComponents() {
            final boolean isSqlFileChecked = this._sqlFileCheckBox.isSelected();
            final boolean isDbSelected = this._dbFileCheckBox.isSelected();
            // These flags are false whenever their box is unchecked, even if a name is typed.
            final boolean isSqlFileNameDefined = isSqlFileChecked && this._sqlFileNameEditor.getFileName().length() > 0;
            final boolean isDbFileNameDefined = isDbSelected && this._dbFileNameEditor.getFileName().length() > 0;
            this._sqlFileNameEditor.setEnabled(isSqlFileChecked);
            this._sqlFileLabel.setEnabled(isSqlFileChecked);
            this._dbFileNameEditor.setEnabled(isDbSelected);
            this._dbFileLabel.setEnabled(isDbSelected);
            // Proceed is enabled only when at least one box is checked and every checked box has a
            // non-empty file name. For example, SQL checked with a name and database unchecked
            // enables it, both checked with an empty database name disables it, and both unchecked
            // disables it.
            this.setProceedButtonsEnabled((isSqlFileNameDefined && !isDbSelected) || (isDbFileNameDefined && !isSqlFileChecked) || (isSqlFileNameDefined && isDbFileNameDefined));
        }
        
        public boolean verify() {
            // With reuse of the last deploy, nothing is checked and no directory is created.
            if (DeployWizard.this._reuseLastDeploy) {
                return true;
            }
            // Directories are only checked and created for a new SA remote. For other cases, the
            // page passes as is.
            if (DeployWizard.this._deployToRemote && DeployWizard.this._newRemote && DeployWizard.this._remoteKind == DatabaseKind.SA) {
                if (this._sqlFileCheckBox.isSelected()) {
                    final String sqlDirName = new File(this._sqlFileNameEditor.getFileName()).getParent();
                    if (!SQLAnyUtils.isExistingDirectory(sqlDirName)) {
                        String message = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] { sqlDirName });
                        // Any answer other than 0 keeps the user on this page without creating the
                        // directory.
                        if (Support.showQuestionYesNo(this.getJDialog(), message) != 0) {
                            return false;
                        }
                        // A failed create shows an error and returns focus to the SQL file field
                        // so the path can be corrected.
                        if (!SQLAnyUtils.createDirectory(sqlDirName)) {
                            message = MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { sqlDirName });
                            Support.showError(this.getJDialog(), message);
                            this._sqlFileNameEditor.getTextField().requestFocusInWindow();
                            return false;
                        }
                    }
                    // This is a fixed name, not taken from the SQL file path. It stays only if the
                    // database box is unchecked.
                    DeployWizard.this._ridFileName = "remote.db";
                }
                if (this._dbFileCheckBox.isSelected()) {
                    final File selectedFile = new File(this._dbFileNameEditor.getFileName());
                    final String dbDirName = selectedFile.getParent();
                    if (!SQLAnyUtils.isExistingDirectory(dbDirName)) {
                        String message = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] { dbDirName });
                        if (Support.showQuestionYesNo(this.getJDialog(), message) != 0) {
                            return false;
                        }
                        if (!SQLAnyUtils.createDirectory(dbDirName)) {
                            message = MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { dbDirName });
                            Support.showError(this.getJDialog(), message);
                            this._dbFileNameEditor.getTextField().requestFocusInWindow();
                            return false;
                        }
                    }
                    // When both boxes are checked, this overwrites the "remote.db" set for the SQL
                    // file, so the database file's name wins.
                    DeployWizard.this._ridFileName = SQLAnyUtils.getFileFromPath(selectedFile.getName());
                }
                // The listener page is marked for refresh only after the SA checks pass, so it
                // picks up the _ridFileName chosen above.
                DeployWizard.this._sisListenerPage.setRefresh();
            }
            return true;
        }
        
        @Override
        public boolean deploy() {
            if (DeployWizard.this._reuseLastDeploy) {
                return true;
            }
            boolean isSARemote = DeployWizard.this._remoteKind == DatabaseKind.SA;
            if (DeployWizard.this._deployToRemote && DeployWizard.this._newRemote) {
                if (isSARemote && this._sqlFileCheckBox.isSelected()) {
                    DeployWizard.this._deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_FILE, true);
                    DeployWizard.this._deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_DEPLOY_SCRIPT, true);
                    final String sqlFileName = this._sqlFileNameEditor.getFileName();
                    DeployWizard.this._deploySettings.setDeployLocation(DeployItem.SA_REMOTE_FILE, new FileLocation(new File(sqlFileName), DeployWizard.this._encoding));
                    // The script sits beside the SQL file with the same base name, ending in .bat
                    // on Windows and .sh elsewhere. For example, "C:\m\r\m_r.sql" gives
                    // "C:\m\r\m_r.bat".
                    final String scriptFileName = SQLAnyUtils.getDirectoryFromPath(sqlFileName) + System.getProperty("file.separator") + SQLAnyUtils.getFileWithoutExtensionFromPath(sqlFileName) + "." + (Platform.isWindows() ? "bat" : "sh");
                    DeployWizard.this._deploySettings.setDeployLocation(DeployItem.SA_REMOTE_DEPLOY_SCRIPT, new FileLocation(new File(scriptFileName), DeployWizard.this._encoding));
                }
                else {
                    DeployWizard.this._deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_FILE, false);
                    DeployWizard.this._deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_DEPLOY_SCRIPT, false);
                }
            }
            if (DeployWizard.this._deployToRemote && DeployWizard.this._newRemote && isSARemote && this._dbFileCheckBox.isSelected()) {
                DeployWizard.this._deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_DATABASE_FILE, true);
                final String dbFileName = this._dbFileNameEditor.getFileName();
                // The database file location is given no encoding, unlike the SQL file and script.
                DeployWizard.this._deploySettings.setDeployLocation(DeployItem.SA_REMOTE_DATABASE_FILE, new SADatabaseFileLocation(new File(dbFileName)));
            }
            else {
                DeployWizard.this._deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_DATABASE_FILE, false);
            }
            return true;
        }
        
        public void showHelp(final boolean reset) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_NEW_SA_REMOTE", this._dialogSupport, reset);
        }
        
        @Override
        public int onWizardNext() {
            // -1 keeps the wizard on this page. Otherwise it jumps straight to the user page,
            // skipping any pages in between.
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return DeployWizard.this._userPageIndex;
        }
        
        @Override
        public void releaseResources() {
            // This removes exactly the four listeners added in _init.
            this._sqlFileCheckBox.removeItemListener(this);
            this._sqlFileNameEditor.removeDocumentListener(this);
            this._dbFileCheckBox.removeItemListener(this);
            this._dbFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }
        
        /**
         * Every text or checkbox change re-evaluates which controls and Proceed are enabled.
         */
        public void changedUpdate(final DocumentEvent ev) {
            this.enableComponents();
        }
        
        public void insertUpdate(final DocumentEvent ev) {
            this.enableComponents();
        }
        
        public void removeUpdate(final DocumentEvent ev) {
            this.enableComponents();
        }
        
        public void itemStateChanged(final ItemEvent ev) {
            this.enableComponents();
        }
    }
}
