/*
 * Immutable record of a caret move in the table editor, holding the row and column of the cell
 * plus the underlying Swing CaretEvent, and handed to caret listeners.
 */
package com.sybase.asa.plugin;

import java.util.EventObject;

import javax.swing.event.CaretEvent;

/**
 * Event for changes to the caret position in the table editor.
 *
 * @see ASATableEditorCaretListener
 */
public class ASATableEditorCaretEvent extends EventObject
{
    private int _row;
    private int _column;
    /**
     * The wrapped Swing event, kept so listeners can read the caret's dot and mark.
     */
    private CaretEvent _caretEvent;
    
    public ASATableEditorCaretEvent(Object source, int row, int column, CaretEvent caretEvent)
    {
        super (source);
        _row   = row;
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

    public CaretEvent getCaretEvent()
    {
        return _caretEvent;
    }
}
