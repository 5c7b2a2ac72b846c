package com.sybase.resultSetTable;

/**
 * Marks a cell whose value is the column's declared default. The table shows it with its
 * default display string, and an insert leaves that column to the database.
 */
public class DefaultValue
{
	public DefaultValue()
	{
	}

	public String toString()
	{
		return "(DEFAULT)";
	}
}
