/*
 * Generates the C source for a cursor-backed SQL statement: the cursor struct in the header, the
 * ulpp_ open/close/insert/update/delete/execute functions, and the runtime calls that drive each
 * table use inside them. gen is the entry point. It writes the struct, dispatches to the
 * per-operation generators, then appends the null-bit byte array once every variable that needs
 * one has been allocated. The open, close, insert, update and delete generators share one order:
 * genFunctionStart opens the function and its Locals output units, genBeginCall sets the local c,
 * the operation's calls follow, genEndCall releases the cursor, and closeFunction finalizes
 * locals. Per-cursor state (struct unit, return expression, pending before-return units) lives in
 * Locals between those calls. When Code.gen.isXmp() is true, the body goes into a nested unit that
 * is later detached, and XmpSendCommand calls are written in its place.
 */
package com.sybase.asa.ultralite.GenC;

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
import com.sybase.asa.ultralite.schema.DomainDefs;
import com.sybase.asa.ultralite.schema.KeyInfo;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Vector;

/**
 * C code generation for cursor-based statements.
 */
public abstract class GenCursor extends GenTable
{
    /**
     * Suffix appended to a table-use reference such as "c->t1", giving "c->t1.table_use", the
     * member that every _ULTableUse* runtime call in this class receives.
     */
    private static String TABLE_USE = ".table_use";
    /**
     * Override for the sqlvar expression. When non-null, genSqldaOut and genSqldaIn emit it
     * verbatim instead of indexing sqlda or in_sqlda. It is set by setSQLVar and cleared by
     * resetSQLVar.
     */
    private String _toFromSqlVar = null;
    /**
     * Override for the length argument of the UL_FROMDB_/UL_TODB_ macros. When non-null it
     * replaces the domain-derived length and scale entirely, so no scale is written.
     */
    private String _toFromLength = null;

    /**
     * Creates the C-specific holder for cursor locals.
     */
    public Cursor.Locals Locals()
    {
        // Every method in this class casts cursor._locals to GenCursor.Locals, so the holder
        // supplied here must be of this nested type.
        return new Locals();
    }

    // ========================================================================
    // SPECIAL LOCALVAR ALLOCATION
    // ========================================================================

    /**
     * Declares a variable of the given domain in the unit and returns its name.
     */
    final static String allocVarDecl(OutputSupport.Unit u, DomainUse du, String use,
            int nullBit)
    {
        // Writes a declaration of the form UL_<domain name>(length[,scale]) _<n>; followed by a
        // tab and a comment line, and returns the bare name "_<n>" without any c-> prefix.
        String varname;
        u.outStr("UL_"); //$NON-NLS-1$
        int d = du.getDomainId();
        boolean bi = ((d >= 0 && d <= 64));
        // The domain id indexes DomainDefs._domainNames directly, so it must be a valid index into
        // that table.
        u.outStr(DomainDefs._domainNames[d]);
        u.outParamBeg();
        u.outInt(du.getLength());
        // Scale is emitted only for numeric domains. A numeric domain of length 10 and scale 2
        // gives UL_<name>(10,2), while a non-numeric domain of length 30 gives UL_<name>(30).
        if (du.isNumeric()) {
            u.outParamComma();
            u.outInt(du.getScale());
        }
        u.outParamEnd();
        u.outChar(' ');

        // The variable name is an underscore plus the number returned by
        // OutputSupport.uniqueInt(); a result of 37 gives "_37".
        varname = "_" + Integer.toString(OutputSupport.uniqueInt()); //$NON-NLS-1$
        u.outStr(varname);
        u.outChar(';');
        u.outChar('\t');

        // nullBit is one-based and 0 means the variable has no null bit. It is decremented only
        // for the comment text, so nullBit 5 appends " null bit: 4".
        if (nullBit != 0) {
            --nullBit;
            use = use + " null bit: " + nullBit; //$NON-NLS-1$
        }

        u.outCommentLine(use);
        
        return varname;
    }

    public String genQueryComputedColumn(Cursor cursor, OutputSupport.Unit u, 
            DomainUse du, int nullBit)
    {
        // Writes the same UL_<domain>(length[,scale]) _<n>; declaration as allocVarDecl into the
        // unit supplied by the caller. It ends with a newline instead of a comment, and the
        // returned name carries the "c->" prefix so generated code addresses it as a cursor struct
        // member.
        String varname;

        u.outStr("UL_"); //$NON-NLS-1$
        int d = du.getDomainId();
        boolean bi = ((d >= 0 && d <= 64));
        u.outStr(DomainDefs._domainNames[d]);
        u.outParamBeg();
        u.outInt(du.getLength());
        if (du.isNumeric()) {
            u.outParamComma();
            u.outInt(du.getScale());
        }
        u.outParamEnd();
        u.outChar(' ');

        varname = "_" + Integer.toString(OutputSupport.uniqueInt()); //$NON-NLS-1$
        u.outStr(varname);
        u.outChar(';');
        u.outNL();
        
        // For example, a unique number of 12 yields the declaration "_12" and the returned
        // reference "c->_12".
        return "c->" + varname;
    }

    public static void genCursorStruct(OutputSupport.Unit h, Cursor cursor)
    {
        // Writes the same struct declaration as the header block in gen, but directly into h, with
        // no Xmp nesting and without the trailing _ul_null array.
        String cursorTypeName = cursor.getTypeName();
        // The typedef comes before the struct body so the generated code can name the type without
        // the struct keyword, including inside its own definition.
        h.outLine("typedef struct " + cursorTypeName + " " + cursorTypeName + ";"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        h.outStr("struct " + cursorTypeName); //$NON-NLS-1$
        h.outChar(' ');
        h.pushBrace(); // struct __unique begin
        h.outLine("ul_cursor cinfo;"); //$NON-NLS-1$
        // output the retained query state array, if needed
        int stateSize = cursor.getNumberOfQueriesWithRetainedState();
        // The state array is sized by the number of queries that retain state and is left out when
        // that count is zero, because standard C has no zero-length arrays.
        if (stateSize != 0) {
            h.outStr("ul_query_state state["); //$NON-NLS-1$
            h.outInt(stateSize);
            h.outLine("];"); //$NON-NLS-1$
        }
        ((Locals) cursor._locals).setStruct(h.openNestedUnit());
        // The QueryRowData visitor writes one "<row type> <table-use name>;" member per table use
        // of the cursor's queries.
        cursor.queryUses(new QueryRowData(h));
        cursor.genQueryComputedColumns(h);
        // popBrace(';') closes the struct body with "};" as C requires for a struct definition.
        h.popBrace(';'); // struct __unique end
    }

    /**
     * Allocate storage in the cursor structure and returns the variable in C.
     * 
     * @param c The cursor on which this allocation is being made.
     * @param du The domain of the variable.
     * @param use Description of the purpose of this variable.
     * @param nullBit If non-zero, one more than the null bit number
     *        corresponding to this variable.
     */
    public String allocCursorVar(Cursor c, DomainUse du, String use, int nullBit)
    {
        // Writes into the struct unit saved by setStruct, so the cursor struct must already have
        // been started by gen or genCursorStruct. Otherwise getStruct returns null.
        String varname;
        OutputSupport.Unit u = ((Locals) c._locals).getStruct();
        u.outStr("UL_"); //$NON-NLS-1$
        int d = du.getDomainId();
        boolean bi = ((d >= 0 && d <= 64));
        u.outStr(DomainDefs._domainNames[d]);
        u.outParamBeg();
        u.outInt(du.getLength());
        if (du.isNumeric()) {
            u.outParamComma();
            u.outInt(du.getScale());
        }
        u.outParamEnd();
        u.outChar(' ');

        varname = "_" + Integer.toString(OutputSupport.uniqueInt()); //$NON-NLS-1$
        u.outStr(varname);
        u.outChar(';');
        u.outChar('\t');

        // Same one-based null-bit rule as allocVarDecl: 0 means none, and nullBit 3 is shown as
        // "null bit: 2".
        if (nullBit != 0) {
            --nullBit;
            use = use + " null bit: " + nullBit; //$NON-NLS-1$
        }
        u.outCommentLine(use);
        
        // The result is a struct-member reference; a unique number of 5 gives "c->_5", usable
        // wherever the local c is in scope.
        return new StringBuffer("c->").append(varname).toString(); //$NON-NLS-1$
    }

    public int getNextCursorNullIndex(Cursor c)
    {
        // Null indices come from the struct unit's counter. gen later reads getNullIndex() on the
        // same unit to size the _ul_null byte array.
        return ((Locals) c._locals).getStruct().getNextNullIndex();
    }

    public int getNextFlagIndex(Cursor c)
    {
        // Flag bits use the same counter as cursor null bits, so both share one index space and
        // one _ul_null array.
        return ((Locals) c._locals).getStruct().getNextNullIndex();
    }

    public void genFlagBitRef(OutputSupport.Unit u, int flaggedBitIndex)
    {
        // Flag bits are addressed through the null-bit helper with "(*c)" as the base, i.e. inside
        // the cursor struct's null array.
        Code.gen.genNullBitRef(u, "(*c)", flaggedBitIndex); //$NON-NLS-1$
    }

    public void genFlagBitSetReset(
            OutputSupport.Unit u, int flaggedBitIndex, boolean setIt)
    {
        // setIt selects whether the generated code sets or clears the flag bit, again through the
        // null-bit helper on "(*c)".
        Code.gen.genNullBitSetReset(u, "(*c)", flaggedBitIndex, setIt); //$NON-NLS-1$
    }

    public void genStateRef(OutputSupport.Unit u, int queryIndex)
    {
        // Emits "c->state[i]". queryIndex must be below the state array size declared in the
        // struct, which is the number of queries with retained state.
        u.outStr("c->state["); //$NON-NLS-1$
        u.outInt(queryIndex);
        u.outChar(']');
    }

    public void genFunctionStart(Cursor cursor, 
            OutputSupport.Unit u, String returnType, String retExpr)
    {
        // Emits a prototype guarded by #ifdef GNU_SEGMENT, such as "static ul_ret_void
        // ulpp_close_x( SQLCA * sqlca ) GNU_SEGMENT;" followed by #endif, then the definition
        // header. returnType here carries the whole declaration text.
        u.outLine("#ifdef GNU_SEGMENT"); //$NON-NLS-1$
        // outStaticIfLocal is called for both the prototype and the definition, so the two always
        // agree on static linkage.
        outStaticIfLocal(cursor, u);
        u.outLine(returnType + " GNU_SEGMENT;" + "\n#endif"); //$NON-NLS-1$ //$NON-NLS-2$
        outStaticIfLocal(cursor, u);
        // retExpr becomes the value that earlyReturn returns and that closeLocalsUnit places in
        // the UL_LOCAL_FN_BEGIN line.
        openFunction(cursor, u, returnType, retExpr);
    }
    
    public void outStaticIfLocal(Cursor cursor, OutputSupport.Unit u)
    {
        // Functions get "static" when no cursor is given or when the cursor's statement is not
        // called from ESQL. Otherwise they keep external linkage.
        boolean outputStatic = false;
        
        if(null != cursor) {
            if(! cursor.getStatement().calledFromESQL()) {
                outputStatic = true;
            }
        }
        else {
            outputStatic = true;
        }
        
        if(true == outputStatic) {
            u.outStr("static "); //$NON-NLS-1$
        }
    }

    public void openFunction(Cursor cursor, 
            OutputSupport.Unit u, String declare, String returnExpr)
    {
        // Records the return expression, writes the declaration line, opens the body brace and
        // only then opens the four locals units. The units therefore sit at the top of the body,
        // ahead of any code written to u afterwards.
        Locals ll = (Locals) cursor._locals;
        ll.setRetExpr(returnExpr);
        u.outLine(declare);
        u.pushBrace();
        ll.openLocalsUnit(u);
    }

    public void closeFunction(Cursor cursor, 
            OutputSupport.Unit u, boolean noReturnOutput)
    {
        // Convenience overload that closes the function without writing an explicit return
        // statement.
        closeFunction(cursor, u, noReturnOutput, null);
    }

    public void closeFunction(Cursor cursor, 
            OutputSupport.Unit u, boolean noReturnOutput, String retVal)
    {
        // The steps run in a fixed order. A before-return unit is scheduled first, then
        // closeLocalsUnit fills the locals units while _ret_expr is still set, then the optional
        // return and the closing brace are written, and the return expression is cleared last.
        Locals ll = (Locals) cursor._locals;
        // Unless suppressed or in Xmp mode, a before-return unit is placed at the end of the body,
        // so UL_LOCAL_FN_END can be written there if locals were allocated.
        if (!noReturnOutput && !Code.gen.isXmp()) {
            ll.scheduleBeforeReturnOutput(u);
        }
        // closeLocalsUnit reads _ret_expr, so it must run before setRetExpr(null) below.
        ll.closeLocalsUnit();
        if (retVal != null) {
            u.outReturn(retVal);
        }
        u.popBrace(); // funcion end
        // Clearing the expression leaves no stale return value for the next function generated on
        // this cursor.
        ll.setRetExpr(null);
    }

    // ========================================================================
    // TABLEUSE ACCESSING FROM CURSOR POINTER
    // ========================================================================

    /**
     * Generate a pointer in 'C' to the TABLE_USE struct for the given table-use
     * Needs a pointer 'c' to the CURSOR struct to be in scope.
     */
    final static void genTableUseFromCursor(OutputSupport.Unit u, TableUse tu)
    {
        // For a table use named t1 this writes "c->t1.table_use", which needs the generated local
        // c in scope.
        u.outStr(genTuRef(tu));
        u.outStr(TABLE_USE);
    }

    // ========================================================================
    // QUERY STATE GENERATION
    // ========================================================================

    static final void outQueryState(OutputSupport.Unit u, int state)
    {
        // Nonnegative states are written as numbers and any negative state as UL_QS_IMPOSSIBLE. A
        // state of 3 gives "3", and -1 gives UL_QS_IMPOSSIBLE.
        if (state >= 0) {
            u.outInt(state);
        } else {
            u.outStr("UL_QS_IMPOSSIBLE"); //$NON-NLS-1$
        }
    }

    public void genQueryState(OutputSupport.Unit u, int state)
    {
        // Instance form of outQueryState with the same mapping: nonnegative values are printed and
        // negatives become UL_QS_IMPOSSIBLE.
        if (state >= 0) {
            u.outInt(state);
        } else {
            u.outStr("UL_QS_IMPOSSIBLE"); //$NON-NLS-1$
        }
    }

    public void earlyReturn(Cursor cursor, OutputSupport.Unit u)
    {
        // Schedules a before-return unit right at this return, so that when locals were allocated,
        // closeLocalsUnit later writes UL_LOCAL_FN_END here before the return of the recorded
        // expression.
        Locals l = (Locals) cursor._locals;
        l.scheduleBeforeReturnOutput(u);
        u.outReturn(l.getRetExpr());
    }

    // ========================================================================
    // CALLS AT THE BEGINNING AND END OF CURSOR METHODS
    // ========================================================================

    public void genBeginCall(Cursor cursor, 
            OutputSupport.Unit u, String lc, boolean precall)
    {
        // With precall true this builds, for example, "c = (T *) _ULOpenBegin( sqlca, <id>, 2,
        // sizeof(T) );", passing the retained-state count and struct size. Otherwise it builds "c
        // = (T *) _ULCloseBegin( sqlca, <id> );".
        StringBuffer code = new StringBuffer();
        code.append("c = ("); //$NON-NLS-1$
        code.append(cursor.getTypeName());
        code.append(" *) _UL"); //$NON-NLS-1$
        code.append(lc);
        code.append("Begin( sqlca, "); //$NON-NLS-1$
        code.append(cursor.getStatement().getCursorId());
        if (precall) {
            code.append(", "); //$NON-NLS-1$
            code.append(cursor.getNumberOfQueriesWithRetainedState());
            code.append(", sizeof("); //$NON-NLS-1$
            code.append(cursor.getTypeName());
            code.append(')');
        }
        code.append(" );"); //$NON-NLS-1$
        u.outLine(code.toString());
        // If Begin yields UL_NULL the generated function returns early with its recorded return
        // expression, so no later statement dereferences a null c.
        u.outIfExpr("UL_NULL == c"); //$NON-NLS-1$
        earlyReturn(cursor, u);
        u.outEndIf();
        // Only the precall path, used by the open function, marks in_sqlda as used and initializes
        // every table use of the query through QueryOpen.
        if (precall) {
            Query q = cursor.getQuery();
            // When the query is not opened to the database, in_sqlda is marked used through
            // UL_USE_PARM.
            if (!q.genOpenToDB()) {
                // pass Sqlda as input
                u.outStr("UL_USE_PARM"); //$NON-NLS-1$
                u.outParamBeg();
                u.outStr("in_sqlda"); //$NON-NLS-1$
                u.outParamEnd();
                u.outEndStmt();
            }
            // prepare all the "to-be-queried" tables of the current query
            cursor.queryUses(new QueryOpen(u));
        }
    }

    public void genEndCall(Cursor cursor, 
            OutputSupport.Unit u, String lc, boolean closeCall, String retExpr)
    {
        // With closeCall true, every table use is finalized with _ULTableUseFini before
        // _UL<lc>End( sqlca, c->cinfo[, retExpr] ) is emitted.
        if (closeCall) {
            cursor.queryUses(new QueryClose(u));
        }
        u.outStr("_UL" + lc + "End"); //$NON-NLS-1$ //$NON-NLS-2$
        u.outParamBeg();
        u.outStr("sqlca"); //$NON-NLS-1$
        u.outParamComma();
        u.outStr("c->cinfo"); //$NON-NLS-1$
        if (retExpr != null) {
            u.outParamComma();
            u.outStr(retExpr);
        }
        u.outParamEnd();
        u.outEndStmt();
    }

    public void genEndCall(Cursor cursor, 
            OutputSupport.Unit u, String lc, boolean closeCall)
    {
        // Convenience overload that passes no return expression, so the End call gets only sqlca
        // and c->cinfo.
        genEndCall(cursor, u, lc, closeCall, null);
    }

    /** cursor declaration code generation */
    public void gen(Cursor cursor)
    {
        // Writes the struct into the header when the cursor needs one, generates either the object
        // API or the per-operation functions, and finally appends the null byte array to the
        // struct.
        Statement stmt = cursor.getStatement();
        if( cursor.needsStruct() ) {
            OutputSupport.Unit h = cursor.getHeader();
            // In Xmp mode the struct is written into a nested header unit, which is detached once
            // the struct is complete.
            if (Code.gen.isXmp()) {
                h = h.openNestedUnit();
            }
            String cursorTypeName = cursor.getTypeName();
            h.outLine("typedef struct " + cursorTypeName + " " + cursorTypeName + ";"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            h.outStr("struct " + cursorTypeName); //$NON-NLS-1$
            h.outChar(' ');
            h.pushBrace(); // struct __unique begin
            h.outLine("ul_cursor cinfo;"); //$NON-NLS-1$
            // output the retained query state array, if needed
            int stateSize = cursor.getNumberOfQueriesWithRetainedState();
            if (stateSize != 0) {
                h.outStr("ul_query_state state["); //$NON-NLS-1$
                h.outInt(stateSize);
                h.outLine("];"); //$NON-NLS-1$
            }
            ((Locals) cursor._locals).setStruct(h.openNestedUnit());
            cursor.queryUses(new QueryRowData(h));
            cursor.genQueryComputedColumns(h);
            h.popBrace(';'); // struct __unique end
            if (Code.gen.isXmp()) {
                h.detachFromParent();
            }
        }

        // A statement that generates the table API gets only GenObjectAPI output, without the
        // ulpp_ functions or genAllQueries.
        if( stmt.generateTableAPI() ) {
            new GenObjectAPI( cursor ).gen();
        } else {
            OutputSupport.Unit u = cursor.getCode();
            // Statements needing execute get a simple execute function, and only when the cursor
            // supplies one. All others get an open and a close function.
            if( stmt.needsExecute() ) {
                Exec ex = cursor.getSimpleExecute();
                if (ex != null) {
                    genSimpleExec(cursor, ex, u);
                }
            }
            else {
                genOpen( cursor, u );
                genClose( cursor, u );
            }
            // Insert, update and delete functions are each generated independently, according to
            // what the statement needs.
            if( stmt.needsInsert() ) {
                genInsert( cursor, u );
            }
            if( stmt.needsUpdate() ) {
                genUpdate( cursor, u );
            }
            if( stmt.needsDelete() ) {
                genDelete( cursor, u );
            }
            // All query code is generated after the operation functions, and the object API, when
            // requested, after that.
            cursor.genAllQueries();
            if( stmt.generateAPI() ) {
                new GenObjectAPI( cursor ).gen();
            }
        }

        // output the C nulls array, if needed
        if( cursor.needsStruct() ) {

            // The null array is emitted last because the null count grows as variables are
            // allocated during all the generation above. For example, 9 null bits give (9 + 7) >>>
            // 3 = 2 bytes, and 0 bits give no array.
            OutputSupport.Unit cs = ((Locals) cursor._locals).getStruct();
            int nullCount = cs.getNullIndex();
            // one byte per 8 null bits, rounded up
            int nullByteCount = (nullCount + 8 - 1) >>> 3;
            if( nullByteCount != 0 ) {
                cs.outStr("ul_byte "); //$NON-NLS-1$
                cs.outStr("_ul_null"); //$NON-NLS-1$
                cs.outChar('[');
                cs.outInt(nullByteCount);
                cs.outStr("];"); //$NON-NLS-1$
                cs.outNL();
            }
        }
    }

    public void genStartCall(TableUse tableUse, 
            OutputSupport.Unit u, Query q)
    {
        // Emits "_ULTableUseStart( c->t1.table_use, <direction> );", where the direction
        // expression comes from the query.
        u.outStr("_ULTableUseStart"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamComma();
        q.genDirectionExpr(u);
        u.outParamEnd();
        u.outEndStmt();
    }

    public void genLookupStartCall(TableUse tableUse, 
            OutputSupport.Unit u, Query q, int n)
    {
        // Like genStartCall, with the lookup number n as an extra trailing argument, followed by a
        // statement end.
        u.outStr("_ULTableUseLookupStart"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamComma();
        q.genDirectionExpr(u);
        u.outParamComma();
        u.outInt(n);
        u.outParamEnd();
        u.outEndStmt();
    }

    public void genEqualStartCall(TableUse tableUse, 
            OutputSupport.Unit u, Query q, int n)
    {
        // Emits _ULTableUseEqualStart with the direction and n but writes no outEndStmt, so the
        // call text is left for the caller to finish or embed.
        u.outStr("_ULTableUseEqualStart"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamComma();
        q.genDirectionExpr(u);
        u.outParamComma();
        u.outInt(n);
        u.outParamEnd();
    }

    public void genForeignStartCall(TableUse tableUse, 
            OutputSupport.Unit u, Query q, TableUse other)
    {
        // Passes two table-use members, this one and the other table use, followed by the
        // direction. The call is also left without a statement end.
        u.outStr("_ULTableUseForeignStart"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamComma();
        u.outStr(genTuRef(other));
        u.outStr(TABLE_USE);
        u.outParamComma();
        q.genDirectionExpr(u);
        u.outParamEnd();
    }

    public void genPrimaryStartCall(TableUse tableUse, 
            OutputSupport.Unit u, Query q, TableUse other)
    {
        // Same argument shape as genForeignStartCall but names the primary-start runtime entry. No
        // statement end is written.
        u.outStr("_ULTableUsePrimaryStart"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamComma();
        u.outStr(genTuRef(other));
        u.outStr(TABLE_USE);
        u.outParamComma();
        q.genDirectionExpr(u);
        u.outParamEnd();
    }

    public void genNextCall(TableUse tableUse, 
            OutputSupport.Unit u, Query q, int state)
    {
        // Records the next state on the table use before emitting. QueryOpen reads getNextState
        // later to fill the Init call's last argument, so this must run before the open function's
        // table uses are initialized.
        tableUse.setNextState(state);
        u.outStr("_ULTableUseNext"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamComma();
        q.genDirectionExpr(u);
        u.outParamEnd();
    }

    public void genEqualNextCall(TableUse tableUse, 
            OutputSupport.Unit u, Query q, int lookupNo, int state)
    {
        // Records the next state the same way as genNextCall, then emits the equal-next call with
        // the lookup number, without a statement end.
        tableUse.setNextState(state);
        u.outStr("_ULTableUseEqualNext"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamComma();
        q.genDirectionExpr(u);
        u.outParamComma();
        u.outInt(lookupNo);
        u.outParamEnd();
    }

    public void genDeleteCall(TableUse tableUse, OutputSupport.Unit u)
    {
        // Emits "_ULTableUseDelete( c->t1.table_use );" as a complete statement.
        u.outStr("_ULTableUseDelete"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamEnd();
        u.outEndStmt();
    }

    public void genDefaultValues(
            TableUse tableUse, Query q, boolean forInsert)
    {
        // Default-value code is produced by the table itself; forInsert is passed through
        // unchanged.
        tableUse.getTable().addDefaultValues(tableUse, q, forInsert);
    }

    public void genInsertCall(TableUse tableUse, Query q)
    {
        // Writes into the query's own code unit rather than a unit supplied by the caller.
        OutputSupport.Unit u = q.getCode();
        u.outStr("_ULTableUseInsert"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamEnd();
        u.outEndStmt();
    }

    public void genCursorRowCall(TableUse tableUse, OutputSupport.Unit u)
    {
        // Leaves the call without a statement end, like the other start and next calls.
        u.outStr("_ULTableUseCursorRow"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamEnd();
    }

    public void genUpdateCall(TableUse tableUse, OutputSupport.Unit u)
    {
        u.outStr("_ULTableUseUpdate"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamEnd();
        u.outEndStmt();
    }

    public void genResetCall(TableUse tableUse, OutputSupport.Unit u)
    {
        u.outStr("_ULTableUseReset"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamEnd();
        u.outEndStmt();
    }

    public void genTruncateCall(TableUse tableUse, OutputSupport.Unit u)
    {
        u.outStr("_ULTableUseTruncate"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamEnd();
        u.outEndStmt();
    }

    public void genSupplyNullsCall(TableUse tableUse, OutputSupport.Unit u)
    {
        u.outStr("_ULTableUseSupplyNulls"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamEnd();
        u.outEndStmt();
    }

    public void genGetRowIdCall(
            TableUse tableUse, OutputSupport.Unit u, Query q)
    {
        // Emits only the table-use argument and no statement end.
        u.outStr("_ULTableUseGetRowId"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamEnd();
    }

    public void genFillRowCall(TableUse tableUse, OutputSupport.Unit u)
    {
        // Copies the current row into the cursor's row member, e.g. "_ULTableUseFill(
        // c->t1.table_use, c->t1.row );".
        u.outStr("_ULTableUseFill"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamComma();
        u.outStr(accessRowFromCursor(tableUse));
        u.outParamEnd();
        u.outEndStmt();
    }

    public void genFillFromRowIdCall(TableUse tableUse, 
            OutputSupport.Unit u, Query q, Expr rowid)
    {
        // The rowid expression's reference is written between the table use and the destination
        // row member.
        u.outStr("_ULTableUseFillFromRowId"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr(genTuRef(tableUse));
        u.outStr(TABLE_USE);
        u.outParamComma();
        rowid.genReference(q);
        u.outParamComma();
        u.outStr(accessRowFromCursor(tableUse));
        u.outParamEnd();
        u.outEndStmt();
    }

    public void genFillFromMinMax(TableUse tableUse, 
            OutputSupport.Unit u, KeyInfo k, Table table, boolean max)
    {
        // max selects _ULRowFillFromMax, otherwise _ULRowFillFromMin. Both take the row member,
        // the table's UL index and the key's UL index.
        if (max) {
            u.outStr("_ULRowFillFromMax"); //$NON-NLS-1$
        } else {
            u.outStr("_ULRowFillFromMin"); //$NON-NLS-1$
        }
        u.outParamBeg();
        u.outStr(accessRowFromCursor(tableUse));
        u.outParamComma();
        u.outStr(table.getULIndex());
        u.outParamComma();
        u.outStr(k.getULIndex());
        u.outParamEnd();
        u.outEndStmt();
    }

    // ========================================================================
    // MILESTONE METHODS
    // ========================================================================

    public void genInsertValuesCall(TableUse tableUse, OutputSupport.Unit u, Query q)
    {
        // Default values are generated before the per-column initialization, so in the generated C
        // any explicit column assignment follows and overrides the default, and the insert call
        // comes last.
        boolean overriden = false;
        ColumnUse[] useSet;
        //
        // generate the default values for all column-uses in the table-use
        //
        genDefaultValues( tableUse, q, true );
        //
        // generate the assignment code for all colums in the table-use.
        //
        useSet = tableUse.getColumns();
        for( int i = 0; i < useSet.length; i ++ ) {
            useSet[i].genInitColumn( u, q );
        }

        if( !overriden ) {
            // perform the actual insert in the base table
            genInsertCall( tableUse, q );
        }
    }

    public void genUpdateValuesCall( TableUse tableUse, OutputSupport.Unit u, Query q )
    {
        //
        // generate code for each assigned column-use
        //
        ColumnUse[] cus;
        // Each column use generates its own initialization into u before the single update call on
        // the table use.
        cus = tableUse.getColumns();
        for( int i = 0; i < cus.length; i ++ ) {
            cus[i].genInitColumn( u, q );
        }

        // perform the actual update in the base table
        genUpdateCall( tableUse, u );
    }

    /**
     * Generates code to access the row in the cursor data structure.
     */
    public String accessRowFromCursor(TableUse tableUse)
    {
        // For a table use named t1 this yields "c->t1.row", the row member that QueryRowData
        // declared in the struct.
        return "c->" + tableUse.getName() + ".row"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    // ========================================================================
    // ========================================================================

    public void setSQLVar(String var, String len)
    {
        // Both overrides are set together. var replaces the sqlvar expression and len replaces the
        // length argument in the host-variable macros.
        _toFromSqlVar = var;
        _toFromLength = len;
    }

    public void resetSQLVar()
    {
        // Restores the default sqlda indexing and domain-derived lengths.
        _toFromSqlVar = null;
        _toFromLength = null;
    }

    static String genTuRef(TableUse tu)
    {
        // Builds "c-><table-use name>", the base for both the .table_use and .row members.
        return ( "c->" + tu.getName() ); //$NON-NLS-1$
    }
    
    public void genSqldaOut(OutputSupport.Unit u, int column)
    {
        // Output columns go to sqlda, so column 3 gives "sqlda->sqlvar[3]" unless an override is
        // set.
        if( _toFromSqlVar != null ) {
            u.outStr( _toFromSqlVar );
        } else {
            u.outStr( "sqlda->sqlvar[" ); //$NON-NLS-1$
            u.outInt( column );
            u.outStr( "]" ); //$NON-NLS-1$
        }
    }
    
    public void genSqldaIn(OutputSupport.Unit u, int host)
    {
        // Input host variables come from in_sqlda, so host 0 gives "in_sqlda->sqlvar[0]" unless an
        // override is set.
        if( _toFromSqlVar != null ) {
            u.outStr( _toFromSqlVar );
        } else {
            u.outStr( "in_sqlda->sqlvar[" ); //$NON-NLS-1$
            u.outInt( host );
            u.outStr( "]" ); //$NON-NLS-1$
        }
    }

    public void genToHostVar(Query q, Expr e, Statement.HostVar hostVar, int column)
    {
        // Emits UL_FROMDB_[LONG]<TYPE>[_NULLS]( sqlvar, length[,scale], value[, null ref][, table
        // index] ); after generating the expression's own code. A nullable non-long "int" host
        // variable gives UL_FROMDB_INT_NULLS.
        OutputSupport.Unit u = q.getCode();
        DomainUse du = e.getDomain();

        // generate code for the expr
        e.genCode(q);

        u.outStr( "UL_FROMDB_" ); //$NON-NLS-1$
        // check to see if this is a long expr
        int d = du.getDomainId();
        // The LONG variant is chosen when bit d of the constant mask is set for the expression's
        // domain id.
        boolean long_helper = 0 != ((1 << d) & 0x1400);
        if( long_helper ) {
            u.outStr( "LONG" ); //$NON-NLS-1$
        }
        // The host variable's type name is upper-cased into the macro name, so "fixchar" becomes
        // FIXCHAR.
        u.outStr( hostVar.getTypeName().toUpperCase() );

        boolean nullable = e.isNullable();
        if( nullable ) {
            u.outStr( "_NULLS" ); //$NON-NLS-1$
        }
        u.outParamBeg();

        // sqlvar
        genSqldaOut( u, column );
        u.outParamComma();

        // explicit length, if one was set
        if( _toFromLength != null ) {
            u.outStr( _toFromLength );
        } else {
            // otherwise use the host variable's output domain
            DomainUse outputDomain;
            // Without an override, the length and any scale come from the host variable's output
            // domain, not from the expression.
            outputDomain = hostVar.getOutputDomainUse();
            u.outInt( outputDomain.getLength() );
            if( outputDomain.isNumeric() ) {
                u.outParamComma();
                u.outInt( outputDomain.getScale() );
            }
        }
        u.outParamComma();

        // pointer to value
        e.genReference(q);

        // The null reference is passed only for nullable expressions, matching the _NULLS suffix
        // chosen above.
        if( nullable ) {
            u.outParamComma();
            e.genNullReference(q);
        }
        // The long helper also gets the UL index of the cursor's single table, fetched under the
        // "FROMDB" label.
        if( long_helper ) {
            u.outParamComma();
            Cursor cursor = q.getCursor();
            TableUse tu = cursor.getOneTable("FROMDB"); // $NON-NLS-1$
            u.outStr(tu.getTableULIndex());
        }
        u.outParamEnd();
        u.outEndStmt();
    }

    public void genFromHostVar(Query q, Expr e, Statement.HostVar hostVar, int column)
    {
        // Mirrors genToHostVar for input, writing UL_TODB_ macros. In Xmp mode it writes into a
        // nested unit that is detached at the end.
        OutputSupport.Unit u = q.getCode();
        if (Code.gen.isXmp())
            u = u.openNestedUnit();

        boolean nullable = e.isNullable();
        DomainUse du = e.getDomain();
        // For nullable expressions the macro call becomes an if condition, so its result decides
        // whether the null indicator is set or cleared.
        if( nullable ) {
            u.outIfBeg();
        }
        // The type name is compared case-insensitively, so "FixChar" also takes the fixchar length
        // rule.
        boolean isFixChar = hostVar.getTypeName().equalsIgnoreCase("fixchar");
        DomainUse inputDomain = hostVar.getInputDomainUse();
        u.outStr( "UL_TODB_" ); //$NON-NLS-1$
        // check to see if this is a long expr
        int d = du.getDomainId();
        boolean long_helper = 0 != ((1 << d) & 0x1400);
        if( long_helper ) {
            u.outStr( "LONG" ); //$NON-NLS-1$
        }
        u.outStr( hostVar.getTypeName().toUpperCase() );
        if( nullable ) {
            u.outStr( "_NULLS" ); //$NON-NLS-1$
        }
        u.outParamBeg();

        // sqlvar
        genSqldaIn( u, column );
        u.outParamComma();

        // explicit length, if one was set
        if( _toFromLength != null ) {
            // The length is chosen in priority order: explicit override, then the fixchar minimum,
            // then the long input domain, then the expression's domain.
            u.outStr( _toFromLength );
        } else if( isFixChar ) {
            // use the shorter of the domain and the host variable lengths
            int len = du.getLength();
            int hvLen = inputDomain.getLength();
            DomainUse outputDomain = du;
            // The shorter domain wins and ties keep the expression's domain. A column of length 20
            // with a host variable of length 10 emits 10.
            if( hvLen < len ) {
                outputDomain = inputDomain;
            }

            u.outInt( outputDomain.getLength() );
            if( outputDomain.isNumeric() ) {
                u.outParamComma();
                u.outInt( outputDomain.getScale() );
            }
        } else if( long_helper ) {
            // output the actual length since it is important
            // to the long runtime helper
            u.outInt( inputDomain.getLength() );
            if( inputDomain.isNumeric() ) {
                u.outParamComma();
                u.outInt( inputDomain.getScale() );
            }
        } else {
            // otherwise just put out the expr
            u.outInt( du.getLength() );
            if( du.isNumeric() ) {
                u.outParamComma();
                u.outInt( du.getScale() );
            }
        }
        u.outParamComma();

        // pointer to value
        e.genReference(q);

        if( long_helper ) {
            u.outParamComma();
            Cursor cursor = q.getCursor();
            TableUse tu = cursor.getOneTable("TODB"); // $NON-NLS-1$
            u.outStr(tu.getTableULIndex());
        }
        u.outParamEnd();

        // For nullable input, the then-branch calls genNullSetResetCode with true and the
        // else-branch with false. Non-nullable input simply ends the statement.
        if( nullable ) {
            u.outIfEnd();
            e.genNullSetResetCode(q, true);
            u.outElse();
            e.genNullSetResetCode(q, false);
            u.outEndIf();
        } else {
            u.outEndStmt();
        }
        if (Code.gen.isXmp()) {
            u.detachFromParent();
        }
    }

    public void genMacroCompare(Query q, int coll, Expr leftExp, Expr rightExp)
    {
        // The left expression's domain fills all three operand slots of the CMP operator. The
        // literal 2 is its first argument, followed by both references.
        OutputSupport.Unit u = q.getCode();
        DomainUse du = leftExp.getDomain();
        Code.gen.genOperatorCode(u, "CMP", //$NON-NLS-1$
                du, du, du);
        u.outParamBeg();
        u.outInt( 2 );
        u.outParamComma();
        leftExp.genReference(q);
        u.outParamComma();
        rightExp.genReference(q);
        u.outParamEnd();
    }

    public void genCounterReferenceAsInt(Query q, Expr counter)
    {
        // Counters are referenced directly as C integers, with no conversion.
        counter.genReference(q);
    }

    public void genCounterAssignInt(Query q, Expr counter, int n)
    {
        // Emits "<counter> = n;", e.g. "x = 0;".
        OutputSupport.Unit u = q.getCode();
        counter.genReference(q);
        u.outStr(" = "); //$NON-NLS-1$
        u.outInt(n);
        u.outEndStmt();
    }

    public void genCounterAssignPreinc(Query q, Expr counter, Expr expr)
    {
        // Emits "<counter> = ++<expr>;", which increments expr in the generated C before assigning
        // its new value.
        OutputSupport.Unit u = q.getCode();
        counter.genReference(q);
        u.outStr(" = ++"); //$NON-NLS-1$
        expr.genReference(q);
        u.outEndStmt();
    }

    public void genCounterIncrement(Query q, Expr counter, int incr)
    {
        OutputSupport.Unit u = q.getCode();
        counter.genReference(q);
        // An increment of 1 gives "<counter>++;" and any other value gives, for example,
        // "<counter> += 3;".
        if (incr == 1) {
            u.outStr("++"); //$NON-NLS-1$
        } else {
            u.outStr(" += "); //$NON-NLS-1$
            u.outInt(incr);
        }
        u.outEndStmt();
    }

    public void genDirectionalIntAssign(Query q, 
            Expr counter, int forVal, int backVal)
    {
        // Variable-direction queries get a runtime ternary on the forward indicator. Forward-only
        // queries get forVal, and all others get backVal. With forVal 1 and backVal -1 this gives
        // "x = <fwd> ? 1 : -1;".
        OutputSupport.Unit u = q.getCode();
        counter.genReference(q);
        u.outStr(" = "); //$NON-NLS-1$
        if (q.hasVariableDirection()) { // reversed is parm (usually a Fwd/Bwd
            // indicator)
            u.outDirForward();
            u.outStr(" ? "); //$NON-NLS-1$
            u.outInt(forVal);
            u.outStr(" : "); //$NON-NLS-1$
            u.outInt(backVal);
        } else if (q.isOnlyForwardDirection()) {
            u.outInt(forVal);
        } else {
            u.outInt(backVal);
        }
        u.outEndStmt();
    }

    public void genDirectionalIncrement(Query q, Expr counter)
    {
        OutputSupport.Unit u = q.getCode();
        counter.genReference(q);
        u.outStr(" += "); //$NON-NLS-1$
        // Adds the query's direction expression to the counter.
        q.genDirectionExpr(u);
        u.outEndStmt();
    }

    public void genCounterInit(Query q, Expr counter, int initValue)
    {
        OutputSupport.Unit u = q.getCode();
        counter.genReference(q);
        u.outStr(" = "); //$NON-NLS-1$
        u.outInt(initValue);
        u.outEndStmt();
        // A nullable counter also has its null indicator cleared after the value assignment.
        if (counter.isNullable()) {
            counter.genNullSetResetCode(q, false);
        }
    }

    /**
     * Generates code to do BLOB reference counts increments on the host
     * variables.
     */
    public void genBLOBIncRefCounts( Cursor cursor,
        OutputSupport.Unit u, TableUse tableUse, Query query )
    {
        Expr []    exprs;
        
        // Every host expression with a BLOB domain gets INCREFCNT( <ref>, <table UL index> ).
        // Non-BLOB expressions emit nothing.
        exprs = cursor.getHostExprs();
        for( int i = 0; i < exprs.length; i ++ ) {
            DomainUse du = exprs[i].getDomain();
            if( du.isBLOB() ) {
                Code.gen.genOperatorCode( u, "INCREFCNT", du, du, du );
                u.outParamBeg();
                exprs[i].genReference( query );
                u.outParamComma();
                u.outStr( tableUse.getTableULIndex() );
                u.outParamEnd();
                u.outEndStmt();
            }
        }
    }

    /**
     * Generates code to do BLOB reference counts decrements on the host
     * variables.
     */
    public void genBLOBDecRefCounts( Cursor cursor,
        OutputSupport.Unit u, TableUse tableUse, Query query )
    {
        Expr []    exprs;
        
        // Same loop as genBLOBIncRefCounts but emits DECREFCNT for each BLOB host expression.
        exprs = cursor.getHostExprs();
        for( int i = 0; i < exprs.length; i ++ ) {
            DomainUse du = exprs[i].getDomain();
            if( du.isBLOB() ) {
                Code.gen.genOperatorCode( u, "DECREFCNT", du, du, du );
                u.outParamBeg();
                exprs[i].genReference( query );
                u.outParamComma();
                u.outStr( tableUse.getTableULIndex() );
                u.outParamEnd();
                u.outEndStmt();
            }
        }
    }

    /**
     * Generates the code for the OPEN.
     */
    private static void genOpen(Cursor cursor, OutputSupport.Unit u)
    {
        // Generate the function declaration.
        String cName = cursor.getName();
        // Declares "p_ul_cursor ulpp_open_<name>( SQLCA * sqlca, SQLDA * in_sqlda )". Its return
        // expression UL_NULL is what the early return after a failed Begin yields.
        StringBuffer declare = new StringBuffer("p_ul_cursor"); //$NON-NLS-1$
        // Generate the function name.
        declare.append(" ulpp_"); //$NON-NLS-1$
        declare.append("open"); //$NON-NLS-1$
        declare.append('_');
        declare.append(cName);
        // Generate the argument list.
        declare.append("( SQLCA * sqlca"); //$NON-NLS-1$
        if (1 > 0) {
            declare.append(", SQLDA * in_sqlda"); //$NON-NLS-1$
        }
        declare.append(" )"); //$NON-NLS-1$
        String functDeclaration = declare.toString();
        
        // Get a code unit for the statement and generate the function start.
        Code.gen.genFunctionStart(cursor, u, functDeclaration, "UL_NULL"); //$NON-NLS-1$
        Locals ll = (Locals) cursor._locals;
        // In Xmp mode the body goes into a nested unit, the locals units are detached and the
        // cursor's code is pushed, so this body is generated apart from the function text.
        if (Code.gen.isXmp()) {
            u = u.openNestedUnit();
            ll.detachLocalsUnit();
            cursor.pushCode();
        }
        // Declares "<type> *c" among the plain locals. genBeginCall assigns it and all table-use
        // references depend on it.
        ll.outLocalVar(cursor.getTypeName(), "*c"); //$NON-NLS-1$
        // Open is the only begin call with precall true, so only the open function sends the state
        // count and struct size and initializes the table uses.
        Code.gen.genBeginCall(cursor, u, "Open", true); //$NON-NLS-1$
        Code.gen.genEndCall(cursor, u, "Open", false); //$NON-NLS-1$
        // The open function returns the address of cinfo, the first struct member, as its
        // p_ul_cursor.
        u.outReturn("&c->cinfo"); //$NON-NLS-1$
        if (Code.gen.isXmp()) {
            u = u.detachFromParent();
            cursor.popCode();

            // pass sqlca
            u.outStr("UL_USE_PARM"); //$NON-NLS-1$
            u.outParamBeg();
            u.outStr("sqlca"); //$NON-NLS-1$
            u.outParamEnd();
            u.outEndStmt();

            // pass in_sqlda
            u.outStr("UL_USE_PARM"); //$NON-NLS-1$
            u.outParamBeg();
            u.outStr("in_sqlda"); //$NON-NLS-1$
            u.outParamEnd();
            u.outEndStmt();

            // genXmpGo sends the command, one XmpWriteHostVar per host variable, and then XMP_GO.
            genXmpGo(cursor, u, "XMP_OPENCURSOR", "NULL"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // The explicit "return NULL;" ends the Xmp body, since the detached body with its own
            // return is not part of it.
            u.outLine("return NULL;"); //$NON-NLS-1$
        }
        // Close the function.
        Code.gen.closeFunction(cursor, u, false);
    }

    /**
     * Holds the per-cursor output units and the return expression used while one generated
     * function is open. openLocalsUnit and closeLocalsUnit bracket each function.
     */
    public static class Locals extends Cursor.Locals
    {
        /**
         * Macro names written around and into the allocated-locals section. UL_LOCAL wraps each
         * allocated name into its accessor.
         */
        String LOCAL_DECL_MACRO_BEGIN = "UL_LOCAL_DECL_BEGIN"; //$NON-NLS-1$
        String LOCAL_DECL_MACRO_END = "UL_LOCAL_DECL_END"; //$NON-NLS-1$
        String LOCAL_DECL_FN_BEGIN = "UL_LOCAL_FN_BEGIN"; //$NON-NLS-1$
        String LOCAL_DECL_FN_END = "UL_LOCAL_FN_END"; //$NON-NLS-1$
        String LOCAL_ACCESS_MACRO = "UL_LOCAL"; //$NON-NLS-1$

        /**
         * Struct-member unit inside the cursor struct. allocCursorVar writes here and gen sizes
         * the null array from its null index.
         */
        private OutputSupport.Unit _struct;
        /**
         * Receives UL_<domain> declarations from allocLocalVar, one depth level deeper, bracketed
         * by the DECL macros at close.
         */
        private OutputSupport.Unit _allocated_locals;
        /**
         * Plain local declarations such as "*c", plus the local _ul_null array. Its null counter
         * numbers local null bits.
         */
        private OutputSupport.Unit _locals;
        /**
         * Code placed after the declarations: INITVAR calls, the null array reset and
         * UL_LOCAL_FN_BEGIN.
         */
        private OutputSupport.Unit _after_locals;
        /**
         * Placed before the allocated locals. It receives UL_LOCAL_DECL_BEGIN only when locals
         * were allocated.
         */
        private OutputSupport.Unit _before_allocated_locals;
        /**
         * Units scheduled at each return point. Each receives UL_LOCAL_FN_END when allocated
         * locals exist, and the list is emptied at close.
         */
        private Vector _before_returns = new Vector();
        /**
         * Return expression of the open function, or null when the function returns nothing.
         */
        private String _ret_expr;

        public void setStruct(OutputSupport.Unit s)
        {
            _struct = s;
        }

        public OutputSupport.Unit getStruct()
        {
            return _struct;
        }

        public void setRetExpr(String line)
        {
            _ret_expr = line;
        }

        public String getRetExpr()
        {
            return _ret_expr;
        }

        public void openLocalsUnit(OutputSupport.Unit u)
        {
            // The four units are opened in sequence, which fixes their output order: the begin
            // macro, the allocated declarations, the plain locals, then the initialization code.
            // pushDepth indents the allocated declarations and closeLocalsUnit pops it.
            _before_allocated_locals = u.openNestedUnit();
            _allocated_locals = u.openNestedUnit();
            _allocated_locals.pushDepth();
            _locals = u.openNestedUnit();
            _after_locals = u.openNestedUnit();
        }

        public void detachLocalsUnit()
        {
            // Used in Xmp mode to detach all four units from the function body.
            _before_allocated_locals.detachFromParent();
            _allocated_locals.detachFromParent();
            _locals.detachFromParent();
            _after_locals.detachFromParent();
        }

        public int getNextLocalNullIndex()
        {
            // Local null bits come from the plain-locals unit, whose null index closeLocalsUnit
            // uses to size the local _ul_null array.
            return _locals.getNextNullIndex();
        }

        public String allocLocalVar(DomainUse du, String use, int nullBit)
        {
            // Declares the variable in the allocated-locals unit and returns "UL_LOCAL(_<n>)"
            // rather than the bare name, e.g. "UL_LOCAL(_42)".
            OutputSupport.Unit u = _allocated_locals;
            String varname;
            u.outStr("UL_"); //$NON-NLS-1$
            int d = du.getDomainId();
            boolean bi = ((d >= 0 && d <= 64));
            u.outStr(DomainDefs._domainNames[d]);
            u.outParamBeg();
            u.outInt(du.getLength());
            if (du.isNumeric()) {
                u.outParamComma();
                u.outInt(du.getScale());
            }
            u.outParamEnd();
            u.outChar(' ');

            varname = "_" + Integer.toString(OutputSupport.uniqueInt()); //$NON-NLS-1$
            u.outStr(varname);
            u.outChar(';');
            u.outChar('\t');

            // Unlike allocCursorVar, nullBit is not decremented in place, so initLocalVar below
            // still receives the original one-based value.
            if (nullBit != 0) {
                use = use + " null bit: " + (nullBit - 1); //$NON-NLS-1$
            }
            u.outCommentLine(use);
            String accessor = LOCAL_ACCESS_MACRO + "(" //$NON-NLS-1$
                    + varname + ")"; //$NON-NLS-1$
            // Only variables with a null bit get an INITVAR call, written to the after-locals
            // unit.
            initLocalVar(du, accessor, nullBit);
            return accessor;
        }

        public void initLocalVar(DomainUse du, String accessor)
        {
            // Emits the INITVAR operator for the domain, applied to the accessor, into the
            // after-locals unit.
            OutputSupport.Unit u = _after_locals;
            Code.gen.genOperatorCode(u, "INITVAR", //$NON-NLS-1$
                    du, du, du);
            u.outParamBeg();
            u.outStr(accessor);
            u.outParamEnd();
            u.outEndStmt();
        }

        public boolean initLocalVar(DomainUse du, String accessor, int nullBit)
        {
            // Returns whether initialization code was emitted: true for any non-zero nullBit,
            // false for 0.
            if (nullBit != 0) {
                initLocalVar(du, accessor);
                return true;
            }
            return false;
        }

        public void outLocalVar(String type, String id)
        {
            // Adds a plain declaration, such as "<type> *c", to the plain-locals unit.
            _locals.outVarDecl(type, id);
        }

        public void scheduleBeforeReturnOutput(OutputSupport.Unit u)
        {
            // Opens an empty nested unit at the current position of u. Content added later by
            // closeLocalsUnit appears here.
            OutputSupport.Unit newUnit = u.openNestedUnit();
            _before_returns.addElement(newUnit);
        }

        public void closeLocalsUnit()
        {
            // Finishes the open function's locals. It adds the null array, resets its first byte,
            // and brackets allocated declarations with the DECL and FN macros at every scheduled
            // return, then drops all units.
            OutputSupport.Unit u = _locals;
            // output local nulls byte array
            boolean needs_nulls;
            {
                int nullCount = u.getNullIndex();
                // One byte holds 8 null bits, rounded up, so 1 to 8 bits give 1 byte, 17 bits give
                // 3, and 0 gives no array.
                int nullByteCount = (nullCount + 8 - 1) >>> 3;
                if (nullByteCount != 0) {
                    u.outStr("ul_byte "); //$NON-NLS-1$
                    u.outStr("_ul_null"); //$NON-NLS-1$
                    u.outChar('[');
                    u.outInt(nullByteCount);
                    u.outStr("];"); //$NON-NLS-1$
                    u.outNL();
                }
                needs_nulls = nullByteCount != 0;
            }

            // When a null array exists, the after-locals unit gets "COMPILER_WORKAROUND_0001(
            // _ul_null[0] = 0 );".
            if (needs_nulls) {
                {
                    OutputSupport.Unit unit = _after_locals;
                    unit.outStr("COMPILER_WORKAROUND_0001( "); //$NON-NLS-1$
                    unit.outStr("_ul_null"); //$NON-NLS-1$
                    unit.outLine("[0] = 0 );"); // $NON-NLS-1$ //$NON-NLS-2$
                }
            }
            u.outNL();

            // The DECL and FN macros are written only when some local was allocated through
            // allocLocalVar. Otherwise the scheduled return units stay empty.
            u = _allocated_locals;
            if (!u.isEmpty()) {
                _before_allocated_locals
                        .outLine(LOCAL_DECL_MACRO_BEGIN);
                // popDepth undoes the pushDepth from openLocalsUnit before the closing macro line.
                u.popDepth();
                u.outLine(LOCAL_DECL_MACRO_END);
                {
                    OutputSupport.Unit unit = _after_locals;
                    unit.outStr(LOCAL_DECL_FN_BEGIN);
                    unit.outParamBeg();
                    // With return expression UL_NULL this writes UL_LOCAL_FN_BEGIN( return(
                    // UL_NULL ) ), and with null it writes UL_LOCAL_FN_BEGIN( return ).
                    String expr = _ret_expr;
                    {
                        unit.outStr("return"); //$NON-NLS-1$
                        if (expr != null) {
                            unit.outParamBeg();
                            unit.outStr(expr);
                            unit.outParamEnd();
                        }
                    }
                    unit.outParamEnd();
                    unit.outEndStmt();
                }
                {
                    Locals local = this;
                    Vector v = local._before_returns;
                    int s = v.size();
                    // Each scheduled return point, from earlyReturn or closeFunction, receives
                    // UL_LOCAL_FN_END.
                    for (int i = 0; i < s; i++) {
                        OutputSupport.Unit unit = (OutputSupport.Unit) v.elementAt(i);
                        unit.outLine(local.LOCAL_DECL_FN_END);
                    }
                }
            }
            // All unit references are dropped and the return list is emptied, so the next function
            // must call openLocalsUnit again before allocating locals.
            _locals = null;
            _after_locals = null;
            _before_allocated_locals = null;
            _allocated_locals = null;
            _before_returns.removeAllElements();
        }
    }

    /**
     * Table-use visitor that writes one row member per table use into the cursor struct, e.g.
     * "<row type> t1;".
     */
    static class QueryRowData extends Query.TableUses
    {
        private OutputSupport.Unit _u;

        QueryRowData(OutputSupport.Unit u)
        {
            _u = u;
        }

        public void use( TableUse tu )
        {
            OutputSupport.Unit u = _u;
            // The member type comes from the table's tableTypeName and the member name is the
            // table-use name, so genTuRef's "c-><name>" resolves to it.
            u.outStr( tu.getTable().tableTypeName() );
            u.outChar( ' ' );
            u.outStr( tu.getName() );
            u.outChar( ';' );
            u.outNL();
        }
    }

    /**
     * Table-use visitor for the open function. It writes one _ULTableUseInit per table use, using
     * the query currently being visited.
     */
    static class QueryOpen extends Query.TableUses
    {
        private OutputSupport.Unit _u;

        QueryOpen(OutputSupport.Unit u)
        {
            _u = u;
        }

        public void use( TableUse tu )
        {
            OutputSupport.Unit u = _u;
            // _q is the inherited query being visited; its state index supplies the Init call's
            // state argument.
            Query q = _q;
            // Emits _ULTableUseInit( c->t.table_use, table index, index index, UL_FORWARD or
            // UL_BACKWARD, state, next state ).
            u.outStr( "_ULTableUseInit" ); //$NON-NLS-1$
            u.outParamBeg();
            genTableUseFromCursor( u, tu );
            u.outParamComma();
            u.outStr( tu.getTableULIndex() );
            u.outParamComma();
            u.outStr( tu.getIndexULIndex() );
            u.outParamComma();
            u.outStr( tu.getReversed() ? "UL_BACKWARD" : "UL_FORWARD" ); //$NON-NLS-1$ //$NON-NLS-2$
            u.outParamComma();
            int state = q.getStateIndex();
            u.outInt( state );
            u.outParamComma();
            // For query state -1 the next state is UL_QS_IMPOSSIBLE. A recorded next state is
            // written, with negatives shown as UL_QS_IMPOSSIBLE. An unrecorded next state (-1)
            // leaves a nested unit on the table use, so the value can be written there later.
            if( state == -1 ) {
                u.outStr( "UL_QS_IMPOSSIBLE" ); //$NON-NLS-1$
            } else if( tu.getNextState() != -1 ) {
                int nextState = tu.getNextState();
                if( nextState >= 0 ) {
                    u.outInt( nextState );
                } else {
                    u.outStr( "UL_QS_IMPOSSIBLE" ); //$NON-NLS-1$
                }
            } else {
                tu.setStateUnit( u.openNestedUnit() );
            }
            u.outParamEnd();
            u.outEndStmt();
        }
    }

    /**
     * Table-use visitor for the close path. It writes "_ULTableUseFini( c->t.table_use );" for
     * each table use.
     */
    static class QueryClose extends Query.TableUses
    {
        private OutputSupport.Unit _u;

        QueryClose(OutputSupport.Unit u)
        {
            _u = u;
        }

        public void use( TableUse tu )
        {
            OutputSupport.Unit u = _u;
            u.outStr( "_ULTableUseFini" ); //$NON-NLS-1$
            u.outParamBeg();
            genTableUseFromCursor( u, tu );
            u.outParamEnd();
            u.outEndStmt();
        }
    }

    /**
     * Generates the code for the INSERT.
     */
    private static void genInsert(Cursor cursor, OutputSupport.Unit u)
    {
        // Generate the function declaration.
        String cName = cursor.getName();
        // Declares "ul_ret_void ulpp_insert_<name>( SQLCA * sqlca, SQLDA * in_sqlda )" with no
        // return expression.
        StringBuffer declare = new StringBuffer("ul_ret_void"); //$NON-NLS-1$
        // Generate the function name.
        declare.append(" ulpp_"); //$NON-NLS-1$
        declare.append("insert"); //$NON-NLS-1$
        declare.append('_');
        declare.append(cName);
        // Generate the argument list.
        declare.append("( SQLCA * sqlca"); //$NON-NLS-1$
        if (1 > 0) {
            declare.append(", SQLDA * in_sqlda"); //$NON-NLS-1$
        }
        declare.append(" )"); //$NON-NLS-1$
        String functDeclaration = declare.toString();
        
        // Get a code unit for the statement and generate the function start.
        Code.gen.genFunctionStart(cursor, u, functDeclaration, null);
        Locals ll = (Locals) cursor._locals;
        if (Code.gen.isXmp()) {
            u = u.openNestedUnit();
            ll.detachLocalsUnit();
            cursor.pushCode();
        }
        ll.outLocalVar(cursor.getTypeName(), "*c"); //$NON-NLS-1$
        Code.gen.genBeginCall(cursor, u, "Insert", false); //$NON-NLS-1$
        {
            // Order in the generated insert: default values for the single INSERT table use, then
            // the values requested to the database, then the insert call.
            Query q = cursor.getQuery();
            // generate INSERT code
            TableUse tableUse = cursor.getOneTable( "INSERT" ); //$NON-NLS-1$
            Code.gen.genDefaultValues( tableUse, q, false );
            q.genReqToDB();
            Code.gen.genInsertCall( tableUse, q );
        }
        Code.gen.genEndCall(cursor, u, "Insert", false); //$NON-NLS-1$
        if (Code.gen.isXmp()) {
            u = u.detachFromParent();
            cursor.popCode();

            // pass sqlca
            u.outStr("UL_USE_PARM"); //$NON-NLS-1$
            u.outParamBeg();
            u.outStr("sqlca"); //$NON-NLS-1$
            u.outParamEnd();
            u.outEndStmt();

            // pass in_sqlda
            u.outStr("UL_USE_PARM"); //$NON-NLS-1$
            u.outParamBeg();
            u.outStr("in_sqlda"); //$NON-NLS-1$
            u.outParamEnd();
            u.outEndStmt();

            // In Xmp mode the insert sends its TODB expressions as parameters through
            // genXmpPositionedGo.
            genXmpPositionedGo(cursor, u, "XMP_INSERT"); //$NON-NLS-1$
        }
        // Close the function.
        Code.gen.closeFunction(cursor, u, false);
    }

    /**
     * Generates the code for the UPDATE
     */
    private static void genUpdate(Cursor cursor, OutputSupport.Unit u)
    {
        // Generate the function declaration.
        String cName = cursor.getName();
        // Declares "ul_ret_void ulpp_update_<name>( SQLCA * sqlca, SQLDA * in_sqlda )". Begin is
        // called without precall.
        StringBuffer declare = new StringBuffer("ul_ret_void"); //$NON-NLS-1$
        // Generate the function name.
        declare.append(" ulpp_"); //$NON-NLS-1$
        declare.append("update"); //$NON-NLS-1$
        declare.append('_');
        declare.append(cName);
        // Generate the argument list.
        declare.append("( SQLCA * sqlca"); //$NON-NLS-1$
        if (1 > 0) {
            declare.append(", SQLDA * in_sqlda"); //$NON-NLS-1$
        }
        declare.append(" )"); //$NON-NLS-1$
        String functDeclaration = declare.toString();
        
        // Get a code unit for the statement and generate the function start.
        Code.gen.genFunctionStart(cursor, u, functDeclaration, null);
        Locals ll = (Locals) cursor._locals;
        if (Code.gen.isXmp()) {
            u = u.openNestedUnit();
            ll.detachLocalsUnit();
            cursor.pushCode();
        }
        ll.outLocalVar(cursor.getTypeName(), "*c"); //$NON-NLS-1$
        Code.gen.genBeginCall(cursor, u, "Update", false); //$NON-NLS-1$
        {
            Query q = cursor.getQuery();
            // generate UPDATE code
            q.genReqToDB();
            // The values requested to the database are generated before the update call on the
            // single UPDATE table use.
            TableUse tableUse = cursor.getOneTable( "UPDATE" ); //$NON-NLS-1$
            Code.gen.genUpdateCall( tableUse, u );
        }
        Code.gen.genEndCall(cursor, u, "Update", false); //$NON-NLS-1$
        if (Code.gen.isXmp()) {
            u = u.detachFromParent();
            cursor.popCode();

            // pass sqlca
            u.outStr("UL_USE_PARM"); //$NON-NLS-1$
            u.outParamBeg();
            u.outStr("sqlca"); //$NON-NLS-1$
            u.outParamEnd();
            u.outEndStmt();

            // pass in_sqlda
            u.outStr("UL_USE_PARM"); //$NON-NLS-1$
            u.outParamBeg();
            u.outStr("in_sqlda"); //$NON-NLS-1$
            u.outParamEnd();
            u.outEndStmt();

            // Update sends its TODB expressions as parameters in Xmp mode.
            genXmpPositionedGo(cursor, u, "XMP_UPDATE"); //$NON-NLS-1$
        }
        // Close the function.
        Code.gen.closeFunction(cursor, u, false);
    }

    /**
     * Generates the code for the DELETE
     */
    private static void genDelete(Cursor cursor, OutputSupport.Unit u)
    {
        // Generate the function declaration.
        String cName = cursor.getName();
        // Declares "ul_ret_void ulpp_delete_<name>( SQLCA * sqlca )" with no in_sqlda parameter.
        StringBuffer declare = new StringBuffer("ul_ret_void"); //$NON-NLS-1$
        // Generate the function name.
        declare.append(" ulpp_"); //$NON-NLS-1$
        declare.append("delete"); //$NON-NLS-1$
        declare.append('_');
        declare.append(cName);
        // Generate the argument list.
        declare.append("( SQLCA * sqlca"); //$NON-NLS-1$
        declare.append(" )"); //$NON-NLS-1$
        String functDeclaration = declare.toString();
        
        // Get a code unit for the statement and generate the function start.
        Code.gen.genFunctionStart(cursor, u, functDeclaration, null);
        Locals ll = (Locals) cursor._locals;
        if (Code.gen.isXmp()) {
            u = u.openNestedUnit();
            ll.detachLocalsUnit();
            cursor.pushCode();
        }
        ll.outLocalVar(cursor.getTypeName(), "*c"); //$NON-NLS-1$
        Code.gen.genBeginCall(cursor, u, "Delete", false); //$NON-NLS-1$
        {
            // generate DELETE code
            TableUse tableUse = cursor.getOneTable( "DELETE" ); //$NON-NLS-1$
            // Deletes through the single DELETE table use of the cursor.
            Code.gen.genDeleteCall( tableUse, u );
        }
        Code.gen.genEndCall(cursor, u, "Delete", false); //$NON-NLS-1$
        if (Code.gen.isXmp()) {
            u = u.detachFromParent();
            cursor.popCode();

            // pass sqlca
            u.outStr("UL_USE_PARM"); //$NON-NLS-1$
            u.outParamBeg();
            u.outStr("sqlca"); //$NON-NLS-1$
            u.outParamEnd();
            u.outEndStmt();

            // genXmpPositionedGo forces the parameter count to 0 for XMP_DELETE.
            genXmpPositionedGo(cursor, u, "XMP_DELETE"); //$NON-NLS-1$
        }
        // Close the function.
        Code.gen.closeFunction(cursor, u, false);
    }

    /**
     * Generates the code for XMP's GO.
     * 
     * @param op The operation, e.g. XMP_OPENCURSOR.
     */
    private static void genXmpGo(Cursor cursor, 
            OutputSupport.Unit u, String op, String retVal)
    {
        // The statement number sent is the statement's one-based position in the session's
        // statement list. The third statement gives "3", and a statement not in the list gives the
        // list length plus one.
        Statement stmt = cursor.getStatement();
        Statement.HostVar[] hostVars = stmt.getHostVars(false);
        // A null host-variable array counts as zero host variables, so only the command and XMP_GO
        // are written.
        int numHostVars = hostVars != null ? hostVars.length : 0;
        Statement[] stmts = stmt.getSession().getStmts();
        int sid = 0;
        for (; sid < stmts.length && stmts[sid] != stmt; ++sid) {}
        // Generate the SQLCA 'e_stmt' str.
        String command = op + ", sqlca, "; //$NON-NLS-1$
        // Generate the statement String.
        String str = "UL_TEXT( \"" + (sid + 1) + "\" )"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        command = command + str + ", "; //$NON-NLS-1$
        // Generate the host variable count String.
        str = "UL_TEXT( \"" + numHostVars + "\" )"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        command = command + str;
        // Generate the XmpSendCommand() call.
        u.outLine("XmpSendCommand( " + command + " );"); //$NON-NLS-1$ //$NON-NLS-2$
        // Generate the call to XmpWriteHostVar() for each
        // input parameter.
        for (int i = 0; i < numHostVars; ++i) {
            // Each host variable is written with its index, its input domain length and its type
            // name.
            DomainUse du = hostVars[i].getInputDomainUse();
            str = "XmpWriteHostVar( in_sqlda, " + i //$NON-NLS-1$
                    + ", " + du.getLength() //$NON-NLS-1$
                    + ", UL_TEXT( \"" //$NON-NLS-1$
                    + hostVars[i].getTypeName() + "\" ) );"; //$NON-NLS-1$
            u.outLine(str);
        }
        // Finally, block to receive results, if any.
        u.outLine("XmpSendCommand( XMP_GO );"); //$NON-NLS-1$
    }

    /**
     * Generates the code for XMP's GO for positioned updates and deletes.
     * 
     * @param op The operation, e.g. XMP_UPDATE.
     */
    private static void genXmpPositionedGo(Cursor cursor, 
            OutputSupport.Unit u, String op)
    {
        // The parameter count comes from the cursor's TODB expressions, with null counted as 0.
        // The host variables supply only the type names.
        Statement stmt = cursor.getStatement();
        Expr[] exprs = cursor.getTODB();
        Statement.HostVar[] hostVars;
        int numParams;
        {
            hostVars = stmt.getHostVars(true);
            numParams = exprs != null ? exprs.length : 0;
        }
        Statement[] stmts = stmt.getSession().getStmts();
        int sid = 0;
        for (; sid < stmts.length && stmts[sid] != stmt; ++sid) {
            // just find the statemend id
        }

        // no parameters are sent for a delete
        if (op.equals("XMP_DELETE")) {
            // A delete sends no parameters even when TODB expressions exist.
            numParams = 0;
        }
        // Generate the SQLCA 'e_stmt' str.
        String command = op + ", sqlca, "; //$NON-NLS-1$
        // Generate the statement String.
        String str = "UL_TEXT( \"" + (sid + 1) + "\" )"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        command = command + str + ", "; //$NON-NLS-1$
        // Generate the parameter count String.
        str = "UL_TEXT( \"" + numParams + "\" )"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        command = command + str;
        // Generate the XmpSendCommand() call.
        u.outLine("XmpSendCommand( " + command + " );"); //$NON-NLS-1$ //$NON-NLS-2$
        // Generate the call to XmpWriteHostVar() for each
        // input parameter.
        for (int i = 0; i < numParams; ++i) {
            DomainUse du = exprs[i].getDomain();
            // The type name comes from the host variable at the same position, and is empty when
            // there is no such host variable.
            String typeName = hostVars != null && i < hostVars.length ? hostVars[i].getTypeName() : ""; //$NON-NLS-1$ //$NON-NLS-2$
            str = "XmpWriteHostVar( in_sqlda, " + i //$NON-NLS-1$
                    + ", " + du.getLength() //$NON-NLS-1$
                    + ", UL_TEXT( \"" //$NON-NLS-1$
                    + typeName + "\" ) );"; //$NON-NLS-1$
            u.outLine(str);
        }
        // Finally, block to receive results, if any.
        u.outLine("XmpSendCommand( XMP_GO );"); //$NON-NLS-1$
    }

    /**
     * Generates the code for the CLOSE.
     */
    private static void genClose(Cursor cursor, OutputSupport.Unit u)
    {
        // Generate the function declaration.
        String cName = cursor.getName();
        // Declares "ul_ret_void ulpp_close_<name>( SQLCA * sqlca )".
        StringBuffer declare = new StringBuffer("ul_ret_void"); //$NON-NLS-1$
        // Generate the function name.
        declare.append(" ulpp_"); //$NON-NLS-1$
        declare.append("close"); //$NON-NLS-1$
        declare.append('_');
        declare.append(cName);
        // Generate the argument list.
        declare.append("( SQLCA * sqlca"); //$NON-NLS-1$
        declare.append(" )"); //$NON-NLS-1$
        String functDeclaration = declare.toString();
        
        // Get a code unit for the statement and generate the function start.
        Code.gen.genFunctionStart(cursor, u, functDeclaration, null);
        Locals ll = (Locals) cursor._locals;
        if (Code.gen.isXmp()) {
            u = u.openNestedUnit();
            ll.detachLocalsUnit();
            cursor.pushCode();
        }
        ll.outLocalVar(cursor.getTypeName(), "*c"); //$NON-NLS-1$
        Code.gen.genBeginCall(cursor, u, "Close", false); //$NON-NLS-1$
        // Close is the only generated function whose End call finalizes the table uses, emitting
        // _ULTableUseFini for each before _ULCloseEnd.
        Code.gen.genEndCall(cursor, u, "Close", true); //$NON-NLS-1$
        if (Code.gen.isXmp()) {
            u = u.detachFromParent();
            cursor.popCode();

            // pass sqlca
            u.outStr("UL_USE_PARM"); //$NON-NLS-1$
            u.outParamBeg();
            u.outStr("sqlca"); //$NON-NLS-1$
            u.outParamEnd();
            u.outEndStmt();

            // Get the cursor id for the statement.
            Statement stmt = cursor.getStatement();
            // The statement number is found the same way as in genXmpGo: one-based position in the
            // session's statement list.
            Statement[] stmts = stmt.getSession().getStmts();
            int sid = 0;
            for (; sid < stmts.length && stmts[sid] != stmt; ++sid) {}
            // Generate the SQLCA 'e_stmt' str.
            String command = "XMP_CLOSECURSOR, sqlca, "; //$NON-NLS-1$
            // Generate the statement String.
            String str = "UL_TEXT( \"" + (sid + 1) + "\" )"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            command = command + str;
            // Close sends only the statement number, with no host variables and no XMP_GO.
            u.outLine("XmpSendCommand( " + command + " );"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Close the function.
        Code.gen.closeFunction(cursor, u, false);
    }

    /**
     * Generates the code for simple EXECUTE statements.
     */
    private static void genSimpleExec(Cursor cursor, Exec exec, OutputSupport.Unit u)
    {
        // ////////////////////////////////////////////////////////////////////
        // Statement functions
        // ////////////////////////////////////////////////////////////////////
        // Generate the function declaration.
        String cName = cursor.getName();
        // Declares "ul_ret_void ulpp_execute_<name>( SQLCA * sqlca, SQLDA * in_sqlda, SQLDA *
        // sqlda )". It does not use the begin/end cursor calls.
        StringBuffer declare = new StringBuffer("ul_ret_void"); //$NON-NLS-1$
        // Generate the function name.
        declare.append(" ulpp_"); //$NON-NLS-1$
        declare.append("execute"); //$NON-NLS-1$
        declare.append('_');
        declare.append(cName);
        // Generate the argument list.
        declare.append("( SQLCA * sqlca"); //$NON-NLS-1$
        if (2 > 0) {
            declare.append(", SQLDA * in_sqlda"); //$NON-NLS-1$
            if (2 > 1) {
                declare.append(", SQLDA * sqlda"); //$NON-NLS-1$
            }
        }
        declare.append(" )"); //$NON-NLS-1$
        String functDeclaration = declare.toString();
        
        // Get a code unit for the statement and generate the function start.
        Code.gen.genFunctionStart(cursor, u, functDeclaration, null);
        // No "*c" local is declared here, because the execute body does not use the cursor struct.
        Locals ll = (Locals) cursor._locals;
        // pass in_sqlda
        u.outStr("UL_USE_PARM"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr("in_sqlda"); //$NON-NLS-1$
        u.outParamEnd();
        u.outEndStmt();
        // pass sqlda
        u.outStr("UL_USE_PARM"); //$NON-NLS-1$
        u.outParamBeg();
        u.outStr("sqlda"); //$NON-NLS-1$
        u.outParamEnd();
        u.outEndStmt();
        if (Code.gen.isXmp()) {
            u = u.openNestedUnit();
            ll.detachLocalsUnit();
            cursor.pushCode();
        }
        // Emits "_UL<execute name>( sqlca[, table id] );", adding the table id argument only when
        // the exec needs one.
        u.outStr("_UL"); //$NON-NLS-1$
        u.outStr(exec.getExecuteName());
        u.outParamBeg();
        u.outStr("sqlca"); //$NON-NLS-1$
        if (exec.needsTableIdParm()) {
            u.outParamComma();
            u.outStr(exec.getTableIdParm());
        }
        u.outParamEnd();
        u.outEndStmt();
        if (Code.gen.isXmp()) {
            u = u.detachFromParent();
            cursor.popCode();

            // pass sqlca
            u.outStr("UL_USE_PARM"); //$NON-NLS-1$
            u.outParamBeg();
            u.outStr("sqlca"); //$NON-NLS-1$
            u.outParamEnd();
            u.outEndStmt();

            // Get the cursor id for the statement.
            Statement stmt = cursor.getStatement();
            Statement[] stmts = stmt.getSession().getStmts();
            int sid = 0;
            for (; sid < stmts.length && stmts[sid] != stmt; ++sid) {}
            // Generate the SQLCA 'e_stmt' str.
            String command = "XMP_EXECUTE, sqlca, "; //$NON-NLS-1$
            // Generate the statement String.
            String str = "UL_TEXT( \"" + (sid + 1) + "\" ), "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            command = command + str;
            // Output a dummy description (0 columns, 0 parms)
            command = command + "UL_TEXT( \"0\" ), "; //$NON-NLS-1$
            command = command + "UL_TEXT( \"0\" )"; //$NON-NLS-1$
            u.outLine("XmpSendCommand( " + command + " );"); //$NON-NLS-1$ //$NON-NLS-2$
            // Block to receive results.
            u.outLine("XmpSendCommand( XMP_GO );"); //$NON-NLS-1$
        }
        // Close the function.
        Code.gen.closeFunction(cursor, u, false);
    }

}
