package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;

import java.util.Vector;

/// Supplies nulls for the joined searches when an outer join finds no match.
public class SearchOuterJoin extends Search {

    /// The join search for the given state; null when out of range.
    Search followQueryStates(int state) { 
        Search[]    joins = _joins;
        int         nstates = joins.length;
        // States outside 0..length-1 have no join search.
        if(state>=0 && state<nstates) {
            return joins[state];
        } else {
            return null;
        }
    }

    /// Start of the outer join: nulls wanted until a row is found.
    void genBeginCode(Query q,    Search success) {
        boolean        wants_nulls = true;
        
        OutputSupport.Unit    code = q.getCode();
        // Zero means the flags are unallocated. Whichever of the three generators runs first
        // allocates both.
        if(0 == _generate_nulls) {
            Cursor        cursor = q._cursor;
            _generate_nulls = Code.gen.getNextFlagIndex(cursor);
            _bypass_null_supplying = Code.gen.getNextFlagIndex(cursor);
        }
        // Begin arms null generation and clears the bypass.
        Code.gen.genFlagBitSetReset(code, _generate_nulls, wants_nulls);
        Code.gen.genFlagBitSetReset(code, _bypass_null_supplying, !wants_nulls);
        Search.genMove(success, code);
        code.outContinue();
    }
    /// End of the outer join: a row was found, so no nulls.
    void genEndCode(Query q, Search endouterjoin_end) {
        boolean        wants_nulls = false;
        OutputSupport.Unit    code = q.getCode();
        if(0 == _generate_nulls) {
            Cursor        cursor = q._cursor;
            _generate_nulls = Code.gen.getNextFlagIndex(cursor);
            _bypass_null_supplying = Code.gen.getNextFlagIndex(cursor);
        }
        // End disarms null generation and sets the bypass.
        Code.gen.genFlagBitSetReset(code, _generate_nulls, wants_nulls);
        Code.gen.genFlagBitSetReset(code, _bypass_null_supplying, !wants_nulls);
        Search.genMove(endouterjoin_end, code);
        code.outContinue();
    }

    /// Generate a procedure for this state
    public void genStateCode(Query q) {
        OutputSupport.Unit    code = q.getCode();
        if(0 == _generate_nulls) {
            Cursor        cursor = q._cursor;
            _generate_nulls = Code.gen.getNextFlagIndex(cursor);
            _bypass_null_supplying = Code.gen.getNextFlagIndex(cursor);
        }
        // With the bypass set, a join still generating nulls fails. Otherwise the bypass is
        // cleared and the code moves to _unknown. With the bypass clear, nulls are supplied once
        // and the bypass is set, so a later visit fails instead of repeating the null row.
        code.outIfBeg();
        Code.gen.genFlagBitRef(code, _bypass_null_supplying);
        code.outIfEnd();
        /// DO NOT continue into my outer query body
        
        code.outIfBeg();
        Code.gen.genFlagBitRef(code, _generate_nulls);
        code.outIfEnd();
            /// it fails, but may continue through my null space
            Search.genMove(_fail, code);
            
            code.outElse();
            /// stop supplying nulls
            Code.gen.genFlagBitSetReset(code, _bypass_null_supplying, false);
            /// and leave unknown as retained
            Search.genMove(_unknown, code);
            code.outEndIf();
        code.outElse();
            code.outIfBeg();
            Code.gen.genFlagBitRef(code, _generate_nulls);
            code.outIfEnd();
                /// Supply nulls and signal success
                for(Search subs : _joins) {
                    // Every joined search must supply its own nulls so that the null row is
                    // complete.
                    subs.genSupplyNullsCode(q);
                }
                Code.gen.genFlagBitSetReset(code, _bypass_null_supplying, true);
                Search.genMove(_success, code);
            code.outElse();
                /// it fails from the outer direction, and there is no inner
                Search.genMove(_fail, code);
            code.outEndIf();
        code.outEndIf();
        code.outContinue();
    }

    Search[] _joins;
    int                        _generate_nulls;
    int                        _bypass_null_supplying;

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
        Search[]            joins = (Search[])        args[0];
        searchInit((Search)args[1], (Search)args[2], (Search)args[3]);
        _joins = joins;
    }
}
