/*
 * Edits the download-subset settings of one table mapping inside a Swing grid-bag panel. The USER
 * and REMOTE modes offer a choice between filtering on a column of the same table and filtering
 * through a joined table; the CUSTOM mode offers a table list and a SQL expression instead.
 * Callers set the sync model and the mapping first, then call loadFromMemory, which fills the
 * combo boxes from the consolidated and remote schemas and selects the stored values. Afterwards
 * the item and document listeners write each user change straight into the shared SyncSettings
 * object, and saveToMemory writes the same values again. A focus listener records the focused
 * field so the clipboard methods know what to act on, and destroy detaches every listener and
 * clears all fields.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.ClipboardManager;
import com.sybase.util.Dbg;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.mapping.DownloadSubset;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnName;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableReference;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Panel that is its own focus, item and document listener, so every event from its child
 * components arrives at one handler that tells the sources apart by identity.
 */
class MLDownloadSubsetSettingsEditor extends SQLAnyGridBagPanel implements FocusListener, ItemListener, DocumentListener
{
  // static members
  private static final Toolkit TOOLKIT = Toolkit.getDefaultToolkit();

  // the objects being edited
  private DatabaseSyncModel         _databaseSyncModel;
  /**
   * Set only through setMapping, which also derives the two fields below from it; null means
   * nothing is being edited.
   */
  private MLTableMappingEditorMapping           _mapping;
  /**
   * Sync settings of the mapped table, read by loadFromMemory and written by saveToMemory and the
   * listeners; null when _mapping is null.
   */
  private SyncSettings              _syncSettings;
  /**
   * Subset mode cached from _syncSettings; it picks the USER, REMOTE or CUSTOM branch in load,
   * save, the listeners and _enableComponents, and isApplicable treats NONE as not editable.
   */
  private DownloadSubset            _downloadSubset;

  // components
  private SybRadioButton            _sameTableRadioButton;
  private SybLabel                  _sameTableColumnLabel;
  private SQLAnyComboBox              _sameTableColumnComboBox;
  private SybRadioButton            _joinedTableRadioButton;
  private SybLabel                  _joinedTableLabel;
  private SQLAnyComboBox              _joinedTableComboBox;
  private SybLabel                  _joinedTableColumnLabel;
  private SQLAnyComboBox              _joinedTableColumnComboBox;
  private SybLabel                  _joinedTableConditionTextLabel;
  private SQLAnyTextField             _joinedTableConditionLeftReadOnlyTextField;
  private SQLAnyComboBox              _joinedTableConditionLeftComboBox;
  private SybLabel                  _joinedTableConditionEqualsLabel;
  private SQLAnyTextField             _joinedTableConditionRightReadOnlyTextField;
  private SQLAnyComboBox              _joinedTableConditionRightComboBox;
  private SybRadioButton            _invisibleRadioButton;
  private Component                 _glue;
  private SybLabel                  _customTablesLabel;
  private SQLAnyTextField             _customTablesTextField;
  private SybLabel                  _customExpressionLabel;
  private SQLAnyEditor                _customExpressionEditor;

  // miscellaneous
  private Component                 _currentFocusedComponent;
  /**
   * True while loadFromMemory is filling the components, so the listeners skip the item and
   * document events that this programmatic filling fires instead of writing half-loaded values
   * back into the settings.
   */
  private boolean                   _isLoading;

  /**
   * Builds all components and wires the listeners; nothing is loaded until setMapping,
   * setDatabaseSyncModel and loadFromMemory are called.
   */
  MLDownloadSubsetSettingsEditor()
  {
    // No outer insets on the panel itself; each child supplies its own insets in the add calls
    // below.
    super(SQLAnyPanelConstants.INSETS_NONE);

    _init();
  }

  // initializes various members
  private void _init()
  {
    // Holds the three radio buttons so they can be put into one group further down.
    AbstractButton[] buttons;

    // build panel for "same table" choice
    _sameTableRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_USER_SAME_TABLE"));
    // The second grid argument of these add calls is the row; rows 0 to 6 hold the same-table and
    // joined-table choices, row 7 the glue, and rows 8 to 11 the custom table list and expression.
    add(_sameTableRadioButton,
        0, 0, 0, 1, 1, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

    // Items in this combo box carry column references as user data, which load and save read and
    // write through setSelectedUserData and getSelectedUserData.
    _sameTableColumnComboBox = new SQLAnyComboBox();
    _sameTableColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_USER_SAME_COLUMN"));
    _sameTableColumnLabel.setLabelFor(_sameTableColumnComboBox);
    add(_sameTableColumnLabel,
        0, 1, 1, 1, 0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);
    add(_sameTableColumnComboBox,
        1, 1, 0, 1, 1, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

    // build panel for "joined table" choice
    _joinedTableRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_SUBSET_USER_JOINED_TABLE"));
    add(_joinedTableRadioButton,
        0, 2, 0, 1, 1, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

    _joinedTableComboBox = new SQLAnyComboBox();
    _joinedTableLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_USER_TABLE_TO_JOIN"));
    _joinedTableLabel.setLabelFor(_joinedTableComboBox);
    add(_joinedTableLabel,
        0, 3, 1, 1, 0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
    add(_joinedTableComboBox,
        1, 3, 0, 1, 1, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

    _joinedTableColumnComboBox = new SQLAnyComboBox();
    _joinedTableColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_USER_COLUMN_TO_MATCH"));
    _joinedTableColumnLabel.setLabelFor(_joinedTableColumnComboBox);
    add(_joinedTableColumnLabel,
        0, 4, 1, 1, 0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
    add(_joinedTableColumnComboBox,
        1, 4, 0, 1, 1, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

    _joinedTableConditionTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_USER_JOIN_CONDITION"));
    // Display-only field that shows the remote table's owner and name above the left join-column
    // combo box, filled by _updateJoinedTableConditionLeftReadOnlyTextField.
    _joinedTableConditionLeftReadOnlyTextField = new SQLAnyTextField(true);
    _joinedTableConditionLeftReadOnlyTextField.setColumns(10);
    _joinedTableConditionLeftComboBox = new SQLAnyComboBox();
    // Sets a minimum width of 100 pixels while keeping the combo box's own minimum height, so the
    // two join columns cannot shrink to nothing when the panel is narrow.
    _joinedTableConditionLeftComboBox.setMinimumSize(new Dimension(100, _joinedTableConditionLeftComboBox.getMinimumSize().height));
    _joinedTableConditionEqualsLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_EQUALS"));
    _joinedTableConditionRightReadOnlyTextField = new SQLAnyTextField(true);
    _joinedTableConditionRightReadOnlyTextField.setColumns(10);
    _joinedTableConditionRightComboBox = new SQLAnyComboBox();
    _joinedTableConditionRightComboBox.setMinimumSize(new Dimension(100, _joinedTableConditionRightComboBox.getMinimumSize().height));
    // The label's mnemonic target is the left combo box rather than the display-only field beside
    // it, so keyboard users land on a control they can change.
    _joinedTableConditionTextLabel.setLabelFor(_joinedTableConditionLeftComboBox);
    add(_joinedTableConditionTextLabel,
        0, 5, 1, 1, 0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);
    add(_joinedTableConditionLeftReadOnlyTextField,
        1, 5, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
    add(_joinedTableConditionLeftComboBox,
        1, 6, 1, 1, 0.5, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
    // The equals label sits between the left and right column pairs and spans both rows, so it
    // stays centred between the table names and the column combo boxes.
    add(_joinedTableConditionEqualsLabel,
        2, 5, 1, 2, 0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
    add(_joinedTableConditionRightReadOnlyTextField,
        3, 5, 0, 1, 0.5, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
    add(_joinedTableConditionRightComboBox,
        3, 6, 0, 1, 0.5, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

    // for when there are no choices
    _invisibleRadioButton = new SybRadioButton();
    // This button is never shown; it exists only to be selected when no visible choice should
    // appear selected.
    _invisibleRadioButton.setVisible(false);
    // Grouping the hidden button with the two visible ones lets loadFromMemory clear both visible
    // choices by selecting the hidden one, for example when there is no mapping or the mode is
    // NONE.
    buttons = new SybRadioButton[] { _sameTableRadioButton, _joinedTableRadioButton, _invisibleRadioButton };
    SQLAnyButtonGroup.createButtonGroup(buttons);

    // The glue takes vertical weight 1.0 so the same-table and joined-table controls stay at the
    // top; _enableComponents hides it in CUSTOM mode, where the expression editor's scroll pane
    // takes the extra height.
    _glue = Box.createGlue();
    add(_glue,
        0, 7, 0, 1, 0, 1.0, GridBagConstraints.CENTER,
        GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

    // build panel for custom download subset
    _customTablesLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_TABLES"));
    _customTablesTextField = new SQLAnyTextField();
    _customTablesLabel.setLabelFor(_customTablesTextField);
    add(_customTablesLabel,
        0, 8, 0, 1, 0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
    add(_customTablesTextField,
        0, 9, 0, 1, 1, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

    _customExpressionLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_EXPRESSION"));
    _customExpressionEditor = new SQLAnyEditor();
    _customExpressionLabel.setLabelFor(_customExpressionEditor);
    add(_customExpressionLabel,
        0, 10, 0, 1, 0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
    // The scroll pane, not the editor, is added to the layout, so visibility is later toggled on
    // the scroll pane while enablement is set on the editor.
    add(_customExpressionEditor.getScrollPane(),
        0, 11, 0, 1, 1, 1.0, GridBagConstraints.WEST,
        GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

    // add focus, item and document listeners
    _sameTableRadioButton.addFocusListener(this);
    // Every listener added here is removed in destroy in the same order; the nine components with
    // focus listeners are exactly the ones focusGained and focusLost check, and the text
    // components report changes through their documents rather than item events.
    _sameTableRadioButton.addItemListener(this);
    _sameTableColumnComboBox.addFocusListener(this);
    _sameTableColumnComboBox.addItemListener(this);
    _joinedTableRadioButton.addFocusListener(this);
    _joinedTableRadioButton.addItemListener(this);
    _joinedTableComboBox.addFocusListener(this);
    _joinedTableComboBox.addItemListener(this);
    _joinedTableColumnComboBox.addFocusListener(this);
    _joinedTableColumnComboBox.addItemListener(this);
    _joinedTableConditionLeftComboBox.addFocusListener(this);
    _joinedTableConditionLeftComboBox.addItemListener(this);
    _joinedTableConditionRightComboBox.addFocusListener(this);
    _joinedTableConditionRightComboBox.addItemListener(this);
    _customTablesTextField.addFocusListener(this);
    _customTablesTextField.getDocument().addDocumentListener(this);
    _customExpressionEditor.addFocusListener(this);
    _customExpressionEditor.getDocument().addDocumentListener(this);
  }

  /**
   * Detaches all listeners and drops every reference; after this call every field is null, so it
   * has to be the last call made on the editor.
   */
  public void destroy()
  {
    // remove focus, item and document listeners
    _sameTableRadioButton.removeFocusListener(this);
    _sameTableRadioButton.removeItemListener(this);
    _sameTableColumnComboBox.removeFocusListener(this);
    _sameTableColumnComboBox.removeItemListener(this);
    _joinedTableRadioButton.removeFocusListener(this);
    _joinedTableRadioButton.removeItemListener(this);
    _joinedTableComboBox.removeFocusListener(this);
    _joinedTableComboBox.removeItemListener(this);
    _joinedTableColumnComboBox.removeFocusListener(this);
    _joinedTableColumnComboBox.removeItemListener(this);
    _joinedTableConditionLeftComboBox.removeFocusListener(this);
    _joinedTableConditionLeftComboBox.removeItemListener(this);
    _joinedTableConditionRightComboBox.removeFocusListener(this);
    _joinedTableConditionRightComboBox.removeItemListener(this);
    _customTablesTextField.removeFocusListener(this);
    _customTablesTextField.getDocument().removeDocumentListener(this);
    _customExpressionEditor.removeFocusListener(this);
    _customExpressionEditor.getDocument().removeDocumentListener(this);

    // destroy members
    _databaseSyncModel = null;
    // The model references are cleared together so no part of the old mapping stays reachable
    // through this panel.
    _mapping = null;
    _syncSettings = null;
    _downloadSubset = null;

    _sameTableRadioButton = null;
    _sameTableColumnLabel = null;
    _sameTableColumnComboBox = null;
    _joinedTableRadioButton = null;
    _joinedTableLabel = null;
    _joinedTableComboBox = null;
    _joinedTableColumnLabel = null;
    _joinedTableColumnComboBox = null;
    _joinedTableConditionTextLabel = null;
    _joinedTableConditionLeftReadOnlyTextField = null;
    _joinedTableConditionLeftComboBox = null;
    _joinedTableConditionEqualsLabel = null;
    _joinedTableConditionRightReadOnlyTextField = null;
    _joinedTableConditionRightComboBox = null;
    _invisibleRadioButton = null;
    _glue = null;
    _customTablesLabel = null;
    _customTablesTextField = null;
    _customExpressionLabel = null;
    _customExpressionEditor = null;

    _currentFocusedComponent = null;
  }

  /**
   * Get the <code>DatabaseSyncModel</code> object.
   * @return the <code>DatabaseSyncModel</code> object
   */
  DatabaseSyncModel getDatabaseSyncModel()
  {
    return _databaseSyncModel;
  }

  /**
   * Set the <code>DatabaseSyncModel</code> object.
   * @param databaseSyncModel the <code>DatabaseSyncModel</code> object
   */
  void setDatabaseSyncModel(DatabaseSyncModel databaseSyncModel)
  {
    // Supplies the schemas that the populate methods read; it must be set before loadFromMemory
    // runs with a non-null mapping, because those methods dereference it.
    _databaseSyncModel = databaseSyncModel;
  }

  /**
   * Get the <code>MLTableMappingEditorMapping</code> object.
   * @return the <code>MLTableMappingEditorMapping</code> object
   */
  MLTableMappingEditorMapping getMapping()
  {
    return _mapping;
  }

  /**
   * Set the <code>MLTableMappingEditorMapping</code> object.
   * @param mapping the <code>MLTableMappingEditorMapping</code> object
   */
  void setMapping(MLTableMappingEditorMapping mapping)
  {
    // Only caches the mapping and its derived settings and mode; the components are not refreshed
    // until loadFromMemory is called.
    _mapping = mapping;
    // A null mapping leaves both derived fields null, which loadFromMemory handles by clearing and
    // disabling every component.
    _syncSettings = _mapping != null ? _mapping.getTableMapping().getSyncSettings() : null;
    _downloadSubset = _syncSettings != null ? _syncSettings.getDownloadSubset() : null;
  }

  /**
   * Return true if the currently selected mapping is applicable to this editor; false otherwise.
   * @return true if the currently selected mapping is applicable to this editor; false otherwise
   */
  boolean isApplicable()
  {
    // The editor applies only when a mapping exists, the table model agrees that a download subset
    // applies to it, and the mode is not NONE; for example a mapping whose mode is NONE gives
    // false, so the panel is disabled and the listeners and saveToMemory do nothing.
    return _mapping != null &&
           MLTableMappingEditorTableModel.isDownloadSubsetApplicable(_mapping) &&
           _downloadSubset != DownloadSubset.NONE;
  }

  /**
   * Get the radio button for the same table download subset option.
   * @return the radio button
   */
  SybRadioButton getSameTableRadioButton()
  {
    return _sameTableRadioButton;
  }

  /**
   * Get the combo box for the same table column download subset option.
   * @return the combo box
   */
  SQLAnyComboBox getSameTableColumnComboBox()
  {
    return _sameTableColumnComboBox;
  }

  /**
   * Get the radio button for the joined table download subset option.
   * @return the radio button
   */
  SybRadioButton getJoinedTableRadioButton()
  {
    return _joinedTableRadioButton;
  }

  /**
   * Get the combo box for the joined table download subset option.
   * @return the combo box
   */
  SybComboBox getJoinedTableComboBox()
  {
    // The field's type is returned as a SybComboBox, which compiles only because SQLAnyComboBox is
    // a subtype of it.
    return _joinedTableComboBox;
  }

  /**
   * Get the combo box for the joined table download subset column option.
   * @return the combo box
   */
  SybComboBox getJoinedTableColumnComboBox()
  {
    return _joinedTableColumnComboBox;
  }

  /**
   * Get the left combo box for the joined table download subset condition option.
   * @return the left combo box
   */
  SybComboBox getJoinedTableConditionLeftComboBox()
  {
    return _joinedTableConditionLeftComboBox;
  }

  /**
   * Get the right combo box for the joined table download subset condition option.
   * @return the right combo box
   */
  SybComboBox getJoinedTableConditionRightComboBox()
  {
    return _joinedTableConditionRightComboBox;
  }

  /**
   * Get the SQL tables text field for the custom download subset option.
   * @return the SQL tables text field
   */
  SQLAnyTextField getCustomTablesTextField()
  {
    return _customTablesTextField;
  }

  /**
   * Get the SQL expression editor for the custom download subset option.
   * @return the SQL expression editor
   */
  SQLAnyEditor getCustomExpressionEditor()
  {
    return _customExpressionEditor;
  }

  /**
   * Load this editor from memory.
   * Update its components based on the current state of the <code>DatabaseSyncModel</code> and the mapping's <code>SyncSettings</code> object.
   */
  void loadFromMemory()
  {
    // Raised first so that every setSelected and setSelectedUserData call below is ignored by the
    // listeners.
    _isLoading = true;

    // Without a mapping the hidden radio button is selected and every list and text is emptied, so
    // no values from a previous mapping remain visible.
    if (_mapping == null) {
      _invisibleRadioButton.setSelected(true);
      _sameTableColumnComboBox.clear();
      _joinedTableComboBox.clear();
      _joinedTableColumnComboBox.clear();
      _joinedTableConditionLeftComboBox.clear();
      _joinedTableConditionRightComboBox.clear();
      _customTablesTextField.setText("");
      _customExpressionEditor.setText("");

      // The overridden setEnabled also runs _enableComponents, which sets per-component visibility
      // and enablement.
      setEnabled(false);
    }
    else {
      if (_downloadSubset == DownloadSubset.NONE) {
        // In NONE mode the lists are still filled but neither visible choice is selected;
        // isApplicable is false here, so the panel ends up disabled.
        _invisibleRadioButton.setSelected(true);

        _populateSameTableComboBox();
        _populateJoinedTableComboBox();
        _populateJoinedTableConditionLeftComboBox();
        _populateJoinedColumnComboBoxes();
      }
      else if (_downloadSubset == DownloadSubset.USER) {
        // Each list is filled before its stored value is selected, since setSelectedUserData can
        // only choose an item the model already holds.
        _populateSameTableComboBox();
        _sameTableColumnComboBox.setSelectedUserData(_syncSettings.getUserDownloadSubsetNonJoinColumn());

        _populateJoinedTableComboBox();
        _joinedTableComboBox.setSelectedUserData(_syncSettings.getUserDownloadSubsetJoinTable());

        _populateJoinedTableConditionLeftComboBox();
        _joinedTableConditionLeftComboBox.setSelectedUserData(_syncSettings.getUserDownloadSubsetJoinLeft());

        // The joined column lists are built from the table selected just above, so the joined
        // table must be chosen before this call; reversing the two steps would list the columns of
        // whatever table happened to be selected.
        _populateJoinedColumnComboBoxes();
        _joinedTableColumnComboBox.setSelectedUserData(_syncSettings.getUserDownloadSubsetJoinColumn());
        _joinedTableConditionRightComboBox.setSelectedUserData(_syncSettings.getUserDownloadSubsetJoinRight());

        // The radio button is selected after all combo boxes are set, and before setEnabled below,
        // so _enableComponents sees the final choice when it decides which controls to enable.
        if (!_syncSettings.isUserDownloadSubsetJoin()) {
          _sameTableRadioButton.setSelected(true);
        }
        else {
          _joinedTableRadioButton.setSelected(true);
        }
      }
      else if (_downloadSubset == DownloadSubset.REMOTE) {
        _populateSameTableComboBox();
        _sameTableColumnComboBox.setSelectedUserData(_syncSettings.getRemoteDownloadSubsetNonJoinColumn());

        _populateJoinedTableComboBox();
        _joinedTableComboBox.setSelectedUserData(_syncSettings.getRemoteDownloadSubsetJoinTable());

        _populateJoinedTableConditionLeftComboBox();
        _joinedTableConditionLeftComboBox.setSelectedUserData(_syncSettings.getRemoteDownloadSubsetJoinLeft());

        _populateJoinedColumnComboBoxes();
        _joinedTableColumnComboBox.setSelectedUserData(_syncSettings.getRemoteDownloadSubsetJoinColumn());
        _joinedTableConditionRightComboBox.setSelectedUserData(_syncSettings.getRemoteDownloadSubsetJoinRight());

        if (!_syncSettings.isRemoteDownloadSubsetJoin()) {
          _sameTableRadioButton.setSelected(true);
        }
        else {
          _joinedTableRadioButton.setSelected(true);
        }

        // REMOTE mode also loads the custom table list and expression, although the custom
        // controls are hidden in this mode.
        _customTablesTextField.setText(_syncSettings.getCustomDownloadSubsetTableList());
        _customExpressionEditor.setText(_syncSettings.getCustomDownloadSubsetWhereClauses());
      }
      else if (_downloadSubset == DownloadSubset.CUSTOM) {
        _customTablesTextField.setText(_syncSettings.getCustomDownloadSubsetTableList());
        _customExpressionEditor.setText(_syncSettings.getCustomDownloadSubsetWhereClauses());
      }

      // Enables the panel only when isApplicable holds, so NONE mode shows filled lists that
      // cannot be edited.
      setEnabled(isApplicable());
    }

    // update the read-only table name fields of the join condition
    _updateJoinedTableConditionLeftReadOnlyTextField();
    // The right-hand table name follows the joined table selected above, or shows placeholder
    // owner and name text when no table is selected.
    _updateJoinedTableConditionRightReadOnlyTextField();

    // Listeners start writing to the settings again only from this point on.
    _isLoading = false;
  }

  /**
   * Save this editor to memory.
   * Reflect the state of this editor by setting correct attributes of the mapping's <code>SyncSettings</code> object.
   */
  void saveToMemory()
  {
    // Nothing is written without an applicable mapping, which also guarantees _syncSettings is
    // non-null below.
    if (!isApplicable()) {
      return;
    }

    // If the hidden button is selected, isJoin is false and the same-table column is what gets
    // saved.
    boolean isJoin = _joinedTableRadioButton.isSelected();
    if (_downloadSubset == DownloadSubset.USER) {
      _syncSettings.setUserDownloadSubsetJoin(isJoin);

      // Only the values for the chosen option are written; for example, saving a join leaves the
      // stored non-join column untouched, so switching back later can show it again.
      if (!isJoin) {
        _syncSettings.setUserDownloadSubsetNonJoinColumn((DColumnName) _sameTableColumnComboBox.getSelectedUserData());
      }
      else {
        _syncSettings.setUserDownloadSubsetJoinTable((DTableReference) _joinedTableComboBox.getSelectedUserData());
        _syncSettings.setUserDownloadSubsetJoinColumn((DColumnReference) _joinedTableColumnComboBox.getSelectedUserData());
        _syncSettings.setUserDownloadSubsetJoinLeft((DColumnReference) _joinedTableConditionLeftComboBox.getSelectedUserData());
        _syncSettings.setUserDownloadSubsetJoinRight((DColumnReference) _joinedTableConditionRightComboBox.getSelectedUserData());
      }
    }
    else if (_downloadSubset == DownloadSubset.REMOTE) {
      _syncSettings.setRemoteDownloadSubsetJoin(isJoin);

      if (!isJoin) {
        _syncSettings.setRemoteDownloadSubsetNonJoinColumn((DColumnName) _sameTableColumnComboBox.getSelectedUserData());
      }
      else {
        _syncSettings.setRemoteDownloadSubsetJoinTable((DTableReference) _joinedTableComboBox.getSelectedUserData());
        _syncSettings.setRemoteDownloadSubsetJoinColumn((DColumnReference) _joinedTableColumnComboBox.getSelectedUserData());
        _syncSettings.setRemoteDownloadSubsetJoinLeft((DColumnReference) _joinedTableConditionLeftComboBox.getSelectedUserData());
        _syncSettings.setRemoteDownloadSubsetJoinRight((DColumnReference) _joinedTableConditionRightComboBox.getSelectedUserData());
      }
    }
    else if (_downloadSubset == DownloadSubset.CUSTOM) {
      // Text is trimmed before saving, so a table list typed as "  T1, T2 " is stored as "T1, T2";
      // loadFromMemory puts the stored text back as it is.
      _syncSettings.setCustomDownloadSubsetTableList(_customTablesTextField.getText().trim());
      _syncSettings.setCustomDownloadSubsetWhereClauses(_customExpressionEditor.getText().trim());
    }
  }

  /**
   * Verify information in this editor.
   * @return true if the information verifies; false otherwise
   */
  boolean verify()
  {
    // no special verifications
    return true;
  }

  //---------------------------------------------------
  // implementation of cut, copy, delete, paste methods
  //---------------------------------------------------

  /**
   * Perform a cut operation on the value of the active focused component.
   */
  void cut()
  {
    // Clipboard actions act only when the last recorded focus owner is a text component; otherwise
    // they do nothing.
    if (_currentFocusedComponent instanceof JTextComponent) {
      ((JTextComponent) _currentFocusedComponent).cut();
    }
  }

  /**
   * Perform a copy operation on the value of the active focused component.
   */
  void copy()
  {
    if (_currentFocusedComponent instanceof JTextComponent) {
      ((JTextComponent) _currentFocusedComponent).copy();
    }
  }

  /**
   * Perform a delete operation on the value of the active focused component.
   */
  void delete()
  {
    // Replacing the selection with null removes the selected text without touching the clipboard.
    if (_currentFocusedComponent instanceof JTextComponent) {
      ((JTextComponent) _currentFocusedComponent).replaceSelection(null);
    }
  }

  /**
   * Perform a paste operation on the value of the active focused component.
   */
  void paste()
  {
    if (_currentFocusedComponent instanceof JTextComponent) {
      ((JTextComponent) _currentFocusedComponent).paste();
    }
  }

  /**
   * Select all items of the active focused component.
   */
  void selectAllItems()
  {
    if (_currentFocusedComponent instanceof JTextComponent) {
      ((JTextComponent) _currentFocusedComponent).selectAll();
    }
  }

  /**
   * Clear the selection of the active focused component by moving the caret to the start.
   */
  void invertSelectedItems()
  {
    // Moving the caret to position 0 collapses the selection, so this clears the selection rather
    // than inverting it.
    if (_currentFocusedComponent instanceof JTextComponent) {
      ((JTextComponent) _currentFocusedComponent).setCaretPosition(0);
    }
  }

  /**
   * Return true if the active focused component can be cut, copied, or deleted; false otherwise.
   * @return true if the active focused component can be cut, copied, or deleted; false otherwise
   */
  boolean canCutCopyDelete()
  {
    // Cut, copy and delete need a focused text component with a non-empty selection; with a
    // selection from 3 to 7 the result is true, while a bare caret where start equals end gives
    // false.
    if (!(_currentFocusedComponent instanceof JTextComponent)) {
      return false;
    }
    JTextComponent textComp = (JTextComponent) _currentFocusedComponent;
    return textComp.getSelectionEnd() > textComp.getSelectionStart();
  }

  /**
   * Return true if the active focused component can be pasted into; false otherwise.
   * @return true if the active focused component can be pasted into; false otherwise
   */
  boolean canPaste()
  {
    if (!(_currentFocusedComponent instanceof JTextComponent)) {
      return false;
    }
    ClipboardManager contents;
    Transferable transferable;
    // The assignments inside the condition run in order and stop at the first null, so paste is
    // offered only when clipboard contents exist and can be read as a string.
    return (contents = ClipboardManager.getContents(TOOLKIT.getSystemClipboard())) != null &&
           (transferable = contents.contents) != null &&
           transferable.isDataFlavorSupported(DataFlavor.stringFlavor);
  }

  // --------------------------------------
  // overridden component methods
  // --------------------------------------

  @Override
  public void setEnabled(boolean enabled)
  {
    // Swing does not pass enablement on to child components, so the children are updated here
    // explicitly.
    super.setEnabled(enabled);
    _enableComponents();
  }

  // ----------------------------------------
  // implementation of FocusListener interface
  // ----------------------------------------

  public void focusGained(FocusEvent evt)
  {
    Object src = evt.getSource();
    // Only the nine components registered in _init are tracked; the display-only table name fields
    // are never recorded.
    if (src == _sameTableRadioButton ||
        src == _sameTableColumnComboBox ||
        src == _joinedTableRadioButton ||
        src == _joinedTableComboBox ||
        src == _joinedTableColumnComboBox ||
        src == _joinedTableConditionLeftComboBox ||
        src == _joinedTableConditionRightComboBox ||
        src == _customTablesTextField ||
        src == _customExpressionEditor) {
      _currentFocusedComponent = (Component) src;
    }
  }

  public void focusLost(FocusEvent evt)
  {
    Object src = evt.getSource();
    if (src == _sameTableRadioButton ||
        src == _sameTableColumnComboBox ||
        src == _joinedTableRadioButton ||
        src == _joinedTableComboBox ||
        src == _joinedTableColumnComboBox ||
        src == _joinedTableConditionLeftComboBox ||
        src == _joinedTableConditionRightComboBox ||
        src == _customTablesTextField ||
        src == _customExpressionEditor) {
      // Clearing the field when focus leaves means the clipboard methods and their can-checks
      // report nothing until a tracked component gains focus again.
      _currentFocusedComponent = null;
    }
  }

  // ----------------------------------------
  // implementation of ItemListener interface
  // ----------------------------------------

  public void itemStateChanged(ItemEvent evt)
  {
    // Events from a disabled or NONE-mode editor are ignored, which also keeps the code below from
    // touching a null _syncSettings.
    if (!isApplicable()) {
      return;
    }

    // Programmatic selections made during loadFromMemory are not echoed back into the settings.
    if (_isLoading) {
      return;
    }

    Object src = evt.getSource();
    // The handler looks at which button fired and not at the state change, so a button's
    // deselection event writes that button's value as well; the stored flag ends right as long as
    // the newly selected button's event arrives last.
    if (src == _sameTableRadioButton) {
      if (_downloadSubset == DownloadSubset.USER) {
        _syncSettings.setUserDownloadSubsetJoin(false);
      }
      else if (_downloadSubset == DownloadSubset.REMOTE) {
        _syncSettings.setRemoteDownloadSubsetJoin(false);
      }
      // Re-enabling runs after the flag is stored so the same-table and joined-table controls
      // switch over as soon as a radio button is clicked.
      _enableComponents();
    }
    else if (src == _joinedTableRadioButton) {
      if (_downloadSubset == DownloadSubset.USER) {
        _syncSettings.setUserDownloadSubsetJoin(true);
      }
      else if (_downloadSubset == DownloadSubset.REMOTE) {
        _syncSettings.setRemoteDownloadSubsetJoin(true);
      }
      _enableComponents();
    }
    else if (src == _sameTableColumnComboBox) {
      // Rebuilds this combo box's list and restores the stored choice before the selected column
      // is written to the USER or REMOTE field.
      _populateSameTableComboBox();
      if (_downloadSubset == DownloadSubset.USER) {
        _syncSettings.setUserDownloadSubsetNonJoinColumn((DColumnName) _sameTableColumnComboBox.getSelectedUserData());
      }
      else if (_downloadSubset == DownloadSubset.REMOTE) {
        _syncSettings.setRemoteDownloadSubsetNonJoinColumn((DColumnName) _sameTableColumnComboBox.getSelectedUserData());
      }
    }
    else if (src == _joinedTableComboBox) {
      // Changing the joined table invalidates its column lists, so they are rebuilt and the
      // right-hand table name is refreshed before the new table reference is stored.
      _populateJoinedColumnComboBoxes();
      _updateJoinedTableConditionRightReadOnlyTextField();
      if (_downloadSubset == DownloadSubset.USER) {
        _syncSettings.setUserDownloadSubsetJoinTable((DTableReference) _joinedTableComboBox.getSelectedUserData());
      }
      else if (_downloadSubset == DownloadSubset.REMOTE) {
        _syncSettings.setRemoteDownloadSubsetJoinTable((DTableReference) _joinedTableComboBox.getSelectedUserData());
      }
    }
    else if (src == _joinedTableColumnComboBox) {
      // The remaining combo boxes only store their current selection for the active mode; CUSTOM
      // mode has no matching field and writes nothing.
      if (_downloadSubset == DownloadSubset.USER) {
        _syncSettings.setUserDownloadSubsetJoinColumn((DColumnReference) _joinedTableColumnComboBox.getSelectedUserData());
      }
      else if (_downloadSubset == DownloadSubset.REMOTE) {
        _syncSettings.setRemoteDownloadSubsetJoinColumn((DColumnReference) _joinedTableColumnComboBox.getSelectedUserData());
      }
    }
    else if (src == _joinedTableConditionLeftComboBox) {
      if (_downloadSubset == DownloadSubset.USER) {
        _syncSettings.setUserDownloadSubsetJoinLeft((DColumnReference) _joinedTableConditionLeftComboBox.getSelectedUserData());
      }
      else if (_downloadSubset == DownloadSubset.REMOTE) {
        _syncSettings.setRemoteDownloadSubsetJoinLeft((DColumnReference) _joinedTableConditionLeftComboBox.getSelectedUserData());
      }
    }
    else if (src == _joinedTableConditionRightComboBox) {
      if (_downloadSubset == DownloadSubset.USER) {
        _syncSettings.setUserDownloadSubsetJoinRight((DColumnReference) _joinedTableConditionRightComboBox.getSelectedUserData());
      }
      else if (_downloadSubset == DownloadSubset.REMOTE) {
        _syncSettings.setRemoteDownloadSubsetJoinRight((DColumnReference) _joinedTableConditionRightComboBox.getSelectedUserData());
      }
    }
  }

  // -------------------------------------------
  // implementation of DocumentListener interface
  // -------------------------------------------

  public void changedUpdate(DocumentEvent evt)
  {
    // Insert, remove and attribute changes are all handled alike, since each handler rewrites the
    // whole trimmed text.
    _handleDocumentEvent(evt);
  }

  public void insertUpdate(DocumentEvent evt)
  {
    _handleDocumentEvent(evt);
  }

  public void removeUpdate(DocumentEvent evt)
  {
    _handleDocumentEvent(evt);
  }

  private void _handleDocumentEvent(DocumentEvent evt)
  {
    // The same guards as itemStateChanged apply, so text set during loadFromMemory or while the
    // editor is not applicable is not stored.
    if (!isApplicable()) {
      return;
    }

    if (_isLoading) {
      return;
    }

    Document doc = evt.getDocument();
    // The two documents are told apart by identity; every keystroke replaces the stored table list
    // or expression with the current trimmed text.
    if (doc == _customTablesTextField.getDocument()) {
      _syncSettings.setCustomDownloadSubsetTableList(_customTablesTextField.getText().trim());
    }
    else if (doc == _customExpressionEditor.getDocument()) {
      _syncSettings.setCustomDownloadSubsetWhereClauses(_customExpressionEditor.getText().trim());
    }
  }

  // ---------------------------
  // private convenience methods
  // ---------------------------

  // enables and disables components, as appropriate
  private void _enableComponents()
  {
    // The rules read three values: whether the panel is enabled, whether the mode is CUSTOM, and
    // whether the same-table button is selected; a null mode counts as not CUSTOM.
    boolean enabled = isEnabled();
    boolean isCustom = _downloadSubset == DownloadSubset.CUSTOM;
    boolean isSelected = _sameTableRadioButton.isSelected();

    // CUSTOM mode shows only the table list and expression controls; every other mode shows only
    // the radio-button controls and the glue.
    _sameTableRadioButton.setVisible(!isCustom);
    _sameTableColumnLabel.setVisible(!isCustom);
    _sameTableColumnComboBox.setVisible(!isCustom);
    _joinedTableRadioButton.setVisible(!isCustom);
    _joinedTableLabel.setVisible(!isCustom);
    _joinedTableComboBox.setVisible(!isCustom);
    _joinedTableColumnLabel.setVisible(!isCustom);
    _joinedTableColumnComboBox.setVisible(!isCustom);
    _joinedTableConditionTextLabel.setVisible(!isCustom);
    _joinedTableConditionLeftReadOnlyTextField.setVisible(!isCustom);
    _joinedTableConditionLeftComboBox.setVisible(!isCustom);
    _joinedTableConditionEqualsLabel.setVisible(!isCustom);
    _joinedTableConditionRightReadOnlyTextField.setVisible(!isCustom);
    _joinedTableConditionRightComboBox.setVisible(!isCustom);
    _glue.setVisible(!isCustom);
    _customTablesLabel.setVisible(isCustom);
    _customTablesTextField.setVisible(isCustom);
    _customExpressionLabel.setVisible(isCustom);
    _customExpressionEditor.getScrollPane().setVisible(isCustom);

    if (!isCustom) {
      _sameTableRadioButton.setEnabled(enabled);
      // With the panel enabled and the same-table button selected, only the same-table column
      // label and combo box are enabled and every joined-table control is disabled; selecting the
      // joined button reverses this, and the radio buttons themselves follow only the panel state.
      _sameTableColumnLabel.setEnabled(enabled && isSelected);
      _sameTableColumnComboBox.setEnabled(enabled && isSelected);
      _joinedTableRadioButton.setEnabled(enabled);
      _joinedTableLabel.setEnabled(enabled && !isSelected);
      _joinedTableComboBox.setEnabled(enabled && !isSelected);
      _joinedTableColumnLabel.setEnabled(enabled && !isSelected);
      _joinedTableColumnComboBox.setEnabled(enabled && !isSelected);
      _joinedTableConditionTextLabel.setEnabled(enabled && !isSelected);
      _joinedTableConditionLeftReadOnlyTextField.setEnabled(enabled && !isSelected);
      _joinedTableConditionLeftComboBox.setEnabled(enabled && !isSelected);
      _joinedTableConditionEqualsLabel.setEnabled(enabled && !isSelected);
      _joinedTableConditionRightReadOnlyTextField.setEnabled(enabled && !isSelected);
      _joinedTableConditionRightComboBox.setEnabled(enabled && !isSelected);
    }
    else {
      // In CUSTOM mode the four custom controls follow the panel state alone.
      _customTablesLabel.setEnabled(enabled);
      _customTablesTextField.setEnabled(enabled);
      _customExpressionLabel.setEnabled(enabled);
      _customExpressionEditor.setEnabled(enabled);
    }
  }

  // populates the same table combo box with the string columns of the consolidated table
  private void _populateSameTableComboBox()
  {
    // Requires a non-null mapping and sync model, and the consolidated table must be found in the
    // schema, since its columns are read without a null check.
    SQLAnyIconTextUserData iconTextUserData;
    // The TreeSet sorts the entries by the item type's ordering and drops any that compare as
    // equal.
    TreeSet<SQLAnyIconTextUserData> tree = new TreeSet<SQLAnyIconTextUserData>();
    TableMapping tableMapping = _mapping.getTableMapping();
    // the looked-up remote table is not used
    _databaseSyncModel.getRemoteSchema().findTable(tableMapping.getRemoteTable());
    DTable consDTable = _databaseSyncModel.getConsolidatedSchema().findTable(tableMapping.getConsolidatedTable());
    for (DColumn consCol : consDTable.getColumns()) {
      // Only columns whose data type is a string type are offered, so a column of any other type
      // never appears in this list.
      if (consCol != null && consCol.getType().getType().isString()) {
        iconTextUserData = new SQLAnyIconTextUserData(
                                  SyncModelBO.ICON_CONSCOLUMN,
                                  SQLAnyUtils.buildNameWithOwner(
                                          consCol.getName(),
                                          consCol.getType().getTypeName()),
                                  consCol.asColumnReference()
                                  );
        tree.add(iconTextUserData);
      }
    }

    // Replacing the model drops any previous selection, so the stored choice is reselected below
    // when the mode allows it.
    _sameTableColumnComboBox.setModel(new DefaultComboBoxModel<>(tree.toArray()));

    if (isApplicable()) {
      if (_downloadSubset == DownloadSubset.USER) {
        _sameTableColumnComboBox.setSelectedUserData(_syncSettings.getUserDownloadSubsetNonJoinColumn());
      }
      else if (_downloadSubset == DownloadSubset.REMOTE) {
        _sameTableColumnComboBox.setSelectedUserData(_syncSettings.getRemoteDownloadSubsetNonJoinColumn());
      }
    }
  }

  // populates the joined table combo box with the consolidated tables
  private void _populateJoinedTableComboBox()
  {
    // Every consolidated table is listed, sorted by the TreeSet; no item is selected here, and
    // loadFromMemory selects the stored table afterwards.
    TreeSet<SQLAnyIconTextUserData> tree = new TreeSet<SQLAnyIconTextUserData>();
    for (DTable consolidatedTable : _databaseSyncModel.getConsolidatedSchema().getTables()) {
      SQLAnyIconTextUserData iconTextUserData = new SQLAnyIconTextUserData(
                                                        SyncModelBO.ICON_CONSTABLE,
                                                        SQLAnyUtils.buildNameWithOwner(
                                                                consolidatedTable.getTableName(),
                                                                consolidatedTable.getOwnerName()),
                                                        consolidatedTable.asTableReference()
                                                        );
      tree.add(iconTextUserData);
    }

    SQLAnyIconTextUserData[] comboBoxContent = tree.toArray(new SQLAnyIconTextUserData[tree.size()]);
    _joinedTableComboBox.setModel(new DefaultComboBoxModel<>(comboBoxContent));
  }

  // populates the joined column combo boxes with the columns of the selected joined table
  private void _populateJoinedColumnComboBoxes()
  {
    // Columns keep the schema's order in an ArrayList instead of being sorted, and primary-key
    // columns get a distinct icon.
    ArrayList<SQLAnyIconTextUserData> list = new ArrayList<SQLAnyIconTextUserData>();
    DTableReference selectedTableReference = (DTableReference) _joinedTableComboBox.getSelectedUserData();
    DTable selectedTable = _databaseSyncModel.getConsolidatedSchema().findTable(selectedTableReference);
    // The texts shown before the rebuild are captured so the code can try to reselect them in the
    // new lists.
    String joinedColumnSelectedItem = _joinedTableColumnComboBox.getSelectedString();
    String rightColumnSelectedItem = _joinedTableConditionRightComboBox.getSelectedString();
    for (DColumn column : selectedTable.getColumns()) {
      boolean isPKey = column.isPrimaryKey();
      SQLAnyIconTextUserData iconTextUserData = new SQLAnyIconTextUserData(isPKey ? SyncModelBO.ICON_CONSPKEY :
                                                                                       SyncModelBO.ICON_CONSCOLUMN,
                                                        SQLAnyUtils.buildNameWithOwner(
                                                                column.getName(),
                                                                column.getType().getTypeName()),
                                                        column.asColumnReference()
                                                        );
      list.add(iconTextUserData);
    }

    SQLAnyIconTextUserData[] comboBoxContent = list.toArray(new SQLAnyIconTextUserData[list.size()]);
    // Both the joined column list and the right side of the join condition offer the same columns
    // of the selected consolidated table, so they share one item array.
    _joinedTableColumnComboBox.setModel(new DefaultComboBoxModel<>(comboBoxContent));
    _joinedTableConditionRightComboBox.setModel(new DefaultComboBoxModel<>(comboBoxContent));
    _joinedTableColumnComboBox.setSelectedItem(joinedColumnSelectedItem);
    _joinedTableConditionRightComboBox.setSelectedItem(rightColumnSelectedItem);
  }

  // populates the left joined table condition combo box with the columns of the remote table
  private void _populateJoinedTableConditionLeftComboBox()
  {
    // The left side of the join condition lists the remote table's columns in schema order,
    // marking primary keys with their own icon.
    ArrayList<SQLAnyIconTextUserData> list = new ArrayList<SQLAnyIconTextUserData>();
    DTableReference remoteTableReference = _mapping.getTableMapping().getRemoteTable();
    DTable remoteTable = _databaseSyncModel.getRemoteSchema().findTable(remoteTableReference);
    for (DColumn remoteColumn : remoteTable.getColumns()) {
      boolean isPKey = remoteColumn.isPrimaryKey();
      SQLAnyIconTextUserData iconTextUserData = new SQLAnyIconTextUserData(isPKey ? SyncModelBO.ICON_REMPKEY :
                                                                                       SyncModelBO.ICON_REMCOLUMN,
                                                        SQLAnyUtils.buildNameWithOwner(
                                                                remoteColumn.getName(),
                                                                remoteColumn.getType().getTypeName()),
                                                        remoteColumn.asColumnReference()
                                                        );
      list.add(iconTextUserData);
    }

    SQLAnyIconTextUserData[] comboBoxContent = list.toArray(new SQLAnyIconTextUserData[list.size()]);
    _joinedTableConditionLeftComboBox.setModel(new DefaultComboBoxModel<>(comboBoxContent));
  }

  // updates joined table condition left read-only text field
  private void _updateJoinedTableConditionLeftReadOnlyTextField()
  {
    // Shows the remote table's owner and name through a shared message template, or placeholder
    // texts when there is no mapping.
    if (_mapping != null) {
      DTableReference remoteTableReference = _mapping.getTableMapping().getRemoteTable();
      _joinedTableConditionLeftReadOnlyTextField.setText(MessageText.format(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_TABLE"),
                                                         new Object[] { remoteTableReference.getOwnerName(),
                                                                        remoteTableReference.getTableName() }));
    }
    else {
      _joinedTableConditionLeftReadOnlyTextField.setText(MessageText.format(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_TABLE"),
                                                         new Object[] { Support.getString("SUBT_REMOTE_TABLE_OWNER"),
                                                                        Support.getString("SUBT_REMOTE_TABLE_NAME") }));
    }
  }

  // updates joined table condition right read-only text field
  private void _updateJoinedTableConditionRightReadOnlyTextField()
  {
    // Shows the selected joined table's owner and name through the same template, or placeholder
    // texts when nothing is selected.
    DTableReference joinedTableReference = (DTableReference) _joinedTableComboBox.getSelectedUserData();
    if (joinedTableReference != null) {
      _joinedTableConditionRightReadOnlyTextField.setText(MessageText.format(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_TABLE"),
                                                          new Object[] { joinedTableReference.getOwnerName(),
                                                                         joinedTableReference.getTableName() }));
    }
    else {
      _joinedTableConditionRightReadOnlyTextField.setText(MessageText.format(Support.getString("SYNCMODEL_WIZ_LABL_SUBSET_USER_JOIN_CONDITION_TABLE"),
                                                          new Object[] { Support.getString("SUBT_JOINED_TABLE_OWNER"),
                                                                         Support.getString("SUBT_JOINED_TABLE_NAME") }));
    }
  }

  // is loadFromMemory/saveToMemory debugging enabled?
  private boolean _isLoadSaveDebuggingEnabled()
  {
    // Reports whether debug messages of the load/save type for this class are enabled.
    return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLDownloadSubsetSettingsEditor.+loadSave");
  }
}
