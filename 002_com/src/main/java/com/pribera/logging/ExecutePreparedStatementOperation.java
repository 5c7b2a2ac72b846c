package com.pribera.logging;

/**
 * An execution of a statement the connection prepared earlier under a handle.
 */
class ExecutePreparedStatementOperation extends Operation
{
	private final long _statementHandle;
	private final String _sql;

	/**
	 * @param sql The prepared statement's SQL, or <code>null</code> if the log
	 * holds no PREPARE for the handle.
	 */
	ExecutePreparedStatementOperation(int connectionId, long startTime, long statementHandle, String sql)
	{
		super(connectionId, startTime);
		_statementHandle = statementHandle;
		_sql = sql;
	}

	long getStatementHandle()
	{
		return _statementHandle;
	}

	String getSQL()
	{
		return _sql;
	}

	String getTypeName()
	{
		return _bundle.get("OPERATION_EXECUTE_PREPARED_STATEMENT");
	}

	String getText()
	{
		return _sql;
	}
}
