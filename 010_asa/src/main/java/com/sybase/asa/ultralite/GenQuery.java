/*
 * Emits C source for query functions. Each nested class is a Query.Output strategy that writes
 * text to an OutputSupport.Unit. The shared query code calls it through genPrologue, genAccept or
 * genDontAccept, genEpilogue and, for fetches, genLoopBeg and genLoopEnd. Subquery variants emit
 * static helper functions named from the query name (subq_value_, subq_exists_, subq_multirow_),
 * and each has a matching call emitter that passes the caller's cursor pointer c. Root variants
 * emit the cursor's fetch or execute entry, wrapping the work in _ULFetchBegin/_ULFetchEnd or
 * _ULExecuteBegin/_ULExecuteEnd around generated locals such as state, found and count. Every
 * prologue records the function's return expression with c._locals.setRetExpr before opening the
 * locals unit, and each generated return is preceded by scheduleBeforeReturnOutput.
 */
package com.sybase.asa.ultralite;

import com.sybase.asa.ultralite.automata.ColumnUse;
import com.sybase.asa.ultralite.automata.Cursor;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.ExprComputedColumn;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.Statement;
import com.sybase.asa.ultralite.automata.TableUse;

// ======================================================================
/**
 *  code generator for Query.Output objects
 */  
public class GenQuery extends Gen
{
    // ======================================================================
    /**
     *  class with behavior common to subqueries (EXISTS, IN, & scalar subq)
     */
    abstract static class Subquery extends Query.Output
    {
        /**
         * Returning true leaves the caller to write the function's trailing return, unlike the
         * root variants below that return false when they have already closed the function
         * themselves.
         */
        public boolean genEpilogue( OutputSupport.Unit u,
                                    Query              q )
        {
            // Subqueries are genned as functions, which need the full epilogue
            return true;
        }
    }
    
    // ======================================================================
    /**
     *  code generation for scalar subqueries
     */  
    public static class Value extends Subquery
    {
        /**
         * Value, Exists and RootExecute report direction 1 and state increment 0. MultiRow and
         * RootSelectFetch report 0 and 1, and they are the variants that load and save query state
         * with outStateGet/outStatePut.
         */
        public int getDirection()       { return 1; }

        public int queryStateIncrement() { return 0; }
        
        public boolean isValue() { return true; }

        /**
         * For a query named q3 and cursor type cur_t, the emitted header is "static ul_ret_void
         * subq_value_q3( cur_t*c )". The function then declares rows_found, which counts accepted
         * rows, and state, which starts the automaton at 1.
         */
        public void genPrologue( OutputSupport.Unit  u,
                                 Cursor              c,
                                 Query               q )
        {
            
            // generate signature and local variable declarations for function
            
            final String fun_name   = "subq_value_"+ q.getName();
            final String ret_type   = "ul_ret_void";
            final String cursor_typ = c.getTypeName(); // safe to only call once
            final String fun_sig =
                ret_type +' '+fun_name+ "( "+ cursor_typ +'*'+"c" +" )";
            final String ret_expr = null; // no return value
            
            // outStr writes no line end, so the signature written by outLine continues this same
            // line.
            u.outStr( "static ");    
            // A null return expression matches the void return type, so returns in this function
            // carry no value.
            c._locals.setRetExpr(ret_expr);
            u.outLine( fun_sig );
            u.pushBrace();
            c._locals.openLocalsUnit( u );
            c._locals.outLocalVar( "int", "rows_found" );
            c._locals.outLocalVar( "int", "state" );

            u.outLine( "rows_found = 0;" );
            u.outLine( "state = 1;" );
        }
        
        /**
         * The emitted code keeps only the first accepted row. While rows_found is 0 it increments
         * it, evaluates every requested expression and continues the search. A second accepted row
         * skips that block and falls through to the return, which ends the function.
         */
        public void genAccept( OutputSupport.Unit    u,
                               Query                 q )
        {
            final Expr[] exprs = q.getReq();
            u.outIfExpr( "rows_found == 0" );
            u.outLine( "++rows_found;" );
            for( int i = 0;  i < exprs.length;  i++ ) // loop on request
                exprs[i].genCode( q );
            u.outContinue();
            u.outEndIf();
            // We ran out of rows.  Return what we've got.
            q.getCursor()._locals.scheduleBeforeReturnOutput( u );
            u.outReturn( null );
        }

        /**
         * When no row was ever accepted, every requested expression is set to null. Every entry of
         * getReq() must be an ExprComputedColumn, or the cast throws ClassCastException during
         * generation.
         */
        public void genDontAccept( OutputSupport.Unit  u,
                                   Query               q )
        {
            // If one row was already stored, the null assignments are skipped and the stored value
            // is returned unchanged.
            u.outIfExpr( "rows_found == 0" );
            final Expr[] exprs = q.getReq();
            for( int i = 0;  i < exprs.length;  i++ ) // loop on request
                ((ExprComputedColumn)exprs[i]).genSetNull( u );
            u.outEndIf();
            // We ran out of rows.  Return what we've ... uh, didn't find.
            q.getCursor()._locals.scheduleBeforeReturnOutput( u );
            u.outReturn( null );
        }
        
        /**
         * The call uses the same name genPrologue built, so both must keep the "subq_value_"
         * prefix in step. For query q3 it emits a call to subq_value_q3 with argument c.
         */
        public void genValueCall( OutputSupport.Unit  u,
                                  Query               q )
        {
            u.outStr( "subq_value_"+ q.getName() );
            u.outParamBeg();
            u.outStr( "c" );
            u.outParamEnd();
        }
    } // Subquery class Value
    
    // ======================================================================
    /**
     *  code generation for "exists" subqueries
     */  
    public static class Exists extends Subquery
    {
        public int getDirection()       { return 1; }

        public int queryStateIncrement() { return 0; }
                
        /**
         * The function returns ul_bool, and ul_false is registered as the default return
         * expression, so a plain return reports that no row exists. Only the state local is needed
         * because the search stops at the first row.
         */
        public void genPrologue( OutputSupport.Unit  u,
                                 Cursor              c,
                                 Query               q )
        {
            // generate signature and local variable declarations for function
            final String fun_name   = "subq_exists_"+ q.getName();
            final String ret_type   = "ul_bool";
            final String cursor_typ = c.getTypeName(); // safe to only call once
            final String fun_sig =
                ret_type +' '+fun_name+ "( "+ cursor_typ +'*'+"c" +") ";
            final String ret_expr = "ul_false";
            
            u.outStr( "static ");    
            c._locals.setRetExpr(ret_expr);
            u.outLine( fun_sig );
            u.pushBrace();
            c._locals.openLocalsUnit( u );
            c._locals.outLocalVar( "int", "state" );
            u.outLine( "state = 1;" );
        }
        
        /**
         * The first accepted row answers EXISTS. Query tables are reset before returning ul_true
         * so that a later call starts from a clean position.
         */
        public void genAccept( OutputSupport.Unit       u,
                               Query                    q )
        {
            q.genQueryTableResets( u );

            // A row was found, so return true.
            q.getCursor()._locals.scheduleBeforeReturnOutput( u );
            u.outReturn( "ul_true" );
        }

        /**
         * The tables are reset here as well, so both ways out of the function leave them in the
         * same condition.
         */
        public void genDontAccept( OutputSupport.Unit u,
                                   Query              q )
        {
            q.genQueryTableResets( u );
            q.getCursor()._locals.scheduleBeforeReturnOutput( u );
            u.outReturn( "ul_false" );
        }
        
        /**
         * The argument list must match the single cursor parameter declared in genPrologue.
         */
        public void genExistsCall( OutputSupport.Unit  u,
                                   Query               q )
        {
            u.outStr( "subq_exists_"+ q.getName() );
            u.outParamBeg();
            u.outStr( "c" );
            u.outParamEnd();
        }
        
    } // Subquery class Exists
    
    // ======================================================================
    /**
     *  code generation for quantified subqueries
     */  
    public static class MultiRow extends Subquery
    {
        public int getDirection()        { return 0; }

        public int queryStateIncrement() { return 1; }
                
        /**
         * Matches the ret_expr that genPrologue registers for the multirow function.
         */
        String getReturnExpr()
        {
            return "ul_false";
        }
        
        /**
         * The header adds a ul_direction parameter named by getDebuggingDirVarName, for example
         * "static ul_bool subq_multirow_s2( cur_t *c, ul_direction <dir> )". State is loaded with
         * outStateGet instead of being set to 1, so each call resumes where the previous one
         * stopped.
         */
        public void genPrologue( OutputSupport.Unit u,
                                 Cursor             c,
                                 Query              q )
        {
            // generate signature and local variable declarations for function
            final String dbg_var    = q.getDebuggingDirVarName();
            final String fun_name   = "subq_multirow_"+ q.getName();
            final String ret_type   = "ul_bool";
            final String cursor_typ = c.getTypeName(); // safe to only call once
            final String fun_sig =
                ret_type +' '+fun_name+ "( "+ cursor_typ +' ' +"*"+ "c" +", ul_direction "+ dbg_var +" )";
            final String ret_expr = "ul_false";
            
            u.outStr( "static ");    
            c._locals.setRetExpr(ret_expr);
            u.outLine( fun_sig );
            u.pushBrace();
            c._locals.openLocalsUnit( u );

            c._locals.outLocalVar("int","state");
            q.outStateGet( u );
            // Emits a use of the direction parameter through outUseParm.
            u.outUseParm( q.getDebuggingDirVarName() );
        }
        
        /**
         * Evaluates the requested expressions for the current row, then saves the automaton state
         * with outStatePut before returning ul_true. The next call therefore continues after this
         * row instead of finding it again.
         */
        public void genAccept( OutputSupport.Unit     u,
                               Query                  q )
        {
            final Expr[] exprs = q.getReq();
            for( int i = 0;  i < exprs.length;  i++ ) // loop on request
                exprs[i].genCode( q );
            q.outStatePut( u );
            q.getCursor()._locals.scheduleBeforeReturnOutput( u );
            u.outReturn( "ul_true" );
        }

        /**
         * On exhaustion the query is moved back to its restart point and that state is saved, so a
         * following call starts the scan over. The function then returns ul_false.
         */
        public void genDontAccept( OutputSupport.Unit u,
                                   Query              q )
        {
            q.outRestartMove( u );
            q.outStatePut( u );
            q.getCursor()._locals.scheduleBeforeReturnOutput( u );
            u.outReturn( "ul_false" );
            // This output is written after the return statement, so it follows the return in the
            // generated text.
            q.outRestartStates( u );
        }
        
        /**
         * The function name comes from the inner query, but the direction argument comes from the
         * outer query via genDirectionExpr, optionally inverted. For inner query s2 the output is
         * a call to subq_multirow_s2 with c and the direction expression as arguments.
         */
        public void genMultiRowCall( OutputSupport.Unit  u,
                                     Query               outer_q,
                                     Query               inner_q,
                                     boolean             invert )
        {
            u.outStr( "subq_multirow_"+ inner_q.getName() );
            u.outParamBeg();    
            u.outStr( "c" );
            u.outChar( ',' );
            outer_q.genDirectionExpr( u, invert );
            u.outParamEnd();
        }
        
    } // Subquery class MultiRow
    
    // ======================================================================
    /**
     *  code generation for "simple" queries -- fetch from client & fetch from memory
     */  
    public static class RootSelectFetch extends Query.Output
    {
        public int getDirection()       { return 0; }

        public int queryStateIncrement() { return 1; }
                
        /**
         * Fetch entries are generated only for statements that need a fetch, while RootExecute
         * tests needsExecute instead.
         */
        public boolean needQueryFunction( Statement stmt )
        {
            return stmt.needsFetch();
        }
        
        /**
         * Emits the cursor's fetch entry taking sqlca, an absolute flag, an offset and the
         * caller's sqlda. _ULFetchBegin receives the cursor id, absolute, offset, the direction
         * variable, count and found, and its result is cast to the cursor type.
         */
        public void genPrologue( OutputSupport.Unit u,
                                 Cursor             c,
                                 Query              q )
        {
            final String fun_sig = "ul_ret_void"+ ' ' + q.cursorEntry("fetch")+
                "( SQLCA * sqlca, "+"ul_bool"+" absolute, ul_fetch_offset offset, SQLDA * sqlda )";
            
                    
            c._locals.setRetExpr(null);
            u.outLine( fun_sig );
            u.pushBrace();
            c._locals.openLocalsUnit( u );
            final String dbg_var = q.getDebuggingDirVarName();
            c._locals.outLocalVar("ul_direction",dbg_var);
            c._locals.outLocalVar("ul_fetch_count","count");
            c._locals.outLocalVar("ul_bool","found");
            c._locals.outLocalVar("int","state");
            c._locals.outLocalVar(c.getTypeName(),"*c");

            final Statement stmt = c.getStatement();
            u.outLine( "c = ("+c.getTypeName() +" *) _ULFetchBegin( sqlca, "+
                       stmt.getCursorId()+", absolute, offset, "+ dbg_var +
                       ", count, found );" );
            // When _ULFetchBegin yields UL_NULL, the function returns at once, before any query
            // state is loaded.
            u.outIfExpr( "UL_NULL == c" );
            c._locals.scheduleBeforeReturnOutput( u );
            u.outReturn( null );
            u.outEndIf();

            // initializer
            q.outStateGet( u );
        }
        
        /**
         * After the loop, columns are copied through genFetchFromDB only when a row was found and
         * the caller supplied an sqlda. _ULFetchEnd then receives found, and the state is saved
         * for the next fetch.
         */
        public boolean genEpilogue( OutputSupport.Unit  u,
                                    Query               q )
        {
            u.outIfExpr( "found" );
            u.outIfExpr( "sqlda != UL_NULL" );
            q.genFetchFromDB();
            u.outEndIf();
            u.outEndIf();

            u.outLine( "_ULFetchEnd( sqlca, c->cinfo, found );" );
            q.outStatePut( u );
            return false; // caller doesn't write another return
        }

        /**
         * Each accepted row lowers count and keeps scanning. With count at 3, the loop guard
         * emitted by genLoopBeg stops it after the third accepted row.
         */
        public void genAccept( OutputSupport.Unit    u,
                               Query                 q )
        {
            u.outLine( "--count;" );
            u.outContinue();
        }

        /**
         * When rows run out, the query is moved to its restart point, found is cleared and count
         * is zeroed. The loop guard then fails and control reaches the epilogue.
         */
        public void genDontAccept( OutputSupport.Unit  u,
                                   Query               q )
        {
            q.outRestartMove( u );
            u.outLine( "found = ul_false"+';' );
            u.outLine( "count = 0;" );
            u.outContinue();
            // Written after the continue, so this output follows it in the generated text.
            q.outRestartStates( u );
        }

        /**
         * count drives the loop, and only genAccept and genDontAccept change it in the emitted
         * code.
         */
        public void genLoopBeg( OutputSupport.Unit  u )
        {
            u.outWhileExpr( "count > 0" );
        }

        public void genLoopEnd( OutputSupport.Unit  u )
        {
            u.outEndWhile();
        }

    } // Query.Output class RootSelectFetch
    
    // ======================================================================
    /**
     *  code generation for QUERY-based statements
     */  
    abstract static class RootExecute extends Query.Output
    {
        public int getDirection()       { return 1; }

        public int queryStateIncrement() { return 0; }

        /**
         * Execute entries are generated only for statements that need an execute.
         */
        public boolean needQueryFunction( Statement stmt )
        {
            return stmt.needsExecute();
        }
        
        /**
         * The state local is declared only when needAutomata holds, and found only when
         * hasAcceptState holds. The same two flags guard their initializers at the end of this
         * method.
         */
        public void genPrologue( OutputSupport.Unit  u,
                                 Cursor              c,
                                 Query               q )
        {
            // generate signature and local variable declarations for function
            final String fun_sig = "ul_ret_void"+ ' ' + q.cursorEntry("execute")+
                "( SQLCA * sqlca, SQLDA * in_sqlda, SQLDA * sqlda )";
        
            c._locals.setRetExpr(null);
            u.outLine( fun_sig );
            u.pushBrace();
            c._locals.openLocalsUnit( u );

            final boolean need = needAutomata();
            final boolean nfnd = hasAcceptState();
            if( need )       c._locals.outLocalVar("int","state");   // state variable
            if( nfnd )       c._locals.outLocalVar("ul_bool","found");
            c._locals.outLocalVar(c.getTypeName(),"*c");

            // build beginning function call: _ULExecuteBegin
            final StringBuffer buf = new StringBuffer( "c = ("+c.getTypeName() +" *) _UL");
            buf.append( "Execute" );
            buf.append( "Begin( sqlca, " );
            final Statement stmt  = c.getStatement();
            buf.append( stmt.getCursorId() );

            if( true )
            {
                buf.append( ", " );
                buf.append( c.getNumberOfQueriesWithRetainedState() );
                buf.append( ", sizeof(" );
                buf.append( c.getTypeName() );
                buf.append( ')' );
            }
            
            buf.append( " );" );
            
            u.outLine( buf.toString() );
            // The early return on UL_NULL comes before tables are opened and before the state and
            // found locals are initialized.
            u.outIfExpr( "UL_NULL == c" );
            c._locals.scheduleBeforeReturnOutput( u );
            u.outReturn( null );
            u.outEndIf();
            if( true )
            {
                // When genOpenToDB returns false, in_sqlda is passed to outUseParm. Each query of
                // the cursor is then opened through the GenCursor.QueryOpen visitor.
                if( !c.getQuery().genOpenToDB() )
                    u.outUseParm( "in_sqlda" );
                c.queryUses( new GenCursor.QueryOpen( u ) );
            }
            if( need ) u.outLine("state = 1;");
            if( nfnd ) u.outLine( "found = ul_false"+';' );
        }

        public boolean genEpilogue( OutputSupport.Unit  u,
                                    Query               q )
        {
            return true; // genEpilogue
        }

        /**
         * Writes the end sequence in one of three forms. With an automaton, tables are closed,
         * _ULExecuteEnd receives found, and the function returns. Without an automaton but with an
         * accept state, the same call is written with no return. Otherwise the call passes
         * ul_true.
         */
        public void genDontAccept( OutputSupport.Unit  u,
                                   Query               q )
        {
            final Cursor c = q.getCursor();
            if( needAutomata() )
            {
                if( true )
                    c.queryUses( new GenCursor.QueryClose( u ) );  // close tables
                
                u.outStr( "_UL" + "Execute" +"End" );
                u.outParamBeg();    
                u.outStr( "sqlca" );
                u.outParamComma();
                u.outStr( "c->cinfo" );
                if( null != "found" ) // is there a return value?
                {
                    u.outParamComma();
                    u.outStr( "found" );
                }
                u.outParamEnd();
                u.outEndStmt();
                c._locals.scheduleBeforeReturnOutput( u );
                u.outReturn( null );
                return;
            }
            
            // Here no return is written, and RootNoAutomata's genEpilogue returns false, so the
            // caller adds none either.
            if( hasAcceptState() )
            {
                if( true )
                    c.queryUses( new GenCursor.QueryClose( u ) );  // close tables
                
                u.outStr( "_UL" + "Execute" +"End" );
                u.outParamBeg();    
                u.outStr( "sqlca" );
                u.outParamComma();
                u.outStr( "c->cinfo" );
                if( null != "found" ) // is there a return value?
                {
                    u.outParamComma();
                    u.outStr( "found" );
                }
                u.outParamEnd();
                u.outEndStmt();
                return;
            }
            
            // all remaining RootExecute statements pass "ul_true"
            
            if( true )
                c.queryUses( new GenCursor.QueryClose( u ) );  // close tables
            
            u.outStr( "_UL" + "Execute" +"End" );
            u.outParamBeg();    
            u.outStr( "sqlca" );
            u.outParamComma();
            u.outStr( "c->cinfo" );
            if( null != "ul_true" ) // is there a return value?
            {
                u.outParamComma();
                u.outStr( "ul_true" );
            }
            u.outParamEnd();
            u.outEndStmt();
        }

    } // Query.Output class RootExecute
    
    // ============================================================
    
    public static class RootSelectExecute extends RootExecute
    {
        /**
         * Stores the first matching row into the caller's sqlda when one is given, then reuses
         * genDontAccept so that execution ends at that row.
         */
        public void genAccept( OutputSupport.Unit    u,
                               Query                 q )
        {
            // found the row.  Set found to true and go in to return values.
            u.outLine( "found = ul_true"+';' );
            
            u.outIfExpr( "sqlda != UL_NULL" );
            q.genFetchFromDB();
            u.outEndIf();
            genDontAccept( u, q );
        }        
    } // Query.Output class RootSelectExecute
    
    // ============================================================
    
    public static class RootDelete extends RootExecute
    {
        /**
         * Deletes from the single table that getOneTable("DELETE") returns, marks found, and
         * continues the loop, so every matching row is deleted.
         */
        public void genAccept( OutputSupport.Unit    u,
                               Query                 q )
        {
            GenCursor.genDeleteCall(q.getCursor().getOneTable("DELETE"),u);
            u.outLine( "found = ul_true"+';' );
            u.outUseParm( "sqlda" );
            u.outContinue();
        }
    } // Query.Output class RootDelete
    
    // ============================================================
    
    public static class RootUpdate extends RootExecute
    {
        /**
         * Every target column is initialized before the update call, so the update sees the new
         * values. The loop then continues to the next matching row.
         */
        public void genAccept( OutputSupport.Unit    u,
                               Query                 q )
        {
            final TableUse target = q.getCursor().getOneTable("UPDATE");
            final ColumnUse[] columns = target.getColumns();
            for( int i = 0;  i < columns.length;  i++ )
                columns[i].genInitColumn( u, q );
            GenCursor.genUpdateCall( target, u );
            u.outLine( "found = ul_true"+';' );
            u.outUseParm( "sqlda" );
            u.outContinue();
        }
    } // Query.Output class RootUpdate
    
    // ============================================================
    /**
     *  code generation for statements that need no automaton
     */
    static class RootNoAutomata extends RootExecute
    {
        /**
         * With no automaton, accepting a row produces no work beyond a use of sqlda.
         */
        public void genAccept( OutputSupport.Unit    u,
                               Query                 q )
        {
            u.outUseParm( "sqlda" );
        }
        /**
         * Returning false makes RootExecute omit the state local and its initializer, and makes
         * genDontAccept skip the returning branch.
         */
        public boolean needAutomata()
        {
            return false;
        }
        
        public boolean genEpilogue( OutputSupport.Unit  u,
                                    Query               q )
        {
            return false; // caller doesn't write another return
        }
    } // Query.Output class RootNoAutomata
    
    // ============================================================
    /**
     *  code generation for INSERT ... VALUES
     */
    public static class RootInsertValue extends RootNoAutomata
    {
        /**
         * The whole INSERT is emitted inside the prologue. The base prologue runs first, then
         * default values are added to the target, every column is initialized, the insert call is
         * written, and the RootExecute end sequence is written through super.genDontAccept.
         */
        public void genPrologue( OutputSupport.Unit  u,
                                 Cursor              c,
                                 Query               q )
        {
            super.genPrologue(u,c,q);
            final TableUse target = c.getOneTable("INSERT");
            target.getTable().addDefaultValues( target, q, true );
            final ColumnUse[] columns = target.getColumns();
            for( int i = 0;  i < columns.length;  i++ )
                columns[i].genInitColumn( u, q );
            GenCursor.genInsertCall( target, q );
            super.genDontAccept( u, q );
            
            u.outUseParm( "sqlda" );
        }
    } // Query.Output class RootInsertValue
    
    // ============================================================
    /**
     *  code generation for INSERT ... SELECT
     */
    public static class RootInsertSelect extends RootNoAutomata
    {
        /**
         * Returning true makes the base prologue declare found and set it to ul_false, and makes
         * genDontAccept pass found to _ULExecuteEnd.
         */
        public boolean hasAcceptState()
        {
            return true;
        }
        
        /**
         * Resets each child subquery's state to its start, then emits an endless loop of nested
         * negated calls to those children, ending in a break. With children a and b, the loop
         * breaks only when both calls return false. If a returns true, the call to b is skipped
         * and a row is inserted.
         */
        public void genPrologue( OutputSupport.Unit  u,
                                 Cursor              c,
                                 Query               q )
        {
            final TableUse target = c.getOneTable("INSERT");
            final Query[] list = q.getSubquery();        // this query's children
            super.genPrologue(u,c,q);
            Query.outStateResetToStartForSubqueries( u, list );
            
            u.outUseParm( "sqlda" ); 
            u.outBegInfiniteFor();
            final int     size = list.length;
            for( int ii = 0;  ii < size;  ii++ )
            {
                u.outIfBeg();
                u.outChar( '!' );
                list[ii].genMultiRowCall( u, q, false );
                u.outIfEnd();
            }
            u.outBreak();
            for( int ii = 0;  ii < size;  ii++ )
                u.outEndIf();
            // Default values and column initialization sit inside the loop, so they are evaluated
            // again for every inserted row.
            target.getTable().addDefaultValues( target, q, true );
            final ColumnUse[] columns = target.getColumns();
            for( int ii = 0;  ii < columns.length;  ii++ )
                columns[ii].genInitColumn( u, q );
            GenCursor.genInsertCall( target, q );
            u.outLine( "found = ul_true"+';' );
            u.outEndFor();
            // Written after the loop closes, so _ULExecuteEnd sees found, which is true if any row
            // was inserted.
            super.genDontAccept( u, q);
        }
    }
}
