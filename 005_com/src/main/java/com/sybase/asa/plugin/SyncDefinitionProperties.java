/*
 * Runs a modal properties dialog for one sync definition, split into four tab pages: General (name
 * and site), Articles (table selection through an editor that batches its changes), Connection
 * (TCP/IP or HTTP, plus certificate security) and Options (extended option values). The
 * constructor loads every page and then calls beginModify on the shared definition. Page deploys
 * write their edits into that definition, some through a shared MobiLinkSettings built from it.
 * The dialog's deploy commits them with doModify, and cancel discards them with cancelModify.
 * Pages mark themselves modified from listener events and detach those listeners in
 * releaseResources.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAPropertyData;
import com.sybase.asa.ASAPropertyListChangeEvent;
import com.sybase.asa.ASAPropertyListChangeListener;
import com.sybase.asa.ASASortingTableModel;
import com.sybase.asa.MessageText;
import com.sybase.asa.MobiLinkOptionData;
import com.sybase.asa.MobiLinkSettings;
import com.sybase.asa.SyncDefinition;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;

class SyncDefinitionProperties
extends ASAPropertiesDialogController
{

  /**
   * Initializes the properties dialog and then shows it.
   *
   * @param  focus      parent of the dialog
   */
  static boolean showDialog(Container focus, SyncDefinitionBO definitionBO)
  {
    SCDialogSupport dialogSupport = Support.createDialogSupport(focus);

    // Building the controller throws ASAException when the Articles page cannot load its data; the
    // error is then reported against the definition and the dialog is never shown.
    try {
      dialogSupport.setDialogController(new SyncDefinitionProperties(dialogSupport, definitionBO));
    }
    catch(ASAException e) {
      Support.handleASAException(focus, e, definitionBO.getSyncDefinition());
      return false;
    }

    // The title is a message template filled with the definition's display name.
    MessageText messageText = new MessageText(
      Support.getString("SYNCOBJ_PROP_WINT_DEFINITION"),
      ((ASABaseItem)definitionBO).getDisplayName());
    dialogSupport.setTitle(messageText.toString());
    dialogSupport.setResizable(true);
    dialogSupport.setStandardButtons(true);
    dialogSupport.setModal(true);

    // The result of render is returned as this method's outcome.
    return dialogSupport.render();
  }

  /**
   * Creates the page controllers.
   *
   * @param  definitionBO         the syncdefinition business object
   * @throws ASAException
   */
  SyncDefinitionProperties(SCDialogSupport dialogSupport, SyncDefinitionBO definitionBO)
  throws ASAException
  {
    // The four slots are filled below in the order General, Articles, Connection, Options.
    super(dialogSupport, new SCPageController[4]);
    _definitionBO = definitionBO;
    _definition = _definitionBO.getSyncDefinition();
    // The Connection and Options pages read and write this one settings object, then copy its
    // connection data and options back into the definition when they deploy.
    _settings = new MobiLinkSettings(_definition);

    _pageControllers[0] = new SyncDefinitionPropGeneralPage(this, dialogSupport,
      new SyncDefinitionPropGeneralPageGO());

    // The Articles page is also kept in its own field so deploy can clear the editor's batched
    // changes after a successful commit.
    _pageControllers[1] = _articlesPage = new SyncDefinitionPropArticlesPage(this, dialogSupport,
      new SyncDefinitionPropArticlesPageGO());

    _pageControllers[2] = new SyncDefinitionPropConnectionPage(this, dialogSupport,
      new SyncDefinitionPropConnectionPageGO());

    _pageControllers[3] = new SyncDefinitionPropOptionsPage(this, dialogSupport,
      new SyncDefinitionPropOptionsPageGO());

    // This runs only after every page has loaded its initial values; it is not reached if a page
    // constructor throws.
    _definition.beginModify();
  }

  /**
   * Deploys all the changes made in the properties dialog.
   *
   * @return  true if deployment was successful; otherwise, false
   */
  public boolean deploy()
  {
    try {
      // Only when doModify returns true is the display name recomputed from the definition and the
      // item redisplayed.
      if(_definition.doModify()) {
        _definitionBO.setDisplayName(SyncDefinitionBO.getDisplayName(_definition));
        _definitionBO.redisplay();
      }

      // Once the modify has succeeded, the editor's batched additions, modifications and deletions
      // are cleared, so a later deploy starts from an empty batch; a SQLException skips this and
      // keeps the batch.
      _articlesPage._go.editor.clearBatchedChanges();

      clearModified();
    }
    catch(SQLException e) {
      // On failure the error is shown, false is returned, and the modified flags and article
      // batches stay as they were.
      Support.showSQLException(getJDialog(), e,
        Support.getString("SYNCDEF_ERRM_MODIFY_FAILED"));
      return false;
    }

    return true;
  }

  /** Cancel all the changes made in the properties dialog. */
  public boolean cancel()
  {
    // Discards the pending modification that the constructor opened with beginModify.
    _definition.cancelModify();
    return true;
  }

  /**
   * Drops the owner's references before the base class releases the pages.
   */
  public void releaseResources()
  {
    _definitionBO = null;
    _definition = null;
    _settings = null;
    _articlesPage = null;
    super.releaseResources();
  }

  SyncDefinitionBO _definitionBO;
  SyncDefinition _definition;
  MobiLinkSettings _settings;
  private SyncDefinitionPropArticlesPage _articlesPage = null;

  /**
   * The single-space entry is the blank version choice; because deploy trims the selection,
   * choosing it stores "" as the HTTP version.
   */
  static final String[] STRS_VERSION_COMBOBOX_MODEL = {" ", "1.0", "1.1"};


  /**
   * Edits the definition's name and site, and marks the page modified on any text change.
   */
  static class SyncDefinitionPropGeneralPage
  extends ASAPropertiesPageController
  implements DocumentListener
  {
    SyncDefinitionPropGeneralPage(SyncDefinitionProperties owner, SCDialogSupport dialogSupport,
    SyncDefinitionPropGeneralPageGO go)
    {
      super(dialogSupport, go, Support.getString("TABP_GENERAL"));
      _owner = owner;
      _go = go;
      _init();
    }

    private void _init()
    {
      // The fields are filled before the listeners are attached, so loading the initial text does
      // not mark the page modified.
      _go.definitionNameTextField.setText(_owner._definition.getName());
      _go.creatorLabel.setText(_owner._definition.getCreator());
      _go.siteTextField.setText(_owner._definition.getSite());
      _go.definitionNameTextField.getDocument().addDocumentListener(this);
      _go.siteTextField.getDocument().addDocumentListener(this);
    }

    public boolean verify()
    {
      // A name made only of whitespace counts as empty; the error is shown and focus returns to
      // the field.
      if(_go.definitionNameTextField.getText().trim().length() == 0) {
        Support.showError(getJDialog(),
          Support.getString("SYNCDEF_ERRM_NAME_EMPTY"));
        _go.definitionNameTextField.requestFocusInWindow();
        return false;
      }

      if(_go.siteTextField.getText().trim().length() == 0) {
        Support.showError(getJDialog(),
          Support.getString("SYNCSITE_ERRM_NAME_EMPTY"));
        _go.siteTextField.requestFocusInWindow();
        return false;
      }

      return true;
    }

    public boolean deploy()
    {
      // Trimmed values are written to the definition, which the owner's doModify then commits.
      _owner._definition.setName(_go.definitionNameTextField.getText().trim());
      _owner._definition.setSite(_go.siteTextField.getText().trim());
      return true;
    }

    public String getHelpIndex()
    {
      return "HELP_SYNCOBJ_PROP_GENERAL";
    }

    public void releaseResources()
    {
      // The listeners come off while _go is still set, since the fields are reached through it.
      _go.definitionNameTextField.getDocument().removeDocumentListener(this);
      _go.siteTextField.getDocument().removeDocumentListener(this);
      _go = null;
      super.releaseResources();
    }

    /**
     * Every kind of document event, including attribute changes, marks the page modified.
     */
    public void changedUpdate(DocumentEvent e)
    {
      setModified(true);
    }

    public void insertUpdate(DocumentEvent e)
    {
      setModified(true);
    }

    public void removeUpdate(DocumentEvent e)
    {
      setModified(true);
    }

    private SyncDefinitionProperties _owner;
    private SyncDefinitionPropGeneralPageGO _go;
  }


  /**
   * Lets the user choose the tables to synchronize through a shared editor that records additions,
   * modifications and deletions as batches.
   */
  static class SyncDefinitionPropArticlesPage
  extends ASAPropertiesPageController
  implements ASAPublicationChangeListener
  {
    SyncDefinitionPropArticlesPage(SyncDefinitionProperties owner, SCDialogSupport dialogSupport,
    SyncDefinitionPropArticlesPageGO go)
    throws ASAException
    {
      super(dialogSupport, go, Support.getString("TABP_ARTICLES"));
      _owner = owner;
      _go = go;
      _init();
    }

    private void _init()
    throws ASAException
    {
      try {
        // The editor gets the database object, reached through the definition's set and user-set
        // objects, together with the definition; a SQLException is wrapped in an ASAException that
        // propagates out of the dialog constructor to showDialog.
        _go.editor.initialize(_owner._definitionBO.getSyncDefinitionSetBO().getMobiLinkUserSetBO().getDatabaseBO(), _owner._definition);
      }
      catch(SQLException e) {
        throw new ASAException(Support.getString("ARTICLE_ERRM_LOAD_SET_FAILED"), e);
      }
      // The listener is registered only after initialization has succeeded.
      _go.editor.addPublicationChangeListener(this);
    }

    public boolean verify()
    {
      // At least one table must be selected; when none is, focus moves to the editor and its first
      // page is selected.
      if(_go.editor.getSelectedTableCount() == 0) {
        Support.showError(getJDialog(),
          Support.getString("PUB_ERRM_NO_TABLES"));
        _go.editor.requestFocusInWindow();
        _go.editor.selectPage(0);
        return false;
      }

      return true;
    }

    public boolean deploy()
    {
      // The three batches are handed to the definition; the owner commits them with doModify and
      // then clears them from the editor.
      _owner._definition.setArticlesAdded(_go.editor.getBatchedAdditions());
      _owner._definition.setArticlesModified(_go.editor.getBatchedModifications());
      _owner._definition.setArticlesDeleted(_go.editor.getBatchedDeletions());
      return true;
    }

    public String getHelpIndex()
    {
      return "HELP_SYNCOBJ_PROP_ARTICLES";
    }

    public void releaseResources()
    {
      // The editor is released and unhooked before _go is nulled.
      _go.editor.releaseResources();
      _go.editor.removePublicationChangeListener(this);
      _go = null;
      super.releaseResources();
    }

    /** for ASAPublicationChangeEvents */
    public void valueChanged(ASAPublicationChangeEvent e)
    {
      setModified(true);
    }

    private SyncDefinitionProperties _owner;
    /**
     * Package-visible so the owner's deploy can reach the editor.
     */
    SyncDefinitionPropArticlesPageGO _go;
  }


  /**
   * Edits the connection type, the host and port, the HTTP-only settings and the certificate
   * settings through the owner's shared MobiLinkSettings.
   */
  static class SyncDefinitionPropConnectionPage
  extends ASAPropertiesPageController
  implements DocumentListener, ItemListener
  {
    SyncDefinitionPropConnectionPage(SyncDefinitionProperties owner, SCDialogSupport dialogSupport,
    SyncDefinitionPropConnectionPageGO go)
    {
      super(dialogSupport, go, Support.getString("TABP_CONNECTION"));
      _owner = owner;
      _go = go;
      _init();
    }

    private void _init()
    {
      // The model must be set before the stored HTTP version is selected below.
      _go.httpVersionComboBox.setModel(new DefaultComboBoxModel<>(STRS_VERSION_COMBOBOX_MODEL));

      // 0 = TCP/IP, 1 = HTTP
      switch (_owner._settings.getConnectionType()) {
        // Any connection type other than 0 or 1 leaves both radio buttons as the form built them.
        case 0:
          _go.tcpipRadioButton.setSelected(true);
          break;
        case 1:
          _go.httpRadioButton.setSelected(true);
          break;
      }

      // Parameter indices 1 to 6 are host, port, proxy host, proxy port, URL suffix and HTTP
      // version, and deploy writes back to the same indices.
      _go.hostTextField.setText(_owner._settings.getConnectionParameter(1));
      _go.portTextField.setText(_owner._settings.getConnectionParameter(2));
      _go.proxyHostTextField.setText(_owner._settings.getConnectionParameter(3));
      _go.proxyPortTextField.setText(_owner._settings.getConnectionParameter(4));
      _go.urlSuffixTextField.setText(_owner._settings.getConnectionParameter(5));
      _go.httpVersionComboBox.setSelectedItem(_owner._settings.getConnectionParameter(6));

      // 0 = no cipher, 1 = certificate security
      switch (_owner._settings.getCipher()) {
        // Any cipher value other than 0 or 1 leaves the checkbox as the form built it.
        case 0:
          _go.enableSecurityCheckBox.setSelected(false);
          break;
        case 1:
          _go.enableSecurityCheckBox.setSelected(true);
          break;
      }

      // Indices 11 to 14 hold the certificate company, unit, name and trusted certificates.
      _go.certificateCompanyTextField.setText(_owner._settings.getConnectionParameter(11));
      _go.certificateUnitTextField.setText(_owner._settings.getConnectionParameter(12));
      _go.certificateNameTextField.setText(_owner._settings.getConnectionParameter(13));
      _go.trustedCertificatesTextField.setText(_owner._settings.getConnectionParameter(14));

      // Listeners are attached only after every field is filled, so the initial load does not mark
      // the page modified.
      _go.tcpipRadioButton.addItemListener(this);
      _go.httpRadioButton.addItemListener(this);
      _go.hostTextField.getDocument().addDocumentListener(this);
      _go.portTextField.getDocument().addDocumentListener(this);
      _go.proxyHostTextField.getDocument().addDocumentListener(this);
      _go.proxyPortTextField.getDocument().addDocumentListener(this);
      _go.urlSuffixTextField.getDocument().addDocumentListener(this);
      _go.httpVersionComboBox.addItemListener(this);
      _go.enableSecurityCheckBox.addItemListener(this);
      _go.certificateCompanyTextField.getDocument().addDocumentListener(this);
      _go.certificateNameTextField.getDocument().addDocumentListener(this);
      _go.certificateUnitTextField.getDocument().addDocumentListener(this);
      _go.trustedCertificatesTextField.getDocument().addDocumentListener(this);
    }

    /** Enables or disables components depend on the status of related checkboxes.*/
    public void enableComponents()
    {
      // HTTP selection enables the proxy, URL suffix and version controls, and the security
      // checkbox enables the four certificate controls; labels follow their fields.
      boolean isHTTP = _go.httpRadioButton.isSelected();
      boolean isCertificate = _go.enableSecurityCheckBox.isSelected();

      _go.proxyHostTextLabel.setEnabled(isHTTP);
      _go.proxyHostTextField.setEnabled(isHTTP);
      _go.proxyPortTextLabel.setEnabled(isHTTP);
      _go.proxyPortTextField.setEnabled(isHTTP);
      _go.urlSuffixTextLabel.setEnabled(isHTTP);
      _go.urlSuffixTextField.setEnabled(isHTTP);
      _go.httpVersionTextLabel.setEnabled(isHTTP);
      _go.httpVersionComboBox.setEnabled(isHTTP);

      _go.certificateCompanyTextLabel.setEnabled(isCertificate);
      _go.certificateCompanyTextField.setEnabled(isCertificate);
      _go.certificateUnitTextLabel.setEnabled(isCertificate);
      _go.certificateUnitTextField.setEnabled(isCertificate);
      _go.certificateNameTextLabel.setEnabled(isCertificate);
      _go.certificateNameTextField.setEnabled(isCertificate);
      _go.trustedCertificatesTextLabel.setEnabled(isCertificate);
      _go.trustedCertificatesTextField.setEnabled(isCertificate);
    }

    public boolean deploy()
    {
      // If neither radio button is selected, the stored connection type is left unchanged.
      boolean isTCPIP = _go.tcpipRadioButton.isSelected();
      boolean isHTTP = _go.httpRadioButton.isSelected();

      if(isTCPIP) {
        _owner._settings.setConnectionType((byte) 0, false);
      } else if(isHTTP) {
        _owner._settings.setConnectionType((byte) 1, false);
      }

      // Host and port are written whatever the connection type.
      _owner._settings.setConnectionParameter(
        1, _go.hostTextField.getText().trim());
      _owner._settings.setConnectionParameter(
        2, _go.portTextField.getText().trim());

      // TCP/IP clears the HTTP-only parameters 3 to 6 with null. Every other case, including
      // neither radio being selected, stores the trimmed HTTP values; for example the blank
      // version " " becomes "".
      if(isTCPIP) {
        _owner._settings.setConnectionParameter(3, null);
        _owner._settings.setConnectionParameter(4, null);
        _owner._settings.setConnectionParameter(5, null);
        _owner._settings.setConnectionParameter(6, null);
      } else {
        _owner._settings.setConnectionParameter(
          3, _go.proxyHostTextField.getText().trim());
        _owner._settings.setConnectionParameter(
          4, _go.proxyPortTextField.getText().trim());
        _owner._settings.setConnectionParameter(
          5, _go.urlSuffixTextField.getText().trim());
        _owner._settings.setConnectionParameter(
          6, _go.httpVersionComboBox.getSelectedString().trim());
      }

      // A checked box sets cipher 1 and stores the four trimmed certificate values; an unchecked
      // box sets cipher 0 and nulls parameters 11 to 14.
      if(_go.enableSecurityCheckBox.isSelected()) {
        _owner._settings.setCipher((byte) 1);
        _owner._settings.setConnectionParameter(
          11, _go.certificateCompanyTextField.getText().trim());
        _owner._settings.setConnectionParameter(
          13, _go.certificateNameTextField.getText().trim());
        _owner._settings.setConnectionParameter(
          12, _go.certificateUnitTextField.getText().trim());
        _owner._settings.setConnectionParameter(
          14, _go.trustedCertificatesTextField.getText().trim());
      } else {
        _owner._settings.setCipher((byte) 0);
        _owner._settings.setConnectionParameter(11, null);
        _owner._settings.setConnectionParameter(13, null);
        _owner._settings.setConnectionParameter(12, null);
        _owner._settings.setConnectionParameter(14, null);
      }

      // The connection type and connect string are read back from the settings only after every
      // setter above has run, so the definition gets the updated values.
      _owner._definition.setServerConnType(_owner._settings.getServerConnType());
      _owner._definition.setServerConnect(_owner._settings.getServerConnect());
      return true;
    }

    public String getHelpIndex()
    {
      return "HELP_SYNCOBJ_PROP_CONNECTION";
    }

    public void releaseResources()
    {
      // Removes each of the thirteen listeners that _init added.
      _go.tcpipRadioButton.removeItemListener(this);
      _go.httpRadioButton.removeItemListener(this);
      _go.hostTextField.getDocument().removeDocumentListener(this);
      _go.portTextField.getDocument().removeDocumentListener(this);
      _go.proxyHostTextField.getDocument().removeDocumentListener(this);
      _go.proxyPortTextField.getDocument().removeDocumentListener(this);
      _go.urlSuffixTextField.getDocument().removeDocumentListener(this);
      _go.httpVersionComboBox.removeItemListener(this);
      _go.enableSecurityCheckBox.removeItemListener(this);
      _go.certificateCompanyTextField.getDocument().removeDocumentListener(this);
      _go.certificateNameTextField.getDocument().removeDocumentListener(this);
      _go.certificateUnitTextField.getDocument().removeDocumentListener(this);
      _go.trustedCertificatesTextField.getDocument().removeDocumentListener(this);
      _go = null;
      super.releaseResources();
    }

    public void changedUpdate(DocumentEvent e)
    {
      setModified(true);
    }

    public void insertUpdate(DocumentEvent e)
    {
      setModified(true);
    }

    public void removeUpdate(DocumentEvent e)
    {
      setModified(true);
    }

    /**
    * Invoked when an item selection changes.
    */
    public void itemStateChanged(ItemEvent e)
    {
      setModified(true);
      enableComponents();
    }

    private SyncDefinitionProperties _owner;
    private SyncDefinitionPropConnectionPageGO _go;
  }


  /**
   * Shows every extended option as a row of name and typed value, and writes the edited values
   * back into the settings and then the definition.
   */
  static class SyncDefinitionPropOptionsPage
  extends ASAPropertiesPageController
  implements ASAPropertyListChangeListener
  {
    SyncDefinitionPropOptionsPage(SyncDefinitionProperties owner, SCDialogSupport dialogSupport,
    SyncDefinitionPropOptionsPageGO go)
    {
      super(dialogSupport, go, Support.getString("TABP_EXTENDED_OPTIONS"));
      _owner = owner;
      _go = go;
      _init();
    }

    private void _init()
    {
      // The list's model is cast to the sorting model, and the model it wraps is kept so deploy
      // reads rows by insertion index, which matches the option index in the settings.
      _sortingTableModel = (ASASortingTableModel)_go.optionsPropertyList.getModel();
      _tableModel = _sortingTableModel.getModel();

      int count = _owner._settings.getOptionCount();

      for(int x = 0; x < count; x++) {
        MobiLinkOptionData optionData = _owner._settings.getOptionData(x);
        // Column 0 holds the option's long name; column 1 holds a property value built from the
        // option's type, current value and allowed choices.
        _go.optionsPropertyList.addRow(
          new Object[] {
            optionData.getLongName(),
            new ASAPropertyData(optionData.getType(), _owner._settings.getOptionValue(x), optionData.getOptions())});
      }

      // Attached after the rows are added, so loading them does not mark the page modified.
      _go.optionsPropertyList.addPropertyListChangeListener(this);
    }

    public boolean verify()
    {
      // Ends any cell edit in progress so the typed value reaches the model before the dialog
      // continues.
      _go.optionsPropertyList.stopCellEditing();
      return true;
    }

    public boolean deploy()
    {
      // Without this, a value still being edited would be missing from the model when it is read
      // below.
      _go.optionsPropertyList.stopCellEditing();

      int count = _owner._settings.getOptionCount();

      for(int x = 0; x < count; x++) {
        // Row x of the wrapped model is option x, since rows were added in option order; column
        // 1's toString text becomes that option's value.
        _owner._settings.setOptionValue(x, _tableModel.getValueAt(x, 1).toString());
      }

      // The combined options from the settings are copied into the definition for the owner's
      // doModify.
      _owner._definition.setOptions(_owner._settings.getOptions());
      return true;
    }

    public String getHelpIndex()
    {
      return "HELP_SYNCOBJ_PROP_OPTIONS";
    }

    public void releaseResources()
    {
      // The listener is removed before the list itself releases its resources.
      _go.optionsPropertyList.removePropertyListChangeListener(this);
      _go.optionsPropertyList.releaseResources();
      _go = null;
      _sortingTableModel = null;
      _tableModel = null;
      super.releaseResources();
    }

    /** For ASAPropertyListChangeEvents */
    public void valueChanged(ASAPropertyListChangeEvent e)
    {
      setModified(true);
    }

    private SyncDefinitionProperties _owner;
    private SyncDefinitionPropOptionsPageGO _go;
    private ASASortingTableModel _sortingTableModel;
    private TableModel _tableModel;
  }
}
