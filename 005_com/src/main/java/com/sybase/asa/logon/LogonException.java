package com.sybase.asa.logon;

/**
 * Base of the errors raised while connecting to a database.
 */
public class LogonException extends Exception {

    public LogonException() {
        super();
    }

    public LogonException(String message) {
        super(message);
    }
}
