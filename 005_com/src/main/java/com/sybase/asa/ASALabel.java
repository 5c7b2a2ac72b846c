package com.sybase.asa;

import com.sybase.util.SybLabel;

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
}
