/*
 * Builds the generated code for one SQL query as a state machine. parseInit fills the query from
 * an ordered initializer array, and one of the make...Query methods then picks a shared Output
 * kind and that kind's direction: -1 backward only, 1 forward only, 0 decided at run time. gen
 * asks the kind for a prologue, emits a loop that switches on a generated "state" variable, fills
 * the cases from the search states, and closes with the kind's epilogue. All output goes to Unit
 * objects held by the owning Cursor, so setCursor must be called before any generation method.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.OutputSupport.Unit;
import com.sybase.asa.ultralite.Parser;

import java.util.Vector;

/**
 * Query: the code generation for a SQL query
 */

public class Query extends Parser.ParsedObject implements OutputSupport.Defs {

    /**
     * Kinds are shared static instances, so identity comparison with the insert-from-select kind
     * is enough.
     */
    public boolean isLoopingInsert() {
        if (_kind == _root_insert_select_kind)
            return true;
        return false;
    }

    /**
     * accept the current row
     * @param u      output stream
     * @param match  newly matched state, may be variable direction
     * @param select selection expression
     */

    void genAccept(Search match, Search select, Unit u) {
        // For a first-only query, the accepted search state is recorded here for outRestartStates
        // to read later. A variable-direction scan also sets its visited flag. The next state
        // becomes the first-only restart state, or 0 when the direction is fixed; 0 is the value
        // the generated switch treats in its default "state 0" branch.
        if (this._is_firstonly) {
            _accept_state = match;
            if (hasVariableDirection()) {
                int vis = getAcceptVisitedState();
                Code.gen.genFlagBitSetReset(u, vis, true);
            }
            // hasRestartStates allocates the cursor states on its first call, so this line can be
            // what reserves them.
            int newstate = hasRestartStates() ? getFirstOnlyState() : 0;
            u.outStr("state = ");
            u.outInt(newstate);
            u.outLine(';');
        }
        else
            Search.genMove(select, u);
        // The kind-specific accept code follows in both branches.
        _kind.genAccept(u, this);
    }

    public void genDirectionExpr(Unit u) {
        genDirectionExpr(u, false);
    }

    /**
     * Maps _direction to text. Backward-only uses getDirVal(true) and forward-only uses
     * getDirVal(false), and inverse swaps the flag. For example, a forward-only query with inverse
     * true emits the same text as a backward-only query without inverse. Variable direction defers
     * to the run-time expression from getDirExpr.
     */
    public void genDirectionExpr(Unit u, boolean inverse)
    {
        // in general, prepare and getval must know whether
        // it is running forward or backward, for local cursors as well.

        String e;
        switch (_direction) {
        case -1:
            e = Code.gen.getDirVal(inverse ? false : true);
            break;
        case 1:
            e = Code.gen.getDirVal(inverse ? true : false);
            break;
        case 0:
            e = Code.gen.getDirExpr(inverse ? true : false);
            break;
        default:
            // Any other direction value is reported through the session, and a marker string is
            // still written out.
            u.outNever(getSession(), "invalid direction");
            e = "!#!";
            break;
        }
        u.outStr(e);
    }

    public void genExistsCall(Unit u) {
        _kind.genExistsCall(u, this);
    }

    void genValueCall(Unit u) {
        _kind.genValueCall(u, this);
    }

    public void genMultiRowCall(Unit u, Query thisq, boolean idbkey) {
        // Passes both the calling query thisq and this query to the kind.
        _kind.genMultiRowCall(u, thisq, this, idbkey);
    }

    /**
     * Zero means the direction is only known when the generated code runs.
     */
    public boolean hasVariableDirection() {
        if (_direction != 0)
            return false;
        return true;
    }

    public boolean isOnlyForwardDirection() {
        if (_direction != 1)
            return false;
        return true;
    }

    public boolean isOnlyBackwardDirection() {
        if (_direction != -1)
            return false;
        return true;
    }
    /**
     * @param forward true for forward only, false for backward only
     * @return true if change occurred
     */
    boolean markUniDirectional(boolean forward) {
        // Returns true only when the direction actually changed. Example: _direction 0 with
        // forward true gives newdir 1, stores it and returns true. A second call finds 1 and
        // returns false. When the current fixed direction is the opposite one, it is kept and
        // false is returned.
        int newdir = (forward ? 1 : -1);
        if (_direction == -newdir) {
            if (_kind.queryStateIncrement() != 0)
                ; // conflicting direction is ignored
        }
        else {
            if (_direction == newdir)
                return false;
            _direction = newdir;
            return true;
        }
        return false;
    }

    boolean propagateUniDirection() {
        int qdir = _direction;
        // A variable-direction query has nothing to impose on its subqueries.
        if (qdir == 0)
            return false;
        boolean changed = false;
        boolean direction = qdir == 1;

        Query[] queries = _subquery;
        for (int i = 0; i < queries.length; i++) {
            Query subquery = queries[i];

            // Short-circuit evaluation means markUniDirectional runs only for subqueries whose
            // direction is forced. changed records whether any of them took the new direction.
            if (uniDirectionForcesSubqueryDirection(subquery)
                && subquery.markUniDirectional(direction))
                changed = true;
        }

        return changed;
    }

    boolean uniDirectionForcesSubqueryDirection(Query subquery) {
        Search sr = getMainNext();
        // The direction is forced unless the first main search state generates bidirectional code
        // for this subquery.
        if (sr.gensBidirectionalCode(subquery))
            return false;
        return true;
    }

    /** flag index recording that the first-only query accepted a row; allocated on first use */
    private int getAcceptVisitedState() {
        // Zero means no flag index has been allocated yet, so the cursor hands out at most one
        // index per query.
        if (_accept_visited == 0)
            _accept_visited = Code.gen.getNextFlagIndex(_cursor);
        return _accept_visited;
    }

    /**
     * allocates the restart states on first use
     * @return false if the query has a fixed direction and needs no restart states
     */
    private boolean hasRestartStates() {
        if (hasVariableDirection() == false)
            return false;
        // Zero in _after_last_state means the restart states have not been allocated yet.
        // _is_firstonly is read only on this first allocation, so marking a query first-only after
        // this point leaves its first-only state at 0.
        if (_after_last_state == 0) {
            Cursor cursor = _cursor;
            _after_last_state = cursor.getNextState();
            _before_first_state = cursor.getNextState();
            if (_is_firstonly)
                _first_only_state = cursor.getNextState();
        }
        return true;
    }

    private int getAfterLastState() {
        return _after_last_state;
    }

    private int getBeforeFirstState() {
        return _before_first_state;
    }

    private int getFirstOnlyState() {
        return _first_only_state;
    }

    public boolean outRestartMove(Unit u) {
        // Emits no code and returns false for fixed-direction queries. Otherwise it emits a
        // direction test. Example: with after-last 7 and before-first 8, a forward run gets "state
        // = 7" and a backward run gets "state = 8".
        if (hasRestartStates() == false)
            return false;
        int s1 = getAfterLastState();
        int s2 = getBeforeFirstState();
        u.outIfDirForward(true);
        u.outStr("state = ");
        u.outInt(s1);
        u.outLine(';');
        u.outElse();
        u.outStr("state = ");
        u.outInt(s2);
        u.outLine(';');
        u.outEndIf();
        return true;
    }

    /**
     * Emits the switch cases for the restart states. In the after-last case, forward goes to 0 and
     * backward re-enters at s, the first search state after the start. The before-first case
     * mirrors this: forward goes to s and backward goes to 0. For first-only queries, when the
     * visited flag is set, s is replaced by the accepted state vb.
     */
    public final void outRestartStates(Unit u) {
        if (hasRestartStates() == false)
            return;

        // when in after last state and restarting go backward into middle
        int s = _search_start.getNextFromStart().getState(this);

        u.outCaseLabel(getAfterLastState());
        if (_is_firstonly) {
            // Reads the state recorded by genAccept, so for first-only queries genAccept must
            // already have run.
            int vb = _accept_state.getState(this);
            u.outIfBeg();
            // Tests the flag that genAccept sets and querySpecificStartStateCode clears.
            Code.gen.genFlagBitRef(u, _accept_visited);
            u.outIfEnd();

            u.outIfDirForward(true);
            u.outStr("state = ");
            u.outInt(0);
            u.outLine(';');
            u.outElse();
            u.outStr("state = ");
            u.outInt(vb);
            u.outLine(';');
            u.outEndIf();

            u.outElse();

            u.outIfDirForward(true);
            u.outStr("state = ");
            u.outInt(0);
            u.outLine(';');
            u.outElse();
            u.outStr("state = ");
            u.outInt(s);
            u.outLine(';');
            u.outEndIf();

            u.outEndIf();
        }
        else {
            u.outIfDirForward(true);
            u.outStr("state = ");
            u.outInt(0);
            u.outLine(';');
            u.outElse();
            u.outStr("state = ");
            u.outInt(s);
            u.outLine(';');
            u.outEndIf();
        }
        // Each case ends with a continue, so the loop dispatches again on the newly assigned
        // state.
        u.outContinue();
        u.outCaseLabel(getBeforeFirstState());
        if (_is_firstonly) {
            int vb = _accept_state.getState(this);
            u.outIfBeg();
            Code.gen.genFlagBitRef(u, _accept_visited);
            u.outIfEnd();

            u.outIfDirForward(true);
            u.outStr("state = ");
            u.outInt(vb);
            u.outLine(';');
            u.outElse();
            u.outStr("state = ");
            u.outInt(0);
            u.outLine(';');
            u.outEndIf();

            u.outElse();

            u.outIfDirForward(true);
            u.outStr("state = ");
            u.outInt(s);
            u.outLine(';');
            u.outElse();
            u.outStr("state = ");
            u.outInt(0);
            u.outLine(';');
            u.outEndIf();

            u.outEndIf();
        }
        else {
            u.outIfDirForward(true);
            u.outStr("state = ");
            u.outInt(s);
            u.outLine(';');
            u.outElse();
            u.outStr("state = ");
            u.outInt(0);
            u.outLine(';');
            u.outEndIf();
        }
        u.outContinue();

        if (_is_firstonly) {
            // genAccept moves a first-only query to this state after its accept. From here the
            // scan is sent to the after-last or before-first state, depending on direction.
            u.outCaseLabel(getFirstOnlyState());
            int s1 = getAfterLastState();
            int s2 = getBeforeFirstState();
            u.outIfDirForward(true);
            u.outStr("state = ");
            u.outInt(s1);
            u.outLine(';');
            u.outElse();
            u.outStr("state = ");
            u.outInt(s2);
            u.outLine(';');
            u.outEndIf();
            u.outContinue();
        }
    }

    boolean isOneRowPerGroup() {
        return _is_onerowpergroup;
    }

    void makeValueQuery() {
        // Each make...Query method overwrites _direction with the kind's fixed value. Any earlier
        // markUniDirectional result is lost, so these must run before direction propagation.
        Output kind = _value_kind;
        this._kind = kind;
        _direction = kind.getDirection();
    }

    void makeExistsQuery() {
        Output kind = _exists_kind;
        this._kind = kind;
        _direction = kind.getDirection();
    }

    void makeMultiRowQuery() {
        Output kind = _multi_row_kind;
        this._kind = kind;
        _direction = kind.getDirection();
    }

    void makeRootQuery(String verb, Statement s) {
        Output kind;
        // Verbs are matched case-insensitively. Any verb other than the four listed is treated as
        // a select, and that select is split by whether the statement needs execute.
        if (verb.equalsIgnoreCase("delete"))
            kind = _root_delete_kind;
        else if (verb.equalsIgnoreCase("update"))
            kind =  _root_update_kind;
        else if (verb.equalsIgnoreCase("insert values"))
            kind = _root_insert_value_kind;
        else if (verb.equalsIgnoreCase("insert from select"))
            kind = _root_insert_select_kind;
        else if (s.needsExecute())
            kind = _root_select_execute_kind;
        else
            kind = _root_select_fetch_kind;
        this._kind = kind;
        _direction = kind.getDirection();
    }

    void setCursor(Cursor c) {
        this._cursor = c;
    }

    public Cursor getCursor() {
        return _cursor;
    }

    /**
     * set the number of the query; this number is used in look ups of
     * the query within cursor state arrays
     */
    int setQueryIndex(int ix) {
        // Kinds with a zero increment get no slot, so their _query_index stays -1 and ix is
        // returned unchanged. Example: ix 3 with increment 2 stores 3 and returns 5 as the next
        // free index.
        int incr = _kind.queryStateIncrement();
        if (incr != 0) {
            _query_index = ix;
            return ix + incr;
        }
        return ix;
    }

    void setQueryName(String name) {
        // A missing name becomes "Q_" plus a unique integer; for example, 42 gives "Q_42".
        if (name == null) {
            int u = OutputSupport.uniqueInt();
            String prefix = "Q";
            if (prefix == null)
                name = "_" + u;
            else
                name = prefix + "_" + u;
        }
        _name = name;
    }

    public String getName() {
        return _name;
    }

    void querySpecificStartStateCode() {
        // Clears the visited flag at the start state. genAccept sets it on accept, and
        // outRestartStates tests it.
        if (this._is_firstonly) {
            Unit u = getCode();
            if (hasVariableDirection()) {
                int vis = getAcceptVisitedState();
                Code.gen.genFlagBitSetReset(u, vis, false);
            }
        }
    }

    public static void outStateResetToStartForSubqueries(Unit u,
                                                         Query[] queries) {
        // Subqueries whose kind has no state slot emit nothing here.
        for (int i = 0; i < queries.length; i++) {
            Query subquery = queries[i];
            subquery.outStateResetToStart(u);
        }
    }

    public int getStateIndex() {
        // -1 signals that the kind keeps no state slot in the cursor.
        if (_kind.queryStateIncrement() == 0)
            return -1;
        return _query_index;
    }

    void outStateResetToStart(Unit u) {
        if (_kind.queryStateIncrement() == 0)
            return;
        // Resetting a query writes 1 into its cursor slot. outStatePut and outStateGet below do
        // not check the increment, so they assume setQueryIndex assigned a slot.
        Code.gen.genStateRef(u, _query_index);
        u.outLine(" = 1;");
    }

    public void outStatePut(Unit u) {
        Code.gen.genStateRef(u, _query_index);
        u.outLine(" = state;");
    }

    public void outStateGet(Unit u) {
        u.outStr("state = ");
        Code.gen.genStateRef(u, _query_index);
        u.outEndStmt();
    }

    static void saveDirectionInCursor(Unit u, int visitedstate_index) {
        // Records the run direction in the cursor flag at the given index: set when running
        // forward, cleared when running backward.
        u.outIfDirForward(true);
        Code.gen.genFlagBitSetReset(u, visitedstate_index, true);
        u.outElse();
        Code.gen.genFlagBitSetReset(u, visitedstate_index, false);
        u.outEndIf();
    }

    /** @return the first state of the main search sequence; this state is a
     * search state */
    Search getMainNext() {
        // _search_start is the start of the main sequence, and its _success is the first real
        // search state.
        return _search_start._success;
    }

    Search getMainStart() {
        return _search_start;
    }

    void genValueReference() {
        // Only the first request expression is used, so at least one is required.
        _req[0].genReference(this);
    }

    void genValueNullReference() {
        _req[0].genNullReference(this);
    }

    public void genQueryTableResets(Unit u) {
        TableUse[] tuses = _table_uses;
        // Emits one reset call for each of the query's table uses, in array order.
        for (int i = 0, count = tuses.length; i < count; ++i) {
            TableUse first = tuses[i];
            Code.gen.genResetCall(first, u);
        }
    }

    public TableUse[] getTableUses() {
        return _table_uses;
    }

    void genQueryComputedColumns(Cursor cursor, Unit u) {
        Expr requests[] = _req;
        // Rewrites _req in place. Every request of a value kind, and any request that is not a
        // plain column, is wrapped as a computed column of this cursor. The second loop therefore
        // generates data for the wrapped expressions.
        for (int i = 0, count = requests.length; i < count; ++i) {
            Expr expr = requests[i];

            boolean as_value = this._kind.isValue();
            if (as_value || expr.isColumn() == false)
                requests[i] = new ExprComputedColumn
                          (expr, this._cursor, as_value);
        }

        Expr exprs[] = this._req;
        for (int i = 0, count = exprs.length; i < count; ++i) {
            Expr expr = exprs[i];

            expr.genQueryComputedColumnData(cursor, u);
        }
    }

    boolean isUpdate() {
        if (_kind != _root_update_kind)
            return false;
        return true;
    }

    boolean isGenned() {
        return _genned;
    }

    public boolean hasTempTable() {
        return _gennedTempTable;
    }

    boolean isOrphan() {
        // A query with no kind assigned yet counts as an orphan.
        if (_kind != null)
            return false;
        return true;
    }

    public void gen() {
        // _genned is set before any checks, so a query whose kind needs no function still counts
        // as generated.
        _genned = true;
        Cursor cursor = getCursor();
        Unit u = getCode();
        Statement statement = cursor.getStatement();
        boolean kind_needs_function = _kind.needQueryFunction(statement);
        if (kind_needs_function) {
            // Under xmp generation, kinds that ask to be ignored get no function.
            if (Code.gen.isXmp() == false
                || _kind.ignoreIfXmp() == false) {
                Unit outerunit = u;
                Cursor icur = this._cursor;
                Search start = this._search_start;
                // The prologue may return a different unit to write into. The outer unit is kept
                // because closeFunction needs it.
                u = _kind.genPrologue(u, icur, this);
                if (_kind.needAutomata()) {
                    {
                        // the big loop
                        _kind.genLoopBeg(u);

                        u.outSwitchBeg();
                        u.outStr("state");
                        u.outSwitchEnd();

                        start.genQueryStates(this);

                        u.outDefaultLabel();
                        u.outCommentLine("state 0");

                        // State 0 and any state without a case label land here and run the kind's
                        // don't-accept code.
                        _kind.genDontAccept(u, this);
                        u.outEndSwitch();

                        _kind.genLoopEnd(u);
                    }
                }
                // The epilogue's result tells closeFunction whether a default return is still
                // needed.
                boolean default_return = _kind.genEpilogue(u, this);
                Code.gen.closeFunction(icur, outerunit, default_return);
            }
        }
        // The initial table-use states are emitted even when no function was generated.
        InitState init = new InitState();
        init.walk(this);
    }

    public void genToFromDB(Expr e) {
        e.genCode(this);
    }

    public void genReqToDB() {
        Cursor cursor = _cursor;
        // Marks every value bound to the database as a temp location, then generates each non-null
        // one.
        Expr[] tos = cursor.getTODB();
        if (tos != null) {
            for (int i = 0; i < tos.length; ++i) {
                tos[i].setTempLocation(true);
            }
        }
        boolean any = false;
        if (tos != null) {
            for ( int i = 0, count = tos.length; i < count; ++i) {
                if (tos[i] != null) {
                    genToFromDB(tos[i]);
                    any = true;
                }
            }
        }
        if (tos != null) {
            Expr froms[] = _req;
            // Each request expression is copied into the matching value, and a failed copy signals
            // an SQL error. _req must have at least as many entries as the cursor's TODB array.
            for (int i = 0, count = tos.length; i < count; ++i) {
                froms[i].genCopyToSelf(this, tos[i], Expr.CopyIntoUnit.SIGNAL_SQL_ERROR);
            }
        }
    }

    public void genFetchFromDB() {
        Cursor cursor = _cursor;
        // Same pattern as genReqToDB, but fetched values are not temp locations and no copy step
        // follows.
        Expr[] froms = cursor.getFROMDB();
        if (froms != null) {
            for (int i = 0; i < froms.length; ++i) {
                froms[i].setTempLocation(false);
            }
        }
        boolean any = false;
        if (froms != null) {
            for ( int i = 0, count = froms.length; i < count; ++i) {
                if (froms[i] != null) {
                    genToFromDB(froms[i]);
                    any = true;
                }
            }
        }
    }

    public boolean genOpenToDB() {
        Cursor cursor = this._cursor;
        Expr[] hosts = cursor.getHostExprs();
        // Host values live in temp locations only for statements that need execute and whose
        // cursor has no subqueries. The method returns whether any host value was generated.
        boolean temporary = cursor.getStatement().needsExecute()
            && cursor.anySubqueries() == false;
        if (hosts != null) {
            for (int i = 0; i < hosts.length; ++i) {
                hosts[i].setTempLocation(temporary);
            }
        }
        boolean any = false;
        if (hosts != null) {
            for ( int i = 0, count = hosts.length; i < count; ++i) {
                if (hosts[i] != null) {
                    genToFromDB(hosts[i]);
                    any = true;
                }
            }
        }
        return any;
    }

    Expr getReqExpr(int i) {
        return _req[i];
    }

    public Expr[] getReq() {
        return _req;
    }

    public Query[] getSubquery() {
        return _subquery;
    }

    /** Enclosing statement session */
    Analyzer getSession() {
        return _session;
    }

    public Unit getCode() {
        Cursor cursor = _cursor;
        return cursor._code;
    }

    public Unit pushCode() {
        Cursor cursor = _cursor;
        // pushCode and popCode both rewrite the cursor's single current-code field, so every query
        // on that cursor sees the nested unit until it is detached again.
        cursor._code = cursor._code.openNestedUnit();
        return cursor._code;
    }

    public Unit popCode() {
        Cursor cursor = _cursor;
        cursor._code = cursor._code.detachFromParent();
        return cursor._code;
    }

    Unit getCodeData() {
        Cursor cursor = _cursor;
        return cursor._code_data;
    }

    public Unit pushCodeData() {
        Cursor cursor = _cursor;
        // Same push and pop scheme as above, applied to the cursor's data unit.
        cursor._code_data = cursor._code_data.openNestedUnit();
        return cursor._code_data;
    }

    public Unit popCodeData() {
        Cursor cursor = _cursor;
        cursor._code_data = cursor._code_data.detachFromParent();
        return cursor._code_data;
    }

    String getOptionString(int id) {
        return _session.getOptionString(id);
    }

    void setDistinctTemp(Query subquery) {
        Cursor cursor = this._cursor;
        // The temp is built in this query's cursor from the subquery's distinct expression. It
        // stays unchanged when the subquery has no distinct.
        Expr d = subquery._distinct;
        if (d != null)
            _distinct_temp = new ExprLocalTemp(cursor, d, true);
    }

    Expr getDistinctTemp() {
        return _distinct_temp;
    }

    Expr getDistinctExpr() {
        return _distinct;
    }

    public String cursorEntry(String name) {
        // The entry is qualified by this query's name, so setQueryName must run first.
        return Code.gen.cursorEntry(name, getName());
    }

    void markFirstOnly() {
        _is_firstonly = true;
    }

    public String getDebuggingDirVarName() {
        String dir_var = "d";
        // debugging names are switched off
        if (false && hasVariableDirection() == false)
            dir_var = "_d";
        return dir_var;
    }

    public void dump(Unit u, Vector seen) {
        // The seen vector stops repeated or cyclic dumps. Fields are printed indented first, then
        // distinct, the search states and the subqueries are dumped.
        if (seen.contains(this))
            return;
        seen.addElement(this);

        u.outObj(this);
        u.outNL();
        u.pushDepth();

        u.outLine("_is_temptable[" + _is_temptable + "]");
        u.outLine("_is_onerowpergroup[" + _is_onerowpergroup + "]");
        u.outLine("_is_repeatable[" + _is_repeatable + "]");
        u.outLine("_is_snapshot[" + _is_snapshot + "]");
        u.outLine("_is_gendistinct[" + _is_gendistinct + "]");
        u.outLine("_is_firstonly[" + _is_firstonly + "]");

        u.outLine("_kind[" + _kind + "]");
        u.outArray("_group", _group);
        u.outArray("_aggregates", _aggregates);
        u.outLine("_distinct[" + _distinct + "]");
        u.outLine("_number_expr[" + _number_expr + "]");
        u.outArray("_req", _req);
        u.outArray("_order", _order);
        u.outArray("_subquery", _subquery);
        u.outLine("_search_start[" + _search_start + "]");
        u.popDepth();

        if (_distinct != null)
            _distinct.dump(u, seen);
        if (_search_start != null)
            _search_start.dump(u, seen);
        Expr[] groups = this._group;
        ExprAggregate[] aggregates = this._aggregates;
        Expr[] exprs = this._req;
        Expr[] order = this._order;
        Query.dumpArray(u, seen, this._subquery);
    }

    static void dumpArray(Unit u, Vector seen, Query[] queries) {
        if (queries == null)
            return;
        for (int i = 0, count = queries.length; i < count; ++i) {
            Query q = queries[i];
            if (q != null)
                q.dump(u, seen);
        }
    }

    public void parseInit(Object initializers[]) {
        // Entries are read in a fixed order: six Booleans, then table uses, group, aggregates,
        // distinct, number expression, requests, order, search, subqueries and session, 16 entries
        // in all.
        int i = 0;
        boolean temptable = ((Boolean)initializers[i++]).booleanValue();
        boolean onerowpergroup = ((Boolean)initializers[i++]).booleanValue();
        boolean repeatable = ((Boolean)initializers[i++]).booleanValue();
        boolean snapshot = ((Boolean)initializers[i++]).booleanValue();
        boolean gendistinct = ((Boolean)initializers[i++]).booleanValue();
        boolean firstonly = ((Boolean)initializers[i++]).booleanValue();

        TableUse[] tableuses = (TableUse[])initializers[i++];
        Expr[] group = (Expr[])initializers[i++];
        Expr[] aggregates = (Expr[])initializers[i++];
        Expr distinct = (Expr)initializers[i++];
        Expr number_expr = (Expr)initializers[i++];
        Expr[] reqs = (Expr[])initializers[i++];
        Expr[] order = (Expr[])initializers[i++];
        Search search = (Search)initializers[i++];
        Query[] subquery = (Query[])initializers[i++];
        Analyzer session = (Analyzer)initializers[i++];

        // The search is required because getMainNext dereferences it at the end of this method.
        if ( search == null ) {
            throw new NullPointerException("no search states");
        }

        if (order != null) {
            // order by with host variable
            for (int j = 0, count = order.length; j < count; ++j) {
                Expr ref = order[j];
                if (ref instanceof ExprHostInputRef) {
                    // The message is emitted once, at the first host input reference in the order
                    // list, and initialization continues.
                    session.emitMessage(29);
                    break;
                }
            }
        }
        this._session = session;
        this._is_temptable = temptable;
        this._is_onerowpergroup = onerowpergroup;
        this._is_repeatable = repeatable;
        this._is_snapshot = snapshot;
        this._is_firstonly = firstonly;
        this._table_uses = tableuses;
        this._group = group;
        ExprAggregate[] agreqs;
        {
            // aggregates must not be null. Each element must be an ExprAggregate, or the cast
            // fails.
            int count = aggregates.length;
            agreqs = new ExprAggregate[count];
            for (int j = 0; j < count; ++j) {
                Expr e = aggregates[j];
                agreqs[j] = (ExprAggregate)e;
            }
        }
        this._aggregates = agreqs;
        this._distinct = distinct;
        this._number_expr = number_expr;
        this._req = reqs;
        this._order = order;
        this._search_start = search;
        this._subquery = subquery;

        // The index stays -1 until setQueryIndex assigns a slot. The direction stays variable
        // until a kind is chosen.
        this._query_index = -1;
        this._direction = 0;
        // Runs after _search_start is set, because getMainNext reads that field. It may mark this
        // query first-only.
        this.getMainNext().markHostAsFirstOnlyIfNecessary(this);
        TableUse[] tuses = _table_uses;
        // Each table use is told to mark its columns as used.
        for (int j = 0, count = tuses.length; j < count; ++j) {
            TableUse first = tuses[j];
            first.markColumnsAsUsed();
        }
    }

    /**
     * Strategy for each kind of query. The int constants select the instance that Code.gen.Output
     * builds. Defaults: the kind needs a function and an automaton, has an accept state exactly
     * when it has an automaton, generates no call code, and loops with an infinite for.
     */
    public static abstract class Output {
        public static final int Value = 1;
        public static final int Exists = 2;
        public static final int MultiRow = 3;
        public static final int RootSelectFetch = 4;
        public static final int RootSelectExecute = 5;
        public static final int RootInsertValue = 6;
        public static final int RootInsertSelect = 7;
        public static final int RootUpdate = 8;
        public static final int RootDelete = 9;

        public abstract Unit genPrologue(Unit u, Cursor c, Query q);
        public abstract boolean genEpilogue(Unit u, Query q);
        public abstract void genAccept(Unit u, Query q);
        public abstract void genDontAccept(Unit u, Query q);
        public abstract int getDirection();
        public abstract int queryStateIncrement();
        public boolean ignoreIfXmp() {return false;}

        final boolean ignoreDirectionInfo() {
            // Kinds with no state slot ignore direction information.
            if (queryStateIncrement() != 0)
                return false;
            return true;
        }

        /**
         * if kind computes a value
         * @return true if this is a value computing (ExprQuery) query
         */
        public boolean isValue() {
            return false;
        }

        /**
         * @return true if this kind of query is equipped with a
         *  function to implement the cursor move or ExprQuery call
         */
        public boolean needQueryFunction(Statement s) {
            return true;
        }

        public boolean needAutomata() {return true;}
        public boolean hasAcceptState() {
            return needAutomata();
        }
        public void genExistsCall(Unit u, Query q) {}
        public void genValueCall(Unit u, Query q) {}
        public void genMultiRowCall(Unit u, Query thisq, Query q, boolean idbkey) {}
        public void genLoopBeg(Unit u) {
            u.outBegInfiniteFor();
        }
        public void genLoopEnd(Unit u) {
            u.outEndFor();
        }
    }

    /**
     * For each table use with a pending state unit, writes its next state there and then clears
     * the unit, so a later walk emits nothing for it.
     */
    static class InitState extends TableUses {
        public void use(TableUse tuse) {
            Unit u = tuse.getStateUnit();
            if (u != null) {
                Code.gen.genQueryState(u, tuse.getNextState());
                tuse.setStateUnit(null);
            }
        }
    }

    /**
     * walk first visits the query's declared table uses, then the table uses embedded in the first
     * main search state, indexed from 0 until the first null. The default use only counts them,
     * and _count is never reset, so reusing one instance adds up the counts.
     */
    public static class TableUses {
        protected Query _q;
        protected int _count = 0;

        /** default behaviour: count the use */
        public void use(TableUse first) {
            ++_count;
        }

        public int getCount() {
            return _count;
        }

        void walk(Query q) {
            TableUse[] tuses = q._table_uses;

            this._q = q;
            for ( int i = 0, count = tuses.length; i < count;   ++i) {
                TableUse first = tuses[i];
                use(first);
            }
            Search ix = q.getMainNext();
            for (int i = 0; true; ++i) {
                TableUse first = ix.embeddedTableUse(i);
                if (first == null)
                    break;
                use(first);
            }
        }
    }

    Analyzer _session;
    Cursor _cursor;
    Expr[] _req;
    Expr[] _group;
    ExprAggregate[] _aggregates;
    boolean _gennedTempTable;
    private boolean _is_temptable; /* true if result set copied to temp table */
    private boolean _is_onerowpergroup;/* one row per group semantics */
    private boolean _is_repeatable; /* semantics of repeatable read: */
    private boolean _is_snapshot; /* skip_newer */
    private boolean _is_gendistinct; /* sort/group distinct */
    private boolean _is_firstonly; /* accept only first row */

    TableUse[] _table_uses;
    private Expr _distinct; /* distinct expression */
    private Expr _distinct_temp;
    private Expr _number_expr; /* expression for rows: only for input cursor */
    // not for sql top queries
    private Expr[] _order; /* only for temp query */
    private Search _search_start; /* main search sequence, included accept
    // epsilons */
    private Search _accept_state;
    private Query[] _subquery;

    private String _name;
    /**
     * -1 until setQueryIndex assigns a slot.
     */
    private int _query_index;

    /**
     * In these four fields, zero means not yet allocated; each is filled lazily from the cursor.
     */
    private int _accept_visited;
    private int _after_last_state;
    private int _before_first_state;
    private int _first_only_state;

    private Output _kind;
    private boolean _genned;
    /**
     * -1 backward only, 1 forward only, 0 variable, set from the kind and narrowed by
     * markUniDirectional.
     */
    private int _direction;

    /**
     * Kind instances are created once during class initialization and shared by every Query, which
     * is why kinds are compared by identity.
     */
    private final static Output _value_kind = Code.gen.Output(Output.Value);
    private final static Output _exists_kind = Code.gen.Output(Output.Exists);
    private final static Output _multi_row_kind =
    Code.gen.Output(Output.MultiRow);
    private final static Output _root_select_fetch_kind =
    Code.gen.Output(Output.RootSelectFetch);
    private final static Output _root_select_execute_kind =
    Code.gen.Output(Output.RootSelectExecute);
    private final static Output _root_insert_value_kind =
    Code.gen.Output(Output.RootInsertValue);
    private final static Output _root_insert_select_kind =
    Code.gen.Output(Output.RootInsertSelect);
    private final static Output _root_update_kind =
    Code.gen.Output(Output.RootUpdate);
    private final static Output _root_delete_kind =
    Code.gen.Output(Output.RootDelete);
}
