package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyList;

/**
 * A list of the property and wizard pages.
 */
public class ASAList extends SQLAnyList
{
    public ASAList()
    {
        super();
    }
}
