/*
 * Carries one value change in the table editor: the row and column of the changed cell and its new
 * value, passed to change listeners.
 */
package com.sybase.asa.plugin;

import java.util.EventObject;

/**
 * Event for value changes in the table editor.
 *
 * @see ASATableEditorChangeListener
 */
public class ASATableEditorChangeEvent extends EventObject
{
    private int _row;
    private int _column;
    /**
     * Stored as passed, with no check or copy, and returned by getValue.
     */
    private Object _newValue;
    
    public ASATableEditorChangeEvent(Object source, int row, int column, Object newValue)
    {
        super(source);
        _row   = row;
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

    public Object getValue()
    {
        return _newValue;
    }
}
