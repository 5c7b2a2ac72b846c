package com.sybase.mobilink.plugin;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Database;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskMessagesDialog;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.generate.DeployException;
import welredex.ml.design.generate.ScriptGenerationException;
import welredex.ml.design.jdbc.DatabaseKind;
import java.awt.Window;
import java.io.File;
import java.util.List;
import javax.swing.ImageIcon;

/**
 * Wizard dialog that collects consolidated, remote, stream and server options for a
 * DatabaseSyncModel and deploys it. Page controllers are registered in display order in the
 * constructor.
 */
class DeployWizard extends SQLAnyBaseWizardDialogController {
    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ = SQLAnyImageLoader.getImageIcon("syncmodeldeploywiz", 1005);

    private SyncModelBO _syncModelBO;
    private DatabaseSyncModel _syncModel;
    private String _syncModelName;
    private String _syncModelDir;

    private String _mlUserName;
    private String _ridFileName;
    /**
     * Defaults to the console encoding until something else assigns it.
     */
    private String _encoding = SQLAnyUtils.getConsoleEncoding();

    private Database _consolidatedDatabase;
    private Database _remoteDatabase;
    private DatabaseKind _remoteKind;

    private DeploySettings _deploySettings;
    private DeploySettings _newDeploySettings;
    private DeploySettings _lastDeploySettings;

    private boolean _reuseLastDeploy;

    private boolean _deployToConsolidated;
    private boolean _deployToRemote;
    private boolean _deployToServer;

    private boolean _newRemote;

    private boolean _secureStream;

    private boolean _sisEnabled;

    private int _welcomePageIndex;
    private int _consolidatedPageIndex;
    private int _remoteTypePageIndex;
    private int _newSARemotePageIndex;
    private int _newULRemotePageIndex;
    private int _existingRemotePageIndex;
    private int _userPageIndex;
    private int _commonStreamParmsPageIndex;
    private int _secureStreamTypePageIndex;
    private int _secureStreamServerPageIndex;
    private int _secureStreamClientPageIndex;
    private int _remoteStreamParmsPageIndex;
    private int _serverStreamParmsPageIndex;
    private int _serverVerbosityPageIndex;
    private int _serverOptionsPageIndex;
    private int _remoteSAVerbosityPageIndex;
    private int _remoteSAOptionsPageIndex;
    private int _remoteULOptionsPageIndex;
    private int _sisListenerPageIndex;
    private int _finishPageIndex;

    private SQLAnyBaseWizardPageController _welcomePage;
    private SQLAnyBaseWizardPageController _consolidatedPage;
    private SQLAnyBaseWizardPageController _remoteTypePage;
    private SQLAnyBaseWizardPageController _newSARemotePage;
    private SQLAnyBaseWizardPageController _newULRemotePage;
    private SQLAnyBaseWizardPageController _existingRemotePage;
    private SQLAnyBaseWizardPageController _userPage;
    private SQLAnyBaseWizardPageController _commonStreamParmsPage;
    private SQLAnyBaseWizardPageController _secureStreamTypePage;
    private SQLAnyBaseWizardPageController _secureStreamServerPage;
    private SQLAnyBaseWizardPageController _secureStreamClientPage;
    private SQLAnyBaseWizardPageController _remoteStreamParmsPage;
    private SQLAnyBaseWizardPageController _serverStreamParmsPage;
    private SQLAnyBaseWizardPageController _serverVerbosityPage;
    private SQLAnyBaseWizardPageController _serverOptionsPage;
    private SQLAnyBaseWizardPageController _remoteSAVerbosityPage;
    private SQLAnyBaseWizardPageController _remoteSAOptionsPage;
    private SQLAnyBaseWizardPageController _remoteULOptionsPage;
    private SQLAnyBaseWizardPageController _sisListenerPage;
    private SQLAnyBaseWizardPageController _finishPage;

    /**
     * Opens the deploy wizard as a modal, resizable dialog for the given model. If the model's
     * mappings are invalid, it shows an error and returns false without opening the wizard.
     * Otherwise it returns what render reports.
     */
    static boolean showDialog(Window parent, SyncModelBO syncModelBO) {
        Dbg.wassert(syncModelBO.getSyncModel() instanceof DatabaseSyncModel);
        if (!((DatabaseSyncModel)syncModelBO.getSyncModel()).isValidMappings()) {
            Support.showError(parent, Support.getString("DEPLOY_ERRM_INVALID_MAPPING"));
            return false;
        }
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        // The controller must be attached before render, because render drives the wizard through
        // it.
        dialogSupport.setDialogController(new DeployWizard(dialogSupport, syncModelBO));
        dialogSupport.setTitle(Support.getString("DEPLOY_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    private DeployWizard(SCDialogSupport dialogSupport, SyncModelBO syncModelBO) {
        // The array length must equal the number of pages registered below. Adding or removing a
        // page means changing this 20, or registration overruns the array or the assertion at the
        // end fails.
        super(dialogSupport, new SCPageController[20]);

        System.getProperties();
        System.getenv();

        _syncModelBO = syncModelBO;
        Dbg.wassert(syncModelBO.getSyncModel() instanceof DatabaseSyncModel);
        _syncModel = (DatabaseSyncModel)syncModelBO.getSyncModel();
        _syncModelName = _syncModel.getName();
        _syncModelDir = SQLAnyUtils.getDirectoryFromPath(_syncModelBO.getFileName());
        // If the model has no file path, or its directory is empty, the provider's save directory
        // is used instead.
        if ((_syncModelDir == null) || (_syncModelDir.length() <= 0)) {
            _syncModelDir = Support.getProviderBO().getSaveDirectory();
        }

        // Get the last-deployed Deployment Settings object.
        List settings = _syncModel.listDeploySettings();
        // An empty list leaves _lastDeploySettings null. Only the head of the list is used.
        if (settings.size() >= 1) {
            _lastDeploySettings = new DeploySettings((DeploySettings)settings.get(0)); // the first in the list is the most recently used
        }

        // Create a new, default, Deployment Settings object.
        _newDeploySettings = new DeploySettings(_syncModel);

        // This is read once here, so later changes to the notifier settings are not reflected
        // while the wizard is open.
        _sisEnabled = _syncModel.getNotifierSettings().isEnabled();

        // each page index is the count of pages registered up to and including that page
        int pc = 0;
        // Page indices are 1-based: the welcome page sits in slot 0 with index 1, and the finish
        // page sits in slot 19 with index 20. A page's array slot is always its index minus one.
        _pageControllers[pc++] = _welcomePage = new DeployWizWelcomePage(dialogSupport);
        _welcomePageIndex = pc;
        _pageControllers[pc++] = _consolidatedPage = new DeployWizConsolidatedPage(dialogSupport);
        _consolidatedPageIndex = pc;
        _pageControllers[pc++] = _remoteTypePage = new DeployWizRemoteTypePage(dialogSupport);
        _remoteTypePageIndex = pc;
        _pageControllers[pc++] = _newSARemotePage = new DeployWizNewSARemotePage(dialogSupport);
        _newSARemotePageIndex = pc;
        _pageControllers[pc++] = _newULRemotePage = new DeployWizNewULRemotePage(dialogSupport);
        _newULRemotePageIndex = pc;
        _pageControllers[pc++] = _existingRemotePage = new DeployWizExistingRemotePage(dialogSupport);
        _existingRemotePageIndex = pc;
        _pageControllers[pc++] = _userPage = new DeployWizUserPage(dialogSupport);
        _userPageIndex = pc;
        _pageControllers[pc++] = _commonStreamParmsPage = new DeployWizCommonStreamParmsPage(dialogSupport);
        _commonStreamParmsPageIndex = pc;
        _pageControllers[pc++] = _secureStreamTypePage = new DeployWizSecureStreamTypePage(dialogSupport);
        _secureStreamTypePageIndex = pc;
        _pageControllers[pc++] = _secureStreamServerPage = new DeployWizSecureStreamServerPage(dialogSupport);
        _secureStreamServerPageIndex = pc;
        _pageControllers[pc++] = _secureStreamClientPage = new DeployWizSecureStreamClientPage(dialogSupport);
        _secureStreamClientPageIndex = pc;
        _pageControllers[pc++] = _remoteStreamParmsPage = new DeployWizRemoteStreamParmsPage(dialogSupport);
        _remoteStreamParmsPageIndex = pc;
        _pageControllers[pc++] = _serverStreamParmsPage = new DeployWizServerStreamParmsPage(dialogSupport);
        _serverStreamParmsPageIndex = pc;
        _pageControllers[pc++] = _serverVerbosityPage = new DeployWizServerVerbosityPage(dialogSupport);
        _serverVerbosityPageIndex = pc;
        _pageControllers[pc++] = _serverOptionsPage = new DeployWizServerOptionsPage(dialogSupport);
        _serverOptionsPageIndex = pc;
        _pageControllers[pc++] = _remoteSAVerbosityPage = new DeployWizRemoteSAVerbosityPage(dialogSupport);
        _remoteSAVerbosityPageIndex = pc;
        _pageControllers[pc++] = _remoteSAOptionsPage = new DeployWizRemoteSAOptionsPage(dialogSupport);
        _remoteSAOptionsPageIndex = pc;
        _pageControllers[pc++] = _remoteULOptionsPage = new DeployWizRemoteULOptionsPage(dialogSupport);
        _remoteULOptionsPageIndex = pc;
        _pageControllers[pc++] = _sisListenerPage = new DeployWizSISListenerPage(dialogSupport);
        _sisListenerPageIndex = pc;
        _pageControllers[pc++] = _finishPage = new DeployWizFinishPage(dialogSupport);
        _finishPageIndex = pc;
        // This holds only while every slot of the array has been filled exactly once.
        Dbg.wassert(pc == _pageControllers.length);
    }

    /**
     * Precondition: _deploySettings must already be assigned, since it is dereferenced at once.
     * Returns true only when script generation, property generation and deployment all finish
     * without cancellation or error.
     */
    public boolean deploy() {
        _deploySettings.setDeployInstallationVersion(10);
        _deploySettings.setGeneratedBy(Support.getString("MLPLUG_NAME"));

        ScriptGenerationTask scriptGenerationTask = new ScriptGenerationTask( _syncModel);
        PropertyGenerationTask propertyGenerationTask = new PropertyGenerationTask( _syncModel);
        DeployTask deployTask = new DeployTask( _deploySettings, _syncModel, _consolidatedDatabase, false);

        // run the generation and deploy tasks
        SQLAnyTaskMessagesDialog dlg = new SQLAnyTaskMessagesDialog(Support.getProfile(), "AutoCloseMessagesWindow",getJDialog(),
               Support.getString("DEPLOY_TASK_SENE_GENERATING"), new SQLAnyBaseTask[] {scriptGenerationTask,
                 propertyGenerationTask, deployTask});
        dlg.display();
        // getResult is called in task order, so the first cancelled or failed task ends the
        // checks. Any of the three listed exceptions makes deploy return false.
        try {
            scriptGenerationTask.getResult();
            propertyGenerationTask.getResult();
            deployTask.getResult();
        } catch (SQLAnyBaseTask.TaskCancelledException e) {
            return false;
        } catch (ScriptGenerationException e) {
            return false;
        } catch (DeployException e) {
            return false;
        }
        // The settings are added to the model only after every task has succeeded, so a failed or
        // cancelled deploy leaves the model's settings list unchanged.
        _syncModel.addDeploySettings(_deploySettings);
        return true;
    }

    private static File getScriptsDir() {
        String dbroot = System.getenv("SQLANY10");
        return new File(dbroot, "Mobilink");
    }

    @Override
    public void releaseResources() {
        // Clears the wizard's references to the model and settings before the base class releases
        // its own resources.
        _syncModelBO = null;
        _syncModel = null;
        _syncModelName = null;
        _syncModelDir = null;
        _mlUserName = null;
        _ridFileName = null;
        _remoteKind = null;
        _deploySettings = null;
        _lastDeploySettings = null;
        _newDeploySettings = null;
        _syncModel = null;
        super.releaseResources();
    }
};
