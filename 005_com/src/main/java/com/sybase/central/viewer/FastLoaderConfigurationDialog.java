/*
 * A modal dialog for editing two settings, a port number and an inactivity timeout, starting from
 * values passed to the constructor and offering a reset to caller-supplied defaults. The
 * constructor stores the values, builds the controls, fills them, packs the window and centers it
 * over the parent. OK copies the controls back into the fields, sets the return flag and hides the
 * dialog; Cancel and Escape clear the flag and hide it. Callers read isOK, getPort and
 * getInactivityTimeout once the dialog is hidden, then call destroy to detach listeners and drop
 * references.
 */
package com.sybase.central.viewer;

import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.NumericTextField;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;
import com.sybase.util.UserDataComboBox;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * This class lets the user configure the port and the inactivity timer used
 * by the Fast Loaders.
 * 
 */

class FastLoaderConfigurationDialog extends SybModalDialog implements
		ActionListener, ScjResourceConstants {

	/**
	 * Action command of the Escape binding on the root pane; actionPerformed checks for it only
	 * when the event did not come from one of the three buttons.
	 */
	private static final String ESCAPE_KEY_COMMAND = "EscapeKey";

	private ScjSession _session = null;

	/**
	 * Stays false unless handleOK runs; handleCancel sets it back to false.
	 */
	private boolean _retcode;

	/**
	 * Holds the value passed in until handleOK replaces it, so after Cancel the getters return the
	 * original values.
	 */
	private int _inactivityTimeout;

	private int _port;

	/**
	 * Used only by the Use Defaults button to refill the controls; the defaults reach _port and
	 * _inactivityTimeout only if OK is pressed afterwards.
	 */
	private int _defaultInactivityTimeout;

	private int _defaultPort;

	private SCButton _ok = null;

	private SCButton _cancel = null;

	private SCButton _useDefaults = null;

	private JTextField _portNumber = null;

	private UserDataComboBox _inactivityTimer = null;

	/**
	 * Constructs this dialog.
	 * 
	 * @param session
	 *            (ScjSession) The session.
	 * @param parent
	 *            (Dialog) The parent window.
	 * @param port
	 *            (int) The port used by the fast loaders.
	 * @param inactivityTimeout
	 *            (int) The inactivity timeout.
	 * @param defaultPort
	 *            (int) The default port number to use.
	 * @param defaultInactivityTimeout
	 *            (int) The default inactivity timeout to use.
	 */
	FastLoaderConfigurationDialog(ScjSession session, Dialog parent, int port,
			int inactivityTimeout, int defaultPort,
			int defaultInactivityTimeout) {

		super(parent);

		// These must be set before createUI, which reads _session for its strings and _port and
		// _inactivityTimeout to fill the controls.
		_session = session;
		_port = port;
		_inactivityTimeout = inactivityTimeout;
		_defaultPort = defaultPort;
		_defaultInactivityTimeout = defaultInactivityTimeout;

		setTitle(_session.getString("FAST_LOADER_CONFIGURATION_TITLE"));
		_retcode = false;

		createUI();
		// pack runs after createUI so the window is sized to the built controls, and
		// setLocationRelativeTo runs after pack so centering uses that final size.
		pack();
		setResizable(false);
		setLocationRelativeTo(parent);
	}

	/**
	 * @return (boolean) True if the dialog succeeded.
	 */
	boolean isOK() {
		// True only if the dialog was last closed with OK or Enter.
		return _retcode;
	}

	/**
	 * Returns the specified port from the dialog.
	 * 
	 * @return (int) The port used by the fast loaders.
	 */
	int getPort() {
		return _port;
	}

	/**
	 * Returns the specified inactivity timeout from the dialog.
	 * 
	 * @return (int) The inactivity timeout.
	 */
	int getInactivityTimeout() {
		return _inactivityTimeout;
	}

	/**
	 * Releases the resources used by this dialog.
	 */
	void destroy() {
		// The null checks let destroy run more than once; after it, the controls and session are
		// gone and the dialog cannot be rebuilt or used.
		_session = null;
		_portNumber = null;
		_inactivityTimer = null;

		if (_useDefaults != null) {
			_useDefaults.removeActionListener(this);
			_useDefaults = null;
		}

		if (_ok != null) {
			_ok.removeActionListener(this);
			_ok = null;
		}

		if (_cancel != null) {
			_cancel.removeActionListener(this);
			_cancel = null;
		}

		DialogUtils.removeComponents(this);
	}

	/**
	 * Creates the user interfaces of this dialog.
	 */
	private void createUI() {
		// A vertical box holds two titled panels and a button row; each panel uses the same grid:
		// icon at (0,0), description across columns 1 and 2 of row 0, label at (1,1) and input at
		// (2,1).
		JPanel pnlMain = new JPanel();
		pnlMain.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		pnlMain.setLayout(new BoxLayout(pnlMain, BoxLayout.Y_AXIS));

		JPanel pnlPortNumber = new JPanel();
		pnlPortNumber.setBorder(BorderFactory.createCompoundBorder(BorderFactory
								.createTitledBorder(_session
										.getString("FAST_LOADER_PORT_NUMBER_TITLE")),
						BorderFactory.createEmptyBorder(5, 5, 10, 5)));
		pnlPortNumber.setLayout(new GridBagLayout());

		// One constraints object is reused for every add, so each add resets gridwidth and weightx
		// explicitly, since values left from the previous add would otherwise carry over.
		GridBagConstraints constraints = new GridBagConstraints();
		JLabel lblIcon = new SCLabel(SCImageLoader.getImageIcon(
				"portnumber32", 1006));
		lblIcon.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 5));
		constraints.gridx = 0;
		constraints.gridy = 0;
		pnlPortNumber.add(lblIcon, constraints);

		// Styled to read like a label: not editable or focusable, colors taken from the icon
		// label, and selection colors matched to the normal colors so a selection is not visible;
		// 48 columns with word wrap give the width that pack uses.
		JTextArea txtDescription = new JTextArea(
				_session.getString("FAST_LOADER_ABOUT_PORT_NUMBER"));
		txtDescription.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		txtDescription.setFont(lblIcon.getFont());
		txtDescription.setLineWrap(true);
		txtDescription.setWrapStyleWord(true);
		txtDescription.setColumns(48);
		txtDescription.setEditable(false);
		txtDescription.setForeground(lblIcon.getForeground());
		txtDescription.setBackground(lblIcon.getBackground());
		txtDescription.setSelectionColor(lblIcon.getBackground());
		txtDescription.setSelectedTextColor(lblIcon.getForeground());
		txtDescription.setFocusable(false);
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 2;
		constraints.weightx = 1.0;
		pnlPortNumber.add(txtDescription, constraints);

		JLabel lblPortNumber = new SybLabel(
				_session.getString("FAST_LOADER_PORT_NUMBER"));
		lblPortNumber.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.weightx = 0.0;
		pnlPortNumber.add(lblPortNumber, constraints);

		_portNumber = new NumericTextField();
		constraints.gridx = 2;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.weightx = 1.0;
		// fill is set only for the input field, which is the last component added to this panel; a
		// fresh constraints object is created for the next panel.
		constraints.fill = GridBagConstraints.HORIZONTAL;
		pnlPortNumber.add(_portNumber, constraints);
		lblPortNumber.setLabelFor(_portNumber);

		pnlMain.add(pnlPortNumber);
		pnlMain.add(Box.createVerticalStrut(5));

		JPanel pnlInactivityTimer = new JPanel();
		pnlInactivityTimer.setBorder(BorderFactory.createCompoundBorder(BorderFactory
						.createTitledBorder(_session
								.getString("FAST_LOADER_INACTIVITY_TIMER_TITLE")),
				BorderFactory.createEmptyBorder(5, 5, 10, 5)));
		pnlInactivityTimer.setLayout(new GridBagLayout());

		// A new constraints object clears the HORIZONTAL fill and other values left from the port
		// panel.
		constraints = new GridBagConstraints();
		lblIcon = new SCLabel(SCImageLoader.getImageIcon(
				"inactivitytimer32", 1006));
		lblIcon.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 5));
		constraints.gridx = 0;
		constraints.gridy = 0;
		pnlInactivityTimer.add(lblIcon, constraints);

		txtDescription = new JTextArea(
				_session.getString("FAST_LOADER_ABOUT_INACTIVITY_TIMER"));
		txtDescription.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		txtDescription.setFont(lblIcon.getFont());
		txtDescription.setLineWrap(true);
		txtDescription.setWrapStyleWord(true);
		txtDescription.setColumns(48);
		txtDescription.setEditable(false);
		txtDescription.setForeground(lblIcon.getForeground());
		txtDescription.setBackground(lblIcon.getBackground());
		txtDescription.setSelectionColor(lblIcon.getBackground());
		txtDescription.setSelectedTextColor(lblIcon.getForeground());
		txtDescription.setFocusable(false);
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 2;
		constraints.weightx = 1.0;
		pnlInactivityTimer.add(txtDescription, constraints);

		JLabel lblInactivityTimer = new SybLabel(
				_session.getString("FAST_LOADER_INACTIVITY_TIMER"));
		lblInactivityTimer.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.weightx = 0.0;
		pnlInactivityTimer.add(lblInactivityTimer, constraints);

		// This array and userData are parallel: the label at index i stands for the value at index
		// i, so for example a timeout of 120 selects the entry at index 3.
		String[] strings = new String[] {
				_session.getString("FAST_LOADER_NEVER"),
				_session.getString("FAST_LOADER_30MIN"),
				_session.getString("FAST_LOADER_1HOUR"),
				_session.getString("FAST_LOADER_2HOURS"),
				_session.getString("FAST_LOADER_3HOURS"),
				_session.getString("FAST_LOADER_4HOURS"),
				_session.getString("FAST_LOADER_5HOURS") };

		Object[] userData = new Object[] { new Integer(0), new Integer(30),
				new Integer(60), new Integer(120), new Integer(180),
				new Integer(240), new Integer(300) };

		_inactivityTimer = new UserDataComboBox(strings, userData);
		constraints.gridx = 2;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		pnlInactivityTimer.add(_inactivityTimer, constraints);
		lblInactivityTimer.setLabelFor(_inactivityTimer);

		pnlMain.add(pnlInactivityTimer);
		pnlMain.add(Box.createVerticalStrut(5));

		JPanel pnlButtons = new JPanel();
		pnlButtons.setLayout(new BoxLayout(pnlButtons, BoxLayout.X_AXIS));

		_ok = new SCButton(_session.getString("STR_DLG_OK_BUTTON"));
		_ok.addActionListener(this);

		_cancel = new SCButton(_session.getString("STR_DLG_CANCEL_BUTTON"));
		_cancel.addActionListener(this);

		_useDefaults = new SCButton(_session.getString("FAST_LOADER_USE_DEFAULTS"));
		_useDefaults.addActionListener(this);

		pnlButtons.add(Box.createHorizontalGlue());
		pnlButtons.add(_useDefaults);
		pnlButtons.add(Box.createHorizontalStrut(5));
		pnlButtons.add(_ok);
		pnlButtons.add(Box.createHorizontalStrut(5));
		pnlButtons.add(_cancel);

		// Only OK and Cancel are given equal widths; Use Defaults keeps its own width.
		DialogUtils.makeComponentsSameWidth(new JComponent[] { _ok, _cancel });

		pnlMain.add(Box.createVerticalGlue());
		pnlMain.add(pnlButtons);

		// Registered on the root pane with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT so Escape works from
		// any focused control and reaches actionPerformed with ESCAPE_KEY_COMMAND.
		this.getRootPane().registerKeyboardAction(this, ESCAPE_KEY_COMMAND,
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
				JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		// Makes Enter trigger OK.
		this.getRootPane().setDefaultButton(_ok);
		// Must come after both input controls are created, since setControlValues writes into
		// them.
		setControlValues(_port, _inactivityTimeout);

		this.getContentPane().add(pnlMain);
	}

	/**
	 * Sets the values of the controls to use the specified port and inactivity
	 * timer.
	 * 
	 * @param port
	 *            (int) The port used by the fast loaders.
	 * @param timeout
	 *            (int) The inactivity timeout.
	 */
	private void setControlValues(int port, int timeout) {
		// Selection is by value, not by index.
		_inactivityTimer.setSelectedByUserData(new Integer(timeout));
		_portNumber.setText(Integer.toString(port));
	}

	/**
	 * Handles the action events fired by the buttons of this dialog or by the
	 * escape key.
	 * 
	 */
	public void actionPerformed(ActionEvent ae) {

		Object source = ae.getSource();

		if (source == _ok) {
			handleOK();
		} else if (source == _cancel) {
			handleCancel();
		} else if (source == _useDefaults) {
			// Changes only the controls; the stored fields stay as they were until OK.
			setControlValues(_defaultPort, _defaultInactivityTimeout);

		} else {
			// Reached for events that did not come from a button, here the Escape binding.
			String command = ae.getActionCommand();

			if (command != null && command.equals(ESCAPE_KEY_COMMAND)) {
				handleCancel();
			}
		}

	}

	/**
	 * Reads the values from the controls and updates this dialog's members, and
	 * sets the return code to true.
	 */
	private void handleOK() {

		// get the port number
		String portNumber = _portNumber.getText();
		// Empty text keeps the previous port; text that does not parse, such as a number too large
		// for an int like 99999999999, throws NumberFormatException and also leaves _port
		// unchanged.
		if (portNumber != null && portNumber.length() != 0) {
			try {
				_port = Integer.parseInt(portNumber);
			} catch (NumberFormatException nfe) {
			}
		}

		// get the inactivity timer
		int index = _inactivityTimer.getSelectedIndex();
		// getSelectedIndex returns -1 when nothing is selected, which keeps the previous timeout;
		// the cast relies on the Integer user data built in createUI.
		if (index >= 0) {
			_inactivityTimeout = ((Integer) _inactivityTimer
					.getUserData(index)).intValue();
		}

		// The flag is set even when the port text was ignored, so the caller then gets the earlier
		// port with an OK result.
		_retcode = true;
		setVisible(false);
	}

	/**
	 * Sets the return code to false.
	 */
	private void handleCancel() {
		// Leaves _port and _inactivityTimeout unchanged, so the getters still return the values
		// the dialog was built with.
		_retcode = false;
		setVisible(false);
	}

}
