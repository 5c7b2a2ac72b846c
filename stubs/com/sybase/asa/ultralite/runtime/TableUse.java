package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's use of a table in a statement: a scan over one of
 * its indexes and the current row.
 */
public class TableUse {
    public ExpandedRow _row;

    public void initialize(int table, int index, byte direction, int stateIndex, int nextState) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void start(byte direction) {
        throw new UnsupportedOperationException("stand-in");
    }

    public boolean next(byte direction) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void insert() {
        throw new UnsupportedOperationException("stand-in");
    }

    public void update() {
        throw new UnsupportedOperationException("stand-in");
    }

    public void delete() {
        throw new UnsupportedOperationException("stand-in");
    }

    public void fini() {
        throw new UnsupportedOperationException("stand-in");
    }
}
