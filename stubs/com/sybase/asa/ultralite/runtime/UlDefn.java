package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the constants of the UltraLite Java runtime that generated database classes
 * (com.sybase.asa.ultralite.GenJava) name: index flags, scan directions and null results.
 */
public interface UlDefn {
    int ULI_NO_FLAG = 0;
    int ULI_UNIQUE_INDEX = 1;
    int ULI_UNIQUE_KEY = 2;
    int ULI_FOREIGN = 4;
    int ULI_NULLABLE = 8;
    byte UL_FORWARD = 1;
    byte UL_BACKWARD = -1;
    int UL_QS_IMPOSSIBLE = -1;
    int UL_NO_NULLS = 0;
}
