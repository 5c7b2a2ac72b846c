package com.sybase.asa.plugin;

import java.util.EventObject;

/**
 * Event for cell editing in the table editor.
 *
 * @see ASATableEditorEditorListener
 */
public class ASATableEditorEditorEvent extends EventObject
{
    private int _row;
    private int _column;
    
    /**
     * Only the cell position is carried; which listener method is called tells whether editing
     * started, stopped or was cancelled.
     */
    public ASATableEditorEditorEvent(Object source, int row, int column)
    {
        super(source);
        _row   = row;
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
