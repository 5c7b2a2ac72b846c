package com.sybase.util;

/**
 * An error of a source control command; the code tells which (-14: the
 * command is not supported).
 */
class SCCException extends Exception {
    private int _code;

    SCCException(int code) {
        super("Source control error " + code);
        _code = code;
    }

    int getCode() {
        return _code;
    }
}
