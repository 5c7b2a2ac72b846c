/*
 * Chooses, from an output code, the mode that writes the Java source for a query function and its
 * actions. Each mode follows one pattern. genPrologue opens the function through Code.gen and
 * declares locals through the cursor's shared _locals. genAccept and genDontAccept then write the
 * code run at accept and non-accept states, and genEpilogue adds any trailing code. Subquery modes
 * produce functions named subq_value_, subq_exists_ or subq_multirow_ plus the query name, taking
 * the cursor as c, and they also write the call expressions that invoke them. Root modes produce
 * either a fetch entry that loops over a row count or an execute entry that returns a boolean.
 */
package com.sybase.asa.ultralite.GenJava;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.Cursor;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.ExprComputedColumn;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.Statement;
import com.sybase.asa.ultralite.automata.TableUse;

public class GenQuery extends GenCursor
{
  /**
   * Codes map 1 Value, 2 Exists, 3 MultiRow, 4 RootSelectFetch, 5 RootSelectExecute, 6
   * RootInsertValue, 7 RootInsertSelect, 8 RootUpdate and 9 RootDelete. Any other code returns
   * null rather than throwing.
   */
  public Query.Output Output( int co )
  {
    Query.Output c = null;
    switch( co ) {
    case 1			  : c = new Value();				break;
    case 2				  : c = new Exists();				break;
    case 3			  : c = new MultiRow();			break;
    case 4  : c = new RootSelectFetch(); 	break;
    case 5  : c = new RootSelectExecute();	break;
    case 6  : c = new RootInsertValue();	break;
    case 7  : c = new RootInsertSelect();break;
    case 8   			: c = new RootUpdate();			break;
    case 9   : c = new RootDelete();break;
    }
    return c;
  }
  

  /**
   * Subquery modes add no code after the action, and genEpilogue returns true, as RootExecute
   * does. RootSelectFetch and RootNoAutomata return false.
   */
  abstract static class Subquery extends Query.Output
  {
     public boolean genEpilogue( OutputSupport.Unit epilogue, Query query ) {
       return true;
     }
  }

  /**
   * An output mode for a subquery.
   */
  private static class Value extends Subquery
  {
    /**
     * Value reports direction 1 and state increment 0, the same as Exists and RootExecute.
     * MultiRow and RootSelectFetch use 0 and 1.
     */
    public int getDirection() { return 1; }
    public int queryStateIncrement() { return 0; }
    public boolean isValue() {return true;}
    
    /**
     * For query q1 with cursor type Cur1, this opens "void subq_value_q1( Cur1 c )". It declares
     * rows_found and state, writes the cursor's row-data uses, starts rows_found at 0 and state at
     * 1, and returns the same unit it was given.
     */
    public OutputSupport.Unit genPrologue(OutputSupport.Unit pre_impl_code, Cursor cursor, Query query )
    {
      String name = query.getName();
      String myProcName = new StringBuffer("subq_value_").append(name).toString();
      String fdecl = new StringBuffer( "void" )
      	.append( ' ' )
      	.append( myProcName )
      	.append( "( ")
      	.append(cursor.getTypeName())
      	.append( ' ' )
      	.append( "c" )
      	.append( " )" )
      	.toString();

      Code.gen.openFunction( cursor, pre_impl_code, fdecl, null );
      // These locals go through the cursor's shared declarations, and the accept and non-accept
      // code written later reads both of them.
      cursor._locals.outLocalVar( "int", "rows_found" );
      cursor._locals.outLocalVar( "int", "state" );

      cursor.queryUses( new GenCursor.QueryRowData( pre_impl_code ) );

      pre_impl_code.outLine( "rows_found = 0;" );
      pre_impl_code.outLine( "state = 1;" );
      return pre_impl_code;
    }

    public void genAccept( OutputSupport.Unit action, Query query )
    {
      // In the generated code, the first accepted row sets rows_found to 1, computes every
      // required expression and continues. Any later accepted row skips the if and returns.
      action.outIfExpr( "rows_found == 0" );
      action.outLine( "++rows_found;" );
      Expr[] reqs = query.getReq();
      int r;
      for( r = 0; r < reqs.length; r ++ ) {
        Expr req = reqs[r];
        // Each requirement writes its code through the query, not directly into action.
        req.genCode( query );
      }
      action.outContinue();
      action.outEndIf();
      // The before-return output is placed ahead of the return, because Java rejects statements
      // after a return in the same block.
      query.getCursor()._locals.scheduleBeforeReturnOutput( action );
      action.outReturn( null );
    }
    public void genDontAccept( OutputSupport.Unit action, Query query )
    {
      // If no row was found, the result columns are set to null before returning. If a row was
      // found, the function simply returns.
      action.outIfExpr( "rows_found == 0" );
      Expr[]  reqs = query.getReq();
      int	  len = reqs.length;
      int     r;
      for( r = 0; r < len; r ++ ) {
        // Only ExprComputedColumn requirements get a null assignment; other kinds are left as they
        // are.
        if( reqs[r] instanceof ExprComputedColumn ) {
          ((ExprComputedColumn)reqs[r]).genSetNull( action );
        }
      }
      action.outEndIf();
      query.getCursor()._locals.scheduleBeforeReturnOutput( action );
      action.outReturn( null );
    }
    public void genValueCall( OutputSupport.Unit action, Query query )
    {
      // Writes the call expression for the function opened in genPrologue, for example
      // subq_value_q1 with argument c.
      action.outStr( new StringBuffer("subq_value_").append( query.getName() ).toString() );
      action.outParamBeg();
      action.outStr( "c" );
      action.outParamEnd();
      return;
    }
  }//Value

  /**
   * An EXISTS predicate.
   */
  private static class Exists extends Subquery
  {
    public int getDirection() { return 1; }
    public int queryStateIncrement() { return 0; }

    /**
     * create the code that must preface the EXISTS method, consisting of
     * 1) the declaration statement for the EXISTS method,
     * 2) the state variable declaration
     * 3) the query row data uses of the cursor
     * 4) the assignment to the state variable
     *
     * @param      pre_impl_code  OutputSupport.Unit for main code.
     * @return     the same OutputSupport.Unit.
     */
    public OutputSupport.Unit genPrologue( OutputSupport.Unit pre_impl_code, Cursor cursor, Query query )
    {
      String name = query.getName();

      // Declares "boolean subq_exists_<name>( Type c) " with only a state local, and no
      // rows_found. Unlike Value, it passes "false" as openFunction's last argument.
      String query_name = new StringBuffer("subq_exists_").append(name).toString();
      String fdecl = new StringBuffer( "boolean" )
      	.append( ' ' )
      	.append( query_name )
      	.append( "( " )
      	.append(cursor.getTypeName())
      	.append( ' ' )
      	.append( "c" )
      	.append( ") " )
      	.toString();

      Code.gen.openFunction( cursor, pre_impl_code, fdecl, "false" );
      cursor._locals.outLocalVar( "int", "state" );
      cursor.queryUses( new GenCursor.QueryRowData( pre_impl_code ) );
      pre_impl_code.outLine( "state = 1;" );
      return pre_impl_code;
    }

    /**
     * Create the action statement(s) to execute when the state machine is at
     * an accept state.
     */
    public void genAccept( OutputSupport.Unit action, Query query )
    {
      // Both outcomes reset the query's tables, then write the before-return output, then the
      // return. They differ only in returning true or false.
      query.genQueryTableResets( action );
      query.getCursor()._locals.scheduleBeforeReturnOutput( action );
      action.outReturn( "true" );
    }


    public void genDontAccept( OutputSupport.Unit action, Query query )
    {
      query.genQueryTableResets( action );
      query.getCursor()._locals.scheduleBeforeReturnOutput( action );
      action.outReturn( "false" );
    }
    public void genExistsCall( OutputSupport.Unit action, Query query )
    {
      // Writes the call used where an EXISTS test appears, for example subq_exists_q1 with
      // argument c.
      action.outStr( new StringBuffer("subq_exists_").append( query.getName() ).toString() );
      action.outParamBeg();
      action.outStr( "c" );
      action.outParamEnd();
      return;
    }
  }//Exists

  /**
   * Multiple row subquery.
   */
  private static class MultiRow extends Subquery
  {
    public int getDirection() { return 0; }
    public int queryStateIncrement() { return 1; }

    String getReturnExpr() { return "false"; }
     
    public OutputSupport.Unit genPrologue( OutputSupport.Unit pre_impl_code, Cursor cursor, Query query )
    {
      String dirVar = query.getDebuggingDirVarName();
      String name = query.getName();

      // The function also takes a byte named by the query's debugging direction variable, for
      // example "boolean subq_multirow_q1( Cur1 c, byte dir )".
      String query_name = new StringBuffer("subq_multirow_").append(name).toString();
      String fdecl = new StringBuffer( "boolean" )
      	.append( ' ' )
      	.append( query_name )
      	.append( "( " )
      	.append(cursor.getTypeName())
      	.append( ' ' )
      	.append( "c" )
      	.append( ", byte " )
      	.append( dirVar )
      	.append( " )" )
      	.toString();

      Code.gen.openFunction( cursor, pre_impl_code, fdecl, null );
      cursor._locals.outLocalVar( "int", "state" );
      cursor.queryUses( new GenCursor.QueryRowData( pre_impl_code ) );
      // Writes outStateGet instead of state = 1. This pairs with the outStatePut written before
      // each return, so state carries over from one call to the next.
      query.outStateGet(pre_impl_code);
      return pre_impl_code;
    }

    public void genAccept( OutputSupport.Unit action, Query query )
    {
      // Each accepted row computes the required expressions, saves state and ends the call with
      // true.
      Expr[]  reqs = query.getReq();
      int	  len = reqs.length;
      int     r;
      for( r = 0; r < len; r ++ ) {
        Expr req = reqs[r];
        req.genCode( query );
      }
      query.outStatePut(action);
      query.getCursor()._locals.scheduleBeforeReturnOutput( action );
      action.outReturn("true");
    }
    public void genDontAccept( OutputSupport.Unit action, Query query )
    {
      // A non-accepted state writes the restart move, saves state and returns false.
      // outRestartStates is written after the return, just as RootSelectFetch.genDontAccept writes
      // it after its continue.
      query.outRestartMove(action);
      query.outStatePut(action);
      query.getCursor()._locals.scheduleBeforeReturnOutput( action );
      action.outReturn( "false" );
      query.outRestartStates(action);
    }
    public void genMultiRowCall( OutputSupport.Unit action, Query query, Query sub, boolean probe )
    {
      // The function name comes from the subquery sub, while the direction argument comes from the
      // outer query with the probe flag, for example subq_multirow_s(c, <direction>).
      action.outStr( new StringBuffer("subq_multirow_").append( sub.getName() ).toString() );
      action.outParamBeg();
      action.outStr( "c" );
      action.outChar(',');
      query.genDirectionExpr(action, probe);
      action.outParamEnd();
      return;
    }
  }//MultiRow

  //-----------------------------------------------------
  // Handling the root query
  //-----------------------------------------------------
  
  /**
   * A "select fetch cursor".
   */
  private static class RootSelectFetch extends Query.Output
  {
    public int getDirection() { return 0; }
    public int queryStateIncrement() { return 1; }
    /**
     * A fetch function is produced only when the statement reports that it needs fetch.
     */
    public boolean needQueryFunction( Statement s ) { return s.needsFetch(); }
    /**
     * create the code that must preface the action statement for the root query,
     * consisting of
     * 1) the declaration statement for the query method
     * 2) call to the c.fetchBegin method
     * 3) loading count, direction and found from the cursor
     * 4) restoring the state variable
     *
     * @param      pre_impl_code  OutputSupport.Unit for main code.
     * @return     the same OutputSupport.Unit.
     */
    public OutputSupport.Unit genPrologue( OutputSupport.Unit pre_impl_code, Cursor cursor, Query query )
    {
      // For fetch entry name F and cursor type Cur1, this gives "public void F( Cur1 c, boolean
      // absolute, int offset )".
      String fdecl = new StringBuffer( "public void" )
      	.append( ' ' )
      	.append( query.cursorEntry( "fetch" ))
      	.append( '(' )
      	.append( ' ' )
      	.append( cursor.getTypeName() )
      	.append( ' ' )
      	.append( "c" )
      	.append( ',' )
      	.append( ' ' )
      	.append( "boolean" )
      	.append( " absolute, int offset )" )
      	.toString();
      Code.gen.openFunction( cursor, pre_impl_code, fdecl, null );
      String dirVar = query.getDebuggingDirVarName();
      cursor._locals.outLocalVar( "byte", dirVar );
      cursor._locals.outLocalVar( "int", "count" );
      cursor._locals.outLocalVar( "boolean", "found" );
      cursor._locals.outLocalVar( "int", "state" );
      // The locals are loaded from the cursor's _count, _direction and _found fields right after
      // fetchBegin. genEpilogue writes found and state back before fetchEnd.
      pre_impl_code.outLine("c.fetchBegin( absolute, offset );");
      pre_impl_code.outLine("count = c._count;");
      pre_impl_code.outLine(dirVar+" = c._direction;");
      pre_impl_code.outLine("found = c._found;");
      cursor.queryUses( new GenCursor.QueryRowData( pre_impl_code ) );
      query.outStateGet(pre_impl_code);
      return pre_impl_code;
    }

    /**
     * create any code that must follow the action statement for the root query,
     * consisting of
     * 1) fetching from the database when a row was found,
     * 2) storing found and the state variable,
     * 3) the call to the c.fetchEnd method
     *
     * @param      post_impl_code  OutputSupport.Unit for main code.
     */
    public boolean genEpilogue( OutputSupport.Unit post_impl_code, Query query )
    {
      // After the loop, the row is fetched from the database only when found is true. Then found
      // and state are stored, and fetchEnd comes last.
      post_impl_code.outIfExpr( "found" );
      query.genFetchFromDB();
      post_impl_code.outEndIf();
      post_impl_code.outLine("c._found = found;");
      query.outStatePut(post_impl_code);
      post_impl_code.outLine("c.fetchEnd();");
      return false;
    }
    /**
     * Create the action statement(s) to execute when the state machine is at
     * an accept state.
     */
    public void genAccept( OutputSupport.Unit action, Query query )
    {
      // Together with the "count > 0" loop, each accepted row uses up one of count. Starting from
      // count 2, two accepts make the loop test fail.
      action.outLine("--count;");
      action.outContinue();
    }
    /**
     * Generate code for non-accept states.
     */
    public void genDontAccept( OutputSupport.Unit action, Query query )
    {
      query.outRestartMove(action);
      // Setting count to 0 means the continue falls into a failing "count > 0" test, which ends
      // the loop with found false.
      action.outLine( "found = false" + ';' );
      action.outLine("count = 0;");
      action.outContinue();
      query.outRestartStates(action);
    }
    public void genLoopBeg( OutputSupport.Unit pre_impl_code ) { pre_impl_code.outWhileExpr( "count > 0" ); }
    public void genLoopEnd( OutputSupport.Unit post_impl_code ) { post_impl_code.outEndWhile(); }
  }//RootSelectFetch

  //-----------------------------------------------------
  // Cursor Updates, Root Query 
  //-----------------------------------------------------

  abstract static class RootExecute extends Query.Output {
    public int getDirection() { return 1; }
    public int queryStateIncrement() { return 0; }
    public boolean needQueryFunction( Statement s ) { return s.needsExecute(); }

    public OutputSupport.Unit genPrologue( OutputSupport.Unit pre_impl_code, Cursor cursor, Query query )
    {
      // needAutomata and hasAcceptState come from Query.Output. RootNoAutomata overrides the first
      // to false, and RootInsertSelect overrides the second to true.
      boolean needs_state = needAutomata();
      boolean needs_found = hasAcceptState();
      // Every execute mode uses the entry name from cursorEntry("update") and produces "public
      // boolean <name>() throws SQLException". The cursor c is declared as a local, not passed in.
      String fdecl = new StringBuffer( "public " )
      	.append( "boolean" )
      	.append( ' ' )
      	.append( query.cursorEntry( "update" ))
      	.append( "() throws SQLException" )
      	.toString();

      // The last argument is "found" when an accept state exists, and "true" otherwise.
      Code.gen.openFunction( cursor, pre_impl_code, fdecl, needs_found ? "found" : "true" );
      if( needs_state ) {
        cursor._locals.outLocalVar( "int", "state" );
      }
      if( needs_found ) {
        cursor._locals.outLocalVar( "boolean", "found" );
      }
      cursor._locals.outLocalVar( cursor.getTypeName(), "c" );
      Code.gen.genBeginCall(cursor, pre_impl_code, "execute", true );
      cursor.queryUses( new GenCursor.QueryRowData( pre_impl_code ) );
      // state starts at 1 and found at false, but only when they were declared above.
      if( needs_state ) {
        pre_impl_code.outLine( "state = 1;" );
      }
      if( needs_found ) {
        pre_impl_code.outLine( "found = false" + ';' );
      }
      return pre_impl_code;
    }

    public boolean genEpilogue( OutputSupport.Unit post_impl_code, Query query ) { return true; }

    public void genDontAccept( OutputSupport.Unit action, Query query ) 
    {
      Cursor cursor = query.getCursor();
      // With automata, this ends the execute call with found, writes the before-return output and
      // returns found. With an accept state but no automata, it writes only the end call.
      // Otherwise it ends the call with true.
      if( needAutomata() ) {
        Code.gen.genEndCall(cursor, action, "execute", true, "found");
        cursor._locals.scheduleBeforeReturnOutput( action );
        action.outReturn( "found" );
      } else if( hasAcceptState() ) {
        Code.gen.genEndCall(cursor, action, "execute", true, "found");
      } else {
        Code.gen.genEndCall(cursor, action, "execute", true, "true");
      }
    }
  }

  /**
   * A select with the work to do in the action.
   */
  private static class RootSelectExecute extends RootExecute
  {
    public void genAccept( OutputSupport.Unit action, Query query )
    {
      // Sets found, fetches the row and then writes the shared ending, so the first accepted row
      // finishes the execute call.
      action.outLine( "found = true" + ';' );
      query.genFetchFromDB();
      genDontAccept( action, query);
    }
  }

  private static class RootDelete extends RootExecute
  {
    public void genAccept( OutputSupport.Unit action, Query query )
    {
      // Each accepted row is deleted through the single table that getOneTable("DELETE") returns.
      // found is set and the machine continues to the next row.
      TableUse oTable = query.getCursor().getOneTable("DELETE");
      Code.gen.genDeleteCall(oTable, action);
      action.outLine( "found = true" + ';' );
      action.outContinue();
    }
  }

  private static class RootUpdate extends RootExecute
  {
    public void genAccept( OutputSupport.Unit action, Query query )
    {
      Cursor cursor = query.getCursor();
      TableUse oTable = cursor.getOneTable("UPDATE");
      // When input host variables include BLOBs, reference counts are raised before the update
      // values are written.
      if (cursor.anyInputHostVarsBLOBs())
        Code.gen.genBLOBIncRefCounts(cursor, action, oTable, query);

      Code.gen.genUpdateValuesCall(oTable, action, query);
      action.outLine( "found = true" + ';' );
      action.outContinue();
    }
    
    public void genDontAccept( OutputSupport.Unit action, Query query ) 
    {
      Cursor cursor = query.getCursor();
      // The matching decrement is written ahead of the shared ending from RootExecute.
      if (cursor.anyInputHostVarsBLOBs()) {
        // "decrement" reference counts
        TableUse oTable = cursor.getOneTable("UPDATE");
        Code.gen.genBLOBDecRefCounts(cursor, action, oTable, query);
      }
      
      super.genDontAccept(action, query);
    }
  }

  /**
   * "Raw" inserts that need no state machine.
   */
  static class RootNoAutomata extends RootExecute
  {
    /**
     * With no automata, the prologue declares no state local and writes no state = 1. genAccept
     * writes nothing.
     */
    public boolean needAutomata() { return false; }

    public void genAccept( OutputSupport.Unit acceptAction, Query q ) { return; }
    public boolean genEpilogue( OutputSupport.Unit post_impl_code, Query query ) { return false; }
  }
  private static class RootInsertValue extends RootNoAutomata
  {
    public OutputSupport.Unit genPrologue( OutputSupport.Unit pre_impl_code, Cursor cursor, Query query )
    {
      // Writes the insert once, right after the begin call. It then writes RootExecute's ending,
      // which writes no return here because needAutomata is false; the end call gets found or true
      // depending on hasAcceptState.
      OutputSupport.Unit action = super.genPrologue( pre_impl_code, cursor, query );
      TableUse oTable = cursor.getOneTable("INSERT");
      Code.gen.genInsertValuesCall(oTable, action, query);
      super.genDontAccept( action, query );
      return action;
    }
  }

  private static class RootInsertSelect extends RootNoAutomata
  {
    /**
     * Returning true makes the prologue declare found, start it at false, and pass found to both
     * openFunction and the end call.
     */
    public boolean hasAcceptState() { return true; }

    public OutputSupport.Unit genPrologue( OutputSupport.Unit pre_impl_code, Cursor cursor, Query query )
    {
      TableUse oTable = cursor.getOneTable("INSERT");
      Query[] subqs = query.getSubquery();
      
      OutputSupport.Unit action = super.genPrologue( pre_impl_code, cursor, query );

      // Subquery states are reset to their start before the loop, so the first multi-row calls
      // begin fresh.
      Query.outStateResetToStartForSubqueries(action, subqs);
            
      action.outBegInfiniteFor();
      
      int nsq = subqs.length;
      int sq;
      // Each subquery call is wrapped in an if with a leading '!'. With one subquery s, the loop
      // breaks when subq_multirow_s returns false; otherwise it inserts and sets found = true.
      for( sq = 0; sq < nsq; sq ++ ) {
        action.outIfBeg();
        action.outChar('!');
        subqs[sq].genMultiRowCall( action, query, false );
        action.outIfEnd();
      }
      action.outBreak();
      // Closes one if per subquery, after the break.
      for( sq = 0; sq < nsq; sq ++ ) action.outEndIf();

      Code.gen.genInsertValuesCall(oTable, action, query);
      action.outLine( "found = true" + ';' );
      action.outEndFor();
      
      super.genDontAccept( action, query );
      return action;
    }
  }
}
