/*
 * Reports a caret move inside a table cell editor. It carries the cell's row and column and wraps
 * the underlying Swing CaretEvent.
 */
package com.sybase.asa;

import java.util.EventObject;

import javax.swing.event.CaretEvent;

public class ASATableEditorCaretEvent extends EventObject
{
    private int _row;
    private int _column;
    private CaretEvent _caretEvent;


    public ASATableEditorCaretEvent(Object source, int row, int column, CaretEvent caretEvent)
    {
        super(source);
        _row = row;
        _column = column;
        _caretEvent = caretEvent;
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
     * Declared as Object, so callers must cast the result to CaretEvent.
     */
    public Object getCaretEvent()
    {
        return _caretEvent;
    }
}
