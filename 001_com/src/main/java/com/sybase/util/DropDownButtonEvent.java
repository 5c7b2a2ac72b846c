package com.sybase.util;

import java.util.EventObject;

/**
 * Event of a SybDropDownButton: its menu is opening, or one of its items
 * was clicked.
 */
public class DropDownButtonEvent extends EventObject
{
    private int _index;

    /** the drop down menu is opening */
    public DropDownButtonEvent(Object source)
    {
        this(source, -1);
    }

    /** the item at the index was clicked */
    public DropDownButtonEvent(Object source, int index)
    {
        super(source);
        _index = index;
    }

    /** the index of the clicked item; -1 for an opening menu */
    public int getIndex()
    {
        return _index;
    }
}
