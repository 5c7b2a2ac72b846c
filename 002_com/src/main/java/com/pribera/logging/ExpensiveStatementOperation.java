package com.pribera.logging;

/**
 * A statement the server reported as expensive once it ended, with the time it took.
 */
class ExpensiveStatementOperation extends Operation
{
	private final long _statementHandle;
	private final String _sql;

	ExpensiveStatementOperation(int connectionId, long startTime, long statementHandle, String sql)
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
		return _bundle.get("OPERATION_EXPENSIVE_STATEMENT");
	}

	String getText()
	{
		return _sql;
	}
}
