package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.util.SybCheckBox;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * The cell editor for all column mapping editor table cells.
 * 
 * <p>
 * The cell editor listens for focus changes; when automatic stopping of cell
 * editing is enabled, a permanent focus change away from the editor is treated
 * as a call to {@link #stopCellEditing() stopCellEditing()}.
 * 
 * <p>
 * Only the synchronize column (0) and the consolidated column (4) have editing
 * controls; other columns have no editor component.
 */
class MLColumnMappingEditorTableCellEditor extends AbstractCellEditor implements TableCellEditor, FocusListener,
		MouseListener, ItemListener, ActionListener {

	/**
	 * Escape key - to cancel editing.
	 */
	private final static String ACTN_CANCEL_EDITING = "0"; //$NON-NLS-1$

	/**
	 * The mapping editor this table cell editor is acting on behalf of.
	 */
	private MLColumnMappingEditor _mappingEditor;

	/**
	 * Editor for {@link java.lang.Boolean boolean} values.
	 */
	private SybCheckBox _checkBox;

	/**
	 * Editor for consolidated columns.
	 */
	private MLColumnMappingEditorConsolidatedColumnEditor _consolidatedColumnEditor;

	/**
	 * The current editor.
	 */
	private Component _currentEditor;

	/**
	 * The initial value of the cell from
	 * {@link #getTableCellEditorComponent(javax.swing.JTable, java.lang.Object,
	 * boolean, int, int) getTableCellEditorComponent(...)}.
	 */
	private Object _initialValue;

	/**
	 * The edited value of the cell from {@link #_initialValue _initialValue}.
	 */
	private Object _editingValue;

	/**
	 * The table row being edited.
	 */
	private int _editingRow;

	/**
	 * The table column being edited.
	 */
	private int _editingColumn;

	/**
	 * Flag to indicate column mapping editor
	 * {@linkplain MLColumnMappingEditorListener change events should be fired or
	 * not}.
	 */
	private boolean _fireColumnMappingEditorChangeEvents;

	/**
	 * Creates a column mapping editor table cell editor for the specified
	 * mapping editor.
	 * 
	 * @param editor
	 *            the mapping editor
	 */
	MLColumnMappingEditorTableCellEditor(MLColumnMappingEditor editor) {
		super();
		_mappingEditor = editor;

		_checkBox = new SybCheckBox();
		_checkBox.setHorizontalAlignment(SwingConstants.CENTER);
		_checkBox.setBackground(_mappingEditor.getBackground());
		_checkBox.setBorderPainted(true);
		_consolidatedColumnEditor = new MLColumnMappingEditorConsolidatedColumnEditor(_mappingEditor);
		_checkBox.setBorder(BorderFactory.createLineBorder(_checkBox.getForeground()));
		_checkBox.addFocusListener(this);
		_checkBox.addMouseListener(this);
		_checkBox.addItemListener(this);
		_checkBox.registerKeyboardAction(this, ACTN_CANCEL_EDITING, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				JComponent.WHEN_FOCUSED);
		_consolidatedColumnEditor.addFocusListener(this);
		_consolidatedColumnEditor.addMouseListener(this);
		_consolidatedColumnEditor.addItemListener(this);
		_consolidatedColumnEditor.registerKeyboardAction(this, ACTN_CANCEL_EDITING,
				KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
	}

	/**
	 * Destroys this table cell editor.
	 */
	void destroy() {
		_checkBox.removeFocusListener(this);
		_checkBox.removeMouseListener(this);
		_checkBox.removeItemListener(this);
		_checkBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
		_consolidatedColumnEditor.removeFocusListener(this);
		_consolidatedColumnEditor.removeMouseListener(this);
		_consolidatedColumnEditor.removeItemListener(this);
		_consolidatedColumnEditor.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

		if (_consolidatedColumnEditor != null)
			_consolidatedColumnEditor.destroy();

		// Nearly every other method uses _mappingEditor, so this must be the last call made on the
		// editor.
		_mappingEditor = null;
		_checkBox = null;
		_consolidatedColumnEditor = null;
		_currentEditor = null;
		_editingValue = null;
	}

	/**
	 * Returns the consolidated column cell editor.
	 * 
	 * @return the consolidated column cell editor
	 */
	MLColumnMappingEditorConsolidatedColumnEditor getConsolidatedColumnEditor() {
		return _consolidatedColumnEditor;
	}

	/**
	 * Prepares the mapping editor for editing the specified cell: makes it the
	 * focus cycle root, scrolls to the cell and gives focus to its editor.
	 * 
	 * @param row
	 *            the row to scroll to
	 * @param column
	 *            the column to scroll to
	 * @return <code>true</code>
	 */
	public boolean startCellEditing(int row, int column) {
		// Stop and cancel set this back to false.
		_mappingEditor.setFocusCycleRoot(true);
		_mappingEditor.scrollRectToVisible(_mappingEditor.getCellRect(row, column, true));

		switch (column) {
		case 0:
			_checkBox.requestFocusInWindow(); // get focus so focus lost event while editing
			break;

		case 4:
			_consolidatedColumnEditor.requestFocusInWindow(); // get focus so focus lost event while editing
			break;
		}// switch

		_mappingEditor.fireColumnMappingEditorEditingStarted(row, column);

		return true;
	}

	/* (non-Javadoc)
	 * @see javax.swing.AbstractCellEditor#stopCellEditing()
	 */
	public boolean stopCellEditing() {
		// When no edit is in progress, nothing is committed and stopping counts as a success.
		if (!_mappingEditor.isEditing())
			return true; // already stopped

		// commit editor changes as late as possible
		_commitEdit();

		// The value is already in the table by now, even if stopping is refused.
		if (!super.stopCellEditing())
			return false;

		_mappingEditor.setFocusCycleRoot(false);
		_mappingEditor.fireColumnMappingEditorEditingStopped(_editingRow, _editingColumn);

		return true;
	}

	/* (non-Javadoc)
	 * @see javax.swing.AbstractCellEditor#cancelCellEditing()
	 */
	public void cancelCellEditing() {
		if (!_mappingEditor.isEditing())
			return; // already canceled

		// reset initial value
		_mappingEditor.setValueAt(_initialValue, _editingRow, _editingColumn);

		super.cancelCellEditing();
		_mappingEditor.setFocusCycleRoot(false);
		_mappingEditor.fireColumnMappingEditorEditingCanceled(_editingRow, _editingColumn);
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellEditor#getCellEditorValue()
	 */
	public Object getCellEditorValue() {
		return _editingValue;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean, int, int)
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		_initialValue = value;
		_editingValue = value;
		_editingRow = row;
		_editingColumn = column;
		// Item events from the setSelected and setSelectedUserData calls below would otherwise
		// reach itemStateChanged, which would fire a value change and commit a value the user
		// never chose.
		_fireColumnMappingEditorChangeEvents = false; // important to prevent repeated events

		switch (column) {
		case 0:
			// A null value shows as unchecked. Any non-Boolean value throws ClassCastException.
			_checkBox.setSelected((value != null && ((Boolean) value).booleanValue()));
			_currentEditor = _checkBox;
			break;

		case 4:
			_consolidatedColumnEditor.setSelectedUserData(value);
			_currentEditor = _consolidatedColumnEditor;
			break;

		default:
			// The table gets no editor component for these columns.
			_currentEditor = null; // not editable
			break;
		}// switch

		// From here on, item events count as user edits.
		_fireColumnMappingEditorChangeEvents = true; // important to prevent repeated events
		return _currentEditor;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public void focusLost(FocusEvent event) {
		if (_mappingEditor.isAutoStopCellEditingEnabled() && !event.isTemporary()) {
			Component component = event.getComponent();
			Component oppositeComponent = event.getOppositeComponent();

			// Moving focus between the table and its two editors is not treated as leaving the
			// cell.
			if (oppositeComponent != _mappingEditor && oppositeComponent != _checkBox
					&& oppositeComponent != _consolidatedColumnEditor) {

				// Editing also continues if focus moves to a container that holds the component
				// losing focus.
				if (!(oppositeComponent instanceof Container)
						|| !((Container) oppositeComponent).isAncestorOf(component))
					stopCellEditing();
			}// if
		}// if
	}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	public void focusGained(FocusEvent event) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent event) {
		// Popup triggers are checked on both press and release because platforms differ on which
		// event is the trigger.
		if (!event.isPopupTrigger())
			return;

		_mappingEditor.fireColumnMappingEditorPopupMenuRequested(_editingRow, _editingColumn, event);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent event) {
		if (!event.isPopupTrigger())
			return;

		_mappingEditor.fireColumnMappingEditorPopupMenuRequested(_editingRow, _editingColumn, event);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent event) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent event) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent event) {
		// do nothing
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent event) {
		if (!_fireColumnMappingEditorChangeEvents)
			return; // blocked

		// This still carries the value from before this change, because the commit below runs
		// after the event is fired.
		_mappingEditor.fireColumnMappingEditorValueChanged(_editingRow, _editingColumn, _editingValue);

		// always commit synch state changes
		Object source = event.getSource();

		// The check box commits on every toggle. The consolidated editor commits only on SELECTED,
		// so the DESELECTED event for the previous choice does not commit.
		if (source == _checkBox || (event.getStateChange() == ItemEvent.SELECTED && source == _consolidatedColumnEditor))
			_commitEdit();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent event) {
		Object source = event.getSource();

		if (source != _checkBox && source != _consolidatedColumnEditor)
			return; // not relevant

		// Escape is registered WHEN_FOCUSED, so this runs only while one of the two editors has
		// focus.
		if (event.getActionCommand().equals(ACTN_CANCEL_EDITING))
			cancelCellEditing();
	}

	/**
	 * Commits edit information from the current editor to the mapping editor.
	 * 
	 * @see MLColumnMappingEditor#setValueAt(Object, int, int)
	 */
	private void _commitEdit() {
		// For a column other than 0 or 4, null is written to the table.
		Object value = null;

		switch (_editingColumn) {
		case 0:
			value = _checkBox.isSelected() ? Boolean.TRUE : Boolean.FALSE;
			// The warning appears only when a checked column is being unchecked. If the dialog
			// returns false, the box is re-checked and TRUE is committed instead.
			if (_editingValue != null && ((Boolean) _editingValue).booleanValue() && !((Boolean) value).booleanValue())
				if (!DoNotShowAgainDialog.showDialog(Support.getViewerFrame(),
						Support.getString("MAPPINGEDIT_WARN_EXCLUDE_COLUMN_FROM_SYNC"), //$NON-NLS-1$
						Support.getProfile(), "WarnExcludeColumnFromSync")) { //$NON-NLS-1$
					_checkBox.setSelected(true);
					value = Boolean.TRUE;
				}
			break;

		case 4:
			value = _consolidatedColumnEditor.getSelectedUserData();
			break;
		}// switch

		_editingValue = value;
		_mappingEditor.setValueAt(value, _editingRow, _editingColumn);
	}

}
