/*
 * Fills the table cell editor's shared panel (label text, label icon and button visibility) for
 * the value being edited. Order models, simple group-by models and plain columns are all reduced
 * to a column model: a table-qualified name is shown, and the button appears only for computed
 * columns. Cube, rollup and set group-by models show their own text, always show the button, and
 * get an icon for their kind. Any other value is stored, but the panel keeps what it showed
 * before.
 */
package com.sybase.asa.QueryEditor;

class ColumnOrGroupByEditorDelegate extends QueryEditor.EditorPanelTableCellEditor.EditorDelegate {
	private final QueryEditor queryEditor;

	private final QueryEditor.EditorPanelTableCellEditor cellEditor;

	ColumnOrGroupByEditorDelegate(QueryEditor.EditorPanelTableCellEditor cellEditor, QueryEditor queryEditor) {
		// EditorDelegate is an inner class of the cell editor, so this qualified call ties the
		// delegate to that particular editor instance.
		cellEditor.super();
		this.cellEditor = cellEditor;
		this.queryEditor = queryEditor;
	}

	public void setValue(Object value) {
		// The value is recorded before the type checks, so even an unsupported value becomes the
		// editor's current value.
		cellEditor._value = value;

		// Work out whether the value is a column or a group-by expression.
		ColumnModel cm = null;
		GroupByModel gbm = null;
		if (value instanceof OrderModel) {
			cm = ((OrderModel) value).getColumnModel(); // Only ColumnModel's
		}
		else if (value instanceof SimpleGroupByModel) {
			cm = ((SimpleGroupByModel) value).getColumnModel(); // Only ColumnModel's
		}
		else if (value instanceof ColumnModel) {
			cm = (ColumnModel) value;
		}
		else if (value instanceof CubeGroupByModel) {
			gbm = (CubeGroupByModel) value;
		}
		else if (value instanceof RollupGroupByModel) {
			gbm = (RollupGroupByModel) value;
		}
		else if (value instanceof SetGroupByModel) {
			gbm = (SetGroupByModel) value;
		}
		else {
			return;
		}

		if (cm != null) {
			String t = cm.getTableModel().toString();
			String c = cm.getName();

			// A non-empty table text prefixes the column, for example "emp" and "id" give
			// "emp.id". An empty one gives just "id".
			if (t != null && t.length() > 0) {
				cellEditor.editorPanel.label.setText(t + "." + c);
			}
			else {
				cellEditor.editorPanel.label.setText(c);
			}
			// Only computed columns get the button, so plain columns cannot be opened further from
			// this cell.
			if (cm.isComputed()) {
				cellEditor.editorPanel.button.setVisible(true);
				cellEditor.editorPanel.label.setIcon(QueryEditor.COMPUTED_ICON);
			}
			else {
				cellEditor.editorPanel.button.setVisible(false);
				cellEditor.editorPanel.label.setIcon(QueryEditor.COLUMN_ICON);
			}

		}
		else if (gbm != null) {
			cellEditor.editorPanel.label.setText(gbm.toString());
			cellEditor.editorPanel.button.setVisible(true);

			if (gbm instanceof CubeGroupByModel) {
				cellEditor.editorPanel.label.setIcon(QueryEditor.CUBE_ICON);
			}
			else if (gbm instanceof RollupGroupByModel) {
				cellEditor.editorPanel.label.setIcon(QueryEditor.ROLLUP_ICON);
			}
			else if (gbm instanceof SetGroupByModel) {
				cellEditor.editorPanel.label.setIcon(QueryEditor.SET_ICON);
			}
		}
	}
}
