package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyEditor;

/**
 * The SQL editor of the property and wizard pages.
 */
public class ASAEditor extends SQLAnyEditor
{
    public ASAEditor()
    {
        super();
    }
}
