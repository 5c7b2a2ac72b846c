package com.sybase.asa.plugin;

import com.sybase.sortableTable.SortableTableArrowIcon;
import com.sybase.sortableTable.SortableTableHeaderRenderer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A table header rendered for the ASA Table Editor.<p>
 *
 * This table header renderer marks the column by which the data is sorted and
 * displays this marking as an arrow for ascending order or an inverted arrow
 * for descending order.
 */
class ASATableEditorTableHeaderRenderer extends SortableTableHeaderRenderer
{
    private ASATableEditor _tableEditor;

    ASATableEditorTableHeaderRenderer(ASATableEditor tableEditor)
    {
        super(tableEditor);
        _tableEditor = tableEditor;
    }

    void destroy()
    {
        _tableEditor = null;
    }


    // javadoc inherited
    public Component getTableCellRendererComponent
        (JTable table, Object value, boolean isSelected, boolean hasFocus,
         int row, int column)
    {
        Component result =
            super.getTableCellRendererComponent
                (table, value, isSelected, hasFocus, row, column);
        // Only a DefaultTableCellRenderer result gets alignment, tool tip, sort icon and text; any
        // other component is returned as the superclass built it.
        if (result instanceof DefaultTableCellRenderer)
        {
            DefaultTableCellRenderer renderer = (DefaultTableCellRenderer)result;
            // _tableEditor is cleared by destroy(), so this renderer must not paint headers after
            // destroy().
            ASATableEditorTableModel model =
                (ASATableEditorTableModel)_tableEditor.getModel();
            renderer.setHorizontalAlignment
                (ASATableEditorTableModel.COLUMN_ALIGNMENTS[column]);
            renderer.setToolTipText
                (ASATableEditorTableModel.getColumnToolTip(column));
            if (column == model.getSortColumn())
            {
                renderer.setIcon(model.isAscending() ?
                    SortableTableArrowIcon.ICON_ASCENDING :
                    SortableTableArrowIcon.ICON_DESCENDING);
            }
            else
            {
                // The icon is cleared on every non-sort column so an arrow set for the sort column
                // does not show elsewhere if the same component is returned again.
                renderer.setIcon(null);
            }
            _setHeaderText(renderer, table, column);
        }
        return result;
    }

    /**
     * Shows the longer tool tip text as the header when it fits the usable column width, else the
     * short title. Example: width 100, insets 2 and 2, spacing 1 give 95; a 90-wide tool tip is
     * shown.
     */
    private void _setHeaderText
        (DefaultTableCellRenderer renderer, JTable table, int column)
    {
        String title                = ASATableEditorTableModel.COLUMN_NAMES[column];
        String toolTip              = ASATableEditorTableModel.getColumnToolTip(column);
        // getColumnToolTip falls back to the name when no tool tip exists, so this returns and the
        // text set by the superclass stays.
        if (toolTip.equals(title))
        {
            // If the tool tip text and title are the same, just use the title.
            return;
        }
        FontMetrics fontMetrics     = renderer.getFontMetrics(renderer.getFont());
        int         toolTipWidth    = fontMetrics.stringWidth(toolTip);
        int         columnWidth     = table.getColumnModel().getColumn(column).getWidth();
        Insets      insets          = renderer.getInsets();
        Dimension   spacing         = table.getIntercellSpacing();
        int         width           =
            columnWidth - insets.left - insets.right - spacing.width;
        if (width >= toolTipWidth)
        {
            // If there is enough room, use the tool tip text.
            renderer.setText(toolTip);
        }
        else
        {
            // Otherwise, use the title text.
            renderer.setText(title);
        }
    }
}
