package com.sybase.resultSetTable;

/**
 * How rows copied from a result set table are formatted as text.
 */
public class ClipboardFormat
{
	/** Put a line of column names first */
	public boolean copyWithHeader = false;

	/** Written between the values of a row */
	public String columnDelimiter = ",";

	/** Quote values of every type, not only strings */
	public boolean quoteAllValues = false;

	/** Write binary values as 0x... hex */
	public boolean formatBinaryAsHex = true;

	/** Longer values are cut to this length; 0 means no limit */
	public int maxValueLength = 0;

	/** Written around quoted values */
	public String quoteString = "'";

	/** Starts the escape of a non-printable character */
	public char escapeChar = '\\';

	public ClipboardFormat()
	{
	}
}
