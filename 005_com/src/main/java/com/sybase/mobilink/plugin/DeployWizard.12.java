package com.sybase.mobilink.plugin;
import com.sybase.central.SCDialogSupport;
import com.sybase.mobilink.DbmlsyncExtendedOptionData;
import com.sybase.mobilink.DbmlsyncExtendedOptions;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPropertyData;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTable;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeEvent;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;
import com.sybase.util.Platform;
import com.sybase.util.SybMultiLineLabel;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.FileLocation;
import welredex.ml.design.jdbc.DatabaseKind;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.io.File;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DeployWizard extends SQLAnyBaseWizardDialogController {

    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ = SQLAnyImageLoader.getImageIcon( "syncmodeldeploywiz", 1005);

    private DatabaseSyncModel   _syncModel;
    private String              _syncModelName;
    private String              _syncModelDir;
    private String              _mlUserName;
    /**
     * The encoding is read once when the wizard is built and is used for every script location the
     * pages store.
     */
    private String              _encoding = SQLAnyUtils.getConsoleEncoding();
    private DatabaseKind        _remoteKind;
    private DeploySettings      _deploySettings;
    
    private boolean             _reuseLastDeploy;
    private boolean             _deployToRemote;
    private boolean             _sisEnabled;
    /**
     * Target page indexes that onWizardNext returns to jump past the pages in between.
     */
    private int                 _sisListenerPageIndex;
    private int                 _finishPageIndex;

    /**
     * Pages implementing this are filled from the loaded deploy settings rather than from their
     * own defaults.
     */
    interface InitializerFromDeploySettings {
        public void initFromSettings( DeploySettings deploySettings);
    }

        /**
         * Options page for a remote SQL Anywhere database: dbmlsync extended options, extra
         * dbmlsync command-line parameters and the path of the script to write. Nothing is checked
         * or written when the last deploy is reused or the remote kind isn't SA.
         */
        private class DeployWizRemoteSAOptionsPage
                                extends SQLAnyBaseWizardPageController
                                implements DocumentListener, SQLAnyPropertyTableChangeListener, InitializerFromDeploySettings
        {
            private SybMultiLineLabel   _extendedIntroMultiLineLabel;
            private SybMultiLineLabel   _extendedMultiLineLabel;
            private SybMultiLineLabel   _cmdLineParmsMultiLineLabel;
            private SybMultiLineLabel   _batchFileMultiLineLabel;
            private SQLAnyPropertyTable _extendedPropertyTable = new SQLAnyPropertyTable();
            private SQLAnyTextField     _cmdLineParmsTextField;
            private SQLAnyFileNameEditor    _batchFileNameEditor;
            private DbmlsyncExtendedOptions _extendedOptions;

            private DeployWizRemoteSAOptionsPage( SCDialogSupport support) {
                super( support, ICON_SYNCMODELDEPLOY_WIZ, Support.getString("DEPLOY_WIZ_WIZT_REMOTE_SA_OPTIONS"),
                    Support.getString("DEPLOY_WIZ_WIZD_REMOTE_SA_OPTIONS"), 16777312 );

                _extendedIntroMultiLineLabel = new SybMultiLineLabel( Support.getString("DEPLOY_WIZ_SENT_REMOTE_SA_OPTIONS_EXTENDED"));
                _extendedMultiLineLabel = new SybMultiLineLabel( Support.getString("DEPLOY_WIZ_LBCM_REMOTE_SA_OPTIONS_EXTENDED"));

                _extendedPropertyTable = new SQLAnyPropertyTable( new SQLAnyTableColumnInfo[] {
                                            new SQLAnyTableColumnInfo( Support.getString("TBLH_NAME"),
                                                Support.getString("TBLH_NAME_TTIP")),
                                            new SQLAnyTableColumnInfo( Support.getString("TBLH_VALUE"),
                                                Support.getString("TBLH_VALUE_TTIP"))
                                        });
                _extendedPropertyTable.getScrollPane().setPreferredSize( new Dimension(450, 150));
                _extendedMultiLineLabel.setLabelFor(_extendedPropertyTable);

                _panel.add( _extendedIntroMultiLineLabel, 0, 0, 0, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
                _panel.add( _extendedMultiLineLabel, 0, 1, 0, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
                _panel.add( _extendedPropertyTable.getScrollPane(), 0, 2, 0, 1, 1, 1,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);

                _cmdLineParmsMultiLineLabel = new SybMultiLineLabel( Support.getString("DEPLOY_WIZ_SNTM_REMOTE_SA_OPTIONS_CMD_LINE"));
                _cmdLineParmsTextField = new SQLAnyTextField();
                _cmdLineParmsTextField.setPreferredWidth( 450);
                _cmdLineParmsMultiLineLabel.setLabelFor(_cmdLineParmsTextField);

                _panel.add( _cmdLineParmsMultiLineLabel, 0, 3, 0, 1, 1, 0,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                SQLAnyPanelConstants.INSETS, 0, 0);
                _panel.add( _cmdLineParmsTextField, 0, 4, 0, 1, 1, 0,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

                _batchFileMultiLineLabel = new SybMultiLineLabel( Support.getString("DEPLOY_WIZ_QUEM_REMOTE_SA_OPTIONS_BATCH_FILE"));
                _batchFileNameEditor = new SQLAnyFileNameEditor( Support.getString("DEPLOY_WIZ_BTTN_REMOTE_SA_OPTIONS_BROWSE"), 4, Platform.isWindows() ? 8192L : 4L, Platform.isWindows() ? "bat" : "sh");
                _batchFileMultiLineLabel.setLabelFor(_batchFileNameEditor);
                _panel.add( _batchFileMultiLineLabel, 0, 5, 0, 1, 1, 0,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
                _panel.add( _batchFileNameEditor, 0, 6, 0, 1, 1, 0,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

                // This runs after the file name editor exists. The document listener it adds makes
                // every edit of the name re-run enableComponents.
                _init();
            }

            private void _init() {
                _batchFileNameEditor.setDialogSupport( _dialogSupport);
                _batchFileNameEditor.addDocumentListener(this);
            }

            public void initFromSettings( DeploySettings deploySettings) {
                // A new options object is built from the stored option string each time. Rows are
                // added in option order, so row position N holds option N, which
                // _updateExtendedOptions depends on.
                _extendedOptions = new DbmlsyncExtendedOptions( deploySettings.getSubscriptionExtendedOptions());
                for ( int loop = 0, cnt = _extendedOptions.getOptionCount(); loop < cnt; loop++) {
                    DbmlsyncExtendedOptionData eod = _extendedOptions.getOptionData(loop);
                    _extendedPropertyTable.addRow( new Object[] {   eod.getLongName(),
                                                                    new SQLAnyPropertyData( eod.getType(), _extendedOptions.getOptionValue(loop), eod.getOptions())
                                                                });
                }

                _cmdLineParmsTextField.setText( deploySettings.getDbmlsyncParams());

                String bf = null;
                // A missing or empty stored location falls back to a default under the model
                // directory. With _syncModelDir "C:\m" and name "s" on Windows this gives
                // C:\m\s\<SUBT_REMOTE>\s_<SUBT_DBMLSYNC>.bat, using the platform separator.
                if ( deploySettings.getDeployLocation(DeployItem.DBMLSYNC_SCRIPT) != null)
                    bf = deploySettings.getDeployLocation(DeployItem.DBMLSYNC_SCRIPT).toString();
                if ( bf == null || bf.length() <= 0) {
                    bf = _syncModelDir + System.getProperty( "file.separator") + _syncModelName + System.getProperty( "file.separator")
                            + Support.getString("SUBT_REMOTE") + System.getProperty( "file.separator")
                            + _syncModelName + '_'
                            + Support.getString("SUBT_DBMLSYNC") + '.'
                            +(Platform.isWindows() ? "bat" : "sh");
                }
                _batchFileNameEditor.setFileName( bf);
            }

            /**
             * The intro text is formatted here with the MobiLink user name and the publication
             * name. The text set in the constructor is the unformatted pattern.
             */
            public void refresh() {
                _extendedIntroMultiLineLabel.setText( MessageText.format( Support.getString("DEPLOY_WIZ_SENT_REMOTE_SA_OPTIONS_EXTENDED"), new Object[] { _mlUserName, _syncModel.getPublicationName()}));
            }

            public void enableComponents() {
                // Next and Finish stay enabled only while the script file name is non-empty. A
                // name of only blanks still counts as non-empty.
                setProceedButtonsEnabled( _batchFileNameEditor.getFileName().length() >0);
            }

            public boolean verify() {
                // Reusing the last deploy skips every check, so a directory is never created in
                // that case.
                if ( _reuseLastDeploy)
                    return true;
                if ( _deployToRemote && _remoteKind == DatabaseKind.SA) {
                    File   f = new File( _batchFileNameEditor.getFileName());
                    String dname = f.getParent();
                    // A missing parent directory is created only after the user answers the
                    // question with 0. Any other answer, or a failed create, keeps the wizard on
                    // this page.
                    if ( !SQLAnyUtils.isExistingDirectory(dname)) {
                        String msg = Support.getString("QUES_CONFIRM_CREATE_DIRECTORY");
                        msg = MessageText.format( msg, new Object[] { dname});
                        if ( Support.showQuestionYesNo( getJDialog(), msg) != 0)
                            return false;
                        if ( !SQLAnyUtils.createDirectory(dname)) {
                            String eMsg = Support.getString("ERRM_CREATE_DIRECTORY_FAILED");
                            eMsg = MessageText.format( eMsg, new Object[] { dname});
                            Support.showError( getJDialog(), eMsg);
                            // Focus goes back to the file name so the user can correct the path
                            // that failed.
                            _batchFileNameEditor.getTextField().requestFocusInWindow();
                            return false;
                        }
                    }
                    // The table values are copied into _extendedOptions only here, after the
                    // directory check passes. deploy() reads _extendedOptions, so table edits
                    // reach the settings only through this call.
                    _updateExtendedOptions();
                    return true;
                }
                return true;
            }

            public boolean deploy() {
                if ( _reuseLastDeploy)
                    return true;
                if ( _deployToRemote && _remoteKind == DatabaseKind.SA) {
                    // Both strings are trimmed before storing, so surrounding blanks are never
                    // saved.
                    _deploySettings.setSubscriptionExtendedOptions( _extendedOptions.getOptions().trim());
                    _deploySettings.setDbmlsyncParams( _cmdLineParmsTextField.getText().trim());

                    _deploySettings.setDeployEnabled( DeployItem.DBMLSYNC_SCRIPT, true);
                    String fname = _batchFileNameEditor.getFileName();
                    _deploySettings.setDeployLocation( DeployItem.DBMLSYNC_SCRIPT, new FileLocation( new File(fname), _encoding));
                } else
                    _deploySettings.setDeployEnabled( DeployItem.DBMLSYNC_SCRIPT, false);
                return true;
            }

            private void _updateExtendedOptions() {
                // Ends any cell edit in progress so the value still being typed is the one read
                // below.
                _extendedPropertyTable.stopCellEditing();
                int cnt = _extendedOptions.getOptionCount();
                for (int loop = 0; loop < cnt; loop++) {
                    // Option N is read from the row returned by convertRowIndexToModel(N). Column
                    // 1 is the value column.
                    int row = _extendedPropertyTable.convertRowIndexToModel(loop);
                    _extendedOptions.setOptionValue(loop, _extendedPropertyTable.getValueAt(row, 1).toString());
                }
            }

            public void showHelp( boolean ctx) {
                Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_REMOTE_SA_OPTIONS", _dialogSupport, ctx);
            }

            /**
             * A result of -1 from the base class stops navigation. Otherwise, when deploying to a
             * remote, the wizard jumps straight to the SIS listener page if SIS is enabled, or
             * else to the finish page. Any pages in between are skipped.
             */
            public int onWizardNext() {
                int rslt = super.onWizardNext();
                if ( rslt == -1)
                    return rslt;

                if ( _deployToRemote) {
                    if (_sisEnabled)
                        rslt = _sisListenerPageIndex;
                    else
                        rslt = _finishPageIndex;
                } else {
                    Dbg.wassert(true);
                    // When not deploying to a remote, -1 is returned, so Next does not move.
                    rslt = -1;
                }

                return rslt;
            }

            public void releaseResources() {
                // Undoes the listener added in _init before the base class releases the page.
                _batchFileNameEditor.removeDocumentListener( this);

                super.releaseResources();
            }

            /**
             * Every change to the file name text re-evaluates whether the wizard may proceed.
             */
            public void changedUpdate( DocumentEvent e) {
                enableComponents();
            }

            public void insertUpdate( DocumentEvent e) {
                enableComponents();
            }

            public void removeUpdate( DocumentEvent e) {
                enableComponents();
            }

            /**
             * Any change in the property table re-evaluates whether the wizard may proceed.
             */
            public void valueChanged( SQLAnyPropertyTableChangeEvent event) {
                enableComponents();
            }
        }
        
        /**
         * Options page for a remote UltraLite database: extra ulsync command-line parameters and
         * the script path. It has no extended options table, so verify() only checks the
         * directory.
         */
        private class DeployWizRemoteULOptionsPage
                                extends SQLAnyBaseWizardPageController
                                implements DocumentListener, InitializerFromDeploySettings
        {
            private SybMultiLineLabel   _cmdLineParmsIntroMultiLineLabel;
            private SybMultiLineLabel   _cmdLineParmsMultiLineLabel;
            private SybMultiLineLabel   _batchFileMultiLineLabel;
            private SQLAnyTextField     _cmdLineParmsTextField;
            private SQLAnyFileNameEditor    _batchFileNameEditor;


            private DeployWizRemoteULOptionsPage( SCDialogSupport support) {
                super( support, ICON_SYNCMODELDEPLOY_WIZ, Support.getString("DEPLOY_WIZ_WIZT_REMOTE_UL_OPTIONS"),
                    Support.getString("DEPLOY_WIZ_WIZD_REMOTE_UL_OPTIONS"), 16777312 );

                _cmdLineParmsIntroMultiLineLabel = new SybMultiLineLabel( Support.getString("DEPLOY_WIZ_SENT_REMOTE_UL_OPTIONS_CMD_LINE"));
                _cmdLineParmsMultiLineLabel = new SybMultiLineLabel( Support.getString("DEPLOY_WIZ_LBLM_REMOTE_UL_OPTIONS_CMD_LINE"));
                _cmdLineParmsTextField = new SQLAnyTextField();
                _cmdLineParmsTextField.setPreferredWidth( 450);
                _cmdLineParmsMultiLineLabel.setLabelFor(_cmdLineParmsTextField);

                _panel.add( _cmdLineParmsIntroMultiLineLabel, 0, 1, 0, 1, 1, 0,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                SQLAnyPanelConstants.INSETS, 0, 0);
                _panel.add( _cmdLineParmsMultiLineLabel, 0, 2, 0, 1, 1, 0,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                SQLAnyPanelConstants.INSETS, 0, 0);
                _panel.add( _cmdLineParmsTextField, 0, 3, 0, 1, 1, 0,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

                _batchFileMultiLineLabel = new SybMultiLineLabel( Support.getString("DEPLOY_WIZ_QUEM_REMOTE_UL_OPTIONS_BATCH_FILE"));
                // Unlike the SA page, this editor is given the same arguments and the "bat"
                // extension on every platform.
                _batchFileNameEditor = new SQLAnyFileNameEditor( Support.getString("DEPLOY_WIZ_BTTN_REMOTE_UL_OPTIONS_BROWSE"), 4, 8192L, "bat");
                _batchFileMultiLineLabel.setLabelFor(_batchFileNameEditor);
                _panel.add( _batchFileMultiLineLabel, 0, 4, 0, 1, 1, 0,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
                _panel.add( _batchFileNameEditor, 0, 5, 0, 1, 1, 0,
                                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

                //EMPTY-SPACE ////////
                _panel.add( Box.createGlue(), 0, 6, 0, 1, 0, 1,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

                _init();
            }

            private void _init() {
                _batchFileNameEditor.setDialogSupport( _dialogSupport);
                _batchFileNameEditor.addDocumentListener(this);
            }

            public void initFromSettings( DeploySettings deploySettings) {
                _cmdLineParmsTextField.setText( deploySettings.getUlsyncParams());

                String bf = null;
                if ( deploySettings.getDeployLocation(DeployItem.ULSYNC_SCRIPT) != null)
                    bf = deploySettings.getDeployLocation(DeployItem.ULSYNC_SCRIPT).toString();
                // The default mirrors the SA page but always ends in ".bat". Example:
                // C:\m\s\<SUBT_REMOTE>\s_<SUBT_ULSYNC>.bat.
                if ( bf == null || bf.length() <= 0) {
                    bf = _syncModelDir + System.getProperty( "file.separator") + _syncModelName + System.getProperty( "file.separator")
                            + Support.getString("SUBT_REMOTE") + System.getProperty( "file.separator")
                            + _syncModelName + '_'
                            + Support.getString("SUBT_ULSYNC") + '.'
                            + "bat";
                }
                _batchFileNameEditor.setFileName( bf);
            }

            public void enableComponents() {
                setProceedButtonsEnabled( _batchFileNameEditor.getFileName().length() >0);
            }

            public boolean verify() {
                if ( _reuseLastDeploy)
                    return true;
                // Checks run only when deploying to a remote UltraLite database.
                if ( _deployToRemote && _remoteKind == DatabaseKind.UL) {
                    File   f = new File( _batchFileNameEditor.getFileName());
                    String dname = f.getParent();
                    if ( !SQLAnyUtils.isExistingDirectory(dname)) {
                        String msg = Support.getString("QUES_CONFIRM_CREATE_DIRECTORY");
                        msg = MessageText.format( msg, new Object[] { dname});
                        // Any answer other than 0 leaves the directory uncreated and keeps the
                        // wizard on this page.
                        if ( Support.showQuestionYesNo( getJDialog(), msg) != 0)
                            return false;
                        if ( !SQLAnyUtils.createDirectory(dname)) {
                            String eMsg = Support.getString("ERRM_CREATE_DIRECTORY_FAILED");
                            eMsg = MessageText.format( eMsg, new Object[] { dname});
                            Support.showError( getJDialog(), eMsg);
                            _batchFileNameEditor.getTextField().requestFocusInWindow();
                            return false;
                        }
                    }
                    return true;
                }
                return true;
            }

            public boolean deploy() {
                if ( _reuseLastDeploy)
                    return true;
                if ( _deployToRemote && _remoteKind == DatabaseKind.UL) {
                    // The parameters are trimmed before storing.
                    _deploySettings.setUlsyncParams( _cmdLineParmsTextField.getText().trim());

                    _deploySettings.setDeployEnabled( DeployItem.ULSYNC_SCRIPT, true);
                    String fname = _batchFileNameEditor.getFileName();
                    _deploySettings.setDeployLocation( DeployItem.ULSYNC_SCRIPT, new FileLocation( new File(fname), _encoding));
                } else
                    _deploySettings.setDeployEnabled( DeployItem.ULSYNC_SCRIPT, false);
                return true;
            }

            public void showHelp( boolean ctx) {
                Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_REMOTE_UL_OPTIONS", _dialogSupport, ctx);
            }

            /**
             * Same routing as the SA page: the SIS listener page when SIS is enabled, else the
             * finish page, and -1 when not deploying to a remote.
             */
            public int onWizardNext() {
                int rslt = super.onWizardNext();
                if ( rslt == -1)
                    return rslt;

                if ( _deployToRemote) {
                    if (_sisEnabled)
                        rslt = _sisListenerPageIndex;
                    else
                        rslt = _finishPageIndex;
                } else {
                    Dbg.wassert(true);
                    rslt = -1;
                }

                return rslt;
            }

            public void releaseResources() {
                // Removes the listener added in _init before the base class releases the page.
                _batchFileNameEditor.removeDocumentListener( this);

                super.releaseResources();
            }

            public void changedUpdate( DocumentEvent e) {
                enableComponents();
            }

            public void insertUpdate( DocumentEvent e) {
                enableComponents();
            }

            public void removeUpdate( DocumentEvent e) {
                enableComponents();
            }

        }
    }
