package com.sybase.sqlanywhere.util;

import java.util.EventListener;

/**
 * EventListener implementation for listening for SQL-related events.
 */
public interface SQLListener extends EventListener {

    /**
     * Called to notify the listener of a traced SQL statement.
     *
     * @param   sqlStatement    SQL statement that has been traced
     * @param   params          parameters provided for the statement
     * @param   isParameterized true = the statement has been parameterized;
     *                          false = the statement is not parameterized
     * @param   isEcho          echo flag for the traced statement
     */
    void traceSQL(String sqlStatement, String[] params, boolean isParameterized,
            boolean isEcho);

    /**
     * This method is called to notify the listener that SQL statement tracing
     * should be stopped.
     */
    void onStopTracing();
}
