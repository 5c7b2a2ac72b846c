package com.sybase.asa;

/**
 * Listens to traced SQL statements.
 */
public interface SQLListener {
    /**
     * Invoked when an SQL statement is traced.
     */
    void traceSQL(String sql, String[] values, boolean prepared, boolean genKVpairs);

    /**
     * Invoked when tracing stops.
     */
    void onStopTracing();
}
