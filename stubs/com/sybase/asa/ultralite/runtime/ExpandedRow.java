package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's row of a table, its column values and null flags.
 */
public class ExpandedRow {
    public Table _table;
    public UlSqlda _column;
}
