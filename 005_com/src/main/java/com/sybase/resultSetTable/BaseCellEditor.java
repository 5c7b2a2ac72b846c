package com.sybase.resultSetTable;

import com.sybase.util.SybComboBox;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.DatabaseMetaData;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

/**
 * Shared editor for result-set cells. It edits in a combo box when there are list items to offer,
 * and otherwise in a text field. It listens for keys on its own components so that Enter is
 * handled here instead of by the table.
 */
class BaseCellEditor extends AbstractCellEditor
	implements KeyListener, TableCellEditor {
	protected static final int LEFT_ALIGNMENT = 1;
	protected static final int RIGHT_ALIGNMENT = 2;

	protected Component _editor = null;
	protected JComboBox _comboBox = null;
	protected JTextField _textField = null;
	protected boolean _showNullItem = false;
	protected String _nullDisplayText = "(NULL)";
	protected int _nullItemIndex = -1;
	protected boolean _showDefaultValueItem = false;
	protected String _defaultDisplayText = "(DEFAULT)";
	protected int _defaultValueItemIndex = -1;

	protected static final int UNKNOWN_SQL_TYPE = 0;
	protected int _sqlType = UNKNOWN_SQL_TYPE;

	BaseCellEditor() {
	}

	private static boolean dbgEnabled() {
		return false;
	}

	protected int getAlignment() {
		return LEFT_ALIGNMENT;
	}

	protected Component createEditor(JTable table, int colIdx) {
		Component editor;
		Vector comboBoxItems = getComboBoxItems();

		if (_showNullItem
			|| _showDefaultValueItem
			|| (comboBoxItems != null && comboBoxItems.size() != 0)) {
			// Use a combo box with items
			if (_comboBox == null) {
				// The combo box is created once and reused for every later edit. Its listeners are
				// added only here, so they are never registered twice.
				_comboBox = new SybComboBox();
				_comboBox.setEditable(true);
				_comboBox.setBorder(null);
				_comboBox.addKeyListener(this);

				Component c;
				c = _comboBox.getEditor().getEditorComponent();
				// Key events go to the focused text component inside the combo box, not to the
				// combo box itself, so that component needs the listener as well.
				c.addKeyListener(this);
				setEditorBorder(c);
			}

			// Clears the selection left over from the previous edit before the new value is set.
			_comboBox.setSelectedIndex(-1);
			if (getAlignment() == RIGHT_ALIGNMENT) {
				// Set the combo box's editor component to right-aligned
				Component c;
				c = _comboBox.getEditor().getEditorComponent();
				if (c instanceof JTextField) {
					((JTextField) c).setHorizontalAlignment(JTextField.RIGHT);
				}
			}

			editor = _comboBox;
		} else {
			// Use a text field
			if (_textField == null) {
				_textField = new JTextField();
				setEditorBorder(_textField);
				_textField.addKeyListener(this);
			}
			if (getAlignment() == RIGHT_ALIGNMENT) {
				// Set the text field to right-aligned
				_textField.setHorizontalAlignment(JTextField.RIGHT);
			}
			editor = _textField;
		}
		return editor;
	}

	/**
	 * Sets _showDefaultValueItem and _showNullItem to indicate whether the
	 * "(DEFAULT)" and "(NULL)" items should be included in the drop-down list
	 * of the JComboBox used for editing the specified cell.
	 */
	private void getNullandDefaultValues(JTable table, int rowIndex, int colIdx) {
		// Both flags are reset on every call, so a NULL or DEFAULT choice from the previously
		// edited cell is never carried over.
		_showDefaultValueItem = false;
		_showNullItem = false;

		//  get the cells
		NullAwareTable nTable = (NullAwareTable) table;
		ResultSetTableModel rstm =
			(ResultSetTableModel) nTable.getModel();
		ScrollableResultSet rs = rstm.getScrollableResultSet();

		if (rs != null) {
			//   Check for nulls.
			if (rs.getColumnNullability(colIdx)
				!= DatabaseMetaData.columnNoNulls) {
				_showNullItem = true;
				_nullDisplayText = nTable.getNullDisplayString();
			}

			// Check for defaults.
			//  If inserting

			if (((ResultSetTableModel) table.getModel()).getInsertRow() != -1) {
				String defValue = rs.getColumnDefaultValue(colIdx);

				// A declared default that is the text NULL, in any case, gets no separate DEFAULT
				// item.
				if (defValue != null && !defValue.equalsIgnoreCase("NULL")) {
					_showDefaultValueItem = true;
					_defaultDisplayText = nTable.getDefaultValueDisplayString();
				}
			}
		}
	}

	/**
	 * Returns a vector of items to be placed in the drop-down list of the
	 * JComboBox used for editing the specified cell.
	 *
	 * This default implementation returns null, meaning that the
	 * comboBox should not be used unless it will contain a "(NULL)" and/or
	 * "(DEFAULT)" item.
	 */
	protected Vector<Object> getComboBoxItems() {
		return null;
	}

	/**
	 * Converts the specified object to a string for use as the initial value
	 * of the appropriate editor control.
	 *
	 * This default implementation just invokes toString(). Subclasses
	 * that need special processing should override this method.
	 */
	protected String convertCellValueToString(Object value) {
		// Requires a non-null value.
		return value.toString();
	}

	/**
	 * Converts the specified string to an object to be returned by the
	 * getCellEditorValue() method.
	 *
	 * This default implementation simply returns the string. Subclasses
	 * that need special processing should override this method.
	 */
	protected Object convertStringToCellValue(String str) {
		return str;
	}

	/**
	 * Sets the initial value of the appropriate editor control (JComboBox or
	 * JTextField) to the specified object.
	 */
	protected void setInitialValue(Object value) {
		if (_editor == _comboBox) {
			JComboBox combo = (JComboBox) _editor;
			int selIndex = -1;
			int itemCount = combo.getItemCount();

			if (value == null) {
				if (itemCount > 2) {
					selIndex = 2;
				}
			} else if (value instanceof DefaultValue) {
				// The DEFAULT item is always appended last, so it sits at the last index.
				selIndex = itemCount - 1;
			} else {
				// For non-null values, we set the editor's item rather than
				// selecting an item from the list box because the editor's
				// item will be used by getCellEditorValue() if none of the
				// list box items is selected.

				String displayValue = convertCellValueToString(value);
				combo.setSelectedItem(displayValue);
			}
			if (selIndex != -1) {
				combo.setSelectedIndex(selIndex);
			}

		} else if (_editor instanceof JTextField) {
			String str = convertCellValueToString(value);
			((JTextField) _editor).setText(str);
		}
	}

	/**
	 * Returns an object representing the editor value, which will be inserted
	 * into the result set.
	 */
	public Object getCellEditorValue() {
		Object cellValue = null;

		if (_editor == _comboBox) {
			JComboBox combo = (JComboBox) _editor;
			cellValue = combo.getSelectedItem(); 		//object will be a string.
			int selItemIndex = combo.getSelectedIndex();

			if (combo.isEditable()) {
				// The comboBox is editable.  Check if the user has typed
				// something into the editor control.  If so, use that,
				// and ignore the selected item.  (If the user selected an
				//  item from the list without editing it, editor's item will
				//  be the same anyway.)
				Object editorItem = combo.getEditor().getItem();
				if (editorItem != null && editorItem.equals(cellValue) == false) {
					cellValue = editorItem;
					// Typed text takes precedence, and -1 routes the value through the
					// editor-component branch below.
					selItemIndex = -1;
				}
			}

			if (selItemIndex != -1) {
				// The user selected an item from the drop-down list.
				// Convert the selectedIdx item back to an object that can
				// be used as a value in the result set.  This is either
				// null, a DefaultValue object, or the object that was
				// passed to convertCellValueToString() to turn it into
				// the current selected item.
				if (selItemIndex == _nullItemIndex) {
					cellValue = null;
				} else if (selItemIndex == _defaultValueItemIndex) {
					cellValue = new DefaultValue();
				} else {
					cellValue = convertStringToCellValue(
						combo.getSelectedItem().toString());
				}

			} else {
				// The user did not make a selection from the drop-down list
				// Get the item from the editor's editor component (the
				// sub-component of combo.getEditor() that does the actual
				// editing) and use it.

				ComboBoxEditor compoundEditor = combo.getEditor();
				Component editorComp = compoundEditor.getEditorComponent();
				if (editorComp instanceof JTextComponent) {
					String str = ((JTextComponent) editorComp).getText();
					cellValue = convertStringToCellValue(str.toString());
				}
			}

		} else if (_editor instanceof JTextField) {
			// The text typed into the text field will always translate to
			// a valid object, but if it isn't valid in the target column
			// then results unknown.
			cellValue =
				convertStringToCellValue(
					((JTextField) _editor).getText().trim());
		}
		return cellValue;
	}

	/**
	 * This method is invoked before the specified editor is about to
	 * be displayed.  It returns the appropriate editor component to
	 * perform the editing.
	 */
	public Component getTableCellEditorComponent(
		JTable table,
		Object value,
		boolean isSelected,
		int rowIndex,
		int colIdx) {

		// We will need the SQL type of the data.
		NullAwareTable nTable = (NullAwareTable) table;
		ResultSetTableModel rstm = (ResultSetTableModel) nTable.getModel();
		ScrollableResultSet rs = rstm.getScrollableResultSet();
		if (rs != null) {
			_sqlType = rs.getColumnType(colIdx);
		} else {
			_sqlType = UNKNOWN_SQL_TYPE;
		}

		// This must run before createEditor, because createEditor reads _showNullItem and
		// _showDefaultValueItem to decide between the combo box and the text field.
		getNullandDefaultValues(table, rowIndex, colIdx);

		_editor = createEditor(table, colIdx);

		// Set the editor's contents to the appropriate value.  If the editor
		// is a combo box, fill the combo box list with relevant values.
		if (_editor == _comboBox) {
			// Item order is the subclass items, then NULL, then DEFAULT. Each index is taken just
			// before its add, so it equals that item's position. For example, 3 subclass items
			// plus both extras give NULL index 3 and DEFAULT index 4.
			Vector comboBoxItems = new Vector();

			Vector vec = getComboBoxItems();
			if (vec != null) {
				comboBoxItems.addAll(vec);
			}
			if (_showNullItem) {
				_nullItemIndex = comboBoxItems.size();
				comboBoxItems.add(_nullDisplayText);
			}
			if (_showDefaultValueItem) {
				_defaultValueItemIndex = comboBoxItems.size();
				comboBoxItems.add(_defaultDisplayText);
			}
			JComboBox cb = (JComboBox) _editor;
			// A fresh model replaces the previous cell's items on every edit.
			cb.setModel(new DefaultComboBoxModel(comboBoxItems));
		}

		// Now set the editor's current value.
		setInitialValue(value);

		return _editor;
	}

	protected void setEditorBorder(Component component) {
		if (component instanceof JComponent) {
			JComponent comp = (JComponent) component;
			// A 1-pixel line in the component's foreground color, with 1 pixel of empty padding
			// inside it.
			Border line =
				BorderFactory.createLineBorder(component.getForeground(), 1);
			Border empty = BorderFactory.createEmptyBorder(1, 1, 1, 1);
			Border border = BorderFactory.createCompoundBorder(line, empty);
			comp.setBorder(border);
		}

	}

	/**
	 * Invoked when a key has been pressed.
	 */
	public void keyPressed(KeyEvent e) {
		// If the "Enter" key is pressed while the editor is in control of the
		// keyboard, accept the current value as an implicit selectCell event
		// rather than sending the key along to the table.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			// Finds the enclosing NullAwareTable. If the editor is not inside one, Enter is still
			// consumed but nothing is committed.
			NullAwareTable table =
				(NullAwareTable) SwingUtilities.getAncestorOfClass(
					NullAwareTable.class,
					_editor);
			if (table != null) {
				table.enterKeyPressed();
			}
			// Consumed so the table does not also act on the same Enter key.
			e.consume();
		}
	}

	/**
	 * Invoked when a key has been released.
	 */
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * Invoked when a key has been typed.
	 */
	public void keyTyped(KeyEvent e) {
	}
}
