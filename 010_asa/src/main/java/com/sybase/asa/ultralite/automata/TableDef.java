/*
 * Creates a temporary table in the analyzer's schema from column and index definitions, under a
 * generated unique name. Only parseInit sets the table, so getTable returns null until it runs.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.Parser;
import com.sybase.asa.ultralite.schema.Schema;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Vector;

/**
 * A TableDef is used to describe columns and indices of intermediate
 * tables.
 *
 */
public class TableDef extends Parser.ParsedObject {

    private Table   _table;

    Table getTable() { return _table; }

    public void dump( OutputSupport.Unit unit, Vector seen )
    {
        if ( seen.contains( this ) ) return;
        seen.addElement( this );

        unit.outObj( this );
        unit.outNL();
        unit.pushDepth();
        
        unit.outLine( "_table[" + _table + "]" );
        unit.popDepth();
    }
    
    public void parseInit( Object[] args )
    {
        String prefix = (String) args[ 0 ];
        ColumnDef[] column_defs = (ColumnDef[]) args[ 1 ];
        IndexDef[] index_defs = (IndexDef[]) args[ 2 ];
        Analyzer analyzer = (Analyzer) args[ 3 ];

        if ( prefix == null ) prefix = "";
        // A null prefix becomes empty, so the name always starts with tmptbl_. For example, prefix
        // "sum" with unique number 12 gives tmptbl_sum_12.
        prefix = "tmptbl_" + prefix;

        int uid = OutputSupport.uniqueInt();
        String full_prefix = prefix == null ? ( "_" + uid ) : prefix + "_" + uid;

        Schema schema = analyzer._schema;
        Table table = new Table( schema, 0, full_prefix, null );

        // Keeps the table the schema returns rather than the local one passed in.
        _table = schema.addTempTable( table, column_defs, index_defs );
    }
}
