package com.sybase.asa.QueryEditor;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the editor's column trees that knows whether its column is in the primary key.
 */
class QueryEditorMutableTreeNode extends DefaultMutableTreeNode
{
    private boolean _primaryKey;

    QueryEditorMutableTreeNode( Object userObject, boolean allowsChildren, boolean primaryKey )
    {
        super( userObject, allowsChildren );
        _primaryKey = primaryKey;
    }

    boolean isPrimaryKey()
    {
        return _primaryKey;
    }
}
