/*
 * Carries the table's column widths. The getter returns the same array given to the constructor,
 * not a copy.
 */
package com.sybase.asa;

import java.util.EventObject;

public class ASATableEditorHeaderEvent extends EventObject
{
    private int[] _columnWidths;


    public ASATableEditorHeaderEvent(Object source, int[] columnWidths)
    {
        super(source);
        _columnWidths = columnWidths;
    }


    public int[] getColumnWidths()
    {
        return _columnWidths;
    }
}
