/*
 * Maps a numeric output kind to an object that writes C source text for one query shape: three
 * kinds of subquery helper function (single value, existence test, multirow step) and the entry
 * points for root statements (fetch, execute, insert, update, delete). Each object writes into an
 * OutputSupport.Unit. genPrologue opens the generated function and declares its locals, genAccept
 * and genDontAccept emit the accepting and rejecting ends of the query, and genEpilogue closes it.
 * The gen...Call methods emit calls to the generated subquery functions. In Xmp mode a prologue
 * opens a nested unit and pushes the query's code state, and the matching epilogue must detach
 * that unit and pop the state again.
 */
package com.sybase.asa.ultralite.GenC;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.Cursor;
import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.ExprComputedColumn;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.Statement;
import com.sybase.asa.ultralite.automata.TableUse;

// This class is the code generation implementation of automata queries for C.
public class GenQuery extends GenCursor {

    // Creates the output generator for the given query output kind.
    public Query.Output Output( final int kind ) {
	// Kinds 1 to 9 each get a fresh output object; any other kind yields null, so the caller has
	// to handle a null result.
	switch( kind ) {
	case 1:
	    return new Value();
	case 2:
	    return new Exists();
	case 3:
	    return new MultiRow();
	case 4:
	    return new RootSelectFetch();
	case 5:
	    return new RootSelectExecute();
	case 6:
	    return new RootInsertValue();
	case 7:
	    return new RootInsertSelect();
	case 8:
	    return new RootUpdate();
	case 9:
	    return new RootDelete();
	default:
	    return null;
	}
    }

    /**
     * Shared base for the three subquery shapes; its genEpilogue adds no text and returns true,
     * unlike the fetch and no-automata roots, which return false.
     */
    static abstract class Subquery extends Query.Output {
	public boolean genEpilogue( final OutputSupport.Unit unit,
				    final Query query ) {
	    // Subquery accepts
	    return true;
	}

        // Generates the start of a subquery function
        protected static void genSubqFunctionStart( Cursor cursor,
						    OutputSupport.Unit unit,
						    String entry,
						    String errorReturnValue ) {
            // The prototype inside the GNU_SEGMENT block and the definition that follows are each
            // preceded by outStaticIfLocal, so both carry the same storage-class prefix.
            unit.outLine( "#ifdef GNU_SEGMENT" );
            Code.gen.outStaticIfLocal( null, unit );
            unit.outLine( entry + " GNU_SEGMENT;" );
            unit.outLine( "#endif" );
	    Code.gen.outStaticIfLocal( null, unit );
            Code.gen.openFunction( cursor, unit, entry, errorReturnValue );
	}

        /**
         * Every subquery output answers true here, whatever the query.
         */
        public boolean ignoreIfXmp() {
            return true;
        }
    }

    // One-row subqueries.
    // A void function is generated which sets the computed values,
    // or sets them null when no row is found.
    private static class Value extends Subquery {

	/**
	 * Direction 1 with a state increment of 0: the generated function starts fresh on each call
	 * instead of resuming saved state.
	 */
	public int getDirection() { return 1; }

	public int queryStateIncrement() { return 0; }

	public boolean isValue() { return true; }

	public OutputSupport.Unit genPrologue( OutputSupport.Unit unit,
					       final Cursor cursor,
					       final Query query ) {
            // For a query named q1 on cursor type T this builds "ul_ret_void subq_value_q1( T*c
            // )"; the null rettype matches the void result.
            String entry = "ul_ret_void" + ' ';
            entry += "subq_value_" + query.getName() + "( " + cursor.getTypeName() + "*c )";
 	    final String rettype = null;
            // Same declaration sequence as genSubqFunctionStart, written out inline.
            unit.outLine( "#ifdef GNU_SEGMENT" );
            com.sybase.asa.ultralite.Code.gen.outStaticIfLocal( null, unit );
            unit.outLine( entry + " GNU_SEGMENT;" );
            unit.outLine( "#endif" );
	    Code.gen.outStaticIfLocal( null, unit );
            Code.gen.openFunction( cursor, unit, entry, rettype );
            // Assumes the cursor's locals are a GenCursor.Locals; any other kind would throw
            // ClassCastException here.
            GenCursor.Locals locals = ( GenCursor.Locals )cursor._locals;
            locals.outLocalVar( "int", "rows_found" );
            locals.outLocalVar( "int", "state" );
            // rows_found counts accepted rows within this call, and state is set to the
            // automaton's starting value 1.
            unit.outLine( "rows_found = 0;" );
            unit.outLine( "state = 1;");
            return unit;
	}

	public void genAccept( final OutputSupport.Unit unit, final Query query ) {
	    // Generated code: the first accepted row bumps rows_found, computes every requested value
	    // and emits a continue; any later accepted row skips that block and falls through to the
	    // return.
	    unit.outIfExpr( "rows_found == 0" );
	    unit.outLine( "++rows_found;" );
	    final Expr[] expr = query.getReq();
	    for( int e = 0; e < expr.length; e++ ) {
		expr[ e ].genCode( query );
	    }
	    unit.outContinue();
	    unit.outEndIf();
	    // Pending before-return output is scheduled ahead of each emitted return, here and in
	    // every other return path in this class.
	    query.getCursor()._locals.scheduleBeforeReturnOutput( unit );
	    unit.outReturn( null );
	}

	/**
	 * If no row was accepted, every requested value is set to null before returning, so the caller
	 * never sees stale values.
	 */
	public void genDontAccept( final OutputSupport.Unit unit, final Query query ) {
	    unit.outIfExpr( "rows_found == 0" );
	    final Expr[] expr = query.getReq();
	    for( int e = 0; e < expr.length; e++ ) {
		// getReq must hold only ExprComputedColumn entries here, otherwise the cast fails.
		ExprComputedColumn ejc = ( ExprComputedColumn )expr[ e ];
		ejc.genSetNull( unit );
	    }
	    unit.outEndIf();
	    query.getCursor()._locals.scheduleBeforeReturnOutput( unit );
	    unit.outReturn( null );
	}

	/**
	 * Emits a call such as subq_value_q1(c), passing the caller's cursor variable c; the exact
	 * spacing comes from outParamBeg and outParamEnd.
	 */
	public void genValueCall( final OutputSupport.Unit unit, final Query query ) {
	    unit.outStr( "subq_value_" + query.getName() );
	    unit.outParamBeg();
	    unit.outStr( "c" );
	    unit.outParamEnd();
        }
    }

    // Existence expressions.
    // A ul_bool function is generated.
    // When present, it returns ul_true, ul_false otherwise.
    private static class Exists extends Subquery {

	/**
	 * Like Value, a single forward pass with no saved state between calls.
	 */
	public int getDirection() { return 1; }

	public int queryStateIncrement() { return 0; }

	public OutputSupport.Unit genPrologue( OutputSupport.Unit unit,
					       final Cursor cursor,
					       final Query query ) {
            String entry = "ul_bool" + ' ';
            // Builds "ul_bool subq_exists_q1( T*c) " for query q1; ul_false is passed as the value
            // returned on error.
            entry += "subq_exists_" + query.getName() + "( " + cursor.getTypeName()+"*c" + ") ";
            final String rettype = "ul_false";
            unit.outLine( "#ifdef GNU_SEGMENT" );
            com.sybase.asa.ultralite.Code.gen.outStaticIfLocal( null, unit );
            unit.outLine( entry + " GNU_SEGMENT;" );
            unit.outLine( "#endif" );
	    Code.gen.outStaticIfLocal( null, unit );
            Code.gen.openFunction( cursor, unit, entry, rettype );
            cursor._locals.outLocalVar( "int", "state" );
            unit.outLine( "state = 1;");
            return unit;
        }

	public void genAccept( final OutputSupport.Unit unit, final Query query ) {
	    // Table resets are emitted before both the true and the false return, so either exit
	    // leaves the query's tables reset.
	    query.genQueryTableResets (unit);
	    query.getCursor()._locals.scheduleBeforeReturnOutput( unit );
	    unit.outReturn( "ul_true" );
	}

	public void genDontAccept( final OutputSupport.Unit unit, final Query query ) {
	    query.genQueryTableResets (unit);
	    query.getCursor()._locals.scheduleBeforeReturnOutput( unit );
	    unit.outReturn( "ul_false" );
	}

	/**
	 * Emits subq_exists_<name>(c) for use inside a boolean expression.
	 */
	public void genExistsCall( final OutputSupport.Unit unit, final Query query ) {
	    unit.outStr( "subq_exists_" + query.getName() );
	    unit.outParamBeg();
	    unit.outStr( "c" );
	    unit.outParamEnd();
        }
    }

    // Multirow expressions. A ul_bool function is generated.
    // When true, the values of the current row have been computed.
    private static class MultiRow extends Subquery {

	/**
	 * Direction 0 with a state increment of 1: the function resumes from saved state on each call,
	 * yielding one row per call.
	 */
	public int getDirection() { return 0; }

	public int queryStateIncrement() { return 1; }

	String getReturnExpr() { return "ul_false"; }

	public OutputSupport.Unit genPrologue( OutputSupport.Unit unit,
					       final Cursor cursor,
					       final Query query ) {
	    // The direction parameter takes the query's debugging direction name, giving for example
	    // "ul_bool subq_multirow_q1( T *c, ul_direction d )" when that name is d.
	    String dbg_dir = query.getDebuggingDirVarName();
	    String entry = "ul_bool" + ' ';
	    entry += "subq_multirow_" + query.getName() + "( " + cursor.getTypeName() + ' ';
	    entry += "*c" + ", ul_direction " + dbg_dir + " )";
	    final String rettype = "ul_false";
            unit.outLine( "#ifdef GNU_SEGMENT" );
            com.sybase.asa.ultralite.Code.gen.outStaticIfLocal( null, unit );
            unit.outLine( entry + " GNU_SEGMENT;" );
            unit.outLine( "#endif" );
	    Code.gen.outStaticIfLocal( null, unit );
            Code.gen.openFunction( cursor, unit, entry, rettype );
	    cursor._locals.outLocalVar( "int", "state" );
	    // Unlike Value and Exists, the state is loaded from the saved query state instead of being
	    // set to 1.
	    query.outStateGet( unit );
	    String use_val = query.getDebuggingDirVarName();
	    // Emits UL_USE_PARM( dir ); as a statement that refers to the direction parameter.
	    unit.outStr( "UL_USE_PARM" );
	    unit.outParamBeg();
	    unit.outStr( use_val );
	    unit.outParamEnd();
	    unit.outEndStmt();
	    return unit;
	}

	/**
	 * The row's values are computed and the state is saved before returning ul_true, so the next
	 * call continues after this row.
	 */
	public void genAccept( final OutputSupport.Unit unit, final Query query ) {
	    final Expr[] expr = query.getReq();
	    for( int e = 0; e < expr.length; e++ ) {
		expr[ e ].genCode( query );
	    }
	    query.outStatePut( unit );
	    query.getCursor()._locals.scheduleBeforeReturnOutput( unit );
	    unit.outReturn( "ul_true" );
	}

	/**
	 * On exhaustion the restart move and the state save come before the return, so the next call
	 * begins a new scan; outRestartStates is written after that return statement.
	 */
	public void genDontAccept( final OutputSupport.Unit unit, final Query query ) {
	    query.outRestartMove( unit );
	    query.outStatePut( unit );
	    query.getCursor()._locals.scheduleBeforeReturnOutput( unit );
	    unit.outReturn( "ul_false" );
	    query.outRestartStates( unit );
	}

	/**
	 * The function name comes from where while the direction argument comes from query; isHaving
	 * is forwarded to genDirectionExpr.
	 */
	public void genMultiRowCall( final OutputSupport.Unit unit,
				     final Query query,
				     final Query where,
				     final boolean isHaving ) {
	    unit.outStr( "subq_multirow_" + where.getName() );
	    unit.outParamBeg();
	    unit.outStr( "c" );
	    unit.outChar( ',' );
	    query.genDirectionExpr( unit, isHaving );
	    unit.outParamEnd();
        }
    }

    // Top level queries, where FETCH is required.
    private static class RootSelectFetch extends Query.Output {
	/**
	 * Direction 0 and state increment 1: each fetch call resumes where the previous one stopped.
	 */
	public int getDirection() { return 0; }

	public int queryStateIncrement() { return 1; }

	/**
	 * No fetch function is produced unless the statement needs FETCH.
	 */
	public boolean needQueryFunction( final Statement the_stmt ) {
	    return the_stmt.needsFetch();
	}

	public OutputSupport.Unit genPrologue( OutputSupport.Unit unit,
					       final Cursor cursor,
					       final Query query ) {
	    // Builds "ul_ret_void <fetch entry>( SQLCA * sqlca, ul_bool absolute, ul_fetch_offset
	    // offset, SQLDA * sqlda )".
	    String entry = "ul_ret_void" + ' ';
	    entry += query.cursorEntry( "fetch" ) + "( SQLCA * sqlca, ";
	    entry += "ul_bool" + " absolute, ul_fetch_offset";
	    entry += " offset, SQLDA * sqlda )";
	    final String rettype = null;
	    Code.gen.genFunctionStart( cursor, unit, entry, rettype );

            // The pushes and the nested unit must be undone by genEpilogue's popCode, popCodeData
            // and detachFromParent.
            if( Code.gen.isXmp() ) {
                //Build a nested unit for the state code.
                unit = unit.openNestedUnit();
                //Save the current code output info for later.
                query.pushCode();
                query.pushCodeData();
                cursor._locals.detachLocalsUnit();
            }

	    // Declares the direction, row count, found flag, automaton state and cursor pointer that
	    // the loop and the epilogue read.
	    final String dir = query.getDebuggingDirVarName();
	    cursor._locals.outLocalVar( "ul_direction", dir );
	    cursor._locals.outLocalVar( "ul_fetch_count", "count" );
	    cursor._locals.outLocalVar( "ul_bool", "found" );
	    cursor._locals.outLocalVar( "int", "state" );
	    cursor._locals.outLocalVar( cursor.getTypeName(), "*c" );
	    final Statement stmt = cursor.getStatement();
	    // The cursor pointer comes from _ULFetchBegin with the statement's cursor id; when it is
	    // UL_NULL the generated function returns before touching state.
	    unit.outLine( "c = (" + cursor.getTypeName() + " *) _ULFetchBegin( " +
			  "sqlca, " + stmt.getCursorId() + ", " +
			  "absolute, offset, " + dir + ", count, found );" );
	    unit.outIfExpr( "UL_NULL == c" );
	    cursor._locals.scheduleBeforeReturnOutput( unit );
	    unit.outReturn( null );
	    unit.outEndIf();
	    // State is restored only after the null check, so an early return leaves the saved state
	    // untouched.
	    query.outStateGet( unit );
	    return unit;
	}

        /**
         * The row is copied to the caller only when a row was found and sqlda is non-null;
         * _ULFetchEnd and the state save run either way.
         */
        public boolean genEpilogue( final OutputSupport.Unit unit,
				    final Query query ) {
	    unit.outIfExpr( "found" );
	    unit.outIfExpr( "sqlda != UL_NULL" );
	    query.genFetchFromDB();
	    unit.outEndIf();
	    unit.outEndIf();
	    unit.outLine( "_ULFetchEnd( sqlca, c->cinfo, found );" );
	    query.outStatePut( unit );
	    if( Code.gen.isXmp() ) {
		// In Xmp mode the state-machine code stays in the detached nested unit, and the outer unit
		// gets UL_USE_PARM lines for all four parameters plus the Xmp fetch exchange.
		final OutputSupport.Unit xunit = unit.detachFromParent();
		query.popCode(); //Pop back to original states
		query.popCodeData(); //Pop back original code info
		xunit.outStr( "UL_USE_PARM" );
		xunit.outParamBeg();
		xunit.outStr( "sqlca" );
		xunit.outParamEnd();
		xunit.outEndStmt();
		xunit.outStr( "UL_USE_PARM" );
		xunit.outParamBeg();
		xunit.outStr( "absolute" );
		xunit.outParamEnd();
		xunit.outEndStmt();
		xunit.outStr( "UL_USE_PARM" );
		xunit.outParamBeg();
		xunit.outStr( "offset" );
		xunit.outParamEnd();
		xunit.outEndStmt();
		xunit.outStr( "UL_USE_PARM" );
		xunit.outParamBeg();
		xunit.outStr( "sqlda" );
		xunit.outParamEnd();
		xunit.outEndStmt();
		genXmpFetch( xunit, query );
	    }
	    return false;
	}

	/**
	 * Writes the Xmp fetch exchange: convert absolute and offset to text, send XMP_FETCH, then
	 * read each output host variable into sqlda.
	 */
	public void genXmpFetch( final OutputSupport.Unit unit, final Query query ) {
	    final Statement stmt = query.getCursor().getStatement();
	    final Statement.HostVar[] hv = stmt.getHostVars( true );
	    final int numOutVars = ( hv == null ) ? 0 : hv.length;
	    final Statement[] stmts = stmt.getSession().getStmts();
	    int stmtNum;
	    // stmtNum is the statement's index in its session; if it is absent the loop ends at
	    // stmts.length, and the value sent is one past that.
	    for( stmtNum = 0; stmtNum < stmts.length; stmtNum++ ) {
		if( stmts[ stmtNum ] == stmt ) {
		    break;
		}
            }
	    // absolute and offset are turned into base-10 text in 20-character buffers, wide or narrow
	    // depending on UNICODE.
	    unit.outLine( "ul_char _abs[20];" );
	    unit.outLine( "ul_char _dir[20];" );
	    unit.outLine( "ul_char *_count;" );
	    unit.outLine( "#if defined( UNICODE )" );
	    unit.outLine( "    _itow( absolute, _abs, 10 );" );
	    unit.outLine( "    _itow( offset, _dir, 10 );" );
	    unit.outLine( "#else" );
	    unit.outLine( "    itoa( absolute, _abs, 10 );" );
	    unit.outLine( "    itoa( offset, _dir, 10 );" );
	    unit.outLine( "#endif" );
	    // _count is "0" when sqlda is NULL, otherwise the output variable count, for example "2"
	    // for two output host vars.
	    unit.outLine( "_count = ( sqlda == NULL ) ? UL_TEXT( \"0\" ) : UL_TEXT( \"" + numOutVars + "\" );" );
	    String cmd = "XMP_FETCH, sqlca, ";
	    // The statement number is sent 1-based: the third statement in the session goes as "3".
	    cmd += "UL_TEXT( \"" + ( stmtNum + 1 ) + "\" ), _abs, _dir, ";
	    cmd += "_count";
	    unit.outLine( "XmpSendCommand( " + cmd + " );" );
	    // The generated function stops after an error, a not-found result or a missing sqlda,
	    // before any host variable is read.
	    unit.outLine( "if( sqlca->sqlcode < 0 || sqlca->sqlcode == SQLE_NOTFOUND || sqlda == NULL ) return;" );
            if( numOutVars > 0 ) {
                for( int p=0; p<numOutVars; p++ ) {
		    // Each read passes the variable's index, its output domain length and its type name as
		    // text.
		    final DomainUse du = hv[ p ].getOutputDomainUse();
		    unit.outLine( "XmpReadHostVar( sqlda, " + p + ", " +
				  du.getLength() + ", UL_TEXT( \"" + hv[ p ].getTypeName() + "\" ) );" );
		} //for each outvar
            }
        }

	/**
	 * Each accepted row uses one unit of count; the loop from genLoopBeg ends when count reaches
	 * 0.
	 */
	public void genAccept( final OutputSupport.Unit unit, final Query query ) {
	    unit.outLine( "--count;" );
	    unit.outContinue();
	}

	/**
	 * Exhaustion clears found and zeroes count so the count loop stops, after emitting the restart
	 * move for a later fetch.
	 */
	public void genDontAccept( final OutputSupport.Unit unit, final Query query ) {
	    query.outRestartMove( unit );
	    unit.outLine( "found = " + "ul_false" + ";" );
	    unit.outLine( "count = 0;" );
	    unit.outContinue();
	    query.outRestartStates( unit );
	}

	/**
	 * genLoopBeg and genLoopEnd bracket the state code in a loop that runs while count > 0.
	 */
	public void genLoopBeg( final OutputSupport.Unit unit )
	{ unit.outWhileExpr( "count > 0" ); }

	public void genLoopEnd( final OutputSupport.Unit unit )
	{ unit.outEndWhile(); }
    }

    /**
     * Base for the execute-style roots: a single forward pass, emitted only when the statement
     * needs EXECUTE.
     */
    static abstract class RootExecute extends Query.Output {
	public int getDirection() { return 1; }

	public int queryStateIncrement() { return 0; }

	public boolean needQueryFunction( final Statement the_stmt ) {
	    return the_stmt.needsExecute();
	}

	public OutputSupport.Unit genPrologue( OutputSupport.Unit unit,
					       final Cursor cursor,
					       final Query query ) {
	    // Builds "ul_ret_void <execute entry>( SQLCA * sqlca, SQLDA * in_sqlda, SQLDA * sqlda )".
	    String entry = "ul_ret_void" + ' ';
	    entry += query.cursorEntry( "execute" ) + "( SQLCA * sqlca, ";
	    entry += "SQLDA * in_sqlda, SQLDA * sqlda )";
	    final String rettype = null;
	    Code.gen.genFunctionStart( cursor, unit, entry, rettype );

            if( Code.gen.isXmp() ) {
                //Build a nested unit for the state code.
                unit = unit.openNestedUnit();
                //Save the current code output info for later.
                query.pushCode();
                query.pushCodeData();
                cursor._locals.detachLocalsUnit();
            }

	    // state is declared and set to 1 only when automata are needed, and found is declared and
	    // cleared only when there is an accept state, so later code must not use them otherwise.
	    final boolean has_automata = needAutomata();
            final boolean has_found = hasAcceptState();
            if( has_automata ) {
                cursor._locals.outLocalVar( "int", "state" );
            }
	    if( has_found ) {
		cursor._locals.outLocalVar( "ul_bool", "found" );
	    }
	    cursor._locals.outLocalVar( cursor.getTypeName(), "*c" );
	    // The begin call is emitted after the declarations and before state and found are set.
	    Code.gen.genBeginCall( cursor, unit, "Execute", true );
	    if( has_automata ) {
		unit.outLine( "state = 1;" );
	    }
	    if( has_found ) {
		unit.outLine( "found = " + "ul_false" + ";" );
	    }
	    return unit;
	}

	/**
	 * Returns true, unlike RootNoAutomata's override; the Xmp handling matches the fetch root but
	 * ends with the execute exchange.
	 */
	public boolean genEpilogue( OutputSupport.Unit unit,
					    final Query query ) {
	    if( Code.gen.isXmp() ) {
                final OutputSupport.Unit xunit = unit.detachFromParent();
                query.popCode(); //Pop back to original states
                query.popCodeData(); //Pop back original code info
                xunit.outStr( "UL_USE_PARM" );
                xunit.outParamBeg();
                xunit.outStr( "sqlca" );
                xunit.outParamEnd();
                xunit.outEndStmt();
                xunit.outStr( "UL_USE_PARM" );
                xunit.outParamBeg();
                xunit.outStr( "in_sqlda" );
                xunit.outParamEnd();
                xunit.outEndStmt();
                xunit.outStr( "UL_USE_PARM" );
                xunit.outParamBeg();
                xunit.outStr( "sqlda" );
                xunit.outParamEnd();
                xunit.outEndStmt();
                genXmpExecute( xunit, query );
            }
            return true;
	}

        /**
         * Writes the Xmp execute exchange: send XMP_EXECUTE with statement number and host
         * variable counts, write each input, send XMP_GO, then read each output.
         */
        public void genXmpExecute( final OutputSupport.Unit unit, final Query query ) {
	    final Statement stmt = query.getCursor().getStatement();
	    final Statement.HostVar[] hv = stmt.getHostVars( false );
	    final int numInVars = ( hv == null ) ? 0 : hv.length;
	    final Statement.HostVar[] hvOut = stmt.getHostVars( true );
	    final int numOutVars = ( hvOut == null ) ? 0 : hvOut.length;
	    Statement[] stmts=stmt.getSession().getStmts();
	    int stmtNum;
	    for( stmtNum=0; stmtNum<stmts.length; stmtNum++ ) {
		if( stmts[ stmtNum ] == stmt )
		    break;
            }
	    String cmd = "XMP_EXECUTE, sqlca, ";
	    // For the first statement with two inputs and one output the three text arguments are "1",
	    // "2" and "1".
	    cmd += "UL_TEXT( \"" + ( stmtNum + 1 ) + "\" ), ";
	    cmd += "UL_TEXT( \"" + numInVars + "\" ), ";
	    cmd += "UL_TEXT( \"" + numOutVars + "\" )";
	    unit.outLine( "XmpSendCommand( " + cmd + " );" );
	    for( int p=0; p<numInVars; p++ ) {
		final DomainUse du = hv[ p ].getInputDomainUse();
		unit.outLine( "XmpWriteHostVar( in_sqlda, " + p + ", " +
			      du.getLength() + ", UL_TEXT( \"" + hv[ p ].getTypeName() + "\" ) );" );
	    }//for each invar
	    unit.outLine( "XmpSendCommand( XMP_GO );" );
	    if( numOutVars > 0 ) {
		for( int p=0; p<numOutVars; p++ ) {
		    final DomainUse du = hvOut[ p ].getOutputDomainUse();
		    unit.outLine( "XmpReadHostVar( sqlda, " + p + ", " +
				  du.getLength() + ", UL_TEXT( \"" + hvOut[ p ].getTypeName() + "\" ) );" );
		} //for each outvar
            }
        }

	/**
	 * Three endings: with automata, end the call with found and return; with only an accept state,
	 * end it with found and no return; otherwise end it with ul_true.
	 */
	public void genDontAccept( final OutputSupport.Unit unit, final Query query ) {
	    final Cursor cursor = query.getCursor();
	    if( needAutomata() ) {
		Code.gen.genEndCall( cursor, unit, "Execute", true, "found" );
		cursor._locals.scheduleBeforeReturnOutput( unit );
		unit.outReturn( null );
	    } else if( hasAcceptState() ) {
		Code.gen.genEndCall( cursor, unit, "Execute", true, "found" );
	    } else {
		Code.gen.genEndCall( cursor, unit, "Execute", true, "ul_true" );
	    }
	}
    }

    private static class RootSelectExecute extends RootExecute {
	/**
	 * Sets found, copies the row to sqlda if present, then ends the call at once as the reject
	 * path does, so at most one row is delivered.
	 */
	public void genAccept( final OutputSupport.Unit unit, final Query query ) {
	    unit.outLine( "found = " + "ul_true" + ";" );
	    unit.outIfExpr( "sqlda != UL_NULL" );
	    query.genFetchFromDB();
	    unit.outEndIf();
	    genDontAccept( unit, query );
	}
    }

    // Root of DELETE statement.
    private static class RootDelete extends RootExecute {
	/**
	 * Deletes the current row of the one DELETE table, sets found and emits a continue so the scan
	 * goes on to the next row.
	 */
	public void genAccept( final OutputSupport.Unit unit, final Query query ) {
	    final Cursor cursor = query.getCursor();
	    final TableUse use = cursor.getOneTable( "DELETE" );
	    Code.gen.genDeleteCall( use, unit );
	    unit.outLine( "found = " + "ul_true" + ";" );
	    final String use_val = "sqlda";
	    unit.outStr( "UL_USE_PARM" );
	    unit.outParamBeg();
	    unit.outStr( use_val );
	    unit.outParamEnd();
	    unit.outEndStmt();
	    unit.outContinue();
	}
    }

    // Root of UPDATE statement.
    private static class RootUpdate extends RootExecute {
	public void genAccept( final OutputSupport.Unit unit, final Query query ) {
	    final Cursor cursor = query.getCursor();
	    final TableUse use = cursor.getOneTable( "UPDATE" );
	    // When input host variables include BLOBs, reference counts are raised before the update;
	    // genDontAccept lowers them before ending the call, so the two stay paired.
	    if( cursor.anyInputHostVarsBLOBs() ) {
		Code.gen.genBLOBIncRefCounts( cursor, unit, use, query );
	    }
	    Code.gen.genUpdateValuesCall( use, unit, query );
	    unit.outLine( "found = " + "ul_true" + ";" );
	    final String use_val = "sqlda";
	    unit.outStr( "UL_USE_PARM" );
	    unit.outParamBeg();
	    unit.outStr( use_val );
	    unit.outParamEnd();
	    unit.outEndStmt();
	    unit.outContinue();
	}

	/**
	 * The decrement runs once at the end of the statement, before the shared end call.
	 */
	public void genDontAccept( final OutputSupport.Unit unit, final Query query ) {
	    final Cursor cursor = query.getCursor();
	    if( cursor.anyInputHostVarsBLOBs() ) {
		final TableUse use = cursor.getOneTable( "UPDATE" );
		Code.gen.genBLOBDecRefCounts( cursor, unit, use, query );
	    }
	    super.genDontAccept( unit, query );
	}
    }

    // Root output that does not need the query automata.
    static class RootNoAutomata extends RootExecute {
	/**
	 * In Xmp mode a nested unit is opened and code state pushed before UL_USE_PARM( sqlda ) is
	 * written to that unit.
	 */
	public void genAccept( OutputSupport.Unit unit,
			       final Query query ) {
	    if( Code.gen.isXmp() ) {
		//Build a nested unit for the state code.
		unit = unit.openNestedUnit();
		//Save the current code output info for later.
		query.pushCode();
		query.pushCodeData();
	    }
	    final String use_val = "sqlda";
	    unit.outStr( "UL_USE_PARM" );
	    unit.outParamBeg();
	    unit.outStr( use_val );
	    unit.outParamEnd();
	    unit.outEndStmt();
	}

	/**
	 * False here turns off the state declaration in genPrologue and picks a non-returning branch
	 * in genDontAccept.
	 */
	public boolean needAutomata() { return false; }

	/**
	 * Same Xmp handling as RootExecute, but returns false.
	 */
	public boolean genEpilogue( final OutputSupport.Unit unit,
				    final Query query ) {
            if( Code.gen.isXmp() ) {
                final OutputSupport.Unit xunit = unit.detachFromParent();
                query.popCode(); //Pop back to original states
                query.popCodeData(); //Pop back original code info
                xunit.outStr( "UL_USE_PARM" );
                xunit.outParamBeg();
                xunit.outStr( "sqlca" );
                xunit.outParamEnd();
                xunit.outEndStmt();
                xunit.outStr( "UL_USE_PARM" );
                xunit.outParamBeg();
                xunit.outStr( "in_sqlda" );
                xunit.outParamEnd();
                xunit.outEndStmt();
                xunit.outStr( "UL_USE_PARM" );
                xunit.outParamBeg();
                xunit.outStr( "sqlda" );
                xunit.outParamEnd();
                xunit.outEndStmt();
                genXmpExecute( xunit, query );
            }
            return false;
	}
    }

    // Root of INSERT ... VALUES statement.
    private static class RootInsertValue extends RootNoAutomata {
	/**
	 * All code is produced in the prologue: the base prologue, one insert of the VALUES row, then
	 * the shared end-call sequence.
	 */
	public OutputSupport.Unit genPrologue( OutputSupport.Unit unit,
					       final Cursor cursor,
					       final Query query ) {
	    final OutputSupport.Unit vunit = super.genPrologue( unit, cursor, query );
	    final TableUse use = cursor.getOneTable( "INSERT" );
	    Code.gen.genInsertValuesCall( use, vunit, query );
	    super.genDontAccept( vunit, query );
	    final String use_val = "sqlda";
	    vunit.outStr( "UL_USE_PARM" );
	    vunit.outParamBeg();
	    vunit.outStr( use_val );
	    vunit.outParamEnd();
	    vunit.outEndStmt();
	    return vunit;
	}
    }

    // Root of INSERT ... SELECT statement.
    private static class RootInsertSelect extends RootNoAutomata {
        /**
         * True makes genPrologue declare found and clear it, and makes genDontAccept end the call
         * with found.
         */
        public boolean hasAcceptState() { return true; }

	/**
	 * Emits an endless loop whose break sits inside one negated multirow-call test per subquery,
	 * so it breaks only when every call returns false; otherwise the row is inserted and found is
	 * set.
	 */
	public OutputSupport.Unit genPrologue( OutputSupport.Unit unit,
					       final Cursor cursor,
					       final Query query ) {
	    final TableUse use = cursor.getOneTable( "INSERT" );
	    final Query[] subquery = query.getSubquery();
	    final OutputSupport.Unit vunit = super.genPrologue( unit, cursor, query );
	    // Subquery states are reset to their start before the loop, so each execution begins a
	    // fresh scan.
	    Query.outStateResetToStartForSubqueries( vunit, subquery );
	    final String use_val = "sqlda";
	    vunit.outStr( "UL_USE_PARM" );
	    vunit.outParamBeg();
	    vunit.outStr( use_val );
	    vunit.outParamEnd();
	    vunit.outEndStmt();
	    vunit.outBegInfiniteFor();
	    final int len = subquery.length;
	    for( int i = 0; i < len; ++i ) {
		vunit.outIfBeg();
		vunit.outChar( '!' );
		subquery[ i ].genMultiRowCall( vunit, query, false );
		vunit.outIfEnd();
	    }
	    vunit.outBreak();
	    // One closing per subquery test opened above, so the nesting matches len.
	    for( int j = 0; j < len; ++j ) {
		vunit.outEndIf();
	    }
	    Code.gen.genInsertValuesCall( use, vunit, query );
	    vunit.outLine( "found = " + "ul_true" + ";" );
	    vunit.outEndFor();
	    // After the loop the call is ended with found, which records whether any row was inserted.
	    super.genDontAccept( vunit, query );
	    return vunit;
	}
    }
}
