package com.sybase.treeTable;

import javax.swing.Icon;

/**
 * A node of a TreeTableModel that has its own icon in the tree column.
 */
public interface JTreeTableNode
{
	/** The icon shown before the node's name; null for the tree's default icon. */
	public Icon getIcon();
}
