/*
 * Tells listeners where a popup was asked for in the column mapping editor: the cell's row and
 * column, plus the mouse event, whose component and point can be used to place the menu.
 */
package com.sybase.mobilink.plugin;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * A popup menu was requested on a cell of the column mapping editor.
 */
class MLColumnMappingEditorPopupEvent extends EventObject {

    private final int _row;
    private final int _column;
    private final MouseEvent _mouseEvent;

    MLColumnMappingEditorPopupEvent(MLColumnMappingEditor source, int row, int column, MouseEvent mouseEvent) {
        super(source);
        _row = row;
        _column = column;
        _mouseEvent = mouseEvent;
    }

    int getRow() {
        return _row;
    }

    int getColumn() {
        return _column;
    }

    MouseEvent getMouseEvent() {
        return _mouseEvent;
    }
}
