package com.sybase.asa.common.event;

import java.util.EventObject;

/**
 * Tells that a viewer met an error while it talked to the database.
 */
public class DatabaseErrorEvent extends EventObject
{
    private Exception _exception;

    public DatabaseErrorEvent(Object source, Exception exception)
    {
        super(source);
        _exception = exception;
    }

    /** the error */
    public Exception getException()
    {
        return _exception;
    }
}
