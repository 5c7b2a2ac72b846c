/*
 * Orders editor rows by the model's current sort column and direction, both read again on every
 * compare call. Empty strings count as null, and nulls come first when ascending. Two strings are
 * compared with the default-locale Collator, and other values use their natural order.
 */
package com.sybase.mobilink.plugin;

import java.text.Collator;
import java.util.Comparator;

/**
 * Comparator for MLColumnMappingEditor.
 */
class MLColumnMappingEditorComparator implements Comparator<MLColumnMappingEditorMapping> {
    
    MLColumnMappingEditorComparator(MLColumnMappingEditorTableModel model) {
        _model = model;
    }
    
    void destroy() {
        _model = null;
    }
    
    public int compare(MLColumnMappingEditorMapping o1, MLColumnMappingEditorMapping o2) {
        int sortColumn = _model.getSortColumn();
        boolean isAscending = _model.isAscending();
        Comparable c1 = _model.getComparable(o1, sortColumn);
        Comparable c2 = _model.getComparable(o2, sortColumn);
        // For example, "" against "a" ascending becomes null against "a" and gives -1, which
        // descending negates to 1.
        if ((c1 != null) && (c1 instanceof String) && (((String)c1).length() == 0)) {
            c1 = null;
        }
        if ((c2 != null) && (c2 instanceof String) && (((String)c2).length() == 0)) {
            c2 = null;
        }
        int result = 0;
        // The identity check also catches two nulls, so two empty strings compare equal.
        if (c1 == c2) {
            result = 0;
        } else if (c1 == null) {
            result = -1;
        } else if (c2 == null) {
            result = 1;
        } else if ((c1 instanceof String) && (c2 instanceof String)) {
            result = COLLATOR.compare(c1, c2);
        } else {
            result = c1.compareTo(c2);
        }
        return isAscending ? result : -result;
    }
    
    private static final Collator COLLATOR = Collator.getInstance();
    private MLColumnMappingEditorTableModel _model;
}
