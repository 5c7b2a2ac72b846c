package com.sybase.mobilink.plugin;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Wraps a table key action. While a cell is being edited, it moves the edit in _direction;
 * otherwise it passes the key to the wrapped action.
 */
class MLColumnMappingEditorNavigationKeyListener extends AbstractAction {
  static final int NAV_NEXT_CELL = 0;
  static final int NAV_PREV_CELL = 1;
  static final int NAV_NEXT_ROW = 2;
  static final int NAV_PREV_ROW = 3;
  private MLColumnMappingEditor _mappingEditor;
  private int _direction;
  private Action _action;

  MLColumnMappingEditorNavigationKeyListener(MLColumnMappingEditor mappingEditor, int direction, Action action) {
    super();
    _mappingEditor = mappingEditor;
    _direction = direction;
    _action = action;
  }

  void destroy() {
    _mappingEditor = null;
    _action = null;
  }

  public void actionPerformed(ActionEvent evt) {
    if (!(_mappingEditor.isEditing())) {
      /*
       * Not currently editing then allow the default action for the key to occur.
       */
      _action.actionPerformed(evt);
      return;
    }
    /*
     * Currently editing then move the current edit according to specified direction.
     */
    int currentRow = _mappingEditor.getEditingRow();
    int currentColumn = _mappingEditor.getEditingColumn();
    int startColumn = currentColumn;
    int numberOfColumns = _mappingEditor.getColumnCount();
    // Always true at this point. The current edit ends before any other cell edit starts.
    if (_mappingEditor.isEditing()) {
      /*
       * Cell editing has started then stop it.
       */
      _mappingEditor.stopCellEditing();
    }
    // Cell moves wrap within the row and skip cells that are not editable. Example: with 3
    // columns, NAV_NEXT_CELL from column 2 goes to column 0. After one full lap, the loop stops at
    // the start column even if that cell is not editable.
    do {
      switch (_direction) {
        case NAV_NEXT_CELL:
          currentColumn++;
          if (currentColumn >= numberOfColumns) {
            currentColumn = 0;
          }
          break;
        case NAV_PREV_CELL:
          currentColumn--;
          if (currentColumn < 0) {
            currentColumn = (numberOfColumns - 1);
          }
          break;
        // Row moves keep the column and return from inside the switch, so the loop condition is
        // never reached. At the first or last row, editing restarts on the same cell.
        case NAV_NEXT_ROW:
          if (currentRow < (_mappingEditor.getRowCount() - 1)) {
            currentRow++;
            if (_mappingEditor.isCellEditable(currentRow, currentColumn)) {
              /*
               * Start cell editing on the next row in the same column if that cell can be edited.
               */
              _mappingEditor.startCellEditing(currentRow, currentColumn);
            } else {
              /*
               * Cannot start cell editing on the next row in the same column then move the focus
               * allowing the default table focus behavior to occur.
               */
              _action.actionPerformed(evt);
            }
          } else {
            /*
             * At the last row of the table then start cell editing in the same row and column.
             */
            _mappingEditor.startCellEditing(currentRow, currentColumn);
          }
          return;
        case NAV_PREV_ROW:
          if (currentRow > 0) {
            currentRow--;
            if (_mappingEditor.isCellEditable(currentRow, currentColumn)) {
              /*
               * Start cell editing on the previous row in the same column if that cell can be edited.
               */
              _mappingEditor.startCellEditing(currentRow, currentColumn);
            } else {
              /*
               * Cannot start cell editing on the previous row in the same column then move the focus
               * allowing the default table focus behavior to occur.
               */
              _action.actionPerformed(evt);
            }
          } else {
            /*
             * At the first row of the table then start cell editing in the same row and column.
             */
            _mappingEditor.startCellEditing(currentRow, currentColumn);
          }
          return;
        default:
          break;
      }
    } while (((currentColumn != startColumn) || ((_direction != NAV_PREV_CELL) && (_direction != NAV_NEXT_CELL)))
      && !(_mappingEditor.isCellEditable(currentRow, currentColumn)));
    /*
     * Found a column that can be edited, or wrapped back to the start column, then start the cell
     * editing on the same row.
     */
    _mappingEditor.startCellEditing(currentRow, currentColumn);
  }
}
