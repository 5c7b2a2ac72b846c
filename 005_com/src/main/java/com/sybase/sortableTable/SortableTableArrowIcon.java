package com.sybase.sortableTable;

import com.sybase.resultSetTable.NullAwareTableArrowIcon;

import javax.swing.Icon;

/**
 * The arrows a sortable table's header shows by its sort column: the ones
 * of the result set table.
 */
public class SortableTableArrowIcon
{
    public static final Icon ICON_ASCENDING = NullAwareTableArrowIcon.ICON_ASCENDING;
    public static final Icon ICON_DESCENDING = NullAwareTableArrowIcon.ICON_DESCENDING;

    private SortableTableArrowIcon() {}
}
