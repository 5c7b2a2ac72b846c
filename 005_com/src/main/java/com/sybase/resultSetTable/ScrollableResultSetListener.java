package com.sybase.resultSetTable;

import java.util.EventListener;

/**
 * Listener for exceptions raised by a ScrollableResultSet.
 */
public interface ScrollableResultSetListener extends EventListener
{
	/**
	 * Called when the result set raised an exception.
	 */
	public void exception(ScrollableResultSetEvent e);
}
