package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyTreeNode;

/**
 * A node of an ASATree.
 */
public class ASATreeNode extends SQLAnyTreeNode
{
    public ASATreeNode( Object item, boolean allowsChildren )
    {
        super( item, allowsChildren );
    }
}
