package com.sybase.mobilink.plugin;
import com.sybase.central.SCDialogSupport;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.mobilink.Database;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.Dbg;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;
import welredex.ml.design.deploy.ConnectionLocation;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeployLocation;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.jdbc.DatabaseKind;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.Box;
import javax.swing.ImageIcon;

class DeployWizard extends  SQLAnyBaseWizardDialogController
{
    private class DeployWizWelcomePage extends SQLAnyBaseWizardPageController implements ItemListener
    {
        private SybMultiLineLabel _introTextMultiLineLabel;
        private SybMultiLineLabel _questionTextMultiLineLabel;
        private SybRadioButton _reuseLastRadioButton;
        private SybRadioButton _defaultToLastRadioButton;
        private SybRadioButton _detailsRadioButton;
        private SybCheckBox _consolidatedCheckBox;
        private SybCheckBox _remoteCheckBox;
        private SybCheckBox _serverCheckBox;
        private boolean _needInit = true;

        private DeployWizWelcomePage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ, Support.getString("DEPLOY_WIZ_WIZT_WELCOME"), Support.getString("DEPLOY_WIZ_WIZD_WELCOME"));
            // intro panel
            _introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_INTRO"));
            _questionTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUES_WELCOME"));
            _panel.add(_introTextMultiLineLabel, 0, 0, 0, 1, 1.0d, 0.0d, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_questionTextMultiLineLabel, 0, 1, 0, 1, 1.0d, 0.0d, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            // Reuse Last button
            _reuseLastRadioButton = new SybRadioButton(Support.getString("DEPLOY_WIZ_RADB_REUSE_LAST"));
            _panel.add(_reuseLastRadioButton, 0, 2, 0, 1, 1.0d, 0.0d, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            // Default to Last button
            _defaultToLastRadioButton = new SybRadioButton(Support.getString("DEPLOY_WIZ_RADB_DEFAULT_TO_LAST"));
            _panel.add(_defaultToLastRadioButton, 0, 3, 0, 1, 1.0d, 0.0d, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            // Details button
            _detailsRadioButton = new SybRadioButton(Support.getString("DEPLOY_WIZ_RADC_DETAILS"));
            _panel.add(_detailsRadioButton, 0, 4, 0, 1, 1.0d, 0.0d, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                _reuseLastRadioButton, _defaultToLastRadioButton, _detailsRadioButton
            });
            // Consolidated check box
            _consolidatedCheckBox = new SybCheckBox(Support.getString("DEPLOY_WIZ_CHKB_CONSOLIDATED"));
            _remoteCheckBox = new SybCheckBox(Support.getString("DEPLOY_WIZ_CHKB_REMOTE"));
            _serverCheckBox = new SybCheckBox(Support.getString("DEPLOY_WIZ_CHKB_ML_SERVER"));
            _panel.add(_consolidatedCheckBox, 0, 5, 0, 1, 1.0d, 0.0d, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(_remoteCheckBox, 0, 6, 0, 1, 1.0d, 0.0d, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(_serverCheckBox, 0, 7, 0, 1, 1.0d, 0.0d, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(Box.createGlue(), 0, 8, 0, 1, 0.0d, 1.0d, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
        }

        private void _init()
        {
            // Without earlier settings only the details choice makes sense; enableComponents also
            // disables the other two radio buttons.
            if (_lastDeploySettings == null)
                _detailsRadioButton.setSelected(true);
            else
                _reuseLastRadioButton.setSelected(true);
            _consolidatedCheckBox.setSelected(_newDeploySettings.isDeployToConsolidated());
            _remoteCheckBox.setSelected(_newDeploySettings.isDeployToRemote());
            _serverCheckBox.setSelected(_newDeploySettings.isDeployToMobiLinkServer());
            // Listeners are added only after the initial selections, so setting up the page does
            // not fire itemStateChanged or mark the pages for initialization.
            _reuseLastRadioButton.addItemListener(this);
            _defaultToLastRadioButton.addItemListener(this);
            _detailsRadioButton.addItemListener(this);
            _consolidatedCheckBox.addItemListener(this);
            _remoteCheckBox.addItemListener(this);
            _serverCheckBox.addItemListener(this);
        }

        public void enableComponents()
        {
            _reuseLastRadioButton.setEnabled(_lastDeploySettings != null);
            _defaultToLastRadioButton.setEnabled(_lastDeploySettings != null);
            boolean canEnableChc = _detailsRadioButton.isSelected();
            _consolidatedCheckBox.setEnabled(canEnableChc);
            _remoteCheckBox.setEnabled(canEnableChc);
            _serverCheckBox.setEnabled(canEnableChc);
            setProceedButtonMask(_reuseLastRadioButton.isSelected() ? 16777280 : 32);
            // In details mode at least one target must be checked before the wizard can proceed.
            // The other two modes always allow it.
            setProceedButtonsEnabled(!canEnableChc
                    || _consolidatedCheckBox.isSelected()
                    || _remoteCheckBox.isSelected()
                    || _serverCheckBox.isSelected());
        }

        public boolean verify()
        {
            // This is cleared on every verify, so an earlier choice of reuse cannot make deploy()
            // skip writing the new target flags.
            _reuseLastDeploy = false;
            if (_detailsRadioButton.isSelected()) {
                _deployToConsolidated = _consolidatedCheckBox.isSelected();
                _deployToRemote = _remoteCheckBox.isSelected();
                _deployToServer = _serverCheckBox.isSelected();
                _deploySettings = _newDeploySettings;
            }
            else if (_reuseLastRadioButton.isSelected()) {
                _deploySettings = _lastDeploySettings;
                _reuseLastDeploy = true;
                // Reusing the last deploy skips page initialization, so the later pages keep
                // whatever they already hold.
                _needInit = false;
                // _deploySettings must point at the last settings before _reconnect runs, because
                // _reconnect reads the targets and connection items from it. If a connection
                // cannot be restored, the wizard stays on this page.
                if (!_reconnect()) {
                    return false;
                }
            }
            else {
                _deploySettings = _lastDeploySettings;
                _deployToConsolidated = _deploySettings.isDeployToConsolidated();
                _deployToRemote = _deploySettings.isDeployToRemote();
                _deployToServer = _deploySettings.isDeployToMobiLinkServer();
            }

            if (_needInit) {
                // When _needInit is set, every page from the consolidated page up to, but not
                // including, the finish page is refilled from the chosen settings. The controller
                // for page index sits at _pageControllers[index - 1].
                for (int index = _consolidatedPageIndex; index < _finishPageIndex; index++) {
                    if (_pageControllers[index - 1] instanceof InitializerFromDeploySettings) {
                        InitializerFromDeploySettings initializer = (InitializerFromDeploySettings) _pageControllers[index - 1];
                        initializer.initFromSettings(_deploySettings);
                    }
                    else {
                        Dbg.println("Page " + index + " should be a InitializerFromDeploySettings!");
                    }
                }
                _needInit = false;
            }
            return true;
        }

        public boolean deploy()
        {
            // A reused deploy keeps the last settings unchanged, including their target flags.
            if (_reuseLastDeploy) {
                return true;
            }

            _deploySettings.setDeployToConsolidated(_deployToConsolidated);
            _deploySettings.setDeployToRemote(_deployToRemote);
            _deploySettings.setDeployToMobiLinkServer(_deployToServer);

            // Without a remote target, every SA and UltraLite remote file and deploy-script item
            // is switched off, so none of them is deployed.
            if (!_deployToRemote) {
                _deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_FILE, false);
                _deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_DEPLOY_SCRIPT, false);
                _deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_FILE, false);
                _deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_DEPLOY_SCRIPT, false);
            }
            return true;
        }
        
        /**
         * Returns true unless the location holds a connection that reports itself open.
         */
        private boolean _isNotConnected(DeployLocation deployLocation)
        {
                boolean notUsed = true;
                if (deployLocation != null && deployLocation instanceof ConnectionLocation) {
                    try {
                        // An SQLException leaves notUsed true, so a connection whose state cannot
                        // be read is treated as closed and gets reconnected. A null location, or
                        // one that is not a ConnectionLocation, also counts as not connected.
                        notUsed = ((Connection)((ConnectionLocation) deployLocation).getLocation()).isClosed();
                    }
                    catch (SQLException exc) {
                    }
                }
                return notUsed;
        }

        /**
         * Reconnects the consolidated and remote connections that the reused settings rely on and
         * that are not currently open. Returns false if the user cancels or the database kind is
         * rejected.
         */
        private boolean _reconnect()
        {
            if (_deploySettings.isDeployToConsolidated()
                    && _deploySettings.isDeployEnabled(DeployItem.CONSOLIDATED_CONNECTION)
                    && _isNotConnected(_deploySettings.getDeployLocation(DeployItem.CONSOLIDATED_CONNECTION))) {
                AbstractConnectionInfo connectionInfo = (AbstractConnectionInfo) _deploySettings
                        .getConsolidatedConnectionInfo().getAbstractConnectionInfo();
                Database database = Support.connect(getJDialog(), connectionInfo,
                        (!connectionInfo.canAttemptConnection()), false, true);
                if (database == null) {
                    return false;
                }
                DatabaseKind kind = DatabaseKind.kindOf(database.getConnection());
                // A generic or UL consolidated database needs the user's confirmation. An answer
                // returning 1 abandons the reconnect and keeps the wizard on this page.
                if ((kind == DatabaseKind.GENERIC || kind == DatabaseKind.UL)
                        && (1 == Support.showQuestionYesNo(getJDialog(), MessageText.format(
                                Support.getString("DEPLOY_QUES_GENERIC_DBMS"),
                                new Object[] {
                                    database.getProductName()
                                })))) {
                    database = null;
                    return false;
                }
                // Keeping the Database lets _destroyDatabases disconnect it when the wizard
                // releases its resources.
                _consolidatedDatabase = database;
                _deploySettings.setDeployLocation(DeployItem.CONSOLIDATED_CONNECTION,
                        new ConnectionLocation(database.getConnection()));
            }

            if (_deploySettings.isDeployToRemote()) {
                DeployItem deployItem;
                // If both remote connection items are enabled, the SA remote connection is used
                // ahead of the UltraLite one. If neither is enabled, nothing needs reconnecting
                // and the method succeeds.
                if (_deploySettings.isDeployEnabled(DeployItem.SA_REMOTE_CONNECTION)) {
                    deployItem = DeployItem.SA_REMOTE_CONNECTION;
                }
                else if (_deploySettings.isDeployEnabled(DeployItem.UL_REMOTE_CONNECTION)) {
                    deployItem = DeployItem.UL_REMOTE_CONNECTION;
                }
                else {
                    return true;
                }
                if (_isNotConnected(_deploySettings.getDeployLocation(deployItem))) {
                    AbstractConnectionInfo connectionInfo = (AbstractConnectionInfo) _deploySettings
                            .getRemoteConnectionInfo().getAbstractConnectionInfo();
                    Database database = Support.connect(getJDialog(), connectionInfo,
                            (!connectionInfo.canAttemptConnection()), false, false);
                    if (database == null) {
                        return false;
                    }
                    DatabaseKind kind = DatabaseKind.kindOf(database.getConnection());
                    // A remote must be SA, ASA or UL. Any other kind is reported and the reconnect
                    // fails.
                    if (kind != DatabaseKind.SA && kind != DatabaseKind.ASA && kind != DatabaseKind.UL) {
                        Support.showError(getJDialog(), MessageText.format(
                                Support.getString("SYNCMODEL_ERRM_UNSUPPORTED_REMOTE"),
                                new Object[] {
                                    kind.getLongName()
                                }));
                        database = null;
                        return false;
                    }
                    _remoteDatabase = database;
                    _deploySettings.setDeployLocation(deployItem, new ConnectionLocation(database.getConnection()));
                }
            }
            return true;
        }

        private void _destroyDatabases()
        {
            // Each field is cleared after disconnecting, so calling this again does nothing.
            if (_consolidatedDatabase != null) {
                _consolidatedDatabase.disconnect();
                _consolidatedDatabase = null;
            }
            if (_remoteDatabase != null) {
                _remoteDatabase.disconnect();
                _remoteDatabase = null;
            }
        }

        public void showHelp(boolean topLevel)
        {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_WELCOME", _dialogSupport, topLevel);
        }

        public int onWizardNext()
        {
            // A result of -1 from the base class is passed through unchanged.
            if (super.onWizardNext() == -1) {
                return -1;
            }
            int pageIndex;
            // The next page is the first selected target, in the order consolidated, remote, then
            // server. With no target selected this returns -1.
            if (_deployToConsolidated)
                pageIndex = _consolidatedPageIndex;
            else
            if (_deployToRemote)
                pageIndex = _remoteTypePageIndex;
            else
            if (_deployToServer)
                pageIndex = _commonStreamParmsPageIndex;
            else
                pageIndex = -1;

            return pageIndex;
        }

        public void releaseResources()
        {
            _destroyDatabases();
            _reuseLastRadioButton.removeItemListener(this);
            _defaultToLastRadioButton.removeItemListener(this);
            _detailsRadioButton.removeItemListener(this);
            _consolidatedCheckBox.removeItemListener(this);
            _remoteCheckBox.removeItemListener(this);
            _serverCheckBox.removeItemListener(this);
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent evt)
        {
            Object source = evt.getSource();
            if (source == _consolidatedCheckBox) {
                // Toggling the consolidated target changes what the user page shows, so it is
                // marked for refresh.
                _userPage.setRefresh();
            }
            else if (evt.getStateChange() == 1 && (source == _defaultToLastRadioButton || source == _detailsRadioButton))
                _needInit = true;
            enableComponents();
        }
    }
    
    /**
     * Implemented by every page from the consolidated page up to the finish page, so those pages
     * can be filled from a DeploySettings.
     */
    interface InitializerFromDeploySettings
    {

         void initFromSettings(DeploySettings deploysettings);
    }

    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ = SQLAnyImageLoader.getImageIcon("syncmodeldeploywiz", 1005);
    private Database _consolidatedDatabase;
    private Database _remoteDatabase;
    private DeploySettings _deploySettings;
    private DeploySettings _lastDeploySettings;
    private DeploySettings _newDeploySettings;
    private boolean _reuseLastDeploy;
    private boolean _deployToConsolidated;
    private boolean _deployToRemote;
    private boolean _deployToServer;
    private int _consolidatedPageIndex;
    private int _remoteTypePageIndex;
    private int _commonStreamParmsPageIndex;
    private int _finishPageIndex;
    private SQLAnyBaseWizardPageController _userPage;

}
