package com.sybase.asa.ultralite;

import com.sybase.asa.ultralite.automata.Analyzer;
import com.sybase.asa.ultralite.automata.Cursor;
import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.ExprCmp;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.Statement;
import com.sybase.asa.ultralite.automata.TableUse;
import com.sybase.asa.ultralite.schema.Column;
import com.sybase.asa.ultralite.schema.ForeignKey;
import com.sybase.asa.ultralite.schema.Index;
import com.sybase.asa.ultralite.schema.KeyInfo;
import com.sybase.asa.ultralite.schema.Schema;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Date;
import java.util.Vector;

/**
  *	Abstract code generator class.  Abstract interface between parsing and
  *	code generation modules.
  */
public abstract class Generate
{
	/**
	  *	Return true if this language doesn't consistently support XML
	  * escape sequences.
	  */
	public boolean isXmp()
	{
		// Base answer for languages that handle the escapes; it pairs with getXmpLines returning
		// null, so overriding one without the other leaves them inconsistent.
		return false;
	}

	/**
	  *	If this language doesn't consistently support XML
	  * escape sequences, return a set of lines that will be inserted
	  * into the ".h" file to disable them.
	  *
	  * @return A set of lines to be inserted in the ".h" file.
	  */
	public String[] getXmpLines()
	{
		// The no-lines answer is null rather than an empty array, so a caller has to test for null
		// before iterating.
		return null;
	}

	/**
	  * A public getter which reflects the maximum value of
     * "_maxDomainCount" across *all* calls to the "Cursor.genDeclarationsOrDefinitions(..)"
     * made for the current connection.
     *
     * This value is used in the final generation code as an upper bound for the number
     * of domains computed per generation unit. */
    public int getMaxDomainCount() {
        // Zero until some count is set, since the field starts at the int default.
        return _maxDomainCount;
    }

    /**
     * A public setter; keeps the largest value seen.
     *
     * @param count candidate value for "_maxDomainCount". */
    public void setMaxDomainCount(int count) {
        // Only ever raises the value: counts 3, 7, 5 leave 7, and a count at or below the current
        // value, including any negative one, changes nothing. Nothing in this class lowers it, so
        // one generator instance carries the maximum across every unit it generates.
        _maxDomainCount = Math.max(_maxDomainCount, count);
    }

	/**
	  * Maximum value of "_maxDomainCount" across *all* calls to the
     * "Cursor.genDeclarationsOrDefinitions(..)" made for the current connection. For use
     * later in setting the length of some statically allocated arrays. */
    private int _maxDomainCount;

	// outputs the declaration/definition text for the start of a
	// code generation unit.  In Java, this prints nothing, or
	// "class name_here {".  In C, this prints nothing, or "struct name_here {".
	//
	public abstract void genCodeStart( OutputSupport.Unit issue_to_Foundation,
		int arrsz );

	// generates a reference to the datatype used to enumerate possible
	// cursors.  In Java, this writes a reference to the enumerated
	// type.  In C, this writes "int".
	//

	public abstract void genCmpType( OutputSupport.Unit issue_to_Foundation );
	/**
	 * Every abstract method in this class must be implemented by each concrete language generator
	 * or that subclass will not compile, so adding one here means adding it to every target.
	 */
	public abstract void genBoolVar( OutputSupport.Unit issue_to_Foundation, String var_name );
	public abstract void genBoolVal( OutputSupport.Unit issue_to_Foundation, boolean bVal );

	public abstract String getCursorTmp();
	public abstract String getCursorIn();
	public abstract String getDirVal( boolean forward );
	public abstract String getIncludes();
	public abstract String getDirExpr( boolean forward );

	///////////////////////////////////////////////////////////////////////////
	// code generation to disks.

	// looks out for the needs of the ".h" file, if applicable
	// this file has no purpose in Java, but a great deal of it
	// in C.
	//

	public abstract OutputSupport.Unit startSource( String sourcename );
	/**
	 * Header and API-header starts take the unit they are opened from and return a new unit;
	 * source and DB-source starts return a unit, and the matching end call takes it back.
	 */
	public abstract void endSource( OutputSupport.Unit tofmd );
	public abstract OutputSupport.Unit startHeader( OutputSupport.Unit tofmd, String hfile );
	public abstract OutputSupport.Unit endHeader( OutputSupport.Unit tofmd );

	public abstract OutputSupport.Unit startAPIHeader( OutputSupport.Unit to_utl_h, String utl_h );
	public abstract OutputSupport.Unit endAPIHeader( OutputSupport.Unit tofmd );

	public abstract OutputSupport.Unit startDBSource();
	/**
	 * table_names is a raw Vector, so the compiler does not check its element type.
	 */
	public abstract void endDBSource( OutputSupport.Unit tofmd, Vector table_names );
	public abstract OutputSupport.Unit startDBHeader();
	public abstract void endDBHeader( OutputSupport.Unit tofmd );

	// returns a one line string that can be used as the cursor list
	// in the "delete" statement.
	//
	public abstract String cursorEntry( String table_name, String prefix );

    // In contrast with the above, returns the type of a table cursor.
    //
    public abstract String cursorType( String table_name );

    // begins the definition of the table.  in C, this outputs
	// the "struct foo {" part, and in Java, the "class foo {" part.
	// The type of the cursor for the table is defined by the table name.
	// persistent_table tells whether the table is a persistent one.
	//
	public abstract void startTable( OutputSupport.Unit tofmd, String table_name, boolean persistent_table );

	// end of the definition of the table.  in C, this outputs
	// the "}" part.
	//
	public abstract void endTable( OutputSupport.Unit tofmd );

	// Returns the output unit to which HFile should be placed
	// This should either be HFile or Issue_to_Foundation based on whether the generating language
	// is "c" or "java".
	//
	public abstract OutputSupport.Unit getHFileUnit();

	// Generates the table data code in the requested language
	//
	public abstract void genDBData( Schema generate_for,
			final OutputSupport.Unit unit, final Analyzer analyzer, final com.sybase.asa.ultralite.schema.Table tables[] );

	// outputs a literal which will be appended to
	// the StringBuffer matching the name given as the first argument.
	// append_newline controls whether or not to output a newline at the
	// end of the string literal.
	//
	public abstract void outStringAppend( OutputSupport.Unit issue_to_Foundation, boolean append_newline );

	// outputs a simple identifier that will name the given domain
	//
	public abstract void outDomainName( OutputSupport.Unit issue_to_Foundation, DomainUse for_domain );

	public abstract void   outDomainRef( OutputSupport.Unit issue_to_Foundation, DomainUse for_domain );
	public abstract String outConstDef ( OutputSupport.Unit issue_to_Foundation, DomainUse for_domain, final String prefix );

	// outputs an expression that will evaluate to a NULL value for
	// the given domain.
	//
	public abstract void outNullRef( OutputSupport.Unit issue_to_Foundation, DomainUse for_domain );

	public abstract String getDomain( int i );
	public abstract void genOperatorCode( OutputSupport.Unit to, String op, DomainUse d_res, DomainUse d1, DomainUse d2 );
	public abstract void genCastResult( Expr result, Query query, Expr arg );

	public abstract void genInc( Expr e, Query query );
	public abstract void genCannotBeNull( OutputSupport.Unit tofmd );

	// generates code which returns a reference to the null-bit
	// allocated by this cursor
	//
	public abstract void genNullBitRef( OutputSupport.Unit tofmd, int nullbit );
	public abstract void genFlagBitRef( OutputSupport.Unit tofmd, int bit );
	public abstract void genStateRef( OutputSupport.Unit tofmd, int bit );

	public abstract void genFlagBitSetReset( OutputSupport.Unit tofmd, int flag_bit, boolean do_reset );

	// generates code which sets or resets a null-bit
	public abstract void genNullBitSetReset( OutputSupport.Unit tofmd, int nullbit, boolean want_true );

	// generates code which returns a reference to a null-bit
	// allocated by the given named cursor
	//
	public abstract void genNullBitRef( OutputSupport.Unit tofmd, String cursor_name, int nullbit );

	// generates code which sets or clears a null-bit allocated by
	// the given cursor.
	//
	public abstract void genNullBitSetReset( OutputSupport.Unit tofmd, String cursor_name,
		int nullbit, boolean want_true );

	public abstract boolean shouldReorderColumnsForPacking();

	public abstract void genLikeCall( OutputSupport.Unit tofmd, Query query, Expr e1, Expr e2 );

	// generates code which evaluates a given comparison operator when
	// applied to the given expressions.
	//
	public abstract void genExprCmpOperation( ExprCmp expr, Expr exprs[], int compare_as, Query query );

	// outputs code which executes a CASEACTION upon the value stored
	// in, or the argument passed to, the given expression.
	//
	public abstract void genExprCaseReference( OutputSupport.Unit pars_to, Query query, Expr e );

	// outputs code which performs a "function call" for the given
	// machine, calling it with the given arguments
	//
	public abstract void genOperation( Query query, String machine, Expr arg0, Expr arg1, Expr arg2, Expr arg3, Expr arg4 );
	/**
	 * Overloads for one to five expression arguments; Java picks the one matching the call's
	 * argument count at compile time.
	 */
	public abstract void genOperation( Query query, String machine, Expr arg0, Expr arg1, Expr arg2, Expr arg3 );
	public abstract void genOperation( Query query, String machine, Expr arg0, Expr arg1, Expr arg2 );
	public abstract void genOperation( Query query, String machine, Expr arg0, Expr arg1 );
	public abstract void genOperation( Query query, String machine, Expr arg0 );

	// generates code to call a previously defined macro
	//
	public abstract void genMacro( Query query, String macro_name, Expr arg0, Expr arg1, Expr arg2, Expr arg3 );
	/**
	 * Same pattern as genOperation, but macros take at most four arguments.
	 */
	public abstract void genMacro( Query query, String macro_name, Expr arg0, Expr arg1, Expr arg2 );
	public abstract void genMacro( Query query, String macro_name, Expr arg0, Expr arg1 );
	public abstract void genMacro( Query query, String macro_name, Expr arg0 );

	// generates code which performs a comparison between the given key info instance
	// and a matching key info instance in the same machines table.
	//
	public abstract boolean genColumnCompares( OutputSupport.Unit tofmd, KeyInfo ki );

	// outputs the definition of an index matching this instance.
	//
	public abstract void genIndex( Index genfor, OutputSupport.Unit tofmd, String table_cursor_name );

	public abstract void genColumnCopyInto( OutputSupport.Unit tofmd,
		Column src, Column dest, String name );

// should only be called once a table has been defined by startTable & endTable
public abstract void genForeignKey( ForeignKey genfor, OutputSupport.Unit tofmd, String table_name );

	// generates the definition of a table machine, including its
	// columns, indices, and any other info associated with the table
	// itself.
	// "cur" is the table cursorstruct implementation.
	public abstract void genTableDef( com.sybase.asa.ultralite.schema.Table genfor, final OutputSupport.Unit tofmd,
		final OutputSupport.Unit cur );

	// generates the name of the "row" type for this table as it appears in
	// a table machine.  in Java, for example, this is just "Row."
	//
	public abstract String getRowType( String table_name );

	// generates a code reference to the type of a particular row in a table.
	//
	public abstract void defRow( OutputSupport.Unit tofmd, Table for_table );

	// generates code that refers to a column by name, giving it an index
	// relative to enclosing table machine
	//
	public abstract void genColumnValueRef  ( OutputSupport.Unit issue_to_Foundation,
		final TableUse use, final Column column );

	public abstract void genColumnNullRef   ( OutputSupport.Unit issue_to_Foundation,
		final TableUse use, final Column column );

	public abstract void genColumnNullReset ( OutputSupport.Unit issue_to_Foundation,
		final TableUse use, final Column column, final boolean to_null );

	// used by the generator to implement
	// key column comparisons between two iterators of the same type.
	//

	public abstract void genColumnCmp( Column col0, OutputSupport.Unit issue_to,
		boolean as_key_value, Column col1 );

	// generates a "store" to a column.  in C, this is basically a column copy.
	//
	public abstract void genStore( Column target, OutputSupport.Unit issue_to_Foundation );

	public abstract int genRetrieve( Column col, OutputSupport.Unit issue_to_Foundation );
	public abstract void genBlobInfo( Column col, OutputSupport.Unit issue_to_Foundation );

	// e.g., TableUse x --> "x"
	public abstract String getTableUseType( String name );

	// a simple home for simple extensionless functions
	//

	public abstract Cursor.Locals Locals();
	public abstract String genQueryComputedColumn( Cursor in_cursor, OutputSupport.Unit issue_to,
		DomainUse domuse, int domain );

	// allocates a temporary variable whose data type is tied to the given domain.
	// outputs the name of the variable.
	// the variable is flagged to be another local of the query call.
	//
	public abstract String allocCursorVar( Cursor in_cursor, DomainUse domuse, String name, int nthtop );

	public abstract int getNextCursorNullIndex( Cursor in_cursor );
	public abstract int getNextFlagIndex( Cursor in_cursor );
	public abstract void openFunction( Cursor ffoo, OutputSupport.Unit issue_to, String name, String argtype );
	public abstract void closeFunction( Cursor ffoo, OutputSupport.Unit issue_to, boolean do_generateBody );

	// generates the start of a "foo(arg X)" function declaration or definition.
	public abstract void genFunctionStart( Cursor ffoo, OutputSupport.Unit issue_to, String name, String argtype );

	// generates the body of a function which begins a query
	public abstract void genBeginCall( Cursor ffoo, OutputSupport.Unit issue_to, String name, boolean in_static_ctxt );
	public abstract void genQueryState( OutputSupport.Unit against_state, int state_num );
	public abstract void genEndCall( Cursor ffoo, OutputSupport.Unit against_table, String name, boolean in_static_ctxt, String assign_to_command_returns );
	public abstract void genEndCall( Cursor ffoo, OutputSupport.Unit against_table, String name, boolean in_static_ctxt );

	public abstract void outStaticIfLocal( Cursor cursor, OutputSupport.Unit against_table );
	public abstract void gen( Cursor ffoo );

	public abstract void genStartCall( TableUse from, OutputSupport.Unit tofmd, Query query );
	public abstract void genLookupStartCall( TableUse from, OutputSupport.Unit tofmd, Query query, int opt );
	public abstract void genEqualStartCall( TableUse from, OutputSupport.Unit tofmd, Query query, int closest_cmp );

	// generates the start of a table where the table has a foreign key such that the value of the foreign key can
	// be used to positiont the table on an equal match in the primary table
	public abstract void genForeignStartCall( TableUse from, OutputSupport.Unit tofmd, Query query,
		TableUse primary );

	// generates the start of a table where another table has a foreign key such that the value of the primary key can
	// be used to positiont the table on an equal match in the foreign table
	public abstract void genPrimaryStartCall( TableUse from, OutputSupport.Unit tofmd, Query query,
		TableUse foreign );

	public abstract void genNextCall( TableUse from, OutputSupport.Unit tofmd, Query query, int closest_cmp );
	public abstract void genEqualNextCall( TableUse from, OutputSupport.Unit tofmd, Query query, int closest_cmp, int nullsign );

	// generates delete, insert or update calls.
	//
	public abstract void genDeleteCall( TableUse from, OutputSupport.Unit tofmd );
	public abstract void genDefaultValues( TableUse from, Query query, boolean emit_sql );
	public abstract void genInsertCall( TableUse from, Query query );
	public abstract void genUpdateCall( TableUse from, OutputSupport.Unit tofmd );
	public abstract void genCursorRowCall( TableUse from, OutputSupport.Unit tofmd );
	public abstract void genResetCall( TableUse for_table, OutputSupport.Unit against_table );
	public abstract void genTruncateCall( TableUse from, OutputSupport.Unit tofmd );

	// generates code which logs the fact that the given column (in the case of
	// an insert) or the columns whose values were specified by the application
	// (in the case of an update) were (to be) NULL-valued during the
	// lifetime of the current table iterator.
	//
	public abstract void genSupplyNullsCall( TableUse from, OutputSupport.Unit tofmd );

	public abstract void genGetRowIdCall        ( TableUse from, OutputSupport.Unit tofmd, Query query );
	public abstract void genFillRowCall         ( TableUse from, OutputSupport.Unit tofmd );
	public abstract void genFillFromRowIdCall   ( TableUse from, OutputSupport.Unit tofmd, Query query, Expr rowid_arg );
	public abstract void genFillFromMinMax      ( TableUse to,   OutputSupport.Unit tofmd, KeyInfo ki, Table table, boolean max );
	public abstract void genInsertValuesCall    ( TableUse from, OutputSupport.Unit tofmd, Query query );
	public abstract void genUpdateValuesCall    ( TableUse from, OutputSupport.Unit tofmd, Query query );

	public abstract void genBLOBIncRefCounts    ( Cursor ffoo, OutputSupport.Unit tofmd, TableUse from, Query query );
	public abstract void genBLOBDecRefCounts    ( Cursor ffoo, OutputSupport.Unit tofmd, TableUse from, Query query );

	/**
     * Returns a string used by the code generation routines to access columns
     * (and BLOB information structures) contained in the actual row object as
     * it is "in scope".   In C, this returns the empty string.   In Java, it
     * should instead return "row.", i.e. you should be able to call directly
     * on "row."
     *
     * @param use the instance of	TableUse
     */
    public abstract String accessRowFromCursor(TableUse use);

 	// outputs code which transfers the expression value to or from a host variable.
    //
    public abstract void genToHostVar( Query in_query, Expr e, Statement.HostVar var, int value );
    /**
     * Counterpart to genToHostVar, moving the value in the other direction with the same
     * arguments.
     */
    public abstract void genFromHostVar( Query in_query, Expr e, Statement.HostVar var, int value );
    public abstract void genMacroCompare( Query query, int mcmp, Expr e1, Expr e2 );

	// returns an expression representing the value of the counter represented by
	// 	the prefix expression *fos*, and then post increments that counter.
	//  that is, if the first value generated is 2, then the next thing generated
	//	after this expression is 3.
	//
	public abstract void genCounterReferenceAsInt( Query o, Expr fos );

	// Generate an assignment expression assigning a constant integer value *value*
	// to the counter represented by the prefix expression *fos*.
	//
	public abstract void genCounterAssignInt( Query o, Expr fos, int value );

	public abstract void genCounterAssignPreinc( Query o, Expr fos, Expr here );
	public abstract void genCounterIncrement( Query o, Expr fos, int counter_i );
	public abstract void genDirectionalIntAssign( Query o, Expr dir, int ASC, int DSC );
	public abstract void genDirectionalIncrement( Query o, Expr i );

	// Generate a statement initializing a counter represented by the infix expression
	// fos to the given int value.
	//
	public abstract void genCounterInit( Query o, Expr fos, int i );

 	// returns the query output selected by n.
	public abstract Query.Output Output( int n );	

// does nothing by default
public void genDomainLabel( OutputSupport.Unit tofmd, DomainUse domuse ) {
	// Concrete no-op, unlike the abstract generation methods around it, so only languages that
	// label domains need to override it.
	return;
}

	/**
	 * Static and protected, so every language subclass writes the signature the same way.
	 */
	protected static void genDBSignature( OutputSupport.Unit header ) {
		// getTime() gives milliseconds since the epoch, and long division by 1000 drops the
		// remainder: 1234567890123 becomes 1234567890. Two databases generated within the same
		// second therefore get the same signature.
		header.outHex( new java.util.Date().getTime()/1000 ); // truncate the millisec
	}
}
