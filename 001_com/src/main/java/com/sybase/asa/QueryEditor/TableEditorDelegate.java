/*
 * Fills the table cell editor's panel for a TableModel value; any other value is stored but leaves
 * the panel unchanged. A derived table gets the query icon, a visible button, and its full name as
 * both text and tooltip. Any other table gets the table icon, a hidden button, its bare name, and
 * a tooltip listing the table name plus any non-empty owner, database and correlation name.
 */
package com.sybase.asa.QueryEditor;

class TableEditorDelegate extends QueryEditor.TableEditorPanelTableCellEditor.EditorDelegate {
	private final QueryEditor queryEditor;

	private final QueryEditor.TableEditorPanelTableCellEditor cellEditor;

	TableEditorDelegate(QueryEditor.TableEditorPanelTableCellEditor cellEditor, QueryEditor queryEditor) {
		cellEditor.super();
		this.cellEditor = cellEditor;
		this.queryEditor = queryEditor;
	}

	public void setValue(Object value) {
		cellEditor._value = value;

		// Only TableModel values are displayed.
		if (value instanceof TableModel) {
			TableModel m = ((TableModel) value);

			if (m.isComputed()) {
				cellEditor.editorPanel.label.setIcon(QueryEditor.QUERY_EDITOR_ICON);
				cellEditor.editorPanel.button.setVisible(true);
				cellEditor.editorPanel.label.setText(m.getFullName());
				cellEditor.editorPanel.setToolTipText(QueryEditor.toHTML(m.getFullName()));
			}
			else {
				StringBuffer buff = new StringBuffer(100);
				// Tooltip entries are joined with "\n", and each label is separated from its value
				// by ":\t". For example, table "emp" owned by "dba" gives two entries before
				// toHTML is applied.
				buff.append(QueryEditor.getI18NMessage("queryeditor.tableTitle")).append(":\t").append(m.getName());

				String owner = m.getOwner();
				// Owner, database and alias must be non-null because length() is called on each of
				// them; an empty value omits its entry.
				if (owner.length() > 0) {
					buff.append("\n").append(QueryEditor.getI18NMessage("queryeditor.owner")).append(":\t").append(owner);
				}

				String database = m.getDatabase();
				if (database.length() > 0) {
					buff.append("\n").append(QueryEditor.getI18NMessage("queryeditor.databaseTitle")).append(":\t").append(database);
				}

				String correlationName = m.getAlias();
				if (correlationName.length() > 0) {
					buff.append("\n").append(QueryEditor.getI18NMessage("queryeditor.correlationName")).append(":\t")
							.append(correlationName);
				}

				cellEditor.editorPanel.label.setIcon(QueryEditor.TABLE_ICON);
				cellEditor.editorPanel.label.setText(m.getName());
				cellEditor.editorPanel.button.setVisible(false);
				cellEditor.editorPanel.setToolTipText(QueryEditor.toHTML(buff.toString()));
			}
		}
	}
}
