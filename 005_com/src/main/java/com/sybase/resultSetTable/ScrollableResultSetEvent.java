package com.sybase.resultSetTable;

import java.util.EventObject;

/**
 * An event object passed to ScrollableResultSet event listeners when
 * exceptions occur.
 */
public class ScrollableResultSetEvent extends EventObject
{
	protected Exception _exception = null;

	/**
	 * Creates an event from the ScrollableResultSet side.
	 *
	 * @param rs The ScrollableResultSet instance
	 * @param e The exception raised
	 */
	public ScrollableResultSetEvent(ScrollableResultSet rs, Exception e)
	{
		// EventObject rejects a null source, so rs must not be null.
		super(rs);
		_exception = e;
	}

	/**
	 * Returns the Exception raised
	 */
	public Exception getException()
	{
		return _exception;
	}

	/**
	 * Returns the exception message (or event string if there is no Exception)
	 */
	public String toString()
	{
		// The exception may be null. Also, getLocalizedMessage can itself return null, and that
		// null is returned as is.
		String s = null;
		if (_exception != null) {
			s = _exception.getLocalizedMessage();
		}
		else {
			s = super.toString();
		}
		return s;
	}
}
