/*
 * A modal dialog for typing a database option name and value and setting it on a user, either
 * permanently or temporarily. It shows its own three buttons instead of the standard ones. The two
 * set buttons are enabled by enableComponents only when both fields hold non-blank text. Each set
 * button calls _setOption with a scope flag, which fills the caller's DatabaseOption with the
 * trimmed name and value and passes it to User.setOption. After a successful set, or after Cancel,
 * the page closes the dialog and releases the dialog support itself. After an SAException it shows
 * the error and leaves the dialog open for another try.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.DatabaseOption;
import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Create user option dialog and page.
 */
class UserCreateOptionDialog extends SQLAnyBaseDialogController {

	private User _user;
	/**
	 * Supplied by the caller and changed in place: _setOption overwrites its name and value before
	 * each set attempt.
	 */
	private DatabaseOption _option;

	/**
	 * Shows this set option dialog.
	 *
	 * @param parent	the parent of the dialog.
	 * @param user		the user to set option on
	 */
	static boolean showDialog(Window parent, User user, DatabaseOption option) {
		SCDialogSupport dialogSupport =
				Support.createDialogSupport(parent);
		UserCreateOptionDialog dialogController =
				new UserCreateOptionDialog(dialogSupport, user, option);
		dialogSupport.setDialogController(dialogController);
		String key = "USER_CREATE_OPTION_DLG_WINT";
		dialogSupport.setTitle(Support.getString(key));
		dialogSupport.setResizable(true);
		// The standard buttons are off because the page's own Set and Cancel buttons close the
		// dialog through _closeDialog.
		dialogSupport.setStandardButtons(false);
		dialogSupport.setModal(true);
		// The result follows the flag given to closeDialog: true after a successful set, false
		// after Cancel.
		return dialogSupport.render();
	}

	/**
	 * Constructs a new UserCreateOptionDialog object.
	 *
	 * @param dialogSupport	the dialog support.
	 * @param user the user to set option on
	 */
	private UserCreateOptionDialog(SCDialogSupport dialogSupport,
			User user, DatabaseOption option) {
		super(dialogSupport, new SCPageController[1]);
		_user = user;
		_option = option;
		_pageControllers[0] = new UserCreateOptionDialogPage(dialogSupport);
	}

	/**
	 * Releases the resources used by this SQLAnyBaseDialogController.
	 */
	public void releaseResources() {
		_user = null;
		_option = null;
		super.releaseResources();
	}

	/**
	 * The only page; it listens to both text documents and all three buttons.
	 */
	private class UserCreateOptionDialogPage
			extends SQLAnyBasePageController implements DocumentListener,
	ActionListener {

		private SQLAnyTextField optionNameTextField;
		private SQLAnyTextField optionValueTextField;

		private SybButton setPermNowButton;
		private SybButton setTempNowButton;
		private SybButton cancelButton;

		private SybLabel newOptionTextLabel =
				new SybLabel(Support.getString(
				"USER_CREATE_OPTION_DLG_SENC_NEW_OPTION"));
		private SybLabel optionNameTextLabel;
		private SybLabel optionValueTextLabel;

		private SQLAnyGridBagPanel subPanel;

		/**
		 * Constructs a new UserCreateOptionDialogPage object.
		 */
		private UserCreateOptionDialogPage(SCDialogSupport dialogSupport) {
			super(dialogSupport);
			// Rows 0 to 4 hold the heading, the name, the value, the stretching glue and the
			// button bar.
			_panel.add(newOptionTextLabel, 0, 0, 0, 1, 1, 0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			optionNameTextField = new SQLAnyTextField();
			optionNameTextField.setPreferredWidth(200);
			optionNameTextLabel = new SybLabel(Support.getString(
					"USER_CREATE_OPTION_DLG_LBCM_OPTION_NAME"));
			optionNameTextLabel.setLabelFor(optionNameTextField);
			_panel.add(optionNameTextLabel, 0, 1, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(optionNameTextField, 1, 1, 1, 1, 1, 0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			optionValueTextField = new SQLAnyTextField();
			optionValueTextField.setPreferredWidth(200);
			optionValueTextLabel = new SybLabel(Support.getString(
					"USER_CREATE_OPTION_DLG_LBCM_OPTION_VALUE"));
			optionValueTextLabel.setLabelFor(optionValueTextField);
			_panel.add(optionValueTextLabel, 0, 2, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(optionValueTextField, 1, 2, 1, 1, 1, 0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

// add glue between input fields and buttons
			_panel.add(Box.createGlue(), 0, 3, 0, 1, 1, 1,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
			// This leading glue in column 0 has a weightx of 1, so it takes the spare width and
			// pushes the three buttons to the right.
			subPanel.add(Box.createGlue(), 0, 0, 1, 1, 1, 0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			setTempNowButton = new SybButton(Support.getString(
					"USER_CREATE_OPTION_DLG_BTTN_SET_TEMPORARY_NOW"));
			setPermNowButton = new SybButton(Support.getString(
					"USER_CREATE_OPTION_DLG_BTTN_SET_PERMANENT_NOW"));
			cancelButton = new SybButton(Support.getString(
					"BTTN_CANCEL"));

			subPanel.add(setTempNowButton, 1, 0, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(setPermNowButton, 2, 0, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(cancelButton, 3, 0, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			// Only the two set buttons share a width; Cancel keeps its own width.
			DialogUtils.makeComponentsSameWidth(new JComponent[] {
					setPermNowButton, setTempNowButton });

			_panel.add(subPanel, 0, 4, 0, 1, 1, 0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);
			_init();
		}

		private void _init() {
			optionNameTextField.getDocument().addDocumentListener(this);
			optionValueTextField.getDocument().addDocumentListener(this);
			setPermNowButton.addActionListener(this);
			setTempNowButton.addActionListener(this);
			cancelButton.addActionListener(this);
		}

		/**
		 * Enables/disables components on this page.
		 */
		public void enableComponents() {
			// Both trimmed texts must be non-empty; for example, the name "x" with a value of only
			// spaces leaves both set buttons disabled.
			boolean enabled = (optionNameTextField.getText().trim().length()
					> 0) && (optionValueTextField.getText().trim().length()
					> 0);
			setPermNowButton.setEnabled(enabled);
			setTempNowButton.setEnabled(enabled);
		}

		/**
		 * scope is true from the permanent button and false from the temporary one. The trimmed
		 * texts are stored in _option before the call, so a failed attempt leaves those values in
		 * it.
		 */
		private void _setOption(boolean scope) {
			try {
				_option.setName(optionNameTextField.getText().trim());
				_option.setValue(optionValueTextField.getText().trim());
				_user.setOption(_option, scope);
			} catch (SAException e) {
				Support.showSAException(getJDialog(), e, Support.getString(
						"USER_ERRM_SET_OPTION_FAILED"));
				// Returning early skips _closeDialog, so the user can correct the input and try
				// again.
				return;
			}
			_closeDialog(true);
		}

		private void _closeDialog(boolean ok) {
			// The dialog is closed first, then the dialog support releases its resources.
			_dialogSupport.closeDialog(ok);
			_dialogSupport.releaseResources();
		}

		/**
		 * Releases the resources used by this page.
		 */
		public void releaseResources() {
			// Removes exactly the listeners that _init added.
			optionNameTextField.getDocument().removeDocumentListener(this);
			optionValueTextField.getDocument().removeDocumentListener(this);
			setPermNowButton.removeActionListener(this);
			setTempNowButton.removeActionListener(this);
			cancelButton.removeActionListener(this);
			super.releaseResources();
		}

// ActionListener interface methods

		/**
		 * Implementation of method the ActionListener interface.
		 */
		public void actionPerformed(ActionEvent event) {
			// The buttons are told apart by identity; an event from any other source does nothing.
			Object source = event.getSource();
			if (source == setPermNowButton) {
				_setOption(true);
			} else if (source == setTempNowButton) {
				_setOption(false);
			} else if (source == cancelButton) {
				_closeDialog(false);
			}
		}

// DocumentListener interface methods

		/**
		 * Invoked when an attribute or set of attributes changes.
		 */
		public void changedUpdate(DocumentEvent event) {
			// Any edit to either field re-evaluates whether the set buttons are enabled.
			enableComponents();
		}

		/**
		 * Invoked when text has been inserted into this DocumentListener.
		 */
		public void insertUpdate(DocumentEvent event) {
			enableComponents();
		}

		/**
		 * Invoked when text has been removed from this DocumentListener.
		 */
		public void removeUpdate(DocumentEvent event) {
			enableComponents();
		}
	}
}
