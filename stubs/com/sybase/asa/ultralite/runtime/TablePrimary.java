package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's permanent table, the class generated table classes
 * extend.
 */
public abstract class TablePrimary extends Table {

    protected TablePrimary(UlDatabase db, String name, UlDomain[] domains) {
        super(db, name, domains);
    }
}
