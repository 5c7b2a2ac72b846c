package com.sybase.asa;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * A tool bar button that stays pressed.
 */
public class ASAToolBarToggleButton extends JToggleButton
{
    public ASAToolBarToggleButton(Icon icon)
    {
        super(icon);
    }
}
