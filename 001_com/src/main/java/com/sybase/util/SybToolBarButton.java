package com.sybase.util;

import javax.swing.Icon;

/**
 * A toolbar push button: an icon, no focus.
 */
public class SybToolBarButton extends SybButton
{
    public SybToolBarButton(Icon icon)
    {
        super(icon);
        setFocusable(false);
    }
}
