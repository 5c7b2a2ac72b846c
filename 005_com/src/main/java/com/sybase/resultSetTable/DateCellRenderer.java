package com.sybase.resultSetTable;

import java.text.DateFormat;

/**
 * Implements a renderer for DATE column types.
 */
class DateCellRenderer extends BaseCellRenderer
{
	private static DateFormat _formatter = null;

	protected Object getDisplayValue(NullAwareTable table, Object value)
	{
		if (_formatter == null)
		{
			_formatter = DateFormat.getDateInstance();
		}

		Object text = null;
		try {
			text = _formatter.format(value);
		}
		catch(IllegalArgumentException e)
		{
			// the value cannot be formatted as a date; show it as is
			text = value;
		}
		return text;
	}
}
