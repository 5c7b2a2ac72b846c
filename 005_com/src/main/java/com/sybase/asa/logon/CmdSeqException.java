package com.sybase.asa.logon;

/**
 * A request to the database client library came out of sequence.
 */
public class CmdSeqException extends LogonException {

    public CmdSeqException() {
        super();
    }

    public CmdSeqException(String message) {
        super(message);
    }
}
