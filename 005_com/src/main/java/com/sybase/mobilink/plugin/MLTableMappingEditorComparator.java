package com.sybase.mobilink.plugin;

import java.text.Collator;
import java.util.Comparator;

/** comparator used when ordering mappings in the table */
class MLTableMappingEditorComparator implements Comparator<MLTableMappingEditorMapping> {

    // immutable class fields
    private static final Collator COLLATOR = Collator.getInstance();

    // instance fields
    private MLTableMappingEditorTableModel _model;

    MLTableMappingEditorComparator(final MLTableMappingEditorTableModel model) {
        _model = model;
    }

    void destroy() {
        _model = null;
    }

    /**
     * Empty strings count as null, so they sort with missing values. Nulls come first when
     * ascending and last when descending, because the whole result is negated. For example,
     * ascending "b", "", "a" sorts as "", "a", "b". Two strings use the locale collator; other
     * values use compareTo, so both must be mutually comparable.
     */
    public int compare(final MLTableMappingEditorMapping o1, final MLTableMappingEditorMapping o2) {
        int result;
        final int columnIndex = _model.getSortColumn();
        final boolean ascending = _model.isAscending();

        final Comparable comparable1 = _model.getComparable(o1, columnIndex);
        final Comparable comparable2 = _model.getComparable(o2, columnIndex);

        // get whether either comparable is an empty string; if so set this comparable to null
        final Comparable comparable1temp = comparable1 != null && (comparable1 instanceof String) && ((String) comparable1).length() == 0 ? null : comparable1;
        final Comparable comparable2temp = comparable2 != null && (comparable2 instanceof String) && ((String) comparable2).length() == 0 ? null : comparable2;

        // return equality, nulls first, and collated strings if possible
        if (comparable1temp == comparable2temp) {
            result = 0;
        } else if (comparable1temp == null) {
            result = -1;
        } else if (comparable2temp == null) {
            result = 1;
        } else if ((comparable1temp instanceof String) && (comparable2temp instanceof String)) {
            result = MLTableMappingEditorComparator.COLLATOR.compare(comparable1temp, comparable2temp);
        } else {
            result = comparable1temp.compareTo(comparable2temp);
        }

        // return the reverse result of the comparison if necessary
        return ascending ? result : -result;
    }

}
