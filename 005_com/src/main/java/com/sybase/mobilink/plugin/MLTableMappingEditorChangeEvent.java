package com.sybase.mobilink.plugin;

import java.util.EventObject;

/**
 * A value of the table mapping editor changed: the row, column and new value.
 */
class MLTableMappingEditorChangeEvent extends EventObject {

    private final int _row;
    private final int _column;
    private final Object _value;

    MLTableMappingEditorChangeEvent(MLTableMappingEditor source, int row, int column, Object value) {
        super(source);
        _row = row;
        _column = column;
        _value = value;
    }

    int getRow() {
        return _row;
    }

    int getColumn() {
        return _column;
    }

    Object getValue() {
        return _value;
    }
}
