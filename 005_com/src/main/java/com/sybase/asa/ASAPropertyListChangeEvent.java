package com.sybase.asa;

import java.util.EventObject;

/**
 * Tells that the value being edited in a cell of an ASAPropertyList changed.
 */
public class ASAPropertyListChangeEvent extends EventObject
{
    private int _row;
    private int _column;
    private Object _value;

    public ASAPropertyListChangeEvent( ASAPropertyList source, int row, int column, Object value )
    {
        super( source );
        _row = row;
        _column = column;
        _value = value;
    }

    public int getRow()
    {
        return _row;
    }

    public int getColumn()
    {
        return _column;
    }

    public Object getValue()
    {
        return _value;
    }
}
