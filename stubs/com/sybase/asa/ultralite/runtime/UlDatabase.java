package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's database: a generated database class sets its
 * options and collation and fills its tables. The stand-in has no engine to start.
 */
public abstract class UlDatabase {
    public Table[] _table;
    public String[] _options;
    public Collation _collation;

    protected void initialize(int tables) {
        throw new UnsupportedOperationException("stand-in");
    }
}
