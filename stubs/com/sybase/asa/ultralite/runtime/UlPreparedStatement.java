package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's prepared statement, the class a generated statement
 * extends: it opens a cursor on the statement's table uses and ends it. The stand-in runs none.
 */
public abstract class UlPreparedStatement extends UlStatement implements UlDefn {

    protected UlPreparedStatement(UlConnection con, UlDomain[] domainsIn) {
    }

    protected UlCursor openBegin(UlDomain[] out, UlDomain[] temp, int states, int uses, String[] columns,
            String[] tables) {
        throw new UnsupportedOperationException("stand-in");
    }

    protected void openEnd(UlCursor c) {
        throw new UnsupportedOperationException("stand-in");
    }

    protected UlCursor executeBegin(UlDomain[] out, UlDomain[] temp, int states, int uses, String[] columns,
            String[] tables) {
        throw new UnsupportedOperationException("stand-in");
    }

    protected void executeEnd(UlCursor c, boolean found) {
        throw new UnsupportedOperationException("stand-in");
    }
}
