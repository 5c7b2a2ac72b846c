package com.sybase.mobilink.plugin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/** key listener controlling row/column navigation and selection */
class MLTableMappingEditorNavigationKeyListener extends AbstractAction {

    // comptime constants
    static final int NAV_NEXT_CELL = 0;
    /**
     * These are the direction codes for the constructor. Cell moves stay within the row; row moves
     * keep the column.
     */
    static final int NAV_PREV_CELL = 1;
    static final int NAV_NEXT_ROW = 2;
    static final int NAV_PREV_ROW = 3;

    // instance fields
    private MLTableMappingEditor _mappingEditor;
    private int _direction;
    private Action _action;

    /**
     * The action is the key's previous binding. It is used when nothing is being edited, or when
     * the target row's cell is not editable.
     */
    MLTableMappingEditorNavigationKeyListener(final MLTableMappingEditor mappingEditor, final int direction, final Action action) {
        _mappingEditor = mappingEditor;
        _direction = direction;
        // navigation key's default action
        _action = action;
    }

    void destroy() {
        _mappingEditor = null;
        _action = null;
    }

    /**
     * Cell moves wrap around the row and skip cells that cannot be edited. For example, with 4
     * columns, NAV_NEXT_CELL from column 3 tries 0, 1, 2, and stops at the first editable one. If
     * none is editable, it comes back to column 3.
     */
    public void actionPerformed(final ActionEvent ae) {
        // if table is not being edited then get out early
        if (!_mappingEditor.isEditing()) {
            _action.actionPerformed(ae);
            return;
        }

        // remember the current editing position
        int row = _mappingEditor.getEditingRow();
        int col = _mappingEditor.getEditingColumn();
        final int startCol = col;
        final int colCount = _mappingEditor.getColumnCount();

        // stop editing when moving to a new row/column
        if (_mappingEditor.isEditing()) {
            _mappingEditor.stopCellEditing();
        }

        while (true) {
            switch (_direction) {
                case NAV_NEXT_CELL:
                    // go to next cell
                    if (++col >= colCount) {
                        col = 0;
                    }
                    break;
                case NAV_PREV_CELL:
                    // go to previous cell
                    if (--col < 0) {
                        col = colCount - 1;
                    }
                    break;
                // This makes one step only, with no search for an editable row; at the last row
                // editing restarts in place.
                case NAV_NEXT_ROW:
                    // go to next row; if on last row then stay
                    if (row < _mappingEditor.getRowCount() - 1) {
                        // move to next row
                        ++row;
                        if (_mappingEditor.isCellEditable(row, col)) {
                            // move to new cell if editable
                            _mappingEditor.startCellEditing(row, col);
                        } else {
                            // cell cannot be edited, so perform the default action
                            _action.actionPerformed(ae);
                        }
                    } else {
                        // no where to move, restart editing at same row/col
                        _mappingEditor.startCellEditing(row, col);
                    }
                    return;
                case NAV_PREV_ROW:
                    // go to previous row; if on first row then stay
                    if (row > 0) {
                        // move to previous row
                        --row;
                        if (_mappingEditor.isCellEditable(row, col)) {
                            // move to new cell if editable
                            _mappingEditor.startCellEditing(row, col);
                        } else {
                            // cell cannot be edited, so perform the default action
                            _action.actionPerformed(ae);
                        }
                    } else {
                        // no where to move, restart editing at same row/col
                        _mappingEditor.startCellEditing(row, col);
                    }
                    return;
            }
            // back at the starting column, so restart editing there
            if (col == startCol && (_direction == NAV_PREV_CELL || _direction == NAV_NEXT_CELL)) {
                _mappingEditor.startCellEditing(row, col);
                break;
            }
            // start editing at the first editable cell
            if (_mappingEditor.isCellEditable(row, col)) {
                _mappingEditor.startCellEditing(row, col);
                break;
            }
        }
    }

}
