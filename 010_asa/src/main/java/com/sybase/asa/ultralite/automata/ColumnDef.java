package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Parser;
import com.sybase.asa.ultralite.schema.Column;

public class ColumnDef extends Parser.ParsedObject {

    // Column built from the parsed definition
    private Column _column;

    /**
     * Walks from the last definition to the first, handing each result to the previous column's
     * addColumn. Returns null for an empty array, otherwise what clist[0]'s addColumn returns.
     */
    static public Column
    makeList(ColumnDef[] clist){
	Column	col;
	int	 len = clist.length;
	col = null;
	for (int i = 0 ;  i < len ; i++){
	    col = clist[len - i - 1]._column.addColumn(col);
	}
	return(col);
    }

    public Column
    getColumn()
    { return(_column); }

    public void
    parseInit(Object[] ap){
	
	String		column_name;
	Expr		cdef_expr;	// column expression
	DomainUse	cdef_stor;	// column storage
	boolean		cdef_not_null;  // TRUE if column cannot be null
	boolean		cdef_default;	// TRUE if column has a default value

	// Expected layout: name, expression, storage, not-null flag, default flag; null Booleans throw
	// on unboxing.
	column_name	= (String) ap[0];
	cdef_expr	= (Expr) ap[1];
	cdef_stor	= (DomainUse) ap[2];
	cdef_not_null	= ((Boolean) ap[3]).booleanValue();
	cdef_default	= ((Boolean)ap[4]).booleanValue();

	_column = new Column(column_name, cdef_expr, cdef_stor, cdef_not_null, 
			    cdef_default);
    }
}
