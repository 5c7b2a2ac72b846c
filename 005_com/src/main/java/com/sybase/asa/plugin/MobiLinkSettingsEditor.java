/*
 * Builds a two-page Swing editor for the MobiLink connection settings and options of one
 * publication, MobiLink user or subscription, backed by a MobiLinkSettings object. Construction
 * creates the widgets, fills them from the settings, sets their enabled states from the selected
 * protocol and the server's capability flags, and only then registers this object as their
 * listener. Widget changes go to itemStateChanged or the document and table callbacks, which
 * re-run the enablement rules and notify MobiLinkSettingsChangeListeners. _settings is written
 * back only when getServerConnType, getServerConnect or getOptions is called. Legacy databases get
 * extra widgets and different security rules, so every use of a legacy-only widget checks
 * _isLegacy.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.MobiLinkOptionData;
import com.sybase.asa.MobiLinkSettings;
import com.sybase.asa.MobiLinkSubscription;
import com.sybase.asa.MobiLinkUser;
import com.sybase.asa.Publication;
import com.sybase.asa.Server;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPropertyData;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTable;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeEvent;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;

//
//  This is panel that allows the user to change various MobiLink settings.
//
class MobiLinkSettingsEditor extends SQLAnyGridBagPanel implements DocumentListener, ItemListener, SQLAnyPropertyTableChangeListener, SQLAnyPanelConstants {

  /**
   * Short aliases for GridBagConstraints values so the many layout calls below stay compact.
   */
  private static final int WEST = GridBagConstraints.WEST;
  private static final int CENTER = GridBagConstraints.CENTER;
  private static final int NONE = GridBagConstraints.NONE;
  private static final int HORIZONTAL = GridBagConstraints.HORIZONTAL;
  private static final int BOTH = GridBagConstraints.BOTH;

  /**
   * Models for the leave-open and HTTP version combo boxes. The blank first entry allows no
   * choice, and _updateSettings trims it to empty text before storing it.
   */
  private static final String[] STRS_TRISTATE_COMBOBOX_MODEL = {" ", "0", "1"};
  private static final String[] STRS_VERSION_COMBOBOX_MODEL = {" ", "1.0", "1.1"};

  /**
   * Holds MobiLinkSettingsChangeListener registrations as class/listener pairs, walked by
   * fireSettingsChanged. destroy sets it to null, so the editor must not be used after destroy.
   */
  private EventListenerList _listeners = new EventListenerList();

  /**
   * Both pages are built here; callers fetch them through getConnectionPage and getOptionsPage to
   * place them.
   */
  private SQLAnyGridBagPanel _connectionPage = new SQLAnyGridBagPanel();
  private SQLAnyGridBagPanel _optionsPage = new SQLAnyGridBagPanel();

  private SybLabel _connectionTextLabel;
  private SybLabel _protocolTextLabel;
  private SybRadioButton _tcpipRadioButton;
  private SybRadioButton _tlsRadioButton;
  private SybRadioButton _httpRadioButton;
  private SybRadioButton _httpsRadioButton;
  /**
   * _httpsFipsRadioButton and _activeSyncCheckBox are created only for a legacy database;
   * otherwise they stay null.
   */
  private SybRadioButton _httpsFipsRadioButton;
  private SybCheckBox _activeSyncCheckBox;
  private SybLabel _hostTextLabel;
  private SQLAnyTextField _hostTextField;
  private SQLAnyIntegerTextField _portTextField;
  private SybLabel _portTextLabel;
  private SybLabel _proxyHostTextLabel;
  private SQLAnyTextField _proxyHostTextField;
  private SybLabel _proxyPortTextLabel;
  private SQLAnyIntegerTextField _proxyPortTextField;
  private SybLabel _urlSuffixTextLabel;
  private SQLAnyTextField _urlSuffixTextField;
  private SybLabel _httpVersionTextLabel;
  private SQLAnyComboBox _httpVersionComboBox;
  private SQLAnyGroupBoxGridBagPanel _automaticConnectionPanel;
  private SybLabel _networkNameTextLabel;
  private SQLAnyTextField _networkNameTextField;
  private SybLabel _connectTimeoutTextLabel;
  private SQLAnyIntegerTextField _connectTimeoutTextField;
  private SybLabel _leaveOpenTextLabel;
  private SQLAnyComboBox _leaveOpenComboBox;
  /**
   * _enableSecurityCheckBox is created only for legacy databases and _cipherTextLabel only for the
   * others; the unused one of the pair stays null.
   */
  private SQLAnyGroupBoxGridBagPanel _securityPanel;
  private SybLabel _cipherTextLabel;
  private SybCheckBox _enableSecurityCheckBox;
  private SybRadioButton _ellipticCurvesRadioButton;
  private SybRadioButton _rsaRadioButton;
  private SybCheckBox _fipsCheckBox;
  private SybLabel _certificateCompanyTextLabel;
  private SQLAnyTextField _certificateCompanyTextField;
  private SybLabel _certificateUnitTextLabel;
  private SQLAnyTextField _certificateUnitTextField;
  private SybLabel _certificateNameTextLabel;
  private SQLAnyTextField _certificateNameTextField;
  private SybLabel _trustedCertificatesTextLabel;
  private SQLAnyTextField _trustedCertificatesTextField;
  private SybLabel _advancedTextLabel;
  private SQLAnyTextField _advancedTextField;
  private SybLabel _optionsTextLabel;
  private SQLAnyPropertyTable _optionsPropertyTable;

  /**
   * Only stored and returned; it is set through setParentWindow.
   */
  private Window _parent;
  private Database _database;
  private boolean _isLegacy;
  /**
   * Exactly one of these three is set, depending on the constructor used. The page builders pick
   * their label text by testing the publication first, then the user, else the subscription.
   */
  private Publication _publication;
  private MobiLinkUser _mobiLinkUser;
  private MobiLinkSubscription _mobiLinkSubscription;
  private MobiLinkSettings _settings;

  /**
   * Server capability flags, read once in _init and used by _enableComponents and
   * itemStateChanged; they are not refreshed while the editor is open.
   */
  private boolean _isMobiLinkHttpWithEncryptionSupported;
  private boolean _isMobiLinkHttpsSupported;
  private boolean _isMobiLinkHttpsFipsSupported;
  private boolean _isMobiLinkRsaSecuritySupported;
  private boolean _isMobiLinkRsaFipsSecuritySupported;
  private boolean _isMobiLinkAutomaticConnectionSupported;

  //
  //  Constructor setting publication.
  //
  MobiLinkSettingsEditor(Publication publication) {
    // The database, legacy flag, owner and settings must all be set before _init, because building
    // the pages branches on _isLegacy and the owner, and filling the widgets reads _settings.
    _database = publication.getDatabase();
    _isLegacy = _database.isLegacy();
    _publication = publication;
    _settings = new MobiLinkSettings(_publication);
    _init();
  }

  //
  //  Constructor setting mobilink user.
  //
  MobiLinkSettingsEditor(MobiLinkUser mobiLinkUser) {
    // Same order as the publication constructor; setting _mobiLinkUser first makes the page labels
    // use the user wording.
    _database = mobiLinkUser.getDatabase();
    _isLegacy = _database.isLegacy();
    _mobiLinkUser = mobiLinkUser;
    _settings = new MobiLinkSettings(_mobiLinkUser);
    _init();
  }

  //
  //  Constructor setting subscription.
  //
  MobiLinkSettingsEditor(MobiLinkSubscription mobiLinkSubscription) {
    // With _publication and _mobiLinkUser left null, the page labels fall through to the
    // subscription wording.
    _database = mobiLinkSubscription.getDatabase();
    _isLegacy = _database.isLegacy();
    _mobiLinkSubscription = mobiLinkSubscription;
    _settings = new MobiLinkSettings(_mobiLinkSubscription);
    _init();
  }

  //  Initialise.
  private void _init() {

    // Capability flags are read before the pages are built and filled, since _enableComponents
    // near the end of this method uses them.
    Server server = _database.getServer();
    _isMobiLinkHttpWithEncryptionSupported = server.isMobiLinkHttpWithEncryptionSupported();
    _isMobiLinkHttpsSupported = server.isMobiLinkHttpsSupported();
    _isMobiLinkHttpsFipsSupported = server.isMobiLinkHttpsFipsSupported();
    _isMobiLinkRsaSecuritySupported = server.isMobiLinkRsaSecuritySupported();
    _isMobiLinkRsaFipsSecuritySupported = server.isMobiLinkRsaFipsSecuritySupported();
    _isMobiLinkAutomaticConnectionSupported = server.isMobiLinkAutomaticConnectionSupported();

    // The pages create every widget, so they must come before the models, values and listeners set
    // below.
    _initConnectionPage();
    _initOptionsPage();

    // Models are set after _initConnectionPage creates the combos and before stored values are
    // selected in them.
    _leaveOpenComboBox.setModel(new DefaultComboBoxModel(STRS_TRISTATE_COMBOBOX_MODEL));
    _httpVersionComboBox.setModel(new DefaultComboBoxModel(STRS_VERSION_COMBOBOX_MODEL));

    // Connection types: 0 = TCP/IP, 1 = TLS, 2 = HTTP, 3 = HTTPS, 4 = HTTPS with FIPS
    byte connectionType = _settings.getConnectionType();
    // Maps the stored type to a radio button. TLS (1) is shown only on non-legacy databases,
    // because in legacy mode _enableComponents disables that button. HTTPS with FIPS (4) is shown
    // only on legacy ones, because elsewhere that button is never created. Any other value, or a
    // mode mismatch, leaves no protocol button selected.
    switch (connectionType) {
      case 0:
        _tcpipRadioButton.setSelected(true);
        break;
      case 1:
        if (!_isLegacy) {
          _tlsRadioButton.setSelected(true);
        }
        break;
      case 2:
        _httpRadioButton.setSelected(true);
        break;
      case 3:
        _httpsRadioButton.setSelected(true);
        break;
      case 4:
        if (_isLegacy) {
          _httpsFipsRadioButton.setSelected(true);
        }
        break;
    }

    // ActiveSync is reflected only for legacy databases, where its checkbox exists.
    if (_settings.isActiveSync()  && _isLegacy) {
      _activeSyncCheckBox.setSelected(true);
    }

    // Connection parameters are addressed by index. _updateSettings writes back with the same
    // index-to-widget pairing, so both places must change together.
    _hostTextField.setText(_settings.getConnectionParameter(1));
    _portTextField.setText(_settings.getConnectionParameter(2));
    _proxyHostTextField.setText(_settings.getConnectionParameter(3));
    _proxyPortTextField.setText(_settings.getConnectionParameter(4));
    _urlSuffixTextField.setText(_settings.getConnectionParameter(5));
    // Combo values are selected by item; the models installed above let a stored string such as
    // "1.1" match an entry.
    _httpVersionComboBox.setSelectedItem(_settings.getConnectionParameter(6));
    _networkNameTextField.setText(_settings.getConnectionParameter(7));
    _connectTimeoutTextField.setText(_settings.getConnectionParameter(8));
    _leaveOpenComboBox.setSelectedItem(_settings.getConnectionParameter(9));

    // Legacy types 3 and 4 imply RSA security, with 4 adding FIPS, whatever the stored cipher.
    // This matches what itemStateChanged selects when those buttons are clicked. Other legacy
    // types use the cipher code: for example, cipher 1 ticks the security box and selects elliptic
    // curves. A cipher outside 1 to 3 leaves security unticked.
    if (_isLegacy) {
      if (connectionType == 3) {
        _enableSecurityCheckBox.setSelected(true);
        _rsaRadioButton.setSelected(true);
      } else if (connectionType == 4) {
        _enableSecurityCheckBox.setSelected(true);
        _rsaRadioButton.setSelected(true);
        _fipsCheckBox.setSelected(true);
      } else {
        // Cipher: 1 = elliptic curves, 2 = RSA, 3 = RSA with FIPS
        switch (_settings.getCipher()) {
          case 1:
            _enableSecurityCheckBox.setSelected(true);
            _ellipticCurvesRadioButton.setSelected(true);
            break;
          case 2:
            _enableSecurityCheckBox.setSelected(true);
            _rsaRadioButton.setSelected(true);
            break;
          case 3:
            _enableSecurityCheckBox.setSelected(true);
            _rsaRadioButton.setSelected(true);
            _fipsCheckBox.setSelected(true);
        }
      }
    } else if ((connectionType == 1) || (connectionType == 3)) {
      // Non-legacy security has no checkbox. The cipher is read only when TLS or HTTPS is the
      // type, since those are the only types that turn security on in _enableComponents.
      switch (_settings.getCipher()) {
        // Cipher for TLS/HTTPS: 1 = elliptic curves, 2 = RSA, 3 = RSA with FIPS
        case 1:
          _ellipticCurvesRadioButton.setSelected(true);
          break;
        case 2:
          _rsaRadioButton.setSelected(true);
          break;
        case 3:
          _rsaRadioButton.setSelected(true);
          _fipsCheckBox.setSelected(true);
          break;
      }
    }
    // Certificate fields use indexes 13 to 16 and are filled for every type, but _updateSettings
    // writes them back only while security is on.
    _certificateCompanyTextField.setText(_settings.getConnectionParameter(13));
    _certificateUnitTextField.setText(_settings.getConnectionParameter(14));
    _certificateNameTextField.setText(_settings.getConnectionParameter(15));
    _trustedCertificatesTextField.setText(_settings.getConnectionParameter(16));
    _advancedTextField.setText(_settings.getAdvancedConnectionParameters());

    // Adds one table row per option in settings order, so row i matches option index i;
    // _updateSettings relies on this when reading values back.
    int optionCount = _settings.getOptionCount();
    for (int i=0; i < optionCount; i++) {
      MobiLinkOptionData optionData = _settings.getOptionData(i);
      // Each row holds the option's long name and a property cell built from its type, its current
      // value and its getOptions result.
      _optionsPropertyTable.addRow(new Object[] {optionData.getLongName(), new SQLAnyPropertyData(optionData.getType(), _settings.getOptionValue(i), optionData.getOptions())});
    }

    // Enablement is computed once from the loaded values, before any listener exists.
    _enableComponents();

    // Listeners are attached only after every widget is filled, so loading the values above
    // triggers no settings-changed events. Legacy-only widgets are registered under the same guard
    // that created them.
    _tcpipRadioButton.addItemListener(this);
    _tlsRadioButton.addItemListener(this);
    _httpRadioButton.addItemListener(this);
    _httpsRadioButton.addItemListener(this);
    if (_isLegacy) {
      _httpsFipsRadioButton.addItemListener(this);
      _activeSyncCheckBox.addItemListener(this);
    }
    _hostTextField.getDocument().addDocumentListener(this);
    _portTextField.getDocument().addDocumentListener(this);
    _proxyHostTextField.getDocument().addDocumentListener(this);
    _proxyPortTextField.getDocument().addDocumentListener(this);
    _urlSuffixTextField.getDocument().addDocumentListener(this);
    _httpVersionComboBox.addItemListener(this);
    _networkNameTextField.getDocument().addDocumentListener(this);
    _connectTimeoutTextField.getDocument().addDocumentListener(this);
    _leaveOpenComboBox.addItemListener(this);
    if (_isLegacy) {
      _enableSecurityCheckBox.addItemListener(this);
    }
    _ellipticCurvesRadioButton.addItemListener(this);
    _rsaRadioButton.addItemListener(this);
    _fipsCheckBox.addItemListener(this);
    _certificateCompanyTextField.getDocument().addDocumentListener(this);
    _certificateNameTextField.getDocument().addDocumentListener(this);
    _certificateUnitTextField.getDocument().addDocumentListener(this);
    _trustedCertificatesTextField.getDocument().addDocumentListener(this);
    _advancedTextField.getDocument().addDocumentListener(this);
    _optionsPropertyTable.addPropertyTableChangeListener(this);
  }

  //  Initialise the connection page.
  private void _initConnectionPage() {

    // The label wording depends on which owner object was passed to the constructor.
    if (_publication != null) {
      _connectionTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_SENC_CONNECTION_PUBLICATION"));
    }
    else if (_mobiLinkUser != null) {
      _connectionTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_SENC_CONNECTION_MOBILINK_USER"));
    }
    else {
      _connectionTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_SENC_CONNECTION_SUBSCRIPTION"));
    }

    _connectionPage.add(_connectionTextLabel,
      0, 0, 0, 1, 0, 0, WEST, NONE, INSETS);

    _protocolTextLabel = new SybLabel(Support.getString("LABC_PROTOCOL"));
    _connectionPage.add(_protocolTextLabel,
      0, 1, 1, 1, 0, 0, WEST, NONE, INSETS);

    // The protocol buttons sit in a nested panel, laid out in one row beside the protocol label.
    SQLAnyGridBagPanel connectionTypePanel = new SQLAnyGridBagPanel(INSETS_NONE);

    _tcpipRadioButton = new SybRadioButton(Support.getString("MLEDIT_PROP_RADB_TCPIP"));
    _tlsRadioButton = new SybRadioButton(Support.getString("MLEDIT_PROP_RADB_TLS"));
    _httpRadioButton = new SybRadioButton(Support.getString("MLEDIT_PROP_RADB_HTTP"));
    _httpsRadioButton = new SybRadioButton(Support.getString("MLEDIT_PROP_RADB_HTTPS"));
    connectionTypePanel.add(_tcpipRadioButton,
      0, 0, 1, 1, 0, 0, WEST, NONE,  INSETS);
    connectionTypePanel.add(_tlsRadioButton,
      1, 0, 1, 1, 0, 0, WEST, NONE,  INSETS);
    connectionTypePanel.add(_httpRadioButton,
      2, 0, 1, 1, 0, 0, WEST, NONE,  INSETS);
    connectionTypePanel.add(_httpsRadioButton,
      3, 0, 1, 1, 0, 0, WEST, NONE,  INSETS);
    // Legacy databases also get the HTTPS-with-FIPS button and an independent ActiveSync checkbox.
    // _updateSettings passes the ActiveSync flag along with whatever type is chosen.
    if (_isLegacy) {
      _httpsFipsRadioButton = new SybRadioButton(Support.getString("MLEDIT_PROP_RADB_HTTPS_FIPS"));
      _activeSyncCheckBox = new SybCheckBox(Support.getString("MLEDIT_PROP_CHKB_ACTIVESYNC"));
      connectionTypePanel.add(_httpsFipsRadioButton,
        4, 0, 1, 1, 0, 0, WEST, NONE,  INSETS);
      connectionTypePanel.add(_activeSyncCheckBox,
        5, 0, 1, 1, 0, 0, WEST, NONE,  INSETS);
    }
    if (_isLegacy) {
      // The group includes the HTTPS-with-FIPS button only in legacy mode, where it exists, so
      // selecting any protocol deselects the rest.
      SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {_tcpipRadioButton, _tlsRadioButton, _httpRadioButton, _httpsRadioButton, _httpsFipsRadioButton});
    } else {
      SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {_tcpipRadioButton, _tlsRadioButton, _httpRadioButton, _httpsRadioButton});
    }
    connectionTypePanel.add(Box.createGlue(),
      4, 0, 0, 1, 1, 0, CENTER, HORIZONTAL, INSETS_NONE);
    _connectionPage.add(connectionTypePanel,
      1, 1, 0, 1, 1, 0, WEST,  HORIZONTAL, INSETS_NONE);

    _hostTextField = new SQLAnyTextField();
    _hostTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_HOST"));
    _hostTextLabel.setLabelFor(_hostTextField);
    _connectionPage.add(_hostTextLabel,
      0, 2, 1, 1, 0, 0, WEST, NONE, INSETS);
    _connectionPage.add(_hostTextField,
      1, 2, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS);

    _portTextField = new SQLAnyIntegerTextField();
    _portTextField.setPreferredWidthToDigits(6);
    _portTextField.setHorizontalAlignment(JTextField.LEFT);
    _portTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_PORT"));
    _portTextLabel.setLabelFor(_portTextField);
    _connectionPage.add(_portTextLabel,
      2, 2, 1, 1, 0, 0, WEST, NONE, INSETS);
    _connectionPage.add(_portTextField,
      3, 2, 1, 1, 0, 0, WEST, NONE, INSETS);

    _proxyHostTextField = new SQLAnyTextField();
    _proxyHostTextField.setPreferredWidth(150);
    _proxyHostTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_PROXY_HOST"));
    _proxyHostTextLabel.setLabelFor(_proxyHostTextField);
    _connectionPage.add(_proxyHostTextLabel,
      0, 3, 1, 1, 0, 0, WEST, NONE, INSETS);
    _connectionPage.add(_proxyHostTextField,
      1, 3, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS);

    _proxyPortTextField = new SQLAnyIntegerTextField();
    _proxyPortTextField.setPreferredWidthToDigits(6);
    _proxyPortTextField.setHorizontalAlignment(JTextField.LEFT);
    _proxyPortTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_PROXY_PORT"));
    _proxyPortTextLabel.setLabelFor(_proxyPortTextField);
    _connectionPage.add(_proxyPortTextLabel,
      2, 3, 1, 1, 0, 0, WEST, NONE, INSETS);
    _connectionPage.add(_proxyPortTextField,
      3, 3, 1, 1, 0, 0, WEST, NONE, INSETS);

    _urlSuffixTextField = new SQLAnyTextField();
    _urlSuffixTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_URL_SUFFIX"));
    _urlSuffixTextLabel.setLabelFor(_urlSuffixTextField);
    _connectionPage.add(_urlSuffixTextLabel,
      0, 4, 1, 1, 0, 0, WEST, NONE, INSETS);
    _connectionPage.add(_urlSuffixTextField,
      1, 4, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS);

    _httpVersionComboBox = new SQLAnyComboBox();
    _httpVersionTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_HTTP_VERSION"));
    _httpVersionTextLabel.setLabelFor(_httpVersionComboBox);
    _connectionPage.add(_httpVersionTextLabel,
      2, 4, 1, 1, 0, 0, WEST, NONE, INSETS);
    _connectionPage.add(_httpVersionComboBox,
      3, 4, 1, 1, 0, 0, WEST, NONE, INSETS);

    // The automatic-connection fields are grouped in a titled box. _enableComponents enables or
    // disables the whole group on server support alone.
    _automaticConnectionPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_AUTOMATIC_CONNECTION"));

    _networkNameTextField = new SQLAnyTextField();
    _networkNameTextField.setPreferredWidth(100);
    _networkNameTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_NETWORK_NAME"));
    _networkNameTextLabel.setLabelFor(_networkNameTextField);
    _automaticConnectionPanel.add(_networkNameTextLabel,
      0, 0, 1, 1, 0, 0, WEST, NONE, INSETS);
    _automaticConnectionPanel.add(_networkNameTextField,
      1, 0, 1, 1, 0.5, 0, WEST, HORIZONTAL, INSETS);

    _connectTimeoutTextField = new SQLAnyIntegerTextField();
    _connectTimeoutTextField.setPreferredWidthToDigits(4);
    _connectTimeoutTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_NETWORK_CONNECT_TIMEOUT"));
    _connectTimeoutTextLabel.setLabelFor(_connectTimeoutTextField);
    _automaticConnectionPanel.add(_connectTimeoutTextLabel,
      2, 0, 1, 1, 0, 0, WEST, NONE, INSETS);
    _automaticConnectionPanel.add(_connectTimeoutTextField,
      3, 0, 1, 1, 0, 0, WEST, NONE, INSETS);

    _leaveOpenComboBox = new SQLAnyComboBox();
    _leaveOpenTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_LEAVE_OPEN"));
    _leaveOpenTextLabel.setLabelFor(_leaveOpenComboBox);
    _automaticConnectionPanel.add(_leaveOpenTextLabel,
      4, 0, 1, 1, 0, 0, WEST, NONE, INSETS);
    _automaticConnectionPanel.add(_leaveOpenComboBox,
      5, 0, 1, 1, 0, 0, WEST, NONE, INSETS);

    _connectionPage.add(_automaticConnectionPanel,
      0, 5, 0, 1, 1, 0, WEST, HORIZONTAL, INSETS);

    _securityPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_SECURITY"));

    // Legacy security is switched on by a checkbox. Otherwise a plain cipher label takes its
    // place, and security follows the chosen protocol.
    if (_isLegacy) {
      _enableSecurityCheckBox = new SybCheckBox(Support.getString("MLEDIT_PROP_CHKC_ENABLE_CERTICOM_SECURITY"));
      _securityPanel.add(_enableSecurityCheckBox,
        0, 0, 1, 1, 0, 0, WEST, NONE, INSETS_LAST);
    }
    else {
      _cipherTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LABC_CIPHER"));
      _securityPanel.add(_cipherTextLabel,
        0, 0, 1, 1, 0, 0, WEST, NONE, INSETS_LAST);
    }

    SQLAnyGridBagPanel cipherPanel = new SQLAnyGridBagPanel(INSETS_NONE);

    _ellipticCurvesRadioButton = new SybRadioButton(Support.getString("MLEDIT_PROP_RADB_ELLIPTIC_CURVES"));
    _rsaRadioButton = new SybRadioButton(Support.getString("MLEDIT_PROP_RADB_RSA"));
    // Elliptic curves and RSA are exclusive choices. FIPS is a separate checkbox that
    // itemStateChanged and _enableComponents tie to RSA.
    SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {_ellipticCurvesRadioButton, _rsaRadioButton});
    _fipsCheckBox = new SybCheckBox(Support.getString("MLEDIT_PROP_CHKB_FIPS"));
    cipherPanel.add(_ellipticCurvesRadioButton,
      0, 0, 1, 1, 0, 0, WEST, NONE, INSETS_LAST);
    cipherPanel.add(_rsaRadioButton,
      1, 0, 1, 1, 0, 0, WEST, NONE, INSETS_LAST);
    cipherPanel.add(_fipsCheckBox,
      2, 0, 1, 1, 0, 0, WEST, NONE, INSETS_LAST);
    cipherPanel.add(Box.createGlue(),
      2, 0, 0, 1, 1, 0, CENTER, HORIZONTAL, INSETS_NONE);
    _securityPanel.add(cipherPanel,
      1, 0, 0, 1, 1, 0, WEST, HORIZONTAL, INSETS_NONE);

    SQLAnyGridBagPanel certificatePanel = new SQLAnyGridBagPanel(INSETS_NONE);

    _certificateCompanyTextField = new SQLAnyTextField();
    _certificateCompanyTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_CERTIFICATE_COMPANY"));
    _certificateCompanyTextLabel.setLabelFor(_certificateCompanyTextField);
    certificatePanel.add(_certificateCompanyTextLabel,
      0, 0, 1, 1, 0, 0, WEST, NONE, INSETS_LAST);
    certificatePanel.add(_certificateCompanyTextField,
      1, 0, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS_LAST);

    _certificateUnitTextField = new SQLAnyTextField();
    _certificateUnitTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_CERTIFICATE_UNIT"));
    _certificateUnitTextLabel.setLabelFor(_certificateUnitTextField);
    certificatePanel.add(_certificateUnitTextLabel,
      2, 0, 1, 1, 0, 0, WEST, NONE, INSETS);
    certificatePanel.add(_certificateUnitTextField,
      3, 0, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS);

    _certificateNameTextField = new SQLAnyTextField();
    _certificateNameTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_CERTIFICATE_NAME"));
    _certificateNameTextLabel.setLabelFor(_certificateNameTextField);
    certificatePanel.add(_certificateNameTextLabel,
      0, 1, 1, 1, 0, 0, WEST, NONE, INSETS);
    certificatePanel.add(_certificateNameTextField,
      1, 1, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS);

    _trustedCertificatesTextField = new SQLAnyTextField();
    _trustedCertificatesTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_TRUSTED_CERTIFICATES"));
    _trustedCertificatesTextLabel.setLabelFor(_trustedCertificatesTextField);
    certificatePanel.add(_trustedCertificatesTextLabel,
      2, 1, 1, 1, 0, 0, WEST, NONE, INSETS);
    certificatePanel.add(_trustedCertificatesTextField,
      3, 1, 1, 1, 1, 0, WEST, HORIZONTAL, INSETS);

    _securityPanel.add(certificatePanel,
      0, 1, 0, 1, 1, 0, WEST, HORIZONTAL,
      _isLegacy ? INSETS_INDENT_NONE : INSETS_NONE);

    _connectionPage.add(_securityPanel,
      0, 6, 0, 1, 1, 0, WEST, HORIZONTAL, INSETS);

    _advancedTextField = new SQLAnyTextField();
    _advancedTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_LBCM_ADVANCED"));
    _advancedTextLabel.setLabelFor(_advancedTextField);
    _connectionPage.add(_advancedTextLabel,
      0, 7, 0, 1, 0, 0, WEST, NONE, INSETS);
    _connectionPage.add(_advancedTextField,
      0, 8, 0, 1, 1, 0, WEST, HORIZONTAL, INSETS);

    // Glue in the last row absorbs spare space below the fields.
    _connectionPage.add(Box.createGlue(),
      0, 9, 0, 1, 1, 1, CENTER, BOTH, INSETS_NONE);
  }

  //  Initialise the options page.
  private void _initOptionsPage() {

    // Two-column table: the option name, and a value column holding the SQLAnyPropertyData cells
    // that _init adds.
    _optionsPropertyTable = new SQLAnyPropertyTable(
      new SQLAnyTableColumnInfo[] {
        new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
        new SQLAnyTableColumnInfo(Support.getString("TBLH_VALUE"), Support.getString("TBLH_VALUE_TTIP"))} );

    _optionsPropertyTable.getScrollPane().setPreferredSize(new Dimension(400, 300));
    if (_publication != null) {
      _optionsTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_SNCM_OPTIONS_PUBLICATION"));
    }
    else if (_mobiLinkUser != null) {
      _optionsTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_SNCM_OPTIONS_MOBILINK_USER"));
    }
    else {
      _optionsTextLabel = new SybLabel(Support.getString("MLEDIT_PROP_SNCM_OPTIONS_SUBSCRIPTION"));
    }
    _optionsTextLabel.setLabelFor(_optionsPropertyTable);
    _optionsPage.add(_optionsTextLabel,
      0, 0, 0, 1, 0, 0, WEST, NONE, INSETS);
    _optionsPage.add(_optionsPropertyTable.getScrollPane(),
      0, 1, 0, 1, 1, 1, WEST, BOTH, INSETS);
  }

  //
  //  Destroy the editor.
  //
  void destroy() {
    // Detaches this editor from every widget it registered on in _init, under the same legacy
    // guards, then drops all references. No method may be called afterwards, because the getters
    // that call _updateSettings would dereference null widgets.
    _tcpipRadioButton.removeItemListener(this);
    _tlsRadioButton.removeItemListener(this);
    _httpRadioButton.removeItemListener(this);
    _httpsRadioButton.removeItemListener(this);
    if (_isLegacy) {
      _httpsFipsRadioButton.removeItemListener(this);
      _activeSyncCheckBox.removeItemListener(this);
    }
    _hostTextField.getDocument().removeDocumentListener(this);
    _portTextField.getDocument().removeDocumentListener(this);
    _proxyHostTextField.getDocument().removeDocumentListener(this);
    _proxyPortTextField.getDocument().removeDocumentListener(this);
    _urlSuffixTextField.getDocument().removeDocumentListener(this);
    _httpVersionComboBox.removeItemListener(this);
    _networkNameTextField.getDocument().removeDocumentListener(this);
    _connectTimeoutTextField.getDocument().removeDocumentListener(this);
    _leaveOpenComboBox.removeItemListener(this);
    if (_isLegacy) {
      _enableSecurityCheckBox.removeItemListener(this);
    }
    _ellipticCurvesRadioButton.removeItemListener(this);
    _rsaRadioButton.removeItemListener(this);
    _fipsCheckBox.removeItemListener(this);
    _certificateCompanyTextField.getDocument().removeDocumentListener(this);
    _certificateNameTextField.getDocument().removeDocumentListener(this);
    _certificateUnitTextField.getDocument().removeDocumentListener(this);
    _trustedCertificatesTextField.getDocument().removeDocumentListener(this);
    _advancedTextField.getDocument().removeDocumentListener(this);
    _optionsPropertyTable.removePropertyTableChangeListener(this);

    // The table gets its own destroy call before the reference is dropped.
    _optionsPropertyTable.destroy();
    _listeners = null;
    _connectionPage = null;
    _optionsPage = null;
    _connectionTextLabel = null;
    _protocolTextLabel = null;
    _tcpipRadioButton = null;
    _tlsRadioButton = null;
    _httpRadioButton = null;
    _httpsRadioButton = null;
    _httpsFipsRadioButton = null;
    _activeSyncCheckBox = null;
    _hostTextLabel = null;
    _hostTextField = null;
    _portTextField = null;
    _portTextLabel = null;
    _proxyHostTextLabel = null;
    _proxyHostTextField = null;
    _proxyPortTextLabel = null;
    _proxyPortTextField = null;
    _urlSuffixTextLabel = null;
    _urlSuffixTextField = null;
    _httpVersionTextLabel = null;
    _httpVersionComboBox = null;
    _automaticConnectionPanel = null;
    _networkNameTextLabel = null;
    _networkNameTextField = null;
    _connectTimeoutTextLabel = null;
    _connectTimeoutTextField = null;
    _leaveOpenTextLabel = null;
    _leaveOpenComboBox = null;
    _securityPanel = null;
    _cipherTextLabel = null;
    _enableSecurityCheckBox = null;
    _ellipticCurvesRadioButton = null;
    _rsaRadioButton = null;
    _fipsCheckBox = null;
    _certificateCompanyTextLabel = null;
    _certificateCompanyTextField = null;
    _certificateUnitTextLabel = null;
    _certificateUnitTextField = null;
    _certificateNameTextLabel = null;
    _certificateNameTextField = null;
    _trustedCertificatesTextLabel = null;
    _trustedCertificatesTextField = null;
    _advancedTextLabel = null;
    _advancedTextField = null;
    _optionsTextLabel = null;
    _optionsPropertyTable = null;
    _parent = null;
    _database = null;

    _publication = null;
    _mobiLinkUser = null;
    _mobiLinkSubscription = null;
    _settings = null;
  }

  //
  //  Get the parent window.
  //
  Window getParentWindow() {
    // Null until setParentWindow is called, and null again after destroy.
    return _parent;
  }

  //
  //  Set the parent window.
  //
  void setParentWindow(Window parent) {
    _parent = parent;
  }

  //
  //  Get the database.
  //
  Database getDatabase() {
    return _database;
  }

  //
  //  Get the publication.
  //
  Publication getPublication() {
    // Only one of getPublication, getMobiLinkUser and getMobiLinkSubscription returns non-null,
    // depending on the constructor used.
    return _publication;
  }

  //
  //  Get the mobilink user.
  //
  MobiLinkUser getMobiLinkUser() {
    return _mobiLinkUser;
  }

  //
  //  Get the mobilink subscription.
  //
  MobiLinkSubscription getMobiLinkSubscription() {
    return _mobiLinkSubscription;
  }

  //
  //  Get the connection page.
  //
  SQLAnyGridBagPanel getConnectionPage() {
    return _connectionPage;
  }

  //
  //  Get the options page.
  //
  SQLAnyGridBagPanel getOptionsPage() {
    return _optionsPage;
  }

  //
  //  Get the server connection type.
  //
  String getServerConnType() {
    // Writes the current widget state into _settings first, so the returned string reflects
    // unsaved edits. getServerConnect and getOptions do the same, so any one of these calls
    // refreshes the whole settings object.
    _updateSettings();
    return _settings.getServerConnType();
  }

  //
  //  Get the server connection parameters.
  //
  String getServerConnect() {
    _updateSettings();
    return _settings.getServerConnect();
  } 

  //
  //  Get the options.
  //
  String getOptions() {
    // The refresh also commits a cell still being edited in the options table before the option
    // values are read.
    _updateSettings();
    return _settings.getOptions();
  }

  //
  //  Add settings change listener.
  //
  void addSettingsChangeListener(MobiLinkSettingsChangeListener listener) {
    // Registered listeners are told of each change through fireSettingsChanged, but no settings
    // are written back until one of the getters is called.
    _listeners.add(MobiLinkSettingsChangeListener.class, listener);
  }

  //
  //  Remove settings change listener.
  //
  void removeSettingsChangeListener(MobiLinkSettingsChangeListener listener) {
    _listeners.remove(MobiLinkSettingsChangeListener.class, listener);
  }

  //
  //  Fire settings changed.
  //
  protected void fireSettingsChanged() {
    // EventListenerList stores alternating class and listener entries, so the loop starts at the
    // last class slot and steps by two. For example, two listeners give a length of 4, and indexes
    // 2 then 0 are visited. The event is created once, lazily, and shared by all listeners.
    Object[] listenerList = _listeners.getListenerList();
    MobiLinkSettingsChangeEvent evt = null;
    // Process the listeners last to first, notifying those that are interested in this event.
    for (int i = listenerList.length -2; i >= 0; i -= 2) {
      if (listenerList[i] == MobiLinkSettingsChangeListener.class) {
        if (evt == null) {
          evt = new MobiLinkSettingsChangeEvent(this);
        }
        ((MobiLinkSettingsChangeListener)listenerList[i + 1]).valueChanged(evt);
      }
    }
  }

  //  Enable the components.
  private void _enableComponents() {

    // Recomputes every enabled state from the current selections and the server flags. It changes
    // no selection, and it runs after each item change.
    boolean tcpipSelected = _tcpipRadioButton.isSelected();
    boolean tlsSelected = _tlsRadioButton.isSelected();
    boolean httpSelected = _httpRadioButton.isSelected();
    boolean httpsSelected = _httpsRadioButton.isSelected();
    // Legacy databases use the enable checkbox; otherwise security follows the connection type
    boolean securityEnabled = (_isLegacy) ? _enableSecurityCheckBox.isSelected() : (tlsSelected || httpsSelected);

    // TLS is never offered on legacy databases; the HTTPS buttons depend on server support alone.
    _tlsRadioButton.setEnabled(!_isLegacy);
    _httpsRadioButton.setEnabled(_isMobiLinkHttpsSupported);
    if (_isLegacy) {
      _httpsFipsRadioButton.setEnabled(_isMobiLinkHttpsFipsSupported);
    }

    // Proxy, URL suffix and HTTP version are disabled while TCP/IP or TLS is selected and enabled
    // otherwise, including when no protocol button is selected.
    _proxyHostTextLabel.setEnabled(!tcpipSelected && !tlsSelected);
    _proxyHostTextField.setEnabled(!tcpipSelected && !tlsSelected);
    _proxyPortTextLabel.setEnabled(!tcpipSelected && !tlsSelected);
    _proxyPortTextField.setEnabled(!tcpipSelected && !tlsSelected);
    _urlSuffixTextLabel.setEnabled(!tcpipSelected && !tlsSelected);
    _urlSuffixTextField.setEnabled(!tcpipSelected && !tlsSelected);
    _httpVersionTextLabel.setEnabled(!tcpipSelected && !tlsSelected);
    _httpVersionComboBox.setEnabled(!tcpipSelected && !tlsSelected);

    // Automatic connection depends only on server support, not on the protocol.
    _automaticConnectionPanel.setEnabled(_isMobiLinkAutomaticConnectionSupported);
    _networkNameTextLabel.setEnabled(_isMobiLinkAutomaticConnectionSupported);
    _networkNameTextField.setEnabled(_isMobiLinkAutomaticConnectionSupported);
    _connectTimeoutTextLabel.setEnabled(_isMobiLinkAutomaticConnectionSupported);
    _connectTimeoutTextField.setEnabled(_isMobiLinkAutomaticConnectionSupported);
    _leaveOpenTextLabel.setEnabled(_isMobiLinkAutomaticConnectionSupported);
    _leaveOpenComboBox.setEnabled(_isMobiLinkAutomaticConnectionSupported);
    
    if (_isLegacy) {
      // Legacy rules: the security checkbox is usable with TCP/IP, or with HTTP when the server
      // supports encrypted HTTP. The cipher buttons also need the box ticked, and RSA also needs
      // server RSA support. FIPS further needs RSA FIPS support, with TCP/IP and RSA selected. For
      // example, legacy HTTPS leaves the checkbox, ciphers and FIPS disabled, even though
      // itemStateChanged has ticked RSA for it.
      _enableSecurityCheckBox.setEnabled((tcpipSelected) || (httpSelected && _isMobiLinkHttpWithEncryptionSupported));
      _ellipticCurvesRadioButton.setEnabled(securityEnabled && (tcpipSelected || (httpSelected && _isMobiLinkHttpWithEncryptionSupported)));
      _rsaRadioButton.setEnabled(securityEnabled && _isMobiLinkRsaSecuritySupported && (tcpipSelected || (httpSelected && _isMobiLinkHttpWithEncryptionSupported)));
      _fipsCheckBox.setEnabled(securityEnabled && _isMobiLinkRsaFipsSecuritySupported && tcpipSelected && _rsaRadioButton.isSelected());
    }
    else {
      // Non-legacy: the cipher controls follow TLS or HTTPS, and FIPS is usable only while RSA is
      // selected.
      _cipherTextLabel.setEnabled(securityEnabled);
      _ellipticCurvesRadioButton.setEnabled(securityEnabled);
      _rsaRadioButton.setEnabled(securityEnabled);
      _fipsCheckBox.setEnabled(securityEnabled && _rsaRadioButton.isSelected());
    }

    // The certificate fields follow the same securityEnabled value in both modes.
    _certificateCompanyTextLabel.setEnabled(securityEnabled);
    _certificateCompanyTextField.setEnabled(securityEnabled);
    _certificateUnitTextLabel.setEnabled(securityEnabled);
    _certificateUnitTextField.setEnabled(securityEnabled);
    _certificateNameTextLabel.setEnabled(securityEnabled);
    _certificateNameTextField.setEnabled(securityEnabled);
    _trustedCertificatesTextLabel.setEnabled(securityEnabled);
    _trustedCertificatesTextField.setEnabled(securityEnabled);
    
  }

  //  Update the settings.
  private void _updateSettings() {

    // Copies the widget state into _settings, the reverse of the loading in _init. Only the three
    // getters call it.
    boolean tcpipSelected = _tcpipRadioButton.isSelected();
    boolean tlsSelected = _tlsRadioButton.isSelected();
    boolean httpSelected = _httpRadioButton.isSelected();
    boolean httpsSelected = _httpsRadioButton.isSelected();
    // Legacy-only widgets are read only when they exist; otherwise their values count as
    // unselected.
    boolean httpsFipsSelected = (_isLegacy) ? _httpsFipsRadioButton.isSelected() : false;
    boolean activeSync = (_isLegacy) ? _activeSyncCheckBox.isSelected() : false;


    // The first selected protocol sets the type code. If no button is selected, the type already
    // in _settings is left unchanged.
    if (tcpipSelected) {
      _settings.setConnectionType((byte) 0, activeSync);
    }
    else if (tlsSelected) {
      _settings.setConnectionType((byte) 1, activeSync);
    }
    else if (httpSelected) {
      _settings.setConnectionType((byte) 2, activeSync);
    }
    else if (httpsSelected) {
      _settings.setConnectionType((byte) 3, activeSync);
    }
    else if (httpsFipsSelected) {
      _settings.setConnectionType((byte) 4, activeSync);
    }

    _settings.setConnectionParameter(1, _hostTextField.getText().trim());
    _settings.setConnectionParameter(2, _portTextField.getText().trim());

    // Only TCP/IP clears indexes 3 to 6. Every other type writes the proxy, suffix and version
    // fields, even while they are disabled.
    if (tcpipSelected) {
      _settings.setConnectionParameter(3, null);
      _settings.setConnectionParameter(4, null);
      _settings.setConnectionParameter(5, null);
      _settings.setConnectionParameter(6, null);
    }
    else {
      _settings.setConnectionParameter(3, _proxyHostTextField.getText().trim());
      _settings.setConnectionParameter(4, _proxyPortTextField.getText().trim());
      _settings.setConnectionParameter(5, _urlSuffixTextField.getText().trim());
      // The selected string is trimmed, so the blank model entry is stored as empty text.
      _settings.setConnectionParameter(6, _httpVersionComboBox.getSelectedString().trim());
    }

    _settings.setConnectionParameter(7, _networkNameTextField.getText().trim());
    _settings.setConnectionParameter(8, _connectTimeoutTextField.getText().trim());
    _settings.setConnectionParameter(9, _leaveOpenComboBox.getSelectedString().trim());

    // Security is on when the legacy checkbox is ticked, or, outside legacy mode, when TLS or
    // HTTPS is chosen; _enableComponents uses the same test. For example, RSA with FIPS ticked
    // gives cipher 3, RSA alone gives 2 and elliptic curves give 1. If neither cipher button is
    // selected, the stored cipher is not changed.
    if ((_isLegacy && _enableSecurityCheckBox.isSelected()) || (!_isLegacy && (_tlsRadioButton.isSelected() || _httpsRadioButton.isSelected()))) {
      if (_ellipticCurvesRadioButton.isSelected()) {
        _settings.setCipher((byte) 1);
      }
      else if (_rsaRadioButton.isSelected()) {
        if (_fipsCheckBox.isSelected()) {
          _settings.setCipher((byte) 3);
        }
        else {
          _settings.setCipher((byte) 2);
        }
      }
      _settings.setConnectionParameter(13, _certificateCompanyTextField.getText().trim());
      _settings.setConnectionParameter(15, _certificateNameTextField.getText().trim());
      _settings.setConnectionParameter(14, _certificateUnitTextField.getText().trim());
      _settings.setConnectionParameter(16, _trustedCertificatesTextField.getText().trim());
    } else {
      // 0 means no encryption
      _settings.setCipher((byte) 0);
      // The certificate parameters are cleared whenever security is off, so text left in the
      // disabled fields is not saved.
      _settings.setConnectionParameter(13, null);
      _settings.setConnectionParameter(15, null);
      _settings.setConnectionParameter(14, null);
      _settings.setConnectionParameter(16, null);
    }

    _settings.setAdvancedConnectionParameters(_advancedTextField.getText().trim());

    // Ends any cell edit, so a value still in the editor is committed to the table before it is
    // read.
    _optionsPropertyTable.stopCellEditing();
    int optionCount = _settings.getOptionCount();
    // Row i is paired with option index i, as added in _init, and each value is stored as its
    // toString text.
    for (int i=0; i < optionCount; i++) {
      int modelRowIndex = _optionsPropertyTable.convertRowIndexToModel(i);
      _settings.setOptionValue(i, _optionsPropertyTable.getValueAt(modelRowIndex, 1).toString());
    }
  }

   /**
    * Any text edit in a listened field, whether insert, remove or attribute change, only notifies
    * listeners; _updateSettings reads the text later.
    */
   public void changedUpdate(DocumentEvent evt) {
    fireSettingsChanged();
  }

  public void insertUpdate(DocumentEvent evt) {
    fireSettingsChanged();
  }

  public void removeUpdate(DocumentEvent evt) {
    fireSettingsChanged();
  }

  /**
   * Handles both selection and deselection. Implied selections are applied only on SELECTED, but
   * enablement and notification run for every event. Setting a selection here changes state on a
   * listened widget, so Swing delivers a nested itemStateChanged for it before this call finishes.
   */
  public void itemStateChanged(ItemEvent event) {
    Object source = event.getSource();
    if (event.getStateChange() == ItemEvent.SELECTED) {
     
      if (_isLegacy) {
	// Select the security settings implied by the chosen protocol
	if ((source == _httpRadioButton) && !_isMobiLinkHttpWithEncryptionSupported) {
	    // Legacy HTTP cannot carry security unless the server supports encrypted HTTP, so the
	    // checkbox is cleared.
	    _enableSecurityCheckBox.setSelected(false);
	} else if (source == _httpsRadioButton) {
	    // Legacy HTTPS implies RSA security without FIPS, and HTTPS with FIPS implies RSA plus
	    // FIPS; this matches how _init maps stored types 3 and 4.
	    _enableSecurityCheckBox.setSelected(true);
	    _rsaRadioButton.setSelected(true);
	    _fipsCheckBox.setSelected(false);
	} else if (source == _httpsFipsRadioButton) {
	    _enableSecurityCheckBox.setSelected(true);
	    _rsaRadioButton.setSelected(true);
	    _fipsCheckBox.setSelected(true);
	}
      }

      // FIPS is only available with RSA
      if (source == _ellipticCurvesRadioButton) {
	// Choosing elliptic curves clears FIPS in either mode. _enableComponents then disables the
	// FIPS box because RSA is no longer selected.
	_fipsCheckBox.setSelected(false);
      }
    }
    _enableComponents();
    fireSettingsChanged();
  }

  /**
   * Edits in the options table are forwarded the same way as text edits.
   */
  public void valueChanged(SQLAnyPropertyTableChangeEvent evt) {
    fireSettingsChanged();
  }
}
