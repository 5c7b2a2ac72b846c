package com.sybase.resultSetTable;

import java.sql.Timestamp;

/**
 * Editor for TIMESTAMP values in the JDBC escape form yyyy-mm-dd hh:mm:ss[.f...].
 */
class TimestampCellEditor extends BaseCellEditor
{
	TimestampCellEditor()
	{
	}

	protected Object convertStringToCellValue(String str)
	{
		str = str.trim();
		try
		{
			return Timestamp.valueOf(str);
		}
		catch (IllegalArgumentException e)
		{
			// not in escape form; leave the text for the result set to convert
			return str;
		}
	}
}
