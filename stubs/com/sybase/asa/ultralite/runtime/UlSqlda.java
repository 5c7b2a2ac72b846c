package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's value list: the values and null flags of a row's
 * columns or of a cursor's input, temporary and output variables.
 */
public class UlSqlda {
    public UlValue[] _value;
    public boolean[] _null;
}
