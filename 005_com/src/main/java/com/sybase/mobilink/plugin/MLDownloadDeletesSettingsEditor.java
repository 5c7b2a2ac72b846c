/*
 * A Swing panel that edits how one table mapping tracks deleted rows for download. The user picks
 * either shadow tables, which need a timestamp column, or logical deletes, which need a flag
 * column plus one-character deleted and non-deleted values. setMapping caches the mapping's
 * SyncSettings, and loadFromMemory then copies those settings into the controls. While the user
 * edits, the item and document handlers write each change straight back into the same SyncSettings
 * object. saveToMemory writes the mode and all four texts again, and verify checks only the fields
 * that are enabled. Focus tracking points the cut/copy/paste menu actions at the focused text
 * field.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.ClipboardManager;
import com.sybase.util.Dbg;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.mapping.DeleteTrackingMode;
import welredex.ml.design.mapping.DownloadType;
import welredex.ml.design.mapping.SyncSettings;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * The panel listens to its own controls: item events from the two radio buttons, document events
 * from the four text fields, and focus events from all six.
 */
class MLDownloadDeletesSettingsEditor
     extends SQLAnyGridBagPanel
  implements FocusListener, ItemListener, DocumentListener
{
  //##################################################################
  // Fields
  //##################################################################
  private static final Toolkit TOOLKIT = Toolkit.getDefaultToolkit();
  private DatabaseSyncModel _databaseSyncModel;
  private MLTableMappingEditorMapping _mapping;
  /**
   * Cached from the mapping in setMapping, and null whenever _mapping is null; every read and
   * write of delete settings goes through this object.
   */
  private SyncSettings _syncSettings;

  private SybRadioButton _shadowTablesRadioButton;
  private SybLabel _timestampColumnLabel;
  private SQLAnyTextField _timestampColumnTextField;

  private SybRadioButton _logicalDeletesRadioButton;
  private SybLabel _logicalColumnLabel;
  private SQLAnyTextField _logicalColumnTextField;
  private SybLabel _logicalDeletedValueLabel;
  private SQLAnyTextField _logicalDeletedValueTextField;
  private SybLabel _logicalNonDeletedValueLabel;
  private SQLAnyTextField _logicalNonDeletedValueTextField;

  // Use an 'invisible' radio button to force a nothing-selected state
  private SybRadioButton _invisibleRadioButton;
  /**
   * Set in focusGained and cleared in focusLost, and only for the six listened controls; it is
   * null when none of them has focus, so the clipboard methods then do nothing.
   */
  private Component _currentFocusedComponent;
  /**
   * True only inside loadFromMemory, so the item and document events fired by setSelected and
   * setText there do not write the values being loaded back into the settings.
   */
  private boolean _isLoading;

  //##################################################################
  // Constructors
  //##################################################################
  MLDownloadDeletesSettingsEditor()
  {
    super(SQLAnyPanelConstants.INSETS_NONE);
    _init();
  }

  //##################################################################
  // Private methods
  //##################################################################
  private void _init()
  {
    // A label and its field share a row, and row advances only on the second add; each radio
    // button takes a full row with width 0, which equals GridBagConstraints.REMAINDER. Rows run 0
    // shadow, 1 timestamp, 2 logical, 3 column, 4 deleted value, 5 non-deleted value, 6 glue.
    int row = 0;
    _shadowTablesRadioButton = new SybRadioButton(Support.getString( 
        "SYNCMODEL_WIZ_RADB_DELETES_SHADOW_TABLES"));
    add(_shadowTablesRadioButton,        0, row++, 0, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST,
        0, 0);

    _timestampColumnTextField = new SQLAnyTextField();
    _timestampColumnLabel = new SybLabel(Support.getString( 
        "SYNCMODEL_WIZ_LBCM_TIMESTAMP_COLUMN_NAME"));
    _timestampColumnLabel.setLabelFor(_timestampColumnTextField);
    add(_timestampColumnLabel,           0, row,   1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_MIDDLE,
        0, 0);
    add(_timestampColumnTextField,       1, row++, 0, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE,
        0, 0);

    _logicalDeletesRadioButton = new SybRadioButton(Support.getString( 
        "SYNCMODEL_WIZ_RADB_DELETES_LOGICAL"));
    add(_logicalDeletesRadioButton,      0, row++, 0, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST,
        0, 0);

    _logicalColumnTextField = new SQLAnyTextField();
    _logicalColumnLabel = new SybLabel(Support.getString( 
        "SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_COLUMN_NAME"));
    _logicalColumnLabel.setLabelFor(_logicalColumnTextField);
    add(_logicalColumnLabel,             0, row,   1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST,
        0, 0);
    add(_logicalColumnTextField,         1, row++, 0, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST,
        0, 0);

    // The two value fields use fill NONE and weight 0.0, so they keep their preferred width
    // instead of stretching like the column-name fields.
    _logicalDeletedValueTextField = new SQLAnyTextField(2);
    _logicalDeletedValueLabel = new SybLabel(Support.getString( 
        "SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_DELETED_VALUE"));
    _logicalDeletedValueLabel.setLabelFor(_logicalDeletedValueTextField);
    add(_logicalDeletedValueLabel,       0, row,   1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST,
        0, 0);
    add(_logicalDeletedValueTextField,   1, row++, 0, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST,
        0, 0);

    _logicalNonDeletedValueLabel = new SybLabel(Support.getString(
        "SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_EXISTING_VALUE"));
    _logicalNonDeletedValueTextField = new SQLAnyTextField(2);
    _logicalNonDeletedValueLabel.setLabelFor(_logicalNonDeletedValueTextField);
    add(_logicalNonDeletedValueLabel,     0, row,   1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST,
        0, 0);
    add(_logicalNonDeletedValueTextField, 1, row++, 0, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST,
        0, 0);

    // This button is grouped with the visible pair but never added to the panel and given no
    // listeners. Selecting it therefore clears both visible buttons without any handler writing to
    // the settings.
    _invisibleRadioButton = new SybRadioButton();
    _invisibleRadioButton.setVisible(false);
    SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
        _shadowTablesRadioButton,
        _logicalDeletesRadioButton,
        _invisibleRadioButton});
    // The glue takes all extra height through weighty 1.0, which keeps the real rows packed at the
    // top.
    add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0,
        GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
        SQLAnyPanelConstants.INSETS_NONE, 0, 0);
    
    // Registration happens only after every control exists, because handlers compare event sources
    // against these fields; destroy removes exactly this set.
    _shadowTablesRadioButton.addFocusListener(this);
    _shadowTablesRadioButton.addItemListener(this);
    _timestampColumnTextField.addFocusListener(this);
    _timestampColumnTextField.getDocument().addDocumentListener(this);
    _logicalDeletesRadioButton.addFocusListener(this);
    _logicalDeletesRadioButton.addItemListener(this);
    _logicalColumnTextField.addFocusListener(this);
    _logicalColumnTextField.getDocument().addDocumentListener(this);
    _logicalDeletedValueTextField.addFocusListener(this);
    _logicalDeletedValueTextField.getDocument().addDocumentListener(this);
    _logicalNonDeletedValueTextField.addFocusListener(this);
    _logicalNonDeletedValueTextField.getDocument().addDocumentListener(this);
  }

  /**
   * Detaches every listener added in _init, then drops all references. Other methods dereference
   * these fields without null checks, so nothing else may be called on the panel afterwards.
   */
  public void destroy()
  {
    _shadowTablesRadioButton.removeFocusListener(this);
    _shadowTablesRadioButton.removeItemListener(this);
    _timestampColumnTextField.removeFocusListener(this);
    _timestampColumnTextField.getDocument().removeDocumentListener(this);
    _logicalDeletesRadioButton.removeFocusListener(this);
    _logicalDeletesRadioButton.removeItemListener(this);
    _logicalColumnTextField.removeFocusListener(this);
    _logicalColumnTextField.getDocument().removeDocumentListener(this);
    _logicalDeletedValueTextField.removeFocusListener(this);
    _logicalDeletedValueTextField.getDocument().removeDocumentListener(this);
    _logicalNonDeletedValueTextField.removeFocusListener(this);
    _logicalNonDeletedValueTextField.getDocument().removeDocumentListener(this);

    _databaseSyncModel = null;
    _mapping = null;
    _syncSettings = null;

    _shadowTablesRadioButton = null;
    _timestampColumnLabel = null;
    _timestampColumnTextField = null;

    _logicalDeletesRadioButton = null;
    _logicalColumnLabel = null;
    _logicalColumnTextField = null;
    _logicalDeletedValueLabel = null;
    _logicalDeletedValueTextField = null;
    _logicalNonDeletedValueLabel = null;
    _logicalNonDeletedValueTextField = null;

    _invisibleRadioButton = null;
    _currentFocusedComponent = null;
  }

  //##################################################################
  // Accessors
  //##################################################################
  DatabaseSyncModel getDatabaseSyncModel()
  {
    return _databaseSyncModel;
  }

  void setDatabaseSyncModel(DatabaseSyncModel dbsm)
  {
    _databaseSyncModel = dbsm;
  }

  MLTableMappingEditorMapping getMapping()
  {
    return _mapping;
  }

  /**
   * getTableMapping() must be non-null for a non-null mapping. The controls keep showing the old
   * values until loadFromMemory is called again.
   */
  void setMapping(MLTableMappingEditorMapping mapping)
  {
    _mapping = mapping;
    _syncSettings = _mapping != null
      ? _mapping.getTableMapping().getSyncSettings()
      : null;
  }

  /**
   * True only when a mapping is set, download deletes apply to it, and its download-deletes value
   * is Boolean.TRUE; a null or FALSE value yields false. Both listeners and saveToMemory consult
   * this before touching the settings.
   */
  boolean isApplicable()
  {
    return _mapping != null
      && MLTableMappingEditorTableModel.isDownloadDeletesApplicable(_mapping)
      && MLTableMappingEditorTableModel.getDownloadDeletesValue(_mapping)
         == Boolean.TRUE;
  }

  SybRadioButton getShadowTablesRadioButton()
  {
    return _shadowTablesRadioButton;
  }

  SQLAnyTextField getTimestampColumnTextField()
  {
    return _timestampColumnTextField;
  }

  SybRadioButton getLogicalDeletesRadioButton()
  {
    return _logicalDeletesRadioButton;
  }

  SQLAnyTextField getLogicalColumnTextField()
  {
    return _logicalColumnTextField;
  }

  SQLAnyTextField getLogicalDeletedValueTextField()
  {
    return _logicalDeletedValueTextField;
  }

  SQLAnyTextField getLogicalNonDeletedValueTextField()
  {
    return _logicalNonDeletedValueTextField;
  }

  //##################################################################
  // Public methods
  //##################################################################
  void loadFromMemory()
  {
    _isLoading = true;

    // With no mapping, the hidden button clears the radio pair, every field is emptied, and the
    // whole panel is disabled.
    if (_mapping == null)
    {
      _invisibleRadioButton.setSelected(true);
      _timestampColumnTextField.setText("");
      _logicalColumnTextField.setText("");
      _logicalDeletedValueTextField.setText("");
      _logicalNonDeletedValueTextField.setText("");
      setEnabled(false);
    }
    else
    {
      // TRUNCATE and NONE have no radio button, so they leave the selection as it was; any other
      // unexpected mode is reported through Dbg.wassert.
      DeleteTrackingMode dtm = _syncSettings.getDeleteTrackingMode();
      if (dtm == DeleteTrackingMode.SHADOW)
        _shadowTablesRadioButton.setSelected(true);
      else if (dtm == DeleteTrackingMode.LOGICAL)
        _logicalDeletesRadioButton.setSelected(true);
      else if (dtm != DeleteTrackingMode.TRUNCATE && dtm != DeleteTrackingMode.NONE)
        Dbg.wassert(false);

      // Needs non-null timestamp and tracking column objects in the settings; their names, not the
      // objects, are what the fields edit.
      _timestampColumnTextField.setText(_syncSettings.getDeleteTimestampColumn().getName());
      _logicalColumnTextField.setText(_syncSettings.getDeleteTrackingColumn().getName());
      _logicalDeletedValueTextField.setText(_syncSettings.getDeletedValue());
      _logicalNonDeletedValueTextField.setText(_syncSettings.getNonDeletedValue());

      // Editing is allowed only for a timestamp download. For example, a SNAPSHOT mapping that
      // passes isApplicable still loads its values but shows them disabled; the overridden
      // setEnabled then sets each child's state.
      setEnabled(  isApplicable()
                && _syncSettings.getDownloadType() == DownloadType.TIMESTAMP);
    }

    _isLoading = false;
  }

  /**
   * Writes back what the controls show, but the mode is decided by the mapping first. If the
   * editor is not applicable, the mode becomes NONE, and nothing is written when there is no
   * mapping. A SNAPSHOT download becomes TRUNCATE whatever is selected. Otherwise a selected
   * shadow button gives SHADOW and anything else gives LOGICAL, including the nothing-selected
   * state. All four trimmed texts are saved in every applicable case, even those of the unused
   * mode.
   */
  void saveToMemory()
  {
    if (!isApplicable())
    {
      if (_mapping != null)
        _syncSettings.setDeleteTrackingMode(DeleteTrackingMode.NONE);
    }
    else 
    {
      if (_syncSettings.getDownloadType() == DownloadType.SNAPSHOT)
      {
        _syncSettings.setDeleteTrackingMode(DeleteTrackingMode.TRUNCATE);
      }
      else if (_shadowTablesRadioButton.isSelected())
      {
        _syncSettings.setDeleteTrackingMode(DeleteTrackingMode.SHADOW);
      }
      else
      {
        _syncSettings.setDeleteTrackingMode(DeleteTrackingMode.LOGICAL);
      }

      _syncSettings.setDeleteTimestampColumn(
        _timestampColumnTextField.getText().trim());
      _syncSettings.setDeleteTrackingColumn(
        _logicalColumnTextField.getText().trim());
      _syncSettings.setDeletedValue(
        _logicalDeletedValueTextField.getText().trim());
      _syncSettings.setNonDeletedValue(
        _logicalNonDeletedValueTextField.getText().trim());
    }
  }

  /**
   * Checks fields in screen order and stops at the first failure, showing an error, focusing the
   * field and returning false. Disabled fields are skipped, so in shadow mode only the timestamp
   * column is checked. Values must be exactly one character after trimming: " Y " passes, while ""
   * or "YN" fails.
   */
  boolean verify()
  {
    if (_timestampColumnTextField.isEnabled()
        && _timestampColumnTextField.getText().trim().length() == 0)
    {
      Support.showError(Support.getString( 
            "SYNCMODEL_ERRM_COLUMN_NAME_EMPTY"));
      _timestampColumnTextField.requestFocusInWindow();
      return false;
    }
    if (_logicalColumnTextField.isEnabled()
        && _logicalColumnTextField.getText().trim().length() == 0)
    {
      Support.showError(Support.getString( 
            "SYNCMODEL_ERRM_COLUMN_NAME_EMPTY"));
      _logicalColumnTextField.requestFocusInWindow();
      return false;
    }
    if (_logicalDeletedValueTextField.isEnabled()
        && _logicalDeletedValueTextField.getText().trim().length() != 1)
    {
      Support.showError(Support.getString( 
            "SYNCMODEL_ERRM_VALUE_NOT_SINGLE_CHARACTER"));
      _logicalDeletedValueTextField.requestFocusInWindow();
      return false;
    }
    if (_logicalNonDeletedValueTextField.isEnabled()
        && _logicalNonDeletedValueTextField.getText().trim().length() != 1)
    {
      Support.showError(Support.getString( 
            "SYNCMODEL_ERRM_VALUE_NOT_SINGLE_CHARACTER"));
      _logicalNonDeletedValueTextField.requestFocusInWindow();
      return false;
    }
    return true;
  }

  //##################################################################
  // Methods to support cut|copy|paste menu actions
  //##################################################################
  void cut()
  {
    if (_currentFocusedComponent instanceof JTextComponent)
    {
      ((JTextComponent)_currentFocusedComponent).cut();
    }
  }

  void copy()
  {
    if (_currentFocusedComponent instanceof JTextComponent)
    {
      ((JTextComponent)_currentFocusedComponent).copy();
    }
  }

  /**
   * Replacing the selection with null removes the selected text without touching the clipboard.
   */
  void delete()
  {
    if (_currentFocusedComponent instanceof JTextComponent)
    {
      ((JTextComponent)_currentFocusedComponent).replaceSelection(null);
    }
  }

  void paste()
  {
    if (_currentFocusedComponent instanceof JTextComponent)
    {
      ((JTextComponent)_currentFocusedComponent).paste();
    }
  }

  void selectAllItems()
  {
    if (_currentFocusedComponent instanceof JTextComponent)
    {
      ((JTextComponent)_currentFocusedComponent).selectAll();
    }
  }

  /**
   * Moving the caret to 0 collapses any selection, so this clears the selection rather than
   * inverting it.
   */
  void invertSelectedItems()
  {
    if (_currentFocusedComponent instanceof JTextComponent)
    {
      ((JTextComponent)_currentFocusedComponent).setCaretPosition(0);
    }
  }

  /**
   * True only for a focused text field with a non-empty selection; for example, start 2 and end 5
   * gives true, while an equal start and end gives false. A focused radio button gives false.
   */
  boolean canCutCopyDelete()
  {
    if (!(_currentFocusedComponent instanceof JTextComponent))
    {
      return false;
    }

    JTextComponent tc = (JTextComponent)_currentFocusedComponent;

    return tc.getSelectionEnd() > tc.getSelectionStart();
  }

  /**
   * Looks only at whether the clipboard holds string data, not at the focused field's contents. It
   * returns false when getContents yields null or the contents are null.
   */
  boolean canPaste()
  {
    if (!(_currentFocusedComponent instanceof JTextComponent))
    {
      return false;
    }

    ClipboardManager cm = ClipboardManager.getContents(TOOLKIT.getSystemClipboard());
    Transferable contents;
    return cm != null
      && (contents = cm.contents) != null
      && contents.isDataFlavorSupported(DataFlavor.stringFlavor);
  }

  //##################################################################
  // @Override public methods from SQLAnyGridBagPanel
  //##################################################################
  @Override
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _enableComponents();
  }

  //##################################################################
  // @Override public methods from FocusListener
  //##################################################################
  public void focusGained(FocusEvent e)
  {
    // The hidden radio button and any other component are ignored, so focus moving there leaves
    // the last tracked field in place.
    Object source = e.getSource();

    if (   source == _shadowTablesRadioButton
        || source == _timestampColumnTextField
        || source == _logicalDeletesRadioButton
        || source == _logicalColumnTextField
        || source == _logicalDeletedValueTextField
        || source == _logicalNonDeletedValueTextField)
    {
      _currentFocusedComponent = (Component)source;
    }
  }

  public void focusLost(FocusEvent e)
  {
    Object source = e.getSource();

    if (   source == _shadowTablesRadioButton
        || source == _timestampColumnTextField
        || source == _logicalDeletesRadioButton
        || source == _logicalColumnTextField
        || source == _logicalDeletedValueTextField
        || source == _logicalNonDeletedValueTextField)
    {
      _currentFocusedComponent = null;
    }
  }

  //##################################################################
  // @Override public methods from ItemListener
  //##################################################################
  public void itemStateChanged(ItemEvent e)
  {
    // The event's state change is not checked. When switching from shadow to logical, ButtonGroup
    // first reports the shadow button's deselection, which writes SHADOW, and then the logical
    // button's selection, which writes LOGICAL, so the last event decides the stored mode. Each
    // event also re-runs _enableComponents to swap which fields are editable.
    if (isApplicable() && !_isLoading)
    {
      Object source = e.getSource();

      if (source == _shadowTablesRadioButton)
      {
        _syncSettings.setDeleteTrackingMode(DeleteTrackingMode.SHADOW);
        _enableComponents();
      }
      else if (source == _logicalDeletesRadioButton)
      {
        _syncSettings.setDeleteTrackingMode(DeleteTrackingMode.LOGICAL);
        _enableComponents();
      }
    }
  }

  //##################################################################
  // @Override public methods from DocumentListener
  //##################################################################
  public void changedUpdate(DocumentEvent e)
  {
    _handleDocumentEvent(e);
  }

  public void insertUpdate(DocumentEvent e)
  {
    _handleDocumentEvent(e);
  }

  public void removeUpdate(DocumentEvent e)
  {
    _handleDocumentEvent(e);
  }

  /**
   * Live counterpart of saveToMemory's text writes. The field is identified by comparing Document
   * identity, and each keystroke stores the whole trimmed text, not just the change. Nothing is
   * written while loading or when the editor does not apply.
   */
  private void _handleDocumentEvent(DocumentEvent e)
  {
    if (!isApplicable() || _isLoading)
    {
      return;
    }

    Document document = e.getDocument();

    if (document == _timestampColumnTextField.getDocument())
    {
      _syncSettings.setDeleteTimestampColumn(
        _timestampColumnTextField.getText().trim());
    }
    else if (document == _logicalColumnTextField.getDocument())
    {
      _syncSettings.setDeleteTrackingColumn(
        _logicalColumnTextField.getText().trim());
    }
    else if (document == _logicalDeletedValueTextField.getDocument())
    {
      _syncSettings.setDeletedValue(
        _logicalDeletedValueTextField.getText().trim());
    }
    else if (document == _logicalNonDeletedValueTextField.getDocument())
    {
      _syncSettings.setNonDeletedValue(
        _logicalNonDeletedValueTextField.getText().trim());
    }
  }

  //##################################################################
  // Private methods
  //##################################################################
  private void _enableComponents()
  {
    // Logical-delete fields are enabled whenever shadow is not selected, including the
    // nothing-selected state. For example, on an enabled panel with shadow selected, only the
    // timestamp label and field come on, and the four logical controls go off. A disabled panel
    // turns off everything, the radio buttons included.
    boolean isEnabled = isEnabled();
    boolean isShadowTables = _shadowTablesRadioButton.isSelected();

    _shadowTablesRadioButton.setEnabled(isEnabled);
    _timestampColumnLabel.setEnabled(isEnabled && isShadowTables);
    _timestampColumnTextField.setEnabled(isEnabled && isShadowTables);

    _logicalDeletesRadioButton.setEnabled(isEnabled);
    _logicalColumnLabel.setEnabled(isEnabled && !isShadowTables);
    _logicalColumnTextField.setEnabled(isEnabled && !isShadowTables);
    _logicalDeletedValueLabel.setEnabled(isEnabled && !isShadowTables);
    _logicalDeletedValueTextField.setEnabled(isEnabled && !isShadowTables);
    _logicalNonDeletedValueLabel.setEnabled(isEnabled && !isShadowTables);
    _logicalNonDeletedValueTextField.setEnabled(isEnabled && !isShadowTables);
  }

  private boolean _isLoadSaveDebuggingEnabled()
  {
    return Dbg.isMessageTypeEnabled(
      "com.sybase.mobilink.plugin.MLDownloadDeletesSettingsEditor.+loadSave");
  }
}

// End of MLDownloadDeletesSettingsEditor.java
