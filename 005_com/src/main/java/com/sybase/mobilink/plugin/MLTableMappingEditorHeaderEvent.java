/*
 * Carries one header change of the table mapping editor: either new column widths or a new sort
 * column and direction. Each constructor fills one kind and leaves the other at a neutral value.
 */
package com.sybase.mobilink.plugin;

import java.util.EventObject;

/**
 * The header of the table mapping editor changed: new column widths, or a new sort.
 */
class MLTableMappingEditorHeaderEvent extends EventObject {

    private final int[] _widths;
    private final int _sortColumn;
    private final boolean _ascending;

    MLTableMappingEditorHeaderEvent(MLTableMappingEditor source, int[] widths) {
        super(source);
        _widths = widths;
        // A widths event reports sort column -1 and ascending true.
        _sortColumn = -1;
        _ascending = true;
    }

    MLTableMappingEditorHeaderEvent(MLTableMappingEditor source, int sortColumn, boolean ascending) {
        super(source);
        // Null widths mark a sort event.
        _widths = null;
        _sortColumn = sortColumn;
        _ascending = ascending;
    }

    int[] getWidths() {
        return _widths;
    }

    int getSortColumn() {
        return _sortColumn;
    }

    boolean isAscending() {
        return _ascending;
    }
}
