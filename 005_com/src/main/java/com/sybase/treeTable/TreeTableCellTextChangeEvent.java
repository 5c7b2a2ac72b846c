package com.sybase.treeTable;

/**
 * Tells of the text typed into a cell of a JTreeTable.
 */
public class TreeTableCellTextChangeEvent extends TreeTableEditorEvent
{
	private Object _value;

	public TreeTableCellTextChangeEvent(Object source, int row, int column, Object value)
	{
		super(source, row, column);
		_value = value;
	}

	/** The text of the cell. */
	public Object getValue()
	{
		return _value;
	}
}
