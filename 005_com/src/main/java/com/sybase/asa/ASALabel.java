package com.sybase.asa;

import com.sybase.util.SybLabel;

import javax.swing.Icon;

/**
 * A label of the property and wizard pages.
 */
public class ASALabel extends SybLabel
{
    public ASALabel()
    {
        super();
    }

    public ASALabel(String text)
    {
        super(text);
    }

    public ASALabel(Icon icon)
    {
        super(icon);
    }
}
