package com.sybase.util;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * A toolbar button that stays pressed: an icon, no focus.
 */
public class SybToolBarToggleButton extends JToggleButton
{
    public SybToolBarToggleButton(Icon icon)
    {
        super(icon);
        setFocusable(false);
    }
}
