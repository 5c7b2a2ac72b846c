package com.sybase.resultSetTable;

/**
 * Thrown by ScrollableResultSet when the heap is too low to cache another row.
 */
public class OutOfMemoryException extends Exception
{
	public OutOfMemoryException()
	{
		super("Not enough memory to cache more rows");
	}
}
