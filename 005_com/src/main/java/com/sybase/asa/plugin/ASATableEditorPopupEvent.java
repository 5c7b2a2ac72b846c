/*
 * Describes a popup menu request in the table editor: the row and column under the request, and
 * the mouse event that triggered it.
 */
package com.sybase.asa.plugin;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * Event for popup menu requests in the table editor.
 *
 * @see ASATableEditorPopupListener
 */
public class ASATableEditorPopupEvent extends EventObject
{
    private int _row;
    private int _column;
    /**
     * Kept so listeners can place the menu using the mouse event's component and position.
     */
    private MouseEvent _mouseEvent;
    
    public ASATableEditorPopupEvent(Object source, int row, int column, MouseEvent mouseEvent)
    {
        super (source);
        _row   = row;
        _column = column;
        _mouseEvent = mouseEvent;
    }

    public int getRow()
    {
        return _row;
    }

    public int getColumn()
    {
        return _column;
    }

    public MouseEvent getMouseEvent()
    {
        return _mouseEvent;
    }
}
