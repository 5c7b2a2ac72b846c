/*
 * Runs a modal seven-page wizard that collects the settings for a new service and then installs
 * it. Each page controller reads its own form (the GO object) and, in its deploy, writes one part
 * of the shared Service object held by the wizard: name, type, executable path, parameters,
 * account, startup type and the start-now flag. Pages also pass state to later pages through
 * wizard fields: the type page's verify stores the chosen ServiceTypeInfo, which the executable
 * page reads for default paths, and the startup page's verify stores _isDisabled, which the
 * start-now page reads. The wizard's own deploy installs the service, optionally starts it, and
 * always refreshes the service set.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseWizardPageController;
import com.sybase.asa.ASATextUserData;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.MessageText;
import com.sybase.asa.util.Service;
import com.sybase.asa.util.ServiceException;
import com.sybase.asa.util.ServiceUtils;
import com.sybase.sqlanywhere.plugin.ServiceSetBO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

class ServiceWizard extends ASAWizardDialogController {
    /**
     * Builds a modal, resizable dialog with the standard buttons and no help button, gives it a
     * new wizard controller for the given service set, and returns render()'s boolean result to
     * the caller.
     */
    static boolean showDialog(Container parent, ServiceSetBO serviceSetBO) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new ServiceWizard(dialogSupport,
                serviceSetBO));
        dialogSupport.setTitle(Support.getString("SERVICE_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    ServiceWizard(SCDialogSupport dialogSupport, ServiceSetBO serviceSetBO) {
        // The array index of each controller below fixes its position in the page sequence, from
        // the name page at 0 to the start-now page at 6.
        super(dialogSupport, new SCPageController[7]);
        _serviceSetBO = serviceSetBO;
        // Each wizard run starts from a fresh Service, which the pages fill only through its
        // setters.
        _service = new Service();
        _pageControllers[0] = new ServiceWizNamePage(this, dialogSupport,
                new ServiceWizNamePageGO());
        _pageControllers[1] = new ServiceWizServiceTypePage(this,
                dialogSupport, new ServiceWizServiceTypePageGO());
        // The executable page is also kept in its own field so that the type page can call
        // setRefresh on it whenever the type selection changes.
        _pageControllers[2] = _executablePage = new ServiceWizExecutablePage(
                this, dialogSupport, new ServiceWizExecutablePageGO());
        _pageControllers[3] = new ServiceWizParametersPage(this, dialogSupport,
                new ServiceWizParametersPageGO());
        _pageControllers[4] = new ServiceWizAccountPage(this, dialogSupport,
                new ServiceWizAccountPageGO());
        _pageControllers[5] = new ServiceWizStartupTypePage(this,
                dialogSupport, new ServiceWizStartupTypePageGO());
        _pageControllers[6] = new ServiceWizStartNowPage(this, dialogSupport,
                new ServiceWizStartNowPageGO());
    }

    /**
     * Installs the service, then starts it only if the start-now page set _startNow. A start
     * status other than 1 is shown as an error, but the method still returns true because the
     * install itself succeeded. A ServiceException from install or start is shown with details and
     * leads to false.
     */
    public boolean deploy() {
        try {
            _service.install();
            if (_startNow) {
                int status = _service.startService();
                if (status != 1) {
                    Support.showError(
                            getJDialog(),
                            ServiceBO.getErrorMessage(_service, status));
                }
            }
            return true;
        } catch (ServiceException ex) {
            Support.showDetailsError(getJDialog(), ex, Support
                    .getString("SERVICE_ERRM_CREATE_FAILED"));
        } finally {
            // The finally block runs on both the success and the failure path, so the service set
            // is reloaded even when the install only partly worked.
            _serviceSetBO.refresh();
        }
        return false;
    }

    /**
     * Drops the wizard's references to the service set, the service and the chosen type before the
     * base class releases the pages.
     */
    public void releaseResources() {
        _serviceSetBO = null;
        _service = null;
        _serviceTypeInfo = null;
        super.releaseResources();
    }

    /**
     * First page: takes the service name and rejects names that already exist or contain forbidden
     * characters.
     */
    static class ServiceWizNamePage extends ASAWizardPageController implements
            DocumentListener {
        ServiceWizNamePage(ServiceWizard wizard, SCDialogSupport dialogSupport,
                ServiceWizNamePageGO go) {
            super(dialogSupport, go);
            _wizard = wizard;
            _go = go;
            _init();
        }

        private void _init() {
            _go.serviceNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Proceeding is allowed only for a non-blank trimmed name; for example "   " trims to
         * length 0, so the buttons stay disabled.
         */
        public void enableComponents() {
            setProceedButtonsEnabled(_go.serviceNameTextField.getText().trim()
                    .length() > 0);
        }

        /**
         * Checks for an existing service of the same name first; a non-null result from getItem
         * means a clash, and a SQLException stops the page with a generic error. Because the name
         * is trimmed first, only inner characters are tested: " my svc " becomes "my svc" and is
         * rejected for its space, while " mysvc " is accepted as "mysvc".
         */
        public boolean verify() {
            String name = _go.serviceNameTextField.getText().trim();
            try {
                Object serviceBO = _wizard._serviceSetBO.getItem(name);
                if (serviceBO != null) { // name already exists
                    Support.showError(getJDialog(), Support
                            .getString("SERVICE_ERRM_NAME_EXISTS"));
                    _go.serviceNameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLException ex) {
                Support.showDetailsError(getJDialog(), ex, Support
                        .getString("ERRM_UNKNOWN_ERROR"));
                return false;
            }
            if (name.indexOf(' ') != -1 || name.indexOf('/') != -1
                    || name.indexOf('\\') != -1) { // contains invalid chars
                Support.showError(getJDialog(), Support
                        .getString("SERVICE_ERRM_NAME_INVALID"));
                _go.serviceNameTextField.requestFocusInWindow();
                return false;
            }
            return true;
        }

        public boolean deploy() {
            // Uses the same trim as verify, so the stored name is exactly the one that was
            // checked.
            String name = _go.serviceNameTextField.getText().trim();
            _wizard._service.setName(name);
            return true;
        }

        public void releaseResources() {
            // The listener is removed while _go is still set, because _go is the only route to the
            // text field's document.
            _go.serviceNameTextField.getDocument().removeDocumentListener(this);
            _go = null;
            super.releaseResources();
        }

        /**
         * All three document callbacks just recompute the button state, so typing, deleting and
         * attribute changes are treated alike.
         */
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        private final ServiceWizard _wizard;
        private ServiceWizNamePageGO _go;
    }

    /**
     * Second page: lists the known service types and shows the description of the selected one.
     */
    static class ServiceWizServiceTypePage extends ASAWizardPageController
            implements ListSelectionListener {
        ServiceWizServiceTypePage(ServiceWizard wizard,
                SCDialogSupport dialogSupport, ServiceWizServiceTypePageGO go) {
            super(dialogSupport, go);
            _wizard = wizard;
            _go = go;
            _init();
        }

        /**
         * Adds one row per entry of the static type table, in table order, with the
         * ServiceTypeInfo itself as the row's user data in column 0 so that a selected row maps
         * straight back to its type.
         */
        private void _init() {
            int len = _serviceTypesInfo.length;
            for (int i = 0; i < len; i++) {
                ServiceTypeInfo info = _serviceTypesInfo[i];
                _go.serviceTypesMultiList
                        .addRow(new Object[] { new ASATextUserData(info.name,
                                info) });
            }
            _go.serviceTypesMultiList.addListSelectionListener(this);
        }

        public void enableComponents() {
            setProceedButtonsEnabled(_go.serviceTypesMultiList
                    .getSelectedRow() != -1);
        }

        /**
         * With no selection the description is cleared; otherwise the caret is reset to 0 so that
         * a long description is shown from its start rather than from its end.
         */
        private void _showDescription() {
            int row = _go.serviceTypesMultiList.getSelectedRow();
            if (row == -1) {
                _go.descriptionTextArea.setText(STR_EMPTY);
            } else {
                String desc = ((ServiceTypeInfo) _go.serviceTypesMultiList
                        .getUserDataAt(row, 0)).description;
                _go.descriptionTextArea.setText(desc);
                _go.descriptionTextArea.setCaretPosition(0);
            }
        }

        /**
         * Stores the selected type in the wizard for the executable page. This relies on a row
         * being selected, which onSetActive ensures by selecting row 0, and enableComponents keeps
         * the proceed buttons off while no row is selected.
         */
        public boolean verify() {
            int row = _go.serviceTypesMultiList.getSelectedRow();
            _wizard._serviceTypeInfo = (ServiceTypeInfo) _go.serviceTypesMultiList
                    .getUserDataAt(row, 0);
            return true;
        }

        public boolean deploy() {
            int row = _go.serviceTypesMultiList.getSelectedRow();
            // Reads the selected type's code from the user data again rather than from
            // _wizard._serviceTypeInfo.
            int type = ((ServiceTypeInfo) _go.serviceTypesMultiList
                    .getUserDataAt(row, 0)).type;
            _wizard._service.setServiceType(type);
            return true;
        }

        public boolean onSetActive() {
            // Selects the first type when the page is entered with nothing selected, so the page
            // never starts in the no-selection state.
            if (_go.serviceTypesMultiList.getSelectedRow() == -1) {
                _go.serviceTypesMultiList.selectRow(0);
            }
            return super.onSetActive();
        }

        public void releaseResources() {
            _go.serviceTypesMultiList.removeListSelectionListener(this);
            _go.serviceTypesMultiList.releaseResources();
            _go = null;
            super.releaseResources();
        }

        public void valueChanged(ListSelectionEvent e) {
            // Marks the executable page for refresh on every selection change, so going back and
            // picking another type refills the file name with that type's default path.
            _wizard._executablePage.setRefresh();
            _showDescription();
            enableComponents();
        }

        private final ServiceWizard _wizard;
        private ServiceWizServiceTypePageGO _go;
    }

    /**
     * Third page: picks the executable file, offers the system and saved custom defaults, and can
     * save the chosen path as the new custom default.
     */
    static class ServiceWizExecutablePage extends ASAWizardPageController
            implements DocumentListener, ActionListener {
        ServiceWizExecutablePage(ServiceWizard wizard,
                SCDialogSupport dialogSupport, ServiceWizExecutablePageGO go) {
            super(dialogSupport, go);
            _wizard = wizard;
            _go = go;
            _init();
        }

        private void _init() {
            _go.fileNameEditor.setDialogSupport(_dialogSupport);
            _go.fileNameEditor.addDocumentListener(this);
            _go.getSystemDefaultButton.addActionListener(this);
            _go.getCustomDefaultButton.addActionListener(this);
        }

        public void refresh() {
            // Prefers the saved custom default and falls back to the type's system default when
            // the custom one is empty; for example, a type with customDefault "" gets its
            // systemDefault.
            String custom = _wizard._serviceTypeInfo.customDefault;
            _go.fileNameEditor.setFileName(custom.length() > 0 ? custom
                    : _wizard._serviceTypeInfo.systemDefault);
        }

        public void enableComponents() {
            String custom = _wizard._serviceTypeInfo.customDefault;
            // The custom-default button is usable only when a custom path has been saved for the
            // current type.
            _go.getCustomDefaultButton.setEnabled(custom.length() > 0);
            setProceedButtonsEnabled(_go.fileNameEditor.getFileName().trim()
                    .length() > 0);
        }

        private void _getSystemDefault() {
            _go.fileNameEditor
                    .setFileName(_wizard._serviceTypeInfo.systemDefault);
            enableComponents();
        }

        private void _getCustomDefault() {
            _go.fileNameEditor.setFileName(_wizard._serviceTypeInfo.customDefault);
            enableComponents();
        }

        public boolean verify() {
            String fileName = _go.fileNameEditor.getFileName().trim();
            // The trimmed file name must name an existing file; otherwise the error text is built
            // from the message template and the file name, and focus returns to the text field.
            if (!ASAUtils.isExistingFile(fileName)) {
                MessageText msg = new MessageText(Support
                        .getString("ERRM_FILE_DOES_NOT_EXIST"), fileName);
                Support.showError(getJDialog(), msg.toString());
                _go.fileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }
            return true;
        }

        /**
         * Sets the service path. If the save box is ticked, it also updates the in-memory
         * customDefault, so later refreshes in this process see the new path, since the type table
         * is static and shared by every wizard. It then writes the path to the profile under the
         * type's key with backslashes turned to slashes; for example C:\x\y.exe is stored as
         * C:/x/y.exe. ServiceTypeInfo reverses this on load.
         */
        public boolean deploy() {
            String fileName = _go.fileNameEditor.getFileName().trim();
            _wizard._service.setPath(fileName);
            if (_go.saveAsCustomDefaultCheckBox.isSelected()) {
                _wizard._serviceTypeInfo.customDefault = fileName;
                SCProfile profile = Support.getProfile();
                profile.writeString(_wizard._serviceTypeInfo.customDefaultKey,
                        fileName.replace('\\', '/'));
            }
            return true;
        }

        public void releaseResources() {
            _go.fileNameEditor.removeDocumentListener(this);
            _go.getSystemDefaultButton.removeActionListener(this);
            _go.getCustomDefaultButton.removeActionListener(this);
            _go = null;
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

        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            // One listener serves both buttons; the event source decides which default is loaded.
            if (source == _go.getSystemDefaultButton) {
                _getSystemDefault();
            } else if (source == _go.getCustomDefaultButton) {
                _getCustomDefault();
            }
        }

        private final ServiceWizard _wizard;
        private ServiceWizExecutablePageGO _go;
    }

    /**
     * Fourth page: passes the trimmed parameter text to the service; an empty string is accepted
     * as it is.
     */
    static class ServiceWizParametersPage extends ASAWizardPageController {
        ServiceWizParametersPage(ServiceWizard wizard,
                SCDialogSupport dialogSupport, ServiceWizParametersPageGO go) {
            super(dialogSupport, go, 16777312);
            _wizard = wizard;
            _go = go;
        }

        public boolean deploy() {
            String parameters = _go.parametersTextArea.getText().trim();
            _wizard._service.setParameters(parameters);
            return true;
        }

        public void releaseResources() {
            _go = null;
            super.releaseResources();
        }

        private final ServiceWizard _wizard;
        private ServiceWizParametersPageGO _go;
    }

    /**
     * Fifth page: chooses between the local system account and a named account with a password.
     */
    static class ServiceWizAccountPage extends ASAWizardPageController
	    implements ItemListener, DocumentListener {
        ServiceWizAccountPage(ServiceWizard wizard,
                SCDialogSupport dialogSupport, ServiceWizAccountPageGO go) {
            super(dialogSupport, go, 16777312);
            _wizard = wizard;
            _go = go;
            _init();
        }

        /**
         * Fills the account combo box from ServiceUtils.getUsersList when that returns a list,
         * then clears the editor text so no user is preselected. The interact box starts ticked.
         */
        private void _init() {
            Vector users = ServiceUtils.getUsersList();
            if (users != null) {
                int len = users.size();
                for (int i = 0; i < len; i++) {
                    _go.otherAccountComboBox.addItem(users.get(i));
                }
            }
            _go.otherAccountComboBox.getEditor().setItem(STR_EMPTY);
            _go.allowToInteractCheckBox.setSelected(true);
            _go.localAccountRadioButton.addItemListener(this);
            _go.otherAccountRadioButton.addItemListener(this);
            // The document listener is attached to the combo box editor's own text component,
            // which is why the editor component is cast to JTextComponent.
            JTextComponent editor = (JTextComponent) (_go.otherAccountComboBox
                    .getEditor().getEditorComponent());
            editor.getDocument().addDocumentListener(this);
        }

        /**
         * The local radio button alone decides the enabling: the interact box goes with the local
         * account, while the account box, both password fields and their labels go with the other
         * account.
         */
        public void enableComponents() {
            boolean local = _go.localAccountRadioButton.isSelected();
            _go.allowToInteractCheckBox.setEnabled(local);
            _go.otherAccountComboBox.setEnabled(!local);
            _go.passwordTextLabel.setEnabled(!local);
            _go.passwordTextField.setEnabled(!local);
            _go.confirmPasswordTextLabel.setEnabled(!local);
            _go.confirmPasswordTextField.setEnabled(!local);
        }

        /**
         * Checks apply only to the other-account choice. If the account lacks the logon privilege,
         * the user is asked to grant it; a refusal or a failed grant keeps the wizard on this
         * page.
         */
        public boolean verify() {
            if (_go.otherAccountRadioButton.isSelected()) {
                String account = _go.otherAccountComboBox.getSelectedString()
                        .trim();
                if (!ServiceUtils.userHasLogonPrivilege(account)) {
                    if (Support.showQuestionYesNo(getJDialog(),
                            Support
                                    .getString("SERVICE_PROP_QUES_GRANT_PRIVILEGE")) == JOptionPane.YES_OPTION) {
                        if (!ServiceUtils.grantLogonPrivilege(account)) {
                            Support.showError(getJDialog(), Support
                                    .getString("SERVICE_ERRM_GRANT_FAILED"));
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
                // Both password fields must match exactly; the strings are compared without
                // trimming.
                if (!_go.confirmPasswordTextField.getPasswordString().equals(
                        _go.passwordTextField.getPasswordString())) {
                    Support.showError(getJDialog(), Support
                            .getString("ERRM_PASSWORD_CONFIRM_FAILED"));
                    _go.passwordTextField.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        public boolean deploy() {
            // The local choice always uses the account "LocalSystem" with an empty password, and
            // the interact box decides the interact flag. The other choice always turns interact
            // off and uses the trimmed account name and the password as typed.
            if (_go.localAccountRadioButton.isSelected()) {
                _wizard._service.setAccount("LocalSystem");
                _wizard._service.setInteract(_go.allowToInteractCheckBox
                        .isSelected());
                _wizard._service.setPassword("");
            } else {
                _wizard._service.setAccount(_go.otherAccountComboBox
                        .getSelectedString().trim());
                _wizard._service.setInteract(false);
                _wizard._service.setPassword(_go.passwordTextField
                        .getPasswordString());
            }
            return true;
        }

        public void releaseResources() {
            _go.localAccountRadioButton.removeItemListener(this);
            _go.otherAccountRadioButton.removeItemListener(this);
            JTextComponent editor = (JTextComponent) (_go.otherAccountComboBox
                    .getEditor().getEditorComponent());
            editor.getDocument().removeDocumentListener(this);
            _go = null;
            super.releaseResources();
        }

        /**
         * Radio changes switch which controls are enabled; the document callbacks below call the
         * same method, which reads only the radio state.
         */
        public void itemStateChanged(ItemEvent e) {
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

        private final ServiceWizard _wizard;
        private ServiceWizAccountPageGO _go;
    }

    /**
     * Sixth page: chooses the startup type and records whether it is the disabled one.
     */
    static class ServiceWizStartupTypePage extends ASAWizardPageController {
        ServiceWizStartupTypePage(ServiceWizard wizard,
                SCDialogSupport dialogSupport, ServiceWizStartupTypePageGO go) {
            super(dialogSupport, go, 16777312);
            _wizard = wizard;
            _go = go;
        }

        public boolean verify() {
            // Runs on leaving the page, so that the start-now page can disable its checkbox before
            // it is shown.
            _wizard._isDisabled = _go.disabledRadioButton.isSelected();
            return true;
        }

        public boolean deploy() {
            // Maps the automatic radio button to 2 and the manual one to 3. Any other state,
            // including the case where neither is selected, gives 4.
            int startupType;
            if (_go.automaticRadioButton.isSelected()) {
                startupType = 2;
            } else if (_go.manualRadioButton.isSelected()) {
                startupType = 3;
            } else {
                startupType = 4;
            }
            _wizard._service.setServiceStartup(startupType);
            return true;
        }

        public void releaseResources() {
            _go = null;
            super.releaseResources();
        }

        private final ServiceWizard _wizard;
        private ServiceWizStartupTypePageGO _go;
    }

    /**
     * Last page: asks whether to start the service as soon as it is installed.
     */
    static class ServiceWizStartNowPage extends ASAWizardPageController {
        ServiceWizStartNowPage(ServiceWizard wizard,
                SCDialogSupport dialogSupport, ServiceWizStartNowPageGO go) {
            super(dialogSupport, go, 16777280);
            _wizard = wizard;
            _go = go;
        }

        public void enableComponents() {
            // Starting is not offered when the startup type is disabled.
            _go.startNowCheckBox.setEnabled(!_wizard._isDisabled);
        }

        public boolean deploy() {
            _wizard._startNow = _go.startNowCheckBox.isSelected();
            return true;
        }

        /**
         * Clears the checkbox when the startup type is disabled, so deploy writes false to
         * _startNow even if the box was ticked on an earlier visit.
         */
        public boolean onSetActive() {
            if (_wizard._isDisabled) {
                _go.startNowCheckBox.setSelected(false);
            }
            return super.onSetActive();
        }

        public void releaseResources() {
            _go = null;
            super.releaseResources();
        }

        private final ServiceWizard _wizard;
        private ServiceWizStartNowPageGO _go;
    }

    /**
     * One row of the type table: the type code passed to the service, the display name and
     * description, the system default path, and the profile key under which a custom path is
     * saved. The constructor loads the saved custom path once; a missing value becomes the empty
     * string, and the slashes stored by the executable page are turned back into backslashes.
     */
    private static class ServiceTypeInfo {
        ServiceTypeInfo(int type, String name, String description,
                String systemDefault, String customDefaultKey) {
            this.type = type;
            this.name = name;
            this.description = description;
            this.systemDefault = systemDefault;
            this.customDefaultKey = customDefaultKey;
            // Reads the static _profile, so the static block must assign _profile before it builds
            // the type table.
            String path = _profile.readString(customDefaultKey);
            this.customDefault = (path == null) ? STR_EMPTY : path.replace('/',
                    '\\');
        }

        int type;
        String name;
        String description;
        String systemDefault;
        String customDefaultKey;
        String customDefault;
    }

    ServiceSetBO _serviceSetBO;
    /**
     * The Service object each page's deploy writes into; it is also the object that the wizard's
     * deploy installs.
     */
    Service _service;
    /**
     * Set by the type page's verify and read by the executable page's refresh, enableComponents
     * and deploy.
     */
    ServiceTypeInfo _serviceTypeInfo;

    /**
     * Set by the startup page's verify and read by the start-now page. _startNow is set only by
     * the start-now page's deploy and read by the wizard's deploy.
     */
    boolean _isDisabled;
    boolean _startNow;
    /**
     * Held by its base type, and the only call made through it is setRefresh.
     */
    ASABaseWizardPageController _executablePage;

    static final SCProfile _profile;
    static final ServiceTypeInfo[] _serviceTypesInfo;
    static final String STR_EMPTY = "";
    static {
        _profile = Support.getProfile();
        String[] systemDefaultPaths = ServiceUtils.getDefaultPaths();
        _serviceTypesInfo = new ServiceTypeInfo[] {
                new ServiceTypeInfo(2, Support
                        .getString("SERVICE_TYPE_NAME_SERVER"), Support
                        .getString("SERVICE_TYPE_DESC_SERVER"),
                        systemDefaultPaths[0], "ServerServiceDefault"),
                new ServiceTypeInfo(4, Support
                        .getString("SERVICE_TYPE_NAME_ENGINE"), Support
                        .getString("SERVICE_TYPE_DESC_ENGINE"),
                        systemDefaultPaths[1], "EngineServiceDefault"),
                new ServiceTypeInfo(5, Support
                        .getString("SERVICE_TYPE_NAME_REMOTE"), Support
                        .getString("SERVICE_TYPE_DESC_REMOTE"),
                        systemDefaultPaths[2], "RemoteServiceDefault"),
                new ServiceTypeInfo(6, Support
                        .getString("SERVICE_TYPE_NAME_REPLICATION"), Support
                        .getString("SERVICE_TYPE_DESC_REPLICATION"),
                        systemDefaultPaths[3], "ReplicationServiceDefault"),
                new ServiceTypeInfo(8, Support
                        .getString("SERVICE_TYPE_NAME_SAMPLE"), Support
                        .getString("SERVICE_TYPE_DESC_SAMPLE"),
                        systemDefaultPaths[4], "SampleServiceDefault"),
                new ServiceTypeInfo(11, Support
                        .getString("SERVICE_TYPE_NAME_DBMLSYNC"), Support
                        .getString("SERVICE_TYPE_DESC_DBMLSYNC"),
                        systemDefaultPaths[7], "DBMLSyncServiceDefault") };
    };
}
