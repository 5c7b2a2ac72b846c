package com.sybase.asa.logon;

/**
 * The connection information gives no address for the database server.
 */
public class NoServerAddressException extends LogonException {

    public NoServerAddressException() {
        super(LogonResourcesBase.getBundle().get(LogonResourcesBase.ERR_NOT_ENOUGH_INFO_TO_CONNECT));
    }

    public NoServerAddressException(String message) {
        super(message);
    }
}
