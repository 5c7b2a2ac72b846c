/*
 * Lets the user edit the timestamp download settings of one table mapping. A text field holds the
 * timestamp column name, and two radio buttons choose whether the timestamp comes from that column
 * or from shadow tables. setMapping picks the mapping and caches its sync settings. loadFromMemory
 * then copies those settings into the controls and enables the panel only when isApplicable holds.
 * After loading, document and item listeners write each edit straight back into the sync settings,
 * while saveToMemory gives an explicit write and verify an empty-name check. Focus tracking lets
 * the edit commands act on the focused text field, and destroy detaches the listeners and drops
 * every reference.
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
import javax.swing.text.JTextComponent;

/**
 * This editor allows the download type settings to be altered.
 */
class MLDownloadTypeSettingsEditor
extends SQLAnyGridBagPanel
implements FocusListener, DocumentListener, ItemListener {

	//********************* Constants *********************

	private static final Toolkit TOOLKIT =
		Toolkit.getDefaultToolkit();

	//********************* DatabaseSyncModel Data *********************

	private DatabaseSyncModel _databaseSyncModel;

	//********************* Selected Table Mapping Data *********************

	private MLTableMappingEditorMapping _mapping;

	/**
	 * Sync settings of the current mapping, cached by setMapping; null whenever _mapping is null,
	 * which is why isApplicable tests _mapping first.
	 */
	private SyncSettings _syncSettings;

	//********************* Components *********************

	private SybLabel _timestampColumnLabel;
	private SQLAnyTextField _timestampColumnTextField;
	private SybRadioButton _timestampColumnRadioButton;
	private SybRadioButton _timestampShadowRadioButton;
	/**
	 * Hidden third member of the radio group; loadFromMemory selects it when there is no mapping
	 * so that neither visible button appears selected.
	 */
	private SybRadioButton _invisibleRadioButton;

	//********************* Other Private Data *********************

	private Component _currentFocusedComponent;

	/**
	 * True while loadFromMemory fills the controls, so the document and item events that setText
	 * and setSelected fire are ignored instead of being written back into the sync settings.
	 */
	private boolean _isLoading;

	//********************* Constructors *********************

	MLDownloadTypeSettingsEditor() {

		super(SQLAnyPanelConstants.INSETS_NONE);

		// _init builds the controls and attaches the listeners; every other method expects these
		// components to exist.
		_init();

	} // MLDownloadTypeSettingsEditor()

	//********************* Public Methods *********************

	public void destroy() {

		// Detaches exactly the listeners that _init attached; the hidden radio button never had
		// any. The references are nulled below, so after this call the editor cannot be used again
		// and destroy must be the last call.
		_timestampColumnTextField.removeFocusListener(this);
		_timestampColumnTextField.getDocument().
			removeDocumentListener(this);

		_timestampColumnRadioButton.removeFocusListener(this);
		_timestampColumnRadioButton.removeItemListener(this);

		_timestampShadowRadioButton.removeFocusListener(this);
		_timestampShadowRadioButton.removeItemListener(this);

		_databaseSyncModel = null;
		_mapping = null;
		_syncSettings = null;
		_timestampColumnLabel = null;
		_timestampColumnTextField = null;
		_timestampColumnRadioButton = null;
		_timestampShadowRadioButton = null;
		_invisibleRadioButton = null;
		_currentFocusedComponent = null;

	} // destroy()

	//********************* Table Mapping Data Accessor Methods *********************

	DatabaseSyncModel getDatabaseSyncModel() {

		return _databaseSyncModel;

	} // getDatabaseSyncModel()

	void setDatabaseSyncModel(DatabaseSyncModel databaseSyncModel) {

		_databaseSyncModel = databaseSyncModel;

	} // setDatabaseSyncModel()

	//********************* Selected Table Mapping Data Accessor Methods *********************

	MLTableMappingEditorMapping getMapping() {

		return _mapping;

	} // getMapping()

	void setMapping(MLTableMappingEditorMapping mapping) {

		_mapping = mapping;

		// Caches the settings of the mapping's table mapping, so the listeners and saveToMemory
		// write into that object; a null mapping clears the cache.
		_syncSettings = (_mapping != null) ?
			_mapping.getTableMapping().getSyncSettings() :
				null;

	} // setMapping()

	boolean isApplicable() {

		// True only for a non-null mapping whose download type the table model reports as
		// applicable and which is TIMESTAMP. The short-circuit order keeps _syncSettings from
		// being read when _mapping is null. Example: a mapping with another download type gives
		// false, which disables the panel and blocks all writes.
		return ((_mapping != null) &&
				(MLTableMappingEditorTableModel.isDownloadTypeApplicable(_mapping)) &&
				(_syncSettings.getDownloadType() == DownloadType.TIMESTAMP));

	} // isApplicable()

	SQLAnyTextField getTimestampColumnTextField() {

		return _timestampColumnTextField;

	} // getTimestampColumnTextField()

	SybRadioButton getTimestampColumnRadioButton() {

		return _timestampColumnRadioButton;

	} // getTimestampColumnRadioButton()

	SybRadioButton getTimestampShadowRadioButton() {

		return _timestampShadowRadioButton;

	} // getTimestampShadowRadioButton()

	//********************* Load and Save Methods *********************

	void loadFromMemory() {

		// Raised before any control changes, so the listener callbacks fired by the calls below
		// return early.
		_isLoading = true;

		if (_mapping == null) {

			_timestampColumnTextField.setText("");

			// Because all three buttons share one group, selecting the hidden one deselects the
			// visible pair.
			_invisibleRadioButton.setSelected(true);

			// With no mapping the panel and its controls are disabled, which also makes verify
			// skip the name check.
			setEnabled(false);

		} else { // _mapping != null =>

			_timestampColumnTextField.setText(_syncSettings.
				getDownloadTimestampColumn().getName());

			// The shadow-table flag decides which visible button is selected; the group deselects
			// the other.
			if (_syncSettings.isDownloadTimestampFromShadowTable()) {

				_timestampShadowRadioButton.setSelected(true);

			} else {

				_timestampColumnRadioButton.setSelected(true);

			}

			// Controls stay disabled for mappings that are not applicable, though their values are
			// still shown.
			setEnabled(isApplicable());

		}

		_isLoading = false;

	} // loadFromMemory()

	void saveToMemory() {

		// Nothing is written for a mapping that is not applicable, matching the guard in the
		// listeners.
		if (!isApplicable()) {

			return;

		}

		// Writes the same trimmed name and flag that the listeners already store on each change,
		// so calling it after live edits gives the same result.
		_syncSettings.setDownloadTimestampColumn(
			_timestampColumnTextField.getText().trim());

		_syncSettings.setDownloadTimestampFromShadowTable(
			_timestampShadowRadioButton.isSelected());

	} // saveToMemory()

	boolean verify() {

		// The check runs only while the text field is enabled, which _enableComponents ties to the
		// panel's enabled state, so a disabled panel always passes. Example: a field holding only
		// spaces trims to an empty name, shows the error, moves focus to the field and returns
		// false.
		if (_timestampColumnTextField.isEnabled()) {

			String timestampColumnName =
				_timestampColumnTextField.getText().trim();

			if (timestampColumnName.length() == 0) {

				Support.showError(Support.getString(
					"SYNCMODEL_ERRM_COLUMN_NAME_EMPTY"));

				_timestampColumnTextField.requestFocusInWindow();

				return false;

			}

		}

		return true;

	} // verify()

	//********************* Update Methods *********************

	void cut() {

		// Edit commands act only when the tracked focus owner is a text component. Of the tracked
		// controls that is just the column field, so with a radio button focused they do nothing.
		if (_currentFocusedComponent instanceof JTextComponent) {

			((JTextComponent)_currentFocusedComponent).cut();

		}

	} // cut()

	void copy() {

		if (_currentFocusedComponent instanceof JTextComponent) {

			((JTextComponent)_currentFocusedComponent).copy();

		}

	} // copy()

	void delete() {

		// Replacing the selection with null removes the selected text without touching the
		// clipboard.
		if (_currentFocusedComponent instanceof JTextComponent) {

			((JTextComponent)_currentFocusedComponent).replaceSelection(null);

		}

	} // delete()

	void paste() {

		if (_currentFocusedComponent instanceof JTextComponent) {

			((JTextComponent)_currentFocusedComponent).paste();

		}

	} // paste()

	void selectAllItems() {

		if (_currentFocusedComponent instanceof JTextComponent) {

			((JTextComponent)_currentFocusedComponent).selectAll();

		}

	} // selectAllItems()

	void invertSelectedItems() {

		// Moves the caret to the start of the field, which also collapses any selection.
		if (_currentFocusedComponent instanceof JTextComponent) {

			((JTextComponent)_currentFocusedComponent).setCaretPosition(0);

		}

	} // invertSelectedItems()

	boolean canCutCopyDelete() {

		if (!(_currentFocusedComponent instanceof JTextComponent)) {

			return false;

		}

		JTextComponent textComponent =
			(JTextComponent)_currentFocusedComponent;

		// A selection must cover at least one character. Selecting offsets 3 to 7 gives true,
		// while a bare caret at 5 has start and end both 5 and gives false.
		return (textComponent.getSelectionEnd() > textComponent.getSelectionStart());

	} // canCutCopyDelete()

	boolean canPaste() {

		if (!(_currentFocusedComponent instanceof JTextComponent)) {

			return false;

		}

		// Pasting is offered only if the system clipboard holds content readable as a string; a
		// missing manager or missing contents both yield false.
		ClipboardManager clipboardManager = ClipboardManager.
			getContents(TOOLKIT.getSystemClipboard());

		if (clipboardManager == null) {

			return false;

		}

		Transferable contents = clipboardManager.contents;

		return ((contents != null) &&
				(contents.isDataFlavorSupported(DataFlavor.stringFlavor)));

	} // canPaste()

	//********************* setEnabled Method *********************

	public void setEnabled(boolean enabled) {

		// After the panel's own state changes, the same state is copied to the label, the field
		// and the visible buttons.
		super.setEnabled(enabled);

		_enableComponents();

	} // setEnabled()

	//********************* FocusListener Methods *********************

	public void focusGained(FocusEvent focusEvent) {

		// Capturing this event is important for proper cut, copy, delete,
		// paste, select all, and invert selected items support.

		Object source = focusEvent.getSource();

		// Records which listened control holds focus, so the edit commands know their target.
		if ((source == _timestampColumnTextField) ||
			(source == _timestampColumnRadioButton) ||
			(source == _timestampShadowRadioButton)) {

			_currentFocusedComponent = (Component)source;

		}

	} // focusGained()

	public void focusLost(FocusEvent focusEvent) {

		// Capturing this event is important for proper cut, copy, delete,
		// paste, select all, and invert selected items support.

		Object source = focusEvent.getSource();

		if ((source == _timestampColumnTextField) ||
			(source == _timestampColumnRadioButton) ||
			(source == _timestampShadowRadioButton)) {

			// Cleared when a tracked control loses focus, so edit commands do nothing while focus
			// is outside them.
			_currentFocusedComponent = null;

		}

	} // focusLost()

	//********************* DocumentListener Methods *********************

	public void changedUpdate(DocumentEvent documentEvent) {

		_handleDocumentEvent(documentEvent);

	} // changedUpdate()

	public void insertUpdate(DocumentEvent documentEvent) {

		_handleDocumentEvent(documentEvent);

	} // insertUpdate()

	public void removeUpdate(DocumentEvent documentEvent) {

		_handleDocumentEvent(documentEvent);

	} // removeUpdate()

	private void _handleDocumentEvent(DocumentEvent documentEvent) {

		// Ignores edits while loading or while the mapping is not applicable, so text changes
		// never reach the settings of a non-TIMESTAMP mapping.
		if (!isApplicable() || _isLoading) {

			return;

		}

		if (documentEvent.getDocument() ==
			_timestampColumnTextField.getDocument()) {

			// Stores the trimmed name on every keystroke; typing " ts " leaves ts in the settings.
			String timestampColumnName =
				_timestampColumnTextField.getText().trim();

			_syncSettings.setDownloadTimestampColumn(timestampColumnName);

		}

	} // _handleDocumentEvent()

	//********************* ItemListener Methods *********************

	public void itemStateChanged(ItemEvent itemEvent) {

		// Same guard as for document events.
		if (!isApplicable() || _isLoading) {

			return;

		}

		Object source = itemEvent.getSource();

		if ((source == _timestampColumnRadioButton) ||
			(source == _timestampShadowRadioButton)) {

			// Either button's event writes the shadow button's state. A switch fires one deselect
			// and one select event, and both store the same value.
			_syncSettings.setDownloadTimestampFromShadowTable(
				_timestampShadowRadioButton.isSelected());

		}

	} // itemStateChanged()

	//********************* Private Methods *********************

	private void _enableComponents() {

		// The hidden radio button is left out because it is never shown.
		boolean enabled = isEnabled();

		_timestampColumnLabel.setEnabled(enabled);
		_timestampColumnTextField.setEnabled(enabled);
		_timestampColumnRadioButton.setEnabled(enabled);
		_timestampShadowRadioButton.setEnabled(enabled);

	} // _enableComponents()

	private void _init() {

		// Timestamp Column.

		_timestampColumnTextField = new SQLAnyTextField();

		_timestampColumnLabel = new SybLabel(Support.getString(
			"SYNCMODEL_WIZ_LBCM_TIMESTAMP_COLUMN_NAME"));

		// Links the label to the field for its mnemonic and accessibility.
		_timestampColumnLabel.setLabelFor(_timestampColumnTextField);

		add(_timestampColumnLabel,
			0, 0, 1, 1,
			0.0, 0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			SQLAnyPanelConstants.INSETS,
			0, 0);

		// The field sits beside the label on the first row and fills horizontally; the two buttons
		// take the rows below.
		add(_timestampColumnTextField,
			1, 0, 0, 1,
			1.0, 0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			SQLAnyPanelConstants.INSETS,
			0, 0);

		// Radio Buttons.

		_timestampColumnRadioButton = new SybRadioButton(Support.getString(
			"SYNCMODEL_WIZ_RADB_USE_TIMESTAMP_COLUMNS"));

		_timestampShadowRadioButton = new SybRadioButton(Support.getString(
			"SYNCMODEL_WIZ_RADB_USE_SHADOW_TABLES"));

		_invisibleRadioButton = new SybRadioButton();

		_invisibleRadioButton.setVisible(false);

		SQLAnyButtonGroup.createButtonGroup(new
			SybRadioButton[] {_timestampColumnRadioButton,
				_timestampShadowRadioButton,
					_invisibleRadioButton}
		);

		add(_timestampColumnRadioButton,
			0, 1, 0, 1,
			0.0, 0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			SQLAnyPanelConstants.INSETS_FIRST,
			0, 0);

		// Below the shadow button, vertical glue in the last row takes the spare height, keeping
		// the controls at the top.
		add(_timestampShadowRadioButton,
			0, 2, 0, 1,
			0.0, 0.0,
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			SQLAnyPanelConstants.INSETS_LAST,
			0, 0);

		// Extra Space.

		add(Box.createGlue(),
			1, 3, 0, 1,
			0.0, 1.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.VERTICAL,
			SQLAnyPanelConstants.INSETS_NONE,
			0, 0);

		// Focus, Document, and Item Listeners.

		_timestampColumnTextField.addFocusListener(this);
		_timestampColumnTextField.getDocument().addDocumentListener(this);

		_timestampColumnRadioButton.addFocusListener(this);
		_timestampColumnRadioButton.addItemListener(this);

		_timestampShadowRadioButton.addFocusListener(this);
		_timestampShadowRadioButton.addItemListener(this);

	} // _init()

	private boolean _isLoadSaveDebuggingEnabled() {

		return Dbg.isMessageTypeEnabled(
			"com.sybase.mobilink.plugin.MLDownloadTypeSettingsEditor.+loadSave");

	} // _isLoadSaveDebuggingEnabled()

} // MLDownloadTypeSettingsEditor
