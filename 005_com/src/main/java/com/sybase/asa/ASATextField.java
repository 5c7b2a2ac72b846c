package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyTextField;

/**
 * A text field of the property and wizard pages.
 */
public class ASATextField extends SQLAnyTextField
{
    public ASATextField()
    {
        super();
    }

    public ASATextField(int columns)
    {
        super(columns);
    }
}
