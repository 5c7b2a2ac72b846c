package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's table: a generated table class gives its name,
 * column domains, indexes and row layout.
 */
public abstract class Table {
    public UlIndex[] _index;
    public UlDomain[] _domains;
    protected byte[] _nullable;
    protected byte[] _indexed;
    protected byte[] _prime_key;
    protected int _max_how_many;
    protected short[] _row_order;
    protected int _blob_count;

    protected Table(UlDatabase db, String name, UlDomain[] domains) {
        _domains = domains;
    }
}
