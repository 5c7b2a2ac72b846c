package com.sybase.asa;

import com.sybase.util.SybButton;

/**
 * A push button of the property and wizard pages.
 */
public class ASAButton extends SybButton
{
    public ASAButton(String text)
    {
        super(text);
    }
}
