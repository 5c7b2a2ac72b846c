/*
 * Generates the C code for one embedded SQL cursor. gen writes a struct typedef into the cursor's
 * header unit, then writes open, close, insert, update and delete functions into its code unit as
 * the statement requires. The static helpers write calls to _ULTableUse* runtime routines on
 * "c-><use>.table_use" for code written elsewhere. Every generated function has the same shape: a
 * header, a locals unit opened through Locals, a *Begin call with a null check and early return, a
 * body, an *End call, and then the close. Locals keeps per-function nested output units, so
 * openLocalsUnit and closeLocalsUnit must be called in pairs on a cursor's shared _locals.
 */
package com.sybase.asa.ultralite;

import com.sybase.asa.ultralite.automata.ColumnUse;
import com.sybase.asa.ultralite.automata.Cursor;
import com.sybase.asa.ultralite.automata.DomainUse;
import com.sybase.asa.ultralite.automata.Expr;
import com.sybase.asa.ultralite.automata.Query;
import com.sybase.asa.ultralite.automata.Statement;
import com.sybase.asa.ultralite.automata.TableUse;
import com.sybase.asa.ultralite.schema.Domain;
import com.sybase.asa.ultralite.schema.KeyInfo;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Vector;

public class GenCursor extends Gen {
    //
    //	Helper functions
    //
    public static void openFunction(Cursor curs, OutputSupport.Unit out, String decl_begin, String return_expr) {
	// Stores the return expression first because closeLocalsUnit reads it at close time to build
	// the LOCAL_DECL_FN_BEGIN return clause. A matching closeFunction on the same cursor is
	// required.
	Locals	l = curs._locals;

	l.setRetExpr(return_expr);

	// The locals units are opened after the brace, so declarations land inside the function body
	// and ahead of any statements written later.
	out.outLine(decl_begin); out.pushBrace();
	l.openLocalsUnit(out);
    }

    /**
     * When use_gen_return is false, a before-return unit is registered at the current end of the
     * body. The fall-through exit then also receives LOCAL_DECL_FN_END if allocated locals were
     * declared.
     */
    public static void closeFunction(Cursor curs, OutputSupport.Unit out, boolean use_gen_return) {
	Locals	l = curs._locals;

	if (!use_gen_return) {
	    l.scheduleBeforeReturnOutput(out);
	}

	// Requires a prior openLocalsUnit, because closeLocalsUnit works on the nested units that call
	// opened and then nulls them.
	l.closeLocalsUnit();
	out.popBrace();
	l.setRetExpr(null);
    }

    /**
     * Suffix that selects the table_use member inside the struct member named after a table use.
     */
    private static String TABLE_USE = ".table_use";

    // writes "c-><name>.table_use"
    static final void genTableUseFromCursor(OutputSupport.Unit out,
					    TableUse use)
    {
	// For a use named "emp" this writes "c->emp.table_use".
	out.outStr( new StringBuffer("c->")
	    .append( use.getName() ).toString());
	out.outStr( TABLE_USE );
    }

    /**
     * For example, with fn_name "Fetch", cursor id 3, type T and createNewState set with 2
     * retained-state queries, this writes "c = (T *) _ULFetchBegin( sqlca, 3, 2, sizeof(T) );".
     * Without createNewState, only the sqlca and id arguments appear.
     */
    public static void genBeginCall(Cursor curs, OutputSupport.Unit out, String fn_name, boolean createNewState) {
	Statement stmt = curs.getStatement();
	StringBuffer begin_fn = new StringBuffer("c = (");
	begin_fn.append(curs.getTypeName())
	    .append(" *) _UL")
	    .append(fn_name)
	    .append("Begin( sqlca, ")
	    .append(stmt.getCursorId());

	if(createNewState) {
	    begin_fn.append(", ")
		.append(curs.getNumberOfQueriesWithRetainedState())
		.append( ", sizeof("+curs.getTypeName()+')' );
	}

	begin_fn.append(" );");

	out.outLine(begin_fn.toString());

	// If Begin yields UL_NULL, the generated code returns at once. A before-return unit is
	// registered just ahead of that return so closeLocalsUnit can place LOCAL_DECL_FN_END there.
	out.outIfExpr("UL_NULL == c");

	Locals l = curs._locals;
	l.scheduleBeforeReturnOutput(out);
	out.outReturn(null);

	out.outEndIf();

	// Starting new state also initializes the query's table uses through QueryOpen. In that case
	// in_sqlda is passed to outUseParm only when genOpenToDB returns false.
	if(createNewState) {
	    String can_opt_open = "in_sqlda";
	    Query  q = curs.getQuery();

	    if (!q.genOpenToDB()) {
		out.outUseParm(can_opt_open);
	    }

	    curs.queryUses(new QueryOpen(out));
	}
    }

    /**
     * Writes "_UL<fn_name>End" with sqlca, c->cinfo and the optional max_memory_expr. When
     * endingQueryState is set, the _ULTableUseFini calls are written first, so they come before
     * End in the generated code.
     */
    public static void genEndCall(Cursor curs, OutputSupport.Unit out, String fn_name, boolean endingQueryState, String max_memory_expr) {

	if(endingQueryState) {
	    curs.queryUses(new QueryClose(out));
	}

	out.outStr(new StringBuffer("_UL").append(fn_name).append("End").toString());
	out.outParamBeg();
	out.outStr("sqlca");

	out.outParamComma();
	out.outStr("c->cinfo");

	if(max_memory_expr!=null) {
	    out.outParamComma();
	    out.outStr(max_memory_expr);
	}

	out.outParamEnd();
	out.outEndStmt();
    }

    /**
     * Same as the overload above, but the End call never carries a memory argument.
     */
    public static void genEndCall(Cursor curs, OutputSupport.Unit out, String fn_name, boolean endingQueryState) {

	if(endingQueryState) {
	    curs.queryUses(new QueryClose(out));
	}

	out.outStr(new StringBuffer("_UL").append(fn_name).append("End").toString());
	out.outParamBeg();
	out.outStr("sqlca");

	out.outParamComma();
	out.outStr("c->cinfo");

	out.outParamEnd();
	out.outEndStmt();
    }

    //
    //	Helper shared by specific cursor function generators
    //

    static class QueryRowData extends Query.TableUses {
	private OutputSupport.Unit _u;
	QueryRowData( OutputSupport.Unit u ) { _u = u; }

	public void use( TableUse use ) {
	    OutputSupport.Unit	u = _u;

	    u.outStr(use.getTable().tableTypeName()); u.outChar(' ');
	    u.outStr(use.getName());		      u.outChar(';');
	    u.outNL();
	}
    }

    /**
     * Writes "_ULTableUseInit(c-><use>.table_use, table index, index index, direction, state
     * index, query state);". The _q field is the query supplied by the Query.TableUses base.
     */
    static class QueryOpen extends Query.TableUses {
	private OutputSupport.Unit _u;
	QueryOpen( OutputSupport.Unit u ) { _u = u; }

	public void use( TableUse use ) {
	    OutputSupport.Unit	u = _u;
	    Query		q = _q;

	    OutputSupport.Unit out = u;

	    out.outStr("_ULTableUseInit");
	    out.outParamBeg();

	    GenCursor.genTableUseFromCursor(out,use);
	    out.outParamComma();

	    out.outStr(use.getTableULIndex());
	    out.outParamComma();

	    out.outStr(use.getIndexULIndex());
	    out.outParamComma();

	    // A reversed use scans with UL_BACKWARD, and any other use with UL_FORWARD.
	    out.outStr(use.getReversed() ? "UL_BACKWARD" : "UL_FORWARD");
	    out.outParamComma();

	    int idx = q.getStateIndex();

	    out.outInt(idx);
	    out.outParamComma();

	    // last argument is the query state; filled in later when not yet known
	    if(idx==-1) {
		out.outQueryState(-1);
	    }
	    else {
		// genNextCall and genEqualNextCall record this value through setNextState. When it is
		// already known it is written now. Otherwise a nested unit is reserved at this argument
		// position and stored on the use, so the state can be written into it later.
		if (use.getNextState() != -1) {
		    out.outQueryState(use.getNextState());
		}
		else {
		    OutputSupport.Unit state = out.openNestedUnit();
		    use.setStateUnit(state);
		}
	    }

	    out.outParamEnd();
	    out.outEndStmt();
	}
    }

    /**
     * Writes "_ULTableUseFini(c-><use>.table_use);" for each visited use; this is the counterpart
     * of QueryOpen.
     */
    static class QueryClose extends Query.TableUses {
	private OutputSupport.Unit _u;
	QueryClose( OutputSupport.Unit u ) { _u = u; }

	public void use( TableUse use ) {
	    OutputSupport.Unit	u = _u;
	    OutputSupport.Unit	out = u;

	    out.outStr("_ULTableUseFini");
	    out.outParamBeg();
	    GenCursor.genTableUseFromCursor(out,use);
	    out.outParamEnd();
	    out.outEndStmt();
	}
    }

    /**
     * Writes the struct into the header unit first, then the cursor functions, then the queries.
     * The null-bit storage in the struct is written last, after genAllQueries.
     */
    public static void gen(Cursor curs) {
	OutputSupport.Unit ifunc = curs.getHeader();
	String struct_name = curs.getTypeName();

	// C struct
	ifunc.outLine(new StringBuffer("typedef struct ").append(struct_name).append(" ").append(struct_name).append(";").toString());
	ifunc.outStr(new StringBuffer("struct ").append(struct_name).toString());
	ifunc.outChar(' ');
	ifunc.pushBrace();

	// Every cursor struct begins with cinfo, which each generated End call passes as c->cinfo.
	ifunc.outLine("ul_cursor cinfo;");
	int num_state = curs.getNumberOfQueriesWithRetainedState();

	// The state array is declared only when the count is nonzero, since a zero-length array is not
	// valid C. A count of 3 writes "ul_query_state state[3];".
	if (num_state != 0) {
	    ifunc.outStr("ul_query_state state[");
	    ifunc.outInt(num_state);
	    ifunc.outLine("];");
	}

	// This nested unit sits after cinfo and state but before the table-use members. Text written
	// into it later, such as the deferred null-bit storage, lands at that spot.
	curs.setStruct(ifunc.openNestedUnit());
	curs.queryUses(new QueryRowData(ifunc));

	curs.genQueryComputedColumns(ifunc);

	// Closes the struct body followed by a semicolon, as a C struct definition requires.
	ifunc.popBrace(';');

	// Generate c-code
	OutputSupport.Unit out = curs.getCode();

	// Statements that need no execute get open and close functions.
	Statement stmt = curs.getStatement();
	// Open and close functions are written only when the statement needs no execute. The insert,
	// update and delete checks below are independent of this test and of each other.
	if (!stmt.needsExecute()) {
	    // Generate code to open a cursor.
	    genOpen(curs,out);

	    // Generate code to close a cursor.
	    genClose(curs,out);
	}

	// Generate code to insert a cursor.
	if (stmt.needsInsert()) {
	    genInsert(curs,out);
	}

	if(stmt.needsUpdate()) {
	    genUpdate(curs,out);
	}

	if(stmt.needsDelete()) {
	    genDelete(curs,out);
	}

	// Runs after the function bodies, so any next states recorded during this step are not yet
	// known when genOpen's QueryOpen writes its arguments.
	curs.genAllQueries();

	// Perform deferred output of the null bit storage.
	curs.getStruct().outNullBitStorage();
    }


    //
    //	Helpers
    //

    public static void genStartCall(TableUse use, OutputSupport.Unit out, Query que )
    {
	// Writes "_ULTableUseStart(c-><use>.table_use, <direction>);" and ends the statement.
	out.outStr("_ULTableUseStart");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamComma();
	que.genDirectionExpr(out);
	out.outParamEnd();

	out.outEndStmt();
    }

    /**
     * Like genStartCall, but with the nextState number as an extra trailing argument.
     */
    public static void genLookupStartCall(TableUse use, OutputSupport.Unit out, Query que, int nextState )
    {
	out.outStr("_ULTableUseLookupStart");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamComma();
	que.genDirectionExpr(out);
	out.outParamComma();
	out.outInt( nextState );
	out.outParamEnd();

	out.outEndStmt();
    }

    public static void genEqualStartCall(TableUse use, OutputSupport.Unit out, Query que, int col_nm_index )
    {
        // No statement terminator is written here, so the call text can stand inside an
        // expression; the caller must finish it. The same holds for the Foreign, Primary, Next,
        // EqualNext, CursorRow and GetRowId helpers.
        out.outStr("_ULTableUseEqualStart");
        out.outParamBeg();
        out.outStr( new StringBuffer("c->").append(use.getName()).toString());
        out.outStr( TABLE_USE );
        out.outParamComma();
        que.genDirectionExpr(out);
        out.outParamComma();
        out.outInt( col_nm_index );
        out.outParamEnd();
    }

    /**
     * Passes two table uses: the one being started, then the primary use it is related to,
     * followed by the direction.
     */
    public static void genForeignStartCall(TableUse tu, OutputSupport.Unit out,
		Query q, TableUse primary )
    {
	out.outStr("_ULTableUseForeignStart");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(tu.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamComma();
	out.outStr( new StringBuffer("c->").append(primary.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamComma();
	q.genDirectionExpr(out);
	out.outParamEnd();
    }

    public static void genPrimaryStartCall(TableUse tu, OutputSupport.Unit out,
		Query q, TableUse primary )
    {
	out.outStr("_ULTableUsePrimaryStart");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(tu.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamComma();
	out.outStr( new StringBuffer("c->").append(primary.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamComma();
	q.genDirectionExpr(out);
	out.outParamEnd();
    }

    public static void genNextCall(TableUse use, OutputSupport.Unit out, Query que, int nextState ) {
	// Records nextState on the use before writing the call. A QueryOpen that runs afterwards can
	// then write the state directly instead of reserving a deferred unit.
	use.setNextState(nextState);

	out.outStr("_ULTableUseNext");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamComma();
	que.genDirectionExpr(out);
	out.outParamEnd();
    }

    public static void genEqualNextCall(TableUse use, OutputSupport.Unit out,
	Query que, int col_nm_index, int nextState ) {

	use.setNextState(nextState);

	out.outStr("_ULTableUseEqualNext");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamComma();
	que.genDirectionExpr(out);
	out.outParamComma();
	out.outInt( col_nm_index );
	out.outParamEnd();
    }

    public static void genDeleteCall(TableUse use, OutputSupport.Unit out)
    {
	out.outStr("_ULTableUseDelete");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamEnd();

	out.outEndStmt();
    }

    /**
     * Delegates to the table's addDefaultValues. forInsertStatement tells it whether the caller is
     * an insert statement (true) or the cursor insert function (false).
     */
    public static void genDefaultValues(TableUse use, Query que, boolean forInsertStatement) {
	Table	tab = use.getTable();

	tab.addDefaultValues(use, que, forInsertStatement);
    }

    public static void genInsertCall(TableUse use, Query que)
    {
	// Writes into the query's own code unit rather than into a unit passed in by the caller.
	OutputSupport.Unit	out = que.getCode();

	out.outStr("_ULTableUseInsert");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamEnd();

	out.outEndStmt();
    }

    public static void genCursorRowCall(TableUse use, OutputSupport.Unit out)
    {
	out.outStr("_ULTableUseCursorRow");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamEnd();
    }

    public static void genUpdateCall(TableUse use, OutputSupport.Unit out)
    {
	out.outStr("_ULTableUseUpdate");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamEnd();

	out.outEndStmt();
    }

    public static void genResetCall(TableUse use, OutputSupport.Unit out)
    {
	out.outStr("_ULTableUseReset");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamEnd();

	out.outEndStmt();
    }


    public static void genTruncateCall(TableUse use, OutputSupport.Unit out)
    {
	out.outStr("_ULTableUseTruncate");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamEnd();

	out.outEndStmt();
    }

    public static void genSupplyNullsCall(TableUse use, OutputSupport.Unit out)
    {
	out.outStr("_ULTableUseSupplyNulls");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamEnd();

	out.outEndStmt();
    }

    public static void genGetRowIdCall(TableUse use, OutputSupport.Unit out, Query query)
    {
	out.outStr("_ULTableUseGetRowId");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );
	out.outParamEnd();
    }

    public static void genFillRowCall(TableUse use, OutputSupport.Unit out)
    {
	out.outStr("_ULTableUseFill");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );

	out.outParamComma();
	// The second argument is the row expression from accessRowFromCursor, which the fill targets.
	out.outStr(use.accessRowFromCursor());

	out.outParamEnd();	// done

	out.outEndStmt();
    }

    public static void genFillFromRowIdCall(TableUse use, OutputSupport.Unit out,Query q, Expr expr)
    {
	out.outStr("_ULTableUseFillFromRowId");
	out.outParamBeg();
	out.outStr( new StringBuffer("c->").append(use.getName()).toString());
	out.outStr( TABLE_USE );

	out.outParamComma();
	// The row-id argument is produced by the expression's genReference for query q.
	expr.genReference(q);

	out.outParamComma();
	out.outStr(use.accessRowFromCursor());

	out.outParamEnd();	// done

	out.outEndStmt();
    }

    public static void genFillFromMinMax( TableUse use, OutputSupport.Unit out, KeyInfo ki, Table tab, boolean for_max )
    {
	// Selects _ULRowFillFromMax or _ULRowFillFromMin. Either is called with the cursor row, the
	// table's UL index and the key's UL index.
	if(for_max) {
	    out.outStr("_ULRowFillFromMax");
	}
	else {
	    out.outStr("_ULRowFillFromMin");
	}

	out.outParamBeg();
	out.outStr( use.accessRowFromCursor() );

	out.outParamComma();
	out.outStr( tab.getULIndex() );

	out.outParamComma();
	out.outStr( ki.getULIndex() );

	out.outParamEnd();	// done

	out.outEndStmt();
    }

    public static void genInsertValuesCall(TableUse use, OutputSupport.Unit out, Query query)
    {
	// Defaults are added first. The user column initializations below are written after them and
	// so run later in the generated code, followed by the insert.
	genDefaultValues( use, query, true );

	// set user supplied values
	ColumnUse[] c_use = use.getColumns();
	for(int i=0; i<c_use.length;++i ) {
	    c_use[i].genInitColumn(out,query);
	}

	genInsertCall(use,query);
    }

    public static void genUpdateValuesCall(TableUse use, OutputSupport.Unit out, Query query)
    {
	// set user supplied values
	ColumnUse[] c_use = use.getColumns();
	// Update sets only the user-supplied columns; unlike insert, no defaults are added.
	for(int i=0; i<c_use.length;++i ) {
	    c_use[i].genInitColumn(out,query);
	}

	genUpdateCall(use,out);
    }

    public static String genTuRef(TableUse use)
    {
	// Returns "c-><use>" without the ".table_use" suffix, for example "c->emp".
	return new StringBuffer("c->").append(use.getName()).toString();
    }

    private static void genOpen(Cursor curs, OutputSupport.Unit out) {
	// function header c-code
	String fn_name = curs.getName();
	// For a cursor named "cur" the header becomes "ul_ret_void ulpp_open_cur( SQLCA * sqlca, SQLDA
	// * in_sqlda )". The flag is fixed at true, so in_sqlda is always present.
	StringBuffer open_fn = new StringBuffer("ul_ret_void");
	open_fn.append(" ulpp_")
	    .append("open")
	    .append('_')
	    .append(fn_name)
	    .append( "( SQLCA * sqlca" );

	boolean can_opt_open = true;
	if(can_opt_open) {
	    open_fn.append(", SQLDA * in_sqlda");
	}

	open_fn.append(" )");

	Locals l = curs._locals;
	l.setRetExpr(null);

	// function header c-code
	out.outLine(open_fn.toString());

	out.pushBrace();
	l.openLocalsUnit(out);

	// Declares the local "T *c" in the locals unit, ahead of the Begin assignment.
	l.outLocalVar(curs.getTypeName(),"*c");

	// Builds the same Begin text that genBeginCall builds with createNewState set, including the
	// retained-state count and the struct size.
	StringBuffer begin_fn = new StringBuffer("c = (");
	begin_fn.append(curs.getTypeName())
	    .append(" *) _UL")
	    .append("Open")
	    .append("Begin( sqlca, ")
	    .append(curs.getStatement().getCursorId());

	if(can_opt_open) {
	    begin_fn.append(", ")
		.append(curs.getNumberOfQueriesWithRetainedState())
		.append( ", sizeof("+curs.getTypeName()+')' );
	}

	begin_fn.append(" );");

	out.outLine(begin_fn.toString());

	out.outIfExpr("UL_NULL == c");

	l.scheduleBeforeReturnOutput(out);
	out.outReturn(null);

	out.outEndIf();

	if(can_opt_open) {
	    String opt_open_parm = "in_sqlda";
	    Query  q = curs.getQuery();

	    if (!q.genOpenToDB()) {
		out.outUseParm(opt_open_parm);
	    }

	    curs.queryUses(new QueryOpen(out));
	}

	// the table uses stay open; they are finished by the close function
	genEndCall(curs,out,"Open",false);

	// Registers a before-return unit at the fall-through end of the body, alongside the one placed
	// before the early return.
	l.scheduleBeforeReturnOutput(out);

	l.closeLocalsUnit();
	out.popBrace();
	// The return expression stays null throughout, so LOCAL_DECL_FN_BEGIN receives a plain
	// "return".
	l.setRetExpr(null);
    }

    private static void genClose(Cursor curs, OutputSupport.Unit out) {
	// function header c-code
	String fn_name = curs.getName();
	StringBuffer close_fn = new StringBuffer("ul_ret_void");
	close_fn.append(" ulpp_")
	    .append("close")
	    .append('_')
	    .append(fn_name)
	    .append( "( SQLCA * sqlca" )
	    .append(" )");

	Locals l = curs._locals;
	l.setRetExpr(null);

	// function header c-code
	out.outLine(close_fn.toString());
	out.pushBrace();

	l.openLocalsUnit(out);
	l.outLocalVar(curs.getTypeName(),"*c");

	StringBuffer begin_fn = new StringBuffer("c = (");
	// The Close Begin call carries only the cursor id: no state count and no struct size.
	begin_fn.append(curs.getTypeName())
	    .append(" *) _UL")
	    .append("Close")
	    .append("Begin( sqlca, ")
	    .append(curs.getStatement().getCursorId())
	    .append( " );" );

	out.outLine(begin_fn.toString());

	out.outIfExpr("UL_NULL == c");

	l.scheduleBeforeReturnOutput(out);
	out.outReturn(null);

	out.outEndIf();

	// Finishes every table use that the open function initialized, before the Close End call.
	curs.queryUses(new QueryClose(out));

	genEndCall(curs,out,"Close",false);

	l.scheduleBeforeReturnOutput(out);

	l.closeLocalsUnit();
	out.popBrace();
	l.setRetExpr(null);
    }

    private static void genInsert(Cursor curs, OutputSupport.Unit out) {
	// function header c-code
	String fn_name = curs.getName();
	StringBuffer open_fn = new StringBuffer("ul_ret_void");
	open_fn.append(" ulpp_")
	    .append("insert")
	    .append('_')
	    .append(fn_name)
	    .append( "( SQLCA * sqlca" );

	boolean can_opt_insert = true;
	if(can_opt_insert) {
	    open_fn.append(", SQLDA * in_sqlda");
	}

	open_fn.append(" )");

	Locals l = curs._locals;

	l.setRetExpr(null);

	// function header c-code
	out.outLine(open_fn.toString());
	out.pushBrace();

	l.openLocalsUnit(out);
	l.outLocalVar(curs.getTypeName(),"*c");

	StringBuffer begin_fn = new StringBuffer("c = (");
	begin_fn.append(curs.getTypeName())
	    .append(" *) _UL")
	    .append("Insert")
	    .append("Begin( sqlca, ")
	    .append(curs.getStatement().getCursorId())
	    .append( " );" );

	out.outLine(begin_fn.toString());

	out.outIfExpr("UL_NULL == c");

	l.scheduleBeforeReturnOutput(out);
	out.outReturn(null);

	out.outEndIf();

	Query query = curs.getQuery();
	// Takes the single table the INSERT works on. Its defaults are added with forInsertStatement
	// false before the request is written.
	TableUse use = curs.getOneTable("INSERT");

	genDefaultValues( use, query, false );

	query.genReqToDB();

	// insert row
	genInsertCall(use,query);

	genEndCall(curs,out,"Insert",false);

	l.scheduleBeforeReturnOutput(out);

	// end function
	l.closeLocalsUnit();
	out.popBrace();
	l.setRetExpr(null);
    }


    private static void genUpdate(Cursor curs, OutputSupport.Unit out) {
	// function header c-code
	String fn_name = curs.getName();
	StringBuffer open_fn = new StringBuffer("ul_ret_void");
	open_fn.append(" ulpp_")
	    .append("update")
	    .append('_')
	    .append(fn_name)
	    .append( "( SQLCA * sqlca" );

	boolean can_opt_update = true;
	if(can_opt_update) {
	    open_fn.append(", SQLDA * in_sqlda");
	}

	open_fn.append(" )");

	Locals l = curs._locals;

	l.setRetExpr(null);

	// function header c-code
	out.outLine(open_fn.toString());
	out.pushBrace();

	l.openLocalsUnit(out);
	l.outLocalVar(curs.getTypeName(),"*c");

	StringBuffer begin_fn = new StringBuffer("c = (");
	begin_fn.append(curs.getTypeName())
	    .append(" *) _UL")
	    .append("Update")
	    .append("Begin( sqlca, ")
	    .append(curs.getStatement().getCursorId())
	    .append( " );" );

	out.outLine(begin_fn.toString());

	out.outIfExpr("UL_NULL == c");

	l.scheduleBeforeReturnOutput(out);
	out.outReturn(null);

	out.outEndIf();

	Query query = curs.getQuery();

	// The request is generated before the table lookup and the update call.
	query.genReqToDB();

	TableUse use = curs.getOneTable("UPDATE");

	// need to use "c->tu_name" since cursor is struct of tu.
	genUpdateCall(use,out);

	genEndCall(curs,out,"Update",false);

	l.scheduleBeforeReturnOutput(out);

	// end function
	l.closeLocalsUnit();
	out.popBrace();
	l.setRetExpr(null);
    }

    private static void genDelete(Cursor curs, OutputSupport.Unit out) {
	// function header c-code
	String fn_name = curs.getName();
	// Unlike open, insert and update, the delete function takes only the SQLCA parameter.
	StringBuffer delete_fn = new StringBuffer("ul_ret_void");
	delete_fn.append(" ulpp_")
	    .append("delete")
	    .append('_')
	    .append(fn_name)
	    .append( "( SQLCA * sqlca" )
	    .append(" )");

	Locals l = curs._locals;

	l.setRetExpr(null);

	// function header c-code
	out.outLine(delete_fn.toString());
	out.pushBrace();

	l.openLocalsUnit(out);
	l.outLocalVar(curs.getTypeName(),"*c");

	StringBuffer begin_fn = new StringBuffer("c = (");
	begin_fn.append(curs.getTypeName())
	    .append(" *) _UL")
	    .append("Delete")
	    .append("Begin( sqlca, ")
	    .append(curs.getStatement().getCursorId())
	    .append( " );" );

	out.outLine(begin_fn.toString());

	out.outIfExpr("UL_NULL == c");

	l.scheduleBeforeReturnOutput(out);
	out.outReturn(null);

	out.outEndIf();

	TableUse use = curs.getOneTable("DELETE");

	// need to use "c->tu_name" since cursor is struct of tu.
	genDeleteCall(use,out);

	genEndCall(curs,out,"Delete",false);

	l.scheduleBeforeReturnOutput(out);

	// end function
	l.closeLocalsUnit();
	out.popBrace();
	l.setRetExpr(null);
    }

    /**
     * Per-function bookkeeping shared through a cursor's _locals. openLocalsUnit creates four
     * nested units in textual order: before-allocated, allocated, locals, after-locals. Body
     * statements follow them. A single instance holds one function at a time and is reset by
     * closeLocalsUnit.
     */
    public static class Locals {
	String	NULL_CHECK_FIELD = "_ul_null";

	String	LOCAL_DECL_MACRO_BEGIN = "UL_LOCAL_DECL_BEGIN";
	String	LOCAL_DECL_MACRO_END = "UL_LOCAL_DECL_END";
	String	LOCAL_DECL_FN_BEGIN = "UL_LOCAL_FN_BEGIN";
	String	LOCAL_DECL_FN_END = "UL_LOCAL_FN_END";
	String	LOCAL_ACCESS_MACRO = "UL_LOCAL";

	private OutputSupport.Unit	_allocated_locals;	// allocated decls
	private OutputSupport.Unit	_locals;		// local decls, check
	private OutputSupport.Unit	_after_locals;		// statements
	private OutputSupport.Unit	_before_allocated_locals;
	/**
	 * Units opened at each return point and at the function end. They receive LOCAL_DECL_FN_END
	 * only if allocated locals exist.
	 */
	private Vector			_before_returns = new Vector();

	private String		 _ret_expr;

	public void setRetExpr(String r) { _ret_expr = r; }
	public String getRetExpr() { return _ret_expr; }

	//
	//	block
	//

	public void openLocalsUnit(OutputSupport.Unit out) {
	    // _before_locals
	    OutputSupport.Unit un;

	    // The opening order fixes the order in which these sections appear in the output, whatever
	    // order they are later filled in.
	    _before_allocated_locals = out.openNestedUnit();

	    // allocated_locals
	    un = out.openNestedUnit();

	    // The allocated declarations are indented one level. closeLocalsUnit pops this depth when
	    // it wraps them in the begin and end macros.
	    un.pushDepth();

	    _allocated_locals = un;

	    // locals
	    _locals = out.openNestedUnit();

	    // _after_locals
	    _after_locals = out.openNestedUnit();
	}

	/**
	 * Hands out the next slot of the _ul_null array. closeLocalsUnit emits that array's storage
	 * and zeroing.
	 */
	public int getNextLocalNullIndex() {
	    // index into the deferred NULL_CHECK_FIELD array
	    return _locals.getNextNullIndex();
	}

	public String allocLocalVar(
		DomainUse use,
		String init,
		int data_len) {
	    OutputSupport.Unit un = _allocated_locals;
	    // The variable is declared in the allocated unit and is reached through the accessor
	    // macro. A declared name "v1" yields "UL_LOCAL(v1)".
	    String loc_nm = un.allocVarDecl( use, init, data_len );
	    String retExpr = new StringBuffer(LOCAL_ACCESS_MACRO)
		    .append('(')
		    .append(loc_nm)
		    .append(')')
		    .toString();

	    // A nonzero data_len adds an INITVAR operator call on the accessor to the after-locals
	    // unit, so it runs before the first body statement.
	    if(data_len!=0) {
		// initialization goes after the local declarations
		un = _after_locals;
		OutputSupport.Unit	out = un;
		Domain.genOperatorCode( out, "INITVAR", use, use, use );
		out.outParamBeg();
		out.outStr(retExpr);
		out.outParamEnd();
		out.outEndStmt();
	    }
	    return retExpr;
	}

	public void outLocalVar(
		    String type,
		    String decl) {
	    OutputSupport.Unit un = _locals;

	    un.outVarDecl(type,decl);
	}

	public void scheduleBeforeReturnOutput( OutputSupport.Unit out ) {
	    // Opens an empty unit at the current output point and remembers it. Call it just before
	    // each emitted return and at the function end.
	    OutputSupport.Unit	un = out.openNestedUnit();
	    _before_returns.addElement(un);
	}

	//
	//	Special flow-control
	//
	public void closeLocalsUnit() {
	    int i;
	    OutputSupport.Unit un;

	    un = _locals;
	    OutputSupport.Unit	locals = un;

	    // schedule initialization of NULL_CHECK_FIELD array if necessary
	    if (locals.outNullBitStorage()) {
		// not scheduled: it's due immediately before the first
		// statement

		un = _after_locals;

		// When outNullBitStorage reports that storage was written, element 0 of the _ul_null array
		// is zeroed in the after-locals unit.
		un.outStr("COMPILER_WORKAROUND_0001( ");
		un.outStr(NULL_CHECK_FIELD);
		un.outLine("[0] = 0 );");
	    }

	    locals.outNL();

	    un = _allocated_locals;
	    OutputSupport.Unit allocated_locals = un;

	    // Only when allocated locals exist are they wrapped in LOCAL_DECL_BEGIN and
	    // LOCAL_DECL_END. After-locals then gets LOCAL_FN_BEGIN with "return", or with
	    // "return(<expr>)" when a return expression is set. Each scheduled before-return unit gets
	    // LOCAL_FN_END.
	    if(!allocated_locals.isEmpty()) {
		_before_allocated_locals.outLine(LOCAL_DECL_MACRO_BEGIN);
		allocated_locals.popDepth();
		allocated_locals.outLine(LOCAL_DECL_MACRO_END);

		un = _after_locals;

		un.outStr(LOCAL_DECL_FN_BEGIN);
		un.outParamBeg();
		String r = getRetExpr();
		un.outStr("return");
		if(r!=null) {
		    un.outParamBeg(); un.outStr(r); un.outParamEnd();
		}
		un.outParamEnd();
		un.outEndStmt();

		// schedule decl accessor macro
		Vector	before_returns = _before_returns;
		int size = before_returns.size();
		for(i=0; i<size; ++i) {
		    un = (OutputSupport.Unit) before_returns.elementAt(i);
		    ((OutputSupport.Unit) un).outLine(LOCAL_DECL_FN_END);
		}
	    }

	    // Clears every unit and the return list so the next function's openLocalsUnit starts
	    // fresh. Without this, the next close would write macros into this function's return
	    // points.
	    _locals = null;
	    _after_locals = null;
	    _before_allocated_locals = null;
	    _allocated_locals = null;
	    _before_returns.removeAllElements();
	}
    }
}
