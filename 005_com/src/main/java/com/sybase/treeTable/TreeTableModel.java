package com.sybase.treeTable;

import javax.swing.tree.TreeModel;

/**
 * The model of a JTreeTable: a tree whose nodes have a value in each
 * column. The column of class TreeTableModel shows the tree itself.
 */
public interface TreeTableModel extends TreeModel
{
	public int getColumnCount();

	public String getColumnName(int column);

	public Class getColumnClass(int column);

	/** The value of the node in the column. */
	public Object getValueAt(Object node, int column);

	public boolean isCellEditable(Object node, int column);

	public void setValueAt(Object value, Object node, int column);
}
