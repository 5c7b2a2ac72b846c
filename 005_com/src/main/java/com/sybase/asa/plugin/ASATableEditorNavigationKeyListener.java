package com.sybase.asa.plugin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Wraps a default key action: while no cell is being edited the default runs unchanged; while
 * editing, editing moves to another editable cell in the chosen direction.
 */
class ASATableEditorNavigationKeyListener extends AbstractAction
{
    static final int NAV_NEXT_CELL = 0;
    static final int NAV_PREV_CELL = 1;
    static final int NAV_NEXT_ROW  = 2;
    static final int NAV_PREV_ROW  = 3;

    private ASATableEditor _tableEditor;
    private int            _direction;
    private Action         _action;

    ASATableEditorNavigationKeyListener(ASATableEditor tableEditor, int direction, Action actionDefault)
    {
        _tableEditor = tableEditor;
        _direction   = direction;
        _action = actionDefault;
    }

    void destroy()
    {
        _tableEditor = null;
        _action = null;
    }

    public void actionPerformed(ActionEvent event)
    {
        // If the editor is not active, perform the default action.
        if(!_tableEditor.isEditing()) {
            _action.actionPerformed(event);
            return;
        }

        // Initialize rows and columns.
        int row;
        int column, startColumn;
        row    = _tableEditor.getEditingRow();
        // startColumn is kept to detect when cell moves have wrapped all the way round.
        startColumn = column = _tableEditor.getEditingColumn();
        int columns = _tableEditor.getColumnCount();

        // Stop the current cell editor.
        if(_tableEditor.isEditing()) {
            _tableEditor.stopCellEditing();
        }

        // Loop until the starting parameters are reached or we find a new
        // editable cell.
        while(true) {
            // Get the next row and column in the iteration.
            switch(_direction) {
                case NAV_NEXT_CELL:
                    ++column;
                    if(column >= columns) {
                        // Wrapping returns to column 0 of the same row; row never changes here, so
                        // cell moves stay in the current row.
                        column = 0;

                        // If we're at the end of the new column row, add another
                        // row and move to it.  Otherwise, just move to the next row.
                        if(!_tableEditor.getTable().isLoaded() && row == _tableEditor.getRowCount() - 1) {
                            _tableEditor.newColumn(Support.getViewerFrame());
                            return;
                        }
                    }
                    break;

                case NAV_PREV_CELL:
                    --column;
                    if(column < 0) {
                        column = columns - 1;
                    }
                    break;

                // Row moves never loop; they act once and return. If the target cell is not
                // editable, the default action runs instead.
                case NAV_NEXT_ROW:
                    if(row < _tableEditor.getRowCount() - 1) {
                        ++row;
                        if(_tableEditor.isCellEditable(row, column)) {
                            _tableEditor.startCellEditing(row, column);
                        }
                        else {
                            _action.actionPerformed(event);
                        }
                    }
                    else {
                        // If we're at the end of the new column row, add another
                        // row and move to it.  Otherwise, just move to the next row.
                        if(!_tableEditor.getTable().isLoaded()) {
                            _tableEditor.newColumn(Support.getViewerFrame());
                        }
                        else {
                            _tableEditor.startCellEditing(row, column);
                        }
                    }
                    return;

                case NAV_PREV_ROW:
                    if(row > 0) {
                        --row;
                        if(_tableEditor.isCellEditable(row, column)) {
                            _tableEditor.startCellEditing(row, column);
                        }
                        else {
                            _action.actionPerformed(event);
                        }
                    }
                    else {
                        // At the first row, editing restarts in the same cell.
                        _tableEditor.startCellEditing(row, column);
                    }
                    return;
            }

            // If we've reached the starting column again stop the loop.
            if(column == startColumn &&
                (_direction == NAV_PREV_CELL ||
                 _direction == NAV_NEXT_CELL)) {
                break;
            }

            // Is the cell editable?  If so, start editing and stop the loop.
            if(_tableEditor.isCellEditable(row, column)) {
                _tableEditor.startCellEditing(row, column);
                return;
            }
        }

        // Back at the starting column: resume editing there.
        _tableEditor.startCellEditing(row, column);
    }
}
