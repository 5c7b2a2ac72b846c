/*
 * A modal dialog that makes a database user a SQL Remote remote user, or sets it as the
 * consolidated user, by collecting a message type, an address and a send frequency. showDialogs
 * opens one dialog per selected user in turn and shares an ObjectRef through which each dialog
 * reports whether its change was applied; if any was, the user list and the remote-user list are
 * refreshed once at the end. The constructor opens an edit session on the User with beginModify,
 * which cancel ends with cancelModify. The page's deploy validates the inputs, then either commits
 * them through doModify or passes them to setConsolidatedUserBO. Every text or radio change
 * re-runs enableComponents to decide whether OK is enabled.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.User;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Change to remote user dialog and page.
 */
class UserChangeToRemoteDialog extends SQLAnyBaseDialogController {

	/**
	 * Parses the HH:mm text of either masked field into a Date whose millisecond value becomes the
	 * send time; "01:00" parses to one o'clock on the epoch day in the default time zone.
	 */
	private static final DateFormat TIME_FORMAT;
	/**
	 * Input mask shared by both time fields; it has the same two-part HH:mm shape that TIME_FORMAT
	 * parses.
	 */
	private static final String STR_MASK = "##:##";

	static {
		TIME_FORMAT = new SimpleDateFormat("HH:mm");
	}

	/**
	 * Source of the User being edited, of the user set used on the consolidated path, and of the
	 * message types offered in the combo box.
	 */
	private UserBO _userBO;

	private User _user;
	/**
	 * Chooses the mode: it picks the title, the help topic, the failure text, and whether deploy
	 * calls setConsolidatedUserBO or edits the User directly.
	 */
	private boolean _setConsolidated;

	/**
	 * Holder owned by the caller; only the remote path of deploy writes Boolean.TRUE into it, when
	 * doModify returns true.
	 */
	private ObjectRef _wasModified;

	/**
	 * Shows this user set to remote (or consolidated) dialog.
	 *
	 * @param parent	the parent of the dialog.
	 * @param userBOs	the user BOs.
	 * @param toSetConsolidated	true, if this is being set to consolidated;
	 * false, if being set to remote.
	 */
	static void showDialogs(Window parent, ArrayList userBOs,
			boolean toSetConsolidated) {

		boolean wasModified = false;
		ObjectRef returnWasModified = new ObjectRef();
		UserBO userBO = null;
		// The flag is reset to FALSE before each dialog so one user's result never carries over
		// into the next user's check.
		for (int i = 0, num_users = userBOs.size(); i < num_users; ++i) {
			userBO = (UserBO)userBOs.get(i);
			returnWasModified.object = Boolean.FALSE;
			showDialog(parent, userBO, toSetConsolidated, returnWasModified);
			// An identity test is enough here, because deploy stores the Boolean.TRUE constant
			// itself.
			if (returnWasModified.object == Boolean.TRUE) {
				wasModified = true;
			}
		}

		// The refresh runs once, after all the dialogs. The database is reached through the last
		// user in the list. With an empty list wasModified stays false, so the null userBO is
		// never dereferenced.
		if (wasModified) {
			DatabaseBO databaseBO = userBO.getUserSetBO().getDatabaseBO();
			databaseBO.getUserSetBO().refresh();
			databaseBO.getSQLRemoteUserSetBO().refresh();
		}

	}

	/**
	 * Shows this user set to remote (or consolidated) dialog.
	 *
	 * @param parent	the parent of the dialog.
	 * @param userBO	the user BO.
	 * @param toSetConsolidated	true, if this is being set to consolidated;
	 * false, if being set to remote.
	 *
	 * @return boolean indicates whether dialog was commited (true) or cancelled(false)
	 */
	static boolean showDialog(Window parent, UserBO userBO, boolean toSetConsolidated,
			ObjectRef wasModified) {
		SCDialogSupport dialogSupport =	Support.createDialogSupport(parent);
		String key;
		// The constructor can throw, since it loads the message types and calls beginModify; in
		// that case the error is shown and false is returned without rendering anything.
		try {
			UserChangeToRemoteDialog dialogController =
					new UserChangeToRemoteDialog(dialogSupport, userBO,
							toSetConsolidated, wasModified);
			dialogSupport.setDialogController(dialogController);
			key = toSetConsolidated ? "USER_CHANGE_REMOTE_DLG_WINT_CONSOLIDATED"
					: "USER_CHANGE_REMOTE_DLG_WINT_REMOTE";
		} catch (SQLAnyException e) {
			Support.handleSQLAnyException(parent, e);
			return false;
		}
		dialogSupport.setTitle(Support.getString(key));
		dialogSupport.setResizable(true);
		// Standard buttons are used, and the page turns the OK button on and off through
		// setOkButtonEnabled.
		dialogSupport.setStandardButtons(true);
		dialogSupport.setModal(true);
		return dialogSupport.render();
	}

	/**
	 * Constructs a new UserChangeToRemoteDialog object.
	 *
	 * @param dialogSupport	the dialog support.
	 * @param userBO the user bo
	 * @param toSetConsolidated	true, if this is being set to consolidated;
	 * false, if being set to remote.
	 */
	private UserChangeToRemoteDialog(SCDialogSupport dialogSupport,
			UserBO  userBO, boolean toSetConsolidated, ObjectRef wasModified)
			throws SQLAnyException
	{
		// A one-page dialog; the single slot is filled once the fields the page depends on are
		// set.
		super(dialogSupport, new SCPageController[1]);
		_userBO = userBO;
		_user = userBO.getUser();
		_setConsolidated = toSetConsolidated;
		_wasModified = wasModified;
		// The page is built after _userBO and _user are assigned, because its _init reads both of
		// them.
		_pageControllers[0] = new UserChangeToRemoteDialogPage(dialogSupport);
		// Begins the edit session; the remote path in deploy commits it with doModify and cancel
		// discards it.
		_user.beginModify();		
	}

	/**
	 * Cancels this dialog.
	 *
	 * @return true
	 */
	public boolean cancel() {
		// Drops any pending property changes on the User; this method always returns true.
		_user.cancelModify();
		return true;
	}

	/**
	 * Releases the resources used by this SQLAnyBaseDialogController.
	 */
	public void releaseResources() {
		_userBO = null;
		_user = null;
		_wasModified = null;
		super.releaseResources();
	}

	/**
	 * The one page of the dialog. It registers itself as the listener on its radio buttons and
	 * text documents, so every change re-runs enableComponents.
	 */
	private class UserChangeToRemoteDialogPage
			extends SQLAnyBasePageController implements ItemListener,
			DocumentListener {

		private SybLabel userNameLabel;
		private SQLAnyComboBox messageTypeComboBox;
		private SQLAnyTextField addressTextField;
		private SybRadioButton sendThenCloseRadioButton;
		private SybRadioButton sendEveryRadioButton;
		private SQLAnyMaskedTextField sendEveryMaskedTextField;
		private SybRadioButton sendDailyRadioButton;
		private SQLAnyMaskedTextField sendDailyMaskedTextField;

		private SybLabel userNameTextLabel =
				new SybLabel(Support.getString("LABC_USER"));
		private SybLabel messageTypeTextLabel;
		private SybLabel addressTextLabel;
		private SybLabel sendFrequencyTextLabel;

		private SQLAnyGridBagPanel subPanel;

		/**
		 * Constructs a new UserChangeToRemoteDialogPage object.
		 */
		private UserChangeToRemoteDialogPage(SCDialogSupport dialogSupport)
				throws SQLAnyException {

			super(dialogSupport);

			userNameLabel = new SybLabel();
			// Column 0 holds the labels and column 1 the inputs, with rows 0 to 4 for the user
			// name, message type, address, send frequency and a vertical glue row.
			_panel.add(userNameTextLabel, 0, 0, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(userNameLabel, 1, 0, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			messageTypeComboBox = new SQLAnyComboBox();
			messageTypeTextLabel = new SybLabel(Support.getString(
					"USER_CHANGE_REMOTE_DLG_LBCM_MESSAGE_TYPE"));
			messageTypeTextLabel.setLabelFor(messageTypeComboBox);
			_panel.add(messageTypeTextLabel, 0, 1, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(messageTypeComboBox, 1, 1, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);

			addressTextField = new SQLAnyTextField();
			addressTextField.setPreferredWidth(250);
			addressTextLabel = new SybLabel(Support.getString(
					"USER_CHANGE_REMOTE_DLG_LBCM_ADDRESS"));
			addressTextLabel.setLabelFor(addressTextField);
			_panel.add(addressTextLabel, 0, 2, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			// A grid width of 0 is GridBagConstraints.REMAINDER, and a weightx of 1 lets the
			// address field stretch across the rest of the row.
			_panel.add(addressTextField, 1, 2, 0, 1, 1, 0,
					GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
					SQLAnyPanelConstants.INSETS, 0, 0);

			sendFrequencyTextLabel = new SybLabel(
					Support.getString("LABC_SEND_FREQUENCY"));
			// NORTHWEST anchoring keeps the label level with the top of the taller radio-button
			// block beside it.
			_panel.add(sendFrequencyTextLabel, 0, 3, 1, 1, 0, 0,
					GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

			subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
			sendThenCloseRadioButton = new SybRadioButton(
					Support.getString("USER_CHANGE_REMOTE_DLG_RADB_SEND_THEN_CLOSE"));
			sendEveryRadioButton = new SybRadioButton(
					Support.getString("USER_CHANGE_REMOTE_DLG_RADB_SEND_EVERY"));
			sendEveryMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
			sendEveryMaskedTextField.setPreferredWidthToFit();
			sendDailyRadioButton = new SybRadioButton(
					Support.getString("USER_CHANGE_REMOTE_DLG_RADB_SEND_DAILY"));
			sendDailyMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
			sendDailyMaskedTextField.setPreferredWidthToFit();

			// Grouping the buttons makes the three send choices mutually exclusive, so at most one
			// frequency branch in deploy applies.
			SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
					sendThenCloseRadioButton, sendEveryRadioButton,
					sendDailyRadioButton});

			subPanel.add(sendThenCloseRadioButton, 0, 0, 0, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
			subPanel.add(sendEveryRadioButton, 0, 1, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
			subPanel.add(sendEveryMaskedTextField, 1, 1, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			subPanel.add(sendDailyRadioButton, 0, 2, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS_LAST, 0, 0);
			subPanel.add(sendDailyMaskedTextField, 1, 2, 1, 1, 0, 0,
					GridBagConstraints.WEST, GridBagConstraints.NONE,
					SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(subPanel, 1, 3, 0, 1, 0, 0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE,
					0, 0);
			// The glue row has a weighty of 1, so it absorbs extra height when the dialog is
			// resized and keeps the other rows at the top.
			_panel.add(Box.createGlue(), 0, 4, 0, 1, 0, 1,
					GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
					SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		private void _init() throws SQLAnyException {
			// Fills the combo box from the message-type set of the remote-user set; deploy later
			// reads the chosen entry with getSelectedString.
			messageTypeComboBox.setModel(new DefaultComboBoxModel(_userBO.
					getSQLRemoteUserSetBO().getMessageTypeSetBO().
					getIconTextUserDataItems(1)));
			// These default times are fully specified, so choosing either timed option does not
			// disable OK on its own.
			sendEveryMaskedTextField.setText("01:00");
			sendDailyMaskedTextField.setText("12:00");
			// The listeners are added after the default texts are set, so filling in those
			// defaults does not fire enableComponents.
			userNameLabel.setText(_user.getName());

// register listeners
			addressTextField.getDocument().addDocumentListener(this);
			sendThenCloseRadioButton.addItemListener(this);
			sendEveryRadioButton.addItemListener(this);
			sendEveryMaskedTextField.getDocument().addDocumentListener(this);
			sendDailyRadioButton.addItemListener(this);
			sendDailyMaskedTextField.getDocument().addDocumentListener(this);
		}

		/**
		 * Enables/disables components on this page.
		 */
		public void enableComponents() {
			// Each time field is editable only while its own radio button is selected.
			sendEveryMaskedTextField.setEnabled(
					sendEveryRadioButton.isSelected());
			sendDailyMaskedTextField.setEnabled(
					sendDailyRadioButton.isSelected());

			// OK needs a non-blank address, and a completely filled mask only for the timed option
			// that is selected. For example, the address "x" with "Send every" and a half-typed
			// time disables OK. "Send then close", or no selection at all, needs only the address.
			if (addressTextField.getText().trim().length() != 0 &&
					(sendEveryRadioButton.isSelected() == false ||
					sendEveryMaskedTextField.isFullySpecified()) &&
					(sendDailyRadioButton.isSelected() == false ||
					sendDailyMaskedTextField.isFullySpecified())) {

				setOkButtonEnabled(true);
			}
			else {
				setOkButtonEnabled(false);
			}
		}

		/**
		 * Returning false keeps the dialog open, with focus on the field that failed validation;
		 * the address is checked again here even though the OK rule already requires it.
		 */
		public boolean deploy() {
			UserSetBO userSetBO = _userBO.getUserSetBO();
			if (addressTextField.getText().trim().length() == 0) {
// the address cannot be empty so show an error
// and allow the user to go back and correct it
				Support.showError(getJDialog(),
						Support.getString("SRUSER_ERRM_ADDRESS_EMPTY"));
				addressTextField.requestFocusInWindow();
				return false;
			}
			// The mask only checks the shape of the text, while isValid24HourTime judges the
			// value. Only the field of the selected option is checked.
			if (sendEveryRadioButton.isSelected()) {
				if (SQLAnyUtils.isValid24HourTime(
						sendEveryMaskedTextField.getText(false))
									== false) {
					Support.showError(getJDialog(),
							Support.getString(
							"SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE"));
					sendEveryMaskedTextField.requestFocusInWindow();
					return false;
				}
			}
			else if (sendDailyRadioButton.isSelected()) {
				if (SQLAnyUtils.isValid24HourTime(
						sendDailyMaskedTextField.getText(false)) == false) {
					Support.showError(getJDialog(),
							Support.getString(
							"SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE"));
					sendDailyMaskedTextField.requestFocusInWindow();
					return false;
				}
			}

			try {
				String messageType = messageTypeComboBox.
					getSelectedString();
				String address = addressTextField.getText().trim();
				int sendFrequency;
				java.sql.Time sendTime;
				// The branch gives the frequency code: 3 for daily with its time, 2 for send-every
				// with its interval, and 1 with no time otherwise.
				if (sendDailyRadioButton.isSelected()) {
					sendFrequency = 3;
					sendTime = new java.sql.Time(TIME_FORMAT.parse(
							sendDailyMaskedTextField.getText()).getTime());
				}
				else if (sendEveryRadioButton.isSelected()) {
					sendFrequency = 2;
					sendTime = new java.sql.Time(TIME_FORMAT.parse(
							sendEveryMaskedTextField.getText()).getTime());
				}
				else {
					sendFrequency = 1;
					sendTime = null;
				}
				// The consolidated path hands all the values to the user set in one call; the
				// remote path sets each property on the User and commits with doModify.
				if (_setConsolidated) {
					userSetBO.setConsolidatedUserBO(_userBO, messageType, address, (byte)sendFrequency, sendTime);
				} else {
					_user.setRemote(true);
					_user.setMessageType(messageType);
					_user.setAddress(address);
					_user.setSendFrequency((byte)sendFrequency);
					_user.setSendTime(sendTime);
					if (_user.doModify()) {
						_wasModified.object = Boolean.TRUE;
					}
				}				
			}
			catch (SQLAnyException e) {
				// Each failure is reported to the user, yet deploy returns true here, the same as
				// on success.
				Support.showSQLAnyException(getJDialog(), e);
				return true;
			}
			catch (SAException e) {
				Support.showSAException(getJDialog(), e, Support.getString(
						_setConsolidated ?
						"USER_ERRM_SET_CONSOLIDATED_FAILED" :
						"USER_ERRM_SET_REMOTE_FAILED"));
				return true;
			}
			catch (ParseException e) {
				Support.showDetailsError(getJDialog(), e, Support.getString(
						_setConsolidated ?
						"USER_ERRM_SET_CONSOLIDATED_FAILED" :
						"USER_ERRM_SET_REMOTE_FAILED"));
				return true;
			}
			return true;
		}

		/**
		 * The help topic follows the same mode flag as the title.
		 */
		public void showHelp(boolean modal) {
			Support.showHelpIndex(_setConsolidated ?
					"HELP_SA_USER_CHANGE_REMOTE_DLG_CONSOLIDATED" :
					"HELP_SA_USER_CHANGE_REMOTE_DLG_REMOTE",
					_dialogSupport, modal);
		}

		/**
		 * Detaches every listener added in _init before destroying the two masked fields and
		 * releasing the base page.
		 */
		public void releaseResources() {
			addressTextField.getDocument().removeDocumentListener(this);
			sendThenCloseRadioButton.removeItemListener(this);
			sendEveryRadioButton.removeItemListener(this);
			sendEveryMaskedTextField.getDocument().removeDocumentListener(this);
			sendDailyRadioButton.removeItemListener(this);
			sendDailyMaskedTextField.getDocument().removeDocumentListener(this);
			sendEveryMaskedTextField.destroy();
			sendDailyMaskedTextField.destroy();
			super.releaseResources();
		}

// ItemListener interface methods

		/**
		 * Invoked when an item's state changes.
		 */
		public void itemStateChanged(ItemEvent event) {
			// A radio change can enable a time field and change the OK rule, so the whole state is
			// recomputed.
			enableComponents();
		}

// DocumentListener interface methods

		/**
		 * Invoked when an attribute or set of attributes changes.
		 */
		public void changedUpdate(DocumentEvent event) {
			// Every kind of document event funnels into the same recomputation.
			enableComponents();
		}

		/**
		 * Invoked when the document has had some characters inserted.
		 */
		public void insertUpdate(DocumentEvent event) {
			enableComponents();
		}

		/**
		 * Invoked when some characters are to be removed from the document.
		 */
		public void removeUpdate(DocumentEvent event) {
			enableComponents();
		}

	}

}
