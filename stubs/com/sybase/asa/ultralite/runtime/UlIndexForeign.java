package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's foreign key index, which a generated class ties to
 * the primary index of the table it refers to.
 */
public abstract class UlIndexForeign extends UlIndex {

    protected UlIndexForeign(Table table, int flags, short howMany) {
        super(table, flags, howMany);
    }

    protected void initialize(UlDatabase db, UlIndex primary) {
        throw new UnsupportedOperationException("stand-in");
    }
}
