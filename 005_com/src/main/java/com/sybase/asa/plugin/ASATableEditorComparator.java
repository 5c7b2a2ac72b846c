/*
 * Orders Column objects for the table editor's sorting. It reads the sort column and direction
 * from the model on every comparison, so a change to the model's sort state applies to the next
 * sort without building a new comparator. Empty strings and nulls are grouped together at one end.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;

import java.util.Comparator;

class ASATableEditorComparator implements Comparator<Column>
{
    private ASATableEditorTableModel _model;

    ASATableEditorComparator(ASATableEditorTableModel model)
    {
        _model =  model;
    }

    void destroy()
    {
        _model = null;
    }

    public int compare(Column column0, Column column1)
    {
        int sortColumn = _model.getSortColumn();
        boolean ascending = _model.isAscending();

        // Get column comparables and compare.
        Comparable column0Comparable = _model.getComparable(column0, sortColumn);
        Comparable column1Comparable = _model.getComparable(column1, sortColumn);

        // Treat empty strings as nulls so they sort together with nulls.
        if (column0Comparable!=null && column0Comparable instanceof String && ((String)column0Comparable).length()==0)
            column0Comparable=null;
        if (column1Comparable!=null && column1Comparable instanceof String && ((String)column1Comparable).length()==0)
            column1Comparable=null;

        // Compare.
        int result = 0;
        // The identity test makes two nulls equal; equal but distinct values fall through to
        // compareTo. Nulls come first when ascending: for "" against "abc", "" becomes null and
        // the result is -1, which descending order flips to 1.
        if(column0Comparable == column1Comparable) {
            result = 0;
        }
        else if(column0Comparable == null) {
            result = -1;
        }
        else if(column1Comparable == null) {
            result = 1;
        }
        else {
            result = column0Comparable.compareTo(column1Comparable);
        }

        // Return the result for ascending/descending.
        return ascending ? result : -result;
    }
}
