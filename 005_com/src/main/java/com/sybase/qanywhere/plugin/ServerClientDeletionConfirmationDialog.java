/*
 * Asks the user to confirm deleting a client from a server message store, showing a warning with
 * the client name, a No/Yes radio pair, and two checkboxes for deleting messages sent to and from
 * that client. Each constructor builds the controls, shows the dialog and then unhooks the
 * listeners. Callers read the three should methods after the constructor returns. Toggling either
 * radio button enables the checkboxes only while Yes is selected, and the OK button copies the
 * choices into the result flags.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

class ServerClientDeletionConfirmationDialog extends SybModalDialog implements ActionListener, ItemListener {
	/**
	 * The three result flags keep their false defaults unless the OK action runs, and the two
	 * message flags are written only when Yes is chosen.
	 */
	private boolean _deleteClient = false;
	private boolean _deleteMessagesToClient = false;
	private boolean _deleteMessagesFromClient = false;
	private SybRadioButton _yes = null;
	private SybRadioButton _no = null;
	private SybCheckBox _deleteTo = null;
	private SybCheckBox _deleteFrom = null;
	private SybButton _ok = null;
	
	ServerClientDeletionConfirmationDialog(JDialog parent, String client) {
		super(parent);
		createUI(parent, client);
		setVisible(true);
		// destroyUI clears _yes and _ok, which actionPerformed reads, so it has to run only after
		// the dialog has been shown and dismissed.
		destroyUI();
	}
	
	ServerClientDeletionConfirmationDialog(JFrame parent, String client) {
		super(parent);
		createUI(parent, client);
		setVisible(true);
		destroyUI();
	}
	
	boolean shouldDeleteClient() {
		return _deleteClient;
	}
	boolean shouldDeleteMessagesToClient() {
		return _deleteMessagesToClient;
	}
	boolean shouldDeleteMessagesFromClient() {
		return _deleteMessagesFromClient;
	}
	
	private void createUI(Window parent, String client) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = 0;
		gbc.gridx = 0;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		// This single Insets object is changed between adds, which is harmless because
		// GridBagLayout stores its own copy of each constraints object, insets included.
		gbc.insets = new Insets(0, 0, 5, 5);
		JPanel p = new JPanel();
		p.setLayout(new GridBagLayout());
		p.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		SybLabel icon = new SybLabel(UIManager.getIcon("OptionPane.warningIcon"));
		SybMultiLineLabel label = new SybMultiLineLabel(MessageText.format(Support.getString("SRVR_CLIENT_DEL_TEXT"),
				new Object[] { client }));
		gbc.anchor = GridBagConstraints.PAGE_START;
		p.add(icon, gbc);
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.gridx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		p.add(label, gbc);
		gbc.gridx = 0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridy++;
		_no = new SybRadioButton(Support.getString("SRVR_CLIENT_DEL_NO"));
		_yes = new SybRadioButton(Support.getString("SRVR_CLIENT_DEL_YES"));
		ButtonGroup bg = new ButtonGroup();
		bg.add(_no);
		bg.add(_yes);
		// No starts selected, so the default answer keeps the client, and enableControls below
		// leaves both checkboxes disabled at first.
		_no.setSelected(true);
		_yes.addItemListener(this);
		_no.addItemListener(this);
		// Grid rows: icon and message at 0, No at 1, Yes at 2, the checkboxes at 3 and 4, and OK
		// at 5. A left inset of 40 indents the radio buttons under the message.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets.left = 40;
		gbc.insets.bottom = 0;
		p.add(_no, gbc);
		gbc.gridy++;
		p.add(_yes, gbc);
		gbc.gridy++;
		_deleteTo = new SybCheckBox(MessageText.format(Support.getString("SRVR_CLIENT_DEL_MSGS_TO_CLIENT"),
				new Object[] { client }));
		_deleteFrom = new SybCheckBox(MessageText.format(Support.getString("SRVR_CLIENT_DEL_MSGS_FROM_CLIENT"),
				new Object[] { client }));
		// 40 + 20 = 60, so the checkboxes sit one step further in than the radio buttons, under
		// Yes.
		gbc.insets.left = gbc.insets.left+20;
		p.add(_deleteTo, gbc);
		gbc.gridy++;
		p.add(_deleteFrom, gbc);
		gbc.gridy++;
		_ok = new SybButton(Support.getString("SRVR_CLIENT_DEL_OK"));
		_ok.addActionListener(this);
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets.top = 10;
		gbc.insets.left = 0;
		gbc.insets.right = 0;
		gbc.weightx = 1.0;
		p.add(_ok, gbc);
		enableControls();
		getContentPane().add(p);
		setTitle(Support.getString("LABL_CONFIRM"));
		pack();
		setResizable(false);
		setLocationRelativeTo(parent);
	}
	
	private void destroyUI() {
		_yes.removeItemListener(this);
		_yes = null;
		_no.removeItemListener(this);
		_no = null;
		_ok.removeActionListener(this);
		_ok = null;
		DialogUtils.removeComponents(this);
	}
	
	private void enableControls() {
		// Called once while the dialog is built and again on every item change of either radio
		// button, so the checkboxes can only be ticked while Yes is selected.
		boolean enable = _yes.isSelected();
		_deleteFrom.setEnabled(enable);
		_deleteTo.setEnabled(enable);
	}

	public void actionPerformed(ActionEvent event) {
		// Only the OK button has this listener. If No is selected, _deleteClient becomes false and
		// the message flags stay false, whatever the disabled checkboxes show.
		setVisible(false);
		_deleteClient = _yes.isSelected();
		if (_deleteClient) {
			_deleteMessagesFromClient = _deleteFrom.isSelected();
			_deleteMessagesToClient = _deleteTo.isSelected();
		}
	}

	public void itemStateChanged(ItemEvent event) {
		enableControls();
	}
}
