package com.sybase.central.viewer;

/**
 * Debugging output of the viewer, written to the error stream.
 */
class DbgScj {

    // Prints a message about an unexpected state
    static void printlnEx(String message) {
        System.err.println(message);
    }
}
