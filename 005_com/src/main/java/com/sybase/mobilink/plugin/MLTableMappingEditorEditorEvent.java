package com.sybase.mobilink.plugin;

import java.util.EventObject;

/**
 * Cell editing in the table mapping editor: the row and column edited.
 */
class MLTableMappingEditorEditorEvent extends EventObject {

    private final int _row;
    private final int _column;

    MLTableMappingEditorEditorEvent(MLTableMappingEditor source, int row, int column) {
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
