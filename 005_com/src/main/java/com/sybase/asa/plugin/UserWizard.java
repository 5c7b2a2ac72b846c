package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/*
 * UserWizard creates the steps necessary to create a new user/group or remote user in the
 * Create Wizard.
 */
class UserWizard extends SQLAnyBaseWizardDialogController {
	
	// icons for all of the pages
	private static final ImageIcon ICON_USER_WIZ =
		SQLAnyImageLoader.getImageIcon("userwiz", 1005); //$NON-NLS-1$
	private static final ImageIcon ICON_GROUP_WIZ =
		SQLAnyImageLoader.getImageIcon("groupwiz", 1005); //$NON-NLS-1$
	private static final ImageIcon ICON_SRUSER_WIZ =
		SQLAnyImageLoader.getImageIcon("sruserwiz", 1005); //$NON-NLS-1$

	/**
	 * One instance is shared by every wizard, and SimpleDateFormat keeps state while parsing. It
	 * is used only from the frequency page's deploy. "HH:mm" matches the two-digit groups of
	 * STR_MASK, so a fully specified masked field parses.
	 */
	private static final DateFormat TIME_FORMAT	= new SimpleDateFormat("HH:mm"); //$NON-NLS-1$
	private static final String STR_MASK		= "##:##"; //$NON-NLS-1$

	private UserSetBO _userSetBO;	// the UserSetBO owned by this dialog (container)
	private DatabaseBO _databaseBO;	// the DatabaseBO over which the dialog (container) operates
	private Database _database;		// the Database over which the dialog (container) operates

	private int _type;			// type of user (0 = User, 1 = Group, 3 = SR User)
	private byte _componentForSelection; // the component in which to select component

	/* in this wizard there is always only one user */
	private User _user;			// a new user (a child) for this wizard
	private ImageIcon _icon;  // the common ImageIcon for all pages in this wizard

	/*
	 * Shows this dialog.
	 * 
	 * @param	owner the owning Window
	 * 
	 * @param	userSetBO the UserSetBO owned by this dialog (container), used upon deployment to
	 * 			refresh child listings
	 * 
	 * @param	type the type of user (User, Group, Remote User etc.)
	 * 
	 * @param	componentForSelection the component in which to select component
	 * 
	 * @return	true if the dialog completed successfully (as when you click "Finish"), or false if
	 *			it was cancelled (as when you click "Cancel")
	 */
	static boolean showDialog(Window		owner,
							  UserSetBO		userSetBO,
							  byte			type,
							  byte			componentForSelection) {
		
		SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

		String titleKey;
		int numPages;
		
		// Page counts mirror the constructor. Name, password, authorities and comment give 4
		// pages, and type 3 adds message type and frequency for 6. Any type other than 1 or 3,
		// including 2, is handled as a plain user, both here and in the constructor.
		switch (type) {
		case 0:
			titleKey	= "USER_WIZ_WINT_USER"; //$NON-NLS-1$
			numPages	= 4;
			break;
		case 1:
			titleKey	= "USER_WIZ_WINT_GROUP"; //$NON-NLS-1$
			numPages	= 4;
			break;
		case 3:
			titleKey	= "USER_WIZ_WINT_REMOTE_USER"; //$NON-NLS-1$
			numPages	= 6;
			break;
		default:
			titleKey 	= "USER_WIZ_WINT_USER"; //$NON-NLS-1$
			numPages	= 4;
			break;
		}

		// creating the wizard dialog controller can throw SQLAnyExceptions while its pages are built
		try {
			// A failure while building pages shows the error and returns false without displaying
			// the dialog. One example is a remote user whose message types cannot be read.
			dialogSupport.setDialogController(
						new UserWizard(dialogSupport, userSetBO, type, componentForSelection, numPages));
		}
		catch (SQLAnyException e) {
			Support.handleSQLAnyException(owner, e);
			return false;
		}

		dialogSupport.setTitle(Support.getString(titleKey));
		dialogSupport.setResizable(true);
		dialogSupport.setStandardButtons(true);
		dialogSupport.setHelpButton(false);
		dialogSupport.setModal(true);
		
		return dialogSupport.render();
	}

	/*
	 * Creates UserWizard's contents.
	 * 
	 * @param	dialogSupport contains information about this dialog (container)
	 * 
	 * @param	userSetBO the UserSetBO owned by this dialog (container), used upon deployment to
	 * 			refresh child listings
	 * 
	 * @param	type the type of user (User, Group, Remote User etc.)
	 * 
	 * @param	componentForSelection the component in which to select component
	 * 
	 * @param	numWizardPages number of wizard pages in the UserWizard
	 * 
	 * @throws	SQLAnyException if an error occurs while the pages for this wizard are created
	 */
	private UserWizard(SCDialogSupport	dialogSupport,
					   UserSetBO		userSetBO,
					   byte				type,
					   byte				componentForSelection,
					   int				numWizardPages)
	throws SQLAnyException {

		// The array length must equal the number of pages added below. There are three common
		// pages, two more only for type 3, and the comment page last. showDialog passes 4 or 6 to
		// match. A larger count leaves an empty slot, and a smaller one overflows the array when
		// the last page is stored.
		super(dialogSupport, new SCPageController[numWizardPages]);
		
		_userSetBO = userSetBO;
		_databaseBO = userSetBO.getDatabaseBO();
		_database = _databaseBO.getDatabase();
		_type = type;
		_componentForSelection = componentForSelection;
		// One User object collects the input of every page and is created in the database only in
		// deploy.
		_user = new User(_database);

		// The icon chosen here is shared by every page that takes _icon, so all pages of one
		// wizard show the same picture.
		switch (type) {
		case 0:
			_icon = ICON_USER_WIZ;
			break;
		case 1:
			// The group and remote flags are set on the User before any page is built, so every
			// later step sees the final kind. Type 0 and unknown types leave both unset.
			_user.setGroup(true);
			_icon = ICON_GROUP_WIZ;
			break;
		case 3:
			_user.setRemote(true);
			_icon = ICON_SRUSER_WIZ;
			break;
		default:
			_icon = ICON_USER_WIZ;
			break;
		}

		int pageNum = 0;

		/* always here */
		_pageControllers[pageNum++] = new UserWizNamePage(dialogSupport);
		_pageControllers[pageNum++] = new UserWizPasswordPage(dialogSupport);
		_pageControllers[pageNum++] = new UserWizAuthoritiesPage(dialogSupport);

		/* only here for sr users */
		if (type == 3) {
			// These two pages exist only for type 3, which is why they pass ICON_SRUSER_WIZ
			// directly; for that type it equals _icon.
			_pageControllers[pageNum++] = new UserWizMessageTypePage(dialogSupport);
			_pageControllers[pageNum++] = new UserWizFrequencyPage(dialogSupport);
		}

		/* always here, and always last */
		_pageControllers[pageNum++] = new UserWizCommentPage(dialogSupport);
	}

	/*
	 * Deploys UserWizard's contents. Deploying UserWizard creates the user, refreshes the
	 * user listing and selects the new user.
	 * 
	 * @return	true if and only iff there were no errors creating the user, otherwise
	 * 			false
	 * @see		User#create
	 */
	public boolean deploy() {
		
		// An SAException from create, refresh or the remote user registration ends deploy before
		// any selection. The create-failed message is shown and the dialog stays open.
		try {
			_user.create();
			// The set is refreshed before the name lookup further down, so the newly created user
			// can be found there. A remote user is instead wrapped, added to the SQL Remote user
			// set and selected there.
			_userSetBO.refresh();
			if (_type == 3) {
				SQLRemoteUserSetBO sqlRemoteUserSetBO = _databaseBO.getSQLRemoteUserSetBO();
				UserBO userBO = new UserBO(sqlRemoteUserSetBO, _user);
				// The item is added before it is selected, so the selection targets an entry
				// already in the listing.
				sqlRemoteUserSetBO.addItem(userBO, true);
				userBO.select(_componentForSelection);
			}
		}
		catch (SAException e) {
			Support.showSAException(getJDialog(), e, Support.getString("USER_ERRM_CREATE_FAILED")); //$NON-NLS-1$
			return false;	// will not dispose the wizard dialog
		}

		// The user already exists in the database by now. A failure to find or select it is only
		// shown, and deploy still returns true so the wizard closes. A null lookup result selects
		// nothing.
		if (_type != 3) {
			try {
				// The lookup uses the name the name page stored, already trimmed.
				UserBO itemBO = (UserBO) _userSetBO.getItem(_user.getName());
				if (itemBO != null) {
					itemBO.select(_componentForSelection);
				}
			}
			catch (SQLAnyException e) {
				Support.showSQLAnyException(getJDialog(), e);
			}
		}
		
		return true;
	}

	/*
	 * Release any outstanding, invoking resources on any children.
	 */
	public void releaseResources() {
		// After this call neither the wizard nor its pages can deploy, since they reach _user,
		// _database and the BOs through these fields.
		_userSetBO = null;
		_databaseBO = null;
		_database = null;
		_user = null;
		_icon = null;
		super.releaseResources();
	}
	
	/*
	 * Implements the first wizard page for user/group, which provides namely for the
	 * user name to be entered.
	 * 
	 * There is only one of these pages created upon creation of UserWizard. 
	 */
	private class UserWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener {
		private SybLabel userNameTextLabel;
		private SQLAnyTextField userNameTextField;

		/*
		 * Creates main wizard page.
		 * 
		 * @param	dialogSupport the dialog support
		 */
		private UserWizNamePage(SCDialogSupport dialogSupport) {
			
			super(dialogSupport,
				  _icon,
				  Support.getString("USER_WIZ_WIZT_NAME"), //$NON-NLS-1$
				  Support.getString(_type == 3 ?
				  				"USER_WIZ_WIZD_NAME_REMOTE_USER" : //$NON-NLS-1$
					  (_type == 1 ? "USER_WIZ_WIZD_NAME_GROUP" : "USER_WIZ_WIZD_NAME_USER")), //$NON-NLS-1$ //$NON-NLS-2$
				  _type == 1 ? 16777312 : 32);

			userNameTextField = new SQLAnyTextField();
			userNameTextField.setPreferredWidth(500);
			userNameTextLabel = new SybLabel();
			userNameTextLabel.setLabelFor(userNameTextField);

			_panel.add(userNameTextLabel,		1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,			GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(userNameTextField,		1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,			GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,  0, 0);
			_panel.add(Box.createGlue(),		1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,		GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		/*
		 * Initializes the main page, assigning text to the label and listening to the name field.
		 */
		private void _init() {
			String lblKey;

			// Type 0 and any unknown type use the user label.
			switch (_type) {
			case 1:
				lblKey = "USER_WIZ_QUEM_NAME_GROUP"; //$NON-NLS-1$
				break;
			case 3:
				lblKey = "USER_WIZ_QUEM_NAME_REMOTE_USER"; //$NON-NLS-1$
				break;
			default:
				lblKey = "USER_WIZ_QUEM_NAME_USER"; //$NON-NLS-1$
			}

			userNameTextLabel.setText(Support.getString(lblKey));
			userNameTextField.getDocument().addDocumentListener(this);
		}
		
		/*
		 * Enables or disables this page's components depending upon their current values,
		 * and also enables or disable the dialog's buttons.
		 */
		public void enableComponents() {
			// Trimming means a name of only spaces keeps the proceed buttons disabled. verify and
			// deploy trim the same way, so the name checked for duplicates is exactly the name
			// stored.
			String sName = userNameTextField.getText().trim();
			setProceedButtonsEnabled(sName.length() > 0);
		}
		
		/*
		 * Verifies the input on this page, namely, that the typed in user/group name does not
		 * already exist in the underlying database. If it does, an error is presented.
		 * 
		 * @return	true if and only iff the name does not already exist, otherwise false
		 */
		public boolean verify() {
			try {
				String sName = userNameTextField.getText().trim();
				// A null result means the name is free. Otherwise the existing object's type
				// chooses the message, and types outside 0 to 4 fall back to the user message.
				UserBO itemBO = (UserBO) _userSetBO.getItem(sName);
				if (itemBO == null) {
					return true;
				}
				else {
					String msgKey;
					switch (itemBO.getType()) {
					case 0:
						msgKey = "USER_ERRM_NAME_EXISTS_USER"; //$NON-NLS-1$
						break;
					case 1:
						msgKey = "USER_ERRM_NAME_EXISTS_GROUP"; //$NON-NLS-1$
						break;
					case 2:
						msgKey = "USER_ERRM_NAME_EXISTS_PUBLISHER"; //$NON-NLS-1$
						break;
					case 3:
						msgKey = "USER_ERRM_NAME_EXISTS_REMOTE"; //$NON-NLS-1$
						break;
					case 4:
						msgKey = "USER_ERRM_NAME_EXISTS_CONSOLIDATED"; //$NON-NLS-1$
						break;
					default:
						msgKey = "USER_ERRM_NAME_EXISTS_USER"; //$NON-NLS-1$
					}
					Support.showError(getJDialog(), Support.getString(msgKey));
					userNameTextField.requestFocusInWindow();
					return false;
				}
			}
			catch (SQLAnyException e) {
				Support.showSQLAnyException(getJDialog(), e);
				// If the lookup itself fails the page refuses to proceed, so a name is never
				// accepted unchecked.
				return false;
			}
		}
		
		/*
		 * Deploys the contents of this page, namely, sets the new user/group's name obtained from
		 * the input on this page.
		 * 
		 * @return	true, always
		 */
		public boolean deploy() {
			String sName = userNameTextField.getText().trim();
			_user.setName(sName);
			return true;
		}

		/*
		 * Releases any outstanding, invoking resources on any children.
		 */
		public void releaseResources() {
			userNameTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		/*
		 * Notification from the document that one or more of its attributes have changed.
		 */
		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}
		
		/*
		 * Notification from the document that some text has been inserted.
		 */
		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}
		
		/*
		 * Notification from the document that some text has been removed.
		 */
		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}
		
	} // UserWizNamePage

	/*
	 * Implements the wizard page a user/group that provides namely for users to set a password
	 * i.e., whether this user/group is allowed to connect, and if so its confirmed password string.
	 * 
	 * There is only one of these pages created upon creation of UserWizard.
	 */
	private class UserWizPasswordPage extends SQLAnyBaseWizardPageController
	implements ItemListener, DocumentListener {
		private SybMultiLineLabel allowedToConnectTextMultiLineLabel;
		private SybCheckBox allowedToConnectCheckBox;
		private SybLabel passwordTextLabel;
		private SQLAnyPasswordField passwordTextField;
		private SybLabel confirmPasswordTextLabel;
		private SQLAnyPasswordField confirmPasswordTextField;

		/*
		 * Creates main wizard page.
		 * 
		 * @param	dialogSupport the dialog support
		 */
		private UserWizPasswordPage(SCDialogSupport dialogSupport) {

			super(dialogSupport,
				  _icon,
				  Support.getString("USER_WIZ_WIZT_PASSWORD"), //$NON-NLS-1$
				  Support.getString("USER_WIZ_WIZD_PASSWORD"), //$NON-NLS-1$
				  _type == 3 ? 32 : 16777312);

			// allowed to connect question
			allowedToConnectTextMultiLineLabel = new SybMultiLineLabel();
			_panel.add(allowedToConnectTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			// allowed to connect checkbox
			allowedToConnectCheckBox = new SybCheckBox();
			_panel.add(allowedToConnectCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			// password
			passwordTextField = new SQLAnyPasswordField();
			passwordTextField.setPreferredWidth(200);
			passwordTextLabel = new SybLabel(Support.getString("USER_WIZ_LBCM_PASSWORD")); //$NON-NLS-1$ 
			passwordTextLabel.setLabelFor(passwordTextField);
			_panel.add(passwordTextLabel, 		1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			_panel.add(passwordTextField, 		2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,  0, 0);

			// confirm password
			confirmPasswordTextField = new SQLAnyPasswordField();
			confirmPasswordTextField.setPreferredWidth(200);
			confirmPasswordTextLabel = new SybLabel(Support.getString("USER_WIZ_LBCM_CONFIRM_PASSWORD")); //$NON-NLS-1$ 
			confirmPasswordTextLabel.setLabelFor(confirmPasswordTextField);
			_panel.add(confirmPasswordTextLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
			_panel.add(confirmPasswordTextField, 2, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,  0, 0);

			_panel.add(Box.createGlue(),			1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,  SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		/*
		 * Initializes the password page, assigning text to the label and checkbox, setting the
		 * initial selection and adding the listeners.
		 */
		private void _init() {

			String viewKey;
			String chkBoxKey;
			switch (_type) {
			case 1:
				viewKey = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_GROUP"; //$NON-NLS-1$
				chkBoxKey = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_GROUP"; //$NON-NLS-1$
				break;
			case 3:
				viewKey = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_REMOTE_USER"; //$NON-NLS-1$
				chkBoxKey = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_REMOTE_USER"; //$NON-NLS-1$
				break;
			default:
				viewKey = "USER_WIZ_QUES_ALLOWED_TO_CONNECT_USER"; //$NON-NLS-1$
				chkBoxKey = "USER_WIZ_CHKB_ALLOWED_TO_CONNECT_USER"; //$NON-NLS-1$
			}

			allowedToConnectTextMultiLineLabel.setText(Support.getString(viewKey));
			allowedToConnectCheckBox.setText(Support.getString(chkBoxKey));

			allowedToConnectCheckBox.setSelected(_type != 1); // unchecked for groups only
			allowedToConnectCheckBox.addItemListener(this);
			passwordTextField.getDocument().addDocumentListener(this);
			confirmPasswordTextField.getDocument().addDocumentListener(this);
		}
		
		/*
		 * Enables or disables this page's components depending upon their current values.
		 */
		public void enableComponents() {
			// Only the checkbox decides enablement. The document listeners also call this, but
			// text changes do not alter the result.
			boolean passwordEnabled = allowedToConnectCheckBox.isSelected();
			passwordTextLabel.setEnabled(passwordEnabled);
			passwordTextField.setEnabled(passwordEnabled);
			confirmPasswordTextLabel.setEnabled(passwordEnabled);
			confirmPasswordTextField.setEnabled(passwordEnabled);
		}
		
		/*
		 * Verifies the input on this page, namely, that the confirmation password matches whatever
		 * was typed in for a password. If not, an error is presented.
		 * 
		 * @return	true if and only iff the passwords match, otherwise false
		 */
		public boolean verify() {
			// Passwords are compared only when connecting is allowed. Only equality is checked
			// here, not length or content.
			if (allowedToConnectCheckBox.isSelected()) {
				String password = passwordTextField.getPasswordString();
				String confirmPassword = confirmPasswordTextField.getPasswordString();
				if (!confirmPassword.equals(password)) {
					Support.showError(getJDialog(), Support.getString("ERRM_PASSWORD_CONFIRM_FAILED")); //$NON-NLS-1$
					passwordTextField.requestFocusInWindow();
					return false;
				}
			}
			return true;
		}
		
		/*
		 * Deploys the contents of this page, namely, sets the new user/group's password string
		 * (to null if the user/group is not allowed to connect).
		 * 
		 * @return	true, always
		 */
		public boolean deploy() {
			// A user that is not allowed to connect is stored with a null password. Any text left
			// in the disabled fields is discarded.
			if (allowedToConnectCheckBox.isSelected()) {
				_user.setPassword(passwordTextField.getPasswordString());
			}
			else {
				_user.setPassword(null);
			}
			return true;
		}

		/*
		 * Releases any outstanding, invoking resources on any children.
		 */
		public void releaseResources() {
			allowedToConnectCheckBox.removeItemListener(this);
			passwordTextField.getDocument().removeDocumentListener(this);
			confirmPasswordTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		/*
		 * Invoked when the checkbox has been selected or deselected by the user.
		 */
		public void itemStateChanged(ItemEvent e) {
			enableComponents();
		}

		/*
		 * Notification from the document that one or more of its attributes have changed.
		 */
		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}
		
		/*
		 * Notification from the document that some text has been inserted.
		 */
		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}
		
		/*
		 * Notification from the document that some text has been removed.
		 */
		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}
		
	} // UserWizPasswordPage
	
	/*
	 * Implements the wizard page for user, group and remote user, which provides namely for the
	 * authorities to be set for this user/group.
	 * 
	 * There is only one of these pages created upon creation of UserWizard.
	 */
	private class UserWizAuthoritiesPage extends SQLAnyBaseWizardPageController {
		private SybMultiLineLabel authoritiesTextMultiLineLabel;
		private SybCheckBox dbaCheckBox;
		private SybCheckBox resourceCheckBox;
		private SybCheckBox remoteDbaCheckBox;
		private SybCheckBox backupCheckBox;
		private SybMultiLineLabel backupTextMultiLineLabel;
		private SybCheckBox validateCheckBox;
		private SybMultiLineLabel validateTextMultiLineLabel;
		private SybMultiLineLabel dbaTextMultiLineLabel;
		private SybMultiLineLabel resourceTextMultiLineLabel;
		private SybMultiLineLabel remoteDbaTextMultiLineLabel;

		/*
		 * Creates main wizard page.
		 * 
		 * @param	dialogSupport the dialog support
		 */
		private UserWizAuthoritiesPage(SCDialogSupport dialogSupport) {

			super(dialogSupport,
				  _icon,
				  Support.getString("USER_WIZ_WIZT_AUTHORITIES"), //$NON-NLS-1$
				  Support.getString("USER_WIZ_WIZD_AUTHORITIES"), //$NON-NLS-1$
				  _type == 3 ? 32 : 16777312);

			// authorities question
			authoritiesTextMultiLineLabel = new SybMultiLineLabel();
			_panel.add(authoritiesTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
			// DBA authority
			dbaCheckBox = new SybCheckBox(Support.getString("USER_WIZ_CHKB_DBA_AUTHORITY")); //$NON-NLS-1$
			dbaTextMultiLineLabel = new SybMultiLineLabel(Support.getString("USER_WIZ_LABL_DBA_AUTHORITY")); //$NON-NLS-1$
			_panel.add(dbaCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			_panel.add(dbaTextMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
			// Resource autority
			resourceCheckBox = new SybCheckBox(Support.getString("USER_WIZ_CHKB_RESOURCE_AUTHORITY")); //$NON-NLS-1$
			resourceTextMultiLineLabel = new SybMultiLineLabel(Support.getString("USER_WIZ_LABL_RESOURCE_AUTHORITY")); //$NON-NLS-1$
			_panel.add(resourceCheckBox, 1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			_panel.add(resourceTextMultiLineLabel, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
			// Remote DBA authority
			remoteDbaCheckBox = new SybCheckBox(Support.getString("USER_WIZ_CHKB_REMOTE_DBA_AUTHORITY")); //$NON-NLS-1$
			remoteDbaTextMultiLineLabel = new SybMultiLineLabel(Support.getString("USER_WIZ_LABL_REMOTE_DBA_AUTHORITY")); //$NON-NLS-1$
			_panel.add(remoteDbaCheckBox, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			_panel.add(remoteDbaTextMultiLineLabel, 1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
			// BACKUP authority
			backupCheckBox = new SybCheckBox(Support.getString("USER_WIZ_CHKB_BACKUP_AUTHORITY")); //$NON-NLS-1$
			backupTextMultiLineLabel = new SybMultiLineLabel(Support.getString("USER_WIZ_LABL_BACKUP_AUTHORITY")); //$NON-NLS-1$
			_panel.add(backupCheckBox, 1, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			_panel.add(backupTextMultiLineLabel, 1, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
			// VALIDATE authority
			validateCheckBox = new SybCheckBox(Support.getString("USER_WIZ_CHKB_VALIDATE_AUTHORITY")); //$NON-NLS-1$
			validateTextMultiLineLabel = new SybMultiLineLabel(Support.getString("USER_WIZ_LABL_VALIDATE_AUTHORITY")); //$NON-NLS-1$
			_panel.add(validateCheckBox, 1, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			_panel.add(validateTextMultiLineLabel, 1, 10, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

			_panel.add(Box.createGlue(), 1, 11, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,  SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		/*
		 * Initializes the authorities page, assigning text to the question label and setting the
		 * initial selection.
		 */
		private void _init() {

			String viewKey;
			// Type 0 and unknown types get the user question, matching the other pages.
			switch (_type) {
			case 1:
				viewKey = "USER_WIZ_QUES_AUTHORITIES_GROUP"; //$NON-NLS-1$
				break;
			case 3:
				viewKey = "USER_WIZ_QUES_AUTHORITIES_REMOTE_USER"; //$NON-NLS-1$
				break;
			default:
				viewKey = "USER_WIZ_QUES_AUTHORITIES_USER"; //$NON-NLS-1$
			}

			authoritiesTextMultiLineLabel.setText(Support.getString(viewKey));

			// remote dba authority is initially selected only for SR users
			remoteDbaCheckBox.setSelected(_type == 3);
		}
		
		/*
		 * Enables or disables this page's components depending upon the database.
		 */
		public void enableComponents() {
			// backup and validate authorities are disabled for a legacy database
			if (_database.isLegacy()) {
				backupCheckBox.setEnabled(false);
				backupTextMultiLineLabel.setEnabled(false);
				validateCheckBox.setEnabled(false);
				validateTextMultiLineLabel.setEnabled(false);
			}
		}

		/*
		 * Deploys the contents of this page, namely, sets the new user/group's authorities.
		 * 
		 * @return	true, always
		 */
		public boolean deploy() {
			// Every authority is written explicitly, true or false, so the new user's authorities
			// come only from these boxes.
			_user.setDBAAuthority(dbaCheckBox.isSelected());
			_user.setResourceAuthority(resourceCheckBox.isSelected());
			_user.setRemoteDBAAuthority(remoteDbaCheckBox.isSelected());
			_user.setBackupAuthority(backupCheckBox.isSelected());
			_user.setValidateAuthority(validateCheckBox.isSelected());
			return true;
		}

		/*
		 * Releases any outstanding, invoking resources on any children.
		 */
		public void releaseResources() {
			super.releaseResources();
		}
		
	} // UserWizAuthoritiesPage
	
	/*
	 * Implements the page for remote user, which offers the message type and
	 * address to be set for the remote user. The address is a required field.
	 * 
	 * There is only one of these pages created upon creation of UserWizard.
	 */
	private class UserWizMessageTypePage extends SQLAnyBaseWizardPageController
	implements DocumentListener {
		private SQLAnyComboBox messageTypeComboBox;
		private SybLabel messageTypeTextLabel;
		private SQLAnyTextField addressTextField;
		private SybLabel addressTextLabel;

		/*
		 * Creates the page.
		 *
		 * @param	dialogSupport the dialog support
		 * 
		 * @throws	SQLAnyException if an error occurs while retrieving the list of available message types
		 * 			from the underlying database
		 */
		private UserWizMessageTypePage(SCDialogSupport dialogSupport)
		throws SQLAnyException {

			// This page is built only for type 3, so this icon is the same one the other pages
			// take from _icon.
			super(dialogSupport,
				  ICON_SRUSER_WIZ,
				  Support.getString("USER_WIZ_WIZT_MESSAGE_TYPE"), //$NON-NLS-1$
				  Support.getString("USER_WIZ_WIZD_MESSAGE_TYPE"), //$NON-NLS-1$
				  16777312);

			messageTypeComboBox = new SQLAnyComboBox();
			messageTypeTextLabel = new SybLabel(Support.getString("USER_WIZ_QUEM_MESSAGE_TYPE")); //$NON-NLS-1$
			messageTypeTextLabel.setLabelFor(messageTypeComboBox);

			_panel.add(messageTypeTextLabel, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(messageTypeComboBox,  1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

			addressTextField = new SQLAnyTextField();
			addressTextField.setPreferredWidth(200);

			addressTextLabel = new SybLabel(Support.getString("USER_WIZ_QUEM_ADDRESS")); //$NON-NLS-1$
			addressTextLabel.setLabelFor(addressTextField);

			_panel.add(addressTextLabel,	1, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(addressTextField,	1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS,  0, 0);
			_panel.add(Box.createGlue(),	1, 5, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		/*
		 * Initializes the page, filling the combo box with the available message types and
		 * listening to the address field.
		 * 
		 * @throws	SQLAnyException if an error occurs while retrieving the list of available message
		 * 			types, which is set as the model for the combo box
		 */
		private void _init()
		throws SQLAnyException {
			MessageTypeSetBO messageTypeSetBO = _databaseBO.getSQLRemoteUserSetBO().getMessageTypeSetBO();
			// A failure reading the message types leaves the constructor and, through showDialog,
			// cancels the whole wizard before it is shown.
			messageTypeComboBox.setModel(new DefaultComboBoxModel<>(messageTypeSetBO.getIconTextUserDataItems(1)));
			addressTextField.getDocument().addDocumentListener(this);
		}
		
		/*
		 * Enables or disables this page's components depending upon their current values,
		 * and also enables or disable the dialog's buttons.
		 */
		public void enableComponents() {
			String sAddress = addressTextField.getText().trim();
			// The address is required. The proceed buttons stay disabled while the trimmed address
			// is empty.
			setProceedButtonsEnabled(sAddress.length() > 0);
		}

		/*
		 * Deploys the contents of this page, namely, sets the new remote user's message type and
		 * address obtained from the selections on this page.
		 * 
		 * @return	true, always
		 */
		public boolean deploy() {
			String sMessageType = messageTypeComboBox.getSelectedString();
			_user.setMessageType(sMessageType);
			String sAddress = addressTextField.getText().trim();
			// The address is stored trimmed, matching the emptiness test in enableComponents.
			_user.setAddress(sAddress);
			return true;
		}

		/*
		 * Releases any outstanding, invoking resources on any children.
		 */
		public void releaseResources() {
			addressTextField.getDocument().removeDocumentListener(this);
			super.releaseResources();
		}

		/*
		 * Notification from the document that one or more of its attributes have changed.
		 */
		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}
		
		/*
		 * Notification from the document that some text has been inserted.
		 */
		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}
		
		/*
		 * Notification from the document that some text has been removed.
		 */
		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}

	} // UserWizMessageTypePage

	/*
	 * Implements the frequency page for remote user, which offers the frequency and time to send
	 * the user's queued messages, namely, one of
	 * 
	 *     send then close,
	 *     send every [HH:MM]
	 *     send each day at [HH:MM]
	 * 
	 * If the second or third option is selected, time entry is required.
	 * 
	 * There is only one of these pages created upon creation of UserWizard.
	 */
	private class UserWizFrequencyPage extends SQLAnyBaseWizardPageController
	implements ItemListener, DocumentListener {
		private SybRadioButton sendThenCloseRadioButton;
		private SybRadioButton sendEveryRadioButton;
		private SQLAnyMaskedTextField sendEveryMaskedTextField;
		private SybRadioButton sendDailyRadioButton;
		private SQLAnyMaskedTextField sendDailyMaskedTextField;
		private SybMultiLineLabel sendTextMultiLineLabel;

		/*
		 * Creates the page.
		 *
		 * @param	dialogSupport the dialog support
		 */
		private UserWizFrequencyPage(SCDialogSupport dialogSupport) {

			super(dialogSupport,
				  ICON_SRUSER_WIZ,
				  Support.getString("USER_WIZ_WIZT_FREQUENCY"), //$NON-NLS-1$
				  Support.getString("USER_WIZ_WIZD_FREQUENCY"), //$NON-NLS-1$
				  16777312);

			sendTextMultiLineLabel = new SybMultiLineLabel(Support.getString("USER_WIZ_QUES_FREQUENCY")); //$NON-NLS-1$
			_panel.add(sendTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			sendThenCloseRadioButton = new SybRadioButton(Support.getString("USER_WIZ_RADB_SEND_THEN_CLOSE")); //$NON-NLS-1$
			sendEveryRadioButton = new SybRadioButton(Support.getString("USER_WIZ_RADB_SEND_EVERY")); //$NON-NLS-1$
			// Both fields use the same mask, so each holds two digits, a colon and two digits.
			sendEveryMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
			sendEveryMaskedTextField.setPreferredWidthToFit();
			sendDailyRadioButton = new SybRadioButton(Support.getString("USER_WIZ_RADB_SEND_DAILY")); //$NON-NLS-1$
			sendDailyMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
			sendDailyMaskedTextField.setPreferredWidthToFit();

			// Grouping makes the three options mutually exclusive, so the deploy branches see at
			// most one selected.
			SQLAnyButtonGroup.createButtonGroup(
				new SybRadioButton[] { sendThenCloseRadioButton, sendEveryRadioButton, sendDailyRadioButton });

			_panel.add(sendThenCloseRadioButton,	1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			_panel.add(sendEveryRadioButton,		1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
			_panel.add(sendEveryMaskedTextField,	2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,  0, 0);
			_panel.add(sendDailyRadioButton,		1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			_panel.add(sendDailyMaskedTextField,	2, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS,  0, 0);
			_panel.add(Box.createGlue(),			0, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		/*
		 * Initializes the send page.
		 */
		private void _init() {
			// Both defaults fill the mask completely. Choosing either timed option therefore keeps
			// the proceed buttons enabled until digits are cleared.
			sendEveryMaskedTextField.setText("01:00"); //$NON-NLS-1$
			sendDailyMaskedTextField.setText("12:00"); //$NON-NLS-1$

			sendThenCloseRadioButton.addItemListener(this);
			sendEveryRadioButton.addItemListener(this);
			sendEveryMaskedTextField.getDocument().addDocumentListener(this);
			sendDailyRadioButton.addItemListener(this);
			sendDailyMaskedTextField.getDocument().addDocumentListener(this);
		}
		
		/*
		 * Enables or disables this page's components depending upon their current values,
		 * and also enables or disable the dialog's buttons.
		 */
		public void enableComponents() {
			sendEveryMaskedTextField.setEnabled(sendEveryRadioButton.isSelected());
			sendDailyMaskedTextField.setEnabled(sendDailyRadioButton.isSelected());
	
			// Only the field of the selected option can block proceeding. An incomplete field
			// belonging to an unselected option is ignored, and "send then close" never blocks.
			if ((sendEveryRadioButton.isSelected() && !sendEveryMaskedTextField.isFullySpecified()) || (sendDailyRadioButton.isSelected() && !sendDailyMaskedTextField.isFullySpecified())) {
				setProceedButtonsEnabled(false);
			}
			else {
				setProceedButtonsEnabled(true);
			}		
		}
		
		/*
		 * Verifies the input on this page, namely, that the send every [HH:MM] and send each day
		 * at [HH:MM] times are valid 24-hour times.
		 * 
		 * @return	true if and only if the selected HH:MM time is valid, otherwise false
		 */
		public boolean verify() {
			
			// Only the selected option's time is range-checked. Send then close needs no time.
			if (sendEveryRadioButton.isSelected()) {
				if (!SQLAnyUtils.isValid24HourTime(sendEveryMaskedTextField.getText(false))) {
					Support.showError(getJDialog(), Support.getString("SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE")); //$NON-NLS-1$
					sendEveryMaskedTextField.requestFocusInWindow();
					return false;
				}
			}
			else if (sendDailyRadioButton.isSelected()) {
				if (!SQLAnyUtils.isValid24HourTime(sendDailyMaskedTextField.getText(false))) {
					Support.showError(getJDialog(), Support.getString("SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE")); //$NON-NLS-1$
					sendDailyMaskedTextField.requestFocusInWindow();
					return false;
				}
			}

			return true;
		}
		
		/*
		 * Deploys the contents of this page, namely, sets the new remote user's send frequency
		 * and time obtained from the selections on this page.
		 * 
		 * @return	true, unless the time could not be parsed
		 */
		public boolean deploy() {
			String sTimeFormat = null;
			byte frequency;
			Time time;

			try {
				// The daily option is tested first, but with grouped radio buttons only one branch
				// can apply.
				if (sendDailyRadioButton.isSelected()) {
					frequency = 3;	// daily
					sTimeFormat = sendDailyMaskedTextField.getText();
					// The parse is against the epoch day in the default time zone, so "01:00"
					// becomes a Time of 1970-01-01 01:00 local time, and only hour and minute
					// carry meaning. SimpleDateFormat is lenient by default and rolls over an hour
					// such as 25 rather than failing, so the range check in verify is what keeps
					// such times out.
					time = new Time(TIME_FORMAT.parse(sTimeFormat).getTime());
				}
				else if (sendEveryRadioButton.isSelected()) {
					frequency = 2;	// every HH:MM
					sTimeFormat = sendEveryMaskedTextField.getText();
					time = new Time(TIME_FORMAT.parse(sTimeFormat).getTime());
				}
				else {
					frequency = 1;	// send then close
					time = null;
				}
			}
			catch (ParseException e) {
				// A parse failure is reported with the create-failed message. Returning false
				// leaves the user's frequency and time as they were.
				Support.showDetailsError(getJDialog(), e, Support.getString("USER_ERRM_CREATE_FAILED")); //$NON-NLS-1$
				return false;
			}

			// Send then close stores a null time together with frequency 1.
			_user.setSendFrequency(frequency);
			_user.setSendTime(time);
			return true;
		}

		/*
		 * Releases any outstanding, invoking resources on any children.
		 */
		public void releaseResources() {
			sendThenCloseRadioButton.removeItemListener(this);
			sendEveryRadioButton.removeItemListener(this);
			sendEveryMaskedTextField.getDocument().removeDocumentListener(this);
			sendDailyRadioButton.removeItemListener(this);
			sendDailyMaskedTextField.getDocument().removeDocumentListener(this);
			// Every listener on the masked fields is detached before the fields are destroyed.
			sendEveryMaskedTextField.destroy();
			sendDailyMaskedTextField.destroy();
			super.releaseResources();
		}

		/*
		 * Invoked when an item has been selected or deselected by the user.
		 */
		public void itemStateChanged(ItemEvent e) {
			enableComponents();
		}

		/*
		 * Notification from the document that one or more of its attributes have changed.
		 */
		public void changedUpdate(DocumentEvent e) {
			enableComponents();
		}
		
		/*
		 * Notification from the document that some text has been inserted.
		 */
		public void insertUpdate(DocumentEvent e) {
			enableComponents();
		}
		
		/*
		 * Notification from the document that some text has been removed.
		 */
		public void removeUpdate(DocumentEvent e) {
			enableComponents();
		}

	} // UserWizFrequencyPage

	/*
	 * Implements the last wizard page for user, group and remote user, which provides
	 * for a comment/description to be added to the user.
	 * 
	 * There is only one of these pages created upon creation of UserWizard.
	 */
	private class UserWizCommentPage extends SQLAnyBaseWizardPageController {
		private SybLabel finishTextLabel;
		private SybLabel commentTextLabel;
		private SQLAnyTextArea commentTextArea;

		/*
		 * Creates main wizard page.
		 * 
		 * @param	dialogSupport the dialog support
		 */
		private UserWizCommentPage(SCDialogSupport dialogSupport) {

			// This is the last page for every type, and it carries the finish text set in _init.
			super(dialogSupport,
				  _icon,
				  Support.getString("USER_WIZ_WIZT_COMMENT"), //$NON-NLS-1$
				  Support.getString("USER_WIZ_WIZD_COMMENT"), //$NON-NLS-1$
				  16777280);

			commentTextArea = new SQLAnyTextArea();
			commentTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));

			commentTextLabel = new SybLabel();
			commentTextLabel.setLabelFor(commentTextArea);

			_panel.add(commentTextLabel,				1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,	GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(commentTextArea.getScrollPane(),	1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,  SQLAnyPanelConstants.INSETS,  0, 0);

			finishTextLabel = new SybLabel();
			_panel.add(finishTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

			_init();
		}

		/*
		 * Initializes the comment page, assigning text to the labels.
		 */
		private void _init() {
			// Each type gets its own prompt and finish sentence; types other than 1 and 3 use the
			// user texts.
			String plsKey, sendsKey;

			switch (_type) {
			case 1:
				plsKey = "USER_WIZ_SNTM_COMMENT_GROUP"; //$NON-NLS-1$
				sendsKey = "USER_WIZ_SENT_FINISH_GROUP"; //$NON-NLS-1$
				break;
			case 3:
				plsKey = "USER_WIZ_SNTM_COMMENT_REMOTE_USER"; //$NON-NLS-1$
				sendsKey = "USER_WIZ_SENT_FINISH_REMOTE_USER"; //$NON-NLS-1$
				break;
			default:
				plsKey = "USER_WIZ_SNTM_COMMENT_USER"; //$NON-NLS-1$
				sendsKey = "USER_WIZ_SENT_FINISH_USER"; //$NON-NLS-1$
			}

			commentTextLabel.setText(Support.getString(plsKey));
			finishTextLabel.setText(Support.getString(sendsKey));
		}

		/*
		 * Deploys the contents of this page, namely, sets the new user's comment obtained from
		 * the input on this page.
		 * 
		 * @return	true, always
		 */
		public boolean deploy() {
			// The comment is stored as typed, untrimmed, unlike the name and the address.
			_user.setComment(commentTextArea.getText());
			return true;
		}

		/*
		 * Releases any outstanding, invoking resources on any children.
		 */
		public void releaseResources() {
			super.releaseResources();
		}

	} // UserWizCommentPage

} // UserWizard
