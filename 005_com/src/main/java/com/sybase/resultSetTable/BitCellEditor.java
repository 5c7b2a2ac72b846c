/*
 * Turns a Boolean cell into "1" or "0" for editing, and typed text back into a Boolean.
 */
package com.sybase.resultSetTable;

import java.util.Vector;

/**
 * Editor for BIT values: offers 1 and 0 and returns a Boolean.
 */
class BitCellEditor extends BaseCellEditor
{
	BitCellEditor()
	{
	}

	protected Vector<Object> getComboBoxItems()
	{
		Vector<Object> items = new Vector<Object>();
		items.add("1");
		items.add("0");
		return items;
	}

	protected String convertCellValueToString(Object value)
	{
		if (value instanceof Boolean)
		{
			return ((Boolean)value).booleanValue() ? "1" : "0";
		}
		return value.toString();
	}

	protected Object convertStringToCellValue(String str)
	{
		str = str.trim();
		// After trimming, only "1" or "true" in any case gives TRUE; any other text, even empty
		// text, gives FALSE.
		return Boolean.valueOf(str.equals("1") || str.equalsIgnoreCase("true"));
	}
}
