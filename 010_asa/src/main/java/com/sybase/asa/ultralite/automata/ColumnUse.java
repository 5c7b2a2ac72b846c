/*
 * Records one column reference inside a parsed statement: its table use, its column id and an
 * optional value to write. The column object is looked up from the id only when first needed. The
 * write value drives both the cursor setup code and the primary-key update check.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.Parser;
import com.sybase.asa.ultralite.schema.Column;
import com.sybase.asa.ultralite.schema.Index;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Vector;

public class ColumnUse extends Parser.ParsedObject {

    TableUse	_table_use;
    int		_column_id;
    Column	_column;
    Expr	_write;

    public ColumnUse(){
	super();
    }

    public ColumnUse(TableUse tuse, Column col){
	super();
	_table_use = tuse;
	// The id is stored next to the column so that id-based checks such as isUpdatingPrimaryKey
	// work the same whichever constructor was used.
	_column_id = col.getColumnId();
	_column = col;
    }

    public TableUse
    getTableUse()
    { return(_table_use); }

    Column
    getColumn(){
	Table	table;
	// parseInit stores only the id. The first call finds the column in the table and marks it
	// used; later calls return the cached column.
	if (_column == null){
	    table = _table_use.getTable();
	    _column = table.findColumn(_column_id);
	    _column.markUsed();
	}
	return(_column);
    }

    public void
    genInitColumn(OutputSupport.Unit unit, Query query){
	Expr	value = _write;
	// Columns with no write value produce no code.
	if (value != null){
	    //
	    // Generate code to fetch the value, then code to set it in
	    // the cursor column
	    //
	    Column col = this.getColumn();
	    Expr expr = col.getExprColumn(_table_use);
	    value.genCode(query);
	    expr.genCopyToSelf(query, value,
			       Expr.CopyIntoUnit.SIGNAL_SQL_ERROR);
	}
    }

    Expr
    getInitExpr()
    { return (_write); }

    public void
    dump(OutputSupport.Unit uw, Vector seen){
    }

    boolean
    isUpdatingPrimaryKey(Index.IndexColumn primary_key){
	if (_write == null){
	    return false;
	}
	int col_id = _column_id;
	Index.IndexColumn ic = primary_key;
	// Walks the linked key-column list and compares ids. An empty (null) list returns false.
	while (ic != null) {
	    Column c = ic.getColumn();
	    if (c.getColumnId() == col_id){
		return true;
	    }
	    ic = ic._next;
	}
	return false;
    }

    public void
    parseInit(Object[] ap)
    {
	TableUse tuse = (TableUse) ap[0];
	int col_id = ((Integer) ap[1]).intValue();
	Expr expr = (Expr) ap[2];
		
	_table_use = tuse;
	_column_id = col_id;
	_write = expr;
    }
}
