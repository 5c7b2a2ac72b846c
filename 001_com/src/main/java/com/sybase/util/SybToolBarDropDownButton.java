package com.sybase.util;

import javax.swing.Icon;

/**
 * A toolbar button with a drop down list of items: an icon, no focus.
 */
public class SybToolBarDropDownButton extends SybDropDownButton
{
    public SybToolBarDropDownButton(Icon icon, Object[] dropDownListData, Icon[] dropDownListIcons)
    {
        super(icon, dropDownListData, dropDownListIcons);
        setFocusable(false);
    }
}
