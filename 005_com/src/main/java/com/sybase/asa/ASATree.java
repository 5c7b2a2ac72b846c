package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyTree;

/**
 * A tree of the property and wizard pages.
 */
public class ASATree extends SQLAnyTree
{
    public ASATree()
    {
        super();
    }
}
