package com.sybase.asa;

import com.sybase.util.SybRadioButton;

/**
 * A radio button of the property and wizard pages.
 */
public class ASARadioButton extends SybRadioButton
{
    public ASARadioButton()
    {
        super();
    }

    public ASARadioButton(String text)
    {
        super(text);
    }
}
