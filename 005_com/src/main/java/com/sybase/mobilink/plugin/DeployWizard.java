/*
 * Runs a modal wizard that gathers deployment choices for a DatabaseSyncModel and then generates
 * and deploys scripts from them. The outer class holds the state that every inner page reads and
 * writes: the chosen DeploySettings, the consolidated, remote and server target flags, the remote
 * kind, open Database connections, and the one-based index of each of its twenty pages. The
 * welcome page picks which settings object to use and feeds it to the other pages through
 * InitializerFromDeploySettings. Each page's verify checks its input, its deploy copies it into
 * _deploySettings, and its onWizardNext picks the next page from the target flags; deploy() then
 * runs generation and deployment.
 */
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
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;
import welredex.ml.design.deploy.ConnectionLocation;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeployLocation;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Connection;
import java.sql.SQLException;
import javax.swing.Box;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTaskDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskStatusDialog;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import welredex.ml.design.ModelChecker;
import welredex.ml.design.deploy.FileLocation;
import welredex.ml.design.schema.ConnectionInfo;
import welredex.ml.design.schema.DSchema;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import welredex.ml.design.jdbc.JDBCUnknownTypeException;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DType;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.asa.logon.UltraLiteConnectionInfo;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.SQLQuery;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import javax.swing.DefaultComboBoxModel;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import welredex.ml.design.deploy.StreamType;
import welredex.ml.design.deploy.EncryptionType;
import java.awt.Insets;
import welredex.ml.design.deploy.MobiLinkServerVerbosity;
import javax.swing.AbstractButton;
import welredex.ml.design.deploy.MobiLinkClientVerbosity;
import com.sybase.mobilink.DbmlsyncExtendedOptionData;
import com.sybase.mobilink.DbmlsyncExtendedOptions;
import com.sybase.sqlanywhere.util.SQLAnyPropertyData;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTable;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeEvent;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import java.awt.Dimension;
import welredex.ml.design.notifier.ActionType;

/**
 * Owns the page array and the fields the inner page classes share. Pages read those fields
 * directly, so a page's verify must set a flag before a later page's onWizardNext or deploy reads
 * it. The constructor is private, so the wizard is opened only through showDialog, which checks
 * the model's mappings first.
 */
class DeployWizard extends SQLAnyBaseWizardDialogController {
    /**
     * Header icon passed to the constructor of every page, so all twenty pages show the same
     * image.
     */
    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ = SQLAnyImageLoader.getImageIcon("syncmodeldeploywiz", 1005);

    private SyncModelBO _syncModelBO;
    /**
     * The model being deployed, already cast. showDialog and the constructor both check with
     * Dbg.wassert that it is a DatabaseSyncModel before the cast is made.
     */
    private DatabaseSyncModel _syncModel;
    private String _syncModelName;
    /**
     * Root of every default output path the pages build, in the form
     * <dir>/<model>/<sub>/<model>_<sub>.<ext>, where <sub> is a localized subtype string. If the
     * model's file name gives no directory, the provider's save directory is used.
     */
    private String _syncModelDir;

    /**
     * Trimmed user name copied from the user page during its verify. The SA options page formats
     * it into its intro text on refresh, which is why the user page flags that page for refresh.
     */
    private String _mlUserName;
    /**
     * File name that the SIS listener page shows as the remote id file. The new-remote and
     * existing-remote pages set it in verify. While it is null, the listener page leaves its
     * editor enabled so the user can type a name.
     */
    private String _ridFileName;
    /**
     * Console encoding, passed to every FileLocation the pages create for generated SQL files and
     * scripts.
     */
    private String _encoding = SQLAnyUtils.getConsoleEncoding();

    /**
     * Connections shared across pages. The consolidated page, the existing-remote page and the
     * welcome page's reconnect step assign them. Whatever is still open is disconnected by the
     * welcome page's releaseResources or by the owning page's _destroyDatabase.
     */
    private Database _consolidatedDatabase;
    private Database _remoteDatabase;
    /**
     * Kind of remote database, SA or UL. It is chosen on the remote-type page for a new remote, or
     * read from the connection or the combo box on the existing-remote page. Later pages branch on
     * it for navigation and for which deploy items they enable.
     */
    private DatabaseKind _remoteKind;

    /**
     * An alias, not a separate object. The welcome page's verify points it at either
     * _newDeploySettings or _lastDeploySettings, so every page's deploy writes straight into one
     * of those two objects.
     */
    private DeploySettings _deploySettings;
    /**
     * Defaults built from the sync model. They become the working settings when the user chooses
     * to enter details on the welcome page.
     */
    private DeploySettings _newDeploySettings;
    /**
     * Built from the first entry of the model's stored settings list, or null when that list is
     * empty. A null value disables both welcome-page choices that depend on earlier settings.
     */
    private DeploySettings _lastDeploySettings;

    /**
     * Set by the welcome page when the last settings are reused unchanged. The pages' verify and
     * deploy methods then return at once without checking or writing anything, so the stored
     * settings reach deploy() as they were.
     */
    private boolean _reuseLastDeploy;

    /**
     * Targets picked on the welcome page, or taken from the stored settings. Most pages' verify,
     * deploy and onWizardNext branch on these three flags.
     */
    private boolean _deployToConsolidated;
    private boolean _deployToRemote;
    private boolean _deployToServer;

    /**
     * True when the remote-type page chose to create a new SA or UL remote, and false for an
     * existing database. The two new-remote pages and the existing-remote page each act only on
     * their side of this flag.
     */
    private boolean _newRemote;

    /**
     * True when the common stream page selected TLS or HTTPS. It routes navigation through the
     * secure-stream pages and guards their deploy methods.
     */
    private boolean _secureStream;

    /**
     * Read once, in the constructor, from the model's notifier settings. It decides whether the SA
     * and UL options pages lead to the SIS listener page or straight to the finish page, and
     * whether the listener page checks and writes anything.
     */
    private boolean _sisEnabled;

    /**
     * One-based page positions assigned in the constructor. Each holds the count of pages
     * registered up to and including that page, so the welcome page is 1 and the finish page is
     * 20. onWizardNext methods return these values, or -1.
     */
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

    /**
     * References to the pages are kept so that one page can mark another for refresh. For example,
     * the user page flags the SA options page, and the remote pages flag the SIS listener page.
     */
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
     * Refuses to open the wizard when the model's mappings are invalid: it shows an error and
     * returns false. Otherwise it builds a resizable modal dialog with standard buttons around a
     * new wizard and returns whatever render() returns.
     */
    static boolean showDialog(Window parent, SyncModelBO syncModelBO) {
        // The casts below and in the constructor depend on the model being a DatabaseSyncModel.
        Dbg.wassert(syncModelBO.getSyncModel() instanceof DatabaseSyncModel);
        if (!((DatabaseSyncModel)syncModelBO.getSyncModel()).isValidMappings()) {
            Support.showError(parent, Support.getString("DEPLOY_ERRM_INVALID_MAPPING"));
            return false;
        }
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new DeployWizard(dialogSupport, syncModelBO));
        dialogSupport.setTitle(Support.getString("DEPLOY_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    /**
     * Captures the model's name and directory and prepares both candidate settings objects. It
     * then registers the twenty pages in the order that fixes their indices. Pages built here
     * already read _lastDeploySettings and _newDeploySettings, so those must be assigned before
     * the page constructors run.
     */
    private DeployWizard(SCDialogSupport dialogSupport, SyncModelBO syncModelBO) {
        // Twenty slots, one per page registered below. Adding a page means enlarging this array,
        // or the slot count no longer matches and the final assertion fails.
        super(dialogSupport, new SCPageController[20]);

        System.getProperties();
        System.getenv();

        _syncModelBO = syncModelBO;
        Dbg.wassert(syncModelBO.getSyncModel() instanceof DatabaseSyncModel);
        _syncModel = (DatabaseSyncModel)syncModelBO.getSyncModel();
        _syncModelName = _syncModel.getName();
        // Directory part of the model's file name. A model that has never been saved can yield
        // null or an empty string; both cases fall back to the provider's save directory.
        _syncModelDir = SQLAnyUtils.getDirectoryFromPath(_syncModelBO.getFileName());
        if ((_syncModelDir == null) || (_syncModelDir.length() <= 0)) {
            _syncModelDir = Support.getProviderBO().getSaveDirectory();
        }

        // Get the last-deployed Deployment Settings object.
        List settings = _syncModel.listDeploySettings();
        // With no stored settings, _lastDeploySettings stays null. The welcome page then starts on
        // the details choice, with the reuse and default-to-last buttons disabled.
        if (settings.size() >= 1) {
            _lastDeploySettings = new DeploySettings((DeploySettings)settings.get(0)); // the first in the list is the most recently used
        }

        // Create a new, default, Deployment Settings object.
        _newDeploySettings = new DeploySettings(_syncModel);

        // Captured once here. The routing of the options pages and the checks of the listener page
        // use this value for the whole life of the wizard.
        _sisEnabled = _syncModel.getNotifierSettings().isEnabled();

        // each page index is the count of pages registered up to and including that page
        int pc = 0;
        // Worked example: the welcome page goes into slot 0 and gets index 1, and the consolidated
        // page goes into slot 1 with index 2. This continues down to the finish page in slot 19
        // with index 20. The welcome page's verify relies on slot = index - 1.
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
        // pc ends at 20 only if every slot was filled exactly once.
        Dbg.wassert(pc == _pageControllers.length);
    }

    /**
     * Runs script generation, property generation and the deploy task against _deploySettings as
     * the pages left it. It stores the settings on the model only when none of the three failed or
     * was cancelled.
     */
    public boolean deploy() {
        // Stamps the settings with the fixed installation version 10 and the plug-in name as
        // generator before any task reads them.
        _deploySettings.setDeployInstallationVersion(10);
        _deploySettings.setGeneratedBy(Support.getString("MLPLUG_NAME"));

        // The two generation tasks receive only the model. The deploy task also receives the
        // working settings and the consolidated connection, which is null unless a page connected
        // one, with false as its last argument.
        ScriptGenerationTask scriptGenerationTask = new ScriptGenerationTask( _syncModel);
        PropertyGenerationTask propertyGenerationTask = new PropertyGenerationTask( _syncModel);
        DeployTask deployTask = new DeployTask( _deploySettings, _syncModel, _consolidatedDatabase, false);

        // run the generation and deploy tasks
        SQLAnyTaskMessagesDialog dlg = new SQLAnyTaskMessagesDialog(Support.getProfile(), "AutoCloseMessagesWindow",getJDialog(),
               Support.getString("DEPLOY_TASK_SENE_GENERATING"), new SQLAnyBaseTask[] {scriptGenerationTask,
                 propertyGenerationTask, deployTask});
        // Shows the messages dialog built with the three tasks in generation, property, deploy
        // order. Each task's outcome is read back afterwards through getResult.
        dlg.display();
        // getResult rethrows a task's failure. Cancellation, a script generation error or a deploy
        // error each make deploy() return false. The calls run in order, so a failure of the first
        // task is seen before the later results are read.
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
        // Reached only when all three results came back without an exception, so a failed
        // deployment is never added to the model's settings list.
        _syncModel.addDeploySettings(_deploySettings);
        return true;
    }

    /**
     * Builds <value of SQLANY10>/Mobilink. When the variable is unset, getenv returns null, and
     * File(null, child) then yields the relative path Mobilink.
     */
    private static File getScriptsDir() {
        String dbroot = System.getenv("SQLANY10");
        return new File(dbroot, "Mobilink");
    }

    @Override
    public void releaseResources() {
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
    /**
     * First page. It chooses between reusing the last settings unchanged, starting from them, or
     * entering details from fresh defaults, and it picks which targets to deploy to. It also
     * reopens connections for a reuse and closes the shared connections at the end.
     */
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
        /**
         * True when the next verify must push the chosen settings into every other page. It is
         * cleared once that is done, and set again whenever the user selects the default-to-last
         * or details choice.
         */
        private boolean _needInit = true;

        private DeployWizWelcomePage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ, Support.getString("DEPLOY_WIZ_WIZT_WELCOME"), Support.getString("DEPLOY_WIZ_WIZD_WELCOME"));
            // intro panel
            _introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_INTRO"));
            _questionTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUES_WELCOME"));
            // Argument order follows the GridBagConstraints constructor: gridx, gridy, gridwidth,
            // gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady. A gridwidth of 0
            // is GridBagConstraints.REMAINDER. Anchor 17 and fill 2 are WEST and HORIZONTAL.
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
            // Grouping makes the three choices mutually exclusive, so exactly one of the three
            // branches in verify applies.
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
            // Glue in the last row takes all the spare height (weighty 1.0). This keeps the
            // controls packed at the top when the dialog is resized.
            _panel.add(Box.createGlue(), 0, 8, 0, 1, 0.0d, 1.0d, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
        }

        /**
         * Chooses the starting radio button and seeds the target boxes from the fresh defaults.
         * Listeners are registered only afterwards, so these setSelected calls fire no
         * itemStateChanged and leave _needInit at its initial true.
         */
        private void _init()
        {
            // With no stored settings, only the details choice can apply. With stored settings,
            // the wizard starts on reuse.
            if (_lastDeploySettings == null)
                _detailsRadioButton.setSelected(true);
            else
                _reuseLastRadioButton.setSelected(true);
            _consolidatedCheckBox.setSelected(_newDeploySettings.isDeployToConsolidated());
            _remoteCheckBox.setSelected(_newDeploySettings.isDeployToRemote());
            _serverCheckBox.setSelected(_newDeploySettings.isDeployToMobiLinkServer());
            // From here on, every change to the three choices or the three boxes runs
            // itemStateChanged, which re-evaluates enableComponents.
            _reuseLastRadioButton.addItemListener(this);
            _defaultToLastRadioButton.addItemListener(this);
            _detailsRadioButton.addItemListener(this);
            _consolidatedCheckBox.addItemListener(this);
            _remoteCheckBox.addItemListener(this);
            _serverCheckBox.addItemListener(this);
        }

        /**
         * Reuse and default-to-last need stored settings, and the target boxes apply only to the
         * details choice. Choosing reuse switches setProceedButtonMask to 16777280 instead of 32;
         * 16777280 is also the button id the finish page focuses.
         */
        public void enableComponents()
        {
            _reuseLastRadioButton.setEnabled(_lastDeploySettings != null);
            _defaultToLastRadioButton.setEnabled(_lastDeploySettings != null);
            boolean canEnableChc = _detailsRadioButton.isSelected();
            _consolidatedCheckBox.setEnabled(canEnableChc);
            _remoteCheckBox.setEnabled(canEnableChc);
            _serverCheckBox.setEnabled(canEnableChc);
            setProceedButtonMask(_reuseLastRadioButton.isSelected() ? 16777280 : 32);
            // Proceeding is blocked only when details is chosen with no target ticked. Example:
            // details with all three boxes clear gives false for every term, so the buttons are
            // disabled. With reuse selected, canEnableChc is false and the buttons are enabled
            // whatever the boxes show.
            setProceedButtonsEnabled(!canEnableChc
                    || _consolidatedCheckBox.isSelected()
                    || _remoteCheckBox.isSelected()
                    || _serverCheckBox.isSelected());
        }

        /**
         * Settles which settings object the wizard works on and sets the three target flags. Then,
         * if needed, it initializes every other page from that object. It returns false only when
         * a reuse reconnect fails or is declined.
         */
        public boolean verify()
        {
            // Cleared first, so that going back and picking another choice undoes an earlier reuse
            // before the pages' verify and deploy read it.
            _reuseLastDeploy = false;
            if (_detailsRadioButton.isSelected()) {
                // Details: the targets come from the boxes, and the fresh defaults become the
                // working settings.
                _deployToConsolidated = _consolidatedCheckBox.isSelected();
                _deployToRemote = _remoteCheckBox.isSelected();
                _deployToServer = _serverCheckBox.isSelected();
                _deploySettings = _newDeploySettings;
            }
            else if (_reuseLastRadioButton.isSelected()) {
                // Reuse: the last settings are used as stored. Any connection they refer to is
                // reopened now, and a failed or declined reconnect keeps the user on this page.
                _deploySettings = _lastDeploySettings;
                _reuseLastDeploy = true;
                // Page initialization is skipped for a reuse, since the pages neither check nor
                // write anything in that mode.
                _needInit = false;
                if (!_reconnect()) {
                    return false;
                }
            }
            else {
                // Default-to-last: the wizard starts from the stored settings and takes the
                // targets from them. The pages are reinitialized so they show those values for
                // editing, and their deploy writes edits back into _lastDeploySettings.
                _deploySettings = _lastDeploySettings;
                _deployToConsolidated = _deploySettings.isDeployToConsolidated();
                _deployToRemote = _deploySettings.isDeployToRemote();
                _deployToServer = _deploySettings.isDeployToMobiLinkServer();
            }

            // Example: index runs from 2 to 19, so slots 1 to 18 are visited. This skips the
            // welcome page in slot 0 and the finish page in slot 19, which do not implement the
            // interface.
            if (_needInit) {
                for (int index = _consolidatedPageIndex; index < _finishPageIndex; index++) {
                    // A page without the interface is only logged and skipped, so a new page that
                    // forgets to implement it would keep its constructor defaults.
                    if (_pageControllers[index - 1] instanceof InitializerFromDeploySettings) {
                        InitializerFromDeploySettings initializer = (InitializerFromDeploySettings) _pageControllers[index - 1];
                        initializer.initFromSettings(_deploySettings);
                    }
                    else {
                        Dbg.println("Page " + index + " should be a InitializerFromDeploySettings!");
                    }
                }
                // Cleared so that moving back and forward again does not overwrite what the user
                // has since edited on later pages, unless a radio choice sets it again.
                _needInit = false;
            }
            return true;
        }

        /**
         * Writes the three targets into the settings. With reuse chosen, the stored settings stay
         * exactly as they were.
         */
        public boolean deploy()
        {
            if (_reuseLastDeploy) {
                return true;
            }

            _deploySettings.setDeployToConsolidated(_deployToConsolidated);
            _deploySettings.setDeployToRemote(_deployToRemote);
            _deploySettings.setDeployToMobiLinkServer(_deployToServer);

            // Without a remote target, the four SA and UL remote file and script items are
            // switched off. Remote items enabled in stored settings are then not deployed, even
            // though the remote pages are skipped.
            if (!_deployToRemote) {
                _deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_FILE, false);
                _deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_DEPLOY_SCRIPT, false);
                _deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_FILE, false);
                _deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_DEPLOY_SCRIPT, false);
            }
            return true;
        }
        
        /**
         * Reports whether a deploy location lacks a live connection. It returns true for null, for
         * a location that is not a ConnectionLocation, and for a closed connection. It also
         * returns true when isClosed throws, because notUsed keeps its initial true.
         */
        private boolean _isNotConnected(DeployLocation deployLocation)
        {
                boolean notUsed = true;
                if (deployLocation != null && deployLocation instanceof ConnectionLocation) {
                    try {
                        // The ConnectionLocation's getLocation result is cast to a JDBC
                        // Connection, so a location holding anything else would throw here.
                        notUsed = ((Connection)((ConnectionLocation) deployLocation).getLocation()).isClosed();
                    }
                    catch (SQLException exc) {
                    }
                }
                return notUsed;
        }

        /**
         * Reopens the consolidated and remote connections that reused settings point at, when
         * those connections are no longer open. It returns false when a connection fails or the
         * user refuses it, which makes verify keep the wizard on the welcome page.
         */
        private boolean _reconnect()
        {
            // Reconnects only when the consolidated target and its connection item are both
            // enabled and the stored location has no live connection. A file-only consolidated
            // deployment needs no database.
            if (_deploySettings.isDeployToConsolidated()
                    && _deploySettings.isDeployEnabled(DeployItem.CONSOLIDATED_CONNECTION)
                    && _isNotConnected(_deploySettings.getDeployLocation(DeployItem.CONSOLIDATED_CONNECTION))) {
                // The connection info saved in the settings supplies the parameters passed to
                // Support.connect.
                AbstractConnectionInfo connectionInfo = (AbstractConnectionInfo) _deploySettings
                        .getConsolidatedConnectionInfo().getAbstractConnectionInfo();
                // The third argument is true when the stored connection info cannot attempt a
                // connection on its own.
                Database database = Support.connect(getJDialog(), connectionInfo,
                        (!connectionInfo.canAttemptConnection()), false, true);
                if (database == null) {
                    return false;
                }
                DatabaseKind kind = DatabaseKind.kindOf(database.getConnection());
                // For a GENERIC or UL consolidated kind, the user is asked whether to continue
                // with that product. Answer 1 abandons the reconnect, and the wizard stays on this
                // page.
                if ((kind == DatabaseKind.GENERIC || kind == DatabaseKind.UL)
                        && (1 == Support.showQuestionYesNo(getJDialog(), MessageText.format(
                                Support.getString("DEPLOY_QUES_GENERIC_DBMS"),
                                new Object[] {
                                    database.getProductName()
                                })))) {
                    database = null;
                    return false;
                }
                // The new connection replaces the stored location, so the deploy task uses the
                // live one, and the welcome page's releaseResources will disconnect it.
                _consolidatedDatabase = database;
                _deploySettings.setDeployLocation(DeployItem.CONSOLIDATED_CONNECTION,
                        new ConnectionLocation(database.getConnection()));
            }

            if (_deploySettings.isDeployToRemote()) {
                DeployItem deployItem;
                // The SA connection item is checked first; a UL item is used only when the SA one
                // is disabled. With neither enabled there is no remote connection to restore, and
                // the method succeeds.
                if (_deploySettings.isDeployEnabled(DeployItem.SA_REMOTE_CONNECTION)) {
                    deployItem = DeployItem.SA_REMOTE_CONNECTION;
                }
                else if (_deploySettings.isDeployEnabled(DeployItem.UL_REMOTE_CONNECTION)) {
                    deployItem = DeployItem.UL_REMOTE_CONNECTION;
                }
                else {
                    return true;
                }
                // Only a location without a live connection is reopened; a still-open connection
                // from earlier in this session is kept.
                if (_isNotConnected(_deploySettings.getDeployLocation(deployItem))) {
                    AbstractConnectionInfo connectionInfo = (AbstractConnectionInfo) _deploySettings
                            .getRemoteConnectionInfo().getAbstractConnectionInfo();
                    Database database = Support.connect(getJDialog(), connectionInfo,
                            (!connectionInfo.canAttemptConnection()), false, false);
                    if (database == null) {
                        return false;
                    }
                    DatabaseKind kind = DatabaseKind.kindOf(database.getConnection());
                    // Only SA, ASA and UL kinds are accepted as remotes. Any other kind is
                    // reported by its long name, and the reconnect fails.
                    if (kind != DatabaseKind.SA && kind != DatabaseKind.ASA && kind != DatabaseKind.UL) {
                        Support.showError(getJDialog(), MessageText.format(
                                Support.getString("SYNCMODEL_ERRM_UNSUPPORTED_REMOTE"),
                                new Object[] {
                                    kind.getLongName()
                                }));
                        database = null;
                        return false;
                    }
                    // Kept in the shared field so it is disconnected with the others when the
                    // wizard is released.
                    _remoteDatabase = database;
                    _deploySettings.setDeployLocation(deployItem, new ConnectionLocation(database.getConnection()));
                }
            }
            return true;
        }

        /**
         * Disconnects and clears both shared connections; it does nothing for a connection that is
         * already null.
         */
        private void _destroyDatabases()
        {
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

        /**
         * Goes to the first page for the first chosen target, in the order consolidated, remote,
         * server. Example: remote and server ticked without consolidated leads to the remote-type
         * page. With no target, -1 is returned.
         */
        public int onWizardNext()
        {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            int pageIndex;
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

        /**
         * Closes the shared consolidated and remote connections, whichever page opened them, then
         * removes this page's listeners before the base release.
         */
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

        /**
         * Ticking or clearing the consolidated box marks the user page for refresh, since that
         * page enables its add check box only for a consolidated target. Selecting default-to-last
         * or details (state 1 is ItemEvent.SELECTED) requests that the pages be reinitialized;
         * selecting reuse does not.
         */
        public void itemStateChanged(ItemEvent evt)
        {
            Object source = evt.getSource();
            if (source == _consolidatedCheckBox) {
                _userPage.setRefresh();
            }
            else if (evt.getStateChange() == 1 && (source == _defaultToLastRadioButton || source == _detailsRadioButton))
                _needInit = true;
            enableComponents();
        }
    }
    
    /**
     * Implemented by every page between the welcome and finish pages. The welcome page's verify
     * calls initFromSettings on each of them so that the page controls show the chosen settings.
     */
    interface InitializerFromDeploySettings
    {

         void initFromSettings(DeploySettings deploysettings);
    }

    /**
     * Lets the user write the consolidated setup to a SQL file, apply it to a connected
     * consolidated database, or both. A chosen database has its system setup upgraded if needed
     * and its schema loaded in the background. verify then shows the load's status, takes the
     * schema and checks the model against it.
     */
    private class DeployWizConsolidatedPage
        extends SQLAnyBaseWizardPageController
        implements InitializerFromDeploySettings, ActionListener, DocumentListener, ItemListener {

        private DeployWizConsolidatedPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ,
                Support.getString("DEPLOY_WIZ_WIZT_CONSOLIDATED"),
                Support.getString("DEPLOY_WIZ_WIZD_CONSOLIDATED"));

            // _questionTextMultiLineLabel is set by a field initializer. Java runs field
            // initializers after super() and before the rest of the constructor body, so the label
            // exists here.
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

            // Read-only rows that show the connected database's name, user, product and version;
            // refresh fills them.
            _subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _nameRowLabel = new SybLabel(Support.getString("LABC_NAME"));
            _nameLabel = new SybLabel();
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
            _panel.add( Box.createGlue(),  0, 7, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        //
        // Methods
        //

        private void _init() {
            // Registers this page for box toggles, file name edits and the choose button. Each of
            // these re-evaluates enableComponents, and the button opens a connection.
            _consFileNameEditor.setDialogSupport(_dialogSupport);
            _consFileCheckBox.addItemListener(this);
            _consDatabaseCheckBox.addItemListener(this);
            _consFileNameEditor.addDocumentListener(this);
            _chooseButton.addActionListener(this);
        }

        /**
         * Ticks the boxes from the settings' enabled items and fills in the file name, building a
         * default when the settings hold none. Example: directory /work, model M and <sub> the
         * SUBT_CONSOLIDATED string give /work/M/<sub>/M_<sub>.sql.
         */
        public void initFromSettings(DeploySettings deploySettings) {
            String dbFileName = null;

            _consFileCheckBox.setSelected(deploySettings.isDeployEnabled(DeployItem.CONSOLIDATED_FILE));
            _consDatabaseCheckBox.setSelected(deploySettings.isDeployEnabled(DeployItem.CONSOLIDATED_CONNECTION));

            if (deploySettings.getDeployLocation(DeployItem.CONSOLIDATED_FILE) != null) {
                dbFileName = deploySettings.getDeployLocation(DeployItem.CONSOLIDATED_FILE).toString();
            }

            // A missing location and an empty location string both trigger the default path.
            if ((dbFileName == null) || (dbFileName.length() <= 0)) {
                dbFileName = _syncModelDir + System.getProperty("file.separator") + _syncModelName
                        + System.getProperty("file.separator") + Support.getString("SUBT_CONSOLIDATED")
                        + System.getProperty("file.separator") + _syncModelName + "_"
                        + Support.getString("SUBT_CONSOLIDATED") + "." + "sql";
            }

            _consFileNameEditor.setFileName(dbFileName);
            // Reads the outer _deploySettings rather than the argument; when called from the
            // welcome page's verify they are the same object. The connection info remembered here
            // is what _connect offers when the choose button is pressed.
            _aci = (AbstractConnectionInfo )_deploySettings.getConsolidatedConnectionInfo().getAbstractConnectionInfo();
        }

        /**
         * Shows the connected database's ODBC data source name, or its unique name when that is
         * null or empty, together with the user, product and version. With no connection, all four
         * labels are blanked.
         */
        public void refresh() {
            String s;

            if (_consolidatedDatabase != null)
            {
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
         * Enables the file editor and the connection rows according to their boxes. Proceeding
         * needs at least one box ticked, and each ticked box must be satisfied: a non-empty file
         * name for the file, a connected database for the database.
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

            // Example: both boxes ticked with a file name but no connection gives false in all
            // three terms, so proceeding is blocked until the user connects.
            setProceedButtonsEnabled((isFileNameEntered && (!isSelectedConsDatabase))
                    || (isDatabaseConnected && (!isSelectedConsFile)) || (isFileNameEntered && isDatabaseConnected));
        }

        /**
         * Skips all checks when reusing or when not deploying to the consolidated database. For
         * the file option, the target directory must exist or be created after confirmation. For
         * the database option, the loaded schema must be non-empty and compatible with the model.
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

                    // Any answer other than 0 keeps the user on the page without creating the
                    // directory.
                    if (Support.showQuestionYesNo(getJDialog(), prompt) != 0) {
                        return false;
                    }

                    // If the directory cannot be created, an error is shown and focus returns to
                    // the file name, so the user can pick another path.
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
                // A database already checked since the last connect or box change is not reloaded,
                // so stepping back and forward costs no second schema load.
                if (_verified && _consolidatedDatabase != null) {
                    Dbg.println("Skipping verify in consolidated page");
                    return true;
                }

                Dbg.wassert(_consolidatedDatabase != null);
                Database db = _consolidatedDatabase;
                DSchema schema = null;

                // _connect normally starts a loader. It is null again when an earlier verify
                // finished and destroyed it, so a fresh load is started here.
                if (_consolidatedLoader == null) {
                    _createLoader();
                }

                try {
                    // display() shows the loader's status dialog. getResult then returns the
                    // loaded DSchema or rethrows a cancellation or SQLException, and both of those
                    // keep the user on the page.
                    _consolidatedLoader.display();
                    schema = (DSchema) _consolidatedSchemaTask.getResult();

                    // A null or table-less schema is a failure here. The existing-remote page
                    // treats the same case as a remote in which the schema will be created.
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
                    // Whatever the outcome, the loader is discarded, so the next unverified check
                    // starts a new load.
                    _destroyLoader();
                }

                // check model compatibility
                boolean strictChecking = false;
                // The consolidated schema is checked with strict checking off; the existing-remote
                // page passes true for its remote schema.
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

        /**
         * Turns the page's choices into deploy items. A file choice enables the SQL file and a
         * matching run script. A database choice stores the live connection and its connection
         * info. Anything not chosen is disabled, and the stored connection info is cleared.
         */
        @Override
        public boolean deploy() {
            if (_reuseLastDeploy) {
                return true;
            }

            // Both the target flag and the box must be on; with either off, both file items are
            // disabled.
            if (_deployToConsolidated && _consFileCheckBox.isSelected()) {
                _deploySettings.setDeployEnabled(DeployItem.CONSOLIDATED_FILE, true);
                _deploySettings.setDeployEnabled(DeployItem.CONSOLIDATED_DEPLOY_SCRIPT, true);

                String fileName = _consFileNameEditor.getFileName();
                _deploySettings.setDeployLocation(DeployItem.CONSOLIDATED_FILE,
                        new FileLocation(new File(fileName), _encoding));
                // The script path is the SQL path with its extension swapped. Example:
                // /work/M/c/M_c.sql becomes /work/M/c/M_c.bat on Windows and /work/M/c/M_c.sh
                // elsewhere.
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
                // Relies on verify having confirmed a connected database for this choice; with
                // none, getConnection would be called on null.
                _deploySettings.setDeployLocation(DeployItem.CONSOLIDATED_CONNECTION,
                        new ConnectionLocation(_consolidatedDatabase.getConnection()));
                // The saved connection info is what the welcome page's reconnect uses when these
                // settings are later reused.
                _deploySettings.setConsolidatedConnectionInfo(new ConnectionInfo(_consolidatedDatabase
                        .getConnectionInfo()));
            } else {
                _deploySettings.setDeployEnabled(DeployItem.CONSOLIDATED_CONNECTION, false);
                _deploySettings.setConsolidatedConnectionInfo(null);
            }

            return true;
        }

        /**
         * Replaces any previous connection with one the user picks and asks before accepting a
         * GENERIC or UL database. For other kinds it upgrades the system setup, and on success it
         * starts loading the schema so that it is ready when verify needs it.
         */
        private void _connect() {
            boolean attemptToContinue = false; // generic DBMS kinds skip the MobiLink system upgrade

            // end up with no old db, no old loader
            _destroyLoader();
            _destroyDatabase();

            // get an aci to connect
            if (_aci == null) {
                // Connection info already remembered from the settings takes precedence; the
                // model's stored consolidated info is only the fallback.
                ConnectionInfo ci = _syncModel.getConsolidatedConnectionInfo();
                if (ci != null) {
                    _aci = (AbstractConnectionInfo )ci.getAbstractConnectionInfo();
                }
            }

            Database db = Support.connect(getJDialog(), _aci, true, false, true);
            if (db != null) {
                DatabaseKind kind = DatabaseKind.kindOf(db.getConnection());
                // GENERIC and UL kinds are offered only after a question, and answer 1 declines
                // them. A declined connection is closed at once, and the page is left with no
                // consolidated database.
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

                // Assigned before the upgrade, so that the upgrade and the loader work on it.
                // _destroyDatabase clears it again if the upgrade fails.
                _consolidatedDatabase = db;

                // try upgrading so we will have a proper schema
                if (attemptToContinue || DatabaseBO.upgradeMLSystem(getJDialog(), _consolidatedDatabase, false, true)) {
                    // Reached directly for GENERIC and UL kinds, because attemptToContinue
                    // short-circuits the upgrade call. Other kinds get here only when
                    // upgradeMLSystem returns true.
                    _createLoader();
                }
                else {
                    // A failed or refused upgrade drops both the loader and the connection, so the
                    // page shows no database and cannot proceed with the database option.
                    _destroyLoader();
                    _destroyDatabase();
                }
            }

            // verification will have to be redone after source db is changed.
            _verified = false;

            // whatever we did, the page should refresh itself.
            refresh();
        }

        /**
         * Starts a status dialog that loads the consolidated schema as a task. The dialog is
         * started now but only displayed later, by verify. It requires that no loader is active;
         * _connect and verify ensure this by destroying or checking it first.
         */
        private void _createLoader() {
            Dbg.wassert(_consolidatedLoader == null);

            String label = Support.getString("DEPLOY_WIZ_WINT_LOADING_CONSOLIDATED_SCHEMA");
            // The task gets the display label, the current connection, the key consolidatedSchema
            // and false.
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

        /**
         * Cancels the running load, then collects its result and discards whatever it throws,
         * including the cancellation, before forgetting both objects. It does nothing when no
         * loader exists.
         */
        private void _destroyLoader() {
            if (_consolidatedLoader != null) {
                _consolidatedLoader.cancel();
                try {
                    // Cancelling before reading the result keeps this call from waiting for a full
                    // schema load to finish.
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

        /**
         * Asserts the consolidated target, since only that target leads here. It then goes to the
         * remote-type page when a remote is also a target, otherwise to the user page.
         */
        @Override
        public int onWizardNext() {
            int nextPage;

            if (super.onWizardNext() == -1) {
                return -1;
            }
            Dbg.wassert(_deployToConsolidated);

            if (_deployToRemote) {
                nextPage = _remoteTypePageIndex;
            } else {
                nextPage = _userPageIndex;
            }
            return nextPage;
        }

        /**
         * Stops any schema load and disconnects the consolidated database before removing
         * listeners. The order matters: the loader uses the connection that _destroyDatabase
         * closes.
         */
        @Override
        public void releaseResources() {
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

        /**
         * The choose button opens a fresh connection and then refreshes the enabled states, which
         * may now allow proceeding.
         */
        public void actionPerformed(ActionEvent ae) {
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

        /**
         * Connection info offered when connecting. It is set from the settings or from the model,
         * and kept across connects.
         */
        private AbstractConnectionInfo _aci;
        private SQLAnyBaseTaskDialog _consolidatedLoader;
        private SchemaLoadTask _consolidatedSchemaTask;

        /**
         * True once verify has loaded and accepted the schema of the current connection. Any
         * connect or box change clears it.
         */
        private boolean _verified;
    }

    /**
     * This page will ask if the user wants to create a new remote database
     * or select an existing database
     */
    private class DeployWizRemoteTypePage extends SQLAnyBaseWizardPageController implements InitializerFromDeploySettings {
        
        private SybMultiLineLabel _questionTextMultiLineLabel;
        private SybMultiLineLabel _newSATextMultiLineLabel;
        private SybMultiLineLabel _newULTextMultiLineLabel;
        private SybMultiLineLabel _existingTextMultiLineLabel;
        private SybMultiLineLabel _noteTextMultiLineLabel;
        
        private SybRadioButton _newSARadioButton;
        private SybRadioButton _newULRadioButton;
        private SybRadioButton _existingRadioButton;
        
        /**
         * Builds the question, three choices with descriptions, and a note. The choice made here
         * sets _newRemote and _remoteKind, which decide whether the SA, UL or existing-remote page
         * comes next.
         */
        private DeployWizRemoteTypePage(SCDialogSupport dialogSupport) {
            /* Call the Base Wizard to create the panel */
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ, 
                  Support.getString("DEPLOY_WIZ_WIZT_REMOTE_TYPE"),
                  Support.getString("DEPLOY_WIZ_WIZD_REMOTE_TYPE"));

            /* Build the Panel */
            int rowx = 0;
            _questionTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUES_REMOTE_TYPE"));
            // rowx++ gives each added component its own row, in order.
            _panel.add(_questionTextMultiLineLabel, 0, rowx++, 0, 1,
                    1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _newSARadioButton = new SybRadioButton(Support.getString("DEPLOY_WIZ_RADB_REMOTE_NEW_SA"));
            _newSATextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_REMOTE_NEW_SA"));
            _panel.add(_newSARadioButton, 0, rowx++, 0, 1,
                    1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_newSATextMultiLineLabel, 0, rowx++, 0, 1,
                        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _newULRadioButton = new SybRadioButton(Support.getString("DEPLOY_WIZ_RADB_REMOTE_NEW_UL"));
            _newULTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_REMOTE_NEW_UL"));
            _panel.add(_newULRadioButton, 0, rowx++, 0, 1,
                    1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_newULTextMultiLineLabel, 0, rowx++, 0, 1,
                        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _existingRadioButton = new SybRadioButton(Support.getString("DEPLOY_WIZ_RADB_REMOTE_EXISTING"));
            _existingTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_REMOTE_EXISTING"));
            _panel.add(_existingRadioButton, 0, rowx++, 0, 1,
                    1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_existingTextMultiLineLabel, 0, rowx++, 0, 1,
                        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Makes the three remote choices mutually exclusive, so verify always finds exactly
            // one of them selected.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _newSARadioButton, _newULRadioButton, _existingRadioButton });
            
            _noteTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_NOTE_REMOTE_TYPE"));
            _panel.add(_noteTextMultiLineLabel, 0, rowx++, 0, 1,
                    1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(Box.createGlue(), 0, rowx++, 0, 1,
                    0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
       }

        /**
         * A stored new remote of kind SA selects the SA choice, and any other kind of new remote
         * selects UL. Settings that do not create a new remote select the existing-database
         * choice.
         */
        public void initFromSettings(DeploySettings moveSettings) {
            if (moveSettings.isCreateNewRemote()) {
                if (moveSettings.getRemoteDatabaseKind() == DatabaseKind.SA) {
                    _newSARadioButton.setSelected(true);
                } else {
                    _newULRadioButton.setSelected(true);
                }
            } else {
                _existingRadioButton.setSelected(true);
            }
        }
        
        /**
         * Skipped when reusing or without a remote target. For a new SA remote it records the
         * kind. For a new UL remote it first checks that every mapped remote column has a UL type
         * equivalent. For an existing remote it only clears _newRemote.
         */
        public boolean verify() {
           if (!_reuseLastDeploy && _deployToRemote) {
                if (_newSARadioButton.isSelected()) {
                    _newRemote = true;
                    _remoteKind = DatabaseKind.SA;
                    // The SIS listener page is told to refresh, since its file filter, extension
                    // and run label depend on the remote kind.
                    _sisListenerPage.setRefresh();
                } else if (_newULRadioButton.isSelected()) {
                    // Verify all the tables/columns can be translated to UL types
                    for (TableMapping tableMapping : _syncModel.getTableMappings()) {
                        // Example: if mapped table T has a column C whose type has no UL
                        // equivalent, verify stops with an error naming C, T and the type's
                        // display name. Focus then returns to the UL choice.
                        DTable table = _syncModel.getRemoteSchema().findTable(tableMapping.getRemoteTable());
                        for (DColumn column : table.getColumns()) {
                            DType ulEquivalent;
                            try {
                                // A JDBCUnknownTypeException is treated the same as a missing
                                // equivalent, so unknown types also block a new UL remote.
                                ulEquivalent = column.getType().getULEquivalent();
                            } catch (JDBCUnknownTypeException jutex) {
                                ulEquivalent = null;
                            }
                            if (ulEquivalent == null) {
                                String message = MessageText.format(Support.getString("DEPLOY_ERRM_NON_UL_COLUMN_TYPE"),
                                        new Object[] { column.getName(), table.getTableName(),
                                        column.getType().getDisplayName() });
                                Support.showError(this.getJDialog(), message);
                                _newULRadioButton.requestFocusInWindow();
                                return false;
                            }
                        }
                    }
                    
                    // Only a model whose every mapped column passed the loop reaches this point.
                    _newRemote = true;
                    _remoteKind = DatabaseKind.UL;
                    _sisListenerPage.setRefresh();
                } else {
                    // An existing remote's kind is decided later, by the existing-remote page.
                    _newRemote = false;
                }
           }
           return true;
        }
       
        /**
         * A new remote gets its kind recorded and always deploys its schema with overwrite. For an
         * existing remote, the existing-remote page sets the schema deploy type instead.
         */
        public boolean deploy() {
           if (!_reuseLastDeploy && _deployToRemote) {
                _deploySettings.setCreateNewRemote(_newRemote);
                if (_newRemote) {
                    _deploySettings.setRemoteDatabaseKind(_remoteKind);
                    _deploySettings.getRemoteDeploy().setSchemaDeploy(DeploySettings.SchemaDeployType.DEPLOY_SCHEMA_AND_OVERWRITE);
                }
            }
          return true;
       }
       
       public void showHelp(boolean alternateHelp) {
           Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_REMOTE_TYPE", _dialogSupport, alternateHelp);
       }

        /**
         * Routes on the values this page's verify set: a new SA remote goes to its page, a new UL
         * remote to its page, and anything else to the existing-remote page.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            
            int nextPage;
            if (_newRemote) {
                // Create or Overwrite a remote SA database
                if (_remoteKind == DatabaseKind.SA) {
                    nextPage = _newSARemotePageIndex;
                } else if (_remoteKind == DatabaseKind.UL) {
                    // Create or Overwrite a remote UL database
                    nextPage = _newULRemotePageIndex;
                } else {
                    //Should never get here.
                    Dbg.wassert(false);
                    nextPage = -1;
                } 
            } else {
                //existing remote database
                nextPage = _existingRemotePageIndex;
            }
            return nextPage;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    }
    
    /**
     * Offers a SQL file for creating a new SA remote, a database file, or both. It also records
     * the remote id file name that the SIS listener page uses.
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
            // Starting at -1 with ++row places the first component on row 0 and each later one on
            // the next row.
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
        
        /**
         * Ticks the boxes from the SA remote items and fills both paths. A missing path defaults
         * to <dir>/<model>/<sub>/<model>_<sub>.sql or .db, with <sub> the SUBT_REMOTE string.
         */
        @Override
        public void initFromSettings(final DeploySettings deploySettings) {
            this._sqlFileCheckBox.setSelected(deploySettings.isDeployEnabled(DeployItem.SA_REMOTE_FILE));
            this._dbFileCheckBox.setSelected(deploySettings.isDeployEnabled(DeployItem.SA_REMOTE_DATABASE_FILE));
            String sqlFileName = (deploySettings.getDeployLocation(DeployItem.SA_REMOTE_FILE) != null) ? deploySettings.getDeployLocation(DeployItem.SA_REMOTE_FILE).toString() : null;
            if (sqlFileName == null || sqlFileName.length() <= 0) {
                sqlFileName = DeployWizard.this._syncModelDir + System.getProperty("file.separator") + DeployWizard.this._syncModelName + System.getProperty("file.separator") + Support.getString("SUBT_REMOTE") + System.getProperty("file.separator") + DeployWizard.this._syncModelName + "_" + Support.getString("SUBT_REMOTE") + "." + "sql";
            }
            this._sqlFileNameEditor.setFileName(sqlFileName);
            String dbFileName = (deploySettings.getDeployLocation(DeployItem.SA_REMOTE_DATABASE_FILE) != null) ? deploySettings.getDeployLocation(DeployItem.SA_REMOTE_DATABASE_FILE).toString() : null;
            if (dbFileName == null || dbFileName.length() <= 0) {
                dbFileName = DeployWizard.this._syncModelDir + System.getProperty("file.separator") + DeployWizard.this._syncModelName + System.getProperty("file.separator") + Support.getString("SUBT_REMOTE") + System.getProperty("file.separator") + DeployWizard.this._syncModelName + "_" + Support.getString("SUBT_REMOTE") + "." + "db";
            }
            this._dbFileNameEditor.setFileName(dbFileName);
        }
        
        /**
         * Same rule as the consolidated page: at least one box must be ticked, and every ticked
         * box needs a non-empty file name.
         */
        public void enableComponents() {
            final boolean isSqlFileChecked = this._sqlFileCheckBox.isSelected();
            final boolean isDbSelected = this._dbFileCheckBox.isSelected();
            final boolean isSqlFileNameDefined = isSqlFileChecked && this._sqlFileNameEditor.getFileName().length() > 0;
            final boolean isDbFileNameDefined = isDbSelected && this._dbFileNameEditor.getFileName().length() > 0;
            this._sqlFileNameEditor.setEnabled(isSqlFileChecked);
            this._sqlFileLabel.setEnabled(isSqlFileChecked);
            this._dbFileNameEditor.setEnabled(isDbSelected);
            this._dbFileLabel.setEnabled(isDbSelected);
            this.setProceedButtonsEnabled((isSqlFileNameDefined && !isDbSelected) || (isDbFileNameDefined && !isSqlFileChecked) || (isSqlFileNameDefined && isDbFileNameDefined));
        }
        
        /**
         * Acts only for a new SA remote. Each chosen file's directory must exist or be created
         * after confirmation, and then _ridFileName is set for the SIS listener page.
         */
        public boolean verify() {
            if (DeployWizard.this._reuseLastDeploy) {
                return true;
            }
            if (DeployWizard.this._deployToRemote && DeployWizard.this._newRemote && DeployWizard.this._remoteKind == DatabaseKind.SA) {
                if (this._sqlFileCheckBox.isSelected()) {
                    final String sqlDirName = new File(this._sqlFileNameEditor.getFileName()).getParent();
                    if (!SQLAnyUtils.isExistingDirectory(sqlDirName)) {
                        String message = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] { sqlDirName });
                        if (Support.showQuestionYesNo(this.getJDialog(), message) != 0) {
                            return false;
                        }
                        if (!SQLAnyUtils.createDirectory(sqlDirName)) {
                            message = MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { sqlDirName });
                            Support.showError(this.getJDialog(), message);
                            this._sqlFileNameEditor.getTextField().requestFocusInWindow();
                            return false;
                        }
                    }
                    // The SQL-file choice records the fixed name remote.db.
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
                    // The database-file check runs after the SQL-file one, so when both are
                    // ticked, the selected file's name replaces remote.db.
                    DeployWizard.this._ridFileName = SQLAnyUtils.getFileFromPath(selectedFile.getName());
                }
                // The SIS listener page rereads _ridFileName and _remoteKind on its next refresh.
                DeployWizard.this._sisListenerPage.setRefresh();
            }
            return true;
        }
        
        /**
         * Writes the SA file, run script and database file items. The SQL-file items are touched
         * only when deploying a new remote, while the database-file item is disabled in every
         * other case.
         */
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
                    // The run script sits beside the SQL file, with extension bat on Windows and
                    // sh elsewhere.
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
                // The database file uses SADatabaseFileLocation and, unlike the SQL file, is given
                // no encoding.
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
        
        /**
         * Both new-remote pages continue to the user page.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return DeployWizard.this._userPageIndex;
        }
        
        @Override
        public void releaseResources() {
            this._sqlFileCheckBox.removeItemListener(this);
            this._sqlFileNameEditor.removeDocumentListener(this);
            this._dbFileCheckBox.removeItemListener(this);
            this._dbFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }
        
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

    /**
     * UL counterpart of the SA new-remote page: it offers a SQL file, a .udb database file, or
     * both, and records the remote id file name for the SIS listener page.
     */
    private class DeployWizNewULRemotePage
    extends SQLAnyBaseWizardPageController
    implements DocumentListener, ItemListener, InitializerFromDeploySettings
    {
	private SybLabel		_sqlFileLabel;
	private SybLabel		_dbFileLabel;

	private SybMultiLineLabel	_questionTextMultiLineLabel;
	private SybMultiLineLabel	_sqlFileTextMultiLineLabel;
	private SybMultiLineLabel	_dbFileTextMultiLineLabel;

	private SybCheckBox		_sqlFileCheckBox;
	private SybCheckBox		_dbFileCheckBox;
	private SybCheckBox		_checksumCheckBox;

	private SQLAnyFileNameEditor _sqlFileNameEditor;
	private SQLAnyFileNameEditor _dbFileNameEditor;

	private DeployWizNewULRemotePage( SCDialogSupport dialogSupport )
	{
	    // create new UL remote wizard page
	    super( dialogSupport,
		   ICON_SYNCMODELDEPLOY_WIZ,
		   Support.getString( "DEPLOY_WIZ_WIZT_NEW_UL_REMOTE" ),
		   Support.getString( "DEPLOY_WIZ_WIZD_NEW_UL_REMOTE" ) );

	    _questionTextMultiLineLabel = new SybMultiLineLabel(
		    	Support.getString( "DEPLOY_WIZ_QUES_NEW_UL_REMOTE" ) );

	    _panel.add( _questionTextMultiLineLabel, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

	    // communication script file
	    _sqlFileCheckBox = new SybCheckBox(
		    		Support.getString( "DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_SQL_FILE" ) );

	    _sqlFileTextMultiLineLabel = new SybMultiLineLabel(
		    		Support.getString( "DEPLOY_WIZ_SENT_NEW_UL_REMOTE_SQL_FILE" ) );

	    _panel.add( _sqlFileCheckBox, 0, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );
	    _panel.add( _sqlFileTextMultiLineLabel, 0, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

	    _sqlFileLabel = new SybLabel( Support.getString( "DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_SQL_FILE_NAME" ) );
	    _sqlFileNameEditor = new SQLAnyFileNameEditor(
				Support.getString( "DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_SQL_BROWSE_FILE" ),
				4,
				64L,
				"sql" );
	    _sqlFileNameEditor.getTextField().setPreferredWidth( 400 );
	    _sqlFileLabel.setLabelFor( _sqlFileNameEditor );

	    _panel.add( _sqlFileLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0 );
	    _panel.add( _sqlFileNameEditor, 0, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0 );

	    // UL database
	    _dbFileCheckBox = new SybCheckBox(
		    		Support.getString( "DEPLOY_WIZ_CHKB_NEW_UL_REMOTE_DB" ) );

	    _dbFileTextMultiLineLabel = new SybMultiLineLabel(
		    		Support.getString( "DEPLOY_WIZ_SENT_NEW_UL_REMOTE_DB" ) );

	    _panel.add( _dbFileCheckBox, 0, 5, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );
	    _panel.add( _dbFileTextMultiLineLabel, 0, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

	    _dbFileLabel = new SybLabel( Support.getString( "DEPLOY_WIZ_LBCM_NEW_UL_REMOTE_DB_FILE_NAME" ) );
	    _dbFileNameEditor = new SQLAnyFileNameEditor(
				Support.getString( "DEPLOY_WIZ_BTTN_NEW_UL_REMOTE_DB_BROWSE_FILE" ),
				4,
				562949953421312L,
				"udb" );
	    _dbFileNameEditor.getTextField().setPreferredWidth( 400 );
	    _dbFileLabel.setLabelFor( _dbFileNameEditor );

	    _panel.add( _dbFileLabel, 0, 7, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0 );
	    _panel.add( _dbFileNameEditor, 0, 8, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0 );

	    // The glue goes in row 10, leaving row 9 empty.
	    _panel.add( Box.createGlue(), 0, 10, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

	    _init();
	}

	private void _init()
	{
	    _sqlFileNameEditor.setDialogSupport( _dialogSupport );
	    _dbFileNameEditor.setDialogSupport( _dialogSupport );

	    _sqlFileCheckBox.addItemListener( this );
	    _sqlFileNameEditor.addDocumentListener( this );

	    _dbFileCheckBox.addItemListener( this );
	    _dbFileNameEditor.addDocumentListener( this );
	}

	// -------------------------------------------------------------------------
	// DeploySettings
	// -------------------------------------------------------------------------

	public void initFromSettings( DeploySettings deploySettings )
	{
	    // Ticks the boxes from the UL remote items. A missing or empty path falls back to
	    // <dir>/<model>/<sub>/<model>_<sub>.sql or .udb, with <sub> the SUBT_REMOTE string.
	    boolean deployUlRemote = deploySettings.isDeployEnabled( DeployItem.UL_REMOTE_FILE );
	    _sqlFileCheckBox.setSelected( deployUlRemote );

	    boolean deployUlDb = deploySettings.isDeployEnabled( DeployItem.UL_REMOTE_DATABASE_FILE );
	    _dbFileCheckBox.setSelected( deployUlDb );

	    String ulRemote = null;
	    if( deploySettings.getDeployLocation( DeployItem.UL_REMOTE_FILE ) != null )
	    {
		ulRemote = deploySettings.getDeployLocation( DeployItem.UL_REMOTE_FILE ).toString();
	    }
	    if( ulRemote == null || ulRemote.length() <= 0 )
	    {
		// construct the default remote name
		ulRemote = _syncModelDir
		    	+ System.getProperty( "file.separator" ) + _syncModelName
		    	+ System.getProperty( "file.separator" ) + Support.getString( "SUBT_REMOTE" )
		    	+ System.getProperty( "file.separator" ) + _syncModelName + "_" + Support.getString( "SUBT_REMOTE" )
		    	+ "." + "sql";
	    }
	    _sqlFileNameEditor.setFileName( ulRemote );
	    String ulDb = null;
	    if( deploySettings.getDeployLocation( DeployItem.UL_REMOTE_DATABASE_FILE ) != null )
	    {
		ulDb = deploySettings.getDeployLocation( DeployItem.UL_REMOTE_DATABASE_FILE ).toString();
	    }
	    if( ulDb == null || ulDb.length() <= 0 )
	    {
		// construct the default UL database file
		String defaultDbName = _syncModelDir
		    	+ System.getProperty( "file.separator" ) + _syncModelName
		    	+ System.getProperty( "file.separator" ) + Support.getString( "SUBT_REMOTE" )
		    	+ System.getProperty( "file.separator" ) + _syncModelName + "_" + Support.getString( "SUBT_REMOTE" )
		    	+ "." + "udb";
		_dbFileNameEditor.setFileName( defaultDbName );
	    }
	    else
	    {
		_dbFileNameEditor.setFileName( ulDb );
	    }
	}

	// -------------------------------------------------------------------------
	// SQLAnyBaseWizardPageController
	// -------------------------------------------------------------------------

	public void enableComponents()
	{
	    // initialize local variables
	    boolean isSQLFileSelected = _sqlFileCheckBox.isSelected();
	    // Proceeding follows the same three-way rule as the SA page. Example: only the database
	    // box ticked with a name set enables the buttons even though the SQL name is empty.
	    boolean isDbFileSelected = _dbFileCheckBox.isSelected();
	    boolean isSQLFileNameSpecified = isSQLFileSelected && _sqlFileNameEditor.getFileName().length() > 0;
	    boolean isDbFileNameSpecified  = isDbFileSelected  && _dbFileNameEditor.getFileName().length() > 0;

	    // enable/disable SQL file name and file hierarchy controls
	    _sqlFileNameEditor.setEnabled( isSQLFileSelected );
	    _sqlFileLabel.setEnabled( isSQLFileSelected );

	    // enable/disable Database file name and file hierarchy controls
	    _dbFileNameEditor.setEnabled( isDbFileSelected );
	    _dbFileLabel.setEnabled( isDbFileSelected );

	    // enable/disable proceed buttons
	    setProceedButtonsEnabled(
		(  isSQLFileNameSpecified && ! isDbFileSelected  )
	    	||
		(  isDbFileNameSpecified && ! isSQLFileSelected  )
	    	||
		(  isSQLFileNameSpecified && isDbFileNameSpecified )
	    );
	}

	public boolean verify()
	{
	    // only a new UltraLite remote that is being deployed needs its
	    // target directories checked; otherwise return true to proceed
	    if( ! _reuseLastDeploy &&
		_deployToRemote &&
		_newRemote &&
		_remoteKind == DatabaseKind.UL )
	    {
		// verify how SQL script file is specified
		if( _sqlFileCheckBox.isSelected() )
		{
		    String sqlFileName = _sqlFileNameEditor.getFileName();

		    // if the directory of the SQL file name does not exist
		    if( ! SQLAnyUtils.isExistingDirectory( new File( sqlFileName ).getParent() ) )
		    {
			// prompt user with an option to create the directory
			String curPath = new File( sqlFileName ).getParent();
			String message = MessageText.format( Support.getString( "QUES_CONFIRM_CREATE_DIRECTORY" ), new Object[]{ curPath } );
			if( Support.showQuestionYesNo( getJDialog(), message ) != 0 )
			{
			    return false;
			}
			if( ! SQLAnyUtils.createDirectory( curPath ) )
			{
			    // creating the directory failed; show message to user
			    String msg = MessageText.format( Support.getString( "ERRM_CREATE_DIRECTORY_FAILED" ), new Object[]{ curPath } );
			    Support.showError( getJDialog(), msg );
			    // reset focus
			    _sqlFileNameEditor.getTextField().requestFocusInWindow();
			    return false;
			}
		    }

		    // As on the SA page, the SQL-file choice records a fixed name, here remote.udb.
		    _ridFileName = "remote.udb";
		}

		// verify how UL database file is specified
		if( _dbFileCheckBox.isSelected() )
		{
		    File dbFile = new File( _dbFileNameEditor.getFileName() );
		    String curPath = dbFile.getParent();
		    String message;

		    // if the directory of the UL database file name does not exist
		    if( ! SQLAnyUtils.isExistingDirectory( curPath ) )
		    {
			// prompt user with an option to create the directory
			message = MessageText.format( Support.getString( "QUES_CONFIRM_CREATE_DIRECTORY" ), new Object[]{ curPath } );
			if( Support.showQuestionYesNo( getJDialog(), message ) != 0 )
			{
			    return false;
			}
			if( ! SQLAnyUtils.createDirectory( curPath ) )
			{
			    // creating the directory failed; show message to user
			    String msg = MessageText.format( Support.getString( "ERRM_CREATE_DIRECTORY_FAILED" ), new Object[]{ curPath } );
			    Support.showError( getJDialog(), msg );
			    // reset focus
			    _dbFileNameEditor.getTextField().requestFocusInWindow();
			    return false;
			}
		    }

		    // The database file's name replaces remote.udb when both boxes are ticked, because
		    // this check runs second.
		    _ridFileName = SQLAnyUtils.getFileFromPath( dbFile.getName() );
		}

		// set refresh flag on the listener page
		_sisListenerPage.setRefresh();
	    }

	    return true;
	}

	/**
	 * Writes the UL SQL file, run script and database file items in the same way as the SA page's
	 * deploy does for SA items.
	 */
	public boolean deploy()
	{
	    if( _reuseLastDeploy )
	    {
		return true;
	    }

	    boolean isULRemote = (_remoteKind == DatabaseKind.UL);

	    if( _deployToRemote && _newRemote )
	    {
		// create SQL script if on UltraLite remote
		if( isULRemote && _sqlFileCheckBox.isSelected() )
		{
		    _deploySettings.setDeployEnabled( DeployItem.UL_REMOTE_FILE, true );
		    _deploySettings.setDeployEnabled( DeployItem.UL_REMOTE_DEPLOY_SCRIPT, true );

		    String ulRemoteFile = _sqlFileNameEditor.getFileName();
		    _deploySettings.setDeployLocation(
			DeployItem.UL_REMOTE_FILE,
			new FileLocation( new File( ulRemoteFile ), _encoding ) );

		    // on Windows create a .bat next to the UL remote file
		    // otherwise create a shell script
		    String ulRemoteScript = SQLAnyUtils.getDirectoryFromPath( ulRemoteFile )
		    	+ System.getProperty( "file.separator" )
		    	+ SQLAnyUtils.getFileWithoutExtensionFromPath( ulRemoteFile ) + "."
		    	+ (Platform.isWindows() ? "bat" : "sh");

		    _deploySettings.setDeployLocation(
			DeployItem.UL_REMOTE_DEPLOY_SCRIPT,
			new FileLocation( new File( ulRemoteScript ), _encoding ) );
		}
		else
		{
		    _deploySettings.setDeployEnabled( DeployItem.UL_REMOTE_FILE, false );
		    _deploySettings.setDeployEnabled( DeployItem.UL_REMOTE_DEPLOY_SCRIPT, false );
		}
	    }

	    // create UL database if specified
	    if( _deployToRemote && _newRemote && isULRemote && _dbFileCheckBox.isSelected() )
	    {
		_deploySettings.setDeployEnabled( DeployItem.UL_REMOTE_DATABASE_FILE, true );
		String ulDbFileName = _dbFileNameEditor.getFileName();
		// The UL database file uses ULDatabaseFileLocation, with no encoding.
		_deploySettings.setDeployLocation(
		    DeployItem.UL_REMOTE_DATABASE_FILE,
		    new ULDatabaseFileLocation( new File( ulDbFileName ) ) );
	    }
	    else
	    {
		_deploySettings.setDeployEnabled( DeployItem.UL_REMOTE_DATABASE_FILE, false );
	    }

	    return true;
	}

	public void showHelp( boolean modal )
	{
	    // help on this page
	    Support.showHelpIndex( "HELP_ML_DEPLOY_WIZ_NEW_UL_REMOTE", _dialogSupport, modal );
	}

	// -------------------------------------------------------------------------
	// Wizard navigation
	// -------------------------------------------------------------------------

	public int onWizardNext()
	{
	    if( super.onWizardNext() == -1 )
	    {
		return -1;
	    }
	    return _userPageIndex;
	}

	public void releaseResources()
	{
	    // remove listeners
	    _sqlFileCheckBox.removeItemListener( this );
	    _sqlFileNameEditor.removeDocumentListener( this );
	    _dbFileCheckBox.removeItemListener( this );
	    _dbFileNameEditor.removeDocumentListener( this );

	    super.releaseResources();
	}

	// -------------------------------------------------------------------------
	// javax.swing.event.DocumentListener
	// -------------------------------------------------------------------------

	public void changedUpdate( DocumentEvent e )
	{
	    enableComponents();
	}

	public void insertUpdate( DocumentEvent e )
	{
	    enableComponents();
	}

	public void removeUpdate( DocumentEvent e )
	{
	    enableComponents();
	}

	// -------------------------------------------------------------------------
	// java.awt.event.ItemListener
	// -------------------------------------------------------------------------

	public void itemStateChanged( ItemEvent e )
	{
	    enableComponents();
	}
    }

    /**
     * Targets an existing remote: it writes a SQL file for it, connects to it, or both. With a
     * connection, the remote's schema decides whether the schema is created, and the connection
     * supplies the kind and the remote id file. Without one, the user picks both on the page.
     */
    private class DeployWizExistingRemotePage
    extends SQLAnyBaseWizardPageController
    implements ActionListener, DocumentListener, ItemListener, InitializerFromDeploySettings
    {
	/**
	 * True once verify has loaded and accepted the current connection's schema. Connecting or
	 * toggling a box clears it.
	 */
	private boolean		_verified;
	/**
	 * True when the remote schema should be created rather than checked. It is set when the loaded
	 * schema is null or empty, or taken from the check box when no database is used.
	 */
	private boolean		_createSchema;
	/**
	 * Connection info offered when connecting, taken from the settings or from the model's stored
	 * remote info.
	 */
	private AbstractConnectionInfo _aci;
	private SchemaLoadTask	_remoteSchemaTask;
	private SQLAnyBaseTaskDialog _remoteLoader;

	private SybLabel		_nameRowLabel;
	private SybLabel		_userRowLabel;
	private SybLabel		_productRowLabel;
	private SybLabel		_versionRowLabel;
	private SybLabel		_nameLabel;
	private SybLabel		_userLabel;
	private SybLabel		_productLabel;
	private SybLabel		_versionLabel;
	private SybLabel		_remoteKindLabel;
	private SybLabel		_databaseTextLabel;

	private SybMultiLineLabel	_questionTextMultiLineLabel;
	private SybMultiLineLabel	_remoteTextMultiLineLabel;

	private SybButton		_chooseButton;

	private SybCheckBox		_remoteFileCheckBox;
	private SybCheckBox		_createSchemaCheckBox;
	private SybCheckBox		_remoteDatabaseCheckBox;

	private SQLAnyFileNameEditor	_remoteFileNameEditor;

	private SQLAnyComboBox		_remoteKindComboBox;

	private SQLAnyGridBagPanel	_subPanel;

	private DeployWizExistingRemotePage( SCDialogSupport dialogSupport )
	{
	    // create existing remote wizard page
	    super( dialogSupport,
		   ICON_SYNCMODELDEPLOY_WIZ,
		   Support.getString( "DEPLOY_WIZ_WIZT_REMOTE" ),
		   Support.getString( "DEPLOY_WIZ_WIZD_REMOTE" ) );

	    _questionTextMultiLineLabel = new SybMultiLineLabel(
		    	Support.getString( "DEPLOY_WIZ_QUES_REMOTE" ) );
	    _panel.add( _questionTextMultiLineLabel, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

	    // create the remote SQL file control
	    _remoteFileCheckBox = new SybCheckBox(
		    	Support.getString( "DEPLOY_WIZ_CHKC_REMOTE_FILE" ) );
	    _panel.add( _remoteFileCheckBox, 0, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

	    // create the remote SQL file name control
	    _remoteFileNameEditor = new SQLAnyFileNameEditor(
				Support.getString( "DEPLOY_WIZ_BTTN_REMOTE_BROWSE_FILE" ),
				4,
				64L,
				"sql" );
	    _remoteFileNameEditor.getTextField().setPreferredWidth( 400 );
	    _panel.add( _remoteFileNameEditor, 0, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0 );

	    _createSchemaCheckBox = new SybCheckBox(
		    		Support.getString( "DEPLOY_WIZ_CHKB_REMOTE_CREATE_SCHEMA" ) );
	    _panel.add( _createSchemaCheckBox, 0, 3, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

	    _remoteKindLabel = new SybLabel( Support.getString( "DEPLOY_WIZ_LBCM_REMOTE_TYPE" ) );
	    _remoteKindComboBox = new SQLAnyComboBox();
	    _remoteKindComboBox.setPopupExpandable( true );
	    _remoteKindLabel.setLabelFor( _remoteKindComboBox );
	    _panel.add( _remoteKindLabel, 0, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );
	    _panel.add( _remoteKindComboBox, 1, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0 );

	    // create the remote database controls
	    _remoteDatabaseCheckBox = new SybCheckBox(
		    	Support.getString( "DEPLOY_WIZ_CHKB_REMOTE_CONNECT" ) );
	    _panel.add( _remoteDatabaseCheckBox, 0, 5, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0 );

	    _remoteTextMultiLineLabel = new SybMultiLineLabel(
		    	Support.getString( "DEPLOY_WIZ_QUES_WHICH_REMOTE" ) );
	    _panel.add( _remoteTextMultiLineLabel, 0, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0 );

	    // create the remote database choose button
	    _chooseButton = new SybButton(
		    	Support.getString( "DEPLOY_WIZ_BTTE_CHOOSE_REMOTE" ) );
	    _panel.add( _chooseButton, 0, 7, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0 );

	    // create the remote database connection parameters subpanel
	    _subPanel = new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );

	    _nameRowLabel = new SybLabel( Support.getString( "LABC_NAME" ) );
	    _nameLabel = new SybLabel();
	    _subPanel.add( _nameRowLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );
	    _subPanel.add( _nameLabel, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );

	    _userRowLabel = new SybLabel( Support.getString( "LABC_USER" ) );
	    _userLabel = new SybLabel();
	    _subPanel.add( _userRowLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );
	    _subPanel.add( _userLabel, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );

	    _productRowLabel = new SybLabel( Support.getString( "LABC_PRODUCT" ) );
	    _productLabel = new SybLabel();
	    _subPanel.add( _productRowLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );
	    _subPanel.add( _productLabel, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );

	    _versionRowLabel = new SybLabel( Support.getString( "LABC_VERSION" ) );
	    _versionLabel = new SybLabel();
	    _subPanel.add( _versionRowLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );
	    _subPanel.add( _versionLabel, 1, 3, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0 );

	    _panel.add( _subPanel, 0, 8, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0 );

	    // glue component
	    _panel.add( Box.createGlue(), 0, 9, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

	    _init();
	}

		/**
		 * The kind combo carries DatabaseKind.SA and DatabaseKind.UL as user data under localized
		 * labels. verify reads the selected user data back when no connection is used.
		 */
		private void _init() {
			_remoteKindComboBox
					.setModel(new DefaultComboBoxModel<SQLAnyTextUserData>(new SQLAnyTextUserData[] {
							new SQLAnyTextUserData(
									Support.getString("DEPLOY_WIZ_CMBO_REMOTE_TYPE_SA"),
									DatabaseKind.SA),
							new SQLAnyTextUserData(
									Support.getString("DEPLOY_WIZ_CMBO_REMOTE_TYPE_UL"),
									DatabaseKind.UL), }));

			_remoteFileNameEditor.setDialogSupport(_dialogSupport);

			_remoteFileCheckBox.addItemListener(this);
			_remoteDatabaseCheckBox.addItemListener(this);
			_remoteFileNameEditor.addDocumentListener(this);
			_chooseButton.addActionListener(this);
		}

		// implementation of DeployWizard.InitializerFromDeploySettings
		// interface
		public void initFromSettings( DeploySettings settings ) {
			String saRemoteFileName = null;

			// Any kind other than UL is handled as SA, ticking the boxes from the SA items and
			// selecting SA in the combo. UL settings use the UL items instead.
			if( settings.getRemoteDatabaseKind() != DatabaseKind.UL ) {
				_remoteFileCheckBox.setSelected( settings.isDeployEnabled(
							DeployItem.SA_REMOTE_FILE ) );
				_remoteDatabaseCheckBox.setSelected( settings.isDeployEnabled(
							DeployItem.SA_REMOTE_CONNECTION ) );
				_remoteKindComboBox.setSelectedUserData( DatabaseKind.SA );
				if( settings.getDeployLocation( DeployItem.SA_REMOTE_FILE )
						!= null ) {
					saRemoteFileName = settings.getDeployLocation( DeployItem.
							SA_REMOTE_FILE ).toString();
				}
			}
			else {
				_remoteFileCheckBox.setSelected( settings.isDeployEnabled(
							DeployItem.UL_REMOTE_FILE ) );
				_remoteDatabaseCheckBox.setSelected( settings.isDeployEnabled(
							DeployItem.UL_REMOTE_CONNECTION ) );
				_remoteKindComboBox.setSelectedUserData( DatabaseKind.UL );
				if( settings.getDeployLocation( DeployItem.UL_REMOTE_FILE )
						!= null ) {
					saRemoteFileName = settings.getDeployLocation( DeployItem.
							UL_REMOTE_FILE ).toString();
				}
			}

			// Missing or empty, the file name defaults to the same
			// <dir>/<model>/<SUBT_REMOTE>/<model>_<SUBT_REMOTE>.sql path the new-remote pages use.
			if( saRemoteFileName == null || saRemoteFileName.length() <= 0 ) {
				saRemoteFileName =
					_syncModelDir + System.getProperty( "file.separator" ) +
					_syncModelName + System.getProperty( "file.separator" ) +
					Support.getString( "SUBT_REMOTE" ) +
					System.getProperty( "file.separator" ) +
					_syncModelName + "_" + Support.getString( "SUBT_REMOTE" ) +
					"." + "sql";
			}
			_remoteFileNameEditor.setFileName( saRemoteFileName );

			// The create-schema box reflects whether the stored remote deploy includes the schema.
			boolean createSchema = settings.getRemoteDeploy().isDeploySchema();
			_createSchemaCheckBox.setSelected( createSchema );

			// Reads the outer _deploySettings, which is the same object the welcome page passes in
			// as settings.
			_aci = (AbstractConnectionInfo)_deploySettings
					.getRemoteConnectionInfo().getAbstractConnectionInfo();
		}

		/**
		 * Besides filling the labels, it syncs the kind combo to the connected database's kind
		 * while the database box is ticked.
		 */
		public void refresh() {
			if(_remoteDatabase != null) {
				String dsnName = _remoteDatabase.getODBCDataSourceName();
				if(dsnName == null || dsnName.length() == 0) {
					dsnName = _remoteDatabase.getUniqueName();
				}
				_nameLabel.setText(dsnName);
				_userLabel.setText(_remoteDatabase.getUserName());
				_productLabel.setText(_remoteDatabase.getProductName());
				_versionLabel.setText(_remoteDatabase.getProductVersion());
				if(_remoteDatabaseCheckBox.isSelected()) {
					_remoteKindComboBox
							.setSelectedUserData(
									DatabaseKind.kindOf(_remoteDatabase
											.getConnection()));
				}
			} else {
				_nameLabel.setText("");
				_userLabel.setText("");
				_productLabel.setText("");
				_versionLabel.setText("");
			}
		}



		/**
		 * The create-schema box and the kind combo apply only when writing a file without a
		 * connected database to read them from. Example: with the file ticked and the database
		 * ticked but not connected, they stay enabled; once connected, they are disabled.
		 */
		public void enableComponents() {
			boolean deployToFile = _remoteFileCheckBox.isSelected();
			boolean deployToRemote = _remoteDatabaseCheckBox.isSelected();
			boolean validFileName = deployToFile
					&& _remoteFileNameEditor.getFileName().length() > 0;
			boolean validRemote = deployToRemote && (_remoteDatabase != null);

			_remoteFileNameEditor.setEnabled(deployToFile);
			_createSchemaCheckBox.setEnabled(deployToFile
					&& (!deployToRemote || _remoteDatabase == null));
			_remoteKindLabel.setEnabled(deployToFile
					&& (!deployToRemote || _remoteDatabase == null));
			_remoteKindComboBox.setEnabled(deployToFile
					&& (!deployToRemote || _remoteDatabase == null));
			_chooseButton.setEnabled(deployToRemote);
			_nameRowLabel.setEnabled(deployToRemote);
			_nameLabel.setEnabled(deployToRemote);
			_userRowLabel.setEnabled(deployToRemote);
			_userLabel.setEnabled(deployToRemote);
			_productRowLabel.setEnabled(deployToRemote);
			_productLabel.setEnabled(deployToRemote);
			_versionRowLabel.setEnabled(deployToRemote);
			_versionLabel.setEnabled(deployToRemote);

			// Same three-way proceed rule as the other pages: at least one box, and every ticked
			// box satisfied.
			setProceedButtonsEnabled( (validFileName && !deployToRemote)
					|| (validRemote && !deployToFile) || 
					(validFileName && validRemote) );
		}

		/**
		 * Acts only for an existing remote target. It checks the file directory, then either loads
		 * and checks the connected remote or takes the schema choice and kind from the controls.
		 * Finally it marks the SIS listener page for refresh.
		 */
		public boolean verify() {
			if(!_reuseLastDeploy && _deployToRemote && !_newRemote) {
				if(_remoteFileCheckBox.isSelected()) {
					String fileName = _remoteFileNameEditor.getFileName();
					File file = new File(fileName);
					String directory = file.getParent();
					if(!SQLAnyUtils.isExistingDirectory(directory)) {
						String question = MessageText.format(
								Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
								new Object[] { directory });
						if(Support
								.showQuestionYesNo(getJDialog(), question) != 0) {
							return (false);
						} else {
							if(!SQLAnyUtils.createDirectory(directory)) {
								Support
										.showError(
												getJDialog(),
												MessageText
														.format(
																Support
																		.getString("ERRM_CREATE_DIRECTORY_FAILED"),
																new Object[] { directory }));
								_remoteFileNameEditor.getTextField()
										.requestFocusInWindow();
								return (false);
							}
						}
					}
					// A file-only choice gives no remote file name, so the SIS listener page
					// leaves its editor enabled.
					_ridFileName = null;
				}

				if(_remoteDatabaseCheckBox.isSelected()) {
					// An already verified connection skips the reload and returns at once.
					if(_verified && (_remoteDatabase != null)) {
						Dbg.println("Skipping verify in remote page");
						return (true);
					}

					Dbg.wassert(_remoteDatabase != null);
					Database remoteDatabase = _remoteDatabase;
					remoteDatabase.getConnection();

					DSchema schema = null;

					// A loader started by _connect is reused; after an earlier verify destroyed
					// it, a new one is started.
					if(_remoteLoader == null) {
						_createLoader();
					}

					try {
						_remoteLoader.display();

						schema = (DSchema)_remoteSchemaTask.getResult();
						// An empty or missing schema means the schema will be created, and no
						// compatibility check is made.
						if((schema == null)
								|| (schema.getTables().length == 0)) {
							_createSchema = true;
						} else {
							_createSchema = false;
						}
					} catch(SQLAnyBaseTask.TaskCancelledException e) {
						return (false);
					} catch(SQLException e) {
						return (false);
					} finally {
						_destroyLoader();
					}

					if(!_createSchema) {					
						// Existing tables are checked strictly, unlike the consolidated page's
						// non-strict check.
						if(!ModelChecker.modelValid(_syncModel,
									    schema, true)) {
							Support
									.showError(
											getJDialog(),
											Support
													.getString("DEPLOY_ERRM_INCOMPATIBLE_REMOTE_SCHEMA"));
							_chooseButton.requestFocusInWindow();
							return (false);
						}
					}

					_remoteDatabase = remoteDatabase;
					// The kind comes from the live connection, overriding any choice in the combo.
					_remoteKind = DatabaseKind.kindOf(_remoteDatabase.getConnection());
					// For UL, the remote id file is the file part of the connection's database
					// file name. Other kinds ask the server with SELECT DB_PROPERTY('File').
					if( welredex.ml.design.jdbc.DatabaseKind.UL == _remoteKind ) {
						UltraLiteConnectionInfo ulInfo =
							(UltraLiteConnectionInfo)remoteDatabase.getConnectionInfo();
						_ridFileName = SQLAnyUtils.getFileFromPath(
								ulInfo.getDatabaseFileName() );
					}
					else {
						SQLQuery query = remoteDatabase.createQuery();
						try {
							query.open( "SELECT DB_PROPERTY( 'File' )" );
							query.next();
							// A null result or any MLException leaves no name, and the query is
							// closed in every case.
							String ridName = query.getString(1);
							if( ridName != null ) {
								_ridFileName = SQLAnyUtils.getFileFromPath(
										ridName );
							}
							else {
								_ridFileName = null;
							}
						}
						catch( MLException e ) {
							_ridFileName = null;
						}
						finally {
							query.close();
						}
					}
					_verified = true;

				} else {
					// Without a connection, the check box and the combo decide.
					_createSchema = _createSchemaCheckBox.isSelected();
					_remoteKind = (DatabaseKind)_remoteKindComboBox
							.getSelectedUserData();
				}

				_sisListenerPage.setRefresh();
			}
			return (true);
		}

		/**
		 * Writes the schema deploy type, kind, file items and connection items for an existing
		 * remote. Items of the other kind are disabled, so only one of SA and UL stays active.
		 */
		@Override
		public boolean deploy() {
			if(_reuseLastDeploy) {

				// reusing the last deployment leaves the settings unchanged
				return (true);
			}

			if(_deployToRemote && !_newRemote) {
				// Creating the schema uses DEPLOY_SCHEMA_NO_OVERWRITE, whereas a new remote gets
				// overwrite.
				if(_createSchema) {
					_deploySettings.getRemoteDeploy().setSchemaDeploy(
							DeploySettings.SchemaDeployType.DEPLOY_SCHEMA_NO_OVERWRITE );
				} else {
					_deploySettings.getRemoteDeploy().setSchemaDeploy(
							DeploySettings.SchemaDeployType.NO_SCHEMA_DEPLOY );
				}
				_deploySettings.setRemoteDatabaseKind(_remoteKind);
			}

			if(_deployToRemote && !_newRemote) {
				if(_remoteFileCheckBox.isSelected()) {
					String filePath = _remoteFileNameEditor.getFileName();
					// Example: /w/M/r/M_r.sql gives the run script /w/M/r/M_r.bat on Windows and
					// /w/M/r/M_r.sh elsewhere.
					String scriptPath = SQLAnyUtils.getDirectoryFromPath(filePath)
							+ System.getProperty("file.separator")
							+ SQLAnyUtils.getFileWithoutExtensionFromPath(filePath)
							+ "."
							+ (Platform.isWindows() ? "bat"
									: "sh");
					// Any kind other than UL is written to the SA items.
					if(DatabaseKind.UL != _remoteKind) {
						_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_FILE,true);
						_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_DEPLOY_SCRIPT, true);
						_deploySettings.setDeployLocation(DeployItem.SA_REMOTE_FILE,
										new FileLocation(new File(filePath), _encoding));
						_deploySettings.setDeployLocation(DeployItem.SA_REMOTE_DEPLOY_SCRIPT,
										new FileLocation(new File(scriptPath), _encoding));
						_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_FILE, false);						
						_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_DEPLOY_SCRIPT, false);
					} else {
						_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_FILE,true);
						_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_DEPLOY_SCRIPT, true);
						_deploySettings.setDeployLocation(DeployItem.UL_REMOTE_FILE,
										new FileLocation(new File(filePath), _encoding));
						_deploySettings.setDeployLocation(DeployItem.UL_REMOTE_DEPLOY_SCRIPT,
										new FileLocation(new File(scriptPath), _encoding));
						_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_FILE, false);						
						_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_DEPLOY_SCRIPT, false);
					}
				} else {
					_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_FILE, false);
					_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_DEPLOY_SCRIPT, false);
					_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_FILE, false);
					_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_DEPLOY_SCRIPT, false);
				}
			}

			// The connection items need a ticked box; verify has ensured a connected database in
			// that case.
			if( _deployToRemote && !_newRemote 
					&& _remoteDatabaseCheckBox.isSelected() ) {
				if(DatabaseKind.UL != _remoteKind) {
					_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_CONNECTION, true);
					_deploySettings.setDeployLocation(DeployItem.SA_REMOTE_CONNECTION,
									   new ConnectionLocation( _remoteDatabase.getConnection() ));
					_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_CONNECTION, false);
				} else {
					_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_CONNECTION, true);
					_deploySettings.setDeployLocation(DeployItem.UL_REMOTE_CONNECTION,
									   new ConnectionLocation( _remoteDatabase.getConnection() ));
					_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_CONNECTION, false);
				}
				// Stores the connection info, so a later reuse can reconnect through the welcome
				// page's reconnect step.
				_deploySettings.setRemoteConnectionInfo(new ConnectionInfo(_remoteDatabase.getConnectionInfo()));
			} 
			else {
				// With no connection chosen, both connection items are off and the stored info is
				// cleared.
				_deploySettings.setDeployEnabled(DeployItem.SA_REMOTE_CONNECTION,false);
				_deploySettings.setDeployEnabled(DeployItem.UL_REMOTE_CONNECTION,false);
				_deploySettings.setRemoteConnectionInfo(null);
			}

			return (true);
		}

		/**
		 * Replaces any previous remote connection. SA, ASA and UL kinds are kept and start a
		 * schema load; other kinds are reported. Unlike the consolidated page, there is no upgrade
		 * step.
		 */
		private void _connect() {
			_destroyLoader();
			_destroyDatabase();

			// Info remembered from the settings takes precedence over the model's stored remote
			// info.
			if(_aci == null) {
				ConnectionInfo connectionInfo = _syncModel.getRemoteConnectionInfo();
				if (connectionInfo != null) {
					_aci = (AbstractConnectionInfo)connectionInfo.getAbstractConnectionInfo();
				}
			}

			Database database = null;
			database = Support.connect(getJDialog(), _aci, 
						   true, false, false);
			if( database != null ) {
				DatabaseKind kind = DatabaseKind.kindOf( database.getConnection() );
				if( ( DatabaseKind.SA == kind ) || ( DatabaseKind.ASA == kind )
				    || ( DatabaseKind.UL == kind ) ) {
					_remoteDatabase = database;
					_createLoader();
				}
				else {
					Support.showError( getJDialog(),
						MessageText.format(
							Support.getString(
								"SYNCMODEL_ERRM_UNSUPPORTED_REMOTE"),
							new Object[]{ kind.getLongName() } ) );
					database = null;
				}
			}

			// Any connect attempt, successful or not, forces the next verify to recheck.
			_verified = false;
			refresh();
		}

		/**
		 * Same pattern as the consolidated loader, using the key remoteSchema.
		 */
		private void _createLoader() {
			Dbg.wassert(_remoteLoader == null);
			String title = Support.getString("DEPLOY_WIZ_WINT_LOADING_REMOTE_SCHEMA");
			_remoteSchemaTask = new SchemaLoadTask(title,
					_remoteDatabase, "remoteSchema", false);
			_remoteLoader = new SQLAnyTaskStatusDialog(getJDialog(), title,
					new SQLAnyBaseTask[] { _remoteSchemaTask });
			_remoteLoader.start();
		}

		private void _destroyDatabase() {
			if(_remoteDatabase != null) {
				_remoteDatabase.disconnect();
				_remoteDatabase = null;
			}
		}

		/**
		 * Cancels the load, collects and ignores its outcome, then forgets both objects.
		 */
		private void _destroyLoader() {
			if(_remoteLoader != null) {
				_remoteLoader.cancel();
				try {
					_remoteSchemaTask.getResult();
				} catch(Throwable e) {
					// ignore
				}

				_remoteLoader = null;
				_remoteSchemaTask = null;
			}
		}

		public void showHelp( boolean isDialog ) {
			Support.showHelpIndex( "HELP_ML_DEPLOY_WIZ_REMOTE", _dialogSupport, isDialog );
		}

		/**
		 * The existing-remote path also continues to the user page.
		 */
		@Override
		public int onWizardNext() {
			if(super.onWizardNext() == -1) {
				return (-1);
			}
			return (_userPageIndex);
		}

		@Override
		public void releaseResources() {
			_destroyLoader();
			_destroyDatabase();

			_remoteFileCheckBox.removeItemListener(this);
			_remoteDatabaseCheckBox.removeItemListener(this);
			_remoteFileNameEditor.removeDocumentListener(this);
			_chooseButton.removeActionListener(this);

			super.releaseResources();
		}

		// implementation of ItemListener interface
		public void itemStateChanged(ItemEvent e) {
			enableComponents();
			// Also refreshes the labels and the combo, since a box change alters what they should
			// show.
			refresh();
			_verified = false;
		}

		// implementation of ActionListener interface
		public void actionPerformed(ActionEvent e) {
			_connect();
			enableComponents();
		}

		// implementation of DocumentListener interface
		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}

    }

    /**
     * Collects the user name and password used for synchronization, and whether that user is
     * registered automatically on the consolidated side.
     */
    private class DeployWizUserPage extends SQLAnyBaseWizardPageController implements DocumentListener,
            ItemListener, InitializerFromDeploySettings {

        private SybMultiLineLabel _userTextMultiLineLabel;
        private SybMultiLineLabel _passwordTextMultiLineLabel;
        private SybMultiLineLabel _passwordNoteTextMultiLineLabel;
        private SQLAnyTextField _userTextField;
        private SQLAnyTextField _passwordTextField;
        private SybCheckBox _addCheckBox;

        private DeployWizUserPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ, Support.getString("DEPLOY_WIZ_WIZT_USER"), //$NON-NLS-1$
                    Support.getString("DEPLOY_WIZ_WIZD_USER"), 16777312); //$NON-NLS-1$

            _userTextField = new SQLAnyTextField();
            _userTextField.setPreferredWidth(450);
            _userTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUEM_USER")); //$NON-NLS-1$
            _userTextMultiLineLabel.setLabelFor(_userTextField);

            _panel.add(_userTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_userTextField, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _passwordTextField = new SQLAnyTextField();
            _passwordTextField.setPreferredWidth(600);
            _passwordTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUEM_USER_PASSWORD")); //$NON-NLS-1$
            _passwordTextMultiLineLabel.setLabelFor(_passwordTextField);
            _panel.add(_passwordTextMultiLineLabel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_passwordTextField, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _passwordNoteTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_NOTE_USER")); //$NON-NLS-1$
            _panel.add(_passwordNoteTextMultiLineLabel, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _addCheckBox = new SybCheckBox(Support.getString("DEPLOY_WIZ_CHKB_USER_ADD")); //$NON-NLS-1$
            _panel.add(_addCheckBox, 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 0, 6, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() {
            // Each keystroke in either field, and each toggle of the box, re-evaluates
            // enableComponents.
            _userTextField.getDocument().addDocumentListener(this);
            _passwordTextField.getDocument().addDocumentListener(this);
            _addCheckBox.addItemListener(this);
        }

        /**
         * Copies the stored user, password and auto-register flag into the controls.
         */
        public void initFromSettings(DeploySettings deploySettings) {

            _userTextField.setText(deploySettings.getMobiLinkUser());
            _passwordTextField.setText(deploySettings.getMobiLinkPassword());
            _addCheckBox.setSelected(deploySettings.isAutoRegisterMobiLinkUser());
        }

        /**
         * The user and password fields matter when deploying to a remote or registering the user,
         * and the register box matters only when deploying to the consolidated database.
         */
        public void enableComponents() {
            boolean enabled = _deployToRemote || _addCheckBox.isSelected();
            _userTextField.setEnabled(enabled);
            _passwordTextField.setEnabled(enabled);
            _addCheckBox.setEnabled(_deployToConsolidated);
            // A blank user blocks proceeding only while the fields are enabled. Example:
            // consolidated only with the box clear gives enabled false, so proceeding is allowed
            // with an empty name.
            setProceedButtonsEnabled(_userTextField.getText().trim().length() > 0 || !enabled);
        }

        /**
         * Stores the trimmed user name and flags the SA options page, whose intro text shows it.
         */
        public boolean verify() {

            if (_reuseLastDeploy) {
                return true;
            } else if (_deployToRemote || _deployToConsolidated) {
                _remoteSAOptionsPage.setRefresh();
                _mlUserName = _userTextField.getText().trim();
                return true;
            }
            return true;
        }

        public boolean deploy() {

            if (_reuseLastDeploy) {
                return true;
            }
            if (_deployToRemote || _deployToConsolidated) {
                _deploySettings.setMobiLinkUser(_mlUserName);
                // The user name is stored trimmed and the password exactly as typed.
                _deploySettings.setMobiLinkPassword(_passwordTextField.getText());
            }
            // The register flag is written only for a consolidated target.
            if (_deployToConsolidated) {
                _deploySettings.setAutoRegisterMobiLinkUser(_addCheckBox.isSelected());
            }
            return true;
        }

        public void showHelp(boolean autoHelp) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_USER", _dialogSupport, autoHelp); //$NON-NLS-1$
        }

        /**
         * Remote or server targets need stream settings next; consolidated-only deployments go
         * straight to the finish page.
         */
        public int onWizardNext() {

            if (super.onWizardNext() == -1) {
                return -1;
            }
            int index;
            if (_deployToRemote || _deployToServer) {
                index = _commonStreamParmsPageIndex;
            } else {
                index = _finishPageIndex;
            }
            return index;
        }

        public void releaseResources() {

            _userTextField.getDocument().removeDocumentListener(this);
            _passwordTextField.getDocument().removeDocumentListener(this);
            _addCheckBox.removeItemListener(this);
            super.releaseResources();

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

        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }
    }

    /**
     * Picks the protocol (TCP/IP, TLS, HTTP or HTTPS) and the port, and validates the port range.
     */
    private class DeployWizCommonStreamParmsPage extends SQLAnyBaseWizardPageController implements
            ItemListener, InitializerFromDeploySettings {

        private SybMultiLineLabel _questionTextMultiLineLabel;
        private SybMultiLineLabel _tcpipTextMultiLineLabel;
        private SybMultiLineLabel _tlsTextMultiLineLabel;
        private SybMultiLineLabel _httpTextMultiLineLabel;
        private SybMultiLineLabel _httpsTextMultiLineLabel;
        private SybMultiLineLabel _noteTextMultiLineLabel;
        private SybLabel _tcpipPortTextLabel;
        private SybLabel _tlsPortTextLabel;
        private SybLabel _httpPortTextLabel;
        private SybLabel _httpsPortTextLabel;
        private SybRadioButton _tcpipRadioButton;
        private SybRadioButton _tlsRadioButton;
        private SybRadioButton _httpRadioButton;
        private SybRadioButton _httpsRadioButton;
        private SQLAnyTextField _tcpipPortTextField;
        private SQLAnyTextField _tlsPortTextField;
        private SQLAnyTextField _httpPortTextField;
        private SQLAnyTextField _httpsPortTextField;
        /**
         * Port validated by verify. It is -1 until then and after a failed check, and deploy
         * writes whatever verify left.
         */
        private int _port;

        private DeployWizCommonStreamParmsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ, Support
                    .getString("DEPLOY_WIZ_WIZT_COMMON_STREAM_PARMS"), Support //$NON-NLS-1$
                    .getString("DEPLOY_WIZ_WIZD_COMMON_STREAM_PARMS"), //$NON-NLS-1$
                    16777312);
            _port = -1;

            _questionTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_QUES_COMMON_STREAM_PARMS")); //$NON-NLS-1$
            _panel.add(_questionTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // § tcpip
            _tcpipRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_TCPIP")); //$NON-NLS-1$
            _tcpipPortTextLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_COMMON_STREAM_PARMS_PORT")); //$NON-NLS-1$
            // Each protocol has its own port field with its own starting text, so switching
            // protocols keeps each field's value.
            _tcpipPortTextField = new SQLAnyTextField("2439"); //$NON-NLS-1$
            _tcpipPortTextField.setPreferredWidth(50);
            _tcpipPortTextLabel.setLabelFor(_tcpipPortTextField);
            _tcpipTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_TCPIP")); //$NON-NLS-1$
            _panel.add(_tcpipRadioButton, 0, 1, 1, 1, 0.9, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tcpipPortTextLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tcpipPortTextField, 2, 1, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(_tcpipTextMultiLineLabel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // § tls
            _tlsRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_TLS")); //$NON-NLS-1$
            _tlsPortTextLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_COMMON_STREAM_PARMS_PORT")); //$NON-NLS-1$
            _tlsPortTextField = new SQLAnyTextField("2439"); //$NON-NLS-1$
            _tlsPortTextField.setPreferredWidth(50);
            _tlsPortTextLabel.setLabelFor(_tlsPortTextField);
            _tlsTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_TLS")); //$NON-NLS-1$
            _panel.add(_tlsRadioButton, 0, 3, 1, 1, 0.9, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tlsPortTextLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tlsPortTextField, 2, 3, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(_tlsTextMultiLineLabel, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // § http
            _httpRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_HTTP")); //$NON-NLS-1$
            _httpPortTextLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_COMMON_STREAM_PARMS_PORT")); //$NON-NLS-1$
            _httpPortTextField = new SQLAnyTextField("80"); //$NON-NLS-1$
            _httpPortTextField.setPreferredWidth(50);
            _httpPortTextLabel.setLabelFor(_httpPortTextField);
            _httpTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_HTTP")); //$NON-NLS-1$
            _panel.add(_httpRadioButton, 0, 5, 1, 1, 0.9, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_httpPortTextLabel, 1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_httpPortTextField, 2, 5, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(_httpTextMultiLineLabel, 0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // § https
            _httpsRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_HTTPS")); //$NON-NLS-1$
            _httpsPortTextLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_COMMON_STREAM_PARMS_PORT")); //$NON-NLS-1$
            _httpsPortTextField = new SQLAnyTextField("443"); //$NON-NLS-1$
            _httpsPortTextField.setPreferredWidth(50);
            _httpsPortTextLabel.setLabelFor(_httpsPortTextField);
            _httpsTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_HTTPS")); //$NON-NLS-1$
            _panel.add(_httpsRadioButton, 0, 7, 1, 1, 0.9, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_httpsPortTextLabel, 1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_httpsPortTextField, 2, 7, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(_httpsTextMultiLineLabel, 0, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // grouping
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _tcpipRadioButton, _tlsRadioButton,
                    _httpRadioButton, _httpsRadioButton });

            _noteTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_NOTE_COMMON_STREAM_PARMS")); //$NON-NLS-1$
            _panel.add(_noteTextMultiLineLabel, 0, 9, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 0, 10, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() {
            _tcpipRadioButton.addItemListener(this);
            _tlsRadioButton.addItemListener(this);
            _httpRadioButton.addItemListener(this);
            _httpsRadioButton.addItemListener(this);
        }

        /**
         * Only the stored protocol's field receives the stored port; the others keep their
         * starting text.
         */
        public void initFromSettings(DeploySettings deploySettings) {

            StreamType streamType = deploySettings.getStreamType();
            int portNumber = deploySettings.getStreamPortNumber();
            if (streamType == StreamType.TCPIP) {
                _tcpipRadioButton.setSelected(true);
                _tcpipPortTextField.setText(Integer.toString(portNumber));
            } else if (streamType == StreamType.TLS) {
                _tlsRadioButton.setSelected(true);
                _tlsPortTextField.setText(Integer.toString(portNumber));
            } else if (streamType == StreamType.HTTP) {
                _httpRadioButton.setSelected(true);
                _httpPortTextField.setText(Integer.toString(portNumber));
            } else if (streamType == StreamType.HTTPS) {
                _httpsRadioButton.setSelected(true);
                _httpsPortTextField.setText(Integer.toString(portNumber));
            } else {
                Dbg.wassert(false);
            }
        }

        /**
         * Only the selected protocol's port label and field are enabled.
         */
        public void enableComponents() {
            boolean selected = _tcpipRadioButton.isSelected();
            _tcpipPortTextLabel.setEnabled(selected);
            _tcpipPortTextField.setEnabled(selected);
            selected = _tlsRadioButton.isSelected();
            _tlsPortTextLabel.setEnabled(selected);
            _tlsPortTextField.setEnabled(selected);
            selected = _httpRadioButton.isSelected();
            _httpPortTextLabel.setEnabled(selected);
            _httpPortTextField.setEnabled(selected);
            selected = _httpsRadioButton.isSelected();
            _httpsPortTextLabel.setEnabled(selected);
            _httpsPortTextField.setEnabled(selected);
        }

        /**
         * Sets _secureStream for TLS and HTTPS, parses the selected port and accepts 0 to 65535
         * inclusive. Example: 2439 passes, while 70000, abc or an empty field fail with an error
         * and focus returns to the field.
         */
        public boolean verify() {

            if (_reuseLastDeploy) {
                return true;
            } else if (_deployToRemote || _deployToServer) {

                SQLAnyTextField field;

                if (_tcpipRadioButton.isSelected()) {
                    _secureStream = false;
                    field = _tcpipPortTextField;
                } else if (_tlsRadioButton.isSelected()) {
                    _secureStream = true;
                    field = _tlsPortTextField;
                } else if (_httpRadioButton.isSelected()) {
                    _secureStream = false;
                    field = _httpPortTextField;
                } else if (_httpsRadioButton.isSelected()) {
                    _secureStream = true;
                    field = _httpsPortTextField;
                } else {
                    Dbg.wassert(true);
                    return false;
                }

                int port;
                try {
                    // Text that Integer.parseInt rejects becomes -1, so it fails the same range
                    // check as a negative number.
                    port = Integer.parseInt(field.getText());
                } catch (NumberFormatException e) {
                    port = -1;
                }
                if (port < 0 || port > 0xFFFF) {
                    Support.showError(getJDialog(), Support.getString("ERRM_INVALID_PORT")); //$NON-NLS-1$
                    field.requestFocus();
                    _port = -1;
                    return false;
                } else {
                    _port = port;
                    return true;
                }
            } else {
                return true;
            }
        }

        /**
         * Writes the selected protocol and the port that verify accepted.
         */
        public boolean deploy() {

            if (!_reuseLastDeploy && (_deployToRemote || _deployToServer)) {
                if (_tcpipRadioButton.isSelected()) {
                    _deploySettings.setStreamType(StreamType.TCPIP);
                } else if (_tlsRadioButton.isSelected()) {
                    _deploySettings.setStreamType(StreamType.TLS);
                } else if (_httpRadioButton.isSelected()) {
                    _deploySettings.setStreamType(StreamType.HTTP);
                } else if (_httpsRadioButton.isSelected()) {
                    _deploySettings.setStreamType(StreamType.HTTPS);
                } else {
                    Dbg.wassert(true);
                    return false;
                }
                // _port is the value from verify, which is why verify must succeed before deploy
                // is meaningful.
                _deploySettings.setStreamPortNumber(_port);
                return true;
            } else {
                return true;
            }
        }

        public void showHelp(boolean autoHelp) {
            Support
                    .showHelpIndex("HELP_ML_DEPLOY_WIZ_COMMON_STREAM_PARMS", _dialogSupport, autoHelp); //$NON-NLS-1$
        }

        /**
         * Secure protocols go to the secure type page first. Otherwise a remote target goes to the
         * remote stream page, and a server-only target goes to the server stream page.
         */
        public int onWizardNext() {

            if (super.onWizardNext() == -1) {
                return -1;
            }
            int index;
            // Example: HTTP with both remote and server targets leads to the remote stream page,
            // which then leads to the server stream page.
            if (_secureStream) {
                index = _secureStreamTypePageIndex;
            } else if (_deployToRemote) {
                index = _remoteStreamParmsPageIndex;
            } else if (_deployToServer) {
                index = _serverStreamParmsPageIndex;
            } else {
                Dbg.wassert(false);
                return -1;
            }
            return index;

        }

        public void releaseResources() {

            _tcpipRadioButton.removeItemListener(this);
            _tlsRadioButton.removeItemListener(this);
            _httpRadioButton.removeItemListener(this);
            _httpsRadioButton.removeItemListener(this);
            super.releaseResources();

        }

        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }
    }

    /**
     * Picks the stream encryption type: RSA, RSA with the FIPS box ticked, or ECC.
     */
    private class DeployWizSecureStreamTypePage extends SQLAnyBaseWizardPageController implements
            ItemListener, InitializerFromDeploySettings {

        private DeployWizSecureStreamTypePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ,
                    Support.getString("DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_TYPE"), Support
                            .getString("DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_TYPE"),
                    32);
            _panel.add(_typeTextMultiLineLabel, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _rsaRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_RSA"));
            _fipsCheckBox = new SybCheckBox(Support
                    .getString("DEPLOY_WIZ_CHKB_SECURE_STREAM_PARMS_RSA_FIPS"));
            _fipsTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_RSA_FIPS"));
            _panel.add(_rsaRadioButton, 0, 1, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_fipsCheckBox, 0, 2, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // Adds INSETS_INDENT_NONE's left inset to INSETS_INDENT_LAST's, so that the FIPS note
            // sits further right than the check box.
            _panel.add(_fipsTextMultiLineLabel, 0, 3, 0, 1, 1.0D, 0.0D, 17, 2, new Insets(
                    SQLAnyPanelConstants.INSETS_INDENT_LAST.top,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST.left
                            + SQLAnyPanelConstants.INSETS_INDENT_NONE.left,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST.bottom,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST.right), 0, 0);
            _eccRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_ECC"));
            _eccTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_ECC"));
            _panel.add(_eccRadioButton, 0, 4, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_eccTextMultiLineLabel, 0, 5, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // Makes RSA and ECC mutually exclusive.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _rsaRadioButton,
                    _eccRadioButton });
            _panel.add(Box.createGlue(), 0, 6, 0, 1, 0.0D, 1.0D, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
            return;
        }

        private void _init() {
            _rsaRadioButton.addItemListener(this);
            _eccRadioButton.addItemListener(this);
        }

        /**
         * RSA_FIPS maps to RSA with the box ticked, and RSA clears the box. ECC leaves the box as
         * it was, although it is disabled then.
         */
        public void initFromSettings(DeploySettings deploySettings) {
            EncryptionType encryptionType = deploySettings.getStreamEncryptionType();
            if (encryptionType == EncryptionType.RSA) {
                _rsaRadioButton.setSelected(true);
                _fipsCheckBox.setSelected(false);
            } else if (encryptionType == EncryptionType.RSA_FIPS) {
                _rsaRadioButton.setSelected(true);
                _fipsCheckBox.setSelected(true);
            } else if (encryptionType == EncryptionType.ECC) {
                _eccRadioButton.setSelected(true);
            } else {
                Dbg.wassert(false);
            }
            return;
        }

        /**
         * The FIPS box and its note are usable only with RSA.
         */
        public void enableComponents() {
            final boolean isRsa = _rsaRadioButton.isSelected();
            _fipsCheckBox.setEnabled(isRsa);
            _fipsTextMultiLineLabel.setEnabled(isRsa);
            return;
        }

        public boolean verify() {
            return true;
        }

        /**
         * Writes only for a secure stream with a remote or server target. Example: RSA with the
         * box ticked stores RSA_FIPS.
         */
        @Override
        public boolean deploy() {
            if (!_reuseLastDeploy && _secureStream && (_deployToRemote || _deployToServer)) {
                if (_rsaRadioButton.isSelected()) {
                    if (_fipsCheckBox.isSelected()) {
                        _deploySettings.setStreamEncryptionType(EncryptionType.RSA_FIPS);
                    } else {
                        _deploySettings.setStreamEncryptionType(EncryptionType.RSA);
                    }
                } else if (_eccRadioButton.isSelected()) {
                    _deploySettings.setStreamEncryptionType(EncryptionType.ECC);
                } else {
                    Dbg.wassert(true);
                }
            }
            return true;
        }

        public void showHelp(boolean searching) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SECURE_STREAM_PARMS_TYPE", _dialogSupport,
                    searching);
            return;
        }

        /**
         * A server target goes to the server certificate page first; a remote-only target goes
         * straight to the client page.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            final int nextIdx;
            if (_deployToServer) {
                nextIdx = _secureStreamServerPageIndex;
            } else if (_deployToRemote) {
                nextIdx = _secureStreamClientPageIndex;
            } else {
                Dbg.wassert(true);
                nextIdx = -1;
            }
            return nextIdx;
        }

        @Override
        public void releaseResources() {
            _rsaRadioButton.removeItemListener(this);
            _eccRadioButton.removeItemListener(this);
            super.releaseResources();
            return;
        }

        // ItemListener

        public void itemStateChanged(ItemEvent evt) {
            enableComponents();
            return;
        }

        private SybMultiLineLabel _typeTextMultiLineLabel = new SybMultiLineLabel(Support
                .getString("DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_TYPE"));
        private SybRadioButton _rsaRadioButton;
        private SybRadioButton _eccRadioButton;
        private SybCheckBox _fipsCheckBox;
        private SybMultiLineLabel _fipsTextMultiLineLabel;
        private SybMultiLineLabel _eccTextMultiLineLabel;
    }

    /**
     * Asks for the server identity certificate file.
     */
    private class DeployWizSecureStreamServerPage extends SQLAnyBaseWizardPageController implements
            DocumentListener, InitializerFromDeploySettings {

        private DeployWizSecureStreamServerPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ,
                    Support.getString("DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_SERVER"), Support
                            .getString("DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_SERVER"),
                    16777312);
            _panel.add(_certQuesMultiLineLabel, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _certFileLabel = new SybLabel(Support
                    .getString("DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_SERVER_CERT"));
            _certFileNameEditor = new SQLAnyFileNameEditor(Support
                    .getString("DEPLOY_WIZ_BTTN_SECURE_STREAM_PARMS_SERVER_BROWSE"),
                    4, 4096L, "cer");
            _certFileNameEditor.getTextField().setPreferredWidth(400);
            _certFileLabel.setLabelFor(_certFileNameEditor);
            _panel.add(_certFileLabel, 0, 1, 1, 1, 0.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(_certFileNameEditor, 0, 2, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _certNoteMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_SERVER_CERT"));
            _panel.add(_certNoteMultiLineLabel, 0, 3, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 0, 4, 0, 1, 0.0D, 1.0D, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
            return;
        }

        private void _init() {
            _certFileNameEditor.setDialogSupport(_dialogSupport);
            _certFileNameEditor.addDocumentListener(this);
        }

        public void initFromSettings(DeploySettings deploySettings) {
            // A missing certificate file shows as an empty name, which blocks proceeding.
            File certFile = deploySettings.getServerIdentityCertificateFile();
            if (certFile != null) {
                _certFileNameEditor.setFileName(certFile.getPath());
            } else {
                _certFileNameEditor.setFileName("");
            }
            return;
        }

        /**
         * A certificate file name is required to proceed.
         */
        public void enableComponents() {
            boolean gotCertFileName = _certFileNameEditor.getFileName().length() > 0;
            setProceedButtonsEnabled(gotCertFileName);
            return;
        }

        public boolean verify() {
            return true;
        }

        /**
         * Stored only for a secure stream with a server target.
         */
        @Override
        public boolean deploy() {
            if (!_reuseLastDeploy && _secureStream && _deployToServer) {
                _deploySettings.setServerIdentityCertificateFile(new File(_certFileNameEditor
                        .getFileName()));
            }
            return true;
        }

        public void showHelp(boolean searching) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SECURE_STREAM_PARMS_SERVER", _dialogSupport,
                    searching);
            return;
        }

        /**
         * After the server certificate, a remote target still needs the client page; otherwise
         * navigation continues to the server stream page. Example: TLS with both targets visits
         * the type, server, client and remote stream pages in turn.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            final int nextIdx;
            if (_deployToRemote) {
                nextIdx = _secureStreamClientPageIndex;
            } else if (_deployToServer) {
                nextIdx = _serverStreamParmsPageIndex;
            } else {
                Dbg.wassert(true);
                nextIdx = -1;
            }
            return nextIdx;
        }

        @Override
        public void releaseResources() {
            _certFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
            return;
        }

        // DocumentListener

        public void changedUpdate(DocumentEvent evt) {
            enableComponents();
            return;
        }

        public void insertUpdate(DocumentEvent evt) {
            enableComponents();
            return;
        }

        public void removeUpdate(DocumentEvent evt) {
            enableComponents();
            return;
        }

        private SybMultiLineLabel _certQuesMultiLineLabel = new SybMultiLineLabel(Support
                .getString("DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_SERVER_CERT"));
        private SybLabel _certFileLabel;
        private SQLAnyFileNameEditor _certFileNameEditor;
        private SybMultiLineLabel _certNoteMultiLineLabel;
    }

    /**
     * Client side of a secure stream. The client either trusts the certificate store or a trusted
     * roots file, and the company, unit and name values are stored as client certificate fields.
     */
    private class DeployWizSecureStreamClientPage extends SQLAnyBaseWizardPageController implements
            DocumentListener, ItemListener, InitializerFromDeploySettings {

        private DeployWizSecureStreamClientPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ,
                    Support.getString("DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_CLI"), Support
                            .getString("DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_CLI"),
                    16777312);

            // trust root list question
            _panel.add(_trustListTextMultiLineLabel, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // option: use certificate store
            _storeRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_CLI_ROOT_STORE"));
            _panel.add(_storeRadioButton, 0, 1, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // option: use file
            _fileRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_CLI_ROOT_FILE"));
            _panel.add(_fileRadioButton, 0, 2, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _storeRadioButton,
                    _fileRadioButton });
            // trusted roots file name editor
            _trustedRootsFileLabel = new SybLabel(Support
                    .getString("DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_ROOT_FILE"));
            _trustedRootsFileNameEditor = new SQLAnyFileNameEditor(Support
                    .getString("DEPLOY_WIZ_BTTN_SECURE_STREAM_PARMS_SERVER_BROWSE"),
                    4, 4096L, "cer");
            _trustedRootsFileNameEditor.getTextField().setPreferredWidth(400);
            _trustedRootsFileLabel.setLabelFor(_trustedRootsFileNameEditor);
            _panel.add(_trustedRootsFileLabel, 0, 3, 0, 1, 0.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);

            _panel.add(_trustedRootsFileNameEditor, 0, 4, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            // cert acceptance question
            _certAcceptTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_SENT_SECURE_STREAM_PARMS_CLI_CERT"));
            _panel.add(_certAcceptTextMultiLineLabel, 0, 5, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // company name
            _companyLabel = new SybLabel(Support
                    .getString("DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_COMPANY"));
            _companyTextField = new SQLAnyTextField();
            _companyTextField.setPreferredWidth(200);
            _companyLabel.setLabelFor(_companyTextField);
            _panel.add(_companyLabel, 0, 6, 1, 1, 0.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_companyTextField, 1, 6, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // unit name
            _unitLabel = new SybLabel(Support
                    .getString("DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_UNIT"));
            _unitTextField = new SQLAnyTextField();
            _unitTextField.setPreferredWidth(200);
            _unitLabel.setLabelFor(_unitTextField);
            _panel.add(_unitLabel, 0, 7, 1, 1, 0.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(_unitTextField, 1, 7, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // common name
            _nameLabel = new SybLabel(Support
                    .getString("DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_NAME"));
            _nameTextField = new SQLAnyTextField();
            _nameTextField.setPreferredWidth(200);
            _nameLabel.setLabelFor(_nameTextField);
            _panel.add(_nameLabel, 0, 8, 1, 1, 0.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(_nameTextField, 1, 8, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // filler
            _panel.add(Box.createGlue(), 0, 9, 0, 1, 0.0D, 1.0D, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
            return;
        }

        private void _init() {
            _trustedRootsFileNameEditor.setDialogSupport(_dialogSupport);
            _trustedRootsFileNameEditor.addDocumentListener(this);
            _storeRadioButton.addItemListener(this);
            _fileRadioButton.addItemListener(this);
        }

        public void initFromSettings(DeploySettings deploySettings) {
            File certFile = deploySettings.getClientRootCertificateFile();
            // The store flag decides the radio choice; the roots file name is filled either way,
            // blank when none is stored.
            if (deploySettings.isClientUseCertificateStore()) {
                _storeRadioButton.setSelected(true);
            } else {
                _fileRadioButton.setSelected(true);
            }
            if (certFile != null) {
                _trustedRootsFileNameEditor.setFileName(certFile.getPath());
            } else {
                _trustedRootsFileNameEditor.setFileName("");
            }
            _companyTextField.setText(deploySettings.getClientCertificateCompany());
            _unitTextField.setText(deploySettings.getClientCertificateUnit());
            _nameTextField.setText(deploySettings.getClientCertificateName());
            return;
        }

        /**
         * The roots file editor is active only for the file choice, and then a file name is
         * required to proceed.
         */
        public void enableComponents() {
            final boolean useFile = _fileRadioButton.isSelected();
            _trustedRootsFileLabel.setEnabled(useFile);
            _trustedRootsFileNameEditor.setEnabled(useFile);
            boolean okToProceed = true;
            if (useFile) {
                okToProceed = _trustedRootsFileNameEditor.getFileName().length() > 0;
            }
            setProceedButtonsEnabled(okToProceed);
            return;
        }

        public boolean verify() {
            return true;
        }

        /**
         * Writes only for a secure stream with a remote target.
         */
        @Override
        public boolean deploy() {
            if (!_reuseLastDeploy && _secureStream && _deployToRemote) {
                // With the store chosen, only the flag is written, so an earlier root certificate
                // file stays in the settings.
                if (_storeRadioButton.isSelected()) {
                    _deploySettings.setClientUseCertificateStore(true);
                } else {
                    _deploySettings.setClientUseCertificateStore(false);
                    _deploySettings.setClientRootCertificateFile(new File(
                            _trustedRootsFileNameEditor.getFileName()));
                }
                _deploySettings.setClientCertificateCompany(_companyTextField.getText());
                _deploySettings.setClientCertificateUnit(_unitTextField.getText());
                _deploySettings.setClientCertificateName(_nameTextField.getText());
            }
            return true;
        }

        public void showHelp(boolean searching) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SECURE_STREAM_PARMS_CLI", _dialogSupport,
                    searching);
            return;
        }

        /**
         * The client page continues to the remote stream page.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            final int nextIdx;
            if (_deployToRemote) {
                nextIdx = _remoteStreamParmsPageIndex;
            } else {
                Dbg.wassert(true);
                nextIdx = -1;
            }
            return nextIdx;
        }

        @Override
        public void releaseResources() {
            _trustedRootsFileNameEditor.removeDocumentListener(this);
            _storeRadioButton.removeItemListener(this);
            _fileRadioButton.removeItemListener(this);
            super.releaseResources();
            return;
        }

        // DocumentListener

        public void changedUpdate(DocumentEvent evt) {
            enableComponents();
            return;
        }

        public void insertUpdate(DocumentEvent evt) {
            enableComponents();
            return;
        }

        public void removeUpdate(DocumentEvent evt) {
            enableComponents();
            return;
        }

        // ItemListener

        public void itemStateChanged(ItemEvent evt) {
            enableComponents();
            return;
        }

        private SybMultiLineLabel _trustListTextMultiLineLabel = new SybMultiLineLabel(Support
                .getString("DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_CLI_ROOT"));
        private SybRadioButton _storeRadioButton;
        private SybRadioButton _fileRadioButton;
        private SQLAnyFileNameEditor _trustedRootsFileNameEditor;
        private SybLabel _trustedRootsFileLabel;
        private SybMultiLineLabel _certAcceptTextMultiLineLabel;
        private SybLabel _companyLabel;
        private SybLabel _unitLabel;
        private SybLabel _nameLabel;
        private SQLAnyTextField _companyTextField;
        private SQLAnyTextField _unitTextField;
        private SQLAnyTextField _nameTextField;
    }
    

    /**
     * Asks for the server host name and for extra client stream parameters.
     */
    private class DeployWizRemoteStreamParmsPage 
    extends SQLAnyBaseWizardPageController
    implements DocumentListener, InitializerFromDeploySettings {
        
        private DeployWizRemoteStreamParmsPage(
            final SCDialogSupport dialogSupportI) {
            
            super(dialogSupportI,
                ICON_SYNCMODELDEPLOY_WIZ,
                Support.getString("DEPLOY_WIZ_WIZT_REMOTE_STREAM_PARMS"), 
                Support.getString("DEPLOY_WIZ_WIZD_REMOTE_STREAM_PARMS"),
                16777312);
        
            // The host field and label are field initializers, already built when the constructor
            // body runs.
            _hostTextField.setPreferredWidth(400);
            _hostTextLabel.setLabelFor(_hostTextField);
            
    // panel -- host
            
            _panel.add(_hostQuesMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_hostTextLabel, 0, 1, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_hostTextField, 1, 1, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            
    // panel -- additional parameters
            
            _additionalParmsMultiLineLabel = new SybMultiLineLabel(
                Support.getString(
                "DEPLOY_WIZ_SENT_REMOTE_STREAM_PARMS_ADDITIONAL"));
            _additionalParmsTextLabel = new SybLabel(Support.getString(
                "DEPLOY_WIZ_LBCM_REMOTE_STREAM_PARMS_ADDITIONAL"));
            _additionalParmsTextField = new SQLAnyTextField();
            _additionalParmsTextField.setPreferredWidth(450);
            _additionalParmsTextLabel.setLabelFor(_additionalParmsTextField);
            
            _panel.add(_additionalParmsMultiLineLabel, 0, 2, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_additionalParmsTextLabel, 0, 3, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_additionalParmsTextField, 0, 4, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(Box.createGlue(), 0, 5, 0, 1, 0.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            _init();
        }
        
        private void _init() {
            
            // Only the host field is watched, because only it affects whether proceeding is
            // allowed.
            _hostTextField.getDocument().addDocumentListener(this);
        }
        
        /**
         * Copies the stored host name and client stream parameters into the two fields.
         */
        public void initFromSettings(
            final DeploySettings deploySettings) {
            
            _hostTextField.setText(deploySettings.getServerHostName());
            _additionalParmsTextField.setText(
                deploySettings.getClientStreamParams());
        }
        
        public void enableComponents() {
            
    // a host name is required to proceed
            
            setProceedButtonsEnabled(
                _hostTextField.getText().trim().length() > 0);
        }
        
        public boolean verify() {
            
            return true;
        }
        
        public boolean deploy() {
                
    // don't deploy when the last deploy is being reused
                
            if (_reuseLastDeploy == true) {
                    
                return true;
            }
                
    // set fields on deployment settings
                
            _deploySettings.setServerHostName(
               _hostTextField.getText().trim());
            // Writes the trimmed host and parameters whenever not reusing, without checking the
            // remote target.
            _deploySettings.setClientStreamParams(
               _additionalParmsTextField.getText().trim());
                
            return true;
        }
        
        public void showHelp(
            final boolean blockingI) {
            
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_REMOTE_STREAM_PARMS",
                _dialogSupport, blockingI);
        }
        
        public int onWizardNext() {
            
    // fail if validation fails
                
            if (super.onWizardNext() == -1) {
                    
                return -1;
            }
                
    // proceed to next page
                
            int nextI;
                
            // A server target continues to the server stream page; a remote-only target goes to
            // the SA verbosity page or the UL options page according to its kind.
            if (_deployToServer == true) {
                nextI = _serverStreamParmsPageIndex;
                    
            } else if (_deployToRemote == true
                && _remoteKind == DatabaseKind.SA) {
                nextI = _remoteSAVerbosityPageIndex;
                    
            } else if (_deployToRemote == true
                && _remoteKind == DatabaseKind.UL) {
                nextI = _remoteULOptionsPageIndex;
                    
            } else {
                Dbg.wassert(true);
                nextI = -1;
            }
                
            return nextI;
        }
        
        public void releaseResources() {
            
            _hostTextField.getDocument().removeDocumentListener(this);
            
            super.releaseResources();
        }
    
    // interface listeners
    
        public void changedUpdate(
            final DocumentEvent documentEventI) {
            
            enableComponents();
        }
        
        public void insertUpdate(
            final DocumentEvent documentEventI) {
            
            enableComponents();
        }
        
        public void removeUpdate(
            final DocumentEvent documentEventI) {
            
            enableComponents();
        }
        
// components -- panel
        
        private SybMultiLineLabel _hostQuesMultiLineLabel = 
            new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUES_" +
            "REMOTE_STREAM_PARMS_HOST"));
        
        private SybMultiLineLabel _additionalParmsMultiLineLabel;
        
        private SybLabel _hostTextLabel = 
            new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_" + 
            "REMOTE_STREAM_PARMS_HOST"));
        
        private SybLabel _additionalParmsTextLabel;
        
        private SQLAnyTextField _hostTextField = new SQLAnyTextField();
        
        private SQLAnyTextField _additionalParmsTextField;
    }
    

    /**
     * Collects extra stream parameters for the server.
     */
    private class DeployWizServerStreamParmsPage 
    extends SQLAnyBaseWizardPageController
    implements InitializerFromDeploySettings {
        
        private DeployWizServerStreamParmsPage(
            final SCDialogSupport dialogSupportI) {
            
            super(dialogSupportI,
                ICON_SYNCMODELDEPLOY_WIZ,
                Support.getString("DEPLOY_WIZ_WIZT_SERVER_STREAM_PARMS"), 
                Support.getString("DEPLOY_WIZ_WIZD_SERVER_STREAM_PARMS"),
                16777312);
        
            // The label and field are field initializers, so they exist before this constructor
            // body runs.
            _additionalParmsTextField.setPreferredWidth(450);
            _additionalParmsTextLabel.setLabelFor(_additionalParmsTextField);
            
    // panel
            
            _panel.add(_additionalParmsMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_additionalParmsTextLabel, 0, 1, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_additionalParmsTextField, 0, 2, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(Box.createGlue(), 0, 3, 0, 1, 0.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }
        
        public void initFromSettings(
            final DeploySettings deploySettings) {
            
            _additionalParmsTextField.setText(
                deploySettings.getServerStreamParams());
        }
        
        /**
         * This page leaves the proceed buttons as they are.
         */
        public void enableComponents() {
        }
        
        public boolean verify() {
            
            return true;
        }
        
        /**
         * Writes the trimmed parameters whenever not reusing.
         */
        public boolean deploy() {
                
    // don't deploy when the last deploy is being reused
                
            if (_reuseLastDeploy == true) {
                    
                return true;
            }
                
    // set fields on deployment settings
                
            _deploySettings.setServerStreamParams(
               _additionalParmsTextField.getText().trim());
                
            return true;
        }
        
        public void showHelp(
            final boolean blockingI) {
            
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SERVER_STREAM_PARMS",
                _dialogSupport, blockingI);
        }
        
        /**
         * Leads on to the server verbosity page for a server target.
         */
        public int onWizardNext() {
            
    // fail if validation fails
                
            if (super.onWizardNext() == -1) {
                    
                return -1;
            }
                
    // proceed to next page
                
            int nextI;
                
            if (_deployToServer == true) {
                nextI = _serverVerbosityPageIndex;
                    
            } else {
                Dbg.wassert(true);
                nextI = -1;
            }
                
            return nextI;
        }
        
        public void releaseResources() {
            
            super.releaseResources();
        }
        
// components -- panel
        
        private SybMultiLineLabel _additionalParmsMultiLineLabel = 
            new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_" +
            "SERVER_STREAM_PARMS_ADDITIONAL"));
        
        private SybLabel _additionalParmsTextLabel = 
            new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_" +
            "SERVER_STREAM_PARMS_ADDITIONAL"));
        
        private SQLAnyTextField _additionalParmsTextField = 
            new SQLAnyTextField();
    }
    

    /**
     * Chooses the server's log verbosity and whether to save the log to a file.
     */
    private class DeployWizServerVerbosityPage 
    extends SQLAnyBaseWizardPageController
    implements DocumentListener, ItemListener, InitializerFromDeploySettings {
        
        private DeployWizServerVerbosityPage(
            final SCDialogSupport dialogSupportI) {
            
            super(dialogSupportI,
                ICON_SYNCMODELDEPLOY_WIZ,
                Support.getString("DEPLOY_WIZ_WIZT_SERVER_VERBOSITY"), 
                Support.getString("DEPLOY_WIZ_WIZD_SERVER_VERBOSITY"),
                16777312);
        
    // panel -- verbosity
            
            _panel.add(_questionTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            
            _noneRadioButton = new SybRadioButton(Support.getString(
                "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_NONE"));
            _panel.add(_noneRadioButton, 0, 1, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            
            _minimumRadioButton = new SybRadioButton(Support.getString(
                "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_MINIMUM"));
            _panel.add(_minimumRadioButton, 0, 2, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            
            _debugRadioButton = new SybRadioButton(Support.getString(
                "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_DEBUG"));
            _panel.add(_debugRadioButton, 0, 3, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            
            _maximumRadioButton = new SybRadioButton(Support.getString(
                "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_MAXIMUM"));
            _panel.add(_maximumRadioButton, 0, 4, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            
            // Makes the four verbosity levels mutually exclusive.
            SQLAnyButtonGroup.createButtonGroup((AbstractButton[])new SybRadioButton[] {
                _noneRadioButton,
                _minimumRadioButton,
                _debugRadioButton,
                _maximumRadioButton,
            });
            
            _noteTextMultiLineLabel = new SybMultiLineLabel(Support.getString(
                "DEPLOY_WIZ_NOTE_SERVER_VERBOSITY"));
            _panel.add(_noteTextMultiLineLabel, 0, 5, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            
    // panel -- log file
            
            _saveFileCheckBox = new SybCheckBox(Support.getString(
                "DEPLOY_WIZ_CHKC_SERVER_VERBOSITY_FILE"));
            _saveFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("DEPLOY_WIZ_BTTN_SERVER_VERBOSITY_BROWSE"), 
                4,
                16L, "txt");
            
            _panel.add(_saveFileCheckBox, 0, 6, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_saveFileNameEditor, 0, 7, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            
            _panel.add(Box.createGlue(), 0, 8, 0, 1, 0.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            _init();
        }
            
        private void _init() {
            
            _saveFileNameEditor.setDialogSupport(_dialogSupport);
            
            _saveFileCheckBox.addItemListener(this);
            
            _saveFileNameEditor.addDocumentListener(this);
        }
        
        /**
         * Selects the radio button that matches the stored verbosity and fills in the log file,
         * blank when none is stored.
         */
        public void initFromSettings(
            final DeploySettings deploySettings) {
            
            final MobiLinkServerVerbosity serverVerbosity = 
                deploySettings.getServerVerbosity();
            final File serverLogFile = deploySettings.getServerLogFile();
            
            if (serverVerbosity == MobiLinkServerVerbosity.NONE) {
                _noneRadioButton.setSelected(true);
                
            } else if (serverVerbosity == MobiLinkServerVerbosity.MINIMAL) {
                _minimumRadioButton.setSelected(true);
                
            } else if (serverVerbosity == MobiLinkServerVerbosity.DEBUG) {
                _debugRadioButton.setSelected(true);
                
            } else if (serverVerbosity == MobiLinkServerVerbosity.MAXIMAL) {
                _maximumRadioButton.setSelected(true);
                
            } else {
                Dbg.wassert(false);
            }
            
            // Only the save flag ticks the box; a stored file name is shown even when saving is
            // off.
            _saveFileCheckBox.setSelected(deploySettings.isServerSaveLog());
            if (serverLogFile != null) {
                _saveFileNameEditor.setFileName(serverLogFile.getPath());
            } else {
                _saveFileNameEditor.setFileName("");
            }
        }
        
        public void enableComponents() {
            
    // .. determine what can be enabled -- fields
                
            final boolean grayLogFileNameB = !_saveFileCheckBox.isSelected();
                
    // .. set enabled states -- fields
            
            _saveFileNameEditor.setEnabled(!grayLogFileNameB);
                
    // .. set enabled states -- buttons
                
            boolean modifiedB = false;
            // Proceeding needs a log file name only when saving is ticked. Example: the box ticked
            // with an empty name disables the buttons.
            if (grayLogFileNameB == true) {
                modifiedB = true;
                
            } else {
                modifiedB = _saveFileNameEditor.getFileName().length() > 0;
            }
            super.setProceedButtonsEnabled(modifiedB);
        }
        
        public boolean verify() {
            
            return true;
        }
        
        /**
         * Writes nothing unless deploying to the server.
         */
        public boolean deploy() {
                
    // don't deploy when the last deploy is being reused
                
            if (_reuseLastDeploy == true) {
                    
                return true;
            }
                
    // don't apply if deploying to server is off
                
            if (_deployToServer == false) {
                    
                return true;
            }
                
    // set fields on deployment
                
            if (_noneRadioButton.isSelected()) {
                _deploySettings.setServerVerbosity(
                    MobiLinkServerVerbosity.NONE);
                    
            } else if (_minimumRadioButton.isSelected()) {
                _deploySettings.setServerVerbosity(
                    MobiLinkServerVerbosity.MINIMAL);
                    
            } else if (_debugRadioButton.isSelected()) {
                _deploySettings.setServerVerbosity(
                    MobiLinkServerVerbosity.DEBUG);
                    
            } else if (_maximumRadioButton.isSelected()) {
                _deploySettings.setServerVerbosity(
                    MobiLinkServerVerbosity.MAXIMAL);
                    
            } else {
                Dbg.wassert(false);
                return false;
            }
            // With saving off, only the flag is cleared, so a stored log file path stays in the
            // settings.
            if (_saveFileCheckBox.isSelected() == true) {
                _deploySettings.setServerSaveLog(true);
                _deploySettings.setServerLogFile(
                    new File(_saveFileNameEditor.getFileName()));
                    
            } else {
                _deploySettings.setServerSaveLog(false);
            }
            
            return true;
        }
        
        public void showHelp(
            final boolean blockingI) {
            
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SERVER_VERBOSITY",
                _dialogSupport, blockingI);
        }
        
        /**
         * Continues to the server options page.
         */
        public int onWizardNext() {
            
    // fail if validation fails
                
            if (super.onWizardNext() == -1) {
                    
                return -1;
            }
                
    // proceed to next page
                
            int nextI;
                
            if (_deployToServer == true) {
                nextI = _serverOptionsPageIndex;
                    
            } else {
                Dbg.wassert(true);
                nextI = -1;
            }
                
            return nextI;
        }
        
        public void releaseResources() {
            
            _saveFileCheckBox.removeItemListener(this);
            
            _saveFileNameEditor.removeDocumentListener(this);
            
            super.releaseResources();
        }
    
    // interface listeners
    
        public void changedUpdate(
            final DocumentEvent documentEventI) {
            
            enableComponents();
        }
        
        public void insertUpdate(
            final DocumentEvent documentEventI) {
            
            enableComponents();
        }
        
        public void removeUpdate(
            final DocumentEvent documentEventI) {
            
            enableComponents();
        }
        
        public void itemStateChanged(
            final ItemEvent itemEventI) {
            
            enableComponents();
        }
        
    // components -- panel

    // -- question
        
        private SybMultiLineLabel _questionTextMultiLineLabel =
            new SybMultiLineLabel(Support.getString(
            "DEPLOY_WIZ_QUES_SERVER_VERBOSITY"));
        
    // -- verbosity
        
        private SybMultiLineLabel _noteTextMultiLineLabel;
        
        private SybRadioButton _noneRadioButton;
        
        private SybRadioButton _minimumRadioButton;
        
        private SybRadioButton _debugRadioButton;
        
        private SybRadioButton _maximumRadioButton;
        
    // -- log file
        
        private SybCheckBox _saveFileCheckBox;
        
        private SQLAnyFileNameEditor _saveFileNameEditor;
    }

    /**
     * Sets the server name, extra server parameters, and the script file that starts the server.
     */
    private class DeployWizServerOptionsPage extends SQLAnyBaseWizardPageController implements DocumentListener, InitializerFromDeploySettings {

        private DeployWizServerOptionsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ,
                Support.getString("DEPLOY_WIZ_WIZT_SERVER_OPTIONS"),
                Support.getString("DEPLOY_WIZ_WIZD_SERVER_OPTIONS"),
                16777312);

            // The name field and its labels are field initializers, so they exist before this
            // constructor body runs.
            _serverNameTextField.setPreferredWidth(400);
            _serverNameMultiLineLabel.setLabelFor(_serverNameTextField);
            _panel.add(_serverNameMultiLineLabel,
                0, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_serverNameQuesMultiLineLabel,
                0, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_serverNameTextField,
                0, 2, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _additionalParmsMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_SERVER_OPTIONS_ADDITIONAL"));
            _additionalParmsTextLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_SERVER_OPTIONS_ADDITIONAL"));
            _additionalParmsTextField = new SQLAnyTextField();
            _additionalParmsTextField.setPreferredWidth(450);
            _additionalParmsTextLabel.setLabelFor(_additionalParmsTextField);
            _panel.add(_additionalParmsMultiLineLabel,
                0, 3, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_additionalParmsTextLabel,
                0, 4, 0, 1, 0.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_additionalParmsTextField,
                0, 5, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _batchFileMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUEM_SERVER_OPTIONS_BATCH_FILE"));
            // On Windows the editor works with .bat names, elsewhere with .sh. The numeric filter
            // passed to the editor is chosen on the same test.
            _batchFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("DEPLOY_WIZ_BTTN_SERVER_OPTIONS_BROWSE"),
                4,
                Platform.isWindows() ? 8192L : 4L,
                Platform.isWindows() ? "bat" : "sh");
            _batchFileMultiLineLabel.setLabelFor(_batchFileNameEditor);
            _panel.add(_batchFileMultiLineLabel,
                0, 6, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_batchFileNameEditor,
                0, 7, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(Box.createGlue(), 0, 8, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() {
            _batchFileNameEditor.setDialogSupport(_dialogSupport);
            _batchFileNameEditor.addDocumentListener(this);
        }

        /**
         * Fills the name and parameters from the settings. The script path defaults to
         * <dir>/<model>/<sub>/<model>_<sub>.bat or .sh, with <sub> the SUBT_MLSRV string.
         */
        public void initFromSettings(DeploySettings settings) {
            String batchFileName = null;
            _serverNameTextField.setText(settings.getServerName());
            _additionalParmsTextField.setText(settings.getServerParams());
            if(settings.getDeployLocation(DeployItem.MOBILINK_SERVER_SCRIPT) != null) {
                batchFileName = settings.getDeployLocation(DeployItem.MOBILINK_SERVER_SCRIPT).toString();
            }
            if((batchFileName == null) || (batchFileName.length() <= 0)) {
                batchFileName =
                    DeployWizard.this._syncModelDir + System.getProperty("file.separator") +
                    DeployWizard.this._syncModelName + System.getProperty("file.separator") +
                    Support.getString("SUBT_MLSRV") + System.getProperty("file.separator") +
                    DeployWizard.this._syncModelName + "_" + Support.getString("SUBT_MLSRV") +
                    "." + (Platform.isWindows() ? "bat" : "sh");
            }
            _batchFileNameEditor.setFileName(batchFileName);
        }

        public void enableComponents() {
            setProceedButtonsEnabled(_batchFileNameEditor.getFileName().length() > 0);
        }

        /**
         * For a server target, the script's directory must exist, or be created after the user
         * answers 0 to the question.
         */
        public boolean verify() {
            if(!DeployWizard.this._reuseLastDeploy && DeployWizard.this._deployToServer) {
                String fileDir = new File(_batchFileNameEditor.getFileName()).getParent();
                if(!SQLAnyUtils.isExistingDirectory(fileDir)) {
                    String warning = MessageText.format(
                        Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] {fileDir});
                    if(Support.showQuestionYesNo(getJDialog(), warning) == 0) {
                        if(!SQLAnyUtils.createDirectory(fileDir)) {
                            Support.showError(getJDialog(),
                                MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),
                                    new Object[] {fileDir}));
                            _batchFileNameEditor.getTextField().requestFocusInWindow();
                            return(false);
                        }
                    } else {
                        return(false);
                    }
                }
            }
            return(true);
        }

        /**
         * Stores the trimmed name and parameters and enables the server script item at the chosen
         * path; without a server target, it only disables that item.
         */
        public boolean deploy() {
            if(DeployWizard.this._reuseLastDeploy) {
                return(true);
            }
            if(DeployWizard.this._deployToServer) {
                DeployWizard.this._deploySettings.setServerName(_serverNameTextField.getText().trim());
                DeployWizard.this._deploySettings.setServerParams(_additionalParmsTextField.getText().trim());
                DeployWizard.this._deploySettings.setDeployEnabled(DeployItem.MOBILINK_SERVER_SCRIPT, true);
                String batchFileName = _batchFileNameEditor.getFileName();
                DeployWizard.this._deploySettings.setDeployLocation(
                    DeployItem.MOBILINK_SERVER_SCRIPT, new FileLocation(new File(batchFileName), DeployWizard.this._encoding));
            } else {
                DeployWizard.this._deploySettings.setDeployEnabled(DeployItem.MOBILINK_SERVER_SCRIPT, false);
            }
            return(true);
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SERVER_OPTIONS", _dialogSupport, modal);
        }

        /**
         * A remote target continues to the SA verbosity or UL options page according to its kind,
         * and a server-only target finishes. Example: server plus a UL remote leads to the UL
         * options page.
         */
        public int onWizardNext() {
            boolean success = (super.onWizardNext() != -1);
            if(!success) {
                return(-1);
            }
            int nextPageIndex;
            if(DeployWizard.this._deployToRemote &&
                DeployWizard.this._remoteKind == DatabaseKind.SA) {
                nextPageIndex = DeployWizard.this._remoteSAVerbosityPageIndex;
            } else if(DeployWizard.this._deployToRemote &&
                DeployWizard.this._remoteKind == DatabaseKind.UL) {
                nextPageIndex = DeployWizard.this._remoteULOptionsPageIndex;
            } else if(DeployWizard.this._deployToServer) {
                nextPageIndex = DeployWizard.this._finishPageIndex;
            } else {
                Dbg.wassert(true);
                nextPageIndex = -1;
            }
            return(nextPageIndex);
        }

        public void releaseResources() {
            _batchFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        //methods from DocumentListener
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        private SybLabel _additionalParmsTextLabel;
        private SQLAnyTextField _additionalParmsTextField;
        private SybMultiLineLabel _additionalParmsMultiLineLabel;
        private SybMultiLineLabel _serverNameQuesMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUEM_SERVER_OPTIONS_NAME"));
        private SybMultiLineLabel _serverNameMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_SERVER_OPTIONS_NAME"));
        private SQLAnyTextField _serverNameTextField = new SQLAnyTextField();
        private SybMultiLineLabel _batchFileMultiLineLabel;
        private SQLAnyFileNameEditor _batchFileNameEditor;

    }

    /**
     * Chooses the SA client's log verbosity and an optional log file.
     */
    private class DeployWizRemoteSAVerbosityPage extends SQLAnyBaseWizardPageController implements DocumentListener, ItemListener, InitializerFromDeploySettings {

        private DeployWizRemoteSAVerbosityPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ,
                Support.getString("DEPLOY_WIZ_WIZT_REMOTE_SA_VERBOSITY"),
                Support.getString("DEPLOY_WIZ_WIZD_REMOTE_SA_VERBOSITY"),
                16777312);

            _panel.add(_questionTextMultiLineLabel,
                0, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _minimumRadioButton = new SybRadioButton(
                Support.getString("DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_MINIMUM"));
            // Row 1 is left empty.
            _panel.add(_minimumRadioButton,
                0, 2, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _mediumRadioButton = new SybRadioButton(
                Support.getString("DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_MEDIUM"));
            _panel.add(_mediumRadioButton,
                0, 3, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _debugRadioButton = new SybRadioButton(
                Support.getString("DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_DEBUG"));
            _panel.add(_debugRadioButton,
                0, 4, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            SQLAnyButtonGroup.createButtonGroup(
                new SybRadioButton[] {_minimumRadioButton, _mediumRadioButton, _debugRadioButton});

            _noteTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString("DEPLOY_WIZ_NOTE_REMOTE_SA_VERBOSITY"));
            _panel.add(_noteTextMultiLineLabel,
                0, 5, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _saveFileCheckBox = new SybCheckBox(
                Support.getString("DEPLOY_WIZ_CHKC_REMOTE_SA_VERBOSITY_FILE"));
            _saveFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("DEPLOY_WIZ_BTTN_REMOTE_SA_VERBOSITY_BROWSE"),
                4, 16L, "txt");
            _panel.add(_saveFileCheckBox,
                0, 6, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_saveFileNameEditor,
                0, 7, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _panel.add(Box.createGlue(), 0, 8, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() {
            _saveFileNameEditor.setDialogSupport(_dialogSupport);
            _saveFileCheckBox.addItemListener(this);
            _saveFileNameEditor.addDocumentListener(this);
        }

        /**
         * Selects the stored verbosity and fills in the log file, blank when none is stored.
         */
        public void initFromSettings(DeploySettings settings) {
            MobiLinkClientVerbosity clientVerbosity = settings.getDbmlsyncVerbosity();
            File saveLogFile = settings.getDbmlsyncLogFile();
            if(clientVerbosity == MobiLinkClientVerbosity.MINIMAL) {
                _minimumRadioButton.setSelected(true);
            } else if(clientVerbosity == MobiLinkClientVerbosity.MEDIUM) {
                _mediumRadioButton.setSelected(true);
            } else if(clientVerbosity == MobiLinkClientVerbosity.DEBUG) {
                _debugRadioButton.setSelected(true);
            } else {    //should never get here
                Dbg.wassert(false);
            }
            _saveFileCheckBox.setSelected(settings.isDbmlsyncSaveLog());
            if(saveLogFile != null) {
                _saveFileNameEditor.setFileName(saveLogFile.getPath());
            } else {
                _saveFileNameEditor.setFileName("");
            }
        }

        /**
         * Same rule as the server verbosity page: a file name is needed only while saving is
         * ticked.
         */
        public void enableComponents() {
            boolean isChecked = _saveFileCheckBox.isSelected();
            _saveFileNameEditor.setEnabled(isChecked);
            setProceedButtonsEnabled(!isChecked || (_saveFileNameEditor.getFileName().length() > 0));
        }

        public boolean verify() {
            return(true);
        }

        /**
         * Writes only for an SA remote target. With saving off, only the flag is cleared.
         */
        public boolean deploy() {
            if(DeployWizard.this._reuseLastDeploy || !DeployWizard.this._deployToRemote ||
                DeployWizard.this._remoteKind != DatabaseKind.SA) {
                return(true);
            }
            if(_minimumRadioButton.isSelected()) {
                DeployWizard.this._deploySettings.setDbmlsyncVerbosity(MobiLinkClientVerbosity.MINIMAL);
            } else if(_mediumRadioButton.isSelected()) {
                DeployWizard.this._deploySettings.setDbmlsyncVerbosity(MobiLinkClientVerbosity.MEDIUM);
            } else if(_debugRadioButton.isSelected()) {
                DeployWizard.this._deploySettings.setDbmlsyncVerbosity(MobiLinkClientVerbosity.DEBUG);
            } else {    //should never get here
                Dbg.wassert(false);
                return(false);
            }
            if(_saveFileCheckBox.isSelected()) {
                DeployWizard.this._deploySettings.setDbmlsyncSaveLog(true);
               DeployWizard.this._deploySettings.setDbmlsyncLogFile(new File(_saveFileNameEditor.getFileName()));
            } else {
                DeployWizard.this._deploySettings.setDbmlsyncSaveLog(false);
            }
            return(true);
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_REMOTE_SA_VERBOSITY", _dialogSupport, modal);
        }

        /**
         * Continues to the SA options page.
         */
        public int onWizardNext() {
            boolean success = (super.onWizardNext() != -1);
            if(!success) {
                return(-1);
            }
            int nextPageIndex;
            if(DeployWizard.this._deployToRemote &&
                DeployWizard.this._remoteKind == DatabaseKind.SA) {
                nextPageIndex = DeployWizard.this._remoteSAOptionsPageIndex;
            } else {
                Dbg.wassert(true);
                nextPageIndex = -1;
            }
            return(nextPageIndex);
        }

        public void releaseResources() {
            _saveFileCheckBox.removeItemListener(this);
            _saveFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        //methods from DocumentListener
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        //methods from ItemListener
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }

        private SybMultiLineLabel _noteTextMultiLineLabel;
        private SQLAnyFileNameEditor _saveFileNameEditor;
        private SybCheckBox _saveFileCheckBox;
        private SybRadioButton _debugRadioButton;
        private SybRadioButton _mediumRadioButton;
        private SybRadioButton _minimumRadioButton;
        private SybMultiLineLabel _questionTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUES_REMOTE_SA_VERBOSITY"));

    }

        /**
         * Edits the SA client's extended subscription options in a name and value table, together
         * with extra command line parameters and the script file that runs the client.
         */
        private class DeployWizRemoteSAOptionsPage
                                extends SQLAnyBaseWizardPageController
                                implements DocumentListener, SQLAnyPropertyTableChangeListener, InitializerFromDeploySettings
        {
            private SybMultiLineLabel   _extendedIntroMultiLineLabel;
            private SybMultiLineLabel   _extendedMultiLineLabel;
            private SybMultiLineLabel   _cmdLineParmsMultiLineLabel;
            private SybMultiLineLabel   _batchFileMultiLineLabel;
            /**
             * Replaced in the constructor by a table with name and value columns.
             */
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

                _init();
            }

            private void _init() {
                _batchFileNameEditor.setDialogSupport( _dialogSupport);
                _batchFileNameEditor.addDocumentListener(this);
            }

            /**
             * Parses the stored extended option string and appends one row per option: its long
             * name, and an editable value built from its type, current value and allowed options.
             * Row order equals option order, which _updateExtendedOptions relies on.
             */
            public void initFromSettings( DeploySettings deploySettings) {
                _extendedOptions = new DbmlsyncExtendedOptions( deploySettings.getSubscriptionExtendedOptions());
                for ( int loop = 0, cnt = _extendedOptions.getOptionCount(); loop < cnt; loop++) {
                    DbmlsyncExtendedOptionData eod = _extendedOptions.getOptionData(loop);
                    _extendedPropertyTable.addRow( new Object[] {   eod.getLongName(),
                                                                    new SQLAnyPropertyData( eod.getType(), _extendedOptions.getOptionValue(loop), eod.getOptions())
                                                                });
                }

                _cmdLineParmsTextField.setText( deploySettings.getDbmlsyncParams());

                String bf = null;
                if ( deploySettings.getDeployLocation(DeployItem.DBMLSYNC_SCRIPT) != null)
                    bf = deploySettings.getDeployLocation(DeployItem.DBMLSYNC_SCRIPT).toString();
                if ( bf == null || bf.length() <= 0) {
                    // The default script path uses SUBT_REMOTE for the folder and SUBT_DBMLSYNC in
                    // the file name, ending in .bat on Windows and .sh elsewhere.
                    bf = _syncModelDir + System.getProperty( "file.separator") + _syncModelName + System.getProperty( "file.separator")
                            + Support.getString("SUBT_REMOTE") + System.getProperty( "file.separator")
                            + _syncModelName + '_'
                            + Support.getString("SUBT_DBMLSYNC") + '.'
                            +(Platform.isWindows() ? "bat" : "sh");
                }
                _batchFileNameEditor.setFileName( bf);
            }

            /**
             * Rebuilds the intro text with the user name from the user page and the model's
             * publication name.
             */
            public void refresh() {
                _extendedIntroMultiLineLabel.setText( MessageText.format( Support.getString("DEPLOY_WIZ_SENT_REMOTE_SA_OPTIONS_EXTENDED"), new Object[] { _mlUserName, _syncModel.getPublicationName()}));
            }

            public void enableComponents() {
                setProceedButtonsEnabled( _batchFileNameEditor.getFileName().length() >0);
            }

            /**
             * For an SA remote target, checks the script directory, then copies the table's values
             * into _extendedOptions so that deploy can write them.
             */
            public boolean verify() {
                if ( _reuseLastDeploy)
                    return true;
                if ( _deployToRemote && _remoteKind == DatabaseKind.SA) {
                    File   f = new File( _batchFileNameEditor.getFileName());
                    String dname = f.getParent();
                    if ( !SQLAnyUtils.isExistingDirectory(dname)) {
                        String msg = Support.getString("QUES_CONFIRM_CREATE_DIRECTORY");
                        msg = MessageText.format( msg, new Object[] { dname});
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
                    _updateExtendedOptions();
                    return true;
                }
                return true;
            }

            public boolean deploy() {
                if ( _reuseLastDeploy)
                    return true;
                if ( _deployToRemote && _remoteKind == DatabaseKind.SA) {
                    // Writes the option string that _updateExtendedOptions rebuilt during verify.
                    _deploySettings.setSubscriptionExtendedOptions( _extendedOptions.getOptions().trim());
                    _deploySettings.setDbmlsyncParams( _cmdLineParmsTextField.getText().trim());

                    _deploySettings.setDeployEnabled( DeployItem.DBMLSYNC_SCRIPT, true);
                    String fname = _batchFileNameEditor.getFileName();
                    _deploySettings.setDeployLocation( DeployItem.DBMLSYNC_SCRIPT, new FileLocation( new File(fname), _encoding));
                } else
                    _deploySettings.setDeployEnabled( DeployItem.DBMLSYNC_SCRIPT, false);
                return true;
            }

            /**
             * Commits any cell still being edited. Then, for each option index, it reads column 1,
             * the value column, of the model row that index maps to, and stores that text as the
             * option's value.
             */
            private void _updateExtendedOptions() {
                _extendedPropertyTable.stopCellEditing();
                int cnt = _extendedOptions.getOptionCount();
                for (int loop = 0; loop < cnt; loop++) {
                    int row = _extendedPropertyTable.convertRowIndexToModel(loop);
                    _extendedOptions.setOptionValue(loop, _extendedPropertyTable.getValueAt(row, 1).toString());
                }
            }

            public void showHelp( boolean ctx) {
                Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_REMOTE_SA_OPTIONS", _dialogSupport, ctx);
            }

            /**
             * A remote target continues to the SIS listener page when notifications are enabled,
             * otherwise to the finish page.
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

            /**
             * Table edits re-run enableComponents.
             */
            public void valueChanged( SQLAnyPropertyTableChangeEvent event) {
                enableComponents();
            }
        }
        
        /**
         * UL counterpart of the SA options page: extra command line parameters and the script that
         * runs the UL client.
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
                // This editor uses bat on every platform, unlike the SA options page.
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

            /**
             * Fills the parameters and the script path. The default is
             * <dir>/<model>/<SUBT_REMOTE>/<model>_<SUBT_ULSYNC>.bat.
             */
            public void initFromSettings( DeploySettings deploySettings) {
                _cmdLineParmsTextField.setText( deploySettings.getUlsyncParams());

                String bf = null;
                if ( deploySettings.getDeployLocation(DeployItem.ULSYNC_SCRIPT) != null)
                    bf = deploySettings.getDeployLocation(DeployItem.ULSYNC_SCRIPT).toString();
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

            /**
             * For a UL remote target, checks the script directory and creates it after
             * confirmation.
             */
            public boolean verify() {
                if ( _reuseLastDeploy)
                    return true;
                if ( _deployToRemote && _remoteKind == DatabaseKind.UL) {
                    File   f = new File( _batchFileNameEditor.getFileName());
                    String dname = f.getParent();
                    if ( !SQLAnyUtils.isExistingDirectory(dname)) {
                        String msg = Support.getString("QUES_CONFIRM_CREATE_DIRECTORY");
                        msg = MessageText.format( msg, new Object[] { dname});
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

            /**
             * Stores the trimmed parameters and enables the UL client script item at the chosen
             * path; for other targets it only disables that item.
             */
            public boolean deploy() {
                if ( _reuseLastDeploy)
                    return true;
                if ( _deployToRemote && _remoteKind == DatabaseKind.UL) {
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
             * Same routing as the SA options page.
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

    /**
     * Configures the SIS listener for the remote: the remote id file, whether the action is RUN or
     * POST (POST needs a message and a class name), extra parameters and the script file. deploy
     * also places an option file beside the script.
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

        /**
         * Starts with the db extension; refresh switches it to udb for UL remotes.
         */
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
            // Makes RUN and POST mutually exclusive.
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

            _panel.add(
                Box.createGlue(), 0, 13, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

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
         * Fills the controls from the settings. A stored remote id file is shown only when
         * present, any action other than RUN selects POST, and a missing script path defaults to
         * <dir>/<model>/<SUBT_REMOTE>/<model>_<SUBT_DBLSN>.bat.
         */
        public void initFromSettings(DeploySettings deploySettings) {
            String batchFileName = null;
            File ridFile = deploySettings.getListenerRIDFile();
            if( ridFile != null ) {
                _ridFileNameEditor.setFileName(ridFile.getPath());
            }
            _wmsgTextField.setText(deploySettings.getListenerWindowsMessage());
            _wclassTextField.setText(deploySettings.getListenerWindowsClassName());
            _additionalParmsTextField.setText(deploySettings.getListenerParams());

            if( deploySettings.getListenerActionType() == ActionType.RUN )
                _runRadioButton.setSelected(true);
            else
                _postRadioButton.setSelected(true);

            if( deploySettings.getDeployLocation(DeployItem.SIS_LISTENER_SCRIPT) != null) {
                batchFileName =
                    deploySettings.getDeployLocation(DeployItem.SIS_LISTENER_SCRIPT).toString();
            }

            if( batchFileName == null || batchFileName.length() <= 0 ) {
                batchFileName = _syncModelDir + System.getProperty("file.separator") + _syncModelName + System.getProperty("file.separator") + //$NON-NLS-1$ //$NON-NLS-2$
                                Support.getString("SUBT_REMOTE") + System.getProperty("file.separator") + _syncModelName + "_" +  Support.getString("SUBT_DBLSN") +  //$NON-NLS-1$ //$NON-NLS-2$
                                "." + "bat"; //$NON-NLS-1$ //$NON-NLS-2$
            }
            _batchFileNameEditor.setFileName(batchFileName);
        }

        /**
         * Runs when earlier pages have flagged this page. It copies the remote id file name that
         * those pages worked out, and adapts the filter, extension and run label to the remote
         * kind.
         */
        public void refresh() {
            if( _ridFileName != null ) {
                _ridFileNameEditor.setFileName(_ridFileName);
            }

            // For UL, the filter, extension and label switch to their UL variants. Other kinds
            // restore the SA variants and reset the window message.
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
            enableComponents();
        }

        /**
         * The remote id editor is editable only when no name was worked out. The message field is
         * editable only for POST with a UL remote, and the class field for any POST.
         */
        public void enableComponents() {
            _ridFileNameEditor.setEnabled(_ridFileName == null);

            boolean postSelected = _postRadioButton.isSelected();
            _wmsgTextLabel.setEnabled(postSelected);
            _wmsgTextField.setEnabled(postSelected && _remoteKind == DatabaseKind.UL);
            _wclassTextLabel.setEnabled(postSelected);
            _wclassTextField.setEnabled(postSelected);

            // Proceeding needs both file names and, for POST, non-empty message and class text.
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
         * With notifications enabled and not reusing, the script's directory must exist or be
         * created; a refusal or failure keeps the user here.
         */
        public boolean verify() {
            boolean ok = true;

            if( !(_reuseLastDeploy) && _sisEnabled )
            {
                File batchFile = new File(_batchFileNameEditor.getFileName());
                String batchFileDir = batchFile.getParent();
                if( !SQLAnyUtils.isExistingDirectory(batchFileDir) )
                {
                    String message = MessageText.format(
                        Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[]{batchFileDir}); //$NON-NLS-1$
                    if( Support.showQuestionYesNo(getJDialog(), message) == 0)
                    {
                        if( !SQLAnyUtils.createDirectory(batchFileDir) )
                        {
                            message = MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[]{batchFileDir}); //$NON-NLS-1$
                            Support.showError(getJDialog(), message);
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
         * For a remote target with notifications on, writes the listener fields and enables the
         * script and option file items; otherwise it disables both items.
         */
        public boolean deploy() {
            boolean ok = true;
            if( _reuseLastDeploy )
            {
                return ok;
            }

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
                String batchFileDir = SQLAnyUtils.getDirectoryFromPath(batchFileName);
                // The option file is always named dblsn.txt, in the script's directory. Example:
                // script /w/M/r/M_l.bat gives /w/M/r/dblsn.txt.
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

        public int onWizardNext() {
            if( super.onWizardNext() == -1 )
                return -1;
            return super.onWizardNext();
        }

        /**
         * Removes every listener registered in _init, including those on the two text documents.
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

        public void changedUpdate(DocumentEvent e) { enableComponents(); }
        public void insertUpdate(DocumentEvent e) { enableComponents(); }
        public void removeUpdate(DocumentEvent e) { enableComponents(); }
        public void itemStateChanged(ItemEvent e) { enableComponents(); }
    }

    /**
     * Last page. It shows a closing sentence and moves focus to a standard button.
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
         * After activation, focuses the standard button with id 16777280, the same value passed to
         * this page's constructor.
         */
        public boolean onSetActive() {
            boolean ok = super.onSetActive();
            _dialogSupport.getStandardButtonById(16777280).requestFocusInWindow();
            return ok;
        }
    }
};
