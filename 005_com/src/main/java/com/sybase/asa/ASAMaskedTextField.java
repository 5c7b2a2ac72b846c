package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;

/**
 * A text field whose input follows a mask.
 */
public class ASAMaskedTextField extends SQLAnyMaskedTextField
{
    public ASAMaskedTextField(String mask)
    {
        super(mask);
    }
}
