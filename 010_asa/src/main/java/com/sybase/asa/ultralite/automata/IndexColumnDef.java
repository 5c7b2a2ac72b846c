/*
 * Wraps one parsed index column: parseInit builds an Index.IndexColumn from a column definition, a
 * sort direction and an optional partition column, and makeList links several of them.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Parser;
import com.sybase.asa.ultralite.schema.Column;
import com.sybase.asa.ultralite.schema.Index;

public class IndexColumnDef extends Parser.ParsedObject
{
    //---- MEMBERS ----
    private Index.IndexColumn _index_col;

    //---- STATIC METHOD ----
    // Link the index columns into a list in the given order and
    // return its head
    static Index.IndexColumn makeList(IndexColumnDef[] index_cols)
    {
        Index.IndexColumn idx_col = null;
        int i = index_cols.length;

        // Walking from the last element down, each addIndexColumn receives the result for the
        // element after it, starting from null; for [A, B, C] the calls are C with null, B with
        // C's result, then A with B's result. An empty array returns null.
        while(i-- > 0)
            idx_col = index_cols[i]._index_col.addIndexColumn(idx_col);

        return idx_col;
    }

    //---- GET METHOD ----
    Index.IndexColumn getIndexColumn() { return _index_col; }

    //---- INIT ----
    //
    public void parseInit(Object[] initargs)
    {
        ColumnDef col_def   = (ColumnDef)initargs[0];
        boolean   ascending =     (boolean)(Boolean)initargs[1];
        ColumnDef partition_col_def = (ColumnDef)initargs[2];
        Column def = col_def.getColumn();
        Column partition_def = null;
        if(partition_col_def != null)
            partition_def = partition_col_def.getColumn();
        _index_col = new Index.IndexColumn(def, ascending, partition_def);
    }
}
