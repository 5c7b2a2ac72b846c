/*
 * Supplies the line header's cells. For each row, the line's start offset is turned into a section
 * by the event editor, and the section's type picks a bar icon. Colors and icons are kept in two
 * maps keyed by the type byte, and both are set in one call, so each registered type has both.
 * Rows outside any section get null and draw no bar.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.util.SybLineHeaderTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.HashMap;

import javax.swing.Icon;

/**
 * Line header model of the event editor: for each line, a bar in the color of the type of
 * the section the line belongs to (none outside sections).
 */
class MLEventEditorLineHeaderTableModel extends SybLineHeaderTableModel {

    /**
     * Width in pixels of every bar icon. Its height is fixed at 16.
     */
    private static final int BAR_WIDTH = 6;

    private MLEventEditor _eventEditor;
    private final HashMap<Byte, Color> _colors = new HashMap<Byte, Color>();
    private final HashMap<Byte, Icon> _icons = new HashMap<Byte, Icon>();

    MLEventEditorLineHeaderTableModel(MLEventEditor eventEditor, MLEventEditorLineHeader lineHeader,
            SQLAnyEditor editor) {
        super(lineHeader, editor);
        _eventEditor = eventEditor;
        // Section types 0, 1 and 2 (generated, user override, user only) start with gray, orange
        // and light blue bars.
        setSectionTypeColor((byte) 0, new Color(200, 200, 200));
        setSectionTypeColor((byte) 1, new Color(255, 200, 100));
        setSectionTypeColor((byte) 2, new Color(120, 180, 255));
    }

    public void destroy() {
        _eventEditor = null;
        super.destroy();
    }

    Color getSectionTypeColor(byte type) {
        return _colors.get(type);
    }

    /**
     * Replaces the type's color and icon together. It then fires a data change so the header
     * repaints with the new bar. The icon captures the color given here, so changing a bar takes
     * another call to this method.
     */
    void setSectionTypeColor(byte type, final Color color) {
        _colors.put(type, color);
        _icons.put(type, new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
                g.setColor(color);
                g.fillRect(x, y, BAR_WIDTH, getIconHeight());
            }

            public int getIconWidth() {
                return BAR_WIDTH;
            }

            public int getIconHeight() {
                return 16;
            }
        });
        fireTableDataChanged();
    }

    public Class getColumnClass(int column) {
        return Icon.class;
    }

    /** The bar of the section at the start of the line, or null. */
    public Object getValueAt(int row, int column) {
        // After destroy, _eventEditor is null and every row returns null.
        if (_eventEditor == null || _lineHeader == null) {
            return null;
        }
        int offset = _lineHeader.getOffsetAtLine(row);
        if (offset == -1) {
            return null;
        }
        int section = _eventEditor.findSectionIndexAtOffset(offset);
        // A type with no registered icon also gives null.
        return section == -1 ? null : _icons.get(_eventEditor.getSectionType(section));
    }

    /**
     * All bars share one size, so type 0's icon stands in for the widest cell.
     */
    Object getWidestCellValue() {
        return _icons.get((byte) 0);
    }
}
