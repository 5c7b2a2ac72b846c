package com.sybase.mobilink.plugin;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.FileLocation;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.notifier.ActionType;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Wizard controller for deploying a synchronization model; its pages read and write the shared
 * fields below instead of keeping copies.
 */
class DeployWizard extends SQLAnyBaseWizardDialogController {

    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ = SQLAnyImageLoader.getImageIcon("syncmodeldeploywiz", 1005); //$NON-NLS-1$

    private String _syncModelDir;
    private String _syncModelName;
    private String _ridFileName;
    private DatabaseKind _remoteKind;
    /**
     * Both deployed listener files are written with this encoding.
     */
    private String _encoding = SQLAnyUtils.getConsoleEncoding();
    private boolean _reuseLastDeploy;
    private boolean _deployToRemote;
    private DeploySettings _deploySettings;
    private boolean _sisEnabled;

    /**
     * Page for the SIS listener: remote ID file, run or post action, Windows message and class,
     * extra command-line parameters and the batch file location.
     */
    private class DeployWizSISListenerPage extends SQLAnyBaseWizardPageController implements DocumentListener, ItemListener, InitializerFromDeploySettings
    {
        private SybMultiLineLabel _ridFileNameMultiLineLabel =
            new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_SIS_LISTENER_REMOTE_ID_FILE")); //$NON-NLS-1$
        private SybMultiLineLabel _actionQuesMultiLineLabel;
        private SybMultiLineLabel _batchFileMultiLineLabel;
        private SybMultiLineLabel _noteMultiLineLabel;
        private SybLabel _ridFileNameLabel =
            new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_SIS_LISTENER_REMOTE_ID_FILE")); //$NON-NLS-1$
        private SybLabel _wmsgTextLabel;
        private SybLabel _wclassTextLabel;
        private SybLabel _additionalParmsTextLabel;
        private SybRadioButton _runRadioButton;
        private SybRadioButton _postRadioButton;
        private SQLAnyTextField _wmsgTextField;
        private SQLAnyTextField _wclassTextField;
        private SQLAnyTextField _additionalParmsTextField;

        private SQLAnyFileNameEditor _ridFileNameEditor =
            new SQLAnyFileNameEditor(Support.getString("DEPLOY_WIZ_BTTN_SIS_LISTENER_REMOTE_ID_FILE_BROWSE"), //$NON-NLS-1$
                                     4,
                                     34359738368L,
                                     "db"); //$NON-NLS-1$
        private SQLAnyFileNameEditor _batchFileNameEditor;

        private DeployWizSISListenerPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                  ICON_SYNCMODELDEPLOY_WIZ,
                  Support.getString("DEPLOY_WIZ_WIZT_SIS_LISTENER"), //$NON-NLS-1$
                  Support.getString("DEPLOY_WIZ_WIZD_SIS_LISTENER"), //$NON-NLS-1$
                  16777312);

            _ridFileNameEditor.getTextField().setPreferredWidth(400);
            _ridFileNameLabel.setLabelFor(_ridFileNameEditor);

            _panel.add(
                _ridFileNameMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(
                _ridFileNameLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(
                _ridFileNameEditor, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _actionQuesMultiLineLabel =
                new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUES_SIS_LISTENER_ACTION")); //$NON-NLS-1$
            _panel.add(
                _actionQuesMultiLineLabel, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _runRadioButton = new SybRadioButton(Support.getString("DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_RUN_SA")); //$NON-NLS-1$
            _panel.add(
                _runRadioButton, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _postRadioButton = new SybRadioButton(Support.getString("DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_POST")); //$NON-NLS-1$
            _panel.add(
                _postRadioButton, 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // Grouping makes run and post mutually exclusive, which enableComponents and deploy
            // depend on.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_runRadioButton, _postRadioButton});

            _wmsgTextLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_SIS_LISTENER_ACTION_POST_MSG")); //$NON-NLS-1$
            _wmsgTextField = new SQLAnyTextField();
            _wmsgTextLabel.setLabelFor(_wmsgTextField);
            _panel.add(
                _wmsgTextLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(
                _wmsgTextField, 1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _wclassTextLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_SIS_LISTENER_ACTION_POST_CLASS")); //$NON-NLS-1$
            _wclassTextField = new SQLAnyTextField();
            _wclassTextLabel.setLabelFor(_wclassTextField);
            _panel.add(
                _wclassTextLabel, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(
                _wclassTextField, 1, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _additionalParmsTextLabel =
                new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_SIS_LISTENER_CMD_LINE")); //$NON-NLS-1$
            _additionalParmsTextField = new SQLAnyTextField();
            _additionalParmsTextField.setPreferredWidth(450);
            _additionalParmsTextLabel.setLabelFor(_additionalParmsTextField);
            _panel.add(
                _additionalParmsTextLabel, 0, 8, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(
                _additionalParmsTextField, 0, 9, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _batchFileMultiLineLabel =
                new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUEM_SIS_LISTENER_BATCH_FILE")); //$NON-NLS-1$
            _batchFileNameEditor =
                new SQLAnyFileNameEditor(Support.getString("DEPLOY_WIZ_BTTN_SIS_LISTENER_BATCH_FILE_BROWSE"), //$NON-NLS-1$
                                         4,
                                         8192L,
                                         "bat"); //$NON-NLS-1$
            _batchFileMultiLineLabel.setLabelFor(_batchFileNameEditor);
            _panel.add(
                _batchFileMultiLineLabel, 0, 10, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(
                _batchFileNameEditor, 0, 11, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _noteMultiLineLabel =
                new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_NOTE_SIS_LISTENER_BATCH_FILE")); //$NON-NLS-1$
            _panel.add(
                _noteMultiLineLabel, 0, 12, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // The glue row has the only vertical weight, so extra height goes below the controls
            // and keeps them at the top.
            _panel.add(
                Box.createGlue(), 0, 13, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Runs last because it attaches listeners to components that are only built above;
            // called earlier it would reach null fields.
            _init();
        }

        /**
         * Routes the changes of every input that affects enablement to this page's listener
         * methods.
         */
        private void _init() {
            _ridFileNameEditor.setDialogSupport(_dialogSupport);
            _batchFileNameEditor.setDialogSupport(_dialogSupport);

            _runRadioButton.addItemListener(this);
            _postRadioButton.addItemListener(this);

            _ridFileNameEditor.addDocumentListener(this);
            _batchFileNameEditor.addDocumentListener(this);

            _wmsgTextField.getDocument().addDocumentListener(this);
            _wclassTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Loads the listener fields from saved settings and falls back to a batch file path built
         * from the model directory and name.
         */
        public void initFromSettings(DeploySettings deploySettings) {
            String batchFileName = null;
            File ridFile = deploySettings.getListenerRIDFile();
            // With no stored file the editor keeps whatever text it already had.
            if( ridFile != null ) {
                _ridFileNameEditor.setFileName(ridFile.getPath());
            }
            _wmsgTextField.setText(deploySettings.getListenerWindowsMessage());
            _wclassTextField.setText(deploySettings.getListenerWindowsClassName());
            _additionalParmsTextField.setText(deploySettings.getListenerParams());

            // Any action type other than RUN, including null, selects the post button.
            if( deploySettings.getListenerActionType() == ActionType.RUN )
                _runRadioButton.setSelected(true);
            else
                _postRadioButton.setSelected(true);

            if( deploySettings.getDeployLocation(DeployItem.SIS_LISTENER_SCRIPT) != null) {
                batchFileName =
                    deploySettings.getDeployLocation(DeployItem.SIS_LISTENER_SCRIPT).toString();
            }

            // An empty stored location is treated like a missing one. Example with "/" as
            // separator, _syncModelDir "/m" and _syncModelName "s":
            // /m/s/<SUBT_REMOTE>/s_<SUBT_DBLSN>.bat.
            if( batchFileName == null || batchFileName.length() <= 0 ) {
                batchFileName = _syncModelDir + System.getProperty("file.separator") + _syncModelName + System.getProperty("file.separator") + //$NON-NLS-1$ //$NON-NLS-2$
                                Support.getString("SUBT_REMOTE") + System.getProperty("file.separator") + _syncModelName + "_" +  Support.getString("SUBT_DBLSN") +  //$NON-NLS-1$ //$NON-NLS-2$
                                "." + "bat"; //$NON-NLS-1$ //$NON-NLS-2$
            }
            _batchFileNameEditor.setFileName(batchFileName);
        }

        /**
         * Applies the remote database kind: the remote ID file filter and extension, the run
         * button label and, for non-UltraLite remotes, the message text.
         */
        public void refresh() {
            // A remote ID file name held by the wizard overrides any name loaded from the
            // settings.
            if( _ridFileName != null ) {
                _ridFileNameEditor.setFileName(_ridFileName);
            }

            if( _remoteKind == DatabaseKind.UL ) {
                _ridFileNameEditor.setFileFilter(562949953421312L);
                _ridFileNameEditor.setDefaultExtension("udb"); //$NON-NLS-1$
                _runRadioButton.setText(Support.getString("DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_RUN_UL")); //$NON-NLS-1$
            } else {
                _ridFileNameEditor.setFileFilter(34359738368L);
                _ridFileNameEditor.setDefaultExtension("db"); //$NON-NLS-1$
                _runRadioButton.setText(Support.getString("DEPLOY_WIZ_RADB_SIS_LISTENER_ACTION_RUN_SA")); //$NON-NLS-1$

                // Reset the window message to its default value for SQL Anywhere remotes.
                _wmsgTextField.setText(new DeploySettings().getListenerWindowsMessage());
            }
            // Called last because the remote kind and the message text may have just changed the
            // enabling rules.
            enableComponents();
        }

        public void enableComponents() {
            // A remote ID file name supplied to the wizard locks the editor, and refresh keeps
            // writing that name back into it.
            _ridFileNameEditor.setEnabled(_ridFileName == null);

            boolean postSelected = _postRadioButton.isSelected();
            _wmsgTextLabel.setEnabled(postSelected);
            // The message field is editable only for UltraLite remotes with post selected; for
            // other remotes refresh resets it to the DeploySettings default, so that default is
            // what deploy saves.
            _wmsgTextField.setEnabled(postSelected && _remoteKind == DatabaseKind.UL);
            _wclassTextLabel.setEnabled(postSelected);
            _wclassTextField.setEnabled(postSelected);

            // Proceed needs both file names non-empty, and with post selected also a non-empty
            // message and class; with run selected those two fields are ignored.
            setProceedButtonsEnabled(
                (_ridFileNameEditor.getFileName().length() > 0) &&
                (_batchFileNameEditor.getFileName().length() > 0) &&
                (!postSelected ||
                    (_wmsgTextField.getText().length() > 0) &&
                    (_wclassTextField.getText().length() > 0)
                )
            );
        }

        /**
         * Returns false when the batch file's directory is missing and the user declines to create
         * it or creation fails.
         */
        public boolean verify() {
            boolean ok = true;

            // The directory check runs only for a new deployment with SIS enabled, matching the
            // cases in which deploy writes files.
            if( !(_reuseLastDeploy) && _sisEnabled )
            {
                File batchFile = new File(_batchFileNameEditor.getFileName());
                String batchFileDir = batchFile.getParent();
                if( !SQLAnyUtils.isExistingDirectory(batchFileDir) )
                {
                    String message = MessageText.format(
                        Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[]{batchFileDir}); //$NON-NLS-1$
                    // Any answer other than 0 leaves the directory uncreated and keeps the wizard
                    // on this page.
                    if( Support.showQuestionYesNo(getJDialog(), message) == 0)
                    {
                        if( !SQLAnyUtils.createDirectory(batchFileDir) )
                        {
                            message = MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[]{batchFileDir}); //$NON-NLS-1$
                            Support.showError(getJDialog(), message);
                            // Focus goes back to the batch file name so a different path can be
                            // entered.
                            _batchFileNameEditor.getTextField().requestFocusInWindow();
                            ok = false;
                        }
                    }
                    else
                    {
                        ok = false;
                    }
                }
            }
            return ok;
        }

        /**
         * Copies the page values into _deploySettings; always returns true.
         */
        public boolean deploy() {
            boolean ok = true;
            // Reusing the last deployment returns before any setting is written, so the earlier
            // listener settings stay as they were.
            if( _reuseLastDeploy )
            {
                return ok;
            }

            // The listener script and its option file are enabled or disabled together, and only
            // when deploying to a remote with SIS enabled.
            if( _deployToRemote && _sisEnabled ) {
                _deploySettings.setListenerRIDFile(new File(_ridFileNameEditor.getFileName()));
                _deploySettings.setListenerWindowsMessage(_wmsgTextField.getText());
                _deploySettings.setListenerWindowsClassName(_wclassTextField.getText());
                _deploySettings.setListenerParams(_additionalParmsTextField.getText());
                if( _runRadioButton.isSelected() ) {
                    _deploySettings.setListenerActionType(ActionType.RUN);
                } else if( _postRadioButton.isSelected() ) {
                    _deploySettings.setListenerActionType(ActionType.POST);
                } else {
                    Dbg.wassert(false);
                }
                _deploySettings.setDeployEnabled(DeployItem.SIS_LISTENER_SCRIPT, true);
                _deploySettings.setDeployEnabled(DeployItem.SIS_LISTENER_OPTION_FILE, true);

                String batchFileName = _batchFileNameEditor.getFileName();
                _deploySettings.setDeployLocation(
                    DeployItem.SIS_LISTENER_SCRIPT, new FileLocation(new File(batchFileName),_encoding));
                // The option file always goes beside the batch file under the fixed name
                // dblsn.txt.
                String batchFileDir = SQLAnyUtils.getDirectoryFromPath(batchFileName);
                String sisOptionName = batchFileDir + System.getProperty("file.separator") + "dblsn.txt"; //$NON-NLS-1$ //$NON-NLS-2$
                _deploySettings.setDeployLocation(
                    DeployItem.SIS_LISTENER_OPTION_FILE, new FileLocation(new File(sisOptionName), _encoding));
            }
            else
            {
                _deploySettings.setDeployEnabled(DeployItem.SIS_LISTENER_SCRIPT, false);
                _deploySettings.setDeployEnabled(DeployItem.SIS_LISTENER_OPTION_FILE, false);
            }
            return ok;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SIS_LISTENER", _dialogSupport, modal); //$NON-NLS-1$
        }

        /**
         * The second super.onWizardNext call runs only when the first did not return -1, and a -1
         * from either call is passed back as is.
         */
        public int onWizardNext() {
            if( super.onWizardNext() == -1 )
                return -1;
            return super.onWizardNext();
        }

        /**
         * Removes exactly the listeners added in _init; keep both lists in step so no listener
         * outlives the page.
         */
        public void releaseResources() {
            _runRadioButton.removeItemListener(this);
            _postRadioButton.removeItemListener(this);
            _ridFileNameEditor.removeDocumentListener(this);
            _batchFileNameEditor.removeDocumentListener(this);
            _wmsgTextField.getDocument().removeDocumentListener(this);
            _wclassTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Every edit or selection change recomputes enablement and the Proceed state.
         */
        public void changedUpdate(DocumentEvent e) { enableComponents(); }
        public void insertUpdate(DocumentEvent e) { enableComponents(); }
        public void removeUpdate(DocumentEvent e) { enableComponents(); }
        public void itemStateChanged(ItemEvent e) { enableComponents(); }
    }

    /**
     * Last wizard page, showing a closing message only.
     */
    private class DeployWizFinishPage extends SQLAnyBaseWizardPageController
    {
        private SybMultiLineLabel _finishTextMultiLineLabel =
            new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_FINISH")); //$NON-NLS-1$

        private DeployWizFinishPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                  ICON_SYNCMODELDEPLOY_WIZ,
                  Support.getString("DEPLOY_WIZ_WIZT_FINISH"), //$NON-NLS-1$
                  Support.getString("DEPLOY_WIZ_WIZD_FINISH"), //$NON-NLS-1$
                  16777280);

            _panel.add(
                _finishTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(
                Box.createGlue(), 0, 1, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_FINISH", _dialogSupport, modal); //$NON-NLS-1$
        }

        public void releaseResources() {
            super.releaseResources();
        }

        /**
         * After the base activation, focus moves to standard button 16777280; the base result is
         * returned unchanged.
         */
        public boolean onSetActive() {
            boolean ok = super.onSetActive();
            _dialogSupport.getStandardButtonById(16777280).requestFocusInWindow();
            return ok;
        }
    }

     /**
     * An interface for initializing the GUI components of a widget with
     * values from a DeploySettings.
     */
    interface InitializerFromDeploySettings {

        public void initFromSettings(DeploySettings deploySettings);
    }
}
