/*
 * Emits the Java source of one generated prepared-statement class extending UlPreparedStatement,
 * for a single SQL statement or cursor. gen writes static domain and name arrays, a constructor,
 * then open() or update(), any insert, update and delete methods, and executeStatement(). Last,
 * endCursorStruct fills in the line that builds the cursor object c. Table-use helpers write calls
 * on the generated table-use locals, and host-variable helpers write conversions through the
 * c._sqlda_in and c._sqlda_out slots. Per-function state lives in the cursor's Locals:
 * openFunction opens it and closeFunction closes it. Several outputs go into nested units that are
 * opened early and filled in later.
 */
package com.sybase.asa.ultralite.GenJava;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.automata.ColumnUse;
import com.sybase.asa.ultralite.automata.Cursor;
import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.automata.Exec;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.Statement;
import com.sybase.asa.ultralite.automata.TableUse;
import com.sybase.asa.ultralite.schema.KeyInfo;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Vector;

/**
 * Abstract generator extending GenTable, from which the genMethodCall and genMacro calls used
 * below are inherited.
 */
public abstract class GenCursor extends GenTable {

    // Return expression of the generated open() method.
    private final static String CURSOR_RET
        = "(" + "ResultSet" + ")" + "c";

    /**
     * Factory for per-cursor state; the methods below cast query._locals to GenCursor.Locals, so a
     * cursor's _locals must come from here or those casts throw ClassCastException.
     */
    public Cursor.Locals Locals()
    {
        return new Locals();
    }


    /**
     * Opens a unit named after the class with a .java suffix and writes the class header; with
     * Code.innerClasses set the class is declared static. pushBrace leaves the body open until
     * endSource pops it.
     */
    public OutputSupport.Unit startSource( String name )
    {
        OutputSupport.Unit u = new OutputSupport.Unit( name + ".java" );
        if( Code.innerClasses ) {
            u.outStr( "static ");
        }
        u.outStr( "class ");
        u.outStr( name );
        u.outStr(" extends UlPreparedStatement");
        u.pushBrace();
        return u;
    }

    public void endSource( OutputSupport.Unit u )
    {
        u.popBrace();
    }


    /**
     * Header output goes into a nested unit of the source unit; the matching end methods return
     * null.
     */
    public OutputSupport.Unit startHeader( OutputSupport.Unit u, String className )
    {
        return u.openNestedUnit();
    }

    public OutputSupport.Unit endHeader( OutputSupport.Unit u )
    {
        return( null );
    }

    public OutputSupport.Unit startAPIHeader( OutputSupport.Unit u, String className )
    {
        return u.openNestedUnit();
    }

    public OutputSupport.Unit endAPIHeader( OutputSupport.Unit u )
    {
        return( null );
    }


    //
    // SQLDA variables
    //

    // Declare a UlValue local of the given domain and return its name.
    // The variable should be released using destroyVarDecl.
    static final String allocVarDecl( OutputSupport.Unit bu, DomainUse type,
        String callname, int null_indicator )
    {
        bu.outStr( "UlValue ");
        // The name is an underscore followed by the number from OutputSupport.uniqueInt, e.g. 17
        // gives the local _17.
        int varcount = OutputSupport.uniqueInt();
        String name = "_" + varcount;
        bu.outStr( name );
        bu.outAssignOperator();
        Code.gen.genDomainLabel( bu, type );
        bu.outStr( ".create()");
        // A non-zero null_indicator is one more than the null bit index and only appears in the
        // trailing comment, e.g. 3 appends " null bit: 2" to callname.
        if( null_indicator != 0 ) {
            null_indicator -= 1;
            callname = callname + " null bit: " + null_indicator;
        }
        bu.outChar( ';' );
        bu.outCommentLine( callname );

        return name;

    }


    // destroy a name allocated via allocVarDecl
    static final void destroyVarDecl( OutputSupport.Unit bu, String name, DomainUse type )
    {
        // Emits <domain label>.destroy( name ); the domain must be the one used at allocation,
        // which Locals stores next to each name.
        Code.gen.genDomainLabel( bu, type );
        bu.outLine( ".destroy( " + name + " );" );
    }

    public static void genTableUseVars( OutputSupport.Unit u, Cursor q )
    {

        // Emits one typed local per table use of the query, each bound to its c._use slot.
        q.queryUses( new QueryRowData( u ) );

    }

    /**
     * Visitor over table uses that numbers them with the inherited _count, so the n-th use visited
     * is bound to c._use[n], the same index QueryOpen initializes and QueryClose finalizes for
     * that use.
     */
    static class QueryRowData extends  Query.TableUses
    {

        private OutputSupport.Unit _u;

        QueryRowData( OutputSupport.Unit u )
        {
            _u = u;
        }

        public void use( TableUse use )
        {
            final OutputSupport.Unit u = _u;
            // Post-increment, so the first use visited gets index 0.
            final int count = _count++;
            OutputSupport.Unit bu = u;
            bu.outStr(use.getTable().tableTypeName() );
            bu.outChar(' ');
            bu.outStr(use.getName());
            bu.outAssignOperator();
            bu.outStr("c.");
            bu.outStr( "_use" );
            bu.outChar('[');
            bu.outInt( count );
            bu.outChar(']');
            bu.outChar(';');
            bu.outNL();
        }
    }

    /**
     * Reserves the next slot in the cursor's temporary sqlda and returns an expression for it,
     * e.g. the third allocation returns c._sqlda_tmp._value[2].
     */
    public String allocCursorVar( Cursor query, DomainUse type, String callname, int null_indicator )
    {

        final Locals s = (Locals)query._locals;
        final int n = s.allocCursor( type, callname );

        return "c._sqlda_tmp._value" + '[' + n + ']';

    }

    /**
     * Null indices for cursor values come from the struct unit, which exists only after initStruct
     * has run.
     */
    public int getNextCursorNullIndex( Cursor query )
    {
        Locals s = (Locals)query._locals;
        return s.getStruct().getNextNullIndex();
    }

    /**
     * Flag indices are handed out as -1, -2, ... by Locals.getNextFlag; genFlagBitRef and
     * genFlagBitSetReset map them back to array slots.
     */
    public int getNextFlagIndex( Cursor query )
    {
        Locals s = (Locals)query._locals;
        return s.getNextFlag();
    }

    public void genFlagBitRef( OutputSupport.Unit u, int ref )
    {
        // flag indices are negative: -1, -2, ... map to slots 0, 1, ...
        ref = -ref;
        // E.g. -3 becomes 3, then 2, and the output is (c._flag_var[ 2 ] ).
        ref--;
        u.outStr("(");
        u.outStr("c._flag_var");
        u.outStr("[ ");
        u.outInt( ref );
        u.outStr(" ] )");
    }

    /**
     * Same sign mapping as genFlagBitRef, written as an assignment statement, e.g. ref -1 with set
     * true emits c._flag_var[ 0 ] = true;
     */
    public void genFlagBitSetReset( OutputSupport.Unit u, int ref, boolean set )
    {
        ref = -ref;
        ref--;
        u.outStr("c._flag_var");
        u.outStr("[ ");
        u.outInt( ref );
        u.outStr(" ] = ");
        u.outStr(set ? "true" : "false" );
        u.outLine( ';' );
    }

    /**
     * State references index c._state directly, without the sign mapping used for flags.
     */
    public void genStateRef( OutputSupport.Unit u, int ref )
    {
        u.outStr("c._state[ ");
        u.outInt( ref );
        u.outStr(" ]");
    }

    //
    // Functions
    //


    public void genFunctionStart( Cursor query, OutputSupport.Unit u, String proto, String retvalue )
    {

    }

    public void outStaticIfLocal( Cursor query, OutputSupport.Unit u )
    {

    }

    /**
     * Stores the return expression for closeFunction, writes the prototype and opens the body,
     * then opens the nested local units. Declarations added later therefore still appear at the
     * top of the body, before any statement written after this call.
     */
    public void openFunction( Cursor query, OutputSupport.Unit u, String proto, String retvalue )
    {
        final Locals s = (Locals)query._locals;
        s.setRetExpr( retvalue );
        u.outLine( proto );
        u.pushBrace();
        s.openLocalsUnit( u );
    }

    public void closeFunction( Cursor query, OutputSupport.Unit u, boolean errorRet )
    {
        final Locals s = (Locals)query._locals;
        if( !errorRet ) {

            // On a normal exit a nested unit is opened at this point for code that must run before
            // the return, and the temporaries are destroyed after it.
            s.scheduleBeforeReturnOutput( u );

            // destroy local vars.
            s.destroyLocalVars( u );
        }

        // Writes the null-flag array into the locals unit and drops the unit references;
        // allocLocalVar and outLocalVar cannot be used again until the next openFunction.
        s.closeLocalsUnit();

        if( !errorRet ) {
            final String ret = s.getRetExpr();
            u.outStr("return");
            // A null return expression gives a bare return; as needed for void functions.
            if( ret != null ) {
                u.outChar(' ');
                u.outStr( ret );
            }
            u.outEndStmt();
        }

        // When errorRet is true no return is written: the function's body has returned already,
        // and Java refuses even an empty statement after its endless loop.
        u.popBrace();

        s.setRetExpr( null );
    }

    /**
     * Non-negative states are written as numbers; any negative state, such as the -1 QueryOpen
     * passes for a missing state index, becomes UlDefn.UL_QS_IMPOSSIBLE.
     */
    public void genQueryState(OutputSupport.Unit u, int state)
    {
        if( state >= 0 ) {
            u.outInt( state );
        } else {
            u.outStr("UlDefn.UL_QS_IMPOSSIBLE");
        }
    }

    /**
     * Acts only for cursor calls: it attaches the struct unit at the current output point so the
     * line written later by endCursorStruct lands here, records the kind used to form the ...Begin
     * name, and emits the initialize calls for every table use.
     */
    public void genBeginCall(Cursor q, OutputSupport.Unit u, String opname, boolean cursor)
    {
        if( cursor ) {
            QueryOpen foi = new QueryOpen( u, this );

            Locals s = (Locals)q._locals;
            // setStruct depends on the struct unit created by initStruct.
            s.setStruct( u );

            s._kind = opname;
            s._use_count = 0;
            q.getQuery().genOpenToDB();
            // justCount(false) also resets the visitor's counter, so the first use gets c._use[0].
            foi.justCount( false );
            q.queryUses(foi);
            // The number of uses visited becomes the use count passed to the ...Begin call in
            // endCursorStruct.
            final int count = foi.getCount();

            ((Locals)q._locals)._use_count = count;

        }
    }


    /**
     * For cursors every table use is finalized first; then it writes <opname>End( c ) with an
     * optional extra argument, e.g. opname open and no extra gives openEnd( c );
     */
    public void genEndCall(Cursor q, OutputSupport.Unit u, String opname, boolean cursor,
        String extra )
    {
        if( cursor ) {
            q.queryUses( new QueryClose( u ) );
        }

        u.outStr( opname + "End");
        u.outParamBeg();

        u.outStr("c");

        if( extra != null ) {
            u.outParamComma();
            u.outStr( extra );
        }

        u.outParamEnd();

        u.outEndStmt();
    }

    /**
     * Overload with no extra argument.
     */
    public void genEndCall(Cursor q, OutputSupport.Unit u, String opname, boolean cursor)
    {
        genEndCall( q, u, opname, cursor, null );
    }


    // Allocate a computed column and return the expression referencing it.
    //
    public String genQueryComputedColumn( Cursor q,
        OutputSupport.Unit u,
        DomainUse type, int null_indicator )
    {
        // Computed columns are stored in temporary sqlda slots, so the returned reference has the
        // form c._sqlda_tmp._value[n].
        return allocCursorVar( q, type, null, null_indicator );
    }

    public void gen( Cursor query )
    {

        OutputSupport.Unit proc = query.getCode();
        Statement statement = query.getStatement();

        // Each generated class starts with the statement's SQL as a comment.
        proc.outCommentLine( statement.getSql() );

        Statement.HostVar sqldaCstMap[];

        // Input host variables: when there are any, a static domains_in array lists their domain
        // labels in order, and Code.gen is given the array length.
        sqldaCstMap = statement.getHostVars( false );
        if( sqldaCstMap.length != 0 ) {
            // The constant false selects the suffix in, matching the getHostVars(false) call
            // above.
            proc.outLine( "private static final UlDomain[] domains_" + (false ? "out" : "in" ) + " =" );
            String comma = "{ ";
            for( int i = 0; i < sqldaCstMap.length; i++ ) {

                proc.outStr( comma );
                comma = ", ";

                Statement.HostVar hostvar = sqldaCstMap[i];
                Code.gen.genDomainLabel( proc, hostvar.getInputDomainUse() );

                proc.outNL();
            }

            Code.gen.setMaxDomainCount( sqldaCstMap.length );

            proc.outLine("};");
        }

        final String className = query.getName();
        // The constructor passes the connection, plus domains_in or null depending on whether the
        // statement has input host variables, to the superclass constructor.
        proc.outLine("public " + className + "( UlConnection con )");

        // super
        proc.pushBrace();
        proc.outStr("super");
        proc.outParamBeg();
        proc.outStr( "con" );
        proc.outParamComma();
        String param;
        if( statement.getHostVars( false ).length == 0 ) {
            param = "null";
        } else {
            param = (false ? "domains_out" : "domains_in");
        }

        proc.outStr( param );
        proc.outParamEnd();

        proc.outEndStmt();
        proc.popBrace();

        // Output host variables get a domains_out array in the same way; genToHostVar indexes it
        // by column.
        sqldaCstMap = statement.getHostVars( true );
        if( sqldaCstMap.length != 0 ) {
            proc.outLine( "private static final UlDomain[] domains_" + (true ? "out" : "in" ) + " =" );
            String comma = "{ ";
            for( int i = 0; i < sqldaCstMap.length; i++ ) {

                proc.outStr( comma );
                comma = ", ";

                Statement.HostVar hostvar = sqldaCstMap[i];
                Code.gen.genDomainLabel( proc, hostvar.getInputDomainUse() );

                proc.outNL();
            }

            Code.gen.setMaxDomainCount( sqldaCstMap.length );

            proc.outLine("};");
        }

        // generate any static table name and column name arrays...
        proc.outStr( "private static final String[] column_names_out = " );
        // One entry per output host variable; a null name is written as an empty string, and each
        // entry keeps a trailing comma, which Java array initializers accept.
        Statement.HostVar[] use_list = statement.getHostVars( true );

        if( use_list != null && use_list.length > 0) {
            proc.pushBrace();
            for(int i = 0; i < use_list.length; i++) {
                proc.outChar('\"');
                String name = statement.getColumnNameOut( i );
                if( name != null ) {
                    proc.outStr( name );
                }
                proc.outChar('\"');
                proc.outChar(',');
                proc.outNL();
            }
            proc.popBrace(';');
        } else {
            proc.outStr( "null" );
            proc.outChar(';');
        }
        proc.outNL();

        proc.outStr( "private static final String[] table_names_out = " );
        // Same shape as column_names_out, filled with table names, and null when there are no
        // outputs.
        if( use_list != null && use_list.length > 0) {
            proc.pushBrace();
            Statement.HostVar[] array = statement.getHostVars( true );
            for(int i = 0; i < array.length; i++) {
                proc.outChar('\"');
                String name = statement.getTableNameOut( i );
                if( name != null ) {
                    proc.outStr( name );
                }
                proc.outChar('\"');
                proc.outChar(',');
                proc.outNL();
            }
            proc.popBrace(';');
        } else {
            proc.outStr( "null" );
            proc.outChar(';');
        }
        proc.outNL();


        // Struct setup must come before computed columns are allocated, because allocCursor writes
        // into the domain-temporaries unit opened by initStruct, and before genBeginCall attaches
        // the struct unit.
        if( query.needsStruct() ) {

            ((Locals)query._locals).initStruct( proc );

            query.genQueryComputedColumns( query.getHeader() );

        }

        // Executing statements get an update() method; all others get returnsResultSet() and
        // open().
        if( statement.needsExecute() ) {

            final Exec sm = query.getSimpleExecute();
            if( sm != null ) {

                Code.gen.openFunction( query, proc, "public boolean update()  throws SQLException", null );

                // When the execute call needs the table id, it is passed as the only argument.
                proc.outStr( sm.getExecuteName() );
                proc.outParamBeg();
                if( sm.needsTableIdParm() )
                    proc.outStr( sm.getTableIdParm() );

                proc.outParamEnd();
                proc.outEndStmt();

                final Locals s = (Locals)query._locals;
                s.destroyLocalVars( proc );
                // closeFunction is called with errorRet true, so it adds no return and destroys
                // nothing. That is why the temporaries are destroyed and "return true" written here.
                proc.outStr("return true");
                proc.outEndStmt();

                Code.gen.closeFunction( query, proc, true );
            }

        } else {

            proc.outLine( "public boolean returnsResultSet()" );
            proc.outLine( "{" );
            proc.outLine( "    return true;" );
            proc.outLine( "}" );

            // open() declares the cursor local c, emits the cursor begin sequence, then openEnd( c
            // ); and return (ResultSet)c;
            openFunction( query, proc, "public ResultSet open() throws SQLException", CURSOR_RET );
            query._locals.outLocalVar(
                query.getTypeName(), "c" );
            genBeginCall( query, proc, "open", true );
            // cursor is false here, so the table uses are not finalized; only openEnd( c ); is
            // written.
            genEndCall( query, proc, "open", false );
            closeFunction( query, proc, false );
        }

        // insert, update and delete each place their code between the matching ...Begin() and
        // ...End() calls and first rebind the table-use locals from c._use.
        if( statement.needsInsert() ) {

            openFunction( query, proc, "public void insert( UlCursor c ) ", null );

            proc.outLine( "insertBegin();" );

            query.queryUses( new QueryRowData( proc ) );

            // With cursor false, genBeginCall writes nothing.
            genBeginCall( query, proc, "Insert", false );

            final Query q = query.getQuery();
            TableUse use = query.getOneTable( "INSERT" );
            genDefaultValues( use, q, false );
            q.genReqToDB();
            genInsertCall( use, q );

            proc.outLine( "insertEnd();" );

            closeFunction( query, proc, false );

        }

        if( statement.needsUpdate() ) {

            openFunction( query, proc, "public void update( UlCursor c ) ", null );
            proc.outLine( "updateBegin();" );

            query.queryUses( new QueryRowData( proc ) );

            genBeginCall( query, proc, "Update", false );
            final Query q = query.getQuery();
            q.genReqToDB();
            genUpdateCall( query.getOneTable( "UPDATE" ), proc );

            proc.outLine( "updateEnd();" );
            closeFunction( query, proc, false );
        }

        if( statement.needsDelete() ) {

            openFunction( query, proc, "public void delete( UlCursor c ) ", null );

            proc.outLine( "deleteBegin();" );

            query.queryUses( new QueryRowData( proc ) );

            genBeginCall( query, proc, "Delete", false );

            genDeleteCall( query.getOneTable( "DELETE" ), proc );

            proc.outLine( "deleteEnd();" );

            closeFunction( query, proc, false );
        }



        query.genAllQueries();

        // executeStatement()
        proc.outLine( "public boolean executeStatement() throws SQLException" );
        proc.pushBrace();

            // executeStatement calls update() for executing statements and open() otherwise, then
            // returns whether the statement produces a Java result set.
            final boolean needsExecute = statement.needsExecute();
            final boolean resultSetProduced = statement.javaResultSetProduced();

            final boolean useUpdate = needsExecute;

            final String ret = resultSetProduced
                    ? "true"
                    : "false";
            if( useUpdate ) {
                proc.outStr( "update" );
            } else {
                proc.outStr( "open" );
            }
            proc.outParamBeg();
            proc.outParamEnd();

            proc.outEndStmt();
            proc.outStr("return ");
            proc.outStr( ret );
            proc.outEndStmt();
            proc.popBrace();

        // Writes the struct setup into the unit attached by genBeginCall, now that the use count,
        // temporaries and flags are all final.
        endCursorStruct( query );

    }


    /**
     * Writes a c._use[id] reference in the same form used by QueryRowData, QueryOpen and
     * QueryClose.
     */
    static final void cursorUse( OutputSupport.Unit u, int id )
    {

        u.outStr("c.");
        u.outStr( "_use" );
        u.outChar('[');
        u.outInt( id );
        u.outChar(']');

    }


    //
    // Table use manipulation
    //

    public void genInitStateParm( TableUse use ) {

        // This unit is the placeholder QueryOpen leaves inside an initialize call when the next
        // state was not yet known.
        OutputSupport.Unit u = use.getStateUnit();

        if( u != null ) {

            genQueryState( u, use.getNextState() );

            // Clearing it makes a second call a no-op, so the state is written only once.
            use.setStateUnit( null );

        }

    }

    /**
     * Table-use calls take the form <use name>.method( ... ); with the query's direction
     * expression as an argument where the scan direction matters.
     */
    public void genStartCall( TableUse use, OutputSupport.Unit u, Query q )
    {
        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr( "start" );
        u.outParamBeg();
        q.genDirectionExpr( u );
        u.outParamEnd();
        u.outEndStmt();

    }

    public void genLookupStartCall( TableUse use, OutputSupport.Unit u, Query q, int nconds )
    {
        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("lookupStart");
        u.outParamBeg();
        q.genDirectionExpr( u );
        u.outParamComma();
        u.outInt( nconds + 0 );
        u.outParamEnd();
        u.outEndStmt();

    }

    /**
     * Unlike genLookupStartCall, no end of statement is written after the closing parenthesis.
     */
    public void genEqualStartCall( TableUse use, OutputSupport.Unit u, Query q, int nconds )
    {
        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("equalStart");
        u.outParamBeg();
        q.genDirectionExpr( u );
        u.outParamComma();
        u.outInt( nconds + 0 );
        u.outParamEnd();

    }

    /**
     * The other table use is the first argument and the direction comes second.
     */
    public void genForeignStartCall( TableUse use, OutputSupport.Unit u, Query q, TableUse use2 )
    {
        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("foreignStart");
        u.outParamBeg();
        u.outStr(genTuRef(use2));
        u.outParamComma();
        q.genDirectionExpr( u );
        u.outParamEnd();

    }

    public void genPrimaryStartCall( TableUse use, OutputSupport.Unit u, Query q, TableUse use2 )
    {
        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("primaryStart");
        u.outParamBeg();
        u.outStr(genTuRef(use2));
        u.outParamComma();
        q.genDirectionExpr( u );
        u.outParamEnd();

    }

    public void genNextCall( TableUse use, OutputSupport.Unit u, Query q, int state )
    {
        // Records the state reached after next, which QueryOpen or genInitStateParm later writes
        // into the use's initialize call.
        use.setNextState( state );

        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("next");
        u.outParamBeg();
        q.genDirectionExpr( u );
        u.outParamEnd();

    }

    public void genEqualNextCall( TableUse use, OutputSupport.Unit u, Query q, int nconds, int state )
    {
        use.setNextState( state );

        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("equalNext");
        u.outParamBeg();
        q.genDirectionExpr( u );
        u.outParamComma();
        u.outInt( nconds + 0 );
        u.outParamEnd();

    }

    public void genDeleteCall( TableUse use, OutputSupport.Unit u )
    {

        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("delete");
        u.outParamBeg();
        u.outParamEnd();
        u.outEndStmt();

    }

    public void genDefaultValues( TableUse use, Query q, boolean defined )
    {
        // Delegates to the table; defined is true from genInsertValuesCall and false from gen's
        // insert path.
        use.getTable().addDefaultValues( use, q, defined );
    }

    public void genInsertCall( TableUse use, Query q )
    {
        // Writes into the query's own code unit, not a passed unit.
        OutputSupport.Unit u = q.getCode();

        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("insert");
        u.outParamVoid();
        u.outEndStmt();

    }

    public void genCursorRowCall( TableUse use, OutputSupport.Unit u )
    {
        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("cursorRow");
        // No end of statement, so cursorRow( ) is left as an expression.
        u.outParamVoid();
    }

    public void genUpdateCall( TableUse use, OutputSupport.Unit u )
    {

        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("update");
        u.outParamVoid();
        u.outEndStmt();

    }

    public void genResetCall( TableUse use, OutputSupport.Unit u )
    {
        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("reset"
            );
        u.outParamVoid();
        u.outEndStmt();

    }

    public void genTruncateCall( TableUse use, OutputSupport.Unit u )
    {
        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("truncate");
        u.outParamVoid();
        u.outEndStmt();

    }

    public void genSupplyNullsCall( TableUse use, OutputSupport.Unit u )
    {
        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("supplyNulls"
            );
        u.outParamVoid();
        u.outEndStmt();

    }

    public void genGetRowIdCall( TableUse use, OutputSupport.Unit u, Query q )
    {
        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("getRowId"
            );
        // No end of statement, so getRowId( ) is left as an expression.
        u.outParamVoid();

    }


    public void genFillRowCall( TableUse use, OutputSupport.Unit u )
    {

        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("fill");
        u.outParamBeg();

        // fill takes the row object of the same use, <name>._row.
        u.outStr(accessRowFromCursor(use));

        u.outParamEnd();

        u.outEndStmt();

    }

    public void genFillFromRowIdCall( TableUse use, OutputSupport.Unit u, Query q, Expr row_id )
    {

        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr("fillFromRowId");
        u.outParamBeg();

        // The row id reference is generated through q ahead of the target row argument.
        row_id.genReference( q );

        u.outParamComma();

        u.outStr(accessRowFromCursor(use));

        u.outParamEnd();

        u.outEndStmt();

    }

    public void genFillFromMinMax( TableUse use, OutputSupport.Unit u, KeyInfo keyi, Table table, boolean max )
    {

        // Arguments are this statement, the use's row, <Code.className>.<original table name>_Idx
        // and the key id; e.g. max false calls fillFromMin.
        String callname = max ? "fillFromMax" : "fillFromMin";

        u.outStr(genTuRef(use));
        u.outChar('.');
        u.outStr(callname);
        u.outParamBeg();

        u.outStr("this" );
        u.outParamComma();

        u.outStr(accessRowFromCursor(use));
        u.outParamComma();

        u.outStr( Code.className );
        u.outChar('.');
        u.outStr(table.getOriginalName());
        u.outStr("_Idx");
        u.outParamComma();

        u.outInt( keyi.getId() );

        u.outParamEnd();

        u.outEndStmt();

    }

    public void genInsertValuesCall( TableUse use, OutputSupport.Unit u, Query q )
    {
        // Defaults are added with defined true, then each column's value is set, then the insert
        // call is written.
        genDefaultValues( use, q, true );

        final ColumnUse[] columns = use.getColumns();
        for( int i = 0; i < columns.length; i++ ) {

            final ColumnUse column = columns[i];
            column.genInitColumn( u, q );

        }

        genInsertCall( use, q );

    }


    public void genUpdateValuesCall( TableUse use, OutputSupport.Unit u, Query q )
    {
        // Same as genInsertValuesCall without the defaults, ending in an update call.
        final ColumnUse[] columns = use.getColumns();
        for( int i = 0; i < columns.length; i++ ) {

            final ColumnUse column = columns[i];
            column.genInitColumn( u, q );
        }

        genUpdateCall( use, u );
    }


    public String accessRowFromCursor( TableUse tuse )
    {

        String retval;

        // E.g. a use named t gives t._row.
        retval = genTuRef(tuse) + "._row";

        return retval;
    }

    public String fooColumnNullFromCursor( TableUse tuse )
    {
        String expr = genTuRef(tuse) + "._row" + "._column";

        return expr;
    }

    public String genTuRef( TableUse use )
    {
        // Table uses are referenced by name, the same name QueryRowData declares as a local.
        String result = use.getName();
        return result;
    }

    //
    // compatibility with expr gen
    //
    public void genSqldaOut( OutputSupport.Unit bu, int col )
    {
        // Writes the output sqlda value slot of column col.
        bu.outStr("c.");
        bu.outSubscript( "_sqlda_out._value", col );
    }


    public void genToHostVar( Query q, Expr expr, Statement.HostVar hostvar, int col )
    {
        final OutputSupport.Unit u = q.getCode();

        // The expression's code is generated first so its value exists before the conversion call
        // that reads it.
        expr.genCode( q );

        // If we're nullable, set the sqlda_out null flag...
        boolean is_null = expr.isNullable();
        // For a nullable expression, the conversion's result is assigned to the column's
        // c._sqlda_out._null flag.
        if( is_null ) {
            u.outStr("c.");
            u.outSubscript( "_sqlda_out._null", col );
            u.outAssignOperator();
        }

        DomainUse tt_dst = hostvar.getInputDomainUse();
        DomainUse tt_src = expr.getDomain();

        int d_src = tt_src.getDomainId();
        int d_dst = tt_dst.getDomainId();

        // Looks up the FROMDB operation with the host domain first and the expression domain for
        // the other two arguments.
        int op = RtName.getOperationIndex( "FROMDB", d_dst, d_src, d_src );

        u.outStr( RtName.getOperationName( op ) );

        // The operation's flags pick the leading arguments: METHOD_ARG_STMT adds this and
        // METHOD_ARG_DOMR adds domains_out[col]; sep makes the first argument open the parenthesis
        // and later ones use a comma.
        int op_flags = RtJava.method_args[op];
        char sep = '(';

        if( ( op_flags & RtName.METHOD_ARG_STMT ) != 0 ) {
            u.outChar( sep );
            u.outChar( ' ' );
            sep = ',';
            u.outStr( " this" );
        }

        if( ( op_flags & RtName.METHOD_ARG_DOMR ) != 0 ) {
            u.outChar( sep );
            u.outChar( ' ' );
            sep = ',';
            u.outSubscript( " domains_out", col );
        }

        // The output slot, the expression and, when nullable, its null reference always follow any
        // flag-driven arguments.
        u.outChar( sep );
        u.outChar( ' ' );
        genSqldaOut( u, col );

        u.outParamComma();
        expr.genReference( q );

        if( is_null ) {
            u.outParamComma();
            expr.genNullReference( q );
        }

        u.outParamEnd();

        u.outEndStmt();

    }

    //
    // compatibility with expr gen
    //

    public void genSqldaIn( OutputSupport.Unit u, int col, boolean null_indicator )
    {
        u.outStr("c.");
        u.outStr("_sqlda_in._value[" );
        u.outInt(col);
        u.outStr("]");

        // With null_indicator, the same column's null flag follows as a second argument.
        if( null_indicator ) {
            u.outParamComma();
            u.outStr("c.");
            u.outStr("_sqlda_in." );
            u.outStr("_null" );
            u.outChar('[');
            u.outInt(col);
            u.outStr("]");
        }
    }

    //
    // compatibility with expr gen
    //
    public void genFromHostVar( Query q, Expr expr, Statement.HostVar hostvar, int col )
    {
        OutputSupport.Unit u = q.getCode();

        boolean is_null = expr.isNullable();
        if( is_null ) {
            // Set the null bit when the sqlda_in null flag is set
            u.outIfBeg();
            u.outStr("c.");
            u.outStr("_sqlda_in." );
            u.outStr("_null" );
            u.outChar('[');
            u.outInt(col);
            u.outStr("]");
            u.outIfEnd();
            // When the input null flag is set, only the expression's null bit is set; the
            // conversion runs in the else branch.
            expr.genNullSetResetCode( q, true );
            u.outElse();
        }

        DomainUse tt_src = expr.getDomain();
        DomainUse tt_dst = hostvar.getInputDomainUse();

        int d_src = tt_src.getDomainId();
        int d_dst = tt_dst.getDomainId();

        // Looks up the cast operation with the expression domain first and the host domain for the
        // other two arguments.
        int op = RtName.getOperationIndex( "cast", d_src, d_dst, d_dst );

        u.outStr( RtName.getOperationName( op ) );

        int op_flags = RtJava.method_args[op];
        char sep = '(';

        if( ( op_flags & RtName.METHOD_ARG_STMT ) != 0 ) {
            u.outChar( sep );
            u.outChar( ' ' );
            sep = ',';
            u.outStr( " this" );
        }

        // As in genToHostVar, but METHOD_ARG_DOMR adds the expression's domain label here and
        // METHOD_ARG_DOM1 adds domains_in[col].
        if( ( op_flags & RtName.METHOD_ARG_DOMR ) != 0 ) {
            u.outChar( sep );
            u.outChar( ' ' );
            sep = ',';
            Code.gen.genDomainLabel( u, tt_src );
        }

        if( ( op_flags & RtName.METHOD_ARG_DOM1 ) != 0 ) {
            u.outChar( sep );
            u.outChar( ' ' );
            sep = ',';
            u.outSubscript( " domains_in", col );
        }

        u.outChar( sep );
        u.outChar( ' ' );

        // The destination expression comes first, then the input value slot without its null flag,
        // since nulls were handled by the if.
        expr.genReference( q );
        u.outParamComma();
        genSqldaIn( u, col, false );
        u.outParamEnd();

        u.outEndStmt();

        // Inside the else branch the null bit is cleared after the conversion, then the if is
        // closed.
        if( is_null ) {
            expr.genNullSetResetCode( q, false );
            u.outEndIf();
        }

    }


    public void genMacroCompare( Query q, int op_id, Expr lhs, Expr rhs )
    {
        String omethod_name = "CMP";
        Expr src = null;

        // Writes a CMP method call over lhs and rhs through the inherited genMethodCall, then
        // closes its parameter list.
        genMethodCall( q, omethod_name, null, src == null ? null : src.getDomain(), lhs, rhs, null, null ).outParamEnd();

    }

    public void genCounterReferenceAsInt( Query q, Expr counter )
    {
        OutputSupport.Unit u = q.getCode();
        // Counters are UlInteger values; this reads one as a Java int through getValue.
        u.outStr("((int) ((UlInteger) ");
        counter.genReference( q );
        u.outStr(").getValue())");
    }

    public void genCounterAssignInt( Query q, Expr counter, int int_value )
    {
        OutputSupport.Unit u = q.getCode();
        u.outStr("((UlInteger) ");
        counter.genReference( q );
        u.outStr(").setValue( ");
        // E.g. 5 emits ((UlInteger) <counter>).setValue( 5 );
        u.outInt( int_value );
        u.outStr(" )");
        u.outEndStmt();
    }

    public void genCounterAssignPreinc( Query q, Expr counter, Expr src )
    {
        OutputSupport.Unit u = q.getCode();
        u.outStr("((UlInteger) ");
        counter.genReference( q );
        // Sets the counter to src plus one by passing the result of add( 1 ) to setValue.
        u.outStr(").setValue( ((UlInteger) ");
        src.genReference( q );
        u.outStr(").add( 1 ) )");
        u.outEndStmt();
    }

    public void genCounterIncrement( Query q, Expr lhs, int int_value )
    {
        OutputSupport.Unit u = q.getCode();
        u.outStr("((UlInteger) ");
        lhs.genReference( q );
        u.outStr(").add( ");
        u.outInt( int_value );
        u.outStr(" )");
        u.outEndStmt();
    }

    public void genDirectionalIntAssign( Query q, Expr lhs, int forward, int reverse )
    {
        OutputSupport.Unit u = q.getCode();
        u.outStr("((UlInteger) ");
        lhs.genReference( q );
        u.outStr(").setValue( ");
        // With variable direction both values are written behind a runtime direction test;
        // otherwise one is chosen now, e.g. forward 0 and reverse 9 on a forward-only query write
        // setValue( 0 ).
        if( q.hasVariableDirection() ) {
            u.outDirForward();
            u.outStr(" ? ");
            u.outInt( forward );
            u.outStr(" : ");
            u.outInt( reverse );
        } else if( q.isOnlyForwardDirection() ) {
            u.outInt( forward );
        } else {
            u.outInt( reverse );
        }
        u.outStr(" )");
        u.outEndStmt();
    }

    public void genDirectionalIncrement( Query q, Expr counter )
    {
        OutputSupport.Unit u = q.getCode();
        u.outStr("((UlInteger) ");
        counter.genReference( q );
        u.outStr(").add( ");
        // Adds the query's direction expression to the counter.
        q.genDirectionExpr( u );
        u.outStr(" )");
        u.outEndStmt();
    }

    public void genCounterInit( Query q, Expr counter, int int_value )
    {
        OutputSupport.Unit u = q.getCode();
        counter.genReference( q );
        // Initializes through assign, and a nullable counter also has its null bit cleared.
        u.outStr(".assign");
        u.outParamBeg();
        u.outInt( int_value );
        u.outParamEnd();
        u.outEndStmt();
        if( counter.isNullable() ) {
            counter.genNullSetResetCode( q, false );
        }
    }

    public void genBLOBIncRefCounts( Cursor cursor, OutputSupport.Unit proc, TableUse use, Query q )
    {

        // Only host expressions of BLOB domain get INCREFCNT; genBLOBDecRefCounts mirrors this
        // with DECREFCNT.
        final Expr[] hosts = cursor.getHostExprs();
        for( int i = 0; i < hosts.length; i++ ) {

            final Expr host = hosts[i];
            final DomainUse domuse = host.getDomain();
            if( domuse.isBLOB() ) {

                genMacro( q, "INCREFCNT", host );

            }

        }
    }

    public void genBLOBDecRefCounts( Cursor cursor, OutputSupport.Unit proc, TableUse use, Query q )
    {

        final Expr[] hosts = cursor.getHostExprs();
        for( int i = 0; i < hosts.length; i++ ) {

            final Expr host = hosts[i];
            final DomainUse domuse = host.getDomain();
            if( domuse.isBLOB() ) {

                genMacro( q, "DECREFCNT", host );

            }

        }
    }


    /**
     * Visitor writing one c._use[n].initialize(...) call per table use; in count-only mode it
     * advances the counter without writing.
     */
    static class QueryOpen extends  Query.TableUses
    {

        private OutputSupport.Unit _u;
        private boolean _just_count;
        private GenCursor _gen;

        void justCount( boolean count ) {
            // Also resets the counter, so each pass numbers uses from zero.
            _just_count = count;
            _count = 0;
        }

        QueryOpen( OutputSupport.Unit u, GenCursor gen )
        {
            _u = u;
            _just_count = false;
            _gen = gen;
        }

        public void use( TableUse use )
        {
            // The counter advances before the count-only return, so counting still sees every use.
            final int count = _count++;
            if( _just_count ) {
                return;
            }

            final OutputSupport.Unit u = this._u;
            final Query q = _q;

            OutputSupport.Unit bu = u;

            bu.outStr( "c." );
            bu.outStr( "_use" );
            bu.outChar( '[' );
            bu.outInt( count );
            bu.outChar( ']' );

            bu.outChar('.');
            bu.outStr("initialize");
            bu.outParamBeg();
            // Arguments are the table's index constant, the key's index constant, the scan
            // direction, the query's state index and the state after next.
            bu.outStr(Code.className);
            bu.outChar('.');
            bu.outStr(use.getTable().getOriginalName());
            bu.outStr("_Idx");
            bu.outParamComma();

            bu.outStr(use.getTable().getName());
            bu.outChar('.');
            bu.outStr(use.getKeyInfo().getName());
            bu.outStr("_Idx");
            bu.outParamComma();

            bu.outStr( use.getReversed() ? "UlDefn.UL_BACKWARD" : "UlDefn.UL_FORWARD" );
            bu.outParamComma();

            final int istate = q.getStateIndex();
            bu.outInt( istate );
            bu.outParamComma();

            // With no state index (-1) the state is UL_QS_IMPOSSIBLE; with a known next state it
            // is written now.
            if( istate == -1 ) {

                _gen.genQueryState( bu, -1 );

            } else if( use.getNextState() != -1 ) {

                final int state = use.getNextState();
                _gen.genQueryState( bu, state );

            } else {

                // state is not known yet; filled in later by genInitStateParm
                final OutputSupport.Unit u2 = bu.openNestedUnit();
                // The empty nested unit stays inside the call text until genInitStateParm writes
                // the state into it, so the call is incomplete until then.
                use.setStateUnit( u2 );

            }

            bu.outParamEnd();

            bu.outEndStmt();

        }
    }


    /**
     * Visitor writing c._use[n].fini(); for each table use, numbered like QueryRowData.
     */
    static class QueryClose extends  Query.TableUses
    {

        private OutputSupport.Unit _u;

        QueryClose( OutputSupport.Unit u )
        {
            _u = u;
        }

        public void use( TableUse use2 )
        {
            final OutputSupport.Unit u = this._u;
            final int count = _count++;

            OutputSupport.Unit bu = u;
            bu.outStr( "c." );
            bu.outStr( "_use" );
            bu.outChar( '[' );
            bu.outInt( count );
            bu.outChar( ']' );

            bu.outStr(".fini" );
            bu.outParamBeg();
            bu.outParamEnd();
            bu.outEndStmt();
        }
    }


    private static void endCursorStruct( Cursor query )
    {

        // Only cursors with a struct get c = <kind>Begin( outputs, temps, retained-state query
        // count, use count, column names, table names ); followed by the flag array.
        if( query.needsStruct() ) {

            final Locals s = (Locals)query._locals;

            OutputSupport.Unit bu = s._struct;
            bu.outStr( "c" );
            bu.outAssignOperator();
            bu.outStr( s._kind );
            bu.outStr( "Begin" );
            bu.outParamBeg();

            String result;
            {
                // domains_out or null, the same test the constructor uses for domains_in.
                final Statement.HostVar[] use_list = query.getStatement().getHostVars( true );
                if( use_list.length == 0 ) {
                    result = "null";
                } else {
                    result = (true ? "domains_out" : "domains_in");
                }
            }
            bu.outStr( result );

            bu.outParamComma();


            // domains_temp exists only if allocCursor ran; its initializer brace, opened on the
            // first allocation, is closed here.
            if( s._cursor_count == 0 ) {
                bu.outStr("null");
            } else {
                bu.outStr("domains_temp");
                final OutputSupport.Unit u2 = s._domain_temps;
                u2.popBrace( ';' );
            }
            bu.outParamComma();
            bu.outInt( query.getNumberOfQueriesWithRetainedState() );
            bu.outParamComma();
            bu.outInt( s._use_count );
            bu.outParamComma();
            bu.outStr("column_names_out");
            bu.outParamComma();
            bu.outStr("table_names_out");
            bu.outParamEnd();
            bu.outEndStmt();

            // allocate the flag array
            {
                // _flag_count counts down from 0 in getNextFlag, so its negation is the number of
                // flags, e.g. -3 gives c._flag_var =  new boolean[3];
                final int flag_count = -s._flag_count;
                if( flag_count != 0 ) {
                    bu.outStr("c._flag_var" );
                    bu.outSubscript(" =  new boolean", flag_count);
                    bu.outEndStmt();
                }
            }

        }
    }

    /**
     * Per-cursor state: the struct, temporaries, flag and use fields last for the whole cursor,
     * while the units opened by openLocalsUnit belong to the function currently open.
     */
    public static class Locals extends Cursor.Locals {

        OutputSupport.Unit _struct;
        int _cursor_count;
        int _use_count;
        /**
         * Call kind such as open, used to form the ...Begin name.
         */
        String _kind;
        int _flag_count;
        OutputSupport.Unit _domain_temps;

        private OutputSupport.Unit _allocated_locals;
        private OutputSupport.Unit _locals;
        private OutputSupport.Unit _after_locals;
        private OutputSupport.Unit _before_allocated_locals;
        /**
         * Units opened by scheduleBeforeReturnOutput during the current function; emptied when it
         * closes.
         */
        private Vector _before_returns = new Vector();

        void initStruct( OutputSupport.Unit bu )
        {
            // The struct unit starts detached and enters the output only through setStruct; the
            // domain-temporaries unit opens at bu's current position, so domains_temp is declared
            // where initStruct ran.
            _struct = new OutputSupport.Unit((String)null);
            _domain_temps = bu.openNestedUnit();
            _cursor_count = 0;
            _flag_count = 0;
        }

        void setStruct( OutputSupport.Unit bu )
        {
            // Takes bu's depth before being attached as a nested unit of bu.
            _struct.copyDepth( bu );
            bu.attachAsNestedUnit( _struct );
        }

        OutputSupport.Unit getStruct()
        {
            return _struct;
        }

        private String _ret_expr;

        // Local variables allocated by allocLocalVar, destroyed on function exit
        private Vector _temp_id;
        private Vector _temp_domain;


        int getNextFlag()
        {
            // Pre-decrement: the first call returns -1, then -2, and so on.
            return --_flag_count;
        }

        // Allocate a temporary sqlda value slot and return its index
        int allocCursor( DomainUse domain, String comment ) {

            final OutputSupport.Unit u = _domain_temps;

            // Only the first slot also starts the domains_temp declaration; later slots just
            // append entries.
            final int index = this._cursor_count++;
            if( index == 0 ) {
                u.outStr("private static final UlDomain[] domains_temp = ");
                u.pushBrace();
            }

            Code.gen.setMaxDomainCount( index );

            Code.gen.genDomainLabel( u, domain );
            // Each entry ends with a comma and the comment text, and the brace stays open until
            // the struct setup closes it.
            u.outStr( ",\t" );
            u.outCommentLine( comment );

            return index;
        }

        void endCursor() {

            // Writes the temporaries argument into the struct unit and closes domains_temp, as
            // endCursorStruct does inline.
            OutputSupport.Unit u = _struct;
            if( _cursor_count == 0 ) {
                u.outStr("null");
            } else {
                u.outStr("domains_temp");
                final OutputSupport.Unit u2 = _domain_temps;
                u2.popBrace( ';' );
            }
            u.outParamComma();

        }

        public void setRetExpr( String retexpr )
        {
            _ret_expr = retexpr;
        }

        public String getRetExpr()
        {
            return _ret_expr;
        }

        public void openLocalsUnit( OutputSupport.Unit u )
        {

            // Opened in this order, so in the output allocated temporaries precede plain local
            // declarations; the temporary lists are reset for the new function.
            _before_allocated_locals = u.openNestedUnit();
            _allocated_locals = u.openNestedUnit();
            _locals = u.openNestedUnit();
            _after_locals = u.openNestedUnit();

            _temp_id = new Vector( 8 );
            _temp_domain = new Vector( 8 );

        }

        public void detachLocalsUnit() {

            // Detaches the four units opened by openLocalsUnit from the function body.
            _before_allocated_locals.detachFromParent();
            _allocated_locals.detachFromParent();
            _locals.detachFromParent();
            _after_locals.detachFromParent();

        }


        public int getNextLocalNullIndex()
        {
            // Null indices for locals come from the locals unit, whose final count closeLocalsUnit
            // uses to size the _null array.
            return _locals.getNextNullIndex();
        }

        public String allocLocalVar(
            DomainUse type,
            String callname,
            int null_indicator )
        {
            final OutputSupport.Unit bu = _allocated_locals;
            // Records the name and domain so destroyLocalVars can write matching destroy calls in
            // allocation order.
            final String name = GenCursor.allocVarDecl( bu, type, callname, null_indicator );
            _temp_id.addElement( name );
            _temp_domain.addElement( type );
            return name;
        }

        void destroyLocalVars( OutputSupport.Unit u )
        {
            // Destroy all temporary variables
            int i;

            int n;
            // Destroy calls go to u in allocation order; the lists are reset only by
            // openLocalsUnit.
            n = _temp_id.size();
            for( i = 0; i < n; i++ ) {

                final String id = (String)_temp_id.elementAt(i);
                final DomainUse facet = (DomainUse)_temp_domain.elementAt(i);

                GenCursor.destroyVarDecl( u, id, facet );

            }

        }

        public void initLocalVar( DomainUse type, String callname ) {
        }

        public boolean initLocalVar( DomainUse type,
            String callname, int null_indicator ) {
            return false;
        }

        public void outLocalVar( String type, String name )
        {
            final Locals s = (Locals)this;
            // Declarations go into the locals unit, after the allocated temporaries.
            s._locals.outVarDecl( type, name );
        }

        public void scheduleBeforeReturnOutput( OutputSupport.Unit u )
        {

            // Opened at the current output point, before the destroy calls and the return.
            OutputSupport.Unit start = u.openNestedUnit();
            this._before_returns.addElement( start );

        }

        public void closeLocalsUnit()
        {
            final OutputSupport.Unit bu = _locals;
            {
                // The count sizes one boolean array, e.g. 2 gives boolean _null[] = new
                // boolean[2];
                int null_var_count = bu.getNullIndex();
                if( null_var_count != 0 ) {
                    bu.outStr("boolean ");
                    bu.outStr("_null");
                    bu.outSubscript("[] = new boolean", null_var_count);
                    bu.outEndStmt();
                }
            }
            bu.outNL();

            // Dropping the unit references marks the function as closed; the cursor-wide fields
            // are kept.
            _locals = null;
            _after_locals = null;
            _before_allocated_locals = null;
            _allocated_locals = null;

            _before_returns.removeAllElements();

        }
    }

}
