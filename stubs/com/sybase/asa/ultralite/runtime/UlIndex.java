package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's index: a generated index class gives its flags
 * (UlDefn.ULI_*), its number of key columns and how two rows compare.
 */
public abstract class UlIndex {

    protected UlIndex(Table table, int flags, short howMany) {
    }

    protected abstract byte compare(Collation coll, ExpandedRow r1, ExpandedRow r2, int how_many);
}
