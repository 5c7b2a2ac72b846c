package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyTableCellRenderer;

import welredex.ml.design.schema.DColumn;

import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * The cell renderer for all column mapping editor table cells. The cell
 * renderer returns the rendering component matching the column being
 * rendered.
 */
class MLColumnMappingEditorTableCellRenderer implements TableCellRenderer {

	/**
	 * The mapping editor this table cell renderer is acting on behalf of.
	 */
	private MLColumnMappingEditor _mappingEditor;

	/**
	 * Renderer for {@link java.lang.Boolean boolean} values.
	 */
	private SQLAnyTableCellRenderer _checkBoxRenderer;

	/**
	 * Renderer for {@link java.lang.Number numeric} values.
	 */
	private SQLAnyTableCellRenderer _numericRenderer;

	/**
	 * Renderer for
	 * {@linkplain javax.swing.table.DefaultTableCellRenderer icon/text} values.
	 */
	private SQLAnyTableCellRenderer _iconTextRenderer;

	/**
	 * Renderer for text values.
	 */
	private SQLAnyTableCellRenderer _textRenderer;

	/**
	 * The current renderer.
	 */
	private Component _currentComponent;

	/**
	 * Creates a column mapping editor table cell renderer for the specified
	 * mapping editor.
	 * 
	 * @param editor
	 *            the mapping editor
	 */
	MLColumnMappingEditorTableCellRenderer(MLColumnMappingEditor editor) {
		super();
		_mappingEditor = editor;
		_checkBoxRenderer = new SQLAnyTableCellRenderer(editor, Boolean.class);
		_numericRenderer = new SQLAnyTableCellRenderer(editor, Number.class);
		_iconTextRenderer = new SQLAnyTableCellRenderer(editor, Object.class);
		_textRenderer = new SQLAnyTableCellRenderer(editor, Object.class);
	}

	/**
	 * Destroys this table cell renderer.
	 */
	void destroy() {
		_checkBoxRenderer.destroy();
		_numericRenderer.destroy();
		_iconTextRenderer.destroy();
		_textRenderer.destroy();
		_mappingEditor = null;
		_checkBoxRenderer = null;
		_numericRenderer = null;
		_iconTextRenderer = null;
		_textRenderer = null;
		_currentComponent = null;
	}

	/**
	 * Returns the accessible context of the current rendering component, or
	 * <code>null</code> if there is none.
	 */
	public AccessibleContext getAccessibleContext() {
		// The result belongs to whichever cell was rendered last.
		return (_currentComponent != null) ? _currentComponent.getAccessibleContext() : null;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// No component is returned once the renderer has been destroyed, or when the model has no
		// row at this index.
		if (_mappingEditor == null
				|| ((MLColumnMappingEditorTableModel) _mappingEditor.getModel()).getRow(row) == null) {
			return null;
		}

		switch (column) {
		case 0:
			// This cast requires the Boolean renderer to return a JCheckBox.
			JCheckBox tableCellRendererComponent = (JCheckBox) _checkBoxRenderer.getTableCellRendererComponent(
					table, value, isSelected, hasFocus, row, column);
			Boolean checked = (Boolean) value;
			DColumn nameColumn = (DColumn) _mappingEditor.getValueAt(row, 1);
			// Column 1 holds the row's DColumn, which decides whether the row is a primary key.
			// Such a row shows as checked and disabled whatever its value is.
			if (nameColumn != null && nameColumn.isPrimaryKey()) {
				// force sync primary key columns to always be checked and unchangeable
				tableCellRendererComponent.setSelected(true);
				tableCellRendererComponent.setEnabled(false);
			} else {
				tableCellRendererComponent.setSelected(checked != null && checked.booleanValue());
				tableCellRendererComponent.setEnabled(table.isEnabled());
			}
			// The tooltip follows the model value, not the forced display. A primary key row
			// holding FALSE gets the unchecked tooltip.
			tableCellRendererComponent.setToolTipText(Support.getString(checked != null
					&& checked.booleanValue() ? "TBLT_SYNCHRONIZE_CHECKED" : "TBLT_SYNCHRONIZE_UNCHECKED")); //$NON-NLS-1$ //$NON-NLS-2$
			_currentComponent = tableCellRendererComponent;
			break;

		case 1:
			// Columns 1 and 4 share this renderer, so every call sets both icon and text. The null
			// branch clears them so the last cell's values do not carry over.
			DefaultTableCellRenderer iconLable = (DefaultTableCellRenderer) _iconTextRenderer
					.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

			DColumn column2 = (DColumn) value;
			if (column2 != null) {
				iconLable.setIcon((column2.isPrimaryKey()) ? SyncModelBO.ICON_REMPKEY : SyncModelBO.ICON_REMCOLUMN);
				iconLable.setText(column2.getName());
			} else {
				iconLable.setIcon(null);
				iconLable.setText(null);
			}
			// The tooltip is the column name, or null when the cell has no column.
			iconLable.setToolTipText(iconLable.getText());
			_currentComponent = iconLable;
			break;

		case 2:
		case 5:
			_currentComponent = (DefaultTableCellRenderer) _numericRenderer.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);
			break;

		case 3:
		case 6:
			_currentComponent = (DefaultTableCellRenderer) _textRenderer.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);
			break;

		case 4:
			iconLable = (DefaultTableCellRenderer) _iconTextRenderer.getTableCellRendererComponent(table, value,
					isSelected, hasFocus, row, column);
			column2 = (DColumn) value;
			if (column2 != null) {
				iconLable.setIcon((column2.isPrimaryKey()) ? SyncModelBO.ICON_CONSPKEY : SyncModelBO.ICON_CONSCOLUMN);
				iconLable.setText(column2.getName());
			} else {
				iconLable.setIcon(null);
				iconLable.setText(null);
			}
			iconLable.setToolTipText(iconLable.getText());
			_currentComponent = iconLable;
			break;

		default:
			// Columns above 6 get no component.
			_currentComponent = null; // not renderable
			break;
		}// switch

		return _currentComponent;
	}

}
