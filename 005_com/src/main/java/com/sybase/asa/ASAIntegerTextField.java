package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;

/**
 * A text field that takes digits only.
 */
public class ASAIntegerTextField extends SQLAnyIntegerTextField
{
    public ASAIntegerTextField()
    {
        super();
    }
}
