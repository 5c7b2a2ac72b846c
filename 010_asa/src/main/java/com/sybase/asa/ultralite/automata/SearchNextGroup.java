/*
 * Generates code for a search state that steps a multi-row subquery and either passes its rows
 * through one at a time or collapses consecutive rows into groups while accumulating aggregates.
 * parseInit records the subquery and marks it multi-row. allocFlags is called lazily by each
 * generator and, once per object, allocates the flags, null bits and key-copy temporaries the
 * generated loop uses. genStartStateCode resets the subquery and the flags. genStateCode emits a
 * loop that reads rows until the group key changes, filters repeated distinct values, updates
 * aggregates, then makes the reverse call so the position ends on the group's last row. With
 * variable direction, retained direction and position flags let a reversal step back and skip a
 * group.
 */
package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/// A MultiRow.
public class SearchNextGroup extends Search {

    /// This is a two-slot query.
    public void genSupplyNullsCode(Query q) {
        Query    query = _query;
        // Flags must exist before any generated code refers to them.
        allocFlags(q);
        // One row per group needs nulls only from the main next search. Otherwise every aggregate
        // is also set to null, so the supplied row carries null aggregate results.
        if(query.isOneRowPerGroup()) {
            query.getMainNext().genSupplyNullsCode(q);
        } else {
            query.getMainNext().genSupplyNullsCode(q);
            ExprAggregate[] aggs = query._aggregates;
            for(int ii = 0, end = aggs.length; ii != end; ++ii) {
                ExprAggregate        agg = aggs[ii];
                agg.genNullSetResetCode(q, true);
            }
        }
    }

    boolean gensBidirectionalCode(Query q) {
        Query    query = _query;
        // Code is bidirectional only when generated for the same query this search hosts.
        return query.equals(q);
    }

    /// Mark ourselves as first only query, if we have no grouping.
    void markHostAsFirstOnlyIfNecessary(Query host) {
        // With no grouping expressions the whole input is a single group.
        if(0 == _query._group.length) host.markFirstOnly();
    }

    /// If we're not one row per group:
    /// Reset our flags and layer a loop.
    void genStartStateCode(Query q) {
        OutputSupport.Unit        code = q.getCode();
        allocFlags(q);
        Query    query = _query;
        query.outStateResetToStart(code);
        // Pass-through mode keeps no flags; it just moves to this state.
        if(query.isOneRowPerGroup()) {
            Search.genMove(this, code);
            code.outContinue();
        } else {
            Search.genMove(this, code);
            
            // Records the start direction (set means forward) and clears position-ok, so the first
            // group is not handled as a mid-scan reversal.
            if(q.hasVariableDirection()) {
                int            dir_use = _retained_dir;
                code.outIfDirForward(true);
                Code.gen.genFlagBitSetReset(code, dir_use, true);
                code.outElse();
                Code.gen.genFlagBitSetReset(code, dir_use, false);
                code.outEndIf();
                /// and lose the position indicator, since we need to reposition.
                Code.gen.genFlagBitSetReset(code, _retained_position_ok, false);
            }
        // Without grouping, clearing this flag lets the single result row be produced once.
        if(0 == _query._group.length) {
            Code.gen.genFlagBitSetReset(code, _exit_after_one_row, false);
        }
            code.outContinue();
        }
    }
    
    /// Generate a procedure for this state
    public void genStateCode(Query q) {
        allocFlags(q);
        OutputSupport.Unit    code = q.getCode();
        Query    query = _query;
        if(query.isOneRowPerGroup()) {
            code.outIfBeg();
            query.genMultiRowCall(code, q, false);
            code.outIfEnd();
            Search.genMove(_success, code);
            code.outElse();
            Search.genMove(_fail, code);
            code.outEndIf();
            code.outContinue();
        } else {
            // group_size counts the rows folded into the group on this call; the row that ends the
            // group is not counted.
            code.pushBrace();
            code.outLine("int group_size = 0;");
            // Without grouping, the flag is set on the first call and makes any later call fail,
            // so exactly one row is produced.
            if(0 == _query._group.length) {
                code.outIfBeg();
                Code.gen.genFlagBitRef(code, _exit_after_one_row);
                code.outIfEnd();
                Search.genMove(_fail, code);
                code.outContinue();
                code.outEndIf();
                Code.gen.genFlagBitSetReset(code, _exit_after_one_row, true);
            } else {
                // With grouping, clearing _valid makes the first row read seed the key copies
                // instead of being compared.
                Code.gen.genNullBitSetReset(code, _valid, false);
            }
            
            Expr tmp = q.getDistinctTemp();
            // Reset the distinct temp to null so the first distinct value in the group counts as
            // new.
            if(null != tmp) tmp.genNullSetResetCode(q, true);
            /// -------- on direction mismatch: step back, and skip the group if the position was valid
            ExprAggregate[] aggs = _query._aggregates;
            {for(ExprAggregate agg : aggs)     agg.genInit(q);}
            // When the retained direction differs from the current one, the generated code makes
            // one reverse call first. If the retained position was valid it sets _skip_group, so
            // the group just left is rebuilt and then passed over by moving back to this state.
            if(q.hasVariableDirection()) {
                Code.gen.genNullBitSetReset(code, _skip_group, false);
                code.outIfBeg();
                    int          dir_use = _retained_dir;
                    Code.gen.genFlagBitRef(code, dir_use);
                    code.outStr(" != ");
                    code.outDirForward();
                code.outIfEnd();
                code.outCommentLine("direction mismatch");
                    query.genMultiRowCall(code, q, true);
                    code.outEndStmt();
                    code.outIfBeg();
                    Code.gen.genFlagBitRef(code, _retained_position_ok);
                    code.outIfEnd();
                    Code.gen.genNullBitSetReset(code, _skip_group, true);
                    code.outEndIf();
                code.outEndIf();
            }
            // The loop ends when the subquery has no more rows or the group key changes.
            code.outStr("for(;;) ");
            code.pushBrace();
                code.outIfBeg();
                    code.outChar('!');
                    query.genMultiRowCall(code, q, false);
                code.outIfEnd();
                code.outBreak();
                code.outEndIf();

            // On rows after the first, each key is compared with its copy; the first row instead
            // sets _valid and copies the keys.
            if(0 != _query._group.length) {
                code.outIfBeg();
                    Code.gen.genNullBitRef(code, _valid);
                code.outIfEnd();
                /// break when the group differs, treating null as different from a value.
                OutputSupport.Unit    code2 = q.getCode();
                Expr[]    group = _query._group;
                Expr[]    copy = _group_copy;
                for(int ii = 0, cnt = group.length; ii != cnt; ++ii) {
                    Expr        dup = group[ii];
                    Expr        master = copy[ii];
                    // Both values are generated before the null tests and comparison refer to
                    // them.
                    dup.genCode(q); // last row value
                    master.genCode(q);
                    boolean        can_be_null = dup.isNullable();
                    // A null key breaks unless the copy is also null; a non-null key breaks if the
                    // copy is null. Two nulls count as equal, and the compare runs only when both
                    // are non-null.
                    if(can_be_null) {
                        code2.outIfBeg();
                        dup.genNullReference(q);
                        code2.outIfEnd();
                        code2.outIfBeg();
                        code2.outChar('!');
                        master.genNullReference(q);
                        code2.outIfEnd();
                        code2.outBreak();
                        code2.outEndIf();
                        code2.outElse();
                        code2.outIfBeg();
                        master.genNullReference(q);
                        code2.outIfEnd();
                        code2.outBreak(); 
                        code2.outEndIf();
                    }
                    code2.outIfBeg();
                    Code.gen.genMacroCompare(q, 0, dup, master);
                    code2.outStr("!= 0"); /// keeps going as long as equal; breaks on a different value.
                    code2.outIfEnd();
                    code2.outBreak();
                    code2.outEndIf();
                    if(can_be_null) code2.outEndIf();
                }
                code.outElse();
                    Code.gen.genNullBitSetReset(code, _valid, true);
                    for(int ii = 0, cnt = group.length; ii != cnt; ++ii) {
                        Expr        dup = group[ii];
                        Expr        master = copy[ii];
                        master.genCopyToSelf(q, dup);
                    }
                code.outEndIf();
            }

            /// -------- insert row into non-duplicate machinery
            Expr    uniq = q.getDistinctTemp();
            // A distinct value counts as new when the temp is still null or compares unequal; it
            // is then stored and _curr_distinct is set. A null distinct value never sets it.
            if(null != uniq) {
                OutputSupport.Unit    code2 = q.getCode();
                Expr    dist = _query.getDistinctExpr();
                /// Avoid dups by comparing value or null to last value.
                int    curr_distinct = _curr_distinct;
                Code.gen.genNullBitSetReset(code2, curr_distinct, false);
                /// if we are not nullable, we always go into our cond blk.
                boolean    can_be_null = dist.isNullable();
                if(can_be_null) {
                    code2.outIfBeg();
                        code2.outChar('!');
                        dist.genNullReference(q);
                    code2.outIfEnd();
                }
                /// stores it: else it differs, thus becomes new one
                code2.outIfBeg();
                    uniq.genNullReference(q);
                code2.outIfEnd();
                    uniq.genNullSetResetCode(q, false);
                    uniq.genRawCopyToSelf(q, dist);

                    Code.gen.genNullBitSetReset(code2, curr_distinct, true);
                code2.outElse();
                    code2.outIfBeg();
                        Code.gen.genMacroCompare(q, 0, uniq, dist);
                        code2.outStr("!= 0");    ///  1 if different row
                    code2.outIfEnd();
                        uniq.genRawCopyToSelf(q, dist); /// store newone

                        Code.gen.genNullBitSetReset(code2, curr_distinct, true);
                    code2.outEndIf();
                code2.outEndIf();
                if(can_be_null) code2.outEndIf();
            }

            /// -------- update this row into the master aggs
            int curr_distinct = _curr_distinct;
            // Each aggregate receives the distinct bit, so it can tell whether this row carries a
            // new distinct value.
            for(ExprAggregate a : aggs) {
                a.genAggregate(q, curr_distinct);
            }
            code.outLine("++group_size;");
            code.popBrace();
            /// -------- when non-zero, seek back to leave cursor on last row of group
            code.outIfExpr("group_size != 0");
                /// position on last row before continuing. Record validity of position, 
                /// so can skip dup-row if got direction change in middle.
                code.outCommentLine("leave position at last row in group");
                    query.genMultiRowCall(code, q, true);
                    code.outEndStmt();
            if(q.hasVariableDirection()) {
                Code.gen.genFlagBitSetReset(code, _retained_position_ok, true);
                int        dir_use = _retained_dir;
                code.outIfDirForward(true);
                Code.gen.genFlagBitSetReset(code, dir_use, true);
                code.outElse();
                Code.gen.genFlagBitSetReset(code, dir_use, false);
                code.outEndIf();

                // A pending skip moves back to this state to build the next group instead of
                // reporting this one.
                code.outIfBeg();
                Code.gen.genNullBitRef(code, _skip_group);
                code.outIfEnd();
                    Search.genMove(this, code);
                code.outElse();
                    Search.genMove(_success, code);
                code.outEndIf();
            } else {
                Search.genMove(_success, code);
            }
            code.outElse();
                // No rows read: with grouping this means the input is exhausted, so fail. Without
                // grouping it still succeeds, so an aggregate over zero rows yields one row, and
                // the exit flag stops a second one.
                if(q.hasVariableDirection()) {
                Code.gen.genFlagBitSetReset(code, _retained_position_ok, false);
                }
                if(0 != _query._group.length)
                    Search.genMove(_fail, code);
                else 
                    Search.genMove(_success, code);
            code.outEndIf();
        code.outContinue();
        code.popBrace();
        }
    }

    private Query            _query;
    private int                _valid; //< the group copy holds values.
    private int                _skip_group; //< When true, skip next group: distinct direction change.
    /**
     * Flag index; set when the last group was built moving forward.
     */
    private int                _retained_dir;
    /**
     * Flag index; set when the position was left on the last row of a completed group.
     */
    private int                _retained_position_ok;

    /// Only used if there is distinct and this is not a one-row-per-group.
    private int                _curr_distinct; /// null or value
    /// Only used when there is no grouping.
    private int                _exit_after_one_row;
    /**
     * One local temporary per group expression holding the current group's key; null when there is
     * no grouping.
     */
    private Expr[]            _group_copy;
    private boolean            _initialized; ///< true when flags allocated

    /// Support
    public void dump(OutputSupport.Unit unit, Vector visited) {
        if(visited.contains(this)) return;
        visited.addElement(this);
        unit.outObj(this); unit.outNL();
        unit.pushDepth();
        super.outSearch(unit);
        unit.popDepth();
        super.nextSearch(unit, visited);
    }
    
    /// Initialize the Search fields from the parsed arguments.
    public void parseInit(Object[] args) {
        // Argument layout: 0 the hosted query, 1 to 3 passed to searchInit.
        Query            query    = (Query)        args[0];
        searchInit((Search)args[1], (Search)args[2], (Search)args[3]);
        _query = query;
        query.makeMultiRowQuery();
    }
    
    /// Allocate aggregate things for the particular query
    /// noop if already allocated
    private void allocFlags(Query main) {
        // Marked before any early return, so the one-row-per-group case is also handled only once.
        if(_initialized) return;
        _initialized = true;
        Query    query = _query;
        if(query.isOneRowPerGroup()) return;
        Cursor         cursor = main._cursor;
        // Must run first because the getDistinctTemp test below depends on what it sets.
        main.setDistinctTemp(query); /// must be FIRST
        // Grouping needs the _valid null bit; no grouping needs the one-row exit flag instead.
        if(0 != _query._group.length) {
            _valid = cursor._locals.getNextLocalNullIndex();
        } else {
            _exit_after_one_row = Code.gen.getNextFlagIndex(cursor);
        }
        if(null != main.getDistinctTemp()) {
            _curr_distinct = cursor._locals.getNextLocalNullIndex();
        }
        // Direction bookkeeping is allocated only for variable-direction queries.
        if(main.hasVariableDirection()) {
            _skip_group = cursor._locals.getNextLocalNullIndex();
            _retained_dir = Code.gen.getNextFlagIndex(cursor);
            _retained_position_ok = Code.gen.getNextFlagIndex(cursor);
        }
        Expr[] group = query._group;
        Expr[]    copies = null;
        int        ngroups = group.length;
        // Each key copy is a local temporary built from its group expression and initialized on
        // the cursor.
        if(0 != ngroups) {
            copies = new Expr[ngroups];
            for(int ii = 0; ii != ngroups; ++ii) {
                Expr mbr = group[ii];
                ExprLocalTemp        local = new ExprLocalTemp(cursor, mbr);
                local.ensureVarIsInitialized(cursor);
                copies[ii] = local;
            }
        }
        _group_copy = copies;
        
        ExprAggregate[] aggs = _query._aggregates;
        // Aggregates establish their references against the main query, not the hosted one.
        for(ExprAggregate a : aggs) {
            a.genEstablishRefs(main);
        }
    }

}
