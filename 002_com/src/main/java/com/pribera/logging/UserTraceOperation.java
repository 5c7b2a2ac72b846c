package com.pribera.logging;

/**
 * A message a connection wrote into the log; it takes no time.
 */
class UserTraceOperation extends Operation
{
	private final String _message;

	UserTraceOperation(int connectionId, long time, int severity, String message)
	{
		super(connectionId, time);
		setEndTime(time);
		setSeverity(severity);
		_message = message;
	}

	String getTypeName()
	{
		return _bundle.get("OPERATION_USER_TRACE");
	}

	String getText()
	{
		return _message;
	}
}
