package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyTextArea;

/**
 * A text area of the property and wizard pages.
 */
public class ASATextArea extends SQLAnyTextArea
{
    public ASATextArea()
    {
        super();
    }
}
