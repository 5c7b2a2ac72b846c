/*
 * Carries one table notification to listeners. Besides the source table it holds, depending on the
 * constructor, a notification id from the constants below, a row, a column, an exception or the
 * SQL text that was run. Fields a constructor does not set keep their Java defaults, so getRow,
 * getNotificationId and getSQL must be read with the constructor in mind.
 */
package com.sybase.resultSetTable;

import java.util.EventObject;

public class ResultSetTableEvent extends EventObject
{
    /**
     * Notification ids, compared against getNotificationId.
     */
    public static final int COPY = 0;
    public static final int EDIT = 1;
    public static final int INSERT = 2;
    public static final int DELETE = 3;
    public static final int UPDATE = 4;
    public static final int CANCEL = 5;
    public static final int CANCELLED = 6;
    public static final int RESULT_SET_CACHED = 7;
    public static final int FETCH_BLOCK_STARTED = 8;
    public static final int FETCH_BLOCK_ENDED = 9;
    public static final int FETCHING_INTERRUPTED = 10;
    public static final int REFETCH_REQUIRED = 11;
    public static final int SQL_EXECUTED = 12;
    public static final int SORT_COLUMN = 13;

    protected Exception _exception;
    protected int _row;
    protected int _column;
    protected int _notificationId;
    protected String _sql;

    /**
     * _notificationId is not set here and stays 0, the same value as COPY.
     */
    public ResultSetTableEvent(ResultSetTable source)
    {
        super(source);
        _exception = null;
        _row = -1;
        _column = 0;
    }

    public ResultSetTableEvent(ResultSetTable source, Exception ex)
    {
        super(source);
        _exception = ex;
        _row = -1;
        _notificationId = -1;
        _column = 0;
    }

    public ResultSetTableEvent(ResultSetTable source, int row)
    {
        super(source);
        _exception = null;
        _row = row;
        _notificationId = -1;
        _column = 0;
    }

    /**
     * _exception stays null here, so toString falls back to the EventObject text.
     */
    public ResultSetTableEvent(ResultSetTable source, int notificationId, int row)
    {
        super(source);
        _notificationId = notificationId;
        _row = row;
        _column = 0;
    }

    /**
     * The row stays 0 here, not -1 as in the constructors that are given no row.
     */
    public ResultSetTableEvent(ResultSetTable source, String sql)
    {
        super(source);
        _notificationId = SQL_EXECUTED;
        _sql = sql;
        _column = 0;
    }

    public ResultSetTableEvent(ResultSetTable source, int notificationId, int row, int column)
    {
        super(source);
        _notificationId = notificationId;
        _row = row;
        _column = column;
    }

    public String getSQL()
    {
        return _sql;
    }

    public Exception getException()
    {
        return _exception;
    }

    public int getRow()
    {
        return _row;
    }

    public int getColumn()
    {
        return _column;
    }

    public int getNotificationId()
    {
        return _notificationId;
    }

    /**
     * Shows the exception's localized message when there is one; otherwise it shows EventObject's
     * class name and source.
     */
    public String toString()
    {
        if (_exception != null)
        {
            return _exception.getLocalizedMessage();
        }
        else
        {
            return super.toString();
        }
    }
}
