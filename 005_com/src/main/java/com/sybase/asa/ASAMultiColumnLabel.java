package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyMultiColumnLabel;

/**
 * A label of several columns, one cell per icon or text.
 */
public class ASAMultiColumnLabel extends SQLAnyMultiColumnLabel
{
    public ASAMultiColumnLabel( Object[][] cells )
    {
        super( cells );
    }
}
