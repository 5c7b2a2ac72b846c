/*
 * Builds and runs a modal, resizable properties dialog for one service, with five tab pages:
 * startup mode, executable path and parameters, logon account, dependencies, and polling. The
 * outer controller calls getAllInfo once, before any page is built, and each page's _init then
 * fills its widgets from the shared _service or _serviceSetBO held by the parent. Widget listeners
 * only mark a page modified or refresh which widgets are enabled. Pages that override verify check
 * their input, and each page's deploy copies widget values back into _service or _serviceSetBO.
 * The outer deploy commits _service with setAllInfo and refreshes the parent set, and every
 * releaseResources removes the listeners its level added and drops its references.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.MessageText;
import com.sybase.asa.util.Service;
import com.sybase.asa.util.ServiceException;
import com.sybase.asa.util.ServiceUtils;
import com.sybase.sqlanywhere.plugin.ServiceSetBO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

/**
 * A controller containing Service Properties dialog logic.
 */
class ServiceProperties extends
		ASAPropertiesDialogController {

	/**
	 * Creates the dialog support and installs a new controller for the given service. It titles
	 * the window by putting the item's display name into the localized title pattern, makes the
	 * dialog modal and resizable with the standard buttons, and returns whatever render reports.
	 */
	static boolean showDialog(Container parent, ServiceBO serviceBO) {
		SCDialogSupport dn = Support.createDialogSupport(parent);
		dn.setDialogController(new ServiceProperties(dn, serviceBO));

		String title = new MessageText(
				Support.getString("SERVICE_PROP_WINT"), //$NON-NLS-1$
				((ASABaseItem) serviceBO).getDisplayName()).toString();
		dn.setTitle(title);

		dn.setResizable(true);
		dn.setStandardButtons(true);
		dn.setModal(true);
		return dn.render();
	}

	/**
	 * The service set is the item's details parent, cast to ServiceSetBO, so serviceBO must be an
	 * ASABaseItem whose details parent has that type or the casts throw. The polling page reads
	 * and writes this set object rather than the service itself.
	 */
	ServiceProperties(SCDialogSupport dn, ServiceBO serviceBO) {
		// The array has five slots, one for each page created below at indices 0 through 4.
		super(dn, new SCPageController[5]);
		_serviceBO = serviceBO;
		_service = serviceBO.getService();
		_serviceSetBO = (ServiceSetBO) ((ASABaseItem) _serviceBO)
				.getDetailsParent();

		// Runs before the pages are constructed because each page's _init reads _service getters
		// straight away.
		_service.getAllInfo();

		_pageControllers[0] = new ServicePropGeneralPage(this, dn,
				new ServicePropGeneralPageGO());
		_pageControllers[1] = new ServicePropConfigurationPage(this, dn,
				new ServicePropConfigurationPageGO());
		_pageControllers[2] = new ServicePropAccountPage(this, dn,
				new ServicePropAccountPageGO());
		_pageControllers[3] = new ServicePropDependenciesPage(this, dn,
				new ServicePropDependenciesPageGO());
		_pageControllers[4] = new ServicePropPollingPage(this, dn,
				new ServicePropPollingPageGO());
	}

	/**
	 * Commits the values that the page deploy methods stored in _service, so their edits are only
	 * included if those methods ran first. The modified flag is cleared only on success; on any
	 * ServiceException an error dialog is shown and false is returned, leaving the edits pending.
	 */
	@Override
	public boolean deploy() {
		try {
			_service.setAllInfo();
			clearModified();
		} catch (ServiceException e) {
			int errID = e.getErrorID();

			// Error ID -4 uses a fixed modify-failed message; every other ID gets the text that
			// ServiceBO.getErrorMessage builds for this service and ID.
			if (errID == -4) {
				// This error gets its own message
				Support.showDetailsError(getJDialog(), e, Support
						.getString("SERVICE_ERRM_MODIFY_FAILED")); //$NON-NLS-1$
				return false;
			}

			Support.showDetailsError(getJDialog(), e, ServiceBO.getErrorMessage(
					_service, e.getErrorID()));
			return false;
		} finally {
			// Runs on success and failure alike, so the parent set is refreshed even when the
			// commit threw.
			_serviceSetBO.refresh();
		}

		return true;
	}

	/**
	 * Drops the three shared references before the base class releases the pages and dialog state.
	 */
	@Override
	public void releaseResources() {
		_serviceBO = null;
		_service = null;
		_serviceSetBO = null;

		super.releaseResources();
	}

	// ////////////////////////////////////////////////////////////////////
	// Images
	// ////////////////////////////////////////////////////////////////////

	static final ImageIcon ICON_SERVICE = ASAPluginImageLoader.getImageIcon(
			"service16", 1004); //$NON-NLS-1$

	static final ImageIcon ICON_SERVICE_GROUP = ASAPluginImageLoader.getImageIcon(
			"servicegroup16", 1004); //$NON-NLS-1$

	// ////////////////////////////////////////////////////////////////////
	// Static data
	// ////////////////////////////////////////////////////////////////////
	static final String STR_EMPTY = ""; //$NON-NLS-1$

	/**
	 * Account names that begin with these two characters have them stripped before display on the
	 * account page.
	 */
	static final String STR_DOT_BACKSLASH = ".\\"; //$NON-NLS-1$

	// ////////////////////////////////////////////////////////////////////
	// Data
	// ////////////////////////////////////////////////////////////////////
	ServiceBO _serviceBO;

	/**
	 * Shared working copy of the service's settings: loaded in the constructor, changed by the
	 * page deploy methods, committed by deploy.
	 */
	Service _service;

	ServiceSetBO _serviceSetBO;

	// ////////////////////////////////////////////////////////////////////
	// Inner classes
	// ////////////////////////////////////////////////////////////////////

	static class ServicePropGeneralPage extends
			ASAPropertiesPageController implements ItemListener {

		ServicePropGeneralPage(ServiceProperties parent, SCDialogSupport dn,
				ServicePropGeneralPageGO go) {
			super(dn, go, Support.getString("TABP_GENERAL")); //$NON-NLS-1$
			_parent = parent;
			_go = go;

			_init();
		}

		/**
		 * Shows the service name, type and status as labels, then selects the radio button
		 * matching the stored startup value. A value outside the three cases in the switch leaves
		 * every button unselected. Listeners are added only after the initial selection so that
		 * setting it does not mark the page modified.
		 */
		private void _init() {
			_go.serviceNameLabel.setText(_parent._service.getName());
			_go.serviceTypeLabel.setText(_parent._serviceBO
					.getDisplayServiceType(true));

			_go.statusLabel.setText(_parent._serviceBO.getDisplayStatus(true));

			// 2 = automatic, 3 = manual, 4 = disabled
			switch (_parent._service.getServiceStartup()) {
			case 2:
				_go.automaticRadioButton.setSelected(true);
				break;
			case 3:
				_go.manualRadioButton.setSelected(true);
				break;
			case 4:
				_go.disabledRadioButton.setSelected(true);
				break;
			}

			_go.automaticRadioButton.addItemListener(this);
			_go.manualRadioButton.addItemListener(this);
			_go.disabledRadioButton.addItemListener(this);
		}

		/**
		 * Writes the startup value of whichever radio button is selected. If none is selected,
		 * setServiceStartup is not called and the loaded value stays in _service. Returns true in
		 * every case.
		 */
		@Override
		public boolean deploy() {

			if (_go.automaticRadioButton.isSelected()) {
				_parent._service.setServiceStartup(2);
			} else if (_go.manualRadioButton.isSelected()) {
				_parent._service.setServiceStartup(3);
			} else if (_go.disabledRadioButton.isSelected()) {
				_parent._service.setServiceStartup(4);
			}

			return true;
		}

		@Override
		public String getHelpIndex() {
			return "HELP_SERVICE_PROP_GENERAL"; //$NON-NLS-1$
		}

		@Override
		public void releaseResources() {
			_go.automaticRadioButton.removeItemListener(this);
			_go.manualRadioButton.removeItemListener(this);
			_go.disabledRadioButton.removeItemListener(this);
			_go = null;

			super.releaseResources();
		}

		/**
		 * Any selection change among the three radio buttons marks the page modified; deselect
		 * events do so as well, which is harmless because the flag is only set to true.
		 */
		public void itemStateChanged(ItemEvent e) {
			setModified(true);
		}

		private ServiceProperties _parent;

		private ServicePropGeneralPageGO _go;

	}

	static class ServicePropConfigurationPage extends
			ASAPropertiesPageController implements DocumentListener {

		ServicePropConfigurationPage(ServiceProperties parent,
				SCDialogSupport dn, ServicePropConfigurationPageGO go) {
			super(dn, go, Support.getString("TABP_CONFIGURATION")); //$NON-NLS-1$
			_parent = parent;
			_go = go;

			_init();
		}

		/**
		 * The file name editor needs the dialog support before use. Path and parameters are filled
		 * before the document listeners are attached, so this initial text does not mark the page
		 * modified.
		 */
		private void _init() {
			_go.fileNameEditor.setDialogSupport(_dialogSupport);

			_go.fileNameEditor.setFileName(_parent._service.getPath());
			_go.parametersTextArea.setText(_parent._service.getParameters());

			_go.fileNameEditor.addDocumentListener(this);
			_go.parametersTextArea.getDocument().addDocumentListener(this);
		}

		/**
		 * Rejects the page when the trimmed path does not name an existing file: it shows an error
		 * containing that path and moves focus to the editor's text field so the user can correct
		 * it.
		 */
		@Override
		public boolean verify() {
			String fileName = _go.fileNameEditor.getFileName().trim();

			if (!ASAUtils.isExistingFile(fileName)) {
				Support.showError(
						getJDialog(),
						new MessageText(
								Support.getString("ERRM_FILE_DOES_NOT_EXIST"), fileName).toString()); //$NON-NLS-1$
				_go.fileNameEditor.getTextField().requestFocusInWindow();
				return false;
			}

			return true;
		}

		/**
		 * Stores the path and parameters trimmed of leading and trailing whitespace, so "
		 * C:\a.exe " is saved as "C:\a.exe".
		 */
		@Override
		public boolean deploy() {

			_parent._service.setPath(_go.fileNameEditor.getFileName().trim());
			_parent._service.setParameters(_go.parametersTextArea.getText()
					.trim());

			return true;
		}

		@Override
		public String getHelpIndex() {
			return "HELP_SERVICE_PROP_CONFIGURATION"; //$NON-NLS-1$
		}

		@Override
		public void releaseResources() {
			_go.fileNameEditor.removeDocumentListener(this);
			_go.parametersTextArea.getDocument()
					.removeDocumentListener(this);
			_go = null;

			super.releaseResources();
		}

		/**
		 * All three document callbacks only mark the page modified; any edit to either text
		 * component counts as a change.
		 */
		public void changedUpdate(DocumentEvent e) {
			setModified(true);
		}

		public void insertUpdate(DocumentEvent e) {
			setModified(true);
		}

		public void removeUpdate(DocumentEvent e) {
			setModified(true);
		}

		private ServiceProperties _parent;

		private ServicePropConfigurationPageGO _go;
	}

	static class ServicePropAccountPage extends
			ASAPropertiesPageController implements ItemListener,
			DocumentListener {

		ServicePropAccountPage(ServiceProperties parent, SCDialogSupport dn,
				ServicePropAccountPageGO go) {
			super(dn, go, Support.getString("TABP_ACCOUNT")); //$NON-NLS-1$
			_parent = parent;
			_go = go;

			_init();
		}

		/**
		 * Fills the account combo with the users from ServiceUtils.getUsersList, adding none if
		 * that returns null. For an account other than LocalSystem, the name goes into the combo's
		 * editor text and a leading ".\" is removed first, so ".\bob" is shown as "bob". The
		 * interact checkbox is loaded only for LocalSystem. Listeners are attached last so that
		 * loading values does not mark the page modified.
		 */
		private void _init() {
			// Initialize the otherAccount combo box
			Vector usersList = ServiceUtils.getUsersList();

			if (usersList != null) {
				int listSize = usersList.size();

				for (int i = 0; i < listSize; i++) {
					_go.otherAccountComboBox.addItem(usersList
							.get(i));
				}
			}

			// Initialize radio buttons and the account name
			String account = _parent._service.getAccount();

			// Calling equals on the account means getAccount must not return null here.
			if (account.equals("LocalSystem")) { //$NON-NLS-1$
				_go.localAccountRadioButton.setSelected(true);
				_go.allowToInteractCheckBox.setSelected(_parent._service
						.getInteract());
			} else {
				_go.otherAccountRadioButton.setSelected(true);

				if (account.startsWith(STR_DOT_BACKSLASH)) {
					account = account.substring(2);
				}

				JTextComponent editorTextComponent = (JTextComponent) _go.otherAccountComboBox.getEditor()
						.getEditorComponent();
				editorTextComponent.setText(account);
			}

			_go.localAccountRadioButton.addItemListener(this);
			_go.allowToInteractCheckBox.addItemListener(this);
			_go.otherAccountRadioButton.addItemListener(this);
			((JTextComponent) _go.otherAccountComboBox.getEditor()
					.getEditorComponent()).getDocument().addDocumentListener(
					this);
			_go.passwordTextField.getDocument().addDocumentListener(this);
			_go.confirmPasswordTextField.getDocument().addDocumentListener(
					this);
		}

		/**
		 * Enables the interact checkbox only for the local account, and the account combo plus
		 * both password labels and fields only for another account, so the two groups are always
		 * in opposite states.
		 */
		@Override
		public void enableComponents() {
			boolean localAccountSelected = _go.localAccountRadioButton.isSelected();

			_go.allowToInteractCheckBox.setEnabled(localAccountSelected);

			_go.otherAccountComboBox.setEnabled(!localAccountSelected);

			_go.passwordTextLabel.setEnabled(!localAccountSelected);
			_go.confirmPasswordTextLabel.setEnabled(!localAccountSelected);
			_go.passwordTextField.setEnabled(!localAccountSelected);
			_go.confirmPasswordTextField.setEnabled(!localAccountSelected);
		}

		/**
		 * Checks apply only when another account is selected. If the user lacks logon privilege,
		 * the user is asked whether to grant it; answering No, or a failed grant, rejects the
		 * page. The privilege check and grant happen before the passwords are compared, so a grant
		 * can succeed while a password mismatch still rejects the page.
		 */
		@Override
		public boolean verify() {
			if (_go.otherAccountRadioButton.isSelected()) {
				String userName = _go.otherAccountComboBox
						.getSelectedString().trim();

				if (!ServiceUtils.userHasLogonPrivilege(userName)) {
					if (Support
							.showQuestionYesNo(
									getJDialog(),
									Support
											.getString("SERVICE_PROP_QUES_GRANT_PRIVILEGE")) == JOptionPane.YES_OPTION) { //$NON-NLS-1$
						if (!ServiceUtils.grantLogonPrivilege(userName)) {
							Support
									.showError(
											getJDialog(),
											Support
													.getString("SERVICE_ERRM_GRANT_FAILED")); //$NON-NLS-1$
							return false;
						}
					} else {
						return false;
					}
				}

				// A mismatch puts focus on the first password field rather than the confirmation
				// field.
				if (!_go.confirmPasswordTextField
						.getPasswordString().equals(
								_go.passwordTextField.getPasswordString())) {
					Support.showError(getJDialog(), Support
							.getString("ERRM_PASSWORD_CONFIRM_FAILED")); //$NON-NLS-1$
					_go.passwordTextField.requestFocusInWindow();
					return false;
				}
			}

			return true;
		}

		/**
		 * For the local account the stored password is set to the empty string, and interact
		 * follows the checkbox. For another account, interact is forced to false and the combo
		 * text is stored trimmed without adding back any ".\" prefix stripped in _init.
		 */
		@Override
		public boolean deploy() {
			if (_go.localAccountRadioButton.isSelected()) {
				_parent._service.setAccount("LocalSystem"); //$NON-NLS-1$
				_parent._service
						.setInteract(_go.allowToInteractCheckBox.isSelected());
				_parent._service.setPassword(STR_EMPTY);
			} else {
				_parent._service
						.setAccount(_go.otherAccountComboBox
								.getSelectedString().trim());
				_parent._service.setInteract(false);
				_parent._service.setPassword(_go.passwordTextField
						.getPasswordString());
			}

			return true;
		}

		@Override
		public String getHelpIndex() {
			return "HELP_SERVICE_PROP_ACCOUNT"; //$NON-NLS-1$
		}

		@Override
		public void releaseResources() {
			_go.localAccountRadioButton.removeItemListener(this);
			_go.allowToInteractCheckBox.removeItemListener(this);
			_go.otherAccountRadioButton.removeItemListener(this);
			((JTextComponent) _go.otherAccountComboBox.getEditor()
					.getEditorComponent()).getDocument()
					.removeDocumentListener(this);
			_go.passwordTextField.getDocument().removeDocumentListener(this);
			_go.confirmPasswordTextField.getDocument().removeDocumentListener(
					this);
			_go = null;

			super.releaseResources();
		}

		/**
		 * Only the two radio buttons change which widgets are enabled; toggling the interact
		 * checkbox just marks the page modified.
		 */
		public void itemStateChanged(ItemEvent e) {
			Object source = e.getSource();

			if ((source == _go.localAccountRadioButton)
					|| (source == _go.otherAccountRadioButton)) {
				enableComponents();
			}

			setModified(true);
		}

		public void changedUpdate(DocumentEvent e) {
			setModified(true);
		}

		public void insertUpdate(DocumentEvent e) {
			setModified(true);
		}

		public void removeUpdate(DocumentEvent e) {
			setModified(true);
		}

		private ServiceProperties _parent;

		private ServicePropAccountPageGO _go;
	}

	static class ServicePropDependenciesPage extends
			ASAPropertiesPageController implements ItemListener,
			ActionListener, ListSelectionListener {

		ServicePropDependenciesPage(ServiceProperties parent,
				SCDialogSupport dn, ServicePropDependenciesPageGO go) {
			super(dn, go, Support.getString("TABP_DEPENDENCIES")); //$NON-NLS-1$
			_parent = parent;
			_go = go;

			_init();
		}

		/**
		 * The service group checkbox is ticked only when the load order group is non-null and
		 * non-empty, and the label shows the name only in that case. Each dependency row holds an
		 * icon-and-text cell whose text is dep[0] and whose user data is the whole array, plus a
		 * localized type string in column 1 that deploy later uses to sort rows back into services
		 * and groups.
		 */
		private void _init() {
			String groupName = _parent._service.getLoadOrderGroup();
			boolean serviceGroupEnabled = (groupName != null) && (groupName.length() > 0);

			_go.enableServiceGroupCheckBox.setSelected(serviceGroupEnabled);

			if (serviceGroupEnabled) {
				_go.serviceGroupNameLabel.setIconAndText(ICON_SERVICE_GROUP, groupName);
			}

			Vector depServices = _parent._service.getDepServices();
			int size = depServices.size();

			for (int i = 0; i < size; i++) {
				String[] dep = (String[]) depServices.get(i);
				_go.dependenciesMultiList.addRow(new Object[] {
						new ASAIconTextUserData(ICON_SERVICE, dep[0], dep),
						Support.getString("TBLC_SERVICE") }); //$NON-NLS-1$
			}

			Vector depGroups = _parent._service.getDepGroups();
			size = depGroups.size();

			for (int i = 0; i < size; i++) {
				String[] dep = (String[]) depGroups.get(i);
				_go.dependenciesMultiList.addRow(new Object[] {
						new ASAIconTextUserData(ICON_SERVICE_GROUP, dep[0],
								dep), Support.getString("TBLC_SERVICE_GROUP") }); //$NON-NLS-1$
			}

			_go.enableServiceGroupCheckBox.addItemListener(this);
			_go.changeButton.addActionListener(this);

			_go.dependenciesMultiList.addListSelectionListener(this);

			// Pressing Delete while the list has focus sends an action whose source is the list
			// itself, which actionPerformed maps to removing the selected rows.
			_go.dependenciesMultiList.registerKeyboardAction(this, KeyStroke.getKeyStroke(
			        KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED);

			_go.addServicesButton.addActionListener(this);
			_go.addServiceGroupsButton.addActionListener(this);
			_go.removeButton.addActionListener(this);
		}

		/**
		 * The group name widgets and Change button follow the checkbox; Remove is enabled only
		 * while at least one row is selected.
		 */
		@Override
		public void enableComponents() {
			boolean enabled = _go.enableServiceGroupCheckBox.isSelected();

			_go.serviceGroupNameTextLabel.setEnabled(enabled);
			_go.serviceGroupNameLabel.setEnabled(enabled);

			_go.changeButton.setEnabled(enabled);

			_go.removeButton.setEnabled(_go.dependenciesMultiList.getSelectedRowCount() > 0);
		}

		/**
		 * The group dialog writes its chosen name into outGroupName; the label and modified flag
		 * change only when the dialog returns true.
		 */
		private void _changeServiceGroup() {
			StringBuffer outGroupName = new StringBuffer();

			if (ServiceSetServiceGroupDialog.showDialog(getJDialog(),
					_parent._service, outGroupName)) {
				_go.serviceGroupNameLabel.setIconAndText(ICON_SERVICE_GROUP, outGroupName
						.toString());
				setModified(true);
			}
		}

		/**
		 * Mode 0 makes the add dialog offer services. A returned dependency is skipped only when
		 * findRow finds a row with the same name whose type column is already the service type.
		 * For example, adding service "X" while a group "X" is listed still adds a row, because
		 * the row found has the group type.
		 */
		private void _addServices() {
			ArrayList outDependencies = new ArrayList();

			// 0 = add services
			if (ServiceAddDependenciesDialog.showDialog(getJDialog(),
					_parent._service, 0,
					outDependencies)) {
				int size = outDependencies.size();

				for (int i = 0; i < size; i++) {
					String[] dep = (String[]) outDependencies.get(i);
					String str = dep[0];
					int row;

					if (((row = _go.dependenciesMultiList.findRow(str)) == -1)
							|| !_go.dependenciesMultiList.getValueAt(row, 1)
									.equals(Support.getString("TBLC_SERVICE"))) { //$NON-NLS-1$
						_go.dependenciesMultiList.addRow(new Object[] {
								new ASAIconTextUserData(ICON_SERVICE, str, dep),
								Support.getString("TBLC_SERVICE") }); //$NON-NLS-1$
					}
				}

				setModified(true);
			}

			// Runs even when the dialog is cancelled, to bring the Remove button's state up to
			// date.
			enableComponents();
		}

		/**
		 * Same as _addServices but with mode 1, the group icon and the group type string, so a
		 * group is skipped only when a same-named row already has the group type.
		 */
		private void _addGroups() {
			ArrayList outDependencies = new ArrayList();

			// 1 = add service groups
			if (ServiceAddDependenciesDialog.showDialog(getJDialog(),
					_parent._service,
					1, outDependencies)) {
				int size = outDependencies.size();

				for (int i = 0; i < size; i++) {
					String[] dep = (String[]) outDependencies.get(i);
					String str = dep[0];
					int row;

					if (((row = _go.dependenciesMultiList.findRow(str)) == -1)
							|| !_go.dependenciesMultiList.getValueAt(row, 1)
									.equals(Support.getString("TBLC_SERVICE_GROUP"))) { //$NON-NLS-1$
						_go.dependenciesMultiList.addRow(new Object[] {
								new ASAIconTextUserData(ICON_SERVICE_GROUP, str, dep),
								Support.getString("TBLC_SERVICE_GROUP") }); //$NON-NLS-1$
					}
				}

				setModified(true);
			}

			enableComponents();
		}

		/**
		 * Rows are removed from the highest index down so that each removal leaves the lower
		 * indices still to be removed unchanged. With rows 1 and 3 selected, row 3 goes first;
		 * removing row 1 first would shift the old row 3 to index 2.
		 */
		private void _removeServicesAndGroups() {
			int rows[] = _go.dependenciesMultiList.getSelectedRows();

			for (int i = rows.length - 1; i >= 0; i--) {
				_go.dependenciesMultiList.removeRow(rows[i]);
			}

			setModified(true);

			enableComponents();
		}

		/**
		 * With the group checkbox ticked, an empty label text rejects the page and focuses the
		 * Change button, which is the only way to set a name.
		 */
		@Override
		public boolean verify() {
			if (_go.enableServiceGroupCheckBox.isSelected()) {
				String name = _go.serviceGroupNameLabel.getText();

				if (name.length() == 0) {
					Support
							.showError(
									getJDialog(),
									Support
											.getString("SERVICE_ERRM_SERVICE_GROUP_EMPTY")); //$NON-NLS-1$
					_go.changeButton.requestFocusInWindow();
					return false;
				}
			}

			return true;
		}

		/**
		 * An unticked checkbox stores an empty load order group. Rows are split by comparing
		 * column 1 with the localized type strings; a row matching neither is dropped. The rebuilt
		 * vectors replace the service's whole dependency lists, so rows removed from the list
		 * disappear from the service.
		 */
		@Override
		public boolean deploy() {
			Vector depServices = new Vector();
			Vector depGroups = new Vector();

			if (_go.enableServiceGroupCheckBox.isSelected()) {
				_parent._service.setLoadOrderGroup(_go.serviceGroupNameLabel
						.getText());
			} else {
				_parent._service.setLoadOrderGroup(STR_EMPTY);
			}

			int rowCount = _go.dependenciesMultiList.getRowCount();

			//
			// copy services and service groups to separate lists
			//
			for (int i = 0; i < rowCount; i++) {
				String dep[] = (String[]) _go.dependenciesMultiList.getUserDataAt(
						i, 0);

				String typeString = _go.dependenciesMultiList.getValueAt(i, 1)
						.toString();

				if (typeString.equals(Support.getString("TBLC_SERVICE"))) { //$NON-NLS-1$
					depServices.add(dep);
				} else if (typeString.equals(Support
						.getString("TBLC_SERVICE_GROUP"))) { //$NON-NLS-1$
					depGroups.add(dep);
				}
			}

			_parent._service.setDepServices(depServices);
			_parent._service.setDepGroups(depGroups);

			return true;
		}

		@Override
		public String getHelpIndex() {
			return "HELP_SERVICE_PROP_DEPENDENCIES"; //$NON-NLS-1$
		}

		@Override
		public void releaseResources() {
			_go.enableServiceGroupCheckBox.removeItemListener(this);
			_go.changeButton.removeActionListener(this);

			_go.dependenciesMultiList.removeListSelectionListener(this);
			_go.dependenciesMultiList.unregisterKeyboardAction(KeyStroke
					.getKeyStroke(KeyEvent.VK_DELETE, 0));

			_go.addServicesButton.removeActionListener(this);
			_go.addServiceGroupsButton.removeActionListener(this);
			_go.removeButton.removeActionListener(this);

			_go.dependenciesMultiList.releaseResources();

			_go = null;

			super.releaseResources();
		}

		public void itemStateChanged(ItemEvent e) {
			enableComponents();
			setModified(true);
		}

		/**
		 * Selection changes only update the Remove button's state; they do not mark the page
		 * modified.
		 */
		public void valueChanged(ListSelectionEvent e) {
			enableComponents();
		}

		/**
		 * Routes button clicks and the Delete-key action to their handlers by comparing the event
		 * source with each widget; the list source and the Remove button both remove the selected
		 * rows.
		 */
		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();

			if (source == _go.changeButton) {
				_changeServiceGroup();
			} else if (source == _go.dependenciesMultiList) {
				_removeServicesAndGroups();
			} else if (source == _go.addServicesButton) {
				_addServices();
			} else if (source == _go.addServiceGroupsButton) {
				_addGroups();
			} else if (source == _go.removeButton) {
				_removeServicesAndGroups();
			}
		}

		private ServiceProperties _parent;

		private ServicePropDependenciesPageGO _go;
	}

	/**
	 * Polling settings are kept on the parent service set, not on _service, so deploy applies them
	 * directly to _serviceSetBO.
	 */
	static class ServicePropPollingPage extends
			ASAPropertiesPageController implements ItemListener,
			ASASpinBoxChangeListener {

		ServicePropPollingPage(ServiceProperties parent, SCDialogSupport dn,
				ServicePropPollingPageGO go) {
			super(dn, go, Support.getString("TABP_POLLING")); //$NON-NLS-1$
			_parent = parent;
			_go = go;

			_init();
		}

		/**
		 * Loads the checkbox and spin box from the set's current polling state and timer delay
		 * before attaching listeners, so the initial values do not mark the page modified.
		 */
		private void _init() {
			_go.enablePollingCheckBox.setSelected(_parent._serviceSetBO.isPollingEnabled());
			_go.pollingSpinBox.setValue(_parent._serviceSetBO.getTimerDelay());

			_go.enablePollingCheckBox.addItemListener(this);
			_go.pollingSpinBox.addSpinBoxChangeListener(this);
		}

		/**
		 * The label, spin box and seconds label are enabled together, only while polling is
		 * ticked.
		 */
		@Override
		public void enableComponents() {
			boolean enabled = _go.enablePollingCheckBox.isSelected();

			_go.pollingTextLabel.setEnabled(enabled);
			_go.pollingSpinBox.setEnabled(enabled);
			_go.secondsTextLabel.setEnabled(enabled);
		}

		/**
		 * With polling ticked, the spin box value becomes the timer delay; with it unticked,
		 * polling is turned off and -1 is stored as the delay in place of the spin box value.
		 */
		@Override
		public boolean deploy() {
			if (_go.enablePollingCheckBox.isSelected()) {
				_parent._serviceSetBO.setPollingEnabled(true);
				_parent._serviceSetBO.setTimerDelay(_go.pollingSpinBox.getValue());
			} else {
				_parent._serviceSetBO.setPollingEnabled(false);
				_parent._serviceSetBO.setTimerDelay(-1);
			}

			return true;
		}

		@Override
		public String getHelpIndex() {
			return "HELP_SERVICE_PROP_POLLING"; //$NON-NLS-1$
		}

		@Override
		public void releaseResources() {
			_go.enablePollingCheckBox.removeItemListener(this);
			_go.pollingSpinBox.removeSpinBoxChangeListener(this);
			_go.pollingSpinBox.releaseResources();
			_go = null;

			super.releaseResources();
		}

		public void itemStateChanged(ItemEvent e) {
			enableComponents();
			setModified(true);
		}

		/**
		 * Any change to the spin box value marks the page modified, even though deploy ignores
		 * that value while polling is unticked.
		 */
		public void valueChanged(ASASpinBoxChangeEvent e) {
			setModified(true);
		}

		private ServiceProperties _parent;

		private ServicePropPollingPageGO _go;
	}

}
