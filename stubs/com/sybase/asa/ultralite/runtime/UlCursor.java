package com.sybase.asa.ultralite.runtime;

/**
 * Stands in for the UltraLite Java runtime's cursor, the result set of a generated query: its
 * variables, table uses and the fetch state generated code keeps in it.
 */
public abstract class UlCursor implements java.sql.ResultSet {
    public UlSqlda _sqlda_in;
    public UlSqlda _sqlda_tmp;
    public UlSqlda _sqlda_out;
    public TableUse[] _use;
    public int _count;
    public byte _direction;
    public boolean _found;
    public int[] _state;
    public boolean[] _flag_var;

    public void fetchBegin(boolean absolute, int offset) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void fetchEnd() {
        throw new UnsupportedOperationException("stand-in");
    }
}
