package com.sybase.asa.plugin;

import com.sybase.asa.ConnectedUser;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
**	Controller for the Connected User disconnect dialog.
*/
 class ConnectedUserDisconnectDialog extends SQLAnyBaseDialogController {

	private ConnectedUserBO _connectedUserBO;

	/**
	 * This is the caller's array. deploy stores the user id at index 0 and the password at index
	 * 1, so it needs a length of at least 2.
	 */
	private String[] _uidpwd;

	private ConnectedUser _connectedUser;

	/**
	**	Shows a modal dialog asking for the user id and password used
	**	to drop the connection of the specified connected user.
	**	@param	parent			Window used as the parent for the dialog.
	**	@param	connectedUserBO			ConnectedUserBO used to drop connection.
	**	@param	uidpwd			Receives the user id and password.
	*/
	static boolean showDialog(Window parent, ConnectedUserBO connectedUserBO, String[] uidpwd)
	{
		// The dialog is modal, so render returns only once it closes. ConnectedUserBO treats false
		// as a cancel and drops nothing.
		SCDialogSupport dialog = Support.createDialogSupport(parent);

		dialog.setDialogController(new ConnectedUserDisconnectDialog(dialog, connectedUserBO, uidpwd));
		dialog.setTitle(Support.getString("CONNUSER_DISCONNECT_DLG_WINT"));
		dialog.setResizable(true);
		dialog.setStandardButtons(true);
		dialog.setHelpButton(false);
		dialog.setModal(true);

		return dialog.render();
	}   // End showDialog(Window, ConnectedUserBO, String[]).

	/**
	**	Constructor
	**	@see	#showDialog(Window, ConnectedUserBO, String[]).
	**	@param	dialog			Associated dialog.
	**	@param	connectedUserBO			ConnectedUserBO used to drop connection.
	**	@param	uidpwd			Receives the user id and password.
	*/
	private ConnectedUserDisconnectDialog(SCDialogSupport dialog, ConnectedUserBO connectedUserBO, String[] uidpwd)
	{
		// The one-slot page array is filled in below, once the page controller exists.
		super(dialog, new SCPageController[1]);

		_connectedUserBO = connectedUserBO;
		_uidpwd = uidpwd;
		_connectedUser = connectedUserBO.getConnectedUser();

		_pageControllers[0] = new ConnectedUserDisconnectDialogPage(dialog);
	}

	public void releaseResources()
	{
		_connectedUserBO = null;
		_uidpwd = null;
		_connectedUser = null;

		super.releaseResources();
	}

	/**
	**	Controller for the Connected User disconnect dialog page.
	*/
	private class ConnectedUserDisconnectDialogPage extends SQLAnyBasePageController implements DocumentListener {

		private SybMultiLineLabel disconnectMultiLineLabel = new SybMultiLineLabel();

		private SQLAnyTextField userTextField;

		private SQLAnyPasswordField passwordTextField;

		private SybLabel userTextLabel;

		private SybLabel passwordTextLabel;

		/**
		**	Constructor.
		**	@param	parent			Dialog support.
		*/
		private ConnectedUserDisconnectDialogPage(SCDialogSupport parent)
		{
			super(parent);

			// A width of 0 is GridBagConstraints.REMAINDER, so the message label spans both the
			// label and field columns.
			_panel.add(disconnectMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			userTextField = new SQLAnyTextField();
			userTextField.setPreferredWidth(300);
			userTextLabel = new SybLabel(Support.getString("CONNUSER_DISCONNECT_DLG_LBCM_USER"));
			userTextLabel.setLabelFor(userTextField);
			_panel.add(userTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(userTextField, 1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			passwordTextField = new SQLAnyPasswordField();
			passwordTextField.setPreferredWidth(300);
			passwordTextLabel = new SybLabel(Support.getString("CONNUSER_DISCONNECT_DLG_LBCM_PASSWORD"));
			passwordTextLabel.setLabelFor(passwordTextField);
			_panel.add(passwordTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
			_panel.add(passwordTextField, 1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

			// The glue takes all extra height (both weights are 1.0), so the rows stay at the top
			// when the resizable dialog grows.
			_panel.add(Box.createGlue(), 0, 3, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

			_init();
		}

		/**
		**	Initialize.
		*/
		private void _init()
		{
			// The format arguments are, in order, database name, connection id and user id. Both
			// forms of reference read the same outer field.
			disconnectMultiLineLabel.setText(MessageText.format(Support.getString("CONNUSER_DISCONNECT_DLG_SENT_DISCONNECT"), new Object[] {_connectedUser.getDatabaseName(),
																																	String.valueOf(ConnectedUserDisconnectDialog.this._connectedUser.getConnectionId()),
																																	_connectedUser.getUserId() }));

			// These listeners keep the OK button in step with the fields on every edit.
			// releaseResources removes them.
			userTextField.getDocument().addDocumentListener(this);
			passwordTextField.getDocument().addDocumentListener(this);
		}   // End _init().

		public void enableComponents()
		{
			// OK is enabled only when the trimmed user id is non-empty and the password has at
			// least one character. The password is not trimmed, so spaces alone count.
			setOkButtonEnabled(userTextField.getText().trim().length() > 0 && passwordTextField.getPasswordString().length() > 0);
		}   // End enableComponents().

		public boolean deploy()
		{
			// The user id is stored trimmed, while the password is stored exactly as typed.
			_uidpwd[0] = userTextField.getText().trim();
			_uidpwd[1] = passwordTextField.getPasswordString();

			return true;
		}   // End deploy().

		public void releaseResources()
		{
			// Detaching these listeners stops the field documents from keeping a reference to this
			// page after release.
			userTextField.getDocument().removeDocumentListener(this);
			passwordTextField.getDocument().removeDocumentListener(this);

			super.releaseResources();
		}   // End releaseResources().

		public void changedUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void insertUpdate(DocumentEvent e)
		{
			enableComponents();
		}

		public void removeUpdate(DocumentEvent e)
		{
			enableComponents();
		}

	}   // End class ConnectedUserDisconnectDialogPage.
	
}   // End class ConnectedUserDisconnectDialog.
