package com.sybase.treeTable;

import java.util.EventObject;

/**
 * Tells of the editing of a cell of a JTreeTable.
 */
public class TreeTableEditorEvent extends EventObject
{
	private int _row;
	private int _column;

	public TreeTableEditorEvent(Object source, int row, int column)
	{
		super(source);
		_row = row;
		_column = column;
	}

	public int getRow()
	{
		return _row;
	}

	public int getColumn()
	{
		return _column;
	}
}
