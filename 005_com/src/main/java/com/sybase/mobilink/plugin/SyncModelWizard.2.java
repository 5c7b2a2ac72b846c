package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Wizard that collects a sync model's name, file location and schema-update choice. The results
 * are kept in the fields below and are read once the dialog is accepted.
 */
class SyncModelWizard extends SQLAnyBaseWizardDialogController
		implements StatusCallback {

	private static final ImageIcon ICON_SYNCMODEL_WIZ = SQLAnyImageLoader
			.getImageIcon("syncmodelwiz", 1005);

	/**
	 * Used to reject a model name that already exists and to supply the default save folder.
	 */
	private ProviderBO _syncModelSetBO;

	private DatabaseSyncModel _syncModel;

	// Set when the dialog data is accepted.
	private String _fileName; // complete path to the .mlsm file
	/**
	 * The fields from here to _updateRemoteSchema are written only by a page's verify(), after all
	 * of that page's checks pass.
	 */
	private String _modelName;
	private String _syncModelFolder;
	/**
	 * Together with _updateRemoteSchema, at least one of the two is always true once the update
	 * schema page has verified.
	 */
	private boolean _updateConsolidatedSchema;
	private boolean _updateRemoteSchema;

	/**
	 * Returned from onWizardNext() to jump straight to that page rather than the next one in
	 * order.
	 */
	private int _pkeyPageIndex;
	private int _consolidatedPageIndex;
	private int _remotePageIndex;

	private SQLAnyBaseWizardPageController _commentPage;
	private SQLAnyBaseWizardPageController _completionPage;

	/**
	 * Pages whose listeners are hooked up once, on first initialization.
	 */
	private interface Initializable {
		/**
		 * Registers the page's listeners. Calling it more than once must not register them twice.
		 */
		void init();
	}

	/**
	 * Class which contains the SyncModelWizard name page. In this page, users may
	 * specify the sync model name and destination folder.
	 */
	private class SyncModelWizNamePage extends SQLAnyBaseWizardPageController
			implements DocumentListener, Initializable {

		private boolean _init;

		private SQLAnyTextField _nameTextField;
		private SQLAnyFileNameEditor _folderFileNameEditor;
		private SybMultiLineLabel _welcomeTextMultiLineLabel;
		private SybMultiLineLabel _introTextMultiLineLabel;
		private SybMultiLineLabel _intro2TextMultiLineLabel;
		private SybMultiLineLabel _fileNameMultiLineLabel;
		private SybLabel _nameTextLabel;
		private SybLabel _folderTextLabel;
		private SybLabel _fileNameLabel;
		private SybLabel _continueLabel;

		private SyncModelWizNamePage(SCDialogSupport dialogSupport) {
			super(dialogSupport, ICON_SYNCMODEL_WIZ,
					Support.getString("SYNCMODEL_WIZ_WIZT_NAME"),
					Support.getString("SYNCMODEL_WIZ_WIZD_NAME"));

			_welcomeTextMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_WELCOME"));
			_introTextMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_INTRO"));
			_intro2TextMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_INTRO2"));
			_panel.add(_welcomeTextMultiLineLabel, 1, // x
					0, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_introTextMultiLineLabel, 1, // x
					1, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_intro2TextMultiLineLabel, 1, // x
					2, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			_nameTextField = new SQLAnyTextField();
			_nameTextField.setPreferredWidth(600);
			_nameTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_QUEM_NAME"));
			_nameTextLabel.setLabelFor(_nameTextField);
			_panel.add(_nameTextLabel, 1, // x
					3, // y
					0, // width
					1, // height
					0.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.NONE, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_nameTextField, 1, // x
					4, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			_folderFileNameEditor = new SQLAnyFileNameEditor((byte) 2,
					Support.getString("SYNCMODEL_WIZ_BTTN_BROWSE_MODEL_FOLDER"), 3);
			_folderFileNameEditor.getTextField().setPreferredWidth(400);
			_folderTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_QUEM_MODEL_FOLDER"));
			_folderTextLabel.setLabelFor(_folderFileNameEditor.getTextField());
			_panel.add(_folderTextLabel, 1, // x
					5, // y
					1, // width
					1, // height
					0.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.NONE, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_folderFileNameEditor, 1, // x
					6, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_fileNameMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_LABC_MODEL_FILE_PATH"));
			_fileNameLabel = new SybLabel();
			_panel.add(_fileNameMultiLineLabel, 1, // x
					7, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_fileNameLabel, 1, // x
					8, // y
					0, // width
					1, // height
					0.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS_LAST, 0, 0);

			// add glue to force the above components to top of panel
			_panel.add(Box.createGlue(), 1, // x
					9, // y
					0, // width
					1, // height
					0.0, // wx
					1.0, // wy
					GridBagConstraints.CENTER, // anchor
					GridBagConstraints.BOTH, // fill
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// Added below the glue row so it sits at the bottom of the page.
			_continueLabel = new SybLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_TO_CONTINUE_CLICK_NEXT"));
			_panel.add(_continueLabel, 1, // x
					10, // y
					0, // width
					1, // height
					0.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			init();
		}

		@Override
		public void init() {
			// Constructors call init(), so this guard keeps a later call from adding each listener
			// a second time.
			if (_init) {
				return;
			}
			_folderFileNameEditor.setDialogSupport(_dialogSupport);
			_nameTextField.getDocument().addDocumentListener(this);
			_folderFileNameEditor.addDocumentListener(this);
			_init = true;
		}

		public void refresh() {
			// Default the folder to the last save directory, or the user files directory.
			if (_folderFileNameEditor.getFileName().trim().length() <= 0) {
				String saveDirectory = _syncModelSetBO.getSaveDirectory();
				// A null or empty save directory falls back to the user files directory.
				if (saveDirectory == null || saveDirectory.length() <= 0) {
					saveDirectory = Support.getProviderBO().getUserFilesDirectory();
				}
				_folderFileNameEditor.setFileName(saveDirectory);
			}
		}

		public void enableComponents() {
			String name = _nameTextField.getText().trim();
			String folder = _folderFileNameEditor.getFileName();
			// Shows the path verify() will use. For example, folder "models" and name "orders"
			// give "models", then the platform separator, then "orders.mlsm".
			_fileNameLabel.setText(new StringBuilder().append(folder)
					.append(System.getProperty("file.separator")).append(name).append(".")
					.append("mlsm").toString());
			// Next/Finish stay disabled until the trimmed name and the folder are both non-empty.
			setProceedButtonsEnabled(name.length() > 0 && folder.length() > 0);
		}

		public boolean verify() {
			String name = _nameTextField.getText().trim();
			String folder = _folderFileNameEditor.getFileName();
			try {
				// The duplicate-name check runs before any folder is created, so a rejected name
				// never leaves a new directory behind.
				if (_syncModelSetBO.getItem(name) != null) {
					Support.showError(getJDialog(), Support.getString("SYNCMODEL_ERRM_NAME_EXISTS"));
					_nameTextField.requestFocusInWindow();
					return false;
				}
			} catch (SQLAnyException e) {
				// A lookup failure is reported and keeps the user on this page, the same as a
				// duplicate name.
				Support.showSQLAnyException(getJDialog(), e);
				return false;
			}
			if (!SQLAnyUtils.isExistingDirectory(folder)) {
				String question = MessageText.format(
						Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] { folder });
				// Any answer other than 0 keeps the user on the page without creating the folder.
				if (Support.showQuestionYesNo(getJDialog(), question) != 0) {
					return false;
				}
				if (!SQLAnyUtils.createDirectory(folder)) {
					Support.showError(getJDialog(), MessageText.format(
							Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] { folder }));
					_folderFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}
			_modelName = name;
			// The stored folder is trimmed, unlike the one shown in the path preview. _fileName is
			// built from this trimmed value.
			_syncModelFolder = _folderFileNameEditor.getFileName().trim();
			_fileName = new StringBuilder().append(_syncModelFolder)
					.append(System.getProperty("file.separator")).append(name).append(".")
					.append("mlsm").toString();
			return true;
		}

		@Override
		public boolean deploy() {
			// Uses the same trimmed text as _modelName.
			_syncModel.setName(_nameTextField.getText().trim());
			return true;
		}

		public void showHelp(boolean hasFocus) {
			Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_NAME", _dialogSupport, hasFocus);
		}

		@Override
		public int onWizardNext() {
			// -1 from the base class means stay on this page, so no jump is chosen.
			if (super.onWizardNext() == -1) {
				return -1;
			}

			int pageIndex;
			// Defaults to true, so the primary key page is shown until the user ticks its
			// do-not-show box. The key is written by SyncModelWizPkeyPage.deploy().
			if (Support.getBooleanPreference(Support.getProfile(), "ShowSyncModelWizPkeyPage", true)) {
				pageIndex = _pkeyPageIndex;
			} else {
				pageIndex = _consolidatedPageIndex;
			}

			return pageIndex;
		}

		@Override
		public void releaseResources() {
			// Removes the listeners added in init() before the base class releases the page.
			_nameTextField.getDocument().removeDocumentListener(this);
			_folderFileNameEditor.removeDocumentListener(this);
			super.releaseResources();
		}

		@Override
		public void changedUpdate(DocumentEvent e) {
			// Each edit to the name or folder refreshes the path preview and the button state. It
			// also marks the comment and completion pages to be rebuilt, since they may show the
			// name or path. insertUpdate and removeUpdate do the same.
			enableComponents();
			_commentPage.setRefresh();
			_completionPage.setRefresh();
		}

		@Override
		public void insertUpdate(DocumentEvent e) {
			enableComponents();
			_commentPage.setRefresh();
			_completionPage.setRefresh();
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			enableComponents();
			_commentPage.setRefresh();
			_completionPage.setRefresh();
		}
	}

	/**
	 * Class which contains the SyncModelWizard Update Schema page. In this page,
	 * users may specify which database schemas to update.
	 */
	private class SyncModelWizUpdateSchemaPage extends SQLAnyBaseWizardPageController {

		private SybMultiLineLabel _questionTextMultiLineLabel;
		private SybRadioButton _consolidatedRadioButton;
		private SybRadioButton _remoteRadioButton;
		private SybRadioButton _bothRadioButton;

		private SyncModelWizUpdateSchemaPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, ICON_SYNCMODEL_WIZ,
					Support.getString("SYNCMODEL_WIZ_WIZT_UPDATE_SCHEMA"),
					Support.getString("SYNCMODEL_WIZ_WIZD_UPDATE_SCHEMA"));

			_questionTextMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_QUES_UPDATE_SCHEMA"));
			_panel.add(_questionTextMultiLineLabel, 1, // x
					0, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			_consolidatedRadioButton = new SybRadioButton(
					Support.getString("SYNCMODEL_WIZ_RADB_UPDATE_SCHEMA_CONSOLIDATED"));
			_panel.add(_consolidatedRadioButton, 1, // x
					1, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			_remoteRadioButton = new SybRadioButton(
					Support.getString("SYNCMODEL_WIZ_RADB_UPDATE_SCHEMA_REMOTE"));
			_panel.add(_remoteRadioButton, 1, // x
					2, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			_bothRadioButton = new SybRadioButton(
					Support.getString("SYNCMODEL_WIZ_RADB_UPDATE_SCHEMA_BOTH"));
			_panel.add(_bothRadioButton, 1, // x
					3, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Groups the three buttons so that at most one is selected.
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _consolidatedRadioButton,
					_remoteRadioButton, _bothRadioButton, });

			// add glue to force the above components to top of panel
			_panel.add(Box.createGlue(), 1, // x
					4, // y
					0, // width
					1, // height
					0.0, // wx
					1.0, // wy
					GridBagConstraints.CENTER, // anchor
					GridBagConstraints.BOTH, // fill
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);
		}

		public boolean verify() {
			// Any state other than consolidated-only or remote-only counts as both. This includes
			// the case where no button is selected.
			if (_consolidatedRadioButton.isSelected()) {
				_updateConsolidatedSchema = true;
				_updateRemoteSchema = false;
			} else if (_remoteRadioButton.isSelected()) {
				_updateConsolidatedSchema = false;
				_updateRemoteSchema = true;
			} else {
				_updateConsolidatedSchema = true;
				_updateRemoteSchema = true;
			}
			return true;
		}

		@Override
		public boolean deploy() {
			return true;
		}

		public void showHelp(boolean hasFocus) {
			Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_UPDATE_SCHEMA", _dialogSupport, hasFocus);
		}

		@Override
		public int onWizardNext() {
			if (super.onWizardNext() == -1) {
				return -1;
			}

			int pageIndex;
			// Only the remote-only choice goes to the remote page. Consolidated and both go to the
			// consolidated page.
			if (_remoteRadioButton.isSelected()) {
				pageIndex = _remotePageIndex;
			} else {
				pageIndex = _consolidatedPageIndex;
			}

			return pageIndex;
		}
	}

	/**
	 * Class which contains the SyncModelWizard primary key requirement page. The
	 * page is only displayed if the user has not told us to not show it in the
	 * preferences.
	 */
	private class SyncModelWizPkeyPage extends SQLAnyBaseWizardPageController
			implements ActionListener, Initializable {

		private boolean _init;

		private SybMultiLineLabel _pkeyQuestionMultiLineLabel;
		private SybCheckBox _existingPkeyCheckBox;
		private SybMultiLineLabel _existingPkeyMultiLineLabel;
		private SybCheckBox _noUpdateCheckBox;
		private SybMultiLineLabel _noUpdateMultiLineLabel;
		private SybCheckBox _uniquePkeyCheckBox;
		private SybMultiLineLabel _uniquePkeyMultiLineLabel;
		private SybMultiLineLabel _uniquePkey2MultiLineLabel;
		private SybCheckBox _doNotShowCheckBox;

		/**
		 * Page that asks the user to confirm three primary key conditions before continuing. It is
		 * skipped when the ShowSyncModelWizPkeyPage preference is false.
		 */
		private SyncModelWizPkeyPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, ICON_SYNCMODEL_WIZ, Support.getString("SYNCMODEL_WIZ_WIZT_PKEY"),
					Support.getString("SYNCMODEL_WIZ_WIZD_PKEY"));

			_pkeyQuestionMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_QUES_PKEY"));
			_panel.add(_pkeyQuestionMultiLineLabel, 1, // x
					0, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			_existingPkeyCheckBox = new SybCheckBox(Support.getString("SYNCMODEL_WIZ_CHKB_PKEY_EXISTS"));
			_existingPkeyMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_PKEY_EXISTS"));
			_panel.add(_existingPkeyCheckBox, 1, // x
					1, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_existingPkeyMultiLineLabel, 1, // x
					2, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

			_noUpdateCheckBox = new SybCheckBox(Support.getString("SYNCMODEL_WIZ_CHKB_PKEY_NO_UPDATE"));
			_noUpdateMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_PKEY_NO_UPDATE"));
			_panel.add(_noUpdateCheckBox, 1, // x
					3, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_noUpdateMultiLineLabel, 1, // x
					4, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

			_uniquePkeyCheckBox = new SybCheckBox(Support.getString("SYNCMODEL_WIZ_CHKB_PKEY_UNIQUE"));
			_uniquePkeyMultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_PKEY_UNIQUE"));
			_uniquePkey2MultiLineLabel = new SybMultiLineLabel(
					Support.getString("SYNCMODEL_WIZ_SENT_PKEY_UNIQUE2"));
			_panel.add(_uniquePkeyCheckBox, 1, // x
					5, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(_uniquePkeyMultiLineLabel, 1, // x
					6, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
			_panel.add(_uniquePkey2MultiLineLabel, 1, // x
					7, // y
					0, // width
					1, // height
					1.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

			// add glue to force the above components to top of panel
			_panel.add(Box.createGlue(), 1, // x
					8, // y
					0, // width
					1, // height
					0.0, // wx
					1.0, // wy
					GridBagConstraints.CENTER, // anchor
					GridBagConstraints.BOTH, // fill
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			// Added below the glue row so it sits at the bottom of the page, apart from the
			// conditions.
			_doNotShowCheckBox = new SybCheckBox(
					Support.getString("SYNCMODEL_WIZ_CHKB_PKEY_DO_NOT_SHOW_AGAIN"));
			_panel.add(_doNotShowCheckBox, 1, // x
					9, // y
					0, // width
					1, // height
					0.0, // wx
					0.0, // wy
					GridBagConstraints.WEST, // anchor
					GridBagConstraints.HORIZONTAL, // fill
					SQLAnyPanelConstants.INSETS, 0, 0);

			init();
		}

		@Override
		public void init() {
			// Constructors call init(), so this guard keeps a later call from adding each listener
			// a second time.
			if (_init) {
				return;
			}
			_existingPkeyCheckBox.addActionListener(this);
			_noUpdateCheckBox.addActionListener(this);
			_uniquePkeyCheckBox.addActionListener(this);
			_doNotShowCheckBox.addActionListener(this);
			_init = true;
		}

		public void enableComponents() {
			// The user can proceed only when all three conditions are ticked. The do-not-show box
			// has no effect on the buttons.
			setProceedButtonsEnabled(_existingPkeyCheckBox.isSelected()
					&& _noUpdateCheckBox.isSelected() && _uniquePkeyCheckBox.isSelected());
		}

		@Override
		public boolean deploy() {
			// The preference is only ever set to false here. Leaving the box unticked does not set
			// it back to true.
			if (_doNotShowCheckBox.isSelected()) {
				Support.setBooleanPreference(Support.getProfile(),
						"ShowSyncModelWizPkeyPage", false);
			}
			return true;
		}

		public void showHelp(boolean hasFocus) {
			Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_PKEY", _dialogSupport, hasFocus);
		}

		@Override
		public void releaseResources() {
			// Removes the listeners added in init() before the base class releases the page.
			_existingPkeyCheckBox.removeActionListener(this);
			_noUpdateCheckBox.removeActionListener(this);
			_uniquePkeyCheckBox.removeActionListener(this);
			_doNotShowCheckBox.removeActionListener(this);
			super.releaseResources();
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// Called for every checkbox, including the do-not-show box, so the button state always
			// reflects the three condition boxes.
			enableComponents();
		}
	}
}
