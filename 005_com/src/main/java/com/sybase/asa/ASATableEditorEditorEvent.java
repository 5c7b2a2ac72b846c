/*
 * Identifies the row and column of a cell whose editing ended. The listener method that receives
 * it tells whether editing stopped or was canceled.
 */
package com.sybase.asa;

import java.util.EventObject;

public class ASATableEditorEditorEvent extends EventObject
{
    private int _row;
    private int _column;


    public ASATableEditorEditorEvent(Object source, int row, int column)
    {
        super(source);
        _row = row;
        _column = column;
    }


    public int getRow()
    {
        return _row;
    }


    public int getColumn()
    {
        return _column;
    }
}
