/*
 * Provides a database logon page that collects a user, password, server, character set, language
 * and free-form extra properties, and then opens a JDBC connection from them. The Swing panel is
 * built lazily by getPanel or getPreferredSize; methods that read or focus controls need it to
 * exist first. On every edit of the user or server text, enableOKButton revalidates the server
 * entry and switches the host's OK button. getConnectionInfo turns the panel's contents into an
 * ASEConnectionInfo, connect turns that into a URL plus Properties, and a failure is routed
 * through displayError to an error dialog. Server lists, discovery and LDAP settings come from
 * classes reached by name through the nested ReflectionProxy subclasses. The static resource
 * bundle _res is set by createGUI and cleared by destroy.
 */
package com.sybase.ase.logon;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.asa.logon.LogonImages;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.LogonSourceHost;
import com.sybase.asa.logon.Preferences;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.DialogUtils;
import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybTextArea;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Registers itself as the listener for its own controls: key events on the server text, document
 * events on the user and server text, and action events from the Find and Settings buttons.
 */
public class ASEDatabaseSource implements LogonSource, KeyListener,
		DocumentListener, ActionListener {

	/**
	 * Namespace passed to every Preferences.save, load and remove call in this class; the SAVE_
	 * constants below are key names within it.
	 */
	public static final String SAVE_PREFIX = "ASEDatabaseSource";
	public static final String SAVE_SERVER_NAME = "serverName";
	public static final String SAVE_USER_NAME = "userName";
	public static final String SAVE_CHARSET = "charset";
	public static final String SAVE_LANGUAGE = "language";
	/**
	 * Read once when the class loads, to seed DEFAULT_RMI_PORT.
	 */
	public static final String SAVE_UAF_PORT_NUMBER = "UAFPortNumber";
	/**
	 * The discovery and LDAP keys are read only by the migration methods, which remove them once
	 * their values have been copied.
	 */
	public static final String SAVE_SERVER_DISCOVERY = "serverDiscovery";
	public static final String SAVE_LDAP_INCLUDE = "ldapInclude";
	public static final String SAVE_LDAP_TIMEOUT = "ldapTimeout";
	/**
	 * Seconds value used by LDAPSettingProxy.getTimeout when the timeout field can't be read.
	 */
	public static final int DEFAULT_LDAP_TIMEOUT = 180;
	private static final int FIELD_WIDTH = 10;
	private static final int VERT_SPACING = 8;
	private static final int HORIZ_SPACING = 5;
	/**
	 * Left inset that places field labels under the icon headers.
	 */
	private static final int HORIZ_INDENT = 16;
	/**
	 * Separates host and port in server text typed as host:port.
	 */
	private static final String PORT_SEP = ":";
	/**
	 * Separates an agent port appended after the server text, as in srv;4950.
	 */
	private static final String RMI_PORT_SEP = ";";
	/**
	 * Not final: the static initializer replaces it with the saved agent port. An agent port equal
	 * to this value is left out of the server text.
	 */
	private static String DEFAULT_RMI_PORT = "9999";
	private JTabbedPane _tabbedPane = null;
	private JPanel _identificationPanel = null;
	private JPanel _advancedPanel = null;
	private SybLabel _useridLabel = null;
	private JTextField _userid = null;
	private SybLabel _passwordLabel = null;
	/**
	 * Holds a JPasswordField; getText is used to read it.
	 */
	private JTextField _password = null;
	private SybButton _settings = null;
	private JComboBox _serverName = null;
	private SybButton _findServer = null;
	private JComboBox _characterSet = null;
	private JComboBox _language = null;
	/**
	 * Editor component of the editable _serverName combo; its text is what the server-name methods
	 * read and validate.
	 */
	private JTextField _serverNameTextField = null;
	/**
	 * Extra connection properties, one name=value pair per line.
	 */
	private SybTextArea _advanced = null;
	/**
	 * Shared by all instances. createGUI loads it and destroy sets it to null, so label lookups
	 * need a createGUI after any destroy.
	 */
	static ASEResourcesBase _res;
	/**
	 * Set only while the character set list is built; getIPAndPort falls back to plain host:port
	 * text while it is null.
	 */
	private static UtilsProxy _dsUtils = null;
	private JPanel _panel = null;
	/**
	 * Seeds the panel in setInitialValues, and is copied by getConnectionInfo when no panel
	 * exists.
	 */
	private ASEConnectionInfo _initialConnectionInfo = null;
	/**
	 * Empty when the local host name can't be resolved; sent as the HOSTNAME property and shown,
	 * shortened, in the server label.
	 */
	private String _clientHostName = "";
	/**
	 * Receives OK-button enabling and simulated OK clicks; enableOKButton dereferences it, so it
	 * must be set before the user or server text changes.
	 */
	private LogonSourceHost _host = null;

	/**
	 * Null until a help location is set; hasHelp reports whether one has been.
	 */
	private String _helpJARLocation = null;

	private String _helpPrefix;

	private String _helpSuffix;

	/**
	 * Created on the first showHelp call and reused after that.
	 */
	private HelpViewer _helpViewer = null;

	static {
		// Runs when the class loads, before any instance exists.
		String rmiPort = getSavedAgentPortNumber();

		// A missing value or "0" keeps the built-in default port.
		if (rmiPort != null && !rmiPort.equals("0"))
			DEFAULT_RMI_PORT = rmiPort;
	}

	public ASEDatabaseSource() {
		try {
			// An unresolvable host leaves the name empty, and the identification panel then shows
			// "localhost".
			_clientHostName = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			_clientHostName = "";
		}
	}

	public void setLogonSourceHost(LogonSourceHost host) {
		_host = host;
	}

	/**
	 * Returns "" before the GUI exists; afterwards it returns the raw editor text, including any
	 * ;agentport suffix.
	 */
	private String getServerName() {
		if (_serverName != null) {
			return _serverNameTextField.getText();
		}
		return "";
	}

	/**
	 * Needs the GUI; it switches to the first tab so the focused field is visible.
	 */
	public void selectServerName() {
		_tabbedPane.setSelectedIndex(0);
		_serverNameTextField.requestFocus();
		_serverNameTextField.selectAll();
	}

	/**
	 * Revalidates when this source is selected, so the OK button matches the current fields.
	 */
	public void notifyLogonSourceSelected() {
		enableOKButton();
	}

	/**
	 * A null array means this source offers no tools.
	 */
	public Object[] getTools() {
		return null; // for no tools...
	}

	public void notifyToolClicked(int index) {
		// Not needed for this LogonSource...
	}

	/**
	 * Persists server, user, character set and language so setInitialValues can restore server and
	 * user next time; the password is not saved.
	 */
	public void notifyConnectOK() {
		Preferences.save(SAVE_PREFIX, SAVE_SERVER_NAME, getServerName());
		Preferences.save(SAVE_PREFIX, SAVE_USER_NAME, getUser());
		Preferences.save(SAVE_PREFIX, SAVE_CHARSET, getCharacterSet());
		Preferences.save(SAVE_PREFIX, SAVE_LANGUAGE, getLanguage());
	}

	/**
	 * Info of any other type is ignored and leaves the previous value in place.
	 */
	public void setInitialConnectionInfo(AbstractConnectionInfo connectionInfo) {
		if (connectionInfo instanceof ASEConnectionInfo)
			_initialConnectionInfo = (ASEConnectionInfo) connectionInfo;
	}

	/**
	 * Because _res is static, this also clears the bundle that other instances use until one of
	 * them runs createGUI again.
	 */
	public void destroy() {
		destroyGUI();
		_res = null;
		_initialConnectionInfo = null;
		_host = null;
	}

	/**
	 * Both getPreferredSize and getPanel build the GUI on first use, so either may be the first
	 * call.
	 */
	public Dimension getPreferredSize() {
		if (_panel == null) {
			createGUI();
		}

		return _panel.getPreferredSize();
	}

	public JPanel getPanel() {
		if (_panel == null) {
			createGUI();
		}

		return _panel;
	}

	/**
	 * Chooses the help topic from the selected tab index, 0 for identification and 1 for advanced,
	 * and falls back to a default for any other index.
	 */
	public String getHelpContextId() {
		if (_tabbedPane.getSelectedIndex() == 0)
			return "HELP_ASE_DB_SRC_CONNECT_PAGE";
		else if (_tabbedPane.getSelectedIndex() == 1)
			return "HELP_ASE_DB_SRC_ADVANCED_PAGE";

		return "HELP_LOGON_DEFAULT";
	}

	/**
	 * Trimmed text, or null before the GUI is built.
	 */
	private String getUser() {
		String userid = null;

		if (_userid != null)
			userid = _userid.getText().trim();

		return userid;
	}

	public void selectUser() {
		_tabbedPane.setSelectedIndex(0);
		_userid.requestFocus();
		_userid.selectAll();
	}

	/**
	 * Trimmed the same way as the user, so leading or trailing spaces in a password are not kept.
	 */
	private String getPassword() {
		String password = null;

		if (_password != null)
			password = _password.getText().trim();

		return password;
	}

	/*
	 * Build a list of settings for the connection. This method is used to build
	 * the list of settings for display in the error dialog if there is a
	 * connection problem.
	 */
	private void buildConnectionString(ConnectionStringBuilder list) {
		// UID and PWD are added only when non-blank after trimming.
		if (_userid.getText().trim().length() != 0)
			list.addParm("UID", _userid.getText().trim()); //$NON-NLS-1$

		if (_password.getText().trim().length() != 0)
			list.addParm("PWD", _password.getText().trim()); //$NON-NLS-1$

		String host = getServerName();
		if ((host != null) && (host.length() != 0)) {
			int index = host.indexOf(PORT_SEP);
			// Only a name without a colon is reported as ENG; "hostA:5000" adds nothing here.
			if (index == -1)
				list.addParm("ENG", host); //$NON-NLS-1$
		}

		String advText = _advanced.getText().trim();
		if (advText.length() != 0) {
			// Splits on CR and LF, so blank lines vanish. A line without '=' is skipped, and a
			// line with an empty name is dropped. " Timeout = 30 " yields Timeout and 30.
			StringTokenizer st = new StringTokenizer(advText, "\n\r"); //$NON-NLS-1$
			while (st.hasMoreTokens()) {
				String line = st.nextToken();

				int equalBoundary = line.indexOf("="); //$NON-NLS-1$
				if (equalBoundary == -1)
					continue;

				String propName = line.substring(0, equalBoundary).trim();
				String propVal = line.substring(equalBoundary + 1).trim();

				if (propName.length() != 0)
					list.addParm(propName, propVal);
			}
		}
	}

	public void setInitialFocus() {
		_userid.requestFocus();
	}

	private void createGUI() {
		// The bundle must load before the tab builders run, because every label text comes from
		// it.
		_res = ASEResourcesBase.getBundle();
		// Create the main panel...
		_panel = new JPanel();
		_panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		_panel.setLayout(new BoxLayout(_panel, BoxLayout.Y_AXIS));

		_tabbedPane = new JTabbedPane();

		// Create the Identification panel...
		_identificationPanel = createIdentificationPanel();
		// The tab title comes from the name that createIdentificationPanel gave the panel.
		_tabbedPane.addTab(_identificationPanel.getName(),
				_identificationPanel);

		// Create the Advanced panel...
		_advancedPanel = createAdvancedPanel();
		_tabbedPane.addTab(_advancedPanel.getName(), _advancedPanel);

		_panel.add(_tabbedPane);

		// Removes the Enter binding from the user and password keymaps, so Enter in those fields
		// is not handled by the fields themselves.
		KeyStroke ksRET = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		_userid.getKeymap().removeKeyStrokeBinding(ksRET);
		_password.getKeymap().removeKeyStrokeBinding(ksRET);

		// Runs last because it writes into every control created above.
		setInitialValues();
	}

	/*
	 * Build the Identification Panel...
	 */
	private JPanel createIdentificationPanel() {
		// A single counter runs through both sub-panels, so the server panel's rows continue from
		// the user panel's numbers; GridBagLayout gives empty rows no space.
		int rowNum = 0;

		JPanel identificationPanel = new JPanel(new GridBagLayout());
		identificationPanel.setName(_res.get("Identification"));
		identificationPanel.setBorder(BorderFactory.createEmptyBorder(10, 10,
				10, 10));

		JPanel userIdPanel = new JPanel(new GridBagLayout());

		// One constraints object is reused for every add; GridBagLayout copies it on add, which is
		// why each component resets every field it relies on.
		GridBagConstraints gridC = new GridBagConstraints();
		gridC.anchor = GridBagConstraints.WEST;
		gridC.fill = GridBagConstraints.HORIZONTAL;
		gridC.gridwidth = 1;

		ImageIcon icon = new ImageIcon(LogonImages.getIdentification());
		SybLabel aboutUserIdLabel = new SybLabel(_res.get("AboutUserid"));
		aboutUserIdLabel.setIconTextGap(10);
		aboutUserIdLabel.setIcon(icon);
		gridC.gridx = 0;
		gridC.gridy = rowNum++;
		gridC.weightx = 1;
		// The header spans all columns of its row.
		gridC.gridwidth = GridBagConstraints.REMAINDER;
		gridC.insets = new Insets(0, 0, VERT_SPACING, 0);
		userIdPanel.add(aboutUserIdLabel, gridC);

		_useridLabel = new SybLabel(_res.get("User"));
		gridC.gridx = 0;
		gridC.gridy = rowNum;
		gridC.weightx = 0;
		gridC.gridwidth = 1;
		gridC.insets = new Insets(0, HORIZ_INDENT, 0, HORIZ_SPACING);
		userIdPanel.add(_useridLabel, gridC);

		_userid = new JTextField(FIELD_WIDTH);
		gridC.gridx = 1;
		gridC.gridy = rowNum++;
		gridC.gridwidth = 1;
		gridC.weightx = 1.0;
		gridC.insets = new Insets(0, 0, 0, 0);
		userIdPanel.add(_userid, gridC);
		_useridLabel.setLabelFor(_userid);

		_passwordLabel = new SybLabel(_res.get("Password"));
		gridC.gridx = 0;
		gridC.gridy = rowNum;
		gridC.gridwidth = 1;
		gridC.weightx = 0;
		gridC.insets = new Insets(VERT_SPACING, HORIZ_INDENT, 0, HORIZ_SPACING);
		userIdPanel.add(_passwordLabel, gridC);

		_password = new JPasswordField(FIELD_WIDTH);
		gridC.gridx = 1;
		gridC.gridy = rowNum++;
		gridC.gridwidth = 1;
		gridC.weightx = 1.0;
		gridC.insets = new Insets(VERT_SPACING, 0, 0, 0);
		userIdPanel.add(_password, gridC);
		_passwordLabel.setLabelFor(_password);

		JPanel serverPanel = new JPanel(new GridBagLayout());

		icon = new ImageIcon(LogonImages.getHost32x32());
		SybLabel aboutServerInfoLabel = new SybLabel(
				_res.get("AboutServerInfo"));
		aboutServerInfoLabel.setIconTextGap(10);
		aboutServerInfoLabel.setIcon(icon);
		aboutServerInfoLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		gridC.gridx = 0;
		gridC.gridy = rowNum;
		gridC.weightx = 1;
		gridC.gridwidth = 2;
		gridC.insets = new Insets(0, 0, VERT_SPACING, 0);
		// Spans columns 0 and 1 so the Settings button can sit in column 2 of the same row.
		serverPanel.add(aboutServerInfoLabel, gridC);

		_settings = new SybButton(_res.get("SETTINGS"));
		_settings.addActionListener(this);
		gridC.gridx = 2;
		gridC.gridy = rowNum++;
		gridC.gridwidth = 1;
		gridC.weightx = 0.0;
		gridC.fill = GridBagConstraints.NONE;
		gridC.insets = new Insets(0, 0, VERT_SPACING, 0);
		serverPanel.add(_settings, gridC);

		// The label shows only the part before the first dot, so "alpha.beta" becomes "alpha". A
		// dot at position 0 leaves the name whole.
		String hostName = "localhost";
		if (_clientHostName.length() > 0) {
			hostName = _clientHostName;
			int firstPeriod = hostName.indexOf("."); //$NON-NLS-1$
			if (firstPeriod > 0)
				hostName = hostName.substring(0, firstPeriod);
		}
		SybMultiLineLabel aboutServerNameLabel = new SybMultiLineLabel(
				_res.getFormatted("AboutServerName", hostName)); //$NON-NLS-1$
		gridC.gridx = 0;
		gridC.gridy = rowNum++;
		gridC.weightx = 0;
		gridC.gridwidth = GridBagConstraints.REMAINDER;
		gridC.fill = GridBagConstraints.NONE;
		gridC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
		serverPanel.add(aboutServerNameLabel, gridC);

		SybLabel serverNameLabel = new SybLabel(_res.get("ServerName"));
		gridC.gridx = 0;
		gridC.gridy = rowNum;
		gridC.gridwidth = 1;
		gridC.weightx = 0;
		gridC.fill = GridBagConstraints.NONE;
		gridC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
		serverPanel.add(serverNameLabel, gridC);

		// Filled with server proxies from getServerList and editable, so typed host:port or
		// name;agentport text is accepted as well.
		_serverName = new JComboBox(getServerList());
		_serverName.setEditable(true);
		// Caps the width at 40 'm' widths so long server names don't widen the dialog.
		setComboBoxPreferredWidth(_serverName, 40);
		gridC.gridx = 1;
		gridC.gridy = rowNum;
		gridC.gridwidth = 1;
		gridC.weightx = 1.0;
		gridC.fill = GridBagConstraints.HORIZONTAL;
		gridC.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
		serverPanel.add(_serverName, gridC);
		serverNameLabel.setLabelFor(_serverName);

		_findServer = new SybButton(_res.get("FIND"));
		_findServer.addActionListener(this);
		gridC.gridx = 2;
		gridC.gridy = rowNum++;
		gridC.gridwidth = 1;
		gridC.weightx = 0.0;
		gridC.fill = GridBagConstraints.NONE;
		gridC.insets = new Insets(0, 0, VERT_SPACING, 0);
		serverPanel.add(_findServer, gridC);

		// use the same width for both 'Find...' and 'Settings...' buttons...
		DialogUtils.makeComponentsSameWidth(new JComponent[] { _findServer,
				_settings });

		gridC.gridx = 0;
		gridC.gridy = rowNum++;
		gridC.weightx = 1;
		gridC.fill = GridBagConstraints.HORIZONTAL;
		gridC.gridwidth = GridBagConstraints.REMAINDER;
		gridC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
		serverPanel.add(new JSeparator(), gridC);

		SybMultiLineLabel charLangLabel = new SybMultiLineLabel(
				_res.get("AboutCharLang"));
		// Keeps gridx 0, the REMAINDER width and the indent left from the separator row above.
		gridC.gridy = rowNum++;
		gridC.weightx = 0;
		gridC.fill = GridBagConstraints.NONE;
		serverPanel.add(charLangLabel, gridC);

		SybLabel charSetLabel = new SybLabel(_res.get("CharacterSet"));
		gridC.gridx = 0;
		gridC.gridy = rowNum;
		gridC.gridwidth = 1;
		gridC.weightx = 0;
		gridC.fill = GridBagConstraints.NONE;
		gridC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
		serverPanel.add(charSetLabel, gridC);

		// Spans columns 1 and 2 because this row has no button.
		_characterSet = new JComboBox(getCharacterSetList());
		_characterSet.setEditable(true);
		setComboBoxPreferredWidth(_characterSet, 40);
		gridC.gridx = 1;
		gridC.gridy = rowNum;
		gridC.gridwidth = 2;
		gridC.weightx = 1.0;
		gridC.fill = GridBagConstraints.HORIZONTAL;
		gridC.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
		serverPanel.add(_characterSet, gridC);
		charSetLabel.setLabelFor(_characterSet);

		rowNum++;

		SybLabel languageLabel = new SybLabel(_res.get("Language"));
		gridC.gridx = 0;
		gridC.gridy = rowNum;
		gridC.gridwidth = 1;
		gridC.weightx = 0;
		gridC.fill = GridBagConstraints.NONE;
		gridC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
		serverPanel.add(languageLabel, gridC);

		_language = new JComboBox(getLanguageList());
		_language.setEditable(true);
		setComboBoxPreferredWidth(_language, 40);
		gridC.gridx = 1;
		gridC.gridy = rowNum;
		gridC.gridwidth = 2;
		gridC.weightx = 1.0;
		gridC.fill = GridBagConstraints.HORIZONTAL;
		gridC.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
		serverPanel.add(_language, gridC);
		languageLabel.setLabelFor(_language);
		rowNum++;

		// The outer panel stacks four rows in column 0: user panel, separator, server panel, and
		// glue.
		gridC.gridx = 0;
		gridC.gridwidth = 1;
		gridC.gridheight = 1;
		gridC.fill = GridBagConstraints.HORIZONTAL;
		gridC.insets = new Insets(0, 0, 0, 0);
		gridC.weightx = 1;
		gridC.weighty = 0;

		gridC.gridy = 0;
		identificationPanel.add(userIdPanel, gridC);

		gridC.gridy = 1;
		gridC.insets = new Insets(VERT_SPACING, 0, VERT_SPACING, 0);
		identificationPanel.add(new JSeparator(), gridC);

		gridC.gridy = 2;
		gridC.insets = new Insets(0, 0, 0, 0);
		identificationPanel.add(serverPanel, gridC);

		// The glue takes all spare height (weighty 1), so the content stays at the top.
		gridC.gridy = 3;
		gridC.weighty = 1;
		gridC.fill = GridBagConstraints.BOTH;
		gridC.gridheight = GridBagConstraints.REMAINDER;
		identificationPanel.add(Box.createVerticalGlue(), gridC);

		// Listening on the editor's document, not the combo, means each keystroke in the server
		// text triggers enableOKButton.
		_userid.getDocument().addDocumentListener(this);
		// The cast relies on the combo's editor component being a JTextField.
		_serverNameTextField = (JTextField) _serverName.getEditor()
				.getEditorComponent();
		_serverNameTextField.getDocument().addDocumentListener(this);
		_serverNameTextField.addKeyListener(this);

		return identificationPanel;
	}

	/**
	 * Returns the list of ASEs found via interfaces and LDAP look ups.
	 * 
	 * @return List of ASE server proxies
	 */
	public static Vector<SyASEServerProxy> getServerList() {
		Vector<SyASEServerProxy> serverList = new Vector<SyASEServerProxy>();

		try {
			DirectoryServiceHelperProxy dirServiceHelper = new DirectoryServiceHelperProxy();
			dirServiceHelper.initInterfacesDriver();
			Enumeration serverIter = dirServiceHelper.entriesFromInterfaces();
			while (serverIter.hasMoreElements())
				checkAndAddServer(serverIter.nextElement(), serverList);
		} catch (ReflectionProxyException e1) {
		}

		try {
			LDAPSettingProxy ldapSetting = (new LDAPSettingProxy())
					.getLDAPSetting();

			// The LDAP timeout from the saved setting is passed through to the lookup.
			if (ldapSetting.getInclude()) {
				DirectoryServiceHelperProxy dirServiceHelper = new DirectoryServiceHelperProxy();
				dirServiceHelper.initLibtclDriver();
				Enumeration serverIter = dirServiceHelper
						.entriesFromLDAP(ldapSetting.getTimeout());
				while (serverIter.hasMoreElements())
					checkAndAddServer(serverIter.nextElement(), serverList);
			}
		} catch (ReflectionProxyException e1) {
		}

		Collections.sort(serverList);

		return serverList;
	}

	/**
	 * Finds matching server address in the servers list.
	 * 
	 * @param host
	 *            ASE host name
	 * @param port
	 *            ASE port number
	 * @return ASE server name that matches the specified host address
	 */
	public static String getClientSideServerName(String host, String port) {
		// Rebuilds the whole server list on each call, then compares both sides after getIPAndPort
		// normalization. The first match wins, and null is returned if nothing matches.
		final Iterator iter = getServerList().iterator();
		while (iter.hasNext()) {
			SyASEServerProxy entry = (SyASEServerProxy) iter.next();

			String name = entry.getName();
			String address = getIPAndPort(entry.getHost(), entry.getPort());

			if ((address != null)
					&& (address.equals(getIPAndPort(host, port))))
				return name;
		}

		return null;
	}

	/**
	 * Returns ASE server proxy with the specified name
	 * 
	 * @param name
	 *            Name of the ASE
	 * @return Server proxy object for the specified name if found in the server
	 *         list. Otherwise returns null.
	 */
	public static SyASEServerProxy getServer(String name) {
		final Iterator iter = getServerList().iterator();
		while (iter.hasNext()) {
			SyASEServerProxy entry = (SyASEServerProxy) iter.next();
			// Case-insensitive, and the first match in sorted order is returned.
			if (entry.getName().equalsIgnoreCase(name))
				return entry;
		}
		return null;
	}

	private static void checkAndAddServer(Object serverEntry,
			Vector<SyASEServerProxy> serverList) {
		SyASEServerProxy newServer = new SyASEServerProxy(serverEntry);

		// Entries with a missing or empty host or port are dropped.
		final String host = newServer.getHost();
		final String port = newServer.getPort();

		// only servers with both a host and a port are listed
		if ((host != null) && (host.length() > 0) && (port != null)
				&& (port.length() > 0))
			serverList.add(newServer);
	}

	/**
	 * Callback used by buildConnectionString to hand out each name and value pair.
	 */
	interface ConnectionStringBuilder {
		void addParm(String name, String value);
	}

	/**
	 * Each proxy reaches its class by name. A ReflectionProxyException from a constructor or call
	 * is how callers learn that the class or member is unavailable.
	 */
	static class DirectoryServiceHelperProxy extends ReflectionProxy {
		// see com.sybase.util.ds.DirectoryServiceHelper for the real API of
		// DirectoryServiceHelper
		DirectoryServiceHelperProxy() throws ReflectionProxyException {
			super("com.sybase.util.ds.DirectoryServiceHelper"); //$NON-NLS-1$
		}

		/**
		 * An init method is called on a fresh helper before reading entries, as in getServerList:
		 * interfaces init before interfaces entries, libtcl init before LDAP entries.
		 */
		void initInterfacesDriver() throws ReflectionProxyException {
			invokeMethod("initInterfacesDriver", null, null); //$NON-NLS-1$
		}

		void initLibtclDriver() throws ReflectionProxyException {
			invokeMethod("initLibtclDriver", null, null); //$NON-NLS-1$
		}

		Enumeration entriesFromInterfaces() throws ReflectionProxyException {
			return (Enumeration) invokeMethod("getEntriesFromInterfacesFile",
					null, null); //$NON-NLS-1$
		}

		Enumeration entriesFromLDAP(int timeout)
				throws ReflectionProxyException {
			// The timeout is boxed as an Integer, and the lookup uses Integer.class as the
			// parameter type.
			return (Enumeration) invokeMethod("getEntriesFromLDAP", new Class[] { //$NON-NLS-1$
					Integer.class }, new Object[] { new Integer(timeout) });
		}
	}

	static class LibtclDriverProxy extends ReflectionProxy {
		// see com.sybase.util.ds.ldap.LibtclDriver for the real API of
		// LibtclDriverProxy
		LibtclDriverProxy() throws ReflectionProxyException {
			super("com.sybase.util.ds.ldap.LibtclDriver"); //$NON-NLS-1$
		}

		Vector getLDAPServers() throws ReflectionProxyException {
			return (Vector) invokeMethod("getLDAPServers", null, null); //$NON-NLS-1$
		}
	}

	/**
	 * getSybasePath is the base directory for the charsets folder; getIPAndPort gives the
	 * normalized address string used for server comparisons.
	 */
	static class UtilsProxy extends ReflectionProxy {

		UtilsProxy() throws ReflectionProxyException {
			super("com.sybase.util.ds.Utils"); //$NON-NLS-1$
		}

		String getSybasePath() throws ReflectionProxyException {
			return (String) invokeMethod("getSybasePath", null, null); //$NON-NLS-1$
		}

		String getIPAndPort(String host, String port)
				throws ReflectionProxyException {
			return (String) invokeMethod("getIPAndPort", new Class[] { //$NON-NLS-1$
					String.class, String.class }, new Object[] { host, port });
		}
	}

	/**
	 * The no-argument constructor creates an instance to query, the boolean and int one builds new
	 * settings for migration, and the Object one wraps an instance returned by getLDAPSetting.
	 */
	static class LDAPSettingProxy extends ReflectionProxy {
		// see com.sybase.util.ds.ldap.LDAPSetting for the real API of
		// LDAPSetting
		LDAPSettingProxy() throws ReflectionProxyException {
			super("com.sybase.util.ds.ldap.LDAPSetting"); //$NON-NLS-1$
		}

		LDAPSettingProxy(boolean include, int timeout)
				throws ReflectionProxyException {
			super("com.sybase.util.ds.ldap.LDAPSetting", new Class[] { //$NON-NLS-1$
					Boolean.class, Integer.class }, new Object[] {
					new Boolean(include), new Integer(timeout) });
		}

		LDAPSettingProxy(Object instance) {
			super(instance);
		}

		LDAPSettingProxy getLDAPSetting() throws ReflectionProxyException {
			return new LDAPSettingProxy(invokeMethod("getLDAPSetting", null, //$NON-NLS-1$
					null));
		}

		/**
		 * If the includeLDAP field can't be read, the answer is true, so LDAP lookups still run.
		 */
		boolean getInclude() {
			try {
				return ((Boolean) getFieldValue("includeLDAP")).booleanValue(); //$NON-NLS-1$
			} catch (ReflectionProxyException e) {
				return true; // include by default...
			}
		}

		int getTimeout() {
			try {
				return ((Integer) getFieldValue("timeout")).intValue(); //$NON-NLS-1$
			} catch (ReflectionProxyException e) {
				return DEFAULT_LDAP_TIMEOUT;
			}
		}

		void save() throws ReflectionProxyException {
			invokeMethod("save", null, null); //$NON-NLS-1$
		}
	}

	static class SettingsDialogProxy extends ReflectionProxy {
		// see com.sybase.util.ds.ui.SettingsDialog for the real API of
		// SettingsDialog
		SettingsDialogProxy(JDialog parent) throws ReflectionProxyException {
			super("com.sybase.util.ds.ui.SettingsDialog", new Class[] { //$NON-NLS-1$
					JDialog.class }, new Object[] { parent });
		}

		/**
		 * A failure to create or show the dialog is swallowed, and nothing is shown.
		 */
		void create() {
			try {
				invokeMethod("create", null, null); //$NON-NLS-1$
			} catch (ReflectionProxyException e) {
			}
		}
	}

	static class DiscoveryFilterProxy extends ReflectionProxy {
		// see com.sybase.util.ds.uaf.DiscoveryFilter for the real API of
		// DiscoveryFilter
		DiscoveryFilterProxy() throws ReflectionProxyException {
			super("com.sybase.util.ds.uaf.DiscoveryFilter", null, null);//$NON-NLS-1$
		}

		DiscoveryFilterProxy(Object instance) {
			super(instance);
		}

		/**
		 * Read failures give false, and null for the display string, so a broken filter counts as
		 * disabled.
		 */
		boolean isEnabled() {
			try {
				return ((Boolean) getFieldValue("enabled")).booleanValue(); //$NON-NLS-1$
			} catch (ReflectionProxyException e) {
				return false;
			}
		}

		String getDisplayString() {
			try {
				return invokeStringMethod("getDisplayString", null, null); //$NON-NLS-1$
			} catch (ReflectionProxyException e) {
				return null;
			}
		}

		List getDiscoveryFilters() throws ReflectionProxyException {
			return (List) invokeMethod("getDiscoveryFilters", null, null); //$NON-NLS-1$
		}

		boolean hasFilters() {
			try {
				return ((Boolean) invokeMethod("hasDiscoveryFilters", null, //$NON-NLS-1$
						null)).booleanValue();
			} catch (ReflectionProxyException e) {
				return false;
			}
		}
	}

	private String getCharacterSet() {
		// Returns the selected item's text, which for index 0 is the localized default label;
		// getConnectionInfo skips that entry by index.
		Object result = _characterSet.getSelectedItem();

		if (result != null)
			return result.toString();

		return null;
	}

	private Vector<String> getCharacterSetList() {
		Vector<String> list = new Vector<String>();

		list.add(_res.get("DEFAULT"));

		// If the install path can't be found, this stays "", so the folder checked is the
		// separator followed by charsets.
		String interfacesPath = ""; //$NON-NLS-1$
		try {
			// Side effect: this is where the static _dsUtils gets set, which getIPAndPort depends
			// on.
			_dsUtils = new UtilsProxy();
			interfacesPath = _dsUtils.getSybasePath();
		} catch (ReflectionProxyException e3) {
		}

		try {
			String charsetsPath = ""; //$NON-NLS-1$
			charsetsPath = interfacesPath + File.separator + "charsets"; //$NON-NLS-1$

			File charsetsDir = new File(charsetsPath);

			// Folder entries become choices, except META-INF in any case. If listing fails,
			// including a null listing, the exception is caught and the fixed list below is used.
			if (charsetsDir.exists()) {
				String[] nameList = charsetsDir.list();
				for (int x = 0; x < nameList.length; ++x) {
					String name = nameList[x];
					if (name.toUpperCase().equals("META-INF")) //$NON-NLS-1$
						continue;
					list.add(name);
				}

				return list;
			}
		} catch (Exception e2) {
		}

		// Fixed fallback used when the charsets folder is missing or unreadable.
		list.add("cp437"); //$NON-NLS-1$
		list.add("cp850"); //$NON-NLS-1$
		list.add("cp852"); //$NON-NLS-1$
		list.add("cp1250"); //$NON-NLS-1$
		list.add("deckanji"); //$NON-NLS-1$
		list.add("eucgb"); //$NON-NLS-1$
		list.add("eucjis"); //$NON-NLS-1$
		list.add("eucksc"); //$NON-NLS-1$
		list.add("iso_1"); //$NON-NLS-1$
		list.add("iso88592"); //$NON-NLS-1$
		list.add("mac"); //$NON-NLS-1$
		list.add("roman8"); //$NON-NLS-1$
		list.add("sjis"); //$NON-NLS-1$
		list.add("utf8"); //$NON-NLS-1$

		return list;
	}

	private String getLanguage() {
		int index = _language.getSelectedIndex();
		Object item = _language.getSelectedItem();

		// An index of -1 means the text was typed rather than picked, so it is returned as typed.
		// A picked item gives its server language code, for example the French entry gives
		// "french".
		if (index > -1)
			return ((LanguageItem) item).language;

		return item.toString();
	}

	private Vector<LanguageItem> getLanguageList() {
		Vector<LanguageItem> list = new Vector<LanguageItem>();

		// Each entry pairs a localized display label with the language name sent to the server;
		// index 0 is the default entry.
		list.add(new LanguageItem(_res.get("DEFAULT"), "default")); //$NON-NLS-1$
		list.add(new LanguageItem(_res.get("CHINESE"), "chinese")); //$NON-NLS-1$
		list.add(new LanguageItem(_res.get("ENGLISH"), "us_english")); //$NON-NLS-1$
		list.add(new LanguageItem(_res.get("FRENCH"), "french")); //$NON-NLS-1$
		list.add(new LanguageItem(_res.get("GERMAN"), "german")); //$NON-NLS-1$
		list.add(new LanguageItem(_res.get("JAPANESE"), "japanese")); //$NON-NLS-1$
		list.add(new LanguageItem(_res.get("KOREAN"), "korean")); //$NON-NLS-1$
		list.add(new LanguageItem(_res.get("POLISH"), "polish")); //$NON-NLS-1$
		list.add(new LanguageItem(_res.get("PORTUGESE"), "portuguese")); //$NON-NLS-1$
		list.add(new LanguageItem(_res.get("SPANISH"), "spanish")); //$NON-NLS-1$
		list.add(new LanguageItem(_res.get("THAI"), "thai")); //$NON-NLS-1$

		return list;
	}

	private static void setComboBoxPreferredWidth(JComboBox comboBox,
			int numberCharacters) {
		// Only shrinks. With an 'm' width of 7 pixels and 40 characters the cap is 280, so a
		// preferred width of 350 becomes 280 and 200 stays 200.
		Dimension prefSize = comboBox.getPreferredSize();
		FontMetrics fm = comboBox.getFontMetrics(comboBox.getFont());
		int width = fm.charWidth('m') * numberCharacters;
		if (prefSize.width > width) {
			prefSize.width = width;
			comboBox.setPreferredSize(prefSize);
		}
	}

	private JPanel createAdvancedPanel() {
		int rowNum = 0;

		JPanel advancedPanel = new JPanel(new GridBagLayout());
		advancedPanel.setName(_res.get("Advanced"));
		advancedPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		GridBagConstraints gridC = new GridBagConstraints();
		gridC.anchor = GridBagConstraints.WEST;
		gridC.fill = GridBagConstraints.HORIZONTAL;
		gridC.gridwidth = 1;

		SybLabel advancedLabel = new SybLabel(_res.get("AdvancedText"));
		gridC.gridx = 0;
		gridC.gridy = rowNum++;
		gridC.weightx = 0;
		gridC.insets = new Insets(0, 0, VERT_SPACING, 0);
		advancedPanel.add(advancedLabel, gridC);

		_advanced = new SybTextArea();
		// Tab moves focus instead of inserting a tab character into the properties text.
		_advanced.setTabMovesFocus(true);
		JScrollPane jScrollPane = new JScrollPane(_advanced);
		gridC.gridx = 0;
		gridC.gridy = rowNum++;
		gridC.weightx = 1;
		gridC.weighty = 1;
		gridC.fill = GridBagConstraints.BOTH;
		advancedPanel.add(jScrollPane, gridC);
		advancedLabel.setLabelFor(_advanced);

		return advancedPanel;
	}

	private void setInitialValues() {
		// Clears all fields first, so nothing from an earlier use remains when no initial info is
		// set.
		resetControls();

		if (_initialConnectionInfo != null) {
			setInitialValues(_initialConnectionInfo);
		}
	}

	private void setInitialValues(ASEConnectionInfo connectionInfo) {

		// Set the UserID...
		String userID = connectionInfo.getProperty("USER"); //$NON-NLS-1$
		// Only non-null values overwrite the cleared fields.
		if (userID != null)
			_userid.setText(userID);

		// Set the password...
		String password = connectionInfo.getProperty("PASSWORD"); //$NON-NLS-1$
		if (password != null)
			_password.setText(password);

		// Set the server information...
		String serverName = connectionInfo.getProperty("SERVERNAME"); //$NON-NLS-1$

		// Server source priority: the SERVERNAME property, then host and port (host "h" and port
		// 5000 give "h:5000"), and otherwise the saved preferences. In the saved branch the loaded
		// server and user are also written back into connectionInfo.
		if (serverName != null)
			_serverName.setSelectedItem(serverName);
		else if ((connectionInfo.host != null && connectionInfo.port != -1))
			_serverName.setSelectedItem(getHostAndPort(connectionInfo.host,
					connectionInfo.port));
		else {
			// display saved server name if any
			final String loadedServerName = Preferences.load(SAVE_PREFIX,
					SAVE_SERVER_NAME);
			_serverName.setSelectedItem(loadedServerName);
			fillConnectionInfo(connectionInfo, loadedServerName);
			// display saved username if any
			final String loadedUsername = Preferences
					.load(SAVE_PREFIX, SAVE_USER_NAME);
			_userid.setText(loadedUsername);
			connectionInfo.setProperty("USER", loadedUsername); //$NON-NLS-1$
		}

		// The agent port is appended unless it is "-1" or the default, so server "srv" with port
		// 4950 shows "srv;4950". The caret then returns to 0 so the start of the text is visible.
		String rmiPort = connectionInfo.getProperty("RMIPORT"); //$NON-NLS-1$
		if (rmiPort != null && !rmiPort.equals("" + -1) && !rmiPort.equals(DEFAULT_RMI_PORT)) //$NON-NLS-1$
			_serverNameTextField.setText(_serverNameTextField.getText()
					+ RMI_PORT_SEP + rmiPort);
		_serverNameTextField.setCaretPosition(0);
	}

	/**
	 * Index 0 of the language and character set lists is the default entry.
	 */
	private void resetControls() {
		_userid.setText(""); //$NON-NLS-1$
		_password.setText(""); //$NON-NLS-1$
		_serverName.setSelectedItem(""); //$NON-NLS-1$
		_language.setSelectedIndex(0);
		_characterSet.setSelectedIndex(0);
		_advanced.setText(""); //$NON-NLS-1$
	}

	private void destroyGUI() {
		// Does nothing when no panel was built. Otherwise it drops control references and empties
		// the panel, so a later getPanel builds a fresh one.
		if (_panel != null) {
			_tabbedPane = null;
			_identificationPanel = null;
			_advancedPanel = null;
			_userid = null;
			_useridLabel = null;
			_password = null;
			_passwordLabel = null;
			_serverName = null;
			_characterSet = null;
			_language = null;
			_advanced = null;

			DialogUtils.removeComponents(_panel);
			_panel = null;
		}
	}

	/*
	 * Method to find and return the parent window. If the panel has not been
	 * made visible yet (not packed in a dialog) then the result will be null.
	 */
	protected Window getParentWindow() {
		return (Window) SwingUtilities.getAncestorOfClass(Window.class, _panel);
	}

	/**
	 * Null when the panel is not inside a JDialog; the result is the parent passed to the settings
	 * dialog.
	 */
	protected JDialog getParentDialog() {
		return (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class,
				_panel);
	}

	/*
	 * Returns an ASEConnectionInfo created from the contents of the panel. If
	 * no panel has been created then we don't have new connection information
	 * and we just merge in the original connect info.
	 * 
	 * @see com.sybase.asa.logon.LogonSource#getConnectionInfo()
	 */
	public AbstractConnectionInfo getConnectionInfo() {
		if (_panel == null) {
			// Returns a merged copy, not the stored initial object.
			ASEConnectionInfo connectionInfo = new ASEConnectionInfo();
			connectionInfo.merge(_initialConnectionInfo);

			return connectionInfo;
		} else {
			ASEConnectionInfo connectionInfo = new ASEConnectionInfo();

			connectionInfo.setProperty("USER", getUser()); //$NON-NLS-1$
			connectionInfo.setProperty("PASSWORD", getPassword()); //$NON-NLS-1$

			String engineName = getServerName();
			if (engineName.length() != 0) {
				// Strips the agent suffix first: "srv;4950" gives RMIPORT 4950 and the engine name
				// "srv". A leading ';' (index 0) is not treated as a separator.
				int index = engineName.indexOf(RMI_PORT_SEP);
				if (index > 0) {
					connectionInfo
							.setProperty(
									"RMIPORT", //$NON-NLS-1$
									engineName.substring(index
											+ RMI_PORT_SEP.length()));
					engineName = engineName.substring(0, index);
				}

				// A bare name is looked up among the combo's server items; if it is not found, no
				// server fields are set. Host:port text is parsed by fillConnectionInfo.
				index = engineName.indexOf(PORT_SEP);
				if (index == -1) {
					SyASEServerProxy asServer = getServerItem(engineName, null);
					if (asServer != null)
						fillConnectionInfo(connectionInfo, asServer);
				} else {
					connectionInfo.setProperty("SERVERNAME", null); //$NON-NLS-1$
					fillConnectionInfo(connectionInfo, engineName);
				}
				// Find port # associated w/the server name if not specified...
				if ((connectionInfo.getProperty("RMIPORT") == null) //$NON-NLS-1$
						&& (FindingASEsDialog._entries.size() > 0)) {
					// Normalizes this connection's address, then takes the agent port from the
					// first entry of FindingASEsDialog._entries whose normalized address matches
					// it.
					String strResponse = ASEDatabaseSource.getIPAndPort(
							connectionInfo.host,
							"" + connectionInfo.port); //$NON-NLS-1$

					Iterator iter = FindingASEsDialog._entries.iterator();

					while (iter.hasNext()) {
						SyUAFASEEntryProxy testHost = (SyUAFASEEntryProxy) iter
								.next();
						String strHost = getIPAndPort(testHost.getHostName(),
								"" + testHost.getPortNumber()); //$NON-NLS-1$

						if (strResponse.equals(strHost)) {
							connectionInfo
									.setProperty(
											"RMIPORT", //$NON-NLS-1$
											testHost.getRMIPort());
							break;
						}
					}
				}
			} else {
				// clean up any previous server info
				connectionInfo.setProperty("SERVERNAME", null); //$NON-NLS-1$
				// An empty server field clears the server name, host and port, leaving -1 as the
				// unset port.
				connectionInfo.host = null;
				connectionInfo.port = -1;
			}

			// Only an entry past the default one is sent. Typed text that equals no list entry
			// leaves the index at -1, so it is not sent either.
			if (_characterSet.getSelectedIndex() > 0) {
				connectionInfo.setProperty("CHARSET", //$NON-NLS-1$
						getCharacterSet());
			}

			if (_language.getSelectedIndex() > 0) {
				connectionInfo.setProperty("LANGUAGE", //$NON-NLS-1$
						getLanguage());
			}

			String advText = _advanced.getText().trim();
			if (advText.length() != 0)
				fillAdvancedInfo(connectionInfo, advText);

			return connectionInfo;
		}
	}

	private void fillConnectionInfo(ASEConnectionInfo connectionInfo,
			SyASEServerProxy serverItem) {
		connectionInfo.setProperty("SERVERNAME", //$NON-NLS-1$
				serverItem.getName());
		connectionInfo.host = serverItem.getHost();
		connectionInfo.port = serverItem.getPortNumber();
	}

	private void fillAdvancedInfo(ASEConnectionInfo connectionInfo,
			String advText) {
		StringBuffer propertyString = new StringBuffer(128);
		StringTokenizer st = new StringTokenizer(advText, "\n\r"); //$NON-NLS-1$
		while (st.hasMoreTokens()) {
			String line = st.nextToken();

			// Splits on the first '=' only, without trimming, so "a=b=c" sets property a to "b=c".
			int equalBoundary = line.indexOf('=');
			if (equalBoundary == -1)
				continue;

			connectionInfo.setProperty(line.substring(0, equalBoundary),
					line.substring(equalBoundary + 1));
		}
	}

	private void fillConnectionInfo(ASEConnectionInfo connectionInfo,
			String serverName) {
		if (connectionInfo == null || serverName == null) {
			return;
		}
		// "h:5000" gives host h and port 5000 with SERVERNAME cleared. "h:abc" fails to parse,
		// which resets host to null and port to -1.
		int index = serverName.indexOf(PORT_SEP);
		if (index == -1) {
			connectionInfo.setProperty("SERVERNAME", serverName); //$NON-NLS-1$
		} else {
			// clean up any previous server info
			connectionInfo.setProperty("SERVERNAME", null); //$NON-NLS-1$
			connectionInfo.host = serverName.substring(0, index);
			try {
				connectionInfo.port = Integer.parseInt(serverName
						.substring(index + 1));
			} catch (NumberFormatException e) {
				connectionInfo.host = null;
				connectionInfo.port = -1;
			}
		}
	}

	private SyASEServerProxy getServerItem(String name, String port) {
		// Typed strings in the combo are not proxies and are skipped.
		for (int nCount = 0; nCount < _serverName.getItemCount(); nCount++) {
			Object obj = _serverName.getItemAt(nCount);

			if (!(obj instanceof SyASEServerProxy))
				continue;
			SyASEServerProxy server = (SyASEServerProxy) obj;
			// With a null port the name must match exactly, case-sensitive; otherwise host and
			// port strings must both match. Every call here passes null.
			if (port == null) {
				if (server.getName().equals(name))
					return server;
			} else {
				String host = server.getHost();
				String serverPort = server.getPort();
				if (host.equals(name) && serverPort.equals(port))
					return server;
			}

		}

		return null;
	}

	public Connection connect(List<SQLWarning> warnings) {
		return connect(warnings, null);
	}

	public Connection connect(List<SQLWarning> warnings,
			AbstractConnectionInfo extraInfo)

	{
		Connection connection = null;
		// Built from the panel's current contents; extraInfo is then merged over it when it is
		// also an ASEConnectionInfo.
		ASEConnectionInfo connectInfo = (ASEConnectionInfo) getConnectionInfo();
		if (extraInfo != null && extraInfo instanceof ASEConnectionInfo) {
			ASEConnectionInfo indirectConnectInfo = (ASEConnectionInfo) extraInfo;
			connectInfo.merge(indirectConnectInfo);
		}

		StringBuffer url = new StringBuffer();
		try {
			// Loading the driver class by name is what lets DriverManager find it; if it fails,
			// ClassNotFoundException goes to displayError.
			Class.forName("com.sybase.jdbc3.jdbc.SybDriver");

			// The URL is the Tds prefix followed by host:port, for example host h and port 5000.
			// Without both, the URL stays empty.
			if ((connectInfo.host != null) && (connectInfo.port != -1)) {
				url.append("jdbc:sybase:Tds:").append(connectInfo.host)
						.append(':').append(connectInfo.port);
			}

			Properties props = new Properties();
			// Properties rejects null values, so the optional properties below are added only when
			// present.
			props.put("HOSTNAME", _clientHostName); //$NON-NLS-1$
			props.put("USER", connectInfo.getProperty("USER"));
			String propVal;

			propVal = connectInfo.getProperty("PASSWORD");
			if (propVal != null) {
				props.put("PASSWORD", propVal);
			}
			propVal = connectInfo.getProperty("CHARSET");
			if (propVal != null) {
				props.put("CHARSET", propVal);
			}
			propVal = connectInfo.getProperty("LANGUAGE");
			if (propVal != null) {
				props.put("LANGUAGE", propVal);
			}
			propVal = connectInfo.getProperty("APPLICATIONNAME");
			if (propVal != null) {
				props.put("APPLICATIONNAME", propVal);
			}

			// Advanced lines are split on '\n' and trimmed. They are added after the standard
			// properties, so a line with the same name replaces the earlier value.
			String advText = _advanced.getText();
			if (advText.length() > 0) {
				String[] lines = advText.split("\n");
				for (int i = 0; i < lines.length; i++) {
					String line = lines[i].trim();
					if (line.length() == 0)
						continue;

					int equalBoundary = line.indexOf("=");
					if (equalBoundary == -1)
						continue;

					String propName = line.substring(0, equalBoundary);
					String propVal2 = line.substring(equalBoundary + 1);
					props.put(propName, propVal2);
				}
			}
			// Put last, so an advanced line with this name is overridden.
			props.put("JCONNECT_VERSION", "6");//$NON-NLS-1$

			connection = DriverManager.getConnection(url.toString(), props);
			// Copies the whole warning chain into the caller's list, then clears it on the
			// connection.
			if (warnings != null) {
				SQLWarning warning = connection.getWarnings();
				while (warning != null) {
					warnings.add(warning);
					warning = warning.getNextWarning();
				}
				connection.clearWarnings();
			}
		} catch (ClassNotFoundException e) {
			displayError(e);
		} catch (SQLException e) {
			displayError(e);
		}
		// Null after a handled failure; the error dialog has already been shown by then.
		return connection;
	}

	/**
	 * Given an exception that occured during the connection process, display an
	 * error dialog describing the error.
	 * 
	 * @param exception
	 *            The exception to display in the error dialog
	 */
	public void displayError(Exception exception) {
		// Picks a handler by exception type; anything that is neither a missing class nor an
		// SQLException gets the generic dialog.
		if (exception instanceof java.lang.ClassNotFoundException)
			handleDriverNotFound(exception);
		else if (exception instanceof java.sql.SQLException)
			handleSQLException((SQLException) exception);
		else
			handleGenericException(exception);
	}

	/**
	 * Details start empty, and the exception's message becomes the main text with no fix.
	 */
	private void handleGenericException(Exception exception) {

		String details = "";

		StringBuffer temp = new StringBuffer();
		temp.append(details);

		displayConnectionError(exception.getLocalizedMessage(), null,
				temp.toString());
	}

	private void handleSQLException(SQLException exception) {
		String details = "";
		StringBuffer temp = new StringBuffer(details);
		String lineSep = System.getProperty("line.separator");
		String explain = null, fix = null;

		// Determine if there is a next exception...
		SQLException nextEx = exception.getNextException();
		// Error code of the chained exception, or 0 when there is none; only the JZ00L branch uses
		// it.
		int errorCode = 0;
		if (nextEx != null)
			errorCode = nextEx.getErrorCode();

		// Check this first so it doesn't trigger the search for "message"
		// below.
		String jdbcState = exception.getSQLState();
		if ((jdbcState != null) && jdbcState.equals("JZ00L")
				&& (nextEx != null)) {
			// Code 4002 also switches to the identification tab and focuses the user field; every
			// code takes its explanation from the chained exception.
			switch (errorCode) {
			case 4002: // invalid userid
				_tabbedPane.setSelectedComponent(_identificationPanel);
				_userid.requestFocus();

				explain = nextEx.getLocalizedMessage();
				break;

			default:
				explain = nextEx.getLocalizedMessage();
				break;
			}
		} else if ((jdbcState != null) && jdbcState.equals("JZ004")) // If userid is missing
		{
			explain = _res.get("You must give a user name.");
			fix = null;

			_tabbedPane.setSelectedComponent(_identificationPanel);
			_userid.requestFocus();

		} else if ((jdbcState != null) && jdbcState.equals("JZ006")) // If the connection is refused
		{
			explain = _res.get("Connection refused.");
			fix = _res.get("ErrServerNotFoundRemedy");

			_tabbedPane.setSelectedComponent(_identificationPanel);
			_serverName.requestFocus();
		} else if (exception.getMessage().indexOf("[Adaptive Server Anywhere]") != -1) //$NON-NLS-1$
		{
			// Used only when the message contains the bracketed marker text: code -103 focuses the
			// user field, -100 focuses the server field and adds the not-found remedy.
			switch (exception.getErrorCode()) {
			case -103:
				explain = stripODBCHeader(exception.getLocalizedMessage());
				fix = null;

				_tabbedPane.setSelectedComponent(_identificationPanel);
				_userid.requestFocus();
				break;

			case -100:
				explain = stripODBCHeader(exception.getLocalizedMessage());
				fix = _res.get("ErrServerNotFoundRemedy");

				_tabbedPane.setSelectedComponent(_identificationPanel);
				_serverName.requestFocus();
				break;

			default:
				explain = stripODBCHeader(exception.getLocalizedMessage());
				fix = null;
				break;
			}
		} else {
			// Generic error handler
			explain = stripODBCHeader(exception.getLocalizedMessage());
			fix = null;

			// In the generic case the chained exception's message goes into the details area.
			SQLException nestedSQL = exception.getNextException();
			if (nestedSQL != null) {
				temp.append(stripODBCHeader(nestedSQL.getLocalizedMessage()));
				temp.append(lineSep);
			}
		}

		displayConnectionError(exception, explain, fix, temp.toString());
	}

	private String stripODBCHeader(String input) {
		// Drops everything up to the last ']': "[A][B] Bad login" gives " Bad login" with its
		// leading space. Text without ']' is returned unchanged.
		int index = input.lastIndexOf("]"); //$NON-NLS-1$

		if (index == -1)
			return input;

		return input.substring(index + 1);
	}

	private void handleDriverNotFound(Exception e) {
		String lineSep = System.getProperty("line.separator");
		StringBuffer details = new StringBuffer(128);

		details.append(_res.get("Missing JDBC driver"));
		details.append(lineSep);
		details.append(e.getLocalizedMessage());
		details.append(lineSep);
		details.append(lineSep);
		details.append(_res.get("Classpath"));
		details.append(lineSep);

		// Each classpath entry goes on its own line, indented four spaces.
		String classPath = System.getProperty("java.class.path");
		String[] pathArray = classPath
				.split(java.io.File.pathSeparator);

		for (int index = 0; index < pathArray.length; index++) {
			details.append("    ");
			details.append(pathArray[index]);
			details.append(lineSep);
		}

		String explain = _res.get("The JDBC driver could not be loaded.");
		// An empty fix, not null, adds a blank paragraph below the message in the dialog.
		String fix = "";
		displayConnectionError(explain, fix, details.toString());
	}

	private void displayConnectionError(Exception exception, String message,
			String fix, String details) {
		String lineSep = System.getProperty("line.separator");
		StringBuffer temp = new StringBuffer(details);

		// A separator goes between existing details and the appended exception block only when
		// details are non-empty.
		if (temp.length() > 0)
			temp.append(lineSep);

		// Build the detailed error message...
		temp.append(exception.getLocalizedMessage());
		temp.append(lineSep);
		// For SQL errors it adds the code and state, then the same three lines for one chained
		// exception only.
		if (exception instanceof SQLException) {
			temp.append(_res.getFormatted("\tError code={0}", Integer //$NON-NLS-1$
					.toString(((SQLException) exception).getErrorCode())));
			temp.append(lineSep);
			temp.append(_res.getFormatted("\tSQL state={0}", //$NON-NLS-1$
					((SQLException) exception).getSQLState()));
			temp.append(lineSep);

			SQLException nestedSQL = ((SQLException) exception)
					.getNextException();
			if (nestedSQL != null) {
				temp.append(nestedSQL.getLocalizedMessage());
				temp.append(lineSep);
				temp.append(_res.getFormatted("\tError code={0}", //$NON-NLS-1$
						Integer.toString(nestedSQL.getErrorCode())));
				temp.append(lineSep);
				temp.append(_res.getFormatted("\tSQL state={0}", //$NON-NLS-1$
						nestedSQL.getSQLState()));
				temp.append(lineSep);
			}
		}

		displayConnectionError(message, fix, temp.toString());
	}

	private void displayConnectionError(String message, String fix,
			String details) {
		String lineSep = System.getProperty("line.separator");

		// Build main error dialog message...
		StringBuffer explain = new StringBuffer();
		explain.append(_res.get("Could not connect to the database"));
		explain.append(lineSep);
		explain.append(lineSep);
		explain.append(message);

		// A null fix adds nothing; an empty fix still adds two line separators.
		if (fix != null) {
			explain.append(lineSep);
			explain.append(lineSep);
			explain.append(fix);
		}

		// The details text shows the caller's details first, then the connection parameters read
		// from the panel.
		StringBuffer temp = new StringBuffer(details);
		if (temp.length() > 0)
			temp.append(lineSep);

		temp.append(_res.get("Connection parameters:"));
		temp.append(lineSep);
		temp.append(_res.getFormatted("\tUser={0}", getUser())); //$NON-NLS-1$
		temp.append(lineSep);

		// Mask the password with '*' characters...
		String password = getPassword();
		// One '*' per password character, so the length is visible but the text is not.
		StringBuffer pFaker = new StringBuffer(password.length());
		for (int index = password.length(); index > 0; --index)
			pFaker.append('*');
		temp.append(_res.getFormatted("\tPassword={0}", pFaker.toString())); //$NON-NLS-1$
		temp.append(lineSep);

		// UID and PWD are skipped because user and masked password were already written above.
		buildConnectionString(new ConnectionStringBuilder() {
			public void addParm(String name, String value) {
				if (name.equalsIgnoreCase("UID") || name.equalsIgnoreCase("PWD")) //$NON-NLS-1$
					return;

				temp.append(_res.getFormatted("\t{0}={1}", name, value)); //$NON-NLS-1$
				temp.append(lineSep);
			}
		});

		// The dialog title is taken from whichever Dialog or Frame contains the panel.
		Window parent = getParentWindow();
		String title;
		if (parent instanceof Dialog)
			title = ((Dialog) parent).getTitle();
		else
			title = ((Frame) parent).getTitle();

		// Finally, display the connection error dialog...
		DetailsErrorDialog.showDialog(parent, title, explain.toString(), temp
				.toString(), null);
	}

	public String getDisplayName() {
		return _res.get("ADAPTIVE_SERVER_ENTERPRISE");
	}

	public Icon getIcon() {
		return ASAComponentsImageLoader.getImageIcon("ase", 1001);
	}

	/**
	 * The help topic follows the selected tab.
	 */
	public void showHelp() {
		showHelp(getHelpContextId(), getParentWindow());
	}

	public void showHelp(String contextID, Window parent) {
		// If creating the viewer fails, an error is shown and _helpViewer stays null, so the next
		// call tries again.
		if (_helpViewer == null) {
			try {
				_helpViewer = FactoryHelp.getViewer(_helpJARLocation,
						_helpPrefix, _helpSuffix);
			} catch (HelpNotFoundException e) {
				if (parent instanceof Dialog) {
					String title = ((Dialog) parent).getTitle();
					DetailsErrorDialog.showDetailsErrorDialog(((Dialog) parent),
							title, _res.get("Help could not be displayed."), e,
							null);
				} else {
					String title = ((Frame) parent).getTitle();
					DetailsErrorDialog.showDetailsErrorDialog(((Frame) parent),
							title, _res.get("Help could not be displayed."), e,
							null);
				}
			}
		}

		if (_helpViewer != null)
			_helpViewer.turnPage(contextID, parent);
	}

	public boolean hasHelp() {
		return _helpJARLocation != null;
	}

	public void setHelpFileLocation(File helpLocationFile) {
		_helpJARLocation = helpLocationFile.getAbsolutePath();
		_helpPrefix = "dbma";
		// Uses a fixed prefix and suffix, unlike setHelpFolder, which takes all three values.
		_helpSuffix = Integer.toString(10);
	}

	public void setHelpFolder(String jarLocation, String prefix, String suffix) {
		_helpJARLocation = jarLocation;
		_helpPrefix = prefix;
		_helpSuffix = suffix;
	}

	private static boolean dbgEnabled() {
		return false;
	}

	private boolean verifyServerName() {
		boolean rc = false;
		String tmp;
		String tmpRmiPort = null;
		String tmpServerName = _serverNameTextField.getText();

		// If we have an rmi port number, save it and strip it...
		int index = tmpServerName.indexOf(RMI_PORT_SEP);
		// Example: "srv;4950" strips to "srv" with agent port 4950. A non-numeric or negative
		// agent port makes the entry invalid right away.
		if (index > 0) {
			tmp = tmpRmiPort = tmpServerName.substring(index
					+ RMI_PORT_SEP.length());
			tmpServerName = tmpServerName.substring(0, index);

			int tmpVal = -1;
			try {
				tmpVal = Integer.valueOf(tmp).intValue();
			} catch (NumberFormatException e) {
				return false;
			}
			if (tmpVal < 0)
				return false;
		}

		// Is the name in the list?
		SyASEServerProxy server = getServerItem(tmpServerName, null);
		// A listed name is valid on its own; its tooltip shows the listed host and port.
		if (server != null) {
			rc = true;
			_serverName.setToolTipText(getToolTipText(server.getHost(), server
					.getPort(), tmpRmiPort));
		} else {
			// Do we have iphost:port format?
			index = tmpServerName.indexOf(PORT_SEP);
			// Otherwise it needs host:port with a non-empty host and a port of at least 0.
			// "hostA:5000" is valid; "hostA:x", ":5000" and "hostA:-5" are not.
			if (index > 0) {
				String tmpHost = tmpServerName.substring(0, index);
				tmp = tmpServerName.substring(index + PORT_SEP.length());

				int tmpVal = -1;
				try {
					tmpVal = Integer.valueOf(tmp).intValue();
				} catch (NumberFormatException e) {
					return false;
				}

				if ((tmpHost.length() > 0) && (tmpVal >= 0)) {
					rc = true;

					_serverName.setToolTipText(getToolTipText(tmpHost, tmp,
							tmpRmiPort));
				}
			}
		}

		return rc;
	}

	private void enableOKButton() {

		boolean serverNameIsValid = verifyServerName();

		// An invalid entry replaces the tooltip with a warning.
		if (!serverNameIsValid) {
			_serverName.setToolTipText(_res.get("INVALID_SERVER_NAME"));
		}

		// OK needs a non-blank user and a valid server.
		boolean OKEnabled = getUser().length() > 0 && serverNameIsValid;

		_host.enableOKButton(OKEnabled);
	}

	private String getToolTipText(String host, String port, String rmiPort) {
		StringBuffer sb = new StringBuffer();

		// Builds HTML such as host label, host, <BR>, port label, port, adding an agent port line
		// only when rmiPort is non-null.
		sb.append("<HTML>"); //$NON-NLS-1$
		sb.append(_res.get("HostName")).append(host).append("<BR>") //$NON-NLS-1$
				.append(_res.get("PortNumber")).append(port);
		if (rmiPort == null)
			sb.append("</HTML>"); //$NON-NLS-1$
		else
			sb.append("<BR>") //$NON-NLS-1$
					.append(_res.get("AgentPortNumber")).append(
							rmiPort).append("</HTML>"); //$NON-NLS-1$

		return sb.toString();
	}

	// DocumentListener methods
	public void changedUpdate(DocumentEvent e) {
		textValueChanged(e);
	}

	public void insertUpdate(DocumentEvent e) {
		textValueChanged(e);
	}

	public void removeUpdate(DocumentEvent e) {
		textValueChanged(e);
	}

	private void textValueChanged(DocumentEvent e) {
		// This ensures that the OK button is disabled whenever
		// there is no text in the User Name field or, the server's
		// contents are blank or is an invalid host:port(rmiport)
		enableOKButton();
	}

	public void keyPressed(KeyEvent event) {
		// Enter in the server text clicks OK through the host; consuming the event stops further
		// handling of the key.
		if (event.getSource() == _serverNameTextField
				&& event.getKeyCode() == KeyEvent.VK_ENTER) {
			_host.simulateOKButtonClick();
			event.consume();
		}

	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	public void actionPerformed(ActionEvent event) {
		Object obj = event.getSource();

		if (obj == _findServer)
			handleFindServer();
		else if (obj == _settings)
			handleSettings();
	}

	private void handleFindServer() {
		ArrayList list = new ArrayList();
		boolean hasFilters = false;
		DiscoveryFilterProxy filterDriver = null;
		// If a settings proxy fails, the list may be empty and hasFilters false, but the find
		// dialog still opens.
		try {
			DiscoverySettingProxy settingDriver = new DiscoverySettingProxy();
			Iterator iter = settingDriver.getDiscoverySettings().iterator();
			while (iter.hasNext())
				list.add(new DiscoverySettingProxy(iter.next()));

			filterDriver = new DiscoveryFilterProxy();
			hasFilters = filterDriver.hasFilters();
		} catch (ReflectionProxyException e) {
		}

		FindASEsDialog findDlg = new FindASEsDialog(this,
				(DiscoverySettingProxy[]) list.toArray(new DiscoverySettingProxy[list
						.size()]), hasFilters);
		// When a server was chosen, the agent port is appended unless it is null or the default.
		// Setting the text fires the document listener, which revalidates OK.
		if (findDlg.create()) {
			// Build our server list appropriately, RMI port optional...
			String rmiPort = findDlg.getASEHostInfo().rmiPort;
			if ((rmiPort == null) || (rmiPort.equals(DEFAULT_RMI_PORT)))
				_serverNameTextField.setText(findDlg.getServerName());
			else
				_serverNameTextField.setText(findDlg.getServerName()
						+ RMI_PORT_SEP + rmiPort);
		}

		// When nothing is found, the message lists the discovery URLs and any enabled filters, and
		// the header says whether filters may have hidden matches.
		if (findDlg.foundNoServers()) {
			String strMsg = _res.get("DISCOVERY_SETTINGS") + "\n" //$NON-NLS-1$
					+ findDlg.getDiscoveryURLs("\n"); //$NON-NLS-1$

			String manyFilters = ""; //$NON-NLS-1$
			String lineSep = ""; //$NON-NLS-1$
			if (filterDriver != null) {
				try {
					Iterator iter = filterDriver.getDiscoveryFilters()
							.iterator();
					while (iter.hasNext()) {
						DiscoveryFilterProxy filterDlg = new DiscoveryFilterProxy(
								iter.next());
						if (filterDlg.isEnabled()) {
							// lineSep is empty before the first enabled filter, so filters are
							// joined by newlines with none in front.
							manyFilters += lineSep
									+ filterDlg.getDisplayString();
							lineSep = "\n"; //$NON-NLS-1$
						}
					}
				} catch (ReflectionProxyException e) {
				}
			}

			boolean filtersEnabled = manyFilters.length() > 0;
			if (filtersEnabled)
				strMsg += "\n\n" + _res.get("FILTERS") + "\n" + manyFilters; //$NON-NLS-1$ //$NON-NLS-2$

			String strHdr = filtersEnabled ? _res
					.get("ERR_NO_SERVERS_FOUND_OR_MATCH") : _res
					.get("ERR_NO_SERVERS_FOUND");

			DetailsErrorDialog.showDialog(getParentWindow(), _res
					.get("SERVER_DISCOVERY"), strHdr, strMsg, null);
		}
	}

	public static String getDetails(Exception e) {
		// Prints the stack trace into a byte buffer and returns it as a string for the details
		// area.
		ByteArrayOutputStream outBuffer = new ByteArrayOutputStream(8192);
		PrintStream out = new PrintStream(outBuffer);
		e.printStackTrace(out);
		out.flush();
		out.close();
		try {
			outBuffer.flush();
		} catch (IOException e2) {
		}

		return outBuffer.toString();
	}

	public static void migrateDiscoverySettings()
			throws ReflectionProxyException {
		// Null means no old comma-separated setting was saved.
		List oldSettingList = getSavedDiscoverySettings();
		if (oldSettingList != null) {
			DiscoverySettingProxy dlg = new DiscoverySettingProxy();
			// Old entries are converted only when no new settings exist yet; either way the old
			// key is removed and preferences made permanent.
			if (!dlg.hasDiscoverySettings()) {
				ArrayList list = new ArrayList();
				Iterator iter = oldSettingList.iterator();
				while (iter.hasNext()) {
					OldDiscoverySetting oldSetting = (OldDiscoverySetting) iter
							.next();
					DiscoverySettingProxy newSetting = new DiscoverySettingProxy(
							oldSetting.service, oldSetting.host, oldSetting.port);
					list.add(newSetting.getObject());
				}

				dlg.saveDiscoverySettings(list);
			}

			Preferences.remove(SAVE_PREFIX, SAVE_SERVER_DISCOVERY);
			Preferences.makePermanent();
		}
	}

	public static void migrateLDAPSetting() throws ReflectionProxyException {
		String strInclude = Preferences.load(SAVE_PREFIX, SAVE_LDAP_INCLUDE);
		String strTimeout = Preferences.load(SAVE_PREFIX, SAVE_LDAP_TIMEOUT);

		// Runs only when both old values are present and non-empty. new Boolean gives true only
		// for "true" in any case.
		if ((strInclude != null) && (strInclude.length() > 0)
				&& (strTimeout != null) && (strTimeout.length() > 0)) {
			boolean includeLDAP = (new Boolean(strInclude)).booleanValue();
			int timeout = Integer.parseInt(strTimeout);
			LDAPSettingProxy setting = new LDAPSettingProxy(includeLDAP,
					timeout);
			setting.save();

			Preferences.remove(SAVE_PREFIX, SAVE_LDAP_INCLUDE);
			Preferences.remove(SAVE_PREFIX, SAVE_LDAP_TIMEOUT);
			Preferences.makePermanent();
		}
	}

	private void handleSettings() {
		// see if I need to migrate any old settings...
		try {
			// Migration runs before the dialog opens, so the dialog sees the migrated values. Any
			// ReflectionProxyException shows the damaged-install error with its stack trace.
			migrateDiscoverySettings();
			migrateLDAPSetting();

			SettingsDialogProxy settingDlg = new SettingsDialogProxy(
					getParentDialog());
			settingDlg.create();
		} catch (ReflectionProxyException e2) {
			String strExceptionDetails = getDetails(e2);

			DetailsErrorDialog.showDialog(getParentWindow(), _res
					.get("Error"), _res.get("DamagedInstall"),
					strExceptionDetails, null);
		}
	}

	public static String getHostAndPort(String host, String port) {
		// A port that fails to parse, or is null, becomes -1, so ("h", "abc") gives "h" and ("h",
		// "5000") gives "h:5000".
		int intPort = -1;

		try {
			intPort = Integer.valueOf(port).intValue();
		} catch (NumberFormatException e) {
		}

		return getHostAndPort(host, intPort);
	}

	public static String getHostAndPort(String host, int port) {
		String strResult = ""; //$NON-NLS-1$

		// An empty or null host gives "" even when a port is given; a negative port leaves just
		// the host.
		if ((host != null) && (host.length() > 0)) {
			strResult += host;

			if (port >= 0)
				strResult += PORT_SEP + port;
		}

		return strResult;
	}

	public static String getIPAndPort(String host, String port) {
		// Uses the utilities' normalized form when _dsUtils is set, and plain host:port otherwise
		// or when the call fails.
		if (_dsUtils != null) {
			try {
				return _dsUtils.getIPAndPort(host, port);
			} catch (ReflectionProxyException e) {
				// return what we were given if exception occurs
				return getHostAndPort(host, port);
			}
		} else
			return getHostAndPort(host, port);
	}

	public static String getSavedAgentPortNumber() {
		return Preferences.load(SAVE_PREFIX, SAVE_UAF_PORT_NUMBER);
	}

	private static List getSavedDiscoverySettings() {
		List list = null;

		String strSave = Preferences.load(SAVE_PREFIX, SAVE_SERVER_DISCOVERY);
		// Null for an absent or empty value. Tokens are separated by commas, and a value made only
		// of commas, such as ",,", yields one default setting.
		if ((strSave != null) && (strSave.length() > 0)) {
			list = new ArrayList();

			StringTokenizer tokens = new StringTokenizer(strSave, ","); //$NON-NLS-1$
			if (tokens.countTokens() == 0)
				list.add(new OldDiscoverySetting());
			else
				while (tokens.hasMoreTokens())
					list.add(new OldDiscoverySetting(tokens.nextToken()));
		}

		return list;
	}
}
