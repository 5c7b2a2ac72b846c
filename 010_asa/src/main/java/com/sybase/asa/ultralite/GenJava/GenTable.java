/*
 * Emits Java source text for UltraLite table definitions through a Unit output stream. genTableDef
 * drives the work: for each index and foreign key marked for output it writes a nested class whose
 * constructor passes index flags and HOW_MANY to its base, and calls genIndex or genForeignKey for
 * the compare method (plus, for foreign keys, the row copy and initialize methods). It then writes
 * the _Idx constants and a table constructor that builds the _index array and per-column bit
 * masks. defRow writes the row's domain array, ROW_ORDER and column id constants, and sets each
 * column's _usage_order, which ROW_ORDER reads. The helpers write expressions of the form
 * r._column._value[Table.col] and ._null[...], and the methods marked virtual have defaults here.
 */
package com.sybase.asa.ultralite.GenJava;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport.Unit;
import com.sybase.asa.ultralite.automata.TableUse;
import com.sybase.asa.ultralite.schema.Column;
import com.sybase.asa.ultralite.schema.ForeignKey;
import com.sybase.asa.ultralite.schema.Index;
import com.sybase.asa.ultralite.schema.Index.IndexColumn;
import com.sybase.asa.ultralite.schema.KeyInfo;
import com.sybase.asa.ultralite.schema.Table;

public abstract class GenTable extends Gen {
    
    // returns false if no column comparison was generated
    public /* virtual */ boolean genColumnCompares( Unit fn, KeyInfo index ) {
        // Walks the index columns in key order, stopping at the first unused column, and emits one
        // comparison per column into v. Before each comparison after the first it emits a return
        // when v is nonzero, so the first differing column decides the result. Example: an index
        // on (a, b) where a is an early exit emits the compare for a, then 'if( v != 0 ) return
        // v;', '--how_many;', 'if( how_many <= 0 ) return v;', then the compare for b.
        Column highest_column_order = null;
        IndexColumn col = index.getIndexColumns();
        // When no column in the list is an early exit, the how_many countdown is left out of the
        // generated code entirely.
        boolean gen_early_exits = IndexColumn.anyEarlyExits( col );
        IndexColumn last_index_col = null;
        for( ; col != null; col = col._next ) {
            Column column = col.getColumn();
            if( !column.isUsed() ) break;
            if( last_index_col != null ) {
                fn.outLine("if( v != 0 ) return v;");
                if( gen_early_exits ) {
                    fn.outLine("--how_many;");
                    // The test looks at the previous column, so the early exit takes effect only
                    // after that column's comparison has been made and counted.
                    if( last_index_col.isEarlyExit() ) {
                        fn.outLine("if( how_many <= 0 ) return v;");
                    }
                }
            }
            genColumnCmp( column, fn, col.isAscending(), column );
            last_index_col = col;
            // Threads the running result through getMaxStorageIndex on each compared column; the
            // test after the loop decides the return value from it.
            highest_column_order = column.getMaxStorageIndex( highest_column_order);
        }
        if( highest_column_order != null ) {
            // the table def needs to know about the greatest column index
            highest_column_order.setStorageIndex( index );
            return true;
        }
        return false;
    }

    public void genIndex(Index index, Unit fn, String row_type_name) {
        // Returns without output for indexes not marked for output, the same filter genTableDef
        // applies before calling.
        if( !index.shouldBeOutput() ) return ;
        String fn_row_compare = index.getName();
        // Emits a compare(coll, r1, r2, how_many) method that returns v; how_many is the countdown
        // read by the early exits from genColumnCompares.
        fn.outStr("protected byte compare");
	fn.outParamBeg();
	fn.outStr("Collation coll, ExpandedRow r1, ExpandedRow r2, int how_many" );
	fn.outParamEnd();
	fn.pushBrace();
	fn.outVarDecl("byte", "v");
	index.setCmpFn( "compare"); // some fn comparing r1, r2
	// When no column comparison was emitted, v is still assigned before the return, so the
	// generated method returns 0 for every pair of rows.
	if( !genColumnCompares( fn, index ) ) {
	    fn.outLine("v = ( r1 == r2 ); /* use r1 & r2 */");
	    fn.outLine("v = 0;");
	    if( !index.isPrimaryKey() ) {
		new StringBuffer().append(index).append(": generated empty comparison function").toString();
	    }
	}
	fn.outLine("return v;");
	fn.popBrace();
    }

    // generates: dst_column = src_column;
    public void genColumnCopyInto(Unit fn, Column dst_column, Column src_column, String src_expr ) {
	// Only a nullable source needs the null test: the generated code is 'if( src null ) {
	// src_expr; dst null = true; } else { dst null = false; dst value assign }', and for a
	// non-nullable source only the else part is written, unconditionally.
	if( src_column.isNullable() ) {
	    fn.outIfBeg();
	    fn.outStr("src");
            fn.outStr("._column._null[");
	    fn.outStr( src_column.getTable().getName() );
	    fn.outChar('.');
	    fn.outStr( src_column.getName() );
            fn.outChar(']');
	    fn.outIfEnd();
	    if( src_expr != null ) {
		fn.outLine( src_expr);
	    }
	    // A non-nullable destination has no null flag to set, so its null branch holds only
	    // src_expr, if one was given.
	    if( dst_column.isNullable() ) {
		fn.outStr("dst");
                fn.outStr("._column._null[");
                fn.outStr( dst_column.getTable().getName() );
                fn.outChar('.');
                fn.outStr( dst_column.getName() );
                fn.outChar(']');
		fn.outLine(" = true;");
	    }
	    fn.outElse();
	}
	if( dst_column.isNullable() ) {
	    fn.outStr("dst");
	    fn.outStr("._column._null[");
	    fn.outStr( dst_column.getTable().getName() );
	    fn.outChar('.');
	    fn.outStr( dst_column.getName() );
            fn.outChar(']');
	    fn.outLine(" = false;");
	}
	// The assign call receives the source value and the destination column's entry from
	// dst._table._domains.
	fn.outStr("dst");
        fn.outStr("._column._value[");
        fn.outStr( dst_column.getTable().getName() );
        fn.outChar('.');
	fn.outStr( dst_column.getName() );
        fn.outChar(']');
	fn.outStr(".assign");
	fn.outParamBeg();

	fn.outStr("src");
        fn.outStr("._column._value[");
        fn.outStr( src_column.getTable().getName() );
        fn.outChar('.');
	fn.outStr( src_column.getName() );
        fn.outChar(']');
	fn.outParamComma();
	fn.outStr("dst");
	fn.outStr("._table._domains[ ");
	fn.outStr( dst_column.getTable().getName() );
	fn.outChar('.');
	fn.outStr( dst_column.getName() );
	fn.outStr(" ]");
	fn.outParamEnd();
	fn.outEndStmt();
	// Closes the if/else opened above only in the nullable-source case, keeping the generated
	// braces balanced.
	if( src_column.isNullable() ) fn.outEndIf();
    }

    public void genForeignKey(ForeignKey index, Unit fn, String row_type_name) {
        if( !index.shouldBeOutput() ) return ;
        String fn_row_compare = index.getName();
        fn.outStr("protected byte compare");
	fn.outParamBeg();
	fn.outStr("Collation coll, ExpandedRow r1, ExpandedRow r2, int how_many" );
	fn.outParamEnd();
	fn.pushBrace();
	fn.outVarDecl("byte", "v");
	index.setCmpFn( "compare"); // some fn comparing r1, r2
        // Goes through the shared Code.gen instance, so that generator's version of
        // genColumnCompares is the one used here.
        Code.gen.genColumnCompares( fn, index );
	fn.outLine("return v;");
	fn.popBrace();
        // The copy methods are written into the same class body, after compare.
        genForeignKeyCopyFns( index, fn, row_type_name );
        Table table = index._primary_table;
        // Emits initialize(UlDatabase db), which calls initialize(db,
        // db._table[<Class>.<PrimaryTable>_Idx]._index[n]) where n is the id of the primary
        // table's index over the foreign key's columns.
        String fn_name = "initialize";
	fn.outStr("public ");
	fn.outStr("void");
	fn.outChar(' ');
	fn.outStr( fn_name );
	fn.outParamBeg();
	fn.outStr(" UlDatabase db" );
	fn.outParamEnd();
	fn.pushBrace();
	fn.outStr( fn_name );
	fn.outParamBeg();
	fn.outStr("db");
	fn.outParamComma();
	fn.outStr("db");
        fn.outStr("._table[");
	fn.outStr( Code.className );
	fn.outChar('.');
	fn.outStr( table.getOriginalName() );
	fn.outStr("_Idx");
        fn.outChar(']');
	// Requires the primary table to have an index matching the foreign key column list; its getId
	// gives the subscript into that table's _index array.
	Index idx = table.findIndexColumn( index._fkey_column_list );
        fn.outStr("._index");
        fn.outSubscript( idx.getId() );
	fn.outParamEnd();
	fn.outEndStmt();
	fn.popBrace();
    }

    /**
     * Writes the same <name>_Idx constant name that genTableDef declares for each index position.
     */
    public static void genIndexIdx(Unit ofn, KeyInfo index) {
	ofn.outStr(index.getName());
	ofn.outStr("_Idx");
    }

    public void /* virtual */ genTableDef( Table table, Unit fn, Unit statics ) {
        final String row_type_name = table.getRowType();

	int index_count = 0;
	Index primary_key_index = null;
        int index_max_how_many = 0;
        // Without inner classes the index classes go to a separate nested unit, which is handed to
        // the session with addQuery after both loops; detachFromParent then returns the stream
        // used for the rest of the table body.
        if( !Code.innerClasses ) fn = fn.openNestedUnit();
	for( Index index = table._index_list; index != null; index = index._next ) {
	    if( !index.shouldBeOutput() ) continue;
	    if( index.isPrimaryKey() ) {
		IndexColumn primary_key_columns = index._index_column_list;
	    }
	    ++index_count;
	    String index_name = index.getName();
	    // A static nested class needs no enclosing table instance; the table is passed to its
	    // constructor instead.
	    if( Code.innerClasses ) fn.outStr("static ");
	    fn.outStr("class ");
	    fn.outStr( index_name );
	    fn.outStr(" extends ");
	    fn.outStr("UlIndex");
	    fn.outChar(' ');
	    fn.pushBrace();
	    fn.outStr( index.getName() );
	    fn.outLine("( Table table )");
	    fn.pushBrace();
	    KeyInfo key_info = index;
	    fn.outStr("super");
	    fn.outParamBeg();
	    fn.outStr("table");
	    fn.outParamComma();
	    {
		// Always starts from ULI_NO_FLAG so the expression is valid with no bits set, then ORs one
		// constant per recognised bit; e.g. flags 5 gives
		// UlDefn.ULI_NO_FLAG|UlDefn.ULI_UNIQUE_INDEX|UlDefn.ULI_FOREIGN.
		int flags = key_info.getIndexFlags();
		fn.outStr("UlDefn.");
		fn.outStr("ULI_NO_FLAG");
		if( ( flags & 1) != 0 ) {
		    fn.outChar('|');
		    fn.outStr("UlDefn.");
		    fn.outStr("ULI_UNIQUE_INDEX");
		}
		if( ( flags & 2) != 0 ) {
		    fn.outChar('|');
		    fn.outStr("UlDefn.");
		    fn.outStr("ULI_UNIQUE_KEY");
		}
		if( ( flags & 4) != 0 ) {
		    fn.outChar('|');
		    fn.outStr("UlDefn.");
		    fn.outStr("ULI_FOREIGN");
		}
                if( ( flags & 0x10) != 0 ) {
                    fn.outChar('|');
                    fn.outStr("UlDefn.");
                    fn.outStr("ULI_CHECK_ON_COMMIT");
                }
                if( ( flags & 0x20) != 0 ) {
                    fn.outChar('|');
                    fn.outStr("UlDefn.");
                    fn.outStr("ULI_NULLABLE");
                }
	    }
	    fn.outParamComma();
  	    // HOW_MANY is the constant this class declares below, after the compare method.
  	    fn.outStr("HOW_MANY");
	    fn.outParamEnd();
	    fn.outLine(';');
	    fn.popBrace();
	    genIndex( index, fn, row_type_name );

            int how_many = index.getHowMany();
	    fn.outStr("static final short HOW_MANY = ");
	    fn.outInt(how_many);
	    fn.outEndStmt();
	    fn.popBrace();
            // The largest HOW_MANY over all output indexes and foreign keys becomes _max_how_many
            // in the constructor.
            index_max_how_many = Math.max( how_many, index_max_how_many );
	}
	// Foreign keys get the same class shape but extend UlIndexForeign and take their methods from
	// genForeignKey.
	for( ForeignKey key = table._fkey_list; key != null; key = key._next ) {
	    if( !key.shouldBeOutput() ) continue;
	    ++index_count;
	    String index_name = key.getName();
	    if( Code.innerClasses ) fn.outStr("static ");
	    fn.outStr("class ");
	    fn.outStr( index_name );
	    fn.outStr(" extends ");
	    fn.outStr("UlIndexForeign");
	    fn.outChar(' ');
	    fn.pushBrace();
	    fn.outStr( key.getName() );
	    fn.outLine("( Table table )");
	    fn.pushBrace();
	    KeyInfo key_info = key;
	    fn.outStr("super");
	    fn.outParamBeg();
	    fn.outStr("table");
	    fn.outParamComma();
	    {
		int flags = key_info.getIndexFlags();
		fn.outStr("UlDefn.");
		fn.outStr("ULI_NO_FLAG");
		if( ( flags & 1) != 0 ) {
		    fn.outChar('|');
		    fn.outStr("UlDefn.");
		    fn.outStr("ULI_UNIQUE_INDEX");
		}
		if( ( flags & 2) != 0 ) {
		    fn.outChar('|');
		    fn.outStr("UlDefn.");
		    fn.outStr("ULI_UNIQUE_KEY");
		}
		if( ( flags & 4) != 0 ) {
		    fn.outChar('|');
		    fn.outStr("UlDefn.");
		    fn.outStr("ULI_FOREIGN");
		}
                if( ( flags & 0x10) != 0 ) {
                    fn.outChar('|');
                    fn.outStr("UlDefn.");
                    fn.outStr("ULI_CHECK_ON_COMMIT");
                }
                if( ( flags & 0x20) != 0 ) {
                    fn.outChar('|');
                    fn.outStr("UlDefn.");
                    fn.outStr("ULI_NULLABLE");
                }
	    }
	    fn.outParamComma();
	    fn.outStr("HOW_MANY");
	    fn.outParamEnd();
	    fn.outLine(';');
	    fn.popBrace();
	    genForeignKey( key, fn, row_type_name );

            int how_many = key.getHowMany();
	    fn.outStr("static final short HOW_MANY = ");
	    fn.outInt(how_many);
	    fn.outEndStmt();
	    fn.popBrace();
            index_max_how_many = Math.max( how_many, index_max_how_many );
	}
        if( !Code.innerClasses ) {
            // output the class, and reset the fn stream
            table.getSchema().getSession().addQuery( fn );
            fn = fn.detachFromParent();
        }
	fn.outLine("public static final int");
	fn.outNL();

	// Ids continue from regular indexes into foreign keys, and a comma goes before every entry but
	// the first.
	int index_id = 0;
	fn.pushDepth();
	for( Index index = table._index_list; index != null; index = index._next ) {
	    if( !index.shouldBeOutput() ) continue;
	    if( index_id > 0 ) { fn.outChar(','); fn.outNL(); }
	    fn.outStr( index.getName() );
            fn.outStr("_Idx");
	    fn.outChar(' ');
	    fn.outChar('=');
	    fn.outChar(' ');
	    fn.outInt( index_id++ );
	}
	for( ForeignKey index = table._fkey_list; index != null; index = index._next ) {
	    if( !index.shouldBeOutput() ) continue;
	    if( index_id > 0 ) { fn.outChar(','); fn.outNL(); }
	    fn.outStr( index.getName() );
            fn.outStr("_Idx");
	    fn.outChar(' ');
	    fn.outChar('=');
	    fn.outChar(' ');
	    fn.outInt( index_id++ );
	}
	fn.outChar(';');
	fn.outNL();
	fn.outChar(' ');
	fn.outNL();
	fn.popDepth();

	fn.outStr(new StringBuffer().append("public ").append(table.getName()).toString());
	fn.outParamBeg();
	fn.outStr("UlDatabase db");
	fn.outParamEnd();
	fn.pushBrace();
	fn.outStr("super");
	fn.outParamBeg();
	fn.outStr("db");
	fn.outParamComma();
	fn.outChar('"');
	fn.outStr( table.getOriginalName() );
	fn.outChar('"');
	fn.outParamComma();
	fn.outStr( table.getRowType() );
	fn.outParamEnd();
	fn.outEndStmt();
	
        // This array's order must match the _Idx numbering above.
        fn.outLine("_index = new UlIndex[]");
        fn.pushBrace();
	for( Index index = table._index_list; index != null; index = index._next ) {
	    if( !index.shouldBeOutput() ) continue;
	    fn.outStr(" new ");
	    fn.outStr( index.getName() );
	    fn.outLine("(this),");
	}

	for( ForeignKey key = table._fkey_list; key != null; key = key._next ) {
	    if( !key.shouldBeOutput() ) continue;
	    fn.outStr(" new ");
	    fn.outStr( key.getName() );
	    fn.outLine("(this),");
	}
        fn.popBrace(';');

        // bit masks over the used columns, eight columns per byte
        fn.outStr("_nullable");
	// All three masks walk the storage-ordered column list and give one bit to each column whose
	// flag bit 1 is set, the first such column taking bit 0x01.
	Column idx = table.getStorageOrderedColumnList();
        int blob_column_count = idx.countBLOBColumns();

	{
	    Column column = idx;
	    int mask = 1, value = 0;
	    fn.outStr(" = new byte[] {");
	    while( column != null ) {
		int flags = column.getFlag();
		if( ( flags & 1 ) != 0 ) {
		    // A byte is flushed only when a ninth column needs a bit, and the last byte is always
		    // written after the loop: no counted columns give one zero byte, 8 give one byte, 9
		    // give two with the ninth in bit 0x01 of the second.
		    if ( mask == 256 ) {
			fn.outStr("(byte)");
                        fn.outHex( value );
			fn.outChar(',');
                        fn.outNL();
			value = 0;
			mask = 1;
		    }
		    if( ( flags & 2 ) == 2 )
			value |= mask;
		    mask <<= 1;
		}
		column = column._next;
	    }
	    fn.outStr("(byte)");
            fn.outHex(value);
	    fn.outChar('}');
	}

	fn.outEndStmt();
	fn.outStr("_indexed");
	{
	    Column column = idx;
	    int mask = 1, value = 0;
	    fn.outStr(" = new byte[] {");
	    while( column != null ) {
		int flags = column.getFlag();
		if( ( flags & 1 ) != 0 ) {
		    if ( mask == 256 ) {
			fn.outStr("(byte)");
                        fn.outHex( value );
			fn.outChar(',');
                        fn.outNL();
			value = 0;
			mask = 1;
		    }
		    // Sets the bit only when flag 0x10 is set and flag 4 is clear, so columns marked in
		    // _prime_key are left out of _indexed.
		    if( (flags & 0x14 ) == 16 )
			value |= mask;
		    mask <<= 1;
		}
		column = column._next;
	    }
	    fn.outStr("(byte)");
            fn.outHex(value);
	    fn.outChar('}');
	}
	
	fn.outEndStmt();
	fn.outStr("_prime_key");
	{
	    Column column = idx;
	    int mask = 1, value = 0;
	    fn.outStr(" = new byte[] {");
	    while( column != null ) {
		int flags = column.getFlag();
		if( ( flags & 1 ) != 0 ) {
		    if ( mask == 256 ) {
			fn.outStr("(byte)");
                        fn.outHex( value );
			fn.outChar(',');
                        fn.outNL();
			value = 0;
			mask = 1;
		    }
		    if( ( flags & 4 ) == 4 )
			value |= mask;
		    mask <<= 1;
		}
		column = column._next;
	    }
            fn.outStr("(byte)");
            fn.outHex(value);
            fn.outChar('}');
	}
	fn.outEndStmt();
        fn.outStr("_max_how_many = ");
        fn.outInt( index_max_how_many );
        fn.outEndStmt();
        // ROW_ORDER is the array written by defRow.
        fn.outLine("_row_order = ROW_ORDER;");
        // blob_column_count was taken from the same storage-ordered list before the masks were
        // built.
        fn.outStr("_blob_count = "); fn.outInt(blob_column_count); fn.outEndStmt();
        if( table.isNeverSynchronized() ) {
            fn.outStr("_do_not_synch = true"); fn.outEndStmt();
        }
	fn.popBrace();
    }
    
    /**
     * Emits <row>._column._value[<Table>.<column>], where <row> is the text accessRowFromCursor
     * gives for this table use.
     */
    public void /* virtual */ genColumnValueRef(Unit fn, TableUse table, Column column){
        fn.outStr(accessRowFromCursor(table));
        fn.outStr("._column.");
        fn.outStr("_value");
        fn.outChar('[');
        fn.outStr( table.getTable().getName() );
        fn.outChar('.');
        fn.outStr( column.getName() );
        fn.outChar(']');
    }
    
    public void /* virtual */ genColumnNullRef(Unit fn, TableUse table, Column column){
        // The parentheses let the null flag serve as an operand inside a larger generated
        // expression.
        fn.outStr("(");
        fn.outStr(accessRowFromCursor(table));
        fn.outStr("._column.");
        fn.outStr("_null");
        fn.outChar('[');
        fn.outStr( table.getTable().getName() );
        fn.outChar('.');
        fn.outStr( column.getName() );
        fn.outChar(']');
        fn.outStr(")");
    }
    
    public void /* virtual */ genColumnNullReset(Unit fn, TableUse table, Column column, boolean nl){
        fn.outStr(accessRowFromCursor(table));
        fn.outStr("._column.");
        fn.outStr("_null");
        fn.outChar('[');
        fn.outStr( table.getTable().getName() );
        fn.outChar('.');
        fn.outStr( column.getName() );
        fn.outChar(']');
        // nl chooses whether the generated statement marks the column null (true) or not null
        // (false).
        fn.outStr(" = "); fn.outStr( nl ? "true" : "false" );
        fn.outLine(';');
    }
    
    /**
     * Default writes nothing, as genBlobInfo below does; genRetrieve's default returns 0.
     */
    public void /* virtual */ genStore(Column column, Unit unit) {
    }
    
    public int /* virtual */ genRetrieve(Column column, Unit unit) {
        return 0;
    }
    
    public void /* virtual */ genBlobInfo(Column column, Unit unit) {
    }

    /**
     * Emits 'v = <CMP operator>( [coll,] first value, [first null,] second value, [second null] );
     * // alt name', taking the first operand from column and the second from alt_column.
     */
    public void genColumnCmp( Column column, Unit fn, boolean ascending, Column alt_column ) {
	// If either side is nullable, both null flags are passed, so the operator receives a null
	// argument for each side.
	boolean nullable = column.isNullable() | alt_column.isNullable();
	int r1 = 1, r2 = 2;
	int tmp;
	fn.outStr("v = ");
	// Descending order swaps which row is passed first, reversing the sign of the result; e.g.
	// descending emits r2's value before r1's.
	if( !ascending ) { tmp = r1; r1 = r2; r2 = tmp; }
	genOperatorCode( fn, "CMP", column._domain, column._domain, column._domain );
	fn.outParamBeg();
	// Shifting 1 by the domain id gives a one-bit mask, so the test against 0x780 selects domain
	// ids 7 to 10.
	int domain_flags = 1 << column._domain.getDomainId();
	{
	    // these domains are compared using the collation
	    if( ( domain_flags & 0x780 ) != 0) {
		fn.outStr("coll");
                fn.outParamComma();
	    }
	}
        fn.outChar('r');
        fn.outInt(r1);
	fn.outStr("._column._value[");
	fn.outStr( column.getTable().getName() );
	fn.outChar('.');
	fn.outStr( column.getName() );
	fn.outChar(']');

	if( nullable) {
	    fn.outParamComma();
            fn.outChar('r');
            fn.outInt( r1 );
	    fn.outStr("._column._null[");
	    fn.outStr( column.getTable().getName() );
	    fn.outChar('.');
	    fn.outStr( column.getName() );
	    fn.outChar(']');
	}

	fn.outParamComma();
	fn.outChar('r');
	fn.outInt( r2 );
	fn.outStr("._column._value[");
	fn.outStr( alt_column.getTable().getName() );
	fn.outChar('.');
	fn.outStr( alt_column.getName() );
	fn.outChar(']');

	if( nullable ) {
	    fn.outParamComma();
	    fn.outChar('r');
	    fn.outInt( r2 );
	    fn.outStr("._column._null[");
	    fn.outStr( alt_column.getTable().getName() );
	    fn.outChar('.');
	    fn.outStr( alt_column.getName() );
	    fn.outChar(']');
	}

	fn.outParamEnd();
	fn.outChar(';'); fn.outChar(' ');
	// The trailing comment names the second column in the generated source.
	fn.outCommentLine( alt_column.getName() );
    }

    /**
     * Defaults ignore the table name and return fixed type names.
     */
    public String /* virtual */ getTableUseType(String table_name) {
        return "TableUse";
    }
    
    public String /* virtual */ getRowType(String table_name) {
        return "Row";
    }

    /**
     * Emits the UlDomain array named by the row type with one domain per used column in storage
     * order, then ROW_ORDER, then one int constant per used column.
     */
    public void /* virtual */ defRow(Unit fn, Table table) {
	fn.outStr(new StringBuffer().append("static final UlDomain[] ").append(table.getRowType()).toString());
	fn.outChar(' ');
	fn.outChar('=');
	fn.pushBrace();
	Column first_column = table.getStorageOrderedColumnList();
	int usage_order = 0;
	for( Column column = first_column; column != null; column = column._next ) {
	    // Every column, used or not, gets _usage_order before the used check, so an unused column
	    // takes the number the next used column will get; e.g. storage columns A used, B unused, C
	    // used give 0, 1, 1.
	    column._usage_order = usage_order;
	    if( !column.isUsed() ) continue;
	    ++usage_order;
	    genDomainLabel( fn, column._domain );
	    fn.outStr(",\t/* ");
	    fn.outStr( column.getName() );
	    if( column.isNullable() ) {
		fn.outStr("- nullable: bit index ");
	    }
	    fn.outStr(" */");
	    fn.outNL();
	}
	fn.popBrace(';');

	fn.outStr("static final short[] ROW_ORDER =");
	fn.pushBrace();
	// Relies on the first loop having set _usage_order: lists used columns in original order by
	// their storage-order position, so an original order of C, A in the example above gives { 1, 0
	// }.
	Column[] original_columns = table.getOriginalOrderedColumnList();
	for( int i = 0; i < original_columns.length; ++i ) {
	    Column column = original_columns[i];
	    if( !column.isUsed() ) continue;
	    fn.outInt( column._usage_order );
	    fn.outStr(" /* ");
	    fn.outStr( column.getName() );
	    fn.outStr(" */");
	    fn.outChar(',');
	    fn.outNL();
	}
	fn.popBrace(';');

	fn.outLine("public static final int");
	fn.outNL();
	fn.pushDepth();
	// column_id counts used columns in storage order just as usage_order did, so each constant
	// equals that column's _usage_order and its position in the domain array.
	int column_id = 0;
	for( Column column = table.getStorageOrderedColumnList(); column != null; column = column._next ) {
	    if( !column.isUsed() ) continue;
	    if( column_id > 0 ) { fn.outChar(','); fn.outNL(); }
	    fn.outStr( column.getName() );
	    fn.outChar(' ');
	    fn.outChar('=');
	    fn.outChar(' ');
	    fn.outInt( column_id++ );
	}
	fn.outChar(';');
	fn.outNL();
	fn.outChar(' ');
	fn.outNL();
	fn.popDepth();
    }
    
    private static void genForeignKeyCopyFns( ForeignKey key, Unit fn, String row_type_name ) {
	// No copy methods are written when the primary table is not used, and the key's copy function
	// names are then left unset.
	if( !key._primary_table.isUsed() ) return ;
	String idx_name = "copyToPrimary";
	fn.outStr("public ");
	fn.outStr("int");
	fn.outChar(' ');
	fn.outStr( idx_name );
	fn.outParamBeg();
	fn.outStr("ExpandedRow dst, ExpandedRow src");
	fn.outParamEnd();
	fn.pushBrace();

        IndexColumn column = key._fkey_column_list;

	// count_nulls is declared, and incremented by the generated copy code, only when a null is
	// possible among the copied columns.
	boolean nulls_possible = IndexColumn.anyForeignPrimaryColumnsNullable( column );
	{
	    String count_nulls_inc_token = null;
	    if ( nulls_possible ) {
		fn.outVarDecl("int", "count_nulls = 0");
		count_nulls_inc_token = "++count_nulls;";
	    }
	    // The returned has_nulls is the count that the switch below treats as all columns null.
	    int has_nulls = IndexColumn.genCopyForeignToPrimary( fn, column, count_nulls_inc_token  );
            
	    if ( nulls_possible ) {
		// Example with has_nulls 3: count_nulls 0 returns UL_NO_NULLS, 3 returns UL_ALL_NULLS, and
		// 1 or 2 returns UL_SOME_NULLS.
		fn.outSwitchBeg();
		fn.outStr("count_nulls");
		fn.outSwitchEnd();
		fn.outCaseLabel(0);
		fn.outReturn("UlDefn.UL_NO_NULLS");
                if ( has_nulls == 1 ) {
                    // a single counted column: any null means all are null
                    fn.outDefaultLabel();
		    fn.outReturn("UlDefn.UL_ALL_NULLS");
                } else {
		    fn.outCaseLabel( has_nulls );
		    fn.outReturn("UlDefn.UL_ALL_NULLS");
		    fn.outDefaultLabel();
		    fn.outReturn("UlDefn.UL_SOME_NULLS");
                }
		fn.outEndSwitch();
	    } else {
		fn.outReturn("UlDefn.UL_NO_NULLS");
	    }
	}
	fn.popBrace();
	// Each method's name is recorded on the key once its body has been written.
	key.SetCopytoPrimaryFn( idx_name);
	idx_name = "copyToForeign";
	fn.outStr("public ");
	fn.outStr("void");
	fn.outChar(' ');
	fn.outStr( idx_name );
	fn.outParamBeg();
	fn.outStr(" ExpandedRow dst, ExpandedRow src");
	fn.outParamEnd();
	fn.pushBrace();
        column = key._fkey_column_list;
        IndexColumn.genCopyPrimaryToForeign( fn, column );
	fn.popBrace();
	key.SetCopytoForeignFn( idx_name);
    }
}
