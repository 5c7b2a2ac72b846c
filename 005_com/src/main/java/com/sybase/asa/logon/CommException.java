package com.sybase.asa.logon;

/**
 * The database client library could not communicate with the server.
 */
public class CommException extends LogonException {

    public CommException() {
        super();
    }

    public CommException(String message) {
        super(message);
    }
}
