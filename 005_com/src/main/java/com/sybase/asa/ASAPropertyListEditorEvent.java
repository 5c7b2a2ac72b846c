package com.sybase.asa;

import java.util.EventObject;

/**
 * Tells that editing a cell of an ASAPropertyList stopped or was canceled.
 */
public class ASAPropertyListEditorEvent extends EventObject
{
    private int _row;
    private int _column;

    public ASAPropertyListEditorEvent( ASAPropertyList source, int row, int column )
    {
        super( source );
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
