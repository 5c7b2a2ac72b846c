package com.sybase.mobilink.plugin;

import java.util.EventObject;

/**
 * Cell editing in the column mapping editor: the row and column edited.
 */
class MLColumnMappingEditorEditorEvent extends EventObject {

    private final int _row;
    private final int _column;

    MLColumnMappingEditorEditorEvent(MLColumnMappingEditor source, int row, int column) {
        super(source);
        _row = row;
        _column = column;
    }

    int getRow() {
        return _row;
    }

    int getColumn() {
        return _column;
    }
}
