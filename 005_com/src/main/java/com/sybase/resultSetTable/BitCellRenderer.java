package com.sybase.resultSetTable;

/**
 * Implements a renderer for BIT column types: shows 1 or 0.
 */
class BitCellRenderer extends BaseCellRenderer
{
	protected Object getDisplayValue(NullAwareTable table, Object value)
	{
		if (value instanceof Boolean)
		{
			return ((Boolean)value).booleanValue() ? "1" : "0";
		}
		return value;
	}
}
