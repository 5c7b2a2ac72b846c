package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's domain (a data type with its length and scale),
 * which generated code allocates once and makes values of.
 */
public class UlDomain {

    public static UlDomain alloc(int id, int... size) {
        return new UlDomain();
    }

    public UlValue create() {
        throw new UnsupportedOperationException("stand-in");
    }

    public void destroy(UlValue value) {
        throw new UnsupportedOperationException("stand-in");
    }
}
