package com.sybase.resultSetTable;

/**
 * The database operations of the grid a client is asked about when they fail.
 */
public enum Operation
{
    INSERT,
    UPDATE,
    DELETE,
    MULTIPLE_DELETE,
    SUBSEQUENT_MULTIPLE_DELETE,
    REFETCH_AFTER_INSERT,
    REFETCH_AFTER_UPDATE,
    REFETCH_LONG_VALUE
}
