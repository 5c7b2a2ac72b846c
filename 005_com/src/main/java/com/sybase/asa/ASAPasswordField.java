package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyPasswordField;

/**
 * A password field of the property and wizard pages.
 */
public class ASAPasswordField extends SQLAnyPasswordField
{
    public ASAPasswordField()
    {
        super();
    }
}
