package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's generic errors that generated code raises.
 */
public class UlRtGeneric {

    public static void columnCannotBeNull(UlStatement stmt) {
        throw new UnsupportedOperationException("stand-in");
    }
}
