package com.sybase.util;

import java.util.EventListener;

/**
 * Told of the events of a SybDropDownButton.
 */
public interface DropDownButtonListener extends EventListener
{
    /** the drop down menu is about to open */
    public void dropDownOpening(DropDownButtonEvent e);

    /** an item of the drop down menu was clicked */
    public void dropDownItemClicked(DropDownButtonEvent e);
}
