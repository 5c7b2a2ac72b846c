/*
 * Reports that a table cell has a new value. It records the row, the column and the value given at
 * construction, and the getters return them unchanged.
 */
package com.sybase.asa;

import java.util.EventObject;

public class ASATableEditorChangeEvent extends EventObject
{
    private int _row;
    private int _column;
    private Object _newValue;


    public ASATableEditorChangeEvent(Object source, int row, int column, Object newValue)
    {
        super(source);
        _row = row;
        _column = column;
        _newValue = newValue;
    }


    public int getRow()
    {
        return _row;
    }


    public int getColumn()
    {
        return _column;
    }


    /**
     * Returns the new value exactly as passed in, possibly null.
     */
    public Object getValue()
    {
        return _newValue;
    }
}
