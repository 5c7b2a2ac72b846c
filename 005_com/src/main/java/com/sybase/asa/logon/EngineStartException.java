package com.sybase.asa.logon;

/**
 * The database server could not be found or started.
 */
public class EngineStartException extends LogonException {

    public EngineStartException() {
        super();
    }

    public EngineStartException(String message) {
        super(message);
    }
}
