/*
 * Draws the table mapping editor's header cells with the table header's border, font and colors.
 * On each call it asks the editor for the sort column and direction to pick the arrow icon.
 * destroy detaches the editor, so later calls draw no arrow.
 */
package com.sybase.mobilink.plugin;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Header renderer of the table mapping editor: the column name, with an arrow on the
 * column the rows are sorted by.
 */
class MLTableMappingEditorTableHeaderRenderer extends DefaultTableCellRenderer {

    private MLTableMappingEditor _editor;

    MLTableMappingEditorTableHeaderRenderer(MLTableMappingEditor editor) {
        _editor = editor;
        setHorizontalAlignment(SwingConstants.LEADING);
        // The text sits before the icon, so the arrow follows the column name.
        setHorizontalTextPosition(SwingConstants.LEADING);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        if (table != null && table.getTableHeader() != null) {
            setFont(table.getTableHeader().getFont());
            setForeground(table.getTableHeader().getForeground());
            setBackground(table.getTableHeader().getBackground());
        }
        Icon icon = null;
        if (_editor != null && column == _editor.getSortColumn()) {
            icon = UIManager.getIcon(_editor.isAscending() ? "Table.ascendingSortIcon" : "Table.descendingSortIcon");
        }
        // Runs even when the icon is null, because one renderer draws every column; otherwise an
        // arrow from the sort column would remain on other columns.
        setIcon(icon);
        return this;
    }

    void destroy() {
        _editor = null;
    }
}
