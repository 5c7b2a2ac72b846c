package com.sybase.asa.QueryEditor;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the editor's column trees: tables with the table icon, columns with the column icon
 * or, for primary key columns, the key icon.
 */
class QueryEditorTreeCellRenderer extends DefaultTreeCellRenderer
{
    private static final javax.swing.ImageIcon PRIMARY_KEY_ICON = QueryEditorImageLoader.getImageIcon( "primary_key", 1001 );

    QueryEditorTreeCellRenderer( QueryEditor editor )
    {
    }

    public Component getTreeCellRendererComponent( JTree tree, Object value, boolean sel, boolean expanded,
                                                   boolean leaf, int row, boolean hasFocus )
    {
        super.getTreeCellRendererComponent( tree, value, sel, expanded, leaf, row, hasFocus );
        if ( value instanceof QueryEditorMutableTreeNode && ((QueryEditorMutableTreeNode)value).isPrimaryKey() ) {
            setIcon( PRIMARY_KEY_ICON );
        }
        return this;
    }

    void destroy()
    {
    }
}
