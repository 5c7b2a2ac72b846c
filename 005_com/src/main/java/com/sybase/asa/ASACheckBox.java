package com.sybase.asa;

import com.sybase.util.SybCheckBox;

/**
 * A check box of the property and wizard pages.
 */
public class ASACheckBox extends SybCheckBox
{
    public ASACheckBox()
    {
        super();
    }

    public ASACheckBox(String text)
    {
        super(text);
    }
}
