package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's value. The operations generated code calls on a
 * value class (UlInteger.cast, UlChar.compare, ...) are declared here once for all of them.
 */
public abstract class UlValue {

    public void assign(UlValue value, UlDomain domain) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void cast(UlDomain domain, UlValue result, UlValue value) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void copy(UlDomain domain, UlValue result, UlValue value) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static byte compare(UlValue v1, UlValue v2) {
        throw new UnsupportedOperationException("stand-in");
    }

    public static void fromDb(UlDomain domain, UlValue result, UlValue value) {
        throw new UnsupportedOperationException("stand-in");
    }

    /** Returns whether the result is null. */
    public static boolean fromDb(UlDomain domain, UlValue result, UlValue value, boolean isNull) {
        throw new UnsupportedOperationException("stand-in");
    }
}
