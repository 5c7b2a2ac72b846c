/*
 * Reports a header change in the table editor: one constructor carries new column widths, the
 * other a new sort column and direction.
 */
package com.sybase.asa.plugin;

import java.util.EventObject;

/**
 * Event for header changes in the table editor.
 *
 * @see ASATableEditorHeaderListener
 */
public class ASATableEditorHeaderEvent extends EventObject
{
    private int[]     _columnWidths;
    private int         _sortColumn;
    private boolean     _isAscending;
    
    /**
     * The sort fields keep their defaults here (column 0, not ascending); the width array is kept
     * by reference, not copied.
     */
    public ASATableEditorHeaderEvent(Object source, int[] columnWidths)
    {
        super(source);
        _columnWidths = columnWidths;
    }

    /**
     * The column widths stay null for a sorting event.
     */
    public ASATableEditorHeaderEvent(Object source, int sortColumn, boolean isAscending)
    {
        super(source);
        _sortColumn = sortColumn;
        _isAscending = isAscending;
    }

    public int[] getColumnWidths()
    {
        return _columnWidths;
    }

    public int getSortColumn()
    {
        return _sortColumn;
    }

    public boolean isAscending()
    {
        return _isAscending;
    }
}
