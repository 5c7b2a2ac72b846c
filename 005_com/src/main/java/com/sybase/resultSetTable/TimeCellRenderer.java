package com.sybase.resultSetTable;

import java.text.DateFormat;

/**
 * Implements a renderer for TIME column types.
 */
class TimeCellRenderer extends BaseCellRenderer
{
	/**
	 * One formatter, using the default locale's time style, is shared by all renderers. DateFormat
	 * is not thread-safe, so this relies on rendering happening on one thread.
	 */
	private static DateFormat _formatter = null;

	protected Object getDisplayValue(NullAwareTable table, Object value)
	{
		if (_formatter == null)
		{
			// get the appropriate time formatter
			_formatter = DateFormat.getTimeInstance();
		}

		Object text = null;
		try {
			// DateFormat formats only Date and Number values. Anything else throws, and the raw
			// value is shown instead.
			text = _formatter.format(value);
		}
		catch(IllegalArgumentException e)
		{
			// the value cannot be formatted as a time; show it as is
			text = value;
		}
		return text;
	}
}
