/*
 * Shows a line header cell of the event editor as the icon its model supplies. Its tool tip is the
 * tool tip of the section that holds the line's start offset. The line header maps the row to an
 * offset, and the event editor maps that offset to a section index.
 */
package com.sybase.mobilink.plugin;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws the section bar of a line of the event editor's line header, with the section's tool
 * tip.
 */
class MLEventEditorLineHeaderTableCellRenderer extends DefaultTableCellRenderer {

    private MLEventEditor _eventEditor;
    private MLEventEditorLineHeader _lineHeader;

    MLEventEditorLineHeaderTableCellRenderer(MLEventEditor eventEditor, MLEventEditorLineHeader lineHeader) {
        _eventEditor = eventEditor;
        _lineHeader = lineHeader;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // A null value and false flags are passed so the superclass draws no text and no selection
        // or focus look. The icon is set on the next line.
        super.getTableCellRendererComponent(table, null, false, false, row, column);
        setIcon(value instanceof Icon ? (Icon) value : null);
        // The tip is cleared first because the renderer is reused. Rows with no bar, or whose
        // offset is -1 or falls outside every section, end up with no tip.
        setToolTipText(null);
        if (value != null && _eventEditor != null && _lineHeader != null) {
            int offset = _lineHeader.getOffsetAtLine(row);
            int section = offset == -1 ? -1 : _eventEditor.findSectionIndexAtOffset(offset);
            if (section != -1) {
                setToolTipText(_eventEditor.getSectionToolTip(section));
            }
        }
        return this;
    }
}
