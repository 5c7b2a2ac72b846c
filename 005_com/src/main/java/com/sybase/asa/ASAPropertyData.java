package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyPropertyData;

/**
 * The value of a cell of an ASAPropertyList and how it is edited.
 */
public class ASAPropertyData extends SQLAnyPropertyData
{
    public ASAPropertyData(String value)
    {
        super(value);
    }

    public ASAPropertyData(int type, Object value)
    {
        super(type, value);
    }

    public ASAPropertyData(int type, Object value, Object[] options)
    {
        super(type, value, options);
    }
}
