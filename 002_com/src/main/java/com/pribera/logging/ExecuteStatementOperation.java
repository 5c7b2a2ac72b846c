/*
 * Holds one directly executed statement with its connection and start time; the same SQL serves as
 * both getSQL and the displayed text.
 */
package com.pribera.logging;

/**
 * A statement the connection executed directly.
 */
class ExecuteStatementOperation extends Operation
{
	private final String _sql;

	ExecuteStatementOperation(int connectionId, long startTime, String sql)
	{
		super(connectionId, startTime);
		_sql = sql;
	}

	String getSQL()
	{
		return _sql;
	}

	String getTypeName()
	{
		return _bundle.get("OPERATION_EXECUTE_STATEMENT");
	}

	String getText()
	{
		return _sql;
	}
}
